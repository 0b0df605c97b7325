/*
 * Base binding for medal_growp_item, which holds one ImageView named img plus three bindable
 * values: the Medal entity, a MedalDetailGrowpAdapter model view and an int position. The setters
 * are abstract so that the concrete subclass can mark which value changed and schedule a rebind.
 * The getters just return the stored fields. inflate creates a view tree for the layout and bind
 * wraps an existing one; the overloads without a component supply DataBindingUtil's default.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.MedalDetailGrowpAdapter;
import com.elrimex.elrimex.communication.data.Medal;

public abstract class MedalGrowpItemBinding extends ViewDataBinding {
  /**
   * These fields are public, but writing them directly skips the dirty marking, so the views
   * refresh only through the setters.
   */
  @Bindable public Medal mEntity;
  @Bindable public MedalDetailGrowpAdapter mModelView;
  /**
   * Stays 0 until setPosition runs, so any adapter lookup made before then uses position 0.
   */
  @Bindable public int mPosition;

  @NonNull
  public final ImageView img;

  /**
   * Receives the img view that the subclass pulled from its mapped slot 1.
   */
  public MedalGrowpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  /**
   * Implementations store the value and request a rebind, so the view changes on the next
   * executeBindings pass, not at once.
   */
  public abstract void setEntity(@Nullable Medal Entity);

  @Nullable
  public Medal getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable MedalDetailGrowpAdapter ModelView);

  @Nullable
  public MedalDetailGrowpAdapter getModelView() {
    return mModelView;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static MedalGrowpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalGrowpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree for R.layout.medal_growp_item and returns its binding
    // cast to this type.
    return ViewDataBinding.<MedalGrowpItemBinding>inflateInternal(inflater, R.layout.medal_growp_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedalGrowpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalGrowpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, which suits list items whose parent is attached later by the list.
    return ViewDataBinding.<MedalGrowpItemBinding>inflateInternal(inflater, R.layout.medal_growp_item, null, false, component);
  }

  public static MedalGrowpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalGrowpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from medal_growp_item; any other layout would not match the
    // cast.
    return (MedalGrowpItemBinding)bind(component, view, R.layout.medal_growp_item);
  }
}
