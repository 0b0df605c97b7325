/*
 * Binding for the layout R.layout.item_splash, which holds a single ImageView, itemBg, and no
 * variables. The inflate overloads build the view tree from that layout, and bind attaches a
 * binding to a view already inflated from it. The non-deprecated overloads delegate to the
 * deprecated ones with the default DataBindingComponent.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemSplashBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView itemBg;

    /**
     * The subclass passes itemBg after locating it in the inflated layout.
     */
    public ItemSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBg = itemBg;
    }




    @NonNull
    public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attachment, the returned binding's root stays detached until the
        // caller adds it to a container.
        return (ItemSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_splash, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSplashBinding)bind(bindingComponent, view, R.layout.item_splash);
    }
  }
