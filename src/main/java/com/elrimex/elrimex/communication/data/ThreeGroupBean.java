/*
 * Built from an existing GroupListBean passed to the parent constructor, and declares no members
 * of its own.
 */
package com.elrimex.elrimex.communication.data;

public class ThreeGroupBean extends GetSiteMapConfigResponseData.GroupListBean {

    public ThreeGroupBean(GetSiteMapConfigResponseData.GroupListBean item) {
        super(item);
    }
}
