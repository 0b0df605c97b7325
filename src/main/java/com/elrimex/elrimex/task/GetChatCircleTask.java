/*
 * Fetches circle data for board id `bid` on the IO scheduler and always emits a response object
 * rather than an error. A non-null server reply is flagged successful. A null reply becomes a new
 * empty instance without that flag being set.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChatGetCircleRequestData;
import com.elrimex.elrimex.communication.data.ChatGetCircleResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetChatCircleTask {


    public Single<ChatGetCircleResponseData> getData(long bid) {
        return Single.create(new SingleOnSubscribe<ChatGetCircleResponseData>() {
            @Override
            public void subscribe(SingleEmitter<ChatGetCircleResponseData> emitter) {
                // The request runs synchronously inside `subscribe`, so the work happens on the IO
                // thread chosen below.
                Accessor accessor = ApiAccessor.getAccessor();
                ChatGetCircleRequestData chatGetCircleRequestData = new ChatGetCircleRequestData();
                chatGetCircleRequestData.setBid(bid);
                ChatGetCircleResponseData chatGetCircleResponseData =
                        (ChatGetCircleResponseData) accessor.execute(chatGetCircleRequestData);
                // Only a real reply gets success set to true, which is how callers distinguish it
                // from the fallback.
                if (chatGetCircleResponseData != null) chatGetCircleResponseData.setSuccess(true);
                emitter.onSuccess(chatGetCircleResponseData == null
                        ? new ChatGetCircleResponseData()
                        : chatGetCircleResponseData);
            }
        }).subscribeOn(Schedulers.io());

    }


}
