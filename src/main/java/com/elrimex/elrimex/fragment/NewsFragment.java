/*
 * Shows a home feed of threads for one tag as a pull-to-refresh list, with an image banner in the
 * list header and a block of recommended circles inserted among the rows. A header refresh runs
 * ForumIndexTask for page 1. On success that task hands its result to GetBoardTask, which fetches
 * the banner threads and then replaces the list contents. Scrolling to the end runs ForumIndexTask
 * for mPage and appends the result, dropping threads already among the last 15 shown. Tapping a
 * thread records its tid in a local read table, and every fetched page marks the threads found
 * there as read. mPage, mForumIndexList, loadmorefinish and mForumIndexTask are shared by the
 * tasks, the scroll listener and the footer retry text, and starting a list task first cancels any
 * running one.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.NovelDetailPreviewActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.IndexRecommendAdapter;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.ForumIndexRequestData;
import com.elrimex.elrimex.communication.data.ForumIndexResponseData;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.NewsAdvData;
import com.elrimex.elrimex.database.dao.IndexReadDao;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.statisticssdk.core.LoadData;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ImagePagerAdapter.BannerListener so that banner taps arrive in click(), because
 * GetBoardTask registers this fragment on the banner.
 */
public class NewsFragment extends BaseFragment implements ImagePagerAdapter.BannerListener {
	private View view;
	public ElrimexApplication mApplication;
	private ListView mListView;
	private OnlyHeadPullToRefreshView forumPullToRefreshView;
	private ImageView noContentImageView;
	/**
	 * Set in onAttach. Different calls cast it to Activity, BaseFragmentActivity and
	 * MenuFragmentActivity, so the host activity must be all of these.
	 */
	private Context mMenuActivity;
	private ImageLoader mImageLoader;
	private ForumIndexTask mForumIndexTask;
	private View footer;
	private RelativeLayout reLyt;
	private LinearLayout lineLyt;
	private TextView textview;
	private ForumIndexAdapter mForumIndexAdapter;

	private IndexBanner myBanner;
	private View recCircleView, headerView;
	private TextView recMore;
	private ListView circleListView;
	private IndexRecommendAdapter circleHotAdapter;

