/*
 * Validates a geetest captcha result with the server off the main thread. The constructor captures
 * five strings and a callback, doInBackground builds a ValidateCaptchaRequestData and runs it, and
 * onPostExecute passes the response, which may be null, to the callback.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.ValidateCaptchaRequestData;
import com.elrimex.elrimex.communication.data.ValidateCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;

public class ValidateCaptchaTask extends AsyncTask<Object, Void, ValidateCaptchaResponseData> {

    private final String captchaType;
    private final String businessId;
    private final String geetest_challenge;
    private final String geetest_validate;
    private final String geetest_seccode;
    private final TaskCallBack callBack;

    public ValidateCaptchaTask(String captchaType, String businessId, String geetest_challenge, String geetest_validate, String geetest_seccode, TaskCallBack callBack){
        this.captchaType = captchaType;
        this.businessId = businessId;
        this.geetest_challenge = geetest_challenge;
        this.geetest_validate = geetest_validate;
        this.geetest_seccode = geetest_seccode;
        this.callBack = callBack;

    }

    @Override
    public ValidateCaptchaResponseData doInBackground(Object... params) {
        // The accessor is built with false as its second argument, the same as in
        // ValidateCaptcha4JiaTask. Any params passed to execute are ignored.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, false);
        ValidateCaptchaRequestData requestData = new ValidateCaptchaRequestData();
        requestData.setCaptchaType(captchaType);
        requestData.setBusinessId(businessId);
        requestData.setGeetest_challenge(geetest_challenge);
        requestData.setGeetest_validate(geetest_validate);
        requestData.setGeetest_seccode(geetest_seccode);
        // The cast assumes the accessor maps this request to ValidateCaptchaResponseData. A null
        // result is returned as is.
        return (ValidateCaptchaResponseData) accessor.execute(requestData);
    }

    @Override
    public void onPostExecute(ValidateCaptchaResponseData validateCaptchaResponseData) {
        // With no callback the result is dropped, and nothing else observes it.
        if (callBack == null)
            return;
        callBack.onTaskDataCallback(validateCaptchaResponseData);
    }
}
