/*
 * Shows the thread list of one forum and lets the user join or leave it, post a thread, open
 * threads, images and authors, share posts and like them. onCreate reads the forum id, city and
 * flags from the launching intent, builds the pull-to-refresh list and starts GetHotThreadListTask
 * for page 1. Each successful load appends posts to returnListData, which backs CustListAdpter,
 * advances mpage and starts GetNextThreadListTask. That task prefetches page mpage into
 * mreturnListData1, and the next scroll-triggered load uses it instead of going to the server. The
 * first response with forum info fills forum_info and the intro panel, and tag lists in responses
 * build a tab bar whose taps reload page 1 with a tag filter. Join and leave run as background
 * requests and also update local tables whose favourite keys have the form "city_fid".
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ForumTool;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.communication.data.FavForumDeleteResponseData;
import com.elrimex.elrimex.communication.data.ForumTagData;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListRequestData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.PostList;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.database.dao.ForumIndexDao;
import com.elrimex.elrimex.database.dao.IndexGetDataDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.database.dao.MyForumDao;
import com.elrimex.elrimex.database.dao.PostListDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.view.AbsMyHeaderTransformer;
import com.elrimex.elrimex.view.ColumnHorizontalScrollView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MoblieForumPostListActivity extends BaseFragmentActivity implements
		OnRefreshListener{
	/**
	 * Forum id, taken from the "fid" extra in init; it is 0 when the extra is missing. Every list,
	 * favourite and rating request sends it, and so do the local table keys.
	 */
	private long fid;
	private boolean canShare = false;
	private int fup;
	private ListView listv;
	private TextView title_left_btn, title_left_text, forum_title_text;
	private TextView forum_add_btn, add_or_delete;
	private Intent intent;
	private int category;
	private Dialog mDialog;
	/**
	 * Next page to request. A header load sets it to 1 and then increments it, so after page 1
	 * arrives it is 2. Footer loads request this page and GetNextThreadListTask prefetches it.
	 */
	private int mpage = 1;
	private TextView forum_title_add, mobile_forumintro_message, textview;
	PostListDao postlistdao;
	ForumIndexDao forumindexdao;
	IndexGetDataDao indexgetdatadao;
	private CustListAdpter adapter;
	private View footer;
	private RelativeLayout forum_intro, reLyt, top_menu;
	private LinearLayout lineLyt, forum_title_text_layout,
			forum_add_btn_layout, forumNoThread, forum_left_btn_layout;
	private RelativeLayout fatie_btn_layout, forum_first;
	private RelativeLayout yeka_comment_layout, yeka_share_layout,
			yeka_zan_layout;
	// 论坛名称、帖子数、成员数
	private TextView forum_name, tiezishu, chenyuanshu;
	public ImageView shade_left, shade_right;
	private ImageView forum_no_thread_img, forum_icon;
	// 自定义HorizontalScrollView
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	LinearLayout mRadioGroup_content;
	/**
	 * Static, so the last tag list received is shared by every instance of this screen and
	 * outlives each one.
	 */
	public static List<ThreadTag> tags_list = null;
	/**
	 * position is echoed back to the caller on exit; tag is the tag filter sent with list requests
	 * and stays 0 until a tab is tapped; width is only a scratch value for the tab pre-draw
	 * listener.
	 */
	private int position, isFav, tag, width;

	private ArrayList<Integer> text_width = new ArrayList<Integer>();
	/**
	 * Post count reported by the server for the current filter. ScrollListener starts a load-more
	 * only while it is greater than the number of rows already held.
	 */
	private long totalCount = 0;
	// 数据缓存
	private List<GetForumPostListResponseData.ForumPostListResponseData> returnListData = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
	/**
	 * The page being assembled in onPostExecute. It is cleared and refilled for each load, then
	 * appended to returnListData.
	 */
	private List<GetForumPostListResponseData.ForumPostListResponseData> mreturnListData = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
	/**
	 * The prefetched next page. It is cleared when a prefetch starts, filled when one completes,
	 * and read by GetHotThreadListTask.onPreExecute to decide whether a load-more needs the
	 * network.
	 */
	private List<GetForumPostListResponseData.ForumPostListResponseData> mreturnListData1 = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
	private PullToRefreshLayout mPullToRefreshLayout;
	private int screenWidth = 0;
	private boolean isFirstShow = true;
	private boolean isFirst = true;
	// Read before onCreate, where BaseFragmentActivity sets mApplication, so through App.instance.
	private DatabaseHelper mDatabaseHelper = App.instance.getDatabaseHelper();
	private String url, mContent = "", mImageUrl = "";
	private String mTitle = "";
	private String mLink = "";
	private String icon;
	private long mTid = -1;
	private long mAuthorPid = 0;
	private boolean isLoadedData = false, isBidThread;
	public GetForumPostListResponseData.ThreadListFromFidResponseData forum_info = null;
	private String fname = "";
	private String systemApp = "";
	private String isSystem = "";
	private String cityName = "";
	private GetHotThreadListTask getTask;
	private GetForumPostListResponseData getForumPostListResponseData;
	private AsyncTask task = null;
	/**
	 * Prefetched pages keyed by page number as a string; header loads empty it. The values are the
	 * mreturnListData1 list object itself, not copies.
	 */
	HashMap<String, List<GetForumPostListResponseData.ForumPostListResponseData>> hashMapData = new HashMap<String, List<GetForumPostListResponseData.ForumPostListResponseData>>();
	/**
	 * Set to 1 by the synchronous GetPinfenTask() when the rating request fails; the like handler
	 * reads it and puts it back to 0.
	 */
	private int error = 0;
	private String mobileThreadTheme = "false";
	/**
	 * True once a response carrying forum info has been handled. Both join buttons do nothing
	 * while it is false, and doInBackground clears it before each network load.
	 */
	private boolean isHasDate = false;
	private FrameLayout indexWindow;
	private String titleBarFlag = "";
	private boolean isGetNextThread = false;
	/**
	 * False while a scroll-triggered load-more is running. ScrollListener starts no further load
	 * until onPostExecute sets it back to true.
	 */
	private boolean loadmorefinish = true;
	private boolean isAddOrDel = false;

	private List<String> tag_name_arr = new ArrayList<String>();

	private ArrayList<Integer> tag_id_arr = new ArrayList<Integer>();
	private ArrayList<ForumTagData> tagList = new ArrayList<ForumTagData>();
	private ImageLoader mImageLoader;
	boolean flg = false;
	public GestureDetector detector;
	private float oldY;
	private boolean isFullScreen = true;
	/**
	 * Tracks whether the intro panel (forum_intro) is open. Back-style taps close the panel first
	 * instead of leaving the screen.
	 */
	boolean isShowDialog = false;

	private boolean isWifiStart = true;

	private IWXAPI api;

	/**
	 * Flag values stored with PostList rows so that two separate post caches for the same fid can
	 * share one table.
	 */
	private static final String FLAG_FORUMPOST = "5";
	private static final String FLAG_NEW_FORUMPOST = "12";
	private int switchType = 1;
	private long num = 0;
	private int newData = 0;
	/**
	 * Sort order sent with every list request, including prefetches.
	 */
	private String orderby = "lastReplyAt";
	private boolean hasThread = false;
	private int midu;

	/**
	 * Social SDK service. Its only use here is forwarding activity results to an SSO handler in
	 * onActivityResult.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Reloads page 1 as a header refresh when a broadcast reports that an upload has finished with
	 * postFinishTag 1. Other tags, or a missing extra, which reads as -1, are ignored.
	 */
	private BroadcastReceiver PostReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_UPLOAD_FINNISH")) {
				int tag = intent.getIntExtra("postFinishTag", -1);
				if (tag == 1) {
					mPullToRefreshLayout.setRefreshing(true);
					new GetHotThreadListTask(true, false).execute(1);
				}
			}

		}

	};

	/**
	 * Steps run in a fixed order. The receiver is registered first and is unregistered in
	 * onDestroy. The footer view must exist before init attaches it to the list. setContentView
	 * must come before init, because init looks up every view by id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter_dynamic = new IntentFilter();
		filter_dynamic.addAction("ACTION_UPLOAD_FINNISH");
		registerReceiver(PostReceiver, filter_dynamic);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.mobile_forumthread_layout, null);
		// The footer is inflated before init because init adds it to the list and removes it
		// again.
		initFootView(inflater);
		setContentView(view);
		init();
		initInputGesture(listv);
		setListeners();
		mPullToRefreshLayout.setRefreshing(true);
		// doInBackground reads only params[0], so the second argument has no effect; this is a
		// header load, so onPreExecute adds no footer.
		new GetHotThreadListTask(true, false).execute(mpage, 1);
	}

	/**
	 * The footer shows a progress row while a load-more runs. It shows a tappable text when a
	 * load-more fails, and onPostExecute then makes the text visible.
	 */
	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				// Only one list task is tracked in getTask. A running one is cancelled so that two
				// loads do not append pages at once. If it was a header load, the pull-to-refresh
				// spinner is closed by hand, because a cancelled AsyncTask never reaches
				// onPostExecute.
				if (getTask != null
						&& getTask.getStatus() == Status.RUNNING) {
					if (getTask.headerOrFooter) {
						mPullToRefreshLayout.setRefreshComplete();
					}
					getTask.cancel(true);
				}
				// loadFailTag is true, so onPreExecute does not add the footer a second time and
				// does not clear loadmorefinish.
				getTask = new GetHotThreadListTask(false, true);
				getTask.execute(MoblieForumPostListActivity.this.mpage);

			}
		});
	}

	/**
	 * Looks up the views, reads the intent extras, sets up pull-to-refresh and the list, and works
	 * out the initial favourite state. setMetrics comes first because initTabColumn later needs
	 * screenWidth.
	 */
	private void init() {

		setMetrics();
		mImageLoader = new ImageLoader(this);

		// A value whose decimal form has 10 or more digits sets isBidThread. isBidThread picks the
		// board-style share link in initDialog and makes GetPinfenTask show a not-open toast
		// instead of sending.
		if (String.valueOf(fid).length() < 10) {
			isBidThread = false;
		} else {
			isBidThread = true;
		}
		// If a DAO cannot be built, the SQLException is printed and that DAO field stays null.
		try {
			postlistdao = new PostListDao(getHelper());
			forumindexdao = new ForumIndexDao(getHelper());
			indexgetdatadao = new IndexGetDataDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		title_left_btn = (TextView) findViewById(R.id.title_left_btn1);
		title_left_text = (TextView) findViewById(R.id.title_left_text1);

		titleBarFlag = this.getIntent().getStringExtra("fromAddress");
		title_left_text.setText(titleBarFlag);
		forum_title_text = (TextView) findViewById(R.id.forum_title_text1);
		forum_title_text_layout = (LinearLayout) findViewById(R.id.forum_title_text_layout1);
		forum_add_btn_layout = (LinearLayout) findViewById(R.id.forum_add_btn_layout1);
		fatie_btn_layout = (RelativeLayout) findViewById(R.id.fatie);
		forum_intro = (RelativeLayout) findViewById(R.id.forum_intro);
		forum_intro.setVisibility(View.GONE);
		top_menu = (RelativeLayout) findViewById(R.id.top_menu);
		forum_first = (RelativeLayout) findViewById(R.id.forum_first);

		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView2);
		shade_left = (ImageView) findViewById(R.id.shade_left2);
		shade_right = (ImageView) findViewById(R.id.shade_right2);

		mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content2);

		// Missing string extras come back null: cityName, isSystem, mobileThreadTheme and fname
		// keep null in that case. A missing isFav reads as -1, which triggers the local lookup
		// below.
		intent = this.getIntent();
		cityName = intent.getStringExtra("cityName");
		isSystem = intent.getStringExtra("isSystem");
		mobileThreadTheme = intent.getStringExtra("mobileThreadTheme");
		forum_title_text.setText(intent.getStringExtra("forumName"));
		fname = intent.getStringExtra("forumName");
		fid = intent.getLongExtra("fid", 0);
		isFav = intent.getIntExtra("isFav", -1);
		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.mobile_pullToRefreshLayout);
		AbsMyHeaderTransformer headerTransformer = new AbsMyHeaderTransformer();
		headerTransformer.setmProgressDrawableColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setmTextColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setmContentHeight(DensityUtil.dp2px(this, 44));
		// The header transformer sets the colours and a 44dp content height.
		// allChildrenArePullable lets a pull start on any child, and the listener routes pulls to
		// onRefreshStarted.
		Options options = Options.create().headerTransformer(headerTransformer)
				.build();
		ActionBarPullToRefresh.from(this).options(options)
				.allChildrenArePullable().listener(this)
				.setup(mPullToRefreshLayout);

		headerTransformer.setContentBackgroundColor(Color.WHITE);

		// A caller that has just submitted a thread passes showToast to show a waiting message;
		// onNewIntent does the same for a reused instance.
		boolean show = intent.getBooleanExtra("showToast", false);
		if (show) {
			ToastShow.ShowPostThread(this, "你的帖子正在玩命爬行中，马上就到这里了....");
		}
		// When the caller did not say whether the forum is a favourite, it is looked up in the
		// MyFid table. Each row key is "city_fid" as written by insetFavForumAddDB. For example,
		// the row "x_123" matches when fid is 123 and cityName is "x".
		if (isFav == -1) {
			isFav = 0;
			try {
				MyFidDao myFidDao = new MyFidDao(getHelper());
				List<MyFidData> list = new ArrayList<MyFidData>();
				list = myFidDao.queryForAll();
				for (int i = 0; i < list.size(); i++) {
					String[] fidParts = list.get(i).getFid().split("_");
					String fidNumber = fidParts[1];
					String fidCity = fidParts[0];
					// Long.valueOf is unboxed against the primitive fid, so this is a numeric
					// comparison, not a reference one.
					if (Long.valueOf(fidNumber) == fid && fidCity.equals(cityName)) {
						isFav = 1;
						break;
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		position = intent.getIntExtra("position", 0);
		forum_add_btn = (TextView) findViewById(R.id.forum_add_btn1);
		// A favourite shows an empty join button; any other state shows the join label.
		if (isFav == 1) {
			forum_add_btn.setText("");
		} else {
			forum_add_btn.setText("加入");
		}

		// 44dp converted to pixels for this display.
		midu = DensityUtil.dp2px(getApplicationContext(), 44);
		if (intent.getStringExtra("systemApp") != null
				&& !"".equals(intent.getStringExtra("systemApp"))) {
			systemApp = intent.getStringExtra("systemApp");
		} else {
			systemApp = "";
		}
		forumNoThread = (LinearLayout) findViewById(R.id.forum_no_thread1);
		forum_no_thread_img = (ImageView) findViewById(R.id.forum_no_thread_img1);
		forum_left_btn_layout = (LinearLayout) findViewById(R.id.forum_left_btn_layout1);
		listv = (ListView) findViewById(R.id.list1);

		adapter = new CustListAdpter(MoblieForumPostListActivity.this,
				returnListData);
		// On older platform versions a footer can be added only before setAdapter. Adding one and
		// removing it at once makes the list wrap its adapter, so that GetHotThreadListTask can
		// add the footer later.
		listv.addFooterView(footer);
		listv.setAdapter(adapter);// 为ListView绑定适配器
		listv.removeFooterView(footer);
	}

	/**
	 * Fills the intro panel from forum_info. It must not run before forum_info is set,
	 * and it is called once per instance, when forum_info is first assigned.
	 */
	public void initDialog() {

		// The intro views are looked up here rather than in init because this runs only once forum
		// info exists.
		forum_icon = (ImageView) findViewById(R.id.mobile_forum_avater);
		forum_name = (TextView) findViewById(R.id.mobile_forum_name);
		tiezishu = (TextView) findViewById(R.id.mobile_tiezishu);
		chenyuanshu = (TextView) findViewById(R.id.mobile_chenyuanshu);
		add_or_delete = (TextView) findViewById(R.id.add_or_delete1);
		mobile_forumintro_message = (TextView) findViewById(R.id.mobile_forumintro_content);
		// isBidThread chooses between the board-style share link and the city-subdomain link. Both
		// embed fid and the current mTid, which stays -1 until a like tap sets it, and mLink is
		// not rebuilt afterwards.
		if (isBidThread) {
			mLink = "http://www.forum.example/wap/board-" + fid + "-thread-" + mTid
					+ "-1.html";
		} else {
			mLink = "http://" + cityName + ".forum.example/wap/forum-" + fid
					+ "-thread-" + mTid + "-1-1.html";
		}
		if (isFav == 1) {
			add_or_delete.setText("-退出论坛");
		} else {
			add_or_delete.setText("+加入论坛");
		}
		// The icon is requested only for a non-empty URL, and its cache file name is derived from
		// that URL. The callback sets the bitmap only when one arrives, so the layout default
		// stays in place on failure.
		if (forum_info.getIcon() != null && forum_info.getIcon().length() > 0) {
			isLoadedData = false;
			String fileName = FileUtil.getFileFullNameByUrl(forum_info
					.getIcon());

			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			holder_img.setImageUrl(forum_info.getIcon());
			holder_img.setImageName(fileName);
			holder_img.setImageView(forum_icon);
			canShare = true;
			mImageLoader.loadImage(holder_img, new OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}, 15);

		}
		// mTitle, mContent and mImageUrl hold the forum name, description and icon for sharing.
		this.mTitle = forum_info.getForumName();
		this.mContent = forum_info.getDescription();
		this.mImageUrl = forum_info.getIcon();
		forum_name.setText(forum_info.getForumName());
		// getTieziNum shortens counts of 10000 or more, so 12345 threads shows as "1.2万".
		tiezishu.setText(getTieziNum(forum_info.getThread_total()));
		chenyuanshu.setText(getTieziNum(forum_info.getRss_count()));
		mobile_forumintro_message.setText(forum_info.getDescription());
		this.mContent = forum_info.getDescription();
		// The intro panel's join or leave toggle. A logged-out user is sent to login with request
		// code 33, and onActivityResult then reads the favourite state again from the local table.
		add_or_delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A user counts as logged out only when both the token is empty and the user id is
				// 0.
				if (("").equals(mApplication.mAppContent.getToken())
						&& mApplication.mAppContent.getUserId() == 0) {
					Intent intent = new Intent(
							MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					intent.putExtra("flag", 1);
					startActivityForResult(intent, 33);
					overridePendingTransition(R.anim.myhome_in, 0);
				} else {
					// Leaving needs a confirmation. On confirm it records statistics code 980200,
					// starts DelMyForumsTask, and flips the label and isFav at once without
					// waiting for the response.
					if (isFav == 1) {
						new AlertDialog.Builder(
								MoblieForumPostListActivity.this)
								.setMessage("确定退出该论坛吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												statistics.content = "980200";
												LoadData.getInstance()
														.statisticsDate(
																statistics,
																false);
												new DelMyForumsTask()
														.execute(String
																.valueOf(fid),
																"1");
												add_or_delete.setText("+加入论坛");
												isFav = 0;
											}
										})
								.setNegativeButton(R.string.cancel,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										}).show();
					} else {
						// Joining records statistics code 980100 and hands the request to
						// ForumTool. The callback updates the labels and isFav only when ForumTool
						// reports back.
						statistics.content = "980100";
						LoadData.getInstance().statisticsDate(statistics, false);
						ForumTool forumTool = new ForumTool();
						forumTool
								.seHItListener(new ForumTool.AddMyForumsTaskListener() {
									@Override
									public void click() {
										add_or_delete.setText("-退出论坛");
										isFav = 1;
										forum_add_btn.setText(" ");
									}
								});
						forumTool.setData(fid, cityName,
								MoblieForumPostListActivity.this);
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the tab bar from tag_name_arr. Each tab's view id is its index, so findViewById(i)
	 * in the click handler finds the same tab as getChildAt(i). screenWidth and the shade views go
	 * to the scroll view before any tab is added.
	 */
	private void initTabColumn() {
		mRadioGroup_content.removeAllViews();
		mColumnHorizontalScrollView.setViews(screenWidth, mRadioGroup_content,
				shade_left, shade_right, top_menu);
		for (int i = 0; i < tag_name_arr.size(); i++) {
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Margins and height are raw pixels, while the text sizes are in sp.
			params.leftMargin = 15;
			params.rightMargin = 15;
			final TextView columnTextView = new TextView(mApplication);
			columnTextView.setGravity(Gravity.CENTER);

			columnTextView.setId(i);
			columnTextView.setHeight(40);
			columnTextView.setTextSize(14);
			columnTextView.setText(tag_name_arr.get(i));
			columnTextView.setTextColor(getResources().getColorStateList(
					R.color.qiehuan));

			// Each pre-draw pass with a non-zero measured width appends that width to text_width.
			ViewTreeObserver vto2 = columnTextView.getViewTreeObserver();
			vto2.addOnPreDrawListener(new OnPreDrawListener() {

				@Override
				public boolean onPreDraw() {
					width = columnTextView.getMeasuredWidth();
					if (width != 0) {
						text_width.add(width);
					}
					return true;
				}
			});

			// Tab 0 is highlighted only on the first build; isFirstShow then stays false for the
			// life of the screen.
			if (i == 0 && isFirstShow == true) {
				columnTextView.setSelected(true);
				columnTextView.setBackgroundResource(R.drawable.shouye_top_selected);
				columnTextView
						.setTextColor(getResources().getColorStateList(
								R.color.qiehuan_h));
				columnTextView.setTextSize(16);
				isFirstShow = false;
			} else {
				columnTextView.setTextColor(getResources().getColorStateList(
						R.color.qiehuan));
				columnTextView.setTextSize(14);
				columnTextView.setBackgroundResource(R.drawable.shouye_top_bg);
			}
			columnTextView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Tapping a tab restyles every tab, then selects the tapped one and reloads.
					// For example, tapping index 0 (the all-tags entry) sends tag -1, because
					// tag_id_arr starts with -1.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {

						View localView = mRadioGroup_content.getChildAt(i);
						TextView textview = (TextView) mRadioGroup_content
								.findViewById(i);

						if (localView != v) {
							localView.setSelected(false);
							textview.setTextColor(getResources()
									.getColorStateList(R.color.qiehuan));
							textview.setTextSize(14);
							textview.setBackgroundResource(R.drawable.shouye_top_bg);
						} else {
							localView.setSelected(true);
							textview.setBackgroundResource(R.drawable.shouye_top_selected);
							textview.setTextColor(getResources()
									.getColorStateList(R.color.qiehuan_h));
							textview.setTextSize(16);
							tag = tag_id_arr.get(i);
							listv.setSelection(0);
							mPullToRefreshLayout.setRefreshing(true);
							// This is a header load with loadFailTag set, so page 1 replaces the
							// list and no footer is added.
							new GetHotThreadListTask(true, true).execute(1);

							// The new adapter wraps the same returnListData list. The task started
							// above finishes later on the UI thread and notifies whichever adapter
							// the field holds by then, which is this one.
							listv.setAdapter(null);

							adapter = new CustListAdpter(
									MoblieForumPostListActivity.this,
									returnListData);

							listv.setAdapter(adapter);// 为ListView绑定适配器

						}
					}

				}
			});
			mRadioGroup_content.addView(columnTextView, i, params);
		}

	}

	/**
	 * Wires the list scroll listener, the intro panel toggles, the join buttons, the back
	 * controls, the post-thread button and the panel close tap.
	 */
	public void setListeners() {
		listv.setOnScrollListener(new ScrollListener());

		forum_first.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		// Only toggles when isLoadedData is true. The arrow drawable under the title switches
		// between show and hide, and setBounds is needed because setCompoundDrawables does not
		// size the drawable.
		forum_title_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLoadedData) {
					if (isShowDialog == false) {
						Drawable drawable = getResources().getDrawable(
								R.drawable.mobile_forumintro_hide);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight()); // 设置边界
						forum_title_text.setCompoundDrawables(null, null,
								null, drawable);
						forum_intro.setVisibility(View.VISIBLE);
						isShowDialog = true;

					} else {
						Drawable drawable = getResources().getDrawable(
								R.drawable.mobile_forumintro_show);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight()); // 设置边界
						forum_title_text.setCompoundDrawables(null, null, null,
								drawable);
						forum_intro.setVisibility(View.GONE);
						isShowDialog = false;
					}
				}

			}
		});
		forum_title_text_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLoadedData) {
					if (isShowDialog == false) {

						Drawable drawable = getResources().getDrawable(
								R.drawable.mobile_forumintro_hide);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight()); // 设置边界
						forum_title_text.setCompoundDrawables(null, null,
								null, drawable);
						forum_intro.setVisibility(View.VISIBLE);
						isShowDialog = true;

					} else {
						Drawable drawable = getResources().getDrawable(
								R.drawable.mobile_forumintro_show);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight()); // 设置边界
						forum_title_text.setCompoundDrawables(null, null, null,
								drawable);
						forum_intro.setVisibility(View.GONE);
						isShowDialog = false;
					}
				}

			}
		});
		// Join button area. A user id of 0 alone counts as logged out here, unlike the
		// token-and-id check used by the other actions.
		forum_add_btn_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mApplication.mAppContent.getUserId() == 0) {

					// This activity's own intent object is retargeted and sent, so its extras
					// (fid, forumName and the rest) travel to the login screen, and later
					// getIntent() calls here return the changed object.
					Intent oldIntent = getIntent();
					String destActivity = oldIntent.getComponent()
							.getClassName();
					oldIntent.putExtra("cityName", cityName);
					oldIntent.setClass(MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					oldIntent.putExtra("flag", 1);
					oldIntent.removeExtra("INTENT_SELECT_MENU");
					// The class name of this screen is passed so that the login screen knows where
					// to come back to.
					oldIntent.putExtra("INTENT_DEST_ACTIVITY", destActivity);
					startActivityForResult(oldIntent, 33);
				} else {
					// Joining is possible only after forum info has arrived, since isHasDate is
					// set by each response that carries forum info.
					if (isHasDate) {
						if (isFav == 1) {
							forum_add_btn.setText("");
							add_or_delete.setText("-退出论坛");
						} else {

							statistics.content = "980100";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							new AddMyForumsTask().execute(String.valueOf(fid),
									"1");
							forum_add_btn.setText("");
							add_or_delete.setText("-退出论坛");
						}
					}
				}

			}
		});
		forum_add_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mApplication.mAppContent.getUserId() == 0) {

					Intent oldIntent = getIntent();
					String destActivity = oldIntent.getComponent()
							.getClassName();
					oldIntent.putExtra("cityName", cityName);
					oldIntent.putExtra("flag", 1);
					oldIntent.setClass(MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					oldIntent.removeExtra("INTENT_SELECT_MENU");
					oldIntent.putExtra("INTENT_DEST_ACTIVITY", destActivity);
					startActivityForResult(oldIntent, 33);
				} else {
					if (isHasDate) {
						if (isFav == 1) {
							forum_add_btn.setText("");
							add_or_delete.setText("-退出论坛");
						} else {
							statistics.content = "980100";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							new AddMyForumsTask().execute(String.valueOf(fid),
									"1");
							forum_add_btn.setText("");
							add_or_delete.setText("-退出论坛");

						}
					}
				}

			}
		});
		// Back control: the first tap closes an open intro panel. Otherwise the screen finishes
		// with result code 1, returning position and the current isFav so that the caller can
		// update its row.
		forum_left_btn_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowDialog) {

					Drawable drawable = getResources().getDrawable(
							R.drawable.mobile_forumintro_show);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight()); // 设置边界
					forum_title_text.setCompoundDrawables(null, null, null,
							drawable);
					forum_intro.setVisibility(View.GONE);
					isShowDialog = false;
				} else {
					Intent resultIntent = new Intent();
					resultIntent.putExtra("position", position);
					resultIntent.putExtra("isFav", isFav);

					setResult(1, resultIntent);
					finish();
				}
			}
		});
		title_left_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isShowDialog) {
					Drawable drawable = getResources().getDrawable(
							R.drawable.mobile_forumintro_show);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight()); // 设置边界
					forum_title_text.setCompoundDrawables(null, null, null,
							drawable);
					forum_intro.setVisibility(View.GONE);
					isShowDialog = false;
				} else {
					Intent resultIntent = new Intent();
					resultIntent.putExtra("position", position);
					resultIntent.putExtra("isFav", isFav);
					setResult(1, resultIntent);
					finish();
				}
			}
		});

		// Posting requires login and isLoadedData. The forum's tag list goes to the post screen
		// only when mobileThreadTheme is "true". startActivityIfLogin is a base-class helper.
		fatie_btn_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (("").equals(mApplication.mAppContent.getToken())
						&& mApplication.mAppContent.getUserId() == 0) {
					Intent intent = new Intent(
							MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					intent.putExtra("flag", 1);
					startActivityForResult(intent, 33);
					overridePendingTransition(R.anim.myhome_in, 0);
				} else {
					if (isLoadedData) {
						StatService.onEvent(MoblieForumPostListActivity.this,
								"发帖", "pass", 1);
						Intent intent = new Intent(
								MoblieForumPostListActivity.this,
								PostThreadActivity.class);
						intent.putExtra("flag", 0);
						intent.putExtra("fid", fid);
						intent.putExtra("fName", fname);
						intent.putExtra("dominCity", cityName);
						intent.putExtra("isGroupThread", false);
						intent.putExtra("isMoblieForum", true);
						if (mobileThreadTheme.equals("true")) {
							intent.putParcelableArrayListExtra("tagList",
									tagList);
						}
						startActivityIfLogin(intent);
						overridePendingTransition(R.anim.push_up_in,
								R.anim.push_left_out);
					}
				}
			}
		});
		// A tap anywhere on the open intro panel closes it and resets the arrow.
		forum_intro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.mobile_forumintro_show);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight()); // 设置边界
				forum_title_text.setCompoundDrawables(null, null, null,
						drawable);
				forum_intro.setVisibility(View.GONE);
				isShowDialog = false;

			}
		});
	}

	/**
	 * Only delegates; there is no extra touch handling at this level.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Starts a load-more when the list is scrolled to its end.
	 */
	private final class ScrollListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// The condition requires that the last visible position is the last item, the server
			// total exceeds the loaded rows, and no load-more is in flight. Example: totalCount 75
			// with 30 rows loaded and position 29 visible starts a load of page mpage.
			int lastItemid = listv.getLastVisiblePosition();

			if ((lastItemid + 1) == totalItemCount && totalItemCount > 0) {
				if (totalCount > returnListData.size() && loadmorefinish) {
					// A task still running in this state is cancelled first. A header load gets
					// its spinner closed, and a footer load gets its footer removed and the
					// load-more gate reopened, since neither will reach onPostExecute.
					if (getTask != null
							&& getTask.getStatus() == Status.RUNNING) {
						if (getTask.headerOrFooter) {
							mPullToRefreshLayout.setRefreshComplete();
						} else {
							if (listv.getFooterViewsCount() > 0) {
								listv.removeFooterView(footer); // 删除底部视图
							}
							loadmorefinish = true;
						}
						getTask.cancel(true);
					}
					getTask = new GetHotThreadListTask(false, false);
					getTask.execute(MoblieForumPostListActivity.this.mpage);
				}

			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}
	}

	/**
	 * Loads one page of posts. headerOrFooter true means a refresh that replaces the list; false
	 * means a load-more that appends. loadFailTag marks retries and tab switches, which skip the
	 * footer setup in onPreExecute.
	 */
	private class GetHotThreadListTask extends
			AsyncTask<Integer, Void, Long> {
		/**
		 * Both flags are fixed at construction; footer taps and ScrollListener read headerOrFooter
		 * on getTask to clean up a cancelled load.
		 */
		private boolean headerOrFooter, loadFailTag;
		/**
		 * Decided on the UI thread in onPreExecute from mreturnListData1 and read by both later
		 * steps, so the background thread never reads the shared list itself.
		 */
		private boolean haveNextData;

		public GetHotThreadListTask(boolean headerOrFooter, boolean tag) {
			this.headerOrFooter = headerOrFooter;
			this.loadFailTag = tag;
		}

		/**
		 * Runs on the UI thread before the request.
		 */
		@Override
		protected void onPreExecute() {
			// A plain load-more closes the scroll gate and shows the footer progress row.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);

				lineLyt.setVisibility(View.VISIBLE);

				listv.addFooterView(footer);
			}
			// A load-more with a prefetched page waiting takes that page instead of calling the
			// server.
			if (mreturnListData1 != null && mreturnListData1.size() != 0) {
				haveNextData = true;
			} else {
				haveNextData = false;
			}
		}

		/**
		 * Returns the server's count, or null when the request fails. In the prefetch path it
		 * returns the prefetched size without any network call.
		 */
		@Override
		protected Long doInBackground(Integer... params) {
			if (headerOrFooter || !haveNextData) {
				// isHasDate is cleared before the request, so the join buttons stay disabled until
				// onPostExecute sees forum info in the new response.
				isHasDate = false;
				GetForumPostListRequestData getForumPostListRequestData = new GetForumPostListRequestData();
				getForumPostListRequestData.setDominCity(cityName);

				getForumPostListRequestData.setOrderBy(orderby);
				getForumPostListRequestData.setPage(params[0]);
				getForumPostListRequestData.setTag(tag);
				Log.e("tag", tag + "");
				Log.e("params[0]", params[0] + "");
				getForumPostListRequestData.setFid(fid);
				getForumPostListRequestData.setSimple(false);
				if (!("").equals(systemApp)) {
				}

				ApiAccessor accessor = new ApiAccessor(
						MoblieForumPostListActivity.this);
				// The response goes into the activity field, which onPostExecute then reads on the
				// UI thread.
				getForumPostListResponseData = (GetForumPostListResponseData) accessor
						.execute(getForumPostListRequestData);
				if (getForumPostListResponseData != null) {
					return Long.valueOf(getForumPostListResponseData.getCount());
				}
				return null;
			} else {
				// In this path getForumPostListResponseData still holds the previous response, and
				// onPostExecute reads forum info from it.
				return (long) mreturnListData1.size();
			}

		}

		/**
		 * Runs on the UI thread. It merges the page into returnListData, updates forum info and
		 * the tabs, and advances mpage. A null result on a load-more shows the retry text instead.
		 */
		@Override
		protected void onPostExecute(Long result) {

			if (result != null) {
				// fup, category and icon are kept for AddMyForumsTask, which stores them in the
				// local MyForum record.
				if (getForumPostListResponseData.getForumInfo() != null) {
					fup = getForumPostListResponseData.getForumInfo().getFup();
					category = getForumPostListResponseData.getForumInfo()
							.getCategory();
					icon = getForumPostListResponseData.getForumInfo()
							.getIcon();
					url = getForumPostListResponseData.getForumInfo().getUrl();
					isHasDate = true;
				}
				// Refresh branch: tags, total, forum info and the first page come from this
				// response.
				if (headerOrFooter) {
					if (getForumPostListResponseData.getForumInfo() != null
							&& getForumPostListResponseData.getForumInfo()
							.getTagList() != null
							&& getForumPostListResponseData.getForumInfo()
									.getTagList().size() != 0
							&& "true".equals(mobileThreadTheme)) {
						// Tabs appear only when the response carries a non-empty tag list and
						// mobileThreadTheme is "true". "全部" with id -1 goes in front, then each
						// tag's name and id. tagList is the parcelable copy passed to the post
						// screen.
						tags_list = new ArrayList<ThreadTag>();
						tags_list = getForumPostListResponseData
								.getForumInfo().getTagList();
						if (tagList.size() != 0) {
							tagList.clear();
						}

						for (int i = 0; i < tags_list.size(); i++) {
							if (i == 0) {
								tag_name_arr.add("全部");
								tag_id_arr.add(-1);
							}
							ForumTagData forumTagData = new ForumTagData();
							forumTagData.setName(tags_list.get(i).getName());
							forumTagData.setId(tags_list.get(i).getId());
							tagList.add(forumTagData);
							tag_name_arr.add(tags_list.get(i).getName());
							tag_id_arr.add(tags_list.get(i).getId());
						}
						// The tab views are built only the first time, and later tag lists only
						// update the arrays.
						if (isFirstShow) {
							initTabColumn();
						}
						top_menu.setVisibility(View.VISIBLE);
					} else {
						top_menu.setVisibility(View.GONE);
					}
					// totalCount is refreshed only on header loads.
					totalCount = getForumPostListResponseData.getTotal_count();
					// forum_info is filled only by the first response that has forum info. That
					// response also builds the intro panel. Each response with forum info enables
					// the join buttons through isHasDate.
					if (forum_info == null
							&& getForumPostListResponseData.getForumInfo() != null) {
						forum_info = new GetForumPostListResponseData().new ThreadListFromFidResponseData();
						forum_info = getForumPostListResponseData
								.getForumInfo();
						initDialog();
						isHasDate = true;
					}
					// A refresh empties the shown list and the page cache before the new page is
					// appended below.
					if (headerOrFooter) {
						returnListData.clear();
						hashMapData.clear();
					}
					mreturnListData.clear();
					// Posts with a non-zero stick_level are skipped, so only ordinary posts reach
					// the list.
					for (int i = 0; i < getForumPostListResponseData
							.getReturnList().size(); i++) {
						if (getForumPostListResponseData.getReturnList().get(i)
								.getStick_level() == 0) {
							// Only posts with non-null extra text and status 0 get pictures and a
							// summary parsed from it; the rest are added as they came.
							if (getForumPostListResponseData.getReturnList()
									.get(i).getExtra() != null
									&& getForumPostListResponseData
											.getReturnList().get(i).getExtra() != ""
									&& getForumPostListResponseData
											.getReturnList().get(i).getStatus() == 0) {

								String extra = getForumPostListResponseData
										.getReturnList().get(i).getExtra();
								int picNum = 1;
								String pictures = new String();
								String summary = new String();
								JSONObject json;

								// The keys are read in the order imageUrls, picNum, summary, and
								// the first missing key stops the rest. A missing picNum, for
								// example, keeps the pictures but leaves picNum at 1 and the
								// summary empty.
								try {
									json = new JSONObject(extra);
									pictures = json.getString("imageUrls");
									picNum = json.getInt("picNum");
									summary = json.getString("summary");

								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								// The full comma-separated list is kept as picUrl; the grid click
								// handlers split it again later.
								if (pictures != null && pictures != "") {
									getForumPostListResponseData
											.getReturnList().get(i)
											.setPicUrl(pictures);
									// At most the first three URLs have their fixed prefix swapped
									// for the thumbnail prefix and go to the first, second and
									// third picture slots. With "a,b,c,d" only three slots are
									// filled, while picNum drives the count badge.
									String[] imageUrls = pictures.split(",");
									if (imageUrls.length >= 3) {
										for (int j = 0; j < 3; j++) {

											imageUrls[j] = imageUrls[j]
													.replace(
															"http://att2.media.example/hangzhou/",
															"http://att3.media.example/m120x/hangzhou/");
										}
										getForumPostListResponseData
												.getReturnList().get(i)
												.setFirstPic(imageUrls[0]);
										getForumPostListResponseData
												.getReturnList().get(i)
												.setSecondPic(imageUrls[1]);
										getForumPostListResponseData
												.getReturnList().get(i)
												.setThirdPic(imageUrls[2]);
									} else if (imageUrls.length == 2) {
										for (int j = 0; j < 2; j++) {

											imageUrls[j] = imageUrls[j]
													.replace(
															"http://att2.media.example/hangzhou/",
															"http://att3.media.example/m120x/hangzhou/");
										}
										getForumPostListResponseData
												.getReturnList().get(i)
												.setFirstPic(imageUrls[0]);
										getForumPostListResponseData
												.getReturnList().get(i)
												.setSecondPic(imageUrls[1]);
									} else if (imageUrls.length == 1) {
										imageUrls[0] = imageUrls[0]
												.replace(
														"http://att2.media.example/hangzhou/",
														"http://att3.media.example/m120x/hangzhou/");
										getForumPostListResponseData
												.getReturnList().get(i)
												.setFirstPic(imageUrls[0]);
									}
								}
								// picNum comes from the JSON and not from the number of URLs;
								// CustListAdpter shows it as a badge when it exceeds 3.
								getForumPostListResponseData.getReturnList()
										.get(i).setPicNum(picNum);
								if (summary != "" && summary != null) {
									getForumPostListResponseData
											.getReturnList().get(i)
											.setSummary(summary);
								}

							}

							// asPost converts the returned entry into the list-item type the
							// adapter holds.
							mreturnListData.add(GetForumPostListResponseData.asPost(getForumPostListResponseData
									.getReturnList().get(i)));
						}
					}
				} else {
					// Load-more branch: the footer is removed and the scroll gate is reopened
					// before any data is merged.
					if (listv.getFooterViewsCount() > 0) {
						listv.removeFooterView(footer); // 删除底部视图
					}
					loadmorefinish = true;
					// Without a prefetched page, this response is processed exactly as in the
					// refresh branch.
					if (!haveNextData) {
						if (getForumPostListResponseData.getForumInfo() != null
								&& getForumPostListResponseData.getForumInfo()
								.getTagList() != null
								&& getForumPostListResponseData.getForumInfo()
										.getTagList().size() != 0
								&& "true".equals(mobileThreadTheme)) {
							tags_list = new ArrayList<ThreadTag>();
							tags_list = getForumPostListResponseData
									.getForumInfo().getTagList();
							if (tagList.size() != 0) {
								tagList.clear();
							}

							for (int i = 0; i < tags_list.size(); i++) {
								if (i == 0) {
									tag_name_arr.add("全部");
									tag_id_arr.add(-1);
								}
								ForumTagData forumTagData = new ForumTagData();
								forumTagData.setName(tags_list.get(i).getName());
								forumTagData.setId(tags_list.get(i).getId());
								tagList.add(forumTagData);
								tag_name_arr.add(tags_list.get(i).getName());
								tag_id_arr.add(tags_list.get(i).getId());
							}
							if (isFirstShow) {
								initTabColumn();
							}
							top_menu.setVisibility(View.VISIBLE);
						} else {
							top_menu.setVisibility(View.GONE);
						}

						if (forum_info == null
								&& getForumPostListResponseData.getForumInfo() != null) {
							forum_info = new GetForumPostListResponseData().new ThreadListFromFidResponseData();
							forum_info = getForumPostListResponseData
									.getForumInfo();
							initDialog();
							isHasDate = true;
						}
						if (headerOrFooter) {
							returnListData.clear();
							hashMapData.clear();
						}
						mreturnListData.clear();
						// Same post filtering and extra parsing as the refresh branch.
						for (int i = 0; i < getForumPostListResponseData
								.getReturnList().size(); i++) {
							if (getForumPostListResponseData.getReturnList()
									.get(i).getStick_level() == 0) {
								if (getForumPostListResponseData
										.getReturnList().get(i).getExtra() != null
										&& getForumPostListResponseData
												.getReturnList().get(i)
												.getExtra() != ""
										&& getForumPostListResponseData
												.getReturnList().get(i)
												.getStatus() == 0) {

									String extra = getForumPostListResponseData
											.getReturnList().get(i).getExtra();
									int picNum = 1;
									String pictures = new String();
									String summary = new String();
									JSONObject json;

									try {
										json = new JSONObject(extra);
										pictures = json.getString("imageUrls");
										picNum = json.getInt("picNum");
										summary = json.getString("summary");

									} catch (JSONException e2) {
										e2.printStackTrace();
									}
									if (pictures != null && pictures != "") {
										getForumPostListResponseData
												.getReturnList().get(i)
												.setPicUrl(pictures);
										String[] imageUrls = pictures.split(",");
										if (imageUrls.length >= 3) {
											for (int j = 0; j < 3; j++) {

												imageUrls[j] = imageUrls[j]
														.replace(
																"http://att2.media.example/hangzhou/",
																"http://att3.media.example/m120x/hangzhou/");
											}
											getForumPostListResponseData
													.getReturnList().get(i)
													.setFirstPic(imageUrls[0]);
											getForumPostListResponseData
													.getReturnList().get(i)
													.setSecondPic(imageUrls[1]);
											getForumPostListResponseData
													.getReturnList().get(i)
													.setThirdPic(imageUrls[2]);
										} else if (imageUrls.length == 2) {
											for (int j = 0; j < 2; j++) {

												imageUrls[j] = imageUrls[j]
														.replace(
																"http://att2.media.example/hangzhou/",
																"http://att3.media.example/m120x/hangzhou/");
											}
											getForumPostListResponseData
													.getReturnList().get(i)
													.setFirstPic(imageUrls[0]);
											getForumPostListResponseData
													.getReturnList().get(i)
													.setSecondPic(imageUrls[1]);
										} else if (imageUrls.length == 1) {
											imageUrls[0] = imageUrls[0]
													.replace(
															"http://att2.media.example/hangzhou/",
															"http://att3.media.example/m120x/hangzhou/");
											getForumPostListResponseData
													.getReturnList().get(i)
													.setFirstPic(imageUrls[0]);
										}
									}
									getForumPostListResponseData
											.getReturnList().get(i)
											.setPicNum(picNum);
									if (summary != "" && summary != null) {
										getForumPostListResponseData
												.getReturnList().get(i)
												.setSummary(summary);
									}
								}

								mreturnListData
										.add(GetForumPostListResponseData.asPost(getForumPostListResponseData
												.getReturnList().get(i)));
							}
						}
					} else {
						// With a prefetched page, its posts are used as they are; they were
						// already filtered and parsed in GetNextThreadListTask.
						mreturnListData.clear();
						mreturnListData.addAll(mreturnListData1);
					}
				}
				// selectByTid returns the hasThread field whatever its arguments are, so every
				// post in the page gets that value as its read flag.
				for (int i = 0; i < mreturnListData.size(); i++) {
					mreturnListData.get(i).setIsread(
							selectByTid(
									String.valueOf(mreturnListData.get(i)
											.getTid()), String.valueOf(fid)));
				}
				// The page is appended to returnListData after any clearing above, so a refresh
				// ends with exactly page 1.
				returnListData.addAll(mreturnListData);

				// The toast shows whenever the whole list is still empty after a successful load.
				if (returnListData.size() == 0) {
					Toast.makeText(MoblieForumPostListActivity.this,
							R.string.info_forumthread_miss, Toast.LENGTH_SHORT)
							.show();
				}
				adapter.notifyDataSetChanged();
				// A refresh resets mpage to 1, and the increment then makes it 2. A load-more of
				// page 3 leaves it at 4. The next prefetch asks for this new value.
				if (headerOrFooter) {
					mpage = 1;
				}
				mpage++;
				// Each successful load chains a prefetch of the following page; the second
				// argument is not read.
				new GetNextThreadListTask()
						.execute(MoblieForumPostListActivity.this.mpage, 0);
			} else if (!headerOrFooter) {
				// A failed load-more shows the retry text in the footer in place of the progress
				// row.
				textview.setVisibility(View.VISIBLE);
				lineLyt.setVisibility(View.GONE);
			}
			// The spinner is closed for every outcome, including a load-more that never opened it.
			mPullToRefreshLayout.setRefreshComplete();
			// An empty adapter after any load hides the pull-to-refresh list and shows the
			// no-thread view instead; a load that leaves rows shows the list again.
			if (adapter.getCount() == 0) {
				mPullToRefreshLayout.setVisibility(View.GONE);
				forumNoThread.setVisibility(View.VISIBLE);
			} else {
				mPullToRefreshLayout.setVisibility(View.VISIBLE);
				forumNoThread.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The key event is passed on, so Back still closes the screen after hiding the panel;
	 * isShowDialog is left unchanged here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isShowDialog) {
			forum_intro.setVisibility(View.GONE);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removes this forum from the server favourites, then from the local tables, and resets the
	 * join button.
	 */
	private class DelMyForumsTask extends AsyncTask<String, Object, Long> {
		@Override
		protected void onPreExecute() {
		}

		public DelMyForumsTask() {
		}

		/**
		 * ApiAccessor is built with an extra argument of 1. Any non-null response becomes 1L and a
		 * failure becomes null.
		 */
		protected Long doInBackground(String... sParams) {
			FavForumDeleteRequestData requestData = new FavForumDeleteRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityName);
			ApiAccessor accessor = new ApiAccessor(MoblieForumPostListActivity.this,
					1);

			FavForumDeleteResponseData responseData = (FavForumDeleteResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				return Long.valueOf(1L);
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the request.
		 */
		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				// The listed codes clear the stored user and open login with request code 101. 1L
				// is the value doInBackground returns for any non-null response.
				if (result == 110L || result == 1000009L || result == 1000004L
						|| result == 160432130L) {
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.setClass(MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else if (result == 1L) {
					// The MyFid row "city_fid" is deleted first, so later favourite lookups in
					// init and onActivityResult no longer match this forum.
					delFavForumAddDB(fid, cityName);
					try {
						MyForumDao dao = new MyForumDao(mApplication.getDatabaseHelper());
						int list = dao.queryForAll().size();
						long ss = dao.queryCountOne(String.valueOf(fid),
								cityName);
						// The MyForum row is deleted only when that table has rows and a count
						// query for this fid and city is non-zero.
						if (list == 0 || ss == 0) {
						} else {
							dao.delListOne(String.valueOf(fid), cityName);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}

					// setNeedRefreshSBS tells the shared app content that lists depending on
					// favourites need reloading.
					isFav = 0;
					forum_add_btn.setText("加入");
					mApplication.mAppContent.setNeedRefreshSBS(true);
				}
			}
		}
	}

	/**
	 * Adds this forum to the server favourites and, on success, to the local tables, using forum
	 * info saved by GetHotThreadListTask.
	 */
	private class AddMyForumsTask extends AsyncTask<String, Object, Long> {
		@Override
		protected void onPreExecute() {
		}

		public AddMyForumsTask() {
		}

		/**
		 * Same request pattern as the delete task: a non-null response becomes 1L and a failure
		 * becomes null.
		 */
		protected Long doInBackground(String... sParams) {

			FavForumAddRequestData requestData = new FavForumAddRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityName);
			ApiAccessor accessor = new ApiAccessor(MoblieForumPostListActivity.this,
					1);

			FavForumAddResponseData responseData = (FavForumAddResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				return Long.valueOf(1L);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the request.
			if (result != null) {
				if (result == 110L || result == 1000009L || result == 1000004L
						|| result == 160432130L) {
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.setClass(MoblieForumPostListActivity.this,
							OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else if (result == 1L) {
					// The button and isFav are changed only after the server accepts, unlike the
					// leave path, which changes them at once.
					forum_add_btn.setText("");
					isFav = 1;
					mApplication.mAppContent.setNeedRefreshSBS(true);

					// The MyFid key is "city_fid", the same form the favourite lookups split on
					// "_".
					insetFavForumAddDB(fid, cityName);
					try {
						MyForumDao dao = new MyForumDao(mApplication.getDatabaseHelper());
						int list = dao.queryForAll().size();
						// The record uses fields saved from the last forum info: category, fup and
						// icon. fup and category are still 0 if no response carried forum info.
						GetFavForumResponseData data = new GetFavForumResponseData();
						data.setCategory(String.valueOf(category));
						data.setCityname(cityName);
						data.setFid(String.valueOf(fid));
						data.setFup(String.valueOf(fup));
						data.setName(fname);
						data.setIcon(icon);
						// The record is created only when the MyForum table already has rows; an
						// empty table stays empty.
						if (list == 0) {
						} else {
							dao.createIfNotExists(data);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Background rating request for a given post id. It is not started anywhere in this class; the
	 * like tap uses the synchronous GetPinfenTask() method instead.
	 */
	private class GetPinfenTask extends
			AsyncTask<String, Void, ThreadRateResponseData> {
		/**
		 * Stored by the constructor but not read by the request.
		 */
		boolean isPinfenAuthor = false;

		public GetPinfenTask(boolean isPinfenAuthor) {
			this.isPinfenAuthor = isPinfenAuthor;
		}

		@Override
		protected void onPreExecute() {
			// Large ids (isBidThread) get a not-open toast, and doInBackground then sends nothing
			// and returns null.
			if (isBidThread) {
				Toast.makeText(
						MoblieForumPostListActivity.this,
						MoblieForumPostListActivity.this.getResources()
								.getString(R.string.function_no_open),
						Toast.LENGTH_SHORT).show();
			}
			super.onPreExecute();
		}

		@Override
		protected ThreadRateResponseData doInBackground(String... params) {
			// The pid is set only when a non-empty first argument is given; the tid is always mTid
			// from the last like tap.
			if (!isBidThread) {
				ThreadRateRequestData requestData = new ThreadRateRequestData();
				requestData.setCityName(cityName);
				if (params != null && params.length > 0) {
					if (!"".equals(params[0])) {
						requestData.setPid(params[0]);
					}
				}
				Log.e("params[0]", params[0] + "111");
				Log.e("mTid", mTid + "");
				requestData.setTid(mTid);
				ApiAccessor accessor = new ApiAccessor(MoblieForumPostListActivity.this);

				ThreadRateResponseData responseData = (ThreadRateResponseData) accessor
						.execute(requestData);
				if (responseData != null) {
					return responseData;
				}
			}
			return null;

		}

		@Override
		protected void onPostExecute(ThreadRateResponseData result) {

			// Runs on the UI thread; the success toast shows only when a response arrived.
			if (result != null) {
				String msg = "评分成功";
				ToastShow.Show(MoblieForumPostListActivity.this, msg);
			}
		}
	}

	// 将帖子列表写入本地数据库
	private void insertNewDB(
			List<GetForumPostListResponseData.ForumPostListResponseData> returnListData) {
		// Each post is copied into a PostList row with numbers stored as strings and the flag
		// FLAG_NEW_FORUMPOST. createIfNotExists keeps a row that already exists, and a failed
		// insert is printed and the loop continues.
		for (int i = 0; i < returnListData.size(); i++) {
			PostList postlist = new PostList();
			postlist.setFid(String.valueOf(returnListData.get(i).getFid()));
			postlist.setTid(String.valueOf(returnListData.get(i).getTid()));
			postlist.setSubject(returnListData.get(i).getSubject());
			postlist.setViews(String.valueOf(returnListData.get(i).getViews()));
			postlist.setReplies(String.valueOf(returnListData.get(i)
					.getReplies()));
			postlist.setCreatedat(returnListData.get(i).getCreatedAt());
			postlist.setUpdatetime(returnListData.get(i).getUpdated_at());
			postlist.setUid(String.valueOf(returnListData.get(i).getUid()));
			postlist.setIsFlea(returnListData.get(i).getIsFlea());
			postlist.setStick(String.valueOf(returnListData.get(i)
					.getStick_level()));
			postlist.setFlag(FLAG_NEW_FORUMPOST);
			postlist.setCname(returnListData.get(i).getCname());
			try {
				postlistdao.createIfNotExists(postlist);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// 本地缓存的帖子数是否多于前(page - 1)页，每页30条
	private boolean GetNumForDB(int page) {
		// Worked example: page 3 gives minNum 60, so a cached count of 61 returns true and 60
		// returns false. Page 1 returns true for any non-empty cache, and an SQLException returns
		// false.
		boolean hasMore = false;
		try {
			long count = postlistdao.queryCount(String.valueOf(fid),
					FLAG_FORUMPOST);
			int minNum = (page - 1) * 30;
			if (count > minNum) {
				hasMore = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hasMore;
	}

	private boolean GetNumNewForDB(int page) {
		// The same check as GetNumForDB, for the cache flagged FLAG_NEW_FORUMPOST.
		boolean hasMore = false;
		try {
			long count = postlistdao.queryCount(String.valueOf(fid),
					FLAG_NEW_FORUMPOST);
			int minNum = (page - 1) * 30;
			if (count > minNum) {
				hasMore = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hasMore;
	}

	private long selPostListTable(int pageNum) {
		// Reads one 30-row page of the FLAG_FORUMPOST cache (page 2 means offset 30), rebuilds
		// list items from the stored strings and appends them to returnListData. It returns the
		// cached total, or 0 when the page is empty.
		List<PostList> postList = new ArrayList<PostList>();
		long count = 0;
		try {
			// If the query throws, postList keeps the empty list made above, so the method returns
			// 0.
			postList = postlistdao.queryList(String.valueOf(fid),
					FLAG_FORUMPOST, (pageNum - 1) * 30, 30L);
			count = postlistdao.queryCount(String.valueOf(fid), FLAG_FORUMPOST);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (postList.size() > 0) {
			for (int i = 0; i < postList.size(); i++) {
				GetForumPostListResponseData getThread = new GetForumPostListResponseData();
				GetForumPostListResponseData.ForumPostListResponseData responseData = getThread.new ForumPostListResponseData();
				responseData.setTid(Long.parseLong(postList.get(i).getTid()));
				responseData.setFid(Long.parseLong(postList.get(i).getFid()));
				responseData.setSubject(postList.get(i).getSubject());
				responseData.setViews(Long.parseLong(postList.get(i).getViews()));
				responseData.setReplies(Long.parseLong(postList.get(i)
						.getReplies()));
				responseData.setCreatedAt(postList.get(i).getCreatedat());
				// The second setCreatedAt call overwrites the first, so the createdAt field ends
				// up holding the stored update time.
				responseData.setCreatedAt(postList.get(i).getUpdatetime());
				responseData.setUid(Long.parseLong(postList.get(i).getUid()));
				responseData.setIsFlea(postList.get(i).getIsFlea());
				responseData.setCname(postList.get(i).getCname());
				responseData.setStick_level(Integer.parseInt(postList.get(i)
						.getStick()));
				responseData.setIsread(selectByTid(postList.get(i).getTid(),
						String.valueOf(fid)));
				// Rows append to the shown list; the caller must notify the adapter.
				returnListData.add(responseData);
			}
		} else {
			count = 0;
		}
		return count;
	}

	private long selNewPostListTable(int pageNum) {
		// Same as selPostListTable, for rows flagged FLAG_NEW_FORUMPOST.
		List<PostList> postList = new ArrayList<PostList>();
		long count = 0;
		try {
			postList = postlistdao.queryList(String.valueOf(fid),
					FLAG_NEW_FORUMPOST, (pageNum - 1) * 30, 30L);
			count = postlistdao.queryCount(String.valueOf(fid),
					FLAG_NEW_FORUMPOST);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (postList.size() > 0) {
			for (int i = 0; i < postList.size(); i++) {
				GetForumPostListResponseData getThread = new GetForumPostListResponseData();
				GetForumPostListResponseData.ForumPostListResponseData responseData = getThread.new ForumPostListResponseData();
				responseData.setTid(Long.parseLong(postList.get(i).getTid()));
				responseData.setFid(Long.parseLong(postList.get(i).getFid()));
				responseData.setSubject(postList.get(i).getSubject());
				responseData.setViews(Long.parseLong(postList.get(i).getViews()));
				responseData.setReplies(Long.parseLong(postList.get(i)
						.getReplies()));
				responseData.setCreatedAt(postList.get(i).getCreatedat());
				responseData.setCreatedAt(postList.get(i).getUpdatetime());
				responseData.setUid(Long.parseLong(postList.get(i).getUid()));
				responseData.setIsFlea(postList.get(i).getIsFlea());
				responseData.setCname(postList.get(i).getCname());
				responseData.setStick_level(Integer.parseInt(postList.get(i)
						.getStick()));
				responseData.setIsread(selectByTid(postList.get(i).getTid(),
						String.valueOf(fid)));
				returnListData.add(responseData);
			}
		} else {
			count = 0;
		}
		return count;
	}

	// 预加载下一页数据
	private class GetNextThreadListTask extends
			AsyncTask<Integer, Void, Integer> {
		// The page is read into its own list in the background. mreturnListData1 and hashMapData
		// are changed only on the UI thread, which reads them.
		private List<GetForumPostListResponseData.ForumPostListResponseData> nextPage = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();

		@Override
		protected void onPreExecute() {
			// Clearing first means a load-more started while this prefetch runs finds no
			// prefetched data and fetches from the server itself.
			mreturnListData1.clear();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			Log.e("activity  start  go   ", "预加载start  第" + params[0] + "页的数据");
			// Marks a prefetch as running, and onPostExecute clears the mark. The page sent is
			// params[0], the value mpage had when the prefetch was started.
			isGetNextThread = true;
			GetForumPostListRequestData getForumPostListRequestData = new GetForumPostListRequestData();
			getForumPostListRequestData.setDominCity(cityName);
			getForumPostListRequestData.setTag(tag);
			getForumPostListRequestData.setPage(params[0]);
			getForumPostListRequestData.setOrderBy(orderby);
			getForumPostListRequestData.setFid(fid);
			getForumPostListRequestData.setSimple(false);
			// The request is marked as a preload, which is the only difference from a normal list
			// request.
			getForumPostListRequestData.setPreLoad(true);
			if (!("").equals(systemApp)) {
				Log.e("systemApp", systemApp + "----");
			}

			ApiAccessor accessor = new ApiAccessor(MoblieForumPostListActivity.this);

			GetForumPostListResponseData getForumPostListResponseData = (GetForumPostListResponseData) accessor
					.execute(getForumPostListRequestData);
			Log.e("activity  start     ", "-------------------");
			// A failed request, or one with no post list, returns null, and onPostExecute then
			// stores nothing.
			if (getForumPostListResponseData != null
					&& getForumPostListResponseData.getReturnList() != null) {
				for (int i = 0; i < getForumPostListResponseData
						.getReturnList().size(); i++) {
					// Filtering and extra parsing match GetHotThreadListTask, so the stored page
					// can be shown without further processing.
					if (getForumPostListResponseData.getReturnList().get(i)
							.getStick_level() == 0) {
						if (getForumPostListResponseData.getReturnList().get(i)
								.getExtra() != null
								&& getForumPostListResponseData.getReturnList()
										.get(i).getExtra() != ""
								&& getForumPostListResponseData.getReturnList()
										.get(i).getStatus() == 0) {
							String extra = getForumPostListResponseData
									.getReturnList().get(i).getExtra();
							int picNum = 1;
							String pictures = new String();
							String summary = new String();
							JSONObject json;

							try {
								json = new JSONObject(extra);
								pictures = json.getString("imageUrls");
								picNum = json.getInt("picNum");
								summary = json.getString("summary");

							} catch (JSONException e2) {
								e2.printStackTrace();
							}
							if (pictures != null && pictures != "") {
								getForumPostListResponseData.getReturnList()
										.get(i).setPicUrl(pictures);
								String[] imageUrls = pictures.split(",");
								if (imageUrls.length >= 3) {
									for (int j = 0; j < 3; j++) {

										imageUrls[j] = imageUrls[j]
												.replace(
														"http://att2.media.example/hangzhou/",
														"http://att3.media.example/m120x/hangzhou/");
									}
									getForumPostListResponseData.getReturnList()
											.get(i).setFirstPic(imageUrls[0]);
									getForumPostListResponseData.getReturnList()
											.get(i).setSecondPic(imageUrls[1]);
									getForumPostListResponseData.getReturnList()
											.get(i).setThirdPic(imageUrls[2]);
								} else if (imageUrls.length == 2) {
									for (int j = 0; j < 2; j++) {

										imageUrls[j] = imageUrls[j]
												.replace(
														"http://att2.media.example/hangzhou/",
														"http://att3.media.example/m120x/hangzhou/");
									}
									getForumPostListResponseData.getReturnList()
											.get(i).setFirstPic(imageUrls[0]);
									getForumPostListResponseData.getReturnList()
											.get(i).setSecondPic(imageUrls[1]);
								} else if (imageUrls.length == 1) {
									imageUrls[0] = imageUrls[0]
											.replace(
													"http://att2.media.example/hangzhou/",
													"http://att3.media.example/m120x/hangzhou/");
									getForumPostListResponseData.getReturnList()
											.get(i).setFirstPic(imageUrls[0]);
								}
							}
							getForumPostListResponseData.getReturnList().get(i)
									.setPicNum(picNum);
							if (summary != "" && summary != null) {
								getForumPostListResponseData.getReturnList()
										.get(i).setSummary(summary);
							}
						}

						nextPage.add(GetForumPostListResponseData.asPost(getForumPostListResponseData
								.getReturnList().get(i)));
					}
				}

				// The page number is returned so that onPostExecute can check it is still the page
				// mpage points to.
				return params[0];
			} else {
				return null;
			}

		}

		@Override
		protected void onPostExecute(Integer result) {
			isGetNextThread = false;
			// The prefetched page is kept under its page number while it is still the next page.
			// GetHotThreadListTask.onPreExecute reads mreturnListData1 directly.
			if (result != null && MoblieForumPostListActivity.this.mpage == result) {
				mreturnListData1.addAll(nextPage);
				// The map holds the mreturnListData1 object itself. The next prefetch's clear()
				// therefore also empties the entry stored here.
				hashMapData.put(String.valueOf(result), mreturnListData1);
			}
		}

	}

	/**
	 * Attaches a gesture detector to the list to record where each touch starts.
	 */
	private void initInputGesture(ListView listview) {
		// Each gesture callback returns false, so the detector only observes and consumes nothing.
		detector = new GestureDetector(new OnGestureListener() {

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {

			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {

			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				// oldY keeps the y position of the latest touch-down.
				oldY = e.getY();
				return false;
			}
		});
		// Returning false lets the list handle the touch itself, so scrolling and row clicks still
		// work.
		listview.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				return false;

			}
		});
	}

	/**
	 * Adds the local favourite marker for a forum.
	 */
	public void insetFavForumAddDB(long fid, String cityname) {
		MyFidDao myFidDao;
		try {
			myFidDao = new MyFidDao(getHelper());
			MyFidData entity = new MyFidData();
			// The key is "city_fid"; for example city "x" and fid 123 give "x_123". The time is
			// the current millisecond clock.
			StringBuffer data = new StringBuffer();
			data.append(cityname);
			data.append("_");
			data.append(fid);
			entity.setFid(data.toString());
			entity.setTime(new Date().getTime());
			// A failure to build the DAO or insert is printed and ignored.
			myFidDao.create(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Deletes the local marker with the same "city_fid" key built by insetFavForumAddDB; both must
	 * keep the same format for the lookups in init and onActivityResult to agree.
	 */
	public void delFavForumAddDB(long fid, String cityname) {
		MyFidDao myFidDao;
		try {
			myFidDao = new MyFidDao(getHelper());
			StringBuffer data = new StringBuffer();
			data.append(cityname);
			data.append("_");
			data.append(fid);
			myFidDao.delete(data.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Whether the server reports the post mAuthorPid as already rated. It starts true and is
	 * updated by GetIsRated and GetIsRatedTask.
	 */
	private boolean isRate = true;

	/**
	 * Synchronous form of GetIsRatedTask: the request runs on the calling thread and is skipped
	 * while mAuthorPid is 0.
	 */
	public void GetIsRated() {
		if (mAuthorPid != 0) {
			ApiAccessor jsonAccessor = new ApiAccessor(MoblieForumPostListActivity.this);
			ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
			requestData.setCityName(cityName);
			requestData.setTid(mTid);
			requestData.setPids(String.valueOf(mAuthorPid));
			ThreadIsRatedResponseData responseData = (ThreadIsRatedResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				// The rated map is turned into JSON and parsed back, then looked up by the pid as
				// a string. For example, {"456": true} with mAuthorPid 456 sets isRate to true,
				// and a missing key leaves isRate unchanged.
				String isRated = new JSONObject(responseData.getIs_rated_map()).toString();
				if (!"".equals(isRated)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(isRated);
						isRate = jsonObject
								.getBoolean(String.valueOf(mAuthorPid));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Synchronous rating request for mTid/mAuthorPid; the like tap runs it off the main thread.
	 * Success shows a toast on the main thread. Failure sets error to 1 for the caller to read and
	 * reset.
	 */
	private void GetPinfenTask() {
		// The pid is the first-post pid recorded by the last like tap, and the request also
		// carries the forum's city and the last tapped tid.
		ThreadRateRequestData requestData = new ThreadRateRequestData();
		requestData.setCityName(cityName);
		requestData.setPid(String.valueOf(mAuthorPid));
		requestData.setTid(mTid);
		ApiAccessor accessor = new ApiAccessor(MoblieForumPostListActivity.this);
		ThreadRateResponseData responseData = (ThreadRateResponseData) accessor
				.execute(requestData);
		if (responseData != null) {
			final String msg = "点赞成功";
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastShow.Show(MoblieForumPostListActivity.this, msg);
				}
			});
		} else {
			// error stays 1 until the like handler's onPostExecute reads it and resets it.
			error = 1;
		}
	}

	/**
	 * Asks the server whether mAuthorPid is already rated for mTid, and stores the answer in
	 * isRate on the UI thread.
	 */
	private class GetIsRatedTask extends
			AsyncTask<Integer, Void, ThreadIsRatedResponseData> {

		@Override
		protected ThreadIsRatedResponseData doInBackground(Integer... params) {
			// No request is sent while mAuthorPid is 0, so doInBackground returns null and isRate
			// is left unchanged.
			if (mAuthorPid != 0) {
				ApiAccessor jsonAccessor = new ApiAccessor(MoblieForumPostListActivity.this);
				ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
				requestData.setCityName(cityName);
				requestData.setTid(mTid);
				requestData.setPids(String.valueOf(mAuthorPid));
				ThreadIsRatedResponseData responseData = (ThreadIsRatedResponseData) jsonAccessor
						.execute(requestData);
				if (responseData != null) {
					return responseData;

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(ThreadIsRatedResponseData result) {
			super.onPostExecute(result);
			if (result != null) {
				// Same map-to-JSON lookup as GetIsRated. A subclass that overrides onPostExecute
				// must call super first to get the updated isRate.
				String isRated = new JSONObject(result.getIs_rated_map()).toString();
				if (!"".equals(isRated)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(isRated);
						isRate = jsonObject
								.getBoolean(String.valueOf(mAuthorPid));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Handles results of the screens this activity opens, then forwards every result to the social
	 * SDK's SSO handler when one is registered for the request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == R.id.mymessage_activity && resultCode == RESULT_OK) {

		} else if (requestCode == 1 && resultCode == 1) {
			// A result code of 1 for request code 1 marks the forum as a favourite, without
			// touching the local tables.
			forum_add_btn.setText("");
			isFav = 1;

		} else if (requestCode == 1 && resultCode == RESULT_CANCELED) {

		} else if ((requestCode == 33 || requestCode == 22)
				&& resultCode == RESULT_OK) {
			// After login (request code 33) or a thread detail screen (request code 22) returns
			// OK, favourite state is read again from the MyFid table with the same "city_fid"
			// match as in init.
			isFav = 0;
			try {
				MyFidDao myFidDao = new MyFidDao(getHelper());
				List<MyFidData> list = new ArrayList<MyFidData>();
				list = myFidDao.queryForAll();
				for (int i = 0; i < list.size(); i++) {
					String[] fidParts = list.get(i).getFid().split("_");
					String fidNumber = fidParts[1];
					String fidCity = fidParts[0];
					if (Long.valueOf(fidNumber) == fid && fidCity.equals(cityName)) {
						isFav = 1;
						break;
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

			// Both the header join button and the intro panel label follow the state just read.
			if (isFav == 1) {
				forum_add_btn.setText("");
				add_or_delete.setText("-退出论坛");
			} else {
				forum_add_btn.setText("加入");
				add_or_delete.setText("+加入论坛");
			}

		}
		// The SSO check runs for every request code, including the ones handled above.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores the display width in pixels for the tab scroll view.
	 */
	private void setMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * List adapter over returnListData. getView builds each row and wires its taps: images,
	 * detail, author, reply, share and like.
	 */
	@SuppressLint("ResourceAsColor")
	public class CustListAdpter extends
			ArrayAdapter<GetForumPostListResponseData.ForumPostListResponseData> {

		public CustListAdpter(
				Context context,
				final List<GetForumPostListResponseData.ForumPostListResponseData> returnListData) {
			// The resource id is 0 because getView inflates its own layout. The adapter shares the
			// list passed in, so changes to returnListData show after notifyDataSetChanged.
			super(context, 0, returnListData);
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// mposition is captured by the click handlers so that each one acts on the row it was
			// bound for.
			final int mposition = position;
			ViewHolder holder;
			GetForumPostListResponseData.ForumPostListResponseData entity = null;
			// entity stays null only for an empty list, and getView is not called for positions
			// outside the data.
			if (returnListData != null && returnListData.size() > 0) {
				entity = getItem(position);
			}
			// Rows are recycled: a new row inflates the layout and caches its views in a
			// ViewHolder stored as the tag; a reused row takes the holder back.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.mobile_forumlist_item, parent, false);
				holder = new ViewHolder();
				holder.threadSubject = (TextView) convertView
						.findViewById(R.id.moblielist_subject);
				holder.threadMessage = (RelativeLayout) convertView
						.findViewById(R.id.relative_message);
				holder.threadUserAvater = (ImageView) convertView
						.findViewById(R.id.mobile_forumlist_img_avatar);
				holder.threadUserName = (TextView) convertView
						.findViewById(R.id.username_textview);
				holder.threadContent = (TextView) convertView
						.findViewById(R.id.thread_content);
				holder.threadPrivider = (LinearLayout) convertView
						.findViewById(R.id.linearlayout_content);
				holder.threadShare = (TextView) convertView
						.findViewById(R.id.thread_share);
				holder.threadReply = (TextView) convertView
						.findViewById(R.id.thread_score);
				holder.threadShareLayout = (LinearLayout) convertView
						.findViewById(R.id.yeka_share_layout);
				holder.threadScoreLayout = (LinearLayout) convertView
						.findViewById(R.id.yeka_zan_layout);
				holder.threadZan = (ImageView) convertView
						.findViewById(R.id.yeka_zan);
				holder.threadZanText = (TextView) convertView
						.findViewById(R.id.yeka_zan_text);
				holder.threadReplyLayout = (LinearLayout) convertView
						.findViewById(R.id.yeka_comment_layout);
				holder.threadCreatTime = (TextView) convertView
						.findViewById(R.id.created_time);
				holder.threadPictures = (LinearLayout) convertView
						.findViewById(R.id.pictures_layout);
				holder.threadPic1 = (ImageView) convertView
						.findViewById(R.id.yeka_image1);
				holder.threadPic2 = (ImageView) convertView
						.findViewById(R.id.yeka_image2);
				holder.threadPic3 = (ImageView) convertView
						.findViewById(R.id.yeka_image3);
				holder.threadPicNum = (TextView) convertView
						.findViewById(R.id.picNub1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The avatar is requested only when the small avatar URL is non-empty. The cache file
			// name comes from that small URL, while the URL fetched is getAvatar.
			if (entity.getAuthor().getSmall_avatar() != null && entity.getAuthor().getSmall_avatar().length() > 0) {
				String fileName = FileUtil.getFileFullNameByUrl(entity
						.getAuthor().getSmall_avatar());
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(position);
				holder.threadUserAvater.setTag(mposition);
				// The placeholder is set before the async load, so a recycled row does not keep
				// showing another post's avatar.
				holder.threadUserAvater
						.setImageResource(R.drawable.default_img);

				holder_img.setImageUrl(entity.getAuthor().getAvatar());
				holder_img.setImageName(fileName);
				holder_img.setImageView(holder.threadUserAvater);
				canShare = true;
				mImageLoader.loadImage(holder_img, new OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}

			holder.threadSubject.setText(entity.getSubject());
			holder.threadUserName.setText(entity.getAuthor().getUser_name());
			// Summary, pictures and the picture grid apply only to posts whose extra text is
			// present; other rows hide both.
			String extra = returnListData.get(position).getExtra();
			if (extra != null && !extra.equals("")) {
				String summary = returnListData.get(position).getSummary();
				String pictures = returnListData.get(position).getPicUrl();
				int picnum = returnListData.get(position).getPicNum();
				// The grid shows when picUrl is non-empty. Slot one always loads; slots two and
				// three load when their URLs are non-empty and otherwise show the no-picture
				// drawable.
				if (pictures != null && !pictures.equals("")) {
					holder.threadPictures.setVisibility(View.VISIBLE);
					String fileName = FileUtil.getFileFullNameByUrl(returnListData
							.get(position).getFirstPic());
					ImageLoaderHolder holder_img = new ImageLoaderHolder();
					holder_img.setPosition(mposition);
					holder.threadPic1.setTag(mposition);
					holder.threadPic1.setImageResource(R.drawable.index_photo_bg);

					// setESystime is called before each picture load in this method.
					mImageLoader.setESystime();
					holder_img.setImageUrl(returnListData.get(position).getFirstPic());
					holder_img.setImageName(fileName);
					holder_img.setImageView(holder.threadPic1);
					mImageLoader.loadImage(holder_img, new OnLoadListener() {
						@Override
						public void onLoad(ImageView imageView, Bitmap bitmap) {
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
					if (returnListData.get(position).getSecondPic().equals("")) {
						holder.threadPic2.setImageResource(R.drawable.no_picture);
						holder.threadPic3.setImageResource(R.drawable.no_picture);
					} else {
						String fileName2 = FileUtil
								.getFileFullNameByUrl(returnListData
										.get(position).getSecondPic());
						ImageLoaderHolder holder_img2 = new ImageLoaderHolder();
						holder_img2.setPosition(mposition);
						holder.threadPic2.setTag(mposition);
						holder.threadPic2
								.setImageResource(R.drawable.index_photo_bg);

						mImageLoader.setESystime();
						holder_img2.setImageUrl(returnListData.get(position)
								.getSecondPic());
						holder_img2.setImageName(fileName2);
						holder_img2.setImageView(holder.threadPic2);
						mImageLoader.loadImage(holder_img2, new OnLoadListener() {
							@Override
							public void onLoad(ImageView imageView, Bitmap bitmap) {
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								}
							}
						});
						if (returnListData.get(position).getThirdPic()
								.equals("")) {
							holder.threadPic3.setImageResource(R.drawable.no_picture);
						} else {
							String fileName3 = FileUtil
									.getFileFullNameByUrl(returnListData
											.get(position).getThirdPic());
							ImageLoaderHolder holder_img3 = new ImageLoaderHolder();
							holder_img3.setPosition(mposition);
							holder.threadPic3.setTag(mposition);
							holder.threadPic3
									.setImageResource(R.drawable.index_photo_bg);

							mImageLoader.setESystime();
							holder_img3.setImageUrl(returnListData.get(
									position).getThirdPic());
							holder_img3.setImageName(fileName3);
							holder_img3.setImageView(holder.threadPic3);
							mImageLoader.loadImage(holder_img3,
									new OnLoadListener() {
										@Override
										public void onLoad(ImageView imageView,
												Bitmap bitmap) {
											if (bitmap != null) {
												imageView.setImageBitmap(bitmap);
											}
										}
									});
						}

					}
					// The count badge shows only for more than three pictures; with picNum 5 it
					// reads "5".
					if (returnListData.get(position).getPicNum() > 3) {
						holder.threadPicNum
								.setVisibility(View.VISIBLE);
						holder.threadPicNum.setText(String
								.valueOf(picnum));
					} else {
						holder.threadPicNum
								.setVisibility(View.GONE);
					}

				} else {
					holder.threadPictures.setVisibility(View.GONE);
				}
				// Rows without a summary hide the content line so that it takes no space.
				if (summary != null && !summary.equals("")) {
					holder.threadContent.setVisibility(View.VISIBLE);
					holder.threadContent.setText(summary);
				} else {
					holder.threadContent.setVisibility(View.GONE);
				}

				// The subject line is hidden when the summary already contains it. For example,
				// subject "Hi" with summary "Hi all" hides the subject.
				if (summary.contains(entity.getSubject())) {
					holder.threadSubject.setVisibility(View.GONE);
				} else {
					holder.threadSubject.setVisibility(View.VISIBLE);
				}
				// The first picture opens the image viewer at index 0 for this post's tid and
				// city.
				holder.threadPic1
						.setOnClickListener(new OnSingleClickListener() {
							@Override
							public void doOnClick(View arg0) {
								Intent intentImg = new Intent();
								intentImg.putExtra("position", 0);
								intentImg.putExtra("tid",
										returnListData.get(mposition).getTid());
								intentImg.putExtra("cityName", cityName);
								intentImg.setClass(
										MoblieForumPostListActivity.this,
										ImageDetailsActivity.class);
								startActivity(intentImg);
								MoblieForumPostListActivity.this
										.overridePendingTransition(
												android.R.anim.fade_in,
												android.R.anim.fade_out);
							}
						});
				// The second slot opens the viewer at index 1 when picUrl has at least two
				// entries. With one entry it behaves like a row tap: it marks the post read and
				// opens its detail screen.
				holder.threadPic2
						.setOnClickListener(new OnSingleClickListener() {
							@Override
							public void doOnClick(View arg0) {
								String pictures = returnListData
										.get(mposition).getPicUrl();
								String[] imageUrls = pictures.split(",");
								// Counting the comma-separated entries again tells a real second
								// picture from the no-picture placeholder.
								if (imageUrls.length >= 2) {
									Intent intentImg = new Intent();
									intentImg.putExtra("position", 1);
									intentImg.putExtra("tid", returnListData
											.get(mposition).getTid());
									intentImg.putExtra("cityName", cityName);
									intentImg.setClass(
											MoblieForumPostListActivity.this,
											ImageDetailsActivity.class);
									startActivity(intentImg);
									MoblieForumPostListActivity.this
											.overridePendingTransition(
													android.R.anim.fade_in,
													android.R.anim.fade_out);
								} else if (imageUrls.length >= 1) {
									// The read flag is set before the detail screen opens, and
									// notifyDataSetChanged redraws the row in the read colour.
									returnListData.get(mposition).setIsread(
											true);
									adapter.notifyDataSetChanged();
									// When isNovelFids reports true the web detail screen opens
									// with the author uid. Otherwise the native detail screen
									// opens, unless isFlea is "1", in which case nothing opens.
									if (isNovelFids(
											returnListData.get(mposition)
													.getFid(),
											returnListData.get(mposition)
													.getCname())) {

										Intent intent = new Intent();
										intent.putExtra("tid",
												returnListData.get(mposition)
														.getTid());
										intent.putExtra("fid",
												returnListData.get(mposition)
														.getFid());
										intent.putExtra("subject",
												returnListData.get(mposition)
														.getSubject());
										intent.putExtra(
												"puid",
												Long.parseLong(returnListData
														.get(mposition)
														.getAuthor().getUid()));
										intent.putExtra("cname", cityName);
										intent.setClass(
												MoblieForumPostListActivity.this,
												ThreadDetailWebActivity.class);
										startActivityForResult(intent, 22);
									} else {
										if (!returnListData.get(mposition)
												.getIsFlea().equals("1")) {
											Intent intent = new Intent(
													MoblieForumPostListActivity.this,
													ThreadDetailActivity.class);
											intent.putExtra("tid",
													returnListData
															.get(mposition)
															.getTid());
											intent.putExtra("fid",
													returnListData
															.get(mposition)
															.getFid());
											intent.putExtra("replies",
													(int) returnListData
															.get(mposition)
															.getReplies());
											intent.putExtra("cname", cityName);
											Log.e("-------ctiyName", cityName
													+ "");
											startActivityForResult(intent, 22);
											overridePendingTransition(
													R.anim.push_left_in,
													R.anim.push_left_out);
										}
									}
								}
							}
						});
				// The third slot uses the same rule shifted by one: at least three entries open
				// the viewer at index 2, and exactly two open the detail screen.
				holder.threadPic3
						.setOnClickListener(new OnSingleClickListener() {
							@Override
							public void doOnClick(View arg0) {
								String pictures = returnListData
										.get(mposition).getPicUrl();
								int picnum = returnListData.get(mposition)
										.getPicNum();
								String[] imageUrls = pictures.split(",");
								if (imageUrls.length >= 3) {
									Intent intentImg = new Intent();
									intentImg.putExtra("position", 2);
									intentImg.putExtra("tid", returnListData
											.get(mposition).getTid());
									intentImg.putExtra("cityName", cityName);
									intentImg.setClass(
											MoblieForumPostListActivity.this,
											ImageDetailsActivity.class);
									startActivity(intentImg);
									MoblieForumPostListActivity.this
											.overridePendingTransition(
													android.R.anim.fade_in,
													android.R.anim.fade_out);
								} else if (imageUrls.length >= 2) {
									returnListData.get(mposition).setIsread(
											true);
									adapter.notifyDataSetChanged();
									if (isNovelFids(
											returnListData.get(mposition)
													.getFid(),
											returnListData.get(mposition)
													.getCname())) {

										Intent intent = new Intent();
										intent.putExtra("tid",
												returnListData.get(mposition)
														.getTid());
										intent.putExtra("fid",
												returnListData.get(mposition)
														.getFid());
										intent.putExtra("subject",
												returnListData.get(mposition)
														.getSubject());
										intent.putExtra(
												"puid",
												Long.parseLong(returnListData
														.get(mposition)
														.getAuthor().getUid()));
										intent.putExtra("cname", cityName);
										intent.setClass(
												MoblieForumPostListActivity.this,
												ThreadDetailWebActivity.class);
										startActivityForResult(intent, 22);
									} else {
										if (!returnListData.get(mposition)
												.getIsFlea().equals("1")) {
											Intent intent = new Intent(
													MoblieForumPostListActivity.this,
													ThreadDetailActivity.class);
											intent.putExtra("tid",
													returnListData
															.get(mposition)
															.getTid());
											intent.putExtra("fid",
													returnListData
															.get(mposition)
															.getFid());
											intent.putExtra("replies",
													(int) returnListData
															.get(mposition)
															.getReplies());
											intent.putExtra("cname", cityName);
											Log.e("-------ctiyName", cityName
													+ "");
											startActivityForResult(intent, 22);
											overridePendingTransition(
													R.anim.push_left_in,
													R.anim.push_left_out);
										}
									}
								}
							}
						});

			} else {
				holder.threadContent.setVisibility(View.GONE);
				holder.threadPictures.setVisibility(View.GONE);
			}
			// A post with 0 replies shows the comment label instead of a number.
			if (entity.getReplies() == 0) {
				holder.threadReply.setText("评论");
			} else {
				holder.threadReply.setText(String.valueOf(entity.getReplies()));

			}
			// isIsclick means the user has liked this post in this session, so the highlighted
			// icon is shown.
			if (returnListData.get(position).isIsclick()) {
				holder.threadZan.setImageResource(R.drawable.interest_zan_h);
				// The like count is entry 1 of the first post's rateInfo, and it is used only when
				// rateInfo has at least two entries.
				if (returnListData.get(position).getFirst_Post().getRateInfo() != null
						&& returnListData.get(position).getFirst_Post()
								.getRateInfo().size() >= 2) {
					// When the server had not already counted this like, one is added locally; a
					// server count of 7 shows "8". With no usable rateInfo the count shows "1".
					if (returnListData.get(position).isRated()) {
						holder.threadZanText
								.setText(String.valueOf(returnListData
										.get(position).getFirst_Post()
										.getRateInfo().get(1).getCount()));
					} else {
						holder.threadZanText
								.setText(String.valueOf(returnListData
										.get(position).getFirst_Post()
										.getRateInfo().get(1).getCount() + 1));
					}
				} else {
					holder.threadZanText.setText("1");

				}
				// The rated flag is set to true after the row has been drawn.
				returnListData.get(position).setRated(true);
			} else {
				// A post not liked in this session shows the plain icon, with the server count or
				// the like label when there is no usable rateInfo.
				holder.threadZan.setImageResource(R.drawable.interest_zan);
				if (returnListData.get(position).getFirst_Post().getRateInfo() != null
						&& returnListData.get(position).getFirst_Post()
								.getRateInfo().size() >= 2) {
					holder.threadZanText.setText(String.valueOf(returnListData
							.get(position).getFirst_Post().getRateInfo().get(1)
							.getCount()));
				} else {
					holder.threadZanText.setText("赞");
				}
			}
			// Tapping the message area marks the post read and opens its detail screen by the same
			// web, native or none rule as the picture slots.
			holder.threadMessage.setOnClickListener(new OnSingleClickListener() {
				@Override
				public void doOnClick(View arg0) {
					returnListData.get(mposition).setIsread(true);
					adapter.notifyDataSetChanged();
					if (isNovelFids(returnListData.get(mposition).getFid(),
							returnListData.get(mposition).getCname())) {

						Intent intent = new Intent();
						intent.putExtra("tid", returnListData.get(mposition)
								.getTid());
						intent.putExtra("fid", returnListData.get(mposition)
								.getFid());
						intent.putExtra("subject", returnListData
								.get(mposition).getSubject());
						intent.putExtra("puid", Long.parseLong(returnListData
								.get(mposition).getAuthor().getUid()));
						intent.putExtra("cname", cityName);
						intent.setClass(MoblieForumPostListActivity.this,
								ThreadDetailWebActivity.class);
						startActivityForResult(intent, 22);
					} else {
						if (!returnListData.get(mposition).getIsFlea()
								.equals("1")) {
							Intent intent = new Intent(
									MoblieForumPostListActivity.this,
									ThreadDetailActivity.class);
							intent.putExtra("tid", returnListData
									.get(mposition).getTid());
							intent.putExtra("fid", returnListData
									.get(mposition).getFid());
							intent.putExtra("replies", (int) returnListData
									.get(mposition).getReplies());
							intent.putExtra("cname", cityName);
							Log.e("-------ctiyName", cityName + "");
							startActivityForResult(intent, 22);
							overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
						}
					}
				}
			});

			// The shown time is relative to now and is based on the update time, not the creation
			// time.
			holder.threadCreatTime.setText(getTimeBefroe(entity
					.getUpdated_at()));
			// Read posts get the dimmer colour on both subject and summary.
			if (returnListData.get(mposition).isIsread()) {
				holder.threadSubject.setTextColor(getResources().getColor(
						R.color.color_hit));
				holder.threadContent.setTextColor(getResources().getColor(
						R.color.color_hit));
			} else {
				holder.threadSubject.setTextColor(getResources().getColor(
						R.color.mobile_subject));
				holder.threadContent.setTextColor(getResources().getColor(
						R.color.mobile_subject));
			}
			// Tapping the avatar or the user name requires login and opens the author's home
			// screen with the uid parsed from the author's uid string.
			holder.threadUserAvater.setOnClickListener(new OnSingleClickListener() {
						@Override
						public void doOnClick(View arg0) {
							if (("").equals(mApplication.mAppContent.getToken())
									&& mApplication.mAppContent.getUserId() == 0) {
								Intent intent = new Intent(
										MoblieForumPostListActivity.this,
										OtherWayLoginActivity.class);
								intent.putExtra("flag", 1);
								startActivityForResult(intent, 33);
								overridePendingTransition(R.anim.myhome_in, 0);
							} else {
								Intent intent = new Intent(MoblieForumPostListActivity.this,HisHomeActivity.class);
								intent.putExtra("hisUid", Long
										.parseLong(returnListData.get(mposition)
												.getAuthor().getUid()));
								startActivity(intent);
								overridePendingTransition(
										R.anim.post_push_up, R.anim.post_push);
							}
						}
					});
			holder.threadUserName
					.setOnClickListener(new OnSingleClickListener() {
						@Override
						public void doOnClick(View arg0) {
							if (("").equals(mApplication.mAppContent.getToken())
									&& mApplication.mAppContent.getUserId() == 0) {
								Intent intent = new Intent(
										MoblieForumPostListActivity.this,
										OtherWayLoginActivity.class);
								intent.putExtra("flag", 1);
								startActivityForResult(intent, 33);
								overridePendingTransition(R.anim.myhome_in, 0);
							} else {
								Intent intent = new Intent(MoblieForumPostListActivity.this,HisHomeActivity.class);
								intent.putExtra("hisUid", Long
										.parseLong(returnListData.get(mposition)
												.getAuthor().getUid()));
								startActivity(intent);
								overridePendingTransition(
										R.anim.post_push_up, R.anim.post_push);
							}
						}
					});
			((View) holder.threadPrivider)
					.setOnClickListener(new OnSingleClickListener() {
						@Override
						public void doOnClick(View arg0) {
							// Same read-and-open behaviour as the message area, for the content
							// block.
							returnListData.get(mposition).setIsread(true);
							adapter.notifyDataSetChanged();
							if (isNovelFids(
									returnListData.get(mposition).getFid(),
									returnListData.get(mposition).getCname())) {

								Intent intent = new Intent();
								intent.putExtra("tid",
										returnListData.get(mposition).getTid());
								intent.putExtra("fid",
										returnListData.get(mposition).getFid());
								intent.putExtra("subject", returnListData
										.get(mposition).getSubject());
								intent.putExtra(
										"puid",
										Long.parseLong(returnListData
												.get(mposition).getAuthor()
												.getUid()));
								intent.putExtra("cname", cityName);
								intent.setClass(
										MoblieForumPostListActivity.this,
										ThreadDetailWebActivity.class);
								startActivityForResult(intent, 22);
							} else {
								if (!returnListData.get(mposition)
										.getIsFlea().equals("1")) {
									Intent intent = new Intent(
											MoblieForumPostListActivity.this,
											ThreadDetailActivity.class);
									intent.putExtra("tid", returnListData
											.get(mposition).getTid());
									intent.putExtra("fid", returnListData
											.get(mposition).getFid());
									intent.putExtra("replies",
											(int) returnListData
													.get(mposition)
													.getReplies());
									intent.putExtra("cname", cityName);
									Log.e("-------ctiyName", cityName + "");
									startActivityForResult(intent, 22);
									overridePendingTransition(
											R.anim.push_left_in,
											R.anim.push_left_out);
								}
							}
						}
					});
			// The reply button requires login and opens the same detail screen as a row tap, with
			// isReply set. This path does not mark the post read.
			holder.threadReplyLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if (("").equals(mApplication.mAppContent.getToken())
									&& mApplication.mAppContent.getUserId() == 0) {
								Intent intent = new Intent(
										MoblieForumPostListActivity.this,
										OtherWayLoginActivity.class);
								intent.putExtra("flag", 1);
								startActivityForResult(intent, 33);
								overridePendingTransition(R.anim.myhome_in, 0);
							} else {
								if (isNovelFids(
										returnListData.get(mposition).getFid(),
										returnListData.get(mposition).getCname())) {

									Intent intent = new Intent();
									intent.putExtra("tid",
											returnListData.get(mposition)
													.getTid());
									intent.putExtra("fid",
											returnListData.get(mposition)
													.getFid());
									intent.putExtra("subject", returnListData
											.get(mposition).getSubject());
									// isReply asks the detail screen to open ready for a reply.
									intent.putExtra("isReply", true);
									intent.putExtra(
											"puid",
											Long.parseLong(returnListData
													.get(mposition).getAuthor()
													.getUid()));
									intent.putExtra("cname", cityName);
									intent.setClass(
											MoblieForumPostListActivity.this,
											ThreadDetailWebActivity.class);
									startActivityForResult(intent, 22);
								} else {
									if (!returnListData.get(mposition)
											.getIsFlea().equals("1")) {
										Intent intent = new Intent(
												MoblieForumPostListActivity.this,
												ThreadDetailActivity.class);
										intent.putExtra("tid", returnListData
												.get(mposition).getTid());
										intent.putExtra("fid", returnListData
												.get(mposition).getFid());
										intent.putExtra("replies",
												(int) returnListData
														.get(mposition)
														.getReplies());
										intent.putExtra("isReply", true);
										intent.putExtra("cname", cityName);
										Log.e("-------ctiyName", cityName + "");
										startActivityForResult(intent, 22);
										overridePendingTransition(
												R.anim.push_left_in,
												R.anim.push_left_out);
									}
								}
							}
						}
					});
			// Sharing passes the post's subject, URL, summary and first picture to the shared web
			// interface helper.
			holder.threadShareLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							WebOpenJavaScriptInterface share = new WebOpenJavaScriptInterface(
									MoblieForumPostListActivity.this);
							share.share(returnListData.get(mposition)
									.getSubject(), returnListData
									.get(mposition).getUrl(),
									returnListData.get(mposition).getSummary(),
									returnListData.get(mposition).getFirstPic());
						}
					});
			// The like button requires login. It first checks the server's rated state, then sends
			// a rating only when the server reports the post as not yet rated.
			holder.threadScoreLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if (("").equals(mApplication.mAppContent.getToken())
									&& mApplication.mAppContent.getUserId() == 0) {
								Intent intent = new Intent(
										MoblieForumPostListActivity.this,
										OtherWayLoginActivity.class);
								intent.putExtra("flag", 1);
								startActivityForResult(intent, 33);
								overridePendingTransition(R.anim.myhome_in, 0);
							} else {
								// mTid and mAuthorPid are activity-wide and are overwritten on
								// every like tap. GetIsRatedTask, GetPinfenTask and the share link in
								// initDialog read them, so they always refer to the last post
								// tapped.
								mTid = returnListData.get(mposition).getTid();
								mAuthorPid = Long.parseLong(returnListData
										.get(mposition).getFirst_Post().getPid());
								// GetIsRatedTask sends the request off the main thread and updates
								// isRate before the checks below run. If the request or the JSON
								// lookup fails, isRate keeps its previous value, which starts as true.
								new GetIsRatedTask() {
									@Override
									protected void onPostExecute(ThreadIsRatedResponseData result) {
										super.onPostExecute(result);
										// A post already liked in this session gets a toast, and
										// nothing is sent.
										if (returnListData.get(mposition).isIsclick()) {
											Toast.makeText(
													MoblieForumPostListActivity.this,
													"你已经赞过了", Toast.LENGTH_SHORT).show();
										} else {
											// The row is marked as liked before the request
											// finishes; the error branch below undoes it.
											returnListData.get(mposition).setIsclick(
													true);
											if (!isRate) {
												// The rating request also runs off the main thread; its
												// result is applied to the row afterwards.
												new AsyncTask<Void, Void, Void>() {
													@Override
													protected Void doInBackground(Void... params) {
														GetPinfenTask();
														return null;
													}
													@Override
													protected void onPostExecute(Void result) {
														// On failure the like is withdrawn and rated is set
														// true, so the count shows unchanged. On success
														// rated becomes isRate, which is false in this
														// branch, so getView adds one to the server count.
														if (error == 1) {
															returnListData.get(mposition)
																	.setIsclick(false);
															returnListData.get(mposition)
																	.setRated(true);
														} else {
															returnListData.get(mposition)
																	.setIsclick(true);
															returnListData.get(mposition)
																	.setRated(isRate);
														}
														// error is a shared field, so it is reset here
														// before another like can read it.
														error = 0;
														adapter.notifyDataSetChanged();
													}
												}.execute();
											} else {
												// The server already counts this user's rating, so
												// rated takes isRate (true) and the count is shown
												// without the local +1.
												Toast.makeText(
														MoblieForumPostListActivity.this,
														"你已经赞过了", Toast.LENGTH_SHORT)
														.show();
												returnListData.get(mposition).setRated(
														isRate);
											}

											adapter.notifyDataSetChanged();
										}
									}
								}.execute();
							}
						}
					});

			// Tapping the time label is handled but does nothing.
			holder.threadCreatTime
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {

						}
					});

			return convertView;
		}

		/**
		 * Cache of one row's views, stored as the row's tag so that recycled rows skip
		 * findViewById.
		 */
		class ViewHolder {
			public TextView threadSubject;
			public RelativeLayout threadMessage;
			public ImageView threadUserAvater;
			public TextView threadUserName;
			public TextView threadContent;
			public TextView threadReply;
			public TextView threadShare;
			public TextView threadNum;
			public LinearLayout threadReplyLayout;
			public LinearLayout threadPictures;
			public ImageView threadPic1;
			public ImageView threadPic2;
			public ImageView threadPic3;
			public TextView threadPicNum;
			public LinearLayout threadShareLayout;
			public LinearLayout threadScoreLayout;
			public TextView threadCreatTime;
			public ImageView img_rightbar;
			public TextView title_rec;
			public Object threadPrivider;
			public TextView threadScore;
			public TextView threadZanText;
			public ImageView threadZan;
		}
	}

	/**
	 * A reused instance repeats the posting toast when the new intent asks for it. The new intent
	 * is not stored with setIntent, so getIntent() still returns the first one.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		boolean show = intent.getBooleanExtra("showToast", false);
		if (show) {
			ToastShow.ShowPostThread(this, "你的帖子正在玩命爬行中，马上就到这里了....");
		}
	}

	/**
	 * forum_info is cleared with the screen.
	 * Unregistering pairs with the registerReceiver call in onCreate.
	 */
	@Override
	public void onDestroy() {
		if (forum_info != null) {
			forum_info = null;
		}
		// Without this, the receiver registered in onCreate would stay attached to a destroyed
		// activity.
		unregisterReceiver(PostReceiver);
		super.onDestroy();
	}

	/**
	 * Returns true when an active network exists and reports itself available; a missing
	 * connectivity service or no active network gives false.
	 */
	private boolean getOnline() {
		boolean netStatus = false;
		ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (connectMgr != null) {
			NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
			if (netInfo != null) {
				if (netInfo.isAvailable()) {
					netStatus = true;
				}
			}
		}
		return netStatus;
	}

	/**
	 * Wi-Fi counts when it is connected or still connecting; a missing Wi-Fi info object is
	 * treated as disconnected.
	 */
	private boolean isWifi() {
		ConnectivityManager manager = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State wifi = wifiInfo != null ? wifiInfo.getState() : State.DISCONNECTED;
		if (wifi.equals(State.CONNECTED) || wifi.equals(State.CONNECTING)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds an id from the type followed by the millisecond clock, or the clock value alone when
	 * type is null.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * Formats a count. Values below 10000 are shown as they are; larger ones become ten-thousands
	 * with one truncated decimal and the 万 suffix.
	 */
	public String getTieziNum(int i) {
		String r = null;
		if (i < 10000) {
			r = String.valueOf(i);
		} else {
			// For 12345, a is 1 and b is (12345 - 10000) / 1000 = 2, giving "1.2万"; 99999 gives
			// "9.9万". Negative counts fall into the plain branch.
			int a = i / 10000;
			int b = (i - 10000 * a) / 1000;
			r = String.valueOf(a) + "." + String.valueOf(b) + "万";
		}
		return r;
	}

	/**
	 * time must be "yyyy-MM-dd HH:mm:ss". A full day or more shows the first 10 characters (the
	 * date). Under an hour shows minutes, and 0 or fewer shows "1分钟前". Otherwise whole hours are
	 * shown, so 90 minutes gives "1小时前". On a parse failure time is returned as given.
	 */
	public String getTimeBefroe(String time) {
		// The formatter is created per call and uses the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String r = time;
		try {
			Date date1 = sdf.parse(time);
			Date date2 = new Date();// 系统当前的时间
			// Worked examples: 25 hours ago gives days 1 and the date part; 3h20m gives "3小时前"; 45
			// minutes gives "45分钟前". A time in the future makes diff negative, so days and hours
			// are 0 or below and the minutes rule gives "1分钟前".
			long diff = date2.getTime() - date1.getTime();// 时间差的毫秒数
			// 计算出相距天数
			long days = diff / (1000 * 60 * 60 * 24);

			// 计算差几小时
			long hours = (diff - days * (1000 * 60 * 60 * 24))
					/ (1000 * 60 * 60);

			// 计算差几分钟
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60))
					/ (1000 * 60);

			int intdays = (int) days;
			int inthours = (int) hours;
			int intminutes = (int) minutes;
			// 超过一天显示日期，否则显示“？小时前”或“？分钟前”

			if (intdays > 0) {
				// The first ten characters of the "yyyy-MM-dd HH:mm:ss" input are the date part.
				r = time.substring(0, 10);
			} else {
				if (inthours < 1) {
					if (intminutes <= 0) {
						r = "1分钟前";
					} else {
						r = String.valueOf(intminutes) + "分钟前";
					}
				} else {
					r = String.valueOf(inthours) + "小时前";
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * A pull gesture reloads page 1 as a header load. loadFailTag is false, but onPreExecute adds
	 * no footer for header loads.
	 */
	@Override
	public void onRefreshStarted(View view) {
		new GetHotThreadListTask(true, false).execute(1);

	}

	/**
	 * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating: 10dp at density
	 * 1.5 gives 15.5 truncated to 15, and at 2.75 it gives 28.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Returns the hasThread field, which starts false; neither argument is used.
	 */
	private boolean selectByTid(String tid, String fid) {
		return hasThread;

	}
}
