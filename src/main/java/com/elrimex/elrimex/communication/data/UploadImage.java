/*
 * Holds one image upload as an ORMLite row in UPLOAD_IMAGE_TABLE, handled by UploadImageDao, and
 * lets it be passed between Android components as a Parcelable or Java-serialized. File metadata
 * is copied in through setFileData, while Path, Imagejson and Flag are set through their own
 * setters. A Parcel has no field names, so writeToParcel and the Parcel constructor must list the
 * fields in the same order, and CREATOR joins the two.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.UploadImageDao;

import java.io.Serializable;

@DatabaseTable(tableName = "UPLOAD_IMAGE_TABLE",daoClass = UploadImageDao.class)
public class UploadImage  implements Parcelable, Serializable{

	/**
	 * String fields start as "" so a new object returns empty strings rather than null, until a
	 * setter or setFileData stores null.
	 */
	@DatabaseField
	private String Path = "";
	@DatabaseField
	private String Imagejson = "";
	/**
	 * generatedId lets ORMLite assign this key when the row is created.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	@DatabaseField
	private int Flag;
	@DatabaseField
	private String aid = "";
	@DatabaseField
	private String orig_file_name = "";
	@DatabaseField
	private String file_type = "";
	@DatabaseField
	private String filesize = "";
	@DatabaseField
	private String is_image = "";
	@DatabaseField
	private String uri = "";
	@DatabaseField
	private String orig_url = "";
	@DatabaseField
	private String width = "";
	@DatabaseField
	private String height = "";
	@DatabaseField
	private String image = "";
	

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public UploadImage() {

	}

	/**
	 * Reads in exactly the order writeToParcel wrote: Id, then twelve strings with height before
	 * width, then Flag. Reordering one side alone shifts every later value.
	 */
	protected UploadImage(Parcel in) {
		Id = in.readLong();
		Path = in.readString();
		Imagejson = in.readString();
		aid = in.readString();
		orig_file_name = in.readString();
		file_type = in.readString();
		filesize = in.readString();
		is_image = in.readString();
		uri = in.readString();
		orig_url = in.readString();
		height = in.readString();
		width = in.readString();
		image = in.readString();
		Flag = in.readInt();
	}

	/**
	 * Copies ten metadata values from file and replaces the old ones, while Id, Path, Imagejson
	 * and Flag keep their values. file must not be null, since its getters are called directly.
	 */
	public void setFileData(FileData file) {
		aid = file.getAid();
		orig_file_name = file.getOrig_file_name();
		file_type = file.getFile_type();
		filesize = file.getFilesize();
		is_image = file.getIs_image();
		uri = file.getUri();
		orig_url = file.getOrig_url();
		height = file.getHeight();
		width = file.getWidth();
		image = file.getImage();
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getImagejson() {
		return Imagejson;
	}

	public void setImagejson(String imagejson) {
		Imagejson = imagejson;
	}

	public int getFlag() {
		return Flag;
	}

	public void setFlag(int flag) {
		Flag = flag;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String str) {
		this.aid = str;
	}

	public String getOrig_file_name() {
		return orig_file_name;
	}

	public void setOrig_file_name(String str) {
		this.orig_file_name = str;
	}

	public String getFile_type() {
		return file_type;
	}

	public void setFile_type(String str) {
		this.file_type = str;
	}

	public String getFilesize() {
		return filesize;
	}

	public void setFilesize(String str) {
		this.filesize = str;
	}

	public String getIs_image() {
		return is_image;
	}

	public void setIs_image(String str) {
		this.is_image = str;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String str) {
		this.uri = str;
	}

	public String getOrig_url() {
		return orig_url;
	}

	public void setOrig_url(String str) {
		this.orig_url = str;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String str) {
		this.height = str;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String str) {
		this.width = str;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String str) {
		this.image = str;
	}

	/**
	 * Android finds this static field by name to rebuild objects from a Parcel, and it passes the
	 * Parcel to the protected constructor.
	 */
	public static final Parcelable.Creator<UploadImage> CREATOR = new Parcelable.Creator<UploadImage>() {
		@Override
		public UploadImage createFromParcel(Parcel in) {
			return new UploadImage(in);
		}

		@Override
		public UploadImage[] newArray(int size) {
			return new UploadImage[size];
		}
	};

	public static Parcelable.Creator<UploadImage> getCreator() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Flag is written last as an int, so the Parcel constructor must read it last.
		dest.writeLong(Id);
		dest.writeString(Path);
		dest.writeString(Imagejson);
		dest.writeString(aid);
		dest.writeString(orig_file_name);
		dest.writeString(file_type);
		dest.writeString(filesize);
		dest.writeString(is_image);
		dest.writeString(uri);
		dest.writeString(orig_url);
		dest.writeString(height);
		dest.writeString(width);
		dest.writeString(image);
		dest.writeInt(Flag);
	}
}
