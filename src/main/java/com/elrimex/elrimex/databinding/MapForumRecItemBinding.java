/*
 * Holds the views of a list item, two TextViews and an ImageView, together with a bindable
 * CircleBBsItemResponseData entity that supplies their content. A subclass must implement
 * setEntity so that storing an entity also schedules a view refresh. getEntity simply returns the
 * stored value. The static inflate and bind overloads all use this item's layout id and fall back
 * to DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public abstract class MapForumRecItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView atten;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    /**
     * Set this through setEntity so the change is flagged. Assigning the public field directly
     * marks nothing dirty and changes no view. Null is allowed.
     */
    @Bindable
    public CircleBBsItemResponseData entity;

    public MapForumRecItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView atten, ImageView img, TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atten = atten;
        this.img = img;
        this.name = name;
    }
    /**
     * The implementation stores the entity, sets a dirty bit and requests a rebind. The views
     * change on the later binding pass, not during this call.
     */
    public abstract void setEntity(@Nullable CircleBBsItemResponseData Entity);

    @Nullable
    public CircleBBsItemResponseData getEntity() {
        return entity;
    }
    // Inflate item View
    @NonNull
    public static MapForumRecItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent, so the item is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapForumRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MapForumRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false keep the inflated item unattached.
        return ViewDataBinding.<MapForumRecItemBinding>inflateInternal(inflater, R.layout.map_forum_rec_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static MapForumRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the only overload that forwards a caller's parent and attach choice to
        // inflateInternal.
        return ViewDataBinding.<MapForumRecItemBinding>inflateInternal(inflater, R.layout.map_forum_rec_item, root, attachToRoot, component);
    }
    public static MapForumRecItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapForumRecItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this item's layout, or the cast on the result can fail.
        return (MapForumRecItemBinding)bind(component, view, R.layout.map_forum_rec_item);
    }
}
