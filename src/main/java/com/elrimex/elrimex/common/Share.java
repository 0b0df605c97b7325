/*
 * Builds the share sheets for threads, boards, businesses and bitmaps, and sends each tapped item
 * to a platform share through UMShareAPI, or to copy-link, passphrase, QR-card, private-message,
 * poster or save actions. An entry method (Share, NewShare, DetailShare, Shareforum or shareImage)
 * first calls one of the init methods to create mDialog, then fills a ShareInfo list whose IDs a
 * dispatcher (doTopItemClick or ShareforumByMethod) maps to a do* method. CommonUtil.getThreadUrl
 * or a caller link sets mLink, transData fills title, comtent and shareImage, and each do* method
 * then rewrites mLink by appending "fr" tags or switching protocol. Because the do* methods read
 * and mutate these fields and dismiss mDialog, an init method must run before any of them.
 */
package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.SelectContactActivity;
import com.elrimex.elrimex.communication.data.GetPublishContentResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ShortUrlScanResponseData;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.CategoryData;
import com.elrimex.elrimex.model.DetailShare;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.model.ShareMiniProgram;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.BusinessShareEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NoticeEvent;
import com.elrimex.elrimex.model.eventbus.PosterEvent;
import com.elrimex.elrimex.task.DownloadVideoTask;
import com.elrimex.elrimex.task.GetCoinTask;
import com.elrimex.elrimex.task.GetPublishContentTask;
import com.elrimex.elrimex.task.MedalTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.ShortUrlScanTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the state of the sheet currently built: link, texts, thumbnail, dialog and
 * mini-program hints. Each entry method replaces mDialog and recomputes mLink, but fields such as
 * comtent, mMiniCode and wxEnabled carry over between calls on the same instance.
 */
public class Share {

    /**
     * kouling is the short code returned by one of the three lookups in doKouLin, and wholeKouling
     * is the template text after returnKoulin has filled its placeholders.
     */
    private String kouling = "", wholeKouling = "";
    /**
     * Opened in every constructor on the "PrefsFile" preferences, and read by initKouLinData for
     * the two passphrase templates and the mini-program list.
     */
    private final SharedPreferences sp;
    private final Context mContext;
    private String hz_share_temp = "";  //杭州口令模板
    private String cq_share_temp = "";  //重庆口令模板
    /**
     * Holds the raw JSON array text loaded by initKouLinData. doShareWx parses it and looks for an
     * entry whose fid and city name match mFid and cityName.
     */
    private String shareMiniProgram = "";   //小程序
    //分享小程序
    private String mMiniCode = "";
    private String mMiniPath = "";
    /**
     * When true, the full (non-recent) share row gets the poster item (ID 10). DetailShare sets it
     * true, the last constructor takes it as an argument, and setFromDetail changes it.
     */
    private boolean isFromDetail = false; //是否是详情页面分享

