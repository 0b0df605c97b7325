/*
 * Typed holder for the item_business_gtl_answer layout that exposes a single view, the
 * RecyclerView rv, and declares no bindable variables. Every static inflate and bind overload ends
 * in ViewDataBinding with this layout id, and the returned binding is cast to this type. Callers
 * set up rv themselves after inflating.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  public ItemBusinessGtlAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and read directly by callers of inflate or bind.
    this.rv = rv;
  }

  @NonNull
  public static ItemBusinessGtlAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through and uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes an explicit component and the same layout id as the other overloads.
    return ViewDataBinding.<ItemBusinessGtlAnswerBinding>inflateInternal(inflater, R.layout.item_business_gtl_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlAnswerBinding>inflateInternal(inflater, R.layout.item_business_gtl_answer, root, attachToRoot, component);
  }

  public static ItemBusinessGtlAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_business_gtl_answer layout for the cast to hold.
    return (ItemBusinessGtlAnswerBinding)bind(component, view, R.layout.item_business_gtl_answer);
  }
}
