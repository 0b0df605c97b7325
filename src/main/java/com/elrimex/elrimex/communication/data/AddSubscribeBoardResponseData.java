/*
 * Response with one public success flag, false until setSuccess is called.
 */
package com.elrimex.elrimex.communication.data;

public class AddSubscribeBoardResponseData extends JSONResponseData {
	public boolean success;

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
