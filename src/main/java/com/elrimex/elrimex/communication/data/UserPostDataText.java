/*
 * Wraps a UserPostData and adds no state beyond the base wrapper.
 */
package com.elrimex.elrimex.communication.data;

public class UserPostDataText extends UserPostMutilData {

    public UserPostDataText(UserPostData data) {
        super(data);
    }
}
