/*
 * Binds the home screen layout to a HomeFragment. A view lookup fills 17 view slots, the
 * constructor wires three click listeners and schedules a first bind, and executeBindings restyles
 * the top bar from the fragment's bgUrl. mDirtyFlags records what changed: 0x1 for the bgUrl
 * value, 0x2 for a new modelView, 0x4 for a full invalidate. setModelView and the observable
 * callback set bits and request a rebind, and executeBindings consumes them under the object lock.
 * Clicks come back through _internalCallbackOnClick, which routes by listener id to the current
 * fragment.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.HomeFragment;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with android ids go to fixed slots 6 to 16 of the bindings array. Slots 0 to 5 are
        // left for views found by their tags, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flipper, 6);
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.abl, 8);
        sViewsWithIds.put(R.id.collapsing, 9);
        sViewsWithIds.put(R.id.cl_top_bbs, 10);
        sViewsWithIds.put(R.id.home_bbs, 11);
        sViewsWithIds.put(R.id.home_bbs_item, 12);
        sViewsWithIds.put(R.id.cl_tab, 13);
        sViewsWithIds.put(R.id.magic_indicator, 14);
        sViewsWithIds.put(R.id.sort_shadow, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sortClickListener;
    @Nullable
    private final android.view.View.OnClickListener searchClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreActionClickListener;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 17 views indexed as set
        // up in sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch; executeBindings later
        // uses slot 0 for bgUrl.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.AdapterViewFlipper) bindings[6]
            , (com.elrimex.elrimex.view.NestedEnableRecyclerView) bindings[11]
            , (com.elrimex.elrimex.view.NestedEnableRecyclerView) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clears the tags of the tag-located views in slots 0 to 5 after they have been mapped,
        // and setRootTag then ties the root view to this binding.
        this.city.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreAction.setTag(null);
        this.search.setTag(null);
        this.searchBg.setTag(null);
        this.sort.setTag(null);
        setRootTag(root);
        // listeners
        sortClickListener = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 for search, 2
        // for moreAction, 3 for sort. They are created once here and attached during the first
        // full bind.
        searchClickListener = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        moreActionClickListener = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds everything and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, since 0x4 alone makes every
                // branch of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is known here; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (50 == variableId) {
            setModelView((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable HomeFragment ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read bgUrl from the new fragment, move the slot 0
            // watch onto it and recompute the top bar styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bgUrl observable registered in executeBindings, and it is the only
        // slot because the base class was given a count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewBgUrl((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewBgUrl(androidx.databinding.ObservableField<String> ModelViewBgUrl, int fieldId) {
        // Only field id 0 marks the url dirty and returns true to schedule a rebind; any other id
        // is ignored.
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
        // Snapshots and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewBgUrlGet = null;
        boolean modelViewBgUrlEmpty = false;
        android.graphics.drawable.Drawable androidxAppcompatAppcompatResourcesGetDrawableCityAndroidContentContextCityGetContextCompatGetDrawableCityContextIdHomeCityChangeArrowW = null;
        com.elrimex.elrimex.fragment.HomeFragment modelView = this.modelView;
        int cityTextColor = 0;
        android.graphics.drawable.Drawable androidxAppcompatAppcompatResourcesGetDrawableMoreActionAndroidContentContextMoreActionGetContextCompatGetDrawableMoreActionContextId_more_action = null;
        int searchCardColor = 0;
        androidx.databinding.ObservableField<java.lang.String> modelViewBgUrl = null;
        int searchBgVisibility = 0;

        // 0x7 covers all three bits, so a new url, a new fragment or a full invalidate each
        // restyle the top bar.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modelView != null) {
                    // read ModelView.bgUrl
                    modelViewBgUrl = modelView.bgUrl;
                }
                // Called even when modelViewBgUrl is null, so slot 0 follows whichever observable
                // the current fragment holds, or none.
                updateRegistration(0, modelViewBgUrl);

                if (modelViewBgUrl != null) {
                    // read ModelView.bgUrl.get()
                    modelViewBgUrlGet = modelViewBgUrl.get();
                }

                // read ModelView.bgUrl.empty
                modelViewBgUrlEmpty = android.text.TextUtils.isEmpty(modelViewBgUrlGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewBgUrlEmpty) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                // read ModelView.bgUrl.empty ? View.GONE : View.VISIBLE
                searchBgVisibility = (modelViewBgUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read AppCompatResources.getDrawable(moreAction.getContext(), ModelView.bgUrl.empty ? R.drawable.home_more_action : R.drawable.home_more_action_w)
                androidxAppcompatAppcompatResourcesGetDrawableMoreActionAndroidContentContextMoreActionGetContextCompatGetDrawableMoreActionContextId_more_action = androidx.appcompat.content.res.AppCompatResources.getDrawable(moreAction.getContext(), modelViewBgUrlEmpty ? R.drawable.home_more_action : R.drawable.home_more_action_w);
                // read ModelView.bgUrl.empty ? @color/home_top_search_bg_color : @color/color_white
                searchCardColor = getColorFromResource(search, modelViewBgUrlEmpty ? R.color.home_top_search_bg_color : R.color.color_white);
            if((dirtyFlags & 0x7L) != 0) {
                if(!modelViewBgUrlEmpty) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }

                // read AppCompatResources.getDrawable(city.getContext(), !ModelView.bgUrl.empty ? R.drawable.icon_home_city_change_arrow_w : R.drawable.icon_home_city_change_arrow)
                androidxAppcompatAppcompatResourcesGetDrawableCityAndroidContentContextCityGetContextCompatGetDrawableCityContextIdHomeCityChangeArrowW = androidx.appcompat.content.res.AppCompatResources.getDrawable(city.getContext(), !modelViewBgUrlEmpty ? R.drawable.icon_home_city_change_arrow_w : R.drawable.icon_home_city_change_arrow);
                // read !ModelView.bgUrl.empty ? @color/color_white : @color/color_text
                cityTextColor = getColorFromResource(city, !modelViewBgUrlEmpty ? R.color.color_white : R.color.color_text);
        }
        // Example: with bgUrl null or "", searchBg is GONE, moreAction shows home_more_action, the
        // search card uses home_top_search_bg_color, and the city text uses color_text with the
        // plain arrow. With any non-empty url, searchBg is VISIBLE and the _w drawables and
        // color_white are used instead.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.city, androidxAppcompatAppcompatResourcesGetDrawableCityAndroidContentContextCityGetContextCompatGetDrawableCityContextIdHomeCityChangeArrowW);
            this.city.setTextColor(cityTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.moreAction, androidxAppcompatAppcompatResourcesGetDrawableMoreActionAndroidContentContextMoreActionGetContextCompatGetDrawableMoreActionContextId_more_action);
            this.search.setCardBackgroundColor(searchCardColor);
            // Receives the raw url, null included; the next line decides whether the view is
            // shown.
            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.searchBg, modelViewBgUrlGet);
            this.searchBg.setVisibility(searchBgVisibility);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // setModelView does not reattach them, because each click reads this.modelView at that
        // moment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreAction.setOnClickListener(moreActionClickListener);
            this.search.setOnClickListener(searchClickListener);
            this.sort.setOnClickListener(sortClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elrimex.elrimex.fragment.HomeFragment modelView = this.modelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                // With no fragment set, a search click does nothing.
                if (modelViewJavaLangObjectNull) {
                    modelView.doSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elrimex.elrimex.fragment.HomeFragment modelView = this.modelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    modelView.showMoreAction();
                }
                break;
            }
            // Id 3 is the sort view's listener and opens the full discovery pager on the fragment.
            case 3: {
                // localize variables for thread safety
                com.elrimex.elrimex.fragment.HomeFragment modelView = this.modelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    modelView.openDiscoveryAllPager();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
