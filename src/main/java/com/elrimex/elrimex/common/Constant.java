package com.elrimex.elrimex.common;

import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.adapter.FaceAdapter;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * App constants read from Java: the client version comes from kotlin.single.Constant; the face
 * panel paging and the cache key of the home index are worked out here.
 */
public class Constant {

    public static final String CLIENT_VER = com.elrimex.elrimex.kotlin.single.Constant.INSTANCE.getCLIENT_VER();

    /** The customer service line shown on the about page. */
    public static final String CUSTOMER_SERVICE_PHONENUM = "0571-00000000";

    /** Small faces: 3 rows of 7 per page. */
    private static final int SMALL_FACE_PAGE = 21;
    /** Big stickers: 2 rows of 4 per page. */
    private static final int BIG_FACE_PAGE = 8;

    public static int getDividerSizeCount() {
        return SMALL_FACE_PAGE;
    }

    public static int getDividerSizeCount(int faceType) {
        return faceType == 0 ? SMALL_FACE_PAGE : BIG_FACE_PAGE;
    }

    /** How many faces the type has in FaceAdapter's maps (the older face grid that reads it). */
    public static int getFacetotalnumb(int faceType) {
        return FaceAdapter.getFaceMap(faceType).size();
    }

    /** How many faces the given page of the type shows in ExpressionAdapter's grid. */
    public static int getPerPageCount(int page, int faceType) {
        return pageCount(ExpressionAdapter.getFaceMap(faceType).size(), page, faceType);
    }

    /** The same for FaceAdapter's grid, which counts its own faces. */
    public static int getPerpageCount(int page, int faceType) {
        return pageCount(getFacetotalnumb(faceType), page, faceType);
    }

    private static int pageCount(int total, int page, int faceType) {
        int perPage = getDividerSizeCount(faceType);
        return Math.max(0, Math.min(perPage, total - page * perPage));
    }

    /** Preference key of the cached home index of the current city. */
    public static String getKeyRecommendIndex() {
        return "KEY_RECOMMEND_INDEX_" + AppContent.getCityName();
    }
}
