/*
 * JSON response holding found_list of DiscoveryItem, which starts as an empty list and is also
 * reachable package-wide without the getter.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetDiscoveryListResponseData extends JSONResponseData {

	List<DiscoveryItem> found_list = new ArrayList<DiscoveryItem>();

	public List<DiscoveryItem> getFound_list() {
		return found_list;
	}

	public void setFound_list(List<DiscoveryItem> found_list) {
		this.found_list = found_list;
	}
}
