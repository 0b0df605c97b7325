/*
 * Turns messages posted to the thread-detail screen into actions on that screen. handleMessage
 * switches on msg.what and reads its inputs from the message Bundle, often a JSON string under
 * 'stringJson', 'json' or 'jsonString'. It then updates fields and views of the owning
 * ThreadDetailActivity, starts other activities, or answers the page by loading javascript: URLs
 * into mWebView. All state lives in that activity's package-visible fields, so what one branch
 * writes (reply targets, currentReplyType, zanNum, mDialog) is what later branches read. Network
 * checks run asynchronously, as RxJava calls bound to ON_DESTROY through AutoDispose or as tasks
 * on App.LIMITED_TASK_EXECUTOR, and their callbacks carry the flow on; the private dialAndRecord
 * helper serves the shop phone branch.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.SupperHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.ItemActionObject;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.database.entity.UserAdmEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.MyFavActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.OtherShopGoodsInfo;
import com.elrimex.elrimex.model.ReplyData;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.IsBlockEachTask;
import com.elrimex.elrimex.task.MobileRecodeTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.view.dialog.EditLoveInfoDialog;
import com.elrimex.elrimex.view.dialog.OpenLoveInfoDialog;
import com.elrimex.elrimex.view.dialog.RealVeryDialog;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own besides the activity reference: every branch reads or writes fields of
 * that activity directly, so renaming or retyping one of those fields means updating the branches
 * here too. Message codes are bare integers with no named constants, so whoever posts a message
 * must use the same code and the same bundle keys that the matching branch reads, or the branch
 * silently does nothing.
 */
class ThreadDetailHandler extends Handler {

    /**
     * Strong reference to the owning screen, used by every branch. A message still queued after
     * the screen is destroyed runs against this same instance. The Rx-based branches dispose their
     * own subscriptions at ON_DESTROY; other branches act on the activity directly whenever the
     * message is handled.
     */
    private final ThreadDetailActivity threadDetailActivity;

    /**
     * Uses the no-argument Handler constructor, which binds to the Looper of the thread that
     * creates the handler. handleMessage therefore runs on that thread, and the many direct view
     * updates below require that thread to be the main thread.
     */
    ThreadDetailHandler(ThreadDetailActivity threadDetailActivity) {
        this.threadDetailActivity = threadDetailActivity;
    }

    /**
     * Logs the call with a MobileRecodeTask on the shared limited executor, then opens the dialer
     * through ACTION_DIAL, which only prefills the number and leaves the call itself to the user.
     * The logging task is started first and is not awaited, so the dialer opens whether or not
     * logging succeeds. The shop phone branch fills the parameters positionally with the current
     * user id, the user name, the shop id, the shop name and the city site id, in that order,
     * followed by the digits-only number.
     */
    private void dialAndRecord(long fid, String cityName, String cfrom, String categoryName, long id, String phoneNum, final DialogInterface dialogInterface, int value) {
        MobileRecodeTask mobileRecodeTask =
                new MobileRecodeTask(fid, cityName, cfrom, categoryName, id);
        mobileRecodeTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        // The tel: URI is built from the digits-only number, for example '12345678' becomes
        // tel:12345678, so no escaping of spaces, dashes or brackets is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
        threadDetailActivity.startActivity(intent);
    }

