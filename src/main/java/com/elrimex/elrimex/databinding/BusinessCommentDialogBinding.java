/*
 * Declares typed view handles and a CommentShareActivity variable for the business_comment_dialog
 * layout. It also offers static inflate and bind entry points that build a binding for that
 * layout. The subclass constructor fills each view field once, and setModelView is left abstract
 * so the concrete binding can record the variable and schedule a rebind. The overloads without a
 * component pass DataBindingUtil's default component. The inflate forms without root and
 * attachToRoot inflate with no parent.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.CommentShareActivity;

public abstract class BusinessCommentDialogBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field and getModelView reads it. Assigning the field directly
   * does not mark the binding dirty, so views would not update.
   */
  @Bindable
  public CommentShareActivity mModelView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutCopy;

  @NonNull
  public final ConstraintLayout layoutPyq;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutWx;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSuccess;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the concrete binding will
   * register. The view arguments are stored unchanged in their final fields.
   */
  public BusinessCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView detail, ImageView iv1, ImageView ivChat, ImageView ivCopy,
      ImageView ivPyq, ImageView ivWx, ConstraintLayout layout1, ConstraintLayout layoutChat,
      ConstraintLayout layoutCopy, ConstraintLayout layoutPyq, ConstraintLayout layoutShare,
      ConstraintLayout layoutWx, TextView loading, TextView tv1, TextView tv2, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.detail = detail;
    this.iv1 = iv1;
    this.ivChat = ivChat;
    this.ivCopy = ivCopy;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.layout1 = layout1;
    this.layoutChat = layoutChat;
    this.layoutCopy = layoutCopy;
    this.layoutPyq = layoutPyq;
    this.layoutShare = layoutShare;
    this.layoutWx = layoutWx;
    this.loading = loading;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSuccess = tvSuccess;
  }

  public abstract void setModelView(@Nullable CommentShareActivity modelView);

  @Nullable
  public CommentShareActivity getModelView() {
    return mModelView;
  }

  @NonNull
  public static BusinessCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Call chain: inflate(inflater) goes to inflate(inflater, defaultComponent), then
    // inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use root's layout params without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.business_comment_dialog and returns its binding cast to
    // this type.
    return ViewDataBinding.<BusinessCommentDialogBinding>inflateInternal(inflater, R.layout.business_comment_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessCommentDialogBinding>inflateInternal(inflater, R.layout.business_comment_dialog, root, attachToRoot, component);
  }

  /**
   * Use this when the layout was already inflated without data binding, so that a binding can be
   * attached to the existing view tree.
   */
  public static BusinessCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind checks the view against R.layout.business_comment_dialog
    // before the cast.
    return (BusinessCommentDialogBinding)bind(component, view, R.layout.business_comment_dialog);
  }
}
