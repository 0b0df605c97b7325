/*
 * Shows the screen that waits for a published business comment and then offers ways to share it.
 * commentData comes from the intent in onCreate. The EventBus subscription registered there, and
 * removed in onDestroy, fills in status, URL, image and tid from a type-0 CommentEvent and hides
 * the loading view. isPost stays true until that event arrives. While it is true, back or close
 * posts a type-2 CommentEvent instead of finishing; afterwards both run doFinish. onClickAction,
 * exposed to the layout along with the activity through setModelView, maps ids 0 to 5 to close,
 * view, WeChat friend, WeChat moments, in-app chat and copying the link.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.BusinessCommentDialogBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.BusinessCommentData;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.model.eventbus.CommentEvent;
import com.elrimex.elrimex.task.GetCoinTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentShareActivity extends BaseFragmentActivity {
    private BusinessCommentDialogBinding mBinding;
    private BusinessCommentData commentData;
    /**
     * Set from whether the WeChat app is installed, and only after a publish with status "0".
     */
    public ObservableBoolean showWx = new ObservableBoolean();
    /**
     * True while the publish result is pending; onEvent sets it to false on the first type-0
     * event.
     */
    private boolean isPost = true;


    /**
     * Builds a new listener for each share call. On success it starts GetCoinTask for the
     * comment's tid only when a login token exists. The tid falls back to 0 if commentData is
     * null. The success toast shows whether or not the user is logged in.
     */
    private UMShareListener UMshareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (!TextUtils.isEmpty(LoginUser.getToken())) {
                    new GetCoinTask(commentData == null ? 0 : commentData.getTid()).
                            executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
                ToastShow.show(CommentShareActivity.this, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The error toast appends the throwable's string form to the message.
                ToastShow.show(CommentShareActivity.this, "分享失败" + t);
            }


            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }

        };
    }

    private void doFinish() {
        // With no data the screen just closes.
        if (commentData == null) {
            finish();
            return;
        }
        // For an edit whose status is not "0", opens the My Post screen with argument 2 before
        // closing.
        if (commentData.isEdit() && !"0".equals(commentData.getStatus())) {
            ActivityStartTools.gotoMyPost(this, 2);
        }
        finish();
    }

    private void shareChat() {
        Intent intent = new Intent(this, SelectContactActivity.class);
        Bundle bundle = new Bundle();
        ShareChatData shareChatData = new ShareChatData();
        String url = commentData.getUrl();
        // In builds where isElrimexPackage is false, the host text in the URL is swapped for the
        // partner host. String.replace changes every occurrence. Every share path applies the same
        // rewrite.
        if (!CommonUtil.isElrimexPackage()) {
            url = url.replace("www.forum.example", "go.partner.example");
        }
        // The picture falls back from the comment image, to the shop logo, to the current user's
        // avatar.
        shareChatData.setPicUrl(!TextUtils.isEmpty(commentData.getImgUrl()) ? commentData.getImgUrl() : !TextUtils.isEmpty(commentData.getShop_logo()) ? commentData.getShop_logo() : LoginUser.getAvatar());
        shareChatData.setTitle(commentData.getShop_name());
        shareChatData.setContent(commentData.getSubject());
        shareChatData.setTid(commentData.getTid());
        shareChatData.setUrl(url);
        shareChatData.setShareType("link");
        // The author fields come from the logged-in user, not from the comment data.
        shareChatData.setThreadAuthorUid(LoginUser.getUserId());
        shareChatData.setThreadAvatar(LoginUser.getAvatar());
        shareChatData.setThreadUserName(LoginUser.getUserName());
        shareChatData.setHasVideo(false);
        bundle.putSerializable("data", shareChatData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void shareLink() {
        String url = commentData.getUrl();
        if (!CommonUtil.isElrimexPackage()) {
            url = url.replace("www.forum.example", "go.partner.example");
        }
        // The copied text holds the star count from SeedingPostUtils.getNum, the shop name and the
        // possibly rewritten URL.
        String copy = String.format("%s星好评，%s必须点个赞！推荐给你：%s", SeedingPostUtils.getNum(commentData.getNum()), commentData.getShop_name(), url);
        CmdUtils.setClipData(this, copy);
        ToastShow.show(this, "复制成功");
    }

    private void sharePyq() {
        // The thumbnail falls back from the comment image, to the shop logo, to the bundled
        // share_icon drawable.
        UMImage image = !TextUtils.isEmpty(commentData.getImgUrl()) ? new UMImage(this, commentData.getImgUrl()) : !TextUtils.isEmpty(commentData.getShop_logo()) ? new UMImage(this, commentData.getShop_logo()) : new UMImage(this, R.drawable.share_icon);
        String url = commentData.getUrl();
        if (!CommonUtil.isElrimexPackage()) {
            url = url.replace("www.forum.example", "go.partner.example");
        }
        UMWeb web = new UMWeb(url);
        // The moments title falls back to the subject when the title is empty. The friend share
        // below always uses the shop name as its title and the subject as its description.
        web.setTitle(TextUtils.isEmpty(commentData.getTitle()) ? commentData.getSubject() : commentData.getTitle());
        web.setThumb(image);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                setCallback(UMshareListener()).withMedia(web).share();
        // Stores the tid in shared AppContent state right after the share request is issued.
        AppContent.wxShareTid = commentData.getTid();
    }

    private void shareWx() {
        UMImage image = !TextUtils.isEmpty(commentData.getImgUrl()) ? new UMImage(this, commentData.getImgUrl()) : !TextUtils.isEmpty(commentData.getShop_logo()) ? new UMImage(this, commentData.getShop_logo()) : new UMImage(this, R.drawable.share_icon);
        String url = commentData.getUrl();
        if (!CommonUtil.isElrimexPackage()) {
            url = url.replace("www.forum.example", "go.partner.example");
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(commentData.getShop_name());
        web.setThumb(image);
        web.setDescription(commentData.getSubject());
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).
                setCallback(UMshareListener()).withMedia(web).share();
        AppContent.wxShareTid = commentData.getTid();
    }


    @Override
    public void onBackPressed() {
        if (isPost) {
            // This activity is itself subscribed. With MAIN thread mode and a post from the UI
            // thread, its own onEvent receives the type-2 event at once and finishes through the
            // non-zero branch, and other subscribers get it too.
            EventBus.getDefault().post(new CommentEvent("", "", 0, "", 2));
        } else {
            doFinish();
        }
    }

    public void onClickAction(int id) {
        // With no comment data, every action does nothing, including close.
        if (commentData == null) {
            return;
        }
        // Id 0 behaves the same as onBackPressed.
        if (id == 0) {
            try {
                if (isPost) {
                    EventBus.getDefault().post(new CommentEvent("", "", 0, "", 2));
                } else {
                    doFinish();
                }

            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else if (id == 1) {
            try {
                // For an edit, delegates to doFinish. Otherwise status "0" opens the comment URL
                // in a web view and any other status opens My Post; the screen then closes in both
                // cases.
                if (commentData.isEdit()) {
                    doFinish();
                } else {
                    if ("0".equals(commentData.getStatus())) {
                        WebviewLoadUtil.globalLoadUrl(this, commentData.getUrl());
                    } else {
                        ActivityStartTools.gotoMyPost(this, 2);
                    }
                    finish();
                }
            } catch (Exception e) {
                // Each branch catches and logs its own exceptions. For example, a null URL makes
                // the replace call throw, and the screen stays open.
                LoggerUtil.error(e);
            }

        } else if (id == 2) {
            try {
                shareWx();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else if (id == 3) {
            try {
                sharePyq();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else if (id == 4) {
            try {
                shareChat();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else if (id == 5) {
            try {
                shareLink();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }


    public static void start(Context context, BusinessCommentData commentData) {
        Intent intent = new Intent(context, CommentShareActivity.class);
        // BusinessCommentData has to be Serializable, because onCreate reads it back with
        // getSerializableExtra and casts it.
        intent.putExtra("commentData", commentData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.business_comment_dialog);
        mBinding.setModelView(this);
        // Registration is paired with the unregister call in onDestroy. Leaving it out there would
        // keep the destroyed activity subscribed.
        EventBus.getDefault().register(this);
        commentData = (BusinessCommentData) getIntent().getSerializableExtra("commentData");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent commentEvent) {
        if (commentEvent != null) {
            if (commentEvent.getType() == 0) {
                // Set before the null check, so even the path that closes early marks the result
                // as received.
                isPost = false;
                if (commentData == null) {
                    finish();
                    return;
                }
                commentData.setStatus(commentEvent.getStatus());
                commentData.setImgUrl(commentEvent.getImgUrl());
                commentData.setUrl(commentEvent.getUrl());
                commentData.setTid(commentEvent.getTid());
                mBinding.loading.setVisibility(View.GONE);
                mBinding.tvSuccess.setText("发表完成");
                // Only status "0" shows the share layout and runs the WeChat check. Other statuses
                // show the completion text with no share options.
                if ("0".equals(commentData.getStatus())) {
                    mBinding.layoutShare.setVisibility(View.VISIBLE);
                    String appId = AppContent.WEIXIN_APP_ID;
                    // Creates the WeChat API with signature checking on and registers the app id
                    // before asking whether the app is installed. That answer drives showWx.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId, true);
                    wxapi.registerApp(appId);
                    showWx.set(wxapi.isWXAppInstalled());
                }
            } else {
                finish();
            }
        }

    }
}
