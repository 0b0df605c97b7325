/*
 * Checks a server switch before publishing and, when the switch check succeeds, starts a captcha
 * flow. doInBackground asks for the switch state of the Board or Forum variant. On the main
 * thread, onPostExecute either starts a captcha registration task, whose callback opens the YiDun
 * check through doParseAlnum, or, when the check did not succeed, reports true to the callback at
 * once. The two registration task fields are static, so all instances share them, and a newer
 * check cancels a still-running registration of the same type.
 */
package com.elrimex.elrimex.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.PublishPostOpenCapture4JiaRequestData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCaptureRequestData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetSecurityCheck extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Static so that a later GetSecurityCheck can find and cancel a registration started by an
	 * earlier one.
	 */
	private static RegisterCaptcha4JiaTask registerCaptcha4JiaTask;
	private static RegisterCaptchaTask registerCaptchaTask;
	
	/**
	 * The same value is passed to both registration tasks and to YiDun.Test.
	 */
	private final String bussinessId = "appPublishThread_7.2.1";
	private final String tag;
	private final Activity mContext;
	private final TaskCallBack callBack;
	/**
	 * The default Board is always overwritten by the constructor argument.
	 */
	private Type mType = Type.Board;
	
	public GetSecurityCheck(Activity context, Type type, String tag, TaskCallBack callBack) {
	    this.callBack = callBack;
	    mType = type;
		mContext = context;
		this.tag = tag;
	}
	
	@Override
	public Boolean doInBackground(Void... voids) {

		boolean isSuccess = false;		
		// Board and Forum use different request and response classes under the same rule. The
		// result is true only for a non-null response whose isSuccess is true; a null response
		// gives false.
		if (mType == Type.Board){
			PublishPostOpenCapture4JiaRequestData requestData = new PublishPostOpenCapture4JiaRequestData();			
			
			ApiAccessor api = null;
			api = new ApiAccessor(mContext, false);
			PublishPostOpenCapture4JiaResponseData responseData = (PublishPostOpenCapture4JiaResponseData) api.execute(requestData);
			
			if((responseData != null) && (responseData.isSuccess())){
				isSuccess = true;
			}
		} else {
			PublishPostOpenCaptureRequestData requestData = new PublishPostOpenCaptureRequestData();			
			
			ApiAccessor api = null;
			api = new ApiAccessor(mContext, false);
			PublishPostOpenCaptureResponseData responseData = (PublishPostOpenCaptureResponseData) api.execute(requestData);
			if((responseData != null) && (responseData.isSuccess())){
				isSuccess = true;
			}
		}
		return isSuccess;
	}
	
	// 验证开关
	@Override
	public void onPostExecute(Boolean isSuccess) {
		// In this branch callBack is not called; only the started registration and YiDun.Test
		// carry the flow on, with tag passed along.
		if(isSuccess){
			if (mType == Type.Board){
				// Only a task that is still RUNNING is cancelled; a PENDING or FINISHED one is
				// simply replaced. cancel(true) may interrupt its background thread.
				if (registerCaptcha4JiaTask != null && registerCaptcha4JiaTask.getStatus() == Status.RUNNING){
					registerCaptcha4JiaTask.cancel(true);
				}
				registerCaptcha4JiaTask = new RegisterCaptcha4JiaTask(bussinessId,new TaskCallBack(){
					@Override
					public void onTaskDataCallback(Object object) {
						if(object != null) {
							// The Board path passes type 1 to doParseAlnum and the Forum path
							// passes type 0. A null registration response starts nothing.
							doParseAlnum(((RegisterCaptcha4JiaResponseData) object).getCaptcha_id(), 1);		
						}
					}
				});
				registerCaptcha4JiaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else {
				if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == Status.RUNNING){
					registerCaptchaTask.cancel(true);
				}
				registerCaptchaTask = new RegisterCaptchaTask(bussinessId,new TaskCallBack(){
					@Override
					public void onTaskDataCallback(Object object) {
						if(object != null) {
							RegisterCaptchaResponseData registerCaptchaResponseData = (RegisterCaptchaResponseData) object;
							doParseAlnum(registerCaptchaResponseData.getCaptcha_id(), 0);		
						}
					}
				});
				registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
	      } else {
	    	  // Reached when the switch request returned nothing or returned not-success; no
	    	  // captcha is started and the callback receives true.
	    	  if(callBack != null) {
				  callBack.onTaskDataCallback(true);
	    	  }
	    }
	}

	private void doParseAlnum(String captchaId, int type) {
		// A null or empty captcha id opens no check, and nothing is reported from here.
		if (CommonUtil.isNotEmpty(captchaId)){
			YiDun yidun = new YiDun();
			yidun.Test(mContext, captchaId, type, bussinessId, tag);
		}
	}
	
	public enum Type {Board, Forum}
}
