/*
 * Fetches the wedding menu for a shop's goods on the IO scheduler and always emits a response
 * object rather than an error. A non-null server reply is flagged successful. A null reply is
 * swapped for a new empty instance whose success flag is left untouched.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChatGetWeddingMenuRequestData;
import com.elrimex.elrimex.communication.data.ChatGetWeddingMenuResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetChatWeddingMenuTask {


    public Single<ChatGetWeddingMenuResponseData> getData(String shopId, String goodsId) {
        return Single.create(new SingleOnSubscribe<ChatGetWeddingMenuResponseData>() {
            @Override
            public void subscribe(SingleEmitter<ChatGetWeddingMenuResponseData> emitter) {
                // The request executes synchronously within `subscribe`, on the IO thread chosen
                // below.
                Accessor accessor = ApiAccessor.getAccessor();
                ChatGetWeddingMenuRequestData chatGetWeddingMenuRequestData = new ChatGetWeddingMenuRequestData();
                chatGetWeddingMenuRequestData.setShopId(shopId);
                chatGetWeddingMenuRequestData.setGoodsId(goodsId);
                ChatGetWeddingMenuResponseData chatGetWeddingMenuResponseData =
                        (ChatGetWeddingMenuResponseData) accessor.execute(chatGetWeddingMenuRequestData);
                // Callers must check this flag, since the null fallback is still delivered through
                // `onSuccess`.
                if (chatGetWeddingMenuResponseData != null) chatGetWeddingMenuResponseData.setSuccess(true);
                emitter.onSuccess(chatGetWeddingMenuResponseData == null
                        ? new ChatGetWeddingMenuResponseData()
                        : chatGetWeddingMenuResponseData);
            }
        }).subscribeOn(Schedulers.io());

    }


}
