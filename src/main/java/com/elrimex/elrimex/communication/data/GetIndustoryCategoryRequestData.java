/*
 * Extends HttpRequestData rather than JSONRequestData. The constructor sets an absolute URL and
 * the parent category id, while searchType stays 0.
 */
package com.elrimex.elrimex.communication.data;

public class GetIndustoryCategoryRequestData extends HttpRequestData {
    private int categoryParentId = 0;
    private int searchType = 0;

    public GetIndustoryCategoryRequestData(int categoryParentId) {
        setRequestUrl("https://www.19lou.com/board/shop/categorys");
        this.categoryParentId = categoryParentId;
    }
}
