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
import com.elrimex.elrimex.kotlin.api.response.DialogInfo;
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.kotlin.viewModel.MessageViewModel;

/**
 * Each setter marks a bit in mDirtyFlags. executeBindings then recomputes only the views whose
 * inputs carry a set bit.
 */
public class MsgItemChatGroupKBindingImpl extends MsgItemChatGroupKBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to slots 5–9 of the bindings
        // array. Slots 0–4 hold the expression-bound views: root, num, name, time and content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.lay, 7);
        sViewsWithIds.put(R.id.right, 8);
        sViewsWithIds.put(R.id.delete, 9);
    }
    @NonNull
    private final EasySwipeMenuLayout mboundView0;

    public MsgItemChatGroupKBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: 5 expression-bound views plus 5 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MsgItemChatGroupKBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[3]
            );
        // The tags were only needed to locate these views during mapping, so they are cleared
        // afterwards.
        this.content.setTag(null);
        this.mboundView0 = (EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.num.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Forces a complete first bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Both masks tested in executeBindings (0x7 and
                // 0x5) include it, so every view is rebound.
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
        // 19 is the id of entity and 85 the id of viewModel. Any other id returns false to signal
        // that it was not handled.
        if (19 == variableId) {
            setEntity((Msg) variable);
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
    public void setEntity(@Nullable Msg Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The flag is changed under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared as one step. A setter that runs during binding therefore sets
        // a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Msg entity = mEntity;
        MessageViewModel viewModel = mViewModel;
        String viewModelGetCreateAtEntity = null;
        DialogInfo entityDialogInfo = null;
        SpannableStringBuilder viewModelGetGroupContentEntity = null;
        DialogInfo.Group entityDialogInfoGroup = null;
        CharSequence viewModelGetGroupChatNameEntityDialogInfoGroupName = null;
        String entityDialogInfoGroupGetName = null;
        String viewModelGetNewCountEntity = null;
        int entityNew_countInt0 = 0;
        int entityNew_countInt0ViewVISIBLEViewGONE = 0;
        boolean entityNew_countInt0Int0 = false;

        // 0x7 means entity, viewModel or full invalidation. Every text value reads both entity and
        // viewModel.
        if ((dirtyFlags & 0x7L) != 0) {
                // 0x5: num's visibility depends only on entity, so a change to viewModel alone
                // skips this block.
                if ((dirtyFlags & 0x5L) != 0) {
                    // With a null entity, new_count stays 0, so num is GONE. For example,
                    // new_count 3 makes it VISIBLE, while 0 or -1 makes it GONE.
                    if (entity != null) {
                        // read entity.new_count
                        entityNew_countInt0 = entity.getNew_count();
                    }
                    // read entity.new_count > 0
                    entityNew_countInt0Int0 = (entityNew_countInt0) > (0);
                    if(entityNew_countInt0Int0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                    // read entity.new_count > 0 ? View.VISIBLE : View.GONE
                    entityNew_countInt0ViewVISIBLEViewGONE = ((entityNew_countInt0Int0) ? (View.VISIBLE) : (View.GONE));
                }
                if (entity != null) {
                    // read entity.dialog_info
                    entityDialogInfo = entity.getDialog_info();
                }
            // With a null viewModel, all four texts stay null and the views are cleared.
            if (viewModel != null) {
                // read viewModel.getCreateAt(entity)
                viewModelGetCreateAtEntity = viewModel.getCreateAt(entity);
                // read viewModel.getNewCount(entity)
                viewModelGetNewCountEntity = viewModel.getNewCount(entity);
                // read viewModel.getGroupContent(entity)
                viewModelGetGroupContentEntity = viewModel.getGroupContent(entity);
            }
                // A null at any step of entity.dialog_info.group leaves the name null, and
                // getGroupChatName is still called with that null.
                if (entityDialogInfo != null) {
                    // read entity.dialog_info.group
                    entityDialogInfoGroup = entityDialogInfo.getGroup();
                }
                if (entityDialogInfoGroup != null) {
                    // read entity.dialog_info.group.getName()
                    entityDialogInfoGroupGetName = entityDialogInfoGroup.getName();
                }
                if (viewModel != null) {
                    // read viewModel.getGroupChatName(entity.dialog_info.group.getName())
                    viewModelGetGroupChatNameEntityDialogInfoGroupName = viewModel.getGroupChatName(entityDialogInfoGroupGetName);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.content, viewModelGetGroupContentEntity);
            TextViewBindingAdapter.setText(this.name, viewModelGetGroupChatNameEntityDialogInfoGroupName);
            TextViewBindingAdapter.setText(this.num, viewModelGetNewCountEntity);
            TextViewBindingAdapter.setText(this.time, viewModelGetCreateAtEntity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.num.setVisibility(entityNew_countInt0ViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.new_count > 0 is false
        flag 4 (0x10L): entity.new_count > 0 is true
    flag mapping end*/
}
