/*
 * Requests a page of GetBbsCricle data in an AsyncTask and passes the response to an optional
 * callback on the main thread. Five constructors each set page, page size and callback, plus a
 * different subset of the flags. Fields a constructor does not set keep their defaults: no city
 * override, no publish permission, no live filter, and return messages shown.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBbsCricleRequestData;
import com.elrimex.elrimex.communication.data.GetBbsCricleResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

import me.drakeet.multitype.Items;

public class GetFavBoardAndForumTask extends AsyncTask<Object, Void, GetBbsCricleResponseData> {
    private final int mPage;
    private final int mPerPage;
    private final TaskCallBack mCallBack;
    private String cityName;
    private boolean withPublishPerm = false;
    private boolean isShowReturnMsg = true;
    private boolean filterUnlive = false;

    public GetFavBoardAndForumTask(int page, int perPage,
                                   TaskCallBack callBack) {
        super();
        mPage = page;
        mPerPage = perPage;
        mCallBack = callBack;
    }

    /**
     * Only this constructor sets cityName, which then replaces the current city in the request and
     * is also passed on to PublishGetsTask.
     */
    public GetFavBoardAndForumTask(String cityName, int page, int perPage,
                                   boolean withPublishPerm, boolean filterUnlive, TaskCallBack callBack) {
        super();
        this.cityName = cityName;
        mPage = page;
        mPerPage = perPage;
        this.withPublishPerm = withPublishPerm;
        this.filterUnlive = filterUnlive;
        mCallBack = callBack;
    }

    public GetFavBoardAndForumTask(int page, int perPage,
                                   boolean withPublishPerm, TaskCallBack callBack) {
        super();
        mPage = page;
        mPerPage = perPage;
        this.withPublishPerm = withPublishPerm;
        mCallBack = callBack;
    }

    public GetFavBoardAndForumTask(int page, int perPage,
                                   boolean withPublishPerm, boolean filterUnlive,
                                   TaskCallBack callBack) {
        super();
        mPage = page;
        mPerPage = perPage;
        this.withPublishPerm = withPublishPerm;
        this.filterUnlive = filterUnlive;
        mCallBack = callBack;
    }

    public GetFavBoardAndForumTask(boolean isShowReturnMsg,
                                   int page, int perPage, TaskCallBack callBack) {
        super();
        mPage = page;
        mPerPage = perPage;
        this.isShowReturnMsg = isShowReturnMsg;
        mCallBack = callBack;
    }

    @Override
    public GetBbsCricleResponseData doInBackground(Object... params) {
        // isShowReturnMsg is handed to the ApiAccessor constructor; it is true unless the
        // constructor that takes it is given false.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, isShowReturnMsg);
        GetBbsCricleRequestData requestData = new GetBbsCricleRequestData();
        requestData.setPage(mPage);
        requestData.setPerPage(mPerPage);
        // The current city from AppContent is set first and is overwritten further down when a
        // non-empty cityName was given.
        requestData.setCityName(AppContent.getCityName());
        // The flags are only ever set to true on the request; when a flag is false its setter is
        // not called, and the request keeps its own default.
        if (withPublishPerm) {
            requestData.setWithPublishPerm(true);
        }
        if (filterUnlive) {
            requestData.setFilterUnlive(true);
        }
        if (!TextUtils.isEmpty(cityName)) {
            requestData.setCityName(cityName);
        }
        GetBbsCricleResponseData result = (GetBbsCricleResponseData) accessor.execute(requestData);
        // With publish permission and a non-empty list, the returned entries are copied into a new
        // Items list and given to PublishGetsTask.addPublishDatas, together with cityName when it
        // is set. The object returned is still the accessor's own result.
        if (withPublishPerm && result != null && result.getReturn_list() != null && result.getReturn_list().size() > 0) {
            Items list = new Items();
            list.addAll(result.getReturn_list());
            if (!TextUtils.isEmpty(cityName))
                PublishGetsTask.addPublishDatas(list, cityName);
            else
                PublishGetsTask.addPublishDatas(list);
        }
        return result;
    }

    @Override
    public void onPostExecute(GetBbsCricleResponseData result) {
        // A null callback is allowed and simply drops the result.
        if (null != mCallBack) {
            mCallBack.onTaskDataCallback(result);
        }
    }
}
