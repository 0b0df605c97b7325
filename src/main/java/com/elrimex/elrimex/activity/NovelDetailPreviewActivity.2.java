package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.VideoChromeClient;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelDetailPreviewActivity extends BaseFragmentActivity {

    final int fixedValue;
    private WebView contentWebView;
    private int currentPage2;

    private long threadId;
    private String cityName;

    private VideoChromeClient chromeClient;

    private FrameLayout videoContainer;

    private int favState;
    private int favFlag;
    private int selectedIndex;
    private String domain;
    private long forumId;
    private long authorId;
    private boolean advThread;
    private boolean hasImg;
    private boolean isNovel;
    private boolean pageMode;
    private String fontSize;
    private boolean isFan;
    private boolean isWebPage;
    private long anchorPid;
    private boolean anchorFlag;
    private int pageCount;
    private boolean firstLoad;
    private long lastFloor;
    private String dmUrl;
    private EditText commentEdit;
    private RelativeLayout inputBarLayout;
    private RelativeLayout footerLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout bottomBar2;
    private Button actionButton;
    private ImageView actionImage;
    private TextView titleView;
    private LinearLayout bottomBar3;
    private ImageView addButton;
    private RelativeLayout footerLayoutTwo;
    private boolean wifiConnected;
    private boolean inBookrack;
    private int bookmarkPage;
    private View bottomBarBackground;
    private PostDraftDao postDraftDao;
    @SuppressLint("HandlerLeak")
    Handler handler;
    @SuppressLint("HandlerLeak")
    Handler messageHandler;

    /**
     * Removes a thread from the favourites on the server and, on success, from the local bookrack.
     */
    class DeleteFavTask extends AsyncTask {
        private long tid;

        @Override
        protected Object doInBackground(Object[] params) {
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
            return new RequestSender(NovelDetailPreviewActivity.this, false).sendRequest(data)
                    != null ? Long.valueOf(1L) : Long.valueOf(0L);
        }

        protected void onDeleted(Long result) {
            if (result.longValue() != 0L) {
                NovelDetailPreviewActivity.this.delMyFavBookrackDB(tid);
            }
        }
    }

    class ShareImageAdapter extends BaseAdapter {
        List<ShareItem> items;

        public ShareImageAdapter(List<ShareItem> items) {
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
        public View getView(int position, View view, ViewGroup group) {
            if (view == null) {
                view = NovelDetailPreviewActivity.this.getLayoutInflater()
                        .inflate(R.layout.share_img, null);
            }
            ((ImageView) view.findViewById(R.id.shareImage))
                    .setBackgroundResource(items.get(position).getImageResId());
            return view;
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
        if (AppGlobals.mAppContent.isNoImageMode()) {
            if (wifiConnected) {
                hasImg = true;
            } else {
                hasImg = false;
            }
        } else {
            hasImg = true;
        }

        fontSize = AppGlobals.mAppContent.getFontSize();
        pageMode = AppGlobals.mAppContent.isFlipPageMode();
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
        if (cityName == null || "".equals(cityName)) {
            cityName = "hangzhou";
        }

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
                bookmarkPage = listNovel.get(0).getPage();
            }
        }


        dmUrl = new StringBuffer().append("&_appdm_").append(CommonUtils2.buildDmParam(cityName, String.valueOf(forumId), String.valueOf(threadId), String.valueOf(currentPage2))).toString();
        domain = CommonUtils2.getDomain(this, cityName);
        contentWebView.getSettings().setDomStorageEnabled(true);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        final JsBridge jsBridge = new JsBridge(this);
        contentWebView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        contentWebView.addJavascriptInterface(
                new WebOpenJavaScriptInterface(this, contentWebView), "webOpenJSBridge");
        // 优先级调整，加快页面的渲染速度。
        contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        @SuppressLint("InflateParams") View progressVideo = getLayoutInflater().inflate(R.layout.novideo_layout, null);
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
                contentWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (firstLoad) {
                    contentWebView.loadUrl("javascript:setTopHold(44)");
                    try {
                        if (anchorFlag) {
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

    public void LastPageLoadMore() {
        if ((currentPage2 > 0) && (pageCount > 0) && (currentPage2 >= pageCount) && (contentWebView != null)) {
            contentWebView.loadUrl("javascript:replyLoad()");
        }
    }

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

    public void showFooterLayout(int state) {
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

}
