/*
 * Downloads a video into an app-private folder on a background thread, moves it to the given
 * public path, and reports the outcome with a toast. The ProgressBar is shown before the work
 * starts, updated from the downloader's size callbacks through publishProgress, and hidden once a
 * result arrives. doInBackground returns its fixed message only when the download produced a file
 * and the move returned a path. Any other outcome gives null, including a thrown exception, which
 * is logged, and onPostExecute turns that null into the failure toast.
 */
package com.elrimex.elrimex.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.downloader.DownloadListener;
import com.elrimex.elrimex.downloader.Downloader;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;

public class DownloadVideoTask extends AsyncTask<String, Integer, String> {
    private final Context mContext;
    private final String videoUrl;
    private final ProgressBar progress;
    private final String downloadPath;

    public DownloadVideoTask(String videoUrl, String downloadPath, Context mContext, ProgressBar progress) {
        this.videoUrl = videoUrl;
        this.downloadPath = downloadPath;
        this.mContext = mContext;
        this.progress = progress;
    }

    /**
     * Prefers the app's external movies directory and falls back to a video folder under internal
     * file storage when the external directory is null.
     */
    private File getPrivateDownloadFolder() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "video");
        }
        return dir;
    }

    @Override
    public String doInBackground(String... strings) {
        Downloader downloader = new Downloader(mContext, videoUrl, getPrivateDownloadFolder(), 4, true);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadSize(int totalSize, int downloadedSize) {
                publishProgress(totalSize, downloadedSize);
            }
        };
        try {
            downloader.download(listener);
            File file = downloader.getSavedFile();
            if (file != null) {
                String absolutePath = ImgUtils.movePrivateVideoToPublic(file.getAbsolutePath(), downloadPath,0L);
                if (absolutePath != null) {
                    return "视频已保存到本地";
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            ToastShow.show(mContext, result);
        } else {
            ToastShow.show(mContext, "啊哦，保存失败了");
        }
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Turns downloaded over total into a percentage rounded to one decimal, then truncates it.
        // For example, 512 of 2048 scales to 250, giving 25.0 and a bar value of 25, while 1 of 3
        // gives 33.3 and a bar value of 33.
        double d = (double) Math.round((float) values[1] / (float) values[0] * 100.0f * 10.0f) / 10.0d;
        progress.setProgress((int) d);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progress.setVisibility(View.VISIBLE);
    }
}