    /**
     * Single dispatch point for every message code. A branch that returns early skips the trailing
     * super call, which is harmless because the base Handler implementation does nothing.
     * msg.getData() creates an empty Bundle when none was set, so the null checks below pass and
     * missing keys yield null strings, false booleans and zero longs, which each branch has to
     * handle itself.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Runs once thread content is ready. It stores the favourite flag from arg1 into the
            // static saveThreadisFav, which is shared by every detail screen so the last one
            // handled wins, then shows the top send bar, sets the reply footer hint and icon,
            // fills the forum name, and triggers follow-up loads of like tips (skipped in reply
            // mode) and of the attention state.
            case 1:
                threadDetailActivity.setReplyTipData();
                ThreadDetailActivity.saveThreadisFav = msg.arg1;
                threadDetailActivity.mTopSendLayout.setVisibility(View.VISIBLE);
                // A non-empty mOpenHongBao switches the footer into red-packet mode with its own
                // hint text, hint colour and an animated icon; an empty or null value gives the
                // default hint, the off colour and the static reply icon.
                if (!TextUtils.isEmpty(threadDetailActivity.mOpenHongBao)) {
                    threadDetailActivity.mFooterReviewLayout.setText(R.string.hb_reply);
                    threadDetailActivity.mFooterReviewLayout.setTextColor(threadDetailActivity.getResources().getColor(R.color.hb_color_hint));
                    threadDetailActivity.mDetailReplyIcon.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.hb_1));
                    // The second setBackground replaces the first. The cast on the next line
                    // requires hb_anim to be an animation-list drawable; any other drawable type
                    // would make the cast throw ClassCastException and abort the whole message.
                    threadDetailActivity.mDetailReplyIcon.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.hb_anim));
                    AnimationDrawable aniLike = (AnimationDrawable) threadDetailActivity.mDetailReplyIcon.getBackground();
                    aniLike.start();
                } else {
                    threadDetailActivity.mFooterReviewLayout.setText(threadDetailActivity.mDefaultHint);
                    threadDetailActivity.mFooterReviewLayout.setTextColor(threadDetailActivity.getResources().getColor(R.color.font_off));
                    threadDetailActivity.mDetailReplyIcon.setBackgroundResource(R.drawable.detail_reply_icon_night);
                }
                threadDetailActivity.mTopFname.setText(threadDetailActivity.fName);
                // Comment-type threads are marked as bid threads here, and that flag later selects
                // the board-aware RateTask constructor and the bid argument of
                // CancleRateForAppTask when a post is liked or unliked.
                if (threadDetailActivity.isCommentType) {
                    threadDetailActivity.isBidThread = true;
                }

                if (!threadDetailActivity.isReplyType) {
                    threadDetailActivity.getShowZanTipData();
                }

                threadDetailActivity.getAttention();
                break;
            // Refreshes footer counters, favourite icons and paging once thread data is available.
            // A later refresh branch repeats the counter and favourite-icon part without paging,
            // the hot icon, showTimeCount or the forum-specific checks, so changes to the counter
            // logic usually need to be made in both places.
            case 2:
                threadDetailActivity.hideIcon();
                // An empty string or '0' hides the reply badge and clears its text; any other
                // value is shown after formatting by CommonUtil.getDetailWanNum. A null value is
                // not equal to either literal and therefore goes to the formatting path.
                if ("".equals(threadDetailActivity.mThreadReplyNum)
                        || "0".equals(threadDetailActivity.mThreadReplyNum)) {
                    threadDetailActivity.mFooterCommentNum.setVisibility(View.INVISIBLE);
                    threadDetailActivity.mFooterCommentNum.setText("");
                } else {
                    threadDetailActivity.mFooterCommentNum.setVisibility(View.VISIBLE);
                    threadDetailActivity.mFooterCommentNum.setText(CommonUtil.getDetailWanNum(threadDetailActivity.mThreadReplyNum));
                }
                // A zero favourite count hides the badge but still writes '0' into it, so the view
                // never keeps a stale number that could reappear when it is made visible again.
                if (threadDetailActivity.mFavNum != 0) {
                    threadDetailActivity.mFooterFavImgNum.setVisibility(View.VISIBLE);
                    threadDetailActivity.mFooterFavImgNum.setText(CommonUtil.getWanNum(String.valueOf(threadDetailActivity.mFavNum)));
                } else {
                    threadDetailActivity.mFooterFavImgNum.setVisibility(View.INVISIBLE);
                    threadDetailActivity.mFooterFavImgNum.setText(String.valueOf(threadDetailActivity.mFavNum));
                }
                // Reply counts of 50 or more switch the comment icon to the hot variant, for
                // example '75' qualifies and '49' does not. Integer.parseInt needs mThreadReplyNum
                // to be plain decimal digits here. There is no else branch, so once this view
                // shows the hot icon it stays until something else resets it.
                if (!TextUtils.isEmpty(threadDetailActivity.mThreadReplyNum) && Integer.parseInt(threadDetailActivity.mThreadReplyNum) >= 50) {
                    threadDetailActivity.mCommentImg.setImageResource(R.drawable.detail_comment_hot);
                }

                // threadIsFav 0 means not favourited: showTimeCount is started and both favourite
                // icons, the footer one and the circle title one, show the off state. Any other
                // value shows both as on without starting showTimeCount.
                if (threadDetailActivity.threadIsFav == 0) {
                    threadDetailActivity.showTimeCount();
                    threadDetailActivity.mFooterFavImg.setImageResource(R.drawable.detail_fav_off);
                    threadDetailActivity.mCircleTitleFav.setImageResource(R.drawable.detail_fav_off);
                } else {
                    threadDetailActivity.mFooterFavImg.setImageResource(R.drawable.detail_fav_on);
                    threadDetailActivity.mCircleTitleFav.setImageResource(R.drawable.detail_fav_on);
                }
                // Like data is requested only when tidPids is non-empty; otherwise no request is
                // made for this refresh.
                if (!TextUtils.isEmpty(threadDetailActivity.tidPids)) threadDetailActivity.getZanData();

                // Page indicator text is 'page/total', for example mPage 3 and mCountPage 10 give
                // '3/10'. The seek bar is zero-based, so the same values set max 9 and progress 2;
                // a page count of 1 gives max 0, a bar with a single position.
                StringBuffer pagebuff = new StringBuffer().append(threadDetailActivity.mPage)
                        .append("/").append(threadDetailActivity.mCountPage);
                threadDetailActivity.mPageShow.setText(pagebuff);
                threadDetailActivity.mFooterSeekBar.setMax(threadDetailActivity.mCountPage - 1);
                threadDetailActivity.mFooterSeekBar.setProgress(threadDetailActivity.mPage - 1);
                // Forum id 164 gets two extra checks, the real-name verification status and the
                // mutual block status with the thread author mPuid. The same id also makes the
                // forum link branch load a web list page instead of the native forum list.
                if (threadDetailActivity.mFid == 164L) {
                    threadDetailActivity.getIsRealVerifyUser();
                    threadDetailActivity.IsBlockEach(threadDetailActivity.mPuid);
                }
                threadDetailActivity.getMyGather();
                break;

            // Opens a local page activity named by fileName, with an optional title and params.
            // The branch returns before starting anything when fileName is null or empty; params
            // is forwarded only when non-empty. The activity is started for result with request
            // code 201, which is how its result is told apart in onActivityResult.
            case 3:
                if (msg.getData() != null) {
                    Intent intentLauzhu = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                    if (msg.getData().getString("fileName") == null || "".equals(msg.getData().getString("fileName")))
                        return;
                    intentLauzhu.putExtra("title", msg.getData().getString("title"));
                    intentLauzhu.putExtra("fileName", msg.getData().getString("fileName"));
                    if (msg.getData().getString("params") != null && !"".equals(msg.getData().getString("params")))
                        intentLauzhu.putExtra("params", msg.getData().getString("params"));

                    intentLauzhu.putExtra("fromAddress", "返回");
                    threadDetailActivity.startActivityForResult(intentLauzhu, 201);
                }
                break;

            // Prepares a reply to a specific post. It copies pid, parent pid, reply pid and the
            // wonderful flag from the bundle into activity fields, builds the uid list for a block
            // check, and only when neither side has blocked the other opens the input footer with
            // an '@name' hint and the soft keyboard.
            case 5:
                String puid = "";
                String reply_muid = "0";
                String reply_parent_uid = "0";
                String reply_name = "";
                if (msg.getData() != null) {
                    // mPostPid is set first so the comparison with mOldPostPid sees the incoming
                    // pid; when the target post differs from the previous one, clearReplyData(1)
                    // runs. If the bundle has no pid, the comparison uses whatever mPostPid
                    // already held.
                    if (!TextUtils.isEmpty(msg.getData().getString("pid")) == true)
                        threadDetailActivity.mPostPid = msg.getData().getString("pid");
                    if (!threadDetailActivity.mOldPostPid.equals(threadDetailActivity.mPostPid))
                        threadDetailActivity.clearReplyData(1);
                    // Assigned again after the clear call, so mPostPid ends as the incoming pid
                    // whatever clearReplyData changed in between.
                    if (!TextUtils.isEmpty(msg.getData().getString("pid")) == true)
                        threadDetailActivity.mPostPid = msg.getData().getString("pid");
                    if (!TextUtils.isEmpty(msg.getData().getString("parentPid")) == true)
                        threadDetailActivity.mPostParentPid = msg.getData().getString("parentPid");
                    if (!TextUtils.isEmpty(msg.getData().getString("replyPid")) == true)
                        threadDetailActivity.mPostReplyPid = msg.getData().getString("replyPid");
                    // isWonderful must be an integer string when present; Integer.parseInt throws
                    // NumberFormatException for anything else, and that exception is not caught in
                    // this branch.
                    if (!TextUtils.isEmpty(msg.getData().getString("isWonderful")) == true)
                        threadDetailActivity.mIsWonderful = Integer.parseInt(msg.getData().getString("isWonderful"));
                    if (msg.getData().getString("name") != null && !"".equals(msg.getData().getString("name")))
                        reply_name = msg.getData().getString("name");

                    if (!TextUtils.isEmpty(msg.getData().getString("muid")) == true) {
                        reply_muid = msg.getData().getString("muid");
                    }
                    if (!TextUtils.isEmpty(msg.getData().getString("parentUid")) == true) {
                        reply_parent_uid = msg.getData().getString("parentUid");
                    }
                }
                // Comma-separated uid list for the block check: thread author, replied user and,
                // when present, the parent user. With mPuid 100, muid 200 and parentUid 300 the
                // list is '100,200,300'; with parentUid '0' or absent it is '100,200'. muid
                // defaults to '0', so a missing muid still adds a '0' entry to the list.
                if (!"0".equals(reply_parent_uid)) {
                    puid = threadDetailActivity.mPuid + "," + reply_muid + "," + reply_parent_uid;
                } else {
                    puid = threadDetailActivity.mPuid + "," + reply_muid;
                }
                // Only logged-in users get the block check and the reply box; for anyone else the
                // branch ends without changing the screen, although the reply target fields above
                // were already updated.
                if (threadDetailActivity.isLogin()) {
                    // Effectively-final copy of reply_name, because the lambda below can capture
                    // only effectively-final locals and reply_name is reassigned above.
                    String finalReply_name2 = reply_name;
                    // The result is observed on the main thread because the callback changes
                    // views, and AutoDispose disposes the subscription at ON_DESTROY so a late
                    // response never reaches a destroyed screen. The error consumer is empty, so a
                    // failed check leaves the screen unchanged and shows nothing to the user.
                    new IsBlockEachTask().getData(puid)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(threadDetailActivity, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(isBlockEachResponseData -> {
                                if (isBlockEachResponseData != null) {
                                    // The check of the user blocking the author comes before the
                                    // check of the author blocking the user, so when both strings
                                    // are set only the first toast appears. A null response does
                                    // nothing at all.
                                    if (!TextUtils.isEmpty(isBlockEachResponseData.getIblock_him_uid_str())) {
                                        ToastShow.show(threadDetailActivity, "作者已被你拉黑无法评论");
                                    } else if (!TextUtils.isEmpty(isBlockEachResponseData.getHe_block_me_uid_str())) {
                                        ToastShow.show(threadDetailActivity, "作者把您加入了黑名单，您无法进行评论");
                                    } else {
                                        threadDetailActivity.showFooterLayout(2);
                                        // Lou-circle and comment threads use mInputText, other
                                        // threads mNormalInputText. The same split appears in the
                                        // submit branch, which reads the reply text from the field
                                        // chosen by the same condition, so focus and text source
                                        // stay consistent.
                                        if (threadDetailActivity.isLouCircleType || threadDetailActivity.isCommentType) {
                                            threadDetailActivity.mInputText.setHint("回复@" + finalReply_name2);
                                            threadDetailActivity.mInputText.requestFocus();
                                        } else {
                                            threadDetailActivity.mNormalInputText.setHint("回复@" + finalReply_name2);
                                            threadDetailActivity.mNormalInputText.requestFocus();
                                        }
                                        if (threadDetailActivity.isReplyType) {
                                            threadDetailActivity.mFooterAllLayout.setVisibility(View.VISIBLE);
                                        }
                                        // In reply mode, and only when the content is not marked
                                        // over-wide, the WebView is scrolled vertically to a y
                                        // offset equal to the screen width.
                                        if (!threadDetailActivity.isOverWidth) {
                                            if (threadDetailActivity.isReplyType) {
                                                threadDetailActivity.mWebView.scrollTo(0, CommonUtil.getScreenWidth(threadDetailActivity));
                                            }
                                        }
                                        threadDetailActivity.showSoftKeyBoard();
                                        // currentReplyType 1 marks a reply to a post. The submit
                                        // branch copies this value into ReplyData and uses the
                                        // value 2 to switch the target pid from mPostPid to
                                        // mPostEditPid.
                                        threadDetailActivity.currentReplyType = 1;
                                    }
                                }
                            }, throwable -> {
                    });
                }
                break;

            // Opens the profile screen for hisUid with the given city name; getLong returns 0 when
            // the key is absent. The push-up transition is set right after startActivity, which is
            // when overridePendingTransition applies to the activity just started.
            case 6: {
                Intent intentHisHome = new Intent(threadDetailActivity, HisHomeActivity.class);
                intentHisHome.putExtra("hisUid", msg.getData().getLong("hisUid"));
                intentHisHome.putExtra("mCityName", msg.getData().getString("mCityName"));
                threadDetailActivity.startActivity(intentHisHome);
                threadDetailActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                break;
            }

            // Navigates to another thread described by a JSON string. Missing keys keep their
            // defaults: fid and tid '-1', page -1, pid '0', empty domain. The types 'lou', 'reply'
            // and 'evaluation' each open a new detail screen with the matching mode flag; any
            // other type goes to a normal detail screen started for result with request code 9.
            case 7: {
                if (msg.getData() != null) {
                    String jsonString_thread = msg.getData().getString("stringJson");
                    String fid = "-1";
                    String tid = "-1";
                    int page = -1;
                    String pid = "0";
                    String domain = "";
                    String cityName = "";
                    String fName = "";
                    String type = "";
                    long threadPuid = 0L;
                    boolean threadExp = false;
                    boolean userHasExp = false;
                    // A null or empty JSON string skips parsing entirely, which leaves domain
                    // empty; an empty domain later blocks the normal navigation path, although the
                    // three special types never reach that check.
                    if (jsonString_thread != null && jsonString_thread.length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString_thread);
                            if (jsonObject.has("domain")) {
                                domain = jsonObject.getString("domain");
                            }
                            if (jsonObject.has("fid")) {
                                fid = jsonObject.getString("fid");
                            }
                            if (jsonObject.has("tid")) {
                                tid = jsonObject.getString("tid");
                            }
                            if (jsonObject.has("page")) {
                                page = jsonObject.getInt("page");
                            }
                            // pid is taken only when the key is present and its value is
                            // non-empty, so an empty string in the JSON keeps the default '0'.
                            if (jsonObject.has("pid") && jsonObject.getString("pid") != null
                                    && !"".equals(jsonObject.getString("pid"))) {
                                pid = jsonObject.getString("pid");
                            }
                            // domain is converted to a city name with CommonUtil.getDominToCity;
                            // without a domain key the empty string is what gets converted.
                            cityName = CommonUtil.getDominToCity(threadDetailActivity, domain);
                            // puid is kept only when isNovelFids accepts this fid for the city and
                            // the JSON has puid; in every other case it is 0. An empty fid string
                            // is checked as fid 0. The ternary binds after the &&, so both
                            // conditions guard the getLong call.
                            threadPuid = threadDetailActivity.isNovelFids(!"".equals(fid) ? Long.parseLong(fid) : 0L, cityName)
                                    && jsonObject.has("puid") ? jsonObject.getLong("puid") : 0L;
                            threadExp = jsonObject.has("threadExp") ? jsonObject.getBoolean("threadExp") : false;
                            userHasExp = jsonObject.has("userHasExp") ? jsonObject.getBoolean("userHasExp") : false;
                            fName = jsonObject.has("fName") ? jsonObject.getString("fName") : "";
                            type = jsonObject.has("type") ? jsonObject.getString("type") : "";
                            // param is itself a JSON string, and only isDiaryAll is read from it,
                            // into mThreadInjumpDiaryAll. The inner try means a malformed param is
                            // logged without discarding the fields already parsed from the outer
                            // object.
                            if (jsonObject.has("param")) {
                                String param = jsonObject.getString("param");
                                if (param != null && param.length() > 0) {
                                    try {
                                        JSONObject paramObject = new JSONObject(param);
                                        if (paramObject.has("isDiaryAll")) {
                                            threadDetailActivity.mThreadInjumpDiaryAll = paramObject.getString("isDiaryAll");
                                        }
                                    } catch (Exception e) {
                                        LoggerUtil.error(e);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                    // The three special types are checked before the same-thread test and each
                    // ends with break, so they always build a fresh intent. 'lou' and 'evaluation'
                    // also pass fid as bid, while 'reply' passes the derived cname instead; none
                    // of them forwards page, puid or the exp flags.
                    if (!TextUtils.isEmpty(type) && type.equals("lou")) {
                        Intent intent = new Intent(threadDetailActivity, ThreadDetailActivity.class);
                        intent.putExtra("isLouCircleType", true);
                        intent.putExtra("fid", Long.parseLong(fid));
                        intent.putExtra("tid", Long.parseLong(tid));
                        intent.putExtra("bid", Long.parseLong(fid));
                        intent.putExtra("pid", pid);
                        threadDetailActivity.startActivity(intent);
                        break;
                    }
                    if (!TextUtils.isEmpty(type) && type.equals("reply")) {
                        Intent intent = new Intent(threadDetailActivity, ThreadDetailActivity.class);
                        intent.putExtra("isReplyType", true);
                        intent.putExtra("fid", Long.parseLong(fid));
                        intent.putExtra("tid", Long.parseLong(tid));
                        intent.putExtra("pid", pid);
                        intent.putExtra("cname", cityName);
                        threadDetailActivity.startActivity(intent);
                        break;
                    }
                    if (!TextUtils.isEmpty(type) && type.equals("evaluation")) {
                        Intent intent = new Intent(threadDetailActivity, ThreadDetailActivity.class);
                        intent.putExtra("isComment", true);
                        intent.putExtra("fid", Long.parseLong(fid));
                        intent.putExtra("tid", Long.parseLong(tid));
                        intent.putExtra("bid", Long.parseLong(fid));
                        intent.putExtra("pid", pid);
                        threadDetailActivity.startActivity(intent);
                        break;
                    }
                    Intent intent;
                    // When the target tid equals the current mTid, the activity's own intent is
                    // reused, so all its existing extras carry over and are then overwritten by
                    // the ones below; a different tid starts from an empty intent.
                    if (!TextUtils.isEmpty(tid) && Long.parseLong(tid) == threadDetailActivity.mTid) {
                        intent = threadDetailActivity.getIntent();
                    } else {
                        intent = new Intent();
                    }
                    intent.setClass(threadDetailActivity, ThreadDetailActivity.class);
                    // Normal navigation needs fid, tid and domain all non-empty; with an empty
                    // domain nothing starts even though fid and tid default to '-1'. For fids
                    // accepted by CommonUtil.isBoard, cname is the fixed 'hangzhou' instead of the
                    // city derived from the domain.
                    if (!"".equals(fid) && !"".equals(tid) && !"".equals(domain)) {
                        intent.putExtra("tid", Long.parseLong(tid));
                        intent.putExtra("fid", Long.parseLong(fid));
                        intent.putExtra("pid", pid);
                        intent.putExtra("puid", threadPuid);
                        intent.putExtra("cname", CommonUtil.isBoard(fid) ? "hangzhou" : cityName);
                        intent.putExtra("page", page);
                        intent.putExtra("thread_exp", threadExp);
                        intent.putExtra("user_has_exp", userHasExp);
                        intent.putExtra("fName", fName);
                        intent.putExtra("isPicType", false);
                        intent.putExtra("isReplyType", false);
                        threadDetailActivity.startActivityForResult(intent, 9);
                    }
                }
                break;
            }

            // Resets isLoading to false; no view changes in this branch.
            case 9:
                threadDetailActivity.isLoading = false;
                break;

            // Opens the image viewer from a JSON payload with current_img, img_list and the
            // optional img_alt and pid. It builds the full-size file name list, finds the position
            // of the current image, and passes thread metadata from the activity in a Bundle, with
            // request code 12 and a fade transition.
            case 10:
                int index = 0;
                String from_uid = "0";
                if (msg.getData() != null) {
                    String jsonString_pic = msg.getData().getString("stringJson");

                    String[] fileNames = new String[]{};
                    String[] describe = new String[]{};
                    try {
                        if (null != jsonString_pic && jsonString_pic.length() > 0) {
                            JSONObject jsonObject = new JSONObject(jsonString_pic);
                            String current_img = jsonObject.getString("current_img");
                            // img_list and img_alt are read in one try: if img_list is missing
                            // both stay null and nothing opens, while if only img_alt is missing
                            // img_list is kept and captions are skipped.
                            JSONArray jsonArray_img_list = null;
                            JSONArray jsonArray_img_alt = null;
                            try {
                                jsonArray_img_list = jsonObject.getJSONArray("img_list");
                                jsonArray_img_alt = jsonObject.getJSONArray("img_alt");
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            // Captions are used only when their count equals the image count; with
                            // a mismatch every describe entry stays null instead of attaching
                            // captions to the wrong images.
                            boolean isNotNeedArray = true;
                            try {
                                if (jsonArray_img_alt != null) {
                                    if (jsonArray_img_alt.length() != jsonArray_img_list.length()) {
                                        isNotNeedArray = false;
                                    }
                                }
                                fileNames = new String[jsonArray_img_list.length()];
                                describe = new String[jsonArray_img_list.length()];
                                for (int i = 0; i < jsonArray_img_list.length(); i++) {
                                    String mstring = (String) jsonArray_img_list.get(i);
                                    // index ends at the last position whose URL equals
                                    // current_img; with no match it stays 0, so the viewer opens
                                    // on the first image. The match uses the URL before the
                                    // rewrite below.
                                    if (mstring.equals(current_img)) {
                                        index = i;
                                    }
                                    // Thumbnail URLs become full-size ones: the first '/m320x' is
                                    // removed and the first 'att3' becomes 'att2'. For example
                                    // 'att3/m320x/p.jpg' becomes 'att3/p.jpg' and then
                                    // 'att2/p.jpg'. URLs without 'm320x' are kept unchanged.
                                    if (mstring.contains("m320x")) {
                                        mstring = mstring.replaceFirst("/m320x", "").replaceFirst("att3", "att2");
                                    }
                                    fileNames[i] = mstring;
                                    if (isNotNeedArray && jsonArray_img_alt != null) {
                                        describe[i] = (String) jsonArray_img_alt.get(i);
                                    }
                                }
                                // from_uid holds the JSON pid and is sent under the 'pid' key; it
                                // stays '0' when the JSON has no pid.
                                if (jsonObject.has("pid")) {
                                    from_uid = jsonObject.getString("pid");
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    // Nothing opens when parsing produced no file names, for example an empty
                    // string, a missing img_list or an empty img_list.
                    if (fileNames.length > 0) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("cityName", threadDetailActivity.mCityName);

                        // For lou-circle threads mTitle is overwritten on the activity itself, not
                        // only in the bundle, so every later use of mTitle in the screen sees this
                        // generated title too.
                        if (threadDetailActivity.isLouCircleType) {
                            threadDetailActivity.mTitle = threadDetailActivity.mAuthorName + "发布了一条超棒的楼友圈";
                        }
                        bundle.putString("title", threadDetailActivity.mTitle);
                        bundle.putString("content", threadDetailActivity.mContent);
                        bundle.putString("imageUrl", threadDetailActivity.mImageUrl);
                        bundle.putInt("threadIsFav", threadDetailActivity.threadIsFav);
                        bundle.putInt("isNovel", 1);
                        bundle.putInt("position", index);
                        bundle.putLong("fid", threadDetailActivity.mFid);
                        bundle.putLong("tid", threadDetailActivity.mTid);
                        bundle.putString("pid", from_uid);
                        bundle.putStringArray("surl", fileNames);
                        bundle.putStringArray("describe", describe);
                        bundle.putInt("category", (int) threadDetailActivity.category);
                        bundle.putString("threadAutorIco", threadDetailActivity.mAvatarUrl);
                        bundle.putString("threadAutorName", threadDetailActivity.mAuthorName);
                        bundle.putLong("threadAutorUid", threadDetailActivity.mPuid);
                        bundle.putBoolean("isLouCircleType", threadDetailActivity.isLouCircleType);
                        // type 1 is set only in comment or reply mode, otherwise the key is
                        // absent; isShowTuijian is the inverse of isPicType.
                        if (threadDetailActivity.isCommentType || threadDetailActivity.isReplyType) {
                            bundle.putInt("type", 1);
                        }
                        bundle.putBoolean("isShowTuijian", !threadDetailActivity.isPicType);
                        intent.putExtras(bundle);
                        intent.setClass(threadDetailActivity, ImageDetailsActivity.class);
                        threadDetailActivity.startActivityForResult(intent, 12);
                        threadDetailActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
                break;

            // Switches the footer to layout 4; any exception from showFooterLayout is logged
            // instead of leaving the handler.
            case 11:
                try {
                    threadDetailActivity.showFooterLayout(4);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                break;

            // Opens a forum thread list from JSON with fid, forumName and an optional domain. The
            // city comes from the domain, or from mCityName when there is none. fid '164' loads a
            // web page instead. The native list gets an isFav flag computed from the local
            // favourite forums table, and when the target is the list this detail was opened from,
            // the detail just finishes.
            case 12:
                if (msg.getData() != null) {
                    String jsonString_forum = msg.getData().getString("stringJson");
                    if (jsonString_forum != null && !"".equals(jsonString_forum)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString_forum);
                            // fid and forumName are required: getString throws JSONException when
                            // either is missing, and the whole branch is skipped after logging.
                            String fid = jsonObject.getString("fid");
                            String forumName = jsonObject.getString("forumName");
                            String domain = "";
                            if (jsonObject.has("domain"))
                                domain = jsonObject.getString("domain");
                            String cityName = "";
                            if (domain.length() > 0) {
                                cityName = CommonUtil.getDominToCity(threadDetailActivity, domain);
                            } else {
                                cityName = threadDetailActivity.mCityName;
                            }
                            // The statistics event is recorded before either navigation path,
                            // including the web page for fid '164'.
                            threadDetailActivity.setCommonCftStatistics("991000");
                            if ("164".equals(fid)) {
                                WebviewLoadUtil.addWebviewLoadJS(threadDetailActivity, "https://www.forum.example/wap/love/list-164-1.html");
                            } else {
                                Intent intentForumName = new Intent(threadDetailActivity, ForumThreadsListActivity.class);
                                intentForumName.putExtra("fid", Long.parseLong(fid));
                                intentForumName.putExtra("forumName", forumName);
                                intentForumName.putExtra("cityName", cityName);
                                intentForumName.putExtra("fromAddress", "返回");
                                int isFav = 0;
                                // If the database query fails, the empty list stays, so isFav
                                // remains 0 and the list opens as not favourited.
                                List<MyFidData> myFids = new ArrayList<MyFidData>();
                                try {
                                    myFids = new MyFidDao(BaseFragmentActivity.getHelper()).queryForAll();
                                } catch (SQLException e) {
                                    LoggerUtil.error(e);
                                }
                                // Favourite entries are stored as 'city_fid'. An entry counts only
                                // when splitting on '_' gives exactly two parts that match both
                                // cityName and fid, for example 'cityA_12' matches cityName
                                // 'cityA' and fid '12'; a city containing '_' splits into more
                                // parts and never matches. The loop stops at the first match.
                                for (int i = 0; i < myFids.size(); i++) {
                                    String[] forumData = myFids.get(i).getFid().split("_");
                                    if (forumData.length == 2) {
                                        String fidCity = forumData[0];
                                        if (fidCity.equals(cityName)) {
                                            String fidNum = forumData[1];
                                            if (fidNum.equals(fid)) {
                                                isFav = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                                intentForumName.putExtra("isFav", isFav);
                                // When fid equals a non-zero mFromThreadListFid, this screen
                                // finishes with an exit animation instead of starting a new list.
                                // mFromThreadListFid of 0 turns the check off.
                                if (!TextUtils.isEmpty(fid) && threadDetailActivity.mFromThreadListFid != 0 && fid.equals(String.valueOf(threadDetailActivity.mFromThreadListFid))) {
                                    threadDetailActivity.finish();
                                    threadDetailActivity.overridePendingTransition(0, R.anim.thred_detail_out);
                                } else {
                                    // Logged-out users start the list for result with request code
                                    // 10, the same code the login launches use in the
                                    // certification branch.
                                    if (LoginUser.getUserId() != 0) {
                                        threadDetailActivity.startActivity(intentForumName);
                                    } else {
                                        threadDetailActivity.startActivityForResult(intentForumName, 10);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
                break;
            // Applies a rate result reported by the page. It requires login and a JSON whose
            // success is true, then sets isRate and switches both score icons, normal and lou
            // footer, to the rated look. A false success leaves everything unchanged; a missing
            // success key throws JSONException, which is logged.
            case 13:
                if (!threadDetailActivity.isLogin()) {
                    return;
                }
                if (msg.getData() != null) {
                    String jsonString = msg.getData().getString("stringJson");
                    if (null != jsonString && jsonString.length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.getBoolean("success")) {
                                threadDetailActivity.isRate = true;
                                threadDetailActivity.mFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.tiezi_score_zan));
                                threadDetailActivity.mLouFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.tiezi_score_zan));
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
                break;
            // Opens the new-post editor. A user whose level equals the blocked-speech string, or
            // whose gid is '50' or '60', gets a toast and nothing opens. A JSON payload fills the
            // target forum or group; a missing, empty or 'undefined' payload opens the editor with
            // needJump and the forum switcher.
            case 16:
                if (msg.getData() != null) {
                    if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())) {
                        ToastShow.show(threadDetailActivity, "没有权限发帖");
                        return;
                    } else if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
                        ToastShow.show(threadDetailActivity, "没有权限发帖");
                        return;
                    }
                    String forumJsonStr = msg.getData().getString("json");
                    if (forumJsonStr != null && !"".equals(forumJsonStr) && !"undefined".equals(forumJsonStr)) {
                        try {
                            JSONObject jsonObject = new JSONObject(forumJsonStr);
                            boolean mIsBid = false;
                            boolean isExperienceShare = false;
                            boolean isExperience = false;
                            boolean isNeedJump = false;
                            boolean mIsAdmin = false;
                            String refTid = "";
                            String refBid = "";
                            if (jsonObject.has("isGroupThread"))
                                mIsBid = jsonObject.getBoolean("isGroupThread");
                            long fid = 0;
                            // A fid key overrides isGroupThread: whenever fid is sent,
                            // CommonUtil.isBoard(fid) decides between group and forum. An empty
                            // fid becomes 0, and any other non-numeric value makes Long.parseLong
                            // throw NumberFormatException.
                            if (jsonObject.has("fid")) {
                                String ffid = jsonObject.getString("fid");
                                if (ffid == null || "".equals(ffid)) ffid = "0";
                                fid = Long.parseLong(ffid);
                                mIsBid = CommonUtil.isBoard(fid);
                            }
                            String domin = "";
                            if (jsonObject.has("domain")) {
                                // domin holds the city name returned by getDominToCity, not the
                                // raw domain string.
                                domin = CommonUtil.getDominToCity(threadDetailActivity, jsonObject.getString("domain"));
                            }
                            String fName = "";
                            if (jsonObject.has("forumOrGroupName"))
                                fName = jsonObject.getString("forumOrGroupName");

                            if (jsonObject.has("isExperience") && jsonObject.getBoolean("isExperience")) {
                                isExperience = true;
                            }
                            if (jsonObject.has("isExperienceShare") && jsonObject.getBoolean("isExperienceShare")) {
                                isExperienceShare = true;
                            }
                            if (jsonObject.has("needJump") && jsonObject.getBoolean("needJump")) {
                                isNeedJump = true;
                            }
                            if (jsonObject.has("isAdmin") && jsonObject.getBoolean("isAdmin")) {
                                mIsAdmin = true;
                            }

                            if (jsonObject.has("refTid")) {
                                refTid = jsonObject.getString("refTid");
                            }

                            if (jsonObject.has("refBid")) {
                                refBid = jsonObject.getString("refBid");
                            }

                            Intent intentPost = new Intent();
                            intentPost.setClass(threadDetailActivity, NewPostActivity.class);
                            intentPost.putExtra("needJump", isNeedJump);
                            // Forum posts send the id under 'fid' with isGroupThread false; group
                            // posts send it under 'mBid' together with the experience, admin and
                            // reference fields. flag 0, fName and dominCity are sent either way.
                            if (!mIsBid) {
                                intentPost.putExtra("flag", 0);
                                intentPost.putExtra("fid", fid);
                                intentPost.putExtra("fName", fName);
                                intentPost.putExtra("dominCity", domin);
                                intentPost.putExtra("isGroupThread", false);
                            } else {
                                intentPost.putExtra("isExperienceShare", isExperienceShare);
                                intentPost.putExtra("isAdmin", mIsAdmin);
                                intentPost.putExtra("isExperience", isExperience);
                                intentPost.putExtra("refTid", refTid);
                                intentPost.putExtra("refBid", refBid);
                                intentPost.putExtra("flag", 0);
                                intentPost.putExtra("mBid", fid);
                                intentPost.putExtra("fName", fName);
                                intentPost.putExtra("isGroupThread", true);
                                intentPost.putExtra("dominCity", domin);
                            }
                            // The intent is fully built before the login check; when isLogin is
                            // false nothing starts and the intent is dropped.
                            if (threadDetailActivity.isLogin()) {
                                threadDetailActivity.startActivity(intentPost);
                                threadDetailActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    } else {
                        Intent intentPost = new Intent();
                        intentPost.setClass(threadDetailActivity, NewPostActivity.class);
                        intentPost.putExtra("needJump", true);
                        intentPost.putExtra("showBandList", true);//是否显示切换圈子
                        if (threadDetailActivity.isLogin()) {
                            threadDetailActivity.startActivity(intentPost);
                            threadDetailActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                        }
                    }
                }
                break;

            // Switches the footer to layout 1 and then shows the experience button.
            case 17:
                threadDetailActivity.showFooterLayout(1);
                threadDetailActivity.showExpBtn();
                break;

            // Starts a private chat with uid after a block check. An empty or '0' uid, or a
            // logged-out user, stops the branch at once. Without a json payload the chat is tagged
            // with from_msg 'notice'; with one, the product fields actName, itemMainPicUrl,
            // actPrice, itemUrl, actItemId and shopUsername are passed, each defaulting to an
            // empty string when absent.
            case 18: {
                if (msg.getData() != null) {
                    String chatJson = msg.getData().getString("json") != null ? msg.getData().getString("json") : "";
                    String toUid = msg.getData().getString("uid") != null ? msg.getData().getString("uid") : "";
                    if (CommonUtil.isEmpty(toUid) || "0".equals(toUid)) {
                        return;
                    }
                    if (!threadDetailActivity.isLogin()) {
                        return;
                    }
                    new IsBlockEachTask().getData(toUid)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(threadDetailActivity, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(blockData -> {
                                if (blockData != null) {
                                    // The user's own block is checked first, then the other
                                    // side's; either one shows its toast and stops before any chat
                                    // intent is built.
                                    if (!TextUtils.isEmpty(blockData.getIblock_him_uid_str())) {
                                        ToastShow.show(threadDetailActivity, "取消拉黑才能愉快的聊天~");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(blockData.getHe_block_me_uid_str())) {
                                        ToastShow.show(threadDetailActivity, "对方把您加入了黑名单，您无法发送私信");
                                        return;
                                    }
                                    Intent chatIntent = new Intent();
                                    chatIntent.setClass(threadDetailActivity, ChatActivity.class);
                                    // Long.parseLong requires uid to be digits. A malformed
                                    // chatJson makes new JSONObject throw inside the lambda;
                                    // RxJava's Consumer may throw checked exceptions, so the
                                    // failure goes to the error consumer and is logged instead of
                                    // opening the chat.
                                    chatIntent.putExtra("toUid", Long.parseLong(toUid));
                                    chatIntent.putExtra("pagePosition_message", "3");
                                    chatIntent.putExtra("chatType", 0);
                                    chatIntent.putExtra("from", "消息");
                                    if (CommonUtil.isEmpty(chatJson)) {
                                        chatIntent.putExtra("from_msg", "notice");
                                    } else {
                                        JSONObject chatObject = new JSONObject(chatJson);
                                        String actName = chatObject.has("actName") ? chatObject.getString("actName") : "";
                                        String itemMainPicUrl = chatObject.has("itemMainPicUrl") ? chatObject.getString("itemMainPicUrl") : "";
                                        String actPrice = chatObject.has("actPrice") ? chatObject.getString("actPrice") : "";
                                        String itemUrl = chatObject.has("itemUrl") ? chatObject.getString("itemUrl") : "";
                                        String actItemId = chatObject.has("actItemId") ? chatObject.getString("actItemId") : "";
                                        String shopUsername = chatObject.has("shopUsername") ? chatObject.getString("shopUsername") : "";
                                        chatIntent.putExtra("toUid", Long.parseLong(toUid));
                                        chatIntent.putExtra("isFromWeb", 1);
                                        chatIntent.putExtra("actName", actName);
                                        chatIntent.putExtra("itemMainPicUrl", itemMainPicUrl);
                                        chatIntent.putExtra("actPrice", actPrice);
                                        chatIntent.putExtra("itemUrl", itemUrl);
                                        chatIntent.putExtra("actItemId", actItemId);
                                        chatIntent.putExtra("chatName", shopUsername);
                                    }
                                    threadDetailActivity.startActivity(chatIntent);
                                }
                            }, throwable -> {
                        LoggerUtil.error(new Exception(throwable));
                    });
                }
                break;
            }

            // Submits the reply or edit composed in the footer. canPost works as a latch: it is
            // cleared here and not set back in this handler, so another submit message before
            // something else re-enables it does nothing.
            case 20: {
                if (!threadDetailActivity.canPost) {
                    return;
                }
                threadDetailActivity.canPost = false;
                ReplyData replyData = new ReplyData();
                String replyMessage = threadDetailActivity.message;
                // Only the first attached goods item is appended to the message, as the tag text
                // from SupperHelper.getGoodsTagContent; further items in mGoodsInfoList are
                // ignored here.
                if (threadDetailActivity.mGoodsInfoList.size() > 0) {
                    OtherShopGoodsInfo goodsInfo = threadDetailActivity.mGoodsInfoList.get(0);
                    replyMessage = threadDetailActivity.message.concat(SupperHelper.getGoodsTagContent(goodsInfo));
                }
                // currentReplyType 2 targets mPostEditPid, any other value mPostPid. The editable
                // text comes from the same input field the reply branch focuses: mInputText for
                // lou-circle or comment threads, mNormalInputText otherwise.
                replyData.setMessage(replyMessage).setParentPid(threadDetailActivity.mPostParentPid)
                        .setReplyPid(threadDetailActivity.mPostReplyPid)
                        .setPid(threadDetailActivity.currentReplyType == 2 ? threadDetailActivity.mPostEditPid : threadDetailActivity.mPostPid)
                        .setVideoData(threadDetailActivity.videoData).setReply_at_code(threadDetailActivity.reply_at_code)
                        .setCurrentReplyType(threadDetailActivity.currentReplyType).setIsWonderful(threadDetailActivity.mIsWonderful)
                        .setEditable((!threadDetailActivity.isLouCircleType && !threadDetailActivity.isCommentType
                                ? threadDetailActivity.mNormalInputText : threadDetailActivity.mInputText).getText());
                // Images are filtered through SeedingPostUtils.filter and copied into a new list.
                // When any remain, initializeUploadData takes over with the reply data and
                // publishThread is not called here; with none, the reply is published at once.
                ArrayList uploadList = new ArrayList<>(SeedingPostUtils.filter(threadDetailActivity.imgList));
                replyData.setUploadList(uploadList);
                if (uploadList.size() > 0) {
                    threadDetailActivity.initializeUploadData(threadDetailActivity.mTid, threadDetailActivity.mPostEditPid,
                            threadDetailActivity.message, replyData);
                    break;
                }
                threadDetailActivity.publishThread(replyData);
                break;
            }

            // Reads a boolean stored under the 'stringJson' key: true hides the whole top bar and
            // switches the footer to layout 0, while false or a missing key shows the top bar and
            // leaves the footer as it is.
            case 21:
                if (msg.getData() != null) {
                    if (msg.getData().getBoolean("stringJson")) {
                        threadDetailActivity.mTopLayoutAll.setVisibility(View.GONE);
                        threadDetailActivity.showFooterLayout(0);
                    } else {
                        threadDetailActivity.mTopLayoutAll.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Moves the dianti list to the post pid: getDiantiIndex maps the pid to a row of
            // diantiList, the adapter is attached again, and the row is both selected and marked
            // in the adapter before the redraw.
            case 22:
                if (msg.getData() != null) {
                    threadDetailActivity.dianPid = msg.getData().getString("pid");
                    threadDetailActivity.dwPosition = threadDetailActivity.getDiantiIndex(threadDetailActivity.dianPid, threadDetailActivity.diantiList);
                    threadDetailActivity.mlistv.setAdapter(threadDetailActivity.mDiantiAdapter);
                    threadDetailActivity.mlistv.setSelection(threadDetailActivity.dwPosition);
                    threadDetailActivity.mDiantiAdapter.setPosition(threadDetailActivity.dwPosition);
                    threadDetailActivity.mDiantiAdapter.notifyDataSetChanged();
                }
                break;
            // Shows the common dialog for modelUrl; an empty or missing URL shows nothing.
            case 23:
                if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("modelUrl"))) {
                    String url = msg.getData().getString("modelUrl");
                    CommonUtil.showCommonDialog(threadDetailActivity, url);

                }
                break;

            // Opens full-screen video playback from JSON with current_img and img_list. The
            // current item's cover ends with '.gif', and removing it gives the video URL, for
            // example 'v1.gif' becomes video 'v1' with cover 'v1.png'. The playback list starts at
            // the current video.
            case 24:
                if (msg.getData() != null) {
                    String content = msg.getData().getString("stringJson");

                    String[] videoPics = new String[]{};
                    String[] descs = new String[]{};
                    List<String> imgListxm = new ArrayList<>();
                    if (content != null && content.length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            threadDetailActivity.noveVideoCoverUrl = jsonObject.getString("current_img");
                            // replace removes every '.gif' in the string, not only a trailing one;
                            // the cover then swaps '.gif' for '.png' only when the trimmed-from
                            // URL ends with '.gif'.
                            threadDetailActivity.myCurrentVideorUrl = threadDetailActivity.noveVideoCoverUrl.replace(".gif", "");
                            if (threadDetailActivity.noveVideoCoverUrl.endsWith(".gif")) {
                                threadDetailActivity.noveVideoCoverUrl = threadDetailActivity.noveVideoCoverUrl.trim().replace(".gif", ".png");
                            }
                            JSONArray jsonArray_img_list = jsonObject.getJSONArray("img_list");
                            videoPics = new String[jsonArray_img_list.length()];
                            int currentIndex = 0;
                            for (int i = 0; i < jsonArray_img_list.length(); i++) {
                                String imageUrl = (String) jsonArray_img_list.get(i);
                                imgListxm.add(imageUrl);
                                if (imageUrl.equals(threadDetailActivity.myCurrentVideorUrl)) {
                                    currentIndex = i;
                                }
                            }
                            // descs starts at the current video: with img_list [v0, v1, v2] and
                            // current 'v1', currentIndex 1 gives [v1, v2]. A match at position 0,
                            // or no match at all, keeps the whole list.
                            if (currentIndex == 0) {
                                descs = new String[imgListxm.size()];
                                for (int i = 0; i < imgListxm.size(); i++) {
                                    descs[i] = (String) imgListxm.get(i);
                                }
                            } else {
                                descs = new String[imgListxm.size() - currentIndex];
                                for (int k = 0; k < descs.length; k++) {
                                    descs[k] = imgListxm.get(currentIndex + k);// 截取图片组
                                }
                            }

                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    // videoPics only records whether img_list had any entries. Each entry of descs
                    // becomes one OpenVideoEntity sharing the thread's author, category, location,
                    // reply count and like state, with image URL entry + '.png' and video URL the
                    // entry itself.
                    if (videoPics.length > 0) {
                        ArrayList<OpenVideoEntity> videoResolutions = new ArrayList<>();
                        for (String videoImageUrl : descs) {
                            OpenVideoEntity.Builder builder = new OpenVideoEntity.Builder();
                            Author author = new Author();
                            author.setUser_name(threadDetailActivity.mAuthorName);
                            author.setAvatar(threadDetailActivity.mAvatarUrl);
                            builder.setAuthor(author).setCategory((int) threadDetailActivity.category).setCityName(threadDetailActivity.mCityName).setContent(threadDetailActivity.content).
                                    setSubject(threadDetailActivity.mTitle)
                                    .setFid(threadDetailActivity.mFid).setTid(threadDetailActivity.mTid)
                                    .setImgUrl(videoImageUrl.concat(".png")).setUrl(videoImageUrl)
                                    .setTotalReplies(!TextUtils.isEmpty(threadDetailActivity.mThreadReplyNum) ? Integer.parseInt(threadDetailActivity.mThreadReplyNum) : 0)
                                    .setAddress(threadDetailActivity.mAddress)
                                    .setLat(!TextUtils.isEmpty(threadDetailActivity.mLat) ? Double.valueOf(threadDetailActivity.mLat) : 0)
                                    .setLon(!TextUtils.isEmpty(threadDetailActivity.mLon) ? Double.valueOf(threadDetailActivity.mLon) : 0).
                                    setIsZan(threadDetailActivity.isZan).setZanInfo(threadDetailActivity.mZanInfoEntity);
                            videoResolutions.add(builder.build());
                        }
                        ListVideoPlayerStadard.firstOpenWithFullscreen(threadDetailActivity, videoResolutions);
                    }
                }
                break;
            // Reports the follow state to the page. isNewJsType selects the calling style: newer
            // pages get callJsMethod with the function name as first argument, older ones call
            // returnAttention directly. The state is passed as the string 'true' or 'false'.
            case 25:
                if (threadDetailActivity.isAtten) {
                    if (threadDetailActivity.isNewJsType) {
                        threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('returnAttention','true')");
                    } else {
                        threadDetailActivity.mWebView.loadUrl("javascript:returnAttention('true')");
                    }
                } else {
                    if (threadDetailActivity.isNewJsType) {
                        threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('returnAttention','false')");
                    } else {
                        threadDetailActivity.mWebView.loadUrl("javascript:returnAttention('false')");
                    }
                }
                break;
            case 27:
                threadDetailActivity.doAttenTask();
                break;

            // Opens a reply dialog for a post. Ids default to '0' and the user name to empty;
            // isWonderful, when present, overwrites the activity field before use. Logged-in users
            // for whom CommonUtil.isNeedRenZhen is true go to certification instead; lou-circle
            // and comment threads get the short dialog with pid, uid and name only.
            case 29:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString_lou = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString_lou);
                        String pid = "0";
                        if (jsonObject.has("pid")) {
                            pid = jsonObject.getString("pid");
                        }

                        String uid = "0";
                        if (jsonObject.has("uid")) {
                            uid = jsonObject.getString("uid");
                        }

                        String username = "";
                        if (jsonObject.has("username")) {
                            username = jsonObject.getString("username");
                        }

                        String parentPid = "0";
                        if (jsonObject.has("parentPid")) {
                            parentPid = jsonObject.getString("parentPid");
                        }
                        String replyPid = "0";
                        if (jsonObject.has("replyPid")) {
                            replyPid = jsonObject.getString("replyPid");
                        }
                        String parentUid = "0";
                        if (jsonObject.has("parentUid")) {
                            parentUid = jsonObject.getString("parentUid");
                        }
                        if (jsonObject.has("isWonderful")) {
                            threadDetailActivity.mIsWonderful = jsonObject.getInt("isWonderful");
                        }
                        String stickPid = "";
                        if (jsonObject.has("stickPid")) {
                            stickPid = jsonObject.getString("stickPid");
                        }
                        int isInWonderfulList = 0;
                        if (jsonObject.has("isInWonderfulList")) {
                            isInWonderfulList = jsonObject.getInt("isInWonderfulList");
                        }
                        if (threadDetailActivity.isLogin()) {
                            if (CommonUtil.isNeedRenZhen()) {
                                threadDetailActivity.gotoRenzhen();
                            } else if (threadDetailActivity.isLouCircleType || threadDetailActivity.isCommentType) {
                                threadDetailActivity.initLouCircleReplyDialog(pid, uid, username);
                            } else {
                                threadDetailActivity.initReplyDialog(pid, uid, username, parentPid, replyPid, threadDetailActivity.mIsWonderful,parentUid,stickPid,isInWonderfulList);
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Likes or unlikes a post after a real-name check. type 'rate' likes; any other type,
            // including the empty default, cancels. MustDoRealNameTask runs first, and a
            // successful response sends the user to certification instead. Results return to the
            // page through zanCallback with 'rate' or 'cancel' and 'true' or 'false'.
            case 30:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString_lou = msg.getData().getString("stringJson");
                    String type = "";
                    String pid = "0";
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString_lou);
                        if (jsonObject.has("type")) {
                            type = jsonObject.getString("type");
                        }

                        if (jsonObject.has("pid")) {
                            pid = jsonObject.getString("pid");
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    if (threadDetailActivity.isLogin()) {
                        // Copies of type and pid that the task lambdas can capture, since the
                        // originals are reassigned inside the try above.
                        String mType = type;
                        String mPid = pid;
                        new MustDoRealNameTask(responseData -> {
                            if (responseData != null && (((MustDoRealNameResponseData) responseData).isSuccess())) {
                                threadDetailActivity.gotoRenzhen();
                            } else {
                                if (mType.equals("rate")) {
                                    // Bid threads use the RateTask constructor with a board id,
                                    // mFid when non-zero and mBid otherwise; other threads use the
                                    // constructor without one.
                                    if (threadDetailActivity.isBidThread) {
                                        RateTask rateForAppTask = new RateTask(threadDetailActivity.mFid != 0 ? threadDetailActivity.mFid : threadDetailActivity.mBid, threadDetailActivity.mTid, mPid, threadDetailActivity.mCityName,
                                                responseData22 -> {
                                                    // A null rate response sends no callback at all,
                                                    // while the cancel path below reports 'false' on a
                                                    // null response.
                                                    if (responseData22 != null) {
                                                        if (((ThreadRateResponseData) responseData22).getCode() == 1) {
                                                            threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('rate','true')");
                                                        } else {
                                                            threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('rate','false')");
                                                        }
                                                    }
                                                });
                                        rateForAppTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                    } else {
                                        RateTask rateForAppTask = new RateTask(threadDetailActivity.mTid, mPid, threadDetailActivity.mCityName,
                                                responseData2 -> {
                                                    if (responseData2 != null) {
                                                        if (((ThreadRateResponseData) responseData2).getCode() == 1) {
                                                            threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('rate','true')");
                                                        } else {
                                                            threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('rate','false')");
                                                        }
                                                    }
                                                });
                                        rateForAppTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                    }
                                } else {
                                    CancleRateForAppTask cancleRateForAppTask = new CancleRateForAppTask(threadDetailActivity.mTid, mPid, threadDetailActivity.mCityName, threadDetailActivity.isBidThread,
                                            responseData3 -> {
                                                if (responseData3 != null && ((CancleRateForAppResponseData) responseData3).getCode() == 1) {
                                                    threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('cancel','true')");
                                                } else {
                                                    threadDetailActivity.mWebView.loadUrl("javascript:zanCallback('cancel','false')");
                                                }
                                            });
                                    cancleRateForAppTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                }
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
                    }
                }

                break;

            // Opens the score dialog for a post. fid, tid and pid are required JSON keys. Own
            // posts (canRate false) and exhausted coins or prestige (isEnough false) stop with a
            // toast before any request. Then, as in the like branch, the real-name check chooses
            // between certification and the dialog.
            case 31:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString_lou = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString_lou);
                        String pid = jsonObject.getString("pid");
                        String fid = jsonObject.getString("fid");
                        String tid = jsonObject.getString("tid");

                        if (!threadDetailActivity.canRate) {
                            ToastShow.show(threadDetailActivity, "不能给自己的帖子评分！");
                            return;
                        }
                        // canRate is already known to be true at this point, so this condition
                        // tests isEnough alone.
                        if (!threadDetailActivity.isEnough && threadDetailActivity.canRate) {
                            ToastShow.show(threadDetailActivity, "当前金币|威望已耗尽，评分失败。");
                            return;
                        }
                        if (threadDetailActivity.isLogin()) {
                            new MustDoRealNameTask(responseData -> {
                                if (responseData != null && (((MustDoRealNameResponseData) responseData).isSuccess())) {
                                    threadDetailActivity.gotoRenzhen();
                                } else {
                                    // The dialog opens only when a score entry is not already in
                                    // progress and the screen is not finishing; the callback
                                    // arrives after an asynchronous task, so the screen may have
                                    // started closing meanwhile.
                                    if (!threadDetailActivity.isEnterPinfen) {
                                        if (!threadDetailActivity.isFinishing()) {
                                            threadDetailActivity.initPinfenDialog(fid, tid, pid);
                                        }
                                    }
                                }
                            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Reopens this thread with the same fid, tid and city and FLAG_ACTIVITY_SINGLE_TOP; if
            // a ThreadDetailActivity is on top, Android delivers the intent to its onNewIntent
            // instead of creating another instance. Both paths end with break, so an exception is
            // logged and dispatch still reaches the super call.
            case 32:
                try {
                    Intent i = new Intent(threadDetailActivity, ThreadDetailActivity.class);
                    i.putExtra("fid", threadDetailActivity.mFid);
                    i.putExtra("tid", threadDetailActivity.mTid);
                    i.putExtra("cname", threadDetailActivity.mCityName);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    threadDetailActivity.startActivity(i);
                    break;
                } catch (Exception e) {
                    LoggerUtil.error(e);
                    break;
                }
            // Refreshes the favourite and reply counters and the favourite icons like the
            // data-ready branch, and sets loadNextThread to the string 'false'. Unlike that branch
            // it does not start showTimeCount, set the hot icon, update paging or run the forum
            // checks.
            case 33:
                try {
                    threadDetailActivity.loadNextThread = "false";
                    if (threadDetailActivity.mFavNum != 0) {
                        threadDetailActivity.mFooterFavImgNum.setVisibility(View.VISIBLE);
                        threadDetailActivity.mFooterFavImgNum.setText(CommonUtil.getWanNum(String.valueOf(threadDetailActivity.mFavNum)));
                    } else {
                        threadDetailActivity.mFooterFavImgNum.setVisibility(View.INVISIBLE);
                        threadDetailActivity.mFooterFavImgNum.setText(String.valueOf(threadDetailActivity.mFavNum));
                    }
                    if ("".equals(threadDetailActivity.mThreadReplyNum) || "0".equals(threadDetailActivity.mThreadReplyNum)) {
                        threadDetailActivity.mFooterCommentNum.setVisibility(View.INVISIBLE);
                        threadDetailActivity.mFooterCommentNum.setText("");
                    } else {
                        threadDetailActivity.mFooterCommentNum.setVisibility(View.VISIBLE);
                        threadDetailActivity.mFooterCommentNum.setText(CommonUtil.getDetailWanNum(threadDetailActivity.mThreadReplyNum));
                    }
                    if (threadDetailActivity.threadIsFav == 0) {
                        threadDetailActivity.mFooterFavImg.setImageResource(R.drawable.detail_fav_off);
                        threadDetailActivity.mCircleTitleFav.setImageResource(R.drawable.detail_fav_off);
                    } else {
                        threadDetailActivity.mFooterFavImg.setImageResource(R.drawable.detail_fav_on);
                        threadDetailActivity.mCircleTitleFav.setImageResource(R.drawable.detail_fav_on);
                    }
                    if (!TextUtils.isEmpty(threadDetailActivity.tidPids)) threadDetailActivity.getZanData();
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                break;

            // Shows a native dialog or toast described by the page. The JSON has items (each with
            // action, destructive and title), type, title and message. type 0 uses an AlertDialog
            // with one or two buttons, type 1 a bottom sheet with up to four rows, and any other
            // type a toast of the title, or of the message when the title is empty.
            case 34:
                if (msg.getData() != null) {
                    if (msg.getData().getString("jsonString") == null || msg.getData().getString("jsonString").length() <= 0)
                        return;
                    String jsonString = msg.getData().getString("jsonString");
                    List<ItemActionObject> itemObjs = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // items is parsed from its string form, so it may arrive as a JSON array
                        // or as a string containing one. Each item needs action, destructive and
                        // title; a missing key throws JSONException and the whole branch is
                        // skipped.
                        JSONArray jsonItemObjs = new JSONArray(jsonObject.getString("items"));
                        for (int x = 0; x < jsonItemObjs.length(); x++) {
                            ItemActionObject itemActionObject = new ItemActionObject();
                            JSONObject dataJson = jsonItemObjs.getJSONObject(x);
                            itemActionObject.setAction(dataJson.getString("action"));
                            itemActionObject.setDestructive(dataJson.getBoolean("destructive"));
                            itemActionObject.setTitle(dataJson.getString("title"));
                            itemObjs.add(itemActionObject);
                        }
                        if (jsonObject.getInt("type") == 0) {//对话框
                            // With two or more items, only the first two become buttons, item 0
                            // positive and item 1 negative. Item 0 with action 'cancel' only
                            // dismisses. For the negative button an empty action calls nothing;
                            // AlertDialog buttons dismiss the dialog after their listener runs.
                            if (itemObjs.size() > 1) {
                                new AlertDialog.Builder(threadDetailActivity).setTitle(jsonObject.getString("title")).setMessage(jsonObject.getString("message"))
                                        .setPositiveButton(itemObjs.get(0).getTitle(), (dialogInterface, which) -> {
                                            if (null != threadDetailActivity.mWebView) {
                                                if (itemObjs.get(0).getAction().equals("cancel")){
                                                    dialogInterface.dismiss();
                                                }else{
                                                    if (threadDetailActivity.isNewJsType) {
                                                        // Action dispatch: with isNewJsType an action
                                                        // 'share' runs javascript:callJsMethod('share');
                                                        // otherwise it runs javascript:share(). The action
                                                        // string is inserted exactly as received.
                                                        threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                                    } else {
                                                        threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                                    }
                                                }

                                            }
                                        }).setNegativeButton(itemObjs.get(1).getTitle(), (dialogInterface, which) -> {
                                    if (null != threadDetailActivity.mWebView && itemObjs.get(1).getAction().length() > 0) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(1).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(1).getAction() + "()");
                                        }
                                    }
                                }).show();
                            } else {
                                // A single item gives a one-button dialog with the same action
                                // rules as item 0 above.
                                new AlertDialog.Builder(threadDetailActivity).setTitle(jsonObject.getString("title")).setMessage(jsonObject.getString("message"))
                                        .setPositiveButton(itemObjs.get(0).getTitle(), (dialogInterface, which) -> {
                                            if (null != threadDetailActivity.mWebView) {
                                                if (itemObjs.get(0).getAction().equals("cancel")){
                                                    dialogInterface.dismiss();
                                                }else {
                                                    if (threadDetailActivity.isNewJsType) {
                                                        threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                                    } else {
                                                        threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                                    }
                                                }

                                            }
                                        }).show();
                            }

                        } else if (jsonObject.getInt("type") == 1) {// 对话框样式
                            // The bottom sheet fills the screen width and sits at the bottom. Its
                            // four text rows are filled in a fixed order: interest_cancel for item
                            // 0, delete_thread for item 1, move_top for item 2 and move_backlist
                            // for item 3; rows beyond the item count are hidden.
                            threadDetailActivity.screen = CommonUtil.getScreen(threadDetailActivity);
                            threadDetailActivity.mDialog = new Dialog(threadDetailActivity, R.style.MyDialog);
                            threadDetailActivity.mDialog.setContentView(R.layout.interest_thread_adm_dialog);
                            Window window1 = threadDetailActivity.mDialog.getWindow();
                            window1.setLayout(threadDetailActivity.screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window1.setGravity(Gravity.BOTTOM);

                            threadDetailActivity.mLouzhuTagView = (TextView) threadDetailActivity.mDialog.findViewById(R.id.interest_cancel);
                            threadDetailActivity.mSubTitleView = (TextView) threadDetailActivity.mDialog.findViewById(R.id.move_backlist);
                            threadDetailActivity.titleView = (TextView) threadDetailActivity.mDialog.findViewById(R.id.delete_thread);
                            threadDetailActivity.mBottomHintView = (TextView) threadDetailActivity.mDialog.findViewById(R.id.move_top);
                            // One item shows only the first row. A destructive item turns its row
                            // red; a non-destructive item 0 keeps the layout's colour, while rows
                            // 1 to 3 get the dark grey set explicitly.
                            if (itemObjs.size() == 1) {
                                threadDetailActivity.mSubTitleView.setVisibility(View.GONE);
                                threadDetailActivity.mBottomHintView.setVisibility(View.GONE);
                                threadDetailActivity.titleView.setVisibility(View.GONE);
                                threadDetailActivity.mLouzhuTagView.setText(itemObjs.get(0).getTitle());
                                if (itemObjs.get(0).isDestructive()) {
                                    threadDetailActivity.mLouzhuTagView.setTextColor(Color.parseColor("#ff3b30"));
                                }
                                threadDetailActivity.mLouzhuTagView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        // Action 'cancel' on item 0 skips the page call but still
                                        // dismisses. The dismiss sits inside the mWebView null
                                        // check, so with a null WebView the tap leaves the sheet
                                        // open.
                                        if (!itemObjs.get(0).getAction().equals("cancel")){
                                            if (threadDetailActivity.isNewJsType) {
                                                threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                            } else {
                                                threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                            }
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                            } else if (itemObjs.size() == 2) {
                                threadDetailActivity.mSubTitleView.setVisibility(View.GONE);
                                threadDetailActivity.mBottomHintView.setVisibility(View.GONE);
                                threadDetailActivity.mLouzhuTagView.setText(itemObjs.get(0).getTitle());
                                if (itemObjs.get(0).isDestructive()) {
                                    threadDetailActivity.mLouzhuTagView.setTextColor(Color.parseColor("#ff3b30"));
                                }
                                threadDetailActivity.titleView.setText(itemObjs.get(1).getTitle());
                                if (itemObjs.get(1).isDestructive()) {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                threadDetailActivity.mLouzhuTagView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (!itemObjs.get(0).getAction().equals("cancel")){
                                            if (threadDetailActivity.isNewJsType) {
                                                threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                            } else {
                                                threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                            }
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                // Items after the first have no 'cancel' check, so their action is
                                // sent to the page whenever the WebView exists.
                                threadDetailActivity.titleView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(1).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(1).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }

                                });
                            } else if (itemObjs.size() == 3) {
                                threadDetailActivity.mSubTitleView.setVisibility(View.GONE);
                                threadDetailActivity.mLouzhuTagView.setText(itemObjs.get(0).getTitle());
                                threadDetailActivity.titleView.setText(itemObjs.get(1).getTitle());
                                threadDetailActivity.mBottomHintView.setText(itemObjs.get(2).getTitle());
                                if (itemObjs.get(0).isDestructive()) {
                                    threadDetailActivity.mLouzhuTagView.setTextColor(Color.parseColor("#ff3b30"));
                                }
                                threadDetailActivity.titleView.setText(itemObjs.get(1).getTitle());
                                if (itemObjs.get(1).isDestructive()) {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                if (itemObjs.get(2).isDestructive()) {
                                    threadDetailActivity.mBottomHintView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.mBottomHintView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                threadDetailActivity.mLouzhuTagView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (!itemObjs.get(0).getAction().equals("cancel")){
                                            if (threadDetailActivity.isNewJsType) {
                                                threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                            } else {
                                                threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                            }
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                threadDetailActivity.titleView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(1).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(1).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                threadDetailActivity.mBottomHintView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(2).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(2).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                            } else {
                                // Four or more items fill all four rows; items past the fourth are
                                // ignored.
                                threadDetailActivity.mLouzhuTagView.setText(itemObjs.get(0).getTitle());
                                threadDetailActivity.titleView.setText(itemObjs.get(1).getTitle());
                                threadDetailActivity.mBottomHintView.setText(itemObjs.get(2).getTitle());
                                threadDetailActivity.mSubTitleView.setText(itemObjs.get(3).getTitle());
                                if (itemObjs.get(0).isDestructive()) {
                                    threadDetailActivity.mLouzhuTagView.setTextColor(Color.parseColor("#ff3b30"));
                                }
                                threadDetailActivity.titleView.setText(itemObjs.get(1).getTitle());
                                if (itemObjs.get(1).isDestructive()) {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.titleView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                if (itemObjs.get(2).isDestructive()) {
                                    threadDetailActivity.mBottomHintView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.mBottomHintView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                if (itemObjs.get(3).isDestructive()) {
                                    threadDetailActivity.mSubTitleView.setTextColor(Color.parseColor("#ff3b30"));
                                } else {
                                    threadDetailActivity.mSubTitleView.setTextColor(Color.parseColor("#2b3032"));
                                }
                                threadDetailActivity.mLouzhuTagView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (!itemObjs.get(0).getAction().equals("cancel")){
                                            if (threadDetailActivity.isNewJsType) {
                                                threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(0).getAction() + "')");
                                            } else {
                                                threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(0).getAction() + "()");
                                            }
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                threadDetailActivity.titleView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(1).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(1).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                threadDetailActivity.mBottomHintView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(2).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(2).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                                threadDetailActivity.mSubTitleView.setOnClickListener(view -> {
                                    if (null != threadDetailActivity.mWebView) {
                                        if (threadDetailActivity.isNewJsType) {
                                            threadDetailActivity.mWebView.loadUrl("javascript:callJsMethod('" + itemObjs.get(3).getAction() + "')");
                                        } else {
                                            threadDetailActivity.mWebView.loadUrl("javascript:" + itemObjs.get(3).getAction() + "()");
                                        }
                                        threadDetailActivity.mDialog.dismiss();
                                    }
                                });
                            }
                            // The dialog is stored on the activity, and the row listeners read
                            // mDialog at tap time, so a later type 1 message replaces the
                            // reference and those listeners dismiss whichever dialog mDialog then
                            // points to.
                            threadDetailActivity.mDialog.show();
                        } else {//提示toast
                            if (jsonObject.getString("title").length() > 0) {
                                ToastShow.show(threadDetailActivity, jsonObject.getString("title"));
                            } else {
                                ToastShow.show(threadDetailActivity, jsonObject.getString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Forwards the 'bool' string to getAllThreadView, using 'true' when the key is absent.
            case 35:
                String bool_str = "true";
                if (msg.getData() != null) {
                    if (msg.getData().getString("bool") != null)
                        bool_str = msg.getData().getString("bool");
                }
                threadDetailActivity.getAllThreadView(bool_str);
                break;

            // Routes page navigation requests by type, with an id from the nested param JSON.
            // Targets are started from App.instance with FLAG_ACTIVITY_NEW_TASK, which Android
            // requires when starting from a non-activity context; the 'second' route and the QR
            // code screen start from the activity instead. type and param are required keys.
            case 36:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String type = jsonObject.getString("type");
                        String param = jsonObject.getString("param");
                        String id = "";
                        // An empty param leaves id empty, so id-dependent routes such as 'myhome'
                        // match none of their sub-cases.
                        if (null != param && param.length() > 0) {
                            JSONObject jsonObject2 = new JSONObject(param);
                            if (jsonObject2.has("id")) {
                                id = jsonObject2.getString("id");
                            }
                        }
                        threadDetailActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
                        if ("secondshoplist".equals(type)) {
                            Intent intent2second = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                            intent2second.putExtra("fromAddress", "首页");
                            intent2second.putExtra("fileName", "business_shoplist.html");
                            intent2second.putExtra("type", id);
                            intent2second.putExtra("title", "找商家");
                            intent2second.putExtra("fromapp", "forum_life");
                            intent2second.putExtra("isFinishAllActivity", true);
                            intent2second.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.instance.startActivity(intent2second);
                        } else if ("second".equals(type)) {
                            ActivityStartTools.gotoSecondLou(threadDetailActivity, id, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if ("sendAdvice".equals(type)) {// 反馈
                            Intent intent = new Intent();
                            intent.setClass(threadDetailActivity, FeedbackActivity.class);
                            intent.putExtra("fromAddress", "返回");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.instance.startActivity(intent);
                        } else if ("logout".equals(type)) {// 登出
                            // Only for a logged-in user: clears app data and stored login,
                            // finishes every tracked activity (its parent when the activity is
                            // embedded in one), then starts the guide screen in a new task. A
                            // logged-out user gets no action.
                            if (LoginUser.getUserId() != 0) {
                                LoginOutUtil.exitClearAppCommData();
                                LoginOutUtil.exitDeleteData(threadDetailActivity);
                                for (Activity tempActivity : App.mActivityList) {
                                    if (tempActivity.getParent() == null) {
                                        tempActivity.finish();
                                    } else {
                                        tempActivity.getParent().finish();
                                    }
                                }
                                Intent intent = new Intent(threadDetailActivity, GuideActivity.class);
                                intent.putExtra("flag", "");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            }
                        } else if ("register".equals(type)) {// 注册
                            Intent intent = new Intent();
                            intent.setClass(threadDetailActivity, RegisterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.instance.startActivity(intent);
                        } else if ("myhome".equals(type)) {// 个人中心
                            // The 'myhome' type dispatches on id to profile features; most open
                            // LifeMuseumThreadActivity with a WebUrl, and several record a
                            // statistics code first.
                            if ("qiandao".equals(id)) {// 签到
                                int statusHeight = CommonUtil.getStatusBarHeight(threadDetailActivity);
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("fileName", "sign.html");
                                intent.putExtra("title", "签到");
                                intent.putExtra("fromapp", "forum_life");
                                intent.putExtra("isFinishAllActivity", true);
                                intent.putExtra("hideTitle", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // A positive status bar height is passed negated as topPadding,
                                // for example 72 px becomes -72; together with hideTitle this lets
                                // the sign page draw under the status bar. A zero or negative
                                // height leaves the key unset.
                                if (statusHeight > 0) {
                                    intent.putExtra("topPadding", -statusHeight);
                                }
                                App.instance.startActivity(intent);
                            } else if ("goldtask".equals(id)) {// 金币任务
                            } else if ("goldmarket".equals(id)) {//金币商城
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                // The gold market page differs for the city 'chongqing' in
                                // AppContent; every other city shares one page.
                                if ("chongqing".equals(AppContent.getCityName())) {
                                    intent.putExtra("WebUrl", "https://life.forum.example/cq/gold/wap/index.html");
                                } else {
                                    intent.putExtra("WebUrl", "https://life.forum.example/gold/wap/index.html");
                                }
                                intent.putExtra("title", "金币商城");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("novel".equals(id)) {
                                threadDetailActivity.setStatistics("401201");
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://m.novel.example/user/monthly");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);

                            } else if ("feed".equals(id)) {// 我的关注
                                threadDetailActivity.setStatistics("800900");
                                Intent intent = new Intent(threadDetailActivity, MyFeedActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("draft".equals(id)) {// 草稿箱
                                threadDetailActivity.setStatistics("800306");
                                Intent intent = new Intent(threadDetailActivity, EditDraftActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("order".equals(id)) {// 我的订单
                                threadDetailActivity.setStatistics("800800");
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://shop.forum.example/wap/myordermanage/list");
                                intent.putExtra("title", "订单");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("device".equals(id)) {// 设备绑定
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://www.forum.example/u/qr/bind?fr=1");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("coupon".equals(id)) {// 我的优惠券
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://shop.forum.example/coupon/wap/order/list");
                                intent.putExtra("fromapp", "forum_life");
                                intent.putExtra("title", "优惠券");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("fav".equals(id)) {// 我的收藏
                                threadDetailActivity.setStatistics("800500");
                                Intent intent = new Intent(threadDetailActivity, MyFavActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("quan".equals(id)) {// 我的优惠券
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://shop.forum.example/coupon/wap/order/list");
                                intent.putExtra("fromapp", "forum_life");
                                intent.putExtra("title", "优惠券");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("yyq".equals(id)) {
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=yyq");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("course".equals(id)) {
                                Intent intent = new Intent(threadDetailActivity, LifeMuseumThreadActivity.class);
                                intent.putExtra("fromAddress", "我家");
                                intent.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=course");
                                intent.putExtra("fromapp", "forum_life");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent);
                            } else if ("qrcode".equals(id)) {//我的二维码
                                MyCodeActivity.start(threadDetailActivity, LoginUser.getAvatar(), LoginUser.getUserName());
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Opens the reply input for the thread itself unless isBlockedByHim is set. Unlike the
            // post reply branch, no hint or target pid is changed here, so whatever reply target
            // the fields held stays in place.
            case 37:
                if (threadDetailActivity.isBlockedByHim) {
                    ToastShow.show(threadDetailActivity, "被对方拉黑");
                    return;
                }
                threadDetailActivity.showFooterLayout(2);
                if (threadDetailActivity.isLouCircleType || threadDetailActivity.isCommentType) {
                    threadDetailActivity.mInputText.requestFocus();
                } else {
                    threadDetailActivity.mNormalInputText.requestFocus();
                }

                threadDetailActivity.showSoftKeyBoard();
                break;

            case 38:
                if (msg.getData() != null) {
                    Thread thread = new Thread() {
                        public void run() {
                            try {
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    };
                    thread.start();
                    // Reads a boolean stored under the 'stringJson' key: true hides the footer for
                    // full-screen content, false or a missing key shows it.
                    boolean isFullScreen = msg.getData().getBoolean("stringJson");
                    if (isFullScreen) {
                        threadDetailActivity.mFooterLayout.setVisibility(View.GONE);
                    } else {
                        threadDetailActivity.mFooterLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Enables pull-to-refresh from the 'bool' key. getBoolean returns false for a missing
            // key, so a message without 'bool' disables refresh.
            case 39:
                boolean isEnable = true;
                if (msg.getData() != null) {
                    isEnable = msg.getData().getBoolean("bool");
                }
                threadDetailActivity.mRefreshLayout.setEnabled(isEnable);
                break;

            // Plays the video at videoUrl when the JSON has a non-empty one; otherwise nothing
            // happens.
            case 41:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null
                            || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.has("videoUrl")) {
                            String videoUrl = jsonObject.getString("videoUrl");
                            if (!TextUtils.isEmpty(videoUrl)) {
                                VideoPlayerActivity.playVideo(threadDetailActivity, videoUrl);
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Certification entry, for logged-in users only. A user with a mobile number goes
            // straight to RenzhenActivity; one without goes to the login screen marked 'renzhen',
            // request code 10. With a JSON payload, a non-empty params string also forwards
            // isNeedRefresh under the 'needRefesh' key.
            case 42: {
                if (!threadDetailActivity.isLogin()) return;
                if (msg.getData() == null || msg.getData().getString("stringJson") == null
                        || msg.getData().getString("stringJson").length() <= 0) {
                    if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                        Intent intent = new Intent();
                        intent.setClass(threadDetailActivity, RenzhenActivity.class);
                        intent.putExtra("fromAddress", "返回");
                        threadDetailActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(threadDetailActivity, LoginActivity.class);
                        intent.putExtra("renzhen", "renzhen");
                        threadDetailActivity.startActivityForResult(intent, 10);
                    }
                    return;
                }
                String jsonString = msg.getData().getString("stringJson");
                if (CommonUtil.isEmpty(jsonString)) {
                    Intent intent = new Intent();
                    intent.setClass(threadDetailActivity, LoginActivity.class);
                    intent.putExtra("renzhen", "renzhen");
                    threadDetailActivity.startActivityForResult(intent, 10);
                    return;
                }
                if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                    Intent intent = new Intent();
                    intent.setClass(threadDetailActivity, RenzhenActivity.class);
                    intent.putExtra("fromAddress", "返回");
                    threadDetailActivity.startActivity(intent);
                } else {
                    // 到登陆页面
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // params is required: a missing key throws and is logged, and an empty
                        // params string opens nothing either.
                        String params = jsonObject.getString("params");
                        if (params != null && params.length() > 0) {
                            JSONObject jsonObjectParam = new JSONObject(params);
                            String isNeedRefresh = "";
                            if (jsonObjectParam.has("isNeedRefresh")) {
                                isNeedRefresh = jsonObjectParam.getString("isNeedRefresh");
                            }
                            Intent intent = new Intent();
                            intent.setClass(threadDetailActivity, LoginActivity.class);
                            intent.putExtra("needRefesh", isNeedRefresh);
                            intent.putExtra("renzhen", "renzhen");
                            threadDetailActivity.startActivityForResult(intent, 10);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;
            }

            // Shares content. Without a network only a toast shows. type and channel must be
            // integer strings when set; an absent channel (-1) shares through Shareforum, any
            // other channel through ShareQR for that channel. City defaults to 'hangzhou', and fid
            // and tid default to 0.
            case 44:
                if (NetworkUtil.isNetworkConnected(threadDetailActivity)) {
                    String link = msg.getData().getString("link");
                    String title = msg.getData().getString("title");
                    String desc = msg.getData().getString("desc");
                    String img_url = msg.getData().getString("img_url");
                    int type = 0;
                    if (!TextUtils.isEmpty(msg.getData().getString("type"))) {
                        type = Integer.parseInt(msg.getData().getString("type"));
                    }
                    int channel = -1;
                    if (!TextUtils.isEmpty(msg.getData().getString("channel"))) {
                        channel = Integer.parseInt(msg.getData().getString("channel"));
                    }
                    String cityName = msg.getData().getString("cityName");
                    if (TextUtils.isEmpty(cityName)) {
                        cityName = "hangzhou";
                    }

                    long fid = msg.getData().getLong("fid", 0);
                    long tid = msg.getData().getLong("tid", 0);
                    // Lou-circle threads override the title with the author-name phrase and force
                    // type 4, the same title text the image viewer branch builds.
                    if (threadDetailActivity.isLouCircleType) {
                        title = threadDetailActivity.mAuthorName + "发布了一条超棒的楼友圈";
                        type = 4;
                    }
                    Share share = new Share(threadDetailActivity, fid, tid, CommonUtil.isBoard(fid), cityName);
                    if (threadDetailActivity.isLouCircleType) {
                        // Page type key joins prefix, city, fid and tid with '_', for example
                        // 'Detail_cityA_12_345'. It uses the activity's own city and ids, not the
                        // cityName, fid and tid from the message.
                        share.setSharePageType("louCircleDetail" + "_" + threadDetailActivity.mCityName + "_" + threadDetailActivity.mFid + "_" + threadDetailActivity.mTid);
                    } else {
                        share.setSharePageType("Detail" + "_" + threadDetailActivity.mCityName + "_" + threadDetailActivity.mFid + "_" + threadDetailActivity.mTid);
                    }
                    if (channel != -1) {
                        share.ShareQR(channel, link, title, desc, img_url, type);
                    } else {
                        share.Shareforum(link, title, desc, img_url, type, "", "");
                    }

                } else {
                    ToastShow.show(threadDetailActivity, "无法连接到网络,请检查网络配置");
                }
                break;

            // Records the statistics code from the JSON 'code' key; a missing key records nothing.
            case 45:
                if (msg.getData() != null && msg.getData().getString("stringJson") != null
                        && msg.getData().getString("stringJson").length() > 0) {
                    String jsonString = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            threadDetailActivity.setStatistics(code);
                        }

                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            case 46:
                threadDetailActivity.getZanData();
                break;

            case 48:
                threadDetailActivity.noConentStatus();
                break;

            // Opens a WeChat mini program. The SDK check comes first, so without WeChat installed
            // the toast shows even for an empty payload. id, path and name are all required JSON
            // keys.
            case 49:
                String appId = AppContent.WEIXIN_APP_ID;
                IWXAPI api = WXAPIFactory.createWXAPI(threadDetailActivity, appId);
                if (!api.isWXAppInstalled()) {
                    ToastShow.show(threadDetailActivity, "需要安装微信后才能使用");
                    return;
                }
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getString("jsonString"))) {
                        return;
                    }
                    String jsonString = msg.getData().getString("jsonString");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String miniAppId = jsonObject.getString("id");
                        String path = jsonObject.getString("path");
                        String type = jsonObject.getString("name");
                        CommonUtil.goToxcx(threadDetailActivity, miniAppId, path, type);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Medal navigation: userId and groupId are numeric strings that default to 0. Both
            // positive opens one medal's detail; otherwise the user's medal list for cityName
            // opens, even with userId 0.
            case 50:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String stringJson_fans = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(stringJson_fans);
                        String cityName = "";
                        if (jsonObject.has("cityName")) {
                            cityName = jsonObject.getString("cityName");
                        }

                        long userId = 0;
                        if (jsonObject.has("userId")) {
                            userId = Long.parseLong(jsonObject.getString("userId"));
                        }

                        int groupId = 0;
                        if (jsonObject.has("groupId")) {
                            groupId = Integer.parseInt(jsonObject.getString("groupId"));
                        }

                        if (groupId > 0 && userId > 0) {
                            MedalDetailActivity.start(threadDetailActivity, groupId, Long.valueOf(userId));
                        } else {
                            UserMedalActivity.start(threadDetailActivity, cityName, userId);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Replaces mUserAdmEntity with a new list before parsing, so earlier entries are
            // always dropped; on a parse error the list keeps the entries added before the failing
            // element. Each element needs icon, name and link.
            case 51:
                if (msg.getData() != null) {
                    if (msg.getData().getString("stringJson") == null || msg.getData().getString("stringJson").length() <= 0)
                        return;
                    String jsonString_head = msg.getData().getString("stringJson");
                    threadDetailActivity.mUserAdmEntity = new ArrayList<>();
                    if (!"".equals(jsonString_head)) {
                        try {
                            JSONArray jsonArray = new JSONArray(jsonString_head);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    UserAdmEntity entity = new UserAdmEntity(jsonObject.getString("icon"),
                                            jsonObject.getString("name"), jsonObject.getString("link"));
                                    threadDetailActivity.mUserAdmEntity.add(entity);
                                }
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
                break;

            // Like toggle mirrored in both footers. Liking adds one: zanNum 5 shows 6 and stores
            // 6. Unliking at zanNum 1 shows '0', hides both counters because the new value is 0,
            // and stores 0. Unliking at 0 keeps 0 and hides the counters.
            case 52:
                if (msg.getData() != null) {
                    if (msg.getData().getBoolean("bool")) {
                        threadDetailActivity.isZan = true;
                        threadDetailActivity.mFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.tiezi_score_zan));
                        threadDetailActivity.mLouFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.tiezi_score_zan));
                        threadDetailActivity.mFooterScoreNum.setVisibility(View.VISIBLE);
                        threadDetailActivity.mFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum + 1)));
                        threadDetailActivity.mLouFooterScoreNum.setVisibility(View.VISIBLE);
                        threadDetailActivity.mLouFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum + 1)));
                        threadDetailActivity.zanNum = threadDetailActivity.zanNum + 1;
                    } else {
                        threadDetailActivity.isZan = false;
                        threadDetailActivity.mFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.detail_zan_off));
                        threadDetailActivity.mLouFooterScore.setBackground(threadDetailActivity.getResources().getDrawable(R.drawable.detail_zan_off));
                        if (threadDetailActivity.zanNum > 0) {
                            threadDetailActivity.mFooterScoreNum.setVisibility(View.VISIBLE);
                            threadDetailActivity.mFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum - 1)));
                            threadDetailActivity.mLouFooterScoreNum.setVisibility(View.VISIBLE);
                            threadDetailActivity.mLouFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum - 1)));
                            if (threadDetailActivity.zanNum - 1 == 0) {
                                threadDetailActivity.mFooterScoreNum.setVisibility(View.INVISIBLE);
                                threadDetailActivity.mLouFooterScoreNum.setVisibility(View.INVISIBLE);
                            }
                            threadDetailActivity.zanNum = threadDetailActivity.zanNum - 1;
                        } else {
                            threadDetailActivity.mFooterScoreNum.setVisibility(View.INVISIBLE);
                            threadDetailActivity.mFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum)));
                            threadDetailActivity.mLouFooterScoreNum.setVisibility(View.INVISIBLE);
                            threadDetailActivity.mLouFooterScoreNum.setText(CommonUtil.getDetailWanNum(String.valueOf(threadDetailActivity.zanNum)));
                        }
                    }
                }
                break;

            // Hands a non-empty url to WebviewLoadUtil.addInitWebviewLoadJS with false; an empty
            // one is ignored.
            case 54:
                if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("url"))) {
                    String loadUrl = msg.getData().getString("url");
                    WebviewLoadUtil.addInitWebviewLoadJS(threadDetailActivity, loadUrl, false);
                }
                break;

            // Hides the favourite tip and stores the current time under SHOWFAVTIPTIME; apply
            // writes the preference asynchronously.
            case 55:
                threadDetailActivity.mFavTip.setVisibility(View.GONE);
                SpUtil.editor().putLong("SHOWFAVTIPTIME", System.currentTimeMillis()).apply();
                break;

            case 56:
                threadDetailActivity.mFirstFavTip.setVisibility(View.GONE);
                break;

            case 57:
                threadDetailActivity.mToastTip.setVisibility(View.GONE);
                break;

            // Passes the 'bool' string to getThreadAuthorView, or an empty string when it is
            // missing.
            case 58: {
                String authorBool = msg.getData() != null && msg.getData().getString("bool") != null
                        ? msg.getData().getString("bool") : "";
                threadDetailActivity.getThreadAuthorView(authorBool);
                break;
            }

            // initDianti runs only when mDiantiCliable is set and diantiList has rows; otherwise
            // the message is ignored.
            case 59:
                if (threadDetailActivity.mDiantiCliable && threadDetailActivity.diantiList != null
                        && threadDetailActivity.diantiList.size() > 0) {
                    threadDetailActivity.initDianti();
                }
                break;

            // Opens the tag list by numeric tagId with an empty tag name; missing keys give tagId
            // 0 and an empty city.
            case 60:
                if (msg.getData() != null && msg.getData().getString("stringJson") != null
                        && msg.getData().getString("stringJson").length() > 0) {
                    String tagJson = msg.getData().getString("stringJson");
                    try {
                        JSONObject tagObject = new JSONObject(tagJson);
                        int tagId = tagObject.has("tagId") ? tagObject.getInt("tagId") : 0;
                        String tagCityName = tagObject.has("cityName") ? tagObject.getString("cityName") : "";
                        TagListActivity.start(threadDetailActivity, "", tagId, tagCityName);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Opens the tag list by name with tagId 0; an empty or missing city falls back to
            // mCityName.
            case 61:
                if (msg.getData() != null && msg.getData().getString("stringJson") != null
                        && msg.getData().getString("stringJson").length() > 0) {
                    String tagJson = msg.getData().getString("stringJson");
                    try {
                        JSONObject tagObject = new JSONObject(tagJson);
                        String tagName = tagObject.has("tagName") ? tagObject.getString("tagName") : "";
                        String tagCityName = "";
                        if (tagObject.has("cityName")) {
                            tagCityName = tagObject.getString("cityName");
                        }
                        TagListActivity.start(threadDetailActivity, tagName, 0,
                                TextUtils.isEmpty(tagCityName) ? threadDetailActivity.mCityName : tagCityName);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            case 62:
                if (msg.getData() != null && msg.getData().getString("stringJson") != null
                        && msg.getData().getString("stringJson").length() > 0) {
                    String uidJson = msg.getData().getString("stringJson");
                    try {
                        JSONObject uidObject = new JSONObject(uidJson);
                        if (uidObject.has("uid")) {
                            uidObject.getString("uid");
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;

            // Shop phone call. shopId, shopName, citySiteId and mobile are required keys. The
            // caller is the current user id and name when a token exists, otherwise 0 and empty.
            // Non-digits are stripped, for example '(12) 345-678' becomes '12345678'; a number
            // with no digits stops here. The confirmation shows the raw number, and confirming
            // runs dialAndRecord.
            case 19:
                if (msg.getData() != null && msg.getData().getString("stringJson") != null && msg.getData().getString("stringJson").length() > 0) {
                    String stringJson = msg.getData().getString("stringJson");
                    try {
                        JSONObject jsonObject = new JSONObject(stringJson);

                        final String shopId = jsonObject.getString("shopId");
                        String shop_name = jsonObject.getString("shopName");
                        final long cityId = jsonObject.getLong("citySiteId");
                        String phone = jsonObject.getString("mobile");
                        final long fromFid;
                        if (LoginUser.getToken() != null)
                            fromFid = LoginUser.getUserId();
                        else
                            fromFid = 0;
                        String fromCname = "";
                        if (LoginUser.getToken() != null)
                            fromCname = LoginUser.getUserName();
                        final String finalFromCname = fromCname;

                        // 只保留号码中的数字
                        final String phoneNum = phone.replaceAll("[^0-9]", "");
                        if (phoneNum.length() < 1)
                            return;

                        new AlertDialog.Builder(threadDetailActivity)
                                .setTitle(threadDetailActivity.getString(R.string.app_name))
                                .setMessage(phone)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", (dialogInterface, which) ->
                                        dialAndRecord(fromFid, finalFromCname, shopId, shop_name, cityId, phoneNum, dialogInterface, which)).show();
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                break;
            // Codes 63 to 66 each open the dialog or guide screen named in their branch; the
            // dialog objects are created against this activity and not kept by the handler.
            case 64:
                new EditLoveInfoDialog(threadDetailActivity);
                break;

            case 65:
                new OpenLoveInfoDialog(threadDetailActivity);
                break;

            case 66:
                LoveRegisterGuideActivity.start(threadDetailActivity);
                break;

            case 63:
                new RealVeryDialog(threadDetailActivity);
                break;

            case 67:
                // Shows the red packet view by calling hongbaoShow with true.
                threadDetailActivity.hongbaoShow(true);
                break;

            case 68:
                threadDetailActivity.mSuperLoveLayout.setVisibility(View.GONE);
                break;

            // Unknown codes are ignored.
            default:
                break;
        }

        // Reached after every branch that ends with break; the base Handler.handleMessage is
        // empty, so this call adds no behaviour.
        super.handleMessage(msg);
    }
}
