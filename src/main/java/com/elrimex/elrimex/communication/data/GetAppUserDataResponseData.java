/*
 * Exposes a single data string; no setter exists, so nothing in this class assigns the field.
 */
package com.elrimex.elrimex.communication.data;

public class GetAppUserDataResponseData extends JSONResponseData{
    private String data;

    public String getData() {
        return data;
    }
}
