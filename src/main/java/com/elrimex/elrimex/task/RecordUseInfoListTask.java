/*
 * Fetches one page of a user's record list for a category on an AsyncTask worker thread and hands
 * the response to a TaskCallBack on the main thread. The uid, page and category are fixed at
 * construction, so each new page needs a new task instance, since an AsyncTask runs only once.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.RecordUseInfoListRequestData;
import com.elrimex.elrimex.communication.data.RecordUseInfoListResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RecordUseInfoListTask extends AsyncTask<String, Void, RecordUseInfoListResponseData> {
    private final int mPage;
    private final int mCateType;
    private final long mHisUid;
    private final TaskCallBack callBack;

    public RecordUseInfoListTask(long hisUid, int page, int cateType, TaskCallBack callBack) {
        this.mPage = page;
        this.mCateType = cateType;
        this.mHisUid = hisUid;
        this.callBack = callBack;
    }
    
    @Override
    public RecordUseInfoListResponseData doInBackground(String... params) {
        // The String params passed to execute are ignored; every request field comes from the
        // constructor.
        RecordUseInfoListRequestData gUserInfoReqData = new RecordUseInfoListRequestData();
        gUserInfoReqData.setPage(mPage);
        gUserInfoReqData.setCatType(mCateType);
        gUserInfoReqData.setUid(mHisUid);
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance, true);
        // The cast assumes the accessor returns this response type for this request type.
        RecordUseInfoListResponseData gUserInfoResData = (RecordUseInfoListResponseData) cu.execute(gUserInfoReqData);
        return gUserInfoResData;
    }

    @Override
    public void onPostExecute(RecordUseInfoListResponseData result) {
        // A null callback makes the task fire-and-forget; with a callback, a null result is still
        // forwarded as is.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }
}
