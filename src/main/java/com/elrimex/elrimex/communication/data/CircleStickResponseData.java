/*
 * Response with one success flag, false until setSuccess is called and read through isSuccess.
 */
package com.elrimex.elrimex.communication.data;

public class CircleStickResponseData extends JSONResponseData {

	boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
