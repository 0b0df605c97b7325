/*
 * Fetches one page of recommended users to follow, scoped to the current city, as a Single on the
 * io scheduler. The request carries the page argument and the city name from AppContent, and goes
 * through the accessor returned by ApiAccessor.getAccessor(). A null response is replaced by an
 * empty one, so subscribers always receive a value.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserByUidRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserByUidResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class GetRecommendAttendUserByUidTask {

    public Single<GetRecommendAttendUserByUidResponseData> getRecomUser(int page) {
        return Single.<GetRecommendAttendUserByUidResponseData>create(emitter -> {

            Accessor getRecomUserApi = ApiAccessor.getAccessor();
            GetRecommendAttendUserByUidRequestData getRecommendAttendUserByUidRequestData = new GetRecommendAttendUserByUidRequestData();

            getRecommendAttendUserByUidRequestData.setPage(page);
            // The city is read when the Single is subscribed, not when getRecomUser is called.
            getRecommendAttendUserByUidRequestData.setDominCity(AppContent.getCityName());

            GetRecommendAttendUserByUidResponseData getRecommendAttendUserByUidResponseData =
                    (GetRecommendAttendUserByUidResponseData) getRecomUserApi.execute(getRecommendAttendUserByUidRequestData);

            if(getRecommendAttendUserByUidResponseData == null){
                getRecommendAttendUserByUidResponseData = new GetRecommendAttendUserByUidResponseData();
            }

            emitter.onSuccess(getRecommendAttendUserByUidResponseData);
        })
                .subscribeOn(Schedulers.io());
    }
}
