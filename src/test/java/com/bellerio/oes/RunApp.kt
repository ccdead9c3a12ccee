package com.bellerio.oes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellerio.oes.activity.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, not a test: the host's part only. It starts StartActivity as the launcher does,
 * then each page that the app opens, as the system would, until none is opened, and prints each
 * page's class and the texts that it shows.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        var page: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            println(page.javaClass.name)
            texts(page.window.decorView).forEach { println("  $it") }
            val intent: Intent = shadowOf(page).nextStartedActivity ?: break
            page = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
