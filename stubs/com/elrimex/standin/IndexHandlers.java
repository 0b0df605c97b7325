// Stand-in server: the main screen's city index, its 推荐/关注/热门 pages, the find tab and the teenage-mode channel.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home tab's and the find tab's answers, computed from the threads, boards and follows held:
 * the city index (appstatic/CITY_index.json), the channel config of a second floor
 * (appstatic/ID_second.json, the teenage home reads edu3's), and the thread lists of their pages.
 */
final class IndexHandlers {
    /** The board EventsActivity lists; its threads are the index's experience (同城活动) cards. */
    static final long EVENTS_BID = 48821401420312763L;
    /** The parts of the day whose threads the index's time news (interval_list) shows. */
    private static final String[][] DAY_PARTS = {{"早间", "00:00", "10:59"}, {"午间", "11:00", "16:59"}, {"晚间", "17:00", "23:59"}};

    private IndexHandlers() {
    }

    /** A thread's page, in the form the app's links to a board's thread take. */
    private static String threadUrl(Store.Thread thread) {
        return "https://www.forum.example/wap/board-" + thread.bid + "-thread-" + thread.tid + "-1.html";
    }

    /** A thread as AlbumInfo (and AlbumInfoBanner) read one: the card with its picture, link and board. */
    private static Map<String, Object> album(Store store, Store.Thread thread) {
        Map<String, Object> map = Views.threadCard(store, thread);
        map.put("first_pic_url", thread.pictures.isEmpty() ? "" : thread.pictures.get(0));
        map.put("show_url", threadUrl(thread));
        Store.Board board = store.boards.get(thread.bid);
        if (board != null) {
            map.put("board", Reply.of("bid", board.bid, "name", board.name, "description", board.description));
        }
        return map;
    }

    private static List<Object> albums(Store store, List<Store.Thread> threads, int max) {
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : threads.subList(0, Math.min(max, threads.size()))) {
            list.add(album(store, thread));
        }
        return list;
    }

    /** appstatic/...: the city index (CITY_index.json) or a second floor's config (ID_second.json). */
    static Object appstatic(Store store, Request request) throws ApiError {
        String file = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (file.endsWith("_index.json")) {
            return cityIndex(store);
        }
        if (file.endsWith("_second.json")) {
            return secondConfig(store, file.substring(0, file.length() - "_second.json".length()));
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such file " + file);
    }

    /**
     * The city index (GetCityIndexResponseData): the boards, most joined first, as the tab card,
     * picture threads as the banner, the events board's threads as experience cards and, per part
     * of the day, the main board's threads posted in it as time news. The stand-in keeps no
     * big-image cards, hot tags or further channels (discovery_list).
     */
    private static Object cityIndex(Store store) {
        List<Store.Board> boards = new ArrayList<>(store.boards.values());
        boards.sort(Comparator.comparingInt((Store.Board b) -> b.members.size()).reversed());
        List<Object> cards = new ArrayList<>();
        for (Store.Board board : boards) {
            cards.add(Reply.of("name", board.name, "logo", board.icon,
                    "url", "https://www.forum.example/wap/board-" + board.bid + "-1.html"));
        }
        // The time news come from the city's main board (the first card), whose threads it lists and posts to.
        long newsBid = boards.isEmpty() ? 0 : boards.get(0).bid;
        List<Object> intervals = new ArrayList<>();
        for (String[] part : DAY_PARTS) {
            List<Store.Thread> threads = Views.threadsOf(store, newsBid);
            threads.removeIf(thread -> !inPart(thread.created, part));
            intervals.add(Reply.of("id", intervals.size() + 1, "interval_name", part[0], "begin_time", part[1],
                    "end_time", part[2], "source_bid", newsBid, "publish_bid", newsBid, "thread_list", albums(store, threads, 10)));
        }
        Map<String, Object> map = Reply.ok();
        map.put("current_time", Store.now());
        map.put("tab_card", Reply.of("open", cards.isEmpty() ? 0 : 1, "item_list", cards));
        map.put("big_img_card", Reply.of("open", 0, "item_list", new ArrayList<>()));
        map.put("new_board_turn_thread", albums(store, PictureHandlers.pictureThreads(store, 0, 0), 6));
        map.put("hot_tags", "");
        map.put("hot_tags_bg", "");
        map.put("interval_list", intervals);
        map.put("index_act_list", albums(store, Views.threadsOf(store, EVENTS_BID), 3));
        map.put("act_bid", EVENTS_BID);
        map.put("discovery_list", new ArrayList<>());
        return map;
    }

    private static boolean inPart(long millis, String[] part) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String time = String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return time.compareTo(part[1]) >= 0 && time.compareTo(part[2]) <= 0;
    }

    /**
     * A second floor's config (GetSecondlouResponseData): its thread list is shown (post_flow_check),
     * recommended by getUserSecondRecomThread; no banner, portals, ads or other blocks are kept.
     */
    private static Object secondConfig(Store store, String id) {
        Map<String, Object> config = new LinkedHashMap<>();
        for (String ad : new String[]{"adv_one_id", "adv_two_id", "adv_three_id", "adv_four_id", "adv_five_id"}) {
            config.put(ad, "");
        }
        config.put("post_flow_check", 1);
        config.put("post_flow_type", 0);
        config.put("new_recommend_check", 1);
        Map<String, Object> map = Reply.ok();
        map.put("sec_id", id);
        map.put("sec_name", id);
        map.put("config_info", config);
        return map;
    }

    /** The threads of the users the caller does not follow, newest first (none of the caller's own). */
    private static List<Store.Thread> othersThreads(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        List<Store.Thread> threads = store.threadsNewestFirst();
        if (me != null) {
            threads.removeIf(thread -> thread.authorUid == me.uid || store.followsOf(me.uid).contains(thread.authorUid));
        }
        return threads;
    }

    /** recommend/getUserRecomThreadIndex: the 推荐 page's threads, latest active first (UserRecomIndexResponseData). */
    static Object recommendIndex(Store store, Request request) {
        Map<String, Object> map = FeedHandlers.recommendedPage(store, request, store.threadsNewestFirst());
        map.put("adv_list", new ArrayList<>());
        map.put("board_thread_list", new ArrayList<>());
        return map;
    }

    /** recommend/getRecommendUserThread: threads of users to follow (GetRecommendUserThreadResponseData). */
    static Object recommendUserThreads(Store store, Request request) {
        return FeedHandlers.recommendedPage(store, request, othersThreads(store, request));
    }

    /** recommend/getAttendRecomThread: the 关注 page's carousel of picture threads; the stand-in keeps no sticky threads. */
    static Object attendRecommend(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("lunbo_thread_list", albums(store, PictureHandlers.pictureThreads(store, 0, 0), 6));
        map.put("stick_thread_list", new ArrayList<>());
        return map;
    }

    /** recommend/getUserSecondRecomThread: a second floor's (the teenage home's) threads, newest first. */
    static Object secondRecommend(Store store, Request request) {
        Map<String, Object> map = FeedHandlers.recommendedPage(store, request, store.threadsNewestFirst());
        map.put("stick_recom_thread_list", new ArrayList<>());
        map.put("adv_list", new ArrayList<>());
        return map;
    }

    /**
     * thread/hotTopicThread (orderBy views or updatedAt, days): the 热门 page, most viewed or last
     * active first, within the last "days" days when given (HotTopicThreadResponseData).
     */
    static Object hotThreads(Store store, Request request) {
        List<Store.Thread> threads = store.threadsNewestFirst();
        long days = request.getLong("days", 0);
        if (days > 0) {
            threads.removeIf(thread -> thread.created < Store.now() - days * 24 * 3600_000L);
        }
        if (!"updatedAt".equals(request.get("orderBy"))) {
            threads.sort(Comparator.comparingInt((Store.Thread t) -> t.views).thenComparingInt(t -> t.posts.size()).reversed());
        }
        Map<String, Object> map = FeedHandlers.recommendedPage(store, request, threads);
        map.put("thread_list", map.remove("recom_thread_list"));
        map.put("show_tab", true);
        map.put("ads_list", new ArrayList<>());
        return map;
    }

    /**
     * app/getHotTopic: the find tab's pages (its board square) and hot topics; the stand-in keeps
     * no topics.
     */
    static Object findPages(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("square_page_list", List.of(Reply.of("name", "广场")));
        map.put("hot_topic_list", new ArrayList<>());
        return map;
    }

    /**
     * thread/getNewTagThreadList (orderBy createdAt/replies/views/default, tagName, keyWord): the
     * square's threads, those holding the tag or keyword when one is given (GetNewTagThreadListResponseData).
     */
    static Object squareThreads(Store store, Request request) {
        String word = request.any("tagName", "keyWord").toLowerCase(Locale.ROOT);
        List<Store.Thread> threads = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (thread.subject.toLowerCase(Locale.ROOT).contains(word)
                    || Views.summary(thread).toLowerCase(Locale.ROOT).contains(word)) {
                threads.add(thread);
            }
        }
        switch (request.get("orderBy")) {
            case "createdAt":
                threads.sort(Comparator.comparingLong((Store.Thread t) -> t.created).reversed());
                break;
            case "replies":
                threads.sort(Comparator.comparingInt((Store.Thread t) -> t.posts.size()).reversed());
                break;
            case "views":
                threads.sort(Comparator.comparingInt((Store.Thread t) -> t.views).reversed());
                break;
            default:
                break;
        }
        int perPage = request.perPage(10);
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            list.add(Views.threadCard(store, thread));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", list);
        map.put("total_count", threads.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        return map;
    }

    /** fans/getFansCount (uids): each user's number of followers (GetFansCountResponseData). */
    static Object fansCount(Store store, Request request) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (long uid : SocialHandlers.ids(request, "uids", "uid")) {
            counts.put(String.valueOf(uid), store.fansOf(uid).size());
        }
        Map<String, Object> map = Reply.ok();
        map.put("fans_count_map", counts);
        return map;
    }
}
