/*
 * Holds typed references to the views of the diamond_thread_item resource and supplies the static
 * factory and attach methods for it. Its sixteen view fields cover a card with an image, several
 * text views, a SpannableTextView for the subject and a plain View stored as playBtn. Every
 * inflate or bind overload that lacks a component reaches a deprecated variant that passes the
 * default component from DataBindingUtil. That variant hands the layout id to the base class and
 * casts the returned binding to this type. The constructor stores each view it receives in a final
 * field, so the references never change after construction.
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

public abstract class DiamondThreadItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardImg;

    @NonNull
    public final TextView createdTime;

    @NonNull
    public final TextView diaNum;

    @NonNull
    public final TextView diaView;

    @NonNull
    public final ConstraintLayout infoImgLayout;

    @NonNull
    public final ConstraintLayout infoTxt;

    @NonNull
    public final TextView picNum;

    @NonNull
    public final View playBtn;

    @NonNull
    public final SpannableTextView threadSubject;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final TextView txtNum;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtView;

    @NonNull
    public final ConstraintLayout view;

    @NonNull
    public final ImageView yekaImage;

    @NonNull
    public final ConstraintLayout yekaImageLayout;

    /**
     * Parameters come in alphabetical field order; the subclass must pass views in exactly this
     * order, or a view ends up in the wrong field or fails its cast.
     */
    public DiamondThreadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardImg, TextView createdTime, TextView diaNum, TextView diaView,
        ConstraintLayout infoImgLayout, ConstraintLayout infoTxt, TextView picNum, View playBtn,
        SpannableTextView threadSubject, ConstraintLayout topView, TextView txtNum, TextView txtTime,
        TextView txtView, ConstraintLayout view, ImageView yekaImage,
        ConstraintLayout yekaImageLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardImg = cardImg;
      this.createdTime = createdTime;
      this.diaNum = diaNum;
      this.diaView = diaView;
      this.infoImgLayout = infoImgLayout;
      this.infoTxt = infoTxt;
      this.picNum = picNum;
      this.playBtn = playBtn;
      this.threadSubject = threadSubject;
      this.topView = topView;
      this.txtNum = txtNum;
      this.txtTime = txtTime;
      this.txtView = txtView;
      this.view = view;
      this.yekaImage = yekaImage;
      this.yekaImageLayout = yekaImageLayout;
    }

    /**
     * Wraps a view that already came from diamond_thread_item, for example a list row inflated
     * elsewhere.
     */
    public static DiamondThreadItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiamondThreadItemBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id lets the base class confirm which layout it is binding, and the cast narrows
      // its ViewDataBinding result.
      return (DiamondThreadItemBinding)bind(component, view, R.layout.diamond_thread_item);
    }

    @NonNull
    public static DiamondThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent: the chain ends in inflateInternal with a null root and
      // attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiamondThreadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // For list rows a parent is usually passed with attachToRoot false, so its layout parameters
      // apply while the container adds the view itself.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiamondThreadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is true the inflated view is added to root at once.
      return (DiamondThreadItemBinding)inflateInternal(inflater, R.layout.diamond_thread_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DiamondThreadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With a null root, any layout parameters that a parent would supply are not applied to the
      // inflated root.
      return (DiamondThreadItemBinding)inflateInternal(inflater, R.layout.diamond_thread_item, null, false, component);
    }
  }
