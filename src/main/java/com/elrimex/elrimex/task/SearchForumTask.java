package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SearchForumRequestData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Searches circles: by keyword (in this city, or in all cities / other cities), or by category
 * and type near a place. The callback gets the response, or null when the request failed.
 */
public class SearchForumTask extends AsyncTask<Void, Void, SearchForumResponseData> {

    private final SearchForumRequestData request = new SearchForumRequestData();
    private final ResultCallback callback;

    /** Circles whose name matches keyword. */
    public SearchForumTask(String keyword, int page, int perPage, boolean withAllCity, boolean otherCity, ResultCallback callback) {
        request.setKeyword(keyword);
        request.setPage(page);
        request.setPerPage(perPage);
        request.setWithAllCity(withAllCity);
        request.setOtherCity(otherCity);
        this.callback = callback;
    }

    /** Circles of a category and types near the place (lat, lon). */
    public SearchForumTask(String categoryName, String types, int page, String lat, String lon, ResultCallback callback) {
        request.setCategoryName(categoryName);
        request.setTypes(types);
        request.setPage(page);
        request.setLat(lat);
        request.setLon(lon);
        this.callback = callback;
    }

    /** Circles of a category and types near the place (lon, lat), in all cities when withAllCity. */
    public SearchForumTask(String categoryName, String types, int page, String lon, String lat, boolean withAllCity,
                           ResultCallback callback) {
        this(categoryName, types, page, lat, lon, callback);
        request.setWithAllCity(withAllCity);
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
