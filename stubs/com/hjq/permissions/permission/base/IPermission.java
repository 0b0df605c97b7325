// Stand-in for XXPermissions 26 (com.hjq.permissions): one runtime permission.
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {
    /** The Android permission name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    /** Whether the app holds the permission now. */
    boolean isGrantedPermission(Context context);
}
