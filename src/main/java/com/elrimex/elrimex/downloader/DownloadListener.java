package com.elrimex.elrimex.downloader;

public interface DownloadListener {
	/**
	 * Reports progress of a download: its total size, then the size downloaded so far.
	 */
	abstract public void onDownloadSize(int totalSize,int downloadedSize);
}
