/*
 * Shows the logged-in user's current name under a title bar. When the button is tapped and
 * isHasPermision() passes, it opens LoginActivity to verify the user before a name change. The
 * "renzhen" extra picks the flow by whether LoginUser has a mobile number, and the "changUserName"
 * tag marks the purpose. When that screen returns RESULT_OK for request 111, this activity passes
 * RESULT_OK back to its own caller and closes, so the caller learns that verification succeeded.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.PreChangeUsernameLayoutBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class PreChangeNameActivity extends BaseFragmentActivity {

    private PreChangeUsernameLayoutBinding mBinding;


    /**
     * Must run after the binding is created in onCreate, since every step here goes through
     * mBinding.
     */
    private void initData() {
        mBinding.titleBar.setTitleText(getResources().getString(R.string.setting_changeuser));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                PreChangeNameActivity.this.finish();
            }
        });
        mBinding.username.setText(LoginUser.getUserName());
    }

    private void onClickListener() {
        mBinding.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A tap does nothing unless isHasPermision() returns true.
                if(isHasPermision()){
                    // An empty mobile string selects the pwdNoPhone flow, and any other value
                    // selects pwdHasPhone. The two intents differ only in that "renzhen" value.
                    if ("".equals(LoginUser.getMobile())) {
                        Intent intent = new Intent();
                        intent.putExtra("renzhen", "pwdNoPhone");
                        intent.putExtra("tag", "changUserName");
                        intent.putExtra("fromAddress", "返回");
                        intent.setClass(PreChangeNameActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 111);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("renzhen", "pwdHasPhone");
                        intent.putExtra("tag", "changUserName");
                        intent.putExtra("fromAddress", "返回");
                        intent.setClass(PreChangeNameActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 111);
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed verification leaves this screen open. Only request 111 with
        // RESULT_OK forwards success upward and finishes.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initData and onClickListener run, because both
        // dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.pre_change_username_layout);
        initData();
        onClickListener();
    }


    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
