/*
 * Shows the signed-in or guest user's saved novels as a shelf of three cards per list row, with a
 * banner header whose image and target come from the "novel_adv" array of a locally read json.txt.
 * onCreateView builds the view once; initView loads the shelf from the DAO, seeds it from the JSON
 * "rec_novel" array when it is empty and the first-visit flag is set, and starts a background
 * check of update times for up to ten tids. onResume reloads from the database each time. A shared
 * isEditMode flag shows delete buttons on the cards; a long press turns it on, and taps elsewhere
 * or onPause turn it off. The adapter holds the same list instance as the fragment, so each reload
 * changes what it draws in place.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BookStoreActivity;
import com.elrimex.elrimex.activity.FavNovelListActivity;
import com.elrimex.elrimex.activity.FragmentContainsActivity;
import com.elrimex.elrimex.activity.NovelDetailPreviewActivity;
import com.elrimex.elrimex.activity.NovelThreadDetailWebActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CheckUpdateRequestData;
import com.elrimex.elrimex.communication.data.CheckUpdateResponseData;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.view.ClickBankListView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFavBookrackFragment extends BaseFragment {
	private static final String TAG = "MyFavBookrackFragment";
	/**
	 * Holds the host activity, cast in onAttach. It is the Context, inflater, window manager and
	 * readFile source for everything in this class.
	 */
	private FragmentContainsActivity mMyFavBookrackFragment = null;
	private ElrimexApplication mApplication;
	private RelativeLayout mAllLayout;
	private RelativeLayout mTop;
	private TextView mTitle;
	private Button mBookstore;
	private PullToRefreshView mPullToRefreshView;
	private ClickBankListView mList;
	private MyFavBookrackNovelDao mMyFavBookrackNovelDao;
	/**
	 * The single list that the adapter also holds. It is cleared and refilled but never
	 * reassigned, so the adapter sees each reload after notifyDataSetChanged.
	 */
	private List<MyFavBookrackNovel> mMyFavBookrackList = new ArrayList<MyFavBookrackNovel>();
	private myFavBookrackListAdpter mAdapter;
	private ImageLoader mImageLoader;
	private View mView;
	private View mAdvView;
	private LinearLayout mAdvLayout;
	private ImageView mAdvImg;
	private LinearLayout mMyFavNovelList;
	private ImageView mNoDataBg;
	/**
	 * Cards per row. getCount and getView both use it to map flat card indexes to rows.
	 */
	private int mNumColumns = 3;
	/**
	 * When true, every book card shows its delete button. Only a long press on a card sets it, and
	 * most other taps clear it.
	 */
	private boolean isEditMode = false;
	/**
	 * Cleared by the first onCreateView, which runs before onResume, so onResume's reload also
	 * runs on the very first display.
	 */
	private boolean isFirst = true;
	/**
	 * Outer margins in dp for the first and last column. initView overwrites both from the screen
	 * width.
	 */
	int mLeftMargin = 10;
	int mRightMargin = 15;
	/**
	 * Card width in dp. Three of these are subtracted from the screen width to get the spare
	 * horizontal space.
	 */
	int mItemWidth = 98;
	int width;
	/**
	 * Spare pixels left after three cards. initView reduces it to the gap value that getView
	 * halves for the middle and right columns.
	 */
	int surpluSpaces;
	/**
	 * Banner image URL and navigation ids from the first "novel_adv" entry. Empty strings mean no
	 * image load and no navigation on tap.
	 */
	String mAdvUrl = "";
	String mAdvFid = "";
	String mAdvTid = "";
	String mAdvCname = "";

	/**
	 * Position 0 is the banner header, because initView adds it with addHeaderView.
	 */
	public void goToTop() {
		if (mList != null) {
			mList.setSelection(0);
		}
	}

	/**
	 * mAdapter is null until initView runs. Refreshing only when the mode actually changes avoids
	 * needless redraws.
	 */
	public void cancelEditMode() {
		if (mAdapter != null) {
			if (isEditMode) {
				isEditMode = false;
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host is not a FragmentContainsActivity.
		mMyFavBookrackFragment = (FragmentContainsActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
		mImageLoader = new ImageLoader(activity);
		// On SQLException the error is only printed and the DAO field stays null.
		try {
			mMyFavBookrackNovelDao = new MyFavBookrackNovelDao(
					mApplication.getDatabaseHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view tree is built once and kept for the fragment's lifetime. Later calls reuse it
		// instead of inflating again.
		if (mView == null) {
			mView = inflater.inflate(R.layout.myfavbookrack_layout, null);
			findViewsById(mView);
			initView();
			setListeners();
			if (isFirst) {
				isFirst = false;
			}
		}
		setStatistics("600105");
		// A reused view may still be attached to the container from an earlier creation. A View
		// can have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	/*
	 * 统计打点
	 */
	public void setStatistics(String codecontent) {
		// statistics is an object inherited from BaseFragment. Its content is set to the event
		// code before it is handed to the statistics SDK.
		statistics.content = codecontent;
		LoadData.getInstance().statisticsDate(statistics, true);
	}

	@Override
	public void onResume() {
		super.onResume();

		mImageLoader.setESystime();
		if (!isFirst) {
			// Reloads the shelf from the database for the current user id. This picks up books
			// added or removed on other screens.
			selectMyFavBookrackDB();
			if (mMyFavBookrackList.size() == 0) {
				// An empty shelf with the first-visit flag still set is seeded from the JSON
				// recommendations. The no-data image stays hidden only if seeding added something.
				if (mApplication.mAppContent.isIsfirstMyFavBookrack()) {
					initBaseBookData();
					mAdapter.notifyDataSetChanged();
					mNoDataBg.setVisibility(mMyFavBookrackList.size() == 0 ? View.VISIBLE : View.GONE);
				} else {
					mAdapter.notifyDataSetChanged();
					mNoDataBg.setVisibility(View.VISIBLE);
				}
			} else {
				// The shelf has real books, so the adapter goes back to appending the trailing
				// "more" cell.
				isShowRecommendNovel = false;
				mAdapter.notifyDataSetChanged();
				mNoDataBg.setVisibility(View.GONE);
			}

			mApplication.mAppContent.setRefreshRead(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen always drops edit mode, so delete buttons never reappear on return.
		cancelEditMode();
		isShowBookrackNotice();
	}

	/**
	 * Clears the new-update flag in the database for this tid, for rows of the current user that
	 * have the flag set. The card's dot is hidden separately by the click handler that calls this.
	 */
	private void updateBookrackNotice(String tid) {
		List<MyFavBookrackNovel> resultList = new ArrayList<MyFavBookrackNovel>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tid", tid);
		map.put("uid", mApplication.mAppContent.getUserId());
		map.put("hasNewNotice", 1);

		try {
			// queryForFieldValues matches on all three map entries at once. Only flagged rows are
			// rewritten.
			resultList = mMyFavBookrackNovelDao.queryForFieldValues(map);

			if (resultList.size() > 0) {

				for (int j = 0; j < resultList.size(); j++) {
					resultList.get(j).setHasNewNotice(0);
					mMyFavBookrackNovelDao.update(resultList.get(j));
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void isShowBookrackNotice() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Must run before initView and setListeners, which use these views. The banner header is
	 * inflated separately so initView can add it to the list.
	 */
	public void findViewsById(View view) {
		mAllLayout = (RelativeLayout) view
				.findViewById(R.id.myFavBookrack_layout);
		mTop = (RelativeLayout) view.findViewById(R.id.myFavBookrack_top);
		mTitle = (TextView) view.findViewById(R.id.title_text);
		mBookstore = (Button) view.findViewById(R.id.myFavBookrack_bookstore);
		mPullToRefreshView = (PullToRefreshView) view
				.findViewById(R.id.myFavBookrack_pullToRefreshView);
		mList = (ClickBankListView) view.findViewById(R.id.myFavBookrack_list);
		mNoDataBg = (ImageView) view.findViewById(R.id.myFavBookrack_nodata);

		mAdvView = mMyFavBookrackFragment.getLayoutInflater().inflate(
				R.layout.myfavbookrack_top, null);
		mAdvLayout = (LinearLayout) mAdvView
				.findViewById(R.id.myFavBookrack_adv);
		mAdvImg = (ImageView) mAdvView.findViewById(R.id.myFavBookrack_adv_img);
		mMyFavNovelList = (LinearLayout) mAdvView
				.findViewById(R.id.myFavBookrack_fav);

	}

	/**
	 * Derives sizes from the screen width, loads banner data, loads or seeds the shelf, and binds
	 * the adapter.
	 */
	public void initView() {
		Display display = mMyFavBookrackFragment.getWindowManager()
				.getDefaultDisplay();
		// Display.getWidth is in pixels, so all later margin math mixes this with dp2px results.
		width = display.getWidth();

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAdvImg
				.getLayoutParams();
		// The banner spans the screen minus 8dp on each side, and its height is 7/30 of that
		// width. At 1080px and density 3, 8dp is 24px, so the width is 1032 and the height is
		// 1032*7/30 = 240 after integer division.
		params.width = width - DensityUtil.dp2px(mMyFavBookrackFragment, 8)
				* 2;
		params.height = (width - DensityUtil.dp2px(mMyFavBookrackFragment, 8)
				* 2)
				* 7 / 30;
		mAdvImg.setLayoutParams(params);

		RelativeLayout.LayoutParams paramsNoData = (RelativeLayout.LayoutParams) mNoDataBg
				.getLayoutParams();
		// Places the no-data image below the banner by the banner height plus 99dp. In the same
		// example this is 240 + 297 = 537px.
		paramsNoData.topMargin = (width
				- DensityUtil.dp2px(mMyFavBookrackFragment, 8)
				* 2)
				* 7 / 30
				+ DensityUtil.dp2px(mMyFavBookrackFragment, 99);
		mNoDataBg.setLayoutParams(paramsNoData);

		try {
			String jsonStr = mMyFavBookrackFragment.readFile("json.txt");
			// An empty file skips parsing. Any JSON or read error is printed and the banner fields
			// stay empty.
			if (!"".equals(jsonStr)) {
				JSONObject jsonsmain = new JSONObject(jsonStr);
				JSONArray advArary = jsonsmain.getJSONArray("novel_adv");
				if (advArary.length() > 0) {
					JSONObject advItem = (JSONObject) advArary.get(0);
					mAdvUrl = advItem.getString("image_url");
					mAdvFid = advItem.getString("fid");
					mAdvTid = advItem.getString("tid");
					mAdvCname = advItem.getString("cname");
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!"".equals(mAdvUrl)) {

			String fileName = FileUtil.getFileFullNameByUrl(mAdvUrl);
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			holder_img.setImageUrl(mAdvUrl);
			holder_img.setImageName(fileName);
			holder_img.setImageView(mAdvImg);
			// The callback sets the image only for a non-null bitmap, so a failed load leaves the
			// view unchanged.
			mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}

		initGesture(mList);
		// Example at 1080px and density 3: three 98dp cards take 882px, so 198px is spare. The
		// left margin becomes px2dp(49px), about 16dp. surpluSpaces becomes 99 - 15 = 84px, which
		// getView halves to a 42px gap before the middle and right cards.
		surpluSpaces = width
				- DensityUtil.dp2px(mMyFavBookrackFragment, mItemWidth)
				* mNumColumns;
		mLeftMargin = DensityUtil.px2dp(mMyFavBookrackFragment,
				surpluSpaces / 4);
		surpluSpaces = surpluSpaces / 2 - DensityUtil.dp2px(mMyFavBookrackFragment, 5);
		// The right edge margin is 5dp wider than the left one.
		mRightMargin = mLeftMargin + 5;
		// The pull-to-refresh container is set up with no header and no footer.
		mPullToRefreshView.setHeadExist(false);
		mPullToRefreshView.setMessage(true);
		mPullToRefreshView.removeFooterView();
		mNoDataBg.setVisibility(View.GONE);
		// Order matters: the database load decides whether initBaseBookData seeds recommendations,
		// and both run before the adapter sees the list.
		selectMyFavBookrackDB();
		initBaseBookData();
		isShowBookrackNotice();

		if (mMyFavBookrackList.size() > 0) {
			String tids = "";
			// Joins the tids of at most the first ten shelf entries with commas, for example
			// "a,b,c" for three books. This string is the request for the update-time task.
			for (int i = 0; i < mMyFavBookrackList.size() && i < 10; i++) {
				if (i == 0) {
					tids = mMyFavBookrackList.get(0).getTid();
				} else {
					tids = tids.concat(",").concat(mMyFavBookrackList.get(i).getTid());

				}
			}
			new GetUpdateTimeListTask(tids).execute();
		}
		// The adapter gets the shared list instance itself, not a copy.
		mAdapter = new myFavBookrackListAdpter(mMyFavBookrackFragment,
				mMyFavBookrackList);

		// The header is added before setAdapter. Older ListView versions reject addHeaderView
		// after an adapter is set.
		mList.addHeaderView(mAdvView);
		mList.setAdapter(mAdapter);
	}

	/**
	 * When true, the adapter drops the trailing "more" cell, shows recommendation badges on every
	 * card, and hides delete buttons. recommedBookListRequestData sets it true; onResume sets it
	 * false when the shelf has books.
	 */
	boolean isShowRecommendNovel = false;

	/**
	 * A non-empty shelf for a guest (user id 0) clears the first-visit flag. An empty shelf either
	 * gets seeded from the local JSON or shows the no-data image.
	 */
	public void initBaseBookData() {
		if (mMyFavBookrackList.size() > 0) {
			if (mApplication.mAppContent.getUserId() == 0) {
				mApplication.mAppContent.setIsfirstMyFavBookrack(false);
			}
		} else {
			if (mApplication.mAppContent.isIsfirstMyFavBookrack()) {

				try {
					String jsonStr1 = mMyFavBookrackFragment.readFile("json.txt");
					if (!"".equals(jsonStr1)) {
						JSONObject jsonsmain1 = new JSONObject(jsonStr1);
						JSONArray jsonArray1 = jsonsmain1.getJSONArray("rec_novel");
						if (jsonArray1 != null && jsonArray1.length() > 0) {
							for (int i = 0; i < jsonArray1.length(); i++) {
								JSONObject subIntGtItem = jsonArray1.getJSONObject(i);
								// fid and author_id go through Long.parseLong, so entries with
								// empty values are skipped. A non-numeric value throws instead,
								// and the catch below ends the loop early.
								if ("".equals(subIntGtItem.getString("author_id")) || 
										"".equals(subIntGtItem.getString("fid"))) {
									continue;
								}
								MyFavBookrackNovel novel = new MyFavBookrackNovel();
								novel.setCover_url(subIntGtItem.getString("cover"));
								novel.setSubject(subIntGtItem.getString("subject"));
								novel.setCityname(subIntGtItem.getString("cityname"));
								novel.setFid(Long.parseLong(subIntGtItem.getString("fid")));
								novel.setTid(subIntGtItem.getString("tid"));
								novel.setAuthor_id(Long.parseLong(subIntGtItem.getString("author_id")));
								novel.setAuthor_name(subIntGtItem.getString("author"));
								novel.setUpdateTime(subIntGtItem.getString("last_updated_at"));
								// This marker is what getView checks to draw the recommendation
								// badge on a card.
								novel.setStandbyOne("Recommend");
							    mMyFavBookrackList.add(novel);
							}
						} 
											
					} 
					// For a guest the flag stays set, so seeding repeats whenever the guest's
					// shelf is empty again.
					if (mApplication.mAppContent.getUserId() != 0) {
						mApplication.mAppContent.setIsfirstMyFavBookrack(false);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}	
				// Runs even after a parsing error, storing whatever entries were appended before
				// it.
				insertMyFavBookrackDB(mMyFavBookrackList);
				
			} else {
				mNoDataBg.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Must run after findViewsById, since every listener is attached to a view found there.
	 */
	public void setListeners() {

		mTitle.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				goToTop();
			}
		});

		mNoDataBg.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				Intent intent = new Intent(mMyFavBookrackFragment,
						BookStoreActivity.class);
				startActivity(intent);
			}
		});

		mBookstore.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				setStatistics("600106");
				gotoBookstore();
			}
		});

		mAllLayout.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				cancelEditMode();
			}
		});

		mTop.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cancelEditMode();
				// Returning false leaves the touch unconsumed, so the top bar's own handling still
				// runs.
				return false;
			}
		});

		mAdvLayout.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				cancelEditMode();
			}
		});

		mAdvImg.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				Log.e("ddddddddd", "111111111111");
				StatService.onEvent(mMyFavBookrackFragment, "APP5_小说广告位", "pass",1);
				StatService.onEvent(mMyFavBookrackFragment, "APP5_小说广告位", "eventLabel",1);
				setStatistics("600121");
				// Navigation needs all three banner values. tid and fid are parsed as longs for
				// the thread screen.
				if (!"".equals(mAdvFid) && !"".equals(mAdvTid)
						&& !"".equals(mAdvCname)) {
					Intent intent = new Intent(mMyFavBookrackFragment,
							ThreadDetailActivity.class);
					intent.putExtra("tid", Long.parseLong(mAdvTid));
					intent.putExtra("fid", Long.parseLong(mAdvFid));
					intent.putExtra("cname", mAdvCname);
					startActivity(intent);
					mMyFavBookrackFragment.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});

		mMyFavNovelList.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				setStatistics("600122");
				// Guests are sent to the login screen with request code 10 instead of the
				// favourites list.
				if (BaseFragmentActivity.mApplication.mAppContent.getUserId() != 0) {
					Intent intent = new Intent(mMyFavBookrackFragment,
							FavNovelListActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();

					intent.setClass(mMyFavBookrackFragment,
							OtherWayLoginActivity.class);
					intent.putExtra("flag", 1);
					startActivityForResult(intent, 10);
				}
			}
		});

	}

	public void gotoBookstore() {
		if (mMyFavBookrackFragment != null) {
			Intent intent = new Intent(mMyFavBookrackFragment,
					BookStoreActivity.class);
			startActivity(intent);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private boolean compareTime(String time, String oldtime) {
		boolean result = false;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = dateFormat.parse(time);
			Date olddate = dateFormat.parse(oldtime);
			long diff = date.getTime() - olddate.getTime();
			if(diff > 0){
				result = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Removes the row for this tid that belongs to the current user id.
	 */
	public void delMyFavBookrackDB(long tid) {
		try {
			mMyFavBookrackNovelDao.delete(tid, mApplication.mAppContent.getUserId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Assigns descending count values, so a three-item list gets 3, 2, 1 and the first item gets
	 * the largest. Each item is stamped with the current user id. The parameter shadows the field
	 * of the same name. An SQLException stops the loop, and rows already created are kept.
	 */
	public void insertMyFavBookrackDB(List<MyFavBookrackNovel> mMyFavBookrackList) {
		try {
			for (int i = 0; i < mMyFavBookrackList.size(); i++) {
				mMyFavBookrackList.get(i).setCount(mMyFavBookrackList.size() - i);
				mMyFavBookrackList.get(i).setUid(mApplication.mAppContent.getUserId());
				mMyFavBookrackNovelDao.create(mMyFavBookrackList.get(i));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void selectMyFavBookrackDB() {
		try {
			// The list is cleared before the query, so a failed query leaves the shelf empty, not
			// stale.
			mMyFavBookrackList.clear();
			mMyFavBookrackList.addAll(mMyFavBookrackNovelDao
					.queryListAllByCount(mApplication.mAppContent.getUserId()));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches page 1 of 10 recommended threads. Any non-null response sets isShowRecommendNovel.
	 * More than three results are reduced to three distinct random picks; otherwise all are used.
	 * Any other exception is swallowed and the partly built list is returned.
	 */
	private List<MyFavBookrackNovel> recommedBookListRequestData() {
		List<MyFavBookrackNovel> mTemporaryMyFavBookrackList = new ArrayList<MyFavBookrackNovel>();
		try {

			ApiAccessor jsonAccessor = new ApiAccessor(
					mMyFavBookrackFragment);
			GetHotForumImgListRequestData recNovelRequestData = new GetHotForumImgListRequestData();
			recNovelRequestData.setBid("48851381544437411");
			recNovelRequestData.setPage(1);
			recNovelRequestData.setPerPage(10);

			GetHotForumImgListResponseData recNovelResponseData = (GetHotForumImgListResponseData) jsonAccessor
					.execute(recNovelRequestData);

			if (recNovelResponseData != null) {
				isShowRecommendNovel = true;
				if (recNovelResponseData.getReturnList().size() > 3) {
					int[] mNums = getRandomNum(3, recNovelResponseData
							.getReturnList().size());

					for (int i = 0; i < 3; i++) {
						int potsition = mNums[i];

						MyFavBookrackNovel novel = new MyFavBookrackNovel();
						String thread = recNovelResponseData
								.getReturnList().get(potsition).getThread();
						JSONObject threadJson;
						try {
							// The author uid sits in a JSON string nested as thread, then author,
							// then uid. On a parse failure author_id is simply left unset.
							threadJson = new JSONObject(thread);
							String author = threadJson.getString("author");
							JSONObject authorJson = new JSONObject(author);
							long authorUid = authorJson.getLong("uid");
							novel.setAuthor_id(authorUid);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						novel.setCover_url(recNovelResponseData
								.getReturnList().get(potsition)
								.getFirst_pic_url());
						novel.setSubject(recNovelResponseData
								.getReturnList().get(potsition)
								.getSubject());
						novel.setFid(recNovelResponseData.getReturnList()
								.get(potsition).getFid());
						novel.setTid(recNovelResponseData.getReturnList()
								.get(potsition).getTid());
						novel.setFinish_status(recNovelResponseData
								.getReturnList().get(potsition)
								.getFinish_status());
						mTemporaryMyFavBookrackList.add(novel);
					}
				} else {
					for (int i = 0; i < recNovelResponseData
							.getReturnList().size(); i++) {
						MyFavBookrackNovel novel = new MyFavBookrackNovel();

						String thread = recNovelResponseData
								.getReturnList().get(i).getThread();
						JSONObject threadJson;
						try {
							threadJson = new JSONObject(thread);
							String author = threadJson.getString("author");
							JSONObject authorJson = new JSONObject(author);
							long authorUid = authorJson.getLong("uid");
							novel.setAuthor_id(authorUid);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						novel.setCover_url(recNovelResponseData
								.getReturnList().get(i).getFirst_pic_url());
						novel.setSubject(recNovelResponseData
								.getReturnList().get(i).getSubject());
						novel.setFid(recNovelResponseData.getReturnList()
								.get(i).getFid());
						novel.setTid(recNovelResponseData.getReturnList()
								.get(i).getTid());
						novel.setFinish_status(recNovelResponseData
								.getReturnList().get(i).getFinish_status());
						mTemporaryMyFavBookrackList.add(novel);
					}
				}
			}
		} catch (Exception e) {
		}
		return mTemporaryMyFavBookrackList;
	}

	/**
	 * A partial Fisher–Yates draw returns count distinct indexes from 0 to length-1. Each pick
	 * moves the last still-available index into the chosen slot. Example with length 5: after
	 * picking r=1, num becomes [0,4,2,3] for the next draw. Requires count <= length.
	 */
	public int[] getRandomNum(int count, int length) {
		int[] arr = new int[count];

		int n = length;

		int[] num = new int[n];

		for (int i = 0; i < num.length; i++) {

			num[i] = i;

		}

		for (int i = 0; i < arr.length; i++) {

			int r = (int) (Math.random() * n);

			arr[i] = num[r];

			num[r] = num[n - 1];

			n--;

		}
		return arr;
	}

	/**
	 * Asks the server for the latest update times of the given tids in the background, then marks
	 * stored books that have newer updates and reloads the shelf on the UI thread.
	 */
	class GetUpdateTimeListTask extends AsyncTask<String, Void, String> {
		String tidsString = "";

		GetUpdateTimeListTask(String tidsString) {
			this.tidsString = tidsString;
		}

		@Override
		protected String doInBackground(String... params) {
			CheckUpdateRequestData requestData = new CheckUpdateRequestData();
			requestData.setTids(tidsString);
			ApiAccessor jsonAccessor = new ApiAccessor(
					mMyFavBookrackFragment);
			CheckUpdateResponseData responseData = (CheckUpdateResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				// The map comes back as a JSON string keyed by tid, with a last_updated_at field
				// for each entry.
				return responseData.getCheck_update_map();
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null && !"".equals(result)) {
				JSONObject object = null;
				try {
					object = new JSONObject(result);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				String[] tids = null;
				if (!"".equals(tidsString)) {
					tids = tidsString.split(",");
				}
				// Each tid is looked up again for the current user, because the database rows, not
				// the in-memory list, are updated here.
				for (int i = 0; tids != null && i < tids.length; i++) {
					List<MyFavBookrackNovel> resultList = new ArrayList<MyFavBookrackNovel>();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("tid", tids[i]);
					map.put("uid", mApplication.mAppContent.getUserId());
					try {
						resultList = mMyFavBookrackNovelDao
								.queryForFieldValues(map);
						for (int j = 0; j < resultList.size(); j++) {
							if (j == 0) {
								String nowUpdateTime = "";
								try {

									// A tid absent from the server map throws JSONException,
									// leaving nowUpdateTime empty, so that row is left unchanged.
									nowUpdateTime = object
											.getJSONObject(tids[i]).getString("last_updated_at");
								} catch (JSONException e) {
									e.printStackTrace();
								}

								// A row with no stored update time is never marked. The dot only
								// appears when a known time is strictly older than the server's.
								if (nowUpdateTime != null
										&& !"".equals(nowUpdateTime)
										&& !"".equals(resultList.get(j)
												.getUpdateTime())
										&& compareTime(nowUpdateTime, resultList
												.get(j).getUpdateTime())) {
									resultList.get(j).setHasNewNotice(1);
									resultList.get(j).setUpdateTime(
											nowUpdateTime);
									mMyFavBookrackNovelDao
											.update(resultList.get(j));

								}
							} else {
								// 同一 tid 的重复记录只保留第一条
								mMyFavBookrackNovelDao
										.delete(resultList.get(j));
							}

						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				isShowBookrackNotice();
				// Reloading refills the shared list from the database, so the new flags and any
				// removed duplicates reach the adapter.
				selectMyFavBookrackDB();
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	
	/**
	 * Asks the server to remove one tid, sending its city name, from the user's favourites. Any
	 * non-null response counts as success.
	 */
	class DeMyFavThreadTask extends AsyncTask<String, Void, Long> {
		private long tid;
		private String cityName;
		

		public DeMyFavThreadTask(long tid, String cityName) {
			super();
			this.tid = tid;
			this.cityName = cityName;
		}

		protected Long doInBackground(String... urls) {
			DeMyFavThreadRequestData delRequestData = new DeMyFavThreadRequestData();
			delRequestData.setTids(String.valueOf(tid));
			delRequestData.setCityName(cityName);
			ApiAccessor jsonAccessor = new ApiAccessor(
					mMyFavBookrackFragment, false);
			if (jsonAccessor.execute(delRequestData) != null) {
				return 1l;
			} else {
				return 0l;
			}
		}

		protected void onPostExecute(Long result) {
			// On success the local row for the tid and current user is deleted again. On failure
			// nothing local changes.
			if (result != 0) {
				delMyFavBookrackDB(tid);
			}
		}
	}
	
	/**
	 * Each list row is one line of up to mNumColumns cards, built from the flat list of books plus
	 * an optional trailing "more" cell.
	 */
	public class myFavBookrackListAdpter extends BaseAdapter {

		private Context context;
		private List<MyFavBookrackNovel> mMyFavBookrackList;

		/**
		 * 行数
		 */
		private int myFavBookLineCount = 0;

		/**
		 * 书架格子总数
		 */
		private int myFavBookSumCount = 3;

		public myFavBookrackListAdpter(Context mContext,
				List<MyFavBookrackNovel> mMyFavBookrackList) {
			this.context = mContext;
			this.mMyFavBookrackList = mMyFavBookrackList;

		}

		@Override
		public int getCount() {

			// Cells are the books plus one "more" cell, unless recommendations are showing. Rows
			// are cells divided by three, rounded up. Four books give 5 cells and 2 rows; six
			// books give 7 cells and 3 rows. getView reads myFavBookSumCount, so it relies on
			// getCount having run first.
			if (mMyFavBookrackList.size() == 0) {
				myFavBookSumCount = 0;
			} else {
				myFavBookSumCount = isShowRecommendNovel ? mMyFavBookrackList
						.size() : mMyFavBookrackList.size() + 1;
			}

			myFavBookLineCount = 0;
			if (myFavBookSumCount > 0) {
				if (myFavBookSumCount % 3 != 0) {
					myFavBookLineCount = (myFavBookSumCount / mNumColumns) + 1;
				} else {
					myFavBookLineCount = (myFavBookSumCount / mNumColumns);
				}
			}
			return myFavBookLineCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Every position reports type 1, so getView builds a card row for each position.
		 */
		@Override
		public int getItemViewType(int position) {
			return 1;
		}

		/**
		 * 获得view类型的数量
		 */
		@Override
		public int getViewTypeCount() {
			return 1;
		}

		/**
		 * Row p holds cells 3p to 3p+2, cut off at myFavBookSumCount. With four books and the
		 * "more" cell, row 1 holds cells 3 and 4, and cell 4 is the "more" cell.
		 */
		@SuppressLint({ "ClickableViewAccessibility", "UseValueOf" })
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			int mPosition = position;
			View view = null;
			final int type = getItemViewType(position);
			ViewHolder viewHolder = null;

			if (convertView == null) {

				if (type == 0) {
					return mAdvView;
				} else {
					viewHolder = new ViewHolder();
					convertView = LayoutInflater.from(mMyFavBookrackFragment)
							.inflate(R.layout.myfavbookrack_item, null);
					viewHolder.layout = (LinearLayout) convertView
							.findViewById(R.id.myFavbookrack_linearLayout);

					convertView.setTag(viewHolder);
				}
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (type == 0) {
				view = mAdvView;
			} else {

				// A recycled row still holds cards from the row it last showed, so they are
				// removed before new ones are added.
				viewHolder.layout.removeAllViews();

				for (int i = mNumColumns * mPosition; i < (mNumColumns
						* mPosition + mNumColumns)
						&& i < myFavBookSumCount; i++) {
					final int mIPosition = i;

					View novel = LayoutInflater.from(mMyFavBookrackFragment)
							.inflate(R.layout.myfavbookrack_novel_item, null);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							DensityUtil.dp2px(mMyFavBookrackFragment,
									mItemWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
					// The first column uses the left edge margin. The middle column gets half of
					// surpluSpaces. The last column gets the same half, plus one pixel when
					// surpluSpaces is odd, and the right edge margin.
					switch (i % 3) {
					case 0:
						layoutParams.leftMargin = DensityUtil.dp2px(
								mMyFavBookrackFragment, mLeftMargin);
						break;
					case 1:
						layoutParams.leftMargin = surpluSpaces/2;
						break;
					case 2:
						if (surpluSpaces%2 != 0) {
							layoutParams.leftMargin = (surpluSpaces/2) + 1;
						} else {
							layoutParams.leftMargin = surpluSpaces/2;
						}
						layoutParams.rightMargin = DensityUtil.dp2px(
								mMyFavBookrackFragment, mRightMargin);
						break;

					}

					novel.setLayoutParams(layoutParams);
					viewHolder.layout.addView(novel);
					final ImageView myFavBookrack_icon = (ImageView) novel
							.findViewById(R.id.myFavBookrack_icon);

					ImageView myFavBookrack_del = (ImageView) novel
							.findViewById(R.id.myFavBookrack_del);

					TextView myFavBookrack_author = (TextView) novel
							.findViewById(R.id.myFavBookrack_author);
					TextView myFavBookrack_name = (TextView) novel
							.findViewById(R.id.myFavBookrack_name);
					final ImageView myFavBookrack_dot = (ImageView) novel
							.findViewById(R.id.myFavBookrack_dot);

					ImageView myFavBookrack_Recommend_dot = (ImageView) novel
							.findViewById(R.id.myFavBookrack_Recommend_dot);

					// 最后一格为"更多"入口，跳转书城
					if (mIPosition == mMyFavBookrackList.size()
							&& !isShowRecommendNovel) {
						myFavBookrack_del.setVisibility(View.INVISIBLE);
						myFavBookrack_icon.setImageBitmap(null);
						myFavBookrack_icon
								.setBackgroundResource(R.drawable.myfavbookrack_more);

						myFavBookrack_author.setVisibility(View.GONE);
						myFavBookrack_name.setVisibility(View.GONE);
						myFavBookrack_dot.setVisibility(View.GONE);
						myFavBookrack_Recommend_dot.setVisibility(View.GONE);
						novel.setOnClickListener(new OnSingleClickListener() {
							@Override
							public void doOnClick(View v) {
								setStatistics("600107");
								Intent intent = new Intent(
										mMyFavBookrackFragment,
										BookStoreActivity.class);
								startActivity(intent);

							}
						});

					} else {
						// Only the stored hasNewNotice value of 1 shows the update dot.
						if (mMyFavBookrackList.get(mIPosition)
								.getHasNewNotice() == 1) {
							myFavBookrack_dot.setVisibility(View.VISIBLE);
						} else {
							myFavBookrack_dot.setVisibility(View.GONE);
						}

						if ("Recommend".equals(mMyFavBookrackList.get(
								mIPosition).getStandbyOne())) {
							myFavBookrack_Recommend_dot
									.setVisibility(View.VISIBLE);
						} else {
							myFavBookrack_Recommend_dot
									.setVisibility(View.GONE);
						}

						myFavBookrack_icon
								.setBackgroundResource(R.drawable.novel_myfavbookrack_bg);
						if (isEditMode) {
							myFavBookrack_del.setVisibility(View.VISIBLE);
						} else {
							myFavBookrack_del.setVisibility(View.INVISIBLE);
						}

						novel.setOnClickListener(new OnSingleClickListener() {
							@Override
							public void doOnClick(View v) {
								// In edit mode a tap only leaves edit mode. Otherwise guests open
								// the preview screen, while signed-in users open the web detail
								// screen and have this book's update flag cleared.
								if (isEditMode) {
									isEditMode = false;
									notifyDataSetChanged();
								} else {
									setStatistics("600133");
									Intent intent = new Intent();
									if (mApplication.mAppContent.getUserId() == 0) {
										intent.setClass(
												mMyFavBookrackFragment,
												NovelDetailPreviewActivity.class);
									} else {
										intent.setClass(
												mMyFavBookrackFragment,
												NovelThreadDetailWebActivity.class);
										intent.putExtra("isFav", true);
										intent.putExtra("isMyFavBookrack", true);
										myFavBookrack_dot.setVisibility(View.GONE);
										updateBookrackNotice(mMyFavBookrackList.get(mIPosition).getTid());
										isShowBookrackNotice();
									}

									// tid is stored as a string and parsed here, so a non-numeric
									// tid would throw.
									intent.putExtra("tid", Long.parseLong(mMyFavBookrackList
											.get(mIPosition).getTid()));
									intent.putExtra("fid", mMyFavBookrackList
											.get(mIPosition).getFid());
									intent.putExtra("cname", mMyFavBookrackList
											.get(mIPosition).getCityname());
									intent.putExtra("puid", mMyFavBookrackList
											.get(mIPosition).getAuthor_id());
									intent.putExtra("page", mMyFavBookrackList
											.get(mIPosition).getPage());

									startActivity(intent);
									mMyFavBookrackFragment.overridePendingTransition(
											R.anim.push_left_in,
											R.anim.push_left_out);
								}

							}
						});

						novel.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								// Edit mode is entered only by signed-in users, and never while
								// recommendations are showing.
								if (!isEditMode
										&& !isShowRecommendNovel
										&& mApplication.mAppContent
												.getUserId() != 0) {
									isEditMode = true;
									notifyDataSetChanged();
								}
								return false;
							}
						});

						myFavBookrack_del
								.setOnClickListener(new OnSingleClickListener() {
									@Override
									public void doOnClick(View v) {
										// The server task and the removal both read the card's
										// entry, so the task is built with the tid and city before
										// the item is removed from the list.
										setStatistics("600104");
										StatService.onEvent(mMyFavBookrackFragment, "APP5_删除小说", "pass",1);
										StatService.onEvent(mMyFavBookrackFragment, "APP5_删除小说", "eventLabel",1);
										delMyFavBookrackDB(Long.parseLong(mMyFavBookrackList.get(mIPosition).getTid()));
										isShowBookrackNotice();
										new DeMyFavThreadTask(
												Long.parseLong(mMyFavBookrackList
														.get(mIPosition).getTid()),
												mMyFavBookrackList.get(
														mIPosition).getCityname())
												.execute();
										mMyFavBookrackList.remove(mIPosition);

										// When the last book is deleted, edit mode ends and the
										// no-data image appears.
										if (mMyFavBookrackList.size() == 0) {
											isEditMode = false;
											mNoDataBg
													.setVisibility(View.VISIBLE);
										} else {
											mNoDataBg.setVisibility(View.GONE);
										}
										notifyDataSetChanged();

									}
								});

						// The placeholder is set first so a recycled icon never shows a previous
						// book's cover while the new one loads.
						myFavBookrack_icon.setTag(mIPosition);
						myFavBookrack_icon
								.setImageResource(R.drawable.novel_myfavbookrack_bg_no_pic);

						if (mMyFavBookrackList.get(mIPosition).getCover_url()
								.length() > 0) {
							String fileName = FileUtil
									.getFileFullNameByUrl(mMyFavBookrackList
											.get(mIPosition).getCover_url());
							ImageLoaderHolder holder_img = new ImageLoaderHolder();
							holder_img.setPosition(mIPosition);
							holder_img.setImageUrl(mMyFavBookrackList.get(
									mIPosition).getCover_url());
							holder_img.setImageName(fileName);
							holder_img.setImageView(myFavBookrack_icon);
							mImageLoader.loadImage(holder_img,
									new ImageLoader.OnLoadListener() {
										public void onLoad(ImageView imageView,
												Bitmap bitmap) {
											if (bitmap != null) {
												imageView.setImageBitmap(bitmap);
											}
										}
									});
						}
						myFavBookrack_name.setText(mMyFavBookrackList.get(
								mIPosition).getSubject());
						myFavBookrack_author.setText("作者："
								.concat(mMyFavBookrackList.get(mIPosition)
										.getAuthor_name()));
						myFavBookrack_author
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
									}
								});

					}

					// In recommendation mode this runs last for every cell and overrides the
					// badges and delete button chosen above.
					if (isShowRecommendNovel) {
						myFavBookrack_dot.setVisibility(View.GONE);
						myFavBookrack_Recommend_dot.setVisibility(View.VISIBLE);
						myFavBookrack_del.setVisibility(View.INVISIBLE);
					}
				}

				// Tapping the row background outside any card also leaves edit mode.
				viewHolder.layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isEditMode) {
							isEditMode = false;
							notifyDataSetChanged();
						}
					}
				});
				view = convertView;
			}
			return view;
		}

		class ViewHolder {

			private LinearLayout layout;

		}
	}

	/**
	 * Taps on empty list space leave edit mode. mAdapter is read only when the callback fires,
	 * after initView has assigned it.
	 */
	private void initGesture(ClickBankListView mList) {
		mList.setOnTouchBlankPositionListener(new ClickBankListView.OnTouchBlankListener() {
			public boolean onTouchBlank() {
				if (isEditMode) {
					isEditMode = false;
					mAdapter.notifyDataSetChanged();
				}
				return false;
			}
		});
	}
}
