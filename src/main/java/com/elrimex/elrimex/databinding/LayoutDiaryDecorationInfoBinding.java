/*
 * Declares the views of the layout_diary_decoration_info layout: a TagFlowLayout, six content
 * views (three of them EditTexts) and six tip TextViews. It also declares a bindable
 * DiaryBeforeFragment that the layout's expressions read. Static inflate and bind overloads turn
 * the layout id and a component into a typed binding, and the shorter overloads supply
 * DataBindingUtil's default component. setModelView is left to a concrete subclass, which stores
 * the fragment and schedules a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.fragment.DiaryBeforeFragment;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class LayoutDiaryDecorationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tflTypechb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  /**
   * Although named like the TextView fields, tvContent2 to tvContent4 are EditTexts; the concrete
   * binding attaches a shared after-text watcher to each.
   */
  @NonNull
  public final EditText tvContent2;

  @NonNull
  public final EditText tvContent3;

  @NonNull
  public final EditText tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  /**
   * Setting this field directly does not mark the binding dirty; only setModelView does, so
   * without it the views keep their previous listeners.
   */
  @Bindable
  public DiaryBeforeFragment mModelView;

  /**
   * The parameter order follows the field order, not the slot order; the concrete binding passes
   * slot 13 first for tflTypechb.
   */
  public LayoutDiaryDecorationInfoBinding(Object bindingComponent, View root, int localFieldCount,
      TagFlowLayout tflTypechb, TextView tvContent, TextView tvContent1, EditText tvContent2,
      EditText tvContent3, EditText tvContent4, TextView tvContent5, TextView tvTip,
      TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4, TextView tvTip5) {
    super(bindingComponent, root, localFieldCount);
    this.tflTypechb = tflTypechb;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
  }
  public abstract void setModelView(@Nullable DiaryBeforeFragment modelView);
  @Nullable
  public DiaryBeforeFragment getModelView() {
    return mModelView;
  }

  public static LayoutDiaryDecorationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiaryDecorationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This two-argument inflate uses no parent and does not attach, leaving the caller to add the
    // returned root view.
    return ViewDataBinding.<LayoutDiaryDecorationInfoBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.layout_diary_decoration_info, null, false, component);
  }

  @NonNull
  public static LayoutDiaryDecorationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiaryDecorationInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDiaryDecorationInfoBinding)bind(component, view, com.elrimex.elrimex.R.layout.layout_diary_decoration_info);
  }

  @Deprecated
  @NonNull
  public static LayoutDiaryDecorationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, where inflateInternal creates the views from the layout id
    // and builds the binding for them.
    return ViewDataBinding.<LayoutDiaryDecorationInfoBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.layout_diary_decoration_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiaryDecorationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
