/*
 * Requests relation data for one user id, tagged with the current city, on the io scheduler.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsMyLoveRequestData;
import com.elrimex.elrimex.communication.data.IsMyLoveResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

//访问好友关系信息接口
public class GetIsMyLoveTask {
	
	public Single<IsMyLoveResponseData> getData(final long uid) {
		return Single.create((SingleOnSubscribe<IsMyLoveResponseData>) e -> {
            Accessor accessor = ApiAccessor.getAccessor();

            IsMyLoveRequestData requestData = new IsMyLoveRequestData();
            requestData.setUid(uid);
            // The city is read when the Single is subscribed, not when getData is called.
            requestData.setDominCity(AppContent.getCityName());
            IsMyLoveResponseData responseData = (IsMyLoveResponseData) accessor.execute(requestData);

            // A null response is replaced by an empty response object, so subscribers get a value
            // instead of nothing.
            e.onSuccess(responseData != null ? responseData : new IsMyLoveResponseData());
        }).subscribeOn(Schedulers.io());
	}
}
