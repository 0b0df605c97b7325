// Stand-in server: likes ("rate"/"zan") of threads and posts.
package com.elrimex.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A like is the key "tid_pid" in the set of the user who gave it; pid 0 or "" means the thread. A
 * like of another object (zan/, e.g. a topic) is the key "category:objectId".
 */
final class RateHandlers {
    private RateHandlers() {
    }

    private static String key(long tid, String pid) {
        return tid + "_" + (pid == null || pid.isEmpty() ? "0" : pid);
    }

    /**
     * thread/rate, board/rate (tid, pid, rateType, prestige or gold, reason): likes, and tells the
     * liked post's author; a second like of the same post is refused.
     */
    static Object rate(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Thread thread = Views.thread(store, request);
        if (!store.ratesOf(me.uid).add(key(thread.tid, request.get("pid")))) {
            throw new ApiError(ApiError.BAD_PARAMETER, "already liked");
        }
        long author = thread.authorUid;
        for (Store.Post post : thread.posts) {
            if (String.valueOf(post.pid).equals(request.get("pid"))) {
                author = post.authorUid;
            }
        }
        Store.Notice notice = store.addNotice(author, me.uid, "like", thread.tid, thread.subject, request.get("reason"));
        if (notice != null) {
            notice.incentiveType = request.get("rateType");
            notice.score = request.get("7".equals(notice.incentiveType) ? "gold" : "prestige");
        }
        Map<String, Object> map = Reply.done();
        map.put("rate_info", new LinkedHashMap<>());
        map.put("rate_count", store.rateCount(key(thread.tid, request.get("pid"))));
        return map;
    }

    /** thread/cancleRateForApp, board/cancleRateForApp (tid, pid): takes a like back. */
    static Object cancel(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String key = key(request.getLong("tid", 0), request.get("pid"));
        store.ratesOf(me.uid).remove(key);
        Map<String, Object> map = Reply.done();
        map.put("rate_count", store.rateCount(key));
        return map;
    }

    /** thread/isRated, board/isRated (tid, pids): pid → whether the caller liked it. */
    static Object isRated(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long tid = request.getLong("tid", 0);
        Map<String, Object> rated = new LinkedHashMap<>();
        for (String pids : request.all("pids")) {
            for (String pid : pids.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!pid.trim().isEmpty()) {
                    rated.put(pid.trim(), store.ratesOf(me.uid).contains(key(tid, pid.trim())));
                }
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("is_rated_map", rated);
        map.put("rate_info", new LinkedHashMap<>());
        return map;
    }

    /** board/isRatedBatch (tidPids "tid_pid,tid_pid"): key → whether the caller liked it. */
    static Object isRatedBatch(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> liked = new LinkedHashMap<>();
        for (String value : request.all("tidPids")) {
            for (String key : value.split(",")) {
                String k = key.trim();
                if (!k.isEmpty()) {
                    liked.put(k, store.ratesOf(me.uid).contains(k.endsWith("_") ? k + "0" : k));
                }
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("is_zan_map", liked);
        return map;
    }

    /** zan/gets (category, objectIds "a,b"): each object's like count and whether the caller liked it. */
    static Object zans(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        Map<String, Object> count = new LinkedHashMap<>();
        Map<String, Object> liked = new LinkedHashMap<>();
        for (String id : request.get("objectIds").split(",")) {
            String key = request.get("category") + ":" + id.trim();
            if (!id.isBlank()) {
                count.put(id.trim(), store.rateCount(key));
                liked.put(id.trim(), me != null && store.ratesOf(me.uid).contains(key));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("category", request.getLong("category", 0));
        map.put("count", count);
        map.put("zaned", liked);
        return map;
    }
}
