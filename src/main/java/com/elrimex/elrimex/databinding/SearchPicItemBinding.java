/*
 * Holds the view handles and four bindable variables for the search_pic_item layout. It also
 * provides static factories that either inflate that layout or bind an existing view, and each
 * returns this binding type. Subclasses implement the setters, so they decide whether a change
 * leads to a rebind. The getters here only return the last stored value. The shorter inflate and
 * bind overloads pass DataBindingUtil's default component to the longer ones.
 */
package com.elrimex.elrimex.databinding;

import android.app.Activity;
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
import com.elrimex.elrimex.adapter.SearchPicAdapter;
import com.elrimex.elrimex.model.SearchPicData;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class SearchPicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView collect;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundedImageView shopLogo;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v;

  /**
   * Stored as it is for layout expressions to read. The getter returns whatever the last
   * setActivity call stored.
   */
  @Bindable
  public Activity activity;

  @Bindable
  public SearchPicData entity;

  /**
   * The value is a primitive int, so it is 0 until setHeight is called.
   */
  @Bindable
  public int height;

  @Bindable
  public SearchPicAdapter modelView;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public SearchPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collect, ImageView img, RoundedImageView shopLogo, TextView shopName, TextView title,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.img = img;
    this.shopLogo = shopLogo;
    this.shopName = shopName;
    this.title = title;
    this.v = v;
  }

  /**
   * Implementations store the activity and may or may not mark the binding dirty.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return this.activity;
  }

  public abstract void setEntity(@Nullable SearchPicData entity);

  @Nullable
  public SearchPicData getEntity() {
    return this.entity;
  }

  public abstract void setHeight(int height);

  public int getHeight() {
    return this.height;
  }

  public abstract void setModelView(@Nullable SearchPicAdapter ModelView);

  @Nullable
  public SearchPicAdapter getModelView() {
    return this.modelView;
  }

  @NonNull
  public static SearchPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by using the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.search_pic_item into root, attaches it only when
    // attachToRoot is true, and returns the binding for the new view hierarchy.
    return ViewDataBinding.<SearchPicItemBinding>inflateInternal(inflater, R.layout.search_pic_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SearchPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is detached and needs a parent before it can be shown.
    return ViewDataBinding.<SearchPicItemBinding>inflateInternal(inflater, R.layout.search_pic_item, null, false, bindingComponent);
  }

  public static SearchPicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPicItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the existing view against the search_pic_item layout id and casts the result to this
    // type.
    return (SearchPicItemBinding)bind(bindingComponent, view, R.layout.search_pic_item);
  }
}
