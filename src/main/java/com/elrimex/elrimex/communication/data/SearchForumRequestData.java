/*
 * Request body for searching boards and forums by keyword, category, coordinates and paging. Every
 * field is set through a setter, and unset ones keep Java defaults.
 */
package com.elrimex.elrimex.communication.data;

public class SearchForumRequestData extends JSONRequestData {
    private String categoryName;
    private String keyword;
    /**
     * lat and lon are strings here, so callers format the coordinates themselves.
     */
    private String lat;
    private String lon;
    /**
     * otherCity and withAllCity default to false, and page and perPage default to 0.
     */
    private boolean otherCity;
    private int page;
    private int perPage;
    private String types;
    private boolean withAllCity;

    public SearchForumRequestData() {
        setRequestUrl("#dynamic/api/board/searchBoardAndForum");
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOtherCity(boolean otherCity) {
        this.otherCity = otherCity;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setWithAllCity(boolean withAllCity) {
        this.withAllCity = withAllCity;
    }
}
