/*
 * Lists the user's messages a page at a time in a pull-to-refresh list. Tapping an unread message
 * asks the presenter to mark it read. The presenter then calls onItemClick, which flags the row as
 * read and posts a bus event. initData starts the first load, so returning to the page does not
 * reload. Refresh and load-more go through PageList and presenter.loadMessages, and the presenter
 * answers with onMessagesLoaded or onError.
 */
package com.bellerio.account.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import account.adapter.MessageAdapter
import account.presenter.MessagePresenter
import account.presenter.view.MessageContract
import app.module.common.widget.file.listener.FileClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityMessageBinding
import com.bellerio.account.model.MessageModel
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.PageModel

/**
 * 说明：我的消息
 */
@Route(path = "/account/MessageActivity")
class MessageActivity : BaseTitleActivity<ActivityMessageBinding>(), OnXRefreshListener,
    MessageContract.MessageView {

    private val adapter by lazy { MessageAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(MessagePresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("我的消息").build()
        binding.xrvMessage.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.xrvMessage.recyclerView.adapter = adapter
        binding.xrvMessage.setup(0, 0, false, false)
    }

    override fun initListener() {
        super.initListener()
        binding.xrvMessage.setOnEmptyViewClickListener(object : EmptyViewClickListener {
            override fun onEmptyClick() {
                refreshData()
            }
        })
        binding.xrvMessage.setOnXRefreshListener(this)
        adapter.setOnItemClickListener(object : FileClickListener {
            override fun onFileClick(pos: Int) {
                val item = adapter.data[pos]
                // A read message needs no request.
                if (item.is_read != 1 && item.id != null) {
                    // The position goes along with the request so onItemClick can update that row.
                    presenter.readNews(item.id!!, pos)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun refreshData() {
        // onRefresh runs first, so onMessagesLoaded finds hasRefresh set and clears the old rows.
        pageList.onRefresh()
        presenter.loadMessages(pageList)
    }

    override fun loadMore() {
        // When onLoad returns false, no request is sent and only the load indicator is stopped.
        if (pageList.onLoad()) {
            presenter.loadMessages(pageList)
        } else {
            binding.xrvMessage.finishLoad()
        }
    }

    override fun onMessagesLoaded(data: PageModel<MessageModel>?) {
        binding.xrvMessage.finishLoad()
        binding.xrvMessage.setVisibilityEmptyView(View.GONE)
        // A null response is handled like a default PageModel.
        val model = data ?: PageModel()
        pageList.totalCount = model.count
        if (pageList.hasRefresh) {
            adapter.data.clear()
        }
        // An empty page still redraws, so rows cleared by a refresh vanish. The empty view shows
        // only when no rows remain, and a load-more with zero rows keeps the current ones.
        if (model.list.isNotEmpty()) {
            adapter.addData(model.list)
        } else {
            adapter.notifyDataSetChanged()
            if (adapter.data.size == 0) {
                binding.xrvMessage.setVisibilityEmptyView(View.VISIBLE)
                binding.xrvMessage.setEmptyContent(R.drawable.img_data_empty, "无消息")
            }
        }
        // pageList.onLoad uses this row count on the next load-more.
        pageList.currentCount = adapter.data.size
    }

    override fun onError(e: Throwable?, msg: String?) {
        // PageHandler receives the current row count along with the empty-state image and text.
        PageHandler.setListEmptyState(
            binding.xrvMessage, false, msg,
            adapter.data.size, R.drawable.img_data_empty, "无消息"
        )
    }

    /**
     * This is the presenter's callback, not the tap handler. It sets is_read to 1 and redraws only
     * that row.
     */
    override fun onItemClick(position: Int) {
        // A position outside the list is ignored.
        if (position !in adapter.data.indices) return
        adapter.data[position].is_read = 1
        adapter.notifyItemChanged(position)
        // The account page refreshes its unread mark.
        RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_MESSAGE_UPDATE"))
    }
}
