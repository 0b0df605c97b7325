/*
 * Holds a thread list header: a sort key, a navigation name, filter content, a board id as a
 * string, and filter entries typed by GetSecondlouResponseData's config classes. It has plain
 * getters and setters with no conversion.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.GetSecondlouResponseData;

import java.util.List;

public class SecondThreadHeader {

    private String orderby;
    private String nav_name;
    private String filter_content;
    private String bid;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show up
     * here.
     */
    private List<GetSecondlouResponseData.Configinfo.FilterpfInfoBean> filterpf_infos;

    public String getBid() {
        return bid;
    }

    public String getFilter_content() {
        return filter_content;
    }

    public List<GetSecondlouResponseData.Configinfo.FilterpfInfoBean> getFilterpf_infos() {
        return filterpf_infos;
    }

    public String getNav_name() {
        return nav_name;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setFilter_content(String filter_content) {
        this.filter_content = filter_content;
    }

    public void setFilterpf_infos(List<GetSecondlouResponseData.Configinfo.FilterpfInfoBean> filterpf_infos) {
        this.filterpf_infos = filterpf_infos;
    }

    public void setNav_name(String nav_name) {
        this.nav_name = nav_name;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}
