/*
 * Response wrapping a single designer record, typed as the DesignersEntity nested in
 * GetBoardAdditionalResponseData, so both responses share one designer shape.
 */
package com.elrimex.elrimex.communication.data;

public class GetDesignerDetailResponseData extends JSONResponseData {
    private GetBoardAdditionalResponseData.DesignersEntity designerInfo;

    public GetBoardAdditionalResponseData.DesignersEntity getDesignerInfo() {
        return designerInfo;
    }

    public void setDesignerInfo(GetBoardAdditionalResponseData.DesignersEntity designerInfo) {
        this.designerInfo = designerInfo;
    }
}
