/*
 * Binds one overview item layout to four inputs: an entity, an int type, a nullable Boolean
 * showMore and a view model. Each setter stores its value, sets a bit in mDirtyFlags and queues a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. The view model's showMoreCell ObservableInt is registered as local field 0, so a
 * change to its value reaches onFieldChange and marks bit 0x1 without any setter being called.
 * Dirty bits are read and written only under the instance lock; the view updates run outside it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlOverviewBindingImpl extends ItemBusinessGtlOverviewBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id go into slots 5 through 42 of the bindings array. Slots 0 to 4 are the
     * views located by their binding tags, which is why exactly those five have their tags cleared
     * in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.all, 5);
        sViewsWithIds.put(R.id.lay1, 6);
        sViewsWithIds.put(R.id.img1, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.img3, 9);
        sViewsWithIds.put(R.id.img4, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.lay2, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.lay3, 19);
        sViewsWithIds.put(R.id.lineChart, 20);
        sViewsWithIds.put(R.id.combinedChart, 21);
        sViewsWithIds.put(R.id.lay4, 22);
        sViewsWithIds.put(R.id.img5, 23);
        sViewsWithIds.put(R.id.tv5, 24);
        sViewsWithIds.put(R.id.districtScope, 25);
        sViewsWithIds.put(R.id.rv2, 26);
        sViewsWithIds.put(R.id.line3, 27);
        sViewsWithIds.put(R.id.lay5, 28);
        sViewsWithIds.put(R.id.rv3, 29);
        sViewsWithIds.put(R.id.lay6, 30);
        sViewsWithIds.put(R.id.img, 31);
        sViewsWithIds.put(R.id.tv7, 32);
        sViewsWithIds.put(R.id.tv8, 33);
        sViewsWithIds.put(R.id.rv4, 34);
        sViewsWithIds.put(R.id.previous, 35);
        sViewsWithIds.put(R.id.tv6, 36);
        sViewsWithIds.put(R.id.rv5, 37);
        sViewsWithIds.put(R.id.tip, 38);
        sViewsWithIds.put(R.id.source, 39);
        sViewsWithIds.put(R.id.more, 40);
        sViewsWithIds.put(R.id.iv_more, 41);
        sViewsWithIds.put(R.id.barChart, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The private TextView at slot 2 and ImageView at slot 3 are the label and icon that
     * executeBindings switches from the showMoreCell value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings walks the root and fills a 43-element array, one slot for each index from 0 to
     * 42, which the private constructor then casts into the typed fields.
     */
    public ItemBusinessGtlOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable that updateRegistration
        // tracks as id 0. The other arguments are the slots, each cast to its view type in the
        // order the parent constructor declares its parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[42]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[21]
            , (com.elrimex.elrimex.view.expandabletext.ExpandableTextView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // Clearing these tags removes the markers mapBindings used to locate the five tag-found
        // views, which are the two LinearLayouts at slots 1 and 4 and the views at slots 0, 2 and
        // 3.
        this.llMore.setTag(null);
        this.llMore2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll comes last so the first pass fills every bound view, even if no setter is
        // ever called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the all bit 0x20. That bit is part of every mask executeBindings
     * tests (0x22, 0x28 and 0x31), so the next pass recomputes all three groups of views
     * regardless of which earlier bits were set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears the bits at its start, so
     * true means a pass is still owed.
     */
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
     * Routes each numeric variable id to its typed setter: 19 to setEntity, 80 to setType, 67 to
     * setShowMore and 85 to setViewModel. Any other id leaves all state untouched and returns
     * false. Id 80 needs a non-null Integer, because the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (80 == variableId) {
            setType((int) variable);
        }
        else if (67 == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.EduViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.BusinessGTLItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Only stores mType. executeBindings here never reads it, so no dirty bit is set and no rebind
     * is queued.
     */
    @Override
    public void setType(int Type) {
        this.mType = Type;
    }
    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.EduViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Called for registered observables. Local field 0 is showMoreCell; any other id returns
     * false, which requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMoreCell((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableInt reports when set, marks bit 0x1 and
     * returns true so that a rebind follows.
     */
    private boolean onChangeViewModelShowMoreCell(androidx.databinding.ObservableInt ViewModelShowMoreCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A setter that runs during this pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityIsShowMore = false;
        int entityIsShowMoreViewVISIBLEViewGONE = 0;
        boolean showMoreUnboxed = false;
        int showMoreViewVISIBLEViewGONE = 0;
        com.elrimex.elrimex.kotlin.viewModel.EduViewModel viewModel = mViewModel;
        com.elrimex.elrimex.model.BusinessGTLItem entity = mEntity;
        androidx.databinding.ObservableInt viewModelShowMoreCell = null;
        java.lang.Boolean showMore = mShowMore;
        int viewModelShowMoreCellGet = 0;
        boolean viewModelShowMoreCellGetInt1 = false;
        java.lang.String viewModelShowMoreCellText = null;
        android.graphics.drawable.Drawable viewModelShowMoreCellDrawable = null;

        // Mask 0x22 means the entity or the all bit changed. A null entity counts as isShowMore
        // false, so llMore2 ends up GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                if (entity != null) {
                    // read entity.isShowMore()
                    entityIsShowMore = entity.isShowMore();
                }
            if ((dirtyFlags & 0x22L) != 0) {
                if(entityIsShowMore) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read entity.isShowMore() ? View.VISIBLE : View.GONE
                entityIsShowMoreViewVISIBLEViewGONE = ((entityIsShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 means showMore or the all bit changed. safeUnbox turns a null Boolean into
        // false, so llMore is VISIBLE only when showMore is TRUE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(showMore)
                showMoreUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
            if ((dirtyFlags & 0x28L) != 0) {
                if(showMoreUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read showMore ? View.VISIBLE : View.GONE
                showMoreViewVISIBLEViewGONE = ((showMoreUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x31 covers a change of the cell value, of the view model, or of the all bit.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMoreCell
                    viewModelShowMoreCell = viewModel.getShowMoreCell();
                }
                // Registration has to happen before the read. A new view model may hold a
                // different ObservableInt, and updateRegistration moves the listener for local
                // field 0 to the new one, or drops it when the value is null.
                updateRegistration(0, viewModelShowMoreCell);

                // A missing view model or cell leaves the value at 0.
                if (viewModelShowMoreCell != null) {
                    // read viewModel.showMoreCell.get()
                    viewModelShowMoreCellGet = viewModelShowMoreCell.get();
                }

                // read viewModel.showMoreCell.get() == 1
                viewModelShowMoreCellGetInt1 = (viewModelShowMoreCellGet) == (1);
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelShowMoreCellGetInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelShowMoreCellGetInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.showMoreCell.get() == 1 ? "展开更多" : "收起"
                viewModelShowMoreCellText = ((viewModelShowMoreCellGetInt1) ? ("展开更多") : ("收起"));
                // read viewModel.showMoreCell.get() == 1 ? @drawable/icon_business_more_down : @drawable/icon_business_more_up
                viewModelShowMoreCellDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), (viewModelShowMoreCellGetInt1) ? (R.drawable.icon_business_more_down) : (R.drawable.icon_business_more_up));
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            this.llMore.setVisibility(showMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.llMore2.setVisibility(entityIsShowMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // For example, a cell value of 1 gives the first string literal and
            // icon_business_more_down. A value of 0 or 2, or no view model at all, gives the
            // second literal and icon_business_more_up.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelShowMoreCellText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelShowMoreCellDrawable);
        }
    }
    // dirty flag
    // 0x1L: viewModel.showMoreCell, 0x2L: entity, 0x8L: showMore, 0x10L: viewModel, 0x20L: all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
