/*
 * Shows one post from a search result list. Each setter records what changed as a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the lock, clears
 * them, derives display values from the SearchPostModel and writes only the views whose inputs
 * changed. The static id table and the private constructor decide which slot of the bindings array
 * each view comes from. The width input only resizes the diary icon. The adapter passed to
 * setModelView is stored but never read while binding.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class SearchPostItemPostBindingImpl extends SearchPostItemPostBinding
{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Gives the five views listed here fixed slots 11 to 15 in the array that mapBindings
        // fills. The constructor below casts those slots and slots 0 to 10 to view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.replys_icon, 13);
        sViewsWithIds.put(R.id.view_icon, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }
    /**
     * Slot 0 of the bindings array holds the root ConstraintLayout. It is kept here because the
     * superclass constructor takes no argument for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchPostItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The array size of 16 covers slots 0 to 15, and 15 is the highest index used here or in
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SearchPostItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The slot order must match the superclass parameter order, or a cast fails with
        // ClassCastException. The local field count of 0 means no observable field is registered,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.cardview.widget.CardView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[1], (android.view.View) bindings[15], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[14]);
                this.avatar.setTag(null);
        this.cardView.setTag(null);
        this.content.setTag(null);
        this.diaryIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pic.setTag(null);
        this.replys.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Marks everything dirty before any setter runs, so the first executeBindings fills every
        // view even with a null entity. It also replaces the all-ones start value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not OR-ed. 0x8 lies in both the 0x9 and 0xc masks, so every
            // write block in executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the input bits 0x1, 0x4 and 0x8 are ever stored here; the branch bits are set
            // on a local copy only.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 19, 50 and 87 select entity, modelView and width. Any other id returns false and
        // stores nothing. For id 87 the value must be a non-null Integer, because setWidth takes
        // an int and a null value fails when it is unboxed.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPostModel) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchPostAdapter) variable);
        }
        else if (87 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is tested through the 0x9 mask. Setting it makes the next pass recompute
            // every entity-based view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchPostAdapter ModelView) {
        // No dirty bit is set and no rebind is requested, so changing only the adapter leaves the
        // views as they are.
        this.mModelView = ModelView;
    }
    @Override
    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized(this) {
            // Bit 0x4 is tested only through the 0xc mask. A width change alone skips all entity
            // reads.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registers no observable fields (a count of
        // 0).
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs while views are
        // being written sets fresh bits for a later pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityContent = null;
        com.elrimex.elrimex.model.SearchPostModel entity = mEntity;
        int width = mWidth;
        java.lang.String javaLangStringEntityRepliesInteger = null;
        android.graphics.drawable.Drawable diaryIconDiaryIconAndroidDrawableSearchPostRecommendDiaryIconAndroidDrawableSearchPostDiary = null;
        java.lang.String entityCreatedAt = null;
        boolean entityItemTypeInteger4 = false;
        int entityItemTypeInteger4EntityCategoryInteger23 = 0;
        android.text.SpannableString javaLangStringEntityContentContentIntegerLightEntityContent = null;
        int entityContentEmptyInt8Int0 = 0;
        int entityPicEmptyInt8Int0 = 0;
        java.lang.String entityViews = null;
        int entityItemType = 0;
        java.lang.String entityAuthorUserName = null;
        java.lang.String entityAuthorAvatar = null;
        android.text.SpannableString javaLangStringEntitySubjectContentIntegerLightEntitySubject = null;
        int entityRepliesInteger = 0;
        int entityCategory = 0;
        boolean entityCategoryInteger23 = false;
        int entityCategoryInteger23Int0Int8 = 0;
        boolean entityPicNotEmpty = false;
        boolean entityContentNotEmpty = false;
        com.elrimex.elrimex.model.Author entityAuthor = null;
        java.lang.String EntityPic = null;
        int entityViewsInteger = 0;
        java.lang.String entitySubject = null;

        // If the entity is null, every value keeps its default: null strings, counts of 0 and item
        // type 0. The helpers then get those defaults, and because item type 0 is not 4, the
        // category path runs.
        if ((dirtyFlags & 0x9L) != 0) {
            if (entity != null) {
                // read entity.subject
                entitySubject = entity.getSubject();
                // read entity.author
                entityAuthor = entity.getAuthor();
                // read entity.replies
                entityRepliesInteger = entity.getReplies();
                // read entity.pic
                EntityPic = entity.getPic();
                // read entity.views
                entityViewsInteger = entity.getViews();
                // read entity.itemType
                entityItemType = entity.getItemType();
                // read entity.created_at
                entityCreatedAt = entity.getCreated_at();
                // read entity.content
                entityContent = entity.getContent();
            }


            // read entity.itemType == 4
            entityItemTypeInteger4 = (entityItemType) == (4);
            // read CommonUtil.setLight(entity.subject)
            javaLangStringEntitySubjectContentIntegerLightEntitySubject = com.elrimex.elrimex.common.CommonUtil.setLight(entitySubject);
            // read CommonUtil.getMillon(entity.views)
            entityViews = com.elrimex.elrimex.common.CommonUtil.getMillon(entityViewsInteger);
            // read DateUtil.searchGetTime(entity.created_at)
            entityCreatedAt = com.elrimex.elrimex.common.DateUtil.searchGetTime(entityCreatedAt);
            // read CommonUtil.getMillon(entity.replies)
            javaLangStringEntityRepliesInteger = com.elrimex.elrimex.common.CommonUtil.getMillon(entityRepliesInteger);
            // read CommonUtil.isNotEmpty(entity.pic)
            entityPicNotEmpty = com.elrimex.elrimex.common.CommonUtil.isNotEmpty(EntityPic);
            // read CommonUtil.setLight(entity.content)
            javaLangStringEntityContentContentIntegerLightEntityContent = com.elrimex.elrimex.common.CommonUtil.setLight(entityContent);
            // read CommonUtil.isNotEmpty(entity.content)
            entityContentNotEmpty = com.elrimex.elrimex.common.CommonUtil.isNotEmpty(entityContent);
            if((dirtyFlags & 0x9L) != 0) {
                // These branch bits live only in the local dirtyFlags. Of them, only 0x10 is
                // tested later, to decide whether the category must be read. For example, item
                // type 4 sets 0x20 and 0x2000, so 0x10 stays clear and getCategory is never
                // called.
                if(entityItemTypeInteger4) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(entityPicNotEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(entityContentNotEmpty) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // If the author is null, the name and avatar stay null and are still passed to
            // UserHelper and NearByHelper below.
            if (entityAuthor != null) {
                // read entity.author.user_name
                entityAuthorUserName = entityAuthor.getUser_name();
                // read entity.author.avatar
                entityAuthorAvatar = entityAuthor.getAvatar();
            }


            // read entity.itemType == 4 ? search_post_recommend : search_post_diary
            diaryIconDiaryIconAndroidDrawableSearchPostRecommendDiaryIconAndroidDrawableSearchPostDiary = androidx.appcompat.content.res.AppCompatResources.getDrawable(diaryIcon.getContext(),(entityItemTypeInteger4)?R.drawable.search_post_recommend:R.drawable.search_post_diary);
            // read CommonUtil.isNotEmpty(entity.pic) ? VISIBLE : GONE
            entityPicEmptyInt8Int0 = (entityPicNotEmpty)? View.VISIBLE :View.GONE;
            // read CommonUtil.isNotEmpty(entity.content) ? VISIBLE : GONE
            entityContentEmptyInt8Int0 = (entityContentNotEmpty)?View.VISIBLE:View.GONE;
        }
        // set above only when the post is not of item type 4
        if ((dirtyFlags & 0x10L) != 0) {
            // This block is reached only through bit 0x10, which the 0x9 block sets for item types
            // other than 4. It still checks for a null entity, and a null entity gives category 0.
            if(entity != null) {
                // read entity.category
                entityCategory = entity.getCategory();
            }


            // read entity.category == 23
            entityCategoryInteger23 = (entityCategory) == (23);
            if((dirtyFlags & 0x10L) != 0) {
                if(entityCategoryInteger23) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read entity.category == 23 ? VISIBLE : GONE
            entityCategoryInteger23Int0Int8 = (entityCategoryInteger23)?View.VISIBLE:View.GONE;
        }
        // the diary icon shows for item type 4 and otherwise only for category 23
        if ((dirtyFlags & 0x9L) != 0) {
            // Item type 4 gives VISIBLE whatever the category. Item type 2 with category 23 sets
            // 0x10, so the category value is 23 and the result is VISIBLE. Item type 2 with
            // category 5 gives GONE.
            entityItemTypeInteger4EntityCategoryInteger23 = (entityItemTypeInteger4)?View.VISIBLE:entityCategoryInteger23Int0Int8;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Every entity-derived view is written in one block, guarded by the same mask as the
            // block that computed the values. The values therefore all come from the same entity
            // snapshot.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAuthorAvatar);
            this.cardView.setVisibility(entityPicEmptyInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, javaLangStringEntityContentContentIntegerLightEntityContent);
            this.content.setVisibility(entityContentEmptyInt8Int0);
            // The drawable was chosen above: item type 4 gets the search_post_recommend drawable
            // and every other type gets search_post_diary.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.diaryIcon, diaryIconDiaryIconAndroidDrawableSearchPostRecommendDiaryIconAndroidDrawableSearchPostDiary);
            this.diaryIcon.setVisibility(entityItemTypeInteger4EntityCategoryInteger23);
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.pic, EntityPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replys, javaLangStringEntityRepliesInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, entityCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, javaLangStringEntitySubjectContentIntegerLightEntitySubject);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.username, entityAuthorUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view, entityViews);
        }
        // 0xc means width (0x4) or invalidate-all (0x8). For example, setWidth(120) sets only 0x4,
        // and 0x4 & 0x9 is 0, so only this width update runs.
        if ((dirtyFlags & 0xcL) != 0) {

            // The width comes from mWidth, read at the start of executeBindings. Its int default
            // is 0 until setWidth is called.
            com.elrimex.elrimex.common.NearByHelper.setLayoutWidth(this.diaryIcon, width);
        }
    }
    // 0x1: entity, 0x4: width, 0x8: invalidate all; higher bits mark the evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
