/*
 * Shows a paged list of posts by the signed-in user, or by another user when the host activity's
 * intent carries a positive "uid" extra. When the view is created, a refresh-mode GetMyPostTask
 * fetches page 1 from the network, and queryMyThread reads the same page from the local
 * UserPostListDao cache so rows can appear before the network answers. Network results either
 * replace or extend mPostData. Rows from excluded cities are then dropped, and the resulting list
 * is written back to the cache. Pull-to-refresh, reaching the list end and tapping the footer
 * retry each cancel any running task before starting a new one. These paths share page, totalCount
 * and loadmorefinish, and MyPostListAdapter draws rows from mPostData and sends taps to detail
 * screens, the image viewer, the like request (GetPinfenTask) and sharing. onAttach must run
 * before onCreateView, because it sets the host activity, uid, the image loader and the DAO.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.ThreadDetailWebActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyPostRequestData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.dao.UserPostListDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works only inside MyPostActivity, because onAttach casts its host to that class and later code
 * calls isNovelFids on it.
 */
public class MyPublishFragment extends BaseFragment{

	/**
	 * perPage starts from this value, but GetMyPostTask computes the last valid page with a
	 * literal 20.0, so both only agree while this stays 20.
	 */
	private static final int PAGE_SIZE = 20;

	private ListView mlistv;
	private ProgressBar mprogressbar;
	private LinearLayout mLoadlayout;
	private TitleBar titlebar;
	private RelativeLayout mNopostlayout;
	private ImageView mNopostRefresh;
	/**
	 * Used both as the request page size and as the stride for cache offsets in queryMyThread.
	 */
	private int perPage = PAGE_SIZE;
	/**
	 * Sent as the "fid" extra when the check-in button opens the forum thread list.
	 */
	private Long defFid = 2110L;

	private OnlyHeadPullToRefreshView mpullview;
	/**
	 * Backs the list. The adapter's getCount and getView read this field directly, so whatever
	 * list it points to is what the rows show.
	 */
	private List<UserPostData> mPostData = new ArrayList<UserPostData>();
	public MyPostListAdapter madpt = null;
	private LayoutInflater mInflater;
	/**
	 * The current list-loading task. Every new load first cancels it if it is running, and its
	 * headerOrFooter flag tells which UI state to roll back.
	 */
	private GetMyPostTask task;
	private Button checkInButton;
	private RelativeLayout newUserdPaceLayout;
	
	public ElrimexApplication mApplication;
	private Long OUT_OF_MAX_PAGE = 2L;
	/**
	 * Next page number to request. It rises by one after each successful network load and after
	 * each non-empty cache read, and a refresh load resets it to 1 before the increment: a refresh
	 * leaves 2, and a following load-more asks for 2 and leaves 3.
	 */
	private int page = 1;
	/**
	 * Owner of the posts being fetched and cached. It starts as the signed-in user and becomes
	 * hisUid when another user's posts are shown.
	 */
	private long uid = 0;
	/**
	 * Non-zero only when the intent named another user. It also decides whether the empty screen
	 * offers the newcomer section.
	 */
	private long hisUid = 0;
	private View footer;
	private RelativeLayout reLyt;
	private LinearLayout lineLyt;
	private TextView textview;
	/**
	 * Posts whose city name is in this array are removed after every network load.
	 */
	private String[] needDelThreadCityName = { "support", "tiaozao" };

	private QQShare mQQShare = null;
	private Tencent mTencent;
	private final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	private QQAuth mQQAuth;

	/**
	 * Set to true only while drawing a row that has more than three images.
	 */
	private boolean canShare = false;
	/**
	 * Stays null if creation fails in onAttach, so every cache helper creates it again when it is
	 * still null.
	 */
	private UserPostListDao dao = null;
	private String from = "";
	private ImageLoader mImageLoader;
	private boolean isBidThread = false;
	private ThreadRateRequestData requestData;
	private MyPostActivity mPubActivity = null;
	/**
	 * Gate for scroll-triggered loads. A load-more sets it to false in onPreExecute, and it
	 * becomes true again when a task finishes with rows or a refresh cancels the load-more.
	 */
	private boolean loadmorefinish = true;
	/**
	 * Total post count reported by the server on the last successful load. The scroll listener
	 * compares it with the local list size and the page offset.
	 */
	private long totalCount = 0;
	/**
	 * Set by a like tap just before GetPinfenTask starts, and read by that task in the background.
	 */
	private String mCityname;
	/**
	 * Shared across getView calls. Each row with extra JSON overwrites it with its own summary.
	 */
	String summary = new String();
	/**
	 * Thread id for the like request. It is set together with mCityname, and -1 until the first
	 * like tap.
	 */
	private long mTid = (long) -1;
	
	/**
	 * Created in onCreateView. Each tap that reports an event sets content before passing the
	 * object to LoadData.
	 */
	Statistics statistics;

