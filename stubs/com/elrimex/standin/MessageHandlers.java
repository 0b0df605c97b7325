// Stand-in server: private letters (chat) between users.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat. A dialog is the pair of users; its id is Store.dialogId, so both sides see one dialog.
 */
final class MessageHandlers {
    private MessageHandlers() {
    }

    private static long otherOf(long dialogId, long me) {
        long low = dialogId / 1_000_000L;
        long high = dialogId % 1_000_000L;
        return low == me ? high : low;
    }

    /**
     * msg/send (toUid, content): stores a letter and answers code 0, its dialog and id
     * (SendMsgResponseData). The older form (toUids, comma-separated; SendMessageRequestData)
     * sends one letter to each and answers code 1 with the first dialog as rid.
     */
    static Object send(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        String toUids = request.get("toUids").trim();
        if (!toUids.isEmpty()) {
            String content = request.get("content");
            long first = 0;
            for (String uid : toUids.split(",")) {
                long to = Long.parseLong(uid.trim());
                letter(store, me, to, content);
                first = first == 0 ? to : first;
            }
            Map<String, Object> map = Reply.done();
            map.put("rid", String.valueOf(Store.dialogId(me.uid, first)));
            return map;
        }
        long to = request.firstId("toUid", "rid");
        Store.Message message = letter(store, me, to, request.any("content", "shareContent", "shareTitle"));
        Map<String, Object> map = Reply.done();
        map.put("code", 0); // ChatActivity counts a letter as sent on code 0 with error -1
        map.put("dialog_id", Store.dialogId(me.uid, to));
        map.put("content_id", message.id);
        map.put("need_tips", 0);
        map.put("content", Reply.of("content", message.content, "created_at", Store.time(message.created),
                "from_user", Views.chatUser(store, me.uid)));
        return map;
    }

    /** msg/postMessage (rid, content): a letter into an existing dialog (PostMessageResponseData: code 1). */
    static Object post(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        letter(store, me, otherOf(request.getLong("rid", 0), me.uid), request.get("content"));
        return Reply.done();
    }

