/*
 * Holds preference key names and one private preferences file, and reads typed values from it with
 * indexing operators. Reads use the get overloads, which choose the stored type from the default's
 * type. Writes use editor(), and they take effect only once that editor is applied or committed.
 * The constants are compile-time strings, so only sp touches App.instance.
 */
package com.elrimex.elrimex.kotlin.utils

import android.content.Context
import android.content.SharedPreferences

import com.elrimex.elrimex.kotlin.App

object SpUtil {

    const val VERSIONNAME = "VERSIONNAME"
    const val ISHASUPDATE = "ISHASUPDATE"
    const val DT = "DT"
    const val SHOWPHONE = "SHOWPHONE"
    const val ISFIRSTLOGIN = "firstlogin2.2.0"
    const val ADVICETIME = "ADVICETIME"
    const val ISLOWPWDUSER = "ISLOWPWDUSER"
    const val BLACKLISTPWD = "BLACKLISTPWD"
    const val ISLOWPWDNEEDNOTICE = "SLOWPWDNEEDNOTICE"

    //新用户注册
    const val SET_REG = "SETREG_"

    //选择用户性别
    const val SET_SEX = "SETSEX_"
    const val GENDERPRIVATE = "GENDERPRIVATE"

    //展示完整的用户信息
    const val USER_INFO_FULL = "USERINFOFULL_"
    /**
     * The stored key includes the trailing space in this string and in the four strings after it,
     * so code that reads or writes these values must use the constants rather than typed literals.
     */
    const val COMMENTTOTALNUM = "COMMENTTOTALNUM "
    const val REPLYTOTALNUM = "REPLYTOTALNUM "
    const val POSTTOTALNUM = "POSTTOTALNUM "
    const val FEEDTOTALNUM = "FEEDTOTALNUM "
    const val GATHERTOTALNUM = "GATHERTOTALNUM "
    const val ATTEN_USER = "ATTENUSER_"
    const val INFOPROGRESS = "INFOPROGRESS"

    const val SHOWFAVTIPTIME = "SHOWFAVTIPTIME"
    const val LOCAL_ICON_VERSION = "LOCAL_ICON_VERSION"

    const val KEY_SYSTEM_TIME_DIFF = "KEY_SYSTEM_TIME_DIFF"

    const val LOGINWAYTYPE = "LOGINWAYTYPE"//登陆方式

    const val CLIP_BOARD = "CLIP_BOARD"

    const val GUID = "GUID"
    const val ISFIRSTSHOWSELECTMEDAL = "ISFIRSTSHOWSELECTMEDAL"
    const val ISFIRSTSHOWWEARMEDAL = "ISFIRSTSHOWWEARMEDAL"
    const val ISWIFIDOWNPIC = "ISWIFIDOWNPIC"
    const val PREF_KEY_LOGIN_TIME = "PREF_KEY_LOGIN_TIME"
    const val TEST_WEBVIEW_URL = "TEST_WEBVIEW_URL"
    const val USER_AUTH_COOKIE_ID = "USER_AUTH_COOKIE_ID"
    const val USER_AUTH_COOKIE_UID = "USER_AUTH_COOKIE_UID"
    const val WEBVIEWMODEVERSION = "WEBVIEWMODEVERSION"

    /**
     * DeviceId
     * 作为保存日志和反馈功能标识用户唯一性。登陆后改为userId
     */
    const val DEVICEID = "DEVICEID"

    /**
     * origin_deviceid
     * 登陆后不会改变的，作为unilog标识用户的。
     */
    const val ORIGINAL_DEVICEID = "ORIGINAL_DEVICEID"


    const val ISVALID = "ISVALID"
    const val ISQQLOGIN = "ISQQLOGIN"
    const val ISWXLOGIN = "ISWXLOGIN"
    const val ISTHIRDWAYLOGIN = "ISTHIRDWAYLOGIN"
    const val ISWEIBOLOGIN = "ISWEIBOLOGIN"

    /**
     * 网页加载本地缓存
     */
    const val LOADLOCALWEBVIEW = "LOADLOCALWEBVIEW"

    /**
     * 高分屏手机保存设备信息
     */
    const val SAVEDEVICEINFO = "SAVEDEVICEINFO720"

    /**
     * 首次收藏把本地收藏列表提交到远端右上角提示
     */
    const val ISFIRST_DO_FAV = "ISFIRST_DO_FAV"

    /**
     * 用户主动设置字体大小
     */
    const val READFONTSIZE = "READFONTSIZE"

