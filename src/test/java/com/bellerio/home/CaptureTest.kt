/*
 * Runs one shared session script against each capture page, differing only in the appType its
 * reports carry. It also checks that the shot page shows a simulated GPS fix. The script steers
 * the per-minute reports by changing the answer for record/time between minutes.
 */
package com.bellerio.home

import android.app.Activity
import android.os.Looper
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.activity.RecordActivity
import com.bellerio.home.activity.ScreenActivity
import com.bellerio.home.activity.ShotActivity
import com.bellerio.home.activity.VideoTapeActivity
import com.bellerio.oes.AppTest
import com.bellerio.oes.press
import com.bellerio.oes.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Each capture page reports its time through its own presenter; every code they handle is run.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureTest : AppTest() {

    /**
     * Counts record/time requests made so far; sent reads the nth one, so each expected request
     * must raise it exactly once.
     */
    private var reports = 0

    /** Lets a minute pass and returns the fields of the report that it made. */
    private fun minute(): Map<String, String> {
        // Moves the main looper clock on 60 seconds, which runs the page's delayed minute report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        return sent("record/time", ++reports)
    }

    private fun session(cls: Class<out Activity>, appType: String) {
        signIn()
        grantAll()
        answers["record/time"] = ok()
        val page = launch(cls).window.decorView
        page.press(R.id.tv_start)
        // Starting reports a length of 0 at once; the first minute then reports 60.
        assertEquals(mapOf("timeLength" to "0", "appType" to appType), sent("record/time", ++reports))
        assertEquals("60", minute()["timeLength"])
        assertEquals("取证中", page.text(R.id.tv_state))

        answers["record/time"] = fail(1001, "")
        minute()
        // Code 1001 gives the near-timeout warning, and the next 1001 must not show it again,
        // which the unchanged toast count proves.
        await { lastToast() == "取证即将超时，5分钟后自动结束录制" }
        val shown = ShadowToast.shownToastCount()
        minute()
        Thread.sleep(300)
        await { true }
        assertEquals(shown, ShadowToast.shownToastCount())
        // Three minutes of idling have passed, 3 × 60 s = 180 s, so the timer reads 00:03:00 and
        // kept running through both warnings.
        assertEquals("00:03:00", page.text(R.id.tv_time))

        answers["record/time"] = fail(1000, "")
        minute()
        await { page.text(R.id.tv_state) == "账户积分不足，取证已停止" }
        assertEquals("账户积分不足", lastToast())

        answers["record/time"] = fail(500, "服务异常")
        page.press(R.id.tv_start)
        // A new start reports 0 again; code 500 stops with the server's message.
        assertEquals("0", sent("record/time", ++reports)["timeLength"])
        await { page.text(R.id.tv_state) == "取证已停止" }
        assertEquals("服务异常", lastToast())

        // With no answer for the path the page shows the network stop state.
        answers.remove("record/time")
        page.press(R.id.tv_start)
        sent("record/time", ++reports)
        await { page.text(R.id.tv_state) == "网络异常，取证已停止" }

        answers["record/time"] = fail(408, "登录已失效")
        page.press(R.id.tv_start)
        sent("record/time", ++reports)
        await { !AccountHelper.isLogin() }
        // Code 408 signs the account out but leaves the state label on in progress.
        assertEquals("取证中", page.text(R.id.tv_state))
    }

    @Test
    fun recordPresenterHandlesEachCode() = session(RecordActivity::class.java, "2")

    @Test
    fun videoTapePresenterHandlesEachCode() = session(VideoTapeActivity::class.java, "3")

    @Test
    fun screenPresenterHandlesEachCode() = session(ScreenActivity::class.java, "4")

    @Test
    fun shotPageShowsThePlace() {
        grantAll()
        val manager = org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            // The fix is set before launch; the page must print it with six decimals.
            latitude = 30.25; longitude = 120.15
        })
        val page = launch(ShotActivity::class.java).window.decorView
        await { page.text(R.id.tv_address) == "30.250000, 120.150000" }
        assertFalse(page.text(R.id.tv_address).isEmpty())
    }
}
