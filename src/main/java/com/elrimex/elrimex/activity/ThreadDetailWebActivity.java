/*
 * Shows one forum or novel thread inside a WebView and wraps it in native controls: a title bar, a
 * bottom action bar, a reply editor with emoji and image panels, and font, page-jump and "more"
 * menus. Native code drives the page by loading javascript: URLs, mainly getThreadView with the
 * JSON built by setArguments. The page answers through JavascriptBridge, whose calls are mostly
 * turned into numbered messages for handler on the UI thread; dataReturn fills thread fields such
 * as page counts, author, reply count and favorite state. Replies without images go through
 * PublishPostTask. Replies with images go through UploadImg, PublishPostRunnable and one
 * UploadImageRunnable per image on imageExecutor, which share fileStates and finish in
 * replyHandler. Favorites, likes, rates and deletes run as AsyncTasks, and leaving through onBack
 * passes through favNovelThreads, which may save the reading position before the screen finishes.
 */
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
import androidx.viewpager.widget.ViewPager;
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
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.CookieBaseManager;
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
import android.graphics.Rect;
import android.net.http.SslError;
import android.view.MotionEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.ContentEncoder;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import java.sql.SQLException;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;
import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.common.ShareHelper;
import com.elrimex.elrimex.view.ViewClickListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.emoji.EmojiAdapter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.AdapterView;
import com.elrimex.elrimex.common.FaceGridConfig;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.AddMyFavThreadResponseData;
import com.elrimex.elrimex.communication.data.GetThreadRateListRequestData;
import com.elrimex.elrimex.communication.data.GetThreadRateListResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.util.ImageCompressor;
import java.io.IOException;
import android.app.ProgressDialog;
import android.webkit.JavascriptInterface;
import com.elrimex.elrimex.communication.data.DelForumThreadRequestData;
import com.elrimex.elrimex.communication.data.DelForumThreadResponseData;
import com.elrimex.elrimex.communication.data.GetNovelContentListRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.model.RateInfoData;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import org.json.JSONArray;

/**
 * Extends SwipeBackActivity, so a drag from the edge closes the screen. onCreate sizes that edge
 * to three quarters of the screen width; the reply editor and its panels set it to 0, and a tap
 * above the footer restores it.
 */
public class ThreadDetailWebActivity extends SwipeBackActivity {


    /**
     * Holds two Integer resource ids, text and image, with plain accessors; ShareImageAdapter
     * reads only image, as a cell background.
     */
    class IntegerPair {
        Integer text, image;

        /**
         * The first constructor argument goes to text and the second to image.
         */
        IntegerPair(Integer text, Integer imgFlag) {
            this.text = text;
            this.image = imgFlag;
        }

        public Integer getImage() {
            return image;
        }

        public void setImage(Integer image) {
            this.image = image;
        }

        public Integer getText() {
            return text;
        }

        public void setText(Integer text) {
            this.text = text;
        }
    }

