/*
 * Fetches one designer's details by shop id and designer id on the io scheduler and emits the
 * response as a Single.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDesignerDetailRequestData;
import com.elrimex.elrimex.communication.data.GetDesignerDetailResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetDesignerDetailTask {
    public Single<GetDesignerDetailResponseData> getData( String shopId,  String designerId) {
        return Single.create(new SingleOnSubscribe<GetDesignerDetailResponseData>() {

            @Override
            public void subscribe(SingleEmitter<GetDesignerDetailResponseData> emitter) throws Exception {
                // Starts with an empty response, so a null answer from the API still emits this
                // object rather than null, which RxJava 2 would turn into an error.
                GetDesignerDetailResponseData getDesignerDetailResponseData = new GetDesignerDetailResponseData();
                Accessor accessor = ApiAccessor.getAccessor();
                GetDesignerDetailRequestData getDesignerDetailRequestData = new GetDesignerDetailRequestData();
                getDesignerDetailRequestData.setShopId(shopId);
                getDesignerDetailRequestData.setDesignerId(designerId);
                GetDesignerDetailResponseData responseData = (GetDesignerDetailResponseData) accessor.execute(getDesignerDetailRequestData);
                // A failed call and an empty result both emit a response object, so callers must
                // inspect its fields.
                if (responseData != null) {
                    getDesignerDetailResponseData = responseData;
                }
                emitter.onSuccess(getDesignerDetailResponseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
