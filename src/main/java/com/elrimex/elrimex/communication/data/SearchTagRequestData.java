/*
 * A request that sends one free-text tagsInput string to the tag search endpoint set in its
 * constructor; the string starts empty.
 */
package com.elrimex.elrimex.communication.data;

public class SearchTagRequestData extends JSONRequestData {
	private String tagsInput = "";

	public SearchTagRequestData() {
		setRequestUrl("https://www.forum.example/api/board/searchThreadTag");
	}

	public String getTagsInput() {
		return tagsInput;
	}

	public void setTagsInput(String tagsInput) {
		this.tagsInput = tagsInput;
	}
}
