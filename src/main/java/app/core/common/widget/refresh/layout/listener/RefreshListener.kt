package app.core.common.widget.refresh.layout.listener

/** A page pulled down to refresh. */
interface RefreshListener {
    fun refreshData()
}
