/*
 * Fetches the designer list for a bid on the io scheduler and emits it as a Single. If the API
 * returns null, an empty response object is emitted instead.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDesignersRequestData;
import com.elrimex.elrimex.communication.data.GetDesignersResponseData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GetDesignersTask {
    public Single<GetDesignersResponseData> getData( long bid) {
        return Single.create(new SingleOnSubscribe<GetDesignersResponseData>() {

            @Override
            public void subscribe(SingleEmitter<GetDesignersResponseData> emitter) throws Exception {
                // Emitted when execute returns null, because RxJava 2 turns a null onSuccess into
                // an error.
                GetDesignersResponseData getDesignersResponseData = new GetDesignersResponseData();
                Accessor accessor = ApiAccessor.getAccessor();
                GetDesignersRequestData getDesignersRequestData = new GetDesignersRequestData();
                getDesignersRequestData.setBid(bid);
                // Always sets ReturnAllData to true; getData takes no argument to change it.
                getDesignersRequestData.setReturnAllData(true);
                GetDesignersResponseData responseData = (GetDesignersResponseData) accessor.execute(getDesignersRequestData);
                if (responseData != null) {
                    getDesignersResponseData = responseData;
                }
                emitter.onSuccess(getDesignersResponseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
