/*
 * Adds only constructors to the discovery-list holder; the no-argument one leaves the list null.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.DiscoveryItem;

import java.util.List;

public class HomeFindTowMore extends HomeFindEntity {
	
	public HomeFindTowMore(){
		
		
	}

	public HomeFindTowMore(List<DiscoveryItem> discoveryItemList) {
		super();
		setDiscoveryItemList(discoveryItemList);
	}
	
}
