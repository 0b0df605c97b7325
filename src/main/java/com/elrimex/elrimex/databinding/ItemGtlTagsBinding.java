/*
 * Exposes the views of the item_gtl_tags layout, a MagicIndicator, the view named as its bottom
 * line and an ImageView, along with a bindable BusinessGTLItem. The inflate and bind overloads all
 * resolve to the item_gtl_tags layout, and the shorter ones fill in
 * DataBindingUtil.getDefaultComponent(). The entity setter is abstract, and getEntity returns
 * whatever was last stored.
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
import com.elrimex.elrimex.model.BusinessGTLItem;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ItemGtlTagsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final View miBottomLine;

  @NonNull
  public final ImageView more;

  /**
   * Stays null until setEntity is called.
   */
  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * The three views arrive already resolved from the inflated layout; the constructor only stores
   * them.
   */
  public ItemGtlTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mi, View miBottomLine, ImageView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.miBottomLine = miBottomLine;
    this.more = more;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemGtlTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGtlTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGtlTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemGtlTagsBinding>inflateInternal(inflater, R.layout.item_gtl_tags, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGtlTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGtlTagsBinding>inflateInternal(inflater, R.layout.item_gtl_tags, null, false, component);
  }

  public static ItemGtlTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGtlTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from item_gtl_tags, looking the binding up by that layout id
    // and casting it to this type.
    return (ItemGtlTagsBinding)bind(component, view, R.layout.item_gtl_tags);
  }
}
