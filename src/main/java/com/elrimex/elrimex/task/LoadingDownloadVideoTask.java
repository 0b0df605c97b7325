/*
 * AsyncTask that downloads a video from a URL to a file path with the project's Downloader. It
 * turns the downloader's size callbacks into AsyncTask progress updates. It returns a fixed
 * success message when the download finishes, or null after logging a failure. The progress and
 * result hooks add nothing beyond the base class, so nothing reacts to progress or the result
 * unless a subclass overrides them.
 */
package com.elrimex.elrimex.task;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.downloader.DownloadListener;
import com.elrimex.elrimex.downloader.Downloader;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;

public class LoadingDownloadVideoTask extends AsyncTask<String, Integer, String> {
    private final String videoUrl;
    private final String downloadPath;
    private final Context mContext;

    public LoadingDownloadVideoTask(final String videoUrl,
                                    final String downloadPath, final Context mContext) {
        super();
        this.videoUrl = videoUrl;
        this.downloadPath = downloadPath;
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        Downloader loader = new Downloader(mContext, videoUrl, new File(downloadPath), 4, true);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadSize(final int total, final int size) {
                // Each progress update carries two values in the order total, size, and AsyncTask
                // delivers them to onProgressUpdate on the main thread.
                reportProgress(LoadingDownloadVideoTask.this, new Integer[]{total, size});
            }
        };
        try {
            loader.download(listener);
            // This message is returned only when download completes without throwing.
            return "视频已保存到本地";
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(final String result) {
    }

    public static void reportProgress(final LoadingDownloadVideoTask task, final Object[] value) {
        // The cast needs an actual Integer[] at runtime; a plain Object[] would throw
        // ClassCastException here.
        task.publishProgress((Integer[]) value);
    }
}
