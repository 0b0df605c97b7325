package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddCircleRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Creates a circle from its name, description and cover URL, with the place and type set
 * before execute. The callback gets the AddCircleResponseData, or null when the request failed.
 */
public class CreateCircleTask extends AsyncTask<Object, Void, IResponseData> {

    private final AddCircleRequestData request = new AddCircleRequestData();
    private final ResultCallback callback;

    public CreateCircleTask(String name, String description, String cover, ResultCallback callback) {
        request.setName(name);
        request.setDescription(description);
        request.setCover(cover);
        this.callback = callback;
    }

    public void setLocation(String address, String lat, String lon) {
        request.setAddress(address);
        request.setLat(lat);
        request.setLon(lon);
    }

    public void setType(String type) {
        request.setType(type);
    }

    @Override
    protected IResponseData doInBackground(Object... params) {
        return new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(IResponseData response) {
        if (callback != null) callback.onResult(response);
    }
}
