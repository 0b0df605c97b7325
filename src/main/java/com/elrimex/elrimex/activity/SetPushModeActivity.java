/*
 * Shows and edits push notification settings: one master push switch and five per-category
 * toggles, where a checked toggle means the category is not shielded. On creation, the toggles are
 * painted from the shield flags cached in AppGlobals.mAppContent. ShieldLoadTask then fetches the
 * server's flags and repaints the toggles. Each user change to a category toggle starts a
 * PushSettingTask, which posts the category number and the new shield state; on success it writes
 * the cached flag and aligns the toggle. In each case the cached flag is written before
 * setChecked, so the change listeners find toggle and cache in agreement and send no further
 * request.
 */
package com.elrimex.elrimex.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetUserAllPushShieldRequestData;
import com.elrimex.elrimex.communication.data.GetUserAllPushShieldResponseData;
import com.elrimex.elrimex.communication.data.UserPushSettingRequestData;
import com.elrimex.elrimex.communication.data.UserPushSettingResponseData;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

public class SetPushModeActivity extends BaseFragmentActivity {

	private TitleBar titleBar;
	private String fromTag;
	/**
	 * The five notify fields hold cached shield flags, so true means the category is blocked and
	 * its toggle is shown unchecked; pushEnabled holds the master switch state.
	 */
	private boolean pushEnabled, likeNotify, replyNotify, messageNotify, atMeNotify, noticeNotify;
	private ToggleButton pushSwitch, likeToggle, replyToggle, messageToggle, atMeToggle, noticeToggle;

