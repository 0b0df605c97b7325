/*
 * Builds a discovery screen as one list: row 0 holds up to two pinned forum image cards, the
 * middle rows hold discovery entries, and the last row is an empty spacer. A refresh runs as a
 * chain. onRefreshStarted starts GetActivityListTask, and its onPostExecute rebuilds the header
 * row and then starts GetFindListTask. When a user is logged in, that second task reconciles the
 * fetched entries with the DiscoveryDao table. It marks entries whose description changed as new
 * (type 1) and counts them in mNewCount. The list then refills mDataList in place for the adapter,
 * and isShowNotice tells the host activity whether to show its notice.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.FragmentContainsActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.zxing.CaptureActivity;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.GetDiscoveryListRequestData;
import com.elrimex.elrimex.communication.data.GetDiscoveryListResponseData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData.HotEditForum;
import com.elrimex.elrimex.database.dao.DiscoveryDao;
import com.elrimex.elrimex.view.AbsMyHeaderTransformer;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class FindFragment extends BaseFragment implements OnRefreshListener {
	private static final String TAG = "FindFragment";
	private View mView;
	private MenuFragmentActivity mFindFragment = null;
	private ElrimexApplication mApplication;
	private ImageView mTitleRightBtn;

	private ImageLoader mImageLoader;

	/**
	 * Number of pinned posts requested per refresh; the header never shows more than two whatever
	 * this is.
	 */
	private int mPageSize = 2;
	/**
	 * The same instance is handed to FindListAdpter, so it must be cleared and refilled in place,
	 * never replaced, for the adapter to see new data.
	 */
	private List<DiscoveryItem> mDataList = new ArrayList<DiscoveryItem>();
	/**
	 * Count of entries currently flagged new (type 1) by the last reconciliation; clicking a
	 * flagged row lowers it by one.
	 */
	private int mNewCount = 0;
	/**
	 * Whether the discovery table had any rows when the view was built; while false, no entry is
	 * flagged new and the notice stays hidden, so a sync into an empty table only stores rows.
	 */
	private boolean isHasDBData = true;
	/**
	 * Reconciliation with the database in GetFindListTask runs only while this is true; it mirrors
	 * a non-zero user id.
	 */
	private boolean isLogin = false;

	private PullToRefreshLayout mPullToRefreshView;
	private ListView mList;
	private FindListAdpter mAdapter;
	private LinearLayout mActivityView;

	private String mCityName;
	/**
	 * Display width in pixels, read once in setMetrics and used to size the header cards.
	 */
	private int screenWidth = 0;

	/**
	 * The argument is ignored; every call returns a fresh fragment with no arguments.
	 */
	public static FindFragment newInstance(int num) {
		FindFragment activityFragment = new FindFragment();
		return activityFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MenuFragmentActivity, otherwise this cast throws ClassCastException;
		// later code calls its notice and window methods.
		mFindFragment = (MenuFragmentActivity) activity;
		mApplication = (ElrimexApplication) activity.getApplication();
		mImageLoader = new ImageLoader(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept across view recreation, so full setup runs once; later calls
		// only rebind pull-to-refresh.
		if (mView == null) {
			mView = inflater.inflate(R.layout.new_find_layout, null);
			setMetrics();
			findViewsById(mView);
			initView();
			setListeners();
		} else {
			setActionBarPullToRefresh();
		}
		// A view can have only one parent, so the kept view is detached from its previous
		// container before being returned again.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}

		return mView;
	}

	@Override
	public void onResume() {
		mImageLoader.setESystime();
		// A refresh starts when the city changed since the last load, and another when a user has
		// logged in since the last check; both can fire in the same resume, starting two
		// independent load chains.
		if ("".equals(mCityName)
				|| mCityName
						.equals(mApplication.mAppContent.getCityName()) == false) {
			mCityName = mApplication.mAppContent.getCityName();
			onRefreshStarted(null);
		}
		if (isLogin == false && mApplication.mAppContent.getUserId() != 0) {
			isLogin = true;
			onRefreshStarted(null);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Ends the refresh indicator when leaving; a load still running will also call
		// setRefreshComplete when it finishes.
		if (mPullToRefreshView != null) {
			mPullToRefreshView.setRefreshComplete();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void findViewsById(View view) {
		mTitleRightBtn = (ImageView) view.findViewById(R.id.find_scan);

		mPullToRefreshView = (PullToRefreshLayout) view
				.findViewById(R.id.find_pullToRefreshView);
		mList = (ListView) view.findViewById(R.id.find_list);

		// Starts empty; GetActivityListTask fills it, and the adapter returns this same view for
		// row 0.
		mActivityView = new LinearLayout(mFindFragment);
	}

	private void setMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		mFindFragment.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * Must run after findViewsById and setMetrics, since it uses the found views and screenWidth,
	 * and it ends by starting the first load.
	 */
	public void initView() {
		// The spacer must exist before the adapter is set, because getView returns it for the last
		// row.
		bottomViewInit();

		mTitleRightBtn.setVisibility(View.GONE);

		try {
			DiscoveryDao dao = new DiscoveryDao(
					mApplication.getDatabaseHelper());
			// On SQLException this branch is skipped and isHasDBData keeps its field value of
			// true.
			if (dao.countOf() <= 0l) {
				isHasDBData = false;
			} else {
				isHasDBData = true;
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}
		if (mApplication.mAppContent.getUserId() != 0) {
			isLogin = true;
		} else {
			isLogin = false;
		}

		setActionBarPullToRefresh();
		mAdapter = new FindListAdpter(mFindFragment, mDataList);
		mList.setAdapter(mAdapter);

		mCityName = mApplication.mAppContent.getCityName();
		// Shows the indicator and starts the load chain directly; GetFindListTask clears the
		// indicator when the chain ends.
		mPullToRefreshView.setRefreshing(true);
		onRefreshStarted(null);
	}

	// /////////////////////////////////////////////下拉刷新开始///////////////////////////////////////////////////////////////////////

	public void setActionBarPullToRefresh() {
		// Configures the pull-down header: refresh colour, white text, 44dp content height, then
		// attaches this fragment as listener for all children of the layout.
		AbsMyHeaderTransformer headerTransformer = new AbsMyHeaderTransformer();
		headerTransformer.setmProgressDrawableColor(getResources().getColor(
				R.color.color_refresh));
		headerTransformer.setmTextColor(Color.WHITE);

		headerTransformer
				.setmContentHeight(DensityUtil.dp2px(mFindFragment, 44));

		Options options = Options.create().headerTransformer(headerTransformer)
				.build();

		ActionBarPullToRefresh.from(mFindFragment).options(options)
				.allChildrenArePullable().listener(this)
				.setup(mPullToRefreshView);

		headerTransformer.setContentBackgroundResource(R.drawable.nav_bg);
	}

	@Override
	public void onRefreshStarted(View view) {
		// Each call starts a new chain without cancelling any running one, so overlapping
		// refreshes can each rebuild the header and list.
		new GetActivityListTask().execute();
	}

	/**
	 * First step of a refresh: fetches pinned forum posts off the main thread and turns up to two
	 * of them into image cards in mActivityView.
	 */
	class GetActivityListTask extends
			AsyncTask<Integer, Void, List<HotEditForum>> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<HotEditForum> doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(mFindFragment);
			GetHotForumImgListRequestData requestData = new GetHotForumImgListRequestData();

			// Asks for page 1 with mPageSize items and the stick flag set, for the fixed board id
			// below.
			requestData.setPage(1);
			requestData.setPerPage(mPageSize);
			requestData.setStick(1);
			requestData.setBid("49261431509289938");

			GetHotForumImgListResponseData responseData = (GetHotForumImgListResponseData) jsonAccessor
					.execute(requestData);
			// A null response yields null, which makes onPostExecute keep the old header and go
			// straight on to the list load.
			if (responseData != null) {
				return responseData.getReturnList();
			} else {
				return null;
			}

		}

		@SuppressLint("InflateParams")
		@Override
		protected void onPostExecute(final List<HotEditForum> result) {
			super.onPostExecute(result);
			if (result != null) {
				// Old cards are removed so a refresh replaces rather than appends; with an empty
				// result the header ends up as an unpadded empty row plus the divider.
				mActivityView.removeAllViews();
				LinearLayout linearLayout = new LinearLayout(mFindFragment);

				int space = DensityUtil.dp2px(mFindFragment, 10);

				if (result.size() > 0) {
					linearLayout.setPadding(space, space, space, space);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					mActivityView.setOrientation(LinearLayout.VERTICAL);
				}

				int itemW = 0;
				// Card width for 1080px screen and space 30px (10dp at 3x): two or more posts give
				// (1080-90)/2 = 495, one post gives 1080-60 = 1020.
				if (result.size() > 1) {
					itemW = (screenWidth - space * 3) / 2;
				} else {
					itemW = (screenWidth - 2 * space);
				}

				// Shows at most two cards even if the server returns more.
				for (int i = 0; i < (result.size() > 2 ? 2 : result.size()); i++) {
					final int mPosition = i;
					View mActivityItem = mFindFragment.getLayoutInflater()
							.inflate(R.layout.new_find_activity, null);
					RelativeLayout relativeLayout = (RelativeLayout) mActivityItem
							.findViewById(R.id.find_activity_layout);
					TextView textView = (TextView) mActivityItem
							.findViewById(R.id.find_activity_name);

					// The title is filled in below but hidden; cards show only the image.
					textView.setVisibility(View.GONE);
					ImageView imageView = (ImageView) mActivityItem
							.findViewById(R.id.find_activity_pic);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					params.width = itemW;

					LayoutParams params2 = new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					params2.width = itemW;
					// Keeps a 145:80 image ratio; for itemW 495 the height is 495*80/145 = 273
					// after integer division.
					params2.height = (itemW * 80 / 145);
					imageView.setLayoutParams(params2);

					textView.setText(result.get(i).getSubject());
					imageView.setTag(i);
					imageView.setImageResource(R.drawable.default_load_img);
					mImageLoader.setESystime();

					imageView.setTag(i);
					// Empty picture URLs leave the placeholder image; otherwise the loader is
					// given the URL, a file name derived from it, and the target view.
					if (result.get(i).getFirst_pic_url().length() > 0) {
						String fileName = FileUtil
								.getFileFullNameByUrl(result.get(i)
										.getFirst_pic_url());
						ImageLoaderHolder holder_img = new ImageLoaderHolder();
						holder_img.setPosition(i);
						holder_img.setImageUrl(result.get(i).getFirst_pic_url());
						holder_img.setImageName(fileName);
						holder_img.setImageView(imageView);

						mImageLoader.loadImage(holder_img,
								new OnLoadListener() {

									@Override
									public void onLoad(ImageView imageView,
											Bitmap bitmap) {
										if (bitmap != null) {
											imageView.setImageBitmap(bitmap);
										}

									}
								});
					}

					mActivityItem.setOnClickListener(new OnSingleClickListener() {

						@Override
						public void doOnClick(View v) {
							// The statistics code depends on the card position, 0 or 1.
							if (mPosition == 0) {
								setStatistics("300512");
							} else if (mPosition == 1) {
								setStatistics("300513");
							}
							// Cards with an empty show_url log statistics but open nothing;
							// otherwise the value is appended as the r parameter of a fixed
							// connect URL and opened in the web view helper.
							if (TextUtils.isEmpty(result.get(mPosition)
									.getShow_url()) == false) {
								String mWebUrl = "http://www.board.example/wap/connect?r="
										+ result.get(mPosition).getShow_url();
								WebviewLoadUtil.addWebviewLoadJS(mFindFragment,
										mWebUrl);
							}
						}
					});

					// Half a space on each inner side gives a gap of 15+15 = 30px between two
					// cards, equal to the outer padding.
					if (result.size() > 1) {
						switch (i) {
						case 0:
							params.rightMargin = space / 2;
							break;
						case 1:
							params.leftMargin = space / 2;
							break;
						default:
							break;
						}
					}
					relativeLayout.setLayoutParams(params);
					linearLayout.addView(mActivityItem);

				}

				// The card row goes first, followed by a 1dp divider line beneath it.
				mActivityView.addView(linearLayout);
				View view = new View(mFindFragment);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, DensityUtil.dp2px(
								mFindFragment, 1));
				view.setBackgroundResource(R.drawable.bbs_line);
				view.setLayoutParams(params);
				mActivityView.addView(view);

			}
			// Started whether or not the header load succeeded, so the list load always follows
			// the header step.
			new GetFindListTask().execute();
		}
	}

	/**
	 * Second step of a refresh: fetches the discovery entries, reconciles them with the local
	 * table when logged in, refreshes the adapter and ends the refresh.
	 */
	class GetFindListTask extends
			AsyncTask<Integer, Void, List<DiscoveryItem>> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<DiscoveryItem> doInBackground(Integer... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(mFindFragment);
			GetDiscoveryListRequestData requestData = new GetDiscoveryListRequestData();
			GetDiscoveryListResponseData responseData = (GetDiscoveryListResponseData) jsonAccessor
					.execute(requestData);
			if (responseData != null) {
				return responseData.getFound_list();
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(final List<DiscoveryItem> result) {
			super.onPostExecute(result);
			if (result != null) {
				// When not logged in, entries are shown with the types they arrived with and the
				// table is not touched.
				if (isLogin) {
					try {
						DiscoveryDao dao = new DiscoveryDao(
								mApplication.getDatabaseHelper());
						// Reset here so the count reflects only this sync.
						mNewCount = 0;
						for (int index = 0; index < result.size(); index++) {
							List<DiscoveryItem> tmpList = new ArrayList<DiscoveryItem>();

							Map<String, Object> fieldValues = new HashMap<String, Object>();
							fieldValues.put("name", result.get(index).getName());
							fieldValues.put("link_url", result.get(index)
									.getLink_url());
							// Name plus link_url identify a stored row; the first match is updated
							// and any further matches are deleted as duplicates.
							tmpList = dao.queryForFieldValues(fieldValues);
							if (tmpList != null && tmpList.size() > 0) {
								for (int j = 0; j < tmpList.size(); j++) {
									if (j == 0) {
										// A non-empty description differing from the stored one
										// means new content; for example stored "Ch 10" and
										// fetched "Ch 11" sets type 1 on both copies and raises
										// mNewCount, but only if the table had data.
										if (result.get(index)
												.getDescription().length() > 0
												&& result.get(index)
														.getDescription()
														.equals(tmpList.get(0)
																.getDescription()) == false) {
											if (isHasDBData) {
												result.get(index).setType(1);
												tmpList.get(0).setType(1);
												mNewCount++;
											}
											tmpList.get(0).setDescription(
													result.get(index)
															.getDescription());
										} else if ("".equals(result
												.get(index).getDescription())) {
											result.get(index).setType(0);
											tmpList.get(0).setType(0);
											tmpList.get(0).setDescription("");
										} else {
											if (tmpList.get(0).getType() == 1) {
												mNewCount++;
											}
											result.get(index).setType(
													tmpList.get(0).getType());
										}
										dao.update(tmpList.get(0));
									} else {
										dao.delete(tmpList.get(j));
									}
								}
							} else {
								// An entry seen for the first time is flagged new only with a
								// non-empty description and a non-empty table, and is then
								// inserted.
								if (result.get(index)
										.getDescription().length() > 0
										&& isHasDBData) {
									result.get(index).setType(1);
									mNewCount++;
								}
								dao.create(result.get(index));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mDataList.clear();
				mDataList.addAll(result);
				mAdapter.notifyDataSetChanged();
			}
			// Runs even when the fetch returned null, so the indicator never stays spinning after
			// the chain.
			isShowNotice();
			mPullToRefreshView.setRefreshComplete();
		}
	}

	public class FindListAdpter extends BaseAdapter {
		private List<DiscoveryItem> mDataList; // 数据
		private Context mContext;

		public FindListAdpter(Context context, List<DiscoveryItem> dataList) {
			mContext = context;
			mDataList = dataList;
		}

		@Override
		public int getCount() {
			// One extra row for the header and one for the spacer, so an empty list still gives 2
			// rows.
			return mDataList.size() + 1 + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// With 3 entries the count is 5: position 0 is type 0 (header), 1 to 3 are type 1
			// (entries), and 4 is type 2 (spacer).
			return position == 0 ? 0 : position == this.getCount() - 1 ? 2 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row 0 is the header, so data index is position minus one.
			final int mPosition = position - 1;
			final int mType = getItemViewType(position);
			ViewHolder viewHolder;
			if (mType == 0) {
				// Header and spacer rows return the shared single views and ignore convertView.
				convertView = mActivityView;
			} else if (mType == 2) {
				convertView = viewBottomSpace;
			} else {
				if (convertView == null) {
					viewHolder = new ViewHolder();
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.new_find_item, null);
					viewHolder.find_layout = (RelativeLayout) convertView
							.findViewById(R.id.find_layout);
					viewHolder.find_icon = (ImageView) convertView
							.findViewById(R.id.find_icon);
					viewHolder.find_name = (TextView) convertView
							.findViewById(R.id.find_name);
					viewHolder.find_content = (TextView) convertView
							.findViewById(R.id.find_content);
					viewHolder.find_dot = (ImageView) convertView
							.findViewById(R.id.find_dot);
					// Entry rows get a fixed 60dp height.
					AbsListView.LayoutParams params = new AbsListView.LayoutParams(
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							DensityUtil.dp2px(mFindFragment, 60));

					viewHolder.find_layout.setLayoutParams(params);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
				viewHolder.find_icon.setTag(mPosition);
				// A recycled row may still show another entry's icon, so it is reset to the
				// placeholder before loading.
				viewHolder.find_icon.setImageResource(R.drawable.default_load_img);
				viewHolder.find_name.setText(mDataList.get(mPosition).getName());
				viewHolder.find_content.setText(mDataList.get(mPosition)
						.getDescription());
				// Type 1 shows the dot; INVISIBLE keeps its space so row layout does not shift.
				if (mDataList.get(mPosition).getType() == 1) {
					viewHolder.find_dot.setVisibility(View.VISIBLE);

				} else {
					viewHolder.find_dot.setVisibility(View.INVISIBLE);
				}

				mImageLoader.setESystime();

				viewHolder.find_icon.setTag(mPosition);
				if (mDataList.get(mPosition).getLogo_url().length() > 0) {
					String fileName = FileUtil.getFileFullNameByUrl(mDataList
							.get(mPosition).getLogo_url());
					ImageLoaderHolder holder_img = new ImageLoaderHolder();
					holder_img.setPosition(mPosition);
					holder_img.setImageUrl(mDataList.get(mPosition)
							.getLogo_url());
					holder_img.setImageName(fileName);
					holder_img.setImageView(viewHolder.find_icon);

					mImageLoader.loadImage(holder_img, new OnLoadListener() {

						@Override
						public void onLoad(ImageView imageView, Bitmap bitmap) {
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}

						}
					});
				}
				// Captures this row's dot so the click handler reads the flag as shown on screen.
				final ImageView dotTmp = viewHolder.find_dot;

				convertView.setOnClickListener(new OnSingleClickListener() {

					@Override
					public void doOnClick(View v) {
						setStatistics("300514_"
								+ mDataList.get(mPosition).getName()
								+ "_"
								+ mApplication.mAppContent
										.getCityName());
						// Clicking a flagged row lowers mNewCount, updates the notice, clears the
						// flag in memory and on screen, and sets type 0 on every matching stored
						// row.
						if (dotTmp.getVisibility() == View.VISIBLE) {
							mNewCount -= 1;
							isShowNotice();
							mDataList.get(mPosition).setType(0);
							dotTmp.setVisibility(View.INVISIBLE);
							try {
								DiscoveryDao dao = new DiscoveryDao(
										mApplication.getDatabaseHelper());
								List<DiscoveryItem> tmpList = new ArrayList<DiscoveryItem>();
								Map<String, Object> fieldValues = new HashMap<String, Object>();
								fieldValues.put("name", mDataList
										.get(mPosition).getName());
								fieldValues.put("link_url", mDataList
										.get(mPosition).getLink_url());
								tmpList = dao.queryForFieldValues(fieldValues);
								for (int index = 0; index < tmpList.size(); index++) {
									tmpList.get(index).setType(0);
									dao.update(tmpList.get(index));
								}
							} catch (SQLException e) {
								e.printStackTrace();
							}

						}
						// The fixed name checked here, or an empty link, opens the bookshelf
						// screen; any other entry opens its link through the fixed connect URL.
						if ("小说".equals(mDataList.get(mPosition).getName())
								|| "".equals(mDataList.get(mPosition)
										.getLink_url())) {
							Intent intent = new Intent();
							intent.setClass(mFindFragment,
									FragmentContainsActivity.class);
							intent.putExtra("flag",
									R.layout.myfavbookrack_layout);
							startActivity(intent);
						} else {
							String mWebUrl = "http://www.board.example/wap/connect?r="
									.concat(mDataList.get(mPosition).getLink_url());
							WebviewLoadUtil.addWebviewLoadJS(mFindFragment,
									mWebUrl.trim());
						}
					}
				});
			}
			return convertView;
		}

		class ViewHolder {
			private RelativeLayout find_layout;
			private ImageView find_icon;
			private TextView find_name;
			private TextView find_content;
			private ImageView find_dot;

		}
	}

	/**
	 * The notice shows only when the table had data at build time and at least one entry is
	 * flagged new; errors from the host call are printed and ignored.
	 */
	private void isShowNotice() {
		if (mFindFragment != null) {
			try {
				if (isHasDBData) {
					if (mNewCount <= 0) {
						mFindFragment.setBookrackNoticeIsShow(false);
					} else {
						mFindFragment.setBookrackNoticeIsShow(true);
					}
				} else {
					mFindFragment.setBookrackNoticeIsShow(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The scan button logs a statistic and opens the barcode capture screen; initView hides this
	 * button.
	 */
	public void setListeners() {
		mTitleRightBtn.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				setStatistics("300511");
				Intent intent = new Intent();
				intent.setClass(mFindFragment, CaptureActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Wraps the given code in a Statistics record and passes it to the statistics loader with the
	 * flag set to true.
	 */
	public void setStatistics(String codecontent) {
		Statistics statistics = new Statistics();
		statistics.content = codecontent;
		LoadData.getInstance().statisticsDate(statistics, true);
	}

	/**
	 * Shared spacer returned by the adapter for the last row.
	 */
	View viewBottomSpace = null;

	private void bottomViewInit() {
		// Created once per fragment; its 20dp layout params are reapplied on each call.
		if (viewBottomSpace == null)
			viewBottomSpace = new View(mFindFragment);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mFindFragment, 20));
		viewBottomSpace.setLayoutParams(params);
	}

}
