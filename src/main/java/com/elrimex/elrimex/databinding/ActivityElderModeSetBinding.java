/*
 * Declares the typed handle for the activity_elder_mode_set layout. It holds final fields for the
 * views the layout exposes, plus a bindable open flag that a subclass applies to those views
 * through setOpen. The static inflate overloads inflate that layout and bind it, and bind attaches
 * to an already inflated view. Overloads without a component argument delegate to the ones that
 * take DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityElderModeSetBinding extends ViewDataBinding {

    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView elderSwitch;
    @NonNull
    public final TextView tip;
    /**
     * getOpen reads this field directly; writing the field bypasses setOpen, so no dirty bit is
     * set and no rebind is requested.
     */
    @Bindable
    public boolean open;
    @NonNull
    public final SimpleTitleBar titleBar;
    @NonNull
    public final View vTopBlank;

    /**
     * The views are assigned once here, and _localFieldCount is the number of observable fields
     * the binding tracks; the implementing class passes 0.
     */
    public ActivityElderModeSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView detail, TextView elderSwitch, TextView tip, SimpleTitleBar titleBar, View vTopBlank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detail = detail;
        this.elderSwitch = elderSwitch;
        this.tip = tip;
        this.titleBar = titleBar;
        this.vTopBlank = vTopBlank;
    }
    public abstract void setOpen(boolean open);
    public boolean getOpen() {
        return this.open;
    }

    @NonNull
    public static ActivityElderModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityElderModeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityElderModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root has no parent and its
        // layout attributes have no parent to resolve against.
        return ViewDataBinding.<ActivityElderModeSetBinding>inflateInternal(inflater, R.layout.activity_elder_mode_set, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityElderModeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // to resolve the root's layout parameters.
        return ViewDataBinding.<ActivityElderModeSetBinding>inflateInternal(inflater, R.layout.activity_elder_mode_set, root, attachToRoot, component);
    }
    public static ActivityElderModeSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityElderModeSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_elder_mode_set, since bind picks the
        // binding class for that layout ID.
        return (ActivityElderModeSetBinding)bind(component, view, R.layout.activity_elder_mode_set);
    }
}
