/*
 * Drives a phone-number registration screen: the user enters a mobile number and an SMS code,
 * accepts the user terms, and moves on to SetRegActivity once the server accepts the pair. Asking
 * for a code runs RegisterCaptchaTask, passes any captcha id to YiDun, and waits for an EventBus
 * MessageEvent tagged "register". That event's validate value is sent with the number by
 * SendMobileCpatureTask while TimeCount locks the code button for 60 seconds. Leaving the phone
 * field asks the server whether the number exists and blocks code requests when it does. Two
 * NewWatcher instances share a static counter that enables Next only while both fields hold text,
 * and results from started screens decide what this screen returns to its caller.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.CheckMobileResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.UserActiveRequestData;
import com.elrimex.elrimex.communication.data.UserActiveResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.CheckMobileExistTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseFragmentActivity {
	private Button mButton;
	private TextView mCodeLayout ;
	private ImageButton mSearchClearButton;
	private ToggleButton mLawBtn;
	private TextView mLawText;
	private ImageButton mCodeClearButton;	
	private ProgressDialog mProgressDialog;
	private TimeCount mTime ;
	private String mLoginBack = "";//登錄返回標記
	private long mBackTime = 0;//標記返回時剩餘時間
	/**
	 * Set by onMessageEvent just before SendMobileCpatureTask starts, which reads it on its
	 * background thread.
	 */
	private String mValidate;
	private TitleBar title_bar;
	private final String mPhoneNumber="";
	private final long exitTime = 0L;//退出時間
	private EditText mRegisterPhoneEdittext;
	private LinearLayout mClearButtonLayout;
	private EditText mCodeEdittext;
	private final String renzhenFlag = "";
	/**
	 * Becomes true only after UserActiveTask succeeds; onBackPressed then returns the entered
	 * mobile to the caller.
	 */
	private boolean finshTag=false;
	/**
	 * Read from the "flag" extra, forwarded to SetRegActivity and checked by onBackPressed.
	 */
	private int loginFlag=0;
	/**
	 * Starts true and follows the toggle, so the terms count as accepted until the user unticks
	 * them.
	 */
	private boolean isLawChecked=true;
	/**
	 * Kept so a second tap on the code button can cancel a request that is still running before
	 * starting a new one.
	 */
	private RegisterCaptchaTask registerCaptchaTask = null;
	/**
	 * Assigned before RegisterCaptchaTask runs so doParseSearchAlnum can pass the same id on to
	 * YiDun.
	 */
	private String bussinessId="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		// Registration must precede any "register" event; onDestroy unregisters to match.
		EventBus.getDefault().register(this);
		findView();
		setOnClickListener();
	}

	private void findView() {
		loginFlag = getIntent().getIntExtra("flag", 0);
		mRegisterPhoneEdittext = (EditText)findViewById(R.id.mobile_edittext);
		mCodeEdittext = (EditText)findViewById(R.id.code_edittext);
		mClearButtonLayout = (LinearLayout) findViewById(R.id.search_clear_layout);
		mCodeClearButton = (ImageButton) findViewById(R.id.code_clear);
		mSearchClearButton = (ImageButton) findViewById(R.id.search_clear);
		// The counter is static and outlives the activity, so it is zeroed before the two watchers
		// below start counting for this screen.
		EdtCheckEntity.checkNum = 0;
		mRegisterPhoneEdittext.addTextChangedListener(new NewWatcher());
		mCodeEdittext.addTextChangedListener(new NewWatcher());
		mButton = (Button)findViewById(R.id.login_btn);
		mCodeLayout= (TextView)findViewById(R.id.code_layout);
		mLawText=(TextView)findViewById(R.id.user_law);
		mLawText.setText(getResources().getString(R.string.user_law));
		mLawText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		mLawBtn=(ToggleButton)findViewById(R.id.law_btn);
        // 60000 ms total with a tick each 1000 ms gives a 60-second lock on the code button.
        mTime = new TimeCount(60000, 1000);//构造CountDownTimer对象
		title_bar=(TitleBar)findViewById(R.id.title_bar);
		title_bar.setUnderLineGone();
		title_bar.setOnBackClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Either value of loginFlag ends in RESULT_CANCELED and finish; only the exit
                // animation follows the switch.
                switch (loginFlag) {
                    case 1: {
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                    }
                    default:
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                }
                overridePendingTransition(R.anim.myhome_in, 0);
            }
        }, "");
		title_bar.setRightText(getResources().getString(R.string.reg_login));
		title_bar.setRightTextCoror(getResources().getColor(R.color.font_off));
		int[] padding = {0,0,10,0};
		title_bar.setRightTextPadding(padding[0], padding[1], padding[2], padding[3]);
		// Opens LoginActivity and finishes this screen, so returning from login does not land back
		// here.
		title_bar.setOnRightTextClickListener(getResources().getString(R.string.reg_login), new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(0,R.anim.myhome_out);
			}
		});
		mButton.setText(R.string.auth_next);
		
	}

	private void setOnClickListener() {
		mCodeLayout.setOnClickListener((View v) ->{
			setTrueStatistics("110101");
			// isCanClick turns false once the existence check reports the number as registered,
			// and the tap then does nothing.
			if(isCanClick){
				if(TextUtils.isEmpty(mRegisterPhoneEdittext.getText())){
					ToastShow.show(this,R.string.phone_miss);
					return;
				}
				if(StringUtil.isCellphone(mRegisterPhoneEdittext.getText().toString())){
					// Cancelling a running request keeps an older response from arriving after the
					// new one.
					if(registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING){
						registerCaptchaTask.cancel(true);
					}
					bussinessId="appMobileCode_7.2.1";
					registerCaptchaTask = new RegisterCaptchaTask(bussinessId,new TaskCallBack() {
						@Override
						public void onTaskDataCallback(Object data) {
							if (data != null){
								// A null result is ignored; anything else is treated as a
								// RegisterCaptchaResponseData.
								doParseSearchAlnum((RegisterCaptchaResponseData)data);
							}
						}
					});
					registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				}else{
					ToastShow.show(this,R.string.err_phone_format);
					return;
				}
			}
		});
		
		mLawText.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				WebviewLoadUtil.addWebviewLoadJS(RegisterActivity.this, AppLink.INSTANCE.getUserAgreement()); //用户协议
			}
		});
		mLawBtn.setOnCheckedChangeListener((compoundButton, isChecked) ->{
			isLawChecked=isChecked;
				
		});
		// Checks run in a fixed order (code present, phone present, phone format, terms accepted,
		// numeric code), and the first failure shows its toast and stops.
		mButton.setOnClickListener((View v) ->{
			((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(mCodeEdittext.getWindowToken(), 0);
			if(TextUtils.isEmpty(mCodeEdittext.getText().toString())){
				ToastShow.show(this,R.string.code_miss);
				return;
			}
			if(TextUtils.isEmpty(mRegisterPhoneEdittext.getText().toString())){
				ToastShow.show(this,R.string.phone_miss);
				return;
			}
			if(!StringUtil.isCellphone(mRegisterPhoneEdittext.getText().toString())){
				ToastShow.show(this,R.string.err_phone_format);
				return;
			}
			if(!isLawChecked){
				ToastShow.show(this,R.string.err_readlaw);
				return;
			}
			// Only an all-digit code reaches the server; CheckMobileCpatureTask reads both fields
			// again in its onPreExecute.
			if(StringUtil.isNumeric(mCodeEdittext.getText().toString())){
				new CheckMobileCpatureTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}else{
				ToastShow.show(this,R.string.err_code_format);
			}
		});
		// Emptying the field also fires the watchers, which hide this layout and lower the shared
		// NewWatcher counter.
		mClearButtonLayout.setOnClickListener((View v) ->{
				mRegisterPhoneEdittext.setText("");
				mRegisterPhoneEdittext
						.setFocusable(true);
				mRegisterPhoneEdittext
						.setFocusableInTouchMode(true);
				mRegisterPhoneEdittext
						.requestFocus();
		});
		mSearchClearButton.setOnClickListener((View v) ->{
				mRegisterPhoneEdittext.setText("");
				mRegisterPhoneEdittext
						.setFocusable(true);
				mRegisterPhoneEdittext
						.setFocusableInTouchMode(true);
				mRegisterPhoneEdittext
						.requestFocus();
		});
		mCodeClearButton.setOnClickListener((View v) ->{
				mCodeEdittext.setText("");
				mCodeEdittext.setFocusable(true);
				mCodeEdittext.setFocusableInTouchMode(true);
				mCodeEdittext.requestFocus();
		});
		// Added alongside the NewWatcher attached in findView; both watchers run on every change.
		mRegisterPhoneEdittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0)
					mClearButtonLayout.setVisibility(View.GONE);
				else
					mClearButtonLayout.setVisibility(View.VISIBLE);
				// At 11 characters, focus moves to the code field, which makes the phone field
				// lose focus and triggers the existence check below.
				if(s.length() == 11){
					mCodeEdittext.requestFocus();
					
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		
		mCodeEdittext.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Resets the clear button's background on every change, before afterTextChanged
				// decides whether it is shown.
				mCodeClearButton.setBackgroundResource(R.drawable.textclear_selector);
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()==0){
					mCodeClearButton.setVisibility(View.GONE);
				}
				else{
					mCodeClearButton.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// The checks run only when focus leaves the field; gaining focus does nothing.
		mRegisterPhoneEdittext.setOnFocusChangeListener((view, hasFoucs) -> {
			if(hasFoucs){
				
			}else{
				if(TextUtils.isEmpty(mRegisterPhoneEdittext.getText().toString())){
					ToastShow.show(this,R.string.phone_miss);
					return;
				}
				if(!StringUtil.isCellphone(mRegisterPhoneEdittext.getText().toString())){
					ToastShow.show(this,R.string.err_phone_format);
					return;
				}else{
					
					// Only a number that passes StringUtil.isCellphone is sent to the existence
					// check.
					CheckMobileExistTask checkMobileExistTask = new CheckMobileExistTask(mRegisterPhoneEdittext.getText().toString(), new TaskCallBack() {

						@Override
						public void onTaskDataCallback(Object data) {
							CheckMobileResponseData resultData = (CheckMobileResponseData) data;
							// The callback casts without a null check, so it relies on
							// CheckMobileExistTask always passing a CheckMobileResponseData.
							isExist=resultData.isExist();
							if(isExist){
								isCanClick=false;
								ToastShow.show(RegisterActivity.this,"该手机号已注册，可直接登录");
							}else{
								isCanClick=true;
							}
							
						}
					});
					checkMobileExistTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
				}
			}
		});
	}
	
	private boolean isExist=false;
	/**
	 * Starts true so the code button works before any existence check has answered.
	 */
	private boolean isCanClick=true;
	
	/**
	 * checkNum is static, so getCheckNum and setCheckNum on any instance read and write the same
	 * class-wide value that the watchers use.
	 */
	public static class EdtCheckEntity{
		public static int checkNum = 0;

		public int getCheckNum() {
			return checkNum;
		}

		public void setCheckNum(int checkNum) {
			EdtCheckEntity.checkNum = checkNum;
		}
		
	}
	
	/**
	 * Each instance watches one field; check records whether the field holds text and no_check
	 * whether that field's increment is still pending.
	 */
	public class NewWatcher implements TextWatcher{
		
		private boolean check = false;
		private boolean no_check = true;
		@Override
		public void afterTextChanged(Editable s) { }
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Example: typing into the empty phone field gives checkNum 1; typing into the empty
			// code field then makes it 2 and enables the button; clearing either field brings it
			// back to 1 and disables it.
			if(s.length() > 0){
				check = true;
			} else if(s.length() == 0){
				check = false;
				no_check = true;
			}
			if(check){
				if(no_check){
					EdtCheckEntity.checkNum ++ ;
					no_check = false;
					if(EdtCheckEntity.checkNum == 2){
						mButton.setEnabled(true);
						mButton.setBackgroundResource(R.drawable.theme_code_btn_on);
						mButton.setClickable(true);
					}
				}
			}else{
				// Runs on every change that leaves the field empty, and no_check was set back to
				// true just above so the next typed character counts again.
				EdtCheckEntity.checkNum -- ;
				if(EdtCheckEntity.checkNum < 2){
					mButton.setEnabled(false);
					mButton.setBackgroundResource(R.drawable.theme_code_btn);
				}
			}
		
		}
	
	}
	
	
	@Override
	public void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// A CLEAR_TOP relaunch closes this screen instead of reusing it.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			finish();
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 is the SetRegActivity request; on success the caller receives finishTag=true and
		// this screen closes.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("finishTag", true);
			setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
			Intent intent = getIntent();
			intent.setClass(this , MenuFragmentActivity.class);
			intent.putExtra("INTENT_SELECT_MENU",0);
			startActivity(intent);
            finish();
        } else if (requestCode == 11
                && resultCode == 22) {
            // Result code 22 on request 11 carries a back flag and the remaining countdown time
            // from the next screen.
            mLoginBack = data.getStringExtra("backFlag");
            mBackTime = data.getLongExtra("mBackTime", 0);
        }
		// On RESULT_OK the terms box is ticked and isLawChecked updated to match it.
		if(requestCode == 110){
			if(resultCode == RESULT_OK){
				isLawChecked=true;
				mLawBtn.setChecked(true);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When finshTag is also true, the later setResult below replaces this RESULT_OK with one
		// that carries the mobile number.
		if(loginFlag == 1){
			setResult(RESULT_OK);
			finish();
		}
		if(finshTag){
			Intent intent = new Intent();
			intent.putExtra("mobile", mRegisterPhoneEdittext.getText().toString());
			setResult(RESULT_OK,intent);
		}
		finish();
		overridePendingTransition(R.anim.myhome_in, 0);
	}

	@Override
	public void onDestroy() {
		// Unregistering keeps EventBus from delivering to a destroyed activity; cancelling the
		// timer stops onTick from touching views afterwards.
		EventBus.getDefault().unregister(this);
		if (mTime != null) {
			mTime.cancel();
		}
		super.onDestroy();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event){
		if(event!=null){
			// Only the "register" message starts the countdown and the SMS request; this is the
			// same tag that doParseSearchAlnum passes to YiDun.
			if(event.getMessage().equals("register")){
				mValidate=event.getValidate();
				mTime.start();
				new SendMobileCpatureTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}
	}

	/* 定义一个倒计时的内部类 */
	public class TimeCount extends CountDownTimer {
		/**
		 * Used once in findView as a 60-second countdown that redraws the code button and records
		 * the time left.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
			
		}
		
		@Override
		public void onFinish() {// 计时完毕时触发
			// Makes the code button clickable again and shows the resend label.
			setTrueStatistics("100200");
			mCodeLayout.setText(R.string.code_need_resend);
			mCodeLayout.setBackgroundResource(R.drawable.theme_resent_code_bg);
			mCodeLayout.setTextColor(getResources().getColor(
					R.color.bg_main));
			mCodeLayout.setClickable(true);
			
		}
		
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Whole seconds come from integer division, for example 45300 ms gives 45, followed by
			// the suffix string.
			mCodeLayout.setText(millisUntilFinished/1000 + getResources().getString(R.string.delay_newpost2));
			mCodeLayout.setBackgroundResource(R.drawable.theme_code_sendbg);
			mCodeLayout.setTextColor(getResources().getColor(
					R.color.font_off));
			mCodeLayout.setClickable(false);
			// Stored each tick; onActivityResult can overwrite it from a returned extra.
			mBackTime = millisUntilFinished;
		}
	}

	/**
	 * 校验手机号和验证码
	 */
	public class CheckMobileCpatureTask extends AsyncTask<Long, Void, Integer> {
		/**
		 * Phone and code are copied on the UI thread in onPreExecute so doInBackground never reads
		 * the views.
		 */
		private String mobile = "";
		private String capture = "";

		private CheckMobileCpatureTask() {
		}

		@Override
		public void onPreExecute() {
			mobile = mRegisterPhoneEdittext.getText().toString().trim();
			capture = mCodeEdittext.getText().toString().trim();
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(RegisterActivity.this);

				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(RegisterActivity.this
						.getText(R.string.wait_loading));
				mProgressDialog.show();
			}
		}

		@Override
		public Integer doInBackground(Long... params) {
			CheckMobileCpatureRequestData requestData = new CheckMobileCpatureRequestData();
			requestData.setMobile(mobile);
			requestData.setCapture(capture);
			CheckMobileCpatureResponseData responseData = (CheckMobileCpatureResponseData) (new ApiAccessor(RegisterActivity.this, true)
					.execute(requestData));
			// Returns 1 when the response code is 1 and isSuccess is true, 2 when the code is 1
			// but isSuccess is false, and 0 for a null response or any other code.
			if (responseData != null && responseData.getCode() == 1) {
				if (responseData.isSuccess()) {
					return 1; 
				} else {
					return 2; 
				}
			}
			return 0;  
		}

		@Override
		public void onPostExecute(Integer result) {
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			// A result of 0 shows nothing, 1 opens SetRegActivity with request code 11 carrying
			// the code, phone and loginFlag, and 2 reports the number as registered.
			if (result == 0){
			}else if(result == 1){
				Intent intent = new Intent(RegisterActivity.this,SetRegActivity.class);
				intent.putExtra("cpature", mCodeEdittext.getText().toString());
				intent.putExtra("phonenumber", mRegisterPhoneEdittext.getText().toString());
				intent.putExtra("flag", loginFlag);
				startActivityForResult(intent, 11);
			}else if(result == 2){
				ToastShow.show(RegisterActivity.this, "该号码已注册");
			}
		}
	}
	
	
	/**
	 * 注册时获取验证码
	 */
	public class SendMobileCpatureTask extends AsyncTask<Long, Void, Boolean> {
		/**
		 * Shadows the activity's mProgressDialog, so this task's dialog is separate from the one
		 * CheckMobileCpatureTask uses.
		 */
		private ProgressDialog mProgressDialog;
		private String mobile = "";

		private SendMobileCpatureTask() {
		}

		@Override
		public void onPreExecute() {
			mobile = mRegisterPhoneEdittext.getText().toString().trim();
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(RegisterActivity.this);

				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(RegisterActivity.this
						.getText(R.string.mobile_loading));
				mProgressDialog.show();
			}
		}

		@Override
		public Boolean doInBackground(Long... params) {
			SendMobileCpatureRequestData requestData = new SendMobileCpatureRequestData();
			requestData.setMobile(mobile);
			// The captcha type and business id are fixed strings; the validate value comes from
			// the last "register" event.
			requestData.setCaptchaType("Netease");
			requestData.setBusinessId("appMobileCode_7.2.1");
			requestData.setValidate(mValidate);
			SendMobileCpatureResponseData responseData = (SendMobileCpatureResponseData) (new ApiAccessor(RegisterActivity.this, true)
					.execute(requestData));
			// Success means a non-null response whose getError() equals exactly -1; a null
			// response or any other value returns false.
			if (responseData != null) {
				if (responseData.getError() != -1) {
					return false;
				}
				return true;
			}
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
			// On success the code button keeps the greyed sending style that the running countdown
			// also applies.
			if (result) {
				mCodeLayout.setBackgroundResource(R.drawable.theme_code_sendbg);
				mCodeLayout.setTextColor(getResources()
						.getColor(R.color.font_off));
			}
		}
}
	
	
	/**
	 * Sends the typed code and mobile, and on success returns the mobile to the caller with
	 * RESULT_OK after setting finshTag.
	 */
	public class UserActiveTask extends AsyncTask<Void, Void, Boolean> {
		
		private ProgressDialog mProgressDialog;
		private UserActiveResponseData userActiveResponseData;
		private String mobile = "";
		private String capture = "";

		@Override
		public void onPreExecute() {
			// Read on the UI thread for the same reason as in CheckMobileCpatureTask.
			mobile = mRegisterPhoneEdittext.getText().toString().trim();
			capture = mCodeEdittext.getText().toString().trim();
			if (!isFinishing()) {
				mProgressDialog = new ProgressDialog(RegisterActivity.this);
	
				mProgressDialog.setTitle(R.string.app_name);
				mProgressDialog.setMessage(RegisterActivity.this
						.getText(R.string.wait_loading));
				mProgressDialog.show();
			}
		}
	
		@Override
		public Boolean doInBackground(Void... params) {	    	    
			UserActiveRequestData requestData = new UserActiveRequestData();
			requestData.setCode(capture);
			requestData.setMobile(mobile);
			userActiveResponseData = (UserActiveResponseData) (new ApiAccessor(RegisterActivity.this, true))
					.execute(requestData);
			// A null response counts as failure, and a failed activation shows nothing beyond
			// closing the dialog.
			if (userActiveResponseData != null) {
				return userActiveResponseData.isSuccess();
			}
	
			return false;
		}
	
		@Override
		public void onPostExecute(Boolean result) {
			if (!isFinishing()) {
				mProgressDialog.dismiss();
			}
	
			if (result) {
				ToastShow.show(RegisterActivity.this,"认证成功");
				finshTag=true;
				Intent intent = new Intent();
				intent.putExtra("mobile", mRegisterPhoneEdittext.getText().toString());
				setResult(RESULT_OK,intent);
				finish();
			}
		}
	}
	
	/**
	 * A captcha id that CommonUtil.isNotEmpty rejects ends the flow here: no countdown starts and
	 * no SMS request is sent.
	 */
	private void doParseSearchAlnum(RegisterCaptchaResponseData data) {
		if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
			YiDun yiDun = new YiDun();
			yiDun.Test(this, data.getCaptcha_id(), 0,bussinessId, "register");
		}
	}

}
