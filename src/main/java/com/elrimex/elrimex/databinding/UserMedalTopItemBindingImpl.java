/*
 * Keeps the user_medal_top_item views in step with two variables, the entity and a
 * UserMedalActivity model view, and with two observables on that activity, isMyMedal and
 * medalConfig. Each source owns one bit in mDirtyFlags: 0x1 for an isMyMedal change, 0x2 for
 * medalConfig, 0x4 for the entity, 0x8 for the model view, and 0x10 to force everything. Setters
 * and observable callbacks only mark bits; executeBindings later takes and clears them under the
 * lock, recomputes just the values whose sources are dirty and pushes them into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class UserMedalTopItemBindingImpl extends UserMedalTopItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values go to slots 9 to 12 of the bindings array; slots
        // 0 to 8 hold the views with binding expressions, which mapBindings locates on its own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tv_medal_num, 10);
        sViewsWithIds.put(R.id.iv_medal_wear, 11);
        sViewsWithIds.put(R.id.v_bottom_blank, 12);
    }
    /**
     * rootLayout, mboundView1 and mboundView4 are bound views the base class does not expose;
     * mboundView1 receives the avatar and mboundView4 the defeat text.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public UserMedalTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array (slots 0 to 12), which mapBindings fills from root
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserMedalTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two listener slots used by updateRegistration: slot 0 for isMyMedal and
        // slot 1 for medalConfig. Each cast picks the slot holding that view; for example,
        // ivAvatar is slot 9 from sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.activityTip.setTag(null);
        this.activityTip2.setTag(null);
        this.llMedalWear.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rankTip.setTag(null);
        this.tvName.setTag(null);
        this.verify.setTag(null);
        // setRootTag stores this binding on root so that a later bind or
        // DataBindingUtil.getBinding finds it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; 0x10 lies
                // inside each of the masks 0x14, 0x19 and 0x1a, so this single bit recomputes
                // every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending; executeBindings
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 50 are the ids this binding answers to, the same ids its setters pass to
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched, and
        // a value of the wrong type fails at the cast.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.UserMedalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid Entity) {
        // 0x4 appears only in mask 0x14, so a new entity refreshes just the avatar, the name and
        // verify.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.UserMedalActivity ModelView) {
        // 0x8 is in masks 0x19 and 0x1a, so a new activity refreshes every view fed by isMyMedal
        // or medalConfig and moves the listeners onto its observables.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isMyMedal and 1 is
        // medalConfig. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewIsMyMedal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelViewMedalConfig((androidx.databinding.ObservableField<com.elrimex.elrimex.communication.data.GetMedalConfigResponseData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewIsMyMedal(androidx.databinding.ObservableBoolean ModelViewIsMyMedal, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableBoolean reports on set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewMedalConfig(androidx.databinding.ObservableField<com.elrimex.elrimex.communication.data.GetMedalConfigResponseData> ModelViewMedalConfig, int fieldId) {
        // Only changes reported by the ObservableField itself arrive here, because the
        // GetMedalConfigResponseData it holds is never registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter or observable change that arrives
            // during the pass marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid entity = mEntity;
        com.elrimex.elrimex.activity.UserMedalActivity modelView = mModelView;
        androidx.databinding.ObservableBoolean modelViewIsMyMedal = null;
        boolean modelViewIsMyMedalGet = false;
        int modelViewExecuteJavaLangBooleanBooleanViewVISIBLEViewGONE = 0;
        com.elrimex.elrimex.communication.data.GetMedalConfigResponseData modelViewWrapperTmpVGetMedalConfigData = null;
        int entityShiJiaShangJiaViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.elrimex.elrimex.communication.data.GetMedalConfigResponseData> modelViewMedalConfig = null;
        boolean modelViewExecuteJavaLangBooleanActivityTipActivityTip2 = false;
        java.lang.String modelViewExecuteJavaLangStringIntentIntentCurlvartostring = null;
        java.lang.String entityAvatar = null;
        java.lang.String stringBuilderTmpTvCountStringBuilderTmpTvCount = null;
        java.lang.String modelViewDefeatStringNullViewGONEViewVISIBLE = null;
        boolean entityShiJiaShangJia = false;
        int countTvVisibilityModelViewDefeatStringNullViewGONEViewVISIBLE = 0;
        java.lang.String modelViewDisplay_name = null;
        int modelViewExecuteJavaLangBooleanActivityTipActivityTipModelViewActivity_1activityTip = 0;
        boolean modelViewActivity_urlIsEmpty = false;
        boolean modelViewActivity_urlIsEmpty2 = false;
        java.lang.String defeat = null;
        java.lang.String activity_pic = null;
        java.lang.String entityUser_name = null;
        boolean modelViewIsOpen_activity = false;
        java.lang.String modelViewInputIntentIntentCurlvartostring = null;
        boolean activity_urlIsEmpty = false;
        boolean activityTipHidden = false;
        boolean defeatIsEmpty2 = false;

        // With a null entity the avatar and name stay null, and verify is GONE because
        // shiJiaShangJia keeps its false default.
        if ((dirtyFlags & 0x14L) != 0) {
                if (entity != null) {
                    // read entity.shiJiaShangJia
                    entityShiJiaShangJia = entity.isShi_jia_shang_jia();
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.user_name
                    entityUser_name = entity.getUser_name();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(entityShiJiaShangJia) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read entity.shiJiaShangJia ? View.VISIBLE : View.GONE
                entityShiJiaShangJiaViewGONEViewVISIBLE = ((entityShiJiaShangJia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (modelView != null) {
                    // read modelView.isMyMedal
                    modelViewIsMyMedal = modelView.isMyMedal;
                }
            // Points listener slot 0 at the current isMyMedal; a null modelView gives null here,
            // which clears the slot so an old activity's observable stops triggering rebinds.
            updateRegistration(0, modelViewIsMyMedal);


                if (modelViewIsMyMedal != null) {
                    // read modelView.isMyMedal.get()
                    modelViewIsMyMedalGet = modelViewIsMyMedal.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelViewIsMyMedalGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read modelView.isMyMedal.get() ? View.VISIBLE : View.INVISIBLE
                modelViewExecuteJavaLangBooleanBooleanViewVISIBLEViewGONE = ((modelViewIsMyMedalGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (modelView != null) {
                    // read modelView.medalConfig
                    modelViewMedalConfig = modelView.medalConfig;
                }
            updateRegistration(1, modelViewMedalConfig);


                if (modelViewMedalConfig != null) {
                    // read modelView.medalConfig.get()
                    modelViewWrapperTmpVGetMedalConfigData = modelViewMedalConfig.get();
                }


                // With no config, open_activity stays false and defeat stays null, so both
                // activity views end up GONE and rankTip and mboundView4 are hidden.
                if (modelViewWrapperTmpVGetMedalConfigData != null) {
                    // read modelView.medalConfig.get().open_activity
                    modelViewIsOpen_activity = modelViewWrapperTmpVGetMedalConfigData.isOpen_activity();
                    // read modelView.medalConfig.get().display_name
                    modelViewDisplay_name = modelViewWrapperTmpVGetMedalConfigData.getDisplay_name();
                    // read modelView.medalConfig.get().defeat
                    defeat = modelViewWrapperTmpVGetMedalConfigData.getDefeat();
                }

                // read !modelView.medalConfig.get().open_activity
                modelViewExecuteJavaLangBooleanActivityTipActivityTip2 = !modelViewIsOpen_activity;
                // read modelView.medalConfig.get().display_name + "用户"
                modelViewExecuteJavaLangStringIntentIntentCurlvartostring = ((modelViewDisplay_name) + ("用户"));
                // read TextUtils.isEmpty(modelView.medalConfig.get().defeat)
                defeatIsEmpty2 = android.text.TextUtils.isEmpty(defeat);
                // read "超过" + modelView.medalConfig.get().defeat
                stringBuilderTmpTvCountStringBuilderTmpTvCount = ("超过" + defeat);
            // Bit 0x80 (activity open) is the one that lets the activity_url block below run.
            if((dirtyFlags & 0x1aL) != 0) {
                if(modelViewExecuteJavaLangBooleanActivityTipActivityTip2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: defeat "80" gives the text "超过80%" and shows both mboundView4 and rankTip,
            // while a null or empty defeat hides both.
            if((dirtyFlags & 0x1aL) != 0) {
                if(defeatIsEmpty2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(modelView.medalConfig.get().defeat) ? View.GONE : View.VISIBLE
                countTvVisibilityModelViewDefeatStringNullViewGONEViewVISIBLE = ((defeatIsEmpty2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read "超过" + modelView.medalConfig.get().defeat + "%"
                modelViewDefeatStringNullViewGONEViewVISIBLE = ((stringBuilderTmpTvCountStringBuilderTmpTvCount) + ("%"));
        }
        // the activity url is only read when the activity is open
        if ((dirtyFlags & 0x80L) != 0) {
                if (modelViewWrapperTmpVGetMedalConfigData != null) {
                    // read modelView.medalConfig.get().activity_url
                    modelViewInputIntentIntentCurlvartostring = modelViewWrapperTmpVGetMedalConfigData.getActivity_url();
                }


                // read TextUtils.isEmpty(modelView.medalConfig.get().activity_url)
                modelViewActivity_urlIsEmpty = android.text.TextUtils.isEmpty(modelViewInputIntentIntentCurlvartostring);
        }
        // Example: a closed activity gives true without reading the url, and an open activity with
        // an empty url also gives true; only an open activity with a non-empty url gives false and
        // sets 0x20.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read !open_activity || TextUtils.isEmpty(activity_url)
                activity_urlIsEmpty = modelViewExecuteJavaLangBooleanActivityTipActivityTip2 ? true : modelViewActivity_urlIsEmpty;
            if((dirtyFlags & 0x1aL) != 0) {
                if(activity_urlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the activity picture is only read when the activity url is present
        if ((dirtyFlags & 0x20L) != 0) {
                // If this block is skipped, the picture flag keeps its false default, and the next
                // step ignores it because activity_urlIsEmpty is already true.
                if (modelViewWrapperTmpVGetMedalConfigData != null) {
                    // read modelView.medalConfig.get().activity_pic
                    activity_pic = modelViewWrapperTmpVGetMedalConfigData.getActivity_pic();
                }


                // read TextUtils.isEmpty(modelView.medalConfig.get().activity_pic)
                modelViewActivity_urlIsEmpty2 = android.text.TextUtils.isEmpty(activity_pic);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Example: open activity, url "u", pic "p" gives false, so both activity views are
                // VISIBLE; an empty pic makes them GONE.
                activityTipHidden = activity_urlIsEmpty ? true : modelViewActivity_urlIsEmpty2;
            if((dirtyFlags & 0x1aL) != 0) {
                if(activityTipHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                modelViewExecuteJavaLangBooleanActivityTipActivityTipModelViewActivity_1activityTip = ((activityTipHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // activityTip and activityTip2 always share one visibility; rankTip shows display_name
        // followed by "用户", but its visibility follows defeat.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.activityTip.setVisibility(modelViewExecuteJavaLangBooleanActivityTipActivityTipModelViewActivity_1activityTip);
            this.activityTip2.setVisibility(modelViewExecuteJavaLangBooleanActivityTipActivityTipModelViewActivity_1activityTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelViewDefeatStringNullViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(countTvVisibilityModelViewDefeatStringNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTip, modelViewExecuteJavaLangStringIntentIntentCurlvartostring);
            this.rankTip.setVisibility(countTvVisibilityModelViewDefeatStringNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Skipped when only the entity or medalConfig changed, so isMyMedal is not re-read
            // then.
            this.llMedalWear.setVisibility(modelViewExecuteJavaLangBooleanBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // loadAvatar is called even when entityAvatar is null, as happens with a null entity.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.mboundView1, entityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityUser_name);
            this.verify.setVisibility(entityShiJiaShangJiaViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
