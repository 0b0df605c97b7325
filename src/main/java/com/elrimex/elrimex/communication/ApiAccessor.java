/*
 * Reads the numeric error field of each JSON reply and decides what the caller gets.
 * performRequest fetches through JSONAccessor.fetchResponse and passes the code to
 * handleBusinessEvent, which may refresh the token, post EventBus events or store the server time
 * offset. It returns the response only for codes in SUCCESS_CODES or when returnError is set, and
 * otherwise returns null, possibly toasting a message looked up in the raw err properties. The
 * setters, or getSilenceAccessor, turn toasts off, and onError toasts network or system failures
 * on the main thread. getAccessor and getSilenceAccessor build a new instance on each call.
 */
package com.elrimex.elrimex.communication;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ApiAccessor extends JSONAccessor {
    /**
     * Codes for which performRequest hands back the response. 0 is not in the set, so a reply with
     * code 0 gives null and no toast unless returnError is set.
     */
    private static final Set<Long> SUCCESS_CODES;

    /**
     * Loaded lazily once and shared by all instances; volatile so the unlocked read in
     * getErrProperties sees a fully built object.
     */
    private static volatile Properties sErrProperties;
    /**
     * When true, isSuccessCode accepts any code that handleBusinessEvent did not consume.
     */
    private boolean returnError = false;

    static {
        Set<Long> successCodesSet = new HashSet<>();

        successCodesSet.add(-1L);
        successCodesSet.add(2070602L);

        successCodesSet.add(2060003L);
        successCodesSet.add(2010806L);
        successCodesSet.add(2011703L);
        successCodesSet.add(2011705L);
        successCodesSet.add(2011201L);
        successCodesSet.add(2050302L);
        successCodesSet.add(2030303L);
        successCodesSet.add(2060021L);
        successCodesSet.add(2180101L);
        successCodesSet.add(2050307L);
        successCodesSet.add(2050308L);
        successCodesSet.add(2050314L);
        successCodesSet.add(2020108L);
        successCodesSet.add(20011L);
        successCodesSet.add(2180102L);

        successCodesSet.add(2060701L);
        successCodesSet.add(2060702L);

        successCodesSet.add(2010501L);

        // Wrapped unmodifiable, so the set stays fixed after class initialisation.
        SUCCESS_CODES = Collections.unmodifiableSet(successCodesSet);
    }

    public static ApiAccessor getAccessor() {
        return new ApiAccessor(App.instance);
    }

    /**
     * Returns the property whose key equals the code as text. If no key matches, or the properties
     * could not be loaded, it returns defaultMessage, or "" when that is empty. It runs inside the
     * posted Runnable, so any resource loading happens on the main thread.
     */
    private String getErrMessage(String _errCode) {
        String msg = CommonUtil.isNotEmpty(this.defaultMessage) ? this.defaultMessage : "";
        Properties properties = getErrProperties();
        if (null != properties) {
            Enumeration<?> enumeration = properties.keys();
            while (enumeration.hasMoreElements()) {
                String key = String.valueOf(enumeration.nextElement());
                if (_errCode.equals(key)) {
                    return String.valueOf(properties.getProperty(key));
                }
            }
        }

        return msg;
    }

    /**
     * Double-checked locking: the fast path skips the lock, and the locked block checks again. If
     * loading fails, sErrProperties stays null and the next call tries to load again.
     */
    private Properties getErrProperties() {
        if (null != sErrProperties) return sErrProperties;

        synchronized (ApiAccessor.class) {
            if (null == sErrProperties) {
                Properties properties = new Properties();
                try (InputStream inputStream = context.getResources()
                            .openRawResource(R.raw.err)) {
                    properties.load(inputStream);
                    sErrProperties = properties;
                } catch (Resources.NotFoundException e) {
                    LoggerUtil.error(e);
                } catch (IOException e) {
                    LoggerUtil.error(e);
                }

            }
            return sErrProperties;
        }
    }

    /**
     * All three toast flags are off. JSONAccessor.addEncrypt uses this to fetch encryption keys
     * without showing messages.
     */
    public static ApiAccessor getSilenceAccessor() {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        accessor.setShowExceptionMessage(false);
        accessor.setShowSuccessMessage(false);
        accessor.setShowSystemError(false);
        return accessor;
    }

    /**
     * Returns true when the code is consumed, which makes performRequest return null. For 1000015
     * the login event is posted only when a refresh is attempted and fails; while a refresh is in
     * progress nothing is posted. For 1000018, error_description must be an epoch-millisecond
     * number, or NumberFormatException propagates to execute and onError.
     */
    private boolean handleBusinessEvent(long error, JSONResponseData jsonResponse) {
        if (error == 1000015) {
            if (!mRefreshingToken && !refreshToken()) {
                EventBus.getDefault().post(new MessageEvent("com.elrimex.action.login"));
            }
            return true;
        } else if (error == 1000009 || error == 1000008) {
            EventBus.getDefault().post(new MessageEvent("com.elrimex.action.index", LoginUser.getToken()));
            return true;
        } else if (error == 1000018) {
            long systemTime = Long.parseLong(jsonResponse.getError_description());
            // Stores the server time minus the local time: a server value of 1000 with a local
            // clock of 400 stores 600. The locale does not affect the epoch milliseconds.
            AppContent.INSTANCE.setSystemTimeDiff(systemTime - Calendar.getInstance(Locale.CHINA).getTime().getTime());
            return true;
        } else if (error == 1000020) {
            EventBus.getDefault().post(new MessageEvent("closeApp"));
            return true;
        } else if (error == 1000036) {
            EventBus.getDefault().post(new MessageEvent("changePassword"));
            return true;
        }
        return false;
    }

    private boolean isSuccessCode(long errorCode) {
        return SUCCESS_CODES.contains(errorCode) || returnError;
    }

    /**
     * Fallback text for getErrMessage when the code has no entry.
     */
    private String defaultMessage;
    /**
     * Gates the error-code toast in performRequest, not a success message.
     */
    private boolean mShowSuccessMessage = true;
    /**
     * When false, only the toast for code 1000001 is suppressed.
     */
    private boolean isShowSystemError = true;
    private boolean mShowExceptionMessage = true;
    /**
     * True only while refreshToken's nested request runs.
     */
    private boolean mRefreshingToken = false;

    /**
     * The refresh request goes through performRequest. A 1000015 reply to it does not re-enter
     * refreshToken; it yields null, so the refresh fails.
     */
    private boolean refreshToken() {
        LoginUserRequestData request = new LoginUserRequestData();
        request.setGrant_type("refresh_token");
        request.setRefresh_token(LoginUser.INSTANCE.getRefreshToken());
        try {
            mRefreshingToken = true;
            // Runs on this same accessor, so its toast flags and returnError also apply to the
            // refresh reply.
            IResponseData response = performRequest(request);
            if (null == response) {
                return false;
            }
            LoginUserResponseData token = (LoginUserResponseData) response;
            // Both tokens are saved before the access token is checked, so an empty access token
            // is still stored.
            LoginUser.setToken(token.getAccess_token());
            LoginUser.INSTANCE.setRefreshToken(token.getRefresh_token());

            if (!TextUtils.isEmpty(token.getAccess_token())) {
                // 更新uid
                String uid = token.getAccess_token().split("\\|")[1];
                MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                // Only an existing local record for that uid is updated; if there is none, nothing
                // is written and the refresh still counts as successful.
                GetMyInfoResponseData myInfoResponseData = myInfoResponseDataDao.uid_query(uid);
                if (null != myInfoResponseData) {
                    myInfoResponseData.setUid(uid);
                    myInfoResponseData.setToken(token.getAccess_token());
                    myInfoResponseData.setRefresh_token(token.getRefresh_token());
                    myInfoResponseDataDao.createOrUpdate(myInfoResponseData);
                }
            }
            return true;
        } catch (Exception e) {
            LoggerUtil.error(e);
        } finally {
            // Reset in finally so a later 1000015 can start a new refresh even after an exception.
            mRefreshingToken = false;
        }
        return false;

    }

    public ApiAccessor(Context context) {
        super(context);
    }

    public ApiAccessor(Context context, int method) {
        super(context, method);
    }

    public ApiAccessor(Context context, int method, String _enCoded) {
        super(context, method, _enCoded);
    }

    public ApiAccessor(Context context, boolean showSuccessMessage) {
        super(context);
        mShowSuccessMessage = showSuccessMessage;
    }

    /**
     * SocketTimeoutException is a subclass of InterruptedIOException but is tested first, so it
     * gets the network toast; other InterruptedIOExceptions get no toast. Every exception is
     * logged whatever the flags say.
     */
    @Override
    public void onError(final Exception exception) {
        super.onError(exception);
        if (this.mShowExceptionMessage) {
            if (exception instanceof SocketException
                    || exception instanceof SocketTimeoutException) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastShow.show(context, R.string.err_network);
                    }
                });
            } else if (!(exception instanceof InterruptedIOException)) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (null != context) {
                            ToastShow.show(context, R.string.err_system);
                        }
                    }
                });
            }
        }
        LoggerUtil.error(exception);
    }

    @Override
    public IResponseData performRequest(IRequestData request) throws Exception {
        // The cast assumes every response class extends JSONResponseData.
        JSONResponseData jsonResponse = (JSONResponseData) super
                .fetchResponse(request);
        if (null == jsonResponse) {
            return null;
        }
        final long error = jsonResponse.getError();
        if (handleBusinessEvent(error, jsonResponse)) {
            return null;
        }
        if (isSuccessCode(error)) {
            return jsonResponse;
        }
        HttpRequestData httpRequestData = (HttpRequestData) request;
        // Preload requests get null with no toast when the code is not a success code.
        if (httpRequestData.isPreLoad()) {
            return null;
        }
        // With default flags, code 1000001 is toasted; after setShowSystemError(false) it is not,
        // while other nonzero codes still are.
        if (error != 0 && mShowSuccessMessage && !(error == 1000001 && !isShowSystemError)) {
            handler.post(() -> {
                final String errMessage = getErrMessage(String.valueOf(error));
                ToastShow.show(context, errMessage);
            });
        }
        return null;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    /**
     * Turns off the same three flags as getSilenceAccessor.
     */
    public void setHideAllMsg() {
        setShowExceptionMessage(false);
        setShowSuccessMessage(false);
        setShowSystemError(false);
    }

    public void setReturnError(boolean _returnError) {
        returnError = _returnError;
    }

    public void setShowExceptionMessage(boolean showExceptionMessage) {
        this.mShowExceptionMessage = showExceptionMessage;
    }

    public void setShowSuccessMessage(boolean showSuccessMessage) {
        this.mShowSuccessMessage = showSuccessMessage;
    }

    public void setShowSystemError(boolean isShowSystemError) {
        this.isShowSystemError = isShowSystemError;
    }
}
