/*
 * Abstract base screen for a list of hot circles that loads, opens and joins circles and controls
 * circle creation. setupAdapter reuses the shared items list or starts HotListTask.
 * onHotListLoaded refills items and hands off to the subclass's refreshList. Row taps and join
 * buttons read items by position. Join requests run through JoinBoardTask and end in onJoinResult.
 * Circle creation first checks login, then the user's mobile, then prestige. Results from the
 * login and circle screens update mobileVerified and each item's subscribed flag, which the flows
 * above share.
 */
package com.elrimex.elrimex.circle.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.elrimex.elrimex.AppGlobals;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.CircleHotAdapter2;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.circle.base.ui.CicleBaseActivity;
import com.elrimex.elrimex.common.AccountHelper;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.task.HotListTask;
import com.elrimex.elrimex.task.JoinBoardTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.UserInfoTask;
import com.elrimex.elrimex.util.UserSession;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses bind items to the adapter in refreshList. The class itself listens for join-button
 * clicks, list row clicks and the verify-mobile dialog's button.
 */
public abstract class CircleHotActivity extends CicleBaseActivity implements DialogInterface.OnClickListener, View.OnClickListener, AdapterView.OnItemClickListener {

	private TitleBar titleBar;

	private ListView listView;

	protected CircleHotAdapter2 adapter;

	private Dialog dialog;

	/**
	 * Set by onJoinClick to the row whose join button was last tapped.
	 */
	int clickedPosition;

	/**
	 * While false, onItemClick ignores row taps.
	 */
	protected boolean clickEnabled = true;

	/**
	 * Request code for LoginActivity, whose result may carry a "mobile" extra.
	 */
	protected final int loginRequestCode = 48;

	/**
	 * Request code for every circle opened from this list; that result may carry "position" and
	 * "isFav" extras.
	 */
	protected final int favRequestCode = 49;

	boolean mobileVerified = false;

	/**
	 * Set to true by loadUserInfo when there is no token and the user id is 0. Only
	 * startCreateCircle and onJoinClick re-check it, and they may clear it.
	 */
	boolean needLogin = false;

	/**
	 * Kept so that loadHotList does not start a second load while this one is RUNNING.
	 */
	protected HotListTask loadTask;

