/*
 * Shows a paged list of city events loaded by a background task, with ad entries placed at rows 3,
 * 6, 9, 12 and 15. onCreate builds the footer and views, fills the city-to-board-id map, creates
 * the adapter and puts the header into its refreshing state. A pull-to-refresh starts a task for
 * page 1 that replaces the list. Scrolling to the bottom, or tapping the footer's retry text,
 * starts a task for mPage that appends to the list. Each task cancels any running one first.
 * mWonderfulActivityList is the same instance the adapter reads, so onPostExecute edits it and
 * then calls notifyDataSetChanged.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetEventsListRequestData;
import com.elrimex.elrimex.communication.data.GetEventsListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.ThreadEntity;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.statisticssdk.core.LoadData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsActivity extends BaseFragmentActivity {
	private LinearLayout mReturnNoData;
	private OnlyHeadPullToRefreshView mPullToRefreshView;
	private ListView mList;

	private WonderfulActivityListAdpter mAdapter;
	/**
	 * Next page to request: set to 1 on a refresh and then incremented, so it is 2 after the first
	 * successful refresh.
	 */
	private int mPage = 1;
	private final int mPageSize = 20;
	/**
	 * Stays -1 until a load succeeds; after that it is the server total plus the ad rows inserted,
	 * and tells the refresh view whether everything is loaded.
	 */
	private long mTotal = -1;
	private List<GetEventsListResponseData.HotEditForum> mWonderfulActivityList;
	private GetActivityListTask task;
	/**
	 * Written by doInBackground on the worker thread and read again in onPostExecute for its ad
	 * list and total.
	 */
	private GetEventsListResponseData responseData;
	/**
	 * Maps a city name to the board id sent with the request; filled once by setCityActivityBid.
	 */
	private final HashMap<String, String> mCityActivityBid = new HashMap<String, String>();
	private TitleBar titlebar;
	private int screenWidth;
	private int mLastMotionY2;
	private int midu;
	private TextView textview;
	private RelativeLayout reLyt;
	private LinearLayout lineLyt;
	private View footer;
	/**
	 * False while an append load is pending; the scroll listener starts a new load only when this
	 * is true.
	 */
	private boolean loadmorefinish = true;
	/**
	 * Same value as mTotal but starts at 0; the scroll listener loads more only while this exceeds
	 * the list size.
	 */
	private long totalCount = 0;
	private String mCityName = "";
	/**
	 * Ads from the latest refresh response; later pages reuse it to fill the slots they reach.
	 */
	private List<AdvListEntity> mAdvList = new ArrayList<AdvListEntity>();
	/**
	 * List size after ad insertion; insertAdvData adds one for each ad it inserts.
	 */
	private int afterNumb1;
	/**
	 * Ad rows inserted since the last refresh, included in the totals.
	 */
	private int mAdvInserted = 0;


	/**
	 * headerOrFooter true means a refresh that replaces the list, false means an append.
	 * loadFailTag marks a retry from the footer, whose click handler has already set up the footer
	 * views.
	 */
	public class GetActivityListTask extends
			AsyncTask<Integer, Void, GetEventsListResponseData> {

		private final boolean headerOrFooter;
		private final boolean loadFailTag;

		public GetActivityListTask(boolean headerOrFooter, boolean loadFailTag) {
			this.headerOrFooter = headerOrFooter;
			this.loadFailTag = loadFailTag;
		}

		public boolean isHeaderOrFooter() {
			return headerOrFooter;
		}

		@Override
		public GetEventsListResponseData doInBackground(Integer... params) {
			final Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					EventsActivity.this);
			final GetEventsListRequestData requestData = new GetEventsListRequestData();
			requestData.setPage(params[0]);
			requestData.setPerPage(mPageSize);
			requestData.setStick(1);
			// An empty city name falls back to "hangzhou"; insertAdvData also reads mCityName to
			// build its statistics string.
			if ("".equals(AppContent.getCityName())) {
				mCityName = "hangzhou";
			} else {
				mCityName = AppContent.getCityName();
			}
			requestData
					.setAdvids("m_"+mCityName+"_app_0000_threadbutton_adv_200x200_"
							+ 3
							+ ",m_"+mCityName+"_app_0000_threadbutton_adv_200x200_"
							+ 6
							+ ",m_"+mCityName+"_app_0000_threadbutton_adv_200x200_"
							+ 9
							+ ",m_"+mCityName+"_app_0000_threadbutton_adv_200x200_"
							+ 12 + ",m_"+mCityName+"_app_0000_threadbutton_adv_200x200_" + 15);

			/** 获取同城活动 */
			if (mCityActivityBid.isEmpty()) {
				requestData.setBid("48821401420312763");
			} else {
				// The lookup uses the raw AppContent city name, not mCityName. An empty name finds
				// no entry, so the fixed board id is sent.
				if (mCityActivityBid.get(AppContent.getCityName()) == null
						|| "".equals(mCityActivityBid.get(AppContent.getCityName()))) {
					requestData.setBid("48821401420312763");
				} else {
					requestData.setBid(mCityActivityBid.get(AppContent
							.getCityName()));
				}
			}

			responseData = (GetEventsListResponseData) accessor
					.execute(requestData);

			// A null result from the accessor reaches onPostExecute and is handled as a failed
			// load.
			if (responseData != null) {
				return responseData;
			} else {
				return null;
			}
		}

		@Override
		public void onPostExecute(GetEventsListResponseData result) {
			if (result != null) {
				if (headerOrFooter) {
					mWonderfulActivityList.clear();
				}

				// The sizes before and after this page tell addAdvData which ad slots the page has
				// crossed.
				int beforeNumb = mWonderfulActivityList.size();
				mWonderfulActivityList.addAll(result.getBoard_thread_list());
				int afterNumb = mWonderfulActivityList.size();
				addAdvData(headerOrFooter, responseData, beforeNumb, afterNumb);
				if (headerOrFooter) {
					mAdvInserted = 0;
				}
				// afterNumb1 minus afterNumb is the number of ads inserted now. For a first page
				// of 20 with all five ads, afterNumb1 is 25, so 5 is added to the total.
				mAdvInserted += afterNumb1 - afterNumb;
				mTotal = responseData.getTotal_count() + mAdvInserted;
				totalCount = responseData.getTotal_count() + mAdvInserted;
				mAdapter.notifyDataSetChanged();
				// A refresh resets the page to 1 and the increment below makes the next append ask
				// for page 2.
				if (headerOrFooter) {
					mPage = 1;
				}
				mPage++;
				// The footer is taken off only after a success. A failed append keeps it attached
				// so its retry text can show.
				if (mList.getFooterViewsCount() > 0) {
					mList.removeFooterView(footer);
				}
				loadmorefinish = true;
			} else {
				// A failed append swaps the footer spinner for the tappable retry text.
				// loadmorefinish stays false, so scrolling does not retry by itself.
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
			if (headerOrFooter) {
				String date = "";
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date d = new Date();
				date = sdf.format(d);
				mPullToRefreshView.onHeaderRefreshComplete("更新于:" + date);
			}
			if (result != null) {
				// Passes true once the list holds at least the known total. This runs only after a
				// success, because mTotal is still -1 before the first one.
				mPullToRefreshView.setMessage(((mTotal != -1 && mWonderfulActivityList
						.size() >= mTotal)) ? true : false);
			}
		}

		@Override
		public void onPreExecute() {
			if (!headerOrFooter&&!loadFailTag) {
				loadmorefinish = false;
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				mList.addFooterView(footer);
			}
		}

	}

	/**
	 * Must run before initView and setListeners, which use the views cached here.
	 */
	public void findViewsById() {
		mPullToRefreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.activity_pullToRefreshView);
		mList = (ListView) findViewById(R.id.activity_list);
		mReturnNoData = (LinearLayout) findViewById(R.id.activity_no);
		titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitleText("同城活动");
	}

	/**
	 * Caches the screen width for the row image height and creates the shared list before the
	 * adapter that wraps it.
	 */
	public void initView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		initGesture(mList);
		mWonderfulActivityList = new ArrayList<GetEventsListResponseData.HotEditForum>();
		mPullToRefreshView
				.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(
							OnlyHeadPullToRefreshView view) {
						// 如果AsyncTask正在执行
						if (task != null
								&& task.getStatus() == AsyncTask.Status.RUNNING) {
							// Undoes the UI state of the task being cancelled: a refresh ends its
							// header animation, and an append removes the footer and allows
							// loading again.
							if (task.isHeaderOrFooter()) {
								mPullToRefreshView
										.onHeaderRefreshComplete();
							} else {
								if (mList.getFooterViewsCount() > 0) {
									mList.removeFooterView(footer);
								}
								loadmorefinish = true;
							}
							// 取消AsyncTask
							task.cancel(true);
						}
						task = new GetActivityListTask(true,false);
						task.execute(1);
					}
				});

		mAdapter = new WonderfulActivityListAdpter(EventsActivity.this,
				mWonderfulActivityList);
		// On older ListView versions addFooterView works only before setAdapter. Adding the footer
		// and removing it here lets onPreExecute add it again later.
		mList.addFooterView(footer);
		mList.setAdapter(mAdapter);
		mList.removeFooterView(footer);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initFootView must come before initView, which uses footer, and findViewsById must come
		// before initView, which uses mList.
		setContentView(R.layout.wonderfulactivity_layout);

		initFootView(LayoutInflater.from(EventsActivity.this));

		findViewsById();
		setCityActivityBid();
		initView();
 
		setListeners();
		// 立即刷新
		if (mWonderfulActivityList.size() == 0) {
 
			// The list was just created empty, so the empty view is hidden while the header shows
			// its refreshing label.
			mReturnNoData.setVisibility(View.GONE);
			mPullToRefreshView
					.showheaderRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Reads the list instance passed in, which is the activity's own list. Item ids are the row
	 * positions.
	 */
	public class WonderfulActivityListAdpter extends BaseAdapter {

		private final Context context;
		private final List<GetEventsListResponseData.HotEditForum> mWonderfulActivityList;

		public WonderfulActivityListAdpter(Context context,
				List<GetEventsListResponseData.HotEditForum> mWonderfulActivityList) {
			this.context = context;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// Views are looked up and the image height set only when a row is inflated; recycled
			// rows reuse the holder stored as the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(EventsActivity.this).inflate(
						R.layout.wonderfulactivity_item, null);
				convertView.setTag(holder);
				holder.setActivityName((TextView) convertView
						.findViewById(R.id.activity_name));
				holder.activity_layout = (LinearLayout) convertView
						.findViewById(R.id.activity_layout);
				holder.setActivityDate((TextView) convertView
						.findViewById(R.id.activity_date));
				holder.setActivityContent((TextView) convertView
						.findViewById(R.id.activity_content));
				holder.setActivityImg((ImageView) convertView
						.findViewById(R.id.activity_img));
				holder.setActivityAddnum((TextView) convertView
						.findViewById(R.id.activity_addnum));
				holder.setActivityAddbutton((TextView) convertView
						.findViewById(R.id.activity_addbutton));

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder
						.getActivityImg().getLayoutParams();
				// Height is the width minus two 10dp margins, times 280/600. With 1080px width and
				// 10dp = 30px this gives (1080-60)*280/600 = 476.
				params.height = (screenWidth - DensityUtil.dp2px(EventsActivity.this, 10) * 2) * 280 / 600;
				holder.getActivityImg().setLayoutParams(params);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Ad rows are marked by a "_adv" suffix on the subject, which is removed for display.
			if (mWonderfulActivityList.get(position).getSubject()
					.endsWith("_adv")) {
				holder.getActivityName().setText(
						mWonderfulActivityList.get(position).getSubject()
								.replace("_adv", ""));
			} else {
				holder.getActivityName().setText(
						mWonderfulActivityList.get(position).getSubject());
			}

			String date = "";
			String content = mWonderfulActivityList.get(position).getContent();
			// Takes the first 【…】 block as the date and removes it from the content. "【X】rest"
			// gives date "X" and content "rest". Without both brackets the date stays empty.
			if (content.indexOf("【") != -1 && content.indexOf("】") != -1
					&& content.indexOf("】") >= content.indexOf("【")) {
				date = content.substring(content.indexOf("【"),
						content.indexOf("】") + 1);
				content = content.replace(date, "");
				date = date.substring(1, date.length() - 1);
			}
			StringBuffer sb = new StringBuffer();
			sb.append("活动时间：").append(date);
			holder.getActivityDate().setText(sb);
			// Hides the content view when nothing but whitespace remains after the date is
			// removed.
			if ("".equals(content.trim())) {
				holder.getActivityContent().setVisibility(View.GONE);
			} else {
				holder.getActivityContent().setVisibility(View.VISIBLE);
			}
			holder.getActivityContent().setText(content.trim());
			holder.getActivityImg().setTag(position);
			holder.getActivityImg().setScaleType(ImageView.ScaleType.FIT_XY);
			// The default image is set before the async load so a recycled row never shows its old
			// picture.
			holder.getActivityImg().setImageResource(R.drawable.default_img);
			holder.getActivityImg().setTag(position);
			
			String firstPic = mWonderfulActivityList.get(position).getFirst_pic_url();
			if (firstPic.length() > 0){
				NearByHelper.loadImage(holder.getActivityImg(),
						mWonderfulActivityList.get(position).getFirst_pic_url());
			}

			holder.getActivityAddnum().setVisibility(View.VISIBLE);
			holder.getActivityAddnum().setText("36257");
			// Ad rows show their stored view count; other rows show the thread's view count when
			// it has a thread.
			if (mWonderfulActivityList.get(position).getSubject()
					.endsWith("_adv")) {
				holder.getActivityAddnum().setText(
						mWonderfulActivityList.get(position).getViewnum());
			} else {
				ThreadEntity thread = mWonderfulActivityList.get(position)
						.getThread();
				if (thread != null) {
					String viewnum = String.valueOf(thread.getViews());
					if (viewnum != null && !"".equals(viewnum)) {
						holder.getActivityAddnum().setText(viewnum);
					}
				}
			}

			// Returns false, so touches on the button are not consumed.
			holder.getActivityAddbutton().setOnTouchListener(
					new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							event.getAction();
							return false;
						}
					});
			// Ad rows first report their statistics string, then open like any other row.
			holder.activity_layout.setOnClickListener(new OnSingleClickListener() {
				
				@Override
				public void doOnClick(View v) {
					if (mWonderfulActivityList.get(position).getSubject()
							.endsWith("_adv")) {
						statisticsData.content = mWonderfulActivityList.get(position)
								.getTongji();
						LoadData.getInstance().statisticsDate(statisticsData, false);
					}
					if ((mList.getFooterViewsCount() > 0)
							&& (position == mWonderfulActivityList.size())) {

					} else {
						// A row with a show URL opens in the web view helper; otherwise the thread
						// detail screen opens with its tid, fid and city name.
						if (!TextUtils.isEmpty(mWonderfulActivityList.get(
								position).getShow_url())) {
							WebviewLoadUtil.addWebviewLoadJS(
									EventsActivity.this,
									mWonderfulActivityList.get(position)
											.getShow_url());
						} else {
							Intent toThreadDetail = new Intent();
							toThreadDetail.setClass(EventsActivity.this,
									ThreadDetailActivity.class);
							toThreadDetail.putExtra("tid",
									Long.parseLong(mWonderfulActivityList
											.get(position).getTid()));
							toThreadDetail.putExtra("fid",
									mWonderfulActivityList.get(position)
											.getFid());
							toThreadDetail.putExtra("cname",
									mWonderfulActivityList.get(position)
											.getCity_name());
							EventsActivity.this.startActivity(toThreadDetail);
						}
					}
				}
			});
			return convertView;
		}

		/**
		 * Holds a row's child views so getView skips findViewById on recycled rows.
		 */
		public class ViewHolder {
			private TextView activity_name;
			private TextView activity_date;
			private TextView activity_content;
			private ImageView activity_img;
			private TextView activity_addnum;
			private TextView activity_addbutton;
			public LinearLayout activity_layout;

			public TextView getActivityName() {
				return activity_name;
			}

			public void setActivityName(TextView activity_name) {
				this.activity_name = activity_name;
			}

			public TextView getActivityDate() {
				return activity_date;
			}

			public void setActivityDate(TextView activity_date) {
				this.activity_date = activity_date;
			}

			public TextView getActivityContent() {
				return activity_content;
			}

			public void setActivityContent(TextView activity_content) {
				this.activity_content = activity_content;
			}

			public ImageView getActivityImg() {
				return activity_img;
			}

			public void setActivityImg(ImageView activity_img) {
				this.activity_img = activity_img;
			}

			public TextView getActivityAddnum() {
				return activity_addnum;
			}

			public void setActivityAddnum(TextView activity_addnum) {
				this.activity_addnum = activity_addnum;
			}

			public TextView getActivityAddbutton() {
				return activity_addbutton;
			}

			public void setActivityAddbutton(TextView activity_addbutton) {
				this.activity_addbutton = activity_addbutton;
			}

		}
	}

	/**
	 * Registers the paging scroll listener. The back button finishes the activity.
	 */
	public void setListeners() {

		mList.setOnScrollListener(new ScrollListener());
		titlebar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View view) {
				finish();
			}
		}, "首页");

	}

	public final class ScrollListener implements AbsListView.OnScrollListener {

		private ScrollListener() {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// The last visible position plus one equals totalItemCount when the bottom row is
			// shown. Loading also needs the server to have more items than the list holds.
			int lastvisibleItem = mList.getLastVisiblePosition() + 1;
			if ((lastvisibleItem == totalItemCount) && (totalItemCount > 0)
					&& totalCount>mWonderfulActivityList.size()) {
				// onScroll fires repeatedly near the bottom; this flag keeps a pending append from
				// being started again.
				if (loadmorefinish) {
					if (task != null
							&& task.getStatus() == AsyncTask.Status.RUNNING) {
						if (task.isHeaderOrFooter()) {
							mPullToRefreshView
									.onHeaderRefreshComplete();
						} else {
							if (mList.getFooterViewsCount() > 0) {
								mList.removeFooterView(footer);
							}
							loadmorefinish = true;
						}
						// 取消AsyncTask
						task.cancel(true);
					}
					task = new GetActivityListTask(false,false);
					// Appends mPage, which onPostExecute advances after each success.
					task.execute(mPage);
				}
			}
		}

	}

	/**
	 * Records the post-page size. Only a refresh replaces mAdvList; appended pages reuse the ads
	 * from the last refresh.
	 */
	private void addAdvData(boolean headerOrFooter,
			GetEventsListResponseData responseData, int beforeNumb,
			int afterNumb) {
		afterNumb1 = afterNumb;
		if (headerOrFooter) {
			mAdvList = responseData.getAdv_list();
		}
		// Insert ads at the fixed positions that the new page has reached
		if (mAdvList != null) {
			// A slot is filled when this page crosses it. Because afterNumb1 grows with each
			// insert, later checks see the larger size. With before 0 and after 5, slot 3 brings
			// it to 6, so slot 6 is filled too.
			if ((beforeNumb < 3) && (afterNumb1 >= 3)) {
				insertAdvData(3);
			}
			if ((beforeNumb < 6) && (afterNumb1 >= 6)) {
				insertAdvData(6);
			}
			if ((beforeNumb < 9) && (afterNumb1 >= 9)) {
				insertAdvData(9);
			}
			if ((beforeNumb < 12) && (afterNumb1 >= 12)) {
				insertAdvData(12);
			}
			if ((beforeNumb < 15) && (afterNumb1 >= 15)) {
				insertAdvData(15);
			}
		}
	}

	/**
	 * Checks every ad. An ad's place id ends in its slot number, and each ad for slot num is
	 * inserted at index num-1, so slot 3 becomes the third row.
	 */
	private void insertAdvData(int num) {
		AdvThreadEntity AdvThreadEntity = null;
		for (int i = 0; i < mAdvList.size(); i++) {
			String advOb = mAdvList.get(i).getHtml();
			String advPlaceId = mAdvList.get(i).getAdvPlaceId();
			// Keeps the first 10 characters after turning "-" into ".", giving the date text
			// placed in the entry's brackets.
			String startTime = mAdvList.get(i).getBeginTime()
					.replace("-", ".").substring(0, 10);
			String endTime = mAdvList.get(i).getEndTime().replace("-", ".")
					.substring(0, 10);
			AdvThreadEntity = new AdvThreadEntity();
			if (!TextUtils.isEmpty(advOb) && !TextUtils.isEmpty(advPlaceId)) {
				try {
					JSONObject jObject = new JSONObject(advOb);
					DataParser.parseJSONObject(jObject, AdvThreadEntity);
					String[] code = advPlaceId.split("_");
					// For a place id ending "_9", cd is 9.
					int cd = Integer.valueOf(code[code.length - 1]);
					if (num == cd) {
						GetEventsListResponseData.HotEditForum hotEditForum = new GetEventsListResponseData().new HotEditForum();
						hotEditForum
								.setFid(Long.parseLong(AdvThreadEntity.getFid()));
						hotEditForum.setTid(Long.parseLong(AdvThreadEntity
								.getTid()));
						// The dates are wrapped in 【】 so getView shows them as the activity time,
						// and the subject gets "_adv" so the row is treated as an ad.
						hotEditForum.setContent("【" + startTime + "-" + endTime
								+ "】");
						hotEditForum.setFirst_pic_url(AdvThreadEntity.getImage());
						hotEditForum.setSubject(AdvThreadEntity
								.getTbmTextContent()+"_adv");
						hotEditForum.setShow_url(AdvThreadEntity
								.getLink());
						hotEditForum.setCity_name(AdvThreadEntity.getCityName());
						if(AdvThreadEntity.getViews()==0){
							hotEditForum.setViewnum("36257");
						}else{
							hotEditForum.setViewnum(""+AdvThreadEntity.getViews());
						}
						hotEditForum.setTongji("400847_0000_"+mCityName+"_" + cd
								+ "_" + advPlaceId.replace("_", ""));
						// Shifts the existing rows down; afterNumb1 follows the new size for the
						// remaining slot checks.
						mWonderfulActivityList.add(num - 1, hotEditForum);
						afterNumb1++;
					}
				} catch (JSONException ex) {
					LoggerUtil.error(ex);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
			}
		}
	}

	/**
	 * The footer holds retry text and a progress layout. A tap shows progress, cancels any running
	 * task and appends mPage again with loadFailTag set, so onPreExecute does not add the footer a
	 * second time.
	 */
	private void initFootView(LayoutInflater mInflater) {
		footer = mInflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView) footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				if (task != null
						&& task.getStatus() == AsyncTask.Status.RUNNING) {
					if (task.isHeaderOrFooter()) {
						mPullToRefreshView
								.onHeaderRefreshComplete();
					}
					// 取消AsyncTask
					task.cancel(true);
				}
				task = new GetActivityListTask(false, true);
				task.execute(mPage);
			}
		});
	}

	/**
	 * Records the raw Y of the first move in a gesture and clears it on up or cancel. Returning
	 * false leaves list scrolling unchanged.
	 */
	private void initGesture(ListView listView) {
		midu = DensityUtil.dp2px(EventsActivity.this, 46);
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (mLastMotionY2 == 0) {
						mLastMotionY2 = (int) event.getRawY();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mLastMotionY2 = 0;
					break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Runs only while the map is empty. It reads an "active_bid" array of cityname and bid pairs
	 * from the json.txt config and uses the built-in table when nothing was loaded.
	 */
	public void setCityActivityBid() {
		if (mCityActivityBid.isEmpty()) {
			try {
				/** 获取config文件json数据 */
				String jsonstr = CommonUtil.getConfigTxt(this, "json.txt");
				// An empty config string skips parsing. Any parse error is logged, and the
				// built-in table below is used if the map is still empty.
				if (!"".equals(jsonstr)) {
					JSONObject object = new JSONObject(jsonstr);
					JSONArray array = object.getJSONArray("active_bid");
					if (array != null) {
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);
								mCityActivityBid.put(obj.getString("cityname"),
										obj.getString("bid"));
							}
						}
					}
				}
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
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
}
