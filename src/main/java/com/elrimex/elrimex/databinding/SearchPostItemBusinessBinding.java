/*
 * Holds the view handles and two bindable variables for the search_post_item_business layout: a
 * SearchPostModel.ShopInfo and a SearchPostAdapter. It also provides static factories that inflate
 * that layout or bind an existing view and return this type. The setters are abstract, so the
 * implementing subclass decides how each value reaches the views. The getters return the last
 * stored value. The shorter inflate and bind overloads pass DataBindingUtil's default component to
 * the longer ones.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchPostAdapter;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class SearchPostItemBusinessBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView adds;

  @NonNull
  public final ImageView approve;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Unlike the other handles, this is a ConstraintLayout container rather than a single text or
   * image view.
   */
  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView posts;

  @NonNull
  public final ImageView shape;

  /**
   * The entity is the nested ShopInfo type, not the whole SearchPostModel that the board row
   * binds.
   */
  @Bindable
  public SearchPostModel.ShopInfo entity;

  /**
   * This is the adapter instance that the row is bound to, kept alongside the entity.
   */
  @Bindable
  public SearchPostAdapter modelView;

  /**
   * Receives fourteen views that the subclass has already located and keeps each one in the final
   * field of the same name.
   */
  public SearchPostItemBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView addressIcon, TextView adds,
      ImageView approve, RoundedImageView avatar, TextView businessName, View divider1, View divider2,
      ConstraintLayout more, TextView name, TextView phone, ImageView phoneIcon, TextView posts,
      ImageView shape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressIcon = addressIcon;
    this.adds = adds;
    this.approve = approve;
    this.avatar = avatar;
    this.businessName = businessName;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.more = more;
    this.name = name;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.posts = posts;
    this.shape = shape;
  }

  /**
   * Implementations decide whether storing the entity also requests a rebind.
   */
  public abstract void setEntity(@Nullable SearchPostModel.ShopInfo entity);

  @Nullable
  public SearchPostModel.ShopInfo getEntity() {
    return this.entity;
  }

  /**
   * Implementations store the adapter and may or may not request a rebind.
   */
  public abstract void setModelView(@Nullable SearchPostAdapter ModelView);

  @Nullable
  public SearchPostAdapter getModelView() {
    return this.modelView;
  }

  @NonNull
  public static SearchPostItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view through the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPostItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPostItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.search_post_item_business into root, attaches it only when
    // attachToRoot is true, and returns the binding.
    return ViewDataBinding.<SearchPostItemBusinessBinding>inflateInternal(inflater, R.layout.search_post_item_business, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SearchPostItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SearchPostItemBusinessBinding>inflateInternal(inflater, R.layout.search_post_item_business, null, false, bindingComponent);
  }

  public static SearchPostItemBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPostItemBusinessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view against the search_post_item_business layout id and casts the result
    // to this type.
    return (SearchPostItemBusinessBinding)bind(bindingComponent, view, R.layout.search_post_item_business);
  }
}
