/*
 * Fetches the thread page configuration for one city through the shared API accessor. It returns a
 * Single whose blocking call runs on the io scheduler only when subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetThreadPageConfigRequestData;
import com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class GetThreadPageConfigTask {

    public Single<GetThreadPageConfigResponseData> getData(String cityName) {
        return Single.create((SingleEmitter<GetThreadPageConfigResponseData> emitter) -> {
            Accessor mAccessor = ApiAccessor.getAccessor();
            GetThreadPageConfigRequestData data = new GetThreadPageConfigRequestData();
            data.setCityName(cityName);
            GetThreadPageConfigResponseData responseData =
                    (GetThreadPageConfigResponseData) mAccessor.execute(data);
            // Only a real response gets its success flag set to true; the value returned by
            // setSuccess is what gets emitted. The empty fallback instance is emitted with its
            // success flag left untouched.
            emitter.onSuccess(responseData != null?responseData.setSuccess(true):new GetThreadPageConfigResponseData());
        }).subscribeOn(Schedulers.io());
    }
}
