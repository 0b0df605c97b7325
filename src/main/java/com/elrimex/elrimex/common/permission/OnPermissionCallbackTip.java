/*
 * Permission callback whose default denial handling shows a toast for the first denied permission
 * through PermissionTip; only the denial path gets a default here.
 */
package com.elrimex.elrimex.common.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * 权限被拒绝时 Toast 提示
 */
public interface OnPermissionCallbackTip extends OnPermissionCallback {

    @Override
    default void onDenied(@NonNull List<IPermission> permissions, boolean never) {
        PermissionTip.show(permissions);
    }
}
