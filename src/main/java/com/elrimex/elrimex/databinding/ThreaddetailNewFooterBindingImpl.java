/*
 * Concrete footer binding. The constructor has mapBindings collect the layout's 27 views into an
 * array, placing views that have ids at the indices given in sViewsWithIds, and then hands them to
 * the parent constructor. The only binding work is attaching a click listener to the untitled
 * LinearLayout at index 1. mDirtyFlags bit 0x1 marks that step as pending: invalidateAll sets it
 * in the constructor, and executeBindings clears it when it attaches mCallback186. That listener
 * forwards clicks to _internalCallbackOnClick with source id 1. Nothing is observed, so
 * onFieldChange never requests a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the callback object built with this forward clicks back into
 * _internalCallbackOnClick.
 */
public class ThreaddetailNewFooterBindingImpl extends ThreaddetailNewFooterBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
     * constructor clears their tags after mapping because they are found through view tags rather
     * than ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.threaddetail_Layout_bg, 2);
        sViewsWithIds.put(R.id.ll_review_layout, 3);
        sViewsWithIds.put(R.id.detail_reply_icon, 4);
        sViewsWithIds.put(R.id.threaddetail_review_layout, 5);
        sViewsWithIds.put(R.id.ll_score_lou, 6);
        sViewsWithIds.put(R.id.threaddetail_score_lou, 7);
        sViewsWithIds.put(R.id.threaddetail_score_num_lou, 8);
        sViewsWithIds.put(R.id.ll_comment, 9);
        sViewsWithIds.put(R.id.comment_img, 10);
        sViewsWithIds.put(R.id.threaddetail_review_num, 11);
        sViewsWithIds.put(R.id.ll_score, 12);
        sViewsWithIds.put(R.id.threaddetail_score, 13);
        sViewsWithIds.put(R.id.threaddetail_score_num, 14);
        sViewsWithIds.put(R.id.ll_fav, 15);
        sViewsWithIds.put(R.id.fav_img, 16);
        sViewsWithIds.put(R.id.fav_num, 17);
        sViewsWithIds.put(R.id.ll_share, 18);
        sViewsWithIds.put(R.id.share_img, 19);
        sViewsWithIds.put(R.id.threaddetail_exp, 20);
        sViewsWithIds.put(R.id.threaddetail_Layout_bg2, 21);
        sViewsWithIds.put(R.id.threaddetail_expShare, 22);
        sViewsWithIds.put(R.id.sendExp_layout, 23);
        sViewsWithIds.put(R.id.sendes_layout, 24);
        sViewsWithIds.put(R.id.imgexp, 25);
        sViewsWithIds.put(R.id.exptxt, 26);
    }

    @NonNull
    private final LinearLayout mboundView1;

    @Nullable
    private final android.view.View.OnClickListener mCallback186;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces the value with 0x1,
     * the only bit executeBindings reads.
     */
    private long mDirtyFlags = -1L;

    public ThreaddetailNewFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length and must exceed the highest index in sViewsWithIds, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes,
            sViewsWithIds));
    }

    private ThreaddetailNewFooterBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Array slots map to constructor parameters by position. For example, slot 10 (comment_img
        // in sViewsWithIds) becomes commentImg, and slot 0, the root, becomes threaddetailFooter.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[4], (TextView) bindings[26], (ImageView) bindings[16], (TextView) bindings[17], (ImageView) bindings[25], (LinearLayout) bindings[9], (LinearLayout) bindings[15], (LinearLayout) bindings[3], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[18], (TextView) bindings[23], (LinearLayout) bindings[24], (ImageView) bindings[19], (RelativeLayout) bindings[20], (ImageView) bindings[22], (RelativeLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[21], (TextView) bindings[5], (TextView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[7], (TextView) bindings[14], (TextView) bindings[8]);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that was used to locate this view while mapping, so the view's tag is
        // free for other use.
        this.mboundView1.setTag(null);
        this.threaddetailFooter.setTag(null);
        // Stores this binding on the root so later bind calls on the same view can find it.
        setRootTag(root);

        // Created once and reused on every rebind. The 1 comes back as sourceId when mboundView1
        // is clicked.
        mCallback186 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x1 and schedules the first executeBindings, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a concurrent invalidateAll sets bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the listener is attached on the first pass and
        // reattached after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback186);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

    }
}
