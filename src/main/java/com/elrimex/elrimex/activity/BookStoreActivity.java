/*
 * Builds a book store screen as a ListView: the header holds fixed entry tiles, the footer holds
 * two board previews fetched over the network, and each list row is a tag group read from a local
 * JSON file. onCreate inflates the header and footer before initViews, binds listeners, fills
 * tagLists, starts two BoardLoadTask instances and then attaches the adapter. Each task fetches
 * one board in the background and, back on the UI thread, fills either the wuxian or the qianli
 * container through showBoardThreads. Every tap records an event through LoadData (tags also
 * through StatService) and then opens a list, detail, search or group activity with extras that
 * say what to show.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.communication.ApiClient;
import com.elrimex.elrimex.communication.data.GetBoardListRequestData;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData;
import com.elrimex.elrimex.view.MyGridView;
import com.elrimex.statisticssdk.core.LoadData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookStoreActivity extends BaseFragmentActivity {
	/**
	 * One inner list per tag group; loadTagsFromJson always puts "大家都在看" at index 0, and the
	 * adapter shows that element as the row title and the rest as grid tags. The adapter's row
	 * count is this list's size.
	 */
	List<List<String>> tagLists = new ArrayList<List<String>>();

	private LinearLayout bookClubLayout; // 书友悦读层
	private LinearLayout newBookLayout; // 新书速递层
	private LinearLayout recommendLayout; // 小编力荐层
	private LinearLayout bookOverLayout; // 完结爽文层
	private LinearLayout fansCircleLayout; // 粉丝圈层
	private LinearLayout wuxianContainer; // 无线红文容器
	private LinearLayout qianliContainer; // 潜力热文容器

	private LinearLayout itemLayout;
	private LinearLayout moreWuxianLayout;
	private LinearLayout moreQianliLayout;
	private BookStoreAdapter adapter;
	private LinearLayout backLayout; // 返回
	private LinearLayout searchLayout; // 搜索
	private ListView listView;
	/**
	 * novelData and qianliData hold the board shown for type 1 and type 2. The item click
	 * listeners read them at click time, not at build time. currentData is the board most recently
	 * passed to showBoardThreads.
	 */
	private GetBoardListResponseData novelData, qianliData, currentData;
	/**
	 * Reassigned in onCreate, so it ends up referring only to the second task started.
	 */
	private BoardLoadTask boardTask;
	private Long recommendBid = 48851381544437411L;
	private View headerView = null;
	private View footerView = null;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Images are cached in memory only. RGB_565 uses two bytes per pixel instead of four for
	 * ARGB_8888, and a placeholder is shown while each image loads.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.camerasdk_pic_loading).build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_store);
		// The header and footer must exist before initViews, because it looks up most of the tile
		// and container views inside them rather than in the content view.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.book_store_head, null);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.book_store_container, null);
		initViews();
		bindClickListeners();
		loadTagsFromJson();
		// Type 1 fills wuxianContainer and type 2 fills qianliContainer. Each task carries its own
		// type, so the order in which they finish does not decide which container gets which
		// board.
		boardTask = new BoardLoadTask(1);
		boardTask.execute(new String[] { "49501459238377042" });
		boardTask = new BoardLoadTask(2);
		boardTask.execute(new String[] { "73651463123882068" });
		adapter = new BookStoreAdapter();
		// The header and footer are added before setAdapter, which older Android versions require.
		// Passing false for isSelectable keeps them from acting as clickable list items.
		listView.addHeaderView(headerView, null, false);
		listView.addFooterView(footerView, null, false);
		listView.setAdapter(adapter);
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.back);
		searchLayout = (LinearLayout) findViewById(R.id.book_search_layout);
		listView = (ListView) findViewById(R.id.list);
		bookClubLayout = (LinearLayout) headerView.findViewById(R.id.book_club);
		newBookLayout = (LinearLayout) headerView.findViewById(R.id.new_book);
		recommendLayout = (LinearLayout) headerView
				.findViewById(R.id.recommend);
		bookOverLayout = (LinearLayout) headerView.findViewById(R.id.book_over);
		fansCircleLayout = (LinearLayout) headerView
				.findViewById(R.id.fans_circle);
		itemLayout = (LinearLayout) headerView.findViewById(R.id.item_layout);
		wuxianContainer = (LinearLayout) footerView
				.findViewById(R.id.novel_container_wuxian);
		qianliContainer = (LinearLayout) footerView
				.findViewById(R.id.novel_container_qianli);
		// 无线红文更多
		moreWuxianLayout = (LinearLayout) footerView
				.findViewById(R.id.more_wuxian);
		moreQianliLayout = (LinearLayout) footerView
				.findViewById(R.id.more_qianli);
		itemLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
	}

	/**
	 * Any failure here, such as a missing file, a missing key or bad JSON, is caught and printed.
	 * tagLists then keeps only what was added before the failure, and an empty list leaves only
	 * the header and footer on screen.
	 */
	private void loadTagsFromJson() {
		// 在json中获取标签
		try {
			JSONObject object = new JSONObject(readFile("json.txt"));
			JSONArray jsonArray = object.getJSONArray("novel_index_tag");
			// Wrapping the array in brackets gives jsonArray2 exactly one element, so the loop
			// runs once and adds at most one group. For example,
			// {"novel_index_tag":["a","挑情节","b"]} yields [["大家都在看","a","b"]].
			String jsonString = "[" + jsonArray.toString() + "]";
			JSONArray jsonArray2 = new JSONArray(jsonString);

			for (int i = 0; i < jsonArray2.length(); i++) {
				JSONArray jsonArray3 = jsonArray2.getJSONArray(i);

				List<String> tagList = new ArrayList<String>();

				tagList.add("大家都在看");
				for (int j = 0; j < jsonArray3.length(); j++) {
					// Only entries equal to "挑情节" are dropped; duplicates and every other entry
					// are kept in order.
					if (!jsonArray3.getString(j).equals("挑情节")) {
						tagList.add(jsonArray3.getString(j));
					}
				}
				tagLists.add(tagList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 设置标签
	private void setupTagGrid(List<String> tagList, GridView gridView) {
		// Each tag becomes a one-key map, because SimpleAdapter binds the "itemText" key to the
		// cell's text view.
		ArrayList<HashMap<String, Object>> tagGridItem = new ArrayList<HashMap<String, Object>>();

		// The grid is capped at 12 cells: 15 tags show the first 12, and 5 tags show all 5.
		int size = 12;
		int len = tagList.size();
		if (len < size) {
			size = len;
		}
		// 最多显示12个tag
		for (int j = 0; j < size; j++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemText", tagList.get(j));
			tagGridItem.add(map);
		}

		LinearLayout layout = null;
		try {
			View view = LayoutInflater.from(this).inflate(
					R.layout.book_store_gridview_item, null);
			layout = (LinearLayout) view.findViewById(R.id.store_layout);
			layout.setBackgroundColor(getResources().getColor(
					R.color.color_white));
		} catch (Exception e) {
			e.printStackTrace();
		}

		SimpleAdapter adapter = new SimpleAdapter(this, tagGridItem,
				R.layout.book_store_gridview_item, new String[] { "itemText" },
				new int[] { R.id.type_text });

		gridView.setAdapter(adapter);
		// The listener reads the tag text back from the clicked map, so the key used here must
		// match the one it reads.
		gridView.setOnItemClickListener(new TagItemClickListener());
	}

	/**
	 * 无线红文或者潜力热文入口，分别为不同的bid.
	 * 
	 * @param boardData
	 * @param type
	 *            1为无线红文,2为潜力热文.
	 */
	private void showBoardThreads(GetBoardListResponseData boardData, int type) {
		// If the fetch returned null, the first call below throws a NullPointerException.
		// showBoardResult catches it, so that container stays empty.
		currentData = boardData;
		// At most seven items are shown: 10 threads give 7, and 3 threads give 3.
		int size = 7;
		if (currentData.getBoard_thread_list().size() > size)
			size = 7;
		else
			size = currentData.getBoard_thread_list().size();
		if (type == 1) {
			novelData = currentData;
			for (int i = 0; i < size; i++) {
				// The position is copied into a final local so the listener opens the same item
				// later. The board data itself is read from the field at click time.
				final int index = i;
				View expandedView = LayoutInflater.from(this).inflate(
						R.layout.book_container_item, null);
				TextView textView = (TextView) expandedView
						.findViewById(R.id.bookcontainer_text);
				textView.setText(novelData.getBoard_thread_list().get(i)
						.getSubject());
				ImageView iv = (ImageView) expandedView
						.findViewById(R.id.bookcontainer_image);
				imageLoader.displayImage(novelData.getBoard_thread_list()
						.get(i).getFirst_pic_url(), iv, displayOptions);
				expandedView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The analytics content is "401007_" followed by the thread id, which
						// tells these taps apart from the qianli ones ("401010_").
						statisticsData.content = "401007_"
								+ novelData.getBoard_thread_list().get(index)
										.getTid();
						LoadData.getInstance().statisticsDate(statisticsData, false);
						Intent intent = new Intent();
						intent.setClass(BookStoreActivity.this,
								NovelDetailPreviewActivity.class);
						intent.putExtra("isFav", true);
						intent.putExtra("isMyFavBookrack", true);
						// tid and fid arrive as strings and are parsed here. A non-numeric value
						// throws inside the click handler.
						intent.putExtra("tid", Long.parseLong(novelData
								.getBoard_thread_list().get(index).getTid()));
						intent.putExtra("fid", Long.parseLong(novelData.getBoard_thread_list()
								.get(index).getFid()));
						intent.putExtra("cname", novelData
								.getBoard_thread_list().get(index)
								.getCity_name());
						startActivity(intent);
					}
				});
				wuxianContainer.addView(expandedView);
			}

		} else {
			qianliData = currentData;
			for (int i = 0; i < size; i++) {
				final int index = i;
				View expandedView = LayoutInflater.from(this).inflate(
						R.layout.book_container_item, null);
				TextView textView = (TextView) expandedView
						.findViewById(R.id.bookcontainer_text);
				textView.setText(qianliData.getBoard_thread_list().get(i)
						.getSubject());
				ImageView iv = (ImageView) expandedView
						.findViewById(R.id.bookcontainer_image);
				imageLoader.displayImage(qianliData.getBoard_thread_list()
						.get(i).getFirst_pic_url(), iv, displayOptions);
				expandedView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						statisticsData.content = "401010_"
								+ qianliData.getBoard_thread_list().get(index)
										.getTid();
						LoadData.getInstance().statisticsDate(statisticsData, false);
						Intent intent = new Intent();
						intent.setClass(BookStoreActivity.this,
								NovelDetailPreviewActivity.class);
						intent.putExtra("isFav", true);
						intent.putExtra("isMyFavBookrack", true);
						intent.putExtra("tid", Long.parseLong(qianliData
								.getBoard_thread_list().get(index).getTid()));
						intent.putExtra("fid", Long.parseLong(qianliData.getBoard_thread_list()
								.get(index).getFid()));
						intent.putExtra("cname", qianliData
								.getBoard_thread_list().get(index)
								.getCity_name());
						startActivity(intent);
					}
				});
				qianliContainer.addView(expandedView);
			}
		}
		// The "more" tile is added only when at least one thread is hidden. With 8 threads, 7
		// items and the tile appear; with exactly 7, no tile appears.
		if (currentData.getBoard_thread_list().size() >= 8) {
			View expandedView = LayoutInflater.from(BookStoreActivity.this)
					.inflate(R.layout.novel_more, null);
			if (type == 1) {// 无限红文
				expandedView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						statisticsData.content = "401009";
						LoadData.getInstance().statisticsDate(statisticsData, false);
						Intent intent = new Intent();
						intent.setClass(BookStoreActivity.this,
								BookListActivity.class);
						intent.putExtra("type", "bookover");
						intent.putExtra("title", "无线红文");
						// This is the same board id that the type 1 task fetched, so the list
						// screen opens the full board.
						intent.putExtra("bid", 49501459238377042L);
						startActivity(intent);
					}
				});
				wuxianContainer.addView(expandedView);
			} else {// 潜力热文
				expandedView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						statisticsData.content = "401012";
						LoadData.getInstance().statisticsDate(statisticsData, false);
						Intent intent = new Intent();
						intent.setClass(BookStoreActivity.this,
								BookListActivity.class);
						intent.putExtra("type", "bookover");
						intent.putExtra("title", "潜力热文");
						intent.putExtra("bid", 73651463123882068L);
						startActivity(intent);
					}
				});
				qianliContainer.addView(expandedView);
			}
		}
	}

	/**
	 * Fetches one board's thread list off the UI thread and hands it to showBoardThreads.
	 * boardType decides which container it fills.
	 */
	private class BoardLoadTask extends
			AsyncTask<String, Void, GetBoardListResponseData> {
		private int boardType = 1;

		public BoardLoadTask(int type) {
			boardType = type;
		}

		@Override
		protected GetBoardListResponseData doInBackground(String... bids) {
			// Runs on a background thread, so the network request does not block the UI.
			return fetchBoardList(bids);
		}

		@Override
		protected void onPostExecute(GetBoardListResponseData result) {
			// Runs on the UI thread, which is required because showBoardThreads inflates views and
			// adds them to the containers.
			showBoardResult(result);
		}

		/**
		 * 需要联网获取数据，所以用到AsyncTask
		 */
		protected GetBoardListResponseData fetchBoardList(String... args) {
			GetBoardListRequestData boardRequest = new GetBoardListRequestData();
			// Only the first bid passed to execute is used.
			boardRequest.setBid(args[0]);
			GetBoardListResponseData boardResponse = (GetBoardListResponseData) new ApiClient(
					BookStoreActivity.this).request(boardRequest);

			// The method returns null when there is no response or the total count is zero, so an
			// empty board shows nothing.
			if (boardResponse != null
					&& boardResponse.getTotal_count() > 0L) {

				return boardResponse;
			}

			return null;
		}

		/**
		 * Any exception, including the one from a null result, is caught and printed so that a
		 * failed board does not crash the screen.
		 */
		protected void showBoardResult(GetBoardListResponseData result) {
			try {
				if (boardType == 1) {
					showBoardThreads(result, 1);
				} else {
					showBoardThreads(result, 2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	class TagItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The item is the map built in setupTagGrid. Its "itemText" value is the tag shown in
			// the cell.
			HashMap<String, Object> item = (HashMap<String, Object>) parent
					.getItemAtPosition(position);
			// Two StatService events are sent with the same id, "APP5_" plus the tag text, and
			// they differ only in their label.
			StatService.onEvent(BookStoreActivity.this,
					"APP5_" + item.get("itemText"), "pass", 1);
			StatService.onEvent(BookStoreActivity.this,
					"APP5_" + item.get("itemText"), "eventLabel", 1);
			// The LoadData event is "600102_" plus the tag text. For example, the tag "a" gives
			// "600102_a".
			statisticsData.content = "600102_" + item.get("itemText");
			LoadData.getInstance().statisticsDate(statisticsData, false);
			Intent i = new Intent(BookStoreActivity.this, BookListActivity.class);
			// The list screen gets type "tag", and the tag text is passed as its title.
			i.putExtra("type", "tag");
			i.putExtra("title", (String) item.get("itemText"));
			startActivity(i);
		}
	}

	/**
	 * Gives one list row per tag group. Each row shows the group's first element as its title and
	 * the rest in a grid.
	 */
	public class BookStoreAdapter extends BaseAdapter {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			List<String> tag = null;

			if (tagLists != null && tagLists.size() > 0) {
				tag = (List<String>) getItem(position);
			}
			ViewHolder holder;

			// Row views are recycled. The holder caches the title and grid lookups, and they are
			// found only when a row is first inflated.
			if (convertView == null) {
				convertView = BookStoreActivity.this.getLayoutInflater()
						.inflate(R.layout.book_store_listview_item, parent,
								false);
				holder = new ViewHolder();
				holder.titleText = (TextView) convertView
						.findViewById(R.id.type);
				holder.tagGrid = (MyGridView) convertView
						.findViewById(R.id.gridview_story);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// First element is the title
			if (tag != null && tag.size() > 0) {
				holder.titleText.setText(tag.get(0));
				List<String> copyAtag = new ArrayList<String>();
				copyAtag.addAll(tag);
				if (copyAtag != null && copyAtag.size() > 0) {
					copyAtag.remove(0);
					setupTagGrid(copyAtag, holder.tagGrid);
				}
			}

			return convertView;
		}

		@Override
		public int getCount() {
			return tagLists.size();
		}

		@Override
		public Object getItem(int position) {
			return tagLists.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids cannot tell rows apart.
			return 0;
		}

		class ViewHolder {
			public TextView titleText;
			public MyGridView tagGrid;
		}

	}

	/**
	 * Must run after initViews, because every layout field used here is set there.
	 */
	private void bindClickListeners() {
		// 返回
		this.backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BookStoreActivity.this.finish();
			}
		});

		// 搜索
		this.searchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "600111";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent(BookStoreActivity.this,
						NovelSearchActivity.class);
				startActivity(intent);

			}
		});

		// 书友悦读层
		this.bookClubLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "600108";
				// This is the only tile that passes true as LoadData's second argument; all others
				// pass false.
				LoadData.getInstance().statisticsDate(statisticsData, true);
				Intent intent = new Intent(BookStoreActivity.this,
						BookListActivity.class);
				intent.putExtra("type", "bookClub");
				intent.putExtra("title", "书友悦读");
				// fid is stored as an int extra, unlike the long "bid" extras on the other tiles.
				intent.putExtra("fid", 69);
				startActivity(intent);

			}
		});

		// 新书速递层
		this.newBookLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401004";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent(BookStoreActivity.this,
						BookListActivity.class);
				intent.putExtra("type", "newBook");
				intent.putExtra("title", "新书速递");
				intent.putExtra("bid", 48781381543646339L);
				startActivity(intent);

			}
		});

		// 小编力荐层
		this.recommendLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401003";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent(BookStoreActivity.this,
						BookListActivity.class);
				intent.putExtra("type", "recommend");
				intent.putExtra("title", "小编力荐");
				intent.putExtra("bid", recommendBid);
				startActivity(intent);

			}
		});

		// 完结爽文层
		this.bookOverLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401002";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent(BookStoreActivity.this,
						BookListActivity.class);
				intent.putExtra("type", "bookover");
				intent.putExtra("title", "完结爽文");
				intent.putExtra("bid", 49121467260274219L);
				startActivity(intent);

			}
		});

		// 粉丝圈层
		this.fansCircleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401005";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent();
				try {
					intent.putExtra("fromAddress", "粉丝圈");
					intent.putExtra("bid", 48301459335300283L);

				} catch (Exception e) {

				}
				intent.setClass(BookStoreActivity.this,
						InterestGroupThreadListActivity.class);
				// The group screen is started for a result with request code 1.
				startActivityForResult(intent, 1);

			}
		});

		// Opens the same list as the "more" tile that showBoardThreads adds for board type 1, but
		// logs "401008" instead of "401009".
		this.moreWuxianLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401008";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent();
				intent.setClass(BookStoreActivity.this, BookListActivity.class);
				intent.putExtra("type", "bookover");
				intent.putExtra("title", "无线红文");
				intent.putExtra("bid", 49501459238377042L);
				startActivity(intent);
			}

		});

		// This mirrors the wuxian "more" button for board type 2. It logs "401011", while the tile
		// added in showBoardThreads logs "401012".
		this.moreQianliLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statisticsData.content = "401011";
				LoadData.getInstance().statisticsDate(statisticsData, false);
				Intent intent = new Intent();
				intent.setClass(BookStoreActivity.this, BookListActivity.class);
				intent.putExtra("type", "bookover");
				intent.putExtra("title", "潜力热文");
				intent.putExtra("bid", 73651463123882068L);
				startActivity(intent);
			}

		});

	}
}
