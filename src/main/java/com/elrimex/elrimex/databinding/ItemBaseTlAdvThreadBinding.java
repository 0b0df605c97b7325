/*
 * Gives typed access to the sixteen views of the item_base_tl_adv_thread layout and carries one
 * bindable Integer, imgShowType, that the subclass turns into view state. Callers create an
 * instance through the static inflate or bind factories, then call setImgShowType; the subclass
 * marks itself dirty, and the next executeBindings applies the value. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work in ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.SpannableTextView;

public abstract class ItemBaseTlAdvThreadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final SpannableTextView des;

  @NonNull
  public final TextView fromName;

  @NonNull
  public final TextView fromType;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final TextView viewNumb;

  @NonNull
  public final LinearLayout viewsLayout;

  /**
   * Stays null until set, since the setter takes a boxed Integer; the subclass reads it through
   * safeUnbox, so null acts as 0.
   */
  @Bindable
  public Integer imgShowType;

  /**
   * cl is the layout root and imgContainer is the only child with a binding expression, which is
   * why the subclass passes them from slots 0 and 1 instead of from its id table.
   */
  public ItemBaseTlAdvThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout cl, ImageView crown, SpannableTextView des,
      TextView fromName, TextView fromType, FrameLayout imgContainer, MedalListItemView medal,
      ImageView setting, TextView time, TextView title, TextView username, View vBottomLine,
      ImageView viewIcon, TextView viewNumb, LinearLayout viewsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cl = cl;
    this.crown = crown;
    this.des = des;
    this.fromName = fromName;
    this.fromType = fromType;
    this.imgContainer = imgContainer;
    this.medal = medal;
    this.setting = setting;
    this.time = time;
    this.title = title;
    this.username = username;
    this.vBottomLine = vBottomLine;
    this.viewIcon = viewIcon;
    this.viewNumb = viewNumb;
    this.viewsLayout = viewsLayout;
  }

  /**
   * The subclass stores the value in imgShowType, marks it dirty and requests a rebind, so the
   * view changes only after the next executeBindings; getImgShowType just returns the stored
   * field.
   */
  public abstract void setImgShowType(@Nullable Integer imgShowType);

  @Nullable
  public Integer getImgShowType() {
    return imgShowType;
  }

  @NonNull
  public static ItemBaseTlAdvThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseTlAdvThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBaseTlAdvThreadBinding>inflateInternal(inflater, R.layout.item_base_tl_adv_thread, null, false, component);
  }

  @Deprecated
  public static ItemBaseTlAdvThreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseTlAdvThreadBinding)bind(component, view, R.layout.item_base_tl_adv_thread);
  }

  @Deprecated
  @NonNull
  public static ItemBaseTlAdvThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater uses the root's layout params for
    // the new row but leaves the attaching to the caller.
    return ViewDataBinding.<ItemBaseTlAdvThreadBinding>inflateInternal(inflater, R.layout.item_base_tl_adv_thread, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseTlAdvThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaseTlAdvThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
