/*
 * Decides whether publishing a post or comment must first pass a slider captcha. It takes one of
 * two paths, chosen by isBidThread at construction. When isBidThread is true, AddBoardPostTask
 * asks through the 4Jia request data and registers with RegisterCaptcha4JiaTask. Otherwise
 * PublishPostTask uses the plain request and RegisterCaptchaTask. On a successful answer the
 * registered captcha id, if non-empty, opens the YiDun check tagged NEARBY_COMMENT_POST. On a
 * failed or null answer, runCommentPostEvent posts a NEARBY_COMMENT_POST MessageEvent carrying the
 * calling Activity's hash code. Each path keeps its latest registration in a public field and
 * cancels a running one before replacing it.
 */
package com.elrimex.elrimex.postmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCapture4JiaResponseData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadOpenCaptureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 易盾滑块验证
 */
public class CommentPostVerify {
    /**
     * Shared by both registration tasks and both YiDun calls.
     */
    private String bussinessId = "appPublishThread_7.2.1";
    /**
     * May be any Context; only an Activity yields a non-zero id in runCommentPostEvent.
     */
    private Context context;
    private boolean isBidThread;
    public RegisterCaptcha4JiaTask registerCaptcha4JiaTask;
    public RegisterCaptchaTask registerCaptchaTask;
    public static final String NEARBY_COMMENT_POST = "NEARBY_COMMENT_POST";

    public CommentPostVerify(Context context, boolean isBidThread) {
        this.context = context;
        this.isBidThread = isBidThread;
    }

    /**
     * Each call starts a fresh server check; nothing here prevents two checks from running at
     * once.
     */
    public void isGotoSliderVerify() {
        if (isBidThread) {
            new AddBoardPostTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            new PublishPostTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class AddBoardPostTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... arg0) {
            PublishThreadOpenCapture4JiaRequestData requestData = new PublishThreadOpenCapture4JiaRequestData();
            // Uses App.instance rather than the stored context for the request itself.
            PublishThreadOpenCapture4JiaResponseData response = (PublishThreadOpenCapture4JiaResponseData) new ApiAccessor(App.instance, false)
                    .execute(requestData);
            // A null response counts as false and leads to runCommentPostEvent.
            return (response != null && response.isSuccess()) ? true : false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // Cancels a still-running 4Jia registration so only the newest result can open a
                // check.
                if (registerCaptcha4JiaTask != null && registerCaptcha4JiaTask.getStatus() == Status.RUNNING) {
                    registerCaptcha4JiaTask.cancel(true);
                }
                registerCaptcha4JiaTask = (RegisterCaptcha4JiaTask) new RegisterCaptcha4JiaTask(bussinessId, new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object taskObject) {
                        // A null result ends the flow with neither a check nor an event.
                        if (taskObject != null) {
                            onCaptcha4JiaResult((RegisterCaptcha4JiaResponseData) taskObject);
                        }
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                runCommentPostEvent();
            }
        }
    }

    /**
     * 帖子发送任务
     */
    @SuppressLint("StaticFieldLeak")
    public class PublishPostTask extends AsyncTask<String, Void, Boolean> {

        @Override
        public Boolean doInBackground(String... arg0) {
            PublishThreadOpenCaptureRequestData requestData = new PublishThreadOpenCaptureRequestData();
            PublishThreadOpenCaptureResponseData response = (PublishThreadOpenCaptureResponseData) new ApiAccessor(App.instance, false)
                    .execute(requestData);
            // As in AddBoardPostTask, a null or unsuccessful response sends the flow to
            // runCommentPostEvent.
            return (response != null && response.isSuccess()) ? true : false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // Uses the separate registerCaptchaTask field, so this path never cancels a 4Jia
                // registration and the 4Jia path never cancels this one.
                if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == Status.RUNNING) {
                    registerCaptchaTask.cancel(true);
                }
                registerCaptchaTask = (RegisterCaptchaTask) new RegisterCaptchaTask(bussinessId, new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object taskObject) {
                        // A null result ends the flow with neither a check nor an event.
                        if (taskObject != null) {
                            onCaptchaResult((RegisterCaptchaResponseData) taskObject);
                        }
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                runCommentPostEvent();
            }
        }
    }

    /**
     * 获取验证码参数
     *
     * @param params
     */
    private void onCaptchaResult(RegisterCaptchaResponseData params) {
        doParseSearchAlnum(params);
    }

    private void onCaptcha4JiaResult(RegisterCaptcha4JiaResponseData params) {
        doParseQuanziAlnum(params);
    }

    /**
     * Posts the direct-publish event tagged with the caller's hash code, e.g. an Application
     * context leaves hs at 0 while an Activity gives its own hashCode().
     */
    private void runCommentPostEvent() {
        int hs = 0;
        if (context instanceof Activity) {
            hs = ((Activity) context).hashCode();
        }
        EventBus.getDefault().post(new MessageEvent(NEARBY_COMMENT_POST, hs));
    }

    /**
     * 验证码id不为空时弹出易盾验证
     *
     * @param captchaResponseData 获取验证码参数
     */
    private void doParseSearchAlnum(RegisterCaptchaResponseData captchaResponseData) {
        YiDun yiDun = new YiDun();

        // An empty captcha id shows nothing and posts nothing.
        if (CommonUtil.isNotEmpty(captchaResponseData.getCaptcha_id())) {
            // Passes 0 on this plain path and 1 on the 4Jia path below.
            yiDun.Test(context, captchaResponseData.getCaptcha_id(), 0, bussinessId, NEARBY_COMMENT_POST);
        }

    }

    /**
     * 验证码id不为空时弹出易盾验证
     *
     * @param captchaResponseData 获取验证码参数
     */
    private void doParseQuanziAlnum(RegisterCaptcha4JiaResponseData captchaResponseData) {
        YiDun yiDun = new YiDun();
        // Same empty-id rule as doParseSearchAlnum: nothing shown, nothing posted.
        if (CommonUtil.isNotEmpty(captchaResponseData.getCaptcha_id())) {
            yiDun.Test(context, captchaResponseData.getCaptcha_id(), 1, bussinessId, NEARBY_COMMENT_POST);
        }
    }
}
