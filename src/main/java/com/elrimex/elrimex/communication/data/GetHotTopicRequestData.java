/*
 * A request with no parameters of its own; the constructor only sets the hot-topic URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetHotTopicRequestData extends JSONRequestData {
	public GetHotTopicRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/app/getHotTopic");
	}
}
