/*
 * Wraps one list of BoardwCategory items, taken by the constructor and replaceable by the setter;
 * the reference is kept as given.
 */
package com.elrimex.elrimex.model;

import java.util.List;

public class HomeCityFun {
	
	private List<BoardwCategory> list;

	public HomeCityFun(List<BoardwCategory> list) {
		super();
		this.list = list;
	}

	public List<BoardwCategory> getList() {
		return list;
	}

	public void setList(List<BoardwCategory> list) {
		this.list = list;
	}
	
	

}
