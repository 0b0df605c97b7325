/*
 * Turns denied permissions into a short toast that says what is missing. The list overload
 * forwards only its first entry to the single overload. That overload maps the permission name
 * string to a string resource, and related permissions such as coarse and fine location share one
 * message.
 */
package com.elrimex.elrimex.common.permission

import com.hjq.permissions.permission.base.IPermission
import com.elrimex.elrimex.R
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.extendfun.shortToast

object PermissionTip {
    @JvmStatic
    fun show(permissions: List<IPermission>?) {
        // A null or empty list shows no toast at all.
        if (permissions.isNullOrEmpty()) {
            return
        }
        // Any later denied permissions in the list are not reported.
        show(permissions[0])
    }
    @JvmStatic
    fun show(permission: IPermission?) {
        // A null permission or any name not listed here yields the -1 fallback.
        val id = when (permission?.permissionName) {
            "android.permission.CAMERA" -> R.string.no_permission_camera
            "android.permission.ACCESS_COARSE_LOCATION" -> R.string.no_permission_location
            "android.permission.ACCESS_FINE_LOCATION" -> R.string.no_permission_location
            "android.permission.READ_EXTERNAL_STORAGE" -> R.string.no_permission_storage
            "android.permission.WRITE_EXTERNAL_STORAGE" -> R.string.no_permission_storage
            "android.permission.RECORD_AUDIO" -> R.string.no_permission_video
            "android.permission.READ_CALENDAR" -> R.string.no_permission_calendar
            "android.permission.WRITE_CALENDAR" -> R.string.no_permission_calendar
            else -> -1
        }
        // The -1 fallback fails this check, so unmapped permissions produce no toast.
        if (id > 0) {
            App.instance.getString(id).shortToast()
        }
    }
}
