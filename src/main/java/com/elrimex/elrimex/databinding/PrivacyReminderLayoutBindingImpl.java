/*
 * Binds a privacy reminder card to a PrivazyDialog model: the title, content, enter, negative and
 * positive views take their text and visibility from the model, and clicks go back to it.
 * setModelView stores the model, sets a dirty bit and schedules a rebind. executeBindings then
 * takes and clears the dirty bits under the lock, reads every model value at once and pushes them
 * into the views. Click callbacks are created once in the constructor. They read the current model
 * only when a click happens, so swapping the model never requires attaching the listeners again.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.fragment.PrivazyDialog;
import com.elrimex.elrimex.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each generated OnClickListener pass its source id
 * back to _internalCallbackOnClick, where one switch sends the click to the right model method.
 */
public class PrivacyReminderLayoutBindingImpl extends PrivacyReminderLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view carries a binding tag, so mapBindings can find
        // all eight views by tag alone, with no id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView rootCardView;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public PrivacyReminderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root CardView and indices 1 to 7 are the tagged child views
        // that the private constructor hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyReminderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate the views frees the tag slot, so the
        // rest of the app can use setTag on these views.
        this.content.setTag(null);
        this.dividerH.setTag(null);
        this.dividerV.setTag(null);
        this.enter.setTag(null);
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        this.title.setTag(null);
        // Attaching this binding to the root view lets a later bind on the same root return this
        // instance instead of building a new one.
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs only after the callbacks exist, because the full bind that this schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "model changed". Assigning
                // the value, instead of OR-ing it in, also drops the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings to ask, any set dirty bit is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id that setModelView also passes to notifyPropertyChanged. A value of
        // the wrong type fails on the cast. Any other id returns false and changes nothing.
        if (50 == variableId) {
            setModelView((PrivazyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable PrivazyDialog ModelView) {
        // The model is stored before the dirty bit is set, so a bind that starts after this point
        // always sees the new value.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setters called in a row cost one bind pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;
        // modelView
        PrivazyDialog modelView = mModelView;

        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    modelView.negativeClick();
                    break;
                }
                case 3: {
                    modelView.positiveClick();
                    break;
                }
                case 1: {
                    modelView.enterClick();
                    break;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared together under the lock. A setModelView that runs
        // during the bind therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // modelView
        PrivazyDialog modelView = mModelView;
        // modelView.dividerHorizontalVisiable()
        int modelViewDividerHorizontalVisiable = 0;
        // modelView.getContent()
        CharSequence modelViewGetContent = null;
        // modelView.getPositiveContent()
        CharSequence modelViewGetPositiveContent = null;
        // modelView.showBaseFunctionEnter
        boolean modelViewShowBaseFunctionEnter = false;
        // modelView.dividerVerticalVisiable()
        int modelViewDividerVerticalVisiable = 0;
        // modelView.getTitle()
        CharSequence modelViewGetTitle = null;
        // modelView.getNegativeContent()
        CharSequence modelViewGetNegativeContent = null;
        // modelView.getTitle() == null
        boolean modelViewGetTitleJavaLangObjectNull = false;
        // modelView.getContent() == null
        boolean modelViewGetContentJavaLangObjectNull = false;
        // modelView.getPositiveContent() == null
        boolean modelViewGetPositiveContentJavaLangObjectNull = false;
        // modelView.getNegativeContent() == null
        boolean modelViewGetNegativeContentJavaLangObjectNull = false;
        // modelView.showBaseFunctionEnter ? android.view.View.VISIBLE : android.view.View.GONE
        int modelViewShowBaseFunctionEnterAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // modelView.getTitle() == null ? android.view.View.GONE : android.view.View.VISIBLE
        int modelViewGetTitleJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // modelView.getContent() == null ? android.view.View.GONE : android.view.View.VISIBLE
        int modelViewGetContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // modelView.getPositiveContent() == null ? android.view.View.GONE : android.view.View.VISIBLE
        int modelViewGetPositiveContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // modelView.getNegativeContent() == null ? android.view.View.GONE : android.view.View.VISIBLE
        int modelViewGetNegativeContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // 0x3 matches either a new model (0x1) or a full invalidate (0x2). Both cases need every
        // value recomputed.
        if (((dirtyFlags & 0x3L) != 0)) {
            // With a null model, every text stays null, so the four text views become GONE and
            // enter becomes GONE. Both divider values stay 0, which equals View.VISIBLE, so the
            // dividers remain shown.
            if (modelView != null) {
                // modelView.getContent()
                modelViewGetContent = modelView.getContent();
                // modelView.showBaseFunctionEnter
                modelViewShowBaseFunctionEnter = modelView.showBaseFunctionEnter;
                // modelView.getTitle()
                modelViewGetTitle = modelView.getTitle();
                // modelView.dividerHorizontalVisiable()
                modelViewDividerHorizontalVisiable = modelView.dividerHorizontalVisiable();
                // modelView.getPositiveContent()
                modelViewGetPositiveContent = modelView.getPositiveContent();
                // modelView.getNegativeContent()
                modelViewGetNegativeContent = modelView.getNegativeContent();
                // modelView.dividerVerticalVisiable()
                modelViewDividerVerticalVisiable = modelView.dividerVerticalVisiable();
            }
            // record which branch of each conditional expression was taken
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewShowBaseFunctionEnter) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                modelViewGetContentJavaLangObjectNull = (modelViewGetContent) == (null);
                // modelView.showBaseFunctionEnter ? android.view.View.VISIBLE : android.view.View.GONE
                modelViewShowBaseFunctionEnterAndroidViewViewVISIBLEAndroidViewViewGONE = ((modelViewShowBaseFunctionEnter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelViewGetTitleJavaLangObjectNull = (modelViewGetTitle) == (null);
                modelViewGetPositiveContentJavaLangObjectNull = (modelViewGetPositiveContent) == (null);
                modelViewGetNegativeContentJavaLangObjectNull = (modelViewGetNegativeContent) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewGetContentJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewGetTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewGetPositiveContentJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewGetNegativeContentJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Only null hides a text view. An empty string is not null, so a model that
                // returns "" leaves its view VISIBLE with no text.
                modelViewGetContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelViewGetContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelViewGetTitleJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelViewGetTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelViewGetPositiveContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelViewGetPositiveContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelViewGetNegativeContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelViewGetNegativeContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.content, modelViewGetContent);
            this.content.setVisibility(modelViewGetContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE);
            // The dividers take raw visibility ints from the model, so those methods must return
            // View.VISIBLE, INVISIBLE or GONE.
            this.dividerH.setVisibility(modelViewDividerHorizontalVisiable);
            this.dividerV.setVisibility(modelViewDividerVerticalVisiable);
            this.enter.setVisibility(modelViewShowBaseFunctionEnterAndroidViewViewVISIBLEAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.negative, modelViewGetNegativeContent);
            this.negative.setVisibility(modelViewGetNegativeContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.positive, modelViewGetPositiveContent);
            this.positive.setVisibility(modelViewGetPositiveContentJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.title, modelViewGetTitle);
            this.title.setVisibility(modelViewGetTitleJavaLangObjectNullAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Listeners are attached only on bit 0x2, set by invalidateAll. A plain setModelView sets
        // only 0x1 and skips this step, which is fine because the callbacks look up the model when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.enter.setOnClickListener(mCallback1);
            this.negative.setOnClickListener(mCallback3);
            this.positive.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
