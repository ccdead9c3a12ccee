/*
 * Shows a paged list of reward tasks whose kind comes from the "requestId" argument. Showing the
 * page calls refreshData, which resets paging and asks the presenter for the first page; scrolling
 * calls loadMore, which asks for the next page only when PageList allows it. showRewards merges
 * each answer into the adapter, clearing old rows on a refresh, and keeps PageList's total and
 * current counts up to date; failures go to PageHandler. Tapping a row opens the task detail page
 * with the row's id.
 */
package com.bellerio.home.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.home.clue.RewardListPresenter
import app.home.recording.contract.RewardListContract
import app.module.common.widget.file.listener.FileClickListener
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.PageModel
import com.bellerio.home.R
import com.bellerio.home.adapter.RewardAdapter
import com.bellerio.home.databinding.FragmentRewardBinding
import com.bellerio.home.model.RewardListModel

/**
 * 说明：悬赏任务列表，"requestId" 为任务类型（"1" 悬赏任务，"2" 全部任务）
 */
class RewardListFragment : BaseFragment<FragmentRewardBinding>(), OnXRefreshListener,
    RewardListContract.RewardListView {

    /**
     * Falls back to "1" both when the key is missing and when the fragment has no arguments.
     */
    private val type by lazy { arguments?.getString("requestId", "1") ?: "1" }
    private val adapter by lazy { RewardAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(RewardListPresenter::class.java) }

    override fun initView() {
        super.initView()
        // A grid with one span lays items out as a single column.
        binding.xrvReward.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvReward.recyclerView.adapter = adapter
        binding.xrvReward.setup(0, 0, false, false)
    }

    override fun initListener() {
        super.initListener()
        binding.xrvReward.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                // Tapping the empty view retries from the first page.
                refreshData()
            }
        })
        binding.xrvReward.setOnXRefreshListener(this)
        adapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(pos: Int) {
                // pos indexes adapter.data, so it must be a position in the current list.
                val item = adapter.data[pos]
                navigate("/home/ScheduleDetailActivity", PageParams().append("requestId", item.id))
            }
        })
    }

    /**
     * Every time the page is shown, the list reloads from the first page.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    override fun refreshData() {
        // Resets paging before the request; showRewards reads pageList.hasRefresh to decide
        // whether to drop old rows.
        pageList.onRefresh()
        presenter.loadPage(pageList, type)
    }

    override fun loadMore() {
        // When onLoad returns false no request is made and the load indicator is just stopped.
        if (pageList.onLoad()) {
            presenter.loadPage(pageList, type)
        } else {
            binding.xrvReward.finishLoad()
        }
    }

    override fun showRewards(data: PageModel<RewardListModel>?) {
        // A null answer is treated as an empty page, so count and list take PageModel's defaults.
        val model = data ?: PageModel()
        binding.xrvReward.finishLoad()
        binding.xrvReward.setVisibilityEmptyView(View.GONE)
        pageList.totalCount = model.count
        if (pageList.hasRefresh) {
            // Old rows are cleared only when the answer belongs to a refresh, so a later page is
            // appended instead.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        if (model.list.isNotEmpty()) {
            adapter.addData(model.list)
        } else if (adapter.data.size == 0) {
            binding.xrvReward.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvReward.setEmptyContent(R.drawable.img_data_empty, "暂无任务")
        }
        // Counts rows held, e.g. a refresh of 10 rows then a page of 5 gives 15.
        pageList.currentCount = adapter.data.size
    }

    override fun showRewardsError(e: Throwable?, msg: String?) {
        // Passes false, the message and the current row count to PageHandler, which sets the
        // list's state with the same empty picture and text as showRewards.
        PageHandler.setListEmptyState(
            binding.xrvReward, false, msg,
            adapter.data.size, R.drawable.img_data_empty, "暂无任务"
        )
    }
}
