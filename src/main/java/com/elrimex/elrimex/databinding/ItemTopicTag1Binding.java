/*
 * Exposes the two views of item_topic_tag1, the LinearLayout ll and the TextView tv, as final
 * fields, and wraps ViewDataBinding's inflate and bind calls for that layout; it declares no
 * bindable variables.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemTopicTag1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  public ItemTopicTag1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView tv) {
    // The field count and views come from the concrete subclass, which finds them in the hierarchy
    // before this constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tv = tv;
  }

  @NonNull
  public static ItemTopicTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicTag1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id is what lets ViewDataBinding build the matching concrete binding.
    return ViewDataBinding.<ItemTopicTag1Binding>inflateInternal(inflater, R.layout.item_topic_tag1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicTag1Binding>inflateInternal(inflater, R.layout.item_topic_tag1, null, false, component);
  }

  public static ItemTopicTag1Binding bind(@NonNull View view) {
    // The view must come from item_topic_tag1, because the overload below casts the result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTag1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicTag1Binding)bind(component, view, R.layout.item_topic_tag1);
  }
}
