// Stand-in server: user search, topic tags, the per-user settings screens, feedback, the welcome after registration and the start-up requests.
package com.elrimex.standin;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Settings are kept per user among the user's app data (AppHandlers.dataOf) under "setting/NAME",
 * and push shields under "push/KIND", which msg/getUserAllPushShield reads back.
 */
final class SettingHandlers {
    /** Posts or letters within a minute after which a captcha is asked before the next. */
    private static final int CAPTCHA_AFTER = 5;
    /** Wrong passwords after which a sign-in asks for a captcha. */
    private static final int CAPTCHA_AFTER_WRONG_PASSWORDS = 3;

    private SettingHandlers() {
    }

    /** The answer that readers checking message "SUCCESS" take for done. */
    private static Map<String, Object> succeeded() {
        Map<String, Object> map = Reply.done();
        map.put("message", "SUCCESS");
        return map;
    }

    private static String setting(Store store, long uid, String name, String fallback) {
        return AppHandlers.dataOf(store, uid).getOrDefault("setting/" + name, fallback);
    }

    private static void keep(Store store, long uid, String name, Object value) {
        AppHandlers.dataOf(store, uid).put("setting/" + name, String.valueOf(value));
    }

    /** The user named by "uid", or the signed-in one when none is sent. */
    private static Store.User subject(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        Store.User user = uid == 0 ? Views.signedIn(store, request) : store.users.get(uid);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        return user;
    }

    // ---------------------------------------------------------------- search

