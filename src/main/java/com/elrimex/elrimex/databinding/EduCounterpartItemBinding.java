/*
 * Holds an image and a text view from the edu_counterpart_item layout and provides inflate and
 * bind entry points for it. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. Those overloads reach
 * inflateInternal or bind with R.layout.edu_counterpart_item.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduCounterpartItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * A subclass supplies the two views in the order img, tv, together with its local field count.
   */
  public EduCounterpartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tv = tv;
  }

  @NonNull
  public static EduCounterpartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduCounterpartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EduCounterpartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<EduCounterpartItemBinding>inflateInternal(inflater, R.layout.edu_counterpart_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EduCounterpartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<EduCounterpartItemBinding>inflateInternal(inflater, R.layout.edu_counterpart_item, root, attachToRoot, component);
  }

  public static EduCounterpartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduCounterpartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library resolve this layout's binding from the view. The
    // result is then cast to this type.
    return (EduCounterpartItemBinding)bind(component, view, R.layout.edu_counterpart_item);
  }
}
