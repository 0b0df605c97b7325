/*
 * Lets a user set a new password after phone verification, then signs them in. The phone number,
 * code and username come from the launching intent. A tap on the button runs a chain of background
 * tasks on App.LIMITED_TASK_EXECUTOR, each started from the previous task's onPostExecute:
 * changePwdTask resets the password, then LoginPrestigeTask checks the username. On success that
 * check sends the user to LoginActivity; otherwise LoginTask stores tokens in LoginUser and
 * GetOtherInfoTask saves the profile and opens MenuFragmentActivity. The tasks share the
 * activity's fields, the password EditText and the progress dialog.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.ResetPasswordRequestData;
import com.elrimex.elrimex.communication.data.ResetPasswordResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.ShareStatic;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class SetPwdActivity extends BaseFragmentActivity {
	private ProgressDialog mProgressDialog;
	private TitleBar mTitleBar;
	private EditText mUserNameEdittext;
	private EditText mPwdEdittext;
	private Button mCheckBtn;
	private String mobile = "";
	private String mUserName = "";
	private String mCapture = "";
	private int loginFlag = 0;
	public int success = 0;
	private ToggleButton mShowPwd;
	/**
	 * Set by LoginPrestigeTask on its background thread; it holds the last check's response, or
	 * null if that call returned nothing.
	 */
	private LoginPrestigeResponseData loginPrestigeResponseData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpwd_layout);
		findView();
		init();
		onClickListener();
	}

	private void findView() {
		loginFlag = getIntent().getIntExtra("flag", 0);
		mUserNameEdittext = findViewById(R.id.username_edittext);
		mPwdEdittext = findViewById(R.id.password_edittext);
		mCheckBtn = findViewById(R.id.create_btn);
		mShowPwd = findViewById(R.id.show_pwd);
		mTitleBar = findViewById(R.id.title_bar);
		mTitleBar.setTitleText(getResources().getString(
				R.string.title_setpwd));
		mTitleBar.setOnBackClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				finish();
			}
		}, "返回");
	}

	/**
	 * Reads the reset inputs from the intent extras. The username field is shown but disabled, so
	 * every request uses mUserName from the intent, not text the user could edit.
	 */
	private void init() {

		mProgressDialog = new ProgressDialog(this);

		mobile = getIntent().getStringExtra("phonenumber");
		mCapture = getIntent().getStringExtra("cpature");
		mUserName = getIntent().getStringExtra("username");
		if (mUserName != null) {
			mUserNameEdittext.setText(mUserName);
			mUserNameEdittext.setSelection(mUserName.length());
		}
		// Both calls are needed: disabling stops typing, and setClickable(false) also drops click
		// handling.
		mUserNameEdittext.setClickable(false);
		mUserNameEdittext.setEnabled(false);

		mPwdEdittext.setFocusable(true);

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Maps the reset response to a Boolean. Only error code -1 counts as success; a null response,
	 * code 1 or any other code gives false.
	 */
	public class changePwdTask extends AsyncTask<String, Void, Boolean> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Boolean doInBackground(String... params) {

			ResetPasswordRequestData param = new ResetPasswordRequestData();
			param.setMobile(mobile);
			param.setCapture(mCapture);
			param.setUserName(mUserName);
			// The password is read from the field when the task runs, so it sends the text present
			// at that moment.
			param.setNewPassword(mPwdEdittext.getText().toString());
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					SetPwdActivity.this, 1, "gbk");
			ResetPasswordResponseData responseData = (ResetPasswordResponseData) accessor
					.execute(param);
			if (responseData != null) {
				if (responseData.getError() == 1) {
					return false;
				} else if (responseData.getError() == -1) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			if (result) {
				// A successful reset does not sign in directly; it first runs the username check
				// in LoginPrestigeTask.
				new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else {
				ToastShow.show(SetPwdActivity.this, "修改密码失败");
			}
			super.onPostExecute(result);
		}

	}

	private void onClickListener() {
		mCheckBtn.setOnClickListener(v -> {
			// The task only starts when StringUtil.isRightPwd accepts the typed password.
			if (StringUtil.isRightPwd(this, mPwdEdittext.getText().toString())) {
				new changePwdTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		});

		// Switching input type resets the cursor, so both branches move it back to the end of the
		// text.
		mShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				//如果选中，显示密码
				mPwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				mPwdEdittext.setSelection(mPwdEdittext.getText().toString().length());
			} else {
				//否则隐藏密码
				mPwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				mPwdEdittext.setSelection(mPwdEdittext.getText().toString().length());
			}
		});
		mPwdEdittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the button's background changes with the text length; the button stays
				// enabled, and the password check on click is what blocks bad input.
				if (s.length() == 0) {
					mCheckBtn
							.setBackgroundResource(R.drawable.theme_code_btn);
				} else {
					mCheckBtn
							.setBackgroundResource(R.drawable.theme_code_btn_on);
				}
			}
		});
	}

	/**
	 * Checks the username before signing in. A null response or one where isSuccess() is false
	 * makes the flow fall through to LoginTask.
	 */
	public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		public Boolean doInBackground(Void... params) {
			LoginPrestigeRequestData param = new LoginPrestigeRequestData();
			param.setUsername(mUserName);
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					SetPwdActivity.this, false);
			loginPrestigeResponseData = (LoginPrestigeResponseData) accessor
					.execute(param);
			if (loginPrestigeResponseData != null
					&& loginPrestigeResponseData.isSuccess()) {
				return true;
			}
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			if (result) {
				// Reuses the launching intent, so its extras (phone number, code, username) travel
				// on to LoginActivity. This activity is not finished here.
				Intent intent = getIntent();
				intent.setClass(SetPwdActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				new LoginTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}
	}

	/**
	 * Signs in with the new password and stores the tokens. The response is kept in a field so
	 * that onPostExecute can tell the two success cases apart.
	 */
	public class LoginTask extends AsyncTask<String, Void, Boolean> {

		@Override
		public void onPreExecute() {
			// The dialog is only created and shown while the activity is not finishing. Every
			// later dismiss checks the same condition.
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(SetPwdActivity.this);
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(getText(R.string.loading));
				mProgressDialog.show();
			}
		}

		private LoginUserResponseData responseData;

		@Override
		public Boolean doInBackground(String... params) {
			LoginUserRequestData param = new LoginUserRequestData();
			param.setUsername(mUserName);
			// The login request carries CommonUtil.MD5Low of the typed password, while the reset
			// request carried the plain text.
			param.setPassword(CommonUtil.MD5Low(mPwdEdittext.getText()
					.toString()));
			param.setGrant_type("password");
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					SetPwdActivity.this, 1, "gbk");
			responseData = (LoginUserResponseData) accessor.execute(param);
			if (responseData != null) {
				if (responseData.getError() == 1) {
					return false;
				} else if (responseData.getError() == -1) {
					// The expiry is the second '|'-separated part of the access token, parsed as a
					// long. For example, "abc|1700000000" gives 1700000000. A token without '|'
					// throws ArrayIndexOutOfBoundsException here.
					long expiresTimestamp = Long.parseLong(responseData.getAccess_token().split("\\|")[1]);
					LoginUser.setUserInfo("", responseData.getAccess_token(), expiresTimestamp);
					LoginUser.INSTANCE.setRefreshToken(responseData.getRefresh_token());
					LoginUser.setAccessToken(GsonUtil.getGson().toJson(param));
					return true;
				} else if (responseData.getError() == 2020108) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			if (result) {
				// responseData is non-null here because doInBackground returns true only after a
				// non-null response.
				if (responseData.getError() == 2020108) {
					if (!isFinishing()) {
						mProgressDialog.dismiss();
					}
					ToastShow.show(SetPwdActivity.this,
							R.string.forbid_login);
				} else {
					new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				}
			} else {
				if (!isFinishing()) {
					mProgressDialog.dismiss();
				}
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Loads the signed-in user's profile. It returns the response only when its error code is -1,
	 * and null otherwise.
	 */
	public class GetOtherInfoTask extends
			AsyncTask<Void, Void, GetMyInfoResponseData> {
		private GetMyInfoResponseData getMyInfoResponseData;

		@Override
		public void onPreExecute() {
		}

		@Override
		public GetMyInfoResponseData doInBackground(Void... params) {
			GetMyInfoRequestData request = new GetMyInfoRequestData();

			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
					SetPwdActivity.this, true);

			getMyInfoResponseData = (GetMyInfoResponseData) accessor
					.execute(request);
			if (getMyInfoResponseData != null
					&& getMyInfoResponseData.getError() == -1) {
				return getMyInfoResponseData;
			} else {
				return null;
			}
		}

		@Override
		public void onPostExecute(GetMyInfoResponseData result) {
			if (result != null) {
				// getMyInfoResponseData is the same object as result whenever result is non-null.
				DaoUtil.setSpUserInfo(getMyInfoResponseData);
				ShareStatic.hisInfo = result;
				DaoUtil.createUserDao(getMyInfoResponseData);

				new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				String clientid = PushManager.getInstance().getClientid(
						SetPwdActivity.this);
				// The push client id is uploaded only when it is non-null and non-empty and
				// LoginUser already holds a token, which LoginTask has just stored.
				if (clientid != null && !"".equals(clientid) && !LoginUser.getToken().isEmpty()) {
					new UpdataPushTokenTask(clientid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				}

				if (!isFinishing()) {
					mProgressDialog.dismiss();
				}
				ToastShow.show(SetPwdActivity.this,
						R.string.login_success);
				// Posts the "close" event before opening the menu, so screens subscribed to
				// MessageEvent can close themselves.
				sendFinishAction();
				Intent intent = getIntent();
				intent.setClass(SetPwdActivity.this, MenuFragmentActivity.class);
				// The incoming intent is reused again, so the reset extras go along with the menu
				// selection and the fromLogin marker.
				intent.putExtra("INTENT_SELECT_MENU", 0);
				// 记录来自于登陆页面
				intent.putExtra("fromLogin", "yes");
				startActivity(intent);
				finish();
			} else {
				if (!isFinishing()) {
					mProgressDialog.dismiss();
				}
				ToastShow.show(SetPwdActivity.this, "获取用户信息失败");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Broadcasts a MessageEvent("close") on the default EventBus; this activity only posts it.
	 */
	private void sendFinishAction() {
		EventBus.getDefault().post(new MessageEvent("close"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// When a screen started with request code 11 returns RESULT_OK, this activity passes
		// finishTag=true back to its own caller and closes.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("finishTag", true);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

}
