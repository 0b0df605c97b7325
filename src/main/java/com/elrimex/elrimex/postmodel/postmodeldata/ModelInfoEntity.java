/*
 * Mutable bean carrying fid, modelId, strname, cover, url and an int type code, built through one
 * of four constructors that each fill a different subset of these fields.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class ModelInfoEntity {
	private String fid;
	private String modelId;
	private String strname;
	private String cover;
	private int type;// 1文字，2图片
	private String url;

	/**
	 * This is the only constructor that chooses type itself, fixing it at 2; fid and modelId stay
	 * null.
	 */
	public ModelInfoEntity(String strname, String cover, String url) {
		super();
		this.strname = strname;
		this.cover = cover;
		this.url = url;
		type = 2;
	}

	public String getCover() {
		return cover;
	}

	public String getFid() {
		return fid;
	}

	public String getModelId() {
		return modelId;
	}

	public String getStrname() {
		return strname;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setStrname(String strname) {
		this.strname = strname;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The no-argument constructor leaves type at 0, which is neither of the two codes noted beside
	 * the field.
	 */
	public ModelInfoEntity() {
		super();
	}

	/**
	 * Sets only the name and the caller's type code; every other field stays null.
	 */
	public ModelInfoEntity(String strname, int type) {
		super();
		this.strname = strname;
		this.type = type;
	}

	/**
	 * Fills both ids, the name and the cover but leaves type at 0 and url null, so a caller
	 * needing a type code must call setType afterwards.
	 */
	public ModelInfoEntity(String fid, String modelId, String strname,
			String cover) {
		super();
		this.fid = fid;
		this.modelId = modelId;
		this.strname = strname;
		this.cover = cover;
	}
}
