package com.elrimex.elrimex.common;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;

/**
 * Joins a forum (adds it to the user's forums) and tells the listener when that went through.
 */
public class ForumTool {

    /** Told when the forum has been joined. */
    public interface AddMyForumsTaskListener {
        void click();
    }

    private AddMyForumsTaskListener listener;

    public void seHItListener(AddMyForumsTaskListener listener) {
        this.listener = listener;
    }

    /** Joins forum fid of the city. */
    public void setData(final long fid, final String cityName, final Context context) {
        new AsyncTask<Void, Void, FavForumAddResponseData>() {
            @Override
            protected FavForumAddResponseData doInBackground(Void... params) {
                FavForumAddRequestData requestData = new FavForumAddRequestData();
                requestData.setFid(fid);
                requestData.setCityName(cityName);
                return (FavForumAddResponseData) new ApiAccessor(context, 1).execute(requestData);
            }

            @Override
            protected void onPostExecute(FavForumAddResponseData result) {
                if (result != null && listener != null) {
                    listener.click();
                }
            }
        }.execute();
    }
}
