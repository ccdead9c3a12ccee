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
                requests.add(request)
                val path = request.path!!.substringAfter("/app/v3/").substringBefore("?")
                val body = answers[path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        server.start()
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.url("/app/v3/").toString())
    }

    @After
    fun stopServer() {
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
        fail("condition not met in time")
    }

    /** The form fields of the request last sent to path. */
    fun sent(path: String): Map<String, String> {
        await { requests.any { it.path!!.endsWith("/app/v3/$path") } }
        val body = requests.last { it.path!!.endsWith("/app/v3/$path") }.body.readUtf8()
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
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
