/*
 * Receives WeChat pay results. onCreate and onNewIntent both pass the incoming intent to the SDK
 * API, which calls onResp. For pay responses it shows a dialog with the raw error code, finishes
 * the activity when that dialog is dismissed, and reports success as a boolean to App.mWXListener
 * if one is set.
 */
package com.renvovia.cqmmgo.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客户端回调activity示例
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private final String APP_ID = AppContent.WEIXIN_APP_ID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_result);
		
    	api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery when this instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.weixin_pay_tip);
			// The numeric errCode is inserted into the message text, for example 0 for ERR_OK.
			builder.setMessage(getString(R.string.weixin_pay_result_callback_msg, String.valueOf(resp.errCode)));
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			builder.show();

			App.WXPayListener mWXListener = App.mWXListener;
			if(mWXListener != null) {
				// The value is true only for ERR_OK, and a cancel gives false like a failure. The
				// listener is told as soon as the dialog is shown, not when it is dismissed.
				mWXListener.onPayRes(resp.errCode == BaseResp.ErrCode.ERR_OK);
			}
		}
	}
}
