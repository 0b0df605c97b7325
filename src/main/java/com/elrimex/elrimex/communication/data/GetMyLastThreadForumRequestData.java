/*
 * Builds a request whose endpoint path is fixed once in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyLastThreadForumRequestData extends JSONRequestData {

    public GetMyLastThreadForumRequestData()
    {
        setRequestUrl("#dynamic/api/myinfo/getMyLastThreadForum");
    }
}
