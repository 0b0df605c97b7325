/*
 * Drives a RecyclerView page for a business group: the header, a tab strip, several block sections
 * (cases, goods, coupons, designers, reviews, menus, halls), section titles, and thread rows, each
 * chosen by item view type. The host supplies state through setters before binding: board info,
 * permission data, header extra data and bid. `convert` hides every row until `headerAddData` is
 * set and skips binding without `board_info`. Binding the header row parses `shopExtraData`, which
 * banners, statistics codes and view tracking read afterwards. Clicks either go straight to web
 * pages and activities or are handed back to the host activity.
 */
package com.elrimex.elrimex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.VideoPlayerActivity;
import com.elrimex.elrimex.common.BusinessHelper;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.ShopExtraData;
import com.elrimex.elrimex.databinding.ItemBusinessGtlBannerImgBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlCaseItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlCommentItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlCommonTitleBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlCouponItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlGoodsItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlHallItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlHeadBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlImgBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlMenuItemBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlRvDragMoreBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlRvMoreBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlTabBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlTagBinding;
import com.elrimex.elrimex.databinding.ItemBusinessGtlThreadBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.fragment.BusinessLocationDialog;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.BizBannerData;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.ThreadEntity;
import com.elrimex.elrimex.model.VrBannerData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.MobileRecodeTask;
import com.elrimex.elrimex.task.ShopUserViewTrackObservableTask;
import com.elrimex.elrimex.util.BbsUtil;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.ClickImageSpan;
import com.elrimex.elrimex.view.CommonNavigator;
import com.elrimex.elrimex.view.IndexBanner;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingItemDecoration;
import com.elrimex.elrimex.view.draglibrary.footer.MyFooterDrawer;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.elrimex.elrimex.view.roundedimageview.CustomVerticalCenterSpan;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.elrimex.elrimex.view.videoplaysimple.SimpleVideoStandard;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter whose rows each pick a layout by view type. It also acts as the click
 * listener set on the header binding through `setModelView(this)`. `mContext` is cast to
 * `Activity`, `AppCompatActivity` or `LifecycleOwner` in several paths, so the adapter needs a
 * context that is an AppCompat activity.
 */
public class BusinessGTLItemAdapter extends SimpleMultiItemAdapter<BusinessGTLItem> implements View.OnClickListener {
    /**
     * Finger-down coordinates for tap detection. They are shared by the review image grid and the
     * thread image grid listeners, so the last `ACTION_DOWN` on any row is the one compared
     * against the next `ACTION_UP`.
     */
    private float scrollX = 0;
    private float scrollY = 0;
    /**
     * Pixel sizes derived once from dp values in `setSize`. Grid cells and spacing read them
     * during binding, so `setSize` must run before any row is bound. The constructor calls it.
     */
    private int dp12_5;
    private int dp7;
    private int dp15;//左右间距
    private int dp10;//左右间距
    private int tabPadding;//左右间距
    private int imgSpace;//图片间距
    private int imgH;//图片高
    private int mImgMargin;//边距
    private int mImgWidth;//宽
    private int designerImgW;

    private VideoUtil mVideoUtil;

    public void setVideoUtil(VideoUtil videoUtil) {
        this.mVideoUtil = videoUtil;
    }

    /**
     * The video player of the banner's video cell, captured the last time that cell was bound.
     * `releaseVideo` and the banner scroll listener release it; it stays null while no banner
     * video has been bound.
     */
    private JZVideoPlayerStandard videoPlay;

    /**
     * Safe to call at any time. It does nothing until a banner video cell has been bound. It
     * releases only the most recently bound player.
     */
    public void releaseVideo() {
        if (videoPlay != null) {
            videoPlay.release();
        }
    }


    /**
     * Crown image URL read from shared preferences in `setSize`. When non-empty, thread rows load
     * it into the crown view.
     */
    private String headerFlagUrl = "";

    /**
     * Hands the click to `BusinessGroupThreadListActivity.onClickInListView` when the context is
     * that activity. Under any other context, join, gift and preferential clicks do nothing.
     */
    private void changeOnClickWay(View v) {
        if (mContext != null && mContext instanceof BusinessGroupThreadListActivity) {
            ((BusinessGroupThreadListActivity) mContext).onClickInListView(v);
        }
    }

    @SuppressLint("CheckResult")
    private void checkAddressPermission() {
        // Requests location permission with an explanation. If it is granted but no cached
        // coordinates exist (both exactly 0), a location lookup runs first and `doAddress` follows
        // in its callback. When permission is denied, or coordinates already exist, the store list
        // opens right away without a fix.
        PermissionUtil.getPermissionWithExplain((Activity) mContext, PermissionUtil.INSTANCE.getLocation(), false, aBoolean -> {
            if (aBoolean && LocationUtils.Companion.getLon_bd() == 0 && LocationUtils.Companion.getLat_bd() == 0) {
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.getAddress(mContext, () -> {
                    doAddress();
                    return null;
                });
            } else {
                doAddress();
            }
            return null;
        });
    }

    /**
     * Opens the store list page in `LifeMuseumThreadActivity`, passing the board id as a string
     * along with fixed page extras.
     */
    private void doAddress() {
        Intent intent = new Intent(mContext, LifeMuseumThreadActivity.class);
        intent.putExtra("bid", bid + "");
        intent.putExtra("fromAddress", "圈圈");
        intent.putExtra("fileName", "bizcircle_address_list.html");
        intent.putExtra("title", "查门店");
        intent.putExtra("fromapp", "19lou_life");
        // Coordinates are attached only when both are positive. A zero or negative cached value
        // leaves the page to work without a location.
        if (LocationUtils.Companion.getLon_bd() > 0 && LocationUtils.Companion.getLat_bd() > 0) {
            intent.putExtra("longitude", LocationUtils.Companion.getLon_bd());
            intent.putExtra("latitude", LocationUtils.Companion.getLat_bd());
        }
        intent.putExtra("isFinishAllActivity", true);
        mContext.startActivity(intent);
    }

    /**
     * Parent view handed to the VR banner and tab navigator so they can stop it from taking
     * horizontal swipes. It stays null unless `setInterceptTouchParent` receives a `ViewGroup`.
     */
    private ViewGroup customViewAbove;

    /**
     * Accepts any object and silently ignores anything that is not a `ViewGroup`, keeping the
     * previous value.
     */
    public void setInterceptTouchParent(Object customViewAbove) {
        if (customViewAbove instanceof ViewGroup) {
            this.customViewAbove = (ViewGroup) customViewAbove;
        }
    }

    /**
     * 打开话题详情
     *
     * @param tag
     */
    private void openThreadDetail(AlbumInfo tag) {
        // Drops rapid repeat taps so one thread is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (tag == null && board_info == null) {
            return;
        }
        // Statistics code is a fixed prefix, then the `_city_shop` suffix, then `_` and the
        // effective thread id from `BbsUtil`.
        setStatistics("410033" + getCodeCityShopID() + "_" + BbsUtil.getTidNow(tag));
        // Records a shop view before navigating. The shop id falls back to an empty string when
        // shop extra data has not been parsed by the header. The URL sent is `go_to_url` for
        // source 10 and `show_url` otherwise.
        ShopUserViewTrackObservableTask.send(bid, shopExtraData != null && shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopId() : "", "", tag.getSource() == 10 ? tag.getGo_to_url() : tag.getShow_url(), tag.getThreadType(), BbsUtil.getTidNow(tag));
        // Source 10 entries are external links: they load in the web view and never reach the
        // thread detail screen.
        if (tag.getSource() == 10) {
            WebviewLoadUtil.addWebviewLoadJS(mContext, tag.getGo_to_url());
            return;
        }
        // A referenced thread that holds a video and has a `show_url` (`tid` differs from
        // `ref_tid`) opens that page in the web view instead of the native detail screen.
        if (tag.getTid() != tag.getRef_tid() && tag.isHoldVideo() && !CommonUtil.isEmpty(tag.getShow_url())) {
            WebviewLoadUtil.addWebviewLoadJS(mContext, tag.getShow_url());
            return;
        }

