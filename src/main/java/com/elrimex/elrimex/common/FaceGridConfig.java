package com.elrimex.elrimex.common;

/**
 * Grid of a face panel tab: small faces (tab 0) sit 7 to a row, 3 rows a page with the delete key
 * last (20 faces a page); the big stickers of the other tabs sit 4 to a row, 2 rows a page.
 */
public class FaceGridConfig {

    public static int getColumnCount(int tab) {
        return tab == 0 ? 7 : 4;
    }

    /** Faces on one page of the tab. */
    public static int getPageSize(int tab) {
        return tab == 0 ? 20 : 8;
    }
}
