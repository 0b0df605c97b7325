/*
 * Loads the diary base configuration for a forum id, thread id and city in the background. It
 * passes the response, which may be null, to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetDairyInfoTask  extends AsyncTask<Void, Void, GetDiaryBaseConfigResponseData>{
    private long fid;
    private long tid;
    private String cityName;
    private final TaskCallBack callBack;
    public GetDiaryBaseConfigResponseData responseData;

    public GetDairyInfoTask(long fid ,long tid, String city , TaskCallBack callBack) {
        this.fid = fid;
        this.tid = tid;
        this.cityName = city;
        this.callBack = callBack;
    }

    /**
     * With this constructor fid and tid stay 0 and cityName stays null, and those values are still
     * sent.
     */
    public GetDairyInfoTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public GetDiaryBaseConfigResponseData doInBackground(Void... voids) {
        GetDiaryBaseConfigRequestData getDiaryBaseConfigRequestData = new GetDiaryBaseConfigRequestData();
        getDiaryBaseConfigRequestData.setFid(fid);
        getDiaryBaseConfigRequestData.setTid(tid);
        getDiaryBaseConfigRequestData.setDominCity(cityName);
        // The response is also kept in the public responseData field, which is written on the
        // background thread.
        responseData = (GetDiaryBaseConfigResponseData) new ApiAccessor(App.instance).execute(getDiaryBaseConfigRequestData);
        return responseData;
    }

    @Override
    public void onPostExecute(GetDiaryBaseConfigResponseData getDiaryBaseConfigResponseData) {
        if (this.callBack != null) {
            this.callBack.onTaskDataCallback(getDiaryBaseConfigResponseData);
        }
    }

}
