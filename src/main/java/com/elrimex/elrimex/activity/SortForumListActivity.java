/*
 * Shows a pageable, pull-to-refresh list of forums for one tag group named in the launching
 * intent, and lets the user join or leave each forum. A background task requests one page of
 * forums and gets their list back as a JSON string. It parses that string into the hotForums list,
 * which the adapter also reads, and marks an entry joined when the local favourites table holds a
 * matching "<city>_<fid>" key. The join and leave buttons flip the row at once, then send a server
 * request; only a successful request updates the local table. Tapping a row opens the thread list
 * for a result, so the joined flag that comes back can be written into the row.
 */
package com.elrimex.elrimex.activity;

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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.communication.data.FavForumDeleteResponseData;
import com.elrimex.elrimex.communication.data.FindForumList;
import com.elrimex.elrimex.communication.data.GetHotForumListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumListResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortForumListActivity extends BaseFragmentActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private static final String TAG = "SortForumListActivity";
	private PullToRefreshView refreshView;
	private ListView listView;
	private ForumListAdapter adapter;
	private TitleBar titleBar;
	/**
	 * className becomes the title bar text; tagIds is sent as the tag filter on every page
	 * request.
	 */
	private String className, tagIds;
	/**
	 * The adapter holds this same list instance; the load task clears it or appends to it in
	 * onPostExecute, then calls notifyDataSetChanged.
	 */
	private List<GetHotForumListResponseData.HotSortForumImg> hotForums = new ArrayList<GetHotForumListResponseData.HotSortForumImg>();
	/**
	 * Snapshot of the local favourites table, read again on each load that returns data and used
	 * only to mark rows as joined.
	 */
	private List<MyFidData> myForums = new ArrayList<MyFidData>();

	private ImageLoader2 imageLoader = new ImageLoader2(this);
	/**
	 * pageIndex is the page a footer pull asks for next; it starts at 1 and advances only after a
	 * load returns data. Each forum page holds pageSize rows.
	 */
	private int pageIndex = 1, pageSize = 15;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sortforumlist_layout);

		// Views must be looked up first, because setupViews uses titleBar and refreshView. Nothing
		// in onCreate starts a load; the list stays empty until a pull.
		findViews();
		setupViews();
		setupListeners();
	}

	public void findViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.sortForumList_pullToRefreshView);
		listView = (ListView) findViewById(R.id.sortForumList_listView);
		titleBar = (TitleBar) findViewById(R.id.sortForumList_titleBar);
	}

	public void setupViews() {
		className = getIntent().getStringExtra("className");
		tagIds = getIntent().getStringExtra("tagids");
		titleBar.setTitleText(className, -1);
		
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		// The adapter gets the same list object, so later changes to hotForums appear after
		// notifyDataSetChanged.
		adapter = new ForumListAdapter(this, hotForums);
		listView.setAdapter(adapter);
		refreshView.setFooterRefreshingLabel(getString(R.string.pull_to_refresh_footer_refreshing_label));
	}

	public void setupListeners() {
		titleBar.setOnBackClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				SortForumListActivity.this.finish();
			}
		});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer pull asks for pageIndex and appends the rows it gets.
		new LoadHotForumsTask(false).execute(pageIndex);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull always asks for page 1; with refresh=true the task replaces the rows and
		// resets pageIndex, so the next footer pull asks for page 2.
		new LoadHotForumsTask(true).execute(1);
	}

	/**
	 * Records a joined forum locally and is called only after the server add succeeded. A
	 * SQLException is printed and dropped, so the row would show as not joined after the next
	 * load.
	 */
	public void addFavForum(long fid, String cityName) {

		try {
			MyFidDao myFidDao = new MyFidDao(getHelper());
			MyFidData myFidData = new MyFidData();
			// stored key is "<cityName>_<fid>"
			myFidData.setFid(new StringBuffer().append(cityName).append("_")
					.append(fid).toString());
			// Join time in epoch milliseconds.
			myFidData.setTime(new Date().getTime());
			myFidDao.create(myFidData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes using the same composed key the add wrote, e.g. cityName "hz" and fid 42 give
	 * "hz_42".
	 */
	public void removeFavForum(long fid, String cityName) {
		try {
			MyFidDao myFidDao = new MyFidDao(getHelper());
			myFidDao.delete(new StringBuffer().append(cityName).append("_")
					.append(fid).toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1 is the one used when a row opens the thread list.
		switch (requestCode) {
		case 1:

			if (data == null) {
				return;
			}
			// The row index sent to the child activity; -1 means the extra is absent.
			int position = data.getIntExtra("position", -1);
			if (position != -1) {
				boolean isFav = hotForums.get(position).isAdd();
				// The default is the row's current flag, so a missing "isFav" counts as unchanged.
				// Example: the row is joined (1) and the child returns 0, so the flag is set to
				// false and the list is redrawn.
				if (data.getIntExtra("isFav", isFav ? 1 : 0) != (isFav ? 1 : 0)) {
					if (data.getIntExtra("isFav", isFav ? 1 : 0) == 1) {
						hotForums.get(position).setAdd(true);
					} else {
						hotForums.get(position).setAdd(false);
					}
					adapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * refresh is true for a header pull, which replaces the rows, and false for a footer pull,
	 * which appends. The result is the raw JSON array of forums, or null.
	 */
	private class LoadHotForumsTask extends
			AsyncTask<Integer, Integer, String> {

		private boolean refresh;

		public LoadHotForumsTask(boolean refresh) {
			this.refresh = refresh;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Integer... params) {
			return fetchHotForums(params);
		}

		@Override
		protected void onPostExecute(String data) {
			onHotForumsLoaded(data);
		}

		/**
		 * Runs on a worker thread. params[0] picks the forum page and pageSize sets its size; the
		 * outer page and size are fixed at 1, and only the first entry of the returned list is
		 * read.
		 */
		protected String fetchHotForums(Integer... params) {
			RequestSender requestSender = new RequestSender(
					SortForumListActivity.this);
			GetHotForumListRequestData hotForumListRequestData = new GetHotForumListRequestData();
			hotForumListRequestData.setTagid(tagIds);
			hotForumListRequestData.setForumPage(params[0]);
			hotForumListRequestData.setForumPageSize(pageSize);
			hotForumListRequestData.setPage(1);
			hotForumListRequestData.setPageSize(1);
			GetHotForumListResponseData getHotForumListResponseData = (GetHotForumListResponseData) requestSender
					.request(hotForumListRequestData);
			if (getHotForumListResponseData != null
					&& getHotForumListResponseData.getReturnList() != null
					&& getHotForumListResponseData.getReturnList().size() > 0) {
				// An empty hot_forum string is treated like no response, so null is returned.
				if (!"".equals(((FindForumList) getHotForumListResponseData.getReturnList()
						.get(0)).getHot_forum())) {
					return ((FindForumList) getHotForumListResponseData.getReturnList().get(0))
							.getHot_forum();
				}
			}
			return null;
		}

		/**
		 * Runs on the main thread. Null data leaves the rows and pageIndex unchanged, but the
		 * refresh animation is still ended below.
		 */
		protected void onHotForumsLoaded(String data) {
			super.onPostExecute(data);
			if (data != null) {
				try {
					MyFidDao myFidDao = new MyFidDao(getHelper());
					// If the query fails, myForums keeps its previous contents.
					myForums = myFidDao.queryForAll();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				if (refresh) {
					// The list is cleared only once data has arrived, so a failed header refresh
					// keeps the old rows.
					hotForums.clear();
				}
				try {
					// Each row is appended as soon as it is parsed, so a JSONException partway
					// through keeps the rows already added.
					JSONArray array = new JSONArray(data);

					for (int i = 0; i < array.length(); i++) {
						GetHotForumListResponseData listData = new GetHotForumListResponseData();

						// HotSortForumImg is an inner class and needs an enclosing instance; a
						// throwaway response object provides it.
						GetHotForumListResponseData.HotSortForumImg temp = listData.new HotSortForumImg();
						JSONObject tempObj = array.getJSONObject(i);
						temp.setForum_logo(tempObj.getString("forum_logo"));
						temp.setForum_name(tempObj.getString("forum_name"));
						temp.setFid(tempObj.getLong("fid"));
						temp.setCityname(tempObj.getString("cityname"));
						temp.setAdd(false);
						// Linear scan of the local keys. Each key is split on "_" and compared
						// only when it has exactly two parts, city first and fid second: "hz_42"
						// matches cityname "hz" and fid 42. A city name that contains "_" splits
						// into more parts and never matches.
						for (int index = 0; index < myForums.size(); index++) {

							String[] forumIdGroups = myForums.get(index)
									.getFid().split("_");
							if (forumIdGroups.length == 2) {
								if (forumIdGroups[0].equals(tempObj
										.getString("cityname"))
										&& forumIdGroups[1].equals(String
												.valueOf(tempObj.getLong("fid")))) {
									temp.setAdd(true);
									break;
								}
							}
						}
						temp.setThread_count(tempObj.getInt("thread_count"));
						temp.setSub_count(tempObj.getInt("sub_count"));
						temp.setNew_thread_count(tempObj
								.getInt("new_thread_count"));
						temp.setDescription(tempObj.getString("description"));
						hotForums.add(temp);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				adapter.notifyDataSetChanged();
				// After a refresh, pageIndex ends at 2; after an append it goes up by one, so once
				// pages 1 and 2 are loaded it is 3.
				if (refresh) {
					pageIndex = 1;
				}
				pageIndex++;
			}

			if (refresh) {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");

				String updateTime = format.format(new Date());
				// The header label shows the local time of this update.
				refreshView.onHeaderRefreshComplete("更新于:" + updateTime);
			} else {
				// The footer receives the current row count before its refresh animation is ended.
				refreshView.updateFooterState(listView, adapter.getCount());
				refreshView.onFooterRefreshComplete();
			}
		}

	}

	/**
	 * Sends the join request; fid and cityName come from the constructor, and the execute params
	 * are not read. Any non-null response counts as success (result 1), which writes the local row
	 * and shows a toast.
	 */
	private class AddFavForumTask extends AsyncTask<Long, Integer, Long> {

		private long fid;
		private String cityName;

		public AddFavForumTask(long fid, String cityName) {
			this.fid = fid;
			this.cityName = cityName;
		}

		protected Long addFav(Long... params) {
			FavForumAddRequestData data = new FavForumAddRequestData();
			data.setFid(fid);
			data.setCityName(cityName);
			FavForumAddResponseData responseData = (FavForumAddResponseData) new RequestSender(
					SortForumListActivity.this).request(data);
			Long result = null;
			if (responseData != null) {
				result = Long.valueOf(1);
			}
			return result;
		}

		protected void onAddFinished(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				addFavForum(fid, cityName);
				ToastHelper
						.show(SortForumListActivity.this,
								getResources().getString(
										R.string.forum_add_success));
			}
		}

		@Override
		protected Long doInBackground(Long... params) {
			return addFav(params);
		}

		@Override
		protected void onPostExecute(Long result) {
			onAddFinished(result);
		}

	}

	/**
	 * Same pattern for leaving a forum: a non-null response removes the local key and shows a
	 * toast.
	 */
	private class DeleteFavForumTask extends AsyncTask<Long, Integer, Long> {
		private long fid;
		private String cityName;

		public DeleteFavForumTask(long fid, String cityName) {
			this.fid = fid;
			this.cityName = cityName;
		}

		protected Long deleteFav(Long... params) {
			FavForumDeleteRequestData data = new FavForumDeleteRequestData();
			data.setFid(fid);
			data.setCityName(cityName);
			FavForumDeleteResponseData responseData = (FavForumDeleteResponseData) new RequestSender(
					SortForumListActivity.this).request(data);
			Long result = null;
			if (responseData != null) {
				result = Long.valueOf(1);
			}
			return result;
		}

		protected void onDeleteFinished(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				removeFavForum(fid, cityName);
				ToastHelper
						.show(SortForumListActivity.this,
								getResources().getString(
										R.string.forum_del_success));
			}
		}

		@Override
		protected Long doInBackground(Long... params) {
			return deleteFav(params);
		}

		@Override
		protected void onPostExecute(Long result) {
			onDeleteFinished(result);
		}
	}

	/**
	 * Counts below 10000 are shown exactly; larger ones show whole ten-thousands plus the unit
	 * character, truncated. 25300 gives "2万" and 9999 gives "9999".
	 */
	public String formatCount(int count) {
		if (count < 10000)
			return String.valueOf(count);
		else
			return String.valueOf(count / 10000).concat("万");
	}

	/**
	 * Reads the activity's hotForums list and uses the activity's imageLoader, formatCount and the
	 * join and leave tasks.
	 */
	public class ForumListAdapter extends BaseAdapter {

		private Context context;

		private List<GetHotForumListResponseData.HotSortForumImg> forums;

		public ForumListAdapter(
				Context context,
				List<GetHotForumListResponseData.HotSortForumImg> forums) {
			this.context = context;
			this.forums = forums;
		}

		@Override
		public int getCount() {
			return forums.size();
		}

		@Override
		public Object getItem(int postion) {
			return forums.get(postion);
		}

		@Override
		public long getItemId(int postion) {

			// The row position is used as the item id.
			return postion;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Holder pattern: child views are looked up once per inflated row and kept in the tag
			// for reuse.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.forumcommon_item, null);

				viewHolder = new ViewHolder();
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.forumcommon_icon);
				viewHolder.nameView = (TextView) convertView
						.findViewById(R.id.forumcommon_name);
				viewHolder.contentView = (TextView) convertView
						.findViewById(R.id.forumcommon_content);
				viewHolder.actionButton = (Button) convertView
						.findViewById(R.id.forumcommon_btn);
				viewHolder.threadCountView = (TextView) convertView
						.findViewById(R.id.forumcommon_threadnum);
				viewHolder.memberCountView = (TextView) convertView
						.findViewById(R.id.forumcommon_addnum);
				viewHolder.newThreadView = (TextView) convertView
						.findViewById(R.id.forumcommon_newnum);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.nameView.setText(forums.get(position).getForum_name());
			viewHolder.contentView.setText(forums.get(position)
					.getDescription());
			viewHolder.threadCountView.setText("帖子：".concat(formatCount(forums
					.get(position).getThread_count())));
			viewHolder.memberCountView.setText("成员：".concat(formatCount(forums
					.get(position).getSub_count())));
			viewHolder.newThreadView.setText("新帖：".concat(formatCount(forums
					.get(position).getNew_thread_count())));
			// The placeholder is set first so a recycled row does not keep the previous row's logo
			// while the new one loads.
			viewHolder.icon.setTag(position);
			viewHolder.icon.setImageResource(R.drawable.default_load_img);
			// An empty logo URL keeps the placeholder; otherwise the loader gets the remote URL
			// and a local path from UrlUtils.getLocalPath.
			if (forums.get(position).getForum_logo().length() > 0) {
				String url = UrlUtils.getLocalPath(forums.get(position)
						.getForum_logo());
				ImageRequest imageRequest = new ImageRequest();
				imageRequest.setPosition(position);
				imageRequest.setUrl(forums.get(position).getForum_logo());
				imageRequest.setPath(url);
				imageRequest.setImageView(viewHolder.icon);

				imageLoader.loadImage(imageRequest, new ImageLoader2.ImageLoadCallback() {

					@Override
					public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				}, 10);
			}
			// A joined row shows the exit label and the delete background; other rows show the add
			// label.
			if (forums.get(position).isAdd()) {
				viewHolder.actionButton.setText(getText(R.string.exit));
				viewHolder.actionButton.setBackgroundResource(R.drawable.fl_del);
			} else {
				viewHolder.actionButton.setText(getText(R.string.add));
				viewHolder.actionButton.setBackgroundResource(R.drawable.fl_add);
			}
			// Final copy so the click listeners can reach this row's views.
			final ViewHolder holder = viewHolder;
			viewHolder.actionButton.setOnClickListener(new ViewClickListener() {

				@Override
				public void onViewClick(View v) {

					// The flag is read at click time, so it reflects changes made after the row
					// was bound.
					if (forums.get(position).isAdd()) {
						new AlertDialog.Builder(SortForumListActivity.this)
								.setTitle("19楼")
								.setMessage("确定退出该圈子？")
								.setPositiveButton(
										R.string.dialog_confirm,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												
												StatService.onEvent(
														SortForumListActivity.this,
														"APP5_论坛list-退出",
														"pass", 1);
												StatService.onEvent(
														SortForumListActivity.this,
														"APP5_论坛list-退出",
														"eventLabel", 1);
												// The flag and button flip before the delete request
												// is sent and are not reverted if the request fails.
												forums.get(position).setAdd(
														false);
												holder.actionButton
														.setText(getText(R.string.add));
												holder.actionButton
														.setBackgroundResource(R.drawable.fl_add);
												new DeleteFavForumTask(
														forums.get(position)
																.getFid(),
														forums.get(position)
																.getCityname())
														.execute();
											}
										})
								.setNegativeButton(
										R.string.dialog_cancel,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
					} else {
						// Joining needs no confirmation; the flag and button flip before the add
						// request is sent.
						StatService.onEvent(SortForumListActivity.this,
								"APP5_论坛list-加入", "pass", 1);
						StatService.onEvent(SortForumListActivity.this,
								"APP5_论坛list-加入", "eventLabel", 1);
						forums.get(position).setAdd(true);
						holder.actionButton.setText(getText(R.string.exit));
						holder.actionButton
								.setBackgroundResource(R.drawable.fl_del);
						new AddFavForumTask(forums.get(position).getFid(),
								forums.get(position).getCityname()).execute();
					}
				}
			});
			// Tapping the whole row opens the thread list and passes the position and the current
			// 0/1 flag, so onActivityResult can sync the row.
			convertView.setOnClickListener(new ViewClickListener() {

				@Override
				public void onViewClick(View arg0) {
					StatService.onEvent(SortForumListActivity.this,
							"APP5_单个论坛区块", "pass", 1);
					StatService.onEvent(SortForumListActivity.this,
							"APP5_单个论坛区块", "eventLabel", 1);
					Intent intent = new Intent(SortForumListActivity.this,
							ForumThreadsListActivity.class);
					intent.putExtra("fid", forums.get(position).getFid());
					intent.putExtra("forumName", forums.get(position)
							.getForum_name());
					intent.putExtra("cityName", forums.get(position)
							.getCityname());
					intent.putExtra("position", position);
					if (forums.get(position).isAdd()) {
						intent.putExtra("isFav", 1);
					} else {
						intent.putExtra("isFav", 0);
					}
					// Request code 1 is the one matched in onActivityResult.
					startActivityForResult(intent, 1);
				}
			});

			return convertView;
		}

		class ViewHolder {

			public ImageView icon;
			public TextView nameView;
			public TextView contentView;
			public Button actionButton;
			public TextView threadCountView;
			public TextView memberCountView;
			public TextView newThreadView;
		}

	}

}
