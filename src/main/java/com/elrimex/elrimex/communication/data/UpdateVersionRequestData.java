/*
 * A request with no fields of its own, whose constructor sets a path with no scheme or host as its
 * URL.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateVersionRequestData extends JSONRequestData {

	public UpdateVersionRequestData() {
		setRequestUrl("/advise/Update19MVersion");
	}
}
