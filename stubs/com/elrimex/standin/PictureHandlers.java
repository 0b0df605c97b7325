// Stand-in server: the pictures of a thread (thread/getThreadPostAttachments), as the picture viewer reads them,
// and the image square's boards with their albums (thread/imageSquare, board/getAlbumList).
package com.elrimex.standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /** thread/imageSquare: the boards whose threads hold pictures (ImageSquareResponseData.show_list, BoardwCategory). */
    static Object imageSquare(Store store, Request request) {
        Store.User user = Views.maybeSignedIn(store, request);
        long viewer = user == null ? 0 : user.uid;
        List<Object> boards = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            List<String> pictures = new ArrayList<>();
            for (Store.Thread thread : Views.threadsOf(store, board.bid)) {
                pictures.addAll(thread.pictures);
            }
            if (!pictures.isEmpty()) {
                Map<String, Object> row = Views.board(store, board, viewer);
                row.put("pic_urls", pictures);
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
