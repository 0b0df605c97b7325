/*
 * Shows a list of forums that is built in two stages. First, a few fids read from a local JSON
 * file are fetched and added as mobile-only forum rows, followed by a sentinel row. Then the
 * current city's forum list is appended, taken from a local database cache or, when that cache is
 * empty, from the server. GetForumTask always starts GetForumByCityTask when it finishes, and only
 * that second task dismisses the progress dialog, sizes the side bar and attaches the list
 * listeners. Rows are grouped by the two-digit number kept in nameSort, which getSortNum turns
 * into a section for row headers, the pinned title and side-bar jumps.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.j256.ormlite.misc.TransactionManager;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumByFidsRequestData;
import com.elrimex.elrimex.communication.data.GetForumByFidsResponseData;
import com.elrimex.elrimex.communication.data.GetForumsByCityRequestData;
import com.elrimex.elrimex.communication.data.GetForumsByCityResponseData;
import com.elrimex.elrimex.database.dao.ForumsByCityDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SideBarForum;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the SectionIndexer for the pinned title in onScroll and reads findDataList directly; the
 * adapter has its own matching section methods over its list.
 */
public class ForumActivity extends BaseFragmentActivity  implements SectionIndexer{

	/**
	 * Name given to the sentinel row; getView draws that row as a button, and a click on it opens
	 * MobileForumActivity.
	 */
	private static final String mobileForumTag = "mobile_Forum";
	
	private TextView title;
	private ImageView kindIcon;
	private LinearLayout titleLayout;
	private TextView dialog;
	private SideBarForum sideBar;
	private LinearLayout back;
	private ListView findListView;
	
	/**
	 * Built over findDataList itself, so rows appear by adding to that list and then calling
	 * notifyDataSetChanged.
	 */
	public FindAdapter findAdpt;
	private ProgressDialog mProgressDialog;
	private ElrimexApplication mApplication;
	private ImageLoader mImageLoader;
	
	private LayoutInflater minflater;

	/**
	 * Rows in display order: the mobile forums (category -1), then the sentinel, then the city
	 * forums, numbered as they are added.
	 */
	List<GetForumsByCityResponseData> findDataList = new ArrayList<GetForumsByCityResponseData>();
	/**
	 * Carries the server response from GetForumByCityTask's background step to its onPostExecute
	 * on the UI thread.
	 */
	GetForumsByCityResponseData GetForumByCityTaskResponseDataTemp;

	/**
	 * Stays null if building it from the helper throws.
	 */
	private ForumsByCityDao dao = null;
	private String city = "";
	/**
	 * Starts at -1 so the first onScroll call always writes the title text.
	 */
	private int lastFirstVisibleItem = -1;
	
