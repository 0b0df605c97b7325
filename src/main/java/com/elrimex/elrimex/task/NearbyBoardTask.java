package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SearchForumRequestData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads one page of the circles of the given types and category near a place (lat, lon). The
 * callback gets the response, or null when the request failed.
 */
public class NearbyBoardTask extends AsyncTask<Void, Void, SearchForumResponseData> {

    private final SearchForumRequestData request = new SearchForumRequestData();
    private final ResultCallback callback;

    public NearbyBoardTask(String types, String categoryName, int page, int perPage, String lat, String lon,
                           ResultCallback callback) {
        request.setTypes(types);
        request.setCategoryName(categoryName);
        request.setPage(page);
        request.setPerPage(perPage);
        request.setLat(lat);
        request.setLon(lon);
        this.callback = callback;
    }

    @Override
    protected SearchForumResponseData doInBackground(Void... params) {
        return (SearchForumResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(SearchForumResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}
