// Stand-in server: a board's extras as the shop (business circle) screens read them, its experience page, and the
// post model (structured form) of a board.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A shop is a board of type 8. Its comments are threads of the board with the stars given (board/publishAndEditCommentThread
 * keeps them so), which its thread list shows and its extras list as its comments and score.
 */
final class ShopHandlers {
    private ShopHandlers() {
    }

    /**
     * A shop board's shop_extra (ShopExtraData as a JSON text): the shop is the board, kept by its owner; its
     * category names no thread types of its own (threadType "[]"), so the shop screen shows its default sections.
     */
    static String extra(Store store, Store.Board board) {
        return Json.write(Reply.of("shopInfo", Reply.of("shopId", String.valueOf(board.bid), "shopName", board.name,
                        "shopLogo", board.icon, "uid", board.ownerUid, "userName", Views.nameOf(store, board.ownerUid),
                        "categoryId", 0, "categoryParentId", 0),
                "boardShopCategory", Reply.of("threadType", "[]")));
    }

    /**
     * board/publishAndEditCommentThread (bid, subject, content, access: the stars, 1 to 5; cost: spent, in cents):
     * a comment on a shop, kept as a thread of it with its stars and cost (the same thread when tid is given).
     */
    static Object publishComment(Store store, Request request) throws ApiError {
        long stars = request.getLong("access", 0);
        if (stars < 1 || stars > 5) {
            throw new ApiError(ApiError.BAD_PARAMETER, "a comment rates the shop with one to five stars");
        }
        Map<?, ?> map = (Map<?, ?>) ForumHandlers.publishThread(store, request);
        Store.Thread thread = store.threads.get((Long) map.get("tid"));
        thread.rating = (int) stars;
        thread.cost = Math.max(0, request.getLong("cost", 0));
        return map;
    }

