// Stand-in server: a novel's chapter list (a novel is a thread whose posts are its chapters).
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The chapter list of NovelContentListActivity and NovelDetailPreviewActivity. */
final class NovelHandlers {
    private NovelHandlers() {
    }

    /** A chapter's title: its subject, else the first line of its text. */
    private static String title(Store.Post post) {
        return post.subject.isEmpty() ? post.message.split("\n", 2)[0] : post.subject;
    }

    /** getNovelContentList: one page (20 a page) of the thread's chapters, as pid and subject. */
    static Object chapters(Store store, Request request) throws ApiError {
        Store.Thread thread = Views.thread(store, request);
        List<Object> list = new ArrayList<>();
        for (Store.Post post : Reply.page(thread.posts, request.page(), request.perPage(20))) {
            list.add(Reply.of("pid", String.valueOf(post.pid), "subject", title(post)));
        }
        Map<String, Object> map = Reply.ok();
        map.put("floor_list", list);
        map.put("page", request.page());
        map.put("total_count", thread.posts.size());
        return map;
    }
}
