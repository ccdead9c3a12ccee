/*
 * Copies plain text to the system clipboard as its primary clip, replacing whatever the clipboard
 * held before.
 */
package com.bellerio.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard under label. */
fun copyText(context: Context, label: String, text: String) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(label, text))
}
