/*
 * Checks the account tab of the main page and the pages it opens. accountTab answers the version,
 * user info and message-dot requests, signs in with the same status pair, opens the tab and waits
 * for the masked mobile, so each test starts from loaded user info. Later steps change the status
 * through a new user/info answer plus a refresh or bus event. They also do it by saving edited
 * info through AccountHelper, which affects the next tap without any request.
 */
package com.bellerio.account

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.common.widget.refresh.layout.listener.RefreshListener
import com.bellerio.account.activity.*
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.oes.AppTest
import com.bellerio.oes.activity.MainActivity
import com.bellerio.oes.press
import com.bellerio.oes.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTabTest : AppTest() {

    /**
     * extra is pasted inside the JSON object before its closing brace, so it must start with a
     * comma.
     */
    private fun user(userStatus: String, status: String, extra: String = "") =
        ok("""{"id":"7","mobile":"13800000000","mobileReserve":"138****0000","userStatus":"$userStatus","status":"$status","contactName":"张三","company":"某公司"$extra}""")

    /** Signs in, opens the main page and its account tab. */
    private fun accountTab(userStatus: String = "3", status: String = "1", extra: String = ""): Pair<MainActivity, View> {
        answers["version"] = ok()
        answers["user/info"] = user(userStatus, status, extra)
        answers["user/message"] = ok("""{"isTrue":1}""")
        signIn(userStatus, status)
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(com.bellerio.oes.R.id.tv_account).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is AccountFragment }.requireView()
        // mobileReserve is the masked number the tab shows; seeing it means the user/info answer
        // has been applied.
        await { tab.text(R.id.tv_user_mobile) == "138****0000" }
        return main to tab
    }

    /**
     * Takes the next started intent, so each check sees only the start made by the press just
     * before it, and null when that press started nothing.
     */
    private fun opened(activity: FragmentActivity) = nextStarted(activity)?.component?.className

    @Test
    fun accountTabShowsUserInfoPointsStatusAndBadge() {
        // An empty points value is expected to show as 0.
        val (_, tab) = accountTab(extra = ""","points":""""")
        assertEquals("0", tab.text(R.id.tv_integral))
        assertEquals("张三", tab.text(R.id.tv_user_name))
        assertEquals("已认证", tab.text(R.id.tv_user_state))
        // The dot follows the isTrue of 1 in the message answer.
        await { tab.findViewById<View>(R.id.v_message).visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_authentication).visibility)
    }

    @Test
    fun statusHeaderFollowsUserStatus() {
        val (main, tab) = accountTab(userStatus = "1", status = "0")
        // Pair 1/0 shows a fixed placeholder name instead of the contact name, the unverified
        // label and the button to verify.
        assertEquals("取证用户", tab.text(R.id.tv_user_name))
        assertEquals("未认证", tab.text(R.id.tv_user_state))
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_authentication).visibility)
        answers["user/info"] = user("2", "2")
        val fragment = main.supportFragmentManager.fragments.first { it is AccountFragment } as RefreshListener
        // refreshData refetches user info; pair 2/2 shows the in-progress label and the company as
        // name.
        fragment.refreshData()
        await { tab.text(R.id.tv_user_state) == "认证中" }
        assertEquals("某公司", tab.text(R.id.tv_user_name))
        answers["user/info"] = user("4", "1")
        // A points-update event also refetches the user info.
        RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_POINTS_UPDATE"))
        await { tab.text(R.id.tv_user_state) == "认证失败" }
        answers["user/info"] = user("3", "1", ""","points":"9"""")
        // An info-update event carrying false must not refetch: after idling, the label is still
        // the failed one. The same event without the flag refetches, which the new points of 9
        // show.
        RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_INFO_UPDATE", false))
        shadowIdle()
        assertEquals("认证失败", tab.text(R.id.tv_user_state))
        RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_INFO_UPDATE"))
        await { tab.text(R.id.tv_integral) == "9" }
    }

    @Test
    fun rowsNavigateByAuthStatusAndAccountType() {
        val (main, tab) = accountTab(userStatus = "3", status = "1")
        val expected = mapOf(
            R.id.rl_information to PersonActivity::class, R.id.rl_message to MessageActivity::class,
            R.id.rl_order to OrderActivity::class, R.id.rl_task to TaskActivity::class,
            R.id.rl_collect to CollectActivity::class, R.id.rl_money to MoneyActivity::class,
            R.id.rl_about_us to AboutUsActivity::class
        )
        expected.forEach { (row, page) ->
            tab.press(row)
            assertEquals(page.java.name, opened(main))
        }
        // Saved info changes the rules at once: with 1/2 both the information and order rows lead
        // to the company submit page.
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply { userStatus = "1"; status = "2" })
        tab.press(R.id.rl_information)
        assertEquals(CompanySubmitActivity::class.java.name, opened(main))
        tab.press(R.id.rl_order)
        assertEquals(CompanySubmitActivity::class.java.name, opened(main))
        // With 4/0 the verify button opens the identity choice, and the order row only shows a
        // toast and starts nothing.
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply { userStatus = "4"; status = "0" })
        tab.press(R.id.tv_authentication)
        assertEquals(IdentifyActivity::class.java.name, opened(main))
        tab.press(R.id.rl_order)
        assertEquals("实名认证通过后才能查看订单", lastToast())
        assertNull(opened(main))
    }

    @Test
    fun rechargeButtonFollowsAuthStatusThenTheOrderState() {
        val (main, tab) = accountTab(userStatus = "2")
        // userStatus 2 blocks recharge with a toast; 1/1 sends the user to the personal submit
        // page.
        tab.press(R.id.tv_recharge)
        assertEquals("实名认证通过后才能进行积分充值", lastToast())
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply { userStatus = "1"; status = "1" })
        tab.press(R.id.tv_recharge)
        assertEquals(PersonSubmitActivity::class.java.name, opened(main))
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply { userStatus = "3" })
        // With a verified user the button first asks user/order: a waiting order opens the order
        // list with a toast, and none opens the recharge page.
        answers["user/order"] = ok("""{"waitOrder":1}""")
        tab.press(R.id.tv_recharge)
        await { opened(main) == OrderActivity::class.java.name }
        assertEquals("您有未完成订单", lastToast())
        answers["user/order"] = ok("""{"waitOrder":0}""")
        tab.press(R.id.tv_recharge)
        await { opened(main) == RechargeActivity::class.java.name }
    }

    @Test
    fun signOutClearsTheAccountOnlyOnConfirm() {
        val (main, tab) = accountTab()
        tab.press(R.id.rl_sign_out)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowIdle()
        assertTrue(AccountHelper.isLogin())
        tab.press(R.id.rl_sign_out)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowIdle()
        assertFalse(AccountHelper.isLogin())
        assertEquals("成功退出", lastToast())
        assertEquals(LoginActivity::class.java.name, opened(main))
    }

    @Test
    fun tariffPageColoursTheLinkAndCopiesIt() {
        val page = launch(MoneyActivity::class.java)
        val copy = page.findViewById<TextView>(R.id.tv_copy)
        // The copy text is expected to be a Spanned, the form the coloured link takes.
        assertTrue(copy.text is android.text.Spanned)
        copy.performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping copies the link itself as the first clip item.
        assertEquals("https://ips.site.example/", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", lastToast())
    }

    @Test
    fun informationPagesShowTheStoredUserInfo() {
        signIn()
        // The info pages read the stored user info, so no answers are needed.
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply {
            userName = "李四"; contactIdcard = "110101199001011234"; address = "北京"; company = "某公司"
        })
        val person = launch(PersonActivity::class.java)
        assertEquals("李四", person.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("110101199001011234", person.findViewById<TextView>(R.id.tv_id_card).text.toString())
        val company = launch(CompanyActivity::class.java)
        assertTrue(company.findViewById<TextView>(R.id.tv_company).text.contains("某公司"))
    }

    @Test
    fun aboutPageShowsTheVersion() {
        val page = launch(AboutUsActivity::class.java)
        assertEquals("V1.0.0", page.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    /**
     * Runs every task already queued on the main looper without moving its clock.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
