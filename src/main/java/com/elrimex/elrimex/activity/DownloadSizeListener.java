/*
 * Passes each downloaded and total size reported by the downloader to the static
 * publishProgressValues of the DownloadTask given at construction.
 */
package com.elrimex.elrimex.activity;

import com.elrimex.elrimex.downloader.DownloadListener;

public final class DownloadSizeListener implements DownloadListener
{
	public final MenuFragmentActivity.DownloadTask task;
	
	public DownloadSizeListener(MenuFragmentActivity.DownloadTask task) {
		this.task = task;
	}
	
	@Override
	public final void onDownloadSize(int downloadedSize, int totalSize) {
		MenuFragmentActivity.DownloadTask.publishProgressValues(task, downloadedSize, totalSize);
	}
}
