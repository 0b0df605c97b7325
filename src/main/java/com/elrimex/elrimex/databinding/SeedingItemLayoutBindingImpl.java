/*
 * Binds one ThreadNormalData entry to a card with avatar, user name, subject, a view shown for
 * holdVideo, and a zan icon with its count. The entity is registered as observed slot 0, so change
 * notices from it set dirty bits through onFieldChange, just as setEntity does. executeBindings
 * takes and clears the bits and redoes only the groups they touch: author, subject and
 * visibilities on 0x21, the zan icon on 0x31, the zan text on 0x29. position and modeView are only
 * stored.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ThreadNormalData;

public class SeedingItemLayoutBindingImpl extends SeedingItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only img is found by id alone, in slot 7; every other view is located by its binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public SeedingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SeedingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed entity.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        // Slot 0 is the CardView root; slot 1 is a plain View whose visibility follows holdVideo.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        this.zanIcon.setTag(null);
        this.zanNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit; each group mask below (0x21, 0x31, 0x29) includes
                // it.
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
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.SeedingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.position = Position;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadNormalData Entity) {
        // Moves the observer from the previous entity to the new one, so notices from the old
        // entity no longer mark this binding dirty.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.SeedingAdapter ModeView) {
        this.modeView = ModeView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.model.ThreadNormalData Entity, int fieldId) {
        // Id 0 dirties every entity-driven group, 89 only the zan text (0x8, inside 0x29) and 88
        // only the zan icon (0x10, inside 0x31); other ids return false.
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
            // Taking and clearing under the lock keeps a notice that arrives during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadNormalData entity = this.entity;
        String zanText = null;
        String avatarUrl;
        int zanVisibility;
        String userName;
        Drawable zanDrawable;
        boolean noZan;
        int videoVisibility;
        String subject;
        int titleVisibility;
        // 0x39 covers all four bits; when none is set, every value keeps its default and no view
        // is written.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                Author author;
                boolean holdVideo;
                int showType;
                Author nameAuthor;
                // A null entity gives null author and subject, show_type 0 and holdVideo false, so
                // the zan views and the video view are GONE.
                if (entity != null) {
                    // read entity.author
                    author = entity.getAuthor();
                    // read entity.holdVideo
                    holdVideo = entity.isHoldVideo();
                    // read entity.subject
                    subject = entity.getSubject();
                    // read entity.show_type
                    showType = entity.getShow_type();
                    nameAuthor = entity.getAuthor();
                } else {
                    author = null;
                    nameAuthor = null;
                    subject = null;
                    showType = 0;
                    holdVideo = false;
                }
                dirtyFlags |= holdVideo ? 0x8000L : 0x4000L;
                avatarUrl = author != null ? author.getAvatar() : null;
                // The zan views start GONE and become VISIBLE only for show_type 1; e.g. show_type
                // 2 hides both zanIcon and zanNum.
                zanVisibility = View.GONE;
                videoVisibility = holdVideo ? View.VISIBLE : View.GONE;
                boolean subjectEmpty = CommonUtil.isEmpty(subject);
                // likes are shown only for show_type 1
                boolean showZan = showType == 1;
                dirtyFlags |= subjectEmpty ? 0x800L : 0x400L;
                dirtyFlags |= showZan ? 0x2000L : 0x1000L;
                userName = nameAuthor != null ? nameAuthor.getUser_name() : null;
                // The title is GONE whenever CommonUtil.isEmpty reports the subject empty.
                titleVisibility = subjectEmpty ? View.GONE : View.VISIBLE;
                if (showZan) {
                    zanVisibility = View.VISIBLE;
                }
            } else {
                avatarUrl = null;
                userName = null;
                subject = null;
                zanVisibility = 0;
                videoVisibility = 0;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                boolean zan;
                if (entity != null) {
                    // read entity.isZan()
                    zan = entity.isZan();
                } else {
                    zan = false;
                }
                dirtyFlags |= zan ? 0x80L : 0x40L;
                // feed_zan_on when isZan is true, feed_zan_off otherwise.
                zanDrawable = zan ? AppCompatResources.getDrawable(zanIcon.getContext(), R.drawable.feed_zan_on)
                        : AppCompatResources.getDrawable(zanIcon.getContext(), R.drawable.feed_zan_off);
            } else {
                zanDrawable = null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read entity.zanCount <= 0
                noZan = (entity != null ? entity.getZanCount() : 0) <= 0;
                if (noZan) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                noZan = false;
            }
        } else {
            zanDrawable = null;
            avatarUrl = null;
            userName = null;
            subject = null;
            zanVisibility = 0;
            videoVisibility = 0;
            titleVisibility = 0;
            noZan = false;
        }
        // The count is formatted only when positive: zanCount 12 shows CommonUtil.getBillion(12),
        // while zanCount 0 shows the R.string.zan text instead.
        String zanCountText = (dirtyFlags & 0x100L) != 0 ? CommonUtil.getBillion(entity != null ? entity.getZanCount() : 0) : null;
        if ((dirtyFlags & 0x29L) != 0) {
            zanText = noZan ? zanNum.getResources().getString(R.string.zan) : zanCountText;
        }
        // Runs only on a new entity or a full invalidate; a notice with id 89 alone reaches just
        // the zanNum text below.
        if ((dirtyFlags & 0x21L) != 0) {
            NearByHelper.loadAvatar(this.avatar, avatarUrl);
            this.mboundView1.setVisibility(videoVisibility);
            UserHelper.setUserName(this.name, userName);
            TextViewBindingAdapter.setText(this.title, subject);
            this.title.setVisibility(titleVisibility);
            this.zanIcon.setVisibility(zanVisibility);
            this.zanNum.setVisibility(zanVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Reached on a new entity, a full invalidate or a notice with id 88.
            ImageViewBindingAdapter.setImageDrawable(this.zanIcon, zanDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // zanText is assigned only under this same mask, so it is never written while still
            // null from its default.
            TextViewBindingAdapter.setText(this.zanNum, zanText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
