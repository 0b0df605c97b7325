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
import android.support.v4.view.ViewPager;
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
import com.elrimex.elrimex.common.CommonUtils2;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
     * Static, so every instance shares this list and it outlives any single activity.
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
    int lastTouchY;
    private ImageView contentImage;
    final int contentType = 9;
    /**
     * Both values are fixed when the instance is created, so the digest always matches this
     * currentTime for the activity's whole life.
     */
    private final long currentTime = CommonUtils2.getCurrentTime();
    private String clientSecret = CommonUtils2.md5("YOUR_APP_SECRET"
                + currentTime);
    private String apiVersion = "102";
    private List<GetNovelContentListResponseData.NovelContent> contentList = new ArrayList<GetNovelContentListResponseData.NovelContent>();
    private PostDraftDao postDraftDao = null;
    private int screenWidth = 0;
    private int pageIndex = 0;
    private long authorId = 0;
    private long authorPid = 0;
    /**
     * -1 marks the forum and thread ids as not yet set.
     */
    private long forumId = -1l;
    private long threadId = -1l;
    private long anchorPid = 0l;
    private long lastFloor = 0l;
    private String authorName = "某某某";
    private String author = "";
    private String threadTitle = "";
    private String content = "";
    private String cityName = "";
    private String domain = "";
    private String fontSize = "m";
    private String rateCount = "";
    private String dmUrl = "";
    private int pageCount = 1;
    private int bookmarkPage = 0;
    private int currentPage = 1;
    private int catalogPage = 0;
    private int favFlag = 1;
    private int favState = 0;
    private boolean advThread = false;
    private boolean canShare = false;
    private boolean menuShown = false;
    private boolean bottomLayoutFlag = true;
    private boolean showImages = true;
    private boolean nightMode = false;
    private boolean pageMode = false;
    private boolean firstLoad = true;
    private boolean anchorFlag = true;
    private boolean pageLoading = false;
    private boolean keyboardShown = false;
    private boolean tiezhiTouched = false;
    private boolean footerHidden = false;
    private boolean isFan = false;
    private boolean reachedBottom = true;
    private long readInterval = 10000L;
    private long readStartTime = 0L;
    private long readElapsed = 0L;
    private boolean isWebPage = false;
    private boolean countInitialized = false;
    private boolean isRated = true;
    private boolean inBookrack = false;
    private boolean needsRefresh = false;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message mesg) {
            switch (mesg.what) {
            case 1:
                showAddGuide();
                // The rated status is fetched only when the user id is non-zero.
                if (BaseFragmentActivity.mApplication.mAppContent.getUserId() != 0L) {
                    new LoadRatedStatusTask().execute(new Integer[0]);
                }
                break;
            case 2:
                // The title is replaced only when threadTitle is non-empty and the current title
                // text is not blank.
                if(!"".equals(threadTitle)&&!"".equals(String.valueOf(titleText.getText()).trim())){
                    titleText.setText(threadTitle);
                }
                // Shown as "current/total", e.g. "3/5".
                StringBuffer sb2 = new StringBuffer().append(currentPage).append("/").append(pageCount);
                pageTurningButton.setText(sb2);
                break;
            case 4:
                // The page button stays hidden until the first page load finishes, and pageLoading
                // is cleared at the same point.
                if (pageTurningButton.getVisibility() == View.GONE) {
                    pageTurningButton.setVisibility(View.VISIBLE);
                }
                pageLoading = false;
                // Pages are counted from 1 but the seek bar from 0, so both values are shifted
                // down by one. With 5 pages on page 3 the max is 4 and the progress is 2.
                pageSeekBar.setMax(pageCount - 1);
                pageSeekBar.setProgress(currentPage - 1);
                showFooterLayout(4);
                break;
            case 5:
                showFooterLayout(2);
                if (mesg.obj != null) {
                    // The object's text must be a plain number, or parseLong throws. Without an
                    // object the previous lastFloor is kept.
                    lastFloor = Long.parseLong(mesg.obj.toString());
                }
                commentEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case 6:
                Intent otherUserIntent = new Intent(NovelDetailPreviewActivity.this, HisHomeActivity.class);
                // The target user id is read from the message data under the key "hisUid".
                otherUserIntent.putExtra("hisUid", mesg.getData().getLong("hisUid"));
                otherUserIntent.putExtra("mCityName", cityName);
                startActivity(otherUserIntent);
                overridePendingTransition(R.anim.post_push_up,
                        R.anim.post_push);
                break;
            case 9:
                // Code 9 only clears reachedBottom; it changes no view.
                reachedBottom = false;
                break;
            default:
                break;
            }

            super.handleMessage(mesg);
        }
    };
    private boolean canLoadMore = true;
    boolean isLoadingMore = false;
    private ResizeHandler resizeHandler = new ResizeHandler();
    private String cropPath = "";
    private int faceIndex = 0;
    /**
     * Null until the face dots are created.
     */
    private ImageView[] faceDots = null;
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private List<String> imageUrls = new ArrayList<String>();
    private String cachePath = AppPaths.CACHE_PATH;
    /**
     * Soft references may be cleared under memory pressure, so a key can be present while its
     * bitmap is gone.
     */
    private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
    private int cpuCount = Runtime.getRuntime().availableProcessors();
    private int threadsPerCpu = 1;
    /**
     * One thread per core; with 4 cores the pool has 4 threads.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(cpuCount * threadsPerCpu);
    private boolean isUploading = false;
    private String quoteName = "";
    private String quotePost = "";
    private boolean canReply = true;
    private boolean isReplying = false;
    private List<UploadImageInfo> uploadImages = new ArrayList<UploadImageInfo>();
    private List<String> uploadedUrls = new ArrayList<String>();
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message mesg) {
            // arg1 carries the value passed to insertOneImageDB; other codes are ignored.
            if (mesg.what == 4) {
                insertOneImageDB(mesg.arg1);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    Handler replyHandler = new Handler() {

        @Override
        public void handleMessage(Message mesg) {
            // Only code 1 is a success; it reloads the last page so the new reply appears. Codes 2
            // and 3 show the same failure message.
            if (mesg.what == 1) {
                LastPageLoadMore();
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖成功,威望+1");
            } else if (mesg.what == 2) {
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖失败，请重试");
            } else if (mesg.what == 3) {
                ToastHelper.show(NovelDetailPreviewActivity.this, "回帖失败，请重试");
            }
            deleteUpIamgeDB();
            uploadImages.clear();
            BaseFragmentActivity.mApplication.mNotificationManager.cancel(1);
        }
    };

    @Override
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noveldetailpreview_layout);
        // findView must run first: every later step reads the view fields it assigns.
        findView();
        InitView();
        initFooterSendView();
        setListener();
        // Built after InitView so the key carries the values set there. With cityName "abc",
        // forumId 12 and threadId 345 it reads "990001_abc_12_345"; left at their defaults it is
        // "990001__-1_-1".
        setStatistics("990001_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
                .concat(String.valueOf(threadId)));
    }

    @Override
    public void setStatistics(String content){
        statisticsData.content = content;
        LoadData.getInstance().statisticsDate(statisticsData, true);
    }

    @Override
    protected void onResume() {
        // Clears focus and hides the keyboard so that returning to the screen does not reopen the
        // reply input.
        commentEdit.clearFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        super.onResume();
    }

    /**
     * Only ACTION_DOWN is inspected, and the event is always passed on to super, so child views
     * still get every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // touches on the sticker area while the input bar is open
            Rect addLayoutRect = new Rect();
            tiezhiAddLayout.getGlobalVisibleRect(addLayoutRect);
            // The bounds are strict, so a touch exactly on an edge does not count. The flag is set
            // only while the input bar is visible and the keyboard is up, and nothing here clears
            // it again.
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
            // Any touch above the top of the bottom bar closes the input area and the keyboard and
            // resets lastFloor to 0.
            if (event.getY() < bottomRect.top) {
                commentEdit.clearFocus();
                bottomFrameLayout.setVisibility(View.GONE);
                lastFloor = 0L;
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                // Records that the footer was already hidden before showFooterLayout(0) changes
                // it.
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
            // The menu closes only when the touch is both above the tab and left of the "more"
            // icon. A touch to the right of the icon leaves it open.
            if (event.getY() < moreTabRect.top && event.getX() < moreImageRect.left && titleMoreLayout.getVisibility() == View.VISIBLE) {
                titleMoreLayout.setVisibility(View.GONE);
                // The icon is reset to the variant that matches the current day or night mode.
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
        // Uses the same id as shareImage, so both fields refer to one view.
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
    }
}
