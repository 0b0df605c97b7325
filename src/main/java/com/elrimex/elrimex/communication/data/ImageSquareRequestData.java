/*
 * Pages through the image square. The size parameter is pageSize here, not perPage, and both ints
 * go out as 0 when unset.
 */
package com.elrimex.elrimex.communication.data;

public class ImageSquareRequestData extends JSONRequestData {
    private int page;
    private int pageSize;

    public ImageSquareRequestData() {
        setRequestUrl("#dynamic/api/thread/imageSquare");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
