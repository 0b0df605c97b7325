/*
 * Carries a list of ThreadNormalData items and a total count, through plain getters and setters.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadNormalData;

import java.util.List;

public class ThreadNormalResponseData extends JSONResponseData {
    private List<ThreadNormalData> datas;
    /**
     * total_count starts at 0 and is kept apart from datas. Nothing here keeps it equal to the
     * list size.
     */
    private int total_count = 0;

    public List<ThreadNormalData> getDatas() {
        return datas;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setDatas(List<ThreadNormalData> datas) {
        this.datas = datas;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

}
