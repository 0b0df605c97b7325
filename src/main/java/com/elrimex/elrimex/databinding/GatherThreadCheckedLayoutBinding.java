/*
 * Declares the view fields and two bindable variables, entity and modelView, for
 * gather_thread_checked_layout, plus static factories that inflate or bind that layout. The
 * setters are abstract and are implemented by GatherThreadCheckedLayoutBindingImpl. The getters
 * simply return the last values those setters stored.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity;
import com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel;

public abstract class GatherThreadCheckedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView imgNum;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * View field named palyBtn, as declared in the layout.
     */
    @NonNull
    public final View palyBtn;
    @NonNull
    public final TextView title;
    /**
     * Set by the subclass setter, which also marks the binding dirty; assigning the field directly
     * would not refresh any view.
     */
    @Bindable
    public GatherThreadCheckedModel mEntity;
    @Bindable
    public GatherThreadAddRemoveActivity mModelView;
    public GatherThreadCheckedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView img, TextView imgNum, ConstraintLayout layout, View palyBtn
        , TextView title) {
        // _localFieldCount is how many observable slots the subclass may register; the shown
        // implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.imgNum = imgNum;
        this.layout = layout;
        this.palyBtn = palyBtn;
        this.title = title;
    }
    public abstract void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel Entity);
    @Nullable
    public com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel getEntity() {
        return mEntity;
    }
    public abstract void setModelView(@Nullable com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity ModelView);
    @Nullable
    public com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity getModelView() {
        return mModelView;
    }
    @NonNull
    public static GatherThreadCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, if one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GatherThreadCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GatherThreadCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is not attached anywhere and its layout params come
        // from no container.
        return ViewDataBinding.<GatherThreadCheckedLayoutBinding>inflateInternal(inflater, R.layout.gather_thread_checked_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static GatherThreadCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<GatherThreadCheckedLayoutBinding>inflateInternal(inflater, R.layout.gather_thread_checked_layout, root, attachToRoot, component);
    }
    public static GatherThreadCheckedLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GatherThreadCheckedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, so view must be the root of an
        // inflated gather_thread_checked_layout.
        return (GatherThreadCheckedLayoutBinding)bind(component, view, R.layout.gather_thread_checked_layout);
    }
}
