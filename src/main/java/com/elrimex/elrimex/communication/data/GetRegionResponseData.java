/*
 * Holds regions as an id-to-name map and converts it to a list of Region objects when asked.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetRegionResponseData extends JSONResponseData {

	private HashMap<String, String> region;
	private List<Region> regionList;

	/**
	 * Builds one Region per map entry from its key and value and returns this for chaining. List
	 * order follows HashMap iteration and is not stable. A null or empty map leaves regionList as
	 * it was, null unless set.
	 */
	public GetRegionResponseData dealDataToList() {
		if (region != null && region.size() > 0) {
			regionList = new ArrayList<>();
			for (String key : region.keySet()) {
				regionList.add(new Region(key, region.get(key)));
			}
		}
		return this;
	}

	public HashMap<String, String> getRegion() {
		return region;
	}

	public List<Region> getRegionList() {
		return regionList;
	}

	public void setRegion(HashMap<String, String> region) {
		this.region = region;
	}

	public void setRegionList(List<Region> regionList) {
		this.regionList = regionList;
	}
}
