/*
 * Holds business-circle details: the circle bid, a verification value, the current ranking list
 * and its URL, and the shopkeeper's name and circle name. The constructor fills every field at
 * once. Each field also has a plain getter and setter, and none of them checks its input.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

import java.util.List;

public class BusinessInfoEvent {
    List<GetBoardAdditionalResponseData.RanksEntity> ranks;//当前排行
    long bid;//商圈bid
    int verify;//0：认证商家，非0值为掌柜(掌柜ID)
    String certifiedName;//掌柜姓名
    String entranceName;//掌柜入驻商圈名称
    String ranksUrl;

    /**
     * The parameter order (bid, verify, ranks, ranksUrl, certifiedName, entranceName) differs from
     * the field order, so callers must follow this signature. Both name strings come last.
     */
    public BusinessInfoEvent(long bid,int verify,List<GetBoardAdditionalResponseData.RanksEntity> ranks,
                             String ranksUrl,String certifiedName,String entranceName){
        this.bid = bid;
        this.verify = verify;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show up through getRanks.
        this.ranks = ranks;
        this.ranksUrl = ranksUrl;
        this.certifiedName = certifiedName;
        this.entranceName = entranceName;
    }

    public long getBid() {
        return bid;
    }

    public String getCertifiedName() {
        return certifiedName;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public List<GetBoardAdditionalResponseData.RanksEntity> getRanks() {
        return ranks;
    }

    public String getRanksUrl() {
        return ranksUrl;
    }

    public int getVerify() {
        return verify;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCertifiedName(String certifiedName) {
        this.certifiedName = certifiedName;
    }

    public void setEntranceName(String entranceName) {
        this.entranceName = entranceName;
    }

    public void setRanks(List<GetBoardAdditionalResponseData.RanksEntity> ranks) {
        this.ranks = ranks;
    }

    public void setRanksUrl(String ranksUrl) {
        this.ranksUrl = ranksUrl;
    }

    /**
     * Setting 0 switches the meaning to a certified merchant rather than clearing a shopkeeper ID.
     */
    public void setVerify(int verify) {
        this.verify = verify;
    }
}
