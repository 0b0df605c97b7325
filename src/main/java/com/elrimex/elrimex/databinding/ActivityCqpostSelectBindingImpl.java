/*
 * Concrete binding for activity_cqpost_select that maps 31 view slots and ties the send button's
 * styling to the view model's canPost flag. setModeView stores the model and sets a dirty bit.
 * executeBindings then reads modeView.getCanPost(), registers that ObservableBoolean in local
 * field slot 0 so later changes reach onFieldChange, and picks a text color and a background from
 * its value. When canPost changes, onChangeModeViewCanPost sets another dirty bit and returns
 * true, which leads to a new bind pass. Bits 0x1, 0x2 and 0x4 stand for canPost changed, model
 * replaced and full invalidation; any one of them reruns the whole update.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.viewModel.CQPostViewModel;

public class ActivityCqpostSelectBindingImpl extends ActivityCqpostSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 has no entry here, yet send is read from bindings[1] below, so mapBindings fills
        // that slot without this map.
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.select_circle_layout, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.circle, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.add_tag, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.topic_layout, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.tv3, 15);
        sViewsWithIds.put(R.id.rv_t, 16);
        sViewsWithIds.put(R.id.line3, 17);
        sViewsWithIds.put(R.id.gather_layout, 18);
        sViewsWithIds.put(R.id.tv4, 19);
        sViewsWithIds.put(R.id.gather, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.secret_layout, 22);
        sViewsWithIds.put(R.id.tv5, 23);
        sViewsWithIds.put(R.id.secret, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.video_tag_layout, 26);
        sViewsWithIds.put(R.id.tv6, 27);
        sViewsWithIds.put(R.id.video_tag, 28);
        sViewsWithIds.put(R.id.video_tag_arrow, 29);
        sViewsWithIds.put(R.id.line6, 30);
    }

    @NonNull
    private final ScrollView mboundView0;

    public ActivityCqpostSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root ScrollView at 0, send at 1, and the ids mapped to 2 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityCqpostSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field slot, later filled with modeView.canPost by updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, send's tag is cleared once the view has been located.
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit; it lies inside the 0x7 mask, so the next
            // executeBindings recomputes send's styling.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id also passed to notifyPropertyChanged for modeView; any other id returns
        // false.
        if (48 == variableId) {
            setModeView((CQPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable CQPostViewModel ModeView) {
        // Stored before the bit is set so the pending bind pass reads the new model.
        this.mModeView = ModeView;
        synchronized(this) {
            // 0x2 marks a replaced model; the old canPost registration is swapped when
            // executeBindings calls updateRegistration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the canPost observable registered in executeBindings.
            case 0 :
                return onChangeModeViewCanPost((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewCanPost(androidx.databinding.ObservableBoolean ModeViewCanPost, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a value change with fieldId 0, so only that case marks the
            // binding dirty and asks for a rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CQPostViewModel modeView = mModeView;
        // Defaults used when the model or its canPost is null: false, which selects the secondary
        // text color and the r_13_f2 background.
        boolean modeViewCanPostBoolean = false;
        int modeViewCanPostViewTxThemeForeground = 0;
        androidx.databinding.ObservableBoolean modeViewCanPost = null;
        android.graphics.drawable.Drawable sendAndroidRDrawableR13F2SendAndroidRDrawableR13TxCpSendIsModeViewCanPost = null;

        // 0x7 covers canPost changed, model set and invalidate-all; any one of them reruns the
        // whole read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (modeView != null) {
                    // read modeView.canPost
                    modeViewCanPost = modeView.getCanPost();
                }
                // Called even with null so a previous model's canPost stops being observed; with a
                // non-null value, later set() calls arrive in onFieldChange as slot 0.
                updateRegistration(0, modeViewCanPost);

                if (modeViewCanPost != null) {
                    // read modeView.canPost.get()
                    modeViewCanPostBoolean = modeViewCanPost.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modeViewCanPostBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read modeView.canPost ? @color/color_white : @color/color_text_secondary
                modeViewCanPostViewTxThemeForeground = ((modeViewCanPostBoolean) ? (getColorFromResource(send, R.color.color_white)) : (getColorFromResource(send, R.color.color_text_secondary)));
                // read modeView.canPost ? @drawable/r_13_tx_cp : @drawable/r_13_f2
                sendAndroidRDrawableR13F2SendAndroidRDrawableR13TxCpSendIsModeViewCanPost = AppCompatResources.getDrawable(send.getContext(), (modeViewCanPostBoolean) ? R.drawable.r_13_tx_cp : R.drawable.r_13_f2);
        }
        // Views are written only when a 0x7 bit was set; for example, canPost true gives
        // color_white text on r_13_tx_cp, while false or a null model gives color_text_secondary
        // on r_13_f2.
        if ((dirtyFlags & 0x7L) != 0) {

            // ViewBindingAdapter.setBackground applies the chosen drawable as send's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.send, sendAndroidRDrawableR13F2SendAndroidRDrawableR13TxCpSendIsModeViewCanPost);
                this.send.setTextColor(modeViewCanPostViewTxThemeForeground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
