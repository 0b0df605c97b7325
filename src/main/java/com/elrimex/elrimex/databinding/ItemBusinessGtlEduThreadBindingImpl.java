/*
 * Implements the thread item binding: the constructor maps the layout's twelve binding slots to
 * views, then marks everything dirty so the first executeBindings pass runs. Of the three
 * variables only the image show type drives the UI; its setter sets dirty bit 0x4 and requests a
 * rebind, and executeBindings turns the value into visibility for the play button, image list and
 * single image. After construction mDirtyFlags changes only inside synchronized(this).
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.view.MedalListItemView;

public class ItemBusinessGtlEduThreadBindingImpl extends ItemBusinessGtlEduThreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 4 to 11 are looked up by resource id; slots 0 to 3 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_crown, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.medal, 7);
        sViewsWithIds.put(R.id.created_time, 8);
        sViewsWithIds.put(R.id.subject, 9);
        sViewsWithIds.put(R.id.img_num, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public ItemBusinessGtlEduThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one past the highest index 11 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlEduThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index fixes each view's role: slot 0 is the root ConstraintLayout, 1 to 3 are
        // the single image, play button and image list, and the rest follow sViewsWithIds. The 1
        // is the observable field count; local field 0 is the album info entity in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (MedalListItemView) bindings[7]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags of the four views that have no id entry, once they have been mapped.
        this.playBtn.setTag(null);
        this.rl.setTag(null);
        this.rvImg.setTag(null);
        this.singleImg.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; executeBindings tests it together with 0x4 through
                // mask 0xc.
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
        // An unknown id returns false and changes no field, so the caller can tell the variable is
        // not part of this layout.
        boolean variableSet = true;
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

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setEntity(@Nullable BusinessGTLItem Entity) {
        this.mEntity = Entity;
    }
    @Override
    public void setImgShowType(@Nullable Integer ImgShowType) {
        this.mImgShowType = ImgShowType;
        // The bit is set before requestRebind so the scheduled pass sees the change; 0x4 lies
        // inside mask 0xc.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAlbumInfoEntity(@Nullable AlbumInfo AlbumInfoEntity) {
        this.mAlbumInfoEntity = AlbumInfoEntity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumInfoEntity((AlbumInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumInfoEntity(AlbumInfo AlbumInfoEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside mask 0xc, so executeBindings updates no view for it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs after this sets a fresh bit and
        // gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer imgShowType = mImgShowType;
        boolean isTypeThree = false;
        boolean isTypeTwo = false;
        boolean isTypeZero = false;
        boolean hideSingleImg = false;
        int playBtnVisibility = 0;
        int rvImgVisibility = 0;
        int singleImgVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null show type into 0, so null behaves exactly like type 0.
                int imgShowTypeValue = ViewDataBinding.safeUnbox(imgShowType);
                isTypeThree = imgShowTypeValue == 3;
                isTypeTwo = imgShowTypeValue == 2;
                isTypeZero = imgShowTypeValue == 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(isTypeThree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isTypeTwo) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isTypeZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: type 3 shows the play button and the single image, type 2 only the
                // image list, type 1 or any other value only the single image, and 0 or null hides
                // all three.
                playBtnVisibility = isTypeThree ? View.VISIBLE : View.GONE;
                rvImgVisibility = isTypeTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // the single image is hidden for types 0 and 2
                hideSingleImg = isTypeZero ? true : isTypeTwo;
                if((dirtyFlags & 0xcL) != 0) {
                    if(hideSingleImg) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                singleImgVisibility = hideSingleImg ? View.GONE : View.VISIBLE;
        }

        // The views are touched only when bit 0x4 or 0x8 is set, so any other rebind leaves their
        // visibility unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
                this.playBtn.setVisibility(playBtnVisibility);
                this.rvImg.setVisibility(rvImgVisibility);
                this.singleImg.setVisibility(singleImgVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x8 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
