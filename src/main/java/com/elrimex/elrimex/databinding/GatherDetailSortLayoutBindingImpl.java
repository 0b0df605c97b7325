/*
 * Applies a GatherViewModel to the sort layout by tinting its two decoration images according to
 * the view model's order ObservableBoolean. setViewModel, a change to order, or invalidateAll each
 * set one bit in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those
 * bits, re-registers the order observable, and picks a colour per image. The two images always get
 * opposite colours, so one of them is highlighted with color_primary and the other is dimmed with
 * color_text_secondary. Every access to mDirtyFlags happens under this object's lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

public class GatherDetailSortLayoutBindingImpl extends GatherDetailSortLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only R.id.sort is looked up by id here; the root and both decorations are found through their
   * binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GatherDetailSortLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 and 2 are the decorations,
    // and 3 is the sort text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GatherDetailSortLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is used, for viewModel.order, which executeBindings registers as slot
    // 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Tags used only to locate views while mapping are cleared so they cannot be mistaken for data
    // later.
    this.decorate1.setTag(null);
    this.decorate2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first full binding, so the tints are set even before a view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means rebind everything; the 0x7 mask in executeBindings covers it along with
        // 0x1 (order changed) and 0x2 (view model set).
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit still set means executeBindings has not consumed a change yet.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 85 is accepted; any other id returns false so the caller knows it was not
    // handled.
    if (85 == variableId) {
      setViewModel((com.elrimex.elrimex.kotlin.viewModel.GatherViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.GatherViewModel ViewModel) {
    // The model is not observed here; its order field is registered during executeBindings
    // instead.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the view model property changed, and then schedules the
    // rebind.
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the order ObservableBoolean registered in executeBindings.
        return onChangeViewModelOrder((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOrder(androidx.databinding.ObservableBoolean ViewModelOrder, int fieldId) {
    // ObservableBoolean reports a changed value with field id 0, so only that id marks order as
    // dirty and returns true to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear the flags under the lock, so a change that arrives during binding sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GatherViewModel viewModel = mViewModel;
    int viewModelOrderViewDecorate1AndroidColorColorTextSecondaryViewDecorate2AndroidColorColorPrimary = 0;
    boolean viewModelOrderGet = false;
    int viewModelOrderViewDecorate1AndroidColorColorPrimaryViewDecorate2AndroidColorColorTextSecondary = 0;
    androidx.databinding.ObservableBoolean viewModelOrder = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // With no view model, order stays null and viewModelOrderGet stays false.
            if (viewModel != null) {
                // read viewModel.order
                viewModelOrder = viewModel.getOrder();
            }
            // Registering null drops the listener on any previous order observable, so an old view
            // model stops triggering rebinds.
            updateRegistration(0, viewModelOrder);


            if (viewModelOrder != null) {
                // read viewModel.order.get()
                viewModelOrderGet = viewModelOrder.get();
            }
        if((dirtyFlags & 0x7L) != 0) {
            // Worked example: order true gives decorate1 color_text_secondary and decorate2
            // color_primary; order false, or no view model, gives decorate1 color_primary and
            // decorate2 color_text_secondary.
            if(viewModelOrderGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.order.get() ? @color/color_primary : @color/color_text_secondary
        viewModelOrderViewDecorate1AndroidColorColorTextSecondaryViewDecorate2AndroidColorColorPrimary = ViewDataBinding.getColorFromResource(decorate2, viewModelOrderGet ? R.color.color_primary : R.color.color_text_secondary);
        // read viewModel.order.get() ? @color/color_text_secondary : @color/color_primary
        viewModelOrderViewDecorate1AndroidColorColorPrimaryViewDecorate2AndroidColorColorTextSecondary = ViewDataBinding.getColorFromResource(decorate1, viewModelOrderGet ? R.color.color_text_secondary : R.color.color_primary);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Tints are written whenever any tracked bit is set, because every bit here affects both
      // images.
      NearByHelper.setTint(this.decorate1, viewModelOrderViewDecorate1AndroidColorColorPrimaryViewDecorate2AndroidColorColorTextSecondary);
      NearByHelper.setTint(this.decorate2, viewModelOrderViewDecorate1AndroidColorColorTextSecondaryViewDecorate2AndroidColorColorPrimary);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
