/*
 * Binds the new-post screen's views to a NewPostActivity model. It keeps four observable fields of
 * the model in step with icons, backgrounds and visibility, and forwards nineteen clickable views
 * to the model's onClickAction with fixed action codes. A state change only sets bits in
 * mDirtyFlags under a lock on this object. requestRebind later runs executeBindings, which
 * snapshots and clears those bits and redraws only the views whose bits are set. Observables are
 * attached by updateRegistration during that pass, and their change events return through
 * onFieldChange. The constructor must end with invalidateAll so that the first pass also attaches
 * every click listener.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.BR;
import com.elrimex.elrimex.R;

/**
 * Implementing the callback Listener lets every click listener built in the constructor hand its
 * numeric source id back to _internalCallbackOnClick on this object, so one method routes all
 * clicks.
 */
public class ActivityNewPostBindingImpl extends ActivityNewPostBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have no binding expression a fixed slot in the bindings array, so
     * mapBindings can place them at indices 22 through 39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 to 21 are used by the views cast in the constructor; this table continues from
        // 22, and its highest index, 39, is why the constructor asks mapBindings for 40 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.auto_save, 23);
        sViewsWithIds.put(R.id.webView, 24);
        sViewsWithIds.put(R.id.gather_guide, 25);
        sViewsWithIds.put(R.id.tv, 26);
        sViewsWithIds.put(R.id.gather_guide_close, 27);
        sViewsWithIds.put(R.id.gather_tv, 28);
        sViewsWithIds.put(R.id.gather_logo, 29);
        sViewsWithIds.put(R.id.video_tv, 30);
        sViewsWithIds.put(R.id.video_logo, 31);
        sViewsWithIds.put(R.id.pattern_layout, 32);
        sViewsWithIds.put(R.id.middle_layout, 33);
        sViewsWithIds.put(R.id.bottom, 34);
        sViewsWithIds.put(R.id.option, 35);
        sViewsWithIds.put(R.id.face_page, 36);
        sViewsWithIds.put(R.id.edit_txt, 37);
        sViewsWithIds.put(R.id.cl_supper_more, 38);
        sViewsWithIds.put(R.id.preview_layout, 39);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView6;
    /**
     * The layouts at binding indices 6 and 8 are not handed to the superclass, so this class keeps
     * them itself; it only gives them click listeners with source ids 5 and 6.
     */
    @NonNull
    private final ConstraintLayout mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback100;
    /**
     * Each mCallbackN below is a click listener carrying a source id equal to N minus 94; the id,
     * not the field name, picks the branch in _internalCallbackOnClick. For example, mCallback112
     * has id 18 and ends in onClickAction(22).
     */
    @Nullable
    private final View.OnClickListener mCallback112;
    @Nullable
    private final View.OnClickListener mCallback108;
    @Nullable
    private final View.OnClickListener mCallback113;
    @Nullable
    private final View.OnClickListener mCallback101;
    /**
     * Id 1, attached to quit, which reaches onClickAction(0).
     */
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback109;
    @Nullable
    private final View.OnClickListener mCallback106;
    @Nullable
    private final View.OnClickListener mCallback110;
    @Nullable
    private final View.OnClickListener mCallback107;
    @Nullable
    private final View.OnClickListener mCallback111;
    @Nullable
    private final View.OnClickListener mCallback104;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback105;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback103;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;

    /**
     * mapBindings walks the root view once and returns a 40-slot array of views, which the private
     * constructor splits among the superclass fields and the two local layouts.
     */
    public ActivityNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters: superclass fields first, then tag clearing, the root tag,
     * listener creation, and finally invalidateAll.
     */
    private ActivityNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable slots in the base binding; they are the local field ids 0
        // to 3 used by updateRegistration and onFieldChange. Every view argument is cast from a
        // fixed binding index, so these indices must stay in step with the id table above.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[38]
            , (com.elrimex.elrimex.view.appcombo.NewPostTxtEditView) bindings[37]
            , (android.widget.ImageView) bindings[15]
            , (com.elrimex.elrimex.view.EmojiInputView) bindings[36]
            , (ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[33]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.webkit.WebView) bindings[24]
            );
        // The tags were needed only to locate the views during mapping; clearing them gives each
        // view its tag slot back.
        this.all.setTag(null);
        this.at.setTag(null);
        this.face.setTag(null);
        this.gatherLayout.setTag(null);
        this.left.setTag(null);
        this.link.setTag(null);
        // These two layouts are cast and stored here because the superclass takes no field for
        // them.
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pic.setTag(null);
        this.post.setTag(null);
        this.preview.setTag(null);
        this.quit.setTag(null);
        this.save.setTag(null);
        this.secret.setTag(null);
        this.supperGoods.setTag(null);
        this.supperLink.setTag(null);
        this.text.setTag(null);
        this.toLeft.setTag(null);
        this.toMiddle.setTag(null);
        this.toRight.setTag(null);
        this.video.setTag(null);
        this.videoLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback100 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 19 are each used once, so every listener maps to exactly one case in
        // _internalCallbackOnClick.
        mCallback112 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 18);
        mCallback108 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 14);
        mCallback113 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 19);
        mCallback101 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 7);
        mCallback95 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 15);
        mCallback106 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 12);
        mCallback110 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 16);
        mCallback107 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 13);
        mCallback111 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 17);
        mCallback104 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 10);
        mCallback99 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        mCallback105 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 11);
        mCallback102 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 8);
        mCallback96 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 9);
        mCallback98 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback97 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        // Has to run after the listeners exist, because the pass it schedules attaches them to the
        // views under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read or write of mDirtyFlags locks this object, so a setter on another thread
        // cannot interleave with the snapshot taken in executeBindings.
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x20 lies inside every mask
                // executeBindings tests (0x31, 0x32, 0x30, 0x34, 0x38 and 0x20), so the next pass
                // re-reads every value and re-attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made
        // together are drawn in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is owed. The field starts with all bits set, so this reports
        // true even before the constructor's invalidateAll.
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
        // Only id 50 is accepted, the same id setModelView passes to notifyPropertyChanged. For
        // any other id nothing changes, and false tells the caller the variable is not part of
        // this layout. A value of another type under id 50 fails the cast.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.NewPostActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.NewPostActivity ModelView) {
        // The model goes into the inherited field before the flag is set, so the pass that bit
        // 0x10 triggers reads the new object. Bit 0x10 lies inside all five value masks, so every
        // observable is re-read and re-registered. A null model drops every value back to its
        // default: align 0, booleans false.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is align, 1
        // showVideoState, 2 secret and 3 showLeft. True means a rebind is needed; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAlign((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeShowVideoState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecret((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeShowLeft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlign(androidx.databinding.ObservableInt Align, int fieldId) {
        // Only a whole-object change (BR._all), the id an ObservableInt reports when it is set,
        // marks bit 0x1; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowVideoState(androidx.databinding.ObservableBoolean ShowVideoState, int fieldId) {
        // Bit 0x2 is tested by mask 0x32, which drives only the visibility of videoLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecret(androidx.databinding.ObservableBoolean Secret, int fieldId) {
        // Bit 0x4 is tested by mask 0x34, which refreshes both the image and the content
        // description of secret.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLeft(androidx.databinding.ObservableBoolean ShowLeft, int fieldId) {
        // Bit 0x8 is tested by mask 0x38, which refreshes only the image of left.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works in two phases: the first computes a value for each group whose mask hits, and the
        // second writes those values under the same masks. A view is therefore never written with
        // a default that was not computed in this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass sees one object even if
        // setModelView runs meanwhile.
        com.elrimex.elrimex.activity.NewPostActivity modelView = mModelView;
        ObservableInt modelViewAlign = null;
        // The default 0 matches none of 1, 2 or 3, so a null model or a null align leaves all
        // three alignment buttons in their off state.
        int modelViewAlignGet = 0;
        boolean alignCenter = false;
        boolean alignRight = false;
        boolean alignLeft = false;
        Drawable toMiddleImage = null;
        Drawable toMiddleBackground = null;
        Drawable toRightBackground = null;
        Drawable toRightImage = null;
        Drawable toLeftBackground = null;
        Drawable toLeftImage = null;
        ObservableBoolean modelViewShowVideoState = null;
        boolean modelViewShowVideoStateGet = false;
        int videoLayoutVisibility = 0;
        boolean modelViewShowGather = false;
        int gatherLayoutVisibility = 0;
        ObservableBoolean modelViewSecret = null;
        boolean modelViewSecretGet = false;
        String secretContentDescription = null;
        Drawable secretImage = null;
        ObservableBoolean modelViewShowLeft = null;
        boolean modelViewShowLeftGet = false;
        Drawable leftImage = null;

        // 0x3f covers the six input bits: four observables, the model and full invalidation.
        // Without one of them there is nothing to compute.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means align changed, a new model arrived or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (modelView != null) {
                        // read modelView.align
                        modelViewAlign = modelView.align;
                    }
                    // Registers even when modelViewAlign is null, which drops the listener left on
                    // a previous model's align.
                    updateRegistration(0, modelViewAlign);


                    // Trace for align.get() == 3: alignRight is true, so toRight gets
                    // new_post_text_right_on over new_post_form_background. toLeft and toMiddle
                    // get their _off images with a null background. A value such as 0 or 4 leaves
                    // all three off with no background.
                    if (modelViewAlign != null) {
                        // read modelView.align.get()
                        modelViewAlignGet = modelViewAlign.get();
                    }


                    // read modelView.align.get() == 2
                    alignCenter = modelViewAlignGet == 2;
                    // read modelView.align.get() == 3
                    alignRight = modelViewAlignGet == 3;
                    // read modelView.align.get() == 1
                    alignLeft = modelViewAlignGet == 1;
                if((dirtyFlags & 0x31L) != 0) {
                    if(alignCenter) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(alignRight) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(alignLeft) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read modelView.align.get() == 2 ? @drawable/new_post_text_center_on : @drawable/new_post_text_center_off
                    toMiddleImage = ((alignCenter) ? (AppCompatResources.getDrawable(toMiddle.getContext(), R.drawable.new_post_text_center_on)) : (AppCompatResources.getDrawable(toMiddle.getContext(), R.drawable.new_post_text_center_off)));
                    // read modelView.align.get() == 2 ? @drawable/new_post_form_background : null
                    toMiddleBackground = ((alignCenter) ? (AppCompatResources.getDrawable(toMiddle.getContext(), R.drawable.new_post_form_background)) : (null));
                    // read modelView.align.get() == 3 ? @drawable/new_post_form_background : null
                    toRightBackground = ((alignRight) ? (AppCompatResources.getDrawable(toRight.getContext(), R.drawable.new_post_form_background)) : (null));
                    // read modelView.align.get() == 3 ? @drawable/new_post_text_right_on : @drawable/new_post_text_right_off
                    toRightImage = ((alignRight) ? (AppCompatResources.getDrawable(toRight.getContext(), R.drawable.new_post_text_right_on)) : (AppCompatResources.getDrawable(toRight.getContext(), R.drawable.new_post_text_right_off)));
                    // read modelView.align.get() == 1 ? @drawable/new_post_form_background : null
                    toLeftBackground = ((alignLeft) ? (AppCompatResources.getDrawable(toLeft.getContext(), R.drawable.new_post_form_background)) : (null));
                    // read modelView.align.get() == 1 ? @drawable/new_post_text_left_on : @drawable/new_post_text_left_off
                    toLeftImage = ((alignLeft) ? (AppCompatResources.getDrawable(toLeft.getContext(), R.drawable.new_post_text_left_on)) : (AppCompatResources.getDrawable(toLeft.getContext(), R.drawable.new_post_text_left_off)));
            }
            // Visibility is VISIBLE only when the value is true; false, a null model or a null
            // field all give GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (modelView != null) {
                        // read modelView.showVideoState
                        modelViewShowVideoState = modelView.showVideoState;
                    }
                    // Slot 1 matches case 1 in onFieldChange, so a later set on showVideoState
                    // comes back as bit 0x2.
                    updateRegistration(1, modelViewShowVideoState);


                    if (modelViewShowVideoState != null) {
                        // read modelView.showVideoState.get()
                        modelViewShowVideoStateGet = modelViewShowVideoState.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelViewShowVideoStateGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read modelView.showVideoState.get() ? View.VISIBLE : View.GONE
                    videoLayoutVisibility = ((modelViewShowVideoStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // showGather() is a plain method call, not an observable, so its result is refreshed
            // only under bits 0x10 or 0x20. A change in what it returns shows only after
            // setModelView or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {



                    // With a null model showGather is never called, stays false, and gatherLayout
                    // ends up GONE.
                    if (modelView != null) {
                        // read modelView.showGather()
                        modelViewShowGather = modelView.showGather();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelViewShowGather) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read modelView.showGather() ? View.VISIBLE : View.GONE
                    gatherLayoutVisibility = ((modelViewShowGather) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean sets two outputs: the content description from the post_searct_on or
            // post_searct_off string, and the secret_on or secret_off image. Both come from the
            // secret view's own resources.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (modelView != null) {
                        // read modelView.secret
                        modelViewSecret = modelView.secret;
                    }
                    // Slot 2 matches case 2 in onFieldChange, so a later set on secret comes back
                    // as bit 0x4.
                    updateRegistration(2, modelViewSecret);


                    if (modelViewSecret != null) {
                        // read modelView.secret.get()
                        modelViewSecretGet = modelViewSecret.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelViewSecretGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read modelView.secret.get() ? @string/post_searct_on : @string/post_searct_off
                    secretContentDescription = ((modelViewSecretGet) ? (secret.getResources().getString(R.string.post_searct_on)) : (secret.getResources().getString(R.string.post_searct_off)));


                    // read modelView.secret.get() ? @drawable/secret_on : @drawable/secret_off
                    secretImage = ((modelViewSecretGet) ? (AppCompatResources.getDrawable(secret.getContext(), R.drawable.secret_on)) : (AppCompatResources.getDrawable(secret.getContext(), R.drawable.secret_off)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // true selects new_post_left_on for left; false, a null model or a null field
                    // select new_post_left_off.
                    if (modelView != null) {
                        // read modelView.showLeft
                        modelViewShowLeft = modelView.showLeft;
                    }
                    // Slot 3 matches case 3 in onFieldChange, so a later set on showLeft comes
                    // back as bit 0x8.
                    updateRegistration(3, modelViewShowLeft);


                    if (modelViewShowLeft != null) {
                        // read modelView.showLeft.get()
                        modelViewShowLeftGet = modelViewShowLeft.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelViewShowLeftGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read modelView.showLeft.get() ? @drawable/new_post_left_on : @drawable/new_post_left_off
                    leftImage = ((modelViewShowLeftGet) ? (AppCompatResources.getDrawable(left.getContext(), R.drawable.new_post_left_on)) : (AppCompatResources.getDrawable(left.getContext(), R.drawable.new_post_left_off)));
            }
        }
        // Listeners are attached only when bit 0x20 is set, which invalidateAll does. A new model
        // needs no re-attach, because each click reads mModelView at the moment it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.at.setOnClickListener(mCallback110);
            this.face.setOnClickListener(mCallback107);
            this.left.setOnClickListener(mCallback106);
            this.link.setOnClickListener(mCallback111);
            this.mboundView6.setOnClickListener(mCallback99);
            this.mboundView8.setOnClickListener(mCallback100);
            this.pic.setOnClickListener(mCallback108);
            this.post.setOnClickListener(mCallback96);
            this.preview.setOnClickListener(mCallback97);
            this.quit.setOnClickListener(mCallback95);
            this.save.setOnClickListener(mCallback98);
            this.secret.setOnClickListener(mCallback101);
            this.supperGoods.setOnClickListener(mCallback113);
            this.supperLink.setOnClickListener(mCallback112);
            this.text.setOnClickListener(mCallback105);
            this.toLeft.setOnClickListener(mCallback102);
            this.toMiddle.setOnClickListener(mCallback103);
            this.toRight.setOnClickListener(mCallback104);
            this.video.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs under the same 0x30 mask that computed the value, so gather visibility changes
            // only with a new model or full invalidation.
            this.gatherLayout.setVisibility(gatherLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.left, leftImage);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The content description is set only when the SDK level reported by
                // getBuildSdkInt is at least 4; the image below is set regardless.
                if (getBuildSdkInt() >= 4) {

                                this.secret.setContentDescription(secretContentDescription);
                }
            ImageViewBindingAdapter.setImageDrawable(this.secret, secretImage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // All six alignment writes share mask 0x31. Writing a null background removes the
            // highlight from the two buttons that are not selected, so exactly one button at most
            // shows new_post_form_background.
            ViewBindingAdapter.setBackground(this.toLeft, toLeftBackground);


            ImageViewBindingAdapter.setImageDrawable(this.toLeft, toLeftImage);


            ViewBindingAdapter.setBackground(this.toMiddle, toMiddleBackground);


            ImageViewBindingAdapter.setImageDrawable(this.toMiddle, toMiddleImage);


            ViewBindingAdapter.setBackground(this.toRight, toRightBackground);


            ImageViewBindingAdapter.setImageDrawable(this.toRight, toRightImage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The value was computed under the same mask 0x32, so it is always fresh here.
            this.videoLayout.setVisibility(videoLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;
        // modelView
        com.elrimex.elrimex.activity.NewPostActivity modelView = mModelView;



        // Maps the listener's source id to a fixed action code; the model was copied to a local so
        // one click sees one object. A null model makes every case do nothing, and an id outside 1
        // to 19 matches no case and is ignored.
        switch(sourceId) {
            // Source id 6 comes from mboundView8 and sends 25.
            case 6: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(25);
                }
                break;
            }
            // Source id 12 comes from left and sends 15.
            case 12: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(15);
                }
                break;
            }
            // Source id 18 comes from supperLink and sends 22.
            case 18: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(22);
                }
                break;
            }
            // Source id 14 comes from pic and sends 17.
            case 14: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(17);
                }
                break;
            }
            // Source id 19 comes from supperGoods and sends 23.
            case 19: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(23);
                }
                break;
            }
            // Source id 7 comes from secret and sends 21. The binding does not flip secret here;
            // the icon changes only when the model sets its secret observable.
            case 7: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(21);
                }
                break;
            }
            // Source id 1 comes from quit and sends 0.
            case 1: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(0);
                }
                break;
            }
            // Source id 15 comes from video and sends 18.
            case 15: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(18);
                }
                break;
            }
            // Source id 13 comes from face and sends 16.
            case 13: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(16);
                }
                break;
            }
            // Source id 17 comes from link and sends 20.
            case 17: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(20);
                }
                break;
            }
            // Source id 8 comes from toLeft and sends 11. The alignment buttons, left, middle and
            // right, send 11, 12 and 13, while align values 1, 2 and 3 highlight them in the same
            // order.
            case 8: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(11);
                }
                break;
            }
            // Source id 10 comes from toRight and sends 13.
            case 10: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(13);
                }
                break;
            }
            // Source id 5 comes from mboundView6 and sends 24.
            case 5: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(24);
                }
                break;
            }
            // Source id 16 comes from at and sends 19.
            case 16: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(19);
                }
                break;
            }
            // Source id 2 comes from post and sends 1.
            case 2: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(1);
                }
                break;
            }
            // Source id 4 comes from save and sends 3.
            case 4: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(3);
                }
                break;
            }
            // Source id 3 comes from preview and sends 2.
            case 3: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(2);
                }
                break;
            }
            // Source id 11 comes from text and sends 14.
            case 11: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(14);
                }
                break;
            }
            // Source id 9 comes from toMiddle and sends 12.
            case 9: {
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                            modelView.onClickAction(12);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
