// Stand-in for XXPermissions 26 (com.hjq.permissions): the invisible fragment that asks the system for permissions and reports the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5850;

    private List<IPermission> mPermissions;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(FragmentActivity activity, List<IPermission> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested || mPermissions == null) {
            return;
        }
        mRequested = true;
        String[] names = new String[mPermissions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mPermissions.get(i).getPermissionName();
        }
        // Every permission goes through this one runtime dialog, including all-files access. The
        // library sends special permissions like that one to their system settings page instead.
        requestPermissions(names, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissions == null) {
            return;
        }
        Activity activity = getActivity();
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            boolean ok = activity != null && permission.isGrantedPermission(activity);
            for (int i = 0; i < permissions.length && !ok; i++) {
                if (permissions[i].equals(permission.getPermissionName()) && i < grantResults.length) {
                    ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            (ok ? granted : denied).add(permission);
        }
        boolean doNotAskAgain = false;
        for (IPermission permission : denied) {
            if (!shouldShowRequestPermissionRationale(permission.getPermissionName())) {
                doNotAskAgain = true;
            }
        }
        XXPermissions.deliver(mCallback, granted, denied, doNotAskAgain);
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
