/*
 * Describes a model request whose endpoint is chosen once, in the constructor, from the thread id;
 * modelId and fid are plain values set afterwards.
 */
package com.elrimex.elrimex.communication.data;

public class GetModelRequestData extends JSONRequestData{
	
    private long tid;
    private String modelId;
    private String fid;

	public GetModelRequestData(long tid){
		super();
		this.tid = tid;
		// an existing thread is viewed, otherwise the empty model is fetched
		setRequestUrl(tid > 0 ? "#dynamic/api/structure/view" : "#dynamic/api/structure/getModel");
	}

	public String getFid() {
		return fid;
	}

	public String getModelId() {
		return modelId;
	}

	public long getTid() {
		return tid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * Changing tid here does not re-pick the URL: a request built with tid 0 keeps the getModel
	 * path even if a positive tid is set later.
	 */
	public void setTid(long tid) {
		this.tid = tid;
	}

}
