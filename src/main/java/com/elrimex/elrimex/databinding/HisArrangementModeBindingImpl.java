/*
 * Implements the his_arrangement_mode binding: the Boolean flag sets the type label and the root's
 * bottom padding, and the provider's title fills a second text view. The two setters set separate
 * dirty bits and request a rebind. executeBindings recomputes only the values whose bits, or the
 * invalidate bit, are set. Neither input is observed, so a later change inside the provider
 * appears only after setModeView is called again.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;

public class HisArrangementModeBindingImpl extends HisArrangementModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item has no expression and is mapped only by its id into slot 3; slots 0 to 2 hold the
        // root FrameLayout, the title view and type.
        sViewsWithIds.put(R.id.item, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HisArrangementModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots the bindings array holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HisArrangementModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since neither variable is registered for change events.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass sets the label, padding and title even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the invalidate bit; the masks 0x5 and 0x6 in executeBindings both include
            // it.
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
        // 54 and 48 match the ids each setter passes to notifyPropertyChanged.
        if (54 == variableId) {
            setMutilType((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HisArrangementModeProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMutilType(@Nullable java.lang.Boolean MutilType) {
        this.mMutilType = MutilType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HisArrangementModeProvider ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under the lock, so a setter racing this pass keeps its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean mutilType = mMutilType;
        float buildViewCustomContentMutilTypeMboundView0PaddingBottomViewsDimen = 0;
        java.lang.String buildViewCustomContentMutilTypeTypeAndroidStringHisArrangementModeSingleTypeAndroidStringHisArrangementModeMutil = null;
        com.elrimex.elrimex.adapter.multitypeprovider.HisArrangementModeProvider modeView = mModeView;
        java.lang.String modeViewTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so null takes the same branch as false.
            boolean mutilTypeUnboxed = ViewDataBinding.safeUnbox(mutilType);
            if ((dirtyFlags & 0x5L) != 0) {
                // mark which branch of the conditional resources was taken
                dirtyFlags |= mutilTypeUnboxed ? 0x50L : 0x28L;
            }

            buildViewCustomContentMutilTypeTypeAndroidStringHisArrangementModeSingleTypeAndroidStringHisArrangementModeMutil = this.type.getResources().getString(mutilTypeUnboxed ? R.string.his_arrangement_mode_single : R.string.his_arrangement_mode_mutil);
            // Example: a flag of true gives the his_arrangement_mode_single text and R.dimen.dp_10
            // padding; false or null gives his_arrangement_mode_mutil and R.dimen.dp_0.
            buildViewCustomContentMutilTypeMboundView0PaddingBottomViewsDimen = mutilTypeUnboxed ? this.mboundView0.getResources().getDimension(R.dimen.dp_10) : this.mboundView0.getResources().getDimension(R.dimen.dp_0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null provider the title stays null and the title view is set to null
                // text.
                if (modeView != null) {
                    // read modeView.title
                    modeViewTitle = modeView.getTitle();
                }
        }
        // Runs on a mode change or invalidation; a provider change alone leaves label and padding
        // as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.mboundView0, buildViewCustomContentMutilTypeMboundView0PaddingBottomViewsDimen);
            TextViewBindingAdapter.setText(this.type, buildViewCustomContentMutilTypeTypeAndroidStringHisArrangementModeSingleTypeAndroidStringHisArrangementModeMutil);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modeViewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mutilType
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
    flag mapping end*/
}
