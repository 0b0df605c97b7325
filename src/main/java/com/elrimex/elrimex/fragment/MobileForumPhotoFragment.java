/*
 * Shows a forum's picture posts in a two-column waterfall list with two data sources, chosen by
 * isTopOrNew: the forum's post list ordered by createdAt, or a week's recommended thread ids whose
 * first pictures are fetched ten at a time. onCreateView derives dateId from the current week and
 * starts LoadThisPageTidsTask; when that task finishes it attaches the post-list adapter and
 * refreshes. onRefresh and onLoadMore pick the task by mode. In post-list mode each shown page
 * starts LoadNextPageTask, which prefetches the following page for onLoadMore to show. Both
 * adapters size each cell by the picture's aspect ratio and fade pictures in once per refresh. A
 * like tap asks the server whether the post is rated before sending a rating, and these steps
 * share mTid, mAuthorPid, isRate and error.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MoblieForumPhotoActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumPostListRequestData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData.ForumPostListResponseData;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicRequestData;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicResponseData;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicResponseData.ThreadFirstPicResponseData;
import com.elrimex.elrimex.communication.data.GetTopTidsRequestData;
import com.elrimex.elrimex.communication.data.GetTopTidsResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.view.AbMultiColumnListView;
import com.elrimex.elrimex.view.AbOnListViewListener;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.statisticssdk.core.LoadData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list view is given this fragment in initView, so its pull-to-refresh and load-more gestures
 * call onRefresh and onLoadMore.
 */
