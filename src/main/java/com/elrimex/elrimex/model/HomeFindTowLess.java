/*
 * Adds only constructors to the discovery-list holder; the list-taking one stores it through the
 * inherited setter.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.DiscoveryItem;

import java.util.List;

public class HomeFindTowLess extends HomeFindEntity {
	
	public HomeFindTowLess(){
		
		
	}

	public HomeFindTowLess(List<DiscoveryItem> discoveryItemList) {
		super();
		setDiscoveryItemList(discoveryItemList);
	}
	
}
