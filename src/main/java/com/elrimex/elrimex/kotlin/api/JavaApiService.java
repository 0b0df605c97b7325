/*
 * Retrofit endpoint definitions for the app's HTTP API, all issued as GET requests with their
 * arguments sent as query parameters. The calls cover saved gathers, gather threads, linking
 * outside accounts, per-app user data, teenage-mode data, message revert and weak-password checks.
 * Single-returning calls produce one response. Observable-returning calls are subscribed to in the
 * same way by Rx callers. Most methods add a header_extend header with the value update or app.
 * getAppUserData and setAppUserData send no such header.
 */
package com.elrimex.elrimex.kotlin.api;

import com.elrimex.elrimex.communication.data.IsWeakPasswordUserResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.kotlin.api.response.BindOutSiteUserV3;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.api.response.GetBindWeixinUser;
import com.elrimex.elrimex.kotlin.api.response.Success;
import com.elrimex.elrimex.kotlin.api.response.TeenageData;
import com.elrimex.elrimex.kotlin.api.response.UserData;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface JavaApiService {
    /**
     * long and int parameters are primitives, so they are always present in the query string; a
     * value of 0 is sent as 0, not left out.
     */
    @Headers({"header_extend:update"})
    @GET("/api/myinfo/deleteMyGather")
    Single<Gathers> DeleteMyGather(@Query("uid") long uid, @Query("gatherId") String gatherId);

    @Headers({"header_extend:update"})
    @GET("/api/thread/addGatherThread")
    Single<Success> addGatherThread(@Query("gatherId") String gatherId, @Query("tid") long tid, @Query("fid") long fid, @Query("publishTimeStr") String publishTimeStr, @Query("cityName") String cityName);

    @Headers({"header_extend:update"})
    @GET("/api/outSite/bindOutSiteUserV3")
    Observable<BindOutSiteUserV3> bindOutSiteUserV3(@Query("code") String code, @Query("appid") String appid, @Query("appType") String appType);

    @Headers({"header_extend:update"})
    @GET("/api/thread/delGatherThread")
    Single<Success> delGatherThread(@Query("gatherId") String gatherId, @Query("tid") long tid, @Query("fid") long fid);

    @GET("/api/app/getAppUserData")
    Single<UserData> getAppUserData(@Query("appName") String appName, @Query("key") String key);

    @Headers({"header_extend:update"})
    @GET("/api/outSite/getBindWeixinUser")
    Observable<GetBindWeixinUser> getBindWeixinUser(@Query("code") String code, @Query("appid") String appid, @Query("appType") String appType);

    @Headers({"header_extend:update"})
    @GET("/api/myinfo/getMyGather")
    Single<Gathers> getMyGather(@Query("uid") long uid);

    @Headers({"header_extend:app"})
    @GET("/api/user/getTeenAgeData")
    Single<TeenageData> getTeenAgeData();

    @Headers({"header_extend:update"})
    @GET("/api/user/isWeakPasswordUser")
    Single<IsWeakPasswordUserResponseData> isWeakPasswordUser(@Query("cityName") String cityName);

    @Headers({"header_extend:update"})
    @GET("/api/myinfo/reportGather")
    Observable<JSONResponseData> reportGather(@Query("gatherId") String gatherId, @Query("pics") String pics, @Query("description") String description, @Query("reason") String reason, @Query("uid") Long uid);

    @Headers({"header_extend:update"})
    @GET("/api/msg/revertMsg")
    Observable<Success> revertMsg(@Query("contentId") long contentId, @Query("dialogId") long dialogId);

    /**
     * Unlike most methods here, this call and getAppUserData carry no header_extend header, so any
     * handling keyed on that header does not apply to them.
     */
    @GET("/api/app/setAppUserData")
    Single<Success> setAppUserData(@Query("appName") String appName, @Query("key") String key, @Query("data") String data);

    /**
     * useTime is nullable like reportGather's uid. Passing null sends only pw.
     */
    @Headers({"header_extend:app"})
    @GET("/api/user/setTeenAgeData")
    Single<TeenageData> setTeenAgeData(@Query("pw") String pw, @Query("useTime") Long useTime);

    @Headers({"header_extend:app"})
    @GET("/api/user/setTeenAgeDataStatus")
    Single<TeenageData> setTeenAgeDataStatus(@Query("pw") String pw, @Query("actionType") int actionType);

    @Headers({"header_extend:update"})
    @GET("/api/user/unBindWeiXin")
    Observable<Success> unBindWeiXin();
}
