/*
 * Stacks a RecyclerView inside a swipe-refresh layout, with an empty view layered over it, and
 * turns a pull into refreshData and reaching the bottom into loadMore on one listener. The loading
 * flag lets only one load more start until finishLoad clears it, so the caller has to call
 * finishLoad after every reply, success or failure.
 */
package com.bellerio.common.widget.xrecyclerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.common.widget.recycler.empty.EmptyViewClickListener
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout

/**
 * A list with pull to refresh, load more at its end and an empty view (image and text) that
 * can be tapped to load again.
 */
class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Public so callers can set the layout manager and the adapter themselves.
     */
    val recyclerView = RecyclerView(context)
    private val refreshLayout = XRefreshLayout(context)
    private val emptyImage = ImageView(context)
    private val emptyText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
    }
    private val emptyView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(emptyImage)
        addView(emptyText)
    }
    private var listener: OnXRefreshListener? = null
    private var loading = false
    private var loadMoreEnabled = true

    init {
        refreshLayout.addView(recyclerView)
        addView(refreshLayout)
        // Added after the refresh layout, so the empty view draws above the list when it is shown.
        addView(emptyView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Fires only on a downward scroll that has reached the end, when
                // canScrollVertically(1) turns false because no content lies below.
                if (dy > 0 && loadMoreEnabled && !loading && !view.canScrollVertically(1)) {
                    loading = true
                    listener?.loadMore()
                }
            }
        })
    }

    /**
     * emptyImageRes and emptyTextRes (0 for none) fill the empty view; the flags turn off pull to
     * refresh and load more.
     */
    fun setup(emptyImageRes: Int, emptyTextRes: Int, disableRefresh: Boolean, disableLoadMore: Boolean) {
        if (emptyImageRes != 0) emptyImage.setImageResource(emptyImageRes)
        if (emptyTextRes != 0) emptyText.setText(emptyTextRes)
        // A disabled refresh layout ignores the pull gesture.
        refreshLayout.isEnabled = !disableRefresh
        loadMoreEnabled = !disableLoadMore
    }

    fun setOnXRefreshListener(listener: OnXRefreshListener) {
        this.listener = listener
        // The same listener also receives the loadMore calls made by the scroll listener above.
        refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { listener.refreshData() })
    }

    fun setOnEmptyViewClickListener(listener: EmptyViewClickListener) {
        emptyView.setOnClickListener { listener.onEmptyClick() }
    }

    /** Ends a refresh or a load more. */
    fun finishLoad() {
        // Clearing the flag re-arms load more, and hiding the spinner ends a pull refresh.
        loading = false
        refreshLayout.finishRefresh()
    }

    fun setVisibilityEmptyView(visibility: Int) {
        emptyView.visibility = visibility
    }

    fun setEmptyContent(imageRes: Int, text: String?) {
        emptyImage.setImageResource(imageRes)
        emptyText.text = text
    }
}
