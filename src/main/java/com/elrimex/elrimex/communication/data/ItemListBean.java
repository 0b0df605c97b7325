/*
 * A Serializable item with a name, a link, an icon_url and a desc. All are Strings, and there are
 * no setters, so the item is read-only through this class.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class ItemListBean implements Serializable {
    private String name;
    private String link;
    private String icon_url;
    private String desc;

    public ItemListBean() {
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDesc() {
        return desc;
    }
}
