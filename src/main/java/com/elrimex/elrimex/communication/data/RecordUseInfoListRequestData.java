/*
 * Holds parameters for a paged list request: the constructor sets the endpoint through the
 * inherited setRequestUrl, and an untouched instance carries catType 1, page 1 and pageSize 10;
 * the setters accept any int without checking.
 */
package com.elrimex.elrimex.communication.data;

public class RecordUseInfoListRequestData extends JSONRequestData {

    private int catType = 1;
    private int page = 1;
    private int pageSize = 10;

    public RecordUseInfoListRequestData() {
        this.setRequestUrl("https://infoapi.forum.example/record/user/info");
    }


    public int getCatType() {
        return catType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
