/*
 * Styles tvItemTypechb from the two booleans. When isChange is true, isSelect chooses either white
 * text on the primary shape or secondary text on the line_c4 shape. When isChange is false,
 * isSelect is ignored and the view gets the red hint text color and the red-hint outline drawable.
 * The setters set dirty bit 1 for isSelect and bit 2 for isChange, invalidateAll sets bit 4, and
 * any of these makes executeBindings reapply both the background and the text color.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ItemTypechbBindingImpl extends ItemTypechbBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means isSelect changed, 2 means isChange changed, and 4 means a full invalidate; the
     * constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public ItemTypechbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the TextView at 1. With no id map, both are
        // found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTypechbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1]);
        // Clears those binding tags once the views have been found.
        this.llItemTypechb.setTag((Object)null);
        this.tvItemTypechb.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 4 is enough, because every block in executeBindings tests the mask
            // 7.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 33 and 30 go to setIsSelect and setIsChange. The value must be a non-null Boolean,
        // since the cast unboxes it and null throws NullPointerException.
        if (33 == variableId) {
            this.setIsSelect((Boolean) variable);
        } else if (30 == variableId) {
            this.setIsChange((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIsChange(boolean IsChange) {
        this.mIsChange = IsChange;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so nothing is registered here and no change ever arrives.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isSelect = this.mIsSelect;
        boolean isChange = this.mIsChange;
        // Derives more bits: isChange true adds 272 (16 for the text color, 256 for the
        // background), and false adds 136. Example: isChange false gives 136, which shares no bit
        // with 272, so the isSelect lookups below are skipped.
        if ((dirtyFlags & 7L) != 0L && (dirtyFlags & 7L) != 0L) {
            if (isChange) {
                dirtyFlags |= 272L;
            } else {
                dirtyFlags |= 136L;
            }
        }

        int isSelectTvItemTypechbAndroidColorColorWhiteTvItemTypechbAndroidColorColorTextSecondary = 0;
        Drawable tvItemTypechbBg = null;
        if ((dirtyFlags & 272L) != 0L) {
            if ((dirtyFlags & 16L) != 0L) {
                if (isSelect) {
                    // Bits 64, 32, 1024 and 512 go only into the local copy and are not tested
                    // afterward.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 256L) != 0L) {
                if (isSelect) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 16L) != 0L) {
                // The color resolves against the text view; isSelect true gives color_white, and
                // false gives color_text_secondary.
                isSelectTvItemTypechbAndroidColorColorWhiteTvItemTypechbAndroidColorColorTextSecondary = this.getColorFromResource(this.tvItemTypechb, isSelect ? R.color.color_white : R.color.color_text_secondary);
            }

            if ((dirtyFlags & 256L) != 0L) {
                if (isSelect) {
                    // Drawables load through AppCompatResources with the text view's context.
                    tvItemTypechbBg = AppCompatResources.getDrawable(this.tvItemTypechb.getContext(), R.drawable.shape_r2_primary);
                } else {
                    tvItemTypechbBg = AppCompatResources.getDrawable(this.tvItemTypechb.getContext(), R.drawable.shape_r2_ff_line_c4);
                }
            }
        }

        int isChangeTvItemTypechbAndroidColorColorRedHintTvItemTypechbAndroidColorColorRedHint = 0;
        Drawable isChangeTvItemTypechbBgTvItemTypechbBgTvItemTypechbBg = null;
        if ((dirtyFlags & 7L) != 0L) {
            // When isChange is true this reuses the color computed above; otherwise it reads
            // color_red_hint. Example: isChange true and isSelect false give color_text_secondary
            // with shape_r2_ff_line_c4.
            isChangeTvItemTypechbAndroidColorColorRedHintTvItemTypechbAndroidColorColorRedHint = isChange ? isSelectTvItemTypechbAndroidColorColorWhiteTvItemTypechbAndroidColorColorTextSecondary : this.getColorFromResource(this.tvItemTypechb, R.color.color_red_hint);

            if (isChange) {
                isChangeTvItemTypechbBgTvItemTypechbBgTvItemTypechbBg = tvItemTypechbBg;
            } else {
                isChangeTvItemTypechbBgTvItemTypechbBgTvItemTypechbBg = AppCompatResources.getDrawable(this.tvItemTypechb.getContext(), R.drawable.shape_r2_ff_line_red_hint);
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Background and text color are always written together, so changing either boolean
            // restyles both.
            ViewBindingAdapter.setBackground(this.tvItemTypechb, isChangeTvItemTypechbBgTvItemTypechbBgTvItemTypechbBg);
            this.tvItemTypechb.setTextColor(isChangeTvItemTypechbAndroidColorColorRedHintTvItemTypechbAndroidColorColorRedHint);
        }

    }
}
