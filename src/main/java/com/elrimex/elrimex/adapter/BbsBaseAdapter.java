/*
 * Binds forum post list rows: the author header, a subject and body with an optional sticky-flag
 * icon, a capped image grid or a video cover, the location, the view count and the interaction
 * counts. The constructor works out pixel sizes from the screen width and dimension resources, and
 * all binding methods share them. A subclass calls bindViewHolder once per inflated row, then the
 * bind methods for each position. Clickable views get the one itemClickListener plus a tag holding
 * the row's data, so a single listener can tell rows apart. bindImageGrid and bindVideo both start
 * with cleanImgs, so whichever of them runs last decides what a row shows.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.RatingBarView;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;

/**
 * Generic over the row item type T, which the binding methods never read directly; callers pass
 * plain values and data objects instead.
 */
public abstract class BbsBaseAdapter<T> extends ArrayListAdapter<T> {
    /**
     * Read at bind time by every bind method, so setOnClickListener must be called before rows are
     * bound; rows bound earlier keep whatever the field held then.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Upper limit on image cells drawn per post; rows hold three cells each and every image past
     * the sixth goes into the third row.
     */
    public int maxImages = 9;
    /**
     * Loaded once in the constructor from the "PrefsFile" preferences under "decorator_group",
     * empty when absent.
     */
    public String decoratorGroup = "";//帖子列表装饰组

