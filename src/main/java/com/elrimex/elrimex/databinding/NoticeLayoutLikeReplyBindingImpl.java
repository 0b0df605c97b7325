/*
 * Connects a like-or-reply notice row to two variables, a MessageNoticeAdapter and a ChatLog, and
 * to ten child views located by id or by tag. Each setter stores its value and sets its dirty bit
 * under the object lock, then notifies property listeners and requests a rebind. executeBindings
 * then clears every bit. Bit 0x1 tracks modelView, 0x2 tracks entity and 0x4 is set by
 * invalidateAll.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.notice_layout_like_reply: each view is found by its id or by its binding_N tag. The variables are kept for the callers, which fill the views themselves.
 */
public class NoticeLayoutLikeReplyBindingImpl extends NoticeLayoutLikeReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.crown, 4);
        sViewsWithIds.put(R.id.reply, 7);
        sViewsWithIds.put(R.id.set, 8);
        // Six of the ten child slots come from ids. Slots 2, 5, 6 and 10 have no entry and are
        // located only through their binding tags.
        sViewsWithIds.put(R.id.time, 9);
    }

    @NonNull
    private final android.view.View mboundView0;

    public NoticeLayoutLikeReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and views 1 to 10, which are passed to the superclass in
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NoticeLayoutLikeReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type of its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on these four views, as on the root, once mapping has used them.
        this.chaoban.setTag(null);
        this.fromUser.setTag(null);
        this.fromUserReply.setTag(null);
        this.toUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two variable bits, so a full invalidation can be told apart from
            // a single setter call. It replaces the all-ones starting value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id. A value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false without changing any state.
        if (com.elrimex.elrimex.BR.modelView == variableId) {
            setModelView((com.elrimex.elrimex.adapter.MessageNoticeAdapter) variable);
        }
        else if (com.elrimex.elrimex.BR.entity == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.MessageNoticeAdapter modelView) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mModelView = modelView;
        synchronized (this) {
            // OR keeps any bit already pending: after setModelView and then setEntity the flags
            // are 0x3 until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that modelView changed, before the rebind
        // is requested.
        notifyPropertyChanged(com.elrimex.elrimex.BR.modelView);
        super.requestRebind();
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Sets the entity bit without disturbing a pending modelView bit; for example, 0x1
            // becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.elrimex.elrimex.BR.entity);
        // Schedules executeBindings; several setter calls before it runs share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without reading mModelView or mEntity, so no view is written in
            // this pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
