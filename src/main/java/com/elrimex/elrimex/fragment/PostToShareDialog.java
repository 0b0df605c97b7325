/*
 * Shows the result of a post upload as a full-screen dialog and lets the user share that post. The
 * UploadEvent passed in the arguments decides what appears: a score animation, a static image, or
 * an "under review" message with the share row hidden. When the event has a city name, up to eight
 * page-config entries are loaded for that city into a 4-column grid. onClickAction runs init to
 * build the link, title, content and thumbnail, then calls one share method, which adds its own
 * source tag and sends through Umeng's ShareAction or opens SelectContactActivity. Share results
 * start a coin task and are passed to App.mCallbackShareListener, and closing the dialog shows the
 * event's decoration dialog.
 */
package com.elrimex.elrimex.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SelectContactActivity;
import com.elrimex.elrimex.adapter.PostToShareConfigAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.databinding.PostToShareDialogBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.model.ShareMiniProgram;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.GetCoinTask;
import com.elrimex.elrimex.task.GetThreadPageConfigTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PostToShareDialog extends BaseDialogFragment {
    private PostToShareDialogBinding binding;
    private PostToShareConfigAdapter adapter;
    /**
     * Read back from the "data" argument in onCreateView. When it is null, getSetting hides the
     * config section and onClickAction only dismisses.
     */
    private UploadEvent event;
    /**
     * Assigned only in the non-zero score branch, just before start() runs the radius animators
     * that use it.
     */
    private GradientDrawable bgDrawable;
    /**
     * The adapter holds this same list, so adding items and calling notifyDataSetChanged refreshes
     * the grid. It never holds more than eight entries.
     */
    private final List<GetThreadPageConfigResponseData.PageConfigsBean> data = new ArrayList<>();
    /**
     * One timeline for the score animation. onDestroy cancels it so update listeners stop touching
     * the views.
     */
    private final AnimatorSet set = new AnimatorSet();

    /**
     * The fields below are filled by init() and read by the share methods. init rebuilds mLink on
     * each click, so source tags from an earlier share do not pile up.
     */
    private UMImage mUMImgBitmap;
    private String title;
    private String content;
    private long fid;
    private String mLink;
    private UMWeb web;
    /**
     * Resolved from App.instance when the fragment is constructed. It is used only as the hashtag
     * in the SINA share text.
     */
    private final String appName = App.instance.getResources().getString(R.string.app_net_name);

    /**
     * The event is stored as a Serializable under "data", the key that onCreateView reads back.
     */
    public static PostToShareDialog getInstance(UploadEvent event) {
        PostToShareDialog fragment = new PostToShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the no-title full-screen theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.post_to_share_dialog, container, false);
        binding.setModelView(this);
        if (getArguments() != null) {
            event = (UploadEvent) getArguments().getSerializable("data");
        }
        // Status "0" with score 0 shows the static image, and a non-zero score runs the animation.
        // Any other status, or a null event, shows the review text and hides the share layout.
        if (event != null && ("0").equals(event.getStatus())) {
            if (event.getScore() == 0) {
                binding.layout2.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
            } else {
                binding.layout2.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                bgDrawable = (GradientDrawable) binding.line.getBackground();
                binding.tv.setText("+" + event.getScore());
                start();
                // The QQ entry is hidden when storage permission is not yet granted. This check
                // runs only in the animated-score branch.
                if (getContext() != null && !XXPermissions.isGrantedPermissions(getContext(), PermissionUtil.INSTANCE.getStorage())) {
                    binding.shareQq.setVisibility(View.GONE);
                }
            }
        } else {
            binding.auditing.setVisibility(View.VISIBLE);
            binding.tv1.setText("内容审核中，请耐心等待。");
            binding.shareLayout.setVisibility(View.GONE);
        }
        // The adapter starts on the empty list, and getSetting fills it asynchronously.
        adapter = new PostToShareConfigAdapter(data, itemClickListener);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(adapter);
        getSetting();

        return binding.getRoot();
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10 dp at density 3 gives 30.5, stored as
     * 30. Returns 0 when no context is attached.
     */
    public int dp2px(double dpValue) {
        Context context = getContext();
        if (context == null) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Timeline: the score text fades in over 500 ms, then the star fades in. At 1500 ms both move
     * down and shrink to half size. After that comes a 300 ms hold, then the circle tilts to -20°
     * while the line grows. A 500 ms hold follows, then the circle tilts back while the line
     * shrinks, and finally the end view fades in.
     */
    private void start() {
        //1.文字由透明变为不透明
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.tv, "alpha", 0F, 1F).setDuration(500);
        ObjectAnimator starAnimator = ObjectAnimator.ofFloat(binding.star, "alpha", 0F, 1F).setDuration(500);
        //2.文字向下移动
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.tv, "translationY", 20, 150)
                .setDuration(200);
        ObjectAnimator starAnimator2 = ObjectAnimator.ofFloat(binding.star, "translationY", 20, 150)
                .setDuration(200);
        //3.文字收缩
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.tv, "scaleY", 1f, 0.5f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(binding.star, "scaleY", 1f, 0.5f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(binding.tv, "scaleX", 1f, 0.5f);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(binding.star, "scaleX", 1f, 0.5f);
        //4.文件夹前部滑下
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(binding.circle, "alpha", 1F, 1F).setDuration(300);
        // With the pivot at x 0 and y 100 px, the rotation swings the circle around its left edge.
        binding.circle.setPivotX(0);//旋转中心点位置x坐标
        binding.circle.setPivotY(100);//旋转中心点位置y坐标
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(binding.circle, "rotation", 0, -20)
                .setDuration(500);
        ObjectAnimator btnAlpha = ObjectAnimator.ofFloat(binding.end, "alpha", 0F, 1F).setDuration(500);
        ObjectAnimator animator4_3 = ObjectAnimator.ofFloat(binding.circle, "alpha", 1F, 1F).setDuration(500);
        ObjectAnimator animator5_3 = ObjectAnimator.ofFloat(binding.circle, "rotation", -20, 0)
                .setDuration(500);
        set.play(animator1);
        set.play(starAnimator).after(animator1);
        // The scale animators set no duration, so they use the ValueAnimator default. after(1500)
        // counts from the start of the set, not from the fade chain.
        set.play(animator2).with(starAnimator2).with(animator3).with(animator5).with(animator4).with(animator6).after(1500);
        // animator7 and animator4_3 animate alpha from 1 to 1, so nothing visible changes. They
        // only act as pauses between the chain steps.
        set.play(animator7).after(animator2);
        set.play(animator8).with(animatorUpdateFolderBgRadius(0, 100)).after(animator7);
        set.play(animator4_3).after(animator8);
        set.play(animator5_3).with(animatorUpdateFolderBgRadius(100, 0)).after(animator4_3);
        set.play(btnAlpha).after(animator5_3);
        set.start();
    }

    /**
     * Maps v to the line's corner radius 0.5v+100 dp, width 50-0.2v dp and height 5+0.03v dp. At
     * v=0 that gives 100, 50 and 5 dp; at v=100 it gives 150, 30 and 8 dp.
     */
    private ValueAnimator animatorUpdateFolderBgRadius(int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(animation -> {
            // Once the fragment is detached, later frames skip the view updates.
            if (isDetached()) {
                return;
            }
            int v = (int) animation.getAnimatedValue();
            bgDrawable.setCornerRadius(dp2px(0.5 * v + 100));
            binding.line.setBackground(bgDrawable);
            ViewGroup.LayoutParams layoutParams = binding.line.getLayoutParams();
            int width = dp2px(50 - 0.2 * v);
            int height = dp2px(5 + 0.03 * v);
            layoutParams.width = width;
            layoutParams.height = height;
            binding.line.setLayoutParams(layoutParams);
        });
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    private void getSetting() {
        // Without a city name nothing can be requested, so the title, grid and both divider lines
        // are hidden.
        if (event == null || TextUtils.isEmpty(event.getCityName())) {
            binding.tv3.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
            return;
        }
        // Results are delivered on the main thread and disposed automatically at ON_DESTROY, so
        // the callbacks do not run after the fragment is destroyed.
        new GetThreadPageConfigTask().getData(event.getCityName())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(getThreadPageConfigResponseData -> {
                    if (getThreadPageConfigResponseData.getPage_configs() != null && getThreadPageConfigResponseData.getPage_configs().size() > 0) {
                        for (int i = 0; i < getThreadPageConfigResponseData.getPage_configs().size(); i++) {
                            // Only the first eight configs are kept, which is two full rows of the
                            // 4-column grid.
                            if (i < 8) {
                                data.add(getThreadPageConfigResponseData.getPage_configs().get(i));
                            } else {
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // In the under-review layout, line1 is pushed down by 56 dp.
                        if (!("0").equals(event.getStatus())) {
                            CommonUtil.setMargins(binding.line1, 0, CommonUtil.dp2px(getContext(), 56), 0, 0);
                        }
                    } else {
                        updateView();
                    }
                }, throwable -> {
                    // A failed request is handled the same as an empty one.
                    updateView();
                });
    }

    /**
     * Only runs after getSetting has confirmed event is non-null. line1 stays visible when status
     * is "0".
     */
    private void updateView() {
        binding.tv3.setVisibility(View.GONE);
        binding.mRecyclerView.setVisibility(View.GONE);
        binding.line2.setVisibility(View.GONE);
        if (!("0").equals(event.getStatus())) {
            binding.line1.setVisibility(View.GONE);
        }
    }

    /**
     * The statistic records the city, the fid (or the bid when fid is 0), the tid and the item's
     * display name. The item's link is then opened through WebviewLoadUtil.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (data.size() > 0 && !TextUtils.isEmpty(data.get(position).getLink_url())) {
            if (event != null) {
                CommonUtil.setStatistics("440009_%s_%s_%s_%s", event.getCityName(), event.getFid() == 0 ? event.getBid() : event.getFid(), event.getTid(), data.get(position).getDisplay_name());
            }
            WebviewLoadUtil.globalLoadUrl(getActivity(), data.get(position).getLink_url());
        }
    };

    /**
     * Type codes: 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ, 3 SINA, 4 in-app contact share, 5 close with a
     * statistic. init runs for every type except 5. Any other value runs init and then does
     * nothing else.
     */
    public void onClickAction(int type) {
        if (event == null || TextUtils.isEmpty(event.getCityName())) {
            dismiss();
            return;
        }
        if (type != 5) {
            init();
        }
        switch (type) {
            case 0:
                shareWx();
                break;
            case 1:
                sharePyq();
                break;
            case 2:
                shareQQ();
                break;
            case 3:
                shareWb();
                break;
            case 4:
                shareSx();
                break;
            case 5:
                CommonUtil.setStatistics("440012");
                dismiss();
                break;
        }
    }

    private void init() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // Falls back to the bid when fid is 0: with fid 0 and bid 12, fid becomes 12.
        fid = event.getFid() == 0 ? event.getBid() : event.getFid();
        mLink = CommonUtil.checkLink(CommonUtil.getThreadUrl(event.getCityName(), fid, event.getTid()));
        // openType=0 is always added first, so every later tag joins with "&".
        addTagInLink("openType=0");
        title = event.getSubject();
        // Cut to 40 chars, then "..." only when the text was actually cut. A 50-char text
        // becomes 43 chars, and a 38-char text stays as it is. getContent()
        // must be non-null here.
        content = event.getContent().length() > 40 ? event.getContent().substring(0, 40) : event.getContent();
        if (event.getContent().length() > 40) {
            content = content.concat("...");
        }
        if (TextUtils.isEmpty(event.getPicLink())) {
            mUMImgBitmap = new UMImage(getContext(), R.drawable.share_icon);
        } else {
            String s = event.getPicLink();
            if (s.startsWith("//")) {
                s = "https:".concat(s);
            }
            if (s.endsWith(".mp4")) {
                s = s.concat(".png");
            }
            mUMImgBitmap = new UMImage(getContext(), s);
        }
    }

    /**
     * Chooses between a mini-program card and a web card. The cached JSON array under
     * "shareMiniProgram" is searched for an entry whose fid and city both match. A missing or
     * unparsable cache is logged and counts as no match.
     */
    private void shareWx() {
        addTagInLink("fr=forumapp_share_wx");
        boolean isShare = false;
        try {
            String results = SpUtil.get("shareMiniProgram");
            JsonElement jsonElement = new JsonParser().parse(results);
            JsonArray asJsonArray = jsonElement.getAsJsonArray();
            for (JsonElement element : asJsonArray) {
                ShareMiniProgram shareMiniProgram = GsonUtil.getGson().fromJson(element, ShareMiniProgram.class);
                if (String.valueOf(fid).equals(shareMiniProgram.getFid()) && event.getCityName().equals(shareMiniProgram.getCityName())) {
                    isShare = true;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // A web card is sent when fid is 0, nothing matched, or AppContent.isShareUrl is set. Both
        // paths then clear that flag and record the tid.
        if (fid == 0 || !isShare || AppContent.isShareUrl) {
            shareByUMWeb(title, content, SHARE_MEDIA.WEIXIN);
        } else {
            // With no post picture, the mini-program icon replaces the share_icon that init set.
            if (TextUtils.isEmpty(event.getPicLink())) {
                mUMImgBitmap = new UMImage(getContext(), R.drawable.mini_share_icon);
            }
            UMMin umMinBean = new UMMin(mLink);
            umMinBean.setThumb(mUMImgBitmap);
            umMinBean.setTitle(title);
            umMinBean.setDescription(content);
            // The mini-program page receives fid, tid and city name in its query string.
            umMinBean.setPath("pagesA/detail/detail?bid_fid=" + fid + "&tid=" + event.getTid() + "&cityname=" + event.getCityName());
            // The target mini-program user name depends on which package is running.
            if (CommonUtil.isElrimexPackage()) {
                umMinBean.setUserName("MINI_PROGRAM_USER_NAME_MAIN");
            } else {
                umMinBean.setUserName("MINI_PROGRAM_USER_NAME_ALT");
            }
            new ShareAction(getActivity()).withMedia(umMinBean).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(UMshareListener()).share();
        }
        AppContent.isShareUrl = false;
        AppContent.wxShareTid = event.getTid();
    }

    /**
     * Moments always gets a web card, never a mini-program card.
     */
    private void sharePyq() {
        addTagInLink("fr=forumapp_share_pyq");
        shareByUMWeb(title, content, SHARE_MEDIA.WEIXIN_CIRCLE);
        AppContent.wxShareTid = event.getTid();
    }

    /**
     * The web media is built before the storage permission request. The share itself starts from
     * the permission callback.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    private void shareQQ() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        addTagInLink("fr=forumapp_share_qqhy");
        web = new UMWeb(mLink);
        web.setTitle(title);
        web.setThumb(mUMImgBitmap);
        web.setDescription(content);
        XXPermissions.with(getActivity()).permission(PermissionLists.getWriteExternalStoragePermission()).request((OnPermissionCallbackTip) (permissions, allGranted) -> {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(UMshareListener()).withMedia(web).share();
        });
    }

    private void shareWb() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        String wbContent;
        // mLink is left unchanged here, and the source tag goes only into the text. Because init
        // already added openType=0, the "&" branch is the one normally taken.
        if (!mLink.contains("?")) {
            wbContent = "#" + appName + "#“" + title + "”" + mLink + "?fr=forumapp_share_sinnawb";
        } else {
            wbContent = "#" + appName + "#“" + title + "”" + mLink + "&fr=forumapp_share_sinnawb";
        }
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(UMshareListener()).withText(wbContent).withMedia(mUMImgBitmap).share();
    }

    /**
     * Sends the post to SelectContactActivity as a "thread" ShareChatData, with the logged-in user
     * as the thread's author. It counts as a video when a video URL exists or the picture link
     * ends in ".mp4" or ".mp4.png".
     */
    private void shareSx() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        boolean isVideo = !TextUtils.isEmpty(event.getVideoUrl());
        String picLink = event.getPicLink();
        if (!TextUtils.isEmpty(picLink)) {
            if (picLink.startsWith("//")) {
                picLink = "https:".concat(picLink);
            }
            if (picLink.endsWith(".mp4")) {
                picLink = picLink.concat(".png");
                isVideo = true;
            }
            if (picLink.endsWith(".mp4.png")) {
                isVideo = true;
            }
        }
        Intent intent = new Intent(getActivity(), SelectContactActivity.class);
        Bundle bundle = new Bundle();
        ShareChatData shareChatData = new ShareChatData();
        shareChatData.setPicUrl(picLink);
        shareChatData.setTitle(title);
        shareChatData.setContent(content);
        shareChatData.setTid(event.getTid());
        shareChatData.setUrl(mLink);
        shareChatData.setShareType("thread");
        shareChatData.setThreadAuthorUid(LoginUser.getUserId());
        shareChatData.setThreadAvatar(LoginUser.getAvatar());
        shareChatData.setThreadUserName(LoginUser.getUserName());
        shareChatData.setHasVideo(isVideo);
        bundle.putSerializable("data", shareChatData);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * The title and content parameters shadow the fields of the same name. Both callers pass those
     * fields.
     */
    private void shareByUMWeb(String title, String content, SHARE_MEDIA share_media) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        web = new UMWeb(mLink);
        web.setTitle(title);
        web.setThumb(mUMImgBitmap);
        web.setDescription(content);
        new ShareAction(getActivity()).setPlatform(share_media).setCallback(UMshareListener()).withMedia(web).share();

    }

    /**
     * Each share creates a new listener. The listener reads event and the activity when a result
     * arrives, not when the listener is created.
     */
    public UMShareListener UMshareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The coin task runs only for a logged-in user with a token, and uses tid 0 when
                // there is no event.
                if (!TextUtils.isEmpty(LoginUser.getToken())) {
                    new GetCoinTask(event == null ? 0 : event.getTid()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
                // The web callback fires before the activity check, so it is reported even after
                // the activity is gone.
                shareCallbackToWeb(true);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                ToastShow.show(getActivity(), "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                shareCallbackToWeb(false);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                ToastShow.show(getActivity(), "分享失败" + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                shareCallbackToWeb(false);
            }
        };
    }

    /**
     * Sends "success" or "fail". It does nothing when no listener is registered on App.
     */
    private void shareCallbackToWeb(boolean success) {
        if (App.mCallbackShareListener != null) {
            App.mCallbackShareListener.callbackShare(success ? "success" : "fail");
        }
    }

    /**
     * Uses "?" for the first tag and "&" after that: "a/b" plus "openType=0" gives
     * "a/b?openType=0", and a later "fr=x" gives "a/b?openType=0&fr=x". mLink must already be set.
     */
    private void addTagInLink(String tag) {
        if (!mLink.contains("?")) {
            mLink = mLink.concat("?").concat(tag);
        } else {
            mLink = mLink.concat("&").concat(tag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        set.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismiss, including the close action and the dismiss that onClickAction
        // does when the city is missing.
        if (event != null) {
            Medal decorationData = SeedingPostUtils.getDecorationData(event.getDecorationData());
            SeedingPostUtils.showDecorationDialog(decorationData);
        }
    }


}
