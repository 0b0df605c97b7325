/*
 * Shows a paged, pull-to-refresh list of forum threads for one tag and city, and handles taps on
 * its rows. ForumIndexTask fetches a page through ApiAccessor, marks threads already read using
 * IndexReadDao, and drops threads that repeat recent rows. onPostExecute then appends or replaces
 * mForumIndexList, and addAdvData splices ad rows in at slots 6, 12, 18, 24 and 30.
 * ForumIndexAdapter renders that same list with four row layouts. A header pull loads page 1 and
 * replaces the list, while reaching the bottom or tapping the footer retry loads mPage; only one
 * task runs at a time, because a running one is cancelled first. Row, forum-tag and username taps
 * open detail, forum or profile screens and log statistics.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ImageSquareActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.NovelDetailPreviewActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ForumIndexRequestData;
import com.elrimex.elrimex.communication.data.ForumIndexResponseData;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.database.dao.IndexReadDao;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for one tag's feed. The host activity is cast to Activity, BaseFragmentActivity and
 * MenuFragmentActivity in different places, so it must be all three.
 */
@SuppressLint({"SimpleDateFormat", "InlinedApi"}) 
public class IndexCategroyFragment extends BaseFragment {
	// Set in onAttach and used as the inflation context, the intent source and the host for casts,
	// so onAttach must run before onCreate builds the image loader.
	private Context mMenuActivity;
	
	private ListView mListView;
	private TextView textview;
	private LinearLayout lineLyt;
	private RelativeLayout reLyt;
	private View footer;
	private String currentTid = "";
	private ImageView noContentImageView;
    
    private OnlyHeadPullToRefreshView forumPullToRefreshView;
    
    private ForumIndexAdapter mForumIndexAdapter;
	private ForumIndexTask mForumIndexTask;
	// Sent as the request tag and embedded in ad slot ids and statistics strings; newInstance sets
	// it.
	public String tag_id = "";
	// Sent with every request; newInstance makes it false only for tag "1".
	public Boolean filter = true;
	// Thread id last opened in ThreadDetailActivity; reopening the same thread passes the saved
	// page so reading resumes.
	private long tid = 0;
	// Cleared by closeGridView; onTabClick does nothing unless it is true.
	private boolean expanded = false;
    
	// Backing list handed to ForumIndexAdapter by reference, holding server threads plus inserted
	// ad rows, so every change must be followed by notifyDataSetChanged.
	private List<ForumIndexResponseData> mForumIndexList = new ArrayList<ForumIndexResponseData>();
	
	private List<GetFavForumResponseData> mFavForumList = new ArrayList<GetFavForumResponseData>();
	// -1 means no forum is selected; refresh timing is updated only while it is -1.
	private long selecedFid = -1;
	private int listPage = 0;
	private boolean girdviewRefreshTag = false;
	// Total count from the most recent successful response.
	private int indexTotalCount = 0;
	private long exitTime = 0;
	int screenWidth = 0;
	private ImageLoader mImageLoader;
	// created_at of the first row after the latest header refresh, passed to the host's refresh
	// timer.
	private String refreshTime = "";
	public ElrimexApplication mApplication;
	// City sent with the request; doInBackground rewrites it from the app's current city on every
	// load.
	private String sbsCityName = "";
	// Lets the first onResume skip the city-switch check.
	private boolean isFirst = true;
	// Next page to request for appends; a header load leaves it at 2, and each later successful
	// append raises it by one.
	private int mPage = 1;
	// False while a footer load is in flight, which stops the scroll listener from starting
	// another one.
	private boolean loadmorefinish = true;
	// Server total, compared against the list size minus ad rows to decide whether more pages
	// exist.
	private long totalCount = 0;
	// Root view inflated once and reused across onCreateView calls.
	private View view;
	private int index = 0;
	// Ads from the latest header response; appends reuse this list.
	private  List<AdvListEntity> mAdvList = new ArrayList<AdvListEntity>();
	// Number of ad rows inserted since the last header refresh, subtracted so that ads do not
	// count as threads.
	private int listAddItem = 0;

