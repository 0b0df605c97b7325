/*
 * Shows one private-message conversation with another user and lets the current user write to
 * them. onCreate reads the intent extras, starts LoadHisInfoTask to put the other user's name in
 * the title, binds the listeners and requests a header refresh. A header pull calls
 * onHeaderRefresh, which runs LoadMessagesTask only once a conversation id (replyId) is known.
 * Sending uses SendMessageTask while replyId is still zero; that task stores the returned rid.
 * After that, sending uses PostReplyTask, which sets isRefreshing and isSending so the following
 * load reloads page 1, replaces the list and closes the progress dialog. The messages list,
 * pageNumber, the time fields and the two flags are state shared by these tasks and the adapter.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.JsonBinder;
import com.elrimex.elrimex.common.TimeFormatter;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMessageDetailRequestData;
import com.elrimex.elrimex.communication.data.GetMessageDetailResponseData;
import com.elrimex.elrimex.communication.data.GetMessageDetailResponseData.MessagesResponseData;
import com.elrimex.elrimex.communication.data.GetMessageDetailResponseData.MessagesResponseData.FromUser;
import com.elrimex.elrimex.communication.data.PostMessageRequestData;
import com.elrimex.elrimex.communication.data.PostMessageResponseData;
import com.elrimex.elrimex.communication.data.SendMessageRequestData;
import com.elrimex.elrimex.communication.data.SendMessageResponseData;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the header-refresh callback itself and registers itself on refreshView in initViews.
 */
public class MessageActivity extends BaseFragmentActivity implements PullToRefreshView.OnHeaderRefreshListener {

	private LinearLayout topLeftBtnLayout;
	private TextView titleLeftBtn;
	private TextView fansTitleText;
	private TextView backTitle;
	private PullToRefreshView refreshView;
	public TextView titleView;
	private ListView messageList;
	/**
	 * Passed as the page argument to LoadMessagesTask on each pull; PostReplyTask puts it back to
	 * 1 after a successful reply.
	 */
	private int pageNumber = 1;
	private ProgressBar loadingBar;
	private EditText inputText;
	private TextView inputButton;
	private TextView msgRzText;
	private TextView noSendText;

