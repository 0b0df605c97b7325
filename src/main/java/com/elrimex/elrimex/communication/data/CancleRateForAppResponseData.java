/*
 * Response carrying rate_count, an int that stays 0 when it is never set.
 */
package com.elrimex.elrimex.communication.data;

public class CancleRateForAppResponseData extends JSONResponseData {

	private int rate_count;

	public int getRate_count() {
		return rate_count;
	}

	public void setRate_count(int rate_count) {
		this.rate_count = rate_count;
	}
}
