/*
 * Shows the thread list of one board, whose bid comes from the intent with a fixed default,
 * together with a header carousel of photos, and keeps a local copy of both in the album list
 * table. On start the cached first page is shown if there is one, while GetHotThreadListTask
 * reloads the current page from the server. Pull-down repeats that reload and pull-up advances the
 * page field. After a page is shown, GetNextHotThreadListTask fetches the following page into
 * mResponseHashMap, so a later pull-up is served from the cache table, the map or the server, in
 * that order. The page field, the shared response field and the prefetch flag tie the two tasks
 * together, and the title button subscribes to or unsubscribes from the board.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddBoardRequestData;
import com.elrimex.elrimex.communication.data.AddBoardResponseData;
import com.elrimex.elrimex.communication.data.AlbumList;
import com.elrimex.elrimex.communication.data.DelBoardRequestData;
import com.elrimex.elrimex.communication.data.DelBoardResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData.AlbumTurnPhoto;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.database.dao.AlbumListDao;
import com.elrimex.elrimex.database.dao.ForumIndexDao;
import com.elrimex.elrimex.database.dao.IndexGetDataDao;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TurnPhotoViewPager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AlbumThreadListActivity extends BaseFragmentActivity{
	/**
	 * Flag stored with cached list rows. deleteDB and selPostListTable pass the same value "6" as
	 * a literal, so all three must change together.
	 */
	private  static final String FLAG_INDEX="6";
	/**
	 *  数据库中，从web端获取的滚动图片的操作标志
	 */
	private  static final String FLAG_TURN ="8";
	public static boolean isPost = false;
	private PullToRefreshView listview;
	private ProgressBar progressBar1;
	private LinearLayout rightLinearLayout;
	private TextView title_left_btn;
	private LinearLayout title_left_btn_layout;
	private GridView dotGridView;
	private TextView turnPhotoText;
	private TextView topText;
	private TextView title_right_btn;
	private ImageLoader mImageLoader = new ImageLoader(this, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.ON,ImageCache.CacheType.OFF);
	private ListView listv;
	private ThreadListAdpter adapter;
	/**
	 * Backing list handed to ThreadListAdpter. Every load mutates this same list and then calls
	 * notifyDataSetChanged, so it must not be swapped for a new list once the adapter exists.
	 */
	private List<AlbumInfo> board_thread_list = new ArrayList<AlbumInfo>();
	// Read before onCreate, where BaseFragmentActivity sets mApplication, so through App.instance.
	private  String cityname = App.instance.mAppContent.getCityName();
	private  int cityId = App.instance.mAppContent.getCityId();
	/**
	 * 记录当前页数
	 */
	private int page = 1;
	/**
	 *  去除重复数据时检查的条数
	 */
	private int pageSize = 10;
	/**
	 *  记录本地缓存数据的更新时间
	 */
	private String updateTime = null;
	/**
	 * Board id sent with every request and used as the cache key. onCreate replaces it from the
	 * "bid" extra and falls back to this value when the extra is null or empty. Requests and
	 * DelAlbumTask call Long.parseLong on it, so it has to hold digits.
	 */
	private String strBid = "52801362806513102";
	/**
	 * Set to true when GetHotThreadListTask starts a prefetch and cleared when that prefetch
	 * finishes. While it is true, a pull-up only advances page and leaves showing that page to
	 * GetNextHotThreadListTask.
	 */
	private boolean isGetNextThread = false;
	/**
	 * Prefetched server pages keyed by the page number as a string. Only responses with rows are
	 * put in, and no entry is ever removed here.
	 */
	private HashMap<String, GetAlbumListResponseData> mResponseHashMap = new HashMap<String, GetAlbumListResponseData>();
	/**
	 * Carousel items. After a refresh this holds a non-null list, possibly empty, and
	 * ViewPagerAdapter and the page listener read it by position.
	 */
	private List<AlbumTurnPhoto> mTurnPhotoList;
	/**
	 * One entry per carousel item: the dot drawable for the selected item and -1 for the others,
	 * read by DotGridAdapter.
	 */
	private List<Integer> mDotResList = new ArrayList<Integer>();
	private View viewLayoutPhoto;
	private TurnPhotoViewPager mViewPager;
	/**
	 * Value of the "newData" extra. A value of 1 skips the cached page in onCreate and shows the
	 * header spinner at once.
	 */
	private int newData = 0;
	private ViewPagerAdapter mViewPagerAdapter;
	private String mAlbumName = "";
	/**
	 * 1 when the board is subscribed, 0 otherwise. It picks the button drawable and whether a tap
	 * adds or deletes the subscription.
	 */
	private int isFav = 0;
	private String isSystem ="";
	private int mCount = 0;
	private String mDesc ="";
	private String mLogo ="";
	private long mCurentUid = 0; 
	private int position = 0;
	/**
	 * Latest server response, shared by both tasks. createResponseData, getTurnPhotoForWeb and
	 * getBoardInfoForWeb read it instead of taking a parameter, so it must be assigned before they
	 * are called.
	 */
	private GetAlbumListResponseData mGetAlbumListResponseData;
	/**
	 * Board info from the last response that carried one. Its name fills the title and its
	 * subscribe value sets isFav.
	 */
	private BoardwCategory boardinfo;
	private ForumIndexDao forumIndexDao;
	private AlbumListDao albumListDao;
	private IndexGetDataDao indexGetDataDao;
	/**
	 * （当前城市）
	 */
	public String sbsCity = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same layout id is later used as the request code when EasyCatchActivity is started
		// from the carousel.
		mApplication.setReturnActivity(R.id.album_list_layout);
		setContentView(R.layout.album_layout);
		mCurentUid = mApplication.mAppContent.getUserId();
		sbsCity = getIntent().getStringExtra("sbsCity");
		// A failure here is only printed, and the DAO fields stay null.
		try {
			albumListDao = new AlbumListDao(getHelper());
			indexGetDataDao = new IndexGetDataDao(getHelper());
			forumIndexDao = new ForumIndexDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The extra is kept only when it names a city other than the current one and is not "0".
		// Null, empty, "0" and the current city id all become the current city id: with current
		// city 12, extras "12" or "0" give "12", while "30" stays "30".
		if(sbsCity!=null && sbsCity.length()>0 && !sbsCity.equals(String.valueOf(mApplication.mAppContent.getCityId())) && !sbsCity.equals("0")){

		}else{
			sbsCity = String.valueOf(mApplication.mAppContent.getCityId());
		}
		isSystem = getIntent().getStringExtra("isSystem");
        position = getIntent().getIntExtra("position", 0);
		strBid = getIntent().getStringExtra("bid");
		if(strBid == null || strBid.length() == 0 ){
			strBid = "52801362806513102";
		}
		// Started before findView. Its onPostExecute is posted to the main thread, so it runs only
		// after onCreate returns, when the views exist.
		new GetHotThreadListTask(0).execute();
		newData = getIntent().getIntExtra("newData", 0);
		mCount = getIntent().getIntExtra("Count", 0);
		mDesc = getIntent().getStringExtra("Desc");
		mLogo = getIntent().getStringExtra("Logo");
		findView();
		setListener();
		// With newData 1, or when the cache holds no rows for this board, the header spinner is
		// shown. Otherwise the cached first page is displayed right away while the task above
		// reloads it.
		if(newData == 1){
			listview.showheaderRefreshing();
		}else{
			if(!showBoardListDB()){
				listview.showheaderRefreshing();
			}
		}
		title_right_btn.setBackgroundResource(R.drawable.ablum_add);
		if(isFav == 1){
			title_right_btn.setBackgroundResource(R.drawable.ablum_sub);
		}else{
			title_right_btn.setBackgroundResource(R.drawable.ablum_add);
		}
	}
	@Override
	public void onResume() {
		// Redraws the visible rows when the activity comes back, for example after a thread opened
		// from the list is closed.
		listv.invalidateViews();
		mImageLoader.setESystime();
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
	}

	/**
	 *  初始化控件
	 */
	private void findView() {
		listview=(PullToRefreshView)findViewById(R.id.pullToRefreshView);
		listv = (ListView) findViewById(R.id.list);
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
		progressBar1.setVisibility(View.GONE);
		viewLayoutPhoto = getLayoutInflater().inflate(R.layout.album_layout_header,null);
		mViewPager = (TurnPhotoViewPager) viewLayoutPhoto.findViewById(R.id.viewPager);
		dotGridView  = (GridView) viewLayoutPhoto.findViewById(R.id.dot_grid);
		turnPhotoText = (TextView) viewLayoutPhoto.findViewById(R.id.top_turnphoto_txt);
		topText = (TextView) findViewById(R.id.title_text);
		topText.setVisibility(View.GONE);
		rightLinearLayout = (LinearLayout) findViewById(R.id.title_right_btn_layout);
		title_right_btn =(TextView) findViewById(R.id.title_right_btn);
		title_right_btn.setVisibility(View.GONE);
		title_left_btn_layout = (LinearLayout) findViewById(R.id.title_left_btn_layout);
		title_left_btn = (TextView) findViewById(R.id.title_left_btn);
	}
	/**
	 *  绑定监听
	 */
	private void setListener(){
		title_left_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Shared by the button and its surrounding layout, so a tap on either toggles the
		// subscription. A user id of 0 counts as logged out and opens LoginActivity instead of
		// calling the server.
		class MyOnClickListener implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				if (mApplication.mAppContent.getUserId() == 0){
					Intent intent = new Intent();
					intent.setClass(AlbumThreadListActivity.this, LoginActivity.class);
					startActivity(intent);
				}else{
					if(isFav == 0){
						new AddAlbumTask().execute(new String[]{strBid,"2"});
					}else{
						//取消花坛
						StatService.onEvent(AlbumThreadListActivity.this, "取消花坛", "pass", 1);
						new DelAlbumTask().execute(new String[]{strBid,"2"});
					}
				}
			}
		};
		rightLinearLayout.setOnClickListener(new MyOnClickListener());
		title_right_btn.setOnClickListener(new MyOnClickListener());
		title_left_btn_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();		
			}
		});
		listview.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// Pull-down always reloads through the refresh path (tag 0), which clears the list
				// before adding rows.
				page = 1;
				new GetHotThreadListTask(0).execute();
			}
		});
		listview.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				// The page number is advanced before any load. While a prefetch runs, no task
				// starts here: GetNextHotThreadListTask shows the page when it finishes, or starts
				// GetHotThreadListTask(1) if its fetch for this page failed.
				page ++;
				if(!isGetNextThread){//未在预加载时，直接加载当前页
					new GetHotThreadListTask(1).execute();
				}
			}
		});
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
				// Marks the tapped row by recoloring its title with color_hit.
				TextView textView = (TextView)view.findViewById(R.id.hotlist);
				textView.setTextColor(getResources().getColor(R.color.color_hit));
				// isNovelFids decides, from fid and city name, whether the thread opens in
				// ThreadDetailWebActivity. That activity also gets the subject, and the author uid
				// as "puid" when it is not empty. Other threads open ThreadDetailActivity with
				// request code 1.
				if (isNovelFids(board_thread_list.get(position).getFid(),board_thread_list.get(position).getCity_name())) {
					Intent intent = new Intent();
					intent.putExtra("tid",board_thread_list.get(position).getRef_tid());
					intent.putExtra("fid", board_thread_list.get(position).getFid());
					intent.putExtra("subject", board_thread_list.get(position).getSubject());
					intent.putExtra("cname", board_thread_list.get(position).getCity_name());
					if(!"".equals( board_thread_list.get(position).getAuthor().getUid())){
						intent.putExtra("puid",board_thread_list.get(position).getAuthor().getUid());
				    }
					intent.setClass(AlbumThreadListActivity.this, ThreadDetailWebActivity.class);
					startActivity(intent);
					
				} else {
					Intent intent = new Intent();
					intent.putExtra("tid",board_thread_list.get(position).getRef_tid());
					intent.putExtra("fid", board_thread_list.get(position).getFid());  //fid
					intent.putExtra("cname", board_thread_list.get(position).getCity_name());
					Log.e("cityname",board_thread_list.get(position).getCity_name()+"");
					intent.setClass(AlbumThreadListActivity.this,ThreadDetailActivity.class);
					startActivityForResult(intent, 1);
				}
		    }
		});
	}
	/**
	 * Returns "0" for null or an empty string and any other string unchanged.
	 */
	private String getStringToZero(String in){
		return (in==null || in.length()==0)?"0":in;
	}
	/**
	 *  把本地的数据库中的数据显示到list列表中
	 * @return True：表示有数据；  False 表示没有
	 */
	public boolean showBoardListDB(){
		// Cache reads are page-based, so the first page is forced before reading.
		page =1;
		// Both cache reads set updateTime from the rows they return. The list read runs second, so
		// when it finds rows, its last row's time is the one shown.
		mTurnPhotoList = selTurnPhotoTable();
		if(mTurnPhotoList == null){
			Log.e("turnPhoto----", "nnnnnnnnnnnnn");
		}else{
			Log.e("turnPhoto----", "yyyyyyyyyy");
		}
		GetAlbumListResponseData responseData = selPostListTable();
		boolean isShow = false;
		if(responseData != null){
			isShow = true;
			// Uses the mTurnPhotoList just read; when that is null or empty, the header view is
			// taken out of the list.
			initTurnPhoto();
			if(board_thread_list!= null && board_thread_list.size() > 0){
				board_thread_list.clear();
			}
			
			if(responseData != null && responseData.getReturnList().size() > 0){
				//去除与已有列表末尾重复的数据
				if(board_thread_list.size() >= pageSize ){
					int mSize = board_thread_list.size() - pageSize;
					for(int i =mSize; i< board_thread_list.size();i++){
						if(responseData.getReturnList().get(0).getRef_tid() == board_thread_list.get(i).getRef_tid()){
							for(int j = (board_thread_list.size() - 1);j >( i - 1);j--){
								board_thread_list.remove(j);
							}
							break;
						}
					}
				}
				board_thread_list.addAll(responseData.getReturnList());
				if(adapter == null){
					adapter = new ThreadListAdpter(this,board_thread_list);
					if(mTurnPhotoList!= null && mTurnPhotoList.size() > 0){
						// The header is added only while the adapter is first created here, and
						// before setAdapter.
						listv.addHeaderView(viewLayoutPhoto,null,true);
					}
					listv.setAdapter(adapter);
				}else{
					adapter.notifyDataSetChanged();
				}
				// Fetches page 2 in the background so the first pull-up can be served from
				// mResponseHashMap.
				if(!isGetNextThread){//未在预加载时，预加载下一页
					new GetNextHotThreadListTask().execute(page+1);
				}
				// The label shows the cached rows' stored update time, or the current time when
				// none was stored.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
				String ly_time = sdf.format(new Date());
				if(updateTime!=null && updateTime.length()>0){
					listview.onHeaderRefreshComplete("更新于:"+updateTime);
				}else{
					listview.onHeaderRefreshComplete("更新于:"+ly_time);
				}
			}
		}
		return isShow;
	}
	
	/**
	 *  初始化滚动图片
	 */
	private void initTurnPhoto(){
		// With carousel items, the pager adapter and its listener are created once, and later
		// calls only rewind to item 0 and refresh. With no items, the header view is removed from
		// the list.
		if(mTurnPhotoList != null && mTurnPhotoList.size() > 0){
			if(mViewPagerAdapter == null){
				mViewPagerAdapter = new ViewPagerAdapter();
				mViewPager.setAdapter(mViewPagerAdapter);
				mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Rebuilds the dots for the new item (3 photos with item 2 selected give
						// [-1, -1, dot_gray]), then refreshes the dot grid and the caption. It
						// relies on the dot grid adapter that this method sets further down on its
						// first call.
						mDotResList = getDotResList(position,mTurnPhotoList.size());
						((BaseAdapter)dotGridView.getAdapter()).notifyDataSetChanged();
						turnPhotoText.setText(mTurnPhotoList.get(position).getSubject());
					}
					
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}
					
					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
				turnPhotoText.setText(mTurnPhotoList.get(0).getSubject());
			}else{
				mViewPager.setCurrentItem(0);
				// Because getItemPosition returns POSITION_NONE, this makes the pager rebuild
				// every page from the current list.
				mViewPagerAdapter.notifyDataSetChanged();
				mDotResList = getDotResList(0, mTurnPhotoList.size());
				((BaseAdapter)dotGridView.getAdapter()).notifyDataSetChanged();
				turnPhotoText.setText(mTurnPhotoList.get(0).getSubject());
			}
			
			if(mTurnPhotoList.size() >= 1){
				//gridView
				dotGridView.setNumColumns(mTurnPhotoList.size());
				// One column per photo lays the dots out in a single row. A new DotGridAdapter is
				// set on every call with items.
				mDotResList = getDotResList(0,mTurnPhotoList.size());
				dotGridView.setAdapter(new DotGridAdapter(this));
			}
		}else{
			listv.removeHeaderView(viewLayoutPhoto);
		}
	}
	/**
	 *  得到从web服务器获取的滚动图片数据
	 * @return  
	 */
	private ArrayList<AlbumTurnPhoto> getTurnPhotoForWeb(){
		// Returns a new list with the server's carousel items, or null when the response or its
		// photo list is missing or empty. Null makes the refresh fall back to the cached carousel.
		ArrayList<AlbumTurnPhoto> turnPhotoList = null;
		if(mGetAlbumListResponseData != null && mGetAlbumListResponseData.getPhotoList() != null && mGetAlbumListResponseData.getPhotoList().size() > 0){
			turnPhotoList = new ArrayList<AlbumTurnPhoto>();
			turnPhotoList.addAll(mGetAlbumListResponseData.getPhotoList());
		}
		return turnPhotoList;
	}
	/**
	 *  得到从web服务器获取的相册信息
	 * @return  
	 */
	private BoardwCategory getBoardInfoForWeb(){
		BoardwCategory boardInfo = null;
		if(mGetAlbumListResponseData != null && mGetAlbumListResponseData.getBoardInfo() != null ){
			new GetAlbumListResponseData();
			// Besides being returned, the board info is also stored in the boardinfo field.
			boardinfo = mGetAlbumListResponseData.getBoardInfo();
			boardInfo = boardinfo;
		}
		return boardInfo;
	}
	
	/**
	 *  根据网络请求数据 生成 返回数据实例
	 * @return 返回数据的实例
	 */
	private GetAlbumListResponseData createResponseData(){
		// Builds a response from mGetAlbumListResponseData with its rows, its board info and, when
		// non-empty, its photos. Without rows it returns null, which callers treat as nothing
		// loaded.
		GetAlbumListResponseData responseData = null;
		if(mGetAlbumListResponseData != null && mGetAlbumListResponseData.getReturnList() != null && mGetAlbumListResponseData.getReturnList().size() > 0 ){
			responseData = new GetAlbumListResponseData(); 
			if(mGetAlbumListResponseData.getPhotoList() != null && mGetAlbumListResponseData.getPhotoList().size() > 0){
				responseData.setPhotoList(mGetAlbumListResponseData.getPhotoList());
			}
			responseData.setReturnList(mGetAlbumListResponseData.getReturnList());
			responseData.setBoardInfo(mGetAlbumListResponseData.getBoardInfo());
		}
		return responseData;
	}
	
	/**
	 * A tag other than 1 (a refresh) replaces the board's cached list rows, while tag 1 adds this
	 * page's rows to them. Nothing is written when the response has no rows, and any exception is
	 * ignored.
	 */
	private void updateDB(GetAlbumListResponseData responseData,String bid,int tag){
		if(responseData != null && responseData.getReturnList()!= null && responseData.getReturnList().size() > 0 ){
			try {
				//删除本地保留的第一页数据
				if(tag != 1){
					deleteDB(bid);
				}
				insertDB(responseData.getReturnList());
			} catch (Exception  e) {
			}
		}
	}
	
	/**
	 *  遍历本地缓存的相册列表数据，保存List中
	 * @return 相册列表数据，没有数据时返回null
	 */
	private GetAlbumListResponseData selPostListTable(){
		GetAlbumListResponseData responseData ;
		try {
			 List<AlbumList> albumList = new ArrayList<AlbumList>();
             // The two numbers move by 20 per page (0 and 20 for page 1, 40 and 20 for page 3),
             // matching the 20 rows per page used by the total_count checks in the load task.
             albumList = albumListDao.queryList(strBid,"6",(page-1)*20, 20L);
             if(albumList.size() > 0 ){
            	 responseData = new GetAlbumListResponseData();
            	 ArrayList<AlbumInfo> albList = new ArrayList<AlbumInfo>();
            	 for(int i = 0 ;i< albumList.size();i++){
            		 AlbumInfo albumInfo  = new AlbumInfo();
            		 albumInfo.setCity_name(albumList.get(i).getCname());
            		 albumInfo.setCreated_at(albumList.get(i).getCreatedAt());
            		 // fid and tid are stored as strings. If one fails Long.parseLong, the empty
            		 // catch below swallows the exception and the whole page is reported as not
            		 // cached.
            		 albumInfo.setFid(Long.parseLong(albumList.get(i).getFid()));
            		 albumInfo.setStick(albumList.get(i).getStick());
            		 albumInfo.setSubject(albumList.get(i).getSubject());
            		 albumInfo.setRef_tid(Long.parseLong(albumList.get(i).getTid()));
            		 // Overwritten for each row, so the last row's time is the one kept.
            		 updateTime = albumList.get(i).getUpdatetime();
            		 albList.add(albumInfo);
            	 }
            	 responseData.setReturnList(albList);
            	 return responseData;
             }
		} catch (Exception e) {

		}
		return null;
	}
	/**
	 *  删除相册记录
	 * @param mBid  相册的id
	 */
	private void deleteDB(String mBid){
		// param1 is bid  param2 is flag
		try {
			 // "6" is FLAG_INDEX, so carousel rows stored under FLAG_TURN are left in place.
			 albumListDao.delList(String.valueOf(mBid), "6");
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 *  向数据库中记录index列表中的帖子的数据，支持重复插入
	 * @param albumlist  帖子的数据列表
	 */
	private void insertDB(List<AlbumInfo> albumlist){
		// All rows of one call share one timestamp and are saved under strBid and FLAG_INDEX. A
		// row that fails to save is printed and the loop goes on.
		AlbumList tempInfo ;
		if(albumlist != null && albumlist.size() > 0){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			String ly_time = sdf.format(new Date());
			for(int i=0;i<albumlist.size();i++){
				tempInfo = new AlbumList();
				tempInfo.setBid(strBid);
				tempInfo.setCname(albumlist.get(i).getCity_name());
				tempInfo.setCreatedAt(albumlist.get(i).getCreated_at());
				tempInfo.setFid(String.valueOf(albumlist.get(i).getFid()));
				tempInfo.setFlag(FLAG_INDEX);
				tempInfo.setStick(albumlist.get(i).getStick());
				tempInfo.setSubject(albumlist.get(i).getSubject());
				tempInfo.setTid(String.valueOf(albumlist.get(i).getRef_tid()));
				tempInfo.setUpdatetime(ly_time);
				try {
					albumListDao.createIfNotExists(tempInfo);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 *  向数据库中记录index列表中的滚动图片的数据，支持重复插入
	 * @param albumTurnPhotoList  滚动图片的数据列表
	 */
	private void turnPhotoInsertDB(List<AlbumTurnPhoto> albumTurnPhotoList){
		AlbumList tempEntity ;
		if(albumTurnPhotoList != null && albumTurnPhotoList.size() > 0){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			String ly_time = sdf.format(new Date());
			for(int i=0;i< albumTurnPhotoList.size();i++){
				tempEntity = new AlbumList();
				// Unlike list rows, each carousel row keeps the bid carried by its own item, and
				// every row gets FLAG_TURN.
				tempEntity.setBid(albumTurnPhotoList.get(i).getBid());
				tempEntity.setCname(albumTurnPhotoList.get(i).getCname());
				tempEntity.setContent(albumTurnPhotoList.get(i).getContent());
				tempEntity.setCreatedAt(albumTurnPhotoList.get(i).getCreatedAt());
				tempEntity.setDomain(albumTurnPhotoList.get(i).getDomain());
				tempEntity.setFid(String.valueOf(albumTurnPhotoList.get(i).getFid()));
				tempEntity.setFlag(FLAG_TURN);
				tempEntity.setIsFlea(albumTurnPhotoList.get(i).getIsFlea());
				tempEntity.setPhoto_url(albumTurnPhotoList.get(i).getPhoto_url());
				tempEntity.setStagename(albumTurnPhotoList.get(i).getStagename());
				tempEntity.setSubject(albumTurnPhotoList.get(i).getSubject());
				tempEntity.setThreadType(albumTurnPhotoList.get(i).getThreadType());
				tempEntity.setTid(String.valueOf(albumTurnPhotoList.get(i).getTid()));
				tempEntity.setUpdatetime(ly_time);
				tempEntity.setWebUrl(albumTurnPhotoList.get(i).getWebUrl());
				try {
					albumListDao.createIfNotExists(tempEntity);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 *  删除滚动图片记录
	 * @param mBid  相册的id
	 */
	private void turnPhotodeleteDB(String mBid){
		Log.e("turnPhotodeleteDB", "turnPhotodeleteDB");
		
		try {
			// "8" is FLAG_TURN, so only the board's carousel rows are removed.
			albumListDao.delList(String.valueOf(mBid), "8");
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 *  遍历本地缓存的滚动图片数据，保存List中
	 * @return 滚动图片列表，没有数据时返回null
	 */
	private ArrayList<AlbumTurnPhoto> selTurnPhotoTable(){
		try {
			 AlbumTurnPhoto albumTurnPhoto;
			 List<AlbumList> albumTurnPhotoEntityList = new ArrayList<AlbumList>();
			 // Reads this board's FLAG_TURN rows with a fixed 0 and 8, whatever the current page
			 // is.
			 albumTurnPhotoEntityList = albumListDao.queryList(strBid,"8", 0L, 8L);
			 if(albumTurnPhotoEntityList.size() > 0 ){
           	     GetAlbumListResponseData getAlbumListResponseData = new GetAlbumListResponseData();
           	     ArrayList<AlbumTurnPhoto> turnPhotos = new ArrayList<AlbumTurnPhoto>();
           	     for(int i = 0 ;i< albumTurnPhotoEntityList.size();i++){
           	    	// AlbumTurnPhoto is an inner class of GetAlbumListResponseData, so each item
           	    	// needs an enclosing instance, which is why a response object is created
           	    	// above.
           	    	albumTurnPhoto =  getAlbumListResponseData.new AlbumTurnPhoto();
           	    	albumTurnPhoto.setBid(albumTurnPhotoEntityList.get(i).getBid());
           	    	albumTurnPhoto.setCname(albumTurnPhotoEntityList.get(i).getCname());
           	    	albumTurnPhoto.setContent(albumTurnPhotoEntityList.get(i).getContent());
           	    	albumTurnPhoto.setCreatedAt(albumTurnPhotoEntityList.get(i).getCreatedAt());
           	    	albumTurnPhoto.setDomain(albumTurnPhotoEntityList.get(i).getDomain());
           	    	// As in selPostListTable, an unparsable fid or tid ends in the empty catch,
           	    	// and null is returned for the whole carousel.
           	    	albumTurnPhoto.setFid(Long.parseLong(albumTurnPhotoEntityList.get(i).getFid()));
           	    	albumTurnPhoto.setIsFlea(albumTurnPhotoEntityList.get(i).getIsFlea());
           	    	albumTurnPhoto.setPhoto_url(albumTurnPhotoEntityList.get(i).getPhoto_url());
           	    	albumTurnPhoto.setStagename(albumTurnPhotoEntityList.get(i).getStagename());
           	    	albumTurnPhoto.setSubject(albumTurnPhotoEntityList.get(i).getSubject());
           	    	albumTurnPhoto.setThreadType(albumTurnPhotoEntityList.get(i).getThreadType());
           	    	albumTurnPhoto.setTid(Long.parseLong(albumTurnPhotoEntityList.get(i).getTid()));
           	    	albumTurnPhoto.setWebUrl(albumTurnPhotoEntityList.get(i).getWebUrl());
           	    	updateTime = albumTurnPhotoEntityList.get(i).getUpdatetime();
           	    	turnPhotos.add(albumTurnPhoto);
           	     }
           	     return turnPhotos;
	         }
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * Loads one page for display. tag 0 (start or pull-down) asks the server for the current page
	 * and falls back to the cache. tag 1 (pull-up) reads the cache, then mResponseHashMap, then
	 * the server. onPostExecute applies the result and may start the next prefetch.
	 */
	private class GetHotThreadListTask extends AsyncTask<String, Void, GetAlbumListResponseData> {
		private  int tag = 0;
		/**
		 * Set only when the server sent carousel items; onPostExecute then replaces the cached
		 * carousel rows.
		 */
		private boolean updateFlgTurn = false;
		private String tBid;
		private GetAlbumListResponseData tResponseData;
		private List<AlbumTurnPhoto> tTurnPhotoList;
		public GetHotThreadListTask(int mTag){
			tag = mTag;
			tBid = strBid ;
		}
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected GetAlbumListResponseData doInBackground(String... arg0) {
			// This shared field is reset before every load. onPostExecute reads total_count from
			// the copy this task keeps.
			mGetAlbumListResponseData = null;
			GetAlbumListResponseData result = null;
			 //跟新或者下拉刷新
			if(tag == 0 ){
				// Refresh path: the server response feeds the board info, the carousel and the
				// rows. The carousel and the rows each fall back to the cache on their own when
				// the server gives none.
				mGetAlbumListResponseData = getDataFromWeb();
				boardinfo = getBoardInfoForWeb();
				tTurnPhotoList = getTurnPhotoForWeb();
				if(tTurnPhotoList!= null && tTurnPhotoList.size() > 0){
					updateFlgTurn = true;
				}
				if(tTurnPhotoList == null){
					tTurnPhotoList = selTurnPhotoTable();
				}
				result = createResponseData();
				if(result == null){
					result = selPostListTable();
				}
			}else{	     //加载下一页
				result = selPostListTable();
				if(result == null){
					// The page is not in the cache, so a prefetched copy is used first, and the
					// server is asked only when there is none.
					if(mResponseHashMap.get(String.valueOf(page)) != null){
						mGetAlbumListResponseData = mResponseHashMap.get(String.valueOf(page));
					}else{
						mGetAlbumListResponseData = getDataFromWeb();
						if(mGetAlbumListResponseData != null){
							// Rows left after this page, at 20 per page. A value of -20 or less
							// means the page starts past total_count, so its rows are dropped and
							// createResponseData returns null. With total_count 45, page 3 gives
							// -15 and keeps its rows, while page 4 gives -35 and is emptied.
							int count =  mGetAlbumListResponseData.getTotal_count() - page * 20 ;
							if(count <= -20){
								mGetAlbumListResponseData.setReturnList(null);
							}
						}
					}
					result = createResponseData();
				}
			}
			tResponseData = mGetAlbumListResponseData;
			return result;
		}
		@Override
		protected void onPostExecute(GetAlbumListResponseData result) {
            progressBar1.setVisibility(View.GONE);
            // Everything below needs at least one row. An empty or failed load only completes the
            // footer.
            if(result != null && result.getReturnList()!= null && result.getReturnList().size()>0 ){
            	// Rows read back from the cache carry no board info; the one loaded before stays.
            	if(result.getBoardInfo() != null){
            		boardinfo = result.getBoardInfo();
            	}
            	// The title is shown only when a board name is known. Exactly "true" in subscribe
            	// selects the unsubscribe drawable; any other value, or no board info, selects the
            	// subscribe one, and the button is made visible either way.
            	mAlbumName = boardinfo != null ? boardinfo.name : null;
            	if(mAlbumName != null){
            		topText.setText(""+mAlbumName);
            		topText.setVisibility(View.VISIBLE);
            	}
            	if(boardinfo != null && "true".equals(boardinfo.subscribe)){
            		isFav = 1;
            		title_right_btn.setBackgroundResource(R.drawable.ablum_sub);
					title_right_btn.setVisibility(View.VISIBLE);
            	}else{
            		isFav = 0;
            		title_right_btn.setBackgroundResource(R.drawable.ablum_add);
					title_right_btn.setVisibility(View.VISIBLE);
            	}
			    
    			if(tag == 0){
    				// Only a refresh touches the carousel and clears the list, while a next-page
    				// load appends. The empty-list fallback keeps ViewPagerAdapter.getCount from
    				// reading null.
    				mTurnPhotoList = tTurnPhotoList != null ? tTurnPhotoList : new ArrayList<AlbumTurnPhoto>();
    				if(updateFlgTurn){
    					turnPhotodeleteDB(strBid);
    					turnPhotoInsertDB(mTurnPhotoList);
    				}
    				initTurnPhoto();
    				if(board_thread_list!= null && board_thread_list.size() > 0){
    					board_thread_list.clear();
    				}
    			}
    			// The rows are written to the cache before they join the list; on a refresh this
    			// replaces the board's cached rows.
    			updateDB(result,strBid,tag); 
				board_thread_list.addAll(result.getReturnList());
				if(adapter == null){
					adapter = new ThreadListAdpter(AlbumThreadListActivity.this,board_thread_list);
					listv.setAdapter(adapter);
				}else{
					adapter.notifyDataSetChanged();
				}
				// Same rows-left count as in doInBackground, read from the response this task loaded
				// (none for rows read from the cache, which start no prefetch).
				// With total_count 45: page 1 gives 25 and page 2 gives 5, so page+1 is
				// prefetched; page 3 gives -15 and prefetching stops.
				int count =  tResponseData != null ? tResponseData.getTotal_count() - page * 20 : 0;
            	if(count > 0){
        			isGetNextThread = true;
        			new GetNextHotThreadListTask().execute(page+1);
        		}else{
        			isGetNextThread = false;
        		}
            	Log.e("---------count", "count"+count);
            	// tag 0 completes the header with the stored update time, or the current time. tag
            	// 1 calls setPosition with the adapter count and completes the footer.
            	if(tag == 0){
            		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        			String ly_time = sdf.format(new Date());
        			if(updateTime!=null && updateTime.length()>0){
        				listview.onHeaderRefreshComplete("更新于:"+updateTime);
        			}else{
        				listview.onHeaderRefreshComplete("更新于:"+ly_time);
        			}
            	}else{
					listview.setPosition(listv,
							adapter.getCount());
            		listview.onFooterRefreshComplete();
				}	
			}else{
				listview.onFooterRefreshComplete();
			}
		}
	    /**
	     * 从web服务器获取数据
	     * @return 返回数据，获取失败时为null
	     */
		private GetAlbumListResponseData getDataFromWeb() {
			// Reads page and strBid at the moment it runs, so it requests whatever page the field
			// holds then, not when the task was created.
			ApiAccessor accessor = new ApiAccessor(AlbumThreadListActivity.this);
			GetAlbumListRequestData homePageResponseData = new GetAlbumListRequestData();
			homePageResponseData.setBid(Long.parseLong(strBid));
			homePageResponseData.setPage(page);
			GetAlbumListResponseData responseData = (GetAlbumListResponseData)accessor.execute(homePageResponseData);
			return responseData;
		}
	}
	/**
	 * Prefetches the page given as its single parameter into mResponseHashMap. It returns that
	 * page number, or null when the server returned no rows. If the user has already pulled up to
	 * that page, onPostExecute shows it; otherwise it waits in the map.
	 */
	private class GetNextHotThreadListTask extends AsyncTask<Integer, Void, Integer> {
		private int tPage;
		@Override
		protected Integer doInBackground(Integer... pages) {
			Log.e("==========", "预加载"+pages[0]);
			tPage = pages[0];
			ApiAccessor accessor = new ApiAccessor(AlbumThreadListActivity.this);
			GetAlbumListRequestData homePageResponseData = new GetAlbumListRequestData();
			homePageResponseData.setBid(Long.parseLong(strBid));
			homePageResponseData.setPage(pages[0]);
			GetAlbumListResponseData responseData =(GetAlbumListResponseData)accessor.execute(homePageResponseData);
			if(responseData != null && responseData.getReturnList()!=null && responseData.getReturnList().size() > 0){
                mResponseHashMap.put(String.valueOf(pages[0]), responseData);
				return pages[0];
			}else{
				return null;
			}
		}
		@Override
		protected void onPostExecute(Integer result) {
			isGetNextThread = false;
			// A failed prefetch of the page the user is waiting for hands over to a normal
			// next-page load, which tries the cache and the server again.
			if(result == null && page == tPage){
				new GetHotThreadListTask(1).execute();
			}
			if(result != null){
				//判断用户翻页的页码与预加载的页码一致就显示页面
				if(page == result){
					// Map entries always have rows, so createResponseData returns a non-null
					// result here.
					mGetAlbumListResponseData = mResponseHashMap.get(String.valueOf(page));
					GetAlbumListResponseData responseData = createResponseData();
					// Rows are cached only while the database helper exists.
					if (mApplication.getDatabaseHelper() != null) {
						insertDB(responseData.getReturnList());
					}
					if(responseData != null && responseData.getReturnList()!= null && responseData.getReturnList().size() > 0 ){
						//解决预加载页请求数据的时候出现重复数据的问题。
						if(board_thread_list.size() >= pageSize){
							int mSize = board_thread_list.size() - pageSize;
							for(int i = mSize;i < board_thread_list.size();i++){
								if(responseData.getReturnList().get(0).getRef_tid() == board_thread_list.get(i).getRef_tid()){
									for(int j = board_thread_list.size() - 1; j > (i-1); j--){
										board_thread_list.remove(j);
									}
									break;
								}
							}
						}
						board_thread_list.addAll(responseData.getReturnList());
						if(adapter == null){
							adapter = new ThreadListAdpter(AlbumThreadListActivity.this,board_thread_list);
							if(board_thread_list != null && board_thread_list.size() > 0){
								listv.addHeaderView(viewLayoutPhoto, null ,true);
							}
							listv.setAdapter(adapter);
						}else{
							adapter.notifyDataSetChanged();
						}
						// Starts the prefetch of the next page right after this one is shown.
						new GetNextHotThreadListTask().execute(page+1);
						listview.setPosition(listv,
								adapter.getCount());
						Log.e("--------", ""+adapter.getCount());
						listview.onFooterRefreshComplete();
					}else{
						listview.onFooterRefreshComplete();
					}
				}
			}
		}
	 }
	/**
	 * 相册帖子列表适配器
	 *
	 */
	public 	class ThreadListAdpter extends ArrayAdapter<AlbumInfo> {
		/**
		 * Resource id 0 is passed because getView inflates index_item itself.
		 */
		public ThreadListAdpter(Context context, List<AlbumInfo> threadList) {
			super(context, 0, threadList);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AlbumInfo entity = getItem(position);
			ViewHolder viewHolder;
			// Recycled rows reuse the ViewHolder stored as the view's tag instead of looking the
			// views up again.
			if(convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.index_item, null);
				viewHolder.txtThread = (TextView)convertView.findViewById(R.id.hotlist);
				viewHolder.index_num = (TextView) convertView.findViewById(R.id.index_num);
				viewHolder.index_reply = (TextView) convertView.findViewById(R.id.index_reply);
				viewHolder.index_time = (TextView) convertView.findViewById(R.id.index_time);
				viewHolder.title_rec = (TextView) convertView.findViewById(R.id.title_rec);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder)convertView.getTag();
			}
			viewHolder.txtThread.setText(entity.getSubject());
			viewHolder.index_time.setText(entity.getCreated_at());
			// Only a stick value of exactly "0" hides title_rec; any other value, including null,
			// shows it.
			if("0".equals(entity.getStick())){
				viewHolder.title_rec.setVisibility(View.GONE);
			}else {
				viewHolder.title_rec.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
		class ViewHolder {
			public TextView txtThread;
			public TextView index_num;
			public TextView index_reply;
			public TextView index_time;
			public TextView title_rec;

		}
	}
	private class ViewPagerAdapter extends PagerAdapter{
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}
		@Override
		public int getCount() {
			// Counts the current carousel list on each call, so that list must not be null while
			// the pager uses this adapter.
			return mTurnPhotoList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		/**
		 * Each page inflates a new turn_photo_head layout, starts an async image load whose
		 * callback sets the bitmap only when it is non-null, and adds the layout at index 0 of the
		 * pager.
		 */
		@Override
		public Object instantiateItem(View view, final int position) {
			View layout = (View) getLayoutInflater().inflate(R.layout.turn_photo_head, null);
			ImageView imageView = (ImageView) layout.findViewById(R.id.imageView1);
			String imgUrl = mTurnPhotoList.get(position).getPhoto_url();
			ImageLoaderHolder holder = new ImageLoaderHolder();
			holder.setImageUrl(imgUrl);
			holder.setImageName(FileUtil.getFileFullNameByUrl(imgUrl));
			holder.setImageView(imageView);
			mImageLoader.loadImage(holder, new ImageLoader.OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 2->生活博物馆；3->按tid打开EasyCatch；4->按fid打开EasyCatch；其他->普通帖子
					if("2".equals(mTurnPhotoList.get(position).getThreadType())){
						 Intent intent = new Intent(AlbumThreadListActivity.this, LifeMuseumThreadActivity.class);
						 intent.putExtra("WebUrl",mTurnPhotoList.get(position).getWebUrl());
						 intent.putExtra("title",mTurnPhotoList.get(position).getSubject());
						 startActivity(intent);
					}else if("3".equals(mTurnPhotoList.get(position).getThreadType())){
						Intent intent = new Intent(AlbumThreadListActivity.this, EasyCatchActivity.class);
						intent.putExtra("tid",String.valueOf(mTurnPhotoList.get(position).getTid()));
						intent.putExtra("content",mTurnPhotoList.get(position).getContent());
						intent.putExtra("domain",mTurnPhotoList.get(position).getDomain());
						intent.putExtra("isFid", false);
						startActivityForResult(intent, R.id.album_list_layout);
					}else if("4".equals(mTurnPhotoList.get(position).getThreadType())){
						Intent intent = new Intent(AlbumThreadListActivity.this, EasyCatchActivity.class);
						intent.putExtra("fid",String.valueOf(mTurnPhotoList.get(position).getFid()));
						intent.putExtra("domain",mTurnPhotoList.get(position).getDomain());
						intent.putExtra("stagename",mTurnPhotoList.get(position).getStagename());
						intent.putExtra("isFid", true);
						startActivityForResult(intent, R.id.album_list_layout);
					}else {
                        Intent intent = new Intent(AlbumThreadListActivity.this, ThreadDetailActivity.class);
                        intent.putExtra("tid",mTurnPhotoList.get(position).getTid());
                        intent.putExtra("fid",mTurnPhotoList.get(position).getFid());
                        intent.putExtra("cname",mTurnPhotoList.get(position).getCname());
                        intent.putExtra("replies",-1);
                        startActivity(intent);
                    }
				}
			});
			((ViewPager) view).addView(layout, 0);
			return layout;
		}
		@Override
		public int getItemPosition(Object object){
			// POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a changed
			// carousel list is always redrawn.
			return POSITION_NONE;
		}
	}
	/**
	 * 加载点的适配器
	 */
	private class DotGridAdapter extends BaseAdapter{
		public DotGridAdapter(Context mContext){}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each dot is a plain ImageView as wide as its column and 2 dp high, so only the
			// column with a drawable is visible.
			if (convertView == null) {
				convertView = new ImageView(AlbumThreadListActivity.this);
				int dotSize = DensityUtil.dp2px(AlbumThreadListActivity.this, 2.0F);
				AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dotSize);
				convertView.setLayoutParams(layoutParams);
			}
			// -1 marks an unselected item and clears the background; any other entry is used as a
			// drawable id.
			if((Integer)getItem(position) == -1){
				convertView.setBackgroundDrawable(null);
			}else{
				convertView.setBackgroundResource((Integer)getItem(position));
			}
			return convertView;
		}
		@Override
		public int getCount() {
			return mDotResList.size();
		}
		@Override
		public Object getItem(int position) {
			return mDotResList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	/**
	 * 得到加载点的资源文件列表
	 * @param position 当前加载图片的位置
	 * @param size List对象的长度
	 * @return List<Integer>  图片id的
	 */
	private List<Integer> getDotResList(int position,int size){
		// Example: size 4 with position 1 gives [-1, dot_gray, -1, -1], and size 0 gives an empty
		// list.
		List<Integer> mList = new ArrayList<Integer>();
		for(int i = 0; i< size;i++){
			if(position == i){
				mList.add(R.drawable.dot_gray);
			}else{
				mList.add(-1);
			}
		}
		return mList;
	}
	/**
	 * Subscribes to the board in strBid on the server and returns the response code, or null when
	 * there is no response.
	 */
	private class AddAlbumTask extends AsyncTask<String, Void, Long> {
		@Override
		protected Long doInBackground(String... arg0) {
			ApiAccessor accessor = new ApiAccessor(AlbumThreadListActivity.this);
			AddBoardRequestData requestData = new AddBoardRequestData();
			requestData.setBid(strBid);
			AddBoardResponseData responseData = (AddBoardResponseData)accessor.execute(requestData);
			if(responseData != null){
				return Long.valueOf(responseData.getCode());
			}else{
				return null;
			}
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			// A non-null result, whatever its code, switches the button to unsubscribe and sets
			// the forum-change flag in the app content. A null result leaves everything unchanged.
			if(result != null){
				isFav = 1;
				title_right_btn.setBackgroundResource(R.drawable.ablum_sub);
				mApplication.mAppContent.setForumChange(true);
			}
		}
		
	}
	/**
	 * Unsubscribes from the board, sending strBid parsed as a long.
	 */
	private class DelAlbumTask extends AsyncTask<String, Void, Long> {
		@Override
		protected Long doInBackground(String... arg0) {
			ApiAccessor accessor = new ApiAccessor(AlbumThreadListActivity.this);
			DelBoardRequestData requestData = new DelBoardRequestData();
			requestData.setBid(Long.parseLong(strBid));
			DelBoardResponseData responseData = (DelBoardResponseData)accessor.execute(requestData);
			if(responseData != null){
				return Long.valueOf(responseData.getCode());
			}else{
				return null;
			}
		}
		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			// Like AddAlbumTask, any returned code sets isFav to 0, shows the subscribe drawable
			// and sets the forum-change flag.
			if(result != null){
				isFav = 0;
				title_right_btn.setBackgroundResource(R.drawable.ablum_add);
				mApplication.mAppContent.setForumChange(true);
			}
		}
	}
	
}
