package com.bellerio.common.utils.builder

import android.app.Activity
import android.view.View

/**
 * The status bar's text colour: dark over a light page, light over an image.
 */
class StatusBarBuilder(private val activity: Activity) {

    @Suppress("DEPRECATION")
    fun setDarkFont(dark: Boolean): StatusBarBuilder {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return this
    }
}
