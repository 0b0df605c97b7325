/*
 * Reply holding insLabelList, a list of LabelListResponseData entries, each with a tag name, icon
 * and id as strings and an isSelected flag. The list has no initializer, so it is null until
 * setInsLabelList is called.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetInsLabelListResponseData extends JSONResponseData {

	private List<LabelListResponseData> insLabelList;

	public List<LabelListResponseData> getInsLabelList() {
		return insLabelList;
	}

	public void setInsLabelList(List<LabelListResponseData> insLabelList) {
		this.insLabelList = insLabelList;
	}
	
	public class LabelListResponseData {
		/**
		 * Starts false and is changed only through setSelected.
		 */
		private boolean isSelected;
		private String tag_name = "";
		private String tag_icon = "";
		private String tag_id = "";

		public boolean isSelected() {
			return isSelected;
		}

		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}

		public String getTag_name() {
			return tag_name;
		}

		public void setTag_name(String tag_name) {
			this.tag_name = tag_name;
		}

		public String getTag_icon() {
			return tag_icon;
		}

		public void setTag_icon(String tag_icon) {
			this.tag_icon = tag_icon;
		}

		public String getTag_id() {
			return tag_id;
		}

		public void setTag_id(String tag_id) {
			this.tag_id = tag_id;
		}
		
	}
}
