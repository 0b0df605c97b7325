/*
 * Returns a lazy Single that sends one UpdateMyUserBlock request carrying a target user id and an
 * operation code. Once subscribed, it emits the server response on the io scheduler.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdateMyUserBlockRequestData;
import com.elrimex.elrimex.communication.data.UpdateMyUserBlockResponseData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class UpdateMyUserBlockTask {
    public Single<UpdateMyUserBlockResponseData> getData(final long banUid, final int opration) {
        return Single.<UpdateMyUserBlockResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getAccessor();
            UpdateMyUserBlockRequestData requestData = new UpdateMyUserBlockRequestData();
            requestData.setBanUid(banUid);
            // opration is forwarded as given, with no range check here.
            requestData.setOpration(opration);
            UpdateMyUserBlockResponseData response = (UpdateMyUserBlockResponseData) accessor.execute(requestData);
            // A null response becomes an empty response object, so the Single still succeeds.
            // Callers must inspect its fields to tell a failure from a success.
            if(response == null){
                response = new UpdateMyUserBlockResponseData();
            }
            emitter.onSuccess(response);
        }).subscribeOn(Schedulers.io());
    }
}
