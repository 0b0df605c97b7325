package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A category a circle can be created in: its id and name.
 */
public class CircleType implements Serializable {

    public String typeId;
    public String typeName;

    public String getTypeName() {
        return typeName;
    }
}
