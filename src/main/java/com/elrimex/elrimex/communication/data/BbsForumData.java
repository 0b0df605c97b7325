/*
 * Read-only holder for a forum entry with string ids fid and bid, a city and a name. The class
 * defines no setters, and each getter returns null while its field is unset.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class BbsForumData implements Serializable {
    private String fid;
    private String bid;
    private String city;
    private String name;

    public BbsForumData() {
    }

    public String getFid() {
        return fid;
    }

    public String getBid() {
        return bid;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }
}
