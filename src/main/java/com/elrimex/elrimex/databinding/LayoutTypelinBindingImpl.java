/*
 * Binds a model view and a field-mapping entity to a row layout: the entity's title goes into
 * txtTitle, and a click on the root ConstraintLayout is passed on to the model view. Each setter
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the object lock and updates only the views tied to them. Clicks go through the generated
 * OnClickListener, which calls back into _internalCallbackOnClick.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.postmodel.postmodelview.TYPLINPostModelView;

public class LayoutTypelinBindingImpl extends LayoutTypelinBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these four views are found by id, each given its slot in the six-slot bindings
        // array; slot 0 (root) and slot 1 (title) are filled by mapBindings from the layout's
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.required, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public LayoutTypelinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTypelinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x4 so the first executeBindings attaches the click listener
        // and writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value shrinks to the
                // full-rebind bit alone.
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
        // Any id other than 50 or 19 returns false, telling the caller this layout has no such
        // variable.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.postmodel.postmodelview.TYPLINPostModelView) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.postmodel.postmodelview.TYPLINPostModelView ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // No branch in executeBindings reacts to bit 0x1 alone; the click callback reads
            // mModelView at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Example: after setEntity, dirtyFlags is 0x2. 0x2 & 0x6 is non-zero, so the title is
            // rewritten, while 0x2 & 0x4 is zero, so the listener is not set again.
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
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleModelViewTitle = null;
        com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity entity = mEntity;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null entity leaves the title null, so txtTitle is set to null text.
                if (entity != null) {
                    // read entity.title
                    titleModelViewTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, titleModelViewTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the null test and the onClick call see the same reference.
        TYPLINPostModelView modelView = mModelView;
        if (modelView != null) {
            modelView.onClick(0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
