/*
 * Declares the abstract binding for the R.layout.atten_layout_attention row. It holds final
 * references to the row's views and the AttentionModel variable, while a subclass supplies
 * setEntity and the view updates. The static inflate overloads inflate that layout and return its
 * binding, and the bind overloads attach to a view already inflated from it. Each overload without
 * a component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one. Callers get an instance from these factories, then call setEntity to fill the views.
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
import com.elrimex.elrimex.model.AttentionModel;
import com.elrimex.elrimex.view.MedalListItemView;

public abstract class AttenLayoutAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tv;

  /**
   * Current row model: the subclass's setEntity writes it and getEntity returns it, so it stays
   * null until setEntity is called.
   */
  @Bindable
  public AttentionModel mEntity;

  /**
   * Stores the view references that the subclass picks out of the inflated layout; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  public AttenLayoutAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attention, ImageView avatar, TextView brief, ImageView img,
      MedalListItemView medal, TextView name, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.avatar = avatar;
    this.brief = brief;
    this.img = img;
    this.medal = medal;
    this.name = name;
    this.tv = tv;
  }

  public abstract void setEntity(@Nullable AttentionModel entity);

  @Nullable
  public AttentionModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static AttenLayoutAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<AttenLayoutAttentionBinding>inflateInternal(inflater, R.layout.atten_layout_attention, root, attachToRoot, component);
  }

  @NonNull
  public static AttenLayoutAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttenLayoutAttentionBinding>inflateInternal(inflater, R.layout.atten_layout_attention, null, false, component);
  }

  public static AttenLayoutAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttenLayoutAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the attention layout id and casts the result to
    // this type.
    return (AttenLayoutAttentionBinding)bind(component, view, R.layout.atten_layout_attention);
  }
}
