/*
 * Binds one review item from the comment list into a RecyclerView row and sends taps on that row
 * to the detail, shop, image, video, profile and login screens. onCreateViewHolder inflates the
 * row, and the ViewHolder looks up its child views once. onBindViewHolder passes each item to
 * setData, which resets visibility, fills text and badges, picks a media layout and hands the
 * pictures to showPicData. The like button changes the item's count on screen before its network
 * task answers and undoes the change on failure; the count only redraws once setFreshAdapter has
 * supplied the adapter. The activity, screen width and grid tile height are fixed at construction
 * and shared by every row this provider binds.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.VideoPlayerActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.CommentListData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.NewRatingBarView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SpannableTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;

/**
 * The generic arguments tie this provider to CommentListData items and its own ViewHolder. The two
 * overrides near the bottom are where rows are created and bound.
 */
public class CommentProvider extends BaseItemProvider<CommentListData, CommentProvider.ViewHolder> {

    /**
     * Host activity. It is the context for every intent, Glide request, toast and text measurement
     * here, and it is the screen that starts each next activity.
     */
    private final Activity activity;
    /**
     * Screen width from CommonUtil.getScreen, read once in the constructor. Both the grid tile
     * height and the text width used for line counting come from it, so neither is recomputed if
     * the width changes later.
     */
    private final int mScreenWidth;
    /**
     * Profile whose avatar, name and uid are passed to the image viewer as the author. It may be
     * null; null name and avatar extras and a uid of 0 are then sent instead.
     */
    private final GetHisInfoResponseData hisInfo;
    /**
     * Shared by every row. It is read only right after the like handler assigns it.
     */
    private boolean isBidThread = false;
    /**
     * When true, the avatar area and user name of each row open the author's home page. When
     * false, no such listeners are attached.
     */
    private boolean isMine = false;
    /**
     * Height in pixels of each grid tile and of the whole picture row, set once in the
     * constructor.
     */
    private int mImgHeight = 0;

    /**
     * Builds the provider for one host screen. isMine is fixed here and decides for every bound
     * row whether profile links are wired.
     */
    public CommentProvider(Activity activity, GetHisInfoResponseData hisInfo, boolean isMine) {
        this.activity = activity;
        this.mScreenWidth = CommonUtil.getScreen(activity).s_width;
        this.hisInfo = hisInfo;
        this.isMine = isMine;
        // Three tiles share the width left after subtracting dip2px(66). Example: on a 1080-wide
        // screen where dip2px(66) returns 198, each tile is (1080 - 198) / 3 = 294.
        mImgHeight = (mScreenWidth - (CommonUtil.dip2px(activity, 66))) / 3;
    }

