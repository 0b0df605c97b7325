// Stand-in server: sign-in, registration and user-info paths.
package com.elrimex.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts. A password is kept as the lower-case MD5 hex of the text the user chose: registration
 * (bindLoginUser) sends it plain, sign-in (/oauth/token) sends its MD5 (LoginHelper, SetRegActivity).
 */
final class AccountHandlers {
    private AccountHandlers() {
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordMatches(Store.User user, String sent) {
        return !sent.isEmpty() && (sent.equalsIgnoreCase(user.password) || md5(sent).equals(user.password));
    }

    private static Map<String, Object> tokens(Store store, Store.User user) {
        String[] pair = store.signIn(user);
        Map<String, Object> map = Reply.done();
        map.put("access_token", pair[0]);
        map.put("refresh_token", pair[1]);
        map.put("token_type", "bearer");
        map.put("expires_in", String.valueOf(30L * 24 * 3600));
        map.put("scope", "");
        map.put("uid", String.valueOf(user.uid));
        return map;
    }

    /** /oauth/token: grant_type password (username, password) or refresh_token. */
    static Object token(Store store, Request request) throws ApiError {
        String grant = request.get("grant_type");
        if ("refresh_token".equals(grant)) {
            Long uid = store.refreshTokens.remove(request.get("refresh_token"));
            if (uid == null || !store.users.containsKey(uid)) {
                throw new ApiError(ApiError.NOT_SIGNED_IN, "sign-in expired, please sign in again");
            }
            return tokens(store, store.users.get(uid));
        }
        Store.User user = store.userByName(request.any("username", "userName"));
        if (user == null || !passwordMatches(user, request.any("password", "passwordEncrypt"))) {
            if (user != null) {
                user.failedSignIns++;
            }
            throw new ApiError(ApiError.WRONG_PASSWORD, "wrong user name or password");
        }
        user.failedSignIns = 0;
        return tokens(store, user);
    }

    /** /api/user/bindLoginUser, /api/user/registerUser: creates the account. */
    static Object register(Store store, Request request) throws ApiError {
        String name = request.any("userName", "username").trim();
        String password = request.get("password");
        if (name.isEmpty() || password.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "user name and password are required");
        }
        if (store.userByName(name) != null) {
            throw new ApiError(ApiError.BAD_PARAMETER, "user name already taken");
        }
        String mobile = request.get("mobile");
        if (!mobile.isEmpty()) {
            checkCode(store, mobile, request.get("capture"));
            store.smsCodes.remove(mobile);
        }
        Store.User user = store.addUser(name, md5(password), request.get("mobile"));
        user.weakPassword = AppHandlers.weak(password);
        Map<String, Object> map = Reply.done();
        Map<String, Object> userMap = Reply.of("uid", String.valueOf(user.uid), "user_name", user.name,
                "avatar", user.avatar, "gender", user.gender);
        map.put("user", userMap);
        map.putAll(userMap);
        return map;
    }

    /** /api/user/checkName: refused when the name is taken. */
    static Object checkName(Store store, Request request) throws ApiError {
        String name = request.any("userName", "username").trim();
        if (name.isEmpty() || store.userByName(name) != null) {
            throw new ApiError(ApiError.BAD_PARAMETER, "user name already taken");
        }
        return Reply.done();
    }

    /** /api/user/getCurrentUserInfo: GetMyInfoResponseData, with the same fields again under "user". */
    static Object currentUser(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        Map<String, Object> info = Views.myInfo(store, user);
        Map<String, Object> map = Reply.ok();
        map.putAll(info);
        map.put("token", request.token());
        map.put("user", new LinkedHashMap<>(info));
        return map;
    }

