/*
 * Holds one industry category entry, including its parent category id, a location id, an icon and
 * a default image URL, with plain getters and setters that store and return values unchanged.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * Has only int and String fields, so default Java serialization covers every field.
 */
public class BizIndustryItem implements Serializable {

    /**
     * The int ids read 0 until set, and the String fields read null.
     */
    private int categoryId;			//行业id
    private int categoryParentId;	//父级行业id
    private String categoryName;	//行业名称
    private String categoryIcon;	//行业icon
    private int locationId;			//地区id
    private String categoryDefaultUrl;	//行业默认图片url

    public String getCategoryDefaultUrl() {
		return categoryDefaultUrl;
	}

	public String getCategoryIcon() {
        return categoryIcon;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public int getLocationId() {
        return locationId;
    }

	public void setCategoryDefaultUrl(String categoryDefaultUrl) {
		this.categoryDefaultUrl = categoryDefaultUrl;
	}

	public void setCategoryIcon(String categoryIcon) {
		this.categoryIcon = categoryIcon;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryParentId(int categoryParentId) {
		this.categoryParentId = categoryParentId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}
}
