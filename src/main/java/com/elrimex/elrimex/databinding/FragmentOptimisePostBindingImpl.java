/*
 * Binds the fragment_optimise_post layout to an OptimisedPostFragment: it colours the three type
 * labels from the model's orderBy ObservableInt and forwards clicks on the labels and on shrink
 * and spread to onClickAction with a fixed index. Dirty state is a bit mask guarded by
 * synchronized(this): 0x1 orderBy changed, 0x2 new model, 0x4 full redraw. executeBindings
 * consumes the mask, re-registers on orderBy and applies colours, while click listeners are
 * attached only on a full redraw. Each click goes through an OnClickListener that carries a source
 * id back to _internalCallbackOnClick.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.OptimisedPostFragment;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public class FragmentOptimisePostBindingImpl extends FragmentOptimisePostBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 16 hold views found by id alone; slots 1 to 5 (the type labels, spread and
        // shrink) are found through the tags of views carrying expressions, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.topic_layout, 6);
        sViewsWithIds.put(R.id.business_tags, 7);
        sViewsWithIds.put(R.id.line4, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.sortLayout, 10);
        sViewsWithIds.put(R.id.sortView, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.view_shrink, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.sortAllView, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each listener is built once in the constructor and reused, so every full rebind attaches the
     * same objects.
     */
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback115;

    public FragmentOptimisePostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, one for each view this binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOptimisePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: orderBy, registered in slot 0 by executeBindings.
        super(bindingComponent, root, 1
            , (TagFlowLayout) bindings[7]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[15]
            , (View) bindings[8]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[16]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags served only to find these views during mapBindings, so they are cleared once
        // the views are stored.
        this.shrink.setTag(null);
        this.spread.setTag(null);
        this.type1.setTag(null);
        this.type2.setTag(null);
        this.type3.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick; the field
        // numbers do not follow the ids, so match by id rather than by field name.
        mCallback118 = new OnClickListener(this, 5);
        mCallback116 = new OnClickListener(this, 3);
        mCallback114 = new OnClickListener(this, 1);
        mCallback117 = new OnClickListener(this, 4);
        mCallback115 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops other bits, which is harmless because 0x4 passes the 0x7
                // test and also attaches the listeners.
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
        // 50 is this layout's variable id for modelView; other ids return false so the caller
        // knows the variable does not belong here.
        if (50 == variableId) {
            setModelView((OptimisedPostFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable OptimisedPostFragment ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the modelView property, then schedules executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, orderBy; other slots report no change.
                return onChangeModelViewOrderBy((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewOrderBy(ObservableInt OrderBy, int fieldId) {
        // fieldId 0 is the whole-value change ObservableInt reports on set(); returning true makes
        // the library schedule a rebind.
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
        // The mask is copied and zeroed under the lock so bits set during this pass lead to
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderBy1CommonColorFontOffOrderBy0CommonColorColorTextOrderBy2CommonColorFontOffOrderBy02 = 0;
        boolean orderBy2 = false;
        boolean orderBy1 = false;
        int orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff = 0;
        int orderBy2CommonColorColorTextOrderBy0CommonColorFontOffOrderBy1CommonColorFontOff = 0;
        boolean orderBy0 = false;
        // A null model or null orderBy leaves the value at 0, so type3 shows as the selected
        // label.
        OptimisedPostFragment modelView = mModelView;
        ObservableInt orderBy = null;
        int orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff02 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (modelView != null) {
                    // read ModelView.OrderBy
                    orderBy = modelView.orderBy;
                }
            // Re-registering each pass moves the listener to the current orderBy, or removes it
            // when null, so later set() calls reach onFieldChange.
            updateRegistration(0, orderBy);

            if (orderBy != null) {
                // read ModelView.OrderBy.get()
                orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff02 = orderBy.get();
            }

                // read ModelView.OrderBy.get() == 2
                orderBy2 = (orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff02) == (2);

                // read ModelView.OrderBy.get() == 0
                orderBy0 = (orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff02) == (0);

                // read ModelView.OrderBy.get() == 1
                orderBy1 = (orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff02) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(orderBy2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(orderBy0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(orderBy1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ModelView.OrderBy.get() == 2 ? @color/color_text : @color/font_off
                orderBy1CommonColorFontOffOrderBy0CommonColorColorTextOrderBy2CommonColorFontOffOrderBy02 = ((orderBy2) ? (getColorFromResource(type1, R.color.color_text)) : (getColorFromResource(type1, R.color.font_off)));

                // read ModelView.OrderBy.get() == 0 ? @color/color_text : @color/font_off
                orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff = ((orderBy0) ? (getColorFromResource(type3, R.color.color_text)) : (getColorFromResource(type3, R.color.font_off)));

                // read ModelView.OrderBy.get() == 1 ? @color/color_text : @color/font_off
                orderBy2CommonColorColorTextOrderBy0CommonColorFontOffOrderBy1CommonColorFontOff = ((orderBy1) ? (getColorFromResource(type2, R.color.color_text)) : (getColorFromResource(type2, R.color.font_off)));
        }
        // 0x4 is set only by invalidateAll, so listeners are attached on the first pass and after
        // a full redraw, not on orderBy or model changes. type1, type2 and type3 pass 0, 1 and 2,
        // spread 3 and shrink 4; these indices differ from the orderBy values that colour the
        // labels, since type1 is lit at 2.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shrink.setOnClickListener(mCallback118);
            this.spread.setOnClickListener(mCallback117);
            this.type1.setOnClickListener(mCallback114);
            this.type2.setOnClickListener(mCallback115);
            this.type3.setOnClickListener(mCallback116);
        }
        // Colours are rewritten whenever orderBy, the model or a full redraw is pending.
        if ((dirtyFlags & 0x7L) != 0) {

            this.type1.setTextColor(orderBy1CommonColorFontOffOrderBy0CommonColorColorTextOrderBy2CommonColorFontOffOrderBy02);
            this.type2.setTextColor(orderBy2CommonColorColorTextOrderBy0CommonColorFontOffOrderBy1CommonColorFontOff);
            this.type3.setTextColor(orderBy1CommonColorColorTextOrderBy0CommonColorFontOffOrderBy2CommonColorFontOff);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the OnClickListener when it was built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean modelViewJavaLangObjectNull1 = false;
                // mModelView is copied to a local before the null check so a concurrent
                // setModelView cannot null it between the check and the call; with no model the
                // click is ignored.
                OptimisedPostFragment modelView1 = mModelView;

                modelViewJavaLangObjectNull1 = (modelView1) != (null);
                if (modelViewJavaLangObjectNull1) {
                    modelView1.onClickAction(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean modelViewJavaLangObjectNull2 = false;
                OptimisedPostFragment modelView2 = mModelView;

                modelViewJavaLangObjectNull2 = (modelView2) != (null);
                if (modelViewJavaLangObjectNull2) {
                    modelView2.onClickAction(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean modelViewJavaLangObjectNull3 = false;
                OptimisedPostFragment modelView3 = mModelView;

                modelViewJavaLangObjectNull3 = (modelView3) != (null);
                if (modelViewJavaLangObjectNull3) {
                    modelView3.onClickAction(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean modelViewJavaLangObjectNull4 = false;
                OptimisedPostFragment modelView4 = mModelView;

                modelViewJavaLangObjectNull4 = (modelView4) != (null);
                if (modelViewJavaLangObjectNull4) {
                    modelView4.onClickAction(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean modelViewJavaLangObjectNull5 = false;
                OptimisedPostFragment modelView5 = mModelView;

                modelViewJavaLangObjectNull5 = (modelView5) != (null);
                if (modelViewJavaLangObjectNull5) {
                    modelView5.onClickAction(4);
                }
                break;
            }
        }
    }
    /**
     * All bits set at construction, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the mask with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
