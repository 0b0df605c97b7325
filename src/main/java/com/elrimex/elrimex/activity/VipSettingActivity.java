/*
 * Settings screen with two rows: one opens a web help page, the other opens the account-closing
 * screen. It listens on EventBus for VipCloseAccountEvent and finishes when one arrives, so it is
 * removed once an account is closed. It registers in onCreate and unregisters in onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.ActivityVipSettingBinding;
import com.elrimex.elrimex.model.eventbus.VipCloseAccountEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSettingActivity extends BaseFragmentActivity {

    public ActivityVipSettingBinding binding;

    /**
     * Starts the screen from any Context; no extras are passed.
     */
    public static void start(Context contexts) {
        Intent intent = new Intent();
        intent.setClass(contexts, VipSettingActivity.class);
        contexts.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_setting);

        binding.titleBar.setTitleText("设置");
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so events only reach live instances.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any VipCloseAccountEvent closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VipCloseAccountEvent event) {
        finish();
    }

    public void tip1Click(View view) {

        // Rapid repeat taps are ignored before any statistic is recorded or page is opened.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        setStatistics("460023_联系客服");

        WebviewLoadUtil.globalLoadUrl(this, "https://www.forum.example/wap/forum-464900-thread-18711516263469932-1-1.html?openType=0&fr=app_share_copyurl");

    }

    public void tip2Click(View view) {

        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        setStatistics("460023_账号与安全");

        // Opens the close-account screen; this screen stays below it until a VipCloseAccountEvent
        // finishes it.
        VipSettingCloseAccountActivity.start(this);

    }
}
