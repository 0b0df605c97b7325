// Stand-in server: the novel searches and the bookrack's favourites, a photo thread's introduction, and the
// mobile forum's lists (its forums' newest threads, a week's top picture threads and their first pictures), the
// novels' updates, a photo's comments and the taking-photos uploads.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Paths of the novel, picture and mobile forum screens, answered from the store. */
final class MoreHandlers {
    private MoreHandlers() {
    }

    /** A novel is a thread whose posts are its chapters, each with its title. */
    static boolean isNovel(Store.Thread thread) {
        for (Store.Post post : thread.posts) {
            if (!post.subject.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static String authorText(Store store, long uid) {
        return Json.write(Reply.of("uid", String.valueOf(uid), "user_name", Views.nameOf(store, uid)));
    }

    /** The thread's summary and pictures, as the extra text of the novel and picture rows reads them. */
    private static Map<String, Object> extra(Store.Thread thread) {
        return Reply.of("summary", Views.summary(thread), "imageUrls", String.join(",", thread.pictures),
                "picNum", thread.pictures.size());
    }

    /**
     * thread/searchNovelone (keyword, searchType, sorts): the novels whose title, chapters, text, author or
     * board name hold the keyword (SearchNoveloneResponseData.novelList); sorts 1 is the most read first,
     * else the newest updated.
     */
    static Object searchNovels(Store store, Request request) {
        String keyword = request.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<Store.Thread> found = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (!isNovel(thread)) {
                continue;
            }
            if (holds(store, thread, keyword)) {
                found.add(thread);
            }
        }
        if (request.getLong("sorts", 0) == 1) {
            found.sort(Comparator.comparingInt((Store.Thread t) -> t.views).reversed());
        }
        List<Object> novels = new ArrayList<>();
        for (Store.Thread thread : Reply.page(found, request.page(), request.perPage(20))) {
            novels.add(Reply.of("tid", String.valueOf(thread.tid), "fid", String.valueOf(thread.bid),
                    "subject", thread.subject, "description", Views.summary(thread),
                    "covel_url", thread.pictures.isEmpty() ? "" : thread.pictures.get(0),
                    "author_id", String.valueOf(thread.authorUid), "author_name", Views.nameOf(store, thread.authorUid),
                    "cityname", request.get("cityName"), "readnum", thread.views,
                    "updated_at", Store.time(thread.updated), "finish_status", 0));
        }
        Map<String, Object> map = Reply.ok();
        map.put("novelList", novels);
        map.put("novel_count", found.size());
        map.put("count", found.size());
        return map;
    }

    /** Whether the thread's title, author, board or a post holds the keyword (lower case). */
    private static boolean holds(Store store, Store.Thread thread, String keyword) {
        Store.Board board = store.boards.get(thread.bid);
        StringBuilder text = new StringBuilder(thread.subject).append('\n').append(Views.nameOf(store, thread.authorUid));
        text.append('\n').append(board == null ? "" : board.name);
        for (Store.Post post : thread.posts) {
            text.append('\n').append(post.subject).append('\n').append(post.message);
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    /**
     * thread/searchNovel (fid, keyword, page): a forum's search (SearchNovelResponseData.thread_list), the newest
     * first: the threads of a board the store holds that hold the keyword; for the novel forum that the book
     * screens name (a fid the store lacks), the novels that hold it.
     */
    static Object searchNovelThreads(Store store, Request request) {
        long fid = request.getLong("fid", 0);
        String keyword = request.any("keyword", "keyWord").trim().toLowerCase(Locale.ROOT);
        List<Store.Thread> found = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            boolean inForum = store.boards.containsKey(fid) ? thread.bid == fid : isNovel(thread);
            if (inForum && holds(store, thread, keyword)) {
                found.add(thread);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : Reply.page(found, request.page(), request.perPage(20))) {
            Store.Board board = store.boards.get(thread.bid);
            rows.add(Reply.of("tid", String.valueOf(thread.tid), "subject", thread.subject, "content", Views.summary(thread),
                    "created_at", Store.time(thread.created),
                    "forum", Reply.of("fid", thread.bid, "name", board == null ? "" : board.name)));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", rows);
        map.put("total_count", found.size());
        return map;
    }

    /** myinfo/getMyFavBookList: the novels among the user's favourites, the newest added first. */
    static Object favouriteNovels(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        List<Object> all = new ArrayList<>();
        for (long tid : store.favouritesOf(me.uid)) {
            Store.Thread thread = store.threads.get(tid);
            if (thread == null || !isNovel(thread)) {
                continue;
            }
            all.add(0, Reply.of("tid", thread.tid, "fid", String.valueOf(thread.bid), "cityname", request.get("cityName"),
                    "subject", thread.subject, "summary", Views.summary(thread),
                    "author", authorText(store, thread.authorUid), "author_uid", String.valueOf(thread.authorUid),
                    "extra", Json.write(extra(thread)), "last_post_time", Store.time(thread.updated)));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", Reply.page(all, request.page(), request.perPage(20)));
        map.put("total_count", all.size());
        return map;
    }

    /**
     * thread/getTopicDetails (tid): the thread's posts for its introduction page
     * (GetTopicDetailsResponseData.returnList: subject, contentArray of texts and picture addresses).
     */
    static Object topicDetails(Store store, Request request) throws ApiError {
        Store.Thread thread = Views.thread(store, request);
        List<Object> list = new ArrayList<>();
        for (Store.Post post : thread.posts) {
            List<String> content = new ArrayList<>();
            if (!post.message.isEmpty()) {
                content.add(post.message);
            }
            if (post == thread.posts.get(0)) {
                content.addAll(thread.pictures);
            }
            list.add(Reply.of("subject", post.subject.isEmpty() ? thread.subject : post.subject,
                    "contentArray", content, "contentArrayCount", content.size()));
        }
        Map<String, Object> map = Reply.ok();
        map.put("returnList", list);
        return map;
    }

    /**
     * thread/getThreadsPage (fids, perPage): each forum's board with its newest threads, as a map from fid to
     * forum_info and thread_list (GetForumByFidsResponseData.thread_map). Fids the store lacks are left out.
     */
    static Object forumsByFids(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        Map<String, Object> forums = new LinkedHashMap<>();
        for (long fid : SocialHandlers.ids(request, "fids")) {
            Store.Board board = store.boards.get(fid);
            if (board == null) {
                continue;
            }
            List<Store.Thread> threads = Views.threadsOf(store, fid);
            List<Object> rows = new ArrayList<>();
            for (Store.Thread thread : Reply.page(threads, 1, request.perPage(1))) {
                rows.add(Reply.of("subject", thread.subject, "author", Reply.of("user_name", Views.nameOf(store, thread.authorUid))));
            }
            Map<String, Object> info = Views.board(store, board, user == null ? 0 : user.uid);
            info.put("fid", String.valueOf(fid));
            info.put("total_thread", String.valueOf(threads.size()));
            info.put("rss_count", String.valueOf(board.members.size()));
            forums.put(String.valueOf(fid), Reply.of("forum_info", info, "thread_list", rows));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_map", Json.write(forums));
        return map;
    }

    /**
     * The week a time falls in, as the photo screens key it: year * 100 + week, the weeks starting on Monday; week 1
     * of late December counts in the next year.
     */
    static int week(long millis) {
        Calendar c = Calendar.getInstance(Locale.US);
        c.setTimeInMillis(millis);
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            c.add(Calendar.DATE, -1);
        }
        int year = c.get(Calendar.YEAR) + (c.get(Calendar.WEEK_OF_YEAR) == 1 && c.get(Calendar.MONTH) >= Calendar.NOVEMBER ? 1 : 0);
        return year * 100 + c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * thread/getTopTids (fid, dateId): the forum's picture threads of that week (any week for 0), the most
     * liked and read first, as week_recommen_thread.tids.
     */
    static Object topTids(Store store, Request request) {
        long fid = request.getLong("fid", 0);
        long dateId = request.getLong("dateId", 0);
        List<Store.Thread> threads = new ArrayList<>();
        for (Store.Thread thread : Views.threadsOf(store, fid)) {
            if (!thread.pictures.isEmpty() && (dateId == 0 || week(thread.created) == dateId)) {
                threads.add(thread);
            }
        }
        threads.sort(Comparator.comparingInt((Store.Thread t) -> likes(store, t)).thenComparingInt(t -> t.views).reversed());
        List<String> tids = new ArrayList<>();
        for (Store.Thread thread : threads) {
            tids.add(String.valueOf(thread.tid));
        }
        Map<String, Object> map = Reply.ok();
        map.put("week_recommen_thread", Reply.of("tids", String.join(",", tids)));
        return map;
    }

    private static int likes(Store store, Store.Thread thread) {
        return store.rateCount(Views.rateKey(thread));
    }

    /**
     * thread/getThreadsFirstPic (tids): for each thread, its first post with the pictures in extra and its
     * likes (GetThreadsFirstPicResponseData.pic_map, keyed by tid).
     */
    static Object firstPictures(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        Map<String, Object> pictures = new LinkedHashMap<>();
        for (long tid : SocialHandlers.ids(request, "tids")) {
            Store.Thread thread = store.threads.get(tid);
            if (thread == null) {
                continue;
            }
            Store.Post first = thread.posts.get(0);
            Store.User author = store.users.get(thread.authorUid);
            String key = Views.rateKey(thread);
            pictures.put(String.valueOf(tid), Reply.of("tid", String.valueOf(tid), "fid", String.valueOf(thread.bid),
                    "pid", String.valueOf(first.pid), "uid", String.valueOf(thread.authorUid),
                    "avatar", author == null ? "" : author.avatar, "replies", thread.posts.size() - 1, "status", 0,
                    "extra", Json.write(extra(thread)), "rated", user != null && store.ratesOf(user.uid).contains(key),
                    "rateInfo", List.of(Reply.of("count", store.rateCount(key)))));
        }
        Map<String, Object> map = Reply.ok();
        map.put("pic_map", Json.write(pictures));
        return map;
    }

    /** novel/checkUpdate (tids): each novel's last update (check_update_map: tid to last_updated_at), for the bookrack's marks. */
    static Object novelUpdates(Store store, Request request) {
        Map<String, Object> updates = new LinkedHashMap<>();
        for (long tid : SocialHandlers.ids(request, "tids")) {
            Store.Thread thread = store.threads.get(tid);
            if (thread != null) {
                updates.put(String.valueOf(tid), Reply.of("last_updated_at", Store.time(thread.updated)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("check_update_map", Json.write(updates));
        return map;
    }

    /** thread/getPhotoContents (tid, page, pageSize): a photo's comments, the thread's replies (GetPhotoContentsResponseData). */
    static Object photoComments(Store store, Request request) throws ApiError {
        Store.Thread thread = Views.thread(store, request);
        List<Object> list = new ArrayList<>();
        for (Store.Post post : Reply.page(thread.posts.subList(1, thread.posts.size()), request.page(), request.perPage(20))) {
            list.add(Reply.of("pid", String.valueOf(post.pid), "tid", thread.tid, "uid", String.valueOf(post.authorUid),
                    "userName", Views.nameOf(store, post.authorUid), "message", post.message, "createdAt", Store.time(post.created)));
        }
        Map<String, Object> map = Reply.ok();
        map.put("returnList", list);
        return map;
    }

    /**
     * thread/uploadTakingImage (file, domain): keeps a photo for a taking-photos post and answers it as the text
     * the post then names it by (UploadTakingImageResponseData.returnList: aid and address).
     */
    static Object takingImage(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        if (request.uploads.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no file");
        }
        Store.Upload upload = UploadHandlers.keep(store, me, request.uploads.get(0));
        Map<String, Object> map = Reply.done();
        map.put("returnList", Json.write(Reply.of("aid", String.valueOf(upload.aid), "url", UploadHandlers.url(store, upload))));
        return map;
    }
}
