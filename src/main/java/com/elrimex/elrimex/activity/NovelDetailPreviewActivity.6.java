package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 小说内容预览页
 * 
 */
public class NovelDetailPreviewActivity extends BaseFragmentActivity {

    private RelativeLayout navLayout;
    private RelativeLayout footerLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout bottomBar2;
    private RelativeLayout footerLayout2;
    private RelativeLayout footerLayoutTwo;
    private LinearLayout middleLayout, titleMoreTabLayout, bottomButtons;
    private ImageView separatorView, scoreIcon, bottomBarImage, shareButton2, fontIcon, filterIcon, backButton, moreButton, modeButton, reportButton;
    private ImageView actionImage, dayNightButton, addButton2, expressionButton;
    private TextView titleLeftText, fontReduceText, fontAddText, footerText1, footerText2;
    private TextView bottomLine, footerLine, sendButton, imageCountText;
    private Button actionButton;
    private EditText commentEdit;
    private View bottomBarBackground;
    private FrameLayout frameLayout;
    public GestureDetector gestureDetector;

    final int contentType = 0;
    private String cityName;
    private String rateCount;
    private String networkType;
    /**
     * A single worker thread keeps image uploads and their retries sequential.
     */
    private final ExecutorService uploadExecutor = Executors.newFixedThreadPool(1);
    private List<UploadItem> uploadItems;
    private boolean anchorFlag;
    private boolean pageMode;
    private boolean advThread;
    private boolean nightMode;
    private boolean needsRefresh;
    private boolean inputFocused;
    private boolean compressImages;
    /**
     * Static, so it is shared by every instance and outlives this activity.
     */
    public static List<GetNovelContentListResponseData.NovelContent> novelContents = null;
    
    @SuppressLint("HandlerLeak")
    Handler imageHandler;
    
    /**
     * Checks the text after the last dot, lowercased; "x/a.JPG" gives "jpg" and returns true. With
     * no dot, lastIndexOf returns -1 and the whole path is compared. mp4 is accepted alongside the
     * image types.
     */
    private boolean getImageFile(String filePath) {
        String fileEnd = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        return fileEnd.equals("jpg") || fileEnd.equals("gif") || fileEnd.equals("png") || fileEnd.equals("jpeg") || fileEnd.equals("bmp") || fileEnd.equals("mp4");
    }

