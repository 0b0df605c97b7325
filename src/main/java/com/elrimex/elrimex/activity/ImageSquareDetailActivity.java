/*
 * Shows one board's album feed as a paged list under a collapsing cover header, with join, share
 * and post actions. onCreate builds the views, reads the intent and starts the first refresh.
 * loadAlbumList keeps one current AlbumListTask, and its result updates page, totalPage,
 * totalCount and albums, which the scroll listener reads to decide when to fetch the next page. A
 * successful refresh also replaces boardInfo, redraws the header and then fetches the user's board
 * permissions, which postThread and the thread-detail intents use. Clicks go through one debounced
 * listener, and an upload-finished broadcast restarts the refresh.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BaseItemAdapter;
import com.elrimex.elrimex.circle.base.ui.BbsThreadListBaseActivity;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.task.BoardPermTask;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 晒图广场的详情页面
 * 
 */
public class ImageSquareDetailActivity extends BbsThreadListBaseActivity implements OnRefreshListener{
	private PullToRefreshLayout pullToRefreshLayout;
	private final String PAGE_NAME = "ImageSquareDetail";
	private ListView listView;
	private View footView;
	private TextView footTextView;
	private LinearLayout footLineLayout;
	private ThreadListAdapter threadAdapter;
	private View topView;
	private long boardId;
	private String bidPyName;
	private boolean advThread;
	private RelativeLayout topBarLayout;
	private ImageView bgImage;
	private TextView titleView;
	private View backView;
	private View shareView;
	private View joinView;
	private ImageButton sendButton;
	/**
	 * Header geometry set in setupTopView: the cover is 45% of screen width, the inner title area
	 * is 80% of that, and the bar is 44dp; e.g. width 1080 gives coverHeight 486 and
	 * coverInnerHeight 388, and at density 3 barHeight is 132.
	 */
	private int screenWidth = 0, coverHeight = 0, coverInnerHeight = 0, barHeight = 0;
	/**
	 * scrollRange is how far the header can scroll before the fixed bar takes over (486 - 132 =
	 * 354 in the example); scrollDelta is the negative shrink of the header title over that range
	 * (132 - 388 = -256).
	 */
	private int scrollRange, scrollDelta;
	private TopViewHolder topHolder;
	/**
	 * Permission flags filled by loadBoardPerm after a successful refresh with a token; they stay
	 * false until then.
	 */
	boolean isAdmin, isForward, isBlack, isPublish;
	private PullHeaderTransformer headerTransformer;
	private final int REQUEST_POST = 12;
	private final int REQUEST_JOIN = 11;
	private final int REQUEST_THREAD = 1;
	private String cityName = "";
	boolean statsReported = false;
	/**
	 * Subscription state: -1 when unknown from the intent, 1 when joined, 0 when not joined;
	 * postThread joins first unless it is 1.
	 */
	int isFav = -1;
	/**
	 * Latest list task only; loadAlbumList checks its status to drop or cancel it.
	 */
	private AlbumListTask albumListTask;
	boolean hasPermissions = true;
	/**
	 * Set on each accepted click and cleared 500 ms later, so taps in between are ignored.
	 */
	boolean clickLocked;
	private AlbumInfo currentAlbum = null;
	/**
	 * Next page to request; reset to 1 on refresh and set to the server's page + 1 after each
	 * response.
	 */
	private int page = 1;
	private int totalPage;
	private int totalCount;
	private String orderBy = "publish";
	/**
	 * Guards scroll-triggered loading; cleared while a scroll load runs and set again when any
	 * load finishes or is cancelled.
	 */
	private boolean canLoadMore = true;
	/**
	 * Becomes true after the first successful response; postThread does nothing before that.
	 */
	protected boolean loaded = false;
	private BoardwCategory boardCategory = null;
	/**
	 * Cover URL from the intent's board; refreshBoardInfo reloads the image only when the server's
	 * cover differs from it.
	 */
	private String cover = "";
	
