/*
 * Declares the typed view references and the one bindable variable for the post_to_share_dialog
 * layout. The constructor stores twenty-eight final view references supplied by the subclass:
 * share rows, icons, labels, divider views and a RecyclerView. mModelView holds the
 * PostToShareDialog that the subclass's click handlers call into. getModelView reads that field
 * directly, while setModelView is abstract so the subclass can flag the change and request a
 * rebind. The static inflate and bind overloads without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads, which inflate or bind
 * R.layout.post_to_share_dialog.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.PostToShareDialog;

public abstract class PostToShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auditing;

  /**
   * Clickable label; PostToShareDialogBindingImpl routes its click to onClickAction with index 5.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView end;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Only a view reference: unlike the five share rows below, the subclass attaches no click
   * listener to it.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Each share row gets a click listener in the subclass, and the action index is not in name
   * order. shareWx sends 0, sharePyq 1, shareQq 2, shareWb 3 and shareSx 4.
   */
  @NonNull
  public final ConstraintLayout sharePyq;

  @NonNull
  public final ConstraintLayout shareQq;

  @NonNull
  public final ConstraintLayout shareSx;

  @NonNull
  public final ConstraintLayout shareWb;

  @NonNull
  public final ConstraintLayout shareWx;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Public and mutable, so assigning it directly skips the dirty flag and rebind that setModelView
   * performs. The subclass still reads it at click time, so direct writes do reach click handling.
   */
  @Bindable
  public PostToShareDialog mModelView;

  /**
   * Parameters run in alphabetical order of field name, which does not match the slot numbers the
   * subclass uses to map views.
   */
  public PostToShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auditing, TextView back, ImageView circle, ImageView end, ImageView img,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5,
      ConstraintLayout layout1, ConstraintLayout layout2, View line, View line1, View line2,
      RecyclerView mRecyclerView, ConstraintLayout shareLayout, ConstraintLayout sharePyq,
      ConstraintLayout shareQq, ConstraintLayout shareSx, ConstraintLayout shareWb,
      ConstraintLayout shareWx, ImageView star, TextView tv, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditing = auditing;
    this.back = back;
    this.circle = circle;
    this.end = end;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.mRecyclerView = mRecyclerView;
    this.shareLayout = shareLayout;
    this.sharePyq = sharePyq;
    this.shareQq = shareQq;
    this.shareSx = shareSx;
    this.shareWb = shareWb;
    this.shareWx = shareWx;
    this.star = star;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @NonNull
  public static PostToShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and therefore inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostToShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostToShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<PostToShareDialogBinding>inflateInternal(inflater, R.layout.post_to_share_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostToShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<PostToShareDialogBinding>inflateInternal(inflater, R.layout.post_to_share_dialog, root, attachToRoot, component);
  }

  public static PostToShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostToShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, found by its layout id, then narrows the
    // result to this type.
    return (PostToShareDialogBinding)bind(component, view, R.layout.post_to_share_dialog);
  }

  @Nullable
  public PostToShareDialog getModelView() {
    // Null until a dialog is assigned; while it is null the subclass's click handlers do nothing.
    return mModelView;
  }

  /**
   * The shown implementation stores the value, sets its dirty flag, notifies listeners of variable
   * id 50 and requests a rebind.
   */
  public abstract void setModelView(@Nullable PostToShareDialog modelView);
}
