// Stand-in server: favourite threads and follows (attention) between users.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Favourites (tids per user) and follows (uids per user). */
final class SocialHandlers {
    private SocialHandlers() {
    }

    /** The ids in the parameters: repeated, comma-separated, or a JSON array. */
    static Set<Long> ids(Request request, String... names) {
        Set<Long> ids = new LinkedHashSet<>();
        for (String name : names) {
            for (String value : request.all(name)) {
                for (String part : value.replaceAll("[\\[\\]\"]", "").split(",")) {
                    try {
                        ids.add(Long.parseLong(part.trim()));
                    } catch (NumberFormatException ignored) {
                        // Not an id.
                    }
                }
            }
        }
        return ids;
    }

    /** myinfo/favThread (tids or tid): adds favourites, telling each thread's author. */
    static Object favourite(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Set<Long> tids = ids(request, "tids", "tid");
        for (long tid : tids) {
            if (!store.threads.containsKey(tid)) {
                throw new ApiError(ApiError.NOT_FOUND, "no such thread");
            }
        }
        for (long tid : tids) {
            Store.Thread thread = store.threads.get(tid);
            if (store.favouritesOf(me.uid).add(tid)) {
                store.addNotice(thread.authorUid, me.uid, "fav", tid, thread.subject, "");
            }
        }
        return Reply.done();
    }

    /** myinfo/delFavThreads, thread/delFavPostThreadList (tids): removes favourites. */
    static Object unfavourite(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        store.favouritesOf(me.uid).removeAll(ids(request, "tids", "tid"));
        return Reply.done();
    }

    /** myinfo/getMyFavoriteThread: the favourites, newest added first (MyFavoriteResponseData). */
    static Object favourites(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> all = new ArrayList<>();
        for (long tid : store.favouritesOf(me.uid)) {
            Store.Thread thread = store.threads.get(tid);
            if (thread == null) {
                continue;
            }
            Store.User author = store.users.get(thread.authorUid);
            Store.Board board = store.boards.get(thread.bid);
            all.add(0, Reply.of("tid", thread.tid, "fid", thread.bid, "pid", thread.posts.get(0).pid,
                    "subject", thread.subject, "authorUid", thread.authorUid, "currentUid", me.uid,
                    "authorUser_name", author == null ? "" : author.name,
                    "authorAvatar", author == null ? "" : author.avatar,
                    "fname", board == null ? "" : board.name, "replies", thread.posts.size() - 1,
                    "views", thread.views, "created_at", Store.time(thread.created), "type", "1", "status", "0"));
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", Reply.page(all, request.page(), perPage));
        map.put("total_count", all.size());
        map.put("per_page", perPage);
        return map;
    }

    /** fans/addAttention (uids): follows users (AddAttentionResponseData). */
    static Object follow(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<String> added = new ArrayList<>();
        List<Long> existing = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        boolean self = false;
        for (long uid : ids(request, "uids", "uid")) {
            if (uid == me.uid) {
                self = true;
            } else if (!store.users.containsKey(uid)) {
                failed.add(String.valueOf(uid));
            } else if (!store.followsOf(me.uid).add(uid)) {
                existing.add(uid);
            } else {
                added.add(String.valueOf(uid));
                store.addNotice(uid, me.uid, "follow", 0, "", me.name);
            }
        }
        Map<String, Object> map = Reply.done();
        map.put("success", failed.isEmpty() && !self);
        map.put("add", added);
        map.put("exist", existing);
        map.put("fail", failed);
        map.put("self", self);
        return map;
    }

    /** fans/delAttention (uids): stops following (DeleteAttentionResponseData). */
    static Object unfollow(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<String> deleted = new ArrayList<>();
        for (long uid : ids(request, "uids", "uid")) {
            store.specialsOf(me.uid).remove(uid);
            if (store.followsOf(me.uid).remove(uid)) {
                deleted.add(String.valueOf(uid));
            }
        }
        Map<String, Object> map = Reply.done();
        map.put("delete", deleted);
        map.put("fail", new ArrayList<>());
        map.put("self", false);
        return map;
    }

    private static Object userList(Store store, Request request, Set<Long> uids, long me) {
        List<Object> all = new ArrayList<>();
        for (long uid : uids) {
            Store.User user = store.users.get(uid);
            if (user == null) {
                continue;
            }
            all.add(Reply.of("attention", store.followsOf(me).contains(uid) ? 1 : 0,
                    "special_attention", store.specialsOf(me).contains(uid) ? 1 : 0, "created_at", Store.time(user.regTime), "alias_name", "",
                    "user", Reply.of("uid", uid, "user_name", user.name, "avatar", user.avatar,
                            "sign", user.sign, "gender", user.gender,
                            "total_fans_count", store.fansOf(uid).size(),
                            "isAttention", store.followsOf(me).contains(uid), "medals", MedalHandlers.worn(store, uid))));
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("fans_list", Reply.page(all, request.page(), perPage));
        // Whom the caller mentioned lately: the stand-in keeps no record of mentions, so none.
        map.put("last_refer_list", new ArrayList<>());
        map.put("total_count", all.size());
        map.put("per_page", perPage);
        map.put("success", true);
        return map;
    }

    /** fans/getAttention: whom the caller (or "uid") follows. */
    static Object following(Store store, Request request) throws ApiError {
        long me = Views.signedIn(store, request).uid;
        long whose = request.firstId("uid") == 0 ? me : request.firstId("uid");
        return userList(store, request, store.followsOf(whose), me);
    }

    /** fans/getFans: who follows the caller (or "uid"). */
    static Object fans(Store store, Request request) throws ApiError {
        long me = Views.signedIn(store, request).uid;
        long whose = request.firstId("uid") == 0 ? me : request.firstId("uid");
        return userList(store, request, store.fansOf(whose), me);
    }

    /** fans/isAttentionList (attendUids): uid → whether the caller follows (IsAttentionResponseData). */
    static Object isFollowing(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> result = new LinkedHashMap<>();
        for (long uid : ids(request, "attendUids", "uids")) {
            result.put(String.valueOf(uid), store.followsOf(me.uid).contains(uid));
        }
        Map<String, Object> map = Reply.ok();
        map.put("re_data", result);
        return map;
    }

    /**
     * fans/isAttentionListNew: uid → 0 none, 1 the caller follows, 2 they follow the caller, 3 both
     * (IsAttentionNewResponseData).
     */
    static Object followState(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> special = new LinkedHashMap<>();
        for (long uid : ids(request, "attendUids", "uids")) {
            special.put(String.valueOf(uid), store.specialsOf(me.uid).contains(uid) ? 1 : 0);
            int state = (store.followsOf(me.uid).contains(uid) ? 1 : 0) + (store.followsOf(uid).contains(me.uid) ? 2 : 0);
            result.put(String.valueOf(uid), state);
        }
        Map<String, Object> map = Reply.ok();
        map.put("re_data", result);
        map.put("special_attention_map", special);
        return map;
    }
}
