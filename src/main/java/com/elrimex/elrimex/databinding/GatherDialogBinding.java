/*
 * Binds the gather_dialog layout and exposes its action texts, divider views, a PageRefreshLayout
 * and a RecyclerView as final fields for callers to wire up themselves. The binding declares no
 * data variables, so all behaviour and content come from the code that uses these fields. The
 * constructor stores the views that a subclass has located, and the static inflate and bind
 * overloads create or wrap this layout, with or without an explicit binding component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.elrimex.elrimex.R;

public abstract class GatherDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView create;

  @NonNull
  public final View line;

  /**
   * Paging and refresh container from the BRV library; callers drive its loading.
   */
  @NonNull
  public final PageRefreshLayout page;

  /**
   * List view, presumably inside page; its adapter is set by callers, not by this binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View v;

  /**
   * The view arguments arrive already cast by the subclass, in the order the constructor declares
   * them.
   */
  public GatherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apply, TextView create, View line, PageRefreshLayout page, RecyclerView rv,
      TextView tv1, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.create = create;
    this.line = line;
    this.page = page;
    this.rv = rv;
    this.tv1 = tv1;
    this.v = v;
  }

  @NonNull
  public static GatherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated by resource id, and root together with attachToRoot decide the
    // parent, as with LayoutInflater.
    return ViewDataBinding.<GatherDialogBinding>inflateInternal(inflater, R.layout.gather_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<GatherDialogBinding>inflateInternal(inflater, R.layout.gather_dialog, null, false, component);
  }

  public static GatherDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from gather_dialog.
    return (GatherDialogBinding)bind(component, view, R.layout.gather_dialog);
  }
}
