/*
 * Drives a thread-header row from two inputs: a HomeThreadTopView, which computes display values
 * and handles clicks, and a ThreadNormalData, whose author supplies the name and the click rule.
 * Each setter stores its value, ORs a bit into mDirtyFlags and calls requestRebind.
 * executeBindings later takes and clears those bits and reapplies only the view groups that depend
 * on them. ThreadNormalData is also observed as local field 0, so a change it reports with field
 * id 0 marks the same bit as setData. The three click callbacks built in the constructor all enter
 * _internalCallbackOnClick, which reads the current variables at click time.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;

public class HomeThreadTopLayoutBindingImpl extends HomeThreadTopLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // medal and update_time are found by id at indices 6 and 7; the other slots of the
        // 8-element bindings array are filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.medal, 6);
        sViewsWithIds.put(R.id.update_time, 7);
    }

    public HomeThreadTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeThreadTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only data (slot 0) is observed. The array order
        // differs from the parameter order: close is index 4, crown 2, talent 3 and username 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.elrimex.elrimex.view.SpannableTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears tags on the views mapped by tag; medal and updateTime were mapped by id and are
        // left untouched.
        this.allLayout.setTag(null);
        this.avatar.setTag(null);
        this.close.setTag(null);
        this.crown.setTag(null);
        this.talent.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback120 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback121 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x8 bit, and every mask in executeBindings includes 0x8, so the first pass
        // updates all views and attaches the close listener, which only that bit does.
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
            // Any bit counts as pending, including position's 0x2, which drives no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            // The ids checked here are the same ones each setter passes to notifyPropertyChanged:
            // 60 for position, 50 for modelView and 17 for data. The int cast unboxes, so a null
            // variable for id 60 throws.
            setPosition((int) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.HomeThreadTopView) variable);
        }
        else if (17 == variableId) {
            setData((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.elrimex.elrimex.model.ThreadNormalData Data) {
        // Moves the change listener from the previous data object to the new one as local field 0,
        // so later changes on Data reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.HomeThreadTopView ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Position feeds no view binding and is read only when close is clicked. A 0x2 bit alone
        // fails every mask in executeBindings, so that pass changes nothing.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.elrimex.elrimex.model.ThreadNormalData Data, int fieldId) {
        // Only field id 0 marks data dirty; any other id returns false and causes no rebind.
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewMHeaderFlagUrl = null;
        com.elrimex.elrimex.view.HomeThreadTopView modelView = mModelView;
        int modelViewGetCloseVisiableData = 0;
        int modelViewIsTenYearData = 0;
        java.lang.Object modelViewGetAvatarData = null;
        com.elrimex.elrimex.model.ThreadNormalData data = mData;
        java.lang.String dataAuthorUserName = null;
        int modelViewShowTalentData = 0;
        boolean dataAuthorUidJavaLangLongLong0 = false;
        int modelViewGetMaxNameWidthData = 0;
        long dataAuthorUid = 0;
        com.elrimex.elrimex.model.Author dataAuthor = null;

        // 0xd covers data, modelView or full invalidation, and every modelView method here takes
        // data, so a change to either reruns them. Example: setData alone gives 0x1, which passes
        // 0xd and 0x9 but not 0x8 or 0xc, so the close listener and the crown image are left as
        // they were.
        if ((dirtyFlags & 0xdL) != 0) {
            // mHeaderFlagUrl depends on modelView alone, hence the narrower mask 0xc.
            if ((dirtyFlags & 0xcL) != 0) {
                if (modelView != null) {
                    // read modelView.mHeaderFlagUrl
                    modelViewMHeaderFlagUrl = modelView.mHeaderFlagUrl;
                }
            }
            // With modelView null these ints stay 0, which setVisibility treats as View.VISIBLE
            // and setMaxWidth applies as a width of 0.
            if (modelView != null) {
                // read modelView.isTenYear(data)
                modelViewIsTenYearData = modelView.isTenYear(data);
                // read modelView.getAvatar(data)
                modelViewGetAvatarData = modelView.getAvatar(data);
                // read modelView.showTalent(data)
                modelViewShowTalentData = modelView.showTalent(data);
                // read modelView.getMaxNameWidth(data)
                modelViewGetMaxNameWidthData = modelView.getMaxNameWidth(data);
                // read modelView.getCloseVisiable(data)
                modelViewGetCloseVisiableData = modelView.getCloseVisiable(data);
            }
        }
        // 0x9 covers data or full invalidation; a modelView change alone never rereads the author
        // fields.
        if ((dirtyFlags & 0x9L) != 0) {
            if (data != null) {
                // read data.author
                dataAuthor = data.getAuthor();
            }


            // A null data or author leaves uid at 0 and the name null, which makes the uid > 0
            // test false.
            if (dataAuthor != null) {
                // read data.author.uid
                dataAuthorUid = dataAuthor.getUid();
                // read data.author.user_name
                dataAuthorUserName = dataAuthor.getUser_name();
            }


            // read (data.author.uid) > (0L)
            dataAuthorUidJavaLangLongLong0 = (dataAuthorUid) > (0L);
            // Records the branch taken in local bits 0x20 or 0x10; these exist only in this pass's
            // copy, not in mDirtyFlags.
            dirtyFlags |= dataAuthorUidJavaLangLongLong0 ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, modelViewGetAvatarData);
            this.close.setVisibility(modelViewGetCloseVisiableData);
            this.crown.setVisibility(modelViewIsTenYearData);
            this.talent.setVisibility(modelViewShowTalentData);
            this.username.setMaxWidth(modelViewGetMaxNameWidthData);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // avatar and name only react to clicks for a real author (uid > 0)
            ViewBindingAdapter.setOnClick(this.avatar, mCallback120, dataAuthorUidJavaLangLongLong0);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.username, dataAuthorUserName);
            ViewBindingAdapter.setOnClick(this.username, mCallback122, dataAuthorUidJavaLangLongLong0);
        }
        // Unlike avatar and username, close keeps its listener and clickability regardless of the
        // author's uid.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCallback121);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The crown's visibility comes from isTenYear(data) while its image comes from
            // mHeaderFlagUrl, so a data change can show or hide it without reloading the image.
            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.crown, modelViewMHeaderFlagUrl);
        }
    }
    /**
     * sourceId is the number each OnClickListener received in the constructor. Each case copies
     * mModelView and mData into locals before the null check, so a concurrent setter cannot swap
     * them between the check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elrimex.elrimex.view.HomeThreadTopView modelView = mModelView;
                com.elrimex.elrimex.model.ThreadNormalData data = mData;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                    // Avatar (1) and username (3) both end in the same gotoHisHome(data) call.
                    modelView.gotoHisHome(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.view.HomeThreadTopView modelView = mModelView;
                // data
                com.elrimex.elrimex.model.ThreadNormalData data = mData;
                // position
                int position = mPosition;


                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Close also passes the clicked view and the row position last set through
                    // setPosition.
                    modelView.closeAction(callbackArg_0, data, position);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elrimex.elrimex.view.HomeThreadTopView modelView = mModelView;
                com.elrimex.elrimex.model.ThreadNormalData data = mData;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                    modelView.gotoHisHome(data);
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): modelView
        flag 3 (0x8L): null
    flag mapping end*/
}
