/*
 * Binds a parallax advert row: a clickable image view (bg) inside a ConstraintLayout, plus a
 * ParallaxImageView found by id. An AdvThreadEntity and a HomeParallaxAdvProvider are stored
 * through setEntity and setModeView, or through setVariable with ids 19 and 48. Each setter
 * records a dirty bit and requests a rebind. executeBindings does only one thing, attaching the
 * shared click listener, and only after invalidateAll. A tap then reaches
 * _internalCallbackOnClick, which reads the current entity and provider at click time and hands
 * the entity to the provider's gotoDetail.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class HomeParallaxAdvBindingImpl extends HomeParallaxAdvBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only img_parallax is looked up by id, and it lands in slot 2 of the bindings array;
        // slots 0 and 1 hold the root layout and bg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_parallax, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public HomeParallaxAdvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into three view slots (0 root layout, 1 bg, 2 parallax image) before the
        // private constructor casts them; the 0 passed to super means no observable fields are
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeParallaxAdvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elrimex.elrimex.view.scrollparallaxview.ParallaxImageView) bindings[2]
            );
        // Clearing the tags on bg and the root layout removes the markers used to locate them, so
        // afterwards they behave as ordinary views.
        this.bg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is built once and reused across rebinds; it routes
        // clicks into _internalCallbackOnClick.
        mCallback190 = new OnClickListener(this, 1);
        // Replaces the all-bits starting value of mDirtyFlags with just the invalidate bit, so the
        // first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x4 drops other pending bits, which is harmless
                // because executeBindings checks only this bit.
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
            // Unknown ids leave variableSet false, so the caller can tell that the variable does
            // not belong to this layout.
            if (19 == variableId) {
                setEntity((com.elrimex.elrimex.database.entity.AdvThreadEntity) variable);
            }
            else if (48 == variableId) {
                setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HomeParallaxAdvProvider) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The new entity is not read by executeBindings, so the dirty bit and rebind change no view;
     * the click callback picks the value up straight from the field.
     */
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.database.entity.AdvThreadEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeParallaxAdvProvider ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the bind
            // queues a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidate wires the listener. Later entity or provider changes need no
            // rewiring because the callback reads the fields when clicked.
            this.bg.setOnClickListener(mCallback190);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrimex.elrimex.database.entity.AdvThreadEntity entity = this.entity;
        com.elrimex.elrimex.adapter.multitypeprovider.HomeParallaxAdvProvider modeView = this.modeView;
        // modeView != null
        boolean modeViewJavaLangObjectNull = false;

        // sourceId is ignored because only one callback exists. With no provider the tap does
        // nothing, while a null entity is still passed on to gotoDetail.
        modeViewJavaLangObjectNull = (modeView) != (null);
        if (modeViewJavaLangObjectNull) {
            modeView.gotoDetail(entity);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
    flag mapping end*/
}
