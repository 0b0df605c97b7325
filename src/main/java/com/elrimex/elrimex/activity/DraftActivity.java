/*
 * Lists saved post drafts from the database and lets the user delete one with a long press or send
 * one with its button. The drafts field is the same list object DraftAdapter holds, so loadDrafts
 * refreshes both. Database rows are matched by fid, content, path and the value 2 passed to
 * PostDraftDao. Sending marks the draft with state 1 and sets the sending and waitingResult flags.
 * onUploadResult for request code 3 reloads the list and, if a successful result arrives while
 * waiting, shows an ActionDialog with share and navigation actions; it then clears both flags.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.view.ActionDialog;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseUploadActivity {
	private TitleBar titleBar;
	private ListView draftList;
	private DraftAdapter adapter;
	/**
	 * Cleared and refilled in place rather than replaced, so the adapter, which holds the same
	 * reference, sees each change.
	 */
	private List<PostDraft> drafts = new ArrayList<PostDraft>();
	/**
	 * Joins several file paths in one draft path. String.split takes a regex, and this separator
	 * has no regex metacharacters, so it matches literally.
	 */
	private String imageSeparator = "<_@19louPhoto_>";
	/**
	 * sending blocks a second send until onUploadResult runs. waitingResult limits the success
	 * dialog to sends started here.
	 */
	private boolean sending = false, waitingResult = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draft_layout);
		initViews();
		setupData();
	}

	private void initViews() {
		draftList = (ListView) findViewById(R.id.draft_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText("发件箱");
		titleBar.setLeftButton(new ViewClickListener() {

			@Override
			public void onViewClick(View view) {
				DraftActivity.this.finish();
			}
		}, "返回");
		// The adapter is attached before loadDrafts fills the shared list, so notifyDataSetChanged
		// is needed to show the rows.
		adapter = new DraftAdapter(drafts);
		draftList.setAdapter(adapter);
		loadDrafts();
		adapter.notifyDataSetChanged();
	}

	private void setupData() {
	}

	/**
	 * Reads only the bounds first, then decodes with a sample size taken from the larger of
	 * width/200 and height/200.
	 */
	private Bitmap decodeSampledBitmap(String fileName) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);
		float scaleX = 0;
		float scaleY = 0;
		float scale = 0;
		scaleX = (float) options.outWidth / (float) 200;
		scaleY = (float) options.outHeight / (float) 200;
		// Images under 200 in both dimensions are decoded at full size. One dimension at or above
		// 200 is enough to take the sampled path, e.g. 150x400 gives scale 2.67 and inSampleSize
		// 3.
		if ((options.outWidth < (float) 200) && options.outHeight < (float) 200) {
			return BitmapFactory.decodeFile(fileName);
		}
		if (scaleY >= scaleX && scaleY > (float) 1.0) {
			scale = scaleY;
		} else if (scaleX > scaleY && scaleX > (float) 1.0) {
			scale = scaleX;
		} else {
			scale = 1;
		}
		options.inJustDecodeBounds = false;
		// Adding 1 before truncating makes the requested sample size at least 2 here. For example,
		// 1000x600 gives scaleX 5, scaleY 3, scale 5 and inSampleSize 6, while 200x200 gives scale
		// 1 and inSampleSize 2.
		options.inSampleSize = (int) (scale + (float) 1.0);
		return BitmapFactory.decodeFile(fileName, options);
	}

	/**
	 * Takes the text after the last dot, lowercased, so "clip.MP4" counts as video. A name with no
	 * dot is compared as a whole.
	 */
	private boolean isVideo(String fileName) {
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
				.toLowerCase();
		if (ext.equals("mp4")) {
			return true;
		}
		return false;
	}

	/**
	 * Clears first, so on a query error the list stays empty rather than stale. Uses the same
	 * value 2 that markDraftSending and deleteDraft match on.
	 */
	private void loadDrafts() {
		drafts.clear();
		try {
			PostDraftDao postDraftDao = new PostDraftDao(ElrimexApplication.getInstance()
					.getDatabaseHelper());
			List<PostDraft> result = postDraftDao.queryList(2);
			if (result != null && result.size() > 0) {
				drafts.addAll(result);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the database row matching the in-memory draft and stores state 1 on the first
	 * match. If no row matches, nothing is written.
	 */
	private void markDraftSending(int position) {
		try {
			PostDraftDao postDraftDao = new PostDraftDao(ElrimexApplication.getInstance()
					.getDatabaseHelper());
			List<PostDraft> result = postDraftDao.queryList(drafts.get(position).getFid(), drafts
					.get(position).getContent(), drafts.get(position).getPath(), 2);
			if (result.size() >= 1) {
				result.get(0).setState(1);
				postDraftDao.update(result.get(0));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before the draft is removed from the list, since it reads drafts.get(position).
	 */
	private void deleteDraft(int position) {
		try {
			PostDraftDao postDraftDao = new PostDraftDao(ElrimexApplication.getInstance()
					.getDatabaseHelper());
			List<PostDraft> result = postDraftDao.queryList(drafts.get(position).getFid(), drafts
					.get(position).getContent(), drafts.get(position).getPath(), 2);
			String time = "";
			// Files are deleted only when exactly one row matches, so two matching rows sharing
			// the same path keep their files. The first match's time is used as an extra delete
			// key, or "" if none matched.
			if (result.size() >= 1) {
				if (result.size() == 1 && result.get(0).getPath() != null
						&& !"".equals(result.get(0).getPath())) {
					deleteFiles(result.get(0).getPath());
				}
				time = result.get(0).getTime();
			}
			postDraftDao.delete(drafts.get(position).getFid(), drafts.get(position).getContent(),
					drafts.get(position).getPath(), time);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one row per draft with a thumbnail, subject and send button, reusing views through
	 * DraftViewHolder.
	 */
	class DraftAdapter extends BaseAdapter {
		private List<PostDraft> drafts;

		class DraftViewHolder {
			public ImageView image;
			public TextView subject;
			public Button sendButton;
		}

		public DraftAdapter(List<PostDraft> drafts) {
			this.drafts = drafts;
		}

		@Override
		public int getCount() {
			return drafts.size();
		}

		@Override
		public Object getItem(int position) {
			return drafts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			DraftViewHolder holder = null;
			if (convertView == null) {
				holder = new DraftViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.draft_item, parent, false);
				holder.image = (ImageView) convertView.findViewById(R.id.draft_image);
				holder.subject = (TextView) convertView.findViewById(R.id.draft_subject);
				holder.sendButton = (Button) convertView.findViewById(R.id.draft_send);
				convertView.setTag(holder);
			} else {
				holder = (DraftViewHolder) convertView.getTag();
			}
			// Set again on every bind so the captured position matches the row currently shown.
			// Returning false leaves the long click unconsumed.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					new AlertDialog.Builder(DraftActivity.this)
							.setCancelable(true)
							.setTitle(R.string.app_name)
							.setMessage("确定删除待发布帖子？")
							.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (drafts.get(position).getState() == 1) {
									}
									// deleteDraft reads the list entry, so it comes before remove.
									deleteDraft(position);
									drafts.remove(position);
									// Deleting the last draft returns result 1 and closes the
									// screen.
									if (drafts.size() == 0) {
										DraftActivity.this.setResult(1);
										DraftActivity.this.finish();
									} else {
										draftList.setAdapter(adapter);
										DraftAdapter.this.notifyDataSetChanged();
									}
								}
							})
							.setNegativeButton(R.string.dialog_cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).show();
					return false;
				}
			});
			// The thumbnail comes from the first path entry: a fixed icon for video, otherwise a
			// bitmap sampled down around 200 pixels. Drafts without a path show the draft icon.
			if (drafts.get(position).getPath() != null
					&& !"".equals(drafts.get(position).getPath())) {
				String[] pictureList = drafts.get(position).getPath().split(imageSeparator);
				if (DraftActivity.this.isVideo(pictureList[0])) {
					holder.image.setImageResource(R.drawable.video_start_btn);
				} else {
					holder.image.setImageBitmap(decodeSampledBitmap(pictureList[0]));
				}
			} else {
				holder.image.setImageResource(R.drawable.draft_icon);
			}
			if (drafts.get(position).getSubject() != null) {
				holder.subject.setText(drafts.get(position).getSubject());
			} else {
				holder.subject.setText("");
			}
			holder.sendButton.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View view) {
					// Only one send may be in progress, and a send needs a network. Either refusal
					// shows a toast and changes nothing.
					if (sending) {
						Toast.makeText(DraftActivity.this,
								DraftActivity.this.getText(R.string.draft_stopsend1),
								Toast.LENGTH_SHORT).show();
					} else if (!CommonUtils2.isNetworkAvailable(DraftActivity.this)) {
						Toast.makeText(DraftActivity.this,
								DraftActivity.this.getText(R.string.err_network),
								Toast.LENGTH_SHORT).show();
					} else {
						// Guards against a position that no longer exists after a deletion
						// shortened the list.
						if (position < drafts.size()) {
							sending = true;
							waitingResult = true;
							// State 1 is set both on the in-memory draft and, through
							// markDraftSending, in the database row.
							drafts.get(position).setState(1);
							markDraftSending(position);
							draftList.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							if (drafts.get(position).getPath() != null
									&& !"".equals(drafts.get(position).getPath())) {
							}
						}
					}
					adapter.notifyDataSetChanged();
				}
			});
			return convertView;
		}
	}

	/**
	 * Deletes every path joined in a draft path. The results of File.delete are not checked.
	 */
	public void deleteFiles(String path) {
		String[] pictureList = path.split(imageSeparator);
		if (pictureList != null && pictureList.length > 0) {
			for (int i = 0; i < pictureList.length; i++) {
				File file = new File(pictureList[i]);
				file.delete();
			}
		}
	}

	@Override
	public void onUploadResult(int requestCode, boolean success, Intent data) {
		switch (requestCode) {
		case 3:
			loadDrafts();
			adapter.notifyDataSetChanged();
			if (success && data != null && waitingResult) {
				String postString = data.getStringExtra("postFname");
				final long bid = data.getLongExtra("bid", 0);
				final long fid = data.getLongExtra("fid", 0);
				final String city = data.getStringExtra("city");
				String resultInfo = null;
				// A non-empty postFname is appended to the success message; otherwise a generic
				// message is used.
				if (!TextUtils.isEmpty(postString)) {
					resultInfo = "恭喜！已成功发帖至" + postString;
				} else {
					resultInfo = "发帖成功";
				}
				final String link = data.getStringExtra("mLink");
				final String title = data.getStringExtra("mTitle");
				final String content = data.getStringExtra("mContent");
				final String imageUrl = data.getStringExtra("mImageUrl");
				final ActionDialog actionDialog = new ActionDialog();
				DisplayMetrics screenDimension = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(screenDimension);
				Rect rect = new Rect();
				Window window = getWindow();
				window.getDecorView().getWindowVisibleDisplayFrame(rect);
				// The dialog height excludes the status bar, e.g. heightPixels 1920 with a visible
				// frame top of 72 gives 1848.
				int statusBarHeight = rect.top;
				int screenHeight = screenDimension.heightPixels - statusBarHeight;
				int screenWidth = screenDimension.widthPixels;
				actionDialog.show(DraftActivity.this, resultInfo, screenHeight, screenWidth,
						new ViewClickListener() {
							public void onViewClick(View view) {
								shareHelper.ShareQR(3, link, title, content, imageUrl, 3);
							}

						}, new ViewClickListener() {

							@Override
							public void onViewClick(View view) {
								shareHelper.ShareQR(0, link, title, content, imageUrl, 3);
							}
						}, new ViewClickListener() {

							@Override
							public void onViewClick(View view) {
								shareHelper.ShareQR(5, link, title, content, imageUrl, 3);
							}
						}, new ViewClickListener() {

							@Override
							public void onViewClick(View view) {
								// A bid of 0, the default when the extra is missing, opens the
								// forum list by fid and city; any other bid opens the interest
								// group list.
								if (bid == 0) {
									Intent intent = new Intent(DraftActivity.this,
											ForumThreadsListActivity.class);
									intent.putExtra("fid", fid);
									intent.putExtra("cityName", city);
									intent.putExtra("fromAddress", "返回");
									DraftActivity.this.startActivity(intent);
								} else {
									Intent intent = new Intent(DraftActivity.this,
											InterestGroupThreadListActivity.class);
									intent.putExtra("bid", bid);
									intent.putExtra("fromAddress", "返回");
									DraftActivity.this.startActivity(intent);
								}
								// Closes the activity with result 1 only if no drafts remain after
								// the reload above.
								if (drafts.size() == 0) {
									DraftActivity.this.setResult(1);
									DraftActivity.this.finish();
								}
								actionDialog.dismiss();
							}
						}, new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode,
									KeyEvent event) {
								// Back repeats the navigation action, acting only on the first key
								// event and consuming it. Other keys are left to the dialog.
								if ((keyCode == KeyEvent.KEYCODE_BACK)
										&& (event.getRepeatCount() == 0)) {
									if (bid == 0) {
										Intent intent = new Intent(DraftActivity.this,
												ForumThreadsListActivity.class);
										intent.putExtra("fid", fid);
										intent.putExtra("cityName", city);
										intent.putExtra("fromAddress", "返回");
										DraftActivity.this.startActivity(intent);
									} else {
										Intent intent = new Intent(DraftActivity.this,
												InterestGroupThreadListActivity.class);
										intent.putExtra("bid", bid);
										intent.putExtra("fromAddress", "返回");
										DraftActivity.this.startActivity(intent);
									}
									if (drafts.size() == 0) {
										DraftActivity.this.setResult(1);
										DraftActivity.this.finish();
									}
									actionDialog.dismiss();
									return true;
								}
								return false;
							}
						});
			}
			break;
		}
		// Reset after any upload result, so the next send can start.
		sending = false;
		waitingResult = false;
	}
}
