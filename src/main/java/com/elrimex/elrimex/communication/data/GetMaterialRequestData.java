/*
 * Carries one content string for the material request, set through setContent; the constructor
 * fixes the URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetMaterialRequestData extends JSONRequestData{
	public void setContent(String content) {
		this.content = content;
	}
	private String content;
	public GetMaterialRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/taobao/getMaterial");
	}
	
	
}
