/*
 * Lets the user switch a private-message setting between two values and hands the final state back
 * to the caller. On create it binds the layout with this activity as the model and then loads the
 * stored setting, mapping a value of 0 to `set` true and any other value to false. Taps on layout1
 * and layout2 send 0 or 1 only when that would change the state, and `set` changes only after the
 * server accepts. Both the system back press and the title back button return `set` as the
 * "msg_set" extra with RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.ActivityMsgSetBinding;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.task.GetMessageSettingTask;
import com.elrimex.elrimex.task.SetMessageSettingTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 私信设置 MsgSetActivity
 */
public class MsgSetActivity extends BaseFragmentActivity {
    /**
     * Bound to the layout through setModelView, and true means the server value is 0. It starts as
     * true, so the UI shows that option until the fetch answers, and it stays true if the fetch
     * fails.
     */
    public ObservableBoolean set = new ObservableBoolean(true);

    private void doFinish() {
        Intent intent = new Intent();
        // The current flag is returned even if the user never changed it, so the caller always
        // gets a value.
        intent.putExtra("msg_set", set.get());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initData() {
        ActivityMsgSetBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_set);
        binding.setModelView(this);
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = binding.vTopBlank.getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        binding.titleBar.setTitleText("私信设置");
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                doFinish();
            }
        });
        // The subscription is disposed on ON_DESTROY, so a late response cannot touch a destroyed
        // activity. Errors are swallowed, and `set` keeps its previous value.
        new GetMessageSettingTask().getData(0, false)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> set.set(data.getValue() == 0), throwable -> {
                });
    }

    private void setMessage(final int value) {
        new SetMessageSettingTask().getData(value).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // Derived from the requested value, not from the response. For example, a
                    // successful setMessage(1) makes `set` false.
                    set.set(value == 0);
                    ToastShow.show(MsgSetActivity.this, "设置成功！");
                }, throwable -> {
                });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MsgSetActivity.class);
        // The caller receives the "msg_set" extra in its onActivityResult under request code 110.
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout1:
                // Tapping the option that is already selected does nothing, so no duplicate
                // request is sent. For example, tapping layout1 while `set` is true is a no-op.
                if (!set.get()) {
                    setMessage(0);
                }
                break;
            case R.id.layout2:
                if (set.get()) {
                    setMessage(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
