/*
 * Downloads the remote JSON configuration into json.txt and uses the first "wap_version" entry of
 * that file to fetch and unpack the HTML-mode zip and an icon zip. A config download is started
 * through DownloadFileTask. downloadConfigFile runs on an executor thread and moves the current
 * json.txt aside as json.txt.old. finishConfigDownload is then posted to the main looper, where it
 * keeps the new file only if it validates, calls JsonTxtUrl.GetUrl and the callback, and clears
 * configurationFileDownloading. Zip downloads write a .tmp file, rename it to "<version>_<name>"
 * under AppPath.HTML_MODE, extract it there, delete it and record the version in preferences. The
 * icon zip's URL is stored instead, so the same URL is not fetched twice.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.JsonValidator;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.UrlConstants;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.ConfigUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.statisticssdk.util.DomainUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载json配置文件，下载mode.zip文件，下载icon.zip
 */
public class ConfigurationUtils {

    /**
     * Handler on the main looper, used to post the finish step so the callback and the flag reset
     * run on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Set to true when DownloadFileTask schedules a download, and set back to false only in
     * finishConfigDownload, on both of its exit paths.
     */
    public static boolean configurationFileDownloading = false;

    /**
     * Called on the main thread once finishConfigDownload has chosen which json.txt to keep and
     * refreshed the settings read from it.
     */
    public interface CallbackFile {
        void downloadFileFinish();
    }

    public static class DownloadFileTask {

        private final Context context;
        private final CallbackFile callbackFile;

        /**
         * Only the application context is stored, so the queued work keeps no reference to a
         * passed Activity.
         */
        public DownloadFileTask(Context context, CallbackFile callbackFile) {
            this.context = context.getApplicationContext();
            this.callbackFile = callbackFile;
        }

        /**
         * Runs the download on the shared App.LIMITED_TASK_EXECUTOR.
         */
        public DownloadFileTask execute() {
            return executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }

