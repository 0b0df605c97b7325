/*
 * Board data plus its category and display fields. It only stores values. Each field is read and
 * written through plain accessors, with no conversion.
 */
package com.elrimex.elrimex.model;

/**
 * A board with its category and the display fields (name, picture, time) that the board lists read
 * from show_extra.
 */
public class BoardwCategory extends Board {

    private CategoryData category;
    /**
     * Kept as a raw string. showName, showPic and showTime are separate fields, and nothing in
     * this class fills them from it.
     */
    private String show_extra;
    private String showName;
    private String showPic;
    private String showTime;

    public CategoryData getCategory() {
        return category;
    }

    public void setCategory(CategoryData category) {
        this.category = category;
    }

    public String getShow_extra() {
        return show_extra;
    }

    public void setShow_extra(String show_extra) {
        this.show_extra = show_extra;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
