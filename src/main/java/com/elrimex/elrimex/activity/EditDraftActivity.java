/*
 * Shows the logged-in user's locally saved post drafts in a swipe-to-delete list, and opens the
 * matching editor when a row is tapped. GetAllDataTask loads drafts through getAllData off the
 * main thread and hands them to setData. setData refills mDataList, which DraftAdapter reads
 * directly. The delete menu and both EventBus handlers also change mDataList on the main thread
 * and then refresh the adapter. EventBus registration happens in onCreate and is undone in
 * onDestroy, so events only arrive while the screen exists.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.TopicPostData;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenu;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuCreator;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuItem;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuListView;

import java.io.File;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditDraftActivity extends BaseFragmentActivity {

	private SwipeMenuListView mListView;// 新型listview带滑动
	/**
	 * The one list every part of the screen uses; it is cleared and refilled in place, and the
	 * adapter reads this field directly rather than a copy.
	 */
	private List<ThreadEditDraftData> mDataList = new ArrayList<ThreadEditDraftData>();
	private DraftAdapter mDraftAdapter;// 适配器
	private ProgressBar progressBar;// 进度条
	private View emptyView;// 空页面
	private ThreadEditDraftDao mThreadEditDraftDao;
	/**
	 * Id of the draft most recently opened for editing; it stays -1 until a row is tapped, then is
	 * sent to the editor as the "draftId" extra.
	 */
	private long mDraftId = -1;
	private TitleBar titleBar;
	/**
	 * Cached so that getFooterView inflates the footer at most once.
	 */
	private View footerView;

	// 绑定view
	private void findviews() {
		WindowUtil.setStatusBarFontDark(this, true);
		View vTopBlank = findViewById(R.id.v_top_blank);

		// The blank view at the top is sized to the status bar height so the title bar sits below
		// the status bar, whose icons were made dark just above.
		ViewGroup.LayoutParams params = vTopBlank.getLayoutParams();
		params.height = DensityUtil.getStatusBarHeight();
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		mListView = (SwipeMenuListView) findViewById(R.id.edit_list);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyView = findViewById(R.id.emptyView);
	}

	// 设置没有内容显示
	private void setNoContentView() {
		mListView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	// 显示
	private void setData(List<ThreadEditDraftData> resultList) {
		mDataList.clear();
		mDataList.addAll(resultList);
		// The adapter and footer are created on the first load that reaches here; later loads only
		// notify, so the footer is added once.
		if (mDraftAdapter == null) {
			mDraftAdapter = new DraftAdapter();
			mListView.setAdapter(mDraftAdapter);
			mListView.addFooterView(getFooterView());
		} else {
			mDraftAdapter.notifyDataSetChanged();
		}

		mListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Lazily builds the DAO on first use. If construction throws SQLException, the field stays
	 * null and null is returned, so every caller checks for null.
	 */
	private ThreadEditDraftDao getEditDao() {
		if (mThreadEditDraftDao == null)
			try {
				mThreadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		return mThreadEditDraftDao;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 获得全部数据
	private List<ThreadEditDraftData> getAllData() {
		// Stays null when the DAO is unavailable or the query fails; callers treat null the same
		// as an empty list.
		List<ThreadEditDraftData> resultList = null;
		ThreadEditDraftDao dao = getEditDao();
		if (dao != null)
			try {
				resultList = dao.queryAllByUid(LoginUser.getUserId());
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		return resultList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_draft_layout);
		EventBus.getDefault().register(this);
		findviews();
		titleBar.setTitleText("手机草稿箱");

		mListView.setMenuCreator(new BbsSwipeMenuCreator());
		// BbsSwipeMenuCreator adds exactly one item, so index 0 is always the delete action.
		mListView.setOnMenuItemClickListener((position, menu, index) -> {
			switch (index) {
				case 0:
					setStatistics("800304");
					deleteData(position);
					// Deleting the last draft switches the screen to the empty view.
					if (mDataList.size() == 0) {
						mListView.setVisibility(View.GONE);
						setNoContentView();
					}
					break;
			}
			return false;
		});
		setListener();

		// 获取所有数据
		new GetAllDataTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}

	private void setListener() {
		// 点击左边按钮返回
		titleBar.setOnBackClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				finish();
			}
		}, "返回");
	}

	@Override
	public void onDestroy() {
		// Balances the register call in onCreate so the finished activity no longer receives
		// events.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		if (messageEvent != null) {
			// Reloads all drafts, then hides the one whose id came in the event extra. For
			// example, extra 7 drops draft 7 from the list even if it is still stored. The extra
			// must be a non-null Long for the cast to unbox.
			if ("sendPostHideDraft".equals(messageEvent.getMessage())) {

				long draftId = (long) messageEvent.getExtra();
				List<ThreadEditDraftData> resultList = getAllData();
				mDataList.clear();
				if (resultList != null && resultList.size() > 0) {
					mDataList.addAll(resultList);
				}

				if (draftId != -1) {
					for (int i = 0; i < mDataList.size(); i++) {
						if (mDataList.get(i).getId() == draftId) {
							mDataList.remove(i);
						}
					}
				}

				// The adapter is null until setData has run once, for example when the first load
				// found no drafts.
				if (mDraftAdapter != null)
					mDraftAdapter.notifyDataSetChanged();
				if (mDataList.size() == 0) {
					mListView.setVisibility(View.GONE);
					setNoContentView();
				} else {
					mListView.setVisibility(View.VISIBLE);
				}
			} else if ("updateDraft".equals(messageEvent.getMessage())) {
				// "updateDraft" reloads everything. When drafts exist, setData is called, which
				// also creates the adapter and footer if the first load had none.
				List<ThreadEditDraftData> resultList = getAllData();
				mDataList.clear();
				if (resultList != null && resultList.size() > 0) {
					mDataList.addAll(resultList);
				}

				if (mDraftAdapter != null)
					mDraftAdapter.notifyDataSetChanged();
				if (mDataList.size() == 0) {
					mListView.setVisibility(View.GONE);
					setNoContentView();
				} else {
					setData(resultList);
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(DraftEvent draftEvent) {
		if (draftEvent != null) {
			// Any DraftEvent triggers a full background reload, the same as the initial load.
			new GetAllDataTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		}
	}

	// 异步加载数据
	@SuppressLint("StaticFieldLeak")
	public class GetAllDataTask extends AsyncTask<Integer, Void, List<ThreadEditDraftData>> {
		@Override
		public List<ThreadEditDraftData> doInBackground(Integer... params) {
			return getAllData();
		}

		@SuppressLint("CheckResult")
		@Override
		public void onPostExecute(final List<ThreadEditDraftData> result) {
			// A null or empty result skips the permission check and shows the empty view directly.
			progressBar.setVisibility(View.GONE);
			if (result == null || result.size() == 0) {
				setNoContentView();
				return;
			}
			// If any draft has media (an existing image from either format, or a video path),
			// storage permission is requested before the list is shown. The return after the first
			// such draft means the request is made once. If permission is denied, a toast appears
			// and the list is never filled. isDestroyed stops the request from being made on a
			// finished activity.
			for (ThreadEditDraftData threadEditDraftData : result) {
				if (threadEditDraftData != null
						&& (CommonUtil.isNotEmpty(getFirstImagePath(threadEditDraftData.getImgs())) || CommonUtil
						.isNotEmpty(getFirstImagePathOldVer(threadEditDraftData.getmPath())) || CommonUtil
						.isNotEmpty(threadEditDraftData.getVideoFile()))) {

					if (!isDestroyed()) {
						PermissionUtil.getPermissionWithExplain(EditDraftActivity.this, PermissionUtil.INSTANCE.getStorage(), aBoolean -> {
							if (aBoolean) {
								setData(result);
							}
							if (!aBoolean) {
								ToastShow.show(EditDraftActivity.this, getString(R.string.no_permission_storage), 1);
							}
							return null;
						});
					}
					return;
				}
			}
			// Reached only when no draft has media, so the list is shown without asking for
			// permission.
			setData(result);
		}

		@Override
		public void onPreExecute() {
			// Shows the spinner for reloads that come from DraftEvent after it was hidden by an
			// earlier load.
			if (progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Every row gets the same single delete item, which is why the click handler only handles
	 * index 0.
	 */
	public class BbsSwipeMenuCreator implements SwipeMenuCreator {

		// 自定义menu
		@Override
		public void create(SwipeMenu menu) {
			menu.addMenuItem(getMenuItem());
		}
	}

	private SwipeMenuItem getMenuItem() {
		SwipeMenuItem item1 = new SwipeMenuItem(EditDraftActivity.this);
		item1.setBackground(R.color.item_sliding_nemu);
		// The item is 60dp wide, converted to pixels for this device.
		item1.setWidth(CommonUtil.dp2px(EditDraftActivity.this, 60));
		item1.setTitle("删除");
		item1.setTitleSize(16);
		item1.setTitleColor(Color.WHITE);
		return item1;
	}

	public class DraftAdapter extends BaseAdapter {
		public int getCount() {
			if (mDataList != null)
				return mDataList.size();
			return 0;
		}

		/**
		 * Returns the position itself, not the draft; the rest of the adapter reads mDataList by
		 * position instead.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.edit_listview_item, null);
				holder = new ViewHolder();
				holder.editImage = (ImageView) convertView.findViewById(R.id.editImg);
				holder.editText = (TextView) convertView.findViewById(R.id.editText);
				holder.outLayout = (RelativeLayout) convertView.findViewById(R.id.outLayout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The thumbnail source is chosen in order: the first usable image from the JSON list,
			// then the first existing old-format path, then the video file. A remote path that
			// starts with http and ends in mp4, such as .../clip.mp4, becomes .../clip.mp4.png.
			String path = getFirstImagePath(mDataList.get(position).getImgs());
			if (CommonUtil.isEmpty(path)) {
				path = getFirstImagePathOldVer(mDataList.get(position).getmPath());
			}
			if (CommonUtil.isEmpty(path)) {
				path = mDataList.get(position).getVideoFile();
			}
			if (!TextUtils.isEmpty(path) && path.startsWith("http") && path.endsWith("mp4")) {
				path = path + ".png";
			}
			NearByHelper.loadImage3RCorners(holder.editImage, path);
			// The label is chosen in this order. First, the subject from the topic JSON. Next, the
			// title from the post-thread JSON, then its abstract. Then the plain subject, then the
			// plain title. If none applies, a placeholder is shown in the no-content colour.
			if (!TextUtils.isEmpty(mDataList.get(position).getTopicPostData())) {

				TopicPostData topicPostData = GsonUtil.getGson().fromJson(mDataList.get(position).getTopicPostData(), TopicPostData.class);
				if (!TextUtils.isEmpty(topicPostData.getSubject_save())) {
					holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_content));
					holder.editText.setText(EmojiConverter.String2EMoji(topicPostData.getSubject_save(), EditDraftActivity.this));
				} else {
					holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_no_content));
					holder.editText.setText("暂无内容");
				}
			} else if (!TextUtils.isEmpty(mDataList.get(position).getPostThreadData())) {
				//发帖的含图片及video
				PostThreadData topicPostData = GsonUtil.getGson().fromJson(mDataList.get(position).getPostThreadData(), PostThreadData.class);
				if (!TextUtils.isEmpty(topicPostData.getTitle())) {
					holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_content));
					holder.editText.setText(EmojiConverter.String2EMoji(topicPostData.getTitle(), EditDraftActivity.this));
				} else {
					if (!TextUtils.isEmpty(topicPostData.getAbstract_1())) {
						holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_content));
						holder.editText.setText(EmojiConverter.String2EMoji(topicPostData.getAbstract_1(), EditDraftActivity.this));
					} else {
						holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_no_content));
						holder.editText.setText("暂无内容");
					}
				}
			} else if (!CommonUtil.isEmpty(mDataList.get(position).getTitle())
					|| !CommonUtil.isEmpty(mDataList.get(position).getSubject())) {
				// This branch is entered only when subject or title is non-empty, so one of the
				// two setText calls always runs.
				if (CommonUtil.isNotEmpty(mDataList.get(position).getSubject())) {
					holder.editText.setText(EmojiConverter.String2EMoji(mDataList.get(position).getSubject(), EditDraftActivity.this));
				} else if (CommonUtil.isNotEmpty(mDataList.get(position).getTitle())) {
					holder.editText.setText(EmojiConverter.String2EMoji(mDataList.get(position).getTitle(), EditDraftActivity.this));
				}
				holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_content));
			} else {
				holder.editText.setTextColor(getResources().getColor(R.color.edit_draft_no_content));
				holder.editText.setText("暂无内容");
			}
			// The listener is rebound on every getView so it captures this row's current position;
			// otherwise a recycled view would open the wrong draft.
			holder.outLayout.setOnClickListener((View v) -> {
					String modelPostData = mDataList.get(position).getModelPostData();
					String diaryPostData = mDataList.get(position).getDiaryPostData();
					String seedingPostData = mDataList.get(position).getSeedingPostData();
					String louCirclePostData = mDataList.get(position).getLouCirclePostData();
					String postThreadData = mDataList.get(position).getPostThreadData();
					String topicPostData = mDataList.get(position).getTopicPostData();
					// The editor is chosen by the first non-empty serialized field: diary, then
					// topic, then post thread. After that, PostActivity opens when there is no
					// model data, and ModelPostActivity opens otherwise. Every branch uses request
					// code 10001. onActivityResult only calls super, so list refreshes rely on
					// EventBus.
					if (!TextUtils.isEmpty(diaryPostData)) {
						ThreadEditDraftData threadEditDraftData = mDataList.get(position);
						mDraftId = threadEditDraftData.getId();
						Intent intent = new Intent(EditDraftActivity.this, PostActivity.class);
						intent.putExtra("isEditThread", true);
						intent.putExtra("KEY_GOTO_DIARY_BEFORE", 1);
						// A showBandType of 1 maps to needJump true; any other value maps to
						// false.
						if (mDataList.get(position).getShowBandType() == 1) {
							intent.putExtra("needJump", true);
						} else {
							intent.putExtra("needJump", false);
						}
						intent.putExtra("categoryId", threadEditDraftData.getCategoryId());
						intent.putExtra("draftId", mDraftId);
						startActivityForResult(intent, 10001);
						overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
					} else if (!TextUtils.isEmpty(topicPostData)) {
						Intent intent = new Intent(EditDraftActivity.this, TopicPostActivity.class);
						mDraftId = mDataList.get(position).getId();
						intent.putExtra("draftId", mDraftId);
						startActivityForResult(intent, 10001);
						overridePendingTransition(R.anim.post_push_up, R.anim.post_push);

					} else if (!TextUtils.isEmpty(postThreadData)) {

						Intent intent = new Intent(EditDraftActivity.this, NewPostActivity.class);
						mDraftId = mDataList.get(position).getId();
						intent.putExtra("draftId", mDraftId);
						startActivityForResult(intent, 10001);
						overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
					} else {
						if (TextUtils.isEmpty(modelPostData)) {
							Intent intent = new Intent(EditDraftActivity.this, PostActivity.class);
							intent.putExtra("isEditThread", true);
							if (mDataList.get(position).getShowBandType() == 1) {
								intent.putExtra("needJump", true);
							} else {
								intent.putExtra("needJump", false);
							}
							mDraftId = mDataList.get(position).getId();
							intent.putExtra("draftId", mDraftId);
							startActivityForResult(intent, 10001);
							overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
						} else {
							Intent intent = new Intent(EditDraftActivity.this, ModelPostActivity.class);
							mDraftId = mDataList.get(position).getId();
							intent.putExtra("draftId", mDraftId);
							startActivityForResult(intent, 10001);
							overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
						}
					}
			});
			return convertView;
		}

		public class ViewHolder {
			public RelativeLayout outLayout;
			public ImageView editImage;
			public TextView editText;

		}
	}

	private String getFirstImagePath(String packageImgs) {
		if (CommonUtil.isEmpty(packageImgs))
			return "";
		List<String> mPhotoPathList = null;
		try {
			Type listType = new TypeToken<ArrayList<String>>() {
			}.getType();

			mPhotoPathList = GsonUtil.getGson().fromJson(packageImgs, listType);
			if (mPhotoPathList != null && mPhotoPathList.size() > 0) {
				for (String path : mPhotoPathList) {
					if (CommonUtil.isNotEmpty(path) && ( new File(path).exists() || new File(path.replace("file://","")).exists() || path.contains("http") )){
						return path;
					}
				}
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
		return "";
	}

	/**
	 * 此方法会引起anr -_-
	 */
	private String getFirstImagePathOldVer(String packgeePath) {
		if (CommonUtil.isEmpty(packgeePath))
			return null;
		// The old format joins several paths with this separator token. The method returns the
		// first one that exists on disk, or null when the input is empty or none exist.
		String paths[] = packgeePath.split("<_@19louPhoto_>");
		if (paths != null && paths.length > 0) {
			for (int i = 0; i < paths.length; i++) {
				if (new File(paths[i]).exists()) {
					return paths[i];

				}
			}
		}
		return null;
	}

	// 删除数据
	private void deleteData(int position) {
		ThreadEditDraftDao dao = getEditDao();
		if (dao != null) {
			try {
				// The database row is deleted first, and the list entry is removed only if that
				// delete succeeds, so a failed delete leaves the row on screen. When the DAO is
				// null, nothing changes.
				dao.delete(mDataList.get(position));
				mDataList.remove(position);
				mDraftAdapter.notifyDataSetChanged();
			} catch (SQLException e) {
				LoggerUtil.error(e);
			}
		}

	}

	private View getFooterView() {
		// Inflated without a parent; the list view lays it out when it is added as a footer.
		if (footerView == null) {
			footerView = LayoutInflater.from(this).inflate(R.layout.edit_listview_footer, null);
		}
		return footerView;
	}

}
