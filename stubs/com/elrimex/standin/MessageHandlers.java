// Stand-in server: private letters (chat) between users.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat. A dialog is the pair of users; its id is Store.dialogId, so both sides see one dialog.
 * A user's notices (Store.Notice) stand in notice dialogs, one a kind, listed beside the letters.
 */
final class MessageHandlers {
    private MessageHandlers() {
    }

    /** Notice kinds → the dialog_type of their dialog: replies 3, likes and favourites 4, followers 13. */
    private static final Map<String, Integer> NOTICE_DIALOGS = Map.of("reply", 3, "like", 4, "fav", 4, "follow", 13);

    /** Notice dialog ids lie above every letter dialog's: the dialog_type, then the owner. */
    private static final long NOTICE_DIALOG = 1_000_000_000_000L;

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
        Store.Thread shared = "thread".equals(request.get("shareType")) ? store.threads.get(request.getLong("shareTid", 0)) : null;
        // A shared thread comes as its tid alone: the letter is the card the chat shows for it.
        Store.Message message = letter(store, me, to, shared == null ? request.any("content", "shareContent", "shareTitle")
                : Json.write(Reply.of("shareType", "thread", "tid", shared.tid, "threadSubject", shared.subject,
                        "threadAuthor", Views.nameOf(store, shared.authorUid), "threadAuthorUid", shared.authorUid,
                        "threadPicUrl", request.get("threadPicUrl"), "threadVideoUrl", request.get("threadVideoUrl"))));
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
        if (request.getLong("dialogId", 0) >= NOTICE_DIALOG) {
            return notices(store, me, request);
        }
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
            list.add(Reply.of("new_count", unread.getOrDefault(e.getKey(), 0),
                    "updated_at", Store.time(m.created), "createAt", Store.time(m.created),
                    "summery", m.content,
                    "dialog_info", Reply.of("dialog_id", Store.dialogId(me.uid, e.getKey()), "dialog_type", 1,
                            "disturb", false, "shield_status", 0,
                            "danger_user", "", "user", Views.chatUser(store, e.getKey())),
                    "last_content", Reply.of("content_id", String.valueOf(m.id), "content", m.content,
                            "content_obj", Reply.of("content", m.content), "link", "", "status", "0",
                            "urls", new ArrayList<>(), "created_at", Store.time(m.created),
                            "from_user", Views.chatUser(store, m.fromUid))));
        }
        Map<Integer, Store.Notice> lastNotice = new LinkedHashMap<>();
        Map<Integer, Integer> unreadNotices = new LinkedHashMap<>();
        for (Store.Notice n : store.notices) {
            if (n.toUid == me.uid && NOTICE_DIALOGS.containsKey(n.type)) {
                lastNotice.put(NOTICE_DIALOGS.get(n.type), n);
                unreadNotices.merge(NOTICE_DIALOGS.get(n.type), n.read ? 0 : 1, Integer::sum);
            }
        }
        for (Map.Entry<Integer, Store.Notice> e : lastNotice.entrySet()) {
            Store.Notice n = e.getValue();
            Map<String, Object> content = notice(store, n, Views.chatUser(store, n.fromUid));
            list.add(Reply.of("new_count", unreadNotices.get(e.getKey()),
                    "updated_at", Store.time(n.created), "createAt", Store.time(n.created), "summery", n.content,
                    "dialog_info", Reply.of("dialog_id", e.getKey() * NOTICE_DIALOG + me.uid, "dialog_type", e.getKey(),
                            "disturb", false, "shield_status", 0, "danger_user", "", "user", Views.chatUser(store, n.fromUid)),
                    "last_content", content));
        }
        // Newest first; a stable sort keeps the later of two in one second above.
        Collections.reverse(list);
        list.sort(Comparator.comparing(row -> (String) ((Map<?, ?>) row).get("updated_at"), Comparator.reverseOrder()));
        Map<String, Object> map = Reply.ok();
        map.put("msg_list", list);
        map.put("limit", request.perPage(20));
        map.put("more_new", false);
        map.put("message_list", new ArrayList<>());
        map.put("total_count", list.size());
        return map;
    }

    /**
     * msg/getDialogList of a notice dialog (dialogId, limit, nextDate): the caller's notices of its
     * kind, newest first, those before nextDate when it is given; marks them read.
     */
    private static Object notices(Store store, Store.User me, Request request) {
        long dialogId = request.getLong("dialogId", 0);
        int type = (int) (dialogId / NOTICE_DIALOG);
        String before = request.get("nextDate");
        int limit = request.perPage(20);
        List<Object> contents = new ArrayList<>();
        String last = "";
        for (int i = store.notices.size() - 1; i >= 0 && contents.size() < limit; i--) {
            Store.Notice n = store.notices.get(i);
            String created = Store.time(n.created);
            if (n.toUid == me.uid && Integer.valueOf(type).equals(NOTICE_DIALOGS.get(n.type))
                    && (before.isEmpty() || created.compareTo(before) < 0)) {
                n.read = true;
                contents.add(notice(store, n, Views.chatUser(store, n.fromUid)));
                last = created;
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("content_list", contents);
        map.put("next_date", contents.size() < limit ? "" : last);
        map.put("dialog_info", Reply.of("dialog_id", dialogId, "dialog_type", type, "disturb", false, "shield_status", 0));
        return map;
    }

    /** A notice as ContentList and the kotlin LastContent read it, with what it tells in content_obj.ext. */
    private static Map<String, Object> notice(Store store, Store.Notice n, Map<String, Object> fromUser) {
        Store.Thread thread = store.threads.get(n.tid);
        long fid = thread == null ? 0 : thread.bid;
        String url = thread == null ? "" : "https://www.forum.example/forum-" + fid + "-thread-" + n.tid + "-1-1.html";
        Map<String, Object> ext = Reply.of("subject", n.subject, "content", n.content, "fid", fid, "tid", n.tid,
                "url", url, "incentiveType", n.incentiveType, "score", n.score, "reason", n.content,
                "fav", "fav".equals(n.type) ? 1 : 0, "first", true);
        return Reply.of("content_id", n.id, "content", n.content, "created_at", Store.time(n.created), "status", "0",
                "link", url, "urls", new ArrayList<>(), "content_obj", Reply.of("content", n.content, "ext", ext),
                "from_user", fromUser);
    }

    /**
     * thread/setThreadNotice, thread/setForumThreadNotice (tid, value): its author turns reply
     * notices of a thread off (0) or on; answers the message SUCCESS that the notice screens test.
     */
    static Object threadNotice(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Thread thread = Views.thread(store, request);
        if (thread.authorUid != me.uid) {
            throw new ApiError(ApiError.NO_PERMISSION, "not your thread");
        }
        thread.replyNotices = request.getLong("value", 1) != 0;
        Map<String, Object> map = Reply.done();
        map.put("message", "SUCCESS");
        return map;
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