	private ShieldLoadTask shieldLoadTask;
	/**
	 * Category number of the latest toggle change and whether it asks to shield. Every listener
	 * overwrites these, and their values are copied into the PushSettingTask at construction, so a
	 * later change does not alter a task already started.
	 */
	private int pendingType;
	private boolean pendingEnabled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_push_layout);
		// bindViews must run before initState, which sets the toggles, and setListeners must run
		// last, so the initial setChecked calls reach no listener.
		bindViews();
		initState();
		setListeners();
	}

	public void initState() {
		// A missing or empty from extra falls back to a fixed label, which becomes the text of the
		// title bar's back button.
		fromTag = this.getIntent().getStringExtra("from");
		if (fromTag == null || TextUtils.isEmpty(fromTag)) {
			fromTag = "设置";
		}

		titleBar = (TitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.setting_push), getResources().getColor(R.color.color_myon));
		// Going back reports RESULT_CANCELED to the caller; settings already posted by the tasks
		// stay as sent.
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View v) {
				SetPushModeActivity.this.setResult(RESULT_CANCELED);
				SetPushModeActivity.this.finish();
			}
		}, fromTag);

		pushEnabled = AppGlobals.mAppContent.isPushEnabled();
		likeNotify = AppGlobals.mAppContent.isRateShielded();
		replyNotify = AppGlobals.mAppContent.isPostShielded();
		messageNotify = AppGlobals.mAppContent.isMsgShielded();
		atMeNotify = AppGlobals.mAppContent.isAtmeShielded();
		noticeNotify = AppGlobals.mAppContent.isNoticeShielded();

		if (pushEnabled) {
			pushSwitch.setChecked(true);
		} else {
			pushSwitch.setChecked(false);
		}

		// The mapping is inverse: a flag of false (not shielded) checks the toggle, and true
		// unchecks it.
		if (!likeNotify) {
			likeToggle.setChecked(true);
		} else {
			likeToggle.setChecked(false);
		}

		if (!replyNotify) {
			replyToggle.setChecked(true);
		} else {
			replyToggle.setChecked(false);
		}

		if (!messageNotify) {
			messageToggle.setChecked(true);
		} else {
			messageToggle.setChecked(false);
		}
		
		if (!atMeNotify) {
			atMeToggle.setChecked(true);
		} else {
			atMeToggle.setChecked(false);
		}
		
		if (!noticeNotify) {
			noticeToggle.setChecked(true);
		} else {
			noticeToggle.setChecked(false);
		}

		// The fetch starts before setListeners runs, but its result is applied on the UI thread
		// afterwards, when the listeners already exist.
		shieldLoadTask = new ShieldLoadTask();
		shieldLoadTask.execute();

		// With push off, the category toggles stay visible but ignore taps until the master switch
		// is turned on again.
		if (!AppGlobals.mAppContent.isPushEnabled()) {
			likeToggle.setClickable(false);
			replyToggle.setClickable(false);
			messageToggle.setClickable(false);
			atMeToggle.setClickable(false);
			noticeToggle.setClickable(false);
		}

	}

	public void bindViews() {
		messageToggle = (ToggleButton) findViewById(R.id.sixin);
		replyToggle = (ToggleButton) findViewById(R.id.huitie);
		likeToggle = (ToggleButton) findViewById(R.id.dianzan);
		atMeToggle = (ToggleButton) findViewById(R.id.callme);
		noticeToggle = (ToggleButton) findViewById(R.id.systemnotice);
		pushSwitch = (ToggleButton) findViewById(R.id.wonderfulcontent);

	}

	public void setListeners() {
		pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// Turning push on only re-enables taps; it unshields no category, so categories
				// shielded while push was off stay shielded.
				if (isChecked) {
					AppGlobals.mAppContent.setPushEnabled(true);
					// 设置推送开关
					PushManager.getInstance().turnOnPush(SetPushModeActivity.this.getApplicationContext());
					
					likeToggle.setClickable(true);
					replyToggle.setClickable(true);
					messageToggle.setClickable(true);
					atMeToggle.setClickable(true);
					noticeToggle.setClickable(true);
				} else {
					AppGlobals.mAppContent.setPushEnabled(false);
					// 关闭推送开关
					PushManager.getInstance().turnOffPush(SetPushModeActivity.this.getApplicationContext());

					// Turning push off shields each category the cache shows as open, using one
					// PushSettingTask per category; type 2 is not among them. Each success then
					// unchecks its toggle through onSettingSaved.
					if (!AppGlobals.mAppContent.isMsgShielded()) {
						new PushSettingTask(1, true).execute();
					}
					if (!AppGlobals.mAppContent.isRateShielded()) {
						new PushSettingTask(4, true).execute();
					}
					if (!AppGlobals.mAppContent.isPostShielded()) {
						new PushSettingTask(3, true).execute();
					}
					
					if (!AppGlobals.mAppContent.isAtmeShielded()) {
						new PushSettingTask(5, true).execute();
					}
					
					if (!AppGlobals.mAppContent.isNoticeShielded()) {
						new PushSettingTask(6, true).execute();
					}
					
					likeToggle.setClickable(false);
					replyToggle.setClickable(false);
					messageToggle.setClickable(false);
					atMeToggle.setClickable(false);
					noticeToggle.setClickable(false);

				}
			}
		});

		likeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking while shielded asks the server to unshield, and unchecking while open
				// asks it to shield. When the toggle already agrees with the cached flag, as after
				// a programmatic setChecked, nothing is sent. The first statistics code logs the
				// unshield request, the second logs the shield request.
				pendingType = 4;
				if (isChecked && AppGlobals.mAppContent.isRateShielded()) {
					setStatistics("400912");
					pendingEnabled = false;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				} else if (!isChecked && !AppGlobals.mAppContent.isRateShielded()) {
					setStatistics("400913");
					pendingEnabled = true;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				}
			}
		});

		replyToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same pattern as the like toggle, for category 3.
				pendingType = 3;
				if (isChecked && AppGlobals.mAppContent.isPostShielded()) {
					setStatistics("400910");
					pendingEnabled = false;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				} else if (!isChecked && !AppGlobals.mAppContent.isPostShielded()) {
					setStatistics("400911");
					pendingEnabled = true;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				}
			}
		});

		messageToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same pattern as the like toggle, for category 1.
				pendingType = 1;
				if (isChecked && AppGlobals.mAppContent.isMsgShielded()) {
					setStatistics("400908");
					pendingEnabled = false;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				} else if (!isChecked && !AppGlobals.mAppContent.isMsgShielded()) {
					setStatistics("400909");
					pendingEnabled = true;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				}
			}
		});
		
		atMeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same pattern as the like toggle, for category 5.
				pendingType = 5;
				if (isChecked && AppGlobals.mAppContent.isAtmeShielded()) {
					setStatistics("400914");
					pendingEnabled = false;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				} else if (!isChecked && !AppGlobals.mAppContent.isAtmeShielded()) {
					setStatistics("400915");
					pendingEnabled = true;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				}
			}
		});
	
		noticeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same pattern as the like toggle, for category 6.
				pendingType = 6;
				if (isChecked && AppGlobals.mAppContent.isNoticeShielded()) {
					setStatistics("400916");
					pendingEnabled = false;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				} else if (!isChecked && !AppGlobals.mAppContent.isNoticeShielded()) {
					setStatistics("400917");
					pendingEnabled = true;
					new PushSettingTask(pendingType, pendingEnabled).execute();
				}
			}
		});
	}

	@Override
	public void setStatistics(String code) {
		Statistics statistics = new Statistics();
		statistics.content = code;
		LoadData.getInstance().statisticsDate(statistics, false);
	}

	/**
	 * Fetches all shield flags in the background and applies them on the UI thread.
	 */
	public class ShieldLoadTask extends AsyncTask<Void, Void, GetUserAllPushShieldResponseData> {
		@Override
		protected GetUserAllPushShieldResponseData doInBackground(Void... params) {
			return fetchShield(params);
		}

		@Override
		protected void onPostExecute(GetUserAllPushShieldResponseData result) {
			applyShield(result);
		}

		/**
		 * Runs off the UI thread and returns null when the sender gives no response.
		 */
		protected GetUserAllPushShieldResponseData fetchShield(Void... params) {
			GetUserAllPushShieldRequestData getUserAllPushShieldRequestData = new GetUserAllPushShieldRequestData();
			RequestSender requestSender = new RequestSender(SetPushModeActivity.this);
			GetUserAllPushShieldResponseData getUserAllPushShieldResponseData = (GetUserAllPushShieldResponseData) requestSender
					.send(getUserAllPushShieldRequestData);
			return getUserAllPushShieldResponseData == null ? null : getUserAllPushShieldResponseData;
		}

		/**
		 * A null result leaves the cached flags and the toggles as they were. The flags are stored
		 * before the toggles are set, so every listener sees agreement and sends nothing. For
		 * example, result.isRate() false stores not shielded and checks the like toggle; the
		 * listener's first condition then fails because the flag is false.
		 */
		protected void applyShield(GetUserAllPushShieldResponseData result) {
			try {
				if (result != null) {
					AppGlobals.mAppContent.setMsgShielded(result.isMsg());
					AppGlobals.mAppContent.setPostShielded(result.isPost());
					AppGlobals.mAppContent.setRateShielded(result.isRate());
					AppGlobals.mAppContent.setAtmeShielded(result.isAtme());
					AppGlobals.mAppContent.setNoticeShielded(result.isNotice());
					
					if (!result.isRate()) {
						likeToggle.setChecked(true);
					} else {
						likeToggle.setChecked(false);
					}

					if (!result.isPost()) {
						replyToggle.setChecked(true);
					} else {
						replyToggle.setChecked(false);
					}

					if (!result.isMsg()) {
						messageToggle.setChecked(true);
					} else {
						messageToggle.setChecked(false);
					}
					
					if (!result.isAtme()) {
						atMeToggle.setChecked(true);
					} else {
						atMeToggle.setChecked(false);
					}
					
					if (!result.isNotice()) {
						noticeToggle.setChecked(true);
					} else {
						noticeToggle.setChecked(false);
					}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts one category's shield state. dialogType is the category number (1 message, 3 reply, 4
	 * like, 5 at-me, 6 notice), and enabled true means shield that category.
	 */
	private class PushSettingTask extends com.elrimex.elrimex.loadlocalimage.util.AsyncTask<Void, Void, Boolean> {
		private int dialogType;
		private boolean enabled;

		public PushSettingTask(int type, boolean isEnabled) {
			dialogType = type;
			enabled = isEnabled;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return postSetting(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onSettingSaved(result);
		}

		/**
		 * Returns true only when a response arrives and its message equals SUCCESS; a null
		 * response or any other message gives false.
		 */
		protected Boolean postSetting(Void... params) {
			boolean result = false;
			UserPushSettingRequestData requestData = new UserPushSettingRequestData();
			// The category travels as a decimal string, so 4 is sent as "4".
			requestData.setDialogType(String.valueOf(dialogType));
			requestData.setEnabled(enabled);

			RequestSender requestSender = new RequestSender(SetPushModeActivity.this);
			UserPushSettingResponseData responseData = (UserPushSettingResponseData) requestSender.send(requestData);
			if (responseData != null) {
				if ("SUCCESS".equals(responseData.getMessage())) {
					result = true;
				}
			}
			return result;
		}

		protected void onSettingSaved(Boolean result) {
			// On failure or a null result nothing changes: the cache keeps the old flag and the
			// toggle stays where the user left it.
			if (result == null || !result) {
				return;
			}
			
			// Worked case: the user unchecks messages while they are open, so enabled is true. On
			// success the cache marks messages shielded and the toggle is set unchecked, which the
			// listener ignores because the flag is already true.
			if (dialogType == 1) {
				if (result) {
					AppGlobals.mAppContent.setMsgShielded(enabled);

					if (enabled) {
						messageToggle.setChecked(false);
					} else {
						messageToggle.setChecked(true);
					}
				} else {
					AppGlobals.mAppContent.setMsgShielded(enabled ? false : true);
					messageToggle.setChecked(enabled);
				}
			} else if (dialogType == 2) {
				// type 2 has no toggle on this screen
			} else if (dialogType == 3) {
				if (result) {
					AppGlobals.mAppContent.setPostShielded(enabled);

					if (enabled) {
						replyToggle.setChecked(false);
					} else {
						replyToggle.setChecked(true);
					}
				} else {
					AppGlobals.mAppContent.setPostShielded(enabled ? false : true);
					replyToggle.setChecked(enabled);
				}
			} else if (dialogType == 4) {
				if (result) {
					// The flag is stored before setChecked so that the like listener sees
					// agreement and does not post again.
					AppGlobals.mAppContent.setRateShielded(enabled);

					if (enabled) {
						likeToggle.setChecked(false);
					} else {
						likeToggle.setChecked(true);
					}
				} else {
					AppGlobals.mAppContent.setRateShielded(enabled ? false : true);
					likeToggle.setChecked(enabled);
				}
			}else if (dialogType == 5) {
				if (result) {
					AppGlobals.mAppContent.setAtmeShielded(enabled);

					if (enabled) {
						atMeToggle.setChecked(false);
					} else {
						atMeToggle.setChecked(true);
					}
				} else {
					AppGlobals.mAppContent.setAtmeShielded(enabled ? false : true);
					atMeToggle.setChecked(enabled);
				}
			}else if (dialogType == 6) {
				if (result) {
					AppGlobals.mAppContent.setNoticeShielded(enabled);

					if (enabled) {
						noticeToggle.setChecked(false);
					} else {
						noticeToggle.setChecked(true);
					}
				} else {
					AppGlobals.mAppContent.setNoticeShielded(enabled ? false : true);
					noticeToggle.setChecked(enabled);
				}
			}
		}
	}

}
