/*
 * Shows a paged list of novels for a keyword taken from the launching Intent, with three tabs that
 * each set a sort mode and reload the list. Loading is driven by PullToRefreshView callbacks: a
 * header refresh starts a LoadNovelsTask for page 1 that replaces the list, and a footer refresh
 * starts one for pageIndex that appends to it. The task builds a request from keyword, sortMode,
 * searchType and the page, sends it off the main thread, then merges the results into the shared
 * novels list that NovelListAdapter reads and advances pageIndex. A gesture detector on the list
 * hides the bottom button bar when the finger moves up the screen and shows it again when the
 * finger moves down.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.SearchNoveloneRequestData;
import com.elrimex.elrimex.communication.data.SearchNoveloneResponseData;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class CategoryNovelListActivity extends BaseFragmentActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private TextView titleView;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private ListView novelListView;
	private PullToRefreshView refreshLayout;
	/**
	 * Same list object the adapter holds, so updateUi's clear and addAll change what the ListView
	 * shows; replacing this reference would detach the adapter from later loads.
	 */
	private List<SearchNoveloneResponseData.SearchNovel> novels = new ArrayList<SearchNoveloneResponseData.SearchNovel>();
	private TextView newestTab;
	private TextView hottestTab;
	private TextView originTab;
	private NovelListAdapter adapter;
	/**
	 * Reference Y for the bar toggle, set on each touch-down and moved past the finger after every
	 * toggle.
	 */
	private float lastTouchY;
	private String keyword;

	private ImageLoader2 imageLoader = new ImageLoader2(this);
	/**
	 * Next page a footer refresh asks for; a successful header refresh leaves it at 2.
	 */
	private int pageIndex = 1;
	/**
	 * Used only as the divisor in formatPageCount; the request never carries a page size.
	 */
	private int pageSize = 20;
	/**
	 * Sort value sent with each request: 2 for the newest tab, which is also the start mode, 1 for
	 * hottest, 3 for the origin tab.
	 */
	private int sortMode;
	/**
	 * Nothing in this class sets this to false, so the scroll check always runs.
	 */
	private boolean hideOnScroll = true;
	private String searchType = "tag";
	private LinearLayout buttonBar;
	public GestureDetector gestureDetector;
	/**
	 * 39 dp in pixels, set in initData, used as a gap so the bar does not flicker between states.
	 */
	private int scrollThresholdPx;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novelcategorylist_layout);
		// Views must be bound first because initData and the listeners dereference them.
		bindViews();
		initData();
		bindListeners();
		setupGestureScroll(novelListView);
	}

	/***
	 * detect scroll action
	 * 
	 * @param listView
	 */
	private void setupGestureScroll(ListView listView) {
		gestureDetector = new GestureDetector(
				new GestureDetector.OnGestureListener() {

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						return false;
					}

					@Override
					public void onShowPress(MotionEvent e) {

					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// GestureDetector can report a null starting event, so the handler bails
						// out rather than throw.
						if (e1 == null || e2 == null || !hideOnScroll)
							return false;
						// Measured from lastTouchY, not from e1, because lastTouchY moves after
						// each toggle. Example: touch-down at 500, finger at 470 gives offset 30 >
						// 20, so a visible bar is hidden and lastTouchY becomes 470 + T; showing
						// it again needs the finger more than T + 20 px below 470.
						float offset = lastTouchY - e2.getY(); // offset
																// is positive
																// when scroll
																// down

						if (Math.abs(offset) > 20) {
							if ((offset > 0)
									&& (buttonBar.getVisibility() == View.VISIBLE)) {
								buttonBar.setVisibility(View.GONE);
								// Shifting the reference below the finger makes a small reverse
								// move too short to show the bar again.
								lastTouchY = e2.getY() + scrollThresholdPx;
							} else if ((offset < 0)
									&& buttonBar.getVisibility() == View.GONE) {
								buttonBar.setVisibility(View.VISIBLE);
								lastTouchY = e2.getY() - scrollThresholdPx;
							}
						}
						// Returning false leaves the event unconsumed.
						return false;
					}

					@Override
					public void onLongPress(MotionEvent e) {

					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						return false;
					}

					@Override
					public boolean onDown(MotionEvent e) {
						// Each new touch starts the offset from zero.
						lastTouchY = e.getY();
						return false;
					}

				});
		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector only observes; returning false lets the ListView still scroll and
				// deliver clicks.
				gestureDetector.onTouchEvent(event);
				return false;

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void bindViews() {
		leftButton = (ImageButton) findViewById(R.id.noveltitle_left);
		titleView = (TextView) findViewById(R.id.noveltitle_text);
		rightButton = (ImageButton) findViewById(R.id.noveltitle_right);
		newestTab = (TextView) findViewById(R.id.newest_novel);
		hottestTab = (TextView) findViewById(R.id.hotest_novel);
		originTab = (TextView) findViewById(R.id.origin_novel);
		refreshLayout = (PullToRefreshView) findViewById(R.id.novellist_listview);
		novelListView = (ListView) findViewById(R.id.novellist_list);
		buttonBar = (LinearLayout) findViewById(R.id.buttonlinearlayout);
		refreshLayout.setVisibility(View.VISIBLE);
	}

	public void initData() {
		keyword = getIntent().getStringExtra("keyword");
		titleView.setText(keyword);
		// Matches the newest tab, whose selected look is set in the layout rather than here.
		sortMode = 2;
		// Listeners are registered before headerRefreshing below so the refresh it starts can
		// reach onHeaderRefresh.
		refreshLayout.setOnHeaderRefreshListener(this);
		refreshLayout.setOnFooterRefreshListener(this);
		adapter = new NovelListAdapter(this, novels);
		novelListView.setAdapter(adapter);
		Timer timer = new Timer();
		timer.cancel();
		refreshLayout.headerRefreshing();
		// Converted with the application context; only the onScroll toggle reads it.
		scrollThresholdPx = DensityUtil.dipToPx(getApplicationContext(), 39);
	}

	public void bindListeners() {
		rightButton.setOnClickListener(new ViewClickListener() {
			// One Intent is built per listener and reused on every click.
			Intent intent = new Intent();
			@Override
			public void onViewClick(View v) {
				intent.setClass(CategoryNovelListActivity.this,
						NovelSearchActivity.class);
				startActivity(intent);
			}
		});
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		newestTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two events with the same id are logged per click, differing only in label.
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-最新tab", "pass", 1);
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-最新tab", "eventLabel", 1);
				newestTab
						.setTextColor(getResources().getColor(R.color.color_white));
				newestTab.setBackgroundResource(R.drawable.newestnvoel_bg_h);
				hottestTab.setTextColor(getResources().getColor(
						R.color.categorynovellist_green));
				hottestTab.setBackgroundResource(R.drawable.hotestnovel_bg);
				originTab.setTextColor(getResources().getColor(
						R.color.categorynovellist_green));
				originTab.setBackgroundResource(R.drawable.originnovel_bg);
				// sortMode must be set before headerRefreshing, since the task reads it when its
				// background work runs.
				sortMode = 2;
				// Re-setting the same adapter makes the ListView lay out again from the first row.
				novelListView.setAdapter(adapter);
				refreshLayout.headerRefreshing();
			}
		});
		hottestTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-最热tab", "pass", 1);
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-最热tab", "eventLabel", 1);
				newestTab.setTextColor(getResources().getColor(R.color.categorynovellist_green));
				newestTab.setBackgroundResource(R.drawable.newestnovel_bg);
				hottestTab.setTextColor(getResources().getColor(R.color.color_white));
				hottestTab.setBackgroundResource(R.drawable.hotestnovel_bg_h);
				originTab.setTextColor(getResources().getColor(R.color.categorynovellist_green));
				originTab.setBackgroundResource(R.drawable.originnovel_bg);
				sortMode = 1;
				novelListView.setAdapter(adapter);
				refreshLayout.headerRefreshing();
			}
		});
		originTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-原创tab", "pass", 1);
				StatService.onEvent(CategoryNovelListActivity.this,
						"APP5_分类小说列表-原创tab", "eventLabel", 1);
				newestTab.setTextColor(getResources().getColor(R.color.categorynovellist_green));
				newestTab.setBackgroundResource(R.drawable.newestnovel_bg);
				hottestTab.setTextColor(getResources().getColor(R.color.categorynovellist_green));
				hottestTab.setBackgroundResource(R.drawable.hotestnovel_bg);
				originTab.setTextColor(getResources().getColor(R.color.color_white));
				originTab.setBackgroundResource(R.drawable.originnovel_bg_h);
				sortMode = 3;
				novelListView.setAdapter(adapter);
				refreshLayout.headerRefreshing();
			}
		});
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header refresh always asks for page 1 and replaces the list.
		new LoadNovelsTask(true).execute(1);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer refresh asks for the next page and appends, so pageIndex must already point
		// past the last page loaded.
		new LoadNovelsTask(false).execute(pageIndex);
	}

	/**
	 * <p>
	 * 辅助执行任务的类
	 * 
	 */
	private class LoadNovelsTask extends AsyncTask<Integer, Integer, Long> {
		/**
		 * True for a header load (replace and reset pageIndex), false for a footer load (append).
		 */
		private boolean refresh;
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
		 * write visible on the main thread.
		 */
		private List<SearchNoveloneResponseData.SearchNovel> fetched;

		public LoadNovelsTask(boolean refresh) {
			this.refresh = refresh;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Long doInBackground(Integer... params) {
			return fetchNovels(params);
		}

		@Override
		protected void onPostExecute(Long result) {
			updateUi(result);
		}

		protected Long fetchNovels(Integer... params) {
			// Stays null when the request yields no response, which updateUi treats as a failed
			// load.
			Long count = null;
			RequestSender requestSender = new RequestSender(
					CategoryNovelListActivity.this);
			SearchNoveloneRequestData requestData = new SearchNoveloneRequestData();
			requestData.setKeyword(keyword);
			requestData.setSorts(sortMode);
			requestData.setSearchType(searchType);
			requestData.setPage(params[0]);
			SearchNoveloneResponseData response = (SearchNoveloneResponseData) requestSender
					.request(requestData);
			if (response != null) {
				fetched = response.getNovelList();
				// The total count serves only as a success flag in updateUi; it is never compared
				// with the list size.
				count = (long) response.getCount();
			}

			return count;
		}

		protected void updateUi(Long count) {
			super.onPostExecute(count);
			// On failure the list and pageIndex are left as they were, but the refresh indicator
			// is still ended below.
			if (count != null) {
				refreshLayout.setVisibility(View.VISIBLE);
				if (refresh) {
					// Cleared only on a header load so footer loads keep earlier pages.
					novels.clear();
				}
				novels.addAll(fetched);
				adapter.notifyDataSetChanged();
				// Example: a header load sets 1, then 2; a later footer load fetches page 2 and
				// leaves 3.
				if (refresh) {
					pageIndex = 1;
				}
				pageIndex++;
			}

			// The header shows a local timestamp of this attempt even when the load failed.
			if (refresh) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String date = sdf.format(new Date());
				refreshLayout.onHeaderRefreshComplete("更新于:" + date);
			} else {
				// The footer is told the current item count after each append.
				refreshLayout.updateFooter(novelListView, adapter.getCount());
				refreshLayout.onFooterRefreshComplete();
			}
		}
	}

	/**
	 * 列表item适配器
	 */
	public class NovelListAdapter extends BaseAdapter {

		private Context context;
		/**
		 * Shared with the activity's novels, so getCount follows every load.
		 */
		private List<SearchNoveloneResponseData.SearchNovel> novels;

		public NovelListAdapter(Context context,
				List<SearchNoveloneResponseData.SearchNovel> novels) {
			this.context = context;
			this.novels = novels;
		}

		@Override
		public int getCount() {
			return novels.size();
		}

		@Override
		public Object getItem(int position) {
			return novels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// 如果没有可以复用的contentView
			if (convertView == null) {
				convertView = LayoutInflater.from(this.context).inflate(
						R.layout.novelcommon_item, null);
				viewHolder = new ViewHolder();
				viewHolder.iconText = (TextView) convertView
						.findViewById(R.id.novelcommon_icon_text);
				viewHolder.finishSign = (ImageView) convertView
						.findViewById(R.id.read_finishsign);
				viewHolder.background = (RelativeLayout) convertView
						.findViewById(R.id.nvoelbg);
				viewHolder.coverImage = (ImageView) convertView
						.findViewById(R.id.novelcommon_icon);
				viewHolder.nameText = (TextView) convertView
						.findViewById(R.id.novelcommon_name);
				viewHolder.contentText = (TextView) convertView
						.findViewById(R.id.novelcommon_content);
				viewHolder.authorText = (TextView) convertView
						.findViewById(R.id.novelcommon_author);
				viewHolder.followButton = (TextView) convertView
						.findViewById(R.id.novelcommon_btn);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// 设置view值
			if (novels.get(position).getFinish_status() == 1) {
				viewHolder.finishSign.setVisibility(View.VISIBLE);
			} else {
				viewHolder.finishSign.setVisibility(View.GONE);
			}
			viewHolder.nameText.setText(novels.get(position).getSubject());
			viewHolder.contentText.setText(novels.get(position)
					.getDescription());
			viewHolder.authorText
					.setText("作者：".concat(novels.get(position).getAuthor_name()));
			// The read count is passed through formatPageCount, which divides it by pageSize
			// before display.
			viewHolder.followButton.setText(formatPageCount(novels
					.get(position).getReadnum())
					+ "人正在追");
			viewHolder.coverImage.setTag(position);
			// Odd positions get the white background, even ones the gray, giving alternating
			// stripes.
			if (position % 2 != 0) {
				viewHolder.background
						.setBackgroundResource(R.color.read_novelcategory_bg_white);
			} else {
				viewHolder.background
						.setBackgroundResource(R.color.read_novelcategory_bg_gray);
			}

			// The placeholder and subject text are reset first so a recycled row never shows the
			// previous novel's cover.
			viewHolder.coverImage.setImageResource(R.drawable.novel_myfavbookrack_bg);
			viewHolder.iconText.setText(novels.get(position).getSubject());

			// With an empty cover URL no load starts, and the placeholder plus subject text stay.
			if (novels.get(position).getCovel_url().length() > 0) {
				// The request carries both the original URL and a list-sized path derived from it.
				String thumbUrl = UrlUtils.getListImagePath(novels.get(position)
						.getCovel_url());
				ImageRequest request = new ImageRequest();
				request.setPosition(position);
				request.setUrl(novels.get(position).getCovel_url());
				request.setImagePath(thumbUrl);
				request.setImageView(viewHolder.coverImage);
				final ViewHolder capturedHolder = viewHolder;
				imageLoader.loadImage(request, new ImageLoader2.ImageLoadCallback() {
					@Override
					public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
						// A loaded bitmap replaces the placeholder and clears the overlay text; a
						// null bitmap puts the subject back.
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
							capturedHolder.iconText.setText("");
						} else {
							capturedHolder.iconText.setText(novels
									.get(position).getSubject());
						}
					}
				}, 10);
			}

			// Rebound on every call so the click opens the novel now at this position, not one
			// from an earlier binding.
			viewHolder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(CategoryNovelListActivity.this,
							ThreadDetailWebActivity.class);
					intent.putExtra("tid", novels.get(position).getTid());
					intent.putExtra("fid", novels.get(position).getFid());
					intent.putExtra("puid", novels.get(position).getAuthor_id());
					intent.putExtra("cname", novels.get(position).getCityname());
					startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Holds child views found once per inflated row, saving findViewById calls on each bind.
		 */
		class ViewHolder {
			public TextView iconText;
			public ImageView finishSign;
			public RelativeLayout background;
			public ImageView coverImage;
			public TextView nameText;
			public TextView contentText;
			public TextView authorText;
			public TextView followButton;
		}

	}

	/**
	 * 格式化关注小说数字
	 * 
	 * @param number
	 */
	public String formatPageCount(int number) {
		int pageCount;
		// Ceiling division by pageSize. Example with 20: 45 gives 2 remainder 5, so 3; 40 gives
		// exactly 2.
		if (number % pageSize > 0) {
			pageCount = number / pageSize + 1;
		} else {
			pageCount = number / pageSize;
		}

		// Above 10000 the value is shortened to whole units of 万 by integer division: 20000 gives
		// "2万", 10000 itself stays "10000".
		if (pageCount > 10000) {
			return String.valueOf(pageCount / 10000).concat("万");
		} else {
			return String.valueOf(pageCount);
		}
	}

	public void loadCover(final ImageView coverImage, String coverUrl) {
		// Unlike the list rows, this path uses UrlUtils.getImagePath, sets no position, and leaves
		// the image unchanged when no bitmap arrives.
		ImageRequest request = new ImageRequest();
		String thumbUrl = UrlUtils.getImagePath(coverUrl);
		request.setUrl(coverUrl);
		request.setImagePath(thumbUrl);
		request.setImageView(coverImage);
		imageLoader.loadImage(request, new ImageLoader2.ImageLoadCallback() {
			@Override
			public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
