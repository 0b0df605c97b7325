/*
 * Gives typed access to the views of the chat_layout_business_normal layout: a description text,
 * an image, a constraint layout and a name text, stored in final fields. The single-argument and
 * three-argument inflate methods add the default component from DataBindingUtil and delegate to
 * deprecated overloads. Those overloads call inflateInternal with this layout resource. Both bind
 * overloads resolve the binding through ViewDataBinding.bind using the same resource id. A
 * subclass finds the views and passes them in through the constructor.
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
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

@SuppressWarnings("deprecation")
public abstract class ChatLayoutBusinessNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView name;

  /**
   * Parameters arrive in the order des, img, layout, name. This differs from the id-to-index order
   * the subclass uses, so each argument must be matched by type and role.
   */
  public ChatLayoutBusinessNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView des, ImageView img, ConstraintLayout layout, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.img = img;
    this.layout_2 = layout;
    this.name = name;
  }

  @NonNull
  public static ChatLayoutBusinessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no layout parameters from a container until the
    // caller attaches it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here keeps this shortcut consistent with the single-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource is fixed, so every instance made through inflate wraps this one layout.
    return ViewDataBinding.<ChatLayoutBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_business_normal, null, false, component);
  }

  public static ChatLayoutBusinessNormalBinding bind(@NonNull View view) {
    // Delegates with the default component; the returned binding's fields refer to the views
    // inside the given view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root before the binding is
    // returned.
    return ViewDataBinding.<ChatLayoutBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_business_normal, root, attachToRoot, component);
  }

  @Deprecated
  public static ChatLayoutBusinessNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatLayoutBusinessNormalBinding)bind(component, view, R.layout.chat_layout_business_normal);
  }
}
