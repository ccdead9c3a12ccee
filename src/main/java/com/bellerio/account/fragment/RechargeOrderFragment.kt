/*
 * Shows a paged list of recharge orders in a refreshable recycler view and hands every request to
 * a presenter, which answers through the view callbacks. One PageList is shared by all loads.
 * refreshData and loadMore pass it to loadOrders, and onOrdersLoaded writes back the total and
 * shown counts. The first load starts in onLazyLoad. Payment events from RxBus also trigger
 * reloads, and after a successful payment the reload waits five seconds.
 */
package com.bellerio.account.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bellerio.account.R
import com.app.account.adapter.RechargeOrderAdapter
import account.presenter.RechargeOrderPresenter
import account.presenter.view.RechargeOrderContract
import com.app.common.util.handler.MainThreadHandler
import com.app.common.widget.dialog.ConfirmDialog
import com.app.common.widget.dialog.callback.ConfirmCallback
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.account.databinding.FragmentRechargeOrderBinding
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.PageModel
import java.util.Timer
import java.util.TimerTask

class RechargeOrderFragment : BaseFragment<FragmentRechargeOrderBinding>(), OnXRefreshListener,
    RechargeOrderContract.RechargeOrderView {

    private val adapter: RechargeOrderAdapter by lazy { RechargeOrderAdapter(ArrayList()) }
    private val pageList: PageList by lazy { PageList() }
    private val presenter: RechargeOrderPresenter by lazy {
        createPresenter(RechargeOrderPresenter::class.java)
    }

    /**
     * 取消订单成功
     */
    override fun onCancelSuccess() {
        // A successful cancel reloads from the first page, so the cancelled order's new state
        // comes from the server.
        refreshData()
    }

    /**
     * 初始化页面
     */
    override fun initView() {
        super.initView()

        // A grid with a span count of 1 lays the orders out in a single column.
        binding.xrvOrder.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvOrder.recyclerView.adapter = adapter
        binding.xrvOrder.setup(0, 0, false, false)
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        pageList.onRefresh()
        presenter.loadOrders(pageList)
    }

    /**
     * 数据加载更多
     */
    override fun loadMore() {
        // When onLoad returns false, no request is sent and only the loading indicator is
        // finished.
        if (pageList.onLoad()) {
            presenter.loadOrders(pageList)
        } else {
            binding.xrvOrder.finishLoad()
        }
    }

    /**
     * 服务请求失败
     */
    override fun onError(throwable: Throwable?, msg: String?) {
        // Uses the same empty image and text as onOrdersLoaded, and passes the number of rows
        // already shown.
        PageHandler.setListEmptyState(binding.xrvOrder, false, msg, adapter.data.size,
            R.drawable.img_data_order_empty, "无订单")
    }

    /**
     * 订单信息加载成功
     */
    override fun onOrdersLoaded(model: PageModel<RechargeOrderModel>?) {
        binding.xrvOrder.finishLoad()
        binding.xrvOrder.setVisibilityEmptyView(View.GONE)

        // The non-null assertion throws a NullPointerException if the presenter delivers a null
        // page.
        pageList.totalCount = model!!.count
        // On a refresh, the old rows are cleared before the new page is added, so the list is
        // replaced rather than extended.
        if (pageList.hasRefresh) {
            adapter.data.clear()
        }
        val items = model.list
        if (items.isNotEmpty()) {
            adapter.addData(items)
        } else if (adapter.data.size == 0) {
            binding.xrvOrder.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvOrder.setEmptyContent(R.drawable.img_data_order_empty, "无订单")
        }
        // Records the rows now shown, for example 20 after one page of 20 and 40 after a second.
        pageList.currentCount = adapter.data.size
    }

    /**
     * 懒加载
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.getInstance().subscribe {
            when(it.action) {
                "com.bellerio.oes.APP_PAY_SUCCESS" -> {
                    hideLoading()
                    // Each success event creates its own Timer. Its task runs on that timer's
                    // thread, so the view and data work is posted to the main looper after 5000
                    // ms.
                    Timer().schedule(object: TimerTask(){
                        override fun run() {
                            MainThreadHandler(Looper.getMainLooper()).post{
                                hideLoading()
                                //通知刷新用户积分
                                RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_POINTS_UPDATE"))
                                refreshData()
                            }
                        }
                    }, 5000)
                }
                "com.bellerio.oes.APP_PAY_CANCEL" -> refreshData()
                "com.bellerio.oes.APP_PAY_FAILURE" -> refreshData()
            }
        })

        binding.xrvOrder.setOnEmptyViewClickListener(object : EmptyViewClickListener{
            override fun onEmptyClick() {
                refreshData()
            }
        })
        binding.xrvOrder.setOnXRefreshListener(this)
        adapter.setOnOrderActionListener(object : RechargeOrderAdapter.OrderActionListener{
            override fun onCancelClick(position: Int) {
                ConfirmDialog.create(context).setCallback(object : ConfirmCallback{
                    override fun onConfirm() {
                        // The order is read by position only when the user confirms, and orderNo
                        // must be non-null or the assertion throws.
                        val orderNo = adapter.data[position].orderNo
                        presenter.cancelOrder(orderNo!!)
                    }
                    override fun onCancel() {
                    }
                }).setMessage("取消订单", "是否取消该订单充值？", "确认", "取消").show()
            }
            // Unlike cancel, delete is sent at once with no confirmation dialog.
            override fun onDeleteClick(position: Int) {
                val orderNo = adapter.data[position].orderNo
                presenter.deleteOrder(orderNo!!)
            }
            override fun onPayClick(position: Int) {
                // The order number must be non-null, or the assertion throws.
                presenter.payOrder(adapter.data[position].orderNo!!)
            }
        })
    }

}
