/*
 * Holds typed references to the seven views of the activity_circle_search layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the overloads that take one. Those pass the layout id to ViewDataBinding's inflateInternal or
 * bind and cast the result to this type. The constructor only stores the views a subclass hands
 * it, and no bindable variables are declared.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityCircleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0 because this
   * layout observes no fields.
   */
  public ActivityCircleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, RecyclerView mRecyclerView, PageRefreshLayout page,
      AutoCompleteTextView searchText, TitleBar titleBar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.mRecyclerView = mRecyclerView;
    this.page = page;
    this.searchText = searchText;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  public static ActivityCircleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_circle_search for the
    // cast to hold.
    return (ActivityCircleSearchBinding)bind(component, view, R.layout.activity_circle_search);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: root supplies layout parameters, and
    // the view is added to it only when attachToRoot is true.
    return (ActivityCircleSearchBinding)inflateInternal(inflater, R.layout.activity_circle_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, with no parent layout
    // parameters.
    return (ActivityCircleSearchBinding)inflateInternal(inflater, R.layout.activity_circle_search, null, false, component);
  }
}
