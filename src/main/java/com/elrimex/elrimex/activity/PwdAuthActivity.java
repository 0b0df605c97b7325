/*
 * Lets the user choose how to verify identity, by phone or by password, before changing the
 * password. The phone option records statistic "401062" and opens LoginActivity, adding
 * "isChangPwd" when a mobile number is on file. The password option opens ChangePwdActivity when a
 * mobile exists and otherwise opens LoginActivity in the pwdNoPhone flow. A mobile number returned
 * under request 1001 is stored in LoginUser. The activity registers on the default EventBus in
 * onCreate, unregisters in onDestroy, and closes on a CloseEvent whose message is "close".
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.PwdAuthLayoutBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.CloseEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PwdAuthActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_BIND_PHONE = 1001;

    private PwdAuthLayoutBinding mBinding;

    /**
     * Only an exact empty string counts as no phone: mobile "" goes to the pwdNoPhone branch,
     * which sends no isChangPwd extra.
     */
    private void phoneWay() {
        setStatistics("401062");
        if (!"".equals(LoginUser.getMobile())) {
            Intent intent = new Intent();
            intent.putExtra("renzhen", "pwdHasPhone");
            intent.putExtra("isChangPwd", "true");
            intent.putExtra("fromAddress", "返回");
            intent.setClass(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
        } else {
            Intent intent = new Intent();
            intent.putExtra("renzhen", "pwdNoPhone");
            intent.putExtra("fromAddress", "返回");
            intent.setClass(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
        }
    }

    /**
     * Launches with plain startActivity, so the caller receives no result, even though the back
     * button sets RESULT_CANCELED.
     */
    public static void start(Context context) {
        Intent i = new Intent();
        i.setClass(context, PwdAuthActivity.class);
        context.startActivity(i);
    }
    public void init() {
        WindowUtil.setStatusBarFontDark(this, true);
        // Sizes the top blank view to the status bar height so the title bar sits below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight();
        mBinding.titleBar.setTitleText(getResources().getString(R.string.his_very));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                // The exit animation is applied right after finish() so the screen slides out to
                // the left.
                overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
            }
        }, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel, or a null intent leaves LoginUser untouched, and an empty
        // "mobile" extra is ignored as well.
        if (requestCode == REQUEST_CODE_BIND_PHONE && resultCode == Activity.RESULT_OK && data != null) {
            String bindSuccessTel = data.getStringExtra("mobile");
            if (!TextUtils.isEmpty(bindSuccessTel)) {
                LoginUser.setMobile(bindSuccessTel);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.phone_way) {
            phoneWay();
        } else if (viewId == R.id.pwd_way) {
            // Unlike phoneWay, this check uses TextUtils.isEmpty, so a null mobile also counts as
            // no phone.
            if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                ChangePwdActivity.start(this, 0);
            } else {
                Intent intent = new Intent();
                intent.putExtra("renzhen", "pwdNoPhone");
                intent.putExtra("fromAddress", "返回");
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.pwd_auth_layout);
        // Pairs with unregister in onDestroy. Without this registration, onDoCloseEvent would
        // never be called.
        EventBus.getDefault().register(this);
        init();
        setClickListener();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoCloseEvent(CloseEvent event) {
        // Guards against a null event or message before comparing, and ignores any message other
        // than "close".
        if (null != event && null != event.getMessage() && event.getMessage().equals("close")) {
            finish();
        }
    }

    public void setClickListener() {
        mBinding.phoneWay.setOnClickListener(this);
        mBinding.pwdWay.setOnClickListener(this);
    }
}
