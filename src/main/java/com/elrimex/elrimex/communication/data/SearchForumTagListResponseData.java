package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.TopicTagData;

import java.util.List;

public class SearchForumTagListResponseData extends JSONResponseData {

	private String keyWord;
    /**
     * show_list and tag_list have no initializer, so they stay null until set. Check them before
     * iterating.
     */
    private List<ThreadTag> show_list;
    
    private List<TopicTagData> tag_list;
    private boolean success;
	/**
	 * @return the keyWord
	 */
	public String getKeyWord() {
		return keyWord;
	}
	/**
	 * @param keyWord the keyWord to set
	 */
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	/**
	 * @return the show_list
	 */
	public List<ThreadTag> getShow_list() {
		return show_list;
	}
	/**
	 * @param show_list the show_list to set
	 */
	public void setShow_list(List<ThreadTag> show_list) {
		this.show_list = show_list;
	}
	/**
	 * @return the tag_list
	 */
	public List<TopicTagData> getTag_list() {
		return tag_list;
	}
	/**
	 * @param tag_list the tag_list to set
	 */
	public void setTag_list(List<TopicTagData> tag_list) {
		this.tag_list = tag_list;
	}
	public boolean isSuccess() {
		return success;
	}
	/**
	 * Unlike the other setters in these classes, this one returns this so calls can be chained.
	 */
	public SearchForumTagListResponseData setSuccess(boolean success) {
		this.success = success;
		return this;
	}
	
}
