/*
 * Holds one tag: its name, id, order, mark type and city. It also gives two derived views of it, a
 * display name with a '#' prefix and a drawable resource chosen from mark_type.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.R;

public class SecondTagData {

    private String tag_name;
    private int tag_id;
    private int tag_order;
    private int mark_type;
    private String city_name;

    /**
     * Sets only the name and mark type; tag_id and tag_order start at 0 and city_name at null.
     */
    public SecondTagData(String tag_name, int mark_type) {
        this.tag_name = tag_name;
        this.mark_type = mark_type;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getMark_type() {
        return mark_type;
    }

    /**
     * Mark type 1 maps to the hot drawable, 3 to recommend and 4 to prize. Any other value, such
     * as 0 or 2, falls through to the new drawable.
     */
    public int getPropertyResourceId() {
        switch (mark_type) {
            case 1:
                return R.drawable.lou_topic_tag_hot;
            case 3:
                return R.drawable.lou_topic_tag_recommend;
            case 4:
                return R.drawable.lou_topic_tag_prize;
            default:
                return R.drawable.lou_topic_tag_new;
        }
    }

    /**
     * Prefixes the name with '#', for example "food" becomes "#food". A null name gives "#null",
     * because StringBuilder appends the text "null".
     */
    public String getShow_tag_name() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('#');
        stringBuilder.append(tag_name);
        return stringBuilder.toString();
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getTag_order() {
        return tag_order;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setMark_type(int mark_type) {
        this.mark_type = mark_type;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_order(int tag_order) {
        this.tag_order = tag_order;
    }

}
