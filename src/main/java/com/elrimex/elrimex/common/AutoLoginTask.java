/*
 * Restores a logged-in session in the background by fetching the user's profile with a stored
 * token. On the UI thread it then copies the profile into LoginUser, merges it into the locally
 * cached profile row, starts a device-info task, shows a success toast and opens
 * MenuFragmentActivity. doInBackground keeps the raw response in a field that onPostExecute reads
 * again. All of that UI work is skipped when the request fails or the response's error code is not
 * -1.
 */
package com.elrimex.elrimex.common;

import android.content.Intent;
import android.os.AsyncTask;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.util.LoggerUtil;

import java.sql.SQLException;

public class AutoLoginTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {
    /**
     * Set in doInBackground and read again in onPostExecute; whenever onPostExecute gets a
     * non-null result, this field holds that same object.
     */
    private GetMyInfoResponseData getMyInfoResponseData;
    private String mUid;
    private String mToken;

    /**
     * Uses empty strings for both uid and token, so the request is sent with an empty access
     * token.
     */
    public AutoLoginTask() {
        mUid = "";
        mToken = "";
    }

    /**
     * uid must be a decimal number string, because onPostExecute passes it to Long.parseLong after
     * a successful request.
     */
    public AutoLoginTask(String uid, String token) {
        mUid = uid;
        mToken = token;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public GetMyInfoResponseData doInBackground(Void... params) {
        JSONRequestData getMyInfoRequestData = new GetMyInfoRequestData();
        getMyInfoRequestData.setAccess_token(mToken);
        // The request runs synchronously on this worker thread, and the reply is cast to the
        // profile response type.
        ApiAccessor apiAccessor = new ApiAccessor(App.mTopActivity, true);
        getMyInfoResponseData = (GetMyInfoResponseData) apiAccessor.execute(getMyInfoRequestData);
        // An error code of -1 counts as success here; a null response or any other code returns
        // null, which makes onPostExecute skip all of its work.
        if (getMyInfoResponseData == null || getMyInfoResponseData.getError() != -1) {
            return null;
        }
        return getMyInfoResponseData;
    }

    @Override
    public void onPostExecute(GetMyInfoResponseData result) {
        if (result != null) {
            // Session state is set before the database write, so a failed write still leaves the
            // user logged in, in memory.
            LoginUser.setAvatar(getMyInfoResponseData.getUser().getAvatar());
            LoginUser.setUserInfo(getMyInfoResponseData.getUser().getUser_name(), mToken, Long.parseLong(mUid));
            try {
                MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                // An existing cached row is looked up by uid, so any fields not overwritten below
                // keep their stored values; if there is none, a new object is filled and
                // createOrUpdate inserts it.
                GetMyInfoResponseData myInfoResponseData = myInfoResponseDataDao.uid_query(String.valueOf(mUid));
                if (myInfoResponseData == null) {
                    myInfoResponseData = new GetMyInfoResponseData();
                }
                myInfoResponseData.setUid(mUid);
                myInfoResponseData.setToken(mToken);
                myInfoResponseData.setUser_name(getMyInfoResponseData.getUser().getUser_name());
                myInfoResponseData.setAvatar(getMyInfoResponseData.getUser().getAvatar());
                myInfoResponseData.setGold(getMyInfoResponseData.getUser().getGold());
                myInfoResponseData.setLife_stage(getMyInfoResponseData.getUser().getLife_stage());
                myInfoResponseData.setGender(getMyInfoResponseData.getUser().getGender());
                myInfoResponseData.setMobile(getMyInfoResponseData.getUser().getMobile());
                myInfoResponseData.setBirthday(getMyInfoResponseData.getUser().getBirthday());
                myInfoResponseData.setName(getMyInfoResponseData.getUser().getGroup().getName());
                myInfoResponseData.setMobile(getMyInfoResponseData.getUser().getMobile());
                myInfoResponseData.setEmail(getMyInfoResponseData.getUser().getEmail());
                myInfoResponseData.setGid(getMyInfoResponseData.getUser().getGid());
                myInfoResponseData.setOld_user_name(getMyInfoResponseData.getUser().getOld_user_name());
                myInfoResponseData.setMobile_bind(getMyInfoResponseData.getUser().getMobile_bind());
                myInfoResponseData.setUid_encrypt(getMyInfoResponseData.getUser().getUid_encrypt());
                myInfoResponseDataDao.createOrUpdate(myInfoResponseData);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
            // 获取设备信息
            new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            ToastShow.show(App.mTopActivity,R.string.login_success);
            Intent it = new Intent();
            it.setClass(App.mTopActivity, MenuFragmentActivity.class);
            // Menu index 2 is selected when AppContent.isClickNotice is set, otherwise 0.
            it.putExtra("INTENT_SELECT_MENU", AppContent.isClickNotice ? 2 : 0);
            App.mTopActivity.startActivity(it);
        }
    }
}
