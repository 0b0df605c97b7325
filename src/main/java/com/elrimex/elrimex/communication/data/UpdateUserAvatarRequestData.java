/*
 * Request to the full https updateUserAvatar address that names the new avatar by the aid string
 * set beforehand.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateUserAvatarRequestData extends JSONRequestData {
    private String aid;

    public UpdateUserAvatarRequestData() {
        setRequestUrl("https://www.forum.example/api/user/updateUserAvatar");
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
