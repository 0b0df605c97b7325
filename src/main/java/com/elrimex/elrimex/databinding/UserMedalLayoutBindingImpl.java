/*
 * Drives the visibility of the share and rule buttons on user_medal_layout from the bound
 * UserMedalActivity. setModelView and changes to the two observed fields, isMyMedal and ruleUrl,
 * each set a dirty bit before a rebind. executeBindings then recomputes the visibilities and
 * registers observers on the current model's fields. Bits 0x1, 0x2, 0x4 and 0x8 record an
 * isMyMedal change, a ruleUrl change, a new model and a full refresh; higher bits record which
 * branch a condition took. The share button follows isMyMedal alone, while the rule button also
 * needs a non-empty ruleUrl.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.UserMedalActivity;

public class UserMedalLayoutBindingImpl extends UserMedalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id. Slots 1 and 2 hold ivShare and ivRule, the views changed
        // during a pass, and the constructor clears their tags.
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserMedalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserMedalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are slot 0 for isMyMedal and slot 1 for ruleUrl, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.ivRule.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 50 is the only id accepted. Its value must be a UserMedalActivity or null, otherwise
        // the cast throws ClassCastException.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.UserMedalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.UserMedalActivity ModelView) {
        // The model is stored before 0x4 is set, so the pass that follows reads the new activity's
        // fields and registers the observers on them.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. In both handlers only fieldId 0
        // marks the binding dirty; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewIsMyMedal((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelViewRuleUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewIsMyMedal(ObservableBoolean ModelViewIsMyMedal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewRuleUrl(ObservableField<String> ModelViewRuleUrl, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMedalActivity modelView = mModelView;
        boolean ruleUrlEmpty = false;
        ObservableBoolean modelViewIsMyMedal = null;
        int ivRuleVisibility = 0;
        ObservableField<String> modelViewRuleUrl = null;
        String modelViewRuleUrlGet = null;
        boolean modelViewIsMyMedalGet = false;
        boolean notMyMedal = false;
        boolean hideRule = false;
        int ivShareVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // With no model set, isMyMedal stays null and its value reads as false, so the
                // share button ends up INVISIBLE and the rule button GONE.
                if (modelView != null) {
                    // read modelView.isMyMedal
                    modelViewIsMyMedal = modelView.isMyMedal;
                }
                // Registers slot 0 on the current isMyMedal, so later changes to it arrive through
                // onFieldChange.
                updateRegistration(0, modelViewIsMyMedal);

                if (modelViewIsMyMedal != null) {
                    // read modelView.isMyMedal.get()
                    modelViewIsMyMedalGet = modelViewIsMyMedal.get();
                }
            // 0xd is 0x1, 0x4 or 0x8, the inputs the share button depends on. A change to ruleUrl
            // alone (0x2) skips this and leaves ivShare as it was.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelViewIsMyMedalGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read !modelView.isMyMedal.get()
                notMyMedal = !modelViewIsMyMedalGet;
            // 0x40 is set exactly when isMyMedal is true and gates the ruleUrl read below; 0x80
            // marks the opposite case.
            if((dirtyFlags & 0xfL) != 0) {
                if(!modelViewIsMyMedalGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read !modelView.isMyMedal.get() ? View.INVISIBLE : View.VISIBLE
            if ((dirtyFlags & 0xdL) != 0) {
                ivShareVisibility = ((notMyMedal) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // the rule url is only read when the medals are the user's own
        if ((dirtyFlags & 0x40L) != 0) {

                if (modelView != null) {
                    // read modelView.ruleUrl
                    modelViewRuleUrl = modelView.ruleUrl;
                }
                // ruleUrl is registered only when 0x40 is set, so slot 1 is refreshed only while
                // isMyMedal is true.
                updateRegistration(1, modelViewRuleUrl);

                if (modelViewRuleUrl != null) {
                    // read modelView.ruleUrl.get()
                    modelViewRuleUrlGet = modelViewRuleUrl.get();
                }
                // A null URL and an empty URL both count as empty, since TextUtils.isEmpty accepts
                // null.
                ruleUrlEmpty = TextUtils.isEmpty(modelViewRuleUrlGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: if isMyMedal is true and ruleUrl is empty, hideRule is true, so ivRule
                // is GONE while ivShare is VISIBLE. If isMyMedal is false, hideRule is true
                // without ruleUrl being read, because ruleUrlEmpty keeps its false default here.
                hideRule = notMyMedal ? true : ruleUrlEmpty;
            if(hideRule) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read hideRule ? View.GONE : View.VISIBLE
            ivRuleVisibility = ((hideRule) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // GONE removes the rule button's layout space, whereas the share button uses
            // INVISIBLE, which keeps its space.
            this.ivRule.setVisibility(ivRuleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivShare.setVisibility(ivShareVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
