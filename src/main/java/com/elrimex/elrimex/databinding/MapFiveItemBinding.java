/*
 * Gives typed access to the views of the map_five_item layout: a background container itemBg and
 * four items, each with its own ConstraintLayout, icon and title. It declares no bindable
 * variables, so callers fill these views directly through the public fields. The static inflate
 * and bind methods pass R.layout.map_five_item and a binding component to ViewDataBinding, which
 * creates the concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class MapFiveItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ConstraintLayout item1;

    @NonNull
    public final ConstraintLayout item2;

    @NonNull
    public final ConstraintLayout item3;

    @NonNull
    public final ConstraintLayout item4;

    @NonNull
    public final ConstraintLayout itemBg;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    /**
     * The caller must supply views in this parameter order; icon1, item1 and title1 belong to the
     * first item, and so on up to the fourth.
     */
    public MapFiveItemBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, ImageView icon1, ImageView icon2, ImageView icon3,
                                 ImageView icon4, ConstraintLayout item1, ConstraintLayout item2,
                                 ConstraintLayout item3, ConstraintLayout item4, ConstraintLayout itemBg,
                                 TextView title1, TextView title2, TextView title3, TextView title4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.itemBg = itemBg;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout params.
     */
    @NonNull
    public static MapFiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is detached and takes no layout params from a parent.
     */
    @NonNull
    public static MapFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MapFiveItemBinding>inflateInternal(inflater, R.layout.map_five_item, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; it must come from map_five_item or the cast in
     * the next bind will fail.
     */
    public static MapFiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapFiveItemBinding>inflateInternal(inflater, R.layout.map_five_item, root, attachToRoot, component);
    }

    /**
     * Reuses a binding already stored on the view if there is one; otherwise a new one is created
     * for this layout id.
     */
    @Deprecated
    public static MapFiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapFiveItemBinding)bind(component, view, R.layout.map_five_item);
    }
}
