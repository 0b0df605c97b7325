/*
 * Lets the user pick one of two visibility choices for a post and hands the choice back to the
 * caller. onCreate seeds the bound flag from the incoming boolean extra "secret", and the two
 * clickable layouts change it. The title-bar back, system back and the first layout all exit
 * through doFinish, which returns the flag under the same key with RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.ActivityPostSecretBinding;
import com.elrimex.elrimex.fragment.PostSecretDialog;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class PostSecretActivity extends BaseFragmentActivity {

    /**
     * Bound to the layout through setModelView; it starts true, but onCreate overwrites it from
     * the intent, and a missing extra gives false.
     */
    public ObservableBoolean set = new ObservableBoolean(true);

    public void doFinish() {
        Intent i = new Intent();
        i.putExtra("secret",set.get());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout1:

                set.set(true);
                doFinish();

                break;

            case R.id.layout2:

                new PostSecretDialog().show(getSupportFragmentManager(),"post_secret_dialog");
                // This choice sets false but does not finish, so the value reaches the caller only
                // when the user later leaves through a back action.
                set.set(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityPostSecretBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_post_secret);
        binding.setModelView(this);

        binding.titleBar.setTitleText("权限设置");

        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                doFinish();
            }
        });

        Intent intent = getIntent();
        set.set(intent.getBooleanExtra("secret",false));
    }

}
