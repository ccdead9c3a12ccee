package app.module.common.widget.file.listener

/** A tap on the row or slot at index. */
interface FileClickListener {
    fun onFileClick(index: Int)
}
