// Stand-in server: a board's extras as the shop (business circle) screens read them, its experience page, and the
// post model (structured form) of a board.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A shop is a board of type 8. Its comments are threads of the board (board/publishAndEditCommentThread keeps them
 * so), which its thread list shows.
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
     * shop/boardAdditionalDataV2 (bid): a shop's extras (GetBoardAdditionalResponseData): the comment button
     * (show_comment 1: the plain comment screen) for a shop, its threads and posting; the stand-in keeps no
     * designers, albums, goods, coupons, halls, menus, ranks or scores, so those lists are empty.
     */
    static Object boardAdditional(Store store, Request request) throws ApiError {
        Store.Board board = Views.board(store, request.firstId("bid"));
        Map<String, Object> map = Reply.ok();
        map.put("show_comment", board.type == 8 ? 1 : 0);
        map.put("show_thread", 1);
        map.put("publish_thread", 1);
        map.put("score", 0);
        map.put("comments_num", 0);
        for (String list : new String[] {"comments", "designers", "albums", "commodities", "coupons", "ball_rooms",
                "wedding_menus", "ranks", "promises"}) {
            map.put(list, new ArrayList<>());
        }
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

    /** One field of a post model (FieldMappingsEntity with its FieldEntity). */
    private static Map<String, Object> field(String id, String title, boolean required, String type, Map<String, Object> value) {
        return Reply.of("id", id, "title", title, "required", required,
                "field", Reply.of("id", id, "field_type", type, "value", value));
    }

    /**
     * structure/getModel (fid, modelId): the post model of a board (GetModelResponseData): the form whose fields
     * are what the board's threads hold: the title (帖子标题, which the form reads as the subject), the text and
     * the pictures (uploaded from the device).
     */
    static Object model(Store store, Request request) throws ApiError {
        Store.Board board = Views.board(store, request.firstId("fid"));
        List<Object> fields = List.of(
                field("subject", "帖子标题", true, "TYPSTR", Reply.of()),
                field("message", "内容", true, "TYPTXA", Reply.of()),
                field("file", "图片", false, "TYPIMA", Reply.of("imaurl", "0")));
        Map<String, Object> map = Reply.ok();
        map.put("model", Reply.of("name", board.name, "model_id", request.get("modelId"), "status", "1",
                "remark", board.description, "button_title", "发布", "field_mappings", fields));
        map.put("forum_info", Reply.of("fid", String.valueOf(board.bid), "name", board.name));
        map.put("title", board.name);
        return map;
    }
}
