// Stand-in server: file uploads, kept in memory and served back by their URL.
package com.elrimex.standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    /** user/fileUpload: keeps the file and answers its aid and URL (UploadImageResponseData.file). */
    static Object upload(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        if (request.uploads.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "no file");
        }
        Store.Upload upload = keep(store, me, request.uploads.get(0));
        String url = url(store, upload);
        Map<String, Object> map = Reply.done();
        map.put("file", Reply.of("aid", String.valueOf(upload.aid), "id", String.valueOf(upload.aid),
                "file_name", upload.fileName, "orig_file_name", upload.fileName,
                "filesize", String.valueOf(upload.data.length), "file_size", String.valueOf(upload.data.length),
                "uri", url, "file_uri", url, "orig_url", url, "image", url,
                "description", request.get("fcontent")));
        map.put("chunk", Reply.of("file_id", request.get("file_id")));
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
