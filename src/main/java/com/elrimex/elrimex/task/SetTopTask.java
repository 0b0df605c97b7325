/*
 * Requests that a post be stuck to the top (identified by tid and pid within a host area) and
 * returns the result as an RxJava Single. The request runs on subscription on the io scheduler,
 * and a null response is turned into an empty response object so the Single always succeeds.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SetPostStickRequestData;
import com.elrimex.elrimex.communication.data.SetPostStickResponseData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class SetTopTask {
    public Single<SetPostStickResponseData> setTop(String tid, String pid, String hostAreaName) {
        return Single.create((SingleOnSubscribe<SetPostStickResponseData>) emitter -> {
            ApiAccessor accessor = ApiAccessor.getAccessor();
            // Error return is enabled on the accessor before the request is executed, which sets
            // how this request's errors are reported.
            accessor.setReturnError(true);
            SetPostStickRequestData requestData = new SetPostStickRequestData();
            requestData.setTid(tid);
            requestData.setPid(pid);
            requestData.setDominCity(hostAreaName);
            SetPostStickResponseData responseData = (SetPostStickResponseData) accessor.execute(requestData);
            // This keeps onSuccess from receiving null, which a Single does not allow. Callers
            // detect failure from the empty object's fields rather than from onError.
            if (responseData == null) {
                responseData = new SetPostStickResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }
}
