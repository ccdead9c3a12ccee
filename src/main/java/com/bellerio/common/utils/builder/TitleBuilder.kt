/*
 * Builds a title bar into the given container. setTitle only stores the text, and build reads it
 * once while replacing the container's children with a back label that finishes the activity and
 * the title, so setTitle has to come first.
 */
package com.bellerio.common.utils.builder

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Fills a page's title bar: a back button that closes the page and the title.
 */
class TitleBuilder(private val activity: Activity, private val container: ViewGroup) {

    private var title: String = ""

    fun setTitle(title: String): TitleBuilder {
        this.title = title
        return this
    }

    fun build(): TitleBuilder {
        // Clearing first lets build run again without stacking a second set of views.
        container.removeAllViews()
        val back = TextView(activity).apply {
            text = "返回"
            gravity = Gravity.CENTER
            setPadding(32, 0, 32, 0)
            setTextColor(Color.DKGRAY)
            setOnClickListener { activity.finish() }
        }
        val titleView = TextView(activity).apply {
            text = title
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(Color.BLACK)
        }
        container.addView(back, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Zero width with weight 1 makes the title take all the space the back label leaves.
        container.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        return this
    }
}
