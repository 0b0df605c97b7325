/*
 * Request for the thread-page endpoint. It carries the fids to query as one string, plus perPage
 * defaulting to "1" and withoutStick defaulting to "true", all held as strings.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumByFidsRequestData extends JSONRequestData {

	/**
	 * Starts empty; set it through setFids before the request is sent.
	 */
	private String fids = "";
	private String perPage = "1";
	private String withoutStick = "true";

	public GetForumByFidsRequestData() {
		setRequestUrl("https://www.forum.example/api/thread/getThreadsPage");
	}

	public String getFids() {
		return fids;
	}

	public void setFids(String fids) {
		this.fids = fids;
	}

	public String getPerPage() {
		return perPage;
	}

	public void setPerPage(String perPage) {
		this.perPage = perPage;
	}

	public String getWithoutStick() {
		return withoutStick;
	}

	public void setWithoutStick(String withoutStick) {
		this.withoutStick = withoutStick;
	}
}
