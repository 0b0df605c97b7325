/*
 * Shows one forum's thread list with a header describing the forum, a side menu of sort and filter
 * choices, and paging as the list scrolls. Loads go through loadThreadsOrStages. For a diary forum
 * the first load fetches stage tabs, and handleStageInfo then starts the thread task.
 * handleThreadList fills threadList, sets up the header and adapter on the first page, and
 * advances pageNo while more rows remain. Stage tabs other than -1 and 0 page through
 * loadDiaryList into diaryList. The shared fields pageNo, totalCount, bizTypeId, filterType,
 * orderBy and isFav drive every load, and join and quit results keep isFav, the header buttons and
 * the local MyFidDao record keyed "<cityName>_<fid>" in step.
 */
package com.elrimex.elrimex.circle.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.CircleHotAdapter;
import com.elrimex.elrimex.adapter.DiaryListAdapter;
import com.elrimex.elrimex.adapter.ThreadListAdapter;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.ForumInformationActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.PostActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.base.ui.ForumCricleBaseAcitivity;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ShareHelper;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.DeleteManageThreadResponseData;
import com.elrimex.elrimex.communication.data.DiaryThreadEntity;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchResponseData;
import com.elrimex.elrimex.communication.data.GetDiaryStageInfoResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.task.DeleteThreadTask;
import com.elrimex.elrimex.task.DiaryListTask;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.QuitForumTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.SearchForumTask;
import com.elrimex.elrimex.task.StageInfoTask;
import com.elrimex.elrimex.task.ThreadListTask;
import com.elrimex.elrimex.model.BizType;
import com.elrimex.elrimex.model.ForumDiaryIMGEntity;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.StageInfo;
import com.elrimex.elrimex.view.BizSlidingTabView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumThreadsListAcitivity extends ForumCricleBaseAcitivity {
	/**
	 * Both stage tab views, the inline diaryTabView and the pinned slidingTabView, get an instance
	 * of this listener, so a tap on either one goes through the same onBizTypeSelected path.
	 */
	class BizTypeListener implements BizSlidingTabView.OnTabClickListener {
		@Override
		public void onTabClick(BizType bizType) {
			onBizTypeSelected(bizType);
		}
		
	}
	
	/**
	 * On each scroll event this listener does two jobs. For diary forums it swaps between the
	 * inline stage tabs and the pinned copy. For every forum it asks for the next page once the
	 * last row is visible and the server total is larger than what is loaded.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			// The pinned tabs appear only after currentForum and the header have loaded, and only
			// when either the first row has scrolled off or the header's bottom edge has risen to
			// within one tab height of the top. On each swap the view being shown takes the
			// other's selected position and horizontal scroll, so the user sees the same tab
			// selected.
			if (isDiaryForum) {
				// Pin the stage tabs to the top once the header has scrolled away
				if (currentForum != null && headerLoaded && (firstVisibleItem > 0 || headerView.getTop() + headerView.getHeight() <= diaryTabView.getHeight())) {
					if (slidingTabView.getVisibility() == View.GONE) {
						slidingTabView.scrollToPosition(diaryTabView.currentPosition, diaryTabView.getScrollX());
						slidingTabView.setVisibility(View.VISIBLE);
					}
				} else if (slidingTabView.getVisibility() == View.VISIBLE) {
					diaryTabView.scrollToPosition(slidingTabView.currentPosition, slidingTabView.getScrollX());
					slidingTabView.setVisibility(View.GONE);
				}
			}
			// Stage ids -1 (all) and 0 (digest) are served by threadList. Any other stage id pages
			// through diaryList, so with bizTypeId 5 the check below compares diaryList.size()
			// with totalCount.
			List<IResponseData> loadedList = (bizTypeId == -1 || bizTypeId == 0) ? threadList : diaryList;
			// getLastVisiblePosition() + 1 equals totalItemCount only when the final row is on
			// screen. With 20 loaded and totalCount 57, loadMore runs. With 57 loaded it does not,
			// and an empty list never triggers it. onScroll fires many times, but page loads
			// (isRefresh false) return early while a task is still running, so repeated calls do
			// not stack requests.
			if (listView.getLastVisiblePosition() + 1 == totalItemCount && loadedList != null && loadedList.size() > 0 
					&& totalCount > loadedList.size()) {
				loadMore();
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}
		
	}
	
	private ThreadListAdapter threadAdapter;
	private DiaryListAdapter diaryAdapter;
	TextView quitInterestView;
	/**
	 * Forum info from the latest first-page response. Several handlers read it without a null
	 * check and rely on a successful first load having set it.
	 */
	public GetForumPostListResponseData.ThreadListFromFidResponseData currentForum = null;
	/**
	 * Next page to request. Refreshes reset it to 1, and handleThreadList or handleDiaryList
	 * advance it only while the adapter holds fewer rows than totalCount.
	 */
	private int pageNo = 1;
	/**
	 * Either "createdAt" or "lastReplyAt". sortByPost and sortByReply toggle it, and it is passed
	 * to every ThreadListTask.
	 */
	private String orderBy = "createdAt";
	/**
	 * Whether the user has joined this forum. It comes from the intent, then the local DAO, then
	 * the server's forum info when logged in, and join or quit results update it. It picks the
	 * join or quit button and is returned by goBack.
	 */
	boolean isFav = false;
	/**
	 * Cleared for group ids "50" and "60" and passed to every thread detail screen.
	 */
	boolean hasPermissions = true;
	int authPadding = 0;
	/**
	 * Rows for the thread list, with stick threads first and then regular ones, deduplicated by
	 * tid through threadIdSet.
	 */
	private List<IResponseData> threadList = new ArrayList<IResponseData>();
	/**
	 * Rows for stage tabs other than -1 and 0, filled by handleDiaryList.
	 */
	private List<IResponseData> diaryList = new ArrayList<IResponseData>();
	/**
	 * Set once handleForumInfo has shown the header buttons, added the footer and attached the
	 * adapter. It is cleared when the forum turns out hidden, so the next successful load repeats
	 * that setup.
	 */
	boolean headerLoaded = false;
	/**
	 * Row tag stored by showAdminDialog and read by showDeleteConfirm and deleteThread. It is
	 * either a ForumPostThreadEntity or a DiaryThreadEntity.
	 */
	Object selectedThread;
	/**
	 * Taken from the intent's "position" and handed back unchanged in goBack's result.
	 */
	int listPosition;
	/**
	 * Server total for the list being paged, compared with the loaded count to decide whether
	 * another page exists.
	 */
	long totalCount;
	ImageView tieziIcon;
	ImageView digestIcon;
	RelativeLayout digestLayout;
	RelativeLayout tieziLayout;
	ImageView digestSelectedIcon;
	ImageView tieziSelectedIcon;
	RelativeLayout informationLayout;
	TextView tieziTextView;
	TextView digestTextView;
	/**
	 * When true, goBack opens MenuFragmentActivity instead of returning a result to the caller.
	 */
	boolean advThread;
	String fromAddress;
	String forumName;
	/**
	 * Set after the forum info screen returns OK, so the next forum info load redraws the avatar.
	 */
	boolean iconPending;
	private String cityName = "";
	/**
	 * Either "all" or "digestLevel". The side menu and stage tabs 0 and -1 switch it, and it is
	 * passed to ThreadListTask.
	 */
	private String filterType = "all";
	/**
	 * Forum id from the intent, 0 when the extra is missing.
	 */
	private long fid = 0;
	/**
	 * The three task fields are kept so a refresh can cancel a running task and a page load can
	 * skip while one runs.
	 */
	private ThreadListTask threadTask = null;
	private StageInfoTask stageTask = null;
	private DiaryListTask diaryTask = null;
	/**
	 * Selected stage id. It starts at -1, matching the "all" tab.
	 */
	private int bizTypeId = -1;
	/**
	 * Tab entries. Both initBottomBar and handleStageInfo start the list with the ids -1 and 0.
	 */
	private List<BizType> stageInfoList = new ArrayList<BizType>();
	LinearLayout searchLayout;
	LinearLayout filterLayout;
	MyFidDao myFidDao;
	public String categoryName = "";
	boolean isLiked ;
	/**
	 * Tids already in threadList. It is cleared together with threadList on each first-page load.
	 */
	Set<Long> threadIdSet = new HashSet<Long>();
	
	/**
	 * setupSlidingMenu must come before initBottomBar, which looks up its views inside
	 * slidingMenu. The upload receiver registered here is removed in onDestroy. The first
	 * loadThreads call is a refresh, so it starts from page 1 and, for diary forums, fetches stage
	 * info first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupSlidingMenu(R.layout.forum_threadlist_slide);
		initBottomBar();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_UPLOAD_FINNISH");
		registerReceiver(uploadReceiver, filter);
		
		setStatistics("401074_" + fid);
		loadThreads(true);
		listView.setOnScrollListener(new ScrollListener());
		// This uses isDiaryForum to choose which views to wire, and it dereferences emptyTextView
		// and errorTextView, which initFootView assigns, so those must already be set.
		bindClickListeners();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The adapter row picks the target screen: a forum thread, a diary entry, or a
				// recommended circle. For a recommended circle openThread gets position - 1.
				Object object = parent.getAdapter().getItem(position);
				if (object instanceof ForumPostThreadEntity)
					openThreadDetail((ForumPostThreadEntity) object);
				else if (object instanceof DiaryThreadEntity)
					openDiaryDetail((DiaryThreadEntity) object);
				else if(object instanceof CircleBBsItemResponseData){
					openThread((CircleBBsItemResponseData)object,position-1);
				}
			}
		});
	}

	/**
	 * Back closes the side menu if it is open, otherwise goBack finishes the screen. The method
	 * returns true for Back in both cases; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else {
				goBack();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	/**
	 * Set.add returns false for a tid that is already present, so a thread in both the stick list
	 * and the regular list, say tid 42, is shown once, in the stick position. Null entries and
	 * null or empty lists are skipped.
	 */
	private void addUniqueThreads(List<ForumPostThreadEntity> postThreads) {
		if (postThreads == null || postThreads.size() == 0)
			return;
		for (ForumPostThreadEntity thread : postThreads) {
			if (thread != null && threadIdSet.add(thread.getTid())) {
				threadList.add(thread);
			}
		}
	}
	
	/**
	 * Runs QuitForumTask for this fid and city; confirmQuitForum calls it after the user confirms.
	 * Only a Bundle result with "success" true changes state: it swaps the header buttons to join,
	 * flags the my-forum list as changed, removes the local record and clears isFav.
	 */
	public void initPullToRefresh() {
		new QuitForumTask(fid, cityName, new ResultCallback() {

			@Override
			public void onResult(Object data) {
				if (data != null) {
					Bundle bundle = (Bundle)data;
					if (bundle.getBoolean("success")) {
						joinView.setVisibility(View.VISIBLE);
						quitInterestView.setVisibility(View.GONE);
						AppGlobals.mAppContent.setMyForumChanged(true);
						try {
							// The key format "<cityName>_<fid>" matches what saveMyFid writes and
							// what initListeners parses.
							myFidDao.delete(cityName + "_" + fid);
						} catch (SQLException e) {
							e.printStackTrace();
						}
						isFav = false;
					}
				}
				
			}
			
		}).execute();
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(uploadReceiver);
		super.onDestroy();
	}
	
	/**
	 * isFav is true only for the int extra 1; a missing extra (-1) or 0 gives false, the same 1/0
	 * form goBack writes back. fid 94 or 464641 switches the screen to diary mode, which changes
	 * the tabs, the adapter type and the first load path.
	 */
	@Override
	protected void initExtra() {
		isFav = 1 == getIntent().getIntExtra("isFav",-1);
		fid = getIntent().getLongExtra("fid", 0);
		if (fid == 94 || fid == 464641) {
			isDiaryForum = true;
        }
		listPosition = getIntent().getIntExtra("position", 0);
		forumName = getIntent().getStringExtra("forumName");
		advThread = getIntent().getBooleanExtra("advThread", false);
		fromAddress = getIntent().getStringExtra("fromAddress");
		cityName = getIntent().getStringExtra("cityName");
	}
	
	/**
	 * This resets loadingMore, sets the back label, works out posting permission and joined state,
	 * reads the no-publish lists, and builds the admin dialog. When isFav is still false it looks
	 * for a local "<cityName>_<fid>" record.
	 */
	@Override
	protected void initListeners() {

		loadingMore = false;
		if (!TextUtils.isEmpty(fromAddress) && fromAddress != null) {
			titleLeftText.setText(fromAddress);
		} else {
			titleLeftText.setText("返回");
		}

		// Group ids "50" and "60" lose hasPermissions here; openPost checks the same two ids
		// before it allows posting.
		if ("50".equals(AppGlobals.mAppContent.getGroupId())
				|| "60".equals(AppGlobals.mAppContent.getGroupId())) {
			hasPermissions = false;
		}

		try {
			myFidDao = new MyFidDao(getHelper());
			if (!isFav) {
				List<MyFidData> fids = new ArrayList<MyFidData>();
				String fid1 = fid + "";
				fids = myFidDao.queryByFidOrCityName(fid1, cityName);
				for (int i = 0; i < fids.size(); i++) {
					String fid2 = fids.get(i).getFid();
					// Stored ids have the form "<cityName>_<fid>"
					String[] ids = fid2.split("_");
					// For "hangzhou_123", ids[0] is "hangzhou" and ids[1] is "123". The loop sets
					// isFav only when both the fid and the city equal this screen's values,
					// whatever rows the query returns.
					String id1 = ids[1];
					String id2 = ids[0];
					long id = Long.valueOf(id1);
					if (id == fid && id2.equals(cityName)) {
						isFav = true;
						break;
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// The flag set here is read by loadContent before it opens the post screen.
		checkNoPublish(cityName, fid + "");

		// This creates the bottom admin dialog whose text views bindClickListeners wires.
		initFootView();
	}

	// Sets noPublishFlag to 1 or 2 when the forum is in the city's first or second no-publish list
	private void checkNoPublish(String cityName, String fid) {
		try {
			noPublishFlag = 0;
			JSONObject result = null;
			JSONArray noPublishArray = null;
			// When the asset reads as an empty string, nothing else runs and noPublishFlag stays
			// 0.
			String cityJson = CommonUtils2.readAssetFile(this, "json.txt");
			if (!"".equals(cityJson)) {
				result = new JSONObject(cityJson);
				// The array under "no_publish" for this city is expected to hold objects whose
				// "fid" value is a comma-separated id list.
				noPublishArray = result.getJSONObject("no_publish")
						.getJSONArray(cityName);
				String noPublishFid1 = "";
				String noPublishFid2 = "";
				// Both lists are read only when the array has at least two entries; otherwise both
				// stay empty and no flag is set.
				if (noPublishArray.length() >= 2) {
					noPublishFid1 = noPublishArray.getJSONObject(0).getString(
							"fid");
					noPublishFid2 = noPublishArray.getJSONObject(1).getString(
							"fid");
				}
				// contains is only a quick pre-check, and the exact match on split tokens decides.
				// For fid "12" and the list "112,305", contains passes but no token equals "12",
				// so the flag stays 0.
				if (noPublishFid1.contains(fid)) {
					String[] fIds = noPublishFid1.split(",", -1);
					for (String Fid : fIds) {
						if (Fid.equals(fid)) {
							noPublishFlag = 1;
							break;
						}
					}
				}
				// The second list is checked only when the first one did not match, so flag 1
				// takes precedence over 2.
				if (noPublishFlag == 0 && noPublishFid2.contains(fid)) {
					String[] fIds = noPublishFid2.split(",", -1);
					for (String Fid : fIds) {
						if (Fid.equals(fid)) {
							noPublishFlag = 2;
							break;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the recommendation list from a search result. The adapter gets the list even when
	 * it is empty, which clears recommendations shown before.
	 */
	private void handleSearchResult(Object data) {
		hotThreadList.clear();
		if (data != null) {
			SearchForumResponseData yeka = (SearchForumResponseData) data;
			if (yeka.getReturn_list() != null
					&& yeka.getReturn_list().size() > 0) {
				for (CircleBBsItemResponseData e : yeka.getReturn_list()) {
					// A result is kept only if the user has not subscribed and it is not this
					// forum. Each kept one logs a statistic using its city, defaulting to
					// "hangzhou", and its fid, or its bid when the fid is 0.
					if (!e.isSubscribe() && currentForum.getFid() != e.getFid()) {
						hotThreadList.add(e);
						String cName = CommonUtils2.isEmpty(e.getCity_name()) ?	
								"hangzhou" : e.getCity_name();
						setStatistics("400974_" + cName + "_" + (e.getFid() == 0 ? e.getBid() : e.getFid()));
					}
					
					// This check runs after each item, so at most two recommendations are kept.
					if (hotThreadList.size() > 1) {
						break;
					}
				}
			}
		}
		threadAdapter.setHotList(hotThreadList);
		threadAdapter.notifyDataSetChanged();
	}
	
	/**
	 * A result code of 1 reloads from page 1, and that load ends the refresh indicator. Any other
	 * result, or null, only stops the indicator.
	 */
	private void handleDeleteResult(DeleteManageThreadResponseData data) {
		if (data != null && data.getCode() == 1) {
			Toast.makeText(this, "帖子已删除", Toast.LENGTH_SHORT).show();
			loadThreads(true);
		} else {
			pullToRefreshLayout.setRefreshComplete();
		}
	}
	
	/**
	 * Code 222 comes back from the forum info screen; OK reloads and redraws the avatar. Code 1
	 * comes from thread details, and 11 is the code passed to checkLogin; either one reloads only
	 * when the result is OK and a uid is set. Code 4097 follows the login prompt for a
	 * members-only forum: a logged-in user refreshes, anyone else leaves the screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 222 && resultCode == RESULT_OK) {
			pullToRefreshLayout.setRefreshing(true);
			iconPending = true;
			loadThreads(true);
		} else if ((requestCode == 1 || requestCode == 11)
				&& (AppGlobals.mAppContent.getUid() != 0 && resultCode == RESULT_OK)) {
			pullToRefreshLayout.setRefreshing(true);
			loadThreads(true);
		} else if (requestCode == 4097) {
			if (AppGlobals.mAppContent.getUid() != 0) {
				pullToRefreshLayout.setRefreshing(true);
				refreshData(null);
			} else {
				finish();
			}
		}
	}

	/**
	 * This runs only for first-page responses. The server's join state replaces isFav only when a
	 * token or uid exists, so a logged-out user keeps the local value. The icon URL is rewritten
	 * to its m320x size before it is drawn.
	 */
	private void handleForumInfo(GetForumPostListResponseData data) {
		if (data.getForumInfo() != null) {
			if (!"".equals(AppGlobals.mAppContent.getToken())
					|| AppGlobals.mAppContent.getUid() != 0) {
				isFav = data.getForumInfo().getFav();
			}
			findCategoryName(data.getForumInfo().getRecursion_forum_list());
			if (CommonUtils2.isNotEmpty(currentForum.getIcon())) {
				currentForum
						.setIcon(CommonUtils2.getSizedImageUrl(currentForum.getIcon(), "m320x"));
			}
			// iconPending is set when returning from the forum info screen, so the avatar is drawn
			// again at most once per such return.
			if (iconPending) {
				if (currentForum.getIcon() != null
						&& currentForum.getIcon().length() > 0)
					imageLoader.displayImage(currentForum.getIcon(),
							forumAvatarView);
				iconPending = false;
			}
			if (headerLoaded) {
				postCountView.setText(CommonUtils2.formatCount(currentForum
						.getThread_total()));
				if (isFav) {
					joinView.setVisibility(View.GONE);
					quitInterestView.setVisibility(View.VISIBLE);
				} else {
					joinView.setVisibility(View.VISIBLE);
					quitInterestView.setVisibility(View.GONE);
				}
			}
			updateHeader();
			infoLayout.setVisibility(View.VISIBLE);
			// This one-time setup shows the header buttons and title, adds the footer and attaches
			// the adapter. headerLoaded keeps later refreshes from adding the footer again.
			if (!headerLoaded) {
				shareButton.setVisibility(View.VISIBLE);
				sideMenuButton.setVisibility(View.VISIBLE);
				sendTieButton.setVisibility(View.VISIBLE);
				titleText.setText(currentForum.getName());
				headerLoaded = true;
				listView.addFooterView(footView);
				// The adapter type follows isDiaryForum, and the instance is also stored in
				// listAdapter. The activity becomes the row click listener, so row buttons reach
				// onClick.
				if (threadAdapter == null) {
					if (isDiaryForum) {
						listAdapter = new DiaryListAdapter(this);
						diaryAdapter = (DiaryListAdapter) listAdapter;
					} else {
						listAdapter = new ThreadListAdapter(this);
						threadAdapter = (ThreadListAdapter) listAdapter;
					}
					listAdapter.setListView(listView);
				}
				if (isDiaryForum) {
					diaryAdapter.setOnClickListener(this);
					listView.setAdapter(diaryAdapter);
				} else {
					threadAdapter.setOnClickListener(this);
					listView.setAdapter(threadAdapter);
				}
			}
		}
	}

	/**
	 * categoryName takes the name of the first ancestor whose fup is "0", and openForumInfo passes
	 * it to the info screen. With a null list or no such entry, the previous value stays.
	 */
	private void findCategoryName(
			List<GetForumPostListResponseData.ThreadListFromFidResponseData.RecursionForumListResponseData> recursion_forum_list) {
		if (recursion_forum_list != null) {
			for (GetForumPostListResponseData.ThreadListFromFidResponseData.RecursionForumListResponseData r : recursion_forum_list) {
				if ("0".equals(r.getFup())) {
					categoryName = r.getName();
					break;
				}
			}
		}
	}

	/**
	 * Fills the header from currentForum. The name gets 21 dp of right padding whenever a badge
	 * shows: verify 1 shows the community badge, and any value other than 0 or 1 shows the
	 * merchant badge. Only the first moderator is shown.
	 */
	private void updateHeader() {
		authPadding = CommonUtils2.dpToPx(this, 21);
		if (currentForum.getIcon() != null && currentForum.getIcon().length() > 0) {
			imageLoader.displayImage(currentForum.getIcon(), forumAvatarView);
		}
		if (currentForum.getCircle_category() != null && !TextUtils.isEmpty(currentForum.getCircle_category().getName())) {
			typeNameView.setVisibility(View.VISIBLE);
			typeNameView.setText(currentForum.getCircle_category().getName());
		} else {
			typeNameView.setVisibility(View.GONE);
		}
		forumNameView.setText(currentForum.getName());
		if (currentForum.getVerify() == 0) {
			forumNameView.setPadding(0, 0, 0, 0);
			authenticationView.setVisibility(View.GONE);
		} else if (currentForum.getVerify() == 1) {
			forumNameView.setPadding(0, 0, authPadding, 0);
			authenticationView.setVisibility(View.VISIBLE);
			authenticationView
					.setImageResource(R.drawable.community_authentication);
		} else {
			forumNameView.setPadding(0, 0, authPadding, 0);
			authenticationView.setVisibility(View.VISIBLE);
			authenticationView
					.setImageResource(R.drawable.merchant_authentication);
		}
		postCountView.setText(CommonUtils2.formatCount(currentForum.getTotal_thread()));
		memberCountView.setText(CommonUtils2.formatCount(currentForum.getRss_count()));
		if (currentForum.getModerator_list() != null && currentForum.getModerator_list().size() > 0) {
			userLayout.setVisibility(View.VISIBLE);
			userNameView.setText(((GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData) currentForum
					.getModerator_list().get(0)).getUsername());
		} else {
			// With no moderator, diary forums use INVISIBLE so the row keeps its space, while
			// other forums collapse it with GONE.
			if (isDiaryForum) {
				userLayout.setVisibility(View.INVISIBLE);
			} else {
				userLayout.setVisibility(View.GONE);
			}
		}
		descView.setText(currentForum.getDescription());
		if (isFav) {
			joinView.setVisibility(View.GONE);
			quitInterestView.setVisibility(View.VISIBLE);
		} else {
			joinView.setVisibility(View.VISIBLE);
			quitInterestView.setVisibility(View.GONE);
		}
		joinView.setOnClickListener(this);
	}

	/**
	 * Fills picture data for diary rows. Each image URL is file_uri plus file_name, built at size
	 * m320x, with a city segment picked by fid: 464641 gives "hangzhou", 94 gives "jiaju", and any
	 * other fid gives "". Rows without attachments are left unchanged, and the list itself must
	 * not be null.
	 */
	private void processDiaryImages(List<DiaryThreadEntity> items) {
		String cName = fid == 464641 ? "hangzhou" : (fid == 94 ? "jiaju" : "");
		for (DiaryThreadEntity e : items) {
			List<ForumDiaryIMGEntity> attachment_list = e.getAttachment_list();
			int attachmentSize = attachment_list != null ? attachment_list.size() : 0;
			if (attachmentSize > 0) {
				e.setPicNum(attachmentSize);
				ArrayList<String> imgUrl = new ArrayList<String>();
				for (int i = 0; i < attachmentSize; i++) {
					imgUrl.add(CommonUtils2.buildImageUrl(attachment_list.get(i).getFile_uri() + 
							attachment_list.get(i).getFile_name(), cName, "m320x"));
				}
				CommonUtils commonUtils = new CommonUtils();
				// Size lookup happens only for a single image, and both values must be numeric
				// before the width and height are stored.
				if (imgUrl.size() == 1) {
					// [1] is the width, [2] the height
					String[] extras = commonUtils.getImageSize(imgUrl.get(0));
					if (extras != null && CommonUtils2.isNumeric(extras[2]) && CommonUtils2.isNumeric(extras[1])) {
						e.setHight(Integer.valueOf(extras[2]));
						e.setWidth(Integer.valueOf(extras[1]));
					}
				}
				e.setPicList(imgUrl);
			}
		}
	}
	
	/**
	 * Reads each thread's extra JSON. item and summary are optional, while a missing "imageUrls"
	 * throws and is caught, leaving the thread without pictures but keeping any item and summary
	 * already set. For {"imageUrls":"a.jpg,b.jpg"} the thread gets two m320x URLs and no size
	 * lookup.
	 */
	private void parseThreadExtras(List<ForumPostThreadEntity> postThreads) {
		if (postThreads == null || postThreads.size() == 0)
			return;
		CommonUtils cutils = new CommonUtils();
		for (ForumPostThreadEntity thread : postThreads) {
			if (thread != null && thread.getExtra() != null && CommonUtils2.isNotEmpty(thread.getExtra())) {
				String extraJsonStr = thread.getExtra();
				String[] imgUrl = null;
				try {
					JSONObject extraJson = new JSONObject(extraJsonStr);
					if (extraJson.has("item")) {
						thread.setItem(extraJson.getInt("item"));
					}
					if (extraJson.has("summary")) {
						thread.setSummary(extraJson.getString("summary"));
					}
					String imageUrls = extraJson.getString("imageUrls");
					if (CommonUtils2.isNotEmpty(imageUrls)) {
						imgUrl = imageUrls.split(",");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (imgUrl != null && imgUrl.length != 0) {
					ArrayList<String> picList = new ArrayList<String>();
					for (int i = 0; i < imgUrl.length; i++) {
						picList.add(CommonUtils2.getSizedImageUrl(imgUrl[i], "m320x"));
					}
					// As with diary rows, a single picture gets its width and height, taken from
					// index 1 and index 2 of the size array.
					if (picList.size() == 1) {
						String[] extras = cutils.getImageSize(picList.get(0));
						if (extras != null && CommonUtils2.isNumeric(extras[2])
								&& CommonUtils2.isNumeric(extras[1])) {
							thread.setHight(Integer.valueOf(extras[2]));
							thread.setWidth(Integer.valueOf(extras[1]));
						}
					}
					thread.setPicList(picList);
				}
			}
		}
	}

	/**
	 * Rebuilds the tabs as the two fixed entries plus any stages from the server; a null or empty
	 * response leaves just the two. The thread task started afterwards is the second half of a
	 * diary forum's first load.
	 */
	private void handleStageInfo(GetDiaryStageInfoResponseData data) {
		stageInfoList.clear();
		stageInfoList.add(new StageInfo(-1, "全部"));
		stageInfoList.add(new StageInfo(0, "只看精华"));
		if (data != null && data.getStage_info_list() != null
				&& !data.getStage_info_list().isEmpty()) {
			stageInfoList.addAll(data.getStage_info_list());
		}
		diaryTabView.setDataList(stageInfoList);
        slidingTabView.setDataList(stageInfoList);
        
        threadTask = new ThreadListTask(orderBy, filterType, cityName, fid, pageNo, new ResultCallback() {

            @Override
            public void onResult(Object data) {
            	handleThreadList((GetForumPostListResponseData) data);
            }
            
        });
		threadTask.setCacheEnabled(true);
		threadTask.execute();
	}

	/**
	 * Paging for stage tabs other than -1 and 0. With a total of 25, a first page of 20 rows sets
	 * pageNo to 2 and shows the footer text, and a second page of 5 reaches 25, so the footer is
	 * removed.
	 */
	private void handleDiaryList(GetDiaryListForSearchResponseData data) {
		// A null response only stops the indicators. The footer text stays visible when rows are
		// still missing, so a tap on it can retry the load.
		if (data == null) {
			if (diaryList.size() >= totalCount) {
				footText.setVisibility(View.GONE);
				listView.removeFooterView(footView);
			} else {
				footText.setVisibility(View.VISIBLE);
			}
			footLineLayout.setVisibility(View.GONE);
			slidingMenu.setTouchModeAbove(1);
			pullToRefreshLayout.setRefreshComplete();
			return;
		}
		totalCount = data.getCount();
		if (1 == pageNo) {
			diaryList.clear();
		}
		processDiaryImages(data.getItems());
		diaryList.addAll(data.getItems());
		if (diaryList.isEmpty() && pageNo == 1) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.GONE);
		}
		diaryAdapter.setDataList(diaryList);
		if (pageNo == 1) {
			listView.setSelection(0);
		}
		footLineLayout.setVisibility(View.GONE);
		if (diaryList != null && !diaryList.isEmpty()) {
			if (diaryAdapter.getCount() < totalCount) {
				++pageNo;
				footText.setVisibility(View.VISIBLE);
			} else {
				footText.setVisibility(View.GONE);
				listView.removeFooterView(footView);
			}
		} else {
			footText.setVisibility(View.GONE);
			listView.removeFooterView(footView);
		}
		slidingMenu.setTouchModeAbove(1);
		pullToRefreshLayout.setRefreshComplete();
	}
	
	/**
	 * Applies a thread-list response. An error code outside the listed set shows a toast and is
	 * handled like a null response. The code -1 takes the normal path, and the other listed codes
	 * fall into the hidden-forum branch below.
	 */
	private void handleThreadList(GetForumPostListResponseData data) {
		//handle error code
		if (data != null && data.getError() != -1L && data.getError() != 1000012L && data.getError() != 2050315L
				 && data.getError() != 2050307L
				 && data.getError() != 2060001L
				 && data.getError() != 2060016L	) {
			Toast.makeText(activity, CommonUtils2.getErrorMessage(this, String.valueOf(data.getError())), Toast.LENGTH_SHORT).show();
			data = null;
		}
		// On failure the indicators stop, and the footer is removed only when every row is already
		// loaded.
		if (data == null) {
			if (threadList.size() >= totalCount) {
				footText.setVisibility(View.GONE);
				listView.removeFooterView(footView);
			} else {
				footText.setVisibility(View.VISIBLE);
			}
			footLineLayout.setVisibility(View.GONE);
			slidingMenu.setTouchModeAbove(1);
			pullToRefreshLayout.setRefreshComplete();
			return;
		}
		
		// currentForum is this screen's own forum. It is replaced on each first-page load and kept
		// while paging.
		if (currentForum == null || pageNo == 1) {
			currentForum = data.getForumInfo();
    	}
		
		// Rows are shown only for error -1 with a status of 0 or more, excluding 2; any other
		// response hides the forum in the else branch.
		if (data.getError() == -1L && (currentForum != null && currentForum.getStatus() >= 0)
				&& currentForum.getStatus() != 2) {
			isDataLoaded = true;
			
			forumName = currentForum.getName();
			totalCount = data.getTotal_count();
			// First page: the header is set up, the lists are cleared, and stick threads are added
			// first. setStickCount receives the number of rows added before any regular thread.
			if (1 == pageNo) {
				handleForumInfo(data);
				threadList.clear();
				threadIdSet.clear();
				// A recommendation search starts only when a thread adapter exists and the forum
				// has a category.
				parseThreadExtras(data.getStick_thread_list());
				addUniqueThreads(data.getStick_thread_list());
				if (threadAdapter != null) {
					if (currentForum.getCircle_category() != null) {
					new SearchForumTask(currentForum.getCircle_category().getName(), "7", 1, AppGlobals.mAppContent.getLatitude(), AppGlobals.mAppContent.getLongitude(), new ResultCallback() {
						
						@Override
						public void onResult(Object data) {
							handleSearchResult(data);
						}
					}).execute();
					}
					threadAdapter.setStickCount(threadList.size());
				}
			}
			// Regular threads are appended after the stick ones, and threadIdSet drops tids that
			// are already shown.
			parseThreadExtras(data.getReturnList());
			addUniqueThreads(data.getReturnList());
			if (threadList.isEmpty() && pageNo == 1) {
				noDataLayout.setVisibility(View.VISIBLE);
				if ("digestLevel".equals(filterType)) {
					noDataText.setVisibility(View.GONE);
					noDataImage.setImageResource(R.drawable.forum_no_jinhua);
					noDataImage.getLayoutParams().height = CommonUtils2.dip2px(this, 150);
				} else {
					noDataImage.setImageResource(R.drawable.bbs_nodata);
					noDataImage.getLayoutParams().height = CommonUtils2.dip2px(this, 120);
					noDataText.setText(getString(R.string.bbs_nodata));
					noDataImage.setVisibility(View.VISIBLE);
				}
			} else {
				noDataLayout.setVisibility(View.GONE);
			}
			// Diary forums show tabs -1 and 0 through diaryAdapter, fed from threadList.
			if (isDiaryForum) {
				diaryAdapter.setDataList(threadList);
			} else {
				threadAdapter.setDataList(threadList);
			}
			
			if (pageNo == 1) {
				listView.setSelection(0);
			}
			footLineLayout.setVisibility(View.GONE);
			if (threadList != null && !threadList.isEmpty()) {
				// With totalCount 57 and 20 rows, pageNo advances and the footer stays. Once the
				// adapter holds 57 rows, the footer is removed and loadMore stops firing.
				if ((isDiaryForum ? diaryAdapter.getCount() : threadAdapter.getCount()) < totalCount) {
					++pageNo;
					footText.setVisibility(View.VISIBLE);
				} else {
					footText.setVisibility(View.GONE);
					listView.removeFooterView(footView);
				}
			} else {
				footText.setVisibility(View.GONE);
				listView.removeFooterView(footView);
			}
			slidingMenu.setTouchModeAbove(1);
			pullToRefreshLayout.setRefreshComplete();
			// The global my-forum refresh flag is cleared when the user is logged out or has not
			// joined.
			if (AppGlobals.mAppContent.isMyForumRefresh() && (AppGlobals.mAppContent.getUid() == 0 || !isFav)) {
				AppGlobals.mAppContent.setMyForumRefresh(false);
			}
		} else {//小于0的状态统一按照隐藏处理
			// Hidden branch: the header and its buttons are hidden, and headerLoaded is cleared so
			// a later success repeats setup. The lists are cleared only when the adapter for this
			// forum type exists.
			infoLayout.setVisibility(View.GONE);
			headerLoaded = false;
			if (isDiaryForum && diaryAdapter != null || !isDiaryForum && threadAdapter != null) {
				threadList.clear();
				diaryList.clear();
				threadIdSet.clear();
				hotThreadList.clear();
			}
			shareButton.setVisibility(View.GONE);
			sideMenuButton.setVisibility(View.GONE);
			footText.setVisibility(View.GONE);
			footLineLayout.setVisibility(View.GONE);
			sendTieButton.setVisibility(View.GONE);
			CircleHotAdapter.AccessState access = CircleHotAdapter.AccessState.DisableShow;
			// Error 2050315 selects OnlyMember access and asks for login with code 4097; when
			// checkLogin returns false, the method returns before bindHotAdapter, and
			// onActivityResult continues from there.
			if (data.getError() == 2050315L) {
				access = CircleHotAdapter.AccessState.OnlyMember;
				if(!checkLogin(4097)){
					return;
				}
			}
			bindHotAdapter(access);
		}
		
	}

	/**
	 * Builds the bottom admin dialog, as wide as the screen. Its views are stored in emptyTextView
	 * (cancel), emptySubTextView, errorTextView (delete) and loadingTextView; showAdminDialog
	 * hides the second and fourth.
	 */
	final void initFootView() {
		dialog = new Dialog(activity, R.style.MyDialog);
		dialog.setContentView(R.layout.interest_thread_adm_dialog);
		Window window = dialog.getWindow();
		window.setLayout(screenConfig.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		emptyTextView = (TextView) dialog
				.findViewById(R.id.interest_cancel);
		emptySubTextView = (TextView) dialog
				.findViewById(R.id.move_backlist);
		errorTextView = (TextView) dialog
				.findViewById(R.id.delete_thread);
		loadingTextView = (TextView) dialog.findViewById(R.id.move_top);
	}

	/**
	 * Diary forums wire the stage tabs and the moderator row. Other forums wire the sort and
	 * filter entries and the moderator name and contact. The views wired for both kinds come from
	 * initBottomBar, initFootView and the base class.
	 */
	private final void bindClickListeners() {
		leftButtonLayout.setOnClickListener(this);
		if (isDiaryForum) {
			diaryTabView.setOnItemClickLisenter(new BizTypeListener());
			slidingTabView.setOnItemClickLisenter(new BizTypeListener());
			userLayout.setOnClickListener(this);
			
		} else {
			orderByPostLayout.setOnClickListener(this);
			orderByReplyLayout.setOnClickListener(this);
			digestLayout.setOnClickListener(this);
			tieziLayout.setOnClickListener(this);
			userNameView.setOnClickListener(this);
			adminContactView.setOnClickListener(this);
		}
		quitInterestView.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		informationLayout.setOnClickListener(this);
		footText.setOnClickListener(this);
		emptyTextView.setOnClickListener(this);
		errorTextView.setOnClickListener(this);
		sideMenuButton.setOnClickListener(this);
		joinView.setOnClickListener(this);
		forumAvatarView.setOnClickListener(this);
		searchLayout.setOnClickListener(this);

	}

	/**
	 * Selecting the stage that is already selected does nothing. The post button shows only on the
	 * -1 tab. Tabs -1 and 0 reload the thread list with the matching filterType and isFirst false,
	 * so stages are not fetched again; other stages load diary rows.
	 */
	private void onBizTypeSelected(BizType selStage) {
		if (selStage.getId() != bizTypeId) {
			bizTypeId = selStage.getId();
			pullToRefreshLayout.setRefreshing(true);
			if (bizTypeId == -1) {
				sendTieButton.setVisibility(View.VISIBLE);
			} else {
				sendTieButton.setVisibility(View.GONE);
			}
			if (selStage.getId() == -1) {
				filterType = "all";
				loadThreadsOrStages(true, false);
			} else if (selStage.getId() == 0) {
				filterType = "digestLevel";
				loadThreadsOrStages(true, false);
			} else {
				loadDiaryList(true);
			}
		}
	}
	
	/**
	 * Set by onClick and cleared 300 ms later by a posted Runnable. Any click in between, on any
	 * view, is dropped.
	 */
	boolean clickBusy = false;
	
	@Override
	public void onClick(View view) {
		// Ignore repeated clicks within 300 ms
		if (clickBusy) {
			return;
		}
		clickBusy = true;
		// Ids not listed here go to handleDefaultClick along with the city name.
		switch (view.getId()) {
		case R.id.search_layout:
		case R.id.ll_search_circle:
			openFindSearch("forum", fid, cityName);
			break;
		case R.id.all_layout:
			openThreadFromView(view);
			break;
		case R.id.textView2:
			// The footer text loads more unless it already shows the end-of-list message.
			if (!"没有更多数据".equals(footText.getText().toString().trim())) {
				loadMore();
			}
			break;
		case R.id.interest_join:
			joinForum();
			break;
		case R.id.interest_forum_avater:
			openForumInfo();
			break;
		case R.id.user_layout:
		case R.id.user_name:
			openAdminHome();
			break;
		case R.id.jinghua:
			showDigestOnly();
			break;
		case R.id.tiezi:
			showAllThreads();
			break;
		case R.id.quit_interest:
			confirmQuitForum();
			break;
		case R.id.more_layout:
			openInterestGroup();
			break;
		case R.id.admin_contact:
			initViews();
			break;
		case R.id.orderby_post:
			sortByPost();
			break;
		case R.id.orderby_reply:
			sortByReply();
			break;
		case R.id.delete_thread:
			showDeleteConfirm();
			break;
		case R.id.interest_cancel:
			dismissAdminDialog();
			break;
		case R.id.username_textview:
		case R.id.created_time:
			// The name and time views carry the row entity as their plain tag, and the avatar
			// carries it under tag_first.
			openUserHome(view.getTag());
			break;
		case R.id.mobile_forumlist_img_avatar:
			openUserHome(view.getTag(R.id.tag_first));
			break;
		case R.id.admin_btn_relative:
			showAdminDialog(view.getTag());
			break;
		case R.id.share_btn:
			shareForum();
			break;
		case R.id.forum_left_btn_layout1:
			goBack();
			break;
		case R.id.img_circle_join_in:
		case R.id.right_add_img:
			handleSubscribeClick(view);
			break;
		case R.id.yeka_share_layout:
			shareThread((ForumPostThreadEntity)view.getTag());
			break;
		case R.id.yeka_comment_layout:
			openThreadDetailForResult((ForumPostThreadEntity)view.getTag());
			break;
		case R.id.yeka_zan_layout:
			likeThread(view, cityName,isLiked);
			break;
		case R.id.btn_send_tie:
			loadContent();
			break;
		case R.id.information:
			openForumInfo();
			break;
		case R.id.side_menu_btn:
			toggleSideMenu();
			break;
		default:
			handleDefaultClick(view, cityName);
			break;
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				clickBusy = false;
			}
		}, 300);
	}

	/**
	 * Contacting the moderator needs login (code 11). A member who is the first moderator gets a
	 * toast; any other member opens a chat. A non-member is asked to join, and hasMoreData makes
	 * joinForum open the chat after a successful join.
	 */
	protected void initViews() {
		setStatistics("401045_" + fid);
		if (!checkLogin(11)) {
			return;
		}
		if (isFav) {
			if (currentForum != null
					&& currentForum.getModerator_list() != null
					&& !currentForum.getModerator_list().isEmpty()
					&& AppGlobals.mAppContent.getUid() == ((GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData) currentForum
							.getModerator_list().get(0)).getUid()) {
				Toast.makeText(this, getString(R.string.circle_contact_admin),
						Toast.LENGTH_SHORT).show();
			} else {
				openChatWithAdmin();
			}
		} else {
			showChoiceDialog(getString(R.string.app_name),
					getString(R.string.circle_contact_join), "加入",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							hasMoreData = true;
							joinForum();
						}

					}, null);
		}
	}

	/**
	 * The chat target is the first moderator's name and uid, with chatType 0. Nothing happens when
	 * there is no moderator.
	 */
	private void openChatWithAdmin() {
		if (currentForum != null && currentForum.getModerator_list() != null
				&& !currentForum.getModerator_list().isEmpty()) {
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("chatType", 0);
			intent.putExtra("chatName", ((GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData) currentForum
					.getModerator_list().get(0)).getUsername());
			intent.putExtra("toUid", ((GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData) currentForum
					.getModerator_list().get(0)).getUid());
			startActivity(intent);
		}
	}
	
	/**
	 * The category name of currentForum is passed as tag_name.
	 */
	protected void openInterestGroup() {
		setStatistics("400826");
		Intent intent = new Intent(this, InterestGroupActivity.class);
		intent.putExtra("tag_name", currentForum.getCircle_category().getName());
		startActivity(intent);
	}

	private void openAdminHome() {
		if (checkLogin(11)) {
			if (currentForum.getModerator_list() != null
					&& currentForum.getModerator_list().size() > 0) {
				Intent intent = new Intent(activity, HisHomeActivity.class);
				intent.putExtra("hisUid", ((GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData) currentForum
						.getModerator_list().get(0)).getUid());
				startActivity(intent);
				overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
				setStatistics("401052_" + fid);
			}
		}
	}
	
	/**
	 * A DiaryThreadEntity tag gives its post author uid; any other tag is cast to
	 * ForumPostThreadEntity. The screen opens only after checkLogin passes.
	 */
	private void openUserHome(Object author) {
		long uid = author instanceof DiaryThreadEntity ? ((DiaryThreadEntity)author).getPost_author_uid()
				: ((ForumPostThreadEntity)author).getAuthor().getUid();
		try {
			if (checkLogin(11)) {
				Intent intent = new Intent(this, HisHomeActivity.class);
				intent.putExtra("hisUid", uid);
				startActivity(intent);
				overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Needs login. A true result saves the local record, flags the my-forum list as changed, swaps
	 * the buttons and shows a toast. It then resumes the action that asked for the join:
	 * loadingMore, set by loadContent, opens the post screen; hasMoreData, set by initViews, opens
	 * the chat. loadingMore is checked first, and each flag is reset when used.
	 */
	private void joinForum() {
		if (checkLogin(11)) {
			setStatistics("980100");
			JoinBoardTask joinBoardTask = new JoinBoardTask(fid, cityName, new ResultCallback() {

				@Override
				public void onResult(Object data) {
					Boolean result = (Boolean) data;
					if (result) {
						saveMyFid(fid, cityName);
						AppGlobals.mAppContent.setMyForumChanged(true);
						isFav = true;
						joinView.setVisibility(View.GONE);
						quitInterestView.setVisibility(View.VISIBLE);
						Toast.makeText(ForumThreadsListAcitivity.this,
								"加入成功", Toast.LENGTH_SHORT).show();
						// Continue the action that asked the user to join first
						if (loadingMore) {
							loadingMore = false;
							openPost();
						} else if (hasMoreData) {
							hasMoreData = false;
							openChatWithAdmin();
						}
					}
				}
			});
			joinBoardTask.execute();
		}
	}
	
	/**
	 * Writes the key "<cityName>_<fid>", for example "hangzhou_123", with the current time. The
	 * DAO is created here if initListeners has not created it.
	 */
	public void saveMyFid(long fid, String cityName) {
		try {
			if (myFidDao == null) {
				myFidDao = new MyFidDao(getHelper());
			}
			MyFidData newFid = new MyFidData();
			newFid.setFid(new StringBuffer().append(cityName).append("_").append(fid).toString());
			newFid.setTime(new Date().getTime());
			myFidDao.create(newFid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The menu does not open while a refresh is running, though it can always be closed.
	 */
	private void toggleSideMenu() {
		if (!slidingMenu.isMenuShowing()) {
			if (!pullToRefreshLayout.isRefreshing()) {
				slidingMenu.showMenu();
			}
		} else {
			slidingMenu.showContent();
		}
	}
	
	/**
	 * Shares a thread with the first image and summary from its extra JSON. When imageUrls is
	 * missing, the caught exception leaves both as null, and the summary is read only after
	 * imageUrls.
	 */
	private void shareThread(ForumPostThreadEntity entity) {
		String extraJsonStr = entity.getExtra();
		String imgUrl = null;
		String summary = null;
		try {
			if (CommonUtils2.isNotEmpty(extraJsonStr)) {
				JSONObject extraJson = new JSONObject(extraJsonStr);
				String imageUrls = extraJson.getString("imageUrls");
				if (imageUrls != null) {
					String[] imgs = imageUrls.split(",");	
					imgUrl = imgs[0];
					summary = extraJson.getString("summary");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String webUrl = CommonUtils2.getThreadUrl(cityName, entity.getFid(), entity.getTid());
		WebOpenJavaScriptInterface wojsi = new WebOpenJavaScriptInterface(this);	
		wojsi.share(entity.getSubject(), webUrl, summary, imgUrl);
	}
	
	/**
	 * Request code 222; an OK result triggers a reload and an avatar redraw in onActivityResult.
	 */
	private void openForumInfo() {
		if (currentForum != null) {
			Intent intent = new Intent(this, ForumInformationActivity.class);
			intent.putExtra("url", currentForum.getUrl());
			intent.putExtra("forumName", currentForum.getName());
			intent.putExtra("fIcon", currentForum.getIcon());
			intent.putExtra("intro", currentForum.getDescription());
			intent.putExtra("category", categoryName);
			intent.putExtra("fid", fid);
			startActivityForResult(intent, 222);
			setStatistics("400819_" + fid);
		}
	}

	/**
	 * Shares this forum's page, name, icon and description through ShareHelper.
	 */
	private void shareForum() {
		if (currentForum != null) {
			new ShareHelper(this).share(currentForum.getUrl(), currentForum.getName(), "", currentForum.getIcon(), 2,
					true, String.valueOf(currentForum.getFid()), currentForum.getDescription());
		}
	}

	/**
	 * Opened from a row's comment button; it needs login and sends pid 1L. Request code 1 reloads
	 * the list when the screen returns OK.
	 */
	private void openThreadDetailForResult(ForumPostThreadEntity entity) {
		if (checkLogin(11)) {
			Intent intent = new Intent(this, ThreadDetailActivity.class);
			intent.putExtra("pid", 1L);
			intent.putExtra("tid", entity.getTid());
			intent.putExtra("fid", entity.getFid());
			intent.putExtra("replies", entity.getReplies());
			intent.putExtra("hasPermissions", hasPermissions);
			intent.putExtra("cname", cityName);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	/**
	 * Diary rows pass their own pid and open without a login check.
	 */
	private void openDiaryDetail(DiaryThreadEntity entity) {
		if (entity != null) {
			Intent intent = new Intent(this, ThreadDetailActivity.class);
			intent.putExtra("tid", entity.getTid());
			intent.putExtra("fid", entity.getFid());
			intent.putExtra("hasPermissions", hasPermissions);
			intent.putExtra("replies", entity.getReplies());
			intent.putExtra("cname", cityName);
			intent.putExtra("pid", entity.getPid());
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	/**
	 * Opened by a row tap. Stick threads log one statistic; other threads log city, fid and tid,
	 * with the city defaulting to "hangzhou".
	 */
	private void openThreadDetail(ForumPostThreadEntity object) {
		if (object != null) {
			Intent intent = new Intent(this, ThreadDetailActivity.class);
			intent.putExtra("tid", object.getTid());
			intent.putExtra("fid", object.getFid());
			intent.putExtra("hasPermissions", hasPermissions);
			intent.putExtra("replies", object.getReplies());
			intent.putExtra("cname", cityName);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			if (object.getStick_level() > 0) {
				setStatistics("400822");
			} else {
				String cName = cityName;
				setStatistics("400824_" + (TextUtils.isEmpty(cName) ? "hangzhou" : cName) + "_" + object.getFid() + "_" + 
						object.getTid());
			}
		}
	}
	
	/**
	 * The admin dialog closes first. A locked thread, one with more than 30 replies, or one in fid
	 * 69 cannot be deleted, so 31 replies is refused and 30 is allowed. Users with more than 2
	 * gold go straight to the final confirm, while others see a warning first. A DAO failure
	 * leaves the score at 0, which takes the warning path.
	 */
	private void showDeleteConfirm() {
		setStatistics("400704");
		dialog.dismiss();
		if (selectedThread instanceof ForumPostThreadEntity) {
			ForumPostThreadEntity thread = (ForumPostThreadEntity)selectedThread;
			if (thread.isIs_locked() || thread.getReplies() > 30 ||thread.getFid() == 69) {
				showConfirmDialog(getString(R.string.thread_can_t_del), "我知道了");
				return;
			}
		} else if (selectedThread instanceof DiaryThreadEntity) {
			DiaryThreadEntity diaryThread = (DiaryThreadEntity)selectedThread;
			if (diaryThread.getReplies() > 30 ||diaryThread.getFid() == 69 ) {
				showConfirmDialog(getString(R.string.thread_can_t_del), "我知道了");
				return;
			}
		}
		
		int score = 0;
		try {
			GetMyInfoResponseData myInfoData = myInfoDao.uid_query(String.valueOf(AppGlobals.mAppContent.getUid()));
			if (myInfoData != null) {
				score = myInfoData.getGold();
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		if (score > 2) {
			deleteThread();
		} else {
			showChoiceDialog(getString(R.string.app_name), "你马上要破产了，还要删帖吗？！", "确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					setStatistics("400709");
					deleteThread();
				}

			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					setStatistics("400710");
				}

			});
		}
	}
	
	/**
	 * This is the last confirmation. Confirming starts DeleteThreadTask with this forum's fid and
	 * the selected row's tid, and handleDeleteResult applies the outcome; cancelling only logs a
	 * statistic.
	 */
	private void deleteThread(){
		showChoiceDialog("确定删除该贴？", "删除后你将粉碎该帖，还要扣除金币和威望哦～", "确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				pullToRefreshLayout.setRefreshing(true);
				long tid = selectedThread instanceof DiaryThreadEntity ? ((DiaryThreadEntity)selectedThread).getTid() : 
					((ForumPostThreadEntity)selectedThread).getTid();
				new DeleteThreadTask(fid, tid, cityName, new ResultCallback() {
					@Override
					public void onResult(Object data) {
						handleDeleteResult((DeleteManageThreadResponseData)data);
					}
				}).execute();
				setStatistics("400706");
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				setStatistics("400707");
			}
		});
	}

	/**
	 * Closes the admin dialog after logging a statistic.
	 */
	private void dismissAdminDialog() {
		setStatistics("400705");
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Only cancel and delete stay visible. The row tag is stored in selectedThread for the delete
	 * flow.
	 */
	private void showAdminDialog(Object object) {
		setStatistics("400703");
		emptySubTextView.setVisibility(View.GONE);
		loadingTextView.setVisibility(View.GONE);
		selectedThread = object;
		dialog.show();
	}

	/**
	 * The footer text is swapped for the loading line. The path is chosen by bizTypeId, the same
	 * way the scroll listener does it.
	 */
	private void loadMore() {
		footText.setVisibility(View.GONE);
		footLineLayout.setVisibility(View.VISIBLE);
		if (bizTypeId == -1 || bizTypeId == 0) {
			loadThreads(false);
		} else {
			loadDiaryList(false);
		}
	}

	/**
	 * Logged-out users go to login with request code 33. Logged-in users may post only when
	 * isLiked is false and the group is not "50" or "60".
	 */
	private void openPost() {
		if (0 == AppGlobals.mAppContent.getUid()) {
			// For a user without a uid, a copy of this activity's intent is retargeted to the
			// login screen, with this class name stored as INTENT_DEST_ACTIVITY.
			Intent intent = new Intent(getIntent());
			String destIntent = intent.getComponent().getClassName();
			intent.putExtra("cityName", cityName);
			intent.putExtra("flag", 1);
			intent.setClass(ForumThreadsListAcitivity.this,
					OtherWayLoginActivity.class);
			intent.removeExtra("INTENT_SELECT_MENU");
			intent.putExtra("INTENT_DEST_ACTIVITY", destIntent);
			startActivityForResult(intent, 33);
		} else {
			if (!isLiked && !"50".equals(AppGlobals.mAppContent.getGroupId())
						&& !"60".equals(AppGlobals.mAppContent.getGroupId())) {
				// fid 164 opens a web screen instead of the post editor.
				if (fid == 164){
						Intent intent = new Intent();
						intent.setClass(ForumThreadsListAcitivity.this,
										LifeMuseumThreadActivity.class);
						intent.putExtra("WebUrl",
										"https://www.forum.example/wap/love/list-164-1.html");
						intent.putExtra("fromapp", "19lou_love");
						intent.putExtra("title", "爱情幸运号");
						intent.putExtra("fromAddress", "返回");
						startActivity(intent);
				} else {
					StatService.onEvent(this, "发帖", "pass", 1);
					Intent intent = new Intent(ForumThreadsListAcitivity.this,
							PostActivity.class);
					intent.putExtra("flag", 0);
					intent.putExtra("fid", fid);
					intent.putExtra("fName", forumName);
					intent.putExtra("isShowFname", false);
					intent.putExtra("dominCity", cityName);
					intent.putExtra("isGroupThread", false);
					startActivityIfLogin(intent);
				}
				overridePendingTransition(R.anim.push_up_in,
						R.anim.push_left_out);
			} else {
				ToastHelper.show(activity, "没有权限发帖");
			}
		}
	}
	
	/**
	 * Only the positive button acts; it runs the quit task.
	 */
	private void confirmQuitForum() {
		new AlertDialog.Builder(this)
				.setMessage("确定退出圈子吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						initPullToRefresh();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * Runs only when the list is sorted by creation time, so tapping the active choice does
	 * nothing. It scrolls to the top, restyles both labels, closes the menu and refreshes 200 ms
	 * later, then logs the statistic with currentForum's fid.
	 */
	private void sortByReply() {
		if ("createdAt".equals(orderBy)) {
			listView.setSelection(0);
			orderBy = "lastReplyAt";
			postSelectedView.setVisibility(View.GONE);
			orderByPostText.setTextColor(getResources().getColor(R.color.business_def_txt));
			orderByPostText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			replySelectedView.setVisibility(View.VISIBLE);
			orderByReplyText.setTextColor(getResources().getColor(R.color.title_base_txt));
			orderByReplyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			slidingMenu.showContent();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					pullToRefreshLayout.setRefreshing(true);
					loadThreads(true);
				}
			}, 200);
			setStatistics("400821_" + currentForum.getFid());
		}
	}

	/**
	 * Mirror of sortByReply, switching back to "createdAt".
	 */
	private void sortByPost() {
		if ("lastReplyAt".equals(orderBy)) {
			listView.setSelection(0);
			orderBy = "createdAt";
			postSelectedView.setVisibility(View.VISIBLE);
			orderByPostText.setTextColor(getResources().getColor(R.color.title_base_txt));
			orderByPostText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			replySelectedView.setVisibility(View.GONE);
			orderByReplyText.setTextColor(getResources().getColor(R.color.business_def_txt));
			orderByReplyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			slidingMenu.showContent();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					pullToRefreshLayout.setRefreshing(true);
					loadThreads(true);
				}
			}, 200);
			setStatistics("400820_" + currentForum.getFid());
		}
	}

	/**
	 * Runs only from the "all" filter: it switches to the digest filter, restyles both side menu
	 * rows, closes the menu and refreshes 200 ms later.
	 */
	private void showDigestOnly() {
		if ("all".equals(filterType)) {
			listView.setSelection(0);
			filterType = "digestLevel";
			tieziSelectedIcon.setVisibility(View.GONE);
			tieziTextView.setTextColor(getResources().getColor(R.color.color_white));
			tieziIcon.setImageResource(R.drawable.quanzi_cebian_tiezi_default);
			tieziLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			digestSelectedIcon.setVisibility(View.VISIBLE);
			digestTextView.setTextColor(getResources().getColor(R.color.title_base_txt));
			digestIcon.setImageResource(R.drawable.quanzi_cebian_jingxuan_selected);
			digestLayout.setBackgroundColor(getResources().getColor(R.color.menu_pressed_bg));
			slidingMenu.showContent();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					pullToRefreshLayout.setRefreshing(true);
					loadThreads(true);
				}
			}, 200);
		}
	}

	/**
	 * Mirror of showDigestOnly, switching back to "all".
	 */
	private void showAllThreads() {
		if ("digestLevel".equals(filterType)) {
			listView.setSelection(0);
			filterType = "all";
			tieziSelectedIcon.setVisibility(View.VISIBLE);
			tieziTextView.setTextColor(getResources().getColor(R.color.title_base_txt));
			tieziIcon.setImageResource(R.drawable.quanzi_cebian_tiezi_selected);
			tieziLayout.setBackgroundColor(getResources().getColor(R.color.menu_pressed_bg));
			digestSelectedIcon.setVisibility(View.GONE);
			digestTextView.setTextColor(getResources().getColor(R.color.color_white));
			digestIcon.setImageResource(R.drawable.quanzi_cebian_jingxuan_default);
			digestLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			slidingMenu.showContent();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					pullToRefreshLayout.setRefreshing(true);
					loadThreads(true);
				}
			}, 200);
		}
	}


	/**
	 * Non-advert entry returns result code 1 with the list position and isFav as 1 or 0, the same
	 * form initExtra reads; both paths finish the screen.
	 */
	private void goBack() {
		if (advThread) {
			Intent intent = new Intent();
			intent.setClass(ForumThreadsListAcitivity.this,
							MenuFragmentActivity.class);
			startActivity(intent);
		} else {
			Intent intent = getIntent();
			intent.putExtra("position", listPosition);
			intent.putExtra("isFav", isFav ? 1 : 0);
			setResult(1, intent);
		}
		finish();
	}

	/**
	 * The refresh is routed by bizTypeId: tabs -1 and 0 reload threads, and other stages reload
	 * diary rows.
	 */
	@Override
	protected void refreshData(View v) {
		if (bizTypeId == -1 || bizTypeId == 0) {
			loadThreads(true);
		} else {
			loadDiaryList(true);
		}
	}

	/**
	 * A page load (isRefresh false) is skipped while a diary task runs. A refresh cancels the
	 * running task and restarts from page 1.
	 */
	private void loadDiaryList(boolean isRefresh) {
		if ((diaryTask != null) && (diaryTask.getStatus() == AsyncTask.Status.RUNNING)) {
			if (!isRefresh)
				return;
			diaryTask.cancel(true);
		}
		if (isRefresh) {
			pageNo = 1;
		}
        diaryTask = new DiaryListTask(fid, bizTypeId, pageNo, new ResultCallback() {

            @Override
            public void onResult(Object data) {
            	handleDiaryList((GetDiaryListForSearchResponseData) data);
            }
        });
        diaryTask.execute();
	}
	
	/**
	 * isFirst true means a diary forum also fetches its stage tabs again.
	 */
	protected void loadThreads(boolean isRefresh) {
		loadThreadsOrStages(isRefresh, true);
	}
	
	/**
	 * Both the stage task and the thread task are checked. A page load returns if either one is
	 * running, and a refresh cancels whichever is running and resets pageNo to 1.
	 */
	protected void loadThreadsOrStages(boolean isRefresh, boolean isFirst) {
		if ((stageTask != null) && (stageTask.getStatus() == AsyncTask.Status.RUNNING)) {
			if (!isRefresh)
				return;
			stageTask.cancel(true);
		}
		if ((threadTask != null) && (threadTask.getStatus() == AsyncTask.Status.RUNNING)) {
			if (!isRefresh)
				return;
			threadTask.cancel(true);
		}
		if (isRefresh) {
			pageNo = 1;
		}
		// Diary forums load their stage tabs first; the thread list follows in handleStageInfo
		if (isDiaryForum && isFirst) {
	        stageTask = new StageInfoTask(fid, new ResultCallback() {

	            @Override
	            public void onResult(Object data) {
	            	handleStageInfo((GetDiaryStageInfoResponseData) data);
	            }
	        });
	        stageTask.execute();
		} else {
			threadTask = new ThreadListTask(orderBy, filterType, cityName, fid, pageNo, new ResultCallback() {

	            @Override
	            public void onResult(Object data) {
	            	handleThreadList((GetForumPostListResponseData) data);
	            }
	            
	        });
			threadTask.setCacheEnabled(true);
			
			threadTask.execute();
		}
		
	}
	
	/**
	 * Finds the side menu views. Diary forums seed the two fixed tabs before any stages arrive,
	 * show the inline tabs and hide the menu's filter section.
	 */
	@Override
	protected void initBottomBar() {
		digestLayout = (RelativeLayout) slidingMenu.findViewById(R.id.jinghua);
		tieziLayout = (RelativeLayout) slidingMenu.findViewById(R.id.tiezi);
		digestSelectedIcon = (ImageView) slidingMenu.findViewById(R.id.jinghua_isselected);
		tieziSelectedIcon = (ImageView) slidingMenu.findViewById(R.id.tiezi_isselected);
		quitInterestView = (TextView) slidingMenu.findViewById(R.id.quit_interest);
		informationLayout = (RelativeLayout) slidingMenu.findViewById(R.id.information);
		tieziTextView = (TextView) slidingMenu.findViewById(R.id.tiezi_tv);
		digestTextView = (TextView) slidingMenu.findViewById(R.id.jinghua_tv);
		tieziIcon = (ImageView) slidingMenu.findViewById(R.id.img2);
		digestIcon = (ImageView) slidingMenu.findViewById(R.id.img1);
		searchLayout = (LinearLayout) slidingMenu.findViewById(R.id.search_layout);
		filterLayout = (LinearLayout) slidingMenu.findViewById(R.id.menu_filter_layout);
		
		if (isDiaryForum) {
			stageInfoList.add(new StageInfo(-1, "全部"));
			stageInfoList.add(new StageInfo(0, "只看精华"));
			diaryTabView.setDataList(stageInfoList);
	        slidingTabView.setDataList(stageInfoList);
	        diaryTabView.setVisibility(View.VISIBLE);
	        filterLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 0 lets loadContent continue; 1 or 2, set by checkNoPublish, selects which refusal message it
	 * shows.
	 */
	private int noPublishFlag = 0;
	/**
	 * Acts only after a successful thread load has set isDataLoaded, and needs login (code 11).
	 * Non-members see a dialog whose negative button sets loadingMore and joins, so the post
	 * screen opens once the join succeeds.
	 */
	@Override
	protected void loadContent() {
		if (isDataLoaded) {
			setStatistics("400001_" + fid);
			if (!checkLogin(11)) {
				return;
			}
			if (1 == noPublishFlag) {
				CommonUtils2.showToast(R.string.bbs_no_send_tie1, this);
			} else if (2 == noPublishFlag) {
				CommonUtils2.showToast(R.string.bbs_no_send_tie2, this);
			} else {
				if (isFav) {
					openPost();
				} else {
					new AlertDialog.Builder(this).setMessage("加入这个圈子就能发帖啦~")
							.setNegativeButton("加入",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											loadingMore = true;
											joinForum();
										}
									})
							.setPositiveButton(R.string.cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}
			}
		}
	}
	
	/**
	 * A broadcast whose postFinishTag is 1 refreshes the list from page 1; any other value is
	 * ignored.
	 */
	private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_UPLOAD_FINNISH")) {
				int flag = intent.getIntExtra("postFinishTag", -1);
				if (flag == 1) {
					pullToRefreshLayout.setRefreshing(true);
					loadThreads(true);
				}
			}
		}
	};
}
