/*
 * Sends a request for a third-party app's user auth code through the shared API accessor. It
 * returns a Single that makes the blocking call on the RxJava io scheduler each time it is
 * subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetThirdAppUserAuthCodeRequestData;
import com.elrimex.elrimex.communication.data.GetThirdAppUserAuthCodeResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取第三方应用的用户验证码
 */
public class GetThirdAppUserAuthCodeTask {

    public Single<GetThirdAppUserAuthCodeResponseData> getData(String appId) {
        return Single.create((SingleEmitter<GetThirdAppUserAuthCodeResponseData> emitter) -> {
            Accessor mAccessor = ApiAccessor.getAccessor();
            GetThirdAppUserAuthCodeRequestData data = new GetThirdAppUserAuthCodeRequestData();
            data.setThirdAppId(appId);
            data.setReturnAllData(true);
            GetThirdAppUserAuthCodeResponseData response = (GetThirdAppUserAuthCodeResponseData) mAccessor.execute(data);
            // Single may not emit null. A missing response is therefore replaced by a fresh empty
            // response object, so subscribers must inspect its fields rather than test for null.
            emitter.onSuccess(response != null? response : new GetThirdAppUserAuthCodeResponseData());
        }).subscribeOn(Schedulers.io());
    }
}
