/*
 * Turns the user and login values into the item's view state. setUser and setLogin store the
 * value, set one bit in mDirtyFlags (0x1 for user, 0x2 for login) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, then
 * recomputes only the groups whose mask they touch: 0x5 for avatar, name and time, 0x6 for the
 * button, 0x4 for the inner background. Because 0x4 lies in all three masks, the invalidateAll at
 * the end of the constructor makes the first pass refresh every bound view.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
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
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.kotlin.api.response.UserInfo;
import com.elrimex.elrimex.view.ShadowLayout;

//for bind fail
public class WxBindFailItemBindingImpl extends WxBindFailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ShadowLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public WxBindFailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the shadow root at 0, the inner layout at 1 and the four public views at 2 to
        // 5; with no id table every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WxBindFailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears each view's binding tag now that the view is held in a field.
        this.avatar.setTag(null);
        this.btn.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing drops pending user or login bits, which
                // loses nothing because 0x4 already matches both the 0x5 and 0x6 masks.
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

    /**
     * Returns false for any id other than 81 (user) or 43 (login); for 43 a null or non-Boolean
     * value fails at the cast or at unboxing into setLogin.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setUser((UserInfo) variable);
        }
        else if (43 == variableId) {
            setLogin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the avatar, name and time group (mask 0x5) and
            // leaves the button alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setLogin(boolean Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the button group (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo user = mUser;
        boolean login = mLogin;
        String userAvatar = null;
        String userUserName = null;
        String userRegTime = null;
        boolean userRegTimeEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null user leaves avatar, name and registration time null, so the empty-time
                // check below treats the time as empty.
                if (user != null) {
                    userAvatar = user.getAvatar();
                    userUserName = user.getUser_name();
                    userRegTime = user.getReg_time();
                }
                userRegTimeEmpty = CommonUtil.isEmpty(userRegTime);
            // Bit 0x80 marks a non-empty registration time and is what later lets the time text be
            // formatted; 0x100 marks the empty case.
            if((dirtyFlags & 0x5L) != 0) {
                if(userRegTimeEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        Drawable mboundView1Bg = null;
        if ((dirtyFlags & 0x4L) != 0) {
                // White rounded rectangle with radius 5 for the inner layout; it depends on no
                // variable, so only an invalidateAll recomputes it.
                mboundView1Bg = ShapeUtil.getRoundedRectangle(R.color.color_white, 5.0F);
        }
        int btnTextColor = 0;
        String btnText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // Markers 0x400 (login) and 0x200 (bind) are what later choose the stroke color
                // resource for the button background.
                if(login) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read login ? @color/post_hint_color : @color/color_primary
                btnTextColor = ViewDataBinding.getColorFromResource(btn, login ? R.color.post_hint_color : R.color.color_primary);
                // read login ? @string/login_now : @string/bind_now
                btnText = login ? btn.getResources().getString(R.string.login_now) : btn.getResources().getString(R.string.bind_now);
        }
        String timeText = null;
        if ((dirtyFlags & 0x80L) != 0) {
                // The registration time is shortened by StringUtil.dateToSub and then inserted
                // into the res_time_format string.
                String regTimeSub = StringUtil.dateToSub(userRegTime);
                timeText = StringUtil.format(time.getResources().getString(R.string.res_time_format), regTimeSub);
        }
        // These hold color resource ids, not colors, and are 0 when their marker bit was not set
        // in this pass.
        int loginStrokeColor = (dirtyFlags & 0x400L) != 0 ? R.color.post_hint_color : 0;
        int bindStrokeColor = (dirtyFlags & 0x200L) != 0 ? R.color.color_primary : 0;
        // an empty registration time leaves the time text blank
        if ((dirtyFlags & 0x5L) == 0 || userRegTimeEmpty) {
                timeText = null;
        }
        Drawable btnTxtBg = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // Stroke width 2 and corner radius sp2px(7) + dp2px(3) pixels; for example, if
                // those calls return 14 and 6, the radius is 20px.
                btnTxtBg = ShapeUtil.getRoundedStrokeRectanglePX(login ? loginStrokeColor : bindStrokeColor, 2,
                        DensityUtil.sp2px(7.0F) + DensityUtil.dp2px(3.0F));
        }

        // View writes use the same masks as the computations, so a login change never reloads the
        // avatar or resets the name and time.
        if ((dirtyFlags & 0x5L) != 0) {
            NearByHelper.loadAvatar(this.avatar, userAvatar);
            TextViewBindingAdapter.setText(this.name, userUserName);
            TextViewBindingAdapter.setText(this.time, timeText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.btn, btnTxtBg);
            this.btn.setTextColor(btnTextColor);
            this.btn.setText(btnText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Applied only on an invalidateAll pass, so user or login changes keep the existing
            // background.
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Bg);
        }
    }
}
