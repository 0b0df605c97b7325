/*
 * Shows a list of gold-earning tasks, with the gold earned today in a header row, and reads each
 * task's state from per-user SharedPreferences entries. onCreate registers a receiver for
 * ACTION_POST_SUCCESS and looks up the views, then initData builds the task list and runs
 * loadGoldState before it attaches the adapter. loadGoldState fills the shared taskDone flags and
 * totalGold, and TaskAdapter reads both when it draws rows. The load and notifyDataSetChanged run
 * again when the broadcast arrives and when an activity started for a result returns. Tapping a
 * task row opens TaskDetailsActivity with that row's title, gold text and done flag.
 */
package com.elrimex.elrimex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.model.Statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoldTasksActivity extends BaseFragmentActivity {

	private List<TaskItem> tasks;
	private ListView taskList;
	private RelativeLayout backLayout;
	private TaskAdapter adapter;

	private LayoutInflater inflater;

	private int totalGold = 0;
	private long userId;
	private String mobile;
	/**
	 * Indexed by list position: slot 0 lines up with the blank header row and slots 1 to 4 with
	 * the four tasks added in initData. getView and the click handler both read it with the row
	 * position.
	 */
	private boolean taskDone[] = new boolean[5]; // 0,签到1,发帖2，分享3，绑定手机4

	/**
	 * Concatenates year, 1-based month and day as plain numbers, with no separators or padding.
	 * loadGoldState compares it with field 1 of the stored post, share and phone entries.
	 */
	private String dateKey; // 年月日
	/**
	 * Parsed pieces of the stored "_time_num" value: index 1 holds a millisecond timestamp and
	 * index 2 the gold count shown in the sign-in row.
	 */
	private String timeNum[];
	private String fatie[];
	private String fenxiang[];
	private String renzhen[];
	private boolean renzhenState = false;
	private ElrimexApplication app;
	Statistics statistics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gold_tasks);

		app = ElrimexApplication.getInstance();
		// Added here to the application's activity list and statistics list and removed in
		// onDestroy, so the add and remove calls must stay paired.
		app.mActivityList.add(GoldTasksActivity.this);
		statistics = new Statistics();
		app.mStatisticsInfo.add(this.getClass().getName());

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_POST_SUCCESS");
		// Registered here and unregistered in onDestroy, which keeps the receiver tied to this
		// activity's lifetime.
		registerReceiver(postSuccessReceiver, filter);

		initViews();
		initData();
	}

	@Override
	public void onDestroy() {
		app.mActivityList.remove(GoldTasksActivity.this);
		app.mStatisticsInfo.remove(this.getClass().getName());
		unregisterReceiver(postSuccessReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver postSuccessReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context c, Intent intent) {
			// When a post succeeds, the state is reloaded and the list redrawn, so the post row
			// updates while the screen stays open.
			if (intent.getAction().equals("ACTION_POST_SUCCESS")) {
				loadGoldState();
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	private void initViews() {
		taskList = (ListView) findViewById(R.id.list);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		backLayout = (RelativeLayout) findViewById(R.id.back);
	}

	private void initData() {
		backLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Prefixes every preference key read in loadGoldState, so each user's task state is kept
		// apart.
		userId = app.mAppContent.getUserId();
		mobile = this.getIntent().getStringExtra("mobile");

		tasks = new ArrayList<>();
		// Position 0 is an empty placeholder for the header row, which keeps list positions equal
		// to taskDone indices. loadGoldState replaces the sign-in gold text once it finds today's
		// sign-in.
		tasks.add(new TaskItem("", ""));
		tasks.add(new TaskItem("签到", "+1~3"));
		tasks.add(new TaskItem("发帖", "+2"));
		tasks.add(new TaskItem("分享", "+2"));
		tasks.add(new TaskItem("绑定手机", "+19"));
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		dateKey = String.valueOf(year) + String.valueOf(month)
				+ String.valueOf(day);

		// Must run before the adapter is created, so the first draw already sees today's flags and
		// total.
		loadGoldState();

		adapter = new TaskAdapter();
		taskList.setAdapter(adapter);
	}

	private void loadGoldState() {
		// Reset so that repeated reloads do not count the same gold twice. The flags for tasks 1
		// to 3 are only ever set to true, so once set they stay set for the life of the activity.
		totalGold = 0;
		SharedPreferences prefs = this.getSharedPreferences("PrefsFile",
				MODE_PRIVATE);
		// 判断签到
		try {
			// Fields are underscore-separated. Sign-in counts as done when field 1, a timestamp,
			// formats to today's yyyyMMdd. For example, a value of the form "x_<today's millis>_3"
			// sets the row text to "+3" and adds 3 to the total.
			String timeAndNum = prefs.getString(userId + "_time_num", "");
			if (!TextUtils.isEmpty(timeAndNum)) {
				timeNum = timeAndNum.split("_");
				if (timeNum.length >= 3) {
					SimpleDateFormat fomat1 = new SimpleDateFormat("yyyyMMdd");
					if (fomat1.format(Long.parseLong(timeNum[1])).equals(
							fomat1.format(System.currentTimeMillis()))) {
						taskDone[1] = true;
						tasks.get(1).setGold("+" + timeNum[2]);
						totalGold += Integer.parseInt(timeNum[2]);
					}
				}
			}
		} catch (Exception e) {
			// Each task check has its own try block, so a malformed value, such as a non-numeric
			// timestamp or gold field, skips only that task.
			e.printStackTrace();
		}

		// 判断发帖
		try {
			String fatieString = prefs.getString(userId + "_time_fatie", "");
			if (!TextUtils.isEmpty(fatieString)) {
				fatie = fatieString.split("_");
				// The post task counts only when field 1 equals today's dateKey. It then adds a
				// fixed 2, matching the "+2" row text.
				if (fatie.length >= 2) {
					if (fatie[1].equals(dateKey)) {
						taskDone[2] = true;
						totalGold += 2;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 判断分享
		try {
			String fenxiangString = prefs
					.getString(userId + "_time_fenxiang", "");
			if (!TextUtils.isEmpty(fenxiangString)) {
				fenxiang = fenxiangString.split("_");
				if (fenxiang.length >= 2) {
					// The share check uses the same rule as the post check, adding a fixed 2 when
					// field 1 is today's dateKey.
					if (fenxiang[1].equals(dateKey)) {
						taskDone[3] = true;
						totalGold += 2;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Any stored phone entry marks the bind-phone task done, but its 19 gold is added only
			// when field 1 equals today's dateKey.
			String tempString = prefs.getString(userId + "_time_renzhen", "");
			if (!TextUtils.isEmpty(tempString)) {
				taskDone[4] = true;
				renzhen = tempString.split("_");
				if (renzhen.length >= 2) {
					if (renzhen[1].equals(dateKey)) {
						renzhenState = true;
						totalGold += 19;
					} else {
						renzhenState = false;
					}
				}
			} else {
				// With no stored entry, the "mobile" intent extra decides: a non-empty value marks
				// the task done, and an empty string leaves it undone.
				if (!mobile.equals("")) {
					taskDone[4] = true;
					renzhenState = false;
				} else {
					taskDone[4] = false;
					renzhenState = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Row 0 uses the header layout that shows totalGold, and every other row shows one TaskItem.
	 * Two view types keep recycled views from being reused across the two layouts.
	 */
	private class TaskAdapter extends BaseAdapter {

		final int viewTypeCount = 2;
		final int headerType = 0;
		final int itemType = 1;

		@Override
		public int getCount() {
			return tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return tasks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0)
				return headerType;
			return itemType;
		}

		@Override
		public int getViewTypeCount() {
			return viewTypeCount;
		}

		/**
		 * Entries 0 to 3 are the icons of undone task rows, looked up with position - 1. The last
		 * entry is the icon for any finished task.
		 */
		private int iconIds[] = { R.drawable.mission_register,
				R.drawable.mission_note, R.drawable.mission_share,
				R.drawable.mission_authentication, R.drawable.mission_finished };

		/**
		 * One statistics id per task row, looked up with position - 1 when that row is clicked.
		 */
		private String statIds[] = { "400739", "400740", "400741", "400742" };

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ItemHolder itemHolder = null;
			HeaderHolder headerHolder = null;

			int viewType = getItemViewType(position);
			// A new view gets a holder holding its child views. A recycled view gives back the
			// holder stored in its tag, and getItemViewType makes sure that holder matches the
			// layout.
			if (v == null) {
				switch (viewType) {
				case headerType:
					headerHolder = new HeaderHolder();
					v = inflater.inflate(R.layout.goldtask_headerview, null);
					headerHolder.goldText = (TextView) v
							.findViewById(R.id.text_gold);
					v.setTag(headerHolder);
					break;
				case itemType:
					itemHolder = new ItemHolder();
					v = inflater.inflate(R.layout.goldtask_item, null);
					itemHolder.leftIcon = (ImageView) v
							.findViewById(R.id.img1);
					itemHolder.titleView = (TextView) v.findViewById(R.id.name);
					itemHolder.statusIcon = (ImageView) v
							.findViewById(R.id.img3);
					itemHolder.goldView = (TextView) v.findViewById(R.id.num);
					v.setTag(itemHolder);
					break;
				}
			} else {
				switch (viewType) {
				case headerType:
					headerHolder = (HeaderHolder) v.getTag();
					break;
				case itemType:
					itemHolder = (ItemHolder) v.getTag();
					break;
				}
			}

			switch (viewType) {
			case headerType:
				headerHolder.goldText.setText("+" + totalGold);
				Drawable drawable = getResources().getDrawable(
						R.drawable.renwu_yuan_jinbi);
				// setCompoundDrawables draws nothing unless bounds are set, so they are set here
				// from the drawable's minimum size, with the box starting at (2, 1).
				drawable.setBounds(2, 1, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				headerHolder.goldText.setCompoundDrawables(null, null,
						drawable, null);
				break;
			case itemType:
				itemHolder.titleView.setText(tasks.get(position).getTitle());
				itemHolder.goldView.setText(tasks.get(position).getGold());
				// A finished task gets the finished icon, the coin status icon and grey text, then
				// breaks before the default icon is set. An undone row sets only its per-task left
				// icon.
				if (taskDone[position]) {
					itemHolder.leftIcon.setImageDrawable(getResources()
							.getDrawable(iconIds[4]));
					itemHolder.statusIcon.setImageDrawable(getResources()
							.getDrawable(R.drawable.mission_coin2));
					itemHolder.titleView.setTextColor(getResources().getColor(
							R.color.undrag_text_color));
					itemHolder.goldView.setTextColor(getResources().getColor(
							R.color.undrag_text_color));
					break;
				}
				itemHolder.leftIcon.setImageResource(iconIds[position - 1]);
				break;
			}

			// A new listener is attached on every bind, so the captured position matches the row
			// that is currently shown.
			v.setOnClickListener(new ViewClickListener() {

				@Override
				public void onClick(View v) {
					if (position != 0) {
						setStatistics(statIds[position - 1]);
						Intent intent = new Intent(GoldTasksActivity.this,
								TaskDetailsActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("name", tasks.get(position).getTitle());
						// The sign-in row always passes the range "+1~3", even after loadGoldState
						// has put today's earned amount in its gold text.
						if (position == 1) {
							intent.putExtra("gold_num", "+1~3");
						} else {
							intent.putExtra("gold_num", tasks.get(position)
									.getGold());
						}
						intent.putExtra("flag", taskDone[position]);
						// The result is handled in onActivityResult, which reloads the state for
						// any request or result code.
						startActivityForResult(intent, 100);
					}
				}
			});

			return v;
		}

		class HeaderHolder {
			TextView goldText;
		}

		class ItemHolder {
			ImageView leftIcon;
			TextView titleView;
			ImageView statusIcon;
			TextView goldView;
		}
	}

	/**
	 * Holds a row's title and the gold text shown beside it. The gold text can change so that
	 * loadGoldState can replace the sign-in range with the amount earned.
	 */
	class TaskItem {
		private String title;
		private String gold;

		public TaskItem(String title, String gold) {
			this.title = title;
			this.gold = gold;
		}

		public String getGold() {
			return gold;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setGold(String gold) {
			this.gold = gold;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads whatever the request code, result code or data, so returning from any activity
		// started for a result refreshes the flags and the total.
		loadGoldState();
		adapter.notifyDataSetChanged();
	}

}