    /** Stores a letter from me to another user. */
    private static Store.Message letter(Store store, Store.User me, long to, String content) throws ApiError {
        if (!store.users.containsKey(to)) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        if (store.blocked(me.uid, to)) {
            throw new ApiError(ApiError.NO_PERMISSION, "blocked");
        }
        if (content.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "message is empty");
        }
        Store.Message message = new Store.Message();
        message.id = store.newId();
        message.fromUid = me.uid;
        message.toUid = to;
        message.content = content;
        message.created = Store.now();
        store.messages.add(message);
        return message;
    }


    /**
     * msg/getDialogList (dialogId or dialogUid): the letters of one dialog, oldest first
     * (GetDialogListResponseData), marking the ones sent to the caller read.
     */
    static Object dialog(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long other = request.getLong("dialogUid", 0);
        if (other == 0) {
            other = otherOf(request.getLong("dialogId", 0), me.uid);
        }
        List<Object> contents = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if ((m.fromUid == me.uid && m.toUid == other) || (m.fromUid == other && m.toUid == me.uid)) {
                if (m.toUid == me.uid) {
                    m.read = true;
                }
                contents.add(Reply.of("content_id", m.id, "content", m.content,
                        "created_at", Store.time(m.created), "status", "0",
                        "content_obj", Reply.of("content", m.content),
                        "from_user", Views.chatUser(store, m.fromUid)));
            }
        }
        Map<String, Object> map = Reply.done();
        map.put("content_list", contents);
        map.put("next_date", "");
        map.put("dialog_info", Reply.of("dialog_id", Store.dialogId(me.uid, other), "dialog_type", 1,
                "disturb", false, "shield_status", 0,
                "user", Views.chatUser(store, other)));
        return map;
    }

    /**
     * message/getDialogueList (rid = dialog id, page, perPage): the letters of one dialog, newest
     * first (GetMessageDetailResponseData), marking the ones sent to the caller read.
     */
    static Object letters(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long other = otherOf(request.getLong("rid", 0), me.uid);
        List<Object> contents = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if ((m.fromUid == me.uid && m.toUid == other) || (m.fromUid == other && m.toUid == me.uid)) {
                if (m.toUid == me.uid) {
                    m.read = true;
                }
                Store.User from = store.users.get(m.fromUid);
                contents.add(0, Reply.of("content", m.content, "created_at", Store.time(m.created), "ourls", "",
                        "from_user", Reply.of("uid", m.fromUid, "avatar", from == null ? "" : from.avatar)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("message_content_list", Reply.page(contents, request.page(), request.perPage(10)));
        return map;
    }

    /**
     * msg/getList: the caller's dialogs, newest first, with the last letter and unread count, in
     * the form of the kotlin Message/Msg (user and sender as objects).
     */
    static Object dialogs(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<Long, Store.Message> last = new LinkedHashMap<>();
        Map<Long, Integer> unread = new LinkedHashMap<>();
        for (Store.Message m : store.messages) {
            if (m.fromUid != me.uid && m.toUid != me.uid) {
                continue;
            }
            long other = m.fromUid == me.uid ? m.toUid : m.fromUid;
            last.remove(other);
            last.put(other, m);
            if (m.toUid == me.uid && !m.read) {
                unread.merge(other, 1, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Store.Message> e : last.entrySet()) {
            Store.Message m = e.getValue();
            list.add(0, Reply.of("new_count", unread.getOrDefault(e.getKey(), 0),
                    "updated_at", Store.time(m.created), "createAt", Store.time(m.created),
                    "summery", m.content,
                    "dialog_info", Reply.of("dialog_id", Store.dialogId(me.uid, e.getKey()), "dialog_type", 1,
                            "disturb", false, "shield_status", 0,
                            "danger_user", "", "user", Views.chatUser(store, e.getKey())),
                    "last_content", Reply.of("content_id", String.valueOf(m.id), "content", m.content,
                            "content_obj", Reply.of("content", m.content), "link", "", "status", "0",
                            "urls", new ArrayList<>(), "created_at", Store.time(m.created),
                            "from_user", sender(store, m.fromUid))));
        }
        Map<String, Object> map = Reply.ok();
        map.put("msg_list", list);
        map.put("limit", request.perPage(20));
        map.put("more_new", false);
        map.put("message_list", new ArrayList<>());
        map.put("total_count", list.size());
        return map;
    }

    /** The sender of a last letter (kotlin FromUser, whose medals list has no default). */
    private static Map<String, Object> sender(Store store, long uid) {
        Map<String, Object> user = Views.chatUser(store, uid);
        user.put("medals", new ArrayList<>());
        return user;
    }

    static int unreadCount(Store store, long uid) {
        int n = 0;
        for (Store.Message m : store.messages) {
            if (m.toUid == uid && !m.read) {
                n++;
            }
        }
        return n;
    }

    /** msg/getUnReadCount, message/count (GetUnReadCountResponseData). */
    static Object unread(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        map.put("msg", unreadCount(store, me.uid));
        map.put("allUnReadCount", unreadCount(store, me.uid) + AppHandlers.unreadNotices(store, me.uid));
        map.put("notice", AppHandlers.unreadNotices(store, me.uid));
        map.put("atme", 0);
        map.put("post", 0);
        map.put("rate", 0);
        map.put("group", 0);
        return map;
    }

    /** msg/deleteDialog (dialogId): deletes the caller's letters of that dialog. */
    static Object deleteDialog(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long other = otherOf(request.getLong("dialogId", 0), me.uid);
        store.messages.removeIf(m -> (m.fromUid == me.uid && m.toUid == other)
                || (m.fromUid == other && m.toUid == me.uid));
        return Reply.done();
    }

    /** msg/readBatch: marks every letter to the caller read. */
    static Object readAll(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        for (Store.Message m : store.messages) {
            if (m.toUid == me.uid) {
                m.read = true;
            }
        }
        return Reply.done();
    }

    /** msg/revertMsg (contentId): the sender takes a letter back. */
    static Object recall(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long id = request.firstId("contentId");
        for (Store.Message m : store.messages) {
            if (m.id == id) {
                if (m.fromUid != me.uid) {
                    throw new ApiError(ApiError.NO_PERMISSION, "not your message");
                }
                store.messages.remove(m);
                return Reply.done();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such message");
    }
}