        /**
         * The flag is raised before the work is queued. On the executor thread the blocking
         * download finishes first, and only then is the finish step posted, so the callback always
         * sees the final file. Each call starts a separate download.
         */
        public DownloadFileTask executeOnExecutor(Executor executor) {
            configurationFileDownloading = true;
            executor.execute(() -> {
                downloadConfig(context);
                getMainHandler().post(() -> onConfigDownloadFinished(context, callbackFile));
            });
            return this;
        }
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * 下载html模式zip包
     *
     * @param context Context
     */
    public static void DownAndUpZipForHtmlMode(Context context) {
        // The directory must exist before buildZipFile and buildZipTempFile paths under it are
        // written.
        File file = new File(AppPath.HTML_MODE);
        if (!file.exists()) {
            file.mkdirs();
        }

        String version = "";
        String android_full_url = "";
        String android_part_url = "";
        try {
            // Any read or parse failure, or an empty "wap_version" array, leaves all three strings
            // empty; only the first array entry is used.
            String content = CommonUtil.getConfigTxt(context.getApplicationContext(), "json.txt");
            if (!content.isEmpty()) {
                JSONObject mJsonObject = new JSONObject(content);
                JSONArray wap_version_array = mJsonObject.getJSONArray("wap_version");
                if (wap_version_array.length() > 0) {
                    JSONObject item = wap_version_array.getJSONObject(0);
                    version = item.getString("android_version");
                    android_full_url = item.getString("android_full_url");
                    android_part_url = item.getString("android_part_url");
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Nothing is scheduled unless StringUtil.checkDown accepts the version read above.
        if (!StringUtil.checkDown(version)) {
            return;
        }

        // When ConfigUtil.checkDownloadVersion returns true the partial-package URL is used,
        // otherwise the full one. Both go to executeZipDownload as "mode.zip" with isOldZip false,
        // and an empty chosen URL schedules nothing.
        if (ConfigUtil.INSTANCE.checkDownloadVersion(version)) {

            if (!android_part_url.isEmpty()) {
                executeZipDownload("mode.zip", version, android_part_url, false);
            }
        } else {
            if (!android_full_url.isEmpty()) {
                executeZipDownload("mode.zip", version, android_full_url, false);
            }
        }
    }

    /**
     * The icon URL itself serves as the version: it is compared with the value stored under
     * LOCAL_ICON_VERSION, and a download happens only when it is non-empty and differs.
     */
    public static void downloadIcon(Context context) {
        String iconUrl = "";
        try {
            String content = CommonUtil.getConfigTxt(context.getApplicationContext(), "json.txt");
            if (!content.isEmpty()) {
                JSONObject mJsonObject = new JSONObject(content);
                JSONArray wap_version_array = mJsonObject.getJSONArray("wap_version");
                if (wap_version_array.length() > 0) {
                    JSONObject item = wap_version_array.getJSONObject(0);
                    iconUrl = item.getString("android_icon_url");
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        String oldLocalIconPath = SpUtil.get("LOCAL_ICON_VERSION");
        if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(oldLocalIconPath)) {
            File iconDir = new File(AppPath.ICON_MODE);
            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
            File targetZip = new File(iconDir, "icon.zip");
            // Clears any icon.zip left by an earlier failed run before the new download starts.
            deleteFile(targetZip);
            String finalIconUrl = iconUrl;
            App.LIMITED_TASK_EXECUTOR.execute(() -> {
                try {
                    downloadUrlToFile(finalIconUrl, targetZip);
                    if (!targetZip.exists()) {
                        return;
                    }
                    // Files in the icon directory with the same names as zip entries are replaced.
                    // The URL is recorded only after extraction succeeds, so a failed run is
                    // retried on the next call.
                    unzip(targetZip, iconDir);
                    deleteFile(targetZip);
                    SpUtil.editor().putString("LOCAL_ICON_VERSION", finalIconUrl).apply();
                } catch (Exception e) {
                    // On any failure the partial zip is removed and the stored URL stays
                    // unchanged.
                    deleteFile(targetZip);
                    LoggerUtil.error(e);
                }
            });
        }
    }

    /**
     * Example: localName "mode.zip" and version "2.0.0" download to "2.0.0_mode.zip.tmp", which is
     * then renamed to "2.0.0_mode.zip". If the download throws, the existing target zip is left in
     * place and only the temp file is removed.
     */
    private static void doInBackgroundLoadZip(String localName, String version, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File targetZip = buildZipFile(localName, version);
        File tempZip = buildZipTempFile(localName, version);
        try {
            deleteFile(tempZip);
            downloadUrlToFile(url, tempZip);
            // The old target is deleted only after the download succeeds, because renameTo does
            // not reliably replace an existing file.
            deleteFile(targetZip);
            tempZip.renameTo(targetZip);
            doInBackgroundLoadZipExtractor(localName, version);
        } catch (Exception e) {
            deleteFile(tempZip);
            LoggerUtil.error(e);
        }
    }

    /**
     * 本地无该zip包的下载或解压
     *
     * @param localName zip文件名称
     * @param version   版本号
     * @param url       下载地址
     * @param isDown    是否需要下载
     */
    private static void downloadOrExtractZip(String localName, String version, String url, boolean isDown) {
        // An existing non-empty zip is extracted without downloading. A zero-length zip is deleted
        // and downloaded again even when isDown is false. A missing zip is downloaded only when
        // isDown is true.
        File zipFile = buildZipFile(localName, version);
        if (zipFile.exists()) {
            if (zipFile.length() > 0) {
                doInBackgroundLoadZipExtractor(localName, version);
            } else {
                deleteFile(zipFile);
                doInBackgroundLoadZip(localName, version, url);
            }
        } else {
            if (isDown) {
                doInBackgroundLoadZip(localName, version, url);
            }
        }
    }

    /**
     * Uses 15-second connect and read timeouts. Exceptions propagate so that callers can delete
     * the partial file.
     */
    private static void downloadUrlToFile(String urlString, File target) throws Exception {
        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        try (InputStream input = new BufferedInputStream(conn.getInputStream())) {
            writeToFile(input, target);
        }
    }

    /**
     * Runs on the executor and first removes any leftover temp file. With isOldZip true it always
     * downloads. Otherwise it compares against WEBVIEWMODEVERSION (default "1.1.1"): stored
     * "1.1.1" with version "2.0.0" deletes "1.1.1_mode.zip" and downloads the new one, while a
     * matching version only finishes a zip left on disk.
     */
    private static void executeZipDownload(String localName, String version, String url, boolean isOldZip) {
        App.LIMITED_TASK_EXECUTOR.execute(() -> {
            deleteFile(buildZipTempFile(localName, version));
            if (isOldZip) {
                doInBackgroundLoadZip(localName, version, url);
                return;
            }
            String oldVer = SpUtil.get("WEBVIEWMODEVERSION", "1.1.1");
            if (!version.equals(oldVer)) {
                deleteFile(buildZipFile(localName, oldVer));
                downloadOrExtractZip(localName, version, url, true);
            } else {
                downloadOrExtractZip(localName, version, url, false);
            }
        });
    }

    private static void unzip(File zipFile, File outputDir) throws Exception {
        // The trailing separator stops a sibling directory that shares the prefix, such as "mode2"
        // next to "mode", from passing the check below.
        String canonicalOutputDir = outputDir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries are skipped; the directories are created instead from each
                // file's parent.
                if (entry.isDirectory()) {
                    continue;
                }
                File destFile = new File(outputDir, entry.getName());
                // 跳过解压目录之外的条目
                if (!destFile.getCanonicalPath().startsWith(canonicalOutputDir)) {
                    continue;
                }
                File parent = destFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file with the same name is replaced by the entry's contents.
                deleteFile(destFile);
                try (BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(entry));
                     BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile))) {
                    final int BUFF_SIZE = 8192;
                    byte[] buffer = new byte[BUFF_SIZE];
                    int bytesRead;
                    while ((bytesRead = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, bytesRead);
                    }
                    bos.flush();
                }
            }
        }
    }

