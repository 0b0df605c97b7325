/*
 * Fills a search board row from a SearchPostModel. The keyword becomes the name, the cover is
 * loaded into the avatar, and the description is shown, along with formatted hot and post counts.
 * setEntity sets a dirty bit and requests a rebind. executeBindings copies and clears the bits
 * under the lock and, when the entity bit or the invalidate bit is set, recomputes and writes all
 * five bound views at once. tv, shape and divider2 are only exposed as handles and are never
 * written here.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class SearchPostItemBoardBindingImpl extends SearchPostItemBoardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding tag go into slots 6 to 8. Slots 1 to 5 are the
        // tagged views, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.shape, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchPostItemBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root, five tagged views and three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchPostItemBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the parent constructor: adds, avatar, describe,
        // divider2, hots, name, shape, tv. The slot numbers follow each view's tag or id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags only on the tagged views. tv, shape and divider2 are left as
        // they are.
        this.adds.setTag(null);
        this.avatar.setTag(null);
        this.describe.setTag(null);
        this.hots.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which falls inside the 0x3 mask, so the first pass
                // writes every bound view even before an entity is set.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setEntity passes to notifyPropertyChanged. Any other id returns
        // false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel Entity) {
        this.entity = Entity;
        synchronized(this) {
            // ORing in 0x1 keeps a pending invalidate bit. Either bit alone is enough to satisfy
            // the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Copying and clearing under one lock means an entity set during this pass triggers
            // another rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.SearchPostModel entity = this.entity;
        java.lang.String entityHotsJavaLangString = null;
        java.lang.String entityThreadCountJavaLangString = null;
        java.lang.String entityCoverJavaLangString = null;
        java.lang.String entityDescriptionJavaLangString = null;
        java.lang.String entityKeyWordJavaLangString = null;
        java.lang.String StringFormatAddsResourcesGetStringR_string_search_posts_numCommonUtilGetMillonEntityThreadCount = null;
        java.lang.String StringFormatHotsResourcesGetStringR_string_search_hot_numCommonUtilGetMillonEntityHots = null;
        // Example: after only setEntity the bits are 0x1, and 0x1 & 0x3 is non-zero, so the values
        // are computed.
        long dirtyFlags_0 = dirtyFlags & 0x3L;
        if (dirtyFlags_0 != 0) {
            // With a null entity all five strings stay null. The two counts still go through
            // getMillon and String.format.
            if (entity != null) {
                // read entity.hots
                entityHotsJavaLangString = entity.getHots();
                // read entity.thread_count
                entityThreadCountJavaLangString = entity.getThread_count();
                // read entity.cover
                entityCoverJavaLangString = entity.getCover();
                // read entity.description
                entityDescriptionJavaLangString = entity.getDescription();
                // read entity.keyWord
                entityKeyWordJavaLangString = entity.getKeyWord();
            }
            // hots and thread_count are both passed through getMillon before being placed into
            // their own resource formats: search_hot_num for hots and search_posts_num for adds.
            java.lang.String CommonUtilGetMillonEntityHots = CommonUtil.getMillon(entityHotsJavaLangString);
            java.lang.String CommonUtilGetMillonEntityThreadCount = CommonUtil.getMillon(entityThreadCountJavaLangString);
            // read String.format(hots.getResources().getString(R.string.search_hot_num), CommonUtil.getMillon(entity.hots))
            StringFormatHotsResourcesGetStringR_string_search_hot_numCommonUtilGetMillonEntityHots = java.lang.String.format(hots.getResources().getString(R.string.search_hot_num), CommonUtilGetMillonEntityHots);
            // read String.format(adds.getResources().getString(R.string.search_posts_num), CommonUtil.getMillon(entity.thread_count))
            StringFormatAddsResourcesGetStringR_string_search_posts_numCommonUtilGetMillonEntityThreadCount = java.lang.String.format(adds.getResources().getString(R.string.search_posts_num), CommonUtilGetMillonEntityThreadCount);
        }
        // This is the same condition as the computation block, so the views are written only with
        // values computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adds, StringFormatAddsResourcesGetStringR_string_search_posts_numCommonUtilGetMillonEntityThreadCount);
                // The avatar is loaded from the cover URL as it stands. The name and describe
                // views receive the keyword and description without formatting.
                com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.avatar, entityCoverJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, entityDescriptionJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hots, StringFormatHotsResourcesGetStringR_string_search_hot_numCommonUtilGetMillonEntityHots);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityKeyWordJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
