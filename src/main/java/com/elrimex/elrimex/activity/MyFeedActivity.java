/*
 * Shows a paged list of friends' feed items from the API: pull-to-refresh reloads page 1, and
 * scrolling to the bottom loads the next page. GetFriendFeedTask fetches a page off the main
 * thread. On the main thread it keeps only items whose first post has a message, appends them to
 * mFeedListResData and advances page. FeedListAdapter draws each row from that shared list and
 * wires its taps to the image viewer, thread detail, user page, share helper and a multi-step like
 * flow. The task field holds the current feed task; a new refresh or scroll load cancels a running
 * one and first undoes its spinner or footer state. The like flow passes its target through mTid,
 * mCityname and mAuthorPid and its outcome through isRate and error.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyFeedListRequestData;
import com.elrimex.elrimex.communication.data.GetMyFeedListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.MyFeedItemData;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The swipe layout calls onRefresh, which initValue also calls once to load page 1 when the screen
 * opens.
 */
public class MyFeedActivity extends BaseFragmentActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Next page to request. A successful refresh leaves it at 2 and each successful load-more adds
	 * 1, so after a refresh and two load-mores it is 4.
	 */
	private int page = 1;
	/**
	 * Used to turn total_count into a page count in doInBackground; the scroll listener uses the
	 * same value as a literal 10.
	 */
	private static final int PAGE_SIZE = 10;

	/**
	 * Backing list of the adapter, which reads it directly in getCount and getView. It is final so
	 * the adapter always sees the same object; refresh clears it and every load appends to it.
	 */
	private final List<MyFeedItemData> mFeedListResData = new ArrayList<>();
	/**
	 * Reassigned to the list of each response, so it refers to the most recently received page
	 * before filtering.
	 */
	private List<MyFeedItemData> tempMFeedListResData = new ArrayList<>();
	private LayoutInflater mInflater;
	private VerticalSwipeRefreshLayout mRefreshLayout;
	private ListView mlistv;
	private FeedListAdapter adpt = null;
	private TitleBar titlebar;
	private boolean canShare = false;
	private String mCityname;
	/**
	 * mTid, mCityname and mAuthorPid are written by a like tap just before GetIsRated and
	 * submitRate read them, so they always describe the last tapped row.
	 */
	private long mTid = -1;
	/**
	 * Starts true and is overwritten only when GetIsRated finds an entry for the author pid;
	 * otherwise it keeps the value from the previous like tap.
	 */
	private boolean isRate = true;
	private String mAuthorPid = "0";
	private boolean isBidThread = false;
	/**
	 * Shared by all feed tasks: doInBackground writes it and onPostExecute reads the feed list,
	 * total count and null state from it. It is null after a request that got no response.
	 */
	public GetMyFeedListResponseData response = new GetMyFeedListResponseData();
	private LinearLayout mLoadlayout;
	private RelativeLayout nofeedlayout;
	private ImageView nofeedRefresh;
	/**
	 * Set to 1 by submitRate when the rate request fails; the rate task's onPostExecute reads it
	 * and resets it to 0.
	 */
	private int error = 0;

	private GetFriendFeedTask task;
	/**
	 * Gate for load-more: onPreExecute of a scroll load sets it false, and it becomes true again
	 * when a load finishes with rows or a running load-more is cancelled. While false, reaching
	 * the bottom starts nothing.
	 */
	private boolean loadmorefinish = true;
	private View footer;
	/**
	 * Server total from the last successful load, compared with (page - 1) * 10 to tell whether
	 * more pages remain.
	 */
	private long totalCount = 0;
	private TextView textview;
	private LinearLayout lineLyt;
	private RelativeLayout reLyt;
	/**
	 * decorator_group and show_decorator are read once in initValue; the crown image loads only
	 * when show_decorator is "yes" and decorator_group is not empty.
	 */
	private String decorator_group = "";
	private String show_decorator = "";

	/**
	 * pos is the index of the tapped picture inside picData, and position is the list row whose
	 * fid, tid and city go to ImageDetailsActivity.
	 */
	private void goToImageDetail(int pos, ArrayList<String> picData,
			int position) {
		Intent intent = new Intent();
		intent.putExtra("position", pos);
		intent.putStringArrayListExtra("surl", picData);
		intent.putExtra("type", 1);
		intent.putExtra("type", 1);
		intent.putExtra("fid", mFeedListResData.get(position).getData().getFid());
		intent.putExtra("tid", mFeedListResData.get(position).getData()
				.getTid());
		intent.putExtra("cityName", mFeedListResData.get(position).getData()
				.getCity_name());
		intent.setClass(this, ImageDetailsActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * The footer holds a spinner (lineLyt) and a retry text (textview). It must exist before
	 * initValue, which attaches it briefly. Tapping the retry text swaps it for the spinner and
	 * reloads the current page.
	 */
	private void initFootView(LayoutInflater inflater) {
		footer = inflater.inflate(R.layout.footview, null);
		reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
		textview = (TextView)footer.findViewById(R.id.textView2);
		lineLyt = (LinearLayout)footer.findViewById(R.id.lineLyt);
		textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textview.setVisibility(View.GONE);
				lineLyt.setVisibility(View.VISIBLE);
				// A running task is cancelled, and its onPostExecute does not run after cancel, so
				// a running refresh's spinner is stopped here.
				if(task!=null){
					if(task.getStatus()==AsyncTask.Status.RUNNING){
						if (task.headerOrFooter) {
							mRefreshLayout.setRefreshing(false);
						}
						task.cancel(true);
					}
				}
				task = new GetFriendFeedTask(false);
				// loadFailTag true makes onPreExecute skip adding the footer, which is still
				// attached after the failed load, and leaves loadmorefinish as it is.
				task.loadFailTag = true;
				task.execute(page);
			}
		});
	}

	/**
	 * Reads preferences, builds the adapter and schedules the first load; it needs the views found
	 * by initView and the footer from initFootView.
	 */
	private void initValue() {
		SharedPreferences prefs = this.getSharedPreferences("PrefsFile",
				MODE_PRIVATE);
		decorator_group = prefs.getString("decorator_group", "");
		show_decorator = prefs.getString("show_decorator", "");
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		adpt = new FeedListAdapter(this,mFeedListResData);
		// On older Android versions footers could only be added before setAdapter. Adding and
		// removing the footer here makes the list wrap the adapter, so onPreExecute can add the
		// footer later.
		mlistv.addFooterView(footer);
		mlistv.setAdapter(adpt);
		mlistv.removeFooterView(footer);
		// Posted so the spinner and the first page load start after the list has been laid out.
		mlistv.post(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.setRefreshing(true);
				onRefresh();
			}
		});
		mlistv.setOnScrollListener(new ScrollListener());
	}

	/**
	 * Finds the views and sets up the swipe layout; this must run before initValue, which uses
	 * mlistv and mRefreshLayout.
	 */
	private void initView() {
		titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitleText("好友动态");
		mRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.pullrefreshView);
		mRefreshLayout
				.setProgressBackgroundColorSchemeResource(R.color.color_base);
		mRefreshLayout.setColorSchemeResources(R.color.title_base_txt);
		mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		mRefreshLayout.setOnRefreshListener(MyFeedActivity.this);
		mlistv = (ListView) findViewById(R.id.list);
		nofeedlayout = (RelativeLayout) findViewById(R.id.my_no_feed);
		nofeedRefresh = (ImageView) findViewById(R.id.my_feed_Refresh);

	}

	/**
	 * Sets error to 1 on a null response and never sets it back. The caller must reset it after
	 * reading. The like tap runs it off the main thread, so the toast and the redraw are posted
	 * to the main thread.
	 */
	private void submitRate() {
		ThreadRateRequestData rateData = new ThreadRateRequestData();
		rateData.setCityName(mCityname);
		rateData.setPid(mAuthorPid);
		rateData.setTid(mTid);
		// ApiAccessor.execute returns the typed response directly, or null on failure, so the
		// request runs on the calling thread.
		Accessor<IRequestData, IResponseData> ac = new ApiAccessor(this);
		ThreadRateResponseData response = (ThreadRateResponseData) ac
				.execute(rateData);
		if (response != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastShow.show(MyFeedActivity.this, "点赞成功");
					adpt.notifyDataSetChanged();
				}
			});
		} else {
			error = 1;
		}
	}

	/**
	 * Runs its request on the calling thread and is called from a worker thread in the like flow.
	 * It does nothing when the author pid is empty or "0"; otherwise it copies the server's rated
	 * flag for that pid into isRate.
	 */
	public void GetIsRated() {

		if (TextUtils.isEmpty(mAuthorPid) || "0".equals(mAuthorPid)) {
			return;
		}
		Accessor<IRequestData, IResponseData> ac = new ApiAccessor(this);
		ThreadIsRatedRequestData irequestData = new ThreadIsRatedRequestData();
		irequestData.setCityName(mCityname);
		irequestData.setTid(mTid);
		irequestData.setPids(mAuthorPid);
		ThreadIsRatedResponseData response = (ThreadIsRatedResponseData) ac
				.execute(irequestData);
		{
			if (response != null) {
				HashMap<String, Boolean> is_rated_map = response
						.getIs_rated_map();
				if (is_rated_map != null) {
					// The map is keyed by the same pid string sent in pids; a missing key leaves
					// isRate unchanged.
					Boolean keyString = is_rated_map.get(mAuthorPid);
					if (keyString != null) {
						isRate = keyString;
					}
				}
			}
		}

	}

	/**
	 * Fills up to three image slots. With one or two pictures the unused slots get a placeholder;
	 * with more than three, the first three load and picNum shows the count text from the extra
	 * JSON. For example, five pictures load pictures[0..2] and show picNum. The caller only passes
	 * arrays with at least one entry.
	 */
	private void showPicData(String[] pictures, ViewHolder holder, String picNum) {
		if (pictures.length <= 3) {
			// Slots 2 and 3 are made visible in both branches because a recycled row from a video
			// post has them hidden.
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			if (pictures.length == 1) {
				NearByHelper.loadImage(holder.image1, pictures[0]);
				holder.image2.setImageResource(R.drawable.no_picture);
				holder.image3.setImageResource(R.drawable.no_picture);
			}
			if (pictures.length == 2) {
				for (int i = 0; i < 2; i++) {
					if (i == 0) {
						NearByHelper.loadImage(holder.image1, pictures[i]);
					} else if (i == 1) {
						NearByHelper.loadImage(holder.image2, pictures[i]);
					}
					holder.image3.setImageResource(R.drawable.no_picture);
				}
			}
			if (pictures.length == 3) {
				for (int i = 0; i < 3; i++) {
					if (i == 0) {
						NearByHelper.loadImage(holder.image1, pictures[i]);
					} else if (i == 1) {
						NearByHelper.loadImage(holder.image2, pictures[i]);
					} else if (i == 2) {
						NearByHelper.loadImage(holder.image3, pictures[i]);
					}
				}
			}
			holder.picNum.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < 3; i++) {
				holder.playBtn.setVisibility(View.GONE);
				holder.image2.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.VISIBLE);
				canShare = true;
				if (i == 0) {
					NearByHelper.loadImage(holder.image1, pictures[i]);
				} else if (i == 1) {
					NearByHelper.loadImage(holder.image2, pictures[i]);
				} else if (i == 2) {
					NearByHelper.loadImage(holder.image3, pictures[i]);
				}
			}
			holder.picNum.setVisibility(View.VISIBLE);
			holder.picNum.setText(picNum);
		}

	}

	/**
	 * LoginActivity is started with request code 101 from onPostExecute; its result only goes to
	 * the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	private void setListener() {
		titlebar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				MyFeedActivity.this.finish();
			}
		}, "我家");
	}

	/**
	 * Order matters: the footer is built first because initValue attaches it, and initView runs
	 * before initValue because initValue uses the list and refresh layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfriend_feed_layout);
		// Lifts every StrictMode check for the main thread, including disk and network checks.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		LayoutInflater inflater = LayoutInflater.from(this);
		initFootView(inflater);
		initView();
		initValue();
		setListener();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Cancels a running task before starting a page 1 refresh. A cancelled AsyncTask skips
	 * onPostExecute, so its cleanup happens here: a running refresh stops its spinner, and a
	 * running load-more has its footer removed and its gate reopened.
	 */
	@Override
	public void onRefresh() {
		if (task != null) {
			if (task.getStatus() == AsyncTask.Status.RUNNING) {
				if (task.headerOrFooter) {
					mRefreshLayout.setRefreshing(false);
				} else {
					if (mlistv.getFooterViewsCount() > 0) {
						mlistv.removeFooterView(footer);
					}
					loadmorefinish = true;
				}
				task.cancel(true);
			}
		}
		mRefreshLayout.setRefreshing(true);
		task = new GetFriendFeedTask(true);
		task.execute(1);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * onScroll fires on every scroll. It starts a load-more when the last visible position is the
	 * last item (the footer counts while attached), the list is not empty, the server total
	 * exceeds the items already requested, and no load-more is running. Example: totalCount 25 and
	 * page 3 gives 25 > 20, so page 3 loads; then page 4 gives 25 > 30, so loading stops.
	 */
	public final class ScrollListener implements AbsListView.OnScrollListener {

		private ScrollListener() {
		}

		@Override
		public void onScroll(AbsListView arg0, int firstVisibleItem,
							 int visibleItemCount, int totalItemCount) {

			if (mlistv.getLastVisiblePosition() + 1 == totalItemCount
					&& totalItemCount > 0 && totalCount > (page - 1) * 10
					&& loadmorefinish) {
				if (task != null) {
					if (task.getStatus() == AsyncTask.Status.RUNNING) {
						if (task.headerOrFooter) {
							mRefreshLayout.setRefreshing(false);
						} else {
							if (mlistv.getFooterViewsCount() > 0) {
								mlistv.removeFooterView(footer);
							}
							loadmorefinish = true;
						}
						task.cancel(true);
					}
				}
				task = new GetFriendFeedTask(false);
				// loadFailTag false makes onPreExecute attach the footer and close the gate.
				task.loadFailTag = false;
				task.execute(page);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView arg0, int arg1) {

		}
	}

	/**
	 * Views of one row, found once and kept in the row view's tag so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		public RoundedImageView avatar;
		public TextView username;
		public TextView createdTime;
		public TextView subject;
		public TextView content;
		public TextView score;
		public TextView location;
		public ImageView image1;
		public ImageView image2;
		public ImageView image3;
		public ImageView zanIcon;
		public LinearLayout picturesLayout;
		public TextView picNum;
		public TextView zanText;
		public LinearLayout zanLayout;
		public LinearLayout commentLayout;
		public LinearLayout shareLayout;
		public LinearLayout contentLayout;
		public ImageView crown;
		public ImageView playBtn;
	}

	/**
	 * getCount reads mFeedListResData directly, the same list passed to the superclass.
	 */
	public class FeedListAdapter extends ArrayAdapter<MyFeedItemData> {

		public FeedListAdapter(Context context,
							   List<MyFeedItemData> objects) {
			super(context, 0, objects);
		}

		@Override
		public int getCount() {
			return mFeedListResData.size();
		}

		/**
		 * Row views are recycled, so every visibility, text, size and listener that depends on the
		 * item is set again on each call. Content and pictures are hidden first and shown again
		 * only when the extra JSON supplies them.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View view;
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(R.layout.feed_forumlist_item, null);
				holder.avatar = (RoundedImageView) view
						.findViewById(R.id.mobile_forumlist_img_avatar);
				holder.username = (TextView) view
						.findViewById(R.id.username_textview);
				holder.createdTime = (TextView) view
						.findViewById(R.id.created_time);
				holder.subject = (TextView) view
						.findViewById(R.id.moblielist_subject);
				holder.content = (TextView) view
						.findViewById(R.id.thread_content);
				holder.score = (TextView) view.findViewById(R.id.thread_score);
				holder.location = (TextView) view
						.findViewById(R.id.thread_loaction);
				holder.image1 = (ImageView) view
						.findViewById(R.id.yeka_image1);
				holder.image2 = (ImageView) view
						.findViewById(R.id.yeka_image2);
				holder.image3 = (ImageView) view
						.findViewById(R.id.yeka_image3);
				holder.zanIcon = (ImageView) view.findViewById(R.id.yeka_zan);
				holder.picturesLayout = (LinearLayout) view
						.findViewById(R.id.pictures_layout);
				holder.picNum = (TextView) view.findViewById(R.id.picNub1);

				holder.zanText = (TextView) view.findViewById(R.id.yeka_zan_text);
				holder.zanLayout = (LinearLayout) view.findViewById(R.id.yeka_zan_layout);
				holder.commentLayout = (LinearLayout) view.findViewById(R.id.yeka_comment_layout);
				holder.shareLayout = (LinearLayout) view.findViewById(R.id.yeka_share_layout);
				holder.contentLayout = (LinearLayout) view.findViewById(R.id.linearlayout_content);
				holder.crown = (ImageView) view.findViewById(R.id.avatar_crown);
				holder.playBtn = (ImageView) view.findViewById(R.id.play_btn);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			holder.content.setVisibility(View.GONE);
			holder.picturesLayout.setVisibility(View.GONE);
			holder.subject.setVisibility(View.VISIBLE);
			holder.subject.setText(mFeedListResData.get(position)
					.getData().getSubject());
			boolean ten_year = mFeedListResData.get(position).getUser()
					.isTen_year();
			holder.crown.setVisibility(ten_year ? View.VISIBLE : View.GONE);
			if (ten_year) {
				if ("yes".equals(show_decorator)) {
					if (!"".equals(decorator_group)) {
						NearByHelper.loadImage(holder.crown, decorator_group);
					}
				}
			}
			// For a user gid of 60 the subject is replaced by a fixed text, and the like, share
			// and detail taps are turned off further down.
			boolean isEmpty = true;
			if (mFeedListResData.get(position).getUser().getGid() == 60
					|| mFeedListResData.get(position).getUser().getGid() == 60) {
				isEmpty = false;
				holder.subject.setVisibility(View.VISIBLE);
				holder.subject.setText("发布中或已删除");
			}
			holder.username.setText(mFeedListResData.get(position)
					.getUser().getUser_name());
			holder.score.setText(mFeedListResData.get(position)
					.getData().getReplies() + "");
			// Zero replies shows a text label. Counts over 10000 are shown in units of ten
			// thousand with one decimal, so 12345 becomes 1.2345 and shows as "1.2" plus a suffix.
			// Exactly 10000 shows as "10000".
			if (mFeedListResData.get(position).getData()
					.getReplies() == 0) {
				holder.score.setText("回帖");
			} else {
				if (mFeedListResData.get(position).getData()
						.getReplies() > 10000) {
					double readcount = mFeedListResData.get(position)
							.getData().getReplies() / 10000d;
					DecimalFormat format = new DecimalFormat("0.0");
					String back = format.format(readcount);
					holder.score.setText(back + "万");
				} else {
					holder.score.setText(mFeedListResData.get(position)
							.getData().getReplies() + "");
				}
			}
			isBidThread = String.valueOf(
					mFeedListResData.get(position).getData()
							.getForum().getFid()).length() >= 10;
			// The extra string is JSON with summary, a comma-separated imageUrls, picNum and an
			// optional videoUrl. getString throws when a key is missing, which jumps to the catch
			// and leaves content and pictures hidden as reset above.
			String ext = mFeedListResData.get(position).getData().getExtra();
			final ArrayList<String> pictureUrls = new ArrayList<>();
			if (ext != null && !ext.equals("")) {
				try {
					JSONObject jsonObject = new JSONObject(ext);
					String summary = jsonObject.getString("summary");
					String imgUrls = jsonObject.getString("imageUrls");
					String picNum = jsonObject.getString("picNum");
					boolean videoIsEmpty = true;
					if (jsonObject.has("videoUrl")) {
						String videoUrl = jsonObject.getString("videoUrl");
						if (CommonUtil.isNotEmpty(videoUrl)) {
							videoIsEmpty = false;
						}
					}
					if (imgUrls != null && !imgUrls.equals("")) {
						holder.picturesLayout.setVisibility(View.VISIBLE);
						String imgUrl[] = imgUrls.split(",");
						// Each URL is rewritten by imgToAtt3Size with "m300x" and collected in
						// pictureUrls, which the image viewer and share use.
						for (int i = 0; i < imgUrl.length; i++) {
							imgUrl[i] = CommonUtil.imgToAtt3Size(imgUrl[i],
									"m300x");
							pictureUrls.add(imgUrl[i]);
						}
						// A string of only commas splits into an empty array, which hides the
						// pictures area.
						if (imgUrl.length > 0) {
							if (!videoIsEmpty) {
								// a video post shows only the first image, larger, with a play button over it
								holder.playBtn.setVisibility(View.VISIBLE);
								ViewGroup.LayoutParams layoutParams1 = holder.image1.getLayoutParams();
								layoutParams1.height = CommonUtil.dip2px(MyFeedActivity.this, 150);
								layoutParams1.width = CommonUtil.dip2px(MyFeedActivity.this, 150);
								RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.playBtn.getLayoutParams();
								layoutParams2.height = CommonUtil.dip2px(MyFeedActivity.this, 45);
								layoutParams2.width = CommonUtil.dip2px(MyFeedActivity.this, 45);
								layoutParams2.leftMargin = CommonUtil.dip2px(MyFeedActivity.this, 52);
								layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
								NearByHelper.loadImage(holder.image1, imgUrl[0], R.drawable.default_img_wide);
								holder.image2.setVisibility(View.GONE);
								holder.image3.setVisibility(View.GONE);
								holder.picNum.setVisibility(View.GONE);
							} else {
								holder.playBtn.setVisibility(View.GONE);
								// Without a video the three slots are set to 130 by 100 dp, which
								// also undoes the 150 dp size a recycled video row gave image1.
								ViewGroup.LayoutParams layoutParams1 = holder.image1.getLayoutParams();
								layoutParams1.height = CommonUtil.dip2px(MyFeedActivity.this, 100);
								layoutParams1.width = CommonUtil.dip2px(MyFeedActivity.this, 130);
								ViewGroup.LayoutParams layoutParams2 = holder.image2.getLayoutParams();
								layoutParams2.height = CommonUtil.dip2px(MyFeedActivity.this, 100);
								layoutParams2.width = CommonUtil.dip2px(MyFeedActivity.this, 130);
								ViewGroup.LayoutParams layoutParams3 = holder.image3.getLayoutParams();
								layoutParams3.height = CommonUtil.dip2px(MyFeedActivity.this, 100);
								layoutParams3.width = CommonUtil.dip2px(MyFeedActivity.this, 130);
								showPicData(imgUrl, holder, picNum);
							}

						} else {
							holder.picturesLayout.setVisibility(View.GONE);
						}
					} else
						holder.picturesLayout.setVisibility(View.GONE);
					if (TextUtils.isEmpty(summary)) {
						holder.content.setVisibility(View.GONE);
					} else {
						holder.content.setVisibility(View.VISIBLE);
						holder.content.setText(summary);
					}
					String subject = (mFeedListResData.get(position)
							.getData().getSubject());
					// The subject is hidden when the summary already contains it; an empty subject
					// counts as contained.
					if (summary.contains(subject)) {
						holder.subject.setVisibility(View.GONE);
					} else {
						holder.subject.setVisibility(View.VISIBLE);
					}

					holder.image1
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									goToImageDetail(0, pictureUrls, position);
								}
							});
					holder.image2
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									// image2 and image3 only open the viewer when that many
									// pictures exist, since otherwise the slot shows a
									// placeholder.
									if (pictureUrls.size() >= 2) {
										goToImageDetail(1, pictureUrls, position);
									}
								}
							});
					holder.image3
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									if (pictureUrls.size() >= 3) {
										goToImageDetail(2, pictureUrls, position);
									}
								}
							});

				} catch (JSONException e) {
					LoggerUtil.error(e);
				}
			} else {
				holder.content.setVisibility(View.GONE);
				holder.picturesLayout.setVisibility(View.GONE);
			}
			// The like count comes from the second rateInfo entry. A liked row shows that count
			// when rated is true and count + 1 when it is false, so count 4 shows "4" or "5";
			// without rate info it shows "1". rated is then set true for later draws.
			boolean isClick;
			isClick = mFeedListResData.get(position)
					.getData().isClick();
			if (isClick) {
				holder.zanIcon.setImageResource(R.drawable.zan);
				if (mFeedListResData.get(position).getData().getFirst_post().getRateInfo() != null
						&& mFeedListResData.get(position).getData().getFirst_post().getRateInfo().size() >= 2) {
					boolean rated = mFeedListResData.get(position).isRated();
					if (rated) {
						holder.zanText.setText(String.valueOf(
								mFeedListResData.get(position).getData().getFirst_post().getRateInfo().get(1).getCount()));
					} else {
						holder.zanText.setText(String.valueOf(
								mFeedListResData.get(position).getData().getFirst_post().getRateInfo().get(1).getCount() + 1));
					}
				} else {
					holder.zanText.setText("1");
				}
				mFeedListResData.get(position).setRated(true);
			} else {
				holder.zanIcon.setImageResource(R.drawable.yeka_zan);
				if (mFeedListResData.get(position).getData().getFirst_post().getRateInfo() != null
						&& mFeedListResData.get(position).getData().getFirst_post().getRateInfo().size() >= 2) {
					holder.zanText.setText(String.valueOf(
							mFeedListResData.get(position).getData().getFirst_post().getRateInfo().get(1).getCount()));
				} else {
					holder.zanText.setText("赞");
				}
			}
			holder.location.setVisibility(View.GONE);
			holder.commentLayout.setClickable(true);
			holder.content.setClickable(true);
			holder.subject.setClickable(true);
			holder.contentLayout.setClickable(true);

			if (isEmpty) {
				// Copies the row's tid, last-post city and first-post pid into the shared fields
				// before the background check reads them.
				holder.zanLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mTid = mFeedListResData.get(position)
								.getData().getTid();
						mCityname = mFeedListResData.get(position)
								.getData().getLast_post()
								.getCity_name();
						mAuthorPid = mFeedListResData.get(position)
								.getData().getFirst_post().getPid();
						// GetIsRated sends its request off the main thread; the rest of the tap runs
						// on the main thread once it has answered.
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								GetIsRated();
								return null;
							}
							@Override
							protected void onPostExecute(Void result) {
								// The statistics string joins a fixed prefix, city, forum fid, tid
								// and first-post pid with underscores and is handed to LoadData.
								statisticsData.content = "990100_"
										+ mCityname
										+ "_"
										+ mFeedListResData.get(position)
										.getData().getForum().getFid() + "_"
										+ mTid
										+ "_"
										+ mFeedListResData.get(position)
										.getData().getFirst_post().getPid();
								LoadData.getInstance().statisticsDate(statisticsData,
										false);
								// A row already marked clicked only shows a toast and stops.
								boolean isTrueClick = mFeedListResData.get(position).getData().isClick();
								if (isTrueClick) {
									ToastShow.show(MyFeedActivity.this, "你已经赞过了");
									return;
								}
								// Marked clicked before any request, so a second tap while
								// requests run hits the check above.
								mFeedListResData.get(position).getData().setClick(true);
								// isRate false means the server reported no rating, so a real-name
								// check runs next. True means it is treated as already rated, and
								// the click stays marked.
								if (!isRate) {
									MustDoRealNameTask realNameTask = new MustDoRealNameTask(new TaskCallBack() {
										@Override
										public void onTaskDataCallback(Object data) {
											// A successful check calls gotoRenzhen and leaves the
											// row marked clicked. An unsuccessful or null result
											// goes on to submit the rate.
											if (data != null) {
												MustDoRealNameResponseData realNameResponseData = (MustDoRealNameResponseData) data;
												if (realNameResponseData.isSuccess()) {
													gotoRenzhen();
												} else {
													new AsyncTask<Void, Void, Void>() {
														@Override
														protected Void doInBackground(Void... params) {
															submitRate();
															return null;
														}
														@Override
														protected void onPostExecute(Void result) {
															// Reads the shared error field, resets it to 0
															// afterwards, and shadows it locally. A failure
															// clears the click so the user can tap again.
															int error = MyFeedActivity.this.error;
															if (error == 1) {
																mFeedListResData
																		.get(position).getData().setClick(false);
																mFeedListResData.get(position).setRated(true);
															} else {
																mFeedListResData.get(position).getData().setClick(true);
																mFeedListResData.get(position).setRated(isRate);
															}
															MyFeedActivity.this.error = 0;
														}
													}.execute();
												}
											} else {
												new AsyncTask<Void, Void, Void>() {
													@Override
													protected Void doInBackground(Void... params) {
														submitRate();
														return null;
													}
													@Override
													protected void onPostExecute(Void result) {
														int error = MyFeedActivity.this.error;
														if (error == 1) {
															mFeedListResData
																	.get(position).getData().setClick(false);
															mFeedListResData.get(position).setRated(true);
														} else {
															mFeedListResData.get(position).getData().setClick(true);
															mFeedListResData.get(position).setRated(isRate);
														}
														MyFeedActivity.this.error = 0;
													}
												}.execute();
											}
										}
									});
									// Runs on App.LIMITED_TASK_EXECUTOR instead of AsyncTask's
									// default executor.
									realNameTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
								} else {
									ToastShow.show(MyFeedActivity.this, "你已经赞过了");
									mFeedListResData.get(position).setRated(isRate);
								}
							}
						}.execute();
					}
				});
			} else {
				// For gid 60 rows, a recycled view's old listener stays attached but the layout no
				// longer takes taps.
				holder.zanLayout.setClickable(false);
			}
			// The comment area opens thread detail with the city from AppContent rather than the
			// item's city, and adds pid "1"; the other text areas below open the same screen
			// without pid.
			holder.commentLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(
									MyFeedActivity.this,
									ThreadDetailActivity.class);
							intent.putExtra("tid",
									mFeedListResData.get(position)
											.getData().getTid());
							intent.putExtra("fid",
									mFeedListResData.get(position)
											.getData().getForum()
											.getFid());
							intent.putExtra("cname", AppContent.getCityName());
							intent.putExtra("pid", "1");
							MyFeedActivity.this.startActivity(intent);
							MyFeedActivity.this.overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);

						}
					});

			View.OnClickListener onIntentListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(MyFeedActivity.this,
							ThreadDetailActivity.class);
					intent.putExtra("tid", mFeedListResData.get(position)
							.getData().getTid());
					intent.putExtra("fid", mFeedListResData
							.get(position).getData().getForum().getFid());
					intent.putExtra("cname", AppContent.getCityName());
					MyFeedActivity.this.startActivity(intent);
					MyFeedActivity.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
			};
			holder.content.setOnClickListener(onIntentListener);
			holder.subject.setOnClickListener(onIntentListener);
			holder.contentLayout.setOnClickListener(onIntentListener);

			// setOnClickListener makes a view clickable, so clickable is set after the listeners;
			// this keeps gid 60 rows inert.
			if (isEmpty) {
				holder.commentLayout.setClickable(true);
				holder.content.setClickable(true);
				holder.subject.setClickable(true);
				holder.contentLayout.setClickable(true);
			} else {
				holder.commentLayout.setClickable(false);
				holder.content.setClickable(false);
				holder.subject.setClickable(false);
				holder.contentLayout.setClickable(false);
			}

			if (isEmpty) {
				holder.shareLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// judgeShareUrl runs with the item's category before commonShare. Any
						// exception is only logged, so a failed share shows nothing. The first
						// picture URL, or an empty string, is passed as the image.
						try {
							CommonUtil.judgeShareUrl(mFeedListResData
									.get(position).getData().getCategory());
							CommonUtil.commonShare(MyFeedActivity.this,
									mFeedListResData.get(position)
											.getData().getSubject(), mFeedListResData
											.get(position).getData().getUrl(), "",
									pictureUrls.size() > 0 ? pictureUrls.get(0)
											: "",
									mFeedListResData.get(position).getData()
											.getFid(), mFeedListResData
											.get(position).getData().getTid(),
									mFeedListResData.get(position).getData()
											.getCity_name());

						} catch (Exception e) {
							LoggerUtil.error(e);
						}
					}
				});
			} else {
				holder.shareLayout.setClickable(false);
			}
			// created_at is converted to a string and turned into a relative time text by
			// DateTool.
			String time = DateTool.getTimeBefroe(String.valueOf(mFeedListResData
					.get(position).getData().getCreated_at()));

			holder.createdTime.setText(time);
			holder.username.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyFeedActivity.this,
							HisHomeActivity.class);
					intent.putExtra("hisUid",
							mFeedListResData.get(position).getUser()
									.getUid());
					intent.putExtra("hisUserName",
							mFeedListResData.get(position).getUser()
									.getUser_name());
					MyFeedActivity.this.startActivity(intent);
					MyFeedActivity.this.overridePendingTransition(
							R.anim.post_push_up, R.anim.post_push);
				}
			});
			holder.avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyFeedActivity.this,
							HisHomeActivity.class);
					intent.putExtra("hisUid",
							mFeedListResData.get(position).getUser()
									.getUid());
					intent.putExtra("hisUserName",
							mFeedListResData.get(position).getUser()
									.getUser_name());
					MyFeedActivity.this.startActivity(intent);
					MyFeedActivity.this.overridePendingTransition(
							R.anim.post_push_up, R.anim.post_push);
				}
			});
			holder.avatar.setTag(position);
			// Reset to the default image before the load so a recycled row does not show the
			// previous user's avatar while the new one loads.
			holder.avatar.setImageResource(R.drawable.default_img);
			NearByHelper.loadImage(holder.avatar,
					mFeedListResData.get(position).getUser().getAvatar(), R.drawable.default_img_wide);
			return view;
		}
	}

	/**
	 * headerOrFooter true means a refresh that replaces the list from page 1; false means a
	 * load-more that appends and uses the footer. The result is a login-related code, 1L for a
	 * usable page, or null when there was no response or the page is past the end.
	 */
	public class GetFriendFeedTask extends AsyncTask<Integer, Void, Long> {
		private boolean headerOrFooter;

		/**
		 * True only for a retry from the footer, whose footer is already attached.
		 */
		public boolean loadFailTag = false;

		public GetFriendFeedTask(boolean refresh) {
			headerOrFooter = refresh;
		}

		@Override
		public Long doInBackground(Integer... params) {
			GetMyFeedListRequestData getfeedrequestData = new GetMyFeedListRequestData();
			getfeedrequestData.setPage(params[0]);

			Accessor<IRequestData, IResponseData> ac = new ApiAccessor(
					MyFeedActivity.this);
			response = (GetMyFeedListResponseData) ac
					.execute(getfeedrequestData);
			if (response != null) {
				// these codes send the user back to the login screen
				if (response.getCode() == 110L
						|| response.getCode() == 1000009L
						|| response.getCode() == 1000004L
						|| response.getCode() == 160432130L) {

					return response.getCode();
				}

				// Ceiling of total over page size: a total of 25 gives 3 pages, so a request for
				// page 4 returns null. Page 1 is always accepted, even with a total of 0.
				double pages = Math.ceil(response.getTotal_count() / (double) PAGE_SIZE);
				if (getfeedrequestData.getPage() > 1) {
					if (getfeedrequestData.getPage() > pages) {
						return null;
					}
				}

				return 1L;
			}
			return null;
		}

		/**
		 * Runs on the main thread. On 1L a refresh clears the list first, then only items whose
		 * first post has a non-empty message are appended. A refresh resets page to 1 before the
		 * increment, so the next load asks for page 2.
		 */
		@Override
		public void onPostExecute(Long result) {
			mRefreshLayout.setRefreshing(false);
			if (result != null) {
				if (result == 110L
						|| result == 1000009L
						|| result == 1000004L
						|| result == 160432130L) {
					LoginUser.clearUserInfo();
					Intent intent = new Intent();
					intent.setClass(MyFeedActivity.this, LoginActivity.class);
					MyFeedActivity.this.startActivityForResult(intent, 101);
				} else if (result == 1L) {
					if (headerOrFooter) {
						mFeedListResData.clear();
						tempMFeedListResData.clear();
					}
					tempMFeedListResData = response.getFeed_list();
					for (int i = 0; i < tempMFeedListResData.size(); i++) {
						if (tempMFeedListResData.get(i).getData() != null && tempMFeedListResData.get(i).getData()
								.getFirst_post() != null && tempMFeedListResData.get(i).getData()
								.getFirst_post().getMessage() != null && tempMFeedListResData.get(i).getData()
								.getFirst_post().getMessage().length() > 0) {
							mFeedListResData.add(tempMFeedListResData.get(i));
						}
					}
					totalCount = response.getTotal_count();
					adpt.notifyDataSetChanged();
					if (headerOrFooter) {
						page = 1;
					}
					page = page + 1;
				}
			}
			// A failed load-more with the footer attached switches the footer to the retry text
			// and leaves loadmorefinish false, so scrolling waits for the retry. A page past the
			// end has a non-null response, so it falls through and just removes the footer.
			if (!headerOrFooter && response == null && mlistv.getFooterViewsCount() > 0) {
				lineLyt.setVisibility(View.GONE);
				textview.setVisibility(View.VISIBLE);
			} else if (adpt.getCount() != 0) {
				if (mlistv.getFooterViewsCount() > 0) {
					mlistv.removeFooterView(footer);
				}
				loadmorefinish = true;
				if (headerOrFooter) {
					mRefreshLayout.setRefreshing(false);
				}
			} else {
				// With no rows after any load, the list is hidden and the empty view offers a
				// refresh button.
				mRefreshLayout.setVisibility(View.GONE);
				nofeedlayout.setVisibility(View.VISIBLE);
				nofeedRefresh.setVisibility(View.VISIBLE);
				nofeedRefresh
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mRefreshLayout.setVisibility(View.VISIBLE);
								nofeedlayout.setVisibility(View.GONE);
								nofeedRefresh.setVisibility(View.GONE);
								// This task is not stored in the task field, so onRefresh and the
								// scroll listener do not cancel it.
								GetFriendFeedTask task = new GetFriendFeedTask(
										true);
								task.execute(1);
							}
						});
			}
		}

		/**
		 * Only a scroll load-more closes the gate and attaches the footer with its spinner. A
		 * refresh relies on the swipe spinner, and a retry already has the footer attached.
		 */
		@Override
		public void onPreExecute() {
			if (!headerOrFooter) {
				if (!loadFailTag) {
					loadmorefinish = false;

					textview.setVisibility(View.GONE);
					lineLyt.setVisibility(View.VISIBLE);
					mlistv.addFooterView(footer);
				}
			}
		}
	}

}