	@Override
	public void onAttach(Activity activity) {
		// The cast that follows throws ClassCastException if the host is not MyPostActivity. A
		// failed DAO construction is only logged and leaves dao null.
		super.onAttach(activity);
		mApplication = ((ElrimexApplication) getActivity().getApplicationContext());
		mPubActivity = ((MyPostActivity) activity);
		uid = mApplication.mAppContent.getUserId();
		mImageLoader = new ImageLoader(activity);
		try {
			dao = new UserPostListDao(mApplication.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		statistics=new Statistics();
		mInflater = inflater;
		View rootView = inflater.inflate(R.layout.mypost_layout, null);
		// Must come before initValue, which adds and removes this footer on the list.
		initFootView(inflater);
		mpullview = (OnlyHeadPullToRefreshView) rootView
				.findViewById(R.id.pullrefreshView);
		mlistv = (ListView) rootView.findViewById(R.id.list);
		mprogressbar = (ProgressBar) rootView
				.findViewById(R.id.progressBar1);
		mLoadlayout = (LinearLayout) rootView
				.findViewById(R.id.load_view);
		mNopostlayout = (RelativeLayout) rootView
				.findViewById(R.id.my_no_post);
		newUserdPaceLayout = (RelativeLayout) rootView.findViewById(R.id.my_post_RelativeLayout);
		checkInButton = (Button) rootView
				.findViewById(R.id.my_post_go);
		mNopostRefresh = (ImageView) rootView
				.findViewById(R.id.my_post_Refresh);

		// Needs every view looked up above. It also starts the first network load, so the progress
		// widgets must already be bound.
		initValue();
		setListener();
		return rootView;
	}
	
	/**
	 * Builds the load-more footer, which holds a retry label (textview) and a progress row
	 * (lineLyt).
	 */
	private void initFootView(LayoutInflater inflater){
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A retry swaps the label for progress, stops any running load (closing the pull
				// header if that load was a refresh), and then asks again for the current page in
				// load-more mode.
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if (task != null
						&& task.getStatus() == AsyncTask.Status.RUNNING) {
					if (task.headerOrFooter) {
						mpullview.onHeaderRefreshComplete();
					} 
					task.cancel(true);
				}
				task = new GetMyPostTask(false);
				// loadFailTag set to true stops onPreExecute from adding the footer a second time,
				// since it is already on screen.
				task.loadFailTag = true;
				task.execute(page);
			}
		});
	}
	
	private void initValue() {
		madpt = new MyPostListAdapter(getActivity(), mPostData);// 加入适配器
		// The footer is added before setAdapter and then removed, so the ListView wraps the
		// adapter in a way that lets later addFooterView calls work on older Android versions.
		mlistv.addFooterView(footer);
		mlistv.setAdapter(madpt);
		mlistv.removeFooterView(footer);
		// A positive "uid" extra shows another user's posts. uid is replaced before the first
		// network load and queryMyThread so both use that user.
		hisUid = mPubActivity.getIntent().getLongExtra("uid", 0);
		// Replacing uid here, before the first load and the cache read, makes both use the other
		// user's id. That user's empty screen also gets a different refresh image.
		if (hisUid > 0) {
			uid = hisUid;
			if (titlebar != null) {
				titlebar.setTitleText("TA的帖子");
			}
			mNopostRefresh.setBackgroundResource(R.drawable.his_thread1);
		}
		// First network load: page 1 in refresh mode, with the pull header shown as refreshing
		// until the task completes.
		task = new GetMyPostTask(true);
		task.execute(1);
		mpullview.headerRefreshing();
		mpullview
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						if (task != null
								&& task.getStatus() == AsyncTask.Status.RUNNING) {
							if (task.headerOrFooter) {
								mpullview.onHeaderRefreshComplete();
							} else {
								if (mlistv.getFooterViewsCount() > 0) {
									mlistv.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							task.cancel(true);
						}
						task = new GetMyPostTask(true);
						task.execute(1);

					}
				});
		mlistv.setOnScrollListener(new ScrollListener());

