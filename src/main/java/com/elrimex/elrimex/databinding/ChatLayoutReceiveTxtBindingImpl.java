/*
 * Binds a received text chat row: it maps the inflated views, holds a chat type and a ChatLog, and
 * on each binding pass loads the avatar and sender name from the ChatLog. The name is shown only
 * when the chat type is 1. Setters record what changed as bits in mDirtyFlags and request a
 * rebind: 0x1 is the tip item, 0x2 the chat type, 0x4 the entity and 0x8 a full refresh.
 * executeBindings takes and clears those bits under the object lock, updates only the views whose
 * inputs changed, then runs the included tip item binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ChatLayoutReceiveTxtBindingImpl extends ChatLayoutReceiveTxtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout in slot 0 includes chat_layout_tip_item, whose binding is stored in slot 3 of
        // the eight-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"chat_layout_tip_item"},
            new int[] {3},
            new int[] {com.elrimex.elrimex.R.layout.chat_layout_tip_item});
        // time, crown, content and txt_layout are found by resource id and go into slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.time, 4);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.crown, 5);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.content, 6);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.txt_layout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an eight-entry array. The private
        // constructor then casts each slot to its view type, so the slot order here and in the
        // super call must match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views frees them for other use.
        // Registering the included binding lets its changes reach onFieldChange.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.tipItem);
        setRootTag(root);
        // The first pass must refresh every view, so all inputs are marked dirty here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 replaces any earlier bits. 0x8 lies inside both masks 0xa and
                // 0xc, so the next pass refreshes every view. The tip item keeps its own flags, so
                // it is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        tipItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included tip item has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to chatType and id 19 to entity, the same ids the setters pass to
        // notifyPropertyChanged. An unknown id returns false and the value is ignored. A value of
        // the wrong type throws ClassCastException on the cast.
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
            // OR keeps the bits of other changes that are not yet bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it observes data on the same lifecycle.
        tipItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipItem((com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipItem(com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding TipItem, int fieldId) {
        // Only field id 0 of the tip item marks this binding dirty. Returning true lets the base
        // class schedule a rebind, and the nonzero bit keeps hasPendingBindings true until the
        // next pass clears it.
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer chatType = mChatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        int androidxDatabindingViewDataBindingSafeUnboxChatType = 0;
        java.lang.String avatarGetAvatar = null;
        java.lang.String entityChatName = null;
        int chatTypeEqual1ViewVISIBLEViewGONE = 0;

        // Mask 0xa means chat type changed or full refresh. safeUnbox turns a null chatType into
        // 0, so null or 2 gives GONE and only 1 gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatType)
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatType) == 1
                boolean androidxDatabindingViewDataBindingSafeUnboxChatTypeEqual1 = (androidxDatabindingViewDataBindingSafeUnboxChatType) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeEqual1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatType) == 1 ? View.VISIBLE : View.GONE
                chatTypeEqual1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeEqual1) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xc means entity changed or full refresh. With a null entity, avatar and name stay
        // null and are still passed to the helpers. For example, setEntity alone leaves the flags
        // at 0x4, which fails 0xa, so name visibility is left as it was while the avatar and name
        // text reload.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.getAvatar()
                    avatarGetAvatar = entity.getAvatar();
                    // read entity.getChatName()
                    entityChatName = entity.getChatName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, avatarGetAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(chatTypeEqual1ViewVISIBLEViewGONE);
        }
        // The tip item's pending bindings run after this row's own views are set.
        executeBindingsOn(tipItem);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
