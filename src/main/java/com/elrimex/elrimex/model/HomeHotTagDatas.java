/*
 * Groups a list of HomeHotTag with a background string and two layout flags, one for a divider and
 * one for bottom padding. Both flags start true, so callers only set them to turn them off, and
 * the list and background stay null until set.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeHotTagDatas implements Serializable {
	private ArrayList<HomeHotTag> datas;

	private boolean hasDivider = true;
	private boolean bottomPadding = true;

	private String hotTagsBg;

	public ArrayList<HomeHotTag> getDatas() {
		return datas;
	}

	public String getHotTagsBg() {
		return hotTagsBg;
	}

	public boolean isBottomPadding() {
		return bottomPadding;
	}

	public boolean isHasDivider() {
		return hasDivider;
	}

	public void setBottomPadding(boolean bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

	public void setDatas(ArrayList<HomeHotTag> datas) {
		this.datas = datas;
	}

	public void setHasDivider(boolean hasDivider) {
		this.hasDivider = hasDivider;
	}

	public void setHotTagsBg(String hotTagsBg) {
		this.hotTagsBg = hotTagsBg;
	}
}
