/*
 * Lets the user set a new account password and then signs them in again with it. With launch extra
 * "type" 0 the old password is required; with 1 the old-password row is hidden and the change goes
 * through the mobile number and captcha passed in as extras. Each of the three fields has a
 * NewWatcher that counts non-empty fields in the static EdtCheckEntity.checkNum to turn the submit
 * button on or off. A successful change runs doPre, which either sends this intent on to
 * LoginActivity or runs doLogin and then doGetOtherInfo. Every Rx chain delivers results on the
 * main thread and is disposed at ON_DESTROY.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.LoginHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.PasswordResetResponseData;
import com.elrimex.elrimex.communication.data.ResetPasswordResponseData;
import com.elrimex.elrimex.databinding.ChangePwdLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.CloseEvent;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.ShareStatic;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangePwdActivity extends BaseFragmentActivity{
	private ChangePwdLayoutBinding binding;
	/**
	 * Read from the "type" extra in initView. 1 selects the mobile/captcha change and a button
	 * threshold of two filled fields; any other value needs the old password and three filled
	 * fields.
	 */
	private int mOpenTag= 0;
	/**
	 * Overwritten in initView by getStringExtra, which returns null when the launch intent carries
	 * no such extra, as with the one- and two-argument start methods.
	 */
	private String mobile = "";
	private String capture = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before initView and onClickListener, because both use its views.
		binding = DataBindingUtil.setContentView(this, R.layout.change_pwd_layout);
		initView();
		onClickListener();
	}


	private void initView(){
		// checkNum is static, so it is reset here; otherwise a count left over from an earlier
		// instance of this screen would skew the button threshold.
		EdtCheckEntity.checkNum = 0;
		
		// Each field gets its own NewWatcher instance, so the check/no_check flags are tracked per
		// field while the counter they update is shared.
		binding.oldpwdEdittext.addTextChangedListener(new NewWatcher());
		binding.newpwdEdittext.addTextChangedListener(new NewWatcher());
		binding.renewpwdEdittext.addTextChangedListener(new NewWatcher());

		mOpenTag = getIntent().getIntExtra("type", 0);
		mobile = getIntent().getStringExtra("mobile");
		capture = getIntent().getStringExtra("capture");
		// With the old-password row hidden its field stays empty and is never counted, which is
		// why type 1 enables the button at a count of 2 rather than 3.
		if (mOpenTag == 1) {
			binding.oldPwdLayout.setVisibility(View.GONE);
		}
	}
	
	private void onClickListener(){
		binding.myBackLayout.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.myhome_in, 0);
				
			}

		});
		// Opens ForgetPwdActivity on top of this screen without finishing it.
		binding.myRightLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				Intent intent  = new Intent();
				intent.setClass(ChangePwdActivity.this, ForgetPwdActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.myhome_in, 0);
			}
		});
		// Switches all three fields between visible and masked text together, then moves each
		// cursor to the end of its text after the input type changes.
		binding.chooseTurn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			if (isChecked) {
				binding.oldpwdEdittext.setInputType(
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

				binding.oldpwdEdittext
						.setSelection(binding.oldpwdEdittext.getText().toString().length());

				binding.newpwdEdittext.setInputType(
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

				binding.newpwdEdittext
						.setSelection(binding.newpwdEdittext.getText().toString().length());

				binding.renewpwdEdittext.setInputType(
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

				binding.renewpwdEdittext
						.setSelection(binding.renewpwdEdittext.getText().toString().length());
			} else {
				binding.oldpwdEdittext
						.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

				binding.oldpwdEdittext.setSelection(binding.oldpwdEdittext.getText().toString().length());

				binding.newpwdEdittext
						.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

				binding.newpwdEdittext.setSelection(binding.newpwdEdittext.getText().toString().length());

				binding.renewpwdEdittext
						.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

				binding.renewpwdEdittext.setSelection(binding.renewpwdEdittext.getText().toString().length());
			}

		});
		// Checks the raw length, including leading and trailing spaces, against 8..32, then checks
		// the trimmed text for inner spaces. For example "abc" (length 3) shows the
		// too-short-or-long toast, and "abcd efgh" (length 9) shows the space toast.
		binding.newpwdEdittext.setOnFocusChangeListener((view, b) -> {
			if (!b) {
				if (binding.newpwdEdittext.length() < 8 || binding.newpwdEdittext.length() > 32) {
					ToastShow.show(ChangePwdActivity.this, R.string.password_short_or_long);
				} else {
					if (binding.newpwdEdittext.getText().toString().trim().contains(" ")) {
						ToastShow.show(ChangePwdActivity.this, R.string.pwd_space);
					}
				}
			}
		});
		//edittext失去焦点时调用
		binding.renewpwdEdittext.setOnFocusChangeListener((view, b) -> {
			if (!b) {
				if (binding.renewpwdEdittext.length() < 8 || binding.renewpwdEdittext.length() > 32) {
					ToastShow.show(ChangePwdActivity.this, R.string.password_short_or_long);
				} else {
					if (binding.renewpwdEdittext.getText().toString().trim().contains(" ")) {
						ToastShow.show(ChangePwdActivity.this, R.string.pwd_space);
					}
				}
			}
		});

		// Runs alongside the field's NewWatcher. It shows the clear icon only while the field has
		// text and hides the mismatch text on any edit.
		binding.oldpwdEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()==0){
					binding.searchClear.setVisibility(View.GONE);
				}else{
					binding.searchClear.setVisibility(View.VISIBLE);
				}
				binding.wrongTxt.setVisibility(View.GONE);
			}
		});
		binding.newpwdEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()==0){
					binding.searchClear1.setVisibility(View.GONE);
				}else{
					binding.searchClear1.setVisibility(View.VISIBLE);
				}
				binding.wrongTxt.setVisibility(View.GONE);
			}
		});
		binding.renewpwdEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The icon is hidden before each change, and afterTextChanged shows it again if
				// text remains.
				binding.searchClear2.setVisibility(View.GONE);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()==0){
					binding.searchClear2.setVisibility(View.GONE);
				}else{
					binding.searchClear2.setVisibility(View.VISIBLE);
				}
				binding.wrongTxt.setVisibility(View.GONE);
			}
		});
		// Setting "" fires the watchers, so NewWatcher lowers the count and can disable the submit
		// button.
		binding.searchClear.setOnClickListener(view -> binding.oldpwdEdittext.setText(""));
		binding.searchClear1.setOnClickListener(view -> binding.newpwdEdittext.setText(""));
		binding.searchClear2.setOnClickListener(view -> binding.renewpwdEdittext.setText(""));
		binding.findBtn.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View view) {
				// All three inputs are trimmed. An empty required field makes the button
				// unclickable and stops here; the old password counts only when mOpenTag is 0.
				InputDisplayUtil.hideInput(ChangePwdActivity.this);
				String oldPwd = binding.oldpwdEdittext.getText().toString().trim();
				String newPwd = binding.newpwdEdittext.getText().toString().trim();
				String newPwd1 = binding.renewpwdEdittext.getText().toString().trim();
				if (oldPwd.equals("") && mOpenTag == 0) {
					binding.findBtn.setClickable(false);
					return;
				} else if (newPwd.equals("")) {
					binding.findBtn.setClickable(false);
					return;
				} else if (newPwd1.equals("")) {
					binding.findBtn.setClickable(false);
					return;
				}
				// The checks run in this order: first the match, then length above 32, then
				// StringUtil.isRightPwd on each entry. For example "abcdefgh1" against "abcdefgh2"
				// shows the inline mismatch text and sends nothing.
				if (!newPwd.equals(newPwd1)) {
					binding.wrongTxt.setVisibility(View.VISIBLE);
					binding.wrongTxt.setText("新密码输入不一致");
				} else if (newPwd.length() > 32) {
					ToastShow.show(ChangePwdActivity.this, R.string.password_short_or_long);
				} else if (!StringUtil.isRightPwd(ChangePwdActivity.this, newPwd)) {

				} else if (!StringUtil.isRightPwd(ChangePwdActivity.this, newPwd1)) {

				} else {
					if (mOpenTag == 1) {
						// The user name is taken from the LoginUser singleton at submit time.
						doNoOldPwdLogin(mobile, capture, LoginUser.INSTANCE.getUserName(), newPwd);
					} else {
						doNeedOldPwdLogin(oldPwd, newPwd, newPwd1);
					}
				}
			}
		});
	}

	/**
	 * No "type" extra is added, so getIntExtra falls back to 0 and the old-password mode is used.
	 */
	public static void start(Context context){
		Intent intent  = new Intent();
		intent.setClass(context, ChangePwdActivity.class);
		context.startActivity(intent);
	}

	public static void start(Context context, int type){
		Intent intent  = new Intent();
		intent.setClass(context, ChangePwdActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void start(Context context, int type, String mobile, String capture) {
		Intent intent = new Intent();
		intent.setClass(context, ChangePwdActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("mobile", mobile);
		intent.putExtra("capture", capture);
		context.startActivity(intent);
	}

	/**
	 * 有旧密码修改密码
	 *
	 * @param oldPassword
	 * @param newPwd
	 * @param newPasswordAgain
	 */
	private void doNeedOldPwdLogin(String oldPassword, String newPwd, String newPasswordAgain) {
		// A null response is ignored. On success the statistic is recorded, the open
		// change-password dialogs are dismissed and doPre runs with the new password. A failure
		// flag or stream error shows a toast.
		LoginHelper.changePwdTask(oldPassword, newPwd, newPasswordAgain)
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(
						AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(data -> {
					if (data != null) {
						if (data.isSuccess()) {
							setStatistics("401063");
							ToastShow.show(this, R.string.pwd_reset_success);
							App.Companion.dismissAllChangePasswordDialogs();
							doPre(LoginUser.INSTANCE.getUserName(), newPwd);
						} else {
							ToastShow.show(this, "修改失败");
						}
					}
				}, e -> {
					ToastShow.show(this, "修改失败");
				});
	}

	/**
	 * 没有旧密码修改密码
	 *
	 * @param mobile
	 * @param captcha
	 * @param username
	 * @param pwd
	 */
	private void doNoOldPwdLogin(String mobile, String captcha, String username, String pwd) {
		// Follows the same flow as doNeedOldPwdLogin but records no statistic.
		LoginHelper.changePwdTask(mobile, captcha, username, pwd)
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(
						AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(data -> {
					if (data != null) {
						if (data.isSuccess()) {
							ToastShow.show(this, R.string.pwd_reset_success);
							App.Companion.dismissAllChangePasswordDialogs();
							doPre(LoginUser.INSTANCE.getUserName(), pwd);
						} else {
							ToastShow.show(this, "修改失败");
						}
					}
				}, e -> {
					ToastShow.show(this, "修改失败");
				});
	}

	/**
	 * 判断是否要重新登录
	 * @param userName
	 * @param pwd
	 */
	private void doPre(String userName, String pwd) {
		// userName was read by the caller before this point, so clearing the stored user here does
		// not change the name used below.
		if (mOpenTag == 0) {
			LoginUser.INSTANCE.clearUserInfo();
		}
		// On success the activity's own intent, retargeted to LoginActivity, is reused, so its
		// type, mobile and capture extras travel with it. A null or failed result, or a stream
		// error, falls back to a direct login.
		LoginHelper.loginPrestigeTask(userName)
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(
						AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe((data -> {
					if (data != null && data.isSuccess()) {
						Intent intent = getIntent();
						intent.setClass(ChangePwdActivity.this , LoginActivity.class);
						startActivity(intent);
					} else {
						doLogin(userName, pwd);
					}
				}),ex->{
					doLogin(userName, pwd);
					
				});
	}

	/**
	 * 登录
	 *
	 * @param name
	 * @param pwd
	 */
	private void doLogin(String name, String pwd) {
		// An error value of -1 takes the success path. 2020108 shows the forbid_login message, any
		// other code shows nothing, and a null result is ignored.
		LoginHelper.loginTask(name, pwd)
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(
						AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe((result -> {
					if (result != null) {
						if (result.getError() == -1) {
							//设置登录用户Id
							String data = result.getAccess_token();
							// The user id is the second "|"-separated part of the access token,
							// e.g. "x|123|y" gives 123; an exception here goes to the error
							// handler, which shows a message.
							String[] infos = data.split("\\|");
							long userId = Long.parseLong(infos[1]);
							// The raw access token and user id are stored first. The
							// setAccessToken call then stores the whole response serialized as
							// JSON by Gson.
							LoginUser.INSTANCE.setUserInfo("", result.getAccess_token(), userId);
							LoginUser.INSTANCE.setRefreshToken(result.getRefresh_token());
							LoginUser.INSTANCE.setAccessToken(GsonUtil.getGson().toJson(result));
							doGetOtherInfo();
						}else {
							if (result.getError() == 2020108) {
								ToastShow.show(this,R.string.forbid_login);
							}
						}
					}
				}),ex -> {
					ToastShow.show(this, "登录失败");
				});


	}

	/**
	 * Runs only after doLogin has stored the tokens. With error -1 the profile is kept through
	 * DaoUtil and in the static ShareStatic.hisInfo, then the cookie and device tasks run on the
	 * app's limited executor.
	 */
	private void doGetOtherInfo() {
		LoginHelper.getOtherInfoTask()
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(
						AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe((hisInfo -> {
					if (hisInfo != null) {
						if (hisInfo.getError() == -1) {
							DaoUtil.setSpUserInfo(hisInfo);
							ShareStatic.hisInfo = hisInfo;
							DaoUtil.createUserDao(hisInfo);
							//获取cookie
							new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
							new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
							String clientid = PushManager.getInstance().getClientid(this);
							// The push client id is sent only when it is non-empty and LoginUser
							// already holds a token.
							if (clientid != null && !"".equals(clientid) && !LoginUser.INSTANCE.getToken().isEmpty()) {
								new UpdataPushTokenTask(clientid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
							}
							RenzhenActivity.start(this);
							// The CloseEvent lets other screens that subscribe to it close
							// themselves before this activity finishes.
							EventBus.getDefault().post(new CloseEvent("close"));
							finish();
						}
					}
				}),ex -> {
					ToastShow.show(this, "登录失败");

				});
	}

	@Override
	public void onBackPressed() {
		// super is not called; the activity finishes itself with a canceled result and the same
		// animation as the back button.
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.myhome_in, 0);
	}

	/**
	 * Counts how many password fields currently hold text. It is shared by every NewWatcher and
	 * reset in initView.
	 */
	public static class EdtCheckEntity {
		public static int checkNum = 0;
	}

	/**
	 * check marks the field as non-empty, and no_check marks that the field has not been counted
	 * yet.
	 */
	public class NewWatcher implements TextWatcher {
		private boolean check = false;
		private boolean no_check = true;

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		}
		

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			// Typing "a" into an empty field gives check=true and no_check=true, so the count goes
			// up once and no_check becomes false. Typing "ab" changes nothing. Deleting back to ""
			// resets both flags and lowers the count by one.
			if (charSequence.length() > 0)
				check = true;
			else if (charSequence.length() == 0) {
				no_check = true;
				check = false;
			}
			if (check) {
				if (no_check) {
					EdtCheckEntity.checkNum++;
					no_check = false;
					if (mOpenTag == 1) {
						if (EdtCheckEntity.checkNum == 2) {
							binding.findBtn.setEnabled(true);
							binding.findBtn.setBackgroundResource(R.drawable.login_btn_on);
							binding.findBtn.setClickable(true);
						}
					}else {
						if (EdtCheckEntity.checkNum == 3) {
							binding.findBtn.setEnabled(true);
							binding.findBtn.setBackgroundResource(R.drawable.login_btn_on);
							binding.findBtn.setClickable(true);
						}
					}
					 
				}
			} else {
				// Dropping below the threshold disables the button and switches it to the off
				// background.
				EdtCheckEntity.checkNum--;
				if (mOpenTag == 1) {
					if (EdtCheckEntity.checkNum < 2) {
						binding.findBtn.setEnabled(false);
						binding.findBtn.setBackgroundResource(R.drawable.login_btn_off);
					}
				}else {
					if (EdtCheckEntity.checkNum < 3) {
						binding.findBtn.setEnabled(false);
						binding.findBtn.setBackgroundResource(R.drawable.login_btn_off);
					}
				}
				
			}
		}

	
		@Override
		public void afterTextChanged(Editable editable) {
			
			// Independently of the counter, the button is enabled whenever the required fields are
			// non-empty after trimming. This method only enables the button; disabling is left to
			// onTextChanged.
			if (mOpenTag == 1) {
				if (!TextUtils.isEmpty(binding.newpwdEdittext.getText().toString().trim()) && !TextUtils.isEmpty(binding.renewpwdEdittext.getText().toString().trim())) {
					binding.findBtn.setEnabled(true);
					binding.findBtn.setBackgroundResource(R.drawable.login_btn_on);
					binding.findBtn.setClickable(true);
				}
			}else {
				if (!TextUtils.isEmpty(binding.newpwdEdittext.getText().toString().trim()) && !TextUtils.isEmpty(binding.renewpwdEdittext.getText().toString().trim()) && !TextUtils.isEmpty(binding.oldpwdEdittext.getText().toString().trim())) {
					binding.findBtn.setEnabled(true);
					binding.findBtn.setBackgroundResource(R.drawable.login_btn_on);
					binding.findBtn.setClickable(true);
				}
			}
		}
	}
}
