/*
 * Binds a dialog layout to three strings and a SimpleDialogFragment. The layout holds a card,
 * content text, a cancle button, a confirm button and a divider. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. Button taps go through two
 * OnClickListener callbacks with ids 1 and 2, which _internalCallbackOnClick routes to whatever
 * fragment is set at tap time. Each button is hidden when CommonUtil.isEmpty reports its text
 * empty, and the divider shows only when both buttons show.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;

public class SimpleDialogLayoutBindingImpl extends SimpleDialogLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only card_view is looked up by id, into slot 5; the other slots read in the private
        // constructor (0 to 4) are filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.card_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SimpleDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 6-element array, one slot per view index 0 to 5, which the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimpleDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.cancle.setTag(null);
        this.confirm.setTag(null);
        this.content.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        // setRootTag runs after the tags are cleared so the root ends up carrying this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on;
        // executeBindings puts 1 on cancle and 2 on confirm.
        mCallback1 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, because the first executeBindings attaches them
        // under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x10 alone makes
                // every view refresh, since each mask executeBindings tests (0x11, 0x12, 0x14,
                // 0x15) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one a setter added since the last pass, means a rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setCancleTxt((String) variable);
        }
        else if (14 == variableId) {
            setContentStr((String) variable);
        }
        else if (11 == variableId) {
            setConfirmTxt((String) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.fragment.SimpleDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancleTxt(@Nullable String CancleTxt) {
        this.cancleTxt = CancleTxt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id setVariable matches, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setContentStr(@Nullable String ContentStr) {
        this.contentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setConfirmTxt(@Nullable String ConfirmTxt) {
        this.confirmTxt = ConfirmTxt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.fragment.SimpleDialogFragment ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered zero observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cancleTxt = this.cancleTxt;
        int Divider_VISIBLE = 0;
        int CancleVisible = 0;
        java.lang.String contentStr = this.contentStr;
        java.lang.String confirmTxt = this.confirmTxt;
        boolean cancleEmpty = false;
        int confirmVisible = 0;
        boolean confirmEmpty = false;

        // 0x11 is cancleTxt or full invalidation; for example, when CommonUtil.isEmpty(cancleTxt)
        // is true, CancleVisible becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                // read CommonUtil.isEmpty(cancleTxt)
                cancleEmpty = CommonUtil.isEmpty(cancleTxt);
            if((dirtyFlags & 0x11L) != 0) {
                if(cancleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read CommonUtil.isEmpty(cancleTxt) ? View.GONE : View.VISIBLE
                CancleVisible = ((cancleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The mask includes cancleTxt's bit because the divider needs confirmEmpty whenever either
        // button text changes; confirmVisible itself is only worked out under 0x14.
        if ((dirtyFlags & 0x15L) != 0) {

                // read CommonUtil.isEmpty(confirmTxt)
                confirmEmpty = CommonUtil.isEmpty(confirmTxt);
            if((dirtyFlags & 0x14L) != 0) {
                if(confirmEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(confirmEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        // Bit 0x200 marks confirmTxt as not empty and is the only branch bit the
                        // next block tests.
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {

                // read CommonUtil.isEmpty(confirmTxt) ? View.GONE : View.VISIBLE
                confirmVisible = ((confirmEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // With confirm text present the divider hinges on cancleTxt, so it is read again here;
        // this covers a pass where only confirmTxt changed and the first block skipped cancleTxt.
        if ((dirtyFlags & 0x200L) != 0) {

                // confirmTxt is not empty, so the divider depends on cancleTxt
                cancleEmpty = CommonUtil.isEmpty(cancleTxt);
            if((dirtyFlags & 0x11L) != 0) {
                if(cancleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // cancleEmpty is reused to mean either text is empty: confirm non-empty with cancle empty
        // gives true and a GONE divider; both non-empty gives VISIBLE.
        if ((dirtyFlags & 0x15L) != 0) {

                // read CommonUtil.isEmpty(confirmTxt) || CommonUtil.isEmpty(cancleTxt)
                cancleEmpty = confirmEmpty ? true : cancleEmpty;
            if((dirtyFlags & 0x15L) != 0) {
                if(cancleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the divider is only shown when both buttons are shown
                Divider_VISIBLE = ((cancleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancle.setOnClickListener(mCallback1);
            this.confirm.setOnClickListener(mCallback2);
            // Runs only on full invalidation: the listeners attach once, and the root width
            // becomes screen width minus dp2px(100f), e.g. 1080 minus 300 gives 780 if dp2px
            // returns 300.
            com.elrimex.elrimex.common.NearByHelper.setLayoutWidth(this.rootLayout, DensityUtil.getScreenWidth() - DensityUtil.dp2px(100f));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancle, cancleTxt);
            this.cancle.setVisibility(CancleVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirm, confirmTxt);
            this.confirm.setVisibility(confirmVisible);
        }
        // content has no visibility rule; only its text follows contentStr.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentStr);
        }
        // Uses the same mask under which Divider_VISIBLE was computed, so the divider updates
        // whenever either button text changed.
        if ((dirtyFlags & 0x15L) != 0) {

            this.divider.setVisibility(Divider_VISIBLE);
        }
    }
    /**
     * A tap with sourceId 1 calls cancleClick and one with 2 calls confirmClick with the tapped
     * view; when no fragment is set, the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modeView
        com.elrimex.elrimex.fragment.SimpleDialogFragment modeView = null;
        // modeView != null
        boolean modeViewJavaLangObjectNull = false;
        // modeView != null
        boolean modeViewJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 2:
            {
                // modeView
                modeView = this.modeView;
                // modeView != null
                modeViewJavaLangObjectNull1 = (modeView) != (null);
                if (modeViewJavaLangObjectNull1) {

                    modeView.confirmClick(callbackArg_0);
                }
                break;
            }
            case 1:
            {
                // modeView
                modeView = this.modeView;
                // modeView != null
                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {

                    modeView.cancleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: cancleTxt
        0x2L: contentStr
        0x4L: confirmTxt
        0x8L: modeView
        0x10L: null
        0x20L / 0x40L: CommonUtil.isEmpty(confirmTxt) ? View.GONE : View.VISIBLE
        0x80L / 0x100L: divider visibility
        0x200L / 0x400L: CommonUtil.isEmpty(confirmTxt)
        0x800L / 0x1000L: CommonUtil.isEmpty(cancleTxt)
    flag mapping end*/
}
