// Stand-in server: the JSON shapes of users, boards, threads and posts in its answers.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds the objects that several response classes share (model.Author, ForumPostThreadEntity,
 * AlbumInfo, ...). Field names follow those classes; Gson skips names a class lacks.
 */
final class Views {
    private Views() {
    }

    /**
     * The signed-in user of the request. No token is NOT_SIGNED_IN; a token the server does not
     * know (issued before a restart, say) is TOKEN_EXPIRED, on which the app tries its refresh
     * token and else asks the user to sign in again.
     */
    static Store.User signedIn(Store store, Request request) throws ApiError {
        String token = request.token();
        if (token.isEmpty()) {
            throw new ApiError(ApiError.NOT_SIGNED_IN, "please sign in");
        }
        Store.User user = store.userOfToken(token);
        if (user == null) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "sign-in expired");
        }
        return user;
    }

    /** The signed-in user of the request, or null. */
    static Store.User maybeSignedIn(Store store, Request request) {
        return store.userOfToken(request.token());
    }

    static Store.Thread thread(Store store, Request request) throws ApiError {
        long tid = request.getLong("tid", -1);
        Store.Thread thread = store.threads.containsKey(tid) ? store.threads.get(tid) : store.questions.get(tid);
        if (thread == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such thread");
        }
        return thread;
    }

    static Store.Board board(Store store, long bid) throws ApiError {
        Store.Board board = store.boards.get(bid);
        if (board == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such board");
        }
        return board;
    }

    static String nameOf(Store store, long uid) {
        Store.User user = store.users.get(uid);
        return user == null ? "" : user.name;
    }

    /** model.Author. */
    static Map<String, Object> author(Store store, long uid) {
        Store.User user = store.users.get(uid);
        if (user == null) {
            return Reply.of("uid", uid, "user_name", "");
        }
        return Reply.of("uid", user.uid, "user_name", user.name, "avatar", user.avatar,
                "small_avatar", user.avatar, "gender", user.gender, "sign", user.sign,
                "fans_count", store.fansOf(uid).size(), "isAttention", false, "medals", MedalHandlers.worn(store, uid));
    }

    /** A user as the chat lists show one (kotlin FromUser and User, ContentList.FromUser). */
    static Map<String, Object> chatUser(Store store, long uid) {
        Store.User user = store.users.get(uid);
        String name = user == null ? "" : user.name;
        String avatar = user == null ? "" : user.avatar;
        return Reply.of("uid", uid, "user_name", name, "avatar", avatar, "small_avatar", avatar,
                "original_avatar", avatar, "gender", user == null ? "" : user.gender,
                "sign", user == null ? "" : user.sign, "status", "0", "verify", "0", "medals", MedalHandlers.worn(store, uid));
    }

    /** The user fields of GetMyInfoResponseData (strings where it holds strings). */
    static Map<String, Object> myInfo(Store store, Store.User user) {
        Map<String, Object> map = Reply.of("uid", String.valueOf(user.uid), "user_name", user.name,
                "name", user.name, "avatar", user.avatar, "gender", user.gender, "sign", user.sign,
                "birthday", user.birthday, "life_stage", user.lifeStage,
                "mobile", user.mobile, "mobile_bind", String.valueOf(!user.mobile.isEmpty()),
                "reg_time", Store.time(user.regTime), "threads", String.valueOf(threadCount(store, user.uid)),
                "fav_count", String.valueOf(store.favouritesOf(user.uid).size()),
                "attend_count", String.valueOf(store.followsOf(user.uid).size()),
                "fans_count", String.valueOf(store.fansOf(user.uid).size()),
                "posts", String.valueOf(postCount(store, user.uid)),
                "board_count", String.valueOf(boardCount(store, user.uid)), "prestige", user.prestige,
                "rate_num", likedThreads(store, user.uid).size(),
                // A business user (user_type 1) runs a shop, which his page shows as its first tab.
                "user_type", shopOf(store, user.uid) == null ? 0 : 1,
                // The user group, whose name the own page shows as the level; every stand-in user is a plain member.
                "group", Reply.of("name", "注册会员"));
        // The icons of the medals the user wears, which the own page shows after the name.
        List<String> medalUrls = new ArrayList<>();
        for (int groupId : store.wearing.getOrDefault(user.uid, List.of())) {
            medalUrls.add(store.medals.get(groupId).icon);
        }
        map.put("medal_url", medalUrls);
        return map;
    }

    static int threadCount(Store store, long uid) {
        int n = 0;
        for (Store.Thread t : store.threads.values()) {
            if (t.authorUid == uid) {
                n++;
            }
        }
        return n;
    }

    static int postCount(Store store, long uid) {
        int n = 0;
        for (Store.Thread t : store.threads.values()) {
            for (int i = 1; i < t.posts.size(); i++) {
                if (t.posts.get(i).authorUid == uid) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The shop board (board_type 8) a user runs, or null. */
    static Store.Board shopOf(Store store, long uid) {
        for (Store.Board board : store.boards.values()) {
            if (board.type == 8 && board.ownerUid == uid) {
                return board;
            }
        }
        return null;
    }

    /** The threads a user liked (a like of the thread or of one of its posts), the latest liked first. */
    static List<Store.Thread> likedThreads(Store store, long uid) {
        List<String> likes = new ArrayList<>(store.ratesOf(uid));
        Collections.reverse(likes);
        List<Store.Thread> liked = new ArrayList<>();
        for (String like : likes) {
            String[] ids = like.split("_");
            Store.Thread thread = ids.length == 2 && ids[0].matches("[0-9]+") ? store.threads.get(Long.parseLong(ids[0])) : null;
            if (thread != null && !liked.contains(thread)) {
                liked.add(thread);
            }
        }
        return liked;
    }

    static int boardCount(Store store, long uid) {
        int n = 0;
        for (Store.Board b : store.boards.values()) {
            if (b.members.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    /** The like key of a thread's first post ("tid_pid", as RateHandlers keeps it). */
    static String rateKey(Store.Thread thread) {
        return thread.tid + "_" + thread.posts.get(0).pid;
    }

    /**
     * A board as the board lists show it (GetFavBoardAndForumResponseData, model.Board, and the
     * kotlin Circle, whose fields have no defaults and so are all given).
     */
    static Map<String, Object> board(Store store, Store.Board board, long viewerUid) {
        List<Store.Thread> threads = threadsOf(store, board.bid);
        Store.Thread last = threads.isEmpty() ? null : threads.get(0);
        Map<String, Object> map = Reply.of("bid", board.bid, "bid_str", String.valueOf(board.bid), "Id", board.bid,
                "fid", board.bid, "bidOrFid", board.bid, "name", board.name, "display_name", board.name,
                "search_name", board.name, "description", board.description, "announcement", "",
                "announce_status", "0", "cover", board.icon, "icon", board.icon,
                "uid", board.ownerUid, "user_name", nameOf(store, board.ownerUid),
                "subscribe_num", board.members.size(), "subscribe", board.members.contains(viewerUid),
                "tid_num", threads.size(), "total_tid_num", threads.size(), "today_tid_num", 0,
                // visit_num: the reads of its threads.
                "last_now_tid_num", 0, "visit_num", String.valueOf(threads.stream().mapToInt(t -> t.views).sum()),
                "board_type", board.type, "recom_type", 0, "verify", 0,
                "status", "0", "stick", "0", "address", "", "category", Reply.of("name", ""), "city_id", 0, "city_name", "", "domain", "",
                "frontdomain", "", "lat", "", "lon", "",
                "last_subject", last == null ? "" : last.subject,
                "last_thread_created_at", last == null ? 0 : last.created / 1000,
                "can_publish", viewerUid > 0, "can_publish_thread", viewerUid > 0);
        if (board.type == 8) {
            map.put("shop_extra", ShopHandlers.extra(store, board));
        }
        return map;
    }

    static List<Store.Thread> threadsOf(Store store, long bid) {
        List<Store.Thread> list = new ArrayList<>();
        for (Store.Thread t : store.threadsNewestFirst()) {
            if (t.bid == bid) {
                list.add(t);
            }
        }
        return list;
    }

    static String summary(Store.Thread thread) {
        String message = thread.posts.isEmpty() ? "" : thread.posts.get(0).message;
        return message.length() > 80 ? message.substring(0, 80) : message;
    }

    /** A thread card: the fields of ForumPostThreadEntity and AlbumInfo. */
    static Map<String, Object> threadCard(Store store, Store.Thread thread) {
        Store.Board board = store.boards.get(thread.bid);
        Map<String, Object> map = Reply.of("tid", thread.tid, "fid", thread.bid, "bid", thread.bid,
                "subject", thread.subject, "summary", summary(thread), "content", summary(thread),
                "author", author(store, thread.authorUid),
                "createdAt", Store.time(thread.created), "created_at", Store.time(thread.created),
                "updated_at", Store.time(thread.updated), "last_post_time", Store.time(thread.updated),
                "views", thread.views, "replies", thread.posts.size() - 1,
                "picList", thread.pictures, "picNum", thread.pictures.size(),
                "first_Post", Reply.of("pid", String.valueOf(thread.posts.get(0).pid), "subject", thread.subject));
        if (board != null) {
            map.put("board", Reply.of("bid", board.bid, "name", board.name));
        }
        return map;
    }

    /** One post of a thread page (GetBoardThreadViewResponseData.Post and the like). */
    static Map<String, Object> post(Store store, Store.Thread thread, Store.Post post) {
        return Reply.of("pid", String.valueOf(post.pid), "tid", thread.tid, "subject", thread.subject,
                "message", post.message, "is_first", thread.posts.get(0) == post,
                "author", author(store, post.authorUid), "created_at", Store.time(post.created),
                "status", "0");
    }
}
