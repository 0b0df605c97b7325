/*
 * Sends a new message-setting value to the server and exposes the result as an RxJava Single. The
 * request is built and executed inside Single.create, so it runs only on subscription and on the
 * io scheduler; each subscription sends the request again.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SetMessageSettingRequestData;
import com.elrimex.elrimex.communication.data.SetMessageSettingResponseData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class SetMessageSettingTask {
    public Single<SetMessageSettingResponseData> getData(int messageSetting) {
        return Single.create((SingleOnSubscribe<SetMessageSettingResponseData>) emitter -> {
            Accessor accessor = ApiAccessor.getAccessor();
            SetMessageSettingRequestData requestData = new SetMessageSettingRequestData();
            requestData.setValue(messageSetting);
            SetMessageSettingResponseData responseData = (SetMessageSettingResponseData) accessor.execute(requestData);
            // A Single cannot emit null, so a missing response is replaced by an empty
            // SetMessageSettingResponseData. Subscribers therefore always land in onSuccess and
            // must inspect the object's fields to detect failure.
            if (responseData == null) {
                responseData = new SetMessageSettingResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }
}
