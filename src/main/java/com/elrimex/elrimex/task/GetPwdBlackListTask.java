/*
 * Downloads a list of blacklisted passwords and stores it in preferences under "BLACKLISTPWD" as
 * one space-separated string. doInBackground keeps the response in a field and reports success
 * only when the message is "SUCCESS". onPostExecute then reads that field on the main thread.
 * Nothing is written on failure, so any earlier stored value stays, and no callback is involved.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPwdBlackListRequestData;
import com.elrimex.elrimex.communication.data.GetPwdBlackListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

public class GetPwdBlackListTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Shared between the two phases: it is set on the worker thread and read in onPostExecute.
     */
    private GetPwdBlackListResponseData pwdBlackListResponseData;

    @Override
    public Boolean doInBackground(Void... voids) {
        GetPwdBlackListRequestData requestData = new GetPwdBlackListRequestData();

        GetPwdBlackListResponseData responseData = (GetPwdBlackListResponseData)
                new ApiAccessor(App.instance).execute(requestData);
        pwdBlackListResponseData = responseData;
        // Success needs both a response and the exact message "SUCCESS"; any other message counts
        // as failure.
        return responseData != null && "SUCCESS".equals(responseData.getMessage());
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // doInBackground always returns a non-null Boolean, so unboxing here cannot throw.
        if (aBoolean) {
            // For example, a list of "a" and "b" builds "a b ", which trim turns into "a b"; a
            // successful response with a missing or empty list stores "".
            String blackPwd = "";
            if (pwdBlackListResponseData != null && pwdBlackListResponseData.getBlack_list() != null &&
                    pwdBlackListResponseData.getBlack_list().size() > 0) {
                for (int i = 0, len = pwdBlackListResponseData.getBlack_list().size(); i < len; i++) {
                    blackPwd += pwdBlackListResponseData.getBlack_list().get(i) + " ";
                }
            }
            SpUtil.editor().putString("BLACKLISTPWD", blackPwd.trim()).apply();
        }
    }
}
