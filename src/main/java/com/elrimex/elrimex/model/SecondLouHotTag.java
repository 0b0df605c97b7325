package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A hot tag of the second-hand page: its name, the address it opens and its topic type.
 */
public class SecondLouHotTag implements Serializable {

    private String name;
    private String address;
    private int topic_type;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getTopic_type() {
        return topic_type;
    }
}
