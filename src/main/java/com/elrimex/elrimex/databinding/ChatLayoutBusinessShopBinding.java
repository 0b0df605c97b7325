/*
 * Gives typed access to the views of the chat_layout_business_shop layout, with the same field set
 * and order as the menu binding. It exposes an image, a constraint layout and two text views, held
 * in final fields. Inflate calls without a component use the default one from DataBindingUtil and
 * pass through to the deprecated overloads. Those overloads call inflateInternal with this
 * layout's resource id. Bind calls resolve through ViewDataBinding.bind with that same id. The
 * concrete views come from a subclass constructor.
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
public abstract class ChatLayoutBusinessShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Fields are set only here; the two TextView arguments are name then price, and swapping them
   * swaps what each field points to.
   */
  public ChatLayoutBusinessShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, ConstraintLayout layout, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.layout_2 = layout;
    this.name = name;
    this.price = price;
  }

  @NonNull
  public static ChatLayoutBusinessShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Fixed null root and no attach, so the caller is responsible for placing the returned root in
    // a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, keeping the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Each inflate route ends in inflateInternal with this same resource id, so the result always
    // wraps the shop layout.
    return ViewDataBinding.<ChatLayoutBusinessShopBinding>inflateInternal(inflater, R.layout.chat_layout_business_shop, null, false, component);
  }

  public static ChatLayoutBusinessShopBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate shortcuts use.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutBusinessShopBinding>inflateInternal(inflater, R.layout.chat_layout_business_shop, root, attachToRoot, component);
  }

  @Deprecated
  public static ChatLayoutBusinessShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component and the shop layout id so the library can produce the binding for
    // this view.
    return (ChatLayoutBusinessShopBinding)bind(component, view, R.layout.chat_layout_business_shop);
  }
}
