/*
 * Shows the members of one board, fetched 20 per page from the server and filtered by the keyword
 * typed in the search box, in a swipe-menu list with pull-to-refresh and load-more paging. On
 * start, and again on each resume for a logged-in user, BoardPermTask fetches the viewer's
 * permissions on the board, which set isAdmin or isForwardMember. MemberAdapter turns those flags
 * and each member's board_perm into a row view type, and menuCreator builds the swipe menu for
 * that type. onMenuItemClick maps a tapped menu item to a blacklist call, an add vice-admin task
 * or a delete vice-admin task, which update or reload the list. The list tasks share the members
 * list and the page, hasMore and totalCount fields, and the back button returns the last total
 * member count as the "memberNum" extra.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.AddBoardViceAdminRequestData;
import com.elrimex.elrimex.communication.data.AddBoardViceAdminResponseData;
import com.elrimex.elrimex.communication.data.DeleteBoardViceAdminRequestData;
import com.elrimex.elrimex.communication.data.DeleteBoardViceAdminResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidRequestData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidResponseData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidResponseData.UserList;
import com.elrimex.elrimex.task.BlacklistRemoveTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenu;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuAdapter;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuCreator;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuItem;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SimpleDateFormat")
public class FindMemberActivity extends BaseFragmentActivity implements
		SwipeMenuListView.OnMenuItemClickListener {

	private OnlyHeadPullToRefreshView refreshView;
	private SwipeMenuListView listView;
	private ProgressBar progressBar;
	private RelativeLayout emptyLayout;
	private ImageView refreshIcon;
	private TextView emptyText;

	private View footerView;
	private TextView loadMoreText;
	private LinearLayout loadingLayout;
	private RelativeLayout footerContainer;

	/**
	 * The most recent pull-refresh, scroll or button load task; those handlers check it and cancel
	 * it before starting another. Search tasks are never stored here.
	 */
	private FindMemberActivity.MemberListTask loadTask;

	private GetBoardPermResponseData boardPerm;
	/**
	 * Backing list shared by reference with MemberAdapter, so changes made here appear once
	 * notifyDataSetChanged is called.
	 */
	private List<UserList> members = new ArrayList<UserList>();
	private FindMemberActivity.MemberAdapter adapter = null;
	/**
	 * Next page to request. A successful refresh leaves it at 2 and each successful load adds 1,
	 * so after a refresh and one scroll load it is 3.
	 */
	private int page = 1;
	/**
	 * Last response, written on the background thread by loadMembers and read by onMembersLoaded
	 * for the totals and the user list.
	 */
	private GetSubscriberByBidResponseData memberResponse;
	/**
	 * Total count as text, sent back by onBackPressed; stays "0" until a load succeeds.
	 */
	private String memberNum = "0";
	/**
	 * Read from the "membid" intent extra in initViews, 0 when absent; every request sends it.
	 */
	private long boardId = 0;// 板块ID

	/**
	 * Uid of the member whose blacklist item was tapped; it is set before removeFromBlacklist
	 * runs.
	 */
	private long targetUid = 0L;// 目标uid
	/**
	 * Both flags are set only by onBoardPermLoaded: isAdmin when the viewer is admin and forward,
	 * isForwardMember when forward but not admin. Neither is reset to false in this class.
	 */
	private boolean isAdmin = false;// 能否封禁或设置取消副圈主，判断标志
	private boolean isForwardMember = false;// 能否加入黑名单，判断标志

	private DisplayImageOptions displayOptions;

	/**
	 * Gate for scroll-triggered loading: cleared in onPreExecute of a scroll load and set again
	 * when a load finishes or is cancelled, so one scroll gesture cannot start several loads.
	 */
	private boolean hasMore = true;
	/**
	 * Server total_count; scroll loading stops once members.size() reaches it.
	 */
	private long totalCount = 0L;

	/**
	 * Value of the "from" extra, null when absent; "business".equals tolerates null, and the value
	 * "business" reduces the vice-admin menus to the blacklist item alone.
	 */
	private String from = "";// 是否从商圈首页跳转过来

	private View topView; // 顶端View
	private Button searchButton; // 搜索按钮
	private ImageButton clearButton; // 清除按钮
	private AutoCompleteTextView searchEdit; // 搜索框
	/**
	 * Trimmed text captured when a search starts; every later page request, including scroll and
	 * refresh loads, filters by it, so editing the box without searching again does not change the
	 * results.
	 */
	private String searchKeyword = ""; // 要搜索的词

	/**
	 * Builds the swipe menu for a row from the view type chosen by MemberAdapter.getItemViewType;
	 * the four cases must stay in step with getViewTypeCount and with the item indexes that
	 * onMenuItemClick expects.
	 */
	SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

		@Override
		public void create(SwipeMenu menu) {
			switch (menu.getViewType()) {
			case 0:
				// 自己
				buildNoMenuItems(menu);
				break;
			case 1:
				// 可加入黑名单
				buildBlacklistMenu(menu);
				break;
			case 2:
				// 可封禁or设置副圈主
				buildViceAdminMenu(menu);
				break;
			case 3:
				// 可封禁or取消副圈主
				buildCancelViceAdminMenu(menu);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * initFooterView must run before the footer is attached, and initViews before initListeners,
	 * because the listeners use the views it looks up. No member load starts here; the list stays
	 * empty until a search or a pull-refresh.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.find_member_layout);
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		initFooterView(LayoutInflater.from(this));
		initViews();
		initImageOptions();
		// Only a logged-in user (non-empty token and non-zero user id) fetches permissions;
		// otherwise both flags stay false and every row gets type 0, with no swipe menu. onResume
		// sends the same request, so the first display sends it twice.
		if (!"".equals(BaseFragmentActivity.appGlobals.mAppContent.getToken())
				&& BaseFragmentActivity.appGlobals.mAppContent.getUserId() != 0) {
			new FindMemberActivity.BoardPermTask().execute(new Long[0]);// 圈子权限
		}
		adapter = new FindMemberActivity.MemberAdapter(this, members);
		// Attaching the footer before setAdapter makes the list wrap the adapter so footers can be
		// added and removed later; on older Android releases addFooterView after setAdapter is
		// otherwise rejected. Removing it right away keeps it hidden until a load shows it.
		listView.addFooterView(footerView);
		// The list sees SwipeMenuAdapter wrapping MemberAdapter, and the row view types come from
		// MemberAdapter.
		listView.setAdapter(new SwipeMenuAdapter(this, adapter));
		listView.setOnMenuItemClickListener(this);
		listView.removeFooterView(footerView);
		initListeners();
		refreshView
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						// A cancelled AsyncTask never reaches onPostExecute, so the spinner,
						// footer and hasMore cleanup that onMembersLoaded would do has to happen
						// here before cancelling.
						if (loadTask != null
								&& loadTask.getStatus() == AsyncTask.Status.RUNNING) { // 如果任务正在运行
							if (loadTask.refresh) { // 如果是下拉刷新任务需要完成刷新
								refreshView.onRefreshComplete();
							} else { // 如果是加载更多任务则移除footview
								if (listView.getFooterViewsCount() > 0) { // 如果没有这句话，新加载的timeLine就会显示在加载更多按钮和之前的timeLine中间
									listView.removeFooterView(footerView);
								}
								hasMore = true; // 可以点击按钮加载更多，并在结束条目刷新后再次加加载更多按钮
							}
							loadTask.cancel(true); // 取消前面旧任务后再重新开始新任务
						}
						// A refresh always restarts at page 1; with refresh true, onMembersLoaded
						// clears the list and resets page.
						loadTask = new MemberListTask(true);
						loadTask.execute(new Integer[] { 1 }); // 下拉刷新
					}
				});

		listView.setOnScrollListener(new LoadMoreScrollListener());// 加载更多
		
		// Every action except ACTION_UP, ACTION_DOWN included, tells the pull-to-refresh parent
		// not to intercept, so the list keeps its scroll and swipe-menu gestures; ACTION_UP lets
		// the parent intercept again. Returning false leaves the event to the list's own handling.
		listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    refreshView.requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    refreshView.requestDisallowInterceptTouchEvent(false);
                }
                else {
				refreshView.requestDisallowInterceptTouchEvent(true);
			}
                return false;
            }
        });
	}

	/**
	 * Avatars show default_img while loading, on failure and for an empty URI, are cached in
	 * memory and on disk, and decode as RGB_565, which takes two bytes per pixel instead of four.
	 */
	public void initImageOptions() {
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnFail(R.drawable.default_img)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(false).build();
	}

	/**
	 * Inflates the load-more footer once; the load handlers add and remove this same view many
	 * times.
	 */
	private void initFooterView(LayoutInflater layoutInflater) {
		footerView = layoutInflater.inflate(R.layout.footview, null);
		footerContainer = (RelativeLayout) footerView
				.findViewById(R.id.reLyt);
		loadMoreText = (TextView) footerView
				.findViewById(R.id.textView2);
		loadingLayout = (LinearLayout) footerView
				.findViewById(R.id.lineLyt);
		// Starts the next page load; fromButton stops onPreExecute from adding the footer again,
		// since this footer is already on the list.
		loadMoreText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { // 点击加载更多按钮动作
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING) { // 如果任务正在运行
					if (loadTask.refresh) { // 如果是下拉刷新任务需要完成刷新
						refreshView.onRefreshComplete();
					}
					loadTask.cancel(true); // 取消前面旧任务后再重新开始新任务
				}
				loadTask = new MemberListTask(false);
				loadTask.fromButton = true;
				// page already holds the next page to fetch, so it is not incremented here.
				loadTask.execute(new Integer[] { page });
			}
		});
	}

	/**
	 * Besides looking up views, this reads boardId, which every request needs, so it must run
	 * before any task starts.
	 */
	public void initViews() {
		Intent intent = getIntent();
		boardId = intent.getLongExtra("membid", 0);
		refreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
		listView = (SwipeMenuListView) findViewById(R.id.list);
		listView.setMenuCreator(menuCreator);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		emptyLayout = (RelativeLayout) findViewById(R.id.my_no_member);
		refreshIcon = (ImageView) findViewById(R.id.my_member_Refresh);
		emptyText = (TextView) findViewById(R.id.noTxt);
		searchButton = (Button) findViewById(R.id.findsearch_button);
		clearButton = (ImageButton) findViewById(R.id.findsearch_clear);
		// The clear button starts hidden; SearchTextWatcher shows it once the box has text.
		clearButton.setVisibility(View.GONE);
		topView = (View) findViewById(R.id.view_top);
		topView.setVisibility(View.VISIBLE);
		searchEdit = (AutoCompleteTextView) findViewById(R.id.findsearch_text);
		searchEdit.addTextChangedListener(new SearchTextWatcher());// 添加文字监听器
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		// Shows the keyboard after 300 ms from the Timer's own thread; the task cancels the timer
		// after its single run so the thread ends.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) searchEdit
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchEdit, 0);
				timer.cancel();
			}
		}, 300);
	}

	public void initListeners() {
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				searchEdit.setText("");
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				searchEdit.requestFocus();
			}
		});
		// The button label doubles as state: SearchTextWatcher sets the search label when the box
		// has text and the cancel label when it is empty, and a started search sets the cancel
		// label. A tap therefore closes the screen when the box is empty or the label is the
		// cancel text, and otherwise starts a search, so a second tap after searching closes.
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); // 强制隐藏键盘

				if ("".equals(searchEdit.getText().toString().trim())) {
					FindMemberActivity.this.setResult(RESULT_OK);
					FindMemberActivity.this.finish();
				} else if (!"".equals(searchEdit.getText().toString().trim())
						&& "取消".equals(searchButton.getText())) {
					FindMemberActivity.this.setResult(RESULT_OK);
					FindMemberActivity.this.finish();
				} else {
					// Reports the event key joined to the board id; for boardId 15 the key is
					// "401029_15".
					setStatistics("401029" + "_" + boardId);// 调用了searchButton
					searchButton.setText(getText(R.string.cancel));
					searchKeyword = searchEdit.getText().toString().trim();
					// Hides the empty state an earlier search may have left, before loading.
					refreshView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					refreshIcon.setVisibility(View.GONE);
					emptyText.setVisibility(View.GONE);
					// Runs as a refresh, so the results replace the list and paging restarts; this
					// task is not stored in loadTask, so the other handlers cannot cancel it.
					new MemberListTask(true).execute(new Integer[] { 1 });
				}
			}
		});
		// The keyboard's search action or an Enter key starts the same page-1 search as the button
		// but skips the cancel-label step, so the button keeps whatever label SearchTextWatcher
		// set.
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) { // 软键盘上搜索按钮事件
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null
								&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					searchKeyword = searchEdit.getText().toString().trim();
					refreshView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					refreshIcon.setVisibility(View.GONE);
					emptyText.setVisibility(View.GONE);
					// Writing the trimmed text back fires SearchTextWatcher, which shows the
					// search label and the clear button when the text is non-empty.
					if (CommonUtils2.isValidKeyword(searchKeyword)) {
						searchEdit.setText(searchKeyword);
					}
					new MemberListTask(true).execute(new Integer[] { 1 });
					handled = true;
				}
				return handled;
			}
		});
	}

	/**
	 * Returns the last loaded total, as a string, under "memberNum"; the search button's close
	 * path returns RESULT_OK without it.
	 */
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putExtra("memberNum", memberNum);
		FindMemberActivity.this.setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Permissions are fetched again on each resume, so a role gained elsewhere can turn a flag on;
	 * nothing here turns a flag off.
	 */
	@Override
	public void onResume() {
		if (!"".equals(BaseFragmentActivity.appGlobals.mAppContent.getToken())
				&& BaseFragmentActivity.appGlobals.mAppContent.getUserId() != 0) {
			new FindMemberActivity.BoardPermTask().execute(new Long[0]);// 圈子权限
		}
		super.onResume();
	}

	/**
	 * Loads one page of members. execute takes a single Integer, the page number; refresh means
	 * replace the list and restart paging, and fromButton means the footer is already showing.
	 * doInBackground and onPostExecute only forward to loadMembers and onMembersLoaded with casts.
	 */
	private class MemberListTask extends AsyncTask {
		private boolean refresh;
		public boolean fromButton = false; // 是否为点击加载更多按钮

		public MemberListTask(boolean refresh) {
			this.refresh = refresh;
		}

		/**
		 * Runs on the background thread. It asks for 20 members per page filtered by
		 * searchKeyword, and returns null when no response arrives or the page starts past the
		 * total: page 3 with per_page 20 and total 35 gives (3-1)*20 = 40 > 35, so null, while
		 * page 2 gives 20 and returns the data.
		 */
		protected GetSubscriberByBidResponseData loadMembers(Integer... params) {
			GetSubscriberByBidRequestData request = new GetSubscriberByBidRequestData();
			request.setPage(params[0]);
			request.setPerPage(20);
			request.setBid(boardId);
			request.setUserName(searchKeyword);
			RequestSender loader = new RequestSender(FindMemberActivity.this);
			memberResponse = (GetSubscriberByBidResponseData) loader
					.send(request);
			if (memberResponse != null) {
				if (request.getPage()>1&&(request.getPage()-1)
						* memberResponse.getPer_page() > memberResponse
						.getTotal_count()) {
					return null;
				}
				return memberResponse;
			}
			return null;
		}

		/**
		 * Runs on the UI thread. A non-null response updates the totals, replaces (on refresh) or
		 * extends the list, and advances page; a null one leaves list and page unchanged. Then a
		 * non-empty list drops the footer and re-enables scroll loading, so a failed page can be
		 * retried by scrolling, while an empty list switches to the empty-state layout with the
		 * no-member text.
		 */
		protected void onMembersLoaded(GetSubscriberByBidResponseData response) {
			// AsyncTask's own onPostExecute does nothing, so this call changes no state.
			super.onPostExecute(response);
			progressBar.setVisibility(View.GONE);
			if (response != null) {
				memberNum = String.valueOf(memberResponse.getTotal_count());
				totalCount = memberResponse.getTotal_count();
				if (refresh) {
					members.clear(); // 如果下拉刷新导入数据由timeLine提供需要先将旧的timeLine清除
				}
				members.addAll(memberResponse.getUser_list());
				adapter.notifyDataSetChanged(); // 导入数据后数组发生改变需要提醒adapter
				// The reset followed by the increment leaves page at 2 after a refresh, ready for
				// the second page.
				if (refresh) { // 如果为刷新页面page
					page = 1;
				}
				page++;
			}
			if (adapter.getCount() != 0) {
				if (listView.getFooterViewsCount() > 0) { // 如果没有这句话，新加载的timeLine就会显示在加载更多按钮和之前的timeLine中间
					listView.removeFooterView(footerView);
				}
				hasMore = true; // 可以点击按钮加载更多，并在结束条目刷新后再次加加载更多按钮
				if (refresh) {  //下拉刷新结束
					refreshView.onRefreshComplete();
				}
			} else {
				// This is also reached when a refresh fails and the list is empty; refreshView is
				// hidden, so pull-to-refresh stays unavailable until a search shows it again.
				refreshView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				refreshIcon.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("本圈没有该成员");
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadMembers((Integer[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onMembersLoaded((GetSubscriberByBidResponseData) result);
		}

		/**
		 * Only scroll-triggered loads add the footer here, because refresh loads show the header
		 * spinner and button loads already have the footer. Clearing hasMore stops further scroll
		 * events from starting another load before this one ends.
		 */
		@Override
		protected void onPreExecute() {
			if (!refresh && !fromButton) { // 如果不是下拉刷新动作则显示条目底栏，由下拉刷新请求后由RefreshView提供刷新状态
				hasMore = false;
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}
	}

	/**
	 * Starts the next page when the last visible position plus 2 equals totalItemCount (with 20
	 * items, at position 18), provided the server total exceeds the loaded count and no scroll
	 * load is pending.
	 */
	private final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (listView.getLastVisiblePosition() + 2 == totalItemCount
					&& totalItemCount > 0 && totalCount > members.size()
					&& hasMore) {
				// Same cancel-and-cleanup as the pull-refresh handler, because a cancelled task
				// never reaches onMembersLoaded.
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING) { // 如果任务正在运行
					if (loadTask.refresh) { // 如果是下拉刷新任务需要完成刷新
						refreshView.onRefreshComplete();
					} else { // 如果是加载更多任务则移除footview
						if (listView.getFooterViewsCount() > 0) { // 如果没有这句话，新加载的timeLine就会显示在加载更多按钮和之前的timeLine中间
							listView.removeFooterView(footerView);
						}
						hasMore = true; // 可以点击按钮加载更多，并在结束条目刷新后再次加加载更多按钮
					}
					loadTask.cancel(true); // 取消前面旧任务后再重新开始新任务
				}
				loadTask = new MemberListTask(false);
				loadTask.fromButton = false;
				loadTask.execute(new Integer[] { page });
			}
		}
	}

	/**
	 * Binds the rows of members and picks each row's view type, which decides its swipe actions.
	 * It reads isAdmin and isForwardMember at bind time.
	 */
	public class MemberAdapter extends BaseAdapter {
		private Context context;
		private List<UserList> members;

		public MemberAdapter(Context context, List<UserList> members) {
			this.context = context;
			this.members = members;
		}

		@Override
		public int getCount() {
			return members.size();
		}

		@Override
		public int getViewTypeCount() {
			return 4;
		}

		/**
		 * The viewer's own row is always type 0, with no menu. For an admin, board_perm 2 gives
		 * type 3, perm 1 gives 0 and any other value gives 2; for a forward member, perm 1 or 2
		 * gives 0 and others give 1; any other viewer gets only type 0. Results stay within 0..3
		 * to match getViewTypeCount.
		 */
		@Override
		public int getItemViewType(int position) {
			int type = 0;
			if (members.get(position).getUid() == BaseFragmentActivity.appGlobals.mAppContent
					.getUserId()) {
				type = 0;
			} else if (isAdmin) {
				if (members.get(position).getBoard_perm() == 2) {
					type = 3;
				} else if (members.get(position).getBoard_perm() == 2
						|| members.get(position).getBoard_perm() == 1) {
					type = 0;
				} else {
					type = 2;
				}
			} else if (isForwardMember) {
				if (members.get(position).getBoard_perm() == 2
						|| members.get(position).getBoard_perm() == 1) {
					type = 0;
				} else {
					type = 1;
				}
			} else
				type = 0;
			return type;
		}

		@Override
		public Object getItem(int position) {
			return members.get(position);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		/**
		 * Reuses the row view through the ViewHolder kept in its tag, and rebinds the avatar,
		 * name, role icon and both click listeners on every call, because recycled rows keep the
		 * state of the member they showed before.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			FindMemberActivity.ViewHolder holder = null;

			if (convertView == null) {
				holder = new FindMemberActivity.ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.member_layout_item, null);
				holder.avatar = (RoundedImageView) convertView
						.findViewById(R.id.avatar);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.member_name);
				holder.container = (RelativeLayout) convertView
						.findViewById(R.id.member_all);
				holder.posIcon = (ImageView) convertView
						.findViewById(R.id.member_pos);
				holder.verifyIcon = (ImageView) convertView
						.findViewById(R.id.verify);
				convertView.setTag(holder);
			} else {
				holder = (FindMemberActivity.ViewHolder) convertView.getTag();
			}

			// The tag ends up as the formatted avatar URL when an avatar exists, and as the
			// position otherwise.
			holder.avatar.setTag(position);
			if (members.get(position).getAvatar() != null) {
				String avatar = "https://avatar2.images.example/m"
						+ members.get(position).getAvatar();
				avatar = UrlUtils.formatUrl(avatar);
				ImageLoader.getInstance().displayImage(
						"https://avatar2.images.example/m"
								+ members.get(position).getAvatar(),
						holder.avatar, displayOptions);
				holder.avatar.setTag(avatar);
			}

			holder.nameText.setSingleLine(true);
			holder.nameText.setText(members.get(position).getUser_name());
			holder.nameText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

			// Icons are hidden first because a recycled row may still show another member's icon;
			// perm 1 then shows admin_g and perm 2 shows admin_s.
			holder.posIcon.setVisibility(View.GONE);
			holder.verifyIcon.setVisibility(View.GONE);

			if (members.get(position).getBoard_perm() == 1) {
				holder.posIcon.setVisibility(View.VISIBLE);
				holder.posIcon.setBackgroundResource(R.drawable.admin_g);
			}
			if (members.get(position).getBoard_perm() == 2) {
				holder.posIcon.setVisibility(View.VISIBLE);
				holder.posIcon.setBackgroundResource(R.drawable.admin_s);
			}

			// A viewer with an empty token and user id 0 is sent to the login screen; any other
			// viewer opens HisHomeActivity for this row's uid. A tap on the whole row does the
			// same.
			holder.avatar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (("".equals(BaseFragmentActivity.appGlobals.mAppContent
							.getToken())) && (BaseFragmentActivity.appGlobals.mAppContent.getUserId() == 0)) {
						Intent intent = new Intent(FindMemberActivity.this,
								OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						intent.putExtra("ids", 118);
						FindMemberActivity.this.startActivityIfLogin(intent);
						FindMemberActivity.this.overridePendingTransition(
								R.anim.myhome_in, 0);
					} else {
						Intent intent = new Intent();
						intent.setClass(FindMemberActivity.this,
								HisHomeActivity.class);
						intent.putExtra("hisUid", members.get(position)
								.getUid());
						FindMemberActivity.this.startActivity(intent);
						FindMemberActivity.this.overridePendingTransition(
								R.anim.post_push_up,
								R.anim.post_push);
					}
				}
			});

			holder.container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (("".equals(BaseFragmentActivity.appGlobals.mAppContent
							.getToken())) && (BaseFragmentActivity.appGlobals.mAppContent.getUserId() == 0)) {
						Intent intent = new Intent(FindMemberActivity.this,
								OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						intent.putExtra("ids", 118);
						FindMemberActivity.this.startActivityIfLogin(intent);
						FindMemberActivity.this.overridePendingTransition(
								R.anim.myhome_in, 0);
					} else {
						Intent intent = new Intent();
						intent.setClass(FindMemberActivity.this,
								HisHomeActivity.class);
						intent.putExtra("hisUid", members.get(position)
								.getUid());
						FindMemberActivity.this.startActivity(intent);
						FindMemberActivity.this.overridePendingTransition(
								R.anim.post_push_up,
								R.anim.post_push);
					}
				}
			});

			return convertView;
		}
	}

	/**
	 * Cached subviews of one member row, stored as the row's tag so that findViewById runs only
	 * when a row is first inflated.
	 */
	class ViewHolder {
		public RoundedImageView avatar;
		public TextView nameText;
		public RelativeLayout container;
		private ImageView posIcon;
		private ImageView verifyIcon;
		private HorizontalScrollView scrollView;
		private TextView extraText;
	}

	/**
	 * Fetches the viewer's permissions on boardId. loadBoardPerm stores the response in the
	 * activity's boardPerm field, and onBoardPermLoaded reads that field for both flags. The
	 * adapter is not notified, so rows get their new types when next bound.
	 */
	private class BoardPermTask extends AsyncTask { // 获取圈子权限
		@Override
		protected Object doInBackground(Object[] params) {
			return loadBoardPerm((Long[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onBoardPermLoaded((GetBoardPermResponseData) result);
		}

		protected GetBoardPermResponseData loadBoardPerm(Long... params) {
			GetBoardPermRequestData request = new GetBoardPermRequestData();
			request.setBid(boardId);
			RequestSender loader = new RequestSender(FindMemberActivity.this, false);
			boardPerm = (GetBoardPermResponseData) loader.send(request);
			if (boardPerm != null) {
				return boardPerm;
			}
			return null;
		}

		protected void onBoardPermLoaded(GetBoardPermResponseData boardPerm) {
			if (boardPerm != null) {
				if (FindMemberActivity.this.boardPerm.isAdmin()
						&& FindMemberActivity.this.boardPerm.isForward())
					isAdmin = true;
				if (!FindMemberActivity.this.boardPerm.isAdmin()
						&& FindMemberActivity.this.boardPerm.isForward())
					isForwardMember = true;
			}
		}
	}

	/**
	 * Asks the server to make the uid passed to execute a vice-admin of boardId. addViceAdmin
	 * yields the server's success flag, or null when no response arrives; onViceAdminAdded reloads
	 * the list through refreshView.refresh() for true and for false, and shows the vice-admin
	 * limit toast only for null.
	 */
	private class AddViceAdminTask extends AsyncTask {// 添加副圈主
		@Override
		protected Object doInBackground(Object[] params) {
			return addViceAdmin((Long[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onViceAdminAdded((Boolean) result);
		}

		protected Boolean addViceAdmin(Long... params) {
			AddBoardViceAdminRequestData request = new AddBoardViceAdminRequestData();
			request.setUid(params[0]);
			request.setBid(boardId);
			RequestSender loader = new RequestSender(FindMemberActivity.this, false);
			AddBoardViceAdminResponseData response = (AddBoardViceAdminResponseData) loader
					.send(request);
			if (response != null) {
				return response.isSuccess();
			}
			return null;
		}

		protected void onViceAdminAdded(Boolean success) {
			if (success != null) {
				refreshView.refresh();
			} else {
				Toast.makeText(FindMemberActivity.this,
						"最多可设置三个副圈主", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Same request shape, for removing a vice-admin; the result is not checked and the list is
	 * reloaded.
	 */
	private class DeleteViceAdminTask extends AsyncTask {// 删除副圈主
		@Override
		protected Object doInBackground(Object[] params) {
			return deleteViceAdmin((Long[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onViceAdminDeleted((Boolean) result);
		}

		protected Boolean deleteViceAdmin(Long... params) {
			DeleteBoardViceAdminRequestData request = new DeleteBoardViceAdminRequestData();
			request.setUid(params[0]);
			request.setBid(boardId);
			RequestSender loader = new RequestSender(FindMemberActivity.this, false);
			DeleteBoardViceAdminResponseData response = (DeleteBoardViceAdminResponseData) loader
					.send(request);
			if (response != null) {
				return response.isSuccess();
			}
			return null;
		}

		protected void onViceAdminDeleted(Boolean success) {
			// 无论结果如何都刷新列表
			refreshView.refresh();
		}
	}

	/**
	 * Type 0 rows get an empty menu, so swiping them reveals nothing.
	 */
	private void buildNoMenuItems(SwipeMenu menu) {
	}

	/**
	 * Type 1 menu: one blacklist item at index 0.
	 */
	private void buildBlacklistMenu(SwipeMenu menu) {
		SwipeMenuItem blacklistItem = new SwipeMenuItem(this);
		blacklistItem.setBackground(R.color.bbs_text_nodata);
		blacklistItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
		blacklistItem.setTitle("加入黑名单");
		blacklistItem.setTitleSize(18);
		blacklistItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(blacklistItem);
	}

	/**
	 * Type 2 menu: the blacklist item is always at index 0; outside "business" a set-vice-admin
	 * item follows at index 1, which onMenuItemClick relies on.
	 */
	private void buildViceAdminMenu(SwipeMenu menu) {
		if ("business".equals(from)) {
			SwipeMenuItem deleteItem = new SwipeMenuItem(this);
			deleteItem.setBackground(R.color.bbs_text_nodata);
			deleteItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			deleteItem.setTitle("加入黑名单");
			deleteItem.setTitleSize(18);
			deleteItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(deleteItem);
		} else {
			SwipeMenuItem delItem = new SwipeMenuItem(this);
			delItem.setBackground(R.color.bbs_text_nodata);
			delItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			delItem.setTitle("加入黑名单");
			delItem.setTitleSize(18);
			delItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(delItem);

			SwipeMenuItem setItem = new SwipeMenuItem(this);
			setItem.setBackground(R.color.bbs_detail_del_color);
			setItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			setItem.setTitle("设为副圈主");
			setItem.setTitleSize(18);
			setItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(setItem);

		}
	}

	/**
	 * Type 3 menu: same layout as type 2, with a cancel-vice-admin item at index 1.
	 */
	private void buildCancelViceAdminMenu(SwipeMenu menu) {
		if ("business".equals(from)) {
			SwipeMenuItem deleteItem = new SwipeMenuItem(this);
			deleteItem.setBackground(R.color.bbs_text_nodata);
			deleteItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			deleteItem.setTitle("加入黑名单");
			deleteItem.setTitleSize(18);
			deleteItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(deleteItem);
		} else {
			SwipeMenuItem delItem = new SwipeMenuItem(this);
			delItem.setBackground(R.color.bbs_text_nodata);
			delItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			delItem.setTitle("加入黑名单");
			delItem.setTitleSize(18);
			delItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(delItem);

			SwipeMenuItem cancelItem = new SwipeMenuItem(this);
			cancelItem.setBackground(R.color.bbs_detail_del_color);
			cancelItem.setWidth(CommonUtils2.dpToPx(this, 120.0F));
			cancelItem.setTitle("取消副圈主");
			cancelItem.setTitleSize(18);
			cancelItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(cancelItem);
		}
	}

	/**
	 * Row index of the last menu action. The blacklist callback reads it when the callback runs,
	 * so it names the row tapped most recently at that moment.
	 */
	private int clickedPosition = 0;

	/**
	 * Runs BlacklistRemoveTask for boardId and targetUid; the callback treats the response as
	 * AddBoardBlacklistResponseData, and on success drops the row at clickedPosition and shows the
	 * empty state when no rows remain. The statistics event is sent when the task starts, whatever
	 * its result.
	 */
	private void removeFromBlacklist() { // 调取加入黑名单的异步请求
		new BlacklistRemoveTask(boardId, targetUid,
				new ResultCallback() {
					@Override
					public void onResult(Object data) {
						if (data != null) {
							AddBoardBlacklistResponseData addBoardBlacklistResponseData = (AddBoardBlacklistResponseData) data;
							if (addBoardBlacklistResponseData != null
									&& addBoardBlacklistResponseData
											.isSuccess()) {
								members.remove(clickedPosition);
								adapter.notifyDataSetChanged();
								if (members.size() == 0) {
									refreshView.setVisibility(View.GONE);
									emptyLayout
											.setVisibility(View.VISIBLE);
									refreshIcon.setVisibility(View.VISIBLE);
									emptyText.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}).execute();
		setStatistics("401030" + "_" + boardId);
	}

	/**
	 * Dispatches on the row's view type and on the item index from the menus built above: index 0
	 * is always the blacklist action, and index 1, present only outside "business", adds or
	 * removes a vice-admin for types 2 and 3. Type 0 menus have no items, so they never lead here.
	 */
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (menu.getViewType()) {
		case 1:// 加入黑名单
			clickedPosition = position;
			targetUid = members.get(position).getUid();
			removeFromBlacklist();
			break;
		case 2:// 加入黑名单或设为副圈主
			if ("business".equals(from)) {
				switch (index) {
				case 0:
					clickedPosition = position;
					targetUid = members.get(position).getUid();
					removeFromBlacklist();
					break;
				}
			} else {
				switch (index) {
				case 0:// 加入黑名单
					clickedPosition = position;
					targetUid = members.get(position).getUid();
					removeFromBlacklist();
					break;
				case 1:// 设为副圈主
					setStatistics("401031" + "_" + boardId);
					clickedPosition = position;
					// Sends the uid directly and leaves targetUid unchanged, since only the
					// blacklist call reads targetUid.
					new AddViceAdminTask()
							.execute(new Long[] { members.get(position).getUid() });
					break;
				}
			}
			break;
		case 3:// 加入黑名单或取消副圈主
			if ("business".equals(from)) {
				switch (index) {
				case 0:
					clickedPosition = position;
					targetUid = members.get(position).getUid();
					removeFromBlacklist();
					break;
				}
			} else {
				switch (index) {
				case 0:// 加入黑名单
					clickedPosition = position;
					targetUid = members.get(position).getUid();
					removeFromBlacklist();
					break;
				case 1:// 取消副圈主
					clickedPosition = position;
					new DeleteViceAdminTask().execute(new Long[] { members.get(position)
							.getUid() });
					break;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Only onTextChanged acts: it keeps the button label and the clear button in step with whether
	 * the trimmed text is empty, and the search button's click handler reads that label as state.
	 */
	public class SearchTextWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable arg0) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			if (searchEdit.getText().toString().trim().length() == 0) {
				searchButton.setText(getText(R.string.cancel));
				clearButton.setVisibility(View.GONE);
			} else {
				searchButton.setText(getText(R.string.search));
				clearButton.setVisibility(View.VISIBLE);
			}
		}
	}

}
