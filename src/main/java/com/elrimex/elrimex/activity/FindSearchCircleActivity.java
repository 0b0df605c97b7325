/*
 * Shows the circles that match a search keyword, which comes in the launching intent, as a paged
 * list under a header with the keyword and the combined hit count. On start two SearchForumTask
 * requests run in parallel that differ only in their last flag. Each callback records its
 * LoadState, and whichever finishes second calls refreshData, which fills the list only when both
 * succeeded. The first result set is paged into bbsList first; once its pages are used up, the
 * already fetched first page of the second set is appended and state switches further loads to
 * page2. More pages come from scrolling to the end or from tapping the footer's retry text, and
 * tapping a row opens that board.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleListAdapter;
import com.elrimex.elrimex.circle.ui.CircleHotActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.SearchForumResponseData;
import com.elrimex.elrimex.util.UserSession;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.SearchForumTask;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 搜索圈子结果
 * 
 */
public class FindSearchCircleActivity extends CircleHotActivity{

	public static ElrimexApplication application;
	
	private TitleBar titleBar;
	
	private ListView listView;
	
	/**
	 * Fires loadMore when the last row is on screen; totalItemCount includes the header and footer
	 * rows. canLoadMore blocks repeat calls while a scroll-started load is pending, and hasMore
	 * stops them after the last page.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener(){  
        public void onScrollStateChanged(AbsListView view, int scrollState) {  
        	
        }  
  
        public void onScroll(AbsListView view, int firstVisibleItem,  
                int visibleItemCount, int totalItemCount) {  
        	if((listView.getLastVisiblePosition() + 1)==totalItemCount){  
        		if(totalItemCount>0 && hasMore && canLoadMore)
        			loadMore(false);  
            }  
        }
    };
        
    private View headerView;
 	 
    private TextView key_txt, count_txt;
    
    private View footerView;//footer
    
    private CircleListAdapter circleAdapter;
    
    /**
     * Screen width in pixels; initItem subtracts one of width1 to width4 from it to cap the title
     * width.
     */
    private int dis;
    
    private int width1, width2, width3, width4;
    
    private LinearLayout lineLyt;
    
    private TextView retryText;
    
    private String key_word = "";
    
    /**
     * Rows shown by the adapter: pages of the first result set, then, once state is true, the
     * second set.
     */
    private List<CircleBBsItemResponseData> bbsList = new ArrayList<CircleBBsItemResponseData>();
    
    /**
     * First page of the second result set, held back until the first set is used up and then
     * appended to bbsList.
     */
    private List<CircleBBsItemResponseData> bbsList2 = new ArrayList<CircleBBsItemResponseData>();
    
    private int total_count = 0;
    
    private int total_count2 = 0;
    
    /**
     * Page counts are ceil(total / page_size): 20 hits at 15 per page give 2 pages, and 0 hits
     * give 0.
     */
    private int page_count = 0;
    
    private int page_count2 = 0;
    
    /**
     * Next page to request from each set. Both start at 1 and are raised only after a successful
     * response, so page > page_count means that set is used up.
     */
    private int page = 1;
    
    private int page2 = 1;
    
    private int page_size = 15;
    
    /**
     * loadMore reuses this task for both sets, and its RUNNING status is what keeps two page loads
     * from overlapping.
     */
    private SearchForumTask normalTask = null;
    
    private SearchForumTask subscribedTask = null;
    
    int bbsIcon_tar = 0;
    
    int bbsIcon_tar1 = 0;

	private boolean hasMore = false;
    
	private boolean canLoadMore = true;
	
	private JSONArray jsonArray = null;
	
	// true once the first result list is exhausted and the second one is being paged
	private boolean state = false;
	
	/**
	 * Outcome of each of the two initial requests; a state stays Waiting until its callback has
	 * run.
	 */
	enum LoadState{
    	Waiting,
    	Fail,
    	Success
    }
	
	private LoadState loadState1 = LoadState.Waiting;
	
	private LoadState loadState2 = LoadState.Waiting;
	
