/*
 * Shows one message dialog as a list that pages through a server feed and a local database. Each
 * load runs a LoadChatLogTask: doInBackground sends a dialog-list request, then onPostExecute
 * turns the response into chatLogs, upserts those rows through ChatLogDao, and rebuilds chatLogs
 * by querying the first loadCount rows back, so the list shows what the database holds.
 * Pull-to-refresh and the "transmit" broadcast reload from the newest entry. Scrolling to the
 * bottom fetches older entries and raises pageNo. The scroll listener and the task share the
 * canLoad and noMoreData flags, which keep load-more requests from overlapping or running past the
 * end.
 */
package com.elrimex.elrimex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlClickableSpan;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.ContentList;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.util.DateFormatUtils;
import com.elrimex.elrimex.database.dao.ChatLogDao;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class CallmeActivity extends BaseFragmentActivity implements OnRefreshListener {

	
	public TitleBar titleBar;
	protected TextView headerText;
	protected TextView headerSubText;
	protected Screen screen;

	private ListView listView;// 聊天会话列表
	private View footView;// 下拉加载更多
	private TextView footTextView;
	private LinearLayout footLineLayout;
	private List<ChatLog> chatLogs = new ArrayList<ChatLog>();
	/**
	 * Comes from the intent, defaulting to 0; it is sent with every request and filters the
	 * database query.
	 */
	private long dialogId;
	public PullToRefreshLayout pullToRefreshLayout;
	ChatLogAdapter adapter;
	private ChatLogDao chatLogDao;
	/**
	 * Written on the background thread by requestActivity and read on the main thread in
	 * onLoadResult and convertResponseToLogs; each new task overwrites it.
	 */
	private GetDialogListResponseData responseData;
	private LoadChatLogTask loadTask;
	private long myUid;
	String dialogType = "";
	private String placeholderText;
	private int pageSize = 0;
	private boolean advThread = false;// 是否点击广播跳过来
	private boolean noMoreData = false;
	private boolean canLoad = true;//检查当再次请求的请求是否执行
	/**
	 * Row limit for queryList, which always reads from offset 0: 15 after a refresh, 15*pageNo+15
	 * after a load-more, so the list grows one page at a time.
	 */
	private int loadCount = 0;//取对象库查的条数
	/**
	 * Counts load-more pages since the last pull-to-refresh; onRefreshStarted resets it to 0.
	 */
	private int pageNo = 0; // 请求的页数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_zan);
		initFromIntent();
		initViews();
		screen = CommonUtils2.getScreen(this);
	}

	public void initFromIntent() {
		// The user id is stored on each row and used with dialogId to filter the database query.
		myUid = AppGlobals.mAppContent.getUserId();
		dialogType = getIntent().getStringExtra("dialog_type");
		dialogId = getIntent().getLongExtra("dialogId", 0L);
		advThread = getIntent().getBooleanExtra("advThread", false);// 是否点击广播跳过来
		// Type "5" and type "6" get their own titles; any other type keeps this default.
		String titlename = "消息";
		if (dialogType.equals("5")) {
			titlename = "@我";
		} else if (dialogType.equals("6")) {
			titlename = "系统提醒";
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(titlename, getResources().getColor(R.color.color_myon));
		titleBar.setLeftButton(new ViewClickListener() {

			@Override
			public void onClick(View view) {
				goBack();
			}
		}, "消息");
	}

	public void initViews() {
		try {
			// If creation fails here, saveLogsToDb and loadLogsFromDb try again when the field is
			// still null.
			chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		initFootView();
		listView = (ListView) findViewById(R.id.listview);
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pullrefreshView);
		setupPullToRefresh();
		listView.setOnScrollListener(new ScrollLoadListener());
		// The first load runs as a refresh, so it shows the pull spinner rather than the footer
		// and sends no nextDate.
		pullToRefreshLayout.setRefreshing(true);
		loadTask = new LoadChatLogTask(15, true, false, false);
		loadTask.execute();
	}

	private void setupPullToRefresh() {
		PullHeaderTransformer headerTransformer = new PullHeaderTransformer();
		headerTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setHeaderTextColor(getResources().getColor(R.color.title_base_txt));
		// The header is 44dp tall, converted to pixels for this screen.
		headerTransformer.setHeaderHeight(DensityUtil.dip2px(this, 44.0F));
		Options options = Options.create()
				.headerTransformer(headerTransformer).build();
		ActionBarPullToRefresh.from(CallmeActivity.this)
				.options(options).allChildrenArePullable()
				.listener(CallmeActivity.this).setup(pullToRefreshLayout);
		headerTransformer.setHeaderBackgroundColor(Color.WHITE);
	}
	private void initFootView(){
		footView = LayoutInflater.from(CallmeActivity.this).inflate(R.layout.footview, null);
		footTextView = (TextView) footView.findViewById(R.id.textView2);
		footLineLayout = (LinearLayout) footView.findViewById(R.id.lineLyt);
	}
	/**
	 * 滚动到列表底部时加载更多
	 */
	private final class ScrollLoadListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Fires when the last row is visible and the list either overflows the screen or holds
			// exactly one page of 15.
			if (listView.getLastVisiblePosition() + 1 == totalItemCount
					&& (totalItemCount > visibleItemCount || totalItemCount == 15)){
				if (!noMoreData && canLoad) {
						if (loadTask != null
								&& loadTask.getStatus() == AsyncTask.Status.RUNNING) {
							// A running task is cancelled first: a refresh task has its spinner
							// stopped, and a load-more task has its footer removed.
							if (loadTask.isRefresh) {
								if (pullToRefreshLayout != null) {
									pullToRefreshLayout.setRefreshComplete();
								}
							} else {
								if (listView.getFooterViewsCount() > 0) {
									listView.removeFooterView(footView);
								}
								canLoad=true;// 中断更多加载，答应重新加载
							}
							loadTask.cancel(true);
						}
						loadTask = new LoadChatLogTask(
								15, false, false,false);
						loadTask.execute();
						// This increment runs before the new task's onPostExecute, since both run
						// on the main thread, so the first load-more sees pageNo 1 and sets
						// loadCount to 30.
						pageNo++;
				}
			}

		}
	}

	@Override
	public void onRefreshStarted(View view) {
		// A pull cancels any running load, removes a pending footer and restarts from the newest
		// entry with pageNo back at 0.
		pullToRefreshLayout.setRefreshing(true);
		if (loadTask != null
				&& loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footView);
			}
			loadTask.cancel(true);
		}
		loadTask = new LoadChatLogTask(15,
				true, false,false);
		loadTask.execute();
		pageNo=0;
	}

	private void registerTransmitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("transmit");
		registerReceiver(transmitReceiver, filter);
	}

	/**
	 * On "transmit" it starts an initial-mode reload, which keeps the current number of rows on
	 * screen. Unlike the other triggers, it does not cancel a running task.
	 */
	private BroadcastReceiver transmitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("transmit")) {
				loadTask = new LoadChatLogTask(15, true, false,true);
				loadTask.execute();
			}
		}
	};
	/**
	 * Fetches one page from the server in the background, then on the main thread merges it into
	 * the database and reloads chatLogs from there. The isRefresh and isLoadMore flags decide
	 * whether nextDate is sent and how loadCount is set; isInitial takes precedence in
	 * onLoadResult.
	 */
	private class LoadChatLogTask extends AsyncTask<Void, Void, Boolean> {

		private int limit;
		private boolean isRefresh;
		private boolean isLoadMore;
		private boolean isInitial;//是否是否初始化

		@Override
		protected Boolean doInBackground(Void... params) {
			return requestActivity(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onLoadResult(result);
		}

		public LoadChatLogTask(int limit, boolean isRefresh,
				boolean isLoadMore,boolean isinitial) {
			this.limit = limit;
			this.isRefresh = isRefresh;
			this.isLoadMore = isLoadMore;
			this.isInitial=isinitial;
		}

		@Override
		protected void onPreExecute() {
			// Only load-more tasks, where both flags are false, show the loading footer and block
			// further scroll loads until onLoadResult sets canLoad back.
			if (!isRefresh && !isLoadMore) {
				canLoad=false;
				footTextView.setVisibility(View.GONE);
				footLineLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footView);
			}

		}

		protected Boolean requestActivity(Void... params) {
			GetDialogListRequestData requestData = new GetDialogListRequestData();
			requestData.setDialogId(dialogId);
			requestData.setLimit(limit);
			// Refreshes ask for the newest entries. Other loads page backwards from the createAt
			// of the last shown row, with isBefore set, and fall back to the newest page when the
			// list is empty.
			if (!isRefresh) {
				if (chatLogs.size() > 0) {
					requestData.setNextDate(chatLogs.get(chatLogs.size() - 1)
							.getCreateAt());
					requestData.setIsBefore(true);
				}
			}
			RequestSender requestSender = new RequestSender(CallmeActivity.this);
			responseData = (GetDialogListResponseData) requestSender
					.sendRequest(requestData);
			// Success means only that a response object came back; an empty content list still
			// counts as true.
			if (responseData != null) {
				return true;
			} else {
				return false;
			}
		}

		protected void onLoadResult(Boolean result) {
			pullToRefreshLayout.setRefreshComplete();
			// Captured before convertResponseToLogs replaces the list. It sets the initial-mode
			// row count and tells whether a failed load-more found new rows.
			int size = chatLogs.size();
			if (isInitial) {
				if (result != null && result.booleanValue()) {
					convertResponseToLogs();
					saveLogsToDb();
					// Initial mode restores the previous row count, or one page when empty. For
					// example, 40 shown rows give loadCount 40.
					if (size == 0) {
						loadCount=15;
					}else {
						loadCount=size;
					}
				}else {
					if (chatLogs.size() == 0) {
						loadCount=15;
					}else {
						loadCount=chatLogs.size();
					}
				}
				// Runs even when the request failed, so cached rows still appear offline.
				loadLogsFromDb();
				noMoreData=false;
				canLoad=true;
			} else {
				if (isRefresh) {
					if (result != null && result.booleanValue()) {
						convertResponseToLogs();
						saveLogsToDb();
						loadCount=15;
					}else {
						loadCount=15;
					}
					loadLogsFromDb();
					noMoreData=false;
					canLoad=true;
				} else {
					if (result != null && result.booleanValue()) {
						convertResponseToLogs();
						saveLogsToDb();
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footView);
						}
						// An empty next_date from the server marks the end of older entries and
						// stops further scroll loads.
						if ("".equals(responseData.getNext_date())) {
							noMoreData=true;
						}else {
							noMoreData=false;
						}	
						canLoad=true;
						// Example: on the second load-more pageNo is 2, so 45 rows are read back.
						loadCount=15*pageNo+15;
						loadLogsFromDb();
					} else {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footView);
						}
						loadCount=15*pageNo+15;
						loadLogsFromDb();
						// When the request failed and the database returns no more rows than were
						// shown, further scroll loads stop.
						if (chatLogs.size() == size) {
							noMoreData=true;
						}else {
							noMoreData=false;
						}
						canLoad=true;
					}
				}
			}
			// Adding a footer before setAdapter makes the ListView wrap the adapter, so footers
			// can be added and removed later; the temporary footer is then dropped.
			if (adapter == null) {
				adapter = new ChatLogAdapter();
				listView.addFooterView(footView);
				listView.setAdapter(adapter);
				listView.removeFooterView(footView);
			} else {
				adapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * 封装log实体类list
	 */
	private void convertResponseToLogs() {
		// Clearing here leaves chatLogs holding only the response page until loadLogsFromDb
		// replaces it.
		chatLogs.clear();
		for (int i = 0; i < responseData.getContent_list().size(); i++) {
			ChatLog chatLog = new ChatLog();
			chatLog.setContent(responseData.getContent_list().get(i)
					.getContent());
			if(responseData.getContent_list().get(i).getUrls() != null){
				List<Map<String, String>> urlListTrue = new ArrayList<Map<String, String>>();
				Map<String, String> urltxtMap = new HashMap<String, String>();
				List<Map<String, String>> urlListCompare = new ArrayList<Map<String, String>>();
				Map<String, String> urlMap = new HashMap<String, String>();
				//增加url和text的对应关系到数据库
				for (int j = 0; j < responseData.getContent_list().get(i).getUrls().size(); j++) {
					String text = responseData.getContent_list().get(i).getUrls().get(j).getText();
					String link = responseData.getContent_list().get(i).getUrls().get(j).getLink();
					if(link != null){
						// Relative links get the fixed host prefix; absolute http and https links
						// are kept.
						if (!link.matches("^https?://.*")) {
							link = "https://www.forum.example" + link;
						}
					}
					// A link whose text equals this fixed label is replaced with a fixed support
					// link.
					if ("19楼客服".equals(text)) {
						link = "https://www.forum.example/support";
					}
					// Entry j is stored under the key "j"; getView reads key "j" from element j of
					// the stored array.
					urltxtMap.put("" + j, text);
					urlListTrue.add(urltxtMap);
					urlMap.put("" + j, link);
					urlListCompare.add(urlMap);
				}
				//1.取text链接
				List<String> textList = new ArrayList<String>();
				for (int j = 0; j < urlListTrue.size(); j++) {
					JSONObject json = new JSONObject(urlListTrue.get(j));
					textList.add(json.toString());
				}
				// List.toString joins the JSON strings as "[{...}, {...}]", which getView parses
				// back with JSONArray.
				String textMerge = textList.toString();
				//2.取link链接
				List<String> urlList = new ArrayList<String>();
				for (int j = 0; j < urlListCompare.size(); j++) {
					JSONObject json = new JSONObject(urlListCompare.get(j));
					urlList.add(json.toString());
				}
				chatLog.setUrlMerge(urlList.toString());
				chatLog.setTextMerge(textMerge);	
			}
			chatLog.setCreateAt(responseData.getContent_list().get(i).getCreated_at());
			// Joins the content id and the user id as text into one per-user identifier.
			chatLog.setContentIDUid(responseData.getContent_list().get(i).getContent_id()
					+ myUid + "");
			chatLog.setDialogId(responseData.getDialog_info().getDialog_id());
			chatLog.setDialogType(responseData.getDialog_info().getDialog_type());
			chatLog.setContent(responseData.getContent_list().get(i).getContent());
			chatLog.setContentId(responseData.getContent_list().get(i).getContent_id());
			chatLog.setMyUid(myUid);
			chatLogs.add(chatLog);
		}
	}

	/**
	 * 保存数据到本地
	 */
	private void saveLogsToDb() {
		try {
			if(chatLogDao==null){
				chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
			}
			// The callable upserts every row in chatLogs with createOrUpdate; call only delegates
			// to saveChatLogs. A SQLException is printed and the list stays as converted.
			chatLogDao.callBatchTasks(new Callable() {
				public Void saveChatLogs() throws Exception {
					for (int i = 0; i < chatLogs.size(); i++) {
						chatLogDao.createOrUpdate(chatLogs.get(i));
					}
					return null;
				}

				public Object call() throws Exception {
					return saveChatLogs();
				}
			});

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 从本地读取对话
	 */
	private void loadLogsFromDb() {
		// Cleared before the query, so a SQLException leaves the list empty.
		chatLogs.clear();
		try {
			if(chatLogDao==null){
				chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
			}
			// Reads up to loadCount rows from offset 0 for this dialog and user, replacing
			// whatever the response put in chatLogs.
			chatLogs.addAll(chatLogDao.queryList(0, loadCount, dialogId,myUid));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}



	/**
	 * 通知列表适配器
	 */
	public class ChatLogAdapter extends BaseAdapter {

		private static final int TYPE_SYSTEM = 0;
		private static final int TYPE_CHAT = 1;
		private static final int TYPE_EXTRA = 2;

		@Override
		public int getCount() {
			return chatLogs.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Dialog type "5" maps to type 0 and all others to type 1. getViewTypeCount returns 2 to
		 * match, and both types inflate the same layout.
		 */
		@Override
		public int getItemViewType(int position) {
			return dialogType.equals("5") ? TYPE_SYSTEM : TYPE_CHAT;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		/**
		 * Builds the row text as a SpannableString and turns each stored link text into a
		 * clickable span over its first occurrence in the content.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			getItemViewType(position);
			ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(CallmeActivity.this).inflate(
						R.layout.system_notice, null);
				holder = new ViewHolder();
				holder.noticeText = (TextView) convertView.findViewById(R.id.noticetext);
				holder.timeText = (TextView) convertView.findViewById(R.id.systentime);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Guards against a call made while chatLogs has been cleared but not yet reloaded.
			if (chatLogs.size() >0) {
				String allText = chatLogs.get(position).getContent();
				SpannableString ss = new SpannableString(allText);
				holder.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
				// Rows saved without links have null merge fields and show plain text.
				if (chatLogs.get(position).getUrlMerge() != null && chatLogs.get(position).getTextMerge() != null) {
					List<Map<String, Object>> textList = new ArrayList<Map<String, Object>>();
					List<Map<String, Object>> urlList = new ArrayList<Map<String, Object>>();
					try {
						JSONArray txtArray = new JSONArray(chatLogs.get(position).getTextMerge());
						JSONArray urlArray = new JSONArray(chatLogs.get(position).getUrlMerge());
						//1.取text链接
						if(txtArray.length()>0){
							for (int j = 0; j < txtArray.length(); j++) {
									JSONObject json = new JSONObject(txtArray.get(j).toString());	
									Map<String,Object> urlMap = new HashMap<>();
									urlMap.put("" + j, json.get("" + j));
									textList.add(urlMap);
							}	
						}
						//2.取link链接
						if(urlArray.length()>0){
							for (int j = 0; j < urlArray.length(); j++) {
								JSONObject json = new JSONObject(urlArray.get(j).toString());	
								Map<String,Object> urlMap = new HashMap<>();
								urlMap.put("" + j, json.get("" + j));
								urlList.add(urlMap);
						    }
						}	
					} catch (Exception e1) {
					}	
					//拼接数据,将text和url对应（点击超链）
					for (int j = 0; j < textList.size() && j < urlList.size(); j++) {
						String textStr = textList.get(j).get("" + j).toString();
						String urlStr = urlList.get(j).get("" + j).toString();
						try {
								Map<String, Integer> map = findSpanRange(allText, textStr);
								UrlClickableSpan myClickableSpan = new UrlClickableSpan(0,
										urlStr, CallmeActivity.this);
								// An empty map means the text is not in the content, so no span is
								// set.
								if (map.get("start") != null && map.get("end") != null) {
									ss.setSpan(myClickableSpan, map.get("start"),
											map.get("end"),
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
				}
				holder.noticeText.setText(ss);
				// Each row shows its createAt value formatted by DateFormatUtils.
				String time = DateFormatUtils.formatTime(chatLogs.get(position).getCreateAt());
				holder.timeText.setText(time);
			}
			return convertView;
		}

		/**
		 * system_notice 布局中的控件
		 */
		class ViewHolder {
			/**
			 * Hold the notice text and time views of the system_notice layout, so recycled rows
			 * skip findViewById.
			 */
			public TextView noticeText, timeText;
	    }
	}
	/**
	 * 寻找链接text开始结束位置
	 * @param allText整个内容，textVal关键字
	 * @return
	 */
	public Map<String, Integer> findSpanRange(String allText,String textVal) {
		// Finds only the first occurrence. For example, allText "see Help now" and textVal "Help"
		// give start 4 and end 8; when the text is absent, the returned map is empty.
		Map<String, Integer> map = new HashMap<String, Integer>();
		if (allText.contains(textVal)) {
			int start = allText.indexOf(textVal);
			map.put("start", start);
			int end = allText.indexOf(textVal) + textVal.length();
			map.put("end", end);
		}
		return map;
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	public void goBack() {
		// When the screen was opened from a broadcast, back opens the menu screen with menu index
		// 2 before finishing; otherwise it just finishes.
		if (advThread) {
			Intent intent = new Intent();
			intent.setClass(CallmeActivity.this, MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU", 2);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void onResume() {
		// Registered here and unregistered in onPause, so broadcast reloads happen only while the
		// screen is in the foreground.
		registerTransmitReceiver();
		super.onResume();
	}

	@Override
	public void onPause() {
		// Paired with the registration in onResume; each pause removes the receiver that each
		// resume added.
		unregisterReceiver(transmitReceiver);
		super.onPause();
	}

	public Dialog dialog;

	
}
