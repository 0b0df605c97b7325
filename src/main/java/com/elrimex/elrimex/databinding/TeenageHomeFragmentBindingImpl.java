/*
 * Drives the header views from a TeenageHomeFragment. Whether the fragment's bgUrl observable
 * holds text decides two things: whether the search background image is shown, and whether the
 * city label, more-action button and search card use white or dark resources. mDirtyFlags combines
 * three bits: 0x1 when bgUrl changes, 0x2 when a new model is set and 0x4 on full invalidation.
 * executeBindings takes and clears them under the lock, then recomputes every view value when any
 * bit is set. A click on moreAction travels through a numbered callback into
 * _internalCallbackOnClick, which calls the current model's showMoreAction.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.fragment.TeenageHomeFragment;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class TeenageHomeFragmentBindingImpl extends TeenageHomeFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 5 to 7. Slots 0 to 4 are the tagged
        // views that mapBindings finds, and the constructor clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flipper, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback169;

    public TeenageHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7, matching the highest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeenageHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the bgUrl observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (FrameLayout) bindings[7]
            , (AdapterViewFlipper) bindings[5]
            , (ImageView) bindings[4]
            , (CardView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            );
        this.city.setTag(null);
        // The root ConstraintLayout sits in slot 0. The parent exposes no field for it, so this
        // binding keeps its own reference.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreAction.setTag(null);
        this.search.setTag(null);
        this.searchBg.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId on each click. This is the only callback here, so
        // _internalCallbackOnClick does not check it.
        mCallback169 = new OnClickListener(this, 1);
        // Forces the first bind pass to run every step, including installing the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4 only. That bit triggers a full
                // recompute and is also the one that installs the click listener.
                mDirtyFlags = 0x4l;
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
        // 50 is the same id that setModelView reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (50 == variableId) {
            setModelView((TeenageHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelView(@Nullable TeenageHomeFragment ModelView) {
        // Only the flag update is done under the lock; the field write happens before it.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(50);
        // requestRebind schedules executeBindings instead of running it, so several changes made
        // before the next frame merge into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot registered, holding the model's bgUrl observable.
                return onChangeModelViewBgUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewBgUrl(ObservableField<String> ModelViewBgUrl, int fieldId) {
        // Field id 0 means the observable's whole value changed, which is what ObservableField.set
        // reports. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeenageHomeFragment modelView = mModelView;
        ObservableField<String> modelViewBgUrl = null;
        String modelViewBgUrlGet = null;
        boolean modelViewBgUrlEmpty;
        int searchBgVisibility = 0;
        Drawable moreActionDrawable = null;
        int searchBackgroundColor = 0;
        Drawable cityDrawableRight = null;
        int cityTextColor = 0;

        // Any of the three bits leads to a full recompute, because every computed view value
        // depends on whether bgUrl is empty.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null model, modelViewBgUrl stays null and get() is skipped, so the text
                // is null. The emptiness check is then true, giving the dark resources and a
                // hidden searchBg.
                if (modelView != null) {
                    // read modelView.bgUrl
                    modelViewBgUrl = modelView.bgUrl;
                }
                // Moves the listener to the current observable, or drops it when that is null.
                // Once a model is replaced, changes to the old model's bgUrl no longer reach this
                // binding.
                updateRegistration(0, modelViewBgUrl);

                if (modelViewBgUrl != null) {
                    // read modelView.bgUrl.get()
                    modelViewBgUrlGet = modelViewBgUrl.get();
                }

                // read TextUtils.isEmpty(modelView.bgUrl.get())
                modelViewBgUrlEmpty = TextUtils.isEmpty(modelViewBgUrlGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewBgUrlEmpty) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
                // TextUtils.isEmpty(modelView.bgUrl.get()) ? View.GONE : View.VISIBLE
                searchBgVisibility = ((modelViewBgUrlEmpty) ? (View.GONE) : (View.VISIBLE));
                // Example: bgUrl "a.png" makes searchBg VISIBLE and uses home_more_action_w, a
                // color_white search card, the white city arrow and white city text. Null or ""
                // makes searchBg GONE and uses home_more_action, home_top_search_bg_color,
                // icon_home_city_change_arrow and color_text.
                moreActionDrawable = AppCompatResources.getDrawable(moreAction.getContext(), ((modelViewBgUrlEmpty) ? (R.drawable.home_more_action) : (R.drawable.home_more_action_w)));
                searchBackgroundColor = ViewDataBinding.getColorFromResource(search, ((modelViewBgUrlEmpty) ? (R.color.home_top_search_bg_color) : (R.color.color_white)));
            if((dirtyFlags & 0x7L) != 0) {
                if(!modelViewBgUrlEmpty) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
                cityDrawableRight = AppCompatResources.getDrawable(city.getContext(), ((!modelViewBgUrlEmpty) ? (R.drawable.icon_home_city_change_arrow_w) : (R.drawable.icon_home_city_change_arrow)));
                cityTextColor = ViewDataBinding.getColorFromResource(city, ((!modelViewBgUrlEmpty) ? (R.color.color_white) : (R.color.color_text)));
        }
        // The same mask guards both computing and writing, so every value written here was
        // computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.city, cityDrawableRight);
            this.city.setTextColor(cityTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.moreAction, moreActionDrawable);
            this.search.setCardBackgroundColor(searchBackgroundColor);
            // The loader receives the same text that decided visibility, which may be null.
            // Whenever that text is empty, searchBg is set to GONE on the next line.
            NearByHelper.loadImageNoDef(this.searchBg, modelViewBgUrlGet);
            this.searchBg.setVisibility(searchBgVisibility);
        }
        // Installed only on full invalidation. A model change needs no new listener because the
        // callback reads mModelView at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreAction.setOnClickListener(mCallback169);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field at click time, so the click goes to whichever model is current. With no
        // model set, the click does nothing.
        TeenageHomeFragment modelView = mModelView;
        if (modelView != null) {
            modelView.showMoreAction();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
