/*
 * Wraps either a single entity or a list under an integer type code, so a multi-type list can
 * carry mixed rows; getItemType returns that code.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseTLItem implements Serializable, MultiItemEntity {
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_ADV = 3;
    public static final int ITEM_TYPE_OTHER = 4;
    public static final int ITEM_TYPE_ERROR = -1;

    /**
     * The no-argument constructor leaves this at 0, which matches none of the constants.
     */
    private int type;

    private Object itemEntity; // item类型的对象

    /**
     * Starts as an empty list; the (type, list) constructor and setList replace it, possibly with
     * null.
     */
    private List list = new ArrayList<>(); // 一个类型中指定的list

    public BaseTLItem() {
    }

    public BaseTLItem(int type, List list) {
        this.type = type;
        this.list = list;
    }

    public BaseTLItem(int type, Object itemEntity) {
        this.type = type;
        this.itemEntity = itemEntity;
    }

    /**
     * Always returns the constant 1, whatever type this item holds.
     */
    public int getITEM_TYPE_NORMAL() {
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Object getItemEntity() {
        return itemEntity;
    }

    public void setItemEntity(Object itemEntity) {
        this.itemEntity = itemEntity;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