        // Native detail screen. It receives both the effective tid and fid and the raw group tid
        // and ref tid, so it can tell a reference from its source.
        Intent intent = new Intent(mContext, ThreadDetailActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("tid", BbsUtil.getTidNow(tag));
        intent.putExtra("groupTid", tag.getTid());
        intent.putExtra("groupRefTid", tag.getRef_tid());
        intent.putExtra("fid", BbsUtil.getFidNow(tag));
        if (4 == tag.getThreadType()) {
            intent.putExtra("pid", tag.getRef_pid());
        }
        if (tag.getThreadDetail() != null)
            intent.putExtra("replies", tag.getThreadDetail().getReplies());
        intent.putExtra("cname", tag.getCity_name());
        if (tag.getBoard() != null) {
            intent.putExtra("fName", tag.getBoard().getName());
        }
        intent.putExtra("isFromBusiness", true);
        intent.putExtra("thread_exp", tag.isThread_exp());
        intent.putExtra("user_has_exp", tag.isUser_has_exp());
        // Setting `fName` a second time replaces the board name taken from `tag.getBoard()`, so
        // the detail screen always gets the current board's name.
        intent.putExtra("fName", board_info.getName());
        if (tag.getThreadDetail() != null)
            intent.putExtra("category", tag.getThreadDetail().getCategory());
        intent.putExtra("userName", tag.getAuthor().getUser_name());
        // Moderation extras are sent only once permission data has been supplied through
        // `setBoardPermResponseData`. Without it, the detail screen gets none of these three
        // flags.
        if (boardPermResponseData != null) {
            // `hasPermissions` is true unless the user's group id is "50" or "60", or the board
            // marks the user as blacklisted.
            boolean showDelAndBan = !"50".equals(LoginUser.getGid()) && !"60".equals(LoginUser.getGid()) && !boardPermResponseData.isBlack(); //屏蔽
            intent.putExtra("hasPermissions", showDelAndBan);

            // `isAdm` is added only when it is true: either the user owns the board, or the
            // permission data reports not-admin together with forward.
            boolean isAdmin = (LoginUser.getUserId() == board_info.getUid()) || (!boardPermResponseData.isAdmin() && boardPermResponseData.isForward());
            if (isAdmin)
                intent.putExtra("isAdm", true);

            long uid = tag.getAuthor().getUid();
            // `isShowAddBack` is false for the board owner's own threads. Otherwise it is true for
            // admins, for non-forward users, or when the author is not the current user.
            boolean canSetBlack = uid != board_info.getUid() && (boardPermResponseData.isAdmin() || !boardPermResponseData.isForward() || uid != LoginUser.getUserId()); //是否可以拉黑
            intent.putExtra("isShowAddBack", canSetBlack);
        }
        // A stick value of "0" means not pinned; any other value, including null, passes `isTop`
        // as true. Request code 1 lets the host activity react when the detail screen returns.
        intent.putExtra("isTop", !"0".equals(tag.getStick()));
        ((Activity) mContext).startActivityForResult(intent, 1);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 打开作者主页
     */
    private void doUserName(AlbumInfo tag) {
        // Author homepage needs a thread detail with an author. The `AlbumInfo`'s own author is
        // not used here. A login is required first, with request code 11 returned to the host.
        if (DoubleUtils.isFastDoubleClick())
            return;
        if (tag == null || tag.getThreadDetail() == null || tag.getThreadDetail().getAuthor() == null)
            return;
        if (!requireLogin(11))
            return;
        HisHomeActivity.start(mContext, tag.getThreadDetail().getAuthor().getUid(), tag.getThreadDetail().getCityname());
        ((Activity) mContext).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
    }

    /**
     * 电话
     */
    private void doMobile() {
        // Phone source priority: nearest store contact, then shop `tel`, then shop `mobile`. A
        // later source is read only when the earlier ones give an empty value.
        String mobile = "";
        if (headerAddData != null && headerAddData.getNearest_store() != null) {
            mobile = headerAddData.getNearest_store().getContact();
        }
        if (TextUtils.isEmpty(mobile)) {
            if (shopExtraData != null && shopExtraData.getShopInfo() != null) {
                if (CommonUtil.isNotEmpty(shopExtraData.getShopInfo().getTel()))
                    mobile = shopExtraData.getShopInfo().getTel();
                else if (CommonUtil.isNotEmpty(shopExtraData.getShopInfo().getMobile()))
                    mobile = shopExtraData.getShopInfo().getMobile();
            }
        }
        if (!TextUtils.isEmpty(mobile)) {
            // Splits on runs of characters that are neither digits nor hyphens and keeps the first
            // non-empty piece. For "12-34 / 56" the pieces are "12-34" and "56", so "12-34" is
            // kept.
            Pattern p = Pattern.compile("([^0-9-])+");
            String pieces[] = p.split(mobile);
            if (pieces != null && pieces.length > 0) {
                for (String piece : pieces)
                    if (CommonUtil.isNotEmpty(piece)) {
                        mobile = piece;
                        break;
                    }
            }
        }
        // Strips everything but digits, turning "12-34" into "1234". No digits at all means no
        // dialog is shown.
        String phoneNum = mobile.replaceAll("[^0-9]", "");
        if (phoneNum.length() < 1)
            return;
        // Confirms the number in a dialog first. Only the positive button logs the call, opens the
        // dialer with a `tel:` URI and records statistics.
        new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.app_name))
                .setMessage(phoneNum)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    // Call logging is sent before the dialer starts. `ACTION_DIAL` only pre-fills
                    // the number and needs no call permission.
                    Record();
                    Uri uri = Uri.parse("tel:" + phoneNum);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    mContext.startActivity(intent);
                    setStatistics("400852" + getCodeCityShopID());
                }).show();
    }

    private void Record() {
        // Anonymous users are logged with id 0 and an empty name. Both fields are read only when a
        // token exists.
        long userId = LoginUser.getToken() != null ? LoginUser.getUserId() : 0;
        String userName = LoginUser.getToken() != null ? LoginUser.getUserName() : "";
        // Nothing is recorded until the header has parsed shop extra data, since the shop id, name
        // and city come from it.
        if (shopExtraData == null || shopExtraData.getShopInfo() == null)
            return;
        String shopId = shopExtraData.getShopInfo().getShopId();
        long cityId = shopExtraData.getShopInfo().getCitySiteId();
        String shopName = shopExtraData.getShopInfo().getShopName();
        MobileRecodeTask mobileRecodeTask = new MobileRecodeTask(userId, userName, shopId, shopName, cityId);
        mobileRecodeTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * 顶部Banner，有视频时视频放在第一位
     *
     * @param rvBanner
     */
    private void doParseBannerData(RecyclerView rvBanner) {
        // Builds the banner list from the shop's JSON banner field. Nothing happens, not even
        // hiding the view, when that field is empty or fails to produce a list.
        ArrayList<BannerBean> bannerBeansTmp = new ArrayList<>();
        if (shopExtraData != null && shopExtraData.getBoardShop() != null && !CommonUtil.isEmpty(shopExtraData.getBoardShop().getBanner())) {
            ArrayList<BizBannerData> bannerInfos = GsonUtil.getGson().fromJson(shopExtraData.getBoardShop().getBanner(), new TypeToken<ArrayList<BizBannerData>>() {
            }.getType());
            if (bannerInfos != null) {
                for (BizBannerData bannerInfo : bannerInfos) {
                    // Keeps only entries with both a link and an image whose `isWap` flag is 1.
                    if (CommonUtil.isEmpty(bannerInfo.getPosterLink()) || CommonUtil.isEmpty(bannerInfo.getPosterUrl()) || bannerInfo.getIsWap() != 1)
                        continue;
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setSubject(bannerInfo.getPosterTitle());
                    bannerBean.setUrl(bannerInfo.getPosterLink());
                    bannerBean.setImageurl(bannerInfo.getPosterUrl());
                    bannerBeansTmp.add(bannerBean);
                    // The check runs after each add, so the loop stops once five banners are
                    // collected. Prepending a video below can make six.
                    if (bannerBeansTmp.size() > 4)
                        break;
                }
                // The header's banner video is inserted at index 0, so it is the first page. For a
                // URL ending in ".mp4", the cover image URL is that URL plus ".png"; any other URL
                // is used as its own cover.
                if (headerAddData != null && !TextUtils.isEmpty(headerAddData.getBanner_video())) {
                    BannerBean videoBean = new BannerBean();
                    videoBean.setSubject("video");
                    videoBean.setUrl(headerAddData.getBanner_video());
                    videoBean.setImageurl(headerAddData.getBanner_video().endsWith(".mp4") ? headerAddData.getBanner_video() + ".png" : headerAddData.getBanner_video());
                    bannerBeansTmp.add(0, videoBean);
                }
                // Each rebind resets the fling listener and scroll listeners before attaching new
                // ones. `PagerSnapHelper.attachToRecyclerView` throws if an `OnFlingListener` is
                // already set, and listeners would otherwise stack on every bind.
                if (bannerBeansTmp.size() > 0) {
                    rvBanner.setVisibility(View.VISIBLE);
                    rvBanner.setOnFlingListener(null);
                    rvBanner.clearOnScrollListeners();
                    rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager == null)
                                return;
                            //停在第一项时自动播放视频，否则释放
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                try {
                                    SimpleVideoStandard videoStandard = recyclerView.getChildAt(0).findViewById(R.id.videoplayer);
                                    // Plays only if the first child holds a visible player that is
                                    // not already playing and Wi-Fi is on. Errors such as a
                                    // missing child are logged and the video is released.
                                    if (videoStandard != null && videoStandard.getVisibility() == View.VISIBLE && !videoStandard.isCurrentPlay() && NetworkReceiver.isWifiEnbale()) {
                                        videoStandard.startButton.performClick();
                                    }
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                    releaseVideo();
                                }
                            } else {
                                releaseVideo();
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
                    // Snaps one banner per swipe. The horizontal manager disables vertical
                    // scrolling so the outer list keeps vertical drags.
                    new PagerSnapHelper().attachToRecyclerView(rvBanner);
                    rvBanner.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    rvBanner.setAdapter(new SimpleItemAdapter<BannerBean>(R.layout.item_business_gtl_banner_img, bannerBeansTmp) {
                        @Override
                        public void convert(ModelViewHolder helper, BannerBean item) {
                            super.convert(helper, item);
                            ItemBusinessGtlBannerImgBinding binding = (ItemBusinessGtlBannerImgBinding) helper.getBinding();
                            // Widths by count. With density 2 and a 1080px screen, a single banner
                            // gets 25px side margins and a width of 1030px. With several banners
                            // each is the screen width minus 30dp, with a left margin on the first
                            // and a right margin on the last, so the next page peeks in.
                            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.cl.getLayoutParams();
                            int margin = DensityUtil.dp2px(mContext, 12.5f);
                            if (getData().size() == 1) {
                                layoutParams.width = screen.s_width - margin * 2;
                                layoutParams.setMargins(margin, 0, margin, 0);
                                binding.cl.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.width = screen.s_width - DensityUtil.dp2px(15) * 2;
                                if (helper.getLayoutPosition() == 0) {
                                    layoutParams.setMargins(margin, 0, 0, 0);
                                    binding.cl.setLayoutParams(layoutParams);
                                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                                    layoutParams.setMargins(0, 0, margin, 0);
                                    binding.cl.setLayoutParams(layoutParams);
                                }
                            }
                            // The video cell records its player in `videoPlay`, loads the cover
                            // and starts playback immediately on Wi-Fi. It gets no click listener,
                            // unlike image banners.
                            if ("video".equals(item.getSubject())) {
                                videoPlay = binding.videoplayer;
                                binding.videoplayer.setUp(item.getUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
                                if (!TextUtils.isEmpty(item.getImageurl())) {
                                    NearByHelper.loadImage(binding.videoplayer.thumbImageView, item.getImageurl());
                                }
                                if (NetworkReceiver.isWifiEnbale()) {
                                    binding.videoplayer.startButton.performClick();
                                }
                                return;
                            }
                            // Image banner taps log the layout position and open the link through
                            // `goTargetUrl`, which applies the default repeat-tap guard.
                            binding.cl.setOnClickListener(v -> {
                                setStatistics("410082" + getCodeCityShopID() + "_" + helper.getLayoutPosition());
                                goTargetUrl(item.getUrl());
                            });
                        }
                    });
                } else rvBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * VR Banner
     *
     * @param indexBanner
     */
    private void doParseVrBannerData(IndexBanner indexBanner) {
        // VR banners come from the shop's picture-info JSON and need both a link URL and a picture
        // URL. As with the top banner, at most five are kept.
        ArrayList<BannerBean> bannerBeansTmp = new ArrayList<>();
        if (shopExtraData != null && shopExtraData.getBoardShop() != null && !CommonUtil.isEmpty(shopExtraData.getBoardShop().getBizPicInfo())) {
            ArrayList<VrBannerData> vrBannerInfos = GsonUtil.getGson().fromJson(shopExtraData.getBoardShop().getBizPicInfo(), new TypeToken<ArrayList<VrBannerData>>() {
            }.getType());
            if (vrBannerInfos != null) {
                for (VrBannerData vrBannerInfo : vrBannerInfos) {
                    if (CommonUtil.isEmpty(vrBannerInfo.getLinkUrl()) || CommonUtil.isEmpty(vrBannerInfo.getPicUrl()))
                        continue;
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setUrl(vrBannerInfo.getLinkUrl());
                    bannerBean.setImageurl(vrBannerInfo.getPicUrl());
                    bannerBeansTmp.add(bannerBean);
                    if (bannerBeansTmp.size() > 4)
                        break;
                }
                if (bannerBeansTmp.size() > 0) {

                    indexBanner.setVisibility(View.VISIBLE);
                    // Non-cycling banner that passes the touch parent so swipes stay inside the
                    // banner.
                    indexBanner.setCycle(false);
                    indexBanner.setImgData(bannerBeansTmp);
                    indexBanner.setInterceptTouchParent(customViewAbove);
                    indexBanner.setCanCustomViewAboveMove(false);
                    // The listener guards against a null list or entry before opening the tapped
                    // banner's link. Statistics use only the position, not the shop code.
                    indexBanner.setBannerListener((position, bannerBeans) -> {
                        if (bannerBeans == null || bannerBeans.get(position) == null)
                            return;
                        setStatistics("401208_" + position);
                        goTargetUrl(((BannerBean) bannerBeans.get(position)).getUrl());
                    });

                } else indexBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Screen size captured in `setSize`; banner and image widths are derived from `s_width`.
     */
    private Screen screen;
    /**
     * Parsed from `board_info`'s shop extra JSON, and assigned only while binding the header row.
     * Until then it is null, so shop-based statistics use "0" and view tracking sends an empty
     * shop id.
     */
    private ShopExtraData shopExtraData;
    private BoardwCategory board_info;
    /**
     * Optional moderation data. When null, `openThreadDetail` sends no moderation extras.
     */
    private GetBoardPermResponseData boardPermResponseData;

    public void setBoardInfo(BoardwCategory board_info) {
        this.board_info = board_info;
    }


    public void setBoardPermResponseData(GetBoardPermResponseData boardPermResponseData) {
        this.boardPermResponseData = boardPermResponseData;
    }

    /**
     * Maps each item type to a layout. Types 1, 2, 3, 4, 12 and 13 share the "rv more" block
     * layout, 5 uses the draggable variant, 0 is a thread row, and 1001, 1212 and 222 are header,
     * tabs and title. Types without a mapping fall to the thread branch in `convert`.
     */
    public BusinessGTLItemAdapter(Context context, List<BusinessGTLItem> data) {
        super(data);
        setSize(context);
        addItemType(1001, R.layout.item_business_gtl_head);
        addItemType(1212, R.layout.item_business_gtl_tab);
        addItemType(222, R.layout.item_business_gtl_common_title);
        addItemType(1, R.layout.item_business_gtl_rv_more);
        addItemType(2, R.layout.item_business_gtl_rv_more);
        addItemType(3, R.layout.item_business_gtl_rv_more);
        addItemType(12, R.layout.item_business_gtl_rv_more);
        addItemType(13, R.layout.item_business_gtl_rv_more);
        addItemType(4, R.layout.item_business_gtl_rv_more);
        addItemType(0, R.layout.item_business_gtl_thread);
        addItemType(5, R.layout.item_business_gtl_rv_drag_more);

    }

    /**
     * Changing the board also zeroes `couponCounts`, so the coupon block treats the next expand as
     * a fresh first page.
     */
    public void setBid(long bid) {
        this.bid = bid;
        couponCounts = 0;
    }

    private GetBoardAdditionalResponseData headerAddData;

    /**
     * Until this is set, `convert` hides every row and binds nothing, so the host must call it
     * before the data is shown.
     */
    public void setHeaderAddData(GetBoardAdditionalResponseData headerAddData) {
        this.headerAddData = headerAddData;

    }

    /**
     * Worked example for a 1080px screen at density 3. `imgH` = (1080−195)/3 = 295. `designerImgW`
     * = (1080−75)/4 = 251 with integer division. `mImgWidth` = (1080−117)/3 = 321.
     */
    public void setSize(Context context) {
        screen = CommonUtil.getScreen(context);
        dp12_5 = CommonUtil.dip2px(context, 12.5f);

        dp7 = CommonUtil.dip2px(context, 7.0F);
        dp15 = CommonUtil.dip2px(context, 15);
        dp10 = CommonUtil.dip2px(context, 10);
        tabPadding = CommonUtil.dip2px(context, 18.5F);
        imgSpace = DensityUtil.dp2px(context, 5);
        imgH = (screen.s_width - DensityUtil.dp2px(context, 65)) / 3;
        designerImgW = (screen.s_width - DensityUtil.dp2px(context, 25)) / 4;
        mImgMargin = DensityUtil.dp2px(context, 4.5f);
        mImgWidth = (screen.s_width - DensityUtil.dp2px(context, 39)) / 3;
        headerFlagUrl = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE)
                .getString("decorator_group", "");
    }

    private long bid = 0;
    /**
     * Header container from the most recent header bind. It is null before the header row has been
     * bound.
     */
    private View headLayout;

    public View getHeadLayout() {
        return headLayout;
    }

    /**
     * viewclick执行
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One repeat-tap guard covers every header button handled here.
        if (DoubleUtils.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.join) {
            changeOnClickWay(v);
        } else if (id == R.id.store_gift_get) {
            setStatistics("410085" + getCodeCityShopID());
            changeOnClickWay(v);
        } else if (id == R.id.store_preferential_get) {
            setStatistics("410086" + getCodeCityShopID());
            changeOnClickWay(v);
        } else if (id == R.id.location_icon || id == R.id.address || id == R.id.distance) {
            setStatistics("401090" + getCodeCityShopID());
            gotoStoreMap();
        } else if (id == R.id.store_more) {
            checkAddressPermission();
        } else if (id == R.id.phone_call) {
            doMobile();
        } else if (id == R.id.rank_layout) {
            // Rank clicks pass −1 to `goTargetUrl` to skip its own guard, because `onClick`
            // already throttled this tap. One rank opens its own link directly; several open the
            // ranks list page.
            if (headerAddData.getRanks() == null || headerAddData.getRanks().size() <= 0) {
                return;
            }
            setStatistics("450001_" + getCodeShopID());
            if (headerAddData.getRanks().size() == 1) {
                goTargetUrl(headerAddData.getRanks().get(0).getRankHref(), -1);
            } else {
                goTargetUrl(headerAddData.getRanks_url(), -1);
            }
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    public void convert(MultiViewHolder helper, BusinessGTLItem item) {
        // Every row is hidden while header extra data is missing, so the list looks empty instead
        // of half-filled. The row becomes visible again on the next bind after the data arrives.
        if (headerAddData == null) {
            helper.getBinding().getRoot().setVisibility(View.GONE);
        } else {
            helper.getBinding().getRoot().setVisibility(View.VISIBLE);
        }

        if (headerAddData == null)
            return;
        // Without board info nothing is bound, not even the header. Rows stay visible but keep
        // whatever their layout or a recycled binding showed.
        if (board_info == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            // 标签栏
            case 1212: {
                // The tab item's list holds tab labels. A new navigator is built on each bind.
                if (item.getList() == null)
                    return;
                final List<String> tabList = (List<String>) item.getList();
                ItemBusinessGtlTabBinding binding = (ItemBusinessGtlTabBinding) helper.getBinding();
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setLeftPadding(DensityUtil.dp2px(mContext, 5));
                commonNavigator.setScrollPivotX(0.65f);
                commonNavigator.setAdjustMode(false);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        if (null == tabList) return 0;

                        return tabList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                        indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(UIUtil.dip2px(context, 3));
                        indicator.setLineWidth(UIUtil.dip2px(context, 20));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                        indicator.setYOffset(UIUtil.dip2px(context, 6));
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        indicator.setColor(mContext.getResources().getColor(R.color.indicator_gradient_1), mContext.getResources().getColor(R.color.indicator_gradient_2));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        ScaleTitleView titleView = new ScaleTitleView(context);
                        titleView.setText(tabList.get(index));
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        titleView.setMinScale(1.0f);
                        titleView.setPadding(tabPadding, 0, tabPadding, 0);
                        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_text_secondary));
                        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_text));
                        // Tapping a tab moves the indicator to it, then searches the adapter data
                        // for the first item whose tab type name equals the label.
                        titleView.setOnClickListener(v -> {
                            binding.mi.onPageSelected(index);
                            binding.mi.onPageScrolled(index, 0, 0);
                            int position = -1;
                            for (int i = 0; i < getData().size(); i++) {
                                if (tabList.get(index).equals(getData().get(i).getTabTypeName())) {
                                    position = i;
                                    break;
                                }
                            }
                            // When a match exists, the indicator is reset to tab 0 and the host
                            // receives "tabMoveToPosition" with "position,index". For example, a
                            // match at adapter position 7 from tab 2 posts "7,2". No match leaves
                            // the indicator on the tapped tab.
                            if (-1 != position && null != getRecyclerView()) {
                                binding.mi.onPageSelected(0);
                                binding.mi.onPageScrolled(0, 0, 0);
                                EventBus.getDefault().post(new MessageEvent("tabMoveToPosition", position + "," + index));
                            }
                        });

                        return titleView;
                    }

                });
                binding.mi.setNavigator(commonNavigator);
                // Passing the parent lets the horizontally scrolling tabs take swipes from it.
                commonNavigator.setInterceptTouchParent(customViewAbove);
            }
            break;
            // 案例
            case 1: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                if (item.getList() != null) {
                    List<GetBoardAdditionalResponseData.Albums> albums = (List<GetBoardAdditionalResponseData.Albums>) item.getList();
                    // Case block shows at most four albums in a two-column grid that never scrolls
                    // itself. Change animations are turned off so refreshed cells do not flash.
                    if (albums.size() > 4) {
                        albums = albums.subList(0, 4);
                    }
                    binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);
                    if (binding.rv.getItemAnimator() != null) {
                        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
                    }
                    binding.rv.setPadding(dp12_5, 0, dp12_5, 0);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.Albums> caseAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.Albums>(R.layout.item_business_gtl_case_item, albums) {
                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.Albums album) {
                            super.convert(helper, album);
                            // Image aspect ratio depends on the block mode: mode 2 uses 17:11, and
                            // any other mode uses the near-square 1700:1675.
                            ItemBusinessGtlCaseItemBinding binding = (ItemBusinessGtlCaseItemBinding) helper.getBinding();
                            ((ConstraintLayout.LayoutParams) binding.img.getLayoutParams()).dimensionRatio = item.getMode() == 2 ? "17:11" : "1700:1675";
                            binding.cl.setOnClickListener(v -> {
                                goTargetUrl(album.getLink());
                                setStatistics("410070" + getCodeCityShopID() + "_" + album.getId());
                            });
                            // Old tag views are cleared first because the cell is recycled. A
                            // single-line TextView is always added, empty when the album has no
                            // tags.
                            binding.tags.removeAllViewsInLayout();
                            TextView tv = new TextView(mContext);
                            tv.setLines(1);
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_secondary));
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            if (album.getTags() != null && album.getTags().size() > 0) {
                                StringBuilder strs = new StringBuilder();
                                // Joins at most the first three tags with " | ". Tags [a, b, c, d]
                                // become "a | b | c".
                                for (int i = 0; i < album.getTags().size() && i <= 2; i++)
                                    if (i == 0) {
                                        strs = new StringBuilder(album.getTags().get(i));
                                    } else {
                                        strs.append(" | ");
                                        strs.append(album.getTags().get(i));
                                    }
                                SpannableString span = new SpannableString(strs.toString());
                                span.setSpan(new CustomVerticalCenterSpan(12), 0, strs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                tv.setText(span);
                            }
                            binding.tags.addView(tv);
                        }
                    };
                    binding.rv.setAdapter(caseAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        setStatistics("410074" + getCodeCityShopID());
                        goTargetUrl(headerAddData.getAlbums_url());
                    });
                }
            }
            break;
            // 商品
            case 2: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                if (item.getList() != null) {
                    List<GetBoardAdditionalResponseData.Commodities> goods = (List<GetBoardAdditionalResponseData.Commodities>) item.getList();
                    // Goods block shows at most six commodities, two per row.
                    if (goods.size() > 6) {
                        goods = goods.subList(0, 6);
                    }
                    binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);

                    binding.rv.setPadding(dp12_5, 0, dp12_5, 0);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.Commodities> goodsAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.Commodities>(R.layout.item_business_gtl_goods_item, goods) {
                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.Commodities item) {
                            super.convert(helper, item);
                            ItemBusinessGtlGoodsItemBinding binding = (ItemBusinessGtlGoodsItemBinding) helper.getBinding();
                            binding.cl.setOnClickListener(v -> {
                                goTargetUrl(item.getLink());
                                setStatistics("410069" + getCodeCityShopID() + "_" + item.getId());

                                // Goods taps are tracked with type 6 and the commodity id; menus
                                // and halls below use 8 and 7 with an empty item id.
                                ShopUserViewTrackObservableTask.send(bid, shopExtraData != null && shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopId() : "", item.getId(), item.getLink(), 6, -1);
                            });
                            binding.price.setText(String.format("¥%s", CommonUtil.getPrice2Wan(item.getPrice())));
                            // The original price and its strike line appear only when that price
                            // is non-empty and not "0". The text is set either way.
                            if (!TextUtils.isEmpty(item.getOriginal_price()) && !"0".equals(item.getOriginal_price())) {
                                binding.originalPrice.setVisibility(View.VISIBLE);
                                binding.line.setVisibility(View.VISIBLE);
                            } else {
                                binding.originalPrice.setVisibility(View.GONE);
                                binding.line.setVisibility(View.GONE);
                            }
                            binding.originalPrice.setText(String.format("¥%s", CommonUtil.getPrice2Wan(item.getOriginal_price())));
                        }
                    };
                    binding.rv.setAdapter(goodsAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        setStatistics("410073" + getCodeCityShopID());
                        goTargetUrl(headerAddData.getCommodities_url());
                    });
                }
            }
            break;
            // 优惠券
            case 3: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                // Binding type 1 means collapsed (two coupons shown) and 2 means expanded. The
                // "more" button reads it to choose between loading more and folding.
                binding.setType(1);
                if (item.getList() != null) {
                    List<GetBoardAdditionalResponseData.Coupons> coupons = (List<GetBoardAdditionalResponseData.Coupons>) item.getList();
                    if (coupons.size() > 2) {
                        coupons = coupons.subList(0, 2);
                    }
                    binding.rv.setLayoutManager(new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);
                    binding.rv.setPadding(dp15, 0, dp15, 0);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.Coupons> couponsAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.Coupons>(R.layout.item_business_gtl_coupon_item, coupons) {
                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.Coupons item) {
                            super.convert(helper, item);
                            ItemBusinessGtlCouponItemBinding binding = (ItemBusinessGtlCouponItemBinding) helper.getBinding();
                            binding.clItem.setOnClickListener(v -> {
                                goTargetUrl(item.getLink());
                                setStatistics("410068" + getCodeCityShopID() + "_" + item.getId());
                            });
                        }
                    };
                    binding.rv.setAdapter(couponsAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        // Expanding. If a total is already known and the list holds it all, show
                        // everything and mark expanded. Otherwise compute the next page of 10.
                        if (binding.getType() == 1) {
                            setStatistics("410072" + getCodeCityShopID());
                            int pageNext = 1;
                            if (couponCounts != 0) {
                                if (item.getList().size() >= couponCounts) {
                                    couponsAdapter.setNewData(item.getList());
                                    couponsAdapter.notifyDataSetChanged();
                                    binding.setType(2);
                                    return;
                                } else pageNext += (item.getList().size() - 2) / 10;
                            }
                            // If the item's own count equals the loaded size, everything is
                            // present and no request is made.
                            if (item.getCount() == item.getList().size()) {
                                couponsAdapter.setNewData(item.getList());
                                couponsAdapter.notifyDataSetChanged();
                                binding.setType(2);
                                return;
                            }

                            int finalPageNext = pageNext;
                            // The request is bound to the activity lifecycle through AutoDispose
                            // and delivers on the main thread. Errors are only logged, and the
                            // button stays collapsed.
                            BusinessHelper.getAppCoupons(bid, pageNext, 10).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext))).subscribe(appCoupons -> {
                                if (appCoupons == null)
                                    return;
                                // The stored total includes the two header coupons: 8 from the
                                // server means 10 overall. It is updated even when the page comes
                                // back empty.
                                couponCounts = appCoupons.getCount() + 2;
                                if (appCoupons.getItems() == null || appCoupons.getItems().isEmpty())
                                    return;
                                // Before appending page 1, every entry after the first two is
                                // removed, so a repeated first fetch cannot duplicate items.
                                if (finalPageNext == 1) {
                                    for (int i = 0; i < item.getList().size(); i++) {
                                        if (i > 1) {
                                            item.getList().remove(i);
                                            i--;
                                        }
                                    }
                                }
                                item.getList().addAll(appCoupons.getItems());
                                couponsAdapter.setNewData(item.getList());
                                couponsAdapter.notifyDataSetChanged();
                                // The button turns to collapse only once the list reaches the
                                // stored total; otherwise it stays on "more" for the next page.
                                if (item.getList().size() >= couponCounts) binding.setType(2);
                                else binding.setType(1);
                            }, throwable -> LoggerUtil.error(new Exception(throwable)));
                        } else {
                            // Collapsing shows the first two coupons again. The full list stays in
                            // the item for the next expand.
                            List<GetBoardAdditionalResponseData.Coupons> c = (List<GetBoardAdditionalResponseData.Coupons>) item.getList();
                            if (c.size() > 2) {
                                couponsAdapter.setNewData(c.subList(0, 2));
                            } else {
                                couponsAdapter.setNewData(c);
                            }
                            couponsAdapter.notifyDataSetChanged();
                            binding.setType(1);
                        }

                    });
                }
            }
            break;
            // 设计师
            case 5: {
                ItemBusinessGtlRvDragMoreBinding binding = (ItemBusinessGtlRvDragMoreBinding) helper.getBinding();
                binding.setEntity(item);
                if (item.getList() != null) {
                    List<GetBoardAdditionalResponseData.DesignersEntity> designers = (List<GetBoardAdditionalResponseData.DesignersEntity>) item.getList();
                    // Designer block is a horizontal strip of at most five.
                    if (designers.size() > 5) {
                        designers = designers.subList(0, 5);
                    }
                    binding.rv.setNestedScrollingEnabled(false);
                    binding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    SimpleItemAdapter<GetBoardAdditionalResponseData.DesignersEntity> designerAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.DesignersEntity>(R.layout.item_business_gtl_designer_item, designers) {


                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.DesignersEntity item) {
                            super.convert(helper, item);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.getBinding().getRoot().getLayoutParams();
                            // The first designer gets a 15dp left margin and the rest 10dp, each
                            // with a fixed width of a quarter of the screen minus padding.
                            params.leftMargin = helper.getLayoutPosition() == 0 ? dp15 : dp10;
                            params.width = designerImgW;
                            helper.getBinding().getRoot().setOnClickListener(v -> {
                                setStatistics("450002_" + getCodeShopID() + "_" + item.getId());
                                goTargetUrl(item.getDetailUrl());
                            });
                        }
                    };
                    binding.rv.setAdapter(designerAdapter);
                    binding.dc.setStopDrag(true);
                    // Dragging past the end is turned on only when the item has more to show. The
                    // drag opens the designers page with an 800ms repeat guard, separate from the
                    // button's default guard.
                    if (item.isShowMore()) {
                        MyFooterDrawer footerDrawer = new MyFooterDrawer.Builder(mContext)
                                .setBezierDragThreshold(40)
                                .setTextSize(13)
                                .setPaddingTop(0)
                                .setTextColor(ContextCompat.getColor(mContext, R.color.color_text_secondary))
                                .setTextContent(new String[]{"查", "更"}, new String[]{"看", "多"})
                                .build();
                        binding.dc.setStopDrag(false);
                        binding.dc.setFooterDrawer(footerDrawer);
                        binding.dc.setDragListener(() -> goTargetUrl(headerAddData.getDesigners_url(), 800));
                    }
                    binding.llMore.setOnClickListener(v -> {
                        setStatistics("450003_" + getCodeShopID());
                        goTargetUrl(headerAddData.getDesigners_url());
                    });
                    binding.executePendingBindings();
                }
            }
            break;
            // 点评
            case 4: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                if (item.getList() != null) {
                    List<GetBoardAdditionalResponseData.CommentsEntity> item_list = (List<GetBoardAdditionalResponseData.CommentsEntity>) item.getList();
                    // Review block shows at most two reviews in a vertical list.
                    if (item_list.size() > 2) {
                        item_list = item_list.subList(0, 2);
                    }
                    binding.rv.setLayoutManager(new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.CommentsEntity> commentAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.CommentsEntity>(R.layout.item_business_gtl_comment_item, item_list) {

                        private void commentGotoDetail(GetBoardAdditionalResponseData.CommentsEntity item) {
                            setStatistics("410089" + getCodeCityShopID());
                            goTargetUrl(item.getLink());
                        }

                        private void commentGotoHisHome(GetBoardAdditionalResponseData.CommentsEntity item) {
                            if (DoubleUtils.isFastDoubleClick())
                                return;
                            boolean hasLogin = requireLogin(11);
                            if (!hasLogin) {
                                return;
                            }

                            HisHomeActivity.start(mContext, item.getUid());
                            ((Activity) mContext).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                        }

                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.CommentsEntity comment) {
                            super.convert(helper, comment);
                            ItemBusinessGtlCommentItemBinding binding = (ItemBusinessGtlCommentItemBinding) helper.getBinding();
                            int position = helper.getLayoutPosition();
                            // The divider is hidden under the last review when there is no "more"
                            // button under it. INVISIBLE keeps its space so constraints still
                            // resolve.
                            if (!item.isShowMore() && position == getItemCount() - 1) {
                                binding.line.setVisibility(View.INVISIBLE);
                            } else {
                                binding.line.setVisibility(View.VISIBLE);
                            }
                            binding.cl.setPadding(0, position == 0 ? 0 : dp15, 0, 0);
                            // One or two images use the single-image layout and the divider sits
                            // below it. Three or more use the image grid filled by
                            // `setCommentImgStyle`.
                            boolean isSingleImg = comment.getImgs() != null && comment.getImgs().size() > 0 && comment.getImgs().size() < 3;
                            binding.setIsSingleImgOrVideo(isSingleImg);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
                            if (isSingleImg) {
                                layoutParams.topToBottom = R.id.single_img;
                            } else {
                                layoutParams.topToBottom = R.id.img_container;
                            }
                            setCommentImgStyle(binding.imgContainer, comment);
                            if (isSingleImg) {
                                NearByHelper.loadImage3RCorners(binding.singleImg, comment.getImgs().get(0));
                            }
                            binding.title.setMaxLines(2);
                            // The single image plays the review video only when the single-image
                            // layout is used and a video URL exists. Otherwise it is not
                            // clickable.
                            if (!isSingleImg || TextUtils.isEmpty(comment.getVideo())) {
                                binding.singleImg.setClickable(false);
                            } else {
                                binding.singleImg.setOnClickListener(v -> {
                                    if (DoubleUtils.isFastDoubleClick())
                                        return;
                                    VideoPlayerActivity.playVideo(mContext, comment.getVideo(), comment.getImgs().get(0));
                                });
                            }
                            DecimalFormat df = new DecimalFormat("#.##");
                            // Cost is stored in hundredths. 123450 gives 1234.5 and shows "1234.5"
                            // with the "#.##" pattern. Values above 100000 units go through
                            // `getTenWanNum` instead.
                            String consume = comment.getCost() / 100.0 > 100000 ? CommonUtil.getTenWanNum(String.valueOf(comment.getCost() / 100.0)) : df.format(comment.getCost() / 100.0);
                            binding.consume.setText(String.format("花费¥%s", consume));
                            binding.username.setOnClickListener(v -> commentGotoHisHome(comment));
                            binding.avatar.setOnClickListener(v -> commentGotoHisHome(comment));
                            // Treats an up within 5px of the down on the image grid as a tap that
                            // opens the review. It returns false so the grid still handles its own
                            // touches and scrolling.
                            binding.imgContainer.setOnTouchListener((v, event) -> {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    scrollX = event.getX();
                                    scrollY = event.getY();
                                }
                                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                                    if (Math.abs(scrollX - event.getX()) <= 5.0F && Math.abs(scrollY - event.getY()) <= 5.0F) {
                                        commentGotoDetail(comment);
                                    }
                                }
                                return false;
                            });
                            binding.cl.setOnClickListener(v -> commentGotoDetail(comment));
                            binding.executePendingBindings();
                        }
                    };
                    binding.rv.setAdapter(commentAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        setStatistics("410090" + getCodeCityShopID());
                        goTargetUrl(headerAddData.getComments_url());
                    });
                    binding.executePendingBindings();
                }
            }
            break;
            // 菜单
            case 13: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                binding.setType(1);
                if (item.getList() != null) {
                    // Menu block shows at most four entries. It uses the same type 1/2 collapse
                    // flag as coupons, but all data is already local.
                    List<GetBoardAdditionalResponseData.WeddingMenus> item_list = (List<GetBoardAdditionalResponseData.WeddingMenus>) item.getList();
                    if (item_list.size() > 4) {
                        item_list = item_list.subList(0, 4);
                    }
                    binding.rv.setLayoutManager(new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.WeddingMenus> weddingMenusSimpleItemAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.WeddingMenus>(R.layout.item_business_gtl_menu_item, item_list) {
                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.WeddingMenus item) {
                            super.convert(helper, item);
                            ItemBusinessGtlMenuItemBinding binding = (ItemBusinessGtlMenuItemBinding) helper.getBinding();
                            binding.cl.setOnClickListener(v -> {
                                goTargetUrl(item.getLink());
                                setStatistics("410071" + getCodeCityShopID() + "_" + item.getId());
                                ShopUserViewTrackObservableTask.send(bid, shopExtraData != null && shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopId() : "", "", item.getLink(), 8, -1);
                            });
                            binding.price.setText(String.format("¥%s", item.getPrice()));
                            String fee = !TextUtils.isEmpty(item.getService_charge()) && !"0".equals(item.getService_charge()) && !"无".equals(item.getService_charge()) ? "¥" + item.getService_charge() : "免费";
                            binding.smallFee.setText(String.format("服务费:%s", fee));
                        }
                    };
                    binding.rv.setAdapter(weddingMenusSimpleItemAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        // Expanding swaps in the full list only if more is held than shown. The
                        // button turns to collapse only when the held list equals the item's total
                        // count.
                        if (binding.getType() == 1) {
                            setStatistics("410075" + getCodeCityShopID());
                            if (weddingMenusSimpleItemAdapter.getItemCount() < item.getList().size()) {
                                weddingMenusSimpleItemAdapter.setNewData(item.getList());
                                weddingMenusSimpleItemAdapter.notifyDataSetChanged();
                            }
                            if (item.getList().size() == item.getCount())
                                binding.setType(2);
                        } else {
                            // Collapsing cuts the view back to the first four entries.
                            List<GetBoardAdditionalResponseData.WeddingMenus> c = (List<GetBoardAdditionalResponseData.WeddingMenus>) item.getList();
                            if (c.size() > 4) {
                                weddingMenusSimpleItemAdapter.setNewData(c.subList(0, 4));
                            } else {
                                weddingMenusSimpleItemAdapter.setNewData(c);
                            }
                            weddingMenusSimpleItemAdapter.notifyDataSetChanged();
                            binding.setType(1);
                        }

                    });
                }
            }
            break;
            // 宴会厅
            case 12: {
                ItemBusinessGtlRvMoreBinding binding = (ItemBusinessGtlRvMoreBinding) helper.getBinding();
                binding.setEntity(item);
                binding.setType(1);
                if (item.getList() != null) {
                    // Hall block is a two-column grid of at most four halls. Expand and collapse
                    // follow the same rules as the menu block.
                    List<GetBoardAdditionalResponseData.BallRooms> item_list = (List<GetBoardAdditionalResponseData.BallRooms>) item.getList();
                    if (item_list.size() > 4) {
                        item_list = item_list.subList(0, 4);
                    }
                    binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    binding.rv.setNestedScrollingEnabled(false);
                    binding.rv.setPadding(dp12_5, 0, dp12_5, 0);
                    SimpleItemAdapter<GetBoardAdditionalResponseData.BallRooms> hallAdapter = new SimpleItemAdapter<GetBoardAdditionalResponseData.BallRooms>(R.layout.item_business_gtl_hall_item, item_list) {
                        @Override
                        public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.BallRooms item) {
                            super.convert(helper, item);
                            ItemBusinessGtlHallItemBinding binding = (ItemBusinessGtlHallItemBinding) helper.getBinding();
                            binding.tableNum.setText(String.format("%s-%s桌", item.getMin_table_num(), item.getMax_table_num()));
                            // The schedule button opens its own link, separate from the card's
                            // detail link, and is not counted in statistics.
                            binding.checkDate.setOnClickListener(v -> goTargetUrl(item.getSchedule_link()));
                            binding.cl.setOnClickListener(v -> {
                                setStatistics("410087" + getCodeCityShopID());
                                goTargetUrl(item.getLink());
                                ShopUserViewTrackObservableTask.send(bid, shopExtraData != null && shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopId() : "", "", item.getLink(), 7, -1);
                            });
                        }
                    };
                    binding.rv.setAdapter(hallAdapter);
                    binding.llMore.setOnClickListener(v -> {
                        if (binding.getType() == 1) {
                            setStatistics("410088" + getCodeCityShopID());
                            if (hallAdapter.getItemCount() < item.getList().size()) {
                                hallAdapter.setNewData(item.getList());
                                hallAdapter.notifyDataSetChanged();
                            }
                            if (item.getList().size() == item.getCount())
                                binding.setType(2);
                        } else {
                            List<GetBoardAdditionalResponseData.BallRooms> c = (List<GetBoardAdditionalResponseData.BallRooms>) item.getList();
                            if (c.size() > 4) {
                                hallAdapter.setNewData(c.subList(0, 4));
                            } else {
                                hallAdapter.setNewData(c);
                            }
                            hallAdapter.notifyDataSetChanged();
                            binding.setType(1);
                        }

                    });
                }
            }
            break;
            // 帖子
            default: {
                ItemBusinessGtlThreadBinding binding = (ItemBusinessGtlThreadBinding) helper.getBinding();
                if (item.getItemEntity() == null) {
                    return;
                }
                int layoutPosition = helper.getLayoutPosition();
                AlbumInfo albumInfo = (AlbumInfo) item.getItemEntity();
                // Thread rows right after another thread row get a 7dp top gap. The first thread
                // after a block or title gets none.
                binding.rl.setPadding(0, getData().get(layoutPosition - 1).getItemType() != 0 ? 0 : dp7, 0, 0);
                bindThreadHeader(binding, albumInfo);
                showSubjectContent(binding, albumInfo);
                setImgStyle(binding, albumInfo, helper.getLayoutPosition());
                if (CommonUtil.isNotEmpty(headerFlagUrl)) {
                    NearByHelper.loadImageNoDef(binding.userCrown, headerFlagUrl);
                }
                // Taps on the image grid, with movement of 5px or less, are forwarded to the row's
                // click so they open the thread. The false return lets the grid keep its touch
                // handling.
                binding.rvImg.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scrollX = event.getX();
                        scrollY = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Math.abs(scrollX - event.getX()) <= 5.0F && Math.abs(scrollY - event.getY()) <= 5.0F) {
                            binding.rl.performClick();
                        }
                    }
                    return false;
                });
                binding.rl.setOnClickListener(v -> openThreadDetail(albumInfo));
                binding.userAvatar.setOnClickListener(v -> doUserName(albumInfo));
                binding.userName.setOnClickListener(v -> doUserName(albumInfo));
                binding.createdTime.setOnClickListener(v -> doUserName(albumInfo));
                binding.executePendingBindings();
            }
            break;
            // 头部
            case 1001: {
                ItemBusinessGtlHeadBinding binding = (ItemBusinessGtlHeadBinding) helper.getBinding();
                // The host reads `headLayout` through `getHeadLayout`. The header binding also
                // gets this adapter as its click model.
                headLayout = binding.headLayout;
                binding.setModelView(this);
                binding.setHeadEntity(headerAddData);
                if (board_info == null) {
                    binding.ll.setVisibility(View.GONE);
                    return;
                }
                binding.setBoardEntity(board_info);
                if (CommonUtil.isNotEmpty(board_info.getShop_extra())) {
                    // Shop extra data is parsed here on every header bind, before the banners that
                    // read it. A blank field keeps the previous parse.
                    shopExtraData = GsonUtil.getGson().fromJson(board_info.getShop_extra(), ShopExtraData.class);
                }
                doParseVrBannerData(binding.vrBanner);
                doParseBannerData(binding.rvBanner);
                binding.ll.setVisibility(View.VISIBLE);
                String num = "";
                // Builds the summary line, joining parts with "·": review count (when non-zero and
                // reviews are shown), then "¥ formatted cost /人" (when reviews and average cost
                // are shown and cost is non-zero), then the category.
                if (headerAddData.getComments_num() != 0 && headerAddData.getShow_comment() != 0) {
                    num = String.format("%d条", headerAddData.getComments_num());
                }
                if (headerAddData.getShow_comment() != 0 && headerAddData.getAverage_cost() != 0 && headerAddData.getShow_average_cost() != 0) {
                    String special = String.format("¥%s/人", CommonUtil.getTenWanNum(String.valueOf(headerAddData.getAverage_cost())));
                    num += !TextUtils.isEmpty(num) ? ("·" + special) : special;
                }
                if (!TextUtils.isEmpty(headerAddData.getCategory())) {
                    num += !TextUtils.isEmpty(num) ? ("·" + headerAddData.getCategory()) : headerAddData.getCategory();
                }
                binding.otherDes.setText(num);
                String rankMore = "";
                binding.rankMore.setText(rankMore);
                // The first rank's name is shown. With more than one, a count label is added; for
                // three ranks it reads "等3个榜单".
                if (headerAddData.getRanks() != null && headerAddData.getRanks().size() > 0) {
                    GetBoardAdditionalResponseData.RanksEntity ranksEntity = headerAddData.getRanks().get(0);
                    binding.rankLayout.setVisibility(View.VISIBLE);
                    binding.rankDes.setText(ranksEntity.getRankName());
                    if (headerAddData.getRanks().size() > 1) {
                        binding.rankMore.setText(String.format("等%d个榜单", headerAddData.getRanks().size()));
                    }
                } else {
                    binding.rankLayout.setVisibility(View.GONE);
                }

                // Distance is always hidden and the address starts single-line. A nearest store
                // switches it to two lines.
                binding.distance.setVisibility(View.GONE);
                binding.address.setSingleLine(true);
                binding.address.setMaxLines(1);
                setHeadBusinessTagView(binding);
                GetBoardAdditionalResponseData.NearestStoreEntity nearestStoreEntity = headerAddData.getNearest_store();
                View clStore = binding.clStore;
                if (nearestStoreEntity != null) {
                    clStore.setVisibility(View.VISIBLE);
                    binding.distance.setVisibility(View.GONE);
                    binding.address.setText(headerAddData.getNearest_store().getAddress());
                    binding.distance.setText(rankMore);
                    binding.address.setSingleLine(false);
                    binding.address.setMaxLines(2);
                } else {
                    clStore.setVisibility(View.GONE);
                }
                // The welfare strip appears when either the order gift text or the shop gift text
                // is present.
                if (TextUtils.isEmpty(headerAddData.getOrder_gift_text()) && TextUtils.isEmpty(headerAddData.getShop_gift_text())) {
                    binding.clWelfare.setVisibility(View.GONE);
                } else {
                    binding.clWelfare.setVisibility(View.VISIBLE);
                }
                setHeadTagsMore(binding);

            }
            break;
            // 标题
            case 222: {
                ItemBusinessGtlCommonTitleBinding binding = (ItemBusinessGtlCommonTitleBinding) helper.getBinding();
                binding.setTitleEntity((BusinessGTLTitle) item.getItemEntity());
            }
            break;
        }
    }

    /**
     * Total coupons plus the two header coupons, as last reported by the server; 0 means unknown.
     * `setBid` clears it.
     */
    private int couponCounts;

    /**
     * Which tip the badge dialog shows: 0 none, 1 verified only, 2 top-ten only, 3 both. Both
     * badge listeners read this field when tapped, so either badge opens the combined dialog when
     * both exist.
     */
    private int typeShowVDialog = 0;

    /**
     * 头部行业信息 vt tt
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setHeadBusinessTagView(ItemBusinessGtlHeadBinding headBinding) {
        if (board_info == null || headerAddData == null || headBinding == null) {
            return;
        }
        String name = board_info.getName();
        // Four-character placeholders are appended to the name so image spans can replace exactly
        // those characters below.
        if (board_info.getVerify() == 2) {
            name += "[VT]";
        }
        if (!TextUtils.isEmpty(headerAddData.getTop_ten_text())) {
            name += "[TT]";
        }
        SpannableString spannableString = SpannableString.valueOf(name);
        // Reset on each header bind so a board that lost a badge does not keep the old dialog
        // type.
        typeShowVDialog = 0;
        if (board_info.getVerify() == 2) {
            typeShowVDialog = 1;
            int start = name.indexOf("[VT]");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.comment_vip);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ClickImageSpan span = new ClickImageSpan(drawable);
            span.setDraw(true);//仅vt保留原图绘制drawable
            span.setOnClickListener((spanView) -> {
                if (DoubleUtils.isFastDoubleClick())
                    return;
                showTipDialog(headerAddData.getTop_ten_text(), typeShowVDialog);
            });
            // Covers the four placeholder characters starting at the index found above.
            spannableString.setSpan(span, start, start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用spannableString替换
        }

        if (!TextUtils.isEmpty(headerAddData.getTop_ten_text())) {
            // Adds top-ten to the type: 1 becomes 3, and 0 becomes 2.
            typeShowVDialog = typeShowVDialog == 1 ? 3 : 2;
            int start = name.indexOf("[TT]");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shop_honer);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ClickImageSpan span = new ClickImageSpan(drawable);
            span.setOnClickListener((spanView) -> {
                if (DoubleUtils.isFastDoubleClick())
                    return;
                showTipDialog(headerAddData.getTop_ten_text(), typeShowVDialog);
            });
            spannableString.setSpan(span, start, start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用spannableString替换
        }
        headBinding.tvName.setText(spannableString);
        headBinding.tvName.setMaxLines(2);
        // Plain TextViews do not dispatch span clicks, so this listener maps the touch point to a
        // text offset and looks for a `ClickImageSpan` there.
        headBinding.tvName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                Spannable sp = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, then finds the line and the character offset.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickImageSpan[] link = sp.getSpans(off, off, ClickImageSpan.class);
                    // Over a span, both down and up are consumed so the view does not also handle
                    // them, and the span's click fires only on up. Touches elsewhere return false.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * 商家承诺
     *
     * @param headerBinding
     */
    @SuppressLint("DefaultLocale")
    private void setHeadTagsMore(ItemBusinessGtlHeadBinding headerBinding) {
        if (headerAddData == null || headerBinding == null) {
            headerBinding.businessTags.setVisibility(View.GONE);
            return;
        }
        // Promises render as a flow of tags. A special last entry in the list marks the expanded
        // state and is drawn as the collapse control.
        List<String> promises = headerAddData.getPromises();
        if (promises == null || promises.size() <= 0) {
            headerBinding.tagMore.setVisibility(View.GONE);
            headerBinding.tagMoreClick.setVisibility(View.GONE);
            headerBinding.businessTags.setVisibility(View.GONE);
            return;
        } else {
            headerBinding.businessTags.setVisibility(View.VISIBLE);
            headerBinding.tagMore.setVisibility(View.GONE);
        }
        // When the sentinel is last, the list is already expanded: the flow layout gets `maxLine`
        // 0 and the collapse area is shown. Otherwise `maxLine` is 1.
        boolean isPutUp = promises.get(promises.size() - 1).equals("@19lou_Put_UP");
        if (isPutUp) {
            headerBinding.businessTags.maxLine = 0;
            headerBinding.tagMoreUpClickBlank.setVisibility(View.VISIBLE);
            headerBinding.tagMoreClick.setVisibility(View.GONE);
        } else {
            headerBinding.businessTags.maxLine = 1;
            headerBinding.tagMoreUpClickBlank.setVisibility(View.GONE);
        }

        // The sentinel string gets the collapse layout tagged "full". Every other promise becomes
        // a text tag.
        TagAdapter adapter = new TagAdapter<String>(promises) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                if ("@19lou_Put_UP".equals(s)) {
                    View fullTag = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_gtl_put_up, parent, false);
                    fullTag.setTag("full");
                    return fullTag;
                } else {
                    View tag = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_gtl_tag, parent, false);
                    ItemBusinessGtlTagBinding tagBinding = DataBindingUtil.bind(tag);
                    if (tagBinding != null) {
                        tagBinding.tv.setText(s);
                    }
                    return tag;
                }
            }
        };
        headerBinding.businessTags.setAdapter(adapter);
        // Collapsing removes every sentinel from the list in place, adjusting the index after each
        // removal, returns to one line and shows the "more" controls.
        headerBinding.tagMoreUpClickBlank.setOnClickListener(v -> {
            headerBinding.tagMoreUpClickBlank.setVisibility(View.GONE);
            headerBinding.tagMore.setVisibility(View.VISIBLE);
            headerBinding.tagMoreClick.setVisibility(View.VISIBLE);
            headerBinding.businessTags.maxLine = 1;
            for (int i = 0; i < promises.size(); i++) {
                if ("@19lou_Put_UP".equals(promises.get(i))) {
                    promises.remove(i);
                    i--;
                }
            }
            adapter.setmTagDatas(promises);
            adapter.notifyDataChanged();
        });
        // In the collapsed state the check waits for layout with `post` so the flow layout's
        // `showCount` reflects what fit on one line.
        if (!promises.get(promises.size() - 1).equals("@19lou_Put_UP")) {
            int size = 0;
            if (promises.get(promises.size() - 1).equals("@19lou_Put_UP")) {
                size = promises.size() - 1;
            } else {
                size = promises.size();
            }
            int finalSize = size;
            headerBinding.businessTags.post(() -> {
                // With 6 promises and `showCount` 3, 3+1 < 6, so the "等6项服务承诺" label and expand
                // tap appear. Expanding appends the sentinel and removes the line limit.
                if (headerBinding.businessTags.showCount + 1 < finalSize) {
                    headerBinding.tagMore.setVisibility(View.VISIBLE);
                    headerBinding.tagMoreClick.setVisibility(View.VISIBLE);
                    headerBinding.tagMore.setText(String.format("等%d项服务承诺", finalSize));
                    headerBinding.tagMoreClick.setOnClickListener(v -> {
                        headerBinding.businessTags.maxLine = 0;
                        promises.add("@19lou_Put_UP");
                        adapter.setmTagDatas(promises);
                        adapter.notifyDataChanged();
                        headerBinding.tagMoreUpClickBlank.setVisibility(View.VISIBLE);
                        headerBinding.tagMore.setVisibility(View.GONE);
                        headerBinding.tagMoreClick.setVisibility(View.GONE);
                    });
                } else {
                    headerBinding.tagMore.setVisibility(View.GONE);
                    headerBinding.tagMoreClick.setVisibility(View.GONE);
                    headerBinding.tagMoreClick.setClickable(false);
                }
                adapter.notifyDataChanged();
            });
        }

    }

    public boolean requireLogin(int requestCode) {
        // Counts as logged out when the token equals the empty string or the user id is 0. In that
        // case the login screen opens with the given request code and false is returned.
        final boolean notLogin = "".equals(LoginUser.getToken()) || LoginUser.getUserId() == 0;
        if (notLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("flag", 1);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
        }

        return !notLogin;
    }


    /**
     * 给Recyclerview设置图片布局
     */
    private void setImgStyle(ItemBusinessGtlThreadBinding holder, final AlbumInfo album, int layoutPosition) {
        List<String> imgs = album.getPicList();
        // Picks the layout mode by content: video (3), no image (0), three or more (2, grid), one
        // or two (1, single image). The divider's top constraint follows the chosen view.
        int count = imgs == null ? 0 : imgs.size();
        holder.singleImg.setClickable(false);
        holder.imgNum.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
        // A video thread shows its first picture, or an empty URL, as cover in the single-image
        // view and plays on tap.
        if (album.isHoldVideo()) {
            String imgUrl = "";
            if (count != 0) {
                imgUrl = imgs.get(0);
            }
            holder.setImgShowType(3);
            showVideoLayout(holder, imgUrl, layoutPosition, album);
            layoutParams.topToBottom = R.id.single_img;
        } else {
            if (count == 0) {
                holder.setImgShowType(0);
                layoutParams.topToBottom = R.id.rv_img;
            } else if (count >= 3) {
                holder.setImgShowType(2);
                layoutParams.topToBottom = R.id.rv_img;
                // The count badge appears only above three images, and shows `picNum` when
                // non-zero, else the list size.
                if (count > 3) {
                    holder.imgNum.setText(String.valueOf(album.getPicNum() != 0 ? album.getPicNum() : count));
                    holder.imgNum.setVisibility(View.VISIBLE);
                }
                SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter<String>(R.layout.item_business_gtl_img, imgs.subList(0, 3)) {
                    @Override
                    public void convert(final ModelViewHolder helper, String item) {
                        super.convert(helper, item);
                        final ItemBusinessGtlImgBinding binding = (ItemBusinessGtlImgBinding) helper.getBinding();
                        binding.ivImg.getLayoutParams().width = mImgWidth;
                        binding.ivImg.getLayoutParams().height = mImgWidth;
                        NearByHelper.loadImage3RCorners(binding.ivImg, item);
                    }

                };
                // Removes the decoration left from a recycled binding before adding a new one, so
                // spacing does not add up on each bind.
                if (holder.rvImg.getItemDecorationCount() > 0) {
                    RecyclerView.ItemDecoration element = holder.rvImg.getItemDecorationAt(0);
                    holder.rvImg.removeItemDecoration(element);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.rvImg.getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, mImgMargin);
                holder.rvImg.addItemDecoration(gridSpacingItemDecoration);
                holder.rvImg.setLayoutManager(gridLayoutManager);
                holder.rvImg.setNestedScrollingEnabled(false);
                holder.rvImg.setAdapter(simpleItemAdapter);
            } else {
                // One or two images show only the first picture.
                holder.setImgShowType(1);
                layoutParams.topToBottom = R.id.single_img;
                NearByHelper.loadImage3RCorners(holder.singleImg, imgs.get(0));
            }
        }
    }

    private void showVideoLayout(ItemBusinessGtlThreadBinding holder, String imgurl, int position, AlbumInfo data) {

        if (data == null)
            return;
        NearByHelper.loadImage3RCorners(holder.singleImg, imgurl);
        // Opens a full-screen list player with this thread alone and its adapter position.
        holder.singleImg.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick())
                return;
            ArrayList<OpenVideoEntity> albums = new ArrayList<>();
            albums.add(new OpenVideoEntity(data, position));
            ListVideoPlayerStadard.firstOpenWithFullscreen(mContext, albums);
        });
    }

    public void bindThreadHeader(ItemBusinessGtlThreadBinding holder, AlbumInfo tag) {
        String avatar = null;
        String userName = null;
        boolean isTenYear = false;
        Author author = null;
        // Prefers the author inside the thread detail. The ten-year flag, which drives the crown,
        // is read only from that author, so the fallback author never gets a crown.
        if (tag.getThreadDetail() != null && tag.getThreadDetail().getAuthor() != null) {
            avatar = tag.getThreadDetail().getAuthor().getAvatar();
            userName = tag.getThreadDetail().getAuthor().getUser_name();
            isTenYear = tag.getThreadDetail().getAuthor().isTen_year();
            author = tag.getThreadDetail().getAuthor();
        } else {
            if (tag.getAuthor() != null) {
                avatar = tag.getAuthor().getAvatar();
                userName = tag.getAuthor().getUser_name();
                author = tag.getAuthor();
            }
        }
        holder.medal.update(author);

        String avatarUrl = avatar;
        // Avatar paths without an http or https scheme get one host prefix when they contain "gif"
        // and another otherwise. Full URLs pass unchanged.
        if (CommonUtil.isNotEmpty(avatarUrl) && !avatarUrl.matches("^https?://.*")) {
            if (avatarUrl.contains("gif")) {
                avatarUrl = "https://avatar.example/m" + avatar;
            } else {
                avatarUrl = "https://avatar.example/s" + avatar;
            }
        }
        NearByHelper.loadAvatar(holder.userAvatar, avatarUrl);

        if (null == userName) {
            userName = "";
        }
        UserHelper.setUserName(holder.userName, userName);
        holder.userName.setTag(tag);
        String createWithTime = tag.getCreated_at();
        ThreadEntity tagContent = tag.getThreadDetail();
        if (tagContent != null && !TextUtils.isEmpty(tagContent.getLast_post_time())) {
            // The shown time starts as the creation time and switches to the last post time when
            // `DateTool` returns 3 for the pair. It is then formatted by `getDayBefore`.
            int sign = DateTool.getTimeCompareSize(createWithTime, tagContent.getLast_post_time());
            if (sign == 3) {
                createWithTime = tagContent.getLast_post_time();
            }
        }
        createWithTime = DateTool.getDayBefore(createWithTime);
        holder.createdTime.setText(createWithTime);
        holder.createdTime.setTag(tag);
        if (isTenYear) {
            holder.userCrown.setVisibility(View.VISIBLE);
        } else {
            holder.userCrown.setVisibility(View.GONE);
        }
    }

    private void showSubjectContent(ItemBusinessGtlThreadBinding holder, AlbumInfo tag) {
        String subject = tag.getSubject();
        String content = tag.getContent();
        // Newlines are removed from the subject only; content keeps them.
        if (subject != null)
            subject = subject.trim().replace("\n", "");
        else {
            subject = "";
        }
        if (content != null)
            content = content.trim();
        else {
            content = "";
        }
        subject = !TextUtils.isEmpty(subject) ? subject : "";
        // Subject wins; content is used only when the subject is empty.
        String threadEntityText = !TextUtils.isEmpty(subject) ? subject : !TextUtils.isEmpty(content) ? content : "";
        try {
            // HTML entities are decoded with commons-text. Any failure is logged and the undecoded
            // text is shown.
            threadEntityText = StringEscapeUtils.unescapeHtml4(threadEntityText);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        holder.subject.setText(threadEntityText);
        holder.subject.setMaxLines(2);
        holder.subject.setVisibility(TextUtils.isEmpty(threadEntityText) ? View.GONE : View.VISIBLE);

    }

    private void setCommentImgStyle(RecyclerView img_rv, GetBoardAdditionalResponseData.CommentsEntity entity) {
        if (entity == null) {
            return;
        }
        img_rv.setNestedScrollingEnabled(false);
        List<String> imgList = entity.getImgs();
        String video = entity.getVideo();
        // The grid applies only to three or more images; fewer are handled by the single-image
        // view in the review row.
        if (imgList != null && imgList.size() >= 3) {
            boolean hasVideoLayout = !TextUtils.isEmpty(video);
            List<String> imgListSub = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                if (hasVideoLayout) {
                    if (i != 0) {
                        imgListSub.add(imgList.get(i));
                    }
                } else {
                    imgListSub.add(imgList.get(i));
                }
            }
            // At most the first three images are shown. With a video, the first image serves as
            // its cover.
            SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter<String>(R.layout.item_business_gtl_img, imgList.size() > 3 ? imgList.subList(0, 3) : imgList) {
                @Override
                public void convert(final ModelViewHolder helper, final String item) {
                    super.convert(helper, item);
                    final ItemBusinessGtlImgBinding binding = (ItemBusinessGtlImgBinding) helper.getBinding();
                    // Only the first cell shows the video marker and plays on tap, and only when
                    // the review has a video. Other cells are not clickable.
                    binding.setIsVideo(helper.getLayoutPosition() == 0 && !TextUtils.isEmpty(video));
                    binding.ivImg.getLayoutParams().width = imgH;
                    binding.ivImg.getLayoutParams().height = imgH;
                    NearByHelper.loadImage3RCorners(binding.ivImg, item);

                    if (helper.getLayoutPosition() == 0 && hasVideoLayout) {
                        binding.ivImg.setOnClickListener(v -> {
                            if (DoubleUtils.isFastDoubleClick())
                                return;
                            VideoPlayerActivity.playVideo(mContext, video, item);
                        });
                    } else {
                        binding.ivImg.setClickable(false);
                    }
                }

            };
            // Clears the spacing decoration from a recycled binding before adding a new one.
            if (img_rv.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration element = img_rv.getItemDecorationAt(0);
                img_rv.removeItemDecoration(element);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(img_rv.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, imgSpace);
            img_rv.addItemDecoration(gridSpacingItemDecoration);
            img_rv.setLayoutManager(gridLayoutManager);
            img_rv.setAdapter(simpleItemAdapter);
        }
    }

    public void showTipDialog(String tip, int type) {
        Dialog dialog = new Dialog(mContext, R.style.MiddleDialog);
        View dialog_view = null;
        // Type 3, both badges, uses the two-section layout at 296dp wide. Other types use the
        // single layout at 240dp and show either the verified description (type 1) or the top-ten
        // text.
        if (type == 3) {
            dialog_view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_business_tip_layout, null);
            dialog.setContentView(dialog_view);
            Window win = dialog.getWindow();
            if (win != null) {
                win.setLayout(DensityUtil.dp2px(296), ViewGroup.LayoutParams.WRAP_CONTENT);
                win.setGravity(Gravity.CENTER);
            }
        } else {
            dialog_view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_business_single_tip_layout, null);
            dialog.setContentView(dialog_view);
            Window win = dialog.getWindow();
            if (win != null) {
                win.setLayout(DensityUtil.dp2px(240), ViewGroup.LayoutParams.WRAP_CONTENT);
                win.setGravity(Gravity.CENTER);
            }
            if (type == 1) {
                dialog_view.findViewById(R.id.v_des).setVisibility(View.VISIBLE);
                dialog_view.findViewById(R.id.top_ten_text).setVisibility(View.GONE);
            } else {
                dialog_view.findViewById(R.id.v_des).setVisibility(View.GONE);
                dialog_view.findViewById(R.id.top_ten_text).setVisibility(View.VISIBLE);
            }
        }
        // The top-ten text view is filled only when a tip exists; otherwise it keeps the layout's
        // default text.
        if (!TextUtils.isEmpty(tip)) {
            TextView dialog_des = dialog_view.findViewById(R.id.top_ten_text);
            dialog_des.setText(tip);
        }
        dialog_view.findViewById(R.id.del).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void goTargetUrl(String target_url) {
        goTargetUrl(target_url, 0);
    }

    private void goTargetUrl(String target_url, int time) {

        //-1不做点击频率限制，0默认不能频繁点击 >0 指定时长
        if ((time == -1) || (time <= 0 ? !DoubleUtils.isFastDoubleClick() : !DoubleUtils.isFastDoubleClick(time))) {
            if (!CommonUtil.isNotEmpty(target_url))
                return;
            WebviewLoadUtil.globalLoadUrl(mContext, target_url);
        }
    }

    private void gotoStoreMap() {
        if (headerAddData == null) {
            return;
        }
        GetBoardAdditionalResponseData.NearestStoreEntity nearestStoreEntity = headerAddData.getNearest_store();
        // The map needs a nearest store with both coordinates. Without them the tap does nothing
        // and shows no message.
        if (nearestStoreEntity == null || TextUtils.isEmpty(nearestStoreEntity.getLatitude())
                || TextUtils.isEmpty(nearestStoreEntity.getLongitude())
        ) {
            return;
        }
        // A store not marked on the map shows a short toast instead of the map.
        if (nearestStoreEntity.getMap_marked() != 1) {
            Toast.makeText(mContext, "地址未在地图上标记", Toast.LENGTH_SHORT).show();
            return;
        }
        // A latitude of exactly 0 stops here. An unparsable latitude is only logged and the map
        // still opens.
        try {
            if (Double.parseDouble(nearestStoreEntity.getLatitude()) == 0) {
                return;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Coordinates and name are sent as a fastjson string to the location dialog fragment.
        JSONObject json = new JSONObject();
        json.put("latitude", nearestStoreEntity.getLatitude());
        json.put("longitude", nearestStoreEntity.getLongitude());
        json.put("name", nearestStoreEntity.getName());
        String str = json.toJSONString();
        BusinessLocationDialog.Companion.getInstance(str).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "bus_location_dialog");
    }

    @SuppressLint("DefaultLocale")
    private String getCodeCityShopID() {
        // Suffix added to statistics codes: for city "hz" and shop "77" it gives "_hz_77". The
        // shop part is "0" before the header has parsed shop data.
        return String.format("_%s_%s", AppContent.getCityName(), getCodeShopID());
    }

    private String getCodeShopID() {
        // Falls back to "0" when shop extra data or its shop info is missing.
        return shopExtraData != null && shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopId() : "0";
    }


}
