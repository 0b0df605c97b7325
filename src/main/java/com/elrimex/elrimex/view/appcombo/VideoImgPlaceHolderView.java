/*
 * Shows a video thread's cover image in a flat, rounded card sized to the video's layout size.
 * updateView reads the video size, address and image list from a ThreadNormalData through Params.
 * It hides the card when there is no video address, sets the card's width and height, and loads
 * the first image at the "m640x" size. Other object types leave every Params field null.
 */
package com.elrimex.elrimex.view.appcombo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.databinding.VideoPlaceHolderBinding;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;

public class VideoImgPlaceHolderView extends CardView implements LifecycleObserver {

    private VideoPlaceHolderBinding mBinding;
    /**
     * Fallback size, used when VideoUtil returns no usable size.
     */
    private int mVideoWidth, mVideoHeight;

    public VideoImgPlaceHolderView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoImgPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoImgPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Screen width minus 30dp with a 16:9 height: a 1080px screen at density 3 gives 990 wide
        // and 990 * 9 / 16 = 556 high after integer division.
        mVideoWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(30);
        mVideoHeight = mVideoWidth * 9 / 16;

        setCardElevation(0);
        setRadius(DensityUtil.dp2px(3f));

        // Attaches the inflated layout to this card, so videoImg exists from construction on.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.video_place_holder, this, true);
    }

    private void loadImg(String url, int res, ImageView imgView) {
        // Skips loading when the context is not an Activity or that Activity is destroyed, since
        // Glide rejects loads for a destroyed Activity; the same drawable serves as both
        // placeholder and error image.
        if (getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(url)
                    .error(res)
                    .placeholder(res)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imgView);
        }
    }

    public void updateView(Object object, int controllerPosition) {

        Params source = new Params(object);
        if (object == null || CommonUtil.isEmpty(Params.getVideoUrl(source))) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Mode 0 is passed to VideoUtil, and a zero width or height in the result selects the
        // fallback size. Writing through getLayoutParams requires the card to already have layout
        // params, as it does once it sits in a parent.
        int[] layoutSize = VideoUtil.getVideoLayoutSize(Params.getVideoSize(source), 0);
        if (layoutSize[0] == 0 || layoutSize[1] == 0) {
            getLayoutParams().width = mVideoWidth;
            getLayoutParams().height = mVideoHeight;

        } else {
            getLayoutParams().width = layoutSize[0];
            getLayoutParams().height = layoutSize[1];
        }

        // The first image is the cover, or an empty string when the list is null or empty.
        String url = Params.getImgs(source) == null || Params.getImgs(source).size() == 0 ? "" : (String) Params.getImgs(source).get(0);
        url = CommonUtil.imgToAtt3Size(url, "m640x");

        loadImg(url, R.drawable.video_firstimg_error_hold, mBinding.videoImg);
    }

    public static class Params {
        private int[] videoSize;
        private String videoUrl;
        private ArrayList<String> imgs;

        /**
         * Only ThreadNormalData is read; any other object leaves all three fields null.
         */
        public Params(Object object) {
            // get source data
            if (object instanceof ThreadNormalData) {
                ThreadNormalData mThreadInfo = (ThreadNormalData) object;
                videoSize = mThreadInfo.getVideoSize();
                videoUrl = mThreadInfo.getVideoAddr();
                imgs = mThreadInfo.getImgList();
            }
        }

        public static int[] getVideoSize(Params params) {
            return params.videoSize;
        }

        public static String getVideoUrl(Params params) {
            return params.videoUrl;
        }

        public static ArrayList getImgs(Params params) {
            return params.imgs;
        }
    }
}
