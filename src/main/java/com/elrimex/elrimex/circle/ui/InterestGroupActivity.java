/*
 * Shows a two-pane circle browser: a left list of categories and a right list whose content
 * depends on the selected tag held in currentTag. The categories come from a bundled JSON file,
 * plus fixed 热门推荐 and (in the 示例社区 build) 附近 entries. Selecting a category calls reloadList, which
 * cancels running tasks, binds a fresh adapter and resets paging. Pull-to-refresh then picks one
 * of three paths: the inherited hot loader, a location request that feeds loadNearby, or
 * loadBoards. ResultCallback handlers append to the shared lists, advance page or nearbyPage, and
 * show or remove the footer; scrolling to the end or tapping the footer text fetches the next page
 * using the same count checks. Joining a board, creating a circle or logging in sets needRefresh,
 * so exitPage returns RESULT_OK.
 */
package com.elrimex.elrimex.circle.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.AppGlobals;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.CircleHotAdapter2;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.SearchBoardListResponseData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.NearbyBoardTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.SearchForumTask;
import com.elrimex.elrimex.util.UserSession;
import com.elrimex.elrimex.model.Board;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses members inherited from CircleHotActivity, such as items, adapter, loadTask, setupAdapter,
 * openCircle, readFile and the statistics and navigation helpers. The hot and category paths share
 * the items list and adapter; only the nearby path uses nearbyBoards and BoardAdapter.
 */
