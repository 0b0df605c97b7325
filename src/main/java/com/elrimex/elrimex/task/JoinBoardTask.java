package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAlbumRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * Joins (follows) a circle: a board by its bid, or a forum by its fid in a city. The callback, if
 * any, gets Boolean.TRUE when the server accepted the join.
 */
public class JoinBoardTask extends AsyncTask<Object, Void, Boolean> {

    private final long id;
    private final String cityName;
    private final boolean isForum;
    private final ResultCallback callback;

    /** Joins board bid. */
    public JoinBoardTask(long bid, ResultCallback callback) {
        this.id = bid;
        this.cityName = AppContent.getCityName();
        this.isForum = false;
        this.callback = callback;
    }

    /** Joins forum fid of the given city. */
    public JoinBoardTask(long fid, String cityName, ResultCallback callback) {
        this.id = fid;
        this.cityName = cityName;
        this.isForum = true;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        IResponseData response;
        if (isForum) {
            FavForumAddRequestData request = new FavForumAddRequestData();
            request.setFid(id);
            request.setCityName(cityName);
            response = accessor.execute(request);
        } else {
            AddAlbumRequestData request = new AddAlbumRequestData();
            request.setBid(id);
            request.setCityName(cityName);
            response = accessor.execute(request);
        }
        return response != null;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (callback != null) callback.onResult(success);
    }
}
