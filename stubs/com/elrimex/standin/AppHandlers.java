// Stand-in server: the checks and settings the app asks about at start and around posting and chat.
package com.elrimex.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gates and settings, each computed from what the server holds: real-name (a bound mobile), weak
 * password, posting rights, blocks, push token and shields, teenage mode, per-user app data, notices.
 */
final class AppHandlers {
    private AppHandlers() {
    }

    /** A password is weak when it is shorter than 8 characters or only digits or only letters. */
    static boolean weak(String plain) {
        return plain.length() < 8 || plain.matches("[0-9]+") || plain.matches("[A-Za-z]+");
    }

    /** user/mustDoRealName: success true when the user has no mobile bound and must verify first. */
    static Object mustDoRealName(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        map.put("success", me.mobile.isEmpty());
        return map;
    }

    /** user/isWeakPasswordUser: success true when the password was judged weak. */
    static Object weakPassword(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        map.put("success", me.weakPassword);
        map.put("code", 1);
        return map;
    }

    /**
     * forum/getPublishPerm (fids): fid → whether the caller may post there (a signed-in user may, unless the
     * board's owner blocks him); and for those with a post model, fid → the models he may post with (FieldEntity
     * by id), which the publish menu and the board's post button check before opening the model's form.
     */
    static Object publishPerm(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> perms = new LinkedHashMap<>();
        Map<String, Object> models = new LinkedHashMap<>();
        for (long fid : SocialHandlers.ids(request, "fids", "fid")) {
            Store.Board board = store.boards.get(fid);
            boolean may = board != null && !store.blocksOf(board.ownerUid).contains(me.uid);
            perms.put(String.valueOf(fid), may);
            if (may && !board.model.isEmpty()) {
                models.put(String.valueOf(fid), List.of(Reply.of("id", board.model)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("ret_map", perms);
        map.put("structure_map", models);
        return map;
    }

    /** board/getBoardPerm (bid): the caller's rights on a board. */
    static Object boardPerm(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Board board = Views.board(store, request.getLong("bid", 0));
        boolean black = store.blocksOf(board.ownerUid).contains(me.uid);
        Map<String, Object> map = Reply.ok();
        map.put("admin", board.ownerUid == me.uid);
        map.put("black", black);
        map.put("publish", !black);
        map.put("forward", !black);
        return map;
    }

    /** user/getCurrentUserAuthCookie: the values of the web cookies sbs_auth_id / sbs_auth_uid. */
    static Object authCookie(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String token = request.token();
        Map<String, Object> map = Reply.ok();
        map.put("auth_id", token.contains("|") ? token.substring(0, token.indexOf('|')) : token);
        map.put("auth_uid", String.valueOf(me.uid));
        return map;
    }

    /** user/isBlockEach (uids): who of them blocks the caller and whom the caller blocks. */
    static Object blockEach(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<String> heBlocksMe = new ArrayList<>();
        List<String> iBlockHim = new ArrayList<>();
        for (long uid : SocialHandlers.ids(request, "uids", "uid")) {
            if (store.blocksOf(uid).contains(me.uid)) {
                heBlocksMe.add(String.valueOf(uid));
            }
            if (store.blocksOf(me.uid).contains(uid)) {
                iBlockHim.add(String.valueOf(uid));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("he_block_me_uid_str", String.join(",", heBlocksMe));
        map.put("iblock_him_uid_str", String.join(",", iBlockHim));
        return map;
    }

    /** user/updateMyUserBlock (banUid, opration 1 block / 0 unblock). */
    static Object updateBlock(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long uid = request.getLong("banUid", 0);
        if (!store.users.containsKey(uid) || uid == me.uid) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no such user");
        }
        if (request.getLong("opration", 0) == 1) {
            store.blocksOf(me.uid).add(uid);
        } else {
            store.blocksOf(me.uid).remove(uid);
        }
        return Reply.done();
    }

    /** user/getMyUserBlockList: the users the caller blocks (UserBlockListBean). */
    static Object blockList(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> all = new ArrayList<>();
        for (long uid : store.blocksOf(me.uid)) {
            Store.User user = store.users.get(uid);
            if (user != null) {
                all.add(Reply.of("uid", uid, "user_name", user.name, "avatar", user.avatar, "gender", user.gender));
            }
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("user_block_list", Reply.page(all, request.page(), perPage));
        map.put("total_count", all.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        map.put("uid", me.uid);
        return map;
    }

    /**
     * fans/canSendMsg (sendUid): refused when either side blocks the other, or when the receiver
     * takes letters only from those who follow him (user/setMessageSetting 1) and the caller does not.
     */
    static Object canSendMessage(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long to = request.getLong("sendUid", 0);
        boolean followersOnly = SettingHandlers.messageSetting(store, to) == 1;
        Map<String, Object> map = Reply.ok();
        map.put("can_send_msg", !store.blocked(me.uid, to) && (!followersOnly || store.followsOf(me.uid).contains(to)));
        map.put("send_token", "");
        return map;
    }

    /** msg/updatePushToken (token): keeps the device's push id for the user. */
    static Object pushToken(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        store.pushTokens.put(me.uid, request.get("token"));
        Map<String, Object> map = Reply.done();
        map.put("current_time", Store.now());
        return map;
    }

    static Map<String, String> dataOf(Store store, long uid) {
        return store.userData.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** msg/getUserAllPushShield: each push kind is shielded when set so by setAppUserData "push/<kind>". */
    static Object pushShield(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        for (String kind : new String[]{"atme", "creater", "group", "msg", "newmedal", "notice", "post", "rate"}) {
            map.put(kind, "true".equals(dataOf(store, me.uid).get("push/" + kind)));
        }
        return map;
    }

    /**
     * The owner of app data: the signed-in user, or 0 (shared) for a call without a token, as the
     * Retrofit calls for app data carry none.
     */
    private static long dataOwner(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        return me == null ? 0 : me.uid;
    }

    /** app/setAppUserData (appName, key, data). */
    static Object setUserData(Store store, Request request) {
        dataOf(store, dataOwner(store, request)).put(request.get("appName") + "/" + request.get("key"), request.get("data"));
        return Reply.done();
    }

    /** app/getAppUserData (appName, key): what setAppUserData kept, "" when nothing. */
    static Object getUserData(Store store, Request request) {
        String value = dataOf(store, dataOwner(store, request)).get(request.get("appName") + "/" + request.get("key"));
        Map<String, Object> map = Reply.ok();
        map.put("app_name", request.get("appName"));
        map.put("key", request.get("key"));
        map.put("data", value == null ? "" : value);
        return map;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static Map<String, Object> teenageReply(Store.Teenage teenage) {
        Map<String, Object> map = Reply.done();
        map.put("use_time", teenage.useTime);
        map.put("status", teenage.status);
        map.put("use_time_updated_at", teenage.useTimeDay);
        return map;
    }

    private static Store.Teenage teenageOf(Store store, long uid) {
        Store.Teenage teenage = store.teenage.computeIfAbsent(uid, k -> new Store.Teenage());
        if (!today().equals(teenage.useTimeDay)) {
            teenage.useTime = 0;
            teenage.useTimeDay = today();
        }
        return teenage;
    }

    /** user/getTeenAgeData: status and today's use time. */
    static Object getTeenage(Store store, Request request) throws ApiError {
        return teenageReply(teenageOf(store, Views.signedIn(store, request).uid));
    }

    /**
     * user/setTeenAgeData (pw, useTime): keeps the seconds used today, as the app counts them. An
     * empty password is the usage timer's tick; a given one (the time lock's unlock, useTime 0)
     * must be the mode's, else it is refused.
     */
    static Object setTeenage(Store store, Request request) throws ApiError {
        Store.Teenage teenage = teenageOf(store, Views.signedIn(store, request).uid);
        String pw = request.get("pw");
        if (!pw.isEmpty() && !teenage.password.isEmpty() && !teenage.password.equals(pw)) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
        }
        teenage.useTime = Math.max(0, request.getLong("useTime", 0));
        return teenageReply(teenage);
    }

    /**
     * user/setTeenAgeDataStatus (pw, actionType 1 open / 2 close): opening sets the password,
     * closing needs it and clears the use time.
     */
    static Object setTeenageStatus(Store store, Request request) throws ApiError {
        Store.Teenage teenage = teenageOf(store, Views.signedIn(store, request).uid);
        String pw = request.get("pw");
        if (pw.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "password is required");
        }
        if (request.getLong("actionType", 0) == 1) {
            teenage.password = pw;
            teenage.status = 1;
        } else {
            if (!teenage.password.equals(pw)) {
                throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
            }
            teenage.status = 0;
            teenage.useTime = 0;
        }
        return teenageReply(teenage);
    }

    /** msg/getNoticeList: replies to the caller's threads and new followers, newest first. */
    static Object notices(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> all = new ArrayList<>();
        for (Store.Notice notice : store.notices) {
            if (notice.toUid == me.uid) {
                notice.read = true;
                all.add(0, Reply.of("id", notice.id, "noticeType", notice.type,
                        "username", Views.nameOf(store, notice.fromUid), "subject", notice.subject,
                        "content", notice.content, "tid", String.valueOf(notice.tid),
                        "created_at", Store.time(notice.created)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("notice_list", Reply.page(all, request.page(), request.perPage(20)));
        map.put("total_count", all.size());
        return map;
    }

    static int unreadNotices(Store store, long uid) {
        int n = 0;
        for (Store.Notice notice : store.notices) {
            if (notice.toUid == uid && !notice.read) {
                n++;
            }
        }
        return n;
    }

    /** The statistics SDK's click log: each request's parameters are kept. */
    static Object statisticsClick(Store store, Request request) throws ApiError {
        Map<String, String> event = new LinkedHashMap<>();
        request.params.forEach((k, v) -> event.put(k, v.isEmpty() ? "" : v.get(0)));
        store.statistics.add(event);
        return Reply.ok();
    }

    /** What the statistics path has received, newest last. */
    static Object statisticsLog(Store store, Request request) throws ApiError {
        Map<String, Object> map = Reply.ok();
        map.put("list", new ArrayList<>(store.statistics));
        return map;
    }

    /** The keys the app checks a command's first letter against (FirstDialogUtil, BaseFragmentActivity). */
    private static final String[] COMMAND_KEYS = {"YOUR_COMMAND_KEY", "491f6e16f5aae0ed6fcf163cae56b278"};

    /** The check letter of a command's other eight characters for a key, as CmdUtils.judgeCode computes it. */
    private static char checkLetter(String rest, String key) {
        char c = AccountHandlers.md5(rest + "19LOU" + key).charAt(18);
        return c <= '9' ? (char) (c + 'A' - '0') : Character.toUpperCase(c);
    }

    /**
     * shorturl/scan (url, relateId): the 9-character share command for a url: eight characters from
     * the url, the first chosen so that its check letter is the same for both keys the app reads with.
     */
    static Object makeCommand(Store store, Request request) throws ApiError {
        String url = request.get("url");
        if (url.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "url is empty");
        }
        String rest = "";
        for (int n = 0; rest.isEmpty() || checkLetter(rest, COMMAND_KEYS[0]) != checkLetter(rest, COMMAND_KEYS[1]); n++) {
            rest = AccountHandlers.md5("shorturl:" + url + ":" + n).substring(0, 8);
        }
        String code = checkLetter(rest, COMMAND_KEYS[0]) + rest;
        store.shortUrls.put(code, new String[] {url, request.get("relateId")});
        Map<String, Object> map = Reply.ok();
        map.put("shortcode", code);
        return map;
    }

    /** shorturl/get (shortcode): the url a command names, with its thread's subject as the text. */
    static Object command(Store store, Request request) throws ApiError {
        String[] made = store.shortUrls.get(request.get("shortcode").trim());
        if (made == null) {
            throw new ApiError(2180101, "shorturl code not exist");
        }
        String[] ids = made[1].split("_");
        Store.Thread thread = ids.length == 2 ? store.threads.get(Long.parseLong(ids[1])) : null;
        Map<String, Object> map = Reply.ok();
        map.put("url", made[0]);
        map.put("content", thread == null ? made[0] : thread.subject);
        map.put("pic", "");
        return map;
    }
}
