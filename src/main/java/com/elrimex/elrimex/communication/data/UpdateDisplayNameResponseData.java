/*
 * Carries the updated fan record, as an AttentionResponseData, back from a display-name change. It
 * uses a plain getter and setter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;

public class UpdateDisplayNameResponseData extends JSONResponseData {
    private AttentionResponseData fan;

    public AttentionResponseData getFan() {
        return fan;
    }

    public void setFan(AttentionResponseData fan) {
        this.fan = fan;
    }
}