	/**
	 * List adapter over IntegerPair items: getCount is the list size, getItem returns the pair,
	 * and getItemId is simply the position.
	 */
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
			// A recycled cell is reused as it is, so share_img is inflated only for cells the grid
			// has not handed back; the background is reset on every call, so a recycled cell never
			// keeps an old image.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.share_img, null);
			}
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.shareImage);
			// image holds a drawable resource id used as the tile background.
			iv.setBackgroundResource(items.get(position).getImage());
			return convertView;
		}

	}

	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PICK_IMAGE = 1;
	private static final int MAX_SHOW_COUNT = 2;
	/**
	 * Static handoff to NovelContentListActivity: the catalog button fills it with a copy of
	 * catalogContents just before starting that screen, and onDestroy sets it back to null.
	 */
	public static List<GetNovelContentListResponseData.NovelContent> catalogList = null;

	private RelativeLayout bottomBar, inputBar, bottomBar2, bottomBar3,
			bottomLayout, emojiLayout;
	private FrameLayout bottomFrameLayout;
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
	private RelativeLayout footerBarRight;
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
	/**
	 * Catalog entries appended by LoadNovelContentTask; the catalog button (backImage) is shown
	 * only while this list is non-empty, both when the task ends and when a downward drag restores
	 * the bars.
	 */
	private List<GetNovelContentListResponseData.NovelContent> catalogContents = new ArrayList<GetNovelContentListResponseData.NovelContent>();

	private PostDraftDao draftDao = null;

	/**
	 * Despite its name, this holds a touch Y coordinate, written by the gesture detector's onDown
	 * and by the WebView touch listener when the bars change; it is not a display density.
	 */
	private float density;
	private int screenWidth = 0;
	/**
	 * Set once in InitView to 44 dp converted to pixels for this screen, e.g. 132 px on a display
	 * with a density of 3.
	 */
	private int selectedIndex;
	private int replyIndex = 0;
	/**
	 * The thread author's uid, from the puid extra or, when that was 0, from the first dataReturn.
	 * A nonzero value makes the author-only view possible and decides whether the viewer sees
	 * delete instead of admin.
	 */
	private long authorId = 0;
	/**
	 * Post id of the opening floor, learned from dataReturn; while it is 0 the like button, report
	 * entry, rate-state request and rate-list request all do nothing.
	 */
	private long authorPid = 0;
	/**
	 * forumId and threadId stay -1 when the fid or tid extra is absent; they are sent to the page
	 * and the server as strings, for example "-1".
	 */
	private long forumId = -1;
	private long threadId = -1;
	/**
	 * Floor to anchor the view on. It comes from the pid extra, later from dataReturn's anchorPid
	 * while hasAnchor is set, or from the catalog result (request 3).
	 */
	private long postId = 0;
	/**
	 * Floor quoted by the next reply. showFooterLayout resets it for every tag except 2, and a tap
	 * above the footer also clears it, so the quote lasts only while the input bar stays open.
	 */
	private long replyToPid = 0;

	private String authorName = "";
	/**
	 * Filled from dataReturn's url field the first time it arrives; it is passed to ShareHelper
	 * and to the image viewer under the imageUrl key.
	 */
	private String bidPYName = "";
	private String threadTitle = "";
	private String threadContent = "";
	private String cityName = "";
	private String categoryName = "";
	/**
	 * One of "s", "m" or "l". The two font buttons step through these in order, save the choice to
	 * the app settings and send it to the page with setFontSize.
	 */
	private String fontSize = "m";
	/**
	 * Holds the rate count string taken from key 0 of rate_info in LikeTask and IsRatedTask
	 * results.
	 */
	private String sortType = "";
	/**
	 * Reply count as text from the first dataReturn, empty until then. Delete checks treat
	 * non-digit text as 0, floor deletion treats it as 1, and setThreadReviewAddOne turns an empty
	 * value into "1".
	 */
	private String replyCount = "";
	/**
	 * Built once in InitView from the city, forum, thread and page of that moment and returned
	 * unchanged to the page by getDMUrl.
	 */
	private String appDmParams = "";

	/**
	 * Both page numbers are 1-based and are overwritten by every dataReturn. The seek bar is
	 * 0-based, so it always gets max totalPages - 1 and progress currentPage - 1.
	 */
	private int totalPages = 1;// 总页数
	private int currentPage = 1;// 当前页
	/**
	 * Page number returned by the catalog request; passed as the page extra when
	 * NovelContentListActivity opens.
	 */
	private int catalogPage = 0;
	/**
	 * -1 until known, 0 not collected, 1 collected. Only dataReturn replaces -1; the isFav extra
	 * sets 1 before the page loads, and the add and cancel tasks switch between 0 and 1.
	 */
	private int favoriteState = -1;
	/**
	 * Becomes 1 whenever the thread was already collected on arrival (extra or first dataReturn);
	 * favNovelThreads then never offers the collect prompt on leaving.
	 */
	private int favFlag = 0;
	private boolean isAdvThread = false;
	/**
	 * Turns true after the first dataReturn; share taps before that only show a failure toast.
	 */
	private boolean canShare = false;
	/**
	 * Despite its name, this tracks whether the more menu (bottomBarLayout) is open; almost every
	 * menu action checks it and closes the menu first.
	 */
	private boolean isLiked = false;
	/**
	 * Sent to the page as hasImg. InitView makes it false only when the image setting limits
	 * images to Wi-Fi and Wi-Fi is neither connected nor connecting.
	 */
	private boolean hasImg = true;
	/**
	 * Sent as isNovel by the three-argument setArguments, which the author-only loads use; it is
	 * never changed here, so those loads always send "true".
	 */
	private boolean enableSwipe = true;
	private boolean nightMode = false;
	/**
	 * Despite the name, true means press (paged) mode and false scroll mode. It starts from the
	 * stored page-mode preference and is sent to the page as pageMode.
	 */
	private boolean isCollected = false;
	/**
	 * Gates two things: onPageFinished asks the page for the thread only while it is set, and
	 * dataReturn clears it after posting message 1. Login and image-setting results set it again
	 * before reloading, so that reload loads the thread and repeats message 1.
	 */
	private boolean autoLoadImages = true;
	/**
	 * True while the view is anchored to the author's floors. It picks which setArguments overload
	 * each load uses and which icon the author filter shows.
	 */
	private boolean hasAnchor = false;
	/**
	 * Set by the page's pageJump callback and cleared by message 4 or by showPageBtn when the jump
	 * panel is visible; while set, press mode keeps the jump button even near the end.
	 */
	private boolean isPageLoading = false;
	/**
	 * Written by the resize handler: true after the layout shrank (keyboard shown), false after it
	 * grew. Several handlers use it to decide whether to hide the keyboard or to show the panel
	 * directly.
	 */
	private boolean faceShowing = false;
	/**
	 * Marks a touch that began on the attach or emoji button while the keyboard was up; the next
	 * grow event then keeps the bottom panel open, and a short-lived thread clears the mark 300 ms
	 * later.
	 */
	private boolean faceAnimating = false;
	/**
	 * Set when a tap above the footer had to bring back a hidden bottom bar; the WebView listener
	 * then consumes the next ACTION_UP so that tap does nothing else in the page.
	 */
	private boolean footerWasHidden = false;
	private boolean isFan = false;
	private boolean canRefresh = true;
	/**
	 * Marks that the page was reloaded after a login or image-setting result; onBack then sets
	 * RESULT_OK so the caller can refresh.
	 */
	private boolean isPaused = false;

	/**
	 * Message codes that handler shares with the bridge; the other codes used by handler are plain
	 * numbers in its switch.
	 */
	final int MSG_CAN_REFRESH_OFF = 9;
	final int MSG_CANCEL = 10;
	final int MSG_OPEN_GROUP = 12;

	/**
	 * currentTime and clientSecret are both replaced each time the page calls getClientkey, before
	 * being returned to it.
	 */
	private long currentTime = CommonUtils2.getTime();
	private String clientSecret = CommonUtils2.encode("CLIENT_SECRET_PLACEHOLDER"
			+ currentTime);
	/**
	 * Returned to the page as client_id by getClientkey.
	 */
	private String apiVersion = "102";

	/**
	 * Reading time in milliseconds after the first dataReturn; favNovelThreads offers to collect
	 * an uncollected anchored thread only after more than this.
	 */
	private long loadTimeout = 10000L;
	/**
	 * Despite the names, initializeUploadData stores the thread id in lastUploadTime and the
	 * quoted floor in lastSendTime; PublishPostRunnable sends them as tid and quote pid.
	 */
	private long lastUploadTime, lastSendTime;
	/**
	 * lastLoadTime is stamped by the first dataReturn only; favNovelThreads reuses lastClickTime
	 * to hold the time spent reading since then.
	 */
	private long lastLoadTime = 0, lastClickTime = 0;
	private boolean isScrolling = false;

	/**
	 * From the isFromPhotoList extra: sends from=image instead of normal to the page, and only
	 * then does getRateListDate fetch rates.
	 */
	private boolean isFromPhotoList = false;
	/**
	 * From the isReply extra; onResume opens the reply bar and keyboard when it is set.
	 */
	private boolean isInputFocused = false;
	/**
	 * Whether the viewer has liked the opening floor. A tap sets it before the request, LikeTask
	 * clears it on failure, and IsRatedTask replaces it with the server's answer.
	 */
	private boolean liked = false;
	/**
	 * True when dataReturn repeats exactly the last data while on the last page; isToBottom then
	 * brings the bars back when the view reaches the bottom.
	 */
	private boolean footerAutoShow = false;
	/**
	 * Set after a night-mode change; onBack then sets RESULT_OK so the caller sees that something
	 * changed.
	 */
	private boolean isLoaded = false;
	/**
	 * The previous dataReturn text, compared with the next one to compute footerAutoShow.
	 */
	private String lastDataJson = "";

	private List<String> imagePaths = new ArrayList<String>();

	/**
	 * One cached pager adapter per emoji category (0, 1 and 2), built on first use by initFacePage
	 * and reused afterwards.
	 */
	private FacePage facePageAdapterOne, facePageAdapterTwo,
			facePageAdapterThree;
	private List<String> emojiTextsFirst;
	private List<String> emojiNames;
	private List<String> emojiTextsThird;
	private ImageGridAdapter imageAdapter;

	/**
	 * The islocked text from the first dataReturn. Empty means not loaded yet, and both delete
	 * handlers then only ask the user to try again later.
	 */
	private String lockedState = "";
	private String sendResultJson = "";

	/**
	 * UI-thread dispatcher. Bridge callbacks arrive on a WebView background thread, so they post a
	 * message here, and each what code is one UI action.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Sent once per load cycle by dataReturn, with arg1 holding favoriteState; only 0
			// shows the uncollected icon. It also starts IsRatedTask for a logged-in viewer and
			// swaps the admin entry for the delete entry when the viewer wrote the thread.
			case 1:
				if (msg.arg1 == 0) {
					collectIcon.setImageResource(R.drawable.tiezi_collect);
				} else {
					collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
				}

				if ("".equals(replyCount) || "0".equals(replyCount)) {
					replyCountText.setText("");
				} else {
					replyCountText.setText("共" + replyCount + "条评论");
				}

				if (BaseFragmentActivity.mApplication.mAppContent.getUserId() != 0) {
					new IsRatedTask().execute(new Integer[0]);
				}
				if (authorId == BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
					adminButton.setVisibility(View.GONE);
					deleteButton.setVisibility(View.VISIBLE);
					moreAdmLine.setVisibility(View.VISIBLE);
				}
				break;

			// Sent after every dataReturn: logs the page view with page and page count, refreshes
			// the title and page controls, and shows the guide overlay when the guide flag is
			// still set.
			case 2:
				setStatistics("990300_".concat(cityName).concat("_")
						.concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)).concat("_")
						.concat(String.valueOf(currentPage)).concat("_")
						.concat(String.valueOf(totalPages)));

				// The title bar text is replaced only when the thread title is known and the
				// current text is not blank.
				if (!"".equals(threadTitle)
						&& !"".equals(String
								.valueOf(pageJumpText.getText()).trim()))
					pageJumpText.setText(threadTitle);
				showPageBtn();
				StringBuffer pageStr = new StringBuffer();
				pageStr.append(currentPage);
				pageStr.append("/");
				pageStr.append(totalPages);
				jumpButton.setText(pageStr);

				// For page 3 of 7 the bar gets max 6 and progress 2; the jump button above shows
				// "3/7".
				pageSeekBar.setMax(totalPages - 1);
				pageSeekBar.setProgress(currentPage - 1);

				if (BaseFragmentActivity.mApplication.mAppContent.isShowGuide()) {
					show();
				}
				break;

			// Sent for anchored views. A collected thread saves the floor on the server only on
			// pages 6, 11, 16 and so on (page above 3 and page - 1 divisible by 5); other pages,
			// and uncollected threads, record the floor in the local draft table.
			case 3:
				if (favoriteState == 1) {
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

			// Sent after the page reports a page jump: ensures the jump button is visible, clears
			// isPageLoading, resyncs the seek bar and opens the jump panel (tag 4).
			case 4:
				if (jumpButton.getVisibility() == View.GONE) {
					jumpButton.setVisibility(View.VISIBLE);
				}
				isPageLoading = false;
				pageSeekBar.setMax(totalPages - 1);
				pageSeekBar.setProgress(currentPage - 1);
				showFooterLayout(4);
				break;

			// Opens the reply bar quoting a floor. pid must parse as a long or parseLong throws;
			// the hint names the quoted user only when a non-empty name is given.
			// showFooterLayout(2) runs first because it is the one tag that keeps replyToPid.
			case 5:
				showFooterLayout(2);
				if (msg.getData() != null) {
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
				// With flag 0 the toggle shows the keyboard when it is hidden; HIDE_NOT_ALWAYS
				// lets it hide again only if it was not forced open.
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				break;

			// Opens the user's home page with the uid from the bundle and this screen's cityName,
			// using the push-up animation pair.
			case 6:
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						HisHomeActivity.class);
				intent.putExtra("hisUid", msg.getData().getLong("hisUid"));
				intent.putExtra("mCityName", cityName);
				startActivity(intent);
				ThreadDetailWebActivity.this.overridePendingTransition(
						R.anim.post_push_up, R.anim.post_push);
				break;

			// Sent from isLoadFinish; canRefresh is set back to true by isToBottom when the bottom
			// is reached in scroll mode.
			case MSG_CAN_REFRESH_OFF:
				canRefresh = false;
				break;
			case 11:
				try {
					showFooterLayout(4);
				} catch (Exception e) {
				}
				break;
			// An empty or missing bidORother does nothing. Type BusinessCircle opens the business
			// list, any other type the interest-group list; a numeric value travels as the long
			// bid extra, anything else as bidPYName.
			case MSG_OPEN_GROUP:
				if (msg.getData() != null
						&& msg.getData().getString("bidORother") != null
						&& msg.getData().getString("bidORother").length() > 0) {
					Intent groupIntent = new Intent();
					if (msg.getData().containsKey("type")&& "BusinessCircle".equals(msg.getData().getString("type"))) {
						groupIntent.setClass(ThreadDetailWebActivity.this, BusinessGroupThreadListActivity.class);
					}else{
						groupIntent.setClass(ThreadDetailWebActivity.this, InterestGroupThreadListActivity.class);
					}

					// Example: "1024" is sent as bid 1024, while a pinyin-style name such as
					// "hangzhou" is sent as bidPYName.
					if (NumberUtils.isNumeric(msg.getData().getString("bidORother"))) {
						groupIntent.putExtra("bid", Long.parseLong(msg.getData()
								.getString("bidORother")));
					} else {
						groupIntent.putExtra("bidPYName",
								msg.getData().getString("bidORother"));
					}
					startActivity(groupIntent);
				}
				break;
			// Sent by awardedFinish with the page's JSON; only a parsable object whose success is
			// true marks the thread liked and switches the icon for the current theme. Parse
			// errors are printed and ignored.
			case 13:
				// 点赞
				if (msg.getData() != null) {
					String stringJson = msg.getData().getString("stringJson");
					if (stringJson != null && stringJson.length() > 0) {
						try {
							JSONObject result = new JSONObject(stringJson);
							boolean success = result.getBoolean("success");
							if (success) {
								liked = true;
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

			// Opens an embedded page for request 201 only when fileName is non-empty; the title
			// and optional params travel with it, and its result comes back in onActivityResult
			// under 201.
			case 14:
				if (msg.getData() != null) {
					Intent museumIntent = new Intent(ThreadDetailWebActivity.this,
							LifeMuseumThreadActivity.class);
					if (msg.getData().getString("fileName") != null
							&& !"".equals(msg.getData().getString("fileName"))) {
						museumIntent.putExtra("title",
								msg.getData().getString("title"));
						museumIntent.putExtra("fileName",
								msg.getData().getString("fileName"));
						if (msg.getData().getString("params") != null
								&& !"".equals(msg.getData().getString("params"))) {
							museumIntent.putExtra("params",
									msg.getData().getString("params"));
						}
						museumIntent.putExtra("fromAddress", "返回");
						startActivityForResult(museumIntent, 201);
					}
				}
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Despite the name, InitView uses it to hold whether Wi-Fi is connected or connecting when the
	 * screen starts.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Despite the name, true while the latest finger move went upward (content scrolling down); on
	 * ACTION_UP it starts the scroll-stop polling.
	 */
	boolean fromNotify = false;

	/**
	 * Receives the resize events produced by resizeLayout's listener.
	 */
	private MessageHandler resizeHandler = new MessageHandler();
	private String storageState = "";
	/**
	 * Page index currently shown in the emoji pager; with the category's page size it turns a
	 * tapped cell into an index into the emoji lists.
	 */
	private int currentFacePage = 0;
	private ImageView[] dotViews;
	/**
	 * Paths of images attached to the pending reply, kept equal to cameraParams' image list.
	 * ImageGridAdapter, setImgNub and the send button read it; the grid allows at most 9.
	 */
	private List<String> replyImagePaths = new ArrayList<String>();
	private String baseUrl = AppPaths.BASE_URL;
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	@SuppressWarnings("unused")
	private int emojiTabType = 2;
	/**
	 * Parameters handed to PhotoPickActivity and replaced by the copy it returns, so selections
	 * made there survive between picker visits.
	 */
	private CameraSdkParameterInfo cameraParams = new CameraSdkParameterInfo();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Thumbnails are cached in memory only, decoded as RGB_565 and rotated according to EXIF data,
	 * with a loading drawable until ready.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.camerasdk_pic_loading)
			.build();

	/**
	 * The upload pool has one thread per available processor (threadPoolSize is 1), e.g. 8 on an
	 * eight-core device; onDestroy shuts it down, and after that no retries are queued.
	 */
	private int cpuCount = Runtime.getRuntime().availableProcessors();
	private int threadPoolSize = 1;
	private final ExecutorService imageExecutor =Executors.newFixedThreadPool(cpuCount * threadPoolSize);
	/**
	 * Written by isImgUpEnd from upload threads and read by the publish thread's wait loop;
	 * volatile makes each write visible to that loop.
	 */
	private volatile boolean allUploadsEnded = false;

	@SuppressWarnings("unused")
	private String onlineType = "";
	private String postContent = "";
	/**
	 * Result of hasAllImg: true only when every image slot has a non-empty aid.
	 */
	private boolean allImgReturned = true;
	private boolean isCameraOpen = false;

	/**
	 * One FileState per attached image, in the same order as the paths. Each worker writes only
	 * its own slot: compressed file, uploading flag and returned aid.
	 */
	private List<FileState> fileStates = new ArrayList<FileState>();

	/**
	 * Despite the name, initializeUploadData stores here the image paths of the reply being sent;
	 * readfileNum copies them into fileStates.
	 */
	private List<String> failedImages = new ArrayList<String>();

	/**
	 * Runs on the UI thread: message 4, with arg1 as the slot index, records that slot's returned
	 * aid in the image table.
	 */
	@SuppressLint("HandlerLeak")
	Handler imageHandler = new Handler() {

		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			if (msg.what == 4) {
				int downIndex = Integer.valueOf(String.valueOf(msg.arg1));
				insertOneImageDB(downIndex);
			}
		}
	};

	/**
	 * Final stage of an image reply. 1 loads the new floor into the page and bumps the count; 2
	 * and 3 only show a failure toast. In every case it deletes compressed files and their rows,
	 * clears fileStates and cancels notification 1.
	 */
	@SuppressLint("HandlerLeak")
	Handler replyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				try {
					// obj is the publish response as JSON; failures while rendering it are
					// ignored, so the success toast and count bump still happen.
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
			deleteUpIamgeDB();
			fileStates.clear();
			BaseFragmentActivity.mApplication.mNotificationManager.cancel(1);
		}
	};
	
	/**
	 * Guards the collect icon against overlapping requests: set in onPreExecute of the add and
	 * cancel tasks and cleared in their result handlers.
	 */
	private boolean favoriting = false;

	public ThreadDetailWebActivity() {
		super();
	}

	/** A reply result as the JSON text the page script reads. */
	private String toJsonString(Object response) {
		// Gson serializes fields by reflection, so renaming fields of the response classes changes
		// the JSON that getNewFollowView receives.
		return new com.google.gson.Gson().toJson(response);
	}

	/**
	 * setMetrics fills screenWidth before the swipe edge is sized to three quarters of it, e.g.
	 * 810 px on a 1080 px screen. findView must come before InitView, initFooterSendView and
	 * setListener, which all use the bound views, and the launch statistic is built only after
	 * InitView has read city, forum and thread.
	 */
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
		swipeBackLayout.setEdgeSize(screenWidth * 3 / 4);
		
		findView();
		InitView();
		initFooterSendView();
		setListener();
		setStatistics("990001_".concat(cityName).concat("_")
				.concat(String.valueOf(forumId)).concat("_")
				.concat(String.valueOf(threadId)));

	}

	/**
	 * Wraps the value in a Statistics record and hands it to LoadData. Callers build values as an
	 * event code followed by underscore-joined fields, e.g. "990001_hangzhou_12_345".
	 */
	@Override
	public void setStatistics(String value) {
		Statistics statisticEntity = new Statistics();
		statisticEntity.content = value;
		LoadData.getInstance().statisticsDate(statisticEntity, true);
	}

	/**
	 * Runs on every return to the screen: started for a reply, it reopens the input bar and
	 * keyboard; otherwise it clears focus and hides the keyboard.
	 */
	@Override
	public void onResume() {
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

	/**
	 * Host for the one-time guide overlay added and removed by show().
	 */
	private FrameLayout frameLayout;

	private View emptyView;

	final int presetValue = 0;

	boolean stateFlag;

	/**
	 * Sees every touch before child views. On ACTION_DOWN it decides whether the touch started on
	 * the attach or emoji button while the keyboard is up, collapses the reply editor for any tap
	 * above the footer, and closes the more menu for taps above and left of it. The event is
	 * always passed on.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			// Cleared on each new touch, so only a touch that starts on one of the two buttons
			// keeps the panel open through the resize that follows.
			faceAnimating = false;

			Rect rect = new Rect();
			bottomLayout.getGlobalVisibleRect(rect);
			if (ev.getY() > rect.top && ev.getY() < rect.bottom && ev.getX() > rect.left
					&& ev.getX() < rect.right && inputBar.getVisibility() == View.VISIBLE
					&& faceShowing) {
				faceAnimating = true;
			}
			Rect emojiRect = new Rect();
			emojiImage.getGlobalVisibleRect(emojiRect);
			if (ev.getY() > emojiRect.top && ev.getY() < emojiRect.bottom && ev.getX() > emojiRect.left
					&& ev.getX() < emojiRect.right && inputBar.getVisibility() == View.VISIBLE
					&& faceShowing) {
				faceAnimating = true;
			}
			// 用于点击底部框的外部时隐藏底部框
			Rect footerRect = new Rect();
			footerLayout.getGlobalVisibleRect(footerRect);
			// Example: with the footer's top edge at 1700 px, a tap at y = 900 collapses the
			// editor, drops the quoted floor and shows the action bar again.
			if (ev.getY() < footerRect.top) {
				replyEdit.clearFocus();
				bottomFrameLayout.setVisibility(View.GONE);
				replyToPid = 0;
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				if (bottomBar.getVisibility() == View.GONE) {
					footerWasHidden = true;
				}
				showFooterLayout(1);
				// Restores the three-quarter swipe edge that the editor handlers set to 0.
				swipeBackLayout.setEdgeSize(screenWidth * 3 / 4);
			}
			// 用于点击更多框以外的部分时隐藏更多框
			Rect moreTabRect = new Rect();
			Rect fontImageRect = new Rect();
			titleMoreTab.getGlobalVisibleRect(moreTabRect);
			fontImage.getGlobalVisibleRect(fontImageRect);
			// The menu closes only when it is open and the tap lies both above the menu tab and
			// left of the more icon, so taps on the icon itself are left to its own handler.
			if (ev.getY() < moreTabRect.top && ev.getX() < fontImageRect.left
					&& bottomBarLayout.getVisibility() == View.VISIBLE) {
				bottomBarLayout.setVisibility(View.GONE);
				fontImage.setImageResource(R.drawable.tiezi_more);
				isLiked = false;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private TextView noiText;

	/**
	 * Binds fields to layout views. Several field names do not match their ids (fontImage is
	 * title_more, backImage the catalog button, floorNumberText the font increase button), so
	 * check the id before changing behaviour.
	 */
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
		imageCountText = (TextView) findViewById(R.id.tiezhi_noi);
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

	/**
	 * Reads the launch extras, chooses image, theme, font and page-mode settings, builds
	 * appDmParams and the domain, and then configures the WebView: JavaScript and DOM storage on,
	 * two bridges attached, a chrome client for video and a client that drives the thread load
	 * when a page finishes.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void InitView() {
		isScrolling = getIntent().getBooleanExtra("isWeb", false);

		// 从相册列表调出
		isFromPhotoList = getIntent().getBooleanExtra("isFromPhotoList", false);

		isInputFocused = getIntent().getBooleanExtra("isReply", false);
		try {
			// If the DAO cannot be created, draftDao stays null.
			draftDao = new PostDraftDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A nonzero puid extra opens the screen already anchored on the author's floors.
		authorId = getIntent().getLongExtra("puid", 0);
		if (authorId == 0) {
			hasAnchor = false;
		} else {
			hasAnchor = true;
		}
		isAdvThread = getIntent().getBooleanExtra("advThread", false);

		initGesture(webView);

		// Admin entries are made INVISIBLE rather than GONE for non-admins, so they keep their
		// place in the menu layout.
		boolean isAdm = getIntent().getBooleanExtra("isAdm", false);
		if (isAdm) {
			adminButton.setVisibility(View.VISIBLE);
			moreAdmLine.setVisibility(View.VISIBLE);
		} else {
			adminButton.setVisibility(View.INVISIBLE);
			moreAdmLine.setVisibility(View.INVISIBLE);
		}

		isFan = getIntent().getBooleanExtra("isFan", false);

		// With images limited to Wi-Fi and no Wi-Fi connected or connecting, hasImg is false;
		// otherwise it is true.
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

		// Example: at a density of 2.0, 44 dp becomes 88 px.
		selectedIndex = DensityUtil.dip2px(ThreadDetailWebActivity.this, 44.0F);

		postId = getIntent().getLongExtra("pid", 0);
		forumId = getIntent().getLongExtra("fid", -1);
		threadId = getIntent().getLongExtra("tid", -1);
		currentPage = getIntent().getIntExtra("page", 1);
		// A thread opened from favorites starts collected, and favFlag keeps the collect prompt
		// away on leaving.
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
		// A missing or empty city falls back to "hangzhou", which then feeds the domain,
		// statistics and requests.
		if (cityName == null || "".equals(cityName)) {
			cityName = "hangzhou";
		}

		// The value begins with "&_appdm_" and captures forumId, threadId and currentPage as read
		// from the extras, before any dataReturn changes them.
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
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The page reaches JavascriptBridge as WebViewJavascriptBridge and the shared interface as
		// webOpenJSBridge.
		webView.addJavascriptInterface(new JavascriptBridge(this), "WebViewJavascriptBridge");
		webView.addJavascriptInterface(new WebOpenJavaScriptInterface(this, webView),
				"webOpenJSBridge");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// inputPanel is the chrome client that moves full-screen video into videoFrameLayout;
		// onBackPressed asks it first.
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

			// Returning true means this client handles every navigation itself: URLs in the cookie
			// domain are loaded here, any other URL goes to an external app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the site's own pages load here, where the bridges are attached.
				if (CookieBaseManager.meetCookieDomain(url)) {
					webView.loadUrl(url);
				} else {
					CommonUtil.startExtApp(ThreadDetailWebActivity.this, url);
				}
				return true;
			}

			// Runs after each page load, including reloads after login or image-setting changes.
			// While autoLoadImages is set, it asks for the author-only view from page 0 when
			// anchored, or the current page otherwise.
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

			// Any certificate error cancels the load instead of proceeding.
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();
			}

		});
	}

	// 得到后面跟帖内容
	public void LastPageLoadMore(String url) {
		// Turns a publish result into page content: parses it, formats and encodes it, then calls
		// getNewFollowView with it inside single quotes. Any exception is caught, and nothing is
		// sent in that case.
		try {
			url = ContentEncoder.encode(ContentCodec.format(CommonUtils.parseContent(this, url), this));
			if (webView != null) {
				webView.loadUrl("javascript:getNewFollowView('" + url + "')");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the getThreadView argument object for author-only loads. isNovel comes from
	 * enableSwipe; ids and flags go as strings, page as a number. Example: page 2, author 77,
	 * anchor 0 gives "page":2, "authorUid":"77", "anchorPid":"0", with loadMore always "false".
	 */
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
		// isCollected true maps to "press", false to "scroll".
		jsonObject.put("pageMode", isCollected ? "press" : "scroll");
		jsonObject.put("loadMore", "false");
		if (isFromPhotoList) {
			jsonObject.put("from", "image");
		} else {
			jsonObject.put("from", "normal");
		}
		return jsonObject;
	}

	/**
	 * Same object as the three-argument form, but isNovel comes from isWeb; every caller here
	 * passes false.
	 */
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

	/**
	 * Shows at most one bottom panel: 0 none, 1 the action bar, 2 the reply input, 3 the font
	 * panel, 4 the page-jump panel. Any other tag changes no visibility.
	 */
	public void showFooterLayout(int tag) {
		// Leaving the reply input forgets the quoted floor; tag 2 keeps it, so message 5 can open
		// the input with a quote.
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

	// 控件
	private TextView titleText;// 夜间模式
	private ImageView fontSizeButton;

	class ValuePair {
		Integer first;
		Integer second;

		ValuePair(Integer first, Integer second) {
			this.first = first;
			this.second = second;
		}

		public Integer getSecond() {
			return second;
		}

		public void setSecond(Integer second) {
			this.second = second;
		}

		public Integer getFirst() {
			return first;
		}

		public void setFirst(Integer first) {
			this.first = first;
		}
	}

	/**
	 * 监听
	 */
	public void setListener() {
		// Compares old and new height: smaller means the keyboard came up (state 2), anything else
		// state 1. Example: 1700 to 1000 px gives 2. The first layout, where oldw is 0, sends
		// nothing.
		resizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

			@Override
			public void onResize(int w, int h, int oldw, int oldh) {
				int keyboardState;
				if (h < oldh) {
					keyboardState = 2;
				} else {
					keyboardState = 1;
				}
				if (oldw != 0) {
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = keyboardState;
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
		// Toggles the more menu: the icon switches between normal and highlighted, and isLiked
		// records whether the menu is open. The bottom action bar is shown either way.
		fontImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-下拉列表", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-下拉列表", "eventLabel", 1);
				showFooterLayout(1);
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				} else {
					fontImage.setImageResource(R.drawable.tiezi_more_h);
					bottomBarLayout.setVisibility(View.VISIBLE);
					isLiked = true;
				}
			}
		});
		// Flips nightMode, reskins the native views, saves the preference and calls setPattern
		// with 'true' or 'false'. isLoaded makes onBack report RESULT_OK.
		moreDayNightIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990600");
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-夜间模式", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-夜间模式", "eventLabel", 1);
				if (nightMode) {
					nightMode = false;
				} else {
					nightMode = true;
				}
				setDayOrNightUI(!nightMode);
				BaseFragmentActivity.mApplication.mAppContent.setNightMode(nightMode);
				isLoaded = true;
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				webView.loadUrl("javascript:setPattern('" + nightMode + "')");
			}
		});
		// Toggles between press and scroll page modes, but only after the first dataReturn has
		// cleared autoLoadImages. Press mode hides the jump button and scroll mode shows it; the
		// choice is saved and sent with setPageMode.
		backToTopImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("991300");
				if (!autoLoadImages) {
					if (!nightMode) {
						if (isCollected) {
							isCollected = false;
							jumpButton.setVisibility(View.VISIBLE);
							backToTopImage.setImageResource(R.drawable.tiezi_more_mode2);
						} else {
							isCollected = true;
							jumpButton.setVisibility(View.GONE);
							backToTopImage.setImageResource(R.drawable.tiezi_more_mode1);
						}
					} else {
						if (isCollected) {
							isCollected = false;
							jumpButton.setVisibility(View.VISIBLE);
							backToTopImage.setImageResource(R.drawable.night_tiezi_more_mode2);
						} else {
							isCollected = true;
							jumpButton.setVisibility(View.GONE);
							backToTopImage.setImageResource(R.drawable.night_tiezi_more_mode1);
						}
					}
					BaseFragmentActivity.mApplication.mAppContent.setPressMode(isCollected);
					if (isLiked) {
						fontImage.setImageResource(R.drawable.tiezi_more);
						bottomBarLayout.setVisibility(View.GONE);
						isLiked = false;
					}
					String pageMode = "scroll";
					if (isCollected) {
						pageMode = "press";
					} else {
						pageMode = "scroll";
					}
					webView.loadUrl("javascript:setPageMode('" + pageMode + "')");
				}
			}
		});
		// Logged-in users open KefuActivity with flag 3; logged-out users are sent to login.
		adviceIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("991601_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					Intent intent = new Intent();
					intent.setClass(ThreadDetailWebActivity.this, KefuActivity.class);
					intent.putExtra("flag", 3);
					startActivity(intent);
				}
			}
		});
		// Reuses this screen's own launch intent, so all its extras go to ReportActivity along
		// with the opening floor's pid; nothing happens until authorPid is known.
		emotionImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400717");
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					if (0 != authorPid) {
						Intent intent = getIntent();
						intent.setClass(ThreadDetailWebActivity.this, ReportActivity.class);
						intent.putExtra("pid", String.valueOf(authorPid));
						startActivity(intent);
					}
				}
			}
		});
		// Needs login and a connection. Switches between the author-only and full views,
		// restarting at page 1; the icon set here matches what setDayOrNightUI shows for the new
		// state. Turning author-only on also needs a known authorId.
		authorFilterButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990800_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					if (getOnline()) {
						if (isLiked) {
							fontImage.setImageResource(R.drawable.tiezi_more);
							bottomBarLayout.setVisibility(View.GONE);
							isLiked = false;
						}
						if (!nightMode) {
							if (hasAnchor) {
								authorFilterButton.setImageResource(R.drawable.tiezi_more_louzu);
							} else {
								authorFilterButton.setImageResource(R.drawable.tiezi_more_quanbu);
							}
						} else {
							if (hasAnchor) {
								authorFilterButton.setImageResource(R.drawable.night_tiezi_more_louzu);
							} else {
								authorFilterButton.setImageResource(R.drawable.night_tiezi_more_quanbu);
							}
						}
						if (hasAnchor) {
							hasAnchor = false;
							currentPage = 1;
							StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-查看全部", "pass", 1);
							StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-查看全部", "eventLabel", 1);
							try {
								webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, postId, false) + ")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if (authorId != 0) {
							hasAnchor = true;
							currentPage = 1;
							try {
								webView.loadUrl(
										"javascript:getThreadView(" + setArguments(currentPage, authorId, postId) + ")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					} else {
						Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Needs login, a completed dataReturn (canShare) and a connection; ShareHelper receives
		// title, content and bidPYName along with the night-mode flag.
		shareButton.setOnClickListener(new ViewClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onViewClick(View v) {
				setStatistics("990500_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-分享", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-分享", "eventLabel", 1);
				if (isLogin()) {
					if (isLiked) {
						fontImage.setImageResource(R.drawable.tiezi_more);
						bottomBarLayout.setVisibility(View.GONE);
						isLiked = false;
					}
					if (canShare) {
						if (getOnline()) {
							ShareHelper shareHelper = new ShareHelper(ThreadDetailWebActivity.this, forumId, threadId, false,
									cityName);
							shareHelper.share(threadTitle, threadContent, bidPYName, 2, nightMode);
						} else {
							Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ThreadDetailWebActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Opens the font panel (tag 3) and greys the button that cannot go further: decrease at
		// "s", increase at "l", neither at "m".
		downImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990700");
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号", "eventLabel", 1);
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (!nightMode) {
					if ("s".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.GRAY);
						floorNumberText.setTextColor(Color.BLACK);
					} else if ("m".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.BLACK);
						floorNumberText.setTextColor(Color.BLACK);
					} else if ("l".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.BLACK);
						floorNumberText.setTextColor(Color.GRAY);
					}
				} else {
					if ("s".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.GRAY);
						floorNumberText.setTextColor(Color.WHITE);
					} else if ("m".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.WHITE);
						floorNumberText.setTextColor(Color.WHITE);
					} else if ("l".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.WHITE);
						floorNumberText.setTextColor(Color.GRAY);
					}
				}
				showFooterLayout(3);
			}
		});
		// Despite its name, floorNumberText is the increase button: "s" goes to "m" and "m" to
		// "l", while "l" only shows a toast. The new size is saved and sent to the page.
		floorNumberText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if ("l".equals(fontSize)) {
					Toast.makeText(ThreadDetailWebActivity.this, "已经最大了", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (!nightMode) {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.BLACK);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.GRAY);
						}
					} else {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.WHITE);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.GRAY);
						}
					}
					if ("s".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "eventLabel", 1);
					} else if ("m".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "eventLabel", 1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "eventLabel", 1);
					}
					BaseFragmentActivity.mApplication.mAppContent.setFontSize(fontSize);
					webView.loadUrl("javascript:setFontSize('" + fontSize + "')");
				}
			}
		});
		// Mirror of the increase button: "l" goes to "m" and "m" to "s", while "s" only shows a
		// toast.
		decreaseFontButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if ("s".equals(fontSize)) {
					Toast.makeText(ThreadDetailWebActivity.this, "已经最小了", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (!nightMode) {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							decreaseFontButton.setTextColor(Color.GRAY);
							floorNumberText.setTextColor(Color.BLACK);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.BLACK);
						}
					} else {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							decreaseFontButton.setTextColor(Color.GRAY);
							floorNumberText.setTextColor(Color.WHITE);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.WHITE);
						}
					}
					if ("s".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "eventLabel", 1);
					} else if ("m".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "eventLabel", 1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "eventLabel", 1);
					}
					BaseFragmentActivity.mApplication.mAppContent.setFontSize(fontSize);
					webView.loadUrl("javascript:setFontSize('" + fontSize + "')");
				}
			}
		});
		collectIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990400_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					// favoriting blocks a second request while one is running. favoriteState 0
					// means not yet collected, so the tap adds. Any other value cancels. Offline
					// taps show a network message.
					if (getOnline() && !favoriting) {
						if (isLiked) {
							fontImage.setImageResource(R.drawable.tiezi_more);
							bottomBarLayout.setVisibility(View.GONE);
							isLiked = false;
						}
						if (0 == favoriteState) {// 点击收藏按钮
							new AddFavThreadTask().execute();
						} else {
							new CancelCollectTask().execute();
						}
					} else if (!getOnline()) {
						Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Needs login and a known authorPid. A viewer who already liked someone else's thread gets
		// a toast, while the author may always send. liked is set before the request, and LikeTask
		// clears it on failure.
		likeButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin() && 0 != authorPid) {
					if (liked && authorId != BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
						Toast.makeText(ThreadDetailWebActivity.this,
								ThreadDetailWebActivity.this.getResources().getString(R.string.zan_finish), Toast.LENGTH_SHORT)
								.show();
					} else {
						liked = true;
						new LikeTask(true).execute(String.valueOf(authorPid));
					}
				}
			}
		});
		// Opens the input bar with the default hint and keyboard, dropping any earlier quote hint,
		// and turns off the swipe edge so typing gestures cannot close the screen.
		commentButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990100_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					showFooterLayout(2);
					replyEdit.requestFocus();
					replyEdit.setHint(R.string.threaddetail_hint);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					swipeBackLayout.setEdgeSize(0);
				}
			}
		});
		// When the keyboard is up it is hidden, and the resize handler keeps the panel open
		// through faceAnimating; otherwise the panel is shown at once. Either way the image grid
		// replaces the emoji pager.
		bottomLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				if (faceShowing) {
					replyEdit.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				}else {
					bottomFrameLayout.setVisibility(View.VISIBLE);
				}
				imageGridView.setVisibility(View.VISIBLE);
				emojiLayout.setVisibility(View.GONE);

				// The picker opens here only when storage is mounted and nothing is attached yet;
				// once images exist, the grid's add cell opens it.
				if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(ThreadDetailWebActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
				} else if (replyImagePaths.size() == 0) {
					showUpImg();// 添加图片
				}
				swipeBackLayout.setEdgeSize(0);
			}
		});
		// Same keyboard and panel handling as the attach button, but the emoji pager replaces the
		// image grid.
		emojiImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				if (faceShowing) {
					replyEdit.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				}else {
					bottomFrameLayout.setVisibility(View.VISIBLE);
				}
				imageGridView.setVisibility(View.GONE);
				emojiLayout.setVisibility(View.VISIBLE);
				swipeBackLayout.setEdgeSize(0);
			}
		});
		// Measures the trimmed text in bytes and accepts 4 to 10000; anything else shows the size
		// error dialog. With images the upload path runs, otherwise PublishPostTask; the quote is
		// dropped in both cases.
		sendButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990900_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-回复", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-回复", "eventLabel", 1);

				String content = replyEdit.getText().toString().trim(); // 回复的内容
				int stringBytes = 0;
				// Text longer than 2 characters is measured with the default charset. Shorter text
				// counts 2 for each character that encodes to 2 or more bytes, otherwise 1.
				// Example: "ok" is 2 and rejected, two CJK characters are 4 and accepted.
				if (content.length() > 2) {
					stringBytes = content.getBytes().length;
				} else {
					for (int i = 0; i < content.length(); i++) {
						String s = String.valueOf(content.charAt(i));
						byte[] t = s.getBytes();
						int x = t.length;
						if (x >= 2) {
							stringBytes += 2;
						} else {
							stringBytes += 1;
						}
					}
				}
				if (stringBytes >= 4 && stringBytes <= 10000) {
					// With images, UploadImg copies the paths into fileStates before finishSendSet
					// clears the editor. Without images, PublishPostTask shows a dialog and clears
					// the editor only on success.
					if (replyImagePaths.size() > 0) {
						initializeUploadData(threadId, replyToPid,content, replyImagePaths);
						finishSendSet();
					} else {
						new PublishPostTask(content,replyToPid).execute();
					}
					replyToPid=0;
				} else {
					new AlertDialog.Builder(ThreadDetailWebActivity.this).setTitle(R.string.app_name).setMessage(
							getResources().getText(R.string.err_comment_size_error)).setNegativeButton(
							getResources().getText(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				}
			}
		});
		// Touching the text field hides the emoji or image panel so the keyboard can take its
		// place; returning false lets the field handle the touch normally.
		replyEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					bottomFrameLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		replyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		replyEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Uses the same 4-byte rule as the send button to style it: white text on the active
			// background at 4 or more, dimmed below. In night mode the background stays active and
			// only the text colour changes.
			@Override
			public void afterTextChanged(Editable s) {
				if (nightMode) {
					if (getStringBytes(replyEdit.getText().toString()) >= 4) {
						sendButton.setTextColor(Color.WHITE);
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					} else {
						sendButton.setTextColor(Color.parseColor("#30FFFFFF"));
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					}
				} else {
					if (getStringBytes(replyEdit.getText().toString()) >= 4) {
						sendButton.setTextColor(Color.WHITE);
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					} else {
						sendButton.setTextColor(Color.parseColor("#817F7F"));
						sendButton.setBackgroundResource(R.drawable.tiezi_send);
					}
				}
			}
		});
		// Toggles the page-jump panel; before opening it, the seek bar is resynced from
		// currentPage and totalPages.
		jumpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-跳页", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-跳页", "eventLabel", 1);
				if (authorLayout.getVisibility() == View.VISIBLE) {
					showFooterLayout(1);
				} else {
					pageSeekBar.setMax(totalPages - 1);
					pageSeekBar.setProgress(currentPage - 1);
					showFooterLayout(4);
				}
			}
		});
		// Copies catalogContents into the static catalogList for the catalog screen, which returns
		// a chosen floor under request 3.
		backImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说查看目录", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说查看目录", "eventLabel", 1);
				Intent intent = new Intent();
				intent.setClass(ThreadDetailWebActivity.this, NovelContentListActivity.class);
				catalogList = new ArrayList<GetNovelContentListResponseData.NovelContent>();
				catalogList.addAll(catalogContents);
				intent.putExtra("page", catalogPage);
				intent.putExtra("pid", String.valueOf(postId));
				intent.putExtra("fid", forumId);
				intent.putExtra("tid", String.valueOf(threadId));
				ThreadDetailWebActivity.this.startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			}
		});
		// 版主
		adminButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					// The admin sheet for the whole thread shows only the delete entry: move_top
					// and move_backlist are both hidden by the lines below, whatever isShowAddBack
					// says.
					final Dialog dialogBuilder = new Dialog(ThreadDetailWebActivity.this, R.style.MyDialog);
					dialogBuilder.setContentView(R.layout.interest_thread_adm_dialog);
					dialogBuilder.getWindow().setGravity(Gravity.BOTTOM);// 设置在底部弹出
					dialogBuilder.setCancelable(true);
					dialogBuilder.setCanceledOnTouchOutside(true);
					TextView interest_cancel = (TextView) dialogBuilder.findViewById(R.id.interest_cancel);
					TextView move_backlist = (TextView) dialogBuilder.findViewById(R.id.move_backlist);// 加入黑名单
					boolean isShowAddBack = getIntent().getBooleanExtra("isShowAddBack", true);
					if (!isShowAddBack) {// 如果不显示,隐藏加入黑名单
						move_backlist.setVisibility(View.GONE);
					}
					TextView delete_thread = (TextView) dialogBuilder.findViewById(R.id.delete_thread);
					TextView move_top = (TextView) dialogBuilder.findViewById(R.id.move_top);
					delete_thread.setTextColor(Color.RED);
					move_backlist.setVisibility(View.GONE);
					move_top.setVisibility(View.GONE);
					interest_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogBuilder.dismiss();
						}
					});
					delete_thread.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Checks in order: empty lockedState shows a wait toast, locked gives
							// case 1, more than 30 replies case 2, gold of 2 or less case 3,
							// otherwise case 4. Non-numeric replyCount counts as 0. Example: 45
							// replies gives case 2.
							int count=0;
							if ("".equals(lockedState)) {
								Toast.makeText(ThreadDetailWebActivity.this, "加载数据中，过会再次尝试", Toast.LENGTH_SHORT).show();
							} else if ("true".equals(lockedState)) {
								showDelThreadOrFloor(1);
							} else if((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : count)>30){
								showDelThreadOrFloor(2);
							}else if (getUserGoldForDB()<=2) {
								showDelThreadOrFloor(3);
							} else {
								showDelThreadOrFloor(4);
							}
							dialogBuilder.dismiss();
						}
					});
					dialogBuilder.show();
				}
			}
		});
		// 版主按钮下面的删除按钮
		deleteButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Same order as the admin path, except that forum id 69 is also refused (case 2)
				// and the more menu is closed before any check.
				int replyCountInt=0;
				setStatistics("400711");
				fontImage.setImageResource(R.drawable.tiezi_more);
				bottomBarLayout.setVisibility(View.GONE);
				isLiked = false;
				if (isLogin()) {
					if ("".equals(lockedState)) {
						Toast.makeText(ThreadDetailWebActivity.this, "加载数据中，过会再次尝试", Toast.LENGTH_SHORT).show();
						return;
					} else if ("true".equals(lockedState)) {
						showDelThreadOrFloor(1);
					}else if((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : replyCountInt)<=30&&forumId != 69L){
						if(getUserGoldForDB()<=2){
							showDelThreadOrFloor(3);
						}else{
							showDelThreadOrFloor(4);
						}
					}else{
						showDelThreadOrFloor(2);
					}
				}
			}
		});
		footerTextLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps back one page and reloads through getThreadView with anchor 0, so the page
				// starts at the top. The author-only view keeps its filter; on page 1 a toast
				// appears instead.
				if (currentPage > 1) {
					currentPage--;
					setStatistics("990302_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage - 1);
				} else if (currentPage == 1) {
					Toast.makeText(ThreadDetailWebActivity.this,
							ThreadDetailWebActivity.this.getResources().getString(R.string.threaddetail_firstpage), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		countText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps forward one page the same way; on the last page a toast appears instead.
				if (currentPage < totalPages) {
					currentPage++;
					setStatistics("990302_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage - 1);
				} else if (currentPage == totalPages) {
					Toast.makeText(ThreadDetailWebActivity.this, ThreadDetailWebActivity.this.getResources().getString(R.string.threaddetail_eddpage),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// pageIndex follows the thumb as a 1-based page (progress 0 is page 1), and the jump
		// button shows it against max + 1. The page loads only when the finger lifts on a page
		// different from currentPage.
		pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int pageIndex = 1;

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				if (currentPage != pageIndex) {
					currentPage = pageIndex;
					setStatistics("990301_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
				pageIndex = progress + 1;
				StringBuffer sb = new StringBuffer().append(pageIndex).append("/").append(arg0.getMax() + 1);
				jumpButton.setText(sb);
			}
		});
		// 菜单灰罩监听
		menuMaskView.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// The dim mask behind the more menu closes it on tap.
				fontImage.setImageResource(R.drawable.tiezi_more);
				bottomBarLayout.setVisibility(View.GONE);
				isLiked = false;
			}
		});
		// Returning true consumes long presses, so the WebView's own long-press handling does not
		// run.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				return true;
			}
		});
	}

    private TextView sendTextView;

    private int screenHeight;

    int lastRawY;

    final int pickImageRequestCode = 0;

    /**
     * Cases 1 and 2 show a cannot-delete notice, case 3 warns about low gold and continues to
     * delDialog on confirm, and case 4 goes straight to delDialog. Other values do nothing.
     */
    private void showDelThreadOrFloor(int canDel) {
        if (canDel == 1 || canDel == 2) {
            new AlertDialog.Builder(ThreadDetailWebActivity.this)
                    .setMessage(getString(R.string.thread_can_t_del))
                    .setPositiveButton("我知道了",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setStatistics("400714");
                                    dialog.dismiss();
                                }

                            }).show();
        } else if (canDel == 3) {

            new AlertDialog.Builder(ThreadDetailWebActivity.this)
                    .setMessage("你马上要破产了，还要删帖吗？！")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setStatistics("400715");
                                    dialog.dismiss();
                                    delDialog();
                                }

                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    setStatistics("400716");
                }
            }).show();
        } else if (canDel == 4) {
            delDialog();
        }
    }

    /**
     * Null or empty text is 0; otherwise the same rule as the send button: up to 2 characters
     * count 2 per multi-byte character and 1 otherwise, longer text counts its default-charset
     * bytes.
     */
    public int getStringBytes(String content) {
        if (content == null || content.length() == 0) {
            return 0;
        } else {
            int len = 0;
            if (content.length() <= 2) {
                for (int i = 0; i < content.length(); i++) {
                    int tmp = String.valueOf(content.charAt(i)).getBytes().length;
                    if (tmp >= 2) {
                        len += 2;
                    } else {
                        len += 1;
                    }
                }
            } else {
                len = content.getBytes().length;
            }
            return len;
        }
    }

    /**
     * The confirm button runs DeleteFloorTask with no pid, which deletes the whole thread and
     * closes the screen on success.
     */
    private void delDialog() {
        new AlertDialog.Builder(ThreadDetailWebActivity.this)
                .setTitle("确定删除该帖？")
                .setMessage("删除后你将粉碎该帖，还要扣除金币和威望哦～")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setStatistics("400712");
                                new DeleteFloorTask().execute();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setStatistics("400713");
            }
        }).show();
    }

    /**
     * Resets the composer: picker list and paths, grid, quote, panel, count badge and text, then
     * hides the keyboard. For image replies, fileStates already holds copies of the paths, so
     * clearing replyImagePaths does not affect the running upload.
     */
    public void finishSendSet() {
        cameraParams.getImage_list().clear();
        replyImagePaths.clear();
        imageAdapter.notifyDataSetChanged();
        replyToPid = 0;
        bottomFrameLayout.setVisibility(View.GONE);
        imageCountText.setVisibility(View.GONE);
        replyEdit.setText("");
        replyEdit.clearFocus();
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                replyEdit.getWindowToken(),
                0);
    }

    /**
     * Looks up bookrack rows for this tid and user and deletes every row after the first. A first
     * row with nonzero pid is kept; one with pid 0 is deleted and rebuilt from the arguments, and
     * no row gives a fresh record. In each case count becomes the largest stored count plus one
     * and the bookrack is marked changed. The record is returned unsaved.
     */
    public MyFavBookrackNovel getInsertNovel(long tid, long pid, long uid, long fid, String cityName, String cover_url,
                                             String subject, String author_name) {
        MyFavBookrackNovel myNovel = null;
        try {
            MyFavBookrackNovelDao bookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
            List<MyFavBookrackNovel> myFavBookrackNovels = new ArrayList<MyFavBookrackNovel>();
            Map<String, Object> where = new HashMap<String, Object>();
            where.put("tid", String.valueOf(tid));
            where.put("uid", AppGlobals.mAppContent.getUid());
            myFavBookrackNovels = bookrackNovelDao.queryForFieldValues(where);
            myNovel = new MyFavBookrackNovel();
            // An empty cover_url never overwrites the stored cover.
            if (myFavBookrackNovels.size() > 0) {
                for (int i = 0; i < myFavBookrackNovels.size(); i++) {
                    if (i == 0) {
                        myNovel = myFavBookrackNovels.get(0);
                        if (myFavBookrackNovels.get(i).getPid() != 0) {
                            myNovel.setCount(bookrackNovelDao.countMax() + 1);
                            AppGlobals.mAppContent.setBookrackChanged(true);
                        } else {
                            bookrackNovelDao.delete(myFavBookrackNovels.get(i));
                            myNovel.setCount(bookrackNovelDao.countMax() + 1);
                            AppGlobals.mAppContent.setBookrackChanged(true);
                            myNovel.setPid(pid);
                            myNovel.setAuthor_name(author_name);
                            myNovel.setAuthor_id(uid);
                            myNovel.setCityname(cityName);
                            if (!("".equals(cover_url))) {
                                myNovel.setCover_url(cover_url);
                            }
                            myNovel.setFid(fid);
                            myNovel.setSubject(subject);
                            myNovel.setUid(AppGlobals.mAppContent.getUid());
                            myNovel.setTid(String.valueOf(tid));
                        }
                    } else {
                        bookrackNovelDao.delete(myFavBookrackNovels.get(i));
                    }
                }
            } else {
                myNovel.setCount(bookrackNovelDao.countMax() + 1);
                AppGlobals.mAppContent.setBookrackChanged(true);
                myNovel.setPid(pid);
                myNovel.setAuthor_name(author_name);
                myNovel.setAuthor_id(uid);
                myNovel.setCityname(cityName);
                if (!("".equals(cover_url))) {
                    myNovel.setCover_url(cover_url);
                }
                myNovel.setFid(fid);
                myNovel.setSubject(subject);
                myNovel.setUid(AppGlobals.mAppContent.getUid());
                myNovel.setTid(String.valueOf(tid));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return myNovel;
    }

    /**
     * Creates or updates the record returned by getInsertNovel; a null record does nothing.
     */
    public void insertMyFavBookrackNovel(MyFavBookrackNovel myNovel) {
        if (myNovel != null) {
            try {
                MyFavBookrackNovelDao bookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
                bookrackNovelDao.createOrUpdate(myNovel);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks only the Wi-Fi network, counting it when connected or connecting.
     */
    private boolean isWifi() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && (wifiInfo.getState().equals(NetworkInfo.State.CONNECTED)
                || wifiInfo.getState().equals(NetworkInfo.State.CONNECTING))) {
            return true;
        }
        return false;
    }

    /**
     * Reads the default display's pixel size; screenWidth sizes the swipe edge and screenHeight
     * the short-content test in showPageBtn.
     */
    public void setMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The chrome client gets the first chance to consume back; onBack runs only when it declines.
     */
    @Override
    public void onBackPressed() {
        if (!inputPanel.handleBackPressed()) {
            onBack();
        }
    }

    /**
     * Sets up two layers on the WebView: a GestureDetector whose scrolls refresh the jump button
     * and whose fast rightward fling leaves the screen, and a touch listener that hides or
     * restores the bars by drag direction and polls for the end of a fling.
     */
    private void initGesture(WebView view) {
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                showPageBtn();
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float xStart = e1.getX();
                    float xEnd = e2.getX();
                    float yStart = e1.getY();

                    float yEnd = e2.getY();
                    float xDistance = xEnd - xStart;
                    float yDistance = Math.abs(yEnd - yStart);

                    // A fling counts as back when the horizontal speed exceeds 1000 px/s, vertical
                    // drift stays under 70 px and the finger moved more than 75 px to the right.
                    // Example: 120 px right and 30 px down at 1500 px/s leaves.
                    if (Math.abs(velocityX) > 1000 && yDistance < 70 && xDistance > 75) {
                        onBack();
                        return false;
                    }

                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                density = e.getY();
                return false;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            private int lastScrollY = 0;
            private int SCROLL_CHECK_MSG = -191188;

            @SuppressLint("HandlerLeak")
            Handler scrollHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == SCROLL_CHECK_MSG) {
                        if (lastScrollY == scrollView.getScrollY()) {//如果滚动距离相等，说明滚动停了
                            checkScrollState(scrollView);
                        } else {//如果滚动距离不相等，说明没停，继续发定时信息
                            scrollHandler.sendMessageDelayed(
                                    scrollHandler.obtainMessage(SCROLL_CHECK_MSG, scrollView), 5);
                            lastScrollY = scrollView.getScrollY();
                        }
                    }
                }
            };

            private void checkScrollState(Object object) {//滑动停止后的处理
                isToBottom();
                showPageBtn();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventaction = event.getAction();
                int rawY = (int) event.getRawY();
                switch (eventaction) {
                    case MotionEvent.ACTION_MOVE:
                        // lastRawY is 0 at the start of each gesture, so the first move yields a
                        // delta of 0 and changes nothing.
                        if (lastRawY == 0) {
                            lastRawY = (int) event.getRawY();
                        }
                        int deltaY = rawY - lastRawY;
                        lastRawY = rawY;
                        if (deltaY < 0) {
                            fromNotify = true;
                        } else {
                            fromNotify = false;
                        }

                        if (!isToBottom()) {
                            // Only moves larger than 7 px act, and only away from the bottom.
                            // Example: a finger going from y = 800 to 790 gives -10 and hides both
                            // bars; a downward move restores them, with the catalog button only
                            // when entries exist.
                            if (deltaY < -7) {
                                backImage.setVisibility(View.GONE);
                                bottomBar3.setVisibility(View.GONE);
                                bottomBar2.setVisibility(View.VISIBLE);
                                showFooterLayout(0);
                                density = event.getY();
                            } else if (deltaY > 7 && (bottomBar.getVisibility() == View.GONE || bottomBar3.getVisibility() == View.GONE)) {
                                showFooterLayout(1);
                                bottomBar3.setVisibility(View.VISIBLE);
                                if (catalogContents.size() > 0) {
                                    backImage.setVisibility(View.VISIBLE);
                                } else {
                                    backImage.setVisibility(View.GONE);
                                }
                                bottomBar2.setVisibility(View.GONE);
                                density = event.getY();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP://离开屏幕时候的状态
                        lastRawY = 0;
                        if (fromNotify) {
                            if (!isToBottom()) {
                                scrollHandler.sendMessageDelayed(
                                        scrollHandler.obtainMessage(SCROLL_CHECK_MSG, v), 5);
                            }
                        }
                        // Consumes the lift that ends a tap which only restored the bars, so the
                        // page does not also react to it.
                        if (footerWasHidden) { //消耗掉这次触屏事件
                            footerWasHidden = false;
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        lastRawY = 0;
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }

        });
    }

    /**
     * At the bottom when content height times scale minus (view height + scrollY) is at most 0.5
     * px. Example: content 2000 at scale 1.5 is 3000; height 1200 plus scrollY 1800 is 3000, so 0
     * ≤ 0.5. Being at the bottom also re-enables canRefresh in scroll mode and, with
     * footerAutoShow, brings back the bars.
     */
    public boolean isToBottom() {
        try {
            if (((webView.getContentHeight() * webView.getScale())
                    - (webView.getHeight() + webView.getScrollY())) <= 0.5) {
                if (!isCollected) {
                    if (!canRefresh) {
                        canRefresh = true;
                    }
                }
                if (footerAutoShow) {
                    bottomBar3.setVisibility(View.VISIBLE);
                    bottomBar2.setVisibility(View.GONE);
                    showFooterLayout(1);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * In press mode, the jump button and panel hide when within 100 px of the end or when all
     * content fits in screenHeight, unless a page load is running; otherwise the button shows.
     * Scroll mode always shows it.
     */
    private void showPageBtn() {
        float webcontent2 = webView.getContentHeight() * webView.getScale(); // 获取webview全部内容的高度
        float webnow = webView.getHeight() + webView.getScrollY();
        if (isCollected) {
            if (((webcontent2 - webnow <= 100) || (webcontent2 <= screenHeight)) && !isPageLoading) {
                if (jumpButton.getVisibility() == View.VISIBLE) {
                    jumpButton.setVisibility(View.GONE);
                }
                if (authorLayout.getVisibility() == View.VISIBLE) {
                    authorLayout.setVisibility(View.GONE);
                }
            } else {
                if (jumpButton.getVisibility() == View.GONE) {
                    jumpButton.setVisibility(View.VISIBLE);
                }
            }
            if (authorLayout.getVisibility() == View.VISIBLE) {
                isPageLoading = false;
            }
        } else {
            if (jumpButton.getVisibility() == View.GONE) {
                jumpButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void insertOrupdateDB(long pid) {
        try {
            HashMap<String, Object> where = new HashMap<String, Object>();
            where.put("Tid", String.valueOf(threadId));
            where.put("Flag", 3);
            PostDraft postDraft = new PostDraft();
            List<PostDraft> drafts = draftDao.queryForFieldValues(where);
            if ((drafts != null) &&
                    (drafts.size() > 0)) {
                for (int i = 0; i < drafts.size(); i++) {
                    if (i == 0) {
                        postDraft = drafts.get(0);
                    } else {
                        draftDao.delete(drafts.get(i));
                    }
                }
            }
            postDraft.setCname(cityName);
            postDraft.setTid(String.valueOf(threadId));
            postDraft.setPid(String.valueOf(pid));
            postDraft.setFlag(3);
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String date = sdFormat.format(new Date());
            postDraft.setTime(date);
            draftDao.createOrUpdate(postDraft);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteDB(String tid) {
        try {
            draftDao.delete(3, tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when leaving. Collected threads send up to 3 pending flag-3 drafts as floor bookmarks,
     * deleting drafts with an empty pid. An uncollected anchored thread read for more than 10 s
     * offers to collect the current floor; every other case drops the local draft. Each branch
     * ends by finishing the screen.
     */
    private void favNovelThreads() {
        if (favoriteState == 1) {
            List<PostDraft> postDrafts = new ArrayList<PostDraft>();
            try {
                postDrafts = draftDao.queryList_nofasong(3);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (postDrafts.size() > 0) {
                int n;
                if (postDrafts.size() >= 3) {
                    n = 3;
                } else {
                    n = postDrafts.size();
                }
                for (int j = 0; j < n; j++) {
                    // "".endsWith(pid) is true only for an empty pid, so this branch takes every
                    // non-empty pid.
                    if ((postDrafts.get(j).getPid() != null) &&
                        (!"".endsWith(postDrafts.get(j).getPid()))) {
                        new AddFavPostTask(Long.parseLong(postDrafts.get(j).getTid()),
                                Long.parseLong(postDrafts.get(j).getPid()), authorId, forumId, cityName, bidPYName, threadTitle)
                                .execute();
                    } else {
                        deleteDB(postDrafts.get(j).getTid());
                    }
                }
            }
            finish();
        } else if (favoriteState == 0 && favFlag != 1) {
            // Example: 25 s after the first dataReturn this is 25000 ms, above the 10000 ms limit,
            // so the prompt appears.
            lastClickTime = System.currentTimeMillis() - lastLoadTime;
            if ((lastLoadTime != 0) && (lastClickTime > loadTimeout) && hasAnchor) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ThreadDetailWebActivity.this)
                        .setTitle("加入收藏").setMessage("收藏后可以自动记录帖子阅读进度哦")
                        .setPositiveButton(R.string.dialog_confirm,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        new AddFavPostTask(threadId, postId, authorId, forumId, cityName, bidPYName, threadTitle).execute();
                                        finish();
                                    }

                                })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteDB(String.valueOf(threadId));
                                finish();
                            }
                        });
                builder.show();
            } else {
                deleteDB(String.valueOf(threadId));
                finish();
            }
        } else {
            deleteDB(String.valueOf(threadId));
            finish();
        }
    }

    /**
     * True when the active network exists and is available; a missing ConnectivityManager counts
     * as offline.
     */
    private boolean getOnline() {
        boolean bool = false;
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo info = conManager.getActiveNetworkInfo();
            if ((info != null) && (info.isAvailable())) {
                bool = true;
            }
        }
        return bool;
    }

    /**
     * Clears the static catalog copy, detaches the WebView from its parent before destroying it,
     * and shuts the upload pool, so queued uploads still run but no retries are added.
     */
    @Override
    public void onDestroy() {
        catalogList = null;
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        imageExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Loads the three emoji key lists; index i in each list must name the same emoji as the i-th
     * value that getGridView reads from getEmojiMap for that category.
     */
    public void initFooterSendView() {
        storageState = Environment.getExternalStorageState();
        emojiTextsFirst = new ArrayList<String>();
        emojiTextsFirst.addAll(EmojiAdapter.getEmojiMap(0).keySet());

        emojiNames = new ArrayList<String>();
        emojiNames.addAll(EmojiAdapter.getEmojiMap(1).keySet());

        emojiTextsThird = new ArrayList<String>();
        emojiTextsThird.addAll(EmojiAdapter.getEmojiMap(2).keySet());
        emojiButton.setOnClickListener(new FaceTabClickListener());
        collectIcon2.setOnClickListener(new FaceTabClickListener());
        cameraButton.setOnClickListener(new FaceTabClickListener());
        deleteButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes backward from the cursor. If the character before it is ']' and an
                // earlier '[' exists, everything from that '[' to the cursor goes. Example:
                // "hi[smile]" with the cursor at 9 deletes "[smile]". With the cursor at 0 nothing
                // happens.
                int selectionStart = replyEdit.getSelectionStart();
                String sub2 = replyEdit.getText().toString();
                int index = -1;
                replyEdit.requestFocus();
                if (selectionStart > 0) {
                    sub2 = sub2.substring(selectionStart-1);
                    String sub = sub2.length()>0 ? sub2.substring(0,1): "";
                    if ("]".equals(sub)) {
                        sub2 = replyEdit.getText().toString();
                        sub2 = sub2.substring(0, selectionStart-1);
                        index = sub2.lastIndexOf("[");
                    }
                    // 删除整个表情标记，没有匹配的"["时只删除一个字符
                    if (index >= 0) {
                        replyEdit.getText().delete(index, selectionStart);
                        replyEdit.setSelection(index);
                    } else {
                        replyEdit.getText().delete(selectionStart-1, selectionStart);
                        replyEdit.setSelection(selectionStart-1);
                    }
                }
            }
        });
        initFacePage(emojiTabType);
        initImgsGridView();
    }
	private TextView replyTipText;
	
	private void initImgsGridView() {
		imageAdapter = new ImageGridAdapter(this);
		imageGridView.setAdapter(imageAdapter);
	}

	/**
	 * A category whose adapter is cached is simply set on the pager (or left if already set) and
	 * the method returns; only the first visit builds two GridView pages and rebuilds the dots.
	 */
	private void initFacePage(final int wFacePage) {
		if (wFacePage == 0) {
			if (null != facePageAdapterOne) {
				if (facePager.getAdapter().equals(facePageAdapterOne)) {
					return;
				} else {
					facePager.setAdapter(facePageAdapterOne);
					return;
				}
			}
		} else if (wFacePage == 1) {
			if (null != facePageAdapterTwo) {
				if (!facePager.getAdapter().equals(facePageAdapterTwo)) {
					facePager.setAdapter(facePageAdapterTwo);
					return;
				} else {
					return;
				}
			}
		} else {
			if (null != facePageAdapterThree) {
				if (!facePager.getAdapter().equals(facePageAdapterThree)) {
					facePager.setAdapter(facePageAdapterThree);
					return;
				} else {
					return;
				}
			}
		}
		// 每个表情分类固定两页
		List<View> facePageAdapter = new ArrayList<View>();
		// Each category has exactly two pages; the dot array and its loops assume the same two.
		for (int i = 0; i < 2; i++) {
			GridView view = getGridView(i, wFacePage);
			facePageAdapter.add(view);
		}

		if (wFacePage == 0) {
			facePageAdapterOne = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterOne);
		} else if (wFacePage == 1) {
			facePageAdapterTwo = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterTwo);
		} else {
			facePageAdapterThree = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterThree);
		}

		// 底部圆点
		dotViews = null;
		faceDotLayout.removeAllViews();
		dotViews = new ImageView[2];
		for (int i = 0; i < 2; i++) {
			dotViews[i] = null;
		}
		for (int i = 0; i < 2; i++) {
			ImageView dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(this, 7.0F), DensityUtil.dpToPx(this, 7.0F));
			params.setMargins(DensityUtil.dpToPx(this, 5.0F), 0,
					DensityUtil.dpToPx(this, 5.0F), 0);
			dot.setLayoutParams(params);
			dotViews[i] = dot;
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
			} else {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
			}
			faceDotLayout.addView(dotViews[i]);
		}

		facePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Highlights the selected page's dot and greys the others.
				currentFacePage = arg0;
				for (int j = 0; j < dotViews.length; j++) {
					dotViews[arg0]
							.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
					if (arg0 != j) {
						dotViews[j]
								.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
					}
				}
			}
		});
	}

	/**
	 * Builds one emoji page: columns from FaceGridConfig for the category, EmojiAdapter for page
	 * i, transparent selector and background, and a touch listener that swallows move events so
	 * the grid does not scroll itself.
	 */
	private GridView getGridView(final int i, final int page) {
		GridView gv = new GridView(this);
		gv.setNumColumns(FaceGridConfig.getColumnCount(page));
		gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gv.setBackgroundColor(Color.TRANSPARENT);
		gv.setCacheColorHint(Color.TRANSPARENT);
		gv.setHorizontalSpacing(1);
		gv.setVerticalSpacing(1);
		gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gv.setGravity(Gravity.CENTER);
		gv.setAdapter(new EmojiAdapter(this, i, page));
		gv.setOnTouchListener(forbidenScroll());
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int index = replyEdit.getSelectionStart();// get cursor
				replyEdit.setSelection(index);// set cursor
				replyEdit.requestFocus();
				// Turns the tapped cell into a list index: pager page × page size + cell position.
				// Example: with a page size of 20, cell 3 on the second page is index 23.
				int iCurrent = currentFacePage * FaceGridConfig.getPageSize(page) + position;
				Bitmap tabBitmap = BitmapFactory.decodeResource(getResources(),
						((Integer) EmojiAdapter.getEmojiMap(emojiTabType).values().toArray()[iCurrent]).intValue());
				if (tabBitmap != null) {
					int bitmap_w = tabBitmap.getWidth();
					int bitmap_h = tabBitmap.getHeight();
					int newWidth = DensityUtil.dpToPx(ThreadDetailWebActivity.this, 35f);
					int newHeight = DensityUtil.dpToPx(ThreadDetailWebActivity.this, 35f);
					Matrix scaleMatrix = new Matrix();
					// Scales the drawable to a 35 dp square whatever its size: at a density of 2
					// the target is 70 px, so a 96 px image is scaled by 70/96.
					scaleMatrix.postScale((float) newWidth / bitmap_w, (float) newHeight / bitmap_h);
					Bitmap resizeBitmap = Bitmap.createBitmap(tabBitmap, 0, 0, bitmap_w, bitmap_h, scaleMatrix, true);
					ImageSpan imageSpan = new ImageSpan(ThreadDetailWebActivity.this, resizeBitmap);
					String str = null;
					switch (emojiTabType) {
					case 0:
						str = emojiTextsFirst.get(iCurrent);
						break;
					case 1:
						str = emojiNames.get(iCurrent);
						break;
					case 2:
						str = emojiTextsThird.get(iCurrent);
						break;
					default:
						break;
					}
					SpannableString spannableString = new SpannableString(str);
					// The image covers the text from its first '[' to its first ']', so the
					// inserted text stays as typed while the emoji is shown.
					spannableString.setSpan(imageSpan, str.indexOf('['), str.indexOf(']') + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					replyEdit.getText().insert(index, spannableString);
				} else {
					String str = replyEdit.getText().toString();
					int tempSelectStartTemp = replyEdit.getSelectionStart();
					StringBuilder sb = new StringBuilder(str);
					switch (emojiTabType) {
					case 0:
						sb.insert(tempSelectStartTemp, emojiTextsFirst.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiTextsFirst.get(iCurrent).length());
						break;
					case 1:
						sb.insert(tempSelectStartTemp, emojiNames.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiNames.get(iCurrent).length());
						break;
					case 2:
						sb.insert(tempSelectStartTemp, emojiTextsThird.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiTextsThird.get(iCurrent).length());
						break;
					default:
						break;
					}
				}
			}
		});
		return gv;
	}

	// 拖动表情栏时拦截滑动事件
	private View.OnTouchListener forbidenScroll() {
		// Returning true for ACTION_MOVE consumes drags inside the emoji grid; taps still reach
		// the item click listener.
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Makes sure the photo and upload folders exist, then opens the picker with the current
	 * parameters under request 200.
	 */
	public void showUpImg() {
		createPath();
		Intent intent = new Intent(ThreadDetailWebActivity.this, PhotoPickActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_camerasdk_parameter", cameraParams);
		intent.putExtras(bundle);
		startActivityForResult(intent, 200);
	}
	
	/**
	 * Cancelled results are ignored. Request codes: 12 image viewer, 3 catalog, 10 login or
	 * settings, 9 nested thread, 200 picker, 8 image preview, 201 embedded page.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			if (requestCode == 12) { // 收藏
				if (data != null) {
					boolean flag = data.getBooleanExtra("isLogin", false);
					// A login done from the image viewer reloads the page with autoLoadImages set,
					// so the thread and message 1 run again for the new user; otherwise the
					// returned favorite state is adopted.
					if (flag) {
						isPaused = true; 
						autoLoadImages = true;
						UrlOpener.reload(this,webView);
					} else {
						int favState = data.getIntExtra("threadIsFav", 0);
						if (favState != favoriteState) {
							favoriteState = favState;
							if (favoriteState == 1) {
				 				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
				 			} else {
				 				collectIcon.setImageResource(R.drawable.tiezi_collect);
				 			}
						}
					}
				}
			}
			if (requestCode == 3) {
				// A chosen catalog floor anchors the view only when an author is known; the filter
				// icon is set to the day variant.
				if (data != null && data.getLongExtra("pid", 0l) != 0 && authorId != 0) {
					hasAnchor = true;
					postId = data.getLongExtra("pid", 0l);
					try {
						webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, postId) + ")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					authorFilterButton.setImageResource(R.drawable.tiezi_more_quanbu);
				}
			} else if (requestCode == 10) {
				// Reloads only when the image setting is nonzero after returning from login or
				// settings.
				if (AppGlobals.mAppContent.getImageSetting() != 0) {
					isPaused = true;
					autoLoadImages = true;
					UrlOpener.reload(this,webView);
				}
			} else if (requestCode == 9) {
				isLoaded = true;
				nightMode = AppGlobals.mAppContent.isNightMode();
				setDayOrNightUI(!nightMode);
				webView.loadUrl("javascript:setPattern('" + nightMode + "')");
			} else if (requestCode == 200) { // 添加上传的图片
				// replyImagePaths is rebuilt from the image list in the returned parameters, then
				// the grid and badge are refreshed.
				if (data != null) {
					if (data.getExtras() != null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							// replyImagePaths is rebuilt to mirror the image list of the returned
							// parameters.
							cameraParams = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
							if (cameraParams != null) {
								ArrayList<String> img_list = cameraParams.getImage_list();
								if (img_list != null) {
									replyImagePaths.clear();
									for (int i = 0; i < img_list.size(); i++) {
										replyImagePaths.add(img_list.get(i));
									}
									imageAdapter.notifyDataSetChanged();
									setImgNub();
								}
							}
						}
					}
				}
			} else if (requestCode == 8) { // 更改图片
				// Result 3 replaces the images with the edited list, keeping cameraParams' list in
				// step with replyImagePaths; cameraParams must already be set from request 200.
				if (resultCode == 3 && data != null && null != data.getStringArrayListExtra("postPath")
						&& data.getStringArrayListExtra("postPath").size() > 0) {
					replyImagePaths.clear();
					ArrayList<String> img_list = cameraParams.getImage_list();
					img_list.clear();
					ArrayList<String> str = data.getStringArrayListExtra("postPath");
					for (int i = 0; i < str.size(); i++) {
						replyImagePaths.add(str.get(i));
						img_list.add(str.get(i));
					}
					imageAdapter.notifyDataSetChanged();
					setImgNub();
				}
				if (resultCode == 4) { // 清空所有的图片
					replyImagePaths.clear();
					cameraParams.getImage_list().clear();
					imageAdapter.notifyDataSetChanged();
					setImgNub();
				}
			} else if (requestCode == 201) {
				// The returned JSON's method and data become a javascript: call, with data inside
				// single quotes. An empty method runs nothing, and empty data calls the function
				// with no arguments.
				if (resultCode == 4 && data != null && data.hasExtra("GoBackDoJs")) {
					String jsargs = data.getStringExtra("GoBackDoJs");
					JSONObject json;
					try {
						json = new JSONObject(jsargs);
						String fun_name = "";
						if(json.has("method"))
							fun_name = json.getString("method");
						
						String arg_str = "";
						if(json.has("data"))
							arg_str = json.getString("data");
						
						if (fun_name.length() > 0 && arg_str.length() > 0) {
							webView.loadUrl("javascript:" + fun_name + "('" + arg_str + "')");
						} else if (fun_name.length() > 0 && arg_str.length() == 0) {
							webView.loadUrl("javascript:" + fun_name + "()");
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Creates the photo and upload folders when they do not exist.
	 */
	public void createPath() {
		File nicFile = new File(AppPaths.photoDir);
		File voiceFile = new File(AppPaths.uploadDir);
		if (!nicFile.exists()) {
			nicFile.mkdirs();
		}
		if (!voiceFile.exists()) {
			voiceFile.mkdirs();
		}
	}
	
	/**
	 * Despite the parameter names, the arguments are thread id, quoted pid, reply text and image
	 * paths; they are stored in fields for PublishPostRunnable before UploadImg starts.
	 */
	public void initializeUploadData(final long lastUploadTime, final long lastSendTime, 
			final String postContent, final List<String> failedImages) {
		this.lastUploadTime = lastUploadTime;
		this.lastSendTime = lastSendTime;
		this.postContent = postContent;
		this.failedImages = failedImages;
		UploadImg();
	}
	
	/**
	 * 上传图片
	 */
	public void UploadImg() {
		// Starts from an empty fileStates so the slots line up with the new image list by index.
		fileStates.clear();
		getOnlineType();
		// With no connection, replyHandler gets message 3 and no upload thread starts.
		if (!"none".equals(onlineType)) {
			setNotification();
			readfileNum();
			new Thread(new PublishPostRunnable()).start();
		} else {
			Message msg = replyHandler.obtainMessage();
			msg.what = 3;
			replyHandler.sendMessage(msg);
		}
	}
	
	/**
	 * One FileState per path, in order, carrying only the original path; the workers fill the
	 * compressed file, the uploading flag and the aid later.
	 */
	public void readfileNum() {
		for (int i = 0; i < failedImages.size(); i++) {
			FileState fileState = new FileState();
			fileState.setOriPath(failedImages.get(i));
			fileStates.add(i, fileState);
		}
	}
	
	/**
	 * A slot with a null or empty aid makes the result false; an empty list counts as complete.
	 */
	public void hasAllImg() {
		allImgReturned = true;
		for (int i = 0; i < fileStates.size(); i++) {
			FileState fileState = fileStates.get(i);
			if (fileState.getReturnJson() == null || "".equals(fileState.getReturnJson())) {
				allImgReturned = false;
			}
		}
	}
	
	/**
	 * synchronized so several workers and the publish thread do not interleave their reads. Sets
	 * allUploadsEnded when no slot is still uploading; an empty list counts as ended.
	 */
	public synchronized void isImgUpEnd() { // 所有图片是否上传完成并赋值全局变量，
		int m = 0;
		for (int i = 0; i < fileStates.size(); i++) {
			if ((fileStates.get(i).isUploading() == false)) {
				m++;
			}
		}
		if (m == fileStates.size()) {
			allUploadsEnded = true;
		} else {
			allUploadsEnded = false;
		}
	}
	
	/**
	 * Copies a bundled test image to the cache once, uploads it and times the request. True when
	 * nothing was measured (no response gives 0 ms) or throughput is at most 10 bytes per ms by
	 * integer division; false when the file cannot be prepared or the upload was faster. Example:
	 * 40000 bytes in 5000 ms is 8, so true.
	 */
	private boolean testUpSpeed() {
		String filePath = AppPaths.cacheDir + "/testup.jpg";
		File speedTestFile = new File(filePath);
		int copyLength = 0;
		if (!speedTestFile.exists()) {
			copyLength = this.copyFile("testup.jpg", filePath);
		} else {
			copyLength = (int) speedTestFile.length();
		}
		if (speedTestFile.exists() && copyLength == (int) speedTestFile.length() && copyLength != 0) {
			// 执行test up image
			RequestSender sender = new RequestSender(this, 1);
			UploadImageRequestData requestData = new UploadImageRequestData();
			requestData.setDominCity(cityName);
			requestData.setFile(speedTestFile);
	
			long tempUpTime = 0;
			long mobNetTime = 0;
	
			tempUpTime = System.currentTimeMillis();
			// 执行上传图片
			UploadImageResponseData responseData = (UploadImageResponseData) sender.send(requestData);
			if (responseData != null) {
				tempUpTime = System.currentTimeMillis() - tempUpTime;// 现在的上传耗时
				mobNetTime = tempUpTime;
			}
			if (mobNetTime == 0) {
				return true;
			} else if (copyLength / mobNetTime <= 10.0F) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 上传图片上传过的，写入数据库
	 */
	public void insertOneImageDB(int i) {
		// Records slot i's aid against its compressed file path: existing rows for that path are
		// updated when their aid differs, otherwise one row is created. Slots without an aid,
		// compressed file or path are skipped.
		if (fileStates != null && fileStates.size() > i) {
			if (fileStates.get(i).getReturnJson() != null && fileStates.get(i).getMiddlePic() != null && fileStates.get(i).getMiddlePic().getPath() != null && !"".equals(fileStates.get(i).getReturnJson())) {
				try {
					UploadImageDao usDao = new UploadImageDao(getHelper());
					List<UploadImage> usList = usDao.queryList_path(fileStates.get(i).getMiddlePic().getPath());
					if (usList != null && usList.size() > 0) {
						for (int j = 0; j < usList.size(); j++) {
							if (!usList.get(j).getImagejson().equals(fileStates.get(i).getReturnJson())) {
								usList.get(j).setImagejson(fileStates.get(i).getReturnJson());
								usDao.update(usList.get(j));
							}
						}
					} else {
						// 在数据库中创建一条图片记录
						UploadImage image = new UploadImage();
						image.setImagejson(fileStates.get(i).getReturnJson());
						image.setPath(fileStates.get(i).getMiddlePic().getPath());
						usDao.createIfNotExists(image);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 删除上传图片数据库图片
	 */
	public void deleteUpIamgeDB() {
		// Removes every row for each entry's middle picture and then the file; entries without a
		// middle picture are skipped. An SQLException skips the rest of that entry only.
		if (fileStates != null) {
			for (int i = 0; i < fileStates.size(); i++) {
				if (fileStates.get(i).getMiddlePic() == null) {
					continue;
				}
				try {
					UploadImageDao usDao = new UploadImageDao(getHelper());
					List<UploadImage> usList = usDao.queryList_path(fileStates.get(i).getMiddlePic().getPath());
					for (int j = 0; j < usList.size(); j++) {
						usDao.delete(usList.get(j));
					}
					fileStates.get(i).getMiddlePic().delete();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Adds one to the shown count: empty becomes "1" and "12" becomes "13". A non-numeric count
	 * makes parseInt throw, and the exception is swallowed so the label stays unchanged.
	 */
	public void setThreadReviewAddOne() {
		try { // 累加回复数
			if (replyCount != null) {
				if (replyCountText != null) {
					if ("".equals(replyCount)) {
						replyCount = "1";
					} else {
						replyCount = String.valueOf(Integer.parseInt(replyCount) + 1);
					}
					if ("".equals(replyCount) || "0".equals(replyCount)) {
						replyCountText.setText("");
					} else {
						replyCountText.setText("共" + replyCount + "条评论");
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Copies an asset in 8 KB chunks and returns the bytes written; any exception returns 0, which
	 * testUpSpeed treats as a failed preparation.
	 */
	public int copyFile(String assetFileName, String copiedFilePath) {
		int length = 0;
		try {
			InputStream myInput;
			AssetManager assets = this.getAssets();
			myInput = assets.open(assetFileName);
			OutputStream myOutput = new BufferedOutputStream(new FileOutputStream(copiedFilePath));
			byte[] buffer = new byte[8192];
			int lenghtTemp = 0;
			while ((lenghtTemp = myInput.read(buffer)) != -1) {
				length += lenghtTemp;
				myOutput.write(buffer, 0, lenghtTemp);
			}
			myInput.close();
			myOutput.close();
		} catch (Exception e) {
			length = 0;
		}
		return length;
	}
	private ImageView novelImage;
	private TextView imageCountText;

	/**
	 * Clears the guide flag first so the overlay appears only once, adds a full-size view to
	 * frameLayout and removes it on tap.
	 */
	private void show() {
		AppGlobals.mAppContent.setShowGuide(false);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		WindowManager.LayoutParams popParams = new WindowManager.LayoutParams();
		popParams.width = WindowManager.LayoutParams.FILL_PARENT;
		popParams.height = WindowManager.LayoutParams.FILL_PARENT;
		popParams.gravity = Gravity.CENTER_HORIZONTAL;
		final View guideView = getLayoutInflater().inflate(
				R.layout.threaddetailweb_guide_layout, null);
		frameLayout.addView(guideView, popParams);
		guideView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				frameLayout.removeView(guideView);
			}
		});
	}

	// Classifies the current connection as "none", "wifi", "2G" or "3G".
	private void getOnlineType() {
		// An active mobile network is checked before Wi-Fi, so with both up the type is mobile.
		// Mobile is then refined: GPRS, EDGE and CDMA are 2G; UMTS, the HSPA family and EVDO 0, A
		// and B are 3G; others keep the first guess. A null ConnectivityManager leaves onlineType
		// unchanged.
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				NetworkInfo netInfo_m = cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = null;
				if (netInfo_m != null) {
					mobile = netInfo_m.getState();
				}
				NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
				if (mobile != null
						&& (mobile.equals(NetworkInfo.State.CONNECTED) || mobile
								.equals(NetworkInfo.State.CONNECTING))) {
					this.onlineType = "2G";
				} else if (wifi.equals(NetworkInfo.State.CONNECTED)
						|| wifi.equals(NetworkInfo.State.CONNECTING)) {
					this.onlineType = "wifi";
				} else {
					this.onlineType = "3G";
				}
			} else {
				this.onlineType = "none";
			}
		}

		if (onlineType.equals("2G") || onlineType.equals("3G")) {
			if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA) {
				onlineType = "2G";
			} else if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B
					|| mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA) {
				onlineType = "3G";
			}
		}
	}

	/**
	 * Reskins the native controls for day (true) or night (false); callers pass !nightMode.
	 * State-dependent icons (collected, author filter, page mode, liked, send enabled) are read
	 * from the current fields, so call it after those fields change.
	 */
	public void setDayOrNightUI(boolean day) {
		if (day) {
			resizeLayout
					.setBackgroundResource(R.color.background_base);

			bottomBar3
					.setBackgroundResource(R.drawable.nav_tiezi_bg);

			backIcon.setImageResource(R.drawable.back_green_selector);
			if (favoriteState == 1) {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
			} else {
				collectIcon.setImageResource(R.drawable.tiezi_collect);
			}

			titleMoreTab.setBackgroundColor(Color.WHITE);
			menuImage.setBackgroundColor(Color.WHITE);
			moreLayout.setBackgroundColor(Color.WHITE);

			if (!nightMode) {
				moreDayNightIcon
						.setImageResource(R.drawable.tiezi_more_night);
				bottomBar2
						.setBackgroundResource(R.color.index_list);
			} else {
				moreDayNightIcon
						.setImageResource(R.drawable.tiezi_more_day);
				bottomBar2
						.setBackgroundResource(R.color.thread_night_mode);
			}

			downImage
					.setImageResource(R.drawable.tiezi_more_font);
			if (hasAnchor) {
				authorFilterButton
						.setImageResource(R.drawable.tiezi_more_quanbu);
			} else {
				authorFilterButton
						.setImageResource(R.drawable.tiezi_more_louzu);
			}

			if (isCollected) {
				backToTopImage
						.setImageResource(R.drawable.tiezi_more_mode1);
			} else {
				backToTopImage
						.setImageResource(R.drawable.tiezi_more_mode2);
			}

			adminButton
					.setImageResource(R.drawable.tiezi_more_adm);
			deleteButton
					.setImageResource(R.drawable.tiezi_more_del);
			emotionImage
					.setImageResource(R.drawable.tiezi_jubao);
			adviceIcon
					.setImageResource(R.drawable.tiezi_more_advice);

			divider1
					.setBackgroundResource(R.color.base_dividing_line);
			divider2
					.setBackgroundResource(R.color.base_dividing_line);
			divider3
					.setBackgroundResource(R.color.base_dividing_line);
			divider4
					.setBackgroundResource(R.color.base_dividing_line);
			divider5
					.setBackgroundResource(R.color.base_dividing_line);

			menuImage
					.setImageResource(R.color.base_dividing_line);
			moreAdmLine
					.setBackgroundResource(R.color.base_dividing_line);

			bottomBar
					.setBackgroundColor(Color.TRANSPARENT);

			bottomBackground
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);

			if (liked) {
				likeButton
						.setImageResource(R.drawable.tiezi_score_zan_selector);
			} else {
				likeButton
						.setImageResource(R.drawable.tiezi_score_selector);
			}

			commentButton
					.setTextColor(getResources().getColor(R.color.login_bind_hint));
			commentButton
					.setBackgroundResource(R.drawable.tiezi_input_bg);
			commentButton
					.setPadding(DensityUtil.dip2px(this, 6.0f), 0, 0, 0);

			replyCountText
					.setTextColor(getResources().getColor(R.color.login_bind_hint));
			replyEdit.setTextColor(Color.BLACK);
			replyEdit
					.setBackgroundResource(R.drawable.tiezi_input_bg);
			replyEdit.setPadding(DensityUtil.dip2px(this, 6.0f), 0,
					DensityUtil.dip2px(this, 6.0f), 0);
			replyEdit.setHintTextColor(getResources().getColor(R.color.login_bind_hint));

			shareButton
					.setImageResource(R.drawable.threadshare_selector);
			dividerTop
					.setBackgroundResource(R.color.base_dividing_line);
			emptyView.setBackgroundColor(Color.WHITE);

			// Same 4-byte rule as the send button decides the send button's look after a theme
			// change.
			if (getStringBytes(replyEdit.getText().toString()) >= 4) {
				sendButton.setTextColor(Color.WHITE);
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			} else {
				sendButton.setTextColor(Color.parseColor("#817F7F"));
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send);

			}

			imageCountText
					.setBackgroundResource(R.drawable.tiezi_notice);
			addButton.setImageResource(R.drawable.picture_selector);
			emojiImage.setImageResource(R.drawable.express_selector);

			fontLayout.setBackgroundColor(Color.TRANSPARENT);
			fontLayoutBg
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			authorText
					.setBackgroundResource(R.drawable.tiezi_line_bottom);
			decreaseFontButton.setTextColor(Color.BLACK);
			floorNumberText.setTextColor(Color.BLACK);

			authorLayout.setBackgroundColor(Color.TRANSPARENT);
			footerPanel
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			footerBarRight
					.setBackgroundResource(R.drawable.tiezi_bottom_bg);
			footerLine
					.setBackgroundResource(R.drawable.tiezi_line_bottom);
			footerTextLeft.setTextColor(Color.BLACK);
			countText.setTextColor(Color.BLACK);

			backImage
					.setImageResource(R.drawable.tiezi_content_xiaoshuo);
			jumpButton.setBackgroundResource(R.drawable.tiezi_jump);

		} else {
			resizeLayout.setBackgroundColor(Color.parseColor("#1E2A29"));
			
			bottomBar3
					.setBackgroundResource(R.drawable.night_nav_tiezi_bg);

			backIcon.setImageResource(R.drawable.back_green_selector);
			if (favoriteState == 1) {
				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
			} else {
				collectIcon.setImageResource(R.drawable.tiezi_collect);
			}
			titleMoreTab.setBackgroundColor(Color.rgb(60, 60, 60));
			menuImage.setBackgroundColor(Color.rgb(60, 60, 60));
			moreLayout.setBackgroundColor(Color.rgb(60, 60, 60));

			if (!nightMode) {
				moreDayNightIcon
						.setImageResource(R.drawable.night_tiezi_more_night);
				bottomBar2
						.setBackgroundResource(R.color.index_list);
			} else {
				moreDayNightIcon
						.setImageResource(R.drawable.night_tiezi_more_day);
				bottomBar2
						.setBackgroundResource(R.color.thread_night_mode);
			}

			downImage
					.setImageResource(R.drawable.night_tiezi_more_font);
			if (hasAnchor) {
				authorFilterButton
						.setImageResource(R.drawable.night_tiezi_more_quanbu);
			} else {
				authorFilterButton
						.setImageResource(R.drawable.night_tiezi_more_louzu);
			}

			if (isCollected) {
				backToTopImage
						.setImageResource(R.drawable.night_tiezi_more_mode1);
			} else {
				backToTopImage
						.setImageResource(R.drawable.night_tiezi_more_mode2);
			}

			adminButton
					.setImageResource(R.drawable.night_tiezi_more_adm);
			deleteButton
					.setImageResource(R.drawable.night_tiezi_more_del);
			emotionImage
					.setImageResource(R.drawable.night_tiezi_jubao);
			adviceIcon
					.setImageResource(R.drawable.night_tiezi_more_advice);

			divider1
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider2
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider3
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider4
					.setBackgroundResource(R.color.night_base_dividing_line);
			divider5
					.setBackgroundResource(R.color.night_base_dividing_line);
			menuImage
					.setImageResource(R.color.night_base_dividing_line);
			moreAdmLine
					.setBackgroundResource(R.color.night_base_dividing_line);

			bottomBar
					.setBackgroundColor(Color.rgb(60, 60, 60));
			bottomBackground
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);

			if (liked) {
				likeButton
						.setImageResource(R.drawable.tiezi_shuru_liked_n);
			} else {
				likeButton
						.setImageResource(R.drawable.tiezi_score_night_selector);
			}

			commentButton
					.setTextColor(getResources().getColor(R.color.night_base_text));
			commentButton
					.setBackgroundResource(R.drawable.tiezi_input_night_bg);
			commentButton
					.setPadding(DensityUtil.dip2px(this, 6.0f), 0, 0, 0);

			replyCountText
					.setTextColor(getResources().getColor(R.color.night_base_text));
			replyEdit.setTextColor(Color.WHITE);
			replyEdit
					.setBackgroundResource(R.drawable.tiezi_input_night_bg);
			replyEdit.setPadding(DensityUtil.dip2px(this, 6.0f), 0,
					DensityUtil.dip2px(this, 6.0f), 0);
			replyEdit.setHintTextColor(getResources().getColor(R.color.night_base_text));

			shareButton
					.setImageResource(R.drawable.threadshare_night_selector);
			dividerTop
					.setBackgroundResource(R.color.night_base_dividing_line);
			emptyView
					.setBackgroundColor(Color.rgb(60, 60, 60));

			if (getStringBytes(replyEdit.getText().toString()) >= 4) {
				sendButton.setTextColor(Color.WHITE);
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			} else {
				sendButton
						.setTextColor(Color.parseColor("#30FFFFFF"));
				sendButton
						.setBackgroundResource(R.drawable.tiezi_send_hastext);
			}

			imageCountText
					.setBackgroundResource(R.drawable.tiezi_notice);
			addButton
					.setImageResource(R.drawable.night_tiezi_add);
			emojiImage
					.setImageResource(R.drawable.night_tiezi_expression);

			fontLayout.setBackgroundColor(Color.rgb(60, 60, 60));
			fontLayoutBg
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			authorText
					.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
			decreaseFontButton.setTextColor(Color.WHITE);
			floorNumberText.setTextColor(Color.WHITE);

			authorLayout.setBackgroundColor(Color.rgb(60, 60, 60));
			footerPanel
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			footerBarRight
					.setBackgroundResource(R.drawable.night_tiezi_bottom_bg);
			footerLine
					.setBackgroundResource(R.drawable.night_tiezi_line_bottom);
			footerTextLeft.setTextColor(Color.WHITE);
			countText.setTextColor(Color.WHITE);

			backImage
					.setImageResource(R.drawable.night_tiezi_content_xiaoshuo);
			jumpButton.setBackgroundResource(R.drawable.night_tiezi_jump);

		}
	}

	/**
	 * isLoaded or isPaused make the caller receive RESULT_OK. Threads opened with advThread go to
	 * MenuFragmentActivity's first menu; others leave through favNovelThreads, which may ask about
	 * collecting first. The exit animation applies in both cases.
	 */
	private void onBack() {
		if (isLoaded) {
			setResult(RESULT_OK);
		}
		if (isAdvThread) {
			Intent intent = new Intent();
			intent.setClass(ThreadDetailWebActivity.this,
					MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU", 0);
			startActivity(intent);
			finish();
		} else {
			if (isPaused) {
				setResult(RESULT_OK);
			}
			favNovelThreads();
		}
		overridePendingTransition(0, R.anim.thred_detail_out);
	}

	/**
	 * -1 when logged out, 0 on a database error, otherwise the stored gold; both fallbacks are at
	 * most 2, so the delete paths then show the low-gold warning.
	 */
	public int getUserGoldForDB() {
		int gold;
		if (0 == AppGlobals.mAppContent.getUserId()) {
			gold = -1;
		} else {
			try {
				gold = new MyInfoResponseDataDao(getHelper()).uid_query(
						String.valueOf(AppGlobals.mAppContent.getUserId()))
						.getGold();
			} catch (SQLException e) {
				gold = 0;
				e.printStackTrace();
			}
		}
		return gold;
	}

	/**
	 * A logged-out user is sent to login under request 10 and false comes back, so callers simply
	 * drop the action.
	 */
	private boolean isLogin() {
		if (AppGlobals.mAppContent.getUserId() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, OtherWayLoginActivity.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, 10);
			return false;
		}
		return true;
	}

	/**
	 * Opens the preview for the tapped image; its result returns under request 8 and may replace
	 * or clear the list.
	 */
	private void goToPhotoDetail(int position) {
		Intent intent = new Intent(ThreadDetailWebActivity.this,
				ViewPagerActivity.class);

		// replyImagePaths must actually be an ArrayList, or this cast throws ClassCastException. The
		// viewer's result comes back under request code 8.
		intent.putStringArrayListExtra("postPath",
				(ArrayList<String>) this.replyImagePaths);
		intent.putExtra("position", position);

		startActivityForResult(intent, 8);
	}

	/**
	 * The badge shows the number of attached images and disappears when there are none.
	 */
	private void setImgNub() {
		if (replyImagePaths.size() == 0) {
			imageCountText.setVisibility(View.GONE);
		} else {
			imageCountText.setVisibility(View.VISIBLE);
			imageCountText.setText(String.valueOf(replyImagePaths.size()));
		}
	}

	/**
	 * Any non-null server response counts as success. Success sets favoriteState to 0 and resets
	 * the icon with a toast; failure changes nothing and shows nothing.
	 */
	private class CancelCollectTask extends AsyncTask<Long, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			favoriting = true;
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Long... params) {
			return cancelFavorite(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onCancelFavoriteResult(result);
		}

		protected Boolean cancelFavorite(Long... params) {
			DeMyFavThreadRequestData reqData = new DeMyFavThreadRequestData();
			reqData.setDominCity(cityName);
			reqData.setTids(String.valueOf(threadId));

			RequestSender sender = new RequestSender(
					ThreadDetailWebActivity.this);
			Object resultDataStr = sender.request(reqData);

			if (resultDataStr == null) {
				return false;
			} else {
				return true;
			}
		}

		protected void onCancelFavoriteResult(Boolean result) {
			favoriting = false;
			if (result) {
				Toast.makeText(ThreadDetailWebActivity.this, "取消收藏成功",
						Toast.LENGTH_SHORT).show();
				favoriteState = 0;
				if (!nightMode) {
					collectIcon
							.setImageResource(R.drawable.tiezi_collect);
				} else {
					collectIcon
							.setImageResource(R.drawable.tiezi_collect);
				}
			}
		}

	}
	final int firstRemovePageIndex = 0;
	
	private TextView titleView;
	
	/**
	 * 消息处理
	 */
	@SuppressLint("HandlerLeak")
	class MessageHandler extends Handler {
		
		/**
		 * Handles resize events, what 1 with arg1 2 (shrunk, keyboard up) or 1 (grew). On growth
		 * the bottom panel stays visible only when faceAnimating is set, and a thread clears that
		 * flag 300 ms later; on shrink the panel is hidden.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			case 1:	
				switch (msg.arg1) {
				case 1:
					faceShowing = false;
					if(faceAnimating){
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(300);
									faceAnimating = false;
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}).start();
						bottomFrameLayout.setVisibility(View.VISIBLE);
					}else{
						bottomFrameLayout.setVisibility(View.GONE);
					}
					break;
				case 2:
					faceShowing = true;
					bottomFrameLayout.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				break;
			}
			super.handleMessage(msg);
		}
	}
	

	
	/**
	 * 收藏帖子
	 */
	private class AddFavThreadTask extends AsyncTask<Long, Void, Boolean> {
		
		@Override
		protected Boolean doInBackground(Long... params) {
			return addFavorite(params);
		}

		@Override
		protected void onPostExecute(Boolean collected) {
			onFavoriteResult(collected);
		}

		@Override
		protected void onPreExecute() {
			favoriting = true;
			super.onPreExecute();
		}
		
		/**
		 * Sends the city and thread id; any non-null response is success and sets favoriteState to
		 * 1 with a toast.
		 */
		protected Boolean addFavorite(Long... params) {
		    AddMyFavThreadRequestData collectRequest = new AddMyFavThreadRequestData();
		    collectRequest.setDominCity(cityName);
		    collectRequest.setTid(threadId);
		    AddMyFavThreadResponseData collectResponse = (AddMyFavThreadResponseData) new RequestSender(ThreadDetailWebActivity.this).send(collectRequest);
		    return collectResponse != null ? true : false;
		}
		
		protected void onFavoriteResult(Boolean flag) {
			favoriting = false;
		    if (flag) {
		    	Toast.makeText(ThreadDetailWebActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
		    	favoriteState = 1;
		    	if(!nightMode)
		    		collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
		    	else
		    		collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
		    }
		}
		
	}
	

	/**
	 * 获取评分
	 */
	private class GetRateListTask extends AsyncTask<Long, Void, String> {
		
		@Override
		protected String doInBackground(Long... params) {
			return fetchRateList(params);
		}

		@Override
		protected void onPostExecute(String rateListJson) {
			showRates(rateListJson);
		}
		
		/**
		 * Requests the rate list for the opening floor. The response's rate_list is a JSON object
		 * keyed by pid, and showRates passes the entry for authorPid to the page's showZan.
		 */
		protected String fetchRateList(Long... params) {
			String rateListJson = null;
		    GetThreadRateListRequestData rateRequest = new GetThreadRateListRequestData();
		    rateRequest.setTid(String.valueOf(threadId));
		    rateRequest.setPids(String.valueOf(authorPid));
		    rateRequest.setFid(String.valueOf(forumId));
		    GetThreadRateListResponseData rateResponse = (GetThreadRateListResponseData) new RequestSender(ThreadDetailWebActivity.this).send(rateRequest);
		    if (rateResponse != null) {
		    	rateListJson = rateResponse.getRate_list();
		    }
		    return rateListJson;
		}
		
		protected void showRates(String rateListJson) {
			// Null, empty or "{}" text shows nothing; a missing authorPid key throws
			// JSONException, which is printed.
			if(rateListJson != null && !"".equals(rateListJson) && !"{}".equals(rateListJson)){
				try {
					String rateListForOnePid = new JSONObject(rateListJson).getString(String.valueOf(authorPid));
					JSONObject json = new JSONObject(rateListForOnePid);
					if(webView != null){
						webView.loadUrl("javascript:showZan("+json+")");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		}
		
	}
	
	/**
	 * 收藏帖子楼层
	 */
	private class AddFavPostTask extends AsyncTask<Long, Void, Long> {

		/**
		 * These fields shadow the activity's threadId, postId, forumId, authorId and cityName, so
		 * inside this task those names mean the constructor values.
		 */
		private long threadId;
		private long postId;
		private long forumId;
		private long authorId;
		private String cityName;
		private String pageTitle;
		private String extra;

		@Override
		protected Long doInBackground(Long... params) {
			return addFavoritePost(params);
		}

		@Override
		protected void onPostExecute(Long favId) {
			onFavoritePostDone(favId);
		}
		
		/**
		 * Parameter order is tid, pid, fid, authorId, city, title, extra; values are stored by
		 * position, not by meaning.
		 */
		public AddFavPostTask(long tid, long pid, long fid, long authorId, String cityName, String pageTitle, String extra) {
			super();
			this.threadId = tid;
			this.postId = pid;
			this.forumId = fid;
			this.authorId = authorId;
			this.cityName = cityName;
			this.pageTitle = pageTitle;
			this.extra = extra;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		/**
		 * Same collect request as AddFavThreadTask plus the floor pid, so the server stores the
		 * reading position; 1 means a response came back, 0 none.
		 */
		protected Long addFavoritePost(Long... params) {
		    AddMyFavThreadRequestData collectPostRequest = new AddMyFavThreadRequestData();
		    collectPostRequest.setDominCity(cityName);
		    collectPostRequest.setTid(threadId);
		    collectPostRequest.setPid(postId);
		    AddMyFavThreadResponseData collectPostResponse = (AddMyFavThreadResponseData) new RequestSender(ThreadDetailWebActivity.this).send(collectPostRequest);
		    return collectPostResponse != null ? 1L : 0L;
		}
		
		/**
		 * On success the local flag-3 draft for this task's thread is deleted.
		 */
		protected void onFavoritePostDone(Long status) {
		    if (status.longValue() != 0) {
				deleteDB(String.valueOf(threadId));
		    }
		}

	}
	
	/**
	 * Maps the three tab buttons to categories (faceOnePiece 1, face1199 0, faceEmoji 2),
	 * highlights the chosen one and resets the dots to the first page. With the keyboard up it is
	 * hidden and adapters are built only when none exist; otherwise a new category starts at page
	 * 0.
	 */
	private class FaceTabClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			int tempType = emojiTabType;
			for(int i = 0; dotViews != null && i < dotViews.length; i++){
				if(i == 0){
					dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
				}else{
					dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
				}
			}
			if (v.getId() == R.id.faceOnePiece) {
				emojiTabType = 1;
				emojiButton.setBackgroundResource(R.drawable.face_select_h);
				collectIcon2.setBackgroundResource(R.drawable.face_select);
				cameraButton.setBackgroundResource(R.drawable.face_select);
			} else if (v.getId() == R.id.face1199) {
				emojiTabType = 0;
				emojiButton.setBackgroundResource(R.drawable.face_select);
				collectIcon2.setBackgroundResource(R.drawable.face_select_h);
				cameraButton.setBackgroundResource(R.drawable.face_select);
			} else if (v.getId() == R.id.faceEmoji) {
				emojiTabType = 2;
				emojiButton.setBackgroundResource(R.drawable.face_select);
				collectIcon2.setBackgroundResource(R.drawable.face_select);
				cameraButton.setBackgroundResource(R.drawable.face_select_h);
			}
			Statistics statistics = new Statistics();
			statistics.content = "400600";
			LoadData.getInstance().statisticsDate(statistics, false);
			if(faceShowing){
				InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				if(facePageAdapterOne == null && facePageAdapterTwo == null && facePageAdapterThree== null )
					initFacePage(emojiTabType);
			} else if(emojiTabType != tempType){
				currentFacePage = 0;
				initFacePage(emojiTabType);
			}
		}
		
	}
	
	/**
	 * 上传图片
	 */
	class UploadImageRunnable implements Runnable{
		/**
		 * index is the fileStates slot this worker owns; isRetry 1 marks a first attempt and 2 a
		 * retry.
		 */
		private int index;
		private String oriPath;
		private int isRetry;
		
		public UploadImageRunnable(int index, String oriPath, int isRetry) {
			super();
			this.index = index;
			this.oriPath = oriPath;
			this.isRetry = isRetry;
		}

		@Override
		public void run() {
			// Compresses the original through ImageCompressor into a timestamp-named file in
			// imageDir, passing the rotation read from the original. If compression throws, the
			// slot keeps no compressed file and the original path is uploaded.
			RequestSender imageSender = new RequestSender(ThreadDetailWebActivity.this, 1);
			
			int degree = CommonUtils2.readRotation(oriPath);
			String imageSuffix = UrlUtils.getFileSuffix(oriPath);
			long timeStamp = new Date().getTime();
			File compressedFile = new File(AppPaths.imageDir, timeStamp + imageSuffix);
			
			try {
				ImageCompressor.compress(ThreadDetailWebActivity.this,
						oriPath, compressedFile.getPath(), 1280, 50,
						degree);
				fileStates.get(index).setMiddlePic(compressedFile);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			UploadImageRequestData pushImgRequestData = new UploadImageRequestData();
			// The forum id is sent only when it is nonzero.
			if(forumId != 0){
				pushImgRequestData.setFid(String.valueOf(forumId));
			}
			pushImgRequestData.setDominCity(cityName);
			if(fileStates.get(index).getMiddlePic() != null){
				pushImgRequestData.setFile(fileStates.get(index).getMiddlePic());
			} else {
				File largeImgfile = new File(oriPath);
				pushImgRequestData.setFile(largeImgfile);
			} 
			UploadImageResponseData pushImgResponseData = (UploadImageResponseData) imageSender.send(pushImgRequestData);
			if(pushImgResponseData == null){
				// isRetry 1 marks a first attempt, which queues exactly one retry from the
				// original path with isRetry 2 unless the screen is destroyed. A failed retry, or
				// none, leaves the slot not uploading with a null aid.
				if(isRetry == 1 && !imageExecutor.isShutdown()){
					imageExecutor.execute(new UploadImageRunnable(index, fileStates.get(index).getOriPath(), 2));
				} else {
					fileStates.get(index).setUploading(false);
					fileStates.get(index).setReturnJson(null);
				}
				
			} else {
				fileStates.get(index).setUploading(false);
				fileStates.get(index).setReturnJson(pushImgResponseData.getFile().getAid());
				Message message = new Message();
				message.what = 4;
				message.arg1 = index;
				imageHandler.sendMessage(message);
			}
			// Every finished attempt recomputes allUploadsEnded; a queued retry keeps its slot
			// marked uploading, so the publish thread keeps waiting until that retry ends.
			isImgUpEnd();
		}
	}
	
	class PublishPostRunnable implements Runnable{

		/**
		 * Runs on a plain thread. Marks every slot without an aid as uploading, queues one worker
		 * each, waits until none is uploading, re-checks the network, then publishes with the aids
		 * as a JSON array only when every slot got one.
		 */
		@Override
		public void run() {
			
			// Marking all slots before queueing keeps allUploadsEnded false until the last worker
			// finishes; a worker finishing early cannot see unmarked slots as idle.
			for(int i = 0; i<fileStates.size(); i++){
	            if(fileStates.get(i).getReturnJson() == null){
	            	fileStates.get(i).setUploading(true);
	            }
	        }	
			isImgUpEnd();
			for(int i = 0; i<fileStates.size(); i++){
	            if(fileStates.get(i).getReturnJson() == null){
	            	imageExecutor.execute(new UploadImageRunnable(i, fileStates.get(i).getOriPath(), 1));
	            }
	        }	
			
			Message message = new Message();
			// Spins without sleeping until the last worker's isImgUpEnd sets the flag.
			while(!allUploadsEnded){}
			getOnlineType();
			
			if("none".equals(onlineType)){
				Message noNetworkMessage = replyHandler.obtainMessage();
				noNetworkMessage.what = 3;
				replyHandler.sendMessage(noNetworkMessage);
			}else {
				RequestSender sender = new RequestSender(
						ThreadDetailWebActivity.this,
						1, "gbk");
				PublishPostRequestData publishReplyRequest = new PublishPostRequestData();

				publishReplyRequest.setReturnAllData(true);
				publishReplyRequest.setCityName(cityName);
				postContent = ContentCodec.encode(postContent,
						ThreadDetailWebActivity.this);			
				publishReplyRequest.setMessage(postContent);

				publishReplyRequest.setTid(lastUploadTime);
				if (lastSendTime != 0) {
					publishReplyRequest.setQuotePid(String.valueOf(lastSendTime));
				}

				List<String> aids = new ArrayList<String>();
				for (int i = 0; i < fileStates.size(); i++) {
					aids.add(fileStates.get(i).getReturnJson());
				}
				// Example: aids a1 and a2 become ["a1","a2"]. A slot without an aid would add
				// null, which is why hasAllImg is checked before sending.
				publishReplyRequest.setFile(new org.json.JSONArray(aids).toString());
				
				hasAllImg();
				if(allImgReturned){
					PublishPostResponseData publishReplyResponse = (PublishPostResponseData) sender
							.send(publishReplyRequest);
					if (publishReplyResponse != null) {
						// replyHandler codes: 1 means the post was sent and obj carries the response
						// JSON, 2 means the request returned null, 3 means offline or images were
						// missing.
						message.what = 1;
						message.obj = toJsonString(publishReplyResponse);
						replyHandler.sendMessage(message);
					} else {
						message.what = 2;
						replyHandler.sendMessage(message);
					}
				}else{
					message.what = 3;
					replyHandler.sendMessage(message);
				}
			}
		}
	}
	
	
	/**
	 * Shows the attached images plus a leading add cell while fewer than 9 are attached. Example:
	 * 3 images give 4 cells, where cell 0 adds and cell k shows image k - 1; 9 images give 9 cells
	 * with no add cell.
	 */
	public class ImageGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ImageGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			if(replyImagePaths.size() < 9){
				return replyImagePaths.size() + 1;
			}else{
				return replyImagePaths.size();
			}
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
			ImageView deleteImageView = (ImageView) convertView.findViewById(R.id.delete_myForum);
			deleteImageView.setVisibility(View.GONE);
			// The delete badge is always hidden, so images are removed through the preview screen.
			if(position == 0 && replyImagePaths.size()<9){
				imageView.setImageResource(R.drawable.post_add_bg);
				OnClickListener addPicListener = new OnClickListener() {
					public void onClick(View v) {
						Statistics statistics = new Statistics();
						statistics.content = "400400";						
						LoadData.getInstance().statisticsDate(statistics, false);
						if (storageState.equals(Environment.MEDIA_MOUNTED)) {
							showUpImg();
						}
					}
				};
				imageView.setOnClickListener(addPicListener);
			}else if(replyImagePaths.size()==9){
				imageLoader.displayImage("file://" + replyImagePaths.get(position), imageView, displayOptions);
				imageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goToPhotoDetail(position);
					}
				});
			}else{
				imageLoader.displayImage("file://" + replyImagePaths.get(position-1), imageView, displayOptions);
				imageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goToPhotoDetail(position-1);
					}
				});
			}
			
			return convertView;
		}
	}
	private TextView footerView;
		/**
	 * 主题点赞任务类
	 */
	private class LikeTask extends AsyncTask<String, Void, ThreadRateResponseData> {
		/**
		 * isZan true means the opening floor (like button, or a rate on authorPid), which updates
		 * the like icon; false means another floor, whose page icon is updated through changeZan
		 * with lastPid.
		 */
		boolean isZan = false;
        String lastPid = "";
		public LikeTask(boolean isZan) {
			this.isZan = isZan;
		}

		@Override
		protected void onPreExecute() {
			StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-评分", "pass",1);
			StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-评分", "eventLabel",1);
			super.onPreExecute();
		}

		@Override
		protected ThreadRateResponseData doInBackground(String... params) {
			return submitZan(params);
		}

		@Override
		protected void onPostExecute(ThreadRateResponseData result) {
			onZanResult(result);
		}

		/**
		 * Sends city, thread id and, when non-empty, the pid; a null response reaches onZanResult
		 * as null.
		 */
		protected ThreadRateResponseData submitZan(String... params) {
            lastPid = params[0];
			ThreadRateRequestData mdata = new ThreadRateRequestData();
			mdata.setCityName(cityName);
			if(params!=null&&params.length>0&&!"".equals(params[0]))
			{
			mdata.setPid(params[0]);
			}
			mdata.setTid(threadId);
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			ThreadRateResponseData data = (ThreadRateResponseData)sender
					.sendRequest(mdata);
			return data == null ? null : data;
		}

		/**
		 * A successful opening-floor like stores the count from key 0 of rate_info; a failure
		 * clears liked so the button can be used again.
		 */
		protected void onZanResult(ThreadRateResponseData data) {
			if (data != null) {
				ToastHelper
						.show(ThreadDetailWebActivity.this,getResources()
								.getString(R.string.zan_success));
				if(isZan)
				{
					HashMap<Integer, RateInfoData> rateInfos=data.getRate_info();
					if(rateInfos!=null&&rateInfos.get(0)!=null)
					{	
						sortType = rateInfos.get(0).getCount();
					}
					if (nightMode) {
						likeButton.setImageResource(R.drawable.tiezi_shuru_liked_n);
					} else {
						likeButton.setImageResource(R.drawable.tiezi_score_zan_selector);
					}
				}
				else
				{
					webView.loadUrl("javascript:changeZan('"+lastPid+"')");
				}
			}
			else
			{
				liked = false;
			}
		}
	}

	/**
	 * 加载小说内容列表任务类
	 *
	 */
	private class LoadNovelContentTask extends
			AsyncTask<Integer, Void, List<GetNovelContentListResponseData.NovelContent>> {

		@Override
		protected List<GetNovelContentListResponseData.NovelContent> doInBackground(
				Integer... params) {
			return loadNovelContents(params);
		}

		@Override
		protected void onPostExecute(List<GetNovelContentListResponseData.NovelContent> result) {
			onNovelContentsLoaded(result);
		}

		/**
		 * Fetches the catalog around postId; catalogPage takes the page from the response, and a
		 * null response yields null.
		 */
		protected List<GetNovelContentListResponseData.NovelContent> loadNovelContents(
				Integer... params) {
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			GetNovelContentListRequestData mdata = new GetNovelContentListRequestData();
			mdata.setTid(String.valueOf(threadId));
			mdata.setPid(String.valueOf(postId));
			mdata.setFid(forumId);
			GetNovelContentListResponseData data = (GetNovelContentListResponseData) sender
					.sendRequest(mdata);
			List<GetNovelContentListResponseData.NovelContent> result = null;
			if (data != null) {
                catalogPage = data.getPage();
                result = data.getFloor_list();
			}
			return result;
		}

		/**
		 * New entries are appended, never replacing earlier ones, and the catalog button follows
		 * whether the list is non-empty.
		 */
		protected void onNovelContentsLoaded(List<GetNovelContentListResponseData.NovelContent> result) {

			super.onPostExecute(result);

			if (result != null) {
				catalogContents.addAll(result);
                if (catalogContents.size() > 0) {
                    backImage.setVisibility(View.VISIBLE);
                } else {
                    backImage.setVisibility(View.GONE);
                }
			}
		}
	}

	/**
	 * 主题点赞状态类
	 *
	 */
	private class IsRatedTask extends
			AsyncTask<Integer, Void, ThreadIsRatedResponseData> {
		@Override
		protected ThreadIsRatedResponseData doInBackground(Integer... params) {
			return loadRateState(params);
		}

		@Override
		protected void onPostExecute(ThreadIsRatedResponseData data) {
			onRateStateLoaded(data);
		}

		/**
		 * Without a known authorPid no request is sent.
		 */
		protected ThreadIsRatedResponseData loadRateState(Integer... params) {
            if (authorPid == 0) {
                return null;
            }
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			ThreadIsRatedRequestData mdata = new ThreadIsRatedRequestData();
			mdata.setCityName(cityName);
			mdata.setTid(threadId);
			mdata.setPids(String.valueOf(authorPid));
			ThreadIsRatedResponseData data = (ThreadIsRatedResponseData) sender
					.sendRequest(mdata);
            if (data == null) {
                return null;
            }
			return data;
		}

		protected void onRateStateLoaded(ThreadIsRatedResponseData data) {

			super.onPostExecute(data);

			if (data != null) {
                // is_rated_map is keyed by pid as text; a missing entry means not liked.
                HashMap<String, Boolean> is_rated_map = data.getIs_rated_map();
                if (is_rated_map != null) {
                    Boolean isRated = is_rated_map.get(String.valueOf(authorPid));
                    liked = isRated == null ? false : isRated;

                    if (nightMode) {
                        if (liked) {
                            likeButton.setImageResource(R.drawable.tiezi_shuru_liked_n);
                        } else {
                            likeButton.setImageResource(R.drawable.night_tiezi_score_normal);
                        }
                    } else {
                        if (liked) {
                            likeButton
                                    .setImageResource(R.drawable.tiezi_score_zan_selector);
                        } else {
                            likeButton.setImageResource(R.drawable.tiezi_score_normal);
                        }
                    }
                    RateInfoData ratebean = data.getRate_info() == null ? null : data
                            .getRate_info().get(0);
                    if (ratebean != null) {
                        if (ratebean.getCount() != null) {
                            sortType = ratebean.getCount();
                        }
                    }
                }
			}
		}
	}
		/**
	 * 发表回帖任务类
	 *
	 */
	private class PublishPostTask extends
			AsyncTask<String, Void, PublishPostResponseData> {

		/**
		 * messageText is replaced by its encoded form in sendPost; quotePid 0 means no quote.
		 */
		private String messageText;
		private long quotePid;
		ProgressDialog progressDialog;

		public PublishPostTask(String messageText, long quotePid) {
			this.messageText = messageText;
			this.quotePid = quotePid;
		}

		/**
		 * Makes the send button unclickable while the request runs; onPostSent restores it
		 * whatever the result.
		 */
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ThreadDetailWebActivity.this,
					getText(R.string.app_name),
					getText(R.string.dialog_sending));
			sendButton.setClickable(false);
		}

		@Override
		protected PublishPostResponseData doInBackground(String... params) {
			return sendPost(params);
		}

		@Override
		protected void onPostExecute(PublishPostResponseData result) {
			onPostSent(result);
		}

		/**
		 * Text-only reply: encoded with ContentCodec.encodeContent, sent in gbk, with the quote
		 * pid only when nonzero, and asks for the full data back so the new floor can be rendered.
		 */
		protected PublishPostResponseData sendPost(String... params) {
			PublishPostRequestData request = new PublishPostRequestData();
			request.setReturnAllData(true);// 回复成功后返回所有内容.
            request.setCityName(cityName);
			messageText = ContentCodec.encodeContent(messageText,ThreadDetailWebActivity.this);
			request.setMessage(messageText);
			request.setTid(threadId);
			if (this.quotePid != 0) {
				request.setQuotePid(String.valueOf(this.quotePid));
			}
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this,
					1,"gbk");
			PublishPostResponseData result = (PublishPostResponseData) sender
					.sendRequest(request);
			return (result == null) ? null : result;
		}

		/**
		 * On success the returned data goes to the page through LastPageLoadMore and the editor is
		 * cleared; on failure the text stays for another try.
		 */
		protected void onPostSent(PublishPostResponseData result) {
			progressDialog.dismiss();
			if (result != null) {
				if(hasAnchor)
				{
				}
				sendResultJson = toJsonString(result);
                LastPageLoadMore(sendResultJson);
				ToastHelper.show(ThreadDetailWebActivity.this, "回帖成功,威望+1");
				setThreadReviewAddOne();
				finishSendSet();
			}

			sendButton.setClickable(true);
		}
	}
	/**
	 * 删除帖子
	 *
	 */
	private class DeleteFloorTask extends AsyncTask<String, Void, Boolean> {
		/**
		 * With a pid argument one floor is deleted; with none, the whole thread. onFloorDeleted
		 * tells the two apart by whether deletePids is non-empty.
		 */
		String deletePids;
		@Override
		protected Boolean doInBackground(String... params) {
			return deleteFloor(params);
		}

		@Override
		protected void onPostExecute(Boolean isdeleteSuss) {
			onFloorDeleted(isdeleteSuss);
		}

		protected Boolean deleteFloor(String... params) {
			DelForumThreadRequestData mdata;
			if(params.length > 0) {
				mdata = new DelForumThreadRequestData(this.deletePids);
				this.deletePids = params[0];
				mdata.setPids(this.deletePids);
			}
			else {
				mdata = new DelForumThreadRequestData();
			}
			mdata.setDominCity(cityName);
			mdata.setFid(forumId);
			mdata.setTid(threadId);
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this, false);
			DelForumThreadResponseData data = (DelForumThreadResponseData)sender
					.sendRequest(mdata);
			return data == null ? Boolean.FALSE : Boolean.TRUE;
		}

		/**
		 * Floor deletion lowers replyCount (non-numeric text counts as 1, so it becomes "0") and
		 * removes the floor through delectLou; thread deletion shows a toast and closes with
		 * RESULT_OK. Failures change nothing.
		 */
		protected void onFloorDeleted(Boolean isdeleteSuss) {
			if(isdeleteSuss) {
				if(this.deletePids != null && this.deletePids.length() > 0) {
					try {
						replyCount = String.valueOf((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : 1) - 1);
					} catch(Exception e) {}
					if(webView!=null)
					{
						webView.loadUrl("javascript:delectLou('"+this.deletePids+"')");
					}
				}
				else {
					Toast.makeText(ThreadDetailWebActivity.this, "帖子已删除", Toast.LENGTH_SHORT).show();
					ThreadDetailWebActivity.this.setResult(RESULT_OK);
					ThreadDetailWebActivity.this.finish();
				}
			}
		}
	}
	
	public class JavascriptBridge {

		Context context;

		/**
		 * Needs login and a non-empty pid. A pid equal to authorPid counts as a like on the
		 * opening floor, any other pid as a like on that floor.
		 */
		@JavascriptInterface
		public void rate(String rateValue) {
			setStatistics("991100_".concat(cityName).concat("_")
					.concat(String.valueOf(forumId)).concat("_")
					.concat(String.valueOf(threadId)).concat("_")
					.concat(rateValue));
			if (isLogin()) {
				if (rateValue != null && rateValue.length() > 0) {
					if (rateValue.equals(String.valueOf(authorPid))) {
						new LikeTask(true).execute(rateValue);
					} else {
						new LikeTask(false).execute(rateValue);
					}
				}
			}
		}
		
		/**
		 * Builds the viewer list from img_list and remembers the index of current_img. URLs
		 * containing m320x lose their first "/m320x" and their first "att3" becomes "att2".
		 * Example: ".../att3/m320x/a.jpg" becomes ".../att2/a.jpg". An empty list opens nothing.
		 */
		@JavascriptInterface
		public void showPhotoes(String json){
			String[] sur = {};
			int posi=0;
			if(json != null && json.length() > 0){
				try {
					JSONObject jsonObject=new JSONObject(json);
					String current_img=jsonObject.getString("current_img");
					JSONArray jsonArray = jsonObject.getJSONArray("img_list");
					sur = new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						String value = (String) jsonArray.get(i);
						if(value.equals(current_img)){
							posi=i;
						}
						if(value.contains("m320x")){
							value = value.replaceFirst("/m320x", "").replaceFirst("att3", "att2");
						}
						sur[i] = value;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(sur.length>0){
				Intent intent = new Intent();
				Bundle bd = new Bundle();
				bd.putString("cityName", cityName);
				bd.putString("title", threadTitle);
				bd.putString("content", threadContent);
				bd.putString("imageUrl", bidPYName);
				bd.putInt("threadIsFav", favoriteState);
				bd.putInt("isNovel", 0);
				bd.putInt("position", posi);
				bd.putLong("fid", forumId);
				bd.putLong("tid", threadId);
				bd.putStringArray("surl", sur);
				intent.putExtras(bd);
				intent.setClass(ThreadDetailWebActivity.this,ImageDetailsActivity.class);
				startActivityForResult(intent, 12);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
		
		/**
		 * Reuses this screen's launch intent, so its extras go to ReportActivity together with the
		 * reported pid.
		 */
		@JavascriptInterface
		public void reportToReply(String pid){
			if (isLogin()) {
				setStatistics("400718");
				Intent intent = ThreadDetailWebActivity.this.getIntent();
				intent.setClass(ThreadDetailWebActivity.this, ReportActivity.class);
				intent.putExtra("pid", pid);
				startActivity(intent);				
			}
		}
		
		/**
		 * Shows the admin sheet for one floor with only a delete-reply entry. Forum id 69 gets the
		 * cannot-delete notice; others confirm and run DeleteFloorTask with the pid. Parsing puid
		 * throws NumberFormatException for non-numeric text before any dialog is built.
		 */
		@JavascriptInterface
		public void manageThreadPostByAdmin(String json){
			setStatistics("400719");
			try {
				JSONObject jD=new JSONObject(json);
				String pid=jD.getString("pid");
				String puid=jD.getString("puid");
				if (puid == null || "".equals(puid) || "0".equals(puid)) {
					puid = "0";
				}
				Long.parseLong(puid);
				final Dialog dialog = new Dialog(ThreadDetailWebActivity.this,R.style.MyDialog);
				dialog.setContentView(R.layout.interest_thread_adm_dialog);
				dialog.getWindow().setGravity(Gravity.BOTTOM);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				TextView canCelDialogView=(TextView) dialog.findViewById(R.id.interest_cancel);
				final TextView moveBack=(TextView) dialog.findViewById(R.id.move_backlist);
				final TextView delThreadView=(TextView) dialog.findViewById(R.id.delete_thread);
				final TextView moveTopView=(TextView) dialog.findViewById(R.id.move_top);
				delThreadView.setText("删除回帖");
				delThreadView.setTextColor(Color.RED);
				moveTopView.setVisibility(View.GONE);
				moveBack.setVisibility(View.GONE);
				canCelDialogView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						setStatistics("400721");
						dialog.dismiss();
					}
				});
				delThreadView.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						setStatistics("400720");
						if(forumId==69){
							ThreadDetailWebActivity.this.showDelThreadOrFloor(2);
						}else{
							AlertDialog.Builder b = new AlertDialog.Builder(ThreadDetailWebActivity.this).setTitle("确定删除该回帖吗？").setMessage("删除后你将粉碎该回帖，还要扣除威望哦～");
							b.setPositiveButton("确定",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int whichButton) {
									new DeleteFloorTask().execute(pid);
									dialog.dismiss();
								}
							});
							b.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface,int whichButton) {
									dialog.dismiss();
								}
							}).show();
						}
					}
				});
				dialog.show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * isInterestGroup 1 opens the interest-group tag list, any other value the forum tag list.
		 * Logged-out users get the same screen started under request 10.
		 */
		@JavascriptInterface
		public void gotoInterestGroupTagList(String json) throws JSONException{
			if(json != null && !"".equals(json)){
				JSONObject obj=new JSONObject(json);
				String tagName=obj.getString("tagName");
				int isInterestGroup=obj.getInt("isInterestGroup");
				Intent intent = new Intent();
				if (isInterestGroup==1) {
					intent.setClass(ThreadDetailWebActivity.this, InterestGroupTagThreadsActivity.class);
				} else {
					intent.setClass(ThreadDetailWebActivity.this, ForumTagThreadsActivity.class);
				}
				intent.putExtra("tagName", tagName);
				if(BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0){
					startActivity(intent);
				}else{
					startActivityForResult(intent, 10);
				}
			}
		}

		/**
		 * Opens the given URL in LifeMuseumThreadActivity with the given title.
		 */
		@JavascriptInterface
		public void createWebPage(String Title, String url) {
			Intent intent = new Intent(ThreadDetailWebActivity.this,
					LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", Title);
			intent.putExtra("fromAddress", "返回");
			ThreadDetailWebActivity.this.startActivity(intent);

		}
		
		/**
		 * Needs login; the title and file name go through message 14, which opens the page for
		 * request 201.
		 */
		@JavascriptInterface
		public void jumpHtmlFile(String title,String fileName) {
			if(isLogin()){
				Message msg=new Message();
				Bundle data=new Bundle();
				data.putString("title", title);
				data.putString("fileName", fileName);
				msg.what=14;
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}

		/**
		 * Opens the forum list, marking isFav 1 when a stored entry, split on '_', matches this
		 * city and the fid. Example: "hangzhou_12" matches city hangzhou and fid 12; entries
		 * without exactly two parts are skipped.
		 */
		@JavascriptInterface
		public void gotoForum(String json) throws JSONException {
			if (json != null && !"".equals(json)) {
				JSONObject jd = new JSONObject(json);
				String fId = jd.getString("fid");
				String forumName = jd.getString("forumName");
				setStatistics("991000_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_帖子来源论坛", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_帖子来源论坛", "eventLabel", 1);

				// 启动论坛
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						ForumThreadsListActivity.class);
				intent.putExtra("fid", Long.parseLong(fId));
				intent.putExtra("forumName", forumName);
				intent.putExtra("cityName", cityName);
				intent.putExtra("fromAddress", "返回");
				int isFav = 0;
				List<MyFidData> mFavFids = new ArrayList<MyFidData>();
				try {
					mFavFids = new MyFidDao(getHelper()).queryForAll();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				for (int i = 0; i < mFavFids.size(); i++) {
					MyFidData m = mFavFids.get(i);
					String[] value = m.getFid().split("_");
					if (value.length != 2) {
						continue;
					}
					if (value[0].equals(cityName) && value[1].equals(fId)) {
						isFav = 1;
						break;
					}
				}
				intent.putExtra("isFav", isFav);
				if(BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0){
					startActivity(intent);
				}else{
					startActivityForResult(intent, 10);
				}
			}
		}
		
		/**
		 * Needs login. json is the uid as digits; empty means 0, and 0 or the viewer's own uid
		 * does nothing.
		 */
		@JavascriptInterface
		public void gotoUser(final String json){
			if(isLogin()){
				long hisUid = 0;
				if(json != null && !"".equals(json)){
					hisUid = Long.parseLong(json);
				}
				if(hisUid !=0 && hisUid != BaseFragmentActivity.ResultCode.mAppContent.getUid()){
					final long index = hisUid;
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							Bundle data=new Bundle();
							data.putLong("hisUid", index);
							message.what = 6;
							message.setData(data);
							handler.sendMessage(message);
						}
					});
				}
			}
		}
		
		/**
		 * Reads uid and domain from JSON; a zero uid or the viewer's own uid does nothing. The
		 * city from the domain is added to the message bundle.
		 */
		@JavascriptInterface
		public void gotoUserForJson(final String json){
			long hisUid = 0;
			String mCityName = "";
			try {
				JSONObject obj=new JSONObject(json);
				String uid=obj.getString("uid");
				if(uid!=null && uid.length()>0){
					hisUid = Long.parseLong(uid);
				}
				String dm=obj.getString("domain");
				if(dm !=null && dm.length()>0){
					mCityName=CommonUtils2.getCityName(ThreadDetailWebActivity.this, dm);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(hisUid != 0 && hisUid != ElrimexApplication.getInstance().mAppContent.getUid()){
				final long index=hisUid;
				final String finalCityName=mCityName;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						Bundle data=new Bundle();
						data.putLong("hisUid", index);
						data.putString("mCityName", finalCityName);
						message.what = 6;
						message.setData(data);
						handler.sendMessage(message);
					}
				});
			}
		}
		
		/**
		 * Opens the URL in LifeMuseumThreadActivity with a fixed title.
		 */
		@JavascriptInterface
		public void enroll(String url) {
			Intent intent = new Intent(ThreadDetailWebActivity.this,LifeMuseumThreadActivity.class);
			intent.putExtra("WebUrl", url);
			intent.putExtra("title", "我要参加");
			ThreadDetailWebActivity.this.startActivity(intent);
		}

		/**
		 * Opens the novel preview only when fid, tid, domain and puid are all present; pid is
		 * optional and an invalid pid counts as 0. A JSON error midway leaves later fields at
		 * their defaults, which fails this check.
		 */
		@JavascriptInterface
		public void gotoIntroduction(final String json) {
			String domain = "";
			long fid = -1;
			String tid = "";
			String cName = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			Intent intent = new Intent();
			if (json != null && json.length() > 0) {
				try {
					JSONObject obj = new JSONObject(json);
					domain = obj.getString("domain");
					fid = obj.getLong("fid");
					tid = obj.getString("tid");
					page = obj.getInt("page");
					try {
						if (obj.getString("pid") != null && !"".equals(obj.getString("pid"))) {
							pid = Long.parseLong(obj.getString("pid"));
						}
					} catch (Exception e) {
						// pid 缺失或无效时按 0 处理
					}
					cName = CommonUtils2.getCityName(ThreadDetailWebActivity.this,domain);
					puid = obj.getLong("puid");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			intent.setClass(ThreadDetailWebActivity.this, NovelDetailPreviewActivity.class);
			if (fid != -1 && !"".equals(tid) && !"".equals(domain) && puid != 0) {
				intent.putExtra("tid", Long.parseLong(tid));
				intent.putExtra("fid", fid);
				if (pid != 0) {
					intent.putExtra("pid", pid);
				}
				intent.putExtra("puid", puid);
				intent.putExtra("cname", cName);
				intent.putExtra("page", page);
				startActivity(intent);
			}
		}

		//跳到帖子详情，并在跳到帖子在帖子中的位置
		@JavascriptInterface
		public void threadInJump(final String json) {
			// Novel forums, as isNovelFids decides, reopen this activity and read puid; other
			// forums open ThreadDetailActivity. Request 9 makes the return re-read night mode.
			// Nothing opens without fid, tid and domain.
			String domain = "";
			long fid = -1;
			String tid = "";
			int page = -1;
			long pid = 0;
			long puid = 0;
			boolean isN = false;
			Intent intent = new Intent();
			String cName = "";
			if (json != null && json.length() > 0) {
				try {
					JSONObject obj = new JSONObject(json);
					domain = obj.getString("domain");
					if (obj.getString("fid") != null && !"".equals(obj.getString("fid"))) {
						fid = Long.parseLong(obj.getString("fid"));
					}
					tid = obj.getString("tid");
					page = obj.getInt("page");
					if (obj.getString("pid") != null && !"".equals(obj.getString("pid"))) {
						pid = Long.parseLong(obj.getString("pid"));
					}
					cName = CommonUtils2.getCityName(ThreadDetailWebActivity.this, domain);
					isN = isNovelFids(fid, cName);
					if (isN) {
						puid = obj.getLong("puid");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			if (isN) {
				intent.setClass(ThreadDetailWebActivity.this, ThreadDetailWebActivity.class);
			} else {
				intent.setClass(ThreadDetailWebActivity.this,ThreadDetailActivity.class);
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
				intent.putExtra("cname", cName);
				intent.putExtra("page", page);
				startActivityForResult(intent, 9);
			}
		}

		/**
		 * A numeric value travels as the bid extra, anything else as bidPYName; logged-out users
		 * get the screen started under request 10.
		 */
		@JavascriptInterface
		public void gotoInterestGroupList(String json) {
			if (json != null && !"".equals(json)) {
				Intent intent = new Intent(ThreadDetailWebActivity.this,
						InterestGroupThreadListActivity.class);
				if (NumberUtils.isNumeric(json)) {
					intent.putExtra("bid", Long.parseLong(json));
				} else {
					intent.putExtra("bidPYName", json);
				}
				if (BaseFragmentActivity.ResultCode.mAppContent.getUid() != 0) {
					startActivity(intent);
				} else {
					startActivityForResult(intent, 10);
				}
			}

		}

		/**
		 * Passes the bid to handler as MSG_OPEN_GROUP with type BusinessCircle, so the business
		 * list opens.
		 */
		@JavascriptInterface
		public void gotoBusinessCircle(String bid) {
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("bidORother", bid);
			data.putString("type", "BusinessCircle");
			message.what = MSG_OPEN_GROUP;
			message.setData(data);
			handler.sendMessage(message);
		}

		/**
		 * Hands the URL to whatever app handles ACTION_VIEW for it.
		 */
		@JavascriptInterface
		public void normalInJump(final String url) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}
		/**
		 * Each part of the dotted key is looked up in the top-level object of json.txt, and the
		 * last part found wins. Example: for "a.b" with top-level keys a and b, the value of b is
		 * returned; with only a, the value of a. Read or parse errors return what was read so far.
		 */
		@JavascriptInterface
		public String getConfigJsonData(String key){
			// 用点号把各个key切分
			String[] keyArray = key.split("\\.");		
			String json = "";
			try {
				 json = readFile("json.txt");
				 if(!"".equals(json)){
					JSONObject _json = new JSONObject(json);
					for(int i=0;i<keyArray.length;i++){
						if(_json.has(keyArray[i])){
							json = _json.getString(keyArray[i]);
						}
					}
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		/**
		 * Returns "{}" unless WebOpenJavaScriptInterface.isOwnPage accepts the current page;
		 * otherwise refreshes currentTime and clientSecret and returns client_id, client_secret,
		 * access_token, current_time and sign as JSON text.
		 */
		@JavascriptInterface
		public String getClientkey() {
			if (!WebOpenJavaScriptInterface.isOwnPage(webView)) {
				return String.valueOf(new JSONObject());
			}
			currentTime = CommonUtils2.getCurrentTime();
			clientSecret = CommonUtils2.digest("CLIENT_SECRET_PLACEHOLDER"+ currentTime);
			JSONObject jo = new JSONObject();
			try {
				jo.put("client_id", apiVersion);
				jo.put("client_secret", clientSecret);
				jo.put("access_token", BaseFragmentActivity.ResultCode.mAppContent.getAccessToken());
				jo.put("current_time", currentTime);
				jo.put("sign", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return String.valueOf(jo);
		}

		
		/**
		 * Forwards the page's JSON as message 13, which marks the thread liked when success is
		 * true.
		 */
		@JavascriptInterface
		public void awardedFinish(final String json) {
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("stringJson", json);
			message.what = 13;
			message.setData(data);
			handler.sendMessage(message);
		}
		
		/**
		 * Returns the value built once in InitView.
		 */
		@JavascriptInterface
		public String getDMUrl(){
			return appDmParams; 
		}
		
		/**
		 * Returns false when already logged in and asks the page to run setSid on the UI thread;
		 * returns true after starting login under request 10.
		 */
		@JavascriptInterface
		public boolean showLoginView() {
			boolean isLog = true;
			if (ElrimexApplication.getInstance().mAppContent.getUid() != 0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(webView != null) {
							webView.loadUrl("javascript:setSid()");
						}
					}
				});
				isLog = false;
			} else {
				Intent login = new Intent();
				login.setClass(context, OtherWayLoginActivity.class);
				login.putExtra("flag",1);
				startActivityForResult(login,10);
			}
			return isLog;
		}

		/**
		 * context is used for the login intent and for toasts from the page.
		 */
		JavascriptBridge(Context context) {
			this.context = context;
		}

		public void onStatusChanged(String status) {
		}

		/**
		 * Message 11 opens the page-jump panel.
		 */
		@JavascriptInterface
		public void showFooterJumpPage() {
			Message msg = new Message();
			msg.what = 11;
			handler.sendMessage(msg);
		}
		
		/**
		 * Message 9 sets canRefresh to false until isToBottom re-enables it.
		 */
		@JavascriptInterface
		public void isLoadFinish() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = MSG_CAN_REFRESH_OFF;
					handler.sendMessage(msg);
				}
			});
		}
		
		/**
		 * Sets isPageLoading right away so showPageBtn keeps the jump button; message 4 then
		 * clears it and opens the jump panel.
		 */
		@JavascriptInterface
		public void pageJump() {
				isPageLoading = true;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 4;
						handler.sendMessage(msg);
					}
				});
		}
		
		/**
		 * Shows the page's text as a short toast.
		 */
		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		}

		/**
		 * Turns off the swipe-back gesture; nothing in this class turns it back on.
		 */
		@JavascriptInterface
		public void disableSwipeBack() {
			setSwipeBackEnable(false);
		}

		/**
		 * Fetches rates only for screens opened from a photo list with a known opening floor.
		 */
		@JavascriptInterface
        public void getRateListDate() {
			
            if (isFromPhotoList && authorPid != 0) {

               new GetRateListTask().execute(new Long[0]);
            }
		}
						
		/**
		 * Main page callback after each load. It always takes page and countPage, and fills other
		 * fields only while they are unset (empty, 0 or -1), so the first load wins. It then
		 * enables sharing, stamps lastLoadTime once and posts message 1 once per load cycle,
		 * message 2 always and message 3 for anchored views.
		 */
		@JavascriptInterface
		 public void dataReturn(String data) {
			if(data!=null&&data.length()>0)
			{
				try {
					JSONObject dataJsonObject = new JSONObject(data);
				totalPages = dataJsonObject.getInt("countPage");
			
				currentPage = dataJsonObject.getInt("page");
				// Example: on page 5 of 5, a second identical callback sets footerAutoShow; any
				// change in data or page clears it.
				if (currentPage != 0 && totalPages != 0 && currentPage == totalPages && lastDataJson.equals(data)) {
					footerAutoShow = true;
				} else {
					footerAutoShow = false;
				}
				lastDataJson = data;
				if(authorId==0)
				{
					authorId = dataJsonObject.getLong("puid");
				}
				if("".equals(threadTitle))
				{
					threadTitle = dataJsonObject.getString("title");
				}
				if("".equals(threadContent))
				{
					threadContent = dataJsonObject.getString("content");
				}
                // Only the first load decides the favorite state; isfav true also sets favFlag, so
                // the collect prompt never appears.
                if(favoriteState == -1){
					if(dataJsonObject.getBoolean("isfav"))
					{
						favoriteState = 1;
						favFlag = 1;
					}
					else
					{
						favoriteState = 0;
					}
				}
				
				if("".equals(bidPYName))
				{
					bidPYName = dataJsonObject.getString("url");
				}
			
				if(authorPid==0)
				{
					// authorPid must be numeric text; a non-numeric value throws
					// NumberFormatException.
					authorPid = Long.parseLong(dataJsonObject.getString("authorPid"));
				}
				// While anchored, a non-empty anchorPid replaces postId, so message 3 saves the
				// floor the page actually shows.
				if(hasAnchor&&!"".equals(dataJsonObject.getString("anchorPid")))
				{
					postId = Long.parseLong(dataJsonObject.getString("anchorPid"));
				}
				
				if("".equals(authorName))
				{
					authorName = dataJsonObject.getString("authorName");
				}
				if("".equals(replyCount))
				{
					replyCount = dataJsonObject.getString("replies");
				}
				
				if("".equals(lockedState))
				{
					lockedState = dataJsonObject.getString("islocked");
				}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				canShare = true;
				// Only the first callback starts the reading timer used by favNovelThreads.
				if(lastLoadTime == 0) {
					lastLoadTime = System.currentTimeMillis();
				}
				if (autoLoadImages) {
					autoLoadImages = false;
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 1;
							msg.arg1 = favoriteState;
							handler.sendMessage(msg);
						}
					});
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 2;
						handler.sendMessage(msg);
					}
				});
				// Message 3 runs only for anchored views with a known floor, carrying the current
				// page and that floor.
				if (postId != 0 && hasAnchor) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							Bundle b = new Bundle();
							b.putInt("page", currentPage);
							b.putLong("pid", postId);
							msg.what = 3;
							msg.setData(b);
							handler.sendMessage(msg);
						}
					});
				}
			}
		 }

		@JavascriptInterface
		public void recommendReply(String json) {
			/**
			 * 内容页 引用回复
			 * @Param json.pid 回复ID
			 * @Param json.name 被引用的用户名
			 */
			if (isLogin() && json != null && json.length() > 0) {
				// pid and name go through message 5, which opens the input bar quoting that floor;
				// the statistic includes the pid.
				try {
					JSONObject object = new JSONObject(json);
					final String pid = object.getString("pid");
					final String name = object.getString("name");
					setStatistics("991200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)).concat("_").concat(pid));
					StatService.onEvent(ThreadDetailWebActivity.this, "引用回复", "pass", 1);
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 5;
							Bundle bundle = new Bundle();
							bundle.putString("pid", pid);
							bundle.putString("name", name);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		
	}
}
