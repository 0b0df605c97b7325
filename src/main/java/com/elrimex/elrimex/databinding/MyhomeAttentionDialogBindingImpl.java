/*
 * Binds the attention dialog layout to two variables, an avatar string and a MyHomePageFragment,
 * and pushes their changes into the views. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object's lock and asks for a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. The tip button's click goes through mCallback2
 * to _internalCallbackOnClick, which calls whatever fragment is held at that moment.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;

public class MyhomeAttentionDialogBindingImpl extends MyhomeAttentionDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only member_name and member_intro are looked up by id, into slots 3 and 4. Slots 0 to 2
        // are the views this class binds, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_name, 3);
        sViewsWithIds.put(R.id.member_intro, 4);
    }
    @Nullable
    private final View.OnClickListener mCallback2;

    public MyhomeAttentionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyhomeAttentionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Slot 2 is the tip button, slot 0 the root and slot 1 the avatar image.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.attenTipBtn.setTag(null);
        this.memberAll.setTag(null);
        this.tipAvatar.setTag(null);
        setRootTag(root);
        // The listener is built once with source id 1 and reused on every rebind.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x4 alone is enough because the avatar mask
                // 0x5 also covers it: 0x4 & 0x5 = 0x4, so the first pass loads the avatar too,
                // even while it is still null.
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
        // 4 and 84 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (4 == variableId) {
            setAvatar((String) variable);
        }
        else if (84 == variableId) {
            setV((MyHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            // OR keeps bits still pending from other setters; calling setAvatar and then setV
            // before a rebind leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable MyHomePageFragment V) {
        this.mV = V;
        synchronized(this) {
            // Bit 0x2 drives no view in executeBindings, because the fragment is read at click
            // time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String avatar = mAvatar;
        long dirtyFlagsParsed_0 = 0;
        // 0x5 is avatar (0x1) or full invalidation (0x4). setV alone gives 0x2 & 0x5 = 0, so the
        // avatar is not reloaded.
        dirtyFlagsParsed_0 = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback2 never changes, so it is attached only on full invalidation.
            this.attenTipBtn.setOnClickListener(mCallback2);
        }
        if (dirtyFlagsParsed_0 != 0) {
            NearByHelper.loadAvatar(this.tipAvatar, avatar);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean vJavaLangObjectNull = false;
        // sourceId is not checked because this binding has only one callback.
        MyHomePageFragment v = mV;

        // If no fragment has been set, the click does nothing.
        vJavaLangObjectNull = (v) != (null);
        if (vJavaLangObjectNull) {
            v.onAttent(true);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): v
        flag 2 (0x4L): null
    flag mapping end*/
}
