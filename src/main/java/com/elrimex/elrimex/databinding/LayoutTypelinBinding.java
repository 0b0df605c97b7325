/*
 * Holds the arrow, divider, required marker, content and title views of layout_typelin, together
 * with two bindable variables: a FieldMappingsEntity and a TYPLINPostModelView. The setters are
 * abstract, so the implementing subclass decides how each value is stored and rebound. The getters
 * simply return the stored fields. Static inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() when no component is given and tie the binding to
 * layout_typelin.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodelview.TYPLINPostModelView;

public abstract class LayoutTypelinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView required;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtTitle;
    /**
     * The subclass's setEntity writes this field, and getEntity returns it as is, which may be
     * null.
     */
    @Bindable
    public FieldMappingsEntity mEntity;

    /**
     * Works the same way as mEntity, through setModelView and getModelView.
     */
    @Bindable
    public TYPLINPostModelView mModelView;

    public LayoutTypelinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, View divider, TextView required, TextView txtContent, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.divider = divider;
        this.required = required;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }
    /**
     * Implemented by the subclass; the annotation allows a null model.
     */
    public abstract void setModelView(@Nullable TYPLINPostModelView modelView);
    @Nullable
    public TYPLINPostModelView getModelView() {
        return mModelView;
    }

    @NonNull
    public static LayoutTypelinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is unattached and has no parent, so the XML layout params on the root are not
        // applied.
        return ViewDataBinding.<LayoutTypelinBinding>inflateInternal(inflater, R.layout.layout_typelin, null, false, component);
    }

    @NonNull
    public static LayoutTypelinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTypelinBinding>inflateInternal(inflater, R.layout.layout_typelin, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypelinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypelinBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a layout_typelin inflation; the returned binding's views all come
        // from that tree.
        return (LayoutTypelinBinding)bind(component, view, R.layout.layout_typelin);
    }
    public abstract void setEntity(@Nullable FieldMappingsEntity entity);
    @Nullable
    public FieldMappingsEntity getEntity() {
        return mEntity;
    }
}
