/*
 * Binds a ChatLog entry to a sent-text chat row by copying the entry's avatar, shield text and
 * status flags into the row's views. setEntity and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears that mask under the object's lock. If
 * bit 0x2 or 0x4 was set, it reads the entry once and updates the avatar, shield text and status
 * views together. setChatType only stores its value, and no binding reads it.
 */
package com.elrimex.elrimex.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutSendTxtBindingImpl extends ChatLayoutSendTxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression writes to slots 4 through 7 of the bindings array.
     * Slot 0 is the root, and slots 1 to 3 are the views the bindings update.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.crown, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.txt_layout, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChatLayoutSendTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 8 slots. The private constructor
        // then casts each slot by index into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatLayoutSendTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order; for example, slot 6, the content layout, is
        // passed second. Changing the layout means updating the slot table and this list together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties the root
        // view to this binding.
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings fills the views even before any
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. The 0x6 test in executeBindings
                // accepts this full-refresh bit 0x4 just like the entity bit 0x2.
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
        // Id 9 routes to setChatType and id 19 to setEntity. Each cast throws ClassCastException
        // for a value of the wrong type. Any other id changes nothing and returns false.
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
        // Stores the value without setting a dirty bit or requesting a rebind, so on its own it
        // causes no view update.
        this.mChatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 marks the entity as changed. notifyPropertyChanged(19) informs listeners,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (the local field count passed to
        // super is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setEntity that arrives mid-bind
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityAvatar = null;
        SpannableString entityShieldText = null;
        boolean entityIsShowBar = false;
        int entityShieldTextEmptyViewGONEViewVISIBLE = 0;
        boolean entityIsShowFail = false;
        int entityIsShowFailOrEntityIsShowBarViewVISIBLEViewGONE = 0;
        boolean entityShieldTextEmpty = false;
        boolean entityIsShowFailOrEntityIsShowBar = false;
        // Reads mEntity once, so every value below comes from the same object.
        ChatLog entity = mEntity;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity every value keeps its default, which resets the row: no
                // avatar, no shield text and therefore a hidden shield view, and a hidden status
                // with fail false.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.isShowBar()
                    entityIsShowBar = entity.isShowBar();
                    // read entity.shieldText
                    entityShieldText = entity.getShieldText();
                    // read entity.isShowFail()
                    entityIsShowFail = entity.isShowFail();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsShowBar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(entity.shieldText)
                entityShieldTextEmpty = TextUtils.isEmpty(entityShieldText);
            if((dirtyFlags & 0x6L) != 0) {
                if(entityShieldTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(entity.shieldText) ? View.GONE : View.VISIBLE
                entityShieldTextEmptyViewGONEViewVISIBLE = entityShieldTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read (entity.isShowFail() || entity.isShowBar()) ? View.VISIBLE : View.GONE
            entityIsShowFailOrEntityIsShowBar = entityIsShowFail ? true : entityIsShowBar;
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsShowFailOrEntityIsShowBar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            entityIsShowFailOrEntityIsShowBarViewVISIBLEViewGONE = entityIsShowFailOrEntityIsShowBar ? View.VISIBLE : View.GONE;
        }

        // All five view updates run together whenever either bit was set. A pass with neither bit
        // set touches no view.
        if ((dirtyFlags & 0x6L) != 0) {
                NearByHelper.loadAvatar(this.avatar, entityAvatar);
                TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
                this.shieldText.setVisibility(entityShieldTextEmptyViewGONEViewVISIBLE);
                NearByHelper.chatStatus(this.status, entityIsShowFail);
                this.status.setVisibility(entityIsShowFailOrEntityIsShowBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