public class InterestGroupActivity extends CircleHotActivity implements
		OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Intent extra naming the category to preselect; when it is absent or empty, readCategories
	 * falls back to 热门推荐.
	 */
	public static final String EXTRA_TAG_NAME = "tag_name";
	
	private TitleBar titleBar3;
	private OnlyHeadPullToRefreshView leftRefresh;
	private OnlyHeadPullToRefreshView rightRefresh;
	private ListView leftList;
	private ListView rightList;
	LinearLayout searchLayout;
	private CategoryAdapter categoryAdapter;
	private BoardAdapter boardAdapter;
	private ImageLoader imageLoader;
	private TextView loadMoreText;
	private LinearLayout noDataLayout;
	private LinearLayout footLineLayout;
	private View footView;
	private View headerView;
	private View contentView;

	/**
	 * Pixel widths reserved beside a board name in BoardAdapter rows. The row picks one depending
	 * on whether the board has bid 0 and whether it is verified, and the name's max width is
	 * screenWidth minus that offset.
	 */
	private int ownerBoardOffset;
	private int boardVerifiedOffset;
	private int ownerVerifiedOffset;
	private int boardOffset;
	private String currentTag;
	private int screenWidth;
	/**
	 * Request codes for startActivityForResult; onActivityResult also handles the literal code 10
	 * started by checkLogin.
	 */
	private final int REQUEST_BOARD_DETAIL = 60;
	private final int REQUEST_CREATE = 61;
	private final int REQUEST_BIND_MOBILE = 62;
	/**
	 * Backing list of BoardAdapter for the 附近 tag; onHotListLoaded fills it, and onActivityResult
	 * and the join button index into it by row position.
	 */
	private List<Board> nearbyBoards = new ArrayList<Board>();
	/**
	 * page drives loadNearby and loadBoards and advances only when a response shows more results
	 * remain; nearbyPage separately drives the second search in loadNearbyMore. Refresh and
	 * reloadList reset both to 1.
	 */
	private int page = 1;
	private int nearbyPage = 1;
	private int pageSize = 20;
	/**
	 * Size of the latest returned category page. A value of 0 stops further category paging, and
	 * initViews adds the guide overlay only while it is 0 or less.
	 */
	private long lastReturnCount = 0;
	/**
	 * Server total for the current tag's primary query, compared with the list size to decide
	 * whether another page exists.
	 */
	private long totalCount = 0;
	/**
	 * Second search's total plus totalCount, set in onBoardsMoreLoaded. For example, 25 primary
	 * results plus a second total of 30 gives 55, so paging continues until items holds 55
	 * entries.
	 */
	private long combinedTotalCount = 0;
	/**
	 * Position in categoryList of the highlighted category, which counts the fixed entries
	 * inserted at the front.
	 */
	private int selectedCategoryIndex = 0;
	private List<Category> categoryList = new ArrayList<Category>();
	/**
	 * Set after creating a circle, a successful login, or joining a board with a positive bid;
	 * exitPage turns it into RESULT_OK for the caller.
	 */
	private boolean needRefresh = false;

	private String title = "圈子";
	private RelativeLayout rootLayout;
	private NearbyBoardTask nearbyTask = null;
	private SearchForumTask boardTask = null;
	private View guideView = null;
	/**
	 * Cleared in onPause and set in onResume, so initViews doesn't add the guide overlay while the
	 * activity is in the background.
	 */
	private boolean resumed = true;
	private LocationClient locationClient = null;
	/**
	 * Receives fixes from the location client. A fix with a city and positive latitude and
	 * longitude is stored globally and, if 附近 is still selected, restarts the nearby list from a
	 * fresh adapter. Any other fix shows the no-data layout and ends the refresh spinner; onResume
	 * requests again while that layout is visible.
	 */
	private BDLocationListener locationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null
					&& !TextUtils.isEmpty(location.getCity())
					&& location.getLatitude() > 0
					&& location.getLongitude() > 0) {
				AppGlobals.mAppContent.setLatitude(String.valueOf(location.getLatitude()));
				AppGlobals.mAppContent.setLongitude(String.valueOf(location.getLongitude()));
				// The selected tag may have changed while the fix was pending, so only the nearby
				// tag rebuilds its list here.
				if ("附近".equals(currentTag)) {
					nearbyBoards.clear();
					boardAdapter = new BoardAdapter(getApplicationContext(),
							nearbyBoards);
					leftRefresh.setHeadExist(false);
					rightRefresh.setHeadExist(false);
					// The footer is removed once a last page arrives, so it is added back before
					// the adapter is rebound.
					if (rightList.getFooterViewsCount() <= 0) {
						rightList.addFooterView(footView);
					}
					footView.setVisibility(View.GONE);
					rightList.setAdapter(boardAdapter);
					rightList.setSelection(0);
					loadNearby(true);
					noDataLayout.setVisibility(View.GONE);
				}
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
				rightRefresh.onHeaderRefreshComplete();
			}
		}
	};

	/**
	 * Order matters here. Screen metrics must exist before BoardAdapter rows are sized, and
	 * categories before the left adapter is bound. The header and footer views must be inflated
	 * before setupViews adds the header and reloadList uses the footer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interestgroup_layout);
		initScreenMetrics();
		loadUserInfo();
		readCategories();

		findViews();
		initFooter(getLayoutInflater());
		initNoticeView(getLayoutInflater());
		setupTitleBar();
		setupViews();
	}

	int iconSize = 0;
	int badgeSize = 0;
	/**
	 * Caches the screen width and converts the fixed dp reservations to pixels once, so each row
	 * only needs a subtraction.
	 */
	private void initScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		ownerBoardOffset = CommonUtils2.dipToPx(this, 240);
		boardVerifiedOffset = CommonUtils2.dipToPx(this, 229);
		ownerVerifiedOffset = CommonUtils2.dipToPx(this, 261);
		boardOffset = CommonUtils2.dipToPx(this, 208);
	}
	
	public void setResumed(boolean isResumed) {
		resumed = isResumed;
	}
	
	/**
	 * Shows a full-screen guide overlay while the global flag is set, but adds it only when the
	 * activity is resumed and the last category page returned nothing. Tapping it removes it and
	 * clears the flag, so it won't be shown again. onBoardsLoaded calls this on every response.
	 */
	public void initViews() {
		if (AppGlobals.mAppContent.isShowCircleGuide()) {
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.CENTER_HORIZONTAL;

			guideView = getLayoutInflater()
					.inflate(R.layout.circle_localcreate_guide_layout, null);
			if (resumed && lastReturnCount<=0) {
				rootLayout.addView(guideView, params);
			}
			guideView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					rootLayout.removeView(guideView);
					guideView = null;
					AppGlobals.mAppContent.setShowCircleGuide(false);
				}
			});
		}
	}
	
	/**
	 * Removes the overlay without clearing the global flag, so a later empty result can show it
	 * again; onStop uses this.
	 */
	public void hideLocalCreateGuide() {
		if (guideView!=null) {
			rootLayout.removeView(guideView);
			guideView = null;
		}
	}
	
	@Override
	protected void onPause() {
		this.setResumed(false);
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		hideLocalCreateGuide();
		super.onStop();
	}
	
	/**
	 * Builds categoryList from the JSON file's category_list, then inserts the fixed entries at
	 * the front. The nearby entry goes in first and the hot entry ahead of it, so the order
	 * becomes 热门推荐, 附近 (示例社区 build only), then the JSON categories. A read or parse error leaves
	 * only the fixed entries.
	 */
	private void readCategories() {
		currentTag = getIntent().getStringExtra(EXTRA_TAG_NAME);
		if (CommonUtils2.isEmpty(currentTag)) {
			currentTag = "热门推荐";
		}
		
		try {
			String str = readFile("json.txt");
			if (!"".equals(str)) {
				JSONObject responseObj = new JSONObject(str);
				JSONArray categories = responseObj
						.getJSONArray("category_list");
				if (categories != null && categories.length() > 0) {
					for (int i = 0; i < categories.length(); i++) {
						JSONObject category = categories.getJSONObject(i);
						Category categoryObj = new Category();
						categoryObj.setId(category.getInt("id"));
						categoryObj.setName(category.getString("name"));

						// The matching entry's index is shifted by the number of fixed entries
						// inserted afterwards. For the third JSON entry (i = 2), that gives 4 in
						// the 示例社区 build and 3 otherwise. With no match the index stays 0, which
						// is 热门推荐.
						if (currentTag.equals(category.getString("name"))) {
							if(getResources().getString(R.string.app_name).equals("示例社区")) {
								selectedCategoryIndex = i + 2;
							} else {
							   selectedCategoryIndex = i + 1; 
							}
						}
						categoryList.add(categoryObj);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Category nearbyCategory = new Category();
		// In the 示例社区 build the fixed entries get ids -1 for 附近 and -2 for 热门推荐; otherwise only
		// 热门推荐 is added, with id -1.
		if(getResources().getString(R.string.app_name).equals("示例社区")) {
			nearbyCategory.setId(-1);
			nearbyCategory.setName("附近");
			categoryList.add(0, nearbyCategory);
		}
		Category hotCategory = new Category();
		if(getResources().getString(R.string.app_name).equals("示例社区")) {
			hotCategory.setId(-2);
		} else {
			hotCategory.setId(-1);
		}
		hotCategory.setName("热门推荐");
		categoryList.add(0, hotCategory);
	}

	/**
	 * Inflates the header that setupViews adds to the right list and keeps rootLayout for the
	 * guide overlay. Its content area is shown only for the 小说 tag. The empty listener makes the
	 * header handle its own taps, and its image button opens a fixed support page.
	 */
	private void initNoticeView(LayoutInflater inflater) {
		rootLayout = (RelativeLayout) findViewById(R.id.intestgroup);
		headerView = inflater.inflate(
			R.layout.interestgroup_right_xs_items, null);
		ImageButton noteTsImg = (ImageButton) headerView.findViewById(R.id.img_note_ts);
		contentView = headerView.findViewById(R.id.content);
		headerView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
			}
		});
		noteTsImg.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				UrlOpener.openUrl(context, "https://support.forum.example/forum-4-thread-221901336438931174-1-1.html");
			}
		});
	}

	/**
	 * Inflates the footer once for reuse; the paging code adds and removes it from the right list
	 * as results change. Tapping its text reaches loadMoreFooter through onClick.
	 */
	@SuppressLint("InflateParams")
	private void initFooter(LayoutInflater inflater) {
		footView = inflater.inflate(R.layout.footview, null);
		loadMoreText = (TextView) footView.findViewById(R.id.textView2);
		footLineLayout = (LinearLayout) footView.findViewById(R.id.lineLyt);
		loadMoreText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_search_circle:
			openSearch();
			break;
		case R.id.textView2:
			loadMoreFooter();
			break;
		default:
			break;
		}
	}

	private void openSearch() {
		setStatistics("300509");
		Intent intent = new Intent(this, FindSearchActivity.class);
		intent.putExtra("fromView", InterestGroupActivity.class.getSimpleName());
		startActivity(intent);
	}

	/**
	 * Makes the same decision as the scroll listener. Nearby pages while totalCount exceeds the
	 * list size. Category tags page the primary query while its total exceeds items and the last
	 * page was non-empty, then move on to the second search bounded by combinedTotalCount.
	 * Otherwise the footer is removed.
	 */
	private void loadMoreFooter() {
		if ("附近".equals(currentTag)) {
			if(totalCount > nearbyBoards.size()) {
				loadNearby(false);
			} else {
				footView.setVisibility(View.GONE);
				rightList.removeFooterView(footView);
			}
		} else {
			if ((totalCount > items.size()) && lastReturnCount != 0) {
				loadBoards(false);
			} else if ((combinedTotalCount > items.size()) && lastReturnCount != 0) {
				loadNearbyMore(false);
			} else {
				footView.setVisibility(View.GONE);
				rightList.removeFooterView(footView);
			}
		}
	}

	private void findViews() {
		titleBar3 = (TitleBar) findViewById(R.id.title_bar);

		leftRefresh = (OnlyHeadPullToRefreshView) findViewById(R.id.interestgroup_left_pullToRefreshView);
		leftList = (ListView) findViewById(R.id.interestgroup_left_list);
		rightRefresh = (OnlyHeadPullToRefreshView) findViewById(R.id.interestgroup_right_pullToRefreshView);
		rightList = (ListView) findViewById(R.id.interestgroup_right_list);
		searchLayout = (LinearLayout) findViewById(R.id.ll_search_circle);
		noDataLayout = (LinearLayout) findViewById(R.id.location_nodata);
	}

	/**
	 * Wires the right pane's refresh, header, scroll and click handling, binds the category list,
	 * then loads the initially selected tag through reloadList.
	 */
	private void setupViews() {
		titleBar3.setTitleText("分类");
		imageLoader = ImageLoader.getInstance();
		rightRefresh
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						// Pull-down restarts both page counters and branches by tag. Hot rebuilds
						// through setupAdapter, nearby first needs a location fix (the location
						// listener then loads), and any other tag reloads its boards.
						page = 1;
						nearbyPage = 1;
						if ("热门推荐".equals(currentTag)) {
							setupAdapter(true);
							noDataLayout.setVisibility(View.GONE);
						} else if ("附近".equals(currentTag)) {
							requestLocation();
						} else {
							loadBoards(true);
							noDataLayout.setVisibility(View.GONE);
						}
					}
				});
		// The header sits at list position 0, which is why the clicks below pass position - 1 as
		// the item index.
		rightList.addHeaderView(headerView);
		rightList.setOnScrollListener(new LoadMoreScrollListener());
		rightList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> a, View v,
							int position, long id) {
						if ("热门推荐".equals(currentTag)) {
							// With a header attached, the list's adapter wraps the real one, and
							// getItem returns null for header and footer rows, so the null check
							// skips them.
							CircleBBsItemResponseData circleBbsItemResponseData = (CircleBBsItemResponseData) a
									.getAdapter().getItem(position);
							if (circleBbsItemResponseData != null) {
								openCircle(circleBbsItemResponseData,
										49, position - 1);
								String cityNameTj = "";
								// The statistics id combines the city name (or "hangzhou" when it
								// is empty) with the fid, or with the bid when fid is 0. For
								// example, city "x", fid 0 and bid 12 give 400943_x_12.
								cityNameTj = CommonUtils2.isEmpty(circleBbsItemResponseData.getCity_name()) ? "hangzhou"
										: circleBbsItemResponseData.getCity_name();
								String statisticsIdStr = "400943_" + cityNameTj;
								statisticsIdStr += "_"
										+ ((circleBbsItemResponseData.getFid() == 0) ? (Object) circleBbsItemResponseData
												.getBid() : (Object) circleBbsItemResponseData
												.getFid());
								setStatistics(statisticsIdStr);
							}
						} else if (!"附近".equals(currentTag)){
							CircleBBsItemResponseData circleBbsItemResponseData = (CircleBBsItemResponseData) a
									.getAdapter().getItem(position);					
							if (circleBbsItemResponseData != null) {
								openCircle(circleBbsItemResponseData,
										49, position - 1);
							}
						}
					}
				});
		leftRefresh.setHeadExist(false);
		categoryAdapter = new CategoryAdapter(this, categoryList);
		leftList.setAdapter(categoryAdapter);
		// The 100 ms delay lets the left list lay out so getLastVisiblePosition has a real value.
		// The list jumps to the selected category only when it lies at or beyond the last visible
		// row.
		if (categoryList.size() > 0) {
			leftList.postDelayed(new Runnable() {
				@Override
				public void run() {
					int count = leftList.getLastVisiblePosition();
					if (selectedCategoryIndex >= count) {
						leftList.setSelection(selectedCategoryIndex);
					}
				}
			}, 100);
			reloadList();
		}
	}

	/**
	 * The left button shows the fromAddress extra when given, else 圈子, and leaves via exitPage.
	 * The right button starts circle creation with REQUEST_CREATE, whose result reloads the list.
	 */
	private void setupTitleBar() {
		String fromAddress = getIntent().getStringExtra("fromAddress");
		if(!TextUtils.isEmpty(fromAddress)) {
			title = fromAddress;
		}
		titleBar3.setLeftButton(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				exitPage();
			}
		}, title);
		titleBar3.setRightTextCoror(getResources().getColor(R.color.title_base_txt));
		titleBar3.setRightButton("创建  ", new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				setStatistics("770016");
				startCreateCircle(REQUEST_CREATE);
			}
		});
		searchLayout.setOnClickListener(this);
	}

	/**
	 * While the no-data layout is up, the last fix was rejected or the list is waiting on
	 * location, so returning to the screen asks for a new fix.
	 */
	@Override
	public void onResume() {
		this.setResumed(true);
		if(noDataLayout.getVisibility()==View.VISIBLE) {
			requestLocation();
		}
		super.onResume();
	}

	/**
	 * The location client is created lazily and may be null; otherwise its listener is
	 * unregistered and the client stopped, so no fix reaches a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if(locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	private void openBoard(Board board) {
		Intent intent = new Intent();
		intent.setClass(this, BusinessGroupThreadListActivity.class);
		intent.putExtra("bid", board.getBid());
		startActivity(intent);
	}

	/**
	 * Resets the right pane for the current tag. It cancels any running load so a request for the
	 * previous tag is abandoned, binds a fresh adapter over a cleared list, resets totalCount and
	 * both page counters, and scrolls to the top. Nearby and category tags get the footer attached
	 * but hidden until a response shows more data. It ends by putting the pull-to-refresh header
	 * into its refreshing state.
	 */
	private void reloadList() {
		if(nearbyTask != null && nearbyTask.getStatus() == Status.RUNNING) {
			nearbyTask.cancel(true);
		}

		if(boardTask != null && boardTask.getStatus() == Status.RUNNING) {
			boardTask.cancel(true);
		}

		if(loadTask != null && loadTask.getStatus() == Status.RUNNING) {
			loadTask.cancel(true);
		}

		rightRefresh.setHeadExist(false);

		if ("热门推荐".equals(currentTag)) {
			footView.setVisibility(View.GONE);
			adapter = new CircleHotAdapter2(this, true, currentTag);
			items.clear();
			rightList.setAdapter(adapter);
			adapter.setItems(items);
		} else if("附近".equals(currentTag)) {
			nearbyBoards.clear();

			footView.setVisibility(View.GONE);
			if (rightList.getFooterViewsCount() <= 0) {
				rightList.addFooterView(footView);
			}
			boardAdapter = new BoardAdapter(getApplicationContext(), nearbyBoards);
			rightList.setAdapter(boardAdapter);
		} else {
			items.clear();
			footView.setVisibility(View.GONE);
			if (rightList.getFooterViewsCount() <= 0) {
				rightList.addFooterView(footView);
			}
			adapter = new CircleHotAdapter2(this, true, currentTag);
			rightList.setAdapter(adapter);
			adapter.setItems(items);
		}
		totalCount = 0;
		page = 1;
		nearbyPage = 1;
		rightList.setSelection(0);
		// The header's content area is hidden for every tag except 小说; the board handlers show it
		// for 小说 once results arrive.
		if(!"小说".equals(currentTag)) {
			contentView.setVisibility(View.GONE);
		}
		rightRefresh.headerRefreshing();
	}

	/**
	 * The hot tag doesn't page from here. Nearby and category tags load their next page, which is
	 * skipped if no earlier task exists or one is still running.
	 */
	@Override
	public void onFooterLoadMore(PullToRefreshView view) {
		if (!"热门推荐".equals(currentTag)) {
			if("附近".equals(currentTag)) {
				loadNearby(false);
			} else {
				loadBoards(false);
			}
		}
	}

	
	/**
	 * Same branching as the right pane's header listener in setupViews, serving the
	 * PullToRefreshView interface.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 1;
		nearbyPage = 1;
		
		if ("热门推荐".equals(currentTag)) {
			setupAdapter(true);
			noDataLayout.setVisibility(View.GONE);
		} else if ("附近".equals(currentTag)) {
			requestLocation();
		} else {
			loadBoards(true);
			noDataLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shortens counts above 10000 to one decimal of 万, truncating rather than rounding. For
	 * example, 123456 gives 12 and (3456 / 1000) = 3, so "12.3万"; 10500 gives "1.0万"; exactly
	 * 10000 stays "10000".
	 */
	private String formatCount(int count) {
		String countStr = String.valueOf(count);
		if (count > 10000) {
			try {
				countStr = String.valueOf(count / 10000) + ".";
				if (count % 10000 / 1000 == 0) {
					countStr += "0";
				} else {
					countStr += String.valueOf(count % 10000 / 1000);
				}
				countStr += "万";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return countStr;
	}

	/**
	 * Syncs state after child screens return. A bound mobile number is stored on the session user,
	 * and a created circle forces a reload.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_BIND_MOBILE) {
			if (data != null) {
				String mobile = data.getStringExtra("mobile");
				if (!CommonUtils2.isEmpty(mobile)) {
					UserSession.current.getUser().setMobile(mobile);
					mobileVerified = true;
				}
			}
		} else if (requestCode == REQUEST_CREATE) {
			needRefresh = true;
			reloadList();
		} else if (REQUEST_BOARD_DETAIL == requestCode) {
			if (data != null) {
				// Board detail returns the row position and isFav as 0 or 1. The local board's
				// subscribe flag changes only when it differs, and a missing extra or an
				// out-of-range position is ignored.
				int position = data.getIntExtra("position", -1);
				int isFav = data.getIntExtra("isFav", -1);
				if (isFav != -1 && position != -1
						&& nearbyBoards.size() > position) {
					Board board = nearbyBoards.get(position);
					if (isFav == 0 && board.isSubscribe()) {
						board.setSubscribe(false);
						boardAdapter.notifyDataSetChanged();
					} else if (isFav == 1 && !board.isSubscribe()) {
						board.setSubscribe(true);
						boardAdapter.notifyDataSetChanged();
					}
				}
			}
		} else if(10 == requestCode) {
            if(AppGlobals.mAppContent.getUserId() != 0) {
                needRefresh = true;
                reloadList();
            }
		}
	}

	/**
	 * Asks for high-accuracy gcj02 coordinates with address data; the listener depends on the
	 * address because it rejects fixes without a city.
	 */
	private void setLocationOption() throws Exception {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("gcj02");
		option.setScanSpan(0);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setNeedDeviceDirect(false);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}

	/**
	 * Creates, configures and starts the client on first use only. If configuring or starting
	 * throws, the client stays non-null but not started, so later calls create nothing new and
	 * request nothing.
	 */
	private void requestLocation() {
		if(locationClient == null) {
			locationClient = new LocationClient(getApplicationContext());
			locationClient.registerLocationListener(locationListener);
			try {
				setLocationOption();
				locationClient.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(locationClient.isStarted()) {
			locationClient.requestLocation();
		}
	}

	/**
	 * A refresh cancels a running nearby task and starts over. A load-more returns early when no
	 * earlier task exists or one is still running, which stops duplicate page requests from rapid
	 * scroll callbacks.
	 */
	private void loadNearby(boolean isRefresh) {
		if (isRefresh) {
			if (nearbyTask != null && nearbyTask.getStatus() == Status.RUNNING) {
				nearbyTask.cancel(true);
			}
		} else {
			if (nearbyTask == null || nearbyTask.getStatus() == Status.RUNNING) {
				return;
			}
		}

		// Coordinates go latitude first here, while the SearchForumTask calls below pass longitude
		// first.
		nearbyTask = new NearbyBoardTask("7", "附近", page, pageSize, AppGlobals.mAppContent.getLatitude(), AppGlobals.mAppContent.getLongitude(),
				new ResultCallback() {
					@Override
					public void onResult(Object object) {
						onHotListLoaded(object);
					}
				});
		nearbyTask.execute();
	}
	
	/**
	 * Same refresh and load-more guards as loadNearby, using boardTask; it fetches the current
	 * page of boards for currentTag and hands the result to onBoardsLoaded.
	 */
	private void loadBoards(boolean isRefresh) {
		if (isRefresh) {
			if (boardTask != null && boardTask.getStatus() == Status.RUNNING) {
				boardTask.cancel(true);
			}
		} else {
			if (boardTask == null || boardTask.getStatus() == Status.RUNNING) {
				return;
			}
		}
		boardTask = new SearchForumTask(currentTag, "7", page,
				AppGlobals.mAppContent.getLongitude(), AppGlobals.mAppContent.getLatitude(), new ResultCallback() {
					@Override
					public void onResult(Object object) {
						onBoardsLoaded(object);
					}
				});
		boardTask.execute();
	}

	// Only in the main app build: continues with a second search once the category results run out.
	private void loadNearbyMore(boolean isRefresh) {
		// In any other build this method does nothing, so category paging ends once the primary
		// query is exhausted.
		if (ElrimexApplication.getInstance().application.getResources()
				.getString(R.string.app_name).equals("示例社区")) {
			if (isRefresh) {
				if (boardTask != null && boardTask.getStatus() == Status.RUNNING) {
					boardTask.cancel(true);
				}
			} else {
				if (boardTask == null || boardTask.getStatus() == Status.RUNNING) {
					return;
				}
			}
			// Uses nearbyPage rather than page and passes an extra true flag that the primary
			// query omits; results go to onBoardsMoreLoaded.
			boardTask = new SearchForumTask(currentTag, "7", nearbyPage,
					AppGlobals.mAppContent.getLongitude(), AppGlobals.mAppContent.getLatitude(), true, new ResultCallback() {
						@Override
						public void onResult(Object object) {
							onBoardsMoreLoaded(object);
						}
					});
			boardTask.execute();
		}
	}

	/**
	 * Returns true when a user id is set. Otherwise it opens the login screen with request code 10
	 * and returns false, and onActivityResult reloads after a successful login.
	 */
	private boolean checkLogin() {
        if (AppGlobals.mAppContent.getUserId() == 0) {
            Intent changePasswordIntent = new Intent();
            changePasswordIntent.setClass(this, OtherWayLoginActivity.class);
            changePasswordIntent.putExtra("flag", 1);
            startActivityForResult(changePasswordIntent, 10);
            return false;
        }
        return true;
    }

	@Override
	public void onBackPressed() {
		exitPage();
	}

	/**
	 * Both back and the title's left button come here, so a caller learns of changes only through
	 * this RESULT_OK.
	 */
	private void exitPage() {
		if(needRefresh) {
			setResult(RESULT_OK);
		}
		finish();
	}

	class KeyValue {
		private String key = "";
		private String value = "";

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	class Category {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
	
	/**
	 * Handles nearby pages. Page 1 ends the spinner, re-attaches the footer and clears old rows.
	 * For example, with a total of 45 and 20 per page, 20 rows leave page at 2 and 40 rows at 3;
	 * at 45 rows the footer is removed.
	 */
	private void onHotListLoaded(Object object) {
		if (1 == page) {
			rightRefresh.onHeaderRefreshComplete();
		}
		if (object != null) {
			SearchBoardListResponseData searchBoardListResponseData = (SearchBoardListResponseData) object;
			totalCount = searchBoardListResponseData.getTotal_count();
			if (1 == page) {
				if (rightList.getFooterViewsCount() <= 0) {
					rightList.addFooterView(footView);
				}
				nearbyBoards.clear();
			}

			nearbyBoards.addAll(searchBoardListResponseData.getBoard_list());
			boardAdapter.notifyDataSetChanged();

			if (totalCount > nearbyBoards.size()) {
				footView.setVisibility(View.VISIBLE);
				page++;
			} else {
				footView.setVisibility(View.GONE);
				rightList.removeFooterView(footView);
			}
		}
	}

	/**
	 * Handles a page of category boards. Page 1 replaces the items; later pages append. Then it
	 * decides between the next primary page and starting the second search.
	 */
	private void onBoardsLoaded(Object object) {
		if (1 == page) {
			rightRefresh.onHeaderRefreshComplete();
		}
		
		if (object != null) {
			SearchForumResponseData searchForumResponseData = (SearchForumResponseData) object;
			totalCount = searchForumResponseData.getTotal_count();
			// Set before initViews so the guide decision sees this response's size.
			lastReturnCount = searchForumResponseData.getReturn_list().size();
			initViews();
			if (1 == page) {
				if (rightList.getFooterViewsCount() <= 0) {
					rightList.addFooterView(footView);
				}
                items.clear();
			}
			// Covers are rewritten to a 120x120 variant before the items reach the adapter.
			for (CircleBBsItemResponseData circleBBsResponseItemData : searchForumResponseData.getReturn_list()) {
				String iconUrl = circleBBsResponseItemData.getCover();
				iconUrl = CommonUtils2.resizeImageUrl(iconUrl, "120x120");
				circleBBsResponseItemData.setCover(iconUrl);
			}
            items.addAll(searchForumResponseData.getReturn_list());

			// For example, with a total of 45, pages of 20 and 20 bring items to 40 and page to 3.
			// A final page of 5 reaches 45, so loadNearbyMore(true) starts the second search at
			// nearbyPage 1.
			if ((totalCount > items.size()) && lastReturnCount != 0) {
				footView.setVisibility(View.VISIBLE);
				page++;
			} else {
				loadNearbyMore(true);
			}
			
			if("小说".equals(currentTag)) {
				contentView.setVisibility(View.VISIBLE);
			}

			adapter.setItems(items);
		}
	}

	/**
	 * Appends second-search results after the primary ones in the same items list. Paging
	 * continues on nearbyPage while combinedTotalCount exceeds items and the last page was
	 * non-empty; otherwise the footer is removed.
	 */
	private void onBoardsMoreLoaded(Object object) {
		if (1 == page) {
			rightRefresh.onHeaderRefreshComplete();
		}

		if (object != null) {
			SearchForumResponseData searchForumResponseData = (SearchForumResponseData) object;
			combinedTotalCount = (searchForumResponseData.getTotal_count()+totalCount);
			lastReturnCount = searchForumResponseData.getReturn_list().size();
			if (1 == nearbyPage) {
				if (rightList.getFooterViewsCount() <= 0) {
					rightList.addFooterView(footView);
				}
			}
			items.addAll(searchForumResponseData.getReturn_list());

			if ((combinedTotalCount > items.size()) && lastReturnCount != 0) {
				footView.setVisibility(View.VISIBLE);
				nearbyPage++;
			} else {
				footView.setVisibility(View.GONE);
				rightList.removeFooterView(footView);
			}

			if("小说".equals(currentTag)) {
				contentView.setVisibility(View.VISIBLE);
			}
			adapter.setItems(items);
		}
	}

	/**
	 * Acts only for the hot tag. It ends the spinner, rebinds the shared adapter to items and
	 * detaches the footer, because the hot list doesn't page from this screen.
	 */
	@Override
	public void refreshList() {
		if ("热门推荐".equals(currentTag)) {
			rightRefresh.onHeaderRefreshComplete();
			rightList.setAdapter(adapter);
			adapter.setItems(items);
			footView.setVisibility(View.GONE);
			if (rightList.getFooterViewsCount() > 0) {
				rightList.removeFooterView(footView);
			}
		}
	}
	
	/**
	 * Left category list over categoryList. The highlight follows selectedCategoryIndex, so any
	 * change to it needs notifyDataSetChanged to redraw.
	 */
	public class CategoryAdapter extends ArrayAdapter<Category> {		
		Lock lock = new ReentrantLock();
		
		public CategoryAdapter(Context context, List<Category> categoryList) {
			super(context, 0, categoryList);
		}

		@SuppressLint("ResourceAsColor") 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Category data = getItem(position);
			CategoryViewHolder holder = null;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.interestgroup_left_item, parent, false);
				holder = new CategoryViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.left_btn);
				convertView.setTag(holder);
			} else {
				holder = (CategoryViewHolder) convertView.getTag();
			}
			
			holder.label.setText(data.getName());
			if (position == selectedCategoryIndex) {
				holder.label.setBackgroundResource(R.drawable.hobby_selected);
			} else {
				holder.label.setBackgroundResource(0);
			}

			holder.label.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					// Tapping the already selected category does nothing. A new one updates the
					// index and tag, logs a statistics event that depends on the tag, reloads the
					// right pane and redraws to move the highlight.
					if (selectedCategoryIndex != position) {
						lock.lock();
						selectedCategoryIndex = position;
						currentTag = categoryList.get(position).getName();
						if ("热门推荐".equals(currentTag)) {
							setStatistics("300506");
						} else if ("更多".equals(currentTag)) {
							setStatistics("300508");
						} else {
							setStatistics("300507_"+ currentTag);
						}
						reloadList();
						CategoryAdapter.this.notifyDataSetChanged();
						lock.unlock();
					}
				}
			});

			return convertView;
		}
		
		class CategoryViewHolder {
			public TextView label;
		}
	}
	
	/**
	 * Rows for nearby boards, backed by nearbyBoards. Images show the default drawable while
	 * loading, on failure or with no URL, are cached in memory and on disk, and are decoded as
	 * RGB_565, which uses half the memory of ARGB_8888.
	 */
	public class BoardAdapter extends ArrayAdapter<Board> {
		private DisplayImageOptions displayOptions;

		public BoardAdapter(Context context, List<Board> boardList) {
			super(context, 0, boardList);
			iconSize = CommonUtils2.dipToPx(context, 32);
			badgeSize = CommonUtils2.dipToPx(context,21);
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_new)
					.showImageOnFail(R.drawable.default_new)
					.showImageForEmptyUri(R.drawable.default_new)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.resetViewBeforeLoading(true).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@SuppressLint("ResourceAsColor") 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Board data = getItem(position);
			BoardViewHolder holder = null;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
					R.layout.interestgroup_right_item, parent, false);
				holder = new BoardViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.right_icon);
				holder.name = (TextView) convertView.findViewById(R.id.right_name);
				holder.count = (TextView) convertView.findViewById(R.id.right_num);
				holder.addButton = (ImageView) convertView.findViewById(R.id.right_add_img);
				holder.authBadge = (ImageView) convertView.findViewById(R.id.authentication);
				holder.hotBadge = (ImageView) convertView.findViewById(R.id.img_circle_hot_bbs);
				holder.addLabel = (TextView) convertView.findViewById(R.id.right_add_tx);
				convertView.setTag(holder);
			} else {
				holder = (BoardViewHolder) convertView.getTag();
			}
			// bid 0 rows show the hot badge and reserve the owner widths. Verify 0 hides the
			// badge, 1 shows the community badge, and any other value shows the merchant badge
			// with the same width as 1.
			if (0 == data.getBid()) {
				holder.hotBadge.setVisibility(View.VISIBLE);
				if (0 == data.getVerify()) {
					// For example, with a 1080 px screen and a 600 px offset, the name is capped
					// at 480 px before it ellipsizes or wraps.
					holder.name.setMaxWidth(screenWidth - ownerBoardOffset);
					holder.authBadge.setVisibility(View.GONE);
				} else if (1 == data.getVerify()) {
					holder.name.setMaxWidth(screenWidth - ownerVerifiedOffset);
					holder.authBadge.setVisibility(View.VISIBLE);
					holder.authBadge.setImageResource(R.drawable.community_authentication);
				} else {
					holder.name.setMaxWidth(screenWidth - ownerVerifiedOffset);
					holder.authBadge.setVisibility(View.VISIBLE);
					holder.authBadge.setImageResource(R.drawable.merchant_authentication);
				}
			} else {
				holder.hotBadge.setVisibility(View.GONE);
				if (0 == data.getVerify()) {
					holder.name.setMaxWidth(screenWidth - boardOffset);
					holder.authBadge.setVisibility(View.GONE);
				} else if (1 == data.getVerify()) {
					holder.name.setMaxWidth(screenWidth - boardVerifiedOffset);
					holder.authBadge.setVisibility(View.VISIBLE);
					holder.authBadge.setImageResource(R.drawable.community_authentication);
				} else {
					holder.name.setMaxWidth(screenWidth - boardVerifiedOffset);
					holder.authBadge.setVisibility(View.VISIBLE);
					holder.authBadge.setImageResource(R.drawable.merchant_authentication);
				}
			}
			
			// Resets the icon first, because a recycled row would otherwise keep the previous
			// board's image when this board has no usable cover.
			holder.icon.setImageResource(R.drawable.default_new);
			if (CommonUtils2.isNotEmpty(data.getCover())&& !data.getCover().endsWith("/init.png")) {
				String iconUrl = data.getCover();
				iconUrl = CommonUtils2.resizeImageUrl(iconUrl, "120x120");
				imageLoader.displayImage(iconUrl, holder.icon, displayOptions);
			}
			holder.name.setText(data.getName());
			holder.count.setText("成员："+CommonUtils2.formatNumber(data.getSubscribe_num()));

			if (data.isSubscribe()) {
				holder.addLabel.setVisibility(View.VISIBLE);
				holder.addButton.setVisibility(View.GONE);
			} else {
				holder.addLabel.setVisibility(View.GONE);
				holder.addButton.setVisibility(View.VISIBLE);
			}
			final TextView addLabel = holder.addLabel;
			final ImageView addButton = holder.addButton;
			final TextView countView = holder.count;
			holder.addButton.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					// Updates the row optimistically, before any server reply: it marks the board
					// subscribed, swaps the add button for the joined label and bumps the member
					// count. The server join runs only for positive bids.
					if (checkLogin()) {
						setStatistics("770018_" + data.getBid());
						data.setSubscribe(true);
						addLabel.setVisibility(View.VISIBLE);
						addButton.setVisibility(View.GONE);
						
						final int fNum = data.getSubscribe_num();
						int afterAdd=0;
						
							// The count is clamped at 0. For example, a count of -1 gives 0, and
							// Integer.MAX_VALUE wraps negative on adding 1, so it also gives 0.
							afterAdd =fNum+1>0?fNum+1:0;
						
						nearbyBoards.get(position).setSubscribe_num(afterAdd);
						countView.setText("成员："+formatCount(afterAdd));
						
						if (data.getBid() > 0) {
							needRefresh = true;
							new JoinBoardTask(data.getBid(), new ResultCallback() {
								@Override
								public void onResult(Object object) {
									boolean result = (Boolean) object;
									if (result) {
										AppGlobals.mAppContent.setCircleChanged(true);
									}
								}
							}).execute();
						}
					}
				}
			});
			// Board type 8 opens the business-group screen and any other type the interest-group
			// screen. Both use REQUEST_BOARD_DETAIL, so onActivityResult can sync the row's
			// subscribe state by position.
			convertView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					setStatistics("770017_" + data.getBid());
					if (data != null) {
						if (data.getBoard_type() == 8) {
							openBusinessGroup(data.getBid(), position, REQUEST_BOARD_DETAIL);
						} else {
							openInterestGroup(data.getBid(), position, REQUEST_BOARD_DETAIL);
						}
					}
				}
			});

			return convertView;
		}
		
		class BoardViewHolder {
			public ImageView icon;
			public TextView name;
			public TextView count;
			public ImageView addButton;
			public TextView addLabel;
			public ImageView hotBadge;
			public ImageView authBadge;
		}
	}
	
	/**
	 * Loads the next page when the last row becomes visible. The branches mirror loadMoreFooter,
	 * and the hot tag is excluded.
	 */
	private class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {

			// totalItemCount includes the header and footer rows, so requiring more than 1 keeps a
			// list holding only the header from loading. The check fires on every scroll callback,
			// and the running-task guards in the loaders stop repeated requests.
			if (!currentTag.equals("热门推荐") && (rightList.getLastVisiblePosition() + 1) == totalItemCount
				&& totalItemCount>1) {
				// Nothing happens while the footer's load-more text is visible; in that state
				// paging goes through a tap on that text.
				if (loadMoreText.getVisibility() != View.VISIBLE) {
					if ("附近".equals(currentTag)) {
						if(totalCount > nearbyBoards.size()) {
							loadNearby(false);
						} else {
							footView.setVisibility(View.GONE);
							rightList.removeFooterView(footView);
						}
					} else {
						if ((totalCount > items.size()) && lastReturnCount != 0) {
							loadBoards(false);
						} else if((combinedTotalCount > items.size()) && lastReturnCount != 0) {
							loadNearbyMore(false);
						} else {
							footView.setVisibility(View.GONE);
							rightList.removeFooterView(footView);
						}
					}
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
}
