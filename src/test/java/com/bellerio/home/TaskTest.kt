/*
 * Robolectric tests of the task detail page and the clue submit page against AppTest's mock
 * server. detail builds the task/detail answer, and openDetail signs in, launches the detail page
 * for task t1, checks the request and waits for the title to show. Accepting a task opens the
 * submit page, and its result code 10006 is what marks the task as accepted on the detail page.
 * pick answers the page's content chooser with a small cached file, so the image lists can upload
 * through upload/image.
 */
package com.bellerio.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellerio.account.activity.IdentifyActivity
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.activity.ImageActivity
import com.bellerio.home.activity.PdfActivity
import com.bellerio.home.activity.ScheduleDetailActivity
import com.bellerio.home.activity.ScheduleSubmitActivity
import com.bellerio.oes.AppTest
import com.bellerio.oes.press
import com.bellerio.oes.rows
import com.bellerio.oes.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskTest : AppTest() {

    /**
     * Files are relative paths that the page joins to obs_url, so sample.png opens as obs_url plus
     * its path. isTrue 0 means not collected; isYes sets whether a clue was already sent.
     */
    private fun detail(end: String = "2099-01-01 00:00:00", isYes: Int = 0) = ok(
        """{"id":"t1","task_title":"寻找侵权线索","task_no":"N1","task_subject":"版权","money":"500","clue_num":2,
        "province":"浙江省","city":"杭州市","start_time":"2026-01-01 00:00:00","end_time":"$end","obs_url":"http://obs/",
        "task_path":["files/guide.pdf","files/sample.png"],"isTrue":0,"isYes":$isYes}""")

    /**
     * Each call signs in again, so later calls in one test replace the stored account's statuses.
     */
    private fun openDetail(userStatus: String = "3", status: String = "1", end: String = "2099-01-01 00:00:00"): ScheduleDetailActivity {
        signIn(userStatus, status)
        answers["task/detail"] = detail(end)
        val page = launch(ScheduleDetailActivity::class.java, Intent().putExtra("requestId", "t1"))
        // The request carries the task id from the extra and the mobile stored by signIn.
        assertEquals(mapOf("taskId" to "t1", "mobile" to "13800000000"), sent("task/detail"))
        await { page.window.decorView.text(R.id.tv_title) == "寻找侵权线索" }
        return page
    }

    @Test
    fun detailCollectsAcceptsAndOpensItsFiles() {
        val page = openDetail()
        val root = page.window.decorView
        // Both times are shown with dots instead of dashes and without the clock part, joined by "
        // - ".
        assertEquals("2026.01.01 - 2099.01.01", root.text(R.id.tv_time))
        answers["task/collect"] = ok()
        root.press(R.id.ll_collect)
        // The task starts uncollected, so the first press asks for type 1.
        assertEquals("1", sent("task/collect")["type"])
        await { root.text(R.id.tv_collect_state) == "取消收藏" }
        root.press(R.id.tv_receive_task)
        val submit = nextStarted(page)!!
        assertEquals(ScheduleSubmitActivity::class.java.name, submit.component!!.className)
        assertEquals("杭州市", submit.getStringExtra("city"))
        // A cancelled result leaves the accept button enabled; only result code 10006 relabels and
        // disables it.
        shadowOf(page).receiveResult(submit, Activity.RESULT_CANCELED, null)
        assertTrue(root.findViewById<View>(R.id.tv_receive_task).isEnabled)
        shadowOf(page).receiveResult(submit, 10006, null)
        assertEquals("已接受任务", root.text(R.id.tv_receive_task))
        assertFalse(root.findViewById<View>(R.id.tv_receive_task).isEnabled)
        // File rows follow task_path order: the .pdf opens PdfActivity, and the .png opens
        // ImageActivity with its full URL.
        val files = root.findViewById<RecyclerView>(R.id.rv_file).rows()
        files[0].performClick()
        assertEquals(PdfActivity::class.java.name, nextStarted(page)!!.component!!.className)
        files[1].performClick()
        assertEquals("http://obs/files/sample.png", nextStarted(page)!!.also {
            assertEquals(ImageActivity::class.java.name, it.component!!.className) }.getStringExtra("filePath"))
    }

    @Test
    fun acceptIsRefusedForExpiredTasksAndUnverifiedAccounts() {
        // An end time in the past refuses with a toast and starts no page.
        val expired = openDetail(end = "2020-01-01 00:00:00")
        expired.window.decorView.press(R.id.tv_receive_task)
        assertEquals("当前悬赏公证任务已结束", lastToast())
        assertNull(nextStarted(expired))
        // userStatus "2" is refused with a toast, while "1" with status "0" is sent to
        // IdentifyActivity.
        val inReview = openDetail(userStatus = "2")
        inReview.window.decorView.press(R.id.tv_receive_task)
        assertEquals("实名认证通过后才能接受任务", lastToast())
        val unverified = openDetail(userStatus = "1", status = "0")
        unverified.window.decorView.press(R.id.tv_receive_task)
        assertEquals(IdentifyActivity::class.java.name, nextStarted(unverified)!!.component!!.className)
    }

    /**
     * Writes a three-byte file to the cache and idles the looper once, because await returns after
     * its first idle when the condition is true. It then skips any intents started before the
     * content chooser and delivers the file's Uri as an OK result.
     */
    private fun pick(page: Activity, name: String) {
        val file = File(page.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        await { true }
        var request = shadowOf(page).nextStartedActivityForResult
        while (request.intent.action != Intent.ACTION_GET_CONTENT) request = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun clueSubmitPicksCityUploadsImagesCountsAndSubmits() {
        signIn()
        val page = launch(ScheduleSubmitActivity::class.java,
            Intent().putExtra("requestId", "t1").putExtra("province", "浙江省").putExtra("city", "杭州市"))
        val root = page.window.decorView
        // The address popup is read from the application shadow. Pressing its wheels changes the
        // shown names, and tv_sure writes province and city joined by a space. The detail field
        // gets a district that is checked only by its last character.
        root.press(R.id.ll_select_address)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.press(R.id.wp_city)
        assertEquals("南京市", popup.text(R.id.wp_province))
        popup.press(R.id.wp_province)
        assertEquals("无锡市", popup.text(R.id.wp_province))
        popup.press(R.id.tv_sure)
        assertEquals("江苏省 无锡市", root.text(R.id.tv_address))
        val districtShown = root.findViewById<EditText>(R.id.et_detail_address).text.toString()
        assertTrue(districtShown.endsWith("区") || districtShown.endsWith("县") || districtShown.endsWith("市"))

        // 600 characters are cut to 500, and the counter shows the length against the 500 limit.
        root.findViewById<EditText>(R.id.et_describe).setText("x".repeat(600))
        assertEquals("500 / 500", root.text(R.id.tv_font_size))
        assertEquals(500, root.findViewById<EditText>(R.id.et_describe).text.length)

        // Submitting without evidence images is refused before any request, upload or clue.
        root.press(R.id.btn_submit)
        assertEquals("请完善您的证据内容", lastToast())
        assertTrue(requests.isEmpty())

        // Each pick uploads one file. Because the server's path decides the stored URL, the answer
        // is swapped before each pick.
        val add = root.findViewById<RecyclerView>(R.id.rv_add)
        val tort = root.findViewById<RecyclerView>(R.id.rv_tort)
        answers["upload/image"] = ok("""{"obs":"http://obs/","path":"uploads/a.jpg"}""")
        add.rows()[0].performClick()
        pick(page, "a.jpg")
        await { add.rows()[1].findViewById<View>(R.id.rl_container).visibility == View.VISIBLE }
        answers["upload/image"] = ok("""{"obs":"http://obs/","path":"uploads/b.jpg"}""")
        add.rows()[1].performClick()
        pick(page, "b.jpg")
        await { add.rows()[2].findViewById<View>(R.id.rl_container).visibility == View.VISIBLE }
        // After the first image of rv_add is deleted, only b.jpg remains there, which is why
        // addPathArr[0] must be b and not a.
        add.rows()[0].press(R.id.iv_del)
        assertEquals(View.VISIBLE, add.rows()[1].findViewById<View>(R.id.rl_container).visibility)
        assertEquals(View.GONE, add.rows()[2].findViewById<View>(R.id.rl_container).visibility)
        answers["upload/image"] = ok("""{"obs":"http://obs/","path":"uploads/c.jpg"}""")
        tort.rows()[0].performClick()
        pick(page, "c.jpg")
        await { tort.rows()[1].findViewById<View>(R.id.rl_container).visibility == View.VISIBLE }

        answers["task/clue"] = ok()
        root.press(R.id.btn_submit)
        val fields = sent("task/clue")
        // Sent paths are the answer's obs joined to its path.
        assertEquals("http://obs/uploads/b.jpg", fields["addPathArr[0]"])
        assertEquals("http://obs/uploads/c.jpg", fields["eviPathArr[0]"])
        assertEquals("江苏省", fields["province"])
        await { page.isFinishing }
        // The page finishes with result 10006, the code the detail page treats as accepted.
        assertEquals(10006, shadowOf(page).resultCode)
    }
}
