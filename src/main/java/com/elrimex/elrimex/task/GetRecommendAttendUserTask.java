/*
 * Loads recommended users as an Observable on the io scheduler that emits exactly one response and
 * then completes. setReturnError(true) is applied to a fresh accessor before the call, and the
 * request carries no parameters. A null result is replaced by an empty response before it is
 * emitted.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class GetRecommendAttendUserTask {
    public static Observable<GetRecommendAttendUserResponseData> getData() {
        // Although this is an Observable, it emits one onNext and then onComplete immediately,
        // never more than one item.
        return Observable.<GetRecommendAttendUserResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> api = null;
            // A new ApiAccessor is built for each subscription; the following line casts it back
            // to ApiAccessor to call setReturnError(true).
            api = new ApiAccessor(App.instance, true);
            ((ApiAccessor)api).setReturnError(true);

            GetRecommendAttendUserRequestData getRecommendAttendUserRequestData =
                    new GetRecommendAttendUserRequestData();

            GetRecommendAttendUserResponseData getRecommendAttendUserResponseData =
                    (GetRecommendAttendUserResponseData)api.execute(getRecommendAttendUserRequestData);
            if(getRecommendAttendUserResponseData == null){
                getRecommendAttendUserResponseData = new GetRecommendAttendUserResponseData();
            }
            emitter.onNext(getRecommendAttendUserResponseData);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io());
    }
}
