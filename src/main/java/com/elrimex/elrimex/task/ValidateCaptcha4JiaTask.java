/*
 * Sends a captcha type, a business id and the three geetest result strings to the server for
 * validation in the background. It then hands the typed response, or null, to an optional callback
 * on the main thread. Its structure matches ValidateCaptchaTask and differs only in the request
 * and response types.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.ValidateCaptcha4JiaRequestData;
import com.elrimex.elrimex.communication.data.ValidateCaptcha4JiaResponseData;
import com.elrimex.elrimex.kotlin.App;

public class ValidateCaptcha4JiaTask extends AsyncTask<Object, Void, ValidateCaptcha4JiaResponseData> {

    private final String captchaType;
    private final String businessId;
    private final String geetest_challenge;
    private final String geetest_validate;
    private final String geetest_seccode;
    private final TaskCallBack callBack;

    public ValidateCaptcha4JiaTask(String captchaType, String businessId, String geetest_challenge, String geetest_validate, String geetest_seccode, TaskCallBack callBack){
        this.captchaType = captchaType;
        this.businessId = businessId;
        this.geetest_challenge = geetest_challenge;
        this.geetest_validate = geetest_validate;
        this.geetest_seccode = geetest_seccode;
        this.callBack = callBack;

    }

    @Override
    public ValidateCaptcha4JiaResponseData doInBackground(Object... params) {
        // The second constructor argument, false, is passed as given; ValidateCaptchaTask uses the
        // same accessor setup.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, false);
        ValidateCaptcha4JiaRequestData requestData = new ValidateCaptcha4JiaRequestData();
        requestData.setCaptchaType(captchaType);
        requestData.setBusinessId(businessId);
        requestData.setGeetest_challenge(geetest_challenge);
        requestData.setGeetest_validate(geetest_validate);
        requestData.setGeetest_seccode(geetest_seccode);
        // Each field is passed to its setter as given, null included, without any check here.
        return (ValidateCaptcha4JiaResponseData) accessor.execute(requestData);
    }

    @Override
    public void onPostExecute(ValidateCaptcha4JiaResponseData validateCaptcha4JiaResponseData) {
        if (callBack == null)
            return;
        // onPostExecute runs on the main thread, so the callback can update views directly.
        callBack.onTaskDataCallback(validateCaptcha4JiaResponseData);
    }
}
