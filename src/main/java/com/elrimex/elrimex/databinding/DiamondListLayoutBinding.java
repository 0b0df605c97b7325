/*
 * Holds typed references to the views of the diamond_list_layout resource and offers the static
 * ways to create or attach a binding for it. Each overload without a component argument adds the
 * default component from DataBindingUtil and delegates to a deprecated variant. That variant
 * passes the layout id to ViewDataBinding's bind or inflateInternal and casts the result down to
 * this type. The subclass resolves every view once and hands it to the constructor, which keeps it
 * in a final field for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class DiamondListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final VerticalSwipeRefreshLayout pullrefreshView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final ImageView titleRightBg;

    @NonNull
    public final TextView titleTxt;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0 because this layout declares none.
     */
    public DiamondListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VerticalSwipeRefreshLayout pullrefreshView, RecyclerView recyclerView, ImageView titleBack,
        ConstraintLayout titleBar, TextView titleRight, ImageView titleRightBg, TextView titleTxt) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pullrefreshView = pullrefreshView;
      this.recyclerView = recyclerView;
      this.titleBack = titleBack;
      this.titleBar = titleBar;
      this.titleRight = titleRight;
      this.titleRightBg = titleRightBg;
      this.titleTxt = titleTxt;
    }

    /**
     * Attaches to a view that was already inflated from diamond_list_layout instead of inflating a
     * new one.
     */
    public static DiamondListLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiamondListLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
      // The layout id ties the lookup to this layout, and the cast narrows the ViewDataBinding
      // that the base bind returns.
      return (DiamondListLayoutBinding)bind(component, view, R.layout.diamond_list_layout);
    }

    @NonNull
    public static DiamondListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent given, the chain ends in inflateInternal with a null root and attachToRoot
      // false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiamondListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiamondListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When root is non-null and attachToRoot is false, the root only supplies layout parameters
      // and the new view is not added to it.
      return (DiamondListLayoutBinding)inflateInternal(inflater, R.layout.diamond_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DiamondListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // The null root means layout parameters that would come from a parent are not applied to the
      // inflated root.
      return (DiamondListLayoutBinding)inflateInternal(inflater, R.layout.diamond_list_layout, null, false, component);
    }
  }
