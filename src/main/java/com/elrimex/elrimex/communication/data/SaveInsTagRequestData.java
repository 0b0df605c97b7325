/*
 * A request that saves tags together with a city name. Tag ids and tag names each travel as one
 * string, so a caller with several tags must join them into that single value itself.
 */
package com.elrimex.elrimex.communication.data;

public class SaveInsTagRequestData extends JSONRequestData {
	private String tagids = "";
	private String cityname = "";
	private String tagnames = "";

	/**
	 * The endpoint is fixed here, so every instance posts to the same path.
	 */
	public SaveInsTagRequestData() {
		setRequestUrl("https://www.forum.example/api/user/saveInsTag");
	}

	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getTagnames() {
		return tagnames;
	}
	public void setTagnames(String tagnames) {
		this.tagnames = tagnames;
	}
	public String getTagids() {
		return tagids;
	}
	public void setTagids(String tagids) {
		this.tagids = tagids;
	}
}
