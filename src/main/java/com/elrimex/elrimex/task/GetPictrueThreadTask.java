/*
 * Loads the picture threads of one section and wraps them as ThreadNormalData items for the
 * optional callback on the main thread. CommonUtil.isBoard decides from fid which of two
 * request/response pairs is used. The board branch wraps ThreadData items, while the other branch
 * wraps ForumPostThreadEntity items and also sends the city. In both branches a missing response,
 * a null list or an empty list yields null rather than an empty list. Accessor messages are
 * switched off for both success and failure.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPictrueThreadRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPictrueThreadResponseData;
import com.elrimex.elrimex.communication.data.GetForumPictrueThreadRequestData;
import com.elrimex.elrimex.communication.data.GetForumPictrueThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.ThreadData;
import com.elrimex.elrimex.model.ThreadNormalData;

import java.util.ArrayList;

public class GetPictrueThreadTask extends AsyncTask<Object, Void, ArrayList<ThreadNormalData>> {
    private final TaskCallBack callBack;

    private final  long fid;
    /**
     * Used only on the non-board branch, because the board request is built from fid alone.
     */
    private final String cityName;

    public GetPictrueThreadTask(long fid, String cityName, TaskCallBack<ArrayList<ThreadNormalData>> callBack) {
        this.fid = fid;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public ArrayList<ThreadNormalData> doInBackground(Object... objects) {


        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowExceptionMessage(false);
        // The branch depends on fid alone, and each side casts the response to the type that
        // matches the request it sent, so the request and the cast must change together.
        if (CommonUtil.isBoard(fid)) {
            GetBoardPictrueThreadRequestData data = new GetBoardPictrueThreadRequestData(fid);
            GetBoardPictrueThreadResponseData responseData = (GetBoardPictrueThreadResponseData) apiAccessor.execute(data);
            // A null response, a missing list and an empty list all give null, so a non-null
            // result always holds at least one item.
            if (responseData != null && responseData.getThread_list() != null && !responseData.getThread_list().isEmpty()) {
                ArrayList<ThreadNormalData> allThreadList = new ArrayList<ThreadNormalData>();
                for (ThreadData td : responseData.getThread_list()) {
                    // Each ThreadData is wrapped one to one in server order, so the result has
                    // exactly as many items as the response list.
                    allThreadList.add(new ThreadNormalData(td));
                }
                return allThreadList;

            } else {
                return null;
            }
        } else {
            GetForumPictrueThreadRequestData data = new GetForumPictrueThreadRequestData(fid);
            // The city is set only on this forum request.
            data.setDominCity(cityName);
            GetForumPictrueThreadResponseData responseData = (GetForumPictrueThreadResponseData) apiAccessor.execute(data);
            if (responseData != null && responseData.getThread_list() != null && !responseData.getThread_list().isEmpty()) {
                ArrayList<ThreadNormalData> allThreadList = new ArrayList<ThreadNormalData>();
                for (ForumPostThreadEntity td : responseData.getThread_list()) {
                    // Forum entries are wrapped with the two extra constructor arguments fixed at
                    // 0.
                    allThreadList.add(new ThreadNormalData(td, 0, 0));
                }
                return allThreadList;

            } else {
                return null;
            }
        }
    }

    @Override
    public void onPostExecute(ArrayList<ThreadNormalData> data) {
        if (callBack != null)
            callBack.onTaskDataCallback(data);
    }
}
