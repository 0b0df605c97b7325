/*
 * Implements the search-screen binding, which has no expressions of its own and mainly drives the
 * two included search_item bindings. The constructor maps the layout's views into a slot array,
 * places the included bindings in slots 2 and 3, and registers them as children. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to both children after
 * handling this binding's own bits. A change reported by a child arrives through onFieldChange and
 * marks that child's bit.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 23 binding slots. setIncludes records that the view in slot 1 contains two
        // search_item includes, which go to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"search_item", "search_item"},
            new int[] {2, 3},
            new int[] {R.layout.search_item, R.layout.search_item});
        // Maps each view id to its slot. Slots 0 to 3 have no entry because they are the root, the
        // tagged send layout and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 4);
        sViewsWithIds.put(R.id.search_text, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.clear, 7);
        sViewsWithIds.put(R.id.result_layout, 8);
        sViewsWithIds.put(R.id.magic_indicator, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.shadow, 11);
        sViewsWithIds.put(R.id.all_layout, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.hot_layout, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.hotView, 16);
        sViewsWithIds.put(R.id.line3, 17);
        sViewsWithIds.put(R.id.history_layout, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        sViewsWithIds.put(R.id.delete, 20);
        sViewsWithIds.put(R.id.historyView, 21);
        sViewsWithIds.put(R.id.associateView, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, covering indices 0 to 22 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per included binding, which matches the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (com.elrimex.elrimex.databinding.SearchItemBinding) bindings[2]
            , (com.elrimex.elrimex.databinding.SearchItemBinding) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on the send layout, which holds both includes, after mapping has used it
        // to find the view.
        this.sendLayout.setTag(null);
        // Registers each include as a child so that its changes reach onFieldChange here.
        setContainedBinding(this.shareItem1);
        setContainedBinding(this.shareItem2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also rebinds both search items.
        shareItem1.invalidateAll();
        shareItem2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole screen report pending, even when this
        // binding's own bits are clear.
        if (shareItem1.hasPendingBindings()) {
            return true;
        }
        if (shareItem2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and nothing is stored; this binding has no variable setters to
        // route to.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is shareItem2 and 1 is shareItem1, the reverse of their declaration
            // order. Swapping the cases would mark the wrong bit.
            case 0 :
                return onChangeShareItem2((com.elrimex.elrimex.databinding.SearchItemBinding) object, fieldId);
            case 1 :
                return onChangeShareItem1((com.elrimex.elrimex.databinding.SearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem2(com.elrimex.elrimex.databinding.SearchItemBinding ShareItem2, int fieldId) {
        // Only fieldId 0 marks the bit; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareItem1(com.elrimex.elrimex.databinding.SearchItemBinding ShareItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits without reading them, since no view here depends on which child
            // changed.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings on each child as part of this pass.
        executeBindingsOn(shareItem1);
        executeBindingsOn(shareItem2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareItem2
        flag 1 (0x2L): shareItem1
        flag 2 (0x4L): invalidateAll
    */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so the included bindings observe with the same
        // lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        shareItem1.setLifecycleOwner(lifecycleOwner);
        shareItem2.setLifecycleOwner(lifecycleOwner);
    }
}
