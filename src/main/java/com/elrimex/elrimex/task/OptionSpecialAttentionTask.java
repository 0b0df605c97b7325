/*
 * Sends the special-attention value for one uid in a background request and passes the response to
 * an optional callback. The integers given to execute() are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.OptionSpecialAttentionRequestData;
import com.elrimex.elrimex.communication.data.OptionSpecialAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class OptionSpecialAttentionTask extends AsyncTask<Integer, Void, OptionSpecialAttentionResponseData> {

    private final int specialAttention;
    private final long uid;
    private final TaskCallBack callBack;

    public OptionSpecialAttentionTask(long uid, int specialAttention, TaskCallBack callBack) {
        this.uid = uid;
        this.specialAttention = specialAttention;
        this.callBack = callBack;
    }

    @Override
    public OptionSpecialAttentionResponseData doInBackground(Integer... integers) {
        OptionSpecialAttentionRequestData optionSpecialAttentionRequestData = new OptionSpecialAttentionRequestData();
        optionSpecialAttentionRequestData.setUid(uid);
        optionSpecialAttentionRequestData.setSpecialAttention(specialAttention);
        // The city comes from AppContent when the task runs, not when it is built.
        optionSpecialAttentionRequestData.setDominCity(AppContent.getCityName());
        return (OptionSpecialAttentionResponseData) new ApiAccessor(App.instance).execute(optionSpecialAttentionRequestData);
    }

    @Override
    public void onPostExecute(OptionSpecialAttentionResponseData optionSpecialAttentionResponseData) {
        // A null callback discards the response, which may itself be null.
        if (callBack != null) callBack.onTaskDataCallback(optionSpecialAttentionResponseData);
    }
}