    /**
     * initData runs first so that the pixel sizes are ready before any row is bound.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initData();     
	    setContentView(R.layout.activity_find_search_circle);

		initIntentData();
	}

	private void initData() {
	    bbsIcon_tar = CommonUtils2.dip2px(this, 32);
	    bbsIcon_tar1 = CommonUtils2.dip2px(this, 21);

		Display display = this.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		dis = dm.widthPixels;
		width1 = CommonUtils2.dip2px(this, 112);
		width2 = CommonUtils2.dip2px(this, 101);
		width3 = CommonUtils2.dip2px(this, 133);
		width4 = CommonUtils2.dip2px(this, 80);
	}
	
	/**
	 * 初始化筛选条件数据
	 */
	private void initIntentData() {
		// With no "key" extra the layout is shown with no adapter, header or data, and nothing is
		// requested.
		key_word = getIntent().getStringExtra("key");
		if(key_word!=null){
			initViews();
			startLoadData();
		}
	}

	private void initViews(){
		initFooterView();
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		String title = key_word;
		// Titles longer than 8 characters are cut to their first 8 characters; the header still
		// shows the full keyword.
		if(title.length()>8){
			title = title.substring(0, 8);
		}
		titleBar.setTitleText(title);
		titleBar.setLeftButton(new ViewClickListener() {	
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, "返回");
		listView = (ListView) findViewById(R.id.list);
		headerView = (View) getLayoutInflater().inflate(R.layout.find_shearch_circle_desc, null);
		key_txt = (TextView) headerView.findViewById(R.id.key);
		count_txt = (TextView) headerView.findViewById(R.id.count);
		key_txt.setText(key_word);
		listView.addHeaderView(headerView);
		// Header and footer are added before setAdapter, which older Android ListView versions
		// require.
		listView.addFooterView(footerView);
		listView.setOnScrollListener(scrollListener);
		circleAdapter = new CircleListAdapter(this);
		listView.setAdapter(circleAdapter);
		circleAdapter.setData(bbsList);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count the header row, so the item is read from the parent's wrapping
				// adapter to keep indices aligned. The header and footer rows give null, which
				// openBoard ignores.
				CircleBBsItemResponseData circleItem = (CircleBBsItemResponseData) parent.getAdapter().getItem(position);
				openBoard(circleItem);
			}		
		});
		
		if(UserSession.current == null)
			loadUserInfo();
	}
	
	/**
	 * 加载数据
	 */
	private void startLoadData(){
		// All paging state is reset before either task starts, because each callback reads the
		// other's LoadState to decide whether it finished last.
		state = false;
		page = 1;
		page2 = 1;
		loadState1 = LoadState.Waiting;
		loadState2 = LoadState.Waiting;
		bbsList.clear();
		bbsList2.clear();
		if(normalTask!=null && normalTask.getStatus() == AsyncTask.Status.RUNNING){
			normalTask.cancel(true);
		}
		normalTask = new SearchForumTask(key_word, page, page_size, false, false, new ResultCallback() {
			
			@Override
			public void onResult(Object forumResponseData) {
				if(forumResponseData!=null){
					SearchForumResponseData searchForumResponseData = (SearchForumResponseData) forumResponseData;
					total_count = searchForumResponseData.getTotal_count();
					page_count = (int)Math.ceil((double)total_count / page_size);
					if(searchForumResponseData.getReturn_list()!=null && !searchForumResponseData.getReturn_list().isEmpty()){
						bbsList.addAll(searchForumResponseData.getReturn_list());
					}
					page++;
					loadState1 = LoadState.Success;
				} else{
					loadState1 = LoadState.Fail;
				}
				// Only the later of the two callbacks reaches refreshData, in whichever order they
				// finish.
				if(loadState2 != LoadState.Waiting)
					refreshData();
			}
		});
		normalTask.execute();
		if(subscribedTask!=null && subscribedTask.getStatus() == AsyncTask.Status.RUNNING){
			subscribedTask.cancel(true);
		}
		subscribedTask = new SearchForumTask(key_word, page2, page_size, false, true, new ResultCallback() {
			
			@Override
			public void onResult(Object forumResponseData) {
				if(forumResponseData!=null){
					SearchForumResponseData searchForumResponseData = (SearchForumResponseData) forumResponseData;
					total_count2 = searchForumResponseData.getTotal_count();
					page_count2 = (int)Math.ceil((double)total_count2 / page_size);
					if(searchForumResponseData.getReturn_list()!=null && !searchForumResponseData.getReturn_list().isEmpty()){
						bbsList2.addAll(searchForumResponseData.getReturn_list());
					}
					page2++;
					loadState2 = LoadState.Success;
				} else {
					loadState2 = LoadState.Fail;
				}
				if(loadState1 != LoadState.Waiting)
					refreshData();
			}
		});
		subscribedTask.execute();
	}
	
	private void refreshData(){
		// If either request failed, the retry text is shown and nothing is added to the list.
		if(loadState1 == LoadState.Success && loadState2 == LoadState.Success){
			final LinearLayout layout = (LinearLayout) headerView.findViewById(R.id.total_layout);
			if(layout!=null){
				layout.setVisibility(View.VISIBLE);
			}
			count_txt.setText((total_count + total_count2)+"");
			// Both sets used up: for example 10 and 5 hits give page_count 1 and page_count2 1,
			// and after the first responses page and page2 are both 2, so paging stops and the
			// no-circle footer is added.
			if(page>page_count && page2>page_count2){
				addNoCircleFooter();
				hasMore = false;
				lineLyt.setVisibility(View.GONE);
			} else {
				hasMore = true;
				lineLyt.setVisibility(View.VISIBLE);
			}
			// When the first set fits in one page, the second set's first page is appended at
			// once, and later loads page the second set.
			if(page > page_count){
				state = true;
				bbsList.addAll(bbsList2);
			}
			retryText.setVisibility(View.GONE);
			circleAdapter.setData(bbsList);
		} else {
			retryText.setVisibility(View.VISIBLE);
			lineLyt.setVisibility(View.GONE);
		}
	}
	
	/**
	 * click is true only from the retry text. The scroll path also clears canLoadMore so onScroll
	 * does not start more loads before this callback sets it back.
	 */
	private void loadMore(final boolean click){
		if(normalTask!=null && normalTask.getStatus() == AsyncTask.Status.RUNNING)
			return;
		if(!click){
			canLoadMore = false;
			retryText.setVisibility(View.GONE);
			lineLyt.setVisibility(View.VISIBLE);
		}
		// The page number comes from the set being paged, and state is also passed as the task's
		// last flag so the request targets that set.
		int page_ = state ? page2 : page;
		normalTask = new SearchForumTask(key_word, page_, page_size, false, state, new ResultCallback() {
			
			@Override
			public void onResult(Object forumResponseData) {
				canLoadMore = true;
				if(forumResponseData!=null){
					SearchForumResponseData searchForumResponseData = (SearchForumResponseData) forumResponseData;
					if(searchForumResponseData.getReturn_list()!=null && !searchForumResponseData.getReturn_list().isEmpty()){
						bbsList.addAll(searchForumResponseData.getReturn_list());
					}
					
					if(state){
						page2++;
					} else {
						page++;
					}
					// When this response used up the first set, the held first page of the second
					// set is appended. The next call then asks for page2, which is already 2 after
					// the initial load.
					if(!state && page>page_count){
						state = true;
						bbsList.addAll(bbsList2);
					}
					
					if(page>page_count && page2>page_count2){
						addNoCircleFooter();
						hasMore = false;
						lineLyt.setVisibility(View.GONE);
					} else {
						hasMore = true;
						lineLyt.setVisibility(View.VISIBLE);
					}
					
					retryText.setVisibility(View.GONE);
					
					circleAdapter.setData(bbsList);
				} else {
					// A failed page stops scroll-triggered loading until the retry text is tapped.
					hasMore = false;
					retryText.setVisibility(View.VISIBLE);
					lineLyt.setVisibility(View.GONE);
				}
			}
		});
		normalTask.execute();
	}
	
	@Override
	public void refreshList() {
		
	}
	
	/**
	 * Binds search results to rows; it reads dis and width1 to width4 from the enclosing activity
	 * to size each title.
	 */
	public class CircleListAdapter extends SimpleListAdapter<CircleBBsItemResponseData> {
		private LayoutInflater mInflater;
		private DisplayImageOptions options;
		private ImageLoader imageLoader = ImageLoader.getInstance();
		public CircleListAdapter(Activity context) {
			super(context);
			mInflater = LayoutInflater.from(context);
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_new)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).resetViewBeforeLoading(true)
					.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		
		class ViewHolder{
			public ImageView bbsIcon;
			public ImageView bbsIcon_hot;
			public ImageView authentication;
			public TextView  forumTitle;
			public TextView  thread_num;
			public TextView  day_thread_num_txt;
			public View  position;
			public TextView  positiontv;
			public View line;
		}

		/**
		 * Rows are recycled through a ViewHolder kept in the view's tag, so the lookups below run
		 * only when a row is first inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.search_bbs_circle_item, null);
				viewHolder = new ViewHolder();
				viewHolder.bbsIcon = (ImageView) convertView.findViewById(R.id.bbs_icon);
				viewHolder.bbsIcon_hot = (ImageView) convertView.findViewById(R.id.img_circle_hot_bbs);
				viewHolder.forumTitle = (TextView) convertView.findViewById(R.id.forumTitle);
				viewHolder.thread_num = (TextView) convertView.findViewById(R.id.thread_num);
				viewHolder.day_thread_num_txt = (TextView) convertView.findViewById(R.id.day_thread_num_txt);
				viewHolder.position = convertView.findViewById(R.id.position);
				viewHolder.positiontv = (TextView) convertView.findViewById(R.id.positiontv);
				viewHolder.authentication = (ImageView) convertView.findViewById(R.id.authentication);
				convertView.findViewById(R.id.positiontv);
				viewHolder.line = convertView.findViewById(R.id.line);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			initItem(viewHolder, convertView, position);
			return convertView;
		}

		private void initItem(ViewHolder viewHolder, View convertView, int position) {
			CircleBBsItemResponseData bbsItem = (CircleBBsItemResponseData) getItem(position);
			viewHolder.forumTitle.setText(bbsItem.getName());
			viewHolder.thread_num.setVisibility(View.VISIBLE);
			viewHolder.thread_num.setText("成员：".concat(CommonUtils2.formatCount(bbsItem.getSubscribe_num())));
			viewHolder.day_thread_num_txt.setText("帖子：".concat(CommonUtils2.formatCount(bbsItem.getTotal_tid_num())));
			viewHolder.bbsIcon.setTag(position);
			// A recycled row may still be loading the previous row's cover, so that load is
			// cancelled and the placeholder set before a new image is requested.
			imageLoader.cancelDisplayTask(viewHolder.bbsIcon);
			viewHolder.bbsIcon.setImageResource(R.drawable.default_new);
			// the placeholder cover "/init.png" is not loaded
			if(CommonUtils2.isNotEmpty(bbsItem.getCover()) && !bbsItem.getCover().endsWith("/init.png")){
				imageLoader.displayImage(bbsItem.getCover(), viewHolder.bbsIcon, options);
			}
			// The last row hides its separator line.
			if((getCount() - 1) == position){
				viewHolder.line.setVisibility(View.GONE);
			} else {
				viewHolder.line.setVisibility(View.VISIBLE);
			}
			// The display name is shown as a label unless it is empty or equals "家居".
			if(CommonUtils2.isNotEmpty(bbsItem.getDisplay_name()) && !"家居".equals(bbsItem.getDisplay_name())){
				viewHolder.position.setVisibility(View.VISIBLE);
				viewHolder.positiontv.setText(bbsItem.getDisplay_name());
			} else {
				viewHolder.position.setVisibility(View.GONE);
			}
			// Rows whose bid is "0" show the hot icon, so the title gets less room. With verify 0
			// no badge is shown; 1 shows the community badge; any other value shows the merchant
			// badge, which also narrows the title. For example, with dis 1080 and width1 at 336, a
			// hot row without a badge lets the title reach 744 px.
			if("0".equals(bbsItem.getBid())){
				viewHolder.bbsIcon_hot.setVisibility(View.VISIBLE);
				if(bbsItem.getVerify()==0){
					viewHolder.forumTitle.setMaxWidth(dis - width1);
					viewHolder.authentication.setVisibility(View.GONE);
				} else if(bbsItem.getVerify()==1){
					viewHolder.forumTitle.setMaxWidth(dis - width3);
					viewHolder.authentication.setVisibility(View.VISIBLE);
					viewHolder.authentication.setImageResource(R.drawable.community_authentication);
				} else {
					viewHolder.forumTitle.setMaxWidth(dis - width3);
					viewHolder.authentication.setVisibility(View.VISIBLE);
					viewHolder.authentication.setImageResource(R.drawable.merchant_authentication);
				}
			} else {
				viewHolder.bbsIcon_hot.setVisibility(View.GONE);
				if(bbsItem.getVerify()==0){
					viewHolder.forumTitle.setMaxWidth(dis - width4);
					viewHolder.authentication.setVisibility(View.GONE);
				} else if(bbsItem.getVerify()==1){
					viewHolder.forumTitle.setMaxWidth(dis - width2);
					viewHolder.authentication.setVisibility(View.VISIBLE);
					viewHolder.authentication.setImageResource(R.drawable.community_authentication);
				} else {
					viewHolder.forumTitle.setMaxWidth(dis - width2);
					viewHolder.authentication.setVisibility(View.VISIBLE);
					viewHolder.authentication.setImageResource(R.drawable.merchant_authentication);
				}
			}
		}
	}
	
	/**
	 * A bid of "0" means the board is opened by fid: fid 164 opens a fixed web page through
	 * UrlOpener, and any other fid opens the forum thread list with its city and subscribe flag.
	 * Otherwise bid goes through Long.parseLong, so it must be numeric text or
	 * NumberFormatException is thrown. board_type 8 opens the business group list, and every other
	 * type opens the interest group list.
	 */
	private void openBoard(CircleBBsItemResponseData item){
		if(item!=null){
			 if("0".equals(item.getBid())){
				 if(164 == item.getFid()) {
					 UrlOpener.open(this, "https://www.site.example/wap/love/list-164-1.html");
				 }else {
					 Intent intent = new Intent(this, ForumThreadsListActivity.class);
						intent.putExtra("fid", item.getFid());
						intent.putExtra("cityName", item.getCity_name());
						if(item.isSubscribe()){
							intent.putExtra("isFav", 1);
						} else {
							intent.putExtra("isFav", 0);
						}
						startActivity(intent);
				 }
			} else {
				if(item.getBoard_type() == 8){
					Intent intent = new Intent();
					intent.setClass(this, BusinessGroupThreadListActivity.class);
					intent.putExtra("bid", Long.parseLong(item.getBid()));
					startActivity(intent);
				} else{
					Intent intent = new Intent(this, InterestGroupThreadListActivity.class);
					intent.putExtra("bid", Long.parseLong(item.getBid()));
					if(item.isSubscribe()){
						intent.putExtra("isFav", 1);
					} else {
						intent.putExtra("isFav", 0);
					}
					startActivity(intent);
				}
			}
		}
	}
	
	/**
	 * The footer holds the hidden retry text and the lineLyt area, whose visibility the load
	 * methods switch as requests start, succeed or fail.
	 */
	private void initFooterView(){
		LayoutInflater holder = this.getLayoutInflater();
		footerView = LayoutInflater.from(this).inflate(R.layout.footview, null);
		retryText = (TextView) footerView.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		retryText.setVisibility(View.GONE);
		retryText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				retryText.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				// The whole search is restarted when the first request never succeeded (page still
				// 1) or when the first set had a single page; otherwise loading continues from the
				// next page.
				if(page==1 || page_count == 1)
					startLoadData();
				else
					loadMore(true);
			}
		});
	}
	
	private View emptyView1;
	
	/**
	 * The view is inflated only once, 50 dp high, and reused on later calls; tapping it calls
	 * startCreateCircle(-1).
	 */
	private void addNoCircleFooter(){
		if(emptyView1 == null){
			emptyView1 = getLayoutInflater().inflate(R.layout.search_no_circle, null);
			emptyView1.findViewById(R.id.list_bottom_line).setVisibility(View.VISIBLE);
			emptyView1.findViewById(R.id.no_circle).setVisibility(View.VISIBLE);
			ListView.LayoutParams params = new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils2.dip2px(this, 50));
			emptyView1.setLayoutParams(params);
			emptyView1.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					startCreateCircle(-1);
				}
			});
		}
		listView.addFooterView(emptyView1);
	}
	
}
