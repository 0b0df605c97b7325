package com.elrimex.elrimex.downloader;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a folder, under the last segment of the URL, reporting the sizes as it
 * goes. The file is written under a temporary name and renamed when complete, so a failed download
 * leaves no partial file under the final name. With replace false an already saved file is kept and
 * reported as complete. The download runs as one stream; threadNum sets how finely its progress
 * is reported.
 */
public class Downloader {

    /** Sizes of a running download: downloaded so far, then the total (-1 when unknown). */
    public interface DownloadSizeListener {
        void onDownloadSizeChange(int downloadedSize, int totalSize);
    }

    private final String url;
    private final File saveDir;
    private final int threadNum;
    private final boolean replace;
    private File savedFile;

    public Downloader(Context context, String url, File saveDir, int threadNum, boolean replace) {
        this.url = url;
        this.saveDir = saveDir;
        this.threadNum = Math.max(1, threadNum);
        this.replace = replace;
    }

    /** The file the last download wrote, or null before one completed. */
    public File getSavedFile() {
        return savedFile;
    }

    /** Downloads, reporting (total, downloaded) to listener. */
    public void download(final DownloadListener listener) throws IOException {
        run(new DownloadSizeListener() {
            @Override
            public void onDownloadSizeChange(int downloadedSize, int totalSize) {
                if (listener != null) {
                    listener.onDownloadSize(totalSize, downloadedSize);
                }
            }
        });
    }

    public void download(DownloadSizeListener listener) throws IOException {
        run(listener);
    }

    private void run(DownloadSizeListener listener) throws IOException {
        if (!saveDir.exists() && !saveDir.mkdirs() && !saveDir.isDirectory()) {
            throw new IOException("cannot create " + saveDir);
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = String.valueOf(url.hashCode());
        }
        File target = new File(saveDir, name);
        if (target.exists() && !replace) {
            savedFile = target;
            report(listener, (int) target.length(), (int) target.length());
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        File temp = new File(saveDir, name + ".tmp");
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            int total = connection.getContentLength();
            int step = total > 0 ? Math.max(1, total / (threadNum * 25)) : 64 * 1024;
            int downloaded = 0;
            int lastReport = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    if (downloaded - lastReport >= step) {
                        lastReport = downloaded;
                        report(listener, downloaded, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (total > 0 && downloaded < total) {
                throw new IOException("incomplete download of " + url);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot save " + target);
            }
            savedFile = target;
            report(listener, downloaded, total > 0 ? total : downloaded);
        } finally {
            connection.disconnect();
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    private static void report(DownloadSizeListener listener, int downloaded, int total) {
        if (listener != null) {
            listener.onDownloadSizeChange(downloaded, total);
        }
    }
}
