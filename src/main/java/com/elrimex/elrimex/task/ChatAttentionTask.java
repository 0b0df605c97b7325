/*
 * Follows a user and then fetches a send token for messaging that user. Both calls run in order
 * inside one Single on the io scheduler, starting only when something subscribes. The Single
 * always emits a string: the token on full success, or "" when any step fails its checks.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionRequestData;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.CanSendMsgRequestData;
import com.elrimex.elrimex.communication.data.CanSendMsgResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class ChatAttentionTask {

    public ChatAttentionTask() {

    }

    public Single<String> doAttention(final long uid) {
        // Each subscription runs both requests again, because the work sits inside Single.create.
        return Single.create((SingleEmitter<String> emitter) -> {
                    Accessor accessor = ApiAccessor.getAccessor();
        AddAttentionRequestData addAttentionRequestData = new AddAttentionRequestData();
        addAttentionRequestData.setUids(String.valueOf(uid));
        addAttentionRequestData.setDominCity(AppContent.getCityName());
        AddAttentionResponseData responseData = (AddAttentionResponseData) accessor.execute(addAttentionRequestData);
        // uid is checked only after the follow call. A uid of 0 or less, a null response, or any
        // code other than 1 ends with "" and skips the token request.
        if (uid <= 0 || responseData == null || responseData.getCode() != 1) {
            emitter.onSuccess("");
            return;
        }
        CanSendMsgRequestData canSendMsgRequestData = new CanSendMsgRequestData();
        canSendMsgRequestData.setSendUid(String.valueOf(uid));
        CanSendMsgResponseData canSendMsgResponseData = (CanSendMsgResponseData) accessor.execute(canSendMsgRequestData);
        // A null token response also gives "", so subscribers tell failure apart only by the empty
        // string, not by an error from these checks.
        emitter.onSuccess(canSendMsgResponseData != null ? canSendMsgResponseData.getSend_token() : "");
                }
        ).subscribeOn(Schedulers.io());
    }
}
