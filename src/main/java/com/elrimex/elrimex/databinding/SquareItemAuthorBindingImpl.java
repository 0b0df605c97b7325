/*
 * Binds an author header row: it copies an item view model and a thread data object into the
 * avatar, crown, name, level, talent and description views, and routes clicks back to the view
 * model. setModelView and setData store their input, OR a dirty bit into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 marks the data object, 0x2 the view model and 0x10 a full invalidation,
 * so masks 0x11, 0x12 and 0x13 select data work, view-model work and work that needs either. The
 * data object is also observed, so its own change notifications mark bit 0x1 through
 * onFieldChange.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.appcombo.SquareItemAuthorView;

/**
 * Implements the click-listener callback interface so the three listener objects built in the
 * constructor can report their numeric id back to _internalCallbackOnClick.
 */
public class SquareItemAuthorBindingImpl extends SquareItemAuthorBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the medal view is looked up by resource id, landing in slot 9 of the bindings
        // array; the other slots are filled from view tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medal, 9);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10; all
     * reads and writes synchronize on this.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mAvatarClickCallback;
    /**
     * Attached to the options view only during a full invalidation (bit 0x10), not on each data
     * change.
     */
    @Nullable
    private final android.view.View.OnClickListener mOptionsClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mUsernameClickCallback;

    public SquareItemAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array: slot 0 is the root layout
        // and slots 1 to 9 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SquareItemAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 passed up is the number of observable local fields, and slot 0 of those is the
        // data object registered in setData; the casts fix which array slot backs each named view,
        // for example slot 9 is the medal.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the binding tags removes the markers mapBindings used to find the views; the
        // medal is not cleared because it was found by id.
        this.allLayout.setTag(null);
        this.avatar.setTag(null);
        this.crown.setTag(null);
        this.des.setTag(null);
        this.desTalent.setTag(null);
        this.lv.setTag(null);
        this.options.setTag(null);
        this.talent.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mAvatarClickCallback = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // The avatar listener uses id 1, options id 2 and username id 3; _internalCallbackOnClick
        // sends ids 1 and 3 to the same action.
        mOptionsClickCallback = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mUsernameClickCallback = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass with every group of views due for update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask tested in executeBindings,
                // so the next pass updates all views and also attaches the options listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by numeric id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.appcombo.SquareItemAuthorView) variable);
        }
        else if (17 == variableId) {
            setData((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else if (60 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (45 == variableId) {
            setMaxNameWidth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which drives the view-model-only block (close visibility and header flag
     * image) and also the shared 0x13 block, since most values there come from view-model methods.
     */
    public void setModelView(@Nullable com.elrimex.elrimex.view.appcombo.SquareItemAuthorView modelView) {
        this.modelView = modelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setData(@Nullable com.elrimex.elrimex.model.ThreadNormalData data) {
        // Registers data as observable local field 0, replacing any earlier registration, so later
        // change notifications from it arrive in onFieldChange.
        updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Stores position without setting a dirty bit or requesting a rebind; executeBindings never
     * reads it, so a change here alters no view.
     */
    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * Only stores the value; the username width applied in executeBindings comes from
     * modelView.getMaxNameWidth, not from this field.
     */
    public void setMaxNameWidth(int maxNameWidth) {
        this.maxNameWidth = maxNameWidth;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data object, is observed; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.elrimex.elrimex.model.ThreadNormalData Data, int fieldId) {
        // Field id 0 is the all-properties-changed notification: it marks data dirty and returns
        // true to request a rebind. Notifications for single field ids are ignored.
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent pair of inputs for the whole pass, even if a setter
        // replaces a field meanwhile.
        SquareItemAuthorView modelView = this.modelView;
        ThreadNormalData data = this.data;
        int modelViewCloseVisible = 0;
        String mHeaderFlagUrl = null;
        int modelViewIsTenYearData = 0;
        Object modelViewAvatarData = null;
        String modelViewShowVDesData = null;
        int modelViewShowVData = 0;
        String modelViewLevelData = null;
        int modelViewShowVImgData = 0;
        Author entityAuthor = null;
        boolean modelViewShowVDesDataEmpty = false;
        String modelViewShowTipEntityAuthor = null;
        int modelViewMaxNameWidthEntityAuthor = 0;
        int desTalentVisibility = 0;
        boolean modelViewShowVDesDataNotEmpty = false;
        int entityAuthorRankInGroup = 0;
        String entityAuthorGender = null;
        String entityAuthorUserName = null;
        long entityAuthorUid = 0;
        boolean entityAuthorRankInGroupPositive = false;
        boolean entityAuthorUidPositive = false;
        int lvVisibility = 0;
        boolean modelViewShowTipEntityAuthorNotEmpty = false;
        boolean desShown = true;
        int desVisibility = 0;

        // Entered when data, the view model or a full invalidation is dirty. Example: only setData
        // ran, so dirtyFlags is 0x1; this block runs, the inner 0x12 read is skipped and the 0x11
        // author block runs.
        if ((dirtyFlags & 0x13L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {

                        // closeVisible and mHeaderFlagUrl do not depend on data, so they are
                        // reread only when the view model changed.
                        if (modelView != null) {
                            // read modelView.closeVisible
                            modelViewCloseVisible = modelView.getCloseVisible();
                            // read modelView.mHeaderFlagUrl
                            mHeaderFlagUrl = modelView.mHeaderFlagUrl;
                        }
                }
                // Each view-model helper here takes data, so they are rerun when either input
                // changes; with a null modelView every result stays at its default of 0 or null.
                if (modelView != null) {
                    modelViewIsTenYearData = modelView.isTenYear(data);
                    modelViewAvatarData = modelView.getAvatar(data);
                    modelViewShowVDesData = modelView.showVDes(data);
                    modelViewShowVData = modelView.showV(data);
                    modelViewLevelData = modelView.getLevel(data);
                    modelViewShowVImgData = modelView.showVImg(data);
                }
                if (data != null) {
                    // read data.author
                    entityAuthor = data.getAuthor();
                }

                // read TextUtils.isEmpty(modelView.showVDes(data))
                modelViewShowVDesDataEmpty = TextUtils.isEmpty(modelViewShowVDesData);
                // These bits on the local copy record which branch was taken; of them, 0x80, set
                // below when the talent description is empty, later decides whether the tip text
                // is checked.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (modelViewShowVDesDataEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                if (modelView != null) {
                    modelViewShowTipEntityAuthor = modelView.getShowTip(entityAuthor);
                    modelViewMaxNameWidthEntityAuthor = modelView.getMaxNameWidth(entityAuthor);
                }
                // A null view model leaves showVDes null, which TextUtils.isEmpty treats as empty,
                // so desTalent is hidden.
                desTalentVisibility = modelViewShowVDesDataEmpty ? View.GONE : View.VISIBLE;
                modelViewShowVDesDataNotEmpty = !modelViewShowVDesDataEmpty;
                if ((dirtyFlags & 0x13L) != 0) {
                        if (modelViewShowVDesDataNotEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                // Author fields are reread only when data changed or everything was invalidated; a
                // view-model-only change skips this and the 0x11 apply block.
                if ((dirtyFlags & 0x11L) != 0) {

                        // A null data object or author leaves rank and uid at 0, so the level
                        // badge is hidden and avatar and name clicks are disabled.
                        if (entityAuthor != null) {
                            entityAuthorRankInGroup = entityAuthor.getRankInGroup();
                            entityAuthorGender = entityAuthor.getGender();
                            entityAuthorUserName = entityAuthor.getUser_name();
                            entityAuthorUid = entityAuthor.getUid();
                        }
                        entityAuthorRankInGroupPositive = entityAuthorRankInGroup > 0;
                        entityAuthorUidPositive = entityAuthorUid > 0;
                        if (entityAuthorRankInGroupPositive) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                        // the level badge is only shown for authors ranked in the group
                        lvVisibility = entityAuthorRankInGroupPositive ? View.VISIBLE : View.GONE;
                        if (entityAuthorUidPositive) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
        }
        // The tip text is tested for emptiness only when the talent description was empty, because
        // a non-empty description already decides that des is shown.
        if ((dirtyFlags & 0x80L) != 0) {
                // read !TextUtils.isEmpty(modelView.getShowTip(data.author))
                modelViewShowTipEntityAuthorNotEmpty = !TextUtils.isEmpty(modelViewShowTipEntityAuthor);
        }
        // Worked case: an empty talent description with a non-empty tip makes desShown true
        // through the tip test, so des is VISIBLE while desTalent is GONE; both empty makes des
        // GONE.
        if ((dirtyFlags & 0x13L) != 0) {
                // des is shown when either the talent description or the tip has text
                desShown = modelViewShowVDesDataNotEmpty ? true : modelViewShowTipEntityAuthorNotEmpty;
                desVisibility = desShown ? View.VISIBLE : View.GONE;
                if (desShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Applies every value that depends on the view model together with data. crown takes the
        // isTenYear result as its visibility here, while the header flag image goes into crown
        // only on view-model changes. The lv text is set here, but UserHelper.lvBySex and the lv
        // visibility are applied in the author block.
        if ((dirtyFlags & 0x13L) != 0) {
                NearByHelper.loadAvatar(this.avatar, modelViewAvatarData);
                this.crown.setVisibility(modelViewIsTenYearData);
                TextViewBindingAdapter.setText(this.des, modelViewShowTipEntityAuthor);
                this.des.setVisibility(desVisibility);
                TextViewBindingAdapter.setText(this.desTalent, modelViewShowVDesData);
                this.desTalent.setVisibility(desTalentVisibility);
                TextViewBindingAdapter.setText(this.lv, modelViewLevelData);
                NearByHelper.loadImageWithoutDefault(this.talent, modelViewShowVImgData);
                this.talent.setVisibility(modelViewShowVData);
                // The username max width comes from the view model's per-author calculation and is
                // applied on both data and view-model changes.
                this.username.setMaxWidth(modelViewMaxNameWidthEntityAuthor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // avatar and name are only clickable for a real user
                ViewBindingAdapter.setOnClick(this.avatar, mAvatarClickCallback, entityAuthorUidPositive);
                UserHelper.lvBySex(this.lv, entityAuthorGender);
                this.lv.setVisibility(lvVisibility);
                UserHelper.setUserName(this.username, entityAuthorUserName);
                ViewBindingAdapter.setOnClick(this.username, mUsernameClickCallback, entityAuthorUidPositive);
        }
        // Reached only on view-model changes or a full invalidation: loads the header flag image
        // into crown and sets the options visibility.
        if ((dirtyFlags & 0x12L) != 0) {
                NearByHelper.loadImageNoDef(this.crown, mHeaderFlagUrl);
                this.options.setVisibility(modelViewCloseVisible);
        }
        // The options listener object never changes, so it is attached once per full invalidation
        // rather than on each data update.
        if ((dirtyFlags & 0x10L) != 0) {
                this.options.setOnClickListener(mOptionsClickCallback);
        }
    }

    /**
     * Receives the id of the listener that fired: 1 (avatar) and 3 (username) both call
     * gotoHisHome, and 2 (options) calls closeAction. Nothing happens while modelView is null;
     * data is passed on even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        SquareItemAuthorView modelView = this.modelView;
        ThreadNormalData data = this.data;
        switch (sourceId) {
            case 1:
            case 3:
                if (modelView != null) {
                    modelView.gotoHisHome(data);
                }
                break;
            case 2:
                if (modelView != null) {
                    modelView.closeAction(data);
                }
                break;
        }
    }
}
