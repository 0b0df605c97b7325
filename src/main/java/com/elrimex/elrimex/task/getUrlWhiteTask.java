/*
 * Fetches a URL white list for the current city in the background. When the server answers with
 * message "SUCCESS", its white_url value is stored through SpUtil.editor() under the key
 * "writeUrl".
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUrlWhiteRequestData;
import com.elrimex.elrimex.communication.data.GetUrlWhiteResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

public class getUrlWhiteTask extends AsyncTask<Void,Void,Boolean> {

    private GetUrlWhiteResponseData urlWhiteResponseData;

    @Override
    public Boolean doInBackground(Void... voids) {
        HttpRequestData requestData = new GetUrlWhiteRequestData();
        requestData.setDominCity(AppContent.getCityName());
        urlWhiteResponseData = (GetUrlWhiteResponseData) ApiAccessor.getSilenceAccessor().execute(requestData);
        return urlWhiteResponseData != null && "SUCCESS".equals(urlWhiteResponseData.getMessage());
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            // Only reached on success, so urlWhiteResponseData is non-null here. apply() writes
            // asynchronously, and a failed request leaves any previously stored value untouched.
            SpUtil.editor().putString("writeUrl", urlWhiteResponseData.getWhite_url()).apply();
        }
    }
}
