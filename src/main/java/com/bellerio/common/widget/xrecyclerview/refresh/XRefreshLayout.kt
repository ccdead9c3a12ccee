/*
 * Swipe-refresh layout with two helpers: one adapts a RefreshListener to the platform refresh
 * callback, the other hides the spinner.
 */
package com.bellerio.common.widget.xrecyclerview.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.common.widget.refresh.layout.listener.RefreshListener

/**
 * Pull to refresh around one child.
 */
class XRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun setOnRefreshListener(listener: RefreshListener) {
        setOnRefreshListener(OnRefreshListener { listener.refreshData() })
    }

    fun finishRefresh() {
        // Hides the spinner; it is harmless when no refresh is running.
        isRefreshing = false
    }
}
