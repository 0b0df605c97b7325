/*
 * Lists the blacklisted users of one board, fetched from the server 20 per page and optionally
 * filtered by a typed user name, and lets a row be swiped to remove that user from the blacklist.
 * onCreate wires the search box, the pull-to-refresh header, the scroll listener and the footer
 * text; each of these starts a LoadBlacklistTask, whose onPostExecute appends to or replaces the
 * shared users list that BlacklistAdapter reads directly, then advances page. loadTask tracks one
 * load at a time: the header, scroll and footer paths cancel a running load before starting
 * theirs, and the header and scroll paths also undo its footer and canLoadMore state.
 * DeleteBlacklistTask posts one removal and drops that row from users on success.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.elrimex.elrimex.communication.data.DeleteBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.DeleteBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.GetBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.GetBoardBlacklistResponseData;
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
public class FindBlackListActivity  extends BaseFragmentActivity implements SwipeMenuListView.OnMenuItemClickListener{
	private AutoCompleteTextView searchEdit;
	private ImageButton searchClearButton;
    private Button searchButton;
	private View topView;
	private SwipeMenuListView listView;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyRefreshImage;
	/**
	 * Backing list shared by reference with BlacklistAdapter; the load and delete tasks change it
	 * on the UI thread and then call notifyDataSetChanged.
	 */
	private List<GetBoardBlacklistResponseData.BlacklistResponseData> users = new ArrayList<GetBoardBlacklistResponseData.BlacklistResponseData>();
	private BlacklistAdapter adapter = null;
	private ProgressBar progressBar;
	/**
	 * Next page number to request; a refresh resets it to 1 and then increments it, so after a
	 * refresh it holds 2.
	 */
	private int page = 1;
	private long boardId = 0;
	private int selectedPosition = 0;
	/**
	 * Blocks scroll-triggered loads while one is in flight; a scroll load's onPreExecute clears it
	 * and a non-empty result sets it again.
	 */
	private boolean canLoadMore = true;
	private View footerView;
	private TextView footerLoadMoreText;
	private LinearLayout footerLoadingLayout;
	private RelativeLayout footerContainer;
	private GetBoardBlacklistResponseData response;
	private LoadBlacklistTask loadTask;
	/**
	 * Total row count reported by the server; scroll loading stops once users.size() reaches it.
	 */
	private long totalCount = 0;
    /**
     * Sent as the user-name filter of every page request; it stays empty until a search is
     * submitted.
     */
    private String keyword = "";
	private DisplayImageOptions imageOptions;
	private OnlyHeadPullToRefreshView pullRefreshView;
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

		@Override
		public void create(SwipeMenu menu)
		{
			// Only rows of view type 0 get the swipe action, a single button 120dp wide whose
			// click is handled by the listener set in onCreate.
			if (menu.getViewType() == 0)
			{
				SwipeMenuItem item = new SwipeMenuItem(
						FindBlackListActivity.this);
				// set item background
				item.setBackground(R.color.bbs_text_nodata);
				// set item width
				item.setWidth(CommonUtils2.dip2px(FindBlackListActivity.this, 120));
				// set item title
				item.setTitle("移出黑名单");
				// set item title fontsize
				item.setTitleSize(18);
				// set item title font color
				item.setTitleColor(0xFFFFFFFF);
				// add to menu
				menu.addMenuItem(item);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_member_layout);
		initFooterView(LayoutInflater.from(this));
		initViews();
		initImageOptions();
		
		// The adapter receives the users list itself, not a copy, so later changes to users show
		// up after notifyDataSetChanged.
		adapter = new BlacklistAdapter(this, users);
		// The footer is added before setAdapter and removed right after, so ListView wraps the
		// adapter for footers and later addFooterView calls by the load tasks still work on older
		// platform versions.
		listView.addFooterView(footerView);
		listView.setAdapter(new SwipeMenuAdapter(this, adapter));
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
			{
				setStatistics("401034_" + boardId);
				// The row itself is handed to the delete task so that its result removes that same
				// row from users once the request finishes.
				selectedPosition = position;
				DeleteBlacklistTask deleteTask = new DeleteBlacklistTask();
				deleteTask.target = users.get(position);
				deleteTask.execute(Long.valueOf(users
				.get(position).getUid()));
				return false;
			}

		});
		listView.removeFooterView(footerView);

		initListeners();

		pullRefreshView
		.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener()
		{

			@Override
			public void onHeaderRefresh(OnlyHeadPullToRefreshView view)
			{
				// A running refresh has its header spinner closed, and a running scroll load has
				// its footer removed and canLoadMore restored, because a cancelled AsyncTask never
				// reaches onPostExecute and that state would otherwise stay stuck.
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING)
				{
					if (loadTask.isRefresh)
					{
						pullRefreshView.onHeaderRefreshComplete();
					} else
					{
						if (listView.getFooterViewsCount() > 0)
						{
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				// A header refresh always requests page 1 and, on success, replaces the whole
				// list.
				loadTask = new LoadBlacklistTask(true);
				loadTask.execute(1);
			}
		});
		listView.setOnScrollListener(new LoadMoreScrollListener());
		listView.setOnTouchListener(new View.OnTouchListener() {
		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every event except ACTION_UP stops the pull view from intercepting, and
				// ACTION_UP gives interception back, so the list keeps a gesture until the finger
				// lifts; returning false leaves normal list handling in place.
				if(event.getAction() == MotionEvent.ACTION_MOVE)
					pullRefreshView.requestDisallowInterceptTouchEvent(true);
				if(event.getAction() == MotionEvent.ACTION_UP)
					pullRefreshView.requestDisallowInterceptTouchEvent(false);
				else 
					pullRefreshView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
	}
	
	public void initImageOptions() {
		// Avatars are cached in memory and on disk, with the default image shown while loading, on
		// failure and for a null URI; RGB_565 takes 2 bytes per pixel instead of 4.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnFail(R.drawable.default_img)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(false)
				.build();
	}

	private void initFooterView(LayoutInflater inflater)
	{
		footerView = inflater.inflate(R.layout.footview, null);
		footerContainer = (RelativeLayout) footerView
				.findViewById(R.id.reLyt);
		footerLoadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		footerLoadingLayout = (LinearLayout) footerView
				.findViewById(R.id.lineLyt);
		// Tapping the footer text swaps it for the loading layout and requests the current page;
		// fromFooter stops onPreExecute from adding the footer again, since it is already
		// attached.
		footerLoadMoreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				footerLoadMoreText.setVisibility(View.GONE);
				footerLoadingLayout.setVisibility(View.VISIBLE);
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING)
				{
					if (loadTask.isRefresh)
					{
						pullRefreshView.onHeaderRefreshComplete();
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadBlacklistTask(false);
				loadTask.fromFooter = true;
				loadTask.execute(page);
			}
		});

	}

	public void initViews()

	{
		// Board id from the launching intent, 0 when absent; it goes into every request and
		// statistics tag.
		boardId = getIntent().getLongExtra("membid", 0);
		pullRefreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
		listView = (SwipeMenuListView) findViewById(R.id.list);
		listView.setMenuCreator(menuCreator);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		emptyLayout = (RelativeLayout) findViewById(R.id.my_no_member);
		emptyRefreshImage = (ImageView) findViewById(R.id.my_member_Refresh);
		emptyText = (TextView) findViewById(R.id.noTxt);
		searchButton =(Button) this.findViewById(R.id.findsearch_button);
		searchClearButton = (ImageButton) this
				.findViewById(R.id.findsearch_clear);
		searchClearButton.setVisibility(View.GONE);
		topView =  this.findViewById(R.id.view_top);
		topView.setVisibility(View.VISIBLE);

		searchEdit = (AutoCompleteTextView) findViewById(R.id.findsearch_text);
		searchEdit.addTextChangedListener(new SearchTextWatcher());
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		// Shows the soft keyboard 300 ms after start, once the search box has taken focus.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) searchEdit
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchEdit, 0);
			}
		}, 300);

	}
	public void initListeners(){
		searchClearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
       searchEdit.setText("");
       searchEdit.setFocusable(true);
	searchEdit.setFocusableInTouchMode(true);
      searchEdit.requestFocus();
			}
		});
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						searchEdit.getWindowToken(),0);
				// Three outcomes: empty text closes the screen; non-empty text while the button
				// shows the literal label also closes it; otherwise the trimmed text becomes
				// keyword and page 1 is reloaded as a refresh.
				if("".equals(searchEdit.getText().toString().trim()))
				{
					// This exit reports RESULT_OK, the same result as the back key.
					setResult(RESULT_OK);
					finish();
				}else if(!"".equals(searchEdit.getText().toString().trim())&&"取消".equals(searchButton.getText()))
				{
					setResult(RESULT_OK);
					finish();
				}else
				{
					setStatistics("401033_" + boardId);
					// The label switches to cancel after a search, so a second tap closes the
					// screen unless the text is edited, which makes the watcher restore the search
					// label.
					searchButton.setText(getText(R.string.cancel));
					keyword = searchEdit.getText().toString().trim();
					pullRefreshView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					emptyRefreshImage.setVisibility(View.GONE);
					emptyText.setVisibility(View.GONE);
					new LoadBlacklistTask(true).execute(1);
				}
				
			}
		});
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The IME search action or the Enter key runs the same refresh as the search
				// button but leaves the button label alone; returning true consumes the event.
				if(actionId == EditorInfo.IME_ACTION_SEARCH||
						((event!=null)&&(event.getKeyCode()==android.view.KeyEvent.KEYCODE_ENTER))){
					  //处理事件
					keyword = searchEdit.getText().toString().trim();
					if(CommonUtils2.isValidText(keyword)){
						searchEdit.setText(keyword);
					}
					pullRefreshView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					emptyRefreshImage.setVisibility(View.GONE);
					emptyText.setVisibility(View.GONE);
							new LoadBlacklistTask(true).execute(1);
							return true;
					
				}
				
				
				return false;
			}
		});

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	private class LoadMoreScrollListener implements AbsListView.OnScrollListener
	{

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount)
		{
			// Fires when the last visible position is two below the item count; for example, 20
			// rows and no footer trigger once position 18 is visible. The server must also report
			// more rows than are held, and no scroll load may be in flight.
			if (listView.getLastVisiblePosition() + 2 == totalItemCount
					&& totalItemCount > 0
					&& totalCount > users.size() && canLoadMore)
			{
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING)
				{
					if (loadTask.isRefresh)
					{
						pullRefreshView.onHeaderRefreshComplete();
					} else
					{
						if (listView.getFooterViewsCount() > 0)
						{
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadBlacklistTask(false);
				loadTask.fromFooter = false;
				loadTask.execute(page);
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{

		}

	}
	public class SearchTextWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Empty text shows the cancel label and hides the clear button; any text shows the
			// search label and the clear button.
			if(searchEdit.getText().toString().trim().length() == 0){
				searchButton.setText(getText(R.string.cancel));
				searchClearButton.setVisibility(View.GONE);
			}else{
				searchButton.setText(getText(R.string.search));
				searchClearButton.setVisibility(View.VISIBLE);
			}
		}
		
	}
	private class LoadBlacklistTask extends
			AsyncTask<Integer, Integer, GetBoardBlacklistResponseData>
	{

		/**
		 * isRefresh decides whether results replace users and reset page; fromFooter marks loads
		 * started by tapping the footer text.
		 */
		public boolean isRefresh;
		public boolean fromFooter = false;

		public LoadBlacklistTask(boolean isRefresh)
		{
			this.isRefresh = isRefresh;
		}

		@Override
		protected void onPreExecute()
		{
			// Only scroll-triggered loads attach the footer here and hold canLoadMore false until
			// their result arrives.
			if (!isRefresh && !fromFooter)
			{
				canLoadMore = false;
				footerLoadMoreText.setVisibility(View.GONE);
				footerLoadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}

		@Override
		protected GetBoardBlacklistResponseData doInBackground(Integer... params)
		{
			return requestPage(params);
		}

		protected GetBoardBlacklistResponseData requestPage(Integer... params)
		{
			GetBoardBlacklistRequestData request = new GetBoardBlacklistRequestData();
			request.setPage(params[0]);
			request.setPerPage(20);
			request.setBid(boardId);
			request.setUserName(keyword);
			RequestSender sender = new RequestSender(FindBlackListActivity.this);
			response = (GetBoardBlacklistResponseData) sender
					.send(request);
			if(response != null){
				// A page past the end yields null; for example, page 3 at 20 per page gives
				// (3-1)*20 = 40, which exceeds a total of 35, so nothing is appended and page does
				// not advance.
				if (request.getPage() > 1 && (request.getPage() - 1)
						* request.getPerPage() > response
						.getTotal_count())
				{
					return null;
				}
				
			}
			return response;
		}

		@Override
		protected void onPostExecute(GetBoardBlacklistResponseData blacklistResponse)
		{
			super.onPostExecute(blacklistResponse);
			progressBar.setVisibility(View.GONE);
			// A null result leaves users, totalCount and page as they were; only the empty check
			// below still runs.
			if (blacklistResponse != null)
			{
				totalCount = blacklistResponse.getTotal_count();
				if (isRefresh)
				{
					users.clear();
				}
				if (blacklistResponse.getUser_list() != null
						&& blacklistResponse.getUser_list().size() <= 0)
				{

				}
				users.addAll(blacklistResponse
						.getUser_list());
				adapter.notifyDataSetChanged();
				if (isRefresh)
				{
					// After a refresh page ends at 2, and each later successful load moves it one
					// further, for example from 2 to 3.
					page = 1;
				}
				page++;
			}
			// An empty adapter swaps the list for the empty layout; otherwise the footer is
			// removed, scroll loading is re-enabled and, after a refresh, the header spinner is
			// closed.
			if (adapter.getCount() == 0)
			{
				pullRefreshView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyRefreshImage.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("本圈黑名单没有该成员");
			} else
			{
				if (listView.getFooterViewsCount() > 0)
				{
					listView.removeFooterView(footerView);
				}
				canLoadMore = true;
				if (isRefresh)
				{
					pullRefreshView.onHeaderRefreshComplete();
				}
			}
			
		}

	}

	public class BlacklistAdapter extends BaseAdapter
	{
		/**
		 * The same list object as the activity's users field.
		 */
		private List<GetBoardBlacklistResponseData.BlacklistResponseData> items;
		private Context context;

		public BlacklistAdapter(Context context,
				  List<GetBoardBlacklistResponseData.BlacklistResponseData> items)
		{
			this.context = context;
			this.items = items;
		}
		
		@Override
		public int getCount()
		{
			return this.items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Row ids are simply positions.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder vh = null;
			// Recycled rows reuse the ViewHolder stored as the view tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null)
			{
				vh = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.member_layout_item, null);
				vh.avatarView = (RoundedImageView) convertView
						.findViewById(R.id.avatar);
				vh.nameView = (TextView) convertView
						.findViewById(R.id.member_name);
				vh.allLayout=(RelativeLayout) convertView.findViewById(R.id.member_all);
				vh.posView = (ImageView) convertView.findViewById(R.id.member_pos);
				vh.verifyView = (ImageView) convertView.findViewById(R.id.verify);
				convertView.setTag(vh);
			} else
			{
				vh = (ViewHolder) convertView.getTag();
			}
			// The avatar tag holds the position, replaced by the converted URL when the row has an
			// avatar path.
			vh.avatarView.setTag(position);
			if (items.get(position).getAvatar() != null) {
				String url = UrlUtils.convertUrl("https://avatar.host.example/m"
						+ items.get(position).getAvatar());
				ImageLoader.getInstance().displayImage("https://avatar.host.example/m"
						+ items.get(position).getAvatar(), vh.avatarView, imageOptions);
				vh.avatarView.setTag(url);
			} else {
				ImageLoader.getInstance().displayImage(null, vh.avatarView, imageOptions);
			}	
			vh.nameView.setSingleLine(true);
	    	vh.nameView.setText(items.get(position).getUser_name());
	    	vh.nameView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
	    	// Badges are hidden first because a recycled row may still show a previous row's
	    	// badge; board_perm 1 shows admin_g, 2 shows admin_s and any other value shows none.
	    	vh.posView.setVisibility(View.GONE);
			vh.verifyView.setVisibility(View.GONE);
			if (items.get(position).getBoard_perm()==1) {
				vh.posView.setVisibility(View.VISIBLE);
				vh.posView.setBackgroundResource(R.drawable.admin_g);
			}
			if (items.get(position).getBoard_perm()==2) {
				vh.posView.setVisibility(View.VISIBLE);
				vh.posView.setBackgroundResource(R.drawable.admin_s);
			}
	    	// The avatar and the whole row both open HisHomeActivity with the uid of the position
	    	// captured when the row was bound.
	    	vh.avatarView.setOnClickListener(new View.OnClickListener() {
		    	
	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent();
	    			intent.setClass(FindBlackListActivity.this, HisHomeActivity.class);
	    			intent.putExtra("hisUid", items.get(position).getUid());
	    			startActivity(intent);
	    			overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
	            }
	        });
	    	vh.allLayout.setOnClickListener(new View.OnClickListener() {
		    	
	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent();
	    			intent.setClass(FindBlackListActivity.this, HisHomeActivity.class);
	    			intent.putExtra("hisUid", items.get(position).getUid());
	    			startActivity(intent);
	    			overridePendingTransition(R.anim.post_push_up, R.anim.post_push);	    			
	            }
	        });
			return convertView;
		}

	}

	/**
	 * Holds one row's views, cached as that row's tag.
	 */
	class ViewHolder
	{
		public RoundedImageView avatarView;
		public TextView nameView;
		public RelativeLayout allLayout; 
		private ImageView posView;
		private ImageView verifyView;
	}

    @Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    	return false;
	}

	@Override
	public void onBackPressed()
	{
		setResult(RESULT_OK);
		finish();
	}
    
	private class DeleteBlacklistTask extends AsyncTask<Long, Integer, Boolean>{

		/**
		 * The row whose uid is sent; on success it is removed from users by equality, so the
		 * removal does not depend on the swiped position staying the same.
		 */
		private GetBoardBlacklistResponseData.BlacklistResponseData target;

		@Override
		protected Boolean doInBackground(Long... params) {
			return deleteBlacklistUser(params);
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			 onDeleteResult(result);
			
		}
		
		protected Boolean deleteBlacklistUser(Long... uids){
			DeleteBoardBlacklistRequestData request = new DeleteBoardBlacklistRequestData();
			request.setUid(uids[0]);
			request.setBid(boardId);
			RequestSender sender = new RequestSender(FindBlackListActivity.this, false);
			DeleteBoardBlacklistResponseData response = (DeleteBoardBlacklistResponseData)sender.send(request);
			// Null when no response came back, otherwise the server's success flag.
			return null != response ? response.isSuccess() : null;
		}
		
		protected void onDeleteResult(Boolean result){
			// Boolean.TRUE.equals treats null and false alike: no toast and the list is unchanged.
			if(Boolean.TRUE.equals(result)){
				Toast.makeText(FindBlackListActivity.this, "移出成功", Toast.LENGTH_SHORT).show();
				users.remove(target);
				adapter.notifyDataSetChanged();
				// Removing the last row switches to the empty layout, keeping whatever message
				// text it last had.
				if(users.size() == 0){
					pullRefreshView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					emptyRefreshImage.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.VISIBLE);
				}
			}
		}
		
	}
	
}
