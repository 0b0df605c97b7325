/*
 * Requests runtime permissions through XXPermissions one group at a time and shows an explanation
 * popup at the top of the screen while each request is pending. The array entry point sorts
 * permissions into groups: storage first, then location, then every other permission on its own.
 * It passes that list to the recursive overload, which drops each group once it is granted and
 * recurses until the list is empty, then invokes the callback. The popup lives in the shared mPop
 * field, so the request callbacks can dismiss the popup that was opened after the request started.
 */
package com.elrimex.elrimex.kotlin.utils

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip
import com.elrimex.elrimex.databinding.PermissionExplainLayoutBinding

object PermissionUtil {

    /**
     * Latest popup built by showPermissionExplain; set back to null by dismissPopupWindow.
     */
    private var mPop: PopupWindow? = null

    val storage: Array<IPermission> = arrayOf(PermissionLists.getReadExternalStoragePermission(),
        PermissionLists.getWriteExternalStoragePermission())

    /**
     * Includes the storage permissions, so getPermissionList turns this into a storage group
     * followed by camera alone.
     */
    val camera: Array<IPermission> = arrayOf(PermissionLists.getCameraPermission(),
        PermissionLists.getReadExternalStoragePermission(),
        PermissionLists.getWriteExternalStoragePermission())

    val calendar: Array<IPermission> = arrayOf(PermissionLists.getReadCalendarPermission(),
        PermissionLists.getWriteCalendarPermission())

    val location: Array<IPermission> = arrayOf(PermissionLists.getAccessCoarseLocationPermission(),
        PermissionLists.getAccessFineLocationPermission())

    /**
     * Either branch leaves mPop null, so a popup still waiting on its 200 ms postDelayed finds a
     * null field and never appears.
     */
    fun dismissPopupWindow() {
        if (mPop != null && mPop!!.isShowing) {
            if (mPop != null) {
                mPop!!.dismiss()
            }
            mPop = null
            return
        }
        mPop = null
    }

    // Storage and location permissions are requested as groups, ahead of all others.
    private fun getPermissionList(permissions: Array<IPermission>): MutableList<Array<IPermission>> {
        // Example: [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] becomes [[READ, WRITE],
        // [CAMERA]], with non-grouped permissions keeping their input order.
        val permissionList: MutableList<Array<IPermission>> = ArrayList()
        val storagePermissionList: MutableList<IPermission> = ArrayList()
        val locationPermissionList: MutableList<IPermission> = ArrayList()
        for (permission in permissions) {
            when (permission.permissionName) {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ->storagePermissionList.add(permission)
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION ->locationPermissionList.add(permission)
                else ->permissionList.add(arrayOf(permission))
            }
        }
        // Location is inserted at index 0 first and storage after it, so storage ends up first and
        // location second.
        if (locationPermissionList.isNotEmpty()) {
            permissionList.add(0, locationPermissionList.toTypedArray())
        }
        if (storagePermissionList.isNotEmpty()) {
            permissionList.add(0, storagePermissionList.toTypedArray())
        }
        return permissionList
    }

    /**
     * Only location, camera, storage and microphone have texts; any other permission leaves the
     * title at -1 and no popup is built.
     */
    private fun showPermissionExplain(activity: Activity, permission: IPermission) {
        @StringRes var permissionTitle = -1
        @StringRes var permissionContent = -1
        when (permission.permissionName) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION ->{
                permissionTitle = R.string.permission_locate_title
                permissionContent = R.string.permission_locate_content
            }
            Manifest.permission.CAMERA ->{
                permissionTitle = R.string.permission_camera_title
                permissionContent = R.string.permission_camera_content
            }
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,->{
                permissionTitle = R.string.permission_storage_title
                permissionContent = R.string.permission_storage_content
            }
            Manifest.permission.RECORD_AUDIO ->{
                permissionTitle = R.string.permission_microphone_title
                permissionContent = R.string.permission_microphone_content
            }
            else ->{
            }
        }
        if (permissionTitle >= 0) {
            // A popup that is still showing is closed before mPop is replaced, so only the newest
            // explanation stays visible.
            if (mPop != null && mPop != null && mPop!!.isShowing) {
                if (mPop != null) {
                    mPop!!.dismiss()
                }
            }
            val popupWindow = PopupWindow(activity)
            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
            val binding = DataBindingUtil.inflate<PermissionExplainLayoutBinding>(LayoutInflater.from(activity),
                R.layout.permission_explain_layout, null, false)
            // The content resource is treated as a format string that takes the app name as its
            // argument.
            val content = String.format(activity.resources.getString(permissionContent),
                activity.resources.getString(R.string.app_name))
            binding.content = content
            binding.title = activity.resources.getString(permissionTitle)
            popupWindow.contentView = binding.root
            mPop = popupWindow
            val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
            // The popup is read from mPop when the delayed task runs, not captured here, so a
            // dismiss within 200 ms cancels it.
            rootView?.postDelayed({ mPop?.showAtLocation(rootView, Gravity.TOP, 0, 0) }, 200)
        }
    }

    /**
     * Consumes the caller's list in place by removing the head group at each step; pass a list
     * that can be changed.
     */
    fun getPermissionWithExplain(activity: Activity,
        permissionList: MutableList<Array<IPermission>>,
        checkParentalRestrictions: Boolean = true,
        callback: (Boolean) -> Unit = {}) {
        if (permissionList.isNotEmpty()) {
            // An already-granted group is skipped without a request, and if it was the last group
            // the callback receives true.
            if (XXPermissions.isGrantedPermissions(activity, permissionList[0])) {
                permissionList.removeAt(0)
                if (permissionList.isNotEmpty()) {
                    getPermissionWithExplain(activity, permissionList, checkParentalRestrictions, callback)
                } else {
                    callback.invoke(true)
                }
                return
            }
            // Kept so onDenied can tell whether the whole group was refused.
            val currentPermissions = permissionList[0]
            XXPermissions.with(activity)
                .permissions(permissionList[0])
                .request(object : OnPermissionCallbackTip {
                override fun onDenied(permissions: MutableList<IPermission>, doNotAskAgain: Boolean) {
                    // The interface's own denial handling runs only when checkParentalRestrictions
                    // is true.
                    if (checkParentalRestrictions) {
                        super.onDenied(permissions, doNotAskAgain)
                    }
                    dismissPopupWindow()
                    // The callback fires with false only when every permission in the group is
                    // denied; if only part of the group is denied, the callback is not invoked.
                    if (permissions.size == currentPermissions.size) {
                        callback.invoke(false)
                    }
                }

                override fun onGranted(permissions: MutableList<IPermission>, doNotAskAgain: Boolean) {
                    dismissPopupWindow()
                    permissionList.removeAt(0)
                    if (permissionList.isNotEmpty()) {
                        getPermissionWithExplain(activity,
                            permissionList,
                            checkParentalRestrictions,
                            callback)
                    } else {
                        // The final result is the doNotAskAgain flag of the last grant, whereas
                        // the already-granted path passes true.
                        callback.invoke(doNotAskAgain)
                    }
                }
            })
            // The explanation follows the request start and uses only the group's first
            // permission, so a storage group shows the storage text.
            if (permissionList[0].isNotEmpty()) {
                showPermissionExplain(activity, permissionList[0][0])
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getPermissionWithExplain(activity: Activity,
        permissions: Array<IPermission>,
        checkParentalRestrictions: Boolean = true,
        callback: (Boolean) -> Unit) {
        if (permissions.isEmpty()) {
            return
        }
        getPermissionWithExplain(activity,
            getPermissionList(permissions),
            checkParentalRestrictions,
            callback)
    }
}
