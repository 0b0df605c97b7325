/*
 * Shows a grid of discovery entries fetched from the server, keeping a local database copy whose
 * type field marks entries with a changed description. initData records whether stored rows exist
 * and whether a user is logged in, binds the adapter to the shared discoveryItems list and starts
 * the first load. Pull-to-refresh and onResume start further loads through onRefreshStarted.
 * DiscoveryLoadTask requests the list off the main thread; back on the main thread it merges the
 * list into the database when logged in and fills the grid with every entry after the first seven.
 * Clicking a cell clears the stored type for that entry and opens its link.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.GetDiscoveryListRequestData;
import com.elrimex.elrimex.communication.data.GetDiscoveryListResponseData;
import com.elrimex.elrimex.database.dao.DiscoveryDao;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MoreUtilityActivity extends BaseFragmentActivity implements
		OnRefreshListener {
	private TitleBar titleBar;
	private PullToRefreshLayout pullToRefreshLayout;
	private GridView gridView;
	private List<DiscoveryItem> discoveryItems = new ArrayList<DiscoveryItem>();
	private DiscoveryAdapter adapter;
	/**
	 * True once a non-zero login uid has been seen; fetched entries are merged into the database
	 * only while this is true.
	 */
	private boolean hasLocalSession = false;
	/**
	 * Whether the database held any discovery rows at start. When it is false, new or changed
	 * descriptions are stored without being marked type 1, so a first load flags nothing.
	 */
	private boolean hasStoredItems = true;
	public DisplayImageOptions imageOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * User id, as a string, at the last load; onResume reloads when the current id differs, such
	 * as after switching accounts.
	 */
	private String cachedUserId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_utility);

		initImageOptions();
		initViews();
		initData();
		onClick();
	}

	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnFail(R.drawable.index_photo_bg)
				.showImageOnLoading(R.drawable.index_photo_bg)
				.showImageForEmptyUri(R.drawable.index_photo_bg)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(false).build();
	}

	@Override
	public void onResume() {
		// Two independent triggers: a changed user id, and a login that appeared after creation.
		// Each one starts a reload.
		if ("".equals(cachedUserId)
				|| !cachedUserId.equals(String.valueOf(mApp.mAppContent.getUserId()))) {
			cachedUserId = String.valueOf(mApp.mAppContent.getUserId());
			onRefreshStarted(null);
		}

		if (!hasLocalSession && mApp.mAppContent.getLoginUid() != 0) {
			hasLocalSession = true;
			onRefreshStarted(null);
		}

		super.onResume();
	}

	@Override
	public void onStop() {
		// Ends the pull header animation so it is not left running while the screen is hidden.
		if (pullToRefreshLayout != null)
			pullToRefreshLayout.setRefreshComplete();
		super.onStop();
	}
	
	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText("更多");
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.find_pullToRefreshView);
		gridView = (GridView) findViewById(R.id.find_list);
	}

	private void onClick() {
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, "返回");
	}

	private void initData() {

		try {
			// A query failure leaves hasStoredItems at its default of true.
			if (new DiscoveryDao(mApp.getDatabaseHelper()).countOf() > 0) {
				hasStoredItems = true;
			} else {
				hasStoredItems = false;
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		if (mApp.mAppContent.getLoginUid() != 0) {
			hasLocalSession = true;
		} else {
			hasLocalSession = false;
		}

		setupPullToRefresh();
		adapter = new DiscoveryAdapter(this, discoveryItems);
		gridView.setAdapter(adapter);
		cachedUserId = String.valueOf(mApp.mAppContent.getUserId());
		// Shows the refresh header before the first load; processResult clears it when the task
		// finishes.
		pullToRefreshLayout.setRefreshing(true);
		onRefreshStarted(null);
	}

	@Override
	public void onRefreshStarted(View view) {
		new DiscoveryLoadTask().execute();
	}

	public void setupPullToRefresh() {
		PullHeaderTransformer headerTransformer = new PullHeaderTransformer();
		headerTransformer.setProgressBarColor(getResources().getColor(R.color.new_color));
		headerTransformer
				.setTextColor(getResources().getColor(R.color.new_color));
		// Header height is 44 dp, converted to pixels for this screen's density.
		headerTransformer.setHeaderHeight(DensityUtil.dip2px(this, 44.0F));

		Options options = Options.create().headerTransformer(headerTransformer)
				.build();

		// Every child of the layout can start a pull, and this activity's onRefreshStarted runs
		// each time one completes.
		ActionBarPullToRefresh.from(this).options(options)
				.allChildrenArePullable().listener(this)
				.setup(pullToRefreshLayout);

		headerTransformer.setHeaderBackgroundResource(R.drawable.nav_tiezi_bg);
	}

	public void loadImage(String urlStr, int position, ImageView img,
			int defaultBg) {
		// An empty URL leaves whatever image the view already holds, which getView has set to a
		// default.
		if (!TextUtils.isEmpty(urlStr))
			imageLoader.displayImage(urlStr, img, imageOptions);
	}

	/**
	 * Runs the network request in doInBackground and does all database and view work in
	 * onPostExecute on the main thread; a null list means there was no response.
	 */
	class DiscoveryLoadTask extends
			AsyncTask<Integer, Object, List<DiscoveryItem>> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<DiscoveryItem> doInBackground(Integer... params) {
			return fetchDiscoveryList(params);
		}

		@Override
		protected void onPostExecute(List<DiscoveryItem> params) {
			processResult(params);
		}

		protected List<DiscoveryItem> fetchDiscoveryList(Integer... params) {
			GetDiscoveryListResponseData responseData = (GetDiscoveryListResponseData) new RequestSender(
					MoreUtilityActivity.this).send(new GetDiscoveryListRequestData());
			if (responseData != null) {
				return responseData.getFound_list();
			} else
				return null;
		}

		protected void processResult(List<DiscoveryItem> result) {
			super.onPostExecute(result);
			if (result != null) {
				if (hasLocalSession) {
					try {
						DiscoveryDao dao = new DiscoveryDao(
								mApp.getDatabaseHelper());
						// Each fetched entry is matched to stored rows by both name and link_url.
						// The first match is updated and any further matches are deleted, so at
						// most one row per pair remains.
						for (int i = 0; i < result.size(); i++) {

							List<DiscoveryItem> list = new ArrayList<DiscoveryItem>();
							Map<String, Object> fieldValues = new HashMap<String, Object>();
							fieldValues.put("name", result.get(i).getName());
							fieldValues.put("link_url", result.get(i)
									.getLink_url());
							list = dao.queryForFieldValues(fieldValues);
							if (list != null && list.size() > 0) {
								for (int j = 0; j < list.size(); j++) {
									if (j == 0) {
										// With a non-empty description, text that differs from the
										// stored copy marks both copies type 1 (when stored rows
										// existed at start) and saves the new text. Unchanged text
										// copies the stored type onto the fetched item, so a
										// pending mark survives reloads.
										if (result.get(i).getDescription()
												.length() > 0) {
											if (!result.get(i)
													.getDescription()
													.equals(list
															.get(0)
															.getDescription())) {
												if (hasStoredItems) {
													result.get(i).setType(1);
													list.get(0).setType(1);
												}
												list.get(0)
														.setDescription(
																result.get(i)
																		.getDescription());
											} else {
												result.get(i).setType(
														list.get(0).getType());
											}
										} else {
											// An empty description clears the mark on both copies
											// and empties the stored text.
											if ("".equals(result.get(i)
													.getDescription())) {
												result.get(i).setType(0);
												list.get(0).setType(0);
												list.get(0).setDescription("");
											} else if (list.get(0).getType() == 1) {

											} else {
												result.get(i).setType(
														list.get(0).getType());
											}
										}
										dao.update(list.get(0));
									} else {
										dao.delete(list.get(j));
									}
								}
							} else {
								// An entry not yet stored is inserted, marked type 1 only if it
								// carries a description and the database already had rows.
								if (result.get(i).getDescription().length() > 0
										&& hasStoredItems) {
									result.get(i).setType(1);
								}
								dao.create(result.get(i));
							}
						}
					} catch (Exception e) {
						// Any database error stops the merge for the rest of the list, but the
						// grid is still filled below.
						e.printStackTrace();
					}
				}
				// The first seven entries are removed only after the merge, so they are still
				// saved. Example: 10 fetched entries leave 3 cells; 7 or fewer leave the grid
				// empty because the list is cleared here first.
				discoveryItems.clear();
				// 前 7 项不在此页显示
				if (result.size() > 7) {
					for (int j = 0; j < 7; j++) {
						result.remove(0);
					}
					discoveryItems.addAll(result);
				}
				adapter.notifyDataSetChanged();
			}

			// Runs on a null result too, so a failed request still ends the refresh animation.
			pullToRefreshLayout.setRefreshComplete();

		}
	}

	public class DiscoveryAdapter extends BaseAdapter {
		private Context context;
		/**
		 * Same list object as discoveryItems, so clearing and refilling that list and then calling
		 * notifyDataSetChanged updates the grid.
		 */
		private List<DiscoveryItem> items;

		public DiscoveryAdapter(Context context, List<DiscoveryItem> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {

			ViewHolder holder;
			// Child views are inflated and cached only when no recycled view is supplied; recycled
			// views reuse the holder stored in their tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.more_utillity_item, null);
				holder.layout = (RelativeLayout) convertView
						.findViewById(R.id.find_layout);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.find_name);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.find_content);
				holder.logoView = (ImageView) convertView
						.findViewById(R.id.find_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.logoView.setTag(position);
			// Resets the logo to the placeholder first, so a recycled cell does not keep the
			// previous entry's image while loading or when the new entry has no logo.
			holder.logoView.setImageResource(R.drawable.default_load_img);
			holder.nameView.setText(items.get(position).getName());
			if (CommonUtils2.isNotEmpty(items.get(position)
					.getDescription())) {
				holder.contentView.setText(items.get(position)
						.getDescription());
			} else {
				holder.contentView.setText("");
			}

			holder.logoView.setTag(position);
			if (items.get(position).getLogo_url().length() > 0) {
				loadImage(items.get(position).getLogo_url(), position,
						holder.logoView, R.drawable.index_photo_bg);
			}
			convertView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					// The statistics tag is the code, the entry name and the current user id
					// joined by underscores.
					setStatistics("300514_"
							+ items.get(position).getName() + "_"
							+ mApp.mAppContent.getUserId());
					try {
						DiscoveryDao dao = new DiscoveryDao(
								mApp.getDatabaseHelper());
						List<DiscoveryItem> list = new ArrayList<DiscoveryItem>();
						Map<String, Object> fieldValues = new HashMap<String, Object>();
						fieldValues.put("name", items.get(position).getName());
						fieldValues.put("link_url", items.get(position)
								.getLink_url());
						list = dao.queryForFieldValues(fieldValues);
						// Clears the type mark on every stored row with this name and link, so the
						// entry is no longer flagged once it has been opened.
						for (int i = 0; i < list.size(); i++) {
							list.get(i).setType(0);
							dao.update(list.get(i));
						}
					} catch (java.sql.SQLException e) {
						e.printStackTrace();
					}
					
					// The entry's link is appended to a fixed forum redirect address and opened
					// through UrlOpener.
					String url = "https://www.forum.example/wap/connect?r=" + items.get(position).getLink_url();
					UrlOpener.open(MoreUtilityActivity.this, url.trim());
					// Only for one exact redirect target, the screen closes 300 ms after the link
					// is opened, through a Handler posting to the main thread.
					if (url.matches("^https?://www\\.forum\\.example/wap/connect\\?r=http://m\\.forum\\.example/d/\\?r=forumapp://homeTab-1$")) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								MoreUtilityActivity.this.finish();
							}
						}, 300);						
					}
				}
			});
			return convertView;
		}

		/**
		 * Holds the four child views found at inflation, so later binds skip findViewById.
		 */
		class ViewHolder {
			private RelativeLayout layout;
			private TextView nameView;
			private TextView contentView;
			private ImageView logoView;
		}

	}

}
