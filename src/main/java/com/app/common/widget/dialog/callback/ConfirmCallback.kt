/*
 * Receives which of ConfirmDialog's two buttons was tapped.
 */
package com.app.common.widget.dialog.callback

interface ConfirmCallback {
    fun onConfirm()

    fun onCancel()
}
