/*
 * Runs the circle tab: a pull-to-refresh list with a banner header, the user's subscribed circles
 * loaded page by page, and up to three recommended circles appended below them. A refresh first
 * loads banner threads in GetBoardTask. That task then starts GetHomeSubscribeBoardListTask when a
 * token is present, or getRecommendTask otherwise, and the list task may start the recommendation
 * task once its last page arrives. tmpData holds the subscribed rows, hotBbsForumData the
 * recommendations not yet joined, and allForumData the concatenation handed to the adapter, so
 * each change rebuilds allForumData from the other two. Row taps open thread-list screens, joins
 * end in joinLogic, and per-circle thread counts are kept through a local DAO to drive the
 * tv_last_num badge.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.adapter.BbsCricleAdapter;
import com.elrimex.elrimex.circle.ui.CreateCircleActivity;
import com.elrimex.elrimex.circle.ui.FindSearchActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ForumTool;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddRecommendRequestData;
import com.elrimex.elrimex.communication.data.AddRecommendResponseData;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.BbsForumData;
import com.elrimex.elrimex.communication.data.CircleBBsHotRequestData;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetBbsCricleRequestData;
import com.elrimex.elrimex.communication.data.GetBbsCricleResponseData;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.model.NetRequestParam;
import com.elrimex.elrimex.util.ShareStatic;
import com.elrimex.elrimex.view.AbsMyHeaderTransformer;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Acts as listener for pull refresh, its own buttons and those the adapter reports, list
 * scrolling, banner taps, and the verification dialog's buttons.
 */
