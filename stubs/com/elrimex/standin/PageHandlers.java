// Stand-in server: the lists of single screens (tag threads, friends' feed, visitors, shops, publish categories, class and group lists).
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Lists that one screen each reads, computed from the store: threads under a tag, the threads of
 * followed users, who visited the caller's page, the shop boards, the kinds of boards one posts to.
 * The store keeps no schools, chat groups or love matches, so those lists are empty.
 */
final class PageHandlers {
    private PageHandlers() {
    }

    private static List<Store.Thread> tagged(Store store, String tag) {
        String keyword = tag.trim().toLowerCase(Locale.ROOT);
        List<Store.Thread> list = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (!keyword.isEmpty() && ForumHandlers.matches(thread, keyword)) {
                list.add(thread);
            }
        }
        return list;
    }

    /** forum/getForumThreadByTag (keyword, page): threads holding the tag, newest first (GetForumThreadByTagResponseData). */
    static Object forumThreadsByTag(Store store, Request request) {
        List<Store.Thread> threads = tagged(store, request.get("keyword"));
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), request.perPage(10))) {
            Map<String, Object> card = Views.threadCard(store, thread);
            card.put("forum", Reply.of("fid", thread.bid));
            card.put("zanCount", String.valueOf(store.rateCount(Views.rateKey(thread))));
            list.add(card);
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", list);
        map.put("total_count", threads.size());
        return map;
    }

    /** board/getAlbumThreadByTag (taginput, orderBy, page): the same threads as album cards (GetAlbumThreadByTagResponseData). */
    static Object albumThreadsByTag(Store store, Request request) {
        List<Store.Thread> threads = tagged(store, request.get("taginput"));
        int perPage = request.perPage(10);
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            list.add(Views.threadCard(store, thread));
        }
        Map<String, Object> map = Reply.ok();
        map.put("board_thread_list", list);
        map.put("total_count", threads.size());
        map.put("total_page", (threads.size() + perPage - 1) / perPage);
        return map;
    }

    /** feed/getFriendFeed (page, perPage): threads of the users the caller follows, newest first (MyFeedItemData). */
    static Object friendFeed(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Set<Long> followed = store.followsOf(me.uid);
        List<Store.Thread> threads = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (followed.contains(thread.authorUid)) {
                threads.add(thread);
            }
        }
        int perPage = request.perPage(10);
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            Store.Post first = thread.posts.get(0);
            Store.Board board = store.boards.get(thread.bid);
            list.add(Reply.of("user", Views.author(store, thread.authorUid),
                    "isRated", store.ratesOf(me.uid).contains(Views.rateKey(thread)),
                    "data", Reply.of("tid", thread.tid, "fid", thread.bid, "subject", thread.subject,
                            "replies", thread.posts.size() - 1, "views", thread.views,
                            "created_at", Store.time(thread.created), "updated_at", Store.time(thread.updated),
                            "first_post", Reply.of("pid", String.valueOf(first.pid), "message", first.message),
                            "last_post", Reply.of("city_name", request.any("cityName", "dominCity")),
                            "forum", Reply.of("fid", thread.bid, "name", board == null ? "" : board.name))));
        }
        Map<String, Object> map = Reply.ok();
        map.put("feed_list", list);
        map.put("per_page", perPage);
        map.put("total_count", threads.size());
        return map;
    }

    /**
     * Who visited uid, visitor to the last time: signed-in visits of the page (the Kotlin page sends
     * its visit without a token, so it counts but names no one) and openings of uid's threads.
     */
    private static Map<Long, Long> visitorsOf(Store store, long uid) {
        Map<Long, Long> seen = new LinkedHashMap<>(store.visitors.getOrDefault(uid, Map.of()));
        for (Map.Entry<Long, Map<Long, Long>> viewer : store.viewed.entrySet()) {
            for (Map.Entry<Long, Long> view : viewer.getValue().entrySet()) {
                Store.Thread thread = store.threads.get(view.getKey());
                if (viewer.getKey() != uid && thread != null && thread.authorUid == uid) {
                    seen.merge(viewer.getKey(), view.getValue(), Math::max);
                }
            }
        }
        return seen;
    }

    /** A user in the love lists (model.LoveUserInfo). */
    private static Map<String, Object> loveUser(Store.User user, long time) {
        return Reply.of("uid", user.uid, "name", user.name, "username", user.name, "avatar", user.avatar,
                "updated_at", Store.time(time), "status", 0);
    }

    private static Map<String, Object> loveList(List<Object> items, int perPage, int total) {
        Map<String, Object> map = Reply.ok();
        map.put("love_list", Reply.of("items", items, "count", total,
                "max_page", Math.max(1, (total + perPage - 1) / perPage)));
        return map;
    }

    /** love/getVisiteList (page, perPage): who visited the caller, the latest first. */
    static Object visitors(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Map.Entry<Long, Long>> seen = new ArrayList<>(visitorsOf(store, me.uid).entrySet());
        seen.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        int perPage = request.perPage(20);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Long, Long> e : Reply.page(seen, request.page(), perPage)) {
            Store.User user = store.users.get(e.getKey());
            if (user != null) {
                items.add(loveUser(user, e.getValue()));
            }
        }
        return loveList(items, perPage, seen.size());
    }

    /** love/loveMe (ilove, page): the store keeps no likings between users, so both lists are empty. */
    static Object loveMe(Store store, Request request) throws ApiError {
        Views.signedIn(store, request);
        return loveList(new ArrayList<>(), 20, 0);
    }

    /** love/getLoveUserDetail: the caller's own counts (GetLoveUserDetailResponseData). */
    static Object loveUserDetail(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<Long, Long> seen = visitorsOf(store, me.uid);
        long last = 0;
        for (long time : seen.values()) {
            last = Math.max(last, time);
        }
        Map<String, Object> map = Reply.ok();
        map.put("love_detail", Reply.of("uid", me.uid, "love_user_name", me.name, "avatar_url", me.avatar,
                "visit_count", seen.size(), "love_count", 0, "last_time", last == 0 ? "" : Store.time(last),
                "vip_user", 0, "real_verify", 0));
        map.put("love_luck_info_list", new ArrayList<>());
        return map;
    }

    /** app/getShopCircleList (shopName, categoryParentId, page, perPage): the shop boards (board_type 8) whose name holds shopName. */
    static Object shops(Store store, Request request) {
        String name = request.get("shopName").trim().toLowerCase(Locale.ROOT);
        List<Store.Board> shops = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.type == 8 && board.name.toLowerCase(Locale.ROOT).contains(name)) {
                shops.add(board);
            }
        }
        int perPage = request.perPage(30);
        List<Object> items = new ArrayList<>();
        for (Store.Board board : Reply.page(shops, request.page(), perPage)) {
            items.add(Reply.of("shop_id", String.valueOf(board.bid), "shop_name", board.name, "shop_logo", board.icon));
        }
        Map<String, Object> map = Reply.ok();
        map.put("items", items);
        map.put("page", request.page());
        map.put("perPage", perPage);
        map.put("count", shops.size());
        map.put("maxPage", Math.max(1, (shops.size() + perPage - 1) / perPage));
        return map;
    }

    /** The name of the publish category of a kind of board (board_type): 商家 for shops, 圈子 for the others. */
    private static String categoryName(int type) {
        return type == 8 ? "商家" : "圈子";
    }

    /** board/getPublishCategory: one category per kind of board the store holds (model.Tags), its id the board_type plus one (0 means none picked). */
    static Object publishCategories(Store store, Request request) {
        Map<Integer, Object> kinds = new LinkedHashMap<>();
        for (Store.Board board : store.boards.values()) {
            kinds.computeIfAbsent(board.type, t -> Reply.of("id", t + 1, "name", categoryName(t), "boardType", t));
        }
        Map<String, Object> map = Reply.ok();
        map.put("publish_category", new ArrayList<>(kinds.values()));
        return map;
    }

    /** board/getForumBoardByPublishCategory (categoryId, page, perPage): the boards of that kind (PostMoreData). */
    static Object boardsOfCategory(Store store, Request request) {
        long type = request.getLong("categoryId", 0) - 1;
        Store.User me = Views.maybeSignedIn(store, request);
        List<Store.Board> boards = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.type == type) {
                boards.add(board);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Board board : Reply.page(boards, request.page(), request.perPage(20))) {
            Map<String, Object> row = Views.board(store, board, me == null ? 0 : me.uid);
            // CircleBBsItemResponseData reads Id as an int: a board whose id is longer (the city events board) gives none.
            if (board.bid > Integer.MAX_VALUE) {
                row.remove("Id");
            }
            list.add(row);
        }
        Map<String, Object> map = Reply.ok();
        map.put("return_list", list);
        map.put("total_count", boards.size());
        return map;
    }

    /** edu/getEduTagInfo: the filters of the class list, as the seed gives them. */
    static Object eduFilters(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        for (String key : List.of("district_list", "age_tag", "first_tag")) {
            map.put(key, store.eduTags.get(key) == null ? new ArrayList<>() : store.eduTags.get(key));
        }
        return map;
    }

    /**
     * edu/getEduOrganizationList: the store keeps no schools, so the list is empty; have_data "false"
     * (which the screen shows as too many conditions) only where a filter was given.
     */
    static Object eduOrganizations(Store store, Request request) {
        boolean filtered = !(request.get("ageTag") + request.get("districtId") + request.get("firstTag")
                + request.get("secondTag") + request.get("name")).isEmpty();
        Map<String, Object> map = Reply.ok();
        map.put("have_data", String.valueOf(!filtered));
        map.put("rand", request.getLong("rand", 0));
        map.put("page_info", Reply.of("items", new ArrayList<>(), "max_page", 0));
        return map;
    }

    /** msg/groupMemberList (groupId): the store keeps no chat groups, so no members. */
    static Object groupMembers(Store store, Request request) throws ApiError {
        Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        map.put("member_list", new ArrayList<>());
        return map;
    }
}
