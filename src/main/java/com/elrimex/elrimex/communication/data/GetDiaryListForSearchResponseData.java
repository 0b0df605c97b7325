/*
 * Search reply holding a page of DiaryThreadEntity items and a long count, which nothing here ties
 * to the list's size.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetDiaryListForSearchResponseData extends JSONResponseData {
    private List<DiaryThreadEntity> items;
    private long count;

    public GetDiaryListForSearchResponseData() {
    }

    public List<DiaryThreadEntity> getItems() {
        return items;
    }

    public long getCount() {
        return count;
    }
}