		// With page still 1, this reads cache rows 0 to 19 for uid. If that read is empty or
		// fails, queryMyThread itself starts another page-1 network load and returns null, so
		// nothing is shown here.
		List<UserPostData> mFavDataTemp = queryMyThread();
		if (null != mFavDataTemp && mFavDataTemp.size() > 0) {
			// The cached list replaces the field that the adapter's getCount reads, so the cached
			// rows become the visible rows.
			mPostData = mFavDataTemp;
			if (mPostData.size() == 1) {
				mlistv.setDividerHeight(0);
			}
			mprogressbar.setVisibility(View.GONE);
			madpt.notifyDataSetChanged();
			// A non-empty cache read has already moved page to 2, so this closes the pull header
			// without waiting for the network task.
			if (page > 1) {
				mpullview.onHeaderRefreshComplete();
			}
		}
	}

	private void setListener() {
		// Opens the forum thread list for defFid with fixed city and forum-name extras.
		checkInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mPubActivity, ForumThreadsListActivity.class);
				intent.putExtra("flag", 0);
				intent.putExtra("fid", defFid);
				intent.putExtra("cityName", "hangzhou");
				intent.putExtra("forumName", "新人大本营");
				startActivity(intent);
				
			}
		});
	}

	/**
	 * 过滤support和tiaozao版块的帖子
	 */
	private List<UserPostData> delFleaMarketAnd19LouHomeThread() {
		// Matches are collected first and then removed with removeAll, because removing inside the
		// for-each loop would throw ConcurrentModificationException. The list is filtered in place
		// and returned as the same object.
		List<String> listTemp = Arrays.asList(needDelThreadCityName);
		List<UserPostData> mPostDataTemp = new ArrayList<UserPostData>();
		for (UserPostData userPostData : mPostData) {
			if (listTemp.contains(userPostData.getCityname())) {
				mPostDataTemp.add(userPostData);
			}
		}
		mPostData.removeAll(mPostDataTemp);
		return mPostData;
	}

	/**
	 * Writes the whole current list to the cache in a single dao.callBatchTasks call. Each stored
	 * row is stamped with uid so that queryMyThread and deleteAllMyThread, which filter by uid,
	 * find it.
	 */
	private void insertMyThread() {
		try {
			if (null == dao) {
				dao = new UserPostListDao(mApplication.getDatabaseHelper());
			}
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (int i = 0; i < mPostData.size(); i++) {
						// Rows without a positive tid are not cached.
						if (mPostData.get(i).getTid() > 0) {
							mPostData.get(i).setCurrentUid(uid);
							dao.createIfNotExists(mPostData.get(i));
						}
					}
					return null;
				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void updateMyThread(UserPostData userPostData) {
		try {
			if (null == dao) {
				dao = new UserPostListDao(mApplication.getDatabaseHelper());
			}
			dao.update(userPostData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns one cached page or null. Offset is (page - 1) * perPage, so page 3 reads rows 40 to
	 * 59. A non-empty result advances page.
	 */
	private List<UserPostData> queryMyThread() {
		List<UserPostData> userPostData = null;
		try {
			if (null == dao) {
				dao = new UserPostListDao(mApplication.getDatabaseHelper());
			}
			userPostData = dao.queryList(String.valueOf(uid),
					(page - 1) * perPage, perPage);
			{
				if (userPostData != null && userPostData.size() > 0) {
					page++;
				}else{
					// When the cache is empty, the same page is requested from the network
					// instead: in refresh mode for page 1, otherwise as a load-more. Null tells
					// the caller that a network load has started.
					if(page == 1){
						new GetMyPostTask(true).execute(page);
					}else{
						new GetMyPostTask(false).execute(page);
					}
					userPostData = null;
				}
			}
		} catch (SQLException e) {
			// A database error falls back to the same network request as an empty cache.
			if(page == 1){
				new GetMyPostTask(true).execute(page);
			}else{
				new GetMyPostTask(false).execute(page);
			}
			e.printStackTrace();
			userPostData = null;
		}
		return userPostData;
	}

	private void deleteMyThread(UserPostData userPostData) {
		try {
			if (null == dao) {
				dao = new UserPostListDao(mApplication.getDatabaseHelper());
			}
			dao.delete(userPostData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears every cached row for the current uid. Refresh results call this before re-inserting,
	 * so the cache then holds only the fresh list.
	 */
	private void deleteAllMyThread() {
		try {
			if (null == dao) {
				dao = new UserPostListDao(mApplication.getDatabaseHelper());
			}

			dao.delAll(String.valueOf(uid));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		// Drops this fragment from the application's mActivityList before the view is torn down.
		mApplication.mActivityList.remove(this);
		super.onDestroyView();
	}
	
	
	/**
	 * Shows resId at once, then asks mImageLoader for picUrl in the background. The row position
	 * goes to both the view tag and the holder. A null bitmap from the loader leaves the
	 * placeholder in place, and an empty URL clears the image.
	 */
	public void loadImage(String picUrl, int position, ImageView img,
			int resId) {
		if (!TextUtils.isEmpty(picUrl)) {
			String fileName = FileUtil.getFileFullNameByUrl(picUrl);
			{
				mImageLoader.setESystime();
				img.setTag(position);
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(position);
				holder_img.setImageUrl(picUrl);
				holder_img.setImageName(fileName);
				img.setImageResource(resId);
				holder_img.setImageView(img);
				mImageLoader.loadImage(holder_img,
						new ImageLoader.OnLoadListener() {
							@Override
							public void onLoad(ImageView imageView,
									Bitmap bitmap) {
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								}
							}
						});
			}
		} else {
			img.setImageBitmap(null);
		}
	}
	

	/**
	 * Sends the like ("赞") request for the thread in mTid. params[0] is the pid, and params[1] is
	 * the fid, which is parsed to a long only for bid threads. It toasts only when a response
	 * object comes back.
	 */
	private class GetPinfenTask extends AsyncTask<String, Void, ThreadRateResponseData> {

		boolean isPinfenAuthor = false;

		public GetPinfenTask(boolean isPinfenAuthor) {
			this.isPinfenAuthor = isPinfenAuthor;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected ThreadRateResponseData doInBackground(String... params) {
			// isBidThread is the value set by the tap that started this task. Bid threads use the
			// ThreadRateRequestData(true) form and carry a bid instead of a city name.
			if (!isBidThread) {
				requestData = new ThreadRateRequestData();
				requestData.setCityName(mCityname);
			} else {
				requestData = new ThreadRateRequestData(true);
				requestData.setBid(Long.parseLong(params[1]));
			}
			// An empty pid string is not sent.
			if (null != params && params.length > 0
					&& !"".equals(params[0])) {
				requestData.setPid(params[0]);
			}
			requestData.setTid(mTid);
			ApiAccessor accessor = new ApiAccessor(mPubActivity);
			ThreadRateResponseData responseData = (ThreadRateResponseData) accessor
					.execute(requestData);

			if (null == responseData) {
				responseData = null;
			}
			return responseData;
		}

		protected void onPostExecute(ThreadRateResponseData result) {
			if (null != result) {
				ToastShow.Show(mPubActivity, "点赞成功");
			}
		}
	}
	
	/**
	 * Starts a load-more when the list is scrolled to its last item.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemid = mlistv.getLastVisiblePosition();
			// totalItemCount includes the footer while it is attached, so this is true only when
			// the final row or footer is visible.
			if ((lastItemid + 1) == totalItemCount) {
				// A load-more needs more posts on the server than locally, and a next-page offset
				// still below the total. With totalCount 45 and perPage 20, page 3 gives 40 < 45
				// and loads, then page 4 gives 60 < 45 and stops.
				if (totalItemCount > 0 && totalCount > mPostData.size()
						&& (long) (page - 1) * perPage < totalCount) {
					// onScroll fires repeatedly while scrolling, so this gate stops a second
					// request while a load-more is still running.
					if (loadmorefinish) {
						if (task != null
								&& task.getStatus() == AsyncTask.Status.RUNNING) {
							if (task.headerOrFooter) {
								mpullview.onHeaderRefreshComplete();
							} else {
								if (mlistv.getFooterViewsCount() > 0) {
									mlistv.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							task.cancel(true);
						}
						task = new GetMyPostTask(false);
						task.loadFailTag = false;
						task.execute(page);
					}
				}
			}
		}
	}

	/**
	 * Loads one page of the user's posts. headerOrFooter true means a refresh that replaces the
	 * list; false means a load-more that appends. The Long result is null on network failure or an
	 * out-of-range page, 0 when the server reports no posts, and 1 when rows arrived.
	 */
	private class GetMyPostTask extends
			AsyncTask<Integer, Void, Long> {

		private boolean headerOrFooter = true;
		public boolean loadFailTag = false;
		private GetMyPostResponseData getMyPostResponseData;

		public GetMyPostTask(boolean header) {
			headerOrFooter = header;
		}

		/**
		 * A load-more closes the scroll gate and shows the progress footer, except for a retry,
		 * where the footer is already on screen.
		 */
		protected void onPreExecute() {
			if(!headerOrFooter){
				if(!loadFailTag){
					loadmorefinish = false;
					textview.setVisibility(View.GONE);
					lineLyt.setVisibility(View.VISIBLE);
					mlistv.addFooterView(footer);
				}
			}
		}

		/**
		 * Requests page params[0] for uid across all cities ("allCity"), and runs off the UI
		 * thread.
		 */
		protected Long doInBackground(Integer... params) {
			GetMyPostRequestData getMyPostRequestData = new GetMyPostRequestData();
			getMyPostRequestData.setPage(params[0]);
			getMyPostRequestData.setPerPage(perPage);
			getMyPostRequestData.setUid(uid);
			getMyPostRequestData.setCity("allCity");
			ApiAccessor accessor = new ApiAccessor(getActivity());
			getMyPostResponseData = (GetMyPostResponseData) accessor
					.execute(getMyPostRequestData);
			if (null == getMyPostResponseData) {
				return null;
			}
			long result = 0L;
			// 检查页码的有效性
			if (getMyPostResponseData.getTotal_count() > 0) {
				// maxPage is the ceiling of total / 20. With a total of 45, maxPage is 3, and a
				// request for page 4 returns null. Page 1 is never rejected.
				double maxPage = Math.ceil(getMyPostResponseData.getTotal_count()
						/ 20.0);
				if (getMyPostRequestData.getPage() > 1
						&& getMyPostRequestData.getPage() > maxPage) {
					return null;
				} else {
					result = 1L;
				}
			} else {
				// A zero total maps to 0, so onPostExecute changes no data, and the empty screen
				// appears if the adapter has no rows.
				result = 0L;
			}
			return result;
		}

		protected void onPostExecute(Long result) {
			// Both spinners are hidden whatever the result, including after failure.
			mprogressbar.setVisibility(View.GONE);
			mLoadlayout.setVisibility(View.GONE);
			if (null != result && result == 1L) {
				totalCount = getMyPostResponseData.getTotal_count();
				// A refresh clears both the list and the uid's cache before the new page is added,
				// so the new page is not mixed with old rows.
				if (headerOrFooter) {
					mPostData.clear();
					deleteAllMyThread();
				}
				mPostData.addAll(getMyPostResponseData.getMy_thread_list());
				// Filtering happens after appending, so totalCount, taken from the server, can be
				// larger than the filtered list.
				delFleaMarketAnd19LouHomeThread();
				madpt.notifyDataSetChanged();
				// A refresh resets the counter to 1 so the increment below leaves page at 2
				// whatever it was before.
				if (headerOrFooter) {
					page = 1;
				}
				page++;
				// Stores the whole filtered list in the cache, not just the new page.
				insertMyThread();
			}

			// If any rows exist, even when this load failed, the footer is removed, the scroll
			// gate reopens and a refresh header is closed.
			if (madpt.getCount() != 0) {
				if (mlistv.getFooterViewsCount() > 0) {
					mlistv.removeFooterView(footer);
				} 
				{
					loadmorefinish = true;
					if (headerOrFooter) {
						mpullview.onHeaderRefreshComplete();
					}
				}
			} else {
				// With no rows, the list is swapped for the empty layout. Only the signed-in
				// user's own list (hisUid == 0) shows the newcomer section.
				mpullview.setVisibility(View.GONE);
				mNopostlayout.setVisibility(View.VISIBLE);
				if(hisUid == 0){
					newUserdPaceLayout.setVisibility(View.VISIBLE);
				}
				mNopostRefresh.setVisibility(View.VISIBLE);
				// Tapping the refresh image brings the list back and starts a refresh of page 1.
				// This task is not stored in task, so a later pull-to-refresh cannot cancel it.
				mNopostRefresh.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mprogressbar.setVisibility(View.VISIBLE);
						mpullview.setVisibility(View.VISIBLE);
						mNopostlayout.setVisibility(View.GONE);
						mNopostRefresh.setVisibility(View.GONE);
						new GetMyPostTask(true).execute(1);

					}
				});
			}

		}
	}

	/**
	 * Builds rows from mPostData. getCount reads the fragment's current field, while getItem reads
	 * the list passed in at construction.
	 */
	public class MyPostListAdapter extends BaseAdapter {

		public Context context;
		public List<UserPostData> userPostData;

		public MyPostListAdapter(Context mContext, List<UserPostData> list) {
			this.context = mContext;
			userPostData = list;
		}

		@Override
		public int getCount() {
			return mPostData.size();
		}

		@Override
		public UserPostData getItem(int position) {
			return userPostData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Views inflated here are looked up once and kept in a ViewHolder stored as the view's
			// tag. Recycled views reuse that holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.mobile_forumlist_item, null);
				holder.img_avatar = (RoundedImageView) convertView
						.findViewById(R.id.mobile_forumlist_img_avatar);
				holder.username_textview = (TextView) convertView
						.findViewById(R.id.username_textview);
				holder.created_time = (TextView) convertView
						.findViewById(R.id.created_time);
				holder.moblielist_subject = (TextView) convertView
						.findViewById(R.id.moblielist_subject);
				holder.thread_content = (TextView) convertView
						.findViewById(R.id.thread_content);
				holder.thread_score = (TextView) convertView
						.findViewById(R.id.thread_score);				
				holder.thread_loaction = (TextView) convertView
						.findViewById(R.id.thread_loaction);				
				holder.yeka_image1 = (ImageView) convertView
						.findViewById(R.id.yeka_image1);
				holder.yeka_image2 = (ImageView) convertView
						.findViewById(R.id.yeka_image2);
				holder.yeka_image3 = (ImageView) convertView
						.findViewById(R.id.yeka_image3);				
				holder.yeka_zan = (ImageView) convertView
						.findViewById(R.id.yeka_zan);
				holder.threadPicNum = (TextView) convertView
						.findViewById(R.id.picNub1);
				holder.pictures_layout = (LinearLayout) convertView
						.findViewById(R.id.pictures_layout);
				holder.yeka_zan_layout = (LinearLayout) convertView
						.findViewById(R.id.yeka_zan_layout);
				holder.yeka_comment_layout = (LinearLayout) convertView
						.findViewById(R.id.yeka_comment_layout);
				holder.yeka_share_layout = (LinearLayout) convertView
						.findViewById(R.id.yeka_share_layout);
				holder.linearlayout_content = (LinearLayout) convertView
						.findViewById(R.id.linearlayout_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String isDeStringFav = "";
			Boolean isDeBoolean = false;
			// Status "-3", "-2" and "-1" add a bracketed label to the subject. They also set
			// isDeBoolean, which greys the row and makes the like and share areas non-clickable.
			if (mPostData.get(position).getStatus()
					.equals("-3")) {
				isDeStringFav = "[被屏蔽]";
				isDeBoolean = true;
			} else if (mPostData.get(position).getStatus()
					.equals("-2")) {
				isDeStringFav = "[待审核]";
				isDeBoolean = true;
			} else if (mPostData.get(position).getStatus()
					.equals("-1")) {
				isDeStringFav = "[已删除]";
				isDeBoolean = true;
			}
			holder.moblielist_subject
					.setText(isDeStringFav.concat(mPostData.get(
							position).getSubject()));
			// Read rows, with isRead equal to "true", are greyed the same way as flagged ones.
			if (isDeBoolean || mPostData.get(position).getIsRead().equals("true")) {
				holder.moblielist_subject.setTextColor(getResources().getColor(
						R.color.hint));
				holder.thread_content.setTextColor(getResources().getColor(
						R.color.hint));
			} else {
				holder.moblielist_subject.setTextColor(getResources().getColor(
						R.color.message_content_font));
				holder.thread_content.setTextColor(getResources().getColor(
						R.color.message_content_font));
			}
			// Name and avatar are the post author's; a post without an author object keeps the
			// signed-in user's, as before.
			holder.username_textview.setText(mPostData.get(position).getAuthor() != null
					? mPostData.get(position).getAuthor().getUser_name() : mApplication.mAppContent.getUsername());
			// Zero replies shows the "回帖" label. Above 10000, the count is shown in units of 万
			// with one decimal, so 12345 becomes "1.2万". Exactly 10000 is printed as is.
			if(mPostData.get(position).getReplies() == 0){
				holder.thread_score
						.setText("回帖");
			}else if((mPostData.get(position).getReplies() > 10000)){
				double replyNum = ((double)mPostData.get(position).getReplies()) / 10000.0;
				DecimalFormat df = new DecimalFormat("0.0");
				String num = df.format(replyNum);
				holder.thread_score
						.setText(num+"万");
			}else{
				holder.thread_score
						.setText(String.valueOf(mPostData.get(position).getReplies()));
			}
									
			//先隐藏
			holder.thread_loaction.setVisibility(View.GONE);
			
			String pictures = new String();
			String picNum = new String();
			
			String messageJson =new String();
			// extra is a JSON string that must have "summary", "imageUrls" and "picNum". getString
			// throws JSONException if one is missing, and the catch below then hides both the
			// summary and the picture strip.
			messageJson  =	mPostData.get(position).getExtra();
				if(messageJson != null && !messageJson.equals("")){
					try {
						JSONObject json = new JSONObject(messageJson);
						summary  	  = json.getString("summary");
						pictures 	  = json.getString("imageUrls");
						picNum  	  = json.getString("picNum");
						
						
						//如果没有图片信息隐藏
						if(pictures != null && !pictures.equals("")){
							holder.pictures_layout.setVisibility(View.VISIBLE);
							
							// imageUrls is comma-separated. Each URL has its host prefix swapped
							// for the m300x size variant before loading.
							String as[]= pictures.split(",");
							//替换为m300x尺寸的图片地址
							for(int i = 0; i < as.length;i++){
								as[i] = as[i].replace("http://att2.image-host.example/hangzhou/", "http://att3.image-host.example/m300x/hangzhou/");
							}
							//如果不够3张给 出默认图
							if(as.length <= 3){
								if(as.length == 1){
								loadImage(as[0], position,
										holder.yeka_image1, R.drawable.index_photo_bg);
								holder.yeka_image2
								.setImageResource(R.drawable.no_picture);
						holder.yeka_image3
								.setImageResource(R.drawable.no_picture);}
								if(as.length == 2){
									for (int i = 0; i < 2; i++) {								
										 if (i == 0) {
										loadImage(as[i], position, holder.yeka_image1,
												R.drawable.index_photo_bg);
									} else if (i == 1) {
										loadImage(as[i], position, holder.yeka_image2,
												R.drawable.index_photo_bg);
									} 
										 holder.yeka_image3
										.setImageResource(R.drawable.no_picture);								
									}
								}
								//如果3张
								if(as.length == 3){
									for (int i = 0; i < 3; i++) {								
										 if (i == 0) {
										loadImage(as[i], position, holder.yeka_image1,
												R.drawable.index_photo_bg);
									} else if (i == 1) {
										loadImage(as[i], position, holder.yeka_image2,
												R.drawable.index_photo_bg);
									} else if (i == 2) {
										loadImage(as[i], position, holder.yeka_image3,
												R.drawable.index_photo_bg);
									}
									}
								}
								holder.threadPicNum.setVisibility(View.GONE);
							// 如果大于3张，只显示前3张并显示图片总数
							}else{
							for (int i = 0; i < 3; i++) {
								canShare = true;
								if (i == 0) {
									loadImage(as[i], position, holder.yeka_image1,
									R.drawable.index_photo_bg);
							} else if (i == 1) {
								loadImage(as[i], position, holder.yeka_image2,
										R.drawable.index_photo_bg);
							} else if (i == 2) {
								loadImage(as[i], position, holder.yeka_image3,
										R.drawable.index_photo_bg);
							}
							}
							holder.threadPicNum.setVisibility(View.VISIBLE);
							holder.threadPicNum.setText(picNum);														
							}
						}else{
							holder.pictures_layout.setVisibility(View.GONE);
						}
						
						// Sets the summary text. The check below then decides its final
						// visibility.
						if(summary != null && !summary.equals("")){
							holder.thread_content.setVisibility(View.VISIBLE);
							holder.thread_content.setText(summary);
						}else{
							holder.thread_content.setVisibility(View.GONE);
							holder.thread_content.setText("");
						}
						
						//摘要不包含标题时才显示
						if(summary.contains(mPostData.get(position).getSubject()) || summary.equals("")){
							holder.thread_content.setVisibility(View.GONE);
						}else{
							holder.thread_content.setVisibility(View.VISIBLE);
						}
						
						// Image taps read the extra JSON again when tapped. A fid with ten or more
						// decimal digits counts as a bid thread, which passes the raw URL array as
						// "surl"; other threads pass tid and cityName. The "position" extra is the
						// tapped slot.
						holder.yeka_image1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if(String.valueOf(mPostData.get(position).getFid()).length() < 10){
									isBidThread = false;
								}else{
									isBidThread = true;
								}
								String messageJson =new String();
								 messageJson  =	mPostData.get(position).getExtra();
								JSONObject json;
								try {
									json = new JSONObject(messageJson);
									String  pictures   = new String();
									 pictures  = json.getString("imageUrls");
									 String  aas[]= pictures.split(",");
									 Intent intentImg = new Intent();
									 intentImg.putExtra("position", 0);
									 if(isBidThread){
										 intentImg.putExtra("surl", aas);
									 }else{
									 intentImg.putExtra("tid", mPostData.get(position).getTid());
									 intentImg.putExtra("cityName", mPostData.get(position).getCityname());
									 }
									 intentImg.setClass(mPubActivity, ImageDetailsActivity.class);
									 startActivity(intentImg);
									 mPubActivity.overridePendingTransition(android.R.anim.fade_in,
												android.R.anim.fade_out);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							}
						});
						holder.yeka_image2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if(String.valueOf(mPostData.get(position).getFid()).length() < 10){
									isBidThread = false;
								}else{
									isBidThread = true;
								}
								String messageJson =new String();
								 messageJson  =	mPostData.get(position).getExtra();
								JSONObject json;
								try {
									json = new JSONObject(messageJson);
									String  pictures   = new String();
									 pictures  = json.getString("imageUrls");
									 String  aas[]= pictures.split(",");
									 // The second slot opens the viewer only when there are at
									 // least two URLs. The third slot needs three.
									 if(aas.length >= 2){
									 Intent intentImg = new Intent();
									 intentImg.putExtra("position", 1);
									 if(isBidThread){
										 intentImg.putExtra("surl", aas);
									 }else{
									 intentImg.putExtra("tid", mPostData.get(position).getTid());
									 intentImg.putExtra("cityName", mPostData.get(position).getCityname());
									 }
									 intentImg.setClass(mPubActivity, ImageDetailsActivity.class);
									 startActivity(intentImg);
									 mPubActivity.overridePendingTransition(android.R.anim.fade_in,
												android.R.anim.fade_out);
									 }
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							}
						});
						holder.yeka_image3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if(String.valueOf(mPostData.get(position).getFid()).length() < 10){
									isBidThread = false;
								}else{
									isBidThread = true;
								}
								String messageJson =new String();
								 messageJson  =	mPostData.get(position).getExtra();
								JSONObject json;
								try {
									json = new JSONObject(messageJson);
									String  pictures   = new String();
									String  picNum   = new String();
									 pictures  = json.getString("imageUrls");
									 picNum  = json.getString("picNum");
									 String  aas[]= pictures.split(",");
									 Log.e("as1", "" + aas.length);
				                       Log.e("picNum", "" + picNum);
									 if(aas.length >= 3){
									 Intent intentImg = new Intent();
									 intentImg.putExtra("position", 2);
									 if(isBidThread){
										 intentImg.putExtra("surl", aas);
									 }else{
									 intentImg.putExtra("tid", mPostData.get(position).getTid());
									 intentImg.putExtra("cityName", mPostData.get(position).getCityname());
									 }
									 intentImg.setClass(mPubActivity, ImageDetailsActivity.class);
									 startActivity(intentImg);
									 mPubActivity.overridePendingTransition(android.R.anim.fade_in,
												android.R.anim.fade_out);
									 }
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							}
						});
					} catch (JSONException e1) {
						e1.printStackTrace();
						holder.thread_content.setVisibility(View.GONE);
						holder.pictures_layout.setVisibility(View.GONE);
					} 
							
				}else{
					holder.thread_content.setVisibility(View.GONE);
					holder.pictures_layout.setVisibility(View.GONE);
				}
		
           	// Flagged rows cannot be liked. The like listener is attached only to rows whose
           	// status has no label.
           	if(isDeBoolean){
           		holder.yeka_zan_layout.setClickable(false);
           	}else{
			holder.yeka_zan_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The bid-thread test uses the same fid-length rule as the image taps.
							// mTid and mCityname are set here because GetPinfenTask reads them
							// instead of taking them as parameters.
							if(String.valueOf(mPostData.get(position).getFid()).length() < 10){
								isBidThread = false;
							}else{
								isBidThread = true;
							}
							mTid = mPostData.get(position).getTid();
							mCityname = mPostData.get(position).getCityname();
							// The like is reported and sent only when the post has an author
							// object whose uid is not "0". The statistics content joins the event
							// code, city, fid, tid and pid with underscores.
							if (mPostData.get(position).getAuthor() != null
									&& !"0".equals(String.valueOf(mPostData.get(position).getAuthor().getUid()))) {
								statistics.content="990100_"+mCityname+"_"+String.valueOf(mPostData.get(position).getFid())
								+"_"+String.valueOf(mPostData.get(position).getTid())+"_"+String.valueOf(mPostData.get(position).getPid());
								LoadData.getInstance().statisticsDate(statistics,false);
								StatService.onEvent(mPubActivity, "APP5_赞一下", "pass", 1);
								StatService.onEvent(mPubActivity, "APP5_赞一下", "eventLabel", 1);
								if(!isBidThread){
								new GetPinfenTask(true).execute(String.valueOf(mPostData.get(
										position).getPid()));
								}else{
									new GetPinfenTask(true).execute(
											String.valueOf(mPostData.get(
													position).getPid()),String.valueOf(mPostData.get(position).getFid()));
								}
							}
						}

						
					});				
           	}
			holder.yeka_comment_layout.setOnClickListener(new OnSingleClickListener() {
				
				@Override
				public void doOnClick(View v) {
					// Only posts with status "0" open on tap. Novel forums, as judged by the host
					// activity, open the web detail page with the author uid taken from the author
					// object or else from authorUid.
					boolean flag = mPubActivity.isNovelFids(mPostData.get(position).getFid(), mPostData.get(position).getCityname());
					if (mPostData.get(position).getStatus().equals("0")) {
						//被屏蔽、待审核、已删除的判断		
						statistics.content="800301";
						LoadData.getInstance().statisticsDate(statistics,false);
						if (flag) {
							// 小说版块用网页详情页打开
							Intent intent = new Intent(mPubActivity,ThreadDetailWebActivity.class);
							intent.putExtra("tid",mPostData.get(position).getTid());
							intent.putExtra("fid",mPostData.get(position).getFid());
							if (mPostData.get(position).getAuthor()!=null) {
								intent.putExtra("puid",mPostData.get(position).getAuthor().getUid());
							}else{
								intent.putExtra("puid",mPostData.get(position).getAuthorUid());
							}
							intent.putExtra("cname", mPostData.get(position).getCityname());
							intent.putExtra("pid", 1L);
							startActivity(intent);
							mPubActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						} else if (mPostData.get(position).getFid() == 164) {
							Log.i("Fid", "fiddo");
							String tmpUrl = "http://www.forum-site.example/wap/connect?r=";
							tmpUrl = tmpUrl.concat(mPostData.get(position).getUrl());

							WebOpenJavaScriptInterface openPage = new WebOpenJavaScriptInterface(
									mPubActivity);
							openPage.createWebPage("爱情幸运号", tmpUrl.trim());
							
						} else {
							Intent intent = new Intent(mPubActivity,
									ThreadDetailActivity.class);
							intent.putExtra("tid",
									mPostData.get(position).getTid());
							intent.putExtra("fid",
									mPostData.get(position).getFid());
							intent.putExtra("cname",
									mPostData.get(position).getCityname());
							intent.putExtra("pid", 1L);
							startActivity(intent);
							 mPubActivity.overridePendingTransition(R.anim.push_left_in,
							 R.anim.push_left_out);
						}						

					}				
				}
			});
			// Same routing as the comment area, except that the "pid" extra is not added to either
			// detail intent.
			holder.linearlayout_content.setOnClickListener(new OnSingleClickListener() {
					
					@Override
					public void doOnClick(View v) {
						boolean flag = mPubActivity.isNovelFids(mPostData.get(position).getFid(), mPostData.get(position).getCityname());
						if (mPostData.get(position).getStatus().equals("0")) {
							//被屏蔽、待审核、已删除的判断		
							statistics.content="800301";
							LoadData.getInstance().statisticsDate(statistics,false);
							if (flag) {
								// 小说版块用网页详情页打开
								Intent intent = new Intent(mPubActivity,ThreadDetailWebActivity.class);
								intent.putExtra("tid",mPostData.get(position).getTid());
								intent.putExtra("fid",mPostData.get(position).getFid());
								if (mPostData.get(position).getAuthor()!=null) {
									intent.putExtra("puid",mPostData.get(position).getAuthor().getUid());
								}else{
									intent.putExtra("puid",mPostData.get(position).getAuthorUid());
								}
								intent.putExtra("cname", mPostData.get(position).getCityname());								
								startActivity(intent);
								mPubActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							} else if (mPostData.get(position).getFid() == 164) {							
								String tmpUrl = "http://www.forum-site.example/wap/connect?r=";
								tmpUrl = tmpUrl.concat(mPostData.get(position).getUrl());

								WebOpenJavaScriptInterface openPage = new WebOpenJavaScriptInterface(
										mPubActivity);
								openPage.createWebPage("爱情幸运号", tmpUrl.trim());
								
							} else {
								Intent intent = new Intent(mPubActivity,
										ThreadDetailActivity.class);
								intent.putExtra("tid",
										mPostData.get(position).getTid());
								intent.putExtra("fid",
										mPostData.get(position).getFid());
								intent.putExtra("cname",
										mPostData.get(position).getCityname());								
								startActivity(intent);
								 mPubActivity.overridePendingTransition(R.anim.push_left_in,
								 R.anim.push_left_out);
							}						

						}				
					}

					});
			if(isDeBoolean){
				holder.yeka_share_layout.setClickable(false);
			}else{
			// Shares the post's subject and URL, with empty strings for the last two share
			// arguments.
			holder.yeka_share_layout
			.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								WebOpenJavaScriptInterface share = new WebOpenJavaScriptInterface(mPubActivity);
								share.share(mPostData.get(position).getSubject(),
								mPostData.get(position).getUrl(),"","");
								}
				});
			}
			// created_at is turned into a string, and DateUtil formats it as time elapsed until
			// now.
			holder.created_time
					.setText(DateUtil.createTimeToNow(String
							.valueOf(mPostData.get(position).getCreated_at())));
			// Tapping the name or the avatar opens MenuFragmentActivity with menu index 3,
			// whichever post the row shows.
			holder.username_textview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mPubActivity,
							MenuFragmentActivity.class);
					intent.putExtra("INTENT_SELECT_MENU", 3);
					startActivity(intent);
					mPubActivity.overridePendingTransition(R.anim.post_push_up,
							R.anim.post_push);
				}
			});
			holder.img_avatar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mPubActivity,
							MenuFragmentActivity.class);
					intent.putExtra("INTENT_SELECT_MENU", 3);
					startActivity(intent);
					mPubActivity.overridePendingTransition(R.anim.post_push_up,
							R.anim.post_push);
				}
			});			
			holder.img_avatar.setTag(position);
			// The default avatar is set before the load, so a recycled row does not keep the
			// previous row's picture while the new one loads. The author's avatar is used when an
			// author object exists; otherwise the signed-in user's.
			holder.img_avatar.setImageResource(R.drawable.default_img);
			String avatar = mPostData.get(position).getAuthor() != null
					? mPostData.get(position).getAuthor().getAvatar() : mApplication.mAppContent.getAvatar();
			if (avatar != null && avatar.length() > 0) {
				// 获取用户头像
				ImageLoaderHolder holder_avatar = new ImageLoaderHolder();
				String fileAvatarName = FileUtil.getFileFullNameByUrl(avatar);
				mImageLoader.setESystime();
				holder_avatar.setImageUrl(avatar);
				holder_avatar.setImageName(fileAvatarName);
				holder_avatar.setImageView(holder.img_avatar);
				holder_avatar.setPosition(position);
				mImageLoader.loadImage(holder_avatar,
						new ImageLoader.OnLoadListener() {
							@Override
							public void onLoad(ImageView imageView,
									Bitmap bitmap) {
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								}
							}
						});
			}
			
			return convertView;
		}

	}

	/**
	 * Holds one row's child views, so getView looks them up only when it inflates a new row.
	 */
	class ViewHolder {
		RoundedImageView img_avatar;
		TextView username_textview;
		TextView created_time;
		TextView moblielist_subject;
		TextView thread_content;
		TextView thread_score;
		TextView thread_loaction;
		ImageView yeka_zan;
		ImageView yeka_image1;
		ImageView yeka_image2;
		ImageView yeka_image3;
		LinearLayout pictures_layout;
		LinearLayout yeka_comment_layout;
		LinearLayout yeka_zan_layout;
		LinearLayout yeka_share_layout;
		LinearLayout linearlayout_content;
		TextView threadPicNum;
	}
}
