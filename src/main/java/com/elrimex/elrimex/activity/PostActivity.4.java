package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.task.GetForumBoardByPublishCategoryTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.NoScrollViewPager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PostActivity extends BaseFragmentActivity {
	private String CloseVideo;
	private MyInputMethodRelativeLayout activity_post;
	private ImageView at;
	private int categoryId;
	private ImageView cost;
	private RelativeLayout cost_layout;
	private TextView editTitle;
	private ImageView faceDelete;
	private ImageView faceEmoji;
	private RelativeLayout faceLyt;
	private ImageView faceNew;
	private NoScrollViewPager faceViewPager;
	private String firstCityName;
	private boolean fromSecondLou;
	private GetForumBoardByPublishCategoryTask getForumBoardByPublishCategoryTask;
	private TextView indicator1;
	private TextView indicator2;
	private TextView indicator3;
	private boolean isEdit;
	private LinearLayoutManager linearLayoutManager;
	private SimpleItemAdapter mAdapter;
	private RecyclerView mRecyclerView;
	private ThreadEditDraftDao mThreadEditDraftDao;
	private WebView mWebView;
	private TextView more;
	private RelativeLayout pic_layout;
	private TextView post;
	private ImageView postFace;
	private ImageView postPhoto;
	private ImageView postPic;
	private ImageView post_more;
	private View postto;
	private ImageView quit;
	private RelativeLayout record_layout;
	private RelativeLayout rl_editTopic;
	private String sId;
	private int stageId;
	private int[] stageIds;
	private String[] stageNames;
	private ImageView topic;
	private long draftId;
	private boolean isEditThread;
	private boolean isFirst;
	private long mFid;
	private boolean isGroupThread;
	private long mBid;
	private int picNum;
	private String title;
	private int publishType;
	private String subject;
	private String imgs;
	private int boardType;
	private String localName;
	private boolean isDiary;
	private String mDiaryCostJSONStr;
	private String videoFile;
	private List<String> topicList;
	private String draftVersion;
	private String toAtCityName;
	private final ArrayList<Tags> leftList;

	/**
	 * Saves the current post as a draft. subject and title must be non-null, since both are
	 * trimmed on every call.
	 */
	private void doSave(int type) {
		// The board choice is stored before the emptiness check, so it is kept even when nothing
		// else is saved.
		if ((publishType == 2 || publishType == 5) && type == 1 && !isDiary) {
			putBand(localName, isGroupThread, mFid, mBid, boardType);
		}
		// nothing worth saving
		if (picNum == 0 && "".equals(subject.trim()) && "".equals(title.trim())
				&& !CommonUtil.isNotEmpty(mDiaryCostJSONStr) && TextUtils.isEmpty(videoFile)) {
			return;
		}
		// Editing a published thread always updates the draft row at draftId.
		if (isEditThread) {
			saveEditData(true, draftId);
			return;
		}
		// An existing draft is updated in place; clearing isFirst keeps a later save from
		// inserting a second row.
		if (isEdit && draftId != 0L) {
			saveEditData(true, draftId);
			isFirst = false;
			return;
		}
		if (isFirst) {
			// The first save of a new draft inserts a row, then reads its id back so later saves
			// update that row instead of inserting again.
			saveEditData(false, 0L);
			getDraftId();
			isFirst = false;
			return;
		}
		saveEditData(true, draftId);
	}

	public static String getImgs(PostActivity activity) {
		return activity.imgs;
	}

	public static String getPostTitle(PostActivity activity) {
		return activity.title;
	}

	public static void setStageId(PostActivity activity, int stageId) {
		activity.stageId = stageId;
	}

	public static TextView getIndicator1(PostActivity activity) {
		return activity.indicator1;
	}

	public static String getToAtCityName(PostActivity activity) {
		return activity.toAtCityName;
	}

	public static void setStageIds(PostActivity activity, int[] stageIds) {
		activity.stageIds = stageIds;
	}

	public static TextView getIndicator2(PostActivity activity) {
		return activity.indicator2;
	}

	public static List getTopicList(PostActivity activity) {
		return activity.topicList;
	}

	public static void setStageNames(PostActivity activity, String[] stageNames) {
		activity.stageNames = stageNames;
	}

	private void findViewsById() {
		activity_post = (MyInputMethodRelativeLayout) findViewById(R.id.activity_post);
		quit = (ImageView) findViewById(R.id.quit);
		post = (TextView) findViewById(R.id.post);
		editTitle = (TextView) findViewById(R.id.editTitle);
		mWebView = (WebView) findViewById(R.id.post_web);
		postto = (View) findViewById(R.id.postto);
		mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mAdapter = new SimpleItemAdapter(this, R.layout.postto_item, leftList) {

			@Override
			protected void convert(RecyclerView.ViewHolder holder, Tags pto, int position) {
			}
		};
		mRecyclerView.setAdapter(mAdapter);
		topic = (ImageView) findViewById(R.id.topic);
		at = (ImageView) findViewById(R.id.at);
		postFace = (ImageView) findViewById(R.id.postFace);
		pic_layout = (RelativeLayout) findViewById(R.id.pic_layout);
		record_layout = (RelativeLayout) findViewById(R.id.record_layout);
		// The record entry is hidden only when CloseVideo is exactly "true".
		if ("true".equals(CloseVideo)) {
			record_layout.setVisibility(View.GONE);
		}
		rl_editTopic = (RelativeLayout) findViewById(R.id.rl_editTopic);
		postPic = (ImageView) findViewById(R.id.postPic);
		postPhoto = (ImageView) findViewById(R.id.postPhoto);
		cost_layout = (RelativeLayout) findViewById(R.id.cost_layout);
		cost = (ImageView) findViewById(R.id.cost);
		cost.setEnabled(false);
		faceLyt = (RelativeLayout) findViewById(R.id.faceLayout);
		faceViewPager = (NoScrollViewPager) findViewById(R.id.faceViewPager);
		faceEmoji = (ImageView) findViewById(R.id.faceEmoji);
		faceNew = (ImageView) findViewById(R.id.faceNew);
		faceDelete = (ImageView) findViewById(R.id.faceDelete);
		indicator1 = (TextView) findViewById(R.id.indicator1);
		indicator2 = (TextView) findViewById(R.id.indicator2);
		indicator3 = (TextView) findViewById(R.id.indicator3);
		more = (TextView) findViewById(R.id.more);
		post_more = (ImageView) findViewById(R.id.post_more);
	}

	// swallows move events so the view cannot be scrolled
	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener forbidenScroll(){
		// Returns true only for ACTION_MOVE, so taps and other events still reach the view.
		return (v, event) -> (event.getAction()== MotionEvent.ACTION_MOVE);
	}

	private String encodeBase64File(byte[] content) throws Exception {
		// Flag 0 is Base64.DEFAULT, which wraps output lines at 76 characters.
		return Base64.encodeToString(content, 0);
	}

	// Reads up to blockSize bytes at offset; null at end of file or on error.
	public static byte[] getBlock(long offset, File file, int blockSize) {
		// With a 10-byte file, offset 8 and blockSize 4 give a 2-byte array, and offset 10 or more
		// gives null. blockSize 0 returns an empty array; a negative offset makes seek throw and
		// yields null.
		byte[] result = new byte[blockSize];
		RandomAccessFile accessFile = null;
		try {
			// The file is opened and closed on every call, so no handle outlives it.
			accessFile = new RandomAccessFile(file, "r");
			accessFile.seek(offset);
			int readSize = accessFile.read(result);
			if (readSize == -1) {
				return null;
			} else if (readSize == blockSize) {
				return result;
			} else {
				byte[] tmpByte = new byte[readSize];
				System.arraycopy(result, 0, tmpByte, 0, readSize);
				return tmpByte;
			}
		} catch (IOException e) {
			LoggerUtil.error(e);
		} finally {
			if (accessFile != null) {
				try {
					accessFile.close();
				} catch (IOException e1) {
					LoggerUtil.error(e1);
				}
			}
		}
		return null;
	}

	private String getDelay() {
		String delayTime = "";
		try {
			Process process = Runtime.getRuntime().exec(
					"/system/bin/ping -c 1 www.board.example");
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			String str = null;
			while ((str = reader.readLine()) != null) {
				if (str.contains("avg")) {
					// Parses the ping summary, e.g. "rtt min/avg/max/mdev = 12.345/15.678/20.1/2.0
					// ms": the first slash at or after index 20 follows the minimum, so the text
					// up to the next dot is "15", the whole milliseconds of the average.
					int i = str.indexOf("/", 20);
					int j = str.indexOf(".", i);
					delayTime = str.substring(i + 1, j);
					return delayTime;
				}
			}
		} catch (Exception ex) {
			LoggerUtil.error(ex);
		}
		// Also reached when no "avg" line appears or parsing throws, so callers get "" for any
		// failure.
		return "";
	}

	private void getDraftId() {
		ThreadEditDraftDao dao = getEditDao();
		if (dao != null) {
			try {
				List<ThreadEditDraftData> data = dao
						.queryAllByUid(LoginUser.getUserId());
				if (data != null && data.size() > 0) {
					// Takes the first row returned for the current user as the draft id.
					draftId = data.get(0).getId();
				}
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		}
	}

	private void getDraftVersion() {
		// The version is looked up only in thread-edit mode.
		if (isEditThread) {
			ThreadEditDraftDao dao = getEditDao();
			if (dao != null) {
				try {
					ThreadEditDraftData data = dao.queryItemById(draftId);
					// Without a matching row, or on a database error, draftVersion keeps its
					// previous value.
					if (data != null) {
						draftVersion = data.getDraftVersion();
					}
				} catch (SQLException e) {
					LoggerUtil.error(e);
				}
			}
		}
	}

	private ThreadEditDraftDao getEditDao() {
		// Created lazily. It stays null if construction fails and the next call tries again, so
		// callers must check for null.
		if (mThreadEditDraftDao == null) {
			try {
				mThreadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		}
		return mThreadEditDraftDao;
	}

	private void getFavBoardForum() {
		if (isEditThread) {
			// In thread-edit mode the intent extras are not read; a non-empty sId alone decides
			// whether the board list is shown.
			fromSecondLou = !TextUtils.isEmpty(sId);
		} else {
			fromSecondLou = getIntent().getBooleanExtra("fromSecondLou", false);
			categoryId = getIntent().getIntExtra("mCategoryId", 0);
			// A missing or empty extra leaves the previous firstCityName in place.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("firstCityName"))) {
				firstCityName = getIntent().getStringExtra("firstCityName");
			}
			sId = getIntent().getStringExtra("sId");
		}

		if (!fromSecondLou) {
			return;
		}
		mRecyclerView.setVisibility(View.VISIBLE);
		more.setVisibility(View.GONE);
		post_more.setVisibility(View.GONE);
		// Cleared before loading; with categoryId 0 the adapter is only refreshed and shows an
		// empty list.
		leftList.clear();
		if (fromSecondLou && categoryId != 0) {
			ArrayList<Tags> list = new ArrayList<>();
			// Requests page 1 with 20 entries; the result goes to onFavBoardForumLoaded together
			// with a fresh list.
			getForumBoardByPublishCategoryTask = new GetForumBoardByPublishCategoryTask(
					firstCityName, 1, 20, categoryId, a1 -> onFavBoardForumLoaded(list, a1));
			getForumBoardByPublishCategoryTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	private void getForumBoardByPublishCategory(int position) {
		// A request still running is cancelled so its result does not arrive after the newer
		// one's.
		if (getForumBoardByPublishCategoryTask != null && getForumBoardByPublishCategoryTask.getStatus() == AsyncTask.Status.RUNNING) {
			getForumBoardByPublishCategoryTask.cancel(true);
		}
		getForumBoardByPublishCategoryTask = new GetForumBoardByPublishCategoryTask(
				firstCityName, 1, 10, categoryId, a1 -> onForumBoardByPublishCategoryLoaded(position, a1));
		getForumBoardByPublishCategoryTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

}
