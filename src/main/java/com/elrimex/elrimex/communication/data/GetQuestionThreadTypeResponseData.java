/*
 * Holds question_type_list, a list of FeedbackItem entries. It stays null until set, so callers
 * must check it before iterating.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.FeedbackItem;

import java.util.List;

/** /api/thread/getQuestionThreadType
 * 
 * 
 */
public class GetQuestionThreadTypeResponseData extends JSONResponseData {

	private List<FeedbackItem> question_type_list;

	public List<FeedbackItem> getQuestion_type_list() {
		return question_type_list;
	}

	public void setQuestion_type_list(List<FeedbackItem> question_type_list) {
		this.question_type_list = question_type_list;
	}
}
