package com.elrimex.elrimex.common.geesdk;

/**
 * Stand-in for the Geetest captcha client (an outside service the app can't reach). checkServer
 * keeps the captcha id and challenge the app's own server issued and reports whether the
 * captcha is on (success 1); no connection is made.
 */
public class Geetest {

    public interface GeetestListener {
        void readContentTimeout();

        void submitPostDataTimeout();
    }

    private String gt = "";
    private String challenge = "";
    private boolean success;
    private int timeout;
    private GeetestListener listener;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setGeetestListener(GeetestListener listener) {
        this.listener = listener;
    }

    /** Takes the server's captcha parameters; true when they are complete. */
    public boolean checkServer(String gt, String challenge, int success) {
        this.gt = gt == null ? "" : gt;
        this.challenge = challenge == null ? "" : challenge;
        this.success = success == 1;
        return !this.gt.isEmpty() && !this.challenge.isEmpty();
    }

    public void cancelReadConnection() {
    }

    public boolean getSuccess() {
        return success;
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }
}
