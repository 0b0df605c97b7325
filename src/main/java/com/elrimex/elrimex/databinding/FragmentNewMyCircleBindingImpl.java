/*
 * Binds a MyCircleFViewModel to a layout of an app bar, a card view, a refreshable list and
 * several text views. It turns four ObservableBoolean fields and the model's show() and desc()
 * results into visibility, background, text colour and text. Each change is first recorded as a
 * bit in mDirtyFlags by setViewModel, invalidateAll or the four onChange handlers, which then ask
 * for a rebind. executeBindings later takes and clears the bits under the object's lock and
 * refreshes only the views whose mask overlaps them.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class FragmentNewMyCircleBindingImpl extends FragmentNewMyCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 7 to 12 of the
     * bindings array. Slots 0 to 6 hold the root and the views that do carry expressions, and the
     * casts in the private constructor depend on both numberings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.collapsing, 8);
        sViewsWithIds.put(R.id.hot, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.page, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 of the bindings array; its visibility follows the model's attention-head flag through
     * bit 0x8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentNewMyCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot used, 12, plus one; a smaller count would leave slots out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewMyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding listens to, the local ids 0 to 3 used by
        // updateRegistration and onFieldChange; each view argument is cast from its slot in the
        // array.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cancel.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stick.setTag(null);
        this.tv.setTag(null);
        this.tv1.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules runs
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-invalid bit: the outer mask 0x3f and each block mask (0x31,
                // 0x32, 0x34, 0x38, 0x30) contain it, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the id this binding uses for viewModel, the same one setViewModel announces; a
        // value of another type fails the cast with ClassCastException.
        if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel ViewModel) {
        // A null model is accepted; the next pass then treats every flag as false and the
        // description as null.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new model; every block mask contains it, so all four observables
            // are registered again against the new model's fields and show() and desc() are read
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 card view
        // flag, 1 stick flag, 2 visibility flag, 3 attention-head flag; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardViewV((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStickNum((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAttentionHead((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardViewV(androidx.databinding.ObservableBoolean ViewModelCardViewV, int fieldId) {
        // Only fieldId 0, a change of the whole boolean, counts; it sets bit 0x1, which only the
        // card view block (mask 0x31) tests, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickNum(androidx.databinding.ObservableBoolean ViewModelStickNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableBoolean ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttentionHead(androidx.databinding.ObservableBoolean ViewModelAttentionHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel viewModel = this.viewModel;
        java.lang.String viewModelDesc = null;
        int cardViewVisibility = 0;
        int attentionHeadVisibility = 0;
        int tv1TextColor = 0;
        int stickTextColor = 0;
        int visibilityViewVisibility = 0;
        android.graphics.drawable.Drawable stickBackground = null;
        int tvVisibility = 0;

        // 0x3f covers the field bits 0x1 to 0x8, the model bit 0x10 and the all bit 0x20, the only
        // bits set before this point.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Mask 0x31 is field bit 0x1 plus 0x10 and 0x20, so this block runs on a card flag
                // change, a new model or a full invalidate; a lone stick change (0x2) skips it.
                if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelCardViewV = null;
                    boolean viewModelCardViewVGet = false;
                    if (viewModel != null) {
                        viewModelCardViewV = viewModel.getCardViewV();
                    }
                    // Moves the slot 0 listener to the current observable, or drops it when there
                    // is none, so later flips of the new model's flag reach onFieldChange.
                    updateRegistration(0, viewModelCardViewV);
                    if (viewModelCardViewV != null) {
                        viewModelCardViewVGet = viewModelCardViewV.get();
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelCardViewVGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    cardViewVisibility = ((viewModelCardViewVGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelStickNum = null;
                    boolean viewModelStickNumGet = false;
                    if (viewModel != null) {
                        viewModelStickNum = viewModel.getStickNum();
                    }
                    updateRegistration(1, viewModelStickNum);
                    if (viewModelStickNum != null) {
                        viewModelStickNumGet = viewModelStickNum.get();
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelStickNumGet) {
                                dirtyFlags |= 0xa0000L;
                        }
                        else {
                                dirtyFlags |= 0x50000L;
                        }
                    }
                    // One flag drives both background and text colour: true gives circle_stick
                    // with bg_main, false or no model gives circle_stick_off with font_off, each
                    // resolved from the stick view's context.
                    stickBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(stick.getContext(),
                            (viewModelStickNumGet) ? (R.drawable.circle_stick) : (R.drawable.circle_stick_off));
                    stickTextColor = getColorFromResource(stick,
                            (viewModelStickNumGet) ? (R.color.bg_main) : (R.color.font_off));
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelVisibility = null;
                    boolean viewModelVisibilityGet = false;
                    if (viewModel != null) {
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(2, viewModelVisibility);
                    if (viewModelVisibility != null) {
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModelVisibilityGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // This single value is applied to both cancel and stick further down.
                    visibilityViewVisibility = ((viewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelAttentionHead = null;
                    boolean attentionHeadGet = false;
                    if (viewModel != null) {
                        viewModelAttentionHead = viewModel.getAttentionHead();
                    }
                    updateRegistration(3, viewModelAttentionHead);
                    if (viewModelAttentionHead != null) {
                        attentionHeadGet = viewModelAttentionHead.get();
                    }
                    if ((dirtyFlags & 0x38L) != 0) {
                        if (attentionHeadGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    attentionHeadVisibility = ((attentionHeadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // show() and desc() are plain calls, not observables, so they are read again only
                // under mask 0x30, when the model is set or all is invalidated; a later change
                // inside the same model does not reach tv or tv1.
                if ((dirtyFlags & 0x30L) != 0) {
                    boolean viewModelShow = false;
                    if (viewModel != null) {
                        viewModelShow = viewModel.show();
                        viewModelDesc = viewModel.desc();
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (!viewModelShow) {
                                dirtyFlags |= 0x8200L;
                        }
                        else {
                                dirtyFlags |= 0x4100L;
                        }
                    }
                    // Inverted: tv is shown when show() is false or there is no model, and hidden
                    // when it is true; tv1 uses font_on for true and font_off otherwise.
                    tvVisibility = ((viewModelShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    tv1TextColor = getColorFromResource(tv1,
                            (viewModelShow) ? (R.color.font_on) : (R.color.font_off));
                }
        }
        // Each view is touched only when its block's mask matched, so values left at their
        // defaults never overwrite a view whose source did not change.
        if ((dirtyFlags & 0x34L) != 0) {
            this.cancel.setVisibility(visibilityViewVisibility);
            this.stick.setVisibility(visibilityViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(attentionHeadVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stick, stickBackground);
            this.stick.setTextColor(stickTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tv.setVisibility(tvVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModelDesc);
            this.tv1.setTextColor(tv1TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
