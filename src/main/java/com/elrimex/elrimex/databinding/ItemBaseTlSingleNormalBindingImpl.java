/*
 * Connects the single-post item layout to a ForumPostThreadEntity and an imgShowType number, and
 * sets the visibility of img, playBtn, tip1 and tip2 from them. Each setter marks its input in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock, derives extra branch bits from them, and writes only the views whose inputs changed. The
 * entity is registered as observable field 0, so its own change notifications also mark it dirty.
 * imgShowType is picked up only through its setter.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.ThreadTag;

public class ItemBaseTlSingleNormalBindingImpl extends ItemBaseTlSingleNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 17 are found by these ids. Slots 1 to 4 (tip1, img, playBtn and tip2) are not
        // listed and are found by their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.crown, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.medal, 8);
        sViewsWithIds.put(R.id.views, 9);
        sViewsWithIds.put(R.id.setting, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.tag, 12);
        sViewsWithIds.put(R.id.rl_location, 13);
        sViewsWithIds.put(R.id.location_icon, 14);
        sViewsWithIds.put(R.id.location, 15);
        sViewsWithIds.put(R.id.v_blank, 16);
        sViewsWithIds.put(R.id.v_bottom_line, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBaseTlSingleNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemBaseTlSingleNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, the entity. Each cast takes the slot that belongs
        // to that view, following the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBtn.setTag(null);
        this.tip1.setTag(null);
        this.tip2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 means every input is stale. Bits 0x1 and 0x2 mark the entity and imgShowType.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 19 goes to setEntity and id 26 to setImgShowType, and any other id returns false. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ForumPostThreadEntity) variable);
        }
        else if (26 == variableId) {
            setImgShowType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ForumPostThreadEntity Entity) {
        // Registers the new entity as observed local field 0 before storing it, so later change
        // events from that entity reach onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setImgShowType(@Nullable Integer ImgShowType) {
        // Nothing is registered here, so a change to imgShowType is seen only when this setter
        // runs.
        this.mImgShowType = ImgShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.ForumPostThreadEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the entity dirty. Any other id returns false and sets no flag.
     */
    private boolean onChangeEntity(com.elrimex.elrimex.model.ForumPostThreadEntity EntityObj, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForumPostThreadEntity entity = mEntity;
        Integer imgShowType = mImgShowType;
        int tip2Visibility = View.GONE;
        boolean tip1Shown = true;
        int playBtnVisibility;
        boolean imgShowTypeNotZero;
        boolean imgShowTypeZero;
        int imgVisibility;

        // An entity change alone (bit 0x1) enters this block too, but img and playBtn are written
        // later only when 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null imgShowType unboxes to 0, so it behaves exactly like type 0.
            int showType = ViewDataBinding.safeUnbox(imgShowType);
            if ((dirtyFlags & 0x6L) != 0) {
                // read imgShowType == 3
                boolean imgShowTypeThree = showType == 3;
                // The bits from 0x8 upward change only the local copy of the flags and serve as
                // branch markers; they never reach mDirtyFlags.
                dirtyFlags |= imgShowTypeThree ? 0x400L : 0x200L;
                playBtnVisibility = imgShowTypeThree ? View.VISIBLE : View.GONE;
            }
            else {
                playBtnVisibility = 0;
            }
            imgShowTypeNotZero = showType != 0;
            imgShowTypeZero = showType == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x4000 and 0x800 are both set exactly when showType is not 0. That is what
                // allows the business tag to be read below.
                dirtyFlags |= imgShowTypeNotZero ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= imgShowTypeZero ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= imgShowTypeZero ? 0x1000L : 0x800L;
            }
            // the image is hidden when imgShowType == 0
            imgVisibility = (dirtyFlags & 0x6L) != 0 && imgShowTypeZero ? View.GONE : View.VISIBLE;
        }
        else {
            playBtnVisibility = 0;
            imgShowTypeNotZero = false;
            imgShowTypeZero = false;
            imgVisibility = 0;
        }

        boolean businessTagPresent;
        boolean businessTagMissing;
        // The tag is read only for a non-zero showType. A null entity leaves businessTag null, so
        // it counts as a missing tag.
        if ((dirtyFlags & 0x4800L) != 0) {
            ThreadTag businessTag = null;
            if (entity != null) {
                // read entity.business_tag
                businessTag = entity.getBusiness_tag();
            }
            businessTagPresent = (dirtyFlags & 0x800L) != 0 && businessTag != null;
            businessTagMissing = (dirtyFlags & 0x4000L) != 0 && businessTag == null;
        }
        else {
            businessTagPresent = false;
            businessTagMissing = false;
        }

        int tip1Visibility;
        if ((dirtyFlags & 0x7L) != 0) {
            // tip1 shows for imgShowType == 0 or when a business tag exists
            if (!imgShowTypeZero) {
                tip1Shown = businessTagPresent;
            }
            // tip2 shows for imgShowType != 0 without a business tag
            if (!imgShowTypeNotZero) {
                businessTagMissing = false;
            }
            // Example: showType 0 gives tip1 VISIBLE and tip2 GONE. showType 3 with a null
            // business_tag gives tip1 GONE, tip2 VISIBLE and playBtn VISIBLE. showType 2 with a
            // tag gives tip1 VISIBLE and tip2 GONE.
            dirtyFlags |= tip1Shown ? 0x100L : 0x80L;
            dirtyFlags |= businessTagMissing ? 0x40L : 0x20L;
            tip1Visibility = tip1Shown ? View.VISIBLE : View.GONE;
            if (businessTagMissing) {
                tip2Visibility = View.VISIBLE;
            }
        }
        else {
            // These values are never applied, because the writes below use the same 0x7 mask and
            // skip every view when no bit is set.
            tip1Visibility = 0;
            tip2Visibility = 0;
        }

        // img and playBtn depend only on imgShowType, so an entity change alone leaves them
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.img.setVisibility(imgVisibility);
            this.playBtn.setVisibility(playBtnVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tip1.setVisibility(tip1Visibility);
            this.tip2.setVisibility(tip2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
