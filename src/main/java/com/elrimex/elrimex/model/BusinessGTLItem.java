/*
 * Wraps one row of a mixed-type list: an integer type code, plus either a single payload object or
 * a list of payloads, along with a tab name and display options. getItemType exposes the code
 * through MultiItemEntity, and the choice of constructor decides whether itemEntity or list
 * carries the data.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessGTLItem implements Serializable, MultiItemEntity {
    /**
     * The codes declared here are all distinct (0–5, 12, 13, 80–88, 222, 1001, 1212); a new code
     * that reused one would make two row kinds report the same getItemType.
     */
    public static final int ITEM_THREAD = 0;
    public static final String ITEM_THREAD_NAME = "帖子";
    public static final int ITEM_CASE = 1;
    public static final String ITEM_CASE_NAME = "案例";
    public static final int ITEM_GOODS = 2;
    public static final String ITEM_GOODS_NAME = "商品";
    public static final int ITEM_COUPON = 3;
    public static final String ITEM_COUPON_NAME = "优惠券";
    public static final int ITEM_COMMENT = 4;
    public static final String ITEM_COMMENT_NAME = "点评";
    public static final int ITEM_DESIGNERS = 5;
    public static final String ITEM_DESIGNERS_NAME = "设计师";
    public static final int ITEM_HALL = 12;
    public static final String ITEM_HALL_NAME = "宴会厅";
    public static final int ITEM_WEDDING_MENU = 13;
    public static final String ITEM_WEDDING_MENU_NAME = "婚宴菜单";
    public static final int ITEM_HEAD=1001;
    public static final String ITEM_HEAD_NAME = "商家头部";

    public static final int ITEM_TAB = 1212; //标签
    public static final String ITEM_TAB_NAME = "标签列表";

    public static final int ITEM_EDU_TITLE = 80;//招生简章
    public static final int ITEM_ANSWER = 81;//考试题
    public static final int ITEM_INTRO = 82;//学校介绍
    public static final int ITEM_BRANCH = 83;//分校区
    public static final int ITEM_SCHOOL_DATA = 84;//学校资料
    public static final int ITEM_COMPETITION = 85;//征文大赛
    public static final int ITEM_OVERVIEW = 86;//学校简介
    public static final int ITEM_ENV = 87;//环境
    public static final int ITEM_TEACHER = 88;//老师
    public static final int ITEM_TITLE = 222;//标题
    private int type;
    private Object itemEntity;
    /**
     * A raw list with an empty default, so rows built with the single-entity constructor still
     * return a non-null getList; the list constructor or setList can still store null.
     */
    private List list = new ArrayList();
    private boolean isShowMore;
    private String tabTypeName;
    private int mode;
    private int count;

    /**
     * Stores the payload in itemEntity and leaves list at its empty default.
     */
    public BusinessGTLItem(int viewType, Object itemEntity, String tabTypeName) {
        this.type = viewType;
        this.itemEntity = itemEntity;
        this.tabTypeName = tabTypeName;
    }

    /**
     * Leaves itemEntity null and stores the given list itself, without copying it.
     */
    public BusinessGTLItem(int viewType, List recommedList, String tabTypeName) {
        this.type = viewType;
        this.tabTypeName = tabTypeName;
        this.list = recommedList;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns this so the calls can chain, e.g. new BusinessGTLItem(ITEM_TAB, list,
     * name).setCount(3).setShowMore(true).
     */
    public BusinessGTLItem setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public BusinessGTLItem setShowMore(boolean showMore) {
        isShowMore = showMore;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public BusinessGTLItem setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTabTypeName(String tabTypeName) {
        this.tabTypeName = tabTypeName;
    }

    /**
     * setType can change the code after construction, so this returns the value from the most
     * recent setType call.
     */
    @Override
    public int getItemType() {
        return this.type;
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

    public String getTabTypeName() {
        return tabTypeName;
    }
}
