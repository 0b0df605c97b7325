/*
 * Holds the publish categories as an ArrayList of Tags, with a getter and setter. The field is
 * package-private and null until set.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Tags;

import java.util.ArrayList;

public class GetPublishCategoryResponseData extends JSONResponseData {

	ArrayList<Tags> publish_category;

	public ArrayList<Tags> getPublish_category() {
		return publish_category;
	}

	public void setPublish_category(ArrayList<Tags> publish_category) {
		this.publish_category = publish_category;
	}

	
}
