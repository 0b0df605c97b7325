package com.elrimex.elrimex.common;

import com.elrimex.elrimex.a.EmojiAdapter;

/**
 * Grid of the post screen's face panel. The small emoji (type 2) sit 7 to a row, 20 faces a page;
 * the stickers of the other types sit 4 to a row, 7 faces a page. Each page ends with the delete
 * key, right after its last face.
 */
public class FaceUtil {

    private FaceUtil() {
    }

    public static int columnsFor(int type) {
        return type == 2 ? 7 : 4;
    }

    /** Faces on one full page of the type. */
    public static int pageSizeFor(int type) {
        return type == 2 ? 20 : 7;
    }

    /** Faces shown on the given page of the type, which is also the cell of its delete key. */
    public static int columnsFor(int page, int type) {
        int left = EmojiAdapter.getFaces(type).size() - page * pageSizeFor(type);
        return Math.max(0, Math.min(pageSizeFor(type), left));
    }
}