	private RelativeLayout inputBar;
	private LinearLayout myNoMsgLayout;
	private LinearLayout noSendLayout;
	private String cityCode;
	private String cityName;
	private String messageText;
	private Long hisUid;
	private Long conversationId;
	private ProgressDialog progressDialog;
	/**
	 * Backing list of the adapter, which reads this field directly rather than its constructor
	 * argument; it is changed only in onPostExecute methods, so only on the UI thread.
	 */
	List<MessagesResponseData> messages = new ArrayList<MessagesResponseData>();
	/**
	 * Conversation id. 0, the default when the rid extra is absent, means none exists yet: pulls
	 * load nothing and the first send goes through SendMessageTask, which fills it in.
	 */
	private Long replyId;
	private MessageAdapter adapter = null;
	private ImageLoader2 asyncImageLoader = new ImageLoader2(this);
	private boolean isFirstLoad = true;
	/**
	 * Set by PostReplyTask so that the LoadMessagesTask finishing after the reply also dismisses
	 * progressDialog.
	 */
	private boolean isSending = false;
	/**
	 * When true, LoadMessagesTask fetches page 1 and replaces the whole list instead of adding a
	 * page in front. It is set by PostReplyTask and cleared at the end of every LoadMessagesTask,
	 * or after a post that did not return code 1.
	 */
	private boolean isRefreshing = false;
	/**
	 * Both hold the created_at string of the last message of a loaded page; latestTime is seeded
	 * from oldestTime if it is still empty when a refresh starts.
	 */
	private String oldestTime = "";
	private String latestTime = "";
	private String fromSource;
	private String fromMsg="";
	/**
	 * Lets oldestTime record only the first paging load that returned messages.
	 */
	private boolean oldestTimeSet = false;
	private ImageView myMsgPic;
	/**
	 * Target URLs in the same order as the link labels in the chooser dialog, so a tapped label's
	 * position indexes straight into this list.
	 */
	private List<String> urlList = new ArrayList<String>();
	private String currentUrls = "";
	private String hisUserName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_layout);
		fansTitleText = (TextView) findViewById(R.id.fans_title_text);
		titleLeftBtn = (TextView) findViewById(R.id.title_left_btn);
		backTitle = (TextView) findViewById(R.id.back_title);
		backTitle.setText("消息");
		backTitle.setVisibility(View.VISIBLE);

		initViews();
		cityName = getIntent().getStringExtra("mCityName");
		// A missing or empty mCityName extra falls back to hangzhou before the city code for
		// LoadHisInfoTask is looked up.
		if (TextUtils.isEmpty(cityName) || cityName == null) {
			cityName = "hangzhou";
		}
		cityCode = CommonUtils2.getCityCode(this, cityName);
		// The user-info request runs independently of the message load; it only touches the title
		// text.
		LoadHisInfoTask lf = new LoadHisInfoTask();
		lf.execute();
		bindListeners();

		refreshView.setMessage(true);
		refreshView.refresh();

	}

	private void initViews() {
		messageList = (ListView) findViewById(R.id.list);
		refreshView = (PullToRefreshView) findViewById(R.id.messagelistView);
		refreshView.setModeTag(1);
		refreshView.setOnHeaderRefreshListener(MessageActivity.this);
		loadingBar = (ProgressBar) findViewById(R.id.progressBar1);
		// The adapter is attached before any data exists and renders the shared messages list as
		// the tasks fill it.
		adapter = new MessageAdapter(MessageActivity.this, messages);
		messageList.setAdapter(adapter);
		conversationId = getIntent().getLongExtra("cid", -1);
		// The hisUid extra must be present and numeric. A missing extra makes trim() throw
		// NullPointerException, and non-digits make Long.valueOf throw NumberFormatException.
		hisUid = Long.valueOf(getIntent().getStringExtra("hisUid").trim());
		replyId = getIntent().getLongExtra("rid", 0);
		fromSource = getIntent().getStringExtra("from");
		inputBar = (RelativeLayout) findViewById(R.id.input_bar);
		inputButton = (TextView) findViewById(R.id.input_button);
		msgRzText = (TextView) findViewById(R.id.msg_rz);
		noSendText = (TextView) findViewById(R.id.no_send_txt);
		inputButton.setText(R.string.post);
		inputText = (EditText) findViewById(R.id.input_text);
		fromMsg = getIntent().getStringExtra("from_msg");
		myNoMsgLayout = (LinearLayout) findViewById(R.id.my_no_msg);
		noSendLayout = (LinearLayout) findViewById(R.id.no_send_msg);
		topLeftBtnLayout = (LinearLayout) findViewById(R.id.top_left_btn_layout);
		myMsgPic = (ImageView) findViewById(R.id.my_msg_pic);
		// from_msg equal to true is checked first, so it wins over the from extra; when no branch
		// matches, the layouts keep their XML visibility.
		if ("true".equals(fromMsg)) {
			myNoMsgLayout.setVisibility(View.VISIBLE);
			noSendLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
		} else if ("messageActivity".equals(fromSource)) {
			myNoMsgLayout.setVisibility(View.GONE);
			noSendLayout.setVisibility(View.GONE);
			inputBar.setVisibility(View.VISIBLE);
			msgRzText.setVisibility(View.GONE);
			noSendText.setVisibility(View.GONE);
		} else if ("notice".equals(fromMsg)||"hisHome".equals(fromMsg)) {
			loadingBar.setVisibility(View.GONE);
			myNoMsgLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The load is queued on the view's thread and skipped while replyId is 0, so a
		// conversation without an id loads nothing on a pull.
		refreshView.post(new Runnable() {
			@Override
			public void run() {
				if (replyId > 0) {
					// The constructor does not store its argument; the task follows the activity's
					// isRefreshing field, so a pull right after a reply still reloads page 1.
					LoadMessagesTask task = new LoadMessagesTask(false);
					task.execute(pageNumber);
				}
			}
		});
	}

	private void bindListeners() {

		inputButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				statisticsData.content = "900102_" + String.valueOf(hisUid);
				LoadData.getInstance().statisticsDate(statisticsData, false);
				StatService.onEvent(MessageActivity.this, "APP5_TA的主页-编辑私信发送", "pass", 1);
				StatService.onEvent(MessageActivity.this, "APP5_TA的主页-编辑私信发送", "eventLabel", 1);
				// Input is trimmed, so whitespace-only text counts as empty and sends nothing,
				// while the statistics events above are recorded on every tap regardless.
				messageText = inputText.getText().toString().trim();
				if (!messageText.equals("")) {
					// replyId picks the path: an existing conversation gets a reply, otherwise
					// SendMessageTask starts one and stores its rid.
					if (replyId > 0) {
						PostReplyTask task = new PostReplyTask();
						task.execute(messageText);
					} else {
						SendMessageTask task = new SendMessageTask();
						task.execute(messageText);
					}
				}
			}
		});

		// Both back controls record the same event and hand RESULT_OK to the caller before
		// closing.
		titleLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "900103_" + String.valueOf(hisUid);
				LoadData.getInstance().statisticsDate(statisticsData, false);
				setResult(RESULT_OK);
				finish();
			}
		});

		topLeftBtnLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "900103_" + String.valueOf(hisUid);
				LoadData.getInstance().statisticsDate(statisticsData, false);
				setResult(RESULT_OK);
				finish();
			}
		});
		msgRzText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});

		messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				ListView listView = new ListView(getApplicationContext());
				// getOurls holds the message's links as one comma-separated string; null or empty
				// means the tap does nothing.
				currentUrls = messages.get(position).getOurls();
				String[] linkLabels = null;
				if (currentUrls != null && currentUrls.contains(",")) {
					linkLabels = currentUrls.split(",");
				} else {
					linkLabels = new String[1];
				}
				if (currentUrls != null && currentUrls.length() > 0) {
					// Only the links of the clicked message are offered
					urlList.clear();
					if (currentUrls.contains(",")) {
						linkLabels = currentUrls.split(",");
						// Example: a,b gives labels 链接1 and 链接2 and urlList [a, b]. Each URL
						// matching the forum pattern is replaced by the connect redirect, with
						// that URL as its r parameter.
						for (int i = 0; i < linkLabels.length; i++) {
							linkLabels[i] = "链接".concat(String.valueOf(i + 1));
							String urls[] = currentUrls.split(",");
							if (urls[i].matches("^https?://life.forum.example.*")) {
								urlList.add("https://www.forum.example/wap/connect?r=" + urls[i]);
							} else {
								urlList.add(urls[i]);
							}
						}
					} else {
						// A single URL without commas gets the one label 链接1 in the one-slot array
						// made above.
						linkLabels[0] = "链接".concat(String.valueOf(1));
						if (currentUrls.matches("^https?://life.forum.example.*")) {
							urlList.add("https://www.forum.example/wap/connect?r=" + currentUrls);
						} else {
							urlList.add(currentUrls);
						}
					}
					listView.setAdapter(new ArrayAdapter(MessageActivity.this, android.R.layout.simple_list_item_1, linkLabels));
					final AlertDialog dialog = new AlertDialog.Builder(MessageActivity.this).setTitle("选择跳转帖子").setView(listView).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
						}
					}).show();
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> linkParent, View linkView, int linkPosition, long linkId) {
							if (dialog != null) {
								dialog.dismiss();
							}
							// The chooser is dismissed first, then the URL at the same position as
							// the tapped label is opened.
							UrlOpener.open(MessageActivity.this, urlList.get(linkPosition));
						}
					});
				}
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each finger-down outside the input bar's vertical span, focus leaves the text box and
		// the soft keyboard is hidden. Only Y is compared, so a touch level with the bar keeps the
		// keyboard.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = inputBar;
			Rect rect = new Rect();
			v.getGlobalVisibleRect(rect);
			if (ev.getY() < rect.top || ev.getY() > rect.bottom) {
				inputText.clearFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
			}

		}
		// The event is passed on in every case, so taps still reach the views underneath.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onResume() {
		asyncImageLoader.resume();
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 11 with result 2 restores the layout that a code-2 reply hides: input bar shown,
		// the msg_rz and no-send texts hidden.
		if (requestCode == 11 && resultCode == 2) {
			myNoMsgLayout.setVisibility(View.VISIBLE);
			noSendLayout.setVisibility(View.GONE);
			inputBar.setVisibility(View.VISIBLE);
			msgRzText.setVisibility(View.GONE);
			noSendText.setVisibility(View.GONE);
			Toast.makeText(MessageActivity.this, "认证之后如果不能发送私信，请等待一会儿，或重新登录", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a new list in reverse order and leaves the argument unchanged; [a, b, c] gives [c, b,
	 * a].
	 */
	private List<MessagesResponseData> reverseMessages(List<MessagesResponseData> list) {
		List<MessagesResponseData> messagesTemp = new ArrayList<MessagesResponseData>();
		for (int i = 0; i < list.size(); i++) {
			messagesTemp.add(list.get(list.size() - 1 - i));
		}
		return messagesTemp;
	}

	/**
	 * Loads one page of 10 messages for replyId in the background and merges it into messages on
	 * the UI thread. The integer argument is the page number and is ignored when isRefreshing
	 * forces page 1.
	 */
	private class LoadMessagesTask extends AsyncTask<Integer, Object, Long> {

		/**
		 * Stays null when the request fails, so onPostExecute then leaves the list untouched.
		 */
		private List<MessagesResponseData> loadedMessages = null;
		/**
		 * True only for refresh loads; onPostExecute then clears messages before adding the page.
		 */
		private boolean appendLoaded = false;

		public LoadMessagesTask(boolean isRefreshing) {

		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Long doInBackground(Integer... args) {
			Long returnedMessagesCount = null;
			GetMessageDetailRequestData requestData = new GetMessageDetailRequestData();
			requestData.setRid(replyId);
			// A refresh always asks for page 1, whatever page the pulls have reached.
			if (isRefreshing) {
				requestData.setPage(1);
				if (latestTime.length() <= 0) {
					latestTime = oldestTime;
				}
			} else {
				requestData.setPage(args[0]);
			}

			requestData.setPerPage(10);
			RequestSender sender = new RequestSender(MessageActivity.this);
			GetMessageDetailResponseData responseData = (GetMessageDetailResponseData) sender.send(requestData);
			// A null response leaves the count null, which onPostExecute treats as failure: no
			// list change, footer text kept, page number unchanged.
			if (responseData != null) {
				// The page is reversed before use, so the element whose created_at is recorded
				// below is the last one after reversal.
				List<MessagesResponseData> messagesTemp = reverseMessages(responseData.getMessage_content_list());
				responseData.setMessage_content_list(messagesTemp);
				if (isRefreshing) {
					Log.e("sendRefresh", "sendRefresh");
					appendLoaded = true;
					loadedMessages = responseData.getMessage_content_list();
					if (responseData.getMessage_content_list() != null && responseData.getMessage_content_list().size() > 0) {
						latestTime = responseData.getMessage_content_list().get(responseData.getMessage_content_list().size() - 1).getCreated_at();
					}
				} else {
					loadedMessages = responseData.getMessage_content_list();
					if (!oldestTimeSet && responseData.getMessage_content_list() != null && responseData.getMessage_content_list().size() > 0) {
						oldestTime = responseData.getMessage_content_list().get(responseData.getMessage_content_list().size() - 1).getCreated_at();
						oldestTimeSet = true;
					}
				}

				if (messages.size() > 0) {
					MessagesResponseData nextCreatedTime = messages.get(0);
					for (int i = 0; i <= messages.size() - 1; i++) {
						MessagesResponseData replyTemp = messages.get(i);
						SimpleDateFormat format = null;
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date date;
						try {
							date = format.parse(replyTemp.getCreated_at());
							Date date2 = format.parse(nextCreatedTime.getCreated_at());
							if (date.getTime() != date2.getTime()) {
								replyTemp.setCreated_at(replyTemp.getCreated_at());
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
						nextCreatedTime = messages.get(i);
					}
				}
				// The count is the size of the reversed page; 0 means the server returned no
				// further messages.
				returnedMessagesCount = (long) responseData.getMessage_content_list().size();
			}

			return returnedMessagesCount;
		}

		@Override
		protected void onPostExecute(Long returnedMessagesCount) {
			if (loadedMessages != null) {
				if (appendLoaded) {
					messages.clear();
					messages.addAll(loadedMessages);
				} else {
					// Paging loads are inserted at index 0, so each new page sits above the
					// messages already shown.
					messages.addAll(0, loadedMessages);
				}
				adapter.notifyDataSetChanged();
			}
			// Closes the dialog opened by PostReplyTask; the flag keeps this from running for
			// ordinary pulls, where progressDialog may never have been created.
			if (isSending) {
				isSending = false;
				progressDialog.dismiss();
			}
			if (returnedMessagesCount != null && returnedMessagesCount > 0) {
				loadingBar.setVisibility(View.GONE);
				// Fewer than the requested 10 (for example, 4) turns on stack-from-bottom; nothing
				// here turns it back off.
				if (returnedMessagesCount < 10) {
					messageList.setStackFromBottom(true);
				}
				myNoMsgLayout.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				// Scrolls to the last row after every load that returned at least one message.
				messageList.setSelection(adapter.getCount() - 1);
				// The page number advances on successful paging loads and is set to 2 after page 1
				// is reloaded. It starts at 1, so the next pull asks for page 2, then 3.
				if (!isRefreshing) {
					pageNumber++;
				} else {
					pageNumber = 2;
				}
			}
			// The footer changes only for a completed request: any non-zero count offers earlier
			// messages, and zero says there are no more.
			if (returnedMessagesCount != null) {
				if (returnedMessagesCount != 0) {
					refreshView.setFooterText("下拉载入更早的消息");
				} else {
					refreshView.setFooterText("没有更多了");
				}
			}
			// Reset even after a failure, so one failed refresh does not force later pulls back to
			// page 1.
			isRefreshing = false;

		}
	}

	/**
	 * Starts a conversation by messaging hisUid. Only a response with code 1 counts; anything else
	 * yields null, and the typed text stays in the input box.
	 */
	private class SendMessageTask extends AsyncTask<String, Object, SendMessageResponseData> {
		@Override
		protected SendMessageResponseData doInBackground(String... args) {
			SendMessageRequestData requestData = new SendMessageRequestData();
			requestData.setToUids(String.valueOf(hisUid));
			requestData.setContent(args[0]);

			RequestSender sender = new RequestSender(MessageActivity.this, true);
			SendMessageResponseData responseData = (SendMessageResponseData) sender.send(requestData);
			if (responseData != null && responseData.getCode() == 1) {
				return responseData;
			}

			return null;
		}

		@Override
		protected void onPostExecute(SendMessageResponseData responseData) {
			if (responseData != null) {
				// The returned rid becomes replyId, which switches later sends to PostReplyTask
				// and lets header pulls load messages; a non-numeric rid makes Long.valueOf throw.
				replyId = Long.valueOf(responseData.getRid().trim());
				refreshView.refresh();
				inputText.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
			}
		}
	}

	private class PostReplyTask extends AsyncTask<String, Object, Long> {

		@Override
		protected void onPreExecute() {
			// Setting isRefreshing here makes the load that follows a successful reply fetch page
			// 1 and replace the list; isSending lets that load close the dialog too.
			isRefreshing = true;
			isSending = true;
			progressDialog = ProgressDialog.show(MessageActivity.this, getText(R.string.app_name), getText(R.string.dialog_sending));
			// The button stays disabled until onPostExecute, so a second send cannot start while
			// this one is running.
			inputButton.setClickable(false);
		}

		@Override
		protected Long doInBackground(String... args) {
			// 0 stands for no response and matches none of the branches in onPostExecute, so only
			// the dialog and the button are reset.
			Long returnedMsgCode = 0L;
			PostMessageRequestData requestData = new PostMessageRequestData();
			requestData.setRid(replyId);
			requestData.setContent(args[0]);
			RequestSender sender = new RequestSender(MessageActivity.this, true);
			PostMessageResponseData responseData = (PostMessageResponseData) sender.send(requestData);
			if (responseData != null) {
				returnedMsgCode = Long.valueOf(responseData.getCode());
			}

			return returnedMsgCode;
		}

		@Override
		protected void onPostExecute(Long returnedMsgCode) {
			progressDialog.dismiss();
			// Only code 1 is followed by a reload, so for any other code the refresh mode is
			// cleared here.
			if (returnedMsgCode != 1L) {
				isRefreshing = false;
			}
			if (returnedMsgCode > 0 && returnedMsgCode != null) {
				if (returnedMsgCode == 1L) {
					// Code 1: the list is emptied and paging starts over from page 1 before the
					// refresh is requested.
					messages.clear();
					pageNumber = 1;
					refreshView.refresh();
					inputText.setText("");
					// When opened with from_msg true, the sent text is also shown at once as a
					// local message. It carries the current time and the current user's avatar and
					// uid, so getItemViewType treats it as the user's own.
					if ("true".equals(fromMsg)) {
						Date date = new Date();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String time = sdf.format(date);

						GetMessageDetailResponseData ger = new GetMessageDetailResponseData();
						MessagesResponseData mer = ger.new MessagesResponseData();
						myNoMsgLayout.setVisibility(View.GONE);
						noSendLayout.setVisibility(View.GONE);
						mer.setCreated_at(time);
						mer.setContent(messageText);
						mer.getFrom_user().setAvatar(ElrimexApplication.getInstance().mAppContent.getAvatarUrl());// 头像
						mer.getFrom_user().setUid(ElrimexApplication.getInstance().mAppContent.getUid());// uid
						messages.add(mer);
						adapter.notifyDataSetChanged();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

				} else if (returnedMsgCode == 2L) {
					// Code 2 hides the input bar and shows both explanatory texts;
					// onActivityResult can undo this.
					messages.clear();
					myNoMsgLayout.setVisibility(View.GONE);
					noSendLayout.setVisibility(View.VISIBLE);
					inputBar.setVisibility(View.GONE);
					msgRzText.setVisibility(View.VISIBLE);
					noSendText.setVisibility(View.VISIBLE);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

				} else if (returnedMsgCode == 3L) {
					// Code 3 shows the no-send layout with both explanatory texts and the input
					// bar hidden.
					messages.clear();
					myNoMsgLayout.setVisibility(View.GONE);
					noSendLayout.setVisibility(View.VISIBLE);
					noSendText.setVisibility(View.GONE);
					inputBar.setVisibility(View.GONE);
					msgRzText.setVisibility(View.GONE);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

				}
			}
			// Re-enabled for every outcome, including no response.
			inputButton.setClickable(true);
		}

	}

	/**
	 * Renders messages with two row layouts. The constructor arguments are not kept; every method
	 * reads the activity's messages field.
	 */
	public class MessageAdapter extends BaseAdapter {
		public MessageAdapter(Context context, List<MessagesResponseData> messages2) {

		}

		@Override
		public int getCount() {

			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two types, so ListView only hands a recycled row to a position that uses the same
			// layout.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 when the sender's uid equals the logged-in user's uid, otherwise 1; a null
			// message or a null sender also gives 1.
			int itemType = 1;
			if (messages.get(position) != null) {
				FromUser user = messages.get(position).getFrom_user();
				if (user != null) {
					itemType = user.getUid() == BaseFragmentActivity.mApplication.mAppContent.getUid() ? 0 : 1;
				}
			}
			return itemType;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int viewType = getItemViewType(position);
			ViewHolder holder;
			if (convertView == null) {
				// Type 1 inflates the post item layout and type 0 the reply item layout; the
				// holder caches the three child views so later binds skip findViewById.
				convertView = getLayoutInflater().inflate(viewType == 1 ? R.layout.messagelist_post_item : R.layout.messagelist_reply_item, parent, false);
				holder = new ViewHolder();
				holder.timeText = (TextView) convertView.findViewById(R.id.txtTime);
				holder.contentText = (TextView) convertView.findViewById(R.id.txtTalk);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.msg_icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MessagesResponseData messageInfo = (MessagesResponseData) getItem(position);
			String lastDate = messageInfo.getCreated_at();
			// The time row is hidden when created_at is missing or empty.
			if (messageInfo.getCreated_at() != null && lastDate.length() > 0) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(TimeFormatter.format(messageInfo.getCreated_at()));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			// The review placeholder text is shown as is, and any other content is trimmed.
			// getContent must not return null, or equals throws.
			if (messageInfo.getContent().equals("内容正在被审核")) {
				holder.contentText.setText("内容正在被审核");
			} else {
				holder.contentText.setText(messageInfo.getContent().trim());
			}

			if (messageInfo.getFrom_user() != null && messageInfo.getFrom_user().getAvatar() != null && !messageInfo.getFrom_user().getAvatar().equals("")) {
				// A relative avatar path gets the avatar host prefix and is written back into the
				// message, so later binds of the same row see a full URL and do not prefix it
				// twice.
				if (!messageInfo.getFrom_user().getAvatar().matches("^https?://.*")) {
					messageInfo.getFrom_user().setAvatar("https://avatar2.avatars.example/m" + messageInfo.getFrom_user().getAvatar());
				}
				// The file name taken from the avatar URL is used as the cache path of the
				// request.
				String fileName = UrlUtils.getFileName(messageInfo.getFrom_user().getAvatar());
				ImageRequest request = new ImageRequest();

				request.setPosition(position);
				request.setUrl(messageInfo.getFrom_user().getAvatar());
				request.setCachePath(fileName);

				request.setImageView(holder.avatarView);
				asyncImageLoader.load(request, new ImageLoader2.ImageLoadCallback() {
					@Override
					public void onImageLoaded(ImageView imageView, Bitmap imageBitmap) {
						if (imageBitmap != null) {
							imageView.setImageBitmap(imageBitmap);

						}
					}
				}, 6);
			}

			View.OnClickListener avatarClick = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Tapping a row of type 1 opens the home page for hisUid. Tapping one's own
					// row opens the menu activity with menu index 3.
					if (viewType == 1) {
						intent.setClass(MessageActivity.this, HisHomeActivity.class);
						intent.putExtra("hisUid", hisUid);
					} else {
						intent.setClass(MessageActivity.this, MenuFragmentActivity.class);
						intent.putExtra("INTENT_SELECT_MENU", 3);
					}
					startActivity(intent);
					overridePendingTransition(R.anim.hishome_up_in, 0);
				}
			};
			holder.avatarView.setOnClickListener(avatarClick);
			return convertView;
		}

		class ViewHolder {
			public TextView timeText;
			public TextView contentText;
			public ImageView avatarView;
		}

	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set before finishing, as with the back buttons, so the caller gets the same
		// result either way.
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}

	/**
	 * Fetches the full profile of hisUid for the current city code and writes the user name into
	 * the title.
	 */
	public class LoadHisInfoTask extends AsyncTask<Void, Void, Boolean> {

		GetHisInfoResponseData hisInfo = new GetHisInfoResponseData();

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return loadHisInfo(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			applyHisName(result);
		}

		protected Boolean loadHisInfo(Void... params) {
			boolean isSuccess = false;
			GetHisInfoRequestData getHisInfoRequestData = new GetHisInfoRequestData(cityCode);
			getHisInfoRequestData.setSimple(false);
			getHisInfoRequestData.setUids(String.valueOf(hisUid));
			RequestSender sender = new RequestSender(MessageActivity.this);
			GetHisInfoResponseData uInfoResponseData = (GetHisInfoResponseData) sender.send(getHisInfoRequestData);

			// Only code 1 counts as success. A failure to pick out the hisUid entry is printed but
			// still reported as success, and the users data is stored regardless.
			if (uInfoResponseData != null && uInfoResponseData.getCode() == 1) {
				String inputStr;
				try {
					// The users field is a JSON object keyed by uid string. The entry for hisUid
					// is bound into hisInfo, and the users map is kept below for applyHisName.
					JSONObject jsonObject = new JSONObject(uInfoResponseData.getUsers());
					inputStr = jsonObject.get(String.valueOf(hisUid)).toString();
					JsonBinder.bind(new JSONObject(inputStr), this.hisInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
				this.hisInfo.setUsers(uInfoResponseData.getUsers());
				isSuccess = true;
			}
			return isSuccess;
		}

		protected void applyHisName(Boolean success) {
			if (success) {
				// Reads the name from the users entry stored under hisUid's string key, cast to
				// Hisuid.
				hisUserName = ((GetHisInfoResponseData.Hisuid) hisInfo.getUsers().get(String.valueOf(hisUid))).getUser_name();
				fansTitleText.setText(hisUserName);
			}
		}
	}

}
