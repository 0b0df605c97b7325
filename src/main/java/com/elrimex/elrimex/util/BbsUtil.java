/*
 * Static helpers that read the forum and thread IDs from an AlbumInfo, preferring its thread
 * detail and falling back to the album's own fields.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.model.AlbumInfo;

public class BbsUtil {
    /**
     * 返回帖子所在版块ID
     *
     * @param entity
     * @return 帖子所在版块ID
     */
    public static long getFidNow(AlbumInfo entity) {
        // A null entity yields 0.
        if (entity == null) {
            return 0L;
        }
        long fid = 0L, tid = 0;
        if (entity.getThreadDetail() != null) {
            fid = entity.getThreadDetail().getFid();
            tid = entity.getThreadDetail().getTid();
        }
        // The detail is used only when both its fid and tid are nonzero; otherwise the album's own
        // fid is returned.
        if (fid == 0 || tid == 0) {
            return entity.getFid();
        }
        return fid;
    }

    /**
     * 返回帖子ID
     *
     * @param entity
     * @return 帖子ID
     */
    public static long getTidNow(AlbumInfo entity) {
        if (entity == null) {
            return 0L;
        }
        long fid = 0L, tid = 0;
        if (entity.getThreadDetail() != null) {
            fid = entity.getThreadDetail().getFid();
            tid = entity.getThreadDetail().getTid();
        }
        // This is the same validity test as getFidNow, so both methods fall back together; here
        // the fallback is getRef_tid.
        if (fid == 0 || tid == 0) {
            return entity.getRef_tid();
        }
        return tid;
    }
}
