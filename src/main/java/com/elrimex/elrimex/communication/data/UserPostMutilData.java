/*
 * Holds one UserPostData reference, which the text and image wrapper subclasses share through get.
 */
package com.elrimex.elrimex.communication.data;

public class UserPostMutilData {

    private UserPostData data;

    public UserPostMutilData(UserPostData data) {
        this.data = data;
    }

    public UserPostData get() {
        return data;
    }
}
