/*
 * Loads extra data for a board in the background and passes the response, possibly null, to the
 * callback on the main thread. The current coordinates are attached when both are known.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalRequestData;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;

public class GetBoardAdditionalDataTask extends AsyncTask<Object, Void, GetBoardAdditionalResponseData> {
    private final TaskCallBack callBack;
    private final long bid;

    public GetBoardAdditionalDataTask(long bid, TaskCallBack callBack) {
        this.bid = bid;
        this.callBack = callBack;
    }

    @Override
    public GetBoardAdditionalResponseData doInBackground(Object... objects) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        GetBoardAdditionalRequestData data = new GetBoardAdditionalRequestData();

        // Coordinates are sent only when latitude and longitude are both nonzero. For example, lat
        // 0 with lon 116.4 sends neither value. The response then records whether they were sent.
        boolean isHasLocation = false;
        LocationUtils.Companion utils = LocationUtils.Companion;
        if (utils.getLat_bd() != 0 && utils.getLon_bd() != 0) {
            data.setLatitude(String.valueOf(utils.getLat_bd()));
            data.setLongitude(String.valueOf(utils.getLon_bd()));
            isHasLocation = true;
        }

        data.setBid(bid);
        GetBoardAdditionalResponseData responseData = (GetBoardAdditionalResponseData) accessor.execute(data);

        // A null response skips the flag and reaches the callback as null.
        if (responseData != null) {
            responseData.setLocation(isHasLocation);
        }

        return responseData;
    }

    @Override
    public void onPostExecute(GetBoardAdditionalResponseData responseData) {
        super.onPostExecute(responseData);

        if (null != callBack) {
            callBack.onTaskDataCallback(responseData);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
