/*
 * Request for recommended threads filtered by four position values, paged with page and perPage.
 * The constructor sets the endpoint path, and every field has a plain getter and setter.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendThreadByPositionRequestData extends JSONRequestData {
    private int position1;
    private int position2;
    /**
     * Defaults to an empty string rather than null, unlike the int positions, which default to 0.
     */
    private String position3 = "";
    private int position4;
    private int page;
    /**
     * Default page size of 20 unless setPerPage replaces it; page starts at 0.
     */
    private int perPage = 20;

    public GetRecommendThreadByPositionRequestData() {
        setRequestUrl("#dynamic/api/recommend/getRecommendThreadByPosition");
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getPosition1() {
        return position1;
    }

    public int getPosition2() {
        return position2;
    }

    public String getPosition3() {
        return position3;
    }

    public int getPosition4() {
        return position4;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public void setPosition3(String position3) {
        this.position3 = position3;
    }

    public void setPosition4(int position4) {
        this.position4 = position4;
    }
}
