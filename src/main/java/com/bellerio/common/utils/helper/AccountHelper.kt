package com.bellerio.common.utils.helper

import android.content.Context
import com.bellerio.common.BaseApplication
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.UserInfoModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

/**
 * The signed-in account, kept in preferences: its token and the user info last loaded.
 */
object AccountHelper {

    private val prefs
        get() = BaseApplication.instance!!.getSharedPreferences("account", Context.MODE_PRIVATE)

    @JvmStatic
    fun getToken(): String? = BaseApplication.instance?.let { prefs.getString("token", null) }

    @JvmStatic
    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    /** Stores a signed-in account: its token and its user info. */
    @JvmStatic
    fun login(model: UserInfoModel) {
        prefs.edit().putString("token", model.token).apply()
        saveUserInfo(model)
    }

    @JvmStatic
    fun saveUserInfo(model: UserInfoModel?) {
        prefs.edit().putString("userInfo", Gson().toJson(model)).apply()
    }

    @JvmStatic
    fun getUserInfo(): UserInfoModel? =
        Gson().fromJson(prefs.getString("userInfo", null), UserInfoModel::class.java)

    @JvmStatic
    fun getUserId(): String? = getUserInfo()?.id

    @JvmStatic
    fun getMobile(): String? = getUserInfo()?.mobile

    /** The real-name state: "1" none, "2" in review, "3" passed, "4" refused. */
    @JvmStatic
    fun getAuthStatus(): String? = getUserInfo()?.userStatus

    /** The account type: "0" not chosen, "1" person, other company. */
    @JvmStatic
    fun getAccountType(): String? = getUserInfo()?.status

    /** Clears the account and opens the login page on a new task. */
    @JvmStatic
    fun logout() {
        val app = BaseApplication.instance ?: return
        prefs.edit().clear().apply()
        ARouter.getInstance().build("/account/LoginActivity").withFlags(PageParams.NEW_TASK)
            .greenChannel().navigation(app)
    }
}
