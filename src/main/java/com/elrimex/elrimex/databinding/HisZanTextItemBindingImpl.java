/*
 * Keeps bits in mDirtyFlags for what changed and rewrites the views in executeBindings: 0x1 marks
 * the entity, 0x2 the mode view and 0x4 a full rebind. Each setter sets its bit, notifies its
 * property id and requests a rebind. A whole-object change on the observed entity, reported
 * through onFieldChange, also sets 0x1. executeBindings takes and clears the flags under the lock,
 * then updates the title, the content's margin, visibility and text, and the click listener on the
 * inner ConstraintLayout. Clicks return through _internalCallbackOnClick, which passes the entity
 * to the mode view's gotoDetial.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class HisZanTextItemBindingImpl extends HisZanTextItemBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set so everything counts as dirty, then invalidateAll in the
     * constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HisZanTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views; the private constructor reads them as 0 the root
        // FrameLayout, 1 the ConstraintLayout, 2 title and 3 content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HisZanTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one setEntity registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used for view mapping are cleared so the views hold no binding tags.
        this.content.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created, so the first bind can attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing: 0x4 alone reaches every branch, because
                // each mask tested in executeBindings (0x7, 0x5, 0x4) includes it.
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
        // 19 and 48 are the ids that setEntity and setModeView notify; any other id returns false,
        // telling the caller this layout has no such variable.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.UserPostData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.UserPostData Entity) {
        // Observes the entity as local field 0, so its change notifications come back through
        // onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider ModeView) {
        // The mode view is not registered for observation, so only assigning a new one triggers a
        // rebind.
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.communication.data.UserPostData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.communication.data.UserPostData Entity, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property are ignored, so the views refresh only when the whole
        // entity is reported as changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter running during
            // the bind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySummary = null;
        com.elrimex.elrimex.communication.data.UserPostData entity = mEntity;
        int contentVisibility = 0;
        java.lang.String entitySubject = null;
        java.lang.CharSequence contentText = null;
        float contentTopMargin = 0;
        com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider modeView = mModeView;
        int titleVisibility = 0;
        boolean hideSubject = false;
        boolean summaryEmpty = false;

        // Content text depends on both the summary and the mode view, so it is recomputed for any
        // of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title and margin are recomputed only for 0x1 or 0x4; for example, flags 0x2 give
            // 0x2 & 0x5 = 0, so a mode view change alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity the subject stays null and hideSubject false, so the title is
                // shown empty and the content gets the dp_5 margin.
                if (entity != null) {
                    // read entity.subject
                    entitySubject = entity.getSubject();
                    // read entity.hideSubject
                    hideSubject = entity.isHideSubject();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hideSubject) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                // read entity.hideSubject ? View.GONE : View.VISIBLE
                titleVisibility = ((hideSubject) ? (View.GONE) : (View.VISIBLE));
                // read entity.hideSubject ? @dimen/dp_0 : @dimen/dp_5
                contentTopMargin = this.content.getResources().getDimension((hideSubject) ? (R.dimen.dp_0) : (R.dimen.dp_5));
            }
            // The summary is read even when only the mode view changed, because getContentText
            // needs it.
            if (entity != null) {
                // read entity.summary
                entitySummary = entity.getSummary();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // contentVisibility defaults to 0, which is View.VISIBLE, so the content is hidden
                // only when CommonUtil.isEmpty reports the summary empty.
                summaryEmpty = CommonUtil.isEmpty(entitySummary);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (summaryEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (summaryEmpty) {
                    contentVisibility = View.GONE;
                }
            }
            // Without a mode view contentText stays null, which clears the content text.
            if (modeView != null) {
                // read modeView.getContentText(entity.summary)
                contentText = modeView.getContentText(entitySummary);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The margin is set even when the content is hidden.
            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.content, contentTopMargin);
            this.content.setVisibility(contentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entitySubject);
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For a mode view change alone (0x2) this is the only view that is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrimex.elrimex.communication.data.UserPostData entity = mEntity;
        // sourceId is not checked; mCallback1, created with id 1, is the only callback this class
        // creates.
        com.elrimex.elrimex.adapter.multitypeprovider.HisZanTextProvider modeView = mModeView;
        boolean modeViewJavaLangObjectNull = false;

        // modeView != null
        modeViewJavaLangObjectNull = (modeView) != (null);
        // A click before a mode view is set does nothing; the entity is passed on as is, even when
        // null.
        if (modeViewJavaLangObjectNull) {
            modeView.gotoDetial(entity);
        }
    }
}
