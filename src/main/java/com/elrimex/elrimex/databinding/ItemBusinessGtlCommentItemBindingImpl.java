/*
 * Binds one comment record to a list item. executeBindings reads the CommentsEntity and the
 * isSingleImgOrVideo flag, then pushes texts, an avatar, a star score, a type drawable and many
 * visibilities onto the views that mapBindings found. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind: 0x1 for the entity and 0x2 for the flag, while invalidateAll
 * sets 0x4. executeBindings then recomputes only the views whose mask matches those bits. Every
 * access to mDirtyFlags happens under the instance lock, because setters and bind passes can
 * interleave.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.util.DateTool;

public class ItemBusinessGtlCommentItemBindingImpl extends ItemBusinessGtlCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.line has no binding expression, so it is located by id and placed at index 15 of
        // the 16-slot array that mapBindings fills; the private constructor reads it back as
        // bindings[15].
        sViewsWithIds.put(R.id.line, 15);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final View mboundView6;

    public ItemBusinessGtlCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 matches the array indices 0 to 15 that the private constructor reads, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes which view becomes which field, with index 0 as the root
        // ConstraintLayout cl. The local field count is 0 because no observable objects are
        // watched, which is also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.elrimex.elrimex.view.SpannableTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (com.elrimex.elrimex.view.StarBar) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once mapBindings has placed it in the array.
        this.avatar.setTag(null);
        this.cl.setTag(null);
        this.consume.setTag(null);
        this.consumeComment.setTag(null);
        this.des.setTag(null);
        this.imgContainer.setTag(null);
        this.imgNum.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rateStars.setTag(null);
        this.singleImg.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view
        // later, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone already makes every mask in executeBindings (0x5,
                // 0x6 and 0x7) match, so earlier bits add nothing.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied. A matching id casts the value, which throws at runtime if the
        // type does not fit.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.CommentsEntity) variable);
        }
        else if (38 == variableId) {
            setIsSingleImgOrVideo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.CommentsEntity Entity) {
        // The field is written before the bit is set, so a bind pass that sees bit 0x1 reads the
        // new entity; notifyPropertyChanged tells observers of this binding that variable 19
        // changed.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsSingleImgOrVideo(boolean IsSingleImgOrVideo) {
        // Bit 0x2 drives only the imgContainer, singleImg and mboundView11 visibilities;
        // entity-based views use the 0x5 mask and are left alone.
        this.isSingleImgOrVideo = IsSingleImgOrVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
            // Copies and clears the flags in one locked step, so a setter called while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetBoardAdditionalResponseData.CommentsEntity entity = this.entity;
        boolean isSingleImgOrVideo = this.isSingleImgOrVideo;
        String imgNumText = null;
        int titleVisibility = 0;
        int consumeCommentVisibility = 0;
        int consumeVisibility = 0;
        int imgNumVisibility = 0;
        boolean videoEmpty = false;
        int timeVisibility = 0;
        String entityAvatar = null;
        String dayBefore = null;
        String entitySubject = null;
        int typeIconVisibility = 0;
        int desVisibility = 0;
        float entityScore = 0.0f;
        Drawable typeIconDrawable = null;
        String entityContent = null;
        String entityUsername = null;
        int entityImgNum = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                int entityIsCost = 0;
                double entityCost = 0.0;
                String entityCreatedAt = null;
                int entityType = 0;

                // With a null entity every local keeps its default. An empty subject, content and
                // date hide title, des and time. is_cost 0 hides consumeComment and mboundView6,
                // cost 0.0 hides consume, and type 0 hides mboundView14. The count text becomes
                // "0" and imgNum is hidden.
                if (entity != null) {
                    entitySubject = entity.getSubject();
                    entityAvatar = entity.getAvatar();
                    entityScore = entity.getScore();
                    entityIsCost = entity.getIs_cost();
                    entityCost = entity.getCost();
                    entityCreatedAt = entity.getCreated_at();
                    entityType = entity.getType();
                    entityUsername = entity.getUsername();
                    entityContent = entity.getContent();
                    entityImgNum = entity.getImgNum();
                }

                boolean subjectEmpty = TextUtils.isEmpty(entitySubject);
                // Only is_cost exactly 1 counts as cost; any other value, such as 2, hides
                // consumeComment and mboundView6.
                boolean isCost = entityIsCost == 1;
                // An exact comparison: a cost of 0.01 already makes consume visible, while 0.0
                // hides it.
                boolean costZero = entityCost == 0.0;
                boolean createdAtEmpty = TextUtils.isEmpty(entityCreatedAt);
                // Called even when created_at is empty; the time view is then hidden by
                // timeVisibility but still receives this result as its text.
                dayBefore = DateTool.getDayBefore(entityCreatedAt);
                boolean typeZero = entityType == 0;
                boolean typeOne = entityType == 1;
                boolean contentEmpty = TextUtils.isEmpty(entityContent);
                imgNumText = "" + entityImgNum;
            if((dirtyFlags & 0x5L) != 0) {
                if(subjectEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isCost) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(costZero) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(createdAtEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeZero) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                titleVisibility = subjectEmpty ? View.GONE : View.VISIBLE;
                consumeCommentVisibility = isCost ? View.VISIBLE : View.GONE;
                consumeVisibility = costZero ? View.GONE : View.VISIBLE;
                timeVisibility = createdAtEmpty ? View.GONE : View.VISIBLE;
                // Type 0 hides the mboundView14 image. For the drawable, type 1 gets
                // business_good_comment and every other type gets business_daren_comment.
                typeIconVisibility = typeZero ? View.GONE : View.VISIBLE;
                typeIconDrawable = AppCompatResources.getDrawable(this.mboundView14.getContext(),
                        typeOne ? R.drawable.business_good_comment : R.drawable.business_daren_comment);
                desVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            }

            // Read outside the entity block because the mboundView11 visibility also depends on it
            // when only the flag changed; a null entity or an empty video gives true.
            videoEmpty = TextUtils.isEmpty(entity != null ? entity.getVideo() : null);
            if((dirtyFlags & 0x5L) != 0) {
                if(videoEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(videoEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // Bit 0x2000 marks a present video; the test after the flag block uses it
                        // to compute notSingleImgOrVideo even when bit 0x2 is clear.
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // the image count shows above 3 images without a video, above 2 with one
                boolean moreImages = entityImgNum > (videoEmpty ? 3 : 2);
                if((dirtyFlags & 0x5L) != 0) {
                    if(moreImages) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Example: 3 images with a video gives 3 > 2, so imgNum shows "3"; the same 3
                // without a video gives 3 > 3, which is false, so it is hidden.
                imgNumVisibility = moreImages ? View.VISIBLE : View.GONE;
            }
        }

        int singleImgVisibility = 0;
        int imgContainerVisibility = 0;
        boolean notSingleImgOrVideo = false;
        // Only a flag change or a full invalidate recomputes these two visibilities, and singleImg
        // and imgContainer always come out opposite.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isSingleImgOrVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            singleImgVisibility = isSingleImgOrVideo ? View.VISIBLE : View.GONE;
            notSingleImgOrVideo = !isSingleImgOrVideo;
            if((dirtyFlags & 0x6L) != 0) {
                if(notSingleImgOrVideo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            imgContainerVisibility = notSingleImgOrVideo ? View.VISIBLE : View.GONE;
        }
        // When only the entity changed, the block above is skipped and notSingleImgOrVideo would
        // stay false; with a video present it is recomputed here so the mboundView11 test reads
        // the real flag.
        if ((dirtyFlags & 0x2000L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isSingleImgOrVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            notSingleImgOrVideo = !isSingleImgOrVideo;
            if((dirtyFlags & 0x6L) != 0) {
                if(notSingleImgOrVideo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        int videoIconVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // hidden when there is no video or the item is not a single image or video
            boolean hideVideoIcon = videoEmpty ? true : notSingleImgOrVideo;
            if((dirtyFlags & 0x7L) != 0) {
                if(hideVideoIcon) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Example: a video with isSingleImgOrVideo true gives false here and shows
            // mboundView11, while the same video in a multi-image item hides it.
            videoIconVisibility = hideVideoIcon ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Entity-derived values are applied only when bit 0x1 or 0x4 was set, so toggling the
            // flag alone does not reload the avatar or reset texts.
            NearByHelper.loadAvatar(this.avatar, entityAvatar);
            this.consume.setVisibility(consumeVisibility);
            this.consumeComment.setVisibility(consumeCommentVisibility);
            TextViewBindingAdapter.setText(this.des, entityContent);
            this.des.setVisibility(desVisibility);
            TextViewBindingAdapter.setText(this.imgNum, imgNumText);
            this.imgNum.setVisibility(imgNumVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, typeIconDrawable);
            this.mboundView14.setVisibility(typeIconVisibility);
            // mboundView6 shares consumeComment's visibility, so both show only when is_cost is 1.
            this.mboundView6.setVisibility(consumeCommentVisibility);
            this.rateStars.setStarStartNum(entityScore);
            TextViewBindingAdapter.setText(this.time, dayBefore);
            this.time.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.title, entitySubject);
            this.title.setVisibility(titleVisibility);
            UserHelper.setUserName(this.username, entityUsername);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgContainer.setVisibility(imgContainerVisibility);
            this.singleImg.setVisibility(singleImgVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Updated on any bit because its visibility combines the entity's video with the flag.
            this.mboundView11.setVisibility(videoIconVisibility);
        }
    }
}
