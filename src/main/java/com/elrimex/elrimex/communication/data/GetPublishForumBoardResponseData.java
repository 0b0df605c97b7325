/*
 * Holds publish categories, each a PublishCategoryBean with a city id, display order, id, name and
 * a list of CircleBBsItemResponseData boards. The outer list is null until set, while each bean
 * starts with an empty forum list.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetPublishForumBoardResponseData extends JSONResponseData {

	private List<PublishCategoryBean> publish_category;

	public List<PublishCategoryBean> getPublish_category() {
		return publish_category;
	}

	public void setPublish_category(List<PublishCategoryBean> publish_category) {
		this.publish_category = publish_category;
	}

	/**
	 * All scalar fields are strings, so displayOrder compares as text unless parsed; as text, "10"
	 * sorts before "9".
	 */
	public static class PublishCategoryBean {
		/**
		 * 城市ID
		 */
		private String cityId;
		/**
		 * 显示顺序
		 */
		private String displayOrder;
		private String id;
		private String name;
		/**
		 * Starts empty, so getForumList returns non-null unless setForumList is passed null.
		 */
		private List<CircleBBsItemResponseData> forumList = new ArrayList<CircleBBsItemResponseData>();

		public String getCityId() {
			return cityId;
		}

		public String getDisplayOrder() {
			return displayOrder;
		}

		public List<CircleBBsItemResponseData> getForumList() {
			return forumList;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public void setCityId(String cityId) {
			this.cityId = cityId;
		}

		public void setDisplayOrder(String displayOrder) {
			this.displayOrder = displayOrder;
		}

		public void setForumList(List<CircleBBsItemResponseData> forumList) {
			this.forumList = forumList;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
