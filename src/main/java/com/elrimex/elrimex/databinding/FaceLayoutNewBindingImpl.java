/*
 * Drives the three page-indicator dots of face_layout_new from the two bindable values. Each
 * setter stores its value, sets its dirty bit, notifies property observers and requests a rebind;
 * executeBindings later takes and clears the bits under the lock, recomputes only what those bits
 * cover, and applies the result to the dots. Bit 0x1 marks selectedIndex, 0x2 marks type and 0x4,
 * set by invalidateAll, marks everything, so the masks 0x5 and 0x6 each mean 'this input changed
 * or all are stale'.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.EmojiInputView;

public class FaceLayoutNewBindingImpl extends FaceLayoutNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists only the views found by id; the root and the three dots take slots 0 to 3 without an
    // entry here, which makes 8 slots in all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.faceViewPager, 4);
    sViewsWithIds.put(R.id.indicator, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.faceDelete, 7);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FaceLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FaceLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.elrimex.elrimex.view.NoScrollViewPager) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.indicator1.setTag(null);
    this.indicator2.setTag(null);
    this.indicator3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures the first pass sets all three backgrounds and the third dot's visibility, even
    // before any setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because the lone 0x4 bit already satisfies both the 0x5 and
        // the 0x6 mask.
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
    // 63 and 80 are the same ids the setters pass to notifyPropertyChanged. The (int) cast unboxes
    // through Integer, so a null value throws NullPointerException and a non-Integer throws
    // ClassCastException; an unknown id returns false and changes nothing.
    if (63 == variableId) {
      setSelectedIndex((int) variable);
    }
    else if (80 == variableId) {
      setType((EmojiInputView.FaceType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedIndex(int SelectedIndex) {
    // The field is written before the bit is set, so the rebind this requests reads the new value.
    this.selectedIndex = SelectedIndex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable EmojiInputView.FaceType Type) {
    this.type = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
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
      // Copying and clearing the flags inside the lock means a setter that runs during this pass
      // sets a fresh bit and gets its own rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int SelectedIndex = selectedIndex;
    boolean secondSelected = false;
    boolean thirdSelected = false;
    boolean firstSelected = false;
    EmojiInputView.FaceType Type = type;
    Drawable indicator1Background = null;
    Drawable indicator2Background = null;
    Drawable indicator3Background = null;
    boolean typeIsEmoji = false;
    int indicator3Visibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        // Example: selectedIndex 1 makes only secondSelected true, so dot 2 gets pager_selected
        // and dots 1 and 3 get pager_unselected; a value such as 5 matches none of 0, 1 or 2, so
        // all three dots get pager_unselected.
        if (SelectedIndex == 1) {
            secondSelected = true;
        }
        else {
            secondSelected = false;
        }
        if (SelectedIndex == 2) {
            thirdSelected = true;
        }
        else {
            thirdSelected = false;
        }
        if (SelectedIndex == 0) {
            firstSelected = true;
        }
        else {
            firstSelected = false;
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(secondSelected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(thirdSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(firstSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        indicator2Background = AppCompatResources.getDrawable(indicator2.getContext(), secondSelected ? R.drawable.pager_selected : R.drawable.pager_unselected);
        indicator3Background = AppCompatResources.getDrawable(indicator3.getContext(), thirdSelected ? R.drawable.pager_selected : R.drawable.pager_unselected);
        indicator1Background = AppCompatResources.getDrawable(indicator1.getContext(), firstSelected ? R.drawable.pager_selected : R.drawable.pager_unselected);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Objects.equals keeps a null type from throwing: null compares false, like any type other
        // than Emoji.
        typeIsEmoji = java.util.Objects.equals(Type, EmojiInputView.FaceType.Emoji);
        if((dirtyFlags & 0x6L) != 0) {
            if(typeIsEmoji) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // the third page indicator is shown only for the emoji panel
        indicator3Visibility = typeIsEmoji ? View.VISIBLE : View.GONE;
    }
    // Uses the same mask as the computation above, so the null defaults of the drawable locals are
    // never written to the dots.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.indicator1, indicator1Background);
        ViewBindingAdapter.setBackground(this.indicator2, indicator2Background);
        ViewBindingAdapter.setBackground(this.indicator3, indicator3Background);
    }
    // When only selectedIndex changed, the third dot's visibility stays as it was instead of being
    // reset to the local default 0.
    if ((dirtyFlags & 0x6L) != 0) {
        this.indicator3.setVisibility(indicator3Visibility);
    }
  }
}