	// Keeps the activity as the working context and caches the application for its shared content
	// and database helper.
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
		mMenuActivity = activity;
		mApplication = (ElrimexApplication) activity.getApplication();
	}
	// tag must not be null. For example, "1" gives filter false, and any other tag gives true.
	public static IndexCategroyFragment newInstance(String tag) {
		final IndexCategroyFragment f = new IndexCategroyFragment();
		f.tag_id = tag;
		if(tag.equals("1")){
			f.filter=false;
		}else{
			f.filter=true;
		}
		return f;
   }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Asynchronous loader with caching on and auto-recycle off, shared by every row image.
		mImageLoader = new ImageLoader(mMenuActivity, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.ON);
	
	}
	
	
	// Inflates and wires the layout only on the first call. Later calls return the cached view
	// after detaching it from its old parent, because a view can have only one parent.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) {
			view = inflater.inflate(R.layout.shouye_listview, null);
			initFootView(inflater);
			findViews(view);
			DisplayMetrics dm = new DisplayMetrics();
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			setOnClickListener();
			 // Puts the header into its refreshing state, labelled 加载中, only when the view is
			 // first built.
			 forumPullToRefreshView.showheaderRefreshing("加载中");
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	// Looks up the list, its pull-to-refresh wrapper and the empty-state image in the inflated
	// layout.
	private void findViews(View view)
	{
		mListView = (ListView) view.findViewById(R.id.listView1);
		
		forumPullToRefreshView =(OnlyHeadPullToRefreshView) view.findViewById(R.id.forumListView);
       
		noContentImageView=(ImageView)view.findViewById(R.id.noContentImageView);
	}
	
	// A header pull always reloads page 1 as a replacing load; footer loads come from
	// ScrollListener.
	private void setOnClickListener(){
		forumPullToRefreshView.setOnMyHeaderRefreshListener(new OnMyHeaderRefreshListener()
	    {
	        @Override
	        public void onHeaderRefresh(OnlyHeadPullToRefreshView view)
	        {
	        	startForumIndexTask(true,1);
	        }
	    });	
		
		mListView.setOnScrollListener(new ScrollListener());
			
	}
	 // A running task is cancelled before the new one starts, so only the newest request updates
	 // the list. headerOrFooterTag true replaces the list, and the second argument false marks it
	 // as not a retry.
	 protected void startForumIndexTask(boolean headerOrFooterTag, int page)
	    {
	        if (mForumIndexTask != null && mForumIndexTask.getStatus() == Status.RUNNING)
	        {
	            mForumIndexTask.cancel(true);
	        }
	        mForumIndexTask = new ForumIndexTask(headerOrFooterTag,false);
	        mForumIndexTask.execute(page);
	    }
	// Only clears the expanded flag; no view is touched here.
	protected void closeGridView()
	{
		expanded = false;
	}
	
	
	
	  // Divides by screen density and rounds half up. For example, 301 px at density 2.0 gives
	  // 150.5, plus 0.5 is 151.0, which becomes 151.
	  public final static int px2dp(Context context, float pxValue) {
	        final float scale = context.getResources().getDisplayMetrics().density;
	        return (int) (pxValue / scale + 0.5f);
	    }

	 // The footer holds a retry text and a progress layout. After a failed append the text shows,
	 // and tapping it retries mPage.
	 private void initFootView(LayoutInflater inflater){
		 footer = inflater.inflate(R.layout.footview, null);
		 reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		 textview = (TextView) footer.findViewById(R.id.textView2);
		 lineLyt=(LinearLayout) footer.findViewById(R.id.lineLyt);
		 textview.setOnClickListener(new OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
				 textview.setVisibility(View.GONE);
				 lineLyt.setVisibility(View.VISIBLE);
				 // A cancelled AsyncTask does not reach onPostExecute, so a header spinner must be
				 // closed here or it would keep spinning.
				 if (mForumIndexTask != null && mForumIndexTask.getStatus() == Status.RUNNING)
					{
						if(mForumIndexTask.headerOrFooter){
							forumPullToRefreshView.onHeaderRefreshComplete();
						}
						mForumIndexTask.cancel(true);
					}
					// Retry flag true tells onPreExecute not to add the footer again, since it is
					// still attached after the failure.
					mForumIndexTask = new ForumIndexTask(false,true);
					mForumIndexTask.execute(mPage);
			 }
		 });
		 
	 }
	// Redraws rows so that threads marked read while away show the read colour.
	@Override
	public void onResume()
	{
		super.onResume();
		
		mImageLoader.setESystime();
		if (mForumIndexAdapter != null) {
			mForumIndexAdapter.notifyDataSetChanged();
		}
		if (isFirst) {
			isFirst = false;

		} else {
			// A city switch made elsewhere is consumed once here and triggers a list reset.
			if (mApplication.mAppContent.isCitySwitch()) {
				mApplication.mAppContent.setCitySwitch(false);
				refreshForumList();
			}
		}
		
	
		
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
	}
	
	// Results for request code 118, started by goToThreadDetail for users with no id, are not
	// handled here.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		

	}
	// Clears any forum selection and scrolls to the top. The scroll is posted so that it runs
	// after the list's pending layout pass.
	public void refreshForumList()
	{
		selecedFid = -1;
		sbsCityName = "";
		for(int i = 0; i < mFavForumList.size();i++)
		{
			mFavForumList.get(i).setSelected(false);
		}
		closeGridView();
		mListView.post(new Runnable()
        {

            @Override
            public void run()
            {
            	mListView.setSelection(0);
            }
        });
		forumPullToRefreshView.showheaderRefreshing();
		
	}
	// Starts an append load when the last row, which can be the footer, becomes visible.
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			
			 int	lastItemid = mListView.getLastVisiblePosition();
				// Fires only when the last visible position is the final item and the server has
				// more threads than loaded. For example, a total of 50 with 32 rows of which 2 are
				// ads gives 30 < 50, so a load starts.
				if((lastItemid + 1) == totalItemCount) {         
					// Has no braces, so the following if is its only body.
					if(totalCount>(mForumIndexList.size()-listAddItem))  
					if (totalItemCount > 0  &&loadmorefinish) 
					{  
						// A still-running task is cancelled, and its footer or header state is
						// reset here because its onPostExecute will not run.
						if (mForumIndexTask != null && mForumIndexTask.getStatus() == Status.RUNNING)
						{
							if(mForumIndexTask.headerOrFooter){
								forumPullToRefreshView.onHeaderRefreshComplete();
								
							}else{
								if(mListView.getFooterViewsCount()>0){	
									mListView.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							mForumIndexTask.cancel(true);
						}
						// Not a retry, so onPreExecute attaches the footer and sets loadmorefinish
						// to false until the page arrives.
						mForumIndexTask = new ForumIndexTask(false,false);
						mForumIndexTask.execute(mPage);  
					}  
				}  
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
		}
		
	}
	// s must be "yyyy-MM-dd HH:mm:ss". If it fails to parse, s is returned as given. Anything
	// older than 30 days shows "30天前", and anything under a minute, or in the future, shows
	// "1分钟前". For example, 2 hours 5 minutes ago shows "2小时前".
	public String getTimeBefroe(String s)
	{
		// Parses in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String result = s;
		try {
			Date d1 = sdf.parse(s);
			Date d2 = new Date();
			long diff = d2.getTime() - d1.getTime();

			// Splits the gap into whole days, leftover hours and leftover minutes. For example,
			// 93,900,000 ms gives 1 day, 2 hours and 5 minutes, and the result is "1天前".
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60))
					/ (1000 * 60);
			int intdays = (int) days;
			int inthours = (int) hours;
			int intminutes = (int) minutes;
			// Exactly 30 days falls to the next branch, which gives the same "30天前".
			if (intdays > 30)
				result = "30天前";
			else if (intdays > 0)
				result = String.valueOf(intdays) + "天前";
			else {
				if (inthours < 1) {
					if (intminutes <= 0)
						result = "1分钟前";
					else
						result = String.valueOf(intminutes) + "分钟前";
				} else
					result = String.valueOf(inthours) + "小时前";
			}
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
		
		return result;
	}
	public String getRefreshTime()
	{
		return refreshTime;
	}
	public void setRefreshTime(String refreshTime)
	{
		this.refreshTime = refreshTime;
	}
	
	// null or empty gives "0". Below 10000 the number is returned as is. From 10000 it is shown in
	// units of 万, rounded to one decimal: 12345 gives round(12.345) = 12, which becomes "1.2万",
	// and 10000 gives "1.0万". Non-numeric text throws from Integer.valueOf.
	public String getViewsNumb(String str){
		String strNumb="0";
		if(str!=null&&str.length()>0){
			int numb = Integer.valueOf(str);
			if(numb>=10000){
				double numb1 = (double) numb / (double) 10000;
				long numb2 = Math.round(numb1*10);
				double viewNumb = numb2 / (double) 10;
				strNumb= String.valueOf(viewNumb)+"万";
				
			}else{
				strNumb=String.valueOf(numb);
			}
			
		}else{
			strNumb="0";
		}
		
		
		return strNumb;
	}
	// Acts only while expanded, and resets the selection and refreshes only when a forum was
	// selected and girdviewRefreshTag is set.
	public void onTabClick()
	{
		if(expanded){
			closeGridView();
			if (selecedFid != -1 && girdviewRefreshTag) {
				selecedFid = -1;
				sbsCityName = "";
				mListView.post(new Runnable() {
					
					@Override
					public void run()
					{
						mListView.setSelection(0);
					}
				});
				forumPullToRefreshView.showheaderRefreshing();
		}}
	}

	// Row adapter over the fragment's list. Ad rows use the ad layout, category 4 uses three
	// photos, category 7 uses text only, and any other category uses text with one photo.
	public class ForumIndexAdapter extends BaseAdapter{
		private List<ForumIndexResponseData> mAdapterDataList;
		private static final int TEXT_PHOTO = 0;
		private static final int TEXT_THREE_PHOTO = 1;
		private static final int ADV_TYPE = 2;
		private static final int ONLY_TEXT = 3;
		private static final int TOTAL_TYPE_COUNT = 4;
		/**
		 * Only the fields used by the row's own layout are filled; the rest stay null.
		 */
		class ViewHolder {
			public TextView forumTagTxt;//版块tab
			public ImageView indexPhoto;//灰色图
		    public TextView indexPicNumb;//图片个数
			public TextView indexSubject;//标题
			public TextView indexUsername;//用户名
			public TextView remarkNumb;//回复数
			public TextView viewNumb;//点击数
			public RelativeLayout indexOutView;
			
			public ImageView imageView1,imageView2,imageView3;//三张图
			
		
			
		}
		
		public ForumIndexAdapter(List<ForumIndexResponseData> list){
			this.mAdapterDataList = list;
		}
		@Override
		public int getItemViewType(int position) {
			
			int itemType=0;
			if(mAdapterDataList.get(position).isAdv()){
				itemType=ADV_TYPE;
			}else{
				int icategory = Integer.valueOf(mAdapterDataList.get(position).getCategory());
				if(icategory==4){// 三图
					itemType=TEXT_THREE_PHOTO;
				}else if(icategory==7){//只有文字
					itemType=ONLY_TEXT;
					
				}else{//文字带图
					itemType=TEXT_PHOTO;
				
				}
			}
			
			return itemType;
		}
		
		@Override
		public int getCount() {
			// A null list shows no rows.
			return mAdapterDataList == null ? 0: mAdapterDataList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return null == mAdapterDataList?new ForumIndexResponseData() : mAdapterDataList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Must cover the four type values returned by getItemViewType, so that ListView recycles a
		 * convertView only into a row of the same type.
		 */
		@Override
		public int getViewTypeCount() {
			return TOTAL_TYPE_COUNT;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			// Because recycling keeps types apart, the holder read back from the tag always has
			// this type's fields.
			final int viewType = getItemViewType(position);
			final ViewHolder holder;
			final ForumIndexResponseData adapterData = (ForumIndexResponseData) getItem(position);
			if (null == convertView) {
				holder = new ViewHolder();
				switch (viewType) {
				case TEXT_PHOTO://文字跟图片
					convertView = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_sigle_item, parent, false);
						holder.forumTagTxt = (TextView) convertView.findViewById(R.id.forum_tag_txt);
						holder.indexPhoto = (ImageView) convertView.findViewById(R.id.image);
						holder.indexSubject = (TextView) convertView.findViewById(R.id.subject);
						holder.indexUsername = (TextView) convertView.findViewById(R.id.username);
						holder.remarkNumb = (TextView) convertView.findViewById(R.id.remark_numb);
						holder.viewNumb = (TextView) convertView.findViewById(R.id.view_numb);
						holder.indexOutView = (RelativeLayout) convertView.findViewById(R.id.out_layout);
						holder.indexPicNumb=(TextView) convertView.findViewById(R.id.picNumb);
						convertView.setTag(holder);
					break;
				case TEXT_THREE_PHOTO:// 三图
					convertView = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_three_photo_item, parent, false);
					holder.forumTagTxt = (TextView) convertView.findViewById(R.id.forum_tag_txt);
					holder.imageView1 = (ImageView)  convertView.findViewById(R.id.imageView1);
					holder.imageView2 = (ImageView)  convertView.findViewById(R.id.imageView2);
					holder.imageView3 = (ImageView)  convertView.findViewById(R.id.imageView3);
					holder.indexSubject = (TextView) convertView.findViewById(R.id.subject);
					holder.indexUsername = (TextView) convertView.findViewById(R.id.username);
					holder.remarkNumb = (TextView) convertView.findViewById(R.id.remark_numb);
					holder.viewNumb = (TextView) convertView.findViewById(R.id.view_numb);
					holder.indexOutView = (RelativeLayout) convertView.findViewById(R.id.out_layout);
					convertView.setTag(holder);
						break;
				case ADV_TYPE://广告
					convertView = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_adv_item, parent, false);
					holder.indexPhoto = (ImageView) convertView.findViewById(R.id.image);
					holder.indexSubject = (TextView) convertView.findViewById(R.id.advContent);
					holder.indexOutView = (RelativeLayout)  convertView.findViewById(R.id.out_layout);
					convertView.setTag(holder);
					break;
				case ONLY_TEXT://文字
					convertView = LayoutInflater.from(mMenuActivity).inflate(R.layout.index_text_item, parent, false);
					holder.forumTagTxt = (TextView) convertView.findViewById(R.id.forum_tag_txt);
					holder.indexSubject = (TextView) convertView.findViewById(R.id.subject);
					holder.indexUsername = (TextView) convertView.findViewById(R.id.username);
					holder.remarkNumb = (TextView) convertView.findViewById(R.id.remark_numb);
					holder.viewNumb = (TextView) convertView.findViewById(R.id.view_numb);
					holder.indexOutView = (RelativeLayout) convertView.findViewById(R.id.out_layout);
					convertView.setTag(holder);
						break;
				default:
					break;
				}
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			switch (viewType) {
			case TEXT_PHOTO:
				holder.indexUsername.setText(adapterData.getAuthor_name());
				holder.indexSubject.setText(adapterData.getSubject());
				// The picture-count badge shows only for more than one picture; for example, 3
				// gives "3图".
				if(adapterData.getPic_num()>1){
					holder.indexPicNumb.setVisibility(View.VISIBLE);
				    holder.indexPicNumb.setText(adapterData.getPic_num()+"图");
				}else{
					 holder.indexPicNumb.setVisibility(View.GONE);
					 holder.indexPicNumb.setText("");
				}
				
				holder.forumTagTxt.setText(adapterData.getForum_name());
				loadImage(adapterData.getPic_url(), position, holder.indexPhoto, R.drawable.shouye_default_picture);
				
				// Read state comes from the read table at load time or from a tap, and picks the
				// subject colour.
				if(adapterData.isIs_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
				EssenceFragment.setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				EssenceFragment.setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				// Category captured for the tap's statistics switch.
				final int t = Integer.valueOf(adapterData.getCategory());
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
                     @Override
					public void doOnClick(View v) {
                    	 // Records the thread in the read table before navigating, so it shows as
                    	 // read on later loads.
                    	 insertReadDao(adapterData.getTid());
                    	    switch (t) {
							case 1:
								statistics.content="200201";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							case 2:
								statistics.content="200203";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							case 3:
								statistics.content="200202";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							default:
								break;
							}
                    	 
                    	// Categories 0, 2 and 3 open thread detail, and 1 opens the type-1 screen.
                    	// Any other category marks the row read and opens its url in a web view.
                    	if(adapterData.getCategory()==0){
                    		goToThreadDetail(adapterData,0);
                    	}else if(adapterData.getCategory()==1){
                    		goToThreadDetail(adapterData,1);
                    	}else if(adapterData.getCategory()==2){
                    		goToThreadDetail(adapterData,0);
                    	    
                    	}else if(adapterData.getCategory()==3){
                    		goToThreadDetail(adapterData,0);
                    	}else{
                    		statistics.content="200105_"+tag_id;
							LoadData.getInstance().statisticsDate(statistics, false);
							adapterData.setIs_read(true);
							WebviewLoadUtil.addWebviewLoadJS(getActivity(), adapterData.getUrl());
                    	}
				 }
				}); 
				
				// Forum tag and username get their own tap targets on top of the row click.
				interForum(holder.forumTagTxt, adapterData.getForum_name(), adapterData.getFid(), adapterData.is_pic_show(), adapterData.getBoard_type(), adapterData.getCityname());
				setInterUserInfoEvent(holder.indexUsername,adapterData.getAuthor_id());
			
				break;
			case TEXT_THREE_PHOTO:// 三图
				// Each image slot gets the placeholder until its own url loads; an empty url
				// clears that slot.
				loadImage(adapterData.getPic_url(), position, holder.imageView1, R.drawable.shouye_default_picture);
				loadImage(adapterData.getPic_url2(), position, holder.imageView2, R.drawable.shouye_default_picture);
				loadImage(adapterData.getPic_url3(), position, holder.imageView3, R.drawable.shouye_default_picture);
				holder.indexUsername.setText(adapterData.getAuthor_name());
				holder.indexSubject.setText(adapterData.getSubject());
			    holder.forumTagTxt.setText(adapterData.getForum_name());
			    if(adapterData.isIs_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
			    EssenceFragment.setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				EssenceFragment.setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				 // Three-photo rows always open thread detail with type 0, whatever their
				 // category.
				 holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
	                     @Override
						public void doOnClick(View v) {
	                    	 insertReadDao(adapterData.getTid());
	                    	 goToThreadDetail(adapterData,0);
					 }
				   });
				 
				
				
				interForum(holder.forumTagTxt, adapterData.getForum_name(), adapterData.getFid(), adapterData.is_pic_show(), adapterData.getBoard_type(), adapterData.getCityname());
				setInterUserInfoEvent(holder.indexUsername,adapterData.getAuthor_id());
				break;
			case ADV_TYPE://广告
				loadImage(adapterData.getPic_url(), position, holder.indexPhoto, R.drawable.shouye_default_picture);
				holder.indexSubject.setText(adapterData.getSubject());
				// Ad taps write no read record. The per-ad statistic is sent only when the row has
				// a statistic id, and the ad link opens in a web view.
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
	                     @Override
					public void doOnClick(View v) {
	                    	 if(!TextUtils.isEmpty(adapterData.getStatisticId())){
	                    		 statistics.content = "400847_"+tag_id+"_"+mApplication.mAppContent.getCityName()+"_"+adapterData.getStatisticPo()+"_"+adapterData.getStatisticId();
		                    	 LoadData.getInstance().statisticsDate(statistics, false);
	                    	 }
							  statistics.content="200105_"+tag_id;
							  LoadData.getInstance().statisticsDate(statistics, false);
							WebviewLoadUtil.addWebviewLoadJS(getActivity(), adapterData.getAdvLink());
							
					 }
				});
								break;
			case ONLY_TEXT://文字
				holder.indexUsername.setText(adapterData.getAuthor_name());
				holder.indexSubject.setText(adapterData.getSubject());
				
				holder.forumTagTxt.setText(adapterData.getForum_name());
			    if(adapterData.isIs_read()){
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_read));
				}else{
					holder.indexSubject.setTextColor(getResources().getColor(R.color.index_subject_unread));
				}
			    EssenceFragment.setViewOrRemarkNumb(holder.viewNumb,adapterData.getViews());
				EssenceFragment.setViewOrRemarkNumb(holder.remarkNumb,adapterData.getReplies());
				// Dispatches the same way as photo rows.
				final int onlyTextType = Integer.valueOf(adapterData.getCategory());
				holder.indexOutView.setOnClickListener(new OnSingleClickListener() {
                    @Override
					public void doOnClick(View v) {
                    	insertReadDao(adapterData.getTid());
                    	 
                    	  switch (onlyTextType) {
							case 1:
								statistics.content="200201";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							case 2:
								statistics.content="200203";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							case 3:
								statistics.content="200202";
								LoadData.getInstance().statisticsDate(statistics, false);
								break;
							default:
								break;
							}
                    	  
						  if(adapterData.getCategory()==0){
	                    		goToThreadDetail(adapterData,0);
	                    	}else if(adapterData.getCategory()==1){
	                    		goToThreadDetail(adapterData,1);
	                    	}else if(adapterData.getCategory()==2){
	                    		goToThreadDetail(adapterData,0);
	                    	}else if(adapterData.getCategory()==3){
	                    		goToThreadDetail(adapterData,0);
	                    	}else{
	                    		statistics.content="200105_"+tag_id;
								LoadData.getInstance().statisticsDate(statistics, false);
								adapterData.setIs_read(true);
								WebviewLoadUtil.addWebviewLoadJS(getActivity(), adapterData.getUrl());
	                    	}
				  }
				});
				interForum(holder.forumTagTxt, adapterData.getForum_name(), adapterData.getFid(), adapterData.is_pic_show(), adapterData.getBoard_type(), adapterData.getCityname());
				setInterUserInfoEvent(holder.indexUsername,adapterData.getAuthor_id());
				break;
				default:
					break;
					}
			
			return convertView;
				}
	
	 
	 }
	 // Marks the row read, logs two statistics and builds the intent. Type 0 opens a novel preview
	 // when the host reports a novel forum and thread detail otherwise; any other type opens
	 // LifeMuseumThreadActivity with the recommended board id.
	 private void goToThreadDetail(ForumIndexResponseData data,int type)
		{
		    data.setIs_read(true);
		    statistics.content = "400848_"+tag_id+"_"+mApplication.mAppContent.getCityName()+"_"+data.getFid()+"_"+data.getTid();
			LoadData.getInstance().statisticsDate(statistics, false);
			statistics.content="200105_"+tag_id;
			LoadData.getInstance().statisticsDate(statistics, false);
			Intent intent = null;
			if (type == 0) {
				intent = new Intent();
				 boolean  novFlag =((BaseFragmentActivity)mMenuActivity).isNovelFids(Long.valueOf(data.getFid()), data.getCityname());
				 if(novFlag){
					 intent.setClass(mMenuActivity, NovelDetailPreviewActivity.class);
					 intent.putExtra("tid", Long.parseLong(data.getTid()));
					 intent.putExtra("puid", data.getAuthor_id());
					 intent.putExtra("fid", Long.valueOf(data.getFid()));
					 intent.putExtra("cname", data.getCityname());
				 }else{
					 intent.setClass(mMenuActivity, ThreadDetailActivity.class);
					 intent.putExtra("tid", Long.parseLong(data.getTid()));
					 // Reopening the same thread passes the page saved in shared app content;
					 // otherwise this thread becomes the remembered one.
					 if(Long.parseLong(data.getTid()) == tid){
						 int page = mApplication.mAppContent.getSaveThreadPage();
						 intent.putExtra("page", page);
					 }else{
						 tid = Long.parseLong(data.getTid());
					 }
					 intent.putExtra("fid", Long.valueOf(data.getFid()));
					 intent.putExtra("cname", data.getCityname());
				 } 
				
			} else {
				intent = new Intent();
				intent.setClass(mMenuActivity, LifeMuseumThreadActivity.class);
				intent.putExtra("bid", data.getRec_bid());
				intent.putExtra("fromAddress", "精选");
			}
			// A nonzero user id starts the screen normally; with no id it starts for result with
			// request code 118.
			if(mApplication.mAppContent.getUserId() != 0) {
				((Activity)mMenuActivity).startActivity(intent);
			} else {
				((Activity)mMenuActivity).startActivityForResult(intent, 118);
			}
			((MenuFragmentActivity)mMenuActivity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Logs two counter events under the same event name to the analytics service.
			StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块", "pass", 1);
	    	StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块", "eventLabel", 1);
		}
	
	
	// An empty url clears the image without a placeholder. Otherwise the view is tagged with the
	// row position, shows the placeholder resource, and is handed to the loader with the url and a
	// file name derived from it. A null bitmap leaves the placeholder in place.
	public void loadImage(String picUrl,final int po,ImageView img,final int rId){
	  
		if(!TextUtils.isEmpty(picUrl)){
			String fileName = FileUtil.getFileFullNameByUrl(picUrl);
			mImageLoader.setESystime();
			img.setTag(po);
			final ImageLoaderHolder holder_img = new ImageLoaderHolder();
			holder_img.setPosition(po);
			holder_img.setImageUrl(picUrl);
			holder_img.setImageName(fileName);
			img.setImageResource(rId);
			holder_img.setImageView(img);
			mImageLoader.loadImage(holder_img, new OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if(bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
					
				}
			});
		}else{
			img.setImageBitmap(null);
		}
		
	}
	
	// Stores the thread id with the current time. A database error is only printed, and navigation
	// still goes ahead.
	private void insertReadDao(String tid){
		IndexReadDao dao;
		try {
			dao = new IndexReadDao(mApplication.getDatabaseHelper());
			 ForumIndexResponseData daoData = new ForumIndexResponseData();
			  daoData.setTid(tid);
			  daoData.setReadTime(System.currentTimeMillis());
			  dao.createIfNotExists(daoData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	
	 
	}
	
	// headerOrFooter true is a page-1 refresh that replaces the list and asks for ads; false
	// appends. loadFailTag true marks a footer retry.
	private class ForumIndexTask extends AsyncTask<Integer, Void, ForumIndexResponseData> {
		private boolean headerOrFooter;
		private boolean loadFailTag;
		public ForumIndexTask(boolean headerOrFooter,boolean tag){
			this.headerOrFooter=headerOrFooter;
			this.loadFailTag=tag;
		}
		@Override
		protected void onPreExecute() {
			// A fresh append marks itself busy, shows the footer's progress and attaches the
			// footer; header loads and retries leave the footer alone.
			noContentImageView.setVisibility(View.GONE);
			if(!headerOrFooter && !loadFailTag){
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mListView.addFooterView(footer);	
			}
			
			
		}
		
		@Override
		protected ForumIndexResponseData doInBackground(Integer... params) {
			ForumIndexResponseData responseData = null;
			ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity, 2);
			ForumIndexRequestData requestData = new ForumIndexRequestData();
			requestData.setTagid(tag_id);
			requestData.setPage(params[0]);
			sbsCityName = mApplication.mAppContent.getCityName();
			requestData.setCityName(sbsCityName);
			requestData.setFilter(filter);
			// Only header loads request ads: five comma-joined slot ids for positions 6, 12, 18,
			// 24 and 30, for example "m_<city>_app_<tag>_threadbutton_adv_200x200_6".
			if(headerOrFooter){
				String aids="";
				for(int i=0;i<5;i++){
					int po=(i+1)*6;
					String aid="m_"+sbsCityName+"_app_"+tag_id+"_threadbutton_adv_200x200_"+po;
					if(i==0){
						aids=aid;
					}else{
						aids=aids+","+aid;
					}
				}
				requestData.setAdvids(aids);
			}
			
			responseData = (ForumIndexResponseData) jsonAccessor.execute(requestData);
			
			
			if(responseData != null) {
				 IndexReadDao dao;
				try {
					dao = new IndexReadDao(mApplication.getDatabaseHelper());
				
				 // A thread counts as read when the read table has at least one row for its tid. A
				 // database error stops marking for the rest of the page.
				 for (int k = 0;k < responseData.getThread_list().size();k++)
					{
						ForumIndexResponseData  bean =  responseData.getThread_list().get(k);
						String getTid = bean.getTid();
						if(getTid!=null&&getTid.length()>0){
							long count = dao.queryCountByTid(getTid);
							  
							if(count>0){
								 bean.setIs_read(true);
							}
							
						}
						 
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
				totalCount=responseData.getTotal_count();
				// Appends compare each new thread against the last 15 list entries and drop
				// matches, so rows shifted between pages are not shown twice. For example, with 40
				// rows the entries checked are indices 39 down to 25.
				if(!headerOrFooter && mForumIndexList.size()>= 15){
					int jStart=mForumIndexList.size()-1;
				    int jSop= mForumIndexList.size()-15;
					Iterator<ForumIndexResponseData> repData_it = responseData.getThread_list().iterator();
					while(repData_it.hasNext()){//判断是否有重复的
						ForumIndexResponseData repData = repData_it.next();
						// The loop stops at the first match, so a thread that matches more than
						// one of those entries is removed only once.
						for(int j=jStart; j>=jSop ;j--){
							if(repData.getTid().equals(mForumIndexList.get(j).getTid())){
								repData_it.remove();
								break;
							}
						}
				}
				}
			}
			return responseData;
		}
		
		@Override
		protected void onPostExecute(ForumIndexResponseData data) {
				// A null response means the request failed. For appends this switches the footer
				// to its retry text and leaves it attached.
				if(data != null) {
					// An empty page shows the no-content image, on appends as well as refreshes.
					if(data.getThread_list()!=null&&data.getThread_list().size()==0){
						noContentImageView.setVisibility(View.VISIBLE);
					}
					indexTotalCount=data.getTotal_count();
					// A refresh empties the list and the ad count, and the increment below leaves
					// mPage at 2.
					if(headerOrFooter){
						mForumIndexList.clear();
						listAddItem = 0 ;
						mPage=1;
					}
					mPage++;
					// Sizes before and after the append tell addAdvData which ad slots this page
					// crossed.
					int beforeNumb=mForumIndexList.size();
					
					mForumIndexList.addAll(data.getThread_list());
					int afterNumb=mForumIndexList.size();
					String statisticContent="";
					// Builds one impression record: the first thread as
					// "400849_<tag>_<city>-<fid>-<tid>", with each later one appended as
					// "#<city>-<fid>-<tid>".
					for(int i=0;i<data.getThread_list().size();i++){
						if (i == 0) {
							statisticContent = "400849_"+tag_id+"_" + mApplication.mAppContent.getCityName() + "-" + data.getThread_list().get(i).getFid() + "-" + data.getThread_list().get(i).getTid();
						} else {
							statisticContent = statisticContent + "#" + mApplication.mAppContent.getCityName() + "-" + data.getThread_list().get(i).getFid()
									+ "-" + data.getThread_list().get(i).getTid();
						}
						
					}
					statistics.content = statisticContent;
					LoadData.getInstance().statisticsDate(statistics, false);
					
					addAdvData(headerOrFooter, data, beforeNumb, afterNumb);
					
					// Detaches the footer and lets scrolling trigger the next append.
					if(mListView.getFooterViewsCount()>0){	
						mListView.removeFooterView(footer);
					}
					loadmorefinish = true;
					
					if(headerOrFooter){
						listPage = 1;
						if(selecedFid == -1) {
							// Refresh timing starts from the newest row's created_at, and is
							// cancelled when there is no such value.
							if(mForumIndexList.size() > 0 && mForumIndexList.get(0).getCreated_at() != null && mForumIndexList.get(0).getCreated_at().length() > 0) {
								refreshTime = mForumIndexList.get(0).getCreated_at();
								((MenuFragmentActivity)mMenuActivity).beginRefreshTiming(refreshTime);
							} else {
								((MenuFragmentActivity)mMenuActivity).cancelRefreshTiming();
							}
						}
					}
					listPage++;
					// The footer is added before the first setAdapter and removed right after,
					// because on older Android versions addFooterView works after setAdapter only
					// if a footer was present when the adapter was set.
					if (mForumIndexAdapter == null) {
						mForumIndexAdapter = new ForumIndexAdapter(mForumIndexList);
						mListView.addFooterView(footer);
						mListView.setAdapter(mForumIndexAdapter);
						mListView.removeFooterView(footer);
					} else {
						mForumIndexAdapter.notifyDataSetChanged();
				}
				}else{
					if(!headerOrFooter){
						textview.setVisibility(View.VISIBLE);
						lineLyt.setVisibility(View.GONE);
					}
					
				}
				// Header loads always close the header, even on failure, labelled with the current
				// time.
				if(headerOrFooter){
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			        String ly_time = sdf.format(new Date());
			        forumPullToRefreshView.onHeaderRefreshComplete("更新于:"+ly_time);
				}
			
		}
	}
	
	// Picture-show forums open the image square. Otherwise a fid shorter than 9 characters is a
	// community forum opened with its city, falling back to the current city. Longer fids are
	// groups: board type 8 opens the business list, and any other type the interest list. For
	// example, "12345" is a community forum and "100000001" is a group.
	private void interForum(View view,final String name,final String fidValue,final boolean isPicShow,final int boardType,final String cname){
		view.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				 statistics.content = "400807_"+fidValue;
				 LoadData.getInstance().statisticsDate(statistics, false); 
				// Long.valueOf throws if the fid text is not numeric.
				long fid=Long.valueOf(fidValue);
				Intent  intent = new Intent();
				if(isPicShow){
					intent.setClass(mMenuActivity, ImageSquareActivity.class);
					startActivity(intent);
				}else{
					if(fidValue.length()<9){//社区版块
						intent.putExtra("fromAddress", "首页");
						if(!TextUtils.isEmpty(cname)){
							intent.putExtra("cityName", cname);
						}else{
							intent.putExtra("cityName", mApplication.mAppContent.getCityName());
						}
						intent.putExtra("forumName", name);
						intent.putExtra("fid", fid);
						intent.setClass(getActivity(), ForumThreadsListActivity.class);
						startActivity(intent);
					}else{//兴趣跟商家
						intent.putExtra("fromAddress", "首页");
						intent.putExtra("bid", fid);
						if(boardType==8){
							intent.setClass(getActivity(), BusinessGroupThreadListActivity.class);//商家
						}else{
							intent.setClass(getActivity(), InterestGroupThreadListActivity.class);//兴趣
						}
						startActivity(intent);
					}
				}
				
			}
		});
	}
	
	// Tapping your own name opens the main menu screen on menu index 3; any other user opens their
	// home page. Both screens receive the uid.
	private void setInterUserInfoEvent(View view,final long uid){//进入个人空间事件
		view.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				Intent intent = new Intent();
				if (uid == mApplication.mAppContent.getUserId()) {
					intent.setClass(getActivity(), MenuFragmentActivity.class);
					intent.putExtra("INTENT_SELECT_MENU", 3);
				} else {
					intent.setClass(getActivity(), HisHomeActivity.class);
				}
				intent.putExtra("hisUid", uid);
				startActivity(intent);
			}
		});
	}
	
	// Each slot from 6 to 30 is filled when this load's thread additions crossed it, judged by
	// sizes taken before any ad was added. For example, a refresh of 20 threads (0 to 20) fills 6,
	// 12 and 18, leaving 23 rows; the next page of 10 (23 to 33) fills 24 and 30.
	private void addAdvData(boolean b,ForumIndexResponseData data,int beforeNumb,int afterNumb){
		  if(b ){
			  mAdvList = data.getAdv_list();
			}
			  if(mAdvList!=null){
				  if(beforeNumb<6&&afterNumb>=6){
					  insertAdvData(6);
				  }
				  if(beforeNumb<12&&afterNumb>=12){
					  insertAdvData(12);
				  }
				  if(beforeNumb<18&&afterNumb>=18){
					  insertAdvData(18);
				  }
				  if(beforeNumb<24&&afterNumb>=24){
					  insertAdvData(24);
				  }
				  if(beforeNumb<30&&afterNumb>=30){
					  insertAdvData(30);
				  }
			  }
	}
	// Every ad with both html and a place id is parsed. Its slot number is the last "_"-separated
	// part of the place id, and a match is inserted at index position-1, so slot 6 becomes the
	// sixth row. Several ads with the same slot are each inserted, and any ad that fails to parse
	// is printed and skipped.
	private void insertAdvData(int position){
		for(int i=0;i<mAdvList.size();i++){
			String html=mAdvList.get(i).getHtml();
			String placeId=mAdvList.get(i).getAdvPlaceId();
			AdvThreadEntity advThreadEntity = new AdvThreadEntity();
			if(!TextUtils.isEmpty(html)&&!TextUtils.isEmpty(placeId)){
				try {
					JSONObject jsonObject = new JSONObject(html);
					DataParser.parseJSONObject(jsonObject, advThreadEntity);
					String[] array=placeId.split("_");
					int pos = Integer.valueOf(array[array.length-1]);
					if(position==pos){
						ForumIndexResponseData data = new ForumIndexResponseData();
						  data.setAdv(true);
						  data.setSubject(advThreadEntity.getTbmTextContent());
						  data.setPic_url(advThreadEntity.getImage());
						  data.setAdvLink(advThreadEntity.getLink());
						  String statisticId="m"+mApplication.mAppContent.getCityName()+"app"+tag_id+"threadbuttonadv200*200"+position;
						  data.setStatisticId(statisticId);
						  data.setStatisticPo(position);
						  // Counted so that the scroll listener can exclude ad rows when comparing
						  // against the server total.
						  listAddItem++;
						  mForumIndexList.add(position-1, data);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		}
	}
}
