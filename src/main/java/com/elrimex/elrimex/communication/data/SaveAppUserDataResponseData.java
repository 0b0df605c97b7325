/*
 * The success field has no setter and is package-private, so only code in this package or
 * reflection can set it; otherwise it reads false.
 */
package com.elrimex.elrimex.communication.data;

public class SaveAppUserDataResponseData extends JSONResponseData {

	boolean success;

	public boolean isSuccess() {
		return success;
	}
}
