package com.elrimex.elrimex.communication.data;

public class PublishBidPostResponseData extends JSONResponseData {
    private GetLatestMedalsResponseData.Medal medal;

    public PublishBidPostResponseData() {
    }

    public GetLatestMedalsResponseData.Medal getMedal() {
        return medal;
    }

}
