/*
 * Bundles an int position, an untyped data payload and an optional ext string into one value
 * object; the getters return exactly what the constructors or setters stored.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class PostModelCallBackData {

	private int position;
	private Object data;
	private String ext;

	/**
	 * With this two-argument constructor ext is left null.
	 */
	public PostModelCallBackData(int position, Object data) {
		super();
		this.position = position;
		this.data = data;
	}

	public PostModelCallBackData(int position, Object data, String ext) {
		super();
		this.position = position;
		this.data = data;
		this.ext = ext;
	}

	public Object getData() {
		return data;
	}

	public String getExt() {
		return ext;
	}

	public int getPosition() {
		return position;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
