/*
 * Shows one dialog's notification list, either replies (dialog type "3") or likes and rewards
 * (type "4"), and keeps it in sync with the server and a local database. Each load runs a
 * DialogListTask that fetches a page from the server, writes the rows through ChatLogDao, then
 * rereads the first pageLimit rows from the database into chatLogs, which MessageZanAdapter
 * renders. Pull-to-refresh, a "transmit" broadcast while resumed, and scrolling to the bottom each
 * start a new task, first cancelling any task still running. Loading state is shared through
 * chatLogs, pageLimit, pageIndex, noMoreData and canLoadMore. A reply row's settings button opens
 * a bottom dialog whose action sends a cancel-notice request in CancelNoticeTask.
 */
package com.elrimex.elrimex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.CancelNoticeRequestData;
import com.elrimex.elrimex.communication.data.CancelNoticeResponseData;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.database.dao.ChatLogDao;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implements OnRefreshListener so the pull-to-refresh layout calls onRefreshStarted on this
 * activity.
 */
public class MessageZanActivity extends BaseFragmentActivity implements
		OnRefreshListener {

	public TitleBar titleBar;

	protected TextView interestCancelView;
	protected TextView moveBackView;

	private View footerView;
	private TextView footerText;
	private LinearLayout footerLayout;

	/**
	 * The only list the adapter reads. It is cleared and refilled by fillChatLogsFromResponse and
	 * then by loadChatLogsFromDb, so after a load it holds the database query result, not just the
	 * latest server page.
	 */
	private List<ChatLog> chatLogs = new ArrayList<ChatLog>();
	/**
	 * Written on the background thread in DialogListTask.doInBackground and read on the main
	 * thread in onPostExecute.
	 */
	private GetDialogListResponseData dialogListResponse;
	private ListView listView;

	private ChatLogDao chatLogDao;
	private String unusedTitle;
	/**
	 * Read from the "dialogId" extra, 0 when absent; used both in the server request and in the
	 * database query.
	 */
	private long dialogId;
	private long myUid;

	public PullToRefreshLayout pullRefreshLayout;

	String dialogType = "";

	public Dialog actionDialog;
	protected Screen screen;

	MessageZanAdapter adapter;

	private DialogListTask dialogTask;
	private int pendingCount = 0;

	private boolean fromAdvThread = false;

	/**
	 * Set when the server returns an empty next_date, or when a failed load-more reread from the
	 * database brings no new rows; it stops further scroll loads until a refresh clears it.
	 */
	private boolean noMoreData = false;
	/**
	 * Cleared in onPreExecute of a load-more task and set again when the task's results are
	 * handled, so only one scroll load starts at a time.
	 */
	private boolean canLoadMore = true;
	/**
	 * Number of rows the database query returns from offset 0: 15 after a refresh, the received or
	 * current count after an initial load, pageIndex*15+15 after a load-more.
	 */
	private int pageLimit = 0;
	/**
	 * Incremented in onScroll right after a load-more task starts, and reset to 0 on pull refresh,
	 * so onPostExecute sees the new value when it computes pageLimit.
	 */
	private int pageIndex = 0;
	/**
	 * Host for the cancel-notice request; CancelNoticeTask replaces it when a city name is given,
	 * and the new value is kept for later requests.
	 */
	private String domain = "www.community.example";
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions imageOptions;
	public DisplayImageOptions avatarOptions;
	/**
	 * Decorator image URL and its on/off flag, read from preferences; the crown is drawn only when
	 * showDecorator is "yes" and listDecorator is not empty.
	 */
	private String listDecorator = "";
	private String showDecorator = "";

	/**
	 * Image options are built before the views because the adapter uses them, and the intent is
	 * read before initViews because the first task sends dialogId and myUid. The screen size is
	 * only needed later when the action dialog opens.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_zan);
		initImageOptions();
		initFromIntent();
		initViews();
		screen = CommonUtils2.getScreen(this);
	}

	/**
	 * imageOptions is used for avatars and shows draft_icon while loading, on failure and for
	 * empty URIs; avatarOptions is used for the crown decorator and has no placeholder.
	 */
	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnFail(R.drawable.draft_icon)
				.showImageOnLoading(R.drawable.draft_icon)
				.showImageForEmptyUri(R.drawable.draft_icon)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(false).build();
		avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(false)
				.displayer(new SimpleBitmapDisplayer()).build();
	}

	/**
	 * The "dialog_type" extra is required: getStringExtra returns null when it is missing, and the
	 * equals calls below would then throw.
	 */
	public void initFromIntent() {
		SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		listDecorator = prefs.getString("list_decorator", "");
		showDecorator = prefs.getString("show_decorator", "");
		myUid = AppGlobals.mAppContent.getUid();
		dialogType = getIntent().getStringExtra("dialog_type");
		dialogId = getIntent().getLongExtra("dialogId", 0);
		fromAdvThread = getIntent().getBooleanExtra("advThread", false);

		// Picks the title from the dialog type: "3" gives the reply title, "4" the like title,
		// anything else the generic messages title.
		String type = "消息";
		if (dialogType.equals("3")) {
			type = "回帖";
		} else if (dialogType.equals("4")) {
			type = "赞";
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(type, getResources().getColor(R.color.color_myon));
		// The title bar's back button takes the same exit path as the hardware back key.
		titleBar.setOnBackClickListener(new ViewClickListener() {

			@Override
			public void onClick(View v) {
				exitActivity();
			}
		}, "消息");
	}

	public void initViews() {
		// A failure here is only printed; saveChatLogs and loadChatLogsFromDb create the DAO again
		// if it is still null.
		try {
			chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		initFooterView();
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions past the data, such as the footer row, are ignored.
				if (position >= chatLogs.size()) {
					return;
				}
				UrlOpener.openUrl(MessageZanActivity.this, chatLogs.get(position)
						.getExtUrl());
			}
		});

		pullRefreshLayout = (PullToRefreshLayout) this
				.findViewById(R.id.pullrefreshView);
		initPullToRefresh();
		listView.setOnScrollListener(new ScrollLoadListener());
		// Shows the refresh spinner before the first load; onDialogListLoaded clears it.
		pullRefreshLayout.setRefreshing(true);
		// reload is true and initial is false, so the result takes the reload branch with
		// pageLimit 15.
		dialogTask = new DialogListTask(15, true,
				false, false);
		dialogTask.execute(new Void[] {});
	}

	/**
	 * Sets up the pull header at 44dp, converted to pixels, with the title text color, and
	 * registers this activity as the refresh listener for all child views.
	 */
	private void initPullToRefresh() {
		PullHeaderTransformer headerTransformer = new PullHeaderTransformer();
		headerTransformer.setHeaderTextColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setProgressBarColor(getResources().getColor(
				R.color.title_base_txt));
		headerTransformer.setHeaderHeight(DensityUtil.dip2px(this, 44.0F));
		Options options = Options.create()
				.headerTransformer(headerTransformer).build();
		ActionBarPullToRefresh.from(this).options(options)
				.allChildrenArePullable().listener(this)
				.setup(pullRefreshLayout);
		headerTransformer.setHeaderBackgroundColor(Color.WHITE);
	}

	/**
	 * Called from onResume and paired with unregisterReceiver in onPause, so broadcasts are
	 * received only while the activity is in the foreground.
	 */
	private void registerTransmitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("transmit");
		registerReceiver(transmitReceiver, filter);
	}

	/**
	 * The footer is inflated once and then added and removed as the load-more indicator; only its
	 * lineLyt part is shown while loading.
	 */
	private void initFooterView() {
		footerView = LayoutInflater.from(this).inflate(R.layout.footview, null);
		footerText = (TextView) footerView.findViewById(R.id.textView2);
		footerLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
	}

	/**
	 * Cancels a running task and drops its footer, then starts a task with initial set. That task
	 * stores the fetched rows and rereads as many rows as were received, or as many as the list
	 * held if the fetch failed, with 15 when that count is zero.
	 */
	private BroadcastReceiver transmitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("transmit")) {
				if (dialogTask != null
						&& dialogTask.getStatus() == AsyncTask.Status.RUNNING) {
					dialogTask.cancel(true);
					if (listView.getFooterViewsCount() > 0) {
						listView.removeFooterView(footerView);
					}
				}
				dialogTask = new DialogListTask(
						15, true, false, true);
				dialogTask.execute(new Void[] {});
			}
		}
	};

	/**
	 * Cancels any running task and removes its footer before starting a fresh reload. Resetting
	 * pageIndex makes the next load-more ask the database for 30 rows again.
	 */
	@Override
	public void onRefreshStarted(View view) {
		pullRefreshLayout.setRefreshing(true);
		if (dialogTask != null
				&& dialogTask.getStatus() == AsyncTask.Status.RUNNING) {
			dialogTask.cancel(true);
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
		}
		dialogTask = new DialogListTask(15, true,
				false, false);
		dialogTask.execute(new Void[] {});
		pageIndex = 0;
	}

	/**
	 * sblist is the row index; its fid, tid and city name are read when the action is tapped. The
	 * caller must call show(). The dialog spans the screen width at the bottom and stays open
	 * until CancelNoticeTask dismisses it.
	 */
	final void showActionDialog(final int sblist) {
		actionDialog = new Dialog(MessageZanActivity.this, R.style.MyDialog);
		actionDialog.setContentView(R.layout.message_adm_dialog);
		Window w = actionDialog.getWindow();
		w.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
		w.setGravity(Gravity.BOTTOM);
		interestCancelView = (TextView) actionDialog
				.findViewById(R.id.interest_cancel);
		moveBackView = (TextView) actionDialog.findViewById(R.id.move_backlist);
		interestCancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (actionDialog != null) {
					actionDialog.dismiss();
				}
			}
		});
		moveBackView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setStatistics("400907");
				// Arguments are fid, tid, then city name, in the order CancelNoticeTask expects.
				new CancelNoticeTask().execute(new String[] {
						String.valueOf(chatLogs.get(sblist).getExtFid()),
						String.valueOf(chatLogs.get(sblist).getExtTid()),
						chatLogs.get(sblist).getExtCityName() });
			}
		});
	}

	/**
	 * Builds one ChatLog per content item in dialogListResponse, which must not be null. Type "3"
	 * copies the quoted post, reply text, fid and tid; type "4" copies incentive type, score and
	 * reason. The fields shared by both types come after that.
	 */
	private void fillChatLogsFromResponse() {
		chatLogs.clear();
		for (int i = 0; i < dialogListResponse.getContent_list().size(); i++) {
			ChatLog chatLog = new ChatLog();
			if (dialogType.equals("3")) {
				chatLog.setExtPostMessage(dialogListResponse.getContent_list()
						.get(i).getContent_obj().getExt()
						.getQuotePostMessage());
				chatLog.setExtContent(dialogListResponse.getContent_list()
						.get(i).getContent_obj().getExt().getContent());
				chatLog.setExtFid(dialogListResponse.getContent_list().get(i)
						.getContent_obj().getExt().getFid());
				chatLog.setExtTid(dialogListResponse.getContent_list().get(i)
						.getContent_obj().getExt().getTid());
			} else if (dialogType.equals("4")) {
				chatLog.setExtincentiveType(dialogListResponse
						.getContent_list().get(i).getContent_obj().getExt()
						.getIncentiveType());
				chatLog.setExtscore(dialogListResponse.getContent_list().get(i)
						.getContent_obj().getExt().getScore());
				chatLog.setExtreason(dialogListResponse.getContent_list()
						.get(i).getContent_obj().getExt().getReason());
			}
			chatLog.setChatName(dialogListResponse.getContent_list().get(i)
					.getFrom_user().getUser_name());
			chatLog.setThisUid(dialogListResponse.getContent_list().get(i)
					.getFrom_user().getUid());
			chatLog.setAvatar(dialogListResponse.getContent_list().get(i)
					.getFrom_user().getAvatar());
			chatLog.setExtSubject(dialogListResponse.getContent_list().get(i)
					.getContent_obj().getExt().getSubject());
			chatLog.setExtUrl(dialogListResponse.getContent_list().get(i)
					.getContent_obj().getExt().getUrl());
			chatLog.setCreateAt(dialogListResponse.getContent_list().get(i)
					.getCreated_at());
			chatLog.setContentIDUid(""
					+ (dialogListResponse.getContent_list().get(i)
							.getContent_id() + myUid));
			chatLog.setDialogId(dialogListResponse.getDialog_info()
					.getDialog_id());
			chatLog.setDialogType(dialogListResponse.getDialog_info()
					.getDialog_type());
			chatLog.setContent(dialogListResponse.getContent_list().get(i)
					.getContent());
			chatLog.setContentId(dialogListResponse.getContent_list().get(i)
					.getContent_id());
			chatLog.setMyUid(myUid);
			chatLog.setExtCityName(dialogListResponse.getContent_list().get(i)
					.getContent_obj().getExt().getCityName());
			// Stored as 1 or 0 because getView compares getIsTenYear with 1.
			if (dialogListResponse.getContent_list().get(i).getFrom_user()
					.is_ten_year()) {
				chatLog.setIsTenYear(1);
			} else {
				chatLog.setIsTenYear(0);
			}
			chatLogs.add(chatLog);
		}
	}

	/**
	 * Writes every row of chatLogs inside one callBatchTasks call, using createOrUpdate for each
	 * row. A SQL error is only printed and chatLogs keeps the server rows.
	 */
	private void saveChatLogs() {
		try {
			if (chatLogDao == null) {
				chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
			}
			chatLogDao.callBatchTasks(new Callable<Void>() {
				public Void call() throws Exception {
					for (int i = 0; i < chatLogs.size(); i++) {
						chatLogDao.createOrUpdate(chatLogs.get(i));
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces chatLogs with the first pageLimit rows for this dialogId and myUid, always from
	 * offset 0, so each load rereads the list from the top. On a SQL error the list stays empty.
	 */
	private void loadChatLogsFromDb() {
		chatLogs.clear();
		try {
			if (chatLogDao == null) {
				chatLogDao = new ChatLogDao(AppGlobals.getDatabaseHelper());
			}
			chatLogs.addAll(chatLogDao.queryList(0, pageLimit, dialogId, myUid));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * params[0] is fid, params[1] tid and params[2] an optional city name; a non-numeric id makes
	 * parseLong throw. The result is true only when the response message is "SUCCESS".
	 */
	private class CancelNoticeTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			if (params.length >= 3 && params[2] != null) {
				domain = CommonUtils2.getDomainByCityName(MessageZanActivity.this, params[2]);
			}
			CancelNoticeRequestData requestData = new CancelNoticeRequestData(
					Long.parseLong(params[0]), domain);
			requestData.setFid(Long.parseLong(params[0]));
			requestData.setTid(Long.parseLong(params[1]));
			requestData.setValue(0);
			RequestSender sender = new RequestSender(MessageZanActivity.this);
			CancelNoticeResponseData response = (CancelNoticeResponseData) sender
					.send(requestData);
			if (response != null) {
				if (response.getMessage().equals("SUCCESS")) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The toast shows only on success, but the dialog is dismissed either way.
			if (result != null && result == true) {
				Toast.makeText(MessageZanActivity.this, "设置成功",
						Toast.LENGTH_SHORT).show();
			}
			actionDialog.dismiss();
		}
	}

	/**
	 * reload means the newest page is fetched without a date cursor; initial selects the initial
	 * branch when results are handled. Every caller here passes append as false.
	 */
	private class DialogListTask extends AsyncTask<Void, Void, Boolean> {
		private int pageSize;
		private boolean reload;
		private boolean append;
		private boolean initial;

		public DialogListTask(int size, boolean reload, boolean append,
				boolean initial) {
			this.pageSize = size;
			this.reload = reload;
			this.append = append;
			this.initial = initial;
		}

		@Override
		protected void onPreExecute() {
			// True only for scroll load-more tasks: they show the footer spinner and block further
			// scroll loads until their results are handled.
			if (!reload && !append) {
				canLoadMore = false;
				footerText.setVisibility(View.GONE);
				footerLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// 先发包获取消息列表
			GetDialogListRequestData requestData = new GetDialogListRequestData();
			requestData.setDialogId(dialogId);
			requestData.setLimit(pageSize);
			// A load-more asks for items older than the last row's creation time, with isBefore
			// set.
			if (!reload && chatLogs.size() > 0) {
				requestData.setNextDate(chatLogs.get(chatLogs.size() - 1)
						.getCreateAt());
				requestData.setIsBefore(true);
			}

			RequestSender sender = new RequestSender(MessageZanActivity.this);
			dialogListResponse = (GetDialogListResponseData) sender
					.send(requestData);
			if (dialogListResponse != null) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Clears the spinner, then updates chatLogs and paging state in one of three branches:
		 * initial, reload or load-more. laetAmount is taken before the list changes, and the
		 * load-more failure branch compares against it.
		 */
		protected void onDialogListLoaded(Boolean result) {
			pullRefreshLayout.setRefreshComplete();
			int laetAmount = chatLogs.size();
			if (initial) {
				if (result != null && result == true) {
					fillChatLogsFromResponse();
					saveChatLogs();
					if (chatLogs.size() == 0) {
						pageLimit = 15;
					} else {
						pageLimit = chatLogs.size();
					}
				} else {
					if (chatLogs.size() == 0) {
						pageLimit = 15;
					} else {
						pageLimit = chatLogs.size();
					}
				}
				loadChatLogsFromDb();
				noMoreData = false;
				canLoadMore = true;
			} else if (reload) {
				if (result != null && result == true) {
					fillChatLogsFromResponse();
					saveChatLogs();
					pageLimit = 15;
				} else {
					pageLimit = 15;
				}
				loadChatLogsFromDb();
				noMoreData = false;
				canLoadMore = true;
			} else {
				if (result != null && result == true) {
					fillChatLogsFromResponse();
					saveChatLogs();
					if (listView.getFooterViewsCount() > 0) {
						listView.removeFooterView(footerView);
					}
					if ("".equals(dialogListResponse.getNext_date())) {
						noMoreData = true;
					} else {
						noMoreData = false;
					}
					canLoadMore = true;
					// Example: on the first scroll, pageIndex is already 1 when this runs, so
					// pageLimit is 1*15+15 = 30.
					pageLimit = pageIndex
							* 15
							+ 15;
					loadChatLogsFromDb();
				} else {
					if (listView.getFooterViewsCount() > 0) {
						listView.removeFooterView(footerView);
					}
					pageLimit = pageIndex
							* 15
							+ 15;
					loadChatLogsFromDb();
					// Example: 30 rows before, pageLimit becomes 45, and the database still gives
					// 30, so noMoreData is set.
					if (chatLogs.size() == laetAmount) {
						noMoreData = true;
					} else {
						noMoreData = false;
					}
					canLoadMore = true;
				}
			}

			// The footer is added before setAdapter and removed right after, so on older ListView
			// versions footers can still be added to this list later.
			if (adapter == null) {
				adapter = new MessageZanAdapter();
				listView.addFooterView(footerView);
				listView.setAdapter(adapter);
				listView.removeFooterView(footerView);
			} else {
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onDialogListLoaded(result);
		}
	}

	/**
	 * getItem returns the position, not a ChatLog; rows read chatLogs directly.
	 */
	public class MessageZanAdapter extends BaseAdapter {
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return chatLogs.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private static final int TYPE_REPLY = 0;
		private static final int TYPE_INCENTIVE = 1;
		private static final int TYPE_QUOTE = 2;
		private static final int TYPE_COUNT = 4;

		@Override
		public int getItemViewType(int position) {
			// Type "3" with a null or empty quoted message is TYPE_REPLY, type "3" with a quoted
			// message is TYPE_QUOTE, and every other case is TYPE_INCENTIVE.
			return dialogType.equals("3")
					&& ("".equals(chatLogs.get(position).getExtPostMessage()) || chatLogs
							.get(position).getExtPostMessage() == null) ? TYPE_REPLY
					: dialogType.equals("3")
							&& !"".equals(chatLogs.get(position)
									.getExtPostMessage())
							&& chatLogs.get(position).getExtPostMessage() != null ? TYPE_QUOTE
							: TYPE_INCENTIVE;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		/**
		 * All three view types inflate the same layout, so a recycled view of any type fits any
		 * row; the holder is stored in the view's tag.
		 */
		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			final ViewHolder viewHolder;

			int type = getItemViewType(position);

			if (view == null) {
				viewHolder = new ViewHolder();
				switch (type) {
				case TYPE_INCENTIVE:
				case TYPE_REPLY:
				case TYPE_QUOTE:
					view = LayoutInflater.from(MessageZanActivity.this).inflate(
							R.layout.messagezan_item, null);
					viewHolder.contentLayout = (LinearLayout) view
							.findViewById(R.id.contlinear);
					viewHolder.avatarView = (RoundedImageView) view
							.findViewById(R.id.msg_item_avatar);
					viewHolder.titleView = (TextView) view
							.findViewById(R.id.msg_item_title);
					viewHolder.messageView = (TextView) view
							.findViewById(R.id.msg_content);
					viewHolder.contentView = (TextView) view
							.findViewById(R.id.msg_item_content);
					viewHolder.subjectView = (TextView) view
							.findViewById(R.id.content_text);
					viewHolder.menuButton = (ImageButton) view
							.findViewById(R.id.msg_item_set);
					viewHolder.settingLayout = (RelativeLayout) view
							.findViewById(R.id.settingbut);
					viewHolder.crownView = (ImageView) view
							.findViewById(R.id.crown);
					view.setTag(viewHolder);
					break;
				}
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			switch (type) {
			case TYPE_INCENTIVE:
			case TYPE_REPLY:
			case TYPE_QUOTE:
				if (chatLogs.size() > 0) {
					// The crown is shown only for ten-year users, and only when the decorator is
					// enabled and has a URL.
					if (chatLogs.get(position).getIsTenYear() == 1) {
						if ("yes".equals(showDecorator)
								&& !"".equals(listDecorator)) {
							viewHolder.crownView.setVisibility(View.VISIBLE);
							imageLoader.displayImage(listDecorator,
									viewHolder.crownView, avatarOptions);
							viewHolder.crownView.setTag(Integer
									.valueOf(position));
						}
					} else {
						viewHolder.crownView.setVisibility(View.GONE);
					}
					viewHolder.titleView
							.setText(chatLogs.get(position).getChatName());
					viewHolder.subjectView
							.setText(chatLogs.get(position).getExtSubject());
					// Only incentive rows reach this branch. Type "1" is prestige and type "7" is
					// gold coins; other incentive types leave the message and content text as they
					// were.
					if (type != TYPE_REPLY && type != TYPE_QUOTE) {
						if (chatLogs.get(position).getExtincentiveType() != null) {
							if (chatLogs.get(position).getExtincentiveType()
									.equals("1")) {

								String score = chatLogs.get(position)
										.getExtscore();
								viewHolder.messageView.setText("赞了你的帖子");
								String content = "";
								// A negative score already carries its sign: "5" shows as "威望+5",
								// "-3" as "威望-3".
								if (score.contains("-")) {
									content = "威望" + score;
								} else {
									content = "威望+" + score;
								}
								if (!"".equals(chatLogs.get(position)
										.getExtreason())
										&& chatLogs.get(position)
												.getExtreason() != null) {
									content = content
											+ " 理由："
											+ chatLogs.get(position)
													.getExtreason();
								}
								viewHolder.contentView.setText(content);
							} else if (chatLogs.get(position)
									.getExtincentiveType().equals("7")) {
								String score = chatLogs.get(position)
										.getExtscore();
								viewHolder.messageView.setText("打赏了你的帖子");
								String content1 = "金币+" + score;
								if (!"".equals(chatLogs.get(position)
										.getExtreason())
										&& chatLogs.get(position)
												.getExtreason() != null) {
									content1 = content1
											+ " 理由："
											+ chatLogs.get(position)
													.getExtreason();
								}
								viewHolder.contentView.setText(content1);
							}
						}

					} else {
						// A quoted reply shows the quoted message in place of the subject.
						if (!"".equals(chatLogs.get(position)
								.getExtPostMessage())
								&& chatLogs.get(position).getExtPostMessage() != null) {
							viewHolder.messageView.setText("引用回复了你的帖子");
							viewHolder.subjectView.setText(chatLogs.get(
									position).getExtPostMessage());
						} else {
							viewHolder.messageView.setText("回复了你的帖子");
						}
						viewHolder.contentView.setText(chatLogs.get(position)
								.getExtContent());
					}
					// The placeholder is set before loading so a recycled row does not show the
					// previous user's avatar.
					viewHolder.avatarView.setTag(position);
					viewHolder.avatarView
							.setImageResource(R.drawable.draft_icon);
					// Only TYPE_REPLY rows get the settings dialog and the content click; other
					// rows hide and disable the menu button.
					if (type == TYPE_REPLY) {
						viewHolder.settingLayout
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										showActionDialog(position);
										actionDialog.show();
									}
								});

						viewHolder.contentLayout
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										String extUrl = chatLogs.get(position).getExtUrl();
										UrlOpener.openUrl(MessageZanActivity.this, extUrl,
												false, true);
									}
								});
					} else {
						viewHolder.menuButton.setVisibility(View.GONE);
						viewHolder.menuButton.setEnabled(false);
					}

					if (chatLogs.get(position).getAvatar() != null
							&& !chatLogs.get(position).getAvatar().equals("")) {
						// A relative avatar path gets the fixed avatar host prefix. It is written
						// back into the ChatLog, so later binds skip this step.
						if (!chatLogs.get(position).getAvatar()
								.matches("^https?://.*")) {
							chatLogs.get(position).setAvatar(
									"https://avatar.community.example/m"
											+ chatLogs.get(position).getAvatar());
						}
						loadImage(chatLogs.get(position).getAvatar(), position,
								viewHolder.avatarView,
								R.drawable.draft_icon);
					}
					// Opens the sender's home screen, passing the sender's uid as "hisUid".
					viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(MessageZanActivity.this, HisHomeActivity.class);
							intent.putExtra("hisUid", chatLogs.get(position).getThisUid());
							startActivity(intent);
							overridePendingTransition(R.anim.hishome_up_in, 0);
						}
					});
				}
				break;
			}
			return view;
		}

		class ViewHolder {
			RoundedImageView avatarView;
			public TextView titleView, messageView, contentView, subjectView;
			ImageView crownView;
			public ImageButton menuButton;
			public LinearLayout contentLayout;
			public RelativeLayout settingLayout;
		}
	}

	/**
	 * Starts a load-more when the list is scrolled to its end. A running reload is abandoned, and
	 * a running load-more is cancelled and replaced.
	 */
	private final class ScrollLoadListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// 滚到最后一行且列表超过一屏或正好一页时才能加载更多
			if (listView.getLastVisiblePosition() + 1 == totalItemCount
					&& (totalItemCount > visibleItemCount || (totalItemCount == 15))
					&& !noMoreData && canLoadMore) {
				// 须判断当前是否有任务执行，若是则必须将其取消
				if (dialogTask != null
						&& dialogTask.getStatus() == AsyncTask.Status.RUNNING) {
					// 当前正在刷新,则取消刷新
					if (dialogTask.reload) {
						// A running refresh is abandoned, so its spinner is cleared here because
						// onPostExecute will not run.
						if (pullRefreshLayout != null)
							pullRefreshLayout.setRefreshComplete();
					} else {
						// 当前正在加载更多,则取消加载
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						// Restored because the cancelled task will not reach the code that sets it
						// back.
						canLoadMore = true;
					}
					dialogTask.cancel(true);
				}
				dialogTask = new DialogListTask(15, false,	false, false);
				dialogTask.execute(new Void[] {});
				// Incremented after execute but before the task's onPostExecute can run on this
				// thread, so the new value is used for pageLimit.
				pageIndex++;
			}
		}
	}

	/**
	 * When opened with the "advThread" extra, starts the menu activity with menu index 2 before
	 * finishing; otherwise it only finishes.
	 */
	public void exitActivity() {
		if (fromAdvThread) {
			Intent intent = new Intent();
			intent.setClass(this, MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU", 2);
			startActivity(intent);
			this.finish();
		} else {
			this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		exitActivity();
	};

	@Override
	public void onResume() {
		registerTransmitReceiver();
		super.onResume();
	}

	@Override
	public void onPause() {
		// Matches the registration in onResume.
		unregisterReceiver(transmitReceiver);
		super.onPause();
	}

	@Override
	public void setStatistics(String word) {
		Statistics statistics = new Statistics();
		statistics.content = word;
		LoadData.getInstance().statisticsDate(statistics, true);
	}

	/**
	 * A null or empty URL leaves the view unchanged, so the placeholder set in getView stays.
	 */
	public void loadImage(String url, final int position,
			final ImageView imageView, final int defaultDrawable) {
		if (!TextUtils.isEmpty(url)) {
			imageLoader.displayImage(url, imageView, imageOptions);
		}

	}

}
