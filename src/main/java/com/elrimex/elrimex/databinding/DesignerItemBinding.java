/*
 * Declares the views of the designer_item layout (a CardView cv, an ImageView img and a TextView
 * name) together with one bindable variable, entity, of type
 * GetBoardAdditionalResponseData.DesignersEntity. Static factories inflate or bind the layout.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * The setter for entity is abstract, so a concrete subclass decides how a new entity reaches the
 * views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public abstract class DesignerItemBinding extends ViewDataBinding {
    @Bindable
    public GetBoardAdditionalResponseData.DesignersEntity entity;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;

    /**
     * The three views are final and set once here from the subclass's bindings; the entity is not
     * set by this constructor.
     */
    public DesignerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cv, ImageView img, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.img = img;
        this.name = name;
    }

    /**
     * Concrete bindings implement this to store the entity and refresh the card, image and name
     * views from it.
     */
    public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.DesignersEntity entity);

    @Nullable
    public GetBoardAdditionalResponseData.DesignersEntity getEntity() {
        // Returns the value last stored by setEntity, or null if none has been set.
        return entity;
    }

    @NonNull
    public static DesignerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DesignerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DesignerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.designer_item; attachToRoot decides whether the root
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.designer_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DesignerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is returned detached, so the caller, such as a list adapter, must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.designer_item, null, false, component);
    }

    @Deprecated
    public static DesignerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view that was inflated from designer_item.
        return (DesignerItemBinding) bind(component, view, R.layout.designer_item);
    }
}
