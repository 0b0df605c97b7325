/*
 * Builds parameters for the tag thread list: tag name, page, page size, sort order, and an
 * optional keyword and time type. It is sent to a path with the #dynamic prefix. Setters store an
 * empty keyword and a zero time type as null.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

public class GetNewTagThreadListRequestData extends JSONRequestData {

    String tagName;
    int page;
    int perPage;

    /**
     * Can be set directly or through setType; whichever is called last wins.
     */
    String orderBy = "default";
    String keyWord = null;
    Integer timeType = null;

    public GetNewTagThreadListRequestData() {
        super();
        setRequestUrl("#dynamic/api/thread/getNewTagThreadList");
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public String getTagName() {
        return tagName;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = (CommonUtil.isEmpty(keyWord) ? null : keyWord);
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTimeType(Integer timeType) {
        // Both 0 and null are stored as null, and any other value is kept as is. keyWord likewise
        // becomes null whenever CommonUtil.isEmpty returns true.
        this.timeType = (timeType == null || timeType == 0 ? null : timeType);
    }

    /**
     * @param type 0--createdAt 2--replies 3--views, 其他--default
     */
    public void setType(int type) {
        // Type 1 and any value other than 0, 2 or 3 fall through to the last branch; for example,
        // setType(1) leaves orderBy as "default".
        if (type == 0) {
            orderBy = "createdAt";
        } else if (type == 2) {
            orderBy = "replies";
        } else if (type == 3) {
            orderBy = "views";
        } else {
            orderBy = "default";
        }
    }

}
