/*
 * Binds a received-picture chat row to its two inputs. The constructor maps the inflated tree into
 * a seven-slot array, passes the slots to the base class and calls invalidateAll. setChatType and
 * setEntity store a value, OR a bit into mDirtyFlags under the object lock, and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed: the chat type sets the name's visibility, and the entity feeds the avatar, name text
 * and picture helpers.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutReceivePicBindingImpl extends ChatLayoutReceivePicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take the fixed slots 4 to 6; slots 0 to 3
        // hold the root, avatar, name and picture, which carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.crown, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceivePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the highest slot index, 6, plus one; sIncludes is null because no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceivePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.pic.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies in both masks used by executeBindings
                // (0x5 and 0x6) and so already forces every block to run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 19 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller can tell that the variable does not belong to this layout.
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
            // Bit 0x1 marks the chat type for the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setEntity(@Nullable ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 marks the entity for the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = mChatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        int chatTypeInt1NameViewGONENameViewVISIBLE = 0;
        java.lang.String entityAvatar = null;
        java.lang.Object entityPic = null;
        java.lang.String entityChatName = null;
        boolean chatTypeInt1 = false;

        // 0x5 is the chat-type bit 0x1 plus the full-refresh bit 0x4. safeUnbox turns a null
        // chatType into 0, so null, 0 or 2 give GONE, and only 1 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read chatType == 1
                chatTypeInt1 = (ViewDataBinding.safeUnbox(chatType)) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(chatTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the name is only shown when chatType == 1
                chatTypeInt1NameViewGONENameViewVISIBLE = ((chatTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the entity bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity the three values stay null and are still passed to the
                // helpers below.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.pic
                    entityPic = entity.getPic();
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
            com.elrimex.elrimex.common.NearByHelper.loadChatPic(this.pic, entityPic);
        }
        // Visibility is reapplied only when the chat type changed or a full refresh was requested,
        // so an entity change alone leaves it as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.name.setVisibility(chatTypeInt1NameViewGONENameViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: chatType
        0x2L: entity
        0x4L: invalidate all
        0x8L: chatType != 1 (name GONE)
        0x10L: chatType == 1 (name VISIBLE)
    */
}
