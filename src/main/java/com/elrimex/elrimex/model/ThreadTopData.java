/*
 * Top-of-list thread entry built from either an AlbumInfo or a RecThreadListEntity, each passing
 * different flag arguments to ThreadNormalData. It adds an isLastTop flag that starts false.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.database.entity.RecThreadListEntity;

public class ThreadTopData extends ThreadNormalData {
   private boolean isLastTop = false;
    public ThreadTopData(AlbumInfo entity) {
        super(entity, true);
    }

    public boolean isLastTop() {
        return isLastTop;
    }

    public void setLastTop(boolean lastTop) {
        isLastTop = lastTop;
    }

    public ThreadTopData(RecThreadListEntity data) {
        super(data, false, false);
    }
}
