/*
 * Decides whether the current user may open a reply, and reports each outcome only by posting a
 * PostEvent string on the default EventBus. isHasPermissions checks login, then the blocked level
 * and gid values, then a real-name request whose result is cached in the static IS_AUTHENTICATION.
 * After that it either posts SHOW_REPLY or starts the slider path. In the slider path,
 * isGotoSliderVerify runs a board or city open-capture request. On success that request starts a
 * captcha registration task, whose captcha id is handed to YiDun; on failure it posts GOTO_REPLY.
 */
package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCapture4JiaRequestData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCaptureRequestData;
import com.elrimex.elrimex.communication.data.PublishPostOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;

import org.greenrobot.eventbus.EventBus;

public class CommentReplySimpleVerify {

    /**
     * Passed unchanged to both captcha registration tasks and to YiDun.Test.
     */
    private final String bussinessId = "appPublishThread_7.2.1"; // 场景值
    //滑块验证
    public RegisterCaptcha4JiaTask registerCaptcha4JiaTask;
    /**
     * Together with the field above, it keeps the latest captcha task so that a newer request can
     * cancel one that is still running.
     */
    public RegisterCaptchaTask registerCaptchaTask;
    /**
     * The three-argument constructor overwrites this with mRedId; the no-arg constructor keeps
     * this default for the city request.
     */
    public  String cityName="hangzhou";
    /**
     * Chooses the path in isGotoSliderVerify: AddBoardPostTask when true, PublishPostTask when
     * false.
     */
    private boolean isBidThread = false; // 是否是版块帖子
    /**
     * Static, so once one instance sets it true, every later isHasPermissions call on any instance
     * skips the real-name request.
     */
    public static boolean IS_AUTHENTICATION = false;
    public Context context;

    /**
     * Posted when an open-capture request fails, and also passed to YiDun.Test.
     */
    public static final String GOTO_REPLY = "GOTO_REPLY"; // 跳转回复
    public static final String SHOW_REPLY = "SHOW_REPLY"; // 展示回复

    /**
     * context must be set for the captcha step, because doParse* passes it on to YiDun.
     */
    public CommentReplySimpleVerify(Context activity, long fid, String mRedId) {
        this.context = activity;
        this.cityName = mRedId;
        this.isBidThread = CommonUtil.isBoard(fid);
    }

    /**
     * Leaves context null, isBidThread false and cityName at its default, so the slider path takes
     * the city request.
     */
    public CommentReplySimpleVerify() {
    }

    /**
     * Static entry points that the captcha task callbacks use to reach the instance's private
     * parsers.
     */
    public static void parseQuanziCaptcha(CommentReplySimpleVerify verify, RegisterCaptcha4JiaResponseData registerCaptcha4JiaResponseData) {
        verify.doParseQuanziAlnum(registerCaptcha4JiaResponseData);
    }

    public static void parseSearchCaptcha(CommentReplySimpleVerify verify, RegisterCaptchaResponseData registerCaptchaResponseData) {
        verify.doParseSearchAlnum(registerCaptchaResponseData);
    }

    //ex滑块内容
    private void doParseQuanziAlnum(RegisterCaptcha4JiaResponseData registerCaptcha4JiaResponseData) {
        // With an empty captcha id nothing is shown and no event is posted, so the flow simply
        // ends here.
        if (CommonUtil.isNotEmpty(registerCaptcha4JiaResponseData.getCaptcha_id())) {
            YiDun yiDunSheetFragment = new YiDun();
            // This board path passes 1, where doParseSearchAlnum passes 0 for the city path.
            yiDunSheetFragment.Test(context, registerCaptcha4JiaResponseData.getCaptcha_id(), 1, bussinessId, GOTO_REPLY);
        }
    }

    //ex滑块内容
    private void doParseSearchAlnum(RegisterCaptchaResponseData registerCaptchaResponseData) {
        if (CommonUtil.isNotEmpty(registerCaptchaResponseData.getCaptcha_id())) {
            YiDun yiDunSheetFragment = new YiDun();
            yiDunSheetFragment.Test(context, registerCaptchaResponseData.getCaptcha_id(), 0, bussinessId, GOTO_REPLY);
        }
    }

