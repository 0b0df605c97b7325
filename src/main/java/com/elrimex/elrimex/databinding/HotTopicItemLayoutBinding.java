/*
 * Declares the views of one hot topic list row and its three bindable values: position, entity and
 * a HotTopicAdapter that handles taps. It also provides the static factories for the row's layout.
 * The concrete subclass implements the abstract setters so that each assignment also marks the row
 * for rebinding, while the getters just return the stored fields. inflate builds the row from
 * hot_topic_item_layout and bind wraps views already inflated from it. Both use the
 * DataBindingUtil default component unless a component is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.HotTopicAdapter;
import com.elrimex.elrimex.model.ThreadNormalData;

public abstract class HotTopicItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromTip;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView reply;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final TextView views;

  /**
   * The subclass reads this only when the row is tapped, passing it to the adapter with the
   * entity, so a reused row needs it set again.
   */
  @Bindable
  public int mPosition;

  /**
   * The getters return these fields directly. Writing a field without its setter schedules no
   * rebind.
   */
  @Bindable
  public ThreadNormalData mEntity;

  /**
   * Receives the row's tap events. While it is null, taps are ignored.
   */
  @Bindable
  public HotTopicAdapter mModeView;

  public HotTopicItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView from, TextView fromTip, ImageView img, TextView reply,
      View vBottomLine, TextView views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.from = from;
    this.fromTip = fromTip;
    this.img = img;
    this.reply = reply;
    this.vBottomLine = vBottomLine;
    this.views = views;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setEntity(@Nullable ThreadNormalData entity);

  @Nullable
  public ThreadNormalData getEntity() {
    return mEntity;
  }

  public abstract void setModeView(@Nullable HotTopicAdapter modeView);

  @Nullable
  public HotTopicAdapter getModeView() {
    return mModeView;
  }

  @NonNull
  public static HotTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HotTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the class from the layout resource, so this cast relies on that layout
    // being bound to this type.
    return (HotTopicItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hot_topic_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HotTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HotTopicItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hot_topic_item_layout, null, false, component);
  }

  /**
   * Expects view to be the root of a hot_topic_item_layout inflation.
   */
  public static HotTopicItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotTopicItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotTopicItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.hot_topic_item_layout);
  }
}
