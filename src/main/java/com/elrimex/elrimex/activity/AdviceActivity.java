/*
 * Lets the user type a question or piece of feedback and post it to the forum server, with up to
 * three pinned threads from the city's forum listed under the editor. onCreate calls initData
 * first (hint, intent extras, city and forum id, keyboard), then initViews (starts the
 * pinned-thread load when online and wires up the title bar), then onClick, which attaches the
 * text watcher. On send, the post body is built from the typed text plus device and network
 * details. SubmitAdviceTask then posts it off the UI thread, and on success it opens the advice
 * list and closes this screen.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.PublishQuestionThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishQuestionThreadResponseData;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.ThreadListTask;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceActivity extends BaseFragmentActivity{
	
	private EditText introText;
	private ProgressDialog progressDialog;
	private TitleBar titleBar;
	private String adIntro = "";
	private boolean hasText = false;
	/**
	 * Set by updateNetworkType to "2G", "wifi", "3G" or "none". It stays "" if the system returns
	 * no ConnectivityManager, and "" is not "none", so loading and sending still go ahead in that
	 * case.
	 */
	private String networkType = "";
	private String feedbackSource = "";
	private String fromAddress = "";
	private String questionHint;
	/**
	 * Read from the "flag" extra, with -1 when the extra is absent. When sending, 1, 2 and 3 pick
	 * a feedback source label; -1 uses the system-settings label.
	 */
	private int sourceFlag;
	private LinearLayout boardClickLayout,stickLayout;
	private ThreadListTask loadTask = null;
	private ListView adviceList;
	/**
	 * sortOrder, filterType and pageNumber are passed unchanged to ThreadListTask and are never
	 * modified here.
	 */
	private String sortOrder = "lastReplyAt";
	private String filterType = "all";
	private String cityName = "";
	private long forumId = 0;
	private GetForumPostListResponseData stickThreadData;
	private boolean hasPermissions = false;
	private int pageNumber = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendadvice_layout);
		initData();
		initViews();
		onClick();

	}
	private void initData(){
		try {
			// An empty file skips JSON parsing, which leaves questionHint null. A malformed file
			// is caught and only logged.
			String data = CommonUtils2.readTextFile(this,"json.txt");
			if(!"".equals(data)){
				JSONObject jsonData = new JSONObject(data);
				questionHint = jsonData.getString("question");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sourceFlag = getIntent().getIntExtra("flag", -1);
		fromAddress = getIntent().getStringExtra("fromAddress");
		cityName = AppGlobals.mAppContent.getCityName();
		// Any city other than "chongqing" is treated as "hangzhou". The forum id is then chosen
		// from those two cities only.
		if (!cityName.equals("chongqing")) {
			cityName = "hangzhou";
		}
		if (cityName.equals("chongqing")) {
			forumId = 17;
		} else {
			forumId = 464900;
		}
		introText = (EditText) findViewById(R.id.intro_text);
		adIntro = getIntent().getStringExtra("adIntro");
		introText.setText(adIntro);
		// The hint only shows when no "adIntro" extra was passed. When one is passed, its text
		// prefills the editor instead.
		if(adIntro == null){
			introText.setHint(questionHint);
		}
		// Moves the cursor to the end of any prefilled text before the soft keyboard is requested.
		introText.setSelection(introText.getText().length());
		InputMethodManager inputMgr = (InputMethodManager) introText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputMgr.showSoftInput(introText, 0); 
	}

	
	public void initViews() {
		stickLayout = (LinearLayout) findViewById(R.id.relativeq);
		adviceList = (ListView) findViewById(R.id.advice_list);
		boardClickLayout = (LinearLayout) findViewById(R.id.board_click);
		boardClickLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				switch(view.getId()){
				case R.id.board_click:
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					break;
				default:
					break;
				}
			}
		});
		updateNetworkType();
		// The pinned-thread request is only started when a network is available. Offline,
		// stickLayout stays in its layout-defined state and the list gets no adapter.
		if (!networkType.equals("none")) {
			loadTask = new ThreadListTask(sortOrder, filterType,
					cityName, forumId, pageNumber,
					new ResultCallback() {
						@Override
						public void onResult(Object obj) {
							stickThreadData = (GetForumPostListResponseData) obj;
							showStickThreads();
						}
					});
			// This must be set before execute() so the task fetches pinned threads only. The
			// callback stores the result and then fills the list from it.
			loadTask.setStickOnly(true);
			loadTask.execute();
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.setting_ask), getResources().getColor(R.color.color_myon));
		titleBar.setRightTextPadding(0, 0, 10, 0);
		titleBar.setRightTextCoror(getResources().getColor(R.color.color_light_advice));
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View v) {
				AdviceActivity.this.finish();
			}
		},fromAddress);
		titleBar.setRightButton("发送", new ViewClickListener() {
			@Override
			public void onClick(View v) {
				updateNetworkType();
				// The network is checked again on every tap, because it may have changed since the
				// screen opened.
				if(networkType.equals("none")){
					Toast.makeText(AdviceActivity.this, "亲还没开网络哟！",Toast.LENGTH_SHORT).show();
					return;
				}
				String advice = introText.getText().toString();
				String content = "";
				// A flag other than -1, 1, 2 or 3 leaves feedbackSource at "" (or at the label
				// from an earlier send) while still using this branch.
				if(sourceFlag != -1){
					if(sourceFlag == 1){
						feedbackSource = "订阅管理";
					}
					if(sourceFlag == 2){
						feedbackSource = "生活馆";
					}
					if(sourceFlag == 3){
						feedbackSource = "帖子内容页";
					}
					content = advice
							+ "\n客户端版本：" + getResources().getString(R.string.version_name)
							+ "\n手机型号：" + android.os.Build.MODEL
							+ "\n系统：android-" + android.os.Build.VERSION.RELEASE
							+ "\n网络：" + networkType
							+ "\n反馈来源：" + feedbackSource;
				}else{
					content = advice
							+ "\n客户端版本：" + getResources().getString(R.string.version_name)
							+ "\n手机型号：" + android.os.Build.MODEL
							+ "\n系统：android-" + android.os.Build.VERSION.RELEASE
							+ "\n网络：" + networkType
							+ "\n反馈来源：" + "系统设置";  
				}
				// Text made up only of spaces counts as empty: nothing is sent and the title bar
				// is made unclickable. The content string is built either way.
				if (advice.equals("") || advice.replace(" ", "").equals("")) {
					titleBar.setClickable(false);
				} else {
					// The time is stored before the request is made, so it is recorded even if the
					// send later fails.
					recordSubmitTime();
					// the subject is the first 30 characters of the content
					new SubmitAdviceTask().execute(new String[]{content.substring(0, 30), content});
				}
			}
		});
		
	}
	private void showStickThreads() {
		stickLayout.setVisibility(View.VISIBLE);
		// The adapter shows at most the first three pinned threads. A click position therefore
		// indexes the same list in the same order.
		AdviceAdapter adapter = new AdviceAdapter(this, stickThreadData);
		adviceList.setAdapter(adapter);
		adviceList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				openThreadDetail(stickThreadData.getStick_thread_list().get(position));
			}
		});
	}
	/**
	 * Opens the thread with request code 1; onActivityResult takes no action on the result. It
	 * also logs a statistics key built from the thread id.
	 */
	private void openThreadDetail(ForumPostThreadEntity thread){
		if(thread != null){
			Intent intent = new Intent(this, ThreadDetailActivity.class);
			intent.putExtra("tid", thread.getTid());
			intent.putExtra("fid", thread.getFid());
			intent.putExtra("hasPermissions", hasPermissions);
			intent.putExtra("replies", thread.getReplies());
			intent.putExtra("cname", cityName);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			setStatistics("401069_" + thread.getTid());
		}
	}
	/**
	 * The listener attached here switches the send button's colour between active and light
	 * depending on whether the editor has text.
	 */
	private void onClick(){
		introText.addTextChangedListener(new TextWatcher() {
			private int selectionStart;
			private int selectionEnd;
	        @Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
	        	// beforeTextChanged sees the old text and afterTextChanged sees the new text, so
	        	// the colour set after the edit wins. For example, deleting the last character
	        	// first leaves it active (old length 1), then sets it light (new length 0).
	        	if(s.length()>0){
	        	titleBar.setRightTextCoror(getResources().getColor(R.color.color_myon));
	        	hasText = true;
	        	}else{
	        		titleBar.setRightTextCoror(getResources().getColor(R.color.color_light_advice));
	        		hasText = false;
	        	}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()>0){
		        	titleBar.setRightTextCoror(getResources().getColor(R.color.color_myon));
		        	hasText = true;
		        	}else{
		        		titleBar.setRightTextCoror(getResources().getColor(R.color.color_light_advice));
		        		hasText = false;
		        	}
				selectionStart = introText.getSelectionStart();
                selectionEnd = introText.getSelectionEnd();
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	
	/**
	 * Touches that no child view consumes bring the keyboard back for the editor and are reported
	 * as handled.
	 */
	public boolean onTouchEvent(MotionEvent event){
		if(introText != null){
			InputMethodManager inputMgr = (InputMethodManager) introText.getContext().getSystemService(INPUT_METHOD_SERVICE); 
			inputMgr.showSoftInput(introText, 0); 
			return true;
		}
		return false;
	}
	
	private class SubmitAdviceTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			return submitAdvice((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onSubmitResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() supplies the window token, so the keyboard is hidden only if some
			// view has focus when the send starts.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			progressDialog = ProgressDialog.show(AdviceActivity.this, 
					getText(R.string.app_name), 
					getText(R.string.dialog_submiting));   
			progressDialog.show();
			super.onPreExecute();
		}
		
		/**
		 * Runs on the background thread. It succeeds only when a response arrives and its code is
		 * 1; a null response counts as failure.
		 */
		protected Boolean submitAdvice(String... params) {
			PublishQuestionThreadRequestData data = new PublishQuestionThreadRequestData();

			data.setSubject(params[0]);
			data.setContent(params[1]);
			RequestSender sender = new RequestSender(AdviceActivity.this,
					1, "gbk");
			PublishQuestionThreadResponseData responseData = (PublishQuestionThreadResponseData) sender.send(data);
			if (responseData != null && responseData.getCode() == 1) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Runs on the UI thread after submitAdvice. The dialog is dismissed in both cases. On
		 * failure the user stays on this screen with their text intact.
		 */
		protected void onSubmitResult(Boolean result) {
			progressDialog.dismiss();
			if (result) {
				Toast.makeText(AdviceActivity.this, R.string.advice_success, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(AdviceActivity.this, AdviceListActivity.class);
				AdviceActivity.this.startActivity(intent);
				AdviceActivity.this.finish();
			}
		}

	}
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * A connected or connecting mobile network is reported as "2G" and takes precedence over wifi.
	 * An available network that is neither mobile nor wifi is labelled "3G". No active or
	 * unavailable network gives "none".
	 */
	private void updateNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return;
		}
		NetworkInfo activeNetwork = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()) {
			State mobile = null;
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null) {
				mobile = networkInfo.getState();
			}
			networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			State wifi = networkInfo != null ? networkInfo.getState() : null;
			if (mobile != null && (mobile.equals(State.CONNECTED) || mobile.equals(State.CONNECTING))) {
				networkType = "2G";
			} else if (wifi != null && (wifi.equals(State.CONNECTED) || wifi.equals(State.CONNECTING))) {
				networkType = "wifi";
			} else {
				networkType = "3G";
			}
		} else {
			networkType = "none";
		}
	}
	private void recordSubmitTime(){
		long time = System.currentTimeMillis();
		AppGlobals.mAppContent.setAdviceSubmitTime(time);
	}
	/**
	 * Lists the subjects of the pinned threads. A null response is replaced with an empty response
	 * object in the constructor.
	 */
	public class AdviceAdapter extends BaseAdapter{

		public GetForumPostListResponseData postList = new GetForumPostListResponseData();
		public AdviceAdapter(Context context,GetForumPostListResponseData data){
    		if (data != null) {
				postList = data;
			}
		}
		@Override
		public int getCount() {
			// Caps the row count at three. For example, 5 pinned threads show 3 rows and 2 show 2.
			return postList.getStick_thread_list().size() < 3 ? postList.getStick_thread_list().size() : 3;
		}

		@Override
		public Object getItem(int position) {
			return postList.getStick_thread_list().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder;
			// Rows are inflated only when there is no recycled view. A recycled view reuses the
			// TextView cached in its ViewHolder tag instead of looking it up again.
			if(convertView == null){
				mViewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.advice_list_item, null);
				mViewHolder.titleView = (TextView) convertView.findViewById(R.id.advice_textView);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			mViewHolder.titleView.setText(postList.getStick_thread_list().get(position).getSubject());
			return convertView;
		}}
	
	/**
	 * Holds the title TextView of one list row, stored as that row's tag.
	 */
	public class ViewHolder{
		public TextView titleView;
	}
}
