/*
 * Holds the page, page size, city and sort settings for one request, and sets its request path in
 * the constructor. Only page can be read back through a getter; the other three fields can only be
 * set.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyPostRequestData extends JSONRequestData {
    private int page;
    private int perPage;
    private String city;
    private int sortByStick;

    public GetMyPostRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyPost");
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSortByStick(int sortByStick) {
        this.sortByStick = sortByStick;
    }
}
