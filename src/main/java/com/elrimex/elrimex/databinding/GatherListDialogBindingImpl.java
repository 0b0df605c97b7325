/*
 * Binds a gather list dialog layout to a GatherViewModel and a GatherListDialog. It shows the
 * gather's name, description and cover, the current sort order as text and icon, and a subscribe
 * image whose picture and visibility depend on canSub, the gather's status and isMine. Setters and
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads the view model once, and updates only the views whose
 * inputs changed. Clicks on subscribe, sortImg and sort come back through _internalCallbackOnClick
 * and are forwarded to the dialog.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

/**
 * Implements the generated click Listener so the three OnClickListener objects built in the
 * constructor call back into this binding, each tagged with its own source id.
 */
public class GatherListDialogBindingImpl extends GatherListDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array (7 to 12); mapBindings finds slots 0 to 6 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.lo, 10);
        sViewsWithIds.put(R.id.page, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for subscribe; it reports source id 1, which calls doSub.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Click listener for sort; it reports source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Click listener for sortImg; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Pending work bits: 0x1 the GatherInfo object itself, 0x2 order, 0x4 the gatherInfo field,
     * 0x8 canSub, 0x10 modelView, 0x20 viewModel and 0x40 full refresh. Higher bits are only set
     * on the local copy inside executeBindings, to record which way each condition went. The field
     * starts as all ones, but the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public GatherListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots, 0 to 12, that mapBindings fills for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GatherListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots (ids 0 to 3) used by
        // updateRegistration, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.drake.brv.PageRefreshLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                );
        // The views were found through their tags, so the tags are cleared now that the bindings
        // array holds them.
        this.describe.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sort.setTag(null);
        this.sortImg.setTag(null);
        this.subscribe.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each guard in executeBindings includes 0x40 (0x62, 0x65, 0x68, 0x6d, and 0x40
                // alone for the listeners), so a full refresh recomputes everything. The dialog is
                // only read when a click arrives, so 0x10 appears in no guard.
                mDirtyFlags = 64L;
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
        // Variable id 50 goes to the dialog and 85 to the view model. Any other id returns false
        // so the caller knows this layout has no such variable.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.fragment.GatherListDialog) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.GatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.fragment.GatherListDialog ModelView) {
        // The dialog is stored but not observed; only bit 0x10 is marked, and clicks read
        // mModelView when they happen.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.GatherViewModel ViewModel) {
        // Bit 0x20 is in every model guard of executeBindings, so a new view model recomputes all
        // texts, images and visibility, and the observable registrations move to its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the GatherInfo object, 1 order,
        // 2 the gatherInfo field, 3 canSub. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGatherInfoGet((com.elrimex.elrimex.kotlin.api.response.GatherInfo) object, fieldId);
            case 1 :
                return onChangeViewModelOrder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelGatherInfo((androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelCanSub((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGatherInfoGet(com.elrimex.elrimex.kotlin.api.response.GatherInfo ViewModelGatherInfoGet, int fieldId) {
        // Only fieldId 0 marks the view dirty; a change reported under any other id returns false
        // and leaves the views as they are. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrder(androidx.databinding.ObservableBoolean ViewModelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatherInfo(androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherInfo> ViewModelGatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSub(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCanSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes that arrive while views are
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so every value in this pass comes from the same object.
        GatherViewModel viewModel = mViewModel;
        String viewModelOrderSortText = null;
        Drawable viewModelOrderSortDrawable = null;
        GatherInfo viewModelGatherInfoGet = null;
        String viewModelGatherInfoGetDesc = null;
        String viewModelGatherInfoGetName = null;
        String viewModelGatherInfoGetCover = null;
        boolean viewModelGatherInfoGetNotNull = false;
        ObservableField<Integer> viewModelCanSub = null;
        Integer viewModelCanSubGet = null;
        boolean viewModelCanSubEquals0 = false;

        // 0x6f covers every input bit except 0x10, so a pass caused only by a new dialog reads
        // nothing from the model.
        if ((dirtyFlags & 0x6fL) != 0) {

            // 0x62 is full refresh, view model or order; a pass caused only by canSub (0x8) leaves
            // the sort text and icon alone.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelOrder = null;
                if (viewModel != null) {
                    viewModelOrder = viewModel.getOrder();
                }
                // Re-registering on each pass moves the listener to the current model's order
                // field; a null view model leaves nothing registered in slot 1.
                updateRegistration(1, viewModelOrder);

                boolean viewModelOrderGet = false;
                if (viewModelOrder != null) {
                    viewModelOrderGet = viewModelOrder.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelOrderGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // true gives inverted_order with gather_list_sort1; false, including a null view
                // model or order, gives positive_sequence with gather_list_sort2.
                viewModelOrderSortText = sort.getResources().getString(viewModelOrderGet ? R.string.inverted_order : R.string.positive_sequence);
                viewModelOrderSortDrawable = viewModelOrderGet
                        ? AppCompatResources.getDrawable(sortImg.getContext(), R.drawable.gather_list_sort1)
                        : AppCompatResources.getDrawable(sortImg.getContext(), R.drawable.gather_list_sort2);
            }

            // 0x6d includes canSub (0x8) because the subscribe visibility computed below needs
            // gather info even when only canSub changed.
            if ((dirtyFlags & 0x6dL) != 0) {
                ObservableField<GatherInfo> viewModelGatherInfo = null;
                if (viewModel != null) {
                    viewModelGatherInfo = viewModel.getGatherInfo();
                }
                // Slot 2 watches which GatherInfo the field holds, and slot 0 watches that
                // object's own properties. Replacing the object and editing it both refresh the
                // texts.
                updateRegistration(2, viewModelGatherInfo);

                if (viewModelGatherInfo != null) {
                    viewModelGatherInfoGet = viewModelGatherInfo.get();
                }
                updateRegistration(0, viewModelGatherInfoGet);

                // 0x65 leaves out canSub. With a null GatherInfo the three strings stay null, so
                // title and description are set to null.
                if ((dirtyFlags & 0x65L) != 0 && viewModelGatherInfoGet != null) {
                    viewModelGatherInfoGetDesc = viewModelGatherInfoGet.getDesc();
                    viewModelGatherInfoGetName = viewModelGatherInfoGet.getName();
                    viewModelGatherInfoGetCover = viewModelGatherInfoGet.getCover();
                }

                // 0x1000 is set only when a GatherInfo exists; the status check and the visibility
                // logic below depend on it.
                viewModelGatherInfoGetNotNull = viewModelGatherInfoGet != null;
                if((dirtyFlags & 0x6dL) != 0) {
                    if(viewModelGatherInfoGetNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            // safeUnbox turns a null Integer into 0, so a missing canSub field or value counts as
            // 0. For example, null sets 0x100000 and picks gather_focus.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelCanSub = viewModel.getCanSub();
                }
                updateRegistration(3, viewModelCanSub);

                if (viewModelCanSub != null) {
                    viewModelCanSubGet = viewModelCanSub.get();
                }
                viewModelCanSubEquals0 = ViewDataBinding.safeUnbox(viewModelCanSubGet) == 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelCanSubEquals0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }

        // Each candidate resource is non-zero only when its branch bit was set above. For example,
        // canSub 2 sets 0x80000, giving gather_focus_no, while gather_focus stays 0.
        int subscribeGatherFocusNo = (dirtyFlags & 0x80000L) != 0 ? R.drawable.gather_focus_no : 0;

        boolean viewModelGatherInfoGetStatusEquals0 = false;
        // Status is only read when the gather exists. Status 0 sets 0x40000 and any other value
        // sets 0x20000.
        if ((dirtyFlags & 0x1000L) != 0) {
            viewModelGatherInfoGetStatusEquals0 = (viewModelGatherInfoGet != null ? viewModelGatherInfoGet.getStatus() : 0) == 0;
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelGatherInfoGetStatusEquals0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        int subscribeGatherFocus = (dirtyFlags & 0x100000L) != 0 ? R.drawable.gather_focus : 0;

        // canSub == 0 shows the "follow" image, anything else the "followed" one
        int subscribeDrawableRes = 0;
        if ((dirtyFlags & 0x68L) != 0) {
            subscribeDrawableRes = viewModelCanSubEquals0 ? subscribeGatherFocus : subscribeGatherFocusNo;
        }

        boolean viewModelIsNotMine = false;
        // isMine is only consulted when status is 0; for any other status the button is hidden
        // anyway.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean viewModelIsMine = false;
            if (viewModel != null) {
                viewModelIsMine = viewModel.isMine();
            }
            viewModelIsNotMine = !viewModelIsMine;
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewModelIsNotMine) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean subscribeShown = false;
        // Reached for status 0 on the user's own gather. canSub is read again because the earlier
        // read is skipped unless 0x68 is dirty. A pass caused only by a gather info change (0x4)
        // would otherwise test the default null instead of the real value.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelCanSub = viewModel.getCanSub();
            }
            updateRegistration(3, viewModelCanSub);
            if (viewModelCanSub != null) {
                viewModelCanSubGet = viewModelCanSub.get();
            }
            subscribeShown = ViewDataBinding.safeUnbox(viewModelCanSubGet) != -1;
        }

        // shown when the gather exists, its status is 0, and it is either someone else's or canSub is not -1
        if ((dirtyFlags & 0x40000L) != 0) {
            // For status 0, someone else's gather always shows the button, and the user's own
            // gather keeps the canSub test above. Without status 0 the else branch hides it.
            if (viewModelIsNotMine) {
                subscribeShown = true;
            }
        }
        else {
            subscribeShown = false;
        }
        // For example, status 1 with a gather that is not the user's ends here as hidden, whatever
        // was chosen above.
        if ((dirtyFlags & 0x1000L) == 0 || !viewModelGatherInfoGetStatusEquals0) {
            subscribeShown = false;
        }

        int subscribeVisibility = 0;
        // For example, with a gather present, status 0, isMine true and canSub -1, the result is
        // GONE; with canSub 0 it is VISIBLE.
        if ((dirtyFlags & 0x6dL) != 0) {
            if (!viewModelGatherInfoGetNotNull) {
                subscribeShown = false;
            }
            if((dirtyFlags & 0x6dL) != 0) {
                if(subscribeShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            subscribeVisibility = subscribeShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x65L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, viewModelGatherInfoGetDesc);
            // Title, description and cover share the 0x65 guard, so they change together whenever
            // the gather info, its properties or the model change.
            com.elrimex.elrimex.common.NearByHelper.loadImageCorners(this.img, viewModelGatherInfoGetCover, 8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGatherInfoGetName);
        }
        // The listeners never change, so they are attached only on a full refresh; the
        // constructor's invalidateAll makes that happen once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.sort.setOnClickListener(mCallback54);
            this.sortImg.setOnClickListener(mCallback53);
            this.subscribe.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sort, viewModelOrderSortText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortImg, viewModelOrderSortDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Within the 0x68 guard exactly one of the two branch bits is set, so the resource
            // passed here is gather_focus or gather_focus_no.
            com.elrimex.elrimex.common.NearByHelper.loadImageWithoutDefault(this.subscribe, subscribeDrawableRes);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // Applied only under 0x6d, which is the same guard under which subscribeVisibility was
            // computed.
            this.subscribe.setVisibility(subscribeVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrimex.elrimex.kotlin.fragment.GatherListDialog modelView = mModelView;

        switch(sourceId) {
            case 1: {
                if (modelView != null) {
                    modelView.doSub();
                }
                break;
            }
            // sort (id 3) and sortImg (id 2) both toggle the sort type, so either view flips the
            // order.
            case 3: {
                if (modelView != null) {
                    modelView.toggleSortType();
                }
                break;
            }
            case 2: {
                if (modelView != null) {
                    modelView.toggleSortType();
                }
                break;
            }
        }
    }
}
