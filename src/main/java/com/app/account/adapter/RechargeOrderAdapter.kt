/*
 * Binds each recharge order into a row: order number, state label, points, money, date, and which
 * action buttons show. Taps on cancel, pay or delete pass the holder's current adapter position to
 * the listener given to setOnOrderActionListener. While no listener is set, taps do nothing.
 */
package com.app.account.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.account.databinding.ItemRechargeOrderBinding
import com.bellerio.account.model.RechargeOrderModel

@SuppressLint("SetTextI18n")
class RechargeOrderAdapter(list: MutableList<RechargeOrderModel>) :
    BaseBindingAdapter<RechargeOrderModel, ItemRechargeOrderBinding>(list) {

    interface OrderActionListener {
        fun onCancelClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onPayClick(position: Int)
    }

    private var actionListener: OrderActionListener? = null

    fun setOnOrderActionListener(listener: OrderActionListener?) {
        actionListener = listener
    }

    override fun convert(holder: BindingViewHolder, model: RechargeOrderModel?) {
        model ?: return
        val binding = holder.binding as ItemRechargeOrderBinding
        binding.tvNo.text = "订单号：${model.orderNo ?: ""}"
        // State 1 is pending payment, 2 is paid and 3 is cancelled. Any other value, including
        // null, shows an empty label.
        binding.tvState.text = when (model.state) {
            1 -> "待支付"
            2 -> "已支付"
            3 -> "已取消"
            else -> ""
        }
        // A null points or money value leaves only the unit or the currency sign.
        binding.tvPoints.text = "${model.points ?: ""}积分"
        binding.tvMoney.text = "￥${model.money ?: ""}"
        binding.tvDate.text = model.addTime
        // 待支付可取消、支付，其余状态只能删除
        val unpaid = model.state == 1
        // All three visibilities are set on every bind because rows are reused. A recycled row
        // would otherwise keep the buttons of the order bound to it before.
        binding.tvCancel.visibility = if (unpaid) View.VISIBLE else View.GONE
        binding.tvPay.visibility = if (unpaid) View.VISIBLE else View.GONE
        binding.tvDelete.visibility = if (unpaid) View.GONE else View.VISIBLE
        // The position is read at tap time, so it stays right after rows above changed.
        binding.tvCancel.setOnClickListener {
            // The holder reports NO_POSITION while it is being removed or before layout. Such a
            // tap is dropped rather than passed to the listener as -1.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { actionListener?.onCancelClick(it) }
        }
        binding.tvPay.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { actionListener?.onPayClick(it) }
        }
        binding.tvDelete.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { actionListener?.onDeleteClick(it) }
        }
    }
}
