/*
 * Binds the item_base_tl_adv_thread views and turns imgShowType into the visibility of
 * imgContainer. Setting the value through setImgShowType, or through setVariable with id 26,
 * stores it, raises bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll raises bit 0x2
 * instead. executeBindings takes the flags out under the lock and, when either bit is set, shows
 * imgContainer for a value of 2 and sets it to GONE for any other value.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemBaseTlAdvThreadBindingImpl extends ItemBaseTlAdvThreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 2 because slot 0 is the root cl and slot 1 is imgContainer, both
        // found by tag rather than by id. The highest slot, 15, sets the array size of 16 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.crown, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.medal, 5);
        sViewsWithIds.put(R.id.views_layout, 6);
        sViewsWithIds.put(R.id.view_icon, 7);
        sViewsWithIds.put(R.id.view_numb, 8);
        sViewsWithIds.put(R.id.setting, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.from_type, 11);
        sViewsWithIds.put(R.id.from_name, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.des, 14);
        sViewsWithIds.put(R.id.v_bottom_line, 15);
    }

    public ItemBaseTlAdvThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemBaseTlAdvThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.elrimex.elrimex.view.SpannableTextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.cl.setTag(null);
        this.imgContainer.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2, so the first executeBindings applies visibility even
        // while imgShowType is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so callers can tell the layout has no such variable; a value
        // that is not an Integer would fail the cast.
        if (26 == variableId) {
            setImgShowType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgShowType(@Nullable Integer ImgShowType) {
        this.imgShowType = ImgShowType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 26 are told of the change, and the rebind is requested only after
        // the flag is set, so the scheduled pass sees this change.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer imgShowType = this.imgShowType;
        int imgShowTypeJavaLangInteger2 = 0;

        // Mask 0x3 covers both the setter bit and the invalidate bit. Bits 0x4 and 0x8 below only
        // record which branch was taken and are not read again in this method.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(imgShowType) == 2
                boolean imgShowTypeJavaLangInteger2Int2 = (androidx.databinding.ViewDataBinding.safeUnbox(imgShowType)) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(imgShowTypeJavaLangInteger2Int2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (safeUnbox(imgShowType) == 2) ? View.VISIBLE : View.GONE
                imgShowTypeJavaLangInteger2 = ((imgShowTypeJavaLangInteger2Int2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgContainer.setVisibility(imgShowTypeJavaLangInteger2);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
