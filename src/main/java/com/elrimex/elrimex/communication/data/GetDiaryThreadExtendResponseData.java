/*
 * Response wrapping one entity with the extended details of a diary thread. The entity holds area,
 * budget, cover image, decoration and design ids and names, house name and structure, marry_date,
 * marry_num, styles and title. The wrapper only stores and returns that entity. The entity is a
 * plain bean with one getter and one setter per field.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetDiaryThreadExtendResponseData extends JSONResponseData {
	
	/**
	 * Null until set, so callers must check it before reading any detail.
	 */
	private DiaryThreadExtendInfoEntity diary_thread_extend_info;

	public DiaryThreadExtendInfoEntity getDiary_thread_extend_info() {
		return diary_thread_extend_info;
	}

	public void setDiary_thread_extend_info(DiaryThreadExtendInfoEntity diary_thread_extend_info) {
		this.diary_thread_extend_info = diary_thread_extend_info;
	}

	/**
	 * Static nested class, so it can be built without an outer response instance, unlike the inner
	 * classes used by other responses in this package.
	 */
	public static class DiaryThreadExtendInfoEntity{
		/**
		 * Area, budget and the marriage fields are kept as strings exactly as given. Nothing here
		 * parses or checks them, so any numeric or date use must convert them and handle bad text.
		 */
		private String area;// 面积
		private String budget;// 预算
		private String cover_img;// 封面图片
		/**
		 * Decoration and design each come as an id and a name, and both are strings.
		 */
		private String decoration_id;
		private String decoration_name;
		/**
		 * The list fields default to null, not to an empty list, when never set.
		 */
		private List<String> decoration_type;// 装修类型
		private String design_id;
		private String design_name;
		private String house_name;// 房子类型
		private List<String> house_type;// 房子结构
		private String marry_date;// 结婚日期
		private String marry_num;
		private List<String> style;// 风格
		private String title;// 标题
		public String getArea() {
			return area;
		}
		public String getBudget() {
			return budget;
		}
		public String getCover_img() {
			return cover_img;
		}
		public String getDecoration_id() {
			return decoration_id;
		}
		public String getDecoration_name() {
			return decoration_name;
		}
		public List<String> getDecoration_type() {
			return decoration_type;
		}
		public String getDesign_id() {
			return design_id;
		}
		public String getDesign_name() {
			return design_name;
		}
		public String getHouse_name() {
			return house_name;
		}
		public List<String> getHouse_type() {
			return house_type;
		}
		public String getMarry_date() {
			return marry_date;
		}
		public String getMarry_num() {
			return marry_num;
		}
		public List<String> getStyle() {
			return style;
		}
		public String getTitle() {
			return title;
		}
		public void setArea(String area) {
			this.area = area;
		}
		public void setBudget(String budget) {
			this.budget = budget;
		}
		public void setCover_img(String cover_img) {
			this.cover_img = cover_img;
		}
		public void setDecoration_id(String decoration_id) {
			this.decoration_id = decoration_id;
		}
		public void setDecoration_name(String decoration_name) {
			this.decoration_name = decoration_name;
		}
		public void setDecoration_type(List<String> decoration_type) {
			this.decoration_type = decoration_type;
		}
		public void setDesign_id(String design_id) {
			this.design_id = design_id;
		}
		public void setDesign_name(String design_name) {
			this.design_name = design_name;
		}
		public void setHouse_name(String house_name) {
			this.house_name = house_name;
		}
		public void setHouse_type(List<String> house_type) {
			this.house_type = house_type;
		}
		public void setMarry_date(String marry_date) {
			this.marry_date = marry_date;
		}
		public void setMarry_num(String marry_num) {
			this.marry_num = marry_num;
		}
		public void setStyle(List<String> style) {
			this.style = style;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}

}
