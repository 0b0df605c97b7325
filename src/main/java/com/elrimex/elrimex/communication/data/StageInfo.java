/*
 * Serializable holder of a String id and a stage_name, both readable only through getters.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class StageInfo implements Serializable {
    private String id;
    private String stage_name;

    public StageInfo() {
    }

    public String getId() {
        return id;
    }

    public String getStage_name() {
        return stage_name;
    }
}
