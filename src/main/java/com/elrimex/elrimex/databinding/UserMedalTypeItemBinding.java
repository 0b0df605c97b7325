/*
 * Typed view holder for the user_medal_type_item layout, with fields for the LinearLayout ll, the
 * RecyclerView rv and three TextViews, plus one bindable MedalTypeEntity variable. setEntity is
 * abstract and left to a subclass, which must store the value and refresh the views; getEntity
 * returns what was last stored. Static factories inflate the layout or bind to a view already
 * inflated from it, with the short forms supplying DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.MedalTypeEntity;

public abstract class UserMedalTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Holds the last value passed to setEntity and is null before the first call.
   */
  @Bindable
  public MedalTypeEntity mEntity;

  /**
   * Nothing in this class sets an adapter on rv; the caller configures it.
   */
  public UserMedalTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, RecyclerView rv, TextView tvTip1, TextView tvTip2, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.rv = rv;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Implementations must also schedule a rebind; writing mEntity directly leaves tvTypeName stale.
   */
  public abstract void setEntity(@Nullable MedalTypeEntity entity);

  @Nullable
  public MedalTypeEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static UserMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false uses root only for layout parameters.
    return ViewDataBinding.<UserMedalTypeItemBinding>inflateInternal(inflater, R.layout.user_medal_type_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalTypeItemBinding>inflateInternal(inflater, R.layout.user_medal_type_item, null, false, component);
  }

  public static UserMedalTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from user_medal_type_item instead of inflating a new
    // one.
    return (UserMedalTypeItemBinding)bind(component, view, R.layout.user_medal_type_item);
  }
}
