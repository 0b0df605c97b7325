/*
 * Logs a user into an existing account bound to a phone number, then stores the session and moves
 * on. On creation it fetches the accounts bound to the phone number from the intent and offers
 * them as usernames. The login button checks both fields and starts a chain of AsyncTasks: a
 * prestige request that may supply Geetest parameters, an optional Geetest check and dialog, the
 * login itself, a profile fetch and an active-user check. Each task is started from the previous
 * task's onPostExecute. The Geetest tasks and dialog share the gt, challenge, success,
 * geetestCheckTask and progressDialog fields of the activity.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.AccountHelper;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.geesdk.Geetest;
import com.elrimex.elrimex.common.geesdk.GtDialog;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.BindDeviceRequestData;
import com.elrimex.elrimex.communication.data.BindDeviceResponseData;
import com.elrimex.elrimex.communication.data.CheckActiveNewUserRequestData;
import com.elrimex.elrimex.communication.data.CheckActiveNewUserResponseData;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumResponseData;
import com.elrimex.elrimex.communication.data.GetInsTagRequestData;
import com.elrimex.elrimex.communication.data.GetInsTagResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetbindUserListRequestData;
import com.elrimex.elrimex.communication.data.GetbindUserListResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定登录
 */
public class BindLoginActivity extends BaseFragmentActivity {

	/* 已绑定帐号列表 */
	private GetbindUserListResponseData bindUserList;
	/* 内容列表 */
	private List<String> accountNameList = new ArrayList<String>();
	/**
	 * Filled from accountNameList by BindUserListTask and read by the picker dialogs; it stays
	 * null until that task finishes with at least one account.
	 */
	private String[] accountNames;
	/* 手机号码 */
	private String phoneNumber = "";
	/* 验证码 */
	private String captureCode = "";
	/* 登录成功后的去向标志：1 返回调用方，其他跳转到主页面 */
	private int flag = 0;

	private Button createButton;
	private ImageButton clearButton;
	private ToggleButton showPwdToggle;
	private EditText usernameEdit;
	private EditText passwordEdit;

	private GetFavBoardAndForumResponseData favBoardAndForum;
	/**
	 * Written by LoginPrestigeTask on the background thread and read in its onPostExecute, which
	 * AsyncTask runs afterwards on the UI thread.
	 */
	private LoginPrestigeResponseData prestigeResponse;

	private TitleBar titleBar;
	private ProgressDialog progressDialog;

	/**
	 * Recreated from getHelper() in LoginTask and MyInfoTask before each use.
	 */
	private MyInfoResponseDataDao myInfoDao = null;
	private long lastUpdateTime = 0;

	/* 极验验证start */
	private Geetest geetest = new Geetest();
	/**
	 * Kept as a field so the progress dialog's cancel listener and the Geetest timeout callback
	 * can cancel the running check.
	 */
	private GeetestCheckTask geetestCheckTask;

	/**
	 * Parsed from the prestige response's gee_str JSON and passed to geetest.checkServer; they
	 * keep their previous values when gee_str is null.
	 */
	public String gt = "";
	public String challenge = "";
	public int success = 0;