    /** /api/user/getUserInfoByUids: GetHisInfoResponseData, "users" keyed by uid, with "code" 1, which its callers test. */
    static Object usersByUids(Store store, Request request) {
        Map<String, Object> users = new LinkedHashMap<>();
        for (String uids : request.all("uids")) {
            for (String part : uids.replaceAll("[\\[\\]\"]", "").split(",")) {
                try {
                    Store.User user = store.users.get(Long.parseLong(part.trim()));
                    if (user != null) {
                        Map<String, Object> info = Views.myInfo(store, user);
                        info.put("attend_count", String.valueOf(store.followsOf(user.uid).size()));
                        users.put(String.valueOf(user.uid), info);
                    }
                } catch (NumberFormatException ignored) {
                    // Not a uid.
                }
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("code", 1);
        map.put("users", users);
        return map;
    }

    /** /api/user/updateUserInfo and the like: stores the profile fields the app sends. */
    static Object updateUser(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        if (!request.get("gender").isEmpty()) {
            user.gender = request.get("gender");
        }
        if (!request.get("sign").isEmpty()) {
            user.sign = request.get("sign");
        }
        if (!request.uploads.isEmpty()) {
            Store.Upload upload = UploadHandlers.keep(store, user, request.uploads.get(0));
            user.avatar = UploadHandlers.url(store, upload);
        }
        return Reply.done();
    }

    /** /api/user/updateModUserInfo (gender, birthday, lifeStage, userSign): the edit-info screen sends the whole profile. */
    static Object updateOwnInfo(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        user.gender = request.get("gender");
        user.birthday = request.get("birthday");
        user.lifeStage = request.get("lifeStage");
        user.sign = request.get("userSign").trim();
        return Reply.done();
    }

    /** /api/user/resetPassword (oldPassword, newPassword): changes the password of the signed-in user. */
    static Object changePassword(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        if (!passwordMatches(user, request.get("oldPassword"))) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
        }
        String next = request.get("newPassword");
        if (next.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "new password is required");
        }
        boolean hashed = next.matches("[0-9a-fA-F]{32}");
        user.password = hashed ? next.toLowerCase() : md5(next);
        if (!hashed) {
            user.weakPassword = AppHandlers.weak(next);
        }
        return Reply.done();
    }

    /** /api/app/getEncryptKey: no key, so the app sends fields unencrypted (JSONAccessor.addEncrypt). */
    static Object encryptKey(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("encrypt_key", "");
        return map;
    }

    /** msg/cleanPushToken: the signed-in user's device no longer gets pushes (sign-out, account switch). */
    static Object cleanPushToken(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        if (user != null) {
            store.pushTokens.remove(user.uid);
        }
        return Reply.done();
    }

    /**
     * message/sendMobileCaptureWithCaptcha (mobile; a captcha's validate token is taken as given):
     * makes a 4-digit code for the number (the code screen's VerificationCodeView takes four). No SMS
     * can be sent from here: the code is printed on the server's console and /standin/sms shows it.
     */
    static Object sendCode(Store store, Request request) throws ApiError {
        String mobile = request.get("mobile").trim();
        if (!mobile.matches("\\+?[0-9]{5,15}")) {
            throw new ApiError(ApiError.BAD_PARAMETER, "invalid mobile number");
        }
        String code = String.format("%04d", new java.security.SecureRandom().nextInt(10_000));
        store.smsCodes.put(mobile, code);
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return Reply.done();
    }

    /**
     * other/registerCaptcha (businessId): the captcha id the app shows the captcha with, one per
     * business. The captcha itself is the SDK's stand-in, which passes every check.
     */
    static Object registerCaptcha(Store store, Request request) {
        Map<String, Object> map = Reply.done();
        map.put("captcha_id", md5("captcha:" + request.get("businessId")));
        map.put("success", "1");
        map.put("new_captcha", true);
        return map;
    }

    /** /standin/sms (mobile): the last code made for a number, for a tester in place of the phone. */
    static Object lastCode(Store store, Request request) throws ApiError {
        String code = store.smsCodes.get(request.get("mobile").trim());
        if (code == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no code sent to this number");
        }
        Map<String, Object> map = Reply.ok();
        map.put("mobile", request.get("mobile").trim());
        map.put("capture", code);
        return map;
    }

    private static void checkCode(Store store, String mobile, String capture) throws ApiError {
        String code = store.smsCodes.get(mobile.trim());
        if (code == null || !code.equals(capture.trim())) {
            throw new ApiError(8, "wrong verification code");
        }
    }

