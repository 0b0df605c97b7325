/*
 * Renders a tag chip: the text view shows the tag's name, and the root's background and the text
 * color come from one of two styles. A tag with id -1 gets the "more" style, and any other tag
 * gets a style chosen by the selection flag. setIsSelect sets dirty bit 0x1, setEntity sets 0x2
 * and invalidateAll sets 0x4. executeBindings widens these into branch bits, 0x50 for the more
 * style and 0x28 for the selection style, and resolves only the color and drawable for the branch
 * that was taken. The name is read and set only when the entity or full-invalidation bits (0x6)
 * are set.
 */
package com.elrimex.elrimex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class PosttoItemBindingImpl extends PosttoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public PosttoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: index 0 is the root ConstraintLayout (layout_2) and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PosttoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.layout_2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and the 0x6 masks, so the background, the color
                // and the text are all recomputed.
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
        // 33 is the id for isSelect and 19 is the id for entity; any other id returns false.
        if (33 == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.Tags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(boolean isSelect) {
        this.mIsSelect = isSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.Tags entity) {
        this.mEntity = entity;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot taken outside the lock, like the entity below; a setter that runs after this
        // point leaves a new dirty bit for the next pass.
        boolean isSelect = mIsSelect;
        java.lang.String entityName = null;
        boolean entityIsMore = false;
        com.elrimex.elrimex.model.Tags entity = mEntity;
        long entityId = 0;
        android.graphics.drawable.Drawable background = null;
        int selectTextColor = 0;
        int textColor = 0;
        android.graphics.drawable.Drawable selectBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // When only isSelect changed (0x1), the name stays null here, but setText is skipped
            // too, because the final 0x6 test fails.
            if ((dirtyFlags & 0x6L) != 0 && entity != null) {
                // read entity.name
                entityName = entity.getName();
            }
            // read entity.id
            entityId = (entity != null) ? entity.getId() : 0L;

            // an entry with id -1 is drawn in the "more" style instead of the selection style
            entityIsMore = entityId == -1L;
            // Always true inside the enclosing test. 0x50 is 0x10|0x40 for the more branch; 0x28
            // is 0x8|0x20 for the selection branch of the text color and the background.
            if ((dirtyFlags & 0x7L) != 0) {
                if (entityIsMore) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
        }
        // Example: tag id 5, isSelect true, dirty 0x1. The id is not -1, so 0x28 is added, then
        // 0x100 and 0x400, and the chip gets color_white text on seeding_classify_background_on.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                if (isSelect) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (isSelect) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x8L) != 0) {
                // Resolves the color through the text view's context.
                selectTextColor = getColorFromResource(mboundView1, isSelect ? R.color.color_white : R.color.font_off);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                selectBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(layout_2.getContext(),
                        isSelect ? R.drawable.seeding_classify_background_on : R.drawable.seeding_classify_background);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: tag id -1 adds 0x50, so the 0x28 block is skipped; bg_main and the more
            // background are used whatever isSelect is, and selectTextColor stays 0 unused.
            textColor = entityIsMore ? getColorFromResource(mboundView1, R.color.bg_main) : selectTextColor;
            background = entityIsMore
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(layout_2.getContext(), R.drawable.seeding_classify_background_more)
                    : selectBackground;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied whenever isSelect, the entity or full invalidation changed, because all of
            // them can change the chosen style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, background);
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when the entity is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
        flags 3-10 (0x8L-0x400L): resolved branches of the text color and background
    flag mapping end*/
}
