/*
 * Requests the list of publishing categories, optionally for one city, and hands the response to
 * the optional callback on the main thread. The accessor is built with false as a second
 * constructor argument, which differs from the one-argument form used by most tasks here. The city
 * is added to the request only when it is non-empty.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPublishCategoryRequestData;
import com.elrimex.elrimex.communication.data.GetPublishCategoryResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.kotlin.App;

public class GetPublishCategoryTask extends AsyncTask<Object, Void,  GetPublishCategoryResponseData> {
    private final TaskCallBack mCallBack;
    private final String cityName;

    public GetPublishCategoryTask(String cityName, TaskCallBack callBack) {
        this.cityName = cityName;
        this.mCallBack = callBack;
    }

    @Override
    public GetPublishCategoryResponseData doInBackground(Object... params) {
        // Typed through the generic Accessor interface, so execute returns an IResponseData that
        // has to be cast to the category response below.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, false);
        // Declared as JSONRequestData, the type on which setCityName is called.
        JSONRequestData requestData = new GetPublishCategoryRequestData();
        // Null and "" both count as empty, so in either case setCityName is never called.
        if (!TextUtils.isEmpty(cityName)) {
            requestData.setCityName(cityName);
        }
        GetPublishCategoryResponseData response = (GetPublishCategoryResponseData) accessor.execute(requestData);
        return response;
    }

    @Override
    public void onPostExecute(GetPublishCategoryResponseData data) {
        if (mCallBack != null) {
            mCallBack.onTaskDataCallback(data);
        }
    }
}
