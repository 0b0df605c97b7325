/*
 * Request for recommended forums at a fixed absolute URL, with the page size held as a String
 * rather than an int.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendForumsRequestData extends JSONRequestData {

    private String perPage;

    public GetRecommendForumsRequestData() {
        setRequestUrl("https://www.forum.example/api/board/getRecommendForums");
    }

    public String getPerPage() {
        return perPage;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }
}
