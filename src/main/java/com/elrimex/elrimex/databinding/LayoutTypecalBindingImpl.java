/*
 * Binds a TYPCALPostModelView to layout_typecal: the entity title and required flag, an observable
 * content string and an observable text color fill the views, and clicks on the root call the
 * model's onClick. setModeView sets bit 0x4, changes reported by the two registered observables
 * set 0x1 or 0x2 through onFieldChange, and invalidateAll sets 0x8. executeBindings takes and
 * clears those flags, then recomputes only the groups whose masks match: 0xc for title and
 * required visibility, 0xd for text color, 0xe for content and 0x8 for the click listener. Because
 * bits 0x4 and 0x8 fall inside every group mask, a new model or a full invalidate refreshes every
 * group.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.postmodel.postmodelview.TYPCALPostModelView;

public class LayoutTypecalBindingImpl extends LayoutTypecalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Arrow and divider are found by ID into slots 4 and 5; the other views fill slots 0 to 3.
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public LayoutTypecalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTypecalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observables registered at slots 0 and 1 in
        // executeBindings.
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
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with flags 0x8, the masks 0xc, 0xd and 0xe all match, so title,
                // visibility, color, content and the listener are all set on the first bind.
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
        // Only variable ID 48 is handled; a value of another type fails the cast with
        // ClassCastException.
        if (48 == variableId) {
            setModeView((TYPCALPostModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable TYPCALPostModelView ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // Bit 0x4 lies in every group mask, so swapping the model rereads the entity and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 for textColor, 1 for content.
                return onChangeModeViewTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModeViewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewTextColor(androidx.databinding.ObservableInt ModeViewTextColor, int fieldId) {
        // fieldId 0 means the observable reported a change as a whole; other field IDs are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeViewContent(androidx.databinding.ObservableField<java.lang.String> ModeViewContent, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during binding set flags for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity modeViewEntity = null;
        java.lang.String modeViewEntityTitle = null;
        androidx.databinding.ObservableInt modeViewTextColor = null;
        java.lang.String modeViewContentGet = null;
        com.elrimex.elrimex.postmodel.postmodelview.TYPCALPostModelView modeView = mModeView;
        boolean modeViewEntityRequired = false;
        int txtTitleAndroidColorModeViewTextColorGetTxtContentAndroidColorModeViewTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> modeViewContent = null;
        int modeViewEntityRequiredViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs on a new model or full invalidate; a null model or entity leaves the title null
            // and required false.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (modeView != null) {
                        // read modeView.entity
                        modeViewEntity = modeView.getEntity();
                    }


                    if (modeViewEntity != null) {
                        // read modeView.entity.title
                        modeViewEntityTitle = modeViewEntity.getTitle();
                        // read modeView.entity.required
                        modeViewEntityRequired = modeViewEntity.isRequired();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(modeViewEntityRequired) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read modeViewEntity.required ? View.VISIBLE : View.GONE
                    modeViewEntityRequiredViewVISIBLEViewGONE = ((modeViewEntityRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd is textColor change 0x1, new model 0x4 and full invalidate 0x8.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (modeView != null) {
                        // read modeView.textColor
                        modeViewTextColor = modeView.textColor;
                    }
                    // Points slot 0 at the current textColor observable so its later changes come
                    // back through onFieldChange.
                    updateRegistration(0, modeViewTextColor);


                    if (modeViewTextColor != null) {
                        // read modeView.textColor.get()
                        txtTitleAndroidColorModeViewTextColorGetTxtContentAndroidColorModeViewTextColorGet = modeViewTextColor.get();
                    }
            }
            // Mask 0xe is content change 0x2, new model 0x4 and full invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (modeView != null) {
                        // read modeView.content
                        modeViewContent = modeView.content;
                    }
                    // Points slot 1 at the current content observable for the same reason as slot
                    // 0.
                    updateRegistration(1, modeViewContent);


                    if (modeViewContent != null) {
                        // read modeView.content.get()
                        modeViewContentGet = modeViewContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The view in slot 1 is shown only when the entity is marked required.
            this.mboundView1.setVisibility(modeViewEntityRequiredViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, modeViewEntityTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, modeViewContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title and content share the same color value.
            this.txtContent.setTextColor(txtTitleAndroidColorModeViewTextColorGetTxtContentAndroidColorModeViewTextColorGet);
            this.txtTitle.setTextColor(txtTitleAndroidColorModeViewTextColorGetTxtContentAndroidColorModeViewTextColorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modeView != null
        boolean modeViewJavaLangObjectNull = false;
        // modeView
        com.elrimex.elrimex.postmodel.postmodelview.TYPCALPostModelView modeView = mModeView;



        // Reading mModeView once into a local keeps a concurrent setModeView from changing it
        // between the null check and the call; a click with no model does nothing.
        modeViewJavaLangObjectNull = (modeView) != (null);
        if (modeViewJavaLangObjectNull) {




            modeView.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeView.textColor
        flag 1 (0x2L): modeView.content
        flag 2 (0x4L): modeView
        flag 3 (0x8L): null
        flag 4 (0x10L): modeView.entity.required ? 0 : 8
        flag 5 (0x20L): modeView.entity.required ? 0 : 8
        flag mapping end*/
}
