/*
 * Wraps a medal-award request in a lazy RxJava Single. On subscription it sends the increase value
 * and the current city through ApiAccessor.getAccessor on the io scheduler. A null response is
 * replaced by an empty response object, so that case still reaches subscribers as a success value.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AppAwardMedalRequestData;
import com.elrimex.elrimex.communication.data.AppAwardMedalResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AppAwardMedalTask {

    public Single<AppAwardMedalResponseData> getData(int increaseValue) {
        // Nothing is sent until the Single is subscribed. Each subscription sends a fresh request,
        // and an exception thrown inside create reaches the subscriber through onError.
        return Single.<AppAwardMedalResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getAccessor();
            AppAwardMedalRequestData appAwardMedalRequestData = new AppAwardMedalRequestData();
            appAwardMedalRequestData.setIncreaseValue(increaseValue);
            appAwardMedalRequestData.setDominCity(AppContent.getCityName());
            AppAwardMedalResponseData
                    result = (AppAwardMedalResponseData) accessor.execute(
                    appAwardMedalRequestData);
            // RxJava 2 rejects null in onSuccess, so substituting an empty object keeps a null
            // response from turning into an error.
            if (result == null) {
                result = new AppAwardMedalResponseData();
            }
            emitter.onSuccess(result);
        }).subscribeOn(
                Schedulers.io()
        );
    }
}
