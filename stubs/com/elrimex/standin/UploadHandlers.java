// Stand-in server: file uploads, kept in memory and served back by their URL.
package com.elrimex.standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Uploaded files (user/fileUpload and the file parts of posts); /standin/file?aid=N serves one. */
final class UploadHandlers {
    private UploadHandlers() {
    }

    static Store.Upload keep(Store store, Store.User user, Request.Upload part) {
        Store.Upload upload = new Store.Upload();
        upload.aid = store.newId();
        upload.uid = user == null ? 0 : user.uid;
        upload.fileName = part.fileName;
        upload.data = part.data;
        store.uploads.put(upload.aid, upload);
        return upload;
    }

    /**
     * The absolute URL of an upload on this server. Its last segment is a name of its own
     * (f&lt;aid&gt;_&lt;file name&gt;), as the app tells pictures apart by the file name in the URL.
     */
    static String url(Store store, Store.Upload upload) {
        return store.baseUrl + "/standin/file/f" + upload.aid + "_"
                + URLEncoder.encode(String.valueOf(upload.fileName), StandardCharsets.UTF_8);
    }

    /**
     * A piece of a chunked upload (fcontent: the piece in Base64, chunk of chunks): the first piece
     * starts an upload, the next ones name it by the file_id answered before and are appended.
     */
    static Store.Upload chunk(Store store, Store.User user, Request request) {
        byte[] piece = Base64.getMimeDecoder().decode(request.get("fcontent"));
        Store.Upload upload = store.uploads.get(request.getLong("file_id", -1));
        if (upload == null) {
            return keep(store, user, new Request.Upload("file", request.get("file_name"), piece));
        }
        byte[] data = Arrays.copyOf(upload.data, upload.data.length + piece.length);
        System.arraycopy(piece, 0, data, upload.data.length, piece.length);
        upload.data = data;
        return upload;
    }

    /** user/fileUpload: keeps the file and answers its aid and URL (UploadImageResponseData.file). */
    static Object upload(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        if (request.uploads.isEmpty() && request.get("fcontent").isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no file");
        }
        Store.Upload upload = request.uploads.isEmpty() ? chunk(store, me, request) : keep(store, me, request.uploads.get(0));
        Map<String, Object> map = Reply.done();
        if (request.uploads.isEmpty() && request.getLong("chunk", 1) < request.getLong("chunks", 1)) {
            // A piece before the last: the app sends the next one with this file_id.
            map.put("chunk", Reply.of("file_id", String.valueOf(upload.aid)));
            return map;
        }
        String url = url(store, upload);
        map.put("file", Reply.of("aid", String.valueOf(upload.aid), "id", String.valueOf(upload.aid),
                "file_name", upload.fileName, "orig_file_name", upload.fileName,
                "filesize", String.valueOf(upload.data.length), "file_size", String.valueOf(upload.data.length),
                "uri", url, "orig_url", url, "image", url,
                // The app builds picture links as file_uri + [middle_]file_name; both name this upload.
                "file_uri", store.baseUrl + "/standin/file/f" + upload.aid + "_",
                "description", request.uploads.isEmpty() ? "" : request.get("fcontent")));
        return map;
    }

    /** /standin/file/f&lt;aid&gt;_name or ?aid=N: the kept upload's bytes (the server sends a byte[] answer as is). */
    static Object file(Store store, Request request) throws ApiError {
        Matcher named = Pattern.compile("/standin/file/f(\\d+)_.*").matcher(request.path);
        Store.Upload upload = store.uploads.get(named.matches() ? Long.parseLong(named.group(1)) : request.getLong("aid", -1));
        if (upload == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such file");
        }
        return upload.data;
    }
}
