/*
 * Shows a pull-to-refresh list of forum categories, headed by an endlessly swiping pager of
 * recommended posts, and lets the user follow or unfollow the forums shown in each category's
 * horizontal strip. A header pull resets paging and runs GetHotForumListTask, which fetches
 * recommendations and the first page of categories off the UI thread into temporary lists. Its
 * onPostExecute merges those lists into the shown ones, parses each category's forum JSON into
 * mChildList, rewrites the cached rows through FindForumListDao and advances mPage. A footer pull
 * appends the next page, read from the cache when isOpenCache is set and otherwise from the
 * server. mChildList and mScrollPosition are indexed like mHotSortForumList, so they must be
 * cleared and refilled together with it. Follow state comes from the MyFid table, keyed by city
 * name and fid joined with an underscore; it is flipped on screen at once and flipped back if the
 * server call fails.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.SortForumListActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.ThreadDetailWebActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.communication.data.FavForumDeleteResponseData;
import com.elrimex.elrimex.communication.data.FindForumList;
import com.elrimex.elrimex.communication.data.GetHotForumImgListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData;
import com.elrimex.elrimex.communication.data.GetHotForumListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumListResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.FindForumListDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.view.ChangeScrollListView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.ViewPagerPullToRefreshView;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 发现版块
 * */
public class HotForumFragment extends BaseFragment {
	private static final String TAG = "HotForumFragment";
	/**
	 * Host activity, cast in onAttach. It serves as the Context and supplies the database helper,
	 * the window manager and isNovelFids, so the fragment has to be attached to a
	 * MenuFragmentActivity.
	 */
	private MenuFragmentActivity mHotForumFragment = null;
	private ViewPagerPullToRefreshView mPullToRefreshView;// 下拉刷新布局View
	private ChangeScrollListView mList;// 热门分类列表
	private ViewPager mViewPager;// 编辑推荐轮播控件
	private LinearLayout mViewPagerdot;
	private HotSortForumListAdpter mAdapter;// 热门分类列表适配器
	private HotEditForumPagerAdapter mPagerAdapter;// 编辑推荐适配器
	/**
	 * Holds one dot view per recommendation and is rebuilt by addEditForumImage. Its length is
	 * also the modulus that maps the pager's huge positions back to list indices.
	 */
	private ImageView[] mImageViews = null;
	private ImageLoader mImageLoader;
	private View mView;
	/**
	 * Header row of the category list that holds the pager and its dots. It is inflated once, and
	 * getView returns this same view for adapter position 0.
	 */
	private View mRecommedForumView;
	private ElrimexApplication mApplication;

	/**
	 * Parsed forums of each category, keyed by the category's index in mHotSortForumList. Keys are
	 * taken from mChildList.size() at insert time, so the map must be cleared whenever the
	 * category list is rebuilt from index 0.
	 */
	@SuppressLint("UseSparseArrays") private HashMap<Integer, List<GetHotForumListResponseData.HotSortForumImg>> mChildList = new HashMap<Integer, List<GetHotForumListResponseData.HotSortForumImg>>();
	/**
	 * Recommendations currently shown. The list adapter reads it directly, and its size decides
	 * whether row 0 is the pager header.
	 */
	private List<GetHotForumImgListResponseData.HotEditForum> mRecommedForumList = new ArrayList<GetHotForumImgListResponseData.HotEditForum>();
	/**
	 * Filled on the background thread by HotForumImgListRequestData and copied into
	 * mRecommedForumList in onPostExecute, so the shown list only changes on the UI thread. It is
	 * cleared after every merge, so it stays empty when a request fails.
	 */
	private List<GetHotForumImgListResponseData.HotEditForum> mTemporaryRecommedForumList = new ArrayList<GetHotForumImgListResponseData.HotEditForum>();
	private List<FindForumList> mHotSortForumList = new ArrayList<FindForumList>();
	/**
	 * Stages category pages the same way, filled by HotForumListRequestData and merged and cleared
	 * in onPostExecute.
	 */
	private List<FindForumList> mTemporaryHotSortForumList = new ArrayList<FindForumList>();
	/**
	 * Followed forums read from the MyFid table. Each stored fid is a city name and a forum id
	 * joined by an underscore.
	 */
	private List<MyFidData> fidDatas = new ArrayList<MyFidData>();
	/**
	 * Saved horizontal scroll offset of each category row. handleStop writes it when a strip stops
	 * moving, and getView restores it when the row is bound.
	 */
	private List<Integer> mScrollPosition = new ArrayList<Integer>();// 初始化的时候初始为横向滚动条初始位置

	/**
	 * Next page to request or to read from the cache. A header refresh resets it to 1, and each
	 * successful load increments it.
	 */
	private int mPage = 1;
	/**
	 * Number of categories per page; each category also asks for up to 8 forums in
	 * HotForumListRequestData.
	 */
	private int mPageSize = 3;
	private FindForumListDao mFindForumListDao;
	/**
	 * True when the next header refresh may be served from the local cache. It is set again
	 * whenever a refresh is forced.
	 */
	private boolean isFirst = true;
	private boolean isOpenCache = false;// 是否使用离线缓存
	/**
	 * Number of followed forums at the last read of the MyFid table. onResume compares it with the
	 * table's current count to decide whether the follow badges must be recomputed.
	 */
	private long mFavCount = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mHotForumFragment = (MenuFragmentActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
		mImageLoader = new ImageLoader(activity);
		try {
			mFindForumListDao = new FindForumListDao(mHotForumFragment.getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept in mView and reused when the fragment's view is recreated, so
		// view lookup, initView and setListeners run only once per fragment instance.
		if (mView == null) {
			mView = inflater.inflate(R.layout.hotforum_layout, null);

			findViewsById(mView);

			initView();

			setListeners();
		}

		// A refresh starts when another screen flagged one or when either list is still empty.
		// Clearing the flag here keeps onResume, which runs next, from starting a second refresh,
		// and isFirst lets this pull use the cache.
		if (mApplication.mAppContent.isRefreshHotForum() || mHotSortForumList.size() == 0
				|| mRecommedForumList.size() == 0) {

			mApplication.mAppContent.setRefreshHotForum(false);
			isFirst = true;
			mPullToRefreshView
					.showheaderRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));

		}

		// A view can have only one parent, so the cached view is detached from its previous
		// container before it is returned again.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}

		return mView;

	}

