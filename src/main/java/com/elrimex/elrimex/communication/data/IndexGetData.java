/*
 * Maps the ORMLite table INDEX_GET_DATA_TABLE, accessed through IndexGetDataDao. Its one column,
 * Uid, has no accessors. ORMLite builds rows through the no-arg constructor.
 */
package com.elrimex.elrimex.communication.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.IndexGetDataDao;

import java.io.Serializable;

@DatabaseTable(tableName = "INDEX_GET_DATA_TABLE", daoClass = IndexGetDataDao.class)
public class IndexGetData implements Serializable {
    @DatabaseField
    private String Uid;

    public IndexGetData() {
    }
}
