/*
 * Declares the typed holder for the item_business_gtl_edu_title layout: two TextView fields,
 * tvMore and tvTip, and @Bindable fields for an item entity and a title entity. The variable
 * setters are abstract and left to a subclass; instances come from the static inflate and bind
 * methods, which pass the layout resource to ViewDataBinding.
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
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;

public abstract class ItemBusinessGtlEduTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  @Bindable
  public BusinessGTLItem mEntity;

  @Bindable
  public BusinessGTLTitle mTitleEntity;

  /**
   * _localFieldCount is forwarded unchanged; ItemBusinessGtlEduTitleBindingImpl passes 0 because
   * it observes no fields.
   */
  public ItemBusinessGtlEduTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMore, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTip = tvTip;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  public abstract void setTitleEntity(@Nullable BusinessGTLTitle titleEntity);

  @Nullable
  public BusinessGTLTitle getTitleEntity() {
    return mTitleEntity;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ItemBusinessGtlEduTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout params of the layout's root
   * element.
   */
  @NonNull
  public static ItemBusinessGtlEduTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEduTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEduTitleBinding>inflateInternal(inflater, R.layout.item_business_gtl_edu_title, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlEduTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlEduTitleBinding>inflateInternal(inflater, R.layout.item_business_gtl_edu_title, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ItemBusinessGtlEduTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlEduTitleBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ItemBusinessGtlEduTitleBinding)bind(component, view, R.layout.item_business_gtl_edu_title);
  }
}
