/*
 * Builds on HttpRequestData rather than JSONRequestData and, unlike the JSON requests here, sets
 * no URL in its constructor. Both path fields stay null until their setters run.
 */
package com.elrimex.elrimex.communication.data;

public class DownloadRequestData extends HttpRequestData {

	private String saveFilePath;// 下载文件的全路径
	private String tempFilePath;// 临时文件的全路径

	public DownloadRequestData() {
		super();
	}

	public String getSaveFilePath() {
		return saveFilePath;
	}

	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}

	public String getTempFilePath() {
		return tempFilePath;
	}

	public void setTempFilePath(String tempFilePath) {
		this.tempFilePath = tempFilePath;
	}

}
