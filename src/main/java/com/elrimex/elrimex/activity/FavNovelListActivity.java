/*
 * Shows the signed-in user's favourite novels as a paged list fetched from the server, with
 * pull-to-refresh, scroll-triggered paging and deletion. LoadFavListTask requests one page, fills
 * author uid, summary and cover from JSON strings, drops novels already listed and appends the
 * rest to novels, which the adapter displays. Loads share the page, totalCount, canLoadMore and
 * needsPageRecalc fields, and a new load cancels the running loadTask first. A deletion removes
 * the novel from the local bookrack table and from the list, then asks the server to delete it
 * too.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.GetMyFavBookListRequestData;
import com.elrimex.elrimex.communication.data.GetMyFavBookListResponseData;
import com.elrimex.elrimex.communication.data.GetMyFavBookListResponseData.MyFavNovel;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FavNovelListActivity extends BaseFragmentActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ListView listView;
	private View footerView;
	private RelativeLayout footerLayout;
	private TextView loadMoreText;
	private LinearLayout loadingLayout;
	private OnlyHeadPullToRefreshView refreshView;
	private ImageView noDataView;
	private TitleBar titleBar;
	/**
	 * The adapter is built on this same list, so adapter.remove and notifyDataSetChanged act
	 * directly on it.
	 */
	private List<MyFavNovel> novels = new ArrayList<MyFavNovel>();
	/**
	 * Next page number to request. It becomes 2 after a refresh and grows by one after each page
	 * that loads.
	 */
	private int page = 1;
	private int minPageSize = 5;
	private int pageSize = 20;
	/**
	 * Server's total number of favourites, taken from the last response; scroll paging stops once
	 * novels holds at least this many.
	 */
	private long totalCount = 0L;
	private boolean canLoadMore = true; // 是否可以加载更多
	private boolean editMode = false; // 是否处于编辑状态

	/** 标志是否需要重新纠正分页 */
	private boolean needsPageRecalc = false;

	private ImageLoader2 imageLoader;

	private NovelListAdapter adapter;
	/**
	 * Most recently started tracked load; starting a new one cancels it if it is still running.
	 */
	private LoadFavListTask loadTask;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favnovel_list_layout);
		initViews();
		initFooter(getLayoutInflater());
		initData();
		initListeners();
	}

	private void initFooter(LayoutInflater inflater) {
		footerView = inflater.inflate(R.layout.footview, null);
		footerLayout = (RelativeLayout) footerView.findViewById(R.id.reLyt);
		loadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		loadingLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		// Clicking the footer text swaps it for the spinner and starts a load of the current page
		// flagged isLoadMore, so onPreExecute does not add the footer a second time.
		loadMoreText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING) {
					// A cancelled refresh never reaches showResult, so the header spinner has to
					// be stopped here.
					if (loadTask.refresh) {
						refreshView.onHeaderRefreshComplete();
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadFavListTask(false);
				loadTask.isLoadMore = true;
				loadTask.execute(page);
			}
		});

	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		refreshView = (OnlyHeadPullToRefreshView) this
				.findViewById(R.id.favNovelList_pullToRefreshView);
		listView = (ListView) this.findViewById(R.id.favNovelList_list);
		noDataView = (ImageView) findViewById(R.id.favNovelList_nodata);
	}

	private void initData() {
		titleBar.setTitleText("收藏的小说");
		noDataView.setVisibility(View.GONE);
		imageLoader = new ImageLoader2(this);
		adapter = new NovelListAdapter(FavNovelListActivity.this, novels);
		// Adding the footer before setAdapter makes the ListView wrap the adapter so footers can
		// be added later on older platform versions; it is removed again until a scroll load needs
		// it.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);

		// First load is a refresh of page 1 and shows the header spinner while it runs.
		loadTask = new FavNovelListActivity.LoadFavListTask(true);
		loadTask.execute(new Integer[] { 1 });
		refreshView.headerRefreshing();
		refreshView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (loadTask.refresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						// A cancelled page load would leave its footer showing and canLoadMore
						// false, so both are undone here before page 1 is reloaded.
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				needsPageRecalc = false;
				loadTask = new FavNovelListActivity.LoadFavListTask(true);
				loadTask.execute(new Integer[] { 1 });
			}
		});
		listView.setOnScrollListener(new LoadMoreScrollListener());
	}

	private void initListeners() {
		noDataView.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				Intent intent = new Intent(FavNovelListActivity.this, BookStoreActivity.class);
				startActivity(intent);
			}
		});

		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, getString(R.string.read_fw));
		titleBar.setRightButton(getString(R.string.fav_novel_edit),
				new ViewClickListener() {
					@Override
					public void onViewClick(View v) {
						// Toggling edit mode only changes the button text and redraws rows;
						// getView reads editMode to show or hide each delete button.
						if (editMode) {
							editMode = false;
							titleBar.setRightText(getString(R.string.fav_novel_edit));
							adapter.notifyDataSetChanged();
						} else {
							setStatistics("600201");
							editMode = true;
							titleBar.setRightText(getString(R.string.fav_novel_finish));
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	public void onResume() {
		imageLoader.resume();
		super.onResume();
		// Reloads page 1 when the list is empty, for example after every novel was deleted; this
		// task is not stored in loadTask, so later loads cannot cancel it.
		if(novels.size()==0){
			new FavNovelListActivity.LoadFavListTask(true).execute(new Integer[] { 1 });
		}
	}

	/**
	 * 删除小说
	 * 
	 * @param tid
	 */
	public void removeFavorite(long tid) {
		// Deletes only the local row matching this tid and the current uid; an SQLException is
		// printed and otherwise ignored, and the flag is still set.
		needsPageRecalc = true;
		MyFavBookrackNovelDao novelDao;
		try {
			novelDao = new MyFavBookrackNovelDao(getHelper());
			novelDao.delete(tid, application.mAppContent.getUid());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 小说列表适配器
	 * 
	 */
	public class NovelListAdapter extends ArrayAdapter<MyFavNovel> {

		public NovelListAdapter(Context context, List<MyFavNovel> objects) {
			super(context, 0, objects);
		}

		@SuppressLint("ResourceAsColor")
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			final MyFavNovel novel = getItem(position);
			// Rows are recycled through a ViewHolder kept in the view tag; listeners are
			// reattached on every bind because they capture the novel at this position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.favnovel_list_item, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.nameView = (TextView) convertView
						.findViewById(R.id.favNovel_name);
				viewHolder.timeView = (TextView) convertView
						.findViewById(R.id.favNovel_rednum_or_uptime);
				viewHolder.descView = (TextView) convertView
						.findViewById(R.id.favNovel_desc);
				viewHolder.coverView = (ImageView) convertView
						.findViewById(R.id.favNovel_icon);
				viewHolder.deleteView = (TextView) convertView
						.findViewById(R.id.favNovel_del);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			convertView.setBackgroundColor(android.graphics.Color.WHITE);
			if (editMode) {
				viewHolder.deleteView.setVisibility(View.VISIBLE);
			} else
				viewHolder.deleteView.setVisibility(View.GONE);
			viewHolder.deleteView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					new AlertDialog.Builder(FavNovelListActivity.this)
							.setCancelable(true)
							.setMessage("确认删除该小说？")
							.setPositiveButton(R.string.dialog_confirm,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Statistics key is "600202_" followed by city name,
											// fid and tid joined with underscores; the long-press
											// delete path sends no statistics.
											setStatistics("600202_".concat(novel.getCityname()).concat("_")
													.concat(String.valueOf(novel.getFid())).concat("_").concat(String.valueOf(novel.getTid())));
											// Local row and list item go first so the row
											// disappears at once, then DeleteFavTask asks the
											// server to delete the favourite.
											removeFavorite(novel.getTid());
											remove(novel);
											notifyDataSetChanged();

											new DeleteFavTask(novel.getTid(),
													novel.getCityname())
													.execute();
										}
									})
							.setNegativeButton(R.string.dialog_cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();
				}
			});
			if (novel != null) {
				viewHolder.nameView.setText(novel.getSubject());
				viewHolder.timeView.setText(formatUpdateTime(novel
						.getLast_post_time()));
				viewHolder.descView.setText(novel.getSummary());
				// Placeholder is set first so a recycled row does not keep the previous novel's
				// cover while the new one loads.
				viewHolder.coverView.setImageResource(R.drawable.novel_myfavbookrack_bg_no_pic);
				loadCover(viewHolder.coverView, novel.getImageUrls(), position);

			}
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (!editMode) {
						new AlertDialog.Builder(FavNovelListActivity.this)
								.setCancelable(true)
								.setMessage("确认删除该小说？")
								.setPositiveButton(R.string.dialog_confirm,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												removeFavorite(novel.getTid());
												remove(novel);
												notifyDataSetChanged();

												new DeleteFavTask(novel
														.getTid(), novel
														.getCityname())
														.execute();
											}
										})
								.setNegativeButton(R.string.dialog_cancel,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
					}
					// A long press that asks to delete is consumed, so the row's click listener
					// does not also run on release.
					return !editMode;
				}
			});
			convertView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					statisticsData.content = "600134";
					LoadData.getInstance().statisticsDate(statisticsData, false);
					Intent intent = new Intent();
					List<MyFavBookrackNovel> mf_list = new ArrayList<MyFavBookrackNovel>();
					MyFavBookrackNovelDao novelDao;
					// Looks up the saved bookrack row for this tid and user to reopen the novel at
					// its stored page; with no row, or after an SQLException, page 0 is sent.
					try {
						novelDao = new MyFavBookrackNovelDao(getHelper());
						Map<String, Object> queryParams = new HashMap<String, Object>();
						queryParams.put("tid", String.valueOf(novel.getTid()));
						queryParams.put("uid", BaseFragmentActivity.application.mAppContent.getUid());
						mf_list = novelDao.queryForFieldValues(queryParams);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					intent.setClass(FavNovelListActivity.this, NovelThreadDetailWebActivity.class);
					if (mf_list.size() > 0)
						intent.putExtra("page", mf_list.get(0).getPage());// 小说阅读到的目录的page
					else
						intent.putExtra("page", 0);// 小说阅读到的目录的page
					intent.putExtra("tid", novel.getTid());
					intent.putExtra("puid", novel.getAuthor_uid());
					intent.putExtra("fid", novel.getFid());
					intent.putExtra("cname", novel.getCityname());
					startActivity(intent);
				}
			});
			return convertView;
		}

		class ViewHolder {
			public TextView nameView;
			public TextView timeView;
			public TextView descView;
			public ImageView coverView;
			public TextView deleteView;
		}

	}

	private void loadCover(ImageView coverView, String coverUrl, int position) {
		// Tags the view and request with the row position and passes the redirect URL alongside
		// the original; the callback leaves the placeholder in place when no bitmap arrives.
		coverView.setTag(Integer.valueOf(position));
		ImageRequest request = new ImageRequest();
		String redirectUrl = UrlUtils.getRedirectUrl(coverUrl);
		request.setPosition(position);
		request.setUrl(coverUrl);
		request.setRedirectUrl(redirectUrl);
		request.setImageView(coverView);
		imageLoader.loadImage(request, new ImageLoader2.ImageLoadCallback() {
			@Override
			public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}

		});
	}

	private final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Fires when the last visible row is the last item, the list is not empty, the server
			// has more novels and no scroll load is running. Example: 20 rows, totalCount 45, last
			// visible position 19, so 19 + 1 == 20 starts a load.
			if ((listView.getLastVisiblePosition() + 1 == totalItemCount)
					&& totalItemCount > 0
					&& totalCount > novels.size() && canLoadMore) {
				if (loadTask != null
						&& loadTask.getStatus() == AsyncTask.Status.RUNNING) {
					if (loadTask.refresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadFavListTask(false);
				// isLoadMore false makes onPreExecute add the footer spinner and set canLoadMore
				// to false until showResult restores it.
				loadTask.isLoadMore = false;
				if (needsPageRecalc) {
					// After deletions the saved page would skip novels, so it is derived from the
					// list size: 38 novels left out of 40 gives 38 / 20 + 1 = 2, and page 2 is
					// fetched again, with already-listed novels dropped by tid in showResult.
					page = novels.size() / 20 + 1;
				}
				loadTask.execute(page);
			}
		}
	}

	/**
	 * 删除收藏任务
	 */
	class DeleteFavTask extends AsyncTask<String, Void, Long> {
		private long tid;
		private String cityName;

		public DeleteFavTask(long tid, String cityName) {
			this.tid = tid;
			this.cityName = cityName;
		}

		/**
		 * Any non-null response counts as success (1); a null response gives 0.
		 */
		protected Long doInBackground(String... params) {
			DeMyFavThreadRequestData tRequestData = new DeMyFavThreadRequestData();
			tRequestData.setTids(String.valueOf(tid));
			tRequestData.setCityName(cityName);
			boolean syncSuccess = new RequestSender(FavNovelListActivity.this, false)
					.sendRequest(tRequestData) != null;
			return syncSuccess ? 1L : 0L;
		}

		protected void onPostExecute(Long result) {
			onDeleteResult(result);
		}

		protected void onDeleteResult(Long result) {
			// On success the local row is deleted again, which also sets needsPageRecalc once
			// more.
			if (result != 0) {
				removeFavorite(tid);
			}
		}
	}

	class NovelHolder {
		private String title = "";
		private String cityName = "";

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

	}

	private class LoadFavListTask extends
			AsyncTask<Integer, Void, GetMyFavBookListResponseData> {
		/**
		 * True for loads that restart at page 1: they clear novels, reset page and stop the header
		 * spinner.
		 */
		private boolean refresh;

		public boolean isLoadMore = false;

		public LoadFavListTask(boolean refresh) {
			this.refresh = refresh;
		}

		@Override
		protected void onPreExecute() {
			// Only scroll-triggered page loads show the footer spinner here; refreshes use the
			// header, and footer-text loads switched the footer themselves.
			if (!refresh && !isLoadMore) {
				canLoadMore = false;
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}

		@Override
		protected GetMyFavBookListResponseData doInBackground(
				Integer... params) {
			return loadPage(params);
		}

		@Override
		protected void onPostExecute(GetMyFavBookListResponseData result) {
			showResult(result);
		}

		/**
		 * Runs on the background thread and stores total_count there; returns null when the
		 * request fails, leaving totalCount unchanged.
		 */
		protected GetMyFavBookListResponseData loadPage(Integer... params) {
			GetMyFavBookListResponseData response = null;
			RequestSender sender = new RequestSender(FavNovelListActivity.this);
			GetMyFavBookListRequestData params2 = new GetMyFavBookListRequestData();
			params2.setPage(params[0]);
			params2.setCityName("hangzhou");
			response = (GetMyFavBookListResponseData) sender.sendRequest(params2);
			if (response != null) {
				totalCount = response.getTotal_count();
			} else {
				return null;
			}
			return response;
		}

		protected void showResult(GetMyFavBookListResponseData result) {
			// AsyncTask's own onPostExecute does nothing, so this call has no effect on the
			// result.
			super.onPostExecute(result);
			if (result != null) {
				if (refresh)
					novels.clear();
                for(int i=0;i<result.getThread_list().size();i++){
                	String author = result.getThread_list().get(i).getAuthor();
                	if(!"".equals(author)){
                		JSONObject authorObj;
                		try {
                			// Author is a JSON string whose "uid" becomes author_uid; a missing
                			// key or bad JSON is printed and the uid is left unset.
                			authorObj = new JSONObject(author);
                			String uid = authorObj.getString("uid");
                			if (uid != null&&!"".equals(uid)) {
                				result.getThread_list().get(i).setAuthor_uid( Long.parseLong(uid));
                			}
                			
                		} catch (JSONException e) {
                			e.printStackTrace();
                		}
                	}
                	String extra = result.getThread_list().get(i).getExtra();
                	if(!"".equals(extra)){
                		JSONObject authorObj;
                		try {
                			authorObj = new JSONObject(extra);
                			// Both keys are read before anything is set, so a missing "imageUrls"
                			// also leaves the summary unset; only the first comma-separated URL
                			// becomes the cover.
                			String summary = authorObj.getString("summary");
                			String imgUrls = authorObj.getString("imageUrls");
                			String imgUrl[] = imgUrls.split(",");
                			if (summary != null&&!"".equals(summary)) {
                				result.getThread_list().get(i).setSummary(summary);
                			}
                			if(imgUrl!=null&&imgUrl.length>0){
                				result.getThread_list().get(i).setImageUrls(imgUrl[0]);
                			}
                		} catch (JSONException e) {
                			e.printStackTrace();
                		}
                	}
                }
				// 新的一页可能包含已加载的重复小说，去掉重复项
				for (int i = 0; i < novels.size(); i++) {
					for (int j = 0; j < result.getThread_list().size(); j++) {
						// Removes new-page novels whose tid is already listed; j-- keeps the inner
						// index on the element that moved into the removed slot.
						if ((novels.get(i).getTid() == result.getThread_list()
								.get(j).getTid())) {
							result.getThread_list().remove(j--);
						}
					}
				}
				novels.addAll(result.getThread_list());
				adapter.notifyDataSetChanged();
				// After a refresh this leaves page at 2; a null result leaves page unchanged, so
				// the next load retries the same page.
				if (refresh)
					page = 1;
				page++;
			}

			if (novels.size() > 0) {
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
			}

			// Runs even when the load failed, so the footer is always removed and paging
			// re-enabled.
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			canLoadMore = true;
			if (refresh) {
				refreshView.onHeaderRefreshComplete();
			}
		}
	}

	/**
	 * 阅读更新时间格式转化 如“2015-03-22 09:00”转换成“2015.03.22更新”
	 */
	public static String formatUpdateTime(String timeText) {
		// Keeps only the part before the first space and turns '-' into '.', so "2015-03-22 09:00"
		// becomes "2015.03.22更新". Text with no space, or with a space only at index 0, is kept
		// whole before "更新" is added; null input throws NullPointerException.
		int indexOf = timeText.indexOf(" ");
		if (indexOf > 0) {
			timeText = timeText.substring(0, timeText.indexOf(" "));
			timeText = timeText.replaceAll("-", ".");
		}
		return timeText + "更新";
	}

	/**
	 * 阅读次数格式转化 如将32688000，转换成“3268.8万人在阅读”
	 */
	public static String formatReadCount(int count) {
		String text = String.valueOf(count);
		// Only counts above 10000 are shortened; exactly 10000 gives "10000人在阅读".
		if (count > 10000) {
			try {
				text = String.valueOf(count / 10000) + ".";
				// The single decimal is the thousands digit, and a zero there is shown as 1: 50000
				// gives "5.1万", while 32688000 gives 3268 and 8000 / 1000 = 8, so "3268.8万".
				if ((count % 10000 / 1000) == 0) {
					text += 1;
				} else {
					text += String.valueOf(count % 10000 / 1000);
				}
				text += "万";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		text += "人在阅读";
		return text;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Starts an untracked page-1 refresh without cancelling loadTask.
		new LoadFavListTask(true).execute(new Integer[] { 1 });
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loads the current page without storing the task in loadTask; since refresh and
		// isLoadMore are both false, onPreExecute adds the footer spinner.
		new LoadFavListTask(false).execute(new Integer[] { page });
	}

	/**
	 * 统计各项操作
	 * 
	 * @param content
	 */
	public void setStatistics(String content) {
		// Sends through the shared statisticsData object with the flag true, whereas the row click
		// sets statisticsData.content itself and passes false.
		statisticsData.content = content;
		LoadData.getInstance().statisticsDate(
				statisticsData, true);
	}

}
