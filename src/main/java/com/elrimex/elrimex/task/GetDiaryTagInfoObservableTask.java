/*
 * Fetches diary tag info through ApiAccessor, either as a direct blocking call or wrapped in an
 * Observable whose map performs the call on the subscribing thread.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryTagInfoRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryTagInfoResponseData;
import com.elrimex.elrimex.kotlin.App;

import io.reactivex.Observable;

/**
 * 获取晒家标签信息
 */
public class GetDiaryTagInfoObservableTask {

    public static Observable<GetDiaryTagInfoResponseData> getDiaryTagInfoResponse(){
        return Observable.just("").map(s -> getDiaryTagInfoResponseData());

    }

    /**
     * Runs the request synchronously and returns the cast response, so it blocks the caller.
     */
    public static GetDiaryTagInfoResponseData getDiaryTagInfoResponseData(){
        ApiAccessor accessor=new ApiAccessor(App.instance);
        GetDiaryTagInfoRequestData data=new GetDiaryTagInfoRequestData();
        return (GetDiaryTagInfoResponseData) accessor.execute(data);
    }
}
