/*
 * Holds typed references to the views of the layout_diary_wedding_info layout plus one bindable
 * DiaryBeforeFragment variable, and offers static factories that inflate that layout or attach to
 * an already inflated view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setModelView and the binding logic.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.DiaryBeforeFragment;

public abstract class LayoutDiaryWeddingInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EditText tvContent3;

  @NonNull
  public final EditText tvContent4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Read by the subclass when binding. Assigning it directly marks nothing dirty, so set it
   * through setModelView to have the views refresh.
   */
  @Bindable
  public DiaryBeforeFragment mModelView;

  public LayoutDiaryWeddingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, EditText tvContent3, EditText tvContent4, TextView tvTip,
      TextView tvTip1, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  /**
   * Implemented in LayoutDiaryWeddingInfoBindingImpl, which stores the value, flags it dirty and
   * requests a rebind. Null is accepted and leaves the click and text callbacks without a target.
   */
  public abstract void setModelView(@Nullable DiaryBeforeFragment modelView);

  @Nullable
  public DiaryBeforeFragment getModelView() {
    return mModelView;
  }

  @NonNull
  public static LayoutDiaryWeddingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiaryWeddingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiaryWeddingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDiaryWeddingInfoBinding>inflateInternal(inflater, R.layout.layout_diary_wedding_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDiaryWeddingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiaryWeddingInfoBinding>inflateInternal(inflater, R.layout.layout_diary_wedding_info, root, attachToRoot, component);
  }

  public static LayoutDiaryWeddingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiaryWeddingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDiaryWeddingInfoBinding)bind(component, view, R.layout.layout_diary_wedding_info);
  }
}
