/*
 * Connects the msg_item_notice_2_k views to the Msg and MessageViewModel variables through a word
 * of dirty bits. The constructor maps the inflated tree into an eleven-slot array, passes the
 * slots to the parent's fields and marks everything dirty. The setters and invalidateAll set bits
 * under the object lock and request a rebind. executeBindings later takes and clears the bits in
 * one locked step, then recomputes only what they cover: the delete view's visibility from the
 * entity's dialog type, and the time text from the view model.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class MsgItemNotice2KBindingImpl extends MsgItemNotice2KBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are views found by id. Slots 0 to 2 (root layout, time and delete) are
        // located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.num, 5);
        sViewsWithIds.put(R.id.medal_icon, 6);
        sViewsWithIds.put(R.id.l, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.right, 10);
    }

    public MsgItemNotice2KBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MsgItemNotice2KBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these three views.
        this.delete.setTag(null);
        this.layout.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // pass fills every bound view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 85 match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and the value is ignored, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.Msg) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.Msg Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // The rebind is scheduled rather than run here, so several setter calls in a row collapse
        // into one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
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
            // Takes a snapshot and resets under the lock, so a setter called during this pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.api.response.Msg entity = mEntity;
        int deleteVisibility = 0;
        com.elrimex.elrimex.kotlin.viewModel.MessageViewModel viewModel = mViewModel;
        java.lang.String viewModelGetCreateAt = null;

        // 0x7 covers all three bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {


                // 0x5 means the entity changed or everything is invalid. A change to the view
                // model alone (0x2) skips this block and leaves the delete view's visibility as it
                // was.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(entity != null) {
                        // read entity.dialog_info
                        com.elrimex.elrimex.kotlin.api.response.DialogInfo entityDialogInfo = entity.getDialog_info();


                        // With a null entity or null dialog_info, deleteVisibility stays 0, which
                        // is View.VISIBLE.
                        if (entityDialogInfo != null) {
                            // read entity.dialog_info.dialog_type
                            int entityDialogInfoDialogType = entityDialogInfo.getDialog_type();
                            // read (entity.dialog_info.dialog_type) == (8)
                            boolean entityDialogInfoDialogTypeJavaLangObjectNull8 = (entityDialogInfoDialogType) == (8);


                            if((dirtyFlags & 0x5L) != 0) {
                                if(entityDialogInfoDialogTypeJavaLangObjectNull8) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }


                            // read entity.dialog_info.dialog_type == 8 ? View.GONE : View.VISIBLE
                            deleteVisibility = ((entityDialogInfoDialogType == 8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }
                    }
                }


                // The time text depends on both variables, so any dirty bit recomputes it. A null
                // view model yields null text even when an entity is set.
                if (viewModel != null) {
                    // read viewModel.getCreateAt(entity)
                    viewModelGetCreateAt = viewModel.getCreateAt(entity);
                }
        }
        // For example, dialog_type 8 gives GONE and dialog_type 3 gives VISIBLE. The view is
        // touched only when bit 0x1 or 0x4 was set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.delete.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelGetCreateAt);
        }
    }
    // dirty flag: 0x1 entity, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
