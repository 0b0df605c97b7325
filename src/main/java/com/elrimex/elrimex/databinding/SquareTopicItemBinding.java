/*
 * Declares the typed binding for the square_topic_item layout. It holds the tag image and title
 * views plus two bindable inputs, a fragment used as view model and a topic tag record, and leaves
 * their setters to a subclass. The static inflate overloads build a new view tree for that layout
 * and the bind overloads wrap an existing one. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.elrimex.elrimex.fragment.MainSquareFragment;
import com.elrimex.elrimex.model.TopicTagData;

public abstract class SquareTopicItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  /**
   * Public for reading through getModelView; only setModelView also marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  public MainSquareFragment modelView;

  @Bindable
  public TopicTagData entity;

  /**
   * _localFieldCount is how many observable fields the subclass will register; the two views
   * arrive already located by the subclass constructor.
   */
  public SquareTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
    this.title = title;
  }

  public abstract void setModelView(@Nullable MainSquareFragment modelView);

  @Nullable
  public MainSquareFragment getModelView() {
    return modelView;
  }

  public abstract void setEntity(@Nullable TopicTagData entity);

  @Nullable
  public TopicTagData getEntity() {
    return entity;
  }

  @NonNull
  public static SquareTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SquareTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates square_topic_item with an explicit component; root and attachToRoot behave as in
   * LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static SquareTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SquareTopicItemBinding>inflateInternal(inflater, R.layout.square_topic_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SquareTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SquareTopicItemBinding>inflateInternal(inflater, R.layout.square_topic_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SquareTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SquareTopicItemBinding)bind(component, view, R.layout.square_topic_item);
  }
}
