/*
 * Holds the views and bindable variables of the tag_item_layout card and creates instances of it.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.tag_item_layout. Subclasses implement the abstract setters, and the getters return
 * whatever was last stored in the public m-prefixed fields.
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
import com.elrimex.elrimex.adapter.StaggeredAdapter;
import com.elrimex.elrimex.model.ThreadNormalData;

public abstract class TagItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView zanIcon;

    @NonNull
    public final TextView zanNum;

    /**
     * The bindable variables are public and mutable. Writing them directly bypasses any dirty
     * marking a subclass setter performs, so the views are not refreshed by such a write.
     */
    @Bindable
    public int mPosition;

    @Bindable
    public ThreadNormalData mEntity;

    @Bindable
    public StaggeredAdapter mModeView;

    /**
     * Receives the views already located by the subclass and keeps them in final fields for the
     * life of the binding. _localFieldCount is the number of observable slots the base class
     * tracks for this binding.
     */
    public TagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ImageView img, TextView name, TextView title, ImageView zanIcon,
        TextView zanNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.img = img;
        this.name = name;
        this.title = title;
        this.zanIcon = zanIcon;
        this.zanNum = zanNum;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setEntity(@Nullable ThreadNormalData entity);

    @Nullable
    public ThreadNormalData getEntity() {
        return mEntity;
    }

    public abstract void setModeView(@Nullable StaggeredAdapter modeView);

    @Nullable
    public StaggeredAdapter getModeView() {
        return mModeView;
    }

    /**
     * With attachToRoot false the inflated card is returned unattached, which is the usual form
     * for list items.
     */
    @NonNull
    public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from tag_item_layout instead of inflating a new one.
     */
    public static TagItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TagItemLayoutBinding>inflateInternal(inflater, R.layout.tag_item_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TagItemLayoutBinding>inflateInternal(inflater, R.layout.tag_item_layout, null, false, component);
    }

    @Deprecated
    public static TagItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TagItemLayoutBinding)bind(component, view, R.layout.tag_item_layout);
    }
}
