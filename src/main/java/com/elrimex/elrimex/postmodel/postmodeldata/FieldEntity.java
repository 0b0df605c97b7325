package com.elrimex.elrimex.postmodel.postmodeldata;

/**
 * One field of a post template as the server describes it: its id, its type ("TYPSTR", "TYPSEL",
 * "TYPIMA", ...) and its value. The value arrives as parsed JSON; each field view turns it into
 * its typed value entity and stores that back with setValue.
 */
public class FieldEntity {

    private String id;
    private String field_type;
    private Object value;

    public String getId() {
        return id;
    }

    public String getField_type() {
        return field_type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
