/*
 * Edits one image, passed in the "data" extra, with mosaic brushes and cropping, then returns the
 * edited ImageInfo. init compresses the original and initView loads the current path into a
 * MosaicView; crop and save each write a timestamped JPEG into AppPath.POST_PICTURE_TEMP and add
 * it to tempFiles. editPath always names the newest result, so each later crop or save builds on
 * earlier edits. Complete returns result code 10002, with the info and position only when
 * something changed. Cancel and back delete every temp file, and onDestroy deletes all but the
 * file editPath names.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.dravovo.camerasdk.model.ImageInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.databinding.ActivityEditviewBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.view.MosaicView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *
 * 马赛克图片编辑Activity
 */
public class PicEditActivity extends BaseFragmentActivity implements View.OnClickListener {

    public ActivityEditviewBinding binding;

    private static final String TAG   = "PicEditActivity";
    /**
     * Index from the "position" extra (default 0), sent back unchanged so the caller can tell
     * which image was edited.
     */
    public int          position;
    public ImageInfo    imageInfo;
    /**
     * Set after a successful crop. Together with the view's hasMosaic it decides whether there is
     * anything to save.
     */
    public boolean      edited       = false;
    /**
     * Absolute paths of every file this screen creates, added before the file is written, so
     * failed writes are still cleaned up.
     */
    public ArrayList<String>
                          tempFiles    = new ArrayList();
    /**
     * Mosaic style, 1 or 2; the icons and the view's setMosaicType are kept in step with it.
     */
    public int maskType = 1;

    /**
     * Turns on free-style cropping and gives each of UCrop's three gesture tabs the SCALE gesture.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE,
                UCropActivity.SCALE);
        return uCrop.withOptions(options);
    }

    /**
     * all=true deletes every temp file and its album entry; all=false keeps the one equal to
     * editPath. For example, tempFiles [crop1, save1] with editPath save1 deletes only crop1.
     */
    private void deleteTempFile(boolean all){
        //删除本次编辑产生的文件
        for (String temp : tempFiles){
            if (all){
                //无条件删除
                File temp1 = new File(temp);
                if (temp1.exists()){
                    temp1.delete();

                    ImageUtil.deleteToAlbum(this, temp);
                }
            }else {
                //保留最终编辑结果，删除其余临时文件
                if (imageInfo.editPath != null && !temp.equals(imageInfo.editPath)){
                    File temp1 = new File(temp);
                    if (temp1.exists()){
                        temp1.delete();

                        ImageUtil.deleteToAlbum(this, temp);
                    }
                }
            }
        }
    }

    /**
     * Falls back to the compressed original until some crop or save has set editPath.
     */
    private String getPath() {
        return TextUtils.isEmpty(imageInfo.editPath) ? imageInfo.path : imageInfo.editPath;
    }

    /**
     * Shows UCrop's own error message when there is one, and a generic crop-failed toast
     * otherwise.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastShow.show(this, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            if (imageInfo != null) {
                // The cropped file becomes the current image, so later mosaics and crops start
                // from it.
                imageInfo.editPath = resultUri.getPath();
                imageInfo.isEdit = true;
            }
            // The old bitmap is released before initView loads the new path into the same view.
            binding.img.release();
            initView();
            // Marks the image as changed, so Complete saves even when no mosaic was drawn.
            edited = true;
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }

    private void init() {
        imageInfo = (ImageInfo) getIntent().getSerializableExtra("data");
        if (imageInfo != null){
            //先压缩原图
            imageInfo.path = SeedingPostUtils.compressPic(imageInfo.path, this);
        }
        position = getIntent().getIntExtra("position", 0);
    }

    private void initView() {
        binding.img.setListener(new MosaicView.MosaicListener() {
            @Override public void onClick() {
            }

            // The undo icon follows whether any mosaic stroke exists.
            @Override public void hasMosaic(boolean has) {
                if (has) {
                    binding.maskCancel.setImageResource(R.drawable.pic_edit_undo_unselect);
                } else {
                    binding.maskCancel.setImageResource(R.drawable.pic_edit_undo);
                }
            }

            @Override
            public void onTouch(boolean isTouch) {
                // Tools are hidden while a finger is on the image and shown again on release.
                setToolsVisible(PicEditActivity.this, !isTouch);
            }
        });
        if (imageInfo != null) {
            String path = getPath();
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.img);
        }

        // Animates the mask panel into its collapsed state (transparent, zero height, 80dp lower)
        // without changing its visibility.
        binding.maskActionLayout.animate().alpha(0f)
                .scaleY(0.0f)
                .translationY(DensityUtil.dp2px(this, 80))
                .setDuration(300);

        showTools(true);
    }

    /**
     * Static entry point used by the MosaicView listener to show or hide the toolbars.
     */
    public static void setToolsVisible(PicEditActivity context, boolean visible) {
        context.showTools(visible);
    }

    private void saveImageView(boolean finish) {
        // With no mosaic, no crop or no bitmap it returns at once, and then the screen does not
        // finish even when finish is true.
        if ((!binding.img.hasMosaic() && !edited) || binding.img.getImageBitmap() == null) {
            return;
        }
        Bitmap bitmap = binding.img.getImageBitmap();
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String           time = sdf.format(new Date());
        // Names only differ by second, so two saves in the same second map to the same file.
        String name = "19lou_"+ time + ".jpg";
        File fileFolder = new File(AppPath.POST_PICTURE_TEMP);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File file = new File(AppPath.POST_PICTURE_TEMP, name);
        tempFiles.add(file.getAbsolutePath());
        //保存到临时文件
        boolean saved = ImageUtil.saveBitmapToFile(bitmap, file);
        //图片存入相册
        if (saved && imageInfo != null){
            //存入相册
            ImageUtil.insertToAlbum(this, file);
            imageInfo.editPath = file.getAbsolutePath();
            imageInfo.isEdit = true;
        }
        if (finish){
            Intent i = new Intent();
            ImageInfo imageInfo = this.imageInfo;
            String editPath = imageInfo.editPath;
            i.putExtra("editImgInfo", this.imageInfo);
            i.putExtra("position", position);
            // Result code 10002 carries the ImageInfo under "editImgInfo" and the position.
            setResult(10002, i);
            finish();
        }
    }

