/*
 * Shows a home feed tab: a pull-to-refresh ListView of recommended threads, topped by a header
 * with a banner carousel and a row of entrance shortcuts, with a recommended-circle block and ad
 * rows spliced into the list. A header refresh starts three AsyncTasks (thread list, banner board
 * list, entrance list). Each task posts a numbered message to MyHandler, which waits for the third
 * message before rebuilding everything in allDataLoad. Scrolling to the end runs ForumIndexTask in
 * footer mode, which appends the next page, drops repeats of the last 15 rows and inserts ads
 * through addAdvData. ForumIndexAdapter maps list positions onto mForumIndexList, shifting by one
 * after the circle block, and a local DAO records which threads were read.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.EventsActivity;
import com.elrimex.elrimex.activity.FragmentContainsActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ImageSquareActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MoreUtilityActivity;
import com.elrimex.elrimex.activity.NovelDetailPreviewActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.IndexRecommendAdapter;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.ForumIndexResponseData;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.communication.data.GetDiscoveryListRequestData;
import com.elrimex.elrimex.communication.data.GetDiscoveryListResponseData;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.NewsAdvData;
import com.elrimex.elrimex.communication.data.UserRecommendRequestData;
import com.elrimex.elrimex.communication.data.UserRecommendResponseData;
import com.elrimex.elrimex.database.dao.IndexReadDao;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.database.entity.IndexExtraEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.database.entity.RecTopListEntity;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.statisticssdk.core.LoadData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the banner click callback so the IndexBanner in the header can report which slide was
 * tapped back to this fragment.
 */
public class EssenceFragment extends BaseFragment implements ImagePagerAdapter.BannerListener {	

	/**
	 * The hosting activity, kept from onAttach and cast to MenuFragmentActivity or
	 * BaseFragmentActivity wherever those activity methods are needed.
	 */
	private Context mMenuActivity;
	public ElrimexApplication mApplication;
	
	private IndexBanner myBanner;
	
	/**
	 * Not read or written anywhere in this class.
	 */
	private String currentTid = "";
	
	/**
	 * Feed tag passed to newInstance; it becomes part of every ad place id built for a header
	 * request and of each ad's statistics id.
	 */
	public String tag_id = "";
	
	/**
	 * Starts true and is set false only when newInstance gets tag "1"; nothing in this class reads
	 * it.
	 */
	public Boolean filter = true;

	/**
	 * Tid of the last thread opened from this list, used by goToThreadDetail to reopen the same
	 * thread at its saved page.
	 */
	private long tid = 0;
	
	private OnlyHeadPullToRefreshView forumPullToRefreshView;
	private ListView mListView;
	private com.elrimex.elrimex.common.ImageLoader mImageLoader;
	private View view;
	private boolean expanded = false;
	private HorizontalScrollView mHorizontalScrollView;
	/**
	 * Backing list of the feed adapter: top threads first, then recommended threads, with ad rows
	 * inserted at fixed indexes. The adapter holds this same list object, so it is cleared and
	 * refilled in place, never replaced.
	 */
	private List<RecThreadListEntity> mForumIndexList = new ArrayList<RecThreadListEntity>();
	private List<GetFavForumResponseData> mFavForumList = new ArrayList<GetFavForumResponseData>();
	private IndexRecommendAdapter circleHotAdapter;
	private LinearLayout entranceLayout;
	/**
	 * -1 means no forum filter is selected; allDataLoad only updates the refresh timer in that
	 * state.
	 */
	private long selecedFid = -1;
	private int listPage = 0;
	private boolean girdviewRefreshTag = false;
	/**
	 * Total count from the last thread response; it is stored but nothing here reads it back.
	 */
	private int indexTotalCount = 0;
	/**
	 * Footer view showing either a loading spinner (lineLyt) or a tap-to-retry text (textview)
	 * while a page is fetched.
	 */
	private View footer;
	
	/**
	 * Display width in pixels, read once in onCreateView to make the banner half as tall as the
	 * screen is wide.
	 */
	int screenWidth = 0;
	
	private View headerView;
	
	/**
	 * Creation time of the first row after a full refresh, handed to the activity's refresh timer.
	 */
	private String refreshTime = "";
	
	/**
	 * The thread-list task currently in flight, if any; it is cancelled before a new one starts,
	 * so at most one list request runs at a time.
	 */
	private ForumIndexTask mForumIndexTask;
	private ForumIndexAdapter mForumIndexAdapter;
	/**
	 * Lets onResume skip its refresh logic on the first resume, which happens right after the view
	 * is built.
	 */
	private boolean isFirst = true;
	
	/**
	 * Next page to request when loading more; allDataLoad resets it to 2 and each successful
	 * footer load adds one.
	 */
	private int mPage = 1;
	
	private LinearLayout lineLyt;
	private RelativeLayout reLyt;
	private TextView textview;
	
	/**
	 * False while a footer load is running, so onScroll does not start a second load for the same
	 * page.
	 */
	private boolean loadmorefinish = true;
	
	private TextView recMore;
	
	private RelativeLayout recMoreLayout;
	
	/**
	 * Latest banner board reply, or null when it failed or was empty; MyHandler reads it on
	 * message 2.
	 */
	private GetBoardListResponseData mGetBoardListResponseData;
	
	/**
	 * Latest header thread reply, or null when it failed or was cancelled; MyHandler reads it on
	 * message 1.
	 */
	private UserRecommendResponseData mUserRecommendResponseData;
	
	/**
	 * The three flags record which of the three header replies arrived non-null in the current
	 * round; MyHandler clears all three after every third message.
	 */
	private boolean loadTurnPhotoSuccess = false;
	private boolean loadListDataSuccess = false;
	private boolean loadEntranceSuccess = false;
	
	/**
	 * Created with the fragment, so it is bound to the Looper of the thread that builds the
	 * fragment and runs handleMessage there.
	 */
	private MyHandler myHandler = new MyHandler();

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Universal Image Loader options for the entrance icons: memory cache only, RGB_565 bitmaps
	 * and a loading placeholder.
	 */
	private DisplayImageOptions options;
	
	private ImageView noContentImageView;
	/**
	 * Ad entries from the last header reply; footer loads reuse them because only a header reply
	 * replaces this list.
	 */
	private List<AdvListEntity> mAdvList = new ArrayList<AdvListEntity>();
	
	private IndexReadDao mIndexReadDao;
	
	/**
	 * Entrance shortcuts from the last discovery request, or null when that request failed.
	 */
	private List<DiscoveryItem> mDiscoveryList;
	
	/**
	 * Number of rows in mForumIndexList that did not come from the recommended list: top threads
	 * added in allDataLoad plus ad rows added in insertAdvData.
	 */
	private int listAddItem = 0;
	
	/**
	 * True between onPause and onResume, so allDataLoad does not show the first-time guide while
	 * the fragment is hidden.
	 */
	private boolean onPaused = false;
	
	/**
	 * True once allDataLoad has shown at least one entrance; onResume needs it before it shows the
	 * guide.
	 */
	private boolean getEntranceData = false;
	
	private ListView circleListView;
	/**
	 * Recommended circles read from the bundled config file; item clicks index into it by
	 * position.
	 */
	private List<CircleBBsItemResponseData> circleList = new ArrayList<CircleBBsItemResponseData>();
	
	/**
	 * Filled by initAdvData from the config file; nothing in this class reads it afterwards.
	 */
	private List<NewsAdvData> advList = new ArrayList<NewsAdvData>();
	
	/**
	 * Set once the first-time guide has been requested, so onResume does not request it again.
	 */
	private boolean showGuide = false;
	
	/**
	 * Starts true so no footer load can start before a reply arrives; each thread reply sets it to
	 * whether that page came back empty.
	 */
	private boolean loadDataBottom = true;
	
	/**
	 * The header view may be added only once to the ListView, so this records that it has been
	 * added.
	 */
	private boolean isAddHeaderView = false;
	
	private List<Object> bannerData = null;
	
	/**
	 * Whether the banner was shown in the last full refresh; passed to showEssence so the guide
	 * knows if a banner is on screen.
	 */
	private boolean showBanner;
	
	/**
	 * Counts MyHandler messages in the current round; on the third one the screen is rebuilt and
	 * the count goes back to zero.
	 */
	private int interTime = 0;
	
	/**
	 * Keeps the activity and its Application; later code casts these to ElrimexApplication and to
	 * the app's activity types, so another host would fail on those casts.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mMenuActivity = activity;
		mApplication = (ElrimexApplication) activity.getApplication();
	}
	
	/**
	 * Factory that sets the feed tag. A null tag throws at the equals call; tag "1" turns the
	 * filter flag off.
	 */
	public static EssenceFragment newInstance(String tag) {
		EssenceFragment essenceFragment = new EssenceFragment();
		essenceFragment.tag_id = tag;
		if(tag.equals("1")) {
			essenceFragment.filter = false;
		}
		return essenceFragment;
	}
	