public class MobileForumPhotoFragment extends BaseFragment implements
		AbOnListViewListener {

	/**
	 * Set in onAttach with a cast to MoblieForumPhotoActivity, so attaching this fragment to any
	 * other activity throws ClassCastException.
	 */
	private Activity moblieActivity;
	private ElrimexApplication mApplication;
	/**
	 * One list view serves both modes; listViewOnRefresh1 swaps which of the two adapters it
	 * shows.
	 */
	private AbMultiColumnListView waterfall_ListView_other;
	private View waterfall_activity;
	/**
	 * Placeholder view, hidden as soon as any load returns data.
	 */
	private ImageView easycatch_noimg_my;
	private Intent intent;
	/**
	 * adapter wraps threadFirstPicList and adapter_other wraps threadFirstPicList_other. The
	 * adapters keep these list objects, so every later update must clear or addAll into them,
	 * never assign new lists to the fields.
	 */
	private WaterfallAdapterTop adapter;
	private WaterfallAdapter adapter_other;
	/**
	 * Inflated once and kept, so a second onCreateView returns the same view tree.
	 */
	private View view;
	public long fid;
	/**
	 * onRefresh treats 2 as post-list mode and any other value as top mode, while onLoadMore
	 * treats 1 as top mode and any other value as post-list mode.
	 */
	public int isTopOrNew = 2;
	private String orderby = "createdAt";
	private ImageLoader mImageLoader;
	/**
	 * Sent with every request as the city name and passed on as cname when a reply button is
	 * tapped.
	 */
	public String cityName = "";
	private int page = 1, mpage = 1;
	/**
	 * mpage_other is the post-list page to request next. It is reset to 1 on a refresh and raised
	 * by one after each page is shown, so LoadNextPageTask and a direct footer load both ask for
	 * the page after the last one shown.
	 */
	private int page_other = 1, mpage_other = 1;
	/**
	 * mTid and mAuthorPid hold the thread and post of the last like tap. GetIsRated and
	 * GetIsRatedTask skip their request while mAuthorPid is 0.
	 */
	private long mTid = -1;
	private boolean isFirstClick = true;	
	private boolean isTopFirstClick = true;
	/**
	 * Set by GetIsRatedTask from the server's answer. A like request is sent only while it is
	 * false.
	 */
	private boolean isRate = true;	
	private long mAuthorPid = 0;
	private AbOnListViewListener mListViewListener;
	/**
	 * When this equals "none", LoadThisPageTask sends no request and takes its failure path.
	 */
	private String connected = "";
	/**
	 * True while LoadNextPageTask runs; LoadThisPageTask and onLoadMore check it before starting
	 * another prefetch.
	 */
	private boolean isLoadingNext = false;
	/**
	 * True from LoadThisPageTask.onPreExecute until the end of its onPostExecute; onLoadMore in
	 * post-list mode does nothing while it is set.
	 */
	private boolean isLoadingThis = false;
	public boolean isAll = true;
	protected FragmentManager mFragmentManager;
	/**
	 * Each mode has three lists: threadFirstPicList and threadFirstPicList_other are what the
	 * adapters show, the mThrad lists hold the filtered batch just parsed, and the next lists hold
	 * a prefetched page that has not been shown yet.
	 */
	public List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData> threadFirstPicList = null;
	public List<GetForumPostListResponseData.ForumPostListResponseData> threadFirstPicList_other = null;
	public List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData> mThradFirstPicList = null;
	public List<GetForumPostListResponseData.ForumPostListResponseData> mThradFirstPicList_other = null;
	public List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData> nextThradFirstPicList = null;
	public List<GetForumPostListResponseData.ForumPostListResponseData> nextThradFirstPicList_other = null;
	private Display display;
	/**
	 * Written in the background by both LoadThisPageTask and LoadNextPageTask;
	 * LoadThisPageTask.onPostExecute reads the forum info and return list from it.
	 */
	private GetForumPostListResponseData getForumPostListResponseData;
	/**
	 * Comma-separated thread ids from the top-tids response; split into tids.
	 */
	public String weekTidsText = "";
	/**
	 * Comma-separated ids of at most ten threads, rebuilt for each top-mode page request.
	 */
	private String pageTidsText = "";
	/**
	 * Null until LoadThisPageTidsTask succeeds.
	 */
	private String[] tids;
	/**
	 * Number of ids in tids not yet requested. LoadThisPageTaskTop lowers it by up to ten per
	 * page, and onLoadMore stops loading in top mode once it reaches 0.
	 */
	private int count = 0;
	private String forumName = "";
	/**
	 * Width of one of the two columns, computed in onCreateView and initView.
	 */
	private int imgwidth = 0;
	private final int DISPLAY_COLUMNS = 2;
	
	/**
	 * Set in onCreateView to year * 100 + week and sent with the top-tids request. Values below
	 * 201439 are raised to 201439.
	 */
	public int dateId = 201439;	
	/**
	 * Overwritten by LoadThisPageTidsTask; it becomes null when that request fails.
	 */
	private GetTopTidsResponseData getTopTidsResponse = new GetTopTidsResponseData();
	private boolean isFirst =true;

	/**
	 * GetPinfenTask sets this to 1 when the rating request returns nothing. The like handlers read
	 * it and reset it to 0 afterwards.
	 */
	private int error=0;

	/**
	 * Runs before onCreateView in the fragment lifecycle, so the activity, application and image
	 * loader are ready when the views and adapters are built.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		moblieActivity = (MoblieForumPhotoActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
		mImageLoader = new ImageLoader(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// Later calls skip inflation and reuse the cached view; the lists and adapters below are
		// still rebuilt each time.
		if (view == null) {
			view = inflater.inflate(R.layout.mobile_forum_photo_fragment, null);
		}

		display = moblieActivity.getWindowManager().getDefaultDisplay();
		// Takes the screen width minus 18 pixels and splits it into two columns: a 720-pixel
		// screen gives (720 - 18) / 2 = 351.
		imgwidth = (display.getWidth() - 18) / 2;
		Log.e("fid", "" + fid);

		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		/**
		 * 获得当天是一年中的第几周
		 */
		currentWeek = c.get(Calendar.WEEK_OF_YEAR);
		int day = c.get(Calendar.DAY_OF_WEEK);
		// In November or December, week 1 means the last days of the year already count in next
		// year's first week. On a Sunday the date steps back one day and the week is read again;
		// on other days year is raised, so dateId carries the next year.
		if (currentWeek == 1) {
			int month = c.get(Calendar.MONTH) + 1;
			if (month >= 11) {
				if (day == 1) {
					c.set(Calendar.YEAR, year);
					c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
					c.set(Calendar.MONTH, c.get(Calendar.MONTH));
					currentWeek = c.get(Calendar.WEEK_OF_YEAR);
				} else {
					year = year + 1;
				}
			}
		} else {
			// DAY_OF_WEEK 1 is Sunday. Stepping back one day makes a Sunday count in the week of
			// the days before it. Setting DATE to one less rolls over month starts because
			// Calendar is lenient by default, and setting YEAR and MONTH to their own values
			// leaves them unchanged.
			if (day == 1) {
				c.set(Calendar.YEAR, year);
				c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
				c.set(Calendar.MONTH, c.get(Calendar.MONTH));
				currentWeek = c.get(Calendar.WEEK_OF_YEAR);
			}
		}
		// For example, year 2016 and week 7 give 2016 * 100 + 7 = 201607.
		dateId = year * 100 + currentWeek;
		if (dateId < 201439) {
			dateId = 201439;
		}
		// The lists are created before initView so that the adapters wrap these instances.
		threadFirstPicList = new ArrayList<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData>();
		threadFirstPicList_other = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
		mThradFirstPicList = new ArrayList<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData>();
		mThradFirstPicList_other = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
		nextThradFirstPicList = new ArrayList<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData>();
		nextThradFirstPicList_other = new ArrayList<GetForumPostListResponseData.ForumPostListResponseData>();
		// Started before the views are looked up, but its onPostExecute runs on the main thread
		// only after this method has returned. By then the list view and both adapters exist for
		// listViewOnRefresh1 to use.
		new LoadThisPageTidsTask(true).execute();

		findViewsById();
		initView();
		setOnClickListener();
		return view;
	}

	/**
	 * 通过ID实例化各个控件
	 */
	private void findViewsById() {
		easycatch_noimg_my = (ImageView) view
				.findViewById(R.id.easycatch_noimg_my2);
		waterfall_ListView_other = (AbMultiColumnListView) view
				.findViewById(R.id.waterfall_ListView_other2);
	}

	/**
	 * The top adapter is built but not attached; the list starts on the post-list adapter with
	 * both pull-to-refresh and load-more enabled.
	 */
	private void initView() {
		display = moblieActivity.getWindowManager().getDefaultDisplay();
		imgwidth = (display.getWidth() - 18) / 2;
		adapter = new WaterfallAdapterTop(threadFirstPicList, moblieActivity);
		waterfall_ListView_other.setPullLoadEnable(true);
		waterfall_ListView_other.setPullRefreshEnable(true);
		waterfall_ListView_other.setAbOnListViewListener(this);
		adapter_other = new WaterfallAdapter(threadFirstPicList_other,
				moblieActivity);
		waterfall_ListView_other.setAdapter(adapter_other);
	}

	private void setOnClickListener() {

	}

	/**
	 * Sends the like request on the calling thread and waits for it. A null response sets error to
	 * 1 for the click handler to read right after this returns. The like handlers run it off the
	 * main thread, so the success toast is shown on the main thread.
	 */
	private void GetPinfenTask() {
		ThreadRateRequestData requestData = new ThreadRateRequestData();
		requestData.setCityName(cityName);
		// mTid and mAuthorPid are read as the like handler set them just before the task was
		// started.
		requestData.setPid(String.valueOf(mAuthorPid));
		requestData.setTid(mTid);
		
		ApiAccessor accessor = new ApiAccessor(moblieActivity);
		ThreadRateResponseData responseData = (ThreadRateResponseData) accessor
				.execute(requestData);
		if (responseData != null) {
			moblieActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastShow.Show(moblieActivity, "点赞成功");
				}
			});
		} else {
			error=1;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fades the view from transparent to opaque over durationMillis and slows down near the end.
	 * The adapters call it with 500 the first time a URL is shown after a refresh.
	 */
	public void imageAnimate(ImageView imageView, int durationMillis) {
		AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
		fadeImage.setDuration(durationMillis);
		fadeImage.setInterpolator(new DecelerateInterpolator());
		imageView.startAnimation(fadeImage);
	}

	/**
	 * Clearing displayedImages makes every picture fade in again once the reload redraws it.
	 */
	public void listViewOnRefresh() {
		waterfall_ListView_other.showLoadHeader();
		displayedImages.clear();
		onRefresh();
	}
	/**
	 * Tag 1 attaches the top adapter and any other tag attaches the post-list adapter. isTopOrNew
	 * is not changed here, so onRefresh still picks the task by isTopOrNew, and the caller must
	 * keep tag and mode in step.
	 */
	public void listViewOnRefresh1 (int tag) {
		if (tag == 1) {
			waterfall_ListView_other.setAdapter(adapter);
			waterfall_ListView_other.showLoadHeader();
			onRefresh();
		} else {
			waterfall_ListView_other.setAdapter(adapter_other);
			waterfall_ListView_other.showLoadHeader();
			onRefresh();
		}
	}

	/**
	 * Shows top-mode threads from threadFirstPicList. Rows carry a rank badge for the first three
	 * positions, and their like count comes from the thread's own rate info.
	 */
	public class WaterfallAdapterTop extends BaseAdapter {
		List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData> list;
		Context context;

		public WaterfallAdapterTop(
				List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData> list,
				Context context) {
			super();
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null list counts as empty here, but getItem and getView index the list directly.
			return list!=null?list.size():0;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final int mposition = position;
			Holder holder = null;
			// A new row inflates the layout and caches its child views in a Holder stored as the
			// view's tag; a recycled row reuses that Holder.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.mobile_photo_item, null);
				holder.ivIcon = (ImageView) convertView.findViewById(R.id.icon1);
				holder.avaterBg = (RelativeLayout) convertView
						.findViewById(R.id.touxiang_bg);
				holder.avater = (ImageView) convertView
						.findViewById(R.id.mobile_img_avatar);
				holder.huizhang = (TextView) convertView
						.findViewById(R.id.huizhang);
				holder.picNum = (TextView) convertView.findViewById(R.id.picNub2);
				holder.zan_layout = (RelativeLayout) convertView
						.findViewById(R.id.zan_layout);
				holder.zan = (ImageView) convertView.findViewById(R.id.zan);
				holder.zan_text = (TextView) convertView
						.findViewById(R.id.zan_text);
				holder.reply_layout = (RelativeLayout) convertView
						.findViewById(R.id.reply_layout);
				holder.reply_text = (TextView) convertView
						.findViewById(R.id.commit);
				convertView.setTag(holder);

			} else {
				holder = (Holder) convertView.getTag();
			}

			// 设置ImageView的高度，要求根据原高宽等比例缩放
			int h = 0;
			// The cell keeps the picture's aspect ratio at column width. With a column of 351 and
			// a 400x600 picture, h = 351 * 600 / 400 = 526. A zero size gives a square cell.
			final int picHeight = list.get(mposition).getHight();
			final int picWidth = list.get(mposition).getWidth();
			
			if (picWidth == 0 || picHeight == 0) {
				h = imgwidth;
			} else {
				h = (imgwidth * picHeight) / picWidth;
			}
			// Very tall pictures are cropped to twice the column width: a 300x1000 picture at
			// column 351 gives 1170, which is cut to 702.
			if(h>(imgwidth*2)){		
				h = imgwidth*2;
			}
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, h);
			holder.ivIcon.setLayoutParams(param);
			// A recycled cell still shows the previous row's bitmap, so it is reset to the
			// placeholder colour first. The tag records the position the view now holds.
			holder.ivIcon.setImageResource(R.color.waterfall_default);
			holder.ivIcon.setTag(position);
			// 主贴图片展示
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			String fileName = FileUtil.getFileFullNameByUrl(list.get(mposition)
					.getPicUrl());
			holder_img.setPosition(position);
			holder_img.setImageUrl(list.get(mposition).getPicUrl());
			mImageLoader.setESystime();
			holder_img.setImageName(fileName);
			holder_img.setImageView(holder.ivIcon);
			// A null bitmap leaves the placeholder. Otherwise the picture fades in only if its URL
			// is not yet in displayedImages and is then recorded there, so scrolling back to it
			// shows it without the fade.
			mImageLoader.loadImage(holder_img, new OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (null != bitmap) {
						imageView.setImageBitmap(bitmap);
						boolean firstDisplay = false;
						if (list != null && list.size() > 0) {
							if (!displayedImages.contains(
									list.get(mposition).getPicUrl())) {
								firstDisplay = true;
							} else {
								firstDisplay = false;
							}
						}
						if (firstDisplay) {
							imageAnimate(imageView, 500);
							displayedImages.add(list.get(mposition).getPicUrl());
						}
					}
				}
			});

			// 头像展示
			String fileName1 = FileUtil.getFileFullNameByUrl(list
					.get(mposition).getAvatar());
			Log.e("avater", "" + list.get(mposition).getAvatar());
			// The default avatar stays until the loader returns a bitmap for the new row.
			holder.avater.setImageResource(R.drawable.default_img);
			ImageLoaderHolder holder_img1 = new ImageLoaderHolder();
			mImageLoader.setESystime();
			holder.avater.setTag(position);
			holder_img1.setImageUrl(list.get(mposition).getAvatar());
			holder_img1.setImageName(fileName1);
			holder_img1.setImageView(holder.avater);
			holder_img1.setPosition(position);
			mImageLoader.loadImage(holder_img1, new OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {

					if (null != bitmap) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});

			// 点赞和评论
			if (list.get(position).isIsclick()) {
				holder.zan.setImageResource(R.drawable.zan);
				if (list.get(position).getRateInfo() != null
						&& list.get(position).getRateInfo().size() >= 2) {
					if(list.get(position).isRated()){
						holder.zan_text.setText(""
								+ list.get(position).getRateInfo().get(1)
								.getCount());
					}else{
						holder.zan_text.setText(""
								+ (list.get(position).getRateInfo().get(1).getCount()+1));
					}
				} else {
					holder.zan_text.setText("1");
				}
			} else {
				holder.zan.setImageResource(R.drawable.mobile_forum_unzan);
				if (list.get(position).getRateInfo() != null
						&& list.get(position).getRateInfo().size() >= 2) {
					holder.zan_text.setText(""
							+ list.get(position).getRateInfo().get(1).getCount());
				} else {
					holder.zan_text.setText("赞");
				}
			}
			if (list.get(position).getReplies() == 0) {
				holder.reply_text.setText("评论");
			} else {
				holder.reply_text
						.setText("" + list.get(position).getReplies());
			}

			// The picture-count badge shows only when the post has more than one picture.
			if (list.get(mposition).getPicNum() > 1) {
				holder.picNum.setVisibility(View.VISIBLE);
				holder.picNum.setText(""+list.get(mposition).getPicNum());
			} else {
				holder.picNum.setVisibility(View.GONE);
			}

			// Each branch sets the background and the badge visibility, so a recycled row never
			// keeps another position's rank. Positions 1 and 2 share the same drawables and differ
			// only in their text.
			if (position == 0) {
				holder.avaterBg
						.setBackgroundResource(R.drawable.touxiang_winner);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang
						.setBackgroundResource(R.drawable.huizhang_winner);
				holder.huizhang.setText("1");
			} else if (position == 1) {
				holder.avaterBg
						.setBackgroundResource(R.drawable.touxiang_second);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang
						.setBackgroundResource(R.drawable.huizhang_second);
				holder.huizhang.setText("2");
			} else if (position == 2) {
				holder.avaterBg
						.setBackgroundResource(R.drawable.touxiang_second);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang
						.setBackgroundResource(R.drawable.huizhang_second);
				holder.huizhang.setText("3");
			} else {
				holder.avaterBg
						.setBackgroundResource(R.drawable.touxiang_normal);
				holder.huizhang.setVisibility(View.GONE);
			}

			// 帖子详情
			holder.ivIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					statistics.content = "300402";
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(moblieActivity,
							ThreadDetailActivity.class);
					intent.putExtra("tid", Long.parseLong(list.get(position).getTid()));
					intent.putExtra("fid", Long.parseLong(list.get(position).getFid()));
					intent.putExtra("replies", (int)list.get(position).getReplies());
					intent.putExtra("isFromPhotoList", true);
					intent.putExtra("cname","hangzhou");
					// 跳转
					startActivityForResult(intent, 1);
				}
			});

			// 赞的监听
			holder.zan_layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// A user counts as signed out only when the token is empty and the user id is
					// 0 together. In that case the login screen opens with flag 1 and nothing else
					// happens.
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
						Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in,
								0);
					}else{
					// The statistics event string is built from this row's fid, tid and pid.
					statistics.content = "900100_hangzhou_"+list.get(mposition).getFid()+"_"+list.get(mposition).getTid()+"_"+list.get(mposition).getPid();
					LoadData.getInstance().statisticsDate(statistics, false);
					// GetIsRatedTask reads these fields rather than copies of them, so they must
					// be set before it is started; a later tap overwrites them.
					mTid = Long.parseLong(list.get(mposition).getTid());
					mAuthorPid = Long.parseLong(list.get(position).getPid());
					Log.e("pid1",""+list.get(position).getPid());
					// GetIsRatedTask sends the request off the main thread and updates isRate
					// before it is checked below. If the request fails or the pid is missing from
					// the map, isRate keeps its previous value.
					new GetIsRatedTask() {
						@Override
						protected void onPostExecute(ThreadIsRatedResponseData result) {
							// super.onPostExecute must run first, because it stores the server's
							// answer in isRate, which the branch below reads.
							super.onPostExecute(result);
							// A row already marked as clicked only shows the already-liked toast
							// and sends nothing.
							if (list.get(position).isIsclick()) {
								Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
							} else {
								// The row is marked as clicked at once, so another tap on it shows
								// the toast instead of sending a second request.
								list.get(mposition).setIsclick(true);
								if (isRate == false) {
									// The rating request also runs off the main thread; its result is applied
									// to the row afterwards.
									new AsyncTask<Void, Void, Void>() {
										@Override
										protected Void doInBackground(Void... params) {
											GetPinfenTask();
											return null;
										}
										@Override
										protected void onPostExecute(Void result) {
											// If the request failed, the click mark is removed so
											// the next tap tries again, and rated becomes true.
											// error goes back to 0 so the next like starts clean.
											if(error == 1){
												list.get(mposition).setIsclick(false);
												list.get(position).setRated(true);
											}else{
												list.get(mposition).setIsclick(true);
												list.get(position).setRated(isRate);
											}
											error = 0;
											adapter.notifyDataSetChanged();
										}
									}.execute();
								} else {
									// isRate true means the server already has this user's like,
									// so only the toast is shown.
									Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
								}
								// This runs right after the rating task starts, so the row is
								// redrawn with rated taken from isRate now and again when the task
								// finishes.
								list.get(position).setRated(isRate);
								adapter.notifyDataSetChanged();
							}
						}
					}.execute();
					}
				}
			});

			// 点评论
			holder.reply_layout.setOnClickListener(new OnClickListener() {

				// Same sign-in check as the like button. When signed in, it opens the thread
				// detail with isReply set and the current cityName as cname.
				@Override
				public void onClick(View arg0) {
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
						Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in,
								0);
					}else{
					statistics.content = "900200_hangzhou_"+list.get(mposition).getFid()+"_"+list.get(mposition).getTid()+"_"+list.get(mposition).getPid();
					LoadData.getInstance().statisticsDate(statistics, false);
					Intent intent = new Intent(moblieActivity,
							ThreadDetailActivity.class);
					intent.putExtra("tid", Long.parseLong(list.get(position).getTid()));
					intent.putExtra("fid", Long.parseLong(list.get(position).getFid()));
					intent.putExtra("replies", (int)list.get(mposition).getReplies());
					intent.putExtra("isReply",true);
					intent.putExtra("isFromPhotoList", true);
					intent.putExtra("cname",cityName);
					Log.e("-------ctiyName", ""+cityName);
					// 跳转
					startActivityForResult(intent, 1);
					}
				}
			});

			// Same sign-in check. When signed in, it opens the author's home page with the uid in
			// whatever type getUid returns.
			holder.avater.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
						Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in,
								0);
					}else{
						statistics.content = "900100";
						LoadData.getInstance().statisticsDate(statistics, false);
						Intent intent = new Intent (moblieActivity,HisHomeActivity.class);
						intent.putExtra("hisUid", list.get(mposition).getUid());
						startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.post_push_up,
								R.anim.post_push);
					}
				}
			});

			return convertView;
		}

		/**
		 * Child views of one row, looked up once when the row is inflated.
		 */
		private class Holder {
			public ImageView ivIcon;
			public RelativeLayout avaterBg;
			public ImageView avater;
			public TextView huizhang;
			public TextView picNum;
			public ImageView zan;
			public RelativeLayout zan_layout;
			public RelativeLayout reply_layout;
			public TextView zan_text;
			public TextView reply_text;
		}
	}

	/**
	 * Shows post-list entries from threadFirstPicList_other. The like count comes from the first
	 * post's rate info, the avatar from the author's small avatar, and the author page opens from
	 * the avatar background.
	 */
	public class WaterfallAdapter extends BaseAdapter {
		List<GetForumPostListResponseData.ForumPostListResponseData> list;
		Context context;

		public WaterfallAdapter(
				List<GetForumPostListResponseData.ForumPostListResponseData> list,
				Context context) {
			super();
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list!=null?list.size():0;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final int mposition = position;
				Holder holder = null;
				if (convertView == null) {
					holder = new Holder();
					convertView = LayoutInflater.from(context).inflate(
							R.layout.mobile_photo_item, null);
					holder.ivIcon = (ImageView) convertView.findViewById(R.id.icon1);
					holder.avaterBg = (RelativeLayout) convertView
							.findViewById(R.id.touxiang_bg);
					holder.avater = (ImageView) convertView
							.findViewById(R.id.mobile_img_avatar);
					holder.huizhang = (TextView) convertView
							.findViewById(R.id.huizhang);
					holder.picNum = (TextView) convertView.findViewById(R.id.picNub2);
					holder.zan_layout = (RelativeLayout) convertView
							.findViewById(R.id.zan_layout);
					holder.zan = (ImageView) convertView.findViewById(R.id.zan);
					holder.zan_text = (TextView) convertView
							.findViewById(R.id.zan_text);
					holder.reply_layout = (RelativeLayout) convertView
							.findViewById(R.id.reply_layout);
					holder.reply_text = (TextView) convertView
							.findViewById(R.id.commit);
					convertView.setTag(holder);

				}

				else {
					holder = (Holder) convertView.getTag();
				}

				// For example, column 351 and a 400x300 picture give h = 351 * 300 / 400 = 263.
				int h = 0;
				// Same sizing as the top list, and cells are capped at twice the column width.
				final int picHeight = list.get(mposition).getHight();
				final int picWidth = list.get(mposition).getWidth();
				if (picWidth == 0 || picHeight == 0) {
					h = imgwidth;
				} else {
					h = (imgwidth * picHeight) / picWidth;
				}
				if(h>(imgwidth*2)){		
					h = imgwidth*2;
				}
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, h);
				holder.ivIcon.setLayoutParams(param);
				holder.ivIcon.setImageResource(R.color.waterfall_default);
				holder.ivIcon.setTag(position);
				// 主贴图片的展示
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				String fileName = FileUtil.getFileFullNameByUrl(list.get(mposition)
						.getPicUrl());

				holder_img.setPosition(position);
				holder.ivIcon.setImageResource(R.color.waterfall_default);
				holder_img.setImageUrl(list.get(mposition).getPicUrl());
				mImageLoader.setESystime();
				holder_img.setImageName(fileName);
				holder_img.setImageView(holder.ivIcon);
				mImageLoader.loadImage(holder_img, new OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (null != bitmap) {
							imageView.setImageBitmap(bitmap);
							boolean firstDisplay = false;
							if (list != null && list.size() > 0) {
								if (!displayedImages.contains(list.get(mposition).getPicUrl())) {
									firstDisplay = true;
								} else {
									firstDisplay = false;
								}
							}
							if (firstDisplay) {
								imageAnimate(imageView, 500);
								displayedImages.add(list.get(mposition).getPicUrl());
							}
						}
					}
				});

				// 头像展示
				String fileName1 = FileUtil.getFileFullNameByUrl(list.get(
						mposition).getAuthor().getSmall_avatar());
				Log.e("avater", "" + list.get(mposition).getAuthor().getSmall_avatar());
				ImageLoaderHolder holder_img1 = new ImageLoaderHolder();
				mImageLoader.setESystime();
				holder.avater.setTag(position);
				holder_img1.setImageUrl(list.get(mposition).getAuthor().getSmall_avatar());
				holder_img1.setImageName(fileName1);
				holder_img1.setImageView(holder.avater);
				holder_img1.setPosition(position);
				// A null bitmap leaves the avatar view as it was.
				mImageLoader.loadImage(holder_img1, new OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {

						if (null != bitmap) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});

				// 点赞和评论
				if (list.get(position).isIsclick()) {
					holder.zan.setImageResource(R.drawable.zan);
					if (list.get(position).getFirst_Post().getRateInfo() != null
							&& list.get(position).getFirst_Post().getRateInfo().size() >= 2) {
						if(list.get(position).isRated()){
							holder.zan_text.setText(""
									+ list.get(position).getFirst_Post().getRateInfo().get(1)
											.getCount());
						}else{
							holder.zan_text.setText(""
									+ (list.get(position).getFirst_Post().getRateInfo().get(1).getCount()+1));
						}
					} else {
						holder.zan_text.setText("1");
					}
				} else {
					holder.zan.setImageResource(R.drawable.mobile_forum_unzan);
					if (list.get(position).getFirst_Post().getRateInfo() != null
							&& list.get(position).getFirst_Post().getRateInfo().size() >= 2) {
						holder.zan_text.setText(""
								+ list.get(position).getFirst_Post().getRateInfo().get(1).getCount());
					} else {
						holder.zan_text.setText("赞");
					}
				}
				if (list.get(position).getReplies() == 0) {
					holder.reply_text.setText("评论");
				} else {
					holder.reply_text
							.setText("" + list.get(position).getReplies());
				}

				if (list.get(mposition).getPicNum() > 1) {
					holder.picNum.setVisibility(View.VISIBLE);
					holder.picNum.setText(""+list.get(mposition).getPicNum());
				} else {
					holder.picNum.setVisibility(View.GONE);
				}

				// Unlike the top adapter, tid and fid go into the intent unparsed, with the types
				// their getters return.
				holder.ivIcon.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						statistics.content = "300401";
						LoadData.getInstance().statisticsDate(statistics, false);
						Intent intent = new Intent(moblieActivity,
								ThreadDetailActivity.class);
						Log.e("tid", ""
								+list.get(position).getTid());
						Log.e("fid", ""
								+list.get(position).getFid());
						intent.putExtra("tid", list.get(position).getTid());
						intent.putExtra("fid", list.get(position).getFid());
						intent.putExtra("replies", (int)list.get(position).getReplies());
						intent.putExtra("isFromPhotoList", true);
						intent.putExtra("cname","hangzhou");
						// 跳转
						startActivityForResult(intent, 1);
					}

				});

				holder.zan_layout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
							Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
							intent.putExtra("flag", 1);
							startActivity(intent);
							moblieActivity.overridePendingTransition(R.anim.myhome_in,
									0);
						}else{
						statistics.content = "900100_hangzhou_"+list.get(mposition).getFid()+"_"+list.get(mposition).getTid()+"_"+list.get(mposition).getFirst_Post().getPid();
						LoadData.getInstance().statisticsDate(statistics, false);
						// Checks for a non-empty list before indexing. mTid takes getTid directly,
						// while the pid is parsed to long from the first post.
						if (list != null && list.size() != 0) {
							mTid = list.get(mposition).getTid();
							mAuthorPid = Long.parseLong(list.get(position).getFirst_Post().getPid());
							// GetIsRatedTask sends the request off the main thread; the rest runs once it
							// has answered.
							new GetIsRatedTask() {
								@Override
								protected void onPostExecute(ThreadIsRatedResponseData result) {
									super.onPostExecute(result);
									if (list.get(position).isIsclick()) {
										Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
									} else {
										list.get(mposition).setIsclick(true);
										if (isRate == false) {
											// The rating request also runs off the main thread; its result is applied
											// to the row afterwards.
											new AsyncTask<Void, Void, Void>() {
												@Override
												protected Void doInBackground(Void... params) {
													GetPinfenTask();
													return null;
												}
												@Override
												protected void onPostExecute(Void result) {
													// As in the top adapter, a failed rating clears the
													// click mark so the next tap retries, and error is
													// reset to 0.
													if(error == 1){
														list.get(mposition).setIsclick(false);
														list.get(position).setRated(true);
													}else{
														list.get(mposition).setIsclick(true);
														list.get(position).setRated(isRate);
													}	
													error = 0;
													adapter_other.notifyDataSetChanged();
												}
											}.execute();
										} else {
											// Here rated is set only when the server says the post
											// is already liked; in the other branch the rating
											// task sets it when it finishes.
											Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
											list.get(position).setRated(isRate);
										}								
										adapter_other.notifyDataSetChanged();
									}
								}
							}.execute();
						}
					}
					}
				});
				// Parses the author's uid to long; a non-numeric uid makes Long.parseLong throw
				// NumberFormatException.
				holder.avaterBg.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
							Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
							intent.putExtra("flag", 1);
							startActivity(intent);
							moblieActivity.overridePendingTransition(R.anim.myhome_in,
									0);
						}else{
							statistics.content = "900100";
							LoadData.getInstance().statisticsDate(statistics, false);
							Intent intent = new Intent(moblieActivity,HisHomeActivity.class);
							intent.putExtra("hisUid", Long.parseLong(list.get(mposition).getAuthor().getUid()));
							startActivity(intent);
							moblieActivity.overridePendingTransition(R.anim.post_push_up,
									R.anim.post_push);
						}
					}
				});

				// Same as the top adapter's reply button, but the intent carries no
				// isFromPhotoList extra.
				holder.reply_layout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0 ) {
							Intent intent = new Intent (moblieActivity,OtherWayLoginActivity.class);
							intent.putExtra("flag", 1);
							startActivity(intent);
							moblieActivity.overridePendingTransition(R.anim.myhome_in,
									0);
						}else{
						statistics.content = "900200_hangzhou_"+list.get(mposition).getFid()+"_"+list.get(mposition).getTid()+"_"+list.get(mposition).getFirst_Post().getPid();
						LoadData.getInstance().statisticsDate(statistics, false);
						Intent intent = new Intent(moblieActivity,
								ThreadDetailActivity.class);
						intent.putExtra("tid", list.get(mposition).getTid());
						intent.putExtra("fid", list.get(mposition).getFid());
						intent.putExtra("replies", (int)list.get(mposition).getReplies());
						intent.putExtra("isReply",true);
						intent.putExtra("cname",cityName);
						Log.e("-------ctiyName", ""+cityName);
						// 跳转
						startActivityForResult(intent, 1);
					}
					}
				});
			return convertView;
		}

		private class Holder {
			public ImageView ivIcon;
			public RelativeLayout avaterBg;
			public ImageView avater;
			public TextView huizhang;
			public TextView picNum;
			public ImageView zan;
			public RelativeLayout zan_layout;
			public RelativeLayout reply_layout;
			public TextView zan_text;
			public TextView reply_text;
		}
	}

	// 得到帖子id集合
	private class LoadThisPageTidsTask extends AsyncTask<Integer, Void, Boolean> {

		/**
		 * Fetches the recommended thread ids for fid and dateId in the background. On success it
		 * splits them into tids and sets count to their number. In every case it then calls
		 * listViewOnRefresh1(2), which attaches the post-list adapter and reloads.
		 */
		private boolean headerOrFooter;

		public LoadThisPageTidsTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			if (headerOrFooter) {

			}
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
			GetTopTidsRequestData getTopTidsRequest = new GetTopTidsRequestData();
			// fid is narrowed to int here, so a value outside the int range wraps around.
			getTopTidsRequest.setFid((int) fid);
			getTopTidsRequest.setDateId(dateId);
			Log.e("top页面dateid", ""+dateId);
			getTopTidsResponse = (GetTopTidsResponseData) jsonAccessor
					.execute(getTopTidsRequest);
			return getTopTidsResponse != null ? true : false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {	
				weekTidsText = getTopTidsResponse.getWeek_recommen_thread().getTids();
				Log.e("str", ""+weekTidsText);
				// "11,12,13" gives three ids and count 3. An empty string still splits into one
				// empty element, so count becomes 1.
				tids = weekTidsText.split(",");
				count = tids.length;
			}			
			// Runs after a failed request too, so the post-list view still loads when the ids are
			// missing.
			listViewOnRefresh1(2);
		}
	}

	private int currentWeek = 0;
	/**
	 * URLs that have faded in since the last listViewOnRefresh. The synchronized wrapper guards
	 * each single call, and contains() scans the whole linked list.
	 */
	List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onRefresh() {
		// The page number comes from mpage_other, which onPreExecute resets to 1 for a header
		// load; the argument passed to execute is not read.
		if (isTopOrNew == 2) {
			new LoadThisPageTask(true).execute(1);

		} else {		
			new LoadThisPageTaskTop(true).execute();
		}
	}

	@Override
	public void onLoadMore() {
		if (isTopOrNew == 1) {
			// No ids are left, so the footer stops and offers no more.
			if(count == 0){
				waterfall_ListView_other.stopLoadMore(false);
			}else{
				new LoadThisPageTaskTop(false).execute();
			}
		} else {
			if (isLoadingThis == false) {
				// A prefetched page is shown at once without a new request. Otherwise the same
				// page is requested directly below.
				if (nextThradFirstPicList_other.isEmpty() == false) {
					easycatch_noimg_my.setVisibility(View.GONE);
					mThradFirstPicList_other.clear();
					int w, h;
					for (int i = 0; i < nextThradFirstPicList_other.size(); i++) {
						// extra is a JSON object whose imageUrls field holds comma-separated URLs
						// and whose picNum field holds the picture count. Posts without extra or
						// with a non-zero status are dropped, as on the other paths.
						if (nextThradFirstPicList_other.get(i).getExtra() != null&& !"".equals(nextThradFirstPicList_other.get(i).getExtra())
								&& nextThradFirstPicList_other.get(i).getStatus() == 0) {
							String extra = new String();
							extra = nextThradFirstPicList_other.get(i).getExtra();
							String pictures = new String();
							String picUrl = new String();
							int picNum = 1;
							h = 0 ;
							w = 0;
							try {
								JSONObject json = new JSONObject(extra);
								pictures = json.getString("imageUrls");
								picNum = json.getInt("picNum");
								String[] pictureUrls = pictures.split(",");
								// Only the first of the comma-separated URLs is shown; picNum
								// gives the count shown on the badge.
								picUrl = pictureUrls[0];
		
								int[] pictureSize = StringUtil
										.getPictureSize(picUrl);
								if (pictureSize != null) {
									// The size array holds the width and the height.
									w = pictureSize[0];
									h = pictureSize[1];
								}
		
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (picUrl != null && !"".equals(picUrl)) {
								// Replaces one fixed URL prefix with another; URLs that do not
								// start with it pass through unchanged.
								String pic = picUrl.replace(
										"http://att2.citysbs.com/hangzhou/",
										"http://att3.citysbs.com/m300x/hangzhou/");
								nextThradFirstPicList_other.get(i).setPicUrl(pic);
								nextThradFirstPicList_other.get(i).setPicNum(
										picNum);
								nextThradFirstPicList_other.get(i).setHight(h);
								nextThradFirstPicList_other.get(i).setWidth(w);
								mThradFirstPicList_other
										.add(nextThradFirstPicList_other.get(i));
							}
						}
					}
					// A batch with no usable picture turns off load-more and stops the footer with
					// false, so an empty prefetched page ends paging.
					if (mThradFirstPicList_other.size() != 0) {
						threadFirstPicList_other.addAll(mThradFirstPicList_other);
						waterfall_ListView_other.showLoadHeader();
					} else {
						waterfall_ListView_other.setPullLoadEnable(false);
						waterfall_ListView_other.stopLoadMore(false);
					}
					// The toast shows only when the list is still empty after this batch.
					if (threadFirstPicList_other.size() == 0) {
						Toast.makeText(moblieActivity,
								R.string.info_forumthread_miss, Toast.LENGTH_SHORT).show();
					}
					adapter_other.notifyDataSetChanged();
					waterfall_ListView_other.stopLoadHeader();
					waterfall_ListView_other.stopRefresh();
					// After showing prefetched page 2, mpage_other becomes 3, which the new
					// prefetch then requests.
					mpage_other = mpage_other + 1;
					if (!isLoadingNext) {
						new LoadNextPageTask().execute();
					}
				} else {
					// mpage_other already names the page not yet shown, the one the prefetch missed.
					new LoadThisPageTask(false).execute(mpage_other);
				}
			}
		}
	}

	@Override
	public void onback() {
	}

	/**
	 * Blocking form of GetIsRatedTask's request, so it must run off the main thread. For a map
	 * such as {"123": true} with mAuthorPid 123, isRate becomes true. A missing key throws
	 * JSONException, which is caught, so isRate keeps its value. Nothing is sent while mAuthorPid
	 * is 0.
	 */
	public void GetIsRated() {
		if (mAuthorPid != 0) {
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity);
			ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
			requestData.setCityName(cityName);
			requestData.setTid(mTid);
			requestData.setPids(String.valueOf(mAuthorPid));
			ThreadIsRatedResponseData responseData = (ThreadIsRatedResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				String isRated = new JSONObject(responseData.getIs_rated_map()).toString();
				if (!"".equals(isRated)) {
					try {
						JSONObject jsonObject = new JSONObject(isRated);
						isRate = jsonObject.getBoolean(String.valueOf(mAuthorPid));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * AsyncTask form of the rating request, sharing its name with the GetPinfenTask method: new
	 * GetPinfenTask(...) builds this class, while a bare GetPinfenTask() call runs the method. The
	 * pid comes from the first execute argument and is left unset when that argument is missing or
	 * empty. onPostExecute shows the toast on the main thread or sets error to 1.
	 */
	private class GetPinfenTask extends AsyncTask<String, Void, ThreadRateResponseData> {

		boolean isPinfenAuthor = false;

		public GetPinfenTask(boolean isPinfenAuthor) {
			this.isPinfenAuthor = isPinfenAuthor;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ThreadRateResponseData doInBackground(String... params) {

			ThreadRateRequestData requestData = new ThreadRateRequestData();
			requestData.setCityName(cityName);
			if (params != null && params.length > 0 && !"".equals(params[0])) {
				requestData.setPid(params[0]);
			}
			requestData.setTid(mTid);
			ApiAccessor accessor = new ApiAccessor(moblieActivity);
			ThreadRateResponseData responseData = (ThreadRateResponseData) accessor
					.execute(requestData);
			return responseData != null ? responseData : null;
		}

		@Override
		protected void onPostExecute(ThreadRateResponseData result) {
			if (result != null) {
				ToastShow.Show(moblieActivity, "点赞成功");
			} else {
				error=1;
			}
		}
	}
	
	/**
	 * The like handlers subclass this task anonymously, call super.onPostExecute first and then
	 * act on isRate. With mAuthorPid 0 the background step returns null, so isRate keeps its
	 * previous value.
	 */
	private class GetIsRatedTask extends AsyncTask<Integer, Void, ThreadIsRatedResponseData> {

		public GetIsRatedTask() {		
		}

		@Override
		protected ThreadIsRatedResponseData doInBackground(
				Integer... params) {
			if (mAuthorPid != 0) {
				ApiAccessor jsonAccessor = new ApiAccessor(
						moblieActivity);
				ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
				requestData.setCityName(cityName);
				requestData.setTid(mTid);
				requestData.setPids(String.valueOf(mAuthorPid));
				ThreadIsRatedResponseData data = (ThreadIsRatedResponseData) jsonAccessor
						.execute(requestData);
				return data != null ? data : null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(ThreadIsRatedResponseData result) {
			super.onPostExecute(result);
			if (result != null) {								
					// The response map is turned into JSON and looked up by the pid as a string,
					// so the key must match String.valueOf(mAuthorPid) exactly.
					String isRated = new JSONObject(result.getIs_rated_map()).toString();
					if (!"".equals(isRated)) {
						try {
							JSONObject jsonObject = new JSONObject(isRated);
							isRate = jsonObject.getBoolean(String.valueOf(mAuthorPid));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}				
			}
		}
	}

	/**
	 * Pages through tids ten at a time and requests first-picture data for each page. With 23 ids,
	 * a header load takes ids 0 to 9 and leaves count 13; footer loads then take 10 to 19 (count
	 * 3) and 20 to 22 (count 0).
	 */
	private class LoadThisPageTaskTop extends
			AsyncTask<Integer, Void, List<ThreadFirstPicResponseData>> {

		private boolean headerOrFooter;

		public LoadThisPageTaskTop(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			// A header load empties the shown list at once, before the request is sent.
			if (headerOrFooter) {
				if (threadFirstPicList != null) {
					threadFirstPicList.clear();
					adapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		protected List<ThreadFirstPicResponseData> doInBackground(
				Integer... params) {
			// pageTidsText is rebuilt on every run from the tids and count.
			pageTidsText = "";
			if (headerOrFooter) {
				// If the tid request failed, tids is null and pageTidsText stays empty for the
				// request below.
				if(tids != null){
					if (tids.length > 10) {
						for (int i = 0; i < 10; i++) {
							if(i == 0){
								pageTidsText = pageTidsText + tids[i];
							}else{
								pageTidsText = pageTidsText + "," + tids[i];
							}
						}
						count = tids.length - 10;
					} else {
						for (int i = 0; i < tids.length; i++) {
							if(i == 0){
								pageTidsText = pageTidsText + tids[i];
							}else{
								pageTidsText = pageTidsText + "," + tids[i];
							}
						}
						count = 0;
					}
				}
			} else {
				// Footer pages start at index tids.length - count, the first id not yet requested;
				// onLoadMore only starts this path while count is above 0.
				if (count >= 10) {
					for (int i = (tids.length) - count; i < (tids.length) - count
							+ 10; i++) {
						if (i == (tids.length) - count) {
							pageTidsText = pageTidsText + tids[i];
						} else {
							pageTidsText = pageTidsText + "," + tids[i];
						}
					}
					count = count - 10;
				} else {
					for (int i = (tids.length) - count; i < tids.length; i++) {
						if (i == (tids.length) - count) {
							pageTidsText = pageTidsText + tids[i];
						} else {
							pageTidsText = pageTidsText + "," + tids[i];
						}
					}
					count = 0;
				}
			}			
			// 请求帖子图片的信息
			Log.e("count", "" + count);
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
			GetThreadsFirstPicRequestData firstPic = new GetThreadsFirstPicRequestData();
			firstPic.setDominCity(cityName);
			firstPic.setTids(pageTidsText);
			Log.e("接口请求咯", "" + pageTidsText);
			// pic_map in the response is keyed by thread id, so the ids are looked up one by one
			// in the order they were requested.
			String[] requestTids = pageTidsText.split(",");
			GetThreadsFirstPicResponseData responseData = (GetThreadsFirstPicResponseData) jsonAccessor
					.execute(firstPic);
			List<ThreadFirstPicResponseData> list = null;
			if (responseData != null) {
				list = new ArrayList<ThreadFirstPicResponseData>();
				try {
					JSONObject json = new JSONObject(
							responseData.getPic_map());
					String extra = new String();
					for (int i = 0; i < requestTids.length; i++) {
						ThreadFirstPicResponseData data = new GetThreadsFirstPicResponseData().new ThreadFirstPicResponseData();
						// json.get throws JSONException when an id is missing from the map. The
						// outer catch then ends the loop, and the threads parsed up to that point
						// are still returned.
						extra = json.get(requestTids[i]).toString();
						DataParser.parseJSONObject(new JSONObject(
								extra), data);
						// As on the post-list path, threads with an empty extra or a non-zero
						// status are left out.
						if (data.getExtra() != null
								&& !"".equals(data.getExtra())
								&& data.getStatus() == 0) {
							String pictures = new String();
							extra = new String();
							extra = data.getExtra();
							int w = 0;
							int h = 0;
							String pic = new String();
							int picNum = 1;
							// 解析失败时由外层捕获，结束本次解析
							JSONObject json1 = new JSONObject(extra);
							pictures = json1.getString("imageUrls");
							picNum = json1.getInt("picNum");
							String[] pictureUrls = pictures.split(",");
							String picUrl = pictureUrls[0];
							int[] pictureSize = StringUtil
									.getPictureSize(picUrl);
							if (pictureSize != null) {
								w = pictureSize[0];
								h = pictureSize[1];
							}
							pic = picUrl
									.replace(
											"http://att2.citysbs.com/hangzhou/",
											"http://att3.citysbs.com/m300x/hangzhou/");
							data.setPicUrl(pic);
							data.setPicNum(picNum);
							data.setHight(h);
							data.setWidth(w);
							list.add(data);
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// null only when the request itself failed; an empty list means no thread had a usable
			// picture.
			return list;
		}

		@Override
		protected void onPostExecute(List<ThreadFirstPicResponseData> result) {
			// A non-empty result replaces the shown list on a header load and is appended on a
			// footer load.
			if (result != null) {
				easycatch_noimg_my.setVisibility(View.GONE);
				if (result.size() > 0) {
					if (headerOrFooter) {
						threadFirstPicList.clear();
					}
					threadFirstPicList.addAll(result);

					adapter.notifyDataSetChanged();
				}
			}
			// Every load stops the header, a failed one or a batch without usable pictures too;
			// these also stop a load-more's footer, which offers more while tids remain.
			waterfall_ListView_other.stopLoadHeader();
			waterfall_ListView_other.stopRefresh();
			if ((result == null || result.size() == 0) && !headerOrFooter) {
				waterfall_ListView_other.stopLoadMore(count != 0);
			}
		}
	}

	/**
	 * Requests page mpage_other of the forum's post list, ten posts per page ordered by createdAt,
	 * and filters the posts with a picture into threadFirstPicList_other.
	 */
	private class LoadThisPageTask extends
			AsyncTask<Integer, Void, List<ForumPostListResponseData>> {

		private boolean headerOrFooter;

		public LoadThisPageTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			// In post-list mode a header load clears the shown and prefetched lists and resets
			// mpage_other to 1; in the other mode it clears the top list instead.
			if (headerOrFooter) {
				if (isTopOrNew == 2) {
					if (threadFirstPicList_other != null) {
						threadFirstPicList_other.clear();
						adapter_other.notifyDataSetChanged();
						nextThradFirstPicList_other.clear();
						mpage_other = 1;
					}
				} else {
					if (threadFirstPicList != null) {
						threadFirstPicList.clear();
						adapter.notifyDataSetChanged();
						nextThradFirstPicList.clear();
					} 
				}
			}
			// Any prefetched page is dropped before every load, header or footer.
			nextThradFirstPicList_other.clear();
			isLoadingThis = true;
		}

		@Override
		protected List<ForumPostListResponseData> doInBackground(
				Integer... params) {

			List<ForumPostListResponseData> list = null;
			// Without a network no request is sent and null is returned, so onPostExecute takes
			// the failure branch.
			if (connected.equals("none")) {
				waterfall_ListView_other.stopLoadMore(false);
				waterfall_ListView_other.setPullLoadEnable(false);
				waterfall_ListView_other.stopRefresh();
			} else {
				GetForumPostListRequestData getForumPostListRequestData = new GetForumPostListRequestData();
				getForumPostListRequestData.setDominCity(cityName);
				orderby = "createdAt";
				getForumPostListRequestData.setOrderBy(orderby);
				getForumPostListRequestData.setPage(mpage_other);
				getForumPostListRequestData.setPerPage(10);
				getForumPostListRequestData.setFid(fid);
				ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
				 getForumPostListResponseData = (GetForumPostListResponseData) jsonAccessor
						.execute(getForumPostListRequestData);
				 if (getForumPostListResponseData != null) {
						// The returned list only signals success; onPostExecute reads the stored
						// response's return list and converts each kept entry with asPost.
						list = getForumPostListResponseData.getPostList();
					}
				 
			}

			return list;
		}

		@Override
		protected void onPostExecute(List<ForumPostListResponseData> result) {
			if (result != null) {
				// forumName is filled from the first successful response only.
				if (getForumPostListResponseData != null
						&& "".equals(forumName)) {
					forumName = getForumPostListResponseData.getForumInfo()
							.getForumName();
				}
				easycatch_noimg_my.setVisibility(View.GONE);
				if (headerOrFooter) {
					threadFirstPicList_other.clear();
				}
				mThradFirstPicList_other.clear();
				int w, h;
				// Same filtering as in onLoadMore: an empty extra, a non-zero status, or JSON
				// missing imageUrls or picNum drops the entry.
				for (int i = 0; i < getForumPostListResponseData.getReturnList()
						.size(); i++) {
					if (getForumPostListResponseData.getReturnList().get(i)
							.getExtra() != null
							&& !"".equals(getForumPostListResponseData.getReturnList()
									.get(i).getExtra())
							&& getForumPostListResponseData.getReturnList()
									.get(i).getStatus() == 0) {

						String extra = new String();
						extra = getForumPostListResponseData.getReturnList()
								.get(i).getExtra();
						String pictures = new String();
						String picUrl = new String();
						int picNum = 1;
						w = 0;
						h = 0;
						
						try {
							JSONObject json = new JSONObject(extra);
							pictures = json.getString("imageUrls");
							picNum = json.getInt("picNum");

							String[] pictureUrls = pictures.split(",");
							picUrl = pictureUrls[0];
							int[] pictureSize = StringUtil
									.getPictureSize(picUrl);
							if (pictureSize != null) {
								w = pictureSize[0];
								h = pictureSize[1];
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (picUrl != null && !"".equals(picUrl)) {
							String pic = picUrl
									.replace(
											"http://att2.citysbs.com/hangzhou/",
											"http://att3.citysbs.com/m300x/hangzhou/");
							getForumPostListResponseData.getReturnList()
									.get(i).setPicUrl(pic);
							getForumPostListResponseData.getReturnList()
									.get(i).setPicNum(picNum);
							getForumPostListResponseData.getReturnList()
									.get(i).setHight(h);
							getForumPostListResponseData.getReturnList()
									.get(i).setWidth(w);
							mThradFirstPicList_other
									.add(GetForumPostListResponseData.asPost(getForumPostListResponseData
											.getReturnList().get(i)));
						}
					}
				}
				// As in onLoadMore, a batch with no usable picture turns off load-more.
				if (mThradFirstPicList_other.size() != 0) {
					threadFirstPicList_other.addAll(mThradFirstPicList_other);
					waterfall_ListView_other.showLoadHeader();
				} else {
					waterfall_ListView_other.setPullLoadEnable(false);
					waterfall_ListView_other.stopLoadMore(false);
				}
				if (threadFirstPicList_other.size() == 0) {
					Toast.makeText(moblieActivity,
							R.string.info_forumthread_miss, Toast.LENGTH_SHORT).show();
				}
				adapter_other.notifyDataSetChanged();
				waterfall_ListView_other.stopLoadHeader();
				waterfall_ListView_other.stopRefresh();
				// A header load leaves mpage_other at 2; a footer load that showed page 4 leaves
				// it at 5, the page the prefetch asks for.
				mpage_other = (headerOrFooter) ? 1 : mpage_other;
				mpage_other = mpage_other + 1;
				new LoadNextPageTask().execute();

				if (!isLoadingNext) {
					new LoadNextPageTask().execute();
				}
			} else {
				// On failure the footer stops with true and load-more is turned back on, so the
				// user can retry by pulling up again.
				waterfall_ListView_other.stopLoadMore(true);
				waterfall_ListView_other.setPullLoadEnable(true);
				waterfall_ListView_other.stopLoadHeader();
				waterfall_ListView_other.stopRefresh();
			}
			// Cleared last, so onLoadMore stays idle until this page is fully applied.
			isLoadingThis = false;
		}
	}

	/**
	 * Prefetches page mpage_other into nextThradFirstPicList_other without showing it. The posts
	 * are filtered only when onLoadMore shows them.
	 */
	private class LoadNextPageTask extends
			AsyncTask<Void, Void, List<ForumPostListResponseData>> {

		public LoadNextPageTask() {

		}

		@Override
		protected void onPreExecute() {
			isLoadingNext = true;
			// Clearing here keeps onLoadMore from showing an older page while this request is
			// pending.
			nextThradFirstPicList_other.clear();
		}

		@Override
		protected List<ForumPostListResponseData> doInBackground(Void... params) {
			isLoadingNext = true;
			GetForumPostListRequestData getForumPostListRequestData = new GetForumPostListRequestData();
			getForumPostListRequestData.setDominCity(cityName);
			orderby = "createdAt";
			getForumPostListRequestData.setOrderBy(orderby);
			getForumPostListRequestData.setPage(mpage_other);
			getForumPostListRequestData.setPerPage(10);
			getForumPostListRequestData.setFid(fid);
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
			// This also replaces the shared getForumPostListResponseData.
			getForumPostListResponseData = (GetForumPostListResponseData) jsonAccessor
					.execute(getForumPostListRequestData);
			if (getForumPostListResponseData != null) {
				isLoadingNext = false;
				return getForumPostListResponseData.getPostList();
			} else {
				isLoadingNext = false;
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<ForumPostListResponseData> result) {
			// The list is filled here, on the main thread, where onLoadMore reads it.
			if (result != null) {
				nextThradFirstPicList_other.addAll(result);
			}
			isLoadingNext = false;
		}
	}
	
}
