/*
 * Submits the fields of one ZanInfoEntity to the server in the background and passes the response
 * to an optional callback on the main thread. The entity's time stamp, sign, category, object id,
 * uid and relation ids are copied one by one into the request.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ZanSubmitRequestData;
import com.elrimex.elrimex.communication.data.ZanSubmitResponseData;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.kotlin.App;

public class ZanSubmitTask extends AsyncTask<Void, Void, ZanSubmitResponseData> {

    private final TaskCallBack callBack;
    private final ZanInfoEntity zanInfo;

    public ZanSubmitTask(ZanInfoEntity zanInfo, TaskCallBack callBack){
        this.callBack = callBack;
        this.zanInfo = zanInfo;
    }

    @Override
    public ZanSubmitResponseData doInBackground(Void... params) {
        // A null entity skips the network call entirely, but onPostExecute still runs and the
        // callback receives null. Callers cannot tell this case from a null server response by the
        // value alone.
        if (zanInfo == null) {
            return null;
        }
        ZanSubmitRequestData requestData = new ZanSubmitRequestData();
        requestData.setTimestamp(zanInfo.getTime_stamp());
        requestData.setSign(zanInfo.getSign());
        requestData.setCategory(zanInfo.getCategory());
        requestData.setObjectId(zanInfo.getObject_id());
        requestData.setUid(zanInfo.getUid());
        requestData.setRelationObjectIds(zanInfo.getRelation_object_ids());
        ApiAccessor apiAccessor = new ApiAccessor(App.instance, 1);
        // The accessor's exception, success and system-error message flags are all cleared before
        // execute runs.
        apiAccessor.setShowExceptionMessage(false);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowSystemError(false);
        return (ZanSubmitResponseData) apiAccessor.execute(requestData);
    }

    @Override
    public void onPostExecute(ZanSubmitResponseData responseData) {
        if(callBack == null)
            return;
        callBack.onTaskDataCallback(responseData);
    }
}
