/*
 * Fills the sent-picture chat row from a ChatLog entity. setEntity records a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the object lock, reads
 * avatar, picture, progress, shield text and flags, turns the flags into visibilities and writes
 * everything in one block. Nothing is observed or included, so only the entity bit and the
 * full-rebind bit start work. Unlike the GIF row, the status view here only changes visibility,
 * and only from showFail.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ChatLayoutSendPicBindingImpl extends ChatLayoutSendPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The row has no included layouts.
        sIncludes = null;
        // Id-only views take slots 6 to 9, after root 0, avatar 1, pic 2, picBar 3, status 4 and
        // shield text 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.pic_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9 from the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange reports no change for any input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic.setTag(null);
        this.picBar.setTag(null);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces any pending bits.
                mDirtyFlags = 0x4L;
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
        // Entity id 19 is tested before chat type id 9; any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
        }
        else if (9 == variableId) {
            setChatType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatType(@Nullable Integer ChatType) {
        // Stored without a dirty bit, so this value alone does not cause a redraw.
        this.mChatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 marks the entity; combined with 0x4 it gives the 0x5 mask used in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAvatar = null;
        java.lang.Object entityPic = null;
        boolean entityShowProgressBar = false;
        int entityProgress = 0;
        boolean entityShowFail = false;
        java.lang.CharSequence entityShieldText = null;
        int entityShowProgressBarVisibility = 0;
        int entityShowFailVisibility = 0;
        int entityShieldTextVisibility = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;

        // Example: after only setEntity the snapshot is 0x1, and 0x1 & 0x5 = 1, so all entity
        // values are read and written.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null entity keeps the defaults: null picture and avatar, progress 0 and both
                // flags false, so the bar, shield text and status are hidden.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.pic
                    entityPic = entity.getPic();
                    // read entity.progress
                    entityProgress = entity.getProgress();
                    // read entity.showProgressBar
                    entityShowProgressBar = entity.isShowProgressBar();
                    // read entity.shieldText
                    entityShieldText = entity.getShieldText();
                    // read entity.showFail
                    entityShowFail = entity.isShowFail();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityShowProgressBar) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityShowFail) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read entity.showProgressBar ? View.VISIBLE : View.GONE
                entityShowProgressBarVisibility = entityShowProgressBar ? android.view.View.VISIBLE : android.view.View.GONE;

                // read TextUtils.isEmpty(entity.shieldText)
                boolean entityShieldTextEmpty = android.text.TextUtils.isEmpty(entityShieldText);

                // read entity.showFail ? View.VISIBLE : View.GONE
                entityShowFailVisibility = entityShowFail ? android.view.View.VISIBLE : android.view.View.GONE;
        // TextUtils.isEmpty treats null and zero-length shield text alike, and either case makes
        // the shield text GONE.
        if((dirtyFlags & 0x5L) != 0) {
            if(!entityShieldTextEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

                // read TextUtils.isEmpty(entity.shieldText) ? View.GONE : View.VISIBLE
                entityShieldTextVisibility = entityShieldTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: showProgressBar true, progress 40, showFail false and empty shield text give a
        // visible bar at 40, with shield text and status hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.NearByHelper.loadChatPic(this.pic, entityPic);
            // Progress is written whether or not the bar is visible.
            this.picBar.setProgress(entityProgress);
            this.picBar.setVisibility(entityShowProgressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
            this.shieldText.setVisibility(entityShieldTextVisibility);
            // Status visibility follows showFail alone; there is no showBar term as in the GIF
            // row.
            this.status.setVisibility(entityShowFailVisibility);
        }
    }
    // dirty flags: 0x1 entity, 0x4 full rebind; higher bits record evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
