package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A place picked for a circle or post: its name, address and coordinates.
 */
public class LocationData implements Serializable {

    public String name;
    public String address;
    public double lat;
    public double lon;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }
}
