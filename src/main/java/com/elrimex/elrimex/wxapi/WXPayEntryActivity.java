/*
 * Receives WeChat SDK callbacks: the intent that starts or re-launches this activity is handed to
 * the SDK, which calls back onResp. For a payment response it first reports success or failure to
 * the cached mini-program whose id matches AppContent.currentPayAppId, then clears that id. It
 * then shows a dialog with the error code, notifies App.mWXListener, and finishes once the dialog
 * is dismissed.
 */
package com.elrimex.elrimex.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.UniAppEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collection;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private final String APP_ID = AppContent.WEIXIN_APP_ID;
			
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
    	// handleIntent parses the incoming intent and dispatches it to onReq or onResp on this
    	// handler.
    	api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent keeps getIntent() in step with the response being handled
		// now.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only payment responses are handled; other types leave the activity open with nothing
		// shown.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (!TextUtils.isEmpty(AppContent.currentPayAppId)) {
				Collection<UniAppEntity> appEntities = App.mUniMPCaches.values();
				for (UniAppEntity appEntity : appEntities) {
					if (TextUtils.equals(AppContent.currentPayAppId, appEntity.getUniAppId())) {
						// The payload is "true" only when errCode equals ERR_OK; a cancelled or
						// failed payment sends "false".
						appEntity.getUniMP().sendUniMPEvent("miniOrderPayResult", String.valueOf(resp.errCode == BaseResp.ErrCode.ERR_OK));
						// Once the id is cleared, later entries fail the comparison, so only the
						// first match gets the event.
						AppContent.currentPayAppId = "";
					}
				}
			}


			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.weixin_pay_tip);
			builder.setMessage(getString(R.string.weixin_pay_result_callback_msg, String.valueOf(resp.errCode)));
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The activity closes only when the dialog is dismissed.
					finish();
				}
			});
			builder.show();
			// The listener gets the same success flag, and is skipped when null.
			if (App.mWXListener != null) {
				App.mWXListener.onPayRes(resp.errCode == BaseResp.ErrCode.ERR_OK);
			}
		}
	}
}
