/*
 * Concrete binding for the no-avatar dialog. The constructor collects six views, attaches two
 * click listeners that report source ids 1 and 2, and schedules the first pass. On a full
 * invalidation only, executeBindings gives the button its rounded background and click listener,
 * sets the root's width from the screen width, and wires the close image. Clicks come back through
 * _internalCallbackOnClick, which reads mModeView at that moment and calls close for id 1 or
 * confirmClick for id 2. Setting the mode view flags bit 0x1, which no binding step reads, so the
 * variable takes effect only through those callbacks.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LoveNoAvatarDialogBindingImpl extends LoveNoAvatarDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the card, image and content are found by id, in slots 3 to 5. The root in slot 0, the
    // close image in slot 1 and the button in slot 2 are located by mapBindings without this map.
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.img, 4);
    sViewsWithIds.put(R.id.content, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback67;
  @Nullable
  private final android.view.View.OnClickListener mCallback68;

  public LoveNoAvatarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoveNoAvatarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
    this.btn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback67 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
    mCallback68 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full rebind, while bit 0x1 marks only a mode view change.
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
    // 48 is the id that setModeView reports to notifyPropertyChanged. Any other id is declined
    // with false, and a value of the wrong type throws ClassCastException.
    if (48 == variableId) {
      setModeView((com.elrimex.elrimex.fragment.LoveNoAvatarDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModeView(@Nullable com.elrimex.elrimex.fragment.LoveNoAvatarDialog ModeView) {
    this.mModeView = ModeView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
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
        // Reads and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit again and requests another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable btnBackground = null;

    if ((dirtyFlags & 0x2L) != 0) {
        // read BackgroundUtil.getRoundCornerBg(R.color.love_ff7369, 22.5f)
        btnBackground = com.elrimex.elrimex.common.BackgroundUtil.getRoundCornerBg(com.elrimex.elrimex.R.color.love_ff7369, 22.5f);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btn, btnBackground);
        this.btn.setOnClickListener(mCallback68);
        // The width is the screen width minus 100 dp. For example, on a 1080 px screen where
        // dp2px(100) gives 300, the root becomes 780 px wide.
        com.elrimex.elrimex.common.NearByHelper.setLayoutWidth(this.mboundView0, com.elrimex.elrimex.common.DensityUtil.getScreenWidth() - com.elrimex.elrimex.common.DensityUtil.dp2px(100.0f));
        this.mboundView1.setOnClickListener(mCallback67);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.elrimex.elrimex.fragment.LoveNoAvatarDialog modeView = mModeView;
    boolean modeViewNotNull = false;

    switch(sourceId) {
      case 2: {
        // A dialog with no mode view set ignores the click.
        modeViewNotNull = (modeView) != (null);
        // modeView.confirmClick()
        if (modeViewNotNull) {
          modeView.confirmClick();
        }
        break;
      }
      case 1: {
        modeViewNotNull = (modeView) != (null);
        // modeView.close()
        if (modeViewNotNull) {
          modeView.close();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
