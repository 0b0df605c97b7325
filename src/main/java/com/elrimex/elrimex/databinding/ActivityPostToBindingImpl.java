/*
 * Drives the post-to screen from a PosttoActivity. The observable string selectedDes decides
 * whether the send button looks enabled, and the activity is handed on to the included last-send
 * binding. A non-empty selectedDes that contains an em dash gives the r_13_tx_cp background and
 * white text. An empty or null one, or one without the dash, gives r_13_f2 and secondary text.
 * Changes only set dirty bits and request a rebind. executeBindings consumes those bits and then
 * runs the included binding's own pending work. Bits: 0x1 included binding changed, 0x2
 * selectedDes changed, 0x4 new activity, 0x8 full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;

public class ActivityPostToBindingImpl extends ActivityPostToBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 7 bindings slots. Its entry under slot 0 (the root)
        // places the item_post_last_send_record binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_post_last_send_record"},
            new int[] {2},
            new int[] {R.layout.item_post_last_send_record});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by id; slot 1 holds the send view.
        sViewsWithIds.put(R.id.top_bg, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPostToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPostToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the included binding, and 1 watches selectedDes.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.elrimex.elrimex.databinding.ItemPostLastSendRecordBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        // Registers the included binding as a child of this one, so its changes are reported
        // through local field 0.
        setContainedBinding(this.layoutLastSend);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xe and 0xc masks. A full invalidation therefore
                // restyles send and passes the activity on again, and the include is invalidated
                // as well.
                mDirtyFlags = 0x8L;
        }
        layoutLastSend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this binding runs it from
        // executeBindings.
        if (layoutLastSend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id this binding uses for modeView; other ids return false.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.activity.PosttoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModeView(@Nullable com.elrimex.elrimex.activity.PosttoActivity ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // Bit 0x4 makes the next pass restyle send and hand the new activity to the include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        layoutLastSend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLastSend((com.elrimex.elrimex.databinding.ItemPostLastSendRecordBinding) object, fieldId);
            case 1 :
                return onChangeModeViewSelectedDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLastSend(com.elrimex.elrimex.databinding.ItemPostLastSendRecordBinding LayoutLastSend, int fieldId) {
        // Bit 0x1 is outside the 0xe and 0xc masks checked in executeBindings. Such a change only
        // schedules a pass whose effect is executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeViewSelectedDes(androidx.databinding.ObservableField<java.lang.String> ModeViewSelectedDes, int fieldId) {
        // A whole-value change of selectedDes marks 0x2 and triggers a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeViewSelectedDesModeViewSelectedDesGetInvokeTRUE = false;
        java.lang.String modeViewSelectedDesGet = null;
        com.elrimex.elrimex.activity.PosttoActivity modeView = mModeView;
        boolean modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT = false;
        androidx.databinding.ObservableField<java.lang.String> modeViewSelectedDes = null;
        boolean modeViewSelectedDesModeViewSelectedDesGetInvokeTRUEStrUContains = false;
        Drawable sendBackground = null;
        int sendTextColor = 0;

        if ((dirtyFlags & 0xeL) != 0) {



                // With a null activity the field stays null and slot 1 is cleared. The text then
                // reads as null, which counts as empty.
                if (modeView != null) {
                    // read modeView.selectedDes
                    modeViewSelectedDes = modeView.selectedDes;
                }
                updateRegistration(1, modeViewSelectedDes);


                if (modeViewSelectedDes != null) {
                    // read modeView.selectedDes.get()
                    modeViewSelectedDesGet = modeViewSelectedDes.get();
                }


                // read TextUtils.isEmpty(modeView.selectedDes.get())
                modeViewSelectedDesModeViewSelectedDesGetInvokeTRUE = TextUtils.isEmpty(modeViewSelectedDesGet);
                // Bit 0x40 on the local copy marks a non-empty string and gates the dash check
                // below; only this method reads it.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modeViewSelectedDesModeViewSelectedDesGetInvokeTRUE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
            // Runs only for non-empty text; the negated result is true when the dash is absent.
            if ((dirtyFlags & 0x40L) != 0) {
                if (modeViewSelectedDesGet != null) {
                    // read whether modeView.selectedDes.get() contains an em dash
                    modeViewSelectedDesModeViewSelectedDesGetInvokeTRUEStrUContains = modeViewSelectedDesGet.contains("\u2014");
                }


                modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT = !modeViewSelectedDesModeViewSelectedDesGetInvokeTRUEStrUContains;
            }



        if ((dirtyFlags & 0xeL) != 0) {

                // an empty selection always shows the send button as disabled
                if (modeViewSelectedDesModeViewSelectedDesGetInvokeTRUE) {
                        modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT = true;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT) {
                        dirtyFlags |= 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x100L;
                }
            }

            // Worked cases: a string containing the em dash is non-empty and has the dash, so the
            // flag is false and send gets r_13_tx_cp with white text. A string without the dash
            // makes the flag true, and an empty string is forced true; both give r_13_f2 with
            // secondary text.
            sendBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(send.getContext(), modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT ? R.drawable.r_13_f2 : R.drawable.r_13_tx_cp);
            sendTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(send, modeViewSelectedDesModeViewSelectedDesGetInvokeTRUENOT ? R.color.color_text_secondary : R.color.color_white);
        }
        // The activity reaches the include only when it was replaced or everything was
        // invalidated, not when selectedDes alone changed.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null activity is passed on as null.
            this.layoutLastSend.setModeView(modeView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.send, sendBackground);
            this.send.setTextColor(sendTextColor);
        }
        // On every pass, runs the included binding's pending updates after this binding's own.
        executeBindingsOn(layoutLastSend);
    }
    /**
     * All bits are set initially; the constructor's invalidateAll sets this to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
