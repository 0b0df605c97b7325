/*
 * Binds the gather_dialog_list_item layout: it holds the four views the layout exposes (three
 * plain views and a title TextView) and four bindable values, a GatherThread entity and three
 * boxed Boolean flags. The setters are abstract and a subclass supplies them; the getters only
 * return the stored fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.gather_dialog_list_item. When the caller
 * gives no component, DataBindingUtil's default component is used.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.GatherThread;

public abstract class GatherDialogListItemBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView title;

  @Bindable
  public GatherThread mEntity;

  /**
   * The flags are boxed and may be null; the implementation unboxes null as false, so an unset
   * flag acts like false.
   */
  @Bindable
  public Boolean mShowBottom;

  @Bindable
  public Boolean mShowRound;

  @Bindable
  public Boolean mShowTop;

  /**
   * Stores the view references handed up by the subclass; _localFieldCount goes to ViewDataBinding
   * and sizes the table of observed fields the subclass may register.
   */
  public GatherDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, View line3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.title = title;
  }

  public abstract void setEntity(@Nullable GatherThread entity);

  @Nullable
  public GatherThread getEntity() {
    return mEntity;
  }

  public abstract void setShowBottom(@Nullable Boolean showBottom);

  @Nullable
  public Boolean getShowBottom() {
    return mShowBottom;
  }

  public abstract void setShowRound(@Nullable Boolean showRound);

  @Nullable
  public Boolean getShowRound() {
    return mShowRound;
  }

  public abstract void setShowTop(@Nullable Boolean showTop);

  @Nullable
  public Boolean getShowTop() {
    return mShowTop;
  }

  @NonNull
  public static GatherDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot true the new view is added to
    // root, otherwise root only supplies layout params.
    return ViewDataBinding.<GatherDialogListItemBinding>inflateInternal(inflater, R.layout.gather_dialog_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<GatherDialogListItemBinding>inflateInternal(inflater, R.layout.gather_dialog_list_item, null, false, component);
  }

  public static GatherDialogListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherDialogListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from gather_dialog_list_item; the cast relies on the view
    // having come from that layout.
    return (GatherDialogListItemBinding)bind(component, view, R.layout.gather_dialog_list_item);
  }
}
