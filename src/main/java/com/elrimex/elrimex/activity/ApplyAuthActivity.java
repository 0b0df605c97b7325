/*
 * Runs the phone verification-code screen: it shows the number passed in by the caller, runs a
 * countdown that keeps the resend button disabled, and sends the entered code to the server. Views
 * must be bound before the intent extras are read, because reading them fills the phone label and
 * starts the timer that updates the resend button. On completion, a "renzheng" flag activates the
 * account and returns result 55. Any other flag checks the code and opens a follow-up screen with
 * request code 11. Both back paths return result 22 with the remaining countdown time so the
 * caller can resume it.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.UserActiveRequestData;
import com.elrimex.elrimex.communication.data.UserActiveResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.util.UserSession;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

public class ApplyAuthActivity extends BaseFragmentActivity {

	private EditText authCodeEdit;
	private Button receiveCodeButton;
	private Button completeAuthButton;
	private TextView phoneNumberText;
	private ImageButton clearButton;
	/**
	 * Replaced on every resend and cancelled in onDestroy, so at most one timer drives the resend
	 * button at a time.
	 */
	private CodeCountDownTimer countDownTimer;

	private String phoneNumber = "";
	private String forgetFlag = "";
	private String userName = "";
	/**
	 * Milliseconds left at the last tick, handed back to the caller as "mBackTime" on both back
	 * paths; it stays 0 if no tick has happened yet.
	 */
	private long backTime = 0;
	/**
	 * Remaining time supplied by the caller, used only when backFlagNum is "true"; a missing extra
	 * gives 0.
	 */
	private long loginBackTime = 0;
	private String backFlagNum = "";

	private TitleBar titleBar;

	private MyInfoResponseDataDao myInfoDao = null;
	
	/**
	 * Not read by this screen; it is forwarded unchanged as "flag" to whichever screen comes next.
	 */
	private int flag;
	
	private ElrimexApplication application;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.apply_authentication_layout);

		initViews();

		readIntentExtras();

		bindListeners();

	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	private void readIntentExtras() {
		flag = getIntent().getIntExtra("flag", 0);
		phoneNumber = getIntent().getStringExtra("phonenumber");
		forgetFlag = getIntent().getStringExtra("Forgetflag");
		userName = getIntent().getStringExtra("username");
		backFlagNum = getIntent().getStringExtra("backFlagNum");

		loginBackTime = getIntent().getLongExtra("mBackTimeLogin", 0);

		phoneNumberText.setText(phoneNumber);

		// A caller that passes backFlagNum "true" with mBackTimeLogin 25000 resumes a 25 s
		// countdown; any other value, including a missing extra, starts a full 60000 ms one.
		if ("true".equals(backFlagNum)) {
			countDownTimer = new CodeCountDownTimer(loginBackTime, 1000);
		} else {
			countDownTimer = new CodeCountDownTimer(60000, 1000);
		}

		countDownTimer.start();
	}

	private void initViews() {
		authCodeEdit = (EditText) findViewById(R.id.auth_code_edittext);
		receiveCodeButton = (Button) findViewById(R.id.receive_code);
		completeAuthButton = (Button) findViewById(R.id.complete_auth_btn);
		phoneNumberText = (TextView) findViewById(R.id.phonenumber);

		clearButton = (ImageButton) findViewById(R.id.search_clear);

		titleBar = (TitleBar) findViewById(R.id.title_bar);

		titleBar.setTitle(getResources().getString(R.string.title_auth),
				getResources().getColor(R.color.color_white));

		// The title-bar back button returns forgetFlag under "mAuthBackFlag", while the hardware
		// back key in onKeyDown returns "backFlag" set to "true"; both use result code 22 and pass
		// the remaining time.
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.putExtra("mAuthBackFlag", forgetFlag);
				intent.putExtra("mBackTime", backTime);
				setResult(22, intent);
				finish();
			}
		}, "返回");

	}

	private void bindListeners() {
		clearButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				authCodeEdit.setText("");
			}
		});
		// Shows the clear button only while the code field has text, so clearing the field also
		// hides it.
		authCodeEdit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable editable) {
				if (editable.length() == 0) {
					clearButton.setVisibility(View.GONE);
				} else {
					clearButton.setVisibility(View.VISIBLE);

				}
			}
		});

		receiveCodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setTrueStatistics("100301");
				// Each resend starts a fresh 60 s countdown, even after a resumed one.
				countDownTimer.cancel();
				countDownTimer = new CodeCountDownTimer(60000, 1000);
				countDownTimer.start();
				backFlagNum = "";
				StatService.onEvent(ApplyAuthActivity.this, "APP5_重新发送验证码", "pass", 1);
				StatService.onEvent(ApplyAuthActivity.this, "APP5_重新发送验证码", "eventLabel", 1);
				new SendCaptureTask().execute();
			}
		});

		completeAuthButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stops here on an empty field, so neither the length check nor a network task
				// runs.
				if (TextUtils.isEmpty(authCodeEdit.getText())) {
					Toast.makeText(ApplyAuthActivity.this, R.string.code_miss,
							Toast.LENGTH_SHORT).show();
					return;
				}

				// Only input that passes the six-length check reaches the server; anything else
				// shows a format error.
				if (CommonUtils.isValidLength(authCodeEdit.getText().toString(), 6)) {
					// In activation mode the code is sent to the activation request instead of the
					// check request, and the return skips the check path.
					if ("renzheng".equals(forgetFlag)) {
						new ActivateAccountTask().execute();
						Log.e("rengzheng", forgetFlag);
						return;
					} else {
						new CheckCaptureTask().execute();
					}
				} else {
					Toast.makeText(ApplyAuthActivity.this, R.string.err_code_format,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// A second, separate watcher on the same field; it switches the complete button between
		// its enabled and disabled looks based on whether the field is empty.
		authCodeEdit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable editable) {
				if (editable.length() == 0) {
					completeAuthButton.setHint(getString(R.string.auth_code_hint));
					completeAuthButton.setHintTextColor(getResources().getColor(
							R.color.color_yz));
					completeAuthButton
							.setBackgroundResource(R.drawable.click_unable_login);
					completeAuthButton.setTextColor(getResources().getColor(
							R.color.color_unable));
				} else {
					completeAuthButton
							.setBackgroundResource(R.drawable.click_able_login);
					completeAuthButton.setTextColor(getResources().getColor(
							R.color.color_white));
				}
			}
		});
	}

	/**
	 * Request code 11 is used for every follow-up screen, so when any of them returns RESULT_OK
	 * this screen closes as well.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (11 == requestCode && Activity.RESULT_OK == resultCode) {
			finish();
		}

	}

	@Override
	public void onDestroy() {
		// Cancelling stops later ticks from writing to the resend button after the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This local variable shadows the field of the same name; it only holds the key-handling
		// return value.
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.putExtra("backFlag", "true");
			intent.putExtra("mBackTime", backTime);
			setResult(22, intent);
			// The result is set before finish so the caller receives the back flag and remaining
			// time.
			finish();
			flag = false;
			break;

		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	/**
	 * On each tick it disables the resend button and records the remaining time; on finish it
	 * re-enables the button.
	 */
	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			receiveCodeButton.setText(R.string.apply_recode);
			receiveCodeButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// For example, 42500 ms remaining displays "42" followed by the delay_post text,
			// because the integer division drops the fraction.
			receiveCodeButton.setText(millisUntilFinished / 1000
					+ getResources().getString(R.string.delay_post));
			receiveCodeButton.setClickable(false);
			backTime = millisUntilFinished;
		}
	}

	/**
	 * Sends a new code to phoneNumber off the UI thread; the toast in onPreExecute appears before
	 * the request starts.
	 */
	private class SendCaptureTask extends AsyncTask<Long, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Long... params) {
			return sendCode(params);
		}

		protected void onPreExecute() {
			Toast.makeText(ApplyAuthActivity.this, R.string.code_resend,
					Toast.LENGTH_SHORT).show();
		}

		protected void onPostExecute(Boolean result) {
			onSendResult(result);
		}

		protected Boolean sendCode(Long... params) {
			SendMobileCpatureRequestData requestData = new SendMobileCpatureRequestData();
			requestData.setMobile(phoneNumber);
			SendMobileCpatureResponseData responseData = (SendMobileCpatureResponseData) new RequestSender(
					ApplyAuthActivity.this, true).request(requestData);
			// Only a non-null response with code 1 counts as sent; a missing response counts as a
			// failure.
			if (responseData != null && responseData.getCode() == 1L) {
				return true;
			} else {
				return false;
			}
		}

		protected void onSendResult(Boolean result) {
		}
	}

	/**
	 * Produces 0 when there is no response or the code is not 1, 1 when the server reports
	 * success, and 2 when the code is 1 but isSuccess is false.
	 */
	private class CheckCaptureTask extends AsyncTask<Long, Void, Integer> {

		@Override
		protected Integer doInBackground(Long... params) {

			return checkCode(params);
		}

		private String capturedCode = "";

		protected void onPreExecute() {
			// The field is read here on the UI thread, so doInBackground works only with the
			// copied string.
			capturedCode = authCodeEdit.getText().toString().trim();
		}

		protected void onPostExecute(Integer result) {
			onCheckResult(result);
		}

		protected Integer checkCode(Long... params) {
			CheckMobileCpatureRequestData request = new CheckMobileCpatureRequestData();
			request.setMobile(phoneNumber);
			request.setCapture(capturedCode);

			CheckMobileCpatureResponseData response = (CheckMobileCpatureResponseData) new RequestSender(
					ApplyAuthActivity.this, true).request(request);
			if (response != null && response.getCode() == 1L) {
				if (response.isSuccess()) {
					return 1;
				} else {
					return 2;
				}
			}

			return 0;
		}

		protected void onCheckResult(Integer result) {
			// A result of 0 does nothing and shows no message; in forgot-password mode both 1 and
			// 2 lead to SetPwdActivity.
			if (0 != result.intValue()) {
				if ("forget_pwd".equals(forgetFlag)) {
					Intent intent = new Intent(ApplyAuthActivity.this,
							SetPwdActivity.class);
					intent.putExtra("username", userName);
					intent.putExtra("cpature", authCodeEdit.getText().toString());
					intent.putExtra("phonenumber", phoneNumber);
					intent.putExtra("flag", flag);
					startActivityForResult(intent, 11);
				} else {
					// Outside forgot-password mode, result 1 opens SetBindActivity and result 2
					// opens BindLoginActivity; both get the code, phone number and flag.
					if (result == 1) {
						Intent intent = new Intent(ApplyAuthActivity.this,
								SetBindActivity.class);
						intent.putExtra("cpature", authCodeEdit.getText().toString());
						intent.putExtra("phonenumber", phoneNumber);
						intent.putExtra("flag", flag);
						startActivityForResult(intent, 11);
					} else if (result == 2) {
						Intent intent = new Intent(ApplyAuthActivity.this,
								BindLoginActivity.class);
						intent.putExtra("cpature", authCodeEdit.getText().toString());
						intent.putExtra("phonenumber", phoneNumber);
						intent.putExtra("flag", flag);
						startActivityForResult(intent, 11);
					}
				}
			}
		}
	}

	/**
	 * Activates the account with the entered code and phone number; it closes the screen only on
	 * success.
	 */
	public class ActivateAccountTask extends
			AsyncTask<Void, Void, Boolean> {

		private UserActiveResponseData response;
		private String code = "";

		@Override
		protected Boolean doInBackground(Void... params) {
			return activate(params);
		}

		protected void onPreExecute() {
			code = authCodeEdit.getText().toString().trim();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onActivateResult(result);
		}

		protected Boolean activate(Void... params) {
			UserActiveRequestData request = new UserActiveRequestData();
			request.setCode(code);
			request.setMobile(phoneNumber);

			// The response is kept in a field, but only its success flag decides the result.
			response = (UserActiveResponseData) new RequestSender(ApplyAuthActivity.this,
					true).request(request);

			// Unlike the send and check tasks, success here depends on isSuccess alone and does
			// not test the response code.
			if (response != null && response.isSuccess()) {
				return true;
			}

			return false;
		}

		protected void onActivateResult(Boolean result) {
			if (result == true) {
				UserSession.current = null;

				Toast.makeText(ApplyAuthActivity.this, R.string.renzheng_success,
						Toast.LENGTH_SHORT).show();

				// Reuses the launching intent, so the caller gets back its original extras plus
				// "mobileData" along with result code 55.
				Intent intent = getIntent();
				intent.putExtra("mobileData", phoneNumber);
				setResult(55, intent);
				finish();
			}
		}

	}
}
