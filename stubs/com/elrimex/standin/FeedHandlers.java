// Stand-in server: the home feeds (recommended, hot, followed users' activity) and people to follow.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Feeds computed from the threads held: newest, most viewed, and those of followed users. */
final class FeedHandlers {
    private FeedHandlers() {
    }

    /** A recommended thread (RecThreadListEntity, kotlin HotThread). */
    private static Map<String, Object> recommended(Store store, Store.Thread thread) {
        Store.Board board = store.boards.get(thread.bid);
        String firstPid = String.valueOf(thread.posts.get(0).pid);
        return Reply.of("tid", thread.tid, "fid", thread.bid, "pid", firstPid, "first_pid", firstPid,
                "subject", thread.subject, "recommend_subject", thread.subject,
                "fname", board == null ? "" : board.name, "cityname", "", "status", "0",
                "views", thread.views, "replies", thread.posts.size() - 1,
                "author", Views.author(store, thread.authorUid), "created_at", Store.time(thread.created),
                "last_post_time", Store.time(thread.updated), "imgList", thread.pictures,
                "pic_url", thread.pictures.isEmpty() ? "" : thread.pictures.get(0), "extra", "");
    }

    static Map<String, Object> recommendedPage(Store store, Request request, List<Store.Thread> threads) {
        int perPage = request.perPage(10);
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            list.add(recommended(store, thread));
        }
        Map<String, Object> map = Reply.ok();
        map.put("recom_thread_list", list);
        map.put("page", request.page());
        map.put("per_page", perPage);
        map.put("total_count", threads.size());
        map.put("max_page", Math.max(1, (threads.size() + perPage - 1) / perPage));
        return map;
    }

    /** recommend/getRecommendThreadByPosition: the newest threads. */
    static Object newest(Store store, Request request) {
        return recommendedPage(store, request, store.threadsNewestFirst());
    }

    /** recommend/getHotRecomThread: the most viewed threads, then the most replied. */
    static Object hot(Store store, Request request) {
        List<Store.Thread> threads = store.threadsNewestFirst();
        threads.sort(Comparator.comparingInt((Store.Thread t) -> t.views)
                .thenComparingInt(t -> t.posts.size()).reversed());
        return recommendedPage(store, request, threads);
    }

    /**
     * thread/getTopListThread (topId, page, perPage): the stand-in keeps no editors' lists, so every
     * top list ranks the threads by replies, then views (GetTopListResponseData).
     */
    static Object topList(Store store, Request request) {
        List<Store.Thread> threads = store.threadsNewestFirst();
        threads.sort(Comparator.comparingInt((Store.Thread t) -> t.posts.size())
                .thenComparingInt(t -> t.views).reversed());
        int perPage = request.perPage(10);
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            list.add(recommended(store, thread));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", list);
        map.put("page", request.page());
        map.put("per_page", perPage);
        map.put("total_count", threads.size());
        map.put("top_list_info", Reply.of("id", request.getLong("topId", 0), "name", "Most replied", "icon_url", ""));
        return map;
    }

    /**
     * thread/getAttentionFeedList: threads (feed_type 1) and replies (feed_type 2) of the users the
     * caller follows, newest first.
     */
    static Object followedActivity(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Set<Long> followed = store.followsOf(me.uid);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Thread thread : store.threads.values()) {
            for (Store.Post post : thread.posts) {
                if (!followed.contains(post.authorUid)) {
                    continue;
                }
                Store.User author = store.users.get(post.authorUid);
                boolean first = thread.posts.get(0) == post;
                items.add(Reply.of("uid", post.authorUid, "user_name", author == null ? "" : author.name,
                        "avatar_url", author == null ? "" : author.avatar, "feed_type", first ? 1 : 2,
                        "fid", thread.bid, "tid", thread.tid, "thread_subject", thread.subject,
                        "pid", String.valueOf(post.pid), "message", post.message,
                        "post_subject", first ? thread.subject : "", "is_attention", true,
                        "images", first ? thread.pictures : new ArrayList<>(), "videos", new ArrayList<>(),
                        "author", Views.author(store, post.authorUid),
                        "created_at", Store.time(post.created), "item_created_at", Store.time(post.created),
                        "rate_num", store.rateCount(thread.tid + "_" + post.pid), "sort", post.created));
            }
        }
        items.sort((a, b) -> Long.compare((Long) b.get("sort"), (Long) a.get("sort")));
        for (Map<String, Object> item : items) {
            item.remove("sort");
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("items", Reply.page(items, request.page(), perPage));
        map.put("count", items.size());
        map.put("per_page", perPage);
        map.put("max_page", Math.max(1, (items.size() + perPage - 1) / perPage));
        map.put("new_count", 0);
        map.put("new_time", Store.time(Store.now()));
        return map;
    }

    /**
     * fans/getRecommendAttendUser and getRecommendAttendUserByIndustry: users the caller does not
     * follow yet, most followed first (GetRecommendAttendUserResponseData, RecomUserByIndustryResponseData).
     */
    static Object peopleToFollow(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        List<Store.User> users = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            // The helper account that greets new users is not one to follow.
            if (user.uid != store.helperUid && (me == null || (user.uid != me.uid && !store.followsOf(me.uid).contains(user.uid)))) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingInt((Store.User u) -> store.fansOf(u.uid).size()).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.User user : Reply.page(users, request.page(), request.perPage(10))) {
            list.add(Reply.of("attention", 0, "special_attention", 0, "alias_name", "", "user_desc", user.sign,
                    "user", Reply.of("uid", user.uid, "user_name", user.name, "avatar", user.avatar,
                            "gender", user.gender, "sign", user.sign,
                            "fans_count", String.valueOf(store.fansOf(user.uid).size()),
                            "threads", String.valueOf(Views.threadCount(store, user.uid)),
                            "medals", MedalHandlers.worn(store, user.uid))));
        }
        Map<String, Object> map = Reply.ok();
        map.put("recommend_list", list);
        map.put("total_count", users.size());
        return map;
    }

    /** fans/optionSpecialAttention (uid, specialAttention 1/0): marks a followed user special. */
    static Object special(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long uid = request.getLong("uid", 0);
        if (!store.followsOf(me.uid).contains(uid)) {
            throw new ApiError(ApiError.BAD_PARAMETER, "not followed");
        }
        Set<Long> specials = store.specialsOf(me.uid);
        if (request.getLong("specialAttention", 0) == 1) {
            specials.add(uid);
        } else {
            specials.remove(uid);
        }
        return Reply.done();
    }
}
