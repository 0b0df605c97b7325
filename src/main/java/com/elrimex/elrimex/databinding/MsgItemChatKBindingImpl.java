package com.elrimex.elrimex.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.kotlin.api.response.DialogInfo;
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.kotlin.api.response.User;
import com.elrimex.elrimex.kotlin.viewModel.MessageViewModel;
import com.elrimex.elrimex.view.MedalListItemViewK;

/**
 * Input bits: 0x1 showCrown, 0x2 entity, 0x4 crown, 0x8 viewModel, 0x10 full invalidation. Each
 * view block tests a mask made of the bits of the inputs it reads plus 0x10.
 */
public class MsgItemChatKBindingImpl extends MsgItemChatKBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views map to slots 9–13. Slots 0–8 hold the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle, 9);
        sViewsWithIds.put(R.id.lay, 10);
        sViewsWithIds.put(R.id.medal, 11);
        sViewsWithIds.put(R.id.right, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }
    @NonNull
    private final EasySwipeMenuLayout mboundView0;

    public MsgItemChatKBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: 9 expression-bound views plus 5 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MsgItemChatKBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (MedalListItemViewK) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.chaoban.setTag(null);
        this.content.setTag(null);
        this.crownImg.setTag(null);
        this.mboundView0 = (EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.num.setTag(null);
        this.stick.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Forces a complete first bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used in executeBindings (0x11, 0x1a, 0x12, 0x14), so
                // all views are rebound.
                mDirtyFlags = 0x10L;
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
        // The variable ids are 66 showCrown, 19 entity, 16 crown and 85 viewModel. Any other id
        // returns false.
        if (66 == variableId) {
            setShowCrown((Boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((Msg) variable);
        }
        else if (16 == variableId) {
            setCrown((String) variable);
        }
        else if (85 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCrown(@Nullable Boolean ShowCrown) {
        this.mShowCrown = ShowCrown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable Msg Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCrown(@Nullable String Crown) {
        this.mCrown = Crown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared as one step, so a setter that runs during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showCrown = mShowCrown;
        boolean showCrownBoolean = false;
        Msg entity = mEntity;
        int viewModelShowChaoBanEntity = 0;
        String viewModelGetCreateAtEntity = null;
        String entityDialogInfoUserGetAvatar = null;
        String crown = mCrown;
        int showCrownBooleanViewVISIBLEViewGONE = 0;
        MessageViewModel viewModel = mViewModel;
        String viewModelGetNewCountEntity = null;
        int entityNew_countInt0 = 0;
        int entityStickInt0 = 0;
        DialogInfo entityDialogInfo = null;
        User entityDialogInfoUser = null;
        SpannableStringBuilder viewModelGetChatContent = null;
        String entityDialogInfoUserUser_name = null;
        String stickAndroidResGetString = null;
        int entityNew_countInt0ViewVISIBLEViewGONE = 0;
        boolean entityNew_countInt0Int0 = false;
        boolean entityStickInt0Int0 = false;

        // 0x11 means showCrown changed or full invalidation. safeUnbox turns a null showCrown into
        // false.
        if ((dirtyFlags & 0x11L) != 0) {
                // read showCrown
                showCrownBoolean = ViewDataBinding.safeUnbox(showCrown);
            if(showCrownBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                // read showCrown ? View.VISIBLE : View.GONE
                showCrownBooleanViewVISIBLEViewGONE = ((showCrownBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1a means entity, viewModel or full invalidation. Values derived only from entity are
        // recomputed under the narrower mask 0x12.
        if ((dirtyFlags & 0x1aL) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                // With a null entity, new_count and stick both read as 0. This hides num and
                // labels stick with msg_stick.
                if (entity != null) {
                    // read entity.new_count
                    entityNew_countInt0 = entity.getNew_count();
                    // read entity.dialog_info
                    entityDialogInfo = entity.getDialog_info();
                    // read entity.stick
                    entityStickInt0 = entity.getStick();
                }
                    // read entity.new_count > 0
                    entityNew_countInt0Int0 = (entityNew_countInt0) > (0);
                    // read entity.stick == 0
                    entityStickInt0Int0 = (entityStickInt0) == (0);
                if(entityNew_countInt0Int0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // The label is chosen by stick: 0 gives msg_stick, and any other value (for
                // example 1) gives msg_cancel_stick.
                if(entityStickInt0Int0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (entityDialogInfo != null) {
                    // read entity.dialog_info.user
                    entityDialogInfoUser = entityDialogInfo.getUser();
                }
                    // read entity.new_count > 0 ? View.VISIBLE : View.GONE
                    entityNew_countInt0ViewVISIBLEViewGONE = ((entityNew_countInt0Int0) ? (View.VISIBLE) : (View.GONE));
                    // read entity.stick == 0 ? msg_stick : msg_cancel_stick
                    stickAndroidResGetString = this.stick.getResources().getString(entityStickInt0Int0 ? R.string.msg_stick : R.string.msg_cancel_stick);
                // A null dialog_info or user leaves name and avatar null, and loadAvatar then
                // receives a null URL.
                if (entityDialogInfoUser != null) {
                    // read entity.dialog_info.user.getUser_name()
                    entityDialogInfoUserUser_name = entityDialogInfoUser.getUser_name();
                    // read entity.dialog_info.user.getAvatar()
                    entityDialogInfoUserGetAvatar = entityDialogInfoUser.getAvatar();
                }
            }
            // With a null viewModel, chaoban's visibility stays 0, which equals View.VISIBLE, and
            // the content, num and time texts are cleared.
            if (viewModel != null) {
                // read viewModel.getCreateAt(entity)
                viewModelGetCreateAtEntity = viewModel.getCreateAt(entity);
                // read viewModel.getNewCount(entity)
                viewModelGetNewCountEntity = viewModel.getNewCount(entity);
                // read viewModel.getChatContent(entity)
                viewModelGetChatContent = viewModel.getChatContent(entity);
                // read viewModel.showChaoBan(entity)
                viewModelShowChaoBanEntity = viewModel.showChaoBan(entity);
            }
        }

        // num's visibility is updated only when entity changes. Its text is also rewritten when
        // viewModel changes.
        if ((dirtyFlags & 0x12L) != 0) {
                NearByHelper.loadAvatar(this.avatar, entityDialogInfoUserGetAvatar);
                TextViewBindingAdapter.setText(this.name, entityDialogInfoUserUser_name);
                this.num.setVisibility(entityNew_countInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.stick, stickAndroidResGetString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.chaoban.setVisibility(viewModelShowChaoBanEntity);
                TextViewBindingAdapter.setText(this.content, viewModelGetChatContent);
                TextViewBindingAdapter.setText(this.num, viewModelGetNewCountEntity);
                TextViewBindingAdapter.setText(this.time, viewModelGetCreateAtEntity);
        }
        // 0x14 means crown changed or full invalidation. A null crown is passed straight to
        // loadImageNoDef.
        if ((dirtyFlags & 0x14L) != 0) {
                NearByHelper.loadImageNoDef(this.crownImg, crown);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.crownImg.setVisibility(showCrownBooleanViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCrown
        flag 1 (0x2L): entity
        flag 2 (0x4L): crown
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): showCrown is false
        flag 6 (0x40L): showCrown is true
        flag 7 (0x80L): entity.stick == 0 is false
        flag 8 (0x100L): entity.stick == 0 is true
        flag 9 (0x200L): entity.new_count > 0 is false
        flag 10 (0x400L): entity.new_count > 0 is true
    flag mapping end*/
}
