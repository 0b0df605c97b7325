/*
 * Request carrying one tidPids string. Its only constructor takes isBoard: true selects the board
 * path and false the thread path, both under the #dynamic prefix.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/thread/getRateCountBatch, /api/board/getRateCountBatch
 * 
 * */
public class GetRateCountBatchRequestData extends JSONRequestData {

	private String tidPids;

	public GetRateCountBatchRequestData(boolean isBoard) {
		super();
		if (isBoard) {
			setRequestUrl("#dynamic/api/board/getRateCountBatch");
		} else {
			setRequestUrl("#dynamic/api/thread/getRateCountBatch");
		}
	}

	public String getTidPids() {
		return tidPids;
	}

	public void setTidPids(String tidPids) {
		this.tidPids = tidPids;
	}

	
}
