/*
 * Binds a mixed timeline list of three row kinds: normal thread rows, ad rows and error rows. The
 * normal row takes one of three entity types: forum post, diary or album. For a normal row,
 * convert calls setTipStr, setUserInfo, setVideoOrImg, setTitleAndDes and then setTag, in that
 * order. setVideoOrImg sets imgShowType and may drop the business tag, and setTag reads both, so
 * reordering changes the layout. Clicks on normal rows are forwarded to the hosting Context when
 * it implements View.OnClickListener, while ad rows handle their own clicks through interOnClick.
 * cityName and advThreadEntity are shared adapter fields that each ad bind overwrites.
 */
package com.elrimex.elrimex.circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.SimpleMultiItemAdapter;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DiaryThreadEntity;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.databinding.ItemBaseTlAdvThreadBinding;
import com.elrimex.elrimex.databinding.ItemBaseTlErrorBinding;
import com.elrimex.elrimex.databinding.ItemBaseTlSingleNormalBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.ThreadTagEntity;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class BaseTLItemAdapter extends SimpleMultiItemAdapter<BaseTLItem> {

    private VideoUtil mVideoUtil;

    /**
     * Holds the ad entity from the most recently bound ad row and is overwritten on every ad bind,
     * so getAdvThreadEntity returns whichever ad was bound last.
     */
    private AdvThreadEntity advThreadEntity;

    private boolean mIsTopOpen = false;

    /**
     * When true, the settings button is shown on every normal row regardless of who wrote the
     * thread.
     */
    private boolean isCCAdmin;

    /**
     * Forum-post business tags whose id equals this value, or is zero, are removed in
     * setVideoOrImg before setTag renders them.
     */
    private int tagId;

    /**
     * Size limits for the single image in ad rows, computed in setSize: the width is the screen
     * width minus 30dp and the height is 52% of that width.
     */
    private int mImgBigWidth = 0;
    private int mImgBigHeight = 0;
    private int mImgHeight = 0;
    private int mImgMargin = 0;
    /**
     * Selects the time label built in getShowTimeByAllTime: 0 uses the creation time, 1 the last
     * reply, 2 the update time with the last reply as fallback, and any other value the raw
     * creation time.
     */
    private int showTimeType;
    /**
     * Sent to the thread detail and forum screens, and replaced by the ad's city each time an ad
     * row is bound.
     */
    private String cityName;//城市名字
    /**
     * Read only as the numeric field of the ad impression and click statistic keys.
     */
    private long fid;//板块id
    /**
     * URL of the crown badge image, read from preferences in setSize; it stays empty when the
     * preference is missing.
     */
    private String headerFlagUrl = "";

    /**
     * setSize runs before the item types are registered, so the image bounds are ready before the
     * first bind; each view type maps to one layout, and convert casts that layout's binding.
     */
    public BaseTLItemAdapter(Context context, List<BaseTLItem> dataList) {
        super(dataList);
        setSize(context);
        addItemType(BaseTLItem.ITEM_TYPE_NORMAL, R.layout.item_base_tl_single_normal);
        addItemType(BaseTLItem.ITEM_TYPE_ADV, R.layout.item_base_tl_adv_thread);
        addItemType(BaseTLItem.ITEM_TYPE_ERROR, R.layout.item_base_tl_error);
    }

    /**
     * Forwards the click to the hosting Context only if it implements View.OnClickListener,
     * attaching the entity under tag_first so the host can read it; otherwise the click is
     * dropped. A null entity leaves whatever tag_first the view already held.
     */
    private void changeOnClickWay(View view, Object entity) {
        if (mContext != null && mContext instanceof View.OnClickListener) {
            if (entity != null) {
                view.setTag(R.id.tag_first, entity);
            }
            ((View.OnClickListener) mContext).onClick(view);
        }
    }

    /**
     * Opens a forum thread: a web view for an external URL when the entity has a URL and no zcid,
     * otherwise ThreadDetailActivity. hasPermissions is false only when the logged-in gid is "50"
     * or "60". A click statistic is recorded only for threads with a stick level of 0 or less.
     */
    private void doGvLl(ForumPostThreadEntity entity) {
        if (entity != null) {
            String zcid = entity.getZcid();
            if (!TextUtils.isEmpty(entity.getUrl()) && TextUtils.isEmpty(zcid)) {
                //跳转外链webview
                WebviewLoadUtil.globalLoadUrl(mContext, entity.getUrl());
            } else {
                Intent intent = new Intent(mContext, ThreadDetailActivity.class);
                intent.putExtra("tid", entity.getTid());
                intent.putExtra("fid", entity.getFid());
                intent.putExtra("hasPermissions", !"50".equals(LoginUser.getGid()) && !"60".equals(LoginUser.getGid()));
                intent.putExtra("replies", entity.getReplies());
                intent.putExtra("cname", cityName);
                intent.putExtra("isPicType", false);
                mContext.startActivity(intent);
                if (entity.getStick_level() <= 0) {
                    //统计这个主题被点击
                    setStatistics("400824_" + AppContent.getCityName() + "_" + entity.getFid() + "_" + entity.getTid());
                }
            }
        }
    }


    /**
     * Each of the six tag type codes picks one icon drawable; any other code returns null.
     */
    private ImageSpan getDrawableSpan(int threadsSize, int showThreadTagType) {
        switch (showThreadTagType) {
            case 6:
                return getImageSpan(R.drawable.icon_hongbao, threadsSize);
            case 1:
                return getImageSpan(R.drawable.icon_threadopenoriginal, threadsSize);
            case 3:
                return getImageSpan(R.drawable.icon_hot, threadsSize);
            case 5:
                return getImageSpan(R.drawable.icon_stick, threadsSize);
            case 2:
                return getImageSpan(R.drawable.icon_digestlevel, threadsSize);
            case 4:
                return getImageSpan(R.drawable.icon_recommend, threadsSize);
        }
        return null;
    }


    /**
     * Prepends a seven-character placeholder token and places the icon span over its first six
     * characters, so the icon hides the token text and the trailing space separates it from the
     * content. Example: content "Hi" becomes "[Flag] Hi", with the span covering indices 0 to 5.
     */
    private SpannableStringBuilder getFlagStringBuilder(String content, int threadsSize, int showThreadTagType) {
        //ImageSpan类打印出图片和文字
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String s = "[Flag] ";
        spanBuilder.append(s).append(content);
        spanBuilder.setSpan(getDrawableSpan(threadsSize,showThreadTagType), 0, s.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * A fid with fewer than 8 characters opens the forum thread list, with the city name falling
     * back to AppContent's when the field is empty. A longer fid opens the interest group list,
     * with the id passed as bid. An empty fid does nothing. Both paths parse fid as a long, so a
     * non-numeric fid throws NumberFormatException.
     */
    private void interForum(AdvThreadEntity entity) {
        if (entity != null) {
            String fname;
            String fid;
            fname = entity.getFname();
            fid = entity.getFid();
            if (!TextUtils.isEmpty(fid)) {
                Intent intent = new Intent();
                if (fid.length() < 8) {
                    intent.putExtra("fromAddress", "返回");
                    if (!TextUtils.isEmpty(cityName)) {
                        intent.putExtra("cityName", cityName);
                    } else {
                        intent.putExtra("cityName", AppContent.getCityName());
                    }
                    intent.putExtra("forumName", fname);
                    intent.putExtra("fid", Long.parseLong(fid));
                    intent.setClass(mContext, ForumThreadsListActivity.class);
                    mContext.startActivity(intent);
                } else {
                    intent.putExtra("fromAddress", "返回");
                    intent.putExtra("bid", Long.parseLong(fid));
                    intent.setClass(mContext, InterestGroupThreadListActivity.class);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /**
     * Click handler for ad rows. It ignores fast double clicks and any entity that is not an
     * AdvThreadEntity. The avatar and username open the author's home, from_name opens the forum,
     * and any other view, including the row root, opens the ad link.
     */
    private void interOnClick(View view, Object entity) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (entity instanceof AdvThreadEntity) {
            AdvThreadEntity advEntity = (AdvThreadEntity) entity;
            int id = view.getId();
            if (id == R.id.avatar || id == R.id.username) {
                goToHisHome(advEntity);
            } else if (id == R.id.from_name) {
                interForum(advEntity);
            } else {
                goToThreadDetail(advEntity);
            }
        }
    }


    /**
     * Binds one row by view type. When the binding or the entity is null, the recycled row keeps
     * whatever was bound to it last.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(MultiViewHolder helper, BaseTLItem item) {
        switch (helper.getItemViewType()) {
            case BaseTLItem.ITEM_TYPE_ERROR:
                ItemBaseTlErrorBinding footerBinding = (ItemBaseTlErrorBinding) helper.getBinding();
                if (footerBinding != null) {
                    if (item.getItemEntity() != null && item.getItemEntity() instanceof String) {
                        String error = (String) item.getItemEntity();
                        if (!TextUtils.isEmpty(error)) {
                            // An error text containing an underscore is split across the two tip
                            // lines, but only when it splits into exactly two parts; "a_b_c"
                            // leaves both tips unchanged. Text without an underscore goes to the
                            // first tip only.
                            if (error.contains("_")) {
                                String[] split = error.split("_");
                                if (split.length == 2) {
                                    footerBinding.noDataTxTip1.setText(split[0]);
                                    footerBinding.noDataTxTip2.setText(split[1]);
                                }
                            } else {
                                footerBinding.noDataTxTip1.setText(error);
                            }
                        }
                    } else {
                        // A null or non-String entity shows the default placeholder text; an empty
                        // string changes nothing.
                        footerBinding.noDataTxTip1.setText("暂无内容");
                    }
                }
                break;
            case BaseTLItem.ITEM_TYPE_NORMAL:
                ItemBaseTlSingleNormalBinding mBinding = (ItemBaseTlSingleNormalBinding) helper.getBinding();
                if (mBinding != null && item.getItemEntity() != null) {
                    if (item.getItemEntity() instanceof ForumPostThreadEntity) {
                        ForumPostThreadEntity entity = (ForumPostThreadEntity) item.getItemEntity();
                        mBinding.setEntity(entity);
                        // Forum posts pass all three timestamps, so every showTimeType can find
                        // its source.
                        setTipStr(getShowTimeByAllTime(entity.getCreatedAt(),
                                entity.getUpdated_at(),
                                entity.getLast_post_time()), CommonUtil.getMillon(entity.getViews()), mBinding);
                        setUserInfo(mBinding, entity, entity.getAuthor());
                        // Clicks on the row body are tagged 1301 in setItemOnClick and then
                        // forwarded to the host.
                        mBinding.getRoot().setOnClickListener(v -> setItemOnClick(v, entity));
                        OpenVideoEntity openVideoEntity = new OpenVideoEntity(entity, cityName, helper.getLayoutPosition());
                        Bundle bundle = getForumThreadBundle(entity);
                        // Must run before setTag. It sets the imgShowType that setTag uses for
                        // positioning, and it can clear the business tag that setTag would
                        // otherwise show.
                        setVideoOrImg(mBinding,
                                entity.getPicList(),
                                entity.getVideoUrl(),
                                entity.isHoldVideo(),
                                bundle,
                                openVideoEntity,
                                entity.getVideoSize(),
                                entity.getPicNum(), entity);

                        // ThreadTagEntity derives one tag type from these six flags; a result of
                        // zero means the title gets no icon.
                        setTitleAndDes(mBinding, entity.getSubject(), entity.getSummary(), new ThreadTagEntity()
                                .setThread_open_original(entity.isThread_open_original())
                                .setHot(entity.getHot())
                                .setDigest_level(entity.getDigest_level())
                                .setHighlight(entity.getHighlight())
                                .setStick_level(entity.getStick_level())
                                .setOpenHongBao(entity.getOpenHongBao())
                                .getShowThreadTagType());
                        // Without extra location data, the location row is hidden directly.
                        if (entity.getExtraEntity() == null) {
                            mBinding.rlLocation.setVisibility(View.GONE);
                        } else {
                            setLocationUIData(mBinding, entity.getExtraEntity().getAddress(), entity.getExtraEntity().getLat(), entity.getExtraEntity().getLon());
                        }
                        setTag(entity, mBinding);
                    } else if (item.getItemEntity() instanceof DiaryThreadEntity) {
                        DiaryThreadEntity entity = (DiaryThreadEntity) item.getItemEntity();
                        // Diaries supply only a creation time, so showTimeType 1 or 2 produces an
                        // empty label.
                        setTipStr(getShowTimeByAllTime(entity.getPost_created_at(),
                                "",
                                ""), CommonUtil.getMillon(entity.getViews()), mBinding);
                        // The diary's author fields are copied into a new Author so the shared
                        // setUserInfo can render them.
                        setUserInfo(mBinding, entity, getDiaryCommonAuthor(entity));
                        mBinding.getRoot().setOnClickListener(v -> setItemOnClick(v, entity));
                        Bundle bundle = getDiaryThreadBundle(entity);
                        // Diaries never show video; the picture count is the list size, or zero
                        // for a null list. Passing a null entity skips the business-tag logic in
                        // setVideoOrImg.
                        setVideoOrImg(mBinding,
                                entity.getPicList(),
                                null,
                                false,
                                bundle,
                                null,
                                null,
                                entity.getPicList() == null ? 0 : entity.getPicList().size(), null);

                        // Passing 0 shows the title with no icon.
                        setTitleAndDes(mBinding, entity.getPost_subject(), entity.getPost_content(), 0);
                        setLocationUIData(mBinding, "", 0, 0);
                        mBinding.tag.setVisibility(View.GONE);
                    } else if (item.getItemEntity() instanceof AlbumInfo) {
                        AlbumInfo entity = (AlbumInfo) item.getItemEntity();
                        String createAt;
                        String viewCount;
                        Author author;
                        // Source 10, a missing thread detail, or a thread detail without an author
                        // uses the album's own creation time and author, with the view count fixed
                        // at "0". Otherwise the referenced thread's times, views and author are
                        // used.
                        if (10 == entity.getSource() || entity.getThreadDetail() == null || entity.getThreadDetail().getAuthor() == null) {
                            //板块的原帖
                            createAt = getShowTimeByAllTime(entity.getCreated_at(), "", "");
                            author = entity.getAuthor();
                            viewCount = "0";
                        } else {
                            createAt = getShowTimeByAllTime(entity.getThreadDetail().getCreated_at(),
                                    entity.getThreadDetail().getUpdate_at(),
                                    entity.getThreadDetail().getLast_post_time());
                            viewCount = CommonUtil.getMillon(entity.getThreadDetail().getViews());
                            author = entity.getThreadDetail().getAuthor();
                        }
                        setTipStr(createAt, viewCount, mBinding);
                        setUserInfo(mBinding, entity, author);
                        mBinding.getRoot().setOnClickListener(v -> setItemOnClick(v, entity));
                        OpenVideoEntity openVideoEntity = new OpenVideoEntity(entity, helper.getLayoutPosition());
                        Bundle bundle = getAlbumInfoBundle(entity);
                        setVideoOrImg(mBinding,
                                entity.getPicList(),
                                entity.getVideoAddr(),
                                entity.isHoldVideo(),
                                bundle,
                                openVideoEntity,
                                entity.getVideoSize(),
                                entity.getPicNum(),
                                null);
                        // Unlike forum posts, the stick level and OpenHongBao flags are not set
                        // here, so albums never get those two icons.
                        setTitleAndDes(mBinding, entity.getSubject(), entity.getContent(), new ThreadTagEntity()
                                .setThread_open_original(entity.isThread_open_original())
                                .setHot(entity.getHot())
                                .setDigest_level(entity.getDigest_level())
                                .setHighlight(entity.getHighlight())
                                .getShowThreadTagType());
                        setLocationUIData(mBinding, entity.getAddress(), entity.getLat(), entity.getLon());
                        mBinding.tag.setVisibility(View.GONE);
                    }
                    // Applies pending data-binding changes immediately, so the row is laid out
                    // with the current values.
                    mBinding.executePendingBindings();
                }
                break;
            case BaseTLItem.ITEM_TYPE_ADV:
                ItemBaseTlAdvThreadBinding adBinding = (ItemBaseTlAdvThreadBinding) helper.getBinding();
                if (adBinding != null) {
                    if (item.getItemEntity() != null) {
                        adBinding.time.setVisibility(View.GONE);
                        if (item.getItemEntity() instanceof AdvListEntity) {
                            AdvListEntity entity = (AdvListEntity) item.getItemEntity();
                            // An adFlag of 0 marks the row as isHuyi, which shows a fixed,
                            // non-clickable source label. Other ads show their forum name as a
                            // clickable source, or no source when fname is empty.
                            boolean isHuyi = entity.getAdFlag() == 0;
                            // The field is overwritten on every bind, so the click lambdas below
                            // capture this local copy; each row then keeps opening its own ad
                            // after later binds replace the field.
                            advThreadEntity = entity.getAdvThreadEntity();
                            AdvThreadEntity boundEntity = advThreadEntity;
                            if (advThreadEntity != null) {
                                // The views row is hidden when the count is zero or negative.
                                adBinding.viewsLayout.setVisibility(advThreadEntity.getViews() > 0 ? View.VISIBLE : View.GONE);
                                adBinding.viewNumb.setText(CommonUtil.getMillon(advThreadEntity.getViews()));
                                // A null or empty author name falls back to a fixed display name.
                                if (advThreadEntity.getAuthor() != null && !TextUtils.isEmpty(advThreadEntity.getAuthor())) {
                                    UserHelper.setUserName(adBinding.username, advThreadEntity.getAuthor());
                                } else {
                                    adBinding.username.setText("动感小天后");
                                }
                                // Replaces the adapter-wide cityName, which later forum and thread
                                // opens from any row also read.
                                cityName = advThreadEntity.getCityName();
                                NearByHelper.loadAvatar(adBinding.avatar, advThreadEntity.getAvatar());
                                if (isHuyi) {
                                    adBinding.fromName.setVisibility(View.VISIBLE);
                                    adBinding.fromType.setVisibility(View.VISIBLE);
                                    adBinding.fromType.setText("来自：");
                                    adBinding.fromName.setText("广告");
                                    adBinding.fromName.setOnClickListener(null);
                                    adBinding.fromName.setClickable(false);
                                } else {
                                    if (!TextUtils.isEmpty(advThreadEntity.getFname())) {
                                        adBinding.fromType.setVisibility(View.VISIBLE);
                                        adBinding.fromName.setVisibility(View.VISIBLE);
                                        adBinding.fromType.setText("来自：");
                                        adBinding.fromName.setText(advThreadEntity.getFname());
                                        adBinding.fromName.setOnClickListener(v -> interOnClick(v, boundEntity));
                                    } else {
                                        adBinding.fromType.setVisibility(View.GONE);
                                        adBinding.fromName.setVisibility(View.GONE);
                                    }
                                }
                                adBinding.title.setVisibility(View.GONE);
                                if (CommonUtil.isNotEmpty(advThreadEntity.getTbmTextContent())) {
                                    adBinding.des.setVisibility(View.VISIBLE);
                                    adBinding.des.setText(advThreadEntity.getTbmTextContent());
                                } else {
                                    adBinding.des.setVisibility(View.GONE);
                                }
                                // Cleared first because rows are recycled; without this, image
                                // views from earlier binds would pile up in the container.
                                adBinding.imgContainer.removeAllViews();
                                if (!TextUtils.isEmpty(advThreadEntity.getImage())) {
                                    String imgUrl = advThreadEntity.getImage();
                                    // When no size can be read, imgW and imgH stay 0 and the view
                                    // falls back to adjustViewBounds, capped at the big bounds.
                                    int[] size = new StringUtil().getPictureSize(imgUrl);
                                    int imgW = 0;
                                    int imgH = 0;
                                    if (size != null && size.length == 2) {
                                        imgW = size[0];
                                        imgH = size[1];
                                    }
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    ImageView imageView = new ImageView(mContext);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // Fits the image to the big height, scales the width by the
                                    // aspect ratio, then clamps to the big width. Example: with a
                                    // big width of 1000 and a big height of 520, a 400x200 image
                                    // first gets width 1040, which is clamped to 1000 with height
                                    // 500.
                                    if (imgW != 0 && imgH != 0) {
                                        layoutParams.height = mImgBigHeight;
                                        layoutParams.width = mImgBigHeight * imgW / imgH;
                                        if (layoutParams.width > mImgBigWidth) {
                                            layoutParams.width = mImgBigWidth;
                                            layoutParams.height = mImgBigWidth * imgH / imgW;
                                        }
                                    } else {
                                        imageView.setAdjustViewBounds(true);
                                        imageView.setMaxHeight(mImgBigHeight);
                                        imageView.setMaxWidth(mImgBigWidth);
                                    }
                                    adBinding.imgContainer.addView(imageView, layoutParams);
                                    // The m640x variant is requested only when the width exactly
                                    // equals the big width. Narrower images use m320x, as does the
                                    // unknown-size case, where the width stays MATCH_PARENT.
                                    NearByHelper.loadImage(imageView,
                                            layoutParams.width == mImgBigWidth ?
                                            CommonUtil.imgToAtt3Size(imgUrl, "m640x") :
                                            CommonUtil.imgToAtt3Size(imgUrl, "m320x"));

                                    // imgShowType is 2 for an ad row with an image and 0 for one
                                    // without.
                                    adBinding.setImgShowType(2);
                                } else {
                                    adBinding.setImgShowType(0);
                                }
                                adBinding.avatar.setOnClickListener(v -> interOnClick(v, boundEntity));
                                adBinding.username.setOnClickListener(v -> interOnClick(v, boundEntity));
                                adBinding.getRoot().setOnClickListener(v -> interOnClick(v, boundEntity));
                                // Records an impression each time the row is bound, keyed by city,
                                // fid and the ad param with its underscores removed. getParam must
                                // not be null, or replace throws.
                                setStatistics(String.format(Locale.CHINA, "401146_%s_%d_%s",
                                        AppContent.getCityName(), fid, advThreadEntity.getParam().replace("_", "")));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 去帖子详情
     *
     * @param entity
     */
    private void goToThreadDetail(AdvThreadEntity entity) {
        // Opens the ad link in a web view and logs a click using the same fields as the impression
        // key, under a different prefix.
        WebviewLoadUtil.globalLoadUrl(mContext, entity.getLink());
        setStatistics(String.format(Locale.CHINA, "401147_%s_%d_%s",
                AppContent.getCityName(), fid, entity.getParam().replace("_", "")));
    }

    /**
     * 去个人首页
     *
     * @param entity
     */
    private void goToHisHome(AdvThreadEntity entity) {
        // A uid of 0 means there is no author to show, so nothing opens.
        if (entity.getAuthorUid() != 0) {
            Intent intent = new Intent();
            intent.setClass(mContext, HisHomeActivity.class);
            intent.putExtra("hisUid", entity.getAuthorUid());
            mContext.startActivity(intent);
        }
    }

    /**
     * Clicks on the row body carry tag_id 1301. Avatar, name, crown and settings clicks go
     * straight through changeOnClickWay without setting this tag.
     */
    private void setItemOnClick(View view, Object entity) {
        view.setTag(R.id.tag_id, 1301);
        changeOnClickWay(view, entity);
    }

    /**
     * Hides the location row whatever address or coordinates are passed.
     */
    private void setLocationUIData(ItemBaseTlSingleNormalBinding binding, String add, double lat, double lon) {
        if (binding == null) {
            return;
        }
        binding.rlLocation.setVisibility(View.GONE);
    }

    /**
     * Shows the forum post's business tag, if there is one, in a one-line flow layout. While
     * TeenageSetting is open, a tag click opens the thread instead of the tag list.
     */
    private void setTag(ForumPostThreadEntity entity, ItemBaseTlSingleNormalBinding itemBaseTlSingleNormalBinding) {
        List<ThreadTag> list = new ArrayList<>();
        if (entity.getBusiness_tag() != null) {
            list.add(entity.getBusiness_tag());
        }
        if (!list.isEmpty()) {
            itemBaseTlSingleNormalBinding.tag.setVisibility(View.VISIBLE);
            itemBaseTlSingleNormalBinding.tag.maxLine = 1;
            TagAdapter adapter = new TagAdapter<ThreadTag>(list) {
                @Override
                public View getView(FlowLayout parent, int position, ThreadTag obj) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.tag_type_business, parent, false);
                    if (view != null) {
                        TextView name = view.findViewById(R.id.tv);
                        name.setText(obj.getName());
                        ImageView img = view.findViewById(R.id.img);
                        NearByHelper.loadBusinessTagImg(img, obj.getLogoImgUrl());
                    }
                    return view;
                }
            };
            itemBaseTlSingleNormalBinding.tag.setAdapter(adapter);
            itemBaseTlSingleNormalBinding.tag.setOnTagClickListener((view, position, parent) -> {
                if (TeenageSetting.isOpen()) {
                    doGvLl(entity);
                    return false;
                }
                ThreadTag tag = list.get(position);
                TagListActivity.start(mContext, tag.getName(), tag.getId(), entity.getCity_name());
                return false;
            });
        } else {
            itemBaseTlSingleNormalBinding.tag.setVisibility(View.GONE);
        }
        // With no image, the tag sits below the title with an 8dp top margin. Otherwise it aligns
        // to the image's bottom and sits to the image's left with a 15dp right margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemBaseTlSingleNormalBinding.tag.getLayoutParams();
        if (layoutParams != null) {
            if (itemBaseTlSingleNormalBinding.getImgShowType() == 0) {
                layoutParams.topToBottom = R.id.title;
                layoutParams.setMargins(0, CommonUtil.dp2px(mContext, 8), 0, 0);
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            } else {
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToBottom = R.id.img;
                layoutParams.setMargins(0, 0, CommonUtil.dip2px(mContext, 15), 0);
                layoutParams.rightToLeft = R.id.img;
            }
        }
    }

    /**
     * Appends the views suffix to the count, so viewCount must not be null. Both tip views receive
     * the same time text.
     */
    private void setTipStr(String createdAt, String viewCount, ItemBaseTlSingleNormalBinding binding) {
        binding.views.setText(viewCount.concat("浏览"));
        binding.tip1.setText(createdAt);
        binding.tip2.setText(createdAt);
    }

    /**
     * An empty subject falls back to the description, or to an empty string. A tag type above zero
     * adds an icon sized for 16sp text. The title is capped at two lines.
     */
    private void setTitleAndDes(ItemBaseTlSingleNormalBinding binding, String subject, String se, int showThreadTagType) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(subject)) {
            if (!TextUtils.isEmpty(se)) {
                subject = se;
            } else {
                subject = "";
            }
        }
        if (showThreadTagType > 0) {
            binding.title.setText(getFlagStringBuilder(subject, 16, showThreadTagType));
        } else {
            binding.title.setText(subject);
        }
        binding.title.setMaxLines(2);
    }

    /**
     * A null author returns early, leaving the previous row's avatar, name and listeners in place.
     * The settings button shows when the logged-in uid is nonzero and matches the author, or when
     * isCCAdmin is set. The crown loads from headerFlagUrl but is visible only for authors whose
     * isTen_year is true.
     */
    private void setUserInfo(ItemBaseTlSingleNormalBinding binding, Object entity, Author author) {
        if (binding == null || author == null) {
            return;
        }
        NearByHelper.loadAvatar(binding.avatar, author.getAvatar());
        NearByHelper.loadImageNoDef(binding.crown, headerFlagUrl);
        binding.crown.setVisibility(author.isTen_year() ? View.VISIBLE : View.GONE);
        UserHelper.setUserName(binding.username, author.getUser_name());
        binding.medal.update(author);
        if ((LoginUser.getUserId() != 0 && LoginUser.getUserId() == author.getUid()) || isCCAdmin) {
            binding.setting.setVisibility(View.VISIBLE);
        } else {
            binding.setting.setVisibility(View.GONE);
        }
        binding.setting.setOnClickListener(v -> changeOnClickWay(v, entity));
        binding.username.setOnClickListener(v -> changeOnClickWay(v, entity));
        binding.avatar.setOnClickListener(v -> changeOnClickWay(v, entity));
        binding.crown.setOnClickListener(v -> changeOnClickWay(v, entity));
    }

    /**
     * Sets imgShowType from the picture list: 3 when the post holds a video (tapping the image
     * opens fullscreen playback of openVideoEntity), 1 for a plain picture, and 0 when there are
     * no pictures. Only the first picture is loaded, at size m320x.
     */
    @SuppressLint("DefaultLocale")
    private void setVideoOrImg(ItemBaseTlSingleNormalBinding binding, ArrayList<String> picList, String videoAddr, boolean isHoldVideo,
                               Bundle threadBundle, OpenVideoEntity openVideoEntity, int[] videoSize, int picNum, ForumPostThreadEntity entity) {
        if (binding == null) {
            return;
        }
        if (picList != null && picList.size() > 0) {
            if (isHoldVideo) {
                binding.setImgShowType(3);
                binding.img.setOnClickListener(v -> {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    ArrayList<OpenVideoEntity> list = new ArrayList<>();
                    list.add(openVideoEntity);
                    ListVideoPlayerStadard.firstOpenWithFullscreen(mContext, list);
                });
            } else {
                binding.img.setClickable(false);
                binding.setImgShowType(1);
            }
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(picList.get(0), "m320x"));
        } else {
            binding.setImgShowType(0);
            binding.img.setClickable(false);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rlLocation.getLayoutParams();
        if (layoutParams != null) {
            // Business tags with id 0 or id equal to tagId are removed from the entity itself, so
            // setTag hides them on this bind and on any later bind of the same entity.
            if (entity != null && entity.getBusiness_tag() != null && (entity.getBusiness_tag().getId() == 0 || entity.getBusiness_tag().getId() == tagId)) {
                entity.setBusiness_tag(null);
            }
            // The location row is then anchored below the tag if one remains; otherwise below the
            // title when there is no image, or below tip2 when there is one.
            if (entity != null && entity.getBusiness_tag() != null) {
                layoutParams.topToBottom = R.id.tag;
            } else {
                if (binding.getImgShowType() == 0) {
                    layoutParams.topToBottom = R.id.title;
                } else {
                    layoutParams.topToBottom = R.id.tip2;
                }
            }

        }
    }

    /**
     * Example: showTimeType 2 with an empty update time and a non-empty last post time gives the
     * update label built from the last post time. With both empty, it falls through to return an
     * empty string.
     */
    private String getShowTimeByAllTime(String createTime, String updateTime, String lastPostTime) {
        switch (showTimeType) {
            case 0:
                return !TextUtils.isEmpty(createTime) ? String.format("发布于%s", DateTool.getDayBefore(createTime)) : "";
            case 1:
                if (!TextUtils.isEmpty(lastPostTime)) {
                    return String.format("回复于%s", DateTool.getDayBefore(lastPostTime));
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(updateTime)) {
                    return String.format("更新于%s", DateTool.getDayBefore(updateTime));
                } else if (!TextUtils.isEmpty(lastPostTime)) {
                    return String.format("更新于%s", DateTool.getDayBefore(lastPostTime));
                }
                break;
            default:
                return DateTool.getDayBefore(createTime);
        }
        return "";
    }


    /**
     * Packs the thread's author, text, ids, category and picture list into a Bundle; author keys
     * are omitted when the author is null. getFirst_Post must not be null, or reading the pid
     * throws.
     */
    private Bundle getForumThreadBundle(ForumPostThreadEntity entity) {

        Bundle bundle = new Bundle();
        if (entity.getAuthor() != null) {
            bundle.putString("threadAutorIco", entity.getAuthor().getAvatar());
            bundle.putString("threadAutorName", entity.getAuthor().getUser_name());
            bundle.putLong("threadAutorUid", entity.getAuthor().getUid());
        }
        bundle.putString("title", entity.getSubject());
        bundle.putString("content", entity.getSummary());
        bundle.putLong("fid", entity.getFid());
        bundle.putLong("tid", entity.getTid());
        bundle.putInt("category", entity.getCategory());
        bundle.putString("pid", entity.getFirst_Post().getPid());
        bundle.putStringArrayList("surl", entity.getPicList());
        return bundle;
    }

    /**
     * Builds an Author from the diary's flat fields; any fields not set here keep Author's
     * defaults.
     */
    private Author getDiaryCommonAuthor(DiaryThreadEntity mDiaryThreadEntity) {
        Author author = new Author();
        author.setAvatar(mDiaryThreadEntity.getAvatar_url());
        author.setUser_name(mDiaryThreadEntity.getPost_author());
        author.setUid(mDiaryThreadEntity.getPost_author_uid());
        author.setMedals(mDiaryThreadEntity.getMedals());
        return author;
    }

    private Bundle getDiaryThreadBundle(DiaryThreadEntity mDiaryThreadEntity) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("surl", mDiaryThreadEntity.getPicList());
        bundle.putString("title", mDiaryThreadEntity.getPost_subject());
        bundle.putString("content", mDiaryThreadEntity.getPost_content());
        bundle.putLong("fid", mDiaryThreadEntity.getFid());
        bundle.putLong("tid", mDiaryThreadEntity.getTid());
        bundle.putInt("category", mDiaryThreadEntity.getCategory());
        bundle.putString("pid", mDiaryThreadEntity.getPid());
        return bundle;
    }

    /**
     * Share images are built only for reposts (ref_tid differs from tid) from the JSON array in
     * images, each resized to m320x for the album's city. A parse error is logged and leaves the
     * list with whatever was added before the error.
     */
    private Bundle getAlbumInfoBundle(AlbumInfo albumInfo) {
        long mFid = albumInfo.getThreadDetail() != null ? albumInfo.getThreadDetail().getFid() : 0;
        ArrayList<String> sign = new ArrayList<>();
        try {
            if (albumInfo.getRef_tid() != albumInfo.getTid()) {
                if (!CommonUtil.isEmpty(albumInfo.getImages())) {
                    String basePicStr = albumInfo.getImages();
                    JSONArray basePic = new JSONArray(basePicStr);
                    if (basePic.length() > 0) {
                        for (int i = 0; i < basePic.length(); i++) {
                            String key = basePic.getString(i);
                            String cityName = albumInfo.getCity_name();
                            sign.add(CommonUtil.imgToAtt3Size(key, cityName, "m320x"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        long ThreadSourceFid = albumInfo.getFid();
        long tid = albumInfo.getThreadDetail() != null ? albumInfo.getThreadDetail().getTid() : 0;
        long ref_tid = albumInfo.getRef_tid();
        // If the thread detail lacks either the fid or the tid, both switch together to the
        // album's fid and ref_tid, so the pair never mixes sources. Example: detail fid 5 with tid
        // 0 gives album fid and ref_tid.
        if (mFid == 0 || tid == 0) {
            mFid = ThreadSourceFid;
            tid = ref_tid;
        }
        String threadAutorIco = "";
        String threadAutorName = "";
        long threadAutorUid = 0L;
        Bundle bundle = new Bundle();
        // An original post (tid equals ref_tid) whose source is not 4 takes the album's own
        // author, which must be non-null. Otherwise the thread detail's author is used when
        // present, and otherwise the author values stay empty.
        if (albumInfo.getTid() == albumInfo.getRef_tid() && albumInfo.getSource() != 4) {
            threadAutorIco = albumInfo.getAuthor().getAvatar();
            threadAutorName = albumInfo.getAuthor().getUser_name();
            threadAutorUid = albumInfo.getAuthor().getUid();
        } else if (albumInfo.getThreadDetail() != null) {
            if (albumInfo.getThreadDetail().getAuthor() != null) {
                threadAutorIco = albumInfo.getThreadDetail().getAuthor().getAvatar();
                threadAutorName = albumInfo.getThreadDetail().getAuthor().getUser_name();
                threadAutorUid = albumInfo.getThreadDetail().getAuthor().getUid();
            } else {
                threadAutorIco = "";
            }
            bundle.putString("threadTitle", albumInfo.getThreadDetail().getSubject());
        }
        bundle.putString("threadAutorIco", threadAutorIco);
        bundle.putString("threadAutorName", threadAutorName);
        bundle.putLong("threadAutorUid", threadAutorUid);
        bundle.putString("cityName", albumInfo.getCity_name());
        bundle.putString("title", albumInfo.getSubject());
        bundle.putString("content", albumInfo.getContent());
        bundle.putLong("fid", mFid);
        bundle.putLong("tid", tid);
        // pid and category are added only when a thread detail exists; category is narrowed to
        // int.
        if (albumInfo.getThreadDetail() != null) {
            bundle.putString("pid", albumInfo.getThreadDetail().getFirst_pid());
            bundle.putInt("category", (int) albumInfo.getThreadDetail().getCategory());
        }

        bundle.putStringArrayList("imageUrl", sign);//分享图片列表
        bundle.putStringArrayList("surl", albumInfo.getPicList());
        return bundle;
    }


    public void setCCAdmin(boolean CCAdmin) {
        isCCAdmin = CCAdmin;
    }

    public BaseTLItemAdapter setVideoUtil(VideoUtil mVideoUtil) {
        this.mVideoUtil = mVideoUtil;
        return this;
    }

    public BaseTLItemAdapter setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public BaseTLItemAdapter setFid(long fid) {
        this.fid = fid;
        return this;
    }

    /**
     * Read during binding, so rows already bound keep their old labels until they are bound again.
     */
    public void setShowTimeType(int showTimeType) {
        this.showTimeType = showTimeType;
    }

    /**
     * Example: a 1080px-wide screen at density 3 gives a big width of 1080 - 90 = 990 and a big
     * height of (int)(990 * 0.52) = 514. Also reads the crown image URL from the "PrefsFile"
     * preferences.
     */
    public void setSize(Context context) {
        Screen screen = CommonUtil.getScreen(context);
        mImgBigWidth = screen.s_width - CommonUtil.dip2px(context, 30);
        mImgBigHeight = (int) (mImgBigWidth * 0.52);
        mImgHeight = (screen.s_width - CommonUtil.dip2px(context, 39)) / 3;
        mImgMargin = CommonUtil.dip2px(context, 4.5f);
        SharedPreferences preferences = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        headerFlagUrl = preferences.getString("decorator_group", "");
    }

    /**
     * Returns the ad from the most recent ad bind, or null if no ad row has been bound yet.
     */
    public AdvThreadEntity getAdvThreadEntity() {
        return advThreadEntity;
    }

    /**
     * Tags are filtered during binding, so this must be set before rows bind for it to take
     * effect.
     */
    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Scales the drawable to a height of threadsSize in sp, keeping its aspect ratio; if the
     * computed width truncates to 0, the intrinsic width is used instead. Example: a 60x30
     * drawable at 16sp on density 3 becomes 48px high and 96px wide.
     */
    private ImageSpan getImageSpan(final int resImg, int threadsSize) {
        //ImageSpan类打印出图片和文字
        Drawable d = mContext.getResources().getDrawable(resImg);
        int p = DensityUtil.sp2px(mContext, threadsSize);
        int w = (int) (d.getIntrinsicWidth() / (float) d.getIntrinsicHeight() * p);
        w = w == 0 ? d.getIntrinsicWidth() : w;
        d.setBounds(0, 0, w, p);
        return new VerticalImageSpan(d, ImageSpan.ALIGN_BASELINE);
    }
}
