/*
 * Lists the user's collected items a page at a time in a pull-to-refresh list and lets each one be
 * opened or removed from the collection. Refresh and load-more go through PageList and
 * presenter.loadCollects, and the presenter answers with showCollects or showLoadError. A removal
 * goes through presenter.cancelCollect, and the presenter answers with removeItem. After every
 * load or removal, pageList's totalCount and currentCount are updated, and pageList.onLoad then
 * decides whether another page is requested.
 */
package com.bellerio.account.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import account.adapter.CollectAdapter
import account.presenter.CollectPresenter
import account.presenter.view.CollectContract
import app.module.common.widget.file.listener.FileClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityCollectBinding
import com.bellerio.account.model.CollectModel
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.PageModel

/**
 * 说明：我的收藏
 */
@Route(path = "/account/CollectActivity")
class CollectActivity : BaseTitleActivity<ActivityCollectBinding>(), OnXRefreshListener, CollectContract.View {

    private val adapter by lazy { CollectAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(CollectPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("我的收藏").build()
        // A grid with one span lays the rows out as a single vertical column.
        binding.xrvCollect.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.xrvCollect.recyclerView.adapter = adapter
        binding.xrvCollect.setup(0, 0, false, false)
    }

    override fun initListener() {
        super.initListener()
        // Tapping the empty view reloads from the first page.
        binding.xrvCollect.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                refreshData()
            }
        })
        binding.xrvCollect.setOnXRefreshListener(this)
        adapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(pos: Int) {
                // Opens the detail page with the tapped row's id passed as requestId.
                navigate("/home/ScheduleDetailActivity", PageParams().append("requestId", adapter.data[pos].id))
            }
        })
        adapter.setOnCancelListener(object : CollectAdapter.OnCancelListener {
            override fun onCancelClick(position: Int) {
                // A row without an id sends no request. The position goes along so removeItem can
                // drop that row.
                val id = adapter.data[position].id ?: return
                presenter.cancelCollect(id, position)
            }
        })
    }

    /**
     * Reloads from the first page each time the page is shown, so a task un-collected on its
     * detail page is gone on return.
     */
    override fun onResume() {
        super.onResume()
        // onResume also runs when the page first appears, so this is the first load as well.
        refreshData()
    }

    override fun refreshData() {
        // onRefresh runs before the request, so showCollects finds hasRefresh set and clears the
        // old rows.
        pageList.onRefresh()
        presenter.loadCollects(pageList)
    }

    override fun loadMore() {
        // When onLoad returns false, no request is sent and only the load indicator is stopped.
        if (pageList.onLoad()) {
            presenter.loadCollects(pageList)
        } else {
            binding.xrvCollect.finishLoad()
        }
    }

    override fun showCollects(data: PageModel<CollectModel>?) {
        // The load indicator is stopped and the empty view hidden before the new data is applied.
        binding.xrvCollect.finishLoad()
        binding.xrvCollect.setVisibilityEmptyView(View.GONE)
        // A null response is handled like a default PageModel.
        val model = data ?: PageModel()
        pageList.totalCount = model.count
        // Only a refresh clears the rows and takes obs, so later pages keep the first page's obs.
        if (pageList.hasRefresh) {
            adapter.data.clear()
            adapter.obs = model.obs
        }
        // An empty page still redraws, so rows cleared by a refresh vanish. The empty view shows
        // only when no rows remain at all. A load-more that returns zero rows keeps the rows
        // already shown.
        if (model.list.isNotEmpty()) {
            adapter.addData(model.list)
        } else {
            adapter.notifyDataSetChanged()
            if (adapter.data.size == 0) {
                showEmpty()
            }
        }
        // For example, after two pages of 10 rows each, currentCount is 20.
        pageList.currentCount = adapter.data.size
    }

    override fun showLoadError(e: Throwable?, message: String?) {
        // PageHandler receives the current row count along with the empty-state image and text.
        PageHandler.setListEmptyState(
            binding.xrvCollect, false, message,
            adapter.data.size, R.drawable.img_data_empty, "无收藏"
        )
    }

    override fun removeItem(position: Int) {
        // A position outside the list, for example after a refresh changed it, is ignored.
        if (position !in adapter.data.indices) return
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
        // The server's total drops by one as well.
        pageList.totalCount = pageList.totalCount - 1
        // For example, a total of 21 with 20 rows shown becomes 20 and 19.
        pageList.currentCount = adapter.data.size
        // Removing the last row shows the empty view.
        if (adapter.data.isEmpty()) {
            showEmpty()
        }
    }

    private fun showEmpty() {
        binding.xrvCollect.setVisibilityEmptyView(View.VISIBLE)
        binding.xrvCollect.setEmptyContent(R.drawable.img_data_empty, "无收藏")
    }
}
