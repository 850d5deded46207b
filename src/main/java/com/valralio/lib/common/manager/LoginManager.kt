/*
 * Keeps the signed-in account as one process-wide object, held in memory and mirrored as JSON in
 * the XKeyValue store. Readers that find the memory copy empty reload it from the store.
 * getAccountEntity also copies the token into HttpConstant.USER_TOKEN. loginIn and loginOut update
 * memory, the store and USER_TOKEN together, then post "KEY_USER_LOGIN" with true or false on the
 * live bus. The properties at the end delegate to the getter functions.
 */
package com.valralio.lib.common.manager

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.R
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.network.response.LoginResponse
import com.valralio.lib.network.response.UserInfoResponse

/**
 * 登录相关管理类
 */

class LoginManager {
    companion object {
        @JvmStatic
        fun getInstance(): LoginManager {
            return SingletonHolder.INSTANCE
        }

        /**
         * Returns the same object as getInstance, under a JVM name that does not clash with it.
         */
        val instance: LoginManager @JvmName("instance") get() = SingletonHolder.INSTANCE

        private const val KEY_USER_ACCOUNT_ENTITY =
            "KEY_USER_ACCOUNT_ENTITY"

        private const val KEY_USER_LOGIN_TIME =
            "KEY_USER_LOGIN_TIME"
    }

    //用户账号相关信息
    private var accountEntity: LoginResponse? = null

    /**
     * 登录
     */
    fun loginIn(accountEntity: LoginResponse?) {
        this.accountEntity = accountEntity
        HttpConstant.USER_TOKEN = getToken()
        saveAccountEntity(accountEntity)
        // The entity is assigned first so getUserId returns the new id; for id 42 the key is
        // "KEY_USER_LOGIN_TIME42".
        XKeyValue.putLong(KEY_USER_LOGIN_TIME + getUserId(), System.currentTimeMillis())
        sendLiveBus("KEY_USER_LOGIN", true)
    }

    /**
     * 注销登录
     */
    fun loginOut() {
        accountEntity = null
        HttpConstant.USER_TOKEN = ""
        // Only the account is removed; per-user login times stay stored.
        XKeyValue.remove(KEY_USER_ACCOUNT_ENTITY)
        sendLiveBus("KEY_USER_LOGIN", false)
    }

    private fun saveAccountEntity(entity: LoginResponse?) {
        entity?.let {
            val accountJson = GsonUtils.toJson(it)
            XKeyValue.putString(KEY_USER_ACCOUNT_ENTITY, accountJson)
        }
    }

    /**
     * 用户最近的登录时间
     */
    fun getLastLoginTime(): Long {
        // Returns 0 when nothing is stored; while logged out the id is 0, so the key read is
        // "KEY_USER_LOGIN_TIME0".
        return XKeyValue.getLong(KEY_USER_LOGIN_TIME + getUserId(), 0L)
    }

    /**
     * 获取用户账户
     */
    private fun getAccountEntity(): LoginResponse? {
        // Lazily restores the account from storage and syncs USER_TOKEN; if nothing is stored it
        // stays null.
        if (accountEntity == null) {
            val accountJson = XKeyValue.getString(KEY_USER_ACCOUNT_ENTITY)
            if (!TextUtils.isEmpty(accountJson)) {
                accountEntity = GsonUtils.fromJson(accountJson, LoginResponse::class.java)
                HttpConstant.USER_TOKEN = getToken()
            }
        }
        return accountEntity
    }

    /**
     * 获取用户Token
     */
    fun getToken(): String {
        return getAccountEntity()?.token.orEmpty()
    }

    /**
     * 获取用户Id
     */
    fun getUserId(): Int {
        return getAccountEntity()?.id ?: 0
    }

    /**
     * 获取用户uuid
     */
    fun getUserUuid(): String {
        return getAccountEntity()?.uuid.orEmpty()
    }

    /**
     * 判断用户是否登录
     */
    fun isLogin(): Boolean {
        // Needs both a non-empty token and a positive id: token "abc" with id 0 counts as logged
        // out.
        return !TextUtils.isEmpty(getToken()) && getUserId() > 0
    }

    /**
     * 根据用户登录状态决定是否跳转到登录页面
     */
    fun getCheckLoginAndOpenLoginFragment(): Boolean {
        //没登录的时候
        if (!isLogin()) {
            Log.d("LoginManager", "not login")
            // Opens the login screen from whichever activity is currently on top, and returns
            // false to the caller.
            val activity = ActivityUtils.getTopActivity()
            NavigationEntrance.launch(activity, activity.getString(R.string.navigationToLoginFragment))
            return false
        }
        return true
    }

    /**
     * Restores from storage like getAccountEntity but leaves USER_TOKEN unchanged.
     */
    fun getUserInfo(): UserInfoResponse? =
        run {
            if (accountEntity == null) {
                val accountJson = XKeyValue.getString(KEY_USER_ACCOUNT_ENTITY)
                if (!TextUtils.isEmpty(accountJson)) {
                    accountEntity =
                        GsonUtils.fromJson(accountJson, LoginResponse::class.java)
                }
            }
            accountEntity?.userLoginInfo
        }

    fun setUserInfo(value: UserInfoResponse?) {
        // Applies only when a stored account with a non-empty token exists; otherwise the value is
        // ignored.
        if (value != null && getAccountEntity() != null) {
            if (!TextUtils.isEmpty(getAccountEntity()!!.token)) {
                accountEntity!!.userLoginInfo = value
                saveAccountEntity(accountEntity)
            }
        }
    }

    // Property forms of the functions above, as most callers read them
    val token: String @JvmName("token") get() = getToken()
    val userId: Int @JvmName("userId") get() = getUserId()
    val userUuid: String @JvmName("userUuid") get() = getUserUuid()
    /**
     * The JVM name differs so this getter does not clash with the isLogin() function.
     */
    val isLogin: Boolean @JvmName("isLoginProperty") get() = isLogin()
    val checkLoginAndOpenLoginFragment: Boolean
        @JvmName("checkLoginAndOpenLoginFragment") get() = getCheckLoginAndOpenLoginFragment()
    var userInfo: UserInfoResponse?
        @JvmName("userInfo") get() = getUserInfo()
        @JvmName("userInfo") set(value) = setUserInfo(value)

    /**
     * The JVM creates the instance when the holder is first accessed.
     */
    private object SingletonHolder {
        val INSTANCE = LoginManager()
    }
}
