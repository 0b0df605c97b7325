/*
 * Response holding the list of picture threads from a forum.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ForumPostThreadEntity;

import java.util.ArrayList;

public class GetForumPictrueThreadResponseData extends JSONResponseData {
	
	/**
	 * It has no initializer and no setter, so nothing in this class assigns it, and it reads null
	 * until filled from outside.
	 */
	private ArrayList<ForumPostThreadEntity> thread_list;

	public ArrayList<ForumPostThreadEntity> getThread_list() {
		return thread_list;
	}
	
}
