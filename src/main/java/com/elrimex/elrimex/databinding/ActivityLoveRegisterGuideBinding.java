/*
 * Declares the views of the activity_love_register_guide layout (a TextView btn and a
 * RecyclerView) plus one bindable variable, modeView, holding a LoveRegisterGuideActivity. The
 * static inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_love_register_guide. The bind overloads cast what ViewDataBinding.bind returns
 * for an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The subclass supplies the views through the protected constructor and implements setModeView.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.activity_love_register_guide.
 */
public abstract class ActivityLoveRegisterGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.elrimex.elrimex.activity.LoveRegisterGuideActivity mModeView;

  protected ActivityLoveRegisterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btn,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount counts observable slots; ActivityLoveRegisterGuideBindingImpl passes 0
    // because modeView itself is not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value, marks it dirty and notifies BR.modeView listeners before
   * asking for a rebind.
   */
  public abstract void setModeView(@Nullable com.elrimex.elrimex.activity.LoveRegisterGuideActivity modeView);

  @Nullable
  public com.elrimex.elrimex.activity.LoveRegisterGuideActivity getModeView() {
    // Returns whatever setModeView last stored, or null if it was never called.
    return mModeView;
  }

  @NonNull
  public static ActivityLoveRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoveRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityLoveRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_love_register_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoveRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoveRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view itself.
    return ViewDataBinding.<ActivityLoveRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_love_register_guide, null, false, component);
  }

  public static ActivityLoveRegisterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoveRegisterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_love_register_guide layout; the layout id chooses which
    // binding is created.
    return (ActivityLoveRegisterGuideBinding)bind(component, view, R.layout.activity_love_register_guide);
  }
}
