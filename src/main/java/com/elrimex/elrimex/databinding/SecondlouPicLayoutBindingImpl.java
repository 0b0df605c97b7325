/*
 * Concrete binding for secondlou_pic_layout that records which variables changed in a bit mask and
 * applies only the affected view updates when executeBindings runs. Setting the entity (bit 0x1)
 * or the provider (bit 0x2), or calling invalidateAll (bit 0x4), marks the mask and asks
 * ViewDataBinding to rebind. executeBindings then snapshots and clears the mask, reads text from
 * the entity and visibility from the provider, and pushes them into the views. Clicks on the
 * right-hand text view pass through a callback object into _internalCallbackOnClick, which hands
 * the entity's link to the provider.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class SecondlouPicLayoutBindingImpl extends SecondlouPicLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_container, 5);
        sViewsWithIds.put(R.id.card_1, 6);
        sViewsWithIds.put(R.id.img_1, 7);
        sViewsWithIds.put(R.id.card_2_1, 8);
        sViewsWithIds.put(R.id.img_2_1, 9);
        sViewsWithIds.put(R.id.card_2_2, 10);
        sViewsWithIds.put(R.id.img_2_2, 11);
        sViewsWithIds.put(R.id.card_2_3, 12);
        sViewsWithIds.put(R.id.img_2_3, 13);
        sViewsWithIds.put(R.id.card_4_3, 14);
        sViewsWithIds.put(R.id.img_4_3, 15);
        sViewsWithIds.put(R.id.card_4_4, 16);
        sViewsWithIds.put(R.id.img_4_4, 17);
        sViewsWithIds.put(R.id.card_3, 18);
        sViewsWithIds.put(R.id.img_3, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SecondlouPicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array, one slot per indexed view, and the private
        // constructor casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SecondlouPicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the tags these views carried while being mapped, leaving their tag slots empty.
        this.arrow.setTag(null);
        this.head.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback69 exists, so the first executeBindings (bit 0x4) can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already forces every branch of
                // executeBindings, because it falls inside both the 0x7 and 0x5 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 50 and 19 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SecondLouPicListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider ModelView) {
        // Bit 0x2 only triggers the 0x7 block, so a new provider recomputes the arrow and head
        // visibility but leaves the texts and click listener alone.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SecondLouPicListData Entity) {
        // Bit 0x1 hits both the 0x7 and 0x5 masks, so a new entity refreshes the two texts and
        // also the visibilities, which depend on the entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so there is nothing to react
        // to and the result is always false.
        return false;
        }

    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityPicRightDefaultContent = null;
        int modelViewArrowVisiableEntityInt0 = 0;
        int modelViewHeadVisiableEntityInt0 = 0;
        java.lang.String entityPicNavContent = null;
        com.elrimex.elrimex.model.SecondLouPicListData entity = mEntity;
        com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider modelView = mModelView;

        // Example: after setModelView only, flags are 0x2; 0x2 & 0x7 is nonzero, so visibilities
        // are recomputed, while 0x2 & 0x5 is zero, so the entity texts are not read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity both strings stay null, and the setText calls below then
                // apply null text.
                if (entity != null) {
                    // read entity.pic_right_default_content
                    entityPicRightDefaultContent = entity.getPic_right_default_content();
                    // read entity.pic_nav_content
                    entityPicNavContent = entity.getPic_nav_content();
                }
            }


                // Not gated by bit 0x2, so it runs on any change, and a null entity is passed to
                // the provider as is; with a null provider both visibilities stay 0, which is
                // View.VISIBLE.
                if (modelView != null) {
                    // read modelView.arrowVisiable(entity)
                    modelViewArrowVisiableEntityInt0 = modelView.arrowVisiable(entity);
                    // read modelView.headVisiable(entity)
                    modelViewHeadVisiableEntityInt0 = modelView.headVisiable(entity);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.arrow.setVisibility(modelViewArrowVisiableEntityInt0);
            this.head.setVisibility(modelViewHeadVisiableEntityInt0);
        }
        // Only on a full invalidation, since the listener object never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityPicRightDefaultContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, entityPicNavContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity
        com.elrimex.elrimex.model.SecondLouPicListData entity = mEntity;
        // modelView
        com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider modelView = mModelView;
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;



        // Reads the fields at click time rather than the values from the last bind, and does
        // nothing unless both provider and entity are set.
        entityJavaLangObjectNull = (entity) != (null);
        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {
            if (entityJavaLangObjectNull) {


                modelView.gotoUrl(entity.getPic_right_link());
            }
        }
    }
}
