/*
 * Holds the system time as a long. The field is public and also exposed through its getter and
 * setter, so both paths read and write the same value.
 */
package com.elrimex.elrimex.communication.data;

public class GetSystemTimeResponseData extends JSONResponseData {
    public long system_time;

    public long getSystem_time() {
        return system_time;
    }

    public void setSystem_time(long system_time) {
        this.system_time = system_time;
    }
}
