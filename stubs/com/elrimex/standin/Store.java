// Stand-in server: everything it keeps in memory (accounts, sign-ins, boards, threads, replies, messages, favourites, follows, uploads).
package com.elrimex.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the stand-in server holds. Handlers run one at a time (the server locks the store), so the
 * collections need no locking of their own.
 */
final class Store {

    static final class User {
        long uid;
        String name;
        /** As the app sends it (the app hashes the password before sending). */
        String password;
        String mobile = "";
        String avatar = "";
        String gender = "";
        String sign = "";
        String birthday = "";
        String lifeStage = "0";
        long regTime;
        /** Prestige points, which the create-circle gate compares with the settings file's rate_level. */
        long prestige;
        /** Judged from the plain password where the server saw one (registration). */
        boolean weakPassword;
        String background = "";
        /** Wrong passwords given since the last sign-in; enough of them ask for a captcha (loginPrestige). */
        int failedSignIns;
    }

    static final class Board {
        long bid;
        String name;
        String description = "";
        String icon = "";
        long ownerUid;
        final Set<Long> members = new LinkedHashSet<>();
        /** board_type: 8 is a shop (business circle), 0 any other board. */
        int type;
        /** The id of the post model (form) its threads are posted with; "" when it has none. */
        String model = "";
    }

    static final class Thread {
        long tid;
        long bid;
        String subject;
        long authorUid;
        long created;
        long updated;
        int views;
        final List<Post> posts = new ArrayList<>();
        final List<String> pictures = new ArrayList<>();
        /** Whether its author is told of replies (thread/setThreadNotice). */
        boolean replyNotices = true;
        /** The post model it was posted with (its board's), "" for a plain thread. */
        String modelId = "";
        /** A shop comment's stars (1 to 5) and what was spent, in cents; 0 for any other thread. */
        int rating;
        long cost;
        /** The city it was posted in (the request's cityName); "" for the seeded ones. */
        String city = "";
    }

    static final class Post {
        long pid;
        long tid;
        long authorUid;
        String message;
        /** A chapter's title, where the thread is a novel; "" otherwise. */
        String subject = "";
        long created;
        long quotePid;
    }

    static final class Message {
        long id;
        long fromUid;
        long toUid;
        String content;
        long created;
        boolean read;
    }

    static final class Notice {
        long id;
        long toUid;
        long fromUid;
        String type;
        long tid;
        String subject;
        String content;
        long created;
        boolean read;
        /** A like's rateType and score (prestige or gold). */
        String incentiveType = "";
        String score = "";
    }

    /** Teenage mode of one user: its password (as the app sends it, hashed), status and use time. */
    static final class Teenage {
        String password = "";
        int status;
        long useTime;
        String useTimeDay = "";
    }

    /** A user's named collection of threads. */
    static final class Gather {
        String id;
        long uid;
        String name;
        String desc = "";
        String cover = "";
        long created;
        long updated;
        int visits;
        final Set<Long> tids = new LinkedHashSet<>();
        final Set<Long> subscribers = new LinkedHashSet<>();
    }

    /** A medal of the catalogue; a user is awarded it (seed) and may wear up to two. */
    static final class Medal {
        int groupId;
        String name;
        String category;
        String description = "";
        /** Its picture's URL (an upload of this server). */
        String icon = "";
    }

