/*
 * Declares the view-holder type for the love_luck_num_user_item layout. Its seven public final
 * fields expose the avatar, delete and like icons, the name row and three text views, and the
 * constructor fills each of them once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind routes an existing view through
 * the library's bind lookup. The type has no bindable variables, so callers only read the view
 * fields, and the concrete subclass supplies the rebind behaviour.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LoveLuckNumUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bigAvatar;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView love;

  @NonNull
  public final TextView name;

  /**
   * Receives views the subclass has already located. _localFieldCount goes straight to the base
   * class, which uses it to size its tracking of observed fields.
   */
  public LoveLuckNumUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bigAvatar, ImageView del, TextView des, TextView info, LinearLayout llName,
      ImageView love, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigAvatar = bigAvatar;
    this.del = del;
    this.des = des;
    this.info = info;
    this.llName = llName;
    this.love = love;
    this.name = name;
  }

  @NonNull
  public static LoveLuckNumUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent. The two-argument overload passes null and false, so
    // the result is a layout with no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveLuckNumUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveLuckNumUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveLuckNumUserItemBinding>inflateInternal(inflater, R.layout.love_luck_num_user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveLuckNumUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveLuckNumUserItemBinding>inflateInternal(inflater, R.layout.love_luck_num_user_item, null, false, component);
  }

  public static LoveLuckNumUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveLuckNumUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for view, and the cast relies on that id
    // naming this layout.
    return (LoveLuckNumUserItemBinding)bind(component, view, R.layout.love_luck_num_user_item);
  }
}
