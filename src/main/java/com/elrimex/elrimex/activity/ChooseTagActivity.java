/*
 * Shows recommended boards in a pager of three-column grids, nine per page, so the user can tick
 * boards and join them. On create it builds nine blank items and one page, then starts a location
 * client. The location callback either fetches nearby boards or goes straight to loading
 * recommendations from a cached JSON file. Nearby results are turned into RecQaunData in
 * handleBoardList and merged after the sixth cached entry by loadRecCircles. That method then
 * preselects the first six and passes the list to the grid adapter. selectedMap, keyed by absolute
 * item index, is the selection state read by the add button and updateAddButton.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.common.JsonBinder;
import com.elrimex.elrimex.communication.data.RecQaunData;
import com.elrimex.elrimex.communication.data.SearchBoardListResponseData;
import com.elrimex.elrimex.task.NearbyBoardTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTagActivity extends BaseFragmentActivity{
	private GridView gridView;
	private GridItemAdapter gridAdapter;
	public  DisplayImageOptions imageOptions;
	private int scanSpan;
	public LocationClient locationClient;
	private LocationMode locationMode;
	private String coorType;
	private ViewPager viewPager;
	private ImageView[] indicators;
	private int pageCount;
	private GridPagerAdapter gridPagerAdapter;
	private List<GridView> gridViews;
	private ViewGroup cursorLayout;
	private ImageView headerImage;
	private ImageView checkButton;
	private GridItemAdapter currentGridAdapter;
	private List<GridItemAdapter> gridAdapters = new ArrayList<ChooseTagActivity.GridItemAdapter>();
	private TextView addButton;
	private int currentPage = 0;
	/**
	 * Keys are absolute positions in recItems, not positions within a page. Only the value "1"
	 * counts as selected, so "0" and a missing key both mean unselected.
	 */
	private final HashMap<Integer, String> selectedMap = new HashMap<Integer, String>();
	/**
	 * Starts as nine blank placeholders and is refilled by loadRecCircles; after that refill the
	 * grid adapter shows this same list.
	 */
	private List<RecQaunData> recItems = new ArrayList<RecQaunData>();
	private boolean hasSelection = false;
	private ImageLoader imageLoader =  ImageLoader.getInstance();
	private LocationReceiver locationReceiver;
	private RelativeLayout mainLayout;
	private NearbyBoardTask nearbyBoardTask = null;
	private int pageNum = 1;
	private int pageSize = 20;
    private List<com.elrimex.elrimex.model.Board> boardList = new ArrayList<com.elrimex.elrimex.model.Board>();
    /**
     * Filled by handleBoardList and read by loadRecCircles when it merges nearby boards into the
     * recommendations.
     */
    private List<RecQaunData> nearbyBoards = new ArrayList<RecQaunData>();
	private List<RecQaunData> recCircles = new ArrayList<RecQaunData>();
	private boolean locationOptionSet;
	private boolean locationRequested;
	private boolean needAddress;
	private boolean needDeviceDirect;
	private String latitude = null;
    private String longitude = null;
    private ProgressBar progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosetag_layout);
	
		initImageOptions();
		cursorLayout = (LinearLayout) findViewById(R.id.cousorLayout);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		checkButton = (ImageView) findViewById(R.id.check_btn);
		mainLayout = (RelativeLayout) findViewById(R.id.linear_main);
		progressBar = (ProgressBar) findViewById(R.id.progressBarRec);
		addButton = (TextView) findViewById(R.id.add_btn);
		// The button starts unclickable; updateAddButton switches it on once any item is selected.
		addButton.setClickable(false);
		// Must run before initLocation, because the location callback ends in loadRecCircles,
		// which uses the gridAdapter created here.
		initRecItems();
		bindListeners();
		initLocation();    
		setStatistics("401022");
	}

	@Override
	public void onDestroy() {
		// Unregisters and stops the client so no location callback reaches this activity after it
		// is destroyed.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationReceiver);
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	//图片装载Options设置
		private void initImageOptions() {
			// The same default image is shown while loading, on failure and for an empty URI, so a
			// grid cell never stays blank.
			imageOptions = new DisplayImageOptions.Builder()
	        .cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnFail(R.drawable.default_img)
			.showImageOnLoading(R.drawable.default_img)
			.showImageForEmptyUri(R.drawable.default_img)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.resetViewBeforeLoading(false)
			.build();//构建完成
		}
	
	 private void initRecItems() {
		recItems.clear();
		// Nine placeholders give exactly one page (ceil(9 / 9.0) = 1), so the pager and its one
		// adapter exist before any real data arrives.
		for(int i = 0; i < 9; i++){  //只显示9个
			RecQaunData item = new RecQaunData();
			recItems.add(item);
		}
		initPages();
	}
	 
	private void bindListeners() {
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//add_choose_btn
				setStatistics("401023");
				// Joins each selected item: by bid when it is positive, otherwise by fid together
				// with the city name; an item with neither is skipped.
				for(int i = 0; i < recItems.size(); i++){
					if("1".equals(selectedMap.get(i))){
						hasSelection = true;
						if(!"".equals(recItems.get(i).getBid()) && recItems.get(i).getBid() > 0){
							new JoinBoardTask(recItems.get(i).getBid(), null).execute();
						}else if(!"".equals(recItems.get(i).getFid()) && recItems.get(i).getFid() > 0){
							new JoinBoardTask(recItems.get(i).getFid(), recItems.get(i).getCity_name(), null).execute();
						}
					}
				}
				// hasSelection is a field and may already be true from updateAddButton. The toast
				// and finish happen only when it is true.
				if(hasSelection){
					ToastHelper.show(ChooseTagActivity.this, "加入成功，去圈子里看看");
					finish();
					
				}
			}
			
		});
		// Closes without joining anything.
		checkButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setStatistics("401024");
				finish();
			}
		});
	}
	
	/** 加载推荐的论坛
	 * 
	 */
	public void  loadRecCircles(){
		// Clearing first means that if the file cannot be read or parsed, the grid ends up empty
		// rather than keeping the placeholders.
		recItems.clear();
		try{
			String cacheType="json.txt";
			String cacheData = readFile(cacheType);
			JSONObject jsonRoot = new JSONObject(cacheData);
			String city = "";
			// Any city other than the four listed uses the "hangzhou" section, so for example
			// "shanghai" reads hangzhou's recommendations.
			if (!AppGlobals.mAppContent.getCityName().equals("hangzhou") 
					&& !AppGlobals.mAppContent.getCityName().equals("taizhou") 
					&& !AppGlobals.mAppContent.getCityName().equals("jiaxing") 
					&& !AppGlobals.mAppContent.getCityName().equals("chongqing")) {
				city = "hangzhou";
			} else {
				city = AppGlobals.mAppContent.getCityName();
			}
			JSONArray jsonArray=null;
			// The expected shape is index_rec_circle → city key → rec_circle array. If any level
			// is missing, nothing is added.
			if(jsonRoot!=null&&jsonRoot.has("index_rec_circle")){
				final JSONObject boardJson=jsonRoot.getJSONObject("index_rec_circle");
				if (boardJson.has(city)) {
					 JSONObject TagJson=boardJson.getJSONObject(city);
					 if(TagJson!=null&&TagJson.has("rec_circle")){
						 jsonArray = TagJson.getJSONArray("rec_circle");
						 }
				}
				if(jsonArray!=null){
					recCircles.clear();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject json = jsonArray.getJSONObject(i);
						RecQaunData item = new RecQaunData();
						try{
							// A bind failure is only logged, and the item is still added with
							// whatever fields were bound.
							JsonBinder.bind(json, item);
						}catch(Exception e){
							e.printStackTrace();
						}
                        // At i == 6, recItems holds exactly entries 0–5. A nearby board is kept
                        // only when it differs in bid or fid from all six, which is when index
                        // reaches 6.
                        if (i == 6) {
                            for (int j = 0; j < nearbyBoards.size(); j++) {
                                //插入之前先判断重复
                                int index = 0;
                                for (int b = 0; b < 6; b++) {
                                    if (recItems.get(b).getBid() != nearbyBoards.get(j).getBid() || recItems.get(b).getFid() != nearbyBoards.get(j).getFid()) {
                                        index++;
                                    }
                                }
                                if (index == 6) {
                                    recCircles.add(nearbyBoards.get(j));
                                }
                            }
                        }

                        // From position 6 on, cached entries are replaced by unique nearby boards
                        // in order. With one unique nearby board and nine cached entries, position
                        // 6 becomes that board and positions 7–8 keep their cached items. The list
                        // length always follows the cached array.
                        if (i > 5 && !nearbyBoards.isEmpty()) {
                            if (recCircles.size() > i - 6) {
                                item = recCircles.get(i - 6);
                            }
                        }
						recItems.add(item);
					}
				}
			}
		}catch(IOException e){
			e.printStackTrace();
		}catch(JSONException e){
			e.printStackTrace();
		}
		// With more than six items, the first six start selected, both on the item and in
		// selectedMap.
		if(recItems.size() > 6){
			for(int k=0;k<6;k++){
				recItems.get(k).setSelected(true);
				selectedMap.put(k, "1");
			}
		}
		// gridAdapter is the last adapter built by initPages. setSourceItems empties pageItems, so
		// the following notifyDataSetChanged switches the adapter to the full recItems list.
		gridAdapter.setSourceItems(recItems);
		gridAdapter.notifyDataSetChanged();
		progressBar.setVisibility(View.GONE);
	}
	/**
	 * 更新“添加到自己的圈子”按钮样式
	 */
	private void updateAddButton(){
		// Stops at the first "1". If recItems is empty, the loop does not run and hasSelection
		// keeps its previous value.
		for(int i = 0; i < recItems.size(); i++){
			if("1".equals(selectedMap.get(i))){
				hasSelection = true;
				break;
			}else{
				hasSelection = false;
			}
		}
		if(hasSelection){
			addButton.setEnabled(true);
			addButton.setBackgroundResource(R.drawable.click_able_login);
			addButton.setTextColor(getResources().getColor(R.color.color_white));
			addButton.setClickable(true);
		}else{
			addButton.setEnabled(false);
			addButton.setBackgroundResource(R.drawable.click_unable_login);
			addButton.setTextColor(getResources().getColor(R.color.color_unableClick));
			addButton.setClickable(false);
		}
	}
	
	/**
	 * 分页展示推荐圈子
	 */
	private void initPages(){
		// 划分页视图，0~8为第一页，9~17为第二页，18~26为第三页
		pageCount = (int) Math.ceil((recItems.size() / 9.0f));
		// 新建存储每布局的List数组
		gridViews = new ArrayList<GridView>();
		// 循环pageCount，生成并存储每个布局
		for (int i = 0; i < pageCount; i++){
			// 引入父布局
			gridView = new GridView(this);
			// 引入适配器
			gridAdapter = new GridItemAdapter(ChooseTagActivity.this, recItems, i);
			// An adapter's index in gridAdapters equals its page index, which onPageSelected
			// relies on.
			gridView.setAdapter(gridAdapter);
			gridAdapters.add(gridAdapter);
			// 配置GridView参数
			gridView.setGravity(Gravity.CENTER);
            gridView.setClickable(true);
            gridView.setFocusable(true);
			gridView.setNumColumns(3);
			gridView.setVerticalSpacing(8);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position is relative to the page, so the page offset is added. For example,
					// page 1, cell 2 becomes item 11.
					if(currentPage != 0){
						position += currentPage * 9;
					}
					if(recItems.get(position).isSelected()){
						recItems.get(position).setSelected(false);
						selectedMap.put(position, "0");
					}else{
						recItems.get(position).setSelected(true);
						selectedMap.put(position, "1");
					}
					//更改“添加到自己的圈子”按钮状态
					updateAddButton();
					// Only the visible page's adapter is refreshed.
					currentGridAdapter.notifyDataSetChanged();
				}
			});
			
			// 存储每一布局到分页视图的数组中
			gridViews.add(gridView);
			// Points at the first page on every pass; onPageSelected changes it when the user
			// swipes.
			currentGridAdapter = gridAdapters.get(0);
		}
		
		// 配置viewPager监听事件
		viewPager.setOnPageChangeListener(new PageChangeListener());

		// 将分页布局数组存储到gridPagerAdapter中
		gridPagerAdapter = new GridPagerAdapter(this, gridViews);

		// 将gridPagerAdapter存储到viewPager用于分页布局切换
		viewPager.setAdapter(gridPagerAdapter);
	}

	/****************
	 * GridView Adapter
	 *
	 ***************/
	public class GridItemAdapter extends BaseAdapter{

		/**
		 * Set through setSelectedIndex, which also triggers a redraw.
		 */
		int selectedIndex;
		public List<RecQaunData> sourceItems;
		public List<RecQaunData> pageItems;
		public static final int ITEMS_PER_PAGE = 9;
		
		public GridItemAdapter(Context context, List<RecQaunData> recItems, int pageIndex){
			selectedIndex = 0;
			pageItems = new ArrayList<RecQaunData>();

			// Copies one page's slice, from fromIndex up to but not including toIndex. For
			// example, pageIndex 1 takes items 9–17 and stops early at the end of the list.
			int fromIndex = pageIndex * ITEMS_PER_PAGE;
			int toIndex = fromIndex + ITEMS_PER_PAGE;
			for(;fromIndex < recItems.size();fromIndex++){
				if(fromIndex < toIndex){
					pageItems.add(recItems.get(fromIndex));
				}else {
					break;
				}
			}
		}
		public void setSelectedIndex(int index){
			selectedIndex = index;
			notifyDataSetChanged();
		}
		
		/**
		 * Keeps a reference to the given list rather than a copy. pageItems is emptied so the next
		 * notifyDataSetChanged adopts that list.
		 */
		public void setSourceItems(List<RecQaunData> items) {
			sourceItems = new ArrayList<RecQaunData>();
			sourceItems = items;
			pageItems = new ArrayList<RecQaunData>();
		}
		
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// An empty page falls back to sourceItems. sourceItems is null until setSourceItems
			// has been called, which getCount guards against.
			if(pageItems.isEmpty()){
				pageItems = sourceItems;
			}
		}

		@Override
		public int getCount() {
			return pageItems != null ? pageItems.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return pageItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ItemHolder holder = null;
			if(convertView == null){
				holder = new ItemHolder();
                // A view is inflated only when none is recycled; its holder is stored in the tag
                // for reuse.
                convertView = getLayoutInflater().inflate(R.layout.choose_item, null);
                holder.image = (RoundedImageView)convertView.findViewById(R.id.image);
                holder.selectedIcon = (ImageView)convertView.findViewById(R.id.isselected);
                holder.title = (TextView)convertView.findViewById(R.id.chooseText);
				convertView.setTag(holder);
			}else{
				holder = (ItemHolder)convertView.getTag();
			}
			final int index = position;
			// 加入imageview的图片加载
			if(null != pageItems.get(position).getCover() && pageItems.get(position).getCover().length() > 0){
				displayCover(pageItems.get(position).getCover() , index, holder.image, R.drawable.default_img);
			}else{
				imageLoader.cancelDisplayTask(holder.image);
				holder.image.setImageResource(R.drawable.default_img);
			}
			holder.title.setText(pageItems.get(position).getName());
			// The tick icon reflects the item's own selected flag, which item clicks and
			// loadRecCircles set.
			if(pageItems.get(position).isSelected()){
				holder.selectedIcon.setImageResource(R.drawable.yes);
			}else{
				holder.selectedIcon.setImageResource(R.drawable.no);
			}
			
			return convertView;
		}

	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			currentGridAdapter = gridAdapters.get(currentPage);
			// The selected page's indicator is set to on and every other one to off.
			for (int i = 0; i < indicators.length; i++) {
				// 显示当前选中页面
				indicators[position].setBackgroundResource(R.drawable.on);
				
				// 清除已选页面
				if (position != i) {
					indicators[i].setBackgroundResource(R.drawable.off);
				}
			}
		}
		
	}
	public class ItemHolder{
        public RoundedImageView image;
		public ImageView selectedIcon;
		public TextView title;
	}
	// PagerAdapter
	public class GridPagerAdapter extends PagerAdapter {

		private List<GridView> gridViews;

		public GridPagerAdapter(Context context, List<GridView> list){
			gridViews = list;
		}

		/**
		 * 每个条目是否对应对象
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key object.
			return view == object;
		}

		/**
		 * 获取页的数目
		 */
		@Override
		public int getCount() {
			return gridViews.size();
		}

		/**
		 * 创建分页布局
		 */
		@Override
		public Object instantiateItem(View container, int position) {

			((ViewPager) container).addView(gridViews.get(position));

			// Pages are prebuilt grids kept in the list, so destroyItem only detaches them and
			// they can be added again later.
			return gridViews.get(position);
		}

		/**
		 * 移除分页布局
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) object);
		}

	}
	
	// Start Location
	private void initLocation() {
		locationClient = new LocationClient(this);
		locationReceiver = new LocationReceiver();
		// The listener is registered before start so the first result is delivered.
		locationClient.registerLocationListener(locationReceiver);
		setLocationDefaults();
		setLocationOption();
		// The location request is made only if the options were applied and the client reports it
		// has started. Otherwise the city name defaults to Hangzhou.
		if (locationOptionSet) {
			locationClient.start();
			if(!locationRequested){
				if(locationClient.isStarted()){
					locationClient.requestLocation();
				}
			}
			
		}else {
			// 定位不可用时默认杭州
			AppGlobals.mAppContent.setLocationCityName("杭州");
		}
	}
	private void setLocationDefaults() {
		locationMode = LocationMode.Hight_Accuracy; // 高精度
		locationRequested = false;
		needAddress = true; // 是否需要地址
		// Coordinates come back in the gcj02 system, and the nearby-board request receives them as
		// they are.
		coorType = "gcj02"; // 使用国测局经纬度坐标系
		needDeviceDirect = false;
	}
	private void setLocationOption() {
		try {
			LocationClientOption locationOption = new LocationClientOption();
			locationOption.setLocationMode(locationMode);
			locationOption.setCoorType(coorType);
			locationOption.setScanSpan(scanSpan);
			locationOption.setNeedDeviceDirect(needDeviceDirect);
			locationOption.setIsNeedAddress(needAddress);
			locationClient.setLocOption(locationOption);
			// initLocation reads this flag to decide whether to start the client at all.
			locationOptionSet = true;
		} catch (Exception e) {
			e.printStackTrace();
			locationOptionSet = false;
		}

	}
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
		    // Nearby boards are fetched only when a city is present and both coordinates are
		    // positive. Every other case, including a null location, loads the recommendations
		    // directly.
		    if (location != null) {
                if (TextUtils.isEmpty(location.getCity())) {
                    loadRecCircles();
                } else if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    // Coordinates are kept as strings because that is the form NearbyBoardTask
                    // takes.
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    requestNearbyBoards();
                } else {
                    loadRecCircles();
                }
            } else {
                loadRecCircles();
            }
		}
	}


	public void requestNearbyBoards() {
        // Without coordinates nothing is requested, and the recommendations are not loaded from
        // here either.
        if (longitude == null || latitude == null) {
            return;
        }
        nearbyBoardTask = new NearbyBoardTask("7", "附近",
                1, 20, latitude, longitude, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                if (object != null) {
                    handleBoardList(object);
                    loadRecCircles();
                } else {
                    loadRecCircles();
                }
            }
        });
        nearbyBoardTask.execute();
    }
    @Override
	public void setStatistics(String content) {
    	// Each user action is reported as a code string through the LoadData singleton, without
    	// blocking.
    	Statistics statistics = new Statistics();
		statistics.content = content;
		LoadData.getInstance().statisticsDate(statistics, false);
		
	}
    public void displayCover(String uri, int tag, ImageView imageView, int default_avatar_male) {
        // An empty URI does nothing here, so the caller is responsible for showing the default
        // image.
        if (!TextUtils.isEmpty(uri)) {
            imageLoader.displayImage(uri, imageView, imageOptions);
        }

    }
    public void handleBoardList(Object object) {
        if (object != null) {
            // The result is cast to SearchBoardListResponseData. An empty board list leaves the
            // previous nearbyBoards untouched.
            boardList = ((SearchBoardListResponseData) object).getBoard_list();
            if (boardList.size() != 0) {
                nearbyBoards.clear();
                for (int i = 0; i < boardList.size(); i++) {
                    RecQaunData recQaunData = new RecQaunData();
                    recQaunData.setBid(boardList.get(i).getBid());
                    recQaunData.setName(boardList.get(i).getName());
                    recQaunData.setCover(boardList.get(i).getCover());
                    // The city comes from the app-wide content rather than the board, and it is
                    // passed to the join call that uses fid.
                    recQaunData.setCity_name(AppGlobals.mAppContent.getCityName());
                    recQaunData.setBoard_type(boardList.get(i).getBoard_type());
                    nearbyBoards.add(recQaunData);
                }
            }
        }
    }
}
