/*
 * Shows the paged blacklist of one board, whose id arrives as the "membid" extra. It lets the user
 * swipe a row to remove that user, and reloads on pull-down, on scrolling near the end, on a
 * footer tap, or on returning from the search screen. Loading runs in LoadBlacklistTask: it
 * fetches a page of 20 off the main thread, then onLoadResult appends to the shared blacklist,
 * advances page and switches between the list, footer and empty layout. Most triggers keep the new
 * task in loadTask and first cancel any running one. DeleteBlacklistTask removes a user and, on
 * success, drops the captured row and updates the title count.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeleteBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.DeleteBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.GetBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.GetBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.GetBoardBlacklistResponseData.BlacklistResponseData;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView.OnHeaderRefreshListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenu;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuAdapter;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuCreator;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuItem;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuListView;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class BlackListActivity extends BaseFragmentActivity implements
		OnMenuItemClickListener {
	private SwipeMenuListView listView;
	private ImageView refreshButton;
	private TextView noDataText;
	private RelativeLayout noMemberLayout;

	private DisplayImageOptions imageOptions;
	private ProgressBar progressBar;

	/**
	 * The one backing list for the screen; BlacklistAdapter holds this same instance, so every
	 * change here must be followed by adapter.notifyDataSetChanged() before the list redraws.
	 */
	private List<BlacklistResponseData> blacklist = new ArrayList<BlacklistResponseData>();

	private LoadBlacklistTask loadTask;
	private OnlyHeadPullToRefreshView refreshView;
	private BlacklistAdapter adapter = null;
	/**
	 * Next page number to request; a refresh sets it to 1 and then increments it, so after any
	 * successful load it points at the page after the last one appended.
	 */
	private int page = 1;
	private GetBoardBlacklistResponseData response;
	private long boardId = 0;

	private TitleBar titleBar;
	private View footerView;
	private View headerView = null;
	private RelativeLayout footerContainer;
	private TextView loadMoreText;

	private int position = 0;
	private LinearLayout loadingLayout;

	/**
	 * Gates scroll-triggered loading; it is false while a scroll-started page load shows the
	 * footer, which stops onScroll from starting a second one.
	 */
	private boolean canLoadMore = true;

	/**
	 * Server total from the last non-empty response; ScrollLoadListener stops paging once the
	 * local list holds this many rows.
	 */
	private long totalCount = 0;

	private LinearLayout searchCircleLayout;

	/**
	 * Builds the swipe menu for rows of view type 0: one "remove from blacklist" item, 120dp wide,
	 * whose click reaches onMenuItemClick.
	 */
	private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

		@Override
		public void create(SwipeMenu menu) {
			switch (menu.getViewType()) {
			case 0:
				SwipeMenuItem item = new SwipeMenuItem(BlackListActivity.this);
				item.setBackground(R.color.bbs_text_nodata);
				item.setWidth(CommonUtils2.dip2px(BlackListActivity.this,
						120.0F));
				item.setTitle("移出黑名单");
				item.setTitleSize(18);
				item.setTitleColor(Color.WHITE);
				menu.addMenuItem(item);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The footer is inflated before the views are set up because initFooterView only needs an
		// inflater, while initViews supplies the header attached below.
		setContentView(R.layout.blacklist_layout);
		initFooterView(LayoutInflater.from(this));
		initViews();
		setupTitleBar();

		adapter = new BlacklistAdapter(this, blacklist);
		// Header and footer are added before setAdapter so the list accepts footer views later,
		// and the footer is removed at once so it stays hidden until a page load shows it.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		listView.setAdapter(new SwipeMenuAdapter(this, adapter));
		listView.setOnMenuItemClickListener(this);
		listView.removeFooterView(footerView);

		// The first load is a refresh of page 1, with the header spinner shown until onLoadResult
		// completes it.
		loadTask = new LoadBlacklistTask(true);
		loadTask.execute(1);
		refreshView.headerRefreshing();
		initHeaderClick();
		refreshView
				.setOnMyHeaderRefreshListener(new OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(
							OnlyHeadPullToRefreshView view) {

						// A cancelled AsyncTask never reaches onPostExecute, so whatever UI the
						// running task set up is undone here. A refresh only needs its header
						// spinner closed; a paging load needs its footer removed and canLoadMore
						// restored, or scrolling would stay blocked.
						if (loadTask != null
								&& loadTask.getStatus() == Status.RUNNING) {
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

						loadTask = new LoadBlacklistTask(true);
						loadTask.execute(1);
					}

				});
		listView.setOnScrollListener(new ScrollLoadListener());
		// Every event except ACTION_UP stops the pull-to-refresh parent from taking the gesture,
		// so horizontal swipes reach the swipe menu; returning false still lets the list handle
		// the touch.
		listView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					refreshView.requestDisallowInterceptTouchEvent(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					refreshView.requestDisallowInterceptTouchEvent(false);
				} else {
					refreshView.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

	}

	public void setupTitleBar() {
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View view) {
				// Back from the title bar reports RESULT_OK, the same as the hardware back key.
				setResult(RESULT_OK);
				finish();
			}
		}, "成员");
		// Avatars are cached in memory and on disk and decoded as RGB_565; default_img stands in
		// while loading, on failure and for an empty URI.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnFail(R.drawable.default_img)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img).
				imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Config.RGB_565).resetViewBeforeLoading(false)
				.build();
	}

	/**
	 * 初始化footerView
	 */
	private void initFooterView(LayoutInflater inflater) {
		footerView = inflater.inflate(R.layout.footview, null);
		footerContainer = (RelativeLayout) footerView.findViewById(R.id.reLyt);
		loadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		loadingLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		// A footer tap reloads the current page with fromFooter set, so onPreExecute does not
		// attach the footer a second time; the footer is already showing and just swaps its text
		// for the loading layout.
		loadMoreText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
					if (loadTask.refresh) {
						refreshView.onHeaderRefreshComplete();
					}
					loadTask.cancel(true);
				}
				loadTask = new LoadBlacklistTask(false);
				loadTask.fromFooter = true;
				loadTask.execute(page);
			}
		});

	}

	public void initViews() {
		Intent intent = getIntent();
		// A missing extra leaves boardId at 0, which is then sent as the board id in every
		// request.
		boardId = intent.getLongExtra("membid", 0);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		refreshView = (OnlyHeadPullToRefreshView) this
				.findViewById(R.id.pullrefreshView);
		listView = (SwipeMenuListView) findViewById(R.id.list);
		listView.setMenuCreator(menuCreator);
		noDataText = (TextView) findViewById(R.id.noTxt);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		noMemberLayout = (RelativeLayout) findViewById(R.id.my_no_member);
		refreshButton = (ImageView) findViewById(R.id.my_member_Refresh);

		// The header is only inflated here; onCreate attaches it to the list.
		headerView = getLayoutInflater().inflate(
				R.layout.member_headerview_layout, null);
		searchCircleLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_search_circle);
	}

	public void initHeaderClick() {
		searchCircleLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setStatistics("401032_" + boardId);
				Intent intent = new Intent(BlackListActivity.this,
						FindBlackListActivity.class);
				intent.putExtra("membid", boardId);
				// Request code 110 is matched in onActivityResult, which reloads page 1 when the
				// search screen returns RESULT_OK.
				startActivityForResult(intent, 110);
			}
		});
	}

	/**
	 * Reads the activity's list directly, without a copy; item ids are plain positions, so they
	 * shift when rows are removed.
	 */
	public class BlacklistAdapter extends BaseAdapter {
		private Context context;
		private List<BlacklistResponseData> items;

		public BlacklistAdapter(Context context,
				List<BlacklistResponseData> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through the ViewHolder tag, so every view state is set on each call.
		 * The icons are hidden first and shown again only for board_perm 1 (admin_g) or 2
		 * (admin_s); otherwise a reused row would keep the last user's icon.
		 */
		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = (View) getLayoutInflater().inflate(
						R.layout.member_layout_item, null);
				holder.avatar = (RoundedImageView) convertView
						.findViewById(R.id.avatar);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.member_name);
				holder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.member_all);
				holder.positionIcon = (ImageView) convertView.findViewById(R.id.member_pos);
				holder.verifyIcon = (ImageView) convertView.findViewById(R.id.verify);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			// The avatar tag starts as the position and is replaced by the converted URL only when
			// the item has an avatar path.
			holder.avatar.setTag(position);

			if (items.get(position).getAvatar() != null) {
				// The avatar path is appended to a fixed base URL; the image loader gets the raw
				// joined string, while the UrlUtils form is kept only as the view tag.
				String re = UrlUtils
						.convertUrl("https://avatar.example/m"
								+ items.get(position).getAvatar());
				ImageLoader.getInstance().displayImage(
						"https://avatar.example/m"
								+ items.get(position).getAvatar(), holder.avatar,
						imageOptions);
				holder.avatar.setTag(re);
			}
			holder.nameText.setSingleLine(true);
			holder.nameText.setText(items.get(position).getUser_name());
			holder.nameText.setEllipsize(TruncateAt.valueOf("END"));
			holder.positionIcon.setVisibility(View.GONE);

			holder.verifyIcon.setVisibility(View.GONE);
			if (items.get(position).getBoard_perm() == 1) {
				holder.positionIcon.setVisibility(View.VISIBLE);
				holder.positionIcon.setBackgroundResource(R.drawable.admin_g);
			}
			if (items.get(position).getBoard_perm() == 2) {
				holder.positionIcon.setVisibility(View.VISIBLE);
				holder.positionIcon.setBackgroundResource(R.drawable.admin_s);
			}
			
			// Both listeners capture this call's position, and each rebind replaces them, so a tap
			// always opens the profile of the uid currently shown in that row.
			holder.avatar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(BlackListActivity.this,
							HisHomeActivity.class);
					intent.putExtra("hisUid", items.get(position).getUid());
					startActivity(intent);
					overridePendingTransition(R.anim.post_push_up,
							R.anim.post_push);
				}
			});
			holder.itemLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(BlackListActivity.this,
							HisHomeActivity.class);
					intent.putExtra("hisUid", items.get(position).getUid());
					startActivity(intent);
					overridePendingTransition(R.anim.post_push_up,
							R.anim.post_push);
				}
			});
			return convertView;
		}

	}

	class ViewHolder {

		public TextView nameText;

		public RoundedImageView avatar;
		public RelativeLayout itemLayout;
		private ImageView positionIcon,verifyIcon;
	}

	/**
	 * With refresh true the result replaces the list and page restarts from 1; with refresh false
	 * it is appended. fromFooter marks a load started by a footer tap.
	 */
	private class LoadBlacklistTask extends
			AsyncTask<Integer, Void, GetBoardBlacklistResponseData> {

		private boolean refresh;

		public LoadBlacklistTask(boolean refresh) {
			this.refresh = refresh;
		}

		@Override
		protected GetBoardBlacklistResponseData doInBackground(
				Integer... params) {
			return loadBlacklist(params);
		}

		@Override
		protected void onPostExecute(GetBoardBlacklistResponseData result) {
			onLoadResult(result);
		}

		public boolean fromFooter = false;

		@Override
		protected void onPreExecute() {
			// Only a scroll-started page load (refresh false, fromFooter false) attaches the
			// footer and blocks further scroll loads; a refresh and a footer tap skip this.
			if (!refresh && !fromFooter) {
				canLoadMore = false;
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}

		/**
		 * Requests page args[0] with 20 rows for the current board through RequestSender.
		 */
		protected GetBoardBlacklistResponseData loadBlacklist(Integer... args) {
			GetBoardBlacklistRequestData data = new GetBoardBlacklistRequestData();
			data.setPage(args[0]);
			data.setPerPage(20);
			data.setBid(boardId);
			RequestSender sender = new RequestSender(BlackListActivity.this);
			// The shared response field is written here on the background thread. onLoadResult
			// reads the total and the user list from its parameter rather than from this field.
			response = (GetBoardBlacklistResponseData) sender.request(data);
			if (response != null) {
				// A page that starts past the server total gives null, which onLoadResult treats
				// as nothing loaded. For example, page 3 starts after 40 rows: a total of 35
				// returns null, while a total of 40 does not (40 > 40 is false).
				if (data.getPage() > 1) {
					if ((data.getPage() - 1) * data.getPerPage() > response
							.getTotal_count()) {
						return null;
					}
				}
			}

			return response;

		}

		protected void onLoadResult(GetBoardBlacklistResponseData response) {

			super.onPostExecute(response);
			progressBar.setVisibility(View.GONE);

			// The title shows the server total only when this page has users; totalCount is
			// updated under the same condition.
			if (response != null && response.getUser_list() != null
					&& response.getUser_list().size() > 0) {
				titleBar.setTitleText("黑名单(" + response.getTotal_count() + ")", getResources().getColor(R.color.color_myon));
				totalCount = response.getTotal_count();
			}

			if (response != null) {
				// A refresh clears the list only once a response arrived, so a failed refresh
				// keeps the old rows.
				if (refresh) {
					blacklist.clear();
				}
				if (response.getUser_list() != null
						&& response.getUser_list().size() <= 0) {
					titleBar.setTitleText("黑名单");
				}
				if (response.getUser_list() != null) {
					blacklist.addAll(response.getUser_list());
				}
				adapter.notifyDataSetChanged();
				// After a refresh page becomes 2; after a page load it moves one past the page
				// just appended. A null response leaves it unchanged, so the next attempt asks for
				// the same page.
				if (refresh) {
					page = 1;
				}
				page++;
			}
			// Any rows at all, even after a null response, close the footer and allow scrolling to
			// load again. An empty list swaps the whole list for the empty layout, whose button
			// restarts a refresh of page 1.
			if (adapter.getCount() != 0) {
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				canLoadMore = true;
				if (refresh) {
					refreshView.onHeaderRefreshComplete();
				}
			} else {
				if (refresh) {
					refreshView.onHeaderRefreshComplete();
				}
				refreshView.setVisibility(View.GONE);
				noMemberLayout.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.VISIBLE);
				noDataText.setVisibility(View.VISIBLE);
				refreshButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						refreshView.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.VISIBLE);
						noMemberLayout.setVisibility(View.GONE);
						refreshButton.setVisibility(View.GONE);
						noDataText.setVisibility(View.GONE);

						// This task is not stored in loadTask, so later triggers cannot cancel it.
						new LoadBlacklistTask(true).execute(1);
					}
				});
			}
		}

	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		setStatistics("401034_" + boardId);
		// The swiped item is captured so onDeleteResult removes that row. The server call itself
		// uses the uid captured here.
		this.position = position;
		long uid = Long.valueOf(blacklist.get(position).getUid());
		DeleteBlacklistTask deleteTask = new DeleteBlacklistTask();
		deleteTask.item = blacklist.get(position);
		deleteTask.execute(uid);
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Holds the row object rather than its index, so List.remove(Object) drops that exact entry
	 * even if other rows moved during the request.
	 */
	private class DeleteBlacklistTask extends AsyncTask<Long, Void, Boolean> {

		private BlacklistResponseData item;

		@Override
		protected Boolean doInBackground(Long... params) {
			return deleteBlacklistUser(params);
		}

		@Override

		protected void onPostExecute(Boolean result) {
			onDeleteResult(result);
		}

		protected Boolean deleteBlacklistUser(Long... args) {

			DeleteBoardBlacklistRequestData data = new DeleteBoardBlacklistRequestData();
			data.setUid(args[0]);
			data.setBid(boardId);
			RequestSender sender = new RequestSender(BlackListActivity.this,
					false);
			DeleteBoardBlacklistResponseData response = (DeleteBoardBlacklistResponseData) sender
					.request(data);
			// No response gives null, which onDeleteResult treats as a failure: the list is left
			// unchanged and no message is shown.
			return (response != null) ? response.isSuccess() : null;

		}

		protected void onDeleteResult(Boolean success) {
			if (success != null && success) {
				Toast.makeText(BlackListActivity.this, "移出成功", Toast.LENGTH_SHORT)
						.show();
				blacklist.remove(item);
				adapter.notifyDataSetChanged();

				// Removing the last row switches to the same empty layout and refresh button that
				// onLoadResult uses; otherwise the title count is the local list size, not the
				// server total.
				if (blacklist.size() == 0) {
					titleBar.setTitleText("黑名单");
					refreshView.setVisibility(View.GONE);
					noMemberLayout.setVisibility(View.VISIBLE);
					refreshButton.setVisibility(View.VISIBLE);
					noDataText.setVisibility(View.VISIBLE);
					refreshButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							refreshView.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.VISIBLE);
							noMemberLayout.setVisibility(View.GONE);
							refreshButton.setVisibility(View.GONE);
							noDataText.setVisibility(View.GONE);
							new LoadBlacklistTask(true).execute(1);

						}
					});
				} else {
					titleBar.setTitleText("黑名单(" + blacklist.size() + ")", getResources().getColor(R.color.color_myon));
				}
			}

		}

	}

	/**
	 * Starts the next page load when the list nears its end, as long as more users exist on the
	 * server than are held locally.
	 */
	private final class ScrollLoadListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// totalItemCount includes the header and any attached footer. With a header and 20
			// rows it is 21, so loading starts when the last visible position is 19, one row
			// before the end.
			boolean loadNext = (listView.getLastVisiblePosition() + 2) == totalItemCount;
			if (loadNext && totalItemCount > 0 && totalCount > blacklist.size()
					&& canLoadMore) {
				// Before a new load starts, a running one is cancelled and its UI undone the same
				// way as in the pull-down handler.
				if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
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
				loadTask = new LoadBlacklistTask(false);
				loadTask.fromFooter = false;
				loadTask.execute(page);

			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set before finishing so the calling screen sees the same result as from the
		// title bar's back button.
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return from the search screen with RESULT_OK reloads the list from page 1 as a
		// refresh.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			new LoadBlacklistTask(true).execute(1);
		}
	}
}