	/* 极验验证end */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_login_layout);
		// Extras are read before the list task starts because BindUserListTask sends phoneNumber.
		this.loadIntentExtras();
		this.initViews();
		// Loads the bound accounts in the background; its onPostExecute fills accountNames and may
		// preselect or prompt for a username.
		new BindUserListTask().execute();
		this.setListeners();
	}

	private void loadIntentExtras() {
		// flag decides the exit in CheckActiveUserTask: 1 returns RESULT_OK to the caller, and
		// anything else (default 0) opens the main menu.
		flag = getIntent().getIntExtra("flag", 0);
		phoneNumber = getIntent().getStringExtra("phonenumber");
		captureCode = getIntent().getStringExtra("cpature");
	}

	public void initViews() {
		this.createButton = (Button) findViewById(R.id.create_btn);
		this.showPwdToggle = (ToggleButton) findViewById(R.id.show_pwd);
		this.clearButton = (ImageButton) findViewById(R.id.search_clear);
		this.usernameEdit = (EditText) findViewById(R.id.username_edittext);
		this.passwordEdit = (EditText) findViewById(R.id.password_edittext);
		this.titleBar = (TitleBar) findViewById(R.id.title_bar);

		titleBar.setTitle(getResources().getString(R.string.login_old_account),
				getResources().getColor(R.color.color_white));
		titleBar.setLeftButton(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				// Backing out reports RESULT_CANCELED so a caller that started this screen for a
				// result can tell no login happened.
				setResult(RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.myhome_in, 0);
			}
		}, "返回");
	}

	public void setListeners() {
		this.clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Lets the user pick again from the bound accounts; choosing one puts it in the
				// username field with the cursor at its end. When BindUserListTask finds an
				// account, this button is hidden.
				new AlertDialog.Builder(BindLoginActivity.this)
						.setTitle(R.string.choose_bind_num)
						.setItems(accountNames,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										usernameEdit
												.setText(accountNames[which]);
										usernameEdit
												.setSelection(accountNames[which]
														.toString().length());
									}
								}).show();
			}
		});

		this.createButton.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Hides the soft keyboard before any dialog or progress window appears.
				imm.hideSoftInputFromWindow(usernameEdit.getWindowToken(), 0);

				// Both fields are trimmed, so input of only spaces counts as empty; LoginTask
				// reads and trims them again in its own onPreExecute.
				String username = usernameEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString().trim();

				if (TextUtils.isEmpty(username)) {
					new AlertDialog.Builder(BindLoginActivity.this).setTitle(
							R.string.app_name).setMessage(
							getResources().getText(R.string.err_login_id_miss))
							.setNegativeButton(
									getResources().getText(
											R.string.dialog_confirm),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();

					return;
				}
				if (password.equals("")) {
					new AlertDialog.Builder(BindLoginActivity.this).setTitle(
							R.string.app_name).setMessage(
							getResources().getText(R.string.err_password_miss))
							.setNegativeButton(
									getResources().getText(
											R.string.dialog_confirm),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();

					return;
				}
				// Statistics are recorded only after both fields pass the checks, just before the
				// login chain begins.
				setTrueStatistics("100900");
				StatService.onEvent(BindLoginActivity.this, "APP5_已有账号登录",
						"pass", 1);
				StatService.onEvent(BindLoginActivity.this, "APP5_已有账号登录",
						"eventLabel", 1);
				// Starts the chain: LoginPrestigeTask, then either the Geetest check or LoginTask
				// directly.
				new LoginPrestigeTask().execute();
			}
		});

		this.showPwdToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						StatService.onEvent(BindLoginActivity.this,
								"APP5_密码明文密文切换", "pass", 1);
						StatService.onEvent(BindLoginActivity.this,
								"APP5_密码明文密文切换", "eventLabel", 1);

						// Changing the input type moves the cursor, so both branches put it back
						// at the end of the text.
						if (isChecked) {

							passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

							passwordEdit.setSelection(passwordEdit.getText()
									.toString().length());
						} else {

							passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);

							passwordEdit.setSelection(passwordEdit.getText()
									.toString().length());
						}

					}
				});

		/* 极验验证start */
		geetest.setTimeout(5000);
		// On a read timeout the running Geetest check is cancelled and the loading dialog
		// dismissed; both fields are set by LoginPrestigeTask before the check starts.
		geetest.setGeetestListener(new Geetest.GeetestListener() {
			@Override
			public void readContentTimeout() {
				geetestCheckTask.cancel(true);
				progressDialog.dismiss();
				if (Looper.myLooper() == null) {
					Looper.prepare();
				}
			}

			@Override
			public void submitPostDataTimeout() {

			}
		});
		/* 极验验证end */
	}

	/**
	 * Runs once from onCreate; its integer result is the number of bound accounts, or 0 when the
	 * request returned null.
	 */
	private class BindUserListTask extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... params) {

			GetbindUserListRequestData bindUserListReq = new GetbindUserListRequestData();
			bindUserListReq.setMobile(phoneNumber);
			RequestSender requestSender = new RequestSender(
					BindLoginActivity.this);
			bindUserList = (GetbindUserListResponseData) requestSender
					.request(bindUserListReq);
			if (null != bindUserList) {
				return bindUserList.getUser_list().size();
			}

			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// One account fills and locks the field and hides the picker button. Several, for
			// example a result of 3, show a three-item dialog, and the chosen name fills and locks
			// the field the same way. Zero leaves the field editable and accountNames null.
			if (result > 0) {
				// accountNameList starts empty and gets entries only here; accountNames is then an
				// array copy of it in the same order.
				for (int i = 0; i < bindUserList.getUser_list().size(); i++) {
					accountNameList.add(bindUserList.getUser_list().get(i)
							.getUser_name());
				}
				accountNames = new String[accountNameList.size()];
				for (int i = 0; i < accountNameList.size(); i++) {
					accountNames[i] = accountNameList.get(i);
				}

				if (result == 1) {
					clearButton.setVisibility(View.GONE);
					usernameEdit.setText(accountNames[0]);
					usernameEdit.setEnabled(false);
					usernameEdit.setSelection(usernameEdit
							.getText().toString().length());
				} else {
					new AlertDialog.Builder(BindLoginActivity.this).setTitle(
							R.string.login_old_account).setItems(accountNames,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									clearButton.setVisibility(View.GONE);
									usernameEdit.setText(accountNames[which]);
									usernameEdit.setSelection(accountNames[which]
											.toString().length());
									usernameEdit.setEnabled(false);
								}
							}).show();
				}
			}
		}
	}

	/**
	 * Asks the server whether a Geetest check should come before login; a null or unsuccessful
	 * response skips straight to a login without Geetest values.
	 */
	public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {

			LoginPrestigeRequestData req = new LoginPrestigeRequestData();
			RequestSender sender = new RequestSender(
					BindLoginActivity.this, false);
			prestigeResponse = (LoginPrestigeResponseData) sender.request(req);
			if (prestigeResponse != null && prestigeResponse.isSuccess()) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (null != result && result) {

				/* 极验验证start */
				String geeStr = "";
				// Example: gee_str {"gt":"a","challenge":"b","success":1} sets gt "a", challenge
				// "b" and success 1. A missing key throws JSONException, which ends the parse, and
				// the fields after it keep their earlier values.
				if (prestigeResponse.getGee_str() != null) {
					geeStr = prestigeResponse.getGee_str();
					try {
						JSONObject ob = new JSONObject(geeStr);
						gt = ob.getString("gt");
						challenge = ob.getString("challenge");
						success = ob.getInt("success");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// The check is started before the progress dialog appears; the dialog is shown
				// only while the activity is not finishing.
				geetestCheckTask = new GeetestCheckTask();

				geetestCheckTask.execute();

				if (!BindLoginActivity.this.isFinishing()) {
					progressDialog = ProgressDialog.show(
							BindLoginActivity.this, null, "Loading", true, true);

					progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {

							// Cancelling the loading dialog also closes Geetest's read connection
							// and cancels the check while it is still running.
							if (geetestCheckTask.getStatus() == Status.RUNNING) {
								geetest.cancelReadConnection();
								geetestCheckTask.cancel(true);
							}
						}
					});
				}
				/* 极验验证end */
			} else {
				// Empty strings fill the three Geetest slots that LoginTask reads as params[0] to
				// params[2].
				new LoginTask().execute("", "", "");
			}
		}
	}

	/**
	 * Takes three strings in the order validate, seccode, challenge. username and password are
	 * copied from the fields in onPreExecute on the UI thread, before doInBackground uses them.
	 */
	public class LoginTask extends AsyncTask<String, Integer, Boolean> {
		private String username = "";
		private String password = "";

		/**
		 * This dialog belongs to the task and is separate from the activity's progressDialog of
		 * the same name.
		 */
		private ProgressDialog progressDialog;
		private LoginUserResponseData loginResponse;

		@Override
		protected Boolean doInBackground(String... params) {
			LoginUserRequestData loginUserRequestData = new LoginUserRequestData();
			loginUserRequestData.setUsername(username);
			// Sent as CommonUtil.MD5Low(password), not as the text typed.
			loginUserRequestData.setPassword(CommonUtil.MD5Low(password));
			loginUserRequestData.setGrant_type("password");
			loginUserRequestData.setGeetest_validate(params[0]);
			loginUserRequestData.setGeetest_seccode(params[1]);
			loginUserRequestData.setGeetest_challenge(params[2]);

			RequestSender requestSender = new RequestSender(
					BindLoginActivity.this, true);

			loginResponse = (LoginUserResponseData) requestSender
					.request(loginUserRequestData);

			// Only a non-null response whose getError() equals 0xFFFFFFFF, the int value -1,
			// counts as a successful login. Anything else returns false, and onPostExecute then
			// only dismisses the dialog.
			if (loginResponse != null && loginResponse.getError() == 0xFFFFFFFF) {

				long uid = 0;
				// The uid is the second '|'-separated part of the access token: a token
				// "x|12345|y" gives uid 12345. A token without a '|' or with non-digits in that
				// part throws from this line.
				uid = Long.parseLong(loginResponse.getAccess_token().split("\\|")[1]);
				// Login info, refresh token and a local row holding user name, uid and token are
				// all saved here on the background thread, before onPostExecute starts MyInfoTask.
				mApplication.mAppContent.saveLoginInfo(username, "", loginResponse.getAccess_token(), uid);

				mApplication.mAppContent.setRefreshToken(loginResponse.getRefresh_token());

				final GetMyInfoResponseData myInfoResponse = new GetMyInfoResponseData();
				myInfoResponse.setUser_name(username);
				myInfoResponse.setUid(String.valueOf(uid));
				myInfoResponse.setToken(loginResponse.getAccess_token());

				try {
					myInfoDao = new MyInfoResponseDataDao(getHelper());

					// A SQLException while storing the row is printed, and the login still counts
					// as successful.
					myInfoDao.create(myInfoResponse);
				} catch (SQLException e) {

					e.printStackTrace();
				}

				return true;
			}

			return false;
		}

		@Override
		protected void onPreExecute() {
			this.username = usernameEdit.getText().toString().trim();
			this.password = passwordEdit.getText().toString().trim();

			progressDialog = new ProgressDialog(BindLoginActivity.this);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage(getText(R.string.loading));
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();

			// Only a successful login continues to MyInfoTask; the dialog is dismissed either way.
			if (result) {
				new MyInfoTask().execute();
			}
		}
	}

	/**
	 * Fetches the user's profile and copies the avatar and mobile into mApplication.mAppContent;
	 * CheckActiveUserTask runs next whether or not this fetch succeeded.
	 */
	public class MyInfoTask extends
			AsyncTask<Void, Void, GetMyInfoResponseData> {
		private GetMyInfoResponseData myInfoResponse;

		@Override
		protected GetMyInfoResponseData doInBackground(Void... params) {

			GetMyInfoRequestData myInfoRequest = new GetMyInfoRequestData();

			RequestSender requestSender = new RequestSender(
					BindLoginActivity.this, true);

			myInfoResponse = (GetMyInfoResponseData) requestSender
					.request(myInfoRequest);

			if (myInfoResponse != null
					&& myInfoResponse.getError() == 0xFFFFFFFF) {
				return myInfoResponse;

			} else {
				return null;
			}
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(GetMyInfoResponseData result) {

			// When not null, result is the same object as myInfoResponse, so either can be read
			// here.
			if (result != null) {
				mApplication.mAppContent
						.setAvatar(myInfoResponse.getUser().getAvatar());
				mApplication.mAppContent.setMobile(myInfoResponse.getMobile());

				try {
					myInfoDao = new MyInfoResponseDataDao(getHelper());

					// Looks up the stored row by the uid saved in LoginTask and sets the new
					// avatar and mobile on the returned object.
					GetMyInfoResponseData userInfo = myInfoDao
							.uid_query(String.valueOf(mApplication.mAppContent
									.getUid()));

					if (userInfo != null) {
						userInfo.setAvatar(mApplication.mAppContent.getAvatar());
						userInfo.setMobile(myInfoResponse.getMobile());
					}

				} catch (SQLException e) {

					e.printStackTrace();
				}
			}
			// Runs after any result, so a failed profile fetch still completes the login.
			new CheckActiveUserTask().execute();
		}
	}

	/**
	 * Asks the server whether this device token and mobile belong to an active new user, stores
	 * the answer, then leaves the activity.
	 */
	public class CheckActiveUserTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {

			CheckActiveNewUserRequestData request = new CheckActiveNewUserRequestData();

			request.setDevice_token(mApplication.mAppContent.getDeviceToken());
			// Uses the mobile stored by MyInfoTask; when that task failed, this is whatever
			// mAppContent held before.
			request.setMobile(mApplication.mAppContent.getMobile());
			RequestSender sender = new RequestSender(BindLoginActivity.this,
					false);

			CheckActiveNewUserResponseData response = (CheckActiveNewUserResponseData) sender
					.request(request);

			if ((response != null) && response.isSuccess()) {

				return true;
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// A null or unsuccessful response sets the flag to false.
			if (result) {
				mApplication.mAppContent.setActiveNewUser(true);
			} else {
				mApplication.mAppContent.setActiveNewUser(false);
			}

			// flag 不为 1 时显示登录成功并跳转到主页面，否则返回调用方
			if (flag != 1) {

				Toast.makeText(BindLoginActivity.this, R.string.login_success,
						Toast.LENGTH_SHORT).show();

				// The incoming intent is reused and retargeted, so its extras such as flag and
				// phonenumber travel on to MenuFragmentActivity alongside the two added here.
				Intent intent = getIntent();

				intent.setClass(BindLoginActivity.this,
						MenuFragmentActivity.class);
				intent.putExtra("INTENT_SELECT_MENU", 0);
				/** 从登录页面跳转主页处理对应标记 */
				intent.putExtra("fromLogin", "yes");
				startActivity(intent);

				finish();
			} else {
				// When flag is 1, account data is refreshed through AccountHelper and RESULT_OK is
				// returned to the caller.
				AccountHelper accountHelper = new AccountHelper();
				accountHelper.setContext(BindLoginActivity.this);
				accountHelper.update();
				setResult(RESULT_OK);

				finish();
			}
		}
	}

	/* 极验验证start */
	class GeetestCheckTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			return checkServer();
		}

		private boolean checkServer() {

			return geetest.checkServer(gt, challenge, success);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onCheckResult(result);
		}

		protected void onCheckResult(Boolean result) {

			// The Geetest dialog appears only when the server check returned true and geetest
			// reports success. Otherwise the loading dialog is dismissed and login proceeds
			// without Geetest values.
			if (result && geetest.getSuccess()) {
				showGeetestDialog(BindLoginActivity.this, geetest.getGt(),
						geetest.getChallenge(), geetest.getSuccess());
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				new LoginTask().execute("", "", "");
			}
		}
	}

	private void showShortToast(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}

	private void showLongToast(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows Geetest's dialog. A successful result starts LoginTask with the returned validate,
	 * seccode and challenge, and readiness or an error dismisses the activity's loading dialog.
	 */
	public void showGeetestDialog(Context context, String gt, String challenge,
								  boolean success) {
		final GtDialog dialog = new GtDialog(context, gt, challenge, success);

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		dialog.setGtListener(new GtDialog.GtListener() {

			@Override
			public void gtResult(boolean success, String result) {
				// A failed result or a JSON error starts no login, so the user stays on the form.
				if (success) {
					try {
						JSONObject jsonObject = new JSONObject(
								result);
						Map<String, String> validateParams = new HashMap<String, String>();
						validateParams.put("geetest_challenge",
								jsonObject.getString("geetest_challenge"));
						validateParams.put("geetest_validate",
								jsonObject.getString("geetest_validate"));
						validateParams.put("geetest_seccode",
								jsonObject.getString("geetest_seccode"));

						// The argument order matches what LoginTask reads: params[0] validate,
						// params[1] seccode, params[2] challenge.
						new LoginTask().execute(jsonObject.getString("geetest_validate"),
								jsonObject.getString("geetest_seccode"),
								jsonObject.getString("geetest_challenge"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void gtCallClose() {
			}

			@Override
			public void gtCallReady(Boolean status) {
				// The loading dialog stays up until Geetest reports its dialog ready or fails.
				progressDialog.dismiss();
				if (status) {
				}
			}

			@Override
			public void gtError() {
				progressDialog.dismiss();
			}
		});
	}

	/* 极验验证end */

	public class InsTagTask extends AsyncTask<Void, Void, Boolean> {

		private GetInsTagResponseData insTagResponse;

		@Override
		protected Boolean doInBackground(Void... params) {

			GetInsTagRequestData record = new GetInsTagRequestData();

			record.setAccess_token(mApplication.mAppContent.getAccessToken());

			RequestSender sender = new RequestSender(
					BindLoginActivity.this, true);

			insTagResponse = (GetInsTagResponseData) sender
					.request(record);

			// Tags count as present only when the response's error is -1 and the tag id string is
			// non-empty; only then is hasInsTag set to true.
			if ((insTagResponse != null)
					&& (insTagResponse.getError() == 0xFFFFFFFF)
					&& (insTagResponse.getTagids() != null)
					&& (insTagResponse.getTagids().length() > 0)) {
				mApplication.mAppContent.setHasInsTag(true);
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Boolean result) {
			onInsTagResult(result);
		}

		protected void onInsTagResult(Boolean result) {

			// Users with tags go to the main menu with the same extras as after login; others go
			// to ChooseTagActivity on the reused intent.
			if (result) {
				Toast.makeText(BindLoginActivity.this, R.string.login_success,
						Toast.LENGTH_SHORT).show();

				Intent intent = getIntent();
				intent.setClass(BindLoginActivity.this,
						MenuFragmentActivity.class);
				intent.putExtra("INTENT_SELECT_MENU", 0);
				/** 从登录页面跳转主页处理对应标记 */
				intent.putExtra("fromLogin", "yes");

				startActivity(intent);
			} else {

				Intent intent = getIntent();
				intent.setClass(BindLoginActivity.this,
						ChooseTagActivity.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * Sends the device only when mAppContent holds a non-empty device string, and marks the
	 * request as a login with isLogin "1".
	 */
	private void bindDevice() {
		String device = mApplication.mAppContent.getDevice();
		if (null != device && device.length() > 0) {
			BindDeviceRequestData bindDeviceReq = new BindDeviceRequestData();
			bindDeviceReq.setDevice(mApplication.mAppContent.getDevice());
			bindDeviceReq.setIsLogin("1");
			RequestSender requestSender = new RequestSender(
					BindLoginActivity.this, false);
			BindDeviceResponseData bindDeviceRep = (BindDeviceResponseData) requestSender
					.request(bindDeviceReq);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 11 with RESULT_OK closes this screen as well; other codes and results are
		// ignored.
		if (requestCode == 11) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}
}