    /**
     * An inner class rather than a static one, so it reads and replaces the outer instance's
     * registerCaptcha4JiaTask.
     */
    @SuppressLint("StaticFieldLeak")
    public class AddBoardPostTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... params) {
            boolean bool = false;
            // The request is sent with no fields set, unlike the city request, which carries
            // cityName.
            final PublishPostOpenCapture4JiaRequestData publishPostOpenCapture4JiaRequestData = new PublishPostOpenCapture4JiaRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(App.instance, false);
            PublishPostOpenCapture4JiaResponseData publishPostOpenCapture4JiaResponseData = (PublishPostOpenCapture4JiaResponseData) apiAccessor.execute(publishPostOpenCapture4JiaRequestData);
            // A null response counts as failure, the same as isSuccess() returning false.
            if (publishPostOpenCapture4JiaResponseData != null) {
                if (publishPostOpenCapture4JiaResponseData.isSuccess()) {
                    bool = true;
                }
            }
            return bool;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // Only a task in RUNNING state is cancelled; a pending or finished one is just
                // replaced.
                if (registerCaptcha4JiaTask != null && registerCaptcha4JiaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    registerCaptcha4JiaTask.cancel(true);
                }
                registerCaptcha4JiaTask = new RegisterCaptcha4JiaTask(bussinessId, new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object data) {
                        if (data != null) {
                            // The callback casts without checking, so the task must deliver a
                            // RegisterCaptcha4JiaResponseData.
                            parseQuanziCaptcha(CommentReplySimpleVerify.this, (RegisterCaptcha4JiaResponseData) data);
                        }
                    }
                });
                registerCaptcha4JiaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                // On failure the captcha step is skipped and the reply route is signalled
                // directly.
                EventBus.getDefault().post(new PostEvent(GOTO_REPLY));
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class PublishPostTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Shadows the outer cityName; isGotoSliderVerify passes the outer value in at creation.
         */
        private final String cityName;

        public PublishPostTask(String cityName) {
            this.cityName = cityName;
        }

        @Override
        public Boolean doInBackground(String... params) {
            boolean bool = false;
            PublishPostOpenCaptureRequestData publishPostOpenCaptureRequestData = new PublishPostOpenCaptureRequestData();
            // The same city string fills both request fields.
            publishPostOpenCaptureRequestData.setDominCity(cityName);
            publishPostOpenCaptureRequestData.setCityName(cityName);
            ApiAccessor apiAccessor = new ApiAccessor(App.instance, false);
            PublishPostOpenCaptureResponseData publishPostOpenCaptureResponseData = (PublishPostOpenCaptureResponseData) apiAccessor.execute(publishPostOpenCaptureRequestData);
            if (publishPostOpenCaptureResponseData != null) {
                if (publishPostOpenCaptureResponseData.isSuccess()) {
                    bool = true;
                }
            }
            return bool;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // The same cancel-then-replace order as the board path, using the city captcha
                // task field.
                if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    registerCaptchaTask.cancel(true);
                }
                registerCaptchaTask = new RegisterCaptchaTask(bussinessId, new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object data) {
                        if (data != null) {
                            parseSearchCaptcha(CommentReplySimpleVerify.this, (RegisterCaptchaResponseData) data);
                        }
                    }
                });
                registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
               // Failure or a null response falls back to GOTO_REPLY, as in AddBoardPostTask.
               EventBus.getDefault().post(new PostEvent(GOTO_REPLY));
            }
        }
    }

    /**
     * Checks run in a fixed order and each one returns after posting: GOTO_LOGIN, OTHER, then the
     * real-name result, and only then SHOW_REPLY or the slider path.
     */
    public void isHasPermissions(final boolean isSliderVerify) {
        // Counts as logged out only when the token is empty and the user id is 0 at the same time.
        if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
            EventBus.getDefault().post(new PostEvent("GOTO_LOGIN"));
            return;
        }
        // Either the level string or gid "50" or "60" blocks the reply with "OTHER".
        if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel()) || "50".equals(LoginUser.getGid())
                || "60".equals(LoginUser.getGid())) {
            EventBus.getDefault().post(new PostEvent("OTHER"));
            return;
        }
        if (!IS_AUTHENTICATION) {
            new MustDoRealNameTask(o -> {
                // A null result is reported as NO_NETWORK and leaves IS_AUTHENTICATION unchanged,
                // so the next call asks again.
                if (o == null) {
                    EventBus.getDefault().post(new PostEvent("NO_NETWORK"));
                    return;
                }
                MustDoRealNameResponseData responseData = (MustDoRealNameResponseData) o;
                // A non-success reply is what lets the user through here; a success reply sends
                // GOTO_AUTHENTICATION instead.
                if (!responseData.isSuccess()) {
                    IS_AUTHENTICATION = true;
                    if (isSliderVerify) {
                        isGotoSliderVerify();
                    } else {
                        EventBus.getDefault().post(new PostEvent(CommentReplySimpleVerify.SHOW_REPLY));
                    }
                } else {
                    EventBus.getDefault().post(new PostEvent("GOTO_AUTHENTICATION"));
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            return;
        }
        if (isSliderVerify) {
            isGotoSliderVerify();
        } else {
            EventBus.getDefault().post(new PostEvent(CommentReplySimpleVerify.SHOW_REPLY));
        }
    }

    /**
     * Runs only once the real-name check has passed, whether now or cached from an earlier call.
     */
    private void isGotoSliderVerify() {
        if (isBidThread) {// 版块
            new AddBoardPostTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            new PublishPostTask(cityName).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }
}
