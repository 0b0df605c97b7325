/*
 * Fills the auto-reply row from chatType and entity using bit flags that mark which inputs
 * changed, so each pass redraws only the views that depend on them. The setters and the change
 * callback of the nested item binding set bits under a lock and request a rebind, and
 * executeBindings later reads and clears those bits, then updates the avatar, the name and the
 * name's visibility. The included auto-reply item is a contained binding: invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to it, so it redraws in step with this
 * row.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutReceiveAutoReplyBindingImpl extends ChatLayoutReceiveAutoReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the include at slot 3 (content) places the item binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_auto_reply_item"},
            new int[] {4},
            new int[] {R.layout.chat_layout_auto_reply_item});
        // time and crown have no binding tag and are found by id into slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    /**
     * Root layout, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveAutoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the seven slots that the private constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveAutoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the nested item binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.autoReplyItem);
        // Clears the tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-inputs bit; every input mask below (0xa, 0xc) includes it, so one
                // full pass redraws everything.
                mDirtyFlags = 0x8L;
        }
        autoReplyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if only the nested item has work left.
        if (autoReplyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setChatType((Integer) variable);
        }
        else if (19 == variableId) {
            setEntity((ChatLog) variable);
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
            // 0x2 marks chatType; the pass tests it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
            // 0x4 marks entity; the pass tests it through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        autoReplyItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAutoReplyItem((com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoReplyItem(com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding AutoReplyItem, int fieldId) {
        // Only field 0 of the nested binding marks this row dirty; other fields are ignored.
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
        // Snapshot and clear under the lock, so a setter called during this pass sets bits for the
        // next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAvatar = null;
        java.lang.String entityChatName = null;
        int androidxDatabindingViewDataBindingSafeUnboxChatType = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        int chatTypeViewVISIBLEViewGONE = 0;
        java.lang.Integer chatType = this.chatType;

        // chatType or full refresh: null unboxes to 0, so the name is GONE; only 1 gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read ViewDataBinding.safeUnbox(chatType)
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);


                // read ViewDataBinding.safeUnbox(chatType) == 1
                boolean androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1 = (androidxDatabindingViewDataBindingSafeUnboxChatType) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(chatType) == 1 ? View.VISIBLE : View.GONE
                chatTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {



                // A null entity leaves avatar and chat name null, and both are still passed to the
                // helpers.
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
        // Runs after this row's own updates so the nested item binds in the same pass.
        executeBindingsOn(autoReplyItem);
    }
    /**
     * Starts with every bit set, so any pass before the constructor's invalidateAll still treats
     * all inputs as dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoReplyItem
        flag 1 (0x2L): chatType
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(chatType) == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(chatType) == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
