package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

/**
 * A circle (board or forum) entry of a "more" list; the same fields as CircleBBsItemResponseData.
 */
public class PostMoreData extends CircleBBsItemResponseData implements Serializable {

    public PostMoreData() {
    }
}
