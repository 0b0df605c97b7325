// Stand-in server: the pictures of a thread (thread/getThreadPostAttachments), as the picture viewer reads them,
// the image square's boards with their albums (thread/imageSquare, board/getAlbumList), and the photo screens' lists
// (own photos, the photo walls of the taking-photos screens, a forum's picture threads).
package com.elrimex.standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/** A thread's pictures (GetThreadAttachmentsResponseData.attachments: url, desc, image). */
final class PictureHandlers {
    private PictureHandlers() {
    }

    /** thread/ and board/getThreadPostAttachments: every picture the thread holds, in order. */
    static Object attachments(Store store, Request request) throws ApiError {
        Store.Thread thread = Views.thread(store, request);
        List<Object> list = new ArrayList<>();
        for (String url : thread.pictures) {
            list.add(Reply.of("url", url, "desc", "", "image", true));
        }
        Map<String, Object> map = Reply.ok();
        map.put("attachments", list);
        return map;
    }

    /**
     * thread/imageSquare: the boards whose threads hold pictures (ImageSquareResponseData.show_list, BoardwCategory),
     * with their pictures and the last update of a thread holding them (showTime).
     */
    static Object imageSquare(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        long viewer = user == null ? 0 : user.uid;
        List<Object> boards = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            List<String> pictures = new ArrayList<>();
            long updated = 0;
            for (Store.Thread thread : Views.threadsOf(store, board.bid)) {
                pictures.addAll(thread.pictures);
                updated = thread.pictures.isEmpty() ? updated : Math.max(updated, thread.updated);
            }
            if (!pictures.isEmpty()) {
                Map<String, Object> row = Views.board(store, board, viewer);
                row.put("pic_urls", pictures);
                // The row shows it after its counts.
                row.put("showTime", Store.time(updated));
                boards.add(row);
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("show_list", Reply.page(boards, request.page(), request.perPage(10)));
        map.put("current_page", request.page());
        map.put("count", boards.size());
        return map;
    }

    /**
     * board/getAlbumList: the board's threads as albums (model.AlbumInfo: images as a JSON text, the
     * thread as thread), with the board as boardInfo.
     */
    @SuppressWarnings("unchecked")
    static Object albums(Store store, Request request) throws ApiError {
        Map<String, Object> map = (Map<String, Object>) ForumHandlers.boardThreads(store, request);
        for (Object o : (List<Object>) map.get("returnList")) {
            Map<String, Object> album = (Map<String, Object>) o;
            album.put("images", Json.write(album.get("picList")));
            album.put("thread", Reply.of("tid", album.get("tid"), "fid", album.get("fid"), "subject", album.get("subject"),
                    "first_pid", ((Map<String, Object>) album.get("first_Post")).get("pid"), "replies", album.get("replies"),
                    "author", album.get("author"), "created_at", album.get("created_at")));
        }
        return map;
    }

    /** The width and height of a picture kept on this server (read from its upload), 0 0 for any other. */
    static int[] size(Store store, String url) {
        Matcher named = Pattern.compile(".*/standin/file/f(\\d+)_.*").matcher(url);
        Store.Upload upload = named.matches() ? store.uploads.get(Long.parseLong(named.group(1))) : null;
        try {
            BufferedImage image = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload.data));
            return image == null ? new int[2] : new int[] {image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    /** The threads holding pictures, newest first; of board bid and author uid where these are not 0. */
    static List<Store.Thread> pictureThreads(Store store, long bid, long uid) {
        List<Store.Thread> list = new ArrayList<>();
        for (Store.Thread thread : store.threadsNewestFirst()) {
            if (!thread.pictures.isEmpty() && (bid == 0 || thread.bid == bid) && (uid == 0 || thread.authorUid == uid)) {
                list.add(thread);
            }
        }
        return list;
    }

    /**
     * myinfo/getMyPhotoList (up 1 newer / 2 older than time, tUid): the picture threads of the signed-in user (or
     * of tUid), ten at a time, newest first; one row a thread with its pictures and their sizes comma-joined
     * (GetMyPhotoListResponseData.Return).
     */
    static Object myPhotos(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        long uid = request.firstId("tUid");
        List<Store.Thread> threads = pictureThreads(store, 0, uid == 0 ? me.uid : uid);
        threads.sort(Comparator.comparingLong((Store.Thread t) -> t.created).reversed());
        String time = request.get("time");
        boolean newer = request.getLong("up", 2) == 1;
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : threads) {
            String created = Store.time(thread.created);
            if (rows.size() < 10 && (time.isEmpty() || (newer ? created.compareTo(time) > 0 : created.compareTo(time) < 0))) {
                List<String> widths = new ArrayList<>();
                List<String> heights = new ArrayList<>();
                for (String url : thread.pictures) {
                    int[] size = size(store, url);
                    widths.add(String.valueOf(size[0]));
                    heights.add(String.valueOf(size[1]));
                }
                Store.User author = store.users.get(thread.authorUid);
                rows.add(Reply.of("created_at", created, "avatar", author.avatar, "desc", Views.summary(thread),
                        "isRate", store.ratesOf(me.uid).contains(Views.rateKey(thread)) ? 1 : 0,
                        "rateCount", store.rateCount(Views.rateKey(thread)), "photo_url", String.join(",", thread.pictures),
                        "orig_picwidth", String.join(",", widths), "orig_picHeight", String.join(",", heights),
                        "tid", thread.tid, "uid", thread.authorUid, "userName", author.name,
                        "pid", String.valueOf(thread.posts.get(0).pid), "fid", String.valueOf(thread.bid)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("returnList", rows);
        return map;
    }

    /**
     * thread/getTakingRecommendThreadList (page): the picture threads, ten a page (returnList), with the boards as
     * the stages photos are posted to (stageList; the one holding the most pictures is hot) and no banner (topAdv).
     */
    static Object takingRecommend(Store store, Request request) {
        List<Store.Thread> threads = pictureThreads(store, 0, 0);
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : Reply.page(threads, request.page(), 10)) {
            rows.add(Reply.of("tid", String.valueOf(thread.tid), "photo_url", thread.pictures.get(0),
                    "picNum", String.valueOf(thread.pictures.size()), "content", thread.subject, "domain", ""));
        }
        Map<Store.Board, Integer> stages = new LinkedHashMap<>();
        for (Store.Board board : store.boards.values()) {
            int pictures = 0;
            for (Store.Thread thread : pictureThreads(store, board.bid, 0)) {
                pictures += thread.pictures.size();
            }
            stages.put(board, pictures);
        }
        int most = stages.values().stream().max(Integer::compare).orElse(0);
        List<Object> stageList = new ArrayList<>();
        stages.forEach((board, pictures) -> stageList.add(Reply.of("fid", String.valueOf(board.bid),
                "desc", board.description, "stagename", board.name, "ishot", pictures > 0 && pictures == most ? "1" : "0", "domain", "")));
        Map<String, Object> map = Reply.ok();
        map.put("returnList", rows);
        map.put("stageList", stageList);
        map.put("topAdv", new ArrayList<>());
        map.put("count", threads.size());
        return map;
    }

    /**
     * thread/getLifePhotoList (fid, pUid, page, pageSize) and thread/getPhotoList (tid, pUid, page): one row a
     * picture of the picture threads of board fid or of thread tid (and of pUid), newest first
     * (GetLifePhotoListResponseData.Return, GetPhotoListResponseData.PhotoResponseData), their number as picNum.
     */
    static Object lifePhotos(Store store, Request request) {
        Store.User me = Views.maybeSignedIn(store, request);
        long tid = request.firstId("tid");
        List<Object> rows = new ArrayList<>();
        for (Store.Thread thread : pictureThreads(store, request.firstId("fid"), request.firstId("pUid"))) {
            if (tid != 0 && thread.tid != tid) {
                continue;
            }
            Store.User author = store.users.get(thread.authorUid);
            for (String url : thread.pictures) {
                int[] size = size(store, url);
                rows.add(Reply.of("avatar", author.avatar, "created_at", Store.time(thread.created), "desc", thread.subject,
                        "isRate", me != null && store.ratesOf(me.uid).contains(Views.rateKey(thread)) ? 1 : 0,
                        "rateCount", store.rateCount(Views.rateKey(thread)), "small_picUrl", url, "middle_picUrl", url,
                        "picwidth", size[0], "picHeight", size[1], "orig_picwidth", String.valueOf(size[0]),
                        "orig_picHeight", String.valueOf(size[1]), "tid", thread.tid, "uid", thread.authorUid,
                        "userName", author.name, "pid", String.valueOf(thread.posts.get(0).pid),
                        "fid", String.valueOf(thread.bid)));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("returnList", Reply.page(rows, request.page(), request.perPage(20)));
        map.put("picNum", rows.size());
        return map;
    }

    /** thread/getPictureThreadListFromForum (fid): the forum's picture threads as cards (ForumPostThreadEntity). */
    static Object forumPictureThreads(Store store, Request request) {
        List<Object> cards = new ArrayList<>();
        for (Store.Thread thread : pictureThreads(store, request.firstId("fid"), 0)) {
            cards.add(Views.threadCard(store, thread));
        }
        Map<String, Object> map = Reply.ok();
        map.put("thread_list", cards);
        return map;
    }

    /** A small PNG of one solid colour, computed from the name (seed pictures). */
    static byte[] solidPng(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
