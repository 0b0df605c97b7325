/*
 * Builds a lazy Single that fetches one page of album list data for a board with the stick value
 * set to 1. The request runs on the io scheduler when the Single is subscribed.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class TimeNewsTask {
    /**
     * The method is static, so callers need no instance. Nothing is sent until the returned Single
     * is subscribed, and each subscription sends a fresh request.
     */
    public static Single<GetAlbumListResponseData> getData(final int page, final long mBid) {
        return Single.<GetAlbumListResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> accessor = ApiAccessor.getAccessor();
            GetAlbumListRequestData requestData = new GetAlbumListRequestData();
            requestData.setPage(page);
            requestData.setBid(mBid);
            requestData.setStick(1);
            GetAlbumListResponseData response = (GetAlbumListResponseData) accessor.execute(requestData);
            emitter.onSuccess(response);
        }).subscribeOn(Schedulers.io());
    }
}
