/*
 * Shows the general settings screen, with a night-mode switch and an ad-mode switch backed by
 * AppContent, rows that open the text-size and clipboard screens, and a row that clears caches.
 * Clearing runs ClearCacheTask after a confirmation dialog. onPreExecute runs on the main thread:
 * it shows a progress dialog and resets WebView cookies while carrying the two login cookies over.
 * doInBackground wipes Glide's disk cache, the video proxy cache and the saved playback-progress
 * preferences. onPostExecute then removes the WebView databases and old cache-dir files, clears
 * Glide's memory cache and reports success.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.SetCommonLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.ClipBoardSettingActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.video.CacheProxy;

import java.io.File;

public class SetCommonModeActivity extends BaseFragmentActivity {
    /**
     * Walks dir depth-first and deletes every entry last modified before curTime, returning how
     * many deletions succeeded, subfolder counts included. A subfolder's children are handled
     * before the subfolder itself, because File.delete only removes a directory once it is empty.
     * dir itself is never deleted, and a null or non-directory dir returns 0. An exception,
     * including one from listFiles returning null, is logged and ends the walk of that folder with
     * the count reached so far.
     */
    private int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }

        return deletedFiles;
    }

    /**
     * Runs from ClearCacheTask.onPostExecute, so it runs on the main thread. Each WebView database
     * is removed along with its -shm and -wal companion files. Passing the current time makes
     * nearly every file in the cache dir old enough to delete.
     */
    public void clearAppCache() {
        App.instance.deleteDatabase("webview.db");
        App.instance.deleteDatabase("webview.db-shm");
        App.instance.deleteDatabase("webview.db-wal");
        App.instance.deleteDatabase("webviewCache.db");
        App.instance.deleteDatabase("webviewCache.db-shm");
        App.instance.deleteDatabase("webviewCache.db-wal");
        clearCacheFolder(App.instance.getCacheDir(), System.currentTimeMillis());
    }

    /**
     * Each confirmation creates a new task with its own progress dialog. onPreExecute creates
     * progressDialog before onPostExecute dismisses it, an order AsyncTask keeps when the task is
     * started with executeOnExecutor.
     */
    public class ClearCacheTask extends AsyncTask<Object, Object, Object> {
        public ProgressDialog progressDialog;

        @Override
        public Object doInBackground(Object... params) {
            // Glide only allows clearDiskCache off the main thread, which is why it runs here and
            // not beside clearMemory in onPostExecute.
            Glide.get(SetCommonModeActivity.this).clearDiskCache();
            CommonUtil.deleteFileInDirectory(CacheProxy.getProxyCachePath());
            // commit writes the cleared progress preferences synchronously, which is acceptable on
            // this background thread.
            SharedPreferences sp = getSharedPreferences("JZVD_PROGRESS", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                // Glide's clearMemory must run on the main thread. A failure here is logged, and
                // the dialog is still dismissed and the toast shown.
                clearAppCache();
                Glide.get(SetCommonModeActivity.this).clearMemory();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            super.onPostExecute(result);
            progressDialog.dismiss();
            ToastShow.show(SetCommonModeActivity.this, R.string.clean_succeed);
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(SetCommonModeActivity.this);
            progressDialog.setTitle(R.string.clean_cacheing);
            progressDialog.setMessage(getText(R.string.cleaning));
            progressDialog.show();
            try {
                // Any exception in this cookie handling is swallowed, so the progress dialog and
                // the background clearing go ahead regardless.
                CookieSyncManager.createInstance(SetCommonModeActivity.this);
                CookieSyncManager.getInstance().sync();
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieString = cookieManager.getCookie(".forum.example");
                String sbs_auth_id = "";
                String sbs_auth_uid = "";
                // Keep the login cookies so the user stays signed in after all cookies are removed
                if (CommonUtil.isNotEmpty(cookieString)) {
                    // Example: "a=1; sbs_auth_id=xyz; sbs_auth_uid=42" splits into three parts.
                    // After trimming, the whole strings "sbs_auth_id=xyz" and "sbs_auth_uid=42"
                    // are kept, names included.
                    String[] cookies = cookieString.split(";");
                    if (cookies.length > 0) {
                        for (String cookie : cookies) {
                            cookie = cookie.trim();
                            if (cookie.startsWith("sbs_auth_id=")) {
                                sbs_auth_id = cookie;
                            } else if (cookie.startsWith("sbs_auth_uid=")) {
                                sbs_auth_uid = cookie;
                            }
                        }
                    }
                }
                cookieManager.removeAllCookie();
                // Both login cookies must have been found for them to be written back; if only one
                // is present, neither is restored.
                if (sbs_auth_id.length() > 0 && sbs_auth_uid.length() > 0) {
                    CookieBaseManager.setWebCookie(sbs_auth_id, sbs_auth_uid);
                }
                CookieBaseManager.checkAuthCookie(null);
            } catch (Exception e) {

            }
        }
    }

    private SetCommonLayoutBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.set_common_layout);
        init();
        setOnClickListener();
    }

    public void init() {
        mBinding.titleBar.setTitleText(getResources().getString(R.string.setting_common));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");
    }

    public void setOnClickListener() {
        // The saved state is applied before each listener is attached, so this initial setChecked
        // writes nothing back and changes no theme.
        mBinding.tgMobile.setChecked(AppContent.INSTANCE.isNightMode());
        mBinding.tgMobile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppContent.INSTANCE.setNightMode(isChecked);
            setNightMode(isChecked);
        });
        mBinding.tgAdv.setChecked(AppContent.INSTANCE.getAdvMode());
        mBinding.tgAdv.setOnCheckedChangeListener((buttonView, isChecked) -> AppContent.INSTANCE.setAdvMode(isChecked));
        mBinding.cache.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("800104");
                // The cache is cleared only after the user confirms, and each confirmation starts
                // a new ClearCacheTask on the shared limited executor.
                new AlertDialog.Builder(SetCommonModeActivity.this).setCancelable(true)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.choose_clean_cache)
                        .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> new ClearCacheTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR))
                        .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss()).show();
            }
        });

        mBinding.size.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("480010");
                Intent intent = new Intent();
                // Opens the text-size screen after recording its statistics event.
                intent.setClass(SetCommonModeActivity.this, SettingTextSizeActivity.class);
                startActivity(intent);
            }
        });

        mBinding.clipBoard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SetCommonModeActivity.this, ClipBoardSettingActivity.class);
                startActivity(intent);
            }
        });
    }
}
