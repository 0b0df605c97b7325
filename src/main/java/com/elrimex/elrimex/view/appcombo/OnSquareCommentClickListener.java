/*
 * Declares a callback for comment taps on a feed item, carrying the adapter, the thread and the
 * reply data.
 */
package com.elrimex.elrimex.view.appcombo;

import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

public interface OnSquareCommentClickListener {
    void comment(BaseQuickAdapter adapter, ThreadNormalData threadNormalData, LouCircleReplySimpeData replyData);
}
