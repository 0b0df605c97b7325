/*
 * Base activity for thread-list screens that shows a confirm dialog, opens an image viewer from
 * data stored in a tapped view's tags, likes or unlikes the thread held as a clicked view's tag,
 * and slides a send button in and out. The like path starts at a zanAfterRealNameCheck method,
 * which checks login, runs MustDoRealNameTask and then calls either gotoRenzhen() or doYeKaZan.
 * doYeKaZan copies the thread's ids and like state from the tag into shared fields and starts
 * RateTask or CancleRateForAppTask, whose callback updates the tagged model, icon and count.
 * onCreate must run before the other methods, since it sets mContext and translationX.
 */
package com.elrimex.elrimex.circle.base.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

public class BbsThreadListBaseActivity extends BaseFragmentActivity {

    /**
     * Set to this in onCreate; ensureLoggedIn builds its login Intent from it, so a call before
     * onCreate passes a null context.
     */
    public Context mContext = null;
    /**
     * This field and those up to zan_info hold the like state of the thread last handled by
     * doYeKaZan, copied from the clicked view's tag. A tag that is neither ForumPostThreadEntity
     * nor AlbumInfo leaves the previous click's values or these defaults in place.
     */
    private int zanCount = 0;
    private long mRateTid = -1;
    private String mAuthorPid = "0";
    private long mFid;
    private boolean isBoardThread = false;
    private boolean isZan = false;
    private ZanInfoEntity zan_info = null;
    private String mRateCity = "hangzhou";
    /**
     * Reassigned from the clicked view on every doYeKaZan call, so they point at the most recent
     * click only.
     */
    public ImageView zanImageView;
    public TextView zanTextView;
    public DatabaseHelper databaseHelper;
    private Object tmpTag;
    /**
     * Pixel distance for 70dp. animateSendImage shifts the send button right by this much to hide
     * it.
     */
    private int translationX;

    /**
     * Title and message are set only when CommonUtil.isNotEmpty accepts them. The negative button
     * always uses dialog_cancel. Any exception while building or showing is logged and swallowed,
     * so the caller gets no dialog and no error.
     */
    public void showConfirmDialog(String title, String resMessage, String resConfirm,
                                  DialogInterface.OnClickListener confirmClicListener, DialogInterface.OnClickListener cancleClicListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (CommonUtil.isNotEmpty(title)) {
                builder.setTitle(title);
            }
            if (CommonUtil.isNotEmpty(resMessage)) {
                builder.setMessage(resMessage);
            }

            builder.setPositiveButton(resConfirm, confirmClicListener);
            builder.setNegativeButton(com.elrimex.elrimex.R.string.dialog_cancel, cancleClicListener);
            builder.show();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        databaseHelper = App.mDatabaseHelper;
        translationX = (int) DensityUtil.dp2px(this, 70);
    }

    /**
     * Delegates with bid 0 and an empty city name, so the city comes only from the tagged bundle.
     */
    public void openImageDetail(View view) {
        openImageDetailAt(view, 0, "");
    }

    public void openImageDetailByBoard(View view, long bid) {
        openImageDetailAt(view, bid, "");
    }

