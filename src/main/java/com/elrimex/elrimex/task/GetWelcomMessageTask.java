/*
 * Fetches the welcome message as a cold Single on the io scheduler. Any non-null response is
 * marked as successful, and a null response is replaced with a default-constructed one. Exceptions
 * from the request are not caught and fail the Single.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetWelcomMessageRequestData;
import com.elrimex.elrimex.communication.data.GetWelcomMessageResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class GetWelcomMessageTask {
    public Single<GetWelcomMessageResponseData> getData() {
        return Single.create(new SingleOnSubscribe<GetWelcomMessageResponseData>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<GetWelcomMessageResponseData> emitter) throws Exception {
                GetWelcomMessageResponseData responseData = (GetWelcomMessageResponseData) ApiAccessor.getAccessor().execute(
                        new GetWelcomMessageRequestData());
                // The success flag is overwritten with true for every non-null response, whatever
                // it held before. This lets callers tell a real response from the default object,
                // whose flag is left as constructed.
                if (responseData != null) responseData.setSuccess(true);
                emitter.onSuccess(responseData == null ? new GetWelcomMessageResponseData() : responseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
