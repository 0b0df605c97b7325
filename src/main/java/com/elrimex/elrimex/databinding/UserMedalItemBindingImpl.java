/*
 * Keeps the user_medal_item views in step with the bound Medal and the selection flag. setEntity
 * and setIsSelect store their value, OR a bit into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * whose inputs changed. Bit 0x2 marks the entity, 0x4 the selection and 0x8 a full refresh from
 * invalidateAll. Bits 0x10 and 0x20 are set during a pass to pick which icon URL to read.
 * setVariable routes integer variable ids to the typed setters.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class UserMedalItemBindingImpl extends UserMedalItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only madel_tag is found by id, at slot 4; slots 0 to 3 have no entry here and match the
        // other casts in the private constructor.
        sViewsWithIds.put(R.id.madel_tag, 4);
    }

    public UserMedalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserMedalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags of the four views filled without an id entry; madelTag, found by id,
        // keeps its tag.
        this.cl.setTag(null);
        this.madelIcon.setTag(null);
        this.madelName.setTag(null);
        this.madelSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x8 bit overlaps both masks, 0xa and 0xc, used in executeBindings, so
                // the first pass refreshes the icon, the name and the selection mark together.
                mDirtyFlags = 0x8L;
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
        // Returns true only for the three recognised ids and false for any other, leaving the
        // binding unchanged. For example, id 19 with a Medal calls setEntity. Passing null for id
        // 36 or 33 throws NullPointerException when the value is unboxed.
        if (36 == variableId) {
            setIsShowTag((boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.Medal) variable);
        }
        else if (33 == variableId) {
            setIsSelect((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.Medal Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property id 19 are told first; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIsShowTag(boolean IsShowTag) {
        this.mIsShowTag = IsShowTag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setter that runs during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.Medal entity = mEntity;
        boolean isSelect = mIsSelect;
        java.lang.String entityName = null;
        boolean entityAwarded = false;
        int isSelectVisibility = 0;
        java.lang.String entityColorIconUrl = null;
        java.lang.String entityIconUrl = null;

        // 0xa is 0x2 or 0x8: the entity changed, or a full refresh is due. A null entity leaves
        // the name null and awarded false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.isAwarded()
                    entityAwarded = entity.isAwarded();
                }
            // Example: an awarded medal sets 0x20, so only getColor_icon_url is read below. An
            // unawarded or null medal sets 0x10 and reads getIcon_url.
            if((dirtyFlags & 0xaL) != 0) {
                if(entityAwarded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc is 0x4 or 0x8. A selected item shows madelSelect as VISIBLE; otherwise it is
        // INVISIBLE, which still keeps its layout space.
        if ((dirtyFlags & 0xcL) != 0) {

                if(isSelect == true) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // read isSelect ? View.VISIBLE : View.INVISIBLE
                isSelectVisibility = ((isSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if (((dirtyFlags & 0x20L) != 0)) {

                if (entity != null) {
                    // read entity.color_icon_url
                    entityColorIconUrl = entity.getColor_icon_url();
                }
        }
        if (((dirtyFlags & 0x10L) != 0)) {

                if (entity != null) {
                    // read entity.icon_url
                    entityIconUrl = entity.getIcon_url();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the chosen URL to NearByHelper.loadImage. For a null entity the URL is null,
            // since neither getter was called.
            com.elrimex.elrimex.common.NearByHelper.loadImage(this.madelIcon, entityAwarded ? entityColorIconUrl : entityIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.madelName, entityName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.madelSelect.setVisibility(isSelectVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
