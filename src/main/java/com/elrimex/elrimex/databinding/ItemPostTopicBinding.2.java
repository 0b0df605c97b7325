package com.elrimex.elrimex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.model.ThreadTag;

/**
 * Base for the post-topic tag row. It holds the bound ThreadTag and the four views as final
 * fields.
 */
public abstract class ItemPostTopicBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ThreadTag entity;
    // views
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ConstraintLayout picLayout;
    @NonNull
    public final TextView tv;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ItemPostTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView delete
        , ImageView img
        , ConstraintLayout picLayout
        , TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.img = img;
        this.picLayout = picLayout;
        this.tv = tv;
    }

    /**
     * Replaces the bound tag and schedules a rebind. Null clears the row.
     */
    public abstract void setEntity(@Nullable ThreadTag Entity);


}
