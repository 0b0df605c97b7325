/*
 * Builds the request for the fans optionSpecialAttention call. The constructor fixes the URL, and
 * specialAttention is the only value this class adds to JSONRequestData.
 */
package com.elrimex.elrimex.communication.data;

public class OptionSpecialAttentionRequestData extends JSONRequestData {
    private int specialAttention;

    public OptionSpecialAttentionRequestData() {
        super();
        setRequestUrl("#dynamic/api/fans/optionSpecialAttention");
    }

    public int getSpecialAttention() {
        return specialAttention;
    }

    public void setSpecialAttention(int specialAttention) {
        this.specialAttention = specialAttention;
    }
}
