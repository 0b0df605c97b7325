/*
 * Sends a new display name to the #dynamic-prefixed updateDisplayName path.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateDisplayNameRequestData extends JSONRequestData {
    /**
     * name starts as an empty string, so getName returns null only after setName(null).
     */
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UpdateDisplayNameRequestData() {
        setRequestUrl("#dynamic/api/fans/updateDisplayName");
    }
}
