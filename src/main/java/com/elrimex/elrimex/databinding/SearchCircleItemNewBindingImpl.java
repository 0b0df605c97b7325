/*
 * Binds one circle row in the search results to a CircleBBsItemResponseData entity, filling the
 * avatar, name, post count, subscriber count and the atten text view. setEntity records bit 0x1 in
 * mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x8. executeBindings later takes
 * and clears the flags under the object lock. When either bit is set, it reads the entity once,
 * derives every display value and writes them all to the views. The model view and activity
 * variables are stored but never read while binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class SearchCircleItemNewBindingImpl extends SearchCircleItemNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id and placed in fixed
        // slots: authentication goes to slot 6 and divider to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.authentication, 6);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchCircleItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root ConstraintLayout, slots 1 to 5 are
        // the views that carry expressions, and slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchCircleItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed to the base fields in declaration order: adds 4, atten 5,
        // authentication 6, avatar 1, divider 7, name 2, posts 3. A local field count of 0 means
        // no observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.adds.setTag(null);
        this.atten.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.posts.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled only after the views and root tag are in place, so
        // executeBindings never sees unset fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any pending entity bit is replaced by 0x8.
                // That is harmless because the 0x9 mask treats both bits the same way.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 maps to entity, 50 to modelView and 2 to activity. Any other id, or a
        // cast that does not match, is not stored; unknown ids make the method return false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.CircleBBsItemResponseData) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchCircleAdapter) variable);
        }
        else if (2 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.CircleBBsItemResponseData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The bit is set inside the lock because executeBindings reads and clears mDirtyFlags
            // under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchCircleAdapter ModelView) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this value.
        this.mModelView = ModelView;
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset atomically. A setEntity that arrives during binding
            // sets 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCover = null;
        java.lang.String totalTidNumInt = null;
        int entityTotal_tid_num = 0;
        android.graphics.drawable.Drawable atenIsSubscribeViewAtenBcAtenReactAtenBcAtenReactSearchViewAtenBcAtenReactAtenBcAtenReactSearch = null;
        java.lang.String AtenIsSubscribeStringSearchIsnotaddStringSearchIsadd = null;
        java.lang.String adds2 = null;
        int atenIsSubscribeViewAtenColorAtenIsattenViewAtenColorColorWhite = 0;
        int entitySubscribe_num = 0;
        com.elrimex.elrimex.communication.data.CircleBBsItemResponseData entity = mEntity;
        boolean atenIsSubscribeBoolean = false;
        java.lang.String entitySearch_name = null;
        android.text.SpannableString nameEntitySearch_nameSpannable = null;
        java.lang.String postsString = null;
        java.lang.String addsInt = null;

        // 0x9 covers entity (0x1) and invalidateAll (0x8). For example, after the constructor
        // mDirtyFlags is 0x8, and 0x8 & 0x9 is nonzero, so every view is filled.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null entity the defaults stay in place: both counts are 0, isSubscribe is
            // false, and cover and name are null. These values still flow through getMillon,
            // setLight and the format strings below.
            if (entity != null) {
                // read entity.total_tid_num
                entityTotal_tid_num = entity.getTotal_tid_num();
                // read entity.isSubscribe()
                atenIsSubscribeBoolean = entity.isSubscribe();
                // read entity.subscribe_num
                entitySubscribe_num = entity.getSubscribe_num();
                // read entity.cover
                entityCover = entity.getCover();
                // read entity.search_name
                entitySearch_name = entity.getSearch_name();
            }


            // read CommonUtil.getMillon(entity.total_tid_num)
            totalTidNumInt = CommonUtil.getMillon(entityTotal_tid_num);
            if((dirtyFlags & 0x9L) != 0) {
                if(atenIsSubscribeBoolean) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }
            // read CommonUtil.getMillon(entity.subscribe_num)
            addsInt = CommonUtil.getMillon(entitySubscribe_num);

            // read entity.isSubscribe() ? @color/search_isatten : @color/color_white
            atenIsSubscribeViewAtenColorAtenIsattenViewAtenColorColorWhite = getColorFromResource(atten, atenIsSubscribeBoolean ? R.color.search_isatten : R.color.color_white);
            // read CommonUtil.setLight(entity.search_name)
            nameEntitySearch_nameSpannable = com.elrimex.elrimex.common.CommonUtil.setLight(entitySearch_name);

                // read entity.isSubscribe() ? @drawable/bc_atten_react_search : @drawable/bc_atten_react
                atenIsSubscribeViewAtenBcAtenReactAtenBcAtenReactSearchViewAtenBcAtenReactAtenBcAtenReactSearch = AppCompatResources.getDrawable(atten.getContext(), atenIsSubscribeBoolean ? R.drawable.bc_atten_react_search : R.drawable.bc_atten_react);

            // read entity.isSubscribe() ? @string/search_isadd : @string/search_isnotadd
            AtenIsSubscribeStringSearchIsnotaddStringSearchIsadd = atten.getResources().getString(atenIsSubscribeBoolean ? R.string.search_isadd : R.string.search_isnotadd);
            // read @string/search_posts_num + CommonUtil.getMillon(entity.total_tid_num)
            postsString = String.format(posts.getResources().getString(R.string.search_posts_num), totalTidNumInt);
            // read CommonUtil.getMillon(entity.subscribe_num) + @string/search_add_num
            adds2 = String.format(adds.getResources().getString(R.string.search_add_num), addsInt);
        }
        // The same mask guards the writes, so views are touched only on passes that computed fresh
        // values. Otherwise the null and zero defaults would overwrite them.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adds, adds2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.atten, atenIsSubscribeViewAtenBcAtenReactAtenBcAtenReactSearchViewAtenBcAtenReactAtenBcAtenReactSearch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atten, AtenIsSubscribeStringSearchIsnotaddStringSearchIsadd);
            this.atten.setTextColor(atenIsSubscribeViewAtenColorAtenIsattenViewAtenColorColorWhite);
            // The cover string, which may be null, is passed straight to
            // NearByHelper.searchLoadImage for the avatar.
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.avatar, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameEntitySearch_nameSpannable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posts, postsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
