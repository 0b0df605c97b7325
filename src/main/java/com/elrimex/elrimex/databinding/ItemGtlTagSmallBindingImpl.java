/*
 * Turns the selection flag into a text color and a background drawable for the tag's TextView. The
 * constructor finds the view through mapBindings, clears its tag and calls invalidateAll, so the
 * first executeBindings always applies both values. Each later setIsSelect marks bit 0x1 and
 * requests a rebind. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemGtlTagSmallBindingImpl extends ItemGtlTagSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a changed selection flag and bit 0x2 a full invalidation. The field starts at
   * -1, so everything counts as dirty until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemGtlTagSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemGtlTagSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.content.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Any id other than 33 returns false, which tells the caller this layout has no such variable.
    if (33 == variableId) {
      setIsSelect((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelect(boolean IsSelect) {
    this.mIsSelect = IsSelect;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset together, so a setIsSelect that runs after the reset marks
    // 0x1 again and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelect = mIsSelect;
    int colorPrimaryTextC = 0;
    android.graphics.drawable.Drawable tagBgContentAndroidDrawableTagBgContent = null;

    // Mask 0x3 covers both the selection bit and the invalidate bit, so either one recomputes the
    // values.
    if ((dirtyFlags & 0x3L) != 0) {

        if ((dirtyFlags & 0x3L) != 0) {
            // These bits only record which branch was taken; nothing later in this method reads
            // them.
            if(isSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // When selected the tag gets text_primary and tag_bg; when not selected it gets
        // color_text_secondary and tag_bg_n. For example, setIsSelect(true) yields the tag_bg
        // background.
        colorPrimaryTextC = ViewDataBinding.getColorFromResource(content, isSelect ? R.color.text_primary : R.color.color_text_secondary);
        // read content.getContext()
        android.content.Context contentContext = content.getContext();
        tagBgContentAndroidDrawableTagBgContent = androidx.appcompat.content.res.AppCompatResources.getDrawable(contentContext, isSelect ? R.drawable.tag_bg : R.drawable.tag_bg_n);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, tagBgContentAndroidDrawableTagBgContent);
        this.content.setTextColor(colorPrimaryTextC);
    }
  }
}
