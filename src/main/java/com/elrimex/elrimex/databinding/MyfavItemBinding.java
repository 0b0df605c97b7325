/*
 * Abstract binding for the myfav_item layout. It keeps final references to the row's text views,
 * its two image views and four ConstraintLayout containers, one of them the root passed in as
 * view, plus a bindable MyFavoriteResponseData. The subclass supplies setEntity; getEntity simply
 * returns the stored field. Instances come from the static factories. The inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * component-taking versions give R.layout.myfav_item to ViewDataBinding, which builds the matching
 * concrete binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;

public abstract class MyfavItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView boardName;
    @NonNull
    public final TextView favdel;
    @NonNull
    public final TextView line;
    @NonNull
    public final ConstraintLayout llFavdel;
    @NonNull
    public final TextView myfavTitle;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final TextView replyNum;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout view;
    @NonNull
    public final ConstraintLayout yekaPinglun;
    @NonNull
    public final ConstraintLayout yekaSharelayout;
    /**
     * Set only through the subclass's setEntity; null until then.
     */
    @Bindable
    public MyFavoriteResponseData mEntity;

    /**
     * The subclass passes the views in exactly this parameter order after casting its mapped
     * array, so reordering parameters here means changing those casts too; for example view
     * receives slot 0, the root.
     */
    public MyfavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView boardName, TextView favdel, TextView line, ConstraintLayout llFavdel,
        TextView myfavTitle, ImageView replyIcon, TextView replyNum, ImageView shareIcon,
        ConstraintLayout view, ConstraintLayout yekaPinglun, ConstraintLayout yekaSharelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardName = boardName;
        this.favdel = favdel;
        this.line = line;
        this.llFavdel = llFavdel;
        this.myfavTitle = myfavTitle;
        this.replyIcon = replyIcon;
        this.replyNum = replyNum;
        this.shareIcon = shareIcon;
        this.view = view;
        this.yekaPinglun = yekaPinglun;
        this.yekaSharelayout = yekaSharelayout;
    }

    public abstract void setEntity(@Nullable MyFavoriteResponseData Entity);

    @Nullable
    public MyFavoriteResponseData getEntity() {
        return mEntity;
    }

    @NonNull
    public static MyfavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyfavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static MyfavItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding class is created, so this works only for myfav_item.
        return ViewDataBinding.<MyfavItemBinding>inflateInternal(inflater, R.layout.myfav_item, root, attachToRoot, component);
    }

    @NonNull

    @Deprecated
    public static MyfavItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MyfavItemBinding>inflateInternal(inflater, R.layout.myfav_item, null, false, component);
    }

    public static MyfavItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyfavItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view is the root of an inflated myfav_item layout.
        return (MyfavItemBinding)bind(component, view, R.layout.myfav_item);
    }
}
