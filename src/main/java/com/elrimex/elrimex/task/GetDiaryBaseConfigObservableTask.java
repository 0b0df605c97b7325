/*
 * Wraps two blocking API calls, the diary base config and the diary thread extension, as RxJava
 * Observables, and offers a check on the base config response. Each Observable emits a single
 * placeholder that map turns into the response, so the request runs on whichever thread
 * subscribes. Both accessors are created with setReturnError(true).
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData;
import com.elrimex.elrimex.communication.data.GetDiaryThreadExtendRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryThreadExtendResponseData;
import com.elrimex.elrimex.kotlin.App;

import io.reactivex.Observable;

public class GetDiaryBaseConfigObservableTask {
    private static GetDiaryBaseConfigResponseData GetDiaryBaseConfigRequestData(long mFid, String cityName) {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        accessor.setReturnError(true);
        GetDiaryBaseConfigRequestData data = new GetDiaryBaseConfigRequestData();
        String forumName = cityName;
        // For fid 94 or 600022 the city is replaced by the fixed forum name "jiaju"; for any other
        // fid, cityName is sent as given.
        if (mFid == 94 || mFid == 600022) {
            forumName = "jiaju";
        }
        data.setDominCity(forumName);
        // The long fid is narrowed to int here, whereas getDiaryThreadExtend passes it as a long.
        data.setFid((int) mFid);
        return (GetDiaryBaseConfigResponseData) accessor.execute(data);
    }

    public static Observable<GetDiaryBaseConfigResponseData> getDiaryBaseConfigObservable(final long mFid, final String cityName) {
        // If the accessor returns null, RxJava 2's map signals an error instead of emitting a null
        // item.
        return Observable.just("").map(s -> GetDiaryBaseConfigRequestData(mFid,cityName));
    }

    private static GetDiaryThreadExtendResponseData getDiaryThreadExtend(long mFid, long tid,String cityName) {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        accessor.setReturnError(true);
        GetDiaryThreadExtendRequestData data = new GetDiaryThreadExtendRequestData();
        data.setDominCity(cityName);
        data.setFid(mFid);
        data.setTid(tid);
        return (GetDiaryThreadExtendResponseData) accessor.execute(data);
    }

    public static Observable<GetDiaryThreadExtendResponseData> getDiaryThreadExtendObservable(final long mFid, final long tid,final String cityName) {
        return Observable.just("").map(s -> getDiaryThreadExtend(mFid,tid,cityName));
    }

    /**
     * 发布来源是否为晒家
     */
    public static boolean isDiary(GetDiaryBaseConfigResponseData base_config) {
        // True only when there is a response carrying a non-null diary base config; a null
        // response gives false.
        if(base_config!=null&&base_config.getDiary_base_config()!=null)
            return true;
        return  false;
    }
}
