/*
 * Binds a model view to a row layout. The entity's title fills txtTitle and its required flag
 * shows or hides the TextView in slot 1. The observable content fills txtContent, and the
 * observable text colour is applied to both text views. A click on the root goes to the model
 * view. Two observables are tracked as local fields 0 and 1; their change callbacks, setModeView
 * and invalidateAll each OR a bit into mDirtyFlags. executeBindings takes those bits, re-reads
 * only the values whose masks match, moves listeners to the current observables and updates the
 * affected views.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class LayoutTyperadBindingImpl extends LayoutTyperadBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only arrow and divider are found by id; mapBindings fills the other slots of the six-slot
    // array from tagged views.
    sViewsWithIds.put(R.id.arrow, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTyperadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutTyperadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two local fields are slot 0 for modelView.textColor and slot 1 for modelView.content,
    // matching the cases in onFieldChange and the updateRegistration calls.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.txtContent.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * flag mapping
   *   flag 0 (0x1L): modelView.textColor
   *   flag 1 (0x2L): modelView.content
   *   flag 2 (0x4L): modelView
   *   flag 3 (0x8L): null
   *   flag 4 (0x10L): modelView.entity.isRequired() ? View.VISIBLE : View.GONE
   *   flag 5 (0x20L): modelView.entity.isRequired() ? View.VISIBLE : View.GONE
   * flag mapping end
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs; 0x8 falls inside the 0xc, 0xd and 0xe masks, so it alone
      // drives every branch of executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (48 == variableId) {
      setModeView((com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModeView(@Nullable com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView ModelView) {
    this.mModelView = ModelView;
    synchronized(this) {
      // Bit 0x4 lies in all three masks, so a new model view re-reads the entity, colour and
      // content and moves both observable registrations onto its fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered observable reports a change; returning true makes ViewDataBinding
    // schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelViewTextColor((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelViewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelViewTextColor(androidx.databinding.ObservableInt ModelViewTextColor,
      int fieldId) {
    // Only fieldId 0, the id reported when an observable's whole value changes, sets the bit; any
    // other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelViewContent(
      androidx.databinding.ObservableField<java.lang.String> ModelViewContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock means a change that arrives mid-pass sets new bits and triggers
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelViewEntityJavaLangBooleanIsRequiredViewVISIBLEViewGONE = 0;
    int modelViewTextColor = 0;
    com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView modelView = mModelView;
    boolean modelViewEntityIsRequired = false;
    java.lang.String modelViewEntityTitle = null;
    java.lang.String modelViewContentJavaLangString = null;
    androidx.databinding.ObservableField<java.lang.String> modelViewContent = null;
    androidx.databinding.ObservableInt modelViewTextColorField = null;
    com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity modelViewEntity = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // The entity is re-read only when the model view was replaced or everything was
        // invalidated; a change to an observable alone skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (modelView != null) {
                    // read modelView.entity
                    modelViewEntity = modelView.getEntity();
                }


                // With no model view or no entity, the title stays null and required stays false,
                // so the slot 1 TextView is set to GONE.
                if (modelViewEntity != null) {
                    // read modelView.entity.title
                    modelViewEntityTitle = modelViewEntity.getTitle();
                    // read modelView.entity.isRequired()
                    modelViewEntityIsRequired = modelViewEntity.isRequired();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelViewEntityIsRequired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read modelView.entity.isRequired() ? View.VISIBLE : View.GONE
                modelViewEntityJavaLangBooleanIsRequiredViewVISIBLEViewGONE = ((modelViewEntityIsRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                if (modelView != null) {
                    // read modelView.textColor
                    modelViewTextColorField = modelView.textColor;
                }
            // Runs even when the field is null, so the listener leaves an old model view's
            // observable; slot 0 must match case 0 in onFieldChange.
            updateRegistration(0, modelViewTextColorField);


                if (modelViewTextColorField != null) {
                    // read modelView.textColor.get()
                    modelViewTextColor = modelViewTextColorField.get();
                }
        }
        // Example: when content reports a change, onFieldChange(1, content, 0) ORs in 0x2. Here
        // 0x2 & 0xe is non-zero, so the new string is read, while 0x2 & 0xc and 0x2 & 0xd are
        // zero, so title, visibility and colour stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {

                if (modelView != null) {
                    // read modelView.content
                    modelViewContent = modelView.content;
                }
            updateRegistration(1, modelViewContent);


                if (modelViewContent != null) {
                    // read modelView.content.get()
                    modelViewContentJavaLangString = modelViewContent.get();
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener is attached only on a full rebind; it forwards clicks to
      // _internalCallbackOnClick with source id 1.
      this.mboundView0.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView1.setVisibility(modelViewEntityJavaLangBooleanIsRequiredViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.txtTitle, modelViewEntityTitle);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.txtContent, modelViewContentJavaLangString);
    }
    // A null model view or colour field leaves modelViewTextColor at 0, and that value is still
    // applied to both text views.
    if ((dirtyFlags & 0xdL) != 0) {

      this.txtContent.setTextColor(modelViewTextColor);
      this.txtTitle.setTextColor(modelViewTextColor);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // modelView

    com.elrimex.elrimex.postmodel.postmodelview.TYPRADPostModelView modelView = mModelView;
    // modelView != null
    boolean modelViewJavaLangObjectNull = false;



    // mModelView is copied once so the null test and onClick use the same reference even if
    // setModeView runs in between.
    modelViewJavaLangObjectNull = (modelView) != (null);
    if (modelViewJavaLangObjectNull) {


      modelView.onClick();
    }
  }
}
