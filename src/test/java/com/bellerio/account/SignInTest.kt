/*
 * Tests signing in by password or SMS code, registering and resetting the password, the input
 * checks of these pages, and how server errors are handled. Each test types into fields with type
 * and taps with press. It then checks the exact form fields sent, the stored account and the page
 * started. The SMS pages must send back the token that account/sms answered with, under a key that
 * differs by page.
 */
package com.bellerio.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellerio.account.activity.LoginActivity
import com.bellerio.account.activity.RegisterActivity
import com.bellerio.account.activity.ResetPasswordActivity
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.oes.AppTest
import com.bellerio.oes.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    /**
     * Local helpers on Activity; press here finds the view by id on the whole page.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.press(id: Int) = findViewById<View>(id).performClick()

    /**
     * Login answer whose token tk is what AccountHelper must then hold.
     */
    private val user = """{"id":"7","token":"tk","mobile":"13800000000","userStatus":"3","status":"1"}"""

    @Test
    fun loginByPasswordStoresAccountAndOpensMain() {
        answers["account/login/password"] = ok(user)
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_mobile, "13800000000")
        login.type(R.id.et_password, "123456")
        login.press(R.id.tv_login)
        // Only mobile and password are sent for a password login.
        assertEquals(mapOf("mobile" to "13800000000", "password" to "123456"), sent("account/login/password"))
        await { login.isFinishing }
        assertEquals("tk", AccountHelper.getToken())
        // A successful login finishes the login page and starts the main page.
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
    }

    @Test
    fun loginBySmsSendsTheCodeItsToken() {
        answers["account/sms"] = ok("""{"token":"sms-1"}""")
        answers["account/login/sms"] = ok(user)
        val login = launch(LoginActivity::class.java)
        // tv_switch changes the page to SMS login before the code is requested.
        login.press(R.id.tv_switch)
        login.type(R.id.et_mobile, "13800000000")
        login.press(R.id.tv_send_code)
        assertEquals("13800000000", sent("account/sms")["mobile"])
        await { lastToast() == "验证码发送成功" }
        login.type(R.id.et_code, "123456")
        login.press(R.id.tv_login)
        // The token from the send-code answer, sms-1, goes back as smsToken together with the
        // typed code.
        assertEquals(mapOf("mobile" to "13800000000", "smsCode" to "123456", "smsToken" to "sms-1"), sent("account/login/sms"))
        await { AccountHelper.isLogin() }
    }

    @Test
    fun loginLinksOpenRegisterAndReset() {
        val login = launch(LoginActivity::class.java)
        login.press(R.id.tv_register)
        assertEquals(RegisterActivity::class.java.name, nextStarted(login)!!.component!!.className)
        login.press(R.id.tv_forget)
        assertEquals(ResetPasswordActivity::class.java.name, nextStarted(login)!!.component!!.className)
    }

    @Test
    fun registerSendsCodeThenRegistersAndGoesBackToLogin() {
        answers["account/sms"] = ok("""{"token":"sms-2"}""")
        answers["account/register"] = ok()
        val page = launch(RegisterActivity::class.java)
        page.type(R.id.et_mobile, "13900000000")
        page.press(R.id.tv_send_code)
        await { lastToast() == "验证码发送成功" }
        page.type(R.id.et_code, "654321")
        page.type(R.id.et_password, "abcdef")
        page.type(R.id.et_password_repeat, "abcdef")
        // tv_company picks the company account, which is sent as type 2.
        page.press(R.id.tv_company)
        page.press(R.id.tv_register)
        // Register sends the code token under smsCodeToken, not smsToken as login does.
        assertEquals(
            mapOf("mobile" to "13900000000", "smsCode" to "654321", "smsCodeToken" to "sms-2",
                "password" to "abcdef", "passwordRepeat" to "abcdef", "type" to "2"), sent("account/register"))
        await { page.isFinishing }
        assertEquals("注册成功", lastToast())
        assertEquals(LoginActivity::class.java.name, nextStarted(page)!!.component!!.className)
    }

    @Test
    fun registerChecksStopAtTheFirstFailingRuleAndSendNothing() {
        val page = launch(RegisterActivity::class.java)
        // Types all four fields on each call, so a later attempt fixes the fields an earlier rule
        // rejected, and returns the toast the press showed.
        fun attempt(mobile: String, code: String, pwd: String, repeat: String): String? {
            page.type(R.id.et_mobile, mobile); page.type(R.id.et_code, code)
            page.type(R.id.et_password, pwd); page.type(R.id.et_password_repeat, repeat)
            page.press(R.id.tv_register)
            return lastToast()
        }
        // The mobile is checked first even when a code is given.
        assertEquals("请输入手机号", attempt("", "1", "", ""))
        assertEquals("请输入11位手机号", attempt("1380000", "", "", ""))
        assertEquals("请输入验证码", attempt("13800000000", "", "", ""))
        assertEquals("请输入6位验证码", attempt("13800000000", "123", "", ""))
        // A filled password with an empty repeat still gets the enter-password toast, so the
        // repeat field is part of that rule.
        assertEquals("请输入密码", attempt("13800000000", "123456", "abcdef", ""))
        // abc is too short for the 6 to 18 length rule, and that is reported before the mismatch.
        assertEquals("请输入6-18位密码", attempt("13800000000", "123456", "abc", "xyz"))
        assertEquals("两次密码输入不一致", attempt("13800000000", "123456", "abcdef", "abcdeg"))
        page.type(R.id.et_mobile, "")
        page.press(R.id.tv_send_code)
        assertEquals("请输入手机号", lastToast())
        // No rule failure may send a request, the send-code tap included.
        assertTrue(requests.isEmpty())
    }

    @Test
    fun resetPasswordResetsAndClosesThePage() {
        answers["account/sms"] = ok("""{"token":"sms-3"}""")
        answers["account/password/reset"] = ok()
        val page = launch(ResetPasswordActivity::class.java)
        page.type(R.id.et_mobile, "13800000000")
        page.press(R.id.tv_send_code)
        await { lastToast() == "验证码发送成功" }
        page.type(R.id.et_code, "111111")
        page.type(R.id.et_password, "newpass")
        page.type(R.id.et_password_confirm, "newpass")
        page.press(R.id.tv_reset)
        // Reset sends the code token as smsToken and the confirmation as resetPassword.
        assertEquals(
            mapOf("mobile" to "13800000000", "smsCode" to "111111", "smsToken" to "sms-3",
                "password" to "newpass", "resetPassword" to "newpass"), sent("account/password/reset"))
        await { page.isFinishing }
        assertEquals("重置成功", lastToast())
    }

    @Test
    fun resetChecksAskForANewCodeWithoutAToken() {
        val page = launch(ResetPasswordActivity::class.java)
        page.type(R.id.et_mobile, "13800000000")
        page.type(R.id.et_code, "111111")
        // Without having requested a code there is no token, and the page asks for a new code
        // instead of sending.
        page.press(R.id.tv_reset)
        assertEquals("验证码校验内容为空，请重新获取验证码", lastToast())
        page.type(R.id.et_mobile, "138")
        page.press(R.id.tv_send_code)
        assertEquals("请输入11位手机号", lastToast())
        assertTrue(requests.isEmpty())
    }

    @Test
    fun aFailedRequestShowsTheServerMessage() {
        // The failing answer carries this code and message; the message itself must be shown as
        // the toast.
        answers["account/login/password"] = fail(400, "账号或密码错误")
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_mobile, "13800000000")
        login.type(R.id.et_password, "badpass")
        login.press(R.id.tv_login)
        await { lastToast() == "账号或密码错误" }
        // After an error the account stays signed out and the page stays open.
        assertFalse(AccountHelper.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun code408SignsTheAccountOut() {
        signIn()
        // 408 signs the account out whatever the request, even a login one, clearing the stored
        // user info.
        answers["account/login/password"] = fail(408, "登录已失效，请重新登录")
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_mobile, "13800000000")
        login.type(R.id.et_password, "123456")
        login.press(R.id.tv_login)
        await { !AccountHelper.isLogin() }
        assertNull(AccountHelper.getUserInfo())
        assertEquals("登录已失效，请重新登录", lastToast())
    }
}
