/*
 * Records a choice as three int indices plus the text to show; each setter returns this so calls
 * chain, e.g. new TYPLINInputValueEntity().setOptions0(2).setOptions1(0).setTxt(t).
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPLINInputValueEntity {
	private int options0; // 文字在数据中的位置【默认为【0】的第一级
	private int options1; // 选中在数据中的位置【默认为【0】的第二级
	private int options2; // 选中在数据中的位置【默认为【0】的第三级
	private String txt; // 显示在界面上的文字

	public int getOptions0() {
		return options0;
	}

	public int getOptions1() {
		return options1;
	}

	public int getOptions2() {
		return options2;
	}

	public String getTxt() {
		return txt;
	}

	/**
	 * Indices start at 0 from the int default, so an unset level reads as the first entry; nothing
	 * checks them against any list size or sign.
	 */
	public TYPLINInputValueEntity setOptions0(int options0) {
		this.options0 = options0;
		return this;
	}

	public TYPLINInputValueEntity setOptions1(int options1) {
		this.options1 = options1;
		return this;
	}

	public TYPLINInputValueEntity setOptions2(int options2) {
		this.options2 = options2;
		return this;
	}

	public TYPLINInputValueEntity setTxt(String txt) {
		this.txt = txt;
		return this;
	}

}
