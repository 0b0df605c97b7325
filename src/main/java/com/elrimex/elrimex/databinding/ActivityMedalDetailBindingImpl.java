/*
 * Pushes a medal, the MedalDetailActivity and the status-bar height into the medal detail views,
 * and recomputes only the view groups whose inputs changed. Each setter stores its value, ORs a
 * bit into mDirtyFlags (0x1 medal, 0x2 modleView, 0x4 statusHeight) and requests a rebind;
 * invalidateAll sets 0x8 instead. executeBindings copies and clears those bits under the lock,
 * reads values from the medal and from activity helper methods, and then writes texts,
 * visibilities, images, sizes and click listeners. A click on back goes through mCallback75 into
 * _internalCallbackOnClick, which calls modleView.back().
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;

public class ActivityMedalDetailBindingImpl extends ActivityMedalDetailBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no expressions. The
        // slots match the casts in the private constructor, for example R.id.star1 to slot 13 to
        // star1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.star1, 13);
        sViewsWithIds.put(R.id.star2, 14);
        sViewsWithIds.put(R.id.star3, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.indicator, 17);
        sViewsWithIds.put(R.id.medal_wall_arrow, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public ActivityMedalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 is the root ScrollView, 1 to 12 are the views with expressions, and 13
        // to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMedalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.elrimex.elrimex.view.DotsIndicator) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to locate each bound view once the mapping is done.
        this.back.setTag(null);
        this.btn.setTag(null);
        this.container.setTag(null);
        this.des.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.medalBg.setTag(null);
        this.medalImg.setTag(null);
        this.medalRibbon.setTag(null);
        this.medalWall.setTag(null);
        this.name.setTag(null);
        this.share.setTag(null);
        this.statusBar.setTag(null);
        this.time.setTag(null);
        // Links the root back to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback75 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass fills every view group, including the 0x8-only work of
        // setting the back listener and the container minimum height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested later (0xb, 0x9, 0xa, 0xc), so a full
                // invalidate reruns all groups, and the group tested with 0x8 alone runs only
                // then.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first invalidateAll, because the field starts with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // here; for id 74 the value must be a non-null Integer, because it unboxes to int.
        boolean variableSet = true;
        // 46: medal, 51: modleView, 74: statusHeight
        if (46 == variableId) {
            setMedal((com.elrimex.elrimex.communication.data.Medal) variable);
        }
        else if (51 == variableId) {
            setModleView((com.elrimex.elrimex.activity.MedalDetailActivity) variable);
        }
        else if (74 == variableId) {
            setStatusHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedal(@Nullable com.elrimex.elrimex.communication.data.Medal Medal) {
        this.mMedal = Medal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about the change; requestRebind then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setModleView(@Nullable com.elrimex.elrimex.activity.MedalDetailActivity modleView) {
        this.mModleView = modleView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setStatusHeight(int statusHeight) {
        this.mStatusHeight = statusHeight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits and triggers another rebind rather than losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the whole pass one consistent set of values even if a setter runs meanwhile.
        com.elrimex.elrimex.communication.data.Medal medal = mMedal;
        com.elrimex.elrimex.activity.MedalDetailActivity modleView = mModleView;
        int statusHeight = mStatusHeight;

        java.lang.String colorIconUrl = null;
        java.lang.String awardedAt = null;
        java.lang.String imgUrl = null;
        java.lang.String des = null;
        boolean isAwarded = false;
        java.lang.String iconUrl = null;
        int reColor = 0;
        boolean isBtnBgLight = false;
        android.graphics.drawable.Drawable medalBtnBg = null;
        int showBtn = 0;
        java.lang.String medalName = null;
        int showRibbon = 0;
        java.lang.String medalBtnApplyTitle = null;
        int showShareBtn = 0;
        int height = 0;
        com.elrimex.elrimex.view.OnSingleClickListener modleViewMListener = null;

        // Entered when the medal, modleView or both changed, or on a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {

            // Medal-only reads: with a null medal, name and description stay null and isAwarded
            // false, so the ribbon is hidden and the plain icon is chosen.
            if((dirtyFlags & 0x9L) != 0) {

                if (medal != null) {
                    // read medal.name
                    medalName = medal.getName();
                    // read medal.isAwarded
                    isAwarded = medal.isAwarded();
                    // read medal.description
                    des = medal.getDescription();
                }
                // 0x20 asks for the colour icon url, 0x10 for the plain one
                if(isAwarded) {
                        // These bits go into the local copy only and steer later steps of this
                        // same pass; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }

                // read medal.isAwarded ? 0 : 8
                showRibbon = ((isAwarded) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // With a null modleView, height stays 0 and the listener null, so the later steps clear
        // the four click listeners and size medalBg to 0.
        if (((dirtyFlags & 0xaL) != 0) && (modleView != null)) {
            // read modleView.getBgHeight()
            height = modleView.getBgHeight();
            // read modleView.mListener
            modleViewMListener = modleView.mListener;
        }
        // These helpers take the medal, possibly null. With no modleView, showBtn and showShareBtn
        // stay 0 (View.VISIBLE), isBtnBgLight is false, so the button is gray, uses the secondary
        // text colour and has null text.
        if ((dirtyFlags & 0xbL) != 0) {

                if (modleView != null) {
                    // read modleView.shareVisble(medal)
                    showShareBtn = modleView.shareVisble(medal);
                    // read modleView.isBtnBgLight(medal)
                    isBtnBgLight = modleView.isBtnBgLight(medal);
                    // read modleView.getBtnText(medal)
                    medalBtnApplyTitle = modleView.getBtnText(medal);
                    // read modleView.getAwardedAt(medal)
                    awardedAt = modleView.getAwardedAt(medal);
                    // read modleView.getBtnVisble(medal)
                    showBtn = modleView.getBtnVisble(medal);
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if(isBtnBgLight) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                // read isBtnBgLight ? @color/color_primary : @color/color_text_secondary
                reColor = ((isBtnBgLight) ? (getColorFromResource(btn, R.color.color_primary)) : (getColorFromResource(btn, R.color.color_text_secondary)));
                // read isBtnBgLight ? @drawable/medal_btn_green : @drawable/medal_btn_gray
                medalBtnBg = ((isBtnBgLight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btn.getContext(), R.drawable.medal_btn_green)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btn.getContext(), R.drawable.medal_btn_gray)));
        }
        // Set only when the medal step ran with isAwarded false, so only the plain icon url is
        // fetched.
        if ((dirtyFlags & 0x10L) != 0) {



                if (medal != null) {
                    // read medal.getIcon_url()
                    iconUrl = medal.getIcon_url();
                }
        }
        // Set only when isAwarded was true, so only the colour icon url is fetched.
        if ((dirtyFlags & 0x20L) != 0) {



                if (medal != null) {
                    // read medal.getColor_icon_url()
                    colorIconUrl = medal.getColor_icon_url();
                }
        }
        // Example: for an awarded medal 0x820 was set, colorIconUrl was read and iconUrl stayed
        // null, so imgUrl is the colour url.
        if ((dirtyFlags & 0x9L) != 0) {

                // read isAwarded ? colorIconUrl : iconUrl
                imgUrl = ((isAwarded) ? (colorIconUrl) : (iconUrl));
        }
        // The same height serves as back's top margin and statusBar's height, which keeps back
        // below the status-bar strip.
        if ((dirtyFlags & 0xcL) != 0) {

            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.back, statusHeight);
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.statusBar, statusHeight);
        }
        // Runs only on a full invalidate, since neither value depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(mCallback75);
            this.container.setMinHeight(DisplayUtils.getScreenHeight());
        }
        // Applies the button look computed above plus the share visibility and the awarded time
        // text.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btn, medalBtnBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, medalBtnApplyTitle);
            this.btn.setTextColor(reColor);
            this.btn.setVisibility(showBtn);
            this.share.setVisibility(showShareBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, awardedAt);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // One listener serves btn, container, medalWall and share; a null modleView clears them.
            this.btn.setOnClickListener(modleViewMListener);
            this.container.setOnClickListener(modleViewMListener);
            // Background height comes from modleView.getBgHeight(), or 0 when modleView is null.
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.medalBg, height);
            this.medalWall.setOnClickListener(modleViewMListener);
            this.share.setOnClickListener(modleViewMListener);
        }
        // Medal-driven views; imgUrl is null when the medal is null, and default_img is passed to
        // the loader with it.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.des, des);
            com.elrimex.elrimex.common.NearByHelper.loadImgCenterInside(this.medalImg, imgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.medalImg.getContext(), R.drawable.default_img), null);
            this.medalRibbon.setVisibility(showRibbon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, medalName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // modleView
        com.elrimex.elrimex.activity.MedalDetailActivity modleView = mModleView;
        // modleView != null
        boolean modleViewJavaLangObjectNull = false;



        // sourceId is not checked because back uses the only callback, id 1; with no modleView the
        // click does nothing.
        modleViewJavaLangObjectNull = (modleView) != (null);
        if (modleViewJavaLangObjectNull) {



            modleView.back();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
