package com.bellerio.oes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.common.config.ApiConfig
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the tests: the app's API is a MockWebServer answering each path with the test's own
 * JSON; requests are recorded, and Rx work is awaited on the real schedulers.
 */
abstract class AppTest {

    val server = MockWebServer()
    val answers = HashMap<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = answers[request.path!!.substringAfter("/app/v3/").substringBefore("?")]
                requests.add(request)
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        }
        server.start()
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.url("/app/v3/").toString())
    }

    private val launched = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts a page as the system would; it is destroyed after the test, ending its subscriptions. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { launched.add(it) }.setup().get()

    @After
    fun stopServer() {
        launched.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /** The envelope the server answers with. */
    fun ok(data: String = "null") = """{"code":200,"msg":"ok","data":$data}"""

    fun fail(code: Int, msg: String) = """{"code":$code,"msg":"$msg"}"""

    fun page(count: Int, vararg rows: String) = ok("""{"count":$count,"list":[${rows.joinToString(",")}],"obs":"http://obs/"}""")

    fun signIn(userStatus: String = "3", status: String = "1", id: String = "7") {
        AccountHelper.login(UserInfoModel(id = id, token = "t1", mobile = "13800000000", userStatus = userStatus, status = status))
    }

    /** Runs the main looper until condition holds, failing after 5 s. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time; requests: " + requests.map { it.path + " " + it.body.clone().readUtf8() })
    }

    /** The form fields of the request last sent to path, or of its nth one (from 1) once it is sent. */
    fun sent(path: String, nth: Int = 0): Map<String, String> {
        val matching = { requests.filter { it.path!!.endsWith("/app/v3/$path") } }
        await { matching().size >= maxOf(nth, 1) }
        val body = (if (nth > 0) matching()[nth - 1] else matching().last()).body.clone().readUtf8()
        return body.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Starts the activity that an intent names, as the system would. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return launch(cls, intent)
    }

    fun grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}

/** Lays a list out so that its rows exist, and returns them. */
fun androidx.recyclerview.widget.RecyclerView.rows(): List<android.view.View> {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

fun android.view.View.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

fun android.view.View.press(id: Int) = findViewById<android.view.View>(id).performClick()
