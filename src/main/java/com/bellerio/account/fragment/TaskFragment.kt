/*
 * Shows a paged list of tasks selected by the "requestId" argument, and opens a detail screen when
 * a row is tapped. Loading starts in onLazyLoad, and pull-to-refresh or a tap on the empty view
 * also restarts it. Each of those calls refreshData or loadMore, which pass the shared pageList to
 * the presenter. The presenter then calls back either onTasksLoaded or onError. onTasksLoaded
 * updates the adapter and writes the counts back into pageList for the next loadMore.
 */
package com.bellerio.account.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bellerio.account.R
import com.bellerio.account.adapter.TaskAdapter
import com.bellerio.account.databinding.FragmentTaskBinding
import com.bellerio.account.model.TaskModel
import account.presenter.TaskListPresenter
import account.presenter.view.TaskContract
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.PageModel
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import app.module.common.widget.file.listener.FileClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener

class TaskFragment : BaseFragment<FragmentTaskBinding>(), OnXRefreshListener, TaskContract.TaskView {

    /**
     * Read once, and a missing key gives "". refreshData and loadMore use type!!, so the fragment
     * must have arguments before it loads.
     */
    private val type by lazy { arguments?.getString("requestId", "") }
    private val adapter by lazy { TaskAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(TaskListPresenter::class.java) }

    override fun initView() {
        super.initView()
        // A span count of 1 lays the rows out in a single column.
        binding.xrvTask.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvTask.recyclerView.apply {
            adapter = this@TaskFragment.adapter
        }
        binding.xrvTask.setup(0, 0, false, false)
    }

    override fun refreshData() {
        pageList.onRefresh()
        presenter.loadTasks(pageList, type!!)
    }

    override fun loadMore() {
        // When onLoad() returns false no request is sent, but finishLoad() still ends the
        // load-more state.
        if (pageList.onLoad()) {
            presenter.loadTasks(pageList, type!!)
        } else {
            binding.xrvTask.finishLoad()
        }
    }


    override fun onError(throwable: Throwable?, msg: String?) {
        // The current row count is passed along with the message, so PageHandler gets both when it
        // sets the empty state.
        PageHandler.setListEmptyState(
            binding.xrvTask, false, msg,
            adapter.data.size, R.drawable.img_data_empty, "无任务"
        )
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.xrvTask.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                refreshData()
            }
        })
        binding.xrvTask.setOnXRefreshListener(this)
        adapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(pos: Int) {
                // pos indexes adapter.data directly, so it must refer to a row that is currently
                // loaded.
                val item = this@TaskFragment.adapter.data[pos]
                navigate("/home/ScheduleDetailActivity", PageParams().append("requestId", item.id))
            }
        })
    }

    override fun onTasksLoaded(model: PageModel<TaskModel>?) {
        binding.xrvTask.finishLoad()
        binding.xrvTask.setVisibilityEmptyView(View.GONE)
        // The model must not be null here.
        pageList.setTotalCount(model!!.count)
        // On a refresh the old rows and obs are replaced, so the first page does not add to the
        // stale list.
        if (pageList.hasRefresh) {
            this@TaskFragment.adapter.data.clear()
            this@TaskFragment.adapter.setObs(model.obs)
        }
        val taskList = model.list
        if (taskList.isNotEmpty()) {
            this@TaskFragment.adapter.addData(taskList)
        } else if (this@TaskFragment.adapter.data.size == 0) {
            binding.xrvTask.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvTask.setEmptyContent(R.drawable.img_data_empty, "无任务")

        }
        // Together with the total count, this row count is what pageList holds when loadMore next
        // calls onLoad().
        pageList.setCurrentCount(this@TaskFragment.adapter.data.size)
    }

}
