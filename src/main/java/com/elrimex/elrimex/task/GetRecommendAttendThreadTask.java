/*
 * Loads recommended followed-thread data as an RxJava Single that runs on the io scheduler and
 * emits a non-null response object. The lambda executes the request. When no response comes back,
 * it emits a fresh empty one. Otherwise it adds view-ready parts to the response: a banner built
 * from the carousel list, and a list of ThreadNormalData wrapping the sticky threads.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendAttendThreadRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendThreadResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.ThreadNormalData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendAttendThreadTask{

    /**
     * isNew is the only value copied into the request, so it is the only thing that varies between
     * calls.
     */
    public static Single<GetRecommendAttendThreadResponseData> getData(boolean isNew){
        return Single.<GetRecommendAttendThreadResponseData>create(emitter -> {
            Accessor<IRequestData, IResponseData> api = null;
            // Nothing runs until subscription; subscribeOn(Schedulers.io()) places this whole
            // body, including the blocking execute, on an io thread.
            api = new ApiAccessor(App.instance, true);

            GetRecommendAttendThreadRequestData getRecommendAttendThreadRequestData = new GetRecommendAttendThreadRequestData();
            getRecommendAttendThreadRequestData.setNew(isNew);

            GetRecommendAttendThreadResponseData getRecommendAttendThreadResponseData = (GetRecommendAttendThreadResponseData) api
                    .execute(getRecommendAttendThreadRequestData);

            if(getRecommendAttendThreadResponseData == null){
                // A fresh response object replaces null, and neither the banner nor the sticky
                // list is set on it.
                getRecommendAttendThreadResponseData = new GetRecommendAttendThreadResponseData();
            }else{
                if(getRecommendAttendThreadResponseData.getLunbo_thread_list() != null) {
                    // The static getPic_turn_list helper turns the carousel thread list into
                    // HomeBanner's input. The banner is attached only when that list is non-null,
                    // and it is marked to have a divider.
                    HomeBanner homeBanner = new HomeBanner(GetRecommendAttendThreadResponseData
                            .getPic_turn_list(getRecommendAttendThreadResponseData.getLunbo_thread_list()));
                    homeBanner.setHasDivider(true);
                    getRecommendAttendThreadResponseData.setHomeBanner(homeBanner);
                }

                List<ThreadNormalData> threadNormalDataList = new ArrayList<>();

                // Null entries are skipped, so the resulting list can be shorter than the source.
                // Each kept entry is wrapped with the flag true.
                for (AlbumInfo albumInfo: getRecommendAttendThreadResponseData.getStick_thread_list()) {
                    if(albumInfo == null){
                        continue;
                    }
                    ThreadNormalData threadNormalData = new ThreadNormalData(albumInfo, true);
                    threadNormalDataList.add(threadNormalData);
                }

                // The wrapped list is stored through setStickThreadList even when it ends up
                // empty.
                getRecommendAttendThreadResponseData.setStickThreadList(threadNormalDataList);
            }
            emitter.onSuccess(getRecommendAttendThreadResponseData);
        }).subscribeOn(Schedulers.io());
    }
}
