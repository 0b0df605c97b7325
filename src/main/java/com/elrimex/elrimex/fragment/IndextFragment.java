/*
 * Builds a home screen whose channel tabs drive a ViewPager, with a fold-out editor where the user
 * reorders, removes and adds channels. The channel list lives in the IndexTag table; when that
 * table is empty it is fetched once from the server, given a leading fixed channel and saved.
 * tag_id_arr1 and tag_name_arr1 hold the selected channels in tab order, and the pager adapter,
 * the tab strip and the page listener all index into them. Closing the editor writes both grids
 * back to the table, re-reads the selected channels and rebuilds the pager only when their order
 * or the city changed. It also refreshes a stored list of favourite ids in the background, at most
 * once a day.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChooseCityActivity;
import com.elrimex.elrimex.activity.KefuActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.zxing.CaptureActivity;
import com.elrimex.elrimex.adapter.DragAdapter;
import com.elrimex.elrimex.adapter.OtherAdapter;
import com.elrimex.elrimex.circle.ui.FindSearchActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.Asynchronism;
import com.elrimex.elrimex.common.ImageLoader.AutoRecycled;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAllTagRequestData;
import com.elrimex.elrimex.communication.data.GetAllTagResponseData;
import com.elrimex.elrimex.communication.data.GetAllTagResponseData.LabelListResponseData;
import com.elrimex.elrimex.communication.data.GetMyFavFidsRequestData;
import com.elrimex.elrimex.communication.data.GetMyFavFidsResponseData;
import com.elrimex.elrimex.communication.data.IndexTag;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.IndexTagDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.view.DragGrid;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OtherGridView;
import com.elrimex.elrimex.view.PagerSlidingTabStrip;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.statisticssdk.core.LoadData;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment is the click listener for both channel grids, but setOnClickListener later gives
 * userGridView its own listener, so onItemClick here only ever sees otherGridView clicks.
 */
