/*
 * Declares the binding for the tag_recommend_item_layout layout. It holds a RecyclerView and three
 * bindable variables: a StaggeredAdapter, an int position and a ThreadNormalData entity. Each
 * variable has a getter that returns its field and an abstract setter left to the subclass. The
 * static inflate and bind methods produce an instance tied to that layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.StaggeredAdapter;
import com.elrimex.elrimex.model.ThreadNormalData;

public abstract class TagRecommendItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Returned as is by getModeView, and null until setModeView stores a value.
   */
  @Bindable
  public StaggeredAdapter mModeView;

  /**
   * An int, so getPosition returns 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public ThreadNormalData mEntity;

  /**
   * Only the RecyclerView is passed in here. The root view and the local field count go to the
   * superclass.
   */
  public TagRecommendItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setModeView(@Nullable StaggeredAdapter modeView);

  @Nullable
  public StaggeredAdapter getModeView() {
    return mModeView;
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

  /**
   * The overloads without a component use DataBindingUtil's default component and all end in
   * inflateInternal with R.layout.tag_recommend_item_layout.
   */
  @NonNull
  public static TagRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the new view has no container layout
    // parameters.
    return ViewDataBinding.<TagRecommendItemLayoutBinding>inflateInternal(inflater, R.layout.tag_recommend_item_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TagRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<TagRecommendItemLayoutBinding>inflateInternal(inflater, R.layout.tag_recommend_item_layout, root, attachToRoot, component);
  }

  public static TagRecommendItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind call is cast to this binding type.
   */
  @Deprecated
  public static TagRecommendItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagRecommendItemLayoutBinding)bind(component, view, R.layout.tag_recommend_item_layout);
  }
}
