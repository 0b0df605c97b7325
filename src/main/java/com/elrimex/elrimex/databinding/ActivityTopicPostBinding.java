/*
 * Declares typed handles for the views of the topic-post layout and one nullable TopicPostActivity
 * variable, plus static factories that inflate activity_topic_post or bind an existing view tree
 * to it. ActivityTopicPostBindingImpl, below, implements setModelView. It reads the activity's
 * secret flag to pick the icon of the secret image view. Every other view field is a plain
 * reference that the binding never updates.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TopicPostActivity;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.ShadowLayout;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.edittext.AppEditText;

public abstract class ActivityTopicPostBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor. The implementing class fills them
   * from its bindings array in parameter order.
   */
  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final ConstraintLayout at;

  @NonNull
  public final LinearLayout bottomAll;

  @NonNull
  public final LinearLayout bottomRelativeLayout;

  @NonNull
  public final EmojiInputView facePage;

  @NonNull
  public final ConstraintLayout gatherGuide;

  @NonNull
  public final TextView gatherGuideClose;

  @NonNull
  public final ShadowLayout gatherLayout;

  @NonNull
  public final ImageView gatherLogo;

  @NonNull
  public final TextView gatherTv;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ConstraintLayout link;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShadowLayout positionLyt;

  @NonNull
  public final ConstraintLayout postFace;

  /**
   * The only view the implementing class changes: it receives the secret_on or secret_off
   * drawable.
   */
  @NonNull
  public final ImageView secret;

  @NonNull
  public final Space space;

  @NonNull
  public final AppEditText subject;

  @NonNull
  public final ScrollView svPostModelContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds the activity passed to setModelView. While it is null, the implementing class treats the
   * secret flag as false.
   */
  @Bindable
  public TopicPostActivity mModelView;

  /**
   * Stores the references in parameter order. The implementing class passes 1 as _localFieldCount
   * for the one observable it watches, the activity's secret field.
   */
  public ActivityTopicPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allLayout, ConstraintLayout at, LinearLayout bottomAll, LinearLayout bottomRelativeLayout,
      EmojiInputView facePage, ConstraintLayout gatherGuide, TextView gatherGuideClose,
      ShadowLayout gatherLayout, ImageView gatherLogo, TextView gatherTv, TextView guide,
      ImageView img1, ImageView img2, ImageView img3, ConstraintLayout link,
      RecyclerView mRecyclerView, ShadowLayout positionLyt, ConstraintLayout postFace,
      ImageView secret, Space space, AppEditText subject, ScrollView svPostModelContent,
      TitleBar titleBar, ConstraintLayout topView, TextView tv, TextView tv1, TextView tv2,
      TextView tv3, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.at = at;
    this.bottomAll = bottomAll;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.facePage = facePage;
    this.gatherGuide = gatherGuide;
    this.gatherGuideClose = gatherGuideClose;
    this.gatherLayout = gatherLayout;
    this.gatherLogo = gatherLogo;
    this.gatherTv = gatherTv;
    this.guide = guide;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.link = link;
    this.mRecyclerView = mRecyclerView;
    this.positionLyt = positionLyt;
    this.postFace = postFace;
    this.secret = secret;
    this.space = space;
    this.subject = subject;
    this.svPostModelContent = svPostModelContent;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvNum = tvNum;
  }

  /**
   * The implementation stores the activity, marks it dirty and requests a rebind, so the secret
   * icon follows the new activity.
   */
  public abstract void setModelView(@Nullable TopicPostActivity modelView);

  @Nullable
  public TopicPostActivity getModelView() {
    return mModelView;
  }

  @NonNull
  public static ActivityTopicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_topic_post, optionally under root. attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.<ActivityTopicPostBinding>inflateInternal(inflater, R.layout.activity_topic_post, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityTopicPostBinding>inflateInternal(inflater, R.layout.activity_topic_post, null, false, component);
  }

  public static ActivityTopicPostBinding bind(@NonNull View view) {
    // Uses the default binding component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for the layout id, and the cast narrows it to
    // this layout's type.
    return (ActivityTopicPostBinding)bind(component, view, R.layout.activity_topic_post);
  }
}
