/*
 * Keeps the gather add/remove screen's title, confirm button and selection counter in step with
 * three bindable values: the view model, the activity and the selected count. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, derives extra branch bits from them, and updates only the views whose
 * inputs changed. Bit 0x8 marks a full invalidation, the only case that also attaches click
 * listeners. Clicks come back through _internalCallbackOnClick, which forwards them to the
 * activity held at click time.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;

public class ActivityGatherAddRemoveBindingImpl extends ActivityGatherAddRemoveBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id only and land in slots 4, 5 and 6 of the bindings array that
        // the constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_page, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.card_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final com.elrimex.elrimex.generated.callback.OnClickListener mCallback2;
    @Nullable
    private final com.elrimex.elrimex.generated.callback.OnClickListener mCallback1;

    public ActivityGatherAddRemoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 3 are the views bound by the layout, and
        // slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGatherAddRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[1]
            );
        // The tags that mapping used to locate these views are cleared now that the references are
        // held in fields.
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every bit of mDirtyFlags, and invalidateAll
        // narrows that to 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending setter bits are dropped. That is
                // harmless because 0x8 is inside every mask executeBindings tests for view
                // updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is true while any setter or invalidation bit is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and a null Integer for id 62 throws NullPointerException
        // when it is unboxed to int.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.viewModel.GatherAddRemoveViewModel) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity) variable);
        }
        else if (62 == variableId) {
            setSelectedCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.viewModel.GatherAddRemoveViewModel Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 marks the entity. It is part of masks 0xd and 0x9, so it refreshes the
            // title, the confirm text, the background and the counter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new activity changes no view.
            // It only takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.selectedCount = SelectedCount;
        synchronized(this) {
            // Bit 0x4 marks the count. It is in mask 0xd but not 0x9, so the title and confirm
            // strings are not reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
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
            // Setters that run after this point set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.viewModel.GatherAddRemoveViewModel entity = this.entity;
        int selectedCount = this.selectedCount;
        boolean selectedCountInt0 = true;
        Drawable confirmBackground = null;
        boolean entityPageType0;
        java.lang.String selectedCountText;
        java.lang.String titleResourcesGetString;
        java.lang.String confirmResourcesGetString;

        // 0xd means the entity, the count or a full invalidation changed.
        if ((dirtyFlags & 0xdL) != 0) {
            int entityPageType;
            int entityMaxSelectedCount;
            if (entity != null) {
                entityPageType = entity.getPageType();
                entityMaxSelectedCount = entity.getMaxSelectedCount();
            }
            else {
                // A null entity is treated as the add page with a maximum of 0.
                entityMaxSelectedCount = 0;
                entityPageType = 0;
            }
            // page type 0 is the "add" page, anything else the "remove" page
            entityPageType0 = entityPageType == 0;
            // The selected count and the maximum fill the two %d slots in that order, for example
            // 3 and 10.
            selectedCountText = java.lang.String.format("\u5df2\u9009\u4e2d%d/%d\u4e2a\u5e16\u5b50", selectedCount, entityMaxSelectedCount);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= entityPageType0 ? 0x280L : 0x140L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Add pages get 0x2000|0x800 and remove pages get 0x1400. Later, 0x800 picks the
                // filled background, 0x400 the stroked one, and 0x1000 the count-dependent text
                // color.
                dirtyFlags |= entityPageType0 ? 0x2800L : 0x1400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                titleResourcesGetString = title.getResources().getString(entityPageType0 ? R.string.add_thread : R.string.remove_thread);
                confirmResourcesGetString = confirm.getResources().getString(entityPageType0 ? R.string.add_comfirm : R.string.remove_comfirm);
            }
            else {
                titleResourcesGetString = null;
                confirmResourcesGetString = null;
            }
        }
        else {
            selectedCountText = null;
            titleResourcesGetString = null;
            confirmResourcesGetString = null;
            entityPageType0 = false;
        }
        int confirmTextColor;
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The count counts as selected only when it is positive, so 0 and negative values both
            // take the disabled look.
            if (selectedCount <= 0) {
                selectedCountInt0 = false;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= selectedCountInt0 ? 0x20L : 0x10L;
            }
            // 0x8000 selects the bg_main color resource and 0x4000 selects color_disabled for the
            // background shapes below.
            if ((dirtyFlags & 0xc00L) != 0) {
                if(selectedCountInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Only the remove page sets 0x1000. For example, a remove page with a count of 0 gets
            // the color_disabled text color here.
            confirmTextColor = (dirtyFlags & 0x1000L) != 0
                    ? ViewDataBinding.getColorFromResource(confirm, selectedCountInt0 ? R.color.bg_main : R.color.color_disabled)
                    : 0;
        }
        else {
            confirmTextColor = 0;
            selectedCountInt0 = false;
        }
        long entityOrCountFlags = dirtyFlags & 0xdL;
        if (entityOrCountFlags != 0) {
            // On the add page this replaces the text color with white. The remove page keeps the
            // count-dependent color from above.
            if (entityPageType0) {
                confirmTextColor = ViewDataBinding.getColorFromResource(confirm, R.color.color_white);
            }
        }
        else {
            confirmTextColor = 0;
        }
        int confirmColorRes = (dirtyFlags & 0x8000L) != 0 ? R.color.bg_main : 0;
        int disabledColorRes = (dirtyFlags & 0x4000L) != 0 ? R.color.color_disabled : 0;
        Drawable filledBackground;
        Drawable strokeBackground;
        if ((dirtyFlags & 0xc00L) != 0) {
            if (!selectedCountInt0) {
                // For example, a remove page with a count of 0 has 0x4000 set, so confirmColorRes
                // becomes color_disabled.
                confirmColorRes = disabledColorRes;
            }
            // For example, an add page with a count of 3 gets a filled rounded rectangle in
            // bg_main, built with 18.0F. The stroked variant also passes 0.5F.
            filledBackground = (dirtyFlags & 0x800L) != 0 ? ShapeUtil.getRoundedRectangle(confirmColorRes, 18.0F) : null;
            strokeBackground = (dirtyFlags & 0x400L) != 0 ? ShapeUtil.getRoundedStrokeRectangle(confirmColorRes, 0.5F, 18.0F) : null;
        }
        else {
            strokeBackground = null;
            filledBackground = null;
        }
        if (entityOrCountFlags != 0) {
            confirmBackground = entityPageType0 ? filledBackground : strokeBackground;
        }
        // batch finished
        if (entityOrCountFlags != 0) {
            // The background, the text color and the counter text all depend on the count, so they
            // update together on any 0xd change.
            ViewBindingAdapter.setBackground(this.confirm, confirmBackground);
            this.confirm.setTextColor(confirmTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, selectedCountText);
        }
        // These strings depend only on the page type, so they are written only when the entity
        // changes or on a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.confirm, confirmResourcesGetString);
            this.title.setTitleText(titleResourcesGetString);
        }
        // Only invalidateAll sets 0x8, so the listeners and divider type are applied at
        // construction and on each full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirm.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.title.setDividerType(0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // moduleView != null
                boolean moduleViewJavaLangObjectNull0 = false;
                // moduleView
                com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity moduleView = modelView;

                // The field is copied into a local first, so the null check and the call use the
                // same reference even if setModelView runs meanwhile.
                moduleViewJavaLangObjectNull0 = (moduleView) != (null);
                if (moduleViewJavaLangObjectNull0) {



                    moduleView.confirm();
                }
                break;
            }
            // This is the confirm button's callback. It ends in the same confirm() call as the
            // counter's callback above.
            case 1: {
                // localize variables for thread safety
                // moduleView != null
                boolean moduleViewJavaLangObjectNull = false;
                // moduleView
                com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity moduleView = modelView;

                moduleViewJavaLangObjectNull = (moduleView) != (null);
                if (moduleViewJavaLangObjectNull) {



                    moduleView.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
