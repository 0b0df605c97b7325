/*
 * Holds the view handles and a single bindable SearchPostModel for the search_post_item_board
 * layout. It also provides static factories that inflate that layout or bind an existing view. The
 * subclass implements setEntity, and the getter returns the last stored value. The shorter inflate
 * and bind overloads pass DataBindingUtil's default component to the longer ones.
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
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class SearchPostItemBoardBinding extends ViewDataBinding {
  @NonNull
  public final TextView adds;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView describe;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView hots;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView tv;

  /**
   * This is the only bindable variable. The subclass derives every bound view from it.
   */
  @Bindable
  public SearchPostModel entity;

  /**
   * The views are supplied by the subclass, which has already located them, and are kept in final
   * fields in the order of the parameters.
   */
  public SearchPostItemBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adds, RoundedImageView avatar, TextView describe, View divider2, TextView hots,
      TextView name, ImageView shape, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adds = adds;
    this.avatar = avatar;
    this.describe = describe;
    this.divider2 = divider2;
    this.hots = hots;
    this.name = name;
    this.shape = shape;
    this.tv = tv;
  }

  /**
   * Implementations store the entity and are expected to mark the binding for a rebind.
   */
  public abstract void setEntity(@Nullable SearchPostModel entity);

  @Nullable
  public SearchPostModel getEntity() {
    return this.entity;
  }

  @NonNull
  public static SearchPostItemBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view through the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPostItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPostItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.search_post_item_board into root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<SearchPostItemBoardBinding>inflateInternal(inflater, R.layout.search_post_item_board, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SearchPostItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SearchPostItemBoardBinding>inflateInternal(inflater, R.layout.search_post_item_board, null, false, bindingComponent);
  }

  public static SearchPostItemBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPostItemBoardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against the search_post_item_board layout id and casts the
    // result.
    return (SearchPostItemBoardBinding)bind(bindingComponent, view, R.layout.search_post_item_board);
  }
}
