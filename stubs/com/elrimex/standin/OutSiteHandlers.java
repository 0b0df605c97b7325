// Stand-in server: the signed-in user as the linked services see him: his WeChat binding (none: the WeChat
// sign-in is a stand-in that binds no account) and his profile in the dating section.
package com.elrimex.standin;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Map;

/** outSite/ and love/ paths. */
final class OutSiteHandlers {
    private OutSiteHandlers() {
    }

    /** outSite/getOutSiteBean: the user's WeChat binding (GetOutSiteBeanResponseData.weixin_site); none is kept. */
    static Object outSiteBean(Store store, Request request) throws ApiError {
        Views.signedIn(store, request);
        return Reply.ok();
    }

    /**
     * outSite/autoLoginWeixinUser (code): no account is bound to a WeChat user, so the sign-in is refused with
     * 2020108, the one refusal the app's WeChat sign-in callbacks handle (禁止登录, the session cleared).
     */
    static Object autoLoginWeixin(Store store, Request request) throws ApiError {
        throw new ApiError(2020108, "no account is bound to this WeChat user");
    }

    /**
     * love/userInfo: the signed-in user in the dating section (LoveUserInfoResponseData): sex (female 1, male 0),
     * age from the birthday, real-name verified when a mobile is bound; he has no dating profile thread (tid 0).
     */
    static Object loveUserInfo(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        int age = 0;
        try {
            age = me.birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(me.birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            // A birthday in another form gives no age.
        }
        Map<String, Object> map = Reply.ok();
        map.put("sex", "female".equals(me.gender) ? 1 : "male".equals(me.gender) ? 0 : -1);
        map.put("age", age);
        map.put("real_verify", me.mobile.isEmpty() ? 0 : 1);
        map.put("avatar_url", me.avatar);
        map.put("status", 0);
        map.put("tid", 0);
        map.put("thread_private", 0);
        map.put("zhuxiao_apply_status", 0);
        return map;
    }
}
