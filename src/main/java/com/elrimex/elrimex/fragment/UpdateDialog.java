/*
 * Presents a version-update prompt built from arguments (texts, update type, APK url). On confirm
 * it asks for storage write permission through MenuFragmentActivity, then installs an APK that has
 * already been downloaded or starts a download. updateType 2 acts as a forced update: the cancel
 * button is hidden, the dialog cannot be cancelled, and any dismissal ends the program through
 * App.Companion.finishProgram. It also implements the automaticSorting Dialog interface, showing
 * itself on App.mTopActivity, while its dismiss(boolean) and listener setters are empty. Each time
 * the view is created, today's date is saved under ISFIRSTTODAYUPDATA.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.databinding.VersionUpdateDialogBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.automaticSorting.Dialog;
import com.elrimex.elrimex.util.automaticSorting.OnDismissListener;
import com.elrimex.elrimex.util.automaticSorting.OnShowListener;

import java.io.File;

public class UpdateDialog extends BaseDialogFragment implements Dialog {
    private String version, content, leftText, rightText, updateUrl;
    private int updateType;
    private VersionUpdateDialogBinding dialogBinding;
    /**
     * Set in onAttach when the host is a MenuFragmentActivity, or through setMainActivity; while
     * it is null, confirm only dismisses the dialog.
     */
    private MenuFragmentActivity mainActivity;

    /**
     * Every value, including the int updateType, is stored with putSerializable and read back in
     * onCreateView with getString and getInt.
     */
    public static UpdateDialog getInstance(String version, String content, String leftText, String rightText, int updateType, String updateUrl) {

        UpdateDialog fragment = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("version", version);
        bundle.putSerializable("content", content);
        bundle.putSerializable("leftText", leftText);
        bundle.putSerializable("rightText", rightText);
        bundle.putSerializable("updateType", updateType);
        bundle.putSerializable("updateUrl", updateUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true in every case, so no condition ever holds this dialog back.
     */
    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MenuFragmentActivity) {
            mainActivity = (MenuFragmentActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The width is 270 dp converted to pixels; for example, a density of 3 gives 810
                // px.
                layoutParams.width = (int) (270 * getResources().getDisplayMetrics().density);
                window.setAttributes(layoutParams);
            }
        }
        if (getArguments() != null) {
            version = getArguments().getString("version");
            content = getArguments().getString("content");
            leftText = getArguments().getString("leftText");
            rightText = getArguments().getString("rightText");
            updateType = getArguments().getInt("updateType");
            updateUrl = getArguments().getString("updateUrl");
        }
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.version_update_dialog, container, false);
        dialogBinding.confirm.setText(rightText);
        dialogBinding.cancel.setText(leftText);
        dialogBinding.version.setVisibility(View.GONE);
        // The version line shows only for a non-empty version, with a "V" prefix, for example
        // "V2.1".
        if (!TextUtils.isEmpty(version)) {
            dialogBinding.version.setVisibility(View.VISIBLE);
            dialogBinding.version.setText(String.format("V%s", version));
        }
        // 强制更新隐藏取消按钮
        if (updateType == 2) {
            dialogBinding.cancel.setVisibility(View.GONE);
        }
        dialogBinding.content.setText(content);
        dialogBinding.cancel.setOnClickListener(v -> dismiss());
        // If App.isDownloadStart is already set, or no live activity is available, confirm just
        // dismisses. Otherwise the permission callback takes the file name from the url's last
        // segment (".../a/app.apk" gives "app.apk") under AppPath.APK_SAVE, installs it if the
        // file exists, downloads it if external storage is mounted, and shows a toast otherwise.
        dialogBinding.confirm.setOnClickListener(v -> {
            if (!App.isDownloadStart) {
                if (mainActivity != null && !mainActivity.isDestroyed()) {
                    XXPermissions.with(mainActivity)
                            .permission(PermissionLists.getWriteExternalStoragePermission())
                            .request((OnPermissionCallbackTip) (permissions, all) -> {
                                File file = new File(AppPath.APK_SAVE, updateUrl.substring(updateUrl.lastIndexOf("/") + 1));
                                if (file.exists()) {
                                    mainActivity.installApk(file);
                                } else {
                                    boolean sdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                                    if (sdCard) {
                                        mainActivity.download(updateUrl, AppPath.APK_SAVE, 1);
                                    } else {
                                        ToastShow.show(mainActivity, "请插入SD卡");
                                    }
                                }
                                // 强制更新等到授权之后再关闭（关闭即退出程序）
                                if (updateType == 2) {
                                    dismiss();
                                }
                            });
                    // A forced update returns here so the dialog stays open until the callback
                    // dismisses it, while a normal update falls through and dismisses while the
                    // permission request continues.
                    if (updateType == 2) {
                        return;
                    }
                }
            }
            dismiss();
        });
        // 强制更新用户不可取消
        if (updateType == 2) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        } else {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // 每天提示一次更新
        String today = CommonUtil.currentTime().substring(0, 10);
        SpUtil.INSTANCE.editor().putString("ISFIRSTTODAYUPDATA", today).apply();

        return dialogBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Because this runs on every dismissal, a forced-update dialog closed by the callback or
        // in any other way ends the program.
        if (updateType == 2) {
            App.Companion.finishProgram();
        }
    }

    /**
     * Left empty, so calling dismiss(boolean) has no effect on this dialog.
     */
    @Override
    public void dismiss(boolean check) {

    }

    /**
     * The cast throws ClassCastException if the activity passed in is not a MenuFragmentActivity.
     */
    public UpdateDialog setMainActivity(Activity mainActivity) {
        this.mainActivity = (MenuFragmentActivity) mainActivity;
        return this;
    }

    @Override
    public void show() {
        // Uses the fragment manager of App.mTopActivity with the tag "update_dialog", not a
        // caller-supplied manager.
        super.show(App.mTopActivity.getSupportFragmentManager(), "update_dialog");
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {

    }

    @Override
    public void setOnShowListener(OnShowListener onShowListener) {

    }
}
