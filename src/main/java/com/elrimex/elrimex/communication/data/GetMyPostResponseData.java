package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.GetMyRateThreadResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import java.util.List;

public class GetMyPostResponseData extends JSONResponseData {
    private List<UserPostData> my_thread_list;
    private int total_count;
    private int per_page;
    private double page;
    private GetMyRateThreadResponseData value;

    public GetMyPostResponseData() {
    }

    public List<UserPostData> getMy_thread_list() {
        return my_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getPer_page() {
        return per_page;
    }

    public double getPage() {
        return page;
    }

    public void setValue(GetMyRateThreadResponseData value) {
        this.value = value;
    }

}
