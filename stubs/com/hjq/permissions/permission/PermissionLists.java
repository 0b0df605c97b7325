// Stand-in for XXPermissions 26 (com.hjq.permissions): the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    /** A permission asked for through the system dialog. */
    static class DangerousPermission implements IPermission {
        private final String mName;

        DangerousPermission(String name) {
            mName = name;
        }

        @Override
        public String getPermissionName() {
            return mName;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            return ContextCompat.checkSelfPermission(context, mName) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && mName.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /** All-files access: granted in the system settings, not through the dialog. */
    static class ManageExternalStoragePermission extends DangerousPermission {
        ManageExternalStoragePermission() {
            super("android.permission.MANAGE_EXTERNAL_STORAGE");
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static IPermission getCameraPermission() {
        return new DangerousPermission(Manifest.permission.CAMERA);
    }

    public static IPermission getReadExternalStoragePermission() {
        return new DangerousPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new DangerousPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static IPermission getManageExternalStoragePermission() {
        return new ManageExternalStoragePermission();
    }

    public static IPermission getRecordAudioPermission() {
        return new DangerousPermission(Manifest.permission.RECORD_AUDIO);
    }

    public static IPermission getAccessFineLocationPermission() {
        return new DangerousPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new DangerousPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getReadCalendarPermission() {
        return new DangerousPermission(Manifest.permission.READ_CALENDAR);
    }

    public static IPermission getWriteCalendarPermission() {
        return new DangerousPermission(Manifest.permission.WRITE_CALENDAR);
    }
}
