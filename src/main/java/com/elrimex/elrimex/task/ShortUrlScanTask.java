/*
 * Sends a URL scan request off the main thread and hands the parsed response to a caller-supplied
 * callback on the main thread. The constructor captures the inputs, doInBackground builds the
 * request and runs it through an ApiAccessor, and onPostExecute delivers the result unchanged,
 * even when it is null.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.ShortUrlScanRequestData;
import com.elrimex.elrimex.communication.data.ShortUrlScanResponseData;
import com.elrimex.elrimex.kotlin.App;

public class ShortUrlScanTask extends AsyncTask<Object, Void, ShortUrlScanResponseData> {

    private final String url;
    private final String relateId;
    private final TaskCallBack callBack;

    public ShortUrlScanTask(String url, String relateId, TaskCallBack callBack){
        this.url = url;
        this.relateId = relateId;
        this.callBack = callBack;

    }

    @Override
    public ShortUrlScanResponseData doInBackground(Object... params) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, 1);
        ShortUrlScanRequestData requestData = new ShortUrlScanRequestData();
        requestData.setUrl(url);
        // TextUtils.isEmpty treats both null and "" as empty, so a blank relateId leaves the
        // request's relate id at whatever default the request object holds.
        if (!TextUtils.isEmpty(relateId)) {
            requestData.setRelateId(relateId);
        }
        return (ShortUrlScanResponseData) accessor.execute(requestData);
    }

    @Override
    public void onPostExecute(ShortUrlScanResponseData shortUrlScanResponseData) {
        if (callBack != null) {
            callBack.onTaskDataCallback(shortUrlScanResponseData);
        }
    }
}
