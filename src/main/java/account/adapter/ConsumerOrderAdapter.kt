/*
 * Binds each consumer order model to a list row, writing order number, type text, code, save time
 * and points into text views and choosing the status icon from the type text. A null model returns
 * early, so a recycled row keeps its earlier content.
 */
package account.adapter

import android.annotation.SuppressLint
import com.bellerio.account.R
import app.common.view.adapter.BaseBindingAdapter
import app.common.view.adapter.BindingViewHolder
import com.bellerio.account.databinding.ItemConsumerOrderBinding
import com.bellerio.account.model.ConsumerOrderModel

@SuppressLint("SetTextI18n")
class ConsumerOrderAdapter(list: MutableList<ConsumerOrderModel>) : BaseBindingAdapter<ConsumerOrderModel, ItemConsumerOrderBinding>(list) {

    override fun convert(holder: BindingViewHolder, model: ConsumerOrderModel?) {
        model ?: return
        val binding = holder.binding as ItemConsumerOrderBinding
        binding.tvNo.text = "订单号：${model.orderNo}"
        // A null app type becomes empty, so no marker matches and the screen icon is used, and an
        // empty company name is shown.
        val type = model.appType ?: ""
        // Checks run in this order, so a type containing several markers gets the icon of the
        // first one matched.
        if (type.contains("拍照")) {
            binding.ivState.setImageResource(R.drawable.ic_camera)
        } else if (type.contains("录像")) {
            binding.ivState.setImageResource(R.drawable.ic_mobile)
        } else if (type.contains("录音")) {
            binding.ivState.setImageResource(R.drawable.ic_record)
        } else {
            binding.ivState.setImageResource(R.drawable.ic_screen)
        }
        binding.tvCompanyName.text = type
        binding.tvCode.text = "编号:${model.baoquan}"
        binding.tvDate.text = model.saveTime
        binding.tvIntegral.text = model.points
    }
}
