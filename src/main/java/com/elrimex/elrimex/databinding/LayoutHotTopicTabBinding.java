/*
 * Exposes the four views of the layout_hot_topic_tab layout, including a MagicIndicator, as final
 * fields, and provides static factories to inflate that layout or attach to an existing view. The
 * layout declares no variables, so callers use it only for view access. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and funnel into the deprecated
 * ones, which call inflateInternal or bind with the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutHotTopicTabBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final View vBlank;

  public LayoutHotTopicTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RelativeLayout llTab, MagicIndicator mi, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llTab = llTab;
    this.mi = mi;
    this.vBlank = vBlank;
  }

  @NonNull
  public static LayoutHotTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHotTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHotTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<LayoutHotTopicTabBinding>inflateInternal(inflater, R.layout.layout_hot_topic_tab, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHotTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHotTopicTabBinding>inflateInternal(inflater, R.layout.layout_hot_topic_tab, root, attachToRoot, component);
  }

  public static LayoutHotTopicTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHotTopicTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating, and the base bind result is cast to this
    // type.
    return (LayoutHotTopicTabBinding)bind(component, view, R.layout.layout_hot_topic_tab);
  }
}
