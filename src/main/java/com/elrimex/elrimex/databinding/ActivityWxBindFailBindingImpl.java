/*
 * Drives the bind-failure screen from three values. Each setter stores its value, ORs a dirty bit
 * (userBind 0x4, userLogin 0x8, nickName 0x10) and requests a rebind. executeBindings later takes
 * a snapshot of the flags, clears them under the lock, and updates only the views whose masks
 * overlap the snapshot. Bit 0x20 is the full-refresh bit set by invalidateAll, and it appears in
 * every mask. The two included item bindings are forwarded invalidation, pending checks and the
 * lifecycle owner, and they are executed at the end of each pass.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.kotlin.api.response.UserInfo;

public class ActivityWxBindFailBindingImpl extends ActivityWxBindFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 covers the root, the four views at 1 to 4, the two includes at 5 and 6, and the
        // title bar at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes use the same item layout and sit under the root view (index 0). They fill
        // slots 5 and 6, which become bindNow and loginNow.
        sIncludes.setIncludes(0
            , new String[] {"wx_bind_fail_item", "wx_bind_fail_item"}
            , new int[] {5, 6}
            , new int[] {com.elrimex.elrimex.R.layout.wx_bind_fail_item, com.elrimex.elrimex.R.layout.wx_bind_fail_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWxBindFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWxBindFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to loginNow and
        // bindNow.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.databinding.WxBindFailItemBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.databinding.WxBindFailItemBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.bind.setTag(null);
        setContainedBinding(this.bindNow);
        this.cancel.setTag(null);
        setContainedBinding(this.loginNow);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tip.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first pass applies backgrounds, login
        // modes, texts and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, and because every mask in executeBindings includes it, a
                // full refresh updates every view.
                mDirtyFlags = 0x20L;
        }
        bindNow.invalidateAll();
        loginNow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested item also counts, so this returns true until both items
        // have settled.
        if (bindNow.hasPendingBindings()) {
            return true;
        }
        if (loginNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindNow.setLifecycleOwner(lifecycleOwner);
        // Both nested items get the same owner, so anything they observe follows the same
        // lifecycle.
        loginNow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids each setter passes to notifyPropertyChanged. Any other id returns
        // false and stores nothing.
        if (82 == variableId) {
            setUserBind((com.elrimex.elrimex.kotlin.api.response.UserInfo) variable);
        }
        else if (83 == variableId) {
            setUserLogin((com.elrimex.elrimex.kotlin.api.response.UserInfo) variable);
        }
        else if (56 == variableId) {
            setNickName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBind(@Nullable com.elrimex.elrimex.kotlin.api.response.UserInfo UserBind) {
        this.mUserBind = UserBind;
        synchronized(this) {
            // Example: after only setUserBind, the flags are 0x4. Masks 0x34 and 0x24 match, so
            // the tip, button text, visibility and bindNow's user update. Mask 0x28 does not
            // match, so loginNow keeps its user.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setUserLogin(@Nullable com.elrimex.elrimex.kotlin.api.response.UserInfo UserLogin) {
        this.mUserLogin = UserLogin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loginNow and 1 is bindNow; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginNow((com.elrimex.elrimex.databinding.WxBindFailItemBinding) object, fieldId);
            case 1 :
                return onChangeBindNow((com.elrimex.elrimex.databinding.WxBindFailItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginNow(com.elrimex.elrimex.databinding.WxBindFailItemBinding LoginNow, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindNow(com.elrimex.elrimex.databinding.WxBindFailItemBinding BindNow, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits, and those bits survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userBind = mUserBind;
        UserInfo userLogin = mUserLogin;
        String nickName = mNickName;
        Drawable bindBackgroundDrawable = null;
        Drawable cancelBackgroundDrawable = null;
        Spanned tipText = null;
        String bindText = null;
        int visibility = 0;

        // The tip depends on both userBind and nickName, so it is recomputed when either changes
        // or on a full refresh.
        if ((dirtyFlags & 0x34L) != 0) {
            // with no bound user the success tip and a back button are shown and the rest is hidden
            boolean userBindIsNull = userBind == null;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= userBindIsNull ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= userBindIsNull ? 0xa00L : 0x500L;
            }
            // Picks the success tip when there is no bound user, otherwise change_bind_tip. The
            // result is formatted with nickName and the color_text color.
            tipText = StringUtil.fromHtml(userBindIsNull
                    ? this.tip.getResources().getString(R.string.change_bind_tip_success)
                    : this.tip.getResources().getString(R.string.change_bind_tip),
                    nickName, ViewDataBinding.getColorFromResource(this.tip, R.color.color_text), true);
            // Button text and visibility depend only on userBind. Flags of 0x10 alone match 0x34
            // but not 0x24, so a nickname change leaves them as they are.
            if ((dirtyFlags & 0x24L) != 0) {
                bindText = this.bind.getResources().getString(userBindIsNull ? R.string.back : R.string.wx_change);
                // With a null userBind, the bindNow item, cancel and tv are hidden and the bind
                // button reads as back; otherwise all are shown.
                visibility = userBindIsNull ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These backgrounds depend on no variable, so they are built only on a full refresh.
            cancelBackgroundDrawable = ShapeUtil.getRoundedStrokeRectangle(R.color.color_primary, 0.5F, 24.5F);
            bindBackgroundDrawable = ShapeUtil.getRoundedRectangle(R.color.color_primary, 24.5F);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setBackground(this.bind, bindBackgroundDrawable);
            // bindNow is put in non-login mode and loginNow in login mode; this is set only on a
            // full refresh.
            this.bindNow.setLogin(false);
            ViewBindingAdapter.setBackground(this.cancel, cancelBackgroundDrawable);
            this.loginNow.setLogin(true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.bind, bindText);
            this.bindNow.getRoot().setVisibility(visibility);
            this.bindNow.setUser(userBind);
            this.cancel.setVisibility(visibility);
            this.tv.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.loginNow.setUser(userLogin);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tip, tipText);
        }
        // The nested items run their own passes after this binding's views, on every pass whatever
        // the flags are.
        executeBindingsOn(bindNow);
        executeBindingsOn(loginNow);
    }
    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
