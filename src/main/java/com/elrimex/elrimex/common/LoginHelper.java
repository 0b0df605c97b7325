/*
 * Wraps login and account calls as RxJava Singles that run on the io scheduler. Each one builds a
 * request object, runs it synchronously through an accessor and emits the response. A null
 * response is replaced by an empty instance, so subscribers get a non-null value on success and
 * only reach onError if execution throws. Callers must observe on the main thread themselves
 * before touching UI.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.PasswordResetRequestData;
import com.elrimex.elrimex.communication.data.PasswordResetResponseData;
import com.elrimex.elrimex.communication.data.ResetPasswordRequestData;
import com.elrimex.elrimex.communication.data.ResetPasswordResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class LoginHelper {

    /**
     * The password is hashed with CommonUtil.MD5Low before sending and grant_type is fixed to
     * password; the accessor is built on the top activity with the gbk charset name, as in both
     * password-change tasks.
     */
    public static Single<LoginUserResponseData> loginTask(final String userName, final String password) {
        return Single.<LoginUserResponseData>create(emitter -> {
            ApiAccessor accessor = new ApiAccessor(App.mTopActivity, 1, "gbk");
            LoginUserRequestData requestData = new LoginUserRequestData();
            requestData.setUsername(userName);
            requestData.setPassword(CommonUtil.MD5Low(password));
            requestData.setGrant_type("password");
            LoginUserResponseData responseData = (LoginUserResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new LoginUserResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Resets the password from a mobile number, a capture value and a user name; the new password
     * is passed through unchanged.
     */
    public static Single<ResetPasswordResponseData> changePwdTask(String mobile, String capture, String name, String pwd) {
        return Single.<ResetPasswordResponseData>create(emitter -> {
            ApiAccessor accessor = new ApiAccessor(App.mTopActivity, 1, "gbk");
            ResetPasswordRequestData RequestData = new ResetPasswordRequestData();
            RequestData.setMobile(mobile);
            RequestData.setCapture(capture);
            RequestData.setUserName(name);
            RequestData.setNewPassword(pwd);
            ResetPasswordResponseData responseData = (ResetPasswordResponseData) accessor.execute(RequestData);
            if (responseData == null) {
                responseData = new ResetPasswordResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Changes the password from the old password, the new one and its repeat, and sends the
     * current city as domain city; this overload shares the name changePwdTask with the
     * four-argument version and is chosen by argument count.
     */
    public static Single<PasswordResetResponseData> changePwdTask(String oldPwd, String newPwd, String newPwdTwo) {
        return Single.<PasswordResetResponseData>create(emitter -> {
            ApiAccessor accessor = new ApiAccessor(App.mTopActivity, 1, "gbk");
            PasswordResetRequestData RequestData = new PasswordResetRequestData();
            RequestData.setOldPassword(oldPwd);
            RequestData.setNewPassword(newPwd);
            RequestData.setcPassword(newPwdTwo);
            RequestData.setDominCity(AppContent.getCityName());
            PasswordResetResponseData responseData = (PasswordResetResponseData) accessor.execute(RequestData);
            if (responseData == null) {
                responseData = new PasswordResetResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the silence accessor rather than an activity-bound one, and sends only the user name.
     */
    public static Single<LoginPrestigeResponseData> loginPrestigeTask(final String userName) {
        return Single.<LoginPrestigeResponseData>create(emitter -> {
            Accessor accessor = ApiAccessor.getSilenceAccessor();
            LoginPrestigeRequestData requestData = new LoginPrestigeRequestData();
            requestData.setUsername(userName);
            LoginPrestigeResponseData responseData = (LoginPrestigeResponseData) accessor.execute(requestData);
            if (responseData == null) {
                responseData = new LoginPrestigeResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a GetMyInfoRequestData with no fields set through the shared accessor from
     * ApiAccessor.getAccessor().
     */
    public static Single<GetMyInfoResponseData> getOtherInfoTask() {
        return Single.<GetMyInfoResponseData>create(emitter -> {
            GetMyInfoRequestData requestData = new GetMyInfoRequestData();
            GetMyInfoResponseData responseData = (GetMyInfoResponseData) ApiAccessor.getAccessor().execute(requestData);
            if (responseData == null) {
                responseData = new GetMyInfoResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io());
    }
}
