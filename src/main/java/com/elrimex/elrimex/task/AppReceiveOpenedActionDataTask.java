/*
 * Reports an opened action to the server through a lazy RxJava Single. On subscription it sends a
 * fixed increase of 1 and the current city through the accessor from getSilenceAccessor on the io
 * scheduler. A null response is swapped for an empty response object before it is emitted.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AppReceiveOpenedActionDataRequestData;
import com.elrimex.elrimex.communication.data.AppReceiveOpenedActionDataResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AppReceiveOpenedActionDataTask {

    public Single<AppReceiveOpenedActionDataResponseData> getData() {
        return Single.<AppReceiveOpenedActionDataResponseData>create(emitter -> {
            // This task uses getSilenceAccessor, whereas the medal task uses getAccessor.
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getSilenceAccessor();
            AppReceiveOpenedActionDataRequestData requestData = new AppReceiveOpenedActionDataRequestData();
            // Each subscription sends one request with an increase of 1, so subscribing twice
            // reports twice.
            requestData.setIncreaseValue(1);
            requestData.setDominCity(AppContent.getCityName());
            AppReceiveOpenedActionDataResponseData
                    result = (AppReceiveOpenedActionDataResponseData) accessor.execute(requestData);
            // Emitting null would fail in RxJava 2, so an empty response object is emitted
            // instead.
            if (result == null) {
                result = new AppReceiveOpenedActionDataResponseData();
            }
            emitter.onSuccess(result);
        }).subscribeOn(Schedulers.io());
    }
}
