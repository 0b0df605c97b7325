package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.ContentEncoder;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.SwipeBackLayout;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.ResizeLayout;
import com.elrimex.elrimex.view.VideoChromeClient;
import java.sql.SQLException;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailWebActivity extends SwipeBackActivity {

	private int screenWidth = 0;

	private VideoChromeClient inputPanel;

	private PostDraftDao draftDao;

	private FrameLayout frameLayout;

	private long authorId;

	private long forumId;

	private long threadId;

	private long postId;

	private int currentPage;

	private int favoriteState;

	private ResizeLayout resizeLayout;

	private boolean enableSwipe;

	private boolean nightMode;

	private String fontSize;

	private String cityName;

	private String categoryName;

	private String appDmParams;

	private RelativeLayout bottomBar2;

	private RelativeLayout bottomBar3;

	private TextView pageJumpText;

	private ImageView backToTopImage;

	private LinearLayout backLayout;

	private ImageView backIcon;

	private TextView pageTextView;

	private LinearLayout titleMoreTab;

	private LinearLayout moreLayout;

	private ImageView menuImage;
	
	private View menuMaskView;

	// 确保第一次点击更多相应点击事件
	private boolean isLiked;

	// 判断是否从相册列表调出
	private boolean isFromPhotoList;

	private static final int MAX_SHOW_COUNT = 2;

	// 第一次进来该帖子要弹出键盘
	private boolean isInputFocused;

	private int selectedIndex;

	private EditText replyEdit;

	private TextView replyCountText;

	private View emptyView;

	private boolean hasImg;

	private boolean isCollected;

	private FrameLayout videoFrameLayout;

	private boolean hasAnchor;

	private long replyToPid;

	private boolean isFirstLoad;

	private boolean autoLoadImages;

	// 标志收藏
	private int favFlag;

	private boolean faceShowing;

	private boolean faceAnimating;

	private boolean footerWasHidden;

	private boolean isAdvThread;

	private boolean isFan;

	final int presetValue;

	boolean stateFlag;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			faceAnimating = false;

			Rect rect = new Rect();
			bottomLayout.getGlobalVisibleRect(rect);
			if (ev.getY() > rect.top && ev.getY() < rect.bottom && ev.getX() > rect.left
					&& ev.getX() < rect.right && inputBar.getVisibility() == View.VISIBLE
					&& faceShowing) {
				faceAnimating = true;
			}
			Rect rect1 = new Rect();
			emojiImage.getGlobalVisibleRect(rect1);
			if (ev.getY() > rect1.top && ev.getY() < rect1.bottom && ev.getX() > rect1.left
					&& ev.getX() < rect1.right && inputBar.getVisibility() == View.VISIBLE
					&& faceShowing) {
				faceAnimating = true;
			}
			// 用于点击底部框的外部时隐藏底部框
			Rect rect2 = new Rect();
			footerLayout.getGlobalVisibleRect(rect2);
			if (ev.getY() < rect2.top) {
				replyEdit.clearFocus();
				bottomFrameLayout.setVisibility(View.GONE);
				replyToPid = 0;
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				if (bottomBar.getVisibility() == View.GONE) {
					footerWasHidden = true;
				}
				showFooterLayout(1);
				swipeBackLayout.setEdgeSize(screenWidth * 3 / 4);
			}
			// 用于点击更多框以外的部分时隐藏更多框
			Rect rect3 = new Rect();
			Rect rect4 = new Rect();
			titleMoreTab.getGlobalVisibleRect(rect3);
			fontImage.getGlobalVisibleRect(rect4);
			if (ev.getY() < rect3.top && ev.getX() < rect4.left
					&& bottomBarLayout.getVisibility() == View.VISIBLE) {
				bottomBarLayout.setVisibility(View.GONE);
				fontImage.setImageResource(R.drawable.tiezi_more);
				isLiked = false;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private ImageView backImage;

	private RelativeLayout bottomBar;

	private LinearLayout footerLayout;

	private LinearLayout bottomBarLayout;

	private RelativeLayout inputBar;

	private ImageView emotionImage;

	private RelativeLayout authorLayout;

	private RelativeLayout footerBarRight;

	private TextView footerTextLeft;

	private TextView footerLine;

	private TextView countText;

	private LinearLayout footerPanel;

	private SeekBar pageSeekBar;

	private TextView noiText;

	private TextView sendButton;

	private TextView commentButton;

	private ImageView likeButton;

	private ImageView bottomBackground;

	private ImageView shareButton;

	private ImageView fontImage;

	private ImageView moreDayNightIcon;

	private ImageView downImage;

	private ImageView deleteButton;

	private RelativeLayout emojiLayout;

	private RelativeLayout bottomLayout;

	private LinearLayout faceDotLayout;

	private ImageView addButton;

	private ImageView emojiImage;

	private FrameLayout bottomFrameLayout;

	private GridView imageGridView;

	private ViewPager facePager;

	private ImageView adminButton;

	private ImageView deleteButton2;

	private ImageView emojiButton;

	private Button jumpButton;

	private View dividerTop;

	private View divider1;

	private View divider2;

	private View divider3;

	private View divider4;

	private View divider5;

	private ImageView collectIcon;

	private ImageView collectIcon2;

	private ImageView authorFilterButton;

	private SwipeBackLayout swipeBackLayout;

	private ImageView adviceIcon;

	private View moreAdmLine;

	private WebView webView;

	private ImageView cameraButton;

	private boolean isScrolling;

	private RelativeLayout fontLayout;

	private TextView authorText;

	private TextView decreaseFontButton;

	private TextView floorNumberText;

	private ImageView fontLayoutBg;

	private void findView() {

		videoFrameLayout = (FrameLayout) findViewById(R.id.threaddetail_video);

		bottomBar3 = (RelativeLayout) findViewById(R.id.detail_top);
		backLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		backIcon = (ImageView) findViewById(R.id.title_left);
		pageTextView = (TextView) findViewById(R.id.title_left_txt);
		collectIcon = (ImageView) findViewById(R.id.title_collect);
		fontImage = (ImageView) findViewById(R.id.title_more);

		bottomBar2 = (RelativeLayout) findViewById(R.id.threaddetail_showLayout);
		pageJumpText = (TextView) findViewById(R.id.threaddetail_title);
		backImage = (ImageView) findViewById(R.id.threaddetail_content);
		footerLayout = (LinearLayout) findViewById(R.id.threaddetail_title_bottom);
		resizeLayout = (ResizeLayout) findViewById(R.id.threaddetail_allLayout);
		bottomBar = (RelativeLayout) findViewById(R.id.threaddetail_footer);
		bottomBackground = (ImageView) findViewById(R.id.threaddetail_Layout_bg);
		likeButton = (ImageView) findViewById(R.id.threaddetail_score);
		commentButton = (TextView) findViewById(R.id.threaddetail_review_layout);
		replyCountText = (TextView) findViewById(R.id.threaddetail_review_num);
		shareButton = (ImageView) findViewById(R.id.threaddetail_share);
		inputBar = (RelativeLayout) findViewById(R.id.threaddetail_input_bar);
		dividerTop = (View) findViewById(R.id.topLine);
		emptyView = (View) findViewById(R.id.threaddetail_input_bar_bg);
		replyEdit = (EditText) findViewById(R.id.input_text);
		sendButton = (TextView) findViewById(R.id.input_button);
		noiText = (TextView) findViewById(R.id.tiezhi_noi);
		bottomLayout = (RelativeLayout) findViewById(R.id.tiezhi_add_layout);
		addButton = (ImageView) findViewById(R.id.tiezhi_add);
		emojiImage = (ImageView) findViewById(R.id.tiezhi_expression);
		bottomFrameLayout = (FrameLayout) findViewById(R.id.threaddetail_bottom_FrameLayout);
		imageGridView = (GridView) findViewById(R.id.threaddetail_img_gridView);
		emojiLayout = (RelativeLayout) findViewById(R.id.threaddetail_face_layout);
		facePager = (ViewPager) findViewById(R.id.threaddetail_faceViewPager);
		faceDotLayout = (LinearLayout) findViewById(R.id.threaddetail_facedot);
		emojiButton = (ImageView) findViewById(R.id.faceOnePiece);
		collectIcon2 = (ImageView) findViewById(R.id.face1199);
		cameraButton = (ImageView) findViewById(R.id.faceEmoji);
		deleteButton2 = (ImageView) findViewById(R.id.faceDelete);
		fontLayout = (RelativeLayout) findViewById(R.id.threaddetail_font_Layout);
		fontLayoutBg = (ImageView) findViewById(R.id.threaddetail_font_Layout_bg);
		authorText = (TextView) findViewById(R.id.threaddetail_font_Layout_middle_line);
		decreaseFontButton = (TextView) findViewById(R.id.threaddetail_font_reduce);
		floorNumberText = (TextView) findViewById(R.id.threaddetail_font_add);
		jumpButton = (Button) findViewById(R.id.threaddetail_page_turning);
		authorLayout = (RelativeLayout) findViewById(R.id.threaddetail_jumpage);
		footerBarRight = (RelativeLayout) findViewById(R.id.threaddetail_jumpage_tag);
		footerLine = (TextView) findViewById(R.id.threaddetail_jumpage_middle_line);
		footerTextLeft = (TextView) findViewById(R.id.prev_page);
		countText = (TextView) findViewById(R.id.next_page);
		footerPanel = (LinearLayout) findViewById(R.id.page_seekBar_layout);
		pageSeekBar = (SeekBar) findViewById(R.id.page_seekBar);
		bottomBarLayout = (LinearLayout) findViewById(R.id.threaddetail_title_more);
		titleMoreTab = (LinearLayout) findViewById(R.id.threaddetail_title_more_tab);
		menuImage = (ImageView) findViewById(R.id.threaddetail_title_more_middle_line);
		moreLayout = (LinearLayout) findViewById(R.id.threaddetail_title_more_tab2);
		menuMaskView = (View) findViewById(R.id.threaddetail_title_more_black);
		moreDayNightIcon = (ImageView) findViewById(R.id.threaddetail_more_dayornight);
		downImage = (ImageView) findViewById(R.id.threaddetail_more_font);
		authorFilterButton = (ImageView) findViewById(R.id.threaddetail_more_louzuorall);
		backToTopImage = (ImageView) findViewById(R.id.threaddetail_more_mode);
		adminButton = (ImageView) findViewById(R.id.threaddetail_more_adm);
		deleteButton = (ImageView) findViewById(R.id.threaddetail_more_del);
		adviceIcon = (ImageView) findViewById(R.id.threaddetail_more_advice);
		moreAdmLine = (View) findViewById(R.id.threaddetail_more_adm_line);
		emotionImage = (ImageView) findViewById(R.id.threaddetail_more_jubao);
		divider1 = (View) findViewById(R.id.threaddetailweb_line1);
		divider2 = (View) findViewById(R.id.threaddetailweb_line2);
		divider3 = (View) findViewById(R.id.threaddetailweb_line3);
		divider4 = (View) findViewById(R.id.threaddetailweb_line4);
		divider5 = (View) findViewById(R.id.threaddetailweb_line5);
		webView = (WebView) findViewById(R.id.threaddetail_webview);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void InitView() {
		isScrolling = getIntent().getBooleanExtra("isWeb", false);

		// 从相册列表调出
		isFromPhotoList = getIntent().getBooleanExtra("isFromPhotoList", false);

		isInputFocused = getIntent().getBooleanExtra("isReply", false);
		try {
			draftDao = new PostDraftDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		authorId = getIntent().getLongExtra("puid", 0);
		if (authorId == 0) {
			hasAnchor = false;
		} else {
			hasAnchor = true;
		}
		isAdvThread = getIntent().getBooleanExtra("advThread", false);

		initGesture(webView);

		boolean isAdm = getIntent().getBooleanExtra("isAdm", false);
		if (isAdm) {
			adminButton.setVisibility(View.VISIBLE);
			moreAdmLine.setVisibility(View.VISIBLE);
		} else {
			adminButton.setVisibility(View.INVISIBLE);
			moreAdmLine.setVisibility(View.INVISIBLE);
		}

		isFan = getIntent().getBooleanExtra("isFan", false);

		isFirstLoad = isWifi();
		if (AppGlobals.mAppContent.isImageWifiOnly()) {
			if (isFirstLoad == true) {
				hasImg = true;
			} else {
				hasImg = false;
			}
		} else {
			hasImg = true;
		}
		nightMode = AppGlobals.mAppContent.isNightMode();
		fontSize = AppGlobals.mAppContent.getFontSize();
		isCollected = AppGlobals.mAppContent.isPressPageMode();
		setDayOrNightUI(!nightMode);
		jumpButton.setVisibility(View.GONE);
		backImage.setVisibility(View.GONE);
		bottomBar2.setVisibility(View.GONE);

		replyEdit.setHint(R.string.threaddetail_hint);
		inputBar.setVisibility(View.VISIBLE);

		setMetrics();

		showFooterLayout(1);

		bottomBarLayout.setVisibility(View.GONE);

		selectedIndex = DensityUtil.dip2px(ThreadDetailWebActivity.this, 44.0F);

		postId = getIntent().getLongExtra("pid", 0);
		forumId = getIntent().getLongExtra("fid", -1);
		threadId = getIntent().getLongExtra("tid", -1);
		currentPage = getIntent().getIntExtra("page", 1);
		boolean isFav = getIntent().getBooleanExtra("isFav", false);
		if (isFav) {
			favoriteState = 1;
			favFlag = 1;
		}
		if (favoriteState == 1) {
			if (!nightMode) {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);// 如果收藏就是紅色
			} else {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);// 如果收藏就是紅色
			}
		}
		cityName = getIntent().getStringExtra("cname");
		if (cityName == null || "".equals(cityName)) {
			cityName = "hangzhou";
		}

		appDmParams = new StringBuffer().append("&_appdm_")
				.append(CommonUtils2.getAppDmParam(cityName, String.valueOf(forumId), String.valueOf(threadId), String.valueOf(currentPage)))
				.toString();
		categoryName = CommonUtils2.getDomain(this, cityName);

		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.addJavascriptInterface(new JsBridge(this), "WebViewJavascriptBridge");
		webView.addJavascriptInterface(new WebOpenJavaScriptInterface(this, webView),
				"webOpenJSBridge");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		View normalView = getLayoutInflater().inflate(R.layout.novideo_layout, null);
		inputPanel = new VideoChromeClient(normalView, videoFrameLayout, normalView);
		webView.setWebChromeClient(inputPanel);
		UrlOpener.bind(ThreadDetailWebActivity.this, webView);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完成后传入帖子参数
				if (autoLoadImages) {
					webView.loadUrl("javascript:setTopHold(44)");
					try {
						if (hasAnchor) {
							webView.loadUrl("javascript:getThreadView("
									+ setArguments(0, authorId, postId) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView("
									+ setArguments(currentPage, authorId, postId, false) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();
			}

		});
	}

	// 得到后面跟帖内容
	public void LastPageLoadMore(String url) {
		try {
			url = ContentEncoder.encode(ContentCodec.format(CommonUtils.parseContent(this, url), this));
			if (webView != null) {
				webView.loadUrl("javascript:getNewFollowView('" + url + "')");
			}
		} catch (Exception e) {
		}
	}

	public JSONObject setArguments(int currentPage, long authorId, long postId) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fid", String.valueOf(forumId));
		jsonObject.put("tid", String.valueOf(threadId));
		jsonObject.put("domain", String.valueOf(categoryName));
		jsonObject.put("page", currentPage);
		jsonObject.put("uid", String.valueOf(AppGlobals.mAppContent.getUserId()));
		jsonObject.put("authorUid", String.valueOf(authorId));
		jsonObject.put("anchorPid", String.valueOf(postId));
		jsonObject.put("hasImg", String.valueOf(hasImg));
		jsonObject.put("isNight", String.valueOf(nightMode));
		jsonObject.put("isNovel", String.valueOf(enableSwipe));
		jsonObject.put("fontSize", fontSize);
		jsonObject.put("pageMode", isCollected ? "press" : "scroll");
		jsonObject.put("loadMore", "false");
		if (isFromPhotoList) {
			jsonObject.put("from", "image");
		} else {
			jsonObject.put("from", "normal");
		}
		return jsonObject;
	}

	public JSONObject setArguments(int currentPage, long authorId, long postId, boolean isWeb)
			throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fid", String.valueOf(forumId));
		jsonObject.put("tid", String.valueOf(threadId));
		jsonObject.put("domain", String.valueOf(categoryName));
		jsonObject.put("page", currentPage);
		jsonObject.put("uid", String.valueOf(AppGlobals.mAppContent.getUserId()));
		jsonObject.put("authorUid", String.valueOf(authorId));
		jsonObject.put("anchorPid", String.valueOf(postId));
		jsonObject.put("hasImg", String.valueOf(hasImg));
		jsonObject.put("isNight", String.valueOf(nightMode));
		jsonObject.put("isNovel", String.valueOf(isWeb));
		jsonObject.put("fontSize", fontSize);
		jsonObject.put("pageMode", isCollected ? "press" : "scroll");
		jsonObject.put("loadMore", "false");
		if (isFromPhotoList) {
			jsonObject.put("from", "image");
		} else {
			jsonObject.put("from", "normal");
		}
		return jsonObject;
	}

	public void showFooterLayout(int tag) {
		if (tag != 2) {
			replyToPid = 0;
		}
		switch (tag) {
			case 0:
				bottomBar.setVisibility(View.GONE);
				inputBar.setVisibility(View.GONE);
				fontLayout.setVisibility(View.GONE);
				authorLayout.setVisibility(View.GONE);
				break;
			case 1:
				bottomBar.setVisibility(View.VISIBLE);
				inputBar.setVisibility(View.GONE);
				fontLayout.setVisibility(View.GONE);
				authorLayout.setVisibility(View.GONE);
				break;
			case 2:
				bottomBar.setVisibility(View.GONE);
				inputBar.setVisibility(View.VISIBLE);
				fontLayout.setVisibility(View.GONE);
				authorLayout.setVisibility(View.GONE);
				break;
			case 3:
				bottomBar.setVisibility(View.GONE);
				inputBar.setVisibility(View.GONE);
				fontLayout.setVisibility(View.VISIBLE);
				authorLayout.setVisibility(View.GONE);
				break;
			case 4:
				bottomBar.setVisibility(View.GONE);
				inputBar.setVisibility(View.GONE);
				fontLayout.setVisibility(View.GONE);
				authorLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

}
