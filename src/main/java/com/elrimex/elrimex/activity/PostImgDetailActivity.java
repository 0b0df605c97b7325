/*
 * A full-screen pager for the images of a post, with a delete action that can shrink the list. It
 * starts from an intent list of image paths and a start index, and shows the current page as
 * "n/total" in the title. Leaving hands back the current list with result 107. Removing the only
 * remaining image instead hands back an empty list and the removed path with result 106. Removed
 * files are deleted from disk only when their path lies under the temporary post-picture folder.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.ActivityPostImgDetailBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PostImgDetailActivity extends BaseFragmentActivity {
    private ActivityPostImgDetailBinding mBinding;

    private ArrayList<String> imgList;
    private int position;
    private ViewPagerAdapter adapter;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("imgList", imgList);
        // Hands back the possibly shortened list so the caller sees the deletions made here.
        setResult(107, intent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_img_detail);

        imgList = getIntent().getStringArrayListExtra("imgList");
        // A missing list becomes empty so getCount and the title can use imgList without null
        // checks.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
        init();

    }

    private void init() {
        adapter = new ViewPagerAdapter();
        mBinding.viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the pager can move to a page only once it knows the page
        // count.
        mBinding.viewPager.setCurrentItem(position);
        mBinding.title.setText(position + 1 + "/" + imgList.size());

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int selectedPosition) {
                position = selectedPosition;
                mBinding.title.setText(position + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mBinding.back.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("imgList", imgList);
            setResult(107, intent);
            this.finish();
        });

        mBinding.delete.setOnClickListener(view -> {
            new AlertDialog.Builder(this).setMessage("确定移除该图片").setPositiveButton("确定", (dialog, which) -> {
                // Reads the path before removing it from the list, since deleteImg needs it
                // afterwards.
                String img = imgList.get(position);
                // With more than one image, the entry is removed and the pager refreshed in place;
                // the last image instead closes the screen with result 106 and an empty list.
                if (imgList.size() > 1) {
                    imgList.remove(position);
                    adapter.notifyDataSetChanged();
                    mBinding.title.setText(position + 1 + "/" + imgList.size());
                    deleteImg(img);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("file", imgList.get(position));
                    imgList.clear();
                    deleteImg(img);
                    intent.putExtra("imgList", imgList);
                    // Also carries the removed path under "file", alongside the cleared list.
                    setResult(106, intent);
                    PostImgDetailActivity.this.finish();
                }

            }).setNegativeButton(R.string.cancel, (dialog, which) -> {}).show();
        });
    }

    private void deleteImg(String img) {
        // Files outside the temporary post-picture folder are left on disk, and only the list
        // entry is removed.
        if (img.contains(AppPath.POST_PICTURE_TEMP)) {
            File file = new File(img);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        // 销毁position位置的界面
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }

        // 获得当前界面数
        @Override
        public int getCount() {
            return imgList.size();
        }

        // 初始化position位置的界面
        @Override
        public Object instantiateItem(final View container, int position) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.viewpager_item, null);
            PhotoView iv = (PhotoView)view.findViewById(R.id.imageView1);
            View viewpager_bg = view.findViewById(R.id.viewpager_bg);
            viewpager_bg.setBackgroundColor(Color.parseColor("#161616"));
            String url = imgList.get(position);
            Glide.with(PostImgDetailActivity.this).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv);
            ((ViewPager)container).addView(view, 0);
            return view;
        }

        // 判断当前的View是否是用户初始化的View
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a
            // deleted image's page does not linger.
            return POSITION_NONE;
        }

    }
}
