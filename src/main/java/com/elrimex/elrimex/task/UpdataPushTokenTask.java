/*
 * Registers a push token with the server in the background. On success it records the gap between
 * the server's clock and the device clock in AppContent. The token comes in through the
 * constructor, and any strings passed to execute are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdatePushTokenRequestData;
import com.elrimex.elrimex.communication.data.UpdatePushTokenResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

import java.util.Calendar;
import java.util.Locale;

public class UpdataPushTokenTask extends AsyncTask<String, Void, Boolean> {
    public UpdatePushTokenResponseData responseData;
    public String token;

    public UpdataPushTokenTask(String _token) {
        token = _token;
    }

    @Override
    public Boolean doInBackground(String... params) {

        UpdatePushTokenRequestData requestData = new UpdatePushTokenRequestData();
        requestData.setToken(token);
        // The cq flag is set only when the app_name string resource equals this exact literal, so
        // any other build sends the request without it.
        if (App.instance.getResources().getString(R.string.app_name).equals("重庆购物狂")) {
            requestData.setCq(true);
        }
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        responseData = (UpdatePushTokenResponseData) accessor.execute(requestData);
        // Success means a non-null response whose message is exactly "SUCCESS". The response stays
        // readable in responseData afterwards.
        return responseData != null && "SUCCESS".equals(responseData.getMessage());
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            long systemTime = cal.getTime().getTime();
            // Only reached on success, so responseData is non-null here. Example: if the server
            // reports 1,000,500 and the device reads 1,000,000, the stored difference is 500. The
            // locale given to Calendar does not change the epoch value read here.
            AppContent.INSTANCE.setSystemTimeDiff(responseData.getCurrent_time() - systemTime);
        }
        super.onPostExecute(result);
    }

}
