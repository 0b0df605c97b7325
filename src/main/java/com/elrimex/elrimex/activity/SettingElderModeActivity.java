/*
 * Elder-mode screen: the switch shows the current ElderSetting state, and a tap toggles it, posts
 * a RecreateEvent, then after 500 ms opens MenuFragmentActivity and finishes.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.ActivityElderModeSetBinding;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.RecreateEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class SettingElderModeActivity extends BaseFragmentActivity {

    ActivityElderModeSetBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_elder_mode_set);
        mBinding.setOpen(ElderSetting.isOpen());
        mBinding.titleBar.setTitleText(getString(R.string.setting_elder));
        mBinding.titleBar.setDividerType(0);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });

        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
    }

    public void openBtnClick(View view) {
        ElderSetting.changeLelderState();
        // Posted before the delayed restart so subscribers can rebuild in the new mode first.
        EventBus.getDefault().post(new RecreateEvent());
        mBinding.getRoot().postDelayed(() -> {
            Intent intent = new Intent(this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }, 500);
        // Disabled right away so a second tap within the 500 ms delay cannot toggle the mode back.
        mBinding.elderSwitch.setClickable(false);
    }

}
