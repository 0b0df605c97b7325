/*
 * Declares the abstract binding for R.layout.atten_layout_recommend, a row with an AttentionModel
 * variable, a desc text view and a second constraint layout. It keeps final view references and
 * leaves setEntity to a subclass; getEntity returns the protected entity field. Static inflate
 * overloads create the layout and its binding, and bind overloads wrap a view inflated from it.
 * Each overload without a component forwards DataBindingUtil.getDefaultComponent().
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

public abstract class AttenLayoutRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tv;

  /**
   * The model field is protected, so outside code reads it only through getEntity; it stays null
   * until the subclass's setEntity stores a value.
   */
  @Bindable
  protected AttentionModel entity;

  /**
   * The parameter layout2 is stored in the field layout_2; the other views keep their names, and
   * the first three arguments go to ViewDataBinding.
   */
  public AttenLayoutRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attention, ImageView avatar, TextView brief, TextView desc, ImageView img,
      ConstraintLayout layout2, MedalListItemView medal, TextView name, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.avatar = avatar;
    this.brief = brief;
    this.desc = desc;
    this.img = img;
    this.layout_2 = layout2;
    this.medal = medal;
    this.name = name;
    this.tv = tv;
  }

  public abstract void setEntity(@Nullable AttentionModel entity);

  @Nullable
  public AttentionModel getEntity() {
    return entity;
  }

  @NonNull
  public static AttenLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the recommend layout into root, adds it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<AttenLayoutRecommendBinding>inflateInternal(inflater, R.layout.atten_layout_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static AttenLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttenLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return ViewDataBinding.<AttenLayoutRecommendBinding>inflateInternal(inflater, R.layout.atten_layout_recommend, null, false, component);
  }

  public static AttenLayoutRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttenLayoutRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the recommend layout id and casts the result to this type.
    return (AttenLayoutRecommendBinding)bind(component, view, R.layout.atten_layout_recommend);
  }
}
