// Stand-in for NetEase captcha (com.netease.nis.captcha): the captcha service is not here, so a check shows no puzzle and passes; the captcha's callbacks.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onCaptchaShow();

    void onValidate(String result, String validate, String message);

    void onError(int code, String message);

    void onClose(Captcha.CloseType closeType);
}
