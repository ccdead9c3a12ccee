/*
 * Shows the signed-in user's account summary (points, mobile number, avatar, display name, auth
 * badge and a message dot) and sends taps on its rows to other screens by route path. Which screen
 * a tap opens depends on the auth status and account type read from AccountHelper at the moment of
 * the click. Loading runs through refreshData, which initData calls once and pull-to-refresh calls
 * again; it asks the presenter for user info and messages, and the presenter answers through
 * showUserInfo and showUserMessage. RxBus events trigger the same reloads after changes made on
 * other screens.
 */
package com.bellerio.account.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bellerio.account.R
import com.bellerio.account.databinding.FragmentAccountBinding
import com.bellerio.account.model.UserMessageModel
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import account.presenter.UserInfoPresenter
import account.presenter.view.UserInfoContract
import app.common.config.ApiConfig
import app.core.common.widget.refresh.layout.listener.RefreshListener
import com.app.common.widget.dialog.ConfirmDialog
import com.app.common.widget.dialog.callback.ConfirmCallback

/**
 * Needed because initView builds the version label by joining strings.
 */
@SuppressLint("SetTextI18n")
class AccountFragment : BaseFragment<FragmentAccountBinding>(), View.OnClickListener,
    RefreshListener, UserInfoContract.View {

    /**
     * Created on first access, which in the normal flow is the refreshData call made from
     * initData.
     */
    private val presenter by lazy { createPresenter(UserInfoPresenter::class.java) }

    /**
     * Applies one badge state in a single call. textColor is a color resource id that is resolved
     * here, not a color int. Avatar type "0" shows the default icon, "1" the personal icon, and
     * any other value the company icon.
     */
    private fun updateUserStatus(
        avatarType: String,
        userName: String,
        state: String,
        bgRes: Int,
        authVisibility: Int,
        textColor: Int
    ) {
        // The avatar icon follows the account type
        binding.ivAvatar.setImageResource(
            when (avatarType) {
                "0" -> R.mipmap.ic_avator
                "1" -> R.mipmap.ic_personal
                else -> R.mipmap.ic_company
            }
        )
        binding.tvUserName.text = userName
        binding.tvUserState.text = state
        binding.tvUserState.setBackgroundResource(bgRes)
        binding.tvUserState.setTextColor(resources.getColor(textColor))
        binding.tvAuthentication.visibility = authVisibility
    }

    override fun showUserInfo(info: UserInfoModel?) {
        // A null model leaves whatever an earlier call displayed.
        if (info == null) return

        // TextUtils.isEmpty treats both null and "" as empty, so either shows "0".
        binding.tvIntegral.text = if (TextUtils.isEmpty(info.points)) "0" else info.points
        binding.tvUserMobile.text = info.mobileReserve

        // Only statuses "1" to "4" repaint the avatar, name and badge; any other value, null
        // included, leaves them as they were. In every branch status must be non-null because of
        // the !!.
        when (info.userStatus) {
            "1" -> updateUserStatus(
                avatarType = info.status!!,
                userName = "取证用户",
                state = "未认证",
                bgRes = R.drawable.shape_blue_btn4,
                authVisibility = View.VISIBLE,
                textColor = R.color.white
            )

            "2" -> {
                // The match is by substring, so status "1" shows contactName and "2" shows
                // company; the chosen field must be non-null.
                val isPerson = info.status!!.contains("1")
                updateUserStatus(
                    avatarType = info.status!!,
                    userName = (if (isPerson) info.contactName else info.company)!!,
                    state = "认证中",
                    bgRes = R.drawable.shape_blue_btn4,
                    authVisibility = View.GONE,
                    textColor = R.color.white
                )
            }

            "3" -> {
                // Same name rule as status "2"; only the badge drawable and the yellow text color
                // differ.
                val isPerson = info.status!!.contains("1")
                updateUserStatus(
                    avatarType = info.status!!,
                    userName = (if (isPerson) info.contactName else info.company)!!,
                    state = "已认证",
                    bgRes = R.drawable.shape_yellow_btn,
                    authVisibility = View.GONE,
                    textColor = R.color.yellow_f0c52b
                )
            }

            "4" -> updateUserStatus(
                avatarType = info.status!!,
                userName = "取证用户",
                state = "认证失败",
                bgRes = R.drawable.shape_blue_btn4,
                authVisibility = View.VISIBLE,
                textColor = R.color.white
            )
        }
    }

    override fun initView() {
        super.initView()
        // On API 23 and up, the spacer view takes the stored status bar height so content starts
        // below the bar; on older versions it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ApiConfig.statusBarHeight
            )
            binding.viewStatus.layoutParams = layoutParams
        }
        // For example, versionName "2.1" is shown as "V2.1".
        binding.tvVersionName.text = "V" + ApiConfig.versionName
    }

    override fun showUserMessage(badge: UserMessageModel?) {
        // The dot shows only when isTrue is exactly 1; a null model hides it.
        binding.vMessage.visibility =
            if (badge != null && badge.isTrue == 1) View.VISIBLE else View.GONE
    }

    override fun refreshData() {
        // The spinner is stopped at once, before the presenter's results arrive.
        binding.xRefresh.finishRefresh()
        presenter.loadUserInfo()
        presenter.loadUserMessage()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_recharge -> {
                // Recharge is open only once auth status is outside "1", "2" and "4". Status "1"
                // goes to submitting details first, "2" and "4" get a toast, and any other status
                // checks for an unfinished order before the recharge page opens.
                when (AccountHelper.getAuthStatus()) {
                    "1" -> {
                        // Account type "0" goes to identity capture, "1" to the personal form and
                        // anything else to the company form.
                        when (AccountHelper.getAccountType()) {
                            "0" -> navigate("/account/IdentifyActivity")
                            "1" -> navigate("/account/PersonSubmitActivity")
                            else -> navigate("/account/CompanySubmitActivity")
                        }
                    }

                    "2", "4" -> showToast("实名认证通过后才能进行积分充值")
                    else -> presenter.refreshUserInfo()
                }
            }

            // Auth status is not checked here; showUserInfo shows this view only for statuses "1"
            // and "4".
            R.id.tv_authentication -> when (AccountHelper.getAccountType()) {
                "0" -> navigate("/account/IdentifyActivity")
                "1" -> navigate("/account/PersonSubmitActivity")
                else -> navigate("/account/CompanySubmitActivity")
            }

            R.id.rl_information -> {
                // Statuses "1" and "4" reopen the submission forms; any other status opens the
                // details page, where type "0" also falls through to CompanyActivity.
                when (AccountHelper.getAuthStatus()) {
                    "1", "4" -> when (AccountHelper.getAccountType()) {
                        "0" -> navigate("/account/IdentifyActivity")
                        "1" -> navigate("/account/PersonSubmitActivity")
                        else -> navigate("/account/CompanySubmitActivity")
                    }

                    else -> when (AccountHelper.getAccountType()) {
                        "1" -> navigate("/account/PersonActivity")
                        else -> navigate("/account/CompanyActivity")
                    }
                }
            }

            R.id.rl_message -> navigate("/account/MessageActivity")
            R.id.rl_order -> {
                // Unlike the other branches, account type "0" here goes to CompanySubmitActivity,
                // not IdentifyActivity.
                when (AccountHelper.getAuthStatus()) {
                    "1" -> when (AccountHelper.getAccountType()) {
                        "1" -> navigate("/account/PersonSubmitActivity")
                        else -> navigate("/account/CompanySubmitActivity")
                    }

                    "2", "4" -> showToast("实名认证通过后才能查看订单")
                    else -> navigate("/account/OrderActivity")
                }
            }

            R.id.rl_task -> navigate("/account/TaskActivity")
            R.id.rl_collect -> navigate("/account/CollectActivity")
            R.id.rl_money -> navigate("/account/MoneyActivity")
            R.id.rl_about_us -> navigate("/account/AboutUsActivity")
            R.id.rl_sign_out -> {
                // The dialog uses the context held by contextRef; only confirming has an effect.
                ConfirmDialog.create(contextRef.get() as Context)
                    .setMessage("退出登录", "是否确认退出登录？（请检查当前账号是否有上传中的证据文件，退出登录将会影响文件上传结果）", "退出", "取消")
                    .setCallback(object : ConfirmCallback {
                        override fun onConfirm() {
                            showToast("成功退出")
                            // The toast is queued before the logout call runs.
                            AccountHelper.logout()
                        }

                        override fun onCancel() {
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * The first data load happens here, through the same path that pull-to-refresh uses.
     */
    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.xRefresh.setOnRefreshListener(this)
        // One handler serves all ten views. A clickable view added to the layout reaches onClick
        // only if it is listed here.
        setClickListeners(
            this,
            binding.tvRecharge, binding.tvAuthentication,
            binding.rlInformation, binding.rlMessage, binding.rlOrder, binding.rlTask,
            binding.rlCollect, binding.rlMoney, binding.rlAboutUs, binding.rlSignOut
        )

        // The subscription is handed to addDisposable. A points update always reloads user info,
        // and a message update reloads only the badge.
        addDisposable(RxBus.getInstance().subscribe { rxEvent ->
            when (rxEvent.action) {
                "com.bellerio.oes.APP_USER_INFO_UPDATE" -> {
                    // An info update reloads only when getBooleanExtra(true) returns true.
                    if (rxEvent.getBooleanExtra(true)) {
                        presenter.loadUserInfo()
                    }
                }

                "com.bellerio.oes.APP_USER_POINTS_UPDATE" -> presenter.loadUserInfo()
                "com.bellerio.oes.APP_USER_MESSAGE_UPDATE" -> presenter.loadUserMessage()
            }
        })
    }

}
