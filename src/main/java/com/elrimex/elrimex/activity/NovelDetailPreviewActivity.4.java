package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.EmojiAdapter;
import com.elrimex.elrimex.adapter.FacePage;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.VideoChromeClient;
import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NovelDetailPreviewActivity extends BaseFragmentActivity{
	
	final int contentType;
    private float touchDownY;
	public static List<GetNovelContentListResponseData.NovelContent> novelContents = null;//小说内容
	private ViewPager facePager;// 表情页
	private FrameLayout bottomFrameLayout;// 表情布局容器
	private LinearLayout dotContainer; // 表情下滑动点容器
	private ImageView[] dotViews;// 表情页滑动点
	private List<String> faceCodes;// 所有表情code
	private EditText commentEdit; // 发帖的时候输入框
	private int currentPage;// 当前二级界面表情页
	private ImageView actionImage; // 底部表情,图片
	private PostDraftDao postDraftDao;
	private TextView headerText, imageCountText;// 图片数量
	private String storageState; // 获取sd卡的相关数据
	// 获取图片选择
	private GridView imageGrid; // 回复图片
	private List<String> imagePaths;
	private List<Bitmap> imageBitmaps;
	private int screenWidth;
	private int pageIndexB; // 屏幕高度
	private ContentAdapter imageAdapter;
	private RelativeLayout bottomBar2;
	private LinearLayout bottomBar3; // 菜单
	private Button actionButton;
	private WebView contentWebView;
	private VideoChromeClient chromeClient;
	public GestureDetector gestureDetector;
	private int favFlag, favState;
	private String cityName, coverUrl, author;
	private long authorId, forumId, threadId, anchorPid, lastFloor;
	private boolean anchorFlag;
	private long minReadTime, readElapsed; // 最小阅读时长, 已阅读时长
	private long loadStartTime;
	private boolean pageMode;
	private boolean countInitialized; // 是否已经修正了书架计数
	private boolean menuShown;
	private boolean hidePageBtn;
	private boolean dragConsumed;
	private boolean reachedBottom;
	boolean isLoadingMore; // 最后一次滑动是否向上
	int lastTouchY;

	class UploadItem {
		private boolean uploaded;
		private File file;
		private String path;

		public boolean getLoaded() {
			return uploaded;
		}

		public void setUploaded(boolean loaded) {
			this.uploaded = loaded;
		}

		public File getFile() {
			return file;
		}

		public void setFile(File file) {
			this.file = file;
		}

		public String getPath2() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

	}

	class ShareImageAdapter extends BaseAdapter {
		List<ShareItem> data;

		public ShareImageAdapter(List<ShareItem> shareitem) {
			data = shareitem;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			// Rows are reused when possible, so only the background icon is reset per position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.share_img, null);
			}
			ImageView ph = (ImageView) convertView
					.findViewById(R.id.shareImage);
			ShareItem item = data.get(position);
			ph.setBackgroundResource(item.getIconResId());
			return convertView;
		}
	}
	
	/**
	 * Resets the reply composer after sending: it drops chosen images, clears lastFloor, hides the
	 * emoji panel and image count, and hides the keyboard.
	 */
	public void finishSendSet() {
		imagePaths.clear();
		imageBitmaps.clear();
		imageAdapter.notifyDataSetChanged();
		lastFloor = 0;
		this.bottomFrameLayout.setVisibility(View.GONE);
		this.imageCountText.setVisibility(View.GONE);
		this.commentEdit.setText("");
		this.commentEdit.clearFocus();
		this.commentEdit.setHint(R.string.threaddetail_hint);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0); // 隐藏输入法
	}
	
	/**
	 * Finds this user's shelf row for the thread and returns the object the caller should save.
	 * Only the first matching row is kept and any later duplicates are deleted. Returns null if
	 * the first query throws, and insertMyFavBookrackNovel skips null.
	 */
	public MyFavBookrackNovel getInsertNovel(long tid, long pid, long authorId,
			long forumId, String cityname, String cover_url, String subject,
			String authorname, int page) {
		MyFavBookrackNovel myFavBookrackNovel = null; // 要插入,修改数据库中的这条数据
		MyFavBookrackNovelDao myBookRackDao;
		try {
			myBookRackDao = new MyFavBookrackNovelDao(this.getHelper());
			List<MyFavBookrackNovel> myFavBookrackNovels = new ArrayList<MyFavBookrackNovel>();
			Map<String, Object> fieldsValues = new HashMap<String, Object>();
			fieldsValues.put("tid", String.valueOf(tid));
			fieldsValues.put("uid", AppGlobals.mAppContent.getUserId());
			myFavBookrackNovels = myBookRackDao.queryForFieldValues(fieldsValues);
			myFavBookrackNovel = new MyFavBookrackNovel();
			if (myFavBookrackNovels.size() > 0) { // 该小说已收藏
				for (int i = 0; i < myFavBookrackNovels.size(); ++i) {
					if (i == 0) {
						myFavBookrackNovel = myFavBookrackNovels.get(i);
						// A row with a non-zero pid keeps its data and only gets the new page. Its
						// count moves to one above the current maximum (max 7 gives 8) just once
						// per activity, guarded by countInitialized, so paging doesn't keep
						// bumping it.
						if ((myFavBookrackNovels.get(i)).getPid() != 0) {
							if (!countInitialized) { // 计数只修正一次
								countInitialized = true;
								myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
							}
							myFavBookrackNovel.setPage(page);
							AppGlobals.mAppContent.setBookrackChanged(true);
						} else {
							myBookRackDao.delete(myFavBookrackNovels.get(i));
							myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
							AppGlobals.mAppContent.setBookrackChanged(true);
							myFavBookrackNovel.setPid(pid);
							myFavBookrackNovel.setAuthor_name(authorname);
							myFavBookrackNovel.setAuthor_id(authorId);
							myFavBookrackNovel.setCityname(cityname);
							// An empty cover URL leaves the stored cover untouched instead of
							// blanking it.
							if (!"".equals(cover_url)) {
								myFavBookrackNovel.setCover_url(cover_url);
							}
							myFavBookrackNovel.setFid(forumId);
							myFavBookrackNovel.setSubject(subject);
							myFavBookrackNovel.setUid(AppGlobals.mAppContent.getUserId());
							myFavBookrackNovel.setTid(String.valueOf(tid));
							myFavBookrackNovel.setPage(page);
						}
					} else {
						myBookRackDao.delete(myFavBookrackNovels.get(i));
					}
				}
			} else { // 插入新记录
				myFavBookrackNovel.setCount(myBookRackDao.countMax() + 1);
				AppGlobals.mAppContent.setBookrackChanged(true);
				myFavBookrackNovel.setPid(pid);
				myFavBookrackNovel.setAuthor_name(authorname);
				myFavBookrackNovel.setAuthor_id(authorId);
				myFavBookrackNovel.setCityname(cityname);
				if (!"".equals(cover_url)) {
					myFavBookrackNovel.setCover_url(cover_url);
				}
				myFavBookrackNovel.setFid(forumId);
				myFavBookrackNovel.setSubject(subject);
				myFavBookrackNovel.setUid(AppGlobals.mAppContent.getUserId());
				myFavBookrackNovel.setTid(String.valueOf(tid));
				myFavBookrackNovel.setPage(page);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return myFavBookrackNovel;

	}

	public void insertMyFavBookrackNovel(MyFavBookrackNovel myFavBookrackNovel) {
		if (null != myFavBookrackNovel) {
			try {
				MyFavBookrackNovelDao myFavBookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
				myFavBookrackNovelDao.createOrUpdate(myFavBookrackNovel);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void delMyFavBookrackDB(long delTid) {
		try {
			MyFavBookrackNovelDao myFavBookrackNovel = new MyFavBookrackNovelDao(this.getHelper());
			myFavBookrackNovel.delete(delTid, AppGlobals.mAppContent.getUserId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private boolean isWifi() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		android.net.NetworkInfo.State wifiState = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		// A Wi-Fi connection that is still connecting already counts as Wi-Fi.
		if (wifiState.equals(NetworkInfo.State.CONNECTED)
				|| wifiState.equals(NetworkInfo.State.CONNECTING)) {
			return true;
		} else {
			return false;
		}

	}

	private void setMetrics() {
		DisplayMetrics metrices = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrices);
		screenWidth = metrices.widthPixels;
		// Holds the screen height in pixels, and showPageBtn compares content height against it.
		pageIndexB = metrices.heightPixels;
	}

	@Override
	public void onBackPressed() {
		// If the chrome client reports it handled back, onBack() is skipped.
		if (!chromeClient.handleBackPressed()) {
			onBack();
		}
	}

	private void initGesture(WebView wv) {
		gestureDetector = new GestureDetector(this,
				new GestureDetector.OnGestureListener() {

					public boolean onDown(MotionEvent e) {
						touchDownY = e.getY();
						return false;
					}

					public void onLongPress(MotionEvent e) {
					}

					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// 滑动时收起菜单
						if (bottomBar3.getVisibility() == View.VISIBLE && (e1 != null && e2 != null) && Math.abs(touchDownY - e2.getY()) > 10) {
							bottomBar3.setVisibility(View.GONE);
							menuShown = false;
						}
						return false;
					}

					public void onShowPress(MotionEvent e) {
					}

					public boolean onSingleTapUp(MotionEvent e) {
						return false;
					}

					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						if (e1 == null || e2 == null) {
							return false;
						}
						float fling_deltaX = e2.getX() - e1.getX();
						float fling_deltaY = e2.getY() - e1.getY();
						// 快速向右横滑时返回
						if (Math.abs(velocityX) > 1000
								&& Math.abs(fling_deltaY) < 70
								&& fling_deltaX > 75) {
							onBack();
						}
						return false;
					}
				});

		contentWebView.setOnTouchListener(new View.OnTouchListener() {
			private int lastScrollY = 0;
			// The message code only tags these scroll polls in touchHandler.
			private int scrollMessage = -191188;
			
			// 每5ms检查一次滚动是否停止
			@SuppressLint("HandlerLeak")
			Handler touchHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View webview = (View) msg.obj;
					if (msg.what == scrollMessage) {
						if (lastScrollY == webview.getScrollY()) {
							checkBottom(webview);
						} else {
							touchHandler.sendMessageDelayed(touchHandler
									.obtainMessage(scrollMessage, webview), 5);
							lastScrollY = webview.getScrollY();
						}
					}
				}
			};

			private void checkBottom(Object view) {
				isToBottom();
			}

			// A finger moving up (raw Y falling) sets isLoadingMore. lastTouchY of 0 means no
			// earlier sample, so the first move only seeds it and counts as not upward.
			public boolean onTouch(View v, MotionEvent event) {
				boolean tmp = false;
				int curYValue = (int) event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (lastTouchY == 0) {
						curYValue = (int) event.getRawY();
						lastTouchY = curYValue;
					}
					if (curYValue - lastTouchY < 0)
						isLoadingMore = true;
					else
						isLoadingMore = false;
					lastTouchY = curYValue;
					break;
				case MotionEvent.ACTION_UP:
					lastTouchY = 0;
					// The page can keep scrolling after the finger lifts, so if it isn't at the
					// bottom yet, polling continues every 5 ms until scrollY stops changing, then
					// the bottom is checked again.
					if (isLoadingMore) {
						if (!isToBottom()) {
							touchHandler.sendMessageDelayed(touchHandler
									.obtainMessage(scrollMessage, v), 5);
						}
					}
					// Returning here keeps this ACTION_UP away from gestureDetector.
					if (dragConsumed) {
						dragConsumed = false;
						return true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					lastTouchY = 0;
					break;
				default:
					break;
				}
				tmp = gestureDetector.onTouchEvent(event);
				return tmp;
			}

		});
	}

	/* 内容是否已滚动到底部 */
	public boolean isToBottom() {
		try {
			// Scaled content height minus the visible bottom edge, with 0.5 px tolerance. Example:
			// content 2000 at scale 1.5 is 3000 px; view height 1200 plus scrollY 1800 gives 0, so
			// this is the bottom.
			if (contentWebView.getContentHeight()*contentWebView.getScale() - (contentWebView.getHeight() + contentWebView.getScrollY())<=0.5) {
				// reachedBottom is latched only outside page mode, and nothing in this class
				// clears it.
				if (!pageMode && !reachedBottom) {
					reachedBottom = true;
				}
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private void showPageBtn() {
		float contentFullHeight = contentWebView.getContentHeight()*contentWebView.getScale();
		float contentScrolled = contentWebView.getHeight() + contentWebView.getScrollY();
		if (pageMode) {
			// In page mode the button shows while more than 100 px remain below and the content is
			// taller than the screen height in pageIndexB, or when hidePageBtn forces it. Example:
			// 3000 px content on a 1920 px screen with 1500 px scrolled into view shows it.
			if (!(contentFullHeight - contentScrolled <= 100) && !(contentFullHeight <= pageIndexB) || hidePageBtn) {
				if (actionButton.getVisibility() == View.GONE) {
					actionButton.setVisibility(View.VISIBLE);
				}
			} else {
				if (actionButton.getVisibility() == View.VISIBLE) {
					actionButton.setVisibility(View.GONE);
				}
				if (bottomBar2.getVisibility() == View.VISIBLE) {
					bottomBar2.setVisibility(View.GONE);
				}
			}
			// A visible bottomBar2 ends the forced showing.
			if (bottomBar2.getVisibility() == View.VISIBLE) {
				hidePageBtn = false;
			}
		} else {
			if (actionButton.getVisibility() == View.GONE) {
				actionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Keeps one flag 3 draft per thread. The first match is reused, extra matches are deleted, and
	 * lastFloor is stored as its pid with the current time.
	 */
	private void insertOrupdateDB(long lastFloor) {
		try {
			HashMap<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("Tid", String.valueOf(threadId));// 获取当前回复帖子的Tid
			queryMap.put("Flag", 3);
			PostDraft myPostDraft = new PostDraft();
			if (postDraftDao.queryForFieldValues(queryMap) != null && postDraftDao.queryForFieldValues(queryMap).size() > 0) {
				for (int i = 0; i < postDraftDao.queryForFieldValues(queryMap).size(); i++) {
					if (i == 0)
						myPostDraft = postDraftDao.queryForFieldValues(
								queryMap).get(0);
					else {
						postDraftDao.delete(postDraftDao.queryForFieldValues(queryMap).get(i));
					}
				}
			}
			myPostDraft.setTid(String.valueOf(threadId));
			myPostDraft.setPid(String.valueOf(lastFloor));
			myPostDraft.setFlag(3);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			String time = sdf.format(new Date());
			myPostDraft.setTime(time);
			postDraftDao.createOrUpdate(myPostDraft);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	private void deleteDB(String tid) {
		try {
			postDraftDao.delete(3, tid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decides what happens to the thread's flag 3 drafts on leaving. Every path ends in finish(),
	 * but with the dialog, finish() waits for a button.
	 */
	private void favNovelThreads() {
		if (favFlag == 1) {
			List<PostDraft> PostDraftList = new ArrayList<PostDraft>();
			try {
				PostDraftList = postDraftDao.queryList_nofasong(3);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// At most the first three unsent drafts are handled. Each with a non-empty pid is
			// added to the shelf and the others are deleted. Long.parseLong throws if tid or pid
			// is not numeric.
			if (PostDraftList.size() > 0) {
				int itemSize = 0;
				if (PostDraftList.size() < 3) {
					itemSize = PostDraftList.size();
				} else {
					itemSize = 3;
				}
				for (int i = 0; i < itemSize; i++) {
					if (PostDraftList.get(i).getPid() != null
							&& !("".endsWith(PostDraftList.get(i).getPid()))) {
						AddBookrackTask addBookrackThread = new AddBookrackTask(
								Long.parseLong(PostDraftList.get(i).getTid()),
								Long.parseLong(PostDraftList.get(i).getPid()),
								authorId, forumId, cityName, author, coverUrl);
						addBookrackThread.execute();
					} else {
						deleteDB(PostDraftList.get(i).getTid());
					}
				}
			}
			finish();
		} else if (favFlag == 0 && favState != 1) {
			readElapsed = System.currentTimeMillis() - loadStartTime;
			// The save prompt needs a recorded load start, reading longer than minReadTime, and
			// anchorFlag.
			if (loadStartTime != 0 && readElapsed > minReadTime && anchorFlag) {
				new AlertDialog.Builder(NovelDetailPreviewActivity.this)
						.setTitle("加入收藏").setMessage("收藏后可以自动记录帖子阅读进度哦")
						.setPositiveButton(R.string.dialog_confirm,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										long tid = threadId;
										long pid = anchorPid;
										AddBookrackTask addBookrackThread = new AddBookrackTask(tid, pid, authorId,
												 forumId, cityName, author, coverUrl);
										addBookrackThread.execute();
										finish();
									}
								})
						.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										deleteDB(String.valueOf(threadId));
										finish();
									}
								}).show();
			} else {
				deleteDB(String.valueOf(threadId));
				finish();
			}
		} else {
			deleteDB(String.valueOf(threadId));
			finish();
		}
	}

	private boolean getOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo network = null;
		boolean onLine = false;
		if (cm != null) {
			network = cm.getActiveNetworkInfo();
		}
		// Online means an active network that reports itself available. No connectivity service
		// means offline.
		if (network != null && network.isAvailable()) {
			onLine = true;
		}
		return onLine;
	}

	@Override
	protected void onDestroy() {
		// The static list is cleared so content doesn't outlive this screen.
		novelContents = null;
		if(contentWebView != null) {
			// The WebView is detached from its parent before destroy(), since a destroyed WebView
			// must not stay in the view hierarchy.
			ViewGroup parent = (ViewGroup) contentWebView.getParent();
			if (parent != null) {
				parent.removeView(contentWebView);
			}
			contentWebView.removeAllViews();
			contentWebView.clearCache(true);
			contentWebView.clearHistory();
			contentWebView.destroy();
		}
		super.onDestroy();
	}

	public void initFooterSendView() {
		// 表情栏
		Set<String> set_txt = EmojiAdapter.getFaceMap().keySet();
		faceCodes = new ArrayList<String>();
		faceCodes.addAll(set_txt);
		storageState = Environment.getExternalStorageState();// 获取是否存在sd卡
		this.initFacePage();
		this.initImgsGridView();
	}

	private void initImgsGridView() {
		imageAdapter = new ContentAdapter(this);
		this.imageGrid.setAdapter(imageAdapter);
	}

	/*
	 * 表情选择面板上的gridview
	 */
	private void initFacePage() {
		List<View> pagerData = new ArrayList<View>();
		// The emoji panel always has exactly two pages and two dots.
		for (int i = 0; i < 2; i++) {
			dotViews = new ImageView[2]; // 根据页数创建点的数量
		}
		for (int i = 0; i < 2; i++) {// 循环插入点，第一个点为选中状态
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtil.dip2px(this, 7.0F),
					DensityUtil.dip2px(this, 7.0F));
			params.setMargins(DensityUtil.dip2px(this, 5.0F), 0,
					DensityUtil.dip2px(this, 5.0F), 0);
			imageView.setLayoutParams(params);
			dotViews[i] = imageView;
			// The first dot starts selected to match page 0.
			if (i == 0) {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
			} else {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
			}
			// 向点布局插入点
			dotContainer.addView(dotViews[i]);
			GridView gridView = getGridView(i);
			pagerData.add(gridView);
		}
		FacePage pageAdapter = new FacePage(pagerData, this.facePager);// 创建适配器
		this.facePager.setAdapter(pageAdapter);
		// Restores the last emoji page viewed, kept in currentPage.
		this.facePager.setCurrentItem(currentPage);
		pageAdapter.notifyDataSetChanged();
		this.facePager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					public void onPageScrollStateChanged(int arg0) {
					}

					// Marks the selected page's dot and greys the others. currentPage is saved so
					// the panel reopens on the same page.
					public void onPageSelected(int position) {
						currentPage = position;
						for (int i = 0; i < dotViews.length; i++) {
							dotViews[position]
									.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
							if (position != i) {
								dotViews[i]
										.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
							}
						}
					}
				});
	}
}
