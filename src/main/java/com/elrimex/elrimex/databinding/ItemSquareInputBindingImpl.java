/*
 * Shows inputLayout when the inputLayoutShow observable holds true, and hides it with GONE when
 * the value is false or the observable is null. Changes arrive in two ways: setInputLayoutShow
 * replaces the observable, and a listener on local field 0 catches later set calls on it. Both
 * paths set bit 0x1 of mDirtyFlags and request a rebind. executeBindings takes and clears the
 * flags under the lock, then writes the visibility once. invalidateAll sets bit 0x2 to force a
 * full refresh.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.edittext.AppEditText;

public class ItemSquareInputBindingImpl extends ItemSquareInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is kept for the root,
        // which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send, 1);
        sViewsWithIds.put(R.id.input_edit, 2);
        sViewsWithIds.put(R.id.emoji, 3);
        sViewsWithIds.put(R.id.at, 4);
        sViewsWithIds.put(R.id.face_page, 5);
    }

    public ItemSquareInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSquareInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single listener slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.elrimex.elrimex.view.EmojiInputView) bindings[5]
            , (com.elrimex.elrimex.view.edittext.AppEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag mapBindings used to find the root, so it does not stay on the view.
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings pass sets the visibility even if no variable was
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings only tests
                // the mask 0x3.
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
        // Id 29 is the only variable handled here; any other id returns false so the caller knows
        // it was not taken. A value that is not an ObservableBoolean throws ClassCastException.
        if (29 == variableId) {
            setInputLayoutShow((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputLayoutShow(@Nullable androidx.databinding.ObservableBoolean InputLayoutShow) {
        // Moves the listener from the previous observable to the new one, or drops it when given
        // null, before the field is replaced.
        updateRegistration(0, InputLayoutShow);
        this.inputLayoutShow = InputLayoutShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputLayoutShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputLayoutShow(androidx.databinding.ObservableBoolean InputLayoutShow, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true lets ViewDataBinding schedule a
        // rebind, and false lets it skip one.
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
            // Copying and zeroing in one locked step means a change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inputLayoutShowInputLayoutVisibleInputLayoutGone = 0;
        androidx.databinding.ObservableBoolean inputLayoutShow = this.inputLayoutShow;
        boolean inputLayoutShowGet = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null observable leaves inputLayoutShowGet false, so the layout is hidden.
                // Example: flags 0x1 with get() returning true gives View.VISIBLE.
                if (inputLayoutShow != null) {
                    inputLayoutShowGet = inputLayoutShow.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(inputLayoutShowGet) {
                        // The 0x8 and 0x4 bits go only into the local copy and are not read again
                        // in this method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // inputLayoutShow.get() ? View.VISIBLE : View.GONE
                inputLayoutShowInputLayoutVisibleInputLayoutGone = ((inputLayoutShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputLayout.setVisibility(inputLayoutShowInputLayoutVisibleInputLayoutGone);
        }
    }
    /**
     * This initializer runs before the constructor body, where invalidateAll replaces the value
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
