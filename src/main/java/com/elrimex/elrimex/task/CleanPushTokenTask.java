/*
 * Wraps one clean-push-token request in a Single that runs on the io scheduler each time it is
 * subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanPushTokenRequestData;
import com.elrimex.elrimex.communication.data.CleanPushTokenResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class CleanPushTokenTask {

    public CleanPushTokenTask() {
    }

    public Single<CleanPushTokenResponseData> getData() {
        return Single.create((SingleEmitter<CleanPushTokenResponseData> emitter) -> {
                    CleanPushTokenResponseData cleanPushTokenResponseData = (CleanPushTokenResponseData) ApiAccessor.getAccessor().execute(new CleanPushTokenRequestData());
                    // A null response becomes a new empty response object, because RxJava 2 does
                    // not allow null in onSuccess.
                    emitter.onSuccess(cleanPushTokenResponseData == null ? new CleanPushTokenResponseData() : cleanPushTokenResponseData);
                }
        ).subscribeOn(Schedulers.io());
    }
}
