/*
 * Concrete binding for the business thread item that sets the visibility of three image views from
 * the imgShowType variable. Setters store a variable and set bits in mDirtyFlags under the
 * instance lock, then request a rebind. Later, executeBindings snapshots and clears the flags and
 * writes views only when an input they depend on changed. Bit 0x8 means everything is invalid, 0x4
 * marks imgShowType and 0x1 marks a field change inside the observed album info; views are written
 * only when 0x4 or 0x8 is set.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BusinessGTLItem;

public class ItemBusinessGtlThreadBindingImpl extends ItemBusinessGtlThreadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 4 to 11; slots 0 to 3 are filled from views carrying
     * binding tags, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_crown, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.medal, 7);
        sViewsWithIds.put(R.id.created_time, 8);
        sViewsWithIds.put(R.id.subject, 9);
        sViewsWithIds.put(R.id.img_num, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to the
     * full-invalid bit.
     */
    private long mDirtyFlags = -1L;
    public ItemBusinessGtlThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 12-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that onFieldChange handles as
        // album info.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these four views.
        this.playBtn.setTag(null);
        this.rl.setTag(null);
        this.rvImg.setTag(null);
        this.singleImg.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, since 0x8 already stands
                // for all of them.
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
        // Routes by variable id; an id not handled here returns false, telling the caller this
        // layout has no such variable.
        if (19 == variableId) {
            setEntity((BusinessGTLItem) variable);
        }
        else if (26 == variableId) {
            setImgShowType((Integer) variable);
        }
        else if (3 == variableId) {
            setAlbumInfoEntity((AlbumInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbumInfoEntity(@Nullable AlbumInfo albumInfoEntity) {
        // Stores the value without setting a dirty bit or requesting a rebind, so no view changes
        // as a direct result.
        this.mAlbumInfoEntity = albumInfoEntity;
    }
    @Override
    public void setEntity(@Nullable BusinessGTLItem entity) {
        this.mEntity = entity;
    }
    @Override
    public void setImgShowType(@Nullable Integer imgShowType) {
        // The field is stored before the bit is set, so the scheduled executeBindings reads the
        // new value.
        this.mImgShowType = imgShowType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the album info; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumInfoEntity((AlbumInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumInfoEntity(AlbumInfo AlbumInfoEntity, int fieldId) {
        // Only fieldId 0 sets bit 0x1; because executeBindings acts on mask 0xc, this bit alone
        // updates no view.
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
        // Snapshot and clear under the lock, so setter calls arriving during the pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean imgShowTypeIs3 = false;
        java.lang.Integer imgShowType = mImgShowType;
        boolean imgShowTypeIs2 = false;
        boolean imgShowTypeIs0 = false;
        boolean singleImgHidden = false;
        int playBtnVisibility = 0;
        int rvImgVisibility = 0;
        int singleImgVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {
                    // safeUnbox turns a null imgShowType into 0, so null behaves exactly like show
                    // type 0.
                    imgShowTypeIs3 = ViewDataBinding.safeUnbox(imgShowType) == 3;
                    imgShowTypeIs2 = ViewDataBinding.safeUnbox(imgShowType) == 2;
                    imgShowTypeIs0 = ViewDataBinding.safeUnbox(imgShowType) == 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(imgShowTypeIs3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(imgShowTypeIs2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(imgShowTypeIs0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Example: for type 3 the play button and single image show and the recycler
                    // is gone; for 2 only the recycler shows; for 0 or null all three are gone;
                    // for 1 only the single image shows.
                    playBtnVisibility = ((imgShowTypeIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    rvImgVisibility = ((imgShowTypeIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the single image is hidden for show types 0 and 2
                singleImgHidden = imgShowTypeIs0 || imgShowTypeIs2;
            if((dirtyFlags & 0xcL) != 0) {
                if(singleImgHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                singleImgVisibility = ((singleImgHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes views only on a pass flagged by 0x4 or 0x8, so a pass flagged only by 0x1 leaves
        // them untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.playBtn.setVisibility(playBtnVisibility);
            this.rvImg.setVisibility(rvImgVisibility);
            this.singleImg.setVisibility(singleImgVisibility);
        }
    }
}
