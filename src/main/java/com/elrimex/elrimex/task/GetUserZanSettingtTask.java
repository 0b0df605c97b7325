/*
 * Reads and writes the current user's like-list setting through blocking API calls wrapped in
 * RxJava Singles on the io scheduler. Both methods tag the request with the app's current city
 * name, read when a subscriber arrives. Both replace a null response with a default-constructed
 * response object, so subscribers always get a non-null value. Neither catches exceptions, so a
 * throwing request fails the Single rather than being logged.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCurrentUserZanListSettingRequestData;
import com.elrimex.elrimex.communication.data.GetCurrentUserZanListSettingResponseData;
import com.elrimex.elrimex.communication.data.SetCurrentUserZanListSettingRequestData;
import com.elrimex.elrimex.communication.data.SetCurrentUserZanListSettingResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class GetUserZanSettingtTask {

    /**
     * 获取用户赞列表设置
     */
    public Single<GetCurrentUserZanListSettingResponseData> getUserZan(long uid) {
        return Single.create(new SingleOnSubscribe<GetCurrentUserZanListSettingResponseData>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<GetCurrentUserZanListSettingResponseData> emitter) throws Exception {
                Accessor accessor = ApiAccessor.getAccessor();
                GetCurrentUserZanListSettingRequestData requestData = new GetCurrentUserZanListSettingRequestData();
                requestData.setUid(uid);
                // The city is read at subscription time, not when getUserZan is called, so a city
                // change between the two is picked up.
                requestData.setDominCity(AppContent.getCityName());
                GetCurrentUserZanListSettingResponseData responseData = (GetCurrentUserZanListSettingResponseData) accessor.execute(requestData);
                // A null result becomes a default-constructed response, so callers must inspect
                // its fields rather than test for null to detect a failed call.
                emitter.onSuccess(responseData == null ? new GetCurrentUserZanListSettingResponseData() : responseData);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 设置用户赞列表
     */
    public Single<SetCurrentUserZanListSettingResponseData> setUserZan(final boolean enabled) {
        return Single.create(new SingleOnSubscribe<SetCurrentUserZanListSettingResponseData>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<SetCurrentUserZanListSettingResponseData> emitter) throws Exception {
                Accessor accessor = ApiAccessor.getAccessor();
                SetCurrentUserZanListSettingRequestData requestData = new SetCurrentUserZanListSettingRequestData();
                // Only the enabled flag and the city are sent. Unlike getUserZan, no uid is set on
                // this request.
                requestData.setEnabled(enabled);
                requestData.setDominCity(AppContent.getCityName());
                SetCurrentUserZanListSettingResponseData responseData = (SetCurrentUserZanListSettingResponseData) accessor.execute(requestData);
                emitter.onSuccess(responseData == null ? new SetCurrentUserZanListSettingResponseData() : responseData);
            }
        }).subscribeOn(Schedulers.io());
    }

}
