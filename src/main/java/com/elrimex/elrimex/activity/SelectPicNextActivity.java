/*
 * Previews the images passed in through a CameraSdkParameterInfo extra in a swipeable pager, and
 * lets the user replace the current image with a mask-edited or cropped version. imgList holds one
 * ImageItem per page and mPosition the page on screen. Both kinds of edit swap the item at
 * mPosition for a new item marked as edited, then refresh the pager. Edited files that are
 * replaced again collect in tempFilePath and are deleted when the screen closes. Completing
 * returns every current path under "mSelectedImages"; cancel or back also delete edited images and
 * files under the post-picture temp folder.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.ActivitySelectPicNextBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;

/**
 * 单图编辑
 * <p>
 * 此界面用于相册中单被选中后图片的预览,简单编辑
 */
public class SelectPicNextActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * One entry per pager page, in the order the caller gave; stays null when the extras hold no
     * image list.
     */
    private ArrayList<ImageItem> imgList;
    /**
     * Index of the page on screen; every edit and crop acts on the imgList entry at this index.
     */
    private int mPosition = 0;
    private ViewPagerAdapter adapter;
    /**
     * 保存UCrop蒙版编辑 临时的裁剪文件路径  在离开界面时删除
     */
    private final ArrayList<String> tempFilePath = new ArrayList<>();
    private ActivitySelectPicNextBinding binding;
    //是否显示顶部视图：数据绑定
    public ObservableBoolean showTop = new ObservableBoolean(true);

    //是否显示底部视图：数据绑定
    public ObservableBoolean showBottom = new ObservableBoolean(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pic_next);
        binding.setModelView(this);
        // Builds imgList and the pager from the launch extras; without them the pager gets no
        // adapter.
        getIntentValue();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        int i = v.getId();

        //启动蒙版编辑
        if (i == R.id.layout_action_msk) {
            setStatistics("401113_mosaic");
            intent = new Intent(this, NewPicEditActivity.class);
            intent.putExtra("imgPath", imgList.get(mPosition).getPath());
            // The edit screen must answer with result code 10002 and an "editImgInfo" path for
            // onActivityResult to accept the change.
            this.startActivityForResult(intent, 10002);

            //启动图片裁剪
        } else if (i == R.id.layout_action_crop) {
            // The crop starts only once storage permission is granted; a refusal leaves the image
            // unchanged.
            PermissionUtil.getPermissionWithExplain(SelectPicNextActivity.this,
                    PermissionUtil.INSTANCE.getStorage(), isGranted -> {
                        if (isGranted) {
                            setStatistics("401113_crop");
                            startCrop();
                        }
                        return null;
                    });

        } else if (i == R.id.complete) {
            // Only superseded intermediate files are removed here; edited images still in imgList
            // are kept because their paths are returned.
            deleteTempFile(false);
            ArrayList<String> mSelectedImage = new ArrayList<>();
            for (int j = 0; j < imgList.size(); j++) {
                mSelectedImage.add(imgList.get(j).getPath());
            }
            intent = new Intent();
            intent.putExtra("mSelectedImages", mSelectedImage);
            setResult(RESULT_OK, intent);
            finish();

        } else if (i == R.id.cancel) {
            // Cancel discards everything this screen created, including edited images still on
            // show.
            deleteTempFile(true);
            finish();
        }
    }


    /**
     * 删除已成功创建的临时文件
     *
     * @param cancel 是否是点击取消按钮,点击则删除所有选中文件
     */
    private void deleteTempFile(boolean cancel) {
        // Each path is deleted both as a file and from the album, because crop results are
        // inserted into the album.
        for (String s : tempFilePath) {
            File del = new File(s);
            CommonUtil.deleteFileSafely(del);
            ImageUtil.deleteToAlbum(SelectPicNextActivity.this, s);
        }

        if (cancel) {
            for (ImageItem imageItem : imgList) {
                if (ImageItem.isEditItem(imageItem)) {
                    CommonUtil.deleteFileSafely(new File(imageItem.getPath()));
                    ImageUtil.deleteToAlbum(SelectPicNextActivity.this,
                            imageItem.getPath());
                }
                //清除缓存从相册中选择的图片
                if (imageItem.getPath().contains(AppPath.POST_PICTURE_TEMP)) {
                    // Any path inside AppPath.POST_PICTURE_TEMP is deleted whether or not it is
                    // marked edited; startCrop writes its output into this folder.
                    File file = new File(imageItem.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back is handled like cancel.
        deleteTempFile(true);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop returns neither RESULT_OK nor RESULT_ERROR and leaves the list
        // unchanged.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            }
            if (resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            }
        }
        if (requestCode == 10002
                && resultCode == 10002 && data != null) {
            //获取编辑后的图片路径
            String editImgInfo = data.getStringExtra("editImgInfo");

            if (!TextUtils.isEmpty(editImgInfo)) {
                // If the current image was itself produced here, it is now superseded, so its file
                // is queued for deletion on exit; an original image is left alone.
                if (ImageItem.isEditItem(imgList.get(mPosition))) {
                    tempFilePath.add(imgList.get(mPosition).getPath());
                }

                // Removing and re-adding at the same index keeps the list size and page order.
                // Example: with 3 images on the second page (mPosition 1), only entry 1 is
                // replaced and the counter still reads 2/3.
                imgList.remove(mPosition);
                imgList.add(mPosition, new ImageItem().setEdit(true).setPath(editImgInfo));
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 启动UCrop进行图片裁剪
     **/
    @SuppressLint("SimpleDateFormat")
    private void startCrop() {
        String fileName = imgList.get(mPosition).getPath();


        DateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

        // The output name comes from the current time to the second; the file goes into
        // AppPath.POST_PICTURE_TEMP, created first if missing, so deleteTempFile can find it on
        // cancel.
        String imgNameFormat = "demoapp_crop_" + df.format(new Date()) + ".jpg";

        String destinationFileName = imgNameFormat;


        File path = new File(AppPath.POST_PICTURE_TEMP);
        if (!path.exists()) {
            path.mkdirs();
        }
        File destinationFile = new File(AppPath.POST_PICTURE_TEMP, destinationFileName);

        UCrop uCrop = UCrop.of(Uri.parse("file://" + fileName), Uri.fromFile(destinationFile));
        advancedConfig(uCrop).start(SelectPicNextActivity.this);
    }


    /**
     * 裁剪参数配置
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        //设置图片是否可以自由裁剪
        options.setFreeStyleCropEnabled(true);
        // The three arguments set the gestures for UCrop's scale, rotate and aspect-ratio tabs;
        // SCALE in all three allows only scaling in every tab.
        options.setAllowedGestures(UCropActivity.SCALE,
                UCropActivity.SCALE,
                UCropActivity.SCALE);

        return uCrop.withOptions(options);
    }

    /**
     * 错误处理
     * 裁剪过程发生错误
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastShow.show(this, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            ToastShow.show(this, "裁剪失败");

        }
    }

    /**
     * 裁剪成功结果处理
     */
    private void handleCropResult(Intent result) {
        // UCrop hands back the destination URI set in startCrop; its path becomes an edited item
        // and the file is also added to the album.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String path = resultUri.getPath();
            if (ImageItem.isEditItem(imgList.get(mPosition))) {
                //从编辑功能中生成的图片文件
                tempFilePath.add(imgList.get(mPosition).getPath());
            }

            //移除列表中的旧数据
            imgList.remove(mPosition);
            //更新列表中已编辑的图片
            imgList.add(mPosition, new ImageItem().setEdit(true).setPath(path));

            //更新界面中图片
            adapter.notifyDataSetChanged();

            //保存至相册
            ImageUtil.insertToAlbum(this, new File(path));
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }


    /**
     * Pages are built straight from imgList; getItemPosition returns POSITION_NONE so each
     * notifyDataSetChanged recreates every page and a replaced image is redrawn at once.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {

            return imgList == null ? 0 : imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the page view itself, so a page matches its key only when
            // both are that view.
            return arg0.equals(arg1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup arg0, int arg1) {

            // Inflated without a parent and then added to the container by hand, as PagerAdapter
            // expects instantiateItem to do.
            View view = LayoutInflater.from(SelectPicNextActivity.this).inflate(R.layout.pic_next_item, null);

            PhotoView photoView = view.findViewById(R.id.img);

            String imageUrl = imgList.get(arg1).getPath();

            NearByHelper.loadImageDef(photoView, imageUrl);
            // A tap toggles the top bar, and the bottom bar follows it except on pages whose path
            // ends in gif or GIF, where the edit actions stay hidden.
            photoView.setOnViewTapListener((view1, x, y) -> {

                showTop.set(!showTop.get());

                if (!imageUrl.endsWith("gif") && !imageUrl.endsWith("GIF")) {
                    showBottom.set(showTop.get());
                }

            });

            arg0.addView(view);

            return view;

        }

        @Override
        public void destroyItem(@NonNull ViewGroup arg0, int arg1, @NonNull Object arg2) {
            arg0.removeView((View) arg2);
        }

    }


    private void getIntentValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CameraSdkParameterInfo cameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
            if (cameraSdkParameterInfo != null) {
                ArrayList<String> list = cameraSdkParameterInfo.getImage_list();
                if (list != null) {
                    imgList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Every incoming image starts as unedited, so it is never deleted as an
                        // edited item.
                        imgList.add(new ImageItem().setEdit(false).setPath(list.get(i)));
                    }

                    adapter = new ViewPagerAdapter();
                    binding.mViewPager.setAdapter(adapter);

                    //滑动监听
                    binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mPosition = position;
                            // The counter is one-based: page index 2 of 5 images shows 3/5.
                            // list.size() matches imgList.size() because edits replace entries in
                            // place.
                            binding.num.setText((position + 1) + "/" + list.size());

                            String imageUrl = imgList.get(position).getPath();
                            // GIF pages always hide the bottom bar; other pages show it only while
                            // the top bar is showing.
                            if (imageUrl.endsWith("gif") || imageUrl.endsWith("GIF")) {
                                showBottom.set(false);
                            } else {
                                showBottom.set(showTop.get());
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // The first page needs the same counter and GIF check here, because
                    // onPageSelected does not fire for the page shown at start.
                    binding.num.setText((mPosition + 1) + "/" + list.size());
                    String imageUrl = imgList.get(mPosition).getPath();

                    if (imageUrl.endsWith("gif") || imageUrl.endsWith("GIF")) {
                        showBottom.set(false);
                    }
                }
            }
        }
    }

    /**
     * Pager entry pairing an image path with whether this screen produced it. Edited entries are
     * deleted on cancel, and their files are queued for deletion once they are replaced.
     */
    public static class ImageItem {
        //图片来源:已编辑图片,原始图片
        private boolean isEdit;
        private String path;

        /**
         * 是否是已编辑图片
         */
        public static boolean isEditItem(ImageItem checkItem) {
            return checkItem.isEdit;
        }

        public String getPath() {
            return path;
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * 设置是否是已编辑图片
         */
        public ImageItem setEdit(boolean edit) {
            isEdit = edit;
            return this;
        }

        public ImageItem setPath(String path) {
            this.path = path;
            return this;
        }
    }
}
