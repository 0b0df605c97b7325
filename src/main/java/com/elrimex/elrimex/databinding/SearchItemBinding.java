/*
 * Declares the search_item row binding: four views, line1, tag, tagTv and title, plus two bindable
 * variables. The variables are a BbsSearchKeyData entity and a SearchAdapter used as the model
 * view. The static bind and inflate overloads create it from the search_item layout. The abstract
 * setters are implemented elsewhere so that each assignment can also schedule a rebind, while the
 * getters return the fields directly.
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
import com.elrimex.elrimex.adapter.SearchAdapter;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;

public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * Row data. The implementation reads its tag, key and isShowLine when binding.
   */
  @Bindable
  public BbsSearchKeyData mEntity;

  /**
   * This is consulted for tag visibility and title width. It is passed the entity on each bind.
   */
  @Bindable
  public SearchAdapter mModelView;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView title;

  public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, ImageView tag, TextView tagTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tag = tag;
    this.tagTv = tagTv;
    this.title = title;
  }

  public static SearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemBinding)bind(component, view, R.layout.search_item);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, null, false, component);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
  }

  /**
   * Implementations must store the value and request a rebind. Assigning mEntity directly would
   * not refresh the views.
   */
  public abstract void setEntity(@Nullable BbsSearchKeyData entity);

  @Nullable
  public BbsSearchKeyData getEntity() {
    return mEntity;
  }

  /**
   * Like setEntity, this must both store the value and schedule binding.
   */
  public abstract void setModelView(@Nullable SearchAdapter modelView);

  @Nullable
  public SearchAdapter getModelView() {
    return mModelView;
  }
}
