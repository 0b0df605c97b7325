/*
 * Submits a new display name for a user, along with the current city name, on a background thread.
 * It then forwards the server response, which may be null, to an optional callback on the main
 * thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdateDisplayNameRequestData;
import com.elrimex.elrimex.communication.data.UpdateDisplayNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class UpdateDisplayNameTask extends AsyncTask<Integer, Void, UpdateDisplayNameResponseData> {

    private final long uid;
    private final String name;
    private final TaskCallBack callBack;

    public UpdateDisplayNameTask(long uid, String name, TaskCallBack callBack){
        this.uid = uid;
        this.name = name;
        this.callBack = callBack;
    }
    @Override
    public UpdateDisplayNameResponseData doInBackground(Integer... params) {
        UpdateDisplayNameRequestData requestData = new UpdateDisplayNameRequestData();
        requestData.setUid(uid);
        // The name goes through EmojiConverter.EMoji2String before it is sent, so the server
        // receives the converted text rather than the string passed to the constructor.
        requestData.setName(EmojiConverter.EMoji2String(name, App.instance));
        requestData.setDominCity(AppContent.getCityName());
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        UpdateDisplayNameResponseData responseData = (UpdateDisplayNameResponseData) accessor.execute(requestData);
        // The response is returned as is, null included, and the callback decides how to treat a
        // missing result.
        return responseData;
    }

    @Override
    public void onPostExecute(UpdateDisplayNameResponseData responseData) {
        if(callBack != null){
            callBack.onTaskDataCallback(responseData);
        }
    }
}