	/**
	 * Board info from the latest successful refresh; null until then.
	 */
	private BoardwCategory boardInfo = null;
	/**
	 * Backing list shared with the adapter; cleared on each successful refresh and appended for
	 * each page.
	 */
	private List<AlbumInfo> albums = new ArrayList<AlbumInfo>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_square_detail);
		
		initViews();
		
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_UPLOAD_FINNISH");
		registerReceiver(refreshReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}

	//将包头布局也放入进来
	private void initViews() {
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
		listView = (ListView) findViewById(R.id.list);
		backView = findViewById(R.id.back);
		joinView = findViewById(R.id.join);
		shareView = findViewById(R.id.share);
		topBarLayout = (RelativeLayout) findViewById(R.id.top_view);
		bgImage = (ImageView) findViewById(R.id.bg_img);
		titleView = (TextView) findViewById(R.id.title);
		sendButton = (ImageButton) findViewById(R.id.btn_send_tie);
		
		// Extras must be read before setupTopView, which uses boardCategory to fill the header
		// early.
		readIntentExtras();
		
		setupTopView();
		setupFootView();
		setupPullToRefresh();
		setupListView();
		
		bindClickListeners();
		
		// The first load is a refresh; setupPullToRefresh has already shown the spinner that
		// onAlbumListLoaded ends.
		loadAlbumList(true, false);
	}

	@Override
	public void onRefreshStarted(View view) {
		loadAlbumList(true, false);
	}

	private void readIntentExtras() {
		// A bid of 0 means the board comes from the serialized "data" extra instead.
		boardId = getIntent().getLongExtra("bid", 0);
		advThread = getIntent().getBooleanExtra("advThread", false);
		bidPyName = getIntent().getStringExtra("bidPYName");
		cityName = getIntent().getStringExtra("cityName");
		isFav = getIntent().getIntExtra("isFav", -1);
		// Users whose group id is "50" or "60" get hasPermissions false, which blocks posting and
		// is passed on to thread details.
		if("50".equals(mApplication.mAppContent.getUserGroupId()) || "60".equals(mApplication.mAppContent.getUserGroupId())){
			hasPermissions = false;		
		}
		
		if (boardId == 0) {
			boardCategory = (BoardwCategory)getIntent().getSerializableExtra("data");
			if (boardCategory != null) {
				boardId = boardCategory.getBid();
				//暂存封面地址
				cover = boardCategory.getCover();
				// A null cover is stored as "" for the later comparison in refreshBoardInfo.
				if (cover == null) {
					cover = "";
				}
			}
		}
		
		// Reports the page statistic once if the board id is already known; otherwise
		// onAlbumListLoaded reports it after a refresh resolves the id.
		if (!statsReported && boardId > 0) {
			setStatistics("401074_" + boardId);
			statsReported = true;
		}
	}

	private void setupTopView() {
		screenWidth = CommonUtils2.getScreenInfo(this).s_width;
		coverHeight = (int)(screenWidth * 0.45);
		coverInnerHeight = (int)(coverHeight * 0.8);
		barHeight = CommonUtils2.dipToPx(this, 44);
		scrollRange = coverHeight - barHeight;
		scrollDelta = barHeight - coverInnerHeight;
		
		topBarLayout.getLayoutParams().height = barHeight;
		titleView.getLayoutParams().height = barHeight;
		
		((RelativeLayout.LayoutParams)bgImage.getLayoutParams()).bottomMargin = barHeight - coverHeight;
		
		// The header scrolls with the list as its header view; TopViewHolder keeps its views so
		// the scroll listener can resize them.
		topView = getLayoutInflater().inflate(R.layout.image_square_detail_topview, null);
		topHolder = new TopViewHolder(topView);
		topHolder.topViewLayout.getLayoutParams().height = coverHeight;
		topHolder.titleView.getLayoutParams().height = coverInnerHeight;
		// Content block height is coverHeight / 1.95, e.g. 486 / 1.95 gives 249 px.
		topHolder.contentLayout.getLayoutParams().height = (int)(coverHeight / 1.95);

		// With a board from the intent, the header is filled right away instead of waiting for the
		// response.
		if (boardCategory != null) {
			showCover(boardCategory.getCover(), bgImage);
			showCover(boardCategory.getCover(), topHolder.bgImage);
			
			titleView.setText(boardCategory.getName());
			topHolder.titleView.setText(boardCategory.getName());
			
			topHolder.contentView.setText(boardCategory.getDescription());
			String desc = CommonUtils2.formatCount(boardCategory.getVisit_num()).concat("人阅读   ").concat(CommonUtils2.formatCount(boardCategory.getTid_num())).concat("人晒图");
			topHolder.descView.setText(desc);
			topHolder.descLayout.setVisibility(View.VISIBLE);
		}
		
		
	}

	private void setupFootView() {
		getLayoutInflater();
		footView = LayoutInflater.from(this).inflate(R.layout.footview, null);
		footTextView = (TextView) footView.findViewById(R.id.textView2);
		footLineLayout = (LinearLayout) footView.findViewById(R.id.lineLyt);
		footLineLayout.setVisibility(View.GONE);
		// The footer text is the retry control shown after a failed load; tapping it swaps to the
		// loading line and requests the next page as a load-more.
		footTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				footLineLayout.setVisibility(View.VISIBLE);
				footTextView.setVisibility(View.GONE);
				loadAlbumList(false, true);
			}
		});
	}

	private void setupPullToRefresh() {
		
		headerTransformer = new PullHeaderTransformer();
		headerTransformer.setHeaderTextColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setRefreshingTextColor(getResources().getColor(R.color.title_base_txt));
		// A color of 0 is fully transparent, so the pull header has no background of its own.
		headerTransformer.setHeaderBackgroundColor(0);
		
		Options options = Options.create()
			.headerTransformer(headerTransformer)
			.build();
		
		// allChildrenArePullable lets the pull start from any child, including the list.
		ActionBarPullToRefresh.from(this)
			.options(options)
			.allChildrenArePullable()
			.listener(this)
			.setup(pullToRefreshLayout);
		
		
		headerTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
		
		// Spinner shown at once for the initial load started at the end of initViews.
		pullToRefreshLayout.setRefreshing(true);
	}

	private void setupListView() {
		// Header is added before setAdapter, as older Android versions require, and it shifts item
		// positions by one.
		listView.addHeaderView(topView);
		threadAdapter = new ThreadListAdapter(this);
		threadAdapter.setList(albums);
		threadAdapter.setOnViewClickListener(clickListener);
		listView.setAdapter(threadAdapter);
		
		listView.addFooterView(footView);
		listView.setOnScrollListener(new ScrollListener());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// parent.getAdapter() is the header/footer wrapping adapter, so position counts
				// the header; tapping the header or footer yields null, which the next check
				// skips.
				AlbumInfo albumInfo = (AlbumInfo) parent.getAdapter().getItem(position);
				if (null != albumInfo) {
					// Items with source 10 carry their own URL and open it instead of a thread.
					if (10 == albumInfo.getSource()) {
						//URL跳转
						UrlOpener.open(ImageSquareDetailActivity.this,
								albumInfo.getGo_to_url());
					} else {
						long fid = albumInfo.getThreadDetail().getFid();
						long tid = albumInfo.getThreadDetail().getTid();
						// When the embedded thread detail lacks fid or tid, the album's own fid
						// and ref_tid name the thread.
						if (fid == 0 || tid == 0) {
							fid = albumInfo.getFid();
							tid = albumInfo.getRef_tid();
						}
						
						Intent intent = new Intent(ImageSquareDetailActivity.this, ThreadDetailActivity.class);
						intent.putExtra("bid", boardId);
						intent.putExtra("tid", tid);
						intent.putExtra("groupTid", albumInfo.getTid());
						intent.putExtra("fid", fid);
						// Replying is allowed only with group permission and no blacklist on this
						// board.
						intent.putExtra("hasPermissions",hasPermissions && !isBlack);
						intent.putExtra("replies", albumInfo.getThreadDetail().getReplies());
						intent.putExtra("cname", albumInfo.getCity_name());
						intent.putExtra("isAdm", false);
						if (!"0".equals(albumInfo.getStick())) {
							intent.putExtra("isTop", true);
						}
						intent.putExtra("isShowAddBack",false);
						// isTop is true for any stick value other than "0".
						if(!"0".equals(albumInfo.getStick())){
							intent.putExtra("isTop", true);
						} else {
							intent.putExtra("isTop", false);
						}
						
						// An OK result for REQUEST_THREAD triggers a refresh in onActivityResult.
						startActivityForResult(intent, REQUEST_THREAD);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						setStatistics("400816_" + albumInfo.getCity_name() + "_" + fid + "_" + albumInfo.getTid());
					}
				}
			}
		});
	}

	private void bindClickListeners() {
		backView.setOnClickListener(this.clickListener);
		shareView.setOnClickListener(this.clickListener);
		joinView.setOnClickListener(this.clickListener);
		sendButton.setOnClickListener(this.clickListener);
		topHolder.backView.setOnClickListener(this.clickListener);
		topHolder.shareView.setOnClickListener(this.clickListener);
		topHolder.joinView.setOnClickListener(this.clickListener);
	}
	
	/**
	 * 加入圈子
	 */
	private void joinBoard() {
		// Passes REQUEST_JOIN, a code onActivityResult answers with a refresh when the result is
		// OK and a user id is set.
		if(checkLogin(REQUEST_JOIN)) {
			new JoinBoardTask(boardId, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					// The task reports a Boolean success flag.
					boolean isSuccess = (Boolean)result;
					onJoinResult(isSuccess, true);
				}
			}).execute();
		}
	}
	
	/**
	 * isNotify controls only the toast; postThread joins silently before it goes on.
	 */
	private void onJoinResult(boolean isSuccess, boolean isNotify) {
		if (isSuccess) {
			boardInfo.setSubscribe(true);
			isFav = 1;
			
			// Flags app-wide that the user's subscriptions changed.
			mApplication.mAppContent.setSubscribeChanged(true);
			
			joinView.setVisibility(View.GONE);
			topHolder.joinView.setVisibility(View.GONE);
			if (isNotify) {
				Toast.makeText(this, "加入成功", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void openImageSquare() {
		startActivity(new Intent(this, ImageSquareActivity.class));
		setStatistics("400815");
	}
	
	//分享散帖
	private void shareThread(AlbumInfo albumInfo) {
		WebOpenJavaScriptInterface javaScriptInterface = new WebOpenJavaScriptInterface(this);
		String webUrl = new String();
		if(10 == albumInfo.getSource()){
			webUrl = albumInfo.getGo_to_url();
		} else {
			long threadTid = albumInfo.getTid();
			// Thread ids: the thread detail's pair when both are non-zero, else the album's fid
			// and ref_tid when both are non-zero, else the album tid with the board id.
			long threadFid = boardId;
			if (albumInfo.getThreadDetail().getFid() != 0 && albumInfo.getThreadDetail().getTid() != 0) {
				threadTid = albumInfo.getThreadDetail().getTid();
				threadFid = albumInfo.getThreadDetail().getFid();
			} else if(albumInfo.getFid() != 0 && albumInfo.getRef_tid() != 0) {
				threadTid = albumInfo.getRef_tid();
				threadFid = albumInfo.getFid();
			}
			webUrl = CommonUtils2.buildThreadUrl(albumInfo.getCity_name(),threadFid, threadTid);
		}
		
		javaScriptInterface.share(albumInfo.getSubject(), webUrl,
				albumInfo.getContent(), albumInfo.getFirst_pic_url());
	}
	
	private void openThreadDetail(AlbumInfo albumInfo) {
		if (checkLogin(REQUEST_JOIN)) {
			if (10 == albumInfo.getSource()) {
				// Source-10 items take no replies, so only a toast is shown.
				CommonUtils2.showToast("该内容不支持回帖", ImageSquareDetailActivity.this);
			} else {
				long fid = albumInfo.getThreadDetail().getFid();
				long tid = albumInfo.getThreadDetail().getTid();
				if (fid == 0 || tid == 0) {
					fid = albumInfo.getFid();
					tid = albumInfo.getRef_tid();
				}
				Intent intent = new Intent(this,
						ThreadDetailActivity.class);
				intent.putExtra("bid", boardId);
				intent.putExtra("pid", 1L);
				intent.putExtra("tid", tid);
				intent.putExtra("groupTid", albumInfo.getTid());
				intent.putExtra("fid", fid);
				intent.putExtra("replies",
						albumInfo.getThreadDetail().getReplies());
				intent.putExtra("hasPermissions", hasPermissions && !isBlack);
				intent.putExtra("cname", albumInfo.getCity_name());
				intent.putExtra("isAdm", false);
				if (!"0".equals(albumInfo.getStick())) {
					intent.putExtra("isTop", true);
				}
				intent.putExtra("isShowAddBack", false);
				startActivityForResult(intent,
						REQUEST_THREAD);
				overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
			}
		}
	}
	
	private void openUserHome(AlbumInfo albumInfo) {
		if (albumInfo != null) {
			if (checkLogin(REQUEST_JOIN)) {
				Intent intent = new Intent(this,
						HisHomeActivity.class);
				// The author comes from the album itself for source 10, otherwise from its thread
				// detail.
				if (albumInfo.getSource() == 10) {
					intent.putExtra("hisUid",
							albumInfo.getAuthor().getUid());
				} else {
					intent.putExtra("hisUid", albumInfo
							.getThreadDetail().getAuthor()
							.getUid());
				}
				intent.putExtra("mCityName",
						albumInfo.getCity_name());
				startActivity(intent);

				overridePendingTransition(
						R.anim.post_push_up,
						R.anim.post_push);
			}
		}
	}
	
	/**
	 * 分享圈子
	 */
	private void shareBoard() {
		// Does nothing until a refresh has loaded boardInfo.
		if (boardInfo != null) {
			WebOpenJavaScriptInterface javaScriptInterface = new WebOpenJavaScriptInterface(this);
			String boardUrl = CommonUtils2.buildBoardUrl(boardInfo.getBid());
			String messageText = "该话题有".concat(CommonUtils2.formatCount(boardInfo.getVisit_num())).concat("人正在围观，赶紧去看看吧");
			// The share image is the board cover at a 120x120 size.
			String imageUrl = CommonUtils2.buildSizedImageUrl(boardInfo.getCover(), "120x120");
			javaScriptInterface.share(boardInfo.getName(), boardUrl, messageText, imageUrl, "1");
			
			setStatistics("400814");
		}
	}
	
	/**
	 * 发贴
	 */
	protected void postThread() {
		// Needs a loaded list and a logged-in user.
		if (loaded && checkLogin(REQUEST_JOIN)) {
			// Not a member yet: join first, then call postThread again; a successful join sets
			// isFav to 1, so the second call takes the posting branch.
			if (isFav != 1) {
				new JoinBoardTask(boardId,
						new ResultCallback() {
							@Override
							public void onResult(Object result) {
								boolean isSuccess = (Boolean) result;
								if (isSuccess) {
									onJoinResult(true, false);
									postThread();
								}
							}
						}).execute();

			} else {
				setStatistics("400001_" + boardId);
				// Posting needs no blacklist, group permission, and publish, admin or forward
				// rights.
				if (!isBlack && hasPermissions
						&& (isPublish || isAdmin || isForward)) {
					Intent intent = new Intent(this,
							PostActivity.class);
					if (boardInfo != null) {
						intent.putExtra("fName", boardInfo.getName());
					}
					intent.putExtra("isShowFname", false);
					intent.putExtra("mBid", boardId);
					intent.putExtra("isGroupThread", true);
					intent.putExtra("dominCity", "hangzhou");
					startActivityForResult(intent,
							REQUEST_POST);
				} else {
					Toast.makeText(this,
							"你没有该主题的操作权限",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == REQUEST_THREAD || requestCode == REQUEST_JOIN)
				&& resultCode == RESULT_OK && mApplication.mAppContent.getUserId() != 0) {
			loadAlbumList(true, false);
		}
	}
	
	private void goBack(){
		// When the advThread extra was set, back opens the menu activity on its first entry before
		// finishing.
		if(advThread) {
			Intent intent = new Intent();
			intent.setClass(ImageSquareDetailActivity.this, MenuFragmentActivity.class);    					
			intent.putExtra("INTENT_SELECT_MENU", 0);
			intent.putExtra("fromLogin", "no");
			startActivity(intent);
		}
		finish();
	}
	
	private void loadBoardPerm() {
		new BoardPermTask(boardId, new ResultCallback() {
			@Override
			public void onResult(Object result) {
				if (result != null) {
					GetBoardPermResponseData data = (GetBoardPermResponseData) result;
					isAdmin = data.isAdmin();
					// isForward is only ever set to true here, and only for non-admins.
					if (!data.isAdmin() && data.isForward()) {
						isForward = true;
					}
					isBlack = data.isBlack();
					isPublish = data.isPublish();
				}
			}
		}).execute();
	}
	
	protected void loadAlbumList(boolean isRefresh, boolean isLoadMore) {
		// A running refresh wins over a non-refresh request, which is dropped; otherwise the
		// running task is cancelled and its UI state undone (spinner closed for a refresh,
		// canLoadMore restored for a page load) before the new task starts.
		if (albumListTask != null && albumListTask.getStatus() == AsyncTask.Status.RUNNING) {
			if (albumListTask.isRefresh && !isRefresh) {
				return;
			}
			albumListTask.cancel(true);
			if(albumListTask.isRefresh){
				pullToRefreshLayout.setRefreshComplete();
			}else{
				canLoadMore = true;
			}
		}
		
		albumListTask = new AlbumListTask(isRefresh, isLoadMore);
		albumListTask.execute();
	}
	
	/**
	 * Fetches one page of albums off the main thread; onPreExecute and onPostExecute run on the
	 * main thread and share the activity's paging fields.
	 */
	private class AlbumListTask extends AsyncTask<Void, Void, GetAlbumListResponseData> {

		private boolean isRefresh;
		private boolean isLoadMore;
		
		public AlbumListTask(boolean isRefresh, boolean isLoadMore) {
			this.isRefresh = isRefresh;
			this.isLoadMore = isLoadMore;
		}
		
		@Override
		protected void onPreExecute() {
			// Refresh restarts at page 1; a scroll load (neither refresh nor load-more) blocks
			// further scroll loads until it finishes; a footer load-more changes nothing here.
			if (isRefresh) {
				page = 1;
			} else if(!isLoadMore){
				canLoadMore = false;
			}
		}
		
		@Override
		protected GetAlbumListResponseData doInBackground(Void... params) {
			GetAlbumListRequestData requestData = new GetAlbumListRequestData();
			requestData.setOrderBy(orderBy);
			// Asks for 30 items per page with stick 1, by pinyin name when present, else by board
			// id.
			requestData.setPerPage(30);
			requestData.setStick(1);
			if (!TextUtils.isEmpty(bidPyName)) {
				requestData.setBidPYName(bidPyName);
			} else {
				requestData.setBid(boardId);
			}
			requestData.setPage(page);
			
			RequestSender requestSender = new RequestSender(ImageSquareDetailActivity.this);
			return (GetAlbumListResponseData) requestSender.send(requestData);
		}
		
		@Override
		protected void onPostExecute(GetAlbumListResponseData result) {
			onAlbumListLoaded(result);
		}
		
		protected void onAlbumListLoaded(GetAlbumListResponseData result) {
			// Ends the pull spinner for every outcome, success or not.
			pullToRefreshLayout.setRefreshComplete();
			
			if (result != null) {
				loaded = true;
				//更新bid
				boardId = result.getBoardInfo().getBid();
				if (isRefresh) {
					//更新整个页面统计
					if (!statsReported && boardId > 0) {
						setStatistics("401074_" + boardId);
						statsReported = true;
					}
					
					boardInfo = result.getBoardInfo();
					refreshBoardInfo();
					// Clearing happens only after a response arrives, so a failed refresh keeps
					// the old list.
					albums.clear();
				}
				
				totalCount =  result.getTotal_count();
				totalPage = result.getTotal_page();
				// E.g. a response for page 2 with total_page 3 sets page to 3; since totalPage >=
				// page the footer loading line stays visible.
				page = result.getPage() + 1;

				if (result.getReturnList() != null
						&& result.getReturnList().size() > 0) {
					// Image strings are turned into URL lists before the items reach the adapter.
					processAlbumImages(result);
					albums.addAll(result.getReturnList());
					
					
				}
				threadAdapter.notifyDataSetChanged();
				if (totalPage < page) {
					footLineLayout.setVisibility(View.GONE);
				} else {
					footLineLayout.setVisibility(View.VISIBLE);
				}
				footTextView.setVisibility(View.GONE);
				
				if (isRefresh) {
					// Permissions are fetched after each successful refresh, and only when a token
					// is set.
					if (CommonUtils2.isNotEmpty(BaseFragmentActivity.mApplication.mAppContent.getToken())) {
						loadBoardPerm();
					}
				}
			} else {
				// On failure the footer shows the retry text instead of the loading line.
				footTextView.setVisibility(View.VISIBLE);
				footLineLayout.setVisibility(View.GONE);
			}
			// Re-enables scroll loading after success or failure.
			canLoadMore = true;
		}
	}
	
	/**
	 * 载入和刷新圈子信息
	 */
	private void refreshBoardInfo() {
		if (boardInfo != null){
			// Join buttons in both the fixed bar and the header follow the subscription flag.
			if (boardInfo.isSubscribe()) {
				isFav = 1;
				joinView.setVisibility(View.GONE);
				topHolder.joinView.setVisibility(View.GONE);
				
			} else {
				isFav = 0;
				joinView.setVisibility(View.VISIBLE);
				topHolder.joinView.setVisibility(View.VISIBLE);
			}
			titleView.setText(boardInfo.getName());
			topHolder.titleView.setText(boardInfo.getName());
			topHolder.contentView.setText(boardInfo.getDescription());
			String desc = CommonUtils2.formatCount(boardInfo.getVisit_num())
					.concat("人阅读   ")
					.concat(CommonUtils2.formatCount(boardInfo.getTid_num()))
					.concat("人晒图");
			topHolder.descView.setText(desc);
			topHolder.descLayout.setVisibility(View.VISIBLE);
			
			
			// The cover reloads only when it is non-empty and differs from the one shown from the
			// intent.
			if (CommonUtils2.isNotEmpty(boardInfo.getCover()) && !boardInfo.getCover().equals(cover)) {
				showCover(boardInfo.getCover(), bgImage);
				showCover(boardInfo.getCover(), topHolder.bgImage);
			}
		}
	}
	
	/**
	 * Parses each album's JSON images string into sized URLs on its thread detail, plus a picture
	 * count and, for one image, its size.
	 */
	private void processAlbumImages(GetAlbumListResponseData result) {
		CommonUtils utils = new CommonUtils();
		for (AlbumInfo albumInfo : result.getReturnList()) {
			// Skips items without images or with the literal "[]".
			if (albumInfo == null || albumInfo.getImages() == null || "[]".equals(albumInfo.getImages())) {
				continue;
			}
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(albumInfo.getImages());
				if(null != jsonArray && jsonArray.length() != 0) {
					// picNum counts all JSON entries, including ones dropped below.
					albumInfo.getThreadDetail().setPicNum(jsonArray.length());
					ArrayList<String> imgUrlList = new ArrayList<String>();
					for(int i = 0; i < jsonArray.length(); i++) {
						String imgUrl = jsonArray.getString(i).trim();
						// Blank entries and ones starting with '[' are dropped; the rest become
						// m320x image URLs for the item's city.
						if(!imgUrl.startsWith("[") && !("".equals(imgUrl))) {
							imgUrl = CommonUtils2.buildImageUrl(imgUrl, albumInfo.getCity_name(), "m320x");
							imgUrlList.add(imgUrl);
						}				
					}
					// For a single image, the width and height read from its URL (indexes 1 and 2
					// of parseImageSize's result) are stored when both are numeric.
					if(1 == imgUrlList.size()) {
						String firstUrl = imgUrlList.get(0);
						String[] imgWH = utils.parseImageSize(firstUrl);
						if(null != imgWH && imgWH.length >= 3) {
							if(CommonUtils2.isNumeric(imgWH[2])&&CommonUtils2.isNumeric(imgWH[1])) {
								albumInfo.getThreadDetail().setHight(Integer.valueOf(imgWH[2]));
								albumInfo.getThreadDetail().setWidth(Integer.valueOf(imgWH[1]));
							}
						}
					}
					albumInfo.getThreadDetail().setPicList(imgUrlList);	
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * 晒图广场样式适配器
	 */
	private class ThreadListAdapter extends BaseItemAdapter<AlbumInfo> {
		/**
		 * Top spacing between rows, from the dp_8 dimension.
		 */
		private int itemMargin = getResources()
				.getDimensionPixelOffset(R.dimen.dp_8);;

		public ThreadListAdapter(Activity activity) {
			super(activity);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;

			// The holder is made once per inflated row and reused through the view tag.
			if (null == view) {
				holder = new ViewHolder();

				view = getLayoutInflater().inflate(
						R.layout.interest_thread_item1, parent, false);

				bindViewHolder(holder, view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			
			AlbumInfo albumInfo = (AlbumInfo) getItem(position);

			String userImageUrl = "";
			String userName = "";
			String postTime = "";
			
			// Reset to the default first, so a recycled row never keeps the previous author's
			// avatar.
			holder.avatarImage.setImageResource(R.drawable.default_new);
			if (10 != albumInfo.getSource()) {
				//服务器给的头像地址可能会空指针
				if (null != albumInfo.getThreadDetail().getAuthor()) {
					userImageUrl = albumInfo.getThreadDetail().getAuthor().getAvatar();
					userName = albumInfo.getThreadDetail().getAuthor()
							.getUser_name();
					postTime = albumInfo.getThreadDetail().getCreated_at();
				}
			} else {
				if(null != albumInfo.getAuthor()) {
					userImageUrl = albumInfo.getAuthor()
							.getAvatar();
					userName = albumInfo.getAuthor().getUser_name();
					postTime = albumInfo.getCreated_at();
				}
			}

			String content = albumInfo.getContent();
			// Falls back to the subject when the content is empty.
			if (CommonUtils2.isEmpty(content)) {
				content = albumInfo.getSubject();
			}

			ArrayList<String> imageUrlList =  albumInfo.getThreadDetail().getPicList();
			long fid = albumInfo.getThreadDetail().getFid();
			long tid = albumInfo.getThreadDetail().getTid();
			if (fid == 0 || tid == 0) {
				fid = albumInfo.getFid();
				tid = albumInfo.getRef_tid();
			}
			
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.itemLayout.getLayoutParams();
			// The first item has no top margin; later ones get itemMargin.
			if(position == 0) {
				params.setMargins(0, 0, 0, 0);
			} else {
				params.setMargins(0, itemMargin, 0, 0);
			}
			
			Bundle bundle = null;
			// The bundle stays null when there are no images, and bindImages gets null.
			if(imageUrlList != null && imageUrlList.size() > 0) {
				//将帖子的一系列信息存入bundle
				 bundle = new Bundle();
				 bundle.putStringArrayList("surl", albumInfo.getThreadDetail().getPicList());
				 bundle.putString("cityName",albumInfo.getCity_name());
				 bundle.putString("title",albumInfo.getSubject());
				 bundle.putString("content", albumInfo.getContent());
				 bundle.putLong("fid",fid);
				 bundle.putLong("tid",tid);
				 bundle.putString("pid",String.valueOf(albumInfo.getThreadDetail().getFirst_pid()));
				 
			}
			//用户头像，姓名，发贴时间，
			bindAuthor(holder,
					userImageUrl, userName, postTime, position,albumInfo);
			//帖子标签
			bindTags(holder, albumInfo.getThread_tags());

			bindAddress(holder, albumInfo.getAddress());
			//帖子标题，内容等信息
			bindContent(holder, albumInfo.getSubject(), content);
			
			//分享，赞，回复
			bindActions(holder, albumInfo.getThreadDetail().getReplies(), albumInfo.getZanCount(), albumInfo.isZan(), albumInfo, view);

			//配图
			bindImages(holder, bundle,albumInfo.getThreadDetail().getWidth(),albumInfo.getThreadDetail().getHight());
			
			return view;
		}
		
		@Override
		protected void bindViewHolder(ViewHolder holder, View item) {
			super.bindViewHolder(holder, item);
			
			holder.scoreText = (TextView) item.findViewById(R.id.thread_score);

			holder.shareLayout = (LinearLayout) item.findViewById(R.id.yeka_share_layout);
			holder.zanLayout = (LinearLayout) item.findViewById(R.id.yeka_zan_layout);
			holder.zanImage = (ImageView) item.findViewById(R.id.yeka_zan);
			holder.zanText = (TextView) item.findViewById(R.id.yeka_zan_text);
			holder.commentLayout = (LinearLayout) item.findViewById(R.id.yeka_comment_layout);

			holder.itemLayout = (LinearLayout) item.findViewById(R.id.item_layout);
		}
		
	}
	


	private ViewClickListener clickListener = new ViewClickListener() {
		@Override
		public void onClick(View view) {
			// Debounce: only the first tap within 500 ms is handled.
			if (!clickLocked) {
				clickLocked = true;
				// Header, top bar and row views all share this listener; any id not listed opens
				// the image detail.
				switch(view.getId()) {
				case R.id.back:
					goBack();
					break;
				case R.id.share:
					shareBoard();
					break;
				case R.id.join:
					joinBoard();
					break;
					
				case R.id.btn_send_tie:
					//发贴
					postThread();
					break;
				// These row views carry their AlbumInfo as the view tag; the avatar keeps it under
				// tag_first.
				case R.id.username_textview:
				case R.id.created_time:
					openUserHome((AlbumInfo)view.getTag());
					break;
					
				case R.id.go_img_square:
					//打开晒图广场
					openImageSquare();
					break;
				case R.id.mobile_forumlist_img_avatar:
					openUserHome(((AlbumInfo)view.getTag(R.id.tag_first)));
					break;

				case R.id.yeka_share_layout:
					shareThread((AlbumInfo)view.getTag());
					break;

				case R.id.yeka_comment_layout:
					openThreadDetail((AlbumInfo)view.getTag());
					break;
				case R.id.yeka_zan_layout:
					zanAfterRealNameCheckForBid(view, cityName, isBlack, boardId);
					break;
				default:
					openImageDetail(view);
					break;
				}
				
				// The lock is released 500 ms later on the main thread, whether or not the action
				// started anything.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						clickLocked = false;
					}
				}, 500);
			}
		}
	};
	
	//监听滑动事件
	private class ScrollListener implements  AbsListView.OnScrollListener{
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// The collapsing effect applies only while the first list row, the header view, is on
			// screen.
			if (firstVisibleItem == 0 && view.getChildAt(0) != null) {
				// The header's negative top gives the scrolled distance, e.g. a top of -100 means
				// scrollY 100.
				int scrollY = -view.getChildAt(0).getTop();
				if (scrollY < scrollRange) {
					topBarLayout.setVisibility(View.GONE);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)topHolder.topViewLayout.getLayoutParams();
					// Shifting the header down by scrollY with a matching negative bottom margin
					// keeps it pinned while the list scrolls.
					if (scrollY != params.topMargin && scrollY >= 0) {
						params.topMargin = scrollY;
						params.bottomMargin = -scrollY;
						topHolder.topViewLayout.setLayoutParams(params);
						
						// The title shrinks from coverInnerHeight to barHeight across scrollRange;
						// with the example numbers, scrollY 0 gives 256 + 132 = 388, scrollY 177
						// gives 128 + 132 = 260, and scrollY 354 gives 132.
						topHolder.titleView.getLayoutParams().height = (int) (-(scrollRange - scrollY) / (float)scrollRange * scrollDelta + barHeight);
						topHolder.topViewLayout.requestLayout();
					}
				} else {
					// Past scrollRange the fixed bar takes over from the header.
					topBarLayout.setVisibility(View.VISIBLE);
				}
			} else {
				topBarLayout.setVisibility(View.VISIBLE);
			}
			
			// Loads the next page when the last row (the footer) shows, fewer items than the
			// server total are listed, pages remain and no scroll load is pending.
			if (listView.getLastVisiblePosition() + 1 == totalItemCount 
					&& totalItemCount > 0
					&& totalCount > threadAdapter.getCount()
					&& totalPage >= page
					&& canLoadMore) {
				loadAlbumList(false, false);
			}
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	
	/**
	 * 上传完成后刷新列表
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if (action.equals("ACTION_UPLOAD_FINNISH")) {

				int uploadTag = intent.getIntExtra("postFinishTag", -1);

				// Only postFinishTag 1 triggers the refresh; a missing extra reads as -1.
				if (uploadTag == 1) {// 上传成功即刷新.
					pullToRefreshLayout.setRefreshing(true);
					loadAlbumList(true, false);
				}
				
			}

		}
	};
	
	private void showCover(String cover, ImageView view) {
		// The URL is formatted before loading, and displayOptions shows the placeholder while
		// loading or on failure.
		cover = CommonUtils2.formatCoverUrl(cover);
		ImageLoader.getInstance().displayImage(cover, view, displayOptions);
	}

	/**
	 * Holds the header's views so setup, refresh and scrolling can change them without new
	 * lookups.
	 */
	private class TopViewHolder {
		private View backView;
		private View shareView;
		private View joinView;
		private LinearLayout contentLayout;
		private RelativeLayout descLayout;
		private RelativeLayout topViewLayout;
		private ImageView bgImage;
		private TextView titleView;
		private TextView contentView;
		private TextView descView;
		
		public TopViewHolder(View view) {
			backView = view.findViewById(R.id.back);
			shareView = view.findViewById(R.id.share);
			joinView = view.findViewById(R.id.join);
			topViewLayout = (RelativeLayout) view.findViewById(R.id.top_view);
			bgImage = (ImageView) view.findViewById(R.id.bg_img);
			titleView = (TextView) view.findViewById(R.id.title);
			contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
			descLayout = (RelativeLayout) view.findViewById(R.id.desc_layout);
			
			contentView = (TextView) view.findViewById(R.id.content);
			descView = (TextView) view.findViewById(R.id.desc);
		}
		
	}
	
	/**
	 * One placeholder drawable for loading, failure and empty URI; images are cached in memory and
	 * on disk.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.shaitu_top)
			.showImageOnFail(R.drawable.shaitu_top)
			.showImageForEmptyUri(R.drawable.shaitu_top)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new SimpleBitmapDisplayer())
			.build();
}
