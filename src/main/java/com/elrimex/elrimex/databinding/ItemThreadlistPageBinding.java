/*
 * Gives typed access to the two views of item_threadlist_page, the ConstraintLayout contentLayout
 * and the RecyclerView rv, and provides the inflate and bind entry points that create or wrap that
 * layout; it declares no bindable variables.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class ItemThreadlistPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rv;

  public ItemThreadlistPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView rv) {
    // Stores the views passed in by the concrete subclass after ViewDataBinding has found them in
    // the inflated hierarchy.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rv = rv;
  }

  @NonNull
  public static ItemThreadlistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with DataBindingUtil's current default component, so
    // every inflate call ends on one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThreadlistPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreadlistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete binding registered for
    // item_threadlist_page.
    return ViewDataBinding.<ItemThreadlistPageBinding>inflateInternal(inflater, R.layout.item_threadlist_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemThreadlistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThreadlistPageBinding>inflateInternal(inflater, R.layout.item_threadlist_page, null, false, component);
  }

  public static ItemThreadlistPageBinding bind(@NonNull View view) {
    // Meant for a view that already came from item_threadlist_page; the cast in the overload below
    // depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadlistPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThreadlistPageBinding)bind(component, view, R.layout.item_threadlist_page);
  }
}
