/*
 * Declares the binding for the teenage-mode settings layout. It exposes public view fields for the
 * close and open sections, the switch text, an image, the title bar and a text view, plus the
 * bindable open flag. Subclasses implement setOpen. The static inflate and bind methods create or
 * attach an instance for activity_teenage_mode_set, and the forms without a component use the
 * default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityTeenageModeSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final TextView elderSwitch;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ConstraintLayout openLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * Bindable state that subclasses write in setOpen; getOpen only reads it back.
   */
  @Bindable
  public boolean mOpen;

  /**
   * The views arrive already cast from the subclass's bindings array. _localFieldCount is the
   * number of observables the subclass tracks.
   */
  public ActivityTeenageModeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout close, TextView elderSwitch, ImageView img1, ConstraintLayout openLayout,
      SimpleTitleBar titleBar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.elderSwitch = elderSwitch;
    this.img1 = img1;
    this.openLayout = openLayout;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  public boolean getOpen() {
    return mOpen;
  }

  public abstract void setOpen(boolean open);

  @NonNull
  public static ActivityTeenageModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenageModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component, and the shorter overloads delegate to them
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityTeenageModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageModeSetBinding>inflateInternal(inflater, R.layout.activity_teenage_mode_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeenageModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageModeSetBinding>inflateInternal(inflater, R.layout.activity_teenage_mode_set, null, false, component);
  }

  public static ActivityTeenageModeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenageModeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id.
    return (ActivityTeenageModeSetBinding)bind(component, view, R.layout.activity_teenage_mode_set);
  }
}
