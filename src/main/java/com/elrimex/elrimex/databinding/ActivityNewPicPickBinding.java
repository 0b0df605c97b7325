/*
 * Holds typed handles to the sixteen views of the activity_new_pic_pick layout, with the same
 * static inflate and bind factories as the other binding base class. The layout declares no
 * variables, so apart from the factories the class has only final view fields. The generated
 * subclass fills those fields once through the constructor. The non-deprecated factories add the
 * default binding component and delegate to the deprecated ones, which end in the library's
 * inflateInternal or bind with this layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ActivityNewPicPickBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonComplate;

    @NonNull
    public final RelativeLayout cameraFooter;

    @NonNull
    public final TextView camerasdkActionbarTitle;

    @NonNull
    public final RelativeLayout camerasdkTitleRlytLeft;

    @NonNull
    public final RelativeLayout camerasdkTitleRlytRight;

    @NonNull
    public final TextView camerasdkTitleTxvRightText;

    @NonNull
    public final RelativeLayout dropdown;

    @NonNull
    public final GridView gvList;

    @NonNull
    public final ImageButton img1;

    @NonNull
    public final RelativeLayout layoutActionbarRoot;

    @NonNull
    public final ConstraintLayout loading;

    @NonNull
    public final ConstraintLayout noPermission;

    @NonNull
    public final TextView noTv;

    @NonNull
    public final TextView preview;

    @NonNull
    public final TextView toSetting;

    @NonNull
    public final ImageView titleDown;

    /**
     * The parameter order differs from the field order at the end, with titleDown before
     * toSetting. The subclass passes its array slots in this parameter order, so the two lists
     * must stay matched.
     */
    public ActivityNewPicPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buttonComplate, RelativeLayout cameraFooter, TextView camerasdkActionbarTitle,
        RelativeLayout camerasdkTitleRlytLeft, RelativeLayout camerasdkTitleRlytRight,
        TextView camerasdkTitleTxvRightText, RelativeLayout dropdown, GridView gvList,
        ImageButton img1, RelativeLayout layoutActionbarRoot, ConstraintLayout loading,
        ConstraintLayout noPermission, TextView noTv, TextView preview, ImageView titleDown,
        TextView toSetting) {
        // The subclass passes 0 here because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonComplate = buttonComplate;
        this.cameraFooter = cameraFooter;
        this.camerasdkActionbarTitle = camerasdkActionbarTitle;
        this.camerasdkTitleRlytLeft = camerasdkTitleRlytLeft;
        this.camerasdkTitleRlytRight = camerasdkTitleRlytRight;
        this.camerasdkTitleTxvRightText = camerasdkTitleTxvRightText;
        this.dropdown = dropdown;
        this.gvList = gvList;
        this.img1 = img1;
        this.layoutActionbarRoot = layoutActionbarRoot;
        this.loading = loading;
        this.noPermission = noPermission;
        this.noTv = noTv;
        this.preview = preview;
        this.toSetting = toSetting;
        this.titleDown = titleDown;
    }

    @NonNull
    public static ActivityNewPicPickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPicPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default binding component and delegates to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewPicPickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached from any view group.
        return ViewDataBinding.<ActivityNewPicPickBinding>inflateInternal(inflater, R.layout.activity_new_pic_pick, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewPicPickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityNewPicPickBinding>inflateInternal(inflater, R.layout.activity_new_pic_pick, root, attachToRoot, component);
    }

    public static ActivityNewPicPickBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewPicPickBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_new_pic_pick, the layout id passed
        // here.
        return (ActivityNewPicPickBinding)bind(component, view, R.layout.activity_new_pic_pick);
    }
}
