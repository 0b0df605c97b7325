/*
 * Binds a received-share chat row and drives the nested share-item binding inside it. The static
 * block declares that slot 3 includes chat_layout_share_item, whose binding lands in slot 4, and
 * the constructor registers that binding as a child. The setters OR a bit into mDirtyFlags under
 * the object lock and request a rebind. executeBindings consumes those bits to set the name's
 * visibility from the chat type and the avatar and name from the entity, then always runs the
 * child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the
 * child.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutReceiveShareBindingImpl extends ChatLayoutReceiveShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total; the view in slot 3, the content ConstraintLayout,
        // includes chat_layout_share_item, and that layout's binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_share_item"},
            new int[] {4},
            new int[] {com.elrimex.elrimex.R.layout.chat_layout_share_item});
        // time and crown have ids but no expressions, so they take the fixed slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for shareItem; onFieldChange routes that field
        // to onChangeShareItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.databinding.ChatLayoutShareItemBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.avatar.setTag(null);
        // content carries a binding tag because it hosts the include, so its tag is cleared along
        // with the others.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // Marks shareItem as contained in this binding, so the child's rebind requests are passed
        // up to this one.
        setContainedBinding(this.shareItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks 0xa and 0xc, so a full refresh runs every block.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated with the parent, so a full refresh also redraws the share item.
        shareItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this row.
        if (shareItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 19 match the ids sent by notifyPropertyChanged in the setters; any other id
        // returns false.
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

    public void setChatType(@Nullable Integer ChatType) {
        this.mChatType = ChatType;
        synchronized(this) {
            // Bit 0x2 feeds the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setEntity(@Nullable ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 feeds the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that anything bound to LiveData inside the share item follows the same
        // owner as this row.
        shareItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareItem((ChatLayoutShareItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem(ChatLayoutShareItemBinding ShareItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports the change as relevant; any other id is
            // ignored and returns false.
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
            // Taking and zeroing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = mChatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        int chatTypeInt1NameViewGONENameViewVISIBLE = 0;
        java.lang.String entityAvatar = null;
        java.lang.String entityChatName = null;
        boolean chatTypeInt1 = false;

        // 0xa is the chat-type bit 0x2 plus the full-refresh bit 0x8; a null chatType unboxes to
        // 0, so the name is VISIBLE only for 1 and GONE otherwise.
        if ((dirtyFlags & 0xaL) != 0) {

                // read chatType == 1
                chatTypeInt1 = (ViewDataBinding.safeUnbox(chatType)) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(chatTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the name is only shown when chatType == 1
                chatTypeInt1NameViewGONENameViewVISIBLE = ((chatTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null entity leaves the avatar and name null, and they are still handed to the
                // helpers below.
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
        // Only a chat-type change or a full refresh reapplies visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(chatTypeInt1NameViewGONENameViewVISIBLE);
        }
        // Runs the child's pass on every call, after this row's own views and whatever flags were
        // set here.
        executeBindingsOn(shareItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: shareItem
        0x2L: chatType
        0x4L: entity
        0x8L: invalidate all
        0x10L: chatType != 1 (name GONE)
        0x20L: chatType == 1 (name VISIBLE)
    */
}
