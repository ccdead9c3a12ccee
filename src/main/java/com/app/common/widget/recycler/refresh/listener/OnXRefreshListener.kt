package com.app.common.widget.recycler.refresh.listener

/** A list pulled down (refreshData) or scrolled to its end (loadMore). */
interface OnXRefreshListener {
    fun refreshData()

    fun loadMore()
}
