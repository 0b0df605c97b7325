// Stand-in for XXPermissions 26 (com.hjq.permissions): checks permissions and asks for the missing ones through the Activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permissions(IPermission[] permissions) {
        return permissions(Arrays.asList(permissions));
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            permission(permission);
        }
        return this;
    }

    /** Answers at once when nothing is missing, otherwise after the system dialog. */
    public void request(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            (permission.isGrantedPermission(mContext) ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            deliver(callback, granted, missing, false);
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            PermissionFragment.launch((FragmentActivity) activity, new ArrayList<>(mPermissions), callback);
        } else {
            deliver(callback, granted, missing, false);
        }
    }

    static void deliver(OnPermissionCallback callback, List<IPermission> granted, List<IPermission> denied, boolean doNotAskAgain) {
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public static boolean isGrantedPermissions(Context context, IPermission[] permissions) {
        return isGrantedPermissions(context, Arrays.asList(permissions));
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }
}
