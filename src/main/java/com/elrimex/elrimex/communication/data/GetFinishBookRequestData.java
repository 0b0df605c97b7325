/*
 * Request for the finished-novels endpoint, fixing its absolute https URL in the constructor.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 获取完本小说
 */
public class GetFinishBookRequestData extends JSONRequestData{

	public GetFinishBookRequestData(){
		setRequestUrl("https://www.forum.example/api/novel/getFinishBook");
	}
}