    private void showTools(boolean showTool) {
        if (showTool) {
            binding.tarBackground.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.complete.setVisibility(View.VISIBLE);

        } else {
            binding.tarBackground.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.GONE);
            binding.complete.setVisibility(View.GONE);
        }
    }

    private void startCrop() {
        // Crops from the current image, so a second crop works on the first crop's output.
        final String sourcePath = getPath();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = sdf.format(new Date());
        String name = "19lou_crop_" + time + ".jpg";
        File fileFolder = new File(AppPath.POST_PICTURE_TEMP);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File file = new File(AppPath.POST_PICTURE_TEMP, name);
        tempFiles.add(file.getAbsolutePath());
        // The source URI is built by prefixing the path with the file scheme, while the
        // destination uses Uri.fromFile.
        Uri sourceUri = Uri.parse("file://" + sourcePath);
        Uri destinationUri = Uri.fromFile(file);
        UCrop         uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop = advancedConfig(uCrop);
        // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
        // Crop errors are checked apart from the request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_action_msk) {
            // Opening shows the panel, enables mosaic drawing and animates the panel into place.
            if (binding.maskActionLayout.getVisibility() == View.GONE) {
                binding.maskActionLayout.setVisibility(View.VISIBLE);
                binding.actionMsk.setImageResource(R.drawable.msk_select);
                binding.img.mosaicEnable(true);
                binding.maskActionLayout.animate()
                        .alpha(1f)
                        .scaleY(1.0f)
                        .translationY(0f)
                        .setDuration(300);
            } else {
                binding.maskActionLayout.animate().alpha(0f)
                        .scaleY(0.0f)
                        .translationY(DensityUtil.dp2px(v.getContext(), 80))
                        .setDuration(300);
                // The hide waits 300 ms, the same as the collapse animation, so the panel
                // disappears only after it has shrunk.
                binding.maskActionLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.maskActionLayout.setVisibility(View.GONE);
                    }
                }, 300);

                binding.actionMsk.setImageResource(R.drawable.msk_unselect);
                binding.img.mosaicEnable(false);
            }
            // Either way the type icons are refreshed to match maskType.
            if (maskType == 1) {
                binding.maskType1.setImageResource(R.drawable.mask_type_1_select);

                binding.maskType2.setImageResource(R.drawable.mask_type_2_unselect);
            } else {
                binding.maskType1.setImageResource(R.drawable.mask_type_1_unselect);

                binding.maskType2.setImageResource(R.drawable.mask_type_2_select);
            }
        } else if (v.getId() == R.id.layout_mask_type_1) {
            // Re-tapping the current type does nothing; a real switch also turns its icon a
            // further 180 degrees.
            if (maskType != 1) {
                maskType = 1;
                binding.maskType1.setImageResource(R.drawable.mask_type_1_select);
                binding.maskType1.animate()
                        .rotation(binding.maskType1.getRotation() + 180.0f)
                        .setDuration(300);

                binding.maskType2.setImageResource(R.drawable.mask_type_2_unselect);

                binding.img.setMosaicType(1);
            }
        } else if (v.getId() == R.id.layout_mask_type_2) {
            if (maskType != 2) {
                maskType = 2;
                binding.maskType1.setImageResource(R.drawable.mask_type_1_unselect);

                binding.maskType2.setImageResource(R.drawable.mask_type_2_select);
                binding.maskType2.animate()
                        .rotation(binding.maskType2.getRotation() + 180.0f)
                        .setDuration(300);

                binding.img.setMosaicType(2);
            }
        } else if (v.getId() == R.id.layout_mask_cancel) {
            binding.img.undo();
        } else if (v.getId() == R.id.layout_action_crop) {
            // Mosaic mode is closed before cropping, and storage access is requested before
            // startCrop runs.
            if (binding.maskActionLayout.getVisibility() == View.VISIBLE) {
                binding.maskActionLayout.setVisibility(View.GONE);
                binding.actionMsk.setImageResource(R.drawable.msk_unselect);
            }
            binding.img.mosaicEnable(false);
            XXPermissions.with(this)
                    .permissions(PermissionUtil.INSTANCE.getStorage())
                    .request((OnPermissionCallbackTip) (granted, all) -> startCrop());
        } else if ( v.getId() == R.id.complete){

            binding.img.mosaicEnable(false);

            // When nothing changed, it returns 10002 with no data and saves nothing.
            if (!binding.img.hasMosaic() && !edited){
                setResult(10002);
                finish();
                return;
            }
            //保存图片需要申请存储权限
            PermissionUtil.INSTANCE.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(), granted -> {
                if (granted) saveImageView(true);
                return null;
            });
        } else if ( v.getId() == R.id.cancel){
            // Cancel throws away every file from this session, including any current result.
            deleteTempFile(true);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_editview);
        init();
        initView();
    }

    /**
     * Releases the view, then removes all temp files except the final one; any exception from the
     * deletion is ignored.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        binding.img.release();
        try {
            deleteTempFile(false);
        } catch (Exception e){
            //捕获删除文件的异常
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back also discards everything; when onDestroy runs afterwards, its exists checks
            // skip the files already gone.
            deleteTempFile(true);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
