/*
 * Binds the goods section header: the name text shows the entity's title, and a click on more asks
 * the HomeGoodsProvider to open the entity's link. Bits in mDirtyFlags are 0x1 for a new entity,
 * 0x2 for a new provider and 0x4 for a full invalidate. The setters set their bit and request a
 * rebind, and executeBindings clears the bits under the lock. The two RecyclerViews are only
 * located here and get no bound values.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class HomeGoodsLayoutBindingImpl extends HomeGoodsLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // type and goods are found by id at slots 3 and 4. The root layout_2 at 0, name at 1 and
        // more at 2 are found by tag.
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.goods, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;

    public HomeGoodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeGoodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elrimex.elrimex.view.AppConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.layout_2.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        moreClickListener = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // The listener with id 1 is created once and attached by the first bind that this
        // invalidate schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 runs both the listener branch and the title branch.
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
        // Id 19 sets the entity and 48 the provider; any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 title mask nor 0x4, so swapping the provider updates
            // no views; the click handler reads the new provider directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData entity = this.entity;
        java.lang.String entityGetTitle = null;

        // 0x5 covers a new entity or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity binds null to the name text.
                if (entity != null) {
                    // read Entity.title
                    entityGetTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate. Later entity or provider changes need no
            // reattach, because the handler reads the fields on each click.
            this.more.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityGetTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider modeView = this.modeView;
        // Both fields are copied once, so the check and the use see the same objects.
        com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData entity = this.entity;
        // ModeView != null && Entity != null
        boolean modeViewJavaLangObjectNull = false;
        java.lang.String entityLink = null;

        // A click does nothing until both a provider and an entity are set.
        modeViewJavaLangObjectNull = (modeView) != (null) && (entity) != (null);
        if (modeViewJavaLangObjectNull) {

            // read Entity.link
            entityLink = entity.getLink();

            // The link is read at click time, so it comes from the current entity, and the clicked
            // view is passed along.
            modeView.gotoMorePage(callbackArg_0, entityLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
