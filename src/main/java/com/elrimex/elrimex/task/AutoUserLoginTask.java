/*
 * Restores a session from a stored uid, token and refresh token by fetching the user's profile,
 * then either commits or clears that session. doInBackground sends the profile request and keeps
 * the response in a field, returning it only when its error code is -1. On success, onPostExecute
 * stores the login state, copies profile fields into the local user row and saves an access-token
 * JSON. It then starts the cookie, device and push-token tasks, and refreshes teenage-mode state
 * when switching account. On failure it deletes the stored row, shows a toast, opens the login
 * screen and posts "tokenoutlogin". onPreExecute shows a progress dialog on the top activity, and
 * onPostExecute dismisses it.
 */
package com.elrimex.elrimex.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.TeenageHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AutoUserLoginTask extends
        AsyncTask<Void, Void, GetMyInfoResponseData> {
    private String mUid;
    private String mToken;
    private String mUserName;
    private String mRefreshToken;

    /**
     * Created in onPreExecute only when the top activity is alive, so it can remain null.
     */
    private ProgressDialog progressDialog;
    /**
     * Written on the worker thread and read in onPostExecute. When the result is non-null it is
     * the same object as the result parameter.
     */
    private GetMyInfoResponseData getMyInfoResponseData;

    /**
     * When true, a successful login also reloads teenage-mode state and then posts
     * "switchAccountSuccess".
     */
    private boolean isSwitchAccount = false;

    /**
     * @param username 当前输入的登陆用户的用户名
     */
    public AutoUserLoginTask(final String uid, final String token, final String username, final String mRefreshToken) {
        mUid = uid;
        mToken = token;
        mUserName = username;
        this.mRefreshToken = mRefreshToken;
    }

    @Override
    public GetMyInfoResponseData doInBackground(Void... params) {

        final GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
        getMyInfoRequestData.setAccess_token(mToken);
        final Accessor<IRequestData, IResponseData> access = new ApiAccessor(App.instance,
                false);
        getMyInfoResponseData = (GetMyInfoResponseData) access
                .execute(getMyInfoRequestData);
        // A null response or any error code other than -1 returns null, which sends onPostExecute
        // down the session-clearing branch.
        if (getMyInfoResponseData != null
                && getMyInfoResponseData.getError() == -1) {
            return getMyInfoResponseData;
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(GetMyInfoResponseData result) {
        // The dialog is dismissed only while the top activity is neither finishing nor destroyed,
        // so it is never dismissed from a window that is gone.
        if (progressDialog != null && progressDialog.isShowing() && !App.mTopActivity.isFinishing() && !App.mTopActivity.isDestroyed()) {
            progressDialog.dismiss();
        }

        // The weak-password dialog flag is cleared on both the success and the failure branch.
        SpUtil.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG",false).apply();
        if (result != null) {
            // Any exception in this block is logged and the remaining persistence steps are
            // skipped. Examples are a non-numeric uid in parseLong or a null user or group. The
            // events and follow-up tasks below still run.
            try {
                // The uid string is parsed to a long here; for example, "12345" becomes 12345L.
                LoginUser.setUserInfo(getMyInfoResponseData
                        .getUser().getUser_name(), mToken, Long.parseLong(mUid));
                LoginUser.INSTANCE.setRefreshToken(mRefreshToken);
                DaoUtil.setSpUserInfo(getMyInfoResponseData);
                MyInfoResponseDataDao dao = new MyInfoResponseDataDao(
                        App.mDatabaseHelper);
                // An existing row for this uid is updated in place, so fields not copied below
                // keep their stored values; otherwise a new row is created.
                GetMyInfoResponseData myInfoResponseData = dao
                        .uid_query(mUid);
                if (myInfoResponseData == null) {
                    myInfoResponseData = new GetMyInfoResponseData();
                }
                myInfoResponseData.setUid(mUid);
                myInfoResponseData.setToken(mToken);
                myInfoResponseData.setRefresh_token(mRefreshToken);
                myInfoResponseData.setUser_name(getMyInfoResponseData.getUser()
                        .getUser_name());
                myInfoResponseData.setAvatar(getMyInfoResponseData.getUser()
                        .getAvatar());
                myInfoResponseData.setGold(getMyInfoResponseData.getUser()
                        .getGold());
                myInfoResponseData.setLife_stage(getMyInfoResponseData
                        .getUser().getLife_stage());
                myInfoResponseData.setGender(getMyInfoResponseData.getUser()
                        .getGender());
                myInfoResponseData.setMobile(getMyInfoResponseData.getUser()
                        .getMobile());
                myInfoResponseData.setBirthday(getMyInfoResponseData.getUser()
                        .getBirthday());
                // getGroup() must be non-null here; otherwise the NullPointerException is caught
                // below and the row is not saved.
                myInfoResponseData.setName(getMyInfoResponseData.getUser()
                        .getGroup().getName());
                myInfoResponseData.setMobile(getMyInfoResponseData.getUser()
                        .getMobile());
                myInfoResponseData.setEmail(getMyInfoResponseData.getUser()
                        .getEmail());
                myInfoResponseData.setGid(getMyInfoResponseData.getUser()
                        .getGid());
                myInfoResponseData.setOld_user_name(getMyInfoResponseData
                        .getUser().getOld_user_name());
                myInfoResponseData.setMobile_bind(getMyInfoResponseData
                        .getUser().getMobile_bind());
                myInfoResponseData.setUid_encrypt(getMyInfoResponseData
                        .getUser().getUid_encrypt());
                dao.createOrUpdate(myInfoResponseData);

                // 登录成功之后生成accesstoken
                JSONObject accessToken = new JSONObject();
                accessToken.put("access_token", mToken);
                accessToken.put("refresh_token", mRefreshToken);
                // expires_in is written as the string "0" alongside the two tokens.
                accessToken.put("expires_in", "0");
                LoginUser.setAccessToken(accessToken.toJSONString());

            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            // This event is posted even if the persistence steps above failed.
            EventBus.getDefault().post(new MessageEvent("reFreshMyAccount"));
            // The follow-up tasks run on App.LIMITED_TASK_EXECUTOR rather than the default serial
            // executor.
            new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            //获取用户设备信息
            new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            //处理是否需要绑定推送token
            final String clientid = PushManager.getInstance().getClientid(App.mTopActivity);
            // The push token is bound only when the push client id is non-empty and a login token
            // is now set.
            if (null != clientid && !"".equals(clientid) && !LoginUser.getToken().isEmpty()) {
                final UpdataPushTokenTask updataPushTokenTask = new UpdataPushTokenTask(clientid);
                updataPushTokenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }

            if (isSwitchAccount) {
                // Teenage data is fetched on io, handled on the main thread, and disposed when the
                // top activity is destroyed.
                TeenageHelper.get().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(App.mTopActivity, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(teenageData -> {
                            // For example, when the update stamp contains today's date in
                            // yyyy-MM-dd form, the server use time is kept; a stamp from any other
                            // day, or no stamp, resets the time to 0.
                            if (teenageData.getUse_time_updated_at() == null){
                                AppContent.teenageUseTime = 0L;
                            }else {

                                // The date is formatted with the device clock and default time
                                // zone, using Locale.CHINA.
                                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                                if (teenageData.getUse_time_updated_at().contains(time)) {
                                    AppContent.teenageUseTime = teenageData.getUse_time();
                                }else {
                                    AppContent.teenageUseTime = 0L;
                                }
                            }

                            AppContent.teenageStatus = teenageData.getStatus();
                            EventBus.getDefault().post(new MessageEvent("switchAccountSuccess"));
                        }, throwable -> {
                            EventBus.getDefault().post(new MessageEvent("switchAccountSuccess"));
                        });
            }
        } else {
            // Failures during row cleanup are logged, and the user is still sent to the login
            // screen.
            try {
                MyInfoResponseDataDao dao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                GetMyInfoResponseData myInfoResponseData = dao.uid_delete(String.valueOf(mUid));
                if(myInfoResponseData != null) {
                    dao.delete(myInfoResponseData);
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            ToastShow.show(App.instance, "该账号登录状态已失效，请重新登录");
            // The stored user name is passed on to the login screen.
            OtherWayLoginActivity.start(App.instance, mUserName);
            EventBus.getDefault().post(new MessageEvent("tokenoutlogin"));

        }
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground. App.mTopActivity must be non-null, and
        // the dialog is skipped when that activity is going away.
        if(!App.mTopActivity.isFinishing() && !App.mTopActivity.isDestroyed()){
            progressDialog = ProgressDialog
                    .show(App.mTopActivity,
                            App.instance
                                    .getText(R.string.app_name),
                            App.instance.getText(
                                    R.string.dialog_change));
            progressDialog.show();
        }
    }

    /**
     * Must be called before execute, because onPostExecute reads this flag.
     */
    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }
}
