/*
 * Fetches album data for a shop album on the IO scheduler and always emits a response object,
 * never an error. A server reply is marked successful before it is emitted. A null reply is
 * replaced by a fresh empty instance whose success flag is not set here.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChatGetAlbumRequestData;
import com.elrimex.elrimex.communication.data.ChatGetAlbumResponseData;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetChatAlbumTask {

    public Single<ChatGetAlbumResponseData> getData(String shopId, String album_id) {
        return Single
                .create((SingleOnSubscribe<ChatGetAlbumResponseData>) emitter -> {
                    // The accessor runs the request synchronously on the subscribing IO thread.
                    Accessor accessor = ApiAccessor.getAccessor();
                    ChatGetAlbumRequestData chatGetAlbumRequestData = new ChatGetAlbumRequestData();
                    chatGetAlbumRequestData.setShopId(shopId);
                    chatGetAlbumRequestData.setAlbumId(album_id);
                    ChatGetAlbumResponseData chatGetAlbumResponseData =
                            (ChatGetAlbumResponseData) accessor.execute(chatGetAlbumRequestData);
                    // Callers can tell a real reply from the empty fallback only through this
                    // success flag.
                    if (chatGetAlbumResponseData != null) chatGetAlbumResponseData.setSuccess(true);
                    emitter.onSuccess(chatGetAlbumResponseData == null
                            ? new ChatGetAlbumResponseData()
                            : chatGetAlbumResponseData);
                })
                .subscribeOn(Schedulers.io());


    }


}
