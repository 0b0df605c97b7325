/*
 * Fetches profile data for one user id in the current city on the io scheduler.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.LoveUserInfoRequestData;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetLoveUserInfoTask {

    public Single<LoveUserInfoResponseData> getData(final long uid) {
        return Single.create((SingleOnSubscribe<LoveUserInfoResponseData>) e -> {
            Accessor accessor = ApiAccessor.getAccessor();
            LoveUserInfoRequestData requestData = new LoveUserInfoRequestData();
            requestData.setUid(uid);
            // The city is read inside the create lambda, so its value is the one current at
            // subscription.
            requestData.setDominCity(AppContent.getCityName());
            LoveUserInfoResponseData responseData = (LoveUserInfoResponseData) accessor
                    .execute(requestData);

            // A missing response becomes an empty response object, so the Single succeeds whenever
            // the request returns.
            e.onSuccess(responseData != null ? responseData : new LoveUserInfoResponseData());
        }).subscribeOn(Schedulers.io());
    }
}
