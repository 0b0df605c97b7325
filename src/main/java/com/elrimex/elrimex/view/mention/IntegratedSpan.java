/*
 * Marks a span that editing treats as one unit and exposes the data it stands for.
 */
package com.elrimex.elrimex.view.mention;

import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.AttentionResponseData;

/**
 * 作为整体处理的span，提供其关联的数据
 */

public interface IntegratedSpan {
    AttentionResponseData getData();
    AddLinkModel  getLinkData();

}
