/*
 * Runs the screen where a phone-verified user either creates a new account name with a password
 * (left tab, tabMode 0) or binds an existing account (right tab, tabMode 1), then logs in and
 * routes onward. The submit button validates the two fields and starts a chain of AsyncTasks, each
 * starting the next from its onPostExecute. Tab 0 runs bind, prestige check, captcha, login, then
 * profile fetch. Tab 1 runs prestige check, captcha, login, activation, then profile fetch. The
 * profile step fans out to a tag check and a new-user check, and either may open the next
 * activity. The tasks share the tabMode field, the static FilledCounter, the geetest fields,
 * progressDialog and prestigeResponse, and they write login state into AppGlobals.mAppContent and
 * the local database.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.AccountHelper;
import com.elrimex.elrimex.common.geesdk.Geetest;
import com.elrimex.elrimex.common.geesdk.GtDialog;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.BindDeviceRequestData;
import com.elrimex.elrimex.communication.data.BindDeviceResponseData;
import com.elrimex.elrimex.communication.data.BindLoginUserRequestData;
import com.elrimex.elrimex.communication.data.BindLoginUserResponseData;
import com.elrimex.elrimex.communication.data.CheckActiveNewUserRequestData;
import com.elrimex.elrimex.communication.data.CheckActiveNewUserResponseData;
import com.elrimex.elrimex.communication.data.CheckNameRequestData;
import com.elrimex.elrimex.communication.data.CheckNameResponseData;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumResponseData;
import com.elrimex.elrimex.communication.data.GetInsTagRequestData;
import com.elrimex.elrimex.communication.data.GetInsTagResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.UserActiveRequestData;
import com.elrimex.elrimex.communication.data.UserActiveResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.elrimex.task.UpdataPushTokenTask;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置用户名或绑定已有账号
 */
public class SetBindActivity extends BaseFragmentActivity {
	private Button submitButton;
	private ToggleButton showPasswordToggle;
	private LinearLayout wrongPwdLayout;
	private EditText usernameEdit, passwordEdit;
	private ImageButton clearButton;
	private RelativeLayout usernameLayout;

	private MyInfoResponseDataDao myInfoDao = null;
	/**
	 * Selected tab: 0 for the left (create) tab, 1 for the right (bind) tab. The tab clicks set
	 * it; the submit handler, the focus check, the text watchers and the login and activation
	 * results read it to pick their branch.
	 */
	private int tabMode = 0;
	private ImageView rightTabIcon, leftTabIcon;
	private TextView rightTabText, leftTabText;
	private LinearLayout leftTabLayout, rightTabLayout;
	private SQLiteDatabase database;
	private GetFavBoardAndForumResponseData favBoardForumData;
	/**
	 * Copied from the launch intent's "flag" extra. When it is 1, CheckNewUserTask returns
	 * RESULT_OK to the caller instead of opening the main menu.
	 */
	private int entryFlag = 0;
	private ProgressDialog progressDialog;
	/**
	 * Read from the "phonenumber" and "cpature" extras. Both are sent with the bind request, and
	 * both are sent again by ActivateUserTask.
	 */
	private String phoneNumber, captcha;
	/**
	 * Written by LoginPrestigeTask on its background thread and read back in its onPostExecute,
	 * which only runs once the request has finished.
	 */
	private LoginPrestigeResponseData prestigeResponse;
	private TitleBar titleBar;

	private long lastClickTime = 0;

	private Geetest geetest = new Geetest();
	/**
	 * These three fields are filled from the prestige response's gee_str JSON and are then handed
	 * to geetest.checkServer by CheckServerTask.
	 */
	public String geetestGt = "";
	public String geetestChallenge = "";
	public int geetestSuccess = 0;

	private CheckServerTask geetestTask;
	private String bindTag;
	
	/**
	 * Asks the geetest object to check the server with the stored gt, challenge and success
	 * values. It opens the captcha dialog only when that check passes and geetest reports success.
	 * If the task is cancelled by a timeout or by the progress dialog, AsyncTask skips
	 * onPostExecute and no dialog appears.
	 */
	class CheckServerTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return checkServer((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onCheckResult((Boolean) result);
		}

		protected Boolean checkServer(Void... params) {
			return geetest.checkServer(geetestGt, geetestChallenge, geetestSuccess);
		}

		protected void onCheckResult(Boolean result) {
			if (result && geetest.getSuccess()) {
				showGeetestDialog(SetBindActivity.this, geetest.getGt(), geetest.getChallenge(), geetest.getSuccess());
			}
		}
	}

