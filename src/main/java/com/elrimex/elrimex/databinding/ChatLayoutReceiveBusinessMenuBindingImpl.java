/*
 * Binds a ChatLog entity and a chatType value onto a received menu-message row. The constructor
 * slots each mapped view by index, and each setter records its value, raises a dirty bit and
 * requests a rebind. executeBindings takes and clears that mask under the lock and sets the avatar
 * image and the name text from the entity. It hides the name unless chatType is 1, then runs the
 * contained menu-item binding. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to that contained binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ChatLayoutReceiveBusinessMenuBindingImpl extends ChatLayoutReceiveBusinessMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 avatar, 2 name, 3 content, 4 the menu item included inside slot
        // 3, 5 time and 6 crown. The casts in the constructor rely on these positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_business_menu"},
            new int[] {4},
            new int[] {R.layout.chat_layout_business_menu});
        // time and crown are found by resource id and placed in slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveBusinessMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveBusinessMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the menu item, observed as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.menuItem);
        this.name.setTag(null);
        setRootTag(root);
        // Forces a full refresh so that the first bind pass populates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8 alone. Because 0x8 is in both 0xa and 0xc, the next
                // pass runs every view branch.
                mDirtyFlags = 0x8L;
        }
        menuItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The contained menu item counts as well, so its pending work alone makes this return
        // true.
        if (menuItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 9 and 19 are those announced by the setters' notifyPropertyChanged calls.
        // Unknown ids return false, and a wrongly typed value throws ClassCastException at the
        // cast.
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
        this.mChatType = ChatType;
        synchronized(this) {
            // Bit 0x2 marks chatType. The lock orders this OR against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 marks entity for the avatar and name-text branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding MenuItem, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside 0xa and 0xc, so the pass it triggers
        // refreshes just the menu item.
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
        synchronized(this) {
            // Reading and zeroing together under the lock means a setter that runs mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = mChatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        java.lang.String entityChatName = null;
        java.lang.String entityAvatar = null;
        int chatTypeNameGone = 0;
        boolean chatTypeOneJavaLangBooleanFalse = false;

        // Worked case: a null chatType unboxes to 0, which leaves the name GONE, while 1 makes it
        // VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read chatType == 1
                    chatTypeOneJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(chatType) == 1;
                if((dirtyFlags & 0xaL) != 0) {
                    if(chatTypeOneJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read chatType == 1 ? View.VISIBLE : View.GONE
                    chatTypeNameGone = ((chatTypeOneJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null entity leaves both strings null, and these are still passed to the
                // helpers.
                if (entity != null) {
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                }
        }
        // Taken when entity changed or on a full refresh, with 0x4 or 0x8 set.
        if ((dirtyFlags & 0xcL) != 0) {

            // read NearByHelper.loadAvatar(avatar, entity.avatar)
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(chatTypeNameGone);
        }
        // Executes the menu item's pending bindings inside this same pass.
        executeBindingsOn(menuItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): chatType
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
        flag 4 (0x10L): chatType == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): chatType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
