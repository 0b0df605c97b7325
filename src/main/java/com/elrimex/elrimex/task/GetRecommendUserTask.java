/*
 * Fetches recommended users for the given industries and the current city as a Single on the io
 * scheduler. The industries string and the city name from AppContent go into the request, which
 * runs through the accessor from ApiAccessor.getAccessor(). A null response becomes an empty
 * RecomUserByIndustryResponseData.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.RecomUserByIndustryRequestData;
import com.elrimex.elrimex.communication.data.RecomUserByIndustryResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class GetRecommendUserTask {

    public Single<RecomUserByIndustryResponseData> getRecomUser(String industries) {
        return Single.<RecomUserByIndustryResponseData>create(emitter -> {
            Accessor getRecomUserApi = ApiAccessor.getAccessor();
            RecomUserByIndustryRequestData recommendUserRequestData = new RecomUserByIndustryRequestData();
            // industries is forwarded as given; nothing here splits it or checks it for empty.
            recommendUserRequestData.setIndustries(industries);
            recommendUserRequestData.setDominCity(AppContent.getCityName());

            RecomUserByIndustryResponseData recommendUserResponseData = (RecomUserByIndustryResponseData) getRecomUserApi
                    .execute(recommendUserRequestData);

            if(recommendUserResponseData == null){
                recommendUserResponseData = new RecomUserByIndustryResponseData();
            }
            emitter.onSuccess(recommendUserResponseData);
        })
                .subscribeOn(Schedulers.io());
    }
}
