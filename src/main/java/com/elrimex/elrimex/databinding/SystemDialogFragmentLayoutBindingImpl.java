/*
 * Turns the six dialog values into view state and routes clicks back to the SystemDialogFragment
 * held in mModeView. Each setter stores its value, ORs one bit into mDirtyFlags, notifies its
 * property id and requests a rebind; executeBindings later takes and clears the bits and updates
 * only the views whose mask overlaps them. Bit 0x40, set by invalidateAll, belongs to every mask,
 * so a full invalidation rewrites every view and also installs the click listeners and the
 * background. The three OnClickListener objects carry source ids 1 to 3, which
 * _internalCallbackOnClick maps to closeClick, conformClick and cancelClick.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.kotlin.fragment.SystemDialogFragment;

public class SystemDialogFragmentLayoutBindingImpl extends SystemDialogFragmentLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two dividers are found by id; the views at slots 0 to 5 are located by
        // mapBindings and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.divider_h, 6);
        sViewsWithIds.put(R.id.divider_v, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image whose visibility follows close and whose click calls closeClick.
     */
    @NonNull
    private final ImageView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback162;
    /**
     * mCallback162 (source 3) goes to cancelTv, mCallback160 (source 1) to the image and
     * mCallback161 (source 2) to conformTv; the source ids, not the field names, pick the handler.
     */
    @Nullable
    private final View.OnClickListener mCallback160;
    @Nullable
    private final View.OnClickListener mCallback161;

    public SystemDialogFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, five views at 1 to 5 and the dividers at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SystemDialogFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so cancelTv comes from slot 5 and
        // titleTv from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.cancelTv.setTag(null);
        this.conformTv.setTag(null);
        this.contentTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new OnClickListener(this, 3);
        // Each listener forwards its click, together with its source id, to
        // _internalCallbackOnClick on this binding.
        mCallback160 = new OnClickListener(this, 1);
        mCallback161 = new OnClickListener(this, 2);
        // Sets bit 0x40 so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; nothing is lost because
                // every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
     * Dispatches a variable id to the matching setter, which notifies the same id, e.g. 78 reaches
     * setTitle and notifyPropertyChanged(78); any other id returns false so the caller knows the
     * value was not taken. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setContent((String) variable);
        }
        else if (10 == variableId) {
            setClose((Boolean) variable);
        }
        else if (12 == variableId) {
            setConform((String) variable);
        }
        else if (48 == variableId) {
            setModeView((SystemDialogFragment) variable);
        }
        else if (78 == variableId) {
            setTitle((String) variable);
        }
        else if (7 == variableId) {
            setCancel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings contains, so the rebind it requests changes
     * no view; the click handlers read mModeView at click time instead.
     */
    @Override
    public void setModeView(@Nullable SystemDialogFragment ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only mask 0x50, so only titleTv's text and visibility are rewritten.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x1 matches mask 0x41, updating contentTv's text and visibility.
     */
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches mask 0x60, which sets only cancelTv's text.
     */
    @Override
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0x44, which sets only conformTv's text.
     */
    @Override
    public void setConform(@Nullable String Conform) {
        this.mConform = Conform;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches mask 0x42, which sets only the image's visibility.
     */
    @Override
    public void setClose(@Nullable Boolean Close) {
        this.mClose = Close;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets a
        // fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from local copies, so every view in this pass is set from the same values even if
        // a setter runs meanwhile.
        String content = mContent;
        Boolean close = mClose;
        String conform = mConform;
        String title = mTitle;
        String cancel = mCancel;
        int rendererFlagContentEmptyVFalseVGone = 0;
        int rendererFlagCloseVGone = 0;
        int rendererFlagTitleEmptyVFalseVGone = 0;

        // Example: after setContent alone dirtyFlags is 0x1, 0x1 & 0x41 is nonzero, and contentTv
        // becomes GONE when CommonUtil.isEmpty(content) is true, else VISIBLE.
        if ((dirtyFlags & 0x41L) != 0) {
                // read CommonUtil.isEmpty(content)
                boolean booleanContentIsEmpty = CommonUtil.isEmpty(content);
                if(booleanContentIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // content empty ? View.GONE : View.VISIBLE
                rendererFlagContentEmptyVFalseVGone = (booleanContentIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read safeUnbox(close)
                boolean booleanCloseSafeUnbox = ViewDataBinding.safeUnbox(close);
                if(booleanCloseSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // safeUnbox(close) ? View.VISIBLE : View.GONE
                rendererFlagCloseVGone = (booleanCloseSafeUnbox) ? (View.VISIBLE) : (View.GONE);
        }
        // The rounded background is built only on a full invalidation; otherwise the local stays
        // null and is never applied, since the 0x40 block below is skipped as well.
        Drawable backgroundDrawable = ((dirtyFlags & 0x40L) != 0) ? ShapeUtil.getRoundedRectangle(R.color.color_white, 8.0F) : null;
        if ((dirtyFlags & 0x50L) != 0) {
                // read CommonUtil.isEmpty(title)
                boolean booleanTitleIsEmpty = CommonUtil.isEmpty(title);
                if(booleanTitleIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // title empty ? View.GONE : View.VISIBLE
                rendererFlagTitleEmptyVFalseVGone = (booleanTitleIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Example: setCancel alone leaves 0x20; 0x20 & 0x60 is nonzero, so cancelTv's text
        // changes, while 0x20 & 0x40 is zero, so listeners and background stay as they are.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.cancelTv, cancel);
        }
        // Listeners and background depend on no variable, so they are set only when bit 0x40 is
        // present.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cancelTv.setOnClickListener(mCallback162);
            this.conformTv.setOnClickListener(mCallback161);
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.mboundView3.setOnClickListener(mCallback160);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.conformTv, conform);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, content);
            this.contentTv.setVisibility(rendererFlagContentEmptyVFalseVGone);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView3.setVisibility(rendererFlagCloseVGone);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, title);
            this.titleTv.setVisibility(rendererFlagTitleEmptyVFalseVGone);
        }
    }

    /**
     * Called with the source id of the OnClickListener that received the click. Each case copies
     * mModeView to a local and null-checks it, so a click before setModeView, or after it is set
     * to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                SystemDialogFragment modeView = mModeView;
                if (modeView != null) {
                    modeView.closeClick();
                }
                break;
            }
            case 2: {
                SystemDialogFragment modeView = mModeView;
                if (modeView != null) {
                    modeView.conformClick();
                }
                break;
            }
            case 3: {
                SystemDialogFragment modeView = mModeView;
                if (modeView != null) {
                    modeView.cancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
