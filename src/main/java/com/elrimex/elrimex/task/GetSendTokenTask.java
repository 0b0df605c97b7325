/*
 * Fetches a send token for messaging the given user as a Single on the io scheduler. It emits the
 * token string from the response, or an empty string when no response comes back.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CanSendMsgRequestData;
import com.elrimex.elrimex.communication.data.CanSendMsgResponseData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class GetSendTokenTask {
    public Single<String> getData(long uid){
        return Single.<String>create(emitter -> {
            Accessor sendToken = ApiAccessor.getAccessor();

            CanSendMsgRequestData canSendMsgRequestData = new CanSendMsgRequestData();
            // The uid is sent as its decimal string.
            canSendMsgRequestData.setSendUid(String.valueOf(uid));

            CanSendMsgResponseData canSendMsgResponseData = (CanSendMsgResponseData) sendToken.execute(canSendMsgRequestData);

            // Only a null response leads to the empty string; a present response's token is
            // emitted exactly as returned.
            emitter.onSuccess(canSendMsgResponseData != null ? canSendMsgResponseData.getSend_token() : "");
        })
                .subscribeOn(Schedulers.io());
    }
}
