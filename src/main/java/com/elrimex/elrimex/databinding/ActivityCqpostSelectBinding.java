/*
 * Exposes typed references to the views of activity_cqpost_select plus one bindable variable,
 * mModeView, which holds a CQPostViewModel. The static inflate and bind overloads without a
 * component obtain DataBindingUtil's default component. They forward to overloads that pass the
 * layout id to ViewDataBinding and cast the result. Callers set the model through the abstract
 * setModeView. In the Impl shown, that stores the model, marks the binding dirty and requests a
 * rebind, after which the send button's background and text color follow the model's canPost flag.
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
import com.elrimex.elrimex.kotlin.viewModel.CQPostViewModel;

public abstract class ActivityCqpostSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTag;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView gather;

  @NonNull
  public final ConstraintLayout gatherLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvT;

  @NonNull
  public final TextView secret;

  @NonNull
  public final ConstraintLayout secretLayout;

  @NonNull
  public final ConstraintLayout selectCircleLayout;

  /**
   * The only view whose appearance this binding changes: its background and text color track
   * mModeView's canPost value.
   */
  @NonNull
  public final TextView send;

  @NonNull
  public final View topBg;

  @NonNull
  public final ConstraintLayout topicLayout;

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

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView videoTag;

  @NonNull
  public final ImageView videoTagArrow;

  @NonNull
  public final ConstraintLayout videoTagLayout;

  /**
   * Null until setModeView runs; with null, a bind pass styles send as if canPost were false.
   */
  @Bindable
  public CQPostViewModel mModeView;

  /**
   * _localFieldCount is how many observable fields the subclass may watch; the Impl passes 1, used
   * for modeView.canPost.
   */
  public ActivityCqpostSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTag, ImageView back, TextView circle, TextView gather,
      ConstraintLayout gatherLayout, View line, View line1, View line2, View line3, View line4,
      View line5, View line6, RecyclerView rv, RecyclerView rvT, TextView secret,
      ConstraintLayout secretLayout, ConstraintLayout selectCircleLayout, TextView send,
      View topBg, ConstraintLayout topicLayout, TextView tv, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView videoTag,
      ImageView videoTagArrow, ConstraintLayout videoTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTag = addTag;
    this.back = back;
    this.circle = circle;
    this.gather = gather;
    this.gatherLayout = gatherLayout;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.rv = rv;
    this.rvT = rvT;
    this.secret = secret;
    this.secretLayout = secretLayout;
    this.selectCircleLayout = selectCircleLayout;
    this.send = send;
    this.topBg = topBg;
    this.topicLayout = topicLayout;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.videoTag = videoTag;
    this.videoTagArrow = videoTagArrow;
    this.videoTagLayout = videoTagLayout;
  }

  public static ActivityCqpostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCqpostSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_cqpost_select.
    return (ActivityCqpostSelectBinding)bind(component, view, R.layout.activity_cqpost_select);
  }

  @NonNull
  public static ActivityCqpostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCqpostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCqpostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added under root; otherwise root only supplies layout
    // parameters.
    return (ActivityCqpostSelectBinding)inflateInternal(inflater, R.layout.activity_cqpost_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCqpostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attachToRoot false.
    return (ActivityCqpostSelectBinding)inflateInternal(inflater, R.layout.activity_cqpost_select, null, false, component);
  }

  @Nullable
  public CQPostViewModel getModeView() {
    return mModeView;
  }

  /**
   * Implementations store the model and trigger a rebind; assigning mModeView directly sets no
   * dirty bit, so send's styling would not update.
   */
  public abstract void setModeView(@Nullable CQPostViewModel modeView);
}
