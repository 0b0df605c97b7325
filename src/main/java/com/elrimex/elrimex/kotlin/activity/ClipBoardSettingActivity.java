/*
 * Screen with a single toggle that shows and updates the clipboard setting held in the AppContent
 * singleton. BaseActivity.onCreate calls getBinding to set the content view, which inflates the
 * binding lazily. It then calls onActivityCreate, which wires the title bar back button to finish
 * the screen, seeds the toggle from the stored value and writes every later change straight back.
 */
package com.elrimex.elrimex.kotlin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.elrimex.elrimex.databinding.ActivityClipBoardSettingBinding;
import com.elrimex.elrimex.kotlin.base.BaseActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClipBoardSettingActivity extends BaseActivity<ActivityClipBoardSettingBinding> {

    @NotNull
    private final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<ActivityClipBoardSettingBinding>() {
        @Override
        public final ActivityClipBoardSettingBinding invoke() {
            LayoutInflater layoutInflater = ClipBoardSettingActivity.this.getLayoutInflater();
            // the content view is set by BaseActivity, not here
            boolean setAsContentView = false;
            ViewBinding viewBinding = ActivityClipBoardSettingBinding.inflate(layoutInflater);
            if (setAsContentView) {
                ClipBoardSettingActivity clipBoardSettingActivity = ClipBoardSettingActivity.this;
                View root = viewBinding.getRoot();
                clipBoardSettingActivity.setContentView(root);
            }
            return (ActivityClipBoardSettingBinding) viewBinding;
        }
    });

    @Override // com.elrimex.elrimex.kotlin.base.BaseActivity
    @NotNull
    public ActivityClipBoardSettingBinding getBinding() {
        return (ActivityClipBoardSettingBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onActivityCreate(@Nullable Bundle savedInstanceState) {
        getBinding().titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override // com.elrimex.elrimex.view.OnSingleClickListener
            public void doOnClick(View v) {
                ClipBoardSettingActivity.this.finish();
            }
        });
        getBinding().titleBar.setTitleText("剪切板设置");
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not trigger a write-back of the value just read.
        getBinding().tg.setChecked(AppContent.INSTANCE.getClipBoard());
        getBinding().tg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Each toggle persists immediately, with no confirm step, so leaving via the back
                // button needs no extra save.
                AppContent.INSTANCE.setClipBoard(z);
            }
        });
    }
}
