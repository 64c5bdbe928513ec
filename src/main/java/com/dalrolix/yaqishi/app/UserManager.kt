/*
 * Keeps the logged-in user's ID in memory and stores per-user data in MMKV. login writes the token
 * and the Gson form of UserInfo into an MMKV instance whose ID is the user ID, then records that
 * ID in the default MMKV as the last login. token and getUserInfo read back from that per-user
 * store only while userId is set. logout clears the in-memory ID and the last-login record but
 * leaves the per-user store untouched.
 */
package com.dalrolix.yaqishi.app

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.dalrolix.yaqishi.http.res.UserInfo

/**
 * @description 当前登录用户管理类
 */

class UserManager {

    companion object {

        private const val TOKEN = "token"
        private const val USER_INFO = "user_info"

        // 最后一次登录的用户ID
        private const val LAST_LOGIN_USER_ID = "_last_login_user_id"

        /**
         * Created once, under a lock, on first access.
         */
        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }

        /**
         * The JVM name is changed because the instance property's getter already compiles to
         * getInstance.
         */
        @JvmName("instanceCompat")
        fun getInstance() = instance

        /**
         * 获取最后一次登录的用户ID
         */
        val lastLoginUser: String? get() = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)

        /**
         * 获取最后一次登录的用户的Token
         */
        val lastLoginUserToken: String?
            get() {
                val user = lastLoginUser
                // A missing or empty last-login ID returns null without opening any per-user
                // store.
                return if (user.isNullOrEmpty()) {
                    null
                } else {
                    MMKV.mmkvWithID(user).getString(TOKEN, null)
                }
            }
    }

    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 是否已登录
     */
    val isLogin
        get() = !userId.isNullOrEmpty()

    /**
     * 获取用户Token
     */
    val token: String?
        get() = userId?.let {
            MMKV.mmkvWithID(it).getString(TOKEN, null)
        }

    /**
     * 登录
     */
    fun login(userId: String, token: String, userInfo: UserInfo) {
        // The ID is set first, so isLogin and token reflect the new user as soon as the writes
        // land.
        this.userId = userId
        MMKV.mmkvWithID(userId).putString(TOKEN, token)
        val userInfoStr = GsonUtils.toJson(userInfo)
        MMKV.mmkvWithID(userId).putString(USER_INFO, userInfoStr)
        MMKV.defaultMMKV().putString(LAST_LOGIN_USER_ID, userId)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // The per-user token and info stay stored, so lastLoginUserToken-style reads by ID still
        // find them.
        userId = null
        MMKV.defaultMMKV().remove(LAST_LOGIN_USER_ID)
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(userInfo: UserInfo) {
        val userInfoStr = GsonUtils.toJson(userInfo)
        MMKV.mmkvWithID(userId.toString()).putString(USER_INFO, userInfoStr)
    }

    /**
     * Renamed on the JVM because this getter would otherwise clash with getUserInfo().
     */
    @get:JvmName("userInfoValue")
    val userInfo get() = getUserInfo()

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo? {
        // Without a logged-in user, this returns null without reading storage.
        val id = userId ?: return null
        val info = MMKV.mmkvWithID(id).getString(USER_INFO, null)
        return GsonUtils.fromJson(info, UserInfo::class.java)
    }

}