	private AsyncTask.Status ststus = AsyncTask.Status.PENDING;
	/**
	 * Caps how many fids are taken from json.txt. getView also hides the small divider on row
	 * fidCount-1, which is the last mobile forum row when five were loaded.
	 */
	private int fidCount= 5;
	/**
	 * Category that marks mobile forum rows and the sentinel; getView hides the member count for
	 * rows with this category.
	 */
	private int mobleForumCategory=-1;
	/**
	 * Filled by getFroums from the JSON entry whose cityname contains "http". A click on the row
	 * with this fid opens LifeMuseumThreadActivity with loveForumTag as its web URL.
	 */
	private String loveForumFid = "";
	private String loveForumTag = "love";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		mApplication = (ElrimexApplication) getApplication();
		mImageLoader = new ImageLoader(this);
		city = String.valueOf(mApplication.mAppContent.getCityName());
		minflater = getLayoutInflater();
		setContentView(R.layout.find_fragment);
		title = (TextView)findViewById(R.id.title_layout_catalog);
		kindIcon = (ImageView)findViewById(R.id.kind_icon);
		titleLayout = (LinearLayout)findViewById(R.id.title_layout);
		dialog = (TextView)findViewById(R.id.dialog);
		sideBar = (SideBarForum)findViewById(R.id.sidrbar);
		back = (LinearLayout)findViewById(R.id.back_layout);
		findListView=(ListView)findViewById(R.id.find_list);
		// The dao must exist before getFroums, because GetForumByCityTask reads and rewrites the
		// cache through it.
		if (dao == null) {
			try {
				dao = new ForumsByCityDao(getHelper());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		findAdpt=new FindAdapter(this,findDataList);
		findListView.setAdapter(findAdpt);
		// Starts the two-stage load; the listeners are attached only after the second stage ends.
		getFroums();

	}

	public void onResume() {
		mImageLoader.setESystime();
		StatService.onResume(this);
		super.onResume();
	}

	/**
	 * Called from GetForumByCityTask.onPostExecute once the list is filled, so the side bar and
	 * scroll handlers never act on an empty list.
	 */
	public void setListeners() {
		back.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				finish();
			}
		});
		sideBar.setOnTouchingLetterChangedListener(new SideBarForum.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// "#" jumps to the top. Any other letter is parsed as a section number; a
				// non-numeric letter leaves position at -1, so the list does not move.
				int position = -1;
				if ("#".equals(s)) {
					position = 0;
				} else {
					try {
						position = findAdpt
								.getPositionForSection(Integer.parseInt(s));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (position != -1)
					   findListView.setSelection(position);
			}
		});
		findListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Section of the top visible row. If no row carries that section, the pinned title
				// is left as it is.
				int section = getSectionForPosition(firstVisibleItem);
				
				if (getPositionForSection(section) == -1)
					return;
				else {
					// Checks whether the row below the top one starts the next section, which is
					// the case where the title has to be pushed up.
					int nextSection = getSectionForPosition(firstVisibleItem + 1);
					int nextSecPosition = getPositionForSection(nextSection);
					// The title text is rewritten only when the top row changes, not on every
					// scroll event. The margin is reset first so that a title pushed up for the
					// previous section comes back into place.
					if (firstVisibleItem != lastFirstVisibleItem) {
						ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
								.getLayoutParams();
						params.topMargin = 0;
						params.rightMargin = DensityUtil.dp2px(ForumActivity.this, 0);
						titleLayout.setLayoutParams(params);
						// The title shows the first row of the section: its two-digit number
						// followed by its parent forum name.
						title.setText(findDataList.get(getPositionForSection(section)).getNameSort()+ " " + findDataList.get(getPositionForSection(section)).getFatherName());
						// A row within the first fidCount positions with category -1 is a mobile
						// forum, so the title uses the mobile-forum heading instead.
						if(firstVisibleItem < fidCount && findDataList.get(firstVisibleItem).getCategory()==-1){
							title.setText("手机专属论坛");
						}
					}
					// The next row opens a new section, so the title follows the top row's bottom
					// edge.
					if (nextSecPosition == firstVisibleItem + 1) {
						View childView = view.getChildAt(0);
						if (childView != null) {
							int titleHeight = titleLayout.getHeight();
							int bottom = childView.getBottom();
							ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
									.getLayoutParams();
							// Pushes the title up by the overlap. With a 40px title and a top row
							// whose bottom is at 25px, topMargin becomes -15, so the next
							// section's header appears to push the title off screen.
							if (bottom < titleHeight) {
								float pushedDistance = bottom - titleHeight;
								params.topMargin = (int) pushedDistance;
								titleLayout.setLayoutParams(params);
							} else {
								// Layout params are only rewritten while a push is still applied,
								// which avoids a relayout on every scroll event.
								if (params.topMargin != 0) {
									params.topMargin = 0;
									titleLayout.setLayoutParams(params);
								}
							}
						}
					}
				}
				// Remembered so the title text is not rewritten until the top row changes.
				lastFirstVisibleItem = firstVisibleItem;
			}
		});
	}
	
	public void onPause() {
		StatService.onPause(this);
		super.onPause();
	}

	/**
	 * Shows the default image at once and then loads the bitmap from url asynchronously. The
	 * position tag marks which row the recycled view belongs to, and the listener replaces the
	 * image only when a bitmap arrived.
	 */
	private void setupImageView(ImageView iv, String url, int position) {
		iv.setTag(position);
		iv.setImageResource(R.drawable.default_img_small);
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		String fileName = FileUtil.getFileFullNameByUrl(url);
		holder_img.setPosition(position);
		holder_img.setImageUrl(url);
		holder_img.setImageName(fileName);
		holder_img.setImageView(iv);
		mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					imageView.setVisibility(View.VISIBLE);
				}
			}
		}, 10);
	}


	/**
	 * Counts of 10000 and above are shown in units of 万 (ten thousand) using integer division, so
	 * 25000 becomes "2万" and 9999 stays "9999".
	 */
	public String changeNum(int num) {
		if (num < 10000) {
			return String.valueOf(num);
		} else {
			return String.valueOf(num / 10000).concat("万");
		}
	}

	/**
	 * No section labels are provided; the side bar draws its own.
	 */
	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// An empty list, a position past the end, or any failure while reading nameSort all give
		// section 0.
		int section = 0;
		try {
			if (findDataList.size() > 0 && position < findDataList.size()) {
				String sortStr = findDataList.get(position).getNameSort();
				section = getSortNum(sortStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return section;
	}

	/**
	 * Linear scan for the first row whose nameSort number equals section, returning -1 when none
	 * matches. Rows of one section are added one after another, so the first match is the
	 * section's header row.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < findDataList.size(); i++) {
			String sortStr = findDataList.get(i).getNameSort();
			int firstChar = getSortNum(sortStr);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the integer value of the nameSort string, so "07" gives 7 and "12" gives 12, while a
	 * non-numeric string gives 0. name must not be null, because its length is read outside the
	 * try.
	 */
	private int getSortNum(String name) {
		int sectionName = 0;
		String sortStr = name;
		if(sortStr.length()>1)
			sortStr.substring(0, 2);
		if(sortStr.startsWith("0")&&sortStr.length()==2)
			sortStr.substring(1,2);
		try {
			sectionName = Integer.parseInt(sortStr);
		} catch (Exception e) {
			// not a number: section stays 0
		}
		return sectionName;
	}
	
	/**
	 * Reads json.txt and joins at most fidCount fids from fid_list with commas, e.g. "11,22,33",
	 * then starts GetForumTask with that string. Any failure starts the task with an empty string
	 * instead, so the city list still loads. This includes an empty fid_list, where deleting the
	 * last character of an empty buffer throws.
	 */
	private void getFroums() {
		try {
			String value = "";
			value = readFile("json.txt");
			JSONObject temp = new JSONObject(value);
			JSONArray fidsArray = temp.getJSONArray("fid_list");
			int count = fidsArray.length();
			StringBuffer fids = new StringBuffer();
			// The loop bound is the smaller of fidCount and the array length.
			for (int i = 0; i < (fidCount <= count ? fidCount : count); i++) {
					JSONObject tem = fidsArray.getJSONObject(i);
					fids.append(tem.getString("fid") + ",");
					// Keeps the entry whose cityname holds a URL; if several entries match, the
					// last one wins.
					if(tem.getString("cityname").contains("http")){
						loveForumFid = tem.getString("fid");
						loveForumTag = tem.getString("cityname");
					}
			}
			// Drops the comma left after the last fid.
			fids.deleteCharAt(fids.length() - 1);
			new GetForumTask().execute(fids.toString());
		} catch (Exception e) {
			e.printStackTrace();
			new GetForumTask().execute("");
		}
	}

	/**
	 * Background cache refresh, run after a cached list has been shown. It refetches the city's
	 * forums and rewrites the database rows but never touches findDataList, so the new data
	 * appears on a later visit.
	 */
	private class updateDB extends
			AsyncTask<Integer, Void, GetForumsByCityResponseData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected GetForumsByCityResponseData doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(ForumActivity.this);
			GetForumsByCityRequestData requestData = new GetForumsByCityRequestData();
			final GetForumsByCityResponseData data = (GetForumsByCityResponseData) jsonAccessor
					.execute(requestData);
			// Only a response with code 1 is written; on any other result the existing cache is
			// left as it is.
			if (data != null && data.getCode() == 1) {
				mApplication.setFindUpdateDB(false);
				try {
					// The delete and the rewrites run in one transaction, so if a write fails, the
					// old cache rows are kept.
					TransactionManager.callInTransaction(dao.getConnectionSource(),
							new Callable<Void>() {
								public Void call() throws Exception {			
									dao.deleteList(city);
									// Numbering and filtering here match
									// GetForumByCityTask.onPostExecute.
									int i = 1;
									for (GetForumsByCityResponseData forumList : data.getForum_list()) {
										String tempI = String.valueOf(i);
										if(i<10)
											tempI = "0"+String.valueOf(i);
										String fatherNameTemp = forumList.getName();
										if(!"true".equals(forumList.getShow_children_forum())){
											forumList.setCity(city);
											forumList.setFatherName(fatherNameTemp);
											forumList.setNameSort(tempI);
											dao.createOrUpdate(forumList);
										}
										if(forumList.getCategory()==1){
											if(forumList.getChildren_forum_list()!=null&&forumList.getChildren_forum_list().size()>0){
												for(GetForumsByCityResponseData cforumList: forumList.getChildren_forum_list()){
													cforumList.setCity(city);
													cforumList.setFatherName(fatherNameTemp);
													cforumList.setNameSort(tempI);
													dao.createOrUpdate(cforumList);
												}
											}
											i++;
										}																			
									}
									return null;
								}
							});
				} catch (SQLException e) {		
					e.printStackTrace();
				}
				return data;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(GetForumsByCityResponseData responseData) {
			super.onPostExecute(responseData);
		}
	}

	/**
	 * Second load stage. It uses the database cache for the current city when that has rows
	 * (result 1), otherwise fetches from the server (result 2), and returns null when both fail.
	 * onPostExecute finishes the screen setup in every case.
	 */
	private class GetForumByCityTask extends
			AsyncTask<Integer, Void, Integer> {
		private List<GetForumsByCityResponseData> cachedData;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// City is re-read so the cache query and rewrite use the current city.
			city = String.valueOf(mApplication.mAppContent.getCityName());
		}

		@Override
		protected Integer doInBackground(Integer... params){
			try {
				// A non-empty cache is used as is, and the server is not contacted.
				List<GetForumsByCityResponseData> daoData = dao.queryList(city);
				if(daoData.size() > 0){
					cachedData = daoData;
					return 1;
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			ApiAccessor jsonAccessor = new ApiAccessor(ForumActivity.this);
			GetForumsByCityRequestData requestData = new GetForumsByCityRequestData();
			GetForumsByCityResponseData data = (GetForumsByCityResponseData) jsonAccessor
					.execute(requestData);
			// Only code 1 counts as success; anything else falls through to null.
			if (data != null && data.getCode() == 1) {
					try {
						GetForumByCityTaskResponseDataTemp = data;
						return 2;	
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Integer responseData) {
			// Server path, running on the UI thread: it replaces the city's cache while appending
			// the same rows to findDataList.
			if (responseData!=null &&responseData==2 && GetForumByCityTaskResponseDataTemp != null){
				try {
					dao.deleteList(city);
					// i is written with two digits below 10 ("01" to "09") and without padding
					// from 10 on. It grows only after a category 1 forum, so a forum of any other
					// category shares its number with the next group. A forum whose
					// show_children_forum is "true" is not added itself. Children are added only
					// for category 1 forums, each with the parent's name as fatherName and the
					// parent's number.
					int i = 1;
					for (GetForumsByCityResponseData forumList : GetForumByCityTaskResponseDataTemp.getForum_list()) {
						String tempI = String.valueOf(i);
						if(i<10)
							tempI = "0"+String.valueOf(i);
						String fatherNameTemp = forumList.getName();
						if(!"true".equals(forumList.getShow_children_forum())){
							forumList.setCity(city);
							forumList.setFatherName(fatherNameTemp);
							forumList.setNameSort(tempI);
							findDataList.add(forumList);
							dao.createOrUpdate(forumList);
						}
						if(forumList.getCategory()==1){
							if(forumList.getChildren_forum_list()!=null&&forumList.getChildren_forum_list().size()>0){
								for(GetForumsByCityResponseData cforumList: forumList.getChildren_forum_list()){
									cforumList.setCity(city);
									cforumList.setFatherName(fatherNameTemp);
									cforumList.setNameSort(tempI);
									findDataList.add(cforumList);
									dao.createOrUpdate(cforumList);
								}
							}
							i++;
						}																			
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Cache path: the stored rows already carry their numbers and parent names.
			if (responseData!=null && responseData==1 && cachedData != null)
				findDataList.addAll(cachedData);
			// Dismisses the dialog that GetForumTask opened, since that task always runs first.
			mProgressDialog.dismiss();
			if (findDataList.size() > 0) {
				try {
					//设置边框的总个数为maxIndex+1
					String maxIndex = findDataList.get(findDataList.size()-1).getNameSort();
					if(maxIndex.startsWith("0")&&maxIndex.length()>1)
						maxIndex = maxIndex.substring(1, 2);
					if("".equals(maxIndex))
						maxIndex="0";
					sideBar.setIndex(Integer.parseInt(maxIndex)+1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			findAdpt.notifyDataSetChanged();
			findListView.setSelection(0);
			// Listeners are attached here, after the first data set is in place.
			setListeners();
			// Runs only after a cached list, so the server copy refreshes the cache. After a
			// server fetch the cache is already current, and after a failure (null) nothing runs.
			if(responseData!=null&&responseData!=2)
				new updateDB().execute();
			kindIcon.setVisibility(View.VISIBLE);
			ststus = AsyncTask.Status.FINISHED; 	
		}
	}

	/**
	 * First load stage: fetches the forums for the comma-separated fids and turns each one into a
	 * mobile forum row. It then always hands over to GetForumByCityTask.
	 */
	private class GetForumTask extends AsyncTask<String, Void, List<GetForumByFidsResponseData>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is created here and dismissed in GetForumByCityTask.onPostExecute.
			mProgressDialog = new ProgressDialog(ForumActivity.this);
			mProgressDialog.setTitle(R.string.app_name);
			mProgressDialog.setMessage(getText(R.string.mobile_loading));
			mProgressDialog.show();
		}

		protected List<GetForumByFidsResponseData> doInBackground(String... params) {
			ststus = AsyncTask.Status.RUNNING;
			ApiAccessor jsonAccessor = new ApiAccessor(ForumActivity.this, false);
			GetForumByFidsRequestData request = new GetForumByFidsRequestData();
			request.setFids(params[0]);
			GetForumByFidsResponseData response = (GetForumByFidsResponseData) jsonAccessor.execute(request);
			if (response != null && response.getCode() == 1) {
				List<GetForumByFidsResponseData> list = new ArrayList<GetForumByFidsResponseData>();
				// Each requested fid is looked up in thread_map. If a fid is missing, the lookup
				// throws and ends the loop, but the forums parsed before it are still returned.
				List<String> fids = Arrays.asList(params[0].split(",")); // 将取得的字符转换成List
				try {
					JSONObject threadMapObj = new JSONObject(response
							.getThread_map());	
					for(int i=0;i< fids.size();i++) {
						String forumInfo = threadMapObj.get(fids.get(i)).toString();
						GetForumByFidsResponseData forumTemp = new GetForumByFidsResponseData();
						DataParser.parseJSONObject(new JSONObject(forumInfo), forumTemp);
						GetForumByFidsResponseData forumInfoTemp = forumTemp.getForum_info();						
						String descTemp = "";
						// The description becomes "author:  subject" of the first thread, or stays
						// empty when the forum has no threads.
						if (forumTemp.getThread_list().size() > 0) {
							descTemp += ((GetForumByFidsResponseData.ThreadList) forumTemp.getThread_list().get(0)).getAuthor().getUser_name() + ":  ";
							descTemp += ((GetForumByFidsResponseData.ThreadList) forumTemp.getThread_list().get(0)).getSubject();
						}
						forumInfoTemp.setDescription(descTemp);
						list.add(forumInfoTemp);
					}		
				} catch (Exception e) {
					e.printStackTrace();
				}				
				return list;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<GetForumByFidsResponseData> responseData) {
			// On failure, neither mobile rows nor the sentinel are added, but the city list still
			// loads.
			if (responseData != null) {
				for (int i = 0; i < responseData.size(); i++) {
					GetForumByFidsResponseData forum = responseData.get(i);
					GetForumsByCityResponseData forumTemp = new GetForumsByCityResponseData();
					// Ids count from 1; getView gives the mobile-forum heading to the row with id
					// 1.
					forumTemp.setId(i+1);
					forumTemp.setFid(forum.getFid());
					forumTemp.setIcon(forum.getIcon());
					forumTemp.setName(forum.getName());
					forumTemp.setToday_thread(forum.getToday_thread());
					forumTemp.setDescription(forum.getDescription());
					forumTemp.setMobile_threadlist_style(forum.getMobile_threadlist_style());
					forumTemp.setMobile_thread_theme(forum.getMobile_thread_theme());
					forumTemp.setIs_mobile_forum(forum.getIs_mobile_forum());
					forumTemp.setCity("hangzhou");
					forumTemp.setCityname("hangzhou");
					forumTemp.setCategory(mobleForumCategory);
					findDataList.add(forumTemp);
				}
				// Sentinel row placed after the mobile forums and drawn as a button by getView.
				GetForumsByCityResponseData mobileForum = new GetForumsByCityResponseData();
				mobileForum.setName(mobileForumTag);
				mobileForum.setCategory(mobleForumCategory);
				findDataList.add(mobileForum);
			}
			// Runs even when the fid request failed, so the second stage always follows.
			new GetForumByCityTask().execute();   
		}

	}

	/**
	 * Adapter whose list is findDataList, as passed from onCreate. Its section methods mirror the
	 * activity's own.
	 */
	public class FindAdapter extends BaseAdapter implements SectionIndexer {
		private List<GetForumsByCityResponseData> list;
		private Context mContext;

		public FindAdapter(Context mContext, List<GetForumsByCityResponseData> list) {
			this.mContext = mContext;
			this.list = list;
		}

		/**
		 * Replaces the list used for the count, the sections and the row header; getView reads the
		 * other row fields from findDataList.
		 */
		public void updateListView(List<GetForumsByCityResponseData> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		/**
		 * Caches a row's child views and is stored as the row's tag, so recycled rows skip
		 * findViewById.
		 */
		final class ViewHolder {
			RelativeLayout item;
			RelativeLayout button;
			RelativeLayout forum_list_item;			
			ImageView icon;
			ImageView kindIcon;
			TextView title;
			TextView desc;
			TextView thread_num;
			TextView new_thread_num;
			TextView new_thread_num_text;
			TextView tvLetter;
			TextView line;
			TextView sline;
		}

		@Override
		public int getCount() { 
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder viewHolder;
			// Each row reuses or inflates its view, then sets header, dividers, icon, counts and
			// click target from the row's data.
			GetForumsByCityResponseData mContent = list.get(position);
			if (convertView == null) {
				convertView = minflater.inflate(R.layout.find_fragment_item,
						null);
				viewHolder = new ViewHolder();
				viewHolder.item = (RelativeLayout) convertView.findViewById(R.id.forum_list_item);
				viewHolder.button = (RelativeLayout) convertView.findViewById(R.id.forum_list_button);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.forumcommon_icon);
				viewHolder.kindIcon = (ImageView) convertView.findViewById(R.id.kind_icon);
				viewHolder.title = (TextView) convertView.findViewById(R.id.forumcommon_name);
				viewHolder.new_thread_num = (TextView) convertView.findViewById(R.id.forumcommon_newnum);
				viewHolder.new_thread_num_text = (TextView) convertView.findViewById(R.id.forumcommon_newnum_text);
				viewHolder.thread_num = (TextView) convertView.findViewById(R.id.forumcommon_threadnum);
				viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
				viewHolder.line = (TextView) convertView.findViewById(R.id.line);
				viewHolder.sline = (TextView) convertView.findViewById(R.id.small_line);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			mImageLoader.setESystime();
			
			// The sentinel row shows only the button layout; every other row shows the forum
			// layout.
			if(mobileForumTag.equals(findDataList.get(position).getName())){
				viewHolder.button.setVisibility(View.VISIBLE);
				viewHolder.item.setVisibility(View.GONE);
			}else{
				viewHolder.button.setVisibility(View.GONE);
				viewHolder.item.setVisibility(View.VISIBLE);
			}
			int section = getSectionForPosition(position);

			// The first row of each section gets a header with its number and parent name.
			// Otherwise the row with id 1, the first mobile forum, gets the mobile-forum heading,
			// and any other row has no header.
			if (position == getPositionForSection(section)) {
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(mContent.getNameSort() + " " + mContent.getFatherName());
				viewHolder.line.setVisibility(View.VISIBLE);
			} else if(findDataList.get(position).getId()==1){
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText("手机专属论坛");
				viewHolder.line.setVisibility(View.VISIBLE);
			} else {			
				viewHolder.tvLetter.setVisibility(View.GONE);
				viewHolder.line.setVisibility(View.GONE);
			}
			
			// The small divider is hidden on the row just before the next section begins. For
			// example, with section 1 on rows 6 to 8 and section 2 from row 9, row 8 loses its
			// divider.
			if(position == (getPositionForSection(section+1)-1)){
				viewHolder.sline.setVisibility(View.GONE);
			}else{
				viewHolder.sline.setVisibility(View.VISIBLE);
			}
			if(fidCount-1==position){
				viewHolder.sline.setVisibility(View.GONE);
			}
			// Row 0 keeps the visibility set above but has its header text cleared.
			if(position==0){
				viewHolder.tvLetter.setText("");
			}
			
			viewHolder.item.setBackgroundColor(getResources().getColor(R.color.color_white));

			// Rows with no icon URL get the default image, and the position tag is still set for
			// the recycled view.
			if (findDataList.get(position).getIcon()!= null && !"".equals(findDataList.get(position).getIcon())){
				setupImageView(viewHolder.icon, findDataList.get(position).getIcon(), position);
			}
			else{
			    viewHolder.icon.setTag(position);
				viewHolder.icon.setImageResource(R.drawable.fiind_default);
			}
			
			String todayThread = findDataList.get(position).getToday_thread();
			String totalThread = findDataList.get(position).getTotal_thread();
			try{
				// Both counts must be non-empty to be formatted. A non-numeric total throws after
				// today's count has already been formatted, so the total stays raw.
				if((!"".equals(todayThread))&&(!"".equals(totalThread))){
					todayThread = changeNum(Integer.parseInt(todayThread));
					totalThread = changeNum(Integer.parseInt(totalThread));
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			viewHolder.title.setText(findDataList.get(position).getName());
			viewHolder.new_thread_num_text.setText("今日新帖:");
			viewHolder.new_thread_num.setText(todayThread);
			viewHolder.thread_num.setText("成员:"+findDataList.get(position).getRss_count());
			// Mobile forum rows have no member count, so that text is cleared and hidden.
			if(findDataList.get(position).getCategory()==mobleForumCategory){
				viewHolder.thread_num.setText("");
				viewHolder.thread_num.setVisibility(View.GONE);
			}else{
				viewHolder.thread_num.setVisibility(View.VISIBLE);			
			}
			
			viewHolder.kindIcon.setVisibility(View.VISIBLE);	
			// Only style 3 shows the picture icon; any other style hides it.
			int type = Integer.parseInt(findDataList.get(position).getMobile_threadlist_style());
			switch(type)
			{
			case 3:
				viewHolder.kindIcon.setImageResource(R.drawable.pic_forum);
				break;
			default:
				viewHolder.kindIcon.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The intent carries the fid as a long, the forum name, and a city name taken
					// from the app unless the row has its own.
					final Intent i = new Intent();
					i.putExtra("fromAddress", "论坛");
					i.putExtra("cityName", mApplication.mAppContent.getCityName());
					i.putExtra("fid", Long.parseLong(findDataList.get(position).getFid()));
					if (!"".equals(findDataList.get(position).getCityname()))
						i.putExtra("cityName", findDataList.get(position)
								.getCityname());
					i.putExtra("forumName", findDataList.get(position).getName());
					// The target is chosen in this order: sentinel, love forum, style 3 photo
					// list, style 2 post list with its theme, and the threads list for anything
					// else.
					if(findDataList.get(position)!=null && mobileForumTag.equals(findDataList.get(position).getName())){
				        i.setClass(ForumActivity.this, MobileForumActivity.class);
					}
					else if(findDataList.get(position)!=null&&loveForumFid.equals(findDataList.get(position).getFid())){
						i.setClass(ForumActivity.this,LifeMuseumThreadActivity.class);
						i.putExtra("WebUrl", loveForumTag);
						i.putExtra("fromapp", "19lou_love");
						i.putExtra("title", "加入爱情幸运号");
						i.putExtra("fromAddress", "返回");
					}
					else if(findDataList.get(position)!=null && "3".equals(findDataList.get(position).getMobile_threadlist_style())) {                                            	
						i.setClass(ForumActivity.this,MoblieForumPhotoActivity.class);                
					} 
					else if(findDataList.get(position)!=null && "2".equals(findDataList.get(position).getMobile_threadlist_style())) {
						i.setClass(ForumActivity.this,MoblieForumPostListActivity.class); 
						i.putExtra("mobileThreadTheme",findDataList.get(position).getMobile_thread_theme());                         
					} 
					else if(findDataList.get(position)!=null && "1".equals(findDataList.get(position).getMobile_threadlist_style())) {
						i.setClass(ForumActivity.this,ForumThreadsListActivity.class);
					}
					else {
						i.setClass(ForumActivity.this,ForumThreadsListActivity.class);
					}
					// The sentinel row and ordinary rows record different statistics events. An
					// ordinary row's content joins a code, the city and the fid, and uses the
					// row's trimmed city name when it has one.
					if(findDataList.get(position)!=null && "mobile_Forum".equals(findDataList.get(position).getName())){
						StatService.onEvent(ForumActivity.this, "APP5_发现-手机论坛-更多", "pass", 1);
						StatService.onEvent(ForumActivity.this, "APP5_发现-手机论坛-更多", "eventLabel", 1);
						statistics.content = "300300";
				        LoadData.getInstance().statisticsDate(statistics, false);
					}else{
						StatService.onEvent(ForumActivity.this, "APP5_发现-手机专属论坛区块", "pass", 1);
						StatService.onEvent(ForumActivity.this, "APP5_发现-手机专属论坛区块", "eventLabel", 1);
						statistics.content = new StringBuilder("980001").append("_").append("hangzhou").append("_").append(findDataList.get(position).getFid()).toString();
						if (!"".equals(findDataList.get(position).getCityname())){
							statistics.content = new StringBuilder("980001").append("_").append(findDataList.get(position).getCityname().trim()).append("_").append(findDataList.get(position).getFid()).toString();
						}
				        LoadData.getInstance().statisticsDate(statistics, false);
					}
					// Fid "464915" overrides every earlier target choice with AdviceActivity and
					// flag 4.
					if(findDataList.get(position).getFid().equals("464915"))
					{
						i.putExtra("fromAddress", "论坛");
						i.putExtra("flag", 4);
						i.setClass(ForumActivity.this,AdviceActivity.class);
					}
					startActivity(i);
				}							
			});
			return convertView;
		}

		@Override
		public int getSectionForPosition(int position) {
			// Section of the row, taken from its nameSort number.
			return getSortNum(list.get(position).getNameSort());
	    }
		
		@Override
		public int getPositionForSection(int section) {
			for (int i = 0; i < getCount(); i++) {
				String sortStr = list.get(i).getNameSort();
				int firstChar = getSortNum(sortStr);
				if (firstChar == section) {
					return i;
				}
			}
			return -1;
		}
		
		/**
		 * Scans from the top and returns the row just before the first one whose section differs
		 * from section. With sections [1,1,2] and section 1, it returns 1. It returns -1 when row
		 * 0 already differs or when every row matches.
		 */
		public int getLastItemOnKind(int section){
			for (int i = 0; i < getCount(); i++) {
				String sortStr = list.get(i).getNameSort();
				int firstChar = getSortNum(sortStr);
				if (firstChar == section) 
					continue;
				else
					return i-1;
			}
			return -1;
		}
		
		@Override
		public Object[] getSections() {
			return null;
		}
	}
}
