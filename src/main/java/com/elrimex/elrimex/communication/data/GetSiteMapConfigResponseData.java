/*
 * Holds the site map configuration: a list of GroupListBean groups and a boolean flag. hasMyForum
 * scans the groups for one that is visible and has display type 5. GroupListBean is Serializable,
 * and it offers a copy constructor and a static readHide helper that hasMyForum uses to read the
 * hide flag.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetSiteMapConfigResponseData extends JSONResponseData {

    private List<GroupListBean> group_list;
    private boolean info_check; //information config

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    /**
     * Returns false for a null or empty list, and otherwise returns true at the first group whose
     * display_type is 5 and whose hide is 0. Example: groups (type 5, hide 1) then (type 5, hide
     * 0) give true on the second group, while a single group (type 3, hide 0) gives false.
     */
    public boolean hasMyForum() {
        if(group_list == null || group_list.isEmpty()) return false;
        for(GroupListBean bean : group_list) {
            // A null element in group_list throws NullPointerException at getDisplay_type before
            // readHide is reached.
            if(bean.getDisplay_type() == 5 && GroupListBean.readHide(bean) == 0) return true;
        }
        return false;
    }

    public boolean isInfo_check() {
        return info_check;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    public void setInfo_check(boolean info_check) {
        this.info_check = info_check;
    }

    public static class GroupListBean implements Serializable {
        private String display_order;
        private int display_type;
        private List<ItemListBean> item_list;
        private String name;
        /**
         * Starts at 0, which hasMyForum treats as visible.
         */
        private int hide = 0;

        public GroupListBean(){}
        /**
         * Copies the fields one by one. item_list is shared with the source rather than copied, so
         * element changes made through either bean affect both. A null source leaves every
         * default, with hide at 0.
         */
        public GroupListBean(GroupListBean bean) {
            if(bean == null) return;
            display_order =bean.display_order;
            display_type =bean.display_type;
            item_list =bean.item_list;
            name =bean.name;
            hide =bean.hide;
        }

        /**
         * Reads the field directly, so it gives the same value as getHide. A null bean throws
         * NullPointerException.
         */
        public static int readHide(GroupListBean bean) {
            return bean.hide;
        }

        public String getDisplay_order() {
            return display_order;
        }

        public int getDisplay_type() {
            return display_type;
        }

        public int getHide() {
            return hide;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public String getName() {
            return name;
        }

        public void setDisplay_order(String display_order) {
            this.display_order = display_order;
        }

        public void setDisplay_type(int display_type) {
            this.display_type = display_type;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
