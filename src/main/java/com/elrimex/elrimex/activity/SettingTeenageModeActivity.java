/*
 * Teenage-mode screen: it shows whether the mode is open, and its button passes control to
 * TeenageSetPwdActivity instead of changing TeenageSetting itself.
 */
package com.elrimex.elrimex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.databinding.ActivityTeenageModeSetBinding;
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class SettingTeenageModeActivity extends BaseFragmentActivity {

    ActivityTeenageModeSetBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teenage_mode_set);
        mBinding.setOpen(TeenageSetting.isOpen());
        mBinding.titleBar.setTitleText(getString(R.string.setting_teenage));
        mBinding.titleBar.setDividerType(0);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
    }


    public void openBtnClick(View view) {
        // Fast double taps return early, so only one password screen is started.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        TeenageSetPwdActivity.Companion.start(this, false);
    }
}
