/*
 * Reports one thread id through the accessor from getSilenceAccessor and turns the outcome into a
 * Boolean Single. The Single runs on the io scheduler when subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UploadUninterestedThreadRequestData;
import com.elrimex.elrimex.communication.data.UploadUninterestedThreadResponseData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class UploadUninterestedThreadTask {
    public Single<Boolean> upload(final long tid) {
        return Single.<Boolean>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getSilenceAccessor();
            UploadUninterestedThreadRequestData requestData = new UploadUninterestedThreadRequestData(tid);
            UploadUninterestedThreadResponseData response = (UploadUninterestedThreadResponseData) accessor.execute(requestData);
            // A null response and a response whose isSuccess is false both emit false. This branch
            // therefore never emits null, and subscribers only need to test the flag.
            if(response != null && response.isSuccess()) {
                emitter.onSuccess(true);
            }else {
                emitter.onSuccess(false);
            }
        }).subscribeOn(Schedulers.io());
    }
}
