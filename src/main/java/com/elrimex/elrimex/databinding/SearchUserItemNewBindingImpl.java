/*
 * Fills a search-result user row's name, avatar, post count, fan count and atten button from a
 * GetAllUserForSearchResponseData.User. The constructor maps the layout's views into a nine-slot
 * array, hands them to the base class and calls invalidateAll, so a first binding pass is
 * scheduled. setEntity sets a dirty bit and requests a rebind; executeBindings later takes and
 * clears the bits under a lock and rewrites every entity-driven view when bit 0x1 or 0x8 is set.
 * The activity and adapter variables are stored but never read during a pass.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class SearchUserItemNewBindingImpl extends SearchUserItemNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 6 to 8 in the bindings
        // array; the bound views occupy the slots before them.
        sViewsWithIds.put(R.id.sex, 6);
        sViewsWithIds.put(R.id.medal, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchUserItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the bindings array size: slot 0 is the root ConstraintLayout, 1 to 5 are the
        // bound views and 6 to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchUserItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order: slot 5 is atten, 1 avatar, 8
        // divider, 3 fans, 7 medal, 2 name, 4 posts, 6 sex.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.view.MedalListItemView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags the layout used to mark bound views, so after setRootTag only the root
        // carries this binding.
        this.atten.setTag(null);
        this.avatar.setTag(null);
        this.fans.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.posts.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the row would keep its layout defaults until
        // setEntity is called.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the entity changed and 0x8 a full invalidate; executeBindings tests only these
     * two. Starting at all ones keeps hasPendingBindings true until invalidateAll narrows the
     * value to 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock keeps a setter on another thread from losing its bit between this write and the
        // read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Routes a variable id to its setter and returns false for any other id, so a caller can tell
     * the variable does not belong to this layout; a value of the wrong type fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData.User) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchUserAdapter) variable);
        }
        else if (2 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData.User Entity) {
        this.mEntity = Entity;
        // If setEntity runs twice before the pass, the bit simply stays set, and the pass reads
        // mEntity, so it uses the latest value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchUserAdapter ModelView) {
        // Only stores the adapter; no dirty bit or rebind follows, and executeBindings never reads
        // it.
        this.mModelView = ModelView;
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setEntity call made during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fansEntityGetFansCount = null;
        int fansEntityGetThreads = 0;
        java.lang.String stringGetStringSearchAtt = null;
        boolean entityIsAtten = false;
        // Read once so the whole pass works on one entity even if setEntity replaces the field
        // meanwhile.
        com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData.User entity = mEntity;
        java.lang.String stringGetStringSearchPostNum = null;
        java.lang.String stringGetStringSearchFansNum = null;
        java.lang.String fansEntityGetAvatar = null;
        android.text.SpannableString commonUtilSetLightFansEntityGetSearchUserName = null;
        java.lang.String fansEntityGetSearchUserName = null;
        android.graphics.drawable.Drawable attenBackground = null;
        int attenTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null entity each value keeps its default: thread count 0, null fan count,
            // avatar and name, and isAtten false, so the atten button takes its isAtten-false
            // background, colour and text.
            if (entity != null) {
                fansEntityGetThreads = entity.getThreads();
            }
            if (entity != null) {
                fansEntityGetFansCount = entity.getFans_count();
                fansEntityGetAvatar = entity.getAvatar();
                fansEntityGetSearchUserName = entity.getSearch_user_name();
                entityIsAtten = entity.isAtten();
            }


            // Both counts go through CommonUtil.getMillon before they are placed into the post and
            // fan strings below.
            java.lang.String threadsMillon = com.elrimex.elrimex.common.CommonUtil.getMillon(fansEntityGetThreads);
            java.lang.String fansCountMillon = com.elrimex.elrimex.common.CommonUtil.getMillon(fansEntityGetFansCount);
            // highlight the searched keyword in the user name
            commonUtilSetLightFansEntityGetSearchUserName = com.elrimex.elrimex.common.CommonUtil.setLight(fansEntityGetSearchUserName);
            if((dirtyFlags & 0x9L) != 0) {
                if(entityIsAtten) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }
            // One isAtten check selects the drawable, colour and string together, keeping the
            // button consistent; with isAtten true it uses bc_atten_react_search, search_isatten
            // and search_user_atten.
            attenBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(atten.getContext(), (entityIsAtten) ? (R.drawable.bc_atten_react_search) : (R.drawable.bc_atten_react));
            attenTextColor = getColorFromResource(atten, ((entityIsAtten) ? (R.color.search_isatten) : (R.color.color_white)));
            stringGetStringSearchAtt = ((entityIsAtten) ? (atten.getResources().getString(R.string.search_user_atten)) : (atten.getResources().getString(R.string.search_user_atten_not)));
            // The resource strings serve as format patterns, so their format specifiers consume
            // threadsMillon and fansCountMillon respectively.
            stringGetStringSearchPostNum = java.lang.String.format(posts.getResources().getString(R.string.search_post_num), threadsMillon);
            stringGetStringSearchFansNum = java.lang.String.format(fans.getResources().getString(R.string.search_atten_num), fansCountMillon);
        }
        // Views are written only after every value is computed, and only when the entity changed
        // or a full invalidate is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.atten, attenBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atten, stringGetStringSearchAtt);
            this.atten.setTextColor(attenTextColor);
            // loadAvatar receives the avatar value even when it is null, as happens with a null
            // entity.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, fansEntityGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fans, stringGetStringSearchFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, commonUtilSetLightFansEntityGetSearchUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posts, stringGetStringSearchPostNum);
        }
    }
}
