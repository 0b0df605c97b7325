/*
 * Abstract binding for the diary style-selection item. It exposes the flow layout of choices, the
 * tip text view and one bindable ItemStyle variable, whose setter a subclass implements. The
 * inflate overloads build R.layout.item_diary_select_style and the bind overloads wrap a view that
 * is already inflated. Those without a component argument pass DataBindingUtil's default
 * component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ItemStyle;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class ItemDiarySelectStyleBinding extends ViewDataBinding {
    @NonNull
    public final TagFlowLayout tflSelectContent;

    @NonNull
    public final TextView tvTip;

    /**
     * Returned by getEntity; the setter is abstract, so the subclass decides what assigning it
     * triggers.
     */
    @Bindable
    public ItemStyle mEntity;

    /**
     * Stores the two views located by the subclass; _localFieldCount is passed through to the base
     * class for observable-field tracking.
     */
    public ItemDiarySelectStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TagFlowLayout tflSelectContent, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tflSelectContent = tflSelectContent;
        this.tvTip = tvTip;
    }

    public abstract void setEntity(@Nullable ItemStyle entity);

    @Nullable
    public ItemStyle getEntity() {
        return mEntity;
    }

    /**
     * With attachToRoot true the inflated tree joins root; with false root only supplies layout
     * params.
     */
    @NonNull
    public static ItemDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDiarySelectStyleBinding>inflateInternal(inflater, R.layout.item_diary_select_style, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDiarySelectStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemDiarySelectStyleBinding>inflateInternal(inflater, R.layout.item_diary_select_style, null, false, component);
    }
    /**
     * Wraps an existing view that was inflated from this layout.
     */
    public static ItemDiarySelectStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDiarySelectStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the registry builds before the cast.
        return (ItemDiarySelectStyleBinding)bind(component, view, R.layout.item_diary_select_style);
    }
}
