/*
 * Shows a paged, pull-to-refresh list of books whose source depends on the "type" intent extra: a
 * tag search, a forum post list or a board list. A BookLoadTask fetches one page in the background
 * through fetchPage. Then onPageLoaded, on the UI thread, turns the response into SearchNovel
 * items, adds them to novelList (cleared first on a refresh when data arrived), advances page and
 * hides the footer. Scrolling to the end requests the next page while totalCount exceeds the
 * loaded count. Only the task in loadTask is tracked, and starting a new load cancels it if it is
 * still running.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.JsonBinder;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData.BoardThreadList;
import com.elrimex.elrimex.communication.data.GetForumPostListRequestData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.SearchNoveloneRequestData;
import com.elrimex.elrimex.communication.data.SearchNoveloneResponseData;
import com.elrimex.elrimex.communication.data.SearchNoveloneResponseData.SearchNovel;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BookListActivity extends BaseFragmentActivity
{

	private TitleBar titleBar;
	private OnlyHeadPullToRefreshView refreshView;
	private ListView listView; // 内部列表

	private View footerView;
	private RelativeLayout footerRelativeLayout;
	private TextView loadMoreText;
	private LinearLayout loadingLayout;

	private LinearLayout loadView; // 主体

	/**
	 * The one task whose result the screen waits for; each new load cancels it first if it is
	 * still running.
	 */
	private BookLoadTask loadTask;

	/**
	 * Read from the "type" extra; it picks the request in fetchPage, the parsing in onPageLoaded
	 * and the second text line in getView, and any other value makes fetchPage return null.
	 */
	private String bookType = "";
	/**
	 * Shown in the title bar and also used as the search keyword for the tag type.
	 */
	private String title = "";

	private BookAdapter adapter;

	private List<SearchNovel> novelList = new ArrayList<SearchNovel>();

	/**
	 * Holds the next page to request: onPageLoaded increments it after each non-null result, and a
	 * load-more passes it to execute.
	 */
	private int page = 1; // 当前加载到第几页
	private int firstPageLimit = 5;
	/**
	 * Page size, sent only with the forum request.
	 */
	private int perPage = 20;
	/**
	 * Forum items get this as their description, and getView compares against it to add top
	 * padding.
	 */
	private String detailHint = "点击查看详情";

	/**
	 * Cleared by onPreExecute of a scroll-triggered load, and set again by onPageLoaded or when
	 * that load is cancelled.
	 */
	private boolean canLoadMore = true; // 防止重复加载
	/**
	 * Total from the last response that delivered items; scrolling loads more only while it
	 * exceeds novelList.size().
	 */
	private long totalCount = 0;

	private ImageLoader2 imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.book_list_layout);

		initFooterView(LayoutInflater.from(this));

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		refreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.mypullToRefreshView);

		listView = (ListView) findViewById(R.id.list);
		loadView = (LinearLayout) findViewById(R.id.load_view);

		bookType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		titleBar.setTitleText(title);
		adapter = new BookAdapter(this, novelList);

		// Adding a footer before setAdapter makes the ListView wrap the adapter so footers can be
		// added and removed later; it is removed at once and shown only while a load-more runs.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);


		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				finish();
			}
		}, "书城");

		imageLoader = new ImageLoader2(this);

		// The first load runs as a refresh, so on success it clears the list, resets page and ends
		// the header animation started just below.
		loadTask = new BookLoadTask(true);
		loadTask.execute(1);

		refreshView.headerRefreshing();
		refreshView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {

				// A cancelled AsyncTask never reaches onPostExecute, so the cleanup onPageLoaded
				// would do is done here: end the header animation, or hide the footer and allow
				// load-more again.
				if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
					if (loadTask.isRefresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				loadTask = new BookLoadTask(true);
				loadTask.execute(1);
			}

		});
		listView.setOnScrollListener(new LoadMoreScrollListener());

	}

	/**
	 * Inflates the load-more footer once and caches its parts; a tap on its text starts a manual
	 * load of the current page.
	 */
	private void initFooterView(LayoutInflater inflater) {
		footerView = inflater.inflate(R.layout.footview, null);
		footerRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.reLyt);
		loadMoreText = (TextView) footerView.findViewById(R.id.textView2);
		loadingLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
		loadMoreText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps the text for the spinner at once, since a manual load's onPreExecute
				// changes nothing.
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
					if (loadTask.isRefresh) {
						refreshView.onHeaderRefreshComplete();
					}
					loadTask.cancel(true);
				}
				loadTask = new BookLoadTask(false);
				// isManualLoad keeps onPreExecute from adding the footer again and from clearing
				// canLoadMore.
				loadTask.isManualLoad = true;
				loadTask.execute(page);
			}
		});
	}

	@Override
	public void onResume() {
		// Lets the image loader continue its work when the screen returns.
		imageLoader.resume();
		super.onResume();
	}

	/**
	 * Starts an async cover load for one row, keyed by a cache id derived from the URL.
	 */
	private void loadCover(ImageView imageView, String url, int position) {
		// The row position is stored on the view, and the request carries it too, so the image can
		// be matched to a row that is recycled.
		imageView.setTag(position);

		ImageRequest mImageRequest = new ImageRequest();
		String cacheId = UrlUtils.getCacheId(url);

		mImageRequest.setPosition(position);
		mImageRequest.setUrl(url);
		mImageRequest.setCacheId(cacheId);
		mImageRequest.setImageView(imageView);
		imageLoader.loadImage(mImageRequest, new ImageLoader2.ImageLoadCallback() {

			@Override
			public void onImageLoaded(ImageView view, Bitmap bitmap) {
				// A null bitmap leaves the view as it was, which may be a cover from an earlier
				// row.
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
					view.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Counts above 10000 are shown in units of 万 with one digit after the point, taken from the
	 * thousands digit: 25300 gives "2.5万", and a zero digit is shown as 1, so 20500 gives "2.1万".
	 * Exactly 10000 stays "10000".
	 */
	public static String formatReadCount(int c) {

		String count = String.valueOf(c);
		if (c > 10000) {
			try {
				count = String.valueOf(c / 10000) + ".";
				if (c % 10000 / 1000 == 0) {
					count += "1";
				} else {
					count += String.valueOf(c % 10000 / 1000);
				}
				count += "万";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return count + "人在阅读";
	}

	// 只保留日期部分，"-" 换成 "."
	public static String formatUpdateTime(String time) {

		// Only a space after index 0 triggers trimming; a value with no space keeps its dashes and
		// only gets the suffix.
		if (time.indexOf(" ") > 0) {
			time = time.substring(0, time.indexOf(" ")).replaceAll("-", ".");
		}
		
		return time + "更新";
	}

	/**
	 * Renders novelList rows with a ViewHolder and opens the detail screen when a row is tapped.
	 */
	public class BookAdapter extends ArrayAdapter<SearchNovel> {

		public BookAdapter(Context context, List<SearchNovel> objects) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(context, 0, objects);
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			SearchNovel novel = null;
			if (novelList != null && novelList.size() > 0)
				novel = getItem(position);
			final SearchNovel novel2 = novel;
			ViewHolder holder = null;
			// A recycled row reuses the holder stored in its tag instead of looking up its views
			// again.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.book_list_item, parent, false);

				holder = new ViewHolder();
				holder.titleView = (TextView) convertView.findViewById(R.id.book_name);
				holder.readCountView = (TextView) convertView.findViewById(R.id.book_rednum_or_uptime);
				holder.descView = (TextView) convertView.findViewById(R.id.book_desc);
				holder.coverView = (ImageView) convertView.findViewById(R.id.icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (novel != null) {
				holder.titleView.setText(novel.getSubject());
				// The second line is set only for these types: a read count here, the update date
				// for newBook. Any other type leaves whatever a recycled row showed.
				if ("tag".equals(bookType) || "bookClub".equals(bookType) || "recommend".equals(bookType) || "bookover".equals(bookType)) {
					holder.readCountView.setText(formatReadCount(novel.getReadnum()));
				}
				if ("newBook".equals(bookType)) {
					holder.readCountView.setText(formatUpdateTime(novel.getUpdated_at()));
				}
				
				// Padding is only ever added, so a recycled row keeps it even when it later shows
				// another description.
				if (detailHint.equals(novel.getDescription())) {
					int padding = DensityUtil.dip2px(BookListActivity.this, 5f);
					holder.descView.setPadding(0, padding, 0, 0);
				} 
				if (null == novel.getDescription() || "".equals(novel.getDescription())) {
					holder.descView.setText("点击查看详情");
				} else {
					holder.descView.setText(novel.getDescription());
				}
				
				// An empty cover URL shows the placeholder drawable; any other URL is resized
				// through buildCoverUrl before loading.
				if (!"".equals(novel.getCovel_url())) {
					String coverUrl = novel.getCovel_url();
					if (coverUrl.contains("att2"))
						coverUrl = buildCoverUrl(coverUrl);
					coverUrl = buildCoverUrl(coverUrl);
					
					loadCover(holder.coverView, coverUrl, position);
				} else {
					holder.coverView.setImageResource(R.drawable.novel_myfavbookrack_bg_no_pic);
				}
			}
			// 设置背景
			convertView.setBackgroundColor(getResources().getColor(R.color.color_white));
			convertView.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					Intent intent = new Intent();
					intent.setClass(BookListActivity.this, NovelDetailPreviewActivity.class);
					// The ids are strings parsed to long here, and a non-numeric id throws when
					// the row is tapped.
					intent.putExtra("tid", Long.parseLong(novel2.getTid()));
					intent.putExtra("puid", Long.parseLong(novel2.getAuthor_id()));
					intent.putExtra("fid", Long.parseLong(novel2.getFid()));
					intent.putExtra("cname", novel2.getCityname());
					startActivity(intent);
				}
			});
			return convertView;
		}
		
		// viewholder
		class ViewHolder{
			public TextView titleView;
			public TextView readCountView;
			public TextView descView;
			public ImageView coverView;
		}
	}

	/**
	 * Holder for the picture fields JsonBinder fills from a forum post's extra JSON; empty strings
	 * stand for no picture.
	 */
	class ExtraPicInfo {
		private String firstPic = "";
		private String picUrls = "";

		public String getFirstPic() {
			return firstPic;
		}

		public void setFirstPic(String firstPic) {
			this.firstPic = firstPic;
		}

		public String getPicUrls() {
			return picUrls;
		}

		public void setPicUrls(String picUrls) {
			this.picUrls = picUrls;
		}

	}

	/**
	 * Loads one page: the Integer argument is the page number. isRefresh decides whether the
	 * result replaces the list and ends the header animation.
	 */
	public class BookLoadTask extends AsyncTask<Integer, Integer, JSONResponseData> {
		public boolean isRefresh;
		public boolean isManualLoad = false;

		@Override
		protected JSONResponseData doInBackground(Integer... args) {
			return fetchPage(args);
		}

		@Override
		protected void onPostExecute(JSONResponseData data) {
			deliverResult(data);
		}

		public BookLoadTask(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		protected void onPreExecute() {
			// Only a scroll-triggered load shows the footer spinner and blocks further scroll
			// triggers until onPageLoaded or a cancel sets canLoadMore again.
			if (!isRefresh && !isManualLoad) { // 正常加载更多
				canLoadMore = false;
				loadMoreText.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				listView.addFooterView(footerView);
			}
		}

		/**
		 * Runs on the background thread and delegates to the activity's fetchPage.
		 */
		protected JSONResponseData fetchPage(Integer... args) {

			return BookListActivity.this.fetchPage(args);
		}

		/**
		 * Runs on the UI thread with the background result and hands it to onPageLoaded.
		 */
		protected void deliverResult(JSONResponseData data) {
			super.onPostExecute(data);
			BookListActivity.this.onPageLoaded(data, isRefresh);
		}
	}

	/**
	 * Asks CommonUtils2 for the image variant named by the "m120x" size spec.
	 */
	private String buildCoverUrl(String url) {
		return CommonUtils2.getSizedImageUrl(url, "m120x");
	}

	/**
	 * Builds and sends the request for bookType, blocking on the background thread, and returns
	 * null for no data, for a page past the type's limit or for an unknown type.
	 */
	private JSONResponseData fetchPage(Integer... args) {

		JSONResponseData data = null;

		if ("tag".equals(bookType)) {
			RequestSender requestSes = new RequestSender(this);

			SearchNoveloneRequestData searchReq = new SearchNoveloneRequestData();
			searchReq.setKeyword(title);
			searchReq.setSorts(1);
			searchReq.setSearchType("tag");
			searchReq.setPage(args[0]);
			SearchNoveloneResponseData responseData = (SearchNoveloneResponseData) requestSes.send(searchReq);

			// A search result counts only when it reports a positive count and a non-empty list;
			// otherwise null tells onPageLoaded nothing arrived.
			if (responseData != null && responseData.getNovel_count() > 0 && responseData.getNovelList() != null && responseData.getNovelList().size() > 0) {
				data = responseData;
			} else {
				data = null;
			}
		} else if ("bookClub".equals(bookType)) {

			// The forum list stops after page 5: page 6 or later returns null without a request.
			if (args[0] > 5) {
				return null;
			}
			GetForumPostListRequestData forumListReq = new GetForumPostListRequestData();

			// 设置参数
			if ("bookClub".equals(bookType)) {
				forumListReq.setOrderBy("mostReply");
			}
			forumListReq.setPage(args[0]);
			forumListReq.setPerPage(perPage);
			forumListReq.setCityName("hangzhou");
			// Forum id comes from the "fid" extra, with 0 when it is absent.
			forumListReq.setFid(getIntent().getIntExtra("fid", 0));

			GetForumPostListResponseData jsonData = (GetForumPostListResponseData) new RequestSender(this).send(forumListReq);

			if (jsonData != null) {
				data = jsonData;
			} else {
				data = null;
			}
		} else if ("recommend".equals(bookType) || "newBook".equals(bookType) || "bookover".equals(bookType)) {

			// Board lists stop after page 3.
			if (args[0] > 3)
				return null;

			GetBoardListRequestData req = new GetBoardListRequestData();
			req.setPage(args[0]);
			req.setBid(String.valueOf(getIntent().getLongExtra("bid", 0)));
			GetBoardListResponseData rsData = (GetBoardListResponseData) new RequestSender(this).send(req);
			// The response must echo the requested page; a mismatch such as asking for 3 and
			// getting 2 counts as no data.
			if (rsData != null && rsData.getTotal_count() > 0 && rsData.getPage() == args[0].intValue()) {
				data = rsData;
			} else {
				data = null;
			}

		}

		return data;
	}

	/**
	 * Merges one page into novelList on the UI thread, then resets the footer and load-more state
	 * whether or not data arrived.
	 */
	private void onPageLoaded(JSONResponseData data, boolean isRefresh) {

		List<SearchNovel> novel2s = null;
		if ("tag".equals(bookType)) {
			if (data != null) {

				// A refresh clears old rows only when new data came; a failed refresh keeps the
				// list as it was.
				if (isRefresh) {
					novelList.clear();
					page = 1;
				}
				totalCount = ((SearchNoveloneResponseData) data).getNovel_count();
				novelList.addAll(((SearchNoveloneResponseData) data).getNovelList());
			}
		} else if ("bookClub".equals(bookType)) {

			// Forum and board responses are converted first, and an empty conversion adds nothing
			// and leaves totalCount unchanged.
			if (data != null) 
				novel2s = toNovelsFromForum((GetForumPostListResponseData) data);
			if (null != novel2s && novel2s.size() > 0) {

				if (isRefresh) {
					novelList.clear();
					page = 1;
				}
				totalCount = ((GetForumPostListResponseData) data).getTotal_count();
				novelList.addAll(novel2s);
			}
		} else if ("recommend".equals(bookType) || "newBook".equals(bookType) || "bookover".equals(bookType)) {

			if (data != null) 
				novel2s = toNovelsFromBoard((GetBoardListResponseData) data);
			if (null != novel2s && novel2s.size() > 0) {

				if (isRefresh) {
					novelList.clear();
					page = 1;
				}
				totalCount = ((GetBoardListResponseData) data).getTotal_count();
				novelList.addAll(novel2s);
			}
		}

		adapter.notifyDataSetChanged();
		// page advances only after a delivery that brought data. A refresh sets page
		// to 1 first, so afterwards page is 2 and the next load-more asks for page 2.
		if (data != null) {
			page++;
		}

		// The footer exists only while a scroll-triggered load runs; removing it here ends the
		// spinner.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		canLoadMore = true;

		if (isRefresh) {
			refreshView.onHeaderRefreshComplete();
		}

	}

	/**
	 * 书城书单
	 */
	private List<SearchNovel> toNovelsFromBoard(GetBoardListResponseData board) {
		// Maps each board thread to a SearchNovel, taking views, author, last post time and first
		// picture from the thread.
		List<SearchNovel> rslist = new ArrayList<SearchNovel>();
		// An exception, such as a non-numeric tid, stops the loop; the items converted before it
		// are still returned.
		try {

			List<BoardThreadList> list = board.getBoard_thread_list();
			for (int i = 0; i < list.size(); i++) {
				SearchNovel novel = new SearchNoveloneResponseData().new SearchNovel();
				novel.setCityname(list.get(i).getCity_name());
				novel.setFid(list.get(i).getFid());
				novel.setTid(Long.parseLong(list.get(i).getTid()));
				novel.setSubject(list.get(i).getSubject());
				novel.setDescription(list.get(i).getContent());
				novel.setReadnum(list.get(i).getThread().getViews());
				novel.setCovel_url(list.get(i).getFirst_pic_url());
				novel.setAuthor_id(list.get(i).getThread().getAuthor().getUid());
				novel.setUpdated_at(list.get(i).getThread().getLast_post_time());
				novel.setAuthor_name(list.get(i).getThread().getAuthor().getUser_name());

				rslist.add(novel);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rslist;
	}

	/**
	 * 读书会书单
	 */
	private List<SearchNovel> toNovelsFromForum(GetForumPostListResponseData config) {

		// Maps each forum post to a SearchNovel with the detail hint as description and a cover
		// taken from the post's extra JSON.
		List<SearchNovel> novel2s = new ArrayList<SearchNovel>();

		try {

			// A malformed extra JSON only leaves that post without a cover. The other posts are
			// kept.
			List<ForumPostThreadEntity> list = config.getReturnList();
			for (int i = 0; i < list.size(); i++) {
				SearchNovel novel = new SearchNoveloneResponseData().new SearchNovel();
				novel.setTid(list.get(i).getTid());
				novel.setSubject(list.get(i).getSubject());
				novel.setFid(list.get(i).getFid());
				novel.setReadnum(list.get(i).getViews());
				novel.setUpdated_at(list.get(i).getUpdated_at()); // 更新时间

				/**
				 * 注意extra保存了首帖的图片信息
				 */
				novel.setDescription(detailHint);

				// 将详情页需要的信息赋上
				novel.setAuthor_id(list.get(i).getAuthor().getUid());
				novel.setAuthor_name(list.get(i).getAuthor().getUser_name());

				// 提取封面图片信息
				String json = list.get(i).getExtra();
				if (json != null) {
					try {
						JSONObject jsonObj = new JSONObject(json);

						ExtraPicInfo extraObj = new ExtraPicInfo();
						JsonBinder.bind(jsonObj, extraObj);
						// picUrls is a comma-separated list, and only the first entry becomes the
						// cover: "a.jpg,b.jpg" gives "a.jpg". A value without a comma is used
						// whole.
						if (!"".equals(extraObj.getPicUrls()) && extraObj.getPicUrls().indexOf(",") > 0) {
							novel.setCovel_url(buildCoverUrl(extraObj.getPicUrls().substring(0, extraObj.getPicUrls().indexOf(","))));
						} else if (!"".equals(extraObj.getPicUrls())) {
							novel.setCovel_url(buildCoverUrl(extraObj.getPicUrls()));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Every forum item gets the same fixed city name that the forum request uses.
				novel.setCityname("hangzhou");
				novel2s.add(novel);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return novel2s;
	}

	/**
	 * Starts a load of the next page when the last row becomes visible.
	 */
	private final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// totalItemCount counts the footer while it is attached, and the check against
			// totalCount stops requests once every reported item is loaded.
			if (listView.getLastVisiblePosition() + 1 == totalItemCount && totalItemCount > 0 && totalCount > novelList.size() && canLoadMore) {
				if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
					if (loadTask.isRefresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(footerView);
						}
						canLoadMore = true;
					}
					loadTask.cancel(true);
				}
				loadTask = new BookLoadTask(false);
				// A scroll load is not manual, so its onPreExecute shows the footer and clears
				// canLoadMore, and further scroll events then start nothing until it finishes.
				loadTask.isManualLoad = false;
				loadTask.execute(page);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

	}

}
