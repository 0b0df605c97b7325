/*
 * Response with one public success flag, which stays false unless setSuccess is called.
 */
package com.elrimex.elrimex.communication.data;

public class AddUserInfoResponseData extends JSONResponseData {

	public boolean success;

	public AddUserInfoResponseData() {
		super();
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