    /**
     * Copies an asset to a file path and returns the number of bytes copied. Any exception returns
     * 0, so 0 means either failure or an empty asset.
     */
    public int copyFile(String oldPath$Name, String newPath$Name) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        int totalReadCount = 0;
        try {
            inputStream = getAssets().open(oldPath$Name);
            outputStream = new BufferedOutputStream(new FileOutputStream(newPath$Name));
            byte[] buffer = new byte[8192];
            int readCount;
            while ((readCount = inputStream.read(buffer)) != -1) {
                totalReadCount += readCount;
                outputStream.write(buffer, 0, readCount);
            }

            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            totalReadCount = 0;
        }
        return totalReadCount;

    }

    /**
     * Removes a favourite thread on the server. The local bookrack entry is deleted only if a
     * response came back.
     */
    class DelMyFavTask extends AsyncTask<String, Integer, Long> {

        private long threadId;

        public DelMyFavTask(long t, String c) {
            threadId = t;
        }

        @Override
        protected Long doInBackground(String... params) {
            DeMyFavThreadRequestData mDeMyFavThreadRequestData = new DeMyFavThreadRequestData();
            mDeMyFavThreadRequestData.setTids(String.valueOf(threadId));
            Object delResponseData = new RequestSender(NovelDetailPreviewActivity.this, false)
                    .request(mDeMyFavThreadRequestData);
            if (delResponseData != null) {
                return 1l;
            } else {
                return 0l;
            }

        }

        @Override
        protected void onPostExecute(Long result) {
            // onPostExecute runs on the UI thread, so the local delete happens there and only
            // after a non-null server reply.
            if (result != 0) {
                delMyFavBookrackDB(threadId);
            }
        }
    }

    class UploadItem {
        private File file;
        private String path;
        private boolean uploaded;

        public boolean getLoaded() {
            return uploaded;
        }

        public void setUploaded(boolean uploaded) {
            this.uploaded = uploaded;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getPath2() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }

    /** Uploads one image; a failed first attempt is queued once more. */
    class ImageUploadTask implements Runnable {
        private int index;
        private File file;
        private int attempt;

        public ImageUploadTask(int index, File file, int attempt) {
            this.index = index;
            this.file = file;
            this.attempt = attempt;
        }

        @Override
        public void run() {
            RequestSender requestSender = new RequestSender(NovelDetailPreviewActivity.this, 1);
            // Slow links and the compressImages setting trigger recompression. It rewrites the
            // item's file on disk before the upload request reads the file.
            if (networkType.equals("3G") || networkType.equals("2G") || compressImages) {
                imageZoom(uploadItems.get(index).getFile().getPath());
            }
            UploadImageRequestData uploadImageRequestData = new UploadImageRequestData();
            uploadImageRequestData.setDominCity(cityName);
            uploadImageRequestData.setFile(file);
            UploadImageResponseData uploadImageResponseData = (UploadImageResponseData) requestSender.request(uploadImageRequestData);
            if (uploadImageResponseData == null) {
                // Attempt 1 re-queues itself once as attempt 2. Any later failure stops retrying
                // and clears the item's path.
                if (attempt == 1) {
                    uploadExecutor.execute(new ImageUploadTask(index, uploadItems.get(index).getFile(), 2));
                } else {
                    uploadItems.get(index).setUploaded(false);
                    uploadItems.get(index).setPath(null);
                }
            } else {
                uploadItems.get(index).setUploaded(false);
                // The returned aid is stored as the item's path. Message what 4 carries the item
                // index in arg1 back to imageHandler.
                uploadItems.get(index).setPath(uploadImageResponseData.getFile().getAid());
                Message aidMessage = new Message();
                aidMessage.what = 4;
                aidMessage.arg1 = index;
                imageHandler.sendMessage(aidMessage);
            }
            isImgUpEnd();
        }
    }

    /** Recompresses the image in place when the connection is slow. */
    private void imageZoom(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This first decode only fills in the image bounds and returns no bitmap.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        // inSampleSize 1 decodes at full resolution, so only the JPEG quality shrinks the file,
        // not its pixel size.
        opt.inSampleSize = 1;
        Bitmap bm = BitmapFactory.decodeFile(path, opt);
        File path_file = new File(path);
        // compressImages is checked before 3G, so when it is set a 3G link also gets the stronger
        // 50 KB / quality 30 rule.
        if (networkType.equals("2G") || compressImages) {
            if (path_file.length() > 50 * 1024) {
                // The old file is deleted before the stream reopens it. Write errors are
                // swallowed.
                path_file.delete();
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(path_file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                    fos.close();
                } catch (Exception e) {

                }
            }
        } else if (networkType.equals("3G")) {
            if (path_file.length() > 100 * 1024) {
                path_file.delete();
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(path_file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                } catch (Exception e) {
                }

            }
        }
    }

    /** Sets networkType to "none", "wifi", "2G" or "3G". */
    private void getOnlineType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
                networkType = "none";
            } else {
                NetworkInfo.State mobile = null;
                NetworkInfo mobileInfo = null;
                mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null) {
                    mobile = mobileInfo.getState();
                }
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifi = wifiInfo.getState();
                // Mobile is checked before wifi, so with both connected the type is mobile. Any
                // connected or connecting mobile link starts as "2G" and is refined below. "3G"
                // here means an available network that is neither mobile nor wifi.
                if (mobile != null && (mobile.equals(NetworkInfo.State.CONNECTED) || mobile.equals(NetworkInfo.State.CONNECTING))) {
                    networkType = "2G";
                } else if (wifi.equals(NetworkInfo.State.CONNECTED) || wifi.equals(NetworkInfo.State.CONNECTING)) {
                    networkType = "wifi";
                } else {
                    networkType = "3G";
                }
            }
        }
        // The radio type overrides the first guess. GPRS, CDMA and EDGE give "2G". UMTS, HSPA
        // variants and EVDO 0/A/B give "3G". Any other type, such as LTE, keeps the value set
        // above.
        if (networkType.equals("2G") || networkType.equals("3G")) {
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE) {
                networkType = "2G";
            } else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                networkType = "3G";
            }
        }
    }

    /**
     * isDay selects the day or night palette for the whole screen. nightMode only picks the toggle
     * icon and the footerLayoutTwo background, so the two flags can differ.
     */
    public void setDayOrNightUI(boolean isDay) {
        if (isDay) {
            navLayout.setBackgroundResource(R.drawable.nav_tiezi_bg);
            backButton.setImageResource(R.drawable.back_green_selector);
            XmlResourceParser xrp = getResources().getXml(R.drawable.back_day_text);
            try {
                ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                if (csl != null) {
                    titleLeftText.setTextColor(csl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shareButton2.setImageResource(R.drawable.novel_detail_share);
            moreButton.setImageResource(R.drawable.tiezi_more);
            titleMoreTabLayout.setBackgroundColor(Color.WHITE);
            separatorView.setBackgroundColor(Color.WHITE);
            middleLayout.setBackgroundColor(Color.WHITE);
            reportButton.setImageResource(R.drawable.tiezi_jubao);

            // The toggle icon shows the mode the user would switch to.
            if (!nightMode) {
                dayNightButton.setImageResource(R.drawable.tiezi_more_night);
                footerLayoutTwo.setBackgroundResource(R.color.index_list);
            } else {
                dayNightButton.setImageResource(R.drawable.tiezi_more_day);
                footerLayoutTwo.setBackgroundResource(R.color.thread_night_mode);
            }

            fontIcon.setImageResource(R.drawable.tiezi_more_font);
            if (!anchorFlag) {
                filterIcon.setImageResource(R.drawable.tiezi_more_louzu);
            } else {
                filterIcon.setImageResource(R.drawable.tiezi_more_quanbu);
            }
            if (!pageMode) {
                modeButton.setImageResource(R.drawable.tiezi_more_mode2);
            } else {
                modeButton.setImageResource(R.drawable.tiezi_more_mode1);
            }

            footerLayout.setBackgroundColor(Color.WHITE);
            // A null rateCount is not equal to "", so it also shows the filled score icon.
            if (!"".equals(rateCount)) {
                scoreIcon.setImageResource(R.drawable.tiezi_score);
            } else {
                scoreIcon.setImageResource(R.drawable.tiezi_score_normal);
            }

            bottomBarBackground.setBackgroundColor(Color.WHITE);
            commentEdit.setBackgroundResource(R.drawable.tiezi_inputbox_bg);
            sendButton.setBackgroundResource(R.drawable.tiezi_send);
            imageCountText.setBackgroundResource(R.drawable.tiezi_notice);
            addButton2.setImageResource(R.drawable.tiezi_add);
            expressionButton.setImageResource(R.drawable.tiezi_expression);
            bottomBar.setBackgroundColor(Color.WHITE);
            bottomBarImage.setBackgroundResource(R.drawable.tiezi_bottom_bg);
            bottomLine.setBackgroundResource(R.drawable.tiezi_line_bottom);
            fontReduceText.setTextColor(Color.BLACK);
            fontAddText.setTextColor(Color.BLACK);
            bottomBar2.setBackgroundColor(Color.WHITE);
            bottomButtons.setBackgroundResource(R.drawable.tiezi_bottom_bg);
            footerLayout2.setBackgroundResource(R.drawable.tiezi_bottom_bg);
            footerLine.setBackgroundResource(R.drawable.tiezi_line_bottom);
            footerText1.setTextColor(Color.BLACK);
            footerText2.setTextColor(Color.BLACK);
            actionImage.setImageResource(R.drawable.tiezi_content_xiaoshuo);
            actionButton.setBackgroundResource(R.drawable.tiezi_jump);
        } else {
            navLayout.setBackgroundResource(R.drawable.night_nav_tiezi_bg);
            backButton.setImageResource(R.drawable.back_night_selector);
            XmlResourceParser xrp = getResources().getXml(R.drawable.back_night_text);
            try {
                ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                if (csl != null) {
                    titleLeftText.setTextColor(csl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shareButton2.setImageResource(R.drawable.night_novel_detail_share);
            moreButton.setImageResource(R.drawable.night_tiezi_more);
            titleMoreTabLayout.setBackgroundColor(Color.rgb(60, 60, 60));
            separatorView.setBackgroundColor(Color.rgb(60, 60, 60));
            middleLayout.setBackgroundColor(Color.rgb(60, 60, 60));
            reportButton.setImageResource(R.drawable.night_tiezi_jubao);

            if (!nightMode) {
                dayNightButton.setImageResource(R.drawable.night_tiezi_more_night);
                footerLayoutTwo.setBackgroundResource(R.color.index_list);
            } else {
                dayNightButton.setImageResource(R.drawable.night_tiezi_more_day);
                footerLayoutTwo.setBackgroundResource(R.color.thread_night_mode);
            }

            fontIcon.setImageResource(R.drawable.night_tiezi_more_font);
            if (!anchorFlag) {
                filterIcon.setImageResource(R.drawable.night_tiezi_more_louzu);
            } else {
                filterIcon.setImageResource(R.drawable.night_tiezi_more_quanbu);
            }
            if (!pageMode) {
                modeButton.setImageResource(R.drawable.night_tiezi_more_mode2);
            } else {
                modeButton.setImageResource(R.drawable.night_tiezi_more_mode1);
            }

            footerLayout.setBackgroundColor(Color.rgb(60, 60, 60));
            if (!"".equals(rateCount)) {
                scoreIcon.setImageResource(R.drawable.tiezi_score);
            } else {
                scoreIcon.setImageResource(R.drawable.tiezi_score_normal);
            }

            bottomBarBackground.setBackgroundColor(Color.rgb(60, 60, 60));
            // These input-bar drawables are the same in both palettes.
            commentEdit.setBackgroundResource(R.drawable.tiezi_inputbox_bg);
            sendButton.setBackgroundResource(R.drawable.tiezi_send);
            imageCountText.setBackgroundResource(R.drawable.tiezi_notice);
            addButton2.setImageResource(R.drawable.tiezi_add);
            expressionButton.setImageResource(R.drawable.tiezi_expression);
            bottomBar.setBackgroundColor(Color.rgb(60, 60, 60));
            bottomBarImage.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
            bottomLine.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
            fontReduceText.setTextColor(Color.WHITE);
            fontAddText.setTextColor(Color.WHITE);
            bottomBar2.setBackgroundColor(Color.rgb(60, 60, 60));
            bottomButtons.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
            footerLayout2.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
            footerLine.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
            footerText1.setTextColor(Color.WHITE);
            footerText2.setTextColor(Color.WHITE);
            actionImage.setImageResource(R.drawable.night_tiezi_content_xiaoshuo);
            actionButton.setBackgroundResource(R.drawable.night_tiezi_jump);
        }
    }

    /**
     * Clears the thread-guide flag before adding the overlay, so the guide is not shown again. A
     * tap anywhere on it removes it.
     */
    private void show() {
        AppGlobals.mAppContent.setShowThreadGuide(false);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        final View guideView = getLayoutInflater().inflate(R.layout.threaddetailweb_guide_layout, null);
        frameLayout.addView(guideView, params);
        guideView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                frameLayout.removeView(guideView);
            }
        });
    }

    private void showAddGuide() {
        // Shown only while the novel-guide flag is set. The flag is cleared before the overlay is
        // added, so the guide appears at most once.
        if(AppGlobals.mAppContent.isShowNovelGuide()){
            // frameLayout must be visible for the added overlay to appear. Removing the guide does
            // not hide it again.
            frameLayout.setVisibility(View.VISIBLE);
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            final View guideView = getLayoutInflater().inflate(R.layout.noveldetailpreview_guide_layout, null);
            AppGlobals.mAppContent.setShowNovelGuide(false);
            frameLayout.addView(guideView, params);
            guideView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    frameLayout.removeView(guideView);
                }
            });
        }
    }

    /**
     * A userId of 0 means no one is logged in. The login screen is started with flag 1 and request
     * code 10, and false is returned at once. Callers must stop their action rather than wait for
     * the login.
     */
    private boolean isLogin() {
        boolean isLoign = true;
        if (ElrimexApplication.getInstance().mAppContent.getUserId() == 0) {
            Intent intent = new Intent();
            intent.setClass(NovelDetailPreviewActivity.this, OtherWayLoginActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, 10);
            isLoign = false;
        }
        return isLoign;
    }

    private void onBack() {
        // RESULT_OK tells the caller to refresh. Without needsRefresh, no result is set.
        if (needsRefresh) {
            setResult(RESULT_OK);
        }
        // With advThread, the menu activity is started on menu 0 before finishing. Otherwise this
        // screen just finishes.
        if (advThread) {
            Intent intent = new Intent();
            intent.setClass(NovelDetailPreviewActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
