/*
 * Shows one forum's details (name, thread and member counts, description, icon and the names from
 * its morder list) and lets the user join or leave it. The details come from
 * ForumThreadsListActivity.currentForum, or from GetBoardInfoTask over ApiAccessor when that is
 * null. The join button sends a logged-out user to OtherWayLoginActivity. Otherwise
 * AddMyForumsTask or DelMyForumsTask calls the server and, on a response, updates the MyFid and
 * MyForum tables, flips isFav and repaints the button. isFav is the shared state: it picks the
 * button look and the result code (0 or 1) returned on each way back.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.FavForumAddRequestData;
import com.elrimex.elrimex.communication.data.FavForumAddResponseData;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.communication.data.FavForumDeleteResponseData;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.GetThreadListFromFidRequestData;
import com.elrimex.elrimex.communication.data.GetThreadListFromFidResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.ForumIndexDao;
import com.elrimex.elrimex.database.dao.IndexGetDataDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.database.dao.MyForumDao;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForumIntroActivity extends BaseFragmentActivity {
	private TextView board_name;
	private TextView thread_num;
	private TextView book_num;
	private RelativeLayout banzhu_name;
	private LinearLayout banzhu_lay;
	private TextView intro;
	private ImageView my_avatar;
	private Button button_ok;
	private TextView title_left_btn;
	private TextView fans_title_text;
	private LinearLayout top_left_btn_layout;
	private TextView back_title;

	private String board_name1;
	private int thread_num1;
	private int book_num1;
	private int category;
	private int fup;
	private String icon;
	private String url;
	private String intro1;
	private String my_avatar1;

	/**
	 * 1 means the user is in this forum and 0 means not. It starts from the isFav extra and is
	 * changed only by the join and leave tasks after a server response. Any other value shows the
	 * join look, makes the button do nothing for a logged-in user and returns result 1.
	 */
	private int isFav;
	private ProgressDialog progressDialog;
	private ImageLoader mImageLoader = new ImageLoader(this);
	private GetThreadListFromFidResponseData fidResponseData;
	/**
	 * Filled by GetBoardInfoTask on its worker thread and read in its onPostExecute. It is never
	 * cleared, so it holds entries from a single run only because the task starts at most once per
	 * onCreate.
	 */
	private List<GetThreadListFromFidResponseData.ThreadListFromFidResponseData.BanZhuResponseData> banzhuInfo = new ArrayList<GetThreadListFromFidResponseData.ThreadListFromFidResponseData.BanZhuResponseData>();

	ForumIndexDao forumindexdao;
	IndexGetDataDao indexgetdatadao;

	public String cityName = "";
	/**
	 * Read from the fid extra and 0 when absent. Every request and every local row key uses this
	 * field, not the task arguments.
	 */
	private long fid;
	private String fidfid;
	private String from = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.forum_intro);
		findViewsById();
		initView();
		setListeners();
		Intent intent = getIntent();
		from = intent.getStringExtra("fromAddress");
		fid = intent.getLongExtra("fid", 0l);
		fidfid = String.valueOf(fid);
		isFav = intent.getIntExtra("isFav", 0);
		cityName = intent.getStringExtra("cityName");
		// Fall back to the app's current city when no usable city was passed
		if (cityName != null && cityName.length() > 0 && !cityName.equals("0")) {
			// When the passed city equals the app city it is reassigned the same value, so in
			// effect any usable passed city is kept.
			if (!cityName
					.equals(mApplication.mAppContent.getCityName())) {
			} else {
				cityName = mApplication.mAppContent.getCityName();
			}
		} else {
			cityName = mApplication.mAppContent.getCityName();
		}
		// A currentForum left in a static field by ForumThreadsListActivity is reused, and no
		// network call is made. category, fup and icon are taken from it too, so the row that
		// AddMyForumsTask writes carries them as after GetBoardInfoTask.
		if (ForumThreadsListActivity.currentForum != null) {
			GetForumPostListResponseData responseDateData = new GetForumPostListResponseData();
			GetForumPostListResponseData.ThreadListFromFidResponseData threadListFromFidResponseData = responseDateData.new ThreadListFromFidResponseData();
			GetForumPostListResponseData.ThreadListFromFidResponseData forum_info = ForumThreadsListActivity.currentForum;

			board_name1 = forum_info.getForumName();
			thread_num1 = forum_info.getThread_total();
			book_num1 = forum_info.getRss_count();
			intro1 = forum_info.getDescription();
			my_avatar1 = forum_info.getIcon();
			fup = forum_info.getFup();
			category = forum_info.getCategory();
			icon = forum_info.getIcon();
			board_name.setText(forum_info.getForumName());
			thread_num.setText("帖子：" + String.valueOf(forum_info.getThread_total()));
			book_num.setText("成员：" + String.valueOf(forum_info.getRss_count()));
			intro.setText(forum_info.getDescription());
			if (forum_info.getMorderList() != null) {
				for (int i = 0; i < forum_info.getMorderList().size(); i++) {
					// Tapping your own name does nothing.
					Long ids = forum_info.getMorderList().get(i).getUid();
					String name = forum_info.getMorderList().get(i).getUsername();

					// One tappable green TextView per name is appended to banzhu_lay, and the
					// trailing spaces pad each name from the next.
					TextView tv2 = new TextView(this);
					tv2.setText(forum_info.getMorderList().get(i).getUsername() + "    ");
					tv2.setTextSize(15);

					tv2.setTextColor(getResources().getColor(R.color.color_green));
					tv2.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (ids.longValue() != mApplication.mAppContent.getUserId()) {
								Intent intent = new Intent(ForumIntroActivity.this, HisHomeActivity.class);
								intent.putExtra("hisUid", ids);
								startActivityForResult(intent, 1);
								overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
							}
						}
					});
					banzhu_lay.addView(tv2);
				}
			}
			// The icon is loaded only for a non-empty URL. FileUtil derives the cache file name
			// from that URL, and the view is made visible only once a non-null bitmap arrives.
			if (forum_info.getIcon() != null && forum_info.getIcon().length() > 0) {
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				String fileName = FileUtil.getFileFullNameByUrl(forum_info.getIcon());
				holder_img.setImageUrl(forum_info.getIcon());
				holder_img.setImageName(fileName);
				holder_img.setImageView(my_avatar);
				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (null != bitmap) {
							imageView.setImageBitmap(bitmap);
							imageView.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		} else {
			// GetBoardInfoTask reads the fid and cityName fields, so both must be set before this
			// line; the argument passed here is not read.
			new GetBoardInfoTask().execute(fid);
		}
		// The button look comes from the isFav extra alone, and no server check of membership is
		// made for it.
		if (isFav == 1) {
			button_ok.setText("退出论坛");
			button_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete_buton_long));
		} else {
			button_ok.setText("加入论坛");
			button_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_buton_long));
		}

	}

	public void setListeners() {
		title_left_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				// The result code tells the caller whether the user is a member: 0 when isFav is
				// 0, and 1 for any other value.
				if (isFav == 0) {
					setResult(0, intent);
				} else {
					setResult(1, intent);
				}
				finish();

			}
		});
		top_left_btn_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// This intent only carries the result back; ForumThreadsListActivity is not
				// started from here.
				Intent intent = new Intent(ForumIntroActivity.this, ForumThreadsListActivity.class);
				if (isFav == 0) {
					setResult(0, intent);
				} else {
					setResult(1, intent);
				}
				finish();
			}
		});
		button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user id of 0 means no login. The login screen gets a copy of this activity's
				// intent with INTENT_SELECT_MENU dropped, this class name stored as
				// INTENT_DEST_ACTIVITY, and cityName and flag 1 added.
				if (mApplication.mAppContent.getUserId() == 0l) {
					Intent intent = new Intent(getIntent());
					String destActivity = intent.getComponent().getClassName();
					intent.setClass(ForumIntroActivity.this, OtherWayLoginActivity.class);
					intent.removeExtra("INTENT_SELECT_MENU");
					intent.putExtra("INTENT_DEST_ACTIVITY", destActivity);
					intent.putExtra("cityName", cityName);
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					if (isFav == 1) {
						// The statistics record is sent before the dialog, so it is counted even
						// when the user cancels.
						statistics.content = "980200";
						LoadData.getInstance().statisticsDate(statistics, false);
						// The positive button only dismisses the dialog; the leave request runs
						// from the negative button.
						new AlertDialog.Builder(ForumIntroActivity.this).setCancelable(true).setTitle(R.string.app_name).setMessage("确定退出该论坛？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setNegativeButton("确认", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								new DelMyForumsTask().execute(fidfid, "1");
							}
						}).show();
					} else {
						if (isFav == 0) {
							statistics.content = "980100";
							LoadData.getInstance().statisticsDate(statistics, false);
							// Joining needs no confirmation. The task runs at once, and the button
							// changes only after the server answers.
							new AddMyForumsTask().execute(fidfid, "1");
						}
					}
				}
			}
		});
	}

	public void findViewsById() {

		board_name = (TextView) findViewById(R.id.board_name);
		thread_num = (TextView) findViewById(R.id.thread_num);
		book_num = (TextView) findViewById(R.id.book_num);
		banzhu_name = (RelativeLayout) findViewById(R.id.banzhu_name);
		banzhu_lay = (LinearLayout) findViewById(R.id.banzhu_lay);
		intro = (TextView) findViewById(R.id.intro);
		my_avatar = (ImageView) findViewById(R.id.my_avatar);
		button_ok = (Button) findViewById(R.id.button_ok);
		title_left_btn = (TextView) findViewById(R.id.title_left_btn);
		fans_title_text = (TextView) findViewById(R.id.fans_title_text);
		top_left_btn_layout = (LinearLayout) findViewById(R.id.top_left_btn_layout);
		back_title = (TextView) findViewById(R.id.back_title);

	}

	/**
	 * An SQLException while building the two DAOs is only printed, which leaves both fields null.
	 */
	public void initView() {
		back_title.setText("返回");
		fans_title_text.setText("论坛简介");
		try {
			forumindexdao = new ForumIndexDao(getHelper());
			indexgetdatadao = new IndexGetDataDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the forum's details when no currentForum was available. doInBackground fills
	 * board_name1, the counts, intro1, my_avatar1 and banzhuInfo on the worker thread.
	 * onPostExecute then runs on the UI thread, renders them and takes fup, category, icon and
	 * url. A null response returns false and leaves the texts as laid out.
	 */
	private class GetBoardInfoTask extends AsyncTask<Long, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			// The progress dialog covers the screen until onPostExecute dismisses it, on success
			// or failure.
			progressDialog = ProgressDialog.show(ForumIntroActivity.this, getText(R.string.app_name), getText(R.string.more_geting));
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Long... params) {
			Boolean success = false;
			GetThreadListFromFidRequestData getIntroReqData = new GetThreadListFromFidRequestData();
			getIntroReqData.setDominCity(cityName);
			getIntroReqData.setFid(fid);
			ApiAccessor accessor = new ApiAccessor(ForumIntroActivity.this);
			fidResponseData = (GetThreadListFromFidResponseData) accessor.execute(getIntroReqData);
			if (fidResponseData != null) {
				success = true;
				board_name1 = fidResponseData.getForumInfo().getForumName();
				thread_num1 = fidResponseData.getForumInfo().getThread_total();
				book_num1 = fidResponseData.getForumInfo().getRss_count();
				intro1 = fidResponseData.getForumInfo().getDescription();
				my_avatar1 = fidResponseData.getForumInfo().getIcon();
				if (fidResponseData.getForumInfo().getMorderList() != null && fidResponseData.getForumInfo().getMorderList().size() > 0) {
					for (int j = 0; j < fidResponseData.getForumInfo().getMorderList().size(); j++) {
						// Inner classes need an enclosing instance, so a throwaway
						// ThreadListFromFidResponseData built from fidResponseData is used to
						// create each entry. Only uid and username are copied.
						GetThreadListFromFidResponseData.ThreadListFromFidResponseData threadListFromFidResponseData1 = fidResponseData.new ThreadListFromFidResponseData();
						GetThreadListFromFidResponseData.ThreadListFromFidResponseData.BanZhuResponseData getBanzhu = threadListFromFidResponseData1.new BanZhuResponseData();
						getBanzhu.setUid(fidResponseData.getForumInfo().getMorderList().get(j).getUid());
						getBanzhu.setUsername(fidResponseData.getForumInfo().getMorderList().get(j).getUsername());
						banzhuInfo.add(getBanzhu);
					}
				}
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			if (result) {
				// These four are set only on success. AddMyForumsTask writes fup, category and
				// icon into the MyForum row, so after a failed fetch it writes 0, 0 and null.
				fup = fidResponseData.getForumInfo().getFup();
				category = fidResponseData.getForumInfo().getCategory();
				icon = fidResponseData.getForumInfo().getIcon();
				url = fidResponseData.getForumInfo().getUrl();
				board_name.setText(board_name1);
				thread_num.setText("帖子：" + String.valueOf(thread_num1));
				book_num.setText("成员：" + String.valueOf(book_num1));
				intro.setText(intro1);

				if (banzhuInfo.size() > 0) {
					for (int i = 0; i < banzhuInfo.size(); i++) {
						// getUid holds the id as text, and Long.parseLong throws
						// NumberFormatException on the UI thread if it is not a decimal number.
						Long ids = Long.parseLong(banzhuInfo.get(i).getUid());
						String name = banzhuInfo.get(i).getUsername();

						TextView tv2 = new TextView(ForumIntroActivity.this);
						tv2.setText(banzhuInfo.get(i).getUsername() + "    ");
						tv2.setTextSize(15);

						tv2.setTextColor(getResources().getColor(R.color.color_green));
						tv2.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (ids.longValue() != mApplication.mAppContent.getUserId()) {
									Intent intent = new Intent(ForumIntroActivity.this, HisHomeActivity.class);
									intent.putExtra("hisUid", ids);
									startActivityForResult(intent, 1);
									overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
								}
							}
						});
						banzhu_lay.addView(tv2);
					}
				}
			}
			// This runs even after a failed fetch, but on this path my_avatar1 is set only by a
			// successful one, so the icon then stays unloaded.
			if (my_avatar1 != null && my_avatar1.length() > 0) {
				ImageLoaderHolder holder_img = new ImageLoaderHolder();
				String fileName = FileUtil.getFileFullNameByUrl(my_avatar1);
				holder_img.setImageUrl(my_avatar1);
				holder_img.setImageName(fileName);
				holder_img.setImageView(my_avatar);
				mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
					@Override
					public void onLoad(ImageView imageView, Bitmap bitmap) {
						if (null != bitmap) {
							imageView.setImageBitmap(bitmap);
							imageView.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		}

	}

	/**
	 * Joins the forum on the server, then mirrors the membership locally. The String arguments are
	 * not read; the request uses the fid and cityName fields. doInBackground returns 1 for any
	 * non-null response and null otherwise. A null result changes nothing, so the button keeps its
	 * old look.
	 */
	private class AddMyForumsTask extends AsyncTask<String, Object, Long> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Long doInBackground(String... params) {
			Long result = null;
			FavForumAddRequestData requestData = new FavForumAddRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityName);
			ApiAccessor accessor = new ApiAccessor(ForumIntroActivity.this, 1);
			FavForumAddResponseData responseData = (FavForumAddResponseData) accessor.execute(requestData);
			if (responseData != null) {

				result = 1l;

			}
			return result;
		}

		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				if ((result.longValue() == 110l) || (result.longValue() == 1000009l) || (result.longValue() == 1000004l)) {

					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.putExtra("flag", 1);
					intent.setClass(ForumIntroActivity.this, OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else if (result.longValue() == 160432130l) {
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.putExtra("flag", 1);
					intent.setClass(ForumIntroActivity.this, OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else {
					// On success a MyFid row is stored. A MyForum row is added only when that
					// table already has rows, so an empty MyForum table stays empty.
					if (result.longValue() == 1l) {
						insetFavForumAddDB(fid, cityName);
						try {
							MyForumDao myForumDao = new MyForumDao(mApplication.getDatabaseHelper());
							int index_cou = myForumDao.queryForAll().size();
							GetFavForumResponseData getFavForumResponseData = new GetFavForumResponseData();
							getFavForumResponseData.setCategory(String.valueOf(category));
							getFavForumResponseData.setCityname(cityName);
							getFavForumResponseData.setFid(String.valueOf(fid));
							getFavForumResponseData.setFup(String.valueOf(fup));
							getFavForumResponseData.setName(board_name1);
							getFavForumResponseData.setIcon(icon);
							if (index_cou != 0) {
								myForumDao.createIfNotExists(getFavForumResponseData);
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
						// isFav and the button flip even if a DAO step above failed, because that
						// exception is only printed. setNeedRefreshSBS(true) raises the app-wide
						// NeedRefreshSBS flag.
						isFav = 1;
						button_ok.setText("退出论坛");
						button_ok.setBackgroundResource(R.drawable.delete_buton_long);
						mApplication.mAppContent.setNeedRefreshSBS(true);
					}
				}
			}
		}
	}

	/**
	 * Leaves the forum with the same request fields and the same null-or-1 result as
	 * AddMyForumsTask. On 1 it removes the local rows, sets isFav back to 0 and restores the join
	 * look.
	 */
	private class DelMyForumsTask extends AsyncTask<String, Object, Long> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Long doInBackground(String... params) {
			Long result = null;
			FavForumDeleteRequestData requestData = new FavForumDeleteRequestData();
			requestData.setFid(fid);
			requestData.setCityName(cityName);
			ApiAccessor accessor = new ApiAccessor(ForumIntroActivity.this, 1);
			FavForumDeleteResponseData responseData = (FavForumDeleteResponseData) accessor.execute(requestData);
			if (responseData != null) {

				result = 1l;

			}
			return result;
		}

		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			if (result != null) {
				if ((result.longValue() == 110l) || (result.longValue() == 1000009l) || (result.longValue() == 1000004l)) {

					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.putExtra("flag", 1);
					intent.setClass(ForumIntroActivity.this, OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else if (result.longValue() == 160432130l) {
					mApplication.mAppContent.clearUserInfo();
					Intent intent = new Intent();
					intent.putExtra("flag", 1);
					intent.setClass(ForumIntroActivity.this, OtherWayLoginActivity.class);
					startActivityForResult(intent, 101);
				} else {
					if (result.longValue() == 1l) {
						delFavForumAddDB(fid, cityName);
						try {
							MyForumDao myForumDao = new MyForumDao(mApplication.getDatabaseHelper());
							int index_cou = myForumDao.queryForAll().size();
							// The MyForum row is deleted only when the table is non-empty and
							// queryCountOne finds a row for this fid and city, so a forum never
							// stored there is skipped.
							long matchCount = myForumDao.queryCountOne(String.valueOf(fid), cityName);
							if (index_cou != 0 && matchCount != 0) {
								myForumDao.delListOne(String.valueOf(fid), cityName);
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
						isFav = 0;
						button_ok.setText("加入论坛");
						button_ok.setBackgroundResource(R.drawable.add_buton_long);
						mApplication.mAppContent.setNeedRefreshSBS(true);
					}
				}
			}
		}
	}

	/**
	 * Records membership as a MyFid row whose key joins city and forum id with an underscore,
	 * stamped with the current time in milliseconds. For example, city Wuhan and fid 42 give
	 * Wuhan_42, and a null cityname becomes the text null in the key. Errors are printed, not
	 * thrown.
	 */
	public void insetFavForumAddDB(long fid, String cityname) {
		try {
			MyFidDao myFidDao = new MyFidDao(getHelper());
			MyFidData entity = new MyFidData();
			StringBuffer data = new StringBuffer();
			data.append(cityname).append("_").append(fid);
			entity.setFid(data.toString());
			entity.setTime(new Date().getTime());
			myFidDao.create(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same city_fid key as insetFavForumAddDB and deletes by it, so both must receive
	 * the same city text for the row to be found.
	 */
	public void delFavForumAddDB(long fid, String cityname) {
		try {
			MyFidDao myFidDao = new MyFidDao(getHelper());
			StringBuffer data = new StringBuffer();
			data.append(cityname).append("_").append(fid);
			myFidDao.delete(data.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The back key returns the same 0 or 1 result as the two title controls before finishing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent;
			intent = new Intent();
			if (isFav == 0) {
				setResult(0, intent);
			} else {
				setResult(1, intent);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
