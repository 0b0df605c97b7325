// Stand-in server: the pictures of a thread (thread/getThreadPostAttachments), as the picture viewer reads them.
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
