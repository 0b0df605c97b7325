/*
 * Shows a paged, pull-to-refresh list of activity posts for the current city and opens a post's
 * page or detail screen when a row is tapped. onCreateView inflates and wires the view only once,
 * then fills the city-to-board-id map from json.txt or a built-in table. A header pull, scrolling
 * to the bottom, and the footer's retry text each cancel any running GetActivityListTask and start
 * a new one. The task requests one page in the background, then replaces or extends
 * mWonderfulActivityList, which the adapter renders. The fragment and its inner classes share
 * mPage, loadmorefinish, totalCount and the footer view.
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
import android.util.Log;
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

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.ThreadDetailWebActivity;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHotForumImgListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData.HotEditForum;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFragment extends BaseFragment {
	private static final String TAG = "ActivityFragment";
	private View mView;
	private ListView mList;
	private LinearLayout mReturnNoData = null;
	private WonderfulActivityListAdpter mAdapter;
	private List<HotEditForum> mWonderfulActivityList;
	private MenuFragmentActivity mActivityFragment = null;
	private ElrimexApplication mApplication;
	private OnlyHeadPullToRefreshView mPullToRefreshView;
	private int mPage = 1;
	private int mPageSize = 10;
	private long mTotal = -1;
	private HashMap<String, String> mCityActivityBid = new HashMap<String, String>();
	private View footer;
	private ImageLoader mImageLoader;
	private RelativeLayout reLyt;
	private TextView textview;
	private LinearLayout lineLyt;
	private boolean loadmorefinish = true;
	private long totalCount = 0;
	private int screenWidth;
	private GetActivityListTask task;

	public static ActivityFragment newInstance(int num) {
		ActivityFragment activityFragment = new ActivityFragment();
		return activityFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MenuFragmentActivity, or this cast throws ClassCastException; its
		// readFile, isNovelFids and window manager are used later.
		mActivityFragment = (MenuFragmentActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
		mImageLoader = new ImageLoader(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setCityActivityBid();

		// mView is kept across view recreations, so the list, its data and its listeners are built
		// only once per fragment instance.
		if (mView == null) {
			mView = inflater.inflate(R.layout.wonderfulactivity_layout, null);
			initFootView(inflater);
			findViewsById(mView);
			initView();
			setListeners();
		}

		// 设置是否刷新
		if (mApplication.mAppContent.isRefreshActivity() || mWonderfulActivityList.size() == 0) {
			// The flag is cleared first so that onResume, which checks the same flag, does not
			// start the header refresh a second time.
			mApplication.mAppContent.setRefreshActivity(false);
			mReturnNoData.setVisibility(View.GONE);
			mPullToRefreshView.headerRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
		}

		// The reused mView may still be attached to the container from a previous onCreateView;
		// returning a view that already has a parent would make the framework throw
		// IllegalStateException when it adds it again.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	/**
	 * The footer holds a retry text and a loading layout. A failed load-more leaves the footer
	 * attached with the retry text visible.
	 */
	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);

		textview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				// A cancelled AsyncTask never reaches onPostExecute, so a running header refresh
				// must have its header closed here or it would stay in the refreshing state.
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					if (task.headerOrFooter) {
						mPullToRefreshView.onHeaderRefreshComplete();
					}
					task.cancel(true);
				}
				// loadFailTag is true so onPreExecute does not add the footer a second time. mPage
				// was not advanced by the failed load, so the same page is requested again.
				task = new GetActivityListTask(false, true);
				task.execute(mPage);
			}
		});
	}

	@Override
	public void onResume() {
		mImageLoader.setESystime();
		super.onResume();

		// 设置是否刷新
		if (mApplication.mAppContent.isRefreshActivity()) {
			mApplication.mAppContent.setRefreshActivity(false);
			mReturnNoData.setVisibility(View.GONE);
			mPullToRefreshView.headerRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void findViewsById(View view) {
		mPullToRefreshView = (OnlyHeadPullToRefreshView) view.findViewById(R.id.activity_pullToRefreshView);
		mList = (ListView) view.findViewById(R.id.activity_list);
		mReturnNoData = (LinearLayout) view.findViewById(R.id.activity_no);
	}

	/**
	 * Fills the map only while it is empty, so later view recreations reuse it. The file is
	 * expected to hold an "active_bid" array of objects with "cityname" and "bid"; a repeated
	 * cityname keeps the last bid. Any parse error is printed. If an error comes after some
	 * entries were added, those entries remain and the built-in table below is skipped.
	 */
	public void setCityActivityBid() {
		if (mCityActivityBid.isEmpty()) {
			try {
				String jsonStr = mActivityFragment.readFile("json.txt");
				if (!"".equals(jsonStr)) {
					JSONObject jsonObject = new JSONObject(jsonStr);
					JSONArray jsonArray = jsonObject.getJSONArray("active_bid");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							mCityActivityBid.put(object.getString("cityname"), object.getString("bid"));

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Built-in city-to-bid table, used only when the file gave no entries.
			if (mCityActivityBid.isEmpty()) {
				mCityActivityBid.put("hangzhou", "49721401419798595");
				mCityActivityBid.put("fuzhou", "48791401419743824");
				mCityActivityBid.put("jiaxing", "48801401419912517");
				mCityActivityBid.put("xiaoshan", "16361401419944292");
				mCityActivityBid.put("linan", "48811401420037595");
				mCityActivityBid.put("taizhou", "36391401419855243");
				mCityActivityBid.put("quzhou", "49731401420011200");
				mCityActivityBid.put("shaoxing", "49771401420583219");
				mCityActivityBid.put("jinhua", "16351401419861877");
				mCityActivityBid.put("ningbo", "36421401421276957");
				mCityActivityBid.put("quanzhou", "48901401430141142");
				mCityActivityBid.put("huzhou", "48911401430300440");
				mCityActivityBid.put("chongqing", "49991401429077942");
			}
		}
	}

	/**
	 * The screen width stored here is used by the adapter to size each row's image.
	 */
	public void initView() {
		//获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		mActivityFragment.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		initGesture(mList);
		mWonderfulActivityList = new ArrayList<HotEditForum>();
		// 顶部刷新
		mPullToRefreshView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
				// When the running task was a load-more, its footer is removed and loadmorefinish
				// is reset here, because cancelling it skips the onPostExecute that would normally
				// do both.
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					if (task.headerOrFooter) {
						mPullToRefreshView.onHeaderRefreshComplete();
					} else {
						if (mList.getFooterViewsCount() > 0) {
							mList.removeFooterView(footer);
						}
						loadmorefinish = true;
					}
					task.cancel(true);
				}
				task = new GetActivityListTask(true, false);
				// A header refresh always requests page 1; onPostExecute then clears the list
				// before adding the result.
				task.execute(1);
			}

		});

		mAdapter = new WonderfulActivityListAdpter(mActivityFragment, mWonderfulActivityList);
		// The footer is added before setAdapter and removed right after, so the ListView wraps the
		// adapter in a way that allows footers to be added and removed later. Older Android
		// versions only allow addFooterView after setAdapter if a footer was present when the
		// adapter was set.
		mList.addFooterView(footer);
		mList.setAdapter(mAdapter);
		mList.removeFooterView(footer);
	}

	public void setListeners() {
		mList.setOnScrollListener(new ScrollListener());
	}

	private int midu;
	private int mLastMotionY2;

	private void initGesture(ListView mList) {
		// 46dp converted to pixels for the current screen density.
		midu = DensityUtil.dp2px(mActivityFragment, 46);

		// Records the raw Y of the first move event of a drag and clears it on up or cancel.
		// Returning false lets the ListView still handle scrolling and clicks.
		mList.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int y = (int) event.getRawY();

				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						mLastMotionY2 = 0;
					case MotionEvent.ACTION_CANCEL:
						mLastMotionY2 = 0;
						break;
					case MotionEvent.ACTION_MOVE:
						if (mLastMotionY2 == 0) {
							mLastMotionY2 = (int) event.getRawY();
						}
						int deltaY = y - mLastMotionY2;
						break;
					default:
						break;
				}
				return false;
			}
		});
	}

	// 滑动状态监听器
	private final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Runs only when the last row, counting the footer if it is attached, is visible.
			// Example: with totalCount 25, 20 rows loaded and loadmorefinish true, the page in
			// mPage is requested. totalCount is 0 until the first successful response, so no
			// load-more can start before that.
			int lastItemid = mList.getLastVisiblePosition();
			if ((lastItemid + 1) == totalItemCount) {
				if (totalItemCount > 0) {
					if (totalCount > mWonderfulActivityList.size() && loadmorefinish) {
						if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
							if (task.headerOrFooter) {
								mPullToRefreshView.onHeaderRefreshComplete();
							} else {
								if (mList.getFooterViewsCount() > 0) {
									mList.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							task.cancel(true);
						}
						task = new GetActivityListTask(false, false);
						task.execute(mPage);
					}
				}
			}
		}
	}

	/**
	 * headerOrFooter true means a pull-to-refresh of page 1 that replaces the list; false means
	 * loading the next page. loadFailTag marks a retry started from the footer's retry text.
	 */
	class GetActivityListTask extends AsyncTask<Integer, Void, List<HotEditForum>> {
		private boolean headerOrFooter;
		private boolean loadFailTag;

		public GetActivityListTask(boolean headerOrFooter, boolean tag) {
			this.headerOrFooter = headerOrFooter;
			this.loadFailTag = tag;
		};

		protected void onPreExecute() {
			// Only a plain load-more attaches the footer and sets loadmorefinish to false, which
			// stops further scroll triggers. If the load fails, the flag stays false, so only the
			// footer's retry text can restart loading.
			if (!headerOrFooter && !loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mList.addFooterView(footer);
			}
		};

		@Override
		protected List<HotEditForum> doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(mActivityFragment);
			GetHotForumImgListRequestData requestData = new GetHotForumImgListRequestData();
			requestData.setPage(params[0]);
			requestData.setPerPage(mPageSize);
			requestData.setStick(1);
			// The bid comes from the map entry for the app's current city name. A missing city, an
			// empty value or an empty map all fall back to the default bid.
			if (mCityActivityBid.isEmpty()) {
				requestData.setBid("48821401420312763");
			} else if (mCityActivityBid.get(mApplication.mAppContent.getCityName()) == null
					|| "".equals(mCityActivityBid.get(mApplication.mAppContent.getCityName()))) {
				requestData.setBid("48821401420312763");
			} else {
				requestData.setBid(mCityActivityBid.get(mApplication.mAppContent.getCityName()));
			}

			GetHotForumImgListResponseData responseData = (GetHotForumImgListResponseData) jsonAccessor
					.execute(requestData);

			if (null != responseData) {
				// Both totals come from the same response. mTotal stays -1 until the first
				// success, and onPostExecute uses -1 to skip the end-of-list check.
				mTotal = responseData.getTotal_count();
				totalCount = responseData.getTotal_count();
				return responseData.getReturnList();
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<HotEditForum> result) {
			super.onPostExecute(result);
			// A null result means the request gave no response; the list and mPage are left
			// unchanged.
			if (result != null) {
				if (headerOrFooter) {
					mWonderfulActivityList.clear();
				}
				mWonderfulActivityList.addAll(result);
				mAdapter.notifyDataSetChanged();

				// After a header refresh, mPage is set to 1 and then incremented to 2, so the next
				// load-more asks for page 2. After a load-more of page 3, mPage becomes 4.
				if (headerOrFooter) {
					mPage = 1;
				}
				mPage++;
				if (mList.getFooterViewsCount() > 0) {
					mList.removeFooterView(footer);
				}
				loadmorefinish = true;
			} else {
				// A failed load-more keeps the footer and switches it from the loading layout to
				// the retry text.
				if (!headerOrFooter) {
					textview.setVisibility(View.VISIBLE);
					lineLyt.setVisibility(View.GONE);
				}
			}
			if (mWonderfulActivityList.size() <= 0) {
				mReturnNoData.setVisibility(View.VISIBLE);
			} else {
				mReturnNoData.setVisibility(View.GONE);
			}

			// The header closes with an "updated at" label and the current local time.
			if (headerOrFooter) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期格式
				String ly_time = sdf.format(new Date());
				mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ly_time);
			}
			if (result != null) {
				// setMessage receives true once every item is loaded. Example: a total of 25 with
				// 25 rows gives true; 20 rows gives false.
				if (mTotal != -1 && mWonderfulActivityList.size() >= mTotal) {
					mPullToRefreshView.setMessage(true);
				} else {
					mPullToRefreshView.setMessage(false);
				}
			}
		}

	}

	/**
	 * 列表数据适配器
	 */
	public class WonderfulActivityListAdpter extends BaseAdapter {
		private Context context;
		/**
		 * This is the same list object the fragment fills, so notifyDataSetChanged is enough to
		 * show new rows.
		 */
		private List<HotEditForum> mWonderfulActivityList;

		public WonderfulActivityListAdpter(Context mContext, List<HotEditForum> mWonderfulActivityList) {
			context = mContext;
			this.mWonderfulActivityList = mWonderfulActivityList;
		}

		@Override
		public int getCount() {
			return mWonderfulActivityList.size();
		}

		@Override
		public Object getItem(int position) {
			return mWonderfulActivityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			final int mPosition = position;
			// A new row caches its child views in a ViewHolder stored as the view's tag. The image
			// height is fixed once per new row at a 600:280 ratio of the width left after a 10dp
			// margin on each side. Example: a 1080px screen at density 3 gives a width of 1020 and
			// a height of 1020*280/600 = 476.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mActivityFragment).inflate(R.layout.wonderfulactivity_item, null);
				convertView.setTag(viewHolder);
				viewHolder.activity_name = (TextView) convertView.findViewById(R.id.activity_name);
				viewHolder.activity_layout = (LinearLayout) convertView.findViewById(R.id.activity_layout);
				viewHolder.activity_date = (TextView) convertView.findViewById(R.id.activity_date);
				viewHolder.activity_content = (TextView) convertView.findViewById(R.id.activity_content);
				viewHolder.activity_img = (ImageView) convertView.findViewById(R.id.activity_img);
				viewHolder.activity_addnum = (TextView) convertView.findViewById(R.id.activity_addnum);
				viewHolder.activity_addbutton = (TextView) convertView.findViewById(R.id.activity_addbutton);

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.activity_img.getLayoutParams();
				int mWidth = screenWidth - DensityUtil.dp2px(mActivityFragment, 10) * 2;
				params.height = (mWidth * 280 / 600);
				viewHolder.activity_img.setLayoutParams(params);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.activity_name.setText(mWonderfulActivityList.get(position).getSubject());
			String timeAndDes = mWonderfulActivityList.get(position).getContent();
			String time = "";
			// The text inside the first 【…】 pair becomes the time, and that bracketed text (every
			// occurrence of it) is removed from the description. Example: "【Sat 9am】Run club"
			// gives time "Sat 9am" and description "Run club". Without a valid pair, the time is
			// empty and the date label shows only its prefix.
			if (timeAndDes.indexOf("【") != -1 && timeAndDes.indexOf("】") != -1
					&& timeAndDes.indexOf("】") >= timeAndDes.indexOf("【")) {
				time = timeAndDes.substring(timeAndDes.indexOf("【"), timeAndDes.indexOf("】") + 1);
				timeAndDes = timeAndDes.replace(time, "");
				time = time.substring(1, time.length() - 1);
			}
			StringBuffer dateTime = new StringBuffer();
			dateTime.append("活动时间：");
			dateTime.append(time);
			viewHolder.activity_date.setText(dateTime);
			// The description view is hidden when nothing but whitespace remains after the time is
			// removed.
			if ("".equals(timeAndDes.trim())) {
				viewHolder.activity_content.setVisibility(View.GONE);
			} else {
				viewHolder.activity_content.setVisibility(View.VISIBLE);
			}
			viewHolder.activity_content.setText(timeAndDes.trim());
			viewHolder.activity_img.setTag(position);
			viewHolder.activity_img.setScaleType(ImageView.ScaleType.FIT_XY);
			// The placeholder is set first so a recycled row does not show the previous row's
			// picture while the new one loads.
			viewHolder.activity_img.setImageResource(R.drawable.default_load_img);
			mImageLoader.setESystime();
			viewHolder.activity_img.setTag(position);
			// An image is requested only when the first picture URL is non-empty. On success the
			// bitmap is center-cropped; on a null bitmap the placeholder stays stretched with
			// FIT_XY.
			if (mWonderfulActivityList.get(position).getFirst_pic_url().length() > 0) {
				String fileName = FileUtil.getFileFullNameByUrl(mWonderfulActivityList.get(position).getFirst_pic_url());
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(position);
				holder_img.setImageUrl(mWonderfulActivityList.get(position).getFirst_pic_url());
				holder_img.setImageName(fileName);
				holder_img.setImageView(viewHolder.activity_img);
				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {

					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						}
					}
				});
			}

			String thread = mWonderfulActivityList.get(position).getThread();
			// Resetting to "0" before parsing keeps a recycled row from showing the previous row's
			// count.
			viewHolder.activity_addnum.setText("0");
			try {
				// The thread field is a JSON string. If it fails to parse or "views" is empty, the
				// count view shows the layout's "0".
				JSONObject jsonAddNum = new JSONObject(thread);
				String addNum = jsonAddNum.getString("views");
				if (addNum != null && !"".equals(addNum)) {
					viewHolder.activity_addnum.setText(addNum);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Two statistics events are logged on ACTION_DOWN. Returning false leaves the button's
			// own click handling untouched.
			viewHolder.activity_addbutton.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						StatService.onEvent(mActivityFragment, "APP5_精彩活动-我要参加", "pass", 1);
						StatService.onEvent(mActivityFragment, "APP5_精彩活动-我要参加", "eventLabel", 1);
					}
					return false;
				}
			});
			viewHolder.activity_layout.setOnClickListener(new OnSingleClickListener() {

				@Override
				public void doOnClick(View v) {
					// When a footer is attached and the position equals the list size, only a log
					// line is written. Otherwise a statistics event is logged and the post opens.
					if (mList.getFooterViewsCount() > 0 && mPosition == mWonderfulActivityList.size()) {
						Log.e("mWonderfulActivityList.size()", mWonderfulActivityList.size() + "");
					} else {
						StatService.onEvent(mActivityFragment, "APP5_单个活动页卡区块", "pass", 1);
						StatService.onEvent(mActivityFragment, "APP5_单个活动页卡区块", "eventLabel", 1);
						// A non-empty show_url is opened through WebviewLoadUtil. Without one, the
						// host's isNovelFids check chooses between the web and native thread
						// detail screens.
						if (!TextUtils.isEmpty(mWonderfulActivityList.get(mPosition).getShow_url())) {
							WebviewLoadUtil.addWebviewLoadJS(mActivityFragment,
									mWonderfulActivityList.get(mPosition).getShow_url());
						} else {
							boolean flag = mActivityFragment.isNovelFids(mWonderfulActivityList.get(mPosition).getFid(),
									mWonderfulActivityList.get(mPosition).getCity_name());
							Intent intent = new Intent();
							if (flag) {
								intent.setClass(mActivityFragment, ThreadDetailWebActivity.class);
							} else {
								intent.setClass(mActivityFragment, ThreadDetailActivity.class);
							}
							// Long.parseLong throws NumberFormatException if the tid is not a
							// plain decimal number.
							intent.putExtra("tid", Long.parseLong(mWonderfulActivityList.get(mPosition).getTid()));
							intent.putExtra("fid", mWonderfulActivityList.get(mPosition).getFid());
							intent.putExtra("cname", mWonderfulActivityList.get(mPosition).getCity_name());
							startActivity(intent);
						}
					}
				}
			});
			return convertView;
		}

		/*
		 * 利用内部类功能，给list-item各个部件加入引用
		 */
		class ViewHolder {
			/**
			 * Cached child views of one row, kept as the row view's tag so findViewById runs only
			 * when a row is first inflated.
			 */
			public LinearLayout activity_layout;
			private TextView activity_name;
			private TextView activity_date;
			private TextView activity_content;
			private ImageView activity_img;
			private TextView activity_addnum;
			private TextView activity_addbutton;
		}
	}

}
