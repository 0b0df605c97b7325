/*
 * Holds a model response: the ModelEntity with its field mappings, an image list, forum info, and
 * the subject, title, city name and thread id. The nested static classes give the model and the
 * forum their own setter-filled objects. No field is initialised, so each object getter returns
 * null until its setter runs, and tid reads 0 until set.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.TypeImaItem;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;

import java.util.List;

public class GetModelResponseData extends JSONResponseData{
	
	/**
	 * Null when the response carried no model, so callers must check before reading field mappings
	 * through it.
	 */
	private ModelEntity model;
	/**
	 * The getter returns this same list reference, so changes a caller makes to it are seen by
	 * every other holder of this object.
	 */
	private List<TypeImaItem> img;

	/**
	 * Named with an underscore, like the fields of the nested classes, and the getter and setter
	 * names follow that spelling exactly.
	 */
	private ForumInfoEntity forum_info;
	private String subject;
	private String title;
	private String cityName;

	/**
	 * A primitive, so it reads 0 rather than null when never set.
	 */
	private long tid;
	
	

	public String getCityName() {
		return cityName;
	}

	public ForumInfoEntity getForum_info() {
		return forum_info;
	}

	public List<TypeImaItem> getImg() {
		return img;
	}

	public ModelEntity getModel() {
		return model;
	}

	public String getSubject() {
		return subject;
	}

	public long getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setForum_info(ForumInfoEntity forum_info) {
		this.forum_info = forum_info;
	}

	public void setImg(List<TypeImaItem> img) {
		this.img = img;
	}

	public void setModel(ModelEntity model) {
		this.model = model;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}



	/**
	 * Pairs a forum's fid with its display name; both are strings and stay null until set.
	 */
	public static class ForumInfoEntity {

		private String fid;
		private String name;

		public String getFid() {
			return fid;
		}

		public String getName() {
			return name;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Describes the model itself: identity, status and remark text, contact, button and link
	 * labels, and the list of field mappings.
	 */
	public static class ModelEntity {
		private String name;
		private String model_id ;
		private String status;
		private String remark;
		private String contact_way;
		private String button_title;
		private String link_title;
		private String link_title_url;
		/**
		 * Typed by FieldMappingsEntity from the postmodel package, so this list links the response
		 * to that package's data.
		 */
		private List<FieldMappingsEntity> field_mappings;
		public String getButton_title() {
			return button_title;
		}
		public String getContact_way() {
			return contact_way;
		}
		public List<FieldMappingsEntity> getField_mappings() {
			return field_mappings;
		}
		public String getLink_title() {
			return link_title;
		}
		public String getLink_title_url() {
			return link_title_url;
		}
		public String getModel_id() {
			return model_id;
		}
		public String getName() {
			return name;
		}
		public String getRemark() {
			return remark;
		}
		public String getStatus() {
			return status;
		}
		public void setButton_title(String button_title) {
			this.button_title = button_title;
		}
		public void setContact_way(String contact_way) {
			this.contact_way = contact_way;
		}
		public void setField_mappings(List<FieldMappingsEntity> field_mappings) {
			this.field_mappings = field_mappings;
		}
		public void setLink_title(String link_title) {
			this.link_title = link_title;
		}
		public void setLink_title_url(String link_title_url) {
			this.link_title_url = link_title_url;
		}
		public void setModel_id(String model_id) {
			this.model_id = model_id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		
		
	}




	

}