    /**
     * The position comes from the tag_img_id Integer and everything else from the Bundle under
     * tag_first. The bundle's "surl" list must be present and non-empty, because its first entry
     * becomes imageUrl.
     */
    public void openImageDetailAt(final View view, long bid, String cityName) {
        int imageId = 0;
        if (view.getTag(com.elrimex.elrimex.R.id.tag_img_id) != null) {
            imageId = (Integer) view.getTag(com.elrimex.elrimex.R.id.tag_img_id);
        }
        // Tags 1 to 15 open nothing. Only tags of 16 and above read the bundle stored under
        // tag_first. A view with no tag_img_id counts as 0 and falls through without opening
        // anything.
        if (imageId >= 1 && imageId < 16) {
            return;
        } else if (imageId >= 16) {
            // A missing bundle opens nothing, even for a tag of 16 or more.
            Bundle bundle = (Bundle) view.getTag(com.elrimex.elrimex.R.id.tag_first);
            if (bundle != null) {
                ArrayList<String> url = bundle.getStringArrayList("surl");
                String tmpCityName = bundle.getString("cityName");
                // A city name in the bundle overrides the cityName argument.
                if (tmpCityName != null) {
                    cityName = tmpCityName;
                }
                String pid = bundle.getString("pid");
                Intent intent = new Intent();
                // Tags from 16 up encode the image index offset by 16. For example, tag 18 opens
                // the viewer at position 2.
                imageId -= 16;
                intent.putExtra("position", imageId);
                intent.putStringArrayListExtra("surl", url);
                intent.putExtra("cityName", cityName);
                intent.putExtra("title", bundle.getString("title"));
                intent.putExtra("content", bundle.getString("content"));
                intent.putExtra("imageUrl", url.get(0));
                intent.putExtra("fid", bundle.getLong("fid"));
                intent.putExtra("tid", bundle.getLong("tid"));
                intent.putExtra("category", bundle.getInt("category", 0));
                // pid is added only when present, so the viewer receives no pid extra otherwise.
                if (pid != null) {
                    intent.putExtra("pid", pid);
                }
                intent.putExtra("threadAutorIco", bundle.getString("threadAutorIco"));
                intent.putExtra("threadAutorName", bundle.getString("threadAutorName"));
                intent.putExtra("threadAutorUid", bundle.getLong("threadAutorUid"));
                intent.putExtra("threadTitle", bundle.getString("threadTitle"));
                intent.setClass(this, ImageDetailsActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    public void openImageDetailForCity(View view, String cityName) {
        openImageDetailAt(view, 0, cityName);
    }


    /**
     * Once logged in, MustDoRealNameTask runs on App.LIMITED_TASK_EXECUTOR. Success calls
     * gotoRenzhen(). Null or unsuccessful data goes to doYeKaZan with isClick false, which skips
     * the group-permission check.
     */
    public void zanAfterRealNameCheck(View clickView, final String cityName) {
        if (!ensureLoggedIn(11)) {
            return;
        }
        new MustDoRealNameTask(new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (null != data && ((MustDoRealNameResponseData) data).isSuccess()) {
                    gotoRenzhen();
                } else {
                    doYeKaZan(clickView, cityName, false, false, 0);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Same as zanAfterRealNameCheck, but passes isClick true, so isBlack or group id "50"/"60"
     * blocks the like.
     */
    public void zanAfterRealNameCheckInCity(View clickView, final String cityName, final boolean isBlack) {
        if (!ensureLoggedIn(11)) {
            return;
        }
        new MustDoRealNameTask(new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (null != data && ((MustDoRealNameResponseData) data).isSuccess()) {
                    gotoRenzhen();
                } else {
                    doYeKaZan(clickView, cityName, isBlack, true, 0);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Same as zanAfterRealNameCheckInCity, with the caller's bid passed through to doYeKaZan.
     */
    public void zanAfterRealNameCheckForBid(View clickView, final String cityName, final boolean isBlack, final long bid) {
        if (!ensureLoggedIn(11)) {
            return;
        }
        new MustDoRealNameTask(new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (null != data && ((MustDoRealNameResponseData) data).isSuccess()) {
                    gotoRenzhen();
                } else {
                    doYeKaZan(clickView, cityName, isBlack, true, bid);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * clickView must contain yeka_zan and yeka_zan_text and carry the thread model as its plain
     * tag. Login is checked again here because callers can reach this directly.
     */
    public void doYeKaZan(View clickView, String cityName, boolean isBlack, boolean isClick, final long bid) {
        zanImageView = clickView.findViewById(com.elrimex.elrimex.R.id.yeka_zan);
        zanTextView = clickView.findViewById(com.elrimex.elrimex.R.id.yeka_zan_text);
        tmpTag = clickView.getTag();
        if (!ensureLoggedIn(11)) {
            return;
        }
        // AlbumInfo items whose source is 10 are refused with a toast before any network call.
        if (tmpTag instanceof AlbumInfo && 10 == ((AlbumInfo) tmpTag).getSource()) {
            ToastShow.show(BbsThreadListBaseActivity.this, "不能点赞哦");
            return;
        }
        // group ids "50" and "60" are users without operating permission
        if (isClick && (isBlack || "50".equals(LoginUser.getGid())
                || "60".equals(LoginUser.getGid()))) {
            ToastShow.show(BbsThreadListBaseActivity.this, "您没有该圈圈的操作权限");
            return;
        }

        // For a ForumPostThreadEntity, the city falls back to the cityName argument when the
        // entity's own city is empty. getFirst_Post() must be non-null.
        if (tmpTag instanceof ForumPostThreadEntity) {
            ForumPostThreadEntity tmp = (ForumPostThreadEntity) tmpTag;
            mRateTid = tmp.getTid();
            mAuthorPid = tmp.getFirst_Post().getPid();
            mFid = tmp.getFid();
            mRateCity = TextUtils.isEmpty(tmp.getCity_name()) ? cityName : tmp.getCity_name();
            isZan = tmp.isZan();
            zan_info = tmp.getZanInfo();
            zanCount = tmp.getZanCount();
        } else if (tmpTag instanceof AlbumInfo) {
            AlbumInfo tmp = (AlbumInfo) tmpTag;
            mRateTid = tmp.getThreadDetail().getTid();
            mAuthorPid = tmp.getThreadDetail().getFirst_pid();
            mFid = tmp.getThreadDetail().getFid();
            mRateCity = tmp.getThreadDetail().getCityname();
            isZan = tmp.isZan();
            zan_info = tmp.getZanInfo();
            zanCount = tmp.getZanCount();
        }
        // Derived from mFid and passed only to the cancel task.
        isBoardThread = CommonUtil.isBoard(mFid);
        // Snapshot into finals because another click may overwrite the shared fields before the
        // task calls back. The callback must update the views and model of the click that started
        // it.
        final Object rateTag = tmpTag;
        final ImageView rateImageView = zanImageView;
        final TextView rateTextView = zanTextView;
        final long rateFid = mFid;
        final long rateTid = mRateTid;
        final int rateCount = zanCount;
        // The tag's current like state picks the request. Not liked sends RateTask, and already
        // liked sends CancleRateForAppTask.
        if (!isZan) {
            new RateTask(mFid, mRateTid, mAuthorPid, mRateCity, data -> {
                try {
                    if ((data instanceof ThreadRateResponseData)) {
                        ThreadRateResponseData responseData = (ThreadRateResponseData) data;
                        // Only code 1 changes anything; any other code, a non-matching type or
                        // null leaves the model and views untouched.
                        if (responseData.getCode() == 1) {
                            setStatistics("410262_"+AppContent.getCityName()+"_" + rateFid+"_" + rateTid);
                            // The new count comes from the snapshot, not the shared field. For
                            // example, rateCount 4 gives 5, even if another click changed zanCount
                            // meanwhile.
                            zanCount = rateCount + 1;
                            if (rateTag instanceof ForumPostThreadEntity) {
                                ForumPostThreadEntity tmp = (ForumPostThreadEntity) rateTag;
                                // If the model was already marked liked, the callback returns
                                // before touching the views, so a repeated success cannot count
                                // twice.
                                if (tmp.isZan()) {
                                    return;
                                } else {
                                    tmp.setZanCount(zanCount);
                                    tmp.setZan(true);
                                }
                            } else if (rateTag instanceof AlbumInfo) {
                                AlbumInfo tmp = (AlbumInfo) rateTag;
                                if (tmp.isZan()) {
                                    return;
                                } else {
                                    tmp.setZanCount(zanCount);
                                    tmp.setZan(true);
                                }
                            }
                            rateImageView.setImageResource(com.elrimex.elrimex.R.drawable.lou_circle_zan_light);
                            try {
                                // Zero or less shows the placeholder text instead of a number.
                                if (zanCount <= 0) {
                                    rateTextView.setText("点赞");
                                } else {
                                    rateTextView.setText(String.valueOf(zanCount));
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            new CancleRateForAppTask(mRateTid, mAuthorPid, mRateCity, isBoardThread, data -> {
                try {
                    if ((data instanceof CancleRateForAppResponseData)) {
                        CancleRateForAppResponseData responseData = (CancleRateForAppResponseData) data;
                        if (responseData.getCode() == 1) {
                            // Decrement floored at zero. For example, 3 becomes 2 and 0 stays 0.
                            zanCount = rateCount > 0 ? rateCount - 1 : rateCount;
                            if (rateTag instanceof ForumPostThreadEntity) {
                                ForumPostThreadEntity tmp = (ForumPostThreadEntity) rateTag;
                                // Mirrors the like branch: an already unliked model returns early,
                                // so the count drops at most once.
                                if (!tmp.isZan()) {
                                    return;
                                } else {
                                    tmp.setZanCount(zanCount);
                                    tmp.setZan(false);
                                }
                            } else if (rateTag instanceof AlbumInfo) {
                                AlbumInfo tmp = (AlbumInfo) rateTag;
                                if (!tmp.isZan()) {
                                    return;
                                } else {
                                    tmp.setZanCount(zanCount);
                                    tmp.setZan(false);
                                }
                            }
                            // The icon reverts to the unlit drawable, and the count text follows
                            // the same zero rule as the like branch.
                            rateImageView.setImageResource(com.elrimex.elrimex.R.drawable.lou_circle_zan);
                            try {
                                if (zanCount <= 0) {
                                    rateTextView.setText("点赞");
                                } else {
                                    rateTextView.setText(String.valueOf(zanCount));
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * 检查用户是否登陆
     *
     * @param requestCode 登陆成功后返回的requestCode
     */
    public boolean ensureLoggedIn(int requestCode) {
        // An empty token or a user id of 0 counts as logged out. LoginActivity starts with flag 1
        // for the given requestCode, and false tells the caller to stop. Nothing here retries the
        // action after login; every caller in this class passes 11.
        if ("".equals(LoginUser.getToken()) || LoginUser.getUserId() == 0) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, requestCode);
            return false;
        }

        return true;
    }

    /**
     * The view's own tag stores the last requested visibility as a Boolean. A repeat of the same
     * request returns early instead of restarting the 300 ms animation. Shown slides to
     * translationX 0, and hidden slides right by translationX pixels.
     */
    public void animateSendImage(View mSendImg, boolean isShow) {
        try {
            // A tag that is not a Boolean makes the cast throw. The catch below then resets the
            // view.
            if (mSendImg == null || (mSendImg.getTag() != null && isShow == (boolean) mSendImg.getTag())) {
                return;
            }

            mSendImg.setTag(isShow);

            if (isShow) {
                mSendImg.animate().translationX(0).setDuration(300);
            } else {
                mSendImg.animate().translationX(translationX).setDuration(300);
            }

        } catch (Exception e) {
            LoggerUtil.error(e);
            // Clearing the tag and resetting the offset puts the view in its shown position, and
            // the next call animates from a known state.
            mSendImg.setTag(null);
            mSendImg.setTranslationX(0);
        }
    }

}
