/*
 * Keeps the signed-in user's profile in memory and in the preferences store behind SpUtil, so it
 * survives restarts. Six persisted fields (userId, userName, avatar, token, gid, mobile) are
 * loaded once, on first use of the object, and cached. Their setters update the cache and then
 * write through; setting userId also tags crash reports. All other values are read from
 * preferences on every access. setUserInfo records a login, updateInfo copies a server User into
 * storage, and clearUserInfo resets the cached fields and removes stored keys.
 */
package com.elrimex.elrimex.kotlin.single

import com.elrimex.elrimex.kotlin.api.response.User
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic

object LoginUser {
    /**
     * Held only in memory, so it returns to false on every restart.
     */
    var isLowPwd = false
    @JvmStatic
    var userId: Long = SpUtil.get("PREF_KEY_USERID", 0L)
        set(value) {
            // The cached field is set before the asynchronous apply, so reads in this process see
            // the new id at once.
            field = value
            SpUtil.editor().putLong("PREF_KEY_USERID", value).apply()
            CrashReport.setUserId(value.toString())
        }
    @JvmStatic
    var userName: String = SpUtil.get("PREF_KEY_USERNAME")
        set(value) {
            field = value
            SpUtil.editor().putString("PREF_KEY_USERNAME", value).apply()
        }
    @JvmStatic
    var avatar: String = SpUtil.get("PREF_KEY_USERAVATAR")
        set(value) {
            field = value
            SpUtil.editor().putString("PREF_KEY_USERAVATAR", value).apply()
        }
    @JvmStatic
    var token: String = SpUtil.get("PREF_KEY_TOKEN")
        set(value) {
            field = value
            SpUtil.editor().putString("PREF_KEY_TOKEN", value).apply()
        }
    @JvmStatic
    var gid: String = SpUtil.get("PREF_KEY_GID")
        set(value) {
            field = value
            SpUtil.editor().putString("PREF_KEY_GID", value).apply()
        }
    @JvmStatic
    var mobile: String = SpUtil.get("PREF_KEY_MOBILE")
        set(value) {
            field = value
            SpUtil.editor().putString("PREF_KEY_MOBILE", value).apply()
        }
    /**
     * No cached copy; a null passed to setRefreshToken makes putString behave like removing the
     * key.
     */
    fun getRefreshToken(): String = SpUtil.get("PREF_KEY_REFRESHTOKEN")
    fun setRefreshToken(refreshToken: String?) {
        SpUtil.editor().putString("PREF_KEY_REFRESHTOKEN", refreshToken).apply()
    }
    val genderPrivate: Int
        get() = SpUtil.get("GENDERPRIVATE", 0)
    val mobileBind: Boolean
        get() = SpUtil.get("MOBILEBIND", false)
    @JvmStatic
    fun clearUserInfo() {
        // These assignments go through the setters, writing empty values and setting the
        // crash-report user id to "0". The remove calls then drop the listed keys, so the next
        // launch falls back to SpUtil's defaults.
        userId = 0
        userName = ""
        token = ""
        avatar = ""
        gid = ""
        mobile = ""
        SpUtil.editor()
            .remove("PREF_KEY_USERID")
            .remove("PREF_KEY_USERNAME")
            .remove("PREF_KEY_REFRESHTOKEN")
            .remove("PREF_KEY_OLDUSERNAME")
            .remove("PREF_KEY_TOKEN")
            .remove("PREF_KEY_USERAVATAR")
            .remove("PREF_KEY_GID")
            .remove("PREF_KEY_MOBILE")
            .remove("PREF_KEY_EMAIL")
            .remove("PREF_KEY_SIGN")
            .remove("MOBILEBIND")
            .remove("PREF_KEY_REGTIME")
            .remove("PREF_KEY_LIFESTAGE")
            .remove("PREF_KEY_GENDER")
            .remove("PREF_KEY_BIRTHDAY")
            .apply()
    }
    @JvmStatic
    fun isLogin(): Boolean = userId > 0
    @JvmStatic
    fun isMe(uid: Long?) = uid != null && uid == LoginUser.userId && LoginUser.userId > 0L
    @JvmStatic
    fun setAccessToken(accessToken: String) {
        // Stored under a key separate from the cached token field.
        SpUtil.editor().putString("LOGIN_TOKEN", accessToken).apply()
    }
    @JvmStatic
    fun setUserInfo(userName: String, token: String, userId: Long) {
        LoginUser.userName = userName
        LoginUser.token = token
        // userId is set last, so isLogin turns true only after the name and token are in place;
        // the medal flag is then raised.
        LoginUser.userId = userId
        SpUtil.editor().putBoolean("LOGIN_TO_AWARD_MEDAL", true).apply()
    }
    fun setGenderPrivate(genderPrivate: String) {
        try {
            // For example, "1" stores 1, while a non-numeric value such as "a" keeps the
            // previously stored value.
            SpUtil.editor().putInt("GENDERPRIVATE", genderPrivate.toInt()).apply()
        } catch (e: Exception) {
            // 非数字时忽略
        }
    }
    fun setMobileBind(mobileBind: String?) {
        // parseBoolean is true only for "true" in any letter case, so null or "1" store false.
        SpUtil.editor().putBoolean("MOBILEBIND", java.lang.Boolean.parseBoolean(mobileBind)).apply()
    }
    fun setMobileBind(b: Boolean) {
        SpUtil.editor().putBoolean("MOBILEBIND", b).apply()
    }
    fun setGenderPrivate(i: Int) {
        SpUtil.editor().putInt("GENDERPRIVATE", i).apply()
    }
    fun updateInfo(user: User?) {
        // A null user leaves all stored values unchanged.
        user?.let {
            userName = user.user_name
            birthday = user.birthday
            // A sign equal to that exact placeholder text is stored as empty.
            sign = if ("该简介已被屏蔽" == user.sign) {
                ""
            } else {
                user.sign
            }
            setLifestage(user.life_stage)
            // Routed through the String overload, so a non-numeric value keeps the old setting.
            setGenderPrivate(user.gender_private.toString())
            setMobileBind(user.mobile_bind)
            setGender(user.gender)
            mobile = user.mobile
            userlevel = user.group?.name ?: ""
            // Without a group, both gid and userlevel become empty strings.
            gid = if (user.group != null) user.group!!.gid.toString() else ""
            SpUtil.editor()
                .putString("ISMAINID", user.is_main_id.toString())
                .putString("INFOPROGRESS", user.info_progress)
                .putString("PREF_KEY_OLDUSERNAME", user.old_user_name)
                .putString("PREF_KEY_EMAIL", user.email)
                .apply()
        }
    }
    /**
     * Like userlevel, regtime and birthday, this has no backing field, so each get reads
     * preferences.
     */
    var sign: String
        get() = SpUtil.get("PREF_KEY_SIGN")
        set(value) {
            SpUtil.editor().putString("PREF_KEY_SIGN", value).apply()
        }
    fun getGender(): String = SpUtil.get("PREF_KEY_GENDER")
    fun setGender(gender: String?) {
        SpUtil.editor().putString("PREF_KEY_GENDER", gender).apply()
    }
    var userlevel: String
        get() = SpUtil.get("PREF_KEY_USERLEVEL")
        set(value) {
            SpUtil.editor().putString("PREF_KEY_USERLEVEL", value).apply()
        }
    var regtime: String
        get() = SpUtil.get("PREF_KEY_REGTIME")
        set(value) {
            SpUtil.editor().putString("PREF_KEY_REGTIME", value).apply()
        }
    fun getLifestage(): String = SpUtil.get("PREF_KEY_LIFESTAGE")
    fun setLifestage(lifestage: String?) {
        SpUtil.editor().putString("PREF_KEY_LIFESTAGE", lifestage).apply()
    }
    var birthday: String
        get() = SpUtil.get("PREF_KEY_BIRTHDAY")
        set(value) {
            SpUtil.editor().putString("PREF_KEY_BIRTHDAY", value).apply()
        }
}
