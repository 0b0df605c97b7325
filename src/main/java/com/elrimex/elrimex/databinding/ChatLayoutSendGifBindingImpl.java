/*
 * Fills the sent-GIF chat row from a ChatLog entity. setEntity records a dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the object lock, derives
 * visibilities, and then writes avatar, shield text and status. There are no included layouts and
 * no observed fields, so the entity bit and the full-rebind bit are the only triggers; the content
 * and gif views are only located by id and receive no values here.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ChatLayoutSendGifBindingImpl extends ChatLayoutSendGifBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The row has no included layouts.
        sIncludes = null;
        // Id-only views take slots 4 to 7, after root 0, avatar 1, status 2 and shield text 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.crown, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.gif, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7 from the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and replaces any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; there is no nested binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell the variable is not used by this layout.
        if (9 == variableId) {
            setChatType((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatType(@Nullable Integer ChatType) {
        // Stored without a dirty bit, so a new chat type alone does not redraw the row.
        this.mChatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x2 marks the entity; combined with the full-rebind bit 0x4 it forms the 0x6 mask
            // tested in executeBindings.
            mDirtyFlags |= 0x2L;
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
        boolean entityShowBar = false;
        boolean entityShowFail = false;
        java.lang.CharSequence entityShieldText = null;
        int entityShieldTextVisibility = 0;
        int statusVisibility = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;

        // Example: after only setEntity the snapshot is 0x2, and 0x2 & 0x6 = 2, so the entity is
        // read and every bound view is written.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null entity all four reads keep their defaults, so shield text and status
                // are hidden and loadAvatar receives null.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.showBar
                    entityShowBar = entity.isShowBar();
                    // read entity.shieldText
                    entityShieldText = entity.getShieldText();
                    // read entity.showFail
                    entityShowFail = entity.isShowFail();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(entityShowBar) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read TextUtils.isEmpty(entity.shieldText)
                boolean entityShieldTextEmpty = android.text.TextUtils.isEmpty(entityShieldText);
        // isEmpty treats both null and zero-length text as empty, and either case hides the shield
        // text.
        if((dirtyFlags & 0x6L) != 0) {
            if(!entityShieldTextEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

                // read TextUtils.isEmpty(entity.shieldText) ? View.GONE : View.VISIBLE
                entityShieldTextVisibility = entityShieldTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read (entity.showBar || entity.showFail)
                boolean showStatus = entityShowBar || entityShowFail;

            if((dirtyFlags & 0x6L) != 0) {
                if(showStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (entity.showBar || entity.showFail) ? View.VISIBLE : View.GONE
                statusVisibility = showStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A single mask test guards all writes, so any entity change rewrites every bound view.
        if ((dirtyFlags & 0x6L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
            this.shieldText.setVisibility(entityShieldTextVisibility);
            // chatStatus receives only showFail, while the visibility set next also depends on
            // showBar.
            com.elrimex.elrimex.common.NearByHelper.chatStatus(this.status, entityShowFail);
            this.status.setVisibility(statusVisibility);
        }
    }
    // dirty flags: 0x2 entity, 0x4 full rebind; higher bits record evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
