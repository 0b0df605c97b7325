/*
 * Binds a LoveUserEntity and a pay-user flag to a recommended-user list item. Each setter stores
 * its value, sets a dirty bit and requests a rebind; later, executeBindings reads the bits and
 * updates only the views those bits affect. Bit 0x1 marks the entity, 0x2 the pay flag and 0x4 a
 * full refresh. The entity drives the name and the age/height text, while the flag drives two
 * views' visibility and the background drawable. mDirtyFlags is read and written only under the
 * object's lock.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elrimex.elrimex.R;

public class ItemLoveRecommendUserBindingImpl extends ItemLoveRecommendUserBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is located by id, into slot 6 of the seven-slot array; mapBindings fills
        // the other slots from the layout, and the constructor below passes them on.
        sViewsWithIds.put(R.id.avatar, 6);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public ItemLoveRecommendUserBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLoveRecommendUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the bound views taken from the array; the avatar, found by id, is not
        // among them.
        this.avatarBg2.setTag(null);
        this.bg.setTag(null);
        this.des.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the variables' initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because both masks in executeBindings
                // include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the one setEntity reports and 32 the one setIsPayUser reports. The pay value is
        // cast to Boolean and unboxed, so a null value throws NullPointerException. Unknown ids
        // return false and change nothing.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.LoveUserEntity) variable);
        }
        else if (32 == variableId) {
            setIsPayUser((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@androidx.annotation.Nullable com.elrimex.elrimex.communication.data.LoveUserEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps bits that are already pending, so setting the entity and the flag before
            // one pass leaves 0x3, and both groups update in a single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsPayUser(boolean IsPayUser) {
        this.mIsPayUser = IsPayUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter called while the views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityHeight = 0;
        com.elrimex.elrimex.communication.data.LoveUserEntity entity = mEntity;
        int entityAge = 0;
        boolean isPayUser = mIsPayUser;
        int isPayUserVisibility = 0;
        int isPayUserBackgroundRes = 0;
        java.lang.String entityDotusername = null;
        Drawable bgDrawable = null;
        java.lang.String entityAgeHeightString = null;

        // 0x5 matches an entity change (0x1) or a full refresh (0x4). For example, age 25 and
        // height 170 give 25, the separator, 170, then cm. With a null entity, age and height stay
        // 0 and the name stays null, so the text is built from two zeros.
        if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    // read entity.height
                    entityHeight = entity.getHeight();
                    // read entity.age
                    entityAge = entity.getAge();
                    // read entity.username
                    entityDotusername = entity.getUsername();
                }

                // "<age>岁·<height>cm"
                entityAgeHeightString = entityAge + "\u5c81\u00b7" + entityHeight + "cm";
        }
        // 0x6 matches a flag change (0x2) or a full refresh (0x4). True shows avatarBg2 and the
        // slot-3 image and picks icon_love_recommend_user_bg; false makes them INVISIBLE, so they
        // keep their space, and picks the _w_ drawable.
        if ((dirtyFlags & 0x6L) != 0) {

                if(isPayUser) {
                    isPayUserVisibility = android.view.View.VISIBLE;
                } else {
                    isPayUserVisibility = android.view.View.INVISIBLE;
                }

                if(isPayUser) {
                    isPayUserBackgroundRes = R.drawable.icon_love_recommend_user_bg;
                } else {
                    isPayUserBackgroundRes = R.drawable.icon_love_recommend_user_w_bg;
                }
                // The drawable is resolved through AppCompatResources with the bg view's own
                // context.
                bgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bg.getContext(), isPayUserBackgroundRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarBg2.setVisibility(isPayUserVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, bgDrawable);
            this.mboundView3.setVisibility(isPayUserVisibility);
        }
        // Name and description are set together, so any entity change rewrites both even if only
        // one value differs.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.des, entityAgeHeightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityDotusername);
        }
    }
}