	@Override
	public void onResume() {
		StatService.onResume(getActivity());
		super.onResume();
		mImageLoader.setESystime();
		if (mApplication.mAppContent.isRefreshHotForum()) {

			mApplication.mAppContent.setRefreshHotForum(false);

			isFirst = true;
			mPullToRefreshView
					.showheaderRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));

		} else {// 关注数变化时刷新关注状态
			// When no refresh is flagged, the follow table's count is compared with mFavCount. If
			// they differ, the table is re-read and mChildList is rebuilt from the whole category
			// list with isNew false, so saved scroll offsets are kept, and the list is redrawn.
			long mOldFavCount = mFavCount;
			try {
				MyFidDao myFidDao = new MyFidDao(mHotForumFragment.getHelper());
				if (mOldFavCount != myFidDao.countOf()) {
					fidDatas = myFidDao.queryForAll();
					mFavCount = fidDatas.size();

					mChildList.clear();
					setSortForumChildList(mHotSortForumList, false);
					mAdapter.notifyDataSetChanged();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onPause() {
		StatService.onPause(getActivity());
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * The list and the pull view come from the fragment layout, while the pager and dots come from
	 * a separately inflated layout that later becomes the list's first row.
	 */
	public void findViewsById(View view) {
		mPullToRefreshView = (ViewPagerPullToRefreshView) view
				.findViewById(R.id.hotforum_pullToRefreshView);
		mList = (ChangeScrollListView) view.findViewById(R.id.hotforum_list);

		mRecommedForumView = LayoutInflater.from(mHotForumFragment).inflate(
				R.layout.hoteditforum_layout, null);

		mViewPager = (ViewPager) mRecommedForumView.findViewById(R.id.hoteditforum_viewpager);
		mViewPagerdot = (LinearLayout) mRecommedForumView.findViewById(R.id.hoteditforum_dot);
	}

	public void initView() {
		initGesture(mList);

		// The pager height keeps a 220:620 ratio to the screen width minus 5dp on each side. For
		// example, a width of 1080 px with 5dp equal to 15 px gives (1080 - 30) * 220 / 620 = 372
		// px after integer division.
		Display display = mHotForumFragment.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager
				.getLayoutParams();
		layoutParams.height = (width - DensityUtil.dp2px(mHotForumFragment, 5.0f) * 2) * 220 / 620;
		mViewPager.setLayoutParams(layoutParams);

		mPullToRefreshView.addIgnoredView(mRecommedForumView);

		mPullToRefreshView
				.setOnHeaderRefreshListener(new ViewPagerPullToRefreshView.OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(ViewPagerPullToRefreshView view) {
						// Only the first pull after a forced refresh, and only with caching on,
						// tries the cache. Categories come from cached page 1 when none are
						// loaded, and the task then fetches only the list still empty: type 2 for
						// categories, type 1 for recommendations, default type 3 for both.
						if (isFirst && isOpenCache) {// 第一次下拉使用缓存
							isFirst = false;
							if (mHotSortForumList.size() == 0) {
								selectSortForumDB(true);
							}

							// When both lists are already filled, nothing is fetched. The pager is
							// rebuilt and the header is closed at once, stamped with the current
							// time.
							if (mRecommedForumList.size() > 0 && mHotSortForumList.size() > 0) {
								mAdapter.notifyDataSetChanged();
								addEditForumImage();
								SimpleDateFormat sdf = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								String ly_time = sdf.format(new Date());
								mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ly_time);
							} else if (mRecommedForumList.size() > 0
									&& mHotSortForumList.size() == 0) {
								new GetHotForumListTask(true, 2).execute();
							} else if (mRecommedForumList.size() == 0
									&& mHotSortForumList.size() > 0) {
								new GetHotForumListTask(true, 1).execute();
							} else {
								new GetHotForumListTask(true).execute();
							}
						} else {// 非第一次下拉 不使用缓存
							new GetHotForumListTask(true).execute();
						}
					}
				});
		mPullToRefreshView
				.setOnFooterRefreshListener(new ViewPagerPullToRefreshView.OnFooterRefreshListener() {

					@Override
					public void onFooterRefresh(ViewPagerPullToRefreshView view) {
						// A footer pull reads the next cached page. selectSortForumDB falls back
						// to the network itself when the cache has no rows for mPage.
						if (isOpenCache) {
							selectSortForumDB(false);
						} else {// 没有缓存
							new GetHotForumListTask(false).execute();
						}
					}
				});
		// The adapter keeps a reference to mHotSortForumList itself, so later additions to that
		// list show up after notifyDataSetChanged.
		mAdapter = new HotSortForumListAdpter(mHotForumFragment, mHotSortForumList);
		mList.setAdapter(mAdapter);

	}

	public void setListeners() {
		MyOnPageChangeListener myOnPageChangeListener = new MyOnPageChangeListener();
		mViewPager.setOnPageChangeListener(myOnPageChangeListener);

	}

	// 添加编辑推荐图片
	public void addEditForumImage() {
		// Rebuilds the dot row and the pager from mRecommedForumList. With three or more dots, the
		// first dot gets a 3dp outer margin on the left and the last a 3dp outer margin on the
		// right, with 5dp elsewhere. Two dots use the left and right pair, and a single dot uses
		// the middle margins. Only the first dot starts highlighted.
		mViewPagerdot.removeAllViews();
		mPagerAdapter = null;
		mImageViews = new ImageView[mRecommedForumList.size()];
		for (int i = 0; i < mRecommedForumList.size(); i++) {
			ImageView imageView = new ImageView(mHotForumFragment);
			LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(
					DensityUtil.dp2px(mHotForumFragment, 6f),
					DensityUtil.dp2px(mHotForumFragment, 6f));
			paramsLeft.setMargins(DensityUtil.dp2px(mHotForumFragment, 3f), 0,
					DensityUtil.dp2px(mHotForumFragment, 5f), 0);

			LinearLayout.LayoutParams paramsMiddle = new LinearLayout.LayoutParams(
					DensityUtil.dp2px(mHotForumFragment, 6f),
					DensityUtil.dp2px(mHotForumFragment, 6f));
			paramsMiddle.setMargins(DensityUtil.dp2px(mHotForumFragment, 5f), 0,
					DensityUtil.dp2px(mHotForumFragment, 5f), 0);

			LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(
					DensityUtil.dp2px(mHotForumFragment, 6f),
					DensityUtil.dp2px(mHotForumFragment, 6f));
			paramsRight.setMargins(DensityUtil.dp2px(mHotForumFragment, 5f), 0,
					DensityUtil.dp2px(mHotForumFragment, 3f), 0);

			if (mRecommedForumList.size() > 2) {
				if (i == 0) {
					imageView.setLayoutParams(paramsLeft);
				} else if (i == mRecommedForumList.size() - 1) {
					imageView.setLayoutParams(paramsRight);
				} else {
					imageView.setLayoutParams(paramsMiddle);
				}
			} else if (mRecommedForumList.size() == 2) {
				if (i == 0) {
					imageView.setLayoutParams(paramsLeft);
				} else {
					imageView.setLayoutParams(paramsRight);
				}
			} else {
				imageView.setLayoutParams(paramsMiddle);
			}
			mImageViews[i] = imageView;
			if (i == 0) {
				mImageViews[i].setBackgroundResource(R.drawable.fx_dot_h);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.fx_dot_w);
			}

			mViewPagerdot.addView(mImageViews[i]);
		}

		// A new adapter is set rather than notifying the old one, so the pager discards the pages
		// it built for the previous list.
		mPagerAdapter = new HotEditForumPagerAdapter(mHotForumFragment, mRecommedForumList);
		mViewPager.setAdapter(mPagerAdapter);

		// Starting at length * 100 places the first item in the middle of an effectively endless
		// range, so the user can swipe both ways. For example, 3 items start at page 300, and 300
		// % 3 = 0 shows item 0. A single item stays at page 0 because the adapter then reports
		// only one page.
		if (mImageViews != null && mImageViews.length > 1) {
			mViewPager.setCurrentItem(mImageViews.length * 100);
		}
	}

	// 添加热门版块图片
	public void addSortForumImage(LinearLayout content, final int position) {
		// Fills one category's horizontal strip with a tile per forum in mChildList.get(position),
		// so position must already be a key in the map. Each tile shows a name and logo, carries a
		// follow toggle and opens the forum when tapped.
		content.removeAllViews();

		final int mPosition = position;

		if (mChildList != null) {
			for (int i = 0; i < mChildList.get(position).size(); i++) {
				final int p = i;
				View view = LayoutInflater.from(mHotForumFragment).inflate(
						R.layout.hotsortforum_img, null);
				ImageView hotsortforum_img = (ImageView) view.findViewById(R.id.hotsortforum_img);
				TextView hotsortforum_cname = (TextView) view
						.findViewById(R.id.hotsortforum_cname);
				hotsortforum_cname.setText(mChildList.get(position).get(i).getForum_name());

				// The tag and the loader position encode category and forum as position * 10 + i;
				// for example, category 2, forum 3 gives 23.
				hotsortforum_img.setTag(position * 10 + i);
				hotsortforum_img.setImageResource(R.drawable.default_load_img);
				// The placeholder stays when the logo URL is empty. Otherwise the loader fetches
				// the logo by URL and stores it under a file name derived from that URL.
				if (mChildList.get(position).get(i).getForum_logo().length() > 0) {
					String fileName = FileUtil.getFileFullNameByUrl(mChildList.get(position).get(i)
							.getForum_logo());
					ImageLoaderHolder holder_img = new ImageLoaderHolder();
					holder_img.setPosition(position * 10 + i);
					holder_img.setImageUrl(mChildList.get(position).get(i).getForum_logo());
					holder_img.setImageName(fileName);
					holder_img.setImageView(hotsortforum_img);
					mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
						public void onLoad(ImageView imageView, Bitmap bitmap) {
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							} else {
								imageView.setImageResource(R.drawable.default_load_img);
							}
						}
					});
				}

				final Button addOrDelButton = (Button) view
						.findViewById(R.id.hotsortforum_addordel);
				// The badge reflects isAdd, which setSortForumChildList computes from the MyFid
				// table and which these clicks flip.
				if (mChildList.get(position).get(i).isAdd()) {
					addOrDelButton.setBackgroundResource(R.drawable.fx_del);
				} else {
					addOrDelButton.setBackgroundResource(R.drawable.fx_add);
				}
				addOrDelButton.setOnClickListener(new OnSingleClickListener() {

					@Override
					public void doOnClick(View v) {
						// mPosition and p are read at click time, so the lookup uses whatever
						// mChildList holds then. Unfollowing asks for confirmation first. Both
						// paths flip isAdd and the button immediately and start the server task,
						// which writes the local table on success or calls resetForumAdd on
						// failure.
						if (mChildList.get(mPosition).get(p).isAdd()) {
							new AlertDialog.Builder(mHotForumFragment)
									.setTitle("19楼")
									.setMessage("确定退出该论坛？")
									.setPositiveButton(R.string.dialog_confirm,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int which) {
													StatService.onEvent(mHotForumFragment,
															"APP5_论坛-按钮", "pass", 1);
													StatService.onEvent(mHotForumFragment,
															"APP5_论坛-按钮", "eventLabel", 1);
													mChildList.get(mPosition).get(p).setAdd(false);
													addOrDelButton
															.setBackgroundResource(R.drawable.fx_add);
													new FavForumDel(
															mChildList.get(mPosition).get(p)
																	.getFid(), mChildList.get(
																	mPosition).get(p).getCityname())
															.execute();
												}
											})
									.setNegativeButton(R.string.dialog_cancel,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											}).show();

						} else {
							StatService.onEvent(mHotForumFragment, "APP5_论坛+按钮", "pass", 1);
							StatService.onEvent(mHotForumFragment, "APP5_论坛+按钮", "eventLabel", 1);
							mChildList.get(mPosition).get(p).setAdd(true);
							addOrDelButton.setBackgroundResource(R.drawable.fx_del);
							new FavForumAdd(mChildList.get(mPosition).get(p).getFid(), mChildList
									.get(mPosition).get(p).getCityname()).execute();
						}
					}
				});

				view.setOnClickListener(new OnSingleClickListener() {

					@Override
					public void doOnClick(View v) {
						StatService.onEvent(mHotForumFragment, "APP5_单个论坛区块", "pass", 1);
						StatService.onEvent(mHotForumFragment, "APP5_单个论坛区块", "eventLabel", 1);
						Intent intent = new Intent(mHotForumFragment,
								ForumThreadsListActivity.class);
						// The forum screen receives the current follow state as isFav, 1 or 0.
						intent.putExtra("fid", mChildList.get(mPosition).get(p).getFid());
						intent.putExtra("forumName", mChildList.get(mPosition).get(p)
								.getForum_name());
						intent.putExtra("cityName", mChildList.get(mPosition).get(p).getCityname());
						if (mChildList.get(mPosition).get(p).isAdd()) {
							intent.putExtra("isFav", 1);
						} else {
							intent.putExtra("isFav", 0);
						}
						startActivity(intent);
					}
				});

				content.addView(view);

			}
		}
	}

	// 初始化获取服务器推荐数据
	public long HotForumImgListRequestData() {
		// Runs on the task's background thread and blocks on the API call. It returns 1 and stages
		// the list when a response arrives, and returns 0 on a null response or any exception,
		// leaving the staged list untouched.
		long lResult = 0;
		try {
			ApiAccessor jsonAccessor = new ApiAccessor(mHotForumFragment);
			GetHotForumImgListRequestData requestData = new GetHotForumImgListRequestData();

			requestData.setBid("48531400046235813");
			requestData.setStick(1);
			GetHotForumImgListResponseData responseData = (GetHotForumImgListResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				mTemporaryRecommedForumList.clear();
				mTemporaryRecommedForumList.addAll(responseData.getReturnList());
				lResult = 1l;
			}

		} catch (Exception e) {
		}
		return lResult;
	}

	// 初始化获取服务器数据
	public long HotForumListRequestData(boolean headerOrFooter) {
		// Follows the same pattern for one page of categories: page mPage, mPageSize categories,
		// up to 8 forums each. It returns 1 after staging the page and 0 on a null response or any
		// exception.
		long lResult = 0;
		try {
			ApiAccessor jsonAccessor = new ApiAccessor(mHotForumFragment);
			GetHotForumListRequestData requestData = new GetHotForumListRequestData();

			requestData.setPage(mPage);
			requestData.setPageSize(mPageSize);
			requestData.setForumPageSize(8);
			GetHotForumListResponseData responseData = (GetHotForumListResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				mTemporaryHotSortForumList.clear();
				mTemporaryHotSortForumList.addAll(responseData.getReturnList());
				lResult = 1l;
			}

		} catch (Exception e) {
		}
		return lResult;
	}

	// 向具体专属版数据表中添加编辑推荐数据
	public void insertEditForumImageDB(List<GetHotForumImgListResponseData.HotEditForum> mRecommedForumList) {
		// Saves recommendations as type-1 rows of the FindForumList table, reusing its columns:
		// subject goes in class_name, content in description, picture URL in hot_forum and city
		// name in class_id. A failed insert is logged and skipped, so the remaining rows are still
		// written.
		for (int i = 0; i < mRecommedForumList.size(); i++) {
			FindForumList list = new FindForumList();
			list.setType(1);
			list.setTid(mRecommedForumList.get(i).getTid());
			list.setFid(mRecommedForumList.get(i).getFid());
			list.setClass_name(mRecommedForumList.get(i).getSubject());
			list.setDescription(mRecommedForumList.get(i).getContent());
			list.setHot_forum(mRecommedForumList.get(i).getFirst_pic_url());
			list.setClass_id(mRecommedForumList.get(i).getCity_name());
			try {
				mFindForumListDao.create(list);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// 向具体专属版数据表中取编辑推荐数据
	public void selectEditForumImageDB() {
		// Reverses insertEditForumImageDB, mapping cached type-1 rows back to recommendation
		// objects with the same column pairing. Rows are appended to mRecommedForumList without
		// clearing it, and nothing is added if the query throws.
		List<FindForumList> list = new ArrayList<FindForumList>();
		try {
			list = mFindForumListDao.queryList(1, 1L, 3L);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				GetHotForumImgListResponseData.HotEditForum editForumImg = new GetHotForumImgListResponseData().new HotEditForum();
				editForumImg.setTid(list.get(i).getTid());
				editForumImg.setFid(list.get(i).getFid());
				editForumImg.setSubject(list.get(i).getClass_name());
				editForumImg.setContent(list.get(i).getDescription());
				editForumImg.setFirst_pic_url(list.get(i).getHot_forum());
				editForumImg.setCity_name(list.get(i).getClass_id());
				mRecommedForumList.add(editForumImg);
			}
		}
	}

	// 向具体热门版块数据表中添加数据
	public void insertSortForumDB(List<FindForumList> mHotSortForumList) {
		// Writes type-2 rows tagged with the current mPage and skips the first count entries,
		// which are already stored, so only newly appended categories are inserted. For example, 3
		// cached rows and 6 list entries write indices 3 to 5. Callers run it before incrementing
		// mPage, so new rows carry the page just loaded.
		int count = 0;// 界面数据库中总数
		try {
			count = (int) mFindForumListDao.countOf(2);
			for (int i = count; i < mHotSortForumList.size(); i++) {
				mHotSortForumList.get(i).setType(2);
				mHotSortForumList.get(i).setPage(mPage);
				mFindForumListDao.create(mHotSortForumList.get(i));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 向具体热门版块数据表中取数据
	public void selectSortForumDB(boolean headerOrFooter) {
		try {
			// 下拉刷新
			if (headerOrFooter) {
				// A header read appends cached page 1 and parses it with isNew true, so each
				// category gets a scroll slot.
				mHotSortForumList.addAll(mFindForumListDao.queryList(2, 1));
				setSortForumChildList(mHotSortForumList, true);
			} else {// 上拉刷新
				List<FindForumList> findForumLists = new ArrayList<FindForumList>();
				findForumLists = mFindForumListDao.queryList(2, mPage);
				// A cached page with rows is appended, mPage advances, and only the new rows are
				// parsed, whose map keys continue from the current map size; then the footer
				// closes. An empty page starts the network task, which closes the footer itself.
				if (findForumLists.size() > 0) {
					mHotSortForumList.addAll(findForumLists);
					mPage = mPage + 1;
					setSortForumChildList(findForumLists, true);
					mAdapter.notifyDataSetChanged();
					mPullToRefreshView.setPosition(mList, mAdapter.getCount());
					mPullToRefreshView.onFooterRefreshComplete();
				} else {
					new GetHotForumListTask(false).execute();
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 解析各分类下的版块列表，isNew时为新分类补充横向滚动位置
	public void setSortForumChildList(List<FindForumList> mHotSortForumList, boolean isNew) {
		// Re-reads the followed set on every call, then parses each category's hot_forum JSON
		// array into forum objects. A forum counts as followed when a stored key splits on the
		// underscore into exactly two parts equal to its cityname and its fid as text; for
		// example, key "abc_123" matches cityname "abc" with fid 123.
		if (mHotSortForumList.size() > 0) {

			try {
				MyFidDao myFidDao = new MyFidDao(mHotForumFragment.getHelper());
				// 获取已关注的版块
				fidDatas = myFidDao.queryForAll();
				mFavCount = fidDatas.size();
			} catch (SQLException e) {
				e.printStackTrace();
			}

			for (int i = 0; i < mHotSortForumList.size(); i++) {
				String jsonString = mHotSortForumList.get(i).getHot_forum();
				List<GetHotForumListResponseData.HotSortForumImg> hotSortForumImgList = new ArrayList<GetHotForumListResponseData.HotSortForumImg>();
				try {
					JSONArray ja = new JSONArray(jsonString);
					for (int j = 0; j < ja.length(); j++) {
						GetHotForumListResponseData.HotSortForumImg hotSortForumImg = new GetHotForumListResponseData().new HotSortForumImg();
						JSONObject oj = ja.getJSONObject(j);
						hotSortForumImg.setForum_logo(oj.getString("forum_logo"));
						hotSortForumImg.setForum_name(oj.getString("forum_name"));
						hotSortForumImg.setFid(oj.getLong("fid"));
						hotSortForumImg.setCityname(oj.getString("cityname"));
						hotSortForumImg.setAdd(false);

						// 版块是否被关注
						for (int k = 0; k < fidDatas.size(); k++) {
							String[] cityName_fid = fidDatas.get(k).getFid().split("_");
							if (cityName_fid.length == 2
									&& cityName_fid[0].equals(oj.getString("cityname"))
									&& cityName_fid[1].equals(String.valueOf(oj.getLong("fid")))) {
								hotSortForumImg.setAdd(true);
								break;
							}
						}
						hotSortForumImgList.add(hotSortForumImg);
					}
					// Entries are keyed by the map's current size, so they line up with category
					// indices only when the map holds exactly the earlier categories. On bad JSON
					// the partly filled list is still stored, which keeps that alignment.
					mChildList.put(mChildList.size(), hotSortForumImgList);
				} catch (JSONException e) {
					e.printStackTrace();
					mChildList.put(mChildList.size(), hotSortForumImgList);
				}
				// isNew adds a scroll slot starting at 0 for each parsed category. Reparsing
				// existing categories passes false, so saved offsets are not doubled.
				if (isNew) {
					mScrollPosition.add(0);
				}
			}
		}
	}

	// 加入论坛向论坛表中添加数据
	public void insetFavForumAddDB(long fid, String cityname) {
		// Records a follow locally under cityname_fid, the same key format that
		// setSortForumChildList matches against, along with the current time in milliseconds.
		try {
			MyFidDao myFidDao = new MyFidDao(mHotForumFragment.getHelper());
			MyFidData entity = new MyFidData();

			StringBuffer data = new StringBuffer();
			data.append(cityname);
			data.append("_");
			data.append(fid);

			entity.setFid(data.toString());
			entity.setTime(new Date().getTime());
			myFidDao.create(entity);// 插入到数据库中
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 退出版块删除表中的数据
	public void delFavForumAddDB(long fid, String cityname) {
		// Deletes the follow row whose key is built in the same cityname_fid format.
		try {
			MyFidDao myFidDao = new MyFidDao(mHotForumFragment.getHelper());

			StringBuffer data = new StringBuffer();
			data.append(cityname);
			data.append("_");
			data.append(fid);
			myFidDao.delete(data.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Undoes an optimistic toggle after a failed server call. It sets isAdd on every tile with the
	 * same fid and city name across all categories, so repeats of that forum agree, then redraws
	 * the list.
	 */
	private void resetForumAdd(long fid, String cityname, boolean add) {
		for (List<GetHotForumListResponseData.HotSortForumImg> row : mChildList.values()) {
			for (GetHotForumListResponseData.HotSortForumImg img : row) {
				if (img.getFid() == fid && cityname.equals(img.getCityname())) {
					img.setAdd(add);
				}
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	// 加入论坛
	private class FavForumAdd extends AsyncTask<Long, Void, Long> {
		private String cityname;
		private long fid;

		public FavForumAdd(long fid, String cityname) {
			this.fid = fid;
			this.cityname = cityname;
		}

		@Override
		protected Long doInBackground(Long... params) {
			Long tid = null;
			FavForumAddRequestData requestData = new FavForumAddRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityname);
			ApiAccessor accessor = new ApiAccessor(mHotForumFragment);
			FavForumAddResponseData responseData = (FavForumAddResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				tid = 1l;
			}
			return tid;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				insetFavForumAddDB(fid, cityname);
				// Keeps mFavCount in step with the table, so onResume does not see a change it has
				// already shown.
				mFavCount = mFavCount + 1;
				ToastShow.Show(mHotForumFragment, mHotForumFragment.getResources().getString(R.string.forum_add_success));
			} else {
				resetForumAdd(fid, cityname, false);
			}
		}
	}

	// 退出论坛
	private class FavForumDel extends AsyncTask<Long, Void, Long> {
		private String cityname;
		private long fid;

		public FavForumDel(long fid, String cityname) {
			this.fid = fid;
			this.cityname = cityname;
		}

		@Override
		protected Long doInBackground(Long... params) {
			Long tid = null;
			FavForumDeleteRequestData requestData = new FavForumDeleteRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityname);
			ApiAccessor accessor = new ApiAccessor(mHotForumFragment);
			FavForumDeleteResponseData responseData = (FavForumDeleteResponseData) accessor
					.execute(requestData);
			if (responseData != null) {
				tid = 1l;
			}
			return tid;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				delFavForumAddDB(fid, cityname);
				// The count is kept from dropping below zero.
				if (mFavCount > 0) {
					mFavCount = mFavCount - 1;
				}
				ToastShow.Show(mHotForumFragment, mHotForumFragment.getResources().getString(R.string.forum_del_success));
			} else {
				resetForumAdd(fid, cityname, true);
			}
		}
	}

	private int mLastMotionX;
	private int mLastMotionY;

	int mLastMotionY2;
	private int midu;

	/**
	 * midu holds 46dp converted to pixels. The listener records the raw Y of the first move and
	 * resets it on up or cancel, since up falls through into cancel. It returns false, so the list
	 * still handles every touch itself.
	 */
	private void initGesture(ChangeScrollListView mList) {
		midu = DensityUtil.dp2px(mHotForumFragment, 46.0f);
		mList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int y = (int) event.getRawY();

				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						if (mLastMotionY2 == 0) {
							mLastMotionY2 = (int) event.getRawY();
						}
						int deltaY = y - mLastMotionY2;
						break;
					case MotionEvent.ACTION_UP:
						mLastMotionY2 = 0;
					case MotionEvent.ACTION_CANCEL:
						mLastMotionY2 = 0;
						break;
					default:
						break;
				}
				return false;
			}
		});
	}

	/**
	 * 解析版块URL，获得域名与版块id
	 */
	public static String[] getForumInfo(String url) {
		// Matches, case-insensitively, http URLs of the form host/forum-A-B.html. It copies groups
		// 0 to groupCount() - 1, so a match yields three strings: the whole match, the host and A.
		// B is not copied. The method returns null when the URL does not match.
		String[] arr = null;
		Pattern pattern = Pattern.compile("http://([^/]+)/forum-(.+?)-(.+?).html",
				Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(url);
		try {
			if (matcher.find()) {
				arr = new String[matcher.groupCount()];
				for (int i = 0; i < matcher.groupCount(); i++)
					arr[i] = matcher.group(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arr;
	}

	// 监听onpager
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			if (position >= mImageViews.length) {
				position = position % mImageViews.length;
			}
			for (int i = 0; i < mImageViews.length; i++) {
				mImageViews[position].setBackgroundResource(R.drawable.fx_dot_h);
				if (position != i) {
					mImageViews[i].setBackgroundResource(R.drawable.fx_dot_w);
				}
			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	// 热门编辑推荐适配器
	class HotEditForumPagerAdapter extends PagerAdapter {
		private Context context;
		private List<GetHotForumImgListResponseData.HotEditForum> mRecommedForumList;

		public HotEditForumPagerAdapter(Context mContext,
				List<GetHotForumImgListResponseData.HotEditForum> mRecommedForumList) {
			this.context = mContext;
			this.mRecommedForumList = mRecommedForumList;
		}

		@Override
		public int getCount() {
			// Any size other than one reports Integer.MAX_VALUE pages, so the pager can wrap
			// endlessly. A single recommendation gives exactly one page.
			if (mRecommedForumList.size() != 1) {
				return Integer.MAX_VALUE;
			} else {
				return 1;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged
			// instead of keeping the old ones.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Maps the huge page index back onto the list using the dot count, which
			// addEditForumImage sizes to match the list.
			final int mPosition = position % mImageViews.length;

			View subscribeIndexRecommendItem = LayoutInflater.from(mHotForumFragment).inflate(
					R.layout.hoteditforum_item, null);
			ImageView hoteditforum_img = (ImageView) subscribeIndexRecommendItem
					.findViewById(R.id.hoteditforum_img);
			TextView hoteditforum_title = (TextView) subscribeIndexRecommendItem
					.findViewById(R.id.hoteditforum_title);
			TextView hoteditforum_describe = (TextView) subscribeIndexRecommendItem
					.findViewById(R.id.hoteditforum_describe);
			hoteditforum_title.setText(mRecommedForumList.get(mPosition).getSubject());
			hoteditforum_describe.setText(mRecommedForumList.get(mPosition).getContent());

			hoteditforum_img.setTag(mPosition);
			hoteditforum_img.setScaleType(ImageView.ScaleType.FIT_XY);
			hoteditforum_img.setImageResource(R.drawable.default_load_img);
			if (mRecommedForumList.get(mPosition).getFirst_pic_url().length() > 0) {
				String fileName = FileUtil.getFileFullNameByUrl(mRecommedForumList.get(mPosition)
						.getFirst_pic_url());
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				holder_img.setPosition(mPosition);
				holder_img.setImageUrl(mRecommedForumList.get(mPosition).getFirst_pic_url());
				holder_img.setImageName(fileName);
				holder_img.setImageView(hoteditforum_img);
				// A loaded image switches the view to CENTER_CROP, while the placeholder keeps
				// FIT_XY.
				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							imageView.setImageResource(R.drawable.default_load_img);
						}
					}
				});
			}
			((ViewPager) container).addView(subscribeIndexRecommendItem);
			subscribeIndexRecommendItem.setOnClickListener(new OnSingleClickListener() {

				@Override
				public void doOnClick(View v) {
					StatService.onEvent(mHotForumFragment,
							"APP5_发现轮播".concat(String.valueOf(mPosition + 1)), "pass", 1);
					StatService.onEvent(mHotForumFragment,
							"APP5_发现轮播".concat(String.valueOf(mPosition + 1)), "eventLabel", 1);
					Intent intent = new Intent();
					// isNovelFids, checked at click time, decides whether a post opens in the web
					// detail screen.
					boolean flag = mHotForumFragment.isNovelFids(
							mRecommedForumList.get(mPosition).getFid(),
							mRecommedForumList.get(mPosition).getCity_name());

					String thread = mRecommedForumList.get(mPosition).getThread();
					// An empty thread field sends the item to go_to_url. Only URLs containing
					// "forum" and not "thread" open the forum list, using the host mapped to a
					// city name and info[2] parsed as the fid; the others show a toast.
					if ("".equals(thread)) {
						String mGotoUrl = mRecommedForumList.get(mPosition).getGo_to_url();
						if (mGotoUrl.contains("forum") && !mGotoUrl.contains("thread")) {

							intent.setClass(mHotForumFragment, ForumThreadsListActivity.class);

							String[] info = getForumInfo(mGotoUrl);

							if (info != null && info.length == 3) {
								long fid = Long.parseLong(info[2]);
								String cityName = CommonUtil.getDominToCity(mHotForumFragment,
										info[1]);
								intent.putExtra("fid", fid);
								intent.putExtra("forumName", mRecommedForumList.get(mPosition)
										.getSubject());
								intent.putExtra("cityName", cityName);

								startActivity(intent);
							} else {
								ToastShow.Show(mHotForumFragment, "该版块还未开启");// 若获得参数查询无对应版面
							}

						} else {
							ToastShow.Show(mHotForumFragment, "暂不支持花坛跳转");
						}
					} else {
						if (flag) {
							intent.setClass(mHotForumFragment, ThreadDetailWebActivity.class);
							try {
								// thread holds JSON whose author field is itself a JSON string, so
								// it is parsed a second time to get uid. On a parse error, the web
								// screen opens without puid.
								JSONObject threadJson = new JSONObject(thread);
								String author = threadJson.getString("author");
								JSONObject authorJson = new JSONObject(author);
								long authorUid = authorJson.getLong("uid");
								intent.putExtra("puid", authorUid);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							intent.setClass(mHotForumFragment, ThreadDetailActivity.class);
						}
						// tid is stored as text and is parsed to a long here.
						intent.putExtra("tid", Long.parseLong(mRecommedForumList.get(mPosition).getTid()));
						intent.putExtra("fid", mRecommedForumList.get(mPosition).getFid());
						intent.putExtra("cname", mRecommedForumList.get(mPosition).getCity_name());
						startActivity(intent);
					}

				}

			});
			return subscribeIndexRecommendItem;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

	}

	// 热门版块适配器
	public class HotSortForumListAdpter extends BaseAdapter {
		private static final int TOTAL_TYPE_COUNT = 2;
		private static final int ONE = 0;
		private static final int TWO = 1;

		private Context context;
		private List<FindForumList> mHotSortForumList;

		public HotSortForumListAdpter(Context mContext, List<FindForumList> mHotSortForumList) {
			this.context = mContext;
			this.mHotSortForumList = mHotSortForumList;
		}

		@Override
		public int getCount() {
			return mRecommedForumList.size() == 0 ? mHotSortForumList.size()
					: mHotSortForumList.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return mHotSortForumList.get(position);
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
		public int getItemViewType(int position) {
			// Two view types keep the list from recycling the header view into a category row, or
			// a category row into the header.
			if (mRecommedForumList.size() > 0 && position == 0) {
				return ONE;
			} else {
				return TWO;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int mPosition;
			if (mRecommedForumList.size() > 0) {
				mPosition = position - 1;
			} else {
				mPosition = position;
			}
			ViewHolder viewHolder = null;
			int viewType = getItemViewType(position);

			if (convertView == null) {
				switch (viewType) {
					case ONE:
						// The header row has no ViewHolder, so only category rows read one back
						// from the tag.
						convertView = mRecommedForumView;
						break;
					case TWO:
						viewHolder = new ViewHolder();
						convertView = LayoutInflater.from(mHotForumFragment).inflate(
								R.layout.hotsortforum_item, null);
						convertView.setTag(viewHolder);
						viewHolder.hotsortforum_deslayout = (RelativeLayout) convertView
								.findViewById(R.id.hotsortforum_deslayout);
						viewHolder.hotsortforum_name = (TextView) convertView
								.findViewById(R.id.hotsortforum_name);
						viewHolder.hotsortforum_msg = (TextView) convertView
								.findViewById(R.id.hotsortforum_msg);
						viewHolder.hotsortforum_imageviews = (LinearLayout) convertView
								.findViewById(R.id.hotsortforum_imageviews);
						viewHolder.hotsortforum_scrollView = (HorizontalScrollView) convertView
								.findViewById(R.id.hotsortforum_scrollView);
						break;
				}
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			switch (viewType) {
				case ONE:

					return mRecommedForumView;

				case TWO:
					viewHolder.hotsortforum_msg.setText(mHotSortForumList.get(mPosition)
							.getDescription());
					// 设置显示分类名称
					viewHolder.hotsortforum_name
							.setText(mHotSortForumList.get(mPosition).getClass_name());

					// i is fixed for this bind. The listeners created below capture it, and a
					// recycled row gets new listeners that replace the old ones.
					final int i = mPosition;

					viewHolder.hotsortforum_scrollView.setOnTouchListener(new View.OnTouchListener() {
						private int lastX = 0;
						// Each row's listener has its own Handler and a message id offset by the
						// category index.
						private int touchEventId = -9983761 + i;
						Handler handler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								View scroller = (View) msg.obj;
								// After the finger lifts, scrollX is polled every 5 ms until two
								// reads agree, meaning the fling has stopped, and then handleStop
								// saves the offset.
								if (msg.what == touchEventId) {
									if (lastX == scroller.getScrollX()) {
										handleStop(scroller);
									} else {
										handler.sendMessageDelayed(
												handler.obtainMessage(touchEventId, scroller), 5);
										lastX = scroller.getScrollX();
									}
								}
							}
						};

						private void handleStop(Object view) {
							HorizontalScrollView scroller = (HorizontalScrollView) view;
							mScrollPosition.set(i, scroller.getScrollX());
						}

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// 设置OnTouch事件
							int y = (int) event.getRawY();
							int x = (int) event.getRawX();
							switch (event.getAction()) {
								case MotionEvent.ACTION_DOWN:
									mLastMotionY = y;
									mLastMotionX = x;
									break;

								case MotionEvent.ACTION_UP:
									float xDiff = Math.abs(x - mLastMotionX);
									float yDiff = Math.abs(y - mLastMotionY);
									// A lift within 7 px of the press on both axes counts as a tap
									// and opens the category list, as the header row does. The
									// stop polling starts either way.
									if (xDiff < 7 && yDiff < 7) {
										StatService.onEvent(mHotForumFragment,
												"APP5_热门论坛-具体分类的>按钮", "pass", 1);
										StatService.onEvent(mHotForumFragment,
												"APP5_热门论坛-具体分类的>按钮", "eventLabel", 1);
										Intent intent = new Intent(mHotForumFragment,
												SortForumListActivity.class);
										intent.putExtra("className", mHotSortForumList.get(i)
												.getClass_name());
										intent.putExtra("tagids", mHotSortForumList.get(i)
												.getClass_id());
										startActivityForResult(intent, 1);
									}
									handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
									break;
							}
							return false;
						}
					});

					// Restores the saved offset, so a recycled view shows this category scrolled
					// to where the user left it.
					if (mScrollPosition.get(mPosition) != null) {
						viewHolder.hotsortforum_scrollView.scrollTo(mScrollPosition.get(mPosition), 0);
					}

					// The tiles are rebuilt on every bind; addSortForumImage clears the old ones
					// first.
					addSortForumImage(viewHolder.hotsortforum_imageviews, mPosition);

					viewHolder.hotsortforum_deslayout.setOnClickListener(new OnSingleClickListener() {

						@Override
						public void doOnClick(View v) {
							StatService.onEvent(mHotForumFragment, "APP5_热门论坛-具体分类的>按钮", "pass", 1);
							StatService.onEvent(mHotForumFragment, "APP5_热门论坛-具体分类的>按钮",
									"eventLabel", 1);
							Intent intent = new Intent(mHotForumFragment,
									SortForumListActivity.class);
							intent.putExtra("className", mHotSortForumList.get(i).getClass_name());
							intent.putExtra("tagids", mHotSortForumList.get(i).getClass_id());
							startActivityForResult(intent, 1);
						}
					});
					break;
			}
			return convertView;
		}

		class ViewHolder {
			private RelativeLayout hotsortforum_deslayout;
			private TextView hotsortforum_name;
			private TextView hotsortforum_msg;
			private LinearLayout hotsortforum_imageviews;
			private HorizontalScrollView hotsortforum_scrollView;
		}
	}

	/**
	 * Loads data for a pull: type 1 fetches recommendations only, type 2 fetches categories only,
	 * and type 3 (the default) fetches categories, plus recommendations on a header pull.
	 * headerOrFooter is true for a pull from the top.
	 */
	class GetHotForumListTask extends AsyncTask<Integer, Void, Long> {

		private boolean headerOrFooter;
		private int type = 3;

		public GetHotForumListTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		public GetHotForumListTask(boolean headerOrFooter, int type) {
			this.headerOrFooter = headerOrFooter;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			if (headerOrFooter) {
				// mPage is reset before the background work, so HotForumListRequestData asks for
				// page 1.
				mPage = 1;
			}
		}

		@Override
		protected Long doInBackground(Integer... params) {
			Long lResult = 0l;
			long lR1 = 0;

			switch (type) {
				case 1:
					HotForumImgListRequestData();
					// Types 1 and 2 report 1 whatever the request returned, so onPostExecute
					// always takes its update path. A failed request leaves the staging list
					// empty, so the shown data stays as it was.
					lResult = 1l;
					break;
				case 2:
					HotForumListRequestData(headerOrFooter);
					lResult = 1l;
					break;
				case 3:

					if (headerOrFooter) {
						lR1 = HotForumImgListRequestData();
					}

					// Type 3 adds the two 0-or-1 results, so the update path runs when at least
					// one request succeeded. A footer pull fetches only categories.
					lResult = HotForumListRequestData(headerOrFooter) + lR1;
					break;
			}

			return lResult;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != 0l) {
				if (mTemporaryRecommedForumList.size() > 0) {

					// The dot array is dropped here; the header path below builds new dots through
					// addEditForumImage.
					mImageViews = null;

					mRecommedForumList.clear();
					mRecommedForumList.addAll(mTemporaryRecommedForumList);
				}
				if (mTemporaryHotSortForumList.size() > 0) {
					// A header pull replaces the list, so the three index-aligned structures are
					// cleared together before the refill. A footer pull appends and parses only
					// the new page, whose keys continue after the existing ones.
					if (headerOrFooter) {
						mHotSortForumList.clear();
						mChildList.clear();
						mScrollPosition.clear();
					}

					for (int i = 0; i < mTemporaryHotSortForumList.size(); i++) {
						mHotSortForumList.add(mTemporaryHotSortForumList.get(i));
					}
					setSortForumChildList(mTemporaryHotSortForumList, true);
				}
				mTemporaryRecommedForumList.clear();
				mTemporaryHotSortForumList.clear();

				mAdapter.notifyDataSetChanged();
				// On a header pull, the cached rows of the kinds just fetched are deleted and
				// written back; type 3 calls deleteList with no argument and rewrites both kinds.
				// The pager is then rebuilt. A footer pull only appends through insertSortForumDB,
				// which skips rows already stored.
				if (headerOrFooter) {
					switch (type) {
						case 1:
							try {
								mFindForumListDao.deleteList(1);
							} catch (SQLException e) {
								e.printStackTrace();
							}
							insertEditForumImageDB(mRecommedForumList);
							break;
						case 2:
							try {
								mFindForumListDao.deleteList(2);
							} catch (SQLException e) {
								e.printStackTrace();
							}
							insertSortForumDB(mHotSortForumList);
							break;
						case 3:
							try {
								mFindForumListDao.deleteList();
							} catch (SQLException e) {
								e.printStackTrace();
							}
							insertEditForumImageDB(mRecommedForumList);
							insertSortForumDB(mHotSortForumList);
							break;
					}
					addEditForumImage();
				} else {
					insertSortForumDB(mHotSortForumList);
				}
				// mPage advances after any successful load, so after a header pull the next footer
				// pull asks for page 2.
				mPage = mPage + 1;
			}
			// The header or footer indicator is closed whether or not loading succeeded; the
			// header also shows the time the refresh finished.
			if (headerOrFooter) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String ly_time = sdf.format(new Date());
				mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ly_time);
			} else {
				mPullToRefreshView.setPosition(mList, mAdapter.getCount());
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}
	}
}