    /**
     * mContext is set by the superclass constructor, which runs first, so lineHeight can be
     * measured here. With contentWidth 1060 and imgSpacing 13, gridImgSize is (1060 - 26) / 3 =
     * 344, which gives three cells and two gaps per row.
     */
    public BbsBaseAdapter(Activity context) {
        super(context);
        Resources r = context.getResources();
        int hPadding = r.getDimensionPixelSize(R.dimen.dp_20);
        contentWidth = CommonUtil.getScreen(context).s_width - hPadding;
        imgSpacing = DensityUtil.dp2px(4.5f);
        cellSpacing = r.getDimensionPixelSize(R.dimen.dp_8);
        singleImgSize = r.getDimensionPixelSize(R.dimen.dp_150);
        gridImgSize = (contentWidth - imgSpacing * 2) / 3;
        // Height of one 16-size text line at contentWidth; bindContent divides a title's measured
        // height by it to count lines.
        lineHeight = CommonUtil.measureTextViewHeight(mContext, contentWidth, 16, r.getDimensionPixelOffset(R.dimen.dp_6));

        decoratorGroup = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).getString("decorator_group", "");
    }

    /**
     * Filled by bindViewHolder, but that method does not look up the layout, reply, share, zan or
     * diary fields, so a subclass must set them before calling any method that uses them.
     */
    public static class ViewHolder {
        public LinearLayout itemLayout;
        public LinearLayout extraViewLayout;
        public LinearLayout tabsLayout;

        public TextView threadSubject;
        public ImageView threadUserAvater;
        public ImageView threadCrown;
        public TextView threadUserName;
        public SpannableTextView threadContent;
        public TextView threadCreatTime;
        /**
         * Written by bindViewNum.
         */
        public TextView view_numb;//帖子阅读数
        public TextView viewNum;
        public View adminBtn;
        public View playBtn;
        public LinearLayout transmitThreadLayout;
        public SpannableTextView transmitSubject;
        public TextView replyNum;
        public TextView shareNum;

        public RelativeLayout threadLocation;
        public TextView threadLocationText;
        public TextView threadReply;
        public TextView threadZanText;
        public ImageView threadTopHot;

        public ImageView threadZan;
        public LinearLayout threadReplyLayout;
        public LinearLayout threadScoreLayout;
        public LinearLayout threadShareLayout;

        /**
         * Shares the media slot with the image grid; cleanImgs hides both before either is shown.
         */
        public FrameLayout videoContainer;
        public ImageView videoImg;

        /**
         * Holds the three row layouts below, plus goodsFlag and the image-count badge.
         */
        public RelativeLayout threadphotoGridLinear;
        public LinearLayout threadLinear1;
        public LinearLayout threadLinear2;
        public LinearLayout threadLinear3;

        public ImageView goodsFlag;
        /**
         * May be null when the row layout has no medal view; bindUserInfoWithCrown checks for
         * that.
         */
        public MedalListItemView medals;
        /**
         * Optional badge, checked for null before every use.
         */
        public TextView imgCount;

        //体验信息
        public TextView experienceTitleTv;
        public RatingBarView experienceRatingBar;
        public RoundedImageView experientIcon;

        //日记信息
        public View diaryLayout;
        public TextView diaryTitleTv;
        public TextView diaryFromTv;

    }

    /* image related */
    public int contentWidth;//内容的宽度
    /**
     * Right margin between grid cells, in pixels.
     */
    public int imgSpacing;
    public int cellSpacing;
    public int singleImgSize;
    public int gridImgSize;

    /**
     * Recycled rows still hold the ImageViews added by their previous binding; removing them here
     * keeps images from piling up. A null holder is ignored.
     */
    private void cleanImgs(ViewHolder vh) {
        if (vh == null) return;
        vh.threadLinear1.removeAllViews();
        vh.threadLinear2.removeAllViews();
        vh.threadLinear3.removeAllViews();
        vh.threadphotoGridLinear.setVisibility(View.GONE);
        vh.videoContainer.setVisibility(View.GONE);
    }
    /**
     * Hook that subclasses override per position; bindUserInfoWithCrown shows adminBtn only when
     * it returns true.
     */
    public boolean canShowAdminBtn(int position){
        return false;
    }
    /**
     * An empty position string hides the whole location row rather than showing blank text.
     */
    public void bindLocation(ViewHolder viewHolder, String position){
        if(CommonUtil.isEmpty(position)){
            viewHolder.threadLocation.setVisibility(View.GONE);
        }else{
            viewHolder.threadLocationText.setText(position);
            viewHolder.threadLocation.setVisibility(View.VISIBLE);
        }

    }
    /**
     * A zero reply count shows a fixed label, and a zan count of zero or less shows another label;
     * larger zan counts are formatted by CommonUtil.getMillon. markTop picks the highlighted zan
     * icon. Only ForumPostThreadEntity and AlbumInfo receivers update shareNum; for any other type
     * it keeps the text from the row's earlier binding.
     */
    public void bindInteractionCounts(ViewHolder vh,
            int replyNum, int zanNum, boolean markTop, Object receiver, final View v) {
        if (replyNum == 0) vh.threadReply.setText("评论");
        else vh.threadReply.setText(String.valueOf(replyNum));
        if(zanNum <= 0) vh.threadZanText.setText("点赞");
        else vh.threadZanText.setText(CommonUtil.getMillon(zanNum));
        if (markTop) vh.threadZan.setImageResource(R.drawable.lou_circle_zan_light);
        else vh.threadZan.setImageResource(R.drawable.lou_circle_zan);
        if (receiver instanceof ForumPostThreadEntity) {
            ForumPostThreadEntity post = (ForumPostThreadEntity) receiver;
            if(post.getShareCount()==0){
                vh.shareNum.setText("分享");
            }else{
                vh.shareNum.setText(String.valueOf(post.getShareCount()));
            }
        } else if(receiver instanceof AlbumInfo){
            AlbumInfo info = (AlbumInfo)receiver;
            if(info.getShareCount()==0){
                vh.shareNum.setText("分享");
            }else{
                vh.shareNum.setText(String.valueOf(info.getShareCount()));
            }
        }
        // 设置监听事件
        vh.threadReplyLayout.setTag(receiver);
        vh.threadReplyLayout.setOnClickListener(this.itemClickListener);
        vh.threadShareLayout.setTag(receiver);
        vh.threadShareLayout.setOnClickListener(this.itemClickListener);
        vh.threadScoreLayout.setTag(receiver);
        vh.threadScoreLayout.setOnClickListener(this.itemClickListener);

    }

    /**
     * Same as bindImageGrid with no goods flag.
     */
    public void bindImages(ViewHolder viewHolder, Bundle mapData, int firstImgWidth, int firstImgHeight) {
        bindImageGrid(viewHolder, mapData, firstImgWidth, firstImgHeight, false);
    }

    /**
     * just the same as bindImages but will indicate if this is a goods thread
     *
     * @param isGoodsThread is a goods thread or not
     * @see #bindImages(ViewHolder, Bundle, int, int)
     */
    public void bindImageGrid(ViewHolder viewHolder, Bundle mapData, int firstImgWidth, int firstImgHeight, boolean isGoodsThread) {
        // Cleared first, so every early return below leaves an empty, hidden grid.
        cleanImgs(viewHolder);

        if (mapData == null) return;
        // The bundle carries the thumbnail URLs under "surl" and the post's total picture count
        // under "picNum", which may be larger than the list.
        ArrayList<String> surl = mapData.getStringArrayList("surl");
        int picNumInt = mapData.getInt("picNum", 0);
        int imgCount = surl == null ? 0 : surl.size();
        // Cells beyond maxImages are never drawn; the count badge below reports the true total
        // instead.
        if(imgCount>maxImages){
            imgCount = maxImages;
        }
        if (0 == imgCount) {
            viewHolder.threadphotoGridLinear.setVisibility(View.GONE);
            return;
        } else {
            viewHolder.threadphotoGridLinear.setVisibility(View.VISIBLE);
        }
        // Rows two and three start hidden and are shown only as they receive cells; goodsFlag and
        // the badge are reset the same way.
        viewHolder.threadLinear2.setVisibility(View.GONE);
        viewHolder.threadLinear3.setVisibility(View.GONE);
        viewHolder.goodsFlag.setVisibility(View.GONE);
        if (null != viewHolder.imgCount) viewHolder.imgCount.setVisibility(View.GONE);
        // One image is sized from the first image's aspect ratio. With singleImgSize 450 and a
        // 4000x1000 image the ratio is 4, giving width 1800; that exceeds a contentWidth of 1060,
        // so width becomes 1060 and height 1060*1000/4000 = 265.
        if (1 == imgCount) {
            String imgUrl = surl.get(0);

            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setFocusable(false);
            viewHolder.threadLinear1.addView(img);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            double txMax = 0;
            // When either dimension is unknown the cell is a singleImgSize square and txMax stays
            // 0, so the wide-image branch below cannot run.
            if (0 != firstImgWidth && 0 != firstImgHeight) {
                txMax = (double)firstImgWidth / firstImgHeight;//图片宽高比

                layoutParams.height = singleImgSize;
                layoutParams.width = (int) (layoutParams.height * txMax);
                if (layoutParams.width > contentWidth) {
                    layoutParams.width = contentWidth;
                    layoutParams.height = (layoutParams.width * firstImgHeight) / firstImgWidth;
                }
            } else {
                layoutParams.height = singleImgSize;
                layoutParams.width = singleImgSize;
                img.setMaxHeight(singleImgSize);
                img.setMaxWidth(contentWidth);
            }
            img.setOnClickListener(this.itemClickListener);
            int res = R.drawable.default_img_space;
            // 如果宽高比大于1.5，尝试获取m640x的图片
            if (txMax > 1.5 && CommonUtil.isNotEmpty(imgUrl)) {
                imgUrl = CommonUtil.imgToAtt3Size(imgUrl, "m640x");
                res = R.drawable.default_img_wide;
            }
            img.setLayoutParams(layoutParams);
            img.setTag(R.id.tag_first, mapData);
            // Image ids start at 16, so the listener recovers the index by subtracting 16; the
            // bundle under tag_first gives it the full URL list.
            img.setTag(R.id.tag_img_id, Integer.valueOf(16));
            img.setPadding(1, 1, 1, 1);
            img.setBackgroundResource(R.drawable.img_border);
            NearByHelper.loadImage3RCorners(img, imgUrl, res);
        } else if (4 == imgCount) {
            viewHolder.threadLinear2.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                ImageView img = new ImageView(mContext);
                img.setFocusable(false);

                if (0 == i || 1 == i) {
                    viewHolder.threadLinear1.addView(img);
                } else {
                    viewHolder.threadLinear2.addView(img);
                }
                // After addView the parent has assigned its default LinearLayout params, which is
                // why the view is added before this cast.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                layoutParams.height = gridImgSize;
                layoutParams.width = gridImgSize;
                layoutParams.setMargins(0, 0, i % 2 == 0 ? imgSpacing : 0, 0);
                img.setLayoutParams(layoutParams);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setTag(R.id.tag_first, mapData);
                img.setTag(R.id.tag_img_id, Integer.valueOf(i + 16));
                img.setPadding(1, 1, 1, 1);
                img.setBackgroundResource(R.drawable.img_border);
                NearByHelper.loadImage3RCorners(img, surl.get(i), R.drawable.default_img);
                img.setOnClickListener(this.itemClickListener);
            }
        } else {//三图交叉图
            for (int i = 0; i < imgCount; i++) {
                ImageView img = new ImageView(mContext);
                img.setFocusable(false);
                // The row is picked by how full each row already is, so images fill the rows in
                // order.
                if (viewHolder.threadLinear1.getChildCount() < 3) {
                    viewHolder.threadLinear1.addView(img);
                } else if (viewHolder.threadLinear2.getChildCount() < 3) {
                    viewHolder.threadLinear2.setVisibility(View.VISIBLE);
                    viewHolder.threadLinear2.addView(img);
                } else {
                    viewHolder.threadLinear3.setVisibility(View.VISIBLE);
                    viewHolder.threadLinear3.addView(img);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                layoutParams.height = gridImgSize;
                layoutParams.width = gridImgSize;
                layoutParams.setMargins(0, 0, i % 3 == 2 ? 0 : imgSpacing, 0);
                img.setLayoutParams(layoutParams);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setTag(R.id.tag_first, mapData);
                img.setTag(R.id.tag_img_id, Integer.valueOf(i + 16));
                img.setPadding(1, 1, 1, 1);
                img.setBackgroundResource(R.drawable.img_border);
                NearByHelper.loadImage3RCorners(img, surl.get(i), R.drawable.default_img);
                img.setOnClickListener(this.itemClickListener);
            }
        }

        // Goods threads get the flag instead of the count badge. With several cells the flag is
        // one cell wide; with a single image it wraps its content and is aligned to the right edge
        // of threadLinear1.
        if (isGoodsThread && viewHolder.threadLinear1.getChildCount() > 0) {
            viewHolder.goodsFlag.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.goodsFlag.getLayoutParams();
            if (viewHolder.threadLinear1.getChildCount() > 1) {
                lp.width = gridImgSize;
                lp.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);
            } else {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                lp.addRule(RelativeLayout.ALIGN_RIGHT, viewHolder.threadLinear1.getId());
            }
        } else if (picNumInt > maxImages) {
            if (imgCount >= maxImages && null != viewHolder.imgCount){
                viewHolder.imgCount.setText(""+picNumInt);
                viewHolder.imgCount.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Chooses the icon drawn before flagged text: TOP selects the zhiding drawable and any other
     * value the jinghua drawable.
     */
    public static enum StickFlag {
        TOP,
        ESSENCE,
    }
    /**
     * 绑定标题和内容，不显示标记
     */
    public void bindStickyText(ViewHolder vh, String title, String content) {
        bindSubject(vh, title, content, false, StickFlag.TOP);
    }
    /**
     * 绑定有置顶功能的帖子
     */
    public void bindSubject(ViewHolder vh, String title, String content,
            boolean showFlag, StickFlag type) {
        // Newlines are removed from the title so it stays on one line; the content is only
        // trimmed.
        title = title == null ? "" : title.trim().replace("\n", "");
        content = content == null ? "" : content.trim();
        vh.threadSubject.setVisibility(View.GONE);
        vh.threadContent.setVisibility(View.GONE);
        // The subject is hidden when the body, with blanks removed, already starts with the title,
        // to avoid repeating it. Title "Hello world" with content "Helloworld again" hides the
        // subject.
        if (CommonUtil.isNotEmpty(title) && !CommonUtil.replaceBlank(content).startsWith(CommonUtil.replaceBlank(title))) {
            vh.threadSubject.setVisibility(View.VISIBLE);

            if (showFlag) {
                vh.threadSubject.setText(getFlagStringBuilder(type, title));
            } else {
                vh.threadSubject.setText(title);
            }
        }

        bindContent(vh, content, showFlag, type);
    }
    /**
     * The flag goes on the content only when the subject is hidden, so a post shows at most one
     * flag.
     */
    public void bindContent(ViewHolder vh, String content, boolean showFlag, StickFlag type) {
        if (CommonUtil.isNotEmpty(content)) {
            vh.threadContent.setVisibility(View.VISIBLE);
            if (vh.threadSubject.getVisibility() == View.GONE && showFlag) {
                vh.threadContent.setText(getFlagStringBuilder(type, content));
            } else {
                vh.threadContent.setText(content);
            }
        } else {
            vh.threadContent.setVisibility(View.GONE);
        }

        // Title and body share the maxLines budget. With maxLines 5 and a title that measures 2
        // lines, the body gets 3; a title of 5 or more lines hides the body.
        if (0 < maxLines) {
            if (vh.threadSubject.getVisibility() == View.VISIBLE && vh.threadContent.getVisibility() == View.VISIBLE) {
                int linesTitle = (int) Math.ceil(CommonUtil.measureTextViewHeight(mContext, vh.threadSubject, contentWidth)/lineHeight);
                if (linesTitle >= maxLines) {
                    vh.threadContent.setVisibility(View.GONE);
                } else {
                    vh.threadContent.setMaxLines(maxLines - linesTitle);
                }
            } else {
                vh.threadContent.setMaxLines(maxLines);
            }
        }

        // Resets the quoted-thread area so a recycled row shows no leftover reference styling or
        // click handling.
        vh.transmitSubject.setVisibility(View.GONE);
        CommonUtil.dp2px(App.instance, 5f);
        vh.transmitThreadLayout.setBackgroundResource(R.color.transparent);
        vh.transmitThreadLayout.setPadding(0, 0, 0, 0);
        vh.transmitThreadLayout.setClickable(false);
    }
    /**
     * Same as bindUserInfoWithCrown with the crown hidden.
     */
    public void bindUserInfo(ViewHolder vh, String avater, String name, String time,
                                int position, Author author, Object data){
        bindUserInfoWithCrown(vh, avater, name, time, position, author, data, false);
    }
    public void bindUserInfoWithCrown(ViewHolder vh, String avater, String name,
            String time, int position, Author author, Object data, boolean showCrown) {
        // The default image is set first, so a recycled row with an empty avatar does not keep the
        // previous user's picture.
        vh.threadUserAvater.setImageResource(R.drawable.default_img);
        if (CommonUtil.isNotEmpty(avater)) {
            // Avatar values without an http or https scheme are treated as relative paths and get
            // a fixed host prefix; a path containing "gif" gets the "m" prefix, any other path the
            // "s" prefix.
            if(!avater.matches("^https?://.*")){
                if(avater.contains("gif")){
                    avater = "https://avatar.forum.example/m"+avater;
                }else{
                    avater = "https://avatar.forum.example/s"+avater;
                }
            }
            NearByHelper.loadImage(vh.threadUserAvater, avater);
        }
        // The avatar carries two tags: the position as the plain tag and the data object under
        // tag_first.
        vh.threadUserAvater.setTag(Integer.valueOf(position));
        vh.threadUserAvater.setTag(R.id.tag_first, data);
        vh.threadUserAvater.setOnClickListener(this.itemClickListener);
        name = name == null ? "" : name;
        UserHelper.setUserName(vh.threadUserName, name);
        vh.threadUserName.setTag(data);
        vh.threadUserName.setOnClickListener(this.itemClickListener);
        // DateTool turns the raw time string into the relative text shown.
        vh.threadCreatTime.setText(DateTool.getTimeBefroe(time));
        vh.threadCreatTime.setTag(data);
        vh.threadCreatTime.setOnClickListener(this.itemClickListener);

        boolean showAdmin = canShowAdminBtn(position);
        if(showAdmin){
            vh.adminBtn.setVisibility(View.VISIBLE);
            vh.adminBtn.setTag(data);
            vh.adminBtn.setOnClickListener(this.itemClickListener);
        }else{
            vh.adminBtn.setVisibility(View.GONE);
        }

        if (showCrown) {
            vh.threadCrown.setVisibility(View.VISIBLE);
        } else {
            vh.threadCrown.setVisibility(View.GONE);
        }

        // Medals are updated only when the row layout has the medal view.
        if (null != vh.medals) {
            vh.medals.update(author);
        }
    }
    /**
     * openVideoEntity must be non-null because its URL is read. The container fills the width at
     * sVideoHeight by default; when both cover dimensions are positive it is sized to the cover's
     * ratio at that height and capped at sVideoWidth, the same scheme as a single image.
     */
    public void bindVideo(ViewHolder vh, String imgurl, OpenVideoEntity openVideoEntity, int[] imgWH) {
        cleanImgs(vh);
        vh.videoContainer.setVisibility(View.VISIBLE);
        vh.videoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vh.videoImg.setBackgroundResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = vh.videoContainer.getLayoutParams();
        layoutParams.height = VideoUtil.sVideoHeight;
        layoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
        double txMax = 0;
        if (null != imgWH && imgWH[0] > 0 && imgWH[1] > 0) {
            txMax = (double)imgWH[0] / imgWH[1];
            layoutParams.height = VideoUtil.sVideoHeight;
            layoutParams.width = (int) (layoutParams.height * txMax);
            if (layoutParams.width > VideoUtil.sVideoWidth) {
                layoutParams.width = VideoUtil.sVideoWidth;
                layoutParams.height = (layoutParams.width * imgWH[1]) / imgWH[0];
            }
        }
        // The cover is clickable only when there is a video URL and a VideoUtil to handle the
        // click.
        if(CommonUtil.isEmpty(openVideoEntity.getUrl())||videoUtil==null){
            vh.videoContainer.setClickable(false);
        }else {
            vh.videoContainer.setClickable(true);
            vh.videoContainer.setTag(openVideoEntity);
            vh.videoContainer.setOnClickListener(videoUtil.videoClickListener);
        }
        int res = R.drawable.default_img_space;
        // 如果宽高比大于1.5，尝试获取m640x的图片
        if (txMax > 1.5) {
            imgurl = CommonUtil.imgToAtt3Size(imgurl, "m640x");
            res = R.drawable.default_img_wide;
        }
        // Glide is skipped once the activity is destroyed; the image is cached on disk with the
        // AUTOMATIC strategy.
        if (!mContext.isDestroyed()) {
            Glide.with(mContext).load(imgurl)
                    .placeholder(res)
                    .error(R.drawable.video_firstimg_error_hold)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(vh.videoImg);
        }

    }
    /* 浏览次数：*/
    public void bindViewNum(ViewHolder viewHolder, String viewNum) {
        if (CommonUtil.isEmpty(viewNum)) {
            viewHolder.view_numb.setText("0");
        } else {
            viewHolder.view_numb.setText(viewNum);
        }
    }
    /**
     * Call once per inflated row. video_container and play_btn must exist in the layout, because
     * their layout params are changed here without a null check.
     */
    public void bindViewHolder(ViewHolder o, View convertView) {
        o.threadSubject = (TextView) convertView.findViewById(R.id.moblielist_subject);
        o.threadUserAvater = (ImageView) convertView.findViewById(R.id.mobile_forumlist_img_avatar);
        o.threadCrown = (ImageView) convertView.findViewById(R.id.user_crown);
        o.threadUserName = (TextView) convertView.findViewById(R.id.username_textview);
        o.threadContent = (SpannableTextView) convertView.findViewById(R.id.thread_content);
        o.threadCreatTime = (TextView) convertView.findViewById(R.id.created_time);
        o.view_numb = (TextView) convertView.findViewById(R.id.view_numb);
        o.adminBtn = convertView.findViewById(R.id.admin_btn_relative);
        o.playBtn = convertView.findViewById(R.id.play_btn);
        o.transmitThreadLayout = (LinearLayout) convertView.findViewById(R.id.ref_layout);
        o.transmitSubject = (SpannableTextView) convertView.findViewById(R.id.ref_subject);
        o.threadLocation = (RelativeLayout) convertView.findViewById(R.id.thread_location_relative);
        o.threadLocationText= (TextView) convertView.findViewById(R.id.thread_loaction);
        o.threadTopHot = (ImageView) convertView.findViewById(R.id.thread_top);
        o.videoContainer = (FrameLayout) convertView.findViewById(R.id.video_container);
        o.videoImg = (ImageView) convertView.findViewById(R.id.video_img);
        o.threadphotoGridLinear = (RelativeLayout) convertView.findViewById(R.id.gridview_linear);
        o.threadLinear1 = (LinearLayout) convertView.findViewById(R.id.linear1);
        o.threadLinear2 = (LinearLayout) convertView.findViewById(R.id.linear2);
        o.threadLinear3 = (LinearLayout) convertView.findViewById(R.id.linear3);
        o.goodsFlag = (ImageView) convertView.findViewById(R.id.goods_flag);
        o.medals = (MedalListItemView) convertView.findViewById(R.id.medal);
        o.imgCount = (TextView) convertView.findViewById(R.id.img_num);
        o.videoContainer.getLayoutParams().height = VideoUtil.sVideoHeight;
        o.playBtn.getLayoutParams().height = VideoUtil.sPlayBtnHeight;
        o.playBtn.getLayoutParams().width = VideoUtil.sPlayBtnHeight;
    }
    /**
     * Built lazily and then reused by every row this adapter binds.
     */
    private ImageSpan topSp17Span;
    private ImageSpan essenceSp17Span;
    private SpannableStringBuilder getFlagStringBuilder(StickFlag flagType, String title) {
        SpannableStringBuilder topSpannable = new SpannableStringBuilder();
        // The "[Flag]" token, indices 0 to 5, is replaced by the icon; the space at index 6 stays
        // as the gap before the title.
        topSpannable.append("[Flag] ").append(title);
        topSpannable.setSpan(getDrawableSpan(flagType), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return topSpannable;
    }

    /**
     * Anything other than TOP, including ESSENCE, gets the essence icon.
     */
    private ImageSpan getDrawableSpan(StickFlag flagType) {
        if (flagType == StickFlag.TOP) {
            if (topSp17Span == null) topSp17Span = getImageSpan(R.drawable.zhiding, R.dimen.sp_17);
            return topSp17Span;
        } else {
            if (essenceSp17Span == null) essenceSp17Span = getImageSpan(R.drawable.jinghua, R.dimen.sp_17);
            return essenceSp17Span;
        }
    }

    /**
     * Zero or less turns off the line budgeting in bindContent.
     */
    public int maxLines = 5;

    /**
     * Height is the sp_17 size in pixels. Width is the ratio truncated to an int times that
     * height, so a drawable narrower than it is tall gives 0 and falls back to its intrinsic
     * width.
     */
    private ImageSpan getImageSpan(final int resImg, final int textSize) {
        Drawable d = mContext.getResources().getDrawable(resImg);
        int h = mContext.getResources().getDimensionPixelSize(textSize);
        float ratio = (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
        int w = (int) ratio * h;
        if(w==0){
            w = d.getIntrinsicWidth();
        }
        d.setBounds(0,0,w,h);
        return new VerticalImageSpan(d, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Affects only rows bound after this call; views bound earlier keep their old listener.
     */
    public void setOnClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * While null, bindVideo leaves video covers unclickable.
     */
    public VideoUtil videoUtil = null;
    public void setVideoUtil(VideoUtil videoUtil) {
        this.videoUtil = videoUtil;
    }

    /**
     * Set in the constructor, in pixels; bindContent divides by it, so the title line count
     * depends on this measurement.
     */
    public double lineHeight;
}
