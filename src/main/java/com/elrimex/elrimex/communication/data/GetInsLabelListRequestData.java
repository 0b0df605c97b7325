package com.elrimex.elrimex.communication.data;

public class GetInsLabelListRequestData extends JSONRequestData {
	
	/**
	 * Adds no fields of its own; the only thing set is the getInsLabelList path.
	 */
	public GetInsLabelListRequestData() {
		setRequestUrl("https://www.forum.example/api/forum/getInsLabelList");
	}

}