    /**
     * Marks the item as liked and adds one to its count in place, then redraws the whole list with
     * notifyDataSetChanged so setData repaints the icon and number. It does nothing when
     * setFreshAdapter has not been called or the adapter has no item list; the item then stays
     * unchanged.
     */
    private void addZanNum(CommentListData data) {
        if (mAdapter != null && mAdapter.getItems() != null) {
            data.setIs_rated(1);
            data.setRate_num(data.getRate_num() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the review behind this row. The row body, the comment area and the picture-count badge
     * all route through here.
     */
    private void goToDetail(CommentListData data) {
        goToDianPingDetail(data.getBid(), data.getTid(), data.getStatus(), data.getCity_name());
    }

    /**
     * A status of -2 stops navigation and only shows a toast. Any other status opens
     * ThreadDetailActivity with the review's tid, its bid under the "fid" key, the isComment flag
     * and the city name, using the push_left animation pair.
     */
    private void goToDianPingDetail(long bid, long tid, int status, String cityName) {
        if (status == -2) {
            ToastShow.show(activity, "点评正在审核中");
        } else {
            Intent intent = new Intent(activity, ThreadDetailActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("fid", bid);
            intent.putExtra("isComment", true);
            intent.putExtra("cname", cityName);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Opens the full-screen image viewer at index pos of picData. picData holds only image URLs
     * and never the video, so each index matches the picture that was loaded into the tapped tile.
     * The author's avatar, name and uid come from hisInfo, not from the item.
     */
    private void goToImageDetail(int pos, ArrayList<String> picData, CommentListData data) {
        Intent intent = new Intent();
        intent.putExtra("position", pos);
        intent.putStringArrayListExtra("surl", picData);
        intent.putExtra("type", 1);
        intent.putExtra("tid", data.getTid());
        intent.putExtra("fid", data.getBid());
        intent.putExtra("cityName", data.getCity_name());
        intent.putExtra("isShowTuijian", false);
        intent.putExtra("threadAutorIco", hisInfo != null ? hisInfo.getHisavatar() : null);
        intent.putExtra("threadAutorName", hisInfo != null ? hisInfo.getHisusername() : null);

        // The uid is parsed with Long.valueOf, so a non-numeric hisuid throws
        // NumberFormatException here. A null profile or a null uid sends 0 instead.
        if (hisInfo != null && hisInfo.getHisuid() != null) {
            intent.putExtra("threadAutorUid", Long.valueOf(hisInfo.getHisuid()));
        } else {
            intent.putExtra("threadAutorUid", 0);
        }
        intent.setClass(activity, ImageDetailsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    /**
     * Opens the shop's thread list for a board id. The shop card passes board_info's bid here, not
     * the item's own bid.
     */
    private void gotoBusiness(long bid) {
        Intent intent = new Intent();
        intent.setClass(activity, BusinessGroupThreadListActivity.class);
        intent.putExtra("bid", bid);
        activity.startActivity(intent);
    }

    /**
     * Loads the shop cover with Glide and falls back to default_img on error. The destroyed check
     * comes first because Glide.with throws when given an activity that has already been
     * destroyed.
     */
    private void loadImg(ImageView img, String icon) {
        if (activity.isDestroyed()) return;
        Glide.with(activity)
                .load(icon)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    /**
     * Reverse of addZanNum: it clears the liked flag, subtracts one and redraws, with the same
     * no-op rule when no adapter is set. It applies an unlike and also rolls back a failed like.
     */
    private void miniZanNum(CommentListData data) {
        if (mAdapter != null && mAdapter.getItems() != null) {
            data.setIs_rated(0);
            data.setRate_num(data.getRate_num() - 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills every part of the row from one item. Rows are recycled, so text blocks, the picture
     * row and the single-media layout are reset near the top before the needed ones are turned
     * back on. Click listeners are replaced on every bind so that they capture this item rather
     * than one bound earlier.
     */
    private void setData(ViewHolder viewHolder, final CommentListData data) {
        // picData collects only the image URLs; the video, if any, is kept apart and counted into
        // imgSize. Example: two images and a video give picData size 2 and imgSize 3.
        ArrayList<String> picData = new ArrayList<>();
        int imgSize = 0;
        // Only the first video is used. With no videos the value is the empty string, which every
        // later isEmpty check treats as no video.
        final String video_url = data.getVideos() != null && data.getVideos().size() > 0
                ? data.getVideos().get(0) : "";
        if (data.getImages() != null && data.getImages().size() > 0) {
            imgSize = data.getImages().size();
            picData.addAll(data.getImages());
        }

        if (!TextUtils.isEmpty(video_url)) {
            imgSize += 1;
        }

        // access is a string. Float.parseFloat throws NumberFormatException if it is not numeric
        // and NullPointerException if it is null.
        viewHolder.mRateBar.setStar(Float.parseFloat(data.getAccess()));

        // The default image is set before loading so a recycled row never shows the previous
        // item's avatar, either while the new one loads or when this item has none.
        viewHolder.img_avatar.setImageResource(R.drawable.default_img);
        String avatarUrl = data.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            NearByHelper.loadAvatar(viewHolder.img_avatar, avatarUrl);
        }


        // Same reset-then-load pattern as the avatar, applied to the shop cover through loadImg.
        viewHolder.mShopTwoLogo.setImageResource(R.drawable.default_img);
        String coverUrl = data.getBoard_info().getCover();
        if (!TextUtils.isEmpty(coverUrl)) {
            loadImg(viewHolder.mShopTwoLogo, coverUrl);
        }

        // An is_cost of exactly "1" shows the extra consume label and its separator. Any other
        // string hides both.
        boolean hasAveragePrice = data.getIs_cost().equals("1");
        if (hasAveragePrice) {
            viewHolder.mConsumeExtra.setVisibility(View.VISIBLE);
            viewHolder.mConsumeSep.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mConsumeExtra.setVisibility(View.GONE);
            viewHolder.mConsumeSep.setVisibility(View.GONE);
        }
        // A zero cost hides the tip text and the number. When is_cost is "1" the separator shown
        // just above is hidden again, so with a zero cost the separator never appears. Otherwise
        // the number is formatted by CommonUtil.getTopAvgPrice.
        if (data.getCost() == 0) {
            viewHolder.mConsumeTipTxt.setVisibility(View.GONE);
            viewHolder.mConsumeNum.setVisibility(View.GONE);
            if (data.getIs_cost().equals("1")) {
                viewHolder.mConsumeSep.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mConsumeTipTxt.setVisibility(View.VISIBLE);
            viewHolder.mConsumeNum.setVisibility(View.VISIBLE);
            viewHolder.mConsumeNum
                    .setText(CommonUtil.getTopAvgPrice(data.getCost()));
        }

        viewHolder.mShopTwoName.setText(data.getBoard_info().getName());
        // avg_access is parsed as a float for the shop's star bar, with the same parse failures as
        // access above.
        viewHolder.mShopRateBar.setStar(Float.parseFloat(data.getAvg_access()));

        // Levels 1 and 2 show the badge frame with different drawables. Every other level hides
        // the frame.
        if (data.getComment_level() == 1) {
            viewHolder.mZhangLayout.setVisibility(View.VISIBLE);
            viewHolder.mZhangType.setImageResource(R.drawable.dianping_good);
        } else if (data.getComment_level() == 2) {
            viewHolder.mZhangLayout.setVisibility(View.VISIBLE);
            viewHolder.mZhangType.setImageResource(R.drawable.dianping_daren);
        } else {
            viewHolder.mZhangLayout.setVisibility(View.GONE);
        }

        // Only a verify value of exactly 2 shows the verification mark.
        boolean isValid = data.getBoard_info().getVerify() == 2;
        if (isValid) {
            viewHolder.mShopVery.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mShopVery.setVisibility(View.GONE);
        }

        // Only best_ten_shop equal to 1 shows the honour mark.
        boolean isHoner = data.getBoard_info().getBest_ten_shop()==1;
        if(isHoner){
            viewHolder.mShopHoner.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mShopHoner.setVisibility(View.GONE);
        }

        // This is a string comparison: only the exact text "0.0" hides the number, so "0" or
        // "0.00" would still be shown.
        boolean ishasAvgAccess = !data.getAvg_access().equals("0.0");
        if (ishasAvgAccess) {
            viewHolder.mShopRateNum.setVisibility(View.VISIBLE);
            viewHolder.mShopRateNum.setText(data.getAvg_access());
        } else {
            viewHolder.mShopRateNum.setVisibility(View.GONE);
        }
        // avg_price is likewise hidden only when it is exactly "0". Otherwise CommonUtil.getPrice
        // formats it for display.
        boolean isFreePrice = data.getAvg_price().equals("0");
        if (isFreePrice) {
            viewHolder.mShopTwoDesc.setVisibility(View.GONE);
        } else {
            viewHolder.mShopTwoDesc.setVisibility(View.VISIBLE);
            viewHolder.mShopTwoDesc.setText(CommonUtil.getPrice(data.getAvg_price()));
        }
        viewHolder.mShopType.setText(data.getBoard_info().getCategory_name());
        viewHolder.mShopTwoAddress.setText(data.getBoard_info().getBusiness_circle_name());

        // Text width used when measuring the subject: the screen width less dip2px(56).
        int widthSub = mScreenWidth - CommonUtil.dip2px(activity, 56);

        // Measured once per bind with text size argument 15 and dip2px(11). Below, it serves as
        // the height of one content line when the subject's height is turned into a line count.
        double contentHeight = CommonUtil.measureTextViewHeight(activity, widthSub, 15, CommonUtil.dip2px(activity, 11));

        // Every text block and the picture row are hidden first. The branch below turns back on
        // only the views this item needs, and showPicData may show the picture row again.
        viewHolder.moblielist_subject.setVisibility(View.GONE);
        viewHolder.thread_content.setVisibility(View.GONE);
        viewHolder.pictures_layout.setVisibility(View.GONE);
        viewHolder.mOneLayout.setVisibility(View.GONE);

        // One or two media items use the single-media layout, which has its own subject and
        // content views. Zero, or three or more, use the top subject and content views plus the
        // three-tile grid. Example: one video and one image give imgSize 2, so the single layout
        // shows, and showPicData loads only the video there.
        if (imgSize > 0 && imgSize < 3) {
            viewHolder.mOneLayout.setVisibility(View.VISIBLE);

            // The fixed placeholder subject and an empty subject are both hidden rather than
            // shown.
            if (data.getSubject().equals("无标题") || TextUtils.isEmpty(data.getSubject())) {
                viewHolder.mOneImgSubject.setVisibility(View.GONE);
            } else {
                viewHolder.mOneImgSubject.setVisibility(View.VISIBLE);
                // StringEscapeUtils.unescapeHtml4 from Apache Commons Text turns HTML 4 entities
                // such as &amp; back into characters before display.
                viewHolder.mOneImgSubject.setText(StringEscapeUtils.unescapeHtml4(data.getSubject()));
            }

            if (TextUtils.isEmpty(data.getContent())) {
                viewHolder.mOneImageContent.setVisibility(View.GONE);
            } else {
                viewHolder.mOneImageContent.setVisibility(View.VISIBLE);
                viewHolder.mOneImageContent.setText(StringEscapeUtils.unescapeHtml4(data.getContent()));
            }
        } else {
            if (data.getSubject().equals("无标题") || TextUtils.isEmpty(data.getSubject())) {
                viewHolder.moblielist_subject.setVisibility(View.GONE);
            } else {
                viewHolder.moblielist_subject.setVisibility(View.VISIBLE);
                viewHolder.moblielist_subject.setText(StringEscapeUtils.unescapeHtml4(data.getSubject()));
            }

            if (TextUtils.isEmpty(data.getContent())) {
                viewHolder.thread_content.setVisibility(View.GONE);
            } else {
                viewHolder.thread_content.setVisibility(View.VISIBLE);
                viewHolder.thread_content.setText(StringEscapeUtils.unescapeHtml4(data.getContent()));
            }

            // Content and subject share a five-line budget. With no subject, the content gets all
            // five lines. Otherwise the subject's measured height is divided by one content line's
            // height and rounded up. Example: a subject measuring 2.3 line heights takes 3 lines,
            // leaving the content a maximum of 2.
            if (viewHolder.thread_content.getVisibility() == View.VISIBLE) {
                if (viewHolder.moblielist_subject.getVisibility() == View.GONE) {
                    viewHolder.thread_content.setMaxLines(5);
                } else {
                    double subjectHeight = CommonUtil.measureTextViewHeight(activity, viewHolder.moblielist_subject, widthSub);
                    int line = (int) Math.ceil(subjectHeight / contentHeight);
                    viewHolder.thread_content.setMaxLines(5 - line);
                }
            }
        }

        // Only is_rated equal to 1 counts as liked and picks the "on" icon. Every other value
        // shows the "off" icon.
        int is_rated = data.getIs_rated();
        if (1 == is_rated) {
            viewHolder.yeka_zan.setImageResource(R.drawable.feed_zan_on);
        } else {
            viewHolder.yeka_zan.setImageResource(R.drawable.his_zan_off);
        }
        // A zero or negative like count shows the plain label instead of a number.
        if (data.getRate_num() <= 0) {
            viewHolder.yeka_zan_text.setText("点赞");
        } else {
            viewHolder.yeka_zan_text.setText(String.valueOf(data.getRate_num()));
        }
        viewHolder.mUserName.setText(data.getAuthor());
        viewHolder.created_time.setText(DateTool.getDayYmdhmBefore(data.getCreated_at_str()));
        // Comment count display: 0 shows the label, and above 10000 shows the count in units of
        // ten thousand with one decimal and the 万 suffix. Anything else shows the raw number.
        // Example: 12345 becomes 1.2345 and is formatted as "1.2万". Exactly 10000 is not above the
        // limit and shows "10000".
        if (data.getPost_num() == 0) {
            viewHolder.thread_score.setText("评论");
        } else if (data.getPost_num() > 10000) {
            double showNum = data.getPost_num() / 10000d;
            DecimalFormat df = new DecimalFormat("0.0");
            String resultNum = df.format(showNum);
            viewHolder.thread_score.setText(resultNum + "万");
        } else {
            viewHolder.thread_score.setText(String.valueOf(data.getPost_num()));
        }

        // image_num is passed only as the text for the count badge, which appears when there are
        // more media than the three tiles can hold. imgSize decides which layout showPicData
        // fills.
        showPicData(picData,video_url, viewHolder, data.getImage_num(), data,imgSize);

        // The shop card shows only when the board status is 0.
        boolean isComment = data.getBoard_info().getStatus()==0;
        if (isComment) {
            viewHolder.mShopTwo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mShopTwo.setVisibility(View.GONE);
        }

        // A positive coupon_num shows a sentence built around that count. Otherwise the line is
        // hidden.
        if (data.getBoard_info().getCoupon_num() > 0) {
            viewHolder.mCouponInfo.setVisibility(View.VISIBLE);
            viewHolder.mCouponInfo.setText("共" + data.getBoard_info().getCoupon_num() + "个优惠活动");
        } else {
            viewHolder.mCouponInfo.setVisibility(View.GONE);
        }

        // Like toggle. A tap does nothing when author_uid is "0". Otherwise MustDoRealNameTask
        // runs first. A successful response sends the user to LoginActivity through gotoRenzhen
        // and toggles nothing. Any other result, including null, goes on to toggle the like. All
        // three tasks run on App.LIMITED_TASK_EXECUTOR.
        viewHolder.yeka_zan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a shared field on every tap, and copied for this tap so the cancel
                // task reads this row's value.
                isBidThread = CommonUtil.isBoard(data.getBid());
                final boolean bidThread = isBidThread;
                if (!"0".equals(String.valueOf(data.getAuthor_uid()))) {
                    new MustDoRealNameTask(new TaskCallBack() {
                        @Override
                        public void onTaskDataCallback(Object rzData) {
                            if (rzData != null && ((MustDoRealNameResponseData) rzData).isSuccess()) {
                                gotoRenzhen();
                            } else {
                                // Update the count optimistically and roll it back if the request fails
                                if (1 == data.getIs_rated()) {
                                    // Unliking: the count drops immediately, then
                                    // CancleRateForAppTask sends tid, pid, city and the copied
                                    // board flag. A null response or a code other than 1 adds the
                                    // like back. The callbacks hold the item object, not the
                                    // holder, so the rollback lands on the right item even if this
                                    // row has since been rebound.
                                    miniZanNum(data);
                                    new CancleRateForAppTask(data.getTid(), data.getPid(), data.getCity_name(), bidThread, new TaskCallBack() {

                                        @Override
                                        public void onTaskDataCallback(Object cancelData) {
                                            if (null == cancelData || ((CancleRateForAppResponseData) cancelData).getCode() != 1) {
                                                addZanNum(data);
                                            }

                                        }

                                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                } else {
                                    // Liking mirrors the unlike path using RateTask, which gets
                                    // the bid instead of the board flag, and a failure removes the
                                    // like again. The flag flips before any response, so a second
                                    // tap in the meantime sends the opposite request.
                                    addZanNum(data);
                                    new RateTask(data.getBid(), data.getTid(), data.getPid(), data.getCity_name(), new TaskCallBack() {

                                        @Override
                                        public void onTaskDataCallback(Object rzdata) {
                                            if (null == rzdata || ((ThreadRateResponseData) rzdata).getCode() != 1) {
                                                miniZanNum(data);
                                            }
                                        }

                                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                }
                            }
                        }
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            }
        });

        // Body taps open the review detail through doOnClick of OnSingleClickListener.
        viewHolder.view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                goToDetail(data);
            }
        });

        viewHolder.yeka_comment_layout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                goToDetail(data);
            }
        });

        // The shop card opens the shop's thread list with board_info's bid.
        viewHolder.mShopTwo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                gotoBusiness(data.getBoard_info().getBid());
            }
        });

        // Profile links are attached only when isMine is true. isMine is fixed per provider, so a
        // recycled row never keeps a listener from the other mode. author_uid is converted with
        // Long.valueOf before HisHomeActivity.start is called.
        if (isMine) {
            viewHolder.mHeadLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    HisHomeActivity.start(activity, Long.valueOf(data.getAuthor_uid()), data.getCity_name());
                }
            });
            viewHolder.mUserName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    HisHomeActivity.start(activity, Long.valueOf(data.getAuthor_uid()), data.getCity_name());
                }
            });
        }

        viewHolder.threadPicNum.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                goToDetail(data);
            }
        });
    }


    /**
     * Fills the media area. With fewer than three media, the first video, or else the first image,
     * goes into the single image view. Otherwise the three-tile grid is used, with the video first
     * if there is one and the images after it. Tapping a video opens VideoPlayerActivity; tapping
     * an image opens the viewer at that image's picData index.
     */
    private void showPicData(final ArrayList<String> picData,final String videoUrl, ViewHolder viewHolder,
                             String picnum, final CommentListData data, int imgSize) {
        if (picData == null && videoUrl == null) {
            viewHolder.pictures_layout.setVisibility(View.GONE);
            return;
        }

        // Single-media branch. With imgSize 0 neither case below matches and nothing is loaded, so
        // the single layout stays hidden as setData left it.
        if (imgSize < 3) {

            // The video takes priority over images here. Its URL is loaded into the image view
            // with Glide and the play icon is shown.
            if (!TextUtils.isEmpty(videoUrl)) {
                loadImage(videoUrl,  viewHolder.mSingleImg, R.drawable.default_img_wide);
                viewHolder.mSinglePlayBtn.setVisibility(View.VISIBLE);
                viewHolder.mSingleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            VideoPlayerActivity.playVideo(activity, videoUrl);
                        }
                    }
                });
            }else if (picData != null && picData.size() > 0) {
                // The play icon is hidden explicitly because a recycled row may have shown it for
                // a video.
                viewHolder.mSinglePlayBtn.setVisibility(View.GONE);
                loadImage(picData.get(0),  viewHolder.mSingleImg, R.drawable.default_img_wide);
                viewHolder.mSingleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToImageDetail(0, picData, data);
                    }
                });
            }


        } else {
            // Grid branch. The count badge is hidden first and shown again only in the cases below
            // that have more media than tiles.
            viewHolder.threadPicNum.setVisibility(View.GONE);
            // Each tile and the row itself get the fixed mImgHeight, so the tiles share one height
            // whatever the images' sizes.
            ViewGroup.LayoutParams imgParam1 = viewHolder.yeka_image1.getLayoutParams();
            imgParam1.height = mImgHeight;
            viewHolder.yeka_image1.setLayoutParams(imgParam1);

            ViewGroup.LayoutParams imgParam2 = viewHolder.yeka_image2.getLayoutParams();
            imgParam2.height = mImgHeight;
            viewHolder.yeka_image2.setLayoutParams(imgParam2);

            ViewGroup.LayoutParams imgParam3 = viewHolder.yeka_image3.getLayoutParams();
            imgParam3.height = mImgHeight;
            viewHolder.yeka_image3.setLayoutParams(imgParam3);

            ViewGroup.LayoutParams imgLayoutParams = viewHolder.pictures_layout.getLayoutParams();
            imgLayoutParams.height = mImgHeight;
            viewHolder.pictures_layout.setLayoutParams(imgLayoutParams);

            // With a video, tile 1 plays it, and tiles 2 and 3 take images 0 and 1, so viewer
            // indexes are one less than tile positions. Example: a video with three images shows
            // the video, images 0 and 1, and the badge with image_num.
            if (!TextUtils.isEmpty(videoUrl)) {
                viewHolder.pictures_layout.setVisibility(View.VISIBLE);
                viewHolder.yeka_image1.setVisibility(View.VISIBLE);
                loadImage(videoUrl, viewHolder.yeka_image1,
                        R.drawable.default_img_wide);
                viewHolder.mPlayBtn.setVisibility(View.VISIBLE);
                viewHolder.yeka_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            VideoPlayerActivity.playVideo(activity, videoUrl);
                        }
                    }
                });
                if (picData != null && picData.size() > 0) {
                    if (picData.size() == 1) {
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the empty tile's space in the row.
                        viewHolder.yeka_image3.setVisibility(View.INVISIBLE);
                        loadImage(picData.get(0),
                                viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0,
                                                picData,
                                                data);
                                    }
                                });
                    } else if (picData.size() == 2) {
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.VISIBLE);
                        loadImage(picData.get(0),
                                viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(1),
                                viewHolder.yeka_image3,
                                R.drawable.default_img_wide);
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0,
                                                picData,
                                                data);
                                    }
                                });

                        viewHolder.yeka_image3
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(1,
                                                picData,
                                                data);
                                    }
                                });
                    } else {
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.VISIBLE);
                        loadImage(picData.get(0),
                                viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(1),
                                viewHolder.yeka_image3,
                                R.drawable.default_img_wide);
                        viewHolder.threadPicNum.setVisibility(View.VISIBLE);
                        viewHolder.threadPicNum.setText(picnum);
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0,
                                                picData,
                                                data);
                                    }
                                });

                        viewHolder.yeka_image3
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(1,
                                                picData,
                                                data);
                                    }
                                });
                    }
                }else{
                    // An empty picture list leaves only the video tile visible.
                    viewHolder.yeka_image2.setVisibility(View.INVISIBLE);
                    viewHolder.yeka_image3.setVisibility(View.INVISIBLE);
                }
            }else {
                // Without a video, the tiles show images 0 to 2 in order with matching viewer
                // indexes, and the play icon is hidden. Four or more images fill all three tiles
                // and add the badge. Example: five images show images 0, 1 and 2 and the image_num
                // text.
                if (picData != null && picData.size() > 0) {
                    viewHolder.pictures_layout.setVisibility(View.VISIBLE);
                    viewHolder.mPlayBtn.setVisibility(View.GONE);
                    if (picData.size() == 1) {
                        viewHolder.yeka_image1.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image2.setVisibility(View.INVISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.INVISIBLE);
                        loadImage(picData.get(0), viewHolder.yeka_image1,
                                R.drawable.default_img_wide);
                        viewHolder.yeka_image1
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0, picData, data);
                                    }
                                });
                    } else if (picData.size() == 2) {
                        viewHolder.yeka_image1.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.INVISIBLE);
                        loadImage(picData.get(0), viewHolder.yeka_image1,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(1), viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        viewHolder.yeka_image1
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0, picData, data);
                                    }
                                });
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(1, picData, data);
                                    }
                                });
                    } else if (picData.size() == 3) {
                        viewHolder.yeka_image1.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.VISIBLE);
                        loadImage(picData.get(0), viewHolder.yeka_image1,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(1), viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(2), viewHolder.yeka_image3,
                                R.drawable.default_img_wide);
                        viewHolder.yeka_image1
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0, picData, data);
                                    }
                                });
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(1, picData, data);
                                    }
                                });
                        viewHolder.yeka_image3
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(2, picData, data);
                                    }
                                });
                    } else {
                        viewHolder.yeka_image1.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image2.setVisibility(View.VISIBLE);
                        viewHolder.yeka_image3.setVisibility(View.VISIBLE);
                        loadImage(picData.get(0), viewHolder.yeka_image1,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(1), viewHolder.yeka_image2,
                                R.drawable.default_img_wide);
                        loadImage(picData.get(2), viewHolder.yeka_image3,
                                R.drawable.default_img_wide);
                        viewHolder.threadPicNum.setVisibility(View.VISIBLE);
                        viewHolder.threadPicNum.setText(picnum);
                        viewHolder.yeka_image1
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(0, picData, data);
                                    }
                                });
                        viewHolder.yeka_image2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(1, picData, data);
                                    }
                                });
                        viewHolder.yeka_image3
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        goToImageDetail(2, picData, data);
                                    }
                                });
                    }
                } else {
                    viewHolder.pictures_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up each child view once by ID when a row is created, so each bind reuses these
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView yeka_zan;// 赞
        public TextView yeka_zan_text;
        public TextView mUserName;// 用户名
        public ImageView img_avatar;// 用户头像
        public TextView created_time;// 帖子发布时间
        public TextView thread_score;// 帖子评论数
        public ImageView yeka_image1;// 首图
        public ImageView yeka_image2;
        public ImageView yeka_image3;
        public ImageView mPlayBtn;// 视频播放按钮
        public LinearLayout pictures_layout;// 图片区
        public TextView threadPicNum;// 图片数
        public LinearLayout yeka_zan_layout;// 点赞区
        public LinearLayout yeka_comment_layout;// 评论区
        public TextView moblielist_subject;// 帖子主题
        public SpannableTextView thread_content;// 帖子内容（纯文区域）
        public RelativeLayout mTitleContent;
        public TextView mConsumeNum;
        public TextView mConsumeExtra;
        public TextView mConsumeSep;
        public TextView mConsumeTipTxt;
        public FrameLayout mHeadLayout;
        public LinearLayout mOneLayout;
        public ImageView mSinglePlayBtn;// 视频播放按钮
        public ImageView mSingleImg;
        public TextView mOneImgSubject;
        public TextView mOneImageContent;
        /**
         * The R.id.view child, not the itemView root, is the row's main tap target for opening the
         * review.
         */
        public View view;
        public RelativeLayout mShopTwo;
        public ImageView mShopTwoLogo;
        public TextView mShopTwoName;
        public TextView mShopTwoDesc;
        public TextView mShopTwoAddress;
        public NewRatingBarView mRateBar; //点评星级
        public NewRatingBarView mShopRateBar;
        public FrameLayout mZhangLayout;
        public ImageView mZhangType;
        public ImageView mShopVery;
        public ImageView mShopHoner;
        public TextView mShopRateNum;
        public TextView mShopType;
        public TextView mCouponInfo;



        public ViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.mobile_forumlist_img_avatar);
            mUserName = itemView.findViewById(R.id.username_textview);
            created_time = itemView.findViewById(R.id.created_time);
            moblielist_subject = itemView.findViewById(R.id.moblielist_subject);
            thread_content = itemView.findViewById(R.id.thread_content);
            thread_score = itemView.findViewById(R.id.thread_score);
            yeka_image1 = itemView.findViewById(R.id.yeka_image1);
            yeka_image2 = itemView.findViewById(R.id.yeka_image2);
            yeka_image3 = itemView.findViewById(R.id.yeka_image3);
            mPlayBtn = itemView.findViewById(R.id.play_btn);
            threadPicNum = itemView.findViewById(R.id.picNub1);
            pictures_layout = itemView.findViewById(R.id.pictures_layout);
            yeka_zan = itemView.findViewById(R.id.yeka_zan);
            yeka_zan_text = itemView.findViewById(R.id.yeka_zan_text);
            yeka_zan_layout = itemView.findViewById(R.id.yeka_zan_layout);
            yeka_comment_layout = itemView.findViewById(R.id.yeka_comment_layout);
            mTitleContent = itemView.findViewById(R.id.title_content);
            mHeadLayout = itemView.findViewById(R.id.header_layout);
            mConsumeNum = itemView.findViewById(R.id.consume_num);
            mConsumeExtra = itemView.findViewById(R.id.consume_extra);
            mConsumeSep = itemView.findViewById(R.id.consume_sep);
            mConsumeTipTxt = itemView.findViewById(R.id.consume_txt);
            view = itemView.findViewById(R.id.view);
            mShopTwo = itemView.findViewById(R.id.shop_type_two);
            mShopTwoLogo = itemView.findViewById(R.id.shop_two_icon);
            mShopTwoName = itemView.findViewById(R.id.shop_two_name);
            mShopTwoDesc = itemView.findViewById(R.id.shop_two_desc);
            mShopTwoAddress = itemView.findViewById(R.id.shop_two_address);
            mRateBar = itemView.findViewById(R.id.ratingBar);
            mShopRateBar = itemView.findViewById(R.id.shop_ratingBar);
            mZhangLayout = itemView.findViewById(R.id.zhang_layout);
            mZhangType = itemView.findViewById(R.id.zhang_type);
            mShopVery = itemView.findViewById(R.id.shop_very);
            mShopHoner = itemView.findViewById(R.id.shop_honer);
            mShopRateNum = itemView.findViewById(R.id.shop_rate_num);
            mShopType = itemView.findViewById(R.id.shop_two_type);
            mCouponInfo = itemView.findViewById(R.id.coupon_info);
            mOneImgSubject = itemView.findViewById(R.id.oneimg_subject);
            mOneImageContent = itemView.findViewById(R.id.oneimg_content);
            mOneLayout = itemView.findViewById(R.id.ll_oneimg);
            mSinglePlayBtn = itemView.findViewById(R.id.single_play_btn);
            mSingleImg = itemView.findViewById(R.id.single_image);
        }
    }

    /**
     * Binding is done entirely by setData.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentListData item) {
        setData(holder, item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // With attachToRoot false, the parent supplies the layout params and the RecyclerView
        // attaches the view itself.
        View view = layoutInflater.inflate(R.layout.comment_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Loads a media image with Glide and shows default_img_wide as the placeholder while loading.
     * An empty URL clears the view's bitmap instead, so a recycled tile does not keep the previous
     * picture.
     */
    public void loadImage(final String url, final ImageView imageView,
                           int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageBitmap(null);
            return;
        }

        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.default_img_wide)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * Sends the user to LoginActivity with the renzhen extras. The result returns to the host
     * activity's onActivityResult under request code 110, not to this provider.
     */
    public void gotoRenzhen() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Adapter that holds the list, set after construction. Until it is set, like toggles change
     * nothing on screen.
     */
    private AppMultiTypeAdapter mAdapter;

    /**
     * Must be called before like toggles can take effect, because addZanNum and miniZanNum check
     * this field before touching the item.
     */
    public void setFreshAdapter(AppMultiTypeAdapter bindingAdapters) {
        mAdapter = bindingAdapters;
    }


}
