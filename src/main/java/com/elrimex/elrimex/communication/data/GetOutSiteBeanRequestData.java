/*
 * Parameterless request whose constructor sets the absolute URL of the getOutSiteBean endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/outSite/getOutSiteBean
 * 获取第三方站点绑定信息
 */
public class GetOutSiteBeanRequestData extends JSONRequestData {

    public GetOutSiteBeanRequestData() {
        super();
        setRequestUrl("https://www.forum.example/api/outSite/getOutSiteBean");
    }
}