public class BbsFragment extends BaseBBsFragment implements OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener, ImagePagerAdapter.BannerListener,
		DialogInterface.OnClickListener {

	private PullToRefreshLayout refreshView;
	private ListView listView;
	private IndexBanner myBanner;
	private View mView = null;
	private View headerView = null;
	private TextView btn_createcricle, btn_type;
	private RelativeLayout reLyt;
	/**
	 * Subscribed circles accumulated across loaded pages; page 1 clears it and joinLogic inserts
	 * newly joined circles into it.
	 */
	private List<CircleBBsItemResponseData> tmpData = new ArrayList<CircleBBsItemResponseData>();
	/**
	 * Banner entries built by getBoardResultData; null when there is nothing to show.
	 */
	private List<Object> bannerData = null;
	private ImageLoader mImageLoader;
	private BbsCricleAdapter adapter;
	/**
	 * Request code for the thread-list screens; onActivityResult does not act on it.
	 */
	private int requestCode = 1;
	/**
	 * Request code for the login screen opened to verify a mobile number; onActivityResult copies
	 * the returned mobile into ShareStatic.hisInfo.
	 */
	private final int RZ_RCODE = 48;
	private TextView tv_lv_footer;
	private View footer;
	private LinearLayout lineLyt;
	private LinearLayout ll_search_circle;
	private BbsCircleDao bbsCircleDao;
	/**
	 * Ids of circles on the most recently loaded subscription page, the fid as text or the bid
	 * when fid is 0; getRecommendTask uses it to mark recommendations the user already joined.
	 */
	private List<String> joinId = new ArrayList<String>();
	/**
	 * Token seen at the last load; onResume compares it with the current one to trigger a full
	 * reload.
	 */
	private String token = "";
	/**
	 * 从图的搜索到的所有热门推荐的兴趣圈子
	 */
	private List<CircleBBsItemResponseData> hotAllBbsForumData = new ArrayList<CircleBBsItemResponseData>();
	/**
	 * 尚未关注的热门推荐兴趣圈子，换一批时从中随机选取
	 */
	private List<CircleBBsItemResponseData> hotBbsForumData = new ArrayList<CircleBBsItemResponseData>();
	/**
	 * 当前显示的3个热门兴趣推荐
	 */
	private List<CircleBBsItemResponseData> hotBbsForumShowData = new ArrayList<CircleBBsItemResponseData>();
	/**
	 * Starts true and is re-checked in doJoinIn only while true, so after one logged-in check it
	 * stays false for this fragment.
	 */
	private boolean isTourists = true;
	/**
	 * 所有需要显示的关注和3个热门推荐的数据
	 */
	private List<CircleBBsItemResponseData> allForumData = new ArrayList<CircleBBsItemResponseData>();

	/**
	 * 记录页码
	 */
	private int pageNum = 1;
	/**
	 * Rows per subscription page, and also the size threshold that decides whether a hot section
	 * is shown.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Last tapped row, set before the null check in the click handler.
	 */
	private CircleBBsItemResponseData circleBBsItemClickData;
	/**
	 * 是否存在热门推荐数据
	 */
	private int exist_hot_data_flag = -1;
	private TextView tv_search_note;
	/**
	 * Snapshot of the city name; onResume reloads the list when the application's city differs
	 * from it.
	 */
	private String cityName = "";

	/**
	 * Creates the image loader and snapshots token and city; a failing DAO construction is only
	 * logged, leaving bbsCircleDao null for later calls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageLoader = new ImageLoader(getActivity(), ImageLoader.Asynchronism.ON,
				ImageLoader.AutoRecycled.ON, ImageCache.CacheType.ON);

		// cityName starts as "", so this fills it on first creation.
		if ("".equals(cityName)) {
			cityName = mApplication.mAppContent.getCityName();
		}
		token = mApplication.mAppContent.getToken();
		try {
			bbsCircleDao = new BbsCircleDao(mApplication.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates and wires the view only the first time; later calls reuse mView and redo only the
	 * pull-to-refresh setup, so list contents and running tasks survive view re-creation.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mView == null) {
			mView = inflater.inflate(R.layout.bbs_layout, null);
			initHeadView(inflater);
			refreshView = (PullToRefreshLayout) mView
					.findViewById(R.id.refreshView);
			listView = (ListView) mView.findViewById(R.id.list);
			btn_createcricle = (TextView) mView
					.findViewById(R.id.btn_createcricle);
			btn_type = (TextView) mView.findViewById(R.id.btn_type);
			initFootView();

			listView.setOnScrollListener(this);
			// parent.getAdapter() is the header-aware wrapper, so the position already counts the
			// banner header, and getItem returns null for header and footer positions, which the
			// null check below handles.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// isOnClickOne debounces taps: it stays set for one second after a navigation
					// so a double tap opens one screen; the null and business paths clear it at
					// once.
					if (isOnClickOne == false) {
						isOnClickOne = true;
						Adapter nowAdapter = parent.getAdapter();
						CircleBBsItemResponseData circleBBsItemResponseData = (CircleBBsItemResponseData) nowAdapter
								.getItem(position);
						circleBBsItemClickData = circleBBsItemResponseData;
						if (circleBBsItemResponseData == null) {
							isOnClickOne = false;
							return;
						}
						// Board type 8 rows go to the business thread list and skip the statistics
						// call and the one-second lock.
						if (circleBBsItemClickData.getBoard_type() == 8) {
							doBusinessClick(circleBBsItemResponseData);
							updateLastNum(circleBBsItemResponseData, view);
							isOnClickOne = false;
							return;
						}
						// recom_type "2" rows are interest groups opened by bid; all others are
						// forums opened by fid.
						if ("2".equals(circleBBsItemResponseData.getRecom_type())) {
							homeSubscribeClick(circleBBsItemResponseData);
						} else {
							mybbsClick(circleBBsItemResponseData);
						}
						// Recommended rows are not tracked as subscriptions, so their badge is
						// left alone.
						if (!circleBBsItemResponseData.isHot()) {
							updateLastNum(circleBBsItemResponseData, view);
						}
						// 延时1秒设置此标识
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								isOnClickOne = false;
							}
						}, 1000);
					}
				}
			});

			adapter = new BbsCricleAdapter(activity);

			// The adapter gets this fragment as its click listener; onClick handles ids that are
			// not wired up in this class.
			adapter.setOnClickListen(this);
			setTitleBar();
			// initData(true) starts the banner-then-list chain; the adapter is attached later, in
			// GetBoardTask.
			initData(true);
			setListener();
		} else {
			setTitleBar();
		}

		// A reused mView may still be attached to the previous container, and adding a view that
		// already has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	private boolean isOnClickOne;

	/**
	 * The DAO update runs first; if it throws, the count copy and badge hiding are skipped.
	 * Otherwise every current thread counts as seen: total_tid_num is copied into lastNowTidNum
	 * and the tapped view's tv_last_num is hidden.
	 */
	private void updateLastNum(CircleBBsItemResponseData circleBBsItemClickData,
			View view) {
		try {
			bbsCircleDao.updateData(circleBBsItemClickData);
			circleBBsItemClickData.setLastNowTidNum(circleBBsItemClickData
					.getTotal_tid_num());
			TextView tv = (TextView) view.findViewById(R.id.tv_last_num);
			tv.setVisibility(View.GONE);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	private void initHeadView(LayoutInflater inflater) {

		headerView = inflater.inflate(R.layout.bbs_headerview_layout, null);
		myBanner = (IndexBanner) headerView.findViewById(R.id.banner);
		ll_search_circle = (LinearLayout) headerView
				.findViewById(R.id.ll_search_circle);
		tv_search_note = (TextView) headerView
				.findViewById(R.id.tv_search_note);
		initConfig();
	}

	/**
	 * Reads json.txt through CommonUtil.getConfigTxt and, when its searchName is non-empty, uses
	 * it as the search hint; a missing key or malformed text throws JSONException, which is logged
	 * and keeps the layout's text.
	 */
	private void initConfig() {

		String jsonStr = CommonUtil.getConfigTxt(activity, "json.txt");
		if (!"".equals(jsonStr)) {

			try {
				JSONObject homePageJo = new JSONObject(jsonStr);
				String searchName = homePageJo.getString("searchName");
				if (!CommonUtil.isEmpty(searchName)) {
					tv_search_note.setText(searchName);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The footer starts hidden; GetHomeSubscribeBoardListTask shows it only while more pages
	 * remain, and tapping its textView2 loads the next page.
	 */
	private void initFootView() {
		footer = LayoutInflater.from(activity)
				.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		tv_lv_footer = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		tv_lv_footer.setOnClickListener(this);
		footer.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		// Ends any running refresh indicator before pausing, so it is not left spinning when the
		// user returns.
		if (null != refreshView) {
			refreshView.setRefreshComplete();
		}
		StatService.onPause(getActivity());
		super.onPause();
	}

	@Override
	public void onRefreshStarted(View arg0) {
		refreshView.setRefreshing(true);
		new GetBoardTask().execute();
		Log.i("测试", "下拉");
	}

	/**
	 * 请求网络
	 */
	private void initData(boolean isRefreshBanner) {
		// isRefreshBanner true runs the banner request, which itself starts the list request;
		// false skips the banner and starts the list request directly: the subscription list when
		// a token exists, recommendations otherwise.
		refreshView.setRefreshing(true);
		if (isRefreshBanner) {
			new GetBoardTask().execute();
		} else {
			if (!mApplication.mAppContent.getToken().equals("")) {
				new GetHomeSubscribeBoardListTask().execute();
			} else {
				new getRecommendTask().execute();
			}
		}

		// The profile request (cmd 282) is skipped only when the token is empty and the user id is
		// 0; ioHandle stores the cmd 282 reply in ShareStatic.hisInfo, which doCreateCricle needs.
		if (!("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent
				.getUserId() == 0)) {
			NetRequestParam param = new NetRequestParam();

			{
				param.cmd = 282; // 请求cmd
				param.requestData = new GetMyInfoRequestData();
				mLoadData.netGetRequest(param, handler);
			}
		}
	}

	private void setListener() {

		btn_createcricle.setOnClickListener(this);
		btn_type.setOnClickListener(this);
		ll_search_circle.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mImageLoader.setESystime();
		boolean isRefresh = false;

		// Any token change reloads everything including the banner; resetting exist_hot_data_flag
		// from 1 to -1 lets the list task decide again whether a hot section belongs.
		if (!token.equals(mApplication.mAppContent.getToken())) {
			if (1 == exist_hot_data_flag) {
				exist_hot_data_flag = -1;
			}
			pageNum = 1;
			initData(true);
			token = mApplication.mAppContent.getToken();
		}

		Log.e("------->", "1111111111111");
		// A changed city or the application's refresh flag reloads the list without the banner;
		// the flag is cleared here so it fires once. If the token check above also fired, two
		// loads start.
		if (!cityName.equals(mApplication.mAppContent.getCityName())) {
			cityName = mApplication.mAppContent.getCityName();
			isRefresh = true;
		}
		if (mApplication.mAppContent.isNeedRefreshSBS()) {
			isRefresh = true;
			mApplication.mAppContent.setNeedRefreshSBS(false);
		}
		if (isRefresh) {
			// Clearing hotBbsForumData together with the flag makes the list task fetch
			// recommendations again, since it only fetches when the pool is empty.
			if (1 == exist_hot_data_flag) {
				hotBbsForumData.clear();
				exist_hot_data_flag = -1;
			}
			pageNum = 1;
			initData(false);
		}
	}

	@Override
	public void click(int position, List<Object> imageList) {

		// Banner tap: records the position and opens the entry's url through WebviewLoadUtil; a
		// failing cast or load is caught and logged.
		if (imageList != null && imageList.get(position) != null) {// 当选择的页面图片不为空
			try {
				BannerBean bannerBean = (BannerBean) imageList.get(position);
				statistics.content = "770003" + "_" + position;
				LoadData.getInstance().statisticsDate(statistics, false);
				WebviewLoadUtil.addWebviewLoadJS(getActivity(),
						bannerBean.getUrl());
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View v) {
		// textView2 is the footer's load-more text; the other ids come from the header, the
		// layout, or views the adapter reports through setOnClickListen.
		switch (v.getId()) {
		case R.id.ll_search_circle:
			doSearch();
			break;
		case R.id.btn_type:
			statistics("400731");
			gotoInterestGroupActivity("");
			break;
		case R.id.btn_createcricle:
			statistics("400732");
			doCreateCricle();
			break;
		case R.id.rl_more:
			statistics("400733");
			gotoInterestGroupActivity("");
			break;
		case R.id.ll_next:// 换一批
			statistics("400734");
			doNext();
			break;
		case R.id.img_circle_join_in:
			statistics("400735");
			doJoinIn(v);
			break;
		case R.id.textView2:
			doLvMore();
			break;
		}
	}

	/**
	 * Shows another batch by rebuilding allForumData as the subscribed rows plus a fresh random
	 * draw; with an empty pool the previous hotBbsForumShowData is appended again.
	 */
	private void doNext() {
		try {
			Log.i("测试", "doNext");
			allForumData.clear();
			allForumData.addAll(tmpData);
			if (!hotBbsForumData.isEmpty()) {
				doRandHotData(hotBbsForumShowData);
			}
			allForumData.addAll(hotBbsForumShowData);
			adapter.setList(allForumData);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void doCreateCricle() {
		// Not logged in means an empty token and user id 0. Otherwise creation needs the cached
		// profile: nothing happens while ShareStatic.hisInfo is null, prestige must pass isOverV9,
		// and an empty mobile opens the verification dialog handled by onClick(DialogInterface,
		// int).
		if (("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent
				.getUserId() == 0)) {// 未登录
			Intent intent = new Intent(activity, OtherWayLoginActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
		} else {

			if (ShareStatic.hisInfo != null) {
				boolean isOver = isOverV9(Integer.parseInt(""
						+ ShareStatic.hisInfo.getUser().getPrestige()));
				if (!isOver) {
					alarmDialog(R.string.app_name,
							R.string.circle_creater_lower_v9);
					return;
				} else if (CommonUtil.isEmpty(ShareStatic.hisInfo.getUser()
						.getMobile())) {
					showTowDialog(R.string.circle_creater_verify,
							R.string.circle_creater_verify_confirm, this);
					return;

				} else {
					Intent intent = new Intent(activity,
							CreateCircleActivity.class);
					startActivity(intent);
				}

			}
		}
	}

	private void doSearch() {
		statistics("770002");
		Intent i = new Intent(getActivity(), FindSearchActivity.class);
		i.putExtra("fromView", "BbsFragment");
		startActivity(i);
	}

	private void doLvMore() {
		// Only one paging task held in this field runs at a time: a new one starts when none
		// exists or the last has finished, so repeated scroll events during a load add nothing.
		// Tasks started from initData and GetBoardTask are not stored here.
		if (getHomeSubscribeBoardListTask == null
				|| getHomeSubscribeBoardListTask.getStatus() == AsyncTask.Status.FINISHED) {
			getHomeSubscribeBoardListTask = new GetHomeSubscribeBoardListTask();
			getHomeSubscribeBoardListTask.execute();
		}
	}

	private void doJoinIn(View v) {
		// The login state is re-read only while the user was last seen as a tourist; a tourist is
		// sent to the login screen instead of joining.
		if (isTourists) {// 之前是游客，重新检查登录状态
			if (("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent
					.getUserId() == 0)) {// 未登录
				isTourists = true;
			} else {
				isTourists = false;
			}
		}
		if (isTourists) {// 游客，执行关注前需要进行登录
			Intent intent = new Intent(activity, OtherWayLoginActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
		} else {
			joinClick(v);
		}
	}

	/**
	 * 去往兴趣圈子列表
	 * 
	 * @param tagName
	 *            需要默认跳转的标签名
	 */
	private void gotoInterestGroupActivity(String tagName) {
		// Both callers in this class pass an empty tag, so no tag_name extra is sent.
		Intent intent = new Intent(activity, InterestGroupActivity.class);
		if (CommonUtil.isNotEmpty(tagName)) {
			intent.putExtra("tag_name", tagName);
		}
		startActivity(intent);
	}

	/**
	 * 记录统计数据
	 * 
	 * @param content
	 *            统计内容
	 * @param cls
	 *            未使用
	 */
	private void goToActivity(String content, Class<?> cls) {
		statistics.content = content;
		LoadData.getInstance().statisticsDate(statistics, false);
	}

	private void homeSubscribeClick(
			CircleBBsItemResponseData finallEntity) {
		// If bid is not numeric the exception is swallowed after the statistics call, and the
		// screen still opens, without the bid and isfav extras.
		Intent intent = new Intent();
		try {
			statistics.content = "770084" + "_" + finallEntity.getBid();
			LoadData.getInstance().statisticsDate(statistics, false);
			intent.putExtra("fromAddress", "圈子");
			intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
			intent.putExtra("isfav", finallEntity.isSubscribe() ? 1 : 0);
		} catch (Exception e) {
		}
		intent.setClass(getActivity(), InterestGroupThreadListActivity.class);
		startActivityForResult(intent, requestCode);
	}

	private void doBusinessClick(
			CircleBBsItemResponseData finallEntity) {
		// Opens the business thread list by bid without a result code; this parse is not in a try,
		// so bid must be numeric text.
		Intent intent = new Intent();
		intent.putExtra("fromAddress", "圈子");
		intent.setClass(getActivity(), BusinessGroupThreadListActivity.class);
		intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
		startActivity(intent);
	}

	private void mybbsClick(CircleBBsItemResponseData finallEntity) {
		statistics.content = "980001" + "_" + finallEntity.getCity_name() + "_"
				+ finallEntity.getFid();
		LoadData.getInstance().statisticsDate(statistics, false);
		// fid 164 opens a fixed web page through WebviewLoadUtil instead of the native forum list.
		if (164 == finallEntity.getFid()) {
			WebviewLoadUtil.addWebviewLoadJS(getActivity(),
					"http://www.forum.example/wap/love/list-164-1.html");
		} else {
			Intent intent = new Intent();
			intent.putExtra("fromAddress", "圈子");
			intent.putExtra("cityName", finallEntity.getCity_name());
			intent.putExtra("forumName", finallEntity.getName());
			intent.putExtra("fid", finallEntity.getFid());
			intent.putExtra("isFav", finallEntity.isSubscribe() ? 1 : 0);
			intent.setClass(getActivity(), ForumThreadsListActivity.class);
			startActivityForResult(intent, requestCode);
		}
	}

	private void hobbyClick(BbsForumData finallEntity) {
		// BbsForumData carries fid as text: "0" means an interest group opened by bid, anything
		// else a forum opened by city and fid, whose parse is not guarded.
		Intent intent = new Intent();
		intent.putExtra("fromAddress", "圈子");
		if (!"0".equals(finallEntity.getFid())) {
			statistics.content = "770010" + "_" + finallEntity.getCity() + "_"
					+ finallEntity.getFid();
			LoadData.getInstance().statisticsDate(statistics, false);
			intent.putExtra("cityName", finallEntity.getCity());
			intent.putExtra("forumName", finallEntity.getName());
			intent.putExtra("fid", Long.parseLong(finallEntity.getFid()));
			intent.setClass(getActivity(), ForumThreadsListActivity.class);
		} else {
			try {
				statistics.content = "770009" + "_" + finallEntity.getBid();
				LoadData.getInstance().statisticsDate(statistics, false);
				intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
				intent.putExtra("isfav", false);
			} catch (Exception e) {
			}
			intent.setClass(getActivity(),
					InterestGroupThreadListActivity.class);
		}

		startActivityForResult(intent, requestCode);
	}

	private void joinClick(View v) {
		// The row entity comes from the clicked view's tag. An fid of 0 means an interest group
		// joined by bid through AddHobbyTask; otherwise ForumTool handles the forum and joinLogic
		// runs when it fires its listener.
		final CircleBBsItemResponseData finallEntity = (CircleBBsItemResponseData) v
				.getTag();
		if (0 == finallEntity.getFid()) {
			statistics.content = "770011" + "_" + finallEntity.getBid();
			LoadData.getInstance().statisticsDate(statistics, false);
			new AddHobbyTask().execute(finallEntity, v);
		} else {
			statistics.content = "770087" + "_" + finallEntity.getCity_name()
					+ "_" + finallEntity.getFid();
			LoadData.getInstance().statisticsDate(statistics, false);

			ForumTool forumTool = new ForumTool();
			forumTool.seHItListener(new ForumTool.AddMyForumsTaskListener() {

				@Override
				public void click() {

					joinLogic(finallEntity);
				}
			});

			try {
				forumTool.setData(Long.valueOf(finallEntity.getFid()),
						finallEntity.getCity_name(), getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * doInBackground maps the reply to 1 on success, to 2 on error code 2050302, and to null
	 * otherwise; onPostExecute runs joinLogic for 1 and 2 alike. data is written in the background
	 * and read in onPostExecute, which AsyncTask runs after doInBackground.
	 */
	private class AddHobbyTask extends AsyncTask<Object, Object, Long> {
		private CircleBBsItemResponseData data;

		@Override
		protected Long doInBackground(Object... params) {
			AddRecommendRequestData requestData = new AddRecommendRequestData();
			data = (CircleBBsItemResponseData) params[0];
			requestData.setBid(data.getBid());
			ApiAccessor accessor = new ApiAccessor(getActivity(), 2);
			AddRecommendResponseData responseData = (AddRecommendResponseData) accessor
					.execute(requestData);

			if (responseData != null && responseData.isSuccess())
				return 1L;
			else if (responseData != null
					&& responseData.getError() == 2050302L)
				return 2L;
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null && (result == 1L || result == 2L)) {
				joinLogic(data);
			}
		}
	}

	/**
	 * 关注执行入口
	 * 
	 * @param finallEntity
	 */
	private void joinLogic(CircleBBsItemResponseData finallEntity) {
		// Moves a joined circle from the recommendations into the subscribed list: the entity
		// leaves the hot pool, and a clone marked subscribed and not hot is inserted into tmpData.
		Log.i("测试", "joinLogic");
		hotBbsForumData.remove(finallEntity);
		CircleBBsItemResponseData cloneObj = finallEntity.clone();
		cloneObj.setSubscribe(true);
		cloneObj.setHot(false);
		// The old first and last rows lose their edge flags so that only the rebuilt list's ends
		// carry them.
		if (tmpData.size() > 0) {
			tmpData.get(0).setIsFirstOne("false", false);
			tmpData.get(tmpData.size() - 1).setIsLastOne("false");
			cloneObj.setIsFirstOne("false", false);
		}
		// Insertion point is the first row not owned by the logged-in user, keeping the user's own
		// circles on top. Example: uids [me, me, other] put the clone at index 2. When logged out,
		// row 0 qualifies; if every row is the user's, or tmpData is empty, iSelect stays 0.
		int iSelect = 0;
		for (int i1 = 0; i1 < tmpData.size(); i1++) {
			if (!(mApplication.mAppContent.getUserId() == tmpData.get(i1)
					.getUid() && !mApplication.mAppContent.getToken().equals(
					""))) {
				iSelect = i1;
				break;
			}
		}
		tmpData.add(iSelect, cloneObj);

		allForumData.clear();
		allForumData.addAll(tmpData);
		// get(0) cannot fail here because the clone was just added.
		allForumData.get(0).setIsFirstOne("true", false);
		allForumData.get(allForumData.size() - 1).setIsLastOne("true");
		try {
			// The original entity, not the clone, is stored in the DAO.
			bbsCircleDao.createIfNotExists(finallEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A new batch of up to three is drawn from the shrunken pool; if the pool is now empty, no
		// hot rows are appended.
		hotBbsForumShowData.clear();
		if (!hotBbsForumData.isEmpty()) {
			Log.i("测试", "hotBbsForumData.isEmpty()==" + hotBbsForumData.isEmpty());
			doRandHotData(hotBbsForumShowData);
		}
		allForumData.addAll(hotBbsForumShowData);
		adapter.setList(allForumData);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		// Handles the verification dialog from doCreateCricle whichever button is reported,
		// opening the login screen in verification mode under RZ_RCODE.
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		intent.putExtra("renzhen", "renzhen");
		startActivityForResult(intent, RZ_RCODE);
	}

	@Override
	protected void doErrorInfo(Message msg) {

	}

	@Override
	protected void ioHandle(int cmd, Object obj) {
		// Only cmd 282, the profile reply requested in initData, is handled; it becomes the shared
		// profile read by doCreateCricle and onActivityResult.
		switch (cmd) {
		case 282:
			ShareStatic.hisInfo = (GetMyInfoResponseData) obj;
			break;
		default:
			break;
		}
	}

	/**
	 * 随机热门推荐数据
	 */
	private void doRandHotData(
			List<CircleBBsItemResponseData> hotBbsForumShowData) {
		// Callers invoke this only with a non-empty pool, which the small-pool branch needs
		// because it reads element 0. The parameter shadows the field of the same name, and every
		// caller passes that field.
		hotBbsForumShowData.clear();
		// Pools of up to three are shown whole and in order.
		if (hotBbsForumData.size() <= 3) {
			for (CircleBBsItemResponseData tmp : hotBbsForumData) {
				tmp.setIsFirstOne("false", false);
				hotBbsForumShowData.add(tmp);
			}
			hotBbsForumShowData.get(0).setIsFirstOne("true", false);
		} else {
			// Larger pools are sampled without repetition from a copy, so the pool keeps its
			// items; with 5 items the draws pick from 5, then 4, then 3 remaining.
			ArrayList<CircleBBsItemResponseData> tmpList = new ArrayList<CircleBBsItemResponseData>();
			tmpList.addAll(hotBbsForumData);
			int i = 0;
			while (i < 3) {
				CircleBBsItemResponseData tmpObj = tmpList.remove(Math.abs(new Random()
						.nextInt())
						% tmpList.size());
				// Each drawn row loses its first-row flag and only element 0 regains it; these are
				// the pool's own objects, so the flags change there too.
				tmpObj.setIsFirstOne("false", false);
				hotBbsForumShowData.add(tmpObj);
				i++;
			}
			hotBbsForumShowData.get(0).setIsFirstOne("true", true);
		}
	}

	/**
	 * Last paging task started by doLvMore, kept so it can tell whether one is still running.
	 */
	GetHomeSubscribeBoardListTask getHomeSubscribeBoardListTask;

	/**
	 * Loads recommendations; a reply whose code is not 1 becomes null, which only ends the refresh
	 * indicator.
	 */
	private class getRecommendTask extends
			AsyncTask<Integer, Void, CircleBBsHotResponseData> {
		@Override
		protected CircleBBsHotResponseData doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(getActivity(), false);
			CircleBBsHotRequestData requestData = new CircleBBsHotRequestData();
			CircleBBsHotResponseData responseData = (CircleBBsHotResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null && responseData.getCode() != 1) {
				responseData = null;
			}

			return responseData;
		}

		@Override
		protected void onPostExecute(CircleBBsHotResponseData responseData) {
			Log.i("测试", "热门推荐数据加载完成");
			if (responseData != null) {
				try {
					// Flag 1 records that a hot section exists; later pages then append a fresh
					// draw from the cached pool without refetching.
					exist_hot_data_flag = 1;// 存在热门兴趣推荐的数据
					hotBbsForumData.clear();
					allForumData.clear();
					hotBbsForumShowData.clear();
					hotAllBbsForumData.clear();
					// Each item goes to hotAllBbsForumData. A recom_type "1" item is matched
					// against joinId by fid, and a "2" item by bid; matches are marked subscribed
					// and kept out of the pool. Example: a type "1" item with fid 12 is excluded
					// when joinId holds "12".
					for (CircleBBsItemResponseData tmp : responseData
							.getReturn_list()) {
						Log.i("测试",
								"tmp.getRecom_type()===" + tmp.getRecom_type() + ",fid="
										+ tmp.getFid() + ",bid=" + tmp.getBid()
										+ ",joinId.contains(tmp.getFid())"
										+ joinId.contains("" + tmp.getFid())
										+ ",joinId.contains(tmp.getBid())"
										+ joinId.contains("" + tmp.getBid()));
						hotAllBbsForumData.add(tmp);
						if ("1".equals(tmp.getRecom_type())
								&& joinId.contains("" + tmp.getFid())) {
							tmp.setSubscribe(true);
						} else if ("2".equals(tmp.getRecom_type())
								&& joinId.contains("" + tmp.getBid())) {
							tmp.setSubscribe(true);
						} else {
							tmp.setSubscribe(false);
							tmp.setHot(true);
							hotBbsForumData.add(tmp);
						}
					}
					// Subscribed rows come first, the last of them flagged, then up to three hot
					// rows; the load-more footer is removed.
					allForumData.addAll(tmpData);
					if (!allForumData.isEmpty()) {
						allForumData.get(allForumData.size() - 1).setIsLastOne(
								"true");
					}
					if (!hotBbsForumData.isEmpty()) {
						doRandHotData(hotBbsForumShowData);
					}
					allForumData.addAll(hotBbsForumShowData);
					adapter.setList(allForumData);
					listView.removeFooterView(footer);
					if (null != refreshView) {
						refreshView.setRefreshComplete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (null != refreshView) {
					Log.i("当前数据", "执行完成！！！");
					refreshView.setRefreshComplete();
				}
			}
		}
	}

	/**
	 * Fetches one page of the user's subscribed circles for all cities and merges it into tmpData;
	 * on the last page it also decides whether a hot-recommendation section follows.
	 */
	private class GetHomeSubscribeBoardListTask extends
			AsyncTask<Integer, Void, GetBbsCricleResponseData> {

		@Override
		protected GetBbsCricleResponseData doInBackground(Integer... params) {
			// 当翻页时，只提交请求，不处理数据，由主线程处理
			ApiAccessor jsonAccessor = new ApiAccessor(getActivity(), false);
			GetBbsCricleRequestData requestData = new GetBbsCricleRequestData();
			requestData.setPage(pageNum);
			requestData.setPerPage(PAGE_SIZE);
			requestData.setCityName("AllCity");
			Log.i("测试", pageNum + "," + PAGE_SIZE);
			GetBbsCricleResponseData responseData = (GetBbsCricleResponseData) jsonAccessor
					.execute(requestData);
			return responseData;
		}

		@Override
		protected void onPostExecute(GetBbsCricleResponseData responseData) {
			// Page 1 starts a fresh list even when the reply is null.
			if (1 == pageNum) {
				tmpData.clear();
			}
			Log.i("测试", "数据加载完成");
			if (responseData != null) {
				List<CircleBBsItemResponseData> listTemp = new ArrayList<CircleBBsItemResponseData>();
				listTemp.clear();
				listTemp.addAll(responseData.getReturn_list());
				// joinId is rebuilt from this page only, using fid when it is non-zero and bid
				// otherwise.
				joinId.clear();
				int isAddJoinId = listTemp.size();
				try {
					for (CircleBBsItemResponseData tmp : responseData
							.getReturn_list()) {
						Log.i("测试", "fid==" + tmp.getFid() + ",bid=="
								+ tmp.getBid());
						if (0 != tmp.getFid()) {
							joinId.add("" + tmp.getFid());
						} else {
							joinId.add("" + tmp.getBid());
						}
						// Rows already in the DAO keep their stored total_tid_num as lastNowTidNum
						// and are no longer first-seen; new rows are inserted so later loads can
						// compare counts. A DAO error aborts the loop, and this page's rows are
						// then not added to tmpData.
						CircleBBsItemResponseData dbTmp = bbsCircleDao
								.queryItem(tmp);
						if (dbTmp != null) {
							tmp.isFrist = false;
							tmp.setLastNowTidNum(dbTmp.getTotal_tid_num());
						} else {
							bbsCircleDao.createIfNotExists(tmp);
						}
						Log.i("测试", tmp.getName() + ","
								+ tmp.getLastNowTidNum() + ","
								+ tmp.getTotal_tid_num() + "," + tmp.isFrist);
					}

					tmpData.addAll(listTemp);
				} catch (Exception e) {
					e.printStackTrace();
				}
				allForumData.clear();
				allForumData.addAll(tmpData);
				if (!allForumData.isEmpty()) {
					allForumData.get(0).setIsFirstOne("true", false);
				}
				// maxPage is the page count rounded up: total_count 45 gives 45/20.0 = 2.25, so 3.
				// A total of 0 gives 0, so page 1 already counts as the last.
				double maxPage = Math.ceil(responseData.getTotal_count()
						/ (PAGE_SIZE + .0));
				Log.i("值", pageNum + "---" + maxPage + ",总页数=="
						+ responseData.getTotal_count());
				if (pageNum >= maxPage) {
					footer.setVisibility(View.GONE);

					listView.removeFooterView(footer);

					{
						if (!allForumData.isEmpty()) {
							allForumData.get(allForumData.size() - 1)
									.setIsLastOne("true");
						}
						adapter.setList(allForumData);
						Log.i("测试", "exist_hot_data_flag=====" + exist_hot_data_flag);
						// When all subscriptions fit in one page and the flag is still -1,
						// recommendations are fetched if none are cached; otherwise the flag
						// becomes 1. More rows than one page set it to 0, meaning no hot section.
						if (tmpData.size() <= PAGE_SIZE) {
							if (-1 == exist_hot_data_flag) {
								if (hotBbsForumData.isEmpty()) {
									new getRecommendTask().execute();
								} else {
									exist_hot_data_flag = 1;// 存在热门兴趣推荐的数据
								}
							}
						} else {
							if (-1 == exist_hot_data_flag) {
								exist_hot_data_flag = 0;
							}
						}
						// With flag 1 on page 1 recommendations are fetched again, and that task
						// ends the refresh; on later pages a new draw from the cached pool is
						// appended locally. When getRecommendTask was started above with the flag
						// still -1, neither branch runs and that task ends the refresh.
						if (1 == exist_hot_data_flag) {
							if (1 == pageNum) {
								new getRecommendTask().execute();
							} else {
								if (!hotBbsForumData.isEmpty()) {
									if (!allForumData.isEmpty()) {
										allForumData.get(allForumData.size() - 1)
												.setIsLastOne("true");
									}
									if (!hotBbsForumData.isEmpty()) {
										doRandHotData(hotBbsForumShowData);
									}
									allForumData.addAll(hotBbsForumShowData);
									adapter.setList(allForumData);
								}
								if (null != refreshView) {
									Log.i("当前数据", "执行完成！！！");
									refreshView.setRefreshComplete();
								}
							}
						} else if (exist_hot_data_flag == 0) {
							if (null != refreshView) {
								Log.i("当前数据", "执行完成！！！");
								refreshView.setRefreshComplete();
							}
							return;
						}
					}
				} else {
					// More pages remain: pageNum advances for the next doLvMore and the footer is
					// shown. Example with total 45: page 1 leaves 20 rows and the flag at -1, page
					// 2 brings 40 rows and sets it to 0, and page 3 is the last, so no hot rows
					// appear.
					if (null != refreshView) {
						Log.i("当前数据", "20执行完成！！！");
						refreshView.setRefreshComplete();
					}

					pageNum = pageNum + 1;
					footer.setVisibility(View.VISIBLE);
					if (-1 == exist_hot_data_flag) {
						if (tmpData.size() > PAGE_SIZE) {
							exist_hot_data_flag = 0;
						}
					}
					adapter.setList(allForumData);
				}
			} else {
				// A failed request only ends the refresh indicator, keeping the rows already
				// shown.
				if (null != refreshView) {
					refreshView.setRefreshComplete();
				}
			}
		}
	}

	/**
	 * Ensures the banner header is added to the list only once across repeated GetBoardTask runs.
	 */
	private boolean isAddHeaderView = false;

	/**
	 * Fetches up to five stuck threads of a fixed board for the banner; a failed or empty reply
	 * becomes null.
	 */
	private class GetBoardTask extends
			AsyncTask<Integer, Void, GetBoardListResponseData> {

		@Override
		protected GetBoardListResponseData doInBackground(Integer... params) {
			GetBoardListRequestData requestData = new GetBoardListRequestData();
			requestData.setPage(1);
			requestData.setPerPage(5);
			requestData.setStick(1);
			requestData.setBid("48601436249696206");
			ApiAccessor accessor = new ApiAccessor(getActivity());
			GetBoardListResponseData boardList = (GetBoardListResponseData) accessor
					.execute(requestData);
			if (boardList == null || boardList.getTotal_count() <= 0) {
				boardList = null;
			}
			return boardList;
		}

		@Override
		protected void onPostExecute(GetBoardListResponseData result) {

			// The footer is re-added if an earlier load removed it. Header and footer are attached
			// before setAdapter, which older platform versions require.
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footer);
			}
			footer.setVisibility(View.GONE);
			if (!isAddHeaderView) {
				listView.addHeaderView(headerView, null, false);
				isAddHeaderView = true;
			}
			bannerData = getBoardResultData(result);
			listView.setAdapter(adapter);
			// Old rows are cleared and pageNum reset so that the list task that follows starts at
			// page 1.
			tmpData.clear();
			allForumData.clear();
			adapter.notifyDataSetChanged();

			pageNum = 1;
			Log.i("测试", "轮播图加载完毕，开始获取列表数据！");
			// The banner rotates every 8000 ms and reports taps to click(); without entries it is
			// hidden.
			if (bannerData != null && bannerData.size() > 0) {
				myBanner.setImgData((List) bannerData);
				myBanner.setInterval(8000);
				myBanner.setBannerListener(BbsFragment.this);
				myBanner.setVisibility(View.VISIBLE);
			} else {
				myBanner.setVisibility(View.GONE);
			}

			// Chains the list load: subscriptions when a token exists, recommendations otherwise.
			if (!mApplication.mAppContent.getToken().equals("")) {
				new GetHomeSubscribeBoardListTask().execute();
			} else {
				new getRecommendTask().execute();
			}
		}
	}

	/**
	 * 构建轮播图数据
	 * 
	 * @param result
	 * @return
	 */
	private List<Object> getBoardResultData(GetBoardListResponseData result) {

		// Returns null for a null reply or an empty thread list, or else one BannerBean per
		// thread, pairing its show url with its first picture url passed through
		// CommonUtil.ImgToAtt3Size with "m480x180". A null thread list ends in the catch with an
		// empty list, which GetBoardTask also treats as no banner.
		List<Object> resultData = new ArrayList<Object>();

		if (result == null) {
			resultData = null;
		} else {
			try {
				List<GetBoardListResponseData.BoardThreadList> boardListTemp = result
						.getBoard_thread_list();
				Log.i("轮播图", "boardListTemp==" + boardListTemp.size());
				if (boardListTemp == null || boardListTemp.size() == 0) {
					resultData = null;
				} else {
					for (int i = 0; i < boardListTemp.size(); i++) {
						BannerBean b = new BannerBean();
						b.setImageurl(CommonUtil.ImgToAtt3Size(
								boardListTemp.get(i).getFirst_pic_url(),
								"m480x180"));
						b.setUrl(boardListTemp.get(i).getShow_url());
						resultData.add(b);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultData;
	}

	private void setTitleBar() {
		// Sets up pull-to-refresh on refreshView with a 44 dp header in the title text color and
		// this fragment as listener; any child view can start a pull.
		AbsMyHeaderTransformer headerTransformer = new AbsMyHeaderTransformer();
		headerTransformer.setmProgressDrawableColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setmTextColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setmContentHeight(DensityUtil.dp2px(getActivity(),
				44));
		Options options = Options.create().headerTransformer(headerTransformer)
				.build();
		ActionBarPullToRefresh.from(getActivity())
				// Mark All Children as pullable
				.options(options).allChildrenArePullable().listener(this)
				.setup(refreshView);
		headerTransformer.setContentBackgroundColor(Color.WHITE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Pauses banner auto-scroll while a finger drags the list and resumes it when the list
		// comes to rest; a fling changes nothing.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			myBanner.stopAutoScroll();
		}

		if (scrollState == SCROLL_STATE_IDLE) {
			myBanner.startAutoScroll();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads the next page once the last adapter position, footer included, is on screen and
		// the footer is visible, meaning more pages remain. Example: header, 20 rows and footer
		// give totalItemCount 22, so last visible position 21 calls doLvMore, which ignores calls
		// while a load runs.
		int lastItemid = listView.getLastVisiblePosition();
		if ((lastItemid + 1) == totalItemCount) {
			if (totalItemCount > 0 && footer.getVisibility() == View.VISIBLE) {
				doLvMore();
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the verification result is handled: a non-empty mobile extra updates the cached
		// profile that doCreateCricle checks, so the next creation attempt passes that step.
		// ShareStatic.hisInfo is expected to be set, as it was when the dialog opened.
		if (requestCode == RZ_RCODE && null != data) {
			String backData = data.getStringExtra("mobile");
			if (CommonUtil.isNotEmpty(backData)) {
				ShareStatic.hisInfo.getUser().setMobile(backData);
			}
		}
	}

	/**
	 * 判断点击的圈子是否属于热门推荐
	 * 
	 * @param circleBBsItemClickData2
	 * @return true说明点击的圈子在热门推荐列表中
	 */
	private boolean exitsHots(
			CircleBBsItemResponseData circleBBsItemClickData2) {
		// Matches by recom_type first, then by fid for type "1" or by bid for type "2"; other
		// types never match. The clicked item's recom_type must be non-null, since equals is
		// called on it.
		boolean isHot = false;
		for (CircleBBsItemResponseData tmp : hotAllBbsForumData) {
			if (circleBBsItemClickData2.getRecom_type().equals(
					tmp.getRecom_type())) {
				if ("1".equals(tmp.getRecom_type())) {
					if (tmp.getFid() == circleBBsItemClickData2.getFid()) {
						isHot = true;
						break;
					}
				} else if ("2".equals(tmp.getRecom_type())) {
					if (tmp.getBid().equals(circleBBsItemClickData2.getBid())) {
						isHot = true;
						break;
					}
				}

			}
		}
		return isHot;
	}

}
