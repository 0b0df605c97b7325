// Stand-in server: the few users, boards, threads and replies it starts with.
package com.elrimex.standin;

import java.util.List;
import java.util.Map;

/**
 * Seed data, as JSON so that it reads like a data file. Passwords are given plain and kept as their
 * MD5, as registration does. Ids are fixed so that a test can name them.
 */
final class Seed {
    private Seed() {
    }

    static final String DATA = """
            {
              "users": [
                {"uid": 101, "name": "demo", "password": "demo1234", "mobile": "13800000001", "sign": "Hello"},
                {"uid": 102, "name": "alice", "password": "alice1234", "mobile": "13800000002"},
                {"uid": 103, "name": "bob", "password": "bob12345"},
                {"uid": 104, "name": "helper", "password": "helper2024x", "sign": "Ask me anything", "helper": true}
              ],
              "passwordBlackList": ["12345678", "123456789", "password", "qwerty123", "11111111", "abc12345"],
              "questionTypes": [{"id": 1, "name": "功能建议"}, {"id": 2, "name": "内容问题"}, {"id": 3, "name": "账号问题"}, {"id": 4, "name": "其他"}],
              "boards": [
                {"bid": 464900, "name": "Help and feedback", "description": "Questions about the app", "owner": 104, "members": [104]},
                {"bid": 201, "name": "Neighbourhood", "description": "News and talk from around town", "owner": 102, "members": [101, 102]},
                {"bid": 202, "name": "Food", "description": "Where to eat and what to cook", "owner": 103, "members": [103]},
                {"bid": 203, "name": "Second-hand", "description": "Buy, sell and swap", "owner": 102, "members": [102], "model": "sale"},
                {"bid": 48821401420312763, "name": "City events", "description": "What is on in town", "owner": 101, "members": [101]},
                {"bid": 204, "name": "Noodle House", "description": "Hand-pulled noodles by the bridge", "owner": 103, "members": [103, 101], "type": 8}
              ],
              "threads": [
                {"tid": 370, "bid": 48821401420312763, "author": 101, "subject": "Riverside clean-up",
                 "posts": [{"pid": 470, "author": 101, "message": "【2026.12.20 09:00-12:00】Meet at the old pier; gloves provided."}]},
                {"tid": 371, "bid": 48821401420312763, "author": 101, "subject": "Noodle-making class",
                 "posts": [{"pid": 471, "author": 101, "message": "【2026.12.27 14:00-16:00】Learn to pull noodles by hand."}]},
                {"tid": 301, "bid": 201, "author": 102, "subject": "Welcome to the neighbourhood board",
                 "posts": [{"pid": 401, "author": 102, "message": "Introduce yourself here."},
                           {"pid": 402, "author": 101, "message": "Hi all, new here."}]},
                {"tid": 302, "bid": 202, "author": 103, "subject": "Best noodles near the river",
                 "posts": [{"pid": 403, "author": 103, "message": "The small shop by the bridge is great."}]},
                {"tid": 303, "bid": 203, "author": 102, "subject": "Selling a bicycle",
                 "pictures": ["bicycle-front.png", "bicycle-side.png", "bicycle-bell.png"],
                 "posts": [{"pid": 404, "author": 102, "message": "Good condition, ask for details."}]},
                {"tid": 360, "bid": 203, "author": 103, "subject": "The Lighthouse Keeper",
                 "posts": [{"pid": 460, "author": 103, "subject": "Chapter 1: The Storm", "message": "The storm came in at dusk."},
                           {"pid": 461, "author": 103, "subject": "Chapter 2: The Wreck", "message": "By morning a hull lay on the rocks."},
                           {"pid": 462, "author": 103, "subject": "Chapter 3: The Stranger", "message": "One sailor had lived."}]}
              ],
              "follows": [{"uid": 101, "follows": [102]}],
              "messages": [{"id": 501, "from": 102, "to": 101, "content": "Welcome, demo!"}],
              "medals": [
                {"group": 11, "name": "First Post", "category": "Activity", "description": "Posted a first thread", "awarded": [101, 102]},
                {"group": 12, "name": "Good Neighbour", "category": "Activity", "description": "Replied to ten threads", "awarded": [102]},
                {"group": 21, "name": "Board Keeper", "category": "Boards", "description": "Runs a board", "awarded": [102, 103]}
              ],
              "prestige": [{"uid": 102, "points": 1200}]
            }
            """;

    /** The filters of the class list (ChoiceClassActivity): kinds of class with their subjects, ages, districts. */
    static final String EDU_TAGS = """
            {"first_tag": [{"id": "1", "name": "语言", "icon": "", "child_edu_tag": [{"id": "11", "name": "英语"}, {"id": "12", "name": "日语"}]},
                           {"id": "2", "name": "艺术", "icon": "", "child_edu_tag": [{"id": "21", "name": "美术"}, {"id": "22", "name": "音乐"}]}],
             "age_tag": [{"id": "1", "name": "学前"}, {"id": "2", "name": "小学"}, {"id": "3", "name": "初中"}],
             "district_list": [{"id": "1", "name": "Riverside"}, {"id": "2", "name": "Old Town"}]}
            """;

