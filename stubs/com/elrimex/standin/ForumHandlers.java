// Stand-in server: boards, thread lists, thread pages, posting, replying and search.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Boards ("bid", also sent as "fid" by the forum paths) and their threads. A thread's first post is
 * its body; the rest are replies.
 */
final class ForumHandlers {
    private ForumHandlers() {
    }

    private static long viewer(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        return user == null ? 0 : user.uid;
    }

    private static long boardId(Request request) {
        return request.firstId("bid", "fid", "boardId");
    }

    /** A list of boards in the return_list form (GetFavBoardAndForumResponseData, kotlin Forum). */
    private static Map<String, Object> boardList(Store store, Request request, List<Store.Board> boards) {
        long viewer = viewer(store, request);
        List<Object> list = new ArrayList<>();
        int perPage = request.perPage(30);
        for (Store.Board board : Reply.page(boards, request.page(), perPage)) {
            list.add(Views.board(store, board, viewer));
        }
        Map<String, Object> map = Reply.ok();
        map.put("return_list", list);
        map.put("total_count", boards.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        return map;
    }

    /** Every board: discovery and recommendation lists. */
    static Object allBoards(Store store, Request request) {
        return boardList(store, request, new ArrayList<>(store.boards.values()));
    }

    /** The boards the signed-in user joined (getFavBoardAndForum, getIViewForumBoard); of board_type favType where given. */
    static Object myBoards(Store store, Request request) throws ApiError {
        long uid = Views.signedIn(store, request).uid;
        String type = request.get("favType");
        List<Store.Board> mine = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.members.contains(uid) && (type.isEmpty() || type.equals(String.valueOf(board.type)))) {
                mine.add(board);
            }
        }
        return boardList(store, request, mine);
    }

    /** searchBoardAndForum: boards whose name or description holds the keyword. */
    static Object searchBoards(Store store, Request request) {
        String keyword = request.any("keyword", "keyWord").toLowerCase(Locale.ROOT);
        List<Store.Board> found = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || board.description.toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(board);
            }
        }
        return boardList(store, request, found);
    }

    /** board/getPublishForumBoard: the boards the caller may post into, as one publish category. */
    static Object publishBoards(Store store, Request request) throws ApiError {
        long uid = Views.signedIn(store, request).uid;
        List<Object> forums = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (!store.blocksOf(board.ownerUid).contains(uid)) {
                // "Id" is the app's own row id (an int): a large bid there would not parse.
                Map<String, Object> forum = Views.board(store, board, uid);
                forum.remove("Id");
                forums.add(forum);
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("publish_category", List.of(Reply.of("id", "1", "name", "Boards", "forumList", forums)));
        return map;
    }

    /** getBoardByBid. */
    static Object boardByBid(Store store, Request request) throws ApiError {
        Store.Board board = Views.board(store, boardId(request));
        Map<String, Object> map = Reply.ok();
        map.putAll(Views.board(store, board, viewer(store, request)));
        map.put("board", Views.board(store, board, viewer(store, request)));
        return map;
    }

    /** getHomeAddBoardList: the circles the signed-in user created (CreateCircleActivity counts them). */
    static Object ownBoards(Store store, Request request) throws ApiError {
        long uid = Views.signedIn(store, request).uid;
        List<Store.Board> own = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.ownerUid == uid) {
                own.add(board);
            }
        }
        return boardList(store, request, own);
    }

    /** checkBoardName: whether a board has that name, with that board as rec_board. */
    static Object checkName(Store store, Request request) {
        Map<String, Object> map = Reply.ok();
        map.put("is_exist", false);
        for (Store.Board board : store.boards.values()) {
            if (board.name.equalsIgnoreCase(request.get("name").trim())) {
                map.put("is_exist", true);
                map.put("rec_board", Views.board(store, board, viewer(store, request)));
            }
        }
        return map;
    }

    /** board/addBoard (AddCircleRequestData): a new circle, owned and joined by the signed-in user. */
    static Object createBoard(Store store, Request request) throws ApiError {
        Store.Board board = new Store.Board();
        board.ownerUid = Views.signedIn(store, request).uid;
        board.bid = store.newId();
        board.name = request.get("name").trim();
        board.description = request.get("description");
        board.icon = request.get("cover");
        board.members.add(board.ownerUid);
        store.boards.put(board.bid, board);
        Map<String, Object> map = Reply.done();
        map.put("board", Reply.of("bid", String.valueOf(board.bid)));
        return map;
    }

    /** addSubscribeBoard, fav4jia: joins a board. */
    static Object join(Store store, Request request) throws ApiError {
        long uid = Views.signedIn(store, request).uid;
        Views.board(store, boardId(request)).members.add(uid);
        return Reply.done();
    }

    /** deleteSubscribeBoard, deleteFav4jia: leaves a board. */
    static Object leave(Store store, Request request) throws ApiError {
        long uid = Views.signedIn(store, request).uid;
        Views.board(store, boardId(request)).members.remove(uid);
        return Reply.done();
    }

    private static List<Object> cards(Store store, List<Store.Thread> threads) {
        List<Object> cards = new ArrayList<>();
        for (Store.Thread thread : threads) {
            cards.add(Views.threadCard(store, thread));
        }
        return cards;
    }

    /**
     * A board's threads (getBoardThreadList, getThreadPage, getThreadListFromFid): the cards under
     * returnList (GetAlbumListResponseData, GetForumPostListResponseData), with the board as
     * boardInfo/forumInfo. With no board id, all threads.
     */
    static Object boardThreads(Store store, Request request) throws ApiError {
        long bid = boardId(request);
        List<Store.Thread> threads = bid == 0 ? store.threadsNewestFirst() : Views.threadsOf(store, bid);
        int perPage = request.perPage(10);
        Map<String, Object> map = Reply.ok();
        map.put("returnList", cards(store, Reply.page(threads, request.page(), perPage)));
        // The events list (GetEventsListResponseData) reads the same path in the board_thread_list form.
        map.put("board_thread_list", hotRows(store, Reply.page(threads, request.page(), perPage)));
        map.put("stick_thread_list", new ArrayList<>());
        map.put("total_count", threads.size());
        map.put("count", String.valueOf(threads.size()));
        map.put("page", request.page());
        map.put("per_page", perPage);
        map.put("total_page", (threads.size() + perPage - 1) / perPage);
        if (bid != 0) {
            Store.Board board = Views.board(store, bid);
            Map<String, Object> info = Views.board(store, board, viewer(store, request));
            map.put("boardInfo", info);
            map.put("forumInfo", Reply.of("fid", board.bid, "name", board.name, "forumName", board.name,
                    "description", board.description, "icon", board.icon, "thread_total", threads.size(),
                    "total_thread", threads.size(), "rss_count", board.members.size(),
                    "fav", board.members.contains(viewer(store, request))));
        }
        return map;
    }

    private static List<Object> hotRows(Store store, List<Store.Thread> threads) {
        List<Object> list = new ArrayList<>();
        for (Store.Thread thread : threads) {
            list.add(Reply.of("tid", String.valueOf(thread.tid), "fid", String.valueOf(thread.bid),
                    "subject", thread.subject, "content", Views.summary(thread),
                    "first_pic_url", thread.pictures.isEmpty() ? "" : thread.pictures.get(0),
                    "thread", Reply.of("views", thread.views, "author", Views.author(store, thread.authorUid),
                            "last_post_time", Store.time(thread.updated))));
        }
        return list;
    }

    /** getBoardList: a board's threads in the board_thread_list form (GetBoardListResponseData). */
    static Object boardThreadList(Store store, Request request) throws ApiError {
        long bid = boardId(request);
        List<Store.Thread> threads = bid == 0 ? store.threadsNewestFirst() : Views.threadsOf(store, bid);
        int perPage = request.perPage(10);
        Map<String, Object> map = Reply.ok();
        map.put("board_thread_list", hotRows(store, Reply.page(threads, request.page(), perPage)));
        map.put("total_count", threads.size());
        map.put("page", request.page());
        return map;
    }

    /** A thread's page of posts (getThreadView, getBoardThreadView); each post's author is a model.Author. */
    static Object threadView(Store store, Request request) throws ApiError {
        Store.Thread thread = Views.thread(store, request);
        if (request.page() == 1) {
            thread.views++;
            long uid = viewer(store, request);
            if (uid > 0) {
                Map<Long, Long> seen = store.viewed.computeIfAbsent(uid, k -> new LinkedHashMap<>());
                seen.remove(thread.tid);
                seen.put(thread.tid, Store.now());
            }
        }
        List<Object> posts = new ArrayList<>();
        for (Store.Post post : Reply.page(thread.posts, request.page(), request.perPage(20))) {
            posts.add(Views.post(store, thread, post));
        }
        Map<String, Object> map = Reply.ok();
        map.put("post_list", posts);
        map.put("thread", Views.threadCard(store, thread));
        map.put("total_count", thread.posts.size());
        return map;
    }

    /**
     * Pictures sent as file parts, and those uploaded before and named by their aid: in "file", or
     * in the attachments of "attachmentList" (one JSON object each).
     */
    static void keepPictures(Store store, Store.User user, Request request, Store.Thread thread) {
        for (Request.Upload part : request.uploads) {
            thread.pictures.add(UploadHandlers.url(store, UploadHandlers.keep(store, user, part)));
        }
        List<String> aids = new ArrayList<>(request.all("file"));
        for (String attachment : request.all("attachmentList")) {
            aids.add(String.valueOf(((Map<?, ?>) Json.parse(attachment)).get("aid")));
        }
        for (String aid : aids) {
            Store.Upload upload = aid.matches("\\d+") ? store.uploads.get(Long.parseLong(aid)) : null;
            if (upload != null) {
                thread.pictures.add(UploadHandlers.url(store, upload));
            }
        }
    }

    /**
     * Posts a new thread, or edits one when "tid" names a thread of the signed-in user
     * (publishAndEditThread, structure/publishThread, thread/publishThread, editThread).
     */
    static Object publishThread(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        // A post model's form (structure/): its fields by id in fieldJson, as ShopHandlers.model names them.
        Map<?, ?> form = request.get("fieldJson").isEmpty() ? Map.of() : (Map<?, ?>) Json.parse(request.get("fieldJson"));
        String subject = request.any("subject", "title").trim();
        String content = request.any("content", "message");
        if (!form.isEmpty()) {
            subject = String.valueOf(form.get("subject")).trim();
            content = String.valueOf(form.get("message"));
        }
        if (subject.isEmpty() && content.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "subject or content is required");
        }
        if (subject.isEmpty()) {
            subject = content.length() > 30 ? content.substring(0, 30) : content;
        }
        Store.Thread thread = store.threads.get(request.getLong("tid", 0));
        if (thread != null) {
            if (thread.authorUid != user.uid) {
                throw new ApiError(ApiError.NO_PERMISSION, "not your thread");
            }
            thread.subject = subject;
            thread.posts.get(0).message = content;
            thread.updated = Store.now();
        } else {
            long bid = boardId(request);
            Store.Board board = bid == 0 ? null : Views.board(store, bid);
            if (!form.isEmpty() && (board == null || board.model.isEmpty() || !board.model.equals(request.get("modelId")))) {
                throw new ApiError(ApiError.NOT_FOUND, "no such post model");
            }
            thread = store.addThread(bid, user.uid, subject, content);
            thread.modelId = form.isEmpty() ? "" : board.model;
            thread.city = request.get("cityName");
        }
        keepPictures(store, user, request, thread);
        Map<String, Object> map = Reply.done();
        map.put("message", "SUCCESS");
        map.put("coin_score", Reply.of("score", 0));
        map.put("tid", thread.tid);
        map.put("status", "0");
        map.put("url", "/thread/" + thread.tid);
        map.put("thread", Reply.of("tid", thread.tid, "subject", thread.subject, "url", "/thread/" + thread.tid,
                "status", "0"));
        if (!form.isEmpty()) {
            // PublishModelThreadResponseData: code 0 and thread_info.
            map.put("code", 0);
            map.put("thread_info", map.get("thread"));
        }
        return map;
    }

    /**
     * A thread's category as the editors read it: 4 when posted with its board's post model, 14 for a plain
     * thread of a board (bid above 100000, as the app tells boards from forums), 0 for a plain forum thread.
     */
    static int category(Store.Thread thread) {
        return !thread.modelId.isEmpty() ? 4 : thread.bid > 100_000L ? 14 : 0;
    }

    /**
     * thread/getPostEditView (tid, pid), board/getBoardPostEditView (bid, tid, pid): the caller's own thread (or
     * reply, by pid) as its editor opens it (PostEditViewResponseData): the post's subject, text and pictures
     * (EditAttachment), the thread's board and category.
     */
    static Object editView(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Store.Thread thread = Views.thread(store, request);
        Store.Post post = thread.posts.get(0);
        for (Store.Post p : thread.posts) {
            if (String.valueOf(p.pid).equals(request.get("pid"))) {
                post = p;
            }
        }
        if (post.authorUid != me.uid) {
            throw new ApiError(ApiError.NO_PERMISSION, "not your post");
        }
        List<Object> attachments = new ArrayList<>();
        for (String url : post == thread.posts.get(0) ? thread.pictures : List.<String>of()) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            String aid = name.matches("f\\d+_.*") ? name.substring(1, name.indexOf('_')) : "";
            attachments.add(Reply.of("aid", aid, "orig_url", url, "uri", url, "file_name", name, "orig_file_name", name,
                    "file_type", "image", "is_image", "1", "description", ""));
        }
        Store.Board board = store.boards.get(thread.bid);
        Map<String, Object> map = Reply.ok();
        map.put("post", Reply.of("pid", String.valueOf(post.pid), "subject", post == thread.posts.get(0) ? thread.subject : "",
                "message", post.message, "htmlon", false, "has_rich_text", false, "author", Views.author(store, me.uid),
                "attachment", attachments, "refer", new ArrayList<>(), "share_bbcode_message", ""));
        map.put("thread", Reply.of("tid", thread.tid, "fid", thread.bid, "city_name", request.any("cityName", "dominCity"),
                "extra", "", "category", category(thread), "is_private", 0,
                "forum", Reply.of("name", board == null ? "" : board.name), "tags", new ArrayList<>(),
                "thread_tags", new ArrayList<>()));
        return map;
    }

    /** publishPost: a reply to "tid" (quotePid/replyPid quotes a post). editPost: changes "pid". */
    static Object publishPost(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        Store.Thread thread = Views.thread(store, request);
        String message = request.any("message", "content");
        if (message.trim().isEmpty() && request.uploads.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "reply is empty");
        }
        Store.Post post = null;
        long pid = request.getLong("pid", 0);
        for (Store.Post existing : thread.posts) {
            if (existing.pid == pid) {
                post = existing;
            }
        }
        if (post != null) {
            if (post.authorUid != user.uid) {
                throw new ApiError(ApiError.NO_PERMISSION, "not your post");
            }
            post.message = message;
        } else {
            post = store.addPost(thread, user.uid, message,
                    request.firstId("quotePid", "replyPid", "parentPid"));
            store.addNotice(thread.authorUid, user.uid, "reply", thread.tid, thread.subject, message);
        }
        keepPictures(store, user, request, thread);
        Map<String, Object> view = Views.post(store, thread, post);
        Map<String, Object> map = Reply.done();
        map.put("post", view);
        map.put("pid", String.valueOf(post.pid));
        map.put("author", view.get("author"));
        return map;
    }

    /** deleteThreadFromBoard, delForumThread: the author or the board owner removes a thread. */
    static Object deleteThread(Store store, Request request) throws ApiError {
        Store.User user = Views.signedIn(store, request);
        Store.Thread thread = Views.thread(store, request);
        Store.Board board = store.boards.get(thread.bid);
        if (thread.authorUid != user.uid && (board == null || board.ownerUid != user.uid)) {
            throw new ApiError(ApiError.NO_PERMISSION, "not your thread");
        }
        store.threads.remove(thread.tid);
        return Reply.done();
    }

    static boolean matches(Store.Thread thread, String keyword) {
        if (thread.subject.toLowerCase(Locale.ROOT).contains(keyword)) {
            return true;
        }
        for (Store.Post post : thread.posts) {
            if (post.message.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Thread search (getAllThreadForSearch, searchThreadForBoard, searchHotKeyWord): threads whose
     * subject or posts hold the keyword, as thread_list (SearchListResponseData: the thread cards with
     * search_subject and search_content unmarked and the board as forum) and returnList.
     */
    static Object searchThreads(Store store, Request request) {
        String keyword = request.any("keyword", "keyWord").toLowerCase(Locale.ROOT);
        long bid = request.getLong("bid", 0);
        List<Store.Thread> found = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if ((bid == 0 || thread.bid == bid) && matches(thread, keyword)) {
                found.add(thread);
            }
        }
        List<Store.Thread> page = Reply.page(found, request.page(), request.perPage(20));
        List<Object> results = new ArrayList<>();
        for (Store.Thread thread : page) {
            Store.Board board = store.boards.get(thread.bid);
            // The card gives the author, views and replies that the posts tab's row shows.
            Map<String, Object> result = Views.threadCard(store, thread);
            // extra: the pictures, whose first the row shows (CommonUtil.getImage).
            result.putAll(Reply.of("search_subject", thread.subject, "search_content", Views.summary(thread),
                    "forum", Reply.of("fid", thread.bid, "name", board == null ? "" : board.name),
                    "extra", Json.write(Reply.of("images", thread.pictures))));
            results.add(result);
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", results);
        map.put("returnList", cards(store, page));
        map.put("total_count", found.size());
        return map;
    }

    /** getMyPost (uid): the threads of uid, the signed-in user's when it is 0 or not sent (UserPostData). */
    static Object myThreads(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        return userThreads(store, request, uid == 0 ? Views.signedIn(store, request).uid : uid, "");
    }

    /**
     * myinfo/getMyLastThreadForum: the board of the signed-in user's newest thread (GetMyLastThreadForumResponseData
     * forum), which the board choice offers as a shortcut; absent when he has posted into none.
     */
    static Object lastThreadBoard(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, Object> map = Reply.ok();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            Store.Board board = store.boards.get(thread.bid);
            if (thread.authorUid == me.uid && board != null) {
                int threads = Views.threadsOf(store, board.bid).size();
                map.put("forum", Reply.of("fid", board.bid, "name", board.name, "icon", board.icon, "category", 0,
                        "kind_name", "", "status", "0", "total_thread", String.valueOf(threads),
                        "rss_count", String.valueOf(board.members.size())));
                break;
            }
        }
        return map;
    }

    /** myinfo/searchUserThread, getUserThread: the threads of "uid" whose subject or posts hold keyWord (if any). */
    static Object searchUserThreads(Store store, Request request) {
        return userThreads(store, request, request.getLong("uid", 0),
                request.any("keyWord", "keyword").toLowerCase(Locale.ROOT));
    }

    private static Object userThreads(Store store, Request request, long uid, String keyword) {
        List<Store.Thread> mine = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (thread.authorUid == uid && matches(thread, keyword)) {
                mine.add(thread);
            }
        }
        return userPostPage(store, request, mine, "my_thread_list");
    }

    /**
     * myinfo/getMyRateThread (uid, page, perPage): the threads uid liked (a like of the thread or of one of its
     * posts), the latest liked first (GetMyRateThreadResponseData: my_rate_list of UserPostData).
     */
    static Object likedThreads(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        return userPostPage(store, request, Views.likedThreads(store, uid == 0 ? Views.signedIn(store, request).uid : uid),
                "my_rate_list");
    }

    /** One page of threads as UserPostData rows under the list name the response class reads. */
    private static Map<String, Object> userPostPage(Store store, Request request, List<Store.Thread> threads, String listName) {
        int perPage = request.perPage(20);
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), perPage)) {
            Store.Board board = store.boards.get(thread.bid);
            rows.add(Reply.of("tid", thread.tid, "fid", thread.bid, "pid", String.valueOf(thread.posts.get(0).pid),
                    "subject", thread.subject, "status", "0", "authorUid", thread.authorUid,
                    "author", Views.author(store, thread.authorUid), "currentUid", viewer(store, request),
                    "replies", thread.posts.size() - 1, "views", thread.views, "category", category(thread),
                    "fname", board == null ? "" : board.name, "cityname", thread.city, "created_at", Store.time(thread.created),
                    "last_post_time", Store.time(thread.updated)));
        }
        Map<String, Object> map = Reply.ok();
        map.put(listName, rows);
        map.put("total_count", threads.size());
        map.put("page", request.page());
        map.put("per_page", perPage);
        return map;
    }

    /** thread/getUserViewThread: the threads the signed-in user opened, last first (UserPostData). */
    static Object footprints(Store store, Request request) throws ApiError {
        List<Map.Entry<Long, Long>> seen = new ArrayList<>(
                store.viewed.getOrDefault(Views.signedIn(store, request).uid, Map.of()).entrySet());
        seen.removeIf(entry -> !store.threads.containsKey(entry.getKey()));
        Collections.reverse(seen);
        int perPage = request.perPage(20);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : Reply.page(seen, request.page(), perPage)) {
            Store.Thread thread = store.threads.get(entry.getKey());
            Store.Board board = store.boards.get(thread.bid);
            rows.add(Reply.of("tid", thread.tid, "fid", thread.bid, "subject", thread.subject,
                    "views", thread.views, "author", Views.author(store, thread.authorUid),
                    "fname", board == null ? "" : board.name, "visit_time", Store.time(entry.getValue())));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", rows);
        map.put("total_count", seen.size());
        return map;
    }

    /** thread/cleanUserViewThread: forgets the signed-in user's footprints. */
    static Object cleanFootprints(Store store, Request request) throws ApiError {
        store.viewed.remove(Views.signedIn(store, request).uid);
        return Reply.done();
    }

    /** board/getHisBoard (uid): the boards "uid" created and those he joined, for his circles page. */
    static Object hisBoards(Store store, Request request) {
        long uid = request.getLong("uid", 0);
        List<Object> created = new ArrayList<>();
        List<Object> joined = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (board.ownerUid == uid || board.members.contains(uid)) {
                (board.ownerUid == uid ? created : joined).add(Views.board(store, board, viewer(store, request)));
            }
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("his_created_list", created);
        map.put("fav_list", Reply.page(joined, request.page(), perPage));
        map.put("total_count", joined.size());
        map.put("per_page", perPage);
        return map;
    }

    /** myinfo/getMyReplyThread: the signed-in user's replies, newest first (UserReplyData). */
    static Object myReplies(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> replies = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            Store.Board board = store.boards.get(thread.bid);
            for (int i = thread.posts.size() - 1; i >= 1; i--) {
                Store.Post post = thread.posts.get(i);
                if (post.authorUid == me.uid) {
                    replies.add(Reply.of("tid", thread.tid, "fid", thread.bid, "pid", String.valueOf(post.pid),
                            "subject", thread.subject, "message", post.message, "status", "0",
                            "authorUid", thread.authorUid, "currentUid", me.uid,
                            "authorUser_name", Views.nameOf(store, thread.authorUid),
                            "author", Views.author(store, thread.authorUid),
                            "fname", board == null ? "" : board.name,
                            "created_at", Store.time(post.created), "last_post_time", Store.time(thread.updated)));
                }
            }
        }
        int perPage = request.perPage(20);
        Map<String, Object> map = Reply.ok();
        map.put("my_post_list", Reply.page(replies, request.page(), perPage));
        map.put("total_count", replies.size());
        map.put("per_page", perPage);
        return map;
    }

    /** report/report, report/reportPost: keeps the report (tid, pid, reason, description). */
    static Object report(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<String, String> report = new java.util.LinkedHashMap<>();
        report.put("uid", String.valueOf(me.uid));
        for (String name : new String[]{"tid", "pid", "fid", "authorUid", "reason", "description", "message", "reportUrl"}) {
            if (!request.get(name).isEmpty()) {
                report.put(name, request.get(name));
            }
        }
        report.put("created_at", Store.time(Store.now()));
        store.reports.add(report);
        return Reply.done();
    }
}
