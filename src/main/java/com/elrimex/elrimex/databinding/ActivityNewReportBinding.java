/*
 * Holds typed references to the views of the new-report screen layout (a description edit field,
 * text views, two recycler views, a scroll view and a title bar) and offers static inflate and
 * bind entry points. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand R.layout.activity_new_report to ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityNewReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView pic;

  @NonNull
  public final RecyclerView reason;

  @NonNull
  public final TextView send;

  @NonNull
  public final ScrollView svPostModelContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  public ActivityNewReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText description, TextView num, RecyclerView pic, RecyclerView reason, TextView send,
      ScrollView svPostModelContent, TitleBar titleBar, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4) {
    // The binding component, root view and local field count go to ViewDataBinding before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.num = num;
    this.pic = pic;
    this.reason = reason;
    this.send = send;
    this.svPostModelContent = svPostModelContent;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @NonNull
  public static ActivityNewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A caller that supplies no component gets DataBindingUtil's default one, so both inflate
    // paths share the same component source.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is attached nowhere, so the
    // caller must install it itself, for example as the activity's content view.
    return ViewDataBinding.<ActivityNewReportBinding>inflateInternal(inflater, R.layout.activity_new_report, null, false, component);
  }

  @NonNull
  public static ActivityNewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass straight through, so the root is added to the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityNewReportBinding>inflateInternal(inflater, R.layout.activity_new_report, root, attachToRoot, component);
  }

  public static ActivityNewReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_new_report, since the layout id chooses the binding that
    // the result is cast to.
    return (ActivityNewReportBinding)bind(component, view, R.layout.activity_new_report);
  }
}
