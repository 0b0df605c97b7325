/*
 * Exposes the seven views of the lou_circle_post_add_link layout as typed final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.edittext.LinkEditText;

public abstract class LouCirclePostAddLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinkEditText link;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView tv;

  /**
   * Called by the concrete subclass after it has located each view; the references are stored once
   * and never reassigned, so they stay the same for the binding's lifetime.
   */
  public LouCirclePostAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView cancel, View line, View line1, LinkEditText link, EditText name,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.line = line;
    this.line1 = line1;
    this.link = link;
    this.name = name;
    this.tv = tv;
  }

  @NonNull
  public static LouCirclePostAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LouCirclePostAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LouCirclePostAddLinkBinding>inflateInternal(inflater, R.layout.lou_circle_post_add_link, null, false, component);
  }

  @NonNull
  public static LouCirclePostAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LouCirclePostAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<LouCirclePostAddLinkBinding>inflateInternal(inflater, R.layout.lou_circle_post_add_link, root, attachToRoot, component);
  }

  public static LouCirclePostAddLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LouCirclePostAddLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from lou_circle_post_add_link; the layout id tells the
    // library which binding class to create for it.
    return (LouCirclePostAddLinkBinding)bind(component, view, R.layout.lou_circle_post_add_link);
  }
}
