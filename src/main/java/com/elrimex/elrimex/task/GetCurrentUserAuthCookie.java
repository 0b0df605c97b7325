/*
 * Refreshes the user's auth cookie pair in the background. The saved auth id and uid are sent, and
 * a successful answer replaces them in preferences. Then, on the main thread, the new pair is also
 * set as web cookies before the optional callback runs.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUserCookieRequestData;
import com.elrimex.elrimex.communication.data.GetUserCookieResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

public class GetCurrentUserAuthCookie extends AsyncTask<String, Void, GetUserCookieResponseData> {
    public TaskCallBack callBack = null;

    @Override
    public GetUserCookieResponseData doInBackground(String... strArr) {
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        apiAccessor.setShowExceptionMessage(false);
        GetUserCookieRequestData getUserCookieResponseData = new GetUserCookieRequestData();
        String authId = SpUtil.get("USER_AUTH_COOKIE_ID");
        String authUid = SpUtil.get("USER_AUTH_COOKIE_UID");
        // Empty saved values are not sent, so a first run asks without either field.
        if (CommonUtil.isNotEmpty(authId)) {
            getUserCookieResponseData.setAuthId(authId);
        }
        if (CommonUtil.isNotEmpty(authUid)) {
            getUserCookieResponseData.setAuthUid(authUid);
        }
        GetUserCookieResponseData responseData = (GetUserCookieResponseData) apiAccessor.execute(getUserCookieResponseData);
        // Only code 1 counts as success. Any other answer leaves the saved pair unchanged.
        if (responseData != null && responseData.getCode() == 1) {
            SpUtil.editor().putString("USER_AUTH_COOKIE_ID", responseData.getAuth_id()).putString("USER_AUTH_COOKIE_UID", responseData.getAuth_uid()).apply();
        }
        return responseData;
    }

    @Override
    public void onPostExecute(GetUserCookieResponseData getUserCookieResponseData) {
        // Web cookies are set only for a code 1 answer in which both auth uid and auth id are
        // non-empty.
        if (!(getUserCookieResponseData == null || getUserCookieResponseData.getCode() != 1 || !CommonUtil.isNotEmpty(getUserCookieResponseData.getAuth_uid()))) {
            if (CommonUtil.isNotEmpty(getUserCookieResponseData.getAuth_id())) {
                CookieBaseManager.setWebCookie("sbs_auth_id=" + getUserCookieResponseData.getAuth_id(), "sbs_auth_uid=" + getUserCookieResponseData.getAuth_uid());
            }
        }
        if (this.callBack != null) {
            // The callback always receives null, whether or not the refresh succeeded, so it only
            // signals that the task finished.
            this.callBack.onTaskDataCallback(null);
        }
    }

    public GetCurrentUserAuthCookie() {
    }

    public GetCurrentUserAuthCookie(TaskCallBack taskCallBack) {
        this.callBack = taskCallBack;
    }
}
