/*
 * Lays out a list of image URLs inside a FrameLayout. A single image is sized from the picture's
 * own dimensions or from an advert ratio. Four images form a two-by-two grid with the third cell
 * hidden, and any other count up to mMaxSize uses a three-column grid. setImgUrls drives
 * everything through updateView, which reuses existing child ImageViews, hides surplus ones and
 * appends an optional count badge last. Cells are placed by margins computed from mInitWidth and
 * mSpacing, and a shared click listener maps the tapped cell back to its image index before
 * opening the image detail screen with sourceData.
 */
package com.elrimex.elrimex.view.appcombo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.model.ImageDetailParams;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;

/**
 * 图片展示（1张图，多张图）的样式布局
 * 单张图片显示状态定制说明 方式一
 * 1 {@link #setAdvDefaultRate} 设置默认的宽高比例
 * 方式二
 * 1.{@link #setSingleImgType(int)} 设置状态为{@link #SINGLE_STYLE_ADV}
 * singleImgType 为 广告模式
 * 2.{@link #setInitWidth(int)} 设置控件显示的宽度
 */
public class ImagesStyleLayout extends FrameLayout {

    /**
     *  自适应，参考原始图片大小
     */
    public static final int SINGLE_STYLE_ADAPTION = 0;
    /**
     * 范围有限制，适应于广告
     */
    public static final int SINGLE_STYLE_ADV = 1;
    // 默认三列
    private final int mLineCount = 3;

    // 默认图片宽高比
    private float mAdvDefaultRate = 1.91f;

    // 最大显示数量
    private int mMaxSize = 9;
    // 初始化宽度
    private int mInitWidth = 0;
    // 图片间距
    private int mSpacing = 0;
    // 图片宽度
    private int mImgWidth = 0;

    /**
     * Read by getUrl and getItemSize, and held by reference exactly as passed to setImgUrls.
     */
    private ArrayList<String> mImgUrls;
    // 原始数据
    private Object sourceData;

    // 单张图片
    private int mSingleImgType = SINGLE_STYLE_ADAPTION;
    /**
     * Fixed height in single-image adaptive mode; init replaces this 300, and setSingleImgSize
     * overrides it.
     */
    private int mSingleImgSize = 300;

    /**
     * Checked in addImageView, where the shared click listener is attached only to cells created
     * while this is true.
     */
    private boolean mImageItemClickable = true;

    // 默认图片数量为0
    private int imgNumber = 0;
    // The badge addNumberView added last, which updateView removes before the images are laid out.
    private View mNumberView;

    public ImagesStyleLayout(@NonNull Context context) {
        super(context);
        init();
    }


    public ImagesStyleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagesStyleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 图片点击事件
    private View.OnClickListener mClickListener = null;

