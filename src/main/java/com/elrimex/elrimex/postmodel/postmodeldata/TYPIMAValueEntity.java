/*
 * Groups the private strings imaalo, imahin, imatyp, imaurl and strhinwhere with a public url and
 * a public TypeImaItem list. Callers read and write the five strings through accessors but must
 * touch url and imgList directly.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import com.elrimex.elrimex.model.TypeImaItem;

import java.util.ArrayList;

public class TYPIMAValueEntity {

	/**
	 * url and imgList have no getters or setters; they are accessed as public fields.
	 */
	public String url;// 预览图片时显示url
	private String imaalo;// 允许图片格式（默认所有）
	private String imahin;// 图片提示说明
	private String imatyp;// 文件作用类型（paperImage时只允许一张图片）
	private String imaurl;// 图片地址提交时必需值
	private String strhinwhere;// 图片在说明提示之前或之后（默认之前）

	/**
	 * imgList is never initialised here, so it is null until a caller assigns a list.
	 */
	public ArrayList<TypeImaItem> imgList;// imgList 列表中默认已经从本地或网上获取到图片

	public String getImaalo() {
		return imaalo;
	}

	public String getImahin() {
		return imahin;
	}

	public String getImatyp() {
		return imatyp;
	}

	public String getImaurl() {
		return imaurl;
	}


	public String getStrhinwhere() {
		return strhinwhere;
	}


	public void setImaalo(String imaalo) {
		this.imaalo = imaalo;
	}

	public void setImahin(String imahin) {
		this.imahin = imahin;
	}


	public void setImatyp(String imatyp) {
		this.imatyp = imatyp;
	}

	public void setImaurl(String imaurl) {
		this.imaurl = imaurl;
	}

	public void setStrhinwhere(String strhinwhere) {
		this.strhinwhere = strhinwhere;
	}
}
