/*
 * Binds one Circle search result to a row of views: the avatar image, the highlighted name, the
 * post and member counts, the subscribe button background and an authentication badge. setEntity
 * stores the Circle, observes it in slot 0 and sets dirty bit 0x1. invalidateAll sets bit 0x2, and
 * a whole-object change reported by the observed entity sets 0x1 again. executeBindings then reads
 * and clears these bits under the object lock and, if either bit is set, recomputes every view
 * value from the current entity. Higher bits, 0x10 to 0x200, are set only inside executeBindings
 * to record which branch each value took.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.api.response.Circle;

public class CircleSearchItemBindingImpl extends CircleSearchItemBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is the only view looked up by id, and it lands in slot 7; slot 0 is the
        // root, and slots 1 to 6 are the other views the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    /**
     * Root ConstraintLayout, kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven child views, indexed as in sViewsWithIds and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CircleSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setEntity fills with the
        // Circle at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view has its tag set to null once mapBindings has located it.
        this.adds.setTag(null);
        this.atten.setTag(null);
        this.authentication.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.posts.setTag(null);
        // Attaches this binding to the root view so later lookups on that view find it.
        setRootTag(root);
        // Schedules the first bind; until then, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.Circle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.Circle Entity) {
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.api.response.Circle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.api.response.Circle Entity, int fieldId) {
        // Only field id 0 marks the entity dirty; changes reported under any other property id
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String entityTotal_tid_num = null;
        boolean entitySubscribe = false;
        java.lang.String entitySubscribe_num = null;
        Drawable entitySubscribeDrawable = null;
        boolean authenticationVisible = true;
        int authenticationVisibility = View.VISIBLE;
        java.lang.String stringFormatSearchPostsNumComElrimexElrimexCommonCommonUtilGetMillonEntityTotal_tid_num = null;
        java.lang.String stringFormatSearchAddNumComElrimexElrimexCommonCommonUtilGetMillonEntitySubscribe_num = null;
        int entityBoard_type = 0;
        long entityBid = 0L;
        boolean entityBidIsZero = false;
        boolean entityBoard_typeIs8 = false;
        Drawable entityBidDrawable = null;
        java.lang.String entitySearch_name = null;
        java.lang.String entityCover = null;
        Circle entity;

        // Snapshot and clear under the lock, so a setEntity arriving mid-pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        entity = this.entity;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, the defaults stand: bid 0 gives the hot-board badge, which
                // stays visible, and subscribe false gives the home_join background; the null
                // counts go to CommonUtil.getMillon as they are.
                if (entity != null) {
                    entityTotal_tid_num = entity.getTotal_tid_num();
                    entitySubscribe = entity.getSubscribe();
                    entitySubscribe_num = entity.getSubscribe_num();
                    entityBid = entity.getBid();
                    entitySearch_name = entity.getSearch_name();
                    entityCover = entity.getCover();
                }

                // The post count goes through CommonUtil.getMillon and is then inserted into the
                // search_posts_num format string.
                stringFormatSearchPostsNumComElrimexElrimexCommonCommonUtilGetMillonEntityTotal_tid_num = String.format(posts.getResources().getString(R.string.search_posts_num), CommonUtil.getMillon(entityTotal_tid_num));

                if(entitySubscribe) {
                            // Of the branch bits set in this block, only 0x40 is tested later in
                            // this method.
                            dirtyFlags |= 0x20L;
                }
                else {
                            dirtyFlags |= 0x10L;
                }

                entityBidIsZero = entityBid == 0L;
                // 0x44 includes 0x40, so a nonzero bid enables the board-type read below; 0x88
                // leaves it off.
                dirtyFlags |= (entityBidIsZero ? 0x88L : 0x44L);

                entitySubscribeDrawable = AppCompatResources.getDrawable(this.atten.getContext(), entitySubscribe ? R.drawable.circle_bbs_joined : R.drawable.home_join);
                // A zero bid picks circle_hot_bbs; a nonzero bid picks merchant_authentication.
                entityBidDrawable = entityBidIsZero ? AppCompatResources.getDrawable(this.authentication.getContext(), R.drawable.circle_hot_bbs) : AppCompatResources.getDrawable(this.authentication.getContext(), R.drawable.merchant_authentication);
                stringFormatSearchAddNumComElrimexElrimexCommonCommonUtilGetMillonEntitySubscribe_num = String.format(adds.getResources().getString(R.string.search_add_num), CommonUtil.getMillon(entitySubscribe_num));
        }

        // the board type is only read when the entity has a bid
        if ((dirtyFlags & 0x40L) != 0) {
                if (entity != null) {
                    entityBoard_type = entity.getBoard_type();
                }
                entityBoard_typeIs8 = entityBoard_type == 8;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: bid 0 gives VISIBLE with the hot badge. Bid 5 with board type 8 gives
                // VISIBLE with the merchant badge. Bid 5 with board type 3 gives GONE.
                authenticationVisible = entityBidIsZero ? true : entityBoard_typeIs8;
                dirtyFlags |= (authenticationVisible ? 0x200L : 0x100L);
                authenticationVisibility = authenticationVisible ? View.VISIBLE : View.GONE;
        }

        // Writes all seven view properties together, using the values computed above for the same
        // dirty snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adds, stringFormatSearchAddNumComElrimexElrimexCommonCommonUtilGetMillonEntitySubscribe_num);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.atten, entitySubscribeDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.authentication, entityBidDrawable);
            this.authentication.setVisibility(authenticationVisibility);
            // The cover is loaded by NearByHelper.searchLoadImage, and the name is passed through
            // CommonUtil.setLight before it is set.
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.avatar, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, CommonUtil.setLight(entitySearch_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posts, stringFormatSearchPostsNumComElrimexElrimexCommonCommonUtilGetMillonEntityTotal_tid_num);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
