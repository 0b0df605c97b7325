package com.elrimex.statisticssdk.model;

/**
 * A record that could not be sent and waits in the write queue for FileUtil.writeValue.
 */
public class WriteData {

    public int write_fail_num = 0;
    public String info;
    public String fileName = "";
}
