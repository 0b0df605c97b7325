/*
 * Declares typed handles to the views of the activity_new_pic_edit layout and its one layout
 * variable, plus static factories that inflate or bind that layout through the data binding
 * library. The generated subclass fills every final view field once through this constructor and
 * implements setModelView, while getModelView returns whatever was last stored. The two
 * non-deprecated inflate factories add the default binding component and delegate to the
 * deprecated ones. Both of those end in inflateInternal with this layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.NewPicEditActivity;
import com.elrimex.elrimex.view.MosaicView;

public abstract class ActivityNewPicEditBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final ConstraintLayout baseActionLayout;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView complete;

    @NonNull
    public final MosaicView img;

    @NonNull
    public final FrameLayout layoutMaskCancel;

    @NonNull
    public final FrameLayout layoutMaskType1;

    @NonNull
    public final FrameLayout layoutMaskType2;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout maskActionLayout;

    @NonNull
    public final ImageView maskCancel;

    @NonNull
    public final ImageView maskType1;

    @NonNull
    public final ImageView maskType2;

    /**
     * Read when a click fires and on each rebind rather than copied, so a null here makes clicks
     * do nothing and hides actionLayout. Writing this public field directly marks nothing dirty;
     * only setModelView in the subclass does.
     */
    @Bindable
    public NewPicEditActivity mModelView;

    /**
     * Each view argument is stored exactly once, so the handles cannot change after construction.
     * _localFieldCount goes straight to the base class, which sizes its observer slots from it.
     */
    public ActivityNewPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionLayout, ConstraintLayout baseActionLayout, ImageView cancel,
        ImageView complete, MosaicView img, FrameLayout layoutMaskCancel,
        FrameLayout layoutMaskType1, FrameLayout layoutMaskType2, View line,
        RelativeLayout maskActionLayout, ImageView maskCancel, ImageView maskType1,
        ImageView maskType2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.baseActionLayout = baseActionLayout;
        this.cancel = cancel;
        this.complete = complete;
        this.img = img;
        this.layoutMaskCancel = layoutMaskCancel;
        this.layoutMaskType1 = layoutMaskType1;
        this.layoutMaskType2 = layoutMaskType2;
        this.line = line;
        this.maskActionLayout = maskActionLayout;
        this.maskCancel = maskCancel;
        this.maskType1 = maskType1;
        this.maskType2 = maskType2;
    }

    /**
     * Implemented by the generated subclass, which stores the value, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setModelView(@Nullable NewPicEditActivity modelView);

    @Nullable
    public NewPicEditActivity getModelView() {
        return mModelView;
    }

    @NonNull
    public static ActivityNewPicEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPicEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewPicEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the root's layout
        // params are not generated from any parent.
        return ViewDataBinding.<ActivityNewPicEditBinding>inflateInternal(inflater, R.layout.activity_new_pic_edit, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewPicEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityNewPicEditBinding>inflateInternal(inflater, R.layout.activity_new_pic_edit, root, attachToRoot, component);
    }

    public static ActivityNewPicEditBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewPicEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_new_pic_edit, the layout id passed
        // here.
        return (ActivityNewPicEditBinding)bind(component, view, R.layout.activity_new_pic_edit);
    }
}
