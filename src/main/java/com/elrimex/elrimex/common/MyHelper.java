/*
 * Three independent requests wrapped as Singles that run on the io scheduler through
 * ApiAccessor.getAccessor. Each emits an empty response object in place of a null response. They
 * share no state and can be called in any order.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.GetOutSiteBeanRequestData;
import com.elrimex.elrimex.communication.data.GetOutSiteBeanResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

public class MyHelper {

    /**
     * Besides page and bid, every album request fixes stick to 1.
     */
    public static Single<GetAlbumListResponseData> getAlbumList(int currentPage, long bid) {
        return Single.create((SingleEmitter<GetAlbumListResponseData> emitter) -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetAlbumListRequestData data = new GetAlbumListRequestData();
            data.setPage(currentPage);
            data.setBid(bid);
            data.setStick(1);
            GetAlbumListResponseData responseData = (GetAlbumListResponseData) accessor.execute(data);
            emitter.onSuccess(responseData == null ? new GetAlbumListResponseData() : responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The request always sets the message-shield-status flag alongside uid.
     */
    public static Single<GetMobileBgUrlResponseData> getMobileBgUrl(long uid) {
        return Single.create((SingleEmitter<GetMobileBgUrlResponseData> emitter) -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetMobileBgUrlRequestData data = new GetMobileBgUrlRequestData();
            data.setUid(uid);
            data.setWithMsgShieldStatus(true);
            GetMobileBgUrlResponseData responseData = (GetMobileBgUrlResponseData) accessor.execute(data);
            emitter.onSuccess(responseData == null ? new GetMobileBgUrlResponseData() : responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes no parameters; the request object is sent as constructed.
     */
    public static Single<GetOutSiteBeanResponseData> getOutSiteBean() {
        return Single.create((SingleEmitter<GetOutSiteBeanResponseData> emitter) -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetOutSiteBeanRequestData data = new GetOutSiteBeanRequestData();
            GetOutSiteBeanResponseData responseData = (GetOutSiteBeanResponseData) accessor.execute(data);
            emitter.onSuccess(responseData == null ? new GetOutSiteBeanResponseData() : responseData);
        }).subscribeOn(Schedulers.io());
    }

}
