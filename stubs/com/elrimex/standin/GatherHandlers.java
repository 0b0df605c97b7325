// Stand-in server: gathers (users' named collections of threads) and their subscribers.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Gathers, answered in the forms of the kotlin GatherInfo, Gathers, Gather and GatherThreadPage. */
final class GatherHandlers {
    private GatherHandlers() {
    }

    private static Map<String, Object> info(Store.Gather gather) {
        return Reply.of("id", gather.id, "uid", gather.uid, "name", gather.name, "desc", gather.desc,
                "cover", gather.cover, "status", 0, "visit_num", gather.visits, "threads", gather.tids.size(),
                "last_gather_at", Store.time(gather.updated), "created_at", Store.time(gather.created));
    }

    private static Store.Gather gather(Store store, Request request) throws ApiError {
        Store.Gather gather = store.gathers.get(request.get("gatherId"));
        if (gather == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such gather");
        }
        return gather;
    }

    private static Store.Gather ownGather(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Gather gather = gather(store, request);
        if (gather.uid != me.uid) {
            throw new ApiError(ApiError.NO_PERMISSION, "not your gather");
        }
        return gather;
    }

    private static Map<String, Object> list(Store store, long uid) {
        List<Object> gathers = new ArrayList<>();
        for (Store.Gather gather : store.gathers.values()) {
            if (gather.uid == uid) {
                gathers.add(0, info(gather));
            }
        }
        Map<String, Object> map = Reply.done();
        map.put("gather_list", gathers);
        return map;
    }

    /** myinfo/getMyGather (uid): a user's gathers, newest first. */
    static Object gathersOf(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        return list(store, uid == 0 ? Views.signedIn(store, request).uid : uid);
    }

    /** myinfo/addOrUpdateMyGather (gatherId?, name, desc, cover): makes or renames a gather. */
    static Object save(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String name = request.get("name").trim();
        if (name.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "name is required");
        }
        Store.Gather gather;
        if (request.get("gatherId").isEmpty() || "0".equals(request.get("gatherId"))) {
            gather = new Store.Gather();
            gather.id = String.valueOf(store.newId());
            gather.uid = me.uid;
            gather.created = Store.now();
            store.gathers.put(gather.id, gather);
        } else {
            gather = ownGather(store, request);
        }
        gather.name = name;
        gather.desc = request.get("desc");
        gather.cover = request.get("cover");
        gather.updated = Store.now();
        Map<String, Object> map = Reply.done();
        // CreateGatherViewModel takes error 0 as saved (Retrofit results treat -1 and 0 alike).
        map.put("error", 0);
        map.put("gather", info(gather));
        return map;
    }

    /** myinfo/deleteMyGather (gatherId): answers the remaining gathers. */
    static Object delete(Store store, Request request) throws ApiError {
        Store.Gather gather = ownGather(store, request);
        store.gathers.remove(gather.id);
        return list(store, gather.uid);
    }

    private static List<Long> tids(Request request) {
        List<Long> tids = new ArrayList<>(SocialHandlers.ids(request, "tidStr", "tid"));
        tids.remove(0L);
        return tids;
    }

    /** thread/addGatherThread (gatherId, tid), addGatherThreadBatch (gatherId, tidStr). */
    static Object addThreads(Store store, Request request) throws ApiError {
        Store.Gather gather = ownGather(store, request);
        for (long tid : tids(request)) {
            if (!store.threads.containsKey(tid)) {
                throw new ApiError(ApiError.NOT_FOUND, "no such thread");
            }
            gather.tids.add(tid);
        }
        gather.updated = Store.now();
        return Reply.done();
    }

    /** thread/delGatherThread (gatherId, tid), delGatherThreadBatch (gatherId, tidStr). */
    static Object removeThreads(Store store, Request request) throws ApiError {
        Store.Gather gather = ownGather(store, request);
        gather.tids.removeAll(tids(request));
        return Reply.done();
    }

    /** myinfo/getGatherThreadPageInfo (gatherId, order, page, perPage): a gather and its threads. */
    static Object page(Store store, Request request) throws ApiError {
        Store.Gather gather = gather(store, request);
        gather.visits++;
        List<Object> threads = new ArrayList<>();
        for (long tid : gather.tids) {
            Store.Thread thread = store.threads.get(tid);
            if (thread != null) {
                Map<String, Object> row = Reply.of("tid", thread.tid, "fid", thread.bid,
                        "pid", String.valueOf(thread.posts.get(0).pid), "cityname", "", "subject", thread.subject,
                        "extra", "", "created_at", Store.time(thread.created), "replies", thread.posts.size() - 1,
                        "views", thread.views, "img", thread.pictures.isEmpty() ? "" : thread.pictures.get(0),
                        "picNum", thread.pictures.size());
                if ("asc".equalsIgnoreCase(request.get("order"))) {
                    threads.add(row);
                } else {
                    threads.add(0, row);
                }
            }
        }
        Store.User owner = store.users.get(gather.uid);
        int perPage = request.perPage(10);
        Map<String, Object> map = Reply.done();
        map.put("thread_list", Reply.page(threads, request.page(), perPage));
        map.put("gather_info", info(gather));
        map.put("gather_user", Reply.of("uid", gather.uid, "user_name", owner == null ? "" : owner.name,
                "avatar", owner == null ? "" : owner.avatar, "status", 0));
        map.put("total_count", threads.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        map.put("current_count", Math.min(threads.size(), request.page() * perPage));
        return map;
    }

    /** myinfo/subGather (gatherId): follows another user's gather. */
    static Object subscribe(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Gather gather = gather(store, request);
        if (gather.uid == me.uid) {
            throw new ApiError(ApiError.BAD_PARAMETER, "own gather");
        }
        gather.subscribers.add(me.uid);
        return Reply.done();
    }

    /** myinfo/unSubGather (gatherId). */
    static Object unsubscribe(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        gather(store, request).subscribers.remove(me.uid);
        return Reply.done();
    }

    /** myinfo/canSub (gatherId): success when the caller may subscribe (not own, not yet). */
    static Object canSubscribe(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Gather gather = gather(store, request);
        Map<String, Object> map = Reply.done();
        map.put("success", gather.uid != me.uid && !gather.subscribers.contains(me.uid));
        return map;
    }
}
