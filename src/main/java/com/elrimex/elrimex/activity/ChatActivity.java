/*
 * Runs one conversation screen, single (chatType 0) or group (chatType 1). Its list cls feeds
 * ChatAdapter and is filled from the local ChatLog table, from GetDialogListTask pages, and from
 * rows added as the user sends. Every send is wrapped in a ChatSendData stamped with this
 * instance's tag and handed to ChatSendVerify; it is acted on only when a CHAT_SEND MessageEvent
 * with that tag reaches onMessageEvent. That method adds a local row keyed by the current
 * millisecond time, and SendMeg, SendGroupMeg or UpLoadImageTask later find the row through
 * getCurrentPosition to show progress, failure text or the server ids. onCreate runs initView,
 * isNeedAuthenticate and initData; initData's setAttentionStatus ends in doGet and the first
 * history load, and ChatEvent notifications pull in newer messages after that.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ChatAdapter;
import com.elrimex.elrimex.adapter.ChatBottomAdapter;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.ChatBlackListSpan;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.KeyBoardVisiableHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.UpLoadImageAccessor;
import com.elrimex.elrimex.communication.data.ChatGetAlbumResponseData;
import com.elrimex.elrimex.communication.data.ChatGetCircleResponseData;
import com.elrimex.elrimex.communication.data.ChatGetWeddingMenuResponseData;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.ContentList;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.GetAutoReplyContentResponseData;
import com.elrimex.elrimex.communication.data.GetDesignerDetailResponseData;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.SendGroupRequestData;
import com.elrimex.elrimex.communication.data.SendGroupResponseData;
import com.elrimex.elrimex.communication.data.SendMsgRequestData;
import com.elrimex.elrimex.communication.data.SendMsgResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.ChatLogDao;
import com.elrimex.elrimex.databinding.ActivityChatBinding;
import com.elrimex.elrimex.fragment.PushOtherDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.Success;
import com.elrimex.elrimex.kotlin.fragment.SystemDialogFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ChatBusinessModel;
import com.elrimex.elrimex.model.ChatSendData;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.model.eventbus.ChatEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.postmodel.ChatSendVerify;
import com.elrimex.elrimex.task.ChatAttentionTask;
import com.elrimex.elrimex.task.GetAutoReplyContentTask;
import com.elrimex.elrimex.task.GetChatAlbumTask;
import com.elrimex.elrimex.task.GetChatCircleTask;
import com.elrimex.elrimex.task.GetChatWeddingMenuTask;
import com.elrimex.elrimex.task.GetDesignerDetailTask;
import com.elrimex.elrimex.task.GetMessageSettingTask;
import com.elrimex.elrimex.task.GetSendTokenTask;
import com.elrimex.elrimex.task.IsAttenNewTask;
import com.elrimex.elrimex.task.IsBlockEachTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.UpdateMyUserBlockTask;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.ChatLinearLayoutManager;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Values compared with chatType, which comes from the "chatType" intent extra with default 0,
     * so a launch without that extra is treated as a single chat.
     */
    private static final int CHAT_SINGLE = 0;
    private static final int CHAT_GROUP = 1;
    /**
     * Taken from the current user's own messages in writeList and stamped on locally created rows
     * by sendBef, which falls back to "hangzhou" while this is still empty.
     */
    private String thisCityName = "";
    private long myUid;
    private boolean hasVideo;
    /**
     * toUid is the peer in a single chat and groupId the group in a group chat. dialogId stays 0
     * until the intent, the cache or a send response supplies one, and getDialogData uses that 0
     * to choose between a server refresh and a local lookup by toUid.
     */
    private long toUid;
    private long groupId;
    private long dialogId;
    /**
     * When true, onBack opens MenuFragmentActivity with menu index 2 before finishing.
     */
    private boolean isAdvThread;

    /**
     * Kept as text ("true"/"false" from dialog info) because it is passed unchanged to
     * ChatSettingActivity and replaced by that screen's result for request 105.
     */
    private String disturb;
    private String sendContent;
    private int shield_status;
    private ChatBottomAdapter bottomAdapter;
    /**
     * Auto-reply items that carry a keyword; the list is shared with bottomAdapter, so setAutoSend
     * refills it in place and then notifies that adapter.
     */
    private final List<GetAutoReplyContentResponseData.ItemsBean> items = new ArrayList<>();

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Page size for local queries and for history requests; auto refreshes ask for 11 instead, and
     * GetDialogListTask's auto branch also uses this value as its replacement threshold.
     */
    private static final int DEFAULT_SIZE = 10;
    /**
     * Launch source from the intent; "share", "web", "小助手" and "TA家" change how the screen starts
     * sending and how onBack leaves. The value may be null when the extra is absent, so it is only
     * compared with constant.equals(from).
     */
    private String from = "";
    private int chatType;

    private boolean isKeyboardShow = false;
    private boolean showFace = false;

    private String chatName;
    /**
     * mPage counts the pages already taken from the DAO. doSql counts load attempts: onRefresh
     * passes doSql == 0 as the "first" flag, and readSql treats 0 as the first local page.
     */
    private int mPage = 0;
    private int doSql = 0;
    /**
     * Paging cursor sent as next date when GetDialogListTask fetches older messages. It is kept
     * near the creation time of the oldest shown row and is empty when nothing is known.
     */
    private String nextDate = "";

    private ActivityChatBinding mBinding;
    public ObservableBoolean attention = new ObservableBoolean(false);
    private ChatAdapter mAdapter;
    /**
     * Backing list of mAdapter; each change to it on the main thread is followed by a matching
     * notify call so positions stay in step.
     */
    private final List<ChatLog> cls = new ArrayList<>();
    private ChatLogDao dao;
    /**
     * Staging list rebuilt from scratch by writeS, writeG and writeList. insertThread copies it
     * before persisting, because the next rebuild clears it on the main thread.
     */
    private final List<ChatLog> sqlList = new ArrayList<>();
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    /**
     * Flag stored on each of my rows; it is refreshed from send responses and from my own rows in
     * cached or fetched history, then copied onto locally created rows.
     */
    private int isTenYear = 0;

    /**
     * Read from preferences in initData; the value "no" stops cached rows from being shown
     * directly, so history then comes only from the server.
     */
    private String show_cache = "";
    /**
     * Parallel lists filled by getImageList: index i of imgList and timeList describe the same
     * picture message, and the pic click matches on both to choose the viewer's start page.
     */
    private final ArrayList<String> imgList = new ArrayList<>();
    private final ArrayList<String> timeList = new ArrayList<>();

    /**
     * Set when a page adds no new rows. It keeps the swipe refresh disabled and makes offline
     * refreshes only show the "no more" toast.
     */
    private boolean hasNoMore = false;
    private SendMeg sendMeg;

    /**
     * Set by onBack so that send tasks finishing after the user leaves skip their list and UI
     * updates.
     */
    private boolean closeActivity = false;
    private View emptyView;
    private GetDialogListTask getDialogListTask;
    private SendGroupMeg sendGroupMeg;
    /**
     * Result of isNeedAuthenticate; while true, focusing the input or tapping a fast-send card
     * calls gotoRenzhen instead of sending.
     */
    private boolean needAuthenticate = false;
    /**
     * Share payload copied from ShareChatData in doGet and read by SendMeg and SendGroupMeg when
     * from is "share", including on resends of share rows.
     */
    private String shareType = "";
    private String picUrl = "";
    private String url = "";
    private String title = "";
    private long tid;
    private String threadAvatar = "";
    private String threadUserName = "";
    private String content = "";
    private long threadAuthorUid;
    /**
     * Set in doGet before the first share or web send; that send's onPostExecute clears it and
     * then runs getDialogData, so history loads only after the shared message has gone out.
     */
    private boolean firstShare = false;

    /**
     * Business card filled by getCircle, getAlbum, getWeddingMenu or getDesigner from the launch's
     * businessData. SendMeg wraps the first plain text around it, and the send1–send3 buttons send
     * it on its own.
     */
    private ChatBusinessModel.Circle circle = null;
    private ChatBusinessModel.Album album = null;
    private ChatBusinessModel.WeddingMenu weddingMenu = null;
    private ChatBusinessModel.Designer designer = null;

    /**
     * Identity of this screen instance. Each ChatSendData carries it and onMessageEvent ignores
     * events with another value, so two open chat screens never act on each other's sends.
     */
    private final long tag = System.currentTimeMillis();
    /**
     * Cleared when message settings forbid sending; the input then refuses focus and shows a toast
     * on click until following the peer sets it back.
     */
    private boolean canSend = true;

    /**
     * Mirrors the dialog's danger_user flag ("1"); it shows the warning bar and suppresses the
     * CHAT_TIP row.
     */
    private boolean isDanger = false;
    /**
     * Lets onResume skip the first resume after creation, when the attention callback has not yet
     * decided whether the push banner should show.
     */
    private boolean isFirst = true;

    /**
     * Keeps the face panel and the keyboard from showing together: a shown keyboard hides the
     * panel, and a hidden keyboard brings the panel back when showFace is set. postFace relies on
     * this by only hiding the keyboard and letting this listener show the panel.
     */
    private final KeyBoardVisiableHelper.OnStateChangeListener inputSizeChangedListener = isShow -> {
        isKeyboardShow = isShow;
        if (isShow) {
            mBinding.facePage.setVisibility(View.GONE);
            mBinding.inputEdit.requestLayout();
        } else {
            mBinding.facePage.setVisibility(showFace ? View.VISIBLE : View.GONE);
        }
        if (cls.size() > 0) {
            toEnd();
        }
    };

    /**
     * Inserts a chosen face into the input. For index other than 1, an ImageSpan is laid over the
     * bracketed part of emojiName, so "[smile]" at cursor 3 spans 3–10 and the cursor moves to 10.
     * For index 1, the name is converted by EmojiConverter and replaces the current selection.
     */
    private final EmojiInputView.OnFaceItemClickListener faceItemClickListener = new EmojiInputView.OnFaceItemClickListener() {
        @Override
        public void onSelected(int index, int type, String emojiName, int masId) {
            ChatActivity context = ChatActivity.this;
            if (index != 1) {
                int selectionStart = mBinding.inputEdit.getSelectionStart();
                mBinding.inputEdit.requestFocus();
                ImageSpan imageSpan = ExpressionAdapter.getImageSpan(ChatActivity.this, masId);
                if (imageSpan == null) {
                    return;
                }
                // A name without both brackets inserts nothing; the cursor is only put back where
                // it was.
                if (emojiName != null && emojiName.indexOf('[') != -1 && emojiName.indexOf(']') != -1) {
                    SpannableString spannableString = new SpannableString(emojiName);
                    spannableString.setSpan(imageSpan, emojiName.indexOf('['), emojiName.indexOf(']') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.inputEdit.getText().insert(selectionStart, spannableString);
                    mBinding.inputEdit.setSelection(selectionStart + emojiName.length());
                } else {
                    mBinding.inputEdit.setSelection(selectionStart);
                }
            } else {
                Editable editable = context.mBinding.inputEdit.getText();
                int start = Selection.getSelectionStart(editable);
                int end = Selection.getSelectionEnd(editable);
                // A selection dragged backwards gives end < start; swapping them gives
                // Editable.replace a valid range, for example 8 and 3 becomes 3–8.
                if (end < start) {
                    int c = end;
                    end = start;
                    start = c;
                }
                String content = EmojiConverter.String2EMoji(emojiName, context);
                editable.replace(start, end, content);
            }
        }
    };
    /**
     * Allows the business card to be attached only once per screen: the first plain text sent
     * after a card was loaded is wrapped around it, and later texts go out bare.
     */
    private boolean isFirstSendSource = true;

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard or face panel; only a second back with both closed runs
        // onBack and leaves.
        if ((isKeyboardShow || showFace)) {
            recover();
        } else {
            onBack();
        }
    }

    /**
     * 申请存储权限后打开图片选择页
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    private void showUpImg() {
        // Nothing is requested and no picker is started once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        // The callback starts the picker whatever the permission state and passes that state as
        // "hasPermission". The picker allows at most 9 images, and its result returns as request
        // 200 in onActivityResult.
        PermissionUtil.INSTANCE.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(), state -> {
            createPath();
            Intent intent = new Intent(this, NewPicPickActivity.class);
            Bundle bundle = new Bundle();
            mCameraSdkParameterInfo = new CameraSdkParameterInfo();
            mCameraSdkParameterInfo.setShow_camera(true);
            mCameraSdkParameterInfo.setCanEdit(true);
            mCameraSdkParameterInfo.setMax_image(9);
            bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
            intent.putExtras(bundle);
            intent.putExtra("hasPermission", state);
            startActivityForResult(intent, 200);
            return null;
        });
    }

    @Override
    public void createPath() {
        File file = new File(AppPath.REPLY_PICTURE_TEMP);
        File small = new File(AppPath.SMALL_PICTURE_TEMP);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!small.exists()) {
            small.mkdirs();
        }
    }

    /**
     * 发表图片的
     */
    public class UpLoadImageTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * currentTime is the temporary contentId of the picture row this task updates, and
         * isRepeat marks a resend, which skips the scroll to the end. thumbnailFile is null when
         * no thumbnail could be made, and then the original file is uploaded.
         */
        private final String oriPath;
        private final long currentTime;
        private final boolean isRepeat;
        private UploadImageResponseData responseData;
        private int currentPosition = 0;
        private File thumbnailFile = null;

        public UpLoadImageTask(String oriPath, long currentTime, boolean isRepeat) {
            this.oriPath = oriPath;
            this.currentTime = currentTime;
            this.isRepeat = isRepeat;
        }

        @Override
        public void onPreExecute() {

            // Builds the thumbnail on the main thread before the upload starts, turned by the
            // angle CommonUtil reads from the file. The name is prefixed with the current time so
            // repeated uploads of the same picture get separate temp files.
            int rotate = CommonUtil.getAngle(oriPath);
            String name = FileUtil.getFileFullNameByPath(oriPath);
            Date date = new Date();
            long time = date.getTime();
            thumbnailFile = new File(AppPath.POST_PICTURE_TEMP, time + name);
            try {
                ImageUtils.createImageThumbnail(getApplicationContext(),
                        oriPath,
                        thumbnailFile.getPath(),
                        1280,
                        50,
                        rotate
                );
            } catch (final Exception e) {
                LoggerUtil.error(e);
                thumbnailFile = null;
            }

            // Resets the row to an empty, visible progress bar and clears its fail mark, which is
            // what a resend needs before the new upload.
            currentPosition = getCurrentPosition(currentTime);
            if (currentPosition != -1 && cls.size() > currentPosition) {
                cls.get(currentPosition).setShowProgressBar(true);
                cls.get(currentPosition).setProgress(0);
                cls.get(currentPosition).setShowFail(false);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }

        @Override
        public Boolean doInBackground(Void... arg0) {
            UploadImageRequestData params = new UploadImageRequestData();
            long fileLength = 0;
            // Prefers the thumbnail and falls back to the original path; the byte count from
            // available() is passed to the accessor along with the file.
            if (thumbnailFile != null) {
                params.setFile(thumbnailFile);
                try {
                    if (thumbnailFile.exists()) {
                        try (FileInputStream fis = new FileInputStream(thumbnailFile)) {
                            fileLength = fis.available();
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                params.setFile(new File(oriPath));
                try {
                    if (new File(oriPath).exists()) {
                        try (FileInputStream fis = new FileInputStream(new File(oriPath))) {
                            fileLength = fis.available();
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
            params.setDominCity(AppContent.getCityName());
            UpLoadImageAccessor accessor = new UpLoadImageAccessor(
                    getApplicationContext(),
                    fileLength,
                    100, 0L);
            // Turns byte progress into a percentage: 512 of 2048 bytes gives 100 * 512 / 2048 =
            // 25. The multiplication comes first, so integer division does not round every step to
            // 0.
            accessor.setOnProgressListener(data -> {
                publishProgress((int) (100 * data.progress
                        / data.totalSize));

            });
            responseData = (UploadImageResponseData) accessor.execute(params);
            // A failed upload reports 99, which leaves the bar visible, because onProgressUpdate
            // hides it only at 100; onPostExecute then marks the row failed.
            if (responseData == null) {
                publishProgress(99);
            } else {
                publishProgress(100);
            }
            // The thumbnail is removed after the attempt whether it worked or not; a resend builds
            // a new one from the original path.
            if (thumbnailFile != null) {
                deleteFileSafely(thumbnailFile);
            }
            return responseData != null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            JSONObject object;
            // Failure: the row keeps its temporary id, loses the progress bar and shows the fail
            // mark, so tapping R.id.status re-uploads it from its picUrl.
            if (!result || responseData == null || responseData.getFile() == null) {
                currentPosition = getCurrentPosition(currentTime);
                if (currentPosition != -1 && cls.size() > currentPosition) {
                    cls.get(currentPosition).setShieldText(new SpannableString(""));
                    cls.get(currentPosition).setShowProgressBar(false);
                    cls.get(currentPosition).setShowFail(true);
                }
                if (currentPosition != -1) {
                    mAdapter.notifyItemChanged(currentPosition);
                }
            } else {
                FileData fileData = responseData.getFile();
                // Splits the returned URI after its last slash, so "a/b/c.jpg" gives file_uri
                // "a/b/" and file_name "c.jpg"; both go into the attachment JSON with the other
                // file fields.
                String all_Url = responseData.getFile().getUri();
                int lastIndex = all_Url.lastIndexOf("/") + 1;
                String file_uri = all_Url.substring(0, lastIndex);
                String file_name = all_Url.substring(lastIndex);
                try {
                    object = new JSONObject();
                    object.put("file_name", file_name);
                    object.put("file_uri", file_uri);
                    object.put("file_size", fileData.getFilesize());
                    object.put("aid", fileData.getAid());
                    object.put("orig_file_name", fileData.getFile_name());
                    object.put("file_type", fileData.getFile_type());
                    object.put("filesize", fileData.getFilesize());
                    object.put("is_image", fileData.getIs_image());
                    object.put("uri", fileData.getUri());
                    object.put("orig_url", fileData.getOrig_url());
                    object.put("height", fileData.getHeight());
                    object.put("width", fileData.getWidth());
                    object.put("image", fileData.getImage());
                    object.put("description", fileData.getDescription());
                    object.put("has_sticker", fileData.getHas_sticker());
                    // The attachment is sent with empty text and with the same currentTime, so the
                    // send task updates this same picture row and replaces its temporary id.
                    if (chatType == CHAT_SINGLE) {
                        sendMeg = new SendMeg("", currentTime, object.toString(), isRepeat, "");
                        sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    } else {
                        sendGroupMeg = new SendGroupMeg("", currentTime, object.toString(), isRepeat, "");
                        sendGroupMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                    return;
                }
                // Scrolls only when the picture row is last in the list; this uses the position
                // last found by onPreExecute or onProgressUpdate.
                if (currentPosition == cls.size() - 1) {
                    toEnd();
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // The position is looked up again on each update, because older pages or other sends
            // may have shifted the row since the task started.
            currentPosition = getCurrentPosition(currentTime);
            if (currentPosition != -1 && cls.size() > currentPosition) {
                if (values[0] < 100) {
                    cls.get(currentPosition).setShowProgressBar(true);
                    cls.get(currentPosition).setProgress(values[0]);
                } else {
                    cls.get(currentPosition).setShowProgressBar(false);
                    cls.get(currentPosition).setProgress(100);
                }
                mAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    /**
     * 发送消息
     */
    public class SendMeg extends AsyncTask<String, Void, SendMsgResponseData> {
        private int currentPosition = 0;
        private String content;
        private final long currentTime;
        private final String fileData;
        private final boolean isRepeat;
        private final String from;

        /**
         * -1 means no reply config id, and then neither it nor needSendMsg is sent. needSendMsg 0
         * comes from auto-reply and keyword sends, which have no local row and skip both the
         * business card and the notification prompt.
         */
        private int contentConfigId = -1;
        private int needSendMsg = 1;

        public SendMeg(String content, long currentTime, String fileData, boolean isRepeat, String from) {
            this.content = content;
            this.currentTime = currentTime;
            this.fileData = fileData;
            this.isRepeat = isRepeat;
            this.from = from;
        }

        public SendMeg(String content, long currentTime, String fileData, boolean isRepeat, String from, int contentConfigId, int needSendMsg) {
            this.content = content;
            this.currentTime = currentTime;
            this.fileData = fileData;
            this.isRepeat = isRepeat;
            this.from = from;
            this.contentConfigId = contentConfigId;
            this.needSendMsg = needSendMsg;
        }

        @Override
        public void onPreExecute() {
            // The position is -1 for sends without a local row (needSendMsg 0), so nothing is
            // redrawn for them.
            currentPosition = getCurrentPosition(currentTime);
            if (currentPosition != -1 && cls.size() > currentPosition) {
                cls.get(currentPosition).setShowBar(true);
                cls.get(currentPosition).setShowFail(false);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }

        @Override
        public SendMsgResponseData doInBackground(String... params) {
            SendMsgRequestData sendMsgRequest = new SendMsgRequestData();
            sendMsgRequest.setToUid(toUid);
            // Share sends carry share fields instead of text: a thread gets its tid plus a video
            // or picture URL chosen by hasVideo, and a link gets title, content, picture and URL,
            // plus author fields only when avatar, name and uid are all present.
            if ("share".equals(from)) {
                sendMsgRequest.setShareType(shareType);
                if ("thread".equals(shareType)) {
                    sendMsgRequest.setShareTid(tid);
                    if (!TextUtils.isEmpty(picUrl)) {
                        if (hasVideo) {
                            sendMsgRequest.setThreadVideoUrl(picUrl);
                        } else {
                            sendMsgRequest.setThreadPicUrl(picUrl);
                        }
                    }
                } else if ("link".equals(shareType)) {
                    sendMsgRequest.setShareTitle(title);
                    sendMsgRequest.setShareContent(content);
                    sendMsgRequest.setSharePicUrl(picUrl);
                    sendMsgRequest.setShareUrl(url);
                    if (!TextUtils.isEmpty(threadAvatar) && !TextUtils.isEmpty(threadUserName)
                            && threadAuthorUid != 0) {
                        sendMsgRequest.setShareUserAvatar(threadAvatar);
                        sendMsgRequest.setShareUserName(threadUserName);
                        sendMsgRequest.setShareUid(String.valueOf(threadAuthorUid));
                        sendMsgRequest.setHasVideo(hasVideo ? "true" : "false");
                    }
                } else if ("designer".equals(shareType)) {
                    // A designer share goes out with an empty share type and the designer JSON
                    // that doGet put into content, sent as ordinary text.
                    sendMsgRequest.setShareType("");
                    sendMsgRequest.setContent(EmojiConverter.EMoji2String(content,
                            ChatActivity.this));
                }
            } else {
                // Content that is already a card (album, wedding_menu or designer) is sent as it
                // is. Other text, on the first send only, becomes the dialogText of the loaded
                // card and is replaced by that card's JSON with a "*_from" share type.
                if (!TextUtils.isEmpty(content) && !"album".equals(ChatAdapter.getThreadType(content)) && !"wedding_menu".equals(ChatAdapter.getThreadType(content)) && !"designer".equals(ChatAdapter.getThreadType(content))) {
                    if (isFirstSendSource && needSendMsg != 0) {
                        if (circle != null) {
                            circle.setDialogText(content);
                            circle.setShareType("circle_from");
                            content = GsonUtil.getGson().toJson(circle);
                            isFirstSendSource = false;
                        }
                        if (album != null) {
                            album.setDialogText(content);
                            album.setShareType("album_from");
                            content = GsonUtil.getGson().toJson(album);
                            isFirstSendSource = false;
                        }
                        if (weddingMenu != null) {
                            weddingMenu.setDialogText(content);
                            weddingMenu.setShareType("wedding_menu_from");
                            content = GsonUtil.getGson().toJson(weddingMenu);
                            isFirstSendSource = false;
                        }
                        if (designer != null) {
                            designer.setDialogText(content);
                            designer.setShareType("designer_from");
                            content = GsonUtil.getGson().toJson(designer);
                            isFirstSendSource = false;
                        }
                    }
                }
                sendMsgRequest.setContent(EmojiConverter.EMoji2String(content, ChatActivity.this));
                // The reply config id and the needSendMsg flag are sent together, and only when a
                // config id was given.
                if (contentConfigId != -1) {
                    sendMsgRequest.setContentConfigId(contentConfigId);
                    sendMsgRequest.setNeedSendMsg(needSendMsg);
                }
                if (!"".equals(fileData)) {
                    sendMsgRequest.setAttachment(fileData);
                }
            }
            // A send token, when present, comes from following the peer or from the message
            // settings and is attached to every send.
            if (!TextUtils.isEmpty(send_token)) {
                sendMsgRequest.setSendToken(send_token);
            }
            // setReturnError(true) is set because onPostExecute branches on the response's code
            // and error values.
            ApiAccessor getUserDataAccessor = new ApiAccessor(getApplicationContext(), 1, "GBK");
            getUserDataAccessor.setReturnError(true);
            return (SendMsgResponseData) getUserDataAccessor.execute(sendMsgRequest);
        }

        @Override
        public void onPostExecute(final SendMsgResponseData result) {
            // The whole list update is skipped after onBack; only the notification prompt below
            // can still run.
            if (!closeActivity) {
                currentPosition = getCurrentPosition(currentTime);
                // Success requires code 0 together with error -1. A non-zero dialog id is stored,
                // turned into a ChatLog by writeS and persisted, so later loads find the
                // conversation by dialogId.
                if (result != null && result.getCode() == 0 && result.getError() == -1) {
                    if (result.getDialog_id() != 0) {
                        dialogId = result.getDialog_id();
                        writeS(result);
                        insertThread(sqlList);
                    }
                    // Swaps the temporary millisecond id for the server content id and fills in
                    // time and verify flags. After this, getCurrentPosition(currentTime) finds
                    // nothing, which is why the position was looked up first.
                    if (cls.size() > 0) {
                        for (int i = 0; i < cls.size(); i++) {
                            if (cls.get(i).getContentId() == currentTime) {
                                cls.get(i).setContentId(result.getContent_id());
                                cls.get(i).setDialogId(result.getDialog_id());
                                cls.get(i)
                                        .setCreateAt(result.getContent().getCreated_at());
                                cls.get(i).setVerify(result.getContent().getFrom_user().getVerify());
                                cls.get(i).setHigh_verify(result.getContent().getFrom_user().getHigh_verify());
                                cls.get(i).setHonour_verify(result.getContent().getFrom_user().getHonour_verify());
                                boolean is_ten_year = result.getContent().getFrom_user().is_ten_year();
                                if (is_ten_year) {
                                    cls.get(i).setIsTenYear(1);
                                    isTenYear = 1;
                                } else {
                                    cls.get(i).setIsTenYear(0);
                                    isTenYear = 0;
                                }
                                break;
                            }
                        }
                    }
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        // need_tips 1 puts a note under the message about the three-message limit
                        // until the peer replies; the wording depends on
                        // CommonUtil.isElrimexPackage().
                        int needTips = result.getNeed_tips();
                        if (needTips == 1) {
                            cls.get(currentPosition).setShieldText(new SpannableString(CommonUtil.isElrimexPackage() ? "由于对方没有回复你，在收到回复前，72小时内你只能发送3条消息" : "由于对方没有回复你，在收到回复前，你只能发送3条消息"));
                        } else {
                            cls.get(currentPosition).setShieldText(new SpannableString(""));
                        }
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(false);
                    }
                } else if (result != null && result.getError() == 2020102) {
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        ToastShow.show(ChatActivity.this, "存在关键字");
                        cls.get(currentPosition).setShieldText(new SpannableString(""));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (result != null && result.getError() == 2020111) {
                    if (cls.size() > 0 && currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShieldText(new SpannableString("关注后才可以给Ta发送私信~"));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (result != null && result.getError() == 2040792) { //对方已将你加入黑名单, 不能发送消息
                    if (cls.size() > 0 && currentPosition != -1 && cls.size() > currentPosition) {
                        setBlackListText(1, currentPosition);
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (result != null && result.getError() == 2040793) {  //已将对方加入黑名单, 不能发送消息
                    if (cls.size() > 0 && currentPosition != -1 && cls.size() > currentPosition) {
                        setBlackListText(0, currentPosition);
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (result != null && result.getError() == 2020112) {//限制发3条消息
                    if (cls.size() > 0 && currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShieldText(new SpannableString("你已经发送了3条消息，请耐心等待回复"));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (result != null && result.getError() == 2022314) {
                    if (cls.size() > 0 && currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShieldText(new SpannableString("该账号违反示例社区规范，已禁止访问"));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                } else if (!CommonUtil.isElrimexPackage() && result != null && result.getError() == 2020110) {
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShieldText(new SpannableString(""));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                    SystemDialogFragment.Companion.newInstance("温馨提示", "您的私信数量已达到相关上限，如有更多需求，请联系客服。", "再想想", "联系客服", false, integer -> {
                                if (integer == 1) {
                                    WebviewLoadUtil.globalLoadUrl(ChatActivity.this, "https://support.example/forum-17-thread-174201390727774512-1-1.html");
                                }
                            })
                            .show(getSupportFragmentManager(), "chatCountLimitDialog");
                } else {
                    // Any other failure, including a null response, marks the row failed; a
                    // non-null response also shows the text CommonUtil.getErrMessage maps to its
                    // error code, when there is one.
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShieldText(new SpannableString(""));
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                    if (result != null) {
                        String err_msg = CommonUtil.getErrMessage(ChatActivity.this, String.valueOf(result.getError()));
                        if (CommonUtil.isNotEmpty(err_msg)) {
                            ToastShow.toastShortMessage(err_msg);
                        }
                    }
                }
                if (currentPosition != -1) {
                    mAdapter.notifyItemChanged(currentPosition);
                }
                // The list of viewable pictures is rebuilt after every send, since a success
                // changes row ids and times.
                getImageList();
                if (cls.isEmpty()) {
                    mBinding.refreshView.setEnabled(false);
                } else {
                    if (cls.size() > 0) {
                        // dateCompare keeps whichever of the two times is earlier, so a cursor
                        // already at an older message is not moved forward by the newest row.
                        nextDate = dateCompare(nextDate, cls.get(0).getCreateAt());
                    }
                    mBinding.refreshView.setEnabled(!hasNoMore);
                    if (!isRepeat) {
                        toEnd();
                    }
                }
                // After the first share or web send completes, the history load that doGet skipped
                // is started.
                if ("share".equals(from) || "web".equals(from)) {
                    if (firstShare) {
                        firstShare = false;
                        getDialogData();
                    }
                }
            }
            // For sends that created a row, a push prompt is shown on the current top activity
            // when notifications are off and no flag is stored under the per-user key.
            if (needSendMsg == 1) {
                if (!NotificationManagerCompat.from(ChatActivity.this).areNotificationsEnabled()) {
                    String key = SpUtil.get("PUSH_DIALOG_CHAT_SEND_".concat(String.valueOf(LoginUser.getUserId())));
                    if (TextUtils.isEmpty(key)) {
                        PushOtherDialog.getInstance(1).show(App.mTopActivity.getSupportFragmentManager(), "other_push_dialog");
                    }
                }
            }
        }
    }

    /**
     * 发送群消息
     */
    public class SendGroupMeg extends AsyncTask<String, Void, SendGroupResponseData> {
        private final String content;
        private final long currentTime;
        private final String fileData;
        private final boolean isRepeat;
        private final String from;
        private int currentPosition = 0;

        public SendGroupMeg(String content, long currentTime, String fileData, boolean isRepeat, String from) {
            this.content = content;
            this.currentTime = currentTime;
            this.fileData = fileData;
            this.isRepeat = isRepeat;
            this.from = from;
        }

        @Override
        public void onPreExecute() {
            currentPosition = getCurrentPosition(currentTime);
            if (currentPosition != -1 && cls.size() > currentPosition) {
                cls.get(currentPosition).setShowBar(true);
                cls.get(currentPosition).setShowFail(false);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }

        @Override
        public SendGroupResponseData doInBackground(String... params) {
            SendGroupRequestData sendMsgRequest = new SendGroupRequestData();
            sendMsgRequest.setGroupId(groupId);
            if ("share".equals(from)) {
                sendMsgRequest.setShareType(shareType);
                if ("thread".equals(shareType)) {
                    sendMsgRequest.setShareTid(tid);
                    if (!TextUtils.isEmpty(picUrl)) {
                        if (hasVideo) {
                            sendMsgRequest.setThreadVideoUrl(picUrl);
                        } else {
                            sendMsgRequest.setThreadPicUrl(picUrl);
                        }
                    }
                } else {
                    sendMsgRequest.setShareTitle(title);
                    sendMsgRequest.setShareContent(content);
                    sendMsgRequest.setSharePicUrl(picUrl);
                    sendMsgRequest.setShareUrl(url);
                    if (!TextUtils.isEmpty(threadAvatar) && !TextUtils.isEmpty(threadUserName)
                            && threadAuthorUid != 0) {
                        sendMsgRequest.setShareUserAvatar(threadAvatar);
                        sendMsgRequest.setShareUserName(threadUserName);
                        sendMsgRequest.setShareUid(String.valueOf(threadAuthorUid));
                        sendMsgRequest.setHasVideo(hasVideo ? "true" : "false");
                    }
                }
            } else {
                sendMsgRequest.setContent(EmojiConverter.EMoji2String(content,
                        ChatActivity.this));
                if (!"".equals(fileData)) {
                    sendMsgRequest.setAttachment(fileData);
                }
            }
            if (!TextUtils.isEmpty(send_token)) {
                sendMsgRequest.setSendToken(send_token);
            }
            ApiAccessor getUserDataAccessor = new ApiAccessor(getApplicationContext(), 1, "GBK");
            getUserDataAccessor.setReturnError(true);
            return (SendGroupResponseData) getUserDataAccessor
                    .execute(sendMsgRequest);
        }

        @Override
        public void onPostExecute(final SendGroupResponseData result) {
            // Group success rows are persisted and dialogId is taken from the response; failure
            // has no reason text and only shows the fail mark.
            if (!closeActivity) {
                currentPosition = getCurrentPosition(currentTime);
                // Unlike the single-chat task, any non-null group response that carries the sent
                // content is treated as delivered, with no code or error check.
                if (result != null && result.getContent() != null) {
                    dialogId = result.getDialog_id();
                    writeG(result);
                    insertThread(sqlList);
                    if (cls.size() > 0) {
                        for (int i = 0; i < cls.size(); i++) {
                            if (cls.get(i).getContentId() == currentTime) {
                                cls.get(i).setContentId(result.getContent_id());
                                cls.get(i).setDialogId(result.getDialog_id());
                                cls.get(i).setCreateAt(result.getContent().getCreated_at());
                                // The group response's verify flags are used, while the ten-year
                                // flag is the value writeG just stored.
                                cls.get(i).setIsTenYear(isTenYear);
                                cls.get(i).setVerify(result.getContent().getFrom_user().getVerify());
                                cls.get(i).setHigh_verify(result.getContent().getFrom_user().getHigh_verify());
                                cls.get(i).setHonour_verify(result.getContent().getFrom_user().getHonour_verify());
                                break;
                            }
                        }
                    }
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(false);
                    }
                } else {
                    if (currentPosition != -1 && cls.size() > currentPosition) {
                        cls.get(currentPosition).setShowBar(false);
                        cls.get(currentPosition).setShowFail(true);
                    }
                }
                if (currentPosition != -1) {
                    mAdapter.notifyItemChanged(currentPosition);
                }
                getImageList();
                if (cls.size() == 0) {
                    mBinding.refreshView.setEnabled(false);
                } else {
                    // Unlike the single chat, the cursor is moved to the first row's time without
                    // comparing it with the current value.
                    nextDate = cls.get(0).getCreateAt();
                    mBinding.refreshView.setEnabled(!hasNoMore);
                    if (!isRepeat) {
                        toEnd();
                    }
                }
                if ("share".equals(from)) {
                    if (firstShare) {
                        firstShare = false;
                        getDialogData();
                    }
                }
            }
        }
    }

    /**
     * Keeps the send button in step with the trimmed input and limits it to 2000 characters;
     * afterTextChanged also resizes the input by line count.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty and disables the send button.
            String content = mBinding.inputEdit.getText().toString().trim();
            if (content.length() == 0) {
                mBinding.post.setTextColor(getResources().getColor(R.color.font_off));
                mBinding.post.setEnabled(false);
            } else {
                // Cutting the text back to 2000 characters calls afterTextChanged again through
                // setText. That second pass sees exactly 2000 characters and takes the normal
                // branch, which restores the active colour.
                if (content.length() > 2000) {
                    ToastShow.show(ChatActivity.this, "超过字数限制");
                    mBinding.inputEdit.setText(content.substring(0, 2000));
                    mBinding.inputEdit.setSelection(mBinding.inputEdit.getText()
                            .toString().trim().length());
                    mBinding.post.setTextColor(getResources().getColor(R.color.font_off));
                    mBinding.post.setEnabled(true);
                } else {
                    mBinding.post.setTextColor(getResources().getColor(R.color.bg_main));
                    mBinding.post.setEnabled(true);
                }
            }
            setEditHeight();
        }
    }

    /**
     * 点击输入框时收起表情面板
     */
    private void editClick() {
        // Tapping the input closes the face panel so the keyboard can take its place.
        if (showFace) {
            showFace = false;
            mBinding.facePage.setVisibility(View.GONE);
        }
    }

    /**
     * 当前时间
     *
     * @return String
     */
    private String currentTime() {
        // Local time in TIME_FORMAT, the same pattern stringToDate parses, so local rows sort and
        // compare with server rows.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns the earlier of two times as its original text. A single parsable side wins, so an
     * empty a with a parsable b returns b, and two unparsable sides give "".
     */
    private String dateCompare(String a, String b) {
        Date dateA = stringToDate(a);
        Date dateB = stringToDate(b);
        if (dateA != null || dateB != null) {
            if (dateA != null && (dateB == null || dateA.before(dateB))) {
                return a;
            } else {
                return b;
            }
        } else {
            return "";
        }

    }

    /**
     * parse with a ParsePosition returns null instead of throwing on bad text; empty input returns
     * null before parsing.
     */
    public Date stringToDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        ParsePosition position = new ParsePosition(0);
        return new SimpleDateFormat(TIME_FORMAT).parse(dateString, position);
    }

    /**
     * Looks up the peer's name when the launch gave none; success here is code 1, unlike the send
     * tasks, and the title is set only when the peer's uid is in the returned map.
     */
    public class GetHisInfoTask extends AsyncTask<Void, Void, GetHisInfoResponseData> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public GetHisInfoResponseData doInBackground(Void... params) {
            GetHisInfoRequestData gdr = new GetHisInfoRequestData();
            gdr.setSimple(false);
            gdr.setUids(String.valueOf(toUid));
            Accessor getHisDataAccessor = new ApiAccessor(
                    ChatActivity.this);
            return (GetHisInfoResponseData) getHisDataAccessor.execute(gdr);
        }

        @Override
        public void onPostExecute(GetHisInfoResponseData result) {
            if (result != null && result.getCode() == 1 && result.getUsers() != null) {
                if (result.getUsers().get(String.valueOf(toUid)) != null) {
                    chatName = CommonUtil.renderName(result.getUsers().get(String.valueOf(toUid)).getUser_name());
                    mBinding.titleBar.setTitleText(chatName);
                }
            }
        }
    }

    /**
     * Reads the launch extras, wires the title bar and creates the adapter, then starts the block
     * and follow checks. The adapter must exist before setAttentionStatus, because for groups and
     * some gids that call runs doGet at once, and doGet touches mAdapter and cls.
     */
    private void initData() {
        show_cache = preferences.getString("show_cache", "");
        myUid = LoginUser.getUserId();
        chatName = getIntent().getStringExtra("chatName");
        chatName = CommonUtil.renderName(chatName);
        chatType = getIntent().getIntExtra("chatType", 0);
        dialogId = getIntent().getLongExtra("dialogId", 0);
        toUid = getIntent().getLongExtra("toUid", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        isAdvThread = getIntent().getBooleanExtra("advThread", false);
        disturb = getIntent().getStringExtra("disturb");
        from = getIntent().getStringExtra("from");
        mBinding.inputEdit.addTextChangedListener(new MyTextWatcher());
        mBinding.titleBar.setAttention(attention);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ChatActivity.this.onBack();
            }
        });
        mBinding.titleBar.setBackContentDescription("返回");
        mBinding.titleBar.setOnTitleClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opening the peer's home page uses request 102, whose result carries the block
                // and follow state back to onActivityResult.
                if (chatType != CHAT_GROUP && toUid != 0) {
                    setStatistics("401017");
                    Intent intent = new Intent();
                    intent.setClass(ChatActivity.this, HisHomeActivity.class);
                    intent.putExtra("hisUid", toUid);
                    startActivityForResult(intent, 102);
                }
            }
        });
        // Groups get a settings text button that opens ChatSettingActivity for request 105; single
        // chats get a menu icon for initDialog and an initial label from setS.
        if (chatType == CHAT_GROUP) {
            mBinding.titleBar.setOnRightTextClickListener("设置", new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setStatistics("400906");
                    if (isKeyboardShow) { // 输入法显示时先关闭输入法。
                        InputDisplayUtil.hideInput(ChatActivity.this);
                        isKeyboardShow = false;
                    }
                    Intent intent = new Intent(ChatActivity.this, ChatSettingActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("dialogId", dialogId);
                    intent.putExtra("disturb", disturb);
                    startActivityForResult(intent, 105);
                }
            }, 12);
        } else {
            setS();
            mBinding.titleBar.setOnRightClickListener(R.drawable.detail_more, new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    initDialog();
                }
            });
            mBinding.titleBar.setRightImgContentDescription("聊天设置");
        }
        // The peer's name is fetched only when the launch gave none.
        if (TextUtils.isEmpty(chatName)) {
            try {
                new GetHisInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else {
            mBinding.titleBar.setTitleText(chatName);
        }
        mAdapter = new ChatAdapter(this, cls);
        mAdapter.setListener(this);
        mAdapter.setChatType(chatType);
        mBinding.mRecyclerView.setLayoutManager(new ChatLinearLayoutManager(this));
        // Change animations are turned off, so the frequent notifyItemChanged calls during sends
        // and uploads redraw rows in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mBinding.mRecyclerView.setAdapter(mAdapter);
        getShieldStatus();
        setAttentionStatus();
        mBinding.allLayout.setContentDescription(String.format("当前所在页面，与%s的聊天", chatName));
        // Groups have no report button.
        if (chatType == CHAT_GROUP) {
            mBinding.report.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom dialog with open profile, block/unblock and cancel; the block row's label is the
     * shield text last set by setS.
     */
    private void initDialog() {
        setStatistics("401015");
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.message_shield_dialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(CommonUtil.getScreen(this).s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        TextView shield_n = dialog.findViewById(R.id.tv1);
        TextView shield_y = dialog.findViewById(R.id.tv2);
        shield_y.setText(shield);
        TextView cancel = dialog.findViewById(R.id.cancel);
        shield_n.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (toUid == 0) {
                    return;
                }
                setStatistics("401016");
                final Intent intent = new Intent();
                intent.setClass(ChatActivity.this, HisHomeActivity.class);
                intent.putExtra("hisUid", toUid);
                startActivityForResult(intent, 102);
                dialog.dismiss();
            }
        });
        // States 0 and 2 request a block (1) and the others an unblock (0). On success 0→1, 2→3,
        // 1→0 and 3→2, and the label is refreshed; a failed call changes nothing. The dialog
        // closes at once without waiting.
        shield_y.setOnClickListener(view -> {
            new UpdateMyUserBlockTask().getData(toUid, shield_status == 0 || shield_status == 2 ? 1 : 0).
                    observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(data -> {
                        if (data.isSuccess()) {
                            if (shield_status == 0 || shield_status == 2) {
                                setStatistics("401013");
                                if (shield_status == 0) {
                                    shield_status = 1;
                                } else if (shield_status == 2) {
                                    shield_status = 3;
                                }
                                ToastShow.show(this, "拉黑成功，不再接收对方消息");
                            } else {
                                setStatistics("401014");
                                if (shield_status == 1) {
                                    shield_status = 0;
                                } else if (shield_status == 3) {
                                    shield_status = 2;
                                }
                                ToastShow.show(this, "取消拉黑成功，可以愉快的聊天了");
                            }
                            setS();
                        }
                    }, e -> {
                    });
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Handles clicks passed on by ChatAdapter and ChatBottomAdapter as well as this screen's
        // own views, by view id.
        switch (v.getId()) {
            // send1, send2 and send3 send the loaded album, wedding menu or designer card. The
            // card row at the view's tag position is removed first, and the card goes out with a
            // plain share type instead of the "*_from" one.
            case R.id.send1:
                if (needAuthenticate) {
                    gotoRenzhen();
                    return;
                }
                int position = (int) v.getTag();
                if (position < cls.size()) {
                    cls.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
                if (album != null) {
                    album.setShareType("album");
                    String albumResponseData = GsonUtil.getGson().toJson(album);
                    // Statistics are skipped for users whose gid is "180".
                    if (!"180".equals(LoginUser.getGid())) {
                        setStatistics(String.format("410277_%s_%s", myUid, album.getLink()));
                    }
                    ChatSendData mData = new ChatSendData();
                    mData.setContent(albumResponseData);
                    mData.setType("txt");
                    mData.setNeedClearEditText(false);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
                break;
            case R.id.send2:
                if (needAuthenticate) {
                    gotoRenzhen();
                    return;
                }
                int position1 = (int) v.getTag();
                if (position1 < cls.size()) {
                    cls.remove(position1);
                    mAdapter.notifyItemRemoved(position1);
                }
                if (weddingMenu != null) {
                    weddingMenu.setShareType("wedding_menu");
                    String weddingMenuData = GsonUtil.getGson().toJson(weddingMenu);
                    if (!"180".equals(LoginUser.getGid())) {
                        setStatistics(String.format("410277_%s_%s", myUid, weddingMenu.getLink()));
                    }
                    ChatSendData mData = new ChatSendData();
                    mData.setContent(weddingMenuData);
                    mData.setType("txt");
                    mData.setNeedClearEditText(false);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
                break;
            case R.id.send3:
                if (needAuthenticate) {
                    gotoRenzhen();
                    return;
                }
                int position2 = (int) v.getTag();
                if (position2 < cls.size()) {
                    cls.remove(position2);
                    mAdapter.notifyItemRemoved(position2);
                }
                if (designer != null) {
                    designer.setShareType("designer");
                    String DesignerData = GsonUtil.getGson().toJson(designer);
                    if (!"180".equals(LoginUser.getGid())) {
                        setStatistics(String.format("410277_%s_%s", myUid, designer.getLink()));
                    }
                    ChatSendData mData = new ChatSendData();
                    mData.setContent(DesignerData);
                    mData.setType("txt");
                    mData.setNeedClearEditText(false);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
                break;
            // Resends a failed row through the task matching its item type. The row's own
            // contentId and isRepeat true are reused, so the same row updates without scrolling to
            // the end.
            case R.id.status:
                // 重发发送失败的消息
                ChatLog status = (ChatLog) v.getTag(R.id.chat);
                if (status != null && status.isShowFail()) {
                    switch (status.getItemType()) {
                        case 0:
                        case 2:
                            if (chatType == CHAT_SINGLE) {
                                sendMeg = new SendMeg(status.getContent(), status.getContentId(), "", true, "");
                                sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                sendGroupMeg = new SendGroupMeg(status.getContent(), status.getContentId(), "", true, "");
                                sendGroupMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                            break;
                        // Picture rows store their local path as picUrl in their content, so the
                        // picture is uploaded again from that path.
                        case 4:
                            try {
                                JSONObject object = new JSONObject(status.getContent());
                                String url = object.getString("picUrl");
                                new UpLoadImageTask(url, status.getContentId(), true)
                                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            break;
                        // Share rows are resent from the share fields still held by the activity,
                        // not from the row's content.
                        case 6:
                        case 8:
                            if (chatType == CHAT_SINGLE) {
                                sendMeg = new SendMeg(content, status.getContentId(), "", true, "share");
                                sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                sendGroupMeg = new SendGroupMeg(content, status.getContentId(), "", true, "share");
                                sendGroupMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                            break;
                        // This type is resent as a single-chat send marked "web", whatever
                        // chatType is.
                        case 10:
                            sendMeg = new SendMeg(status.getContent(), status.getContentId(), "", true, "web");
                            sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.pic:
                try {
                    // Finds the picture's place in imgList by matching both URL and creation time,
                    // since the same URL can appear twice; with no match the viewer opens at 0.
                    ChatLog pic = (ChatLog) v.getTag(R.id.chat);
                    int index = 0;
                    if (pic != null) {
                        JSONObject obj = new JSONObject(pic.getContent());
                        String url = obj.getString("picUrl");
                        for (int i = 0; i < imgList.size(); i++) {
                            if (imgList.get(i).equals(url) && timeList.get(i).equals(pic.getCreateAt())) {
                                index = i;
                                break;
                            }
                        }
                        Intent intent = new Intent(this, ChatImageDetailActivity.class);
                        intent.putExtra("position", index);
                        intent.putStringArrayListExtra("surl", imgList);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                break;
            // An answer that starts with "http" opens in the web view instead of being sent. The
            // Boolean under R.id.chat picks between sending the answer with no config id and
            // sending the question with the item's id.
            case R.id.auto_tv:
                ChatBusinessModel.AutoReply.ItemsBean data = (ChatBusinessModel.AutoReply.ItemsBean) v.getTag();
                if (data != null && !TextUtils.isEmpty(data.getAnswer())) {
                    if (data.getAnswer().startsWith("http")) {
                        WebviewLoadUtil.globalLoadUrl(ChatActivity.this, data.getAnswer());
                        return;
                    }
                    ChatSendData mData = new ChatSendData();
                    mData.setType("txt");
                    mData.setNeedClearEditText(false);
                    mData.setNeedSendMsg(1);
                    mData.setTag(tag);
                    if ((Boolean) v.getTag(R.id.chat)) {
                        mData.setContent(data.getAnswer());
                        mData.setContentConfigId(-1);
                    } else {
                        mData.setContent(data.getQuestion());
                        mData.setContentConfigId(data.getId());
                    }
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
                break;
            // Keyword chips send the question with needSendMsg 0, so no local row is added.
            case R.id.key:
                GetAutoReplyContentResponseData.ItemsBean keyBean = (GetAutoReplyContentResponseData.ItemsBean) v.getTag();
                if (keyBean != null && !TextUtils.isEmpty(keyBean.getAnswer())) {
                    if (keyBean.getAnswer().startsWith("http")) {
                        WebviewLoadUtil.globalLoadUrl(ChatActivity.this, keyBean.getAnswer());
                        return;
                    }
                    ChatSendData mData = new ChatSendData();
                    mData.setContent(keyBean.getQuestion());
                    mData.setType("txt");
                    mData.setNeedClearEditText(false);
                    mData.setContentConfigId(Integer.parseInt(keyBean.getId()));
                    mData.setNeedSendMsg(0);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes one row on a new thread, creating the DAO lazily.
     */
    private void insert(final ChatLog c) {
        new Thread(() -> {
            try {
                if (dao == null) {
                    dao = new ChatLogDao(App.mDatabaseHelper);
                }
                dao.callBatchTasks(() -> {
                    dao.createOrUpdate(c);
                    return null;
                });
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }).start();
    }

    private void insertThread(final List<ChatLog> clsList) {
        // The rows are copied first because sqlList is cleared and refilled on the main thread by
        // the next writeS, writeG or writeList while this thread may still be running.
        final List<ChatLog> rows = new ArrayList<>(clsList);
        new Thread(() -> {
            try {
                if (dao == null) {
                    dao = new ChatLogDao(App.mDatabaseHelper);
                }
                // createOrUpdate inside one batch lets rows already stored under the same key be
                // updated rather than duplicated.
                dao.callBatchTasks(() -> {
                    for (int i = 0; i < rows.size(); i++) {
                        dao.createOrUpdate(rows.get(i));
                    }
                    return null;
                });
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }).start();
    }

    /**
     * Rebuilds sqlList as the single ChatLog for a delivered group message (dialog type 2) and
     * moves the cursor to its time. The combined key joins content id and my uid, e.g. 123 and 45
     * give "123_45".
     */
    private void writeG(SendGroupResponseData result) {
        sqlList.clear();
        ChatLog chatLog = new ChatLog();
        chatLog.setChatName(LoginUser.getUserName());
        chatLog.setGroupName(chatName);
        chatLog.setDialogId(dialogId);
        chatLog.setDialogType(2);
        chatLog.setGroupId(groupId);
        chatLog.setContent(result.getContent().getContent());
        chatLog.setContentId(result.getContent_id());
        chatLog.setAvatar(LoginUser.getAvatar());
        chatLog.setCreateAt(result.getContent().getCreated_at());
        nextDate = result.getContent().getCreated_at();
        chatLog.setThisUid(myUid);
        chatLog.setMyUid(myUid);
        if (result.getContent().getFrom_user().is_ten_year()) {
            chatLog.setIsTenYear(1);
            isTenYear = 1;
        } else {
            chatLog.setIsTenYear(0);
            isTenYear = 0;
        }
        chatLog.setContentIDUid(result.getContent_id() + "_" + myUid);
        chatLog.setItemType(mAdapter.getType(chatLog));
        sqlList.add(chatLog);
    }

    /**
     * Single-chat version of writeG with dialog type 1 and toUid stored; the sender name comes
     * from the response instead of the login.
     */
    private void writeS(SendMsgResponseData result) {
        sqlList.clear();
        ChatLog chatLog = new ChatLog();
        chatLog.setChatName(result.getContent().getFrom_user().getUser_name());
        chatLog.setGroupName(chatName);
        chatLog.setToUid(toUid);
        chatLog.setDialogId(result.getDialog_id());
        chatLog.setDialogType(1);
        chatLog.setContent(result.getContent().getContent());
        chatLog.setContentId(result.getContent_id());
        chatLog.setAvatar(LoginUser.getAvatar());
        chatLog.setCreateAt(result.getContent().getCreated_at());
        nextDate = result.getContent().getCreated_at();
        chatLog.setThisUid(myUid);
        chatLog.setMyUid(myUid);
        if (result.getContent().getFrom_user().is_ten_year()) {
            chatLog.setIsTenYear(1);
            isTenYear = 1;
        } else {
            chatLog.setIsTenYear(0);
            isTenYear = 0;
        }
        chatLog.setContentIDUid(result.getContent_id() + "_" + myUid);
        chatLog.setItemType(mAdapter.getType(chatLog));
        sqlList.add(chatLog);
    }

    /**
     * Turns a history response into ChatLog rows in sqlList, in the order the server sent them.
     * The group or peer name and id come from dialog_info; thisCityName and isTenYear are taken
     * from my own messages only.
     */
    private void writeList(GetDialogListResponseData result) {
        sqlList.clear();
        for (int i = 0; i < result.getContent_list().size(); i++) {
            ContentList item = result.getContent_list().get(i);
            ChatLog chatLog = new ChatLog();
            chatLog.setChatName(item.getFrom_user().getUser_name());
            if (chatType == CHAT_GROUP) {
                chatLog.setGroupName(result.getDialog_info().getGroup().getName());
                chatLog.setGroupId(result.getDialog_info().getGroup().getGroup_id());
            } else {
                chatLog.setGroupName(result.getDialog_info().getUser().getUser_name());
                chatLog.setToUid(result.getDialog_info().getUser().getUid());
            }
            chatLog.setCityName(item.getFrom_user().getCityname());
            if (item.getFrom_user().getUid() == LoginUser.getUserId()) {
                thisCityName = item.getFrom_user().getCityname();
            }
            chatLog.setDialogId(result.getDialog_info().getDialog_id());
            chatLog.setDialogType(result.getDialog_info().getDialog_type());
            chatLog.setContent(item.getContent());
            chatLog.setContentId(item.getContent_id());
            chatLog.setAvatar(item.getFrom_user().getAvatar());
            chatLog.setVerify(item.getFrom_user().getVerify());
            chatLog.setHigh_verify(item.getFrom_user().getHigh_verify());
            chatLog.setHonour_verify(item.getFrom_user().getHonour_verify());
            chatLog.setCreateAt(item.getCreated_at());
            chatLog.setStatus(item.getStatus());
            chatLog.setThisUid(item.getFrom_user().getUid());
            chatLog.setMyUid(myUid);
            chatLog.setDisturb(String.valueOf(result.getDialog_info().isDisturb()));
            chatLog.setContentIDUid(item.getContent_id() + "_" + myUid);
            if (item.getFrom_user().is_ten_year()) {
                if (item.getFrom_user().getUid() == myUid) {
                    isTenYear = 1;
                }
                chatLog.setIsTenYear(1);
            } else {
                if (item.getFrom_user().getUid() == myUid) {
                    isTenYear = 0;
                }
                chatLog.setIsTenYear(0);
            }
            // Link texts and link URLs are joined with a trailing separator, e.g. two links give
            // "t1##t2##" and "u1##u2##".
            if (item.getUrls() != null && item.getUrls().size() > 0) {
                // 链接文字和地址分别以 ## 拼接
                StringBuilder textMerge = new StringBuilder();
                StringBuilder urlMerge = new StringBuilder();
                for (int j = 0; j < item.getUrls().size(); j++) {
                    textMerge.append(item.getUrls().get(j).getText()).append("##");
                    urlMerge.append(item.getUrls().get(j).getLink()).append("##");
                }
                chatLog.setTextMerge(textMerge.toString());
                chatLog.setUrlMerge(urlMerge.toString());
            }
            // Progress is set to 100 so fetched rows never show an upload bar.
            chatLog.setProgress(100);
            chatLog.setItemType(mAdapter.getType(chatLog));
            sqlList.add(chatLog);
        }
    }

    /**
     * Loads the first DEFAULT_SIZE cached rows of dialogId and reverses them with sort for
     * display, setting mPage to 1. When nothing is cached it shows the empty view.
     */
    private void queryFirst() {
        try {
            if (dao == null) {
                dao = new ChatLogDao(App.mDatabaseHelper);
            }
            cls.clear();
            cls.addAll(sort(dao.queryList(0, DEFAULT_SIZE, dialogId, myUid)));
            mPage = 1;
            if (cls.size() > 0) {
                if (chatType == CHAT_SINGLE) {
                    setS();
                }
                for (int i = 0; i < cls.size(); i++) {
                    if (cls.get(i).getThisUid() == myUid) {
                        isTenYear = cls.get(i).getIsTenYear();
                        break;
                    }
                }
                filterAutoReply(cls);
                mAdapter.notifyDataSetChanged();
                toEnd();
                getImageList();
            } else {
                mAdapter.setEmptyView(getEmptyView());
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Prepends the next cached page, removes duplicate ids and re-sorts by time. If the list
     * grows, the new count is inserted at 0 and mPage advances: 10 rows plus a page of 10 with 2
     * duplicates gives 18, so 8 are inserted. No growth sets hasNoMore.
     */
    private void queryList() {
        try {
            if (dao == null) {
                dao = new ChatLogDao(App.mDatabaseHelper);
            }
            List<ChatLog> list = sort(dao.queryList(mPage, dialogId, myUid));
            int beforeSize = cls.size();
            cls.addAll(0, list);
            removeDuplicate(cls);
            paixu();
            int afterSize = cls.size();
            if (afterSize > beforeSize) {
                mPage++;
                mAdapter.notifyItemRangeInserted(0, afterSize - beforeSize);
            } else {
                hasNoMore = true;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Offline paging entry: type 0 loads the first page and others load the next one, then the
     * refresh spinner stops and the cursor is moved to the oldest row.
     */
    private void readSql(int type) {
        if (type == 0) {
            queryFirst();
        } else {
            queryList();
        }
        mBinding.refreshView.setRefreshing(false);
        if (cls.size() == 0) {
            mBinding.refreshView.setEnabled(false);
        } else {
            nextDate = cls.get(0).getCreateAt();
            mBinding.refreshView.setEnabled(!hasNoMore);
        }
        doSql++;
    }

    /**
     * Fetches history for dialogId in three modes. first is the initial load, an auto fetch
     * follows a new-message event, and with neither set it is an older page bounded by nextDate.
     */
    public class GetDialogListTask extends AsyncTask<Void, Void, GetDialogListResponseData> {

        public int limit;
        public boolean first;
        public boolean auto;

        public GetDialogListTask(int limit, boolean isFirst, boolean auto) {
            this.limit = limit;
            this.first = isFirst;
            this.auto = auto;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public GetDialogListResponseData doInBackground(Void... params) {
            GetDialogListRequestData getDialogListRequestData = new GetDialogListRequestData();
            getDialogListRequestData.setDialogId(dialogId);
            // Only the older-page mode sends the cursor; the first and auto modes ask for the
            // latest messages.
            if (!auto && !first) {
                getDialogListRequestData.setNextDate(nextDate);
            }
            getDialogListRequestData.setDecode(true);
            getDialogListRequestData.setLimit(limit);
            getDialogListRequestData.setIsBefore(true);
            ApiAccessor getDialogListAccessor = new ApiAccessor(ChatActivity.this);
            getDialogListAccessor.setReturnError(true);
            return (GetDialogListResponseData) getDialogListAccessor
                    .execute(getDialogListRequestData);
        }

        @Override
        public void onPostExecute(GetDialogListResponseData result) {
            if (result != null) {
                mBinding.refreshView.setRefreshing(false);
                // The cursor becomes the server's next_date, or the first returned row's time when
                // none is given, and is emptied when no rows came back.
                if (result.getContent_list() != null
                        && result.getContent_list().size() > 0) {
                    if (!TextUtils.isEmpty(result.getNext_date())) {
                        nextDate = result.getNext_date();
                    } else {
                        nextDate = result.getContent_list().get(0).getCreated_at();
                    }
                } else {
                    nextDate = "";
                }
                writeList(result);
                if (result.getDialog_info() != null) {
                    disturb = String.valueOf(result.getDialog_info().isDisturb());
                    isDanger = TextUtils.equals("1", result.getDialog_info().getDanger_user());
                    mBinding.warning.setVisibility(isDanger ? View.VISIBLE : View.GONE);
                }
                if (chatType == CHAT_SINGLE) {
                    setS();
                }
                if (first) {
                    // removeDuplicate(cls, sqlList, true) drops from sqlList the rows cls already
                    // has and puts the rest, in order, at the head of cls; insertThread below then
                    // persists only those new rows.
                    removeDuplicate(cls, sqlList, true);
                    // The extra CHAT_TIP row is appended only when the peer is not
                    // flagged as dangerous.
                    if (!isDanger) {
                        ChatLog chatLog = new ChatLog();
                        chatLog.setItemType(ChatAdapter.CHAT_TIP);
                        cls.add(chatLog);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (cls.size() > 0) {
                        toEnd();
                    } else {
                        mAdapter.setEmptyView(getEmptyView());
                    }
                    addFastSend();
                } else {
                    // removeDuplicate(cls, sqlList) keeps only rows newer than the last shown one,
                    // and they are appended. More than DEFAULT_SIZE new rows replaces the list
                    // with just the fetched rows and allows paging again: 11 new rows is more than
                    // 10, so cls becomes those 11.
                    if (auto) {
                        int beforeSize = cls.size();
                        removeDuplicate(cls, sqlList);
                        cls.addAll(sqlList);
                        filterAutoReply(cls);
                        int afterSize = cls.size();


                        if (afterSize - beforeSize > DEFAULT_SIZE) {
                            cls.clear();
                            cls.addAll(sqlList);
                            hasNoMore = false;
                            mAdapter.notifyDataSetChanged();
                        } else if (afterSize > beforeSize) {
                            mAdapter.notifyItemRangeInserted(beforeSize, afterSize - beforeSize);
                        }
                        if (cls.size() > 0) {
                            toEnd();
                        }
                    } else {
                        // An older page is merged at the head; when nothing new remains, hasNoMore
                        // is set and the "no more" toast is shown.
                        mPage++;
                        if (!hasNoMore) {
                            int beforeSize = cls.size();
                            int size = sqlList.size();
                            if (size > 0) {
                                removeDuplicate(cls, sqlList, true);
                                int afterSize = cls.size();
                                if (afterSize > beforeSize) {
                                    mAdapter.notifyItemRangeInserted(0, cls.size() - beforeSize);
                                } else {
                                    hasNoMore = true;
                                    ToastShow.show(ChatActivity.this, "没有更多了");
                                }
                            } else {
                                hasNoMore = true;
                                ToastShow.show(ChatActivity.this, "没有更多了");
                            }
                        }
                    }
                }
                // With no cursor left, the oldest shown row supplies one so the next page still
                // has a bound.
                if (TextUtils.isEmpty(nextDate) && cls.size() > 0) {
                    nextDate = cls.get(0).getCreateAt();
                }
                if (sqlList.size() > 0) {
                    insertThread(sqlList);
                }
                getImageList();
            }
            // Pull-to-refresh is allowed only while rows exist and older pages may remain.
            if (cls.size() == 0) {
                mBinding.refreshView.setEnabled(false);
            } else {
                mBinding.refreshView.setEnabled(!hasNoMore);
            }
        }
    }

    /**
     * Closes the keyboard and face panel together and clears both flags, so back and outside
     * touches see a closed state.
     */
    private void recover() {
        mBinding.facePage.setVisibility(View.GONE);
        InputDisplayUtil.hideInput(ChatActivity.this);
        isKeyboardShow = false;
        showFace = false;
        if (cls.size() == 0) {
            mBinding.refreshView.setEnabled(false);
        } else {
            mBinding.refreshView.setEnabled(!hasNoMore);
        }
    }

    private View getEmptyView() {
        // The empty view is inflated once and reused by every call.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_layout_empty, null);
        }
        return emptyView;
    }

    @Override
    public void onRefresh() {
        // Online, each refresh fetches a server page, the first one while doSql is still 0.
        // Offline, it shows the "no more" toast when paging has ended, stops when show_cache is
        // "no", and otherwise reads from the database.
        if (NetworkUtil.isNetworkConnected(ChatActivity.this)) {
            getDialogListTask = new GetDialogListTask(DEFAULT_SIZE, doSql == 0, false);
            getDialogListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            doSql++;
        } else {
            if (hasNoMore) {
                mBinding.refreshView.setRefreshing(false);
                ToastShow.show(ChatActivity.this, "没有更多了");
            } else if ("no".equals(show_cache)) {
                mBinding.refreshView.setRefreshing(false);
                if (cls.size() == 0) {
                    mBinding.refreshView.setEnabled(false);
                } else {
                    mBinding.refreshView.setEnabled(!hasNoMore);
                }
            } else {
                readSql(doSql);
            }
        }
    }

    /**
     * Returns a new list in reverse order, e.g. [c, b, a] gives [a, b, c], and leaves the input
     * list untouched.
     */
    private List<ChatLog> sort(List<ChatLog> list) {
        List<ChatLog> temp = new ArrayList<ChatLog>();
        for (int i = 0; i < list.size(); i++) {
            temp.add(list.get(list.size() - 1 - i));
        }
        return temp;
    }

    /**
     * Renames the file to a time-stamped name in the same folder and deletes that name. The result
     * is the delete's result, so a failed rename leaves the original and returns false; a null
     * file returns false.
     */
    public static boolean deleteFileSafely(File file) {
        if (file != null) {
            String tmpPath = file.getParent() + File.separator
                    + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            file.renameTo(tmp);
            return tmp.delete();
        }
        return false;
    }

    /**
     * Asks the server to revert a message; on code 1 the matching row gets status "-13" and is
     * re-typed so the adapter redraws it as reverted. Errors are ignored.
     */
    public void revertMsg(ChatLog chatLog) {
        RetrofitFactory.Companion.getInstance().getService(JavaApiService.class).revertMsg(chatLog.getContentId(), chatLog.getDialogId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((Success data) -> {
                    if (data != null) {
                        if (data.getCode() == 1) {
                            for (int i = 0; i < cls.size(); i++) {
                                if (cls.get(i).getContentId() == chatLog.getContentId()) {
                                    cls.get(i).setStatus("-13");
                                    cls.get(i).setItemType(mAdapter.getType(cls.get(i)));
                                    mAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Fetches the designer and the auto-reply content together; zip emits only when both succeed,
     * so one failure shows neither. The designer becomes the business card and a fast-send row
     * with contentId -2.
     */
    private void getDesigner(String shopId, String designerId) {
        Single<GetDesignerDetailResponseData> task1 = new GetDesignerDetailTask().getData(shopId, designerId);
        Single<GetAutoReplyContentResponseData> task2 = new GetAutoReplyContentTask().getData(toUid);
        Single.zip(task1, task2, ((data1, data2) -> {
            Result result = new Result();
            result.setDesignerDetailResponseData(data1);
            result.setContentResponseData(data2);
            return result;
        }))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        if (data.getContentResponseData() != null && data.getContentResponseData().isSuccess()) {
                            setAutoSend(data.getContentResponseData());
                        }
                        if (data.getDesignerDetailResponseData() != null && data.getDesignerDetailResponseData().getDesignerInfo() != null) {
                            designer = new ChatBusinessModel.Designer();
                            designer.setId(data.getDesignerDetailResponseData().getDesignerInfo().getId());
                            designer.setImg(data.getDesignerDetailResponseData().getDesignerInfo().getDesignerImg());
                            designer.setLink(data.getDesignerDetailResponseData().getDesignerInfo().getDetailUrl());
                            designer.setName(data.getDesignerDetailResponseData().getDesignerInfo().getDesignerName());
                            designer.setTitle(data.getDesignerDetailResponseData().getDesignerInfo().getTitle());
                            designer.setWorkYears(data.getDesignerDetailResponseData().getDesignerInfo().getWorkYears());
                            designer.setShareType("designer_from");
                            designer.setDialogFrom("该用户来自 手机端 设计师详情页");
                            String description;
                            // A title, with HTML entities decoded, goes before the years: title
                            // "Senior" and 5 years give "Senior | 从业5年"; with no title only the
                            // years part remains.
                            if (TextUtils.isEmpty(data.getDesignerDetailResponseData().getDesignerInfo().getTitle())) {
                                description = String.format("从业%s年", data.getDesignerDetailResponseData().getDesignerInfo().getWorkYears());
                            } else {
                                description = String.format("%s | 从业%s年", StringEscapeUtils.unescapeHtml4(data.getDesignerDetailResponseData().getDesignerInfo().getTitle()), data.getDesignerDetailResponseData().getDesignerInfo().getWorkYears());
                            }
                            designer.setDescription(description);
                            ChatLog chatLog = new ChatLog();
                            chatLog.setItemType(ChatAdapter.BUSINESS_FAST_SEND);
                            chatLog.setContent(GsonUtil.getGson().toJson(designer));
                            chatLog.setCreateAt(currentTime());
                            chatLog.setContentId(-2);
                            cls.add(chatLog);
                            mAdapter.notifyDataSetChanged();
                            toEnd();
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Single chats only. Without businessData only the auto-reply content is loaded; otherwise
     * "user_from" picks which card to fetch along with it, and an unknown value fetches nothing.
     */
    private void addFastSend() {
        if (chatType == CHAT_SINGLE) {
            String businessData = getIntent().getStringExtra("businessData");
            if (TextUtils.isEmpty(businessData)) {
                new GetAutoReplyContentTask().getData(toUid).
                        observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(data -> {
                            if (data != null && data.isSuccess()) {
                                setAutoSend(data);
                            }
                        }, e -> {
                        });
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(businessData);
                    switch (jsonObject.getString("user_from")) {
                        case "album":
                            getAlbum(jsonObject.getString("shopId"), jsonObject.getString("albumId"));
                            break;
                        case "circle":
                            getCircle(Long.parseLong(jsonObject.getString("bid")));
                            break;
                        case "designer":
                            getDesigner(jsonObject.getString("shopId"), jsonObject.getString("designerId"));
                            break;
                        case "wedding_menu":
                            getWeddingMenu(jsonObject.getString("shopId"), jsonObject.getString("wedding_menuId"));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        }
    }

    /**
     * The circle is only kept as a card for wrapping the first text; unlike the album, menu and
     * designer, no fast-send row is shown. The dialogFrom wording depends on the "businessType"
     * extra.
     */
    private void getCircle(long bid) {
        Single<ChatGetCircleResponseData> task1 = new GetChatCircleTask().getData(bid);
        Single<GetAutoReplyContentResponseData> task2 = new GetAutoReplyContentTask().getData(toUid);

        Single.zip(task1, task2, ((data1, data2) -> {
            Result result = new Result();
            result.setCircleResponseData(data1);
            result.setContentResponseData(data2);
            return result;
        }))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        if (data.getCircleResponseData() != null && data.getCircleResponseData().isSuccess()) {
                            circle = new ChatBusinessModel.Circle();
                            circle.setDesc(data.getCircleResponseData().getDescription());
                            circle.setDialogFrom(getIntent().getIntExtra("businessType", 0) == 0 ? String.format("该用户来自 手机端 商家圈“%s”首页", data.getCircleResponseData().getName()) : "该用户来自 手机端 订单礼咨询");
                            circle.setId(data.getCircleResponseData().getShopId());
                            circle.setLink(CommonUtil.getBoardUrl(bid));
                            circle.setImg(data.getCircleResponseData().getImg());
                            circle.setName(data.getCircleResponseData().getName());
                            circle.setShareType("circle_from");
                        }
                        if (data.getContentResponseData() != null && data.getContentResponseData().isSuccess()) {
                            setAutoSend(data.getContentResponseData());
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Fetches the album and the auto-reply content together and shows the album as a fast-send row
     * with contentId -2.
     */
    private void getAlbum(String shopId, String albumId) {
        Single<ChatGetAlbumResponseData> task1 = new GetChatAlbumTask().getData(shopId, albumId);
        Single<GetAutoReplyContentResponseData> task2 = new GetAutoReplyContentTask().getData(toUid);
        Single.zip(task1, task2, ((data1, data2) -> {
            Result result = new Result();
            result.setAlbumResponseData(data1);
            result.setContentResponseData(data2);
            return result;
        }))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        if (data.getContentResponseData() != null && data.getContentResponseData().isSuccess()) {
                            setAutoSend(data.getContentResponseData());
                        }
                        if (data.getAlbumResponseData() != null && data.getAlbumResponseData().isSuccess()) {
                            album = new ChatBusinessModel.Album();
                            album.setDesc(data.getAlbumResponseData().getDesc());
                            album.setDialogFrom("该用户来自 手机端 案例详情页");
                            album.setId(data.getAlbumResponseData().getId());
                            album.setImg(data.getAlbumResponseData().getImg());
                            album.setLink(data.getAlbumResponseData().getLink());
                            album.setName(data.getAlbumResponseData().getName());
                            album.setShareType("album_from");
                            ChatLog chatLog = new ChatLog();
                            chatLog.setItemType(ChatAdapter.BUSINESS_FAST_SEND);
                            chatLog.setContent(GsonUtil.getGson().toJson(album));
                            chatLog.setCreateAt(currentTime());
                            chatLog.setContentId(-2);
                            cls.add(chatLog);
                            mAdapter.notifyDataSetChanged();
                            toEnd();
                        }
                    }
                }, e -> {
                });
    }

    /**
     * With a known dialogId, the spinner is shown and onRefresh loads from the server. Otherwise
     * the database is searched by toUid: with show_cache "no" a cached dialogId only starts a
     * server load, and with none at all getDanger and the fast send run.
     */
    private void getDialogData() {
        if (dialogId != 0) {
            mBinding.refreshView.setRefreshing(true);
            onRefresh();
        } else {
            doSql++;
            try {
                if (dao == null) {
                    dao = new ChatLogDao(App.mDatabaseHelper);
                }
                if ("no".equals(show_cache)) {
                    List<ChatLog> listLog = dao.queryListByToUid(toUid, myUid);
                    if (listLog != null && listLog.size() > 0) {
                        dialogId = listLog.get(0).getDialogId();
                        getDialogListTask = new GetDialogListTask(DEFAULT_SIZE, true, false);
                        getDialogListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    } else {
                        getDanger();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(getEmptyView());
                        addFastSend();
                    }
                } else {
                    // Cached rows are shown directly; the first row supplies dialogId and the
                    // paging cursor, and mPage starts at 1.
                    cls.clear();
                    cls.addAll(sort(dao.queryListByToUid(toUid, myUid)));
                    if (cls.size() > 0) {
                        for (int i = 0; i < cls.size(); i++) {
                            if (cls.get(i).getThisUid() == myUid) {
                                isTenYear = cls.get(i).getIsTenYear();
                                break;
                            }
                        }
                    }
                    if (cls.size() > 0) {
                        mPage = 1;
                        dialogId = cls.get(0).getDialogId();
                        nextDate = cls.get(0).getCreateAt();
                        mBinding.refreshView.setEnabled(true);
                    }
                    filterAutoReply(cls);
                    mAdapter.notifyDataSetChanged();
                    if (cls.size() > 0) {
                        toEnd();
                    } else {
                        mAdapter.setEmptyView(getEmptyView());
                    }

                    getImageList();
                    addFastSend();
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * Chooses the first action after the follow checks. A share sends its content first, a web
     * launch in a single chat sends the item card, and any other launch loads history with
     * getDialogData.
     */
    private void doGet() {
        int isFromWeb = getIntent().getIntExtra("isFromWeb", 0);
        if ("share".equals(from)) {
            shareChatData = (ShareChatData) getIntent().getSerializableExtra("ShareChatData");
            if (shareChatData != null) {
                shareType = shareChatData.getShareType();
                picUrl = shareChatData.getPicUrl();
                url = shareChatData.getUrl();
                title = shareChatData.getTitle();
                tid = shareChatData.getTid();
                threadAvatar = shareChatData.getThreadAvatar();
                threadUserName = shareChatData.getThreadUserName();
                threadAuthorUid = shareChatData.getThreadAuthorUid();
                hasVideo = shareChatData.isHasVideo();
                content = shareChatData.getContent();
                // An image share goes through the picture path; an empty picUrl returns at once.
                if ("img".equals(shareType)) {
                    if (CommonUtil.isEmpty(picUrl)) {
                        return;
                    }
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(picUrl);
                    ChatSendData mData = new ChatSendData();
                    mData.setContent("");
                    mData.setType("pic");
                    mData.setPics(pathList);
                    mData.setNeedClearEditText(false);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                } else {
                    // Thread and link shares are packed into JSON for sendContent, which becomes
                    // the local row's content, while content goes to SendMeg; a designer share
                    // uses the designer data for both.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("shareType", shareType);
                        if ("thread".equals(shareType)) {
                            object.put("threadAuthor", threadUserName);
                            object.put("threadAuthorAvatar", threadAvatar);
                            object.put("threadAuthorUid", threadAuthorUid);
                            object.put("threadSubject", title);
                            object.put("threadUrl", url);
                            if (!"".equals(picUrl)) {
                                if (hasVideo) {
                                    object.put("threadVideoUrl", picUrl);
                                } else {
                                    object.put("threadPicUrl", picUrl);
                                }
                            }
                            sendContent = object.toString();
                        } else if ("link".equals(shareType)) {
                            object.put("shareTitle", title);
                            object.put("shareContent", content);
                            object.put("shareUrl", url);
                            if (!TextUtils.isEmpty(threadUserName) && !TextUtils.isEmpty(threadAvatar)
                                    && threadAuthorUid != 0) {
                                object.put("shareUserName", threadUserName);
                                object.put("shareUserAvatar", threadAvatar);
                                object.put("shareUid", threadAuthorUid);
                                object.put("hasVideo", hasVideo ? "true" : "false");
                            }
                            if (!"".equals(picUrl)) {
                                object.put("sharePicUrl", picUrl);
                            }
                            sendContent = object.toString();
                        } else if ("designer".equals(shareType)) {
                            sendContent = shareChatData.getDesignerData();
                            content = shareChatData.getDesignerData();
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    firstShare = true;
                    ChatSendData mData = new ChatSendData();
                    mData.setContent(content);
                    mData.setType("txt");
                    mData.setFrom("share");
                    mData.setShareData(sendContent);
                    mData.setNeedClearEditText(false);
                    mData.setTag(tag);
                    new ChatSendVerify(this, mData).isGotoSliderVerify();
                }
            }
        } else if (isFromWeb == 1 && chatType == CHAT_SINGLE) {
            String actName = getIntent().getStringExtra("actName");
            String itemMainPicUrl = getIntent().getStringExtra("itemMainPicUrl");
            String actPrice = getIntent().getStringExtra("actPrice");
            String itemUrl = getIntent().getStringExtra("itemUrl");
            String actItemId = getIntent().getStringExtra("actItemId");
            // Item fields from the web page become the JSON content of a send marked "web";
            // firstShare makes that send load history when it completes.
            if (!"".equals(actName)) {
                JSONObject object = new JSONObject();
                try {
                    object.put("actName", actName);
                    object.put("itemMainPicUrl", itemMainPicUrl);
                    object.put("actPrice", actPrice);
                    object.put("itemUrl", itemUrl);
                    object.put("actItemId", actItemId);
                    sendContent = object.toString();
                } catch (Exception e) {
                }
                firstShare = true;
                ChatSendData mData = new ChatSendData();
                mData.setContent(sendContent);
                mData.setType("txt");
                mData.setFrom("web");
                mData.setNeedClearEditText(false);
                mData.setTag(tag);
                new ChatSendVerify(this, mData).isGotoSliderVerify();
            } else {
                getDialogData();
            }
        } else {
            getDialogData();
        }
    }


    /**
     * Used when no dialog exists yet: the dialog is asked for by the peer's uid only to read the
     * danger flag. A null response is replaced by an empty one so the subscriber still appends the
     * CHAT_TIP row unless the peer is dangerous.
     */
    private void getDanger() {
        Single.create((SingleEmitter<GetDialogListResponseData> emitter) -> {
            Accessor accessor = ApiAccessor.getAccessor();
            GetDialogListRequestData data = new GetDialogListRequestData();
            data.setDialogUid(toUid);
            GetDialogListResponseData responseData = (GetDialogListResponseData) accessor.execute(data);
            if (responseData == null) {
                responseData = new GetDialogListResponseData();
            }
            emitter.onSuccess(responseData);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null && data.getDialog_info() != null) {
                        isDanger = TextUtils.equals("1", data.getDialog_info().getDanger_user());
                        mBinding.warning.setVisibility(isDanger ? View.VISIBLE : View.GONE);
                    }
                    if (!isDanger) {
                        ChatLog chatLog = new ChatLog();
                        chatLog.setItemType(ChatAdapter.CHAT_TIP);
                        cls.add(chatLog);
                        mAdapter.notifyDataSetChanged();
                        toEnd();
                    }
                }, e -> {
                });
    }

    /**
     * Opens a single chat with only toUid and name; dialogId is then unknown and history is found
     * through the database or by sending.
     */
    public static void start(Context context, Long toUid, String chatName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("toUid", toUid);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatType", CHAT_SINGLE);
        context.startActivity(intent);
    }

    /**
     * Holder for the pair that Single.zip combines; each fetch fills only its own field plus the
     * auto-reply content.
     */
    public static class Result {
        private ChatGetCircleResponseData circleResponseData;
        private ChatGetAlbumResponseData albumResponseData;
        private ChatGetWeddingMenuResponseData menuResponseData;
        private GetDesignerDetailResponseData designerDetailResponseData;
        private GetAutoReplyContentResponseData contentResponseData;

        public ChatGetCircleResponseData getCircleResponseData() {
            return circleResponseData;
        }

        public ChatGetWeddingMenuResponseData getMenuResponseData() {
            return menuResponseData;
        }

        public void setMenuResponseData(ChatGetWeddingMenuResponseData menuResponseData) {
            this.menuResponseData = menuResponseData;
        }

        public void setCircleResponseData(ChatGetCircleResponseData circleResponseData) {
            this.circleResponseData = circleResponseData;
        }

        public ChatGetAlbumResponseData getAlbumResponseData() {
            return albumResponseData;
        }

        public void setAlbumResponseData(ChatGetAlbumResponseData albumResponseData) {
            this.albumResponseData = albumResponseData;
        }

        public GetDesignerDetailResponseData getDesignerDetailResponseData() {
            return designerDetailResponseData;
        }

        public void setDesignerDetailResponseData(GetDesignerDetailResponseData designerDetailResponseData) {
            this.designerDetailResponseData = designerDetailResponseData;
        }

        public GetAutoReplyContentResponseData getContentResponseData() {
            return contentResponseData;
        }

        public void setContentResponseData(GetAutoReplyContentResponseData contentResponseData) {
            this.contentResponseData = contentResponseData;
        }
    }

    /**
     * Fetches the wedding menu and the auto-reply content together and shows the menu as a
     * fast-send row with contentId -2.
     */
    private void getWeddingMenu(String shopId, String wedding_menuId) {
        Single<ChatGetWeddingMenuResponseData> task1 = new GetChatWeddingMenuTask().getData(shopId, wedding_menuId);
        Single<GetAutoReplyContentResponseData> task2 = new GetAutoReplyContentTask().getData(toUid);
        Single.zip(task1, task2, ((data1, data2) -> {
            Result result = new Result();
            result.setMenuResponseData(data1);
            result.setContentResponseData(data2);
            return result;
        }))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        if (data.getContentResponseData() != null && data.getContentResponseData().isSuccess()) {
                            setAutoSend(data.getContentResponseData());
                        }
                        if (data.getMenuResponseData() != null && data.getMenuResponseData().isSuccess()) {
                            weddingMenu = new ChatBusinessModel.WeddingMenu();
                            weddingMenu.setDialogFrom("该用户来自 手机端 婚宴菜单详情页");
                            weddingMenu.setId(data.getMenuResponseData().getId());
                            weddingMenu.setImg(data.getMenuResponseData().getImg());
                            weddingMenu.setLink(data.getMenuResponseData().getLink());
                            weddingMenu.setName(data.getMenuResponseData().getName());
                            weddingMenu.setPrice(String.valueOf(data.getMenuResponseData().getPrice()));
                            weddingMenu.setService_charge(data.getMenuResponseData().getServiceCharge());
                            weddingMenu.setShareType("wedding_menu_from");
                            ChatLog chatLog = new ChatLog();
                            chatLog.setItemType(ChatAdapter.BUSINESS_FAST_SEND);
                            chatLog.setContent(GsonUtil.getGson().toJson(weddingMenu));
                            chatLog.setCreateAt(currentTime());
                            chatLog.setContentId(-2);
                            cls.add(chatLog);
                            mAdapter.notifyDataSetChanged();
                            toEnd();
                        }
                    }
                }, e -> {
                });
    }

    private ShareChatData shareChatData;

    /**
     * Receives the CHAT_SEND events that follow ChatSendVerify and acts only on those carrying
     * this screen's tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (event.getMessage().equals("CHAT_SEND")) {
                ChatSendData mData = (ChatSendData) event.getExtra();
                if (mData != null && mData.getTag() == tag) {
                    if ("txt".equals(mData.getType())) {
                        long currentTime = System.currentTimeMillis();
                        // Only sends with needSendMsg non-zero get a local row; for share sends
                        // that row shows shareData while content is what gets sent. Without a row,
                        // currentTime matches nothing and the task makes no row updates.
                        if (mData.getNeedSendMsg() != 0) {
                            String send_content = "share".equals(mData.getFrom()) ? mData.getShareData() : mData.getContent();
                            currentTime = sendBef(send_content, mData.isNeedClearEditText() ? 1 : 0);
                        }
                        if (chatType == CHAT_SINGLE) {
                            sendMeg = new SendMeg(mData.getContent(), currentTime, "", false, mData.getFrom(), mData.getContentConfigId(),
                                    mData.getNeedSendMsg());
                            sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        } else {
                            sendGroupMeg = new SendGroupMeg(mData.getContent(), currentTime, "", false,
                                    mData.getFrom());
                            sendGroupMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                    } else if ("pic".equals(mData.getType())) {
                        // Adds one row per picture with contentId now + i, so pictures from one
                        // batch keep separate ids, and starts an upload for each.
                        List<String> pics = mData.getPics();
                        if (pics != null && pics.size() > 0) {
                            int start = cls.size();
                            for (int i = 0; i < pics.size(); i++) {
                                JSONObject pic = new JSONObject();
                                ChatLog picLog = new ChatLog();
                                try {
                                    pic.put("picUrl", pics.get(i));
                                    picLog.setContent(pic.toString());
                                } catch (JSONException e) {
                                    picLog.setContent(pics.get(i));
                                }
                                picLog.setThisUid(LoginUser.getUserId());
                                picLog.setAvatar(LoginUser.getAvatar());
                                picLog.setChatName(chatName);
                                picLog.setCreateAt(currentTime());
                                // Offset by the index, so pictures added within one millisecond
                                // still get temporary ids of their own.
                                long currentTime = System.currentTimeMillis() + i;
                                picLog.setContentId(currentTime);
                                picLog.setShowBar(true);
                                picLog.setIsTenYear(isTenYear);
                                picLog.setProgress(0);
                                picLog.setItemType(mAdapter.getType(picLog));
                                cls.add(picLog);
                                new UpLoadImageTask(pics.get(i), currentTime, false)
                                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                            // An empty list before the batch needs a full refresh so the empty
                            // view goes away; otherwise the new range is inserted.
                            if (start == 0) {
                                mAdapter.notifyDataSetChanged();
                            } else if (cls.size() > 1) {
                                mAdapter.notifyItemRangeInserted(start, pics.size());
                            }
                            toEnd();
                            getImageList();
                        }
                    } else if ("emoji".equals(mData.getType())) {
                        long currentTime = sendBef(mData.getContent(), 0);
                        if (chatType == CHAT_SINGLE) {
                            sendMeg = new SendMeg(mData.getContent(), currentTime, "", false, mData.getFrom());
                            sendMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        } else {
                            sendGroupMeg = new SendGroupMeg(mData.getContent(), currentTime, "", false, mData.getFrom());
                            sendGroupMeg.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatEvent event) {
        if (event != null) {
            if (event.isRevert()) {
                long eventDialogId = event.getDialogId();
                long contentId = event.getContent_id();
                if (eventDialogId != 0 && eventDialogId == dialogId && contentId != 0) {
                    for (int i = 0; i < cls.size(); i++) {
                        if (cls.get(i).getContentId() == contentId) {
                            cls.get(i).setStatus("-13");
                            cls.get(i).setItemType(mAdapter.getType(cls.get(i)));
                            mAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            } else {
                int eventChatType = event.getChatType();
                if (eventChatType != CHAT_SINGLE) {
                    if (eventChatType == CHAT_GROUP && event.getGroupId() == groupId) {
                        if (getDialogListTask != null && getDialogListTask.getStatus() == AsyncTask.Status.RUNNING) {
                            getDialogListTask.cancel(true);
                        }
                        getDialogListTask = new GetDialogListTask(11, false, true);
                        getDialogListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                } else if (event.getToUid() == toUid) {
                    new Handler().postDelayed(() -> {
                        if (getDialogListTask != null && getDialogListTask.getStatus() == AsyncTask.Status.RUNNING) {
                            getDialogListTask.cancel(true);
                        }
                        getDialogListTask = new GetDialogListTask(11, false, true);
                        getDialogListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }, 500L);
                }
            }
        }
    }

    private String send_token;

    /**
     * Adds the outgoing row at the end of cls and returns its temporary id, the current
     * millisecond time, which the send task uses to find the row. needClear 1 empties the input
     * first.
     */
    private long sendBef(String content, int needClear) {
        if (needClear == 1) {
            mBinding.inputEdit.setText("");
        }
        ChatLog myChatLog = new ChatLog();
        myChatLog.setContent(content);
        myChatLog.setThisUid(LoginUser.getUserId());
        myChatLog.setAvatar(LoginUser.getAvatar());
        myChatLog.setChatName(chatName);
        myChatLog.setCreateAt(currentTime());
        long currentTime = System.currentTimeMillis();
        myChatLog.setContentId(currentTime);
        myChatLog.setShowBar(true);
        myChatLog.setIsTenYear(isTenYear);
        myChatLog.setCityName(TextUtils.isEmpty(thisCityName) ? "hangzhou" : thisCityName);
        myChatLog.setItemType(mAdapter.getType(myChatLog));
        myChatLog.setDialogId(dialogId);
        cls.add(myChatLog);
        // A first row needs a full refresh so the adapter drops its empty view; later rows are
        // inserted one at a time.
        if (cls.size() == 1) {
            mAdapter.notifyDataSetChanged();
        } else if (cls.size() > 1) {
            mAdapter.notifyItemRangeInserted(cls.size() - 1, 1);
        }
        toEnd();
        return currentTime;
    }

    /**
     * Sorts cls ascending by createAt. Rows with an unparsable time go after the others, and rows
     * with equal times keep their current order.
     */
    private void paixu() {
        Collections.sort(cls, (lhs, rhs) -> {
            Date date1 = stringToDate(lhs.getCreateAt());
            Date date2 = stringToDate(rhs.getCreateAt());
            if (date1 != null && date2 != null) {
                return date1.compareTo(date2);
            } else if (date1 == null && date2 == null) {
                return 0;
            } else {
                return date1 == null ? 1 : -1;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initView, so events stop reaching a
        // destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the input and bottom-bar buttons; the picture and face buttons are disabled until
     * MustDoRealNameTask answers, so a double tap does not start two checks.
     */
    private void onClick() {
        mBinding.inputEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (canSend) {
                    mBinding.inputEdit.setFocusable(true);
                    mBinding.inputEdit.setFocusableInTouchMode(true);
                    mBinding.inputEdit.requestFocus();
                    mBinding.inputEdit.findFocus();
                    editClick();
                } else {
                    ToastShow.show(ChatActivity.this, "关注后才可以给TA发送私信~");
                }
            }
        });
        // Gaining focus while needAuthenticate is set calls gotoRenzhen instead of letting the
        // user type.
        mBinding.inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && needAuthenticate) {
                gotoRenzhen();
            }
        });
        mBinding.postPic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("410242");
                mBinding.postPic.setEnabled(false);
                new MustDoRealNameTask(data -> {
                    mBinding.postPic.setEnabled(true);
                    // A successful check calls gotoRenzhen; any other answer, including null,
                    // closes the keyboard and opens the picture picker.
                    if (data != null && ((MustDoRealNameResponseData) data).isSuccess()) {
                        gotoRenzhen();
                    } else {
                        if (isKeyboardShow) { // 输入法显示时点击按钮关闭输入法。
                            InputDisplayUtil.hideInput(ChatActivity.this);
                            isKeyboardShow = false;
                        }
                        showUpImg();
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.postFace.setOnClickListener(view -> {
            setStatistics("400905");
            mBinding.postFace.setEnabled(false);
            new MustDoRealNameTask(data -> {
                mBinding.postFace.setEnabled(true);
                if (data != null && ((MustDoRealNameResponseData) data).isSuccess()) {
                    gotoRenzhen();
                } else {
                    showFace = !showFace;
                    // Opening the face panel while the keyboard is up only hides the keyboard, and
                    // inputSizeChangedListener then shows the panel; closing the panel brings the
                    // keyboard back.
                    if (showFace) {
                        if (isKeyboardShow) { // 输入法显示时点击按钮关闭输入法。
                            InputDisplayUtil.hideInput(ChatActivity.this);
                        } else {
                            mBinding.facePage.setVisibility(View.VISIBLE);
                            if (cls.size() > 0) {
                                toEnd();
                            }
                        }
                    } else {
                        mBinding.facePage.setVisibility(View.GONE);
                        if (!isKeyboardShow) { // 收起表情面板后弹出输入法。
                            InputDisplayUtil.showInput(ChatActivity.this, mBinding.inputEdit);
                        }
                    }
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        });
        // The send button also goes through ChatSendVerify, so the message appears only when the
        // CHAT_SEND event comes back.
        mBinding.post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("410244");
                ChatSendData mData = new ChatSendData();
                mData.setContent(mBinding.inputEdit.getText().toString().trim());
                mData.setType("txt");
                mData.setTag(tag);
                new ChatSendVerify(ChatActivity.this, mData).isGotoSliderVerify();
            }
        });
        mBinding.titleBar.setAttentionClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Already following makes the follow button do nothing.
                if (attention.get()) {
                    return;
                }
                setStatistics("470001");
                doAttention();
            }
        });
    }

    /**
     * Finds a message by its contentId. A locally created message is keyed by the millisecond time
     * it was created (a picture of a batch adds its place in the batch) until a send succeeds and
     * the server's id replaces it. After that swap,
     * looking it up by the old time returns -1, and every caller skips its UI update.
     */
    private int getCurrentPosition(long time) {
        // 按 contentId 查找消息在列表中的位置
        for (int i = 0; i < cls.size(); i++) {
            if (cls.get(i).getContentId() == time) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the first row of each contentId, e.g. ids [5, 7, 5] become [5, 7], then keeps only the
     * latest auto-reply from each side.
     */
    public void removeDuplicate(List<ChatLog> sqlList) {
        for (int i = 0; i < sqlList.size(); i++) {
            for (int j = sqlList.size() - 1; j > i; j--) {
                if (sqlList.get(i).getContentId() == sqlList.get(j).getContentId()) {
                    sqlList.remove(j);
                }
            }
        }
        filterAutoReply(sqlList);
    }

    /**
     * 从新数据中去掉已有的消息以及不晚于已有最后一条消息的消息
     */
    public void removeDuplicate(List<ChatLog> sqlList, List<ChatLog> readSqLlist) {
        if (sqlList == null || sqlList.size() == 0) {
            return;
        }
        // lastTime is the creation time of the last row of the first list; the second list loses
        // any row already present by id or created no later than that time.
        long lastTime = DateUtil.getTime(sqlList.get(sqlList.size() - 1).getCreateAt());
        for (int i = 0; i < sqlList.size(); i++) {
            Iterator<ChatLog> it = readSqLlist.iterator();
            while (it.hasNext()) {
                ChatLog temp = it.next();
                if (temp.getContentId() == sqlList.get(i).getContentId()) {
                    it.remove();
                } else if (DateUtil.getTime(temp.getCreateAt()) <= lastTime) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes from readSqLlist the ids already in sqlList and puts the rest at the head of
     * sqlList. isAdv keeps their order, e.g. [a, b] stays a, b; otherwise each is inserted at 0
     * and the order reverses to b, a.
     */
    public void removeDuplicate(List<ChatLog> sqlList, List<ChatLog> readSqLlist,
                                 boolean isAdv) {
        for (int i = 0; i < sqlList.size(); i++) {
            Iterator<ChatLog> it = readSqLlist.iterator();
            while (it.hasNext()) {
                ChatLog temp = it.next();
                if (temp != null && temp.getContentId() == sqlList.get(i).getContentId()) {
                    it.remove();
                }
            }
        }
        if (isAdv) {
            sqlList.addAll(0, readSqLlist);
        } else {
            for (int j = 0; j < readSqLlist.size(); j++) {
                sqlList.add(0, readSqLlist.get(j));
            }
        }
        filterAutoReply(sqlList);
    }

    /**
     * 自己和对方的自动回复各只保留最后一条
     *
     * @param sqlList
     */
    private void filterAutoReply(List<ChatLog> sqlList) {
        boolean autoSend = false;
        boolean autoReply = false;
        // Walks from the end so the first auto-reply met on each side is the newest one; older
        // ones are removed. My side is a row whose myUid equals thisUid.
        for (ListIterator<ChatLog> iterator = sqlList.listIterator(sqlList.size()); iterator.hasPrevious(); ) {
            ChatLog chatLog = iterator.previous();
            if ("autoReply".equals(ChatAdapter.getThreadType(chatLog.getContent()))) {
                if (chatLog.getMyUid() == chatLog.getThisUid()) {
                    if (!autoSend) {
                        autoSend = true;
                    } else {
                        iterator.remove();
                    }
                } else {
                    if (autoReply == false) {
                        autoReply = true;
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 收集消息中的图片地址和时间，用于查看大图
     */
    private void getImageList() {
        imgList.clear();
        timeList.clear();
        if (cls.size() > 0) {
            for (int i = 0; i < cls.size(); i++) {
                // Cheap checks for a JSON object mentioning picUrl come before parsing; rows with
                // status "-3" are left out of the viewer.
                if (!TextUtils.isEmpty(cls.get(i).getContent()) && cls.get(i).getContent().startsWith("{")
                        && cls.get(i).getContent().endsWith("}") && cls.get(i).getContent().contains("picUrl")) {
                    if (!"-3".equals(cls.get(i).getStatus())) {
                        try {
                            JSONObject object = new JSONObject(cls.get(i).getContent());
                            String url = object.getString("picUrl");
                            imgList.add(url);
                            timeList.add(cls.get(i).getCreateAt());
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate is skipped; later resumes, such as returning from
        // notification settings, refresh the push banner.
        if (isFirst) {
            isFirst = false;
            return;
        }
        setShowPush();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                shield_status = intent.getIntExtra("shield_status", -1);
                boolean isFuck = intent.getBooleanExtra("isAttention", false);
                if (chatType == CHAT_SINGLE) {
                    setS();
                }
                if (isFuck && !attention.get()) {
                    new GetSendTokenTask().getData(toUid).
                            observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(data -> {
                                if (!TextUtils.isEmpty(data)) {
                                    send_token = data;
                                    attention.set(true);
                                    mBinding.inputEdit.setFocusable(true);
                                    mBinding.inputEdit.setFocusableInTouchMode(true);
                                    canSend = true;
                                    setShowPush();
                                }
                            }, e -> {
                            });
                } else if (!isFuck) {
                    send_token = "";
                    attention.set(false);
                    mBinding.titleBar.setAttentionShow(!attention.get());
                    setShowPush();
                    new GetMessageSettingTask().getData(toUid, true).observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(data -> {
                                if (data != null) {
                                    if (data.getValue() == 1) {
                                        if (!data.isCan_send_msg()) {
                                            mBinding.inputEdit.setFocusable(false);
                                            mBinding.inputEdit.setFocusableInTouchMode(false);
                                            canSend = false;
                                        }
                                    }
                                    send_token = data.getSend_token();
                                }
                            }, e -> {
                            });
                }
            }
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) { //聊天设置返回了
            if (intent != null) {
                disturb = intent.getStringExtra("disturb");
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.getExtras() != null) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getSerializable("extra_camerasdk_parameter");
                    if (mCameraSdkParameterInfo != null) {
                        ArrayList<String> pathList = mCameraSdkParameterInfo.getImage_list();
                        if (pathList != null && pathList.size() > 0) {
                            ChatSendData mData = new ChatSendData();
                            mData.setContent("");
                            mData.setType("pic");
                            mData.setPics(pathList);
                            mData.setNeedClearEditText(false);
                            mData.setTag(tag);
                            new ChatSendVerify(this, mData).isGotoSliderVerify();
                        }
                    }
                }
            }
        } else if (requestCode == 110) {
            isNeedAuthenticate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch above the bottom input area closes the keyboard or face panel; the event is
        // still dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((isKeyboardShow || showFace)) { // 输入法显示时点击空白区域关闭输入法。
                int[] location = new int[2] ;
                mBinding.bottomAll.getLocationInWindow(location);
                if (event.getY() < location[1]){
                    recover();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void setS() {
        if (shield_status == 1 || shield_status == 3) {
            shield = "取消拉黑";
        } else {
            shield = "加入黑名单";
        }
    }

    /**
     * Marks the screen as closing so pending sends skip UI work. Launches from the helper return
     * to menu 0 with "fromLogin"; advThread launches go to menu 2; "TA家" returns the block state
     * with result code 101.
     */
    public void onBack() {
        closeActivity = true;
        if (isKeyboardShow) { // 输入法显示时先关闭输入法。
            InputDisplayUtil.hideInput(ChatActivity.this);
            isKeyboardShow = false;
        }
        if ("小助手".equals(from)) {
            Intent intent = new Intent();
            intent.setClass(ChatActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "yes");
            startActivity(intent);
            finish();
            return;
        }
        if (isAdvThread) {
            Intent intent = new Intent();
            intent.setClass(ChatActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 2);
            startActivity(intent);
        } else if ("TA家".equals(from)) {
            Intent intent = new Intent();
            intent.putExtra("shield_status", shield_status);
            setResult(101, intent);
        }
        finish();
    }

    private void setAttentionStatus() {
        // Groups skip the follow and message-setting checks and go straight to doGet.
        if (chatType == CHAT_GROUP) {
            doGet();
            return;
        }
        ArrayList<Long> uid = new ArrayList<>();
        uid.add(toUid);
        IsAttenNewTask isAttentionTask = new IsAttenNewTask(uid, data -> {
            if (data instanceof IsAttentionNewResponseData) {
                HashMap<String, Integer> re_data = ((IsAttentionNewResponseData) data).getRe_data();
                if (re_data != null) {
                    // A follow value of 0 or 2 means not following; any other value counts as
                    // following, and the follow button shows only when not following.
                    attention.set(!(re_data.get(String.valueOf(toUid)) == 0 || re_data.get(String.valueOf(toUid)) == 2));
                    mBinding.titleBar.setAttentionShow(!attention.get());
                    setShowPush();
                }
            }
        });
        isAttentionTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        // For these gids history loads at once; for other users message settings are read first,
        // and doGet runs after both success and error, so loading is never blocked by that call.
        if ("1".equals(LoginUser.getGid()) || "10".equals(LoginUser.getGid()) || "40".equals(LoginUser.getGid()) || "90".equals(LoginUser.getGid()) || "180".equals(LoginUser.getGid())) {
            doGet();
        } else {
            new GetMessageSettingTask().getData(toUid, true).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(data -> {
                        if (data != null) {
                            if (data.getValue() == 1) {
                                if (!data.isCan_send_msg()) {
                                    mBinding.inputEdit.setFocusable(false);
                                    mBinding.inputEdit.setFocusableInTouchMode(false);
                                    canSend = false;
                                }
                            }
                            send_token = data.getSend_token();
                        }
                        doGet();
                    }, e -> {
                        doGet();
                    });
        }
    }

    /**
     * A successful real-name check opens ActivityStartTools.gotoRenzhen instead of following.
     * Otherwise the follow call's send token is stored, and a non-empty token marks the peer as
     * followed; the input is unlocked either way.
     */
    private void doAttention() {
        new MustDoRealNameTask(data -> {
            if (data != null && ((MustDoRealNameResponseData) data).isSuccess()) {
                ActivityStartTools.gotoRenzhen(ChatActivity.this);
            } else {
                new ChatAttentionTask().doAttention(toUid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(st -> {
                            send_token = st;
                            if (!st.isEmpty()) {
                                attention.set(true);
                            }
                            mBinding.inputEdit.setFocusable(true);
                            mBinding.inputEdit.setFocusableInTouchMode(true);
                            canSend = true;
                            setShowPush();
                        }, e -> {
                        });
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * While notifications are off, the banner shows unless today's stamp (the first 10 characters
     * of CommonUtil.currentTime()) is stored for this user. Once they are on, a visible banner is
     * hidden and the stamp is stored.
     */
    private void setShowPush() {
        if (chatType == CHAT_SINGLE) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                String key = "PUSH_DIALOG_CHAT_".concat(String.valueOf(LoginUser.getUserId()));
                String s = SpUtil.get(key);
                boolean isTime = CommonUtil.currentTime().substring(0, 10).equals(s);
                if (!isTime) mBinding.push.setVisibility(View.VISIBLE);
                else mBinding.push.setVisibility(View.GONE);
            } else if (mBinding.push.getVisibility() == View.VISIBLE) {
                mBinding.push.setVisibility(View.GONE);
                String key = "PUSH_DIALOG_CHAT_".concat(String.valueOf(LoginUser.getUserId()));
                SpUtil.editor().putString(key, CommonUtil.currentTime().substring(0, 10)).apply();
            }
        }
    }


    /**
     * Returns when there is neither welcome text nor items. Otherwise it shows the keyword bar for
     * items with a keyword and sends "autoReply" with needSendMsg 0 and config id 0, so the
     * request goes out without a local row.
     */
    private void setAutoSend(GetAutoReplyContentResponseData data) {
        if (TextUtils.isEmpty(data.getWelcom_content()) && (data.getItems() == null || data.getItems().size() == 0)) {
            return;
        }
        items.clear();
        if (data.getItems() != null) {
            for (int i = 0; i < data.getItems().size(); i++) {
                if (!TextUtils.isEmpty(data.getItems().get(i).getKey_word())) {
                    items.add(data.getItems().get(i));
                }
            }
        }
        if (items.size() > 0) {
            mBinding.keyView.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
        }


        bottomAdapter.notifyDataSetChanged();
        toEnd();
        ChatSendData mData = new ChatSendData();
        mData.setContent("autoReply");
        mData.setType("txt");
        mData.setNeedClearEditText(false);
        mData.setContentConfigId(0);
        mData.setNeedSendMsg(0);
        mData.setTag(tag);
        new ChatSendVerify(this, mData).isGotoSliderVerify();
    }

    private void getShieldStatus() {
        new IsBlockEachTask().getData(String.valueOf(toUid))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        // Two non-empty strings map to state 3, only mine non-empty to 1, only the
                        // peer's to 2, and neither to 0.
                        shield_status = TextUtils.isEmpty(data.getIblock_him_uid_str()) ? (TextUtils.isEmpty(data.getHe_block_me_uid_str()) ? 0 : 2) : (TextUtils.isEmpty(data.getHe_block_me_uid_str()) ? 1 : 3);
                        setS();
                    }
                }, e -> {
                });
    }

    /**
     * The input is disabled while the check runs. A successful answer sets needAuthenticate and
     * removes focus ability; a null answer leaves the previous flag.
     */
    private void isNeedAuthenticate() {
        mBinding.inputEdit.setEnabled(false);
        new MustDoRealNameTask(data -> {
            if (data != null) {
                if (((MustDoRealNameResponseData) data).isSuccess()) {
                    needAuthenticate = true;
                    mBinding.inputEdit.setFocusable(false);
                } else {
                    needAuthenticate = false;
                }
            }
            mBinding.inputEdit.setEnabled(true);
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Index 1 writes the note that the peer has blocked me. Otherwise the note ends with a
     * clickable part that removes my block and clears the same note from every row on success.
     */
    private void setBlackListText(int index, int position) {
        if (index == 1) {
            cls.get(position).setShieldText(new SpannableString("对方把您加入了黑名单，您无法发送私信"));
        } else {
            SpannableString span = new SpannableString("取消拉黑才能愉快的聊天，点击取消拉黑");
            ChatBlackListSpan span1 = new ChatBlackListSpan(() -> {
                if (!(shield_status == 0 || shield_status == 2)) {
                    new UpdateMyUserBlockTask().getData(toUid, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(data -> {
                                if (data.isSuccess()) {
                                    if (shield_status == 1) {
                                        shield_status = 0;
                                    } else if (shield_status == 3) {
                                        shield_status = 2;
                                    }
                                    ToastShow.show(ChatActivity.this, "已成功取消");
                                    setS();
                                    if (cls.size() > 0) {
                                        for (ChatLog log : cls) {
                                            if (log.getShieldText() != null && "取消拉黑才能愉快的聊天，点击取消拉黑".equals(log.getShieldText().toString())) {
                                                log.setShieldText(new SpannableString(""));
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, e -> {
                            });
                }
            });
            // Characters 12 to the end cover the final "点击取消拉黑", so only that part reacts to taps.
            span.setSpan(span1, 12, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cls.get(position).setShieldText(span);
        }
    }

    private String shield;


    /**
     * Runs after layout so getLineCount is current. One line keeps 44 dp; 2 and 3 lines give 3 and
     * 4 times a 16 sp line for the input and a 19 sp line for the bar; 4 or more lines stop at 5
     * times.
     */
    private void setEditHeight() {
        mBinding.inputEdit.post(new Runnable() {

            @Override
            public void run() {
                int line = mBinding.inputEdit.getLineCount();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.inputEdit.getLayoutParams();
                LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) mBinding.bottomRelativeLayout.getLayoutParams();
                if (line <= 1) {
                    layoutParams.height = CommonUtil.dp2px(ChatActivity.this, 44);
                    bottomLayoutParams.height = CommonUtil.dp2px(ChatActivity.this, 44);
                } else if (line == 2) {
                    layoutParams.height = CommonUtil.sp2px(ChatActivity.this, 16) * 3;
                    bottomLayoutParams.height = CommonUtil.sp2px(ChatActivity.this, 19) * 3;
                } else if (line == 3) {
                    layoutParams.height = CommonUtil.sp2px(ChatActivity.this, 16) * 4;
                    bottomLayoutParams.height = CommonUtil.sp2px(ChatActivity.this, 19) * 4;
                } else {
                    layoutParams.height = CommonUtil.sp2px(ChatActivity.this, 16) * 5;
                    bottomLayoutParams.height = CommonUtil.sp2px(ChatActivity.this, 19) * 5;
                }
                mBinding.inputEdit.setLayoutParams(layoutParams);
                mBinding.bottomRelativeLayout.setLayoutParams(bottomLayoutParams);
            }
        });
    }

    /**
     * 滚动到终点
     */
    private void toEnd() {
        // Posted so the scroll runs after pending adapter changes, reading cls.size() at that
        // moment; an empty list gives -1.
        mBinding.mRecyclerView.post(() -> mBinding.mRecyclerView.scrollToPosition(cls.size() - 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run first because the later steps use mBinding; isNeedAuthenticate is
        // started before initData so the input is locked until the check answers.
        super.onCreate(savedInstanceState);
        initView();
        isNeedAuthenticate();
        initData();
        onClick();
    }

    private void initView() {
        // Binds the layout, registers for EventBus (undone in onDestroy), and connects the face
        // panel, keyboard helper, refresh listener and keyword bar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        mBinding.setModelView(this);
        EventBus.getDefault().register(this);//注册事件


        mBinding.facePage.setShowFaceType(EmojiInputView.FaceType.New, EmojiInputView.FaceType.Emoji);
        mBinding.facePage.setOnFaceItemClickListener(faceItemClickListener);
        mBinding.facePage.setTargetEditText(mBinding.inputEdit);
        mBinding.facePage.setVisibility(View.GONE);
        new KeyBoardVisiableHelper(mBinding.allLayout, inputSizeChangedListener);
        mBinding.refreshView.setOnRefreshListener(this);
        bottomAdapter = new ChatBottomAdapter(items, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.keyView.setLayoutManager(manager);
        mBinding.keyView.setAdapter(bottomAdapter);

        // The banner's open button goes to notification settings; the close button hides it and
        // stores today's stamp, so setShowPush keeps it hidden for the rest of the day.
        mBinding.tv2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("470002_%s_%s", "top", "open");
                FirstDialogUtil.goToSetting(ChatActivity.this);
            }
        });
        mBinding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("470002_%s_%s", "top", "close");
                mBinding.push.setVisibility(View.GONE);
                String key = "PUSH_DIALOG_CHAT_".concat(String.valueOf(LoginUser.getUserId()));
                SpUtil.editor().putString(key, CommonUtil.currentTime().substring(0, 10)).apply();
            }
        });
        // The report page opens with the peer's uid and type 2.
        mBinding.report.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("470003");
                Intent intent = new Intent(ChatActivity.this, NewReportActivity.class);
                intent.putExtra("authorUid", toUid);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

    }

}
