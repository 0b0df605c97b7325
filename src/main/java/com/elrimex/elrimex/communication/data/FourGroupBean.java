/*
 * Subclass with no members of its own; its only constructor hands an existing GroupListBean to the
 * matching parent constructor.
 */
package com.elrimex.elrimex.communication.data;

public class FourGroupBean extends GetSiteMapConfigResponseData.GroupListBean {
    public FourGroupBean(GetSiteMapConfigResponseData.GroupListBean groupListBean) {
        super(groupListBean);
    }
}
