/*
 * Fetches a page of hot threads for a city and wraps each raw entry as ThreadNormalData. The first
 * page is kept as JSON in shared preferences under a key built from the city name and sort, and
 * getCache reads it back.
 */
package com.elrimex.elrimex.task;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.HotTopicThreadRequestData;
import com.elrimex.elrimex.communication.data.HotTopicThreadResponseData;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取热门帖子及其本地缓存
 */
public class GetHotThreadTask {
    /**
     * Any failure, such as a null cityName or JSON that does not parse, is logged and turns into
     * null.
     */
    public List<ThreadNormalData> getCache(final String cityName, final int sort) {
        try {
            return GsonUtil.getGson().fromJson(SpUtil.get("KEY_HOT_THREAD_".concat(cityName).concat(String.valueOf(sort))), new TypeToken<ArrayList<ThreadNormalData>>(){}.getType());
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    public Single<HotTopicThreadResponseData> getData(final int currentPage, final int pageSize, final String cityName, final int sort, final int days) {
        // Runs the blocking request on the io scheduler; an exception thrown inside reaches
        // subscribers as an error.
        return Single.create((SingleOnSubscribe<HotTopicThreadResponseData>) e -> {
            final ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setShowSuccessMessage(false);
            accessor.setShowExceptionMessage(false);
            // Sort 0 orders by views; any other value orders by update time.
            final HotTopicThreadRequestData requestData = new HotTopicThreadRequestData(currentPage, pageSize, sort == 0 ? "views" : "updatedAt");
            requestData.setCityName(cityName);
            requestData.setDays(days);
            final HotTopicThreadResponseData responseData = (HotTopicThreadResponseData) accessor.execute(requestData);
            if (null != responseData && responseData.getThread_list() != null) {
                final ArrayList<RecThreadListEntity> thread_list = responseData.getThread_list();
                final ArrayList<ThreadNormalData> items = new ArrayList<>();
                for (RecThreadListEntity entity : thread_list) {
                    items.add(new ThreadNormalData(entity, true, true));
                }
                responseData.setDatas(items);
            }
            // Only a non-empty first page with a city is cached, so an empty or later page never
            // overwrites the stored list.
            if (currentPage == 1 && cityName != null && responseData != null && responseData.getDatas() != null && !responseData.getDatas().isEmpty()) {
                SpUtil.editor().putString("KEY_HOT_THREAD_".concat(cityName).concat(String.valueOf(sort)),
                        GsonUtil.getGson().toJson(responseData.getDatas())).apply();
            }
            e.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }
}
