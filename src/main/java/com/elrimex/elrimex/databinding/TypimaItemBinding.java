/*
 * Exposes the views of the typima_item layout (add, delete and icon images plus a num text) and a
 * bindable TypeImaItem entity. It also provides static inflate and bind factories for that layout.
 * The entity setter is abstract, so a subclass decides how a new entity becomes view updates,
 * while getEntity returns the mEntity field that setter writes.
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
import com.elrimex.elrimex.model.TypeImaItem;

public abstract class TypimaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView num;

  /**
   * Writing this field directly triggers no rebind, so updates should go through setEntity.
   */
  @Bindable
  public TypeImaItem mEntity;

  public TypimaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView delete, ImageView icon, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.delete = delete;
    this.icon = icon;
    this.num = num;
  }

  /**
   * Accepts null, which getEntity then returns.
   */
  public abstract void setEntity(@Nullable TypeImaItem entity);

  @Nullable
  public TypeImaItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static TypimaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TypimaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypimaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.typima_item; the overloads without a
    // component pass DataBindingUtil's default one.
    return ViewDataBinding.<TypimaItemBinding>inflateInternal(inflater, R.layout.typima_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TypimaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TypimaItemBinding>inflateInternal(inflater, R.layout.typima_item, null, false, component);
  }

  public static TypimaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypimaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from typima_item; the cast relies on the library choosing the
    // binding registered for that layout id.
    return (TypimaItemBinding)bind(component, view, R.layout.typima_item);
  }
}
