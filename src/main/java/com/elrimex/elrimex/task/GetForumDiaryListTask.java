/*
 * Fetches one page of diary entries filtered by a forum id and a stage id on an AsyncTask
 * background thread, then forwards the response, null included, to a TaskCallBack on the main
 * thread. All request values come from the constructor, and the Object parameters passed to
 * execute() are not read.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetForumDiaryListTask extends AsyncTask<Object, Void, GetDiaryListForSearchResponseData> {
	
	private final long fid;
	
	private final int stageId;
	
	private final int page;
	
	private final TaskCallBack callBack;
	
	public GetForumDiaryListTask(long fid, int stageId, int page, TaskCallBack callBack) {
		this.fid = fid;
		this.stageId = stageId;
		this.page = page;
		this.callBack = callBack;
	}
	
	@Override
	public GetDiaryListForSearchResponseData doInBackground(
			Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		GetDiaryListForSearchRequestData getDiaryListForSearchRequestData = new GetDiaryListForSearchRequestData();
    	// Only fid, stage and page are set; this request gets no per-page value.
    	getDiaryListForSearchRequestData.setFid(this.fid);
    	getDiaryListForSearchRequestData.setStageId(this.stageId);
    	getDiaryListForSearchRequestData.setPage(this.page);
    	return (GetDiaryListForSearchResponseData)accessor.execute(getDiaryListForSearchRequestData);
	}
	
	@Override
    public void onPostExecute(GetDiaryListForSearchResponseData getDiaryListForSearchResponseData) {
		// A null callback makes the task a fetch whose result is discarded.
		if (this.callBack != null) {
			this.callBack.onTaskDataCallback(getDiaryListForSearchResponseData);
		}
    }

}
