/*
 * Shows a paged list of forums whose ids come from the local "json.txt" fid_list, 20 ids per page.
 * getFids joins one page of ids with commas, and GetForumTask sends them to the API in the
 * background, building one entry per id in request order. On success the entries go into the
 * shared list and are cached in the database under the current page number; on failure the cached
 * rows for that page are used instead. The page field is shared by all these steps: it is reset to
 * 1 on refresh and advanced after each page that is loaded. The adapter renders the same list, and
 * tapping a row opens a screen chosen by the forum's style.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumByFidsRequestData;
import com.elrimex.elrimex.communication.data.GetForumByFidsResponseData;
import com.elrimex.elrimex.database.dao.MobileForumListDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobileForumActivity extends BaseFragmentActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private TitleBar titleBar;
	private PullToRefreshView mPullListView;
	private LinearLayout mLoadlayout;
	private ListView mListv;
	private ProgressBar progressBar;
	/**
	 * The one list read by the adapter and written by the task and the database fallback: a
	 * refresh clears it, and each loaded page is appended.
	 */
	private List<GetForumByFidsResponseData> getForumByFidsResponseData = new ArrayList<GetForumByFidsResponseData>();
	private BbsListAdapter mAdpt = null;
	private ImageLoader mImageLoader;
	/**
	 * Number of the next page to load. It also serves as the database key for cached rows, so it
	 * must still hold the loaded page's number when updataDB runs.
	 */
	private int page = 1;
	/**
	 * Both values are replaced in getFids by the fid and cityname of any fid_list entry whose
	 * cityname contains "http".
	 */
	private String loveForumTag = "love";
	private String loveForumFid = "";
	/*记录所有的fids*/
	private List<String> fidsList  = new ArrayList<String>();
	private MobileForumListDao dao;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_layout);
		initView();
		initValue();
		// The first load runs as a refresh, so the loading layout is shown and page is reset
		// before the request.
		new GetForumTask(true).execute(getFids(1));
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText("手机专属论坛", getResources().getColor(android.R.color.white));
		String from = getIntent().getStringExtra("fromAddress");
		if (from == null) {
			from = "";
		}
		titleBar.setOnBackClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				finish();

			}
		}, from);
		mPullListView = (PullToRefreshView) findViewById(R.id.mypullToRefreshView);
		mPullListView.setOnFooterRefreshListener(this);
		mPullListView.setOnHeaderRefreshListener(this);
		mLoadlayout = (LinearLayout) findViewById(R.id.load_view);
		mListv = (ListView) findViewById(R.id.list);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		// Until the first refresh finishes, the pull header shows the time the screen was opened.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		String ly_time = sdf.format(new Date());
		mPullListView.setLastUpdated(ly_time);
	}

	private void initValue() {
		mImageLoader = new ImageLoader(this, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
		// The adapter wraps the same list object, so changing that list and calling
		// notifyDataSetChanged updates the rows.
		mAdpt = new BbsListAdapter(this, getForumByFidsResponseData);
		mListv.setAdapter(mAdpt);
		/**
		 * 创建数据库
		 */
		if(dao == null){
			try {
				dao = new MobileForumListDao(mApplication.getDatabaseHelper());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
			// post queues the task on the UI thread, so getFids(page) reads the page counter when
			// the runnable runs, not when the pull happened.
			mPullListView.post(new Runnable() {

				@Override
				public void run() {

					new GetForumTask(false).execute(getFids(page));

				}

			});
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
			mPullListView.post(new Runnable() {

				@Override
				public void run() {
					new GetForumTask(true).execute(getFids(1));
				}
			});
		
	}

	private class GetForumTask extends AsyncTask<String, Void, List<GetForumByFidsResponseData>> {
		/**
		 * True replaces the list with page 1; false appends the next page.
		 */
		private boolean mIsRefresh;

		public GetForumTask(boolean isRefresh) {
			mIsRefresh = isRefresh;
		}

		@Override
		protected void onPreExecute() {
			if (mIsRefresh) {
				mLoadlayout.setVisibility(View.VISIBLE);
				// The argument already holds page 1's ids; this keeps the counter in step, so
				// onPostExecute advances it to 2.
				page = 1;
			}
		}

		@Override
		protected List<GetForumByFidsResponseData> doInBackground(String... param) {

			ApiAccessor jsonAccessor = new ApiAccessor(MobileForumActivity.this, false);
			GetForumByFidsRequestData request = new GetForumByFidsRequestData();
			request.setFids(param[0]);
			GetForumByFidsResponseData response = (GetForumByFidsResponseData) jsonAccessor.execute(request);
			// Stays null when the request fails or the code is not 1, which makes onPostExecute
			// fall back to the database.
			List<GetForumByFidsResponseData> list = null;
			if (null != response && response.getCode() == 1) {
				list = new ArrayList<GetForumByFidsResponseData>();
				// The fids are taken from param, so they match the request.
				// The order of this list sets the display order.
				List<String> fidList = Arrays.asList(param[0].split(","));
				String forumInfo;
				try {
					// thread_map is keyed by fid. Any exception, such as a fid missing from the
					// map, ends the loop, and the entries added before it are still returned.
					JSONObject threadMap = new JSONObject(response.getThread_map());

					for (int i = 0; i < fidList.size(); i++) {
						forumInfo = threadMap.get(fidList.get(i)).toString();
						GetForumByFidsResponseData forumTemp = new GetForumByFidsResponseData();
						DataParser.parseJSONObject(new JSONObject(forumInfo), forumTemp);
						GetForumByFidsResponseData forumInfoTemp = forumTemp.getForum_info();
						String descTemp = "";
						// Description is "author:  subject" from the first thread, for example
						// "amy:  Hello"; it stays empty when the forum has no threads.
						if (forumTemp.getThread_list().size() > 0) {
							descTemp = descTemp + forumTemp.getThread_list().get(0).getAuthor().getUser_name() + ":  ";
							descTemp = descTemp + forumTemp.getThread_list().get(0).getSubject();
						}
						forumInfoTemp.setDescription(descTemp);
						list.add(forumInfoTemp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return list;

		}

		@Override
		protected void onPostExecute(List<GetForumByFidsResponseData> response) {
			// An empty but non-null list still counts as success, so page still advances.
			if (response != null) {
				if (mIsRefresh) {
					getForumByFidsResponseData.clear();
				}

				getForumByFidsResponseData.addAll(response);
				// Must run before page++, so the rows are stored under the page they were fetched
				// for.
				updataDB(response);
				page++;
			}else{
				// Network failure: shows the rows cached for the current page number, if there are
				// any.
				queryDataByPage(mIsRefresh);
			}
			// The loading layout stays visible while there is nothing to show.
			if (mAdpt != null && getForumByFidsResponseData.size() > 0) {
				mAdpt.notifyDataSetChanged();
				mLoadlayout.setVisibility(View.GONE);
			} else {
				mLoadlayout.setVisibility(View.VISIBLE);
			}
			// Ends whichever pull animation started this task; only a header refresh stamps a new
			// update time.
			if (mAdpt.getCount() != 0) {
				if (mIsRefresh) {
					mLoadlayout.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
					String ly_time = sdf.format(new Date());
					mPullListView.onHeaderRefreshComplete("更新于:" + ly_time);
				} else {
					mPullListView.setPosition(mListv, mAdpt.getCount());
					mPullListView.onFooterRefreshComplete();
				}
			} else if (mIsRefresh) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
				mPullListView.onHeaderRefreshComplete("更新于:" + sdf.format(new Date()));
			} else {
				mPullListView.onFooterRefreshComplete();
			}

		}

	}

	private class BbsListAdapter extends ArrayAdapter<GetForumByFidsResponseData> {

		public BbsListAdapter(Context context, List<GetForumByFidsResponseData> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are looked up once per inflated row and reused through the tag holder.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(MobileForumActivity.this).inflate(R.layout.find_fragment_item, null);
				holder.todayThreads_text = (TextView) convertView.findViewById(R.id.forumcommon_newnum_text);
				holder.todayThreads = (TextView) convertView.findViewById(R.id.forumcommon_newnum);
				holder.forumTitle = (TextView) convertView.findViewById(R.id.forumcommon_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.forumcommon_icon);
				holder.forumKind = (ImageView) convertView.findViewById(R.id.kind_icon);
				holder.forumcommon_threadnum = (TextView) convertView.findViewById(R.id.forumcommon_threadnum);
				holder.line = (TextView) convertView.findViewById(R.id.line);
				holder.forum_list_button = (RelativeLayout) convertView.findViewById(R.id.forum_list_button);
				holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
				holder.small_line = (TextView) convertView.findViewById(R.id.small_line);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.icon.setTag(position);
			// These parts of the shared row layout are not used on this screen.
			holder.line.setVisibility(View.GONE);
			holder.forum_list_button.setVisibility(View.GONE);
			holder.catalog.setVisibility(View.GONE);
			holder.forumcommon_threadnum.setVisibility(View.GONE);
			if (getForumByFidsResponseData.get(position).getIcon() != null) {
				String fileName = FileUtil.getFileFullNameByUrl(getForumByFidsResponseData.get(position).getIcon());
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(position);
				holder_img.setImageUrl(getForumByFidsResponseData.get(position).getIcon());
				holder_img.setImageName(fileName);
				// The placeholder is set before the asynchronous load, so a reused row does not
				// keep the previous forum's icon.
				holder.icon.setImageResource(R.drawable.default_img_small);
				holder_img.setImageView(holder.icon);
				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {

					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.default_img_small);
						}
					}
				}, 10);
			}

			String todayThreadText = getForumByFidsResponseData.get(position).getToday_thread();
			try {
				// Counts of 10000 or more are shown in whole units of 万 by integer division, for
				// example 25000 gives "2万". If the text cannot be parsed, the raw value is shown.
				long todayThread = Long.parseLong(getForumByFidsResponseData.get(position).getToday_thread().trim());
				if (todayThread / 10000 >= 1) {
					todayThreadText = todayThread / 10000 + "万";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.todayThreads_text.setText("今日新帖:");
			holder.todayThreads.setText(todayThreadText);
			holder.forumTitle.setText(getForumByFidsResponseData.get(position).getName());

			// Style "3" gets the picture badge; other styles hide the badge.
			if ("3".equals(getForumByFidsResponseData.get(position).getMobile_threadlist_style())) {
				holder.forumKind.setVisibility(View.VISIBLE);
				holder.forumKind.setImageResource(R.drawable.pic_forum);
			} else {
				holder.forumKind.setImageResource(R.drawable.ask_forum);
				holder.forumKind.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.putExtra("fromAddress", "返回");
					i.putExtra("flag", "MyForumActivity");
					// The id is read at click time through the captured position, and a
					// non-numeric fid throws here.
					i.putExtra("fid", Long.parseLong(getForumByFidsResponseData.get(position).getFid().trim()));
					i.putExtra("cityName", "hangzhou");
					i.putExtra("forumName", getForumByFidsResponseData.get(position).getName());
					i.putExtra("isFav", 0);
					// Target screen: style "3" opens the photo list, "2" opens the post list with
					// its theme, the fid matching loveForumFid opens a web page with loveForumTag
					// as its URL, and anything else opens the generic thread list.
					if ("3".equals(getForumByFidsResponseData.get(position).getMobile_threadlist_style())) {
						i.setClass(MobileForumActivity.this, MoblieForumPhotoActivity.class);
					} else if ("2".equals(getForumByFidsResponseData.get(position).getMobile_threadlist_style())) {
						i.setClass(MobileForumActivity.this, MoblieForumPostListActivity.class);
						i.putExtra("mobileThreadTheme", getForumByFidsResponseData.get(position).getMobile_thread_theme());
					} else if (loveForumFid.equals(getForumByFidsResponseData.get(position).getFid())) {
						i.setClass(MobileForumActivity.this, LifeMuseumThreadActivity.class);
						i.putExtra("WebUrl", loveForumTag);
						i.putExtra("fromapp", "19lou_love");
						i.putExtra("title", "爱情幸运号");
					} else {
						i.setClass(MobileForumActivity.this, ForumThreadsListActivity.class);
					}
					StatService.onEvent(MobileForumActivity.this, "APP5_发现-手机专属论坛区块", "pass", 1);
					StatService.onEvent(MobileForumActivity.this, "APP5_发现-手机专属论坛区块", "eventLabel", 1);
					StatService.onEvent(MobileForumActivity.this, "APP5_发现-手机论坛-更多-区块", "pass", 1);
					StatService.onEvent(MobileForumActivity.this, "APP5_发现-手机论坛-更多-区块", "eventLabel", 1);
					// The tracking content is "980001_hangzhou_" followed by the forum's fid.
					statistics.content = "980001_hangzhou_" + getForumByFidsResponseData.get(position).getFid();
					LoadData.getInstance().statisticsDate(statistics, false);
					startActivityForResult(i, 100);
				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView todayThreads_text;
			TextView todayThreads;
			TextView forumTitle;
			TextView catalog;
			TextView line;
			TextView small_line;
			ImageView icon;
			ImageView forumKind;
			TextView forumcommon_threadnum;
			RelativeLayout forum_list_button;
		}

		@Override
		public int getCount() {
			// The count is taken from the shared list, so it matches what getView indexes.
			return getForumByFidsResponseData.size();
		}

	}
	/**
	 * Page p covers indices (p-1)*20 up to (p-1)*20+20, capped at the list size. With 45 ids, page
	 * 3 gives ids 40–44, and page 4 clamps start to 45 and returns an empty string.
	 */
	private String getFids(int page){
	
		// If reading or parsing fails, the list stays empty and the file is read again on the next
		// call. Entries added before the failure are kept, though, so a later call skips the file.
		if(fidsList.size()==0)
		{
			try {
				
			String result = readFile("json.txt");
			  JSONObject json = new JSONObject(result);
			   JSONArray jsonarray = json.getJSONArray("fid_list");
			   for(int i=0;i<jsonarray.length();i++){
				   json = jsonarray.getJSONObject(i);
				   fidsList.add(json.getString("fid"));
					// An entry whose cityname contains "http" marks the forum that opens as a web
					// page; if several match, the last one wins.
					if(json.getString("cityname").contains("http")){
						loveForumFid=json.getString("fid");
						loveForumTag=json.getString("cityname");
					}
			   }
			   
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		StringBuffer sbtemp = new StringBuffer();
		int start= (page-1)*20>fidsList.size()?fidsList.size():(page-1)*20;
		int end= (start+20)>fidsList.size()?fidsList.size():start+20;
		for (int i = start; i < end; i++) {
			sbtemp.append(fidsList.get(i)+",");
		}
		// Removes the trailing comma, so ids a, b give "a,b".
		if (sbtemp.length() > 0) {
			sbtemp.deleteCharAt(sbtemp.length() - 1);
		}
		Log.e("fids--->",sbtemp.toString() );
		return sbtemp.toString();
	}
	
	/**
	 * 更新数据库 数据
	 */
	private void updataDB(List<GetForumByFidsResponseData> response){
		Log.e("updataDB--->",String.valueOf(page) );
		// Old rows for this page are deleted only when new rows replace them, so an empty response
		// keeps the cache.
		if(response.size()>0){
			try {
				dao.deleteList(String.valueOf(page));
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		for (GetForumByFidsResponseData getForum : response) {
			// Each row is tagged with the page number as a string, which is the key
			// queryDataByPage looks up.
			getForum.setPage(String.valueOf(page));
			try {
				dao.createOrUpdate(getForum);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
				
		}
	}
	
	/**
	 * @param mIsRefresh
	 * 根据页码查询数据库 数据
	 */
	private void queryDataByPage(boolean mIsRefresh){
		// Looks up rows under the current page number, which is 1 on a refresh. The list is
		// replaced or appended, and page advances only when cached rows are found.
		Log.e("queryDataByPage--->",String.valueOf(page) );
		try {
			List<GetForumByFidsResponseData> list = dao.queryListByPage(String.valueOf(page));
			if(list!=null&&list.size()>0){
				if (mIsRefresh) {
					getForumByFidsResponseData.clear();
				}
				getForumByFidsResponseData.addAll(list);
				page++;
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}
	
}
