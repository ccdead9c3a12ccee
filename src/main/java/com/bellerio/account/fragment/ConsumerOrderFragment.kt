/*
 * Shows the consumer orders as a paged single-column list. refreshData and loadMore hand PageList
 * to the presenter, and the result comes back in onOrdersLoaded or onError. PageList's page,
 * totalCount and currentCount are the state both sides share. onLazyLoad runs from BaseFragment on
 * every resume and starts over at page 1.
 */
package com.bellerio.account.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import account.adapter.ConsumerOrderAdapter
import account.presenter.ConsumerOrderPresenter
import account.presenter.view.ConsumerOrderContract
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.account.R
import com.bellerio.account.databinding.FragmentConsumerOrderBinding
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

/**
 * 说明：消费订单
 */
class ConsumerOrderFragment : BaseFragment<FragmentConsumerOrderBinding>(), OnXRefreshListener,
    ConsumerOrderContract.ConsumerOrderView {

    private val adapter by lazy { ConsumerOrderAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(ConsumerOrderPresenter::class.java) }

    override fun initView() {
        super.initView()
        // A span count of 1 gives a single column of rows.
        binding.xrvOrder.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvOrder.recyclerView.adapter = adapter
        binding.xrvOrder.setup(0, 0, false, false)
    }

    override fun refreshData() {
        pageList.onRefresh()
        presenter.loadOrders(pageList)
    }

    override fun loadMore() {
        // onLoad is false once every row is shown: with totalCount 45 and 45 rows shown, no
        // request is sent and finishLoad is called here instead.
        if (pageList.onLoad()) {
            presenter.loadOrders(pageList)
        } else {
            binding.xrvOrder.finishLoad()
        }
    }

    override fun onError(e: Throwable?, msg: String?) {
        PageHandler.setListEmptyState(binding.xrvOrder, false, msg, adapter.data.size,
            R.drawable.img_data_order_empty, "无订单")
    }

    override fun onOrdersLoaded(data: PageModel<ConsumerOrderModel>?) {
        binding.xrvOrder.finishLoad()
        // Hidden first so that a page with rows clears an empty view left by an earlier empty or
        // failed load.
        binding.xrvOrder.setVisibilityEmptyView(View.GONE)
        // A null result counts as an empty page.
        val model = data ?: PageModel()
        pageList.totalCount = model.count
        // True after refreshData and still true after the first page until loadMore moves on, so
        // only a page-1 result replaces the rows.
        if (pageList.hasRefresh) {
            adapter.data.clear()
        }
        if (model.list.isNotEmpty()) {
            adapter.addData(model.list)
        } else {
            // Clearing the data list above does not notify the adapter, so an empty refresh result
            // has to redraw here to drop the old rows.
            adapter.notifyDataSetChanged()
            if (adapter.data.size == 0) {
                binding.xrvOrder.setVisibilityEmptyView(View.VISIBLE)
                binding.xrvOrder.setEmptyContent(R.drawable.img_data_order_empty, "无订单")
            }
        }
        // loadMore compares this with totalCount: 20 rows shown of 45 lets onLoad move on to page
        // 2.
        pageList.currentCount = adapter.data.size
    }

    /**
     * 懒加载
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.xrvOrder.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                refreshData()
            }
        })
        binding.xrvOrder.setOnXRefreshListener(this)
    }
}
