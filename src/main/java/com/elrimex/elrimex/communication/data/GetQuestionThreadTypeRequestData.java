/*
 * Parameterless request whose constructor sets the getQuestionThreadType path with the #dynamic
 * prefix.
 */
package com.elrimex.elrimex.communication.data;

/** /api/thread/getQuestionThreadType
 * 
 * 
 */
public class GetQuestionThreadTypeRequestData extends JSONRequestData {

	public GetQuestionThreadTypeRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/getQuestionThreadType");
	}

}
