/*
 * Implements the teenage-password binding. It keeps a bit set of pending changes and, in
 * executeBindings, fills the two text views and sets the reset view's visibility from the time
 * variable and TeenageSetting.isOpen(). Bit 0x1 marks a time change and 0x2 a full refresh.
 * setTime and invalidateAll set these bits and request a rebind. executeBindings takes and clears
 * the bits under the object lock before choosing the strings.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.TeenageSetting;

public class ActivityTeenageSetPwdBindingImpl extends ActivityTeenageSetPwdBinding {

    /**
     * There are no included layouts. The three ids listed below are looked up by id and placed in
     * slots 4 to 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.open, 6);
    }

    public ActivityTeenageSetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array. The private constructor then
        // casts each slot to the view type the parent constructor expects at that position, so the
        // slot order must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTeenageSetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elrimex.elrimex.kotlin.view.VerifyEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read from the four bound views. The root instead gets
        // this binding attached by setRootTag.
        this.all.setTag(null);
        this.resetPwd.setTag(null);
        this.tv.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the texts and the visibility are set even if setTime is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The time texts are
                // still recomputed, because the 0x3 tests in executeBindings also match 0x2.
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
        // 75 is this layout's id for time. Any other id leaves the binding untouched and returns
        // false, and a non-Boolean value passed for 75 fails the cast.
        if (75 == variableId) {
            setTime((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable Boolean Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 75 before scheduling the rebind. The views
        // only change when executeBindings runs.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no field callback ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means any setTime that arrives during this
        // pass sets fresh bits and requests its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean time = mTime;
        int tvResetVisibility = 0;
        boolean timeBooleanValue = false;
        boolean isOpen = false;
        java.lang.String statusHintIsOpen1StringsTeenageClose = null;
        java.lang.String timeIsOpen2StringsTeenagePwdTip = null;
        java.lang.String statusHintIsOpen1StringsTeenagePwd = null;
        java.lang.String timeIsOpen1StringsTeenagePwd = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // read TeenageSetting.isOpen()
            isOpen = TeenageSetting.isOpen();
            // Bits 0x4 to 0x800 only record which branch this pass chose. The 0x400 and 0x100 bits
            // are set only by the time check further down, so in this block only 0x20 or 0x10 gets
            // added.
            if ((dirtyFlags & 0x400L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the reset button is only shown while teenage mode is open
            tvResetVisibility = (isOpen) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null time into false, so an unset time shows the open/closed texts
            // rather than the time texts.
            timeBooleanValue = safeUnbox(time);
            if ((dirtyFlags & 0x3L) != 0) {
                if (timeBooleanValue) {
                        // True adds 0xa00 (0x800 and 0x200) and false adds 0x500 (0x400 and
                        // 0x100). Only the false case enables the block below that loads the
                        // open/closed strings.
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
        }
        // Example: setTime(false) while teenage mode is open starts this pass with flags 0x1,
        // which become 0x501 above. isOpen is then read here, so tv gets teenage_close and tv1
        // gets teenage_close_tip.
        if ((dirtyFlags & 0x500L) != 0) {
            // read TeenageSetting.isOpen()
            isOpen = TeenageSetting.isOpen();
            if ((dirtyFlags & 0x400L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                statusHintIsOpen1StringsTeenageClose = (isOpen) ? tv.getResources().getString(R.string.teenage_close) : tv.getResources().getString(R.string.teenage_set_pwd);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                timeIsOpen2StringsTeenagePwdTip = (isOpen) ? tv1.getResources().getString(R.string.teenage_close_tip) : tv1.getResources().getString(R.string.teenage_set_pwd_tip);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When time is true, the time strings replace the open/closed ones, which were not
            // loaded in that case and are still null.
            timeIsOpen1StringsTeenagePwd = (timeBooleanValue) ? tv1.getResources().getString(R.string.teenage_time_tip) : timeIsOpen2StringsTeenagePwdTip;
            statusHintIsOpen1StringsTeenagePwd = (timeBooleanValue) ? tv.getResources().getString(R.string.teenage_time) : statusHintIsOpen1StringsTeenageClose;
        }
        // Visibility is refreshed only on a full refresh (0x2), so setTime alone leaves the reset
        // view as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.resetPwd.setVisibility(tvResetVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit, so both texts follow every change of time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, statusHintIsOpen1StringsTeenagePwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, timeIsOpen1StringsTeenagePwd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
