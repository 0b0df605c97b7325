/*
 * Drives a novel's introduction page: a WebView renders the thread through JavaScript calls built
 * by setArguments, while native bars around it handle the bookrack, praise, font size, day/night
 * theme, page jumps and replies with images. Page scripts call back through JsBridge, whose
 * methods run on a WebView thread and so post Messages to messageHandler, which updates the title,
 * page button and seek bar and opens other screens. Bookrack state is kept both on the server,
 * through AddBookrackTask and DelMyFavTask, and in a local table through getInsertNovel,
 * insertMyFavBookrackNovel and delMyFavBookrackDB. A reply with images flows from
 * initializeUploadData through readfileNum and UploadWorker, which queues ImageUploadTask jobs on
 * a single-thread executor, waits for them, posts the reply and reports to replyHandler. findView
 * must run first because it also copies each found view into a second field name that later code
 * reads.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.ResizeLayout;
import com.elrimex.elrimex.view.VideoChromeClient;
import com.elrimex.statisticssdk.core.LoadData;
import com.tencent.mm.sdk.openapi.IWXAPI;
import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import java.sql.SQLException;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.common.ShareHelper;
import com.elrimex.elrimex.view.ViewClickListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import com.elrimex.elrimex.adapter.EmojiAdapter;
import com.elrimex.elrimex.adapter.FacePage;
import com.elrimex.elrimex.communication.data.PostDraft;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AdapterView;
import com.elrimex.elrimex.common.BitmapUtil;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import com.elrimex.elrimex.ElrimexApplication;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.graphics.drawable.BitmapDrawable;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.AddMyFavThreadResponseData;
import com.elrimex.elrimex.communication.data.GetNovelContentListRequestData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.model.RateInfoData;
import android.app.ProgressDialog;
import android.webkit.JavascriptInterface;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import org.json.JSONArray;

/**
 * 小说详情页面
 */
public class NovelDetailPreviewActivity extends BaseFragmentActivity {

    /**
     * An image picked for a reply, with its upload state.
     */
    class UploadImageInfo {
        private boolean uploaded;
        private File file;
        private String url;

        public boolean isUploaded() {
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private static final int MSG_PAGE_LOADED = 1;
    private static final int MSG_PAGE_CHANGED = 2;
    private static final int DEFAULT_FLAG = 1;
    /**
     * Static; it is filled with a copy of contentItems just before the catalog screen starts and
     * set back to null in onDestroy, so it holds data only while this screen lives.
     */
    public static List<GetNovelContentListResponseData.NovelContent> novelContents = null;
    private LinearLayout titleBottomLayout;
    private ResizeLayout allLayout;
    private LinearLayout bottomLayout;
    private ImageView readImage;
    private ImageView zanImage;
    private ImageView shareImage;
    private ImageView addImage;
    private RelativeLayout footerLayout;
    private ImageView layoutBackground;
    private ImageView scoreImage;
    private TextView reviewLayoutText;
    private TextView reviewNumText;
    private ImageView footerShareImage;
    private RelativeLayout inputBar;
    private View inputBarBackground;
    private EditText commentEdit;
    private TextView sendInputButton;
    private TextView tiezhiNoiText;
    private RelativeLayout tiezhiAddLayout;
    private ImageView tiezhiExpressionImage;
    private ImageView tiezhiAddImage;
    private FrameLayout bottomFrameLayout;
    private GridView imageGridView;
    private RelativeLayout faceLayout;
    private ViewPager faceViewPager;
    private ImageView louzuOrAllImage;
    private ImageView reportImage;
    private ImageView dayOrNightImage;
    private ImageView moreFontImage;
    private ImageView modeImage;
    private WebView webView;
    private TextView titleLeftText;
    private FrameLayout videoLayout;
    private VideoChromeClient videoChromeClient;
    private FrameLayout frameLayout;
    private Dialog dialog;
    private IWXAPI wxApi;
    private int screenHeight;
    private float density;
    private LinearLayout faceDotLayout;
    private RelativeLayout fontLayout;
    private ImageView fontLayoutBackground;
    private TextView fontMiddleLine;
    private TextView fontReduceText;
    private TextView fontAddText;
    private RelativeLayout jumpPageLayout;
    private RelativeLayout jumpPageTagLayout;
    private TextView jumpPageMiddleLine;
    private TextView prevPageText;
    private TextView nextPageText;
    private LinearLayout pageSeekBarLayout;
    private SeekBar pageSeekBar;
    private RelativeLayout showLayout;
    private TextView titleText;
    private LinearLayout titleMoreLayout;
    private LinearLayout titleMoreTab;
    private LinearLayout titleMoreTab2;
    private ImageView titleMoreMiddleLine;
    private View titleMoreBlack;
    private RelativeLayout topLayout;
    private Button pageTurningButton;
    private LinearLayout titleLeftLayout;
    private ImageView titleLeftImage;
    private ImageView titleMoreImage;
    private ImageView titleShareImage;
    private Toast toast;
    private List<String> selectedImages;
    private File shotFile;
    private ImageGridAdapter imageGridAdapter;
    private Dialog photoDialog;
    private Uri photoUri;
    private long reportPid;
    private long replyTime;
    public GestureDetector gestureDetector;
    /**
     * Raw Y of the previous ACTION_MOVE in the WebView touch listener; 0 means no move has been
     * seen yet in this gesture, and ACTION_UP and ACTION_CANCEL reset it to 0.
     */
    int lastTouchY;
    private ImageView contentImage;
    final int contentType = 9;
    /**
     * Both values are fixed when the activity object is built; getClientkey hands this same time
     * and the secret derived from it to the page, so the pair stays consistent for the whole life
     * of the screen.
     */
    private final long currentTime = CommonUtils2.getCurrentTime();
    private String clientSecret = CommonUtils2.md5("YOUR_APP_SECRET"
                + currentTime);
    /**
     * Sent to the page as client_id by getClientkey.
     */
    private String apiVersion = "102";
    private List<GetNovelContentListResponseData.NovelContent> contentList = new ArrayList<GetNovelContentListResponseData.NovelContent>();
    private PostDraftDao postDraftDao = null;
    private int screenWidth = 0;
    private int pageIndex = 0;
    private long authorId = 0;
    private long authorPid = 0;
    /**
     * -1 marks a forum or thread id that the starting Intent did not supply.
     */
    private long forumId = -1l;
    private long threadId = -1l;
    /**
     * Post id of the chapter to open at; it comes from the Intent, then from dataReturn while in
     * author view, or from the catalog result (request 3).
     */
    private long anchorPid = 0l;
    /**
     * Post id quoted by the next reply; 0 means no quote. showFooterLayout clears it for every
     * state except 2, the input bar.
     */
    private long lastFloor = 0l;
    private String authorName = "某某某";
    private String author = "";
    private String threadTitle = "";
    private String content = "";
    private String cityName = "";
    private String domain = "";
    /**
     * One of s, m or l; the font panel steps through them and sends the value to the page's
     * setFontSize.
     */
    private String fontSize = "m";
    /**
     * Praise count from the server; an empty string means none has loaded, which setDayOrNightUI
     * uses to pick the plain score icon.
     */
    private String rateCount = "";
    private String dmUrl = "";
    private int pageCount = 1;
    private int bookmarkPage = 0;
    private int currentPage = 1;
    private int catalogPage = 0;
    /**
     * favFlag and favState drive favNovelThreads: favFlag 1 means the thread is a favourite.
     * dataReturn reads isfav from the page only when favFlag is -1.
     */
    private int favFlag = 1;
    private int favState = 0;
    private boolean advThread = false;
    private boolean canShare = false;
    private boolean menuShown = false;
    private boolean bottomLayoutFlag = true;
    private boolean showImages = true;
    private boolean nightMode = false;
    private boolean pageMode = false;
    /**
     * True until the first dataReturn; while true, onPageFinished asks the page for the thread
     * view and the mode switch ignores taps.
     */
    private boolean firstLoad = true;
    /**
     * True shows only the author's posts (authorId is passed to getThreadView), false shows every
     * post (author id 0). It also gates adding the book to the bookrack.
     */
    private boolean anchorFlag = true;
    private boolean pageLoading = false;
    private boolean keyboardShown = false;
    private boolean tiezhiTouched = false;
    private boolean footerHidden = false;
    private boolean isFan = false;
    /**
     * Cleared by the page's isLoadFinish (message 9) and set again by isToBottom in scroll mode.
     */
    private boolean reachedBottom = true;
    private long readInterval = 10000L;
    private long readStartTime = 0L;
    private long readElapsed = 0L;
    private boolean isWebPage = false;
    private boolean countInitialized = false;
    /**
     * Starts true, so the praise button refuses until LoadRatedStatusTask reports otherwise; a
     * failed PraiseTask sets it back to false so the user may retry.
     */
    private boolean isRated = true;
    private boolean inBookrack = false;
    /**
     * Set when the theme changes or a thread opened from the page returns (request 9); onBack then
     * returns RESULT_OK.
     */
    private boolean needsRefresh = false;
    /**
     * Runs on the main thread. JsBridge methods post here because JavaScript interface calls
     * arrive on a WebView worker thread, where views must not be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message mesg) {
            // Codes: 1 first page data (guide and rated status), 2 every dataReturn (title and
            // page label), 4 page-jump request from the page, 5 quote reply from recommendReply, 6
            // open a user's home, 9 page finished loading. Other codes, such as the 3 sent by
            // dataReturn, fall to default.
            switch (mesg.what) {
            case 1:
                showAddGuide();
                if (BaseFragmentActivity.mApplication.mAppContent.getUserId() != 0L) {
                    // Rated status needs a signed-in user, so it is fetched only when the user id
                    // is non-zero.
                    new LoadRatedStatusTask().execute(new Integer[0]);
                }
                break;
            case 2:
                if(!"".equals(threadTitle)&&!"".equals(String.valueOf(titleText.getText()).trim())){
                    titleText.setText(threadTitle);
                }
                // The label reads current/total, e.g. page 3 of 12 shows 3/12.
                StringBuffer sb2 = new StringBuffer().append(currentPage2).append("/").append(pageCount);
                pageTurningButton.setText(sb2);
                break;
            case 4:
                if (pageTurningButton.getVisibility() == View.GONE) {
                    pageTurningButton.setVisibility(View.VISIBLE);
                }
                pageLoading = false;
                // The seek bar is 0-based: with pageCount 12 the max is 11 and page 3 sits at
                // progress 2.
                pageSeekBar.setMax(pageCount - 1);
                pageSeekBar.setProgress(currentPage2 - 1);
                showFooterLayout(4);
                break;
            case 5:
                showFooterLayout(2);
                if (mesg.obj != null) {
                    // obj is the string handed to recommendReply, parsed here as the post id to
                    // quote; a non-numeric string throws NumberFormatException.
                    lastFloor = Long.parseLong(mesg.obj.toString());
                }
                commentEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until something hides it explicitly, such as
                // dispatchTouchEvent or finishSendSet.
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case 6:
                Intent otherUserIntent = new Intent(NovelDetailPreviewActivity.this, HisHomeActivity.class);
                otherUserIntent.putExtra("hisUid", mesg.getData().getLong("hisUid"));
                otherUserIntent.putExtra("mCityName", cityName);
                startActivity(otherUserIntent);
                overridePendingTransition(R.anim.post_push_up,
                        R.anim.post_push);
                break;
            case 9:
                // The page reports it finished loading; clearing reachedBottom lets the
                // scroll-mode bottom check set it again.
                reachedBottom = false;
                break;
            default:
                break;
            }

            super.handleMessage(mesg);
        }
    };
    private boolean canLoadMore = true;
    /**
     * Set during ACTION_MOVE when the finger moves up, i.e. the content moves toward its end; read
     * on ACTION_UP to decide whether to start the bottom poll.
     */
    boolean isLoadingMore = false;
    /**
     * Receives what 1 from the layout resize listener, with arg1 2 when the layout shrank and 1
     * when it grew.
     */
    private ResizeHandler resizeHandler = new ResizeHandler();
    private String cropPath = "";
    private int faceIndex = 0;
    private ImageView[] faceDots = null;
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private List<String> imageUrls = new ArrayList<String>();
    private String cachePath = AppPaths.CACHE_PATH;
    /**
     * Also reachable as bitmapCache; releaseImage recycles and removes entries by file path.
     */
    private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
    private int cpuCount = Runtime.getRuntime().availableProcessors();
    private int threadsPerCpu = 1;
    private final ExecutorService executorService = Executors.newFixedThreadPool(cpuCount * threadsPerCpu);
    private boolean isUploading = false;
    private String quoteName = "";
    private String quotePost = "";
    private boolean canReply = true;
    private boolean isReplying = false;
    private List<UploadImageInfo> uploadImages = new ArrayList<UploadImageInfo>();
    private List<String> uploadedUrls = new ArrayList<String>();
    /**
     * Also reachable as imageHandler. ImageUploadTask sends what 4 with the item index in arg1
     * from its worker thread, so the database write of the returned id happens on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message mesg) {
            if (mesg.what == 4) {
                insertOneImageDB(mesg.arg1);
            }
        }
    };
    /**
     * Also reachable as handler; UploadWorker and UploadImg report an image reply here: 1 posted,
     * 2 no response to the post, 3 no network or some image without a server id.
     */
    @SuppressLint("HandlerLeak")
    Handler replyHandler = new Handler() {

        @Override
        public void handleMessage(Message mesg) {
            if (mesg.what == 1) {
                LastPageLoadMore();
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖成功,威望+1");
            } else if (mesg.what == 2) {
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖失败，请重试");
            } else if (mesg.what == 3) {
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖失败，请重试");
            }
            // Whatever the outcome, the saved upload rows and local image files are removed and
            // notification 1 is cancelled.
            deleteUpIamgeDB();
            uploadImages.clear();
            BaseFragmentActivity.mApplication.mNotificationManager.cancel(1);
        }
    };

    /**
     * findView must come first, since InitView, initFooterSendView and setListener read the alias
     * fields it sets; InitView must run before the statistics call because it fills cityName,
     * forumId and threadId used in the tag.
     */
    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noveldetailpreview_layout);
        findView();
        InitView();
        initFooterSendView();
        setListener();
        // The tag has the form 990001_city_fid_tid, e.g. 990001_hangzhou_12_345.
        setStatistics("990001_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
                .concat(String.valueOf(threadId)));
    }

    @Override
    public void setStatistics(String content){
        // Overwrites the shared record's content with the tag and hands the record to LoadData
        // straight away.
        statistics.content = content;
        LoadData.getInstance().statisticsDate(statistics, true);
    }

