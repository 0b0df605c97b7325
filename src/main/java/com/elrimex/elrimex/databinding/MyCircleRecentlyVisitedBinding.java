/*
 * Declares the view handles and two bindable variables, a Circle entity and a view model named vm,
 * for the my_circle_recently_visited layout, plus the static inflate and bind factories. Every
 * factory ends in inflateInternal or ViewDataBinding.bind with that layout id, using the default
 * component when none is passed. The setters are abstract so the implementation can register
 * observers and flag rebinds, while the getters return the stored fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.Circle;
import com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class MyCircleRecentlyVisitedBinding extends ViewDataBinding {

    /**
     * Only two views are exposed here; the root and the name text are held privately by the
     * implementation.
     */
    @NonNull
    public final RoundedImageView img;
    @NonNull
    public final View v;
    @Bindable
    public Circle mEntity;
    @Bindable
    public MyCircleFViewModel mVm;

    /**
     * The view arguments arrive already cast from the mapped bindings array, and the
     * implementation passes 1 observed local field, for the entity.
     */
    public MyCircleRecentlyVisitedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView img, View v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.v = v;
    }

    /**
     * The implementation also registers the circle for change events, so later field changes
     * trigger a rebind.
     */
    public abstract void setEntity(@Nullable Circle entity);

    @Nullable
    public Circle getEntity() {
        return mEntity;
    }

    /**
     * Call this rather than assigning mVm, because the setter is what flags the rebind.
     */
    public abstract void setVm(@Nullable MyCircleFViewModel vm);

    @Nullable
    public MyCircleFViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MyCircleRecentlyVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through; with attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCircleRecentlyVisitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyCircleRecentlyVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<MyCircleRecentlyVisitedBinding>inflateInternal(
                inflater,
                R.layout.my_circle_recently_visited,
                null,
                false,
                component
        );
    }

    @NonNull
    @Deprecated
    public static MyCircleRecentlyVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyCircleRecentlyVisitedBinding>inflateInternal(
                inflater,
                R.layout.my_circle_recently_visited, root, attachToRoot,
                component);
    }

    /**
     * Expects a view inflated from my_circle_recently_visited, and returns the cast result.
     */
    public static MyCircleRecentlyVisitedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCircleRecentlyVisitedBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (MyCircleRecentlyVisitedBinding) ViewDataBinding.<MyCircleRecentlyVisitedBinding>bind(
                component,
                view,
                R.layout.my_circle_recently_visited
        );
    }
}
