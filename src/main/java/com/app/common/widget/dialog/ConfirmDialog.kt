/*
 * Collects a title, a message, two button labels and a callback through chained setters. show then
 * builds a platform AlertDialog from them and shows it. The positive button calls onConfirm and
 * the negative one calls onCancel. With no callback set, both buttons only close the dialog.
 */
package com.app.common.widget.dialog

import android.app.AlertDialog
import android.content.Context
import com.app.common.widget.dialog.callback.ConfirmCallback

/**
 * A question with a confirm and a cancel button.
 */
class ConfirmDialog private constructor(private val context: Context) {

    private var callback: ConfirmCallback? = null
    private var title: String? = null
    private var message: String? = null
    private var confirmText: String = "确认"
    private var cancelText: String = "取消"

    fun setCallback(callback: ConfirmCallback): ConfirmDialog {
        this.callback = callback
        return this
    }

    /**
     * All four values are set together, so changing only the message still means passing the
     * labels again.
     */
    fun setMessage(title: String, message: String, confirmText: String, cancelText: String): ConfirmDialog {
        this.title = title
        this.message = message
        this.confirmText = confirmText
        this.cancelText = cancelText
        return this
    }

    /**
     * Each call builds a new dialog. Closing it with the back key is not a button click, so
     * neither callback runs.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText) { _, _ -> callback?.onConfirm() }
        .setNegativeButton(cancelText) { _, _ -> callback?.onCancel() }
        .show()

    companion object {
        @JvmStatic
        fun create(context: Context?): ConfirmDialog = ConfirmDialog(context!!)
    }
}
