/*
 * Fills a simple_function_item_layout row from a HotThread and a SimpleFunctionActivity. setEntity
 * and setModelView store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads the entity's title, fname, first picture, video flag and view and
 * reply counts, and takes the reply and view text from the activity's getReplies and getViews.
 * Visibility follows fixed rules: the video view shows when getHoldVideo is true, each count shows
 * when above zero, and from and fromTip hide when fname is empty. Position is stored but
 * executeBindings never reads it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class SimpleFunctionItemLayoutBindingImpl extends SimpleFunctionItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bg and v_bottom_line are looked up by id into slots 8 and 9; slots 0 to 7 are filled by
        // mapBindings from the layout.
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.v_bottom_line, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View videoView;

    public SimpleFunctionItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SimpleFunctionItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.content.setTag(null);
        this.from.setTag(null);
        this.fromTip.setTag(null);
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is kept only here as videoView; its visibility follows entity.getHoldVideo().
        this.videoView = (android.view.View) bindings[2];
        this.videoView.setTag(null);
        this.reply.setTag(null);
        this.views.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, replacing the all-ones start; both masks executeBindings tests (0xa
                // and 0xe) contain 0x8, so every view refreshes.
                mDirtyFlags = 0x8L;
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
        // A null value for position throws NullPointerException when the Integer is unboxed.
        if (60 == variableId) {
            setPosition((Integer) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.api.response.HotThread) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.activity.SimpleFunctionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // No dirty bit, notification or rebind, because no view depends on position.
        this.position = Position;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.api.response.HotThread Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x2 marks entity, which drives every text and visibility in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.activity.SimpleFunctionActivity ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            // Bit 0x4 marks modelView, which only affects the reply and views text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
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
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.kotlin.api.response.HotThread entity = this.entity;
        com.elrimex.elrimex.kotlin.activity.SimpleFunctionActivity modelView = this.modelView;
        boolean holdVideo = false;
        java.lang.String content = null;
        int viewsInt_VISIBLE = 0;
        java.lang.String from = null;
        java.lang.String xFirstPic = null;
        int videoView_VISIBLE = 0;
        int repliesInt_VISIBLE = 0;
        java.lang.String replies = null;
        int fromCf_VISIBLE = 0;
        java.lang.String views = null;
        boolean fromCf = false;
        int repliesInt = 0;
        int viewsInt = 0;
        boolean hasReplies = false;
        boolean hasViews = false;

        // 0xe is entity, modelView or full invalidation; the inner 0xa check limits the entity
        // reads to entity or full changes.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null entity leaves content, from and xFirstPic null and both counts 0, so the
                // video view, reply and views all become GONE.
                if (entity != null) {
                    // read entity::getXFirstPic
                    xFirstPic = entity.getXFirstPic();
                    // read entity::getHoldVideo
                    holdVideo = entity.getHoldVideo();
                    // read entity::getViews
                    viewsInt = entity.getViews();
                    // read entity::title
                    content = entity.title();
                    // read entity::getFname
                    from = entity.getFname();
                    // read entity::getReplies
                    repliesInt = entity.getReplies();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(holdVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read entity::getHoldVideo ? View.VISIBLE : View.GONE
                videoView_VISIBLE = ((holdVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (entity.views) > (0)
                hasViews = (viewsInt) > (0);
                // read CommonUtil.isEmpty(entity.fname)
                fromCf = CommonUtil.isEmpty(from);
                // read (entity.replies) > (0)
                hasReplies = (repliesInt) > (0);
            // For example, a views count of 0 gives hasViews false and a GONE views label, while
            // 12 gives VISIBLE.
            if((dirtyFlags & 0xaL) != 0) {
                if(hasViews) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // fromCf drives both from and fromTip, so the tip disappears together with an
                // empty source name.
                if((dirtyFlags & 0xaL) != 0) {
                    if(fromCf) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasReplies) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (entity.views) > (0) ? View.VISIBLE : View.GONE
                viewsInt_VISIBLE = ((hasViews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read CommonUtil.isEmpty(entity.fname) ? View.GONE : View.VISIBLE
                fromCf_VISIBLE = ((fromCf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (entity.replies) > (0) ? View.VISIBLE : View.GONE
                repliesInt_VISIBLE = ((hasReplies) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on either change and passes entity, which may be null; with no modelView,
            // replies and views stay null and those labels get null text.
            if (modelView != null) {
                // read modelView::getViews
                views = modelView.getViews(entity);
                // read modelView::getReplies
                replies = modelView.getReplies(entity);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, from);
            this.from.setVisibility(fromCf_VISIBLE);
            this.fromTip.setVisibility(fromCf_VISIBLE);
            // Receives xFirstPic even when it is null because the entity is null.
            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.img, xFirstPic);
            this.videoView.setVisibility(videoView_VISIBLE);
            this.reply.setVisibility(repliesInt_VISIBLE);
            this.views.setVisibility(viewsInt_VISIBLE);
        }
        // Text updates under 0xe, but visibility only under 0xa, so a modelView-only change
        // rewrites reply and views text while keeping the visibility from the last entity pass,
        // e.g. a reply count of 0 keeps reply GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reply, replies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.views, views);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: entity
        0x4L: modelView
        0x8L: null
        0x10L / 0x20L: (entity.replies) > (0)
        0x40L / 0x80L: (entity.views) > (0)
        0x100L / 0x200L: CommonUtil.isEmpty(entity.fname)
        0x400L / 0x800L: entity.holdVideo
    flag mapping end*/
}
