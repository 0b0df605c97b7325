/*
 * Maps the activity_chat view tree into a 21-slot array and passes the views to
 * ActivityChatBinding, but binds no data. It registers no observables, stores the model without
 * scheduling any work, and its binding pass only clears the dirty flags. The root at slot 0 has
 * its tag cleared after mapping.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 20 are found by id and slot 0 is the root, so mapBindings is asked for 21
        // entries.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.warning, 2);
        sViewsWithIds.put(R.id.push, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.refreshView, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.keyView, 10);
        sViewsWithIds.put(R.id.report, 11);
        sViewsWithIds.put(R.id.bottom_all, 12);
        sViewsWithIds.put(R.id.bottomRelativeLayout, 13);
        sViewsWithIds.put(R.id.postPic, 14);
        sViewsWithIds.put(R.id.postFace, 15);
        sViewsWithIds.put(R.id.post, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.input_edit, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.face_page, 20);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which matches onFieldChange always returning false; the
        // casts follow the parent constructor's argument order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.EmojiInputView) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.elrimex.elrimex.view.ChatTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.allLayout.setTag(null);
        setRootTag(root);
        // invalidateAll still schedules a pass, which here only resets the flags.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), the only invalidation bit, and hasPendingBindings stays true until
     * executeBindings runs.
     */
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

    /**
     * Id 50 is routed to setModelView, where a non-null value of another type makes the cast throw
     * ClassCastException; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.ChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit, property notification or rebind request follows, so no
     * view changes as a result.
     */
    public void setModelView(@Nullable com.elrimex.elrimex.activity.ChatActivity ModelView) {
        this.mModelView = ModelView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view reads the model here, so the pass only clears the pending flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): null
    flag mapping end*/
}
