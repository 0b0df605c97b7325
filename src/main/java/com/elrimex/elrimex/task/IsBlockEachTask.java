/*
 * Queries the mutual block state for a set of users as a cold Single on the io scheduler. It emits
 * the server response, or a default-constructed one when the call returns null. The ids arrive as
 * one preformatted string and are sent unchanged, so the caller decides their format. Exceptions
 * from the request fail the Single.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsBlockEachRequestData;
import com.elrimex.elrimex.communication.data.IsBlockEachResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class IsBlockEachTask {
    public Single<IsBlockEachResponseData> getData(final String uids) {
        return Single.create(new SingleOnSubscribe<IsBlockEachResponseData>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<IsBlockEachResponseData> emitter) throws Exception {
                Accessor accessor = ApiAccessor.getAccessor();
                IsBlockEachRequestData requestData = new IsBlockEachRequestData();
                requestData.setUids(uids);
                IsBlockEachResponseData responseData = (IsBlockEachResponseData) accessor.execute(requestData);
                emitter.onSuccess(responseData == null ? new IsBlockEachResponseData() : responseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
