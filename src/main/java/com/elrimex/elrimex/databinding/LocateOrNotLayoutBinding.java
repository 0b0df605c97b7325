/*
 * Exposes the four views of locate_or_not_layout and a bindable LocateOrNotFragment variable that
 * the layout's click handlers call. Callers pass the fragment in with setModeView, which is
 * abstract here; the implementing binding stores it in mModeView, raises a dirty flag and notifies
 * observers. The static bind and inflate overloads all resolve to the base class with
 * R.layout.locate_or_not_layout, using DataBindingUtil's default component when none is given.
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
import com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment;

public abstract class LocateOrNotLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View dividerH;

  @NonNull
  public final TextView locate;

  @NonNull
  public final TextView title;

  /**
   * The click callbacks read this field at the moment of the click. Replacing it redirects later
   * clicks, and leaving it null makes those clicks do nothing.
   */
  @Bindable
  public LocateOrNotFragment mModeView;

  /**
   * Only four views come through here. The clickable image exists only as a private field of the
   * implementing class, and the ModeView variable is set separately.
   */
  public LocateOrNotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View dividerH, TextView locate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dividerH = dividerH;
    this.locate = locate;
    this.title = title;
  }

  /**
   * Implementations store the fragment, mark it dirty and request a rebind. null is accepted.
   */
  public abstract void setModeView(@Nullable LocateOrNotFragment ModeView);

  @Nullable
  public LocateOrNotFragment getModeView() {
    // Returns whatever setModeView last stored, or null if it was never called.
    return mModeView;
  }

  /**
   * Binds an already inflated tree with the default component; the view must come from
   * locate_or_not_layout.
   */
  public static LocateOrNotLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocateOrNotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root to a container.
    return ViewDataBinding.<LocateOrNotLayoutBinding>inflateInternal(inflater, R.layout.locate_or_not_layout, null, false, component);
  }

  @Deprecated
  public static LocateOrNotLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocateOrNotLayoutBinding)bind(component, view, R.layout.locate_or_not_layout);
  }

  @Deprecated
  @NonNull
  public static LocateOrNotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but the overloads without a component reach it with the default
    // component.
    return ViewDataBinding.<LocateOrNotLayoutBinding>inflateInternal(inflater, R.layout.locate_or_not_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocateOrNotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocateOrNotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
