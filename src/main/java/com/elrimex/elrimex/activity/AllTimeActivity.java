/*
 * Shows a scrollable list of time-slot entries that arrive as the serializable "data" extra of the
 * launching Intent, with pull-to-refresh, scroll-to-end loading and a tap-to-retry footer. Every
 * load runs through LoadTask, whose background step re-reads that same Intent extra whatever page
 * is requested. onIntervalsLoaded then merges the batch into intervalList, which IntervalAdapter
 * renders. The refresh header, the scroll listener and the footer click share the loadTask, page
 * and canLoadMore fields. Each of them cancels any running task before starting a new one, so only
 * one load is in flight.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeInterValEntity;
import com.elrimex.elrimex.model.HomeIntervalAll;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllTimeActivity extends BaseFragmentActivity {
	private ListView									listView;
	private LinearLayout								emptyView;
	private HomeIntervalAll								intervalData;
	private List<HomeInterValEntity>					intervalList;
	private IntervalAdapter								adapter;
	private ElrimexApplication						app;
	private OnlyHeadPullToRefreshView							refreshView;
	/**
	 * Raw screen Y of the first ACTION_MOVE in the current gesture; 0 means no gesture is being
	 * tracked.
	 */
	private int											touchStartY;
	private int											titleBarHeight;
	private int											screenWidth;
	private RelativeLayout								footerContainer;
	private TextView									footerLoadMoreText;
	private LinearLayout								footerLoadingLayout;
	private View 										footerView;
    private TitleBar titleBar;
	private LoadTask									loadTask;
    /**
     * Next page number to request; onIntervalsLoaded resets it to 1 on a refresh and then
     * increments it, so it is 2 after every successful refresh.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Count from the last successful batch; -1 means nothing has loaded yet, which keeps the
     * end-of-list message untouched.
     */
    private long totalCount = -1;
    /**
     * Cleared by a scroll-triggered load in onPreExecute so that repeated onScroll callbacks don't
     * start more loads; set again when a batch arrives or the load is cancelled by a refresh.
     */
    private boolean canLoadMore = true;
    /**
     * Size of the last batch; the scroll listener only loads more while this exceeds the number of
     * entries already shown.
     */
    private long reportedCount = 0;
	public DisplayImageOptions			imageOptions;
	private ImageLoader					imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alltime_layout);
		initFooterView(LayoutInflater.from(this));
		initImageOptions();
		initViews();
		setupList();
		setupListeners();
		// intervalList was just created empty by setupList, so this branch runs on every creation;
		// it must come after setupList, which assigns app.
		if (app.mAppContent.isRefreshNeeded() || intervalList.size() == 0) {
			app.mAppContent.setRefreshNeeded(false);
			emptyView.setVisibility(View.GONE);
			refreshView.headerRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
		}


	}
	/**
	 * One placeholder serves for loading, failure and empty URLs; RGB_565 uses 2 bytes per pixel
	 * instead of 4, and images are cached in memory and on disk.
	 */
	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.showImageOnFail(R.drawable.default_load_img)
		.showImageOnLoading(R.drawable.default_load_img)
		.showImageForEmptyUri(R.drawable.default_load_img)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(false)
		.build();
	}
	private void initFooterView(LayoutInflater inflater) {
		footerView = inflater.inflate(R.layout.footview, null);
		footerContainer = (RelativeLayout) footerView.findViewById(R.id.reLyt);
		footerLoadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		footerLoadingLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		// The footer text is only shown after a failed load-more, so a tap here is a retry;
		// showFooter=true tells onPreExecute the footer is already attached.
		footerLoadMoreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				footerLoadMoreText.setVisibility(View.GONE);
				footerLoadingLayout.setVisibility(View.VISIBLE);
				// A refresh that is cut off has its header closed here, otherwise its spinner
				// would stay visible.
				if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (loadTask.isRefresh) {
						refreshView.onHeaderRefreshComplete();
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadTask(false, true);
				loadTask.execute(page);
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Clearing the shared flag before refreshing makes the request fire only once.
		if (app.mAppContent.isRefreshNeeded()) {
			app.mAppContent.setRefreshNeeded(false);
			emptyView.setVisibility(View.GONE);
			refreshView.headerRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	/** 
	 * 获得要显示的时段数据 
	 */ 
	private HomeIntervalAll getIntervalData() {
		intervalData = (HomeIntervalAll) getIntent().getSerializableExtra("data");
		if(intervalData != null){
			return intervalData;
		}else{
			return null;
		}
	}
	

    /**
     * 初始化控件
     */
	public void initViews() {
		// Must run before setupList and setupListeners, which use these views.
		refreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.activity_pullToRefreshView);
		listView = (ListView) findViewById(R.id.activity_list);
		emptyView = (LinearLayout) findViewById(R.id.activity_no);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("全部时段", getResources().getColor(R.color.color_myon));
	}

    /**
     * 设置时段列表
     */
	public void setupList() {
		intervalData = (HomeIntervalAll)getIntent().getSerializableExtra("data");
		app = ElrimexApplication.getInstance(); 
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		setupTouchListener(listView);
		intervalList = new ArrayList<HomeInterValEntity>();
		refreshView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
    			if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
    				if (loadTask.isRefresh) {
    					refreshView.onHeaderRefreshComplete();
    				} else {
    					if (listView.getFooterViewsCount() > 0) {
    						listView.removeFooterView(footerView);
    					}
    					canLoadMore = true;
    				}
    				loadTask.cancel(true);
    			}
    			loadTask = new LoadTask(true,false);
    			loadTask.execute(1);
            }
        });
		adapter = new IntervalAdapter(this, intervalList);
		// Adding a footer before setAdapter makes ListView wrap the adapter so that later
		// addFooterView calls work on older Android versions; the footer is removed again until a
		// load needs it.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
		
	}

    /**
     * 设置滚动和返回监听
     */
	public void setupListeners() {
		listView.setOnScrollListener(new ScrollListener());
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, "首页");
	}

    /**
     * 设置触摸监听
     */

	private void setupTouchListener(ListView listView) {
		// The 46dp title bar height converted to pixels.
		titleBarHeight = DensityUtil.dip2px(this, 46.0F);
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int y = (int) event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					touchStartY = 0;
					break;
				case MotionEvent.ACTION_MOVE:
					if (touchStartY == 0) {
						touchStartY = (int) event.getRawY();
					}
					int delta = y - touchStartY;
					break;
				default:
					break;
				}
				return false;
			}});
		
	}
    /**
     * 加载图片
     */
	public void loadImage(String url, final int position, final ImageView imageView, int defaultImg) {
		if (!TextUtils.isEmpty(url)) {
			imageLoader.displayImage(url, imageView, imageOptions);
		}
	}
	
	private final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// totalItemCount counts the footer when it is attached. The check fires only at the
			// true end of the list, while the last batch is larger than what is shown and no
			// scroll load is pending. Example: a batch of 20 with 20 shown gives 20 > 20 false, so
			// nothing loads.
			if (listView.getLastVisiblePosition() + 1 == totalItemCount && totalItemCount > 0
					&& reportedCount > intervalList.size() && canLoadMore) {
				if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (loadTask.isRefresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadTask(false, false);
				loadTask.execute(page);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
	
	/**
	 * isRefresh replaces the list and closes the pull header; showFooter marks a retry whose
	 * footer is already on screen. With both false, the task is a scroll-triggered load-more.
	 */
	class LoadTask extends AsyncTask<Integer, Integer, HomeIntervalAll> {
		private boolean isRefresh;
		private boolean showFooter;
		public LoadTask(boolean isRefresh, boolean showFooter) {
			this.isRefresh = isRefresh;
			this.showFooter = showFooter;
		}
		
		@Override
		protected void onPreExecute() {
			// Only scroll-triggered loads add the footer with its spinner; refreshes use the
			// header instead.
			if (!isRefresh && !showFooter) {
				canLoadMore = false;
				footerLoadMoreText.setVisibility(View.GONE);
				footerLoadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}
		
		@Override
		protected HomeIntervalAll doInBackground(Integer... page) {
			// The requested page is passed along, but loadIntervals ignores it and returns the
			// Intent data.
			return loadIntervals(page);
		}
					/**
					 * 获得时段数据
					 */
		protected HomeIntervalAll loadIntervals(Integer... pages){
			return getIntervalData();
		}
		
		@Override
		protected void onPostExecute(HomeIntervalAll homeStatusEntity) {
			onIntervalsLoaded(homeStatusEntity);
		}
		/**
		 * Runs on the UI thread. A non-null result is appended (after clearing on refresh), the
		 * footer is removed, and the list jumps to the entity's getPositon. A null result on a
		 * non-refresh load turns the footer spinner back into the retry text and leaves the footer
		 * attached.
		 */
		protected void onIntervalsLoaded(HomeIntervalAll homeStatusEntity) {
			if (homeStatusEntity != null) {
				if (isRefresh) {
					intervalList.clear();
				}
				intervalList.addAll(homeStatusEntity.getInterval_list());
				// Both counts take the batch size, not the list size. After a refresh returning 12
				// entries, the list holds 12 and totalCount is 12.
				totalCount = homeStatusEntity.getInterval_list().size();
				reportedCount = homeStatusEntity.getInterval_list().size();
				adapter.notifyDataSetChanged();
				if (isRefresh) page = 1;
				page++;
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				canLoadMore = true;
				listView.setSelection(homeStatusEntity.getPositon()); 
			} else {
				if (!isRefresh) {
						footerLoadMoreText.setVisibility(View.VISIBLE);
						footerLoadingLayout.setVisibility(View.GONE);
				}
			}
			
			// The empty view reflects the list after the merge, so a failed refresh over an empty
			// list shows it.
			if (intervalList.size() <= 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			if (isRefresh) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String updateTime = dateFormat.format(new Date());
				refreshView.setLastUpdated((CharSequence) ("更新于:" + updateTime));
				refreshView.onHeaderRefreshComplete();
			}
			if (homeStatusEntity != null) {
				// In the 12-entry example, 12 >= 12, so the header is told the end has been
				// reached.
				if (totalCount != -1 && intervalList.size() >= totalCount) {
			        refreshView.setMessage(true);
		        } else {
			        refreshView.setMessage(false);
		        }
			}
		}

	}

    /**
     * 时段信息列表适配器
     */

	public class IntervalAdapter extends BaseAdapter {
		/**
		 * Shares the activity's intervalList; changes are shown after notifyDataSetChanged.
		 */
		private List<HomeInterValEntity> items;
		private Context context;
		
		public IntervalAdapter(Context context, List<HomeInterValEntity> item) {
			this.context = context;
			this.items = item;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses row views through ViewHolder, and writes every text field on each call so that
		 * recycled rows don't keep stale values.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(AllTimeActivity.this).inflate(R.layout.alltime_item, null);
				convertView.setTag(holder);
				holder.nameView = (TextView) convertView.findViewById(R.id.activity_name);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.activity_layout);
				holder.dateView =(TextView)convertView.findViewById(R.id.activity_date);
				holder.contentView = (TextView) convertView.findViewById(R.id.activity_content);
				holder.subjectView = (TextView)convertView.findViewById(R.id.activity_subject);
				holder.imageView = (ImageView) convertView.findViewById(R.id.activity_img);
				
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
				// Keeps a 600:280 ratio across the screen width minus 10dp on each side, using
				// integer division. Example: 1080px wide at density 3 gives (1080-60)*280/600 =
				// 476px.
				lp.height = (screenWidth - DensityUtil.dip2px(AllTimeActivity.this, 10.0F) * 2) * 280 / 600;
				holder.imageView.setLayoutParams(lp);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if(items.get(position).getInterval_name() != null){
				holder.nameView.setText(items.get(position).getInterval_name());
			}else{
				holder.nameView.setText("");
			}
			if(items.get(position).getBegin_time() != null && items.get(position).getEnd_time() != null){
				holder.dateView.setText(items.get(position).getBegin_time() + "-" + items.get(position).getEnd_time());
			}else{
				holder.dateView.setText("");
			}
			// The subject and picture come only from the first entry of the thread list; an empty
			// thread list leaves a blank subject and the default image.
			if(items.get(position).getThread_list().size() > 0
					&& ((AlbumInfo) items.get(position).getThread_list().get(0)).getSubject() != null){
				holder.subjectView.setText(((AlbumInfo) items.get(position).getThread_list().get(0)).getSubject());
			}else{
				holder.subjectView.setText("");
			}
			holder.imageView.setTag(position);
			// Resetting to the default image first stops a recycled row showing the previous row's
			// picture while the new one loads or when there is no URL.
			holder.imageView.setImageResource(R.drawable.index_default);
			holder.imageView.setTag(position);
			if(items.get(position).getThread_list().size() > 0
					&& !TextUtils.isEmpty(((AlbumInfo) items.get(position).getThread_list().get(0)).getFirst_pic_url())) {
					// Requests a resized copy via CommonUtils2 with the "m640x" argument.
					loadImage(CommonUtils2.getResizedImageUrl(((AlbumInfo) items.get(position).getThread_list().get(0)).getFirst_pic_url(), "m640x"), position, holder.imageView, R.drawable.index_default);
			}
			
			holder.layout.setOnClickListener(new ViewClickListener() {

				@Override
				public void onViewClick(View v) {
					// Records a statistic keyed by the entry's source_bid, then opens
					// MoreNewstivity with that bid and an empty "from".
					setStatistics("401124_"+items.get(position).getSource_bid());
					Intent intent = new Intent();
					intent.setClass(AllTimeActivity.this, MoreNewstivity.class);
					intent.putExtra("bid",items.get(position).getSource_bid());
					intent.putExtra("from", "");
					startActivity(intent);
					
				}
			});
			
			return convertView;
		}

	
		
		class ViewHolder {
			public LinearLayout layout;
			private TextView nameView;
			private TextView dateView;
			private TextView contentView;
			private TextView subjectView;
			private ImageView imageView;
			
		}
	}
}