public class IndextFragment extends BaseFragment implements
		OnItemClickListener {
	private ImageView changeCityArrow;
	private ImageView mOpenArrow;
	private ViewPager mViewPager;
	/**
	 * Created lazily by initListView on the first setChangelView call and then reused; it stays
	 * null until channels have been loaded.
	 */
	NewsFragmentPagerAdapter mAdapetr;
	private PagerSlidingTabStrip mPagerSlidingTabStrip;
	public ElrimexApplication mApplication;
	/**
	 * Page titles copied from tag_name_arr1; getPageTitle indexes this array by page position, so
	 * it must be rebuilt whenever tag_name_arr1 changes length or order.
	 */
	private String[] titles;
	/**
	 * Index in tag_id_arr1 of the page on screen; pageListener keeps it current and closeGridView
	 * and chageCity recompute it after the list changes.
	 */
	private int columnSelectIndex = 0;
	/**
	 * Tag id of the current page. When a rebuilt list no longer contains it, the code falls back
	 * to "1" with index 0.
	 */
	private String index_tag = "1";
	private GetAllTagResponseData getAllTagResponseData = new GetAllTagResponseData();
	private List<LabelListResponseData> labelListResponseData = new ArrayList<GetAllTagResponseData.LabelListResponseData>();
	private Boolean isCheckCity = false;
	/**
	 * Scratch flag for the tag searches in closeGridView and chageCity: true after a search means
	 * index_tag was not found. It is set back to true after each successful search so the next
	 * search starts from the same state.
	 */
	private Boolean isIntagidarr = true;
	private Context mMenuActivity;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * tag_id_arr1 and tag_name_arr1 are parallel lists of the selected channels: entry i of each
	 * describes tab i, and they are always filled and cleared together.
	 */
	private ArrayList<String> tag_id_arr1 = new ArrayList<String>();
	private ArrayList<String> tag_name_arr1 = new ArrayList<String>();
	/**
	 * One flag per loaded label, added alongside each label; setChangelView sets every entry to
	 * true when it sees the city change.
	 */
	private ArrayList<Boolean> is_check_city = new ArrayList<Boolean>();
	/**
	 * Filled with one entry of 80 per stored tag row when tags are loaded.
	 */
	private ArrayList<Integer> text_width = new ArrayList<Integer>();
	private ScrollView myScrollView;
	/**
	 * True while the channel editor panel is open; the back key and the arrow buttons read it to
	 * decide between opening, closing and exiting.
	 */
	private boolean expanded = false;
	private ImageView mCloseArrow;
	private View view;
	private DragGrid userGridView;
	private OtherGridView otherGridView;
	private TextView cityText;
	private TextView changeCityBtn;
	private RelativeLayout mForumChooseLayout;
	private TextView closeTextLayout;
	private TextView addForumText;
	private TextView mService;
	private TextView forumEditBtn;
	private PullToRefreshView gridPullToRefreshView;
	private int width;
	/**
	 * -1 means no selection; it is reset to -1, together with sbsCityName, when the editor closes
	 * and girdviewRefreshTag is set.
	 */
	private long selecedFid = -1;
	private int listPage = 0;
	private int gridPage = 0;
	private boolean girdviewRefreshTag = false;
	/**
	 * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
	 * exits.
	 */
	private long exitTime = 0;
	private ImageLoader mImageLoader;
	int screenWidth = 0;
	private ImageView mOpenArrowBg;
	private ImageView mScanImg;
	private String refreshTime = "";
	
	private int tagCount;
	/**
	 * Re-created in several places; saveForumData and GetAllTagTask use it without a null check,
	 * so onCreateView must have created it first.
	 */
	private IndexTagDao indexTagDao;
	RelativeLayout rl_column;
	private String sbsCityName = "";
	private String currentCity;
	/**
	 * Lets onResume skip its city-switch check on the first resume, which comes right after the
	 * view was built with the current city.
	 */
	private boolean isFirst = true;
	private String city1;
	private ImageView noContentImageView;
	private ImageView signIcon;
	private ImageView indexSearch;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept as a Context but cast to MenuFragmentActivity in several click handlers and in
		// getMoveViewGroup, so this fragment must be hosted by that activity.
		mMenuActivity = activity;
		mApplication = (ElrimexApplication) activity.getApplication();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One loader per fragment instance, asynchronous with recycling and caching on; onResume
		// and each image request call setESystime on it before use.
		mImageLoader = new ImageLoader(mMenuActivity, Asynchronism.ON, AutoRecycled.ON,ImageCache.CacheType.ON);
	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LayoutInflater.from(mMenuActivity);
		// The inflated view is cached in a field, so all setup below runs once per fragment
		// instance; later calls only detach the cached view from its old parent before returning
		// it, because a view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.indext_layout, null);
			findViews(view);
			initView(view);
			initData();
			
			new DisplayMetrics();
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			setOnClickListener();
            
            // setOverScrollMode exists from API level 9, hence the version check.
            if (Build.VERSION.SDK_INT >= 9) {
				userGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
				myScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			}
            
            // When currentCity has not been set yet it starts at a fixed default, so that the
            // first setChangelView call compares it with the app's city name and treats a
            // difference as a city change.
            if(currentCity == null){
				currentCity = "hangzhou";
			}else{
				currentCity = 	mApplication.mAppContent.getCityName();
    		}
			// The favourites list is fetched when the table is empty or its stored time is more
			// than one day (86,400,000 ms) old; for example, a stored time 24 hours and one minute
			// ago gives 86,460,000 ms and starts GetFidTask.
			try {
				MyFidDao fidDao = new MyFidDao(mApplication.getDatabaseHelper());
				if(fidDao.countOf() > 0){
					long timeSecond = fidDao.queryTime().getTime();
	        		long nowTime = new Date().getTime();
	        		long oneday = 1000*60*60*24;
					if(nowTime - timeSecond > oneday){
						GetFidTask download = new GetFidTask(true);
						download.execute();
					}
				}else{
					GetFidTask download = new GetFidTask(true);
					download.execute();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
            try {
				// The tab row stays hidden until channels exist; it is shown below when they come
				// from the table, or in GetAllTagTask.onPostExecute when they come from the
				// server.
				rl_column.setVisibility(View.GONE);
				indexTagDao = new IndexTagDao(mApplication.getDatabaseHelper());
				// An empty table means no channels were ever saved, so they are fetched from the
				// server; otherwise the saved rows are used and no request is made.
				if(indexTagDao.countOf() == 0){
					GetAllTagTask dl = new GetAllTagTask();
					dl.execute();
				}else{
					// On the first build the label list is empty and is filled from the table
					// rows, keeping each row's selected flag and adding one is_check_city entry
					// per label.
					if(labelListResponseData.size() == 0){
						List<IndexTag> indexList = indexTagDao.queryAllData();
						for (int i = 0; i < indexList.size(); i++) {
							LabelListResponseData date = getAllTagResponseData.new LabelListResponseData();
							date.setSelected(indexList.get(i).isSelected());
							date.setTag_icon(indexList.get(i).getTag_icon());
							date.setTag_id(indexList.get(i).getTag_id());
							date.setTag_name(indexList.get(i).getTag_name());
							labelListResponseData.add(date);
							is_check_city.add(false);
						}
						mApplication.mAppContent.getCityName();
						// Only labels marked selected become tabs, in the order queryAllData
						// returns the rows; unselected ones stay in the label list and appear in
						// the other grid.
						for(int i=0 ;i < labelListResponseData.size();i++){
							if(labelListResponseData.get(i).isSelected()){
						 		tag_id_arr1.add(labelListResponseData.get(i).getTag_id());
						 		tag_name_arr1.add(labelListResponseData.get(i).getTag_name());
						 	}
						 }
						// The grid adapters are built before setChangelView, which then creates
						// the pager adapter from the tab lists just filled.
						setForumAdapter(labelListResponseData, 1);
						setChangelView(0);
					}else{
						for (int i = 0; i < labelListResponseData.size(); i++) {
							if(labelListResponseData.get(i).isSelected()){
								tag_id_arr1.add(labelListResponseData.get(i).getTag_id());
								tag_name_arr1.add(labelListResponseData.get(i).getTag_name());
							}
						}
						setForumAdapter(labelListResponseData, 1);
						setChangelView(0);
					}
					tagCount = (int) indexTagDao.countOf();
					 for(int i=0; i < tagCount; i++){
							text_width.add(80);
					}
		          rl_column.setVisibility(View.VISIBLE);
				}
				
				// Reports which tab opens first; the fixed leading channel id "0001" is reported
				// as "0", and any other id as it stands, e.g. "200100_12".
				if(tag_id_arr1.size() > 0){
					String tagForum = tag_id_arr1.get(columnSelectIndex);
					if("0001".equals(tagForum))
						tagForum = "0";
					statistics.content = "200100_"+ tagForum;
					LoadData.getInstance().statisticsDate(statistics,false);
					index_tag = tag_id_arr1.get(columnSelectIndex);
				}
				
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
          // Shortens the location name for the label: if it contains the 市 character, its last
          // character is removed, so a name ending in 市 loses that suffix.
          city1 = mApplication.mAppContent.getLocationCity();
		  if(city1.contains("市")){
        	  city1 = city1.substring(0, city1.length() -1);
          }
          cityText.setText(city1);
          
          try {
			indexTagDao = new IndexTagDao(mApplication.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
		// Needed on every call, including when the cached view is reused: it may still be attached
		// to the container from a previous onCreateView.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	
	/**
	 * Binds the tab strip, pager and header icons; it must run before setOnClickListener, which
	 * sets listeners on several of these views.
	 */
	private void findViews(final View view) {
		rl_column = (RelativeLayout) view.findViewById(R.id.rl_column);
		mPagerSlidingTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.mPagerSlidingTabStrip);
		mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
		noContentImageView = (ImageView)view.findViewById(R.id.noContentImageView);
		myScrollView = (ScrollView) view.findViewById(R.id.myScrollView);
		mCloseArrow = (ImageView) view.findViewById(R.id.closeArrow);
		mOpenArrowBg = (ImageView) view.findViewById(R.id.openArrowBg);
		mOpenArrow = (ImageView) view.findViewById(R.id.openArrow);
		mScanImg = (ImageView) view.findViewById(R.id.scan);
		closeTextLayout = (TextView) view.findViewById(R.id.closeTextLayout);
		signIcon = (ImageView)view.findViewById(R.id.signIcon);
		indexSearch = (ImageView)view.findViewById(R.id.index_search);
	}
	
	/**
	 * 设置频道信息
	 * @param tag
	 */
	private void setChangelView(int tag) {
		 // A city change is detected by comparing the remembered currentCity with the app's
		 // current city name; on change, currentCity is updated and every is_check_city entry is
		 // set to true.
		 String cityName = mApplication.mAppContent.getCityName();
		 if (!currentCity.equals(cityName)) {
			isCheckCity = true;
			currentCity = mApplication.mAppContent.getCityName();
			for(int i=0; i < is_check_city.size();i++){
				 is_check_city.set(i, true);
			 }
		 }
		 initListView(tag);
		 // The adapter count is the size of tag_id_arr1, so with no selected channels the tab
		 // strip is hidden instead of being bound to an empty pager.
		 if (mAdapetr.getCount() != 0) {
		   mPagerSlidingTabStrip.setViewPager(mViewPager);
		   mPagerSlidingTabStrip.setUnderlineColorResource(R.color.qiehuan_h);
		   mPagerSlidingTabStrip.setIndicatorColorResource(R.color.qiehuan_h);
		   mPagerSlidingTabStrip.setOnPageChangeListener(pageListener);
		   mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
		 }else{
			 mPagerSlidingTabStrip.setVisibility(View.GONE);
		 }
	 }
	 
	 /**
	  * 初始化ViewPager
	  * @param i
	  */
	 private void initListView(int i){
		 // Both values of i take the same steps: the first call creates the adapter, whose
		 // constructor builds titles, and later calls notify the adapter and then rebuild titles
		 // from tag_name_arr1.
		 if (1==i){
			 if(mAdapetr == null){
				 mAdapetr = new NewsFragmentPagerAdapter(getChildFragmentManager());
				 mViewPager.setAdapter(mAdapetr);
			 }else {
			   mAdapetr.notifyDataSetChanged();
			   titles = new String[tag_name_arr1.size()];
		       for(int j=0;j < tag_name_arr1.size();j++){
					 titles[j] = tag_name_arr1.get(j);
				 }
		    }
		 } else{
			if(mAdapetr == null){
				 mAdapetr = new NewsFragmentPagerAdapter(getChildFragmentManager());
				 mViewPager.setAdapter(mAdapetr);
			}else {
			   mAdapetr.notifyDataSetChanged();
			   titles = new String[tag_name_arr1.size()];
		       for (int j=0; j < tag_name_arr1.size(); j++) {
					 titles[j] = tag_name_arr1.get(j);
				 }
		     }
		  }
		  // Set on every call so the pager always reports page changes to pageListener, the same
		  // listener the tab strip gets.
		  mViewPager.setOnPageChangeListener(pageListener);
	 }
	 /**
	  * 设置点击事件
	  */
	private void setOnClickListener() {
		  // 客服
		  mService.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The user counts as logged out only when the token is empty and the user id is 0
				// together; for example an empty token with user id 5 counts as logged in.
				boolean isLogin = !("".equals(mApplication.mAppContent.getToken())&&mApplication.mAppContent.getUserId()==0);
				if(!isLogin){
					Intent intent1=new Intent(mMenuActivity,OtherWayLoginActivity.class);
					intent1.putExtra("flag", 1);
					// Request code 100; onActivityResult treats any request that returns RESULT_OK
					// the same way and does not check this code.
					startActivityForResult(intent1, 100);
					((MenuFragmentActivity)mMenuActivity).overridePendingTransition(R.anim.myhome_in, 0);
				}else{
					Intent intent=new Intent(mMenuActivity,KefuActivity.class);
					intent.putExtra("fromAddress", "精选");
					intent.putExtra("flag", 1);
					startActivity(intent);
				}
			}
		  });
		// 选择城市
		  changeCityBtn.setOnClickListener(new ChangeCityListener());
		  changeCityArrow.setOnClickListener(new ChangeCityListener());
		  // 响应右侧按钮点击事件
		  OnClickListener rightClickListener = new OnClickListener() {
					@Override
					public void onClick(View v) {
						StatService.onEvent(mMenuActivity, "APP5_首页-筛选", "pass", 1);
						StatService.onEvent(mMenuActivity, "APP5_首页-筛选", "eventLabel", 1);
						statistics.content = "200104";
						LoadData.getInstance().statisticsDate(statistics,false);
						doRightBtnEvent(0);
					}
					};
		  //grideview 的item的点击事件 
		  userGridView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// While the grid is in delete mode, taps are ignored here, so sorting or
						// deleting never switches pages.
						if (IndextFragment.this.userAdapter != null && !IndextFragment.this.userAdapter.isShowDelete()) {
							closeGridView(true, position);
							
							if (selecedFid != -1 && girdviewRefreshTag) {
								selecedFid = -1;
								sbsCityName = "";
							}
							}
		    		 }
		  });
		  mCloseArrow.setOnClickListener(rightClickListener);
		  closeTextLayout.setOnClickListener(rightClickListener);
		  mOpenArrow.setOnClickListener(rightClickListener);
		  // 扫一扫
		mScanImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(getActivity(),CaptureActivity.class);
				startActivity(intent);
				
			}
		});
		  // 签到
		  signIcon.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						statistics.content = "400730";
						LoadData.getInstance().statisticsDate(statistics,false);
						boolean isLogin = !("".equals(mApplication.mAppContent.getToken())&&mApplication.mAppContent.getUserId()==0);
						if(!isLogin){
							Intent intent=new Intent(mMenuActivity,OtherWayLoginActivity.class);
							intent.putExtra("flag", 5);
							startActivity(intent);
							((MenuFragmentActivity)mMenuActivity).overridePendingTransition(R.anim.myhome_in, 0);
						}else{
							Intent intent=new Intent(mMenuActivity,LifeMuseumThreadActivity.class);
							intent.putExtra("fromAddress", "精选");
							intent.putExtra("fileName", "sign.html");
							intent.putExtra("title", "签到");
							intent.putExtra("fromapp", "19lou_life");
							intent.putExtra("isFinishAllActivity", true);
							startActivity(intent);
						}
					}
				});
		  // 首页搜索
		  indexSearch.setOnClickListener(new OnSingleClickListener() {

				@Override
				public void doOnClick(View clickView) {
					statistics.content = "400801";
					LoadData.getInstance().statisticsDate(statistics,false);
					Intent intent = new Intent(mMenuActivity, FindSearchActivity.class);
					intent.putExtra("fromView", MenuFragmentActivity.class.getSimpleName());
					startActivity(intent);
				}
			});
	 }
	 /**
	  * 关闭GridView
	  * @param needSetSe
	  * @param position
	  */
	 protected void closeGridView(boolean needSetSe, int position) {

		if (userAdapter != null && userAdapter.isShowDelete()) {
			setForumAddView();
			userAdapter.setShowDelete(false);
			userAdapter.notifyDataSetChanged();
		}
		 // Saving has to come before the table is re-read below, so the new tab list reflects the
		 // order and selection currently shown in the grids.
		 saveForumData();
		 userGridView.setVisibility(View.GONE);
		 otherGridView.setVisibility(View.GONE);
		 mForumChooseLayout.setVisibility(View.GONE);
		 expanded = false;
		 // Snapshot of the old tab ids, taken before the lists are cleared, so the change check
		 // below can compare old against new.
		 ArrayList<String> tag_id_before = new ArrayList<String>();
			try {
				for (int i = 0; i < tag_id_arr1.size(); i++) {
					tag_id_before.add(tag_id_arr1.get(i));
				}
				tag_id_arr1.clear();
				tag_name_arr1.clear();
				indexTagDao = new IndexTagDao(mApplication.getDatabaseHelper());
				List<IndexTag> indexList = indexTagDao.queryAllData();
				mApplication.mAppContent.getCityName();
				for (int i = 0; i < indexList.size(); i++) {
					if(indexList.get(i).isSelected){
						tag_id_arr1.add(indexList.get(i).getTag_id());
						tag_name_arr1.add(indexList.get(i).getTag_name());
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Ends false only when both lists have the same size and every id matches at the same
			// index. For example, old [0001, 12, 15] against new [0001, 15, 12] differs at index 1
			// and stays true; two empty lists skip the loop and also stay true.
			Boolean isReflash = true;
			if(tag_id_arr1.size() == tag_id_before.size()){
				for (int i = 0; i < tag_id_arr1.size(); i++) {
					if (!tag_id_arr1.get(i).equals(tag_id_before.get(i))) {
						isReflash = true;
						break;
					}else{
						isReflash = false;
					}
				}
			}
			// After a rebuild, the page that was showing stays selected if its tag is still in the
			// list; otherwise selection falls back to index 0 with index_tag "1".
			if (changeCity || isReflash) {
				for (int i = 0; i < tag_id_arr1.size(); i++) {
					if (tag_id_arr1.get(i).equals(index_tag)) {
						isIntagidarr = false;
						columnSelectIndex = i;
						mPagerSlidingTabStrip.index = i;
						break;
					}else{
						isIntagidarr = true;
					}
				}
				if (isIntagidarr) {
					index_tag = "1";
					columnSelectIndex = 0;
				}else{
					isIntagidarr = true;
				}
			
				// The target index is kept in a local before the pager is refreshed, and the pager
				// is moved only after setChangelView has rebuilt the adapter from the new list.
				int selectIndex = columnSelectIndex;
				setChangelView(1);
				mViewPager.setCurrentItem(selectIndex);
			}else{
				mPagerSlidingTabStrip.notifyDataSetChanged();
			}
			// The city-change request set in onResume is used up here, so only the first close
			// after a city switch forces a rebuild for that reason.
			changeCity = false;
		 // An explicit target position is applied last, overriding the page chosen above.
		 if(needSetSe){
			 mViewPager.setCurrentItem(position);
		 }
	 }
	 /**
	  * Runs when the app reports a city switch: it refreshes the city label, saves the grids,
	  * reloads all labels and the selected tabs from the table, refreshes the pager and then
	  * restores the current tag's page if it still exists.
	  */
	 public void chageCity(){
			city1 = mApplication.mAppContent.getLocationCity();
			if(city1.contains("市")){
				city1 = city1.substring(0, city1.length() -1);
			}
			cityText.setText(city1);
			// Saved first so any edits still held by the grid adapters are in the table before it
			// is read back.
			saveForumData();
			try {
				labelListResponseData.clear();
				indexTagDao = new IndexTagDao(mApplication.getDatabaseHelper());
				List<IndexTag> indexList = indexTagDao.queryAllData();
				for (int i = 0; i < indexList.size(); i++) {
					LabelListResponseData date = getAllTagResponseData.new LabelListResponseData();
					date.setSelected(indexList.get(i).isSelected());
					date.setTag_icon(indexList.get(i).getTag_icon());
					date.setTag_id(indexList.get(i).getTag_id());
					date.setTag_name(indexList.get(i).getTag_name());
					labelListResponseData.add(date);
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			mApplication.mAppContent.getCityName();
			// The grid adapters are rebuilt only if they already exist, i.e. after channels were
			// loaded once; before that, only the lists are refreshed.
			if(otherAdapter != null){
				setForumAdapter(labelListResponseData,1);
			}
			try {
				List<IndexTag> indexList = indexTagDao.queryAllData();
				tag_id_arr1.clear();
				tag_name_arr1.clear();
				for (int i = 0; i < indexList.size(); i++) {
					if(indexList.get(i).isSelected()){
						tag_id_arr1.add(indexList.get(i).getTag_id());
						tag_name_arr1.add(indexList.get(i).getTag_name());
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			isCheckCity = false;
			// The tag is remembered before the pager is refreshed and looked up in the new list
			// afterwards; unlike closeGridView, this search does not update the tab strip's index.
			String currentTag = index_tag;
			setChangelView(1);
			for (int i = 0; i < tag_id_arr1.size(); i++) {
				if (tag_id_arr1.get(i).equals(currentTag)) {
					isIntagidarr = false;
					columnSelectIndex = i;
					break;
				}else{
					isIntagidarr = true;
				}
			}
			if (isIntagidarr) {
				index_tag = "1";
				columnSelectIndex = 0;
			}else{
				isIntagidarr = true;
			}
				mViewPager.setCurrentItem(columnSelectIndex);
		  }
	/**
	 *  OnPageChangeListener 监听事件
	 */
	public OnPageChangeListener pageListener = new OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			mViewPager.setCurrentItem(position);
			index_tag = tag_id_arr1.get(position);
			String tagForum = tag_id_arr1.get(position);
			if("0001".equals(tagForum))
				tagForum = "0";
			statistics.content = "200100_"+ tagForum;
			LoadData.getInstance().statisticsDate(statistics,false);
			columnSelectIndex = position;
		}
	};
	 
	/**
	 * The adapter holds no channel list of its own: it reads the outer tag_id_arr1, tag_name_arr1
	 * and titles, so changing those lists and calling notifyDataSetChanged is how pages change.
	 */
	public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
		private ArrayList<Fragment> fragments;

		/**
		 * Used by initListView; it leaves the fragments field null, so setFragments then removes
		 * nothing before swapping in its list.
		 */
		public NewsFragmentPagerAdapter(FragmentManager fm) {
			 super(fm);
			 this.fm=fm;
			 titles = new String[tag_name_arr1.size()];
			 for (int i=0;i<tag_name_arr1.size();i++) {
				 titles[i] = tag_name_arr1.get(i);
			 }
		 }
		
		public NewsFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
			 super(fm);
			 this.fm=fm;
		     this.fragments=fragments;
		 }
		 private FragmentManager fm;
		 @Override
		 public int getCount() {
			 return tag_id_arr1.size();
		 }
		
		 @Override
		 public CharSequence getPageTitle(int position) {
			 return titles[position];
		 }
		 
		 @Override
		 public Fragment getItem(int position) {
			// Chooses the page type per tab: id "0" gets ActivityFragment with its position, a tab
			// named 精选 gets EssenceFragment, and any other gets IndexCategroyFragment. For tabs
			// [0001 named 精选, 0, 12] that gives essence, activity, category.
			if (tag_id_arr1.get(position).equals("0")){
				return ActivityFragment.newInstance(position);
			}
			if ("精选".equals(tag_name_arr1.get(position))) {
				return EssenceFragment.newInstance(tag_id_arr1.get(position));
			}
			return IndexCategroyFragment.newInstance(tag_id_arr1.get(position));
		 }
		 
		 // 此方法重写，用于刷新fragment
		 @Override
		 public int getItemPosition(Object object) {
			 // Returning POSITION_NONE makes the pager drop and recreate every page on
			 // notifyDataSetChanged, so reordered or removed channels never leave a stale page at
			 // an old position.
			 return POSITION_NONE;
		 }

		 /**
		  * Old fragments are removed in one transaction that is committed allowing state loss and
		  * executed at once, before the new list is set and the pager notified.
		  */
		 public void setFragments(ArrayList<Fragment> fragments) {
			 if(this.fragments!=null){
				 FragmentTransaction ft=fm.beginTransaction();
				 for(Fragment f:this.fragments){
					 ft.remove(f);
				 }
		        ft.commitAllowingStateLoss();
		        fm.executePendingTransactions();
			 }
			 this.fragments=fragments;
			 notifyDataSetChanged();
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			return obj;
		}
	}
	
	/**
	 * Divides by the screen density and adds 0.5 so the int cast rounds to nearest; for example
	 * 100 px at density 1.5 gives 66.67 + 0.5 = 67.17, returned as 67.
	 */
	public static final int px2dp(Context ctx, float pxValue) {  
        final float scale = ctx.getResources().getDisplayMetrics().density;  
        return (int) (pxValue / scale + 0.5f);  
	}
	@Override
	public void onResume() {
		super.onResume();
		mImageLoader.setESystime();
		StatService.onResume(getActivity());
		// The first resume follows onCreateView and is skipped. On later resumes, a pending city
		// switch is cleared from the app state, applied by chageCity, and changeCity is set so the
		// next closeGridView rebuilds the pager.
		if(isFirst){
			isFirst = false;
		}else{
			if(mApplication.mAppContent.isCitySwitch()){
				mApplication.mAppContent.setCitySwitch(false);
				chageCity();
				changeCity = true;
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}
	
	/**
	 * Used by both the city text button and its arrow; it leaves delete mode first so the grids
	 * are back in normal state when the city chooser returns.
	 */
	private class ChangeCityListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			 if(userAdapter != null && userAdapter.isShowDelete()){
				setForumAddView();
				userAdapter.setShowDelete(false);
				userAdapter.notifyDataSetChanged();
			}
			 statistics.content =  "200101";
			 LoadData.getInstance().statisticsDate(statistics,false);
			 Intent intent = new Intent();
			 // 跳转到城市列表页面
			 intent.putExtra("fromAddress", "精选");
			 intent.setClass(mMenuActivity, ChooseCityActivity.class);
			 // Request code 110; the result comes back to onActivityResult, which on RESULT_OK
			 // reopens the channel panel.
			 startActivityForResult(intent, 110);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result with RESULT_OK reopens the channel panel and updates the city label; other
		// result codes leave the screen unchanged.
		if(resultCode == Activity.RESULT_OK){
			girdviewRefreshTag = false;
			mForumChooseLayout.setVisibility(View.VISIBLE);
			userGridView.setVisibility(View.VISIBLE);
			city1 = mApplication.mAppContent.getLocationCity();
			if(city1.contains("市")){
				city1 = city1.substring(0, city1.length() -1);
			}
			cityText.setText(city1);
			// Both adapters are created together in setForumAdapter, so a non-null userAdapter
			// means otherAdapter is set as well.
			if (userAdapter != null){
			   userAdapter.notifyDataSetChanged();
			   otherAdapter.notifyDataSetChanged();
			}
			hideOrShowAddForumView();
		}
	}
	/**
	 * Clears the fid selection and city filter, refreshes the city label and grids, then closes
	 * the editor without moving to a specific page.
	 */
	public void refreshForumList(){
        selecedFid = -1;
		sbsCityName = "";
		city1 = mApplication.mAppContent.getLocationCity();
		if(city1.contains("市")){
			city1 = city1.substring(0, city1.length() -1);
		}
		cityText.setText(city1);
		if (userAdapter != null){
		   userAdapter.notifyDataSetChanged();
		   otherAdapter.notifyDataSetChanged();
		}
		closeGridView(false,0);
		}
	/**
	 * 按下返回键时关闭频道筛选框
	 */
	public void onKeyDown(){
		// Type 1 tells doRightBtnEvent this is the back key rather than the arrow button.
		doRightBtnEvent(1);
	}
	 /**
	  * 对右边按钮的监听
	  * @param type
	  */
	 private void doRightBtnEvent(final int type) {
		 // Type 1 is the back key: with the editor open it closes it, otherwise it runs the
		 // double-press exit. Any other type toggles the editor. Example: a press at 10,000 ms
		 // shows the toast; one at 11,500 ms (1,500 ≤ 2000) exits, while one at 12,500 ms shows
		 // the toast again and restarts the window.
		 if (1==type) {
			 if (!expanded) {
				    // exitTime starts at 0, so the first back press always shows the toast instead
				    // of exiting.
				    if ((System.currentTimeMillis()-exitTime) > 2000){
				        Toast.makeText(mMenuActivity, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
				        exitTime = System.currentTimeMillis();
				    } else {
				    	mApplication.finishProgram();
				    }
				}else {
					closeGridView(false,0);
				}
		 }else{
			 if (!expanded) {
				 // Opening resets girdviewRefreshTag and shows the user grid, and shows the other
				 // grid only if it has items.
				 expanded = true;
				 girdviewRefreshTag = false;
				 mForumChooseLayout.setVisibility(View.VISIBLE);
				 userGridView.setVisibility(View.VISIBLE);
				 hideOrShowAddForumView();
				 statistics.content = "200100";
		      	 LoadData.getInstance().statisticsDate(statistics,false);
				 if(userAdapter == null){
				 }
			} else {
				closeGridView(false,0);
				if (selecedFid != -1&&girdviewRefreshTag) {
				   selecedFid = -1;
				   sbsCityName = "";
				}
			}
		 }
	 }
	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}
	
	/**
	 * Formats a count string. Values of 10000 and up become ten-thousands with one decimal plus
	 * the 万 suffix: "123456" gives 12.3456, rounded as round(123.456) = 123, then 12.3, so
	 * "12.3万", and "10000" gives "1.0万". Smaller values are returned unchanged, null or empty
	 * gives "0", and non-numeric text throws NumberFormatException.
	 */
	public String getViewsNumb(String viewNumb){
		String viewsNumb = "";
		double viewsNumb1 = 0;
		if (null != viewNumb && viewNumb.length() > 0) {
			int viewNumb1 = Integer.valueOf(viewNumb);
			if (viewNumb1 >= 10000) {
				viewsNumb1 = viewNumb1 / 10000D;
				long viewsNumb2 = Math.round(viewsNumb1 * 10D);
				viewsNumb1 = viewsNumb2 / 10D;
				viewsNumb = String.valueOf(viewsNumb1) + "万";
			}else {
				viewsNumb = String.valueOf(viewNumb1);
			}
		} else {
			viewsNumb = "0";
		}
		return viewsNumb;
	}
	/**
	 * With the editor open this closes it without moving the pager; with it closed the call has no
	 * effect.
	 */
	public void onTabClick() {
		if(!expanded){
			if(tag_id_arr1.size() !=0 && tag_id_arr1.get(columnSelectIndex).equals("0")){
				
			}
		}else {
			closeGridView(false,0);
		}
	};
	
/**********************用户频道start***************************************************************************/
	OtherAdapter otherAdapter;
	/**
	 * Both grid adapters come from setForumAdapter and stay null until channels have been loaded,
	 * which several handlers check before touching them.
	 */
	DragAdapter userAdapter;
	ArrayList<IndexTag> otherChannelList = new ArrayList<IndexTag>();
	ArrayList<IndexTag> userChannelList = new ArrayList<IndexTag>();
	/**
	 * True while a channel's move animation runs; onItemClick ignores clicks in that time so a
	 * second move cannot start.
	 */
	boolean isMove = false;
	/**
	 * Set by onResume after a city switch and cleared by closeGridView, which uses it to force a
	 * pager rebuild.
	 */
	private boolean changeCity = false;
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Later overridden for userGridView by setOnClickListener, which runs after this.
		otherGridView.setOnItemClickListener(this);
		userGridView.setOnItemClickListener(this);
	}

	/**
	 * 初始化布局view
	 */
	private void initView(View view) {
		userGridView = (DragGrid) view.findViewById(R.id.userGridView);
		// A DragGrid edit event switches the header to drag mode, the same layout the edit button
		// gives.
		userGridView.setmEditListener(new DragGrid.InterEditListener() {
			@Override
			public void onInterEditListener() {
				setForumDragView();
			}
		});
		otherGridView = (OtherGridView) view.findViewById(R.id.otherGridView);
		cityText = (TextView) view.findViewById(R.id.cityText);
		changeCityBtn = (TextView) view.findViewById(R.id.changeCityBtn);
		changeCityArrow = (ImageView) view.findViewById(R.id.changeCityArrow);
		mForumChooseLayout = (RelativeLayout) view.findViewById(R.id.forumLinearLayout2);
		mForumChooseLayout.setVisibility(View.GONE);
		addForumText = (TextView) view.findViewById(R.id.textView6);
		forumEditBtn = (TextView) view.findViewById(R.id.textView5);
		mService= (TextView) view.findViewById(R.id.service);
		forumEditBtn.setText("排序删除");
		// The button's own text is the mode flag: 完成 means editing is active and a tap leaves it,
		// any other text enters delete mode.
		forumEditBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				statistics.content =  "200110";
		      	LoadData.getInstance().statisticsDate(statistics,false);
				if (userAdapter != null){
			    if ("完成".equals(forumEditBtn.getText())) {
					setForumAddView();
					userAdapter.setShowDelete(false);
					userAdapter.notifyDataSetChanged();
				} else {
					setForumDragView();
					userAdapter.setShowDelete(true);
					userAdapter.notifyDataSetChanged();
				}
			   }
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// 如果点击的时候，之前动画还没结束，那么就让点击事件无效
		if (isMove) {
			return;
		}
		switch (parent.getId()) {
		case R.id.otherGridView:
		// 点击OtherGridView 时，点击的Item添加到用户频道里面去
		statistics.content =  "200106";
      	LoadData.getInstance().statisticsDate(statistics,false);
		final ImageView moveImageView = getView(view);
		if (moveImageView != null) {
			TextView newTextView = (TextView) view.findViewById(R.id.text_item);
			final int[] startLocation = new int[2];
			newTextView.getLocationInWindow(startLocation);
			final LabelListResponseData channel = ((OtherAdapter) parent.getAdapter()).getItem(position);
			// The added item stays hidden until MoveAnim's end callback shows it, so it appears
			// only when the flying copy arrives.
			userAdapter.setVisible(false);
			// 把点击到的Item添加到userGridView 中去
			channel.setSelected(true);
			userAdapter.addItem(channel);
			// Any exception in the delayed step, such as no child at the last visible position
			// yet, is swallowed and the move animation is skipped.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					try {
						int[] endLocation = new int[2];
						// 获取终点的坐标
						userGridView.getChildAt(
								userGridView.getLastVisiblePosition())
								.getLocationInWindow(endLocation);
						MoveAnim(moveImageView, startLocation, endLocation, channel, otherGridView);
						otherAdapter.setRemove(position);
					} catch (Exception e) {
					}
				}
			}, 50L);
		}
		break;
		default:
		break;
		}
	}

	/**
	 * 点击ITEM移动动画
	 * 
	 * @param moveView
	 * @param startLocation
	 * @param endLocation
	 * @param moveChannel
	 * @param clickGridView
	 */
	private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final LabelListResponseData moveChannel, final GridView clickGridView) {
		// Plays the move on a temporary layer over the whole window: a bitmap copy travels from
		// startLocation to endLocation in window coordinates over 300 ms, and on end the copy is
		// removed and the adapters are updated.
		int[] initLocation = new int[2];
		// 获取传递过来的VIEW的坐标
		moveView.getLocationInWindow(initLocation);
		// 添加View到界面上做动画效果
		final ViewGroup moveViewGroup = getMoveViewGroup();
		final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
		TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0],
				endLocation[0], startLocation[1], endLocation[1]);
		moveAnimation.setDuration(300L);// 动画时间
		// 动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		mMoveView.startAnimation(moveAnimationSet);
		moveAnimationSet.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// 动画开始
				isMove = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				moveViewGroup.removeView(mMoveView);
				// instanceof 方法判断2边实例是不是一样，判断点击的是DragGrid还是OtherGridView
				if (clickGridView instanceof DragGrid) {
					otherAdapter.setVisible(true);
					otherAdapter.notifyDataSetChanged();
					userAdapter.remove();
				} else {
					userAdapter.setVisible(true);
					userAdapter.notifyDataSetChanged();
					otherAdapter.remove();
				}
				// Cleared only after both adapters are updated, so a click during the move cannot
				// read half-updated lists; the add section is then shown or hidden by what
				// remains.
				isMove = false;
				hideOrShowAddForumView();
			}
		});
	}

	/**
	 * 获取移动的VIEW，放入对应ViewGroup布局容器
	 * 
	 * @param viewGroup
	 * @param view
	 * @param initLocation
	 * @return
	 */
	private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
		// The view is placed inside the layer by margins equal to its window coordinates, so it
		// starts where the tapped cell was.
		int x = initLocation[0];
		int y = initLocation[1];
		viewGroup.addView(view);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		view.setLayoutParams(mLayoutParams);
		return view;
	}

	/**
	 * 创建移动的ITEM对应的ViewGroup布局容器
	 */
	private ViewGroup getMoveViewGroup() {
		// window中最顶层的view
		ViewGroup moveViewGroup = (ViewGroup) ((MenuFragmentActivity)mMenuActivity).getWindow().getDecorView();

		LinearLayout moveLinearLayout = new LinearLayout( mMenuActivity);
		moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		moveViewGroup.addView(moveLinearLayout);
		return moveLinearLayout;
	}

	/**
	 * 获取点击的Item的对应View，
	 * 
	 * @param view
	 * @return
	 */
	private ImageView getView(View view) {
		// Takes a snapshot of the tapped cell: the old drawing cache is dropped first so the
		// snapshot is current, and the bitmap is copied because the cache is released when caching
		// is turned off.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(mMenuActivity);
		iv.setImageBitmap(cache);
		return iv;
	}

	private void saveChannel() {
	}

	/**
	 * 清空数据库后重新保存所有频道
	 */
	private void saveForumData(){
		// Rewrites the whole table: user channels first at positions 0..n-1, then other channels
		// after them. With 3 user and 2 other channels, positions are 0,1,2 and then 3,4. Before
		// the adapters exist (the channel fetch failed) nothing is saved; indexTagDao must exist.
		if (userAdapter == null) {
			return;
		}
		try {
			// Every row is deleted before the grids are written back; an SQLException partway is
			// only logged, so the table then holds just the rows written before it.
			indexTagDao.deleteAllData();
			int startPo = 0;
			for (int i = 0; i < userAdapter.getAdapterData().size(); i++) {
				IndexTag indexTag = new IndexTag();
				indexTag.setTag_icon(userAdapter.getAdapterData().get(i).getTag_icon());
				indexTag.setTag_id(userAdapter.getAdapterData().get(i).getTag_id());
				indexTag.setTag_name(userAdapter.getAdapterData().get(i).getTag_name());
				indexTag.setSelected(userAdapter.getAdapterData().get(i).isSelected());
				//指定显示“精选”标签在第一位
				if(startPo==1 && i==0){
					indexTag.setPosition(0);
				}else{
					indexTag.setPosition(i+startPo);
				}
				indexTagDao.createIfNotExists(indexTag);
			}
			for (int i = 0; i < otherAdapter.getAdapterData().size(); i++) {
				IndexTag indexTag = new IndexTag();
				indexTag.setTag_icon(otherAdapter.getAdapterData().get(i).getTag_icon());
				indexTag.setTag_id(otherAdapter.getAdapterData().get(i).getTag_id());
				indexTag.setTag_name(otherAdapter.getAdapterData().get(i).getTag_name());
				indexTag.setSelected(otherAdapter.getAdapterData().get(i).isSelected());
				// Other channels take positions after all user channels, continuing from the user
				// grid's size.
				indexTag.setPosition(userAdapter.getAdapterData().size() + i+startPo);
				indexTagDao.createIfNotExists(indexTag);
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Normal mode: the add section follows whether other channels exist, the service button
	 * returns and the edit button shows its sort-and-delete text.
	 */
	private void setForumAddView() {
		hideOrShowAddForumView();
		mService.setVisibility(View.VISIBLE);
		forumEditBtn.setText("排序删除");
	}
	 
	/**
	 * Edit mode hides the add section, the other grid and the service button; the 完成 text is what
	 * the edit button's handler checks to leave this mode.
	 */
	private void setForumDragView() {
		 addForumText.setVisibility(View.GONE);
		 otherGridView.setVisibility(View.GONE);
		 mService.setVisibility(View.GONE);
		 forumEditBtn.setText("完成");
	}
	 
	 /**
	  * 根据数据设置适配器；
	  * @param data
	  * @param tag
	  */
	 private void setForumAdapter( List<LabelListResponseData> data ,int tag){
		 // Both grids share one label list, and DragAdapter also gets the other adapter. Each call
		 // makes new adapters, and every call in this class passes tag 1, which also goes to the
		 // grid as its change start position.
		 otherAdapter = new OtherAdapter(mMenuActivity, data);
		 userAdapter = new DragAdapter(mMenuActivity, data ,tag ,otherAdapter);
		 userGridView.setAdapter(userAdapter);
		 userGridView.setChangeStartPosition(tag);
		 otherGridView.setAdapter(otherAdapter);
		 hideOrShowAddForumView();
	 }
	 
	 /**
	  * 添加论坛模块的显示加载；
	  */
	 private void hideOrShowAddForumView(){
		 // The add section and other grid are shown only when other channels exist; before
		 // adapters exist nothing changes.
		 if (otherAdapter != null) {
			if(otherAdapter.getCount()==0){
				addForumText.setVisibility(View.GONE);
				otherGridView.setVisibility(View.GONE);
			}else{
				addForumText.setVisibility(View.VISIBLE);
				otherGridView.setVisibility(View.VISIBLE);
			}
		 }
	 }
/**********************用户频道end***************************************************************************/
	private void loadTopImage(String picUrl,final String linkUrl,final ImageView img,final int type){
		// The image is loaded by URL and cached under a file name derived from it. A click
		// listener is attached only after a bitmap arrives; a click reports the event, clears the
		// new-user flag when type is 0 and opens linkUrl.
		String fileName = FileUtil.getFileFullNameByUrl(picUrl);
		mImageLoader.setESystime();
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		holder_img.setImageUrl(picUrl);
		holder_img.setImageName(fileName);
		holder_img.setImageView(img);
		mImageLoader.loadImage(holder_img, new OnLoadListener() {
			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				if (bitmap != null){
					imageView.setImageBitmap(bitmap);
					img.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							statistics.content = "200302";
							LoadData.getInstance().statisticsDate(
									statistics, false);
							if(type == 0){
								mApplication.mAppContent.setNewUser(false);
							}
							WebviewLoadUtil.addWebviewLoadJS(getActivity(),linkUrl);
						}
					});
				}
			}
		});
	}
	
	public String readFile(String fileName)throws IOException{
		return CommonUtil.getConfigTxt(mMenuActivity,fileName);
	}

	public void reLoadData() {
		// Retries only after a failed fetch; onPreExecute clears the flag again, so one failure
		// allows one retry until it fails again.
		if (loadAllTagFailed) {
			new GetAllTagTask().execute();
		}
	}

	private boolean loadAllTagFailed = false;
	/**
	 * 获取所有频道
	 *
	 */
	private class GetAllTagTask extends AsyncTask<Void, Void, GetAllTagResponseData>{
		/**
		 * Fetches all channels with a progress dialog shown. On success every label is marked
		 * selected and becomes a tab, then the fixed 精选 channel with id "0001" is put first in all
		 * four parallel lists. If adapters are still null, it builds them and saves every label at
		 * positions 0 to n-1.
		 */
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(mMenuActivity);
			progressDialog.show();
			loadAllTagFailed = false;
		}

		@Override
		protected GetAllTagResponseData doInBackground(Void... params) {
			GetAllTagRequestData getAllTagRequestData = new GetAllTagRequestData();
			ApiAccessor jSONAccessor = new ApiAccessor(mMenuActivity, true);
			// The result is also stored in the outer getAllTagResponseData from the background
			// thread.
			getAllTagResponseData = (GetAllTagResponseData) jSONAccessor.execute(getAllTagRequestData);
			return getAllTagResponseData != null ? getAllTagResponseData : null;
		}

		@Override
		protected void onPostExecute(GetAllTagResponseData result) {
			progressDialog.dismiss();
			if (result != null) {
				for(int i=0; i < result.getIns_label_list().size(); i++){
					tag_name_arr1.add(result.getIns_label_list().get(i).getTag_name());
					tag_id_arr1.add(result.getIns_label_list().get(i).getTag_id());
					result.getIns_label_list().get(i).setSelected(true);
					labelListResponseData.add(result.getIns_label_list().get(i));
					is_check_city.add(false);
				}
				GetAllTagResponseData outAllData = new GetAllTagResponseData();
				LabelListResponseData labelListData = outAllData.new LabelListResponseData();
				labelListData.setSelected(true);
				labelListData.setTag_name("精选");
				labelListData.setTag_id("0001");
				// Inserted at index 0 of the id, name, label and flag lists together, keeping the
				// parallel lists aligned. For server labels A (12) and B (15) the tabs become
				// 0001, 12, 15, saved at positions 0, 1 and 2.
				tag_name_arr1.add(0,"精选");
				tag_id_arr1.add(0,"0001");
				labelListResponseData.add(0,labelListData);
				is_check_city.add(0,false);
				setChangelView(0);
				try {
					// Saving only when adapters are missing keeps a retry from writing the same
					// labels again after the grids already exist.
					if(userAdapter == null){
						setForumAdapter(labelListResponseData,1);
						mPagerSlidingTabStrip.setViewPager(mViewPager);
						   mPagerSlidingTabStrip.setUnderlineColorResource(R.color.qiehuan_h);
						   mPagerSlidingTabStrip.setIndicatorColorResource(R.color.qiehuan_h);
						   mPagerSlidingTabStrip.setOnPageChangeListener(pageListener);
						for(int i=0; i < labelListResponseData.size(); i++){
							IndexTag indexTag = new IndexTag();
							indexTag.setTag_icon(labelListResponseData.get(i).getTag_icon());
							indexTag.setTag_id(labelListResponseData.get(i).getTag_id());
							indexTag.setTag_name(labelListResponseData.get(i).getTag_name());
							indexTag.setSelected(labelListResponseData.get(i).isSelected());
							indexTag.setPosition(i);
							indexTagDao.createIfNotExists(indexTag);
						}
						tagCount = (int) indexTagDao.countOf();
						 for(int i=0; i < tagCount; i++){
								text_width.add(80);
						}
					}
				  rl_column.setVisibility(View.VISIBLE);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				// A null response leaves the lists untouched and marks the failure so reLoadData
				// can start the fetch again.
				loadAllTagFailed = true;
			}
		}
	}
	
	
	   /**
	    * Adapter for a grid of labels showing icon, name and a selected or unselected mark. Row
	    * views are reused through a holder kept in the view's tag, and each image view is tagged
	    * with its position.
	    */
	   public class GridViewAdapter extends BaseAdapter {
		    
		    public List<LabelListResponseData> data;
		    class GridViewHolder{
		        public ImageView image;
		        public TextView txt;
		        public ImageView selectImage;
		    }
			public GridViewAdapter(List<LabelListResponseData> data){
		    	this.data = data;
		    }
		    @Override
		    public int getCount() {
		        return data.size();
		    }
		    @Override
		    public Object getItem(int position) {
		        return data.get(position);
		    }
		    @Override
		    public long getItemId(int position) {
		        return position;
		    }
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        GridViewHolder holder;
		        
		        if(convertView==null) {
		            holder = new GridViewHolder();
		            convertView = (View) LayoutInflater.from(mMenuActivity)
						.inflate(R.layout.choose_item, null);
		            holder.image = (ImageView) convertView.findViewById(R.id.image);
		            holder.selectImage = (ImageView) convertView.findViewById(R.id.isselected);
		            holder.txt = (TextView) convertView.findViewById(R.id.chooseText);
		            convertView.setTag(holder);
		        }
		        else {
		            holder = (GridViewHolder) convertView.getTag();
		        }
		        mImageLoader.setESystime();
		        holder.image.setTag(position);
		        // Labels without an icon URL show the default image at once; a failed load also
		        // falls back to it in the callback.
		        if(data.get(position).getTag_icon() != null && data.get(position).getTag_icon().length() > 0){
		        	String fileName = FileUtil.getFileFullNameByUrl(data.get(position).getTag_icon());
			    	ImageLoaderHolder holder_img = new ImageLoaderHolder();
			    	holder_img.setPosition(position);
			    	holder_img.setImageUrl(data.get(position).getTag_icon());
			    	holder_img.setImageName(fileName);
			    	holder_img.setImageView(holder.image);
			    	mImageLoader.loadImage(holder_img, new OnLoadListener() {
						
						@Override
						public void onLoad(ImageView imageView, Bitmap bitmap) {
							if(bitmap != null){
								imageView.setImageBitmap(bitmap);
							}else{
								imageView.setImageResource(R.drawable.default_img);
							}
						}
					});
		        }else{
		        	holder.image.setImageResource(R.drawable.default_img);
		        }
		        
		        if(data.get(position).getTag_name().equals("早知道")){
		        	holder.txt.setText("早知道");
		        }else{
		        	holder.txt.setText(data.get(position).getTag_name());
		        }
		        
		    // Labels named 早知道 get no selection mark; all others show yes or no from their
		    // selected flag.
		    if(data.get(position).getTag_name().equals("早知道")){
			  	  holder.selectImage.setVisibility(View.GONE);
			  }else{
				  holder.selectImage.setVisibility(View.VISIBLE);
				  if(data.get(position).isSelected()){
			        	holder.selectImage.setBackgroundResource(R.drawable.yes);
			        }else{
			        	holder.selectImage.setBackgroundResource(R.drawable.no);
			        }
			  }
		        
		        return convertView;
		    }
		}
	   
	   
	   /**
	    * Downloads the user's favourite forum ids. A non-empty result replaces the whole MyFid
	    * table, every row getting the same timestamp; onCreateView reads that time to decide when
	    * to fetch again.
	    */
	   private class GetFidTask extends AsyncTask<Integer, Void, GetMyFavFidsResponseData> {
			
			public GetFidTask(boolean isHeader){
			}
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected GetMyFavFidsResponseData doInBackground(Integer... params) {

				ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity, 2);
				GetMyFavFidsRequestData requestData = new GetMyFavFidsRequestData();
				GetMyFavFidsResponseData responseData = (GetMyFavFidsResponseData) jsonAccessor
						.execute(requestData);
				return responseData != null ? responseData : null;
			}

			@Override
			protected void onPostExecute(GetMyFavFidsResponseData result) {
				// A null or empty result leaves the old rows in place, so an empty table is
				// fetched again on the next build.
				if(result != null && result.getFid_list() != null && result.getFid_list().length > 0){
					String[] strList = result.getFid_list();
					try {
						long time = new Date().getTime();
						MyFidDao fidDao = new MyFidDao(mApplication.getDatabaseHelper());
						fidDao.delete(fidDao.queryForAll());
						for(int i = 0 ; i < result.getFid_list().length; i++){
							MyFidData data = new MyFidData();
							data.setFid(strList[i]);
							data.setTime(time);
							fidDao.createOrUpdate(data);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
        /**
         * 跳转到指定频道，未订阅时先添加到用户频道
         * @param tagId
         */
         public void jumpIntoChannel(String tagId){
        	 // A subscribed channel is shown directly, closing the editor first if it is open. An
        	 // unsubscribed one found among other channels is marked selected, moved to the user
        	 // grid, and shown as the last tab after the editor closes. A null or unknown id does
        	 // nothing.
        	 if(tagId != null){
        		int po = isSubscribe(tagId);
        		 if(po != -1){
        			 if (mForumChooseLayout.getVisibility() == View.VISIBLE) {
        				 closeGridView(true,po);
        			} else {
        				 mViewPager.setCurrentItem(po);
        			}
        		 }else{
        			 LabelListResponseData data = getChannelInfoByTag(tagId);
        			 if(data != null){
        				 data.setSelected(true);
        				 userAdapter.addItem(data);
        				 otherAdapter.remove(data);
        		    	 closeGridView(true,userAdapter.getChannnelLst().size() -1);
        			 }
        		 }
        	 }
        }
        /**
         * 判断用户频道里是不是有该频道
         * @param tagid
         * @return
         */
        private int isSubscribe(String tagid){
        	// Linear search of the user grid's channels; returns the first index whose tag id
        	// matches, or -1.
        	int po = -1;
        	for(int i=0 ; i < userAdapter.getChannnelLst().size();i++){
        		if(tagid.equals(userAdapter.getChannnelLst().get(i).getTag_id())){
        			po = i;
        			return po;
        		}
        	}
        	return po;
        }
        
        /**
         * Returns the object held in the other grid's list itself, so jumpIntoChannel's
         * setSelected changes that entry in place before it moves.
         */
        private LabelListResponseData getChannelInfoByTag(String tagid){
        	for(int i=0; i < otherAdapter.getChannnelLst().size();i++){
        		if(tagid.equals(otherAdapter.getChannnelLst().get(i).getTag_id())){
        			return otherAdapter.getChannnelLst().get(i);
        		}
        	}
        	return null;
        }
}
