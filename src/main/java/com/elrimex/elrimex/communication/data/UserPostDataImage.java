/*
 * Wraps a UserPostData together with an integer position that is stored as given and can be read
 * or replaced later.
 */
package com.elrimex.elrimex.communication.data;

public class UserPostDataImage extends UserPostMutilData {

    private int orderInLine;

    public UserPostDataImage(UserPostData data, int orderInLine) {
        super(data);
        this.orderInLine = orderInLine;
    }

    public int getOrderInLine() {
        return orderInLine;
    }

    public void setOrderInLine(int orderInLine) {
        this.orderInLine = orderInLine;
    }
}
