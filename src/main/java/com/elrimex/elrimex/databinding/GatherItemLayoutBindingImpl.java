/*
 * Binds one list row's views to a GatherThread entity, a GatherActivity and a Boolean flag. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * reads and clears those bits under the object lock and writes text, visibility and drawables only
 * to views whose inputs changed. The entity is also observed through listener slot 0, so its own
 * property changes reach onChangeEntity and set narrower bits (0x8, 0x10). Bit 0x20 means refresh
 * everything, and invalidateAll sets it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class GatherItemLayoutBindingImpl extends GatherItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id comment is located by id; it lands in binding slot 10 and becomes
        // the second ImageView passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public GatherItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array (slots 0 to 10) from the tagged views under root
        // plus the id mapping above, then the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GatherItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable listener slot, used by setEntity through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags were only needed by mapBindings to find the views, so they are cleared once each
        // view is captured.
        this.actions.setTag(null);
        this.commentText.setTag(null);
        this.date.setTag(null);
        this.img.setTag(null);
        this.imgNum.setTag(null);
        this.item.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.palyBtn.setTag(null);
        this.zan.setTag(null);
        this.zanText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer sets every bit, but it runs before this body, so
        // invalidateAll here leaves only 0x20 and the first executeBindings computes every view.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20 rather than OR-ing, because 0x20 alone is included in
     * every mask checked in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 19, 50 and 53 are the same ids the setters pass to notifyPropertyChanged; any other
        // id returns false and nothing is stored, while a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.GatherThread) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.activity.GatherActivity) variable);
        }
        else if (53 == variableId) {
            setMoreAction((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.GatherThread Entity) {
        // Moves listener slot 0 to the new entity before storing it, so later property changes of
        // this entity, not the previous one, arrive in onFieldChange.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.activity.GatherActivity ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setMoreAction(@Nullable java.lang.Boolean MoreAction) {
        this.moreAction = MoreAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other localFieldId is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.api.response.GatherThread) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding resource ids
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.api.response.GatherThread Entity, int fieldId) {
        // Field 0 marks the whole entity dirty (0x1), while 88 and 89 set 0x8 and 0x10, which
        // reach only the zan drawable and the zanText blocks respectively; other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter called while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.api.response.GatherThread entity = this.entity;
        android.graphics.drawable.Drawable zanIsZanZanDrawableZanIsZan = null;
        java.lang.String entityUrl = null;
        int imgVisibility = 0;
        int playBtnVisibility = 0;
        com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = this.modelView;
        int actions1Visibility0Visibility8 = 0;
        boolean moreActionSafeUnbox = false;
        boolean entityHoldVideo = false;
        int zanCount = 0;
        int imgNumVisibility = 0;
        boolean zanCountPositive = false;
        java.lang.String zanCountTextAndroidStringZan = null;
        boolean imgNumBoolean = false;
        java.lang.String commentTextAndroidStringComment = null;
        java.lang.String entityCreatedAt = null;
        boolean repliesPositive = false;
        int picNum = 0;
        java.lang.String imgNumToString = null;
        boolean entityIsZan = false;
        java.lang.Boolean moreAction = this.moreAction;
        java.lang.CharSequence modelViewGetSubjectEntity = null;
        boolean entityUrlBoolean = false;
        java.lang.String dateGetSubToMinuteEntityCreatedAt = null;
        int replies = 0;

        // 0x3b covers entity (0x1), modelView (0x2), fields 88 and 89, and 0x20; each inner block
        // then checks its own narrower mask.
        if ((dirtyFlags & 0x3bL) != 0) {


            // With a null entity isZan stays false, so the off drawable is chosen.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (entity != null) {
                        // read entity.isZan
                        entityIsZan = entity.isZan();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(entityIsZan) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read entity.isZan() ? @drawable/feed_zan_on : @drawable/his_zan_off
                    zanIsZanZanDrawableZanIsZan = ((entityIsZan) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(zan.getContext(), R.drawable.feed_zan_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(zan.getContext(), R.drawable.his_zan_off)));
            }


            // Entity replaced or full refresh: every value below is recomputed; with a null entity
            // the defaults give picNum 0, replies 0 and no video.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (entity != null) {
                        // read entity.PicNum
                        picNum = entity.getPicNum();
                        // read entity.created_at
                        entityCreatedAt = entity.getCreated_at();
                        // read entity.Replies
                        replies = entity.getReplies();
                        // read entity.HoldVideo
                        entityHoldVideo = entity.getHoldVideo();
                        // read entity.img
                        entityUrl = entity.getImg();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(entityHoldVideo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read String.valueOf(entity.PicNum)
                    imgNumToString = java.lang.String.valueOf(picNum);
                    // read (entity.PicNum) > (1)
                    imgNumBoolean = ((picNum) > (1));
                    // read DateTool.getSubToMinute(entity.created_at)
                    dateGetSubToMinuteEntityCreatedAt = com.elrimex.elrimex.util.DateTool.getSubToMinute(entityCreatedAt);
                    // read (entity.Replies) > (0)
                    repliesPositive = ((replies) > (0));



                // Example: picNum 3 gives text "3" shown VISIBLE; picNum 1 gives text "1" but
                // GONE, since the test is strictly greater than 1.
                if((dirtyFlags & 0x21L) != 0) {
                    if(imgNumBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: replies 4 shows "4"; replies 0 shows the comment string resource
                // instead of "0".
                if((dirtyFlags & 0x21L) != 0) {
                    if(repliesPositive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // An empty image address hides img, otherwise img is shown and loadImageCorners
                // below is still called with the address either way.
                if((dirtyFlags & 0x21L) != 0) {
                        // read CommonUtil.isEmpty(entity.img)
                        entityUrlBoolean = com.elrimex.elrimex.common.CommonUtil.isEmpty(entityUrl);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(entityUrlBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }

                    // read (entity.PicNum) > (1) ? android.view.View.VISIBLE : android.view.View.GONE
                    imgNumVisibility = ((imgNumBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (entity.Replies) > (0) ? String.valueOf(entity.Replies) : @string/comment
                    commentTextAndroidStringComment = ((repliesPositive) ? (java.lang.String.valueOf(replies)) : (commentText.getResources().getString(R.string.comment)));
                    // read (entity.HoldVideo) ? android.view.View.VISIBLE : android.view.View.GONE
                    playBtnVisibility = ((entityHoldVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read CommonUtil.isEmpty(entity.img) ? android.view.View.GONE : android.view.View.VISIBLE
                    imgVisibility = ((entityUrlBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // Entered when the entity is replaced or field 89 changes; example: zanCount 5 shows
            // "5", zanCount 0 shows the zan string resource.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (entity != null) {
                        // read entity.ZanCount
                        zanCount = entity.getZanCount();
                    }
                    // read (entity.ZanCount) > (0)
                    zanCountPositive = ((zanCount) > (0));
                if((dirtyFlags & 0x31L) != 0) {
                    if(zanCountPositive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read (entity.ZanCount) > (0) ? String.valueOf(entity.ZanCount) : @string/zan
                    zanCountTextAndroidStringZan = ((zanCountPositive) ? (java.lang.String.valueOf(zanCount)) : (zanText.getResources().getString(R.string.zan)));
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset moreAction hides actions.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read MoreAction
                    moreActionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(moreAction);
            if((dirtyFlags & 0x24L) != 0) {
                if(moreActionSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                    // read MoreAction ? View.VISIBLE : View.GONE
                    actions1Visibility0Visibility8 = ((moreActionSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // getSubject is called with the entity even when it is null; only a null modelView is
        // skipped, leaving the subject text null.
        if ((dirtyFlags & 0x23L) != 0) {

                if (modelView != null) {
                    // read ModelView.getSubject(Entity)
                    modelViewGetSubjectEntity = modelView.getSubject(entity);
                }
        }
        // Values are all computed first, then written; each write block reuses the mask of its
        // inputs so untouched views are not reset.
        if ((dirtyFlags & 0x24L) != 0) {

            this.actions.setVisibility(actions1Visibility0Visibility8);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentTextAndroidStringComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateGetSubToMinuteEntityCreatedAt);
            this.img.setVisibility(imgVisibility);
            // Runs on every entity refresh, including when img has just been set GONE.
            com.elrimex.elrimex.common.NearByHelper.loadImageCorners(this.img, entityUrl, 3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgNum, imgNumToString);
            this.imgNum.setVisibility(imgNumVisibility);
            this.palyBtn.setVisibility(playBtnVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelViewGetSubjectEntity);
        }
        // Only 0x29 reaches here, so a field 89 change leaves the drawable alone.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.zan, zanIsZanZanDrawableZanIsZan);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zanText, zanCountTextAndroidStringZan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