    /**
     * shop/boardAdditionalDataV2 (bid): a shop's extras (GetBoardAdditionalResponseData): the comment button
     * (show_comment 1: the plain comment screen) for a shop, its threads and posting, its comments newest first
     * (CommentsEntity) with their number and the shop's score, the mean of their stars; the stand-in keeps no
     * designers, albums, goods, coupons, halls, menus or ranks, so those lists are empty.
     */
    static Object boardAdditional(Store store, Request request) throws ApiError {
        Store.Board board = Views.board(store, request.firstId("bid"));
        List<Object> comments = new ArrayList<>();
        int stars = 0;
        for (Store.Thread thread : Views.threadsOf(store, board.bid)) {
            if (thread.rating > 0) {
                Store.User author = store.users.get(thread.authorUid);
                stars += thread.rating;
                comments.add(Reply.of("tid", thread.tid, "pid", thread.posts.get(0).pid, "uid", thread.authorUid,
                        "username", author.name, "avatar", author.avatar, "subject", thread.subject,
                        "content", thread.posts.get(0).message, "score", thread.rating, "cost", thread.cost,
                        "is_cost", thread.cost > 0 ? 1 : 0, "created_at", Store.time(thread.created),
                        "imgs", thread.pictures, "imgNum", thread.pictures.size(), "type", 0, "video", "",
                        "link", "https://www.forum.example/wap/board-" + thread.bid + "-thread-" + thread.tid + "-1.html",
                        "medals", MedalHandlers.worn(store, thread.authorUid)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("show_comment", board.type == 8 ? 1 : 0);
        map.put("show_thread", 1);
        map.put("publish_thread", 1);
        map.put("score", comments.isEmpty() ? 0 : Math.round(stars * 10f / comments.size()) / 10f);
        map.put("comments_num", comments.size());
        map.put("comments", comments);
        for (String list : new String[] {"designers", "albums", "commodities", "coupons", "ball_rooms",
                "wedding_menus", "ranks", "promises"}) {
            map.put(list, new ArrayList<>());
        }
        return map;
    }

    /**
     * board/searchShopInfo (keyword, page, perPage): the shops whose name or description holds the keyword
     * (SearchShopInfoResponseData.shop_list of ShopListBean), each opening its shop board (circle_bid).
     */
    static Object searchShops(Store store, Request request) {
        String keyword = request.any("keyword", "keyWord").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.type == 8 && !keyword.isEmpty() && (board.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || board.description.toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(Reply.of("shop_id", String.valueOf(board.bid), "circle_bid", String.valueOf(board.bid),
                        "circle_bid_str", String.valueOf(board.bid), "shop_name", board.name,
                        "search_shop_name", board.name, "shop_logo", board.icon, "address", board.description,
                        "subscribe_num", board.members.size(), "album_num", Views.threadsOf(store, board.bid).size(),
                        "uid", String.valueOf(board.ownerUid), "username", Views.nameOf(store, board.ownerUid),
                        "status", "0", "approve_status", 1));
            }
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("shop_list", Reply.page(found, request.page(), perPage));
        map.put("total_count", found.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        return map;
    }

    /** shop/getDesigners (bid): the shop's designers, a bare list (the screen reads the raw body); none are kept. */
    static Object designers(Store store, Request request) throws ApiError {
        Views.board(store, request.firstId("bid"));
        return new ArrayList<>();
    }

    /** board/getCommentConfigByBid (bid): a shop's comment rules; none are kept, so the screen keeps its own hint. */
    static Object commentConfig(Store store, Request request) throws ApiError {
        Views.board(store, request.firstId("bid"));
        Map<String, Object> map = Reply.ok();
        map.put("comment_model_lv", "");
        map.put("config_content", "");
        return map;
    }

    /**
     * app/getBoardPageInfo (bid, tid, page): a board thread's experience page (GetBoardPageinfoResponseData): the
     * thread with its pictures, and the board's other threads, ten a page, as the experiences that refer to it.
     */
    static Object boardPageInfo(Store store, Request request) throws ApiError {
        Store.Thread owner = Views.thread(store, request);
        List<Store.Thread> others = new ArrayList<>();
        for (Store.Thread thread : Views.threadsOf(store, owner.bid)) {
            if (thread != owner) {
                others.add(thread);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : Reply.page(others, request.page(), 10)) {
            Store.User author = store.users.get(thread.authorUid);
            rows.add(Reply.of("bid", thread.bid, "tid", thread.tid, "assess", 0, "bd_thread", Reply.of(
                    "bid", String.valueOf(thread.bid), "tid", String.valueOf(owner.tid), "ref_fid", String.valueOf(thread.bid),
                    "ref_tid", String.valueOf(thread.tid), "ref_title", thread.subject, "ref_summary", Views.summary(thread),
                    "pic_addrs", String.join(",", thread.pictures), "uid", thread.authorUid, "username", author.name,
                    "user_avatar_url", author.avatar, "created_at", Store.time(thread.created),
                    "reply_num", String.valueOf(thread.posts.size() - 1), "city_name", "", "address", "")));
        }
        Map<String, Object> map = Reply.ok();
        map.put("owner_thread", Reply.of("subject", owner.subject, "attachments", owner.pictures,
                "othread_ref_list", Reply.of("count", others.size(), "othread_ref_list", rows)));
        return map;
    }

    /**
     * app/getDiaryBaseConfig (fid, tid): a board's diary form (diary_base_config), which decides between the diary
     * editor and the plain one; the stand-in keeps no diary boards, so it is absent.
     */
    static Object diaryConfig(Store store, Request request) throws ApiError {
        Views.board(store, request.firstId("fid"));
        return Reply.ok();
    }

    /** One field of a post model (FieldMappingsEntity with its FieldEntity), with the value a thread gave it, if any. */
    private static Map<String, Object> field(String id, String title, boolean required, String type, Map<String, Object> value,
            Object input) {
        Map<String, Object> field = Reply.of("id", id, "title", title, "required", required,
                "field", Reply.of("id", id, "field_type", type, "value", value));
        if (input != null) {
            field.put("input_value", input);
        }
        return field;
    }

    /**
     * structure/getModel (fid, modelId), structure/view (tid): the post model of a board that has one
     * (GetModelResponseData): the form whose fields are what the board's threads hold: the title (帖子标题, which
     * the form reads as the subject), the text and the pictures (uploaded from the device); for a thread posted
     * with it, filled with the thread's title and text.
     */
    static Object model(Store store, Request request) throws ApiError {
        Store.Thread thread = request.getLong("tid", 0) == 0 ? null : Views.thread(store, request);
        Store.Board board = Views.board(store, thread == null ? request.firstId("fid") : thread.bid);
        String modelId = thread == null ? request.get("modelId") : thread.modelId;
        if (board.model.isEmpty() || !board.model.equals(modelId)) {
            throw new ApiError(ApiError.NOT_FOUND, "no such post model");
        }
        List<Object> fields = List.of(
                field("subject", "帖子标题", true, "TYPSTR", Reply.of(), thread == null ? null : thread.subject),
                field("message", "内容", true, "TYPTXA", Reply.of(), thread == null ? null : thread.posts.get(0).message),
                field("file", "图片", false, "TYPIMA", Reply.of("imaurl", "0"), null));
        Map<String, Object> map = Reply.ok();
        if (thread != null) {
            map.put("tid", thread.tid);
            map.put("subject", thread.subject);
        }
        map.put("model", Reply.of("name", board.name, "model_id", modelId, "status", "1",
                "remark", board.description, "button_title", "发布", "field_mappings", fields));
        map.put("forum_info", Reply.of("fid", String.valueOf(board.bid), "name", board.name));
        map.put("title", board.name);
        return map;
    }
}
