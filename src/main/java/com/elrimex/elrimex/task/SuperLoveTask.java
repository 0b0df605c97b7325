/*
 * Wraps one request, keyed by a user id and the current city name, in a lazy RxJava Single. The
 * call runs only when the Single is subscribed, and then on the io scheduler.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SuperLoveRequestData;
import com.elrimex.elrimex.communication.data.SuperLoveResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class SuperLoveTask {
    public Single<SuperLoveResponseData> getData(final long uid) {
        return Single.<SuperLoveResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getAccessor();
            SuperLoveRequestData requestData = new SuperLoveRequestData();
            requestData.setUid(uid);
            requestData.setDominCity(AppContent.getCityName());
            SuperLoveResponseData response = (SuperLoveResponseData) accessor.execute(requestData);
            // A null response is replaced by an empty instance, so subscribers get a success value
            // instead of the error RxJava raises when null is emitted.
            if(response == null){
                response = new SuperLoveResponseData();
            }
            emitter.onSuccess(response);
        }).subscribeOn(Schedulers.io());
    }
}
