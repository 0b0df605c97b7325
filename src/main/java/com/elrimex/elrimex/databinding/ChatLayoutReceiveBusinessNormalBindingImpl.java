/*
 * Binds a received chat row whose content area embeds a business-normal card. It copies the sender
 * avatar and name from a ChatLog and shows the name only when chatType is 1. Setters record which
 * input changed as a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock, rewrites only the views tied to the set bits, then runs
 * the embedded card's own binding. Changes reported by the embedded binding arrive through
 * onFieldChange and set a bit of their own, so hasPendingBindings stays true until a pass has run.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ChatLayoutReceiveBusinessNormalBindingImpl extends ChatLayoutReceiveBusinessNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total; the layout included into slot 3, the content container, is
        // inflated as its own binding and stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_business_normal"},
            new int[] {4},
            new int[] {R.layout.chat_layout_business_normal});
        // time and crown are located by view id and placed in slots 5 and 6, which the constructor
        // casts back by those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveBusinessNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven-entry array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveBusinessNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the embedded normalItem, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The bound views' tags are reset to null once mapBindings has read them. Registering
        // normalItem as a contained binding is what routes its changes into onFieldChange.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.normalItem);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass runs both the chatType
        // and the entity branch even if no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x8 lies in both masks 0xa and 0xc, so one pass recomputes
        // everything. The embedded binding is invalidated separately because these bits do not
        // cover its views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        normalItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (normalItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 9 and 19 route to setChatType and setEntity. Any other id returns false and changes
        // nothing. A value of the wrong type makes the cast throw ClassCastException.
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
        // The bit is set under the same lock that executeBindings uses to swap the flags out, so a
        // change made during a pass is kept for the next one rather than lost.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        normalItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the embedded normalItem, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeNormalItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNormalItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding NormalItem, int fieldId) {
        // fieldId 0 sets bit 0x1. That bit is in neither 0xa nor 0xc, so the pass it triggers
        // leaves avatar and name alone and only re-runs the embedded binding.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed atomically, and the variables are read once, so the
            // rest of the pass works on a consistent snapshot.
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

        // 0xa is chatType (0x2) or invalidate-all (0x8). safeUnbox turns a null chatType into 0:
        // chatType 1 gives VISIBLE, while 2 or null gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);
                androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1 = androidxDatabindingViewDataBindingSafeUnboxChatType == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            chatTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is entity (0x4) or invalidate-all (0x8). With a null entity, both strings stay null
        // and are still handed to the helpers below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(chatTypeViewVISIBLEViewGONE);
        }
        // Runs on every pass, after this row's own views, whichever bits were set.
        executeBindingsOn(normalItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): normalItem
        flag 1 (0x2L): chatType
        flag 2 (0x4L): entity
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): chatType != 1
        flag 5 (0x20L): chatType == 1
    flag mapping end*/
}
