/*
 * Declares the binding for R.layout.privacy_reminder_layout. It holds typed references to four
 * TextViews for text (title, content, enter, negative and positive), two divider Views, and one
 * bindable PrivazyDialog variable. A subclass implements setModelView, and getModelView returns
 * the stored field. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding.inflateInternal or to bind; overloads without a component use DataBindingUtil's
 * default component.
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
import com.elrimex.elrimex.fragment.PrivazyDialog;

public abstract class PrivacyReminderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Public, but the abstract setModelView is the hook where a subclass records the change; writing
   * the field directly skips that hook.
   */
  @Bindable
  public PrivazyDialog mModelView;

  /**
   * The subclass passes the views in this fixed parameter order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public PrivacyReminderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View dividerH, View dividerV, TextView enter, TextView negative,
      TextView positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.enter = enter;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  public abstract void setModelView(@Nullable PrivazyDialog modelView);

  @Nullable
  public PrivazyDialog getModelView() {
    // Returns whatever was last stored, or null if setModelView has not been called.
    return mModelView;
  }

  @NonNull
  public static PrivacyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<PrivacyReminderLayoutBinding>inflateInternal(inflater, R.layout.privacy_reminder_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyReminderLayoutBinding>inflateInternal(inflater, R.layout.privacy_reminder_layout, null, false, component);
  }

  public static PrivacyReminderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyReminderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding's bind returns for this view and the
    // privacy_reminder_layout id.
    return (PrivacyReminderLayoutBinding)bind(component, view, R.layout.privacy_reminder_layout);
  }
}
