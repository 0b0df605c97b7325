package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumPostListRequestData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.kotlin.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of a forum's threads in the given order ("createdAt", "lastReplyAt") and filter
 * ("all", "digestLevel"...), or only its stick threads (setStickOnly). With the cache enabled, the
 * last page received for the same request is given back when a later request fails. The callback
 * gets the response, or null.
 */
public class ThreadListTask extends AsyncTask<Void, Void, GetForumPostListResponseData> {

    private static final Map<String, GetForumPostListResponseData> CACHE = new HashMap<>();

    private final String orderBy;
    private final String listType;
    private final String cityName;
    private final long fid;
    private final int page;
    private final ResultCallback callback;
    private boolean stickOnly;
    private boolean cacheEnabled;

    public ThreadListTask(String orderBy, String listType, String cityName, long fid, int page, ResultCallback callback) {
        this.orderBy = orderBy;
        this.listType = listType;
        this.cityName = cityName;
        this.fid = fid;
        this.page = page;
        this.callback = callback;
    }

    public void setStickOnly(boolean stickOnly) {
        this.stickOnly = stickOnly;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    protected GetForumPostListResponseData doInBackground(Void... params) {
        GetForumPostListRequestData request = new GetForumPostListRequestData();
        request.setFid(fid);
        request.setOrderBy(orderBy);
        request.setListType(listType);
        request.setPage(page);
        request.setCityName(cityName);
        if (stickOnly) {
            request.setOnlyStick(true);
            request.setWithoutStick(false);
        }
        GetForumPostListResponseData response = (GetForumPostListResponseData) new ApiAccessor(App.instance).execute(request);
        String key = cityName + "_" + fid + "_" + orderBy + "_" + listType + "_" + page + "_" + stickOnly;
        synchronized (CACHE) {
            if (response != null) {
                CACHE.put(key, response);
            } else if (cacheEnabled) {
                response = CACHE.get(key);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(GetForumPostListResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}
