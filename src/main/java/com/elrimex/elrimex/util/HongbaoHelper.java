/*
 * Wraps three red-package requests for a thread id (cover info, open and show) as Singles that run
 * on the io scheduler. Each turns a null response into an empty response object, so subscribers
 * never receive null. Results are not moved to the main thread, so callers switch threads
 * themselves before touching views.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.RedPackageInfoRequestData;
import com.elrimex.elrimex.communication.data.RedPackageInfoResponseData;
import com.elrimex.elrimex.communication.data.RedPackageOpenRequestData;
import com.elrimex.elrimex.communication.data.RedPackageOpenResponseData;
import com.elrimex.elrimex.communication.data.RedPackageShowRequestData;
import com.elrimex.elrimex.communication.data.RedPackageShowResponseData;
import com.elrimex.elrimex.kotlin.App;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class HongbaoHelper {
    /**
     * Uses the silent accessor; an empty response object is emitted when the request returns
     * nothing.
     */
    public static Single<RedPackageInfoResponseData> getCover(long tid) {
        return Single.<RedPackageInfoResponseData>create(emitter -> {
                    Accessor api = ApiAccessor.getSilenceAccessor();
                    RedPackageInfoRequestData requestData = new RedPackageInfoRequestData();
                    requestData.setTid(tid);
                    RedPackageInfoResponseData responseData = (RedPackageInfoResponseData) api.execute(requestData);
                    if (responseData == null) {
                        responseData = new RedPackageInfoResponseData();
                    }
                    emitter.onSuccess(responseData);
                }
        ).subscribeOn(Schedulers.io());
    }

    public static Single<RedPackageOpenResponseData> open(long tid) {
        return Single.<RedPackageOpenResponseData>create(emitter -> {
                    ApiAccessor api = new ApiAccessor(App.instance, 1);
                    // Unlike the other two calls, open builds its own accessor with
                    // setReturnError(true).
                    api.setReturnError(true);
                    RedPackageOpenRequestData requestData = new RedPackageOpenRequestData();
                    requestData.setTid(tid);
                    RedPackageOpenResponseData responseData = (RedPackageOpenResponseData) api.execute(requestData);
                    if (responseData == null) {
                        responseData = new RedPackageOpenResponseData();
                    }
                    emitter.onSuccess(responseData);
                }
        ).subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as getCover, with the show request and response types.
     */
    public static Single<RedPackageShowResponseData> show(long tid) {
        return Single.<RedPackageShowResponseData>create(emitter -> {
                    Accessor api = ApiAccessor.getSilenceAccessor();
                    RedPackageShowRequestData requestData = new RedPackageShowRequestData();
                    requestData.setTid(tid);
                    RedPackageShowResponseData responseData = (RedPackageShowResponseData) api.execute(requestData);
                    if (responseData == null) {
                        responseData = new RedPackageShowResponseData();
                    }
                    emitter.onSuccess(responseData);
                }
        ).subscribeOn(Schedulers.io());
    }
}