    static final class Upload {
        long aid;
        long uid;
        String fileName;
        byte[] data;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    /** access token (its first "|" field) and refresh token → uid. */
    final Map<String, Long> accessTokens = new LinkedHashMap<>();
    final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    final Map<Long, Board> boards = new LinkedHashMap<>();
    final Map<Long, Thread> threads = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Long, Set<Long>> favouriteThreads = new LinkedHashMap<>();
    final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
    /** Followed users marked special, per user. */
    final Map<Long, Set<Long>> specials = new LinkedHashMap<>();
    final Map<Long, Upload> uploads = new LinkedHashMap<>();
    /** Settings the app stores per user (setAppUserData), keyed "appName/key". */
    final Map<Long, Map<String, String>> userData = new LinkedHashMap<>();
    final Map<Long, Set<Long>> blocks = new LinkedHashMap<>();
    /** Threads each user opened (footprints), tid to the last time, oldest first. */
    final Map<Long, Map<Long, Long>> viewed = new LinkedHashMap<>();
    final Map<Long, String> pushTokens = new LinkedHashMap<>();
    final Map<Long, Teenage> teenage = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** "tid_pid" keys each user liked (rated). */
    final Map<Long, Set<String>> rates = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile number. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Share commands (shortcode) → the url and relateId ("fid_tid") they were made for. */
    final Map<String, String[]> shortUrls = new LinkedHashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Statistics events (the key-code string the app's statistics SDK sends in "kc" and the rest). */
    final List<Map<String, String>> statistics = new ArrayList<>();
    final Map<String, Gather> gathers = new LinkedHashMap<>();
    final Map<Integer, Medal> medals = new LinkedHashMap<>();
    /** Medal group ids each user was awarded, with the award time; and those worn, in order. */
    final Map<Long, Map<Integer, Long>> awards = new LinkedHashMap<>();
    final Map<Long, List<Integer>> wearing = new LinkedHashMap<>();
    /** Feedback the users sent (publishQuestionThread), kept apart from the boards' threads. */
    final Map<Long, Thread> questions = new LinkedHashMap<>();
    /** The kinds of feedback a user picks from (seed), by id. */
    final Map<Integer, String> questionTypes = new LinkedHashMap<>();
    /** Passwords refused as too common (seed). */
    final List<String> passwordBlackList = new ArrayList<>();
    /** Device tokens the app reported, with the user signed in on each (0 for none). */
    final Map<String, Long> devices = new LinkedHashMap<>();
    /** How often each user's page was visited by others. */
    final Map<Long, Integer> homeVisits = new LinkedHashMap<>();
    /** Topic tags the app named, by the id given to each. */
    final Map<Long, String> tags = new LinkedHashMap<>();
    /** Who visited each user's page (visitor uid to the last time), for the visitors list. */
    final Map<Long, Map<Long, Long>> visitors = new LinkedHashMap<>();
    /** The class list's filters (seed): first_tag with its child_edu_tag, age_tag, district_list. */
    Map<?, ?> eduTags = Map.of();
    /** The helper account that greets new users (seed). */
    long helperUid;

    /** "http://127.0.0.1:PORT", for the absolute URLs of uploads. */
    final String baseUrl;

    private long nextId = 1000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    long newId() {
        return ++nextId;
    }

    /** Keeps ids issued later above the ids the seed data uses. */
    void reserveId(long id) {
        nextId = Math.max(nextId, id);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    User userByName(String name) {
        for (User user : users.values()) {
            if (user.name.equalsIgnoreCase(name) || (!user.mobile.isEmpty() && user.mobile.equals(name))) {
                return user;
            }
        }
        return null;
    }

    User addUser(String name, String password, String mobile) {
        User user = new User();
        user.uid = newId();
        user.name = name;
        user.password = password;
        user.mobile = mobile == null ? "" : mobile;
        user.regTime = now();
        users.put(user.uid, user);
        return user;
    }

    /**
     * Issues a sign-in. The access token has the form "key|uid|expiry-seconds", which the app splits
     * on "|" to read the uid.
     */
    String[] signIn(User user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long expiry = now() / 1000 + 30L * 24 * 3600;
        accessTokens.put(key, user.uid);
        refreshTokens.put(refresh, user.uid);
        return new String[]{key + "|" + user.uid + "|" + expiry, refresh};
    }

    /** The signed-in user of a token, or null. */
    User userOfToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        int bar = token.indexOf('|');
        Long uid = accessTokens.get(bar < 0 ? token : token.substring(0, bar));
        return uid == null ? null : users.get(uid);
    }

    Thread addThread(long bid, long authorUid, String subject, String message) {
        Thread thread = new Thread();
        thread.tid = newId();
        thread.bid = bid;
        thread.subject = subject;
        thread.authorUid = authorUid;
        thread.created = now();
        thread.updated = thread.created;
        threads.put(thread.tid, thread);
        addPost(thread, authorUid, message, 0);
        return thread;
    }

    Post addPost(Thread thread, long authorUid, String message, long quotePid) {
        Post post = new Post();
        post.pid = newId();
        post.tid = thread.tid;
        post.authorUid = authorUid;
        post.message = message;
        post.created = now();
        post.quotePid = quotePid;
        thread.posts.add(post);
        thread.updated = post.created;
        return post;
    }

    Set<Long> favouritesOf(long uid) {
        return favouriteThreads.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    Set<Long> followsOf(long uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    Set<String> ratesOf(long uid) {
        return rates.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** How many users liked a "tid_pid" key. */
    int rateCount(String key) {
        int n = 0;
        for (Set<String> keys : rates.values()) {
            if (keys.contains(key)) {
                n++;
            }
        }
        return n;
    }

    Set<Long> blocksOf(long uid) {
        return blocks.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** Whether either user blocks the other. */
    boolean blocked(long a, long b) {
        return blocksOf(a).contains(b) || blocksOf(b).contains(a);
    }

    /**
     * Tells toUid of something fromUid did (a reply, a like, a favourite, a follow); nothing for
     * one's own doing, nor for replies to a thread whose author turned them off. Null when not told.
     */
    Notice addNotice(long toUid, long fromUid, String type, long tid, String subject, String content) {
        Thread thread = threads.get(tid);
        if (toUid == fromUid || ("reply".equals(type) && thread != null && !thread.replyNotices)) {
            return null;
        }
        Notice notice = new Notice();
        notice.id = newId();
        notice.toUid = toUid;
        notice.fromUid = fromUid;
        notice.type = type;
        notice.tid = tid;
        notice.subject = subject;
        notice.content = content;
        notice.created = now();
        notices.add(notice);
        return notice;
    }

    Set<Long> specialsOf(long uid) {
        return specials.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    Set<Long> fansOf(long uid) {
        Set<Long> fans = new LinkedHashSet<>();
        for (Map.Entry<Long, Set<Long>> e : follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** Threads newest first. */
    List<Thread> threadsNewestFirst() {
        List<Thread> list = new ArrayList<>(threads.values());
        list.sort((a, b) -> Long.compare(b.updated, a.updated));
        return list;
    }

    /** The id of the dialog between two users: the same for both directions. */
    static long dialogId(long a, long b) {
        return Math.min(a, b) * 1_000_000L + Math.max(a, b);
    }
}
