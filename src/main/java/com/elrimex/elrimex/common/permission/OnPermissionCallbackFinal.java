/*
 * Merges the grant and denial callbacks into one onFinal(Boolean), so callers can pass a lambda. A
 * denial gives false. A grant gives true only when every requested permission was granted, so a
 * partial grant makes no call from onGranted.
 */
package com.elrimex.elrimex.common.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallbackFinal extends OnPermissionCallback {

    @Override
    default void onDenied(@NonNull List<IPermission> permissions, boolean doNotAskAgain) {
        onFinal(false);
    }

    @Override
    default void onGranted(@NonNull List<IPermission> permissions, boolean allGranted) {
        if (allGranted) {
            onFinal(true);
        }
    }

    void onFinal(Boolean granted);
}
