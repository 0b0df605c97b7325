/*
 * Requests captcha data for registration on a worker thread, with an optional business id, and
 * delivers the response to a callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaRequestData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RegisterCaptchaTask extends AsyncTask<Object, Void, RegisterCaptchaResponseData> {
    private final String businessId;
    private final TaskCallBack callBack;

    public RegisterCaptchaTask(String businessId, TaskCallBack callBack) {
        this.businessId = businessId;
        this.callBack = callBack;
    }

    @Override
    public RegisterCaptchaResponseData doInBackground(Object... objects) {
        // A fresh accessor is created per run with its second argument false; the objects passed
        // to execute are ignored.
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance, false);
        RegisterCaptchaRequestData captchaReqData = new RegisterCaptchaRequestData();
        // If CommonUtil.isNotEmpty rejects businessId, the request keeps its default for that
        // field.
        if (CommonUtil.isNotEmpty(businessId)) {
            captchaReqData.setBusinessId(businessId);
        }
        return (RegisterCaptchaResponseData) cu.execute(captchaReqData);
    }

    @Override
    public void onPostExecute(RegisterCaptchaResponseData result) {
        // No callback means the response is discarded; a null response still reaches an existing
        // callback.
        if (callBack == null) { //Return directly without execute callback
            return;
        }
        callBack.onTaskDataCallback(result);
    }
}
