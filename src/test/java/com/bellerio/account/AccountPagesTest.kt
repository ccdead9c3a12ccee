/*
 * Drives the account pages under Robolectric against canned server answers. Each test signs in,
 * sets an answer per request path, launches a page and acts on its views. It then checks the form
 * fields the page sent, and what the page shows, toasts and starts. Recharge tests steer the
 * Alipay stub through PayTask.setResultStatus, a value shared by every test in the run.
 */
package com.bellerio.account

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.pay.listener.order.callback.PayOrderCallback
import com.app.common.widget.recycler.refresh.listener.OnXRefreshListener
import com.bellerio.account.activity.*
import com.bellerio.account.fragment.RechargeOrderFragment
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.widget.xrecyclerview.XRecyclerView
import com.bellerio.home.activity.ScheduleDetailActivity
import com.bellerio.oes.AppTest
import com.bellerio.oes.press
import com.bellerio.oes.rows
import com.bellerio.oes.text
import com.bellerio.pay.model.PayModel
import com.bellerio.pay.utils.factory.PayResultSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AccountPagesTest : AppTest() {

    /**
     * Builds one recharge order as JSON; the order-page test gives state 1 to the first row only,
     * and only that row is expected to show its pay button.
     */
    private fun order(no: String, state: Int) = """{"orderNo":"$no","points":"100","money":"10.00","state":$state,"addTime":"2026-12-01 10:00:00"}"""

    private fun list(activity: Activity, id: Int) = activity.findViewById<XRecyclerView>(id)

    @Test
    fun rechargeCreatesTheOrderAndTheUnpaidAnswerLeadsToOrders() {
        signIn()
        answers["recharge/add"] = ok("""{"orderNo":"R1","sign":"orderNo=R1&sign=ab"}""")
        val page = launch(RechargeActivity::class.java)
        page.findViewById<EditText>(R.id.et_points).setText("100")
        page.findViewById<View>(R.id.tv_recharge).performClick()
        assertEquals(mapOf("points" to "100", "type" to "1"), sent("recharge/add"))
        // With no status of 9000 set, the payment ends in the failure branch, so the page closes
        // with the payment-failed toast and then opens the order list for the unpaid order.
        await { page.isFinishing }
        assertEquals("支付失败", lastToast())
        assertEquals(OrderActivity::class.java.name, nextStarted(page)!!.component!!.className)
    }

    @Test
    fun aPaymentThatGoesThroughUpdatesThePoints() {
        signIn()
        answers["recharge/add"] = ok("""{"orderNo":"R1","sign":"orderNo=R1&sign=ab"}""")
        val events = ArrayList<String>()
        // Subscribes before the page exists so both bus events are caught, in the order they are
        // posted.
        val listening = com.bellerio.common.bus.RxBus.getInstance().subscribe { events.add(it.action) }
        // 9000 is the paid status, which the Alipay result handling sends to onSuccess.
        com.alipay.sdk.app.PayTask.setResultStatus("9000")
        try {
            val page = launch(RechargeActivity::class.java)
            page.findViewById<EditText>(R.id.et_points).setText("100")
            page.findViewById<View>(R.id.tv_recharge).performClick()
            await { page.isFinishing }
            assertEquals("充值成功", lastToast())
            assertEquals(listOf("com.bellerio.oes.APP_PAY_SUCCESS", "com.bellerio.oes.APP_USER_POINTS_UPDATE"), events)
        } finally {
            // The status is global to the stub, so it is put back to 4000, a failing status, even
            // when an assertion above throws; otherwise later recharge tests would pay
            // successfully.
            listening.dispose()
            com.alipay.sdk.app.PayTask.setResultStatus("4000")
        }
    }

    @Test
    fun rechargeWithoutASignStartsNoPayment() {
        signIn()
        answers["recharge/add"] = ok("""{"orderNo":"R1"}""")
        val page = launch(RechargeActivity::class.java)
        page.findViewById<EditText>(R.id.et_points).setText("100")
        page.findViewById<View>(R.id.tv_recharge).performClick()
        sent("recharge/add")
        // The sleep and empty await give the answer and any follow-up time to reach the main
        // thread, so the checks below mean no payment began, not that none began yet.
        Thread.sleep(300)
        await { true }
        assertFalse(page.isFinishing)
        assertNull(nextStarted(page))
    }

    @Test
    fun rechargeOrdersPageCancelDeleteAndPay() {
        signIn()
        // Every orders request gets the same ten rows, so the second page makes 20 rows; that is
        // past the count of 11, and the third loadMore is expected to send nothing.
        answers["recharge/orders"] = page(11, *(1..10).map { order("R$it", if (it == 1) 1 else 3) }.toTypedArray())
        answers["recharge/cancel"] = ok()
        answers["recharge/delete"] = ok()
        answers["pay/sign"] = ok("""{"orderNo":"R1","sign":"s"}""")
        val orders = launch(OrderActivity::class.java)
        val rv = list(orders, R.id.xrv_order).recyclerView
        await { rv.adapter!!.itemCount == 10 }
        // The fragment is used as its refresh listener so loadMore can be called straight, without
        // scrolling the list.
        val fragment = orders.supportFragmentManager.fragments.first { it is RechargeOrderFragment } as OnXRefreshListener
        fragment.loadMore()
        assertEquals("2", sent("recharge/orders", 2)["page"])
        await { rv.adapter!!.itemCount == 20 }
        fragment.loadMore()
        await { true }
        // Only the two list requests exist so far, so the loadMore just above sent nothing.
        assertEquals(2, requests.size)
        val first = rv.rows()[0]
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_pay).visibility)
        assertEquals(View.GONE, rv.rows()[1].findViewById<View>(R.id.tv_pay).visibility)
        // Cancel asks first; the positive button sends the cancel for R1 and the list then reloads
        // from page 1, its third request.
        first.press(R.id.tv_cancel)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { true }
        assertEquals("R1", sent("recharge/cancel")["orderNo"])
        assertEquals("1", sent("recharge/orders", 3)["page"])
        rv.rows()[1].press(R.id.tv_delete)
        assertEquals("R2", sent("recharge/delete")["orderNo"])
        sent("recharge/orders", 4)
        // Pay asks pay/sign to sign R1 again; the stub's failing status gives the failure toast
        // and a fifth reload.
        rv.rows()[0].press(R.id.tv_pay)
        assertEquals("R1", sent("pay/sign")["orderNo"])
        await { lastToast() == "支付失败" }
        sent("recharge/orders", 5)
        val heard = ArrayList<String>()
        // With an empty activity reference, a 200 answer that carries a sign must still report
        // onCreateSuccess once and never onCreateFailure.
        object : PayResultSubscriber(object : PayOrderCallback {
            override fun onCreateSuccess() { heard.add("created") }
            override fun onCreateFailure() { heard.add("failed") }
        }, WeakReference<Activity>(null), "R1") {}.onNext(ApiResponse(200, data = PayModel(sign = "s")))
        assertEquals(listOf("created"), heard)
    }

    @Test
    fun consumerOrdersShowTheIconOfTheirAppType() {
        signIn()
        answers["recharge/orders"] = page(0)
        // The third consumer order has no appType; the icons must still come out as camera, record
        // and screen, in row order.
        answers["consume/orders"] = page(3,
            """{"orderNo":"C1","appType":"拍照取证","baoquan":"1","points":"2"}""",
            """{"orderNo":"C2","appType":"录音取证","baoquan":"2","points":"1"}""",
            """{"orderNo":"C3","baoquan":"3","points":"1"}""")
        val orders = launch(OrderActivity::class.java)
        orders.findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        sent("consume/orders")
        val rv = orders.supportFragmentManager.fragments[1].requireView().findViewById<XRecyclerView>(R.id.xrv_order).recyclerView
        await { rv.adapter!!.itemCount == 3 }
        // createdFromResId names the drawable resource each icon was set from.
        val icons = rv.rows().map { shadowOf(it.findViewById<ImageView>(R.id.iv_state).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_camera, R.drawable.ic_record, R.drawable.ic_screen), icons)
        assertEquals("订单号：C1", rv.rows()[0].text(R.id.tv_no))
    }

    @Test
    fun myTasksPagesShowEmptyStateAndOpenTheDetail() {
        signIn()
        answers["user/tasks"] = page(1, """{"id":"t9","task_title":"找线索","money":"500"}""")
        val tasks = launch(TaskActivity::class.java)
        assertEquals(mapOf("page" to "1", "type" to "1"), sent("user/tasks"))
        val rv = list(tasks, R.id.xrv_task).recyclerView
        await { rv.adapter!!.itemCount == 1 }
        rv.rows()[0].performClick()
        val intent = nextStarted(tasks)!!
        assertEquals(ScheduleDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("t9", intent.getStringExtra("requestId"))
        // The empty answer is set before switching tabs, since the second tab loads as soon as it
        // is shown.
        answers["user/tasks"] = page(0)
        tasks.findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        assertEquals("2", sent("user/tasks", 2)["type"])
        // The empty view and its text are reached by child position, so this check depends on that
        // layout order.
        val empty = tasks.supportFragmentManager.fragments[1].requireView().findViewById<XRecyclerView>(R.id.xrv_task).getChildAt(1) as android.view.ViewGroup
        await { empty.visibility == View.VISIBLE && (empty.getChildAt(1) as android.widget.TextView).text == "无任务" }
    }

    @Test
    fun collectionsCancelRemovesTheRow() {
        signIn()
        answers["collect/list"] = page(2, """{"id":"a","task_title":"任务A"}""", """{"id":"b","task_title":"任务B"}""")
        answers["task/collect"] = ok()
        val page = launch(CollectActivity::class.java)
        val rv = list(page, R.id.xrv_collect).recyclerView
        await { rv.adapter!!.itemCount == 2 }
        rv.rows()[0].press(R.id.ll_collect)
        // Cancelling a collection sends the task id, the signed-in account's mobile and type "2",
        // then the row leaves the list.
        assertEquals(mapOf("taskId" to "a", "mobile" to "13800000000", "type" to "2"), sent("task/collect"))
        await { rv.adapter!!.itemCount == 1 }
        assertEquals("任务B", rv.rows()[0].text(R.id.tv_title))
    }

    @Test
    fun messagesTapMarksReadAndClearsTheDot() {
        signIn()
        answers["message/list"] = page(2, """{"id":"m1","account":"充值订单已创建","is_read":0}""", """{"id":"m2","account":"欢迎","is_read":1}""")
        answers["message/read"] = ok()
        val page = launch(MessageActivity::class.java)
        val rv = list(page, R.id.xrv_message).recyclerView
        await { rv.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, rv.rows()[0].findViewById<View>(R.id.v_message).visibility)
        assertEquals(View.GONE, rv.rows()[1].findViewById<View>(R.id.v_message).visibility)
        // The read message is tapped first: the single message/read request counted below shows
        // that tapping it sends nothing.
        rv.rows()[1].performClick()
        rv.rows()[0].performClick()
        assertEquals("m1", sent("message/read")["newsId"])
        await { rv.rows()[0].findViewById<View>(R.id.v_message).visibility == View.GONE }
        assertEquals(1, requests.count { it.path!!.endsWith("message/read") })
    }

    /** Answers the image picker that the page opened with a picked file. */
    private fun pick(page: FragmentActivity) {
        val file = File(page.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        await { true }
        var request = shadowOf(page).nextStartedActivityForResult
        // Skips any other activity started for a result until the GET_CONTENT picker request.
        while (request.intent.action != Intent.ACTION_GET_CONTENT) request = shadowOf(page).nextStartedActivityForResult
        // Delivers the file's Uri as the picked result, as the picker would on RESULT_OK.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun identityPagesChooseAndUploadImages() {
        signIn()
        val identify = launch(IdentifyActivity::class.java)
        identify.findViewById<View>(R.id.ll_company).performClick()
        assertEquals(CompanySubmitActivity::class.java.name, nextStarted(identify)!!.component!!.className)
        answers["upload/image"] = ok("""{"obs":"http://obs/","path":"uploads/1.jpg"}""")
        val person = launch(PersonSubmitActivity::class.java)
        // Tapping the front ID card image opens the picker; after the pick the page uploads the
        // image and reports success.
        person.findViewById<View>(R.id.iv_id_card_front).performClick()
        pick(person)
        await { requests.any { it.path!!.endsWith("upload/image") } }
        await { lastToast() == "上传成功" }
    }

    @Test
    fun attorneyIsDownloadedAfterThePermission() {
        signIn()
        grantAll()
        answers["attorney"] = ok()
        val page = launch(AttorneyActivity::class.java)
        page.findViewById<View>(R.id.tv_download).performClick()
        // The first answer has no url, so nothing is fetched; the test only waits for the latest
        // dialog to close.
        sent("attorney")
        await { ShadowDialog.getLatestDialog()?.isShowing == false }
        // The second answer points the url at the test server, which serves the body below for
        // that file.
        answers["attorney"] = ok("""{"url":"${server.url("/app/v3/files/attorney.pdf")}"}""")
        answers["files/attorney.pdf"] = "%PDF-1.4 test"
        page.findViewById<View>(R.id.tv_download).performClick()
        await { page.findViewById<android.widget.TextView>(R.id.tv_file).text.contains("委托书") }
        // The shown text carries the saved path after a full-width colon; the saved file must hold
        // exactly the served body.
        val path = page.findViewById<android.widget.TextView>(R.id.tv_file).text.toString().substringAfter("：")
        assertEquals("%PDF-1.4 test", File(path).readText())
        assertTrue(path.endsWith("attorney.pdf"))
    }
}
