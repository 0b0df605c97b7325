package com.elrimex.statisticssdk.model;

import com.elrimex.statisticssdk.util.DateTool;

/**
 * One statistics event: the code in content. toString gives the queued form "<time>_<content>",
 * the same form LoadData.statisticsDate(String) builds.
 */
public class Statistics {

    public String content = "";

    @Override
    public String toString() {
        return DateTool.getTime() + "_" + content;
    }
}
