/*
 * Searches boards and forums on a worker thread, either by keyword with paging and city scope or
 * by category and type near a longitude and latitude, and can run the returned list through the
 * publish step before the callback gets the response on the main thread. The two keyword
 * constructors take a page size; the two location constructors keep the default.
 * setWithPublishPerm must be called before execute, because doInBackground reads that flag on the
 * worker thread to decide whether to hand the list to PublishGetsTask.addPublishDatas.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchForumRequestData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.kotlin.App;

import me.drakeet.multitype.Items;

public class SearchBoardAndForumTask extends
        AsyncTask<Object, Void, SearchForumResponseData> {
    private int mPage;
    /**
     * The default of 15 is used only by the category/location constructors, which take no page
     * size.
     */
    private int mPerPage = 15;
    private String mKeyWord = null;
    private String types = null;
    private String lon = null;
    private String lat = null;
    private String categoryName = null;
    private final TaskCallBack mCallBack;
    private boolean withAllCity = false;
    private boolean otherCity = false;
    private boolean withPublishPerm = false;
    /**
     * Set only by the second constructor; when null or empty, no city name is sent and the publish
     * step uses the overload without a city.
     */
    private String cityName;

    public SearchBoardAndForumTask(String keyWord, int page, int perPage, boolean withAllCity, boolean otherCity, TaskCallBack callback) {
        mPage = page;
        mKeyWord = keyWord;
        mPerPage = perPage;
        mCallBack = callback;
        this.withAllCity = withAllCity;
        this.otherCity = otherCity;
    }

    public SearchBoardAndForumTask(String cityName, String keyWord, int page, int perPage, boolean withAllCity, boolean otherCity, TaskCallBack callback) {
        this.cityName = cityName;
        mPage = page;
        mKeyWord = keyWord;
        mPerPage = perPage;
        mCallBack = callback;
        this.withAllCity = withAllCity;
        this.otherCity = otherCity;
    }

    public SearchBoardAndForumTask(String categoryName, String types, int page, String lon, String lat, TaskCallBack callback) {
        this.types = types;
        this.categoryName = categoryName;
        mPage = page;
        this.lon = lon;
        this.lat = lat;
        mCallBack = callback;
    }

    public void setWithPublishPerm(boolean withPublishPerm) {
        this.withPublishPerm = withPublishPerm;
    }

    public SearchBoardAndForumTask(String categoryName, String types, int page, String lon, String lat, boolean otherCity, TaskCallBack callback) {
        this.types = types;
        this.categoryName = categoryName;
        mPage = page;
        this.lon = lon;
        this.lat = lat;
        this.otherCity = otherCity;
        mCallBack = callback;
    }

    @Override
    public SearchForumResponseData doInBackground(Object... params) {

        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(
                App.instance);

        SearchForumRequestData forumReqData = new SearchForumRequestData();
        // Keyword, types and category are each sent only when CommonUtil.isNotEmpty accepts them.
        if (CommonUtil.isNotEmpty(mKeyWord)) {
            forumReqData.setKeyword(mKeyWord);
        }
        if (CommonUtil.isNotEmpty(types)) {
            forumReqData.setTypes(types);
        }
        if (CommonUtil.isNotEmpty(categoryName)) {
            forumReqData.setCategoryName(categoryName);
        }

        // Coordinates are sent only as a pair: if either is null or empty, neither goes out.
        if (CommonUtil.isNotEmpty(lon) && CommonUtil.isNotEmpty(lat)) {
            forumReqData.setLat(lat);
            forumReqData.setLon(lon);
        }
        forumReqData.setPage(mPage);
        forumReqData.setPerPage(mPerPage);
        // withAllCity is set only by the keyword constructors and otherCity also by the last
        // location constructor, but both flags are always sent, false when not set.
        forumReqData.setWithAllCity(withAllCity);
        forumReqData.setOtherCity(otherCity);
        if (!TextUtils.isEmpty(cityName)) {
            forumReqData.setCityName(cityName);
        }
        SearchForumResponseData result = (SearchForumResponseData) cu.execute(forumReqData);
        // Without publish permission requested, the raw result, null included, goes straight back.
        if (!withPublishPerm)
            return result;
        // The publish step runs only for a response with code 1 and a non-empty list; any other
        // result is returned untouched.
        if (result == null || result.getCode() != 1)
            return result;
        if (result.getReturn_list() == null)
            return result;
        if (result.getReturn_list().size() > 0) {
            // Items receives the same element objects as return_list, and the result object itself
            // is returned, so only changes made to those shared elements can reach the caller.
            Items items = new Items();
            items.addAll(result.getReturn_list());
            if (!TextUtils.isEmpty(cityName)) {
                PublishGetsTask.addPublishDatas(items, cityName);
            } else {
                PublishGetsTask.addPublishDatas(items);
            }
        }

        return result;
    }

    @Override
    public void onPostExecute(SearchForumResponseData result) {
        if (mCallBack == null) { //Return directly without execute callback
            return;
        }
        mCallBack.onTaskDataCallback(result);
    }
}
