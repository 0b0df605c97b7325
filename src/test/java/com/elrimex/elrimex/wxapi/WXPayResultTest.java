package com.elrimex.elrimex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.kotlin.App;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * WeChat's pay result comes back to WXPayEntryActivity. WeChat is not here: the test stands
 * in for it and answers unpaid (the user cancelled), sent through the WeChat SDK's own channel.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayResultTest extends StandInTest {

    @Test
    public void unpaidAnswerIsReportedAndHandedToTheWaitingPage() {
        App app = (App) RuntimeEnvironment.getApplication();
        List<Boolean> results = new ArrayList<>();
        // As WebViewFragment and LifeMuseumThreadActivity wait for the result of a pay they started.
        app.setWXPayListener(results::add);

        PayResp unpaid = new PayResp();
        unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        unpaid.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        unpaid.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();

        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pay.getString(R.string.weixin_pay_tip), shadowOf(dialog).getTitle().toString());
        assertEquals(pay.getString(R.string.weixin_pay_result_callback_msg, "-2"),
                shadowOf(dialog).getMessage().toString());
        assertEquals(List.of(false), results);
        // The page stays under its result until the user closes the dialog.
        assertFalse(pay.isFinishing());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        app.setWXPayListener(null);
    }
}
