/*
 * Describes one cached image of a post. The class serves two purposes: it is a row type for an
 * ORMLite table, and it is an Android Parcelable so it can be passed in a Parcel. Every field
 * starts as an empty string rather than null. Values can be set in two ways: static two-argument
 * setters, which take the target object (CREATOR uses these), and ordinary instance setters. Both
 * write the same fields.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.ImageCacheDao;

import java.io.Serializable;

/**
 * Maps the class to the IMAGE_CACHE_TABLE table and uses ImageCacheDao as its DAO class.
 */
@DatabaseTable(tableName = "IMAGE_CACHE_TABLE", daoClass = ImageCacheDao.class)
public class PostImageCache implements Parcelable, Serializable {
	private static final long serialVersionUID = -9081702674607217232L;
	/**
	 * id = true makes cacheName the table's ID column, so saving two objects with the same
	 * cacheName targets the same row.
	 */
	@DatabaseField(id = true)
	private String cacheName = "";
	@DatabaseField
	private String file_id = "";
	@DatabaseField
	private String aid = "";
	@DatabaseField
	private String uri = "";
	@DatabaseField
	private String origUrl = "";
	@DatabaseField
	private String file_name = "";
	@DatabaseField
	private String file_uri = "";
	@DatabaseField
	private String file_size = "";

	/**
	 * Rebuilds an object by reading strings in exactly the order writeToParcel writes them:
	 * file_id, aid, uri, origUrl, file_name, file_size, file_uri, cacheName. Changing one order
	 * without the other puts values into the wrong fields.
	 */
	public static final Parcelable.Creator<PostImageCache> CREATOR = new Creator<PostImageCache>() {

		@Override
		public PostImageCache createFromParcel(Parcel source) {
			PostImageCache newData = new PostImageCache();
			PostImageCache.setFileId(newData, source.readString());
			PostImageCache.setAid(newData, source.readString());
			PostImageCache.setUri(newData, source.readString());
			PostImageCache.setOrigUrl(newData, source.readString());
			PostImageCache.setFileName(newData, source.readString());
			PostImageCache.setFileSize(newData, source.readString());
			PostImageCache.setFileUri(newData, source.readString());
			PostImageCache.setCacheName(newData, source.readString());
			return newData;
		}

		@Override
		public PostImageCache[] newArray(int size) {
			return new PostImageCache[size];
		}
	};

	/**
	 * Static setter that writes into the given object; CREATOR uses this family while it fills a
	 * new object.
	 */
	public static void setAid(PostImageCache postImageCache, String aid) {
		postImageCache.aid = aid;
	}

	public static void setCacheName(PostImageCache postImageCache,
			String cacheName) {
		postImageCache.cacheName = cacheName;
	}

	public static void setFileId(PostImageCache postImageCache, String file_id) {
		postImageCache.file_id = file_id;
	}

	public static void setFileName(PostImageCache postImageCache,
			String file_name) {
		postImageCache.file_name = file_name;
	}

	public static void setFileSize(PostImageCache postImageCache,
			String file_size) {
		postImageCache.file_size = file_size;
	}

	/**
	 * Returns the same shared CREATOR instance on every call.
	 */
	public static Parcelable.Creator<PostImageCache> getCreator() {
		return CREATOR;
	}

	public static void setFileUri(PostImageCache postImageCache,
			String file_uri) {
		postImageCache.file_uri = file_uri;
	}

	public static void setOrigUrl(PostImageCache postImageCache,
			String origUrl) {
		postImageCache.origUrl = origUrl;
	}

	public static void setUri(PostImageCache postImageCache, String uri) {
		postImageCache.uri = uri;
	}

	/**
	 * Returns 0, meaning the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAid() {
		return aid;
	}

	public String getCacheName() {
		return cacheName;
	}

	public String getFile_id() {
		return file_id;
	}

	public String getFile_name() {
		return file_name;
	}

	public String getFile_size() {
		return file_size;
	}

	public String getFile_uri() {
		return file_uri;
	}

	public String getOrigUrl() {
		return origUrl;
	}

	public String getUri() {
		return uri;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public void setFile_id(String file_id) {
		this.file_id = file_id;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public void setFile_size(String file_size) {
		this.file_size = file_size;
	}

	public void setFile_uri(String file_uri) {
		this.file_uri = file_uri;
	}

	public void setOrigUrl(String origUrl) {
		this.origUrl = origUrl;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Writes all eight fields as strings and ignores flags. file_size is written before file_uri,
	 * which must match the order of reads in CREATOR.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(file_id);
		dest.writeString(aid);
		dest.writeString(uri);
		dest.writeString(origUrl);
		dest.writeString(file_name);
		dest.writeString(file_size);
		dest.writeString(file_uri);
		dest.writeString(cacheName);
	}
}
