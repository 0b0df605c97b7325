/*
 * Binds a seller row layout to a ReMerchantData entity and a SecondLouSellerProvider. Each setter
 * records which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and pushes texts and visibilities into the views. The entity
 * supplies the nav and right-hand texts, and the provider derives the arrow, bar and tag
 * visibilities from the entity. A click on the right-hand text goes through a callback listener
 * back into _internalCallbackOnClick, which hands the entity's right link to the provider.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class SecondSellerLayoutBindingImpl extends SecondSellerLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to binding-array slots 5 and
        // 6, so mapBindings can place the two recycler views in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers, 5);
        sViewsWithIds.put(R.id.rv_type, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The right-hand text view, which is both the text target and the click source.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor and attached on the first binding pass only, since it never
     * changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    public SecondSellerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: slots 0 to 4 are tagged bound
        // views, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SecondSellerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, so onFieldChange never receives events. The slots
        // go in the base constructor's order: arrow, bar, rv_type, sellers, tag.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.elrimex.elrimex.view.DawnScrollBar) bindings[4]
            , (com.elrimex.elrimex.view.NestedEnableRecyclerView) bindings[6]
            , (com.elrimex.elrimex.view.NestedEnableRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only after mapBindings has read them to locate the views.
        this.arrow.setTag(null);
        this.bar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass so the views are populated even if no variable is ever
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial bit 0x4. Because both the 0x7
                // and 0x5 masks include 0x4, the first pass still runs every binding.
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
        // Ids 19 and 50 are the binding ids for entity and modelView. Any other id returns false
        // and leaves the binding untouched.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ReMerchantData) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ReMerchantData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps bits already pending from other setters. Each call notifies observers
            // and then schedules one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears it under the lock. A setter that runs during the pass then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityRightContent = null;
        com.elrimex.elrimex.model.ReMerchantData Entity = mEntity;
        int modelViewBottemBarVisiableInt0 = 0;
        com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider ModelView = mModelView;
        java.lang.String entityNavContent = null;
        int modelViewArrowVisiableInt0 = 0;
        int modelViewTitleLineVisiableInt0 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Texts are re-read only when the entity or initial bit is set (0x5), so a new
                // provider alone does not touch them. A null entity leaves both texts null, which
                // clears the views.
                if (((dirtyFlags & 0x5L) != 0) && (Entity != null)) {
                    // read entity.navContent
                    entityNavContent = Entity.getNavContent();
                    // read entity.rightContent
                    entityRightContent = Entity.getRightContent();
                }
                // Visibilities depend on both variables, so any of bits 0x1, 0x2 or 0x4 recomputes
                // them. A null provider leaves them at 0, which is View.VISIBLE.
                if (ModelView != null) {
                    // read modelView.titleLineVisiable(entity)
                    modelViewTitleLineVisiableInt0 = ModelView.titleLineVisiable(Entity);
                    // read modelView.arrowVisiable(entity)
                    modelViewArrowVisiableInt0 = ModelView.arrowVisiable(Entity);
                    // read modelView.bottemBarVisiable(entity)
                    modelViewBottemBarVisiableInt0 = ModelView.bottemBarVisiable(Entity);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.arrow.setVisibility(modelViewArrowVisiableInt0);
            this.bar.setVisibility(modelViewBottemBarVisiableInt0);
            this.tag.setVisibility(modelViewTitleLineVisiableInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback90);
        }
        // For example, setModelView alone gives flags 0x2: the visibility block runs and this text
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityRightContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, entityNavContent);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelView
        com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider modelView = mModelView;
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity.rightLink
        java.lang.String entityRightLink1 = null;
        // entity
        com.elrimex.elrimex.model.ReMerchantData entity = mEntity;



        // Fields are read at click time, so the click uses the current entity. If either the
        // provider or the entity is null, the click does nothing.
        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {


            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {




                entityRightLink1 = entity.getRightLink();

                modelView.rightLinkClick(entityRightLink1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): modelView
        flag 2 (0x4L): null
    flag mapping end*/
}
