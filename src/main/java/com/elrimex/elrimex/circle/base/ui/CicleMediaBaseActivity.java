package com.elrimex.elrimex.circle.base.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Circle screen that takes a picture from the camera or the album. The chosen picture is copied
 * to a file in the cache folder and handed to onPhotoSelected.
 */
public abstract class CicleMediaBaseActivity extends CicleBaseActivity {

    private static final int REQUEST_CAMERA = 901;
    private static final int REQUEST_ALBUM = 902;

    /** Where the camera writes its picture. */
    private File mCameraFile;

    /** Called with the picture and its file once one has been chosen. */
    public abstract void onPhotoSelected(BitmapDrawable drawable, File file);

    public void showLoadingDialog(int title, int content) {
        showProgressDialog(title, content);
    }

    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /** A message with a single confirm button that only closes it. */
    public void showMessageDialog(int title, int message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A message whose confirm button runs onConfirm. */
    public void showConfirmDialog(int title, int message, DialogInterface.OnClickListener onConfirm, boolean cancelable) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.dialog_confirm, onConfirm)
                .show();
    }

    /**
     * True when a user is signed in. Otherwise the login screen opens for requestCode and false
     * is returned.
     */
    public boolean checkLogin(int requestCode) {
        if (LoginUser.isLogin()) {
            return true;
        }
        Intent intent = new Intent(this, OtherWayLoginActivity.class);
        intent.putExtra("flag", 1);
        startActivityForResult(intent, requestCode);
        return false;
    }

    /** Lets the user choose between taking a picture and picking one from the album. */
    public void showPhotoSourceDialog(String title, String camera, String album) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(new String[]{camera, album}, (dialog, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }
                })
                .show();
    }

    private void openCamera() {
        mCameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "circle_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getFileProviderUri(this, mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && mCameraFile != null && mCameraFile.exists()) {
            deliver(mCameraFile);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                deliver(file);
            }
        }
    }

    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "circle_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            LoggerUtil.error(e);
            return null;
        }
    }

    private void deliver(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            onPhotoSelected(new BitmapDrawable(getResources(), bitmap), file);
        }
    }
}
