/*
 * Base holder for a list of discovery items; it declares no constructor, so the list is null until
 * set.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.DiscoveryItem;

import java.util.List;

public class HomeFindEntity {
	
	private List<DiscoveryItem> discoveryItemList;

	public List<DiscoveryItem> getDiscoveryItemList() {
		return discoveryItemList;
	}

	public void setDiscoveryItemList(List<DiscoveryItem> discoveryItemList) {
		this.discoveryItemList = discoveryItemList;
	}
	
	

}
