/*
 * Forwards download size updates from the downloader to one download task so that task can publish
 * them as progress.
 */
package com.elrimex.elrimex.activity;

import com.elrimex.elrimex.downloader.DownloadListener;

public final class DownloadTaskListener implements DownloadListener {
    public final MenuFragmentActivity.DownloadTask task;

    public DownloadTaskListener(MenuFragmentActivity.DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onDownloadSize(int size, int total) {
        // Passes size and total unchanged to the static helper, which takes the stored task as an
        // explicit argument.
        MenuFragmentActivity.DownloadTask.publishProgressValues(task,size,total);
    }
}
