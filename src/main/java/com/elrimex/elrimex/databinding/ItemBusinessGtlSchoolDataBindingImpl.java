/*
 * Binds an item view with three sections, each having a header, a list and a "more" row, to three
 * Boolean variables and an EduViewModel. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies those bits under the lock and
 * clears them. It then computes values only for the groups whose bits are set, and writes those
 * values to the views. The Booleans control row and divider visibility, while three ObservableInt
 * values from the view model, each watched in its own registration slot, choose a label and an up
 * or down icon for each section.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.viewModel.EduViewModel;

public class ItemBusinessGtlSchoolDataBindingImpl extends
		ItemBusinessGtlSchoolDataBinding {

	/**
	 * No included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	/**
	 * Maps view ids to slots 12 to 27 of the 28-entry bindings array; slots 0 to 11 are located
	 * through the views' binding tags instead. Adding an id here means the count passed to
	 * mapBindings and the slot casts in the private constructor must stay in step.
	 */
	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.lay1, 12);
		sViewsWithIds.put(R.id.head, 13);
		sViewsWithIds.put(R.id.head1_tv1, 14);
		sViewsWithIds.put(R.id.head1_tv2, 15);
		sViewsWithIds.put(R.id.rv, 16);
		sViewsWithIds.put(R.id.lay2, 17);
		sViewsWithIds.put(R.id.head2, 18);
		sViewsWithIds.put(R.id.head2_tv1, 19);
		sViewsWithIds.put(R.id.head2_tv2, 20);
		sViewsWithIds.put(R.id.rv2, 21);
		sViewsWithIds.put(R.id.lay3, 22);
		sViewsWithIds.put(R.id.head3, 23);
		sViewsWithIds.put(R.id.head3_tv1, 24);
		sViewsWithIds.put(R.id.head3_tv2, 25);
		sViewsWithIds.put(R.id.rv3, 26);
		sViewsWithIds.put(R.id.source, 27);
	}
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	/**
	 * The mboundView fields are views with no id, reached only through their tagged slot: slots 2,
	 * 5 and 9 are labels, slots 3, 6 and 10 are icons.
	 */
	@androidx.annotation.NonNull
	private final android.widget.ImageView mboundView10;
	@androidx.annotation.NonNull
	private final android.widget.TextView mboundView2;
	@androidx.annotation.NonNull
	private final android.widget.ImageView mboundView3;
	@androidx.annotation.NonNull
	private final android.widget.TextView mboundView5;
	@androidx.annotation.NonNull
	private final android.widget.ImageView mboundView6;
	@androidx.annotation.NonNull
	private final android.widget.TextView mboundView9;

	/**
	 * Looks up all 28 views in one pass over root and hands the filled array to the private
	 * constructor.
	 */
	public ItemBusinessGtlSchoolDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
	/**
	 * The 3 is the local field count, matching the three observables executeBindings registers
	 * under ids 0, 1 and 2. Each argument is cast from a fixed slot, so the slot numbers must
	 * agree with sViewsWithIds and the layout's tags, or the cast fails with ClassCastException.
	 */
	private ItemBusinessGtlSchoolDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Once each tagged view is held in a field, its lookup tag is reset to null.
        this.line2.setTag(null);
        this.line3.setTag(null);
        this.llMore1.setTag(null);
        this.llMore2.setTag(null);
        this.llMore3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, which is how the binding is found again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-rebind bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x80. Every mask tested in executeBindings includes 0x80, so this one bit
     * makes every value be recomputed and written. Overwriting rather than OR-ing loses nothing,
     * since 0x80 covers all the finer bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including bits set by observable callbacks, until executeBindings zeroes
     * the flags.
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
     * Routes a variable by numeric id: 68, 69 and 70 go to the three Boolean setters and 85 to the
     * view model. Any other id returns false, telling the caller this layout has no such variable.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setShowMore1((java.lang.Boolean) variable);
        }
        else if (69 == variableId) {
            setShowMore2((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setShowMore3((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.EduViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x8, notifies listeners of id 68 and requests a rebind, so the
     * view changes only when executeBindings runs. The next two setters follow the same steps with
     * bits 0x10 and 0x20.
     */
    @Override
    public void setShowMore1(@Nullable java.lang.Boolean ShowMore1) {
        this.showMore1 = ShowMore1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setShowMore2(@Nullable java.lang.Boolean ShowMore2) {
        this.showMore2 = ShowMore2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setShowMore3(@Nullable java.lang.Boolean ShowMore3) {
        this.showMore3 = ShowMore3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of all three view-model masks (0xc1, 0xc2, 0xc4). A new view model
     * therefore re-reads every observable and moves each registration to the new instance's
     * fields.
     */
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.EduViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration in executeBindings, so cases 0, 1 and 2 must keep matching those calls.
     * Returning true asks for a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMoreUniversity((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowMoreSchool((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowMoreAbroad((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id is ignored and returns false, so no rebind
     * follows. The school and abroad handlers mirror this with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelShowMoreUniversity(androidx.databinding.ObservableInt ViewModelShowMoreUniversity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreSchool(androidx.databinding.ObservableInt ViewModelShowMoreSchool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreAbroad(androidx.databinding.ObservableInt ViewModelShowMoreAbroad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock before any work. A change that arrives during
     * the pass therefore sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works on one consistent set of
        // values.
        Boolean showMore1 = this.showMore1;
        Boolean showMore2 = this.showMore2;
        Boolean showMore3 = this.showMore3;
        EduViewModel viewModel = this.viewModel;
        int llMore1Visibility = 0;
        int llMore2Visibility = 0;
        int line2Visibility = 0;
        int llMore3Visibility = 0;
        int line3Visibility = 0;
        String universityMoreText = null;
        Drawable universityMoreDrawable = null;
        String schoolMoreText = null;
        Drawable schoolMoreDrawable = null;
        String abroadMoreText = null;
        Drawable abroadMoreDrawable = null;

        // Mask 0x88 means showMore1 changed or a full rebind is pending. Example: showMore1 true
        // gives llMore1 VISIBLE; false or null gives GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            // A null Boolean unboxes to false, so an unset variable hides the row.
            boolean showMore1Unboxed = ViewDataBinding.safeUnbox(showMore1);
            dirtyFlags |= showMore1Unboxed ? 0x800L : 0x400L;
            llMore1Visibility = showMore1Unboxed ? View.VISIBLE : View.GONE;
        }
        // Mask 0x90 covers showMore2 or a full rebind. The row and divider take opposite states:
        // true gives llMore2 VISIBLE and line2 GONE, while false or null gives llMore2 GONE and
        // line2 VISIBLE.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean showMore2Unboxed = ViewDataBinding.safeUnbox(showMore2);
            dirtyFlags |= showMore2Unboxed ? 0x80000L : 0x40000L;
            llMore2Visibility = showMore2Unboxed ? View.VISIBLE : View.GONE;
            dirtyFlags |= showMore2Unboxed ? 0x1000000L : 0x2000000L;
            // the divider is hidden while the "more" row is shown
            line2Visibility = showMore2Unboxed ? View.GONE : View.VISIBLE;
        }
        // Same rule for the third section under mask 0xa0, driving llMore3 and line3 from
        // showMore3.
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean showMore3Unboxed = ViewDataBinding.safeUnbox(showMore3);
            dirtyFlags |= showMore3Unboxed ? 0x8000000L : 0x4000000L;
            llMore3Visibility = showMore3Unboxed ? View.VISIBLE : View.GONE;
            dirtyFlags |= showMore3Unboxed ? 0x10000000L : 0x20000000L;
            line3Visibility = showMore3Unboxed ? View.GONE : View.VISIBLE;
        }

        // The outer mask 0xc7 skips all view-model reads unless an observable bit, the view-model
        // bit or the full-rebind bit is set. Each inner mask adds just its own observable bit to
        // 0xc0.
        if ((dirtyFlags & 0xc7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Registering before reading makes later changes to this ObservableInt reach
                // onFieldChange slot 0. A null view model passes null, which drops any earlier
                // subscription in that slot, and the value then defaults to 0. Example: get()
                // returning 1 picks icon_business_more_down and the first label; 0, 2 or a missing
                // view model picks icon_business_more_up and the second label.
                ObservableInt showMoreUniversity = viewModel != null ? viewModel.getShowMoreUniversity() : null;
                updateRegistration(0, showMoreUniversity);
                // a value of 1 means the list is collapsed
                boolean universityCollapsed = (showMoreUniversity != null ? showMoreUniversity.get() : 0) == 1;
                dirtyFlags |= universityCollapsed ? 0x202000L : 0x101000L;
                universityMoreText = universityCollapsed ? "展开更多" : "收起";
                // The drawable is loaded with the context of the icon view that will display it.
                universityMoreDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
                        universityCollapsed ? R.drawable.icon_business_more_down : R.drawable.icon_business_more_up);
            }
            // Same steps as the university block, for slot 1 and bit 0x2, feeding label
            // mboundView2 and icon mboundView3.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt showMoreSchool = viewModel != null ? viewModel.getShowMoreSchool() : null;
                updateRegistration(1, showMoreSchool);
                boolean schoolCollapsed = (showMoreSchool != null ? showMoreSchool.get() : 0) == 1;
                dirtyFlags |= schoolCollapsed ? 0x800200L : 0x400100L;
                schoolMoreDrawable = AppCompatResources.getDrawable(mboundView3.getContext(),
                        schoolCollapsed ? R.drawable.icon_business_more_down : R.drawable.icon_business_more_up);
                schoolMoreText = schoolCollapsed ? "展开更多" : "收起";
            }
            // Same again for slot 2 and bit 0x4, feeding label mboundView9 and icon mboundView10.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt showMoreAbroad = viewModel != null ? viewModel.getShowMoreAbroad() : null;
                updateRegistration(2, showMoreAbroad);
                boolean abroadCollapsed = (showMoreAbroad != null ? showMoreAbroad.get() : 0) == 1;
                dirtyFlags |= abroadCollapsed ? 0x28000L : 0x14000L;
                abroadMoreDrawable = AppCompatResources.getDrawable(mboundView10.getContext(),
                        abroadCollapsed ? R.drawable.icon_business_more_down : R.drawable.icon_business_more_up);
                abroadMoreText = abroadCollapsed ? "展开更多" : "收起";
            }
        }

        // Each write uses the same mask as the block that computed its value. A view is therefore
        // never written with the zero or null defaults declared at the top of the method.
        if ((dirtyFlags & 0x90L) != 0) {
            this.line2.setVisibility(line2Visibility);
            this.llMore2.setVisibility(llMore2Visibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.line3.setVisibility(line3Visibility);
            this.llMore3.setVisibility(llMore3Visibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.llMore1.setVisibility(llMore1Visibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, abroadMoreDrawable);
            TextViewBindingAdapter.setText(this.mboundView9, abroadMoreText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, schoolMoreText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, schoolMoreDrawable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, universityMoreText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, universityMoreDrawable);
        }
    }
    /**
     * Every read and write of these bits happens inside synchronized(this). The all-ones start is
     * overwritten with 0x80 by the constructor's invalidateAll before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMoreUniversity
        flag 1 (0x2L): viewModel.showMoreSchool
        flag 2 (0x4L): viewModel.showMoreAbroad
        flag 3 (0x8L): showMore1
        flag 4 (0x10L): showMore2
        flag 5 (0x20L): showMore3
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
