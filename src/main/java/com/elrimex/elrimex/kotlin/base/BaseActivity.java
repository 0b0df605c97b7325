/*
 * Common base for view-binding screens that fixes the setup order in onCreate. The window feature
 * is requested, the binding's root is set as the content view, and then the hooks run: the
 * abstract onActivityCreate first, followed by the initView, initData and initClick hooks, which
 * do nothing unless a subclass overrides them.
 */
package com.elrimex.elrimex.kotlin.base;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.elrimex.elrimex.activity.BaseFragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity<T extends ViewBinding> extends BaseFragmentActivity {

    public abstract void onActivityCreate(@Nullable Bundle savedInstanceState);

    @Override
    public void attachBaseContext(@Nullable Context newBase) {
        super.attachBaseContext(newBase);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initClick() {
    }

    @NotNull
    public abstract T getBinding();

    @Override // com.elrimex.elrimex.activity.BaseFragmentActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before super.onCreate and
        // setContentView because window features must be set before any content is added.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        onActivityCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }
}