    /**
     * Creates missing parent directories and truncates any existing file. The caller owns and
     * closes the input stream.
     */
    private static void writeToFile(InputStream input, File file) throws Exception {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        try (OutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {
            final int BUFF_SIZE = 8192;
            byte[] buffer = new byte[BUFF_SIZE];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        }
    }

    /**
     * 构建html模式zip文件path
     *
     * @param localName 文件名称
     * @param version   版本号
     * @return 文件
     */
    private static File buildZipFile(String localName, String version) {
        // Example: ("mode.zip", "2.0.0") gives HTML_MODE/2.0.0_mode.zip, the name that
        // downloadOrExtractZip and executeZipDownload check and delete.
        return new File(AppPath.HTML_MODE, version + "_" + localName);
    }

    /**
     * 构建html模式的zip缓存文件path
     *
     * @param localName 文件名称
     * @param version   版本号
     * @return 文件
     */
    private static File buildZipTempFile(String localName, String version) {
        // The ".tmp" suffix keeps a partial download apart from the final zip name, so
        // downloadOrExtractZip never treats it as a finished package.
        return new File(AppPath.HTML_MODE, version + "_" + localName + ".tmp");
    }

    /**
     * 下载配置文件
     *
     * @param context Context
     */
    public static void downloadConfig(Context context) {
        // Blocking network work; DownloadFileTask calls this on an executor thread.
        downloadConfigFile(context);
    }

    /**
     * 配置文件下载结束
     *
     * @param context      Context
     * @param callbackFile 回调函数
     */
    public static void onConfigDownloadFinished(Context context, CallbackFile callbackFile) {
        // Must follow downloadConfig, because it relies on the .old backup that downloadConfig
        // creates.
        finishConfigDownload(context, callbackFile);
    }

    /**
     * Afterwards json.txt holds either the new download or nothing, and json.txt.old holds the
     * previous copy if there was one. The finish step restores that copy when needed.
     */
    private static void downloadConfigFile(Context context) {
        File configFile = new File(context.getFilesDir(), "json.txt");
        File backupFile = new File(context.getFilesDir(), "json.txt" + ".old");
        File tempFile = new File(context.getFilesDir(), "json.txt" + ".tmp");

        deleteFile(tempFile);
        if (configFile.exists()) {
            deleteFile(backupFile);
            configFile.renameTo(backupFile);
        }

        // NewConfigUrl is tried first and ConfigUrl only if it fails. The statistic records which
        // source was used, and the second attempt truncates whatever the first one partly wrote.
        boolean downloadFinish = downloadFromUrl(UrlConstants.NewConfigUrl, tempFile);
        if (!downloadFinish) {
            CommonUtil.setStatistics("500100_android_old");
            downloadFinish = downloadFromUrl(UrlConstants.ConfigUrl, tempFile);
        } else {
            CommonUtil.setStatistics("500100_android_new");
        }

        // The temp file replaces json.txt only when one of the downloads completed.
        if (downloadFinish) {
            deleteFile(configFile);
            tempFile.renameTo(configFile);
        } else {
            deleteFile(tempFile);
        }
    }

    /**
     * Handles both outcomes: when both downloads failed, json.txt is missing, and when a download
     * succeeded but the result fails JsonValidator, it is discarded. In either case the backup is
     * renamed back, and with no earlier copy the rename does nothing, leaving json.txt absent. A
     * valid new file causes the backup to be deleted.
     */
    private static void finishConfigDownload(Context context, CallbackFile callbackFile) {
        File configFile = new File(context.getFilesDir(), "json.txt");
        File backupFile = new File(context.getFilesDir(), "json.txt" + ".old");
        if (!configFile.exists()) {
            backupFile.renameTo(configFile);
            JsonTxtUrl.GetUrl(context);
            if (callbackFile != null) {
                callbackFile.downloadFileFinish();
            }
            configurationFileDownloading = false;
            return;
        }
        String content = StringUtil.readToString(configFile.getAbsolutePath());
        if (!JsonValidator.validate(content)) {
            configFile.delete();
            backupFile.renameTo(configFile);
        } else {
            backupFile.delete();
        }
        // The settings the share panel and others read from preferences follow the file kept.
        JsonTxtUrl.GetUrl(context);
        if (callbackFile != null) {
            callbackFile.downloadFileFinish();
        }
        configurationFileDownloading = false;
    }

    private static boolean downloadFromUrl(String url, File file) {
        boolean downloadFinish = false;
        try {
            // Appends the current millisecond time as "t", so every request URL is distinct.
            url = ServerAddress.redirect(url) + "?t=" + System.currentTimeMillis();
            DomainUtil domainUtil = new DomainUtil(url);
            // The request is built inside the lambda for each URL that DomainUtil.useSpareDomain
            // passes in. The Host header carries domainUtil.getOriginalHost().
            InputStream inputStream = (InputStream) domainUtil.useSpareDomain(urlItem -> {
                URL requrl = new URL(urlItem);
                URLConnection conn = requrl.openConnection();
                final int CONNECTION_TIMEOUT = 15 * 1000;
                final int READ_TIMEOUT = 15 * 1000;
                conn.setConnectTimeout(CONNECTION_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setRequestProperty("Host", domainUtil.getOriginalHost());
                return conn.getInputStream();
            });
            try (InputStream input = new BufferedInputStream(inputStream)) {
                writeToFile(input, file);
            }
            // Reached only after the whole stream has been written; any exception returns false
            // and may leave partial data in the file.
            downloadFinish = true;
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return downloadFinish;
    }

    /**
     * Null-safe; the result of delete is ignored.
     */
    private static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 解压html模式zip包并记录版本号
     *
     * @param localName zip文件名称
     * @param version   版本号
     */
    private static void doInBackgroundLoadZipExtractor(String localName, String version) {
        // Extracts into HTML_MODE itself and deletes the zip whether or not extraction succeeds.
        // The version is stored only on success, so after a failure the next executeZipDownload
        // sees a mismatch and downloads again.
        File targetZip = buildZipFile(localName, version);
        try {
            unzip(targetZip, new File(AppPath.HTML_MODE));
            deleteFile(targetZip);
            SpUtil.editor().putString("WEBVIEWMODEVERSION", version).apply();
        } catch (Exception e) {
            deleteFile(targetZip);
            LoggerUtil.error(e);
        }
    }
}
