/*
 * Keeps the favorite button and the stick list in step with two observables on the bound
 * NewForumCircleBaseActivity: stickState, an ObservableInt, and isFav, an ObservableBoolean.
 * Changes arrive as bits in mDirtyFlags. onFieldChange sets one bit per observed field,
 * setModeView sets 0x8, and invalidateAll sets 0x10, which stands for everything. requestRebind
 * leads to executeBindings, which takes and clears the bits under the lock and re-registers
 * listeners on the current observables. It then rewrites only the views whose bits are set and
 * finally runs the included tags binding.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;

public class BaseThreadlistTopLayoutBindingImpl extends BaseThreadlistTopLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are 22 slots in all. Slot 0, the root, includes item_gtl_tags, whose binding goes in
    // slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0, 
            new String[] {"item_gtl_tags"},
            new int[] {5},
            new int[] {R.layout.item_gtl_tags});
    // Views found by id fill slots 6 to 21. Slots 0 to 4 (contentLayout, fav, rvSticks,
    // ivSticksMore, vBlank) are not listed here; they are the views this binding writes to or
    // roots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bg, 6);
    sViewsWithIds.put(R.id.bg_cover, 7);
    sViewsWithIds.put(R.id.ll_name, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.authentication, 10);
    sViewsWithIds.put(R.id.member_num, 11);
    sViewsWithIds.put(R.id.thread_num, 12);
    sViewsWithIds.put(R.id.goto_cc, 13);
    sViewsWithIds.put(R.id.user_avatar, 14);
    sViewsWithIds.put(R.id.user_name, 15);
    sViewsWithIds.put(R.id.user_admin, 16);
    sViewsWithIds.put(R.id.des, 17);
    sViewsWithIds.put(R.id.des_arrow, 18);
    sViewsWithIds.put(R.id.v_top_blank, 19);
    sViewsWithIds.put(R.id.tab, 20);
    sViewsWithIds.put(R.id.mi, 21);
  }

  public BaseThreadlistTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private BaseThreadlistTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed fields: stickState is id 0, the tags binding id 1 and isFav
    // id 2, matching onFieldChange. The casts map array slots to parameter order; for example,
    // slot 10 becomes authentication.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[6]
      , (android.view.View) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[13]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[21]
      , (android.widget.TextView) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (com.elrimex.elrimex.databinding.ItemGtlTagsBinding) bindings[5]
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[19]
      );
    this.contentLayout.setTag(null);
    this.fav.setTag(null);
    this.ivSticksMore.setTag(null);
    this.rvSticks.setTag(null);
    setContainedBinding(this.tags);
    this.vBlank.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
    // replaced by 0x10 before the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings contains 0x10, so the next pass rewrites both fav
        // and the stick views. The included binding is invalidated as well.
        mDirtyFlags = 0x10L;
    }
    tags.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tags.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 48 is the same id that setModeView passes to notifyPropertyChanged. Any other id returns
    // false, telling the caller the variable was not taken.
    if (48 == variableId) {
      setModeView((com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tags.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModeView(@Nullable com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity ModeView) {
    this.mModeView = ModeView;
    synchronized(this) {
        // A new activity object may bring different observable instances, so 0x8 is included in
        // both the fav mask and the stick mask.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks for a rebind. Ids other than 0, 1 and 2 return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModeViewStickState((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeTags((com.elrimex.elrimex.databinding.ItemGtlTagsBinding) object, fieldId);
      case 2 :
        return onChangeModeViewIsFav((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModeViewStickState(androidx.databinding.ObservableInt ModeViewStickState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTags(com.elrimex.elrimex.databinding.ItemGtlTagsBinding Tags, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModeViewIsFav(androidx.databinding.ObservableBoolean ModeViewIsFav, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits in one locked step means a change that lands while views are
    // being written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewForumCircleBaseActivity modeView = mModeView;
    ObservableBoolean modeViewIsFav = null;
    Drawable favBackground = null;
    int favTextColor = 0;
    int sticksVisibility;
    int sticksMoreVisibility;
    String favText;

    // 0x1d is every bit except 0x2, so a change only in the tags binding skips this block.
    if ((dirtyFlags & 0x1dL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt modeViewStickState = null;
                if (modeView != null) {
                    // read modeView.stickState
                    modeViewStickState = modeView.stickState;
                }
                // Moves the listener in slot 0 to the current observable, or drops it when there
                // is none.
                updateRegistration(0, modeViewStickState);

                int stickCount = 0;
                if (modeViewStickState != null) {
                    // read modeView.stickState.get()
                    stickCount = modeViewStickState.get();
                }

                // Example: a stickCount of 1 hides ivSticksMore but shows rvSticks and vBlank. A
                // count of 2 or more shows all three. A count of 0, including the case of a null
                // modeView or stickState, hides all three.
                boolean hasMoreSticks = stickCount > 1;
                boolean hasSticks = stickCount > 0;
                dirtyFlags |= hasMoreSticks ? 0x4000L : 0x2000L;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= hasSticks ? 0x400L : 0x200L;
                }
                // modeView.stickState.get() > 1 ? View.VISIBLE : View.GONE
                sticksMoreVisibility = hasMoreSticks ? View.VISIBLE : View.GONE;
                // modeView.stickState.get() > 0 ? View.VISIBLE : View.GONE
                sticksVisibility = hasSticks ? View.VISIBLE : View.GONE;
        } else {
                // These zeros never reach a view, because the block that applies them needs the
                // same 0x19 bits that were just found clear.
                sticksVisibility = 0;
                sticksMoreVisibility = 0;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (modeView != null) {
                    // read modeView.isFav
                    modeViewIsFav = modeView.isFav;
                }
                updateRegistration(2, modeViewIsFav);

                boolean isFav = false;
                if (modeViewIsFav != null) {
                    // read modeView.isFav.get()
                    isFav = modeViewIsFav.get();
                }
                dirtyFlags |= isFav ? 0x1140L : 0x8a0L;

                // When modeView or isFav is null, isFav stays false, and the button gets
                // search_user_atten_not, r_13_threadlist_top_btn and color_white. When isFav is
                // true, it gets search_user_atten, r_13_line_gray_threadlist_top_btn and
                // color_text_secondary.
                favText = fav.getResources().getString(isFav ? R.string.search_user_atten : R.string.search_user_atten_not);
                favBackground = AppCompatResources.getDrawable(fav.getContext(), isFav ? R.drawable.r_13_line_gray_threadlist_top_btn : R.drawable.r_13_threadlist_top_btn);
                favTextColor = getColorFromResource(fav, isFav ? R.color.color_text_secondary : R.color.color_white);
        } else {
                favText = null;
        }
    } else {
        favText = null;
        sticksVisibility = 0;
        sticksMoreVisibility = 0;
    }
    // 0x1c lies inside 0x1d, so favBackground, favText and favTextColor were always computed above
    // whenever this block runs.
    if ((dirtyFlags & 0x1cL) != 0) {
        ViewBindingAdapter.setBackground(this.fav, favBackground);
        TextViewBindingAdapter.setText(this.fav, favText);
        this.fav.setTextColor(favTextColor);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.ivSticksMore.setVisibility(sticksMoreVisibility);
        this.rvSticks.setVisibility(sticksVisibility);
        this.vBlank.setVisibility(sticksVisibility);
    }
    // Lets the included binding apply its own pending changes in the same pass.
    executeBindingsOn(tags);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
