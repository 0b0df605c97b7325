/*
 * Wraps the coupon-list request for one bid in an RxJava Single that runs the blocking call on the
 * io scheduler.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAppCouponsRequestData;
import com.elrimex.elrimex.communication.data.GetAppCouponsResponseData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BusinessHelper {

    public static Single<GetAppCouponsResponseData> getAppCoupons(long bid,int page , int pageSize) {
        return Single.<GetAppCouponsResponseData>create(emitter -> {
            GetAppCouponsRequestData data = new GetAppCouponsRequestData();
            data.setBid(bid);
            data.setPage(page);
            data.setPerPage(pageSize);
            GetAppCouponsResponseData responseData = (GetAppCouponsResponseData) ApiAccessor.getSilenceAccessor().execute(data);
            // A null response becomes an empty response object, so a subscriber gets onSuccess
            // rather than an error when no reply arrives.
            emitter.onSuccess(responseData == null ? new GetAppCouponsResponseData() : responseData);
        }).subscribeOn(Schedulers.io());
    }
}
