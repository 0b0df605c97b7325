/*
 * Binds one recommended-user row. An entity bean supplies the avatar, name, signature, a
 * description line and an attention code, and an AttentionRVProvider supplies the follow button's
 * background. Each setter sets its dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits, works out every display value, and writes only to the views whose inputs
 * changed. The constructor looks up the six views once and then calls invalidateAll, so the first
 * pass fills every view.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.AttentionRVProvider;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;

public class HomeRecommendFriendsItemBindingImpl extends HomeRecommendFriendsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public HomeRecommendFriendsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array, as the casts below show: 0 is the root
        // ConstraintLayout, 1 the avatar, 2 the username, 3 the TextView that shows the entity's
        // user_desc, 4 des and 5 fav.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeRecommendFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.des.setTag(null);
        this.fav.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so the row is filled even if no variable is
        // ever set. With a null entity the row shows empty texts, a hidden signature and the
        // follow style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because both group masks in executeBindings (0x5 and
                // 0x7) include 0x4, so this bit alone rebinds everything.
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
        // 19 and 48 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (19 == variableId) {
            setEntity((GetRecommendAttendUserResponseData.RecommendListBean) variable);
        }
        else if (48 == variableId) {
            setModeView((AttentionRVProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GetRecommendAttendUserResponseData.RecommendListBean Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 drives the avatar, the texts, the signature visibility, the follow label and
            // its colour, and the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable AttentionRVProvider ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            // Bit 0x2 feeds only the follow button's background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every case returns false, so no field change ever triggers a rebind here.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and requests another rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetRecommendAttendUserResponseData.RecommendListBean entity = this.entity;
        String username1 = null;
        String avatar1 = null;
        int favTextColor = 0;
        AttentionRVProvider modeView = this.modeView;
        int attention = 0;
        String desc = null;
        int descVISIBLE = 0;
        Drawable favBg = null;
        String userDesc1 = null;
        GetRecommendAttendUserResponseData.RecommendListBean.UserBean user = null;
        boolean isNotAttention = false;
        boolean useFollowStyle = true;
        String favWords = null;
        boolean isMutualAttention = false;

        // 0x7 means any input changed. 0x5 narrows that to an entity change or a full rebind, the
        // only cases in which the entity's fields are read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (entity != null) {
                        attention = entity.getAttention();
                        user = entity.getUser();
                        userDesc1 = entity.getUser_desc();
                    }

                    isNotAttention = attention == 0;

                if((dirtyFlags & 0x5L) != 0) {
                    if(isNotAttention) {
                            // Only 0x80 is read again below, where it gates the mutual-attention
                            // test.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    if (user != null) {
                        username1 = user.getUser_name();
                        desc = user.getSign();
                        avatar1 = user.getAvatar();
                    }

                    boolean descEmpty = TextUtils.isEmpty(desc);
                if((dirtyFlags & 0x5L) != 0) {
                    if(descEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // the signature line is hidden when there is no signature
                    descVISIBLE = ((descEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                // favBg depends on both the entity and modeView, so it is recomputed on any
                // change. A null modeView leaves it null, and null is then passed on as the
                // background.
                if (modeView != null) {
                    favBg = modeView.getFavBg(entity);
                }
        }

        // Example: attention 3 took the 0x80 branch above, so this is true. Attention 2 also took
        // that branch but fails the equality, so it is false. When only modeView changed, 0x80 is
        // never set and this stays false.
        isMutualAttention = (dirtyFlags & 0x80L) != 0 && attention == 3;

        if ((dirtyFlags & 0x5L) != 0) {
            // attention 0 or 3 shows the follow label in white, anything else the followed label
            if (!isNotAttention) {
                // Trace: attention 0 keeps the default true. Attention 3 sets true. Attention 1
                // sets false, which selects R.string.yiguanzhu and the secondary colour.
                useFollowStyle = isMutualAttention;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (useFollowStyle ? 0x50L : 0x28L);
            }

            favWords = fav.getResources().getString(useFollowStyle ? R.string.guanzhu : R.string.yiguanzhu);
            favTextColor = ViewDataBinding.getColorFromResource(fav,
                    useFollowStyle ? R.color.color_white : R.color.color_text_secondary);
        }
        // These views depend only on the entity, so a change to modeView alone touches nothing but
        // the background.
        if ((dirtyFlags & 0x5L) != 0) {
            NearByHelper.loadAvatar(this.avatar, avatar1);
            TextViewBindingAdapter.setText(this.des, desc);
            this.des.setVisibility(descVISIBLE);
            TextViewBindingAdapter.setText(this.fav, favWords);
            this.fav.setTextColor(favTextColor);
            // This view shows the entity's own user_desc, while des shows the nested user's sign.
            TextViewBindingAdapter.setText(this.mboundView3, userDesc1);
            UserHelper.setUserName(username, username1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.fav, favBg);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass. Every read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
