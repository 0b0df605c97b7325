package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FacePage;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.NumberUtils;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.SwipeBackLayout;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.communication.data.FileState;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.ResizeLayout;
import com.elrimex.elrimex.view.VideoChromeClient;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a thread in a WebView with swipe-back and routes WebView events to native UI through
 * handler messages.
 */
public class ThreadDetailWebActivity extends SwipeBackActivity {
	class IntegerPair {
		Integer first;
		Integer first2;

		/**
		 * The argument order is reversed from the field names: the first argument goes to first2
		 * and the second goes to first.
		 */
		IntegerPair(Integer f2, Integer f1) {
			first2 = f2;
			first = f1;
		}

		public Integer getFirst() {
			return first;
		}

		public void setFirst(Integer first) {
			this.first = first;
		}

		public Integer getFirst2() {
			return first2;
		}

		public void setFirst2(Integer first2) {
			this.first2 = first2;
		}

	}

	class ShareImageAdapter extends BaseAdapter {
		List<IntegerPair> items;

		public ShareImageAdapter(List<IntegerPair> items) {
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
			// A recycled row view is reused and only inflated when none is passed in.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.share_img, null);
			}
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.shareImage);
			// first holds a drawable resource id used as the tile background.
			iv.setBackgroundResource(items.get(position).getFirst());
			return convertView;
		}

	}

	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PICK_IMAGE = 1;
	private static final int MAX_SHOW_COUNT = 2;
	/**
	 * This is static, so every instance of the activity shares one catalog.
	 */
	public static List<GetNovelContentListResponseData.NovelContent> catalogList = null;

	private RelativeLayout bottomBar, inputBar, bottomBar2, bottomBar3,
			bottomLayout, bottomFrameLayout, emojiLayout;
	private LinearLayout bottomBarLayout, backLayout, titleMoreTab,
			moreLayout, footerPanel;

	private ImageView backImage, likeButton, collectIcon, shareButton,
			moreDayNightIcon, menuImage, bottomBackground, backToTopImage,
			downImage, adminButton, deleteButton, adviceIcon, backIcon,
			emojiButton, cameraButton, deleteButton2, fontLayoutBg, fontImage,
			emotionImage, addButton, emojiImage, authorFilterButton,
			collectIcon2;
	private View footerLine;
	private TextView commentButton, sendButton, footerTextLeft, pageJumpText,
			replyCountText, countText, statusText, authorText,
			floorNumberText, decreaseFontButton, pageTextView, infoText;
	private View dividerTop, moreAdmLine, divider1, divider2, divider3,
			divider4, divider5;
	private Button jumpButton;
	private EditText replyEdit;
	private RelativeLayout fontLayout, authorLayout;
	private FrameLayout footerBarRight;
	private SeekBar pageSeekBar;
	private View menuMaskView;
	private ViewPager facePager;
	private LinearLayout faceDotLayout;
	private FrameLayout videoFrameLayout;
	private FrameLayout contentFrameLayout;
	private GridView imageGridView;
	private WebView webView;
	private LinearLayout footerLayout;
	private ResizeLayout resizeLayout;
	private VideoChromeClient inputPanel;
	private File cameraFile;
	private Uri photoUri;
	private SwipeBackLayout swipeBackLayout;
	private Dialog loadingDialog,progressDialog;
	private IWXAPI wxApi;
	public GestureDetector gestureDetector;
	int savedPosition;
	private List<GetNovelContentListResponseData.NovelContent> catalogContents = new ArrayList<GetNovelContentListResponseData.NovelContent>();

	private PostDraftDao draftDao = null;

	private float density;
	private int screenWidth = 0;
	private int selectedIndex;
	private int replyIndex = 0;
	private long authorId = 0;
	private long authorPid = 0;
	private long forumId = -1;
	private long threadId = -1;
	private long postId = 0;
	private long replyToPid = 0;

	private String authorName = "";
	private String bidPYName = "";
	private String threadTitle = "";
	private String threadContent = "";
	private String cityName = "";
	private String categoryName = "";
	private String fontSize = "m";
	private String sortType = "";
	private String replyCount = "";
	private String appDmParams = "";

	private int totalPages = 1;// 总页数
	private int currentPage = 1;// 当前页
	private int catalogPage = 0;
	private int favoriteState = -1;
	private int favFlag = 0;
	private boolean isAdvThread = false;
	private boolean canShare = false;
	private boolean isLiked = false;
	private boolean hasImg = true;
	private boolean enableSwipe = true;
	private boolean nightMode = false;
	private boolean isCollected = false;
	private boolean autoLoadImages = true;
	private boolean hasAnchor = false;
	private boolean isPageLoading = false;
	private boolean faceShowing = false;
	private boolean faceAnimating = false;
	private boolean footerWasHidden = false;
	private boolean isFan = false;
	private boolean canRefresh = true;
	private boolean isPaused = false;

	/**
	 * Only these codes are named; the other cases use bare numbers.
	 */
	final int MSG_CAN_REFRESH_OFF = 9;
	final int MSG_CANCEL = 10;
	final int MSG_OPEN_GROUP = 12;

	private long currentTime = CommonUtils2.getTime();
	private String clientSecret = CommonUtils2.encode("CLIENT_SECRET_PLACEHOLDER"
			+ currentTime);
	private String apiVersion = "102";

	private long loadTimeout = 10000L;
	private long lastUploadTime, lastSendTime;
	private long lastLoadTime = 0, lastClickTime = 0;
	private boolean isScrolling = false;

	private boolean isFromPhotoList = false;
	private boolean isInputFocused = false;
	private boolean liked = false;
	private boolean footerAutoShow = false;
	private boolean isLoaded = false;
	private String lastDataJson = "";

	private List<String> imagePaths = new ArrayList<String>();

	private FacePage facePageAdapterOne, facePageAdapterTwo,
			facePageAdapterThree;
	private List<String> emojiTextsFirst;
	private List<String> emojiNames;
	private List<String> emojiTextsThird;
	private ImageGridAdapter imageAdapter;

	private String lockedState = "";
	private String sendResultJson = "";

	/**
	 * Messages run on the thread that created the activity. Case numbers select UI actions, and
	 * unlisted codes fall through to super.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.arg1 == 0) {
					collectIcon.setImageResource(R.drawable.tiezi_collect);
				} else {
					collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
				}

				// An empty count or "0" clears the label instead of showing "0 comments".
				if ("".equals(replyCount) || "0".equals(replyCount)) {
					replyCountText.setText("");
				} else {
					replyCountText.setText("共" + replyCount + "条评论");
				}

				// The rating check runs only when the user id is not 0.
				if (BaseFragmentActivity.mApplication.mAppContent.getUserId() != 0) {
					new IsRatedTask().execute(new Integer[0]);
				}
				// When the viewer is the thread author, the admin button is swapped for delete.
				if (authorId == BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
					adminButton.setVisibility(View.GONE);
					deleteButton.setVisibility(View.VISIBLE);
					moreAdmLine.setVisibility(View.VISIBLE);
				}
				break;

			case 2:
				setStatistics("990300_".concat(cityName).concat("_")
						.concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)).concat("_")
						.concat(String.valueOf(currentPage)).concat("_")
						.concat(String.valueOf(totalPages)));

				// The title replaces the jump text only when both the title and the current text
				// are non-blank.
				if (!"".equals(threadTitle)
						&& !"".equals(String
								.valueOf(pageJumpText.getText()).trim()))
					pageJumpText.setText(threadTitle);
				showPageBtn();
				// The button shows the position as "current/total", for example "3/10".
				StringBuffer pageStr = new StringBuffer();
				pageStr.append(currentPage);
				pageStr.append("/");
				pageStr.append(totalPages);
				jumpButton.setText(pageStr);

				// SeekBar positions are zero-based while pages start at 1. With 5 pages on page 3,
				// the max is 4 and the progress is 2; a single page gives max 0.
				pageSeekBar.setMax(totalPages - 1);
				pageSeekBar.setProgress(currentPage - 1);

				if (BaseFragmentActivity.mApplication.mAppContent.isShowGuide()) {
					show();
				}
				break;

			case 3:
				if (favoriteState == 1) {
					// Only pages 6, 11, 16 and so on (page > 3 and (page - 1) % 5 == 0) send the
					// bookmark to the server; page 1 also satisfies the modulo test, so the > 3
					// check keeps it local. Every other page only updates the local record.
					if (msg.getData().getInt("page") > 3
							&& (msg.getData().getInt("page") - 1) % 5 == 0) {
						new AddFavPostTask(threadId, msg.getData().getLong(
								"pid", 0), authorId, forumId, cityName,
								bidPYName, threadTitle).execute(new Long[0]);
					} else {
						insertOrupdateDB(msg.getData().getLong("pid", 0));
					}
				} else {
					insertOrupdateDB(msg.getData().getLong("pid", 0));
				}
				break;

			case 4:
				if (jumpButton.getVisibility() == View.GONE) {
					jumpButton.setVisibility(View.VISIBLE);
				}
				isPageLoading = false;
				pageSeekBar.setMax(totalPages - 1);
				pageSeekBar.setProgress(currentPage - 1);
				showFooterLayout(4);
				break;

			case 5:
				showFooterLayout(2);
				if (msg.getData() != null) {
					// The bundle must carry "pid" as a numeric string; a missing or non-numeric
					// value makes parseLong throw here.
					replyToPid = Long.parseLong(msg.getData().getString("pid"));
					if (msg.getData().getString("name") != null
							&& !"".equals(msg.getData().getString("name"))) {
						replyEdit.setHint("回复@".concat(msg.getData()
								.getString("name")));
					}
				}
				replyEdit.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) ThreadDetailWebActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// This toggles the keyboard open after the reply field takes focus.
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				break;

			case 6:
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						HisHomeActivity.class);
				intent.putExtra("hisUid", msg.getData().getLong("hisUid"));
				intent.putExtra("mCityName", cityName);
				startActivity(intent);
				ThreadDetailWebActivity.this.overridePendingTransition(
						R.anim.post_push_up, R.anim.post_push);
				break;

			case MSG_CAN_REFRESH_OFF:
				canRefresh = false;
				break;
			case 11:
				// Exceptions from showing the footer are ignored here.
				try {
					showFooterLayout(4);
				} catch (Exception e) {
				}
				break;
			case MSG_OPEN_GROUP:
				// Nothing opens unless "bidORother" is present and non-empty.
				if (msg.getData() != null
						&& msg.getData().getString("bidORother") != null
						&& msg.getData().getString("bidORother").length() > 0) {
					Intent intent1 = new Intent();
					// Only the type "BusinessCircle" opens the business list; a missing or other
					// type falls back to the interest group list.
					if (msg.getData().containsKey("type")&& "BusinessCircle".equals(msg.getData().getString("type"))) {
						intent1.setClass(ThreadDetailWebActivity.this, BusinessGroupThreadListActivity.class);
					}else{
						intent1.setClass(ThreadDetailWebActivity.this, InterestGroupThreadListActivity.class);
					}

					// A numeric value is passed as the long "bid"; anything else is passed
					// unchanged as "bidPYName".
					if (NumberUtils.isNumeric(msg.getData().getString("bidORother"))) {
						intent1.putExtra("bid", Long.parseLong(msg.getData()
								.getString("bidORother")));
					} else {
						intent1.putExtra("bidPYName",
								msg.getData().getString("bidORother"));
					}
					startActivity(intent1);
				}
				break;
			case 13:
				// 点赞
				if (msg.getData() != null) {
					String stringJson = msg.getData().getString("stringJson");
					if (stringJson != null && stringJson.length() > 0) {
						try {
							// The reply must hold a boolean "success"; if it is missing, the
							// JSONException is printed and the like state stays unchanged.
							JSONObject result = new JSONObject(stringJson);
							boolean success = result.getBoolean("success");
							if (success) {
								liked = true;
								// The liked icon depends on the current day or night mode.
								if(nightMode){
									likeButton.setImageResource(R.drawable.tiezi_shuru_liked_n);
								}else{
									likeButton.setImageResource(R.drawable.tiezi_score_zan_selector);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				break;

			case 14:
				if (msg.getData() != null) {
					Intent intent13 = new Intent(ThreadDetailWebActivity.this,
							LifeMuseumThreadActivity.class);
					// The museum page opens only with a non-empty "fileName"; "params" is
					// optional, and the result returns under request code 201.
					if (msg.getData().getString("fileName") != null
							&& !"".equals(msg.getData().getString("fileName"))) {
						intent13.putExtra("title",
								msg.getData().getString("title"));
						intent13.putExtra("fileName",
								msg.getData().getString("fileName"));
						if (msg.getData().getString("params") != null
								&& !"".equals(msg.getData().getString("params"))) {
							intent13.putExtra("params",
									msg.getData().getString("params"));
						}
						intent13.putExtra("fromAddress", "返回");
						startActivityForResult(intent13, 201);
					}
				}
				break;
			}
			// The base handler still receives every message after the switch.
			super.handleMessage(msg);
		}

	};

	private boolean isFirstLoad = true;
	boolean fromNotify = false;

	private MessageHandler resizeHandler = new MessageHandler();
	private String storageState = "";
	private int currentFacePage = 0;
	private ImageView[] dotViews;
	private List<String> imagePaths2 = new ArrayList<String>();
	private String baseUrl = AppPaths.BASE_URL;
	/**
	 * Soft references let the garbage collector drop cached bitmaps under memory pressure, so a
	 * lookup may find a cleared entry.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	@SuppressWarnings("unused")
	private int emojiTabType = 2;
	private CameraSdkParameterInfo cameraParams = new CameraSdkParameterInfo();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Images are cached in memory only. RGB_565 uses 2 bytes per pixel instead of 4 and has no
	 * alpha channel.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.camerasdk_pic_loading)
			.build();

	private int cpuCount = Runtime.getRuntime().availableProcessors();
	private int threadPoolSize = 1;
	/**
	 * The pool is fixed at construction with cpuCount × threadPoolSize threads, for example 4
	 * threads on a 4-core device.
	 */
	private final ExecutorService imageExecutor =Executors.newFixedThreadPool(cpuCount * threadPoolSize);
	private boolean allUploadsEnded = false;

	@SuppressWarnings("unused")
	private String onlineType = "";
	private String postContent = "";
	private boolean allImgReturned = true;
	private boolean isCameraOpen = false;

	private List<FileState> fileStates = new ArrayList<FileState>();

	private List<String> failedImages = new ArrayList<String>();

	@SuppressLint("HandlerLeak")
	Handler imageHandler = new Handler() {

		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			if (msg.what == 4) {
				// arg1 is the index of the image whose record is inserted.
				int downIndex = Integer.valueOf(String.valueOf(msg.arg1));
				insertOneImageDB(downIndex);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 is a successful reply. 2 and 3 show the same failure toast, and any other
			// value shows no toast.
			if (msg.what == 1) {
				// A failure while appending the new reply is swallowed, so the success toast and
				// the count update still run.
				try {
					LastPageLoadMore((String) msg.obj);
				} catch (Exception e) {
				}
				ToastHelper.show(ThreadDetailWebActivity.this, "回帖成功,威望+1");
				setThreadReviewAddOne();
			} else if (msg.what == 2) {
				ToastHelper.show(ThreadDetailWebActivity.this, "回帖失败，请重试");
			} else if (msg.what == 3) {
				ToastHelper.show(ThreadDetailWebActivity.this, "回帖失败，请重试");
			}
			// This cleanup runs for every message, so upload records, file states and notification
			// 1 are cleared whether the reply succeeded or not.
			deleteUpIamgeDB();
			fileStates.clear();
			BaseFragmentActivity.mApplication.mNotificationManager.cancel(1);
		}
	};
	
	private boolean favoriting = false;

	public ThreadDetailWebActivity() {
		super();
	}

	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.threaddetailweb_layout);

		setMetrics();
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout
				.setEdgeTrackingEnabled(1);
		// setMetrics must run first, since screenWidth is 0 until then and the edge would be 0. On
		// a 1080 px wide screen the swipe edge is 810 px.
		swipeBackLayout.setEdgeSize(screenWidth * 3 / 4);
		
		findView();
		InitView();
		initFooterSendView();
		setListener();
		setStatistics("990001_".concat(cityName).concat("_")
				.concat(String.valueOf(forumId)).concat("_")
				.concat(String.valueOf(threadId)));

	}

	@Override
	public void setStatistics(String value) {
		Statistics statisticEntity = new Statistics();
		statisticEntity.content = value;
		LoadData.getInstance().statisticsDate(statisticEntity, true);
	}

	@Override
	protected void onResume() {
		// When returning with the reply field focused, the footer and keyboard are restored;
		// otherwise the keyboard is hidden so it does not cover the page.
		if (isInputFocused) {
			showFooterLayout(2);
			replyEdit.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) ThreadDetailWebActivity.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			replyEdit.clearFocus();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
		}
		super.onResume();
	}
}
