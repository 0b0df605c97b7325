/*
 * Saves a key/data pair of app user data and reports whether the server accepted it, as an RxJava
 * Observable. saveData wraps the private blocking update call so it runs on the io scheduler at
 * subscription time, emits a single Boolean and then completes.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SaveAppUserDataRequestData;
import com.elrimex.elrimex.communication.data.SaveAppUserDataResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class SetAppUserDataTask2 {

    private boolean update(String key, String data) {
        final SaveAppUserDataRequestData requestData = new SaveAppUserDataRequestData();
        requestData.setKey(key);
        requestData.setData(data);
        // The silence accessor is used so a failed save doesn't surface any accessor-level
        // messages; failure shows only as a false result.
        SaveAppUserDataResponseData responseData = (SaveAppUserDataResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
        // False covers both no response and a response whose isSuccess is false.
        return responseData != null && responseData.isSuccess();
    }

    public Observable<Boolean> saveData(String key, String data) {
        // The Observable is cold: nothing is sent until subscription, and each new subscriber
        // triggers another save request with the same key and data.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(update(key, data));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