	/**
	 * Stores forums joined by fid and city after a successful join.
	 */
	AccountHelper circleStore = new AccountHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The list gets whatever adapter the field holds at this call, so setupAdapter must already
	 * have run.
	 */
	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getString(R.string.circle_hot));
		titleBar.setOnBackClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}, getString(R.string.circle_hot_left));
		titleBar.setOnRightTextClickListener(getString(R.string.circle_hot_right), new ViewClickListener() {
			@Override
			public void onClick(View view) {
				setStatistics("770012");
				// Android treats a negative request code like startActivity, so
				// CreateCircleActivity opened from the title bar returns no result here.
				startCreateCircle(-1);
			}
		});
		titleBar.setRightTextPadding(0, 0, 10, 0);
		listView = (ListView) findViewById(R.id.lv_msg);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Shows the first check that fails: login, then a verified mobile number, then the prestige
	 * level from isOverV9. Only when all pass does it open CreateCircleActivity. If
	 * UserSession.current is null, nothing happens.
	 */
	public void startCreateCircle(int rquestCode) {
		// Login is re-checked only if needLogin is already true. It is recomputed from the current
		// token and user id, so a user who has since logged in gets through.
		if (needLogin) {
			if ("".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() == 0) {
				needLogin = true;
			} else {
				needLogin = false;
			}
			if (needLogin) {
				Intent intent = new Intent(this, OtherWayLoginActivity.class);
				intent.putExtra("flag", 1);
				startActivity(intent);
				return;
			}
		}
		// UserSession.current is filled by loadUserInfo's task, so a tap before that task returns
		// does nothing.
		if (UserSession.current != null) {
			if (CommonUtils2.isEmpty(UserSession.current.getUser().getMobile())) {
				mobileVerified = false;
			} else {
				mobileVerified = true;
			}
			if (!mobileVerified) {
				showConfirmDialog(R.string.circle_creater_verify, R.string.circle_creater_verify_confirm, this);
				setStatistics("400948");
			} else if (!isOverV9(Integer.parseInt(UserSession.current.getUser().getPrestige() + ""))) {
				// The two-button dialog is built once and reused on later calls. Both buttons
				// dismiss it before their own action.
				if (dialog == null)
					dialog = createTwoButtonDialog(R.string.app_name, R.string.circle_creater_lower_v9, R.string.circle_i_known, R.string.circle_strategy, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							setStatistics("400947");
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(CircleHotActivity.this, LifeMuseumThreadActivity.class);
							intent.putExtra("WebUrl", "https://www.forum.example/wap/connect?r=https://www.forum.example/wap/user/privilege/myprivilege");
							intent.putExtra("title", CircleHotActivity.this.getResources().getString(R.string.grand_level));
							intent.putExtra("fromapp", "forum_life");
							startActivity(intent);
							setStatistics("400946");
						}
					});
				dialog.show();
				setStatistics("400945");
			} else {
				startActivityForResult(new Intent(this, CreateCircleActivity.class), rquestCode);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A non-empty mobile from LoginActivity is written into the session user, so the next
		// startCreateCircle passes the mobile step. The verify dialog was only shown while
		// UserSession.current was non-null.
		if (requestCode == loginRequestCode) {
			if (intent != null) {
				String mobile = intent.getStringExtra("mobile");
				if (CommonUtils2.isNotEmpty(mobile)) {
					mobileVerified = true;
					UserSession.current.getUser().setMobile(mobile);
				}
			}
		} else if (favRequestCode == requestCode) {
			if (null != intent) {
				int position = intent.getIntExtra("position", -1);
				int isFav = intent.getIntExtra("isFav", -1);
				// A value of -1 means the extra was missing. isFav 0 clears the subscribed flag,
				// and any other value sets it. The adapter is refreshed only when the flag really
				// changes. Example: position 2, isFav 0, item 2 subscribed, so the flag becomes
				// false and the list redraws.
				if (position > -1 && items != null && items.size() > position) {
					if (isFav != -1 && items != null && items.size() > position) {
						if(isFav == 0) {
							if(items.get(position).isSubscribe()) {
								items.get(position).setSubscribe(false);
								adapter.notifyDataSetChanged();
							}
						} else {
							if(!items.get(position).isSubscribe()) {
								items.get(position).setSubscribe(true);
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * needLogin is only ever set to true here, never cleared. When login is not needed, the user
	 * info is fetched on a background task and stored in UserSession.current.
	 */
	public void loadUserInfo() {
		if ("".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() == 0) {
			needLogin = true;
		}
		if (!needLogin) {
			new UserInfoTask(new ResultCallback() {
				public void onResult(Object result) {
					UserSession.current = (GetMyInfoResponseData) result;
				}
			}).execute();
		}
	}

	public void refresh() {
		setupAdapter(false);
	}

	/**
	 * A new adapter is created on every call, with loadFail passed on to it. Items already loaded
	 * are reused without a network call.
	 */
	public void setupAdapter(boolean loadFail) {
		adapter = new CircleHotAdapter2(this, loadFail);
		if (items != null && items.size() > 0) {
			refreshList();
		} else {
			loadHotList();
		}
	}

	protected void loadHotList() {
		// A finished or pending task is replaced with a new one, because an AsyncTask instance can
		// be executed only once.
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new HotListTask(new ResultCallback() {
				public void onResult(Object result) {
					onHotListLoaded(result);
				}
			});
			loadTask.execute();
		}
	}

	private void onHotListLoaded(Object result) {
		// A null result leaves items and the list untouched. A non-null result with a null
		// return_list empties items and still calls refreshList.
		if (result != null) {
			items.clear();
			CircleBBsHotResponseData circleBBsItemResponseData = (CircleBBsHotResponseData) result;
			if (circleBBsItemResponseData.getReturn_list() != null) {
				// Only InterestGroupActivity marks each item as hot and resizes its cover to
				// 120x120. It logs a statistic per item, using a fixed default city when city_name
				// is empty. The id in that statistic is fid, or bid when fid is 0.
				if(this instanceof InterestGroupActivity) {
					for (CircleBBsItemResponseData bbsItemResponseData : circleBBsItemResponseData.getReturn_list()) {
						bbsItemResponseData.setHot(true);
						bbsItemResponseData.setCover(CommonUtils2.resizeImageUrl(bbsItemResponseData.getCover(), "120x120"));
						String cityName = CommonUtils2.isEmpty(bbsItemResponseData.getCity_name()) ? "hangzhou" : bbsItemResponseData.getCity_name();
						setStatistics("400942_" + cityName + "_" + (bbsItemResponseData.getFid() == 0 ? bbsItemResponseData.getBid() : bbsItemResponseData.getFid()));
					}
				}
				items.addAll(circleBBsItemResponseData.getReturn_list());
			}
			refreshList();
		}
	}

	public abstract void refreshList();

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_circle_join_in:
			// The join button's tag holds its row position as text.
			onJoinClick(Integer.parseInt(view.getTag().toString()), view);
			break;
		}
	}

	protected void onJoinClick(final int position, View view) {
		final ImageButton joinButton = (ImageButton) view;
		if (needLogin) {
			if ("".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() == 0) {
				needLogin = true;
			} else {
				needLogin = false;
			}
		}
		// When the user is not logged in, the login screen opens and no join is attempted.
		if (needLogin) {
			Intent intent = new Intent(this, OtherWayLoginActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
		} else {
			clickedPosition = position;
			final CircleBBsItemResponseData item = items.get(position);
			// Tapping join on a circle the user already belongs to opens it instead.
			if (item.isSubscribe()) {
				openCircle(item, favRequestCode, position);
			} else {
				long fid = 0;
				// A bid of "0" marks a forum, which is joined by fid and city. Otherwise the board
				// is joined by bid parsed as a long. The local fid keeps whichever id was used,
				// for the statistic below.
				if ("0".equals(item.getBid())) {
					fid = item.getFid();
					new JoinBoardTask(item.getFid(), item.getCity_name(), new ResultCallback() {
						@Override
						public void onResult(Object result) {
							onJoinResult(false, (Boolean) result, joinButton, item);
						}
					}).execute();
				} else {
					fid = Long.parseLong(item.getBid().toString());
					new JoinBoardTask(Long.parseLong(item.getBid().toString()), new ResultCallback() {
						@Override
						public void onResult(Object result) {
							onJoinResult(true, (Boolean) result, joinButton, item);
						}
					}).execute();
				}
				if (this instanceof InterestGroupActivity && item.isHot()) {
					String cityName = CommonUtils2.isEmpty(item.getCity_name()) ? "hangzhou" : item.getCity_name();
					setStatistics("400944_" + cityName + "_" + fid);
				}
			}
		}
	}

	/**
	 * On success the global circle-changed flag is raised, the button icon switches and the item
	 * is marked subscribed. Forum joins by fid are also saved in circleStore. A false result
	 * changes nothing.
	 */
	private void onJoinResult(boolean byBid, Boolean result, ImageView joinButton, CircleBBsItemResponseData item) {
		if (result) {
			AppGlobals.mAppContent.setCircleChanged(true);
			joinButton.setImageResource(R.drawable.circle_bbs_joined);
			item.setSubscribe(true);
			if (!byBid) {
				circleStore.saveJoinedForum(item.getFid(), item.getCity_name());
			}
			Toast.makeText(this, "加入成功！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Positive button of the verify-mobile dialog. LoginActivity's answer comes back through the
	 * loginRequestCode branch of onActivityResult.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 验证手机号
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.putExtra("renzhen", "renzhen");
		startActivityForResult(intent, loginRequestCode);
		setStatistics("400949");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is not an item, so list rows are offset by one. Example: tapping position 3
		// opens items.get(2) and reports position 2.
		if (clickEnabled && position != 0) {
			openCircle(items.get(position - 1), favRequestCode, position - 1);
		}
	}

	protected void openBusinessGroup(long bid, int position, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, BusinessGroupThreadListActivity.class);
		intent.putExtra("bid", bid);
		intent.putExtra("position", position);
		startActivityForResult(intent, requestCode);
	}

	protected void openForumThreads(long fid, String cityName, int position, int requestCode) {
		// Forum 164 opens a web page and gets no result. The statistic is logged for both
		// branches.
		if (164 == fid) {
			UrlOpener.openUrl(this, "https://www.forum.example/wap/love/list-164-1.html");
		} else {
			Intent intent = new Intent(this, ForumThreadsListActivity.class);
			intent.putExtra("fid", fid);
			intent.putExtra("cityName", cityName);
			intent.putExtra("position", position);
			startActivityForResult(intent, requestCode);
		}
		setStatistics("770014_" + cityName + "_" + fid);
	}

	protected void openInterestGroup(long bid, int position, int requestCode) {
		Intent intent = new Intent(this, InterestGroupThreadListActivity.class);
		intent.putExtra("bid", bid);
		intent.putExtra("position", position);
		startActivityForResult(intent, requestCode);
		setStatistics("770013_" + bid);
	}

	public void openCircle(CircleBBsItemResponseData item, int requestCode, int position) {
		// Board type 8 is checked first and always opens a business group by bid. After that, bid
		// "0" means a forum by fid, and any other bid means an interest group.
		if (item.getBoard_type() == 8) {
			openBusinessGroup(Long.parseLong(item.getBid()), position, requestCode);
		} else if ("0".equals(item.getBid())) {
			openForumThreads(item.getFid(), item.getCity_name(), position, requestCode);
		} else {
			openInterestGroup(Long.parseLong(item.getBid()), position, requestCode);
		}
	}

	/**
	 * Shared by loading, row clicks, join buttons and activity results. Every position used in
	 * this class indexes this list.
	 */
	public List<CircleBBsItemResponseData> items = new ArrayList<CircleBBsItemResponseData>();
}
