/*
 * Gives the app one key-value store: a single private SharedPreferences file named "PrefsFile",
 * opened once when the class is initialised and read through typed static get overloads. Writes go
 * through editor(), and the string constants below are the key names used in that file. The static
 * field is created from App.Companion.getInstance(), so that object must be usable as a Context
 * before SpUtil is first touched.
 */
package com.elrimex.elrimex.kotlin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrimex.elrimex.kotlin.App;

import java.util.Set;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpUtil {
    
    /**
     * Every method except getSp is static; INSTANCE is the way to reach getSp.
     */
    public static final SpUtil INSTANCE = new SpUtil();
    
    private SpUtil() {
    }
    
    /**
     * Shared by every method of this class and kept for as long as the class stays loaded.
     */
    @NotNull
    private final static SharedPreferences sp = App.Companion.getInstance().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
    
    @NotNull
    public final SharedPreferences getSp() {
        return sp;
    }
    
    /**
     * Each call returns a new Editor, so the puts and the apply or commit must be chained on the
     * same instance: editor().putInt(k, 1); editor().apply(); writes nothing.
     */
    @NotNull
    @JvmStatic
    public static final SharedPreferences.Editor editor() {
        SharedPreferences.Editor editor = sp.edit();
        return editor;
    }
    
    /**
     * A missing key yields "" rather than null. A key stored with a non-string value makes
     * getString throw ClassCastException, and the same holds for every typed getter here.
     */
    @NotNull
    @JvmStatic
    public static final String get(@NotNull String key) {
        String string = sp.getString(key, "");
        if (string == null) {
            return "";
        }
        return string;
    }
    
    /**
     * The overload is chosen by the default's static type: get(k, 0L) reads a long and get(k, 0)
     * reads an int. A long stored under k and read with get(k, 0) therefore throws
     * ClassCastException.
     */
    @JvmStatic
    public static final long get(@NotNull String key, long defValue) {
        return sp.getLong(key, defValue);
    }
    
    @JvmStatic
    public static final int get(@NotNull String key, int defValue) {
        return sp.getInt(key, defValue);
    }
    
    /**
     * A bare null default matches both this overload and the String one, so get(k, null) does not
     * compile without a cast. The returned set is the instance held by SharedPreferences and
     * should not be modified.
     */
    @JvmStatic
    @Nullable
    public static final Set<String> get(@NotNull String key, @Nullable Set<String> defValue) {
        return sp.getStringSet(key, defValue);
    }
    
    @JvmStatic
    public static final boolean get(@NotNull String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
    
    /**
     * get(k, 1f) selects this overload, while get(k, 1.0) passes a double, which matches no
     * overload and does not compile.
     */
    @JvmStatic
    public static final float get(@NotNull String key, float defValue) {
        return sp.getFloat(key, defValue);
    }
    
    /**
     * Unlike get(key), a missing key returns defValue unchanged, which may be null.
     */
    @JvmStatic
    @Nullable
    public static final String get(@NotNull String key, @Nullable String defValue) {
        return sp.getString(key, defValue);
    }
    
    /**
     * Each constant's value, not its name, is the key written to the file. Renaming a constant is
     * harmless, but changing a value leaves data saved under the old string unreadable.
     */
    @NotNull
    public static final String ADV_MODE = "ADV_MODE";
    
    @NotNull
    public static final String BLACKLISTPWD = "BLACKLISTPWD";
    
    @NotNull
    public static final String CLIP_BOARD = "CLIP_BOARD";
    
    @NotNull
    public static final String DEVICEID = "DEVICEID";
    
    @NotNull
    public static final String GENDERPRIVATE = "GENDERPRIVATE";
    
    @NotNull
    public static final String GUID = "GUID";
    
    @NotNull
    public static final String INFOPROGRESS = "INFOPROGRESS";
    
    @NotNull
    public static final String ISFIRSTINTOVIDEOFULLSCREEN = "ISFIRSTINTOVIDEOFULLSCREEN";
    
    /**
     * This value differs from the constant's name, so searches of saved data must use the value.
     * The same holds for ISLOWPWDNEEDNOTICE and SAVEDEVICEINFO.
     */
    @NotNull
    public static final String ISFIRSTLOGIN = "firstlogin2.2.0";

    @NotNull
    public static final String ISFIRSTSHOWWEARMEDAL = "ISFIRSTSHOWWEARMEDAL";

    @NotNull
    public static final String ISFIRSTSHOWSELECTMEDAL = "ISFIRSTSHOWSELECTMEDAL";

    @NotNull
    public static final String ISHASUPDATE = "ISHASUPDATE";
    
    @NotNull
    public static final String ISHAVENEWNOTICETOZERO = "ISHAVENEWNOTICETOZERO";
    
    @NotNull
    public static final String ISLOWPWDNEEDNOTICE = "SLOWPWDNEEDNOTICE";
    
    @NotNull
    public static final String ISLOWPWDUSER = "ISLOWPWDUSER";
    
    @NotNull
    public static final String ISMAINID = "ISMAINID";
    
    @NotNull
    public static final String ISNIGHTMODE = "ISNIGHTMODE";
    
    @NotNull
    public static final String ISQQLOGIN = "ISQQLOGIN";
    
    @NotNull
    public static final String ISTHIRDWAYLOGIN = "ISTHIRDWAYLOGIN";
    
    @NotNull
    public static final String ISVALID = "ISVALID";
    
    @NotNull
    public static final String ISWEIBOLOGIN = "ISWEIBOLOGIN";
    
    @NotNull
    public static final String ISWIFIDOWNPIC = "ISWIFIDOWNPIC";
    
    @NotNull
    public static final String ISWXLOGIN = "ISWXLOGIN";

    @NotNull
    public static final String KEY_SYSTEM_TIME_DIFF = "KEY_SYSTEM_TIME_DIFF";

    @NotNull
    public static final String LOADLOCALWEBVIEW = "LOADLOCALWEBVIEW";

    @NotNull
    public static final String LOCAL_ICON_VERSION = "LOCAL_ICON_VERSION";

    @NotNull
    public static final String LOGINWAYTYPE = "LOGINWAYTYPE";

    @NotNull
    public static final String LOGIN_SHOW_WEAK_PASSWORD_DIALOG = "LOGIN_SHOW_WEAK_PASSWORD_DIALOG";

    @NotNull
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    
    @NotNull
    public static final String MOBILEBIND = "MOBILEBIND";

    @NotNull
    public static final String ORIGINAL_DEVICEID = "ORIGINAL_DEVICEID";

    @NotNull
    public static final String PREF_KEY_BEFORELOCATIONCITY = "PREF_KEY_BEFORELOCATIONCITY";
    
    @NotNull
    public static final String PREF_KEY_BEFORELOCATIONCITYNAME = "PREF_KEY_BEFORELOCATIONCITYNAME";
    
    @NotNull
    public static final String PREF_KEY_BIRTHDAY = "PREF_KEY_BIRTHDAY";
    
    @NotNull
    public static final String PREF_KEY_CITYNAME = "PREF_KEY_CITYNAME";
    
    @NotNull
    public static final String PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID";
    
    @NotNull
    public static final String PREF_KEY_EMAIL = "PREF_KEY_EMAIL";
    
    @NotNull
    public static final String PREF_KEY_GENDER = "PREF_KEY_GENDER";
    
    @NotNull
    public static final String PREF_KEY_GID = "PREF_KEY_GID";
    
    @NotNull
    public static final String PREF_KEY_LIFESTAGE = "PREF_KEY_LIFESTAGE";
    
    @NotNull
    public static final String PREF_KEY_LOCATIONCITY = "PREF_KEY_LOCATIONCITY";
    
    @NotNull
    public static final String PREF_KEY_LOGIN_TIME = "PREF_KEY_LOGIN_TIME";
    
    @NotNull
    public static final String PREF_KEY_MOBILE = "PREF_KEY_MOBILE";
    
    @NotNull
    public static final String PREF_KEY_OLDUSERNAME = "PREF_KEY_OLDUSERNAME";

    @NotNull
    public static final String PREF_KEY_PRIVACY_REMINDER = "PREF_KEY_PRIVACY_REMINDER";

    @NotNull
    public static final String PREF_KEY_REFRESHTOKEN = "PREF_KEY_REFRESHTOKEN";
    
    @NotNull
    public static final String PREF_KEY_REGTIME = "PREF_KEY_REGTIME";
    
    @NotNull
    public static final String PREF_KEY_SIGN = "PREF_KEY_SIGN";
    
    @NotNull
    public static final String PREF_KEY_TOKEN = "PREF_KEY_TOKEN";
    
    @NotNull
    public static final String PREF_KEY_USERAVATAR = "PREF_KEY_USERAVATAR";
    
    @NotNull
    public static final String PREF_KEY_USERID = "PREF_KEY_USERID";
    
    @NotNull
    public static final String PREF_KEY_USERLEVEL = "PREF_KEY_USERLEVEL";
    
    @NotNull
    public static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    
    @NotNull
    public static final String READFONTSIZE = "READFONTSIZE";
    
    @NotNull
    public static final String SAVEDEVICEINFO = "SAVEDEVICEINFO720";

    @NotNull
    public static final String SHOWFAVTIPTIME = "SHOWFAVTIPTIME";
    
    @NotNull
    public static final String SHOWPHONE = "SHOWPHONE";

    @NotNull
    public static final String USER_AUTH_COOKIE_ID = "USER_AUTH_COOKIE_ID";

    @NotNull
    public static final String USER_AUTH_COOKIE_UID = "USER_AUTH_COOKIE_UID";

    @NotNull
    public static final String VERSIONNAME = "VERSIONNAME";
    
    @NotNull
    public static final String VIDEOPAGE = "VIDEOPAGE";

    @NotNull
    public static final String WEBVIEWMODEVERSION = "WEBVIEWMODEVERSION";

    @NotNull
    public static final String ADVICETIME = "ADVICETIME";

    @NotNull
    public static final String COMMENTTOTALNUM = "COMMENTTOTALNUM ";

    @NotNull
    public static final String DT = "DT";

    @NotNull
    public static final String FEEDTOTALNUM = "FEEDTOTALNUM ";

    @NotNull
    public static final String GATHERTOTALNUM = "GATHERTOTALNUM ";

    @NotNull
    public static final String ISFIRST_DO_FAV = "ISFIRST_DO_FAV";

    @NotNull
    public static final String POSTTOTALNUM = "POSTTOTALNUM ";

    @NotNull
    public static final String REPLYTOTALNUM = "REPLYTOTALNUM ";

    /**
     * Unlike most keys here, this value and those of SET_SEX, ATTEN_USER and USER_INFO_FULL end in
     * an underscore. Any text appended to them forms a separate entry for each resulting string.
     */
    @NotNull
    public static final String SET_REG = "SETREG_";

    @NotNull
    public static final String SET_SEX = "SETSEX_";

    @NotNull
    public static final String TEST_WEBVIEW_URL = "TEST_WEBVIEW_URL";
    
    @NotNull
    public static final String ATTEN_USER = "ATTENUSER_";
    
    @NotNull
    public static final String USER_INFO_FULL = "USERINFOFULL_";
    
}
