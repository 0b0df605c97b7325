/*
 * Lets the user pick a new user name and submit it to the server, or, if a previous user name is
 * already stored in preferences, shows the changed-name layout instead of the edit form. onCreate
 * must call findView before initView and onClickListener, because both use the fields that
 * findView fills. A valid entry goes through a confirmation dialog, then checkNameTask sends the
 * change request. If that succeeds, UpdateInfoTask fetches the user's profile again, stores it,
 * posts an EventBus event and finishes with RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChangeUserNameRequestData;
import com.elrimex.elrimex.communication.data.ChangeUserNameResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserNameActivity extends BaseFragmentActivity {
	
	private LinearLayout mBackLayout;
	private LinearLayout mRightLayout;
	private EditText mUserNameEdit;
	private ImageButton mClearBtn;
	private TextView mFinishText;
	private TextView mOldName;
	private TextView mCurrentName;
	private LinearLayout mUserLayout;
	private LinearLayout mChangedLaout;
	/**
	 * Response of the last change request; written on the background thread in
	 * checkNameTask.doInBackground and only read there.
	 */
	private ChangeUserNameResponseData checkNameResponseData;
	/**
	 * Screen size, read by showDialog to size the confirmation dialog's width.
	 */
	public Screen S;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_username_layout);
		S = CommonUtil.getScreen(this);
		findView();
		initView();
		onClickListener();
	}
	
	private void findView(){
		WindowUtil.setStatusBarFontDark(this, true);
		// Makes the top blank view as tall as the status bar, so the content sits below it.
		findViewById(R.id.v_top_blank).getLayoutParams().height = DensityUtil.getStatusBarHeight();
		mBackLayout = (LinearLayout) findViewById(R.id.my_back_layout);
		mRightLayout = (LinearLayout) findViewById(R.id.my_right_layout);
		mUserNameEdit = (EditText) findViewById(R.id.username_edittext);
		mClearBtn = (ImageButton) findViewById(R.id.search_clear);
		mFinishText = (TextView) findViewById(R.id.my_setting2);
		mOldName = (TextView) findViewById(R.id.user_name);
		mCurrentName = (TextView) findViewById(R.id.oldname);
		mUserLayout = (LinearLayout) findViewById(R.id.use_layout);
		mChangedLaout = (LinearLayout) findViewById(R.id.changed_layout);
	}
	
	private void initView(){
		// A non-empty stored old name switches to the read-only layout and hides the submit
		// control, so no new request can be started from this screen.
		if(TextUtils.isEmpty(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME"))){
			mUserLayout.setVisibility(View.VISIBLE);
			mChangedLaout.setVisibility(View.GONE);
			mRightLayout.setVisibility(View.VISIBLE);
		}else{
			mUserLayout.setVisibility(View.GONE);
			mChangedLaout.setVisibility(View.VISIBLE);
			// mOldName receives the current login name and mCurrentName the stored old name.
			mOldName.setText(LoginUser.INSTANCE.getUserName());
			mCurrentName.setText(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME"));
			mRightLayout.setVisibility(View.GONE);
		}
	}
	
	private void onClickListener(){
		mBackLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		
		mRightLayout.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				// The trimmed text is checked in order: empty, then length under 6, then over 16,
				// as measured by StringUtil.getLength. For example, a length of 5 shows
				// bind_name_short, and 6 through 16 open the confirmation dialog.
				if(TextUtils.isEmpty(mUserNameEdit.getText().toString().trim())){
					ToastShow.show(ChangeUserNameActivity.this, R.string.bind_name_empty);
				}else if(StringUtil.getLength(mUserNameEdit.getText().toString().trim()) < 6){
					ToastShow.show(ChangeUserNameActivity.this, R.string.bind_name_short);
				}else if(StringUtil.getLength(mUserNameEdit.getText().toString().trim()) > 16){
					ToastShow.show(ChangeUserNameActivity.this, R.string.bind_name_long);
				}else{
					showDialog(ChangeUserNameActivity.this);
				}
			}
		});
		
		mClearBtn.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				mUserNameEdit.setText("");
			}
		});
		
		// beforeTextChanged disables submit on every edit. afterTextChanged runs last, so its
		// branch sets the final state: empty text hides the clear button and keeps submit
		// disabled, and any other text shows the button and enables submit.
		mUserNameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mClearBtn.setVisibility(View.VISIBLE);
				mClearBtn.setBackgroundResource(R.drawable.textclear_selector);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				mClearBtn.setVisibility(View.GONE);
				mClearBtn.setBackgroundResource(R.drawable.textclear_selector);
				mRightLayout.setEnabled(false);
				mFinishText.setTextColor(getResources().getColor(R.color.font_on));
				mRightLayout.setClickable(false);
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					mClearBtn.setVisibility(View.GONE);
					mClearBtn.setBackgroundResource(R.drawable.textclear_selector);
					mRightLayout.setEnabled(false);
					mFinishText.setTextColor(getResources().getColor(R.color.font_on));
					mRightLayout.setClickable(false);
				} else {
					mClearBtn.setVisibility(View.VISIBLE);
					mClearBtn.setBackgroundResource(R.drawable.textclear_selector);
					mRightLayout.setEnabled(true);
					mFinishText.setTextColor(getResources().getColor(R.color.font_on));
					mRightLayout.setClickable(true);
				}
			}
		});
	}

	/**
	 * Confirmation dialog: cancel only dismisses it, while confirm reads the trimmed name again
	 * and starts the change request. The width is the screen width minus 90dp, and the height
	 * wraps the content.
	 */
	public void showDialog(Context context){
		final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.changename_notice, null);
		RelativeLayout cancleBtn = layout.findViewById(R.id.cancle);
		RelativeLayout openBtn = layout.findViewById(R.id.open);
		cancleBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		openBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setStatistics("401174");
				// Runs on App.LIMITED_TASK_EXECUTOR rather than AsyncTask's default executor. The
				// dialog is dismissed right after the task starts.
				new checkNameTask(mUserNameEdit.getText().toString().trim()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				dialog.dismiss();
			}
		});
		dialog.setContentView(layout);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setLayout(S.s_width - DensityUtil.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
	}
	
	/**
	 * Sends the name-change request in the background, showing a progress dialog from onPreExecute
	 * until onPostExecute.
	 */
	public class checkNameTask extends AsyncTask<String, Void, Boolean> {
		
		private String username;
		private ProgressDialog mProgressDialog;
		
		private checkNameTask(String username){
			this.username = username;
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			ChangeUserNameRequestData requestData = new ChangeUserNameRequestData();
			requestData.setNewUserName(username);
			Accessor<IRequestData, IResponseData> accessor = null;
			accessor = new ApiAccessor(ChangeUserNameActivity.this, true);
			checkNameResponseData = (ChangeUserNameResponseData)accessor.execute(requestData);
			// A null response counts as failure.
			if(checkNameResponseData != null){
				return checkNameResponseData.isSuccess();
			}
			
			return false;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Boolean result) {
			// Skips dismissing once the activity is finishing, matching onPreExecute, which
			// creates the dialog only when the activity is not finishing.
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			// On failure nothing more happens, so the screen stays open for another try.
			if(result){
				ToastShow.show(ChangeUserNameActivity.this, "修改成功");
				// Chained refresh: the stored profile is updated only after the server accepts the
				// change.
				new UpdateInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}

		@Override
		protected void onPreExecute() {
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(ChangeUserNameActivity.this);
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(ChangeUserNameActivity.this.getText(R.string.mobile_update));
				mProgressDialog.show();
			}
		}
	}
	
	/**
	 * Fetches the user's own profile after a successful name change and applies it on the UI
	 * thread.
	 */
	public class UpdateInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {

		private GetMyInfoResponseData getMyInfoResponseData;
		
		@Override
		protected GetMyInfoResponseData doInBackground(Void... params) {
			GetMyInfoRequestData requestData = new GetMyInfoRequestData();
			Accessor<IRequestData, IResponseData> accessor = null;
			accessor = new ApiAccessor(ChangeUserNameActivity.this, false);
			getMyInfoResponseData = (GetMyInfoResponseData) accessor.execute(requestData);
			if (getMyInfoResponseData != null) {
				// Only error codes -1 and 2020108 pass through. Any other code, or a null
				// response, yields null, and onPostExecute then does nothing.
				if (getMyInfoResponseData.getError() == -1 || getMyInfoResponseData.getError() == 2020108L) {
					return getMyInfoResponseData;
				}
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(final GetMyInfoResponseData result) {
			if (result != null) {
				// For 2020108, login data is cleared, forbid_login is shown, and this activity's
				// own intent is retargeted to MenuFragmentActivity with menu index 0 before this
				// screen finishes.
				if (result.getError() == 2020108L) {
					LoginUser.INSTANCE.clearUserInfo();
					ToastShow.show(ChangeUserNameActivity.this, R.string.forbid_login);
					Intent intent = getIntent();
					intent.setClass(ChangeUserNameActivity.this, MenuFragmentActivity.class);
					intent.putExtra("INTENT_SELECT_MENU", 0);
					startActivity(intent);
					finish();
				} else {
					// Saves the fetched profile to preferences and the DAO, then broadcasts the
					// new name under the "changeUserName" key for other screens.
					DaoUtil.setSpUserInfo(getMyInfoResponseData);
					DaoUtil.createUserDao(getMyInfoResponseData);
					EventBus.getDefault().post(new MessageEvent("changeUserName", result.getUser().getUser_name()));
					setResult(RESULT_OK);
					finish();
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result from request code 111 with RESULT_OK is passed on as RESULT_OK and closes this
		// screen too.
		if(requestCode == 111 && resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	/**
	 * Does not call super; it sets RESULT_CANCELED explicitly before finishing.
	 */
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}
	
}