    @Override
    public void onResume() {
        // Hides the keyboard whenever the screen comes back, e.g. from login or the image picker,
        // so the input field is not left focused.
        commentEdit.clearFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before any child sees the touch, so these checks close panels whichever view gets
        // the event; the event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // touches on the sticker area while the input bar is open
            Rect addLayoutRect = new Rect();
            tiezhiAddLayout.getGlobalVisibleRect(addLayoutRect);
            // The bounds use strict comparisons, so a touch exactly on an edge does not count; it
            // also counts only while the input bar is visible and the keyboard is up.
            if (event.getY() > addLayoutRect.top && event.getY() < addLayoutRect.bottom && event.getX() > addLayoutRect.left
                    && event.getX() < addLayoutRect.right && inputBar.getVisibility() == View.VISIBLE && keyboardShown) {
                tiezhiTouched = true;
            }
            Rect expressionRect = new Rect();
            tiezhiExpressionImage.getGlobalVisibleRect(expressionRect);
            if (event.getY() > expressionRect.top && event.getY() < expressionRect.bottom && event.getX() > expressionRect.left
                    && event.getX() < expressionRect.right && inputBar.getVisibility() == View.VISIBLE && keyboardShown) {
                tiezhiTouched = true;
            }
            // a touch above the bottom bar closes the input
            Rect bottomRect = new Rect();
            titleBottomLayout.getGlobalVisibleRect(bottomRect);
            // Any touch above the bottom bar's top edge, including touches on the WebView, closes
            // the image/face panel and the keyboard, drops a pending quote and hides every bottom
            // panel.
            if (event.getY() < bottomRect.top) {
                commentEdit.clearFocus();
                bottomFrameLayout.setVisibility(View.GONE);
                lastFloor = 0L;
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                // footerHidden records that the footer was already hidden before this close.
                if (footerLayout.getVisibility() == View.GONE) {
                    footerHidden = true;
                }
                showFooterLayout(0);
            }
            // a touch outside the "more" menu closes it
            Rect moreTabRect = new Rect();
            Rect moreImageRect = new Rect();
            titleMoreTab.getGlobalVisibleRect(moreTabRect);
            titleMoreImage.getGlobalVisibleRect(moreImageRect);
            // The menu closes only for touches both above the menu tab and left of the more
            // button; a touch right of the button is left to the button's own toggle.
            if (event.getY() < moreTabRect.top && event.getX() < moreImageRect.left && titleMoreLayout.getVisibility() == View.VISIBLE) {
                titleMoreLayout.setVisibility(View.GONE);
                if (!nightMode) {
                    titleMoreImage.setImageResource(R.drawable.tiezi_more);
                } else {
                    titleMoreImage.setImageResource(R.drawable.night_tiezi_more);
                }
                menuShown = false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Looks up every view once; R.id.threaddetail_share is looked up twice, so shareImage and
     * footerShareImage hold the same view.
     */
    private void findView() {
        videoLayout = (FrameLayout) findViewById(R.id.threaddetail_video);
        topLayout = (RelativeLayout) findViewById(R.id.detail_top);
        titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_layout);
        titleLeftImage = (ImageView) findViewById(R.id.title_left);
        titleLeftText = (TextView) findViewById(R.id.title_left_txt);
        titleShareImage = (ImageView) findViewById(R.id.title_share);
        titleMoreImage = (ImageView) findViewById(R.id.title_more);
        showLayout = (RelativeLayout) findViewById(R.id.threaddetail_showLayout);
        titleText = (TextView) findViewById(R.id.threaddetail_title);
        contentImage = (ImageView) findViewById(R.id.threaddetail_content);
        titleBottomLayout = (LinearLayout) findViewById(R.id.threaddetail_title_bottom);
        allLayout = (ResizeLayout) findViewById(R.id.threaddetail_allLayout);
        bottomLayout = (LinearLayout) findViewById(R.id.threaddetail_bottom_Layout);
        readImage = (ImageView) findViewById(R.id.threaddetail_read);
        zanImage = (ImageView) findViewById(R.id.threaddetail_zan);
        shareImage = (ImageView) findViewById(R.id.threaddetail_share);
        addImage = (ImageView) findViewById(R.id.threaddetail_add);
        footerLayout = (RelativeLayout) findViewById(R.id.threaddetail_footer);
        layoutBackground = (ImageView) findViewById(R.id.threaddetail_Layout_bg);
        scoreImage = (ImageView) findViewById(R.id.threaddetail_score);
        reviewLayoutText = (TextView) findViewById(R.id.threaddetail_review_layout);
        reviewNumText = (TextView) findViewById(R.id.threaddetail_review_num);
        footerShareImage = (ImageView) findViewById(R.id.threaddetail_share);
        inputBar = (RelativeLayout) findViewById(R.id.threaddetail_input_bar);
        inputBarBackground = findViewById(R.id.threaddetail_input_bar_bg);
        commentEdit = (EditText) findViewById(R.id.input_text);
        sendInputButton = (TextView) findViewById(R.id.input_button);
        tiezhiNoiText = (TextView) findViewById(R.id.tiezhi_noi);
        tiezhiAddLayout = (RelativeLayout) findViewById(R.id.tiezhi_add_layout);
        tiezhiAddImage = (ImageView) findViewById(R.id.tiezhi_add);
        tiezhiExpressionImage = (ImageView) findViewById(R.id.tiezhi_expression);
        bottomFrameLayout = (FrameLayout) findViewById(R.id.threaddetail_bottom_FrameLayout);
        imageGridView = (GridView) findViewById(R.id.threaddetail_img_gridView);
        faceLayout = (RelativeLayout) findViewById(R.id.threaddetail_face_layout);
        faceViewPager = (ViewPager) findViewById(R.id.threaddetail_faceViewPager);
        faceDotLayout = (LinearLayout) findViewById(R.id.threaddetail_facedot);
        fontLayout = (RelativeLayout) findViewById(R.id.threaddetail_font_Layout);
        fontLayoutBackground = (ImageView) findViewById(R.id.threaddetail_font_Layout_bg);
        fontMiddleLine = (TextView) findViewById(R.id.threaddetail_font_Layout_middle_line);
        fontReduceText = (TextView) findViewById(R.id.threaddetail_font_reduce);
        fontAddText = (TextView) findViewById(R.id.threaddetail_font_add);
        pageTurningButton = (Button) findViewById(R.id.threaddetail_page_turning);
        jumpPageLayout = (RelativeLayout) findViewById(R.id.threaddetail_jumpage);
        jumpPageTagLayout = (RelativeLayout) findViewById(R.id.threaddetail_jumpage_tag);
        jumpPageMiddleLine = (TextView) findViewById(R.id.threaddetail_jumpage_middle_line);
        prevPageText = (TextView) findViewById(R.id.prev_page);
        nextPageText = (TextView) findViewById(R.id.next_page);
        pageSeekBarLayout = (LinearLayout) findViewById(R.id.page_seekBar_layout);
        pageSeekBar = (SeekBar) findViewById(R.id.page_seekBar);
        titleMoreLayout = (LinearLayout) findViewById(R.id.threaddetail_title_more);
        titleMoreTab = (LinearLayout) findViewById(R.id.threaddetail_title_more_tab);
        titleMoreMiddleLine = (ImageView) findViewById(R.id.threaddetail_title_more_middle_line);
        titleMoreTab2 = (LinearLayout) findViewById(R.id.threaddetail_title_more_tab2);
        titleMoreBlack = findViewById(R.id.threaddetail_title_more_black);
        dayOrNightImage = (ImageView) findViewById(R.id.threaddetail_more_dayornight);
        moreFontImage = (ImageView) findViewById(R.id.threaddetail_more_font);
        louzuOrAllImage = (ImageView) findViewById(R.id.threaddetail_more_louzuorall);
        reportImage = (ImageView) findViewById(R.id.threaddetail_more_jubao);
        modeImage = (ImageView) findViewById(R.id.threaddetail_more_mode);
        webView = (WebView) findViewById(R.id.threaddetail_webview);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        // The merged pieces read these views under other names: each is the view found above.
        contentWebView = webView; videoContainer = videoLayout; actionButton = pageTurningButton; actionImage = contentImage;
        // Because these are the same objects, visibility set through either name changes one view:
        // bottomBar is the font panel, bottomBar2 the page-jump panel and bottomBar3 the more
        // menu.
        inputBarLayout = inputBar; bottomBar = fontLayout; bottomBar2 = jumpPageLayout; bottomBar3 = titleMoreLayout;
        addButton = addImage; footerLayoutTwo = showLayout; bottomBarBackground = inputBarBackground; navLayout = topLayout;
        readButton = readImage; bottomZanIcon = zanImage; shareButton = shareImage; commentButton = reviewLayoutText;
        sendButton = sendInputButton; pictureButton = tiezhiAddLayout; expressionButton = tiezhiExpressionImage;
        imageGrid = imageGridView; filterIcon = louzuOrAllImage; reportButton = reportImage; dayNightButton = dayOrNightImage;
        fontIcon = moreFontImage; modeButton = modeImage; footerText1 = prevPageText; footerText2 = nextPageText;
        titleMoreTabLayout = titleMoreTab; overlayView = titleMoreBlack; backLayout = titleLeftLayout; moreButton = titleMoreImage;
        facePager = faceViewPager; dotContainer = faceDotLayout; imageCountText = tiezhiNoiText; footerLayout2 = jumpPageTagLayout;
        middleLayout = titleMoreTab2; bottomButtons = pageSeekBarLayout; separatorView = titleMoreMiddleLine; scoreIcon = scoreImage;
        bottomBarImage = fontLayoutBackground; shareButton2 = titleShareImage; backButton = titleLeftImage; addButton2 = tiezhiAddImage;
        // handler and imageHandler point at replyHandler and uploadHandler, which the upload code
        // sends to.
        bottomLine = fontMiddleLine; footerLine = jumpPageMiddleLine; handler = replyHandler; imageHandler = uploadHandler;
        // The list fields share one object with their partners, so clearing imagePaths also
        // empties imageUrls.
        imagePaths = imageUrls; imageBitmaps = bitmaps; bitmapCache = imageCache; contentItems = contentList;
    }

    final int fixedValue = 0;
    private WebView contentWebView;
    /**
     * Page shown in the WebView, 1-based; it comes from the Intent, then from dataReturn and the
     * page controls.
     */
    private int currentPage2;

    private VideoChromeClient chromeClient;

    private FrameLayout videoContainer;
    /**
     * 44 dp converted to pixels.
     */
    private int selectedIndex;
    private boolean hasImg;
    private boolean isNovel;
    private RelativeLayout inputBarLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout bottomBar2;
    private Button actionButton;
    private ImageView actionImage;
    private TextView titleView;
    private LinearLayout bottomBar3;
    private ImageView addButton;
    private RelativeLayout footerLayoutTwo;
    private boolean wifiConnected;
    private View bottomBarBackground;
    @SuppressLint("HandlerLeak")
    Handler handler;

    /**
     * Removes a thread from the favourites on the server and, on success, from the local bookrack.
     */
    class DeleteFavTask extends AsyncTask {
        /**
         * Thread id whose favourite is removed; the String constructor argument is not stored.
         */
        private long tid;

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast needs execute to be handed a String[]; deleteFavorite ignores the values
            // and uses tid.
            return deleteFavorite((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onDeleted((Long) result);
        }

        public DeleteFavTask(long tid, String extra) {
            this.tid = tid;
        }

        protected Long deleteFavorite(String... params) {
            DeMyFavThreadRequestData data = new DeMyFavThreadRequestData();
            data.setTids(String.valueOf(tid));
            // Any non-null response counts as success (1); null means failure (0).
            return new RequestSender(NovelDetailPreviewActivity.this, false).sendRequest(data)
                    != null ? Long.valueOf(1L) : Long.valueOf(0L);
        }

        protected void onDeleted(Long result) {
            if (result.longValue() != 0L) {
                // The local row is removed only after the server accepted the request.
                NovelDetailPreviewActivity.this.delMyFavBookrackDB(tid);
            }
        }
    }

    class ShareImageAdapter extends BaseAdapter {
        List<ShareItem> items;

        public ShareImageAdapter(List<ShareItem> items) {
            super();
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given; each cell only shows the item's icon as its
            // background.
            if (convertView == null) {
                LayoutInflater inflater = NovelDetailPreviewActivity.this.getLayoutInflater();
                convertView = inflater.inflate(R.layout.share_img, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.shareImage);
            image.setBackgroundResource(items.get(position).getIconResId());
            return convertView;
        }

    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void InitView() {
        isWebPage = getIntent().getBooleanExtra("isWeb", false);
        try {
            postDraftDao = new PostDraftDao(getHelper());
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        authorId = getIntent().getLongExtra("puid", 0L);
        advThread = getIntent().getBooleanExtra("advThread", false);
        initGesture(contentWebView);
        isFan = getIntent().getBooleanExtra("isFan", false);
        wifiConnected = isWifi();
        // No-image mode still loads images on Wi-Fi: only mode on with Wi-Fi off gives false,
        // every other case gives true.
        if (AppGlobals.mAppContent.isNoImageMode()) {
            if (wifiConnected) {
                hasImg = true;
            } else {
                hasImg = false;
            }
        } else {
            hasImg = true;
        }

        // fontSize goes out with the first getThreadView call; pageMode only steers the native
        // page button and the bottom check.
        fontSize = AppGlobals.mAppContent.getFontSize();
        pageMode = AppGlobals.mAppContent.isFlipPageMode();
        // The page button, the catalog icon and the background layer start hidden: message 4 shows
        // the page button and onContentLoaded shows the catalog icon when it has entries.
        actionButton.setVisibility(View.GONE);
        actionImage.setVisibility(View.GONE);
        footerLayoutTwo.setVisibility(View.GONE);
        commentEdit.setHint(R.string.threaddetail_hint);
        inputBarLayout.setVisibility(View.VISIBLE);
        setMetrics();
        showFooterLayout(0);
        bottomBar3.setVisibility(View.GONE);
        selectedIndex = DensityUtil.dipToPx(this, 44.0F);
        anchorPid = getIntent().getLongExtra("pid", 0L);
        forumId = getIntent().getLongExtra("fid", -1L);
        threadId = getIntent().getLongExtra("tid", -1L);
        currentPage2 = getIntent().getIntExtra("page", 1);
        if (getIntent().getBooleanExtra("isFav", false)) {
            favFlag = 1;
            favState = 1;
        }
        cityName = getIntent().getStringExtra("cname");
        // A missing or empty city name falls back to a default so the domain lookup and statistics
        // tags always have a city.
        if (cityName == null || "".equals(cityName)) {
            cityName = "hangzhou";
        }

        // Only a signed-in user has bookrack rows; a match marks the book as added and remembers
        // the stored page, which the read button opens at.
        if (AppGlobals.mAppContent.getUserId() != 0L) {
            List<MyFavBookrackNovel> listNovel = new ArrayList<MyFavBookrackNovel>();
            try {
                MyFavBookrackNovelDao myFavBookrack = new MyFavBookrackNovelDao(getHelper());
                Map<String, Object> name2 = new HashMap<String, Object>();
                name2.put("tid", threadId);
                name2.put("uid", AppGlobals.mAppContent.getUserId());
                listNovel = myFavBookrack.queryForFieldValues(name2);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (listNovel.size() > 0) {
                inBookrack = true;
                addButton.setImageResource(R.drawable.tiezi_bottom_add_h);
                // Several rows may match; the first one's page is used.
                bookmarkPage = listNovel.get(0).getPage();
            }
        }


        // dmUrl is handed to the page on request through getDMUrl; it is built once here from the
        // city, forum, thread and starting page, so later page changes do not alter it.
        dmUrl = new StringBuffer().append("&_appdm_").append(CommonUtils2.buildDmParam(cityName, String.valueOf(forumId), String.valueOf(threadId), String.valueOf(currentPage2))).toString();
        domain = CommonUtils2.getDomain(this, cityName);
        contentWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on for the bridges below and for every javascript: call this class
        // makes.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        final JsBridge jsBridge = new JsBridge(this);
        // JsBridge is exposed as WebViewJavascriptBridge; on API 17 and later only its methods
        // marked @JavascriptInterface are reachable from the page.
        contentWebView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        contentWebView.addJavascriptInterface(
                new WebOpenJavaScriptInterface(this, contentWebView), "webOpenJSBridge");
        // 优先级调整，加快页面的渲染速度。
        contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        @SuppressLint("InflateParams") View progressVideo = getLayoutInflater().inflate(R.layout.novideo_layout, null);
        // The same inflated view is passed for both view slots; onBackPressed asks this client
        // first, so Back can leave full-screen video before the screen closes.
        chromeClient = new VideoChromeClient(progressVideo, videoContainer, progressVideo);
        contentWebView.setWebChromeClient(chromeClient);
        UrlOpener.configure(this, contentWebView);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the site's own pages load here, where the bridges are attached.
                if (CookieBaseManager.meetCookieDomain(url)) {
                    contentWebView.loadUrl(url);
                } else {
                    CommonUtil.startExtApp(NovelDetailPreviewActivity.this, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only page loads before the first dataReturn start the thread view; once
                // dataReturn clears firstLoad, later loads, such as same-site links opened above,
                // get no getThreadView call.
                if (firstLoad) {
                    contentWebView.loadUrl("javascript:setTopHold(44)");
                    try {
                        if (anchorFlag) {
                            // The argument is the JSON object from setArguments written out
                            // literally, so the page receives it as a JavaScript object.
                            contentWebView.loadUrl("javascript:getThreadView(" + setArguments(currentPage2, authorId, anchorPid) + ")");
                        } else {
                            contentWebView.loadUrl("javascript:getThreadView(" + setArguments(currentPage2, authorId, anchorPid) + ")");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks the page to reload replies only when the reader is on or past the last page: page 5 of
     * 5 calls replyLoad, page 4 of 5 does nothing. Both numbers must be positive and the WebView
     * present.
     */
    public void LastPageLoadMore() {
        if ((currentPage2 > 0) && (pageCount > 0) && (currentPage2 >= pageCount) && (contentWebView != null)) {
            contentWebView.loadUrl("javascript:replyLoad()");
        }
    }

    /**
     * Every id goes out as a string while page is a number; isNight, pageMode, loadMore and from
     * are fixed values, so the theme and page mode are applied afterwards through setPattern and
     * setPageMode.
     */
    public JSONObject setArguments(int page, long authorId, long pid) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fid", String.valueOf(forumId));
        json.put("tid", String.valueOf(threadId));
        json.put("domain", String.valueOf(domain));
        json.put("page", page);
        json.put("uid", String.valueOf(AppGlobals.mAppContent.getUserId()));
        json.put("authorUid", String.valueOf(authorId));
        json.put("anchorPid", String.valueOf(pid));
        json.put("hasImg", String.valueOf(hasImg));
        json.put("isNight", "false");
        json.put("isNovel", String.valueOf(isNovel));
        json.put("fontSize", fontSize);
        json.put("pageMode", "scroll");
        json.put("loadMore", "false");
        json.put("from", "introduction");
        return json;
    }

    /**
     * Shows at most one bottom panel: 0 none, 1 footer, 2 input bar, 3 font panel, 4 page-jump
     * panel. Any other value changes no view but still clears lastFloor.
     */
    public void showFooterLayout(int state) {
        // Only the input bar keeps a pending quote; any other state drops it so the next reply is
        // plain.
        if (state != 2) {
            lastFloor = 0L;
        }
        switch (state) {
            case 0:
                footerLayout.setVisibility(View.GONE);
                inputBarLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                bottomBar2.setVisibility(View.GONE);
                break;
            case 1:

                footerLayout.setVisibility(View.VISIBLE);
                inputBarLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                bottomBar2.setVisibility(View.GONE);
                break;
            case 2:

                footerLayout.setVisibility(View.GONE);
                inputBarLayout.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                bottomBar2.setVisibility(View.GONE);
                break;
            case 3:

                footerLayout.setVisibility(View.GONE);
                inputBarLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar2.setVisibility(View.GONE);
                break;
            case 4:

                footerLayout.setVisibility(View.GONE);
                inputBarLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                bottomBar2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
	private ImageView readButton;
	private ImageView bottomZanIcon;
	private ImageView shareButton;
	private TextView commentButton;
	private TextView sendButton;
	private RelativeLayout pictureButton;
	private ImageView expressionButton;
	private GridView imageGrid;
	private ImageView filterIcon;
	private ImageView reportButton;
	private ImageView dayNightButton;
	private ImageView fontIcon;
	private ImageView modeButton;
	private TextView footerText1;
	private TextView footerText2;
	private LinearLayout titleMoreTabLayout;
	private View overlayView;
	private LinearLayout backLayout;
	private ImageView moreButton;
	private String fileUrl;
	private List<GetNovelContentListResponseData.NovelContent> contentItems;
	private String imageUrl;
	private String coverUrl;
	private boolean menuShowed;
	private boolean inputFocused;
	private String storageState;
	private List<String> imagePaths;

    /**
     * Removes the thread from server favourites; on success it deletes the local row by thread id,
     * which the add button's handler has already done before starting this task.
     */
    class DelMyFavTask extends AsyncTask<String, Integer, Long> {

        private long threadId;

        public DelMyFavTask(long tid, String cityName) {
            threadId = tid;
        }

        @Override
        protected Long doInBackground(String... params) {
            DeMyFavThreadRequestData mDeMyFavThreadRequestData = new DeMyFavThreadRequestData();
            mDeMyFavThreadRequestData.setTids(String.valueOf(threadId));
            // A null response means failure; the city name passed to the constructor is not kept.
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
            if (result != 0) {
                delMyFavBookrackDB(threadId);
            }
        }
    }

	/**
	 * Most handlers first send a statistics tag and close the more menu, resetting its icon for
	 * the current theme, before acting.
	 */
	public void setListener() {
		readButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {

				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_书籍详情页-阅读", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_书籍详情页-阅读", "eventLabel",1);

				setStatistics("600113");
				// isLogin opens the login screen and returns false when no user is signed in, so
				// nothing below runs until the user taps again.
				if (isLogin()) {
					// Reading a book not yet on the shelf adds it on the server and in the local
					// table, and records the current page as the bookmark so the reader opens
					// there.
					if (anchorFlag && !inBookrack) {
						new AddBookrackTask(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl).execute(new Long[0]);

						//更新书架显示为已加入的状态
						insertMyFavBookrackNovel(getInsertNovel(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl, imageUrl, currentPage2));
						bookmarkPage = currentPage2;
						inBookrack = true;
						addButton.setImageResource(R.drawable.tiezi_bottom_add_h);
					}

					Intent intent = new Intent();
					intent.setClass(NovelDetailPreviewActivity.this, NovelThreadDetailWebActivity.class);
					intent.putExtra("tid", threadId);
					intent.putExtra("puid", authorId);
					intent.putExtra("fid", forumId);
					intent.putExtra("cname", cityName);
					// bookmarkPage is the stored page for a shelved book, or the current page just
					// saved above.
					intent.putExtra("page", bookmarkPage);
					startActivity(intent);
				}
			}
		});

		addButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Toggles shelf membership; anchorFlag must be set, so in all-posts view the
				// button does nothing.
				if (isLogin() && anchorFlag) {
					if(!inBookrack) {
						setStatistics("600116");

						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_书籍详情页-加入书架", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_书籍详情页-加入书架", "eventLabel",1);

						// The flag and icon change at once, without waiting for the server reply.
						inBookrack = true;
						new AddBookrackTask(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl).execute(new Long[0]);
						insertMyFavBookrackNovel(getInsertNovel(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl, imageUrl, currentPage2));

						Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "成功加入书架", Toast.LENGTH_SHORT);
						toast.show();
						addButton.setImageResource(R.drawable.tiezi_bottom_add_h);
					} else {
						setStatistics("600200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
						inBookrack = false;
						Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "成功移出书架", Toast.LENGTH_SHORT);
						toast.show();

						// The local row is deleted first, then the server request starts; the icon
						// reverts immediately.
						delMyFavBookrackDB(threadId);
						new DelMyFavTask(threadId,cityName).execute(new String[]{});
						addButton.setImageResource(R.drawable.tiezi_bottom_add);
					}

				}
			}
		});

		allLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

			@Override
			public void onResize(int w, int h, int oldw, int oldh) {
				// 2 when the layout shrank (keyboard shown), otherwise 1
				int change = h < oldh ? 2 : 1;
				// oldw is 0 on the first layout pass, so the initial sizing is not reported as a
				// keyboard change.
				if(oldw != 0){
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = change;
					resizeHandler.sendMessage(msg);
				}
			}
		});


		backLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				onBack();
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-下拉列表", "pass", 1);
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-下拉列表", "eventLabel",1);

				// Every bottom panel is hidden first, then the more menu and its highlighted icon
				// toggle; day and night differ only in drawables.
				showFooterLayout(0);
				if (!nightMode) {
					if (menuShowed) {
						moreButton.setImageResource(R.drawable.tiezi_more);
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					} else {
						moreButton.setImageResource(R.drawable.tiezi_more_h);
						bottomBar3.setVisibility(View.VISIBLE);
						menuShowed = true;
					}
				} else {
					if (menuShowed) {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;

					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more_h);
						bottomBar3.setVisibility(View.VISIBLE);
						menuShowed = true;
					}
				}
			}
		});

		dayNightButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990600");
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-夜间模式", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-夜间模式", "eventLabel",1);
				if (nightMode) {
					nightMode = false;
				} else {
					nightMode = true;
				}
				// setDayOrNightUI takes isDay, so it gets the negation of the new nightMode, e.g.
				// switching to night passes false.
				setDayOrNightUI(!nightMode);
				needsRefresh = true;
				// The choice is stored in the app-wide settings, and needsRefresh makes onBack
				// report RESULT_OK.
				BaseFragmentActivity.ResultCode.mAppContent.setNightMode(nightMode);
				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}

				// The page receives the mode as the string true or false.
				contentWebView.loadUrl("javascript:setPattern('" + nightMode+ "')");
			}
		});

		modeButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("991300");
				// Ignored until the first dataReturn clears firstLoad. Press mode hides the native
				// page button and scroll mode shows it; the page receives press or scroll.
				if (!firstLoad) {
					if (!nightMode) {
						if (pageMode) {
							pageMode = false;
							actionButton.setVisibility(View.VISIBLE);
							modeButton.setImageResource(R.drawable.tiezi_more_mode2);
						} else {
							pageMode = true;
							actionButton.setVisibility(View.GONE);
							modeButton.setImageResource(R.drawable.tiezi_more_mode1);
						}
					} else {
						if (pageMode) {
							pageMode = false;
							actionButton.setVisibility(View.VISIBLE);
							modeButton.setImageResource(R.drawable.night_tiezi_more_mode2);
						} else {
							pageMode = true;
							actionButton.setVisibility(View.GONE);
							modeButton.setImageResource(R.drawable.night_tiezi_more_mode1);
						}
					}
					BaseFragmentActivity.ResultCode.mAppContent.setPageMode(pageMode);

					if (menuShowed) {
						if (!nightMode) {
							moreButton.setImageResource(R.drawable.tiezi_more);
						} else {
							moreButton.setImageResource(R.drawable.night_tiezi_more);
						}
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					}

					String mode;
					if (pageMode) {
						mode = "press";
					} else {
						mode = "scroll";
					}
					contentWebView.loadUrl("javascript:setPageMode('" + mode + "')");
				}
			}
		});

		shareButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("600114");

				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-分享", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-分享", "eventLabel",1);
				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}
				// canShare turns true at the first dataReturn, so sharing before the page has sent
				// its data shows the failure toast.
				if (canShare) {
					if (getOnline()) {

						new ShareHelper(NovelDetailPreviewActivity.this, forumId,
								threadId, false, cityName).share(coverUrl, content,
								author, 2, nightMode);

					} else {
						Toast.makeText(NovelDetailPreviewActivity.this, "无法连接到网络,请检查网络配置",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(NovelDetailPreviewActivity.this, "分享失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		filterIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990800_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				// Switching between author-only and all posts needs the network. Both directions
				// restart at page 1; returning to author-only also needs a known authorId,
				// otherwise the tap only swaps the icon.
				if (getOnline()) {
					if (menuShowed) {
						if (!nightMode) {
							moreButton.setImageResource(R.drawable.tiezi_more);
						} else {
							moreButton.setImageResource(R.drawable.night_tiezi_more);
						}
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					}
					if (!nightMode) {
						if (anchorFlag) {
							filterIcon.setImageResource(R.drawable.tiezi_more_louzu);
						} else {
							filterIcon.setImageResource(R.drawable.tiezi_more_quanbu);
						}
					} else {
						if (anchorFlag) {
							filterIcon.setImageResource(R.drawable.night_tiezi_more_louzu);
						} else {
							filterIcon.setImageResource(R.drawable.night_tiezi_more_quanbu);
						}
					}

					if (anchorFlag) {
						anchorFlag = false;
						currentPage2 = 1;
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-查看全部", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-查看全部", "eventLabel",1);
						try {
							// Author id 0 asks the page for every poster's posts.
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, 0, anchorPid)+")");
						} catch (JSONException e) {
							e.printStackTrace();
						}
                    } else {
						if (authorId != 0) {
							anchorFlag = true;
							currentPage2 = 1;
							try {
								contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, authorId, anchorPid)+")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					Toast.makeText(NovelDetailPreviewActivity.this, "无法连接到网络,请检查网络配置",Toast.LENGTH_SHORT).show();
				}
			}
		});

		fontIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990700");

				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-字号", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-字号", "eventLabel",1);

				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}
				// Greys out the button that cannot go further: at s reduce is grey, at l add is
				// grey, at m both are active.
				if (!nightMode) {
					if ("s".equals(fontSize)) {
						fontReduceText.setTextColor(Color.GRAY);
						fontAddText.setTextColor(Color.BLACK);
					} else if ("m".equals(fontSize)) {
						fontReduceText.setTextColor(Color.BLACK);
						fontAddText.setTextColor(Color.BLACK);
					} else if ("l".equals(fontSize)) {
						fontReduceText.setTextColor(Color.BLACK);
						fontAddText.setTextColor(Color.GRAY);
					}
				} else {
					if ("s".equals(fontSize)) {
						fontReduceText.setTextColor(Color.GRAY);
						fontAddText.setTextColor(Color.WHITE);
					} else if ("m".equals(fontSize)) {
						fontReduceText.setTextColor(Color.WHITE);
						fontAddText.setTextColor(Color.WHITE);
					} else if ("l".equals(fontSize)) {
						fontReduceText.setTextColor(Color.WHITE);
						fontAddText.setTextColor(Color.GRAY);
					}
				}
				showFooterLayout(3);
			}
		});

		fontAddText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {

				// Steps s to m to l; at l only a toast appears. The new size is saved in the
				// app-wide settings and sent to the page.
				if ("l".equals(fontSize)) {
					Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "已经最大了", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					if (!nightMode) {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.BLACK);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.GRAY);
						}
					} else {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.WHITE);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.GRAY);
						}
					}
					if( "s".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "eventLabel",1);
					} else if( "m".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "eventLabel",1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "eventLabel",1);
					}

					BaseFragmentActivity.ResultCode.mAppContent.setFontSize(fontSize);
					contentWebView.loadUrl("javascript:setFontSize('" + fontSize
							+ "')");
				}
			}
		});

		fontReduceText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Mirror of the add button: steps l to m to s, and at s only a toast appears.
				if ("s".equals(fontSize)) {
					Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "已经最小了", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					if (!nightMode) {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							fontReduceText.setTextColor(Color.GRAY);
							fontAddText.setTextColor(Color.BLACK);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.BLACK);
						}
					} else {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							fontReduceText.setTextColor(Color.GRAY);
							fontAddText.setTextColor(Color.WHITE);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.WHITE);
						}
					}
					if( "s".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "eventLabel",1);
					} else if( "m".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "eventLabel",1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "eventLabel",1);
					}

					BaseFragmentActivity.ResultCode.mAppContent.setFontSize(fontSize);
					contentWebView.loadUrl("javascript:setFontSize('" + fontSize
							+ "')");
				}
			}
		});

		reportButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400717");
				// Needs a signed-in user and a known author post id, which dataReturn supplies;
				// the report screen reuses this screen's Intent, so its extras travel along with
				// pid.
				if (isLogin()&&authorPid != 0) {
					Intent intent = getIntent();
					intent.setClass(NovelDetailPreviewActivity.this, ReportActivity.class);
					intent.putExtra("pid", String.valueOf(authorPid));
					startActivity(intent);
				}
			}
		});
		bottomZanIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("600115");

				if (isLogin()&&authorPid != 0) {
					// A user may praise once, but praise is always allowed when authorId equals
					// the signed-in uid. isRated is set before the request and PraiseTask clears
					// it again on failure.
					if (!isRated || authorId == BaseFragmentActivity.ResultCode.mAppContent.getUid()) {
						isRated = true;
						new PraiseTask(true).execute(new String[] { String.valueOf(authorPid) });

					} else {
						Toast.makeText(NovelDetailPreviewActivity.this, "已经点赞过了",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		commentButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));

				// Opens the input bar; lastFloor is left as it was, so a quote set earlier still
				// applies.
				showFooterLayout(2);
				commentEdit.requestFocus();
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});

		pictureButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// When the keyboard is up it is only hidden here and bottomFrameLayout is left as
				// is; otherwise the panel is shown directly. Either way the image grid replaces
				// the face panel.
				if (inputFocused) {
					commentEdit.clearFocus();
					((InputMethodManager)
							getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
				} else
					bottomFrameLayout.setVisibility(View.VISIBLE);
				imageGrid.setVisibility(View.VISIBLE);
				faceLayout.setVisibility(View.GONE);

				// storageState is read once in initFooterSendView; with no storage mounted only a
				// toast appears. The picker dialog opens by itself only while no image is chosen;
				// later images are added through the grid's first cell.
				if (!storageState.equals(Environment.MEDIA_MOUNTED))
					Toast.makeText(NovelDetailPreviewActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
				else {
					if (imagePaths.size() == 0)
						showUpImg();
				}
			}
		});

		expressionButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (inputFocused) {
					commentEdit.clearFocus();
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( commentEdit.getWindowToken(), 0);
				} else
					bottomFrameLayout.setVisibility(View.VISIBLE);
				imageGrid.setVisibility(View.GONE);
				faceLayout.setVisibility(View.VISIBLE);
			}
		});

		sendButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990900_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-回复", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-回复", "eventLabel",1);

				// Length is counted in bytes of the platform default charset, UTF-8 on Android,
				// and must be 4 to 10000: one Chinese character (3 bytes) is refused, two (6
				// bytes) are accepted.
				String msg = commentEdit.getText().toString().trim();
				int size = msg.getBytes().length;
				if (size < 4 || size > 10000) {
					new AlertDialog.Builder(NovelDetailPreviewActivity.this)
						.setTitle(R.string.app_name)
						.setMessage(getResources().getText(R.string.err_comment_size_error))
						.setNegativeButton(getResources().getText(R.string.dialog_confirm),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
				} else {
					// With images the reply goes through the upload pipeline and the input is
					// cleared at once; without images CommentTask posts the text and clears the
					// input only after success.
					if (imagePaths.size() > 0) {
						initializeUploadData(threadId, lastFloor, msg,imagePaths);
						finishSendSet();
					} else
						new CommentTask(msg, lastFloor).execute(new String[] {});
					// The quote is dropped once the send has started.
					lastFloor = 0L;
				}
			}
		});
		commentEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the text field hides the image/face panel so the keyboard can take its
				// place.
				if (event.getAction() == MotionEvent.ACTION_UP)
					bottomFrameLayout.setVisibility(View.GONE);
				return false;
			}
		});
		commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {

					if (commentEdit.getText().length() == 0)
						commentEdit.setHint(R.string.threaddetail_hint);

				}

			}
		});

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setStatistics("990300_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-跳页", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-跳页", "eventLabel",1);

				// The page button toggles the jump panel; before showing it the seek bar is
				// synced, e.g. page 3 of 12 gives max 11 and progress 2.
				if (bottomBar2.getVisibility() == View.VISIBLE) {
					showFooterLayout(0);
				} else {
					pageSeekBar.setMax(pageCount - 1);
					pageSeekBar.setProgress(currentPage2 - 1);
					showFooterLayout(4);
				}
			}
		});

		actionImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说查看目录", "pass", 1);
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说查看目录", "eventLabel",1);

				Intent intent = new Intent();
				intent.setClass(NovelDetailPreviewActivity.this, NovelContentListActivity.class);
				// Copies the catalog into the static novelContents and opens the catalog with
				// request code 3; a chosen chapter comes back through onActivityResult.
				novelContents = new ArrayList<GetNovelContentListResponseData.NovelContent>();
				novelContents.addAll(contentItems);
				intent.putExtra("page", catalogPage);
				intent.putExtra("pid", String.valueOf(anchorPid));
				intent.putExtra("fid", forumId);
				intent.putExtra("tid", String.valueOf(threadId));
				startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
			}
		});

		footerText1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Previous page with anchor pid 0, so the page opens at its start; all-posts view
				// sends author id 0. On page 1 only a toast appears.
				if (currentPage2 > 1) {
					currentPage2--;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage2 - 1);
				} else if (currentPage2 == 1) {
					Toast.makeText(NovelDetailPreviewActivity.this, getResources().getString(R.string.threaddetail_firstpage),Toast.LENGTH_SHORT).show();
				}

			}
		});

		footerText2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Next page, bounded by pageCount from dataReturn; on the last page only a toast
				// appears.
				if (currentPage2 < pageCount) {
					currentPage2++;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage2 - 1);
				} else if (currentPage2 == pageCount) {
					Toast.makeText(NovelDetailPreviewActivity.this, getResources().getString(R.string.threaddetail_eddpage),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Page under the thumb, 1-based, so progress 0 is page 1. Loading waits until the
			// thumb is released and happens only if the page changed.
			int page = 1;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				if (currentPage2 != page) {
					currentPage2 = page;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {

				page = progress + 1;
				StringBuffer sb = new StringBuffer();
				// The total is max + 1, e.g. max 11 shows x/12; the label is on the page button,
				// so it follows the thumb while dragging.
				sb.append(page).append("/").append(seekBar.getMax() + 1);
				actionButton.setText(sb);
			}
		});

		overlayView.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (!nightMode) {
					moreButton.setImageResource(R.drawable.tiezi_more);
				} else {
					moreButton.setImageResource(R.drawable.night_tiezi_more);
				}
				bottomBar3.setVisibility(View.GONE);
				menuShowed = false;
			}
		});

		contentWebView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Consumes every long press so the WebView's own long-press handling does not
				// start.
				return true;
			}
		});
	}
    private float touchDownY;//小说内容
	private ViewPager facePager;// 表情布局容器
	private LinearLayout dotContainer; // 表情下滑动点容器
	private ImageView[] dotViews;// 表情页滑动点
	private List<String> faceCodes;
	private TextView headerText, imageCountText;
	private List<Bitmap> imageBitmaps;
	/**
	 * showPageBtn treats content no taller than this as a single screen.
	 */
	private int pageIndexB; // 屏幕高度
	private ImageGridAdapter imageAdapter;
	private long minReadTime; // 最小阅读时长, 已阅读时长
	/**
	 * Set at the first dataReturn; 0 means the page has not reported yet.
	 */
	private long loadStartTime;
	/**
	 * Set by the page's pageJump; showPageBtn keeps the page button visible while it is set and
	 * clears it once the jump panel is open.
	 */
	private boolean hidePageBtn;
	/**
	 * When set, the next ACTION_UP in the WebView is consumed and the flag cleared.
	 */
	private boolean dragConsumed;

    /**
     * One chosen image in the upload pipeline: file is the local file, path the server id once
     * known, and uploaded a flag that isImgUpEnd reads.
     */
    class UploadItem {
        private boolean uploaded;
        private File file;
        private String path;

        public boolean getLoaded() {
            return uploaded;
        }

        public void setUploaded(boolean loaded) {
            this.uploaded = loaded;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File mfile) {
            this.file = mfile;
        }

        public String getPath2() {
            return path;
        }

        public void setPath(String mPath) {
            this.path = mPath;
        }
    }
	
	/**
	 * Resets the reply input after a send: empties the chosen images, drops the quote, hides the
	 * panels and the keyboard. readfileNum has already built uploadItems from the paths before
	 * this runs, so clearing the shared lists here leaves the upload its items.
	 */
	public void finishSendSet() {
		imagePaths.clear();
		imageBitmaps.clear();
		imageAdapter.notifyDataSetChanged();
		lastFloor = 0;
		this.bottomFrameLayout.setVisibility(View.GONE);
		this.imageCountText.setVisibility(View.GONE);
		this.commentEdit.setText("");
		this.commentEdit.clearFocus();
		this.commentEdit.setHint(R.string.threaddetail_hint);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0); // 隐藏输入法
	}
	
	/**
	 * Builds the bookrack row to save: an existing row for this thread and user is reused and its
	 * duplicates deleted, otherwise a new row is filled in. count becomes countMax() plus one,
	 * e.g. 7 when the highest is 6, on a new row and on a reused row only the first time in this
	 * screen. On SQLException the row may be partly filled, or null if the DAO could not be built.
	 */
	public MyFavBookrackNovel getInsertNovel(long tid, long pid, long authorId,
			long forumId, String cityname, String cover_url, String subject,
			String authorname, int page) {
		MyFavBookrackNovel myFavBookrackNovel = null; // 要插入,修改数据库中的这条数据
		MyFavBookrackNovelDao myBookRackDao;
		try {
			myBookRackDao = new MyFavBookrackNovelDao(this.getHelper());
			List<MyFavBookrackNovel> myFavBookrackNovels = new ArrayList<MyFavBookrackNovel>();
			Map<String, Object> fieldsValues = new HashMap<String, Object>();
			fieldsValues.put("tid", String.valueOf(tid));
			fieldsValues.put("uid", AppGlobals.mAppContent.getUserId());
			myFavBookrackNovels = myBookRackDao.queryForFieldValues(fieldsValues);
			myFavBookrackNovel = new MyFavBookrackNovel();
			if (myFavBookrackNovels.size() > 0) { // 该小说已收藏
				for (int i = 0; i < myFavBookrackNovels.size(); ++i) {
					if (i == 0) {
						myFavBookrackNovel = myFavBookrackNovels.get(i);
						// A stored row with a pid keeps its data and only gets the new page; one
						// with pid 0 is deleted and rebuilt with the full details.
						if ((myFavBookrackNovels.get(i)).getPid() != 0) {
							if (!countInitialized) { // 计数只修正一次
								countInitialized = true;
								myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
							}
							myFavBookrackNovel.setPage(page);
							AppGlobals.mAppContent.setBookrackChanged(true);
						} else {
							myBookRackDao.delete(myFavBookrackNovels.get(i));
							myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
							AppGlobals.mAppContent.setBookrackChanged(true);
							myFavBookrackNovel.setPid(pid);
							myFavBookrackNovel.setAuthor_name(authorname);
							myFavBookrackNovel.setAuthor_id(authorId);
							myFavBookrackNovel.setCityname(cityname);
							if (!"".equals(cover_url)) {
								myFavBookrackNovel.setCover_url(cover_url);
							}
							myFavBookrackNovel.setFid(forumId);
							myFavBookrackNovel.setSubject(subject);
							myFavBookrackNovel.setUid(AppGlobals.mAppContent.getUserId());
							myFavBookrackNovel.setTid(String.valueOf(tid));
							myFavBookrackNovel.setPage(page);
						}
					} else {
						myBookRackDao.delete(myFavBookrackNovels.get(i));
					}
				}
			} else { // 插入新记录
				myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
				AppGlobals.mAppContent.setBookrackChanged(true);
				myFavBookrackNovel.setPid(pid);
				myFavBookrackNovel.setAuthor_name(authorname);
				myFavBookrackNovel.setAuthor_id(authorId);
				myFavBookrackNovel.setCityname(cityname);
				if (!"".equals(cover_url)) {
					myFavBookrackNovel.setCover_url(cover_url);
				}
				myFavBookrackNovel.setFid(forumId);
				myFavBookrackNovel.setSubject(subject);
				myFavBookrackNovel.setUid(AppGlobals.mAppContent.getUserId());
				myFavBookrackNovel.setTid(String.valueOf(tid));
				myFavBookrackNovel.setPage(page);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return myFavBookrackNovel;

	}

	/**
	 * createOrUpdate writes a new row or updates the one with the same id; a null row, which
	 * getInsertNovel can return, is skipped.
	 */
	public void insertMyFavBookrackNovel(MyFavBookrackNovel myFavBookrackNovel) {
		if (null != myFavBookrackNovel) {
			try {
				MyFavBookrackNovelDao myFavBookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
				myFavBookrackNovelDao.createOrUpdate(myFavBookrackNovel);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes by thread id and the signed-in user's id.
	 */
	public void delMyFavBookrackDB(long delTid) {
		try {
			MyFavBookrackNovelDao myFavBookrackNovel = new MyFavBookrackNovelDao(this.getHelper());
			myFavBookrackNovel.delete(delTid, AppGlobals.mAppContent.getUserId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * CONNECTING counts as Wi-Fi; a missing Wi-Fi NetworkInfo counts as disconnected.
	 */
	private boolean isWifi() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
		if (wifiState.equals(NetworkInfo.State.CONNECTED)
				|| wifiState.equals(NetworkInfo.State.CONNECTING)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Stores the screen width for the image grid and the height for showPageBtn, both in pixels.
	 */
	private void setMetrics() {
		DisplayMetrics metrices = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrices);
		screenWidth = metrices.widthPixels;
		pageIndexB = metrices.heightPixels;
	}

	@Override
	public void onBackPressed() {
		// The chrome client gets Back first; only if it does not handle it does the screen close
		// through onBack.
		if (!chromeClient.handleBackPressed()) {
			onBack();
		}
	}

	private void initGesture(WebView wv) {
		gestureDetector = new GestureDetector(this,
				new GestureDetector.OnGestureListener() {

					public boolean onDown(MotionEvent e) {
						touchDownY = e.getY();
						return false;
					}

					public void onLongPress(MotionEvent e) {
					}

					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// 滑动时收起菜单
						if (bottomBar3.getVisibility() == View.VISIBLE && (e1 != null && e2 != null) && Math.abs(touchDownY - e2.getY()) > 10) {
							bottomBar3.setVisibility(View.GONE);
							menuShown = false;
						}
						return false;
					}

					public void onShowPress(MotionEvent e) {
					}

					public boolean onSingleTapUp(MotionEvent e) {
						return false;
					}

					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						if (e1 == null || e2 == null) {
							return false;
						}
						// A swipe qualifies with speed above 1000 px/s, less than 70 px vertical
						// drift and more than 75 px rightward travel: 200 px right at 1500 px/s
						// with 30 px drift closes the screen, 60 px does not.
						float fling_deltaX = e2.getX() - e1.getX();
						float fling_deltaY = e2.getY() - e1.getY();
						// 快速向右横滑时返回
						if (Math.abs(velocityX) > 1000
								&& Math.abs(fling_deltaY) < 70
								&& fling_deltaX > 75) {
							onBack();
						}
						return false;
					}
				});

		contentWebView.setOnTouchListener(new View.OnTouchListener() {
			private int lastScrollY = 0;
			private int scrollMessage = -191188;
			
			// 每5ms检查一次滚动是否停止
			@SuppressLint("HandlerLeak")
			Handler touchHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View webview = (View) msg.obj;
					if (msg.what == scrollMessage) {
						// Rescheduling stops when two successive reads of scrollY agree; then
						// isToBottom runs once.
						if (lastScrollY == webview.getScrollY()) {
							checkBottom(webview);
						} else {
							touchHandler.sendMessageDelayed(touchHandler
									.obtainMessage(scrollMessage, webview), 5);
							lastScrollY = webview.getScrollY();
						}
					}
				}
			};

			private void checkBottom(Object view) {
				isToBottom();
			}

			// Upward finger motion sets isLoadingMore; on release, if the content is not yet at
			// the bottom, the poll starts so the check runs when the scroll settles.
			public boolean onTouch(View v, MotionEvent event) {
				boolean handled = false;
				int curYValue = (int) event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// The first move of a gesture only records its position, so its delta is 0 and
					// counts as downward.
					if (lastTouchY == 0) {
						curYValue = (int) event.getRawY();
						lastTouchY = curYValue;
					}
					if (curYValue - lastTouchY < 0)
						isLoadingMore = true;
					else
						isLoadingMore = false;
					lastTouchY = curYValue;
					break;
				case MotionEvent.ACTION_UP:
					lastTouchY = 0;
					if (isLoadingMore) {
						if (!isToBottom()) {
							touchHandler.sendMessageDelayed(touchHandler
									.obtainMessage(scrollMessage, v), 5);
						}
					}
					if (dragConsumed) {
						dragConsumed = false;
						return true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					lastTouchY = 0;
					break;
				default:
					break;
				}
				// onDown, onScroll and onFling return false, so the WebView still receives and
				// scrolls with every event.
				handled = gestureDetector.onTouchEvent(event);
				return handled;
			}

		});
	}

	/* 内容是否已滚动到底部 */
	public boolean isToBottom() {
		try {
			// Compares the scaled content height with the visible bottom edge; within 0.5 px
			// counts as the end. E.g. content 2000 at scale 1.5 is 3000 px, and a view 800 high
			// scrolled to 2200 leaves 0, so true. Any exception gives false.
			if (contentWebView.getContentHeight()*contentWebView.getScale() - (contentWebView.getHeight() + contentWebView.getScrollY())<=0.5) {
				if (!pageMode && !reachedBottom) {
					reachedBottom = true;
				}
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * In press mode the button shows only when more than 100 px remain below and the content is
	 * taller than the screen, or while hidePageBtn is set; otherwise it and the jump panel are
	 * hidden. In scroll mode it is simply shown.
	 */
	private void showPageBtn() {
		float contentFullHeight = contentWebView.getContentHeight()*contentWebView.getScale();
		float contentScrolled = contentWebView.getHeight() + contentWebView.getScrollY();
		if (pageMode) {
			if (!(contentFullHeight - contentScrolled <= 100) && !(contentFullHeight <= pageIndexB) || hidePageBtn) {
				if (actionButton.getVisibility() == View.GONE) {
					actionButton.setVisibility(View.VISIBLE);
				}
			} else {
				if (actionButton.getVisibility() == View.VISIBLE) {
					actionButton.setVisibility(View.GONE);
				}
				if (bottomBar2.getVisibility() == View.VISIBLE) {
					bottomBar2.setVisibility(View.GONE);
				}
			}
			if (bottomBar2.getVisibility() == View.VISIBLE) {
				hidePageBtn = false;
			}
		} else {
			if (actionButton.getVisibility() == View.GONE) {
				actionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Keeps one flag-3 draft per thread: the first match is updated, further matches are deleted,
	 * and a new draft is made when none exists. The time uses yyyy-MM-dd  HH:mm:ss with two
	 * spaces, in local time.
	 */
	private void insertOrupdateDB(long lastFloor) {
		try {
			HashMap<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("Tid", String.valueOf(threadId));// 获取当前回复帖子的Tid
			queryMap.put("Flag", 3);
			PostDraft myPostDraft = new PostDraft();
			List<PostDraft> drafts = postDraftDao.queryForFieldValues(queryMap);
			if (drafts != null && drafts.size() > 0) {
				for (int i = 0; i < drafts.size(); i++) {
					if (i == 0)
						myPostDraft = drafts.get(0);
					else {
						postDraftDao.delete(drafts.get(i));
					}
				}
			}
			myPostDraft.setTid(String.valueOf(threadId));
			myPostDraft.setPid(String.valueOf(lastFloor));
			myPostDraft.setFlag(3);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			String time = sdf.format(new Date());
			myPostDraft.setTime(time);
			postDraftDao.createOrUpdate(myPostDraft);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	private void deleteDB(String tid) {
		try {
			// Deletes the flag-3 drafts for the thread.
			postDraftDao.delete(3, tid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exit flow: for a favourite (favFlag 1) it resends pending flag-3 drafts to the server
	 * bookrack, drops drafts without a pid, then closes. For a non-favourite read longer than
	 * minReadTime in author view a dialog offers to add it; otherwise the thread's drafts are
	 * removed and the screen closes.
	 */
	private void favNovelThreads() {
		if (favFlag == 1) {
			List<PostDraft> PostDraftList = new ArrayList<PostDraft>();
			try {
				PostDraftList = postDraftDao.queryList_nofasong(3);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (PostDraftList.size() > 0) {
				int itemSize = 0;
				// At most three drafts are handled, e.g. 5 pending gives 3.
				if (PostDraftList.size() < 3) {
					itemSize = PostDraftList.size();
				} else {
					itemSize = 3;
				}
				for (int i = 0; i < itemSize; i++) {
					if (PostDraftList.get(i).getPid() != null
							&& !("".endsWith(PostDraftList.get(i).getPid()))) {
						AddBookrackTask addBookrackThread = new AddBookrackTask(
								Long.parseLong(PostDraftList.get(i).getTid()),
								Long.parseLong(PostDraftList.get(i).getPid()),
								authorId, forumId, cityName, author, coverUrl);
						addBookrackThread.execute();
					} else {
						deleteDB(PostDraftList.get(i).getTid());
					}
				}
			}
			finish();
		} else if (favFlag == 0 && favState != 1) {
			// Reading time counts from the first dataReturn, so loadStartTime 0 means the page
			// never reported and no offer is made.
			readElapsed = System.currentTimeMillis() - loadStartTime;
			if (loadStartTime != 0 && readElapsed > minReadTime && anchorFlag) {
				new AlertDialog.Builder(NovelDetailPreviewActivity.this)
						.setTitle("加入收藏").setMessage("收藏后可以自动记录帖子阅读进度哦")
						.setPositiveButton(R.string.dialog_confirm,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirming adds the thread with the current anchor post
										// and closes; cancelling deletes its drafts and closes.
										long tid = threadId;
										long pid = anchorPid;
										AddBookrackTask addBookrackThread = new AddBookrackTask(tid, pid, authorId,
												 forumId, cityName, author, coverUrl);
										addBookrackThread.execute();
										finish();
									}
								})
						.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										deleteDB(String.valueOf(threadId));
										finish();
									}
								}).show();
			} else {
				deleteDB(String.valueOf(threadId));
				finish();
			}
		} else {
			deleteDB(String.valueOf(threadId));
			finish();
		}
	}

	private boolean getOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo network = null;
		boolean onLine = false;
		if (cm != null) {
			network = cm.getActiveNetworkInfo();
		}
		// Online means an active network that reports itself available.
		if (network != null && network.isAvailable()) {
			onLine = true;
		}
		return onLine;
	}

	@Override
	public void onDestroy() {
		// Clears the static catalog so it does not outlive the screen. The WebView is detached
		// from its parent before being destroyed; once the upload executor is shut down, a failed
		// first upload attempt is not queued again.
		novelContents = null;
		if(contentWebView != null) {
			ViewGroup parent = (ViewGroup) contentWebView.getParent();
			if (parent != null) {
				parent.removeView(contentWebView);
			}
			contentWebView.removeAllViews();
			contentWebView.clearCache(true);
			contentWebView.clearHistory();
			contentWebView.destroy();
		}
		uploadExecutor.shutdown();
		super.onDestroy();
	}

	public void initFooterSendView() {
		// 表情栏
		Set<String> set_txt = EmojiAdapter.getFaceMap().keySet();
		faceCodes = new ArrayList<String>();
		faceCodes.addAll(set_txt);
		// Storage state is read only once here, so the picker buttons act on the state at screen
		// start.
		storageState = Environment.getExternalStorageState();// 获取是否存在sd卡
		this.initFacePage();
		this.initImgsGridView();
	}

	private void initImgsGridView() {
		imageAdapter = new ImageGridAdapter(this);
		this.imageGrid.setAdapter(imageAdapter);
	}

	/*
	 * 表情选择面板上的gridview
	 */
	private void initFacePage() {
		// Builds two face pages, each a GridView from getGridView, with one dot per page; the
		// first dot starts highlighted. onPageSelected keeps currentPage in step, and getGridView
		// uses it to offset face indexes.
		List<View> pagerData = new ArrayList<View>();
		for (int i = 0; i < 2; i++) {
			dotViews = new ImageView[2]; // 根据页数创建点的数量
		}
		for (int i = 0; i < 2; i++) {// 循环插入点，第一个点为选中状态
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtil.dip2px(this, 7.0F),
					DensityUtil.dip2px(this, 7.0F));
			params.setMargins(DensityUtil.dip2px(this, 5.0F), 0,
					DensityUtil.dip2px(this, 5.0F), 0);
			imageView.setLayoutParams(params);
			dotViews[i] = imageView;
			if (i == 0) {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
			} else {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
			}
			// 向点布局插入点
			dotContainer.addView(dotViews[i]);
			GridView gridView = getGridView(i);
			pagerData.add(gridView);
		}
		FacePage pageAdapter = new FacePage(pagerData, this.facePager);// 创建适配器
		this.facePager.setAdapter(pageAdapter);
		this.facePager.setCurrentItem(currentPage);
		pageAdapter.notifyDataSetChanged();
		this.facePager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					public void onPageScrollStateChanged(int arg0) {
					}

					public void onPageSelected(int position) {
						currentPage = position;
						// Highlights the selected dot and greys every other one.
						for (int i = 0; i < dotViews.length; i++) {
							dotViews[position]
									.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
							if (position != i) {
								dotViews[i]
										.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
							}
						}
					}
				});
	}

	final int maxCount = 0;

	private Dialog actionDialog;
	private boolean hasAllImg;
	private String defaultImageSource;
	private Uri cameraUri;
	private File cacheFile;
	private HashMap<String, SoftReference<Bitmap>> bitmapCache;

	private String networkType;

	private String extraData;
	private long novelId;
	private long chapterId; //回复内容
	private TextView previewText;

	private boolean allUploaded;
	private List<UploadItem> uploadItems = new ArrayList<UploadItem>();

	/**
	 * Offers camera (request 1) or gallery (request 2). The camera writes its photo to a file
	 * named by the current milliseconds, kept in cacheFile for onActivityResult; the gallery
	 * screen is told how many images are already chosen.
	 */
	public void showUpImg(){
		createPath();
		actionDialog = new Dialog(this,R.style.Dialog_loading);
		actionDialog.setCancelable(true);
		View view = LayoutInflater.from(this).inflate(R.layout.post_dialog_layout, null);
		((TextView) view.findViewById(R.id.title)).setText("操作");

		TextView item1Btn = (TextView)view.findViewById(R.id.item1Text);
		item1Btn.setText("拍照");
		item1Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long imgTime = new Date().getTime();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cacheFile = new File(defaultImageSource, imgTime + ".jpg");
				cameraUri = Uri.fromFile(cacheFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				startActivityForResult(intent, 1);     
				actionDialog.dismiss();
			}
		});

		TextView item2Btn = (TextView)view.findViewById(R.id.item2Text);
		item2Btn.setText("照片");
		item2Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("picPathList", imagePaths.size());
				intent.putExtra("flag", 2);
				intent.setClass(NovelDetailPreviewActivity.this, ImageListView.class);
				startActivityForResult(intent, 2);
				actionDialog.dismiss();
			}
		});
		actionDialog.setContentView(view);
		Window dialogWindow = actionDialog.getWindow();
		dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		actionDialog.setCancelable(true);
		actionDialog.setCanceledOnTouchOutside(true);
		actionDialog.show();
	}

	/**
	 * A cancelled result does nothing. Code 1 is a camera shot, 2 a gallery pick, 3 a catalog
	 * chapter and 9 a thread opened from the page; 10, the login, has no branch here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent imgData) {
		super.onActivityResult(requestCode, resultCode, imgData);
		if (resultCode != RESULT_CANCELED)
		{
			if (requestCode == 1)
			{
				ExifInterface exif = null;
				try {
					exif = new ExifInterface(cacheFile.getPath());
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(exif != null){
					// EXIF orientation 6, 8 and 3 mean the picture must turn 90, 270 or 180
					// degrees to show upright; any other value or an unreadable file is kept as
					// is.
					if("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转90度
						dealPic(cacheFile.getPath(),"90");
					}else if("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转270度
						dealPic(cacheFile.getPath(),"270");
					}else if("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转180度
						dealPic(cacheFile.getPath(),"180");
					}else {//不旋转
						dealPic(cacheFile.getPath(),"0");
					}
				}else{
					dealPic(cacheFile.getPath(),"0");
				}
				imageCountText.setVisibility(View.VISIBLE);
				// The badge shows how many images are chosen.
				imageCountText.setText(String.valueOf(imagePaths.size()));
				
			} else if (requestCode == 2) {
				if(null != imgData && null != imgData.getStringArrayListExtra("postPath") && imgData.getStringArrayListExtra("postPath").size() > 0){
					List<String> tempList = new ArrayList<String>();
					tempList = imgData.getStringArrayListExtra("postPath");
					String[] tempImg;
					File bigPic;
					for (int i = 0; i < tempList.size(); i++) {
						// Takes the file name after the last slash and the text after a fixed
						// 12-character marker in it, then looks for that name in the thumbnail
						// folder: found, the thumbnail becomes the preview, otherwise the listed
						// file is loaded. The listed path is what gets uploaded.
						tempImg = tempList.get(i).split("/");
						String tempName = tempImg[tempImg.length-1];
						String smallPicName = tempName.substring(tempName.indexOf("_19louSmall_") + 12, tempName.length());
						bigPic = new File(AppPaths.THUMBNAIL_DIR + "/" + smallPicName);
						if(bigPic.exists()){
							imageBitmaps.add(BitmapFactory.decodeFile(bigPic.getPath()));
							imagePaths.add(tempList.get(i));
						}else{
							Bitmap mBitmap = BitmapUtil.loadBitmap(tempList.get(i));
							imageBitmaps.add(mBitmap);
							imagePaths.add(tempList.get(i));
						}
						imageAdapter.notifyDataSetChanged();
					}
					imageCountText.setVisibility(View.VISIBLE);
					imageCountText.setText(String.valueOf(imagePaths.size()));
				}
			}else if (requestCode == 3) {
				// A chapter comes back as a non-zero pid; it switches to author view and loads
				// that chapter, which also needs authorId to be known.
				if(null != imgData && imgData.getLongExtra("pid", 0) != 0
						&& authorId != 0){
					anchorFlag = true;
					anchorPid = imgData.getLongExtra("pid", 0);
					try {
						contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, authorId, anchorPid)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if(requestCode == 9){
				needsRefresh = true;
			}
		}
	}

	/**
	 * Decodes the camera file at reduced size, rotates and scales it with handleHeight, saves it
	 * as a new JPEG and adds that path to imagePaths, then deletes the camera file. A copy
	 * reloaded through BitmapUtil goes to the thumbnail folder and becomes the grid preview. If
	 * the first save fails, a toast appears and nothing is added.
	 */
	private void dealPic(String path,String rotateByExif) {
		int degree = 0;
		if(rotateByExif != null && !"".equals(rotateByExif))
			degree = Integer.parseInt(rotateByExif);

		final BitmapFactory.Options opt = new BitmapFactory.Options();
		// The first decode reads only the dimensions; the second decodes the pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 1;
		// E.g. a 3264x2448 shot with no rotation is wider than tall, so inSampleSize is floor(3264
		// / 640) = 5; a 600x400 shot keeps 1. With 90 degrees the sides are judged as stored,
		// before rotating.
		if(degree == 90){
			if(opt.outWidth > opt.outHeight){
				if(opt.outWidth >= 780){
					opt.inSampleSize = (int) Math.floor(opt.outWidth / 780.0);
				}
			}else{
				if(opt.outHeight >= 640){
					opt.inSampleSize = (int) Math.floor(opt.outHeight / 640.0);
				}
			}
		}else{
			if(opt.outHeight > opt.outWidth){
				if(opt.outHeight >= 780){
					opt.inSampleSize = (int) Math.floor(opt.outHeight / 780.0);
				}
			}else{
				if(opt.outWidth >= 640){
					opt.inSampleSize = (int) Math.floor(opt.outWidth / 640.0);
				}
			}
		}
		int factor = opt.inSampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
		bitmap = handleHeight(bitmap, degree);
		// The thumbnail is named just <ms>.jpg, the text after the marker in the upload file's
		// name, which is how request 2 pairs a listed file with its thumbnail.
		long imgName = new Date().getTime();
		File postPic = new File(defaultImageSource, "fromCamera_19louSmall_" + imgName + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(postPic);
			boolean written;
			if(factor == 1){
				written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}else{
				written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
			fos.close();
			// compress returns false when it cannot encode; that becomes an IOException so the
			// catch shows the toast.
			if (!written) {
				throw new IOException("compress failed");
			}
			new File(cacheFile.getPath()).delete();
			imagePaths.add(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
		}catch (Exception e) {
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap mBitmap = BitmapUtil.loadBitmap(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
		File bigPic = new File(AppPaths.THUMBNAIL_DIR + "/" + imgName + ".jpg");
		FileOutputStream bigFos;
		try {
			bigFos = new FileOutputStream(bigPic);
			if(factor == 1){
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bigFos);
			}else{
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bigFos);
			}
			bigFos.close();
			imageBitmaps.add(mBitmap);
		}catch (Exception e) {
		}
		imageAdapter.notifyDataSetChanged();
		// Drops any cached bitmap under the new path so a stale entry is not reused.
		releaseImage(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
	}

	/**
	 * Recycles the bitmap cached under the path if the soft reference still holds one, then
	 * removes the entry.
	 */
	public void releaseImage(String filePath){
		if(bitmapCache.containsKey(filePath)){
			Bitmap bitmap = bitmapCache.get(filePath).get();
			if(bitmap != null){
				bitmap.recycle();
			}
			bitmapCache.remove(filePath);
		}
	}


	/**
	 * Rotates by degree and scales evenly when too big. E.g. with 0 degrees a 1000x800 bitmap has
	 * a width above 640, so scale 0.64 gives 640x512; a 600x500 bitmap is only rotated.
	 */
	private Bitmap handleHeight(Bitmap tem, int degree){
		float scaleWidth,scaleHeight;
		scaleWidth = scaleHeight = 0;
		int oldHeight = tem.getHeight();
		int oldWidth = tem.getWidth();
		Bitmap bitmap;
		// A 90-degree image is checked on its sides before rotation, so afterwards a portrait
		// result is at most 780 high and a landscape one at most 640 wide, the same as the
		// other branch.
		if(degree == 90 ){
			if((oldWidth >= oldHeight && oldWidth > 780)
					|| (oldHeight >= oldWidth && oldHeight > 640 )){
				// 取得想要缩放的matrix参数
				Matrix matrix = new Matrix();
				if(oldWidth >= oldHeight && oldWidth > 780){
					scaleWidth = (780.0F / oldWidth);
				}
				if(oldHeight >= oldWidth && oldHeight > 640){
					scaleWidth = (640.0F / oldHeight);
				}
				scaleHeight = scaleWidth;
				matrix.setRotate(degree);

				// 得到新的图片
				matrix.postScale(scaleWidth, scaleHeight);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix,
						true);
				oldHeight = bitmap.getHeight();
				oldWidth = bitmap.getWidth();
			}else{
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix, true);
			}
		}else{
			if((oldHeight >= oldWidth && oldHeight > 780)
					|| (oldWidth >= oldHeight && oldWidth > 640 )){
				// 取得想要缩放的matrix参数
				Matrix matrix = new Matrix();
				if(oldHeight >= oldWidth && oldHeight > 780){
					scaleWidth = (780.0F / oldHeight);
				}
				if(oldWidth >= oldHeight && oldWidth > 640){
					scaleWidth = (640.0F / oldWidth);
				}
				scaleHeight = scaleWidth;
				matrix.setRotate(degree);
				// 得到新的图片
				matrix.postScale(scaleWidth, scaleHeight);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix, true);
				oldHeight = bitmap.getHeight();
				oldWidth = bitmap.getWidth();
			}else{
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix, true);
			}
		}
		return bitmap;
	}

	/**
	 * Creates the image and thumbnail folders if missing; showUpImg calls it before every pick so
	 * both saves in dealPic have a place to go.
	 */
	public void createPath() {
		File file = new File(AppPaths.IMAGE_DIR);
		File fileSmall = new File(AppPaths.THUMBNAIL_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		if(!fileSmall.exists()){
			fileSmall.mkdirs();
		}
	}

	/**
	 * Stores the reply's thread id, quoted post id and text in fields that UploadWorker reads
	 * later, then starts the upload. The path list is kept by reference.
	 */
	public void initializeUploadData(long novelId, long chapterId, String extraData, List<String> pendingPaths) {
		this.novelId = novelId;
		this.chapterId = chapterId;
		this.extraData = extraData;
		this.pendingPaths = pendingPaths;
		UploadImg();
	}
	
	/**
	 * Resets uploadItems and classifies the network; with any connection it shows the
	 * notification, builds one item per path and starts UploadWorker on a new thread, and without
	 * one replyHandler gets 3 at once.
	 */
	public void UploadImg() {
			uploadItems.clear();
			getOnlineType();
			if(!"none".equals(networkType)){
				setNotification();
				readfileNum();
				new Thread(new UploadWorker()).start();
			}else{
				Message msg = handler.obtainMessage();
				msg.what = 3;
				handler.sendMessage(msg);
			}
	}

	
	/**
	 * Builds uploadItems in the order of pendingPaths. For an accepted extension the file is set
	 * and a server id saved for that path is reused, so the image need not be sent again; for any
	 * other extension its saved rows are deleted and the item gets no file.
	 */
	public void readfileNum(){
		UploadItem uploadItem;
		
		for (int i = 0; i < pendingPaths.size(); i++) {	
			uploadItem = new UploadItem();
			try {
				UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
				List<UploadImage> list = uploadImageDao.queryList_path(pendingPaths.get(i));
				if(getImageFile(pendingPaths.get(i))){
					if(list != null && list.size() > 0
							&& list.get(0).getImagejson() != null 
							&& !"".equals(list.get(0).getImagejson())){
						uploadItem.setPath(list.get(0).getImagejson());
						uploadItem.setUploaded(false);
					}
					uploadItem.setFile(new File(pendingPaths.get(i)));
				}else{
					if(list != null){
						for (int j = 0; j < list.size(); j++) {
							uploadImageDao.delete(list.get(j));
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Inserting at index i keeps each item at its path's position, which ImageUploadTask
			// and insertOneImageDB rely on.
			uploadItems.add(i, uploadItem);
		}
	}

	//是否所有图片都已有服务器路径
	public void hasAllImg(){
		// True only if every item has a non-empty server id; an empty list gives true.
		hasAllImg = true;
		for (int i = 0; i < uploadItems.size(); i++) {
			if(uploadItems.get(i).path == null || "".equals(uploadItems.get(i).path) ){
				hasAllImg = false;
			}
		}
	}
	
	//判断是否全部上传完毕
	public void isImgUpEnd(){
		// allUploaded is what UploadWorker waits on; each ImageUploadTask recomputes it from the
		// uploaded flags when it finishes.
		int notUploadedCount = 0;
		for (int j = 0; j < uploadItems.size(); j++) {	
			if(!uploadItems.get(j).uploaded){
				notUploadedCount++;
			}
		}
		if(notUploadedCount == uploadItems.size()){
			allUploaded = true;
		}else{
			allUploaded =false;
		}
	}
	
	
	//测试网络速度
	 private boolean testUpSpeed(){
		 	// Measures upload speed with a sample asset image, copied once into the temp folder.
		 	// Speed is bytes per millisecond in integer arithmetic: 50000 bytes in 10000 ms is 5,
		 	// at most 10, so slow; a failed upload also counts as slow. If the sample cannot be
		 	// prepared the result is not slow.
		 	String filePath = AppPaths.TEMP_DIR + "/testup.jpg"; 
		 	File file = new File(filePath);
		 	int length;
		 	if(!file.exists()){
		 		length = copyFile("testup.jpg",filePath);
		 	}else{
		 		length = (int) file.length();
		 	}
		 	boolean slow;
		 	if(file.exists() && (length == (int) file.length()) && length != 0){
		 		RequestSender sender = new RequestSender(this, 1);
		 		UploadImageRequestData requestData = new UploadImageRequestData();
		 		requestData.setDominCity(cityName);
		 		requestData.setFile(file);
		 		long startTime = System.currentTimeMillis();
		 		long elapsed;
		 		UploadImageResponseData responseData = (UploadImageResponseData) sender.send(requestData);
		 		if(responseData !=null){
		 			elapsed = System.currentTimeMillis() - startTime;
		 		}else{
		 			elapsed = 0;
		 		}
		 		if(elapsed == 0){
		 			slow=true;
		 		}else{
		 			slow=length / elapsed <= 10.0F;//单位是字节/毫秒
		 		}
		 	}else{
		 		slow=false;
		 	}
		 	return slow;
	 }

	//向数据库插入一资源的数据
	public void insertOneImageDB(int i){
		if(uploadItems != null){
			if(uploadItems.size() > i){
				if(uploadItems.get(i).getPath2() != null && !"".equals(uploadItems.get(i).getPath2())){
					try {
						UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
						List<UploadImage> list = uploadImageDao.queryList_path(uploadItems.get(i).getFile().getPath());
						
						if(list != null && list.size() > 0){
							for (int j = 0; j < list.size(); j++) {
								if(!list.get(j).getImagejson().equals(uploadItems.get(i).getPath2())){
								list.get(j).setImagejson(uploadItems.get(i).getPath2());
								uploadImageDao.update(list.get(j));
								}
							}
						}else{
							UploadImage upLoadImage = new UploadImage();
							upLoadImage.setImagejson(uploadItems.get(i).getPath2() );
							upLoadImage.setPath(uploadItems.get(i).getFile().getPath());
							uploadImageDao.createIfNotExists(upLoadImage);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	//删除所有上传的资源
	public void deleteUpIamgeDB(){
		// For every upload item removes its saved rows and deletes its local file; replyHandler
		// calls this after every reply attempt.
		if(uploadItems != null){
			for (int i = 0; i < uploadItems.size(); i++) {
				try {
					UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
					List<UploadImage> list = uploadImageDao.queryList_path(uploadItems.get(i).getFile().getPath());
					for (int j = 0; j < list.size(); j++) {
						uploadImageDao.delete(list.get(j));
					}
					uploadItems.get(i).getFile().delete();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

    /**
     * Pairs a share target index with its icon resource for ShareImageAdapter.
     */
    class ShareItem {
        Integer index;
        Integer iconResId;

        ShareItem(Integer index, Integer iconResId) {
            super();
            this.index = index;
            this.iconResId = iconResId;
        }

        public Integer getIconResId() {
            return iconResId;
        }

        public void setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }

	// 表情面板的一页，点击插入对应的表情
	private GridView getGridView(int i) {
		// Each page is a 4-column grid whose adapter is told its page number i.
		GridView gv = new GridView(this);
		gv.setNumColumns(4);
		gv.setSelector(new ColorDrawable(Color.TRANSPARENT));

		gv.setBackgroundColor(Color.TRANSPARENT);
		gv.setCacheColorHint(0);

		gv.setHorizontalSpacing(1);
		gv.setVerticalSpacing(1);
		gv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gv.setGravity(Gravity.CENTER);
		gv.setAdapter(new EmojiAdapter(this, i));

		// Move events are consumed so the grid itself does not scroll inside the pager.
		gv.setOnTouchListener(forbidenScroll());
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The whole face code is removed only when the text from one character before the
				// cursor to the end is exactly "]" and the text holds a '['. It then deletes back to
				// the last '[' anywhere in the text; otherwise one character is removed.
				if (position == 7) {
					// Position 7 is the delete cell. With text ab[x] and the cursor at the end,
					// the last character is ] so everything from the last [ is removed, leaving
					// ab.
					int selectionStart = commentEdit.getSelectionStart();
					String body = commentEdit.getText().toString();
					if (selectionStart > 0) {
						String tempStr = body.substring(selectionStart - 1);
						if ("]".equals(tempStr) && body.lastIndexOf("[") >= 0) {
							int tempInt = body.lastIndexOf("[");
							commentEdit.getText().delete(tempInt,
									selectionStart);
						} else {
							commentEdit.getText().delete(selectionStart - 1,
									selectionStart);
						}
					}
					return;
				} else {
					// Faces are numbered seven per page, e.g. page 1 cell 2 is face 9; the same
					// number indexes the map's drawables and faceCodes.
					int startPosition = (currentPage * 7) + position;
					Bitmap bitmap = null;
					bitmap = BitmapFactory.decodeResource(
							NovelDetailPreviewActivity.this.getResources(),
							(Integer) EmojiAdapter.getFaceMap().values()
							.toArray()[startPosition]);
					if (bitmap != null) {
						int rawHeigh = bitmap.getHeight();
						int rawWidth = bitmap.getWidth();
						// The face is scaled to a 35 dp square and attached as an ImageSpan over
						// its bracketed code, so the text keeps the code while showing the
						// picture. The span is appended at the end of the text, not at the cursor.
						int newHeight = DensityUtil.dipToPx(
								NovelDetailPreviewActivity.this, 35);
						int newWidth = DensityUtil.dipToPx(
								NovelDetailPreviewActivity.this, 35);
						// 计算缩放因子
						float heightScale = ((float) newHeight) / rawHeigh;
						float widthScale = ((float) newWidth) / rawWidth;
						// 新建立矩阵
						Matrix matrix = new Matrix();
						matrix.postScale(heightScale, widthScale);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth,
								rawHeigh, matrix, true);
						ImageSpan imageSpan = new ImageSpan(
								NovelDetailPreviewActivity.this, bitmap);

						String emojiStr = faceCodes.get(startPosition);
						SpannableString spannableString = new SpannableString(
								emojiStr);
						spannableString.setSpan(imageSpan,
								emojiStr.indexOf('['),
								emojiStr.indexOf(']') + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						commentEdit.append(spannableString);
					} else {
						// Without a drawable the plain code is inserted at the cursor and the
						// cursor moves past it.
						String temp_str = commentEdit.getText().toString();
						int selectionStart = commentEdit.getSelectionStart();
						StringBuilder sb = new StringBuilder(temp_str);
						sb.insert(selectionStart, faceCodes.get(startPosition));
						commentEdit.setText(sb.toString());
						commentEdit.setSelection(selectionStart
								+ faceCodes.get(startPosition).length());
					}
				}
			}
		});
		return gv;
	}
	
	// 防止乱pageview禁止滑动
	private View.OnTouchListener forbidenScroll() {
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		};
	}

	private List<String> pendingPaths;

    private RelativeLayout navLayout;
    private RelativeLayout footerLayout2;
    private LinearLayout middleLayout, bottomButtons;
    private ImageView separatorView, scoreIcon, bottomBarImage, shareButton2, backButton;
    private ImageView addButton2;
    private TextView bottomLine, footerLine;
    /**
     * A single thread, so image uploads run one after another; onDestroy shuts it down.
     */
    private final ExecutorService uploadExecutor = Executors.newFixedThreadPool(1);
    private boolean compressImages;
    
    @SuppressLint("HandlerLeak")
    Handler imageHandler;
    
    /**
     * Case-insensitive check of the text after the last dot: jpg, gif, png, jpeg, bmp or mp4. E.g.
     * IMG.JPG passes and a.webp fails; without a dot the whole path is compared.
     */
    private boolean getImageFile(String filePath) {
        String fileEnd = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        return fileEnd.equals("jpg") || fileEnd.equals("gif") || fileEnd.equals("png") || fileEnd.equals("jpeg") || fileEnd.equals("bmp") || fileEnd.equals("mp4");
    }

    /**
     * Copies an asset to a file in 8 KB chunks and returns the bytes written, or 0 on any failure;
     * testUpSpeed compares this count with the file's length.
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
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return totalReadCount;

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
            // On a 2G or 3G link, or after a slow speed test, the file is recompressed before
            // sending.
            RequestSender requestSender = new RequestSender(NovelDetailPreviewActivity.this, 1);
            if (networkType.equals("3G") || networkType.equals("2G") || compressImages) {
                imageZoom(uploadItems.get(index).getFile().getPath());
            }
            UploadImageRequestData uploadImageRequestData = new UploadImageRequestData();
            uploadImageRequestData.setDominCity(cityName);
            uploadImageRequestData.setFile(file);
            UploadImageResponseData uploadImageResponseData = (UploadImageResponseData) requestSender.request(uploadImageRequestData);
            if (uploadImageResponseData == null) {
                // Attempt 1 re-queues itself once as attempt 2 unless the screen is destroyed. Any
                // other failure stops retrying and clears the item's path.
                if (attempt == 1 && !uploadExecutor.isShutdown()) {
                    uploadExecutor.execute(new ImageUploadTask(index, uploadItems.get(index).getFile(), 2));
                } else {
                    uploadItems.get(index).setUploaded(false);
                    uploadItems.get(index).setPath(null);
                }
            } else {
                uploadItems.get(index).setUploaded(false);
                // The returned aid becomes the item's path; message 4 to imageHandler stores it in
                // the database on the main thread.
                uploadItems.get(index).setPath(uploadImageResponseData.getFile().getAid());
                Message aidMessage = new Message();
                aidMessage.what = 4;
                aidMessage.arg1 = index;
                imageHandler.sendMessage(aidMessage);
            }
            // Recomputes allUploaded after each attempt, which UploadWorker is waiting on.
            isImgUpEnd();
        }
    }

    /** Recompresses the image in place when the connection is slow. */
    private void imageZoom(String path) {
        // The file is deleted and rewritten in place: on 2G or after a slow test, files over 50 KB
        // become JPEG quality 30; on 3G, files over 100 KB become quality 80. Smaller files, and
        // Wi-Fi without a slow test, are left alone.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        Bitmap bm = BitmapFactory.decodeFile(path, opt);
        File path_file = new File(path);
        if (networkType.equals("2G") || compressImages) {
            if (path_file.length() > 50 * 1024) {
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
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
                // Any mobile connection is first called 2G and refined below by radio type; Wi-Fi
                // is checked only when mobile is not connected. E.g. HSPA becomes 3G, EDGE stays
                // 2G, and a type in neither list keeps the value set here.
                if (mobile != null && (mobile.equals(NetworkInfo.State.CONNECTED) || mobile.equals(NetworkInfo.State.CONNECTING))) {
                    networkType = "2G";
                } else if (wifi.equals(NetworkInfo.State.CONNECTED) || wifi.equals(NetworkInfo.State.CONNECTING)) {
                    networkType = "wifi";
                } else {
                    // An active network that is neither mobile nor Wi-Fi starts as 3G before the
                    // refinement below.
                    networkType = "3G";
                }
            }
        }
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
     * isDay picks the whole palette; inside each branch nightMode only picks the day/night toggle
     * icon and the background layer, so nightMode must be set before the call, as the theme button
     * does.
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
            xrp.close();
            shareButton2.setImageResource(R.drawable.novel_detail_share);
            moreButton.setImageResource(R.drawable.tiezi_more);
            titleMoreTabLayout.setBackgroundColor(Color.WHITE);
            separatorView.setBackgroundColor(Color.WHITE);
            middleLayout.setBackgroundColor(Color.WHITE);
            reportButton.setImageResource(R.drawable.tiezi_jubao);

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
            // The score icon depends only on whether a praise count has loaded, the same in both
            // themes.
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
            xrp.close();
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

    private void show() {
        // Shows the thread guide overlay: the setting is cleared first, then the overlay is added
        // to frameLayout and removed on tap.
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
        // Shows the novel guide at most once: the flag is cleared as soon as the overlay is built,
        // and a tap removes it.
        if(AppGlobals.mAppContent.isShowNovelGuide()){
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

    private boolean isLogin() {
        // A user id of 0 means signed out: the login screen opens with request code 10 and false
        // is returned.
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
        // Reports RESULT_OK when the theme changed or a thread opened from the page came back, so
        // the caller can refresh. With the advThread extra set, the main menu opens at tab 0
        // before this screen closes.
        if (needsRefresh) {
            setResult(RESULT_OK);
        }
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
    private boolean allImagesReady;
    private boolean showLoading;

    /**
     * Runs off the main thread: queues every item lacking a server id, waits until allUploaded is
     * set, checks the network again and posts the reply with the ids as a JSON array, reporting 1
     * on success, 2 on a null response and 3 without network or when an id is still missing.
     */
    class UploadWorker implements Runnable {
        @Override
        public void run() {

            for (int nt = 0; nt < uploadItems.size(); nt++) {
                if (uploadItems.get(nt).getPath2() == null) {
                    uploadItems.get(nt).setUploaded(true);
                }
            }
            isImgUpEnd();

            // Only on Wi-Fi is the speed measured; on mobile links ImageUploadTask compresses by
            // network type instead.
            if ("wifi".equals(networkType)) {
                if (!allUploaded) {
                    compressImages = testUpSpeed();
                }
            }
            for (int jt = 0; jt < (uploadItems.size()); jt++) {
                if (uploadItems.get(jt).getPath2() == null) {
                    uploadExecutor.execute(new ImageUploadTask(jt, uploadItems.get(jt).getFile(), 1));
                }
            }
            Message msg = new Message();
            //判断上传是否完成
            while (!allUploaded) {

            }
            //发送回复
            getOnlineType();

            if ("none".equals(networkType)) {
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
            } else {
                // 执行回复操作
                RequestSender sender = new RequestSender(
                        NovelDetailPreviewActivity.this, 1, "gbk");
                PublishPostRequestData data = new PublishPostRequestData();
                data.setCityName(cityName);
                data.setMessage(extraData);
                data.setTid(novelId);
                // The quoted post id is sent only when non-zero.
                if (chapterId != 0) {
                    data.setQuotePid(String.valueOf(chapterId));
                }
                List<String> fileList = new ArrayList<String>();
                for (int jt = 0; jt < uploadItems.size(); jt++) {
                    fileList.add(uploadItems.get(jt).getPath2());
                }
                // Ids are sent in picking order, e.g. ["101","102"].
                data.setFile(new org.json.JSONArray(fileList).toString());
                //有的图片还没上传成功
                hasAllImg();
                allImagesReady = hasAllImg;
                if (allImagesReady) {
                    PublishPostResponseData publishPostResponseData = (PublishPostResponseData) sender.request(data);
                    if (publishPostResponseData != null) {
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                } else {
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Shows picked images plus, while fewer than 9, a leading add cell: with 3 images there are 4
     * cells, cell 0 adds and cell k shows image k-1. With 9 images the add cell disappears and
     * cell k shows image k.
     */
    public class ImageGridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public ImageGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return imageBitmaps.size() < 9 ? imageBitmaps.size() + 1 : imageBitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.image_item, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            int dp_10 = DensityUtil.dip2px(NovelDetailPreviewActivity.this, 10.0F);
            android.view.ViewGroup.LayoutParams imageLP = imageView.getLayoutParams();
            // Cells are square, a quarter of the screen width less 20 dp; e.g. 1080 px at density
            // 3 gives 270 - 60 = 210 px.
            imageLP.height = (screenWidth / 4 - dp_10 * 2);
            imageLP.width = (screenWidth / 4 - dp_10 * 2);
            imageView.setLayoutParams(imageLP);
            convertView.setPadding(dp_10, dp_10, dp_10, dp_10);
            final ImageView deleteImage = (ImageView) convertView.findViewById(R.id.delete_myForum);
            if (position == 0 && (imageBitmaps.size() < 9)) {
                imageView.setBackgroundResource(R.drawable.post_add_bg);
                deleteImage.setVisibility(View.GONE);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                            showUpImg();
                        } else {
                            Toast.makeText(NovelDetailPreviewActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (imageBitmaps.size() == 9) {
                Bitmap bitmap = imageBitmaps.get(position);
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Deleting removes the file, the path and the bitmap at the same index, so
                        // the two lists stay aligned; the badge hides when none are left.
                        if (imagePaths.size() > position) {//简单的防止下标越界
                            File delFile = new File(imagePaths.get(position));
                            delFile.delete();
                            imagePaths.remove(position);
                            imageBitmaps.remove(position);
                            notifyDataSetChanged();
                            if (imagePaths.size() == 0) {
                                imageCountText.setVisibility(View.GONE);
                            } else {
                                imageCountText
                                        .setVisibility(View.VISIBLE);
                                imageCountText.setText(String.valueOf(imagePaths.size()));
                            }

                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                Bitmap bitmap = imageBitmaps.get(position - 1);
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (imagePaths.size() > (position - 1)) {//简单的防止下标越界
                            File delFile = new File(imagePaths.get(position - 1));
                            delFile.delete();
                            imagePaths.remove(position - 1);
                            imageBitmaps.remove(position - 1);
                            notifyDataSetChanged();
                            if (imagePaths.size() == 0) {
                                imageCountText.setVisibility(View.GONE);
                            } else {
                                imageCountText
                                        .setVisibility(View.VISIBLE);
                                imageCountText.setText(String.valueOf(imagePaths.size()));
                            }

                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            return convertView;
        }
    }

    @SuppressLint("HandlerLeak")
    class ResizeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // arg1 1 (layout grew) hides bottomFrameLayout unless showLoading is set, in which
            // case the panel stays visible and the flag is cleared 300 ms later on a separate
            // thread; arg1 2 (layout shrank) marks the input focused and hides the panel.
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        inputFocused = false;
                        if (!showLoading) {
                            bottomFrameLayout.setVisibility(View.GONE);
                        } else {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(300);
                                        showLoading = false;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).start();
                            bottomFrameLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (msg.arg1 == 2) {
                        inputFocused = true;
                        bottomFrameLayout.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * updateIcons is true only for the author's main post; then a success also stores the new
     * count and lights both praise icons. A failure clears isRated so the user may try again.
     */
    private class PraiseTask extends AsyncTask<Object, String, Object> {
        boolean updateIcons = false;

        public PraiseTask(boolean updateIcons) {
            this.updateIcons = updateIcons;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // params is copied into a String[], so execute may be handed a String[] or the
            // Object[] built for single String arguments.
            return rateRequest(Arrays.copyOf(params, params.length, String[].class));
        }

        @Override
        protected void onPostExecute(Object result) {
            onRateResult((ThreadRateResponseData) result);
        }

        @Override
        protected void onPreExecute() {
            StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-评分", "pass", 1);
            StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-评分", "eventLabel", 1);
            super.onPreExecute();
        }

        protected ThreadRateResponseData rateRequest(String... pids) {
            ThreadRateRequestData data = new ThreadRateRequestData();
            data.setCityName(cityName);

            // An empty or missing pid leaves the request without a pid.
            if (pids != null && pids.length > 0 && !"".equals(pids[0])) {
                data.setPid(pids[0]);
            }

            data.setTid(threadId);
            RequestSender sender = new RequestSender(
                    NovelDetailPreviewActivity.this
            );
            ThreadRateResponseData response = (ThreadRateResponseData) sender
                    .request(data);

            if (response == null) {
                return null;
            } else {
                return response;
            }
        }

        protected void onRateResult(ThreadRateResponseData response) {
            if (response != null) {
                Toast.makeText(
                        NovelDetailPreviewActivity.this,
                        getResources().getString(R.string.zan_success),
                        Toast.LENGTH_SHORT
                ).show();

                if (updateIcons) {
                    HashMap<Integer, RateInfoData> rate_info = response.getRate_info();

                    if (rate_info != null) {
                        if (rate_info.get(Integer.valueOf(0)) != null) {
                            rateCount = rate_info.get(Integer.valueOf(0)).getCount();
                        }
                    }

                    scoreIcon.setImageResource(R.drawable.tiezi_score);
                    bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan_h);
                }
            } else {
                isRated = false;
            }
        }
    }

    /**
     * Fetches the catalog around anchorPid, keeps the page the server reports for the catalog
     * screen and appends the entries to contentItems; the catalog icon shows when the list is
     * non-empty. A null response leaves everything unchanged.
     */
    private class LoadContentListTask extends AsyncTask<Integer, Integer, List<GetNovelContentListResponseData.NovelContent>> {

        @Override
        protected List<GetNovelContentListResponseData.NovelContent> doInBackground(Integer... params) {
            return loadFloorList(params);
        }

        @Override
        protected void onPostExecute(List<GetNovelContentListResponseData.NovelContent> result) {
            onContentLoaded(result);
        }

        protected List<GetNovelContentListResponseData.NovelContent> loadFloorList(Integer... direction) {
            List<GetNovelContentListResponseData.NovelContent> result = null;
            RequestSender sender = new RequestSender(NovelDetailPreviewActivity.this);
            GetNovelContentListRequestData data = new GetNovelContentListRequestData();
            data.setTid(String.valueOf(threadId));
            data.setPid(String.valueOf(anchorPid));
            data.setFid(forumId);
            GetNovelContentListResponseData response = (GetNovelContentListResponseData) sender.request(data);

            if (response != null) {
                catalogPage = response.getPage();
                result = response.getFloor_list();
            }

            return result;
        }

        protected void onContentLoaded(List<GetNovelContentListResponseData.NovelContent> result) {
            super.onPostExecute(result);

            if (result != null) {
                contentItems.addAll(result);

                if (contentItems.size() > 0) {
                    actionImage.setVisibility(View.VISIBLE);
                } else {
                    actionImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Asks whether the author post was praised; without authorPid it returns null. A missing entry
     * in the map counts as already rated.
     */
    private class LoadRatedStatusTask extends AsyncTask<Integer, Integer, ThreadIsRatedResponseData> {

        @Override
        protected ThreadIsRatedResponseData doInBackground(Integer... params) {
            return requestRatedStatus(params);
        }

        @Override
        protected void onPostExecute(ThreadIsRatedResponseData result) {
            onRatedStatusLoaded(result);
        }

        protected ThreadIsRatedResponseData requestRatedStatus(Integer... direction) {
            if (authorPid != 0) {
                RequestSender sender = new RequestSender(NovelDetailPreviewActivity.this);
                ThreadIsRatedRequestData data = new ThreadIsRatedRequestData();
                data.setCityName(cityName);
                data.setTid(threadId);
                data.setPids(String.valueOf(authorPid));

                ThreadIsRatedResponseData response = (ThreadIsRatedResponseData) sender.request(data);

                if (response != null) {
                    return response;
                }
            }

            return null;
        }

        protected void onRatedStatusLoaded(ThreadIsRatedResponseData result) {
            super.onPostExecute(result);

            if (result != null) {
                HashMap<String, Boolean> is_rated_map = result.getIs_rated_map();

                if (is_rated_map != null) {
                    Boolean rated = is_rated_map.get(String.valueOf(authorPid));

                    isRated = rated == null ? true : rated.booleanValue();

                    if (isRated) {
                        scoreIcon.setImageResource(R.drawable.tiezi_score);
                        bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan_h);
                    } else {
                        scoreIcon.setImageResource(R.drawable.tiezi_score_normal);
                        bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan);
                    }

                    HashMap<Integer, RateInfoData> rate_info = result.getRate_info();
                    RateInfoData rateInfo = rate_info == null ? null : rate_info.get(Integer.valueOf(0));

                    if (rateInfo != null && rateInfo.getCount() != null) {
                        rateCount = rateInfo.getCount();
                    }
                }
            }
        }
    }

    /**
     * Adds the thread to server favourites; on success the thread's flag-3 drafts are deleted.
     */
    private class AddBookrackTask extends AsyncTask<Long,Long,Long> {
        private String content;
        private String cityName;
        private String title;
        private long authorId;
        private long forumId;
        private long postId;
        private long threadId;

        public AddBookrackTask(long threadId,long addTid,long fid,long postUserId,String cityName,String title,String content){
            this.threadId = threadId;
            this.postId = addTid;
            this.forumId = fid;
            this.authorId = postUserId;
            this.cityName = cityName;
            this.title = title;
            this.content= content;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Long... params) {
            return addFavoriteRequest(params);
        }

        @Override
        protected void onPostExecute(Long result) {
            onAddResult(result);
        }

        protected Long addFavoriteRequest(Long...ids){
            AddMyFavThreadRequestData data = new AddMyFavThreadRequestData();
            data.setDominCity(cityName);
            data.setTid(threadId);
            data.setPid(postId);
            AddMyFavThreadResponseData response = (AddMyFavThreadResponseData) new RequestSender(NovelDetailPreviewActivity.this,
                    false).request(data);

            if(response==null){
                return 0l;
            }else{
                return 1l;
            }

        }

        protected void onAddResult(Long result){
            if(result!=0){
                deleteDB(String.valueOf(threadId));
            }
        }
    }

	private View panelView;
	private Toast readingToast;
	private ImageView imageView;
	@SuppressLint("HandlerLeak")
	Handler uiHandler;
	
	/**
	 * Posts a text-only reply under a progress dialog, with the send button disabled until the
	 * result arrives. On success the last page reloads its replies and the input is reset; on
	 * failure the text stays for another try.
	 */
	private class CommentTask extends AsyncTask{
		
		ProgressDialog progressDialog;
		private String message;
		private long quotePid;
		public CommentTask(String content, long quoPid) {
			message = content;
			quotePid = quoPid;
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			return sendReply((String[]) params);
		}
		
		
		@Override
		protected void onPostExecute(Object result) {
			onReplySent((Boolean)result);
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(NovelDetailPreviewActivity.this, NovelDetailPreviewActivity.this.getText(R.string.app_name),
					NovelDetailPreviewActivity.this.getText(R.string.dialog_sending));
			sendButton.setClickable(false);
		}
		
		
		protected Boolean sendReply(String... params) {
			PublishPostRequestData mPublishPostRequestData = new PublishPostRequestData();
			mPublishPostRequestData.setCityName(cityName);
			mPublishPostRequestData.setMessage(message);
			mPublishPostRequestData.setTid(threadId);
			if (quotePid != 0) {
				mPublishPostRequestData.setQuotePid(String.valueOf(quotePid));
			}

			RequestSender requestSender = new RequestSender(NovelDetailPreviewActivity.this,
					1, "gbk");
			PublishPostResponseData mPublishPostResponseData = (PublishPostResponseData) (requestSender .sendRequest(mPublishPostRequestData));

			// A null response means the post failed.
			if (mPublishPostResponseData == null) {
				return false;
			} else {
				return true;
			}

		}
		
		protected void onReplySent(Boolean result) {
			progressDialog.dismiss();
			if (result) {
				if (anchorFlag) {
				}
				LastPageLoadMore();
				ToastHelper.show(NovelDetailPreviewActivity.this, "回帖成功,威望+1");
				finishSendSet();
			}
			sendButton.setClickable(true);
		}
	}
	
	public class JsBridge {

		Context mContext;

		JsBridge(Context cont) {
			mContext = cont;
		}
		
		public void onPageText(String text) {
			
		}
		
		@JavascriptInterface
		public void isLoadFinish() {
			// Both the post and the send go through messageHandler, so message 9 is handled on the
			// main thread.
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 9;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void showToast(String msg) {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
		
		@JavascriptInterface
		public void readingForward() {
			// One toast instance is reused, so repeated calls do not stack toasts.
			if (readingToast == null) {
				readingToast = Toast.makeText(NovelDetailPreviewActivity.this, "点击阅读或者加入书架继续阅读", Toast.LENGTH_SHORT);
			}
			readingToast.show();
		}
		
		@JavascriptInterface
		public void recommendReply(final String requestData) {
			// requestData is forwarded as message 5, whose handler parses it as the post id to
			// quote.
			String cStr = "991200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId));
			setStatistics(cStr);
			StatService.onEvent(NovelDetailPreviewActivity.this, "引用回帖", "pass", 1);
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 5;
					message.obj = requestData;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void threadInJump(String jsonStr) {
			// Parses a link to another thread and opens it with request 9, so its return sets
			// needsRefresh. The target screen depends on isNovelFids for the forum and city;
			// nothing opens unless fid, tid and domain are all present, and a parse error keeps
			// what was read before it.
			long fid = -1;
			String tid = "";
			String domain = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			Intent intent = new Intent();
			boolean isNovel = false;
			
			String cname = "";
			if (jsonStr != null && jsonStr.length() > 0) {
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					domain = jsonObject.getString("domain");
					if (jsonObject.getString("fid") != null && !"".equals(jsonObject.getString("fid"))) {
						fid = Long.parseLong(jsonObject.getString("fid"));
					}
					tid = jsonObject.getString("tid");
					page = jsonObject.getInt("page");
					if (jsonObject.getString("pid") == null || "".equals(jsonObject.getString("pid"))) {
						pid = 0;
					} else {
						pid = Long.parseLong(jsonObject.getString("pid"));
					}
					cname = CommonUtils2.domainToCityName(NovelDetailPreviewActivity.this, domain);
					isNovel = isNovelFids(fid, cname);
					if (isNovel) {
						puid = jsonObject.getLong("puid");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			if (isNovel) {
				intent.setClass(NovelDetailPreviewActivity.this, ThreadDetailWebActivity.class);
			} else {
				intent.setClass(NovelDetailPreviewActivity.this, ThreadDetailActivity.class);
			}
			if (fid != -1 && !"".equals(tid) && !"".equals(domain)) {
				intent.putExtra("tid", Long.parseLong(tid));
				intent.putExtra("fid", fid);
				if (pid != 0) {
					intent.putExtra("pid", pid);
				}
				if (puid != 0) {
					intent.putExtra("puid", puid);
				}
				intent.putExtra("cname", cname);
				intent.putExtra("page", page);
				startActivityForResult(intent, 9);
			}
		}
		
		@JavascriptInterface
		public void normalInJump(String jsonStr) {
			// Opens the string as a URI with ACTION_VIEW, leaving the choice of app to the system.
			Intent intent=new Intent();        
	        intent.setAction(Intent.ACTION_VIEW);
	        Uri content_url = Uri.parse(jsonStr);
	        intent.setData(content_url);
	        startActivity(intent);
		}
		
		@JavascriptInterface
		public void enroll(String url) {
			Intent intent = new Intent(NovelDetailPreviewActivity.this, LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", "我要参加");
			startActivity(intent);
			
		}
		
		@JavascriptInterface
		public String getClientkey() {
			JSONObject jsonObject = new JSONObject();
			// Credentials go only to pages that WebOpenJavaScriptInterface.isOwnPage accepts; any
			// other page gets an empty JSON object.
			if (!WebOpenJavaScriptInterface.isOwnPage(contentWebView)) {
				return String.valueOf(jsonObject);
			}
			try {
				jsonObject.put("client_id", apiVersion);
				jsonObject.put("client_secret", clientSecret);
				jsonObject.put("access_token", BaseFragmentActivity.mApplication.mAppContent.getAccessToken());
				jsonObject.put("current_time", currentTime);
				jsonObject.put("sign", "1");
			}catch (JSONException e) {
				e.printStackTrace();
			}
			
			return String.valueOf(jsonObject);
		}

		@JavascriptInterface
		public void showPhotoes(String jsonStr) {
			// Builds the gallery from img_list, starting at the entry equal to current_img, or 0
			// if none matches. Each URL containing m320x loses its first /m320x and has its first
			// att3 replaced by att2 before display.
			if (jsonStr != null && jsonStr.length() > 0) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					
					String cImg = jsonObject.getString("current_img");
					JSONArray imgArray = jsonObject.getJSONArray("img_list");
					String[] someUrl = new String[imgArray.length()];
					int index=0;
					for (int i = 0; i < imgArray.length();i++) {
						String imgUrl = (String)imgArray.get(i);
						
						if (imgUrl.equals(cImg)) {
							index = i;
						}
						if (imgUrl.contains("m320x")) {
							imgUrl = imgUrl.replaceFirst("/m320x", "");
							imgUrl = imgUrl.replaceFirst("att3","att2");
						}
						
						someUrl[i] = imgUrl;
					}
					if (someUrl.length > 0) {
						Intent mIntent = new Intent();
						Bundle mBundle = new Bundle();
						mBundle.putInt("position", index);
						mBundle.putStringArray("surl", someUrl);
						mIntent.putExtras(mBundle);
						mIntent.setClass(NovelDetailPreviewActivity.this, ImageDetailsActivity.class);
						startActivity(mIntent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		@JavascriptInterface
		public void pageJump() {
			// hidePageBtn is set on the WebView thread before the message; message 4 then shows
			// the page button and opens the jump panel synced to the current page.
			hidePageBtn = true;
			messageHandler.post(new Runnable() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 4;
					messageHandler.sendMessage(message);
				}
				
			});
		}
		
		@JavascriptInterface
		public void getRateListDate() {
		}
		
		@JavascriptInterface
		public String getDMUrl() {
			return dmUrl;
		}
		
		//跳转到论坛的某个分区
		@JavascriptInterface
		public void gotoForum(String jsonStr) throws JSONException {
			// Opens the forum list, marked as a favourite when a stored id of the form city_fid
			// matches this city and the clicked forum. The local forumId hides the field, so the
			// tag names the field explicitly; a missing fid or forumName key throws JSONException
			// to the caller.
			int fav = 0;
			if (jsonStr != null && !"".equals(jsonStr)) {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String forumId = jsonObject.getString("fid"); String forumName = jsonObject.getString("forumName");
				String cStr = "991000_".concat(cityName).concat("_").concat(String.valueOf(NovelDetailPreviewActivity.this.forumId)).concat("_").concat(String.valueOf(threadId));
				setStatistics(cStr);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_帖子来源论坛", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_帖子来源论坛", "eventLabel", 1);
				Intent intent = new Intent(NovelDetailPreviewActivity.this, ForumThreadsListActivity.class);
				intent.putExtra("fid", Long.parseLong(forumId));
				intent.putExtra("forumName", forumName);
				intent.putExtra("cityName", cityName);
				intent.putExtra("fromAddress", "返回");
				List<MyFidData> listData = new ArrayList<MyFidData>();
				MyFidData mMyFidData;
				try {
					listData = new MyFidDao(getHelper()).queryForAll();
				} catch (SQLException e) {
					e.printStackTrace();
				}
	
				for (int i = 0; i < listData.size(); i++) {
					mMyFidData = listData.get(i);
					String[] fidParts = mMyFidData.getFid().split("_");
					if (fidParts.length == 2) {
						if (fidParts[0].equals(cityName) && fidParts[1].equals(forumId)) {
							fav = 1;
							break;
						}
					}
				}
		        intent.putExtra("isFav", fav);
		        startActivity(intent);
			}
		}
		
		@JavascriptInterface
		public void gotoUser(String uid) {
			long hisUid = 0;
			// A non-empty uid must parse as a number; 0 and the signed-in user's own id are
			// ignored.
			if (uid != null && !"".equals(uid)) {
				hisUid = Long.parseLong(uid);
			}

			if (hisUid != 0 && hisUid != BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
				final long userId = hisUid;
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putLong("hisUid", userId);
						message.what = 6;
						message.setData(bundle);
						messageHandler.sendMessage(message);
					}
				});
			}
		}
		
		@JavascriptInterface
		public void dataReturn(String jsonStr) {
			// Receives the page's data after each load. pageCount and currentPage2 are always
			// replaced, while authorId, coverUrl, content, author and authorPid are filled only
			// while still empty or 0, so the first load wins. Then sharing is enabled, reading
			// time starts, the first call sends message 1 and every call sends message 2.
			if (jsonStr != null && jsonStr.length() > 0) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					pageCount = jsonObject.getInt("countPage");
					currentPage2 = jsonObject.getInt("page");
					if (authorId == 0) {
						authorId = jsonObject.getLong("puid");
					}
					if (coverUrl == null || "".equals(coverUrl)) {
						coverUrl = jsonObject.getString("title");
					}
					if ("".equals(content)) {
						content = jsonObject.getString("content");
					}
					if (favFlag == -1) {
						if (!jsonObject.getBoolean("isfav")) {
							favFlag = 0;
						} else {
							favFlag = 1;
							favState = 1;
						}
					}
					if ("".equals(author)) {
						author = jsonObject.getString("url");
					}
					if (authorPid == 0) {
						authorPid = Long.parseLong(jsonObject.getString("authorPid"));
					}
					// anchorPid follows the page only in author view, and only when the page sends
					// a non-empty value.
					if (anchorFlag && !"".equals(jsonObject.getString("anchorPid"))) {
						anchorPid = Long.parseLong(jsonObject.getString("anchorPid"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				canShare = true;
				if (loadStartTime == 0) {
					loadStartTime = System.currentTimeMillis();
				}
				if (firstLoad) {
					firstLoad = false;
					messageHandler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							message.what = 1;
							message.arg1 = favFlag;
							messageHandler.sendMessage(message);
						}
					});
				}
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						message.what = 2;
						messageHandler.sendMessage(message);
					}
				});
				// Message 3 carries the page and anchor post while in author view.
				if (anchorPid != 0 && anchorFlag) {
					messageHandler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							Bundle bundle = new Bundle();
							bundle.putInt("page", currentPage2);
							bundle.putLong("pid", anchorPid);
							message.what = 3;
							message.setData(bundle);
							messageHandler.sendMessage(message);
						}
					});
				}
			}
		}
		
		@JavascriptInterface
		public void rate(String pid) {
			String cStr = "991100_".concat(cityName).concat("_").concat(String.valueOf(NovelDetailPreviewActivity.this.forumId)).concat("_").concat(String.valueOf(threadId));
			setStatistics(cStr);
			if (pid != null && pid.length() > 0) {
				if (pid.equals(String.valueOf(authorPid))) {
					new PraiseTask(true).execute(pid);
				} else {
					new PraiseTask(false).execute(pid);
				}
			}
		}
		
		@JavascriptInterface
		public void gotoUserForJson(String jsonStr) {
			String cityNameT = "";
			long hisUid = 0;
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String value = jsonObject.getString("uid");
				if (value != null && value.length() > 0) {
					hisUid = Long.parseLong(value);
				} else {
					hisUid = 0;
				}
				value = jsonObject.getString("domain");
				if (value != null && value.length() > 0) {
					cityNameT = CommonUtils2.domainToCityName(NovelDetailPreviewActivity.this, value);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			final String cityNameT2 = cityNameT;
			final long hisUserId = hisUid;

			if (hisUserId != 0 && hisUserId != ElrimexApplication.getInstance().mAppContent.getUserId()) {
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putLong("hisUid", hisUserId);
						bundle.putString("mCityName", cityNameT2);
						message.what = 6;
						message.setData(bundle);
						messageHandler.sendMessage(message);
					}
				});

			}
		}
	}
}
