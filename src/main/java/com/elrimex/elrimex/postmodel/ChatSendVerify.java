/*
 * Decides whether sending a chat message must first pass a slider captcha. isGotoSliderVerify
 * starts MessagePrestigeTask, which asks the server through SendOpenCaptchaRequestData whether the
 * check is on. If the server answers with success, RegisterCaptcha4JiaTask is started with
 * businessId, and a non-empty captcha id opens the YiDun check carrying the message data. If the
 * server says no, or the request fails, a CHAT_SEND MessageEvent with the same data is posted on
 * EventBus instead. registerCaptcha4JiaTask is kept across runs so that a still-running
 * registration is cancelled before a new one starts.
 */
package com.elrimex.elrimex.postmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.RegisterCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.SendOpenCaptchaRequestData;
import com.elrimex.elrimex.communication.data.SendOpenCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ChatSendData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.RegisterCaptcha4JiaTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 易盾滑块验证
 */
public class ChatSendVerify {
    private ChatSendData chatSendData;
    private Activity activity;
    public RegisterCaptcha4JiaTask registerCaptcha4JiaTask;
    public RegisterCaptchaTask registerCaptchaTask;

    /**
     * The same id goes to captcha registration and to the YiDun call, so both refer to one
     * business.
     */
    private final String businessId = "appMessage_7.2.1";
    /**
     * Tags both the direct-send event and the YiDun call, so a receiver can match either outcome
     * to chat sending.
     */
    public static final String CHAT_SEND = "CHAT_SEND";

    public ChatSendVerify(Activity activity, ChatSendData chatSendData) {
        this.activity = activity;
        this.chatSendData = chatSendData;
    }

    public void isGotoSliderVerify() {
        // With no message data nothing starts and no event is posted.
        if (chatSendData == null) {
            return;
        }
        new MessagePrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * 留言发送验证任务
     */
    @SuppressLint("StaticFieldLeak")
    public class MessagePrestigeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... arg0) {
            SendOpenCaptchaRequestData requestData = new SendOpenCaptchaRequestData();
            SendOpenCaptchaResponseData response = (SendOpenCaptchaResponseData) new ApiAccessor(activity, false).execute(requestData);
            // A null response counts as false, so a failed request falls through to posting the
            // message directly.
            return (response != null && response.isSuccess()) ? true : false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // Cancels any registration still in progress before the field is replaced, so only
                // the newest one can open a check.
                if (registerCaptcha4JiaTask != null && registerCaptcha4JiaTask.getStatus() == Status.RUNNING) {
                    registerCaptcha4JiaTask.cancel(true);
                }
                registerCaptcha4JiaTask = (RegisterCaptcha4JiaTask) new RegisterCaptcha4JiaTask(businessId, (taskObject) -> {
                    // A null task result ends the flow silently: no check is shown and no
                    // CHAT_SEND event is posted.
                    if (taskObject != null) {
                        onCaptcha4JiaResult((RegisterCaptcha4JiaResponseData) taskObject);
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                EventBus.getDefault().post(new MessageEvent(CHAT_SEND, chatSendData));
            }
        }
    }

    /**
     * 获取验证码参数
     *
     * @param registerCaptcha4JiaResponseData
     */
    private void onCaptcha4JiaResult(RegisterCaptcha4JiaResponseData registerCaptcha4JiaResponseData) {
        doParseSearchAlnum(registerCaptcha4JiaResponseData);
    }

    /**
     * 验证码id不为空时弹出易盾验证
     *
     * @param registerCaptcha4JiaResponseData
     */
    private void doParseSearchAlnum(RegisterCaptcha4JiaResponseData registerCaptcha4JiaResponseData) {
        YiDun yiDun = new YiDun();
        // An empty captcha id likewise shows nothing and posts nothing.
        if (CommonUtil.isNotEmpty(registerCaptcha4JiaResponseData.getCaptcha_id())) {
            // Passes 2 here, where CommentPostVerify passes 0 or 1 for its two paths, along with
            // the message data.
            yiDun.Test(activity, registerCaptcha4JiaResponseData.getCaptcha_id(), 2, businessId, CHAT_SEND, chatSendData);
        }
    }

}
