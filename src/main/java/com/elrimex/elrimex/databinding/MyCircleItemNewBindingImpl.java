/*
 * Fills one list row for a circle: its name, last subject, cover image and verification badge, the
 * admin and attention markers, an unread count and a checked selector. The entity model and its
 * nested circle are observed through registration slots 0 and 1, while the view model is only
 * stored. Setters, field-change callbacks and invalidateAll OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, recomputes only the expression groups whose
 * mask intersects them, then writes the views. Bits 0x1 (entity), 0x2 (entity.circle), 0x4 (view
 * model) and 0x8 (invalidate all) drive every group.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elrimex.elrimex.R;

public class MyCircleItemNewBindingImpl extends MyCircleItemNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that have ids but no expressions, right_layout and line, to slots 10
        // and 11; the other ten slots are found by binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_layout, 10);
        sViewsWithIds.put(R.id.line, 11);
    }

    public MyCircleItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: 0 is the root ConstraintLayout, 1 to 9 are the views with
        // expressions, and 10 and 11 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyCircleItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the entity and slot 1 for
        // entity.circle, matching the cases in onFieldChange. Each bindings index is cast in the
        // order the superclass constructor takes its views; for example, admin is index 4 and
        // tvName is index 3.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views; line and rightLayout were
        // found by id and are not touched here.
        this.admin.setTag(null);
        this.attention.setTag(null);
        this.authentication.setTag(null);
        this.imgIcon.setTag(null);
        this.myCircleItem.setTag(null);
        this.select.setTag(null);
        this.tv.setTag(null);
        this.tvDetail.setTag(null);
        this.tvLastNum.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x8, so the first executeBindings runs every group, because 0x8
        // falls inside masks 0xf, 0xb and 0x9.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops stale bits, and 0x8 alone satisfies every
                // group mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the constructor's invalidateAll runs, because the field
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 85 route to the two setters. Any other id returns false, telling the caller
        // this binding lacks that variable.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.MyCircleModel) variable);
        }
        else if (85 == variableId) {
            setViewModel((com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.MyCircleModel Entity) {
        // Moves observer slot 0 from the previous entity to this one, so its later changes reach
        // onChangeEntity.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 lies in every group mask (0xf, 0xb and 0x9), because each group reads the
            // entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel ViewModel) {
        // Unlike setEntity, this setter registers no observer, so a view model that changes
        // internally is re-read only when a setter or invalidateAll runs again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xf. A view-model change alone therefore recomputes the
            // visibilities and the unread count, but leaves the name, cover, badge and selector
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls: slot 0 comes from setEntity, and slot
        // 1 comes from executeBindings for the nested circle.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.MyCircleModel) object, fieldId);
            case 1 :
                return onChangeEntityCircle((com.elrimex.elrimex.kotlin.api.response.Circle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.MyCircleModel Entity, int fieldId) {
        // Only fieldId 0 counts as a change; returning false for other ids tells the caller no
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityCircle(com.elrimex.elrimex.kotlin.api.response.Circle EntityCircle, int fieldId) {
        // A change on the nested circle sets 0x2, which is in masks 0xf and 0xb but not in 0x9, so
        // the checked drawable is not reloaded.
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
        // Copying and then zeroing under the lock means a bit set by another thread during this
        // pass triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null. With a null entity or view model, the views receive
        // these defaults; for example, admin, attention, tv and tvLastNum all become GONE.
        com.elrimex.elrimex.kotlin.model.MyCircleModel entity = mEntity;
        java.lang.String viewModelGetNewNumEntity = null;
        java.lang.String entityCircleName = null;
        com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel viewModel = mViewModel;
        com.elrimex.elrimex.kotlin.api.response.Circle entityCircle = null;
        java.lang.String entityCircleCover = null;
        int entityCircleVerify = 0;
        boolean viewModelShowAttentionEntityCircle = false;
        int viewModelShowAttentionViewVISIBLEViewGONE = 0;
        java.lang.String entityCircleLast_subject = null;
        android.graphics.drawable.Drawable entityChecked = null;
        boolean viewModelIsAdminEntityCircle = false;
        boolean viewModelShowLastNumEntityCircle = false;
        int viewModelShowLastNumViewVISIBLEViewGONE = 0;
        int viewModelIsAdminViewVISIBLEViewGONE = 0;
        boolean entityVisibility = false;
        boolean entityCircleVerifyInt0 = false;
        boolean entityCircleVerifyInt1 = false;
        int entityCircleVerifyInt0ViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyViewModelGetNewNumEntity = false;
        int textUtilsIsEmptyViewModelGetNewNumEntityViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable authenticationAndroidXAppCompatContentResResourcesGetDrawableAuthenticationContextVerifyEqual1CommunityAuthenticationMerchantAuthentication = null;
        boolean entityChecked1 = false;
        boolean viewModelIsAdminEntityCircleFalseTrue = false;
        boolean entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalse = false;
        int entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalseViewVISIBLEViewGONE = 0;

        // 0xf is the union of all four input bits, so this outer block runs on any change.
        if ((dirtyFlags & 0xfL) != 0) {

                if (entity != null) {
                    // read entity.circle
                    entityCircle = entity.getCircle();
                    // read entity.visibility
                    entityVisibility = entity.getVisibility();
                }
                // Re-pointing slot 1 at the current circle on each pass keeps the nested observer
                // in step when the entity swaps its circle.
                updateRegistration(1, entityCircle);
                if ((dirtyFlags & 0xfL) != 0) {
                    // Bits 0x40000 and 0x80000 record which side of the later entity.visibility
                    // ternary is needed, and 0x80000 gates computing the negated isAdmin below.
                    if (entityVisibility) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            // All four view-model queries receive the circle, which is null when the entity or its
            // circle is absent.
            if(viewModel != null) {
                // read viewModel.showLastNum(entity.circle)
                viewModelShowLastNumEntityCircle = viewModel.showLastNum(entityCircle);
                // read viewModel.showAttention(entity.circle)
                viewModelShowAttentionEntityCircle = viewModel.showAttention(entityCircle);
                // read viewModel.getNewNum(entity.circle)
                viewModelGetNewNumEntity = viewModel.getNewNum(entityCircle);
                // read viewModel.isAdmin(entity.circle)
                viewModelIsAdminEntityCircle = viewModel.isAdmin(entityCircle);
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelShowLastNumEntityCircle) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelShowAttentionEntityCircle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsAdminEntityCircle) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read (viewModel.showLastNum(entity.circle)) ? (View.VISIBLE) : (View.GONE)
            viewModelShowLastNumViewVISIBLEViewGONE = ((viewModelShowLastNumEntityCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (viewModel.showAttention(entity.circle)) ? (View.VISIBLE) : (View.GONE)
            viewModelShowAttentionViewVISIBLEViewGONE = ((viewModelShowAttentionEntityCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(viewModel.getNewNum(entity.circle))
            textUtilsIsEmptyViewModelGetNewNumEntity = TextUtils.isEmpty(viewModelGetNewNumEntity);
            // read (viewModel.isAdmin(entity.circle)) ? (View.VISIBLE) : (View.GONE)
            viewModelIsAdminViewVISIBLEViewGONE = ((viewModelIsAdminEntityCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xfL) != 0) {
                // tv is shown only when getNewNum returns a non-empty string; both null and ""
                // hide it.
                if(textUtilsIsEmptyViewModelGetNewNumEntity) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read TextUtils.isEmpty(viewModel.getNewNum(entity.circle)) ? (View.GONE) : (View.VISIBLE)
            textUtilsIsEmptyViewModelGetNewNumEntityViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelGetNewNumEntity) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Mask 0xb covers entity, circle and invalidate-all but not 0x4, because nothing in
            // this group depends on the view model.
            if ((dirtyFlags & 0xbL) != 0) {

                    if ((entityCircle) != (null)) {
                        // read entity.circle.name
                        entityCircleName = entityCircle.getName();
                        // read entity.circle.verify
                        entityCircleVerify = entityCircle.getVerify();
                        // read entity.circle.cover
                        entityCircleCover = entityCircle.getCover();
                        // read entity.circle.last_subject
                        entityCircleLast_subject = entityCircle.getLast_subject();
                    }


                    // read entity.circle.verify == 0
                    entityCircleVerifyInt0 = (entityCircleVerify) == (0);
                    // read entity.circle.verify == 1
                    entityCircleVerifyInt1 = (entityCircleVerify) == (1);
                // verify maps to three states: 0 (also the default for a null circle) hides the
                // badge, 1 shows community_authentication, and any other value, such as 2, shows
                // merchant_authentication.
                if ((dirtyFlags & 0xbL) != 0) {
                    if(entityCircleVerifyInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if(entityCircleVerifyInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read (entity.circle.verify == 0) ? (View.GONE) : (View.VISIBLE)
                entityCircleVerifyInt0ViewGONEViewVISIBLE = ((entityCircleVerifyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (entity.circle.verify == 1) ? (community_authentication) : (merchant_authentication)
                authenticationAndroidXAppCompatContentResResourcesGetDrawableAuthenticationContextVerifyEqual1CommunityAuthenticationMerchantAuthentication = AppCompatResources.getDrawable(authentication.getContext(), ((entityCircleVerifyInt1) ? (R.drawable.community_authentication) : (R.drawable.merchant_authentication)));
            }
            // Mask 0x9 covers only entity and invalidate-all, because checked is read straight off
            // the entity and not from the circle.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (entity != null) {
                        // read entity.checked
                        entityChecked1 = entity.getChecked();
                    }
                // checked true selects bbs_select_on, while false or a null entity selects
                // bbs_select_off; both drawables are resolved against the select view's context.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(entityChecked1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read (entity.checked)
                entityChecked = ((entityChecked1) ? (AppCompatResources.getDrawable(select.getContext(), R.drawable.bbs_select_on)) : (AppCompatResources.getDrawable(select.getContext(), R.drawable.bbs_select_off)));
            }
        }
        // The negation is computed only when entity.visibility was true; otherwise it stays false,
        // which is what the ternary below yields anyway.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read (viewModel.isAdmin(entity.circle)) ? (false) : (true)
                viewModelIsAdminEntityCircleFalseTrue = !viewModelIsAdminEntityCircle;
        }
        // select is VISIBLE only when entity.visibility is true and isAdmin is false; for example,
        // visibility true with isAdmin true gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (entity.visibility) ? (!viewModel.isAdmin(entity.circle)) : (false)
                entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalse = ((entityVisibility) ? (viewModelIsAdminEntityCircleFalseTrue) : (false));
            if ((dirtyFlags & 0xfL) != 0) {
                if(entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalseViewVISIBLEViewGONE = ((entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes are grouped by the same masks as their inputs, so each view is touched only
        // when a value it depends on may have changed.
        if ((dirtyFlags & 0xfL) != 0) {

            this.admin.setVisibility(viewModelIsAdminViewVISIBLEViewGONE);
            this.attention.setVisibility(viewModelShowAttentionViewVISIBLEViewGONE);
            this.select.setVisibility(entityVisibilityViewModelIsAdminEntityCircleFalseTrueFalseViewVISIBLEViewGONE);
            this.tv.setVisibility(textUtilsIsEmptyViewModelGetNewNumEntityViewGONEViewVISIBLE);
            // tvLastNum shows the raw getNewNum string, while its visibility follows showLastNum
            // independently of whether that string is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastNum, viewModelGetNewNumEntity);
            this.tvLastNum.setVisibility(viewModelShowLastNumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.authentication, authenticationAndroidXAppCompatContentResResourcesGetDrawableAuthenticationContextVerifyEqual1CommunityAuthenticationMerchantAuthentication);
            this.authentication.setVisibility(entityCircleVerifyInt0ViewGONEViewVISIBLE);
            // The cover value, which may be null when the circle is absent, is handed to
            // NearByHelper.searchLoadImage together with the target view.
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.imgIcon, entityCircleCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, entityCircleLast_subject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityCircleName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // entityChecked is assigned only when mask 0x9 matched, which is the same condition
            // that guards this write.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.select, entityChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
