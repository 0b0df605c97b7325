/*
 * Binds a received GIF chat row: it loads the avatar and sets the name from a ChatLog, and shows
 * the name only for chatType 1. Setters mark a dirty bit and request a rebind. executeBindings
 * snapshots and clears those bits, then updates only the views tied to them. With no included
 * layout and no observed fields, all pending work lives in mDirtyFlags alone.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ChatLayoutReceiveGifBindingImpl extends ChatLayoutReceiveGifBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. time, crown, content and gif are located by id into slots 3 to 6,
        // while the root, avatar and name fill slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.crown, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.gif, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root, avatar and name have their tags reset; the id-located views are left as
        // they are.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x5 and 0x6, so the next pass rewrites name
                // visibility, avatar and name text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child binding to consult, so the local bits alone decide.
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
        if (9 == variableId) {
            setChatType((Integer) variable);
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
        this.chatType = ChatType;
        synchronized(this) {
                // Bit numbering differs from the business rows: chatType is 0x1 and entity 0x2,
                // which makes the masks 0x5 and 0x6 instead of 0xa and 0xc.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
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
            // Swap under the lock so a setter called mid-pass marks the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = this.chatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        java.lang.String entityAvatar = null;
        int chatTypeViewVISIBLEViewGONE = 0;
        java.lang.String entityChatName = null;
        int androidxDatabindingViewDataBindingSafeUnboxChatType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1 = false;

        // Mask 0x5 is chatType or invalidate-all. A null chatType unboxes to 0: chatType 1 gives
        // VISIBLE, and 0, 2 or null gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);
                androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1 = androidxDatabindingViewDataBindingSafeUnboxChatType == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            chatTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is entity or invalidate-all. A null entity sends null avatar and name to the
        // helpers.
        if ((dirtyFlags & 0x6L) != 0) {



                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        // Applied only when chatType or invalidate-all was marked; an entity change alone keeps
        // the current visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            this.name.setVisibility(chatTypeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatType
        flag 1 (0x2L): entity
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): chatType != 1
        flag 4 (0x10L): chatType == 1
    flag mapping end*/
}
