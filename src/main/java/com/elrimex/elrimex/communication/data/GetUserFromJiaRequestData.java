/*
 * Parameterless request sent to a fixed absolute HTTPS address instead of a #dynamic path.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserFromJiaRequestData extends JSONRequestData {
    public GetUserFromJiaRequestData() {
        setRequestUrl("https://www.forum.example/api/user/getUserFromJia");
    }
}
