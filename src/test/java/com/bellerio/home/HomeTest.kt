/*
 * Robolectric tests of the home tab, the reward task list and search, feedback and the document
 * viewers, all run against the mock server set up by AppTest. Each test registers answers by API
 * path before launching a page, so requests made during start find them instead of a 404. It then
 * presses views and checks one of three things: the intent that was started, the toast shown, or
 * the form fields the server received. Account state comes from signIn and AccountHelper, and some
 * tests change it in place between presses.
 */
package com.bellerio.home

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.webkit.WebView
import app.home.ui.HomeFragment
import com.bellerio.account.activity.CompanyActivity
import com.bellerio.account.activity.IdentifyActivity
import com.bellerio.account.activity.PersonSubmitActivity
import com.bellerio.common.widget.xrecyclerview.XRecyclerView
import com.bellerio.home.activity.*
import com.bellerio.oes.AppTest
import com.bellerio.oes.activity.MainActivity
import com.bellerio.oes.press
import com.bellerio.oes.rows
import com.bellerio.oes.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * Gives the user/info answer and the stored login the same userStatus, status and id, so the
     * home tab sees one account state from either source. Returns MainActivity and the root view
     * of its HomeFragment; first throws if no HomeFragment is attached.
     */
    private fun homeTab(userStatus: String, status: String, id: String = "7"): Pair<MainActivity, View> {
        answers["version"] = ok()
        answers["user/message"] = ok("""{"isTrue":0}""")
        answers["user/info"] = ok("""{"id":"$id","userStatus":"$userStatus","status":"$status","contactName":"张三","company":"某公司"}""")
        signIn(userStatus, status, id)
        val main = launch(MainActivity::class.java)
        return main to main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    }

    /**
     * Pops the next started intent, so each call checks the next launch in turn; null when nothing
     * was started.
     */
    private fun opened(main: android.app.Activity) = nextStarted(main)?.component?.className

    /**
     * One task row in list format; money and is_hot are fixed because no test reads them.
     */
    private fun task(id: String, title: String) = """{"id":"$id","task_title":"$title","money":"500","is_hot":1}"""

    @Test
    fun homeBannerFollowsAuthStatusAndItsTapTheAccountType() {
        // userStatus "1" with status "0" is the unverified case: the banner is visible and carries
        // the real-name prompt.
        val (main, home) = homeTab("1", "0")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_authentication).visibility)
        assertEquals("请您完成实名认证后再使用功能!", home.text(R.id.tv_status_content))
        home.press(R.id.ll_authentication)
        assertEquals(IdentifyActivity::class.java.name, opened(main))
        // The stored account is changed and saved without a server round trip, so each later tap
        // must read AccountHelper at tap time for the target page to change from IdentifyActivity
        // to PersonSubmitActivity to CompanyActivity.
        val info = com.bellerio.common.utils.helper.AccountHelper.getUserInfo()!!
        com.bellerio.common.utils.helper.AccountHelper.saveUserInfo(info.apply { userStatus = "4"; status = "1" })
        home.press(R.id.ll_authentication)
        assertEquals(PersonSubmitActivity::class.java.name, opened(main))
        com.bellerio.common.utils.helper.AccountHelper.saveUserInfo(info.apply { userStatus = "2"; status = "2" })
        home.press(R.id.ll_authentication)
        assertEquals(CompanyActivity::class.java.name, opened(main))
        // Saving userStatus "3" alone is not enough here; the GONE check holds only after the
        // user-info update event is posted on RxBus.
        com.bellerio.common.utils.helper.AccountHelper.saveUserInfo(info.apply { userStatus = "3" })
        com.bellerio.common.bus.RxBus.getInstance().post(com.bellerio.common.bus.RxEvent("com.bellerio.oes.APP_USER_INFO_UPDATE", false))
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_authentication).visibility)
    }

    @Test
    fun captureButtonsWaitForTheUserIdThenOpenTheirPagesAfterPermission() {
        // An empty id stands for info not yet loaded, so the first tap gives the loading toast
        // instead of opening a page.
        val (main, home) = homeTab("3", "1", id = "")
        home.press(R.id.tv_shot)
        assertEquals("正在加载,请稍后再试...", lastToast())
        // Waits until user/info has been requested twice before the id is set locally. Granting
        // permissions first lets each press open its page at once rather than a permission
        // request.
        await { requests.count { it.path!!.endsWith("user/info") } == 2 }
        com.bellerio.common.utils.helper.AccountHelper.saveUserInfo(
            com.bellerio.common.utils.helper.AccountHelper.getUserInfo()!!.apply { id = "7" })
        grantAll()
        // Each press is followed by exactly one pop of the started intents, so a button that opens
        // nothing or opens two pages fails at its own entry.
        mapOf(R.id.tv_shot to ShotActivity::class, R.id.tv_video_tape to VideoTapeActivity::class,
            R.id.tv_record to RecordActivity::class, R.id.tv_screen to ScreenActivity::class,
            R.id.tv_reward to RewardActivity::class, R.id.tv_feedback to FeedBackActivity::class
        ).forEach { (button, page) ->
            home.press(button)
            assertEquals(page.java.name, opened(main))
        }
    }

    @Test
    fun rewardTasksTabsPagesSearchBarAndDetail() {
        // page(1, …) reports a total count of 1, so the list has no second page to load.
        answers["task/list"] = page(1, task("t1", "寻找侵权线索"))
        val page = launch(RewardActivity::class.java)
        // The map is compared whole, so the first request must carry exactly page 1 and type 1 and
        // no other fields.
        assertEquals(mapOf("page" to "1", "type" to "1"), sent("task/list"))
        // XRecyclerView wraps a plain RecyclerView. rows() lays it out at 1080×5000 so that row
        // views exist to read and click.
        val rv = page.findViewById<XRecyclerView>(R.id.xrv_reward).recyclerView
        await { rv.adapter!!.itemCount == 1 }
        assertEquals("寻找侵权线索", rv.rows()[0].text(R.id.tv_title))
        rv.rows()[0].performClick()
        // A row click passes the task id as the requestId extra, which ScheduleDetailActivity
        // reads in TaskTest.
        assertEquals("t1", nextStarted(page)!!.getStringExtra("requestId"))
        page.findViewById<View>(R.id.ll_search).performClick()
        assertEquals(RewardSearchActivity::class.java.name, opened(page))
        // Moving the pager to its second page must send a second task/list request with type 2.
        // sent(…, 2) waits until that second request arrives.
        page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem = 1
        assertEquals("2", sent("task/list", 2)["type"])
        page.findViewById<View>(R.id.iv_left).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun rewardSearchShowsResultsCountClearsAndLoadsMore() {
        // A total of 11 with 10 rows on page 1 leaves one row for page 2. The search page sends
        // type 2 plus the keyword.
        answers["task/list"] = page(11, *(1..10).map { task("t$it", "版权$it") }.toTypedArray())
        val page = launch(RewardSearchActivity::class.java)
        page.findViewById<EditText>(R.id.et_search).setText("版权")
        page.findViewById<View>(R.id.iv_search).performClick()
        assertEquals(mapOf("page" to "1", "type" to "2", "keyword" to "版权"), sent("task/list"))
        val rv = page.findViewById<XRecyclerView>(R.id.xrv_reward)
        await { rv.recyclerView.adapter!!.itemCount == 10 }
        // The count is looked up from the decor view rather than the content view.
        assertEquals("11", page.window.decorView.text(R.id.tv_count))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_search_key).visibility)
        // The answer is swapped before scrolling, so the load-more request gets the single row
        // that makes 11.
        answers["task/list"] = page(11, task("t11", "版权11"))
        // Scrolling far past the end triggers load-more, which must ask for page 2.
        rv.recyclerView.scrollBy(0, 100000)
        assertEquals("2", sent("task/list", 2)["page"])
        await { rv.recyclerView.adapter!!.itemCount == 11 }
        page.findViewById<View>(R.id.iv_del).performClick()
        assertEquals("", page.findViewById<EditText>(R.id.et_search).text.toString())
        page.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedbackSendsTypeAndContent() {
        signIn()
        answers["feedback"] = ok()
        val page = launch(FeedBackActivity::class.java)
        // With empty content the page refuses with a toast, and the later sent check sees only the
        // second submit.
        page.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请输入反馈内容", lastToast())
        page.findViewById<RadioButton>(R.id.rb_problem).isChecked = true
        page.findViewById<EditText>(R.id.et_content).setText("无法上传")
        page.findViewById<View>(R.id.tv_submit).performClick()
        // rb_problem maps to type "2". The app version and Build.BRAND are sent too, and the map
        // must match exactly.
        assertEquals(mapOf("content" to "无法上传", "type" to "2", "version" to "1.0.0", "mobileName" to Build.BRAND), sent("feedback"))
        // The page finishes only after the answer arrives, and the success toast is checked after
        // that.
        await { page.isFinishing }
        assertEquals("提交成功", lastToast())
    }

    @Test
    fun viewersShowTheirTitlesAndDocuments() {
        // The body is raw text rather than the JSON envelope. The test only checks that the PDF
        // viewer requested the file.
        answers["files/a.pdf"] = "%PDF-1.4"
        val pdf = launch(PdfActivity::class.java, Intent().putExtra("pageTitle", "证书")
            .putExtra("filePath", server.url("/app/v3/files/a.pdf").toString()))
        await { requests.any { it.path!!.endsWith("files/a.pdf") } }
        // The page title is the second child of the title container.
        assertEquals("证书", (pdf.baseBinding.titleContainer.getChildAt(1) as android.widget.TextView).text)
        val web = launch(WebActivity::class.java, Intent().putExtra("pageTitle", "说明").putExtra("url", "https://example.org/a"))
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals("https://example.org/a", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Nothing is asserted: the image viewer only has to survive setup with a URL that the mock
        // server does not serve.
        launch(ImageActivity::class.java, Intent().putExtra("filePath", "http://obs/files/a.png"))
    }
}
