/*
 * Static helpers for a user's home page, most of which wrap one API request in an RxJava Single
 * that runs on the IO scheduler when subscribed. Each of these builds its request, usually tags it
 * with the app's current city from AppContent as the domain city, and executes it through the
 * accessor from ApiAccessor.getAccessor. A null result is replaced by an empty response object.
 * The two getMyGather overloads instead return the Retrofit service's Single directly. The
 * logged-in id from LoginUser decides the early exit in getHomePrivate and the uid that
 * getMyGather sends.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAttentionRequestData;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetFansRequestData;
import com.elrimex.elrimex.communication.data.GetFansResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingRequestData;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingResponseData;
import com.elrimex.elrimex.communication.data.GetUserDiamondInfoRequestData;
import com.elrimex.elrimex.communication.data.GetUserDiamondInfoResponseData;
import com.elrimex.elrimex.communication.data.GetUserFromJiaRequestData;
import com.elrimex.elrimex.communication.data.GetUserFromJiaResponseData;
import com.elrimex.elrimex.communication.data.GetUserOtherDataRequestData;
import com.elrimex.elrimex.communication.data.GetUserOtherDataResponseData;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class HisHomeHelper {

    /**
     * Loads page tpage of uid's attention list, 20 entries per page. The domain city is always the
     * app's current city, never one from the caller.
     */
    public static Single<GetAttentionResponseData> getAttenTask(long uid, int tpage) {
        return Single.<GetAttentionResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetAttentionRequestData requestData = new GetAttentionRequestData();
            requestData.setUid(uid);
            requestData.setPage(tpage);
            requestData.setPerPage(20);
            requestData.setDominCity(AppContent.getCityName());
            GetAttentionResponseData getAttentionResponseData = (GetAttentionResponseData) accessor.execute(requestData);
            if (getAttentionResponseData == null) {
                getAttentionResponseData = new GetAttentionResponseData();
            }
            emitter.onSuccess(getAttentionResponseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * No uid is set on this request, and all four with-flags are enabled: comment number, LouNews
     * number, favs and posts.
     */
    public static Single<GetMyInfoResponseData> getCurrenUserInfo() {
        return Single.<GetMyInfoResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetMyInfoRequestData requestData = new GetMyInfoRequestData();
            requestData.setWithCommentNum(true);
            requestData.setWithLouNewsNum(true);
            requestData.setWithFavs(true);
            requestData.setWithPosts(true);
            requestData.setDominCity(AppContent.getCityName());
            GetMyInfoResponseData data = (GetMyInfoResponseData) accessor.execute(requestData);
            if (data == null) {
                data = new GetMyInfoResponseData();
            }
            emitter.onSuccess(data);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches diamond info for hisUid with the current city as the domain. An empty object
     * replaces a null result.
     */
    public static Single<GetUserDiamondInfoResponseData> getDiamondInfo(long hisUid) {
        return Single.<GetUserDiamondInfoResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetUserDiamondInfoRequestData requestData = new GetUserDiamondInfoRequestData();
            requestData.setUid(hisUid);
            requestData.setDominCity(AppContent.getCityName());
            GetUserDiamondInfoResponseData responseData = (GetUserDiamondInfoResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetUserDiamondInfoResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Works like getAttenTask but for the fans list, with the same page size of 20 and the same
     * current-city domain.
     */
    public static Single<GetFansResponseData> getFansTask(long uid, int tpage) {
        return Single.<GetFansResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetFansRequestData requestData = new GetFansRequestData();
            requestData.setUid(uid);
            requestData.setPage(tpage);
            requestData.setPerPage(20);
            requestData.setDominCity(AppContent.getCityName());
            GetFansResponseData responseData = (GetFansResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetFansResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Requires a logged-in user id above zero. The request itself carries only hisUid and has no
     * domain city.
     */
    public static Single<GetPrivateMatterSettingResponseData> getHomePrivate(long hisUid) {
        return Single.<GetPrivateMatterSettingResponseData>create(emitter -> {
            long uid = LoginUser.getUserId();
            // With no logged-in user an empty response is emitted without asking the server.
            if (uid <= 0) {
                emitter.onSuccess(new GetPrivateMatterSettingResponseData());
                return;
            }
            Accessor accessor = ApiAccessor.getAccessor();
            GetPrivateMatterSettingRequestData requestData = new GetPrivateMatterSettingRequestData();
            requestData.setUid(hisUid);
            GetPrivateMatterSettingResponseData responseData = (GetPrivateMatterSettingResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetPrivateMatterSettingResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends 0 when uid is the logged-in user's own id, and uid otherwise; for example, viewing uid
     * 42 while logged in as 42 sends 0. The Single comes straight from the Retrofit service, so no
     * scheduler is applied here.
     */
    public static Single<Gathers> getMyGather(long uid) {
        return RetrofitFactory.Companion
                .getInstance()
                .getService(JavaApiService.class)
                .getMyGather(uid == LoginUser.getUserId() ? 0 : uid);
    }

    /**
     * Fetches other data for hisUid with the current city as the domain, and a null result becomes
     * an empty object.
     */
    public static Single<GetUserOtherDataResponseData> getOtherData(long hisUid) {
        return Single.<GetUserOtherDataResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetUserOtherDataRequestData requestData = new GetUserOtherDataRequestData();
            requestData.setHisUid(hisUid);
            requestData.setDominCity(AppContent.getCityName());
            GetUserOtherDataResponseData responseData = (GetUserOtherDataResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new GetUserOtherDataResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only hisUid and sets no domain city. A null result becomes an empty response.
     */
    public static Single<GetUserFromJiaResponseData> getUserCityName(long hisUid) {
        return Single.<GetUserFromJiaResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetUserFromJiaRequestData requestData = new GetUserFromJiaRequestData();
            requestData.setUid(hisUid);
            GetUserFromJiaResponseData jiaResponseData = (GetUserFromJiaResponseData) accessor.execute(requestData);
            if (jiaResponseData == null) {
                jiaResponseData = new GetUserFromJiaResponseData();
            }
            emitter.onSuccess(jiaResponseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike getMyGather(long), which maps the user's own id to 0, this overload sends the
     * logged-in id itself.
     */
    public static Single<Gathers> getMyGather() {
        return RetrofitFactory.Companion
                .getInstance()
                .getService(JavaApiService.class)
                .getMyGather(LoginUser.getUserId());
    }
}