	/**
	 * Only tag "1" turns the filter off; every other tag keeps the default true. Both the tag and
	 * the filter go into every list request. A null tag throws at equals.
	 */
	public static NewsFragment newInstance(String tag) {
		NewsFragment indexCategroyFragment = new NewsFragment();
		indexCategroyFragment.tag_id = tag;
		if (tag.equals("1")) {
			indexCategroyFragment.filter = false;
		}
		return indexCategroyFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after onAttach in the fragment lifecycle, so mMenuActivity is already set here. The
		// loader works asynchronously with caching on, and rows and banner images share it.
		mImageLoader = new ImageLoader(mMenuActivity, ImageLoader.Asynchronism.ON,
				ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.ON);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mMenuActivity = activity;
		mApplication = (ElrimexApplication) activity.getApplication();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The root view is built once and kept, so listeners, adapters, the banner and the config
		// data are set up only on the first call. Later calls only detach the kept view from its
		// old parent.
		if (view == null) {
			view = inflater.inflate(R.layout.news_index_layout, null);
			initFootView(inflater);
			// 初始化顶部内容数据
			headerView = inflater.inflate(R.layout.news_headview_layout, null);
			// 滚动图片
			myBanner = (IndexBanner) headerView.findViewById(R.id.banner);

			// 推荐热门圈
			recCircleView = inflater.inflate(R.layout.rec_circle_layout, null);
			circleListView = (ListView) recCircleView
					.findViewById(R.id.listview);
			recMore = (TextView) recCircleView.findViewById(R.id.rec_more);
			circleHotAdapter = new IndexRecommendAdapter(
					(MenuFragmentActivity) mMenuActivity);
			circleListView.setAdapter(circleHotAdapter);
			// 热门推荐
			recMore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					statistics.content = "200204";
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(mMenuActivity,
							InterestGroupActivity.class);
					intent.putExtra("fromAddress", "精选");
					startActivity(intent);
				}
			});

			// 热门圈
			circleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// position indexes circleListView, which is also an index into circleList,
					// because initRecData hands circleList to circleHotAdapter.
					statistics.content = "200205_" + position;
					LoadData.getInstance().statisticsDate(statistics, false);
					CircleBBsItemResponseData circle = circleList.get(position);
					// A bid of "0" marks a forum, which opens by fid and city name. Any other bid
					// is parsed as a long and opens a group thread list, so a non-numeric bid
					// throws NumberFormatException.
					if ("0".equals(circle.getBid())) {
						Intent intent = new Intent(mMenuActivity,
								ForumThreadsListActivity.class);
						intent.putExtra("fid", circle.getFid());
						intent.putExtra("cityName", circle.getCity_name());
						intent.putExtra("fromAddress", "精选");
						startActivity(intent);
					} else {
						Intent intent = new Intent(mMenuActivity,
								InterestGroupThreadListActivity.class);
						intent.putExtra("bid", Long.parseLong(circle.getBid()));
						intent.putExtra("fromAddress", "精选");
						startActivity(intent);
					}
				}
			});
			// Must run after circleListView, recMore and circleHotAdapter exist, because it sizes
			// the list and may hide recMore. Both calls read the bundled json.txt.
			initRecData();
			initAdvData();
			findViews(view);

			DisplayMetrics dm = new DisplayMetrics();
			screenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
			// The banner is half as tall as the screen is wide. For example, a 1080 px wide screen
			// gives a 540 px banner.
			myBanner.getLayoutParams().height = screenWidth / 2;

			setOnClickListener();
			forumPullToRefreshView.showheaderRefreshing("加载中");
		}
		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	private void findViews(View view) {
		mListView = (ListView) view.findViewById(R.id.listView1);
		forumPullToRefreshView = (OnlyHeadPullToRefreshView) view
				.findViewById(R.id.forumListView);
		noContentImageView = (ImageView) view
				.findViewById(R.id.noContentImageView);
	}

	private void setOnClickListener() {  
		forumPullToRefreshView
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
						// A header refresh always asks for page 1 with headerOrFooter true, so the
						// result replaces the list through GetBoardTask instead of being appended.
						startForumIndexTask(true, 1);
					}
				});
		mListView.setOnScrollListener(new ScrollListener());
	}

	protected void startForumIndexTask(boolean headerOrFooterTag, int page) {
		// Cancelling a running task means its onPostExecute never runs, so its result is dropped.
		// The new task then becomes the one tracked in mForumIndexTask.
		if (mForumIndexTask != null
				&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
			mForumIndexTask.cancel(true);
		}
		mForumIndexTask = new ForumIndexTask(headerOrFooterTag, false);
		mForumIndexTask.execute(page);
	}

	/**
	 * Only clears expanded, which onTabClick checks before it does anything.
	 */
	protected void closeGridView() {

		expanded = false;

	}

	/** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
	public static final int px2dp(Context context, float pxValue) {
		// Adding 0.5 before the int cast rounds positive values to the nearest dp. For example,
		// 301 px at density 2.0 gives 150.5 + 0.5 = 151.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		// This text becomes visible after a failed load-more. Tapping it swaps to the progress
		// view and retries mPage with failTag true, so onPreExecute does not add the footer again
		// while it is still attached.
		textview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if (mForumIndexTask != null
						&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
					// A cancelled header refresh never reaches onPostExecute, so its spinner has
					// to be closed here.
					if (mForumIndexTask.headerOrFooter) {
						forumPullToRefreshView.onHeaderRefreshComplete();
					}
					mForumIndexTask.cancel(true);
				}
				mForumIndexTask = new ForumIndexTask(false, true);
				mForumIndexTask.execute(mPage);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		mImageLoader.setESystime();
		// Redraws the rows so that threads opened while the fragment was away show in the read
		// color.
		if (mForumIndexAdapter != null) {
			mForumIndexAdapter.notifyDataSetChanged();
		}

		// The first resume skips this block. Later resumes restart the banner scrolling that
		// onPause stopped, and reload the list once after a city switch, clearing the switch flag
		// so it fires only once.
		if (isFirst) {
			isFirst = false;
		} else {
			myBanner.startAutoScroll();
			if (mApplication.mAppContent.isCitySwitch()) {
				mApplication.mAppContent.setCitySwitch(false);
				refreshForumList();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		myBanner.stopAutoScroll();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Clears the forum selection and city name and unselects every favourite forum before
	 * reloading.
	 */
	public void refreshForumList() {
		selecedFid = -1;
		sbsCityName = "";
		for (int i = 0; i < mFavForumList.size(); i++) {
			mFavForumList.get(i).setSelected(false);
		}
		closeGridView();
		// Posted so that the jump to the top runs on the UI thread after pending layout work,
		// instead of immediately.
		mListView.post(new Runnable() {
			@Override
			public void run() {
				mListView.setSelection(0);
			}
		});
		forumPullToRefreshView.showheaderRefreshing();
	}

	/**
	 * Shows the placeholder rId at once and replaces it when the loader delivers a bitmap. A null
	 * bitmap keeps the placeholder. The view is tagged with the same row position that goes into
	 * the holder.
	 */
	public void loadImage(String picUrl, int po, ImageView img, int rId) {
		if (!TextUtils.isEmpty(picUrl)) {
			String fileName = FileUtil.getFileFullNameByUrl(picUrl);
			mImageLoader.setESystime();
			img.setTag(Integer.valueOf(po));
			
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			holder_img.setPosition(po);
			holder_img.setImageUrl(picUrl);
			holder_img.setImageName(fileName);
			img.setImageResource(rId);
			holder_img.setImageView(img);
			
			mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {

				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		} else {
			// An empty URL clears the image, and the placeholder rId is not applied in this case.
			img.setImageBitmap(null);
		}
	}

	// 时间戳处理
	public String getTimeBefroe(String s) {
		// Expects s in "yyyy-MM-dd HH:mm:ss" form, parsed in the device's default time zone and
		// compared against the current time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String r = s;
		Date date1 = null;
		try {
			date1 = sdf.parse(s);
			Date date2 = new Date();
			long diff = date2.getTime() - date1.getTime();
			// A difference of 2 h 5 min gives days 0, hours 2, minutes 5, which reads "2小时前".
			// Anything over 30 days reads "30天前". Under one minute, and times in the future, read
			// "1分钟前". If parsing fails, the given string is returned.
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24))
					/ (1000 * 60 * 60);
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60))
					/ (1000 * 60);
			int intdays = (int) days;
			int inthours = (int) hours;
			int intminutes = (int) minutes;
			if (intdays > 30) {
				r = "30天前";
			} else if (intdays > 0) {
				r = String.valueOf(intdays) + "天前";
			} else if (inthours < 1) {
				if (intminutes <= 0) {
					r = "1分钟前";
				} else {
					r = String.valueOf(intminutes) + "分钟前";
				}
			} else {
				r = String.valueOf(inthours) + "小时前";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return r;
	}

	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}

	private long exitTime = 0;
	int screenWidth = 0;
	private String currentTid = "";
	/**
	 * Sent as the tag id in each list request and appended to the statistics content when a thread
	 * is opened.
	 */
	public String tag_id = "";
	/**
	 * Boxed Boolean that newInstance sets and ForumIndexTask sends with every request.
	 */
	public Boolean filter = true;
	/**
	 * Holds the tid last opened in ThreadDetailActivity. Reopening the same tid passes the saved
	 * page so that the detail screen can resume there.
	 */
	private long tid = 0;
	private boolean expanded = false;
	/**
	 * Backs ForumIndexAdapter directly, so changes here show after notifyDataSetChanged.
	 * GetBoardTask replaces its contents and a load-more appends to it.
	 */
	private List<ForumIndexResponseData> mForumIndexList = new ArrayList<ForumIndexResponseData>();
	private List<GetFavForumResponseData> mFavForumList = new ArrayList<GetFavForumResponseData>();

	/**
	 * -1 means no forum is selected. Only then does GetBoardTask start or cancel the host's
	 * refresh timing.
	 */
	private long selecedFid = -1;
	private int listPage = 0;

	private boolean girdviewRefreshTag = false;
	private int indexTotalCount = 0;

	/**
	 * The created_at of the first thread after the last successful header refresh; it is also
	 * passed to beginRefreshTiming.
	 */
	private String refreshTime = "";
	private String sbsCityName = "";

	/**
	 * Abbreviates counts of 10000 and above to one decimal in units of 万. For example, 12345 gives
	 * 1.2345, then round(12.345) = 12, then 1.2, which reads "1.2万". 10000 reads "1.0万", 9999
	 * reads "9999", and null or empty reads "0".
	 */
	public String getViewsNumb(String str) {
		String s;

		if (str != null && str.length() > 0) {
			// A string that is not a number throws NumberFormatException here.
			int numb = Integer.valueOf(str);
			if(numb>=10000){
			    double numb1=numb/10000.0;
			    long numb2=Math.round(numb1*10);
			    double viewNumb=numb2/10.0;
			    s = String.valueOf(viewNumb)+"万";
			}else {
				s = String.valueOf(numb);
			}
		} else {
			s = "0";
		}

		return s;
	}

	/**
	 * Acts only while expanded. If a forum was selected and girdviewRefreshTag is set, it drops
	 * the selection, jumps to the top and shows the header refreshing.
	 */
	public void onTabClick() {
		if (expanded) {
			closeGridView();
			if (selecedFid != -1 && girdviewRefreshTag) {
				selecedFid = -1;
				sbsCityName = "";

				mListView.post(new Runnable() {
					@Override
					public void run() {
						mListView.setSelection(0);
					}
				});
				forumPullToRefreshView.showheaderRefreshing();

			}
		}
	}

	/**
	 * params[0] is the page to load. headerOrFooter true means a header refresh whose result goes
	 * on to GetBoardTask, and false means a load-more that appends. loadFailTag true marks a retry
	 * from the footer text.
	 */
	private class ForumIndexTask extends
			AsyncTask<Integer, Void, ForumIndexResponseData> {

		private boolean headerOrFooter;
		private boolean loadFailTag;

		public ForumIndexTask(boolean headerOrFooterTag, boolean failTag) {
			this.headerOrFooter = headerOrFooterTag;
			loadFailTag = failTag;
		}

		@Override
		protected void onPreExecute() {
			noContentImageView.setVisibility(View.GONE);
			// Only a fresh load-more attaches the footer and clears loadmorefinish, which stops
			// the scroll listener from starting another load until this one finishes.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mListView.addFooterView(footer);
			}
		}

		@Override
		protected ForumIndexResponseData doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity, 2);
			ForumIndexRequestData requestData = new ForumIndexRequestData();
			requestData.setTagid(tag_id);
			requestData.setPage(params[0]);
			// Stores the current city into the shared field from the background thread, and the
			// same value goes into the request.
			sbsCityName = mApplication.mAppContent.getCityName();
			requestData.setCityName(sbsCityName);
			requestData.setFilter(filter);
			ForumIndexResponseData responseData = (ForumIndexResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				try {
					IndexReadDao dao = new IndexReadDao(
							mApplication.getDatabaseHelper());
					// Marks each thread whose tid already has a row in the read table. A
					// SQLException stops the marking for the remaining threads but still returns
					// the response.
					for (int i = 0; i < responseData.getThread_list().size(); i++) {
						ForumIndexResponseData bean = responseData
								.getThread_list().get(i);
						String getTid = bean.getTid();
						if (getTid != null && getTid.length() > 0
								&& dao.queryCountByTid(getTid) > 0) {
							bean.setIs_read(true);
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// The scroll listener compares this against mForumIndexList's size to decide
				// whether more pages exist.
				totalCount = responseData.getTotal_count();
				if (!headerOrFooter) {
					// The duplicate check runs only for a load-more and only once at least 15
					// threads are shown. It compares each new thread's tid with the last 15 list
					// items. For example, with 30 items it checks indices 29 down to 15 and
					// removes any new thread that matches.
					if (mForumIndexList.size() >= 15) {
						int jStart = mForumIndexList.size() - 1;
						int jSop = mForumIndexList.size() - 15;
						Iterator<ForumIndexResponseData> repData_it = responseData
								.getThread_list().iterator();
						while (repData_it.hasNext()) {
							ForumIndexResponseData repData = repData_it.next();
							for (int j = jStart; j >= jSop; j--) {
								if (repData.getTid().equals(
										mForumIndexList.get(j).getTid())) {
									repData_it.remove();
									break;
								}
							}
						}
					}
				}
			} else {
				responseData = null;
			}
			return responseData;
		}

		@Override
		protected void onPostExecute(ForumIndexResponseData data) {
			if (data != null) {
				// A header result is not shown yet; GetBoardTask displays it once the banner
				// request ends.
				if (headerOrFooter) {
					new GetBoardTask(data).execute();
				} else {
					indexTotalCount = data.getTotal_count();
					// mPage moves forward only on success, so a failed load-more retries the same
					// page.
					mPage = mPage + 1;
					mForumIndexList.addAll(data.getThread_list());
					if (mListView.getFooterViewsCount() > 0) {
						mListView.removeFooterView(footer);
					}
					loadmorefinish = true;
					listPage++;
					// On older platform versions ListView takes footers only if one was added
					// before setAdapter. Adding the footer and removing it right away lets later
					// addFooterView calls work.
					if (mForumIndexAdapter == null) {
						mForumIndexAdapter = new ForumIndexAdapter(
								mForumIndexList);
						mListView.addFooterView(footer);
						mListView.setAdapter(mForumIndexAdapter);
						mListView.removeFooterView(footer);
					} else {
						mForumIndexAdapter.notifyDataSetChanged();
					}
				}

			} else {
				// A failed header refresh still closes the header with the current time. A failed
				// load-more shows the retry text in place of the progress view.
				if (headerOrFooter) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String ly_time = sdf.format(new Date());
					forumPullToRefreshView.onHeaderRefreshComplete("更新于:"
							+ ly_time);
				} else {
					textview.setVisibility(View.VISIBLE);
					lineLyt.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Once the list holds more than six threads and recommended circles were present at
	 * construction, row 6 is the recommended circle block. Rows after it map to thread position -
	 * 1, and category 4 threads use the three-picture layout.
	 */
	public class ForumIndexAdapter extends BaseAdapter {

		private static final int TEXT_PHOTO = 0;
		private static final int TEXT_THREE_PHOTO = 1;
		private static final int REC_CIRCLE = 2;
		private static final int TOTAL_TYPE_COUNT = 3;
		private List<ForumIndexResponseData> mAdapterDataList;
		/**
		 * Fixed when the adapter is built. The adapter is built only once, so circles that arrive
		 * later do not add the block.
		 */
		private boolean haveRecData = false;

		public ForumIndexAdapter(List<ForumIndexResponseData> list) {
			mAdapterDataList = list;
			if (circleHotAdapter != null && circleHotAdapter.getCount() > 0) {
				haveRecData = true;
			}
		}

		@Override
		public int getItemViewType(int position) {

			// With the block present, position 5 is thread 5, position 6 is the block and position
			// 7 is thread 6.
			if (position == 6 && haveRecData) {
				return REC_CIRCLE;
			} else {
				int po = 0;
				if (haveRecData) {
					if (position > 6) {
						po++;
					}
				}
				return Integer.valueOf(mAdapterDataList.get(position - po)
						.getCategory()) == 4 ? TEXT_THREE_PHOTO : TEXT_PHOTO;
			}
		}

		@Override
		public int getCount() {
			if (mAdapterDataList == null) {
				return 0;
			}

			// For example, 10 threads give 11 rows. With six or fewer threads no block is shown,
			// so position 6 never occurs.
			if (haveRecData) {
				if (mAdapterDataList.size() > 6) {
					return mAdapterDataList.size() + 1;
				}
			}

			return mAdapterDataList.size();
		}

		@Override
		public Object getItem(int position) {
			if (mAdapterDataList == null) {
				return new ForumIndexResponseData();
			}
			int po = 0;
			if (haveRecData) {
				if (position > 6) {
					po++;
				}
			}
			return mAdapterDataList.get(position - po);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return TOTAL_TYPE_COUNT;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			int viewType = getItemViewType(position);

			ViewHolder holder;
			final ForumIndexResponseData adapterData = (ForumIndexResponseData) getItem(position);

			// ListView recycles views per view type, so a recycled view always carries the holder
			// of its own layout. The block row reuses the single recCircleView and keeps no
			// holder, because nothing below touches it.
			if (convertView == null) {
				holder = new ViewHolder();
				switch (viewType) {
				case TEXT_PHOTO:
					convertView = LayoutInflater.from(mMenuActivity).inflate(
							R.layout.index_news_item, parent, false);
					holder.subject = (TextView) convertView
							.findViewById(R.id.subject_textview);
					holder.photo = (ImageView) convertView
							.findViewById(R.id.photo_imageView);
					holder.photoNumb = (TextView) convertView
							.findViewById(R.id.picNub);
					holder.forum_text = (TextView) convertView
							.findViewById(R.id.forum_text);
					holder.hot = (ImageView) convertView
							.findViewById(R.id.leftTopIcon);
					holder.replies = (TextView) convertView
							.findViewById(R.id.replies);
					holder.tag_logo = (ImageView) convertView
							.findViewById(R.id.tag_logo);
					holder.outView = (RelativeLayout) convertView
							.findViewById(R.id.out_relativelayout);
					convertView.setTag(holder);
					break;
				case TEXT_THREE_PHOTO:
					convertView = LayoutInflater.from(mMenuActivity).inflate(
							R.layout.index_photo_item, parent, false);
					holder.subject = (TextView) convertView
							.findViewById(R.id.subject);
					holder.replies = (TextView) convertView
							.findViewById(R.id.replies);
					holder.imageView1 = (ImageView) convertView
							.findViewById(R.id.imageView1);
					holder.imageView2 = (ImageView) convertView
							.findViewById(R.id.imageView2);
					holder.imageView3 = (ImageView) convertView
							.findViewById(R.id.imageView3);
					holder.hot = (ImageView) convertView
							.findViewById(R.id.leftTopIcon);
					holder.outView = (RelativeLayout) convertView
							.findViewById(R.id.out_relativelayout);
					convertView.setTag(holder);
					break;
				case REC_CIRCLE:
					convertView = recCircleView;
					break;
				}
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			switch (viewType) {
			case TEXT_PHOTO: {
				// A resource id of 0 clears the icon until the loader delivers it.
				loadImage(adapterData.getIcon_url(), position, holder.hot, 0);
				holder.subject.setText(adapterData.getSubject());
				holder.forum_text.setText(adapterData.getForum_name());
				String fileName = FileUtil.getFileFullNameByUrl(adapterData
						.getPic_url());

				mImageLoader.setESystime();
				holder.photo.setTag(Integer.valueOf(position));

				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(position);
				holder_img.setImageUrl(adapterData.getPic_url());
				holder_img.setImageName(fileName);
				holder.photo.setImageResource(R.drawable.shouye_default_picture);
				holder_img.setImageView(holder.photo);

				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});

				// The picture count label shows only when a thread has more than one picture. For
				// example, 3 reads "3图".
				if (adapterData.getPic_num() > 1) {
					holder.photoNumb.setVisibility(View.VISIBLE);
					holder.photoNumb.setText(adapterData.getPic_num() + "图");
				} else {
					holder.photoNumb.setVisibility(View.GONE);
					holder.photoNumb.setText("");
				}
				if (adapterData.isIs_read()) {
					holder.subject.setTextColor(getResources().getColor(
							R.color.subject_read));
				} else {
					holder.subject.setTextColor(getResources().getColor(
							R.color.subject_unread));
				}
				holder.replies.setText("回帖:" + adapterData.getReplies());
				// The category picks the badge. 0 shows replies and the forum name; 1, 2 and 3
				// hide replies and show a badge with the forum name; 5 and 6 show a badge and hide
				// the forum name. Other values keep the visibility left over from a recycled row.
				int t = Integer.valueOf(adapterData.getCategory());

				switch (t) {
				case 0:
					holder.replies.setVisibility(View.VISIBLE);
					holder.tag_logo.setVisibility(View.GONE);
					holder.forum_text.setVisibility(View.VISIBLE);
					holder.forum_text.setText(adapterData.getForum_name());
					break;
				case 1:
					holder.replies.setVisibility(View.GONE);

					holder.tag_logo.setVisibility(View.VISIBLE);
					holder.tag_logo.setImageResource(R.drawable.news_tag_theme);

					holder.forum_text.setVisibility(View.VISIBLE);
					holder.forum_text.setText(adapterData.getForum_name());

					break;
				case 2:
					holder.replies.setVisibility(View.GONE);

					holder.tag_logo.setVisibility(View.VISIBLE);
					holder.tag_logo.setImageResource(R.drawable.news_tag_vote);

					holder.forum_text.setVisibility(View.VISIBLE);
					holder.forum_text.setText(adapterData.getForum_name());

					break;
				case 3:
					holder.replies.setVisibility(View.GONE);

					holder.tag_logo.setVisibility(View.VISIBLE);
					holder.tag_logo.setImageResource(R.drawable.news_tag_pk);

					holder.forum_text.setVisibility(View.VISIBLE);
					holder.forum_text.setText(adapterData.getForum_name());

					break;

				case 5:
					holder.replies.setVisibility(View.GONE);

					holder.tag_logo.setVisibility(View.VISIBLE);
					holder.tag_logo.setImageResource(R.drawable.news_tag_adv);

					holder.forum_text.setVisibility(View.GONE);
					break;

				case 6:
					holder.replies.setVisibility(View.GONE);

					holder.tag_logo.setVisibility(View.VISIBLE);
					holder.tag_logo
							.setImageResource(R.drawable.news_tag_interest);

					holder.forum_text.setVisibility(View.GONE);
					break;

				default:
					break;
				}

				// OnSingleClickListener's doOnClick is used for the tap. It records the tid as
				// read, logs a statistic code chosen by category, and then opens the thread.
				holder.outView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						switch (t) {

						case 1:
							statistics.content = "200201";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							break;
						case 3:
							statistics.content = "200202";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							break;
						case 2:
							statistics.content = "200203";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							break;
						case 5:
							statistics.content = "200303";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							break;
						case 6:
							statistics.content = "200304";
							LoadData.getInstance().statisticsDate(statistics,
									false);
							break;

						default:
							break;
						}

						// Category 1 opens the board list through goToThreadDetail with interest
						// 1, and 0, 2 and 3 open the thread. Any other category is marked read
						// here and its URL opens through WebviewLoadUtil.
						if (adapterData.getCategory() == 0) {
							goToThreadDetail(adapterData, 0);
						} else if (adapterData.getCategory() == 1) {
							goToThreadDetail(adapterData, 1);
						} else if (adapterData.getCategory() == 2) {
							goToThreadDetail(adapterData, 0);
						} else if (adapterData.getCategory() == 3) {
							goToThreadDetail(adapterData, 0);
						} else {
							adapterData.setIs_read(true);
							WebviewLoadUtil.addWebviewLoadJS(getActivity(),
									adapterData.getUrl());
						}

					}

				});
				break;
			}
			case TEXT_THREE_PHOTO: {
				// Each of the three pictures goes through loadImage, so an empty URL leaves that
				// slot blank instead of showing the default picture.
				loadImage(adapterData.getIcon_url(), position, holder.hot, 0);
				loadImage(adapterData.getPic_url(), position,
						holder.imageView1,
						R.drawable.shouye_default_picture);
				loadImage(adapterData.getPic_url2(), position,
						holder.imageView2,
						R.drawable.shouye_default_picture);
				loadImage(adapterData.getPic_url3(), position,
						holder.imageView3,
						R.drawable.shouye_default_picture);
				if (adapterData.isIs_read()) {
					holder.subject.setTextColor(getResources().getColor(
							R.color.subject_read));
				} else {
					holder.subject.setTextColor(getResources().getColor(
							R.color.subject_unread));
				}
				holder.subject.setText(adapterData.getSubject());
				holder.replies.setText("回帖:" + adapterData.getReplies());

				holder.outView.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View v) {
						insertReadDao(adapterData.getTid());
						goToThreadDetail(adapterData, 0);
					}
				});
				break;
			}
			}
			return convertView;
		}

		/**
		 * Which fields are set depends on the layout. Three-picture rows leave photo, photoNumb,
		 * forum_text and tag_logo null.
		 */
		class ViewHolder {

			public TextView subject;
			public ImageView photo;
			public TextView photoNumb;
			public TextView forum_text;
			public ImageView hot;
			public TextView replies;
			public ImageView imageView1;
			public ImageView imageView2;
			public ImageView imageView3;
			public ImageView tag_logo;
			public RelativeLayout outView;

		}
	}

	/**
	 * Loads the next page when the last row comes into view. It also pauses the banner while the
	 * user drags the list and resumes it when scrolling stops.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemid = mListView.getLastVisiblePosition(); // 获取当前屏幕最后Item的ID

			// totalItemCount includes the header and footer rows. For example, with 20 rows the
			// load starts when position 19 is visible, more threads exist than are held, and no
			// load-more is pending.
			if (lastItemid + 1 == totalItemCount && totalItemCount > 0
					&& totalCount > mForumIndexList.size()
					&& loadmorefinish) {
				// Because loadmorefinish is true, any task still running is a header refresh or a
				// footer retry. Its cleanup happens here, since a cancelled task skips
				// onPostExecute.
				if (mForumIndexTask != null
						&& mForumIndexTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (mForumIndexTask.headerOrFooter) {
						forumPullToRefreshView.onHeaderRefreshComplete();
					} else {
						if (mListView.getFooterViewsCount() > 0) {
							mListView.removeFooterView(footer);
						}
						loadmorefinish = true;
					}
					mForumIndexTask.cancel(true);
				}
				mForumIndexTask = new ForumIndexTask(false, false);
				mForumIndexTask.execute(mPage);
			}
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 停止滚动实现轮播
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				myBanner.stopAutoScroll();
			}
			// 滚动结束开启轮播
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				myBanner.startAutoScroll();
			}
		}

	}

	/**
	 * total_count from the latest list response, compared by the scroll listener against
	 * mForumIndexList's size.
	 */
	private long totalCount = 0;
	private int index = 0;

	private List<CircleBBsItemResponseData> circleList = new ArrayList<CircleBBsItemResponseData>();
	private List<NewsAdvData> advList = new ArrayList<NewsAdvData>();
	private boolean isFirst = true;// true为第一次加载。可跳过某些方法，false为不是第一次
	private boolean isAddHeaderView = false;// 记录头部是否已经添加

	/**
	 * The next page a load-more requests. GetBoardTask resets it to 2 after page 1 is shown, and
	 * each successful load-more adds 1.
	 */
	private int mPage = 1;
	/**
	 * False only while a fresh load-more is running; this stops the scroll listener from stacking
	 * requests.
	 */
	private boolean loadmorefinish = true;
	private List<Object> bannerData = null;
	@Override
	public void click(int position, List<Object> imageList) {
		if (imageList != null) {
			if (imageList.get(position) != null) {
				try {
					BannerBean bannerBean = (BannerBean) imageList
							.get(position);
					statistics.content = "200200_" + position;
					LoadData.getInstance().statisticsDate(statistics, false);
					WebviewLoadUtil.addWebviewLoadJS(getActivity(),bannerBean.getUrl());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 初始化推荐热门圈
	private void initRecData() {
		// Fills circleList from the recom_board_forum array. An entry that fails to parse is still
		// added with whatever fields were set, and a missing file or malformed JSON leaves the
		// list as it was.
		try {
			String jsonStr = readFile("json.txt");
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject != null && jsonObject.has("recom_board_forum")) {
				circleList.clear();
				JSONArray jsonArr = jsonObject.getJSONArray("recom_board_forum");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonChildObj = jsonArr.getJSONObject(i);
					CircleBBsItemResponseData circle = new CircleBBsItemResponseData();
					try {
						DataParser
								.parseJSONObject(jsonChildObj, circle);
					} catch (Exception e) {
						e.printStackTrace();
					}
					circleList.add(circle);
				}

				circleHotAdapter.setList(circleList);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The nested list is made tall enough for every row at 60 dp each, so it never scrolls
		// inside the feed. For example, 3 circles give 180 dp converted to pixels.
		int height = circleHotAdapter.getCount()
				* DensityUtil.dp2px(mMenuActivity, 60);

		android.widget.LinearLayout.LayoutParams pa = (android.widget.LinearLayout.LayoutParams) circleListView
				.getLayoutParams();
		pa.height = height;

		// The "more" link shows only when there are at least two circles.
		if (circleHotAdapter.getCount() <= 1) {
			recMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads a bundled config text through CommonUtil; an IOException passes to the caller.
	 */
	public String readFile(String fileName) throws IOException {
		return CommonUtil.getConfigTxt(mMenuActivity, fileName);
	}

	/**
	 * @param data
	 * @param interest
	 *            0打开帖子详情,其他打开生活馆帖子列表
	 */
	private void goToThreadDetail(ForumIndexResponseData data, int interest) {
		// Marks the thread read at once so that the row turns to the read color on the next
		// redraw.
		data.setIs_read(true);
		statistics.content = "200105_" + tag_id;
		LoadData.getInstance().statisticsDate(statistics, false);
		Intent intent;
		if (interest == 0) {
			intent = new Intent();
			boolean novFlag = ((BaseFragmentActivity) mMenuActivity)
					.isNovelFids(Long.valueOf(data.getFid()), data.getCityname());
			if (novFlag) {
				intent.setClass(mMenuActivity, NovelDetailPreviewActivity.class);
				intent.putExtra("tid", Long.parseLong(data.getTid()));
				intent.putExtra("puid", data.getAuthor_id());
				intent.putExtra("fid", Long.valueOf(data.getFid()));
				intent.putExtra("cname", data.getCityname());
			} else {
				intent.setClass(mMenuActivity, ThreadDetailActivity.class);
				intent.putExtra("tid", Long.parseLong(data.getTid()));
				// Reopening the thread that was opened last passes the saved page. Any other
				// thread becomes the new remembered tid and opens without a page. A non-numeric
				// tid or fid throws NumberFormatException.
				if (Long.parseLong(data.getTid()) == tid) {
					int page = mApplication.mAppContent.getSaveThreadPage();
					intent.putExtra("page", page);
				} else {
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

		// A logged-out user, meaning a user id of 0, starts the screen for result with request
		// code 118. It is started on the activity, so the result goes to the host rather than to
		// this fragment.
		if (mApplication.mAppContent.getUserId() != 0) {
			((Activity) mMenuActivity).startActivity(intent);
		} else {
			((Activity) mMenuActivity).startActivityForResult(intent, 118);
		}
		
		((MenuFragmentActivity) mMenuActivity).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
		// Sends two counting events with the same event id and different labels.
		StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块", "pass", 1);
		StatService.onEvent(mMenuActivity, "APP5_首页-帖子页卡区块", "eventLabel", 1);
	}

	/**
	 * Keeps only the entries that have adv_img, subject and show_url. Entries are appended to
	 * advList without clearing it, and onCreateView reaches this only on the first build.
	 */
	private void initAdvData() {
		try {
			String jsonStr = readFile("json.txt");
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject != null && jsonObject.has("news_adv_list")) {
				JSONArray jsonArr = jsonObject.getJSONArray("news_adv_list");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonChildObj = jsonArr.getJSONObject(i);
					if (jsonChildObj != null && jsonChildObj.has("adv_img")
							&& jsonChildObj.has("subject")
							&& jsonChildObj.has("show_url")) {
						NewsAdvData data = new NewsAdvData();
						data.setAdv_img(jsonChildObj.getString("adv_img"));
						data.setShow_url(jsonChildObj.getString("show_url"));
						data.setSubject(jsonChildObj.getString("subject"));
						advList.add(data);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the tid with the current time into the read table that ForumIndexTask checks through
	 * queryCountByTid. A database error is only printed.
	 */
	private void insertReadDao(String tid) {
		try {
			IndexReadDao dao = new IndexReadDao(
					mApplication.getDatabaseHelper());
			ForumIndexResponseData daoData = new ForumIndexResponseData();
			daoData.setTid(tid);
			daoData.setReadTime(System.currentTimeMillis());
			dao.createIfNotExists(daoData);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs after a successful header refresh. It fetches up to five stuck threads of a board
	 * picked by city for the banner, then shows the held ForumIndexResponseData as the new list
	 * contents.
	 */
	private class GetBoardTask extends
			AsyncTask<Integer, Void, GetBoardListResponseData> {
		private ForumIndexResponseData hForumIndex;

		public GetBoardTask(ForumIndexResponseData data) {
			hForumIndex = data;
		}

		@Override
		protected GetBoardListResponseData doInBackground(Integer... params) {
			GetBoardListRequestData requestData = new GetBoardListRequestData();
			requestData.setPage(1);
			requestData.setPerPage(5);
			requestData.setStick(1);
			String currentCity1 = mApplication.mAppContent.getCityName();
			
			// The board id depends on the current city name, and any unlisted city falls through
			// to the last id.
			if ("taizhou".equals(currentCity1)) {
				requestData.setBid("36521426661720768");
			} else if ("jiaxing".equals(currentCity1)) {
				requestData.setBid("905000159058");
			} else if ("fz".equals(currentCity1)) {
				requestData.setBid("16451426661628155");
			} else if ("chongqing".equals(currentCity1)){
				requestData.setBid("49741369814225903");
			}else
				requestData.setBid("48651425449373960");

			ApiAccessor accessor = new ApiAccessor(getActivity());
			GetBoardListResponseData boardList = (GetBoardListResponseData) accessor
					.execute(requestData);
			// A failed request or an empty board becomes null. The banner is then left untouched,
			// but the list is still replaced.
			if (boardList != null && boardList.getTotal_count() > 0) {
			} else {
				boardList = null;
			}
			return boardList;
		}

		@Override
		protected void onPostExecute(GetBoardListResponseData bResult) {
			// An empty thread list shows the no-content image.
			if (hForumIndex.getThread_list() != null) {
				if (hForumIndex.getThread_list().size() == 0) {
					noContentImageView.setVisibility(View.VISIBLE);
				}
			}
			indexTotalCount = hForumIndex.getTotal_count();
			mForumIndexList.clear();
			// Page 1 has just been shown, so the next load-more asks for page 2.
			mPage = 1;
			mPage++;
			mForumIndexList.addAll(hForumIndex.getThread_list());
			if (mListView.getFooterViewsCount() > 0) {
				mListView.removeFooterView(footer);
			}
			loadmorefinish = true;
			listPage = 1;
			// Refresh timing follows only the unfiltered feed. It starts from the first thread's
			// created_at, or is cancelled when there is no thread or no time.
			if (selecedFid == -1) {
				if (mForumIndexList == null || mForumIndexList.size() <= 0
						|| mForumIndexList.get(0).getCreated_at() == null
						|| mForumIndexList.get(0).getCreated_at().length() <= 0) {
					((MenuFragmentActivity) mMenuActivity)
							.cancelRefreshTiming();
				} else {
					refreshTime = mForumIndexList.get(0).getCreated_at();
					((MenuFragmentActivity) mMenuActivity)
							.beginRefreshTiming(refreshTime);
				}
			}

			listPage++;
			// The header with the banner is added only once, on the first banner response, so the
			// feed has no banner header until a board request succeeds.
			if (bResult != null) {
				if(!isAddHeaderView){
					mListView.addHeaderView(headerView, null, false);// 添加顶部的导航图片和分类
					isAddHeaderView = true;
				}
				//轮播图数据
				bannerData = getBoardResultData(bResult);
				if (bannerData != null && bannerData.size() > 0) {
					myBanner.setImgData((List) bannerData);
					myBanner.setInterval(8000);
					myBanner.setBannerListener(NewsFragment.this);
					myBanner.setVisibility(View.VISIBLE);
				} else {
					myBanner.setVisibility(View.GONE);
				}

			}

			// Same first-time footer handling as in ForumIndexTask, so that a later load-more can
			// attach the footer.
			if (mForumIndexAdapter == null) {
				mForumIndexAdapter = new ForumIndexAdapter(mForumIndexList);
				mListView.addFooterView(footer);
				mListView.setAdapter(mForumIndexAdapter);
				mListView.removeFooterView(footer);
			} else {
				mForumIndexAdapter.notifyDataSetChanged();
			}

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String ly_time = sdf.format(new Date());
			// Closes the header refresh with the current time, whether or not banner data arrived.
			forumPullToRefreshView.onHeaderRefreshComplete("更新于:" + ly_time);
		}

	}

	// 获取轮播图
	private List<Object> getBoardResultData(GetBoardListResponseData result) {
		// Builds one BannerBean per board thread, with the picture URL rewritten to the 480x180
		// form. An exception stops the loop and returns the beans built so far.
		List<Object> resultData = new ArrayList<Object>();
		try {
			List<GetBoardListResponseData.BoardThreadList> boardListTemp = result.getBoard_thread_list();
			for (int i = 0; i < boardListTemp.size(); i++) {
				BannerBean b = new BannerBean();
				b.setImageurl(To480_180Pic(boardListTemp.get(i).getFirst_pic_url()));
				b.setUrl(boardListTemp.get(i).getShow_url());
				b.setSubject(boardListTemp.get(i).getSubject());
				resultData.add(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultData;
	}

	private String To480_180Pic(String picUrl) {
		// Returns "" unchanged. Otherwise it rewrites two size path segments to the m480x180 one.
		// replaceAll reads its first argument as a regular expression, so each dot matches any
		// character.
		String result = picUrl;
		if (!"".equals(picUrl)) {
			result = result.replaceAll("att3.images.example/120x120",
					"att3.images.example/m480x180");
			result = result.replaceAll("att3.images.example/no",
					"att3.images.example/m480x180");
		}

		return result;
	}
}
