package com.app.common.widget.recycler.empty

/** A tap on a list's empty view, to load again. */
interface EmptyViewClickListener {
    fun onEmptyClick()
}
