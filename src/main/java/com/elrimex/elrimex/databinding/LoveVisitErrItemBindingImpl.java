/*
 * Concrete binding for the visit error item. mapBindings collects all four views without an id
 * map, one click listener with source id 1 is created, and dirty bits record what changed: 0x1
 * page type, 0x2 mode view, 0x4 tip and 0x8 full rebind. executeBindings does only the work those
 * bits call for. A page type change or full rebind recomputes the image background and button
 * visibility, a tip change or full rebind resets the text, and only a full rebind attaches the
 * click listener. The click handler reads the current mode view, so changing it needs no view
 * update.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoveVisitErrItemBindingImpl extends LoveVisitErrItemBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback66;

  public LoveVisitErrItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoveVisitErrItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
    this.btn.setTag(null);
    this.container.setTag(null);
    this.imgBg.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // listeners
    mCallback66 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone marks a full rebind, and since every mask below includes it, one pass then
        // sets every view.
        mDirtyFlags = 0x8L;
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
    if (59 == variableId) {
      // The value is cast to Integer and then unboxed, so for id 59 a null value throws
      // NullPointerException and a non-Integer throws ClassCastException.
      setPageType((java.lang.Integer) variable);
    }
    else if (48 == variableId) {
      setModeView((com.elrimex.elrimex.fragment.LoveAndVisitorFragment) variable);
    }
    else if (76 == variableId) {
      setTip((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageType(int PageType) {
    this.mPageType = PageType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setModeView(@Nullable com.elrimex.elrimex.fragment.LoveAndVisitorFragment ModeView) {
    this.mModeView = ModeView;
    synchronized(this) {
      // No step in executeBindings tests 0x2, so this only records that a pass is pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  @Override
  public void setTip(@Nullable java.lang.String Tip) {
    this.mTip = Tip;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int pageType = mPageType;
    java.lang.String tip = mTip;
    boolean pageTypeEqualsZero = false;
    boolean pageTypeEqualsTwo = false;
    int btnVisibility = 0;
    android.graphics.drawable.Drawable imgBgBackground = null;

    // 0x9 means a page type change (0x1) or a full rebind (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
        // read pageType == 0
        pageTypeEqualsZero = (pageType) == (0);
        // read pageType == 2
        pageTypeEqualsTwo = (pageType) == (2);
        if((dirtyFlags & 0x9L) != 0) {
            if(pageTypeEqualsZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(pageTypeEqualsTwo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Page type 0 picks love_visit_empt_guide, and any other value, such as 1 or 2, picks
        // love_empty_guide. Both drawables are resolved through the view's own context.
        imgBgBackground = ((pageTypeEqualsZero) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBg.getContext(), com.elrimex.elrimex.R.drawable.love_visit_empt_guide)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBg.getContext(), com.elrimex.elrimex.R.drawable.love_empty_guide)));
        // the button is hidden only for page type 2
        btnVisibility = ((pageTypeEqualsTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind, since the listener never changes after construction.
        this.btn.setOnClickListener(mCallback66);
    }
    // For example, setPageType(2) sets 0x1. The next pass sees that 0x1 & 0x9 is nonzero, picks
    // love_empty_guide and hides the button, while the tip and the listener stay as they were.
    if ((dirtyFlags & 0x9L) != 0) {
        this.btn.setVisibility(btnVisibility);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgBg, imgBgBackground);
    }
    // 0xc combines a tip change (0x4) and a full rebind (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, tip);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.elrimex.elrimex.fragment.LoveAndVisitorFragment modeView = mModeView;
    boolean modeViewNotNull = false;

    // With no mode view set the click is ignored. sourceId is not checked because only one
    // listener exists.
    modeViewNotNull = (modeView) != (null);
    // modeView.emptyViewBtnClick()
    if (modeViewNotNull) {
        modeView.emptyViewBtnClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
