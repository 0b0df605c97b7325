/*
 * Concrete binding for the medal-wear user item: it locates the item's views, tracks a dirty mask,
 * and on rebind fills the avatar, level label and user name from the Hisuid entity. Bit 0x1 marks
 * the entity and 0x4 a full refresh. setEntity ORs in 0x1 and requests a rebind. executeBindings
 * takes and clears the mask under the object lock and refreshes the bound views when either bit is
 * set. setModelView only stores the activity: it sets no bit, and executeBindings does not read
 * it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class UserMedalWearUserItemBindingImpl extends UserMedalWearUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven views with ids but no expressions take slots 4 to 10; slots 1 to 3 hold avatar,
        // username and lv, the views written during binding, and slot 0 holds the root.
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.tv_type_name, 5);
        sViewsWithIds.put(R.id.wear_introduce, 6);
        sViewsWithIds.put(R.id.cl_user, 7);
        sViewsWithIds.put(R.id.medal, 8);
        sViewsWithIds.put(R.id.update_time, 9);
        sViewsWithIds.put(R.id.des, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserMedalWearUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten item views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserMedalWearUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.lv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside the 0x5 test mask, so the first pass refreshes every
                // bound view.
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
        boolean variableSet = true;
        // 19: entity, 50: modelView
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.UserMedalWearActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.UserMedalWearActivity ModelView) {
        // Only stores the activity: no dirty bit, property notification or rebind request follows.
        this.mModelView = ModelView;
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
            // Copying and zeroing inside the lock leaves the bit of a setEntity that runs during
            // the bind for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        java.lang.String entityGroup1Rank = null;
        java.lang.String entityGroup1Str_ = null;
        java.lang.String entityAvatar = null;
        com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Hisuid entity = mEntity;
        com.elrimex.elrimex.communication.data.GetHisInfoResponseData.Group entityGroup = null;
        java.lang.String entityGender = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity, avatar, gender and name stay null and the group lookup is
                // skipped.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.group
                    entityGroup = entity.getGroup();
                    // read entity.userName
                    entityName = entity.getUser_name();
                    // read entity.gender
                    entityGender = entity.getGender();
                }

                // A missing group leaves the rank null, and the concatenation that follows then
                // yields "Vnull"; a rank of "3" gives "V3".
                if (entityGroup != null) {
                    // read entity.group.rank
                    entityGroup1Rank = entityGroup.getRank();
                }

                    // read ("V") + (entity.group.rank)
                    entityGroup1Str_ = ("V") + (entityGroup1Rank);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            // lvBySex runs before setText, so any text it sets on lv is replaced by the V-string,
            // while its other changes to lv remain.
            com.elrimex.elrimex.common.UserHelper.lvBySex(this.lv, entityGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lv, entityGroup1Str_);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
