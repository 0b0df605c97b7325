/*
 * Fills the topic item views from a topic tag record and a fragment acting as view model.
 * setModelView sets bit 0x1, setEntity sets 0x2 and invalidateAll sets 0x4, and each requests a
 * rebind; executeBindings then snapshots and clears the bits. Entity values (tag visibility, tag
 * image and title text) are reapplied under mask 0x6. The title's max width needs both inputs and
 * is reapplied whenever any bit is set. The entity is stored but not observed, so changes inside
 * it appear only after a setter or invalidateAll runs.
 */
package com.elrimex.elrimex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareTopicItemBindingImpl extends SquareTopicItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; mapBindings finds the root and both children through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SquareTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SquareTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 goes to modelView and 19 to entity; any other id returns false and stores nothing.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.fragment.MainSquareFragment) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.TopicTagData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelView(@Nullable com.elrimex.elrimex.fragment.MainSquareFragment modelView) {
        this.modelView = modelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setEntity(@Nullable com.elrimex.elrimex.model.TopicTagData entity) {
        this.entity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityTagImgVisibleInt = 0;
        com.elrimex.elrimex.fragment.MainSquareFragment modelView = this.modelView;
        com.elrimex.elrimex.model.TopicTagData entity = this.entity;
        java.lang.String entityTopic_name = null;
        int maxTitleWidth = 0;
        int entityPropertyResourceIdInt = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null entity the tag gets visibility 0 (View.VISIBLE) and resource
                        // id 0, and the title gets null text.
                        if (entity != null) {
                            // read entity.tagImgVisible()
                            entityTagImgVisibleInt = ((int) (entity.tagImgVisible()));
                            // read entity.propertyResourceId
                            entityPropertyResourceIdInt = ((int) (entity.getPropertyResourceId()));
                            // read entity.topic_name
                            entityTopic_name = entity.getTopic_name();
                        }

                }
                // Rerun whenever anything is dirty because getMaxTitleWidth also takes the entity;
                // with a null modelView the width stays 0.
                if ((dirtyFlags & 0x7L) != 0) {

                        // read modelView.getMaxTitleWidth(entity)
                        if (modelView != null) {
                            maxTitleWidth = modelView.getMaxTitleWidth(entity);
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Visibility and image both come from the same entity snapshot taken above.
                this.tag.setVisibility(entityTagImgVisibleInt);
                com.elrimex.elrimex.common.NearByHelper.loadImageWithoutDefault(this.tag, entityPropertyResourceIdInt);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTopic_name);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.title.setMaxWidth(maxTitleWidth);
        }
    }
}
