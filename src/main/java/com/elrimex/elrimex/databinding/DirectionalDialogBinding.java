/*
 * Holds typed references to the three views of the directional_dialog resource, a card and two
 * image views, plus the static ways to get a binding for it. The inflate and bind overloads
 * without a component pass the default component from DataBindingUtil to their deprecated
 * variants. Those variants give the layout id to the base class and cast the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class DirectionalDialogBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView img;

    /**
     * The subclass passes the views in this order, card, close, img, which differs from their slot
     * numbers.
     */
    public DirectionalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, ImageView close, ImageView img) {
      super(_bindingComponent, _root, _localFieldCount);
      this.card = card;
      this.close = close;
      this.img = img;
    }

    /**
     * Attaches to an existing view inflated from directional_dialog.
     */
    public static DirectionalDialogBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DirectionalDialogBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id identifies the expected layout, and the cast narrows the base bind's return
      // type.
      return (DirectionalDialogBinding)bind(component, view, R.layout.directional_dialog);
    }

    @NonNull
    public static DirectionalDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is involved, so attachToRoot is false on the path to inflateInternal.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DirectionalDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DirectionalDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Passing a parent with attachToRoot false applies its layout parameters without adding the
      // view.
      return (DirectionalDialogBinding)inflateInternal(inflater, R.layout.directional_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DirectionalDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null root leaves the inflated root without parent-derived layout parameters.
      return (DirectionalDialogBinding)inflateInternal(inflater, R.layout.directional_dialog, null, false, component);
    }
  }
