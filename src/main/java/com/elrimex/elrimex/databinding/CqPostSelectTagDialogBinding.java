/*
 * Gives typed access to the six views of the cq_post_select_tag_dialog layout, among them a search
 * field, a clear icon, a cancel label and a recycler list; it has no bound variables. Static
 * inflate and bind methods create the binding. The short overloads supply DataBindingUtil's
 * default component before calling the ViewDataBinding helpers with the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class CqPostSelectTagDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.ImageView clear;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.AutoCompleteTextView searchText;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.view.View v;

    /**
     * Each argument is stored in the field of the same position. A swapped pair of same-typed
     * views, such as cancel and tv1, would still compile but point the fields at the wrong views.
     */
    public CqPostSelectTagDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancel
        , android.widget.ImageView clear
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.AutoCompleteTextView searchText
        , android.widget.TextView tv1
        , android.view.View v
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.clear = clear;
        this.rv = rv;
        this.searchText = searchText;
        this.tv1 = tv1;
        this.v = v;
    }

    @NonNull
    public static CqPostSelectTagDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CqPostSelectTagDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the two-argument form, which inflates with no parent and does not attach the
        // result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CqPostSelectTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CqPostSelectTagDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cq_post_select_tag_dialog, null, false, component);
    }


    @Deprecated
    @NonNull
    public static CqPostSelectTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CqPostSelectTagDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cq_post_select_tag_dialog, root, attachToRoot, component);
    }

    public static CqPostSelectTagDialogBinding bind(@NonNull View view) {
        // Binds an existing view using the default component; the cast holds only if the view was
        // inflated from cq_post_select_tag_dialog.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CqPostSelectTagDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CqPostSelectTagDialogBinding) ViewDataBinding.bind(component, view, R.layout.cq_post_select_tag_dialog);
    }

}
