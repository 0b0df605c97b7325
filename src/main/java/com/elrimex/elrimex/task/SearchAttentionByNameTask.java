/*
 * Searches users by name within a city, capped at 100 results, and can mark each result with
 * whether the current user follows them. The search runs on a worker thread; when
 * needCheckAttention is set, a second request carrying every returned uid is sent on the same
 * accessor, and its uid-to-status map sets each user's attention flag before the callback receives
 * the result on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionNewRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.communication.data.SearchAttentionByNameRequestData;
import com.elrimex.elrimex.communication.data.SearchAttentionByNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAttentionByNameTask extends AsyncTask<Integer, Void, SearchAttentionByNameResponseData> {
    private final TaskCallBack callBack;
    private final String userName;
    private final String cityName;
    /**
     * Only the first constructor sets onlyAttendMe and only the second sets needCheckAttention;
     * the third leaves both false, so at most one is true on any instance.
     */
    private boolean onlyAttendMe = false;
    private boolean needCheckAttention = false;

    public SearchAttentionByNameTask(String userName, boolean onlyAttendMe, TaskCallBack callBack) {
        this.userName = userName;
        this.onlyAttendMe = onlyAttendMe;
        // The city is read from AppContent when the task is built, not when it runs.
        this.cityName = AppContent.getCityName();
        this.callBack = callBack;
    }

    public SearchAttentionByNameTask(boolean needCheckAttention, String userName, TaskCallBack callBack) {
        this.userName = userName;
        this.cityName = AppContent.getCityName();
        this.callBack = callBack;
        this.needCheckAttention = needCheckAttention;
    }

    public SearchAttentionByNameTask(String userName, String cityName, TaskCallBack callBack) {
        this.userName = userName;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public SearchAttentionByNameResponseData doInBackground(Integer... integers) {
        SearchAttentionByNameRequestData userReqData = new SearchAttentionByNameRequestData();
        userReqData.setUserName(userName);
        userReqData.setLimit(100);
        // Only a true value is written, so otherwise the request keeps its own default.
        if (onlyAttendMe)
            userReqData.setOnlyAttendMe(true);
        userReqData.setDominCity(cityName);
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance);
        SearchAttentionByNameResponseData userResData = (SearchAttentionByNameResponseData) cu.execute(userReqData);
        // Without the attention check, the search result, null included, is returned straight
        // away.
        if (!needCheckAttention)
            return userResData;
        if (userResData == null)
            return userResData;
        // An empty list skips the second request entirely.
        if (userResData.getFans_list().size() > 0) {
            ArrayList<Long> alUids = new ArrayList<>();
            for (int i = 0; i < userResData.getFans_list().size(); i++) {
                alUids.add(userResData.getFans_list().get(i).getUser().getUid());
            }
            IsAttentionNewRequestData isAttentionReqData = new IsAttentionNewRequestData();
            isAttentionReqData.setAttendUids(alUids);
            IsAttentionNewResponseData isAttentionResData = (IsAttentionNewResponseData) cu.execute(isAttentionReqData);
            // If the status lookup returns nothing, the search results are still returned, with
            // attention flags left untouched.
            if (null == isAttentionResData)
                return userResData;
            // Keys are uids written as decimal strings, matched below with String.valueOf on each
            // uid.
            HashMap<String, Integer> hashMap = isAttentionResData.getRe_data();
            if (null == hashMap)
                return userResData;
            for (int i = 0; i < userResData.getFans_list().size(); i++) {
                // A user is marked followed only when the status for its uid is exactly 3; for
                // example, with the map {"42": 3, "43": 1}, uid 42 becomes true, uid 43 false, and
                // a uid missing from the map yields null and so false.
                userResData.getFans_list().get(i).getUser().setAttention(Integer.valueOf(3).equals(hashMap.get(String.valueOf(userResData.getFans_list().get(i).getUser().getUid()))));
            }
        }
        return userResData;
    }

    @Override
    public void onPostExecute(SearchAttentionByNameResponseData result) {
        if (callBack == null) { //Return directly without execute callback
            return;
        }
        callBack.onTaskDataCallback(result);
    }
}
