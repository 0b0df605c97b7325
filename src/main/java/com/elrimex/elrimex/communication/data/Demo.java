package com.elrimex.elrimex.communication.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of DemoDao's table, keyed by its "Id" column.
 */
@DatabaseTable(tableName = "demo")
public class Demo {

    @DatabaseField(columnName = "Id", id = true)
    private String id;

    public Demo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
