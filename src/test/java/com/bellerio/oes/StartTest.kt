/*
 * Robolectric tests of app start against AppTest's mock server. StartActivity sends a visitor
 * without a stored account to login, and a signed-in one to MainActivity. MainActivity opens on
 * the home tab and checks the version exactly once. A newer version shows the update dialog, whose
 * download fails, succeeds on retry and then asks to install.
 */
package com.bellerio.oes

import android.view.View
import app.home.ui.HomeFragment
import com.bellerio.account.activity.LoginActivity
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.oes.activity.MainActivity
import com.bellerio.oes.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import app.common.update.UpdateDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun startWithoutAccountOpensLogin() {
        // No signIn, so nothing is stored and login must be opened.
        val start = launch(StartActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted(start)!!.component!!.className)
    }

    @Test
    fun startWithAccountShowsHomeTabAndChecksVersionOnce() {
        answers["version"] = ok()
        answers["user/info"] = ok("""{"id":"7","points":"5","userStatus":"3","status":"1","contactName":"张三"}""")
        answers["user/message"] = ok("""{"isTrue":0}""")
        signIn()
        val start = launch(StartActivity::class.java)
        val intent = nextStarted(start)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Launches the class named by the intent, as the system would after StartActivity.
        val main = start<MainActivity>(intent)
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.first { it is HomeFragment }.isVisible)
        assertFalse(fragments.first { it is AccountFragment }.isVisible)
        assertEquals("1.0.0", sent("version")["version"])
        // The version check sends the app's version and must happen once, even though the home tab
        // also loads.
        assertEquals(1, requests.count { it.path!!.endsWith("/version") })
        // Pressing the account tab must show AccountFragment.
        main.findViewById<View>(R.id.tv_account).performClick()
        assertTrue(fragments.first { it is AccountFragment }.isVisible)
    }

    @Test
    fun newerVersionOpensUpdateDialogThatDownloadsAndInstalls() {
        // The download address points at the mock server, which has no answer for the apk yet. The
        // first download gets a 404, and the button turns to retry.
        answers["version"] = ok("""{"current_version":"V1.1.0","update_content":"修复问题","address":"${server.url("/app/v3/files/app.apk")}"}""")
        answers["user/info"] = ok("""{"id":"7","userStatus":"3","status":"1","contactName":"张三"}""")
        answers["user/message"] = ok("""{"isTrue":0}""")
        signIn()
        grantAll()
        val main = launch(MainActivity::class.java)
        await { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("欢迎体验新版本V1.1.0", (dialog.findViewById<View>(com.bellerio.common.R.id.tv_title) as android.widget.TextView).text)
        // Allowing package installs lets the finished download go on to start an ACTION_VIEW
        // install intent.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        val update = dialog.findViewById<android.widget.TextView>(com.bellerio.common.R.id.btn_update)
        update.performClick()
        await { update.text == "重试" }
        // Registering the apk body now makes the retry succeed, with the progress bar at 100 and a
        // success toast.
        answers["files/app.apk"] = "PK-apk"
        update.performClick()
        await { nextStarted(main)?.action == Intent.ACTION_VIEW }
        assertEquals(100, dialog.findViewById<android.widget.ProgressBar>(com.bellerio.common.R.id.pb_process).progress)
        assertEquals("下载成功", lastToast())
    }
}
