/*
 * Styles the send button of the post-select screen from a PostSelectActivity's observable
 * can_post. true gives white text on the r_13_tx_cp drawable; false gives secondary-colored text
 * on r_13_f2. The constructor maps the views once. After that, setModeView and changes to can_post
 * only set dirty bits and request a rebind, and executeBindings takes and clears those bits and
 * applies the color and background. Bit 0x1 means can_post changed, 0x2 a new activity, and 0x4 a
 * full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ActivityPostSelectBindingImpl extends ActivityPostSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 is the send view, as the
        // constructor's casts show.
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPostSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPostSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, is reserved for the activity's can_post.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask, so the next pass restyles send.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id this binding uses for modeView; other ids return false.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.activity.PostSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and marks bit 0x2; the button is only restyled when the rebind runs.
     */
    public void setModeView(@Nullable com.elrimex.elrimex.activity.PostSelectActivity ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModeViewCanPost((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewCanPost(androidx.databinding.ObservableBoolean ModeViewCanPost, int fieldId) {
        // A whole-value change of can_post marks bit 0x1, and returning true triggers a rebind.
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
            // The flags are snapshotted and cleared under the lock, so updates made during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeViewCanPostGet = false;
        androidx.databinding.ObservableBoolean modeViewCanPost = null;
        com.elrimex.elrimex.activity.PostSelectActivity modeView = mModeView;
        Drawable sendBackground = null;
        int sendTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null activity, can_post stays null and the observer slot is cleared
                // below. The button is then styled as if can_post were false.
                if (modeView != null) {
                    // read modeView.canPost
                    modeViewCanPost = modeView.can_post;
                }
                // Keeps slot 0 observing the current activity's can_post, so a later set call
                // comes back through onFieldChange.
                updateRegistration(0, modeViewCanPost);


                if (modeViewCanPost != null) {
                    // read modeView.canPost.get()
                    modeViewCanPostGet = modeViewCanPost.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modeViewCanPostGet) {
                            dirtyFlags |= 0x8L | 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40L;
                    }
                }

                // read modeView.canPost.get() ? @color/color_white : @color/color_text_secondary
                sendTextColor = ViewDataBinding.getColorFromResource(send, modeViewCanPostGet ? R.color.color_white : R.color.color_text_secondary);
                // read modeView.canPost.get() ? @drawable/r_13_tx_cp : @drawable/r_13_f2
                sendBackground = AppCompatResources.getDrawable(send.getContext(), modeViewCanPostGet ? R.drawable.r_13_tx_cp : R.drawable.r_13_f2);
        }
        // Example: setting can_post to true marks 0x1, and this pass gives send the r_13_tx_cp
        // background and color_white text. Setting it back to false gives r_13_f2 and
        // color_text_secondary.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.send, sendBackground);
            this.send.setTextColor(sendTextColor);
        }
    }
    /**
     * All bits are set initially; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