	/**
	 * Builds the app's own async image loader with its cache on and automatic recycling off for
	 * the feed rows, and separate Universal Image Loader options for the entrance icons.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageLoader = new com.elrimex.elrimex.common.ImageLoader(mMenuActivity,
				com.elrimex.elrimex.common.ImageLoader.Asynchronism.ON,
				com.elrimex.elrimex.common.ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.ON);
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(false)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnLoading(R.drawable.camerasdk_pic_loading)
		.build();
		
	}

	/**
	 * Inflates and wires the layout only on the first call and returns the same cached view
	 * afterwards, so list state survives when the fragment's view is recreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
			// Everything below runs once per fragment, because view stays non-null after the first
			// inflate.
			if (view == null) {
				view = inflater.inflate(R.layout.news_index_layout, null);
				initFootView(inflater);
				// 初始化所有的布局
				headerView = inflater.inflate(R.layout.news_headview_layout, null);
				myBanner = (IndexBanner) headerView.findViewById(R.id.banner);
				mHorizontalScrollView = (HorizontalScrollView) headerView.findViewById(R.id.horizontalScrollView);
				entranceLayout = (LinearLayout) headerView.findViewById(R.id.index_entrance_container);
				
				// The recommended-circle block is inflated here but is not added to the layout;
				// ForumIndexAdapter returns it as the row at position 6.
				recCircleView = inflater.inflate(R.layout.rec_circle_layout, null);
				circleListView = (ListView) recCircleView.findViewById(R.id.listview);
				recMore = (TextView) recCircleView.findViewById(R.id.rec_more);
				recMoreLayout = (RelativeLayout) recCircleView.findViewById(R.id.rec_more_rv);
				
				// Cast to MenuFragmentActivity because the adapter requires that activity type;
				// any other host throws ClassCastException here.
				circleHotAdapter = new IndexRecommendAdapter((MenuFragmentActivity) mMenuActivity);
				circleListView.setAdapter(circleHotAdapter);
				
				// The "more" row reports its statistics code and opens the interest-group screen.
				recMoreLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						statistics.content = "400809";
						LoadData.getInstance().statisticsDate(statistics,false);
						
						Intent intent = new Intent(mMenuActivity,InterestGroupActivity.class);
						intent.putExtra("fromAddress","精选");
						startActivity(intent);
					}
				});
				
				// Reports the city and position, then opens the forum thread list when the
				// circle's bid is "0" and the group thread list otherwise; a non-numeric bid
				// throws in Long.parseLong.
				circleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position,
											long arg3) {
						statistics.content = "400808_"+mApplication.mAppContent.getCityName()+"_"+position;
						LoadData.getInstance().statisticsDate(statistics,false);
						
						CircleBBsItemResponseData circle = circleList.get(position);
						if("0".equals(circle.getBid())){
							Intent intent = new Intent(mMenuActivity, ForumThreadsListActivity.class);
							intent.putExtra("fid", circle.getFid());
							intent.putExtra("cityName", circle.getCity_name());
							intent.putExtra("fromAddress","精选");
							startActivity(intent);
						}else{
							Intent intent = new Intent(mMenuActivity, InterestGroupThreadListActivity.class);
							intent.putExtra("bid", Long.parseLong(circle.getBid()));
							intent.putExtra("fromAddress","精选");
							startActivity(intent);
						}
					}
				});
				
				// Both init calls read the bundled config file; initRecData also sizes the circle
				// list, so it must run after circleHotAdapter is set.
				initRecData();
				
				initAdvData();
				
				findViews(view);
				DisplayMetrics dm = new DisplayMetrics();
				dm = getResources().getDisplayMetrics();
				screenWidth = dm.widthPixels;
				
				// Half the screen width, for example 1080 px wide gives a 540 px tall banner.
				myBanner.getLayoutParams().height = screenWidth/2;
				
				setOnClickListener();
				
				// Shows the refreshing header with a loading label as soon as the view is first
				// built.
				forumPullToRefreshView.showheaderRefreshing("加载中");
			}

		// A View can have only one parent, so the cached view is detached from its previous
		// container before it is returned again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	
	/**
	 * Looks up the list, the pull-to-refresh wrapper and the empty-state image; setOnClickListener
	 * needs these, so this must run first.
	 */
	private void findViews(View view) {
		mListView = (ListView) view.findViewById(R.id.listView1);
		forumPullToRefreshView = (OnlyHeadPullToRefreshView) view
				.findViewById(R.id.forumListView);
		noContentImageView = (ImageView) view.findViewById(R.id.noContentImageView);
	}
	
