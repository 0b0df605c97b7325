/*
 * Binds the older filter item row to a FilterInfo. It sets the item's name in the text view, and
 * uses the item's ObservableBoolean isSelect to choose the filterLayout background and the text
 * color. setItem sets bit 0x2. executeBindings registers isSelect as local observable 0, so a
 * change to it arrives through onFieldChange as bit 0x1. That bit causes a pass that updates only
 * the background and color. The name is refreshed when the item changes or on the first pass.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.FilterInfo;

public class SecondlouFliterItemOldBindingImpl extends SecondlouFliterItemOldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both bound views are located by their binding tags, so no id table is needed.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public SecondlouFliterItemOldBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: filterLayout at 0 as the root and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SecondlouFliterItemOldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A single local observable field, used for isSelect.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.filterLayout.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial bit 0x4 is set, and it lies inside both the 0x6 and 0x7 masks, so every
        // binding runs on the first pass.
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
    // 40 is item's binding id; any other id returns false.
    if (40 == variableId) {
      setItem((com.elrimex.elrimex.model.FilterInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FilterInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered; other slots return false.
    switch (localFieldId) {
        case 0 :
            return onChangeItemIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemIsSelect(androidx.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
    // Reacts only to field id 0, the all-properties id that ObservableBoolean sends on set.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMoreFilterLayoutTest = null;
    int itemIsSelectColorTextTestColorWhiteColorBgMain = 0;
    java.lang.String itemName = null;
    com.elrimex.elrimex.model.FilterInfo item = mItem;
    androidx.databinding.ObservableBoolean itemIsSelect = null;
    boolean itemIsSelectGet = false;

    if ((dirtyFlags & 0x7L) != 0) {



        // The name is read under mask 0x6 (item or initial). A null item yields null and clears
        // the text.
        if (((dirtyFlags & 0x6L) != 0) && (item != null)) {
            // read item.name
            itemName = item.getName();
        }
        // isSelect is re-fetched on every dirty pass because a different item carries its own
        // observable.
        if (item != null) {
            // read item.isSelect
            itemIsSelect = item.getIsSelect();
        }
        // Re-points the listener at the current item's isSelect, or unregisters it when null, so
        // an old item's toggle stops affecting this row.
        updateRegistration(0, itemIsSelect);


        // A missing item or a missing isSelect is treated as unselected.
        if (itemIsSelect != null) {
            // read item.isSelect.get()
            itemIsSelectGet = itemIsSelect.get();
        }


        if((dirtyFlags & 0x7L) != 0) {
            if(itemIsSelectGet) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(itemIsSelectGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            if ((dirtyFlags & 0x7L) != 0) {

                // Selected maps to seeding_classify_background_on and unselected to
                // seeding_classify_background_more, loaded with filterLayout's context.
                itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMoreFilterLayoutTest = androidx.appcompat.content.res.AppCompatResources.getDrawable(filterLayout.getContext(), itemIsSelectGet ? R.drawable.seeding_classify_background_on : R.drawable.seeding_classify_background_more);
            }

        // Text color is color_white when selected and bg_main when not.
        if(itemIsSelectGet) {
            itemIsSelectColorTextTestColorWhiteColorBgMain = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.color_white);
        }
        else {
            itemIsSelectColorTextTestColorWhiteColorBgMain = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.bg_main);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.filterLayout, itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMoreFilterLayoutTest);
        this.mboundView1.setTextColor(itemIsSelectColorTextTestColorWhiteColorBgMain);
    }
    // For example, a toggle of isSelect alone gives flags 0x1: the background and color update
    // above, and the text is left as is.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item.isSelect
      flag 1 (0x2L): item
      flag 2 (0x4L): null
      flags 3-6 (0x8L-0x40L): branches taken on item.isSelect.get()
    flag mapping end*/
}
