/*
 * A reply whose category list is held as one String, not a List, and returned unchanged by
 * getCategoryList.
 */
package com.elrimex.elrimex.communication.data;

public class GetCategoryInfoResponseData extends JSONResponseData {
    private String categoryList;

    public GetCategoryInfoResponseData() {
    }

    public String getCategoryList() {
        return categoryList;
    }
}
