package com.elrimex.elrimex.common;

import android.net.Uri;
import android.webkit.CookieManager;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.statisticssdk.util.DomainUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in cookies (sbs_auth_id, sbs_auth_uid) the site's web pages need, set on the site's
 * domain and on its spare domains.
 */
public class CookieBaseManager {

    private static final String COOKIE_DOMAIN = ".forum.example";

    private static List<String> domains() {
        List<String> list = new ArrayList<>();
        list.add(COOKIE_DOMAIN);
        if (DomainUtil.spareDomain != null) {
            list.addAll(DomainUtil.spareDomain);
        }
        return list;
    }

    /** Whether a page is on a domain that gets the sign-in cookies. */
    public static boolean meetCookieDomain(String url) {
        if (CommonUtil.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String domain : domains()) {
            String d = domain.startsWith(".") ? domain.substring(1) : domain;
            if (host.equals(d) || host.endsWith("." + d)) return true;
        }
        return false;
    }

    /** Sets a "name=value" cookie on every cookie domain. */
    public static void setCookieValue(CookieManager cookieManager, String cookie) {
        if (cookieManager == null || CommonUtil.isEmpty(cookie)) return;
        cookieManager.setAcceptCookie(true);
        for (String domain : domains()) {
            cookieManager.setCookie(domain, cookie + "; domain=" + domain + "; path=/");
        }
        cookieManager.flush();
    }

    /** Sets the two sign-in cookies ("sbs_auth_id=...", "sbs_auth_uid=..."). */
    public static void setWebCookie(String authId, String authUid) {
        CookieManager cookieManager = CookieManager.getInstance();
        setCookieValue(cookieManager, authId.contains("=") ? authId : "sbs_auth_id=" + authId);
        setCookieValue(cookieManager, authUid.contains("=") ? authUid : "sbs_auth_uid=" + authUid);
    }

    /** The cookies the web view holds for a page. */
    public static String getCookie(String url) {
        if (CommonUtil.isEmpty(url)) return null;
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * Makes sure a signed-in user's web cookies are set before a page loads: fetches them when
     * missing, then calls back (at once when nothing is to be done).
     */
    public static void checkAuthCookie(TaskCallBack callBack) {
        String cookies = CookieManager.getInstance().getCookie(COOKIE_DOMAIN);
        boolean complete = cookies != null && cookies.contains("sbs_auth_id") && cookies.contains("sbs_auth_uid");
        if (!LoginUser.isLogin() || complete) {
            if (callBack != null) {
                callBack.onTaskDataCallback(null);
            }
            return;
        }
        GetCurrentUserAuthCookie task = new GetCurrentUserAuthCookie();
        task.callBack = callBack;
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }
}