	/**
	 * Captcha dialog step. On a successful result the returned JSON is unpacked and LoginUserTask
	 * is started with validate, seccode and challenge in that order, which is the order loginUser
	 * reads from params[0], params[1] and params[2]. A JSON parse error is printed and no login
	 * starts.
	 */
	public void showGeetestDialog(Context context, String gt, String challenge, boolean success) {
		GtDialog dialog = new GtDialog(context, gt, challenge, success);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
			}
		});

		dialog.setGtListener(new GtDialog.GtListener() {
			public void gtResult(boolean success, String result) {
				if (success) {
					try {
						JSONObject res_json = new JSONObject(result);

						Map<String, String> params = new HashMap<String, String>();
						params.put("geetest_challenge", res_json.getString("geetest_challenge"));
						params.put("geetest_validate", res_json.getString("geetest_validate"));
						params.put("geetest_seccode", res_json.getString("geetest_seccode"));
						new LoginUserTask().execute(new String[] { res_json.getString("geetest_validate"),
								res_json.getString("geetest_seccode"), res_json.getString("geetest_challenge") });

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			public void gtCallClose() {
			}

			public void gtCallReady(Boolean status) {
				// The "Loading" dialog from LoginPrestigeTask is closed when the captcha dialog is
				// ready or reports an error, whatever the status value is.
				progressDialog.dismiss();
				if (status) {
				}
			}

			public void gtError() {
				progressDialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// initViews must run first, because both listener setups use the views it looks up.
		setContentView(R.layout.bind_layout);
		initViews();
		setupInputListeners();
		setupClickListeners();
	}

	/**
	 * 绑定设备
	 */
	private void bindDevice() {
		// The request is sent only for a non-empty device id. Its response is only logged; nothing
		// is stored.
		String device = AppGlobals.mAppContent.getDeviceId();
		if (device != null && device.length() > 0) {
			BindDeviceRequestData bindDeviceRequestData = new BindDeviceRequestData();
			bindDeviceRequestData.setDevice(AppGlobals.mAppContent.getDeviceId());
			bindDeviceRequestData.setIsLogin("1");
			BindDeviceResponseData bindDeviceResponseData = (BindDeviceResponseData) new RequestSender(this, false)
					.request(bindDeviceRequestData);
			if (bindDeviceResponseData != null) {
				Log.e("bindRes", "success");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for request code 11 with RESULT_OK closes this screen as well. Any other code
		// or result leaves it open.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			finish();
		}
	}

	/**
	 * 计算字符串长度，中文2个字符
	 */
	public static int getDisplayLength(String s) {
		int displayLength = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.substring(i, i + 1).matches("[\u0391-\uffe5]")) {
				displayLength += 2;
			} else {
				displayLength += 1;
			}
		}

		return displayLength;
	}

	/**
	 * 初始化view
	 */
	public void initViews() {
		// The extras are read before any view work because later tasks send phoneNumber and
		// captcha, and CheckNewUserTask reads entryFlag.
		entryFlag = getIntent().getIntExtra("flag", 0);
		bindTag = getIntent().getStringExtra("bindTag");
		phoneNumber = getIntent().getStringExtra("phonenumber");
		captcha = getIntent().getStringExtra("cpature");

		submitButton = (Button) findViewById(R.id.create_btn);
		showPasswordToggle = (ToggleButton) findViewById(R.id.show_pwd);
		wrongPwdLayout = (LinearLayout) findViewById(R.id.wrong_pwd);
		clearButton = (ImageButton) findViewById(R.id.search_clear);
		usernameEdit = (EditText) findViewById(R.id.username_edittext);
		passwordEdit = (EditText) findViewById(R.id.password_edittext);
		usernameLayout = (RelativeLayout) findViewById(R.id.userid_layout);
		rightTabIcon = (ImageView) findViewById(R.id.btn_right);
		leftTabIcon = (ImageView) findViewById(R.id.btn_left);
		leftTabText = (TextView) findViewById(R.id.btn_txtleft);
		rightTabText = (TextView) findViewById(R.id.btn_txtright);
		leftTabLayout = (LinearLayout) findViewById(R.id.top_left_btn_layout);
		rightTabLayout = (LinearLayout) findViewById(R.id.top_right_btn_layout);

		// The left tab starts highlighted, which matches tabMode starting at 0.
		leftTabIcon.setBackgroundResource(R.drawable.line_zhaohui);
		leftTabText.setTextColor(getResources().getColor(R.color.color_left));

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getResources().getString(R.string.title_setname), getResources().getColor(R.color.color_white));
		titleBar.setOnBackClickListener(new ViewClickListener() {

			@Override 
			public void onViewClick(View v) {
				// Back reports RESULT_CANCELED, so a caller waiting for RESULT_OK, as in the
				// entryFlag 1 path, can tell the user left.
				setResult(RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.myhome_in, 0);
			}
		}, "返回");
	}

	private void setupInputListeners() {
		// Runs once from onCreate, so the branch is picked by the tabMode value at that time.
		// Later tab switches do not re-register these listeners. Instead, each focus listener
		// checks tabMode itself whenever the field loses focus.
		if (tabMode == 0) {
			// The counter is static, so it is reset before the watchers are attached to keep a
			// previous instance of this screen from leaving a stale count.
			FilledCounter.filledCount = 0;

			usernameEdit.addTextChangedListener(new InputWatcher());
			passwordEdit.addTextChangedListener(new InputWatcher());

			// 失去焦点时校验用户名长度，长度合适时检查用户名是否已存在
			usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean isFocusChange) {
					// Only acts when the field loses focus while the left tab is active. A
					// non-empty name of 6 to 16 units triggers a server check. For example,
					// "abcde" (5 units) only shows the short toast, while "abcdef" (6 units)
					// starts CheckNameTask.
					if (!isFocusChange && tabMode == 0) {
						Log.e("length", getDisplayLength(usernameEdit.getText().toString()) + "");
						if (!TextUtils.isEmpty(usernameEdit.getText())) {
							if (getDisplayLength(usernameEdit.getText().toString()) < 6) {
								Toast.makeText(SetBindActivity.this, R.string.bind_name_short, Toast.LENGTH_SHORT)
										.show();
							} else if (getDisplayLength(usernameEdit.getText().toString()) > 16) {
								Toast.makeText(SetBindActivity.this, R.string.bind_name_long, Toast.LENGTH_SHORT)
										.show();
							} else {
								new CheckNameTask().execute(new String[] { usernameEdit.getText().toString() });
							}
						}
					}
				}

			});
		} else {
			FilledCounter.filledCount = 0;

			usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean isFocusChange) {
					if (!isFocusChange && tabMode == 0) {
						if (!TextUtils.isEmpty(usernameEdit.getText())) {
							if (getDisplayLength(usernameEdit.getText().toString()) < 6) {
								Toast.makeText(SetBindActivity.this, R.string.bind_name_short, Toast.LENGTH_SHORT)
										.show();
							} else if (getDisplayLength(usernameEdit.getText().toString()) > 16) {
								Toast.makeText(SetBindActivity.this, R.string.bind_name_long, Toast.LENGTH_SHORT)
										.show();
							}
						}
					}
				}

			});

			usernameEdit.addTextChangedListener(new InputWatcher());
			passwordEdit.addTextChangedListener(new InputWatcher());
		}
	}

	public void setupClickListeners() {
		leftTabLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fields are cleared first and the counter is zeroed afterwards. This way the
				// count restarts at 0 whatever the watchers added or subtracted while the text was
				// being cleared.
				tabMode = 0;
				usernameEdit.setText("");
				passwordEdit.setText("");
				usernameEdit.setFocusable(true);
				leftTabIcon.setBackgroundResource(R.drawable.line_zhaohui);
				rightTabIcon.setBackgroundResource(R.drawable.line_old);
				leftTabText.setTextColor(getResources().getColor(R.color.color_left));
				rightTabText.setTextColor(getResources().getColor(R.color.color_right));
				usernameLayout.setBackgroundResource(R.drawable.box_input);
				wrongPwdLayout.setVisibility(View.GONE);
				clearButton.setVisibility(View.GONE);
				usernameEdit.setHint(getResources().getString(R.string.user_name_hinttoo));
				passwordEdit.setHint(getResources().getString(R.string.password_hint));
				submitButton.setText(getResources().getString(R.string.string_create));
				// With the count at 0, the submit button stays disabled until both fields are
				// typed into again, because the watchers only enable it when the count reaches 2.
				FilledCounter.filledCount = 0;
				Log.e("mTopLeft", FilledCounter.filledCount + "");
			}
		});
		rightTabLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Mirrors the left-tab handler but selects bind mode. The button text changes to
				// the bind label, while both tabs keep the same hints.
				tabMode = 1;
				usernameEdit.setText("");
				passwordEdit.setText("");
				usernameEdit.setFocusable(true);
				leftTabIcon.setBackgroundResource(R.drawable.line_old);
				rightTabIcon.setBackgroundResource(R.drawable.line_zhaohui);
				leftTabText.setTextColor(getResources().getColor(R.color.color_right));
				rightTabText.setTextColor(getResources().getColor(R.color.color_left));
				usernameLayout.setBackgroundResource(R.drawable.box_input);
				wrongPwdLayout.setVisibility(View.GONE);
				clearButton.setVisibility(View.GONE);
				usernameEdit.setHint(getResources().getString(R.string.user_name_hinttoo));
				passwordEdit.setHint(getResources().getString(R.string.password_hint));
				submitButton.setText(getResources().getString(R.string.bind_btn));
				FilledCounter.filledCount = 0;
				Log.e("mTopRight", FilledCounter.filledCount + "");
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clearing the username fires its watcher, which lowers the filled count and can
				// disable the submit button.
				usernameEdit.setText("");
			}
		});

		// user login,create etc...
		submitButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View view) {

				setTrueStatistics("101000");

				// Both tabs apply the same checks in the same order: username non-empty, username
				// 6 to 16 units, password non-empty, password at least 6 units. Only the task
				// started at the end differs between the tabs.
				if (tabMode == 0) {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							usernameEdit.getWindowToken(), 0);
					String username = usernameEdit.getText().toString().trim();
					String password = passwordEdit.getText().toString();

					if (TextUtils.isEmpty(username)) {
						// An empty field does not show a message; it only makes the button
						// unclickable. The watcher makes it clickable again once both fields count
						// as filled.
						submitButton.setClickable(false);
					} else if (getDisplayLength(username) < 6) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_new_shortpassword))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else if (getDisplayLength(username) > 16) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_new_longpwdtoo))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else if (password.equals("")) {
						submitButton.setClickable(false);
					} else if (getDisplayLength(password) < 6) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_password_short))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else {
						// Create tab: the account is bound first with the phone and captcha, and
						// BindLoginUserTask then starts LoginPrestigeTask on success.
						new BindLoginUserTask().execute(new Void[0]);
					}
				}
				// log in the old user
				else {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							usernameEdit.getWindowToken(), 0);
					String username = usernameEdit.getText().toString().trim();
					String password = passwordEdit.getText().toString();

					if (TextUtils.isEmpty(username)) {
						submitButton.setClickable(false);
					} else if (getDisplayLength(username) < 6) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_new_shortpassword))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else if (getDisplayLength(username) > 16) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_new_longpwdtoo))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else if (password.equals("")) {
						submitButton.setClickable(false);
					} else if (getDisplayLength(password) < 6) {
						new AlertDialog.Builder(SetBindActivity.this).setTitle(R.string.app_name)
								.setMessage(getResources().getText(R.string.err_password_short))
								.setNegativeButton(getResources().getText(R.string.dialog_confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
					} else {
						// Bind tab: the bind step is skipped and the flow goes straight to the
						// prestige check, and from there to the captcha and login.
						new LoginPrestigeTask().execute(new Void[0]);
					}
				}
			}
		});

		showPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				StatService.onEvent(SetBindActivity.this, "APP5_密码明文密文切换", "pass", 1);
				StatService.onEvent(SetBindActivity.this, "APP5_密码明文密文切换", "eventLabel", 1);
				// Changing the input type toggles between plain and masked display. The selection
				// is then set to the text length so the cursor sits after the last character.
				if (isChecked) {
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					passwordEdit.setSelection(passwordEdit.getText().toString().length());
				} else {
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					passwordEdit.setSelection(passwordEdit.getText().toString().length());
				}
			}
		});

		geetest.setTimeout(5000);
		geetest.setGeetestListener(new Geetest.GeetestListener() {

			@Override
			public void readContentTimeout() {
				// On a read timeout the captcha server check is cancelled and the loading dialog
				// is closed, so the captcha dialog does not appear for this attempt.
				geetestTask.cancel(true);
				progressDialog.dismiss();

				// Looper.prepare() throws if the calling thread already has a Looper, so this
				// callback has to arrive on a thread without one. The looper is quit first, so
				// Looper.loop() returns at once and the thread is not held.
				Looper.prepare();
				Looper.myLooper().quit();
				Looper.loop();
			}

			@Override
			public void submitPostDataTimeout() {
			}

		});
	}

	/**
	 * 显示短提示
	 */
	private void showShortToast(String msg) {
		// Uses the base context rather than the activity for the toast.
		Toast.makeText(this.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}

	private void showLongToast(String msg) {
		Toast.makeText(this.getBaseContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 激活用户
	 */
	public class ActivateUserTask extends AsyncTask {
		private UserActiveResponseData userActiveResponse;

		@Override
		protected Object doInBackground(Object[] params) {
			return activateUser((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onActivateResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
		}

		protected Boolean activateUser(Void... arg0) {
			boolean loginSuccess = false;
			UserActiveRequestData activeRequestData = new UserActiveRequestData();
			activeRequestData.setCode(captcha);
			activeRequestData.setMobile(phoneNumber);
			userActiveResponse = (UserActiveResponseData) new RequestSender(SetBindActivity.this, true)
					.request(activeRequestData);
			if (userActiveResponse != null) {
				if (userActiveResponse.isSuccess()) {
					loginSuccess = true;
				}
			}
			if (loginSuccess) {
				return true;
			} else {
				return false;
			}
		}

		protected void onActivateResult(Boolean result) {
			// The result is only acted on in bind mode, which is the only mode in which
			// LoginUserTask starts this task. Success continues to the profile fetch. Failure
			// undoes the login: it clears the in-memory account and tokens, the session cookies
			// and the WebView cache, deletes the rows of the listed local tables, and clears the
			// stored login data.
			if (tabMode == 1) {
				if (result) {
					new GetMyInfoTask().execute(new Void[0]);
				} else {
					AppGlobals.mAppContent.setLogin(false);
					AppGlobals.mAppContent.clearUserInfo();
					AppGlobals.mOpenId = "";
					AppGlobals.mAppContent.setRefreshToken("");
					AppGlobals.mAppContent.setLogoutState(true);

					CookieSyncManager.createInstance(SetBindActivity.this);
					CookieSyncManager.getInstance().startSync();
					CookieManager.getInstance().removeSessionCookie();

					LoginOutUtil.clearWebViewCache();

					// The writable database is kept in the activity field. Each delete with null
					// arguments removes every row of that table.
					database = getHelper().getWritableDatabase();
					database.delete("MY_FORM_FID_TABLE", null, null);
					database.delete("DEMO_TABLE", null, null);
					database.delete("MYPHOTO_LIST_TABLE", null, null);
					database.delete("POST_DRAFT_TABLE", null, null);
					database.delete("UPLOAD_IMAGE_TABLE", null, null);
					database.delete("FINDFORUM_LIST_TABLE", null, null);
					database.delete("INDEX_READ_TABLE", null, null);
					database.delete("MYBBS_TABLE", null, null);
					database.delete("MYMESSAGE_TABLE", null, null);
					database.delete("USER_INFO", null, null);
					database.delete("IDEX_GETDATA_TABLE", null, null);
					database.delete("MY_FORM_TABLE", null, null);
					database.delete("MY_FORM_FID_TABLE", null, null);
					database.delete("ALBUM_LIST_TABLE", null, null);
					database.delete("POST_LIST_TABLE", null, null);
					database.delete("FORUM_INDEXT_TABLE", null, null);
					database.delete("HIS_INFO", null, null);
					database.delete("MY_FVA_TABLE", null, null);
					database.delete("USER_POST_TABLE", null, null);
					CommonUtils2.clearLoginData(SetBindActivity.this);
				}
			}

		}
	}

	/**
	 * Checks whether the typed name already exists on the server. A true result means the name is
	 * taken and the field is marked wrong. A null response counts as not taken, so the field is
	 * shown as correct.
	 */
	private class CheckNameTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			return checkUsername((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onUsernameCheckResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
		}

		protected Boolean checkUsername(String... params) {
			boolean checkSuccess = false;
			CheckNameRequestData checkUsernameRequestData = new CheckNameRequestData();
			// The name is read from the field at request time rather than from the passed
			// parameter.
			checkUsernameRequestData.setUserName(usernameEdit.getText().toString());
			CheckNameResponseData checkUsernameResponseData = (CheckNameResponseData) new RequestSender(
					SetBindActivity.this, true).request(checkUsernameRequestData);
			if (checkUsernameResponseData != null && checkUsernameResponseData.isExist()) {
				checkSuccess = true;
			} else {
				checkSuccess = false;
			}

			return checkSuccess;
		}

		protected void onUsernameCheckResult(Boolean result) {
			if (result) {
				// A taken name gets the wrong icon, the visible error row and the red input box.
				// An available name gets the right icon and the normal box.
				clearButton.setBackgroundResource(R.drawable.ico_wrong);
				wrongPwdLayout.setVisibility(View.VISIBLE);
				usernameLayout.setBackgroundResource(R.drawable.box_input_wrong);
			} else {
				clearButton.setBackgroundResource(R.drawable.ico_right);
				usernameLayout.setBackgroundResource(R.drawable.box_input);
				wrongPwdLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Create-tab bind step. It sends the trimmed username, the untrimmed password, the captcha and
	 * the phone number, and treats an error code of -1 as success. On success it stores the
	 * account under the uid returned by the server and saves a local profile row. Only then does
	 * it continue to the prestige check.
	 */
	public class BindLoginUserTask extends AsyncTask {
		private String username = "";
		private BindLoginUserResponseData bindResponse;
		/**
		 * This dialog field hides the activity's progressDialog. Dismissing it in onBindResult
		 * therefore leaves the captcha loading dialog untouched.
		 */
		private ProgressDialog progressDialog;

		@Override
		protected Object doInBackground(Object[] params) {
			return bindLoginUser((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onBindResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(SetBindActivity.this);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage(getText(R.string.reg_loading));
			progressDialog.show();
		}

		protected Boolean bindLoginUser(Void... params) {
			boolean loginSuccess = false;
			username = usernameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			BindLoginUserRequestData bindRequestData = new BindLoginUserRequestData();
			bindRequestData.setUserName(username);
			bindRequestData.setPassword(password);
			bindRequestData.setCapture(captcha);
			bindRequestData.setMobile(phoneNumber);
			bindResponse = (BindLoginUserResponseData) new RequestSender(SetBindActivity.this, true)
					.request(bindRequestData);

			if (bindResponse != null) {
				if (bindResponse.getError() == -1L) {
					loginSuccess = true;
				}
			}
			if (loginSuccess) {
				// The uid is parsed from the response string with Long.parseLong. The username
				// goes into the stored account, while the two middle values are stored as empty
				// strings.
				AppGlobals.mAppContent.saveAccount(username, "", "",
						Long.parseLong(bindResponse.getUser().getUid()));
				GetMyInfoResponseData getMyInfoResponseData = new GetMyInfoResponseData();
				getMyInfoResponseData.setUser_name(bindResponse.getUser().getUser_name());
				getMyInfoResponseData.setUid(bindResponse.getUser().getUid());
				getMyInfoResponseData.setAvatar(bindResponse.getUser().getAvatar());
				getMyInfoResponseData.setMobile(phoneNumber);
				getMyInfoResponseData.setGender(bindResponse.getUser().getGender());
				try {
					myInfoDao = new MyInfoResponseDataDao(getHelper());
					// A database failure is only printed. The bind still returns true and the flow
					// continues.
					myInfoDao.create(getMyInfoResponseData);
				} catch (SQLException e) {
					e.printStackTrace();
				}

				return true;
			} else {
				return false;
			}
		}

		protected void onBindResult(Boolean result) {
			// The dialog is dismissed on both outcomes. A failed bind stops here without showing a
			// message.
			progressDialog.dismiss();
			if (result) {
				new LoginPrestigeTask().execute(new Void[0]);
			}
		}
	}

	/**
	 * Fetches the signed-in user's profile. An error code of -1 counts as success; any other code
	 * or a null response yields null. On success it copies email, avatar, name and mobile into the
	 * global app state, updates the local row for the current uid, and then starts the tag check
	 * and the new-user check side by side.
	 */
	public class GetMyInfoTask extends AsyncTask {
		private GetMyInfoResponseData myInfoResponse;

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchMyInfo((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onMyInfoResult((GetMyInfoResponseData) result);
		}

		@Override
		protected void onPreExecute() {

		}

		protected GetMyInfoResponseData fetchMyInfo(Void... params) {
			/** 调用接口去获取我的信息数据 **/
			RequestSender requestSender = new RequestSender(SetBindActivity.this, true);
			GetMyInfoRequestData myInfo_requestData = new GetMyInfoRequestData();
			myInfoResponse = (GetMyInfoResponseData) requestSender.request(myInfo_requestData);
			if (myInfoResponse != null && myInfoResponse.getError() == -1L) {
				return myInfoResponse;
			}
			return null;
		}

		protected void onMyInfoResult(GetMyInfoResponseData result) {

			// 从网络返回用户信息
			if (result != null) {
				try {
					AppGlobals.mAppContent.setEmail(myInfoResponse.getUser().getEmail());
					AppGlobals.mAppContent.setAvatar(myInfoResponse.getUser().getAvatar());
					AppGlobals.mAppContent.setUserName(myInfoResponse.getUser().getUser_name());
					AppGlobals.mAppContent.setMobile(myInfoResponse.getUser().getMobile());
					myInfoDao = new MyInfoResponseDataDao(getHelper());
					// Only a row that already exists for this uid is updated. The login and bind
					// tasks create that row, and if none is found nothing is written.
					GetMyInfoResponseData searchResponseData = myInfoDao
							.uid_query(String.valueOf(AppGlobals.mAppContent.getUid()));
					if (searchResponseData != null) {
						searchResponseData.setUser_name(myInfoResponse.getUser().getUser_name());
						searchResponseData.setAvatar(AppGlobals.mAppContent.getAvatar());
						searchResponseData.setGold(myInfoResponse.getUser().getGold());
						searchResponseData.setLife_stage(myInfoResponse.getUser().getLife_stage());
						searchResponseData.setGender(myInfoResponse.getUser().getGender());
						searchResponseData.setMobile(myInfoResponse.getUser().getMobile());
						searchResponseData.setBirthday(myInfoResponse.getUser().getBirthday());
						searchResponseData.setEmail(myInfoResponse.getUser().getEmail());
						myInfoDao.update(searchResponseData);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}

				// The two tasks run independently, and each opens the next screen from its own
				// result.
				new FetchTagsTask().execute(new Void[0]);
				new CheckNewUserTask().execute(new Void[0]);

				// The push client id is registered only when it exists and an access token is
				// stored.
				String pushId = PushManager.getInstance().getClientid(SetBindActivity.this);
				if (pushId != null && !"".equals(pushId)) {
					if (!AppGlobals.mAppContent.getAccessToken().isEmpty()) {
						new UpdataPushTokenTask(pushId).execute();
					}
				}
			}
		}

	}

	public class LoginUserTask extends AsyncTask {
		private String username = "";
		private LoginUserResponseData loginResponse;

		@Override
		protected Object doInBackground(Object[] params) {
			return loginUser((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onLoginResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Logs in with the username and the MD5 of the password, plus the three captcha values in
		 * params order. On success the uid is taken from the second "|"-separated part of the
		 * access token; for example, "abc|12345" gives 12345. The token, refresh token and a local
		 * row with uid and token are then saved.
		 */
		protected Boolean loginUser(String... params) {
			boolean loginSuccess = false;
			username = usernameEdit.getText().toString().trim();
			// The password is trimmed here before MD5Low. BindLoginUserTask sends the field text
			// untrimmed.
			String password = passwordEdit.getText().toString().trim();
			LoginUserRequestData loginRequestData = new LoginUserRequestData();
			loginRequestData.setUsername(username);
			loginRequestData.setPassword(CommonUtil.MD5Low(password));
			loginRequestData.setGrant_type("password");
			loginRequestData.setGeetest_validate(params[0]); // 二次验证所需的geetest_validate、
			loginRequestData.setGeetest_seccode(params[1]); // geetest_seccode、geetest_challenge
			loginRequestData.setGeetest_challenge(params[2]);
			loginResponse = (LoginUserResponseData) new RequestSender(SetBindActivity.this, true)
					.request(loginRequestData);

			if (loginResponse != null) {
				if (loginResponse.getError() == -1L) {
					loginSuccess = true;
				}
			}
			if (loginSuccess) {
				// The token needs at least two parts, because index 1 is parsed as a long.
				String[] name_token = loginResponse.getAccess_token().split("\\|");
				long uid = Long.parseLong(name_token[1]);
				// 保存登录令牌
				AppGlobals.mAppContent.saveAccount("", "", loginResponse.getAccess_token(), uid);
				AppGlobals.mAppContent.setRefreshToken(loginResponse.getRefresh_token());
				GetMyInfoResponseData getMyInfoResponseData = new GetMyInfoResponseData();
				getMyInfoResponseData.setUid(String.valueOf(uid));
				getMyInfoResponseData.setToken(loginResponse.getAccess_token());
				try {
					myInfoDao = new MyInfoResponseDataDao(getHelper());
					myInfoDao.create(getMyInfoResponseData);
				} catch (SQLException e) {
					e.printStackTrace();
				}

				return true;
			} else {
				return false;
			}
		}

		protected void onLoginResult(Boolean result) {
			if (result) {
				// The mode picks the next step: the create tab goes straight to the profile fetch,
				// and the bind tab activates the phone account first. A failed login stops the
				// chain with no message.
				if (tabMode == 0) {
					new GetMyInfoTask().execute(new Void[0]);
				}
				if (tabMode == 1) {
					new ActivateUserTask().execute(new Void[0]);
				}
			}
		}

	}

	/**
	 * 从网络获取用户的兴趣标签
	 */
	public class FetchTagsTask extends AsyncTask {

		private GetInsTagResponseData insTagResponse;

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchInsTags((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onTagsResult((Boolean) result);
		}

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Success needs an error code of -1 and a non-empty tagids value. It also marks the tags
		 * as chosen in the global state. Any other case returns false, which sends the user to tag
		 * selection.
		 */
		protected Boolean fetchInsTags(Void... params) {
			boolean checkSuccess = false;
			GetInsTagRequestData getInsTagsRequestData = new GetInsTagRequestData();
			getInsTagsRequestData.setAccess_token(AppGlobals.mAppContent.getAccessToken());
			RequestSender requestSender = new RequestSender(SetBindActivity.this, true);
			insTagResponse = (GetInsTagResponseData) requestSender.request(getInsTagsRequestData);
			if (insTagResponse != null && insTagResponse.getError() == -1L) {
				if (insTagResponse != null && insTagResponse.getTagids() != null
						&& insTagResponse.getTagids().length() > 0) {
					AppGlobals.mAppContent.setTagChosen(true);
					checkSuccess = true;
				}
			}
			return checkSuccess;
		}

		protected void onTagsResult(Boolean result) {
			if (result) {
				Toast.makeText(SetBindActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
				// The launch intent is reused with a new target class, so its original extras
				// (flag, bindTag, phone number, captcha) travel on to the next activity.
				Intent intent = getIntent();
				intent.setClass(SetBindActivity.this, MenuFragmentActivity.class);
				intent.putExtra("INTENT_SELECT_MENU", 0);
				intent.putExtra("fromLogin", "yes");
				startActivity(intent);
			} else {
				Intent intent = getIntent();
				intent.setClass(SetBindActivity.this, ChooseTagActivity.class);
				startActivity(intent);

			}
		}
	}

	/**
	 * Asks the server whether this device and mobile belong to a newly active user, and stores the
	 * answer as a flag. A null response is stored as false. It then shows the success toast, sends
	 * the guide broadcast, and either opens the main menu or, when entryFlag is 1, updates the
	 * account helper and returns RESULT_OK. This screen closes in both cases.
	 */
	public class CheckNewUserTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			return checkNewUser((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onCheckNewUserResult((Boolean) result);
		}

		protected Boolean checkNewUser(Void... params) {
			boolean checkSuccess = false;
			CheckActiveNewUserRequestData checkActiveNewUserRequestData = new CheckActiveNewUserRequestData();
			checkActiveNewUserRequestData.setDevice_token(AppGlobals.mAppContent.getDeviceToken());
			checkActiveNewUserRequestData.setMobile(AppGlobals.mAppContent.getMobile());
			CheckActiveNewUserResponseData checkActiveNewUserResponseData = (CheckActiveNewUserResponseData) new RequestSender(
					SetBindActivity.this, false).request(checkActiveNewUserRequestData);
			if (checkActiveNewUserResponseData != null) {
				if (checkActiveNewUserResponseData.isSuccess()) {
					checkSuccess = true;
				} else {
					checkSuccess = false;
				}
			}
			return checkSuccess;
		}

		protected void onCheckNewUserResult(Boolean result) {
			if (result) {
				AppGlobals.mAppContent.setActiveNewUser(true);
			} else {
				AppGlobals.mAppContent.setActiveNewUser(false);
			}
			Toast.makeText(SetBindActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();

			sendGuideBroadcast();

			if (entryFlag != 1) {
				Intent intent = getIntent();
				intent.setClass(SetBindActivity.this, MenuFragmentActivity.class);
				intent.putExtra("INTENT_SELECT_MENU", 0);
				intent.putExtra("fromLogin", "yes");
				startActivity(intent);
				finish();
			} else {
				AccountHelper accountHelper = new AccountHelper();
				accountHelper.setContext(SetBindActivity.this);
				accountHelper.update();
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	private void sendGuideBroadcast() {
		Intent broadcast = new Intent();
		// Sent as an implicit broadcast with this action string, so only receivers registered for
		// that action get it.
		broadcast.setAction("com.elrimex.elrimex.activity.GuideActivity");
		sendBroadcast(broadcast);
	}

	// counts the input fields that are filled
	public static class FilledCounter {
		public static int filledCount = 0;

		public int getFilledCount() {
			return filledCount;
		}

		public void setFilledCount(int filledCount) {
			FilledCounter.filledCount = filledCount;
		}

	}

	/**
	 * One instance is attached to each field. Each watcher adds 1 to the shared count when its
	 * field goes from empty to non-empty and subtracts 1 when it becomes empty again. The submit
	 * button is enabled exactly when the count reaches 2.
	 */
	private class InputWatcher implements TextWatcher {
		private boolean hasContent = false;
		private boolean needsCount = true;

		@Override
		public void afterTextChanged(Editable s) {
			// The clear button shows only when the changed field and the username are both
			// non-empty. It hides whenever the changed field is empty, which includes the password
			// field.
			if (s.length() > 0) {
				if (usernameEdit.getText().toString().length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				}
			} else {
				clearButton.setVisibility(View.GONE);
			}
			// In bind mode the clear icon goes back to the plain selector, which replaces the
			// right or wrong icon set by the name check.
			if (tabMode == 1) {
				clearButton.setBackgroundResource(R.drawable.textclear_selector);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			if (s.length() > 0) {
				if (usernameEdit.getText().toString().length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				}
			} else {
				clearButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The needsCount flag makes each field count once per fill. For example, typing "ab"
			// adds 1 on "a" and nothing on "b"; deleting back to empty subtracts 1 and re-arms the
			// flag.
			if (s.length() > 0) {
				hasContent = true;
			} else if (s.length() == 0) {
				needsCount = true;
				hasContent = false;
			}
			// if typed a new text
			if (hasContent) {
				// if not counted yet, add count
				if (needsCount) {
					FilledCounter.filledCount++;
					needsCount = false;
					// if reached the no. to enable button
					if (FilledCounter.filledCount == 2) {
						submitButton.setEnabled(true);
						submitButton.setBackgroundResource(R.drawable.click_able_login);
						submitButton.setTextColor(getResources().getColor(R.color.color_white));
						submitButton.setClickable(true);
					}
				}
			}
			// if deleted all text, subtract count
			else {
				FilledCounter.filledCount--;
				// if reduced below no. to enable button
				if (FilledCounter.filledCount < 2) {
					submitButton.setEnabled(false);
					submitButton.setBackgroundResource(R.drawable.click_unable_login);
					submitButton.setTextColor(getResources().getColor(R.color.color_unable));
				}
			}
		}
	}

	/**
	 * Asks the server whether this login needs a captcha. On success it reads gt, challenge and
	 * success from the gee_str JSON, starts the geetest server check and shows a cancellable
	 * "Loading" dialog. On failure or a null response it logs in directly with three empty captcha
	 * values.
	 */
	public class LoginPrestigeTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			return loginPrestige((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onPrestigeResult((Boolean) result);
		}

		protected Boolean loginPrestige(Void... params) {
			boolean checkSuccess = false;
			LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
			RequestSender requestSender = new RequestSender(SetBindActivity.this, false);
			prestigeResponse = (LoginPrestigeResponseData) requestSender.request(loginPrestigeRequestData);
			if (prestigeResponse != null) {
				if (prestigeResponse.isSuccess()) {
					checkSuccess = true;
				} else {
					checkSuccess = false;
				}

			}
			return checkSuccess;
		}

		protected void onPrestigeResult(Boolean result) {
			if (result) {
				String res_str = null;
				if (prestigeResponse.getGee_str() != null) {
					res_str = prestigeResponse.getGee_str();
					try {
						JSONObject res_json = new JSONObject(res_str);
						geetestGt = res_json.getString("gt");
						geetestChallenge = res_json.getString("challenge");
						// If gee_str is null or malformed, the geetest fields keep their earlier
						// values, and the server check still runs with them.
						geetestSuccess = res_json.getInt("success");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				geetestTask = new CheckServerTask();
				geetestTask.execute(new Void[0]);

				// The dialog is only shown while the activity is still alive, since showing it on
				// a finishing activity would fail to attach to a window.
				if (!isFinishing()) {
					progressDialog = ProgressDialog.show(SetBindActivity.this, null, "Loading", true, true);
					progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						public void onCancel(DialogInterface dialogInterface) {
							// Cancelling the loading dialog aborts a running server check: it
							// closes the geetest read connection and cancels the task, so the
							// captcha dialog is not opened.
							if (geetestTask.getStatus() == AsyncTask.Status.RUNNING) {
								geetest.cancelReadConnection();
								geetestTask.cancel(true);
							}
						}
					});
				}
			} else {
				// The three empty strings fill the validate, seccode and challenge slots that
				// loginUser reads by position.
				new LoginUserTask().execute(new String[] { "", "", "" });
			}
		}
	}
}