	/**
	 * A header pull starts all three header requests together, and MyHandler merges their replies;
	 * scroll events drive footer loading and banner auto-scroll.
	 */
	private void setOnClickListener() {
		forumPullToRefreshView
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						// Page 1 in header mode; the three tasks each post one message, which is
						// what lets MyHandler's counter reach 3.
						startForumIndexTask(true, 1);
						GetBoardTask getBoardTask = new GetBoardTask();
						getBoardTask.execute();
						GetFindListTask getFindListTask = new GetFindListTask();
						getFindListTask.execute();
					}
				});
		
		mListView.setOnScrollListener(new ScrollListener());
	}
	
	/**
	 * Converts each board thread into a BannerBean with a resized image URL, the show URL and the
	 * subject. Any exception, for example a null thread list, ends the loop and returns the
	 * banners built so far, possibly none.
	 */
	private List<Object> getBoardResultData(GetBoardListResponseData result){
		List<Object> resultData = new ArrayList<Object>();
		try {
			List<GetBoardListResponseData.BoardThreadList> boardListTemp = result.getBoard_thread_list();
			for (int i = 0; i < boardListTemp.size(); i++) {
				BannerBean b = new BannerBean();
				b.setImageurl(To480_180Pic(boardListTemp.get(i).getFirst_pic_url()));
				b.setUrl(boardListTemp.get(i).getShow_url());
				b.setSubject(boardListTemp.get(i).getSubject());
				resultData.add(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultData;
	}
	
	// 将缩略图地址换成480x180的尺寸
	private String To480_180Pic(String picUrl) {
		// Only a non-empty URL is rewritten, by swapping two thumbnail path segments for the
		// 480x180 one; a null URL passes the check and fails in replaceAll.
		String result = picUrl;
		if (!"".equals(picUrl)) {
			result = result.replaceAll("att3.images.example/120x120", "att3.images.example/m480x180")
					.replaceAll("att3.images.example/no", "att3.images.example/m480x180");
		}
		return result;
	}
	
	/**
	 * Banner slide callback: reports the city and slide index and opens the slide's URL through
	 * the webview helper.
	 */
	@Override
	public void click(int position, List<Object> imageList) {
		// Guards against a null list or slot; a position outside the list throws from get before
		// this check completes, and a non-BannerBean item is caught below.
		if (imageList != null && imageList.get(position) != null) {
			try {
				BannerBean bannerBean = (BannerBean) imageList.get(position);
				statistics.content = "400803_"
						+ mApplication.mAppContent.getCityName() + "_"
						+ position;
				LoadData.getInstance().statisticsDate(statistics,false);
				WebviewLoadUtil.addWebviewLoadJS(getActivity(),bannerBean.getUrl());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Starts a thread-list load for the given page, cancelling any running one first so their
	 * replies cannot interleave.
	 */
	protected void startForumIndexTask(boolean headerOrFooterTag, int page) { 
		if (mForumIndexTask != null
				&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
			mForumIndexTask.cancel(true);
		}
		// loadFailTag is false here, so a footer-mode call adds the loading footer in
		// onPreExecute.
		mForumIndexTask = new ForumIndexTask(headerOrFooterTag,false);
		mForumIndexTask.execute(page);
	}

	// A cancelled header list task posts no message, so an empty list reply is posted in its place.
	private void postEmptyListResult() {
		// Nulling the reply makes MyHandler treat this message as a failed list load, so the round
		// ends with just the header refresh completed instead of a rebuild.
		mUserRecommendResponseData = null;
		Message msg = new Message();
		msg.what = 1;
		myHandler.sendMessage(msg);
	}

	/**
	 * Only resets the expanded flag; the onTabClick and refreshForumList paths depend on it.
	 */
	protected void closeGridView() {
		expanded = false;
	} 
	
	/**
	 * Converts pixels to dp with half-up rounding, for example 300 px at density 2.0 gives 150.5,
	 * which truncates to 150.
	 */
	public static final int px2dp(Context context, float pxValue) {
		   // 获取屏幕密度
		   final float scale = context.getResources().getDisplayMetrics().density;
		   return (int) (pxValue / scale + 0.5f);
	}
	
	/**
	 * Inflates the load-more footer; tapping its text retries the last footer load after a
	 * failure.
	 */
	private void initFootView(LayoutInflater inflater){
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				
				// A running header task is cancelled too, so its header spinner is closed and an
				// empty reply is posted; cancelled AsyncTasks skip onPostExecute, so without this
				// MyHandler would wait for a message that never arrives.
				if (mForumIndexTask != null
						&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (mForumIndexTask.headerOrFooter) {
						forumPullToRefreshView.onHeaderRefreshComplete();
						postEmptyListResult();
					}
					mForumIndexTask.cancel(true);
				}
				// loadFailTag true tells onPreExecute not to add the footer again, since the
				// failed load left it attached.
				mForumIndexTask = new ForumIndexTask(false,true);
				mForumIndexTask.execute(mPage);
			}
		});
	}
	
	/**
	 * Refreshes visible rows (for example read colours changed while another screen was open),
	 * then on later resumes restarts the banner, reloads after a city switch and shows the
	 * first-time guide if it is still due.
	 */
	@Override
	public void onResume() {
		super.onResume();
		onPaused = false;
		mImageLoader.setESystime();
		
		if (mForumIndexAdapter != null) {
			mForumIndexAdapter.notifyDataSetChanged();
		}
		// The first resume follows right after the initial build, so banner restart and reload
		// checks are skipped once.
		if (isFirst) {
			isFirst = false;	
		}else{
			myBanner.startAutoScroll();
			// The city-switch flag is cleared before reloading so the reload happens once per
			// switch.
			if (mApplication.mAppContent.isCitySwitch()) {
				mApplication.mAppContent.setCitySwitch(false);
				refreshForumList();
			}
			// The guide needs entrance data from the last refresh and is requested once;
			// showBanner tells it whether the banner is visible.
			if(!showGuide && getEntranceData && mApplication.mAppContent.isFirstShowEssence()){
				showGuide = true;
				((MenuFragmentActivity)getActivity()).showEssence(showBanner);
			}
		}
	}

	/**
	 * Stops the banner while hidden and sets onPaused so allDataLoad skips the guide.
	 */
	@Override
	public void onPause() {
		super.onPause();
		myBanner.stopAutoScroll();
		onPaused = true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	/**
	 * Clears the forum selection and the selection marks on favourite forums, scrolls back to the
	 * top and shows the refreshing header.
	 */
	public void refreshForumList() {
		selecedFid = -1;
		sbsCityName = "";
		for (int i = 0; i < mFavForumList.size(); i++) {
			mFavForumList.get(i).setSelected(false);
		}
		closeGridView();
		// Posted so the scroll happens after the list has handled its pending layout.
		mListView.post(new Runnable() {
			@Override
			public void run() {
				mListView.setSelection(0);
			}
		});
		forumPullToRefreshView.showheaderRefreshing();
	}
	
	/**
	 * Loads one row image by URL into img, showing the rId placeholder until the bitmap arrives;
	 * the view's tag is set to the row position.
	 */
	public void loadImage(String picUrl,int po,ImageView img,int rId) {
		if (!TextUtils.isEmpty(picUrl)) {
			String fileName = FileUtil.getFileFullNameByUrl(picUrl);
			mImageLoader.setESystime();
			
			// Tagging with the row position ties the pending load to this row, for rows whose
			// views are reused.
			img.setTag(po);
			
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			holder_img.setPosition(po);
			holder_img.setImageUrl(picUrl);
			holder_img.setImageName(fileName);
			img.setImageResource(rId);
			holder_img.setImageView(img);
			
			// The callback keeps the placeholder when the loaded bitmap is null.
			mImageLoader.loadImage(holder_img,new com.elrimex.elrimex.common.ImageLoader.OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}else {
			// An empty or null URL clears the image instead of leaving a previous row's bitmap on
			// a reused view.
			img.setImageBitmap(null);
		}

	}
	
	/**
	 * Returns the age of a "yyyy-MM-dd HH:mm:ss" time. For example, 26 hours gives "1天前", 90
	 * minutes gives "1小时前", 30 seconds gives "1分钟前", and anything over 30 days is capped at
	 * "30天前". A time in the future also gives "1分钟前". An unparseable string is returned as given.
	 */
	public String getTimeBefroe(String s) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String r = s;
		try {
			Date date1 = sdf.parse(s);
			Date date2 = new Date();
			long l = date2.getTime() - date1.getTime();
			// Splits the elapsed milliseconds into whole days, remaining hours and remaining
			// minutes; for example 26 h 5 min gives day 1, h 2, min 5, and the day branch wins.
			long day = l/(24*60*60*1000);
			long h = l/(60*60*1000) - day*24;
			long min = l/(60*1000) - day *24*60 - h*60;
			int intday = (int) day;
			int inth = (int) h;
			int intmin = (int) min;
			if (intday > 30) {
				r = "30天前";
			}else if (intday > 0) {
				r = intday + "天前";
			}else if(inth < 1){
				if (intmin <= 0) {
					r = "1分钟前";
				}else {
					r = intmin + "分钟前";
				}
			}else{
				r = inth + "小时前";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return r;
	}
	
	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}
	
	/**
	 * Formats a count string, using the 万 suffix (units of ten thousand) from 10000 up, rounded to
	 * one decimal. For example "12345" gives "1.2万", "9999" stays "9999", and null or empty gives
	 * "0". A non-numeric string throws NumberFormatException.
	 */
	public String getViewsNumb(String str) {
		String s = "0";
		if(str != null && str.length() > 0) {
			int nums = Integer.valueOf(str);
			if (nums >= 10000) {
				double nums1 = (double)nums / 10000.0;
				long nums2 = Math.round(nums1*10);
				double viewNumb = (double)nums2/10.0;
				s = viewNumb + "万";
			}else {
				s = String.valueOf(nums);
			}
		}
			
		return s;
	}
	
	/**
	 * Called when the tab is tapped again; it only acts while expanded, and reloads from the top
	 * when a forum was selected and girdviewRefreshTag is set.
	 */
	public void onTabClick() {
		if (expanded) {
			closeGridView();
			if (selecedFid != -1 && girdviewRefreshTag) {
				selecedFid = -1;
				sbsCityName = "";
				mListView.post(new Runnable() {
					@Override
					public void run() {
						mListView.setSelection(0);
					}
				});
				forumPullToRefreshView.showheaderRefreshing();
			}
		}
	}
	
	/**
	 * City name of the last thread request; ForumIndexTask writes it on its worker thread and
	 * refreshForumList and onTabClick reset it.
	 */
	private String sbsCityName = "";
	
	/**
	 * Fetches up to 5 stuck threads from the current city's board for the header banner; the
	 * reply, or null, reaches MyHandler as message 2.
	 */
	private class GetBoardTask extends AsyncTask<Integer, Void, GetBoardListResponseData> {

		@Override
		protected GetBoardListResponseData doInBackground(Integer... params) {
			GetBoardListRequestData requestData = new GetBoardListRequestData();
			requestData.setPage(1);
			requestData.setPerPage(5);
			requestData.setStick(1);
			// Each known city name picks its own board id, and any other city falls back to the
			// last id.
			String currentCity = mApplication.mAppContent.getCityName();
			if ("taizhou".equals(currentCity)) {
				requestData.setBid("36521426661720768");
			} else if ("jiaxing".equals(currentCity)) {
				requestData.setBid("905000159058");
			} else if("fz".equals(currentCity)){
				requestData.setBid("16451426661628155");
			} else if("chongqing".equals(currentCity)){
				requestData.setBid("49521448615549911");
			} else {
				requestData.setBid("16871448262578269");
			}
			ApiAccessor accessor = new ApiAccessor(getActivity());
			GetBoardListResponseData boardList = (GetBoardListResponseData) accessor
					.execute(requestData);
			// A reply with zero total count is turned into null, so MyHandler counts it as a
			// failed banner load.
			if (boardList != null && boardList.getTotal_count() > 0) {
			} else {
				boardList = null;
			}
			return boardList;
		}

		@Override
		protected void onPostExecute(GetBoardListResponseData bResult) {
			mGetBoardListResponseData = bResult;
			Message msg = new Message();
			msg.what = 2;
			myHandler.sendMessage(msg);
		}
	}
	
	// 列表、轮播图、入口三个请求都返回后再统一刷新界面
	 class MyHandler extends Handler {
		/**
		 * Marks which header request succeeded by message code (1 list, 2 banner, 3 entrances) and
		 * counts every message. On the third message it rebuilds the screen if the list loaded,
		 * otherwise it only stops the refresh header with the current time. The banner and
		 * entrance results are read later from the fields, not from these flags.
		 */
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				if(mUserRecommendResponseData != null){
					loadListDataSuccess = true;
				}
			}else if(msg.what == 2){
				if(mGetBoardListResponseData != null){
					loadTurnPhotoSuccess = true;
				}
			}else if(msg.what == 3){
				if(mDiscoveryList != null){
					loadEntranceSuccess = true;
				}
			} 
			
			// The counter does not check which codes arrived, so any three messages end a round,
			// including the empty reply posted by postEmptyListResult.
			interTime ++;
			
			if(interTime == 3){
				interTime = 0;

				if(loadListDataSuccess){
					allDataLoad(mUserRecommendResponseData, mGetBoardListResponseData);
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String ly_time = sdf.format(new Date());
					forumPullToRefreshView.onHeaderRefreshComplete("更新于:" +ly_time );
				}
				
				// Resetting the flags with the counter makes every round start clean, so one
				// refresh's success cannot carry over to the next.
				loadTurnPhotoSuccess = false;
				loadListDataSuccess = false;
				loadEntranceSuccess = false;
			}
		}
	 }
	
	/**
	 * Starts a footer load when the last row becomes visible, and pauses the banner while the user
	 * drags the list.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int lastItemid = mListView.getLastVisiblePosition();
			// The last visible index plus one equals the total count only when the final row,
			// which can be a header or footer view, is on screen; an empty list is ignored.
			if (lastItemid + 1 == totalItemCount && totalItemCount > 0) {
				Log.e("countbbbbbb==", mForumIndexList.size()+"");
				Log.e("countcccccc==", listAddItem+"");
				Log.e("countdddddd==", (mForumIndexList.size()-listAddItem)+"");
				// A new load starts only when the last page was non-empty and no footer load is
				// pending.
				if (!loadDataBottom && loadmorefinish) {
					if (mForumIndexTask != null
							&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
						// A running header task is replaced by this footer load, so its header
						// spinner is closed and an empty reply is posted to keep MyHandler's count
						// going.
						if (mForumIndexTask.headerOrFooter) {
							forumPullToRefreshView.onHeaderRefreshComplete();
							postEmptyListResult();
						} else {
							if (mListView.getFooterViewsCount() > 0) {
								mListView.removeFooterView(footer);
							}
							loadmorefinish = true;
						}
						mForumIndexTask.cancel(true);
					}
					// Requests page mPage; the footer is added in onPreExecute.
					mForumIndexTask = new ForumIndexTask(false,false);
					mForumIndexTask.execute(mPage);
				}
			}
		}

		/**
		 * Dragging stops banner auto-scroll and going idle restarts it; fling states leave it
		 * unchanged.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				myBanner.stopAutoScroll();
			}
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				myBanner.startAutoScroll();
			}
		}
	}
	
	/**
	 * Loads one page of recommended threads. In header mode (headerOrFooter true) it also asks for
	 * top threads and ads and hands the reply to MyHandler; in footer mode it appends the page
	 * itself.
	 */
	private class ForumIndexTask extends AsyncTask<Integer, Void, UserRecommendResponseData> {
		private boolean headerOrFooter;
		/**
		 * True when started from the footer's retry text, so the footer that the failed load left
		 * in place is not added twice.
		 */
		private boolean loadFailTag;
		/**
		 * Snapshot of the list taken in onPreExecute, used on the worker thread to drop repeats
		 * without reading the list the UI thread may change.
		 */
		private List<RecThreadListEntity> lastRows = new ArrayList<RecThreadListEntity>();

		public ForumIndexTask(boolean headerOrFooter,boolean tag) {
			this.headerOrFooter = headerOrFooter;
			this.loadFailTag = tag;
		}

		@Override
		protected void onPreExecute() {
			noContentImageView.setVisibility(View.GONE);
			// Copied on the UI thread before the request starts, so later changes to
			// mForumIndexList do not affect the duplicate check.
			lastRows = new ArrayList<RecThreadListEntity>(mForumIndexList);
			
			// A first-try footer load shows the spinner footer and blocks further footer loads
			// until onPostExecute.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mListView.addFooterView(footer);
			}
		}

		@Override
		protected UserRecommendResponseData doInBackground(Integer... params) {
			// The second constructor argument picks an accessor mode that ApiAccessor interprets;
			// the board and discovery tasks use the one-argument form.
			ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity, 2);
			UserRecommendRequestData requestData = new UserRecommendRequestData();
			requestData.setPage(params[0]);
			
			// The city is read here and reused in each ad place id below.
			sbsCityName = mApplication.mAppContent.getCityName();
			
			if(headerOrFooter){
				requestData.setBdThread(true);
				String aids = "";
				// Builds five comma-joined ad place ids ending in 6, 12, 18, 24 and 30, for
				// example "m_" + city + "_app_" + tag + "_threadbutton_adv_200x200_6";
				// insertAdvData later reads the number after the last underscore back as the
				// insert position.
				for(int i=0;i<5;i++){
					int po = (i+1)*6;
					String aid = "m_"+sbsCityName+"_app_"+tag_id+"_threadbutton_adv_200x200_"+po;
					if(i == 0){
						aids = aid;
					}else{
						aids += "," + aid;
					}
				}
				requestData.setAdvids(aids);
			}
			
			UserRecommendResponseData responseData = (UserRecommendResponseData) jsonAccessor
					.execute(requestData);

            //判断是否已读，获取已读的tid，给Threadlist赋值
            if (responseData != null) {
            	// Marks each returned thread as read when its tid is already stored in the
            	// read-history table; a database error stops the marking but the reply is still
            	// used.
            	try {
            		IndexReadDao dao = getIndexReadDao();
            		
            		for (int i = 0; i < responseData.getRec_thread_list().size(); i++ ) {
            			
            			RecThreadListEntity bean = responseData.getRec_thread_list().get(i);
            			
            			String getTid = String.valueOf(bean.getTid());
            			if(getTid!= null && getTid.length() > 0 && dao.queryCountByTid(getTid) > 0) {
                        	bean.setIs_read(true);
                        } 
            		}
            	}catch (SQLException e) {
    				e.printStackTrace();
    			}
            	// An empty page sets loadDataBottom, which stops onScroll from starting more
            	// footer loads until a later reply has rows.
            	if(responseData.getRec_thread_list().size() == 0){
		        	loadDataBottom = true;
		        }else{
		        	loadDataBottom = false;
		        }
            	
            	// 去掉与列表最后15条重复的帖子
            	if(!headerOrFooter){
            		// The check runs only when the snapshot holds at least 15 rows; it scans
            		// indexes size-1 down to size-15, for example 40 rows gives 39 to 25, and
            		// removes any new thread whose tid matches one of them.
            		if(lastRows.size() >= 15){
            			int jStart = lastRows.size()-1;
            			int jSop = lastRows.size()-15;
            			
            			Iterator<RecThreadListEntity> repData_it = responseData.getRec_thread_list().iterator();
            			while (repData_it.hasNext()) {
            				RecThreadListEntity repData = repData_it.next();
            				for(int j=jStart;j>=jSop;j--){
            					if(repData.getTid() == lastRows.get(j).getTid()){
            						repData_it.remove();
            						break;
            					}
            				}
  					    }
            		}
            	}
            }else {
            	responseData = null;
            }	
			return responseData;
		}

		/**
		 * Runs on the UI thread: header replies go to MyHandler as message 1, footer replies are
		 * appended here, and a null footer reply switches the footer to its retry text.
		 */
		protected void onPostExecute(UserRecommendResponseData data) {
			mUserRecommendResponseData = data;
			// The reply is stored even in footer mode; only MyHandler reads it, on message 1.
			if(headerOrFooter){
				Message msg = new Message();
				msg.what = 1;
				myHandler.sendMessage(msg);
			}else if(data != null) {
				indexTotalCount = data.getTotal_count();
				Log.e("indexTotalCount==", indexTotalCount+"");
				Log.e("mForumIndexAdapter", mForumIndexAdapter.getCount()+"");
				
				// The next footer load asks for the following page only after a non-null reply.
				mPage ++;
				
				// The list sizes before and after appending are the window addAdvData checks for
				// ad slots that this page reached.
				int beforeNumb = mForumIndexList.size();
				
				mForumIndexList.addAll(data.getRec_thread_list());
				
				int afterNumb = mForumIndexList.size();
				
				// Builds one statistics string with code 400849 and a city-fid-tid entry for each
				// new thread, joined by "#".
				String statisticContent = "";
				for (int i = 0; i < data.getRec_thread_list().size(); i++) {
					if(i == 0){
						statisticContent = "400849_0_"+mApplication.mAppContent.getCityName()+"-"+data.getRec_thread_list().get(i).getFid()+"-"+data.getRec_thread_list().get(i).getTid() ;
					}else {
						statisticContent += "#"+mApplication.mAppContent.getCityName()+"-"+data.getRec_thread_list().get(i).getFid()+"-"+data.getRec_thread_list().get(i).getTid() ;
					}
				}
				
				statistics.content = statisticContent;
				LoadData.getInstance().statisticsDate(statistics,false);
				
				// Footer mode keeps the ads from the last header reply and inserts those whose
				// slot this page reached.
				addAdvData(headerOrFooter, data, beforeNumb, afterNumb);
				
				if (mListView.getFooterViewsCount() > 0) {
					mListView.removeFooterView(footer);
				}
				loadmorefinish = true;
				listPage++;
				// Adding the footer before setAdapter makes the ListView wrap the adapter so
				// footers can later be added and removed; the footer is then taken off again.
				if (mForumIndexAdapter == null) {
					
					mForumIndexAdapter = new ForumIndexAdapter(mForumIndexList);
					mListView.addFooterView(footer);
					mListView.setAdapter(mForumIndexAdapter);
					mListView.removeFooterView(footer);
				} else {
					mForumIndexAdapter.notifyDataSetChanged();
				}
			} else {
				// A failed footer load leaves the footer attached with its retry text, and
				// loadmorefinish stays false so scrolling does not retry by itself.
				textview.setVisibility(View.VISIBLE);
				lineLyt.setVisibility(View.GONE);
			}
		} 
	}
	
	/**
	 * Fetches the entrance shortcut list and posts it, or null on failure, to MyHandler as message
	 * 3.
	 */
	class GetFindListTask extends AsyncTask<Integer, Void, List<DiscoveryItem>>{

		@Override
		protected List<DiscoveryItem> doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity);
			GetDiscoveryListRequestData requestData = new GetDiscoveryListRequestData();
			GetDiscoveryListResponseData responseData = (GetDiscoveryListResponseData)jsonAccessor.execute(requestData);
			if (responseData != null) {
            	return responseData.getFound_list();
            }
			return null;
		}
		
		@Override
		protected void onPostExecute(List<DiscoveryItem> result) {
			super.onPostExecute(result);
			mDiscoveryList = result;
			
			Message msg = new Message();
			msg.what = 3;
			myHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Adapter over mForumIndexList with six row types; when recommended circles exist, the shared
	 * circle block fills position 6 and later positions map to list index position minus one.
	 */
	public class ForumIndexAdapter extends BaseAdapter {
		
		private static final int TEXT_PHOTO = 0;
		private static final int TEXT_THREE_PHOTO = 1;
		private static final int REC_CIRCLE = 2;
		private static final int ONLY_TEXT = 3;
		private static final int ADV_TYPE = 4;
		private static final int TOP_TYPE = 5;
		private List<RecThreadListEntity> mAdapterDataList;
		/**
		 * Decided once in the constructor from the circle adapter's count, so the position shift
		 * does not change for the life of this adapter.
		 */
		private boolean haveRecData = false;
		
		private final int  TOTAL_TYPE_COUNT = 6; 
		
		/**
		 * Keeps the list reference itself, so changes to mForumIndexList show after
		 * notifyDataSetChanged.
		 */
		public ForumIndexAdapter(List<RecThreadListEntity> list) {
			mAdapterDataList = list;
			if(circleHotAdapter!=null && circleHotAdapter.getCount()>0){
				haveRecData = true;
			}
		}

		/**
		 * Must cover every value getItemViewType can return, 0 to 5, or the ListView's view
		 * recycling breaks.
		 */
		public int getViewTypeCount() {
			return TOTAL_TYPE_COUNT;
		}

		// 有推荐圈子时，第6位显示推荐圈子，其后的数据下标后移一位
		@Override
		public int getItemViewType(int position) {
			// Order of checks: circle slot, then ad, then top thread, then image count. A thread
			// with non-empty recommend images that are not exactly three comma parts falls through
			// to this default, TEXT_PHOTO.
			int type = 0;
			if(position==6 && haveRecData){
				return REC_CIRCLE;
			}else{
				int po = 0;
				if(haveRecData && position > 6){
					po = 1;
				}
				// For example with circles present, position 7 reads list index 6 and position 5
				// reads index 5.
				if(!mAdapterDataList.get(position-po).isAdv()){
					if(mAdapterDataList.get(position-po).isTopThread()){
						return TOP_TYPE;
					}
					
					String recImages = mAdapterDataList.get(position-po).getRecommend_images();
					// Empty or null recommend images mean a text-only row.
					if(!TextUtils.isEmpty(recImages)){
						if (recImages.contains(",")) {
							String[] imageArray = recImages.split(",");
							if(imageArray.length == 3){
								return TEXT_THREE_PHOTO;
							}
						}
					}else{
						return ONLY_TEXT;
					}
				}else{
					return ADV_TYPE;
				}
			}
			return type;
		}

		/**
		 * The circle row is counted only when the list has more than 6 items, for example 10
		 * threads give 11 rows and 6 threads give 6 rows.
		 */
		@Override
		public int getCount() {
			if (mAdapterDataList == null) {
				return 0;
			} else {
				// For exactly 6 items the count stays 6, so position 6 is never requested and the
				// circle row is not shown.
				if(haveRecData && mAdapterDataList.size() > 6){
					return mAdapterDataList.size()+1;
				}else{
					return mAdapterDataList.size();
				}
			}
		}

		/**
		 * Returns the data at the shifted index. For the circle slot at position 6 it returns list
		 * item 6, which getView does not use for that row type.
		 */
		@Override
		public Object getItem(int position) {
			Object o = null;
			// A null list yields an empty placeholder entity.
			if (mAdapterDataList == null) {
				o = new RecThreadListEntity();
			} else {
                int po = 0;
				
				if(haveRecData && position > 6){
					po = 1;
				}
				
				o = mAdapterDataList.get(position-po);
			}
			return o;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		
		/**
		 * Inflates and caches views per row type the first time, then binds text, images, counts,
		 * read colours and click handlers on every call, because recycled views still carry the
		 * previous row's state.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			final RecThreadListEntity adapterData = (RecThreadListEntity) getItem(position);
			
			final ViewHolder holder;
			
			// TEXT_PHOTO and TOP_TYPE share one layout but are separate view types, so a view of
			// one is never reused for the other.
			if (convertView == null) {
				holder = new ViewHolder();
				switch (type) {
				case TEXT_PHOTO:
				case TOP_TYPE:
					convertView = LayoutInflater.from(mMenuActivity)
							.inflate(R.layout.index_sigle_item, parent, false);
					holder.forumTagTxt = (TextView) convertView
							.findViewById(R.id.forum_tag_txt);
					holder.indexPhoto = (ImageView) convertView
							.findViewById(R.id.image);
					holder.indexSubject = (TextView) convertView
							.findViewById(R.id.subject);
					holder.indexUsername = (TextView) convertView
							.findViewById(R.id.username);
					holder.remarkNumb = (TextView) convertView
							.findViewById(R.id.remark_numb);
					holder.viewNumb = (TextView) convertView
							.findViewById(R.id.view_numb);
					holder.indexOutView = (RelativeLayout) convertView
							.findViewById(R.id.out_layout);
					holder.indexPicNumb = (TextView) convertView
							.findViewById(R.id.picNumb);
					
					holder.remarkIcon = (ImageView) convertView
							.findViewById(R.id.remark_icon);
					holder.viewIcon = (ImageView) convertView
							.findViewById(R.id.view_icon);
					
					convertView.setTag(holder);
					break;
				case ONLY_TEXT:
					convertView = LayoutInflater.from(mMenuActivity)
							.inflate(R.layout.index_text_item, parent, false);
					holder.forumTagTxt = (TextView) convertView
							.findViewById(R.id.forum_tag_txt);
					holder.indexSubject = (TextView) convertView
							.findViewById(R.id.subject);
					holder.indexUsername = (TextView) convertView
							.findViewById(R.id.username);
					holder.remarkNumb = (TextView) convertView
							.findViewById(R.id.remark_numb);
					holder.viewNumb = (TextView) convertView
							.findViewById(R.id.view_numb);
					holder.indexOutView = (RelativeLayout) convertView
							.findViewById(R.id.out_layout);
					convertView.setTag(holder);
					break;
				case TEXT_THREE_PHOTO:
					convertView = LayoutInflater.from(mMenuActivity)
							.inflate(R.layout.index_three_photo_item, parent, false);
					holder.forumTagTxt = (TextView) convertView
							.findViewById(R.id.forum_tag_txt);
					
					holder.imageView1 = (ImageView) convertView
							.findViewById(R.id.imageView1);
					
					holder.imageView2 = (ImageView) convertView
							.findViewById(R.id.imageView2);
					
					holder.imageView3 = (ImageView) convertView
							.findViewById(R.id.imageView3);
					holder.indexSubject = (TextView) convertView
							.findViewById(R.id.subject);
					holder.indexUsername = (TextView) convertView
							.findViewById(R.id.username);
					holder.remarkNumb = (TextView) convertView
							.findViewById(R.id.remark_numb);
					holder.viewNumb = (TextView) convertView
							.findViewById(R.id.view_numb);
					holder.indexOutView = (RelativeLayout) convertView
							.findViewById(R.id.out_layout);
					convertView.setTag(holder);
					break;
				case REC_CIRCLE:		
					// The circle row returns the single recCircleView instance and sets no tag, so
					// when it comes back as convertView the holder is null; the REC_CIRCLE bind
					// case does not touch it.
					convertView =recCircleView;
					break;
				case ADV_TYPE:
					convertView = LayoutInflater.from(mMenuActivity)
							.inflate(R.layout.index_adv_item, parent, false);
					holder.indexPhoto = (ImageView) convertView
							.findViewById(R.id.image);
					holder.indexSubject = (TextView) convertView
							.findViewById(R.id.advContent);
					holder.indexOutView = (RelativeLayout) convertView
							.findViewById(R.id.out_layout);
					convertView.setTag(holder);
				default:
					break;
				}
			} else {
				// Reused views come only from rows of the same type, so the holder has the fields
				// this type binds.
				holder = (ViewHolder) convertView.getTag();
			}
			
			switch (type) {
			case TEXT_PHOTO:
				holder.indexUsername.setText(adapterData.getAuthor().getUser_name());
				setSubject(holder.indexSubject,adapterData.getSubject(),adapterData.getRecommend_subject());
				
				holder.indexPicNumb.setVisibility(View.GONE);
				holder.indexPicNumb.setText("");	
				
				holder.forumTagTxt.setText(adapterData.getFname());
				
				// getRecPic returns at least one URL here, because TEXT_PHOTO is chosen only when
				// recommend images are non-empty.
				loadImage(getRecPic(adapterData).get(0), position, holder.indexPhoto,
						R.drawable.shouye_default_picture);
				
				// Read and unread rows use different subject colours; goToThreadDetail sets the
				// read flag, and onResume's notifyDataSetChanged repaints the row.
				if(adapterData.is_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
				
				setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				
				// Saves the tid to the read history before opening the thread;
				// OnSingleClickListener handles each tap through doOnClick.
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						goToThreadDetail(adapterData,0);
					}
				});
				
				interForum(holder.forumTagTxt, adapterData.getFname(), String.valueOf(adapterData.getFid()),adapterData.is_pic_show(),adapterData.getBoard_type(),adapterData.getCityname());
				
				setInterUserInfoEvent(holder.indexUsername, adapterData.getAuthor().getUid());
				break;
			case ONLY_TEXT:
				holder.indexUsername.setText(adapterData.getAuthor().getUser_name());
				setSubject(holder.indexSubject,adapterData.getSubject(),adapterData.getRecommend_subject());
				
				holder.forumTagTxt.setText(adapterData.getFname());
				
				if(adapterData.is_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
				
				setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						goToThreadDetail(adapterData,0);
					}
				});
				
				interForum(holder.forumTagTxt, adapterData.getFname(), String.valueOf(adapterData.getFid()),adapterData.is_pic_show(),adapterData.getBoard_type(),adapterData.getCityname());
				
				setInterUserInfoEvent(holder.indexUsername, adapterData.getAuthor().getUid());
				break;
			case TEXT_THREE_PHOTO:	
				// getItemViewType picked this type only for exactly three comma parts, so indexes
				// 0 to 2 exist.
				loadImage(getRecPic(adapterData).get(0), position, holder.imageView1,
						R.drawable.shouye_default_picture);
				loadImage(getRecPic(adapterData).get(1), position, holder.imageView2,
						R.drawable.shouye_default_picture);
				loadImage(getRecPic(adapterData).get(2), position, holder.imageView3,
						R.drawable.shouye_default_picture);
				
				holder.indexUsername.setText(adapterData.getAuthor().getUser_name());
				
				setSubject(holder.indexSubject,adapterData.getSubject(),adapterData.getRecommend_subject());
				
				holder.forumTagTxt.setText(adapterData.getFname());
				
				if(adapterData.is_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
				
				setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						goToThreadDetail(adapterData,0);
					}
				});
				
				interForum(holder.forumTagTxt, adapterData.getFname(), String.valueOf(adapterData.getFid()),adapterData.is_pic_show(),adapterData.getBoard_type(),adapterData.getCityname());
				
				setInterUserInfoEvent(holder.indexUsername, adapterData.getAuthor().getUid());
				break;
			case REC_CIRCLE:
				break;
			case ADV_TYPE:
				// Ad rows show the ad image and text and report the ad's statistics id and slot,
				// when it has an id, before opening the ad link.
				loadImage(adapterData.getPic_url(), position, holder.indexPhoto,
						R.drawable.shouye_default_picture);
				holder.indexSubject.setText(adapterData.getSubject());
				
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						if(!TextUtils.isEmpty(adapterData.getStatisticId())){
							statistics.content = "400847_0_"+mApplication.mAppContent.getCityName()+"_"+adapterData.getStatisticPo()+"_"+adapterData.getStatisticId();
							LoadData.getInstance().statisticsDate(statistics,false);
						}
						WebviewLoadUtil.addWebviewLoadJS(getActivity(),adapterData.getAdvLink());
					}
				});
				break;
			case TOP_TYPE:
				holder.indexUsername.setText(adapterData.getAuthor().getUser_name());
				
				holder.indexSubject.setText(adapterData.getSubject());
				
				holder.indexPicNumb.setVisibility(View.GONE);
				holder.indexPicNumb.setText("");	
				
				loadImage(adapterData.getPic_url(), position, holder.indexPhoto,
						R.drawable.shouye_default_picture);
				
				if(adapterData.is_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
				
				// A top thread without a forum name hides the forum tag and both counters; the
				// else branch shows them again, which a recycled view needs.
				if(TextUtils.isEmpty(adapterData.getFname())){
					holder.forumTagTxt.setVisibility(View.GONE);
					holder.viewNumb.setVisibility(View.GONE);
					holder.remarkNumb.setVisibility(View.GONE);
					holder.remarkIcon.setVisibility(View.GONE);
					holder.viewIcon.setVisibility(View.GONE);
				}else{
					holder.forumTagTxt.setVisibility(View.VISIBLE);
					holder.viewNumb.setVisibility(View.VISIBLE);
					holder.remarkNumb.setVisibility(View.VISIBLE);
					holder.remarkIcon.setVisibility(View.VISIBLE);
					holder.viewIcon.setVisibility(View.VISIBLE);
					holder.forumTagTxt.setText(adapterData.getFname());
					setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
					setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
					interForum(holder.forumTagTxt, adapterData.getFname(), String.valueOf(adapterData.getFid()),adapterData.is_pic_show(),adapterData.getBoard_type(),adapterData.getCityname());
				}
				
				// Top threads open their show URL in the webview helper instead of the thread
				// screen, so the read flag is set here directly.
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						adapterData.setIs_read(true);
						WebviewLoadUtil.addWebviewLoadJS(getActivity(),adapterData.getTopShowUrl());
					}
				});
				
				setInterUserInfoEvent(holder.indexUsername, adapterData.getAuthor().getUid());
				break;
			default:
				break;
			}
			return convertView;
		}

		/**
		 * Holds the views of one inflated row; each layout fills only the fields it contains and
		 * leaves the rest null.
		 */
		class ViewHolder {
			public TextView forumTagTxt;
			public ImageView indexPhoto;
			public TextView indexSubject;
			public TextView indexUsername;
			public TextView remarkNumb;
			public TextView viewNumb;
			public RelativeLayout indexOutView;
			public TextView indexPicNumb;
			public ImageView imageView1;
			public ImageView imageView2;
			public ImageView imageView3;
			
			public ImageView remarkIcon;
			public ImageView viewIcon;
		}
	}
	
	/**
	 * Fills the recommended-circle list from the "recom_board_forum" array of the bundled config
	 * file, then sizes the circle list view to its rows.
	 */
	private void initRecData() {
		String jsonStr = "";
		try {
			// An unreadable file or bad JSON is logged and skipped, so the circle list keeps
			// whatever the adapter already had.
			jsonStr = readFile("json.txt");
			
			JSONObject jsonObject = new JSONObject(jsonStr);
			
			if(jsonObject!=null){
				// The circle list is cleared only when the key exists, so a config without it
				// leaves the current circles.
				if(jsonObject.has("recom_board_forum")){
					circleList.clear();
					JSONArray jsonArr = jsonObject.getJSONArray("recom_board_forum");
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject jsonChildObj = jsonArr.getJSONObject(i);
						
						CircleBBsItemResponseData circle = new CircleBBsItemResponseData();
						
						try {
							// A circle that fails to parse is still added, with whatever fields
							// were set before the error.
							DataParser.parseJSONObject(jsonChildObj, circle);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						circleList.add(circle);
					}
					
					circleHotAdapter.setList(circleList);
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The circle list sits inside another ListView, so it is given a fixed height of 60 dp per
		// row to show every circle without its own scrolling; for example 3 circles at density 2.0
		// give 360 px.
		int height = circleHotAdapter.getCount()*DensityUtil.dp2px(mMenuActivity, 60);
		LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams)circleListView.getLayoutParams();
		pa.height = height;
		
		// With one circle or none the "more" link is hidden.
		if(circleHotAdapter.getCount()<=1){
			recMore.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Loads a bundled text config file through CommonUtil; IOException is passed to the caller.
	 */
	public String readFile(String fileName) throws IOException {
		return CommonUtil.getConfigTxt(mMenuActivity, fileName);
	}
	
	/**
	 * The recommended-circle block inflated in onCreateView; the feed adapter returns this same
	 * view as its circle row.
	 */
	private View recCircleView;
	
	/**
	 * Marks the thread read, reports two statistics events and opens either the novel preview or
	 * the thread detail screen; type 0 is the only type that builds an intent.
	 */
	private void goToThreadDetail(RecThreadListEntity data, int type) {
		data.setIs_read(true);
		statistics.content = "400848_0_"+mApplication.mAppContent.getCityName()+"_"+data.getFid()+"_"+ data.getTid();
		LoadData.getInstance().statisticsDate(statistics, false);
		statistics.content = "200105_0";
		LoadData.getInstance().statisticsDate(statistics, false);
		
		Intent intent = null;	
		if (type == 0) {
			intent = new Intent();
			// The host activity decides from fid and city whether the thread belongs to a novel
			// forum.
			boolean novFlag = ((BaseFragmentActivity) mMenuActivity)
					.isNovelFids(Long.valueOf(data.getFid()), data.getCityname());
			if (novFlag) {
				intent.setClass(mMenuActivity,
						NovelDetailPreviewActivity.class);
				intent.putExtra("tid", data.getTid());
				intent.putExtra("puid", data.getAuthor().getUid());
				intent.putExtra("fid", Long.valueOf(data.getFid()));
				intent.putExtra("cname", data.getCityname());
			} else {
				intent.setClass(mMenuActivity, ThreadDetailActivity.class);
				intent.putExtra("tid", data.getTid());
				// Reopening the last opened thread passes the page saved in app content; opening
				// another thread only records its tid.
				if (data.getTid() == tid) {
					int page = mApplication.mAppContent.getSaveThreadPage();
					intent.putExtra("page", page);
				} else {
					tid = data.getTid();
				}
				intent.putExtra("fid", Long.valueOf(data.getFid()));
				intent.putExtra("cname", data.getCityname());
			}
		}
		// A signed-out user (id 0) starts the screen for a result with request code 118;
		// onActivityResult here is empty.
		if (mApplication.mAppContent.getUserId() != 0) {
			((Activity) mMenuActivity).startActivity(intent);
		} else {
			((Activity) mMenuActivity).startActivityForResult(
					intent, 118);
		}
		((MenuFragmentActivity) mMenuActivity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		// Sends two Baidu Mobile Stats events under the same event id with different labels.
		StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块","pass", 1);
		StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块","eventLabel", 1);
	}
	
	/**
	 * Collects news ads from the "news_adv_list" array of the bundled config file into advList.
	 */
	private void initAdvData() {
		String jsonStr = "";
		try {
			jsonStr = readFile("json.txt");
			
			JSONObject jsonObject = new JSONObject(jsonStr);
			
			if(jsonObject!=null){
				if(jsonObject.has("news_adv_list")){
					JSONArray jsonArr = jsonObject.getJSONArray("news_adv_list");
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject jsonChildObj = jsonArr.getJSONObject(i);
						
						if(jsonChildObj!=null){
							// Entries missing any of image, subject or show URL are skipped, not
							// added half-filled.
							if(jsonChildObj.has("adv_img") && jsonChildObj.has("subject") && jsonChildObj.has("show_url")){
								NewsAdvData data = new NewsAdvData();
								data.setAdv_img(jsonChildObj.getString("adv_img"));
								data.setShow_url(jsonChildObj.getString("show_url"));
								data.setSubject(jsonChildObj.getString("subject"));
								advList.add(data);
							}
						}
					}
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Records the tid and current time in the read-history table through createIfNotExists; a
	 * database error is only logged.
	 */
	private void insertReadDao(long tid) {
		try {
			IndexReadDao dao = getIndexReadDao();
			ForumIndexResponseData daoData = new ForumIndexResponseData();
			daoData.setTid(String.valueOf(tid));
			daoData.setReadTime(System.currentTimeMillis());
			dao.createIfNotExists(daoData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses the thread's extra JSON into a new entity; an empty or bad string gives an entity
	 * with default fields.
	 */
	private IndexExtraEntity getExtraData(RecThreadListEntity data) {
		String extra = data.getExtra();
		IndexExtraEntity extraEntity = new IndexExtraEntity();
		if(!TextUtils.isEmpty(extra)) {
			try {
				JSONObject jsonObject = new JSONObject(extra);
				DataParser.parseJSONObject(jsonObject, extraEntity);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return extraEntity;
	}
	
	/**
	 * Gives the picture URLs in an extra entity: one picture keeps the whole string as the only
	 * item, more than one splits on commas, and zero or fewer returns null.
	 */
	private List<String> getPicFromExtra(IndexExtraEntity entity) {
		List<String> picList = null;
		String imageUrls = entity.getImageUrls();
		if(entity.getPicNum() == 1) {
			picList = new ArrayList<String>();
			picList.add(imageUrls);
		}else if (entity.getPicNum() > 0){
			String[] imageArray = imageUrls.split(",");
			picList = Arrays.asList(imageArray);
		}
		return picList;
	}
	
	/**
	 * Rebuilds the feed after a successful header round: top threads first, then recommended
	 * threads, then ads, then the banner and entrances, and finally the adapter and refresh label.
	 * Runs only from MyHandler with a non-null list reply; the banner reply may be null.
	 */
	private void allDataLoad(UserRecommendResponseData hForumIndex,GetBoardListResponseData bResult) {
		
		indexTotalCount = hForumIndex.getTotal_count();

		// Clearing in place keeps the adapter's reference valid; listAddItem restarts because top
		// threads and ads are counted again below.
		mForumIndexList.clear();
		listAddItem = 0;
		// The header request fetched page 1, so the next footer load asks for page 2.
		mPage = 1;	
		mPage ++;
		
		int beforeNumb = 0;
		
		// Each top thread becomes a feed entity marked as top; a non-numeric tid or fid throws
		// NumberFormatException and stops the rebuild.
		if(hForumIndex.getBoard_thread_list() != null){
			for (int i = 0; i < hForumIndex.getBoard_thread_list().size(); i++) {
				
				RecTopListEntity topEntity = hForumIndex.getBoard_thread_list().get(i);
				
				RecThreadListEntity data = new RecThreadListEntity();
				
				data.setTopThread(true);
				data.setSubject(topEntity.getSubject());
				data.setAuthor(topEntity.getAuthor());
				data.setPic_url(topEntity.getFirst_pic_url());
				data.setTid(Long.parseLong(topEntity.getTid()));
				data.setTopShowUrl(topEntity.getShow_url());
				data.setCityname(topEntity.getCity_name());
				data.setFid(Long.parseLong(topEntity.getFid()));
				
				// When thread details are present they replace the author and fid copied above and
				// add counts and forum name.
				if(topEntity.getThread() != null){
					data.setAuthor(topEntity.getThread().getAuthor());
					data.setViews(topEntity.getThread().getViews());
					data.setReplies(topEntity.getThread().getReplies());
					data.setFid(topEntity.getThread().getFid());
					data.setFname(topEntity.getThread().getFname());
				}
				
				// Board type and picture-show flag decide where a tap on the forum tag goes in
				// interForum.
				if (topEntity.getBoard() != null) {
					data.setBoard_type(topEntity.getBoard().getBoard_type());
					data.setIs_pic_show(topEntity.getBoard().is_pic_show());
				}
				
				// Top threads are checked against read history here, because ForumIndexTask marks
				// only the recommended list.
				try {
	        		IndexReadDao dao = getIndexReadDao();
	        		
	            	String getTid = String.valueOf(data.getTid());
        			if(getTid!= null && getTid.length() > 0 && dao.queryCountByTid(getTid) > 0) {
	                	data.setIs_read(true);
	                }
	            		
	            }catch (SQLException e) {
					e.printStackTrace();
				}
				
				// Top threads count as added rows, so listAddItem minus the list size shows how
				// many rows came from the server's recommended list.
				listAddItem ++;
				Log.e("listAddItem==", listAddItem+"");
				
				mForumIndexList.add(data);
			}
		}
		
		// afterNumb below includes the top threads, so the ad slot positions count top threads
		// too.
		mForumIndexList.addAll(hForumIndex.getRec_thread_list());
		
		int afterNumb = mForumIndexList.size();
		String statisticContent = "";
		for (int i = 0; i < hForumIndex.getRec_thread_list().size(); i++) {
			if(i == 0){
				statisticContent = "400849_0_"+mApplication.mAppContent.getCityName()+"-"+hForumIndex.getRec_thread_list().get(i).getFid()+"-"+hForumIndex.getRec_thread_list().get(i).getTid() ;
			}else {
				statisticContent += "#"+mApplication.mAppContent.getCityName()+"-"+hForumIndex.getRec_thread_list().get(i).getFid()+"-"+hForumIndex.getRec_thread_list().get(i).getTid() ;
			}
		}
		statistics.content = statisticContent;
		LoadData.getInstance().statisticsDate(statistics,false);
		
		// With no rows at all only the empty-state image is shown; the banner and entrances stay
		// hidden further down.
		if(afterNumb==0){
			noContentImageView.setVisibility(View.VISIBLE);
		}
		
		// beforeNumb 0 lets every slot the first page reaches get its ad.
		addAdvData(true, hForumIndex, beforeNumb, afterNumb);
		
		if (mListView.getFooterViewsCount() > 0) {
			mListView.removeFooterView(footer);
		}
		loadmorefinish = true;
		listPage = 1;
		// Only without a forum filter does the activity's refresh timer follow the first row's
		// creation time; with no such time the timer is cancelled.
		if (selecedFid == -1) {
			if (mForumIndexList.size() > 0
					&& mForumIndexList.get(0).getCreated_at() != null
					&& mForumIndexList.get(0).getCreated_at().length() > 0) {
				refreshTime = mForumIndexList.get(0).getCreated_at();
				((MenuFragmentActivity)mMenuActivity).beginRefreshTiming(refreshTime);
			} else {
				((MenuFragmentActivity)mMenuActivity).cancelRefreshTiming();
			}
		}
		listPage++;
		
		// addHeaderView with selectable false keeps the header from being treated as a clickable
		// list row.
		if(!isAddHeaderView){
			mListView.addHeaderView(headerView, null, false);
			isAddHeaderView = true;
		}
		
		// Banner and entrances are hidden first and shown again only when their data is present,
		// so stale data from an earlier refresh is not left on screen.
		myBanner.setVisibility(View.GONE);
		mHorizontalScrollView.setVisibility(View.GONE);
		getEntranceData = false;
		showBanner = false;
		// Banner and entrances are built only when the feed has rows.
		if(afterNumb>0){
			if(bResult != null){
				bannerData = getBoardResultData(bResult);
				if(bannerData!=null && bannerData.size()>0){
					myBanner.setVisibility(View.VISIBLE);
					showBanner = true;
					myBanner.setImgData((List) bannerData);
					myBanner.setInterval(8000);
					myBanner.setBannerListener(this);
				}
			}
			
			
			if(mDiscoveryList!=null && mDiscoveryList.size()>0){
				mHorizontalScrollView.setVisibility(View.VISIBLE);
				getEntranceData = true;
				// The guide is requested here only while the fragment is resumed; otherwise
				// onResume requests it later using getEntranceData.
				if(mApplication.mAppContent.isFirstShowEssence() && !onPaused){
					showGuide = true;
					((MenuFragmentActivity)getActivity()).showEssence(showBanner);
				}
				
				// Entrance views are rebuilt from scratch on each refresh.
				entranceLayout.removeAllViews();
				
				// 入口超过7个时只显示前7个，再加一个“更多”
				boolean showMore = false;
				// More than 7 entries show the first 7 and a "more" item, for example 9 entries
				// give 8 views; 7 or fewer show all of them.
				if(mDiscoveryList.size()>7){
					showMore = true;
				}
				
				int entranceSize = mDiscoveryList.size();
				if(showMore){
					entranceSize = 7;
				}
				
				for (int i = 0; i < entranceSize; i++) {
					View entrance = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_entrance_item, null);
					
					TextView tv = (TextView) entrance.findViewById(R.id.entrance_text);
					tv.setText(mDiscoveryList.get(i).getName());
					
					ImageView img = (ImageView) entrance.findViewById(R.id.entrance_image);
					
					imageLoader.displayImage(mDiscoveryList.get(i).getLogo_url(), img, options);
					
					entranceLayout.addView(entrance);
					
					// Copied into a final local so each click handler reads its own entry.
					final int finalI = i;
					entrance.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							statistics.content = "400804_"+mDiscoveryList.get(finalI).getName()+"_"+mApplication.mAppContent.getCityName();
							LoadData.getInstance().statisticsDate(statistics,false);
							
							// An entry with the first fixed name or an empty link opens the
							// bookrack fragment screen; two other fixed names open native screens,
							// and anything else opens the link through the forum's connect URL in
							// the webview helper.
							if("小说".equals(mDiscoveryList.get(finalI).getName()) || "".equals(mDiscoveryList.get(finalI).getLink_url())){
								Intent intent = new Intent();
								intent.setClass(mMenuActivity, FragmentContainsActivity.class);
								intent.putExtra("flag",R.layout.myfavbookrack_layout);
								startActivity(intent);
							}else{
								if("晒图广场".equals(mDiscoveryList.get(finalI).getName())){
									Intent intent = new Intent();
									intent.setClass(mMenuActivity, ImageSquareActivity.class);
									startActivity(intent);
								}else if("同城活动".equals(mDiscoveryList.get(finalI).getName())){
									Intent intent = new Intent();
									intent.setClass(mMenuActivity, EventsActivity.class);
									startActivity(intent);
								}else{
									// The entry's link is appended to the connect URL as the r
									// parameter without encoding.
									String tmpUrl = "http://www.forum.example/wap/connect?r=".concat(mDiscoveryList.get(finalI).getLink_url());
									WebviewLoadUtil.addWebviewLoadJS(mMenuActivity,tmpUrl.trim());
								}
							}
						}
					});
				}
				// The "more" item uses a bundled icon and opens MoreUtilityActivity.
				if(showMore){
					View entrance = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_entrance_item, null);
					TextView tv = (TextView) entrance.findViewById(R.id.entrance_text);
					tv.setText("更多");
					ImageView img = (ImageView) entrance.findViewById(R.id.entrance_image);
					img.setImageResource(R.drawable.entrance_more);
					
					entrance.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							statistics.content = "400805";
							LoadData.getInstance().statisticsDate(statistics,false);
							
							Intent intent = new Intent();
							intent.setClass(mMenuActivity, MoreUtilityActivity.class);
							startActivity(intent);
						}
					});
					
					entranceLayout.addView(entrance);
				}
			}
		}
		
		// Same setAdapter footer step as in ForumIndexTask, so the list can take the load-more
		// footer later.
		if (mForumIndexAdapter == null) {	
			mForumIndexAdapter = new ForumIndexAdapter(mForumIndexList);
			mListView.addFooterView(footer);
			mListView.setAdapter(mForumIndexAdapter);
			mListView.removeFooterView(footer);
		} else {	
			mForumIndexAdapter.notifyDataSetChanged();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String ly_time = sdf.format(new Date());
		// Stamps the refresh header with the local time in the same format getTimeBefroe parses.
		forumPullToRefreshView.onHeaderRefreshComplete("更新于:" +ly_time );
	}
	
	// 广告位固定在第6、12、18、24、30条
	private void addAdvData(boolean headerOrFooter,UserRecommendResponseData data,int beforeNumb,int afterNumb) {
		// Only a header load replaces the stored ads; a null ad list skips insertion for this and
		// later footer pages.
		if(headerOrFooter){
			mAdvList = data.getAdv_list();
		}
		
		if(mAdvList != null){
			Log.e("beforeNumb==", beforeNumb+"");
			Log.e("afterNumb==", afterNumb+"");
			
			// A slot is used when the list grew from at most the slot to at least the slot; each
			// insertion adds one to afterNumb. Example: before 4 and after 14 gives slot 6 (after
			// 15), slot 12 (after 16), and 18 is not reached.
			if(beforeNumb<=6 && afterNumb>=6){
				afterNumb ++;
				insertAdvData(6);
			}
			if(beforeNumb<=12 && afterNumb>=12){
				afterNumb ++;
				insertAdvData(12);
			}
			if(beforeNumb<=18 && afterNumb>=18){
				afterNumb ++;
				insertAdvData(18);
			}
			if(beforeNumb<=24 && afterNumb>=24){
				afterNumb ++;
				insertAdvData(24);
			}
			if(beforeNumb<=30 && afterNumb>=30){
				afterNumb ++;
				insertAdvData(30);
			}
		}
	}
	
	/**
	 * Inserts every stored ad whose place id ends in this position at list index position - 1, so
	 * slot 6 becomes the sixth row. Ads without HTML or place id, or whose HTML does not parse,
	 * are skipped.
	 */
	private void insertAdvData(int position) {
		for (int i=0;i < mAdvList.size();i++) {
			String html = mAdvList.get(i).getHtml();
			String placeId = mAdvList.get(i).getAdvPlaceId();
			AdvThreadEntity advThreadEntity = new AdvThreadEntity();
			if(!TextUtils.isEmpty(html) && !TextUtils.isEmpty(placeId)) {
				try {
					JSONObject jsonObject = new JSONObject(html);

					DataParser.parseJSONObject(jsonObject, advThreadEntity);
					
					// 广告位id的最后一段是插入位置
					String[] array = placeId.split("_");
					// A place id with a non-numeric last part throws here and is caught below, so
					// that ad is skipped.
					int pos = Integer.valueOf(array[array.length-1]);
					
					if(position==pos){
						RecThreadListEntity data = new RecThreadListEntity();
						data.setAdv(true);
						data.setSubject(advThreadEntity.getTbmTextContent());
						data.setPic_url(advThreadEntity.getImage());
						data.setAdvLink(advThreadEntity.getLink());
						// The statistics id joins city, tag and slot without separators, unlike
						// the request place id.
						String statisticId = "m"+mApplication.mAppContent.getCityName()+"app" + tag_id + "threadbuttonadv200*200"+position;
						data.setStatisticId(statisticId);
						data.setStatisticPo(position);
						listAddItem ++;
						Log.e("listAddItem==", listAddItem+"");
						// Two ads with the same slot are both inserted at the same index, so the
						// later one ends up above the earlier one.
						mForumIndexList.add(position-1,data);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Creates the read-history DAO on first use; if creation throws, it stays null and the next
	 * call tries again.
	 */
	private IndexReadDao getIndexReadDao() {
		if (mIndexReadDao == null) {
			try {
				mIndexReadDao = new IndexReadDao(mApplication
						.getDatabaseHelper());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return mIndexReadDao;
	}
	
	/**
	 * Makes the forum tag open the forum's list: picture-show forums go to the image square, ids
	 * shorter than 9 characters to a forum thread list, and longer ids to a group thread list.
	 */
	private void interForum(View view,final String name,final String fidValue,final boolean isPicShow,final int boardType,final String cname) {
		view.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				
				statistics.content = "400807_"+fidValue;
				LoadData.getInstance().statisticsDate(statistics,false);
				
				// A non-numeric fid throws NumberFormatException inside the click handler.
				long fid = Long.valueOf(fidValue);
				
				Intent intent = new Intent();
				if(isPicShow){
					intent.setClass(mMenuActivity, ImageSquareActivity.class);
					startActivity(intent);
				}else{
					// id长度小于9为版块，否则为圈子
					if(fidValue.length() < 9){
						intent.putExtra("fromAddress","首页");
						// The thread's own city is passed when present, otherwise the app's
						// current city.
						if(!TextUtils.isEmpty(cname)) {
							intent.putExtra("cityName",cname);
						}else {
							intent.putExtra("cityName",mApplication.mAppContent.getCityName());
						}
						intent.putExtra("forumName",name);
						intent.putExtra("fid",fid);
						intent.setClass(getActivity(),ForumThreadsListActivity.class);
						startActivity(intent);
					}else{
						intent.putExtra("fromAddress","首页");
						intent.putExtra("bid", fid);
						// Board type 8 opens the business group list; any other type opens the
						// interest group list.
						if(boardType == 8){
							intent.setClass(getActivity(),BusinessGroupThreadListActivity.class);
						}else{
							intent.setClass(getActivity(),InterestGroupThreadListActivity.class);
						}
						startActivity(intent);
					}
				}
				
			}
		});
	}
	
	/**
	 * The author name opens the user's own menu at item 3 when the uid is the signed-in user,
	 * otherwise the other user's home; both intents carry the uid.
	 */
	private void setInterUserInfoEvent(View view,final long uid) {
		view.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				Intent intent = new Intent();
				if (uid == mApplication.mAppContent
						.getUserId()) {
					intent.setClass(getActivity(), MenuFragmentActivity.class);
					intent.putExtra("INTENT_SELECT_MENU", 3);
				} else {
					intent.setClass(getActivity(), HisHomeActivity.class);
				}
				intent.putExtra("hisUid", uid);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Formats an int count through the String overload, so the 万 rule for 10000 and up applies
	 * here too.
	 */
	public static void setViewOrRemarkNumb(TextView view,int nums) {
		setViewOrRemarkNumb(view, String.valueOf(nums));
	}

	/**
	 * Same formatting as getViewsNumb but writes into the view; for example "15000" shows "1.5万".
	 * A non-numeric string throws NumberFormatException.
	 */
	public static void setViewOrRemarkNumb(TextView view,String str) {
		String s = "";
		if(!TextUtils.isEmpty(str)){
			int nums = Integer.valueOf(str);
			
			if (nums >= 10000) {
				double nums1 = (double)nums / 10000.0;
				long nums2 = Math.round(nums1*10);
				double viewNumb = (double)nums2/10.0;
				s = viewNumb + "万";
			}else {
				s = String.valueOf(nums);
			}
			view.setText(s);
		}else{
			// Empty input clears the text, so a recycled row does not keep the previous row's
			// count.
			view.setText(s);
		}
		
	}
	
	/**
	 * The recommended subject, when not empty, is shown instead of the thread's own subject.
	 */
	private void setSubject(TextView tv,String sub,String recSub) {
		if(!TextUtils.isEmpty(recSub)){
			tv.setText(recSub);
		}else{
			tv.setText(sub);
		}
	}
	
	/**
	 * Turns the comma-separated recommend images into URLs: exactly three parts give all three,
	 * any other comma split gives only the first, and a string without commas is the single URL.
	 * Empty or null input gives an empty list.
	 */
	private ArrayList<String> getRecPic(RecThreadListEntity entity){
		String recImages = entity.getRecommend_images();
		ArrayList<String> data = new ArrayList<String>();
		if(!TextUtils.isEmpty(recImages)){
			if (recImages.contains(",")) {
				String[] imageArray = recImages.split(",");
				
				// split drops trailing empty parts, so "a,b," gives two parts and only "a" is
				// returned.
				if(imageArray.length == 3){
					for(int i=0;i < imageArray.length;i++){
						data.add(imageArray[i]);
					}
				}else{
					data.add(imageArray[0]);
				}
			}else{
				data.add(recImages);
			}
		}
		return data;
	}
	
}
