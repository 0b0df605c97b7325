/*
 * Holds the image view and text view of circle_search_empty and offers static factories that
 * inflate or bind that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.circle_search_empty. No variables are declared, so callers work only with img and tv.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class CircleSearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  public CircleSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tv) {
    // The base constructor takes the component, the root and the count of observable fields; the
    // two views are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tv = tv;
  }

  @NonNull
  public static CircleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleSearchEmptyBinding>inflateInternal(inflater, R.layout.circle_search_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CircleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is added to no view group.
    return ViewDataBinding.<CircleSearchEmptyBinding>inflateInternal(inflater, R.layout.circle_search_empty, null, false, component);
  }

  public static CircleSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a circle_search_empty inflation.
    return (CircleSearchEmptyBinding)bind(component, view, R.layout.circle_search_empty);
  }
}