    /**
     * Creates cell pos as a square of mImgWidth placed by margins, with row pos / 3 and column pos
     * % 3. For pos 4 with a 325px cell and 12px spacing, both margins are 337. The position tag is
     * what the click listener reads back.
     */
    private void addImageView(int pos) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        view.setFocusable(false);
        view.setBackgroundResource(R.drawable.img_border);
        view.setPadding(1, 1, 1, 1);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mImgWidth, mImgWidth);
        layoutParams.topMargin = (mImgWidth + mSpacing) * (pos / mLineCount);
        layoutParams.leftMargin = (mImgWidth + mSpacing) * (pos % mLineCount);

        view.setTag(R.id.tag_position, pos);

        if (mImageItemClickable) {
            view.setOnClickListener(mClickListener);
            view.setClickable(mImageItemClickable);
        }
        addView(view, layoutParams);
    }

    /**
     * 增加图片数量（多图）
     */
    @SuppressLint("DefaultLocale")
    private void addNumberView() {
        // Zero or negative counts show no badge, and imgNumber starts at 0.
        if (imgNumber <= 0) {
            return;
        }
        View contentView = View.inflate(getContext(),
                R.layout.thread_img_num, null);
        contentView.setFocusable(false);
        TextView textView = contentView.findViewById(R.id.img_num);
        String imgNum = String.format("%d", imgNumber);
        textView.setText(imgNum);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // Pulls the badge in by the width that the truncating division in updateImageSize left
        // over, plus one pixel, so it sits at the third column's right edge. With mInitWidth 1000
        // and spacing 12, mImgWidth is 325 and this margin is 1 + 1 = 2.
        params.rightMargin = Math.max(mInitWidth - mImgWidth * 3 - mSpacing * 2, 0) + 1;
        params.bottomMargin = 1;
        addView(contentView, params);
        // Kept so the next updateView can take it off before redrawing.
        mNumberView = contentView;
    }

    /**
     *  根据比例的范围显示不同的placeHolderRes
     * @param proportion 占位图片的比例
     * @return 不同范围的比例资源
     */
    private int getPalceHolderRes(float proportion){
        // Checks the widest band first. A ratio of 1.6 gives the wide placeholder, 1.3 or 0.5 the
        // space one, and anything from 0.75 to 1.25 the default.
        if (proportion > 1.5) {
            return R.drawable.default_img_wide;
        } else if (proportion < 0.75 || proportion > 1.25) {
            return R.drawable.default_img_space;
        }
        return R.drawable.default_img;
    }

    private String getUrl(int index) {
        // A missing list or an index past its end yields an empty URL rather than an exception.
        if (null == mImgUrls || mImgUrls.size() <= index) {
            return "";
        }
        return mImgUrls.get(index);
    }

    private void init() {
        // Replaces the 300 field default with CommonUtil.dip2px's result for 150.
        mSingleImgSize = CommonUtil.dip2px(getContext(), 150);
        // 图片之间的间距，默认4.5dp
        mSpacing = CommonUtil.dip2px(getContext(), 4.5f);
        // The starting width is the screen width from CommonUtil.getScreen minus dp2px's result
        // for 30; setInitWidth can replace it.
        mInitWidth = CommonUtil.getScreen(getContext()).s_width - CommonUtil.dp2px(getContext(), 30);
        // mImgWidth has to be recomputed after every change to mInitWidth or mSpacing.
        updateImageSize();
        mClickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The tag set in addImageView holds the grid cell, not the image index.
                int position = (int) v.getTag(R.id.tag_position);
                // 四张图时第三格留空，其后的位置需减一
                if (position > 1 && getItemSize() == 4) {
                    // For example, cell 3 shows image 2 and cell 4 shows image 3.
                    position--;
                }
                // Without an Activity context the tap does nothing.
                if (getContext() instanceof Activity) {
                    ActivityStartTools.gotoImageDetail(
                            (Activity) getContext(),
                            new ImageDetailParams(sourceData, position));
                }
            }
        };
    }

    /**
     * Single-image mode may have resized child 0, so the grid modes call this to make it a
     * mImgWidth square again before reusing it.
     */
    private void resetFirstImageNormalSize() {
        if (getChildCount() > 0) {
            View view = getChildAt(0);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = mImgWidth;
            layoutParams.height = layoutParams.width;
        }
    }

    private void updataEmptyView() {
        setVisibility(View.GONE);
    }

    /**
     * Uses five cells so that the hidden third cell breaks the row. Images 0 and 1 fill the first
     * row, and images 2 and 3 start the second.
     */
    private void updateFourImage() {
        setVisibility(View.VISIBLE);

        // Cells past the five in use, left from an earlier, larger list, are hidden rather than
        // removed.
        for (int i = 5; i < getChildCount(); i++) {
            View iv = getChildAt(i);
            iv.setVisibility(View.GONE);
        }
        resetFirstImageNormalSize();
        for (int i = 0; i < 5; i++) {
            if (getChildCount() <= i) {
                addImageView(i);
            }
            ImageView iv = (ImageView) getChildAt(i);

            if (i == 2) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setClickable(mImageItemClickable);
                // Cells 3 and 4 read URLs 2 and 3.
                NearByHelper.loadImage3RCorners(iv, getUrl(i < 2 ? i : i - 1), R.drawable.default_img);
            }
        }
    }

    private void updateImageSize() {
        // Three columns share the width left after two gaps, and the division truncates: (1000 -
        // 24) / 3 = 325.
        mImgWidth = (mInitWidth - mSpacing * 2) / mLineCount;
    }

    /**
     * Handles counts 2, 3 and 5 or more. getItemSize caps the count at mMaxSize, so an mMaxSize
     * above 9 adds further rows.
     */
    private void updateNineImage() {
        setVisibility(View.VISIBLE);
        for (int i = getItemSize(); i < getChildCount(); i++) {
            View iv = getChildAt(i);
            iv.setVisibility(View.GONE);
        }
        resetFirstImageNormalSize();

        for (int i = 0; i < getItemSize(); i++) {
            if (getChildCount() <= i) {
                addImageView(i);
            }
            ImageView iv = (ImageView) getChildAt(i);
            iv.setVisibility(View.VISIBLE);
            iv.setClickable(mImageItemClickable);
            NearByHelper.loadImage3RCorners(iv, getUrl(i), R.drawable.default_img);
        }
    }

    /**
     * On first use, cell 0 is created as a grid square. Later calls hide every other child and
     * reuse cell 0, and each recognized single-image type below overwrites its size.
     */
    private void updateOneImage() {
        setVisibility(View.VISIBLE);
        if (getChildCount() == 0) {
            addImageView(0);
        } else {
            View view = getChildAt(0);
            view.setVisibility(View.VISIBLE);
            for (int i = 1; i < getChildCount(); i++) {
                View iv = getChildAt(i);
                iv.setVisibility(View.GONE);
            }
        }
        ImageView imageView = (ImageView) getChildAt(0);
        imageView.setVisibility(View.VISIBLE);
        String picUrl = getUrl(0);
        if(mSingleImgType == SINGLE_STYLE_ADAPTION) {
            imageView.setClickable(mImageItemClickable);
            // A null result or a zero dimension counts as an unknown size and falls back to an
            // mSingleImgSize square.
            int[] picSize = StringUtil.getPictureSize(picUrl);
            int width = picSize == null ? 0 : picSize[0];
            int height = picSize == null ? 0 : picSize[1];

            FrameLayout.LayoutParams
                    layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            int palceHolderRes = R.drawable.default_img;
            if (width == 0 || height == 0) {
                layoutParams.width = mSingleImgSize;
                layoutParams.height = mSingleImgSize;
            } else {
                double ratio = width / (double) height;
                // 按固定高度和宽高比计算控件的宽度
                layoutParams.height = mSingleImgSize;
                // For an 800x400 picture with mSingleImgSize 300, the ratio 2 gives a width of
                // 600. If mInitWidth is 500, the next check clamps it to 500 wide and 250 high,
                // keeping the ratio.
                layoutParams.width = (int) (layoutParams.height * ratio);
                if (layoutParams.width > mInitWidth) {
                    layoutParams.width = mInitWidth;
                    layoutParams.height = layoutParams.width * height / width;
                }

                // Uses the same bands as getPalceHolderRes, but wide pictures also get their URL
                // rewritten by CommonUtil.imgToAtt3Size.
                if (ratio > 1.5) {
                    palceHolderRes = R.drawable.default_img_wide;
                    String url = CommonUtil.imgToAtt3Size(picUrl, "m640x");
                    picUrl = url;
                } else if (ratio >= 0.75 && ratio <= 1.25) {
                    palceHolderRes = R.drawable.default_img;
                } else {
                    palceHolderRes = R.drawable.default_img_space;
                }
            }
            NearByHelper.loadImage3RCorners(imageView, picUrl, palceHolderRes);
        } else if(mSingleImgType == SINGLE_STYLE_ADV){

            // Advert mode never takes taps, whatever mImageItemClickable says.
            imageView.setClickable(false);
            int[] picSize = StringUtil.getPictureSize(picUrl);
            int width = picSize == null ? 0 : picSize[0];
            int height = picSize == null ? 0 : picSize[1];

            int palceHolderRes = R.drawable.default_img;
            // In this mode the URL is rewritten whatever the picture's shape.
            picUrl = CommonUtil.imgToAtt3Size(picUrl, "m640x");
            FrameLayout.LayoutParams
                    layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // 如果有图片宽高，就按照传入的mAdvDefaultRate值进行缩放
            if(width != 0 && height != 0){
                float classRate = width * 1f / height;
                // Pictures narrower than the default ratio keep the default height and shrink in
                // width. With mInitWidth 1000 and rate 1.91, a square picture becomes 523 by 523.
                if(classRate < mAdvDefaultRate){
                    // 高度按默认比例计算，宽度按图片比例计算
                    layoutParams.height = (int) (mInitWidth/mAdvDefaultRate);
                    layoutParams.width = (int) (layoutParams.height * classRate);
                }else{
                    // Wider pictures span the full width, so a 3:1 picture gets 1000 by 333.
                    layoutParams.width = mInitWidth;
                    layoutParams.height = (int) (mInitWidth/classRate);
                }
                palceHolderRes = getPalceHolderRes(classRate);
            }else{
                // 默认比例进行展示
                layoutParams.width = mInitWidth;
                layoutParams.height = (int) (mInitWidth/mAdvDefaultRate);
                palceHolderRes = getPalceHolderRes(mAdvDefaultRate);
            }
            NearByHelper.loadImage3RCorners(imageView, picUrl, palceHolderRes);
        }
    }

    private void updateView() {
        // Drops the previous badge first so repeated calls never stack badges. addNumberView
        // re-adds it last so it draws above the images.
        removeView(mNumberView);
        // 获取实际展示的数量
        int itemSize = getItemSize();
        // A count of 4 gets its own two-by-two layout, while 2, 3 and 5 or more share the grid.
        switch (itemSize) {
            case 0:
                updataEmptyView();
                break;
            case 1:
                updateOneImage();
                break;
            case 4:
                updateFourImage();
                break;
            default:
                updateNineImage();
                break;
        }
        // 默认为0所以不会添加数量
        addNumberView();
    }

    /**
     * 需要显示的图片数量
     *
     * @return 图片数量
     */
    public int getItemSize() {
        int itemSize = 0;
        if (mImgUrls == null) {
            return itemSize;
        }

        // Caps the list size at mMaxSize; a null list counts as 0.
        if (mImgUrls.size() > mMaxSize) {
            itemSize = mMaxSize;
        } else {
            itemSize = mImgUrls.size();
        }
        return itemSize;
    }

    /**
     * 设置默认宽高比例
     *
     * @param rate
     */
    public void setAdvDefaultRate(float rate) {
        // Rates outside the open range 1 to 10 are ignored, keeping the previous rate.
        if (rate > 1 && rate < 10) {
            mAdvDefaultRate = rate;
        }
    }

    public void setImgClickable(boolean imageItemClickable) {
        // Takes effect on the next setImgUrls. Cells created while this was false never receive
        // the click listener.
        mImageItemClickable = imageItemClickable;
    }

    /**
     * 设置展示图片以外的数量（多图的时候）
     *
     * @param imgNumber
     */
    public void setImgNumber(int imgNumber) {
        // Read only by addNumberView, so set it before setImgUrls.
        this.imgNumber = imgNumber;
    }

    public void setImgUrls(ArrayList<String> urls) {
        // This is the only public method that redraws, so set width, spacing, types, number and
        // source data before calling it.
        mImgUrls = urls;
        updateView();
    }

    /**
     * 初始化宽度
     *
     * @param initWidth
     */
    public void setInitWidth(int initWidth) {
        mInitWidth = initWidth;
        // Only mImgWidth is recomputed, and cells that already exist keep the margins they were
        // created with.
        updateImageSize();
    }

    /**
     * 设置最大的显示个数
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        // Floored at 1, so 0 or a negative value becomes 1.
        mMaxSize = Math.max(maxSize, 1);
    }

    /**
     * 设置单张图片时显示的尺寸
     *
     * @param singleImgSize
     */
    public ImagesStyleLayout setSingleImgSize(int singleImgSize) {
        // Returns this so that calls can be chained.
        mSingleImgSize = singleImgSize;
        return this;
    }

    /**
     * 设置单张图片时显示的类型
     *
     * @param singleImgType
     */
    public void setSingleImgType(int singleImgType) {
        // Any value other than the two constants leaves a single image visible but unsized and
        // unloaded.
        mSingleImgType = singleImgType;
    }

    public void setSourceData(Object sourceData) {
        // Passed unchanged, together with the tapped index, to ImageDetailParams.
        this.sourceData = sourceData;
    }

    /**
     * 设置间距
     *
     * @param spacing
     */
    public void setSpacing(int spacing) {
        // Negative spacing is clamped to 0.
        if (spacing < 0) {
            spacing = 0;
        }
        mSpacing = spacing;
        updateImageSize();
    }

}
