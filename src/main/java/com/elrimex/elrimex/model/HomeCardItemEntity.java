package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A card of the home page (a board or feature entry): name, logo and the address it opens.
 */
public class HomeCardItemEntity implements Serializable {

    private String name;
    private String logo;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
