/*
 * Implements a novel search screen: the user types a keyword or taps a hot tag read from local
 * JSON, and results are fetched page by page on a background AsyncTask and shown in a
 * pull-to-refresh list. onCreate creates the image loader, binds the views, sizes the three-column
 * recommendation row and loads tags, then wires listeners, in that order since each step uses
 * fields set by an earlier one. searchResults is shared by reference with NovelListAdapter, and
 * SearchTask reads the shared keyword and currentPage, advancing the page after each non-null
 * response. When a search leaves the list empty, RecommendLoadTask fetches up to three recommended
 * novels and showRecommend lays them out.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetHotForumImgListRequestData;
import com.elrimex.elrimex.communication.data.GetHotForumImgListResponseData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.communication.data.SearchNoveloneRequestData;
import com.elrimex.elrimex.communication.data.SearchNoveloneResponseData;
import com.elrimex.elrimex.view.FlowLayout;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小说搜索页面
 *
 */
public class NovelSearchActivity extends BaseFragmentActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	
	/**
	 * Backing list for the result ListView; the same instance is handed to NovelListAdapter, so
	 * clearing or filling it here followed by notifyDataSetChanged is how the list is redrawn.
	 */
	private List<SearchNoveloneResponseData.SearchNovel> searchResults = new ArrayList<SearchNoveloneResponseData.SearchNovel>();
	/**
	 * Next page to ask for on a footer refresh; starts at 1, is reset to 1 on a new typed search
	 * and is incremented only when a page request returns a non-null list.
	 */
	private int currentPage = 1;
	/**
	 * Trimmed search text captured when a search starts; SearchTask sends it on every page
	 * request, so later edits to the input have no effect until a new search is started.
	 */
	private String keyword;
	/**
	 * Used only by formatPageCount to turn a result count into a page count.
	 */
	private int pageSize = 20;
	/**
	 * Sent unchanged as the search type on every page request.
	 */
	private String searchType = "all";
	private ListView resultList;
	private NovelListAdapter novelAdapter;
	private LinearLayout noResultLayout;
	private LinearLayout recommendLayout;
	private List<String> tagNames = new ArrayList<String>();
	private LinearLayout tagContainer;
	private FlowLayout tagFlowLayout;
	private PullToRefreshView refreshView;
	private ImageLoader2 imageLoader;
	private RelativeLayout searchBarLayout;
	private AutoCompleteTextView searchInput;
	private Button searchButton;
	private ImageButton clearButton;
	private ImageView noDataImage;

	/**
	 * Screen width in pixels, filled in setupViews.
	 */
	int screenWidth;
	/**
	 * After setupViews this holds, in pixels, the spacing that showRecommend splits between the
	 * second and third recommendation columns.
	 */
	int gutter;
	/**
	 * Left margin of the first recommendation column in dp; the initial value is replaced in
	 * setupViews.
	 */
	int leftMargin = 10;
	/**
	 * Right margin of the third recommendation column in dp, kept 5 dp wider than leftMargin by
	 * setupViews.
	 */
	int rightMargin = 15;
	/**
	 * Width in dp of each recommendation item; three of them fill one row.
	 */
	int itemWidthDp = 98;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is created before any list or recommendation view can request a cover, and
		// onResume calls resume on it.
		imageLoader = new ImageLoader2(NovelSearchActivity.this);
		setContentView(R.layout.novelsearch_layout);
		initViews();
		setupViews();
		bindListeners();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			{
				Rect r = new Rect();
				// Gets the bar's on-screen bounds so they can be compared with the raw touch
				// coordinates.
				searchBarLayout.getGlobalVisibleRect(r);
				if (ev.getY() < r.top || ev.getY() > r.bottom)
				{
					searchBarLayout.clearFocus();
					InputMethodManager imm = (InputMethodManager) 
							getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchBarLayout.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
	}

	/**
	 * 初始化viewDefine layout
	 */
	public void initViews() {
		// Binds every view field used later; the result list and the no-result panel start hidden
		// and are only shown once a search runs.
		refreshView = (PullToRefreshView) findViewById(R.id.novelsearch_listview);
		refreshView.setVisibility(View.GONE);
		resultList = (ListView) findViewById(R.id.novelsearch_list);
		noResultLayout = (LinearLayout) findViewById(R.id.novelsearch_no);
		recommendLayout = (LinearLayout) findViewById(R.id.novelsearch_recommendbook_layout);
		noDataImage = (ImageView) findViewById(R.id.novelsearch_nodata);
		noResultLayout.setVisibility(View.GONE);
		searchBarLayout = (RelativeLayout) findViewById(R.id.findsearchbar_layout);
		searchInput = (AutoCompleteTextView) findViewById(R.id.findsearch_text);
		searchButton = (Button) findViewById(R.id.findsearch_button);
		clearButton = (ImageButton) findViewById(R.id.findsearch_clear);
		tagContainer = (LinearLayout) findViewById(R.id.novelsearch_linearLayout);
		tagFlowLayout = (FlowLayout) this.findViewById(R.id.flowLayout);
	}

	/**
	 * 初始化viewValue
	 */
	public void setupViews() {
		// Computes recommendation spacing from the screen width: three items of itemWidthDp are
		// taken away and what remains is split into margins. For example, with a 1080 px screen
		// and items converted to 294 px, gutter starts at 198, leftMargin becomes pxToDip of 49,
		// and gutter becomes 99 minus the pixel value of 5 dp.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）

		gutter = screenWidth-DensityUtil.dipToPx(this, itemWidthDp)*3;
		leftMargin = DensityUtil.pxToDip(this, gutter/4);
		// From here on gutter is in pixels while leftMargin and rightMargin stay in dp;
		// showRecommend relies on this mix of units.
		gutter = gutter/2 - DensityUtil.dipToPx(this, 5f);
		rightMargin = leftMargin + 5;
		searchBarLayout.setVisibility(View.VISIBLE);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// The adapter wraps searchResults directly rather than a copy.
		novelAdapter = new NovelListAdapter(this, searchResults);
		resultList.setAdapter(novelAdapter);
		searchInput.setHint(getText(R.string.novelsarch_hint));
		// The action button starts as the cancel button because the input is empty; the text
		// watcher switches it to search once text is entered.
		searchButton.setText(getText(R.string.cancel));
		searchInput.requestFocus();
		loadTags();
		// Only pulling up to load more is used on this screen.
		refreshView.setHeadExist(false);
	}

	/**
	 * 加载tag
	 */
	public void loadTags() {
		try {
			String paperStr = readFile("json.txt");
			if (!"".equals(paperStr)) {
				JSONObject o = new JSONObject(paperStr);
				JSONArray taglist = o.getJSONArray("novel_tag_list");
				if (taglist != null && taglist.length() > 0) {
					for (int i = 0; i < taglist.length(); i++) {
						JSONObject tagobj = taglist.getJSONObject(i);
						tagNames.add(tagobj.getString("tagname"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tagNames.size() > 0) {
			showTags();
		} else {
			tagContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定事件
	 */
	public void bindListeners() {
		ViewClickListener listener = new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				switch (v.getId()) {
				case R.id.findsearch_button:
					// The branch is chosen by comparing the button label with literal strings, so
					// these literals must match the texts of the cancel and search string
					// resources for either branch to run.
					if ("取消".equals(String.valueOf(searchButton.getText()))) {
						// Cancel closes the screen and reports the return result code to the
						// caller.
						setResult(BaseFragmentActivity.ResultCode.returnActivity);
						finish();
					} else if ("搜索".equals(String.valueOf(searchButton.getText()))) {
						StatService.onEvent(NovelSearchActivity.this, "APP5_番外搜索-搜索", "pass", 1);
						StatService.onEvent(NovelSearchActivity.this, "APP5_番外搜索-搜索", "eventLabel", 1);
						
						statistics.content = "600112";
						LoadData.getInstance().statisticsDate(statistics, false);
						// 搜索
						tagContainer.setVisibility(View.GONE);
						// Writing the trimmed text back fires the text watcher again, which may
						// switch the label; an input of only spaces becomes empty here and takes
						// the toast branch.
						searchInput.setText(searchInput.getText().toString().trim());
						if (searchInput.getText().length() > 0) {
							InputMethodManager imm = (InputMethodManager) 
									getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(searchBarLayout.getWindowToken(), 0);
							searchInput.clearFocus();
							// A new search drops old results and restarts paging at 1 before the
							// footer refresh requests the first page.
							searchResults.clear();
							currentPage = 1;
							novelAdapter.notifyDataSetChanged();
							keyword = searchInput.getText().toString().trim();

							noResultLayout.setVisibility(View.GONE);
							refreshView.setVisibility(View.VISIBLE);
							// Shows the footer loading state so the first page is fetched through
							// the same footer-refresh path used for paging.
							refreshView.showFooterRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
							searchInput.setHint(getText(R.string.novelsarch_hint));
						} else {
							Toast.makeText(NovelSearchActivity.this, "---",
									Toast.LENGTH_SHORT).show();
						}
						// The button returns to cancel after every search attempt, whether or not
						// a search started.
						searchButton.setText(getText(R.string.cancel));
					}
					break;
				case R.id.findsearch_clear:
					// Emptying the input also fires the text watcher, which hides the clear
					// button.
					searchInput.setText("");
					searchButton.setText(getText(R.string.cancel));
					break;
				}
			}
		};

		searchButton.setOnClickListener(listener);
		clearButton.setOnClickListener(listener);
		searchInput.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reads the view's current text rather than the callback arguments; zero length
				// shows cancel and hides the clear button, any text shows search and the clear
				// button.
				if (searchInput.getText().length() == 0) {
					searchButton.setText(getText(R.string.cancel));
					clearButton.setVisibility(View.GONE);
				} else {
					searchButton.setText(getText(R.string.search));
					clearButton.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
		
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {	
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Both branches set the clear button the same way from the text length; losing
				// focus also restores the hint.
				if (!hasFocus) {
					if (searchInput.getText().length() == 0) {
						clearButton.setVisibility(View.GONE);
					} else {
						clearButton.setVisibility(View.VISIBLE);
					}
					searchInput.setHint(getText(R.string.novelsarch_hint));
				} else {
					if (searchInput.getText().length() == 0) {
						clearButton.setVisibility(View.GONE);
					} else {
						clearButton.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
		// The no-result image opens the book store and records its statistics code first.
		noDataImage.setOnClickListener(new ViewClickListener() {
			
			@Override
			public void onViewClick(View v) {
				setStatistics("600301");
				Intent intent = new Intent(NovelSearchActivity.this, BookStoreActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loads the next page; currentPage is read when the task is created, not when it runs.
		new SearchTask(false).execute(currentPage);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header refresh always asks for page 1 and the task replaces the list instead of
		// appending.
		new SearchTask(true).execute(1);
	}

	/**
	 * Runs one page request off the main thread: doInBackground delegates to searchPage, and
	 * onPostExecute hands the list to onSearchResult on the main thread. The refresh flag chooses
	 * between replacing and appending results and which refresh indicator is closed.
	 */
	private class SearchTask extends AsyncTask<Integer, Integer, List<SearchNoveloneResponseData.SearchNovel>> {

		/**
		 * True for a header refresh, where results replace the list; false for a footer refresh,
		 * where they are appended.
		 */
		private boolean refresh;

		public SearchTask(boolean isRefresh) {
			refresh = isRefresh;
		}

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Builds the request from keyword, the requested page and searchType and sends it; returns
		 * null when no response object comes back, otherwise the response's novel list.
		 */
		protected List<SearchNoveloneResponseData.SearchNovel> searchPage(Integer... integers) {
			List<SearchNoveloneResponseData.SearchNovel> list = null;
			RequestSender requestSender = new RequestSender(
					NovelSearchActivity.this);
			SearchNoveloneRequestData requestData = new SearchNoveloneRequestData();
			requestData.setKeyword(keyword);
			requestData.setPage(integers[0]);
			requestData.setSearchType(searchType);
			Log.e("page-----", "请求第" + currentPage + "页的数据");
			SearchNoveloneResponseData responseData = (SearchNoveloneResponseData) requestSender
					.sendRequest(requestData);
			if (responseData != null) {
				list = responseData.getNovelList();
			}
			return list;
		}

		/**
		 * Runs on the main thread. A null result leaves the list and currentPage unchanged, so the
		 * next footer refresh retries the same page; a non-null result is appended, or replaces
		 * the list on refresh, and advances the page.
		 */
		protected void onSearchResult(List<SearchNoveloneResponseData.SearchNovel> result) {
			super.onPostExecute(result);
			if (result != null) {
				if (refresh) {
					searchResults.clear();
				}
				searchResults.addAll(result);
				novelAdapter.notifyDataSetChanged();
				currentPage++;
			}
			// Only when nothing at all is listed is the empty panel shown and a recommendation
			// load started; each empty result starts a new load.
			if (searchResults.size() == 0) {
				new RecommendLoadTask().execute();
				noResultLayout.setVisibility(View.VISIBLE);
			} else {
				noResultLayout.setVisibility(View.GONE);
			}
			// Closes whichever refresh indicator opened this task; the header shows a timestamp
			// label, the footer is updated from the adapter's current count.
			if (refresh) {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String refreshTime = format.format(new Date());
				refreshView.onHeaderRefreshComplete("更新于:" + refreshTime);
			} else {
				refreshView.updateFooter(resultList, novelAdapter.getCount());
				refreshView.onFooterRefreshComplete();
			}
		}

		@Override
		protected List<SearchNoveloneResponseData.SearchNovel> doInBackground(
				Integer... integers) {
			return searchPage(integers);
		}

		@Override
		protected void onPostExecute(List<SearchNoveloneResponseData.SearchNovel> result) {
			onSearchResult(result);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		imageLoader.resume();
	}

	/**
	 * Tags the ImageView with the row position and requests the cover with a cache key derived
	 * from the URL; the view is made visible only when a bitmap arrives, and a null bitmap leaves
	 * it unchanged.
	 */
	private void loadCover(ImageView holderCover, String covel_url, int position) {
		holderCover.setTag(Integer.valueOf(position));
		ImageRequest request = new ImageRequest();
		String cacheKey = UrlUtils.getCacheKey(covel_url);
		request.setPosition(position);
		request.setUrl(covel_url);
		request.setCacheKey(cacheKey);
		request.setImageView(holderCover);
		imageLoader.loadImageWithOption(request, new ImageLoader2.ImageLoadCallback() {
			@Override
			public void onImageLoaded(ImageView iv, Bitmap bitmap) {
				if (bitmap != null) {
					iv.setImageBitmap(bitmap);
					iv.setVisibility(View.VISIBLE);
				}
			}
		}, 10);
	}

	/**
	 * Adapter over the shared result list using the view-holder pattern, so recycled rows skip the
	 * findViewById calls.
	 */
	public class NovelListAdapter extends BaseAdapter {

		private List<SearchNoveloneResponseData.SearchNovel> novels;
		private Context context;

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			NovelViewHolder holder;
			// A new row is inflated only when no recycled view is offered; otherwise the holder
			// stored in its tag is reused.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.book_list_item, parent, false);
				holder = new NovelViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.book_name);
				holder.readView = (TextView) convertView.findViewById(R.id.book_rednum_or_uptime);
				holder.descView = (TextView) convertView.findViewById(R.id.book_desc);
				holder.coverView = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				holder = (NovelViewHolder) convertView.getTag();
			}
			holder.nameView.setText(novels.get(position).getSubject());
			holder.readView
					.setText(formatReadCount(novels.get(position).getReadnum()));
			holder.descView.setText(novels.get(position).getDescription());
			// An empty cover URL shows the placeholder drawable; any other value goes through
			// loadCover.
			if(!"".equals(novels.get(position).getCovel_url())){
				loadCover(holder.coverView, novels.get(position).getCovel_url(), position);
			}else{
				holder.coverView.setImageResource(R.drawable.novel_myfavbookrack_bg_no_pic);
			}
			// A new listener is set on every bind so a recycled row opens the novel for its
			// current position.
			convertView.setOnClickListener(new ViewClickListener(){
				@Override
				public void onViewClick(View v) {
					Intent intent = new Intent();
					intent.setClass(NovelSearchActivity.this, NovelDetailPreviewActivity.class);
					// Tid, author id and fid arrive as strings and must each hold a decimal number
					// for Long.parseLong; the detail screen receives them as long extras.
					intent.putExtra("tid", Long.parseLong(novels.get(position).getTid()));
					intent.putExtra("puid", Long.parseLong(novels.get(position).getAuthor_id()));
					intent.putExtra("fid", Long.parseLong(novels.get(position).getFid()));
					intent.putExtra("cname", novels.get(position).getCityname());
					startActivity(intent);
				}
				
			});
			return convertView;
		}
		class NovelViewHolder {
			public TextView nameView;
			public TextView readView;
			public ImageView coverView;
			public TextView descView;
		}
	}

	/**
	 * 标签列表适配器
	 */
	public class TagAdapter extends BaseAdapter {

		private List<String> tags;
		private Context context;

		public TagAdapter(Context context, List<String> tags) {
			this.context = context;
			this.tags = tags;
		}

		@Override
		public int getCount() {
			return tags.size();
		}

		@Override
		public Object getItem(int position) {
			return tags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("ViewHolder")
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(NovelSearchActivity.this).inflate(
					R.layout.noveltag_item, null);
			TextView tagname = (TextView) view.findViewById(R.id.tag_btn);
			tagname.setText(tags.get(position));
 			tagname.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Statistics event names carry the tag's 1-based position, so the first tag
					// reports as 1.
					StatService.onEvent(NovelSearchActivity.this, "APP5_小说搜索热词".concat(String.valueOf(position+1)), "pass", 1);
					StatService.onEvent(NovelSearchActivity.this, "APP5_小说搜索热词".concat(String.valueOf(position+1)), "eventLabel", 1);
					StatService.onEvent(NovelSearchActivity.this, "APP5_搜标签".concat(String.valueOf(position+1)), "pass", 1);
					StatService.onEvent(context, "APP5_搜标签".concat(String.valueOf(position+1)), "eventLabel", 1);
					statistics.content = "600103_" + tags.get(position);
					LoadData.getInstance().statisticsDate(statistics, false);
					// Starts a tag search the same way as the tag cloud: the tag becomes the input
					// text and the keyword, old results are dropped, and the footer refresh loads
					// the first page.
					searchInput.setText(tags.get(position));
					novelAdapter.notifyDataSetChanged();
					searchResults.clear();
					keyword = searchInput.getText().toString().trim();
					searchButton.setText("取消");
					tagContainer.setVisibility(View.GONE);
					refreshView.setVisibility(View.VISIBLE);
					refreshView.startFooterRefresh();
				}
			});
			return view;
		}
	}

	/**
	 * Rounds up to whole pages: 45 results at 20 per page leave a remainder of 5, giving 3 pages,
	 * while 40 results give exactly 2. Above 10000 pages only the whole count of ten-thousands is
	 * shown with the 万 unit, so 25000 pages becomes 2万.
	 */
	public String formatPageCount(int resultCount) {
		int pageCount = 0;
		// 计算总页数
		if (resultCount % pageSize > 0) {
			pageCount = resultCount / pageSize + 1;
		} else {
			pageCount = resultCount / pageSize;
		}
		if (pageCount > 10000) {
			return String.valueOf(pageCount / 10000).concat("万");
		} else {
			return String.valueOf(pageCount);
		}
	}

	/**
	 * Counts up to 10000 are shown as they are, so 9876 gives 9876 followed by the reading suffix.
	 * Larger counts become ten-thousands with one decimal taken from the thousands digit, so 23456
	 * gives 2 before the point and 3456 / 1000 = 3 after it, shown as 2.3万 with the suffix.
	 */
	public static String formatReadCount(int count) {
		String strPerson = String.valueOf(count); // 初始要显示为 [count]人在阅读
		if (count > 10000) { // 超过1万
			try {
				strPerson = String.valueOf(count / 10000).concat(".");
				if ((count % 10000) / 1000 == 0) {
					strPerson += "1";
				} else {
					strPerson += String.valueOf((count % 10000) / 1000);
				}
				strPerson += "万";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strPerson.concat("人在阅读");
	}

	/**
	 * Adds one styled TextView per tag to the flow layout; the loop index is copied into a final
	 * local so each click listener keeps its own tag.
	 */
	private void showTags() {
		tagContainer.setVisibility(View.VISIBLE);
		for (int i = 0; i < tagNames.size(); i++) {
			TextView tv_item = new TextView(this);
			final int index = i ;
			tv_item.setText(tagNames.get(i));
			tv_item.setTextColor(this.getResources().getColor(R.color.fl_text_title));
			tv_item.setTextSize(15);
			tv_item.setBackgroundResource(R.drawable.novel_tag_bg2);
			tv_item.setPadding(DensityUtil.dipToPx(this, 16), DensityUtil.dipToPx(this, 11), DensityUtil.dipToPx(this, 16), DensityUtil.dipToPx(this, 11));

			tv_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatService.onEvent(NovelSearchActivity.this, "APP5_小说搜索热词".concat(String.valueOf(index+1)), "pass", 1);
					StatService.onEvent(NovelSearchActivity.this, "APP5_小说搜索热词".concat(String.valueOf(index+1)), "eventLabel", 1);
					// Tag searches record a statistics code joined with the tag text.
					statistics.content = "600103_" + tagNames.get(index);
					LoadData.getInstance().statisticsDate(statistics, false);
					searchInput.setText(tagNames.get(index));
					novelAdapter.notifyDataSetChanged();
					searchResults.clear();
					keyword = searchInput.getText().toString().trim();
					searchButton.setText("取消");
					tagContainer.setVisibility(View.GONE);
					refreshView.setVisibility(View.VISIBLE);
					refreshView.startFooterRefresh();
				}
			});
			tagFlowLayout.addView(tv_item);
		}
	}
	
	  /**
	   * Loads recommendations off the main thread and passes them to showRecommend on the main
	   * thread. fetchRecommend never returns null: on any failure it returns what it built so far,
	   * possibly an empty list.
	   */
	  private class RecommendLoadTask extends AsyncTask<String, Integer, List<MyFavBookrackNovel>> {

			@Override
			protected List<MyFavBookrackNovel> doInBackground(String... params) {
				return fetchRecommend(params);
			}

			@Override
			protected void onPostExecute(List<MyFavBookrackNovel> result) {
				deliverRecommend(result);
			}

			protected List<MyFavBookrackNovel> fetchRecommend(String... params) {
				List<MyFavBookrackNovel> bookrackNovels = new ArrayList<MyFavBookrackNovel>();
				try {
					RequestSender requestSender = new RequestSender(NovelSearchActivity.this);
					GetHotForumImgListRequestData requestData = new GetHotForumImgListRequestData();
					// Asks for the first page of ten entries of a fixed board id.
					requestData.setBid("48851381544437411");
					requestData.setPage(1);
					requestData.setPerPage(10);
					GetHotForumImgListResponseData hotForumlist = (GetHotForumImgListResponseData) requestSender
							.sendRequest(requestData);
					if (hotForumlist != null) {
						// With more than three entries, three distinct random positions are picked
						// with randomIndices; with three or fewer, every entry is used in order.
						if (hotForumlist.getReturnList().size() > 3) {
							int index[] = randomIndices(3,hotForumlist.getReturnList().size());
							for (int i = 0; i < 3; i++) {
								MyFavBookrackNovel bookrackNovel = new MyFavBookrackNovel();
								String threadStr = hotForumlist.getReturnList().get(index[i]).getThread();
								try {
									// The author id sits in a JSON string inside the thread field,
									// under author and then uid; if that parse fails the id stays
									// unset but the novel is still added.
									JSONObject threadJs = new JSONObject(threadStr);
									String authorStr = threadJs.getString("author");
									JSONObject authorJs = new JSONObject(authorStr);
									bookrackNovel.setAuthor_id(authorJs
											.getLong("uid"));
								} catch (JSONException e) {
									e.printStackTrace();
								}

								bookrackNovel.setCover_url(hotForumlist
										.getReturnList().get(index[i])
										.getFirst_pic_url());
								bookrackNovel.setSubject(hotForumlist
										.getReturnList().get(index[i])
										.getSubject());
								bookrackNovel.setFid(hotForumlist.getReturnList()
										.get(index[i]).getFid());
								bookrackNovel.setTid(hotForumlist.getReturnList()
										.get(index[i]).getTid());
								bookrackNovel.setFinish_status(hotForumlist
										.getReturnList().get(index[i])
										.getFinish_status());
								bookrackNovels.add(bookrackNovel);
							}
						} else {
							int size = hotForumlist.getReturnList().size();
							for (int i = 0; i < size; i++) {
								MyFavBookrackNovel bookrackNovel = new MyFavBookrackNovel();
								String threadStr = hotForumlist.getReturnList().get(i).getThread();
								try {
									JSONObject threadJs = new JSONObject(threadStr);
									String authorStr = threadJs.getString("author");
									JSONObject authorJs = new JSONObject(authorStr);
									bookrackNovel.setAuthor_id(authorJs
											.getLong("uid"));
								} catch (JSONException e) {
									e.printStackTrace();
								}

								bookrackNovel.setCover_url(hotForumlist
										.getReturnList().get(i)
										.getFirst_pic_url());
								bookrackNovel.setSubject(hotForumlist
										.getReturnList().get(i).getSubject());
								bookrackNovel.setFid(hotForumlist.getReturnList()
										.get(i).getFid());
								bookrackNovel.setTid(hotForumlist
										.getReturnList().get(i).getTid());
								bookrackNovel.setFinish_status(hotForumlist.getReturnList().get(i).getFinish_status());
								bookrackNovels.add(bookrackNovel);
							}
						}
					}
				} catch (Exception e) {
				}
				return bookrackNovels;
			}

			protected void deliverRecommend(List<MyFavBookrackNovel> result) {
				showRecommend(result);
			}
		}
	  
	  /**
	   * Lays recommendations out three per row using the spacing from setupViews. An empty or null
	   * list returns before the old views are removed, so earlier recommendations stay visible.
	   */
	  public void showRecommend(final List<MyFavBookrackNovel> novels){
			if(novels == null || novels.size()==0){
				return;
			}
			recommendLayout.removeAllViews();
			for(int i=0; i<novels.size(); i++){
				final int pos=i;
				View view=LayoutInflater.from(this).inflate(R.layout.myfavbookrack_novel_item, null);
		        LinearLayout.LayoutParams    linearParams =new  LinearLayout.LayoutParams(DensityUtil.dipToPx(this, itemWidthDp), LinearLayout.LayoutParams.WRAP_CONTENT);
		        // Column position picks the margins: the first column gets leftMargin converted
		        // from dp, the second half the gutter, and the third half the gutter plus 1 when
		        // the gutter is odd, so both halves add up to it. With a gutter of 91 px the
		        // second column gets 45 and the third 46, plus the right margin.
		        switch(i%3){
		        case 0:
		        	linearParams.leftMargin=DensityUtil.dipToPx(this, leftMargin);
		        	break;
		        case 1:
		        	linearParams.leftMargin=gutter/2;
		        	break;
		        case 2:
		        	if(gutter%2!=0){
		        		linearParams.leftMargin=gutter/2+1;
		        	}else{
		        		linearParams.leftMargin=gutter/2;
		        	}	
		        	linearParams.rightMargin=DensityUtil.dipToPx(this, rightMargin);
		        	break;
		        }
		        view.setLayoutParams(linearParams);
		        recommendLayout.addView(view);
				ImageView iv_bookpic=(ImageView) view.findViewById(R.id.myFavBookrack_icon);
				ImageView novel_del=(ImageView) view.findViewById(R.id.myFavBookrack_del);
				TextView tv_author=(TextView) view.findViewById(R.id.myFavBookrack_author);
				TextView tv_bookname=(TextView) view.findViewById(R.id.myFavBookrack_name);
				ImageView iv_dot=(ImageView) view.findViewById(R.id.myFavBookrack_dot);
				ImageView iv_recdot=(ImageView) view.findViewById(R.id.myFavBookrack_Recommend_dot);
				// The shared bookrack item layout is reused, so its markers, delete icon and
				// author line are hidden here.
				iv_dot.setVisibility(View.GONE);
                iv_recdot.setVisibility(View.GONE);
                novel_del.setVisibility(View.INVISIBLE);
                tv_author.setVisibility(View.GONE);
                
				view.setOnClickListener(new ViewClickListener(){
					@Override
					public void onViewClick(View v) {
						// The listener reads the list through the captured pos, not the loop
						// variable.
						setStatistics("600300");
						Intent intent = new Intent();
						intent.setClass(NovelSearchActivity.this, NovelDetailPreviewActivity.class);
						// Only tid is parsed from a string here; fid and author id are passed as
						// the item's own values.
						intent.putExtra("tid", Long.parseLong(novels.get(pos).getTid()));
						intent.putExtra("fid", novels.get(pos).getFid());
						intent.putExtra("cname", novels.get(pos).getCityname());
						intent.putExtra("puid", novels.get(pos).getAuthor_id());
						startActivity(intent);
					}
				});
				// A non-empty cover URL is loaded with a cover cache key; otherwise the
				// placeholder drawable is shown. A null bitmap leaves the view unchanged.
				if(novels.get(i).getCover_url().length()>0){
					String cacheKey = UrlUtils.getCoverCacheKey(novels.get(i).getCover_url());
					ImageRequest request = new ImageRequest();
					request.setPosition(i);
					request.setUrl(novels.get(i).getCover_url());
					request.setCacheKey(cacheKey);
					request.setImageView(iv_bookpic);
					imageLoader.loadImage(request, new ImageLoader2.ImageLoadCallback() {
						@Override
						public void onImageLoaded(ImageView iv, Bitmap bitmap) {
							if (bitmap != null) {
								iv.setImageBitmap(bitmap);
							}
						}
					});
				}else{
					iv_bookpic.setImageResource(R.drawable.novel_myfavbookrack_bg_no_pic);
				}
				 tv_bookname.setText(novels.get(i).getSubject());
			}
	  }
		
		@Override
		public void setStatistics(String content) {
			Statistics statistics = new Statistics();
			statistics.content = content;
			LoadData.getInstance().statisticsDate(statistics, true);
		}
		
		/**
		 * 产生随机的count个不重复的整数,值在[0,range)之间
		 *
		 * @param count 需要产生随机数的个数
		 * @param range 所产生的随机数的 范围
		 * @return a random int array.
		 */
		public int[] randomIndices(int count, int range) {
			int[] results = new int[count];

			int[] pool = new int[range];
			for (int index = 0; index < pool.length; ++index) {
				pool[index] = index;
			}

			for (int index = 0; index < results.length; ++index) {
				// Math.random() is below 1, so poolIndex always falls inside the current live
				// range.
				int poolIndex = (int) (Math.random() * range);
				results[index] = pool[poolIndex];
				pool[poolIndex] = pool[range - 1];
				--range;
			}
			return results;
		}
		
	class Placeholder{
		
	}
}