    /**
     * Every constructor repeats the same setup: it stores the activity as both mContext and
     * mActivity, opens PrefsFile, sets Config.OpenEditor, gets UMShareAPI and passes the city
     * through StringUtil.getCityNameLocalDef. This variant also keeps mThreadUrl, which later
     * replaces mLink whenever it contains "/lou-" or "comment".
     */
    public Share(Activity activity,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName, String mThreadUrl) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
        this.mThreadUrl = mThreadUrl;
    }


    /**
     * Leaves mThreadUrl as "", so none of the "/lou-" or "comment" overrides in the do* methods
     * apply to shares made through this instance.
     */
    public Share(Activity activity,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
    }

    /**
     * rateStar feeds the review text that doCopyLink builds for comment URLs. pyqTile, when
     * non-empty, replaces title as the headline in doSharePyq.
     */
    public Share(Activity activity,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName, String mThreadUrl, int rateStar,
                 String pyqTile) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
        this.mThreadUrl = mThreadUrl;
        this.mRateStar = rateStar;
        this.mPyqTitle = pyqTile;
    }
    /**
     * Same as the previous constructor, but also sets sharePageType, which becomes the suffix of
     * the statistics keys sent by the do* methods.
     */
    public Share(Activity activity,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName, String mThreadUrl, int rateStar,
                 String pyqTile,String sharePageType) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
        this.mThreadUrl = mThreadUrl;
        this.mRateStar = rateStar;
        this.mPyqTitle = pyqTile;
        this.sharePageType=sharePageType;
    }

    /**
     * Leaves cityName "", mFid and mTid 0 and mThreadUrl "". This suits shareImage, ShareCode and
     * singleShare, which take their data from arguments rather than from those fields.
     */
    public Share(Activity activity) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.mActivity = activity;
    }

    /**
     * A non-empty VideoUrl adds the save-video item (ID 8) to the full share row. progress is
     * handed to DownloadVideoTask when that item is tapped.
     */
    public Share(Activity activity,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName, String VideoUrl, ProgressBar progress) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
        this.videoUrl = VideoUrl;
        this.progress = progress;
    }

    private final Activity mActivity;
    /**
     * Both flags start true. addShareIcon and Shareforum clear both of them when either
     * SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE is not installed, and nothing in this class sets them
     * back to true. showShareDailog also reads them to hide its buttons.
     */
    public boolean wxEnabled = true;
    public boolean pyqEnabled = true;
    private CategoryData categoryData;
    private String mLink = "";
    private long mFid = 0L;
    private long mTid = 0L;
    private String mThreadUrl = "";
    private String videoUrl;
    private ProgressBar progress;

    private int mRateStar = 0;
    public String cityName = "";
    public boolean isBidThread = false;
    /**
     * These four strings are read from App.instance resources when the object is built. They feed
     * the Weibo and WeChat share texts and the QR target URL.
     */
    private final String mAppname = App.instance.getResources().getString(R.string.app_name);
    private final String appname = App.instance.getResources().getString(R.string.app_net_name);
    private final String mUseCityName = App.instance.getResources().getString(R.string.city_name);
    private final String bdname = App.instance.getResources().getString(R.string.bdname);
    private final UMShareAPI mShareAPI;
    /**
     * Rebuilt by doShareQzone, doShareQQ and shareByUMWeb just before each web share, so it always
     * carries the mLink value of that moment.
     */
    private UMWeb web;
    private ShortUrlScanTask shortUrlScanTask = null;

    /**
     * Filled only by the five-argument setThreadAutorInfo. When threadTitle is non-empty,
     * sendPrivateLetter uses these two values instead of the title and image it was passed.
     */
    private String threadFirstImg = "";
    private String threadTitle = "";

    /**
     * -1 means this is not a business share. Any other value sends doShareWx into the business
     * mini-program branch and makes the QR item in ShareforumByMethod post a BusinessShareEvent
     * instead of building the card itself.
     */
    private long categoryParentId = -1;
    /**
     * Used only inside the business branch of doShareWx to pick the mini-program account. A site
     * id that matches none of the listed values makes that branch fall back to a web share.
     */
    private int citySiteId = -1;
    /**
     * When set, doShareWx takes the topic branch and never reaches the business or forum checks.
     */
    private TopicTagData topicTagData;

    /**
     * Replaced by every call to init, initHorizontal or initThreadDetail. The do* methods dismiss
     * it, so it must already exist before any of them run, including asynchronous callbacks such
     * as returnKoulin.
     */
    public Dialog mDialog;

    /**
     * The thumbnail attached to web and mini-program shares. transData sets it from the image URL
     * or the share_icon drawable, setMiniDefaultBg may replace it, and ShareCode sets it to the
     * bitmap being shared.
     */
    public UMImage shareImage;
    /**
     * title and comtent are written by transData. doShareQQ and doSharePyq overwrite comtent with
     * title when forum is 4, and that change stays for later shares on the same instance.
     */
    private String title = "";
    private String comtent = "";
    private int screenWidth = 0;
    //判断是否显示加关注
    public boolean showJoin = false;
    //判断是否显示保存图片
    public boolean canDownPic = false;
    //取消保存二维码图片的事件
    public static final String ACTION_BOARD_IMG_SAVE_CANCEL = "ACTION_BOARD_IMG_SAVE_CANCEL";

    /**
     * Author avatar, name and uid. They are set by setThreadAutorInfo and copied into
     * ShareChatData when the uid is non-zero. NewShare compares the uid with LoginUser.getUserId
     * to decide whether to offer edit and delete.
     */
    private String threadAutorIco;
    private String threadAutorName;
    private long threadAutorUid;

    public static Boolean linkHttps;

    //数据统计->sharePageType
    private String sharePageType = "default";
    //二维码分享时为false
    private boolean isNeedDialogDismiss = true;
    /**
     * doSharePyq uses this value as the moments headline when it is non-empty, and falls back to
     * title otherwise.
     */
    private String mPyqTitle = "";

    /**
     * The argument order differs from the other constructors: the thread URL comes before the ids.
     * The listener receives the IDs of the bottom action row in NewShare and DetailShare.
     */
    public Share(Activity activity, String _mThreadUrl,
                 long mFid,
                 long mTid, boolean misBidThread, String mCityName,
                 String sharePageType, boolean _isFromDetail, OnEditClickListener listener) {
        this.mContext = activity;
        sp = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        Config.OpenEditor = true;
        mShareAPI = UMShareAPI.get(activity);
        this.cityName = StringUtil.getCityNameLocalDef(mCityName);
        this.mActivity = activity;
        this.mTid = mTid;
        this.mFid = mFid;
        this.isBidThread = misBidThread;
        this.mThreadUrl = _mThreadUrl;
        this.sharePageType = sharePageType;
        this.listener = listener;
        this.isFromDetail = _isFromDetail;
    }

    /**
     * Builds the two-row horizontal sheet. The top row holds platform items dispatched by
     * doTopItemClick, and the bottom row holds action items whose IDs go to listener.
     * initHorizontal must run before addShareIcon, because addShareIcon looks up views inside
     * mDialog.
     */
    public void NewShare(DetailShare detailShare) {
        initKouLinData();
        List<ShareInfo> list = new ArrayList<>();
        List<ShareInfo> itemList = new ArrayList<>();
        initHorizontal(detailShare.getIsPrivate());
        // mLink is rebuilt from cityName, mFid and mTid on every call. Then addTagInLink appends
        // the show type, e.g. "…/t" becomes "…/t?openType=1", or "…?a=b" becomes
        // "…?a=b&openType=1".
        mLink = CommonUtil.checkLink(CommonUtil.getThreadUrl(cityName, mFid, mTid));
        addTagInLink("openType=" + detailShare.getShowType());
        // transData runs before addShareIcon so the title field passed to it is already normalised
        // (an empty title has become " ").
        transData(detailShare.getmContent(), detailShare.getmTitle(), detailShare.getmImageUrl());
        addShareIcon(detailShare.isRecent(), list, detailShare.getmImageUrl(),title);
        // For "hisPublish" the action IDs are pin 0, edit 1, delete 2 and privacy 3. These numbers
        // differ from the threadDetail branch and from DetailShare, so the listener has to read
        // each ID in the context of the sheet it opened.
        if(detailShare.getItemType().equals("hisPublish")){
            if(detailShare.getSearchType()==0){
                if (detailShare.isZhiDing()) {
                    itemList.add(new ShareInfo(0, R.drawable.cancel_zhiding, "取消置顶"));
                } else {
                    itemList.add(new ShareInfo(0, R.drawable.tiezi_zhiding, "置顶"));
                }
            }
            // Edit and delete are always offered in this branch. The privacy toggle is skipped for
            // diary items.
            itemList.add(new ShareInfo(1, R.drawable.tiezi_more_edit, "编辑"));
            itemList.add(new ShareInfo(2, R.drawable.tiezi_del, "删除"));
            if (!detailShare.isDiaryType()) {
                //私密状态
                if (detailShare.getIsPrivate() == 0) {
                    itemList.add(new ShareInfo(3, R.drawable.tiezi_close, "设为私密"));
                } else {
                    itemList.add(new ShareInfo(3, R.drawable.tiezi_open, "设为公开"));
                }
            }

        }else if(detailShare.getItemType().equals("threadDetail")){
            //帖子详情
            if (detailShare.isCommentType() && threadAutorUid == LoginUser.getUserId()) {
                //点评添加编辑
                itemList.add(new ShareInfo(1, R.drawable.tiezi_more_edit, "编辑"));
            }
            // Delete is offered only to the thread author, judged by the uid set through
            // setThreadAutorInfo.
            if(threadAutorUid==LoginUser.getUserId()){
                itemList.add(new ShareInfo(2, R.drawable.tiezi_del, "删除"));
            }
            // Report is always added for threadDetail, whoever the viewer is.
            itemList.add(new ShareInfo(3, R.drawable.tiezi_jubao, "举报"));
            //升级版主
            if (detailShare.getUserAdmEntity() != null && detailShare.getUserAdmEntity().size() > 0) {
                // Admin entries get ID i + 4 from their original index, so skipped null entries
                // leave gaps: for entries [null, A], A gets ID 5. The icon may be a URL string,
                // which NewShareAdapter loads through CommonUtil.loadImg.
                for (int i = 0; i < detailShare.getUserAdmEntity().size(); i++) {
                    if (detailShare.getUserAdmEntity().get(i) == null || detailShare.getUserAdmEntity().get(i).name == null) {
                        continue;
                    }
                    if (detailShare.getUserAdmEntity().get(i).icon != null) {
                        itemList.add(new ShareInfo(i + 4, detailShare.getUserAdmEntity().get(i).icon, detailShare.getUserAdmEntity().get(i).name));
                    } else {
                        itemList.add(new ShareInfo(i + 4, R.drawable.default_img, detailShare.getUserAdmEntity().get(i).name));
                    }
                }
            }

        }
        // The gather items (100 to add, 101 to remove) are added after the branch, so they appear
        // for either item type, and for any other type too.
        if (detailShare.getGatherShowType() == 1) {
            itemList.add(new ShareInfo(100, R.drawable.add_gather, "加入合集"));
        } else if (detailShare.getGatherShowType() == 2) {
            itemList.add(new ShareInfo(101, R.drawable.remove_gather, "移出合集"));
        }
        LinearLayout linearLayout_bg = (LinearLayout) mDialog.findViewById(R.id
                .share_linearlayout_bg);
        ViewGroup.LayoutParams lp = linearLayout_bg.getLayoutParams();
        android.widget.Button cancelBtn = (android.widget.Button) mDialog
                .findViewById(R.id.button1);
        linearLayout_bg.setLayoutParams(lp);
        // The background is set after the layout params are written back to the same view.
        linearLayout_bg.setBackgroundResource(R.drawable.share_bg);

        RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.share_recyclerView); //获取对应的RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity); //创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The top row is horizontal, and clicks pass the forum and texts from detailShare so the
        // dispatcher builds the share text itself.
        NewShareAdapter adapter = new NewShareAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener((view, position) -> {
            setTransmit(mTid);
            doTopItemClick(list.get(position).getID(), detailShare.getForum(), detailShare.getmTitle(), detailShare.getmContent(), detailShare.getmImageUrl());
        });

        RecyclerView recyclerView2 = (RecyclerView) mDialog.findViewById(R.id.item_recyclerView); //获取对应的RecyclerView
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity); //创建布局管理
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(layoutManager2);
        NewShareAdapter adapter2 = new NewShareAdapter(mActivity, itemList);
        recyclerView2.setAdapter(adapter2);
        // The sheet is dismissed only when a listener exists, so without one the bottom-row taps
        // do nothing and the sheet stays open.
        adapter2.setOnItemClickLitener((view, position) -> {
            if (listener != null) {
                listener.onClick(mDialog, itemList.get(position).getID());
                mDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


    /**
     * The sheet for the thread detail page. It forces isFromDetail so the poster item appears, and
     * uses initThreadDetail, which also binds mPageSeekBar; that binding must happen before setMax
     * further down.
     */
    public void DetailShare(DetailShare detailShare) {
        isFromDetail = true;
        initKouLinData();
        List<ShareInfo> list = new ArrayList<>();
        List<ShareInfo> itemList = new ArrayList<>();
        initThreadDetail(detailShare.getIsPrivate());
        mLink = CommonUtil.checkLink(CommonUtil.getThreadUrl(cityName, mFid, mTid));
        addTagInLink("openType=" + detailShare.getShowType());

        transData(detailShare.getmContent(), detailShare.getmTitle(), detailShare.getmImageUrl());
        // Private threads (isPrivate 1) get no share icons, and initThreadDetail has already
        // hidden the top row for them.
        if (detailShare.getIsPrivate() == 0) {
            addShareIcon(detailShare.isRecent(), list, detailShare.getmImageUrl(),detailShare.getmTitle());
        }

        //私密状态显示设置
        if (detailShare.getIsPrivate() == 1 && detailShare.isSuperBanzhu() && detailShare.getUid() != LoginUser.getUserId()) {
            //升级版主
            if (detailShare.getUserAdmEntity() != null && detailShare.getUserAdmEntity().size() > 0) {
                // In this sheet admin entries start at ID 13 rather than 4, using the original
                // index, so null or nameless entries still leave gaps.
                for (int i = 0; i < detailShare.getUserAdmEntity().size(); i++) {
                    if (detailShare.getUserAdmEntity().get(i) == null || detailShare.getUserAdmEntity().get(i).name == null) {
                        continue;
                    }
                    if (detailShare.getUserAdmEntity().get(i).icon != null) {
                        itemList.add(new ShareInfo(i + 13, detailShare.getUserAdmEntity().get(i).icon, detailShare.getUserAdmEntity().get(i).name));
                    } else {
                        itemList.add(new ShareInfo(i + 13, R.drawable.default_img, detailShare.getUserAdmEntity().get(i).name));
                    }
                }
            }
            //显示夜间模式
            if (detailShare.isNightMode()) {
                // A private thread seen by a super moderator who is not its author gets only admin
                // entries and the day/night toggle (ID 2).
                itemList.add(new ShareInfo(2, R.drawable.tiezi_more_day, "日间模式"));
            } else {
                itemList.add(new ShareInfo(2, R.drawable.tiezi_more_night, "夜间模式"));
            }

        } else {
            // All other viewers land here. Admin entries use the same numbering from 13 as in the
            // private branch.
            if (detailShare.getUserAdmEntity() != null && detailShare.getUserAdmEntity().size() > 0) {
                for (int i = 0; i < detailShare.getUserAdmEntity().size(); i++) {
                    if (detailShare.getUserAdmEntity().get(i) == null || detailShare.getUserAdmEntity().get(i).name == null) {
                        continue;
                    }
                    if (detailShare.getUserAdmEntity().get(i).icon != null) {
                        itemList.add(new ShareInfo(i + 13, detailShare.getUserAdmEntity().get(i).icon, detailShare.getUserAdmEntity().get(i).name));
                    } else {
                        itemList.add(new ShareInfo(i + 13, R.drawable.default_img, detailShare.getUserAdmEntity().get(i).name));
                    }
                }
            }
            //显示置顶
            if (!detailShare.isPicType() && detailShare.isAdm()) {
                // The pin toggle (ID 10) is shown only to admins and never on picture threads.
                if (detailShare.isZhiDing()) {
                    itemList.add(new ShareInfo(10, R.drawable.cancel_zhiding, "取消置顶"));
                } else {
                    itemList.add(new ShareInfo(10, R.drawable.tiezi_zhiding, "置顶"));
                }
            }
            //显示黑名单 label标签变成编辑
            if (detailShare.isBidThread() && detailShare.isAdm() && detailShare.isBidHasValue() && detailShare.getUid() != LoginUser.getUserId()) {
                // ID 8 means blacklist in the first case and edit in the second. The else-if makes
                // sure only one of them is added.
                itemList.add(new ShareInfo(8, R.drawable.more_black, "拉黑"));
            } else if (detailShare.getUid() == LoginUser.getUserId() || detailShare.isSuperBanzhu()) {
                //帖子楼主，或者版主， 可以编辑
                if (!detailShare.isDiaryType()) {
                    itemList.add(new ShareInfo(8, R.drawable.tiezi_more_edit, "编辑"));
                }
            }
            if (detailShare.getGatherShowType() == 1) {
                itemList.add(new ShareInfo(100, R.drawable.add_gather, "加入合集"));
            } else if (detailShare.getGatherShowType() == 2) {
                itemList.add(new ShareInfo(101, R.drawable.remove_gather, "移出合集"));
            }
            // The picture-thread blacklist item (ID 11) uses the same checks as the ID 8
            // blacklist, plus isPicType.
            if (detailShare.isPicType() && detailShare.isBidThread() && detailShare.isAdm() && detailShare.isBidHasValue() && detailShare.getUid() != LoginUser.getUserId()) {
                itemList.add(new ShareInfo(11, R.drawable.tiezi_black, "加入黑名单"));
            }
            //电梯
            if (detailShare.isShowDianti()) {
                // The elevator item (ID 6) depends only on isShowDianti.
                itemList.add(new ShareInfo(6, R.drawable.tiezi_dianti, "电梯"));
            }
            // ID 0 is used for all three labels: in floor mode a diary shows "只看阶段" and any other
            // thread shows "查看全部"; outside floor mode it is "只看楼主".
            if (detailShare.isFloor()) {
                if (detailShare.isDiaryType()) {
                    itemList.add(new ShareInfo(0, R.drawable.tiezi_more_louzu, "只看阶段"));
                } else {
                    itemList.add(new ShareInfo(0, R.drawable.tiezi_more_quanbu, "查看全部"));
                }
            } else {
                itemList.add(new ShareInfo(0, R.drawable.tiezi_more_louzu, "只看楼主"));
            }
            //显示字体
            boolean isElderModel = SpUtil.INSTANCE.get("ELDER_MODE", false);
            // The font-size item (ID 1) is hidden when the ELDER_MODE preference is true.
            if (!isElderModel) {
                itemList.add(new ShareInfo(1, R.drawable.tiezi_ziti, "字体大小"));
            }
            //显示跳页
            if (!detailShare.isPicType()) {
                // Page jump (ID 5) is not offered on picture threads.
                itemList.add(new ShareInfo(5, R.drawable.tiezi_more_jump, "跳页"));
            }
            //显示夜间模式
            if (detailShare.isNightMode()) {
                itemList.add(new ShareInfo(2, R.drawable.tiezi_more_day, "日间模式"));
            } else {
                itemList.add(new ShareInfo(2, R.drawable.tiezi_more_night, "夜间模式"));
            }
            //公开帖显示举报
            if (detailShare.getIsPrivate() == 0) {
                // Report (ID 7) is offered only for public threads.
                itemList.add(new ShareInfo(7, R.drawable.tiezi_jubao, "举报"));
            }
            //显示找客服
            itemList.add(new ShareInfo(4, R.drawable.tiezi_more_advice, "找客服"));
            //收藏
            if (detailShare.getIsFav() == 1) {
                // The favourite item (ID 3) keeps the same ID whether the thread is already a
                // favourite or not. Only the icon and label change.
                itemList.add(new ShareInfo(3, R.drawable.more_fav, "已收藏"));
            } else {
                itemList.add(new ShareInfo(3, R.drawable.more_no_fav, "收藏"));
            }
            //设置私密
            if (!detailShare.isDiaryType() && (detailShare.getUid() == LoginUser.getUserId() || detailShare.isSuperBanzhu())) {
                // The privacy toggle (ID 12) is for the author or a super moderator, and never for
                // diary items.
                if (detailShare.getIsPrivate() == 0) {
                    itemList.add(new ShareInfo(12, R.drawable.tiezi_close, "设为私密"));
                } else {
                    itemList.add(new ShareInfo(12, R.drawable.tiezi_open, "设为公开"));
                }
            }
            //删除
            if (detailShare.isAdm() || detailShare.getUid() == LoginUser.getUserId()) {
                // Delete (ID 9) is for admins or the author.
                itemList.add(new ShareInfo(9, R.drawable.tiezi_del, "删除"));
            }
        }
        LinearLayout linearLayout_bg = (LinearLayout) mDialog.findViewById(R.id
                .share_linearlayout_bg);
        ViewGroup.LayoutParams lp = linearLayout_bg.getLayoutParams();
        android.widget.Button cancelBtn = (android.widget.Button) mDialog
                .findViewById(R.id.button1);
        linearLayout_bg.setLayoutParams(lp);
        linearLayout_bg.setBackgroundResource(R.drawable.share_bg);

        RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.share_recyclerView); //获取对应的RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity); //创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        NewShareAdapter adapter = new NewShareAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener((view, position) -> {
            setTransmit(mTid);
            doTopItemClick(list.get(position).getID(), detailShare.getForum(), detailShare.getmTitle(), detailShare.getmContent(), detailShare.getmImageUrl());
        });

        RecyclerView shareRecyclerView = (RecyclerView) mDialog.findViewById(R.id.item_recyclerView); //获取对应的RecyclerView
        LinearLayoutManager shareLayoutManager = new LinearLayoutManager(mActivity); //创建布局管理
        shareLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecyclerView.setLayoutManager(shareLayoutManager);
        NewShareAdapter shareAdapter = new NewShareAdapter(mActivity, itemList);
        shareRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickLitener((view, position) -> {
            if (listener != null) {
                listener.onClick(mDialog, itemList.get(position).getID());
                mDialog.dismiss();
            }
        });
        // Maps the stored font size onto the 0–100 bar: "s" gives 0, "l" gives 100, and anything
        // else gives 50, which falls into the "m" band of onProgressChanged.
        mPageSeekBar.setMax(100);
        if (("s").equals(detailShare.getFontSize())) {
            mPageSeekBar.setProgress(0);
        } else if (("l").equals(detailShare.getFontSize())) {
            mPageSeekBar.setProgress(100);
        } else {
            mPageSeekBar.setProgress(50);
        }
        mPageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Holds the band chosen by the last progress change. It is saved only when the finger
            // leaves the bar.
            private String fontSize = "";

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bands: 0–39 gives "s", 40–69 gives "m", 70 and above gives "l". For example,
                // releasing at 65 saves "m".
                if (progress >= 0 && progress < 40) {
                    fontSize = "s";
                } else if (progress >= 40 && progress < 70) {
                    fontSize = "m";
                } else {
                    fontSize = "l";
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // The size is persisted under READFONTSIZE and then broadcast as a
                    // "setFontSize" MessageEvent, so the open page can restyle at once. Any
                    // exception is only logged.
                    SpUtil.INSTANCE.editor().putString("READFONTSIZE", fontSize).apply();
                    EventBus.getDefault().post(new MessageEvent("setFontSize", fontSize));
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


    private OnEditClickListener listener;

    /**
     * Called with the sheet dialog and the ID of the tapped bottom-row item. What each ID means
     * depends on which sheet built the list.
     */
    public interface OnEditClickListener {
        void onClick(Dialog dialog, int id);
    }

    /**
     * A static adapter for the horizontal rows. Each ShareInfo icon is either a drawable id
     * (loaded with Glide) or a URL string (loaded with CommonUtil.loadImg).
     */
    public static class NewShareAdapter extends RecyclerView.Adapter<NewShareAdapter.ViewHolder> {
        private final Context context;
        public List<ShareInfo> items;

        public NewShareAdapter(Context context, List<ShareInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Any icon that is not a String is cast to int, so an icon object of another type
            // would throw ClassCastException here.
            if (!(items.get(position).getImageRes() instanceof String)) {
                int res = (int) items.get(position).getImageRes();
                Glide.with(context).load(res).into(holder.imageView);
            } else {
                String url = (String) items.get(position).getImageRes();
                // The context is cast to Activity. Every use in this class passes mActivity.
                CommonUtil.loadImg((Activity) context, holder.imageView, url);
            }
            holder.text.setText(items.get(position).name);
            //判断是否设置了监听器
            if (mOnItemClickLitener != null) {
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured at bind time is the index into the same list that
                        // the callers read from.
                        mOnItemClickLitener.onItemClick(view, position);
                    }
                });
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.share_new_img, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;
            private final TextView text;
            private final RelativeLayout itemLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.shareImage);
                text = (TextView) itemView.findViewById(R.id.text);
                // The clickable area is found by the id share_linearlayout_bg inside the row
                // layout share_new_img.
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.share_linearlayout_bg);
            }
        }

        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        public interface OnItemClickLitener {
            void onItemClick(View view, int position);

        }
    }


    /**
     * Fills list with platform items whose IDs match the cases of doTopItemClick. If either WeChat
     * target is missing, both WeChat items are dropped. recent mode gives a shorter list and shows
     * a preview header, so mDialog must already hold a layout with those views.
     */
    private void addShareIcon(boolean recent, List<ShareInfo> list, String mImageUrl,String title ) {
        if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)
                || !mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            wxEnabled = false;
            pyqEnabled = false;
        }
        if (wxEnabled) {
            list.add(new ShareInfo(2, R.drawable.share_weixin, "微信好友"));
        }
        if (pyqEnabled) {
            list.add(new ShareInfo(3, R.drawable.share_pyq, "朋友圈"));
        }
        // The recent list holds only QQ, Weibo and private message. It has no Qzone, copy,
        // passphrase, poster or save-video item.
        if (recent) {
            list.add(new ShareInfo(4, R.drawable.share_qqhaoyou, "QQ"));
            list.add(new ShareInfo(0, R.drawable.share_sina, "微博"));
            list.add(new ShareInfo(9, R.drawable.share_sendmessage, "私信"));
        } else {
            // The poster item (ID 10) needs isFromDetail, which DetailShare and setFromDetail set.
            if (isFromDetail) {
                list.add(new ShareInfo(10, R.drawable.share_poster, "海报分享"));
            }
            list.add(new ShareInfo(4, R.drawable.share_qqhaoyou, "QQ"));
            list.add(new ShareInfo(5, R.drawable.share_qzone, "QQ空间"));
            list.add(new ShareInfo(0, R.drawable.share_sina, "微博"));
            list.add(new ShareInfo(9, R.drawable.share_sendmessage, "私信"));
            list.add(new ShareInfo(6, R.drawable.share_copy, "复制链接"));
            list.add(new ShareInfo(7, R.drawable.share_kouling, "口令"));
            // 如果存在视频路径，添加保存视频按钮
            if (!TextUtils.isEmpty(videoUrl)) {
                list.add(new ShareInfo(8, R.drawable.video_save, "保存视频"));
            }
        }
        if(recent){
            // The preview header shows the thumbnail, the video badge and the title.
            LinearLayout shareRecentLayout=(LinearLayout) mDialog.findViewById(R.id.share_recent);
            shareRecentLayout.setVisibility(View.VISIBLE );
            ImageView shareImg=(ImageView)mDialog.findViewById(R.id.share_img);
            ImageView videoType=(ImageView)mDialog.findViewById(R.id.share_type_video);
            TextView tittle=(TextView)mDialog.findViewById(R.id.share_title);
            // The video badge shows when the image URL ends with ".mp4.png" or a video URL was
            // given.
            if((mImageUrl != null && mImageUrl.endsWith(".mp4.png")) || !CommonUtil.isEmpty(videoUrl)){
                videoType.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(mImageUrl)){
                shareImg.setImageResource(R.drawable.main_logo_squre);
            }else{
                // A ".mp4" URL gets ".png" appended, e.g. "a.mp4" becomes "a.mp4.png". default_img
                // and main_logo_squre are the fallback drawables passed to NearByHelper.
                NearByHelper.loadImage(shareImg, mImageUrl.endsWith(".mp4") ? mImageUrl + ".png" : mImageUrl, R.drawable.default_img,
                        R.drawable.main_logo_squre);
            }
            tittle.setText(title);
        }
    }

    /**
     * Reloads the two templates and the mini-program list on each entry method, so changes written
     * to PrefsFile after construction are picked up. Missing keys give "".
     */
    private void initKouLinData(){
        if (sp != null) {
            hz_share_temp = sp.getString("hz_share_temp", "");
            cq_share_temp = sp.getString("cq_share_temp", "");
            shareMiniProgram = sp.getString("shareMiniProgram", "");
        }
    }

    private void addTagInLink(String tag){
        if (!mLink.contains("?")) {
            mLink = mLink +  "?" + tag;
        } else {
            mLink = mLink +  "&" + tag;
        }
    }

    /**
     * Normalises mLink, then gets a short code from one of three sources: the medal task for medal
     * URLs, FindHelper for tag-topic URLs, or ShortUrlScanTask for everything else. Each success
     * goes through returnKoulin, and every failure ends in the same retry toast.
     */
    private void doKouLin() {
        setStatistics("410290" + "_kl_" + sharePageType);
        // A picture-view link that carries a pid is replaced by the plain thread URL, which also
        // drops any openType tag added earlier.
        if (mLink.contains("picView") && mLink.contains("pid")) {//图片id形式的帖子
            mLink = CommonUtil.getThreadUrl(cityName, mFid, mTid);
        }

        if (mLink.contains("life.demo.example")) {
            int index = mLink.lastIndexOf("/");
            mLink = "http://life.demo.example/item/" + mLink.substring(index + 1);
        }
        // A floor or comment thread URL wins over both rewrites above.
        if (!TextUtils.isEmpty(mThreadUrl) && (mThreadUrl.contains("/lou-") || mThreadUrl.contains("comment"))) {
            mLink = mThreadUrl;
        }
        String[] strings = CommonUtil.matchMetalShareUrl(mLink);
        // matchMetalShareUrl must return exactly two parts, and the first is parsed as a long. The
        // subscription is tied to the lifecycle of mContext, which is cast to LifecycleOwner.
        if (strings != null && strings.length == 2) {
            //勋章分享
            MedalTask.getMedalShareCodeMedal(Long.parseLong(strings[0]), strings[1]).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                    .subscribe(data -> {
                        if (data != null) {
                            returnKoulin(data.getShortcode());
                        }
                    }, throwable -> {
                        ToastShow.show(mActivity, "口令复制失败！请重试");

                    });
        } else if (!TextUtils.isEmpty(mLink) && mLink.contains("newtag-thread")) {
            //标签话题分享
            String[] tag = mLink.split("-");
            String code = "";
            if (tag.length > 2) {
                code = tag[2];
            }
            FindHelper.getTagListShareCode(code, cityName).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                    .subscribe(data -> {
                        if (data != null && !TextUtils.isEmpty(data.getShortcode())) {
                            returnKoulin(data.getShortcode());
                        } else {
                            ToastShow.show(mActivity, "口令复制失败！请重试");
                        }
                    }, throwable -> {
                        ToastShow.show(mActivity, "口令复制失败！请重试");
                    });
        } else {
            // The id is mFid, followed by "_" and mTid when mTid is non-zero: fid 12 and tid 34
            // give "12_34", and tid 0 gives "12". openType=0 is appended before the scan, so the
            // scanned link carries it.
            String id = mFid + (mTid == 0 ? "" : ("_" + mTid));
            addTagInLink("openType=0");
            shortUrlScanTask = new ShortUrlScanTask(mLink, id, new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object data) {
                    if (data != null) {
                        returnKoulin(((ShortUrlScanResponseData) data).getShortcode());
                    } else {
                        ToastShow.show(mActivity, "口令复制失败！请重试");
                    }
                }
            });
            // The scan runs on App.LIMITED_TASK_EXECUTOR, and its callback later reads title and
            // mLink from the fields as they are at that moment.
            shortUrlScanTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Called from asynchronous callbacks. An empty code gives a toast, and otherwise the template
     * is filled and shown. mDialog is dismissed in both cases, and that is whichever dialog the
     * instance holds when the callback arrives.
     */
    private void returnKoulin(String str) {
        kouling = str;
        if (TextUtils.isEmpty(kouling)) {
            ToastShow.show(mActivity, "口令未生成，联系客服问一下~");
        } else {
            // The package check decides between the two templates loaded by initKouLinData.
            if (CommonUtil.isElrimexPackage()) {
                //杭州
                wholeKouling = hz_share_temp;
            } else {
                //重庆
                wholeKouling = cq_share_temp;
            }
            // String.replace swaps every occurrence: "{title}:{code}" with title "A" and code "K"
            // becomes "A:K". Placeholders that are missing from the template are simply skipped.
            if (wholeKouling.contains("{title}")) {
                wholeKouling = wholeKouling.replace("{title}", title);
            }
            if (wholeKouling.contains("{url}")) {
                wholeKouling = wholeKouling.replace("{url}", mLink);
            }
            if (wholeKouling.contains("{code}")) {
                wholeKouling = wholeKouling.replace("{code}", kouling);

            }
            showShareDailog(wholeKouling);
        }
        mDialog.dismiss();
    }

    /**
     * Shows the filled passphrase with per-platform buttons. Nothing is shown when the activity is
     * null or already destroyed.
     */
    private void showShareDailog(String koulingStr) {
        if (mActivity != null && !mActivity.isDestroyed()) {
            final Dialog dialog = new Dialog(mActivity, R.style.Dialog_loading);
            LayoutInflater inflater = mActivity.getLayoutInflater();
            View view = inflater.inflate(R.layout.kouling_layout, null);
            RelativeLayout weixin = (RelativeLayout) view.findViewById(R.id.weixin);
            RelativeLayout pyq = (RelativeLayout) view.findViewById(R.id.pyq);
            RelativeLayout qq = (RelativeLayout) view.findViewById(R.id.qq);
            RelativeLayout copy = (RelativeLayout) view.findViewById(R.id.copy);
            TextView kouling = (TextView) view.findViewById(R.id.text);
            kouling.setText(koulingStr);
            // The copy button is hidden by default. It is made visible when at least one of the
            // three platform buttons has been hidden.
            boolean isGone = false;
            if (!wxEnabled) {
                weixin.setVisibility(View.GONE);
                isGone = true;
            }
            if (!pyqEnabled) {
                pyq.setVisibility(View.GONE);
                isGone = true;
            }
            if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                qq.setVisibility(View.GONE);
                isGone = true;
            }
            if (isGone) {
                copy.setVisibility(View.VISIBLE);
            }
            weixin.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The WeChat button does not share through the SDK. It copies the text to the
                    // clipboard and the local store, then opens the WeChat launcher so the user
                    // can paste.
                    CmdUtils.setClipData(mActivity, koulingStr);
                    CmdUtils.setLocalData(koulingStr);
                    ToastShow.show(mActivity, "口令复制成功，快去分享吧");
                    getWechatApi(mActivity);
                    dialog.dismiss();
                }
            });
            pyq.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // Moments gets the passphrase as a plain text share through ShareAction.
                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN_CIRCLE))
                            .withText(koulingStr).share();
                    dialog.dismiss();
                }
            });
            qq.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    try {
                        // shareQQ starts an activity, so any exception it throws is logged, and
                        // the dialog is dismissed either way.
                        shareQQ(mActivity, koulingStr);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    dialog.dismiss();
                }
            });
            copy.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    CmdUtils.setClipData(mActivity, koulingStr);
                    CmdUtils.setLocalData(koulingStr);
                    ToastShow.show(mActivity, "复制成功！快去分享吧");
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.show();
        }
    }


    /**
     * Sends the text as an ACTION_SEND intent aimed at the QQ component, wrapped in a chooser. If
     * starting that throws, it tries the intent on its own, without the chooser.
     */
    public void shareQQ(Context ctx, String koulingStr) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, koulingStr);
        share_intent.setType("text/plain");

        try {
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            share_intent.setComponent(comp);
            Intent chooserIntent = Intent.createChooser(share_intent, "选择分享途径");
            if (chooserIntent == null) {
                return;
            }
            ctx.startActivity(chooserIntent);
        } catch (Exception e) {
            ctx.startActivity(share_intent);
        }
    }


    /**
     * Wraps the key in a Statistics object and hands it to LoadData with the flag true. The keys
     * are built by the callers.
     */
    public void setStatistics(String codecontent) {
        Statistics statisticsEntry = new Statistics();
        statisticsEntry.content = codecontent;
        LoadData.getInstance().statisticsDate(statisticsEntry, true);
    }


    /**
     * The same as the full overload with recent set to false.
     */
    public void Share(String mTitle, String mContent,
                      String mImageUrl, int forum, boolean isNightMode, String showType) {
        Share(mTitle, mContent, mImageUrl, forum, isNightMode, false, showType);
    }

    /**
     * The grid-style sheet built on init's share_dialog_layout. Clicks are dispatched with the
     * forum and texts given here.
     */
    @SuppressLint("NotConstructor")
    public void Share(final String mTitle, final String mContent,
                      String mImageUrl, final int forum, boolean isNightMode, boolean recent, String showType) {
        initKouLinData();
        List<ShareInfo> list = new ArrayList<>();
        // init must run before addShareIcon, because addShareIcon and the lookups below search
        // mDialog's layout.
        init();
        mLink = CommonUtil.checkLink(CommonUtil.getThreadUrl(cityName, mFid, mTid));
        addTagInLink("openType=" + showType);

        transData(mContent, mTitle, mImageUrl);
        addShareIcon(recent, list, mImageUrl,title);
        LinearLayout linearLayout_bg = (LinearLayout) mDialog.findViewById(R.id
                .share_linearlayout_bg);
        ViewGroup.LayoutParams lp = linearLayout_bg.getLayoutParams();
        android.widget.Button cancelBtn = (android.widget.Button) mDialog
                .findViewById(R.id.button1);
        linearLayout_bg.setLayoutParams(lp);
        GridView gridView = (GridView) mDialog.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareAdapter(list));
        linearLayout_bg.setBackgroundResource(R.drawable.share_bg);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                setTransmit(mTid);
                // position indexes the same list that was handed to ShareAdapter, so the ID always
                // matches the tapped cell.
                doTopItemClick(list.get(position).getID(), forum, mTitle, mContent, mImageUrl);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Maps the IDs built by addShareIcon: 0 Weibo, 2 WeChat, 3 moments, 4 QQ, 5 Qzone, 6 copy
     * link, 7 passphrase, 8 save video, 9 private message, 10 poster. Any other ID does nothing.
     */
    private void doTopItemClick(int num, int forum,
                                String mTitle, String mContent, String imageUrl) {
        switch (num) {
            case 0:
                doShareWeibo(forum);
                break;
            case 1:
                doShareTencentWb();
                break;
            case 2:
                doShareWx(forum, imageUrl);
                break;
            case 3:
                doSharePyq(forum);
                break;
            case 4:
                // A forum of 0 means doShareQQ keeps comtent as it is instead of copying title
                // into it.
                doShareQQ(0);
                break;
            case 5:
                doShareQzone();
                break;
            case 6:
                doCopyLink(mTitle);
                break;
            case 7:
                doKouLin();
                break;
            case 8:
                doSaveVideo();
                break;
            case 9:
                doShareMsg(mTitle, mContent, imageUrl);
                break;
            case 10:
                // The poster is only requested here: an event carrying mTid is posted for a
                // subscriber to render, and the sheet closes.
                EventBus.getDefault().post(new MessageEvent("posterImg", mTid));
                mDialog.dismiss();
                break;
        }
    }


    /**
     * A mTid of 0 sends a "link" card (type 1), and any other value sends a "thread" card (type
     * 0). The sheet closes at once, while the login and real-name checks run on their own.
     */
    private void doShareMsg(String mTitle, String mContent, String imageUrl) {
        if (mTid == 0) {
            checkStatusForSendPrivateLetter(mTitle, mContent, imageUrl, 1);
        } else {
            checkStatusForSendPrivateLetter(mTitle, mContent, imageUrl, 0);
        }
        mDialog.dismiss();
    }

    /**
     * The sheet is dismissed right away, before the permission answer. The download starts only if
     * storage permission is granted.
     */
    private void doSaveVideo() {
        setStatistics("401385");
        PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(), isRight -> {
            if (isRight) {
                DownloadVideoTask downloadVideoTask = new DownloadVideoTask(videoUrl, AppPath.getRelativePublicMediaPath(), mContext, progress);
                downloadVideoTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
            return null;
        });
        mDialog.dismiss();
    }


    /**
     * A user with an empty token and uid 0 is sent to LoginActivity with flag 1. Otherwise
     * MustDoRealNameTask runs: a successful response means real-name verification is required, so
     * gotoRenzhen opens it; a null or unsuccessful response goes straight to sendPrivateLetter.
     */
    private void checkStatusForSendPrivateLetter(final String mTitle, final String mContent,
                                                 final String imageUrl, final int type) {
        if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
            android.content.Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("flag", 1);
            mActivity.startActivity(intent);
        } else {
            MustDoRealNameTask task = new MustDoRealNameTask(new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object data) {
                    if (null != data && ((MustDoRealNameResponseData) data).isSuccess()) {
                        gotoRenzhen();
                    } else {
                        sendPrivateLetter(mTitle, mContent, imageUrl, type);
                    }

                }
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }

    }

    /**
     * Builds a ShareChatData card and opens SelectContactActivity with it in the extras under
     * "data".
     */
    private void sendPrivateLetter(String mTitle, String mContent,
                                   String imageUrl, int type) {
        setStatistics("401430");

        String shareType;
        if (type == 0) {
            shareType = "thread";
        } else {
            shareType = "link";
        }

        if (mLink.startsWith("//")) {
            if (CommonUtil.isLinkHttps()) {
                mLink = "https:" + mLink;
            } else {
                mLink = "http:" + mLink;
            }
        }

        boolean hasVideo = false;
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            hasVideo = true;
        }
        // The values given to setThreadAutorInfo replace the passed title and image.
        if (!TextUtils.isEmpty(threadTitle)) {
            imageUrl = threadFirstImg;
            mTitle = threadTitle;
        }
        // An image URL always gets "https:" (unlike the link), and ".mp4" becomes ".mp4.png". A
        // ".mp4" or ".mp4.png" URL marks the card as a video even when no videoUrl was given.
        if (imageUrl != null) {
            if (imageUrl.startsWith("//")) {
                imageUrl = "https:" + imageUrl;
            }
            if (imageUrl.endsWith(".mp4")) {
                imageUrl = imageUrl + ".png";
                hasVideo = true;
            }
            if (imageUrl.endsWith(".mp4.png")) {
                hasVideo = true;
            }
        }
        Intent intent = new Intent(mActivity, SelectContactActivity.class);
        Bundle bundle = new Bundle();
        ShareChatData data = new ShareChatData();
        data.setPicUrl(imageUrl);
        data.setTitle(mTitle);
        data.setContent(mContent);
        data.setTid(mTid);
        data.setThreadUserName(threadAutorName);
        // URL precedence: a comment thread URL first, then mLink unless it is a picture view, then
        // the plain thread URL.
        if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("comment")) {
            data.setUrl(mThreadUrl);
        } else if (!mLink.contains("picView=true")) {
            data.setUrl(mLink);
        } else {
            data.setUrl(CommonUtil.getThreadUrl(cityName, mFid, mTid));
        }
        data.setShareType(shareType);
        // The author fields are set only when a uid is known. The name is set again here even
        // though it was set above.
        if (threadAutorUid != 0) {
            data.setThreadAuthorUid(threadAutorUid);
            data.setThreadAvatar(threadAutorIco);
            data.setThreadUserName(threadAutorName);
        }
        // Comment shares are always marked as non-video.
        if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("comment")) {
            data.setHasVideo(false);
        } else {
            data.setHasVideo(hasVideo);
        }
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }


    /**
     * content is a JSON object, and the value under categoryName may be a comma list, from which
     * one entry is picked at random. A missing key throws before url is reassigned, so the method
     * returns "".
     */
    private String getImgUrlByPublishContent(String content, String categoryName) {
        String url = "";
        try {
            JSONObject obj = new JSONObject(content);
            url = obj.getString(categoryName);
            String[] urls = url.split(",");
            if (url.contains(",")) {
                // Math.random() is below 1, so for "a,b,c" the index is always 0, 1 or 2.
                int i = (int) (Math.random() * (urls.length));
                url = urls[i];
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        return url;
    }

    /**
     * Copies to the clipboard only: the "fr" tag is added to the copied text and mLink is left
     * unchanged. A floor URL replaces mLink before the copy, and a title is prefixed as "【title】:"
     * unless it contains the moments-post phrase.
     */
    private void doCopyLink(String mTitle) {
        setStatistics("410290" + "_url_" + sharePageType);
        if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("/lou-")) {
            mLink = mThreadUrl;
        }
        String mAppendTitle = "";
        if (!TextUtils.isEmpty(mTitle) && !mTitle.contains("发布了一条超棒的楼友圈")) {
            mAppendTitle = "【" + mTitle + "】:";
        }
        if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("comment")) {
            String str;
            String reviewTittle = mTitle;

            // Comment URLs copy a review sentence made of the star text from
            // SeedingPostUtils.getNum, the title and the raw thread URL, with no "fr" tag.
            str = String.format("%s星好评，%s必须点个赞！推荐给你：%s",SeedingPostUtils.getNum(mRateStar),reviewTittle,mThreadUrl);
            CmdUtils.setClipData(mActivity.getApplicationContext(), str);

        } else {
            if (!mLink.contains("?")) {
                CmdUtils.setClipData(mActivity.getApplicationContext(), mAppendTitle + mLink + "?fr=demoapp_share_copyurl");
            } else {
                CmdUtils.setClipData(mActivity.getApplicationContext(), mAppendTitle + mLink + "&fr=demoapp_share_copyurl");
            }
        }
        ToastShow.show(mActivity, "复制成功");
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }
    }


    /**
     * The sheet closes first. The install check, link tagging and protocol fix run next, and the
     * share waits for storage permission. A comment thread URL replaces the whole tagged link with
     * "url?fr=demoapp_share_qzone".
     */
    private void doShareQzone() {
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }
        if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
            setStatistics("410290" + "_qqzone_" + sharePageType);
            if (!mLink.contains("?")) {
                mLink = mLink + "?fr=demoapp_share_qzone";
            } else {
                mLink = mLink + "&fr=demoapp_share_qzone";
            }

            if (mLink.startsWith("//")) {
                if (CommonUtil.isLinkHttps()) {
                    mLink = "https:" + mLink;
                } else {
                    mLink = "http:" + mLink;
                }
            }
            if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("comment")) {
                mLink = mThreadUrl + "?fr=demoapp_share_qzone";
            }

            web = new UMWeb(mLink);
            web.setTitle(title);//标题
            web.setThumb(shareImage);  //缩略图
            web.setDescription(comtent);//描述

            PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                    isRight -> {
                        if (isRight) {
                            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE).setCallback(UMshareListener(SHARE_MEDIA.QZONE)).withMedia(web).share();
                        }
                        return null;
                    });
        } else {
            ToastShow.show(mActivity, "请先安装QQ客户端");
        }
    }

    /**
     * The same flow as doShareQzone with the "qqhy" tag, except that floor and comment URLs
     * replace mLink before tagging. A forum of 4 copies title into comtent, which is then used as
     * the description.
     */
    private void doShareQQ(int forum) {
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }
        if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
            setStatistics("410290" + "_qq_" + sharePageType);

            if (!TextUtils.isEmpty(mThreadUrl) && (mThreadUrl.contains("/lou-") || mThreadUrl.contains("comment"))) {
                mLink = mThreadUrl;
            }
            if (!mLink.contains("?")) {
                mLink = mLink + "?fr=demoapp_share_qqhy";
            } else {
                mLink = mLink + "&fr=demoapp_share_qqhy";
            }

            if (mLink.startsWith("//")) {
                if (CommonUtil.isLinkHttps()) {
                    mLink = "https:" + mLink;
                } else {
                    mLink = "http:" + mLink;
                }
            }

            if (forum == 4) {
                comtent = title;
            }
            web = new UMWeb(mLink);
            web.setTitle(title);//标题
            web.setThumb(shareImage);  //缩略图
            web.setDescription(comtent);//描述

            PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                    isRight -> {
                        if (isRight) {
                            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).setCallback(UMshareListener(SHARE_MEDIA.QQ)).withMedia(web).share();
                        }
                        return null;
                    });
        } else {
            ToastShow.show(mActivity, "请先安装QQ客户端");
        }
    }

    /**
     * Passes "success" or "fail" to App.mCallbackShareListener when one is registered. A cancelled
     * share also reports "fail".
     */
    private void shareCallbackToWeb(boolean isSuccess) {
        if (App.mCallbackShareListener != null) {
            App.mCallbackShareListener.callbackShare(isSuccess ? "success" : "fail");
        }
    }

    /**
     * The argument only picks nothing here; each callback gets its own platform. On success it
     * records the share date, sends a statistics key, starts GetCoinTask for logged-in users,
     * reports to the web callback, posts a PosterEvent for the "qq" platform name and shows a
     * toast.
     */
    public UMShareListener UMshareListener(SHARE_MEDIA platform) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                record();
                setStatistics("401187");
                if (!TextUtils.isEmpty(LoginUser.getToken())) {
                    new GetCoinTask(mTid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
                shareCallbackToWeb(true);
                // Compared by the platform's name string, so only the platform named "qq" triggers
                // the poster event.
                if ("qq".equals(platform.getName())) {
                    EventBus.getDefault().post(new PosterEvent("success"));
                }
                ToastShow.show(mActivity, " 分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                shareCallbackToWeb(false);
                ToastShow.show(mActivity, " 分享失败" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                shareCallbackToWeb(false);
            }
        };
    }

    // 打开微信客户端
    private void getWechatApi(Context context) {
        // Starts the WeChat launcher activity explicitly. Any exception, such as the app being
        // absent, is swallowed, so nothing happens in that case.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Calls the full overload without the QR item, board id or description.
     */
    public void Shareforum(final String mlink, String mTitle, String mContent, final String mImageUrl, int sjqtype, final String miniCode, final String miniPath) {
        Shareforum(mlink, mTitle, mContent, mImageUrl, sjqtype, false, "", "", miniCode, miniPath);
    }

    /**
     * The sheet for forums, boards and businesses. Its IDs follow ShareforumByMethod's numbering
     * (e.g. 7 QR, 8 passphrase, 10 private message), not doTopItemClick's. Every tap runs
     * ShareforumByMethod and then dismisses the sheet.
     */
    public void Shareforum(final String mlink, String mTitle, String mContent, final String mImageUrl, int sjqtype, boolean showQRCode, final String BidorFid, final
    String desc, final String miniCode, final String miniPath) {
        init();
        if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)
                || !mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            wxEnabled = false;
            pyqEnabled = false;
        }
        List<ShareInfo> list = new ArrayList<>();
        if (wxEnabled) {
            list.add(new ShareInfo(2, R.drawable.share_weixin, "微信好友"));
        }
        if (pyqEnabled) {
            list.add(new ShareInfo(3, R.drawable.share_pyq, "朋友圈"));
        }
        list.add(new ShareInfo(4, R.drawable.share_qqhaoyou, "QQ"));
        list.add(new ShareInfo(5, R.drawable.share_qzone, "QQ空间"));
        list.add(new ShareInfo(0, R.drawable.share_sina, "微博"));
        // The private message item (ID 10) is offered unless sjqtype is 4; the contacts item (ID
        // 9) is added only when it is 4.
        if (sjqtype != 4) {
            list.add(new ShareInfo(10, R.drawable.share_sendmessage, "私信"));
        }
        if (showJoin) {
            list.add(new ShareInfo(11, R.drawable.share_attent, "加关注"));
        }
        list.add(new ShareInfo(6, R.drawable.share_copy, "复制链接"));
        if (canDownPic) {
            list.add(new ShareInfo(12, R.drawable.share_downimg, "保存图片"));
        }
        list.add(new ShareInfo(8, R.drawable.share_kouling, "口令"));
        // The QR item (ID 7) appears only when showQRCode is true. The short overload passes
        // false.
        if (showQRCode) {
            list.add(new ShareInfo(7, R.drawable.share_qr_code, "二维码"));
        }
        if (sjqtype == 4) {
            list.add(new ShareInfo(9, R.drawable.share_contact, "通讯录好友"));
        }
        LinearLayout linearLayout_bg = mDialog.findViewById(R.id
                .share_linearlayout_bg);
        linearLayout_bg.getLayoutParams();
        android.widget.Button cancelBtn = mDialog
                .findViewById(R.id.button1);
        linearLayout_bg.setBackgroundResource(R.drawable.share_bg);
        GridView gridView = (GridView) mDialog.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareAdapter(list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareforumByMethod(mlink, mTitle, mContent, mImageUrl, sjqtype, BidorFid, desc, list.get(position).getID(), miniCode, miniPath);
                mDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Shares a bitmap directly with no sheet: 0 Weibo, 1 WeChat, 2 moments, 3 QQ (after storage
     * permission). Any other type only replaces shareImage.
     */
    public void ShareCode(int type, Bitmap file) {
        shareImage = new UMImage(mActivity, file);
        switch (type) {
            case 0:
                if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
                    new ShareAction(mActivity).withMedia(shareImage).setPlatform(SHARE_MEDIA.SINA).setCallback(UMshareListener(SHARE_MEDIA.SINA)).share();
                } else {
                    ToastShow.show(mActivity, "请先安装微博客户端");
                }
                break;
            case 1:
                if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)
                        && !mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastShow.show(mActivity, "请先安装微信客户端");
                    return;
                }
                new ShareAction(mActivity).withMedia(shareImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN)).share();
                break;
            case 2:
                if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)
                        && !mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastShow.show(mActivity, "请先安装微信客户端");
                    return;
                }
                new ShareAction(mActivity).withMedia(shareImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN_CIRCLE)).share();
                break;
            case 3:
                if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                            isRight -> {
                                if (isRight) {
                                    new ShareAction(mActivity).withMedia(shareImage).setPlatform(SHARE_MEDIA.QQ).setCallback(UMshareListener(SHARE_MEDIA.QQ)).share();
                                }
                                return null;
                            });
                } else {
                    ToastShow.show(mActivity, "请先安装QQ客户端");
                }
                break;
        }
    }

    /**
     * Shares from the QR card without a sheet. It sets mLink from the given link, fills the texts
     * and turns off dialog dismissal. Types 0, 2, 3, 4 and 5 mean the same platforms as in
     * doTopItemClick, and any other type does nothing.
     */
    public void ShareQR(int type, String mlink, String mTitle, String mContent, String mImageUrl, int forum) {
        mLink = CommonUtil.checkLink(mlink);
        transData(mContent, mTitle, mImageUrl);
        isNeedDialogDismiss = false;
        switch (type) {
            case 0:
                doShareWeibo(forum, mContent);
                break;
            case 2:
                doShareQrWx(forum, mContent);
                break;
            case 3:
                doSharePyq(forum);
                break;
            case 4:
                doShareQQ(forum);
                break;
            case 5:
                doShareQzone();
                break;
        }
    }

    /**
     * Floor and comment URLs win. The "pyq" tag is added through addTagInLink. A forum of 4 makes
     * the description equal to the title. After the share call, mTid is stored in
     * AppContent.wxShareTid.
     */
    private void doSharePyq(final int forum) {
        setStatistics("410290" + "_pyq_" + sharePageType);
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }
        if (!TextUtils.isEmpty(mThreadUrl) && (mThreadUrl.contains("/lou-") || mThreadUrl.contains("comment"))) {
            mLink = mThreadUrl;
        }
        addTagInLink("fr=demoapp_share_pyq");
        if (forum == 4) {
            comtent = title;
        }
        String pyqTitle = mPyqTitle.equals("") ? title : mPyqTitle;
        shareByUMWeb(pyqTitle, comtent, SHARE_MEDIA.WEIXIN_CIRCLE);
        AppContent.wxShareTid = mTid;
    }

    /**
     * Builds the web card from the current mLink and shareImage, then shares it with the listener
     * for the same platform.
     */
    private void shareByUMWeb(String title, String content, SHARE_MEDIA shareMedia) {
        web = new UMWeb(mLink);
        web.setTitle(title);//标题
        web.setThumb(shareImage);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(mActivity).setPlatform(shareMedia).setCallback(UMshareListener(shareMedia)).withMedia(web).share();
    }


    /**
     * Picks the description by forum: 0 and 1 give the same "#我在…" text, 2 a business line, 3
     * "#appname#title", 4 keeps the passed content, and anything else "". Unlike doShareWx, it
     * shares the computed description rather than comtent.
     */
    private void doShareQrWx(int forum, String mContent) {
        if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)
                && !mShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastShow.show(mActivity, "请先安装微信客户端");
            return;
        }
        setStatistics("410290" + "_wx_" + sharePageType);
        if (forum == 0) {
            mContent = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。";
        } else if (forum == 1) {
            mContent = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。";
        } else if (forum == 2) {
            mContent = "这个优质商家分享给你，快来看看吧！";
        } else if (forum == 3) {
            mContent = "#" + appname + "#" + title;
        } else if (forum != 4) {
            mContent = "";
        }
        if (!mLink.contains("?")) {
            mLink = mLink + "?fr=demoapp_share_wx";
        } else {
            mLink = mLink + "&fr=demoapp_share_wx";
        }
        shareByUMWeb(title, mContent, SHARE_MEDIA.WEIXIN);
    }

    /**
     * The checks run in order, and each branch returns: explicit mini code and path, then
     * topic-tag mini program, then business mini program, then forum or thread mini program from
     * shareMiniProgram, and finally a plain web share.
     */
    private void doShareWx(int forum, String mImageUrl) {
        setStatistics("410290" + "_wx_" + sharePageType);
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }

        if (!TextUtils.isEmpty(mThreadUrl) && (mThreadUrl.contains("/lou-") || mThreadUrl.contains("comment"))) {
            mLink = mThreadUrl;
        }

        if (!mLink.contains("?")) {
            mLink = mLink + "?fr=demoapp_share_wx";
        } else {
            mLink = mLink + "&fr=demoapp_share_wx";
        }

        // 指定小程序分享
        if (!TextUtils.isEmpty(mMiniCode) && !TextUtils.isEmpty(mMiniPath)) {
            // setMiniDefaultBg replaces the thumbnail only when the image URL is empty and the
            // package check passes.
            setMiniDefaultBg(mImageUrl);
            UMMin umMin = new UMMin(mLink);
            umMin.setThumb(shareImage);
            umMin.setTitle(title);
            umMin.setDescription(comtent);
            umMin.setPath(mMiniPath);
            umMin.setUserName(mMiniCode);
            new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN)).share();
            return;
        }

        // 话题小程序
        if (topicTagData != null) {
            boolean isShow = false;
            try {
                // The matching list comes from the "shareLabelProgram" config. Any parse failure
                // is logged and leaves isShow false, so a web share follows.
                List<ShareMiniProgram> shareMiniPrograms = (List<ShareMiniProgram>) BaseConfigUtil.Parse.parse(new TypeToken<ArrayList<ShareMiniProgram>>() {
                }.getType(), "shareLabelProgram");

                for (ShareMiniProgram shareMiniProgram : shareMiniPrograms) {
                    // A match needs the topic's fid as a string and its city name to equal the
                    // entry's values.
                    if (String.valueOf(topicTagData.getFid()).equals(shareMiniProgram.getFid()) &&
                            topicTagData.getCity_name().equals(shareMiniProgram.getCityName())) {
                        isShow = true;
                        break;
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }

            if (isShow) {
                // The topic image is preferred. When it is missing and the package check passes,
                // the URL is cleared so setMiniDefaultBg swaps in the default icon.
                if (!TextUtils.isEmpty(topicTagData.getImg_url())) {
                    mImageUrl = topicTagData.getImg_url();
                } else {
                    if (CommonUtil.isElrimexPackage()) {
                        mImageUrl = "";
                    }
                }
                setMiniDefaultBg(mImageUrl);
                UMMin umMin = new UMMin(mLink);
                umMin.setThumb(shareImage);
                umMin.setTitle(title);
                umMin.setDescription(comtent);
                // The path is built from the topic's city, tag id and topic name, joined as they
                // are.
                umMin.setPath("pagesA/tagList/tagList?cityname=" + topicTagData.getCity_name() + "&tagId=" + topicTagData.getTag_id() + "&tagName=" + topicTagData.getTopic_name());
                if (CommonUtil.isElrimexPackage()) {
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID_1");    //小程序原始id
                } else {
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID_2");    //小程序原始id
                }
                new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN)).share();
                return;
            }
            shareByUMWeb(title, comtent, SHARE_MEDIA.WEIXIN);
            return;
        }

        // 商家小程序
        if (categoryParentId != -1) {
            boolean isMiniProgramOpen = false;
            try {
                // Reads the "json.txt" config. businessShareMiniProgramOpen stays false when the
                // file is empty, the key is absent or reading fails.
                String fileStr = CommonUtil.getConfigTxt(mContext, "json.txt");
                if (!"".equals(fileStr)) {
                    JSONObject root = new JSONObject(fileStr);
                    if (root.has("businessShareMiniProgramOpen")) {
                        isMiniProgramOpen = root.getBoolean("businessShareMiniProgramOpen");
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }

            // AppContent.isShareUrl forces a web share. It is reset to false at the end of this
            // branch, so it affects only one share.
            if (mFid != 0 && isMiniProgramOpen && !AppContent.isShareUrl) {
                setMiniDefaultBg(mImageUrl);
                UMMin umMin = new UMMin(mLink);
                umMin.setThumb(shareImage);
                umMin.setTitle(title);
                umMin.setDescription(comtent);
                umMin.setPath("pagesE/bizCircle/index?bid=" + this.mFid);

                // The mini-program account depends on citySiteId, and for sites 383 and 394 also
                // on categoryParentId. Any other site falls back to a web share and returns early,
                // after resetting isShareUrl.
                if (383 == citySiteId) {
                    if (categoryParentId == 1) {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_3");
                    } else if (categoryParentId == 16) {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_4");
                    } else {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_5");
                    }
                } else if (394 == citySiteId) {
                    if (categoryParentId == 46) {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_6");    //小程序原始id
                    } else if (categoryParentId == 56) {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_7");
                    } else {
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID_8");
                    }
                } else if (385 == citySiteId) {
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID_9");
                } else if (390 == citySiteId) {
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID_10");
                } else {
                    shareByUMWeb(title, comtent, SHARE_MEDIA.WEIXIN);
                    AppContent.isShareUrl = false;
                    return;
                }
                new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN)).share();
            } else {
                shareByUMWeb(title, comtent, SHARE_MEDIA.WEIXIN);
            }
            AppContent.isShareUrl = false;
            return;
        }

        // 帖子/版块小程序
        boolean isMiniProgram = false;
        // Text that is not a JSON array throws, which is caught and leaves isMiniProgram false, so
        // a web share is used.
        try {
            JsonParser parser = new JsonParser();
            JsonArray shareMiniArray = parser.parse(shareMiniProgram).getAsJsonArray();
            Iterator shareMiniIterator = shareMiniArray.iterator();
            while (shareMiniIterator.hasNext()) {
                JsonElement element = (JsonElement) shareMiniIterator.next();
                ShareMiniProgram shareMiniProgram = GsonUtil.getGson().fromJson(element, ShareMiniProgram.class);
                // The loop does not break, so any matching entry sets the flag.
                if (String.valueOf(mFid).equals(shareMiniProgram.getFid()) && cityName.equals(shareMiniProgram.getCityName())) {
                    isMiniProgram = true;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        if (mFid != 0 && isMiniProgram && !AppContent.isShareUrl) {
            setMiniDefaultBg(mImageUrl);
            UMMin umMin = new UMMin(mLink);
            umMin.setThumb(shareImage);
            umMin.setTitle(title);
            umMin.setDescription(comtent);
            // A non-zero tid opens the detail page. Otherwise CommonUtil.isBoard chooses between
            // the board page and the forum page.
            if (mTid != 0) {
                umMin.setPath("pagesA/detail/detail?bid_fid=" + mFid + "&tid=" + mTid + "&cityname=" + cityName);
            } else {
                if (CommonUtil.isBoard(mFid)) {
                    umMin.setPath("pagesA/board/board?bid=" + mFid + "&cityname=" + cityName);
                } else {
                    umMin.setPath("pagesA/forum/forum?fid=" + mFid + "&cityname=" + cityName);
                }
            }
            if (CommonUtil.isElrimexPackage()) {
                umMin.setUserName("YOUR_MINI_PROGRAM_ID_1");
            } else {
                umMin.setUserName("YOUR_MINI_PROGRAM_ID_2");    //小程序原始id
            }
            new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener(SHARE_MEDIA.WEIXIN)).share();
        } else {
            shareByUMWeb(title, comtent, SHARE_MEDIA.WEIXIN);
        }
        // Both branches end here, so the one-time flag is cleared and mTid is recorded.
        AppContent.isShareUrl = false;
        AppContent.wxShareTid = mTid;
    }

    /**
     * Only changes the thumbnail, and only when the package check passes and the URL is null or
     * empty.
     */
    private void setMiniDefaultBg(String mImageUrl) {
        if (CommonUtil.isElrimexPackage()) {
            if (mImageUrl == null || "".equals(mImageUrl)) {
                shareImage = new UMImage(mActivity, R.drawable.mini_share_icon);
            }
        }
    }

    /**
     * Dispatches one tap from the Shareforum sheet. It reloads the templates, sets mLink from the
     * caller's link, stores the mini code and path on the instance, fills the texts, and sets
     * cityName to "hangzhou" when it is empty, before choosing the action by Id.
     */
    public void ShareforumByMethod(final String mlink, final String mTitle, final String mContent, final String mImageUrl, final int sjqtype, final String BidorFid, final String desc,
                                   int Id, final String miniCode, final String miniPath) {
        initKouLinData();
        mLink = CommonUtil.checkLink(mlink);
        mMiniCode = miniCode;
        mMiniPath = miniPath;

        transData(mContent, mTitle, mImageUrl);
        if (TextUtils.isEmpty(cityName)) {
            cityName = "hangzhou";
        }
        setTransmit(mTid);
        switch (Id) {
            case 0:
                doShareWeibo(sjqtype, mContent);
                break;
            case 1:
                doShareTencentWb();
                break;
            case 2:
                // The forum is fixed at 1, so these WeChat and moments shares never get forum 4's
                // title-as-description rule.
                doShareWx(1, mImageUrl);
                break;
            case 3:
                doSharePyq(1);
                break;
            case 4:
                doShareQQ(0);
                break;
            case 5:
                doShareQzone();
                break;
            case 6:
                doCopyLink("");
                break;
            case 7:
                // A business share (categoryParentId set) hands the QR card to an event
                // subscriber; otherwise shareCode builds it. Both paths send the same statistics
                // key with city and BidorFid.
                if (categoryParentId != -1) {
                    EventBus.getDefault().post(new BusinessShareEvent(mlink, mTitle, mContent, mImageUrl, sjqtype, BidorFid, desc));
                } else {
                    shareCode(mlink, mTitle, mContent, mImageUrl, sjqtype, BidorFid, desc);
                }
                Statistics Statistics = new Statistics();
                Statistics.content = "400962" + "_" + AppContent.getCityName() + "_" + BidorFid;
                LoadData.getInstance().statisticsDate(Statistics, true);
                break;
            case 8:
                doKouLin();
                break;
            case 10:
                // A forum card (sjqtype 0) with a known author is sent as a thread with its
                // content. Everything else is sent as a link, with desc as the content.
                if (sjqtype == 0 && threadAutorUid != 0) {
                    checkStatusForSendPrivateLetter(mTitle, mContent, mImageUrl, 0);
                } else {
                    checkStatusForSendPrivateLetter(mTitle, desc, mImageUrl, 1);
                }
                break;
            case 11:
                EventBus.getDefault().post(new NoticeEvent.AttentEvent());
                break;
            case 12:
                EventBus.getDefault().post(new NoticeEvent.DownloadImgEvent());
                break;
        }
    }

    /**
     * Fetches a fixed publish-content entry, then picks the card image by category name, falling
     * back to the "其他" key. With null data nothing happens. The file name depends on sjqtype and
     * BidorFid: sjqtype 2 and "88" give "demo_Fcode_88.jpg". Other types or an empty id leave it
     * "", which later turns saving into a no-op.
     */
    private void shareCode(final String mlink, final String mTitle, final String mContent, final String mImageUrl, final int sjqtype, final String BidorFid, final String desc) {
        GetPublishContentTask getPublishContentTask = new GetPublishContentTask(2312271, "hangzhou", new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (null != data) {
                    String doShareIMGStrData = ((GetPublishContentResponseData) data).getContent();
                    String categoryName = "";
                    if (categoryData != null) {
                        categoryName = categoryData.getName();
                    }
                    String url = getImgUrlByPublishContent(doShareIMGStrData, categoryName);
                    if (CommonUtil.isEmpty(url))
                        url = getImgUrlByPublishContent(doShareIMGStrData, "其他");
                    String FileName = "";
                    if (CommonUtil.isNotEmpty(BidorFid)) {
                        if (sjqtype == 1) {
                            FileName = "demo_Ccode_" + BidorFid + ".jpg";
                        } else if (sjqtype == 2) {
                            FileName = "demo_Fcode_" + BidorFid + ".jpg";
                        } else if (sjqtype == 3) {
                            FileName = "demo_Bcode_" + BidorFid + ".jpg";
                        } else if (sjqtype == 4) {
                            FileName = "demo_Ccode__Near" + BidorFid + ".jpg";
                        }
                    }
                    // Card type: sjqtype 2 gives 2, 4 gives 4, and any other value gives 1.
                    if (sjqtype == 2) {
                        showCodeDialog(mlink, mTitle, desc, url, FileName, 2);
                    } else if (sjqtype == 4) {
                        showCodeDialog(mlink, mTitle, desc, url, FileName, 4);
                    } else {
                        showCodeDialog(mlink, mTitle, desc, url, FileName, 1);
                    }
                }
            }
        });
        getPublishContentTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * Builds the QR target URL with showType 15 for type 4, 2 for type 2 and 7 otherwise (e.g.
     * type 1 gives showType=7). The link and names are inserted without encoding.
     */
    public void showCodeDialog(String mUrl, String Bname, String desc, String imgUrl, final String FileName, int type) {
        String mUrlstr = String.format("https://m.demo.example/d?showType=%s&threadUrl=%s&cityName=%s&bdname=%s", String.valueOf(type == 4 ? 15 : (type == 2 ? 2 : 7)), mUrl, mUseCityName, bdname);
        mUrlstr = CommonUtil.checkLink(mUrlstr);
        // The dialog is created only once, so later calls reuse the same views, overwrite their
        // texts and replace their listeners.
        initQRCodeDialog();
        final CodeHolder holder = new CodeHolder(mQRCodeDialog);
        if (CommonUtil.isNotEmpty(Bname)) {
            holder.nameText.setText(Bname);
        }
        if (CommonUtil.isNotEmpty(desc)) {
            holder.descText.setText(desc);
        }
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQRCodeDialog.dismiss();
                EventBus.getDefault().post(new MessageEvent(ACTION_BOARD_IMG_SAVE_CANCEL));
            }
        });
        if (CommonUtil.isNotEmpty(imgUrl)) {
            Glide.with(mContext).load(imgUrl).error(R.drawable.default_img).into(holder.avatarImage);
        }
        try {
            if (CommonUtil.isNotEmpty(mUrlstr)) {
                // The code view's background is cast to GradientDrawable. Any exception in this
                // block is logged below, and the dialog still shows, without the QR code or the
                // save action.
                GradientDrawable drawable = (GradientDrawable) holder.codeImage.getBackground();
                drawable.setCornerRadius(0);
                // The code bitmap is made at 350 px, and the view is sized to 33% of the screen
                // width: 1080 px gives 356 px.
                Bitmap qr_code = BitmapTool.Create2DCode(mUrlstr, 350, 0);
                int code_img_size = (int) (CommonUtil.getScreen(mActivity).s_width * 0.33);
                holder.codeImage.getLayoutParams().height = code_img_size;
                holder.codeImage.getLayoutParams().width = code_img_size;
                // The er_icon logo is scaled to 65×65 and merged into the centre of the code by
                // create2DCode19Lou.
                holder.codeImage.setImageBitmap(BitmapTool.create2DCode19Lou(qr_code, BitmapTool.zoomImage(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.er_icon),
                        65, 65)));
                holder.saveText.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        mQRCodeDialog.dismiss();
                        // The guard reads the mLink field, not mUrl. ShareforumByMethod sets that
                        // field before shareCode runs.
                        if (TextUtils.isEmpty(mLink)) {
                            return;
                        }
                        PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                                isRight -> {
                                    if (isRight) {
                                        // An empty file name ends the save before anything is
                                        // hidden or written.
                                        if (CommonUtil.isEmpty(FileName))
                                            return null;
                                        // Controls are hidden so the screenshot holds only the
                                        // card. All four are shown again afterwards.
                                        int scanTipVisibility = holder.scanTipHideView.getVisibility();
                                        // The two tip views are restored to the visibility read
                                        // just before, not forced visible, so tips that were
                                        // hidden stay hidden.
                                        int shareFromTipVisibility = holder.shareFromTipHideView.getVisibility();
                                        holder.closeView.setVisibility(View.GONE);
                                        holder.saveText.setVisibility(View.GONE);
                                        holder.scanTipHideView.setVisibility(View.GONE);
                                        holder.shareFromTipHideView.setVisibility(View.GONE);
                                        Bitmap bitmap = BitmapTool.createScreenShot(holder.parentLayout);
                                        saveQRCodeImg(FileName, bitmap);
                                        holder.closeView.setVisibility(View.VISIBLE);
                                        holder.saveText.setVisibility(View.VISIBLE);
                                        holder.scanTipHideView.setVisibility(scanTipVisibility);
                                        holder.shareFromTipHideView.setVisibility(shareFromTipVisibility);
                                        // The id is the text between the last "_" and the last
                                        // ".": "demo_Fcode_88.jpg" gives "88", and
                                        // "demo_Ccode__Near88.jpg" gives "Near88".
                                        int index = FileName.lastIndexOf("_");
                                        int end = FileName.lastIndexOf(".");
                                        String ID = FileName.substring(index + 1, end);
                                        Statistics Statistics = new Statistics();
                                        Statistics.content = "400964" + "_" + AppContent.getCityName() + "_" + ID;
                                        LoadData.getInstance().statisticsDate(Statistics, true);
                                    }
                                    return null;
                                });

                    }
                });
            }
        } catch (Exception es) {
            LoggerUtil.error(es);
        }
        mQRCodeDialog.show();
    }

    /**
     * A null screenshot is ignored. The toast appears only when saveImgToPublic returns non-null.
     */
    private void saveQRCodeImg(String filename, Bitmap bitmap) {
        if (bitmap == null)
            return;
        if (ImgUtils.saveImgToPublic(bitmap, filename) != null) {
            ToastShow.show(mActivity, "保存成功");
        }
    }

    /**
     * Item IDs are SHARE_MEDIA ordinals, so a click maps back through SHARE_MEDIA.values(). -2
     * cannot be an ordinal, so it marks the save item. A null bitmap shows no sheet.
     */
    public void shareImage(Bitmap bitmap) {
        if (bitmap == null)
            return;
        init();
        List<ShareInfo> list = new ArrayList<>();
        list.add(new ShareInfo(SHARE_MEDIA.WEIXIN.ordinal(), R.drawable.share_weixin, "微信好友"));
        list.add(new ShareInfo(SHARE_MEDIA.WEIXIN_CIRCLE.ordinal(), R.drawable.share_pyq, "朋友圈"));
        list.add(new ShareInfo(SHARE_MEDIA.QQ.ordinal(), R.drawable.share_qqhaoyou, "QQ"));
        list.add(new ShareInfo(SHARE_MEDIA.QZONE.ordinal(), R.drawable.share_qzone, "QQ空间"));
        list.add(new ShareInfo(SHARE_MEDIA.SINA.ordinal(), R.drawable.share_sina, "微博"));
        list.add(new ShareInfo(-2, R.drawable.share_downimg, "保存图片"));

        LinearLayout linearLayout_bg = mDialog.findViewById(R.id
                .share_linearlayout_bg);
        android.widget.Button cancelBtn = mDialog
                .findViewById(R.id.button1);
        linearLayout_bg.setBackgroundResource(R.drawable.share_bg);
        GridView gridView = (GridView) mDialog.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareAdapter(list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet closes before the item is looked at. getItemAtPosition returns
                // ShareAdapter.getItem, which is a ShareInfo.
                mDialog.dismiss();
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof ShareInfo))
                    return;
                ShareInfo info = (ShareInfo) item;
                // The bounds check keeps values()[id] in range. An ID outside it that is not -2
                // does nothing.
                if (info.getID() >= 0 && info.getID() < SHARE_MEDIA.values().length)
                    shareImagePlatformMethod(bitmap, SHARE_MEDIA.values()[info.getID()]);
                else if (info.getID() == -2) {
                    shareImageSave(bitmap);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Saves the bitmap only after storage permission is granted. A non-null result from
     * saveImgToPublic gives the success toast.
     */
    private void shareImageSave(Bitmap bitmap) {
        if (bitmap == null)
            return;
        PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                isRight -> {
                    if (isRight) {
                        if (ImgUtils.saveImgToPublic(bitmap) != null) {
                            ToastShow.show(mContext, "保存成功");
                        }
                    }
                    return null;
                });

    }

    /**
     * Sends a statistics key built from the platform short name, then checks that the app is
     * installed. QQ and Qzone wait for storage permission when the activity is a LifecycleOwner.
     * WeChat gets a scaled copy of the bitmap as its thumbnail.
     */
    public void shareImagePlatformMethod(Bitmap bitmap,
                                         SHARE_MEDIA shareMedia) {
        String orignalFrom = getStatisticsPlatformName(shareMedia);
        if (orignalFrom != null) {
            CommonUtil.setStatistics("410290_%s_%s", orignalFrom, sharePageType);
        }
        if (!mShareAPI.isInstall(mActivity, shareMedia)) {
            appInstallToast(shareMedia);
            return;
        }
        // A QQ or Qzone share from an activity that is not a LifecycleOwner skips the permission
        // request and shares directly below.
        if ((shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE)
                && mActivity instanceof LifecycleOwner) {
            PermissionUtil.INSTANCE.getPermissionWithExplain(mActivity, PermissionUtil.INSTANCE.getStorage(),
                    isRight -> {
                        if (isRight) {
                            new ShareAction(mActivity).withMedia(new UMImage(mActivity, bitmap))
                                    .setPlatform(shareMedia).setCallback(UMshareListener(shareMedia)).share();
                        }
                        return null;
                    });
            return;
        }
        UMImage umImage = new UMImage(mActivity, bitmap);
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            UMImage thumbImage = new UMImage(mActivity, bitmap);
            thumbImage.compressStyle = UMImage.CompressStyle.SCALE;    //缩放
            umImage.setThumb(thumbImage);
        }
        new ShareAction(mActivity).withMedia(umImage)
                .setPlatform(shareMedia).setCallback(UMshareListener(shareMedia)).share();
    }

    /**
     * Only the five sheet platforms have names. Any other returns null, and the caller then sends
     * no statistics key.
     */
    private String getStatisticsPlatformName(SHARE_MEDIA shareMedia) {
        String oringalFrom = null;
        switch (shareMedia) {
            case WEIXIN:
                oringalFrom = "wx";
                break;
            case WEIXIN_CIRCLE:
                oringalFrom = "pyq";
                break;
            case QQ:
                oringalFrom = "qq";
                break;
            case QZONE:
                oringalFrom = "qqzone";
                break;
            case SINA:
                oringalFrom = "sina";
                break;
            default:
                break;
        }
        return oringalFrom;
    }

    /**
     * Creates a fresh bottom dialog the full screen width, using the grid layout
     * share_dialog_layout. It replaces any earlier mDialog.
     */
    public void init() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // 实例化一个dialog
        mDialog = new Dialog(mActivity, R.style.MyDialog);
        mDialog.setContentView(R.layout.share_dialog_layout);// 为dialog设置一个布局
        Window window = mDialog.getWindow();
        window.setLayout(screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Uses the horizontal layout. A private item (isPrivate 1) hides the share row, the tip and
     * the separator; any other value shows all three.
     */
    public void initHorizontal(int isPrivate) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // 实例化一个dialog
        mDialog = new Dialog(mActivity, R.style.MyDialog);
        mDialog.setContentView(R.layout.share_newdialog_layout);// 为dialog设置一个布局
        RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.share_recyclerView); //获取对应的RecyclerView
        TextView tipTxt = (TextView) mDialog.findViewById(R.id.share_tip);
        TextView tipLineTxt = (TextView) mDialog.findViewById(R.id.share_tip_sep);
        //私密状态显示设置
        if (isPrivate == 1) {
            recyclerView.setVisibility(View.GONE);
            tipTxt.setVisibility(View.GONE);
            tipLineTxt.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tipTxt.setVisibility(View.VISIBLE);
            tipLineTxt.setVisibility(View.VISIBLE);
        }
        Window window = mDialog.getWindow();
        window.setLayout(screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private SeekBar mPageSeekBar;

    /**
     * Uses the detail layout and binds mPageSeekBar, which DetailShare needs. For private items
     * the separator stays visible while the middle line is hidden, the reverse of public items.
     */
    public void initThreadDetail(int isPrivate) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // 实例化一个dialog
        mDialog = new Dialog(mActivity, R.style.MyDialog);
        mDialog.setContentView(R.layout.share_threaddetail_layout);// 为dialog设置一个布局
        RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.share_recyclerView); //获取对应的RecyclerView
        TextView tipTxt = (TextView) mDialog.findViewById(R.id.share_tip);
        TextView tipLineTxt = (TextView) mDialog.findViewById(R.id.share_tip_sep);
        TextView middleLineTxt = (TextView) mDialog.findViewById(R.id.share_middle_line);
        //私密状态显示设置
        if (isPrivate == 1) {
            recyclerView.setVisibility(View.GONE);
            tipTxt.setVisibility(View.GONE);
            tipLineTxt.setVisibility(View.VISIBLE);
            middleLineTxt.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tipTxt.setVisibility(View.VISIBLE);
            tipLineTxt.setVisibility(View.GONE);
            middleLineTxt.setVisibility(View.VISIBLE);
        }
        mPageSeekBar = (SeekBar) mDialog.findViewById(R.id.page_seekBar);
        Window window = mDialog.getWindow();
        window.setLayout(screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private Dialog mQRCodeDialog;

    /**
     * Created only once per instance, then reused. It is centred at 75% of the screen width, e.g.
     * 810 px on a 1080 px screen.
     */
    public void initQRCodeDialog() {
        if (mQRCodeDialog != null)
            return;
        int width = (int) (CommonUtil.getScreen(mActivity).s_width * 0.75);
        mQRCodeDialog = new Dialog(mActivity, R.style.MyDialog);
        mQRCodeDialog.setContentView(R.layout.share_code_layout);// 为dialog设置一个布局
        Window window = mQRCodeDialog.getWindow();
        window.setLayout(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    private void doShareTencentWb() {
        if (isNeedDialogDismiss) {
            mDialog.dismiss();
        }
    }

    /**
     * Shares text plus thumbnail: "#appname#“title”" followed by the link and an "fr" tag chosen
     * by whether a "?" is already there. A comment URL always gets "&fr…". The link in the text is
     * tagged, while mLink itself is not changed.
     */
    private void doShareWeibo(int forum) {
        if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
            setStatistics("410290" + "_sina_" + sharePageType);
            if (isNeedDialogDismiss) {
                mDialog.dismiss();
            }
            String content;
            if (!mLink.contains("?")) {
                content = "#" + appname + "#" + "“" + title + "”" + mLink + "?fr=demoapp_share_sinnawb  ";
            } else {
                content = "#" + appname + "#" + "“" + title + "”" + mLink + "&fr=demoapp_share_sinnawb  ";
            }
            if (!TextUtils.isEmpty(mThreadUrl) && mThreadUrl.contains("comment")) {
                content = "#" + appname + "#“" + title + "”" + mThreadUrl + "&fr=demoapp_share_sinnawb  ";
            }
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(UMshareListener(SHARE_MEDIA.SINA))
                    .withText(content)
                    .withMedia(shareImage)
                    .share();
        } else {
            ToastShow.show(mActivity, "请先安装微博客户端");
        }
    }

    /**
     * The text depends on sjqtype: 1 and 2 build the same "#我在…" sentence with mContent, 3 is
     * mContent plus the link, and others use the default. A tag-topic link replaces it with a
     * participation line, and sjqtype 4 replaces everything with the title.
     */
    private void doShareWeibo(int sjqtype, String mContent) {
        String content = "";
        if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
            setStatistics("410290" + "_sina_" + sharePageType);

            if (!mLink.contains("?")) {
                content = "#" + appname + "#" + "“" + title + "”" + mLink + "?fr=demoapp_share_sinnawb  ";
                if (sjqtype == 1) {
                    content = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。"
                            + mContent + mLink + "?fr=demoapp_share_sinnawb  ";
                } else if (sjqtype == 2) {
                    content = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。"
                            + mContent + mLink + "?fr=demoapp_share_sinnawb  ";
                } else if (sjqtype == 3) {
                    content = mContent + mLink + "?fr=demoapp_share_sinnawb  ";
                }
            } else {
                content = "#" + appname + "#" + "“" + title + "”" + mLink + "&fr=demoapp_share_sinnawb  ";
                if (sjqtype == 1) {
                    content = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。"
                            + mContent + mLink + "&fr=demoapp_share_sinnawb  ";
                } else if (sjqtype == 2) {
                    content = "#我在" + mAppname + "#分享一个超赞的圈圈\"" + title + "\"给你。"
                            + mContent + mLink + "&fr=demoapp_share_sinnawb  ";
                } else if (sjqtype == 3) {
                    content = mContent + mLink + "&fr=demoapp_share_sinnawb  ";
                }
            }
            if (!TextUtils.isEmpty(mLink) && mLink.contains("newtag-thread")) {
                String contentTemp = comtent;
                //只有标签话题再传pinglunshu 即content字段
                String pinglunshu = "0";
                // The count is read from comtent: "ab12人参与" has "人" at index 4, the text before it
                // is "ab12", and dropping the first two characters leaves "12". Without such text
                // the count stays "0".
                if (!TextUtils.isEmpty(contentTemp) && contentTemp.indexOf("人") >= 2) {
                    int index = contentTemp.indexOf("人");
                    String temp = contentTemp.substring(0, index);
                    String newtemp = temp.substring(2);
                    pinglunshu = newtemp;
                }
                content = "#" + appname + "#" + String.format("%s-已有%s人参与，戳这里看：", title, pinglunshu) + mLink + "?fr=demoapp_share_sinnawb  ";
            }

            if (sjqtype == 4) {
                content = title;
            }
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(UMshareListener(SHARE_MEDIA.SINA))
                    .withText(content)
                    .withMedia(shareImage)
                    .share();
        } else {
            ToastShow.show(mActivity, "请先安装微博客户端");
        }
    }


    /**
     * Fills the share_install_warm format with the app name. Platforms not listed get "".
     */
    private void appInstallToast(SHARE_MEDIA platform) {
        String platformName = "";
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                platformName = "微信";
                break;
            case QQ:
            case QZONE:
                platformName = "QQ";
                break;
            case SINA:
                platformName = "微博";
                break;
        }
        ToastShow.show(mActivity, String.format(Locale.getDefault(), mActivity.getResources().getString(R.string.share_install_warm), platformName));
    }

    /**
     * Opens LoginActivity in real-name mode with request code 110, so the result comes back to the
     * host activity's onActivityResult.
     */
    private void gotoRenzhen() {
        Intent nextIntent = new Intent();
        nextIntent.setClass(mActivity, LoginActivity.class);
        nextIntent.putExtra("renzhen", "renzhen");
        nextIntent.putExtra("fromAddress", "返回");
        mActivity.startActivityForResult(nextIntent, 110);
    }


    /**
     * Stores the name as given, without the StringUtil.getCityNameLocalDef pass that the
     * constructors apply.
     */
    public void setCityName(String mCityName) {
        this.cityName = mCityName;
    }

    /**
     * Normalises the texts and thumbnail into title, comtent and shareImage. A null content
     * becomes two spaces, which is not empty and so is kept. An empty title becomes one space. An
     * empty content, or a failure, falls back to the title.
     */
    private void transData(String mContent, String mTitle, String mImageUrl) {
        try {
            if (mContent == null) {
                mContent = "  ";
            } else {
                // bSubstring cuts the text at 40 and adds "..." only when it cuts, so a text that
                // was never cut gets no "...".
                if (mContent.length() > 40) {
                    mContent = CommonUtil.bSubstring(mContent, 40);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
            mContent = "";
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = " ";
        }
        if (TextUtils.isEmpty(mContent)) {
            mContent = mTitle;
        }

        title = mTitle;
        comtent = mContent;

        // A protocol-relative URL gets "https:", and ".mp4" gets ".png". An empty URL uses the
        // share_icon drawable.
        if (mImageUrl != null && !"".equals(mImageUrl)) {
            if (mImageUrl.startsWith("//")) {
                mImageUrl = "https:" + mImageUrl;
            }
            if (mImageUrl.endsWith(".mp4")) {
                mImageUrl = mImageUrl + ".png";
            }
            shareImage = new UMImage(mActivity, mImageUrl);
        } else {
            shareImage = new UMImage(mActivity, R.drawable.share_icon);
        }
    }

    private void setTransmit(long tid) {
        if (tid <= 0)
            return;
        ZanInfoEntity zanInfoEntity = new ZanInfoEntity();
        zanInfoEntity.setObject_id(String.valueOf(tid));
    }

    /**
     * Stores "<uid>_<date>" under "<uid>_time_fenxiang" in PrefsFile. Calendar.MONTH counts from
     * 0, hence the +1. Parts are joined without padding: uid 7 on 5 March 2024 gives "7_202435".
     */
    private void record() {
        long uid = LoginUser.getUserId();
        // 记录分享日期
        String lastTime;
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month += 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String curtime = "" + year + month + day;
        SharedPreferences.Editor fenxiang = mActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit();
        lastTime = uid + "_time_fenxiang";
        fenxiang.putString(lastTime, uid + "_" + curtime);
        fenxiang.apply();
    }


    /**
     * An empty or null value is ignored, so the previous page type stays.
     */
    public void setSharePageType(String sharePageType) {
        if (CommonUtil.isNotEmpty(sharePageType)) {
            this.sharePageType = sharePageType;
        }
    }

    /**
     * A one-off web share built only from its arguments. It sets mLink but leaves title, comtent,
     * shareImage and the web field untouched, because the local web shadows the field.
     */
    public void singleShare(long fid, long tid, String cityName, String mTitle, String mContent, String mImageUrl, SHARE_MEDIA plattype) {
        mLink = CommonUtil.checkLink(CommonUtil.getThreadUrl(cityName, fid, tid));
        UMImage image;
        if (!TextUtils.isEmpty(mImageUrl)) {
            image = new UMImage(mActivity, mImageUrl);
        } else {
            image = new UMImage(mActivity, R.drawable.share_icon);
        }

        UMWeb web = new UMWeb(mLink);
        web.setTitle(mTitle);
        web.setThumb(image);
        web.setDescription(mContent);
        new ShareAction(mActivity).setPlatform(plattype).setCallback(UMshareListener(plattype)).withMedia(web).share();
    }

    public void setFromDetail(boolean isFromDetail) {
        this.isFromDetail = isFromDetail;
    }

    /**
     * Looks up the QR card views in the dialog given. The two hide views are what the save action
     * hides and restores.
     */
    public class CodeHolder {
        public ImageView closeView;
        public ImageView codeImage;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView descText;
        public TextView saveText;
        public TextView scanTip;
        public TextView shareFromTip;
        public View scanTipHideView;
        public View shareFromTipHideView;
        public View parentLayout;

        public CodeHolder(Dialog view) {
            closeView = view.findViewById(R.id.close);
            codeImage = view.findViewById(R.id.code_img);
            avatarImage = view.findViewById(R.id.avatar);
            nameText = view.findViewById(R.id.name);
            descText = view.findViewById(R.id.desc);
            saveText = view.findViewById(R.id.save);
            scanTip = view.findViewById(R.id.scan_tip);
            shareFromTip = view.findViewById(R.id.share_from_tip);
            scanTipHideView = view.findViewById(R.id.scan_tip_hideview);
            shareFromTipHideView = view.findViewById(R.id.share_from_tip_hideview);
            parentLayout = view.findViewById(R.id.parent_layout);
        }
    }


    /**
     * One sheet item: ID, icon (an Integer drawable id or a String URL) and label. The meaning of
     * the ID depends on which method built the list.
     */
    public class ShareInfo {
        public Integer shareId;
        public Object imageRes;
        public String name;

        public ShareInfo(Integer ID, Object imageRes, String name) {
            this.shareId = ID;
            this.imageRes = imageRes;
            this.name = name;
        }

        public Integer getID() {
            return shareId;
        }

        public Object getImageRes() {
            return imageRes;
        }

        public String getName() {
            return name;
        }

        public void setID(Integer iD) {
            this.shareId = iD;
        }

        public void setImageRes(Object imageRes) {
            this.imageRes = imageRes;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * The grid adapter. getItem returns the ShareInfo itself, which shareImage's click handler
     * relies on. Icons are set only when they are not Strings, so URL icons are not drawn here.
     */
    public class ShareAdapter extends BaseAdapter {
        public List<ShareInfo> items;

        public ShareAdapter(List<ShareInfo> m) {
            this.items = m;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // A recycled cell is reused as it is, and its icon and label are then overwritten
                // for the new position.
                convertView = mActivity.getLayoutInflater().inflate(R.layout.share_img, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.shareImage);
            if (!(items.get(position).getImageRes() instanceof String)) {
                // The drawable is set as the background rather than as the image.
                imageView.setBackgroundResource((int) items.get(position).getImageRes());
            }
            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(items.get(position).getName());
            return convertView;
        }

    }

    /**
     * The category name becomes the JSON key that shareCode uses to pick the card image.
     */
    public void setCategory(CategoryData categoryData) {
        this.categoryData = categoryData;
    }

    public void setThreadAutorInfo(String threadAutorIco,
                                   String threadAutorName, long threadAutorUid,
                                   String threadFirstImg,
                                   String threadTitle) {
        if (threadAutorIco.startsWith("http")) {
            this.threadAutorIco = threadAutorIco;
        } else {
            this.threadAutorIco = "https://avatar.demo.example/m" + threadAutorIco;
        }
        this.threadAutorName = threadAutorName;
        this.threadAutorUid = threadAutorUid;
        this.threadFirstImg = threadFirstImg;
        this.threadTitle = threadTitle;
    }

    /**
     * Same avatar rule as above, but it leaves threadFirstImg and threadTitle untouched, so
     * earlier values set through the longer overload still apply.
     */
    public void setThreadAutorInfo(String threadAutorIco,
                                   String threadAutorName, long threadAutorUid) {
        if (threadAutorIco.startsWith("http")) {
            this.threadAutorIco = threadAutorIco;
        } else {
            this.threadAutorIco = "https://avatar.demo.example/m" + threadAutorIco;
        }
        this.threadAutorName = threadAutorName;
        this.threadAutorUid = threadAutorUid;
    }

    /**
     * Any value other than -1 sends doShareWx into the business branch and changes the QR item in
     * ShareforumByMethod.
     */
    public void setCategoryParentId(long id) {
        this.categoryParentId = id;
    }

    /**
     * Read only by the business branch of doShareWx.
     */
    public void setCitySiteId(int siteId) {
        this.citySiteId = siteId;
    }

    /**
     * A non-null value sends doShareWx into the topic branch ahead of the business and forum
     * checks.
     */
    public void setTopicTagData(TopicTagData topicTagData) {
        this.topicTagData = topicTagData;
    }

    /**
     * Read when Shareforum builds its list, so it must be set before that call.
     */
    public void setShowjoin(boolean showjoin) {
        this.showJoin = showjoin;
    }

    /**
     * Read when Shareforum builds its list, so it must be set before that call.
     */
    public void setCanDownPic(boolean canDownPic) {
        this.canDownPic = canDownPic;
    }

}
