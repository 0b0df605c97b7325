/*
 * Shows a paged list of board categories in a pull-to-refresh ListView, with an auto-scrolling
 * banner header and a footer that loads more. ImageSquareTask fetches one page in the background,
 * reads extra display fields from each item's show_extra JSON, and showList appends the items to
 * the shared categories list, which the adapter renders directly. The fields page, hasMore,
 * canLoad and totalCount are shared by the scroll listener, loadData and the tasks. loadData
 * cancels a running task and rolls back its state before starting a new one. BoardListTask fetches
 * up to five stuck threads and turns them into banner items.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.communication.data.ImageSquareRequestData;
import com.elrimex.elrimex.communication.data.ImageSquareResponseData;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ImageSquareActivity extends BaseFragmentActivity implements View.OnClickListener, ImagePagerAdapter.BannerListener, OnRefreshListener {
	/**
	 * Next page to request: reset to 1 by a refresh and set to the server's current page plus one
	 * after a successful response, so a reply for page 3 makes this 4.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * False once a response fails or comes back empty; reset to true at the start of every
	 * showList.
	 */
	private boolean hasMore = true;
	/**
	 * False while a scroll-triggered load shows the footer spinner, so repeated onScroll calls at
	 * the bottom do not start duplicate loads.
	 */
	private boolean canLoad = true;
	/**
	 * Item count reported by the server; scroll loading only continues while it exceeds the number
	 * of loaded categories.
	 */
	private long totalCount = 0;
	private ImageSquareTask currentTask = null;
	/**
	 * The adapter keeps this same list reference, so appending here and calling
	 * notifyDataSetChanged is enough to update the rows.
	 */
	private List<BoardwCategory> categories = new ArrayList<BoardwCategory>();
	
	private ImageLoader imageLoader;
	private TitleBar titleBar;
	private PullToRefreshLayout refreshLayout;
	private PullHeaderTransformer headerTransformer;
	private ListView listView;
	
	private View headerView;
	private IndexBanner banner;
	private List<Object> banners = null;
	
	private View footerView;
	private TextView loadMoreText;
	private LinearLayout footerLine;
	
	private ImageSquareAdapter adapter;
	/**
	 * List position from the launching intent; it is applied once, after the first successful
	 * refresh, then cleared to -1.
	 */
	private int pendingPosition = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_square);
		imageLoader = ImageLoader.getInstance();
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Only restart the banner when the header holding it is attached to the list.
		if(this.listView.getHeaderViewsCount()>0){
			this.banner.startAutoScroll();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		this.banner.stopAutoScroll();
	}
	
	/**
	 * Order matters: header and footer views must exist before loadData, and initPullToRefresh
	 * shows the refresh indicator for the first load started below.
	 */
	private void initViews() {
		initTitleBar();
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
		listView = (ListView)findViewById(R.id.list);
		headerView = getLayoutInflater().inflate(R.layout.news_headview_layout, null);
		listView.setOnScrollListener(new ScrollListener());
		pendingPosition = getIntent().getIntExtra("position", -1);
		initHeader();
		initFooter();
		initPullToRefresh();
		loadData(true, false);
	}
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.findViewById(R.id.title_bg).setVisibility(View.GONE);
		titleBar.setTitle("同城欢乐多", getResources().getColor(
				R.color.title_base_txt));
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		},  "返回");
	}
	
	private void initHeader() {
		headerView = getLayoutInflater().inflate(R.layout.news_headview_layout, null);
        //不显示分类入口
        headerView.findViewById(R.id.entrance_line).setVisibility(View.GONE);
        banner = (IndexBanner) headerView.findViewById(R.id.banner);
        // Half the screen width gives the banner a 2:1 width-to-height ratio.
        banner.getLayoutParams().height = CommonUtils2.getScreenInfo(this).s_width/2;
	}
	
	private void initFooter() {
		getLayoutInflater();
		footerView = LayoutInflater.from(this).inflate(R.layout.footview, null);
		loadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		footerLine = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		// Footer text acts as a retry after a failed load; passing append=true makes onPreExecute
		// skip adding the footer, which is still attached.
		loadMoreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadMoreText.setVisibility(View.GONE);
				footerLine.setVisibility(View.VISIBLE);
				loadData(false, true);
			}
		});
	}
	
    private void initPullToRefresh() {
    	headerTransformer = new PullHeaderTransformer();
        headerTransformer.setTextColor(getResources().getColor(R.color.title_base_txt));
        headerTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
        headerTransformer.setHeaderHeight(DensityUtil.dip2px(this, 44));
        // Now setup the PullToRefreshLayout
        Options options = Options.create().headerTransformer(headerTransformer)
				.build();
		ActionBarPullToRefresh.from(this)
				.options(options)
				.allChildrenArePullable().listener(this).setup(refreshLayout);
		// -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
		headerTransformer.setBackgroundColor(-1);
		refreshLayout.setRefreshing(true);
    }
	
	@Override
	public void click(int position, List<Object> data) {
		if(data != null && data.get(position) != null){
			try {
				BannerBean b = (BannerBean) data.get(position);
				setStatistics("400812_" + appGlobals.mAppContent.getCityName() + "_" + position);
				UrlOpener.open(this, b.getUrl());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	@Override
	public void onRefreshStarted(View view) {
		loadData(true, false);
	}
	
	/**
	 * A running task is cancelled before a new one starts, and its state is rolled back. A
	 * cancelled refresh gets back the page it had overwritten with 1 and stops the spinner. A
	 * cancelled scroll load removes its footer and re-enables scroll loading. cancel(true) keeps
	 * the old onPostExecute from running.
	 */
	protected void loadData(boolean isRefresh, boolean append) {
		if(currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING){
    		currentTask.cancel(true);
    		if(currentTask.isRefresh){
    			page = currentTask.prevPage;
    			refreshLayout.setRefreshComplete();
    		}else{
    			if(listView.getFooterViewsCount()>0){
    				listView.removeFooterView(footerView);
    			}
    			canLoad = true;
    		}
    	}
    	currentTask = new ImageSquareTask(isRefresh, append);
    	currentTask.execute();
    }
	
	/**
	 * Each thread becomes a BannerBean, with its subject wrapped in '#'. Any exception, such as a
	 * null thread list, is printed, and whatever was built so far is returned, so the result is
	 * never null.
	 */
	private List<Object> parseBanners(GetBoardListResponseData resData){
		List<Object> tbanners = new ArrayList<Object>();
		BannerBean tb;
		try {
			List<GetBoardListResponseData.BoardThreadList> bands = resData.getBoard_thread_list();
			for(int i=0;i<bands.size();i++){
				tb = new BannerBean();
				tb.setImageurl(bands.get(i).getFirst_pic_url());
				tb.setUrl(bands.get(i).getShow_url());
				tb.setSubject("#" + bands.get(i).getSubject() + "#");
				tbanners.add(tb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tbanners;
	}
	
	/**
	 * Rewrites each picture URL in place through resizeImageUrl with "m640x". Removing and
	 * re-inserting at index i keeps order and size, so for three URLs each index 0..2 is replaced
	 * once. A null list is ignored.
	 */
	private void appendCategories(List<BoardwCategory> list) {
		if(list == null){
			return;
		}
		for(BoardwCategory c : list){
			List<String> pics = c.getPic_urls();
			if(pics != null){
				for(int i=0; i<pics.size(); i++){
					String norm = CommonUtils2.resizeImageUrl(pics.get(i), "m640x");
					pics.remove(i);
					pics.add(i, norm);
				}
				c.setPic_urls(pics);
			}
		}
		categories.addAll(list);
    }
	
	/**
	 * Fires a scroll load when the last visible position plus one equals the total row count,
	 * headers and footers included. With 20 rows and no header, last visible 19 gives 20 == 20.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			if (listView.getLastVisiblePosition() + 1 == totalItemCount) {
				if (totalItemCount > 0 && totalCount > categories.size() && hasMore && canLoad) {
					loadData(false, false);
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The banner pauses while the user drags the list and resumes once scrolling stops.
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
				banner.stopAutoScroll();
			}
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
				banner.startAutoScroll();
			}
		}
	};
	
	private class ImageSquareAdapter extends BaseAdapter {
		/**
		 * Thumbnail height: half the screen width.
		 */
		private int imageSize = CommonUtils2.getScreenInfo(ImageSquareActivity.this).s_width/2;
        public List<BoardwCategory> categories = new ArrayList<BoardwCategory>();
        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions;
        
        class ViewHolder {
        	private ImageView thumb;
        	private TextView descView;
        	private TextView extraView;
        	private TextView titleView;

			public ViewHolder(View view) {
				thumb = (ImageView) view.findViewById(R.id.img);
				descView = (TextView) view.findViewById(R.id.content);
				extraView = (TextView) view.findViewById(R.id.extra_content);
				titleView = (TextView) view.findViewById(R.id.title);
			}
        }

        public ImageSquareAdapter(List<BoardwCategory> cs) {
            getLayoutInflater();
            inflater = LayoutInflater.from(ImageSquareActivity.this);
            categories = cs;
            // One placeholder covers loading, failure and empty URL. resetViewBeforeLoading clears
            // a recycled row's old image. RGB_565 uses two bytes per pixel instead of ARGB_8888's
            // four.
            displayOptions = new DisplayImageOptions.Builder()
            	.showImageOnLoading(R.drawable.default_load_img)
                .showImageOnFail(R.drawable.default_load_img)
                .showImageForEmptyUri(R.drawable.default_load_img)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true) 
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        public BoardwCategory  getCategory(int position) {
            return categories.get(position);
        }

        @Override
        public Object getItem(int position) {
        	return getCategory(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
            // The thumb height is set only when a row is first inflated; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
            	convertView = inflater.inflate(R.layout.image_square_list_item, null);
            	holder = new ViewHolder(convertView);
            	holder.thumb.getLayoutParams().height = imageSize; 
            	convertView.setTag(holder);
            }else{
            	holder = (ViewHolder) convertView.getTag();
            }
            
            final BoardwCategory category = getCategory(position);
            // A showName from show_extra takes priority over the category name.
            if(CommonUtils2.isNotEmpty(category.getShowName())){
            	holder.titleView.setText(category.getShowName());
            }else{
            	holder.titleView.setText(category.getName());
            }
            
            if(TextUtils.isEmpty(category.getDescription())){
            	holder.descView.setVisibility(View.GONE);
            }else{
            	holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(category.getDescription());
            }
            
            //extra信息
            String miniInfoText = String.format("%s人阅读    %s人参与    %s", CommonUtils2.formatCount(category.getVisit_num()), 
            		CommonUtils2.formatCount(category.getTid_num()), category.getShowTime());
        	holder.extraView.setText(miniInfoText);
        	
            //image config
            String img = category.getShowPic();
            //auto match
            if(CommonUtils2.isEmpty(img)){
            	List<String> pics = category.getPic_urls();
                if(pics != null && pics.size() > 0){
                	for(String s : pics){
                		if(CommonUtils2.isNotEmpty(s)){
                			img = s;
                			break;
                		}
                	}
                }
            }
            
            if(CommonUtils2.isEmpty(img)){
            	holder.thumb.setVisibility(View.GONE);
            }else{
            	holder.thumb.setVisibility(View.VISIBLE);
            	imageLoader.displayImage(img, holder.thumb, displayOptions);
            }
            
            final BoardwCategory tmpCategory;
            tmpCategory = getCategory(position);
            // Tapping a row opens the detail screen with the category under the "data" extra and
            // records a statistic keyed by board id.
            convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ImageSquareActivity.this, ImageSquareDetailActivity.class);
					intent.putExtra("data", tmpCategory);
					startActivity(intent);
					setStatistics("401128_" + tmpCategory.getBid());
				}
			});
            return convertView;
        }
    }
	
	/**
	 * Loads the banner threads; onPostExecute runs on the UI thread and updates the header.
	 */
	private class BoardListTask extends AsyncTask<Integer, Integer, GetBoardListResponseData> {

		@Override
		protected GetBoardListResponseData doInBackground(Integer... params) {
			return fetchBoardList(params);
		}
	
		@Override
		protected void onPostExecute(GetBoardListResponseData result) {
			showBoardList(result);
		}
	
		/**
		 * Requests page 1 with five items and stick=1. The board id is chosen by city name, with a
		 * default id for any other city. Returns null when there is no response or total_count is
		 * zero or less.
		 */
		protected GetBoardListResponseData fetchBoardList(Integer... params) {
	    	GetBoardListRequestData requestData = new GetBoardListRequestData();
	    	requestData.setPage(1);
	    	requestData.setPerPage(5);
	    	requestData.setStick(1);
	    	String cityName = appGlobals.mAppContent.getCityName();
	    	if("taizhou".equals(cityName)){
	    		requestData.setBid("16421460529584778");
	    	}else if("jiaxing".equals(cityName)){
	    		requestData.setBid("36791449041316882");
	    	}else if("chongqing".equals(cityName)){
	    		requestData.setBid("48591448958576267");
	    	}else{
	    		requestData.setBid("49341448958620377");
	    	}
			RequestSender rs = new RequestSender(ImageSquareActivity.this);
			GetBoardListResponseData responeseData = (GetBoardListResponseData) rs.request(requestData);
			if(responeseData == null || responeseData.getTotal_count() <= 0){
				return null;
			}
			return responeseData;
		}
	
		/**
		 * Removes the footer and re-enables scroll loading. On data, it adds the header once, as a
		 * non-selectable view, and shows the banner with an 8000 ms interval, or hides it when no
		 * items were parsed. It also creates the adapter if needed and ends the refresh indicator.
		 */
		protected void showBoardList(GetBoardListResponseData data) {
			if(listView.getFooterViewsCount() > 0)listView.removeFooterView(footerView);
        	canLoad = true;
			if(data != null){
				if(listView.getHeaderViewsCount()<1){
					listView.addHeaderView(headerView,null,false);
				}
				banners = parseBanners(data);
				if(banners != null && banners.size() > 0){
		    		banner.setImgData((List) banners);
			        banner.setInterval(8000);
			        banner.setBannerListener(ImageSquareActivity.this);
			        banner.setVisibility(View.VISIBLE);
		    	}else{
		    		banner.setVisibility(View.GONE);
		    	}
			}
			if (adapter == null) {
				adapter = new ImageSquareAdapter(categories);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			refreshLayout.setRefreshComplete();
		}
	}
	
	/**
	 * The mode comes from the two flags. isRefresh restarts at page 1, isLoadMore is the footer
	 * retry, and neither means a load started by scrolling.
	 */
	private class ImageSquareTask extends AsyncTask<Integer, Integer, ImageSquareResponseData> {
		private boolean isRefresh;
		private boolean isLoadMore;
		private int prevPage;

		@Override
		protected ImageSquareResponseData doInBackground(Integer... params) {
			return fetchList(params);
		}
	
		@Override
		protected void onPostExecute(ImageSquareResponseData result) {
			showList(result);
		}
		
		public ImageSquareTask(boolean refresh, boolean loadMore) {
			isRefresh = refresh;
			isLoadMore = loadMore;
		}
		
		@Override
	    protected void onPreExecute() {
			// prevPage is saved so loadData can restore it if this refresh is cancelled.
			if(isRefresh){
				prevPage = page;
				page = 1;
			}else if(!isLoadMore){
				canLoad = false;
				loadMoreText.setVisibility(View.GONE);
				footerLine.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}
	
		protected ImageSquareResponseData fetchList(Integer... params) {
			RequestSender rs = new RequestSender(ImageSquareActivity.this);
			ImageSquareRequestData requestData = new ImageSquareRequestData();
			String cityName = ElrimexApplication.getInstance().mAppContent.getCityName();
			// Any city other than these four is requested as hangzhou.
			if(!"hangzhou".equals(cityName) && !"chongqing".equals(cityName)
    				&& !"jiaxing".equals(cityName) && !"taizhou".equals(cityName)){
				cityName = "hangzhou";
			}
			requestData.setCityName(cityName);
			requestData.setPage(page);
			requestData.setPageSize(pageSize);
			ImageSquareResponseData responeseData = (ImageSquareResponseData) rs.request(requestData);
			// Reads showName, showPic and showTime from each item's show_extra JSON. Malformed
			// JSON is silently skipped, leaving those fields unset, and the adapter falls back to
			// name and pic_urls.
			if(responeseData != null && responeseData.getShow_list() != null)
			for(BoardwCategory c : responeseData.getShow_list()){
				if(!CommonUtils2.isEmpty(c.getShow_extra())){
					try {
						JSONObject jobj = new JSONObject(c.getShow_extra());
						if(jobj.has("showName")){
							c.setShowName(jobj.getString("showName"));
						}
						if(jobj.has("showPic")){
							c.setShowPic(jobj.getString("showPic"));
						}
						if(jobj.has("showTime")){
							c.setShowTime(jobj.getString("showTime"));
						}
					} catch (Exception e) {}
				}
			}
			return responeseData;
		}
	
		protected void showList(ImageSquareResponseData data) {
			hasMore = true;
			if(data != null){
				if(data.getCurrent_page() > 0){
					page = data.getCurrent_page()+1;
				}
				if (isRefresh) {
					// The list is cleared only after a successful response, so a failed refresh
					// keeps the current items.
					categories.clear();
				}
				totalCount = data.getCount();
				
				if(data.getShow_list() == null || data.getShow_list().size()<1){
					hasMore = false;
				}
				// The footer is removed before the new items are appended, so the spinner row does
				// not stay below them.
				if(listView.getFooterViewsCount()>0)listView.removeFooterView(footerView);
				appendCategories(data.getShow_list());
				if (adapter == null) {
					adapter = new ImageSquareAdapter(categories);
					listView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				canLoad = true;
				if (isRefresh) {
					// Position 0 is skipped because the list already starts at the top; the
					// pending position is dropped even when the list is too short for it.
					if(pendingPosition > 0 && categories.size() > pendingPosition){
						listView.setSelection(pendingPosition);
					}
					pendingPosition = -1;
					refreshLayout.setRefreshComplete();
				}
			}else{
				// On failure, a refresh just stops its spinner. A scroll or footer load shows the
				// footer text as a retry. canLoad stays false, so scroll loading stays blocked
				// until a later load succeeds.
				hasMore = false;
				if (isRefresh) {
					refreshLayout.setRefreshComplete();
				}else{
					loadMoreText.setVisibility(View.VISIBLE);
					footerLine.setVisibility(View.GONE);
				}
			}
		}
	}

}
