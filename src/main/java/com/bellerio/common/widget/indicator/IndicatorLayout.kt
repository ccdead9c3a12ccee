/*
 * Lays out one equal-width TextView per title in a horizontal row and colours the selected one. A
 * tap selects its own tab and then tells the listener, while a pager drives selection by calling
 * onPageSelected. setIndicatorData has to run first, because it builds the children that both
 * paths index.
 */
package com.bellerio.common.widget.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tab titles kept in step with a pager: the selected one is blue.
 */
class IndicatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnIndicatorListener {
        fun onIndicatorSelected(position: Int)
    }

    private var listener: OnIndicatorListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setIndicatorData(titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener {
                    // Updates the tabs before notifying, so the row is right even when no listener
                    // is set.
                    onPageSelected(index)
                    listener?.onIndicatorSelected(index)
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // A new set of tabs starts with the first one selected.
        onPageSelected(0)
    }

    fun setOnIndicatorListener(listener: OnIndicatorListener) {
        this.listener = listener
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) {
        // Casts each child to TextView, so the row must hold only the tabs built above; a position
        // out of range leaves every tab grey.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == position
                setTextColor(if (i == position) Color.rgb(30, 43, 142) else Color.GRAY)
            }
        }
    }

    fun onPageScrollStateChanged(state: Int) {}
}
