/*
 * Fills a designer list item from a designer entity: photo, name, optional title and a
 * working-years line. The constructor maps eight views, clears their tags and calls invalidateAll.
 * setEntity stores the entity, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the dirty flags under the lock. When bit 0x1 or 0x2 is set it derives every value and
 * writes all five view properties in one block.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class ItemBusinessGtlDesignerItemBindingImpl extends ItemBusinessGtlDesignerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the id-only views slots 5 to 7, after the bound views in slots 0 to 4; the
        // constructor's casts depend on these slots.
        sViewsWithIds.put(R.id.cv, 5);
        sViewsWithIds.put(R.id.middle, 6);
        sViewsWithIds.put(R.id.v_blank, 7);
    }
    /**
     * Holds the title view at slot 2, kept private. Both its text and its visibility come from the
     * entity title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBusinessGtlDesignerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 8: bound slots 0 to 4 plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlDesignerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.cl.setTag(null);
        this.des.setTag(null);
        this.img.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Makes the first pass run with a null entity, which writes null texts and a years line
        // built from 0.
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
        // 19 is the generated id of the "entity" variable
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.DesignersEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.DesignersEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so field changes never trigger a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears under the same lock that setEntity uses, so an entity set during a pass
            // leaves 0x1 set for the next pass.
            mDirtyFlags = 0;
        }
        int entityWorkYears = 0;
        String entityDesignerImg = null;
        int titleVisibility = 0;
        String workYearsText = null;
        String entityDesignerName = null;
        GetBoardAdditionalResponseData.DesignersEntity entity = mEntity;
        String entityTitle = null;
        String imgToAtt3SizeEntityDesignerImgM640x = null;

        // For a null entity the locals keep their defaults: null image, 0 years, null name and
        // null title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    entityDesignerImg = entity.getDesignerImg();
                    entityWorkYears = entity.getWorkYears();
                    entityDesignerName = entity.getDesignerName();
                    entityTitle = entity.getTitle();
                }

                // Passes the image path to imgToAtt3Size with the fixed argument "m640x" before
                // loading, even when the path is null.
                imgToAtt3SizeEntityDesignerImgM640x = CommonUtil.imgToAtt3Size(entityDesignerImg, "m640x");

                String workYearsPrefix = "从业" + entityWorkYears;

                boolean entityTitleEmpty = TextUtils.isEmpty(entityTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: workYears 8 gives "从业" + "8" + "年", that is "从业8年". A null entity gives
                // "从业0年".
                workYearsText = workYearsPrefix.concat("年");

                // Hides the title view for a null or empty title and shows it for any non-empty
                // one.
                titleVisibility = entityTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Performs all five writes whenever either bit is set, whichever entity field changed.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.des, workYearsText);
                NearByHelper.loadImage(this.img, imgToAtt3SizeEntityDesignerImgM640x);
                TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
                this.mboundView2.setVisibility(titleVisibility);
                TextViewBindingAdapter.setText(this.name, entityDesignerName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Each
     * access shown is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
