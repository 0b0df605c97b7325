/*
 * declares the typed view references and four bindable variables for the home_thread_top layout,
 * and leaves the variable setters abstract for a subclass that tracks changes and writes the
 * views. All the static inflate and bind overloads pass R.layout.home_thread_top to
 * ViewDataBinding and cast the result; the shorter ones fill in the default binding component from
 * DataBindingUtil. The getters return the fields that the subclass setters write.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider;
import com.elrimex.elrimex.model.ThreadTopData;

public abstract class HomeThreadTopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout allLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView from;

    @NonNull
    public final ImageView img;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewNumb;

    /**
     * the bindable fields are assigned by the subclass setters, which also mark dirty bits and
     * request a rebind; assigning a field directly does not update the views.
     */
    @Bindable
    public HomeTopThreadProvider mModelView;

    @Bindable
    public boolean mLast;

    @Bindable
    public ThreadTopData mData;

    @Bindable
    public int mPosition;

    /**
     * _localFieldCount is the number of observable fields the subclass can register; the views are
     * the ones the subclass pulls from its binding array.
     */
    public HomeThreadTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout allLayout
            , View divider
            , TextView from
            , ImageView img
            , FrameLayout layout
            , TextView time
            , TextView title
            , TextView viewNumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.divider = divider;
        this.from = from;
        this.img = img;
        this.layout = layout;
        this.time = time;
        this.title = title;
        this.viewNumb = viewNumb;
    }

    public abstract void setModelView(@Nullable HomeTopThreadProvider modelView);

    @Nullable
    public HomeTopThreadProvider getModelView() {
        return mModelView;
    }

    public abstract void setLast(boolean last);

    public boolean getLast() {
        return mLast;
    }

    public abstract void setData(@Nullable ThreadTopData data);

    @Nullable
    public ThreadTopData getData() {
        return mData;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static HomeThreadTopBinding inflate(@NonNull LayoutInflater inflater) {
        // delegates through the deprecated overload with the default component, inflating without
        // a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeThreadTopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeThreadTopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        // with attachToRoot true the inflated view is added to root, as with
        // LayoutInflater.inflate; root also supplies the layout params.
        return (HomeThreadTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_thread_top, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeThreadTopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // no parent is given, so the view is returned detached and without parent layout params.
        return (HomeThreadTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_thread_top, null, false, bindingComponent);
    }

    public static HomeThreadTopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeThreadTopBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        // the view is expected to come from R.layout.home_thread_top, whose id is passed so the
        // matching binding class is created.
        return (HomeThreadTopBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_thread_top);
    }
}
