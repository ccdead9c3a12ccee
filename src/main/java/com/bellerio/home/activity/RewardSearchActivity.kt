/*
 * Keyword search over reward tasks, shown as a paged list. search stores the keyword and starts a
 * refresh. refreshData and loadMore ask the presenter for a page through the shared PageList.
 * showKeywords replaces the rows after a refresh or appends them otherwise, then stores the
 * totals. An empty keyword means no active search: each load step only ends the spinner, and late
 * replies are dropped.
 */
package com.bellerio.home.activity

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.home.clue.RewardSearchPresenter
import app.home.recording.contract.KeywordListContract
import app.module.common.base.watcher.SimpleTextWatcher
import app.module.common.widget.file.listener.FileClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.PageModel
import com.bellerio.home.R
import com.bellerio.home.adapter.RewardSearchAdapter
import com.bellerio.home.databinding.ActivityRewardSearchBinding
import com.bellerio.home.model.RewardListModel

/**
 * 说明：悬赏任务搜索
 */
@Route(path = "/home/RewardSearchActivity")
class RewardSearchActivity : BaseActivity<ActivityRewardSearchBinding>(), OnXRefreshListener,
    KeywordListContract.KeywordListView {

    private val adapter by lazy { RewardSearchAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(RewardSearchPresenter::class.java) }

    // The keyword of the search shown; empty before the first search and after clearing.
    private var keyword = ""

    override fun initView() {
        super.initView()
        statusBarBuilder.setDarkFont(true)
        // A one-column grid, laid out like a plain vertical list.
        binding.xrvReward.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.xrvReward.recyclerView.adapter = adapter
        // The two zeros keep the empty view's own image and text; pull to refresh and load more
        // both stay on.
        binding.xrvReward.setup(0, 0, false, false)
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { search() }
        binding.ivDel.setOnClickListener { clear() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // The clear icon shows only while the box has text.
                binding.ivDel.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.xrvReward.setOnXRefreshListener(this)
        binding.xrvReward.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                // Retries the current keyword; with none it only ends the load.
                refreshData()
            }
        })
        adapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(pos: Int) {
                val item = adapter.data[pos]
                // Opens the task's detail page, passing its id as requestId.
                navigate("/home/ScheduleDetailActivity", PageParams().append("requestId", item.id))
            }
        })
    }

    private fun search() {
        val text = binding.etSearch.inputText()
        if (text.isEmpty()) {
            showToast("请输入关键词")
            return
        }
        // Stored apart from the box, so typing without searching again doesn't change what paging
        // and replies use.
        keyword = text
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        // Either reply callback hides the loading dialog again.
        showLoading()
        refreshData()
    }

    private fun clear() {
        keyword = ""
        binding.etSearch.setText("")
        // Clears the rows, the keyword banner and the empty view, and finishLoad stops any spinner
        // or pending load more.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        binding.llSearchKey.visibility = View.GONE
        binding.xrvReward.setVisibilityEmptyView(View.GONE)
        binding.xrvReward.finishLoad()
    }

    override fun refreshData() {
        if (keyword.isEmpty()) {
            binding.xrvReward.finishLoad()
            return
        }
        // onRefresh comes before the request, because showKeywords checks hasRefresh to replace
        // the rows rather than append.
        pageList.onRefresh()
        presenter.loadPage(pageList, keyword)
    }

    override fun loadMore() {
        // When onLoad returns false, no request is sent and the load more just ends.
        if (keyword.isNotEmpty() && pageList.onLoad()) {
            presenter.loadPage(pageList, keyword)
        } else {
            binding.xrvReward.finishLoad()
        }
    }

    override fun showKeywords(data: PageModel<RewardListModel>?) {
        hideLoading()
        // Ends the spinner and re-arms load more before any early return, so neither stays stuck.
        binding.xrvReward.finishLoad()
        // A reply that arrives after the input was cleared is dropped.
        if (keyword.isEmpty()) return
        // A null reply counts as an empty page with count 0.
        val model = data ?: PageModel()
        binding.xrvReward.setVisibilityEmptyView(View.GONE)
        binding.llSearchKey.visibility = View.VISIBLE
        binding.tvKeyword.text = keyword
        binding.tvCount.text = model.count.toString()
        // The server's total here, and the rows now shown further down, are stored on pageList for
        // later loads.
        pageList.totalCount = model.count
        if (pageList.hasRefresh) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        if (model.list.isNotEmpty()) {
            adapter.addData(model.list)
        } else if (adapter.data.size == 0) {
            binding.xrvReward.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvReward.setEmptyContent(R.drawable.img_data_empty, "未找到相关任务")
        }
        pageList.currentCount = adapter.data.size
    }

    override fun showKeywordsError(e: Throwable?, msg: String?) {
        hideLoading()
        if (keyword.isEmpty()) {
            binding.xrvReward.finishLoad()
            return
        }
        // The failure goes to PageHandler with the message, the current row count and the same
        // empty image and text that showKeywords uses.
        PageHandler.setListEmptyState(
            binding.xrvReward, false, msg,
            adapter.data.size, R.drawable.img_data_empty, "未找到相关任务"
        )
    }
}
