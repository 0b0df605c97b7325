/*
 * Binds home-feed thread items into a RecyclerView row through a BaseItemProvider.
 * onCreateViewHolder inflates the row and wires clicks once, and onBindViewHolder fills the author
 * header, topic tags, title and content, media area and bottom goods block for each
 * ThreadNormalData. Pixel sizes for the title width, big images and the three-column thumbnail
 * grid are computed once from the screen width in the constructor and shared by every bind. The
 * setters return the provider for chaining, but some of their values are copied into a holder or
 * drawable only when it is created, so they must be set before the first row exists. A row tap
 * reads the data and position tags set during binding, records a statistic and opens either a web
 * URL or the thread detail screen.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.IndexFaceManager;
import com.elrimex.elrimex.view.HomeThreadTopView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import static com.elrimex.elrimex.adapter.multitypeprovider.HomeThreadProvider.ViewHolder.*;

public class HomeThreadProvider extends BaseItemProvider<ThreadNormalData, HomeThreadProvider.ViewHolder> {

    /**
     * Optional. When null, videos fall back to the static VideoUtil default size and their area is
     * not made clickable.
     */
    private final VideoUtil mVideoUtil;
    private final FragmentActivity mActivity;
    private int mScreenWidth;
    /**
     * Available text width: screen width minus 30dp. It is also the width used to estimate how
     * many lines the title takes.
     */
    private int mSubjectWidth = 0;
    /**
     * Reference text height measured once in initValue. showTransmitStyle divides the bound
     * title's measured height by it to get a line count.
     */
    private double mSubjectHeight = 0;
    /**
     * Single-image height is 52% of mImgBigWidth. For example, a 990px width gives (int) 514.8 =
     * 514.
     */
    private int mImgBigHeight = 0;
    private int mImgBigWidth = 0;
    /**
     * Side length of each grid thumbnail: screen width minus 39dp, split three ways.
     */
    private int mImgHeight = 0;
    /**
     * Distance between grid cells: one thumbnail side plus a 4.5dp gap. setImgs multiplies it by
     * the column and row index.
     */
    private int mImgMargin = 0;
    /**
     * Only checked for non-emptiness, and not included in the statistic itself: ad taps are
     * reported only when it is set.
     */
    private String advClickCode = null;
    /**
     * Channel id. When empty, it turns off non-ad tap statistics and setStatisticsWithCheck; it is
     * also passed to the header view and the topic tags.
     */
    private String sId = "";
    private final String mHeaderFlagUrl = null;
    /**
     * Cap on grid thumbnails. Above 3, a four-image post is laid out two per row instead of three.
     */
    private int mMaxImageSize = 3;
    /**
     * Read only in setBackgroundColor, which runs only when a holder is created.
     */
    private int mBackgroundColorId = R.color.transparent;
    /**
     * Held weakly and handed to each header view at creation. It is null until setAdapter is
     * called.
     */
    private WeakReference<RecyclerView.Adapter> mAdapterRef = null;
    private boolean videoModeCrop = false;
    private boolean closeEnable = false;
    private int dp5;
    /**
     * Number of rows ahead of the threads. It is subtracted from the adapter position when a tap
     * is reported.
     */
    private int topViewCount = 0;

    /**
     * Created once in initValue and shared by every holder.
     */
    private OnSingleClickListener clickListener;


    /**
     * The activity is cast to FragmentActivity, so any other Activity subclass throws
     * ClassCastException here. initValue must run after mActivity is assigned, because every size
     * is measured through it.
     */
    public HomeThreadProvider(Activity mActivity, String sId, VideoUtil videoUtil) {
        this.mActivity = (FragmentActivity) mActivity;
        this.sId = sId;
        this.mVideoUtil = videoUtil;
        initValue();

    }

    /**
     * Called once from the constructor. The sizes reflect the screen width at that moment and are
     * not recomputed on later binds.
     */
    private void initValue() {
        dp5 = CommonUtil.dp2px(mActivity, 5);
        mScreenWidth = CommonUtil.getScreen(mActivity).s_width;
        mSubjectWidth = mScreenWidth - CommonUtil.dip2px(mActivity, 30);

        mSubjectHeight = CommonUtil.measureTextViewHeight(mActivity, mSubjectWidth, 15, CommonUtil.dip2px(mActivity, 11));

        mImgBigWidth = mSubjectWidth;
        mImgBigHeight = (int) (mImgBigWidth * 0.52);

        // Example on a 1080px screen at density 3: 39dp is 117px, so each thumbnail is (1080 -
        // 117) / 3 = 321px. Three thumbnails and two 4.5dp gaps then span about mSubjectWidth
        // (990px).
        mImgHeight = (mScreenWidth - CommonUtil.dip2px(mActivity, 39)) / 3;
        mImgMargin = CommonUtil.dip2px(mActivity, 4.5f) + mImgHeight;

        // Acts only for a view whose id is all_layout and whose tag holds a ThreadNormalData.
        // onBindViewHolder stores the data and the position on itemView for this.
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (v.getId() == R.id.all_layout && v.getTag() instanceof ThreadNormalData) {
                    // The position tag is unboxed without a check. It is present whenever the data
                    // tag is, because onBindViewHolder sets both together.
                    int position = (int) v.getTag(R.id.tag_position);
                    goToThreadDetail((ThreadNormalData) v.getTag(), position, false);
                }
            }
        };
    }

        /**
         * Returns with no effect for null data, and for a logged-out user when isCommend is true.
         * Otherwise it first marks the thread read, so the next bind of this row recolours the
         * title, then sends a statistic and navigates. The only shown caller passes isCommend
         * false.
         */
        private void goToThreadDetail(ThreadNormalData curData, int position, boolean isCommend) {
            if (curData == null) {
                return;
            } else if (isCommend && !ActivityStartTools.isLogin(mActivity)) {
                return;
            }
            curData.setIs_read(true);

            if (curData.isAdv()) {

                // An ad tap is reported only when an ad click code is configured and the ad
                // carries its own statistic id.
                if (CommonUtil.isNotEmpty(advClickCode) && CommonUtil.isNotEmpty(curData.getStatisticId())) {

                    CommonUtil.setStatistics("401131_%s_%s_%s", sId, StringUtil.getCityNameLocalDef(curData.getCityname()), curData.getStatisticId());

                }
            } else {
                // Falls back to the app's current city when the thread carries none.
                String cityName = curData.getCityname();
                if (TextUtils.isEmpty(cityName)) {
                    cityName = AppContent.getCityName();
                }
                if (CommonUtil.isNotEmpty(sId)) {
                    // The last field is a 1-based index among threads only. For example, position
                    // 5 with topViewCount 2 gives 5 + 1 - 2 = 4.
                    CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d", cityName, sId, curData.getFid(), curData.getTid(), position + 1 - topViewCount);
                }
            }

            // A thread with its own URL opens in the web loader, using the trimmed URL. Otherwise
            // the detail screen opens by fid, tid, city and pid, and shows the keyboard only on
            // the isCommend path.
            if (!CommonUtil.isEmpty(curData.getUrl())) {
                WebviewLoadUtil.globalLoadUrl(mActivity, curData.getUrl().trim());
            } else {
                DetailParam detailParam = new DetailParam ( curData.getFid (), curData.getTid (), curData.getCityname () )
                        .setPid ( curData.getPid () )
                        .setPicType ( false )
                        .setShowKeyboard ( isCommend );
                ActivityStartTools.gotoDetailActivity ( mActivity, detailParam);

            }
        }


    /**
     * Loads a small m70x70 variant of the image, blurred, as a backdrop. A null url is not
     * resized; it is passed to Glide as a null model.
     */
    private void loadBlurImg(String url, ImageView imageView) {
        String imgUrl = null;
        if (url == null) {
            imgUrl = null;
        } else {
            imgUrl = CommonUtil.imgToAtt3Size(url, "m70x70");
        }

        // Glide.with rejects an activity that is already destroyed, so a late bind skips loading
        // instead of throwing.
        if (!mActivity.isDestroyed()) {
            // BlurTransformation takes the library's (radius, sampling) arguments. RESOURCE caches
            // the transformed result on disk rather than the source image.
            Glide.with(mActivity)
                    .asBitmap()
                    .load(imgUrl)
                    .priority(Priority.HIGH)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 20)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    /**
     * Plain load with Glide defaults. setImgs also calls it with a null url to reset a grid
     * thumbnail before hiding it.
     */
    private void loadImg(String url, ImageView imageView) {
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * Same as the two-argument form, but shows placeholderRes both while loading and on failure.
     */
    private void loadImg(String url, int placeholderRes, ImageView imageView) {
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity).load(url)
                    .error(placeholderRes)
                    .placeholder(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }

    /**
     * Built once per holder, at creation. The default colour comes from mBackgroundColorId and the
     * pressed colour from index_touch, both resolved now, so a later setBackgroundColorId affects
     * only rows created afterwards.
     */
    private void setBackgroundColor(final ViewHolder holder) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{}
                , new android.graphics.drawable.ColorDrawable(mActivity.getResources().getColor(mBackgroundColorId)));
        drawable.addState(new int[]{android.R.attr.state_pressed}
                , new android.graphics.drawable.ColorDrawable(mActivity.getResources().getColor(R.color.index_touch)));
        holder.itemView.setBackground(drawable);
    }

    /**
     * Must run after setSubject and setImgs, because it reads the visibility they left on the
     * transmit title, the grid and the single-image area. setSubject hides the transmit title on
     * every bind, so in practice the images decide whether transmitLayout is shown.
     */
    private void setBottomLayout(final ViewHolder holder, final ThreadNormalData data) {
        if (getTransmitTitle(holder).getVisibility() == View.GONE
                && getImgsContainerLayout(holder).getVisibility() == View.GONE
                && getOnlyImgLayout(holder).getVisibility() == View.GONE) {
            getTransmitLayout(holder).setVisibility(View.GONE);
        } else {
            getTransmitLayout(holder).setVisibility(View.VISIBLE);
        }

        // Show type 3 reveals the goods block with the raw content. setSubject treats this type
        // like an ad and hides the normal content text.
        if (data.getShow_type() == 3) {
            getGoodsLayout(holder).setVisibility(View.VISIBLE);
            getGoodsContent(holder).setText(data.getContent());
        } else {
            getGoodsLayout(holder).setVisibility(View.GONE);
        }
    }

    /**
     * Holders are recycled, so every media view is hidden first. Then exactly one layout is
     * chosen: video cover, sized ad image, single big image, or thumbnail grid. Branch order sets
     * the priority, so a video post with several images still shows only the cover.
     */
    private void setImgs(final ViewHolder holder, final ThreadNormalData data) {
        int picSize = data.getPicSize();
        List<String> imgList = data.getImgList();

        getPlayBtn(holder).setVisibility(View.GONE);
        getOnlyImgLayout(holder).setVisibility(View.GONE);
        getImgsContainerLayout(holder).setVisibility(View.GONE);
        getImgNum(holder).setVisibility(View.GONE);
        getBlurBg(holder).setVisibility(View.GONE);
        getMask(holder).setVisibility(View.GONE);
        getAdvTip(holder).setVisibility(View.GONE);

        // The LayoutParams are edited in place rather than replaced through setLayoutParams.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getOnlyImgLayout(holder).getLayoutParams();
        if (data.isHoldVideo()) {
            getOnlyImgLayout(holder).setVisibility(View.VISIBLE);
            getBigImg(holder).setVisibility(View.VISIBLE);
            getPlayBtn(holder).setVisibility(View.VISIBLE);
            getBigImg(holder).setScaleType(ImageView.ScaleType.CENTER_CROP);
            getBigImg(holder).setClickable(false);

            // Stays {0, 0} when there is no VideoUtil, which sends the size to the static defaults
            // below. Mode 1 is passed when crop mode is on, mode 0 otherwise.
            int[] videoLayoutSize = new int[]{0, 0};
            if (mVideoUtil != null) {
                videoLayoutSize = VideoUtil.getVideoLayoutSize(data.getVideoSize(), videoModeCrop ? 1 : 0);
            }
            if (videoLayoutSize[0] != 0 && videoLayoutSize[1] != 0) {
                params.width = videoLayoutSize[0];
                params.height = videoLayoutSize[1];

            } else {
                params.width = VideoUtil.sVideoWidth;
                params.height = VideoUtil.sVideoHeight;
            }

            ViewGroup.LayoutParams imageLayoutParams = getBigImg(holder).getLayoutParams();

            // If the chosen width is 0, the cover image itself is set to MATCH_PARENT while the
            // container keeps 0. The cover height always copies the container height.
            imageLayoutParams.width = (params.width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.width);
            getBigImg(holder).getLayoutParams().height = (params.height);
            // When there is an address, a tap opens the video through VideoUtil's shared listener,
            // which gets the data and layout position as an OpenVideoEntity tag. Without an
            // address, the tag is cleared so a recycled holder keeps no entity from an earlier
            // post.
            if (CommonUtil.isNotEmpty(data.getVideoAddr()) && mVideoUtil != null) {
                getOnlyImgLayout(holder).setClickable(true);
                OpenVideoEntity entity = new OpenVideoEntity(data, holder.getLayoutPosition());
                getOnlyImgLayout(holder).setTag(entity);
                getOnlyImgLayout(holder).setOnClickListener(mVideoUtil.videoClickListener);
            } else {
                getOnlyImgLayout(holder).setClickable(false);
                getOnlyImgLayout(holder).setTag(null);
            }
            String imgUrl = "";
            if (imgList != null && imgList.size() != 0) {
                imgUrl = imgList.get(0);
            }
            // narrower than the big image: fill the sides with a blurred copy
            if (params.width >= 0 && params.width < mImgBigWidth) {

                // The width check admits 0 but not the negative MATCH_PARENT or WRAP_CONTENT
                // constants. Otherwise the blur and mask stay hidden from the reset at the top.
                loadBlurImg(imgUrl, getBlurBg(holder));
                getMask(holder).setVisibility(View.VISIBLE);
                getBlurBg(holder).setVisibility(View.VISIBLE);

            }

            loadImg(CommonUtil.imgToAtt3Size(imgUrl, "m640x"), R.drawable.video_firstimg_error_hold, getBigImg(holder));
        } else if (imgList != null && imgList.size() != 0) {
            // Ads with a positive show type get the ad tip and a fixed aspect ratio. Type 1 is
            // 358/690 of the width (990px wide gives 513px), type 2 is 224/690 (321px), and any
            // other positive type keeps mImgBigHeight.
            if (data.isAdv() && data.getAdvShowType() > 0) {
                int imgH = mImgBigHeight;
                getAdvTip(holder).setVisibility(View.VISIBLE);
                if (data.getAdvShowType() == 1) {
                    imgH = mImgBigWidth * 358 / 690;
                } else if (data.getAdvShowType() == 2) {
                    imgH = mImgBigWidth * 224 / 690;
                }

                getOnlyImgLayout(holder).setVisibility(View.VISIBLE);
                getOnlyImgLayout(holder).setClickable(false);
                getOnlyImgLayout(holder).setTag(null);
                getBigImg(holder).setVisibility(View.VISIBLE);
                getBigImg(holder).setScaleType(ImageView.ScaleType.CENTER_CROP);
                String imgUrl;
                imgUrl = imgList.get(0);

                params = (ConstraintLayout.LayoutParams) getOnlyImgLayout(holder).getLayoutParams();
                params.width = mImgBigWidth;
                params.height = imgH;
                getBigImg(holder).getLayoutParams().height = (params.height);
                getBigImg(holder).getLayoutParams().width = (params.width);
                String finalImgUrl = CommonUtil.imgToAtt3Size(imgUrl, "m640x");
                NearByHelper.loadImage3RCorners(getBigImg(holder), finalImgUrl, R.drawable.default_img_wide);
            } else if (imgList.size() == 1 || data.isAdv() || data.getShow_type() == 3) {
                getOnlyImgLayout(holder).setVisibility(View.VISIBLE);
                getOnlyImgLayout(holder).setClickable(false);
                getOnlyImgLayout(holder).setTag(null);
                getBigImg(holder).setVisibility(View.VISIBLE);
                getBigImg(holder).setScaleType(ImageView.ScaleType.CENTER_CROP);
                String imgUrl;
                imgUrl = imgList.get(0);

                params = (ConstraintLayout.LayoutParams) getOnlyImgLayout(holder).getLayoutParams();
                params.width = mImgBigWidth;
                params.height = mImgBigHeight;
                getBigImg(holder).getLayoutParams().height = (params.height);
                getBigImg(holder).getLayoutParams().width = (params.width);

                String finalImgUrl = CommonUtil.imgToAtt3Size(imgUrl, "m640x");
                NearByHelper.loadImage3RCorners(getBigImg(holder), finalImgUrl, R.drawable.default_img_wide);
            } else {
                // Grid case: two or more images in a post that is neither an ad nor show type 3.
                getImgsContainerLayout(holder).setVisibility(View.VISIBLE);
                getBigImg(holder).setVisibility(View.GONE);

                // showNum is the larger of the URL count and the thumbnails this holder already
                // owns, capped at mMaxImageSize. Leftover thumbnails from an earlier, larger post
                // are therefore visited and hidden too. For example, 3 owned views, 2 URLs and cap
                // 3 give showNum 3, and index 2 is hidden.
                int realNum = imgList.size();
                int showNum = realNum > getImgs(holder).size() ? realNum : getImgs(holder).size();
                if (showNum > mMaxImageSize) {
                    showNum = mMaxImageSize;
                }

                // The count badge appears only when the post has more pictures than the cap and
                // enough URLs to fill it. For example, picSize 7 with 3 URLs and cap 3 shows "7".
                if (picSize > mMaxImageSize && realNum >= mMaxImageSize) {
                    getImgNum(holder).setVisibility(View.VISIBLE);
                    getImgNum(holder).setText(picSize + "");
                } else {
                    getImgNum(holder).setVisibility(View.GONE);
                }

                for (int i = 0; i < showNum; i++) {
                    // Four images with a cap above 3 go two per row; everything else goes three
                    // per row. With three per row, index 4 sits at column 1, row 1, so both
                    // margins equal mImgMargin.
                    int numRow = (realNum == 4 && mMaxImageSize > 3) ? 2 : 3;
                    if (i < realNum) {
                        // Thumbnails are created lazily and kept in both the holder's list and the
                        // container, so later binds reuse them instead of adding more.
                        if (getImgs(holder).size() <= i) {
                            ImageView mNewImageView = new ImageView(mActivity);
                            mNewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            mNewImageView.setPadding(1, 1, 1, 1);
                            mNewImageView.setBackgroundResource(R.drawable.img_border);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mImgHeight, mImgHeight);
                            getImgsContainerLayout(holder).addView(mNewImageView, layoutParams);
                            getImgs(holder).add(mNewImageView);
                        }
                        if (i < getImgs(holder).size()) {
                            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) getImgs(holder).get(i).getLayoutParams();
                            params1.leftMargin = (i % numRow) * mImgMargin;
                            params1.topMargin = (i / numRow) * mImgMargin;

                            NearByHelper.loadImage3RCorners(getImgs(holder).get(i), CommonUtil.imgToAtt3Size(imgList.get(i), "m320x"));
                            getImgs(holder).get(i).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A new Glide request with a null model replaces whatever request this
                        // recycled view had, before the view is hidden.
                        if (i < getImgs(holder).size()) {
                            loadImg(null, getImgs(holder).get(i));
                            getImgs(holder).get(i).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // No video and no images. Only the big image is hidden here; the containers were
            // already hidden by the reset.
            getBigImg(holder).setVisibility(View.GONE);
        }
    }


    /**
     * Every bind first puts the transmit area back to its plain look, then fills the title and,
     * for ordinary posts, the content.
     */
    private void setSubject(final ViewHolder holder, final ThreadNormalData data) {
        showNormalStyle(holder);


        int type = 0;

        // Show type 3 takes the same path as ads: subject only, no content.
        if (data.getShow_type() == 3) {
            type = 1;
        }
        // The read flag is set by goToThreadDetail before it opens the thread.
        if (data.is_read()) {
            getTitle(holder).setTextColor(mActivity.getResources().getColor(R.color.text_base));
        } else {
            getTitle(holder).setTextColor(mActivity.getResources().getColor(R.color.color_text));
        }
        if (!data.isAdv() && type == 0) {
            String resourceString;
            String subjectString = data.getSubject() == null ? "" : data.getSubject();
            String content = data.getContent() == null ? "" : data.getContent().trim();
            getTitle(holder).setVisibility(View.VISIBLE);

            // Vote and pk threads always show the title, with a bracketed prefix, even when the
            // subject is empty. The text goes through IndexFaceManager together with the title
            // view.
            if (data.isVote()) {
                CharSequence ss = IndexFaceManager.getInstance().convertNormalStringToSpannableString("[vote] " + subjectString, getTitle(holder));
                getTitle(holder).setText(ss);
            } else if (data.isPk()) {
                CharSequence ss = IndexFaceManager.getInstance().convertNormalStringToSpannableString("[pk] " + subjectString, getTitle(holder));
                getTitle(holder).setText(ss);
            } else {
                resourceString = subjectString;
                // The title is hidden when the subject is empty, or when the content already
                // begins with the subject once both pass through CommonUtil.replaceBlank. For
                // example, subject "Big sale" with content "Big sale today" hides the title.
                if (CommonUtil.isNotEmpty(subjectString) && !CommonUtil.replaceBlank(content).startsWith(
                        CommonUtil.replaceBlank(subjectString))) {
                    getTitle(holder).setText(resourceString);
                } else {
                    getTitle(holder).setVisibility(View.GONE);
                }
            }
            // Runs after the title's visibility is final, because the content is sized against the
            // title.
            showTransmitStyle(holder, content);
        } else {
            getContent(holder).setVisibility(View.GONE);
            if (CommonUtil.isNotEmpty(data.getSubject())) {
                getTitle(holder).setVisibility(View.VISIBLE);
                getTitle(holder).setText(data.getSubject());
            } else {
                getTitle(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts transmitLayout back to transparent, unpadded and non-clickable, and hides the transmit
     * title, on each bind.
     */
    private void showNormalStyle(final ViewHolder holder) {
        getTransmitTitle(holder).setVisibility(View.GONE);
        getTransmitLayout(holder).setBackgroundResource(R.color.transparent);
        getTransmitLayout(holder).setPadding(0, 0, 0, 0);
        getTransmitLayout(holder).setClickable(false);
    }


    /**
     * Content shares a five-line budget with the title. Alone, it may use all 5 lines; otherwise
     * the title's line count, rounded up, is subtracted. For example, a title measuring 1.2 lines
     * counts as 2 and leaves 3.
     */
    private void showTransmitStyle(final ViewHolder holder, final String content) {
        if (CommonUtil.isNotEmpty(content)) {
            getContent(holder).setVisibility(View.VISIBLE);
            getContent(holder).setText(content);
        } else {
            getContent(holder).setVisibility(View.GONE);
        }

        if (getContent(holder).getVisibility() == View.VISIBLE) {
            // 调整内容显示行数
            if (getTitle(holder).getVisibility() == View.GONE) {
                getContent(holder).setMaxLines(5);
            } else {
                int lines = (int) Math.ceil(CommonUtil.measureTextViewHeight(mActivity
                        , getTitle(holder), mSubjectWidth)
                        / mSubjectHeight);
                getContent(holder).setMaxLines(5 - lines);
            }
        }
    }


    /**
     * Binds in a fixed order: header and tags, then setSubject, setImgs and setBottomLayout; the
     * last depends on the visibility the first two set. The data and bind-time adapter position
     * are stored as tags on itemView for the shared click listener, and they change only when the
     * row is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull ThreadNormalData data) {
        int position = helper.getAdapterPosition();
        getUser(helper).updateView(data, position);

        // An empty sId is replaced by a fixed default label for the topic tags.
        HomeHelper.setTopics(getTags(helper), data, TextUtils.isEmpty(sId) ? "综合" : sId);

        setSubject(helper, data);
        setImgs(helper, data);
        setBottomLayout(helper, data);

        helper.itemView.setTag(data);
        helper.itemView.setTag(R.id.tag_position, position);

        // Grey styling uses the absolute adapter position, while the tag and header use
        // getAdapterPosition.
        BlackAndWhiteUtil.INSTANCE.setViewGray(helper.itemView, helper.getAbsoluteAdapterPosition());
    }


    /**
     * Runs once per holder. It makes the play button a square of VideoUtil.sPlayBtnHeight,
     * attaches the shared click listener, and copies sId, closeEnable and the adapter reference
     * into the header view, so these must be configured before rows are first created.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder(layoutInflater.inflate(R.layout.home_thread_new, viewGroup, false));

        getPlayBtn(holder).getLayoutParams().height = VideoUtil.sPlayBtnHeight;
        getPlayBtn(holder).getLayoutParams().width = VideoUtil.sPlayBtnHeight;

        getTransmitLayout(holder).setOnClickListener(clickListener);

        holder.itemView.setOnClickListener(clickListener);
        getUser(holder).setsId(sId)
                .setCloseEnable(closeEnable)
                .setAdapterRef(mAdapterRef);

        setBackgroundColor(holder);
        return holder;
    }


    /**
     * Read at bind time, so it applies to every row bound afterwards. It chooses mode 1 for
     * VideoUtil.getVideoLayoutSize.
     */
    public HomeThreadProvider setVideoMode(boolean needCrop) {
        videoModeCrop = needCrop;
        return this;
    }

    public HomeThreadProvider setAdvClickCode(String advClickCode) {
        this.advClickCode = advClickCode;
        return this;
    }

    /**
     * Also changes the grid layout: a value above 3 puts four images in two rows of two.
     */
    public HomeThreadProvider setMaxImageSize(int maxImageSize) {
        this.mMaxImageSize = maxImageSize;
        return this;
    }

    public HomeThreadProvider setBackgroundColorId(int colorId) {
        this.mBackgroundColorId = colorId;
        return this;
    }

    /**
     * Stored weakly so the provider does not keep the adapter alive. Only holders created after
     * this call receive it.
     */
    public HomeThreadProvider setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapterRef = new WeakReference<>(adapter);
        return this;
    }

    public HomeThreadProvider setCloseEnable(boolean enable) {
        this.closeEnable = enable;
        return this;
    }

    /**
     * Forwards to the base statistic only when a channel id is set.
     */
    public void setStatisticsWithCheck(String code) {
        if (CommonUtil.isNotEmpty(sId))
            super.setStatistics(code);
    }

    /**
     * Used only for the tap statistic index in goToThreadDetail.
     */
    public void setTopViewCount(int count) {
        this.topViewCount = count;
    }

    /**
     * Caches the row's child views once per inflation. The provider reaches them through these
     * static getters, which it imports statically.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Grid thumbnails created by setImgs. The list starts empty and only grows, in step with
         * the children added to ImgsContainerLayout.
         */
        private final ArrayList<ImageView> imgs = new ArrayList<>();
        private final TagFlowLayout tags;
        private final FrameLayout onlyImgLayout;
        private final FrameLayout ImgsContainerLayout;
        private final View goodsLayout;
        private final TextView goodsContent;
        private final View playBtn;
        private final View advTip;
        private final ImageView bigImg;
        private final TextView title;
        private final TextView imgNum;
        private final SpannableTextView content;
        private final SpannableTextView transmitTitle;
        private final View transmitLayout;
        private final ImageView blurBg;
        private final View mask;
        private final HomeThreadTopView user;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            tags = itemView.findViewById(R.id.tags_layout);
            onlyImgLayout = itemView.findViewById(R.id.only_img_layout);
            ImgsContainerLayout = itemView.findViewById(R.id.imgs_container);
            goodsLayout = itemView.findViewById(R.id.goods_layout);
            goodsContent = itemView.findViewById(R.id.goods_content);
            playBtn = itemView.findViewById(R.id.play_btn);
            advTip = itemView.findViewById(R.id.adv_tip);
            bigImg = itemView.findViewById(R.id.only_img);
            title = itemView.findViewById(R.id.title);
            imgNum = itemView.findViewById(R.id.img_num);
            content = itemView.findViewById(R.id.content);
            transmitTitle = itemView.findViewById(R.id.transmit_title);
            transmitLayout = itemView.findViewById(R.id.transmit_layout);
            blurBg = itemView.findViewById(R.id.blur_bg);
            mask = itemView.findViewById(R.id.mask);
            user = itemView.findViewById(R.id.user);


        }

        public static FrameLayout getImgsContainerLayout(ViewHolder holder) {
            return holder.ImgsContainerLayout;
        }

        public static View getAdvTip(ViewHolder holder) {
            return holder.advTip;
        }

        public static ImageView getBigImg(ViewHolder holder) {
            return holder.bigImg;
        }

        public static ImageView getBlurBg(ViewHolder holder) {
            return holder.blurBg;
        }

        public static SpannableTextView getContent(ViewHolder holder) {
            return holder.content;
        }

        public static TextView getGoodsContent(ViewHolder holder) {
            return holder.goodsContent;
        }

        public static View getGoodsLayout(ViewHolder holder) {
            return holder.goodsLayout;
        }

        public static TextView getImgNum(ViewHolder holder) {
            return holder.imgNum;
        }

        public static ArrayList<ImageView> getImgs(ViewHolder holder) {
            return holder.imgs;
        }

        public static View getMask(ViewHolder holder) {
            return holder.mask;
        }

        public static FrameLayout getOnlyImgLayout(ViewHolder holder) {
            return holder.onlyImgLayout;
        }

        public static View getPlayBtn(ViewHolder holder) {
            return holder.playBtn;
        }

        public static TagFlowLayout getTags(ViewHolder holder) {
            return holder.tags;
        }

        public static TextView getTitle(ViewHolder holder) {
            return holder.title;
        }

        public static View getTransmitLayout(ViewHolder holder) {
            return holder.transmitLayout;
        }

        public static SpannableTextView getTransmitTitle(ViewHolder holder) {
            return holder.transmitTitle;
        }

        public static HomeThreadTopView getUser(ViewHolder holder) {
            return holder.user;
        }
    }

}
