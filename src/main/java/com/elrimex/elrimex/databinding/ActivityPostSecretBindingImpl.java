/*
 * Binds the post-secret screen to a PostSecretActivity. The activity's observable boolean set
 * decides which of img1 and img2 is shown, and clicks on layout1 and layout2 go to the activity's
 * onClick. The constructor finds the views once, through mapBindings, into an index-keyed array.
 * After that, changes only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and pushes just the affected values to the views. Bit 0x1 means set changed,
 * 0x2 means a new activity, and 0x4 means a full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivityPostSecretBindingImpl extends ActivityPostSecretBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 5 to 11 of the bindings array. Slots 0 to 4 (root, layout1,
        // img1, layout2 and img2, per the constructor's casts) are located without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv1_1, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv2_1, 10);
        sViewsWithIds.put(R.id.line1, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mModelViewOnClickAndroidViewViewOnClickListener;

    public ActivityPostSecretBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPostSecretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, is reserved; executeBindings points it at the
        // activity's set field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (com.elrimex.elrimex.view.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on these views are cleared once mapping has located them.
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-invalidation bit. That
                // bit lies inside the 0x7 mask, so the next executeBindings recomputes both the
                // visibility and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including one set while executeBindings is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id this binding uses for the modelView variable. Any other id returns false,
        // so the caller knows it was not handled here.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.PostSecretActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and marks bit 0x2; the views change only when the requested rebind runs
     * executeBindings.
     */
    public void setModelView(@Nullable com.elrimex.elrimex.activity.PostSecretActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewSet((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewSet(androidx.databinding.ObservableBoolean ModelViewSet, int fieldId) {
        // fieldId 0 is the change notice for the whole observable value. It marks bit 0x1, and
        // returning true asks the base class to rebind.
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
        // The flags are copied and zeroed under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelViewSetImg1Int0IntGoneImg2Int8Int0 = 0;
        boolean modelViewSetGet = false;
        com.elrimex.elrimex.activity.PostSecretActivity modelView = mModelView;
        androidx.databinding.ObservableBoolean modelViewSet = null;
        int modelViewSetImg2Int8Int0 = 0;
        OnClickListenerImpl modelViewOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only when the activity changed or everything was
            // invalidated, not when only set flipped.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (modelView != null) {
                        // reuse the cached click listener
                        modelViewOnClickAndroidViewViewOnClickListener = mModelViewOnClickAndroidViewViewOnClickListener;
                        // One listener object is created lazily and kept in a field. On each pass
                        // it is re-pointed at the current activity instead of a new one being
                        // allocated.
                        if (modelViewOnClickAndroidViewViewOnClickListener == null) {
                            modelViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mModelViewOnClickAndroidViewViewOnClickListener = modelViewOnClickAndroidViewViewOnClickListener;
                        }
                        modelViewOnClickAndroidViewViewOnClickListener = modelViewOnClickAndroidViewViewOnClickListener.setValue(modelView);
                    }
            }


                if (modelView != null) {
                    // read modelView.set
                    modelViewSet = modelView.set;
                }
                // Re-points observer slot 0 at the current activity's set. With a null activity
                // the slot is cleared and set reads as false.
                updateRegistration(0, modelViewSet);


                if (modelViewSet != null) {
                    // read modelView.set.get()
                    modelViewSetGet = modelViewSet.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelViewSetGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read modelView.set.get() ? View.VISIBLE : View.GONE
                modelViewSetImg1Int0IntGoneImg2Int8Int0 = ((modelViewSetGet) ? (View.VISIBLE) : (View.GONE));

                if ((dirtyFlags & 0x7L) != 0) {
                    if(modelViewSetGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read modelView.set.get() ? View.GONE : View.VISIBLE
                modelViewSetImg2Int8Int0 = ((modelViewSetGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Both images are updated together. set true gives img1 VISIBLE and img2 GONE. set false,
        // a null set field or a null activity gives img1 GONE and img2 VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.img1.setVisibility(modelViewSetImg1Int0IntGoneImg2Int8Int0);
            this.img2.setVisibility(modelViewSetImg2Int8Int0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both layouts share one listener. With a null activity the local listener stays null,
            // so both click listeners are set to null.
            this.layout1.setOnClickListener(modelViewOnClickAndroidViewViewOnClickListener);
            this.layout2.setOnClickListener(modelViewOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the activity it holds. setValue returns null for a null activity, so no
     * listener is installed in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elrimex.elrimex.activity.PostSecretActivity value;
        public OnClickListenerImpl setValue(com.elrimex.elrimex.activity.PostSecretActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null activity, so value is set before
            // any click reaches here.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
