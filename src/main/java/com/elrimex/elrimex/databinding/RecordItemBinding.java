/*
 * Holds typed references to the twelve views of the record_item layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the overloads that take one. Those overloads hand R.layout.record_item to inflateInternal,
 * and the bind pair works the same way through the base-class lookup. The constructor only stores
 * the references it receives, so a subclass must locate every view before calling it. No bindable
 * variable is declared here.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class RecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CardView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final SpannableTextView subject;

  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ImageView yekaImage;

  /**
   * Each final field is assigned exactly once, in parameter order, and _localFieldCount goes to
   * the base class unchanged. Several parameters share the TextView or ConstraintLayout type, so a
   * caller that swaps two of them still compiles but binds the wrong view.
   */
  public RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView area, TextView date, TextView desc, CardView img, TextView price,
      TextView priceDesc, ConstraintLayout right, SpannableTextView subject, TagFlowLayout tag,
      ConstraintLayout view, ImageView yekaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.area = area;
    this.date = date;
    this.desc = desc;
    this.img = img;
    this.price = price;
    this.priceDesc = priceDesc;
    this.right = right;
    this.subject = subject;
    this.tag = tag;
    this.view = view;
    this.yekaImage = yekaImage;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot keep
    // their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a hierarchy itself.
    return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, null, false, component);
  }

  public static RecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.record_item, so view is expected to be the root
    // inflated from that layout; the result is cast to this type.
    return (RecordItemBinding)bind(component, view, R.layout.record_item);
  }
}
