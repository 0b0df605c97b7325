/*
 * Lays out a video entry as a cover image inside an inner container, with a blurred, masked
 * background when the container is narrower than the available width. updateView hides the view
 * when there is no video address. It then sizes the container from VideoUtil or its shared default
 * size and sets this view's height to match. When a VideoUtil is supplied, it makes the container
 * clickable with that VideoUtil's listener. getImageView and getInnerContainer give callers the
 * inflated image and container.
 */
package com.elrimex.elrimex.view.appcombo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.databinding.VideoPlaceHolderBinding;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoPlaceHolderView extends FrameLayout {

    private VideoPlaceHolderBinding mBinding;
    /**
     * Screen width minus 30dp; a container narrower than this gets the blurred background.
     */
    private int maxWidth;

    public VideoPlaceHolderView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        maxWidth = CommonUtil.getScreen(getContext()).s_width - DensityUtil.dp2px(30f);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.video_place_holder, this, true);
    }

    private void loadBlurImg(String url, ImageView view) {
        // Blurs a 70x70 variant of the cover, so only a small image is fetched; a null url stays
        // null.
        String pic = url == null ? null : CommonUtil.imgToAtt3Size(url, "m70x70");
        // Same Activity check as loadImg; RESOURCE caching stores the blurred result on disk
        // rather than the source image.
        if (getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(pic)
                    .priority(Priority.HIGH)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 20)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(view);
        }
    }

    private void loadImg(String url, int res, ImageView view) {
        if (getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(url)
                    .error(res)
                    .placeholder(res)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(view);
        }
    }

    /**
     * Returns null only when the binding is missing; after construction this is the inflated cover
     * image.
     */
    public View getImageView() {
        if (mBinding == null) {
            return null;
        }
        return mBinding.videoImg;
    }

    public View getInnerContainer() {
        if (mBinding == null) {
            return null;
        }
        return mBinding.videoContainer;
    }

    public void updateView(Object object, int controllerPosition, VideoUtil videoUtil) {

        Params source = new Params(object);
        if (object == null || CommonUtil.isEmpty(Params.getVideoUrl(source))) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Without a VideoUtil no size is computed, so the zero pair forces the shared default size
        // held in VideoUtil's static fields.
        int[] layoutSize = new int[]{0, 0};
        if (videoUtil != null) {
            layoutSize = VideoUtil.getVideoLayoutSize(Params.getVideoSize(source), 1);
        }
        // This view's own height follows the container's height in both branches; its width is
        // left unchanged.
        if (layoutSize[0] == 0 || layoutSize[1] == 0) {
            mBinding.videoContainer.getLayoutParams().width = VideoUtil.sVideoWidth;
            mBinding.videoContainer.getLayoutParams().height = VideoUtil.sVideoHeight;
            getLayoutParams().height = VideoUtil.sVideoHeight;
        } else {
            mBinding.videoContainer.getLayoutParams().width = layoutSize[0];
            mBinding.videoContainer.getLayoutParams().height = layoutSize[1];
            getLayoutParams().height = layoutSize[1];
        }

        if (videoUtil != null) {
            // The container carries the source object and controllerPosition as an OpenVideoEntity
            // tag, next to the click listener taken from the supplied VideoUtil.
            mBinding.videoContainer.setTag(new OpenVideoEntity(object, controllerPosition));
            mBinding.videoContainer.setClickable(true);
            mBinding.videoContainer.setOnClickListener(videoUtil.videoClickListener);
        } else {
            setTag(null);
            mBinding.videoContainer.setClickable(false);
        }

        String url = Params.getImgs(source) == null || Params.getImgs(source).size() == 0 ? "" : (String) Params.getImgs(source).get(0);

        // The blur fill is used only for a positive width below maxWidth: with maxWidth 990, a
        // 557-wide container shows blur and mask, while a 990-wide one hides both. It uses the url
        // before the m640x rewrite below.
        if (mBinding.videoContainer.getLayoutParams().width > 0 && mBinding.videoContainer.getLayoutParams().width < maxWidth) {
            loadBlurImg(url, mBinding.blurBg);
            mBinding.mask.setVisibility(VISIBLE);
            mBinding.blurBg.setVisibility(VISIBLE);
        } else {
            mBinding.blurBg.setVisibility(GONE);
            mBinding.mask.setVisibility(GONE);
        }

        // The sharp cover is loaded at the m640x size, with the error drawable as both placeholder
        // and error image.
        url = CommonUtil.imgToAtt3Size(url, "m640x");
        loadImg(url, R.drawable.video_firstimg_error_hold, mBinding.videoImg);

    }

    public static class Params {
        private int[] videoSize;
        private String videoUrl;
        private ArrayList<String> imgs;

        public Params(Object object) {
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
