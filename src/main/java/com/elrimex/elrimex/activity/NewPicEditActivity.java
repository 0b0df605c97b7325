/*
 * Lets the user paint a mosaic over the local image named by the "imgPath" extra and return the
 * edited copy. The layout binds to this activity through setModelView and calls onClick with keys
 * 0 to 4: mosaic type 1 or 2, undo, cancel or finish. Finishing with a mosaic asks for storage
 * permission. saveImageView then writes a JPEG, adds it to the album and returns its path in
 * "editImgInfo" with result code 10002. Finishing without a mosaic returns the same code with no
 * data. MosaicView callbacks drive the undo icon, the show flag and the tool bar.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.databinding.ActivityNewPicEditBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.view.MosaicView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewPicEditActivity extends AppCompatActivity{
    private ActivityNewPicEditBinding binding;
    /**
     * Current mosaic type, 1 or 2, matching the value last passed to setMosaicType; starts at 1.
     */
    private int maskType = 1;
    /**
     * Flipped on each tap that MosaicView reports; as an ObservableBoolean it notifies any layout
     * binding that reads it.
     */
    public ObservableBoolean show = new ObservableBoolean(true);

    private void showTools(boolean show){
        binding.actionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pic_edit);
        String localPath = getIntent().getStringExtra("imgPath");
        // With no path the method returns before the model is bound and the listener is set, so
        // none of the editing setup runs.
        if(TextUtils.isEmpty(localPath)){
            return;
        }
        binding.setModelView(this);
        NearByHelper.loadImageNoDef(binding.img, localPath);
        binding.img.mosaicEnable(true);
        binding.img.setListener(new MosaicView.MosaicListener() {
            @Override
            public void hasMosaic(boolean mosaic) {
                // The undo icon changes with whether the image currently has any mosaic.
                if (mosaic) {
                    binding.maskCancel.setImageResource(R.drawable.pic_edit_undo_unselect);
                } else {
                    binding.maskCancel.setImageResource(R.drawable.pic_edit_undo);
                }
            }

            @Override
            public void onClick() {
                show.set(!show.get());
            }

            @Override
            public void onTouch(boolean touch) {
                // The tool bar hides while a finger is on the image and comes back when it lifts.
                showTools(!touch);
            }
        });
        showTools(true);
    }

    public void onClick(int key) {
        switch (key){
            case 0:
                // Keys 0 and 1 act only when the type changes; the newly chosen icon turns 180
                // degrees more over 300 ms from its current angle, so each switch adds half a
                // turn.
                if (maskType != 1) {
                    maskType = 1;
                    binding.maskType1.setImageResource(R.drawable.mask_type_1_select);
                    binding.maskType1.animate().rotation(binding.maskType1.getRotation() + 180).setDuration(300);
                    binding.maskType2.setImageResource(R.drawable.mask_type_2_unselect);
                    binding.img.setMosaicType(1);
                }
                break;
            case 1:
                if (maskType != 2) {
                    maskType = 2;
                    binding.maskType1.setImageResource(R.drawable.mask_type_1_unselect);
                    binding.maskType2.setImageResource(R.drawable.mask_type_2_select);
                    binding.maskType2.animate().rotation(binding.maskType2.getRotation() + 180).setDuration(300);
                    binding.img.setMosaicType(2);
                }
                break;
            case 2:
                binding.img.undo();
                break;
            case 3:
                finish();
                break;
            case 4:
                // Painting is switched off before the result is decided, so touches during the
                // permission prompt add no mosaic.
                binding.img.mosaicEnable(false);
                if (binding.img.hasMosaic()) {
                    PermissionUtil.getPermissionWithExplain(
                            this
                            , PermissionUtil.INSTANCE.getStorage()
                            , hasPermission -> {
                                if (hasPermission) saveImageView();
                                // The callback is a Kotlin function returning Unit, so the Java
                                // lambda must return null.
                                return null;
                            }
                    );
                } else {
                    setResult(10002);
                    finish();
                }
                break;
        }
    }

    /**
     * 获得合成之后的图片
     */
    @SuppressLint("SimpleDateFormat")
    private void saveImageView(){
        // Checks the mosaic and bitmap again, since this runs later from the permission callback;
        // if either is missing, nothing is saved and the activity stays open.
        if (!binding.img.hasMosaic() || binding.img.getImageBitmap() == null){
            return;
        }
        Bitmap bitmap = binding.img.getImageBitmap();
        // The name is "19lou_", then the current time to the second as
        // year_month_day_hour_minute_second, then ".jpg".
        String filename = "19lou_".concat(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()).concat(".jpg"));
        File tempFile = new File(AppPath.POST_PICTURE_TEMP);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File finalFile = new File(AppPath.POST_PICTURE_TEMP, filename);
        // The file goes into the album only when the bitmap was written; its path is returned
        // either way.
        if(ImageUtil.saveBitmapToFile(bitmap, finalFile)) {
            ImageUtil.insertToAlbum(NewPicEditActivity.this, finalFile);
        }
        Intent intent = new Intent();
        intent.putExtra("editImgInfo", finalFile.toString());
        setResult(10002, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MosaicView after the superclass teardown.
        binding.img.release();
    }
}
