package com.elrimex.elrimex.downloader;

public interface DownloadListener {
	/**
	 * Reports progress for the download with the given id as its downloaded size.
	 */
	abstract public void onDownloadSize(int id,int downloadedSize);
}
