/*
 * Runs a captcha challenge through the captcha SDK and reports the result on the default EventBus.
 * A Test overload stores its arguments in fields and calls init. init configures the SDK instance
 * with a listener and starts validation, and the listener reads those fields once the user
 * finishes. With a non-empty token, one business id posts the image list at once. Otherwise type 0
 * goes through ValidateCaptchaTask and any other type through ValidateCaptcha4JiaTask, whose
 * callbacks post an event on a success status. Any close other than a verified one posts a Cancel
 * event.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.elrimex.elrimex.communication.data.ValidateCaptcha4JiaResponseData;
import com.elrimex.elrimex.communication.data.ValidateCaptchaResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ChatSendData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.ValidateCaptcha4JiaTask;
import com.elrimex.elrimex.task.ValidateCaptchaTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YiDun {
    private Context context;
    /**
     * mValidate holds the latest token from onValidate and is attached to every success event.
     * Each field is only overwritten by a Test overload that takes it. Values such as pics or
     * chatSendData from an earlier call on the same instance therefore remain.
     */
    private String tag = "", mValidate, bussinessId = "";
    private int type;
    private ChatSendData chatSendData;
    private List<String> pics;

    private String testCaptchaId = "";

    /**
     * Called only with a non-null task result. On a success status, type 0 posts tag, the Activity
     * hash and the token. Any other type posts tag, chatSendData and the token. Any other status
     * posts nothing.
     */
    private void dopraseData(ValidateCaptchaResponseData returnData) {
        if (type == 0 && returnData.getStatus().equals("success")) {
            // The hash identifies the calling Activity to receivers. It stays 0 when the context
            // is not an Activity, for example an Application context.
            int currentActivityHashCode = 0;
            if (context instanceof Activity) {
                currentActivityHashCode = context.hashCode();
            }
            EventBus.getDefault().post(new MessageEvent(tag, currentActivityHashCode, mValidate));
        } else if (returnData.getStatus().equals("success")) {
            EventBus.getDefault().post(new MessageEvent(tag, chatSendData, mValidate));
        }
    }

    /**
     * Same shape as dopraseData. Here type 1 gets the Activity hash event and every other type
     * gets the chatSendData event.
     */
    private void doprasejiaData(ValidateCaptcha4JiaResponseData returnData) {
        if (type == 1 && returnData.getStatus().equals("success")) {
            int currentActivityHashCode = 0;
            if (context instanceof Activity) {
                currentActivityHashCode = context.hashCode();
            }
            EventBus.getDefault().post(new MessageEvent(tag, currentActivityHashCode, mValidate));
        } else if (returnData.getStatus().equals("success")) {
            EventBus.getDefault().post(new MessageEvent(tag, chatSendData, mValidate));
        }
    }

    private void init() {
        // Without a context the configuration cannot be built, so no challenge is shown and no
        // event is posted.
        if (context == null) {
            return;
        }
        // validate is called only after init has received this configuration, so the challenge
        // runs with this listener and captcha id.
        Captcha instance = Captcha.getInstance();
        instance.init(new CaptchaConfiguration.Builder()
                .captchaId(testCaptchaId)
                // 设置超时时间
                .timeout(2000)
                .listener(new CaptchaListener() {
                    @Override
                    public void onCaptchaShow() {
                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {
                        // Every close type except VERIFY_SUCCESS_CLOSE, such as the user
                        // dismissing the dialog, posts Cancel with the Activity hash, or 0 for a
                        // non-Activity context.
                        if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                            int currentActivityHashCode = 0;
                            if (context instanceof Activity) {
                                currentActivityHashCode = context.hashCode();
                            }
                            EventBus.getDefault().post(new MessageEvent("Cancel", currentActivityHashCode));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // This callback only shows a toast and posts no event itself.
                        ToastShow.show(context, "错误信息：" + message);
                    }

                    @Override
                    public void onValidate(String result, String validate, String message) {
                        // An empty token counts as failure and only shows a toast, so no event is
                        // posted.
                        if (validate.length() > 0) {
                            mValidate = validate;
                            // For this business id no server check is made. The image list goes
                            // out with the token directly.
                            if (bussinessId.equals("appMobileCode_7.2.1")) {
                                EventBus.getDefault().post(new MessageEvent(tag, pics, mValidate));
                            } else if (type == 0) {
                                // The task runs on App.LIMITED_TASK_EXECUTOR. A null result is
                                // dropped, so no event of any kind is posted.
                                new ValidateCaptchaTask("Netease", bussinessId, "test", validate, "test", o -> {
                                    if (o != null) {
                                        dopraseData((ValidateCaptchaResponseData) o);
                                    }
                                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                new ValidateCaptcha4JiaTask("Netease", bussinessId, "test", validate, "test", o -> {
                                    if (o != null) {
                                        doprasejiaData((ValidateCaptcha4JiaResponseData) o);
                                    }
                                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                        } else {
                            ToastShow.show(context, "验证失败");
                        }
                    }
                })
                .build(context));

        // 开始验证
        instance.validate();
    }

    public void Test(Context context, String testCaptchaId, int type, String bussinessId, String tag, List<String> pics) {
        this.context = context;
        this.testCaptchaId = testCaptchaId;
        this.type = type;
        this.bussinessId = bussinessId;
        this.tag = tag;
        this.pics = pics;
        init();
    }

    /**
     * This overload leaves pics and chatSendData as they were.
     */
    public void Test(Context context, String testCaptchaId, int type, String bussinessId, String tag) {
        this.context = context;
        this.testCaptchaId = testCaptchaId;
        this.type = type;
        this.bussinessId = bussinessId;
        this.tag = tag;
        init();
    }

    public void Test(Context context, String testCaptchaId, int type, String bussinessId, String tag, ChatSendData chatSendData) {
        this.context = context;
        this.testCaptchaId = testCaptchaId;
        this.type = type;
        this.bussinessId = bussinessId;
        this.tag = tag;
        this.chatSendData = chatSendData;
        init();
    }
}
