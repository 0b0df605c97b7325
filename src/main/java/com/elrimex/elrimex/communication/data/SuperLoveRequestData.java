/*
 * Request with no fields of its own, only a #dynamic-prefixed URL.
 */
package com.elrimex.elrimex.communication.data;

public class SuperLoveRequestData extends JSONRequestData {
	public SuperLoveRequestData() {
		setRequestUrl("#dynamic/api/love/superLove");;
	}
}
