/*
 * Requests registration captcha data on a worker thread, optionally tagged with a business id, and
 * passes the response to a callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaRequestData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RegisterCaptcha4JiaTask extends AsyncTask<Object, Void, RegisterCaptcha4JiaResponseData> {
    private final TaskCallBack callBack;
    private final String businessId;

    public RegisterCaptcha4JiaTask(String businessId, TaskCallBack callBack) {
        this.callBack = callBack;
        this.businessId = businessId;
    }

    @Override
    public RegisterCaptcha4JiaResponseData doInBackground(Object... objects) {
        // The accessor is built with its second argument false; the varargs given to execute are
        // not used.
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance, false);
        RegisterCaptcha4JiaRequestData captchaReqData = new RegisterCaptcha4JiaRequestData();
        // When CommonUtil.isNotEmpty rejects businessId, the field is left at the request object's
        // default rather than set to an empty value.
        if (CommonUtil.isNotEmpty(businessId)) {
            captchaReqData.setBusinessId(businessId);
        }
        return (RegisterCaptcha4JiaResponseData) cu.execute(captchaReqData);
    }

    @Override
    public void onPostExecute(RegisterCaptcha4JiaResponseData result) {
        // With no callback the response is dropped; with one, a null response is delivered
        // unchanged.
        if (callBack == null) { //Return directly without execute callback
            return;
        }
        callBack.onTaskDataCallback(result);
    }
}
