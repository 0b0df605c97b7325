// Stand-in for XXPermissions 26 (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all were granted; allGranted tells which. */
    void onGranted(@NonNull List<IPermission> permissions, boolean allGranted);

    /** Some were refused; doNotAskAgain is true when the system will not ask again. */
    default void onDenied(@NonNull List<IPermission> permissions, boolean doNotAskAgain) {
    }
}
