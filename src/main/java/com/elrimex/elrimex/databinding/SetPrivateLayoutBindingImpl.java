/*
 * Keeps the eight toggle buttons of set_private_layout in step with a ChatSetting entity.
 * setEntity and whole-object change notices from the entity set bit 0x1 in mDirtyFlags,
 * invalidateAll sets 0x2, and both then request a rebind. Later, executeBindings takes and clears
 * the flags under the lock and reads eight booleans from the entity. It checks each toggle when
 * its flag is false, and enables every toggle except morePush only when the entity's all flag is
 * false. mapBindings fills a 17-slot array: slot 0 holds the root LinearLayout, slots 1 to 8 the
 * bound toggles, and slots 9 to 16 the views listed in sViewsWithIds.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChatSetting;

public class SetPrivateLayoutBindingImpl extends SetPrivateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to array slots 9 to 16. The root and
        // the toggles in slots 0 to 8 are found by their binding tags instead, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.myScrollView, 10);
        sViewsWithIds.put(R.id.set, 11);
        sViewsWithIds.put(R.id.img, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.rl_blackUser, 14);
        sViewsWithIds.put(R.id.avatar_arrow, 15);
        sViewsWithIds.put(R.id.third_push, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SetPrivateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must be above the highest slot used, which is 16 for third_push.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SetPrivateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the entity, registered as field 0. Each
        // cast relies on its slot holding that view type, so moving a view in the layout to
        // another slot makes this throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ToggleButton) bindings[6]
            , (com.elrimex.elrimex.view.ChatToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (com.elrimex.elrimex.view.MyScrollView) bindings[10]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ToggleButton) bindings[7]
            , (com.elrimex.elrimex.view.ChatToggleButton) bindings[16]
            , (com.elrimex.elrimex.view.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags used to locate these views so they do not remain as view tags.
        this.atme.setTag(null);
        this.create.setTag(null);
        this.dianzan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medal.setTag(null);
        this.morePush.setTag(null);
        this.msg.setTag(null);
        this.reply.setTag(null);
        this.system.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no entity is ever set. With a null entity every getter is
        // skipped and all eight flags stay false, so each toggle ends up checked and enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so either
                // this bit or the entity bit 0x1 triggers the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no included child bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id this class treats as entity, matching notifyPropertyChanged(19) below. A
        // value that is not a ChatSetting throws ClassCastException. Any other id changes nothing
        // and returns false.
        if (19 == variableId) {
            setEntity((ChatSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable ChatSetting Entity) {
        // Moves the change listener for local field 0 to the new entity, so later changes from the
        // previous entity no longer reach onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that entity changed, then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setEntity.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((ChatSetting) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(ChatSetting Entity, int fieldId) {
        // Field id 0 is the data binding id for all properties. A whole-object notifyChange on the
        // entity marks it dirty, while a change reported for any other single property id returns
        // false and leaves the toggles as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and resets the flags inside the lock. A change arriving while views are
        // being updated then sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSetting entity = mEntity;
        boolean entityIsRate = false;
        boolean entityIsAtMe = false;
        boolean entityIsNotice = false;
        boolean entityIsMsg = false;
        boolean entityIsNewMedal = false;
        boolean entityIsAll = false;
        boolean entityIsPost = false;
        boolean entityIsCreate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsNotice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsMsg = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsNewMedal = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsAll = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsPost = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsCreate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsRate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsAtMe = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the eight locals keep their default false.
                if (entity != null) {
                    // read entity.rate
                    entityIsRate = entity.isRate();
                    // read entity.atMe
                    entityIsAtMe = entity.isAtMe();
                    // read entity.notice
                    entityIsNotice = entity.isNotice();
                    // read entity.msg
                    entityIsMsg = entity.isMsg();
                    // read entity.newMedal
                    entityIsNewMedal = entity.isNewMedal();
                    // read entity.all
                    entityIsAll = entity.isAll();
                    // read entity.post
                    entityIsPost = entity.isPost();
                    // read entity.create
                    entityIsCreate = entity.isCreate();
                }

                // read !entity.notice
                androidxDatabindingViewDataBindingSafeUnboxEntityIsNotice = !entityIsNotice;
                // read !entity.msg
                androidxDatabindingViewDataBindingSafeUnboxEntityIsMsg = !entityIsMsg;
                // read !entity.newMedal
                androidxDatabindingViewDataBindingSafeUnboxEntityIsNewMedal = !entityIsNewMedal;
                // read !entity.all
                androidxDatabindingViewDataBindingSafeUnboxEntityIsAll = !entityIsAll;
                // read !entity.post
                androidxDatabindingViewDataBindingSafeUnboxEntityIsPost = !entityIsPost;
                // read !entity.create
                androidxDatabindingViewDataBindingSafeUnboxEntityIsCreate = !entityIsCreate;
                // read !entity.rate
                androidxDatabindingViewDataBindingSafeUnboxEntityIsRate = !entityIsRate;
                // read !entity.atMe
                androidxDatabindingViewDataBindingSafeUnboxEntityIsAtMe = !entityIsAtMe;
        }
        // Example: an entity with all true and msg false gives msg checked but disabled, and
        // morePush unchecked; with all false, every toggle except morePush becomes enabled.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.atme, androidxDatabindingViewDataBindingSafeUnboxEntityIsAtMe);
            this.atme.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.create, androidxDatabindingViewDataBindingSafeUnboxEntityIsCreate);
            this.create.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.dianzan, androidxDatabindingViewDataBindingSafeUnboxEntityIsRate);
            this.dianzan.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.medal, androidxDatabindingViewDataBindingSafeUnboxEntityIsNewMedal);
            this.medal.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.morePush, androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.msg, androidxDatabindingViewDataBindingSafeUnboxEntityIsMsg);
            this.msg.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.reply, androidxDatabindingViewDataBindingSafeUnboxEntityIsPost);
            this.reply.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
            CompoundButtonBindingAdapter.setChecked(this.system, androidxDatabindingViewDataBindingSafeUnboxEntityIsNotice);
            this.system.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEntityIsAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
