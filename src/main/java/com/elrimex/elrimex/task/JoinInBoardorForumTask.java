/*
 * AsyncTask that adds either a forum or a board to the user's collection and reports success as a
 * Boolean to the callback on the main thread. CommonUtil.isBoard decides which kind the id is.
 * Forums get a FavForumAdd request with an optional city, and boards get an AddAlbum request keyed
 * by the same id.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.AddAlbumResponseData;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class JoinInBoardorForumTask extends AsyncTask<Object, Void, Boolean> {
    private final TaskCallBack callBack;
    private long bidorFid;
    /**
     * Stays null unless the three-argument constructor is used, and a null or empty value is never
     * sent.
     */
    private String cityName = null;


    public JoinInBoardorForumTask(long bidorFid, TaskCallBack callBack) {
        this.bidorFid = bidorFid;
        this.callBack = callBack;
    }

    public JoinInBoardorForumTask(long bidorFid, String cityname, TaskCallBack callBack) {
        this.bidorFid = bidorFid;
        cityName = cityname;
        this.callBack = callBack;
    }


    @Override
    protected Boolean doInBackground(Object... objects) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);

        // One id field serves as either a forum id or a board id, and isBoard decides which
        // request type and which setter receive it.
        if (!CommonUtil.isBoard(bidorFid)) {
            FavForumAddRequestData requestData = new FavForumAddRequestData();
            requestData.setFid(bidorFid);
            if (!TextUtils.isEmpty(cityName)) {
                requestData.setCityName(cityName);
            }
            FavForumAddResponseData responseData = (FavForumAddResponseData) accessor.execute(requestData);
            // True only for a non-null response whose isSuccess is true, so a null response counts
            // as a failure.
            return !(responseData == null || !responseData.isSuccess());
        } else {
            AddAlbumRequestData requestData = new AddAlbumRequestData();
            requestData.setBid(bidorFid);

            AddAlbumResponseData responseData = (AddAlbumResponseData) accessor.execute(requestData);
            return !(responseData == null || !responseData.isSuccess());
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (callBack == null) {
            return;
        }
        // The callback receives true or false from doInBackground, on the main thread.
        callBack.onTaskDataCallback(aBoolean);
    }
}
