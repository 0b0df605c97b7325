/*
 * Shows a share panel at the bottom of the screen, driven by a JSON "data" extra on the launch
 * intent that carries the title, description, image, path, web domain and mini-program id.
 * onCreate gets the Umeng share API, then initAdapter parses that extra through initData, builds
 * the platform list and binds it to a five-column grid. Tapping a cell passes its label to
 * doShare, which picks a per-platform method. That method adds a tracking query tag to the link,
 * builds the media object and starts a ShareAction. Each share attaches a listener from
 * UMshareListener, which reports "success" or "fail" to the app-wide callback listener.
 */
package com.elrimex.elrimex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.ActivityUniAppShareBinding;
import com.elrimex.elrimex.databinding.ShareImgBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.ShareItem;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class UniAppShareActivity extends BaseFragmentActivity {
    /**
     * Share parameters that initData copies from the intent JSON; any it does not reach before a
     * parse failure stay null.
     */
    private String title;
    private String path;
    private String content;
    private String imgUrl;
    private String webDomain;
    private String wxAppId;

    /**
     * Full share URL; initData sets it to webDomain + path, and each share method rebuilds it with
     * its own tracking tag through addTagInLink.
     */
    private String link;
    private final String appName = App.instance.getResources().getString(R.string.app_name);
    private ActivityUniAppShareBinding binding;
    /**
     * Grid entries; only addShareIcon fills it, so it holds at most one entry, and only when the
     * WeChat client is installed.
     */
    private final List<ShareItem> list = new ArrayList<>();
    private UMShareAPI mShareAPI;
    /**
     * Thumbnail reused by every platform; it is null if a data-URI image fails to decode, and
     * doShareWx may replace it with a bundled icon.
     */
    private UMImage mUMImgBitmap;

    /**
     * Adds the WeChat friend entry only when that client is installed, otherwise the grid stays
     * empty; it needs mShareAPI, which onCreate sets.
     */
    private void addShareIcon() {
        boolean installed = this.mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (installed) {
            list.add(new ShareItem(R.drawable.share_weixin, "微信好友"));
        }
    }

    private void addTagInLink(String tagName) {
        link = webDomain + path;
        if (!link.contains("?")) {
            link += "?" + tagName;
        } else {
            link += "&" + tagName;
        }
    }

    /**
     * Matches an item's display label to a platform; a label not listed here does nothing. Labels
     * other than the WeChat friend one arrive only through dispatchShareFromItem.
     */
    private void doShare(String s) {
        switch (s) {
            case "QQ空间":
                doShareQzone();
                break;
            case "微博":
                doShareWeibo();
                break;
            case "QQ":
                doShareQQ();
                break;
            case "微信好友":
                doShareWx();
                break;
            case "朋友圈":
                doSharePyq();
                break;
        }
    }

    /**
     * Shares to WeChat Moments as a web link card with title, thumbnail and description.
     */
    private void doSharePyq() {
        addTagInLink("fr=19louapp_share_pyq");
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setThumb(this.mUMImgBitmap);
        web.setDescription(content);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(UMshareListener())
                .withMedia(web)
                .share();
    }

    /**
     * Gated on the QQ client being installed; the share then waits on a storage permission
     * request.
     */
    private void doShareQQ() {
        boolean isInstallQQ = this.mShareAPI.isInstall(this, SHARE_MEDIA.QQ);
        if (isInstallQQ) {
            addTagInLink("fr=19louapp_share_qqhy");
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            web.setThumb(this.mUMImgBitmap);
            web.setDescription(content);
            // The share runs inside the permission callback, after the request resolves; if
            // permission is denied, nothing is shared and no share callback fires. The lambda
            // returns null as the callback's result.
            PermissionUtil.getPermissionWithExplain(UniAppShareActivity.this, PermissionUtil.INSTANCE.getStorage(), allPermissionGranted -> {
                if (allPermissionGranted) {
                    new ShareAction(UniAppShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(UMshareListener())
                            .withMedia(web)
                            .share();
                }
                return null;
            });
        } else {
            ToastShow.show(this, "请先安装QQ客户端");
        }
    }

    /**
     * Same flow as doShareQQ, still gated on the QQ client, but targeting QZONE.
     */
    private void doShareQzone() {
        boolean qq = this.mShareAPI.isInstall(this, SHARE_MEDIA.QQ);
        if (qq) {
            addTagInLink("fr=19louapp_share_qzone");
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            web.setThumb(this.mUMImgBitmap);
            web.setDescription(content);
            PermissionUtil.getPermissionWithExplain(UniAppShareActivity.this, PermissionUtil.INSTANCE.getStorage(), allPermissionGranted -> {
                if (allPermissionGranted) {
                    new ShareAction(UniAppShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(UMshareListener())
                            .withMedia(web)
                            .share();
                }
                return null;
            });
        } else {
            ToastShow.show(this, "请先安装QQ客户端");
        }
    }

    /**
     * Weibo gets plain text plus the image rather than a link card, so the tagged link goes in the
     * text: "#appName#“title”" followed directly by the link.
     */
    private void doShareWeibo() {
        boolean isInstallWb = this.mShareAPI.isInstall(this, SHARE_MEDIA.SINA);
        if (isInstallWb) {
            addTagInLink("fr=19louapp_share_sinnawb");
            String sinaTitle = "#" + appName + "#" + "“" + title + "”" + link;
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(UMshareListener())
                    .withText(sinaTitle)
                    .withMedia(mUMImgBitmap)
                    .share();
        } else {
            ToastShow.show(this, "请先安装微博客户端");
        }
    }

    /**
     * Shares to WeChat as a mini-program card: path is the page inside the mini program named by
     * wxAppId, and link is the web URL passed to the card.
     */
    private void doShareWx() {
        boolean isInstallWx = this.mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (isInstallWx) {
            addTagInLink("fr=19louapp_share_wx");
            // In this package, an intent with no imageUrl swaps the default thumbnail from
            // initData for the mini-program icon; the swap stays for later shares from this
            // screen.
            if (CommonUtil.isElrimexPackage() && TextUtils.isEmpty(imgUrl)) {
                mUMImgBitmap = new UMImage(this, R.drawable.mini_share_icon);
            }

            UMMin web = new UMMin(link);
            web.setThumb(this.mUMImgBitmap);
            web.setTitle(title);
            web.setDescription(content);
            web.setPath(path);
            web.setUserName(wxAppId);  // 原始ID

            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(UMshareListener())
                    .share();
        } else {
            ToastShow.show(this, "请先安装微信客户端");
        }
    }

    /**
     * Must run after mShareAPI is set, since addShareIcon queries it. The grid has five columns
     * and vertical scrolling is turned off, so all items show in the panel's content-height
     * window.
     */
    private void initAdapter() {
        initData();
        addShareIcon();
        RecyclerView mRecyclerView = binding.mRecyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SeedingItemDecoration(CommonUtil.dp2px(this, 75.0F), this));
        SimpleItemAdapter<ShareItem> mAdapter = new SimpleItemAdapter<ShareItem>(R.layout.share_img, this.list) {
            @Override
            public void convert(ModelViewHolder helper, ShareItem item) {
                super.convert(helper, item);
                ShareImgBinding binding = (ShareImgBinding) helper.getBinding();
                binding.shareImage.setImageResource(item.getImg());
                binding.text.setText(item.getName());
                // The captured item label is exactly what doShare switches on.
                binding.shareLinearlayoutBg.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        doShare(item.getName());
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // tv2 closes the panel without sharing.
        binding.tv2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
    }

    /**
     * Any exception while reading fields, such as a missing extra or malformed JSON, lands in the
     * outer catch.
     */
    private void initData() {
        // Any parse failure closes the screen.
        String data = getIntent().getStringExtra("data");
        try {
            JSONObject paramsObject = JSON.parseObject(data);
            title = paramsObject.getString("title");
            content = paramsObject.getString("content");
            imgUrl = paramsObject.getString("imageUrl");
            path = paramsObject.getString("path");
            webDomain = paramsObject.getString("webDomain");
            wxAppId = paramsObject.getString("wxAppId");

            // Untagged starting link; each share method overwrites it through addTagInLink.
            link = webDomain + path;

            // Thumbnail choice: a value starting with "http" is loaded by the SDK, any other
            // non-empty value is treated as a data URI, and an empty or null value falls back to
            // the bundled share_icon.
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgUrl.startsWith("http")) {
                    mUMImgBitmap = new UMImage(this, imgUrl);
                } else {
                    // data URI: decode the base64 part after the comma
                    try {
                        // A value with no comma throws ArrayIndexOutOfBoundsException here; the
                        // inner catch leaves the thumbnail null and the share still proceeds.
                        Bitmap bitmap = CommonUtil.base64ToBitmap(imgUrl.split(",")[1]);
                        mUMImgBitmap = new UMImage(this, bitmap);
                    } catch (Exception ignore) {
                        mUMImgBitmap = null;
                    }
                }
            } else {
                mUMImgBitmap = new UMImage(this, R.drawable.share_icon);
            }
        } catch (Exception exception) {
            finish();
        }
    }

    /**
     * Static entry points that let code holding the activity start a share by label or report a
     * share result.
     */
    public static void dispatchShareFromItem(UniAppShareActivity activity, String share) {
        activity.doShare(share);
    }

    public static void dispatchShareCallback(UniAppShareActivity activity, boolean success) {
        activity.shareCallbackToWeb(success);
    }

    /**
     * Sends "success" or "fail" to the app-wide listener; does nothing when none is registered.
     */
    private void shareCallbackToWeb(boolean success) {
        if (App.mCallbackShareListener != null) {
            String value = success ? "success" : "fail";
            App.mCallbackShareListener.callbackShare(value);
        }
    }

    /**
     * Returns a new listener for each ShareAction. onResult calls setStatistics with a fixed event
     * code, reports success and shows a toast; onError reports failure and shows the throwable in
     * a toast; onCancel reports failure without a toast; onStart does nothing.
     */
    public UMShareListener UMshareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                setStatistics("401187");
                dispatchShareCallback(UniAppShareActivity.this, true);
                ToastShow.show(UniAppShareActivity.this, " 分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                dispatchShareCallback(UniAppShareActivity.this, false);
                ToastShow.show(UniAppShareActivity.this, " 分享失败" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                dispatchShareCallback(UniAppShareActivity.this, false);
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uni_app_share);
        // A full-width, content-height window with bottom gravity, so the panel sits at the lower
        // edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Must come before initAdapter, because addShareIcon and every share method call isInstall
        // on it.
        this.mShareAPI = UMShareAPI.get(this);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        // Shows a toast on each destroy, whether from tv2, the back key, or a failed parse in
        // initData.
        ToastShow.show(this, "关闭");
        super.onDestroy();
    }

}
