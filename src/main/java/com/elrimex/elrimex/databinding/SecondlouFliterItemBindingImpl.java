/*
 * Binds a filter item row to a FilterInfo. It shows the item's name in the text view and switches
 * the text color and the picLayout background on the item's ObservableBoolean isSelect. setItem
 * sets bit 0x2. executeBindings registers isSelect as local observable 0, so toggling it reaches
 * onFieldChange, which sets bit 0x1 and schedules a pass that refreshes only the color and
 * background. The name is re-read only when the item itself changes or on the first pass.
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

public class SecondlouFliterItemBindingImpl extends SecondlouFliterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; both bound views are found through their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public SecondlouFliterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root picLayout at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SecondlouFliterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable field, which holds the item's isSelect.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.picLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial bit 0x4 is set. It falls inside both the 0x6 and 0x7 masks, so the
        // first pass binds everything.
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
    // 40 is the binding id of item; other ids return false.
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
    // Slot 0 is the only registered observable, so other slots fall through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeItemIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemIsSelect(androidx.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
    // Field id 0 is the all-properties id that ObservableBoolean sends when its value is set, and
    // only that id marks the selection dirty.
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
    java.lang.String itemName = null;
    int colorTextAttrColor = 0;
    com.elrimex.elrimex.model.FilterInfo item = mItem;
    androidx.databinding.ObservableBoolean itemIsSelect = null;
    boolean itemIsSelectGet = false;
    android.graphics.drawable.Drawable itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMore = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // The name is read for the item bit or the initial bit (0x6). A null item leaves it null,
        // which clears the text.
        if (((dirtyFlags & 0x6L) != 0) && (item != null)) {
            // read item.name
            itemName = item.getName();
        }
        // isSelect is fetched for any dirty bit because a new item brings a different observable.
        if (item != null) {
            // read item.isSelect
            itemIsSelect = item.getIsSelect();
        }
        // Moves the listener to the current item's observable, or drops it when that is null.
        // After a rebind, toggling a previous item's flag no longer redraws this row.
        updateRegistration(0, itemIsSelect);


        // A null item or a null isSelect counts as unselected.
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

                // Selected uses seeding_classify_background_on and unselected uses
                // secondlou_filter_item_background, resolved with picLayout's context.
                itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMore = androidx.appcompat.content.res.AppCompatResources.getDrawable(picLayout.getContext(), itemIsSelectGet ? R.drawable.seeding_classify_background_on : R.drawable.secondlou_filter_item_background);
            }

        // Text is color_white when selected and font_off otherwise.
        if(itemIsSelectGet) {
            colorTextAttrColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.color_white);
        }
        else {
            colorTextAttrColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.font_off);
        }
    }
    // For example, toggling isSelect gives flags 0x1: this block is skipped and only the color and
    // background below are updated.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.mboundView1.setTextColor(colorTextAttrColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.picLayout, itemIsSelectBackgroundRseedingClassifyBackgroundOnUseMainRseedingClassifyMore);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item.isSelect
      flag 1 (0x2L): item
      flag 2 (0x4L): null
      flags 3-6 (0x8L-0x40L): branches taken on item.isSelect.get()
    flag mapping end*/
}
