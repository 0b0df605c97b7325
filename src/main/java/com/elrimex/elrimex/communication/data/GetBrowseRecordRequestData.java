/*
 * Parameterless request; its constructor only assigns the endpoint, so instances differ in nothing
 * else.
 */
package com.elrimex.elrimex.communication.data;

/**
 * ClassName : GetBrowseRecordRequestData
 * Description :获取浏览记录请求类
 */

public class GetBrowseRecordRequestData extends JSONRequestData {

    public GetBrowseRecordRequestData() {
        setRequestUrl("https://www.forum.example/api/app/getBrowseRecord");
    }
}
