/*
 * Holds references to the twenty-two views of the my_list_item layout so callers can reach each
 * view of a list row directly. No bindable variables are declared, so the class only stores views
 * and provides the bind and inflate factories that resolve to R.layout.my_list_item.
 * MyListItemBindingImpl locates each view in the inflated tree and hands them to the constructor
 * in its parameter order.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.SpannableTextView;

public abstract class MyListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final RelativeLayout llNormal;

  @NonNull
  public final TextView picNum;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View playBtn;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView threadScore;

  /**
   * Declared as the app's SpannableTextView, so that class's own methods can be called without a
   * cast.
   */
  @NonNull
  public final SpannableTextView threadSubject;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Holds the layout root: the subclass passes slot 0, the view mapBindings fills without an id
   * entry, to this parameter.
   */
  @NonNull
  public final RelativeLayout view;

  @NonNull
  public final LinearLayout yekaCommentLayout;

  @NonNull
  public final ImageView yekaImage;

  @NonNull
  public final RelativeLayout yekaImageLayout;

  @NonNull
  public final ImageView yekaMoreImg;

  @NonNull
  public final LinearLayout yekaMoreLayout;

  @NonNull
  public final LinearLayout yekaShareLayout;

  @NonNull
  public final TextView yekaShareNum;

  @NonNull
  public final ImageView yekaZan;

  @NonNull
  public final LinearLayout yekaZanLayout;

  @NonNull
  public final TextView yekaZanText;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass casts each slot to the type at the matching position, so reordering a parameter here
   * means changing the slot list there as well.
   */
  public MyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardImg, TextView createdTime, RelativeLayout llNormal, TextView picNum, View playBtn,
      RelativeLayout rlComment, TextView threadScore, SpannableTextView threadSubject,
      FrameLayout videoContainer, ImageView videoImg, LinearLayout videoLayout,
      RelativeLayout view, LinearLayout yekaCommentLayout, ImageView yekaImage,
      RelativeLayout yekaImageLayout, ImageView yekaMoreImg, LinearLayout yekaMoreLayout,
      LinearLayout yekaShareLayout, TextView yekaShareNum, ImageView yekaZan,
      LinearLayout yekaZanLayout, TextView yekaZanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.createdTime = createdTime;
    this.llNormal = llNormal;
    this.picNum = picNum;
    this.playBtn = playBtn;
    this.rlComment = rlComment;
    this.threadScore = threadScore;
    this.threadSubject = threadSubject;
    this.videoContainer = videoContainer;
    this.videoImg = videoImg;
    this.videoLayout = videoLayout;
    this.view = view;
    this.yekaCommentLayout = yekaCommentLayout;
    this.yekaImage = yekaImage;
    this.yekaImageLayout = yekaImageLayout;
    this.yekaMoreImg = yekaMoreImg;
    this.yekaMoreLayout = yekaMoreLayout;
    this.yekaShareLayout = yekaShareLayout;
    this.yekaShareNum = yekaShareNum;
    this.yekaZan = yekaZan;
    this.yekaZanLayout = yekaZanLayout;
    this.yekaZanText = yekaZanText;
  }

  public static MyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view checks it against the my_list_item layout id, and the cast assumes
    // the library returns the binding registered for that id.
    return (MyListItemBinding)bind(component, view, R.layout.my_list_item);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout parameters from the parent but is
    // not added to it; the caller or a RecyclerView does that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until it is added
    // somewhere.
    return (MyListItemBinding)ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyListItemBinding)ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, root, attachToRoot, component);
  }
}
