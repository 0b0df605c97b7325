/*
 * Binds the tag list screen's layout to a TopicTagData entity, a TagListActivity and a
 * SquareInputHelper, and routes three click targets back to the activity. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * collected bits under the instance lock, and recomputes only the view properties whose masks
 * those bits hit. The post button's visibility depends on the teenage setting, the entity's
 * publish flag and an observable on the input helper, whose changes mark bit 0x1. The two included
 * layouts have their own bindings, which are invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class ActivityTagListBindingImpl extends ActivityTagListBinding implements OnClickListener.Listener {

    /**
     * Describes the included layouts. The root view (index 0) includes item_square_input, bound at
     * slot 8, and view index 1 includes tag_list_head, bound at slot 7. The 16 passed in is the
     * total number of binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"item_square_input"}, new int[]{8}, new int[]{R.layout.item_square_input});
        sIncludes.setIncludes(1, new String[]{"tag_list_head"},
            new int[]{7}, new int[]{R.layout.tag_list_head});
        // Views that have ids but no binding expressions get fixed slots 9 to 15, so the
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.magic_indicator, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.tv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners for the filter-time, post and search views. Each one wraps this binding with
     * a source id of 2, 3 or 1, and _internalCallbackOnClick dispatches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ActivityTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 16-slot array with views and included
        // bindings, which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed local fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.elrimex.elrimex.databinding.TagListHeadBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (com.elrimex.elrimex.view.magicindicator.AppMagicIndicator) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.elrimex.elrimex.databinding.ItemSquareInputBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Bound views have their tags cleared after mapping, and setContainedBinding links the
        // included bindings so that their changes reach onFieldChange as local fields 1 and 2.
        this.collapsing.setTag(null);
        setContainedBinding(this.designerItem);
        this.filterTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.post.setTag(null);
        this.search.setTag(null);
        this.searchEt.setTag(null);
        setContainedBinding(this.squareInput);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new OnClickListener(this, 2);
        mCallback137 = new OnClickListener(this, 3);
        mCallback135 = new OnClickListener(this, 1);
        // Invalidating last, after every field and listener exists, schedules the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so this pass sets listeners, widths and all computed values.
                // The included bindings keep their own flags, so they are invalidated separately.
                mDirtyFlags = 0x40L;
        }
        designerItem.invalidateAll();
        squareInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either included binding does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (designerItem.hasPendingBindings()) {
            return true;
        }
        if (squareInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 50 and 1 select the entity, the model view and the input model. Any other id
        // stores nothing and returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.TopicTagData) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.TagListActivity) variable);
        }
        else if (1 == variableId) {
            setInputModel((com.elrimex.elrimex.common.SquareInputHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x8, 0x10 or 0x20), notifies listeners with
     * the matching id and requests a rebind. Bits from several setters accumulate until
     * executeBindings clears them.
     */
    public void setEntity(@Nullable com.elrimex.elrimex.model.TopicTagData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setModelView(@Nullable com.elrimex.elrimex.activity.TagListActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setInputModel(@Nullable com.elrimex.elrimex.common.SquareInputHelper InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.designerItem.setLifecycleOwner(lifecycleOwner);
        this.squareInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the input helper's ObservableBoolean, and 1 and 2 are the included
        // bindings. A change with field id 0 sets bit 0x1, 0x2 or 0x4 respectively and returns
        // true. Other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInputModelMInputLayoutShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSquareInput((com.elrimex.elrimex.databinding.ItemSquareInputBinding) object, fieldId);
            case 2 :
                return onChangeDesignerItem((com.elrimex.elrimex.databinding.TagListHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputModelMInputLayoutShow(androidx.databinding.ObservableBoolean InputModelMInputLayoutShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSquareInput(com.elrimex.elrimex.databinding.ItemSquareInputBinding SquareInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDesignerItem(com.elrimex.elrimex.databinding.TagListHeadBinding DesignerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bit legend: 0x1 is the input-layout observable, 0x2 the square input binding, 0x4 the
        // designer item, 0x8 the entity, 0x10 the model view, 0x20 the input model and 0x40 a full
        // refresh. 0x80/0x100 and 0x800/0x1000 are set during the pass to record which branch a
        // condition took. Flags are copied and zeroed under the lock, so changes that arrive
        // mid-pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.TopicTagData entity = mEntity;
        com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
        com.elrimex.elrimex.common.SquareInputHelper inputModel = mInputModel;
        boolean isOpen = false;
        int modelViewGetStatusBarHeight = 0;
        int entityCanPublish = 0;
        boolean entityCanPublishEv = false;
        ObservableBoolean inputModelMInputLayoutShow = null;
        boolean inputModelInputLayoutShow = false;
        boolean postHidden = false;
        int postDefaultVisibility = 0;
        int postVisibility = 0;

        // 0x69 combines full refresh, entity, input model and the observable. Any of these means
        // the post visibility must be recomputed, so the teenage setting is read and the result is
        // recorded as 0x100 (on) or 0x80 (off).
        if ((dirtyFlags & 0x69L) != 0) {

                // read TeenageSetting.isOpen()
                isOpen = TeenageSetting.isOpen();
            if((dirtyFlags & 0x69L) != 0) {
                if(isOpen) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x50 covers the model view and full refresh. The status bar height stays 0 when the
        // model view is null.
        if ((dirtyFlags & 0x50L) != 0) {

                if (modelView != null) {
                    // read modelView.statusBarHeight
                    modelViewGetStatusBarHeight = modelView.getStatusBarHeight();
                }
        }
        // The publish flag is read only when teenage mode is off. A null entity leaves canPublish
        // at 0, which counts as not allowed. 0x1000 records not allowed and 0x800 records allowed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (entity != null) {
                    // read entity.canPublish
                    entityCanPublish = entity.getCan_publish();
                }

                // read entity.canPublish != 1
                entityCanPublishEv = (entityCanPublish) != (1);
            if((dirtyFlags & 0x80L) != 0) {
                if(entityCanPublishEv) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The input helper's observable is read and registered as local field 0 only when
        // publishing is allowed. Registering it, or null, decides whether later changes arrive
        // through onFieldChange.
        if ((dirtyFlags & 0x800L) != 0) {

                if (inputModel != null) {
                    // read inputModel.mInputLayoutShow
                    inputModelMInputLayoutShow = inputModel.mInputLayoutShow;
                }
                updateRegistration(0, inputModelMInputLayoutShow);

                if (inputModelMInputLayoutShow != null) {
                    // read inputModel.mInputLayoutShow.get()
                    inputModelInputLayoutShow = inputModelMInputLayoutShow.get();
                }
        }
        // Example with teenage mode off: canPublish 1 and the input layout not shown gives
        // postHidden false and VISIBLE. canPublish 0 gives GONE whatever the input layout shows.
        // 0x400 and 0x200 record the outcome.
        if ((dirtyFlags & 0x80L) != 0) {

                // the post button is hidden when publishing is not allowed or the input layout is shown
                postHidden = entityCanPublishEv ? true : inputModelInputLayoutShow;
            if((dirtyFlags & 0x80L) != 0) {
                if(postHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                postDefaultVisibility = postHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With teenage mode on, 0x80 is never set and postDefaultVisibility stays 0, but the
        // teenage check forces the post button to GONE anyway.
        if ((dirtyFlags & 0x69L) != 0) {

                // read TeenageSetting.isOpen() ? View.GONE : postDefaultVisibility
                postVisibility = isOpen ? android.view.View.GONE : postDefaultVisibility;
        }

        // The included header gets the entity only when it changed or on a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {

                this.designerItem.setEntity(entity);
        }
        // The header's model view and the toolbar's top margin both follow the model view, so the
        // margin uses the status bar height read above, or 0.
        if ((dirtyFlags & 0x50L) != 0) {

                this.designerItem.setModelView(modelView);
            NearByHelper.setTopMargin(this.toolbar, modelViewGetStatusBarHeight);
        }
        // Listeners and the search field width depend on no variable, so they are applied only on
        // a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.filterTime.setOnClickListener(mCallback136);
            this.post.setOnClickListener(mCallback137);
            this.search.setOnClickListener(mCallback135);
            // The width is the screen width minus 113 dp. For example, with a 1080-pixel screen
            // and dp2px returning 339, the field gets 741 pixels.
            NearByHelper.setLayoutWidth(this.searchEt, DensityUtil.getScreenWidth() - DensityUtil.dp2px(113.0F));
        }
        if ((dirtyFlags & 0x69L) != 0) {

            this.post.setVisibility(postVisibility);
        }
        // Included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(designerItem);
        executeBindingsOn(squareInput);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to actions on the model view: 1 (search) sends 6, 2 (filter time) sends 5
        // and 3 (post) sends 1. The model view is copied to a local before the null check, and
        // clicks while it is null do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(6);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.TagListActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