    private static long id(Map<?, ?> map, String key) {
        return ((Number) map.get(key)).longValue();
    }

    private static String text(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    static void load(Store store) {
        Map<?, ?> data = (Map<?, ?>) Json.parse(DATA);
        long start = Store.now() - 3_600_000L;
        for (Object o : (List<?>) data.get("users")) {
            Map<?, ?> m = (Map<?, ?>) o;
            Store.User user = new Store.User();
            user.uid = id(m, "uid");
            user.name = text(m, "name");
            user.password = AccountHandlers.md5(text(m, "password"));
            user.mobile = text(m, "mobile");
            user.sign = text(m, "sign");
            user.regTime = start;
            store.users.put(user.uid, user);
            store.reserveId(user.uid);
            if (Boolean.TRUE.equals(m.get("helper"))) {
                store.helperUid = user.uid;
            }
        }
        for (Object o : (List<?>) data.get("passwordBlackList")) {
            store.passwordBlackList.add(o.toString());
        }
        for (Object o : (List<?>) data.get("questionTypes")) {
            store.questionTypes.put((int) id((Map<?, ?>) o, "id"), text((Map<?, ?>) o, "name"));
        }
        for (Object o : (List<?>) data.get("boards")) {
            Map<?, ?> m = (Map<?, ?>) o;
            Store.Board board = new Store.Board();
            board.bid = id(m, "bid");
            board.name = text(m, "name");
            board.description = text(m, "description");
            board.ownerUid = id(m, "owner");
            board.type = m.get("type") == null ? 0 : (int) id(m, "type");
            board.model = text(m, "model");
            for (Object member : (List<?>) m.get("members")) {
                board.members.add(((Number) member).longValue());
            }
            store.boards.put(board.bid, board);
            // The boards whose ids the app names (city events, EventsActivity; feedback, AdviceActivity)
            // keep them; issued ids stay small.
            store.reserveId(board.bid < 100_000L ? board.bid : 0);
        }
        long minute = 0;
        for (Object o : (List<?>) data.get("threads")) {
            Map<?, ?> m = (Map<?, ?>) o;
            Store.Thread thread = new Store.Thread();
            thread.tid = id(m, "tid");
            thread.bid = id(m, "bid");
            thread.authorUid = id(m, "author");
            thread.subject = text(m, "subject");
            thread.created = start + (minute++) * 60_000L;
            for (Object p : (List<?>) m.get("posts")) {
                Map<?, ?> pm = (Map<?, ?>) p;
                Store.Post post = new Store.Post();
                post.pid = id(pm, "pid");
                post.tid = thread.tid;
                post.authorUid = id(pm, "author");
                post.message = text(pm, "message");
                post.subject = text(pm, "subject");
                post.created = start + (minute++) * 60_000L;
                thread.posts.add(post);
                thread.updated = post.created;
                store.reserveId(post.pid);
            }
            if (m.get("pictures") != null) {
                for (Object name : (List<?>) m.get("pictures")) {
                    Request.Upload part = new Request.Upload("file", name.toString(), PictureHandlers.solidPng(name.toString()));
                    thread.pictures.add(UploadHandlers.url(store, UploadHandlers.keep(store, store.users.get(thread.authorUid), part)));
                }
            }
            store.threads.put(thread.tid, thread);
            store.reserveId(thread.tid);
        }
        for (Object o : (List<?>) data.get("follows")) {
            Map<?, ?> m = (Map<?, ?>) o;
            for (Object f : (List<?>) m.get("follows")) {
                store.followsOf(id(m, "uid")).add(((Number) f).longValue());
            }
        }
        for (Object o : (List<?>) data.get("messages")) {
            Map<?, ?> m = (Map<?, ?>) o;
            Store.Message message = new Store.Message();
            message.id = id(m, "id");
            message.fromUid = id(m, "from");
            message.toUid = id(m, "to");
            message.content = text(m, "content");
            message.created = start;
            store.messages.add(message);
            store.reserveId(message.id);
        }
        for (Object o : (List<?>) data.get("medals")) {
            Map<?, ?> m = (Map<?, ?>) o;
            Store.Medal medal = new Store.Medal();
            medal.groupId = (int) id(m, "group");
            medal.name = text(m, "name");
            medal.category = text(m, "category");
            medal.description = text(m, "description");
            Request.Upload icon = new Request.Upload("file", "medal-" + medal.groupId + ".png", PictureHandlers.solidPng(medal.name));
            medal.icon = UploadHandlers.url(store, UploadHandlers.keep(store, null, icon));
            store.medals.put(medal.groupId, medal);
            for (Object uid : (List<?>) m.get("awarded")) {
                store.awards.computeIfAbsent(((Number) uid).longValue(), k -> new java.util.LinkedHashMap<>())
                        .put(medal.groupId, start);
            }
        }
        for (Object o : (List<?>) data.get("prestige")) {
            Map<?, ?> m = (Map<?, ?>) o;
            store.users.get(id(m, "uid")).prestige = id(m, "points");
        }
        store.eduTags = (Map<?, ?>) Json.parse(EDU_TAGS);
    }
}
