/*
 * Account-closing menu that reuses the settings layout with its two rows relabelled. The first row
 * loads the current user info and stores it in a static field on LoveLuckNumFragment. It then
 * either opens a web page or opens VipSettingCloseAccountInfoActivity with argument 0. The second
 * row opens that activity with argument 1. Like the parent settings screen, it finishes on any
 * VipCloseAccountEvent.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.ActivityVipSettingBinding;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.model.eventbus.VipCloseAccountEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSettingCloseAccountActivity extends BaseFragmentActivity {

    public ActivityVipSettingBinding binding;

    public static void start(Context contexts) {
        Intent intent = new Intent();
        intent.setClass(contexts, VipSettingCloseAccountActivity.class);
        contexts.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same binding class and layout as VipSettingActivity; only the row texts set
        // below differ.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_setting);

        binding.titleBar.setTitleText("设置");
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        binding.tip1.setText("注销爱情幸运号");
        binding.tip2.setText("关闭相亲资料");
        // Registered for the whole activity lifetime and unregistered in onDestroy.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipCloseAccountEvent event) {
        finish();
    }

    public void tip1Click(View view) {

        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        setStatistics("700001");


        // The result is observed on the main thread and disposed at ON_DESTROY, so navigation
        // never runs for a screen that has already been destroyed.
        LoveHelper.getUserInfo().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(data -> {

            // The fetched user info is cached in a static field that LoveLuckNumFragment and other
            // code can read later.
            LoveLuckNumFragment.currentUserInfo = data;

            // When getZhuxiao_apply_status() is 1 a web page opens; any other value opens
            // VipSettingCloseAccountInfoActivity with argument 0.
            if (data.getZhuxiao_apply_status() == 1) {
                WebviewLoadUtil.globalLoadUrl(this, "https://www.forum.example/valueApp/loveluckynum/msg/wap/recovery");
            } else {
                VipSettingCloseAccountInfoActivity.start(this, 0);
            }

        }, e -> {

        });


    }

    public void tip2Click(View view) {

        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        setStatistics("700002");

        // Opens the same info screen as the first row's fallback, but with argument 1 and without
        // fetching user info first.
        VipSettingCloseAccountInfoActivity.start(this, 1);

    }
}