    /** user/getAllUserForSearch (keyword, page, perPage): users whose name holds the keyword, with their worn medals. */
    static Object searchUsers(Store store, Request request) {
        String keyword = request.any("keyword", "keyWord").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (!keyword.isEmpty() && user.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(Reply.of("uid", user.uid, "user_name", user.name, "search_user_name", user.name,
                        "avatar", user.avatar, "gender", user.gender, "cityname", "",
                        "fans_count", String.valueOf(store.fansOf(user.uid).size()),
                        "threads", Views.threadCount(store, user.uid), "medals", MedalHandlers.worn(store, user.uid)));
            }
        }
        Map<String, Object> map = Reply.done();
        map.put("user_list", Reply.page(found, request.page(), request.perPage(15)));
        map.put("total_count", found.size());
        return map;
    }

    /**
     * thread/getTagInfo (tagName or tagId): a topic tag, the threads that name it and their views;
     * a name seen the first time gets an id.
     */
    static Object tagInfo(Store store, Request request) throws ApiError {
        String name = request.get("tagName").trim();
        if (name.isEmpty()) {
            name = store.tags.getOrDefault(request.getLong("tagId", 0), "");
        }
        if (name.isEmpty()) {
            throw new ApiError(ApiError.NOT_FOUND, "no such tag");
        }
        long id = 0;
        for (Map.Entry<Long, String> tag : store.tags.entrySet()) {
            if (tag.getValue().equalsIgnoreCase(name)) {
                id = tag.getKey();
            }
        }
        if (id == 0) {
            id = store.newId();
            store.tags.put(id, name);
        }
        Map<String, Object> tag = tag(store, request, id, name);
        Map<String, Object> map = Reply.ok();
        map.put("thread_tag", tag);
        map.put("tag_list", List.of(tag));
        return map;
    }

    /**
     * app/getTopicSquare (limit): the topics the square offers (GetTopicSquareResponseData): the tags the
     * server has given ids, most threads first, as one group (none when it holds no tag).
     */
    static Object topicSquare(Store store, Request request) {
        List<Map<String, Object>> tags = new ArrayList<>();
        store.tags.forEach((id, name) -> tags.add(tag(store, request, id, name)));
        tags.sort(Comparator.comparingInt((Map<String, Object> t) -> Integer.parseInt((String) t.get("threads"))).reversed());
        Map<String, Object> map = Reply.ok();
        map.put("parent_topic_list", tags.isEmpty() || request.getLong("limit", 1) < 1 ? List.of()
                : List.of(Reply.of("id", "1", "name", "话题", "topic_num", String.valueOf(tags.size()), "topic_list", tags)));
        return map;
    }

    /** A topic tag (TopicTagData): the threads that name it, their views, and the board most of them are in. */
    private static Map<String, Object> tag(Store store, Request request, long id, String name) {
        int threads = 0;
        int views = 0;
        Map<Long, Integer> perBoard = new LinkedHashMap<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (ForumHandlers.matches(thread, name.toLowerCase(Locale.ROOT))) {
                threads++;
                views += thread.views;
                perBoard.merge(thread.bid, 1, Integer::sum);
            }
        }
        long fid = perBoard.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0L);
        Store.Board board = store.boards.get(fid);
        Map<String, Object> tag = Reply.of("tag_id", id, "topic_id", id, "topic_name", name, "tag_type", 0,
                "list_type", 0, "threads", String.valueOf(threads), "views", String.valueOf(views),
                "fid", fid, "forum_name", board == null ? "" : board.name, "city_name", request.get("cityName"),
                "desc", "", "img_url", "", "can_publish", Views.maybeSignedIn(store, request) == null ? 0 : 1);
        return tag;
    }

    // ---------------------------------------------------------------- account and settings

    /**
     * user/active (mobile, code, modifyCode): binds the mobile its code was sent to. Moving to
     * another number also needs modifyCode, the code sent to the number bound before.
     */
    static Object activate(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String mobile = request.get("mobile").trim();
        String sent = store.smsCodes.get(mobile);
        if (mobile.isEmpty() || sent == null || !sent.equals(request.get("code").trim())) {
            throw new ApiError(8, "wrong verification code");
        }
        if (!me.mobile.isEmpty() && !me.mobile.equals(mobile)) {
            String old = store.smsCodes.get(me.mobile);
            if (old == null || !old.equals(request.get("modifyCode").trim())) {
                throw new ApiError(8, "the code of the number bound before is wrong");
            }
            store.smsCodes.remove(me.mobile);
        }
        store.smsCodes.remove(mobile);
        me.mobile = mobile;
        Map<String, Object> map = Reply.done();
        map.put("success", true);
        return map;
    }

    /** Who may send uid letters: 0 everyone, 1 only those who follow him. */
    static int messageSetting(Store store, long uid) {
        return Integer.parseInt(setting(store, uid, "message", "0"));
    }

    /** user/getMessageSetting (uid): the letter setting of uid, or of the signed-in user. */
    static Object getMessageSetting(Store store, Request request) throws ApiError {
        Map<String, Object> map = Reply.ok();
        map.put("value", messageSetting(store, subject(store, request).uid));
        return map;
    }

    /** user/setMessageSetting (value 0 / 1). */
    static Object setMessageSetting(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long value = request.getLong("value", -1);
        if (value != 0 && value != 1) {
            throw new ApiError(ApiError.BAD_PARAMETER, "value is 0 or 1");
        }
        keep(store, me.uid, "message", value);
        return Reply.done();
    }

    /** The push kinds of SetPrivateModeActivity's dialogType codes, as msg/getUserAllPushShield names them. */
    private static final Map<String, String> PUSH_KINDS = Map.of("1", "msg", "3", "post", "4", "rate",
            "5", "atme", "6", "notice", "7", "newmedal", "9", "creater");

    /** msg/userPushSetting (dialogType: a code or several, comma-separated; enabled: shielded). */
    static Object pushSetting(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String enabled = String.valueOf(Boolean.parseBoolean(request.get("enabled")));
        for (String code : request.get("dialogType").split(",")) {
            String kind = PUSH_KINDS.get(code.trim());
            if (kind == null) {
                throw new ApiError(ApiError.BAD_PARAMETER, "unknown dialogType " + code);
            }
            AppHandlers.dataOf(store, me.uid).put("push/" + kind, enabled);
        }
        return succeeded();
    }

    /** user/getCurrentUserMobileQuerySetting: whether others may find the signed-in user by number. */
    static Object getMobileQuery(Store store, Request request) throws ApiError {
        Map<String, Object> map = Reply.ok();
        map.put("enabled", Boolean.parseBoolean(setting(store, Views.signedIn(store, request).uid, "mobileQuery", "false")));
        return map;
    }

    /** user/setCurrentUserMobileQuerySetting (enabled). */
    static Object setMobileQuery(Store store, Request request) throws ApiError {
        keep(store, Views.signedIn(store, request).uid, "mobileQuery", Boolean.parseBoolean(request.get("enabled")));
        return Reply.done();
    }

    /** user/getCurrentUserZanListSetting (uid): whether uid shows others what he liked. */
    static Object getZanList(Store store, Request request) throws ApiError {
        Map<String, Object> map = Reply.done();
        map.put("enabled", Boolean.parseBoolean(setting(store, subject(store, request).uid, "zanList", "true")));
        return map;
    }

    /** user/setCurrentUserZanListSetting (enabled). */
    static Object setZanList(Store store, Request request) throws ApiError {
        keep(store, Views.signedIn(store, request).uid, "zanList", Boolean.parseBoolean(request.get("enabled")));
        return Reply.done();
    }

    /** user/getPrivateMatterSetting (uid): what uid hides on his page (2: the birthday). */
    static Object getPrivateMatter(Store store, Request request) throws ApiError {
        Map<String, Object> map = Reply.ok();
        map.put("value", Integer.parseInt(setting(store, subject(store, request).uid, "privateMatter", "0")));
        return map;
    }

    /** user/setPrivateMatterSetting (value). */
    static Object setPrivateMatter(Store store, Request request) throws ApiError {
        keep(store, Views.signedIn(store, request).uid, "privateMatter", request.getLong("value", 0));
        return Reply.done();
    }

    /** thread/publishQuestionThread (subject, content, fid, file): feedback, kept for its sender. */
    static Object publishQuestion(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String subject = request.get("subject").trim();
        String content = request.get("content").trim();
        if (subject.isEmpty() && content.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "feedback is empty");
        }
        Store.Thread question = new Store.Thread();
        question.tid = store.newId();
        question.bid = request.firstId("fid");
        question.authorUid = me.uid;
        question.subject = subject.isEmpty() ? content : subject;
        question.created = Store.now();
        store.addPost(question, me.uid, content, 0);
        ForumHandlers.keepPictures(store, me, request, question);
        store.questions.put(question.tid, question);
        Map<String, Object> map = Reply.done();
        map.put("tid", question.tid);
        return map;
    }

    /** thread/getQuestionThreadType: the kinds of feedback (FeedbackItem). */
    static Object questionTypes(Store store, Request request) {
        List<Object> types = new ArrayList<>();
        store.questionTypes.forEach((id, name) -> types.add(Reply.of("id", id, "name", name)));
        Map<String, Object> map = Reply.ok();
        map.put("question_type_list", types);
        return map;
    }

    /** thread/getQuestionThreadList (page, perPage): the feedback the user sent, newest first; handled once someone else replied. */
    static Object questions(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> all = new ArrayList<>();
        for (Store.Thread question : store.questions.values()) {
            if (question.authorUid == me.uid) {
                boolean answered = question.posts.stream().anyMatch(p -> p.authorUid != me.uid);
                all.add(0, Reply.of("tid", String.valueOf(question.tid), "fid", String.valueOf(question.bid),
                        "subject", question.subject, "city_name", request.get("cityName"),
                        "created_at", Store.time(question.created), "is_handle", answered ? 1 : 0));
            }
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("page_info", Reply.of("count", all.size(), "per_page", perPage,
                "items", Reply.page(all, request.page(), perPage)));
        return map;
    }

    /** app/getWelcomMessage: the greeting a new user gets, from the helper account, with what the site holds. */
    static Object welcome(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.User helper = store.users.get(store.helperUid);
        if (helper == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no helper account");
        }
        Map<String, Object> map = Reply.done();
        map.put("uid", String.valueOf(helper.uid));
        map.put("user_name", helper.name);
        map.put("welcom_one", "你好，" + me.name + "！我是" + helper.name + "，欢迎你的到来。");
        map.put("welcom_two", "这里已有" + store.boards.size() + "个圈子、" + store.threads.size() + "篇帖子，去看看大家在聊什么吧。");
        map.put("welcom_three", "有任何问题，随时来找我。");
        return map;
    }

    // ---------------------------------------------------------------- start-up and checks

    /** other/getPwdBlackList: the passwords refused as too common. */
    static Object passwordBlackList(Store store, Request request) {
        Map<String, Object> map = succeeded();
        map.put("black_list", new ArrayList<>(store.passwordBlackList));
        return map;
    }

    /** app/loginPrestige (username): success when the account must pass a captcha first, after repeated wrong passwords. */
    static Object loginCaptcha(Store store, Request request) {
        Store.User user = store.userByName(request.get("username"));
        Map<String, Object> map = Reply.ok();
        map.put("success", user != null && user.failedSignIns >= CAPTCHA_AFTER_WRONG_PASSWORDS);
        map.put("gee_str", "");
        return map;
    }

    /** notification/saveDeviceId (deviceToken or device), other/saveDeviceInfoAfterInstall: keeps the device and its user. */
    static Object saveDevice(Store store, Request request) throws ApiError {
        String device = request.any("deviceToken", "device").trim();
        if (device.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no device");
        }
        Store.User me = Views.maybeSignedIn(store, request);
        store.devices.put(device, me == null ? 0L : me.uid);
        return Reply.done();
    }

    /** app/getAppUserABTest: the test group of the signed-in user, one of three by uid; "0" without one. */
    static Object abTest(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        Map<String, Object> map = Reply.ok();
        map.put("ab_test", String.valueOf(me == null ? 0 : me.uid % 3));
        return map;
    }

    /** forum/getUrlWhite: the hosts of this server and of the links it made commands for, as ".host/" entries. */
    static Object urlWhite(Store store, Request request) {
        Set<String> hosts = new LinkedHashSet<>();
        List<String> urls = new ArrayList<>(List.of(store.baseUrl));
        store.shortUrls.values().forEach(made -> urls.add(made[0]));
        for (String url : urls) {
            try {
                String host = URI.create(url.trim()).getHost();
                if (host != null) {
                    hosts.add("." + host + "/");
                }
            } catch (IllegalArgumentException ignored) {
                // Not a link.
            }
        }
        Map<String, Object> map = succeeded();
        map.put("white_url", String.join(",", hosts));
        return map;
    }

    /** app/getAppVersion (appid, appType): a mini-program's version, that of the release the settings file offers, and its package. */
    static Object miniProgramVersion(Store store, Request request) throws ApiError {
        String appid = request.get("appid").trim();
        if (appid.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no appid");
        }
        Map<String, Object> map = Reply.ok();
        map.put("appid", appid);
        map.put("un_appid", "__UNI__" + appid);
        map.put("version", ReleaseHandlers.VERSION);
        map.put("file_url", store.baseUrl + ReleaseHandlers.PACKAGE_PATH);
        return map;
    }

    /** usercrmapi/operatetool/dialog/get: the operators' pop-ups; the stand-in keeps none. */
    static Object operationDialogs(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("data", List.of());
        return map;
    }

    /** app/loadingAdv, app/getThreadInfoAdvList: no ad. */
    static Object noAds(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("adv_list", List.of());
        return map;
    }

    /**
     * user/recordUserViewHome (visitingUid, mostly sent without a token): counts a visit of a page, not the owner's
     * own, and keeps a signed-in visitor, with the time, for the visitors list (PageHandlers.visitors).
     */
    static Object recordHomeVisit(Store store, Request request) throws ApiError {
        long uid = request.firstId("visitingUid");
        if (!store.users.containsKey(uid)) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        Store.User visitor = Views.maybeSignedIn(store, request);
        if (visitor == null || visitor.uid != uid) {
            store.homeVisits.merge(uid, 1, Integer::sum);
        }
        if (visitor != null && visitor.uid != uid) {
            Map<Long, Long> seen = store.visitors.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            seen.remove(visitor.uid);
            seen.put(visitor.uid, Store.now());
        }
        return Reply.done();
    }

    /** user/recordUserViewThread (visitingTid): a thread seen in the picture or video viewer, kept as a footprint. */
    static Object recordThreadVisit(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long tid = request.firstId("visitingTid");
        if (!store.threads.containsKey(tid)) {
            throw new ApiError(ApiError.NOT_FOUND, "no such thread");
        }
        Map<Long, Long> seen = store.viewed.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
        seen.remove(tid);
        seen.put(tid, Store.now());
        return Reply.done();
    }

    /**
     * user/getUserOtherData (hisUid): the page's extras: the shop board he runs (0 for none); the stand-in keeps
     * no rentals (zu) or second-hand listings (xz), so they are 0.
     */
    static Object otherData(Store store, Request request) throws ApiError {
        long uid = request.firstId("hisUid");
        if (!store.users.containsKey(uid)) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        Store.Board shop = Views.shopOf(store, uid);
        Map<String, Object> map = Reply.ok();
        map.put("bid", shop == null ? 0 : shop.bid);
        map.put("user_zu_count", 0);
        map.put("user_xz_count", 0);
        return map;
    }

    /** other/getPublishContent (publishId): the operators' content blocks; the stand-in keeps none. */
    static Object publishContent(Store store, Request request) {
        Map<String, Object> map = Reply.done();
        map.put("content", "");
        return map;
    }

    /** msg/getAutoReplyContent (uid): a user's automatic replies; the stand-in keeps none. */
    static Object autoReply(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("success", true);
        map.put("welcom_content", "");
        map.put("items", List.of());
        return map;
    }

    /** msg/sendOpenCaptcha: success when the signed-in user sent so many letters this minute that a captcha comes first. */
    static Object letterCaptcha(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long since = Store.now() - 60_000L;
        long recent = store.messages.stream().filter(m -> m.fromUid == me.uid && m.created > since).count();
        Map<String, Object> map = Reply.ok();
        map.put("success", recent >= CAPTCHA_AFTER);
        return map;
    }

    /** thread/publishThreadOpenCapture, board/publishThreadOpenCapture4Jia: the same for posts. */
    static Object postCaptcha(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long since = Store.now() - 60_000L;
        long recent = store.threads.values().stream().flatMap(t -> t.posts.stream())
                .filter(p -> p.authorUid == me.uid && p.created > since).count();
        Map<String, Object> map = Reply.ok();
        map.put("success", recent >= CAPTCHA_AFTER);
        map.put("gee_str", "");
        return map;
    }

    /** board/getBoardPublishFid (bid): where a board's threads are posted: the board itself, in the request's city. */
    static Object publishFid(Store store, Request request) throws ApiError {
        Store.Board board = Views.board(store, request.firstId("bid"));
        Map<String, Object> map = Reply.ok();
        map.put("publish_fid", String.valueOf(board.bid));
        map.put("city_name", request.any("cityName", "dominCity"));
        return map;
    }

    // ---------------------------------------------------------------- the settings file

    /** hot_search_custom: the most read threads' subjects ("热"), then the newest unread ones ("新"). */
    static List<Object> hotSearches(Store store) {
        List<Store.Thread> threads = store.threadsNewestFirst();
        threads.sort(Comparator.comparingInt((Store.Thread t) -> t.views).reversed());
        List<Object> words = new ArrayList<>();
        for (Store.Thread thread : threads.subList(0, Math.min(6, threads.size()))) {
            words.add(Reply.of("name", thread.subject, "tag", thread.views > 0 ? "热" : "新"));
        }
        return words;
    }

    /**
     * myNewhome_config_list: the own page's side menu for each city the app names: its own screens
     * as app links, then the boards with most members.
     */
    static Map<String, Object> sideMenus(Store store) {
        List<Store.Board> boards = new ArrayList<>(store.boards.values());
        boards.sort(Comparator.comparingInt((Store.Board b) -> b.members.size()).reversed());
        Map<String, Object> cities = new LinkedHashMap<>();
        for (String city : ReleaseHandlers.CITIES) {
            List<Object> own = List.of(menuItem("消息中心", "", "elrimex://jump?&&" + city + "&&10"),
                    menuItem("发现", "", "elrimex://jump?&&" + city + "&&14"),
                    menuItem("创建圈子", "", "elrimex://jump?&&" + city + "&&9"));
            List<Object> circles = new ArrayList<>();
            for (Store.Board board : boards.subList(0, Math.min(5, boards.size()))) {
                circles.add(menuItem(board.name, board.description, "elrimex://jump?" + board.bid + "&&" + city + "&&7"));
            }
            cities.put(city, Reply.of("config_title", List.of("常用功能", "热门圈子"), "group1", own,
                    "group2", circles, "group3", List.of(), "group4", List.of(), "group5", List.of(), "group6", List.of()));
        }
        return cities;
    }

    private static Map<String, Object> menuItem(String name, String description, String link) {
        return Reply.of("name", name, "description", description, "link_url", link, "logo_url", "");
    }
}
