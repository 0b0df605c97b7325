/*
 * Concrete binding for fragment_select_topic that keeps the add view's text color in step with
 * modeView.can_add: bg_main when true, font_off when false or when no value is reachable. Three
 * dirty bits record what changed: 0x1 for a can_add value change, 0x2 for a new modeView and 0x4
 * for a full invalidate. setModeView and onFieldChange set bits and request a rebind.
 * executeBindings takes and clears the bits, re-registers the listener on the current can_add,
 * reads it and sets the color.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class FragmentSelectTopicBindingImpl extends FragmentSelectTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, add, has no entry: it carries a binding expression and mapBindings finds it by
        // tag, which is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.search_text, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
        sViewsWithIds.put(R.id.tv4, 10);
        sViewsWithIds.put(R.id.tv5, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.s_rv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // control flags
    private long mDirtyFlags = -1L;

    public FragmentSelectTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, number 0, for modeView.can_add.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.add.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 differs from the change bits 0x1 and 0x2 but still falls inside the 0x7 mask
                // that executeBindings tests.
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
        // 48 is the same id setModeView passes to notifyPropertyChanged; any other id returns
        // false.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.fragment.SelectTopicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.fragment.SelectTopicFragment ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one updateRegistration(0, ...) attaches to can_add.
            case 0 :
                return onChangeModeViewCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewCanAdd(androidx.databinding.ObservableBoolean ModeViewCanAdd, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports fieldId 0 when its value is set; returning true marks
            // the binding for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets new
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean canAddBoolean = null;
        boolean canAddModeViewCanAddGet = false;
        com.elrimex.elrimex.fragment.SelectTopicFragment modeView = this.modeView;
        int addAndroidColorWhiteFontOffBgMain = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (modeView != null) {
                    // read modeView.can_add
                    canAddBoolean = modeView.can_add;
                }
                // Moves listener slot 0 onto the current can_add, or releases it when modeView is
                // null, so a replaced fragment's field stops triggering rebinds.
                updateRegistration(0, canAddBoolean);


                if (canAddBoolean != null) {
                    // read modeView.can_add.get()
                    canAddModeViewCanAddGet = canAddBoolean.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 and 0x8 record which color branch was taken; nothing later in this method
                // reads them.
                if(canAddModeViewCanAddGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read canAddModeViewCanAddGet ? @color/bg_main : @color/font_off
                addAndroidColorWhiteFontOffBgMain = ((canAddModeViewCanAddGet) ? (getColorFromResource(add, R.color.bg_main)) : (getColorFromResource(add, R.color.font_off)));
        }
        // Every dirty bit falls in 0x7, so any change rewrites the color; for example, a null
        // modeView leaves canAddBoolean null and the flag false, so add gets font_off.
        if ((dirtyFlags & 0x7L) != 0) {

            this.add.setTextColor(addAndroidColorWhiteFontOffBgMain);
        }
    }
}
