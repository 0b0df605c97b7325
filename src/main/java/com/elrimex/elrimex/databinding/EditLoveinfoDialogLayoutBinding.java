/*
 * Holds typed references to the views of the edit_loveinfo_dialog_layout resource: four text views
 * and a plain View stored as line. It also supplies the static bind and inflate entry points. Each
 * overload without a component reaches a deprecated variant with the default component from
 * DataBindingUtil. That variant passes the layout id to the base class and casts the result to
 * this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EditLoveinfoDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final View line;

    @NonNull
    public final TextView markName;

    @NonNull
    public final TextView markText;

    @NonNull
    public final TextView sure;

    /**
     * Parameter order is alphabetical by field; the subclass must keep this order when it passes
     * views from its array.
     */
    public EditLoveinfoDialogLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cancel, View line, TextView markName, TextView markText,
        TextView sure) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cancel = cancel;
      this.line = line;
      this.markName = markName;
      this.markText = markText;
      this.sure = sure;
    }

    /**
     * Binds a view that was already inflated from edit_loveinfo_dialog_layout.
     */
    public static EditLoveinfoDialogLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditLoveinfoDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
      // The layout id tells the base class which layout to expect, and the cast narrows its
      // result.
      return (EditLoveinfoDialogLayoutBinding)bind(component, view, R.layout.edit_loveinfo_dialog_layout);
    }

    @NonNull
    public static EditLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the chain reaches inflateInternal with a null root and
      // attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // A parent given here with attachToRoot false supplies layout parameters only.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the new view is added to root immediately.
      return (EditLoveinfoDialogLayoutBinding)inflateInternal(inflater, R.layout.edit_loveinfo_dialog_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EditLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent, layout parameters from a parent are not applied to the inflated root.
      return (EditLoveinfoDialogLayoutBinding)inflateInternal(inflater, R.layout.edit_loveinfo_dialog_layout, null, false, component);
    }
  }
