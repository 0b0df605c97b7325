/*
 * Tag data object used as response data, holding an id and name plus a city, a logo URL and
 * display flags. Its selection state is an ObservableBoolean, so bound views can follow it as it
 * changes in place. The setters for can_business, isSelect, logo_img_url and show_delete return
 * the same object so calls can be chained, while the other setters return nothing.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.communication.data.IResponseData;

import java.io.Serializable;

public class ThreadTag implements IResponseData, Serializable {
    public int id;
    private boolean is_category_labels = false;
    /**
     * Each tag starts with its own unselected holder; setIsSelect replaces the holder itself
     * rather than changing its value.
     */
    private ObservableBoolean isSelect = new ObservableBoolean(false);
    public String name;
    private String city_name;
    private boolean show_delete = false;
    private int can_business = 0;

    private String logo_img_url;

    public ThreadTag() {
    }

    /**
     * Only the id and name are set here; the flags keep their defaults.
     */
    public ThreadTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ThreadTag(String name) {
        this.name = name;
    }

    public int getCanBusiness() {
        return this.can_business;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public int getId() {
        return this.id;
    }

    public ObservableBoolean getIsSelect() {
        return this.isSelect;
    }

    public String getLogoImgUrl() {
        return this.logo_img_url;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Name shown with a leading hash, e.g. "food" gives "#food"; a null name gives "#null" through
     * string concatenation.
     */
    public String getShowName() {
        return "#" + this.name;
    }

    public boolean isIs_category_labels()
    {
        return this.is_category_labels;
    }

    public boolean isShow_delete()
    {
        return this.show_delete;
    }

    public ThreadTag setCanBusiness(int canBusiness)
    {
        this.can_business = canBusiness;
        return this;
    }

    public void setCity_name(String city_name)
    {
        this.city_name = city_name;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public ThreadTag setIsSelect(
            ObservableBoolean isSelect)
    {
        this.isSelect = isSelect;
        return this;
    }

    public void setIs_category_labels(boolean is_category_labels)
    {
        this.is_category_labels = is_category_labels;
    }

    public ThreadTag setLogoImgUrl(String logoImgUrl)
    {
        this.logo_img_url = logoImgUrl;
        return this;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ThreadTag setShow_delete(boolean show_delete)
    {
        this.show_delete = show_delete;
        return this;
    }
}
