/*
 * Holds typed references to the views of the activity_business_comment layout, plus a bindable
 * BusinessCommentActivity variable named modelView. Static inflate and bind factories create
 * instances: the overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads with this layout's resource id. The constructor only stores the
 * views a concrete subclass passes in. Storing modelView is left to the subclass through the
 * abstract setModelView, while getModelView reads the shared field directly.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessCommentActivity;
import com.elrimex.elrimex.view.NewRatingBarView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.edittext.AppEditText;

public abstract class ActivityBusinessCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTitle;

  @NonNull
  public final ConstraintLayout certificate;

  @NonNull
  public final RecyclerView certificateView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final EditText cost;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ConstraintLayout designer;

  @NonNull
  public final RecyclerView designerView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView more;

  @NonNull
  public final NewRatingBarView rating;

  @NonNull
  public final TextView shopName;

  /**
   * Typed as the app's AppEditText, unlike title and cost, which are plain EditText.
   */
  @NonNull
  public final AppEditText subject;

  @NonNull
  public final ScrollView svPostModelContent;

  @NonNull
  public final EditText title;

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

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @Bindable
  public BusinessCommentActivity mModelView;

  /**
   * Stores each view in its final field. Many parameters share the TextView, View,
   * ConstraintLayout or RecyclerView type, so a swapped argument compiles but binds a field to the
   * wrong view; callers must keep this declared order.
   */
  public ActivityBusinessCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addTitle, ConstraintLayout certificate,
      RecyclerView certificateView, TextView comment, EditText cost, ConstraintLayout costLayout,
      TextView describe, ConstraintLayout designer, RecyclerView designerView, ImageView img,
      View line1, View line2, View line3, View line4, RecyclerView mRecyclerView, TextView more,
      NewRatingBarView rating, TextView shopName, AppEditText subject, ScrollView svPostModelContent,
      EditText title, TitleBar titleBar, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tv8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTitle = addTitle;
    this.certificate = certificate;
    this.certificateView = certificateView;
    this.comment = comment;
    this.cost = cost;
    this.costLayout = costLayout;
    this.describe = describe;
    this.designer = designer;
    this.designerView = designerView;
    this.img = img;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.mRecyclerView = mRecyclerView;
    this.more = more;
    this.rating = rating;
    this.shopName = shopName;
    this.subject = subject;
    this.svPostModelContent = svPostModelContent;
    this.title = title;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  @NonNull
  public static ActivityBusinessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the caller must
    // add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityBusinessCommentBinding>inflateInternal(inflater, R.layout.activity_business_comment, null, false, component);
  }

  @NonNull
  public static ActivityBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityBusinessCommentBinding>inflateInternal(inflater, R.layout.activity_business_comment, root, attachToRoot, component);
  }

  public static ActivityBusinessCommentBinding bind(@NonNull View view) {
    // Binds an already inflated activity_business_comment tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityBusinessCommentBinding.
    return (ActivityBusinessCommentBinding)bind(component, view, R.layout.activity_business_comment);
  }

  /**
   * Only the concrete subclass decides how the activity is stored and whether a rebind follows.
   * This class declares the setter and reads mModelView in getModelView.
   */
  public abstract void setModelView(@Nullable BusinessCommentActivity modelView);

  @Nullable
  public BusinessCommentActivity getModelView() {
    // Returns the field as it stands, so the result is null until a subclass has stored a value.
    return mModelView;
  }
}
