/*
 * Request for the current user's auth cookie, sent to a fixed absolute HTTPS address rather than a
 * #dynamic path; authId and authUid are null until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserCookieRequestData extends JSONRequestData {
    public GetUserCookieRequestData() { setRequestUrl("https://www.forum.example/api/user/getCurrentUserAuthCookie"); }

    private String authId;
    private String authUid;

    public String getAuthId() {
        return authId;
    }

    public String getAuthUid() {
        return authUid;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthUid(String authUid) {
        this.authUid = authUid;
    }
}
