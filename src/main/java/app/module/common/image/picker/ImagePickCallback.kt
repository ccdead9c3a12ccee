package app.module.common.image.picker

/** The picked image's file path, or null when nothing was picked. */
interface ImagePickCallback {
    fun onPickResult(result: String?)
}
