/*
 * Mutable record of one file's upload: an isUploading flag, an original path, a File called
 * middlePic, a returnJson string and a FileData. Nothing here links the fields to one another, so
 * callers update each one separately. isUploading starts false and the rest start null.
 */
package com.elrimex.elrimex.communication.data;

import java.io.File;

public class FileState {
	private boolean isUploading;
	private File middlePic;
	private String oriPath;
	private String returnJson;
	private FileData fileData;

	public boolean isUploading() {
		return isUploading;
	}

	public String getOriPath() {
		return oriPath;
	}

	public String getReturnJson() {
		return returnJson;
	}

	public FileData getFileData() {
		return fileData;
	}

	public void setUploading(boolean isUploading) {
		this.isUploading = isUploading;
	}

	public void setOriPath(String oriPath) {
		this.oriPath = oriPath;
	}

	public void setReturnJson(String returnJson) {
		this.returnJson = returnJson;
	}

	public void setFileData(FileData fileData) {
		this.fileData = fileData;
	}

	public File getMiddlePic() {
		return middlePic;
	}

	public void setMiddlePic(File middlePic) {
		this.middlePic = middlePic;
	}
}
