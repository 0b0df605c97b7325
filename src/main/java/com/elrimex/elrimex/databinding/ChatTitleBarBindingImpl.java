/*
 * Binds a chat title bar to a ChatTitleBar model. When the model's attention ObservableBoolean is
 * true, the attention view gets the on background and tv gets the font_off color and the yiguanzhu
 * string; otherwise they get the off background, color_white and guanzhu. Setting the model ORs
 * 0x2 into mDirtyFlags, a change in attention ORs 0x1, and invalidateAll sets 0x4; each then
 * requests a rebind. executeBindings later takes and clears those bits under the lock, and when
 * any of the three is set it rewrites all three view properties.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ChatTitleBar;

public class ChatTitleBarBindingImpl extends ChatTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array, so slot 3 is passed on as
        // back and slot 7 as line. Slots 0 to 2 have no entry because mapBindings finds those
        // views by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.right_img, 5);
        sViewsWithIds.put(R.id.right_txt, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, for indices 0 to 7; this size and the indices in sViewsWithIds
        // must change together if the layout's views change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which is only the
        // attention ObservableBoolean at local id 0. The casts must follow the parameter order of
        // ChatTitleBarBinding's constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the views in slots 0 to 2.
        this.attention.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before a model
        // is set; with no model the off resources are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone passes the 0x7 test in
                // executeBindings.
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
        // Only id 50 is accepted, the same id setModelView passes to notifyPropertyChanged. Any
        // other id leaves the model untouched and returns false so the caller knows it was not
        // handled.
        if (50 == variableId) {
            setModelView((ChatTitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable ChatTitleBar ModelView) {
        // The field is written before the dirty bit is set. Example: right after construction
        // mDirtyFlags is 0x4, this call makes it 0x6, and the next executeBindings reads 0x6 and
        // rebinds from the new model.
        this.modelView = ModelView;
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
                // Local id 0 is the attention observable registered by updateRegistration(0, ...)
                // in executeBindings; no other id is registered, so others return false.
                return onChangeModelViewAttention((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewAttention(androidx.databinding.ObservableBoolean ModelViewAttention, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true reports that a rebind is needed, and false
        // that the change is ignored.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelViewAttention = null;
        android.graphics.drawable.Drawable attentionBackground = null;
        java.lang.String attentionText = null;
        com.elrimex.elrimex.view.ChatTitleBar modelView = this.modelView;
        int attentionTextColor = 0;
        boolean modelViewAttentionGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null model leaves modelViewAttention null and modelViewAttentionGet false,
                    // so the off background, color_white and guanzhu are applied.
                    if (modelView != null) {
                        // read modelView.attention
                        modelViewAttention = modelView.attention;
                    }
                    // Registers a listener on the current observable at local id 0 and drops the
                    // one on any earlier model, so onFieldChange only fires for the model now
                    // held; a null here just removes the registration.
                    updateRegistration(0, modelViewAttention);


                    if (modelViewAttention != null) {
                        // read modelView.attention.get()
                        modelViewAttentionGet = modelViewAttention.get();
                    }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewAttentionGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // background of the attention button: on when attention is set, off otherwise
                    attentionBackground = ((modelViewAttentionGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(attention.getContext(), R.drawable.attention_btn_background_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(attention.getContext(), R.drawable.attention_btn_background_off)));
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewAttentionGet) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                    // text color: font_off when attention is set, color_white otherwise
                    attentionTextColor = (modelViewAttentionGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tv, R.color.font_off)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tv, R.color.color_white));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // text: yiguanzhu when attention is set, guanzhu otherwise
                    attentionText = ((modelViewAttentionGet) ? (tv.getResources().getString(R.string.yiguanzhu)) : (tv.getResources().getString(R.string.guanzhu)));
        }
        // One condition guards all three writes, so the background, text and color always change
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attention, attentionBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, attentionText);
            this.tv.setTextColor(attentionTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
