/*
 * Paged reply for the attention list, holding two lists of model AttentionResponseData (fans_list
 * and last_refer_list), the page size, the total count and a success flag.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;
import java.util.List;

public class GetAttentionResponseData extends JSONResponseData {
    private int per_page;
    private int total_count;
    private List<AttentionResponseData> fans_list;
    private List<AttentionResponseData> last_refer_list;
    private boolean success;

    public GetAttentionResponseData() {
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<AttentionResponseData> getFans_list() {
        return fans_list;
    }

    public List<AttentionResponseData> getLast_refer_list() {
        return last_refer_list;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns this so calls can be chained; for example, new
     * GetAttentionResponseData().setSuccess(true) yields the same object with the flag set to
     * true.
     */
    public GetAttentionResponseData setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