    /** message/checkMobileCapture2 (mobile, capture): whether the code is the one sent. */
    static Object checkCode(Store store, Request request) throws ApiError {
        checkCode(store, request.get("mobile"), request.get("capture"));
        Map<String, Object> map = Reply.done();
        map.put("success", true);
        return map;
    }

    /** user/checkMobile (mobile): whether an account has the number, and its name. */
    static Object checkMobile(Store store, Request request) {
        String mobile = request.get("mobile").trim();
        Store.User found = null;
        for (Store.User user : store.users.values()) {
            if (!mobile.isEmpty() && user.mobile.equals(mobile)) {
                found = user;
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("exist", found != null);
        map.put("username", found == null ? "" : found.name);
        return map;
    }

    /**
     * user/loginByMobile (mobile, capture, uid): signs in the account bound to the number; several
     * accounts are listed for a pick (uid), and a number with none answers success false, so the
     * app goes on to register it with the same code.
     */
    static Object loginByMobile(Store store, Request request) throws ApiError {
        String mobile = request.get("mobile").trim();
        checkCode(store, mobile, request.get("capture"));
        long uid = request.getLong("uid", 0);
        java.util.List<Object> list = new java.util.ArrayList<>();
        Store.User found = null;
        for (Store.User user : store.users.values()) {
            if (!mobile.isEmpty() && user.mobile.equals(mobile) && (uid == 0 || user.uid == uid)) {
                list.add(Reply.of("user_name", user.name, "uid", String.valueOf(user.uid)));
                found = user;
            }
        }
        if (list.size() != 1) {
            Map<String, Object> map = Reply.done();
            map.put("success", !list.isEmpty());
            map.put("user_list", list);
            return map;
        }
        store.smsCodes.remove(mobile);
        Map<String, Object> map = Reply.done();
        map.put("auth_token", tokens(store, found));
        return map;
    }

    /** user/getbindUserList (mobile): the accounts bound to the number. */
    static Object accountsOfMobile(Store store, Request request) {
        String mobile = request.get("mobile").trim();
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (!mobile.isEmpty() && user.mobile.equals(mobile)) {
                list.add(Reply.of("user_name", user.name, "uid", user.uid));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("user_list", list);
        return map;
    }

    /**
     * user/resetPassword (mobile, capture, userName, newPassword): a forgotten password, reset with
     * an SMS code sent to the account's mobile.
     */
    static Object resetPassword(Store store, Request request) throws ApiError {
        String mobile = request.get("mobile").trim();
        checkCode(store, mobile, request.get("capture"));
        Store.User user = store.userByName(request.get("userName"));
        if (user == null || !user.mobile.equals(mobile)) {
            throw new ApiError(ApiError.NOT_FOUND, "no account with this name and mobile");
        }
        String next = request.get("newPassword");
        if (next.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "new password is required");
        }
        boolean hashed = next.matches("[0-9a-fA-F]{32}");
        user.password = hashed ? next.toLowerCase() : md5(next);
        if (!hashed) {
            user.weakPassword = AppHandlers.weak(next);
        }
        store.smsCodes.remove(mobile);
        return Reply.done();
    }

    /** user/updateUserAvatar (aid): an uploaded file becomes the avatar. */
    static Object updateAvatar(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        Store.Upload upload = store.uploads.get(request.getLong("aid", -1));
        if (upload == null || upload.uid != user.uid) {
            throw new ApiError(ApiError.NOT_FOUND, "no such upload");
        }
        user.avatar = UploadHandlers.url(store, upload);
        return Reply.done();
    }

    /** user/saveMobileBgUrl (bgUrl): the profile page's background. */
    static Object saveBackground(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        user.background = request.get("bgUrl");
        Map<String, Object> map = Reply.done();
        map.put("bg_url", user.background);
        return map;
    }

    /** user/getMobileBgUrl (uid): the background of the page of uid, sent without a token; the signed-in user's without one. */
    static Object background(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        Store.User user = uid == 0 ? Views.signedIn(store, request) : store.users.get(uid);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        Map<String, Object> map = Reply.ok();
        map.put("bg_url", user.background);
        map.put("msg_shield_status", 0);
        return map;
    }
}
