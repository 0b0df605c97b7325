/*
 * Keeps the tag_item_layout card in step with its ThreadNormalData entity through dirty bits.
 * setEntity and entity notifications that reach onFieldChange set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object lock, recomputes
 * only the value groups whose mask matches, and writes them into the views. Bit 0x1 covers a new
 * entity or a field-id-0 notification, 0x8 covers field id 89, 0x10 covers field id 88, and 0x20
 * comes from invalidateAll and matches every group.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class TagItemLayoutBindingImpl extends TagItemLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img is the only view located by id, and it goes into slot 7 of the 8-slot bindings
        // array. The other bound views occupy slots 0 to 6.
        sViewsWithIds.put(R.id.img, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public TagItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 8-element array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TagItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is avatar, 7 is img, 6 is name, 2 is title, 5 is zanIcon and 4 is zanNum.
        // The 1 reserves one observable slot, which setEntity uses as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the tag is
        // free for other use.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        this.zanIcon.setTag(null);
        this.zanNum.setTag(null);
        // Stores this binding on the root so a later bind of the same view returns this instance.
        setRootTag(root);
        // Schedules the first full bind, because no view has been filled yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone is enough because every mask tested
                // in executeBindings (0x21, 0x31, 0x29) includes it.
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
        boolean variableSet = true;
        // Routes variable ids 60, 19 and 48 to their setters. Any other id returns false so the
        // caller knows this layout has no such variable. (int) unboxes, so a null for id 60 throws
        // NullPointerException.
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.StaggeredAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int position) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mPosition = position;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadNormalData Entity) {
        // Moves observable slot 0 from the previous entity to this one, so property notifications
        // from the new entity arrive in onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners of this binding that variable 19 changed, then schedules
        // executeBindings to pick up bit 0x1.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.StaggeredAdapter ModeView) {
        // Like setPosition, this only stores the value.
        this.mModeView = ModeView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Returning true tells the base class that bits were set and a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.model.ThreadNormalData Entity, int fieldId) {
        // Example: a notification with field id 89 sets 0x8. executeBindings then recomputes only
        // the 0x29 group and rewrites the zanNum text, leaving title, avatar and icon untouched.
        // Field ids other than 0, 89 and 88 return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. Bits set by another thread while
            // this pass runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityIsZan = false;
        java.lang.String entityStaggeredSubject = null;
        java.lang.String entityAuthorAvatar = null;
        // The entity is read once, so the whole pass works from the same reference even if
        // setEntity runs meanwhile.
        com.elrimex.elrimex.model.ThreadNormalData entity = mEntity;
        boolean entityHoldVideo = false;
        int entityShowHoldVideoVISIBLEViewGONE = 0;
        java.lang.String authorUserName = null;
        boolean staggeredSubjectTextViewTitleAndroidStringEmpty = false;
        java.lang.String entityZanCountInt0TextZanViewStringZan = null;
        boolean entityZanCountInt1 = false;
        int textViewTitleVISIBLEViewGONE = 0;
        com.elrimex.elrimex.model.Author authorAvatar = null;
        android.graphics.drawable.Drawable entityIsZanZanIconAndroidDrawableFeedZanOnZanIconAndroidDrawableFeedZanOff = null;
        int entityDatafrom = 0;
        boolean entityDatafromInt2 = false;
        int entityShowType = 0;
        boolean entityShowTypeInt1 = false;
        int entityShowTypeInt1VISIBLEViewGONE = 0;
        int entityZanCountInt0 = 0;
        java.lang.CharSequence staggeredSubjectTextViewTitleAndroidStringEmptyTextViewTitleSetLightStaggeredSubjectStaggeredSubject = null;
        com.elrimex.elrimex.model.Author authorUserName1 = null;

        // 0x39 is the union of 0x1, 0x8, 0x10 and 0x20, so any pending bit enters the computation
        // block.
        if ((dirtyFlags & 0x39L) != 0) {


            // A new entity or a full refresh re-reads author, holdVideo, datafrom,
            // staggeredSubject and show_type. With a null entity these keep their defaults:
            // holdVideo false hides mboundView1, and show_type 0 hides both zan views.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (entity != null) {
                        // read entity.author
                        authorAvatar = entity.getAuthor();
                        // read entity.holdVideo
                        entityHoldVideo = entity.isHoldVideo();
                        // read entity.datafrom
                        entityDatafrom = entity.getDatafrom();
                        // read entity.staggeredSubject
                        entityStaggeredSubject = entity.getStaggeredSubject();
                        // read entity.show_type
                        entityShowType = entity.getShow_type();
                        // read entity.author
                        authorUserName1 = entity.getAuthor();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(entityHoldVideo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // A null author leaves the avatar URL null, and that null is still passed to
                    // loadAvatar.
                    if (authorAvatar != null) {
                        // read entity.author.avatar
                        entityAuthorAvatar = authorAvatar.getAvatar();
                    }
                // read entity.holdVideo ? View.VISIBLE : View.GONE
                entityShowHoldVideoVISIBLEViewGONE = ((entityHoldVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.datafrom == 2
                entityDatafromInt2 = ((entityDatafrom) == (2));
                // read CommonUtil.isEmpty(entity.staggeredSubject)
                staggeredSubjectTextViewTitleAndroidStringEmpty = CommonUtil.isEmpty(entityStaggeredSubject);
                // read entity.show_type == 1
                entityShowTypeInt1 = ((entityShowType) == (1));
                if((dirtyFlags & 0x21L) != 0) {
                    if(entityDatafromInt2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(staggeredSubjectTextViewTitleAndroidStringEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(entityShowTypeInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                                // The title text depends on datafrom. When datafrom is 2 it comes
                                // from CommonUtil.setLight(subject); for example, datafrom 1 shows
                                // the subject string unchanged.
                                if (entityDatafromInt2) {
                                    // read CommonUtil.setLight(entity.staggeredSubject)
                                    staggeredSubjectTextViewTitleAndroidStringEmptyTextViewTitleSetLightStaggeredSubjectStaggeredSubject = CommonUtil.setLight(entityStaggeredSubject);
                                } else {
                                    // read entity.staggeredSubject
                                    staggeredSubjectTextViewTitleAndroidStringEmptyTextViewTitleSetLightStaggeredSubjectStaggeredSubject = entityStaggeredSubject;
                                }

                    if (authorUserName1 != null) {
                        // read authorUserName1.user_name
                        authorUserName = authorUserName1.getUser_name();
                    }
                // read CommonUtil.isEmpty(entity.staggeredSubject) ? View.GONE : View.VISIBLE
                textViewTitleVISIBLEViewGONE = ((staggeredSubjectTextViewTitleAndroidStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read entity.show_type == 1 ? View.VISIBLE : View.GONE
                entityShowTypeInt1VISIBLEViewGONE = ((entityShowTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x31 groups a new entity, field id 88 and a full refresh. isZan chooses feed_zan_on
            // or feed_zan_off, loaded through AppCompatResources with zanIcon's context.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (entity != null) {
                        // read entity.isZan
                        entityIsZan = entity.isZan();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(entityIsZan) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read entity.isZan ? @drawable/feed_zan_on : @drawable/feed_zan_off
                entityIsZanZanIconAndroidDrawableFeedZanOnZanIconAndroidDrawableFeedZanOff = ((entityIsZan) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(zanIcon.getContext(), R.drawable.feed_zan_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(zanIcon.getContext(), R.drawable.feed_zan_off)));
            }
            // 0x29 groups a new entity, field id 89 and a full refresh. A null entity leaves
            // zanCount at 0.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (entity != null) {
                        // read entity.zanCount
                        entityZanCountInt0 = entity.getZanCount();
                    }
                // read entity.zanCount <= 0
                entityZanCountInt1 = ((entityZanCountInt0) <= (0));
                // 0x400 is set only when zanCount is above 0. That bit gates the getBillion call
                // below, so a zero or negative count never reaches CommonUtil.getBillion.
                if((dirtyFlags & 0x29L) != 0) {
                    if(entityZanCountInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {

                // read CommonUtil.getBillion(entity.zanCount)
                entityZanCountInt0TextZanViewStringZan = CommonUtil.getBillion(entityZanCountInt0);
        }


        if ((dirtyFlags & 0x29L) != 0) {

                android.widget.TextView zanNumView = this.zanNum;
                // Example: zanCount 0 shows the R.string.zan text, while zanCount 12 shows
                // CommonUtil.getBillion(12).
                entityZanCountInt0TextZanViewStringZan = ((entityZanCountInt1) ? (zanNumView.getResources().getString(R.string.zan)) : (entityZanCountInt0TextZanViewStringZan));

        }
        // Applies the 0x21 group. zanIcon and zanNum become visible only when show_type is 1, and
        // title is hidden when CommonUtil.isEmpty reports the subject empty.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setVisibility(entityShowHoldVideoVISIBLEViewGONE);
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAuthorAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, authorUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, staggeredSubjectTextViewTitleAndroidStringEmptyTextViewTitleSetLightStaggeredSubjectStaggeredSubject);
            this.title.setVisibility(textViewTitleVISIBLEViewGONE);
            this.zanIcon.setVisibility(entityShowTypeInt1VISIBLEViewGONE);
            this.zanNum.setVisibility(entityShowTypeInt1VISIBLEViewGONE);
        }
        // Only the 0x31 group rewrites the icon, so a count-only change (0x8) leaves the drawable
        // alone.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.zanIcon, entityIsZanZanIconAndroidDrawableFeedZanOnZanIconAndroidDrawableFeedZanOff);
        }
        // Only the 0x29 group rewrites the count text.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zanNum, entityZanCountInt0TextZanViewStringZan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
