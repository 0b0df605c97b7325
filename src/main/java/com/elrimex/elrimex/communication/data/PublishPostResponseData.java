/*
 * Holds the reply to publishing a post: a PostData describing the created post and a medal.
 * PostData carries the post id, author, avatar, subject, message, warning and edit text, display
 * flags, source, creation time, status and a list of AttachData entries, one per attachment. Its
 * String and object fields start non-null (empty strings, a new Author, an empty list), so getters
 * need no null checks until a setter is given null. PostData and AttachData are inner, not static,
 * classes, so each instance is bound to an enclosing object.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Author;

import java.util.ArrayList;
import java.util.List;

public class PublishPostResponseData extends JSONResponseData {
	/**
	 * Public and also reached through getPost/setPost; it starts as a fresh PostData bound to this
	 * response.
	 */
	public PostData post = new PostData();
	/**
	 * No initializer, so getMedal returns null until the field holds a value.
	 */
	private Medal medal;

	public Medal getMedal() {
		return medal;
	}

	
	
	public PostData getPost() {
		return post;
	}



	public void setPost(PostData post) {
		this.post = post;
	}



	/**
	 * As an inner class, a PostData can only be created through an existing
	 * PublishPostResponseData, as the post field initializer does.
	 */
	public class PostData implements IResponseData {
		private String pid = "";//帖子id

		private Author author = new Author();//作者信息

		private String avatar = "";//作者头像
		private String subject = "";//标题
		private String message = "";//内容
		private String warn_message = "";//警告输出
		private String edit_message = "";
		/**
		 * This flag and the primitive flags below all read false when not set.
		 */
		private boolean htmlon;

		private boolean good_reply;//是否优质回复
		private boolean is_water;//是否水楼
		private boolean is_first;//是否楼主
		private boolean rate_pk;
		private boolean hold_attachment;//是否显示附件图片
		private boolean hold_rate;
		private boolean hold_refer;
		
		/**
		 * Starts as an empty ArrayList, so a post with no attachments yields a size-0 list rather
		 * than null.
		 */
		private List<AttachData> attachment = new ArrayList<AttachData>();//附件图片数组

		private String source = "";//发帖软件来源 如android手机

		private String created_at = "";//发帖时间

		/**
		 * Unlike the thread replies, which default status to "0", this status starts as an empty
		 * string.
		 */
		private String status = "";

		public List<AttachData> getAttachment() {
			return attachment;
		}

		public Author getAuthor() {
			return author;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getCreated_at() {
			return created_at;
		}

		public String getEdit_message() {
			return edit_message;
		}

		public String getMessage() {
			return message;
		}

		public String getPid() {
			return pid;
		}

		public String getSource() {
			return source;
		}

		public String getStatus() {
			return status;
		}

		public String getSubject() {
			return subject;
		}

		public String getWarn_message() {
			return warn_message;
		}

		public boolean isGood_reply() {
			return good_reply;
		}

		public boolean isHold_attachment() {
			return hold_attachment;
		}

		public boolean isHold_rate() {
			return hold_rate;
		}

		public boolean isHold_refer() {
			return hold_refer;
		}

		public boolean isHtmlon() {
			return htmlon;
		}

		public boolean isRate_pk() {
			return rate_pk;
		}

		/**
		 * This getter and is_water are named after the field itself, so callers use is_first() and
		 * is_water() rather than isIs_first().
		 */
		public boolean is_first() {
			return is_first;
		}

		public boolean is_water() {
			return is_water;
		}

		/**
		 * Replaces the whole list reference; passing null makes getAttachment return null.
		 */
		public void setAttachment(List<AttachData> attachment) {
			this.attachment = attachment;
		}

		public void setAuthor(Author author) {
			this.author = author;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setEdit_message(String edit_message) {
			this.edit_message = edit_message;
		}

		public void setGood_reply(boolean good_reply) {
			this.good_reply = good_reply;
		}

		public void setHold_attachment(boolean hold_attachment) {
			this.hold_attachment = hold_attachment;
		}

		public void setHold_rate(boolean hold_rate) {
			this.hold_rate = hold_rate;
		}

		public void setHold_refer(boolean hold_refer) {
			this.hold_refer = hold_refer;
		}

		public void setHtmlon(boolean htmlon) {
			this.htmlon = htmlon;
		}

		public void setIs_first(boolean is_first) {
			this.is_first = is_first;
		}

		public void setIs_water(boolean is_water) {
			this.is_water = is_water;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setRate_pk(boolean rate_pk) {
			this.rate_pk = rate_pk;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setWarn_message(String warn_message) {
			this.warn_message = warn_message;
		}

		/**
		 * Inner class of PostData, so each AttachData needs an enclosing PostData; all its text
		 * fields, including filesize and downloads, are Strings that start empty.
		 */
		public class AttachData {
			/**
			 * Defaults to false, so an entry counts as a non-image until set.
			 */
			private boolean is_image;//是否图片

			private String aid = "";//附件id

			private String orig_file_name = "";//附件原始名

			private String file_type = "";//附件类型 如word

			private String description = "";//附件描述

			private String filesize = "";//文件大小

			private String downloads = "";//下载次数

			/**
			 * uri and the orig, middle and thumb URL fields below all start as empty strings, not
			 * null.
			 */
			private String uri = "";

			private String orig_url = "";

			private String middle_url = "";

			private String thumb_url = "";

			public String getAid() {
				return aid;
			}

			public String getDescription() {
				return description;
			}

			public String getDownloads() {
				return downloads;
			}

			public String getFile_type() {
				return file_type;
			}

			public String getFilesize() {
				return filesize;
			}

			public String getMiddle_url() {
				return middle_url;
			}

			public String getOrig_file_name() {
				return orig_file_name;
			}

			public String getOrig_url() {
				return orig_url;
			}

			public String getThumb_url() {
				return thumb_url;
			}

			public String getUri() {
				return uri;
			}

			/**
			 * Named like is_first: the getter matches the field name instead of isIs_image.
			 */
			public boolean is_image() {
				return is_image;
			}

			public void setAid(String aid) {
				this.aid = aid;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setDownloads(String downloads) {
				this.downloads = downloads;
			}

			public void setFile_type(String file_type) {
				this.file_type = file_type;
			}

			public void setFilesize(String filesize) {
				this.filesize = filesize;
			}

			public void setIs_image(boolean is_image) {
				this.is_image = is_image;
			}

			public void setMiddle_url(String middle_url) {
				this.middle_url = middle_url;
			}

			public void setOrig_file_name(String orig_file_name) {
				this.orig_file_name = orig_file_name;
			}

			public void setOrig_url(String orig_url) {
				this.orig_url = orig_url;
			}

			public void setThumb_url(String thumb_url) {
				this.thumb_url = thumb_url;
			}

			public void setUri(String uri) {
				this.uri = uri;
			}
		}
	}
}
