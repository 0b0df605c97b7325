/*
 * Implements the answer-item binding. It maps the layout's five views and tracks two dirty bits:
 * 0x1 for the entity and 0x2 for a full invalidate. On rebind it copies the entity's answer into
 * content and its question into title. setVariable and setEntity feed in the Question, set bit 0x1
 * and queue a rebind; executeBindings later snapshots and clears the bits, then writes the texts.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class EduAnswerItemBindingImpl extends EduAnswerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only img and tv need id lookups, at slots 3 and 4. title and content take 1 and 2 from their
     * binding tags, and the root takes slot 0, so mapBindings is sized at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EduAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EduAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find content, the root and title, now that those
        // views are held in fields.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which the 0x3 mask in executeBindings still
                // catches.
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
        // Returns false for any other id, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 19 is the binding id of the entity variable
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.Question Entity) {
        this.mEntity = Entity;
        // The bit is set under the lock. A concurrent executeBindings, which copies and zeroes the
        // flags under the same lock, either sees the bit or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the entity property, then queues executeBindings.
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
        // Copying then clearing in one locked step means a flag set after this point starts a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAnswer = null;
        java.lang.String entityQuestion = null;
        com.elrimex.elrimex.kotlin.api.response.Question entity = mEntity;

        // Mask 0x3 covers both bits, so an entity change or an invalidate re-reads the texts. For
        // example, after setEntity the copy is 0x1, 0x1 & 0x3 = 1, and both strings are reloaded.
        // With a null entity both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.answer
                    entityAnswer = entity.getAnswer();
                    // read entity.question
                    entityQuestion = entity.getQuestion();
                }
        }
        // The same mask guards the writes, so a pass with no dirty bit touches neither view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
