/*
 * Binds a topic-tag header layout: a TopicTagData entity supplies the texts, images and
 * visibilities, and a TagListActivity supplies a title width limit and receives clicks. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the view groups the bits select: 0x1 for a new
 * entity, 0x2 for a new activity, 0x4 for a full refresh. Three click callbacks made in the
 * constructor come back through _internalCallbackOnClick, which forwards them to whatever activity
 * is set at click time.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Implements the callback Listener interface so the OnClickListener objects built in the
 * constructor can report clicks here, each with its own source id.
 */
public class TagListHeadBindingImpl extends TagListHeadBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no view is located by id alone,
        // so mapBindings finds all twelve views through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback61
     * has 1, mCallback62 has 2 and mCallback63 has 3. All three are created once and reused by
     * every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the root and fills an array of 12 view slots, which the private
     * constructor then casts in slot order.
     */
    public TagListHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TagListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout (layout_2), and slots 1 to 11 go to the child views
        // in the order the superclass constructor takes them. A local field count of 0 means no
        // observable fields are tracked, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.elrimex.elrimex.view.expandabletext.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each captured view has its layout tag cleared, and setRootTag then ties the root to this
        // binding.
        this.bg.setTag(null);
        this.circleName.setTag(null);
        this.des.setTag(null);
        this.detail.setTag(null);
        this.encourage.setTag(null);
        this.encourageDetail.setTag(null);
        this.layout_2.setTag(null);
        this.masking.setTag(null);
        this.tag.setTag(null);
        this.tagName.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4. The first executeBindings
        // therefore runs the entity block with a null entity: every empty check is true, so
        // circleName, des, masking, tv1 and the others start GONE, while tag gets resource id 0
        // and visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops any pending 0x1 or 0x2 bit.
                // Nothing is lost, because 0x4 alone passes every 0x5 and 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed every bit, including the 0x4
            // full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the id setEntity reports through notifyPropertyChanged, and 50 is the one
        // setModelView reports. Any other id changes nothing and returns false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.TopicTagData) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.TagListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.TopicTagData Entity) {
        // Stores the entity and sets bit 0x1, so the next pass recomputes every entity-derived
        // value. A null entity is accepted and leads to empty texts and hidden optional views.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.TagListActivity ModelView) {
        // Bit 0x2 alone fails the 0x5 tests, so a new activity only recomputes the tagName max
        // width, not the texts, images or visibilities.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySearchNum = null;
        boolean entityForumNameEmpty = false;
        java.lang.String entityForumName = null;
        java.lang.String entityShowName1 = null;
        java.lang.String entityViewCountWan = null;
        int entityTagImgVisibility = 0;
        java.lang.String entityThreadCountWan = null;
        boolean entityThreadCountEmpty = false;
        boolean entityDescEmpty = false;
        boolean entityImgUrlEmpty = false;
        boolean entityMarkUrlEmpty = false;
        java.lang.String entityImgUrl = null;
        int entityForumNameVisibility = 0;
        int entityDesVisibility = 0;
        java.lang.String entityDesc = null;
        int entityPropertyResourceId = 0;
        int entityImgUrlVisibility = 0;
        int entityMarkVisibility = 0;
        java.lang.String entityMarkUrl = null;
        int entitySearchNumVisibility = 0;
        java.lang.String entityThreadCount = null;
        java.lang.String entityViewCount = null;
        boolean entityViewCountEmpty = false;
        java.lang.String entitySearchNumText = null;
        int modelViewGetMaxTitleWidthEntity = 0;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair even if a setter runs meanwhile.
        com.elrimex.elrimex.model.TopicTagData entity = this.mEntity;
        com.elrimex.elrimex.activity.TagListActivity modelView = this.mModelView;

        // 0x7 means any of the three bits is set. 0x5 means the entity values must be recomputed,
        // either because the entity changed or because of a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null entity the getters are skipped, so the getWanNum and isEmpty
                    // calls below all receive null.
                    if (entity != null) {
                        // read entity.tagImgVisible()
                        entityTagImgVisibility = entity.tagImgVisible();
                        // read entity.views
                        entityViewCount = entity.getViews();
                        // read entity.forumName
                        entityForumName = entity.getForum_name();
                        // read entity.propertyResourceId
                        entityPropertyResourceId = entity.getPropertyResourceId();
                        // read entity.showName1
                        entityShowName1 = entity.getShowName_1();
                        // read entity.threads
                        entityThreadCount = entity.getThreads();
                        // read entity.desc
                        entityDesc = entity.getDesc();
                        // read entity.imgUrl
                        entityImgUrl = entity.getImg_url();
                        // read entity.markUrl
                        entityMarkUrl = entity.getMark_url();
                    }


                    // read com.elrimex.elrimex.common.CommonUtil.getWanNum(entity.views)
                    entityViewCountWan = com.elrimex.elrimex.common.CommonUtil.getWanNum(entityViewCount);
                    // read TextUtils.isEmpty(entity.forumName)
                    entityForumNameEmpty = android.text.TextUtils.isEmpty(entityForumName);
                    // read com.elrimex.elrimex.common.CommonUtil.getWanNum(entity.threads)
                    entityThreadCountWan = com.elrimex.elrimex.common.CommonUtil.getWanNum(entityThreadCount);
                    // read TextUtils.isEmpty(entity.threads)
                    entityThreadCountEmpty = android.text.TextUtils.isEmpty(entityThreadCount);
                    // read TextUtils.isEmpty(entity.desc)
                    entityDescEmpty = android.text.TextUtils.isEmpty(entityDesc);
                    // read TextUtils.isEmpty(entity.imgUrl)
                    entityImgUrlEmpty = android.text.TextUtils.isEmpty(entityImgUrl);
                    // read TextUtils.isEmpty(entity.markUrl)
                    entityMarkUrlEmpty = android.text.TextUtils.isEmpty(entityMarkUrl);
                // The bits set in these five blocks record which way each empty check went. Of
                // them, only 0x80 (thread count not empty) is read again, to decide whether the
                // view count is checked.
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityForumNameEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: threads "12" makes entityThreadCountEmpty false and sets 0x80, while
                // threads null or "" sets 0x100 instead.
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityThreadCountEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityDescEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityImgUrlEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityMarkUrlEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read " " + entityViewCountWan
                    entitySearchNum = " " + entityViewCountWan;

                    // read TextUtils.isEmpty(entityForumName) ? View.GONE : View.VISIBLE
                    entityForumNameVisibility = ((entityForumNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(entityDesc) ? View.GONE : View.VISIBLE
                    entityDesVisibility = ((entityDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(entityImgUrl) ? View.GONE : View.VISIBLE
                    entityImgUrlVisibility = ((entityImgUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(entityMarkUrl) ? View.GONE : View.VISIBLE
                    entityMarkVisibility = ((entityMarkUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // Fills the new_topic_search_view_num_1 format string with two arguments: the
                    // getWanNum result for the thread count, and the view-count result with the
                    // leading space added above. The string is built even when the counts are
                    // empty, but in that case tv1 is hidden below.
                    entitySearchNumText = String.format(tv1.getResources().getString(R.string.new_topic_search_view_num_1), entityThreadCountWan, entitySearchNum);

            }
                // This runs on any of the three bits, including 0x2 alone. getMaxTitleWidth
                // receives the current entity, which may be null. With no activity set, the width
                // stays 0.
                if (modelView != null) {
                    // read modelView.getMaxTitleWidth(entity)
                    modelViewGetMaxTitleWidthEntity = modelView.getMaxTitleWidth(entity);
                }
        }

        // the view count is only checked when the thread count is not empty
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: threads "3" with views "" sets 0x80 above, so isEmpty("") makes
            // entityViewCountEmpty true and tv1 is hidden.
            entityViewCountEmpty = android.text.TextUtils.isEmpty(entityViewCount);
        }
        // An empty thread count makes the view count count as empty too, so tv1 is VISIBLE only
        // when both threads and views are non-empty.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entityThreadCountEmpty) {
                entityViewCountEmpty = true;
            }
            // The 0x1000 or 0x800 bit set here is not read again in this pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(entityViewCountEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            entitySearchNumVisibility = ((entityViewCountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Entity-driven updates, applied on 0x1 or 0x4. The mark URL sets the visibility of
        // detail, encourage and encourageDetail together. The forum name drives circleName and
        // tv2. The image URL drives masking, and bg receives the URL itself through loadTagHeadBg.
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadTagHeadBg(this.bg, entityImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleName, entityForumName);
            this.circleName.setVisibility(entityForumNameVisibility);
            this.des.setVisibility(entityDesVisibility);
            this.detail.setVisibility(entityMarkVisibility);
            this.encourage.setVisibility(entityMarkVisibility);
            this.encourageDetail.setVisibility(entityMarkVisibility);
            this.masking.setVisibility(entityImgUrlVisibility);
            // tag takes its image from propertyResourceId and its visibility directly from
            // tagImgVisible. Unlike the other views, it is not hidden by an empty check.
            com.elrimex.elrimex.common.NearByHelper.loadImageWithoutDefault(this.tag, entityPropertyResourceId);
            this.tag.setVisibility(entityTagImgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, entityShowName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, entitySearchNumText);
            this.tv1.setVisibility(entitySearchNumVisibility);
            this.tv2.setVisibility(entityForumNameVisibility);
        }
        // Listeners are attached only on a full refresh (0x4). The constructor triggers one, so
        // they are set on the first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.circleName.setOnClickListener(mCallback61);
            this.detail.setOnClickListener(mCallback62);
            this.encourageDetail.setOnClickListener(mCallback63);
        }
        // Applied on any bit, so when no activity is set, tagName gets a max width of 0.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tagName.setMaxWidth(modelViewGetMaxTitleWidthEntity);
        }
    }

    /**
     * Source 1 (circleName) calls onClickAction(2). Sources 2 (detail) and 3 (encourageDetail)
     * both call onClickAction(4). mModelView is read into a local at click time, so the null check
     * and the call see the same reference, and a click with no activity set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
