/*
 * Request for editing a board. The constructor fixes the endpoint, and setters fill in the
 * address, announcement, long bid, category, cover, description and name.
 */
package com.elrimex.elrimex.communication.data;

public class EditBoardRequestData extends JSONRequestData {
    private String address;
    private String announcement;
    /**
     * The board id is a long and reads 0 if never set.
     */
    private long bid;
    /**
     * Category is sent as a string, while EditBoardResponseData returns it as a nested object with
     * a name.
     */
    private String category;
    private String cover;
    private String description;
    private String name;

    public EditBoardRequestData() {
        setRequestUrl("#dynamic/api/board/editBoard");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