    const val PREF_KEY_TOKEN = "PREF_KEY_TOKEN"
    const val PREF_KEY_REFRESHTOKEN = "PREF_KEY_REFRESHTOKEN"
    const val PREF_KEY_GID = "PREF_KEY_GID"
    const val PREF_KEY_USERID = "PREF_KEY_USERID"
    const val PREF_KEY_USERNAME = "PREF_KEY_USERNAME"
    const val PREF_KEY_OLDUSERNAME = "PREF_KEY_OLDUSERNAME"
    const val PREF_KEY_EMAIL = "PREF_KEY_EMAIL"
    const val PREF_KEY_REGTIME = "PREF_KEY_REGTIME"
    const val PREF_KEY_CITYNAME = "PREF_KEY_CITYNAME"
    const val PREF_KEY_USERAVATAR = "PREF_KEY_USERAVATAR"
    const val PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID"
    const val PREF_KEY_USERLEVEL = "PREF_KEY_USERLEVEL"
    const val PREF_KEY_LIFESTAGE = "PREF_KEY_LIFESTAGE"
    const val PREF_KEY_GENDER = "PREF_KEY_GENDER"
    const val PREF_KEY_BIRTHDAY = "PREF_KEY_BIRTHDAY"
    const val PREF_KEY_SIGN = "PREF_KEY_SIGN"
    const val PREF_KEY_MOBILE = "PREF_KEY_MOBILE"
    const val PREF_KEY_LOCATIONCITY = "PREF_KEY_LOCATIONCITY"
    const val PREF_KEY_BEFORELOCATIONCITY = "PREF_KEY_BEFORELOCATIONCITY"
    const val PREF_KEY_BEFORELOCATIONCITYNAME = "PREF_KEY_BEFORELOCATIONCITYNAME"
    const val PREF_KEY_PRIVACY_REMINDER = "PREF_KEY_PRIVACY_REMINDER"
    const val MOBILEBIND = "MOBILEBIND"


    const val ISMAINID = "ISMAINID"

    //关联专刊
    const val VIDEOPAGE = "VIDEOPAGE"

    //全屏到首页提示-标题栏显示
    const val ISFIRSTINTOVIDEOFULLSCREEN = "ISFIRSTINTOVIDEOFULLSCREEN"

    /**
     * Built once, on first access to a non-const member of SpUtil; const reads are inlined and do
     * not trigger it, so App.instance must exist before the first get or editor call.
     */
    val sp: SharedPreferences =
        App.instance.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE)

    const val ISHAVENEWNOTICETOZERO = "ISHAVENEWNOTICETOZERO"

    const val LOGIN_TOKEN = "LOGIN_TOKEN"
    const val LOGIN_SHOW_WEAK_PASSWORD_DIALOG = "LOGIN_SHOW_WEAK_PASSWORD_DIALOG"

    const val ISNIGHTMODE = "ISNIGHTMODE"


    /**
     * 控制 高级版 和 基础版。0:高级版，1:基础版 3:智能模式
     */
    const val ADV_MODE = "ADV_MODE"

    /**
     * Each call returns a new editor from sp, so the puts and the final apply() or commit() must
     * be chained on the same returned instance; applying a second editor() would drop the earlier
     * puts.
     */
    @JvmStatic
    fun editor(): SharedPreferences.Editor {
        return sp.edit()
    }

    @JvmStatic
    operator fun get(key: String, pref: Float) = sp.getFloat(key, pref)

    @JvmStatic
    operator fun get(key: String, pref: Long) = sp.getLong(key, pref)

    @JvmStatic
    operator fun get(key: String, pref: Int) = sp.getInt(key, pref)

    /**
     * A missing key returns pref as given, possibly null; a bare null default matches both this
     * and the Set overload and will not compile unless typed.
     */
    @JvmStatic
    operator fun get(key: String, pref: String?): String? = sp.getString(key, pref)

    /**
     * A missing key yields the empty string, and the elvis turns any null from the platform call
     * into "", so the result is never null.
     */
    @JvmStatic
    operator fun get(key: String): String = sp.getString(key, "") ?: ""

    /**
     * Under the SharedPreferences contract the returned set must not be modified; copy it before
     * changing it and storing it back.
     */
    @JvmStatic
    operator fun get(key: String, pref: Set<String>?): Set<String>? = sp.getStringSet(key, pref)

    @JvmStatic
    operator fun get(key: String, pref: Boolean) = sp.getBoolean(key, pref)

}
