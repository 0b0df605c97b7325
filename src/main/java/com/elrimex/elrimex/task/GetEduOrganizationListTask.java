/*
 * Requests one page of education organisations, filtered by district, first and second tag, age
 * tag and course ordering, on an AsyncTask background thread. The outcome is then handed to a
 * TaskCallBack on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetEduOrganizationListRequestData;
import com.elrimex.elrimex.communication.data.GetEduOrganizationListResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * 获取教育机构列表
 */
public class GetEduOrganizationListTask extends AsyncTask<Void, Void, GetEduOrganizationListResponseData> {
    /**
     * Holds the raw response from the last run, even when doInBackground returns null because
     * page_info is missing.
     */
    public GetEduOrganizationListResponseData responseData;
    private final TaskCallBack callBack;
    private final String districtId;
    private final String ageTag;
    private final String firstTag;
    private final String secondTag;
    private final int courseOrderBy;
    private String name;
    private boolean withHour;
    private final int page;
    private final int perPage;
    private int orderBy;
    private int rand;

    /**
     * The arguments are copied into final fields and set on the request in doInBackground.
     */
    public GetEduOrganizationListTask(int page, int perPage, String districtId, String firstTag,
                                      String secondTag, String ageTag, int courseOrderBy, TaskCallBack taskCallBack) {
        this.page = page;
        this.perPage = perPage;
        this.districtId = districtId;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.ageTag = ageTag;
        this.courseOrderBy = courseOrderBy;
        this.callBack = taskCallBack;
    }

    @Override
    public GetEduOrganizationListResponseData doInBackground(Void... params) {
        GetEduOrganizationListRequestData requestData = new GetEduOrganizationListRequestData();
        requestData.setPage(page);
        requestData.setPerPage(perPage);
        requestData.setDistrictId(districtId);
        requestData.setFirstTag(firstTag);
        requestData.setSecondTag(secondTag);
        requestData.setAgeTag(ageTag);
        requestData.setCourseOrderBy(courseOrderBy);
        ApiAccessor accessor = new ApiAccessor(App.instance, 2);
        responseData = (GetEduOrganizationListResponseData) accessor.execute(requestData);
        // A response without page_info is treated like a failed request, and null is passed on.
        if (responseData != null && responseData.getPage_info() != null) {
            return responseData;
        }
        return null;
    }

    @Override
    public void onPostExecute(GetEduOrganizationListResponseData responseData) {
        super.onPostExecute(responseData);
        // callBack is invoked without a null check, so the constructor needs a non-null callback;
        // on failure it receives null.
        callBack.onTaskDataCallback(responseData);
    }
}
