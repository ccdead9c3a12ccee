/*
 * Takes a number of points from the user, sends it with the fixed pay type to the presenter, then
 * waits on the shared event bus for the payment outcome. A success posts a points-update event for
 * other listeners, shows a toast and closes this screen. A cancel or a failure opens the order
 * screen and closes this one. initView only sets the title and marks the single pay option
 * selected.
 */
package com.bellerio.account.activity

import account.presenter.RechargePresenter
import account.presenter.view.RechargeContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityRechargeBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent

/**
 * 说明：积分充值（支付宝）
 */
@Route(path = "/account/RechargeActivity")
class RechargeActivity : BaseTitleActivity<ActivityRechargeBinding>(), RechargeContract.RechargeView {

    private val presenter by lazy { createPresenter(RechargePresenter::class.java) }
    // Alipay is the only pay type
    private val payType = "1"

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("积分充值").build()
        binding.tvAlipay.isSelected = true
    }

    override fun initListener() {
        super.initListener()
        binding.tvRecharge.setOnClickListener {
            val points = binding.etPoints.inputText()
            // Only empty input is stopped here; any other text goes to the presenter as typed.
            if (points.isEmpty()) {
                showToast("请输入充值积分")
            } else {
                presenter.recharge(points, payType)
            }
        }
        addDisposable(RxBus.getInstance().subscribe {
            when (it.action) {
                "com.bellerio.oes.APP_PAY_SUCCESS" -> {
                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_POINTS_UPDATE"))
                    showToast("充值成功")
                    finish()
                }
                // The unpaid order stays and can be paid from the order list.
                "com.bellerio.oes.APP_PAY_CANCEL", "com.bellerio.oes.APP_PAY_FAILURE" -> {
                    navigate("/account/OrderActivity")
                    finish()
                }
            }
        })
    }
}
