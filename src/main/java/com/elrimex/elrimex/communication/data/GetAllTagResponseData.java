package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetAllTagResponseData extends JSONResponseData {
	/**
	 * Both lists stay null until set, so callers must check for null before iterating.
	 */
	private List<LabelListResponseData> ins_label_list;

	private List<DefaultListData> default_list;

	public List<LabelListResponseData> getIns_label_list() {
		return ins_label_list;
	}

	public void setIns_label_list(List<LabelListResponseData> ins_label_list) {
		this.ins_label_list = ins_label_list;
	}

	public List<DefaultListData> getDefault_list() {
		return default_list;
	}

	public void setDefault_list(List<DefaultListData> default_list) {
		this.default_list = default_list;
	}

	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing
	 * GetAllTagResponseData and cannot be created without one.
	 */
	public class LabelListResponseData implements IResponseData {
		private String tag_name = "";
		private String tag_icon = "";
		private String tag_id = "";
		/**
		 * Has no initializer and starts false. Nothing in this class sets it except setSelected.
		 */
		private boolean isSelected;

		/**
		 * @return the isSelected
		 */
		public boolean isSelected() {
			return isSelected;
		}

		/**
		 * @param isSelected
		 *            the isSelected to set
		 */
		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}

		/**
		 * @return the tag_name
		 */
		public String getTag_name() {
			return tag_name;
		}

		/**
		 * @param tag_name
		 *            the tag_name to set
		 */
		public void setTag_name(String tag_name) {
			this.tag_name = tag_name;
		}

		/**
		 * @return the tag_icon
		 */
		public String getTag_icon() {
			return tag_icon;
		}

		/**
		 * @param tag_icon
		 *            the tag_icon to set
		 */
		public void setTag_icon(String tag_icon) {
			this.tag_icon = tag_icon;
		}

		/**
		 * @return the tag_id
		 */
		public String getTag_id() {
			return tag_id;
		}

		/**
		 * @param tag_id
		 *            the tag_id to set
		 */
		public void setTag_id(String tag_id) {
			this.tag_id = tag_id;
		}
	}

	/**
	 * Also a non-static inner class. Its fields are public, so they can be changed directly as
	 * well as through the accessors.
	 */
	public class DefaultListData {
		public String stage = "";
		public String def_tag = "";

		/**
		 * @return the stage
		 */
		public String getStage() {
			return stage;
		}

		/**
		 * @param stage
		 *            the stage to set
		 */
		public void setStage(String stage) {
			this.stage = stage;
		}

		/**
		 * @return the def_tag
		 */
		public String getDef_tag() {
			return def_tag;
		}

		/**
		 * @param def_tag
		 *            the def_tag to set
		 */
		public void setDef_tag(String def_tag) {
			this.def_tag = def_tag;
		}
	}
}
