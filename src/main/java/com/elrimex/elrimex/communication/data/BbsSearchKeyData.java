/*
 * Stores search keys through ORMLite, but only id, key and type carry column annotations. Tag and
 * showLine are plain fields that live only on the in-memory object.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.dao.BbsSearchKeyDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A search key kept on the device; BbsSearchKeyDao orders by "id" and filters on "Key" and "Type". */
@DatabaseTable(daoClass = BbsSearchKeyDao.class, tableName = "BBS_SEARCH_KEY_TABLE")
public class BbsSearchKeyData implements Serializable {
    /**
     * With generatedId, ORMLite has the database assign the id on insert, so a new object keeps
     * the int default of 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Not a column, so a tag set here is not written to the table and reads back null on a loaded
     * row.
     */
    private String tag;
    @DatabaseField(columnName = "Key")
    private String key;
    /**
     * Not persisted either; a row loaded from the table reports false here.
     */
    private boolean showLine;
    @DatabaseField(columnName = "Type")
    private String type;

    /**
     * ORMLite builds loaded rows through this no-argument constructor, so it must stay.
     */
    public BbsSearchKeyData() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
