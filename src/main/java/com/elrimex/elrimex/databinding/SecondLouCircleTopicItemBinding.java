/*
 * Declares the image and title views of second_lou_circle_topic_item and two bindable variables, a
 * SecondLouTagAdapter and a SecondTagData entity. Every inflate and bind overload ends in
 * inflateInternal or the base bind with this layout id, and the shorter overloads supply
 * DataBindingUtil's default component. The abstract setters leave it to the concrete binding to
 * record which variable changed; the getters return the stored fields.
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
import com.elrimex.elrimex.adapter.SecondLouTagAdapter;
import com.elrimex.elrimex.model.SecondTagData;

public abstract class SecondLouCircleTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  /**
   * The adapter works together with the entity: the concrete binding asks it for the title's
   * maximum width and the image visibility for the current entity.
   */
  @Bindable
  public SecondLouTagAdapter mModelView;

  @Bindable
  public SecondTagData mEntity;

  /**
   * The parameter order is image, then title, and must match the slots the concrete binding
   * passes.
   */
  public SecondLouCircleTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public static SecondLouCircleTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondLouCircleTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondLouCircleTopicItemBinding>inflateInternal(inflater, R.layout.second_lou_circle_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static SecondLouCircleTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondLouCircleTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<SecondLouCircleTopicItemBinding>inflateInternal(inflater, R.layout.second_lou_circle_topic_item, null, false, component);
  }

  public static SecondLouCircleTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondLouCircleTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from second_lou_circle_topic_item.
    return (SecondLouCircleTopicItemBinding)bind(component, view, R.layout.second_lou_circle_topic_item);
  }

  /**
   * In the concrete binding, this sets the adapter bit, so width and visibility are recomputed
   * against the current entity.
   */
  public abstract void setModelView(@Nullable SecondLouTagAdapter modelView);

  @Nullable
  public SecondLouTagAdapter getModelView() {
    return mModelView;
  }

  /**
   * In the concrete binding, this sets the entity bit, which refreshes the text and image and also
   * width and visibility, because the adapter's results take the entity as input.
   */
  public abstract void setEntity(@Nullable SecondTagData entity);

  @Nullable
  public SecondTagData getEntity() {
    return mEntity;
  }
}
