/*
 * Maps a denied Android permission to a short toast message. The list overload looks only at the
 * first entry. The single overload switches on the permission name, and any name outside the
 * camera, storage, calendar, audio and location cases shows no toast.
 */
package com.elrimex.elrimex.common.permission;

import com.hjq.permissions.permission.base.IPermission;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.extendfun.StringFunKt;

import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 权限申请失败提示
 */
public final class PermissionTip {

    /**
     * Singleton with a private constructor; both show methods are static and need no instance.
     */
    @NotNull
    public static final PermissionTip INSTANCE = new PermissionTip();

    private PermissionTip() {}

    /**
     * A null or empty list shows nothing. For [CAMERA, RECORD_AUDIO], only the camera message
     * appears.
     */
    @JvmStatic public static final void show(@Nullable List<? extends IPermission> permission) {
        if (!(permission == null || permission.isEmpty())) {
            PermissionTip.show(permission.get(0));
        }
    }

    @JvmStatic public static final void show(@Nullable IPermission permission) {
        // The value -1 marks no match; resource IDs are positive, so the check below skips the
        // toast for unmatched or null permissions.
        int id = -1;
        String name = permission != null?permission.getPermissionName():null;

        if (name != null) {
            switch (name) {
                case "android.permission.CAMERA":
                    id = R.string.no_permission_camera;
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    id = R.string.no_permission_storage;
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    id = R.string.no_permission_calendar;
                    break;
                case "android.permission.RECORD_AUDIO":
                    id = R.string.no_permission_video;
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    id = R.string.no_permission_location;
                    break;
            }
        }

        // Only a matched name reaches this toast, which uses the application context, so it needs
        // no activity.
        if (id > 0) {
            StringFunKt.shortToast(App.Companion.getInstance().getString(id));
        }
    }
}
