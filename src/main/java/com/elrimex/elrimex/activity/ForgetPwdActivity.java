/*
 * Runs password recovery in two modes chosen by the top tabs: phone (switchType 0) and email
 * (switchType 1). In phone mode, tapping the code label starts LoginNormalPrestigeTask. If it
 * succeeds, a RegisterCaptchaTask fetches a captcha id for YiDun under the "forgetPwd" tag, and a
 * matching MessageEvent delivers the validate token that starts the countdown and
 * SendMobileCpatureTask. If it fails, the SMS is requested at once with a signed request instead.
 * The next button chains CheckMobileCpatureTask into GetbindUserListTask, which routes to
 * SetRegActivity or SetPwdActivity with request code 11. Email mode sends SendEmailTask. The
 * background tasks read the input fields and write shared response fields that their onPostExecute
 * and dialog handlers later read.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.GetbindUserListRequestData;
import com.elrimex.elrimex.communication.data.GetbindUserListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.PasswordEmailRequestData;
import com.elrimex.elrimex.communication.data.PasswordEmailResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.ResetPasswordRequestData;
import com.elrimex.elrimex.communication.data.ResetPasswordResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.statisticssdk.core.LoadData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseFragmentActivity {

	/**
	 * The single action button; its label, background and enabled state change with the mode and
	 * with what the watchers see.
	 */
	private Button mFindBtn;

	/**
	 * mUserName holds a phone number or an email address depending on switchType; mFindWay holds
	 * the SMS code and is used only in phone mode.
	 */
	private EditText mUserName, mFindWay;

	private ImageView mbBtnLeft, mBtnRight;

	private TextView mBtnTxtLeft, mBtnTxtRight, mCodeLayout,mCodeTip,mQuhao;

	/**
	 * 0 selects phone mode and 1 selects email mode; the watchers, the button handler and the tab
	 * handlers all branch on it.
	 */
	private int switchType = 0;

	private RelativeLayout mPwdLayout, mTopLeftLayout, mTopRightLayout,
			mUserLayout;

	/**
	 * Validate token copied from a "forgetPwd" MessageEvent and sent with the SMS request while
	 * isNeedValide is true.
	 */
	private String mValidate;

	/**
	 * Account names offered in the chooser dialog; rebuilt only when more than one account is
	 * bound to the number.
	 */
	private String[] items;
	
	/**
	 * Written on the background thread by LoginNormalPrestigeTask and tested there for success.
	 */
	private LoginPrestigeResponseData loginPrestigeResponseData;

	/**
	 * Drives the resend label; created once in findView and cancelled in onDestroy.
	 */
	private TimeCount mTime;

	private final String mPhoneNumber = "";

	private int loginFlag =0 ;
	private TitleBar mTitleBar;

	private final String mOldName = "";
	private final String mOldPhone = "";
	/**
	 * Scratch list of bound user names used to fill items; cleared before each refill so that
	 * repeated lookups do not pile up.
	 */
	private final List<String> bindNames = new ArrayList<String>();
	
	/**
	 * checkNum is static, so every instance and every watcher shares one counter. The instance
	 * getter and setter also act on that shared value. It counts how many phone-mode fields
	 * currently hold text.
	 */
	public static class EdtCheckEntity{
        public static int checkNum=0;
        
        public int getCheckNum(){
            return checkNum;
        }
        
        public void setCheckNum(int checkNum) {
            EdtCheckEntity.checkNum = checkNum;
        }
    }

	/**
	 * Filled by GetbindUserListTask in the background and read again in its onPostExecute and
	 * dialog handlers, so it must stay set until a choice is made.
	 */
	private GetbindUserListResponseData mBindUserData;
	
	/**
	 * Kept so that a still-running captcha request can be cancelled before a new one starts, which
	 * leaves only one callback live.
	 */
	private RegisterCaptchaTask registerCaptchaTask = null;
	
	/**
	 * Set just before the captcha task starts and passed both to that task and to YiDun.Test, so
	 * the two calls use the same value.
	 */
	private String bussinessId = "";
	private ImageView clear;
	/**
	 * Starts true. It becomes false once LoginNormalPrestigeTask fails, and then every later SMS
	 * request uses the signed path and starts the countdown itself.
	 */
	private boolean isNeedValide = true;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("finishTag", true);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	private void findView() {
		// Launch extra "flag" with a default of 0 when it is absent.
		loginFlag = getIntent().getIntExtra("flag", 0);
		mUserName = (EditText) findViewById(R.id.mobile_edittext);
		mFindWay = (EditText) findViewById(R.id.code_edittext);
		mBtnTxtLeft = (TextView) findViewById(R.id.btn_txtleft);
		mBtnTxtRight = (TextView) findViewById(R.id.btn_txtright);
		mTopLeftLayout = (RelativeLayout) findViewById(R.id.top_left_btn_layout);
		mTopRightLayout = (RelativeLayout) findViewById(R.id.top_right_btn_layout);
		mFindBtn = (Button) findViewById(R.id.find_btn);
		mBtnRight = (ImageView) findViewById(R.id.btn_right);
		mbBtnLeft = (ImageView) findViewById(R.id.btn_left);
		mPwdLayout = (RelativeLayout) findViewById(R.id.password_layout);
		mUserLayout = (RelativeLayout) findViewById(R.id.userid_layout);
		mCodeLayout = (TextView) findViewById(R.id.code_layout);
		mCodeTip = (TextView) findViewById(R.id.code_tip);
		mQuhao = (TextView) findViewById(R.id.phone_quhao);
		// 60000 ms total at 1000 ms ticks, so onTick shows whole seconds counting down, for
		// example 59999 ms left shows 59.
		mTime = new TimeCount(60000, 1000);

		mbBtnLeft.setBackgroundResource(R.color.bg_main);
		mBtnTxtLeft.setTextColor(getResources().getColor(R.color.bg_main));

		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitleText(getResources()
				.getString(R.string.login_find_pwd));
		mTitleBar.setUnderLineGone();
		// Back reports RESULT_CANCELED, so the caller's result handling can tell a cancel from a
		// finished reset.
		mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setResult(Activity.RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.myhome_in, 0);
			}
		}, "");

		// On first creation switchType is still its initial 0, so this always attaches the
		// phone-mode watchers. The email watcher is attached later by the right tab.
		if (switchType == 0) {
		    EdtCheckEntity.checkNum = 0;
			// Both fields feed the shared checkNum. Each adds one when it first becomes non-empty,
			// and the button is enabled only when the count reaches 2.
			mUserName.addTextChangedListener(new NewWatcher());
			mFindWay.addTextChangedListener(new NewWatcher());
			mFindBtn.setText(getResources().getString(R.string.auth_next));
		} else {
		    EdtCheckEntity.checkNum = 0;
			mUserName.addTextChangedListener(new SingleWatcher());
			mFindBtn.setText(getResources().getString(R.string.register_ok));
		}
		
		clear = (ImageView)findViewById(R.id.clear);
		// A third watcher drives the clear icon. Text is trimmed first, so a field holding only
		// spaces keeps the icon hidden.
		mUserName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				int password_length = s.toString().trim().length();
				if (password_length == 0) {
					clear.setVisibility(View.GONE);
				}else{
					clear.setVisibility(View.VISIBLE);
				}
			}
		});
		// Clearing through setText fires the other watchers too, so the clear icon hides and the
		// phone-mode counter drops.
		clear.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				mUserName.setText("");
			}
		});
	}
	
	/**
	 * no_check is true while this field has not yet been counted in checkNum. check records
	 * whether the field is currently non-empty.
	 */
	public class NewWatcher implements TextWatcher {
		private boolean no_check = true;
		private boolean check = false;

		@Override
		public void afterTextChanged(Editable arg0) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Does nothing in email mode, so text changes there leave checkNum untouched.
			if (switchType == 0) {
				if (s.length() > 0)
					check = true;
				else if (s.length() == 0) {
					no_check = true;
					check = false;
				}
				if (check) {
					if (no_check) {
						// Example: the first digit typed in the phone field moves checkNum from 0
						// to 1. The first digit in the code field moves it to 2, which enables the
						// button. Later keystrokes change nothing because no_check is now false.
						if (++EdtCheckEntity.checkNum == 2) {
							mFindBtn.setEnabled(true);
							mFindBtn.setBackgroundResource(R.drawable.theme_code_btn_on);
						}
						no_check = false;
					}
				} else if (--EdtCheckEntity.checkNum < 2) {
					mFindBtn.setEnabled(false);
					mFindBtn.setBackgroundResource(R.drawable.theme_code_btn);
				}
			}
		}
	}

	/**
	 * Email-mode watcher. It swaps the button background between off and on and enables the
	 * button once the field holds text.
	 */
	public class SingleWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() == 0) {
				mFindBtn.setBackgroundResource(R.drawable.theme_code_btn);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			if (s.length() == 0) {
				mFindBtn.setBackgroundResource(R.drawable.theme_code_btn);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Acts only in email mode. An empty field only resets the background; the button is
			// enabled only on the non-empty branch.
			if (switchType == 1) {
				if (s.length() == 0) {
					mFindBtn.setBackgroundResource(R.drawable.theme_code_btn);
				} else {
					mFindBtn.setEnabled(true);
					mFindBtn.setBackgroundResource(R.drawable.theme_code_btn_on);
				}
			}
		}
	}

	/**
	 * Countdown shown on the resend label. The label is not clickable while ticking and becomes
	 * clickable again in onFinish, which blocks repeat SMS requests during the 60 seconds.
	 */
	public class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Records statistics tag "100200" when the wait ends, before the label is reset to its
			// resend state.
			setTrueStatistics("100200");
			mCodeLayout.setText(R.string.code_need_resend);
			mCodeLayout.setBackgroundResource(R.drawable.theme_resent_code_bg);
			mCodeLayout.setTextColor(getResources().getColor(R.color.bg_main));
			mCodeLayout.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 45000 ms left gives 45000 / 1000 = 45, followed by the delay_newpost2 text.
			mCodeLayout.setText(millisUntilFinished / 1000 + getResources().getString(R.string.delay_newpost2));
			mCodeLayout.setBackgroundResource(R.drawable.theme_code_sendbg);
			mCodeLayout.setTextColor(getResources().getColor(R.color.font_off));
			mCodeLayout.setClickable(false);
		}
	}

	/**
	 * Wires the two mode tabs, the send-code label and the action button; called once from
	 * onCreate after findView.
	 */
	private void onClickListener() {

		// Switches to phone mode. The fields are cleared first, which fires the watchers, and only
		// then is checkNum reset to 0, so the counter starts fresh whatever the clearing did to
		// it.
		mTopLeftLayout.setOnClickListener(v -> {
			switchType = 0;
			mUserName.setText("");
			mFindWay.setText("");
			mPwdLayout.setVisibility(View.VISIBLE);
	        EdtCheckEntity.checkNum = 0;
			mbBtnLeft.setBackgroundResource(R.color.bg_main);
			mBtnRight.setBackgroundResource(R.color.login_switch_bg);
			mQuhao.setText("0086");
			mBtnTxtLeft.setTextColor(getResources().getColor(R.color.bg_main));
			mBtnTxtRight.setTextColor(getResources().getColor(R.color.font_on));
			mUserName.setHint(getResources().getString(R.string.phonenum_edittext_hint));
			mFindWay.setHint(getResources().getString(R.string.phone_login_hint));
			mFindBtn.setText(getResources().getString(R.string.auth_next));
			mUserLayout.setVisibility(View.VISIBLE);
			mUserName.setInputType(InputType.TYPE_CLASS_NUMBER);
			mFindWay.setInputType(InputType.TYPE_CLASS_NUMBER);
			mUserName.requestFocus();
		});

		// Switches to email mode. switchType is set to 1 before the fields are cleared, so
		// NewWatcher ignores the clears. The code row is hidden and mUserName accepts free text.
		mTopRightLayout.setOnClickListener(v -> {
			switchType = 1;
	        EdtCheckEntity.checkNum = 0;
			mFindWay.setText("");
			mUserName.setText("");
			mPwdLayout.setVisibility(View.GONE);
			mbBtnLeft.setBackgroundResource(R.color.login_switch_bg);
			mBtnRight.setBackgroundResource(R.color.bg_main);
			mBtnTxtLeft.setTextColor(getResources().getColor(R.color.font_on));
			mBtnTxtRight.setTextColor(getResources().getColor(R.color.bg_main));
			mUserName.setHint(getResources().getString(R.string.findpwd_mail_hint));
			mFindBtn.setText(getResources().getString(R.string.register_ok));
			mQuhao.setText(getResources().getString(R.string.mail_tip));
			mUserName.addTextChangedListener(new SingleWatcher());
			mUserName.setInputType(InputType.TYPE_CLASS_TEXT);
		});

		// Records the "100100" tag and checks the phone number. Only a number accepted by
		// StringUtil.isCellphone starts LoginNormalPrestigeTask, which then chooses the captcha
		// path or the signed path.
		mCodeLayout.setOnClickListener(v -> {
			statistics.content = "100100";
			LoadData.getInstance().statisticsDate(statistics, true);
			if (TextUtils.isEmpty(mUserName.getText())) {
				ToastShow.show(ForgetPwdActivity.this,
						R.string.phone_miss);
			} else if (StringUtil.isCellphone(mUserName.getText().toString())) {
				new LoginNormalPrestigeTask().executeOnExecutor(
						App.LIMITED_TASK_EXECUTOR);
			} else {
				ToastShow.show(ForgetPwdActivity.this,
						R.string.err_phone_format);
			}
		});

		mFindBtn.setOnClickListener(v -> {
			// The checks run in order: empty phone, empty code, phone format, numeric code. Only
			// the first failure shows a toast, and the code check starts only when all pass. The
			// keyboard is hidden either way.
			if (switchType == 0) {
				statistics.content = "100401";
				LoadData.getInstance().statisticsDate(statistics, true);
				if (TextUtils.isEmpty(mUserName.getText())) {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.phone_miss);
				} else if (TextUtils.isEmpty(mFindWay.getText())) {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.valide_miss);
				} else if (!StringUtil.isCellphone(mUserName.getText()
						.toString())) {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.phone_dismatch);
				} else if (!StringUtil.isNumeric(mFindWay.getText().toString())) {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.err_code_format);
				} else {
					new CheckMobileCpatureTask().executeOnExecutor(
							App.LIMITED_TASK_EXECUTOR);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mFindWay.getWindowToken(), 0);
			} else {
				// Email branch: an empty field and a malformed address get separate toasts, and
				// only an address accepted by isCellemail starts SendEmailTask.
				statistics.content = "100402";
				LoadData.getInstance().statisticsDate(statistics, true);
				if (TextUtils.isEmpty(mUserName.getText())) {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.err_email_address);
				} else if (StringUtil.isCellemail(mUserName.getText()
						.toString())) {
					new SendEmailTask().executeOnExecutor(
							App.LIMITED_TASK_EXECUTOR);
				} else {
					ToastShow.show(ForgetPwdActivity.this,
							R.string.err_email_format);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mUserName.getWindowToken(), 0);
			}

		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before findView looks up views, and registering with EventBus
		// here lets the "forgetPwd" event reach onMessageEvent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pwd_layout);
		EventBus.getDefault().register(this);
		findView();
		onClickListener();
	}

	@Override
	public void onDestroy() {
		// Cancelling stops onTick and onFinish from touching views after the activity is gone;
		// unregistering stops further events.
		if (mTime != null) {
			mTime.cancel();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Runs on the main thread, so it can start the timer and views can be updated. Events whose
	 * message is not "forgetPwd" are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (event == null) {
			return;
		}
		if (event.getMessage().equals("forgetPwd")) {
			mValidate = event.getValidate();
			// On the validated path the countdown starts here, before the send result is known.
			// SendMobileCpatureTask starts it only when isNeedValide is false.
			mTime.start();
			new SendMobileCpatureTask().executeOnExecutor(
					App.LIMITED_TASK_EXECUTOR);
		}
	}

	/**
	 * Requests the SMS code for the number in mUserName. The text is read in doInBackground, so it
	 * reflects the field at the time the task runs.
	 */
	public class SendMobileCpatureTask extends AsyncTask<Long, Void, Boolean> {

		private ProgressDialog mProgressDialog;

		@Override
		public Boolean doInBackground(Long... params) {

			SendMobileCpatureRequestData sendMobileCpatureRequestData = new SendMobileCpatureRequestData();
			sendMobileCpatureRequestData.setMobile(mUserName.getText()
					.toString());
			// With a validate token, the request carries captcha type, business id and token.
			// Otherwise it carries a timestamp st and a signature sv in their place.
			if (isNeedValide) {
				sendMobileCpatureRequestData.setCaptchaType("Netease");
				sendMobileCpatureRequestData.setBusinessId("appMobileCode_7.2.1");
				sendMobileCpatureRequestData.setValidate(mValidate);
			} else {
				// The value from compareTime is multiplied by 1000, and the same number is used as
				// st and inside the signed string, so the two must match.
				long timeStamp = CommonUtil.compareTime() * 1000;
				sendMobileCpatureRequestData.setSt(timeStamp);
				// signature: mobile, key, timestamp, client type, guid, client version
				StringBuilder builder = new StringBuilder();
				builder.append(mUserName.getText().toString()).append(",")
						.append("YOUR_SMS_SIGN_KEY").append(",")
						.append(String.valueOf(timeStamp)).append(",")
						.append("102").append(",")
						.append(AppContent.getGuid()).append(",")
						.append(Constant.CLIENT_VER);
				// The comma-joined fields are hashed with CommonUtil.MD5Low and sent as sv.
				sendMobileCpatureRequestData.setSv(CommonUtil.MD5Low(builder
						.toString()));
			}

			// The SMS content key depends on which package the app is built as.
			sendMobileCpatureRequestData
					.setSmsContent(CommonUtil.isElrimexPackage() ? "lou2" : "cq2");
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this, true);
			SendMobileCpatureResponseData result = (SendMobileCpatureResponseData) accessor
					.execute(sendMobileCpatureRequestData);
			if (result != null) {
				// An error value of -1 is the success signal here; a null response or any other
				// value counts as failure.
				return result.getError() == -1 ? true : false;
			}
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Skipped while finishing, matching onPreExecute, which only creates the dialog when
			// the activity is not finishing.
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			if (result) {
				mCodeLayout.setBackgroundResource(R.drawable.theme_code_sendbg);
				mCodeLayout.setTextColor(getResources().getColor(
						R.color.font_off));
				// Starts the countdown only on the unvalidated path, since onMessageEvent already
				// started it on the validated one.
				if (!isNeedValide) {
					mTime.start();
				}
			}
		}

		@Override
		public void onPreExecute() {
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(ForgetPwdActivity.this);
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(getText(R.string.mobile_loading));
				mProgressDialog.show();
			}
		}
	}

	/**
	 * Checks the SMS code against the phone number. It returns 2 when the response code is 1 and 0
	 * otherwise, including on a null response.
	 */
	public class CheckMobileCpatureTask extends
			AsyncTask<Long, Void, Integer> {

		private ProgressDialog mProgressDialog;

		@Override
		public Integer doInBackground(Long... params) {

			CheckMobileCpatureRequestData checkMobileCpatureRequestData = new CheckMobileCpatureRequestData();
			checkMobileCpatureRequestData.setMobile(mUserName.getText()
					.toString());
			checkMobileCpatureRequestData.setCapture(mFindWay.getText()
					.toString());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this, true);
			CheckMobileCpatureResponseData result = (CheckMobileCpatureResponseData) accessor
					.execute(checkMobileCpatureRequestData);
			if (result != null) {
				return result.getCode() == 1 ? 2 : 0;
			}
			return 0;
		}

		@Override
		public void onPostExecute(Integer result) {
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			// A failed check shows nothing beyond closing the progress dialog; only 2 moves on to
			// the account lookup.
			if (result == 0) {
			} else if (result == 2) {
				new GetbindUserListTask().executeOnExecutor(
						App.LIMITED_TASK_EXECUTOR);
			}
		}

		@Override
		public void onPreExecute() {
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(ForgetPwdActivity.this);
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(getText(R.string.loading));
				mProgressDialog.show();
			}
		}
	}

	/**
	 * Asks for a recovery email for the entered address, with the current city name attached.
	 */
	public class SendEmailTask extends AsyncTask<Long, Void, Long> {

		private ProgressDialog mProgressDialog;

		@Override
		public Long doInBackground(Long... params) {

			PasswordEmailRequestData passwordEmailRequestData = new PasswordEmailRequestData();
			passwordEmailRequestData.setEmail(mUserName.getText().toString());
			passwordEmailRequestData.setDominCity(AppContent.getCityName());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this, true);
			PasswordEmailResponseData result = (PasswordEmailResponseData) accessor
					.execute(passwordEmailRequestData);
			// A positive error code wins over the success code. Otherwise code 1 maps to 1, and
			// everything else, a null response included, maps to 0.
			if (result != null && result.getError() > 0) {
				return result.getError();
			} else if (result != null && result.getCode() == 1) {
				return 1l;
			}
			return 0l;
		}

		@Override
		public void onPostExecute(Long result) {
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			// 1 and the two listed error codes each get their own alert, and confirming any of
			// them closes the screen. Any other value shows no alert.
			if (result == 1l) {
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setCancelable(true)
							.setTitle(R.string.app_name)
							.setMessage(R.string.right_email_alert)
							.setPositiveButton(
									R.string.pwd_confirm,
									(dialog, whichButton) -> ForgetPwdActivity.this.finish()).show();
				}
			} else if (result == 2011201l) {
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setCancelable(true)
							.setTitle(R.string.app_name)
							.setMessage(R.string.wrong_email_alert)
							.setPositiveButton(
									R.string.pwd_confirm,
									(dialog, whichButton) -> ForgetPwdActivity.this.finish()).show();
				}
			} else if (result == 2011705l) {
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setCancelable(true)
							.setTitle(R.string.app_name)
							.setMessage(R.string.wrong_banzhu_alert)
							.setPositiveButton(
									R.string.pwd_confirm,
									(dialog, whichButton) -> ForgetPwdActivity.this.finish()).show();
				}
			}
		}

		@Override
		public void onPreExecute() {
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(ForgetPwdActivity.this);
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog
						.setMessage(getText(R.string.find_pwd_loading));
				mProgressDialog.show();
			}
		}
	}
	
	/**
	 * Decides how the SMS code will be requested. The response is stored in
	 * loginPrestigeResponseData, and the task succeeds only when that response is non-null and
	 * reports success.
	 */
	public class LoginNormalPrestigeTask extends
			AsyncTask<Void, Void, Boolean> {

		@Override
		public Boolean doInBackground(Void... params) {
			LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this, false);
			loginPrestigeResponseData = (LoginPrestigeResponseData) accessor
					.execute(loginPrestigeRequestData);
			return (loginPrestigeResponseData != null && loginPrestigeResponseData.isSuccess());
		}

		@Override
		public void onPostExecute(Boolean result) {
			// On success any running captcha task is cancelled and a new one starts. Its non-null
			// result goes to doParseSearchAlnum.
			if (result) {
				if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) { 
					registerCaptchaTask.cancel(true);
				}
				bussinessId = "appMobileCode_7.2.1";
				registerCaptchaTask = new RegisterCaptchaTask(bussinessId, new TaskCallBack() {

					@Override
					public void onTaskDataCallback(Object data) {
						if (data != null) {
							RegisterCaptchaResponseData registerCaptchaResponseData = (RegisterCaptchaResponseData) data;
							doParseSearchAlnum(registerCaptchaResponseData);
						}
					}
				});
				registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else {
				// On failure validation is turned off for the rest of this screen's life, and the
				// signed SMS request is sent directly if a number was entered.
				isNeedValide = false;
				if (CommonUtil.isNotEmpty(mUserName.getText().toString())) {
					new SendMobileCpatureTask().executeOnExecutor(
							App.LIMITED_TASK_EXECUTOR);
				}
			}
		}
	}

	/**
	 * Looks up the accounts bound to the phone number and returns how many there are, or 0 when
	 * the response is null.
	 */
	public class GetbindUserListTask extends
			AsyncTask<Integer, Void, Integer> {

		@Override
		public Integer doInBackground(Integer... params) {
			GetbindUserListRequestData getbindUserListRequestData = new GetbindUserListRequestData();
			getbindUserListRequestData.setMobile(mUserName.getText()
					.toString());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this);
			mBindUserData = (GetbindUserListResponseData) accessor
					.execute(getbindUserListRequestData);
			if (mBindUserData != null) {
				return mBindUserData.getUser_list().size();
			}
			return 0;
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// For more than one account, the names are copied into items so the chooser dialog can
			// show them and map the tapped index back to a name.
			if (result > 1) {
				bindNames.clear();
				for (int i = 0; i < mBindUserData.getUser_list().size(); i++) {
					bindNames.add(mBindUserData.getUser_list().get(i)
							.getUser_name());
				}
				items = new String[bindNames.size()];
				for (int i = 0; i < bindNames.size(); i++) {
					items[i] = bindNames.get(i);
				}
			}
			// With no bound account, the user is offered registration, which carries the phone
			// number and code to SetRegActivity.
			if (result == 0) {
				// "手机号码在用户表无，需要注册";
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setTitle(R.string.app_name)
							.setMessage("手机号码未注册，是否直接注册？")
							.setPositiveButton(
									getResources().getText(
											R.string.dialog_confirm),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Reuses the launching intent, so its extras travel
											// along with the new phone number and code.
											Intent intent = getIntent();
											intent.setClass(
													ForgetPwdActivity.this,
													SetRegActivity.class);
											intent.putExtra(
													"phonenumber",
													mUserName.getText()
															.toString());
											intent.putExtra(
													"cpature",
													mFindWay.getText()
															.toString());
											startActivityForResult(intent, 11);
											overridePendingTransition(0,
													R.anim.myhome_out);
											dialog.dismiss();
										}
									})
							.setNegativeButton(
									getResources().getText(R.string.cancel),
									(dialog, which) -> dialog.dismiss()).show();
				}
			} else if (result == 1) {
				// 手机号码在用户表只有一个username,直接进入设置登录密码界面;
				Intent intent = getIntent();
				intent.setClass(ForgetPwdActivity.this, SetPwdActivity.class);
				intent.putExtra("phonenumber", mUserName.getText()
						.toString());
				intent.putExtra("cpature", mFindWay.getText().toString());
				intent.putExtra("username", mBindUserData.getUser_list()
						.get(0).getUser_name());
				startActivityForResult(intent, 11);
				overridePendingTransition(0, R.anim.myhome_out);
			} else if (result > 1) {// 手机号码在用户表有多个username,回显有绑定关系的用户名列表点击选择进入设置登录密码界面，
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setTitle(R.string.login_old_account)
							.setItems(items,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent intent = getIntent();
											intent.setClass(
													ForgetPwdActivity.this,
													SetPwdActivity.class);
											intent.putExtra(
													"phonenumber",
													mUserName.getText()
															.toString());
											intent.putExtra(
													"cpature",
													mFindWay.getText()
															.toString());
											intent.putExtra("username",
													items[which]);
											startActivityForResult(intent, 11);
											overridePendingTransition(0,
													R.anim.myhome_out);
										}
									}).show();
				}
			}
		}
	}

	/**
	 * Sends a reset request built from the two fields and reacts to its error code: -1 requests an
	 * SMS code, 2011703 shows a toast, and 2010806 offers to open RegisterActivity. Other values
	 * do nothing.
	 */
	public class changePwdTask extends AsyncTask<String, Void, Long> {

		@Override
		public void onPreExecute() {
		}

		@Override
		public Long doInBackground(String... parms) {
			ResetPasswordRequestData resetPwdReqData = new ResetPasswordRequestData();
			resetPwdReqData.setMobile(mFindWay.getText().toString());
			resetPwdReqData.setUserName(mUserName.getText().toString());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					ForgetPwdActivity.this, true);
			ResetPasswordResponseData resetPwdRespData = (ResetPasswordResponseData) accessor
					.execute(resetPwdReqData);
			if (resetPwdRespData != null) {
				return resetPwdRespData.getError();
			}
			return 0l;
		}

		@Override
		public void onPostExecute(Long result) {
			if (result == -1l) {
				new SendMobileCpatureTask().executeOnExecutor(
						App.LIMITED_TASK_EXECUTOR);
			} else if (result == 2011703l) {
				ToastShow.show(ForgetPwdActivity.this, "用户名和手机号不匹配");
			} else if (result == 2010806l) {
				if (!isFinishing()) {
					new AlertDialog.Builder(ForgetPwdActivity.this)
							.setCancelable(true)
							.setTitle(R.string.app_name)
							.setMessage(R.string.phone_reg_alert)
							.setPositiveButton(
									R.string.dialog_confirm,
									(dialog, whichButton) ->
											{
												Intent intent = getIntent();
												intent.setClass(ForgetPwdActivity.this, RegisterActivity.class);
												startActivity(intent);
											}).setNegativeButton(R.string.cancel,
									(dialog, whichButton) -> dialog.dismiss()).show();
				}
			}
		}
	}
	
	/**
	 * Calls YiDun.Test with the captcha id, 0, bussinessId and the "forgetPwd" tag that
	 * onMessageEvent listens for. An empty id does nothing, so in that case no SMS is sent and no
	 * countdown starts.
	 */
	private void doParseSearchAlnum(RegisterCaptchaResponseData registerCaptchaResponseData) {
		String captchaId = registerCaptchaResponseData.getCaptcha_id();
		if (CommonUtil.isNotEmpty(captchaId)) {
    		YiDun yiDun = new YiDun();
            yiDun.Test(this, captchaId, 0, bussinessId, "forgetPwd");
    	}
	}
}
